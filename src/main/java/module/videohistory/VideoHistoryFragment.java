/*
 * Shows a paged list of past video calls fetched from the account API, one row per call with the
 * other party's avatar, name, live state, start time and call length. loadData fetches pages of 20
 * and drops calls whose other party is in the local block list before returning the response to
 * the RecycleViewFragment base. While attached, the fragment listens for ReportEvent posts, which
 * reload the list, and for CallStateManager state changes, which patch matching rows in place.
 * VideoHistoryItemDelegate binds each row and turns its clicks into navigation.
 */
package module.videohistory;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.poly.lite.R;
import app.anim.ResourceUtils;
import app.common.TimeFormatter;
import app.anim.ViewExtensionsKt;
import app.binding.LottieListItemBinding;
import app.list.BaseViewHolder;
import app.list.RecycleViewFragment;
import app.msg.BlockUser;
import app.upgrade.CallStateManager;
import app.upgrade.ChatPriceHelper;
import com.poly.lite.app.user.UserState;
import com.poly.lite.data.ApiResponse;
import com.poly.lite.data.api.ApiProvider;
import com.poly.lite.data.local.db.UserDatabase;
import com.poly.lite.data.model.ListItemData;
import com.poly.lite.data.model.anchor.AnchorInfo;
import com.poly.lite.data.model.chat.VideoHistoryInfo;
import com.poly.lite.data.model.user.User;
import event.EventBusRegistry;
import event.ReportEvent;
import com.poly.lite.module.chat.chat.ChatFragment;
import com.poly.lite.module.detail.DetailFragment;
import com.poly.lite.module.home.NavigationActivity;
import com.poly.lite.module.live.ui.LiveChatActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class VideoHistoryFragment extends RecycleViewFragment<VideoHistoryInfo> implements CallStateManager.CallStateListener {

    public static final Factory INSTANCE = new Factory(null);

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Uses createArguments() in place of the given bundle when bit 0 of mask i is set; obj is
         * ignored. For example, i = 1 always yields the default flags, while i = 0 passes bundle
         * through unchanged, even if null.
         */
        public static VideoHistoryFragment newInstanceDefault(Factory factory, Bundle bundle, int i, Object obj) {
            if ((i & 1) != 0) {
                bundle = factory.createArguments();
            }
            return factory.newInstance(bundle);
        }

        /**
         * All three boolean keys are set to true; newInstance attaches whichever bundle it
         * receives without altering it.
         */
        public final Bundle createArguments() {
            Bundle bundle = new Bundle();
            bundle.putBoolean("arg_load_on_start", true);
            bundle.putBoolean("arg_need_refresh", true);
            bundle.putBoolean("NEED_LOAD_MORE", true);
            return bundle;
        }

        public final VideoHistoryFragment newInstance(Bundle args) {
            VideoHistoryFragment videoHistoryFragment = new VideoHistoryFragment();
            videoHistoryFragment.setArguments(args);
            return videoHistoryFragment;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        // Paired with the removals in onDetach, so report events and call-state callbacks reach
        // the fragment only while it is attached.
        super.onAttach(context);
        EventBusRegistry.register(this);
        CallStateManager.INSTANCE.addListener(this);
    }

    @Override // androidx.fragment.app.Fragment
    public void onDetach() {
        super.onDetach();
        EventBusRegistry.unregister(this);
        CallStateManager.INSTANCE.removeListener(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onReceivedReportEvent(ReportEvent reportEvent) {
        refreshData();
    }

    @Override // app.list.RecycleViewFragment
    protected ApiResponse<?> loadData(boolean refresh, int pageIndex, int offset) {
        ApiResponse<ListItemData<VideoHistoryInfo>> apiResponse;
        try {
            // Asks for 20 entries from offset and waits synchronously for the body; refresh and
            // pageIndex are unused. Any exception is printed and leaves apiResponse null.
            apiResponse = (ApiResponse) ApiProvider.instance.getAccountApi().fetchVideoHistory(offset, 20).execute().body();
        } catch (Exception e) {
            e.printStackTrace();
            apiResponse = null;
        }
        if (apiResponse != null) {
            ListItemData<VideoHistoryInfo> listItemData = apiResponse.getData();
            if (listItemData != null) {
                List<VideoHistoryInfo> items = listItemData.getItems();
                if (items != null) {
                    Iterator<VideoHistoryInfo> it2 = items.iterator();
                    // The block list is read once per page. Every entry is compared against all of
                    // it, and matches are removed in place through the iterator.
                    List<BlockUser> blockedUsers = UserDatabase.Companion.getInstance().messageDao().getBlockUsers();
                    // drop entries whose caller is blocked
                    while (it2.hasNext()) {
                        VideoHistoryInfo videoHistoryInfo = it2.next();
                        BlockUser obj;
                        Iterator<BlockUser> it4 = blockedUsers.iterator();
                        while (true) {
                            if (!it4.hasNext()) {
                                obj = null;
                                break;
                            }
                            obj = it4.next();
                            // An entry with no caller never matches, so the inner loop ends with
                            // obj null and the entry stays. Example: with blocked ids [a, b], a
                            // caller with id b breaks on the second block entry, obj is non-null
                            // and the row is removed.
                            if (videoHistoryInfo.getCallUserInfo() != null && Intrinsics.areEqual(obj.getUserId(), videoHistoryInfo.getCallUserInfo().getUserId())) {
                                break;
                            }
                        }

                        if (obj != null) {
                            it2.remove();
                        }
                    }
                }
            }
        }
        // The base class always receives a non-null response: a failed request gets a freshly
        // built ApiResponse instead.
        return apiResponse != null ? apiResponse : new ApiResponse<>("");
    }

    @Override // app.upgrade.CallStateManager.CallStateListener
    public void onUserStateChanged(String uid, int newState, String unionCode) {
        // The manual index counts items in getItems() order and is the position passed to
        // notifyItemChanged.
        Iterable<VideoHistoryInfo> dataList = (Iterable) getItems();
        int index = 0;
        for (VideoHistoryInfo videoHistoryInfo : dataList) {
            int index2 = index + 1;
            User callUserInfo = videoHistoryInfo.getCallUserInfo();
            if (Intrinsics.areEqual(uid, callUserInfo != null ? callUserInfo.getUserId() : null)) {
                User callUserInfo2 = videoHistoryInfo.getCallUserInfo();
                // Rows already in newState are skipped, so repeated identical callbacks cause no
                // rebind. Every row for the uid is updated, not only the first. Example: rows for
                // uid x at positions 1 and 4 moving from state 0 to 2 both change and notify
                // positions 1 and 4.
                boolean areEqual = callUserInfo2 != null && callUserInfo2.getState() == newState;
                if (!areEqual) {
                    User callUserInfo3 = videoHistoryInfo.getCallUserInfo();
                    if (callUserInfo3 != null) {
                        callUserInfo3.setState(newState);
                    }
                    // Without an adapter the new state is still stored on the model and appears at
                    // the next bind.
                    RecyclerView.Adapter<?> adapter = getAdapter();
                    if (adapter != null) {
                        adapter.notifyItemChanged(index);
                    }
                }
            }
            index = index2;
        }
    }

    @Override // app.list.RecycleViewFragment
    protected BaseViewHolder<?> createViewHolder(int viewType) {
        return new VideoHistoryItemDelegate();
    }

    public final class VideoHistoryItemDelegate implements BaseViewHolder<VideoHistoryInfo>, View.OnClickListener {
        /**
         * Set on each bind and read by onClick, so a click acts on the call this row currently
         * shows; null until the first bind.
         */
        private VideoHistoryInfo currentInfo;
        private LottieListItemBinding binding;

        @Override
        public void initView(View viewContainer, int viewType) {
            // bind and onClick reach every child view through this binding. The row and two child
            // views share one listener, and onClick tells them apart by view id.
            LottieListItemBinding binding = LottieListItemBinding.bind(viewContainer);
            this.binding = binding;
            binding.badgeImage.setOnClickListener(this);
            this.binding.animationView.setOnClickListener(this);
            viewContainer.setOnClickListener(this);
        }

        @Override
        public void bind(int pos, VideoHistoryInfo model, int viewType) {
            this.currentInfo = model;
            User callUserInfo2 = model.getCallUserInfo();
            if (callUserInfo2 != null) {
                SimpleDraweeView simpleDraweeView = this.binding.avatar;
                ViewExtensionsKt.loadImage(simpleDraweeView, callUserInfo2.getAvatar());
                this.binding.timeText.setText(callUserInfo2.getUserName());
                // Visibility values: 0 visible, 4 invisible but keeping its space, 8 gone. A state
                // other than 0, 1 or 2 skips the switch and leaves these views as the previous
                // bind of this recycled holder set them.
                switch (callUserInfo2.getState()) {
                    case 0:
                        this.binding.subtitleText.setVisibility(8);
                        this.binding.iconImage.setImageResource(R.drawable.dot_online);
                        this.binding.animationView.setVisibility(4);
                        this.binding.badgeImage.setVisibility(0);
                        break;
                    case 1:
                        View view = this.binding.subtitleText;
                        // The subtitle shows only when canSpendGems accepts the chat price looked
                        // up for this caller; state 2 repeats this and differs only in its icon.
                        view.setVisibility(UserState.INSTANCE.canSpendGems(ChatPriceHelper.INSTANCE.getChatPrice(callUserInfo2.getUserId())) ? 0 : 8);
                        this.binding.iconImage.setImageResource(R.drawable.ic_videoing);
                        this.binding.animationView.setVisibility(0);
                        this.binding.badgeImage.setVisibility(4);
                        break;
                    case 2:
                        View view2 = this.binding.subtitleText;
                        view2.setVisibility(UserState.INSTANCE.canSpendGems(ChatPriceHelper.INSTANCE.getChatPrice(callUserInfo2.getUserId())) ? 0 : 8);
                        this.binding.iconImage.setImageResource(R.drawable.ic_callnow);
                        this.binding.animationView.setVisibility(0);
                        this.binding.badgeImage.setVisibility(4);
                        break;
                }
            }
            TextView textView = this.binding.actionText;
            // Times are read as seconds and scaled to milliseconds, even when the caller is null.
            // Example: start 1000 and end 1600 give abs 600, so formatDuration receives 600000,
            // shown after the call_time_history text. Math.abs keeps the length positive if end
            // precedes start.
            long chatStartTime = model.getChatStartTime();
            textView.setText(TimeFormatter.format(chatStartTime * 1000, TimeFormatter.DEFAULT_FORMAT));
            long abs = Math.abs(model.getChatEndTime() - model.getChatStartTime());
            this.binding.titleText.setText(ResourceUtils.getString(R.string.call_time_history) + TimeFormatter.formatDuration(abs * 1000));
        }

        @Override
        public View createView(LayoutInflater inflater, ViewGroup parentView) {
            // attachToRoot is false because the RecyclerView adds the row itself; parentView only
            // supplies layout parameters.
            View inflate = inflater.inflate(R.layout.item_video_history, parentView, false);
            return inflate;
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            NavigationActivity.NavigationLauncher navigationLauncher;
            Context context;
            int page;
            Bundle bundle;
            // R.id.call_button: chat button, R.id.action_button: call button, anything else opens the detail page
            if (id != R.id.call_button) {
                if (id == R.id.action_button) {
                    VideoHistoryInfo videoHistoryInfo3 = this.currentInfo;
                    if (videoHistoryInfo3 != null) {
                        AnchorInfo callUserInfo3 = videoHistoryInfo3.getCallUserInfo();
                        if (callUserInfo3 != null) {
                            LiveChatActivity.LiveChatLauncher liveChatLauncher = LiveChatActivity.Companion;
                            // requireContext throws if the fragment is no longer attached when the
                            // click arrives.
                            Context context4 = VideoHistoryFragment.this.requireContext();
                            String userId3 = callUserInfo3.getUserId();
                            LiveChatActivity.LiveChatLauncher.startNormalCall$default(liveChatLauncher, context4, userId3, callUserInfo3, null, 8, null);
                            return;
                        }
                    }
                    return;
                }
                // Each navigating branch returns silently when the row was never bound or its call
                // has no caller.
                VideoHistoryInfo videoHistoryInfo2 = this.currentInfo;
                if (videoHistoryInfo2 == null) {
                    return;
                }
                User callUserInfo2 = videoHistoryInfo2.getCallUserInfo();
                if (callUserInfo2 == null) {
                    return;
                }
                navigationLauncher = NavigationActivity.Companion;
                context = VideoHistoryFragment.this.requireContext();
                // Page 5 takes detail arguments from the caller's id and -1; the chat branch uses
                // page 13 with the caller's id and name. Both then share the launch call below.
                page = 5;
                bundle = DetailFragment.Companion.buildArguments(callUserInfo2.getUserId(), -1);
            } else {
                VideoHistoryInfo videoHistoryInfo = this.currentInfo;
                if (videoHistoryInfo == null) {
                    return;
                }
                User callUserInfo = videoHistoryInfo.getCallUserInfo();
                if (callUserInfo == null) {
                    return;
                }
                navigationLauncher = NavigationActivity.Companion;
                context = VideoHistoryFragment.this.requireContext();
                page = 13;
                bundle = ChatFragment.Companion.createArguments(callUserInfo.getUserId(),
                        callUserInfo.getUserName());
            }
            NavigationActivity.NavigationLauncher.start$default(navigationLauncher, context, page, bundle, null, 8, null);
        }
    }
}
