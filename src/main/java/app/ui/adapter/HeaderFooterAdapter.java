/*
 * Wraps another RecyclerView adapter and adds one header view before its items and one footer view
 * after them. Every position passed to or from the wrapped adapter is shifted by one, both when
 * binding and when forwarding its change notifications through a registered observer. Header and
 * footer use two reserved view types and the fixed layouts given to the constructor. They are
 * never bound, and they span all columns in a staggered grid.
 */
package app.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.list.StatusAdapter;

public final class HeaderFooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final FrameLayout footerLayout;
    private final LinearLayout headerLayout;
    public static final Companion Companion = new Companion(null);

    // Forwards changes of the wrapped adapter, shifted by one for the header.
    private final RecyclerView.AdapterDataObserver dataObserver;
    /**
     * Must be set before any count, type or bind call, because getWrappedAdapter throws while it
     * is null. attachAdapter sets it from the constructor.
     */
    public RecyclerView.Adapter<RecyclerView.ViewHolder> wrappedAdapter;

    public HeaderFooterAdapter(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter, FrameLayout frameLayout, LinearLayout linearLayout) {
        super();
        Intrinsics.checkNotNullParameter(adapter, "adapter");

        // Built before attachAdapter runs, because attachAdapter registers this observer on the
        // wrapped adapter.
        dataObserver = new RecyclerView.AdapterDataObserver() {

            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                // Wrapped position 0 is outer position 1, so a change at 2 covering 3 items is
                // reported at positions 3 to 5.
                notifyItemRangeChanged(positionStart + 1, itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object obj) {
                notifyItemRangeChanged(positionStart + 1, itemCount, obj);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + 1, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // Forwarded as one notifyItemMoved, with both positions shifted by one.
                notifyItemMoved(fromPosition + 1, toPosition + 1);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + 1, itemCount);
            }
        };
        this.footerLayout = frameLayout;
        this.headerLayout = linearLayout;
        attachAdapter(adapter);
    }

    public static final class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNull(view);
        }
    }

    public static final class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNull(view);
        }
    }

    @Override
    public int getItemCount() {
        // One header plus one footer, so an empty wrapped adapter still yields two rows.
        return getWrappedAdapter().getItemCount() + 2;
    }

    // The header sits at position 0 and the footer at the last position.
    @Override
    public int getItemViewType(int position) {
        int wrappedItemCount = getWrappedAdapter().getItemCount();
        // With 3 wrapped items, position 4 is the footer (Integer.MAX_VALUE) and 0 is the header
        // (Integer.MIN_VALUE + 1). Positions 1 to 3 ask the wrapped adapter about 0 to 2. The
        // wrapped adapter must not use either reserved value.
        return position == wrappedItemCount + 1 ? Integer.MAX_VALUE : position == 0 ? -2147483647 : getWrappedAdapter().getItemViewType(position - 1);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        int wrappedItemCount = getWrappedAdapter().getItemCount() + 1;
        // Header and footer show the constructor's layouts as they are, so they are never bound.
        if (position == 0 || position == wrappedItemCount) {
            return;
        }
        getWrappedAdapter().onBindViewHolder(viewHolder, position - 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Every header holder wraps the same headerLayout view, and every footer holder wraps the
        // same footerLayout view.
        if (viewType == -2147483647) {
            viewHolder = new HeaderViewHolder(this.headerLayout);
        } else if (viewType != Integer.MAX_VALUE) {
            viewHolder = getWrappedAdapter().onCreateViewHolder(viewGroup, viewType);
            Intrinsics.checkNotNullExpressionValue(viewHolder, "{\n                adapte\u2026, viewType)\n            }");
        } else {
            viewHolder = new FooterViewHolder(this.footerLayout);
        }
        return viewHolder;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        super.onViewAttachedToWindow(viewHolder);
        ViewGroup.LayoutParams layoutParams = viewHolder.itemView.getLayoutParams();
        // Only staggered grids have per-item spans. Header, footer and StatusAdapter.ViewHolder
        // items take the full width, and every other item is set back to a single column.
        if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(isFooterViewType(viewHolder.getItemViewType()) || isHeaderViewType(viewHolder.getItemViewType()) || (viewHolder instanceof StatusAdapter.ViewHolder));
        }
    }

    /**
     * Throws Kotlin's UninitializedPropertyAccessException instead of returning null when no
     * adapter is set, so the return after it is never reached.
     */
    public final RecyclerView.Adapter<RecyclerView.ViewHolder> getWrappedAdapter() {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = this.wrappedAdapter;
        if (adapter != null) {
            return adapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        return null;
    }

    public final boolean isFooterViewType(int viewType) {
        return viewType == Integer.MAX_VALUE;
    }

    public final boolean isHeaderViewType(int viewType) {
        return viewType == -2147483647;
    }

    /**
     * Stores the adapter, registers the shifting observer on it, and refreshes the whole list so
     * the counts include the new items.
     */
    public final void attachAdapter(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        setWrappedAdapter(adapter);
        adapter.registerAdapterDataObserver(this.dataObserver);
        notifyDataSetChanged();
    }

    public final void setWrappedAdapter(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) {
        Intrinsics.checkNotNullParameter(adapter, "<set-?>");
        this.wrappedAdapter = adapter;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
