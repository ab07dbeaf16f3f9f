/*
 * Offers a choice between taking a photo and picking one from the album, with an optional title,
 * and reports the choice through one of two callbacks.
 */
package app.dialog;

import com.poly.lite.R;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import app.binding.DualPanelBinding;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class PhotoPickerDialog extends BaseDialog {

    private DualPanelBinding binding;

    private final String title;

    private final Function0<Unit> onCamera;

    private final Function0<Unit> onAlbum;

    /**
     * Both callbacks must be non-null because the click handlers invoke them without a check.
     */
    public PhotoPickerDialog(final Context context, final String title, final Function0<Unit> clickCamera, final Function0<Unit> clickAlbum) {
        super(context);
        this.title = title;
        this.onCamera = clickCamera;
        this.onAlbum = clickAlbum;
    }

    @Override
    protected void setupWindow(final Window window) {
        super.setupWindow(window);
        // Runs after the base window setup, so this animation replaces any animation set there.
        window.setWindowAnimations(2132017454);
    }

    @Override
    protected View createContentView(LayoutInflater inflater, FrameLayout frameLayout) {
        this.binding = DataBindingUtil.inflate(inflater, R.layout.dialog_pic_from, frameLayout, false);

        // The right panel leads to the camera callback and the left panel to the album callback.
        this.binding.rightPanel.setOnClickListener(this::onCameraClick);
        this.binding.leftPanel.setOnClickListener(this::onAlbumClick);

        // A null or empty title hides the text view instead of showing an empty line.
        this.binding.rightText.setVisibility(TextUtils.isEmpty(this.title) ? View.GONE : View.VISIBLE);
        this.binding.rightText.setText(this.title);

        return this.binding.getRoot();
    }

    private void onCameraClick(final View view) {
        // Runs the callback before dismissing, so it executes while the dialog is still showing.
        this.onCamera.invoke();
        this.dismiss();
    }

    private void onAlbumClick(final View view) {
        this.onAlbum.invoke();
        this.dismiss();
    }
}
