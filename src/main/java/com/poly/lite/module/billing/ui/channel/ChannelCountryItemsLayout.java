/*
 * Shows a flex list of country chips for a billing channel, each with a flag and a name, and lets
 * the user pick one. setData stores the selection callback and hands new items to ListDiffer
 * together with the list the adapter was built over. Each chip's holder handles its own click: it
 * flips the panel through toggleVisibility, rebuilds the list with only the clicked country marked
 * selected, and reports that country. The expanded flag is shared between toggleVisibility and
 * every chip click.
 */
package com.poly.lite.module.billing.ui.channel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.poly.lite.R;
import com.poly.lite.data.model.billing.ChannelCountryItem;

import app.anim.AnimationHelper;
import app.list.BaseListAdapter;
import app.list.BaseViewHolder;
import app.list.ListDiffer;
import app.binding.ImageTextBinding4;
import app.upgrade.CountryFlagHelper;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;

public final class ChannelCountryItemsLayout extends RecyclerView {
    /**
     * This is the backing list shared with the adapter. ListDiffer updates and the click handler's
     * search for the selected item both work on this one instance, so the field must keep pointing
     * at it.
     */
    private final ArrayList<ChannelCountryItem> items = new ArrayList<>();
    private final ItemAdapter adapter = new ItemAdapter(items);

    private Function1<? super ChannelCountryItem, Unit> onItemSelected;
    /**
     * Starts false whatever the view's real visibility is, so the first toggleVisibility call
     * animates to VISIBLE.
     */
    private AtomicBoolean expanded = new AtomicBoolean(false);

    public ChannelCountryItemsLayout(@NonNull Context context) {
        this(context, null);
    }

    public ChannelCountryItemsLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChannelCountryItemsLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context);
        // 0 is FlexDirection.ROW in the flexbox library, so chips run along a horizontal main
        // axis.
        layoutManager.setFlexDirection(0);
        setLayoutManager(layoutManager);
        setAdapter(adapter);
    }

    /**
     * The callback is replaced on every call, and it is invoked later only for a click that
     * changes the selection.
     */
    public final void setData(List<? extends ChannelCountryItem> newItems, Function1<? super ChannelCountryItem, Unit> callback) {
        Intrinsics.checkNotNullParameter(newItems, "newItems");
        Intrinsics.checkNotNullParameter(callback, "callback");
        onItemSelected = callback;
        ListDiffer.INSTANCE.update(items, newItems, adapter);
    }

    /**
     * Called from outside and from every chip click, so any click flips the panel, even one on the
     * country that is already selected.
     */
    public final void toggleVisibility() {
        expanded.set(!expanded.get());
        AnimationHelper.INSTANCE.setVisibilityAnimated(this, expanded.get() ? VISIBLE : GONE);
    }


    private final class ItemAdapter extends BaseListAdapter<ChannelCountryItem> {
        public ItemAdapter(@NonNull List<ChannelCountryItem> list) {
            super(ChannelCountryItemsLayout.this.getContext(), list);
        }

        @NonNull
        @Override
        protected BaseViewHolder<ChannelCountryItem> createViewHolder(int viewType) {
            return new CountryItemHolder();
        }
    }


    private final class CountryItemHolder  implements BaseViewHolder<ChannelCountryItem>, View.OnClickListener {
        private ImageTextBinding4 itemBinding;
        private ChannelCountryItem item;

        @NonNull
        @Override
        public View createView(@NonNull LayoutInflater inflater, @NonNull ViewGroup parentView) {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            Intrinsics.checkNotNullParameter(parentView, "parentView");
            final View view = inflater.inflate(R.layout.item_channel_country, parentView, false);
            return view;
        }

        @Override
        public void initView(@NonNull View viewContainer, int viewType) {
            Intrinsics.checkNotNullParameter(viewContainer, "viewContainer");
            itemBinding = ImageTextBinding4.bind(viewContainer);
            itemBinding.getRoot().setOnClickListener(this);
        }

        @Override
        public void bind(int position, @NonNull ChannelCountryItem model, int viewType) {
            Intrinsics.checkNotNullParameter(model, "model");
            this.item = model;
            itemBinding.getRoot().setSelected(model.selected);
            itemBinding.icon.setImageDrawable(CountryFlagHelper.getFlag(model.countryCode));
            itemBinding.label.setText(model.countryName);
        }

        @Override
        public void onClick(@Nullable View v) {
            toggleVisibility();
            // Takes the first item flagged selected. If none is selected, null is compared with
            // the clicked code, so a click on any item with a non-null code goes on.
            ChannelCountryItem selected = null;
            for (final ChannelCountryItem candidate : items) {
                if (candidate.selected) {
                    selected = candidate;
                    break;
                }
            }
            // Clicking the country that is already selected changes nothing.
            if (Objects.equals(selected != null ? selected.countryCode : null, item != null ? item.countryCode : null)) return;
            // Builds copies through copy(...) instead of editing flags in place. For example, with
            // A selected and B clicked, the copies are A false and B true. Every item that shares
            // B's country code would also be marked selected.
            final ArrayList<ChannelCountryItem> copy = new ArrayList<>();
            for (final ChannelCountryItem it : items) {
                final ChannelCountryItem item = it.copy(it);
                item.selected = Objects.equals(this.item != null ? this.item.countryCode : null, it.countryCode);
                copy.add(item);
            }
            ListDiffer.INSTANCE.update(items, copy, adapter);
            // Receives the holder's bound model, not its new copy, so the model's selected field
            // still holds its value from before the click.
            if (this.item != null && onItemSelected != null) {
                onItemSelected.invoke(this.item);
            }
        }
    }
}
