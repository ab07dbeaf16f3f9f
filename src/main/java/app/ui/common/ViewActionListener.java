/*
 * Receives primary and secondary click events, each with the clicked view.
 */
package app.ui.common;

import android.view.View;

public interface ViewActionListener {
    void onPrimaryClick(View sender);
    void onSecondaryClick(View sender);
}
