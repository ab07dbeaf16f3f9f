package app.gift;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.poly.lite.data.model.chat.VPBProp;
import com.poly.lite.helper.gift.SourceType;

/**
 * Base class for media format–specific gift resource handlers.
 *
 * Each handler knows how to detect whether a [VPBProp] has a URL for its
 * specific format and whether the resource is cached locally. Subclasses
 * resolve the locally cached file through [DownloadCache].
 *
 * The handlers are linked via [setNextHandler] (Chain of Responsibility);
 * a handler that cannot answer for a prop delegates to the next one.
 */
public abstract class GiftSourceHandler implements GiftHandler {

    @Nullable
    private GiftHandler nextHandler;

    /**
     * Calling this again replaces the link. Without any call, the chain ends at this handler.
     */
    public void setNextHandler(@NonNull GiftHandler iGiftHandler) {
        nextHandler = iGiftHandler;
    }

    public abstract boolean isCached(@NonNull VPBProp vpbProp);
    public abstract String  getLocalFilePath(@NonNull VPBProp vpbProp);
    public abstract String  getUrl(@NonNull VPBProp vpbProp);

    @Override
    public final boolean isReady(@NonNull VPBProp vpbProp) {
        // Ready only when this format has a URL and isCached holds. Otherwise the rest of the
        // chain decides, and the end of the chain yields false.
        if (this.hasUrl(vpbProp) && this.isCached(vpbProp)) return true;
        GiftHandler gh = nextHandler;
        return gh != null && gh.isReady(vpbProp);
    }

    // Returns the active URL of the first handler in the chain that has one.
    @Override
    @Nullable
    public final String getLocalPath(@NonNull VPBProp vpbProp) {
        String lp;
        if (this.hasUrl(vpbProp))
        {
            lp = getUrl(vpbProp);
            // An empty URL counts as null, so inactive props or blank URLs pass the query down the
            // chain.
            if (lp == null || lp.length() == 0) {
                lp = null;
            }

            if (lp != null) {
                return lp;
            }
        }
        GiftHandler gh = nextHandler;
        return gh != null ? gh.getLocalPath(vpbProp) : null;
    }

    @Override
    @Nullable
    public final Pair<String, SourceType> getLocalPathAndType(@NonNull VPBProp vpbProp) {
        String lp;
        if (this.hasUrl(vpbProp))
        {
           // If a URL exists but no local file is found, the next handler is asked. A found path
           // is paired with this handler's own source type.
           lp = getLocalFilePath(vpbProp);
           if (lp != null && lp.length() != 0) {
               return new Pair<>(lp, getSourceType());
           }
        }
        GiftHandler gh = nextHandler;
        return gh != null ? gh.getLocalPathAndType(vpbProp) : null;
    }

}
