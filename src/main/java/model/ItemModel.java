package model;

import android.view.View;

/** What a bound row does when one of its icons is clicked. */
public interface ItemModel {
    void onClick(View view);
}
