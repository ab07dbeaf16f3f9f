/*
 * Starts a Robolectric activity that is also a page track node and checks that collecting tracking
 * params from a button inside it gathers three things. These are the button's own model, the
 * page's own params and the params of the page's referrer node. A plain Application is configured,
 * so the app's own application class is not started for this test.
 */
package foundations;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.FrameLayout;

import com.poly.event.core.IPageTrackNode;
import com.poly.event.core.ITrackNode;
import com.poly.event.core.NoParentTrackNodeImpl;
import com.poly.event.core.TrackModel;
import com.poly.event.core.TrackParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.Map;

import app.track.ViewTrackKt;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TrackWalkTest {

    /**
     * Public and static so that Robolectric can create it. Its content is a FrameLayout holding
     * the single button that the test tags.
     */
    public static class Page extends Activity implements IPageTrackNode {
        Button button;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FrameLayout root = new FrameLayout(this);
            button = new Button(this);
            root.addView(button);
            setContentView(root);
        }

        @Override
        public void fillTrackParams(TrackParams params) {
            // putIfNull keeps any cur_page value already gathered, so a value set closer to the
            // view is not overwritten.
            params.putIfNull("cur_page", "page");
        }

        @Override
        public ITrackNode referrerTrackNode() {
            // A new referrer node is built on each call. It carries only from_page, which must
            // reach the tapped view's params.
            return new NoParentTrackNodeImpl(new TrackParams().set("from_page", "home"));
        }

        @Override
        public Map<String, String> referrerKeyMap() {
            return Collections.emptyMap();
        }
    }

    /** The walk from a tapped view collects its own model, then hands over at the content root to its page and the page's referrer. */
    @Test
    public void viewParamsReachThePageAndItsReferrer() {
        Page page = Robolectric.buildActivity(Page.class).setup().get();
        // Only the button gets a model. cur_page and from_page can therefore come only from the
        // page and from its referrer.
        ViewTrackKt.setTrackModel(page.button, new TrackModel().set("button", "call"));

        TrackParams params = ViewTrackKt.collectParams(page.button, null);

        assertEquals("call", params.get("button"));
        assertEquals("page", params.get("cur_page"));
        assertEquals("home", params.get("from_page"));
    }
}
