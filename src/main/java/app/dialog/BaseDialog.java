/*
 * Provides a full-screen dialog shell in which each subclass supplies only the inner content. The
 * constructor builds an AlertDialog and inflates a base layout holding a scrim and a container.
 * show() asks the subclass for its content view, adds it, applies the cancel flags, registers the
 * dismiss listener, shows the dialog and then styles its window. Subclasses adjust behaviour by
 * overriding isCancelable, isCanceledOnTouchOutside, setupWindow and onDismiss.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import app.binding.FrameContainerBase;

import com.poly.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 弹出框基类
 */
public abstract class BaseDialog {

    private Context context;
    private AlertDialog dialog;
    private FrameContainerBase baseBinding;

    public BaseDialog(Context context) {
        this.context = context;
        this.dialog = new AlertDialog.Builder(context).create();
        this.baseBinding = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.dialog_base, null, false);
        // Tapping the scrim dismisses only while isCancelable() returns true, so a subclass
        // returning false keeps the dialog open.
        baseBinding.scrim.setOnClickListener(view -> {
            if (isCancelable()) dismiss(); // 点击外部可取消
        });
        dialog.setView(baseBinding.getRoot());
    }

    public final Context getContext() {
        return context;
    }

    public final AlertDialog getDialog() {
        return dialog;
    }

    /**
     * 取消提示框显示
     */
    public final void dismiss() {
        // A dialog that is not showing is skipped, and any exception thrown while dismissing is
        // swallowed, so callers may call this more than once.
        try {
            if (isShowing()) dialog.dismiss();
        } catch (Exception ignored) {}
    }

    @CallSuper
    protected void onDismiss() {

    }

    @CallSuper
    protected void setupWindow(@NonNull Window window) {
        // Copies the current attributes first so that only the size changes, then stretches the
        // window to fill the screen; the transparent background leaves the layout's own scrim
        // visible.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(window.getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * 创建提示框内容
     *
     * @return 提示框内容布局视图对象
     */
    protected abstract View createContentView(@NonNull LayoutInflater inflater, @NonNull FrameLayout frameLayout);

    public final boolean isShowing() {
        return dialog.isShowing();
    }

    protected boolean isCancelable() {
        return true;
    }

    protected boolean isCanceledOnTouchOutside() {
        return true;
    }

    /**
     * 显示提示框，消失时无回调
     */
    public void show() {
        show(null);
    }

    /**
     * 显示提示框并添加消失时的回调函数
     *
     * @param dismissCallback 消失时回调
     */
    public void show(@Nullable final Function0<Unit> dismissCallback) {
        // 创建内容视图
        LayoutInflater inflater = LayoutInflater.from(context);
        // Each call inflates a fresh content view and appends it to the container.
        View contentView = createContentView(inflater, baseBinding.container);
        // 添加内容视图
        baseBinding.container.addView(contentView);
        // 设置行为
        dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside());
        // This follows setCanceledOnTouchOutside because enabling touch-outside cancelling also
        // marks the dialog cancelable; in this order a false isCancelable() still wins.
        dialog.setCancelable(isCancelable());
        // 设置事件
        dialog.setOnDismissListener(dialogInterface -> {
            // The subclass hook runs before the caller's callback on every dismissal, whatever
            // closed the dialog.
            onDismiss();
            if (null != dismissCallback) dismissCallback.invoke();
        });
        // 显示Dialog
        dialog.show();
        // 设置窗口样式
        Window window = dialog.getWindow();
        // Window styling is applied only after show(), and it is skipped when the dialog has no
        // window.
        if (null != window) setupWindow(window);
    }
}
