/*
 * Supplies a loading row for the chat list. createView inflates the loading layout, while bind and
 * initView only check their arguments for null, so the row looks the same for every message.
 */
package app.chat.adapter2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.poly.lite.R;
import com.poly.lite.module.chat.model.MessageInfo;

import kotlin.jvm.internal.Intrinsics;
import app.list.BaseViewHolder;

public final class LoadingItemDelegate implements BaseViewHolder<MessageInfo> {

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parentView) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(parentView, "parentView");
        View view = inflater.inflate(R.layout.loading, parentView, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layou…ading, parentView, false)");
        return view;
    }

    @Override
    public void bind(int position, MessageInfo message, int listPosition) {
        // The message's content is ignored; there is nothing to fill in.
        Intrinsics.checkNotNullParameter(message, "model");
        //no-op
    }

    @Override
    public void initView(View viewContainer, int position) {
        Intrinsics.checkNotNullParameter(viewContainer, "viewContainer");
    }
}
