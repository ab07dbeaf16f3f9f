package screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.poly.lite.R;
import com.poly.lite.app.user.UserCenter;
import com.poly.lite.data.model.user.LoginUser;
import com.poly.lite.module.detail.view.FollowingView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import app.cache.CacheDatabaseHelper;
import app.session.AppSession;

/** Browse and account jobs driven through the app's own screens against stubs/server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BrowseJobsTest {
    private static final String SERVER = "http://127.0.0.1:8765";
    private static Process server;
    private String token;

    @BeforeClass
    public static void startServer() throws Exception {
        for (int i = 0; i < 120 && (server == null || !server.isAlive()); i++) {
            server = new ProcessBuilder("python3", "stubs/server/server.py", "8765").redirectErrorStream(true)
                    .redirectOutput(new File("target/stub-server-screens.log")).start();
            Thread.sleep(1000);
        }
        assertTrue("port 8765 stayed busy", server.isAlive());
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.destroy();
        server.waitFor();
    }

    private JSONObject call(String method, String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(SERVER + path).openConnection();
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
        AppSession.INSTANCE.init(RuntimeEnvironment.getApplication());
        CacheDatabaseHelper.init(RuntimeEnvironment.getApplication());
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
}
