/*
 * Builds the deep-link table that the DeepLinkDispatch base registry matches incoming links
 * against. The constructor asks createEntries for a fixed array of entries and wraps it in a
 * read-only list. It gets the match index by passing one decrypted string from decodeString to the
 * library's index reader. All three values go to BaseRegistry in one super call, so nothing here
 * holds its own state once construction ends.
 */
package app.deeplink;

import com.airbnb.deeplinkdispatch.BaseRegistry;
import com.airbnb.deeplinkdispatch.DeepLinkEntry;
import com.poly.lite.module.deeplink.DeepLinkManager;

import java.util.Arrays;
import java.util.Collections;

import com.airbnb.deeplinkdispatch.base.Utils;

import strings.StringDecryptor;

public final class DeepLinkRegistry extends BaseRegistry {
    /**
     * Each new registry rebuilds its entries and index from scratch, so every decrypt call below
     * runs again per instance rather than once per class.
     */
    public DeepLinkRegistry() {
        // The argument order is fixed by BaseRegistry: the entry list, then the match index bytes,
        // then the set of replaceable path-segment keys, which is empty here.
        super(
                Collections.unmodifiableList(Arrays.asList(createEntries())),
                Utils.readMatchIndexFromStrings(new String[]{decodeString()}),
                Collections.emptySet());
    }

    /**
     * Fills a 25-slot array by explicit index; the caller turns it into a list whose size and
     * order match these slots, so entry 0 stays first.
     */
    private static DeepLinkEntry[] createEntries() {
        // The length must equal the number of assignments below: a larger array would leave null
        // slots in the registry list, and a smaller one would throw ArrayIndexOutOfBoundsException
        // at the highest index.
        DeepLinkEntry[] entries = new DeepLinkEntry[25];
        // Arguments go in the library's order: a decrypted string in the URI-template position,
        // the entry type, the handling class, and a decrypted string in the method-name position.
        // With type METHOD the dispatcher calls a method on DeepLinkManager instead of starting an
        // activity.
        entries[0] = new DeepLinkEntry(
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                DeepLinkEntry.Type.METHOD,
                DeepLinkManager.class,
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // Every slot from 0 through 24 uses the same type and class; only the two decrypted
        // strings could tell the entries apart.
        entries[1] = new DeepLinkEntry(
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                DeepLinkEntry.Type.METHOD,
                DeepLinkManager.class,
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        entries[2] = new DeepLinkEntry(
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                DeepLinkEntry.Type.METHOD,
                DeepLinkManager.class,
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        entries[3] = new DeepLinkEntry(
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                DeepLinkEntry.Type.METHOD,
                DeepLinkManager.class,
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        entries[4] = new DeepLinkEntry(
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                DeepLinkEntry.Type.METHOD,
                DeepLinkManager.class,
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        entries[5] = new DeepLinkEntry(
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                DeepLinkEntry.Type.METHOD,
                DeepLinkManager.class,
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        entries[6] = new DeepLinkEntry(
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                DeepLinkEntry.Type.METHOD,
                DeepLinkManager.class,
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        entries[7] = new DeepLinkEntry(
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                DeepLinkEntry.Type.METHOD,
                DeepLinkManager.class,
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        entries[8] = new DeepLinkEntry(
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                DeepLinkEntry.Type.METHOD,
                DeepLinkManager.class,
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        entries[9] = new DeepLinkEntry(
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                DeepLinkEntry.Type.METHOD,
                DeepLinkManager.class,
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // Index 10 is one of 25 consecutive slots; adding an entry means raising the array length
        // and keeping the indices without gaps.
        entries[10] = new DeepLinkEntry(
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                DeepLinkEntry.Type.METHOD,
                DeepLinkManager.class,
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        entries[11] = new DeepLinkEntry(
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                DeepLinkEntry.Type.METHOD,
                DeepLinkManager.class,
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        entries[12] = new DeepLinkEntry(
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                DeepLinkEntry.Type.METHOD,
                DeepLinkManager.class,
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        entries[13] = new DeepLinkEntry(
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                DeepLinkEntry.Type.METHOD,
                DeepLinkManager.class,
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        entries[14] = new DeepLinkEntry(
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                DeepLinkEntry.Type.METHOD,
                DeepLinkManager.class,
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        entries[15] = new DeepLinkEntry(
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                DeepLinkEntry.Type.METHOD,
                DeepLinkManager.class,
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        entries[16] = new DeepLinkEntry(
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                DeepLinkEntry.Type.METHOD,
                DeepLinkManager.class,
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        entries[17] = new DeepLinkEntry(
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                DeepLinkEntry.Type.METHOD,
                DeepLinkManager.class,
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        entries[18] = new DeepLinkEntry(
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                DeepLinkEntry.Type.METHOD,
                DeepLinkManager.class,
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        entries[19] = new DeepLinkEntry(
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                DeepLinkEntry.Type.METHOD,
                DeepLinkManager.class,
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        entries[20] = new DeepLinkEntry(
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                DeepLinkEntry.Type.METHOD,
                DeepLinkManager.class,
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        entries[21] = new DeepLinkEntry(
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                DeepLinkEntry.Type.METHOD,
                DeepLinkManager.class,
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        entries[22] = new DeepLinkEntry(
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                DeepLinkEntry.Type.METHOD,
                DeepLinkManager.class,
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        entries[23] = new DeepLinkEntry(
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                DeepLinkEntry.Type.METHOD,
                DeepLinkManager.class,
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // Index 24 is the last valid slot for a length of 25.
        entries[24] = new DeepLinkEntry(
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                DeepLinkEntry.Type.METHOD,
                DeepLinkManager.class,
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // The caller wraps this array with Arrays.asList, which gives a view backed by the array
        // itself; the unmodifiable wrapper then blocks writes through that list.
        return entries;
    }

    /**
     * Supplies the only element of the string array read into the match index, so the matching
     * data depends entirely on what this one decrypt call returns.
     */
    private static String decodeString() {
        // The result is passed straight into Utils.readMatchIndexFromStrings during the super
        // call, so any exception from StringDecryptor.decrypt here makes the constructor fail
        // before the registry exists.
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }
}
