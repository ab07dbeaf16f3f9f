package app.gift;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.drawee.view.SimpleDraweeView;
import com.opensource.svgaplayer.SVGAImageView;
import com.poly.lite.data.model.chat.VPBProp;
import com.poly.lite.helper.gift.GiftDownloadHelper;
import com.poly.lite.helper.gift.SourceType;

import app.anim.ViewExtensionsKt;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Loads gift animation resources into the appropriate view — either an
 * [SVGAImageView] for SVGA files or a [SimpleDraweeView] for other
 * animated images — based on the source type determined by
 * [GiftDownloadHelper.resolveSource].
 */
public final class GiftImageLoader {

    /**
     * Resolves the local file for the given [vpbProp] and loads it into the
     * matching view. If nothing is resolved, no action is taken.
     *
     * @param svgaImageView the view for SVGA content.
     * @param draweeView the view for other animated content.
     * @param vpbProp the gift resource descriptor; null is ignored.
     */
    public static final void loadInto(@NonNull SVGAImageView svgaImageView, @NonNull SimpleDraweeView draweeView, @Nullable VPBProp vpbProp) throws FileNotFoundException {
        // A null prop returns without touching either view.
        if (vpbProp == null) return;
            Pair resolved =  GiftDownloadHelper.resolveSource(vpbProp);
            if (resolved != null) {
                // Only SVGA content goes to the SVGA view; every other type, WEBP included, goes
                // to the Drawee view.
                if (resolved.second == SourceType.SVGA) {
                    // The cast requires the first element to be a String; anything else throws
                    // ClassCastException.
                    ViewExtensionsKt.loadSvgaFile(svgaImageView, new File((String) resolved.first));
                } else {
                    ViewExtensionsKt.loadAnimatedFile(draweeView, new File((String) resolved.first));
                }
            }
            return;
    }

}
