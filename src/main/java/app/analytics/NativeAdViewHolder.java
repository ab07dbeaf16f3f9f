/*
 * Inflates a native-ad layout once and fills it from an ATNativeMaterial. It also registers the
 * title, description, call-to-action, icon and main-image views on an ATNativePrepareInfo. Callers
 * create the holder, call bindMaterial for an ad, then read getView() and getPrepareInfo().
 * bindMaterial clears earlier content first, so the same holder can be bound again.
 */
package app.analytics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.nativead.api.ATNativeImageView;
import com.anythink.nativead.api.ATNativeMaterial;
import com.anythink.nativead.api.ATNativePrepareInfo;
import com.poly.lite.R;

public final class NativeAdViewHolder {
    private final ATNativePrepareInfo prepareInfo;
    private final View view;

    public NativeAdViewHolder(Context context, int layoutResId) {
        this.prepareInfo = new ATNativePrepareInfo();
        // With a null parent and attachToRoot false, the view is returned unattached and the
        // layout params of its XML root are not applied.
        View inflatedView = LayoutInflater.from(context).inflate(layoutResId, null, false);
        this.view = inflatedView;
    }

    public final ATNativePrepareInfo getPrepareInfo() {
        return this.prepareInfo;
    }

    public final View getView() {
        return this.view;
    }

    public final void bindMaterial(ATNativeMaterial material) {
        // The layout must contain all five ids with these view types; a missing id causes a
        // NullPointerException at the first use below, and a wrong type causes a
        // ClassCastException.
        View titleFound = this.view.findViewById(R.id.native_ad_title);
        TextView titleView = (TextView) titleFound;
        View descFound = this.view.findViewById(R.id.native_ad_desc);
        TextView descView = (TextView) descFound;
        View ctaFound = this.view.findViewById(R.id.native_ad_install);
        TextView ctaView = (TextView) ctaFound;
        View imageFound = this.view.findViewById(R.id.native_ad_image);
        ViewGroup imageContainer = (FrameLayout) imageFound;
        View iconFound = this.view.findViewById(R.id.native_ad_icon);
        FrameLayout iconContainer = (FrameLayout) iconFound;
        titleView.setText("");
        descView.setText("");
        ctaView.setText("");
        // Emptying both containers stops an icon or image from an earlier bind from stacking under
        // the new one.
        imageContainer.removeAllViews();
        iconContainer.removeAllViews();
        this.prepareInfo.setTitleView(titleView);
        this.prepareInfo.setDescView(descView);
        this.prepareInfo.setIconView(iconContainer);
        this.prepareInfo.setCtaView(ctaView);
        this.prepareInfo.setMainImageView(imageContainer);
        // 0 is View.VISIBLE, which shows the four views in case they were hidden.
        titleView.setVisibility(0);
        descView.setVisibility(0);
        ctaView.setVisibility(0);
        iconContainer.setVisibility(0);
        titleView.setText(material.getTitle());
        descView.setText(material.getDescriptionText());
        ctaView.setText(material.getCallToActionText());
        // Without a ready icon view, load the icon from its URL.
        if (material.getAdIconView() == null) {
            ATNativeImageView iconImageView = new ATNativeImageView(iconContainer.getContext());
            iconImageView.setImage(material.getIconImageUrl());
            iconContainer.addView(iconImageView);
            return;
        }
        iconContainer.addView(material.getAdIconView());
    }
}
