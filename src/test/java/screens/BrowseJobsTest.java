/*
 * Drives the app's real screens and dialogs under Robolectric against a local test server. Each
 * test signs in a visitor account through the server's HTTP API, sets up server or database state
 * with the same helper, opens a screen and then waits for background work to reach the main
 * looper. It then compares what the views show with what the server returns. The started-activity
 * helpers pull intents that the app fired and rebuild them as NavigationActivity instances. That
 * lets one test follow a screen into the next.
 */
package screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.poly.lite.R;
import com.poly.lite.app.user.UserCenter;
import com.poly.lite.data.model.user.LoginUser;
import com.poly.lite.base.BaseActivity;
import com.poly.lite.base.loadmore.LoadMoreRecycleView;
import com.poly.lite.module.discover.DiscoverFragment;
import com.poly.lite.module.home.NavigationActivity;
import com.poly.lite.module.detail.view.FollowingView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.msg.BlockUser;
import com.poly.lite.data.local.db.UserDatabase;
import app.search.AnchorSearchFragment;
import io.reactivex.rxjava3.schedulers.Schedulers;
import kotlin.Unit;
import stubserver.TestServer;

/** Browse and account jobs driven through the app's own screens (its own CustomApplication) against stubs/server. */
@RunWith(RobolectricTestRunner.class)
public class BrowseJobsTest {
    private String server;
    /**
     * Stays null until signIn, so calls made before it go out without a token header.
     */
    private String token;

    @Before
    public void startServer() {
        server = TestServer.start();
    }

