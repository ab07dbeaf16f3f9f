/*
 * Pages through an anchor's media list full screen, showing a picture item as an ImageFragment and
 * any other item as a VideoFragment. Factory builds the argument bundle with a start index and a
 * VideoPhotoData, which onViewCreated reads to build the pages, the "n/total" counter and the
 * starting position. The fragment is registered on the event bus between onAttach and onDetach, so
 * a ReportEvent finishes the host activity. The close icon also finishes the activity, and the
 * options icon opens a user dialog only when an anchor is present.
 */
package app.video;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import app.adapter.PhotoPagerAdapter;
import app.anim.ActivityUtils;
import app.binding.PagerBinding;
import app.dialog.BaseDialog;
import app.dialog.UserOptionsDialog;
import event.EventBusRegistry;
import event.ReportEvent;
import app.list.BaseFragment2;

import com.gyf.immersionbar.ImmersionBar;
import com.poly.lite.data.model.anchor.AnchorInfo;
import com.poly.lite.data.model.anchor.MediaInfo;
import com.poly.lite.module.detail.media.VideoPhotoData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class VideoPhotoFragment extends BaseFragment2 {

    public static final class Factory {
        private Factory() {
        }

        public final Bundle newBundle(int curIndex, AnchorInfo anchorInfo, final List<? extends MediaInfo> medias) {
            Bundle bundle = new Bundle();
            bundle.putInt("index", curIndex);
            // "setStatusBar" is always false here and is not read anywhere in this class.
            bundle.putBoolean("setStatusBar", false);
            bundle.putSerializable("data", new VideoPhotoData(medias, anchorInfo));
            return bundle;
        }

        public final Bundle createBundle(AnchorInfo anchorInfo, MediaInfo mediaInfo) {
            // This wraps a single item at index 0, so the pager has one page and the counter stays
            // hidden.
            return newBundle(0, anchorInfo, CollectionsKt.listOf(mediaInfo));
        }

        public final VideoPhotoFragment newInstance(Bundle bundle) {
            VideoPhotoFragment fragment = new VideoPhotoFragment();
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    public static final Factory Companion = new Factory();
    private PagerBinding binding;

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is set here first, because onViewCreated and the click handlers rely on it.
        binding = PagerBinding.inflate(inflater, container, false);
        ImmersionBar.with(this).transparentStatusBar().init();
        binding.imageFirst.setOnClickListener(v -> closePage(v));

        return binding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        EventBusRegistry.register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBusRegistry.unregister(this);
        Activity activity = getActivity();
        if (activity != null) {
            // This runs only while an activity is still attached, and the same resource id is
            // passed for both the enter and exit animation.
            activity.overridePendingTransition(2130772046, 2130772046);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onReceivedReportEvent(ReportEvent reportEvent) {
        // This finishes only an activity that is still alive, and the repeated getActivity call
        // guards against null.
        if (ActivityUtils.isActivityAlive(getActivity())) {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        Serializable serializable = arguments != null ? arguments.getSerializable("data") : null;
        final VideoPhotoData data = serializable instanceof VideoPhotoData ? (VideoPhotoData) serializable : null;
        // Missing or wrong-typed data closes the host activity instead of showing an empty pager.
        if (data == null) {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
            return;
        } else {
            Iterable<? extends MediaInfo> medias = data.getMedias();
            // The initial capacity is the size of medias, or 10 when medias is not a Collection.
            final List pages = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(medias, 10));
            for (MediaInfo info : medias) {
                if (info.isPicture()) {
                    pages.add(ImageFragment.Companion.newInstance(info));
                } else {
                    pages.add(VideoFragment.Companion.newInstance(info));
                }
            }
            // The counter shows only with more than one page.
            binding.tvDesc.setVisibility(pages.size() > 1 ? View.VISIBLE : View.GONE);
            binding.pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    // Position is zero-based, so selecting the second of 3 pages shows "2/3".
                    binding.tvDesc.setText(position + 1 + "/" + pages.size());
                }
            });
            binding.pager.setAdapter(new PhotoPagerAdapter(this, pages));
            Bundle indexArguments = getArguments();
            if (indexArguments != null) {
                int index = indexArguments.getInt("index");
                // getInt returns 0 when the key is absent, so an absent or zero index leaves the
                // pager on the first page, and a positive index jumps there without a scroll
                // animation.
                if (index > 0) {
                    binding.pager.setCurrentItem(index, false);
                }
            }
            // Without an anchor the options icon is hidden, because the dialog needs the
            // AnchorInfo.
            if (data.getAnchorInfo() != null) {
                binding.imageSecond.setOnClickListener(v -> {
                    Context context = requireContext();
                    AnchorInfo anchorInfo = data.getAnchorInfo();
                    // Default-argument forms: the third dialog argument and the show option are left at their defaults
                    UserOptionsDialog userOptionsDialog = new UserOptionsDialog(context, anchorInfo, null, 4, null);
                    userOptionsDialog.show();
                });
            } else {
                binding.imageSecond.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The clicked view is not used.
     */
    private void closePage(View v) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }


}
