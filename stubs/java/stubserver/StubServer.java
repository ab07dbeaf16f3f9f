/*
 * Sends name/value pairs as a form, in the query for GET and in the body otherwise, and turns a
 * reply flagged error into a Failure with its status and any other exception into code -1. All
 * async requests and background tasks share one worker thread, so they run one at a time in the
 * order they were submitted. A poller keeps going only while the poller field still points at it,
 * so stopPolling or a new startPolling ends the old one.
 */
package stubserver;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in plumbing shared by the replacements of outside SDKs (stubs/java/com/tencent/imsdk/v2,
 * stubs/java/io/agora/rtm): plain HTTP to stubs/server, whose address is the app's own api_base_url
 * setting, requests run off the main thread and answers handed back on the main looper, and an event
 * poller. Not part of any SDK.
 */
public final class StubServer {
    /** A request the server refused: its status code and message. */
    public static final class Failure extends Exception {
        public final int code;

        public Failure(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public interface Reply {
        void onReply(Object data, Failure failure);
    }

    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();
    private final String base;
    private volatile Thread poller;

    public StubServer(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        int id = app.getResources().getIdentifier("api_base_url", "string", app.getPackageName());
        String url = app.getString(id);
        base = url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    /** Runs on the calling thread; answers the reply's data (JSONObject, JSONArray or a plain value). */
    public Object call(String method, String path, Object... params) throws Failure {
        StringBuilder form = new StringBuilder();
        try {
            for (int i = 0; i + 1 < params.length; i += 2) {
                if (form.length() > 0) form.append('&');
                form.append(params[i]).append('=')
                        .append(URLEncoder.encode(String.valueOf(params[i + 1]), "UTF-8"));
            }
            boolean get = "GET".equals(method);
            HttpURLConnection http = (HttpURLConnection) new URL(base + path + (get ? "?" + form : "")).openConnection();
            http.setRequestMethod(method);
            http.setConnectTimeout(5000);
            http.setReadTimeout(10000);
            if (!get) {
                http.setDoOutput(true);
                http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = http.getOutputStream()) {
                    out.write(form.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            JSONObject reply;
            try (InputStream in = http.getInputStream()) {
                reply = new JSONObject(new String(readAll(in), StandardCharsets.UTF_8));
            }
            if (reply.optBoolean("error")) throw new Failure(reply.optInt("status"), reply.optString("msg"));
            return reply.isNull("data") ? null : reply.get("data");
        } catch (Failure f) {
            throw f;
        } catch (Exception e) {
            throw new Failure(-1, "server not reachable: " + e);
        }
    }

    /** Runs the request on the worker thread and hands the answer to the main looper. */
    public void async(Reply reply, String method, String path, Object... params) {
        WORKER.execute(() -> {
            Object data = null;
            Failure failure = null;
            try {
                data = call(method, path, params);
            } catch (Failure f) {
                failure = f;
            }
            Object d = data;
            Failure f = failure;
            if (reply != null) onMain(() -> reply.onReply(d, f));
        });
    }

    public static void background(Runnable r) {
        WORKER.execute(r);
    }

    public static void onMain(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static byte[] readAll(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    public byte[] download(String url) throws Failure {
        try (InputStream in = new URL(url).openStream()) {
            return readAll(in);
        } catch (Exception e) {
            throw new Failure(-1, "download failed: " + e);
        }
    }

    public interface EventSink {
        void onEvent(JSONObject event);
    }

    /** Polls GET path with params every 300 ms until stopPolling; each event reaches sink on the main looper. */
    public void startPolling(String path, EventSink sink, Object... params) {
        stopPolling();
        Thread t = new Thread(() -> {
            while (poller == Thread.currentThread()) {
                try {
                    Object events = call("GET", path, params);
                    if (events instanceof JSONArray) {
                        JSONArray list = (JSONArray) events;
                        for (int i = 0; i < list.length(); i++) {
                            JSONObject e = list.getJSONObject(i);
                            onMain(() -> sink.onEvent(e));
                        }
                    }
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    return;
                } catch (Exception e) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException ie) {
                        return;
                    }
                }
            }
        }, "stub-server-poll" + path);
        t.setDaemon(true);
        poller = t;
        t.start();
    }

    public void stopPolling() {
        Thread t = poller;
        poller = null;
        if (t != null) t.interrupt();
    }
}
