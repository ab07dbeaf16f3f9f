/*
 * Collects one line of text in a dialog. On submit it hands the trimmed value to clickYes, and
 * when the cancel text is tapped it runs dismissCallback.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import app.binding.SearchBarBinding2;

import com.poly.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * 输入框
 */
public final class InputDialog extends BaseDialog {

    private final Function1<? super String, Unit> clickYes;
    private final Function0<Unit> dismissCallback;
    /**
     * Assigned in createContentView, so it is set only once show() has run; submitInput reads it
     * through the click listener registered there.
     */
    private SearchBarBinding2 binding;

    public InputDialog(Context context, Function1<? super String, Unit> clickYes, Function0<Unit> dismissCallback) {
        super(context);
        this.clickYes = clickYes;
        this.dismissCallback = dismissCallback;
    }

    @Override
    protected View createContentView(@NonNull LayoutInflater inflater, @NonNull FrameLayout frameLayout) {
        this.binding = DataBindingUtil.inflate(inflater, R.layout.dialog_phone_number_input, frameLayout, false);
        binding.titleText.setOnClickListener(this::handleDismissClick); // 取消按钮点击事件
        binding.actionText.setOnClickListener(this::handleSubmitClick); // 提交按钮点击事件
        return binding.getRoot();
    }

    private void handleDismissClick(View view) {
        dismiss();
        // dismissCallback runs only for this cancel tap; submitting, or closing through the scrim
        // or the back key, does not invoke it.
        if (null != dismissCallback) dismissCallback.invoke();
    }

    private void handleSubmitClick(View view) {
        submitInput();
    }

    private void submitInput() {
        String value = binding.input.getText().toString();
        // Surrounding whitespace is removed, so "  42 " becomes "42", and blank input reaches
        // clickYes as an empty string.
        String text = value.trim();
        dismiss();
        clickYes.invoke(text);
    }

}
