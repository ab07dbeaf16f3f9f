/*
 * Binds one fixed item position to a click listener, so each click passes that position and the
 * clicked view to the callback.
 */
package view.click;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {

    public interface ItemClickCallback {
        void onItemClick(int position, View view);
    }

    final ItemClickCallback target;
    final int position;

    public PositionClickListener(ItemClickCallback target, int position) {
        this.target = target;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        target.onItemClick(position, view);
    }
}
