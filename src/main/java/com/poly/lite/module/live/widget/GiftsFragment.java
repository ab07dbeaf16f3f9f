/*
 * Shows a horizontally paged grid of gift items and reports which gift the user picks.
 * onViewCreated reads the serialized gift list from the arguments, splits it into pages of eight
 * and gives each page to a GiftsViewHolder, which builds a four-column grid whose cells are
 * ItemViewHolder instances. Tapping a cell sends the prop to the host's ItemCallback, redraws that
 * grid so the selection background moves, and starts a download through the shared
 * GiftDownloadHelper if one is needed. The page holder receives the download events, clears the
 * prop's downloading flag and redraws that one cell. The host's ItemCallback is read whenever a
 * cell binds or the pager moves.
 */
package com.poly.lite.module.live.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.list.BaseFragment2;
import app.list.BaseListAdapter;
import app.list.BaseViewHolder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.poly.lite.R;
import com.poly.lite.data.model.chat.VPBProp;
import com.poly.lite.helper.gift.GiftDownloadHelper;
import com.poly.lite.helper.gift.GiftDownloadHelper.DownloadCallback;

import app.binding.BannerBinding2;
import app.binding.ItemVideoWidgetBinding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

import helper.SnapHelperAttacher;

import app.anim.AppUtils;
import app.anim.ViewExtensionsKt;

public final class GiftsFragment extends BaseFragment2 {
    public static final Companion Companion = new Companion();
    private BannerBinding2 binding;
    /**
     * Set only through setItemCallback and never put in the arguments bundle, so it can be null;
     * every reader checks for null before calling it.
     */
    private ItemCallback itemCallback;

    public interface ItemCallback {
        void onComplete(VPBProp vpbProp);

        void onScrollStateChanged();

        VPBProp getSelectedProp();
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The list goes into the bundle under "data" and the flag under "VideoChat", the keys
         * onViewCreated reads back; the callback is not serializable, so it is set straight on the
         * instance.
         */
        public static GiftsFragment newInstance(ArrayList<VPBProp> list, boolean isVideoChat, ItemCallback itemCallback) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", list);
            bundle.putBoolean("VideoChat", isVideoChat);
            GiftsFragment giftsFragment = new GiftsFragment();
            giftsFragment.setItemCallback(itemCallback);
            giftsFragment.setArguments(bundle);
            return giftsFragment;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // GiftDownloadHelper is a shared singleton, so the callbacks this fragment's page holders
        // registered are dropped here so that they stop receiving download events.
        GiftDownloadHelper.INSTANCE.clearCallbacks();
        // Undoes the registration made in onViewCreated.
        binding.pager.unregisterOnPageChangeCallback(pageChangeCallback);
    }

    private final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrollStateChanged(int state) {
            // Any pager scroll state change is forwarded to the host with no state argument.
            ItemCallback itemCallback2 = getItemCallback();
            if (itemCallback2 != null) {
                itemCallback2.onScrollStateChanged();
            }
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            // ViewPager2 keeps its pages in an internal RecyclerView that is its first child; if
            // that child is something else, childCount stays at -1 and no page is refreshed.
            View pagesView = binding.pager.getChildAt(0);
            RecyclerView pages = pagesView instanceof RecyclerView ? (RecyclerView) pagesView : null;
            int childCount = pages != null ? pages.getChildCount() : -1;
            if (childCount >= 0) {
                int i = 0;
                while (true) {
                    View childAt = pages.getChildAt(i);
                    // Refresh every child list except the one at the selected position
                    if (childAt != null && pages.getChildAdapterPosition(childAt) != position) {
                        if (childAt instanceof RecyclerView) {
                            RecyclerView.Adapter adapter = ((RecyclerView) childAt).getAdapter();
                            if (adapter != null) {
                                // This rebinds the cells on pages that are off screen, so their
                                // selection backgrounds follow whatever the host reports as
                                // selected once the user returns to them.
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                    // The loop runs up to childCount inclusive; getChildAt returns null for that
                    // index, and the null check skips it.
                    if (i == childCount) {
                        break;
                    }
                    i++;
                }
            }
        }
    };

    @Override
    protected View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated with no parent and without attaching it, because the base class takes the
        // returned root and places it.
        ViewDataBinding inflate = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_gifts, null, false);
        this.binding = (BannerBinding2) inflate;
        View root = binding.getRoot();
        return root;
    }

    public final void setItemCallback(ItemCallback itemCallback2) {
        this.itemCallback = itemCallback2;
    }

    public final ItemCallback getItemCallback() {
        return this.itemCallback;
    }

