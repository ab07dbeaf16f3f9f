/*
 * Builds the About screen as a list fragment: a header row with a fixed version label above three
 * link rows. loadData returns the three localized titles in a fixed order, and LinkItemHolder maps
 * each row position to an action, so the list order and the switch in onLinkClicked must change
 * together. The Factory supplies argument flags and creates instances with them. Each holder gets
 * its binding in initView, which must run before bind.
 */
package com.poly.lite.module.setting;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.anim.AppUtils;
import app.anim.ResourceUtils;
import app.binding.IconLabelBinding;
import app.binding.RoundedAvatarBinding;
import app.list.BaseViewHolder;
import app.list.RecycleViewFragment;

import com.poly.lite.R;
import com.poly.lite.data.ApiResponse;
import com.poly.lite.module.home.NavigationActivity;
import com.poly.lite.widgets.Toolbar;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class AboutFragment extends RecycleViewFragment<String> {
    public static final Factory Companion = new Factory((DefaultConstructorMarker)null);

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The toolbar field can be null, in which case the title is simply not set.
        Toolbar toolbar = this.toolbar;
        if (toolbar != null) {
            toolbar.setTbTitle(R.string.about_us);
        }
    }

    @Override
    protected ApiResponse<?> loadCache(boolean isRetry) {
        return  new ApiResponse(new Object());
    }

    @Override
    protected BaseViewHolder<Object> createHeaderHolder() {
        return (BaseViewHolder)(new AboutFragment.VersionHeaderHolder());
    }

    @Override
    protected ApiResponse<?> loadData(boolean isRetry, int page, int limit) {
        // page, limit and isRetry are ignored: every call builds the same three rows, and
        // setError(false) marks the response as successful.
        List data = (List)(new ArrayList());
        // Row order matters: positions 0, 1 and 2 select the privacy, terms and contact actions in
        // onLinkClicked.
        String item = ResourceUtils.getString2(R.string.privacy_policy);
        Intrinsics.checkNotNullExpressionValue(item, "getString(R.string.privacy_policy)");
        data.add(item);
        item = ResourceUtils.getString2(R.string.terms_of_service);
        Intrinsics.checkNotNullExpressionValue(item, "getString(R.string.terms_of_service)");
        data.add(item);
        item = ResourceUtils.getString2(R.string.contact_us);
        Intrinsics.checkNotNullExpressionValue(item, "getString(R.string.contact_us)");
        data.add(item);
        ApiResponse response = new ApiResponse();
        response.setData(data);
        response.setError(false);

        return  response;
    }

    @Override
    protected View createBodyView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.layout_about_body, container, false);
    }

    @Override
    protected BaseViewHolder<?> createViewHolder(int viewType) {
        // Every viewType gets a LinkItemHolder; it is created through this fragment because its
        // click handler needs the fragment instance.
        return (BaseViewHolder)(this.new LinkItemHolder());
    }

    /**
     * Header row; apart from the null check it ignores the model it is bound with.
     */
    public static final class VersionHeaderHolder implements BaseViewHolder<Object> {
        private RoundedAvatarBinding binding;

        @Override
        public View createView(LayoutInflater inflater, ViewGroup parentView) {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            Intrinsics.checkNotNullParameter(parentView, "parentView");
            View view = inflater.inflate(R.layout.item_about_us_header, parentView, false);
            Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layou\u2026eader, parentView, false)");
            return view;
        }

        @Override
        public void bind(int position, Object model, int extra) {
            Intrinsics.checkNotNullParameter(model, "model");
            RoundedAvatarBinding headerBinding = this.binding;
            // Calling bind before initView leaves binding null and throws an
            // uninitialized-property exception.
            if (headerBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            // The version label is a fixed string, not read from the package at runtime.
            headerBinding.levelText.setText("v20230428_1609");
        }

        @Override
        public void initView(View viewContainer, int position) {
            Intrinsics.checkNotNullParameter(viewContainer, "viewContainer");
            RoundedAvatarBinding headerBinding = RoundedAvatarBinding.bind(viewContainer);
            Intrinsics.checkNotNullExpressionValue(headerBinding, "bind(viewContainer)");
            this.binding = headerBinding;
        }
    }

    public static final class Factory {
        /**
         * Turns the load-on-start flag on and the refresh and load-more flags off, which fits data
         * that never pages.
         */
        public final Bundle defaultArgs() {
            Bundle bundle = new Bundle();
            bundle.putBoolean("arg_load_on_start", true);
            bundle.putBoolean("arg_need_refresh", false);
            bundle.putBoolean("NEED_LOAD_MORE", false);
            return bundle;
        }

        /**
         * Attaches the given bundle as is; defaultArgs is not applied automatically.
         */
        public final AboutFragment newInstance(Bundle bundle) {
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            AboutFragment fragment = new AboutFragment();
            fragment.setArguments(bundle);
            return  fragment;
        }

        private Factory() {
        }

        /**
         * Public constructor used for the Companion field; the marker argument is ignored.
         */
        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * An inner class, so the click lambda can reach the enclosing fragment through
     * AboutFragment.this.
     */
    public final class LinkItemHolder implements BaseViewHolder<String> {
        private IconLabelBinding binding;

        @Override
        public View createView(LayoutInflater inflater, ViewGroup parentView) {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            Intrinsics.checkNotNullParameter(parentView, "parentView");
            View view = inflater.inflate(R.layout.item_about_us_view, parentView, false);
            Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layou\u2026_view, parentView, false)");
            return view;
        }

        @Override
        public void bind(int position, String model, int extra) {
            Intrinsics.checkNotNullParameter(model, "model");
            IconLabelBinding itemBinding = this.binding;
            if (itemBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            itemBinding.labelText.setText(model);
            itemBinding = this.binding;
            if (itemBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            // The lambda captures this bind call's position, so a reused holder gets a listener
            // for its current row.
            itemBinding.getRoot().setOnClickListener(v -> onLinkClicked(position, AboutFragment.this, v));
        }

        /**
         * Positions 0 and 1 open fixed web addresses through AppUtils, position 2 opens an in-app
         * page, and any other position does nothing. requireContext throws if the fragment is no
         * longer attached when the click arrives.
         */
        private static  final  void onLinkClicked(int position, AboutFragment this$0, View it) {
             Intrinsics.checkNotNullParameter(this$0, "this$0");
            switch (position) {
                case 0: {
                    Context context = this$0.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    AppUtils.INSTANCE.openIntentUri(context, "https://app-site.example/privacy");
                    break;
                }
                case 1: {
                    Context context = this$0.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    AppUtils.INSTANCE.openIntentUri(context, "https://app-site.example/terms");
                    break;
                }
                case 2: {
                    // Starts NavigationActivity with arguments built by AboutUsFragment, then
                    // replaces the default activity transition with the app's own pair of
                    // animations.
                    NavigationActivity.NavigationLauncher companion = NavigationActivity.Companion;
                    Context context = this$0.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    // the last tool bar argument is left to its default
                    NavigationActivity.Companion.start$default(companion, context, 9, AboutUsFragment.Companion.buildArguments(), null, 8, null);
                    Activity activity = this$0.getActivity();
                    // getActivity can be null once the fragment is detached, and the transition
                    // override is skipped in that case.
                    if (activity != null) {
                        activity.overridePendingTransition(2130772045, 2130772040);
                    }

                    break;
                }
                default:
                    return;
            }
        }

        @Override
        public void initView(View viewContainer, int position) {
            Intrinsics.checkNotNullParameter(viewContainer, "viewContainer");
            // Binds the inflated row; bind depends on this having run first.
            IconLabelBinding itemBinding = IconLabelBinding.bind(viewContainer);
            Intrinsics.checkNotNullExpressionValue(itemBinding, "bind(viewContainer)");
            this.binding = itemBinding;
        }
    }
}
