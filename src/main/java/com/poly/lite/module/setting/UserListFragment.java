/*
 * Shows a refreshable list of users fetched from the blacklist endpoint, with one row per user
 * that either opens that user's detail screen or unblocks the user. The RecycleViewFragment base
 * drives loading through loadData and builds rows with UserViewHolder, which keeps one
 * ProfileBinding and one User per row. While attached, the fragment listens to CallStateManager
 * and redraws a row's state badge in place when a listed user's state changes. An unblock response
 * that passes handleResponse while the activity is alive refreshes the list, removes the user from
 * the IM blacklist and the local block table, and posts an UnblockEvent.
 */
package com.poly.lite.module.setting;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.poly.lite.R;
import com.poly.lite.data.ApiResponse;
import com.poly.lite.data.api.ApiProvider;
import com.poly.lite.data.local.db.DBHelper;
import com.poly.lite.data.model.ListItemData;
import com.poly.lite.data.model.user.User;
import com.poly.lite.module.chat.IMKit;
import com.poly.lite.module.detail.DetailFragment;
import com.poly.lite.module.home.NavigationActivity;
import com.poly.lite.widgets.Toolbar;

import app.anim.ActivityUtils;
import app.anim.AppUtils;
import app.anim.ResourceUtils;
import app.anim.ViewExtensionsKt;

import app.binding.ProfileBinding;

import api.AnchorApi;
import api.ApiResponseHandler;

import app.list.BaseViewHolder;
import app.list.RecycleViewFragment;

import app.upgrade.CallStateManager;

import event.EventBusRegistry;
import event.UnblockEvent;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

import kotlin.collections.CollectionsKt;

import net.api.RetrofitClient;

import retrofit2.Call;

public final class UserListFragment extends RecycleViewFragment<User> implements CallStateManager.CallStateListener {
    /**
     * Holds the factory methods; the marker constructor only forwards to the private one.
     */
    public static final Factory Companion = new Factory(null);
    
