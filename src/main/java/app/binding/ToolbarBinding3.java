/*
 * Abstract base that holds a Toolbar and four TextViews for a binding whose subclass supplies
 * them.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.poly.lite.widgets.Toolbar;

public abstract class ToolbarBinding3 extends ViewDataBinding {

    @NonNull
    public final TextView centerText;

    @NonNull
    public final TextView leftText;

    @NonNull
    public final TextView rightText;

    @NonNull
    public final TextView subText;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Arguments come as left text, right text, toolbar, center text, sub text. The toolbar sits
     * third, so a subclass must pass it in that position.
     */
    protected ToolbarBinding3(Object obj, View view, int i, TextView textView, TextView textView2, Toolbar toolbar, TextView textView3, TextView textView4) {
        super(obj, view, i);
        this.leftText = textView;
        this.rightText = textView2;
        this.toolbar = toolbar;
        this.centerText = textView3;
        this.subText = textView4;
    }
}
