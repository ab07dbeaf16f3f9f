/*
 * Displays a static page: the fragment inflates a data-binding layout as its content and keeps the
 * binding in a field, while the companion supplies an empty argument Bundle and a newInstance
 * factory that attaches the given arguments.
 */
package com.poly.lite.module.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.poly.lite.R;

import app.list.BaseFragment2;

import app.binding.ToolbarBinding3;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AboutUsFragment extends BaseFragment2 {
    public static final Companion Companion = new Companion(null);

    private ToolbarBinding3 binding;

    /**
     * Inflates with attachToRoot false, so the root comes back unattached; the cast to
     * ToolbarBinding3 throws ClassCastException if the layout's generated binding is of another
     * type.
     */
    @NonNull
    @Override
    protected View createContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ViewDataBinding inflated = DataBindingUtil.inflate(inflater, R.layout.fragment_contact_us, container, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(inflater, R.layo…act_us, container, false)");
        ToolbarBinding3 aboutBinding = (ToolbarBinding3) inflated;
        this.binding = aboutBinding;
        if (aboutBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            aboutBinding = null;
        }
        View root = aboutBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }
    
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * No arguments are needed, so the Bundle stays empty.
         */
        @NonNull
        public final Bundle buildArguments() {
            return new Bundle();
        }

        /**
         * Arguments may be null; they are set on the fresh instance before it is added anywhere.
         */
        @NonNull
        public final AboutUsFragment newInstance(@Nullable Bundle args) {
            AboutUsFragment fragment = new AboutUsFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }
}
