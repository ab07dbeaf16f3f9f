/*
 * Checks DualQueueBuffer through its callback, which counts in empties each time the buffer runs
 * dry. A take serves only from the page being read, while a push fills the other page.
 */
package com.poly.lite.module.nearby.widget;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Nearby's bubble pool: a page is taken from one buffer while the next page fills the other. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DualQueueBufferTest {
    private int empties;

    @Test
    public void asksForMoreWhenThePoolRunsOutAndReadsTheNextPage() {
        DualQueueBuffer<String> buffer = new DualQueueBuffer<>(() -> empties++);
        // Taking from an empty buffer returns nothing and fires the callback once.
        assertEquals(0, buffer.take(2).size());
        assertEquals(1, empties);

        buffer.push(Arrays.asList("a", "b", "c"));
        assertEquals(Arrays.asList("a", "b"), buffer.take(2));
        buffer.push(Arrays.asList("d", "e"));
        // With c left of the first page and d, e pushed, take(2) returns only c without mixing
        // pages, and emptying the first page fires the callback a second time.
        List<String> last = buffer.take(2);
        assertEquals(Arrays.asList("c"), last);
        assertEquals(2, empties);
        // The next take reads the second page; asking for 5 returns the 2 present.
        assertEquals(Arrays.asList("d", "e"), buffer.take(5));
    }
}
