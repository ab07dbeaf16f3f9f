/*
 * Shows a dialog pinned to the bottom that lists apps able to open a URI. Tapping one opens the
 * URI in that app's package, closes the dialog and runs the optional callback.
 * Companion.newInstance writes the list, URI and callback straight into fields, not into fragment
 * arguments, so they exist only on the instance it builds. onCreateView inflates the binding and
 * onStart sizes and places the window. onViewCreated either dismisses when the list is empty or
 * attaches an adapter whose holders read the fragment's uri and callback and call its dismiss.
 */
package com.poly.lite.module.billing.ui.channel;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.poly.lite.R;
import com.poly.lite.base.BaseDialogFragment;

import app.anim.AppUtils;
import app.list.BaseListAdapter;
import app.list.BaseViewHolder;
import app.binding.IconTextBinding2;
import app.binding.ListSectionBinding;

import app.model.AppInfo;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.Unit;

public final class SelectAppFragment extends BaseDialogFragment {
    public static final String TAG = "SelectAppFragment";
    public static final Companion Companion = new Companion();

    public static SelectAppFragment newInstance(String uri, List<AppInfo> appInfos, Function0<Unit> callback) {
        return Companion.newInstance(uri, appInfos, callback);
    }

    /**
     * These are null on any instance not made by newInstance, such as one the system recreates,
     * and onViewCreated then dismisses at once.
     */
    private List<AppInfo> appInfos;
    private Function0<Unit> callback;
    private String uri;
    private ListSectionBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        setStyle();
        setCancelable(true);
        // Kept in a field because onViewCreated reads its recyclerView after this method returns.
        binding = (ListSectionBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_select_app, container, false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window settings go here because the dialog and its window can be reached only after the
        // dialog exists. If either is null, the styling is simply skipped.
        final Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        final Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        // Pins the window to the bottom edge at full width, with its height wrapped to the list
        // and the custom enter and exit animation.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.WindowDialogAnimationStyle);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        final Collection<AppInfo> value = this.appInfos;
        // A null or empty list leaves nothing to choose, so the dialog closes instead of showing
        // an empty sheet.
        final boolean missInfo = value == null || value.isEmpty();
        if (missInfo) {
            dismiss();
        } else {
            // toMutableList gives the adapter its own copy, so later changes to the caller's list
            // do not reach the rows on screen.
            binding.recyclerView.setAdapter(new BaseListAdapter<AppInfo>(requireContext(), CollectionsKt.toMutableList(value)) {
                @NonNull
                @Override
                protected BaseViewHolder<AppInfo> createViewHolder(int viewType) {
                    return new AppItemHolder();
                }
            });
        }
    }

    public final void show(@NonNull FragmentManager fragmentManager) {
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        // Shows the dialog under TAG, so the fragment manager can look it up by that tag.
        super.show(fragmentManager, TAG);
    }

    public final class AppItemHolder implements BaseViewHolder<AppInfo>, View.OnClickListener {
        private IconTextBinding2 itemBinding;
        private AppInfo appInfo;

        @NonNull
        @Override
        public View createView(@NonNull LayoutInflater inflater, @NonNull ViewGroup parentView) {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            Intrinsics.checkNotNullParameter(parentView, "parentView");
            return inflater.inflate(R.layout.item_select_app, parentView, false);
        }

        @Override
        public void initView(@NonNull View viewContainer, int viewType) {
            Intrinsics.checkNotNullParameter(viewContainer, "viewContainer");
            itemBinding = IconTextBinding2.bind(viewContainer);
            itemBinding.getRoot().setOnClickListener(this);
        }

        @Override
        public void bind(int position, @NonNull AppInfo model, int viewType) {
            Intrinsics.checkNotNullParameter(model, "model");
            this.appInfo = model;
            itemBinding.icon.setImageDrawable(model.getIcon());
            itemBinding.label.setText(model.getName());
        }

        @Override
        public void onClick(@Nullable View v) {
            // newInstance rejects a null uri, but uri stays null on a recreated instance, and
            // there a tap does nothing. The intent fires before dismiss, and the callback runs
            // last, after the dialog is gone.
            if (uri != null) {
                final AppUtils appUtils = AppUtils.INSTANCE;
                final Context context = requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                appUtils.openIntentForPackage(context, uri, appInfo.getPackageName());
                dismiss();
                if (callback != null) {
                    callback.invoke();
                }
            }
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * uri and appInfos throw at once on null. callback may be null, and the click then skips
         * it.
         */
        public final SelectAppFragment newInstance(String uri, List<AppInfo> appInfos, Function0<Unit> callback) {
            Intrinsics.checkNotNullParameter(uri, "uri");
            Intrinsics.checkNotNullParameter(appInfos, "appInfos");
            final SelectAppFragment fragment = new SelectAppFragment();
            fragment.appInfos = appInfos;
            fragment.uri = uri;
            fragment.callback = callback;
            return fragment;
        }
    }
}
