package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;

/**
 * Stand-in of XPopup (not served; README, "Stand-ins"): a small working replacement of the members the
 * app calls. Builder(context).atView(view).asCustom(popup).show() shows the popup in a plain Dialog,
 * by the view for attached popups and at the bottom for bottom popups.
 */
public class XPopup {
    public static class Builder {
        private final Context context;
        private View atView;

        public Builder(Context context) {
            this.context = context;
        }

        /** The view an attached popup is shown by. */
        public Builder atView(View view) {
            atView = view;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.setAtView(atView);
            return popupView;
        }
    }
}
