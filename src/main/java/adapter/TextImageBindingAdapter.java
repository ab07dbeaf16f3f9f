package adapter;

import android.widget.TextView;

/** The binding adapter that the bound title rows call to show their text. */
public final class TextImageBindingAdapter {
    private TextImageBindingAdapter() {
    }

    public static void setText(TextView view, CharSequence text) {
        view.setText(text);
    }
}
