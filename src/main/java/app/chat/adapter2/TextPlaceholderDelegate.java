/*
 * Supplies a list row that only inflates the text content layout. bind and initView check their
 * arguments for null and set nothing, so every message shows the layout exactly as inflated.
 */
package app.chat.adapter2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.poly.lite.R;
import com.poly.lite.module.chat.model.MessageInfo;

import kotlin.jvm.internal.Intrinsics;
import app.list.BaseViewHolder;

public final class TextPlaceholderDelegate implements BaseViewHolder<MessageInfo> {

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parentView) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(parentView, "parentView");
        // Passing attachToRoot as false lets the list add the view itself, while parentView still
        // supplies the layout params.
        View view = inflater.inflate(R.layout.text_content, parentView, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layou…ntent, parentView, false)");
        return view;
    }

    @Override
    public void bind(int position, MessageInfo message, int listPosition) {
        Intrinsics.checkNotNullParameter(message, "model");
    }

    @Override
    public void initView(View viewContainer, int position) {
        Intrinsics.checkNotNullParameter(viewContainer, "viewContainer");
    }
}
