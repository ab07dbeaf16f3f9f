/*
 * Calls the abstract onLoadMore when a scroll comes to rest with the end of the list in view. For
 * staggered grids, onScrolled caches the last fully visible position of each span.
 * onScrollStateChanged then checks that cache through shouldLoadMore, and for linear layouts it
 * uses the manager's own positions instead. Subclasses supply only the loading step.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import kotlin.jvm.internal.Intrinsics;

public abstract class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Holds one entry per span and is refreshed on every scroll event. It stays null until the
     * first scroll with a staggered grid, and while it is null the staggered check fails.
     */
    private int[] lastPositions;

    public abstract void onLoadMore(RecyclerView recyclerView);

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        // State 0 is SCROLL_STATE_IDLE, so the check runs when a drag or fling ends. It runs only
        // when children exist, which keeps getChildAt from returning null in the linear branch.
        boolean shouldLoadMore = layoutManager.getChildCount() > 0 && newState == 0 && shouldLoadMore(recyclerView);
        if (shouldLoadMore) {
            onLoadMore(recyclerView);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            this.lastPositions = ((StaggeredGridLayoutManager) layoutManager)
                    .findLastCompletelyVisibleItemPositions(null);
        }
    }

    // True when the last laid-out child is the last item and is fully scrolled into view.
    private final boolean shouldLoadMore(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return false;
        }
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            View lastChild = recyclerView.getChildAt(recyclerView.getChildCount() - 1);
            if (lastChild == null) {
                return false;
            }
            int lastChildPosition = recyclerView.getChildLayoutPosition(lastChild);
            int distanceToBottom = recyclerView.getBottom() - lastChild.getTop();
            // True when the child's top is at least its own height above the list's bottom edge,
            // so the child fits above that edge.
            boolean closeToBottom = distanceToBottom >= lastChild.getMeasuredHeight();
            // Compares only the entries of the first two spans against the last child's position.
            boolean containsLastPosition = (this.lastPositions != null
                    && this.lastPositions[0] == lastChildPosition) || (this.lastPositions != null
                    && this.lastPositions[1] == lastChildPosition);
            return containsLastPosition && closeToBottom;
        }

        if (layoutManager instanceof LinearLayoutManager) {
            int lastChildPosition = recyclerView.getChildLayoutPosition(
                    recyclerView.getChildAt(recyclerView.getChildCount() - 1));
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            // With 20 items, first fully visible 14 and last 19, the result is true. With 5 items
            // all on screen (0 to 4), hasUnseenItems is false, so a list that fits one screen
            // never loads more.
            return linearLayoutManager.getItemCount() - 1 == lastChildPosition
                    && hasUnseenItems(linearLayoutManager);
        }

        return false;
    }

    private final boolean hasUnseenItems(LinearLayoutManager layoutManager) {
        return layoutManager.findLastCompletelyVisibleItemPosition() + 1 != layoutManager.getItemCount()
                || layoutManager.findFirstCompletelyVisibleItemPosition() != 0;
    }
}
