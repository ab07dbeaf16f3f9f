/*
 * Shows a reminder dialog with a blur toggle, a cancel action and a remove action, and the dialog
 * enters with a custom window animation. Toggling the checkbox writes its state to the default
 * preferences at once, whether or not remove is chosen later. The remove action closes the dialog
 * and then calls removeCallback.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import app.binding.CheckableItemBinding;
import app.upgrade.PreferenceStore;

import com.poly.lite.R;
import com.poly.lite.helper.PreferenceHelperKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 带毛玻璃开关和删除按钮的提醒对话框
 */
public final class ReminderDialog extends BaseDialog {

    /**
     * The companion holds no members; its public constructor only forwards to the private one.
     */
    public static final Companion Companion = new Companion(null);
    private final Function0<Unit> removeCallback;
    private CheckableItemBinding reminderBinding;

    /**
     * @param removeCallback 删除按钮点击回调
     */
    public ReminderDialog(Context context, Function0<Unit> removeCallback) {
        super(context);
        this.removeCallback = removeCallback;
    }

    @Override
    protected void setupWindow(@NonNull Window window) {
        // Keeps the base full-screen, transparent setup and adds the animation style on top of it.
        super.setupWindow(window);
        window.setWindowAnimations(R.style.DialogAnimation);
    }

    @Override
    protected View createContentView(@NonNull LayoutInflater inflater, @NonNull FrameLayout frameLayout) {
        this.reminderBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_blur_reminder, frameLayout, false);
        reminderBinding.checkBox.setOnCheckedChangeListener((compoundButton, isChecked) -> onBlurSwitchChanged(compoundButton, isChecked));
        reminderBinding.titleText.setOnClickListener(this::handleCancelClick);
        reminderBinding.subtitleText.setOnClickListener(this::handleRemoveClick);
        return reminderBinding.getRoot();
    }

    private void handleCancelClick(View view) {
        // Cancel only closes the dialog; removeCallback is not called.
        dismiss();
    }

    private void handleRemoveClick(View view) {
        dismiss();
        removeCallback.invoke();
    }

    private static void onBlurSwitchChanged(CompoundButton compoundButton, boolean isChecked) { // 毛玻璃选项发生变化
        // Each toggle overwrites the boolean under "blur_switcher", so the last state chosen
        // before closing is the one that stays stored.
        PreferenceStore.INSTANCE.putBoolean(PreferenceHelperKt.getDefaultPrefs(), "blur_switcher", isChecked); // 启用状态
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

}
