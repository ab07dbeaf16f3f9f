/*
 * Declares the chain operations on a gift prop: checking URL presence and readiness, finding a
 * local path, pairing a path with a source type, and naming each handler's own source type.
 */
package app.gift;

import android.util.Pair;

import androidx.annotation.NonNull;

import com.poly.lite.data.model.chat.VPBProp;
import com.poly.lite.helper.gift.SourceType;

/**
 * Chain-of-responsibility handler resolving gift resources of a {@link VPBProp}.
 */
public interface GiftHandler {

     abstract String getLocalPath(@NonNull VPBProp vpbProp);

     abstract Pair<String, SourceType> getLocalPathAndType(@NonNull VPBProp vpbProp);

     abstract boolean isReady(@NonNull VPBProp vpbProp);

     abstract boolean hasUrl(@NonNull VPBProp vpbProp);

     abstract SourceType getSourceType();

}
