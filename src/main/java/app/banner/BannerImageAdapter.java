/*
 * Shows each banner page in a carousel as either an SVGA animation decoded from the item's svga
 * URL or a Fresco image from its thumbnail. onCreateHolder inflates one layout that holds both
 * views. onBindView decides which view is visible for the item and hands off to loadSvga or
 * loadImage. The SVGA view's tag holds the URL that view is currently meant to show, so results
 * from the asynchronous decode can be matched against the item a recycled view now holds.
 */
package app.banner;

import com.poly.lite.R;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.poly.lite.data.model.other.BannerModel;
import com.youth.banner.adapter.BannerAdapter;

import java.net.URL;
import java.util.List;

import app.binding.SvgaBinding;
import com.opensource.svgaplayer.SVGADrawable;

public final class BannerImageAdapter extends BannerAdapter<BannerModel, BannerImageAdapter.BannerHolder> {

    public BannerImageAdapter(List<? extends BannerModel> datas) {
        // The unchecked cast only lets a wildcard list satisfy the superclass type parameter, so
        // every element must be a BannerModel.
        super((List<BannerModel>) datas);
    }

    public final class BannerHolder extends RecyclerView.ViewHolder {
        private final SvgaBinding binding;

        public BannerHolder(SvgaBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final SvgaBinding getBinding() {
            return binding;
        }
    }

    private void loadSvga(SVGAImageView svgaImageView, final String url) {
        try {
            if (url != null) {
                SVGAParser svgaParser = SVGAParser.Companion.shareParser();
                // Setting the tag before the asynchronous decode records which URL this view
                // expects, and onComplete checks it so that a recycled view does not show a stale
                // animation.
                svgaImageView.setTag(url);
                svgaParser.decodeFromURL(new URL(url), new SVGAParser.ParseCompletion() {

                    @Override
                    public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                        if (!url.equals(svgaImageView.getTag())) {
                            return;
                        }
                        SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                        svgaImageView.setImageDrawable(drawable);
                        svgaImageView.startAnimation();
                    }

                    @Override
                    public void onError() {

                    }

                }, null);
            }
        } catch (Throwable e) {
            // new URL can throw the checked MalformedURLException, which reaches the caller of
            // onBindView unchanged.
            throw sneakyThrow(e);
        }

    }

    private void loadImage(SimpleDraweeView draweeView, String thumbnail) {
        AbstractDraweeController controller = Fresco.
                newDraweeControllerBuilder().
                setUri(thumbnail).
                setAutoPlayAnimations(true).
                setOldController(draweeView.getController()).
                build();
        draweeView.setController(controller);
    }

    @Override
    public BannerHolder onCreateHolder(ViewGroup parent, int viewType) {
        // banner item layout
        final SvgaBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_discover_banner, parent, false);
        // The animation plays only while the page is attached, so pages scrolled out of the window
        // stop and then resume when they are reattached.
        binding.svgaAnimView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                binding.svgaAnimView.startAnimation();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                binding.svgaAnimView.stopAnimation();
            }
        });
        return new BannerHolder(binding);
    }

    @Override
    public void onBindView(BannerHolder holder, BannerModel data, int position, int size) {
        // For example, an svga value of "" or null takes the image branch with thumbnail, while
        // any non-empty svga URL hides the image view.
        if (!TextUtils.isEmpty(data.svga)) {
            holder.binding.iv.setVisibility(View.GONE);
            holder.binding.svgaAnimView.setVisibility(View.VISIBLE);
            loadSvga(holder.binding.svgaAnimView, data.svga);
        } else {
            holder.binding.iv.setVisibility(View.VISIBLE);
            holder.binding.svgaAnimView.setVisibility(View.GONE);
            // Clearing the tag makes any decode still pending from an earlier SVGA item fail the
            // tag check in onComplete.
            holder.binding.svgaAnimView.setTag(null);
            loadImage(holder.binding.iv, data.thumbnail);
        }
    }

    // Rethrows the throwable unchanged without declaring checked exceptions
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