    /**
     * Binds one page, a list of up to eight props, into its own grid; it also receives download
     * events, which it maps back to the cell that needs redrawing.
     */
    final class GiftsViewHolder implements BaseViewHolder<List<? extends VPBProp>>, DownloadCallback {
        /**
         * Set in initView and used both by bind and by the download callbacks to reach this page's
         * adapter.
         */
        private RecyclerView recyclerView;

        public GiftsViewHolder() {
        }

        private final class ItemViewHolder implements BaseViewHolder<VPBProp>, DownloadCallback, View.OnClickListener {
            private ItemVideoWidgetBinding binding;
            private VPBProp prop;

            public ItemViewHolder() {
            }

            @Override
            public View createView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
                View inflate = layoutInflater.inflate(R.layout.item_gift, viewGroup, false);
                return inflate;
            }

            @Override
            public void initView(View view, int i) {
                ItemVideoWidgetBinding bind = ItemVideoWidgetBinding.bind(view);
                this.binding = bind;
                bind.getRoot().setOnClickListener(this);
            }

            @Override
            public void bind(int i, VPBProp vPBProp, int i2) {
                this.prop = vPBProp;
                ItemCallback itemCallback = GiftsFragment.this.getItemCallback();
                VPBProp selectedProp = itemCallback != null ? itemCallback.getSelectedProp() : null;
                // Selection is compared by id, not by reference, so a different VPBProp instance
                // that carries the same id still shows as selected.
                if (Objects.equals(selectedProp != null ? selectedProp.id : null, vPBProp.id)) {
                    this.binding.getRoot().setBackgroundResource(R.drawable.bg_item_gift);
                } else {
                    this.binding.getRoot().setBackground(null);
                }
                this.binding.priceText.setText(String.valueOf(vPBProp.gemsPrice));
                // 0 and 8 are View.VISIBLE and View.GONE; while downloading, the spinner shows and
                // the icon is drawn at 128 of 255 alpha, about half opacity.
                this.binding.progress.setVisibility(vPBProp.downloading ? 0 : 8);
                this.binding.ivIcon.setImageAlpha(vPBProp.downloading ? 128 : 255);
                SimpleDraweeView simpleDraweeView = this.binding.ivIcon;
                ViewExtensionsKt.loadImage(simpleDraweeView, vPBProp.iconUrl);
            }

            @Override
            public void onClick(View view) {
                VPBProp vPBProp = this.prop;
                if (vPBProp != null) {
                    GiftsViewHolder giftsViewHolder = GiftsViewHolder.this;
                    ItemCallback itemCallback = GiftsFragment.this.getItemCallback();
                    if (itemCallback != null) {
                        // The host is told about the pick first, so that getSelectedProp already
                        // returns this prop when the grid rebinds just below.
                        itemCallback.onComplete(vPBProp);
                    }
                    RecyclerView recyclerView = giftsViewHolder.recyclerView;
                    if (recyclerView != null) {
                        RecyclerView.Adapter adapter = recyclerView.getAdapter();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                    // Download progress is reported to the page holder, which refreshes the grid
                    if (!GiftDownloadHelper.INSTANCE.isDownloaded(vPBProp)) {
                        // The page holder, not this cell, is passed as the callback, because cells
                        // are recycled while the page holder keeps the adapter needed to find the
                        // prop's current position.
                        GiftDownloadHelper.INSTANCE.download(vPBProp, giftsViewHolder);
                    }
                }
            }

            @Override
            public void onProgress(VPBProp vPBProp) {
                // The cell is never registered with the helper itself, so these four methods only
                // forward to the interface defaults.
                DownloadCallback.DefaultImpls.onProgress(this, vPBProp);
            }

            @Override
            public void onComplete(VPBProp vPBProp) {
                DownloadCallback.DefaultImpls.onComplete(this, vPBProp);
            }

            @Override
            public void onCancel(VPBProp vPBProp) {
                DownloadCallback.DefaultImpls.onCancel(this, vPBProp);
            }

            @Override
            public void onFailure(VPBProp vPBProp) {
                DownloadCallback.DefaultImpls.onFailure(this, vPBProp);
            }
        }

        @Override
        public View createView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
            // Each page is a bare RecyclerView that fills the pager page.
            RecyclerView recyclerView2 = new RecyclerView(GiftsFragment.this.requireContext());
            recyclerView2.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            return recyclerView2;
        }

        @Override
        public void initView(View view, int i) {
            this.recyclerView = view instanceof RecyclerView ? (RecyclerView) view : null;
        }

