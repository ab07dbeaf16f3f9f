package model;

import android.view.View;

/** The click handler of a bound title bar: both of its icons hand their clicks here. */
public interface ItemModel {
    void onClick(View view);
}
