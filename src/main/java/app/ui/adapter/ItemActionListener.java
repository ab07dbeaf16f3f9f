/*
 * Callbacks for item clicks, positioned text actions and check-state changes.
 */
package app.ui.adapter;

import android.view.View;

public interface ItemActionListener {
    void onItemClick(View view);

    void onItemAction(View view, int position, String text);

    void onItemChecked(View view, boolean checked);
}