        @Override
        public void bind(int i, List<? extends VPBProp> list, int i2) {
            RecyclerView recyclerView2 = this.recyclerView;
            if (recyclerView2 != null) {
                GiftsFragment giftsFragment = GiftsFragment.this;
                // A new layout manager and adapter are made on every bind, and the adapter gets a
                // mutable copy of the page list rather than the list itself.
                recyclerView2.setLayoutManager(new GiftsGridLayoutManager(giftsFragment.requireContext()));
                recyclerView2.setAdapter(new BaseListAdapter<VPBProp>(giftsFragment.requireContext(), CollectionsKt.toMutableList((Collection) list)) {
                    @Override
                    protected BaseViewHolder<VPBProp> createViewHolder(int viewType) {
                        return new ItemViewHolder();
                    }
                });
            }
        }

        @Override
        public void onComplete(VPBProp vPBProp) {
            BaseListAdapter baseListAdapter;
            List items;
            DownloadCallback.DefaultImpls.onComplete(this, vPBProp);
            // Clearing the flag makes the next bind hide the spinner and restore full icon
            // opacity.
            vPBProp.downloading = false;
            RecyclerView recyclerView2 = this.recyclerView;
            if (recyclerView2 != null) {
                RecyclerView.Adapter adapter = recyclerView2.getAdapter();
                if (adapter instanceof BaseListAdapter) {
                    baseListAdapter = (BaseListAdapter) adapter;
                } else {
                    baseListAdapter = null;
                }
                if (baseListAdapter != null && (items = baseListAdapter.getItems()) != null) {
                    // indexOf matches by equals against the adapter's copied list, so only the
                    // changed cell is rebound and not the whole page.
                    int indexOf = items.indexOf(vPBProp);
                    RecyclerView.Adapter adapter2 = recyclerView2.getAdapter();
                    if (adapter2 != null) {
                        adapter2.notifyItemChanged(indexOf);
                    }
                }
            }
        }

        @Override
        public void onCancel(VPBProp vPBProp) {
            BaseListAdapter baseListAdapter;
            List items;
            DownloadCallback.DefaultImpls.onCancel(this, vPBProp);
            // A cancelled download is redrawn the same way as a completed one, with the
            // downloading state cleared.
            vPBProp.downloading = false;
            RecyclerView recyclerView2 = this.recyclerView;
            if (recyclerView2 != null) {
                RecyclerView.Adapter adapter = recyclerView2.getAdapter();
                if (adapter instanceof BaseListAdapter) {
                    baseListAdapter = (BaseListAdapter) adapter;
                } else {
                    baseListAdapter = null;
                }
                if (baseListAdapter != null && (items = baseListAdapter.getItems()) != null) {
                    int indexOf = items.indexOf(vPBProp);
                    RecyclerView.Adapter adapter2 = recyclerView2.getAdapter();
                    if (adapter2 != null) {
                        adapter2.notifyItemChanged(indexOf);
                    }
                }
            }
        }

        @Override
        public void onProgress(VPBProp vPBProp) {
            // Progress and failure only reach the interface defaults; nothing in the grid is
            // redrawn for them.
            DownloadCallback.DefaultImpls.onProgress(this, vPBProp);
        }

        @Override
        public void onFailure(VPBProp vPBProp) {
            DownloadCallback.DefaultImpls.onFailure(this, vPBProp);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Bundle arguments = getArguments();
        Object serializable = arguments != null ? arguments.getSerializable("data") : null;
        ArrayList arrayList = serializable instanceof ArrayList ? (ArrayList) serializable : null;
        // With no list in the arguments, the pager gets no adapter and no page callback, but the
        // indicator style below is still applied.
        if (arrayList != null) {
            // Split the gifts into pages of 8
            List partition = AppUtils.INSTANCE.partition(arrayList, 8);
            // The snap helper and the indicator are attached to the same pager before the page
            // callback is registered.
            new SnapHelperAttacher().attach(binding.pager);
            binding.pager.setAdapter(new BaseListAdapter<List<? extends VPBProp>>(requireContext(), CollectionsKt.toMutableList((Collection) partition)) {
                @Override
                protected BaseViewHolder<List<? extends VPBProp>> createViewHolder(int viewType) {
                    return new GiftsViewHolder();
                }
            });
            binding.indicator.setViewPager(binding.pager);
            binding.pager.registerOnPageChangeCallback(pageChangeCallback);
        }
        Bundle arguments2 = getArguments();
        if (arguments2 != null) {
            // A missing "VideoChat" key defaults to true, so the video style is used; the return
            // keeps the message style from overwriting it.
            if (arguments2.getBoolean("VideoChat", true)) {
                binding.indicator.changeIndicatorResource(R.drawable.indicator_video_gift_selected, R.drawable.indicator_video_gift_unselected);
                return;
            }
            binding.indicator.changeIndicatorResource(R.drawable.indicator_message_gift_selected, R.drawable.indicator_message_gift_unselected);
        }
    }
}
