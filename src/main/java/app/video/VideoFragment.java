/*
 * Shows one media item: a looping video player, or a lock layer when the item is locked and the
 * user is not VIP. newInstance puts a MediaInfo into the arguments under "data". onViewCreated
 * reads it, inflates the locked layout into binding.layer, then either starts the player or shows
 * the lock layer, and in both cases loads a blurred thumbnail behind the lock layout. The binding
 * from createContentView is read by every lifecycle method. The EventDispatcher listener added in
 * onViewCreated is removed in onDestroy.
 */
package app.video;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.facebook.drawee.view.SimpleDraweeView;
import com.poly.lite.R;
import com.poly.lite.app.user.UserState;
import com.poly.lite.data.model.anchor.MediaInfo;
import com.poly.lite.helper.CountDownHelper;
import com.poly.lite.helper.EventDispatcher;
import com.poly.lite.module.home.NavigationActivity;
import com.poly.lite.widgets.player.VideoPlayer;

import app.anim.AnimationHelper;
import app.anim.ViewExtensionsKt;
import app.binding.AvatarItemBinding;
import app.binding.VideoLoadingBinding;
import androidx.core.os.BundleKt;
import app.list.BaseFragment2;
import kotlin.TuplesKt;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VideoFragment extends BaseFragment2 implements VideoPlayer.OnPreparedListener, VideoPlayer.OnCompletionListener, EventDispatcher.EventListener {

  /**
   * Static click handler that receives the fragment explicitly. Only non-VIP users are sent to the
   * VIP subscription screen, with source "private_video" and this fragment's tracking params; for
   * VIP users the click does nothing.
   */
  private static void onUnlockClick(VideoFragment this$0, View v) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    if (!UserState.INSTANCE.isVip()) {
      NavigationActivity.NavigationLauncher companion = NavigationActivity.Companion;
      Context requireContext = this$0.requireContext();
      Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
      companion.startVipSubscription(requireContext, "private_video", this$0.getTrackNode().getTrackParams());
    }
  }

  /**
   * Listeners are attached before setDataSource and start so onPrepared can reach this fragment.
   * The progress bar is faded in here and faded out again in onPrepared.
   */
  private void setupPlayer(String url) {
    binding.videoView.initMediaPlayer();
    binding.videoView.setOnPreparedListener(this);
    binding.videoView.setOnCompletionListener(this);
    binding.videoView.setLooping(true);
    binding.videoView.setDataSource(url);
    binding.videoView.start();
    AnimationHelper.INSTANCE.fadeVisibility(binding.progressBar, true);
  }

  /**
   * Showing clears the layer first, so it ends up holding only layerView. Hiding just fades the
   * layer and leaves its children in place.
   */
  private void showLockLayer(boolean shouldShow, View layerView) {
    if (shouldShow) {
      binding.layer.removeAllViews();
      binding.layer.addView(layerView);
      AnimationHelper.INSTANCE.fadeVisibility(binding.layer, true);
    } else {
      AnimationHelper.INSTANCE.fadeVisibility(binding.layer, false);
    }
  }

  @Override
  protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    // The cast assumes fragment_video binds to VideoLoadingBinding; any other binding class would
    // throw ClassCastException.
    ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_video, container, false);
    Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, R.layo…_video, container, false)");
    VideoLoadingBinding videoBinding = (VideoLoadingBinding) binding;
    this.binding = videoBinding;
    if (videoBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      videoBinding = null;
    }
    return videoBinding.getRoot();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // removeListener undoes the addListener in onViewCreated.
    binding.videoView.release();
    EventDispatcher.Companion.ensureInstance().removeListener(this);
  }

  @Override
  public void onPause() {
    super.onPause();
    binding.videoView.pause();
  }

  @Override
  public void onResume() {
    super.onResume();
    binding.videoView.start();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    EventDispatcher.Companion.ensureInstance().addListener(this);
    // If there are no arguments, or "data" is not a MediaInfo, the method returns early: neither
    // the player nor the lock layer is set up, but the listener is already registered.
    Bundle arguments = getArguments();
    Serializable data = arguments == null ? null : arguments.getSerializable("data");
    MediaInfo mediaInfo = data instanceof MediaInfo ? (MediaInfo) data : null;
    if (mediaInfo == null) {
      return;
    }
    final LayoutInflater layoutInflater = getLayoutInflater();
    final VideoFragment videoFragment = this;
    // Passing attachToParent true adds the locked layout to binding.layer right away, before
    // showLockLayer runs.
    AvatarItemBinding lockedBinding = (AvatarItemBinding) DataBindingUtil.inflate(layoutInflater, R.layout.layout_media_locked, binding.layer, true);
    lockedBinding.contentLayout.setOnClickListener(v -> onUnlockClick(videoFragment, v));
    // Locked videos stay behind the unlock layer for non-VIP users
    if (!mediaInfo.locked || UserState.INSTANCE.isVip()) {
      View layerView = lockedBinding.getRoot();
      Intrinsics.checkNotNullExpressionValue(layerView, "lockedBinding.root");
      showLockLayer(false, layerView);
      setupPlayer(mediaInfo.url);
    } else {
      View layerView = lockedBinding.getRoot();
      Intrinsics.checkNotNullExpressionValue(layerView, "lockedBinding.root");
      showLockLayer(true, layerView);
    }
    // The blurred thumbnail is loaded in both branches, so it is ready if the layer is shown
    // later.
    SimpleDraweeView simpleDraweeView = lockedBinding.ivBg;
    Intrinsics.checkNotNullExpressionValue(simpleDraweeView, "lockedBinding.ivBg");
    ViewExtensionsKt.loadBlurredImageDefaults(simpleDraweeView, mediaInfo.thumbnail, 0, 0, 6, null);
  }

  @Override
  public void onCompletion(VideoPlayer mediaPlayer) {
    Intrinsics.checkNotNullParameter(mediaPlayer, "mediaPlayer");
  }

  @Override
  public void onPrepared(VideoPlayer mediaPlayer) {
    Intrinsics.checkNotNullParameter(mediaPlayer, "mediaPlayer");
    // Fires once the source is prepared and hides both the loading spinner and ivMask.
    AnimationHelper.INSTANCE.fadeVisibility(binding.progressBar, false);
    AnimationHelper.INSTANCE.fadeVisibility(binding.ivMask, false);
  }

  @Override
  public void onEvent(String event) {
    // The event string is ignored. The countdown opens only when the dispatcher is ready and the
    // fragment still has an activity.
    if (EventDispatcher.Companion.ensureInstance().isReady()) {
      FragmentActivity activity = getActivity();
      if (activity != null) {
        CountDownHelper.Companion.getInstance().open(activity, getTrackNode().getTrackParams());
      }
    }
  }

  /**
   * Set once in createContentView and read by the player, layer and lifecycle code.
   */
  private VideoLoadingBinding binding;

  public static final Companion Companion = new Companion(null);

  public static final class Companion {
    private Companion() {
    }

    Companion(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }

    /**
     * Stores the item under "data", the same key onViewCreated reads, so the two must change
     * together.
     */
    public final Fragment newInstance(MediaInfo mediaInfo) {
      Intrinsics.checkNotNullParameter(mediaInfo, "videoInfo");
      VideoFragment videoFragment = new VideoFragment();
      videoFragment.setArguments(BundleKt.bundleOf(TuplesKt.to("data", mediaInfo)));
      return videoFragment;
    }
  }
}
