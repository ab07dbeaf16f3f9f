/*
 * Shows a horizontal row of tabs built from tab info and tells a listener which tab is selected.
 * setData turns each TabInfo into a HomeTabItem, reports the first at once, and passes the new
 * list with items and adapter to ListDiffer. Each row is a TabViewHolder; tapping an unselected
 * tab moves the selected flag in items, centers that tab through CenterLayoutManager, rebinds
 * every row and reports the tab. Taps reach a listener only after setData, which is where the
 * callback is stored.
 */
package com.poly.lite.module.discover.tab;

import com.poly.lite.R;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.IconTextBinding4;
import app.list.BaseListAdapter;
import app.list.BaseViewHolder;
import app.list.ListDiffer;

import com.poly.lite.app.user.UserState;
import com.poly.lite.data.model.config.LanguageInfoModel;

import kotlin.jvm.internal.Intrinsics;

import home.tab.HomeTabItem;

import java.util.ArrayList;
import java.util.List;

public final class HomeTabLayout extends ConstraintLayout {
    private RecyclerView recyclerView;
    private OnTabSelectedListener callback;
    /**
     * Passed to the adapter and also read by the tap handler to find and change the selected tab.
     */
    private final ArrayList<HomeTabItem> items = new ArrayList<>();
    /**
     * Field initializers run after the ConstraintLayout super constructor, so TabAdapter's
     * getContext() call already has a context.
     */
    private final TabAdapter adapter = new TabAdapter(items);

    public HomeTabLayout(Context context) {
        this(context, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public HomeTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public HomeTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        recyclerView = new RecyclerView(context);
        addView(recyclerView,
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        // The centering layout manager lets a tapped tab be scrolled to the middle of the row.
        recyclerView.setLayoutManager(
                new CenterLayoutManager(context, RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
    }

    public final void setData(List<? extends LanguageInfoModel.TabInfo> tabs,
                              OnTabSelectedListener callback) {
        Intrinsics.checkNotNullParameter(tabs, "tabs");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // Stored before the loop so the first tab's report reaches this listener, which later taps
        // also use.
        this.callback = callback;
        List<HomeTabItem> data = new ArrayList<>();
        int index = 0;
        for (LanguageInfoModel.TabInfo tabInfo : tabs) {
            // The first tab starts selected; privileged tabs show the VIP mark for non-VIP users.
            HomeTabItem homeTabItem = new HomeTabItem(tabInfo.key, tabInfo.title,
                    tabInfo.privilege &&
                            !UserState.INSTANCE.isVip(), index == 0);
            // The first tab is reported before items is updated, so the listener runs while the
            // row still shows the previous tabs; an empty tabs list reports nothing.
            if (index == 0) {
                if (this.callback != null) {
                    this.callback.onTabSelected(homeTabItem);
                }
            }
            data.add(homeTabItem);
            index++;
        }
        ListDiffer.INSTANCE.update(items, data, adapter);
    }

    private final class TabAdapter extends BaseListAdapter<HomeTabItem> {

        public TabAdapter(List<HomeTabItem> list) {
            super(HomeTabLayout.this.getContext(), list);
            Intrinsics.checkNotNullParameter(list, "list");
        }

        @Override
        protected BaseViewHolder<HomeTabItem> createViewHolder(int viewType) {
            return new TabViewHolder();
        }
    }

    /**
     * Keeps the row's binding and the item last bound, so the one click listener knows which tab
     * was tapped.
     */
    public final class TabViewHolder implements BaseViewHolder<HomeTabItem>, OnClickListener {
        private IconTextBinding4 binding;
        private HomeTabItem tabItem;

        @Override
        public View createView(LayoutInflater inflater, ViewGroup parentView) {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            Intrinsics.checkNotNullParameter(parentView, "parentView");
            View view =
                    inflater.inflate(R.layout.item_home_tab, parentView, false);
            Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layou…e_tab, parentView, false)");
            return view;
        }

        @Override
        public void initView(View viewContainer, int position) {
            Intrinsics.checkNotNullParameter(viewContainer, "viewContainer");
            binding = IconTextBinding4.bind(viewContainer);
            Intrinsics.checkNotNullExpressionValue(binding, "bind(viewContainer)");
            // The listener is attached once per row view; bind reads this binding, so it relies on
            // initView having run for the same view.
            binding.labelText.setOnClickListener(this);
        }

        @Override
        public void bind(int position, HomeTabItem model, int payload) {
            Intrinsics.checkNotNullParameter(model, "model");
            // Kept so onClick acts on the item currently shown in this row, not the one it first
            // displayed.
            this.tabItem = model;
            // Background drawables: selected, VIP and normal tab.
            if (model.getSelected()) {
                binding.labelText.setBackgroundResource(R.drawable.bg_item_region_select);
            } else {
                binding.labelText.setBackgroundResource(
                        model.getShowVip() ? R.drawable.bg_item_region_vip_unselect : R.drawable.bg_item_region_unselect);
            }
            binding.iconView.setVisibility(model.getShowVip() ? View.VISIBLE : View.INVISIBLE);
            binding.labelText.setText(model.getTitle());
        }

        @Override
        public void onClick(View v) {
            Intrinsics.checkNotNullParameter(v, "v");
            // Example: tabs A (selected), B, C and a tap on C: the selected title A differs from
            // C, the flags become false, false, true, index 2 is centered, all rows rebind and C
            // is reported.
            HomeTabItem selectedItem = null;
            String selectedTitle = null;
            for (HomeTabItem item : items) {
                if (item.getSelected()) {
                    selectedItem = item;
                    break;
                }
            }
            if (selectedItem != null) {
                selectedTitle = selectedItem.getTitle();
            }
            // Tapping the already selected tab does nothing: no scroll, no redraw, no callback.
            // Tabs are matched by title, not key.
            if (Intrinsics.areEqual(selectedTitle, tabItem.getTitle())) {
                return;
            }
            // Every item whose title equals the tapped one is selected, so tabs sharing a title
            // are selected together and the first of them is the one centered.
            for (HomeTabItem item : items) {
                item.setSelected(Intrinsics.areEqual(tabItem.getTitle(), item.getTitle()));
            }
            int selectedIndex = -1;
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getSelected()) {
                    selectedIndex = i;
                    break;
                }
            }
            recyclerView.smoothScrollToPosition(selectedIndex);
            // Flags changed in place with no diff, so every row is rebound to show its new
            // background.
            adapter.notifyDataSetChanged();
            if (callback != null) {
                callback.onTabSelected(tabItem);
            }
        }
    }

    public interface OnTabSelectedListener {

        void onTabSelected(HomeTabItem tabItem);
    }
}
