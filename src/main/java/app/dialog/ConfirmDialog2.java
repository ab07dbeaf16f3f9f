/*
 * Shows a two-button confirmation inside the BaseDialog shell, routing the second text view to the
 * cancel callback and the fourth to the confirm callback.
 */
package app.dialog;

import com.poly.lite.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.binding.FourTextBinding2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 确认对话框
 */
public final class ConfirmDialog2 extends BaseDialog {
    private final Function0<Unit> clickYes;
    private final Function0<Unit> clickNo;

    /**
     * clickNo may be null, in which case the cancel button only closes the dialog; the
     * two-argument constructor passes exactly that.
     */
    public ConfirmDialog2(Context context, Function0<Unit> clickYes, @Nullable Function0<Unit> clickNo) {
        super(context);
        this.clickYes = clickYes;
        this.clickNo = clickNo;
    }

    public ConfirmDialog2(Context context, Function0<Unit> clickYes) {
        this(context, clickYes, null);
    }

    @NonNull
    @Override
    protected View createContentView(@NonNull LayoutInflater inflater, @NonNull FrameLayout frameLayout) {
        FourTextBinding2 binding = DataBindingUtil.inflate(inflater, R.layout.dialog_logout_reminder, frameLayout, false);
        binding.textSecond.setOnClickListener(this::handleNoClick); // 取消按钮点击事件
        binding.textFourth.setOnClickListener(this::handleYesClick); // 确认按钮点击事件
        return binding.getRoot();
    }

    /**
     * Both handlers call dismiss() before running their callback; clickYes is invoked
     * unconditionally, while clickNo is checked for null first.
     */
    private void handleNoClick(View view) {
        dismiss();
        if (null != clickNo) clickNo.invoke();
    }

    private void handleYesClick(View view) {
        dismiss();
        clickYes.invoke();
    }

}
