/*
 * Runs the IM and call-signalling client classes inside Robolectric against a Python server
 * process launched once for the class. The server's per-peer event log and admin endpoints confirm
 * that messages, read marks and invitations cross in both directions. The seed file supplies the
 * anchors whose state is 1, in file order, and the tests use the first three of them. Each test
 * gets a StubServer from server(), which retries a config call until the process answers. It waits
 * with await(), which idles the main looper between checks because callbacks are posted there.
 */
package stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.LocalInvitation;
import io.agora.rtm.RemoteInvitation;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmCallEventListener;
import io.agora.rtm.RtmCallManager;
import io.agora.rtm.RtmClient;

/** The IM and call-signalling replacements carry the user's side to an anchor's and back through stubs/server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StandInsThroughServerTest {
    /**
     * Set by startServer and destroyed by stopServer; both are class-level hooks, so one process
     * serves every test here.
     */
    private static Process server;
    /**
     * Seed uids in file order; the tests index it at 0, 1 and 2, so the seed needs at least three
     * anchors with state 1.
     */
    private static final List<String> onlineAnchors = new CopyOnWriteArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        // 8765 is the app's api_base_url; while another run holds it, this one waits for it to be free.
        for (int i = 0; i < 120 && (server == null || !server.isAlive()); i++) {
            server = new ProcessBuilder("python3", "stubs/server/server.py", "8765").redirectErrorStream(true)
                    .redirectOutput(new File("target/stub-server-test.log")).start();
            Thread.sleep(1000);
        }
        assertTrue("port 8765 stayed busy", server.isAlive());
        JSONArray anchors = new JSONObject(new String(Files.readAllBytes(new File("stubs/server/seed.json").toPath())))
                .getJSONArray("anchors");
        for (int i = 0; i < anchors.length(); i++) {
            // Only state 1 counts as online; anchors in any other state are left out.
            if (anchors.getJSONObject(i).getInt("state") == 1) onlineAnchors.add(anchors.getJSONObject(i).getString("uid"));
        }
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.destroy();
        // Blocks until the process has exited, so the class ends with no server still running from
        // it.
        server.waitFor();
    }

    private static StubServer server() throws Exception {
        StubServer s = new StubServer(RuntimeEnvironment.getApplication());
        // Up to 100 attempts, 100 ms apart, about ten seconds in all. A Failure means the server
        // is not answering yet; any other exception propagates.
        for (int i = 0; i < 100; i++) {
            try {
                s.call("GET", "/sdk/config");
                return s;
            } catch (StubServer.Failure notYet) {
                Thread.sleep(100);
            }
        }
        throw new AssertionError("stubs/server did not start on 8765");
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        boolean ok = false;
        // ok is assigned in the loop condition, so it holds the last check. Up to 600 rounds of 50
        // ms, about 30 seconds, run before the assertion fails.
        for (int i = 0; i < 600 && !(ok = done.getAsBoolean()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(ok);
    }

    @Test
    public void imCarriesTextBothWaysAndReadMarks() throws Exception {
        StubServer http = server();
        // A fresh account from the server; its reply carries the uid and the signature used for
        // the IM login.
        JSONObject user = (JSONObject) http.call("POST", "/account/authenticate", "udid", "im-test");
        String uid = user.getString("uid");
        String anchor = onlineAnchors.get(0);
        List<String> seen = new CopyOnWriteArrayList<>();
        V2TIMManager im = V2TIMManager.getInstance();
        // The SDK is initialised before login; the empty listener ignores SDK events.
        im.initSDK(RuntimeEnvironment.getApplication(), 0, new V2TIMSDKConfig(), new V2TIMSDKListener() {
        });
        V2TIMManager.getMessageManager().addAdvancedMsgListener(new V2TIMAdvancedMsgListener() {
            @Override
            public void onRecvNewMessage(V2TIMMessage msg) {
                seen.add("received " + msg.getUserID() + " " + msg.getTextElem().getText());
            }
        });
        im.login(uid, user.getString("timSig"), callback(seen, "login"));
        // Login is asynchronous; the login status, not the callback's entry, gates the next step.
        await(() -> im.getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED);

        V2TIMMessage hello = V2TIMManager.getMessageManager().createTextMessage("hello anchor");
        V2TIMManager.getMessageManager().sendMessage(hello, anchor, null, 0, false, new V2TIMOfflinePushInfo(),
                new V2TIMSendCallback<V2TIMMessage>() {
                    public void onProgress(int progress) {
                    }

                    public void onSuccess(V2TIMMessage m) {
                        seen.add("sent " + m.getStatus());
                    }

                    public void onError(int code, String desc) {
                        seen.add("send failed " + code);
                    }
                });
        // A failed send records a different entry, so the wait times out instead of passing.
        await(() -> seen.contains("sent " + V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC));
        // The anchor's event log on the server must hold both the text and the sender's uid.
        String anchorSees = http.call("GET", "/peer/" + anchor + "/events").toString();
        assertTrue(anchorSees, anchorSees.contains("hello anchor") && anchorSees.contains(uid));

        // The server sends as the anchor; the message listener records the sender and the text.
        http.call("POST", "/peer/" + anchor + "/send", "to", uid, "text", "hello user");
        await(() -> seen.contains("received " + anchor + " hello user"));
        int[] unread = {-1, -1};
        V2TIMValueCallback<V2TIMConversationResult> count = new V2TIMValueCallback<V2TIMConversationResult>() {
            public void onSuccess(V2TIMConversationResult r) {
                // The first answer fills index 0 and every later one index 1, so one callback
                // serves the count before and after marking read. Only the first conversation in
                // the list is read.
                unread[unread[0] < 0 ? 0 : 1] = r.getConversationList().get(0).getUnreadCount();
            }

            public void onError(int code, String desc) {
            }
        };
        V2TIMManager.getConversationManager().getConversationList(0, 100, count);
        // Each fetch is awaited before the next step, so the two answers fill their slots in
        // order.
        await(() -> unread[0] >= 0);
        V2TIMManager.getMessageManager().markC2CMessageAsRead(anchor, callback(seen, "read"));
        await(() -> seen.contains("read ok"));
        V2TIMManager.getConversationManager().getConversationList(0, 100, count);
        await(() -> unread[1] >= 0);
        // One unread message, the anchor's reply, before marking; none after.
        assertEquals(1, unread[0]);
        assertEquals(0, unread[1]);
        im.logout(null);
    }

    /**
     * Records success as the label plus "ok" and failure with its code, so the waits can look for
     * the exact entry.
     */
    private static V2TIMCallback callback(List<String> seen, String what) {
        return new V2TIMCallback() {
            public void onSuccess() {
                seen.add(what + " ok");
            }

            public void onError(int code, String desc) {
                seen.add(what + " failed " + code);
            }
        };
    }

    @Test
    public void invitationsAreAnsweredByTheAnchor() throws Exception {
        StubServer http = server();
        JSONObject user = (JSONObject) http.call("POST", "/account/authenticate", "udid", "rtm-test");
        String uid = user.getString("uid");
        List<String> seen = new CopyOnWriteArrayList<>();
        RtmClient client = RtmClient.createInstance(RuntimeEnvironment.getApplication(), "", null);
        RtmCallManager calls = client.getRtmCallManager();
        // One dynamic proxy implements every listener method. Each call records the method name
        // and the other party: the callee for an outgoing invitation, the caller for an incoming
        // one.
        calls.setEventListener((RtmCallEventListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{RtmCallEventListener.class}, (proxy, method, args) -> {
                    Object who = args[0] instanceof LocalInvitation ? ((LocalInvitation) args[0]).getCalleeId()
                            : ((RemoteInvitation) args[0]).getCallerId();
                    seen.add(method.getName() + " " + who);
                    return null;
                }));
        client.login(user.getString("rtmToken"), uid, new ResultCallback<Void>() {
            public void onSuccess(Void nothing) {
                seen.add("login ok");
            }

            public void onFailure(ErrorInfo error) {
                seen.add("login failed " + error.getErrorCode());
            }
        });
        await(() -> seen.contains("login ok"));

        // The first anchor is told to accept and the second to refuse. Both answers are checked
        // after the loop, because they arrive asynchronously.
        String[] answers = {"accept", "refuse"};
        for (int i = 0; i < 2; i++) {
            String anchor = onlineAnchors.get(i);
            // The call is created on the server first, and its channel goes into the invitation so
            // the anchor's events can be matched to it.
            String channel = createCall(user.getString("token"), anchor);
            LocalInvitation invitation = calls.createLocalInvitation(anchor);
            invitation.setChannelId(channel);
            calls.sendLocalInvitation(invitation, null);
            // Delivery to the peer is confirmed before the server is told how the anchor answers.
            await(() -> seen.contains("onLocalInvitationReceivedByPeer " + anchor));
            assertTrue(http.call("GET", "/peer/" + anchor + "/events").toString().contains(channel));
            http.call("POST", "/peer/" + anchor + "/" + answers[i], "channel", channel);
        }
        await(() -> seen.contains("onLocalInvitationAccepted " + onlineAnchors.get(0)));
        await(() -> seen.contains("onLocalInvitationRefused " + onlineAnchors.get(1)));

        // the anchor rings the user, who answers: the invitation carries the call's channel
        String ringer = onlineAnchors.get(2);
        List<RemoteInvitation> rung = new CopyOnWriteArrayList<>();
        // Replacing the listener stops the first one recording; this one keeps only received
        // invitations.
        calls.setEventListener((RtmCallEventListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{RtmCallEventListener.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onRemoteInvitationReceived")) rung.add((RemoteInvitation) args[0]);
                    return null;
                }));
        // The ring endpoint answers with the channel it rang on, which the invitation's content
        // must contain.
        String channel = (String) http.call("POST", "/peer/" + ringer + "/ring", "to", uid);
        await(() -> !rung.isEmpty());
        assertEquals(ringer, rung.get(0).getCallerId());
        assertTrue(rung.get(0).getContent().contains(channel));
        calls.acceptRemoteInvitation(rung.get(0), null);
        // Polls the anchor's events until both "accepted" and this channel appear.
        await(() -> accepted(http, ringer, channel));
        client.release();
    }

    /**
     * A Failure from the server counts as not yet, so await keeps polling instead of ending the
     * test.
     */
    private static boolean accepted(StubServer http, String anchor, String channel) {
        try {
            String events = http.call("GET", "/peer/" + anchor + "/events").toString();
            return events.contains("accepted") && events.contains(channel);
        } catch (StubServer.Failure f) {
            return false;
        }
    }

    /** POST /chat/video/call as the app does, with the user's session token. */
    private static String createCall(String token, String anchor) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL("http://127.0.0.1:8765/chat/video/call").openConnection();
        http.setRequestMethod("POST");
        // The session token goes in a request header named token, and the anchor's uid goes as a
        // form body.
        http.setRequestProperty("token", token);
        http.setDoOutput(true);
        http.getOutputStream().write(("uid=" + anchor).getBytes());
        // The reply nests the new call's channel under data.channel.
        JSONObject reply = new JSONObject(new String(StubServer.readAll(http.getInputStream())));
        return reply.getJSONObject("data").getString("channel");
    }
}
