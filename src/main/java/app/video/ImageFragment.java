/*
 * Shows one media item full screen, either as a loaded image or behind a locked overlay when the
 * item is locked and the user is not VIP. The MediaInfo arrives in the arguments under "data" and
 * is read back in onViewCreated, which depends on createContentView having already set the
 * binding. The fragment adds itself to EventDispatcher in onViewCreated and removes itself in
 * onDestroy. While the dispatcher reports ready, incoming events open the countdown flow in the
 * host activity.
 */
package app.video;

import com.poly.lite.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import app.anim.AnimationHelper;
import app.anim.ViewExtensionsKt;
import app.binding.AvatarItemBinding;
import app.binding.PhotoPreviewBinding;
import app.list.BaseFragment2;

import com.poly.lite.app.user.UserState;
import com.poly.lite.data.model.anchor.MediaInfo;
import com.poly.lite.helper.CountDownHelper;
import com.poly.lite.helper.EventDispatcher;
import com.poly.lite.helper.EventDispatcher.EventListener;
import com.poly.lite.module.home.NavigationActivity;

import java.io.Serializable;

import androidx.core.os.BundleKt;
import kotlin.TuplesKt;

public final class ImageFragment extends BaseFragment2 implements EventListener {

    /**
     * newInstance is the path that stores the MediaInfo under "data", the key onViewCreated reads.
     */
    public static final Factory Companion = new Factory();
    private PhotoPreviewBinding binding;

    public static final class Factory {
        private Factory() {
        }

        public final ImageFragment newInstance(MediaInfo mediaInfo) {
            ImageFragment fragment = new ImageFragment();
            fragment.setArguments(BundleKt.bundleOf(TuplesKt.to("data", mediaInfo)));
            return fragment;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventDispatcher.Companion.ensureInstance().removeListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This is paired with the removal in onDestroy so the listener does not outlive the
        // fragment.
        EventDispatcher.Companion.ensureInstance().addListener(this);
        Bundle arguments = getArguments();
        Serializable serializable = arguments != null ? arguments.getSerializable("data") : null;
        MediaInfo mediaInfo = serializable instanceof MediaInfo ? (MediaInfo) serializable : null;
        // With no MediaInfo, the bare layout stays as it is, with no overlay and no image, but the
        // listener stays registered.
        if (mediaInfo == null) {
            return;
        }
        // The locked layer is always inflated and attached to binding.layer at once, whether or
        // not the item is locked.
        AvatarItemBinding lockedBinding =
                DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_media_locked, binding.layer, true);
        lockedBinding.contentLayout.setOnClickListener(v -> {
            // Only non-VIP users are sent to the subscription screen, and a click from a VIP user
            // does nothing.
            if (!UserState.INSTANCE.isVip()) {
                NavigationActivity.Companion.startVipSubscription(
                        requireContext(),
                        "private_video", getTrackNode().getTrackParams());
            }
        });
        // For example, locked with no VIP shows the overlay and skips loading photoView, while
        // locked with VIP fades the layer out and loads the full image.
        if (mediaInfo.locked && !UserState.INSTANCE.isVip()) {
            updateLayer(true, lockedBinding.getRoot());
        } else {
            updateLayer(false, lockedBinding.getRoot());
            ViewExtensionsKt.loadImage(binding.photoView, mediaInfo.url);
        }
        // Blurred background of the locked layer, loaded with default size arguments
        ViewExtensionsKt.loadBlurredImageDefaults(lockedBinding.ivBg, mediaInfo.url, 0, 0, 6, null);
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_image, container, false);
        return binding.getRoot();
    }

    /**
     * Showing replaces every child of the layer with the given view before fading it in, while
     * hiding only fades it out and leaves the children in place.
     */
    private void updateLayer(boolean show, View view) {
        if (show) {
            binding.layer.removeAllViews();
            binding.layer.addView(view);
            AnimationHelper.INSTANCE.fadeVisibility(binding.layer, true);
        } else {
            AnimationHelper.INSTANCE.fadeVisibility(binding.layer, false);
        }
    }

    @Override
    public void onEvent(String action) {
        // Events are ignored until the dispatcher is ready, and the action string itself is not
        // examined.
        if (!EventDispatcher.Companion.ensureInstance().isReady()) return;
        FragmentActivity activity = getActivity();
        // The activity is null once the fragment is detached, and then nothing opens.
        if (activity != null) {
            CountDownHelper.Companion.getInstance().open(activity, getTrackNode().getTrackParams());
        }
    }

}
