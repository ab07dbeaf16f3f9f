/*
 * Shows a single-action dialog whose one clickable view closes it and then runs the supplied
 * callback.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import app.binding.IconTextsBinding;

import com.poly.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 只有一个按钮，点击即消失
 */
public final class OkDialog extends BaseDialog {

    private final Function0<Unit> callback;

    public OkDialog(Context context, Function0<Unit> callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    protected View createContentView(@NonNull LayoutInflater layoutInflater, @NonNull FrameLayout frameLayout) {
        IconTextsBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_vip_subscribed, frameLayout, false);
        // Only the view bound as value reacts to taps; closing through the scrim or the back key
        // leaves callback uninvoked.
        binding.value.setOnClickListener(this::handleConfirmClick); // 点击事件
        return binding.getRoot();
    }

    private void handleConfirmClick(View view) {
        dismiss();
        callback.invoke();
    }
}
