/*
 * Checks three app singletons with plain JUnit: the chat price cache kept per anchor uid, the
 * counter whose idle state decides whether rings may go ahead, and the call duration formatter.
 * The price test ends by clearing the cache and the counter test ends idle, so both singletons are
 * left empty for later tests.
 */
package foundations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.poly.lite.data.model.ListItemData;
import com.poly.lite.data.model.chat.UnitPrice;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

import app.common.TimeFormatter;
import app.upgrade.ChatPriceHelper;
import app.upgrade.LoadingCounter;

public class PriceAndBusyStateTest {

    /**
     * Only uid and the video chat price are filled in, and these are the only fields the
     * assertions below depend on.
     */
    private static UnitPrice price(String uid, int gems) {
        UnitPrice price = new UnitPrice();
        price.uid = uid;
        price.videoChatPrice = gems;
        return price;
    }

    @Test
    public void priceListReplacesTheLastOneAndUnknownAnchorsCostNothing() {
        ChatPriceHelper.INSTANCE.update(new ListItemData<>(Arrays.asList(price("1001", 60), price("1002", 120))));
        assertEquals(120, ChatPriceHelper.INSTANCE.getChatPrice("1002"));
        assertEquals("60", ChatPriceHelper.INSTANCE.formatPrice("1001"));
        // A null uid gives 0 rather than an exception, the same as a uid that is not in the list.
        assertEquals(0, ChatPriceHelper.INSTANCE.getChatPrice(null));

        // After this second update 1001 is gone, so an update replaces the whole list instead of
        // merging into it.
        ChatPriceHelper.INSTANCE.update(new ListItemData<>(Collections.singletonList(price("1003", 30))));
        assertEquals(0, ChatPriceHelper.INSTANCE.getChatPrice("1001"));
        assertEquals(30, ChatPriceHelper.INSTANCE.getChatPrice("1003"));

        ChatPriceHelper.INSTANCE.clearCache();
        assertEquals(0, ChatPriceHelper.INSTANCE.getChatPrice("1003"));
    }

    @Test
    public void ringsWaitUntilEveryPurchaseScreenHasClosed() {
        // Two different keys are open, and closing one still leaves the counter busy. The final
        // decrease of 128 has no open increase to match, yet the counter still reports idle.
        LoadingCounter.INSTANCE.increase(2);
        LoadingCounter.INSTANCE.increase(128);
        LoadingCounter.INSTANCE.decrease(2);
        assertFalse(LoadingCounter.INSTANCE.isIdle());
        LoadingCounter.INSTANCE.decrease(128);
        LoadingCounter.INSTANCE.decrease(128);
        assertTrue(LoadingCounter.INSTANCE.isIdle());
    }

    @Test
    public void callDurationsShowHoursOnlyFromOneHourOn() {
        // 65 000 ms is 1 min 5 s, shown as padded mm:ss. 3 723 000 ms is 1 h 2 min 3 s, with the
        // hour unpadded in front.
        assertEquals("01:05", TimeFormatter.formatDuration(65_000));
        assertEquals("1:02:03", TimeFormatter.formatDuration(3_723_000));
    }
}
