/*
 * Shows a VIP upgrade prompt that the user cannot cancel: the scrim, touch-outside and the back
 * key all leave it open. It closes only through its action view or its close view, and only the
 * action view runs callback.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import app.binding.ListItemBinding;

import com.poly.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 升级VIP对话框
 */
public final class VipDialog extends BaseDialog {

    private final Function0<Unit> callback;
    private ListItemBinding binding;

    public VipDialog(Context context, Function0<Unit> callback) {
        super(context);
        this.callback = callback;
        getDialog().setOnKeyListener(this::isBackKeyPressed); // 设置按键事件
    }

    @Override
    protected View createContentView(@NonNull LayoutInflater inflater, @NonNull FrameLayout frameLayout) {
        this.binding = DataBindingUtil.inflate(inflater, R.layout.dialog_face_vip, frameLayout, false);
        binding.frame.setOnClickListener(this::handleActionClick); // 按钮点击事件
        binding.contentLayout.setOnClickListener(this::handleCloseClick); // 关闭按钮点击事件
        return binding.getRoot();
    }

    /**
     * Disables scrim dismissal in BaseDialog and, through setCancelable, back-key cancelling.
     */
    @Override
    protected boolean isCancelable() {
        return false; // 对话框不可取消
    }

    private void handleCloseClick(View view) {
        dismiss();
    }

    private void handleActionClick(View view) {
        // Unlike the close view, the action runs callback before dismissing the dialog.
        callback.invoke();
        dismiss();
    }

    private boolean isBackKeyPressed(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // Returning true consumes the back key's first events, so pressing back does nothing;
        // repeated events and other keys fall through to default handling.
        return keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getRepeatCount() == 0;
    }

}
