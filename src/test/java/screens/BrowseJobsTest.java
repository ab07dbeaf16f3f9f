package screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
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
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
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
    private String token;

    @Before
    public void startServer() {
        server = TestServer.start();
    }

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
        LoginUser user = call("POST", "/account/authenticate", "platform=udid&udid=" + udid)
                .getObject("data", LoginUser.class);
        token = user.getToken();
        UserCenter.getInstance().setLoginUser(user, null);
    }

    private static void waitFor(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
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
        waitFor(() -> view.getText().toString().equals(view.getContext().getString(R.string.followed)));
        assertEquals(1, call("GET", "/my/follows?p=1&pagesize=20", null).getJSONObject("data").getJSONArray("items").size());

        view.setClickable(true);
        view.performClick();
        waitFor(() -> view.getText().toString().equals(view.getContext().getString(R.string.follow)));
        assertEquals(0, call("GET", "/my/follows?p=1&pagesize=20", null).getJSONObject("data").getJSONArray("items").size());
    }

    /** Each row that the list lays out shows the name expected at its place. */
    private static void assertRowsShow(RecyclerView list, List<String> names) {
        int row = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            collectTexts(list.getChildAt(i), texts);
            if (!texts.isEmpty() && row < names.size()) assertTrue(row + ": " + texts, texts.contains(names.get(row++)));
        }
        assertTrue("no row laid out", row > 0);
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /** The Discover tab as the home shows it, with the tab config that the server's main info gives. */
    private FragmentActivity openDiscover() throws Exception {
        boolean[] fetched = {false};
        UserCenter.getInstance().fetchMainInfo(info -> {
            fetched[0] = true;
            return Unit.INSTANCE;
        });
        waitFor(() -> fetched[0]);
        FragmentActivity home = Robolectric.buildActivity(BaseActivity.class).setup().get();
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
        waitFor(() -> list != null && list.getAdapter() != null && list.getChildCount() > 0);

        List<String> expected = new ArrayList<>();
        JSONArray anchors = call("GET", "/anchors?l=hot&p=1&pagesize=20", null).getJSONObject("data").getJSONArray("items");
        for (int state : new int[]{1, 2, 0}) {
            for (int i = 0; i < anchors.size(); i++) {
                JSONObject a = anchors.getJSONObject(i);
                if (a.getIntValue("state") == state && !a.getString("uid").equals("20003")) expected.add(a.getString("username"));
            }
        }
        assertEquals(expected.size(), ((LoadMoreRecycleView) list).getIAdapter().getItemCount());
        assertRowsShow(list, expected);
        waitFor(() -> home.findViewById(R.id.bannerView).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, home.findViewById(R.id.bannerView).getVisibility());
    }

    @Test
    public void searchListsTheAnchorsThatMatchAndNoneForAWordThatMatchesNone() throws Exception {
        signIn("screens-search");
        FragmentActivity home = openDiscover();
        home.findViewById(R.id.backButton).performClick();
        Intent started = org.robolectric.Shadows.shadowOf(home).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(NavigationActivity.class, started).setup().get();
        EditText input = activity.findViewById(R.id.inputField);
        RecyclerView list = activity.findViewById(R.id.islands_list);

        input.setText("ia");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> list.getAdapter() != null && ((LoadMoreRecycleView) list).getIAdapter().getItemCount() == 3 && list.getChildCount() > 0);
        assertRowsShow(list, Arrays.asList("Mia", "Sofia", "Aria"));

        input.setText("nobody");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> ((LoadMoreRecycleView) list).getIAdapter().getItemCount() == 0);
        assertEquals(0, ((LoadMoreRecycleView) list).getIAdapter().getItemCount());
    }

    /** The Messages page's Following tab lists the anchor followed on the server. */
    @Test
    public void theMessagesFollowingPageListsTheFollowedAnchor() throws Exception {
        signIn("screens-following");
        call("POST", "/user/20002/follow", "");
        FragmentActivity home = Robolectric.buildActivity(BaseActivity.class).setup().get();
        androidx.fragment.app.Fragment messages = com.poly.lite.module.message.MessageFragment.Companion.newInstance();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, messages).commitNow();
        com.google.android.material.tabs.TabLayout tabs = home.findViewById(R.id.tabLayout);
        tabs.getTabAt(1).select();
        ShadowLooper.idleMainLooper();
        androidx.fragment.app.Fragment page = messages.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof friends.FriendsFragment).findFirst().get();
        waitFor(() -> page.getView() != null && ((RecyclerView) page.getView().findViewById(R.id.islands_list)).getChildCount() > 0);
        RecyclerView list = page.getView().findViewById(R.id.islands_list);
        assertRowsShow(list, Arrays.asList("Mia"));
    }

    /** The Call history tab lists the server's call records: a call that the anchor rang and hung up shows her name. */
    @Test
    public void theMessagesCallHistoryPageListsTheServersCalls() throws Exception {
        signIn("screens-history");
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
    }
}