    /**
     * Sends one request and parses the UTF-8 body as a JSON object. A non-null form, even an empty
     * one, turns the request into a url-encoded POST body. HttpURLConnection throws from
     * getInputStream on an error status, so a failed call fails the test instead of returning
     * JSON.
     */
    private JSONObject call(String method, String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) c.setRequestProperty("token", token);
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        return JSON.parseObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }

    /** A visitor account, signed in the way the app keeps it: the user with its token in UserCenter. */
    private void signIn(String udid) throws Exception {
        // The server answers with the account under data, including its token.
        LoginUser user = call("POST", "/account/authenticate", "platform=udid&udid=" + udid)
                .getObject("data", LoginUser.class);
        token = user.getToken();
        // Stores the user in UserCenter so that the app's own requests use the same account that
        // call() uses.
        UserCenter.getInstance().setLoginUser(user, null);
    }

    /**
     * Polls the condition, draining the main looper before each 25 ms sleep so that results posted
     * from background threads get applied. It gives up after 1200 rounds, about 30 s of sleeping.
     * The last idle runs anything the final change posted before the caller asserts.
     */
    private static void waitFor(BooleanSupplier done) throws Exception {
        for (int i = 0; !done.getAsBoolean(); i++) {
            if (i == 1200) throw new AssertionError("timed out");
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void followThenUnfollowChangesTheServersFollowList() throws Exception {
        signIn("screens-follow");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FollowingView view = new FollowingView(activity);
        activity.setContentView(view);
        ShadowLooper.idleMainLooper();
        // The view starts as not following uid 20002. The callback's change notice is ignored
        // because the test reads the view's text and the server instead.
        view.bind(false, new FollowingView.FollowingCallback() {
            @Override
            public String getUserId() {
                return "20002";
            }

            @Override
            public void onFollowingChanged(boolean following) {
            }
        });
        view.performClick();
        // The text changes to the followed string once the follow request has completed.
        waitFor(() -> view.getText().toString().equals(view.getContext().getString(R.string.followed)));
        assertEquals(1, call("GET", "/my/follows?p=1&pagesize=20", null).getJSONObject("data").getJSONArray("items").size());

        // Marks the view clickable again before the second tap so that performClick reaches its
        // listener.
        view.setClickable(true);
        view.performClick();
        waitFor(() -> view.getText().toString().equals(view.getContext().getString(R.string.follow)));
        assertEquals(0, call("GET", "/my/follows?p=1&pagesize=20", null).getJSONObject("data").getJSONArray("items").size());
    }

    /** Each row that the list lays out shows the name expected at its place. */
    private static void assertRowsShow(RecyclerView list, List<String> names) {
        // Index into names. It only moves forward when a row with text is checked, so rows without
        // text are skipped without using up a name.
        int row = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            collectTexts(list.getChildAt(i), texts);
            // Only laid-out rows are checked, in order. With names Mia, Sofia and Aria and two
            // rows laid out, only Mia and Sofia are checked. Full list length is asserted
            // separately through the adapter count.
            if (!texts.isEmpty() && row < names.size()) assertTrue(row + ": " + texts, texts.contains(names.get(row++)));
        }
        // Fails if no row showed any text, so an empty list cannot pass by matching nothing.
        assertTrue("no row laid out", row > 0);
    }

    private static void collectTexts(View view, List<String> texts) {
        // Depth first, keeping only non-empty text. An EditText is also a TextView, so typed text
        // would be collected too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /** The Discover tab as the home shows it, with the tab config that the server's main info gives. */
    private FragmentActivity openDiscover() throws Exception {
        // A one-element array, because the lambda can only write to an effectively final variable.
        boolean[] fetched = {false};
        // Discover's tab config comes from main info, so it must be fetched before the fragment is
        // added. The callback returns Unit because it implements a Kotlin function type.
        UserCenter.getInstance().fetchMainInfo(info -> {
            fetched[0] = true;
            return Unit.INSTANCE;
        });
        waitFor(() -> fetched[0]);
        FragmentActivity home = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // commitNow adds the fragment synchronously, so its views exist once this method returns.
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, DiscoverFragment.Companion.newInstance()).commitNow();
        return home;
    }

    @Test
    public void discoverListsTheFirstTabsAnchorsOnlineThenBusyThenOfflineWithoutTheBlockedOnesAndTheBanner() throws Exception {
        signIn("screens-discover");
        // Luna (busy) blocked on this device, as the block dialog stores it
        UserDatabase.Companion.getInstance().messageDao().saveRecord(new BlockUser("20003", false))
                .subscribeOn(Schedulers.io()).blockingAwait();
        FragmentActivity home = openDiscover();
        RecyclerView list = home.findViewById(R.id.islands_list);
        // The list may be null or have no adapter until the tab's page is attached and its data
        // has arrived.
        waitFor(() -> list != null && list.getAdapter() != null && list.getChildCount() > 0);

        List<String> expected = new ArrayList<>();
        JSONArray anchors = call("GET", "/anchors?l=hot&p=1&pagesize=20", null).getJSONObject("data").getJSONArray("items");
        // The expected order takes all anchors with state 1, then 2, then 0, keeping server order
        // within each group. It drops uid 20003, which was blocked on the device above.
        for (int state : new int[]{1, 2, 0}) {
            for (int i = 0; i < anchors.size(); i++) {
                JSONObject a = anchors.getJSONObject(i);
                if (a.getIntValue("state") == state && !a.getString("uid").equals("20003")) expected.add(a.getString("username"));
            }
        }
        // Checks the full count through the list's own adapter, because only the laid-out rows are
        // compared by name.
        assertEquals(expected.size(), ((LoadMoreRecycleView) list).getIAdapter().getItemCount());
        assertRowsShow(list, expected);
        waitFor(() -> home.findViewById(R.id.bannerView).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, home.findViewById(R.id.bannerView).getVisibility());
    }

    /** The tab strip and the search entry show above a two-column grid; another tab lists only its own anchors. */
    @Test
    public void discoverShowsItsTabsAboveATwoColumnGridAndEachTabListsItsOwnAnchors() throws Exception {
        signIn("screens-tabs");
        FragmentActivity home = openDiscover();
        waitFor(() -> home.findViewById(R.id.islands_list) != null && ((RecyclerView) home.findViewById(R.id.islands_list)).getChildCount() > 2);
        RecyclerView list = home.findViewById(R.id.islands_list);
        View tabs = home.findViewById(R.id.tabLayout);
        // Window coordinates, so the tab strip and the list are compared in the same frame even if
        // they sit in different parents.
        int[] tabsAt = new int[2], listAt = new int[2];
        tabs.getLocationInWindow(tabsAt);
        list.getLocationInWindow(listAt);
        // The tab strip must have height and end at or above the list's top, and the back button
        // must have been laid out with a width.
        assertTrue(tabs.getHeight() > 0 && tabsAt[1] + tabs.getHeight() <= listAt[1] && home.findViewById(R.id.backButton).getWidth() > 0);
        List<View> cards = new ArrayList<>();
        // Only children with height count as cards, so zero-height children cannot break the
        // two-column check.
        for (int i = 0; i < list.getChildCount(); i++) if (list.getChildAt(i).getHeight() > 0) cards.add(list.getChildAt(i));
        // The first two cards share a top and the second sits to the right, which is how a
        // two-column grid lays out its first row.
        assertTrue(cards.get(0).getTop() == cards.get(1).getTop() && cards.get(0).getLeft() < cards.get(1).getLeft());

        List<String> expected = new ArrayList<>();
        JSONArray anchors = call("GET", "/anchors?l=new&p=1&pagesize=20", null).getJSONObject("data").getJSONArray("items");
        // Same grouping by state as the first tab's test, with no blocked anchor to drop.
        for (int state : new int[]{1, 2, 0}) {
            for (int i = 0; i < anchors.size(); i++) {
                if (anchors.getJSONObject(i).getIntValue("state") == state) expected.add(anchors.getJSONObject(i).getString("username"));
            }
        }
        ArrayList<View> labels = new ArrayList<>();
        tabs.findViewsWithText(labels, "New", View.FIND_VIEWS_WITH_TEXT);
        labels.get(0).performClick();
        // Switching tabs puts a different islands_list in place. Waiting for a new instance keeps
        // the test from reading the old tab's list.
        waitFor(() -> home.findViewById(R.id.islands_list) != list
                && ((LoadMoreRecycleView) home.findViewById(R.id.islands_list)).getIAdapter() != null);
        assertEquals(expected.size(), ((LoadMoreRecycleView) home.findViewById(R.id.islands_list)).getIAdapter().getItemCount());
        assertRowsShow(home.findViewById(R.id.islands_list), expected);
    }

    /** The VIP tab's cards, locked for a user who is not VIP, show their cover blurred, as the other tabs show theirs. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theVipTabsLockedCardsShowTheirCover() throws Exception {
        signIn("screens-vip-tab");
        FragmentActivity home = openDiscover();
        waitFor(() -> home.findViewById(R.id.islands_list) != null && ((RecyclerView) home.findViewById(R.id.islands_list)).getChildCount() > 0);
        RecyclerView first = home.findViewById(R.id.islands_list);
        ArrayList<View> labels = new ArrayList<>();
        home.findViewById(R.id.tabLayout).findViewsWithText(labels, "VIP", View.FIND_VIEWS_WITH_TEXT);
        labels.get(0).performClick();
        waitFor(() -> home.findViewById(R.id.islands_list) != first && ((RecyclerView) home.findViewById(R.id.islands_list)).getChildCount() > 0);
        View cover = ((RecyclerView) home.findViewById(R.id.islands_list)).getChildAt(0).findViewById(R.id.ivCover);
        // Sized to the cover view so that its centre pixel lines up with the centre of the
        // picture.
        Bitmap drawn = Bitmap.createBitmap(cover.getWidth(), cover.getHeight(), Bitmap.Config.ARGB_8888);
        // a picture fades in from the first time it is drawn
        waitFor(() -> {
            // Each pass advances the looper clock by 300 ms so that the fade-in animation moves
            // forward.
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
            // Cleared before every draw so that a frame drawn earlier cannot leave a fully opaque
            // pixel behind.
            drawn.eraseColor(Color.TRANSPARENT);
            cover.draw(new Canvas(drawn));
            return Color.alpha(drawn.getPixel(drawn.getWidth() / 2, drawn.getHeight() / 2)) == 255;
        });
        assertEquals(255, Color.alpha(drawn.getPixel(drawn.getWidth() / 2, drawn.getHeight() / 2)));
    }

    @Test
    public void searchListsTheAnchorsThatMatchAndNoneForAWordThatMatchesNone() throws Exception {
        signIn("screens-search");
        FragmentActivity home = openDiscover();
        home.findViewById(R.id.backButton).performClick();
        // getNextStartedActivity consumes the intent, so the search page is built from the exact
        // intent the back button fired.
        Intent started = org.robolectric.Shadows.shadowOf(home).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(NavigationActivity.class, started).setup().get();
        EditText input = activity.findViewById(R.id.inputField);
        RecyclerView list = activity.findViewById(R.id.islands_list);

        input.setText("ia");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // ia matches three anchors. Waiting for both the count and a laid-out row avoids comparing
        // names before the rows are bound.
        waitFor(() -> list.getAdapter() != null && ((LoadMoreRecycleView) list).getIAdapter().getItemCount() == 3 && list.getChildCount() > 0);
        assertRowsShow(list, Arrays.asList("Mia", "Sofia", "Aria"));
        List<String> shown = new ArrayList<>();
        collectTexts(list, shown);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Mia", "Sofia")));

        input.setText("nobody");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> ((LoadMoreRecycleView) list).getIAdapter().getItemCount() == 0);
        assertEquals(0, ((LoadMoreRecycleView) list).getIAdapter().getItemCount());
    }

    /** The Messages page's Following tab lists the anchor followed on the server. */
    @Test
    public void theMessagesFollowingPageListsTheFollowedAnchor() throws Exception {
        signIn("screens-following");
        // The empty form makes this a POST with an empty body. The follow is in place on the
        // server before the Messages page loads.
        call("POST", "/user/20002/follow", "");
        FragmentActivity home = Robolectric.buildActivity(BaseActivity.class).setup().get();
        androidx.fragment.app.Fragment messages = com.poly.lite.module.message.MessageFragment.Companion.newInstance();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, messages).commitNow();
        com.google.android.material.tabs.TabLayout tabs = home.findViewById(R.id.tabLayout);
        // The second tab holds the following list. The idle lets its child fragment be created
        // before it is looked up.
        tabs.getTabAt(1).select();
        ShadowLooper.idleMainLooper();
        // Picks the page by type from the fragment manager instead of relying on tab order. get()
        // fails the test if no such page exists.
        androidx.fragment.app.Fragment page = messages.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof friends.FriendsFragment).findFirst().get();
        waitFor(() -> page.getView() != null && ((RecyclerView) page.getView().findViewById(R.id.islands_list)).getChildCount() > 0);
        RecyclerView list = page.getView().findViewById(R.id.islands_list);
        assertRowsShow(list, Arrays.asList("Mia"));
    }

    /** The activity that the app's last startActivity asked for, started as the system would. */
    private static Activity startedActivity() {
        // Reads the application's shadow so that activities started from any context are seen.
        // Each call consumes one intent.
        Intent started = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Every intent is built as NavigationActivity whatever its component. The tests only use
        // this helper for screens started through it.
        return Robolectric.buildActivity(NavigationActivity.class, started).setup().get();
    }

    private static int startedPage() {
        // Consumes the next started intent and returns its host_type extra, or -1 if the extra is
        // missing.
        return org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getIntExtra("host_type", -1);
    }

    /** An anchor's detail as a Discover card opens it. */
    private static Activity openDetail(String uid) throws Exception {
        // Starts the detail page from a throwaway activity, so the page opens through the same
        // start call and arguments that the app passes.
        NavigationActivity.start(Robolectric.buildActivity(BaseActivity.class).setup().get(), 5, com.poly.lite.module.detail.DetailFragment.Companion.buildArguments(uid, -1));
        Activity detail = startedActivity();
        // tvValue gets text only once the anchor's data has loaded, so the returned detail is
        // ready to use.
        waitFor(() -> ((TextView) detail.findViewById(R.id.tvValue)).getText().length() > 0);
        return detail;
    }

    /** The detail's photo banner opens the viewer at the photo tapped, and the viewer pages through all of them. */
    @Test
    public void theDetailsPhotosOpenTheViewerThatPagesThroughThem() throws Exception {
        signIn("screens-photos");
        Activity detail = openDetail("20002");
        com.youth.banner.Banner banner = detail.findViewById(R.id.banner);
        // The Banner's ViewPager2 keeps its pages in an inner RecyclerView, which is its first
        // child.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        waitFor(() -> pages.getChildCount() > 0);
        pages.getChildAt(0).performClick();

        Activity viewer = startedActivity();
        TextView index = viewer.findViewById(R.id.tvIndex);
        assertEquals("1/3", index.getText().toString());
        ((androidx.viewpager2.widget.ViewPager2) viewer.findViewById(R.id.pagerView)).setCurrentItem(2, false);
        ShadowLooper.idleMainLooper();
        assertEquals("3/3", index.getText().toString());
    }

    /** A locked video shows the Unlock layer instead of playing, and Unlock opens the VIP page. */
    @Test
    public void aLockedVideoShowsUnlockThatOpensTheVipPage() throws Exception {
        signIn("screens-locked");
        Activity detail = openDetail("20002");
        RecyclerView videos = detail.findViewById(R.id.commentList);
        // Exactly two video rows are expected. The second one is the locked video.
        waitFor(() -> videos.getChildCount() == 2);
        View locked = videos.getChildAt(1);
        assertEquals(View.VISIBLE, locked.findViewById(R.id.badgeImage2).getVisibility());
        locked.performClick();

        Activity viewer = startedActivity();
        View unlock = viewer.findViewById(R.id.contentLayout);
        waitFor(() -> unlock.isShown());
        assertTrue(unlock.isShown());
        unlock.performClick();
        // Expects host_type 17 for the page opened by Unlock.
        assertEquals(17, startedPage());
    }

    /** The detail's options icon opens the dialog whose items open the report and block dialogs. */
    @Test
    public void theDetailsOptionsDialogOpensReportAndBlock() throws Exception {
        signIn("screens-options");
        Activity detail = openDetail("20002");
        detail.findViewById(R.id.layoutInfo).performClick();
        // getLatestDialog returns the most recently shown dialog, so each lookup follows the
        // latest tap.
        android.app.Dialog options = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        options.findViewById(R.id.optionText).performClick();
        android.app.Dialog report = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The options dialog is dismissed when the report dialog opens.
        assertTrue(!options.isShowing() && report.isShowing());
        assertEquals("ID: 20002", ((TextView) report.findViewById(R.id.nameText2)).getText().toString());
        assertTrue(report.findViewById(R.id.subtitleText2) != null);

        // Opens the options again, because the first tap on an item dismissed them.
        detail.findViewById(R.id.layoutInfo).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.cancelText2).performClick();
        android.app.Dialog block = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("ID: 20002", ((TextView) block.findViewById(R.id.timeText2)).getText().toString());
    }

    /** The voice control plays the anchor's voice with its length, and a second tap stops it. */
    @Test
    public void theDetailsVoiceControlPlaysAndStops() throws Exception {
        signIn("screens-voice");
        // Voice URL that the detail page plays. The same string keys both shadow registrations
        // below.
        String voice = server + "/media/20001/sound/0";
        // Gives the retriever a 3000 ms duration, which the page shows as 3 seconds.
        org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata(org.robolectric.shadows.util.DataSource.toDataSource(voice),
                android.media.MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        // Lets the shadow player prepare this URL with a 3000 ms duration and no preparation
        // delay.
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(voice),
                new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(3000, 0));
        Activity detail = openDetail("20001");
        TextView length = detail.findViewById(R.id.statusText3);
        waitFor(() -> detail.findViewById(R.id.priceLayout).isShown() && length.isShown() && length.length() > 0);
        assertEquals(detail.getString(R.string.second_sign, 3L), length.getText().toString());

        detail.findViewById(R.id.priceLayout).performClick();
        waitFor(() -> app.anim.AudioPlayer.INSTANCE.isPlaying());
        assertTrue(app.anim.AudioPlayer.INSTANCE.isPlaying());
        detail.findViewById(R.id.priceLayout).performClick();
        // Checked without waiting, so the second tap must stop playback synchronously.
        assertTrue(!app.anim.AudioPlayer.INSTANCE.isPlaying());
    }

    /** A voice whose player cannot start leaves the control working: a second tap reports the failure without a crash. */
    @Test
    public void aVoiceThatCannotPlayLeavesTheControlWorking() throws Exception {
        signIn("screens-voice-fails");
        // Unlike the test above, no media info is registered for the voice URL here.
        Activity detail = openDetail("20001");
        waitFor(() -> detail.findViewById(R.id.priceLayout).isShown());
        detail.findViewById(R.id.priceLayout).performClick();
        // The second tap follows at once with no wait. The control must still respond and leave
        // the player stopped.
        detail.findViewById(R.id.priceLayout).performClick();
        assertTrue(!app.anim.AudioPlayer.INSTANCE.isPlaying());
    }

    /** A Nearby bubble opens the VIP page for a user who is not VIP, and the anchor's detail once the server made him VIP. */
    @Test
    public void aNearbyBubbleOpensTheVipPageUnlessTheUserIsVip() throws Exception {
        signIn("screens-nearby");
        // with five anchors blocked, 19 are near: fewer than 20 still show
        for (int uid = 20020; uid <= 20024; uid++) call("POST", "/user/" + uid + "/blacklist", "");
        FragmentActivity home = Robolectric.buildActivity(BaseActivity.class).setup().get();
        home.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, com.poly.lite.module.nearby.NearbyFragment.Companion.newInstance()).commitNow();
        List<View> bubbles = new ArrayList<>();
        waitFor(() -> {
            bubbles.clear();
            collectBubbles(home.getWindow().getDecorView(), bubbles);
            return !bubbles.isEmpty();
        });
        // the radar fills the page below its header, and each bubble shows its picture
        assertTrue(home.findViewById(R.id.frame).getHeight() > home.getWindow().getDecorView().getHeight() / 2);
        assertTrue(bubbles.get(0).findViewById(R.id.ivAvatar).getHeight() > bubbles.get(0).findViewById(R.id.textLabel).getHeight());
        bubbles.get(0).performClick();
        // Expects host_type 17 for the page that a bubble opens when the user is not VIP.
        assertEquals(17, startedPage());

        call("POST", "/admin/vip", "uid=" + UserCenter.getInstance().getLoginUser().getUserId());
        boolean[] fetched = {false};
        // Main info is fetched again so that the client learns about the VIP status that the
        // server just granted.
        UserCenter.getInstance().fetchMainInfo(info -> {
            fetched[0] = true;
            return Unit.INSTANCE;
        });
        waitFor(() -> fetched[0]);
        bubbles.get(0).performClick();
        // The same bubble now gives host_type 5, which is the value openDetail starts the detail
        // page with.
        assertEquals(5, startedPage());
    }

    private static void collectBubbles(View view, List<View> bubbles) {
        // Only bubbles with a click listener are collected, so bubbles that cannot be tapped are
        // left out.
        if (view instanceof com.poly.lite.module.nearby.widget.NearbyItemView && view.hasOnClickListeners()) bubbles.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectBubbles(((ViewGroup) view).getChildAt(i), bubbles);
        }
    }

    /** Nearby's pool asks for more exactly when the anchors being shown run out. */
    @Test
    public void theNearbyPoolAsksForMoreWhenItRunsOut() {
        int[] asked = {0};
        com.poly.lite.module.nearby.widget.DualQueueBuffer<Integer> pool =
                new com.poly.lite.module.nearby.widget.DualQueueBuffer<>(() -> asked[0]++);
        List<Integer> nearby = new ArrayList<>();
        for (int i = 0; i < 24; i++) nearby.add(i);
        pool.push(nearby);
        assertEquals(Arrays.asList(0, 1, 2, 3, 4, 5, 6, 7, 8, 9), pool.take(10));
        // Items 10 to 19 still come from the pushed list, so asked stays at 0 after these two
        // takes.
        assertEquals(10, pool.take(10).size());
        assertEquals(0, asked[0]);
        // Only four items remain, so the take returns just those and asks for more once.
        assertEquals(Arrays.asList(20, 21, 22, 23), pool.take(10));
        assertEquals(1, asked[0]);
    }

    /** The Call history tab lists the server's call records: a call that the anchor rang and hung up shows her name. */
    @Test
    public void theMessagesCallHistoryPageListsTheServersCalls() throws Exception {
        signIn("screens-history");
        // The server rings the signed-in user from anchor 20002 and returns the channel id under
        // data. Hanging up on that channel turns it into a call record.
        String channel = call("POST", "/peer/20002/ring", "to=" + UserCenter.getInstance().getLoginUser().getUserId()).getString("data");
        call("POST", "/peer/20002/hangup", "channel=" + channel);
        FragmentActivity home = Robolectric.buildActivity(BaseActivity.class).setup().get();
        androidx.fragment.app.Fragment messages = com.poly.lite.module.message.MessageFragment.Companion.newInstance();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, messages).commitNow();
        ((com.google.android.material.tabs.TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(2).select();
        ShadowLooper.idleMainLooper();
        androidx.fragment.app.Fragment page = messages.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof module.videohistory.VideoHistoryFragment).findFirst().get();
        waitFor(() -> page.getView() != null && ((RecyclerView) page.getView().findViewById(R.id.islands_list)).getChildCount() > 0);
        RecyclerView list = page.getView().findViewById(R.id.islands_list);
        assertRowsShow(list, Arrays.asList("Mia"));

        // the row's call button calls her again
        list.findViewById(R.id.action_button).performClick();
        // Checks only which activity class the call button starts.
        assertEquals(com.poly.lite.module.live.ui.LiveChatActivity.class.getName(), org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getClassName());
    }
}
