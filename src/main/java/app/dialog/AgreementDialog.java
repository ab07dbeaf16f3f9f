/*
 * Shows a rules dialog with agree and refuse actions, and each action dismisses the dialog before
 * invoking its caller-supplied callback. Agreeing also records a true "agreed_to_rules" flag in
 * the default preferences before anything else happens. createContentView inflates the rules
 * layout and wires two of its texts to the two handlers.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.poly.lite.R;
import com.poly.lite.helper.PreferenceHelperKt;

import org.jetbrains.annotations.NotNull;

import app.binding.ItemListBinding;

import app.upgrade.PreferenceStore;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class AgreementDialog extends BaseDialog {

    private final Function0<Unit> clickAgree;
    private final Function0<Unit> clickRefuse;
    private ItemListBinding binding;

    private static final void onAgreeClick(AgreementDialog this$0, View it) {
        // Stored before dismissal and the callback, so code in the agree callback that reads this
        // flag already sees true.
        PreferenceStore.INSTANCE.put(PreferenceHelperKt.getDefaultPrefs(), "agreed_to_rules", Boolean.TRUE);
        this$0.dismiss();
        this$0.clickAgree.invoke();
    }

    private static final void onRefuseClick(AgreementDialog this$0, View it) {
        this$0.dismiss();
        this$0.clickRefuse.invoke();
    }

    public AgreementDialog(@NonNull Context context,@NonNull Function0<Unit> clickAgree,  @NonNull Function0<Unit> clickRefuse) {
        super(context);
        this.clickAgree = clickAgree;
        this.clickRefuse = clickRefuse;
    }

    /**
     * Both cancel hooks report false, so neither the back key nor an outside tap is offered as a
     * way to close this dialog.
     */
    @Override
    protected boolean isCancelable() {
        return false;
    }

    @Override
    protected boolean isCanceledOnTouchOutside() {
        return false;
    }

    @Override
    protected void setupWindow(@NonNull Window window) {
        super.setupWindow(window);
        // Set after the superclass setup, so this animation style replaces any animation the base
        // setup assigned.
        window.setWindowAnimations(R.style.RulesDialogAnimation);
    }

    @NotNull
    @Override
    protected View createContentView(@NonNull LayoutInflater inflater, @NonNull FrameLayout frameLayout) {
        ViewDataBinding b = DataBindingUtil.inflate(inflater, R.layout.dialog_rules, frameLayout, false);
        binding = (ItemListBinding)b;
        // The subtitle text acts as the agree control and the title text as the refuse control,
        // which may not match their names.
        binding.subtitleText.setOnClickListener((OnClickListener)(view) ->    onAgreeClick(this, view));
        binding.titleText.setOnClickListener((OnClickListener)(view) -> onRefuseClick(this, view));
        View view = binding.getRoot();
        return view;
    }

}