    public UserListFragment() {
        super();
    }
    
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Registration here is paired with removal in onDetach, so the singleton stops calling
        // into the fragment once it is detached.
        CallStateManager.INSTANCE.addListener(this);
    }
    
    @Override
    public void onDetach() {
        super.onDetach();
        CallStateManager.INSTANCE.removeListener(this);
    }
    
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // toolbar is an inherited field that may be null, so the title is set only when it exists.
        Toolbar toolbar = this.toolbar;
        if (toolbar != null) {
            toolbar.setTbTitle(R.string.about_account_removed);
        }
    
    }
    
    /**
     * Blocks on a synchronous Retrofit execute() for the whole blacklist in one request.
     */
    @Nullable
    @Override
    protected ApiResponse<?> loadData(boolean refresh, int pageNo, int flag) {
        ApiResponse<ListItemData<User>> response;
        try {
            Call call = RetrofitClient.getInstance().create(AnchorApi.class).getBlacklist();
            // Retrofit's body() is null for a non-2xx response; that and any thrown exception both
            // fall through to the error response below.
            response = (ApiResponse) call.execute().body();
        } catch (Exception e) {
            e.printStackTrace();
            response = null;
        }
        // Never returns null: a failed or empty fetch becomes an ApiResponse with its error flag
        // set, so callers can tell failure apart from an empty list.
        if (response == null) {
            response = new ApiResponse<>();
            response.setError(true);
        }
        return (ApiResponse<?>) response;
    }
    
    @NonNull
    @Override
    protected View createBodyView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parentView, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false, so the view is returned unattached and parentView only supplies
        // layout params.
        View view = inflater.inflate(R.layout.fragment_user_list, parentView, false);
        return view;
    }
    
    /**
     * Finds the first listed user whose id equals uid and, when that user's state differs, stores
     * the new state and redraws only that row. Example: uid "u2" at index 1 with state 0 and an
     * update to state 1 sets state 1 and calls notifyItemChanged(1); a repeated update with state
     * 1 does nothing, and so does a uid not in the list.
     */
    @Override
    public void onUserStateChanged(@NonNull String uid, int state, @NonNull String unionCode) {
        Object target = null;
        Iterator iterator = getItems().iterator();

        while (true) {
            if (!iterator.hasNext()) {
                target = null;
                break;
            }

            Object element = iterator.next();
            // Intrinsics.areEqual is a null-aware equals, so a user with a null id never matches
            // the non-null uid.
            if (Intrinsics.areEqual(uid, ((User) element).getUserId())) {
                target = element;
                break;
            }
        }

        User user = (User) target;
        if (user != null && user.getState() != state) {
            user.setState(state);
            // indexOf relies on User equality to find the row position; a negative index returns
            // without a redraw even though the state is already set.
            int index = getItems().indexOf(user);
            if (index < 0) {
                return;
            }
            RecyclerView.Adapter adapter = getAdapter();
            if (adapter != null) {
                adapter.notifyItemChanged(index);
            }
        }
    }
    
    /**
     * Each call gives a new holder with its own binding and user.
     */
    @NonNull
    @Override
    protected BaseViewHolder<User> createViewHolder(int viewType) {
        return new UserListFragment.UserViewHolder();
    }
    
    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }
        
        /**
         * Turns on the load-on-start and refresh flags and turns off the load-more flag.
         */
        @NonNull
        public final Bundle buildArguments() {
            Bundle args = new Bundle();
            args.putBoolean("arg_load_on_start", true);
            args.putBoolean("arg_need_refresh", true);
            args.putBoolean("NEED_LOAD_MORE", false);
            return args;
        }
        
        @NonNull
        public final UserListFragment newInstance(@Nullable Bundle args) {
            UserListFragment fragment = new UserListFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }
    
    /**
     * binding is set by initView and user by bind, so initView must run before bind, and bind
     * before an unblock click, or the uninitialized-property checks throw.
     */
    public final class UserViewHolder implements BaseViewHolder<User>, OnClickListener {
        private ProfileBinding binding;
        private User user;

        /**
         * Callback for the unblock request. Side effects run only when
         * ApiResponseHandler.handleResponse returns false and the activity is still alive; then
         * the list reloads, the user is dropped from the IM blacklist and from the local block
         * table, and an UnblockEvent is posted.
         */
        private static final void handleUnblockResponse(UserListFragment fragment, UserListFragment.UserViewHolder holder, ApiResponse it, User unblocked) {
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            Intrinsics.checkNotNullParameter(holder, "this$1");
            Intrinsics.checkNotNullParameter(it, "it");
            // The liveness check keeps refreshData and the calls after it from running once the
            // hosting activity is gone.
            if (!ApiResponseHandler.handleResponse((ApiResponse<?>) it) && ActivityUtils.isActivityAlive(fragment.getActivity())) {
                fragment.refreshData();
                IMKit imKit = IMKit.INSTANCE;
                User user = unblocked;
                if (user == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("model");
                    user = null;
                }
                imKit.removeFromBlackList(CollectionsKt.listOf(user.getUserId()));
                DBHelper dbHelper = DBHelper.Companion.get();
                User blockedUser = unblocked;
                if (blockedUser == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("model");
                    blockedUser = null;
                }
                String userId = blockedUser.getUserId();
                Intrinsics.checkNotNullExpressionValue(userId, "model.userId");
                dbHelper.deleteBlockUser(userId);
                EventBusRegistry.post(new UnblockEvent());
            }
    
        }


        public void onClick(@NonNull View v) {
            Intrinsics.checkNotNullParameter(v, "v");
            // The action button unblocks; any other clicked view, which given initView is the row
            // root, opens the user's detail screen.
            if (v.getId() == R.id.action) {
                AppUtils appUtils = AppUtils.INSTANCE;
                AnchorApi anchorApi = ApiProvider.instance.getIAnchorApi();
                User user = this.user;
                if (user == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("model");
                    user = null;
                }
                // The user is captured at click time, so the response is applied to the user who
                // was clicked even if the holder is rebound to another row before the request
                // completes.
                User unblockUser = user;
                io.reactivex.rxjava3.core.Observable request = anchorApi.unBlockUser(user.getUserId());
                Intrinsics.checkNotNullExpressionValue(request, "ApiProvider.iAnchorApi.unBlockUser(model.userId)");
                UserListFragment fragment = UserListFragment.this;
                UserListFragment.UserViewHolder holder = this;
                appUtils.subscribeIgnoringErrors(request, response -> handleUnblockResponse(fragment, holder, (ApiResponse) response, unblockUser));
            } else {
                // Opens NavigationActivity with DetailFragment arguments built from this row's
                // user id.
                NavigationActivity.Companion.start$default(NavigationActivity.Companion, (Context)UserListFragment.this.requireContext(), 5, DetailFragment.Companion.buildArguments(this.user.getUserId(), -1), null, 8, null);
            }
    
        }
        
        @NonNull
        public View createView(@NonNull LayoutInflater inflater, @NonNull ViewGroup parentView) {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            Intrinsics.checkNotNullParameter(parentView, "parentView");
            // attachToRoot is false, so the row view is returned unattached.
            View view = inflater.inflate(R.layout.item_blocked_user, parentView, false);
            Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layou…_user, parentView, false)");
            return view;
        }
        
        /**
         * Fills in the avatar, user name, formatted id and country, then picks the badge from the
         * state: 0, 1 and 2 each set their own drawable, and any other value leaves the badge
         * showing whatever an earlier bind set on this view.
         */
        public void bind(int position, @NonNull User user, int flag) {
            Intrinsics.checkNotNullParameter(user, "model");
            // Kept for onClick, which reads it to unblock or to open the detail screen.
            this.user = user;
            ProfileBinding itemBinding = this.binding;
            if (itemBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                itemBinding = null;
            }
            SimpleDraweeView avatarView = itemBinding.ivAvatar;
            Intrinsics.checkNotNullExpressionValue(avatarView, "binding.ivAvatar");
            ViewExtensionsKt.loadImage(avatarView, user.getAvatar());
            itemBinding = this.binding;
            if (itemBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                itemBinding = null;
            }
            itemBinding.detail.setText((CharSequence)user.getUserName());
            itemBinding = this.binding;
            if (itemBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                itemBinding = null;
            }
            itemBinding.summary.setText((CharSequence)ResourceUtils.getFormattedString(R.string.about_account_id_str, user.getUserId()));
            itemBinding = this.binding;
            if (itemBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                itemBinding = null;
            }
            itemBinding.name.setText((CharSequence)user.getCountry());
            switch(user.getState()) {
            case 0:
                itemBinding = this.binding;
                if (itemBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    itemBinding = null;
                }
    
                itemBinding.badge.setImageResource(R.drawable.ic_proximity_close);
                break;
            case 1:
                itemBinding = this.binding;
                if (itemBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    itemBinding = null;
                }
    
                itemBinding.badge.setImageResource(R.drawable.ic_proximity_open);
                break;
            case 2:
                itemBinding = this.binding;
                if (itemBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    itemBinding = null;
                }
    
                itemBinding.badge.setImageResource(R.drawable.ic_followings);
            }
    
        }
        
        /**
         * Binds the inflated row once and routes clicks on both the row root and the action button
         * to this holder; onClick tells them apart by view id.
         */
        public void initView(@NonNull View viewContainer, int position) {
            Intrinsics.checkNotNullParameter(viewContainer, "viewContainer");
            ProfileBinding boundBinding = ProfileBinding.bind(viewContainer);
            Intrinsics.checkNotNullExpressionValue(boundBinding, "bind(viewContainer)");
            this.binding = boundBinding;
            ProfileBinding itemBinding = this.binding;
            if (itemBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                itemBinding = null;
            }
    
            itemBinding.getRoot().setOnClickListener((OnClickListener)this);
            itemBinding = this.binding;
            if (itemBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                itemBinding = null;
            }
    
            itemBinding.action.setOnClickListener((OnClickListener)this);
        }
    }
}
