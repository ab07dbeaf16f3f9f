/*
 * The host: starts the app under Robolectric the way Android starts it (the manifest's application class and its
 * MAIN/LAUNCHER activity) and drives it with a script of a user's actions, one a line, from a file or standard
 * input (README, "Starting the program"). It is no part of the app and no test: tools/start runs it with java.
 */
package com.poly.lite.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.ContentProvider;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import javax.xml.parsers.DocumentBuilderFactory;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.util.ReflectionHelpers;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-hdpi", shadows = AppHost.Microphone.class)
public class AppHost {
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";

    /** Checks that the manifest's application and launcher are in the build, then runs the script in Robolectric. */
    public static void main(String[] args) throws Exception {
        String[] start = launcher();
        for (int i = 1; i < 3; i++) {
            try {
                Class.forName(start[i], false, AppHost.class.getClassLoader());
            } catch (ClassNotFoundException | LinkageError e) {
                System.err.println("AppHost: " + (i == 1 ? "the application class " : "the launcher activity ") + start[i]
                        + " (from " + start[0] + ") is not in the build: tools/left-out.txt still leaves it out ("
                        + e + ")");
                System.exit(2);
            }
        }
        if (args.length > 0) System.setProperty("host.script", args[0]);
        for (Failure f : new JUnitCore().run(AppHost.class).getFailures()) {
            System.err.println(f.getException() instanceof AssertionError ? f.getMessage() : f.getTrace());
            System.exit(1);
        }
        System.exit(0);
    }

    /** {manifest path, application class, launcher activity}, read from the manifest that Robolectric reads. */
    static String[] launcher() throws Exception {
        Properties config = new Properties();
        try (InputStream in = AppHost.class.getClassLoader().getResourceAsStream("com/android/tools/test_config.properties")) {
            config.load(in);
        }
        String path = config.getProperty("android_merged_manifest");
        Document doc = DocumentBuilderFactory.newDefaultNSInstance().newDocumentBuilder().parse(new File(path));
        String pkg = doc.getDocumentElement().getAttribute("package");
        Element application = (Element) doc.getElementsByTagName("application").item(0);
        String app = application.getAttributeNS(ANDROID, "name");
        NodeList activities = doc.getElementsByTagName("*");
        for (int i = 0; i < activities.getLength(); i++) {
            Element a = (Element) activities.item(i);
            if (!a.getTagName().startsWith("activity")) continue;
            String xml = toXml(a);
            if (xml.contains("android.intent.action.MAIN") && xml.contains("android.intent.category.LAUNCHER")) {
                String target = a.getAttributeNS(ANDROID, "targetActivity");
                return new String[]{path, app.isEmpty() ? Application.class.getName() : className(pkg, app),
                        className(pkg, target.isEmpty() ? a.getAttributeNS(ANDROID, "name") : target)};
            }
        }
        throw new IllegalStateException(path + " names no MAIN/LAUNCHER activity");
    }

    private static String toXml(Element e) {
        StringBuilder b = new StringBuilder();
        NodeList all = e.getElementsByTagName("*");
        for (int i = 0; i < all.getLength(); i++) b.append(((Element) all.item(i)).getAttributeNS(ANDROID, "name")).append(' ');
        return b.toString();
    }

    private static String className(String pkg, String name) {
        return name.startsWith(".") ? pkg + name : name.contains(".") ? name : pkg + "." + name;
    }

    /** One running activity and the request code it was started with (-1: none). */
    private static final class Screen {
        final ActivityController<? extends Activity> controller;
        final int requestCode;

        Screen(ActivityController<? extends Activity> controller, int requestCode) {
            this.controller = controller;
            this.requestCode = requestCode;
        }

        Activity activity() {
            return controller.get();
        }
    }

    private final List<Screen> stack = new ArrayList<>();
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private Application app;
    private int toastsShown;
    private PermissionsRequest answered;

    @Test
    public void run() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // as on a phone, the screen's frames come with the clock (a frame each frame delay), not as soon as one is
        // asked for: unpaused, each frame moved the clock on and endless animations raced it by hours in a wait
        ShadowChoreographer.setPaused(true);
        playMediaAsAPhone(app);
        // as Android does for each process, the content providers that the manifest declares are created at start
        ProviderInfo[] providers = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        for (ProviderInfo provider : providers == null ? new ProviderInfo[0] : providers) {
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
        }
        String launcherActivity = launcher()[2];
        System.out.println("application " + app.getClass().getName() + ", launcher " + launcherActivity);
        String script = System.getProperty("host.script");
        BufferedReader in = new BufferedReader(script == null ? new InputStreamReader(System.in, StandardCharsets.UTF_8)
                : Files.newBufferedReader(Paths.get(script), StandardCharsets.UTF_8));
        int steps = 0, failed = 0;
        boolean started = false;
        for (String raw; (raw = in.readLine()) != null; ) {
            String line = raw.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            System.out.println("> " + line);
            steps++;
            String[] word = line.split("\\s+", 3);
            try {
                if (!started && !word[0].equals("sh")) {
                    started = true;
                    open(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                            .setClassName(app, launcherActivity).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), -1);
                    settle();
                }
                String problem = step(word, line, raw.stripLeading());
                settle();
                if (problem != null) {
                    System.out.println("! " + problem);
                    failed++;
                }
                if (started) printScreen();
            } catch (Throwable crash) {
                System.out.println("! the app crashed:");
                crash.printStackTrace(System.out);
                throw new AssertionError("AppHost: the app crashed at step " + steps + " (" + line + ")");
            }
        }
        System.out.println("end of script: " + steps + " steps, " + failed + " failed");
        if (failed > 0) throw new AssertionError("AppHost: " + failed + " of " + steps + " steps failed");
    }

    /** Runs one action (raw: the line as given, from its first word on); returns what went wrong, or null. */
    private String step(String[] word, String line, String raw) throws Exception {
        switch (word[0]) {
            case "start":
            case "screen":
                return null;
            case "wait":
                if (word.length < 2 || !word[1].matches("\\d+(\\.\\d*)?")) return "wait needs a number of seconds";
                long end = System.nanoTime() + (long) (Double.parseDouble(word[1]) * 1e9);
                while (System.nanoTime() < end) {
                    Thread.sleep(20);
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                    follow();
                }
                return null;
            case "tap": {
                String what = line.substring(4).trim();
                if (asked() != null && (what.equalsIgnoreCase("Allow") || what.equalsIgnoreCase("Deny"))) {
                    answer(what.equalsIgnoreCase("Allow"));
                    return null;
                }
                View v = find(what);
                if (v == null) return "no view '" + what + "' on the screen";
                tap(v);
                return null;
            }
            case "hold": {
                // a long press: the view, or the nearest long-clickable view that holds it
                View v = find(line.substring(4).trim());
                while (v != null && !v.isLongClickable()) v = v.getParent() instanceof View ? (View) v.getParent() : null;
                if (v == null) return "no long-clickable view '" + line.substring(4).trim() + "' on the screen";
                v.performLongClick();
                return null;
            }
            case "type": {
                View v = word.length > 1 ? find(word[1]) : null;
                if (!(v instanceof TextView)) return "no text field '" + (word.length > 1 ? word[1] : "") + "' on the screen";
                v.requestFocus();
                // the text as given after the one space that follows the field's name: spaces in it and at its end stay
                ((TextView) v).setText(raw.substring(Math.min(raw.length(), raw.indexOf(word[1], 4) + word[1].length() + 1)));
                return null;
            }
            case "enter": {
                // the keyboard's action key on that field: the IME action its layout gives (search, send, done ...)
                View v = word.length > 1 ? find(word[1]) : null;
                if (!(v instanceof TextView)) return "no text field '" + (word.length > 1 ? word[1] : "") + "' on the screen";
                ((TextView) v).onEditorAction(((TextView) v).getImeOptions() & android.view.inputmethod.EditorInfo.IME_MASK_ACTION);
                return null;
            }
            case "back":
                if (asked() != null) answer(false);
                else back();
                return null;
            case "shot":
                return word.length > 1 ? shot(line.substring(5).trim()) : "shot needs a file name";
            case "push":
                return push(word.length > 1 ? word[1] : "", word.length > 2 ? word[2] : "");
            case "sh":
                Process p = new ProcessBuilder("bash", "-c", line.substring(3)).redirectErrorStream(true).start();
                p.getOutputStream().close();
                BufferedReader out = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8));
                for (String o; (o = out.readLine()) != null; ) System.out.println("  | " + o);
                int code = p.waitFor();
                return code == 0 ? null : "the command exited with " + code;
            default:
                return "unknown action '" + word[0] + "' (tap, type, enter, hold, back, wait, screen, shot, sh, push)";
        }
    }

    /**
     * A phone's part for the framework's MediaPlayer, which Robolectric leaves to whoever runs it: the player reads its
     * source (a file, a URL, a raw resource), and a RIFF/WAVE clip prepares with the length that it holds and plays to
     * its end; anything else fails with the IOException that a phone's player gives for a file that is no audio.
     */
    public static void playMediaAsAPhone(Context context) {
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            String where = ReflectionHelpers.getField(source, "dataSource");
            try (InputStream in = where.startsWith("http") ? new URL(where).openStream() : where.startsWith("/")
                    ? new FileInputStream(where) : context.getContentResolver().openInputStream(Uri.parse(where))) {
                byte[] clip = in.readAllBytes();
                ByteBuffer b = ByteBuffer.wrap(clip).order(ByteOrder.LITTLE_ENDIAN);
                String tags = new String(clip, StandardCharsets.ISO_8859_1);
                int byteRate = 0;
                // the chunks after "RIFF", its size and "WAVE": "fmt " holds the bytes a second, "data" the samples
                for (int at = 12; tags.startsWith("RIFF") && tags.startsWith("WAVE", 8) && at + 8 <= clip.length;
                        at += 8 + ((b.getInt(at + 4) + 1) & ~1)) {
                    if (tags.startsWith("fmt ", at) && at + 20 <= clip.length) byteRate = b.getInt(at + 16);
                    if (tags.startsWith("data", at) && byteRate > 0) {
                        int duration = (int) (b.getInt(at + 4) * 1000L / byteRate);
                        ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(duration, 0);
                        // the clip's end: a looping player plays it again from its start, once; Robolectric's own end
                        // restarts it and then schedules the next end a second time, so the ends doubled each round
                        info.events.clear();
                        info.scheduleEventAtOffset(duration, (player, shadow) -> {
                            if (player.isLooping()) {
                                shadow.setCurrentPosition(0);
                                ReflectionHelpers.setField(shadow, "startTime", SystemClock.uptimeMillis());
                            } else {
                                shadow.doStop();
                                shadow.invokeCompletionListener();
                            }
                        });
                        return info;
                    }
                }
                throw new IOException("Prepare failed.: " + where + " holds no audio");
            } catch (IOException e) {
                throw AppHost.<RuntimeException>thrown(e);  // out of setDataSource, which declares it
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T thrown(Throwable e) throws T {
        throw (T) e;
    }

    /**
     * A phone's part for the framework's MediaRecorder, which Robolectric leaves to whoever runs it: what the
     * microphone heard from start until the recorder stops or is released lands in its output file, as silence in a
     * RIFF/WAVE clip (16-bit mono PCM at 8000 Hz) that holds the time it ran on the clock, and that the player reads.
     */
    @Implements(MediaRecorder.class)
    public static class Microphone extends ShadowMediaRecorder {
        private long startedAt = -1;

        @Implementation
        @Override
        protected void start() {
            super.start();
            startedAt = SystemClock.uptimeMillis();
        }

        @Implementation
        @Override
        protected void stop() {
            super.stop();
            write();
        }

        @Implementation
        @Override
        protected void release() {
            write();
            super.release();
        }

        private void write() {
            if (startedAt < 0 || getOutputPath() == null) return;
            int size = (int) ((SystemClock.uptimeMillis() - startedAt) * 16) & ~1;  // 16000 bytes a second
            startedAt = -1;
            ByteBuffer b = ByteBuffer.allocate(44 + size).order(ByteOrder.LITTLE_ENDIAN);
            b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + size).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                    .putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2)
                    .putShort((short) 16).put("data".getBytes(StandardCharsets.US_ASCII)).putInt(size);
            try {
                Files.write(Paths.get(getOutputPath()), b.array());
            } catch (IOException e) {
                throw AppHost.<RuntimeException>thrown(e);
            }
        }
    }

    // ---- activities and services, as Android's activity manager would run them ----

    /**
     * Idles the main looper and follows what the app started and finished, until nothing more happens; then runs the
     * frames that lay out what changed since (an activity resumed or opened, rows presented), as a phone draws them
     * before the user looks, so that the screen is printed and searched as it shows.
     */
    private void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());  // the frame that draws the step
        for (int i = 0; i < 20 && follow(); i++) { }
        layOut();
        // the screen is drawn, as each frame draws it on a phone: what moves as it draws (a pager's scroll to its
        // page, a picture's fade) is where the clock has it, and what that changes is laid out in turn
        draw();
        layOut();
    }

    private void layOut() {
        for (int frame = 0; frame < 10 && layoutPending(); frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
            for (int i = 0; i < 20 && follow(); i++) { }
        }
    }

    /** Whether a window on the screen has asked for a layout that no frame has run yet. */
    private boolean layoutPending() {
        for (View root : windows()) {
            if (root.getParent() != null && ReflectionHelpers.<Boolean>getField(root.getParent(), "mLayoutRequested")) return true;
        }
        return false;
    }

    private boolean follow() {
        shadowOf(Looper.getMainLooper()).idle();
        ShadowApplication shadow = shadowOf(app);
        boolean changed = false;
        for (IntentForResult started; (started = shadow.getNextStartedActivityForResult()) != null; changed = true) {
            open(started.intent, started.requestCode);
        }
        for (Intent service; (service = shadow.getNextStartedService()) != null; changed = true) startService(service);
        for (Intent service; (service = shadow.getNextStoppedService()) != null; changed = true) {
            ServiceController<? extends Service> c = services.remove(component(service));
            if (c != null) c.destroy();
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity a = stack.get(i).activity();
            if (!a.isFinishing() && !a.isDestroyed()) continue;
            changed = true;
            Screen gone = stack.remove(i);
            if (a.isDestroyed()) continue;
            if (i == stack.size()) {
                gone.controller.pause();
                if (i > 0) {
                    Screen below = stack.get(i - 1);
                    if (gone.requestCode >= 0) {
                        shadowOf(below.activity()).callOnActivityResult(gone.requestCode,
                                shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
                    }
                    below.controller.restart().resume();
                }
                gone.controller.stop();
            }
            gone.controller.destroy();
        }
        if (changed) shadowOf(Looper.getMainLooper()).idle();
        return changed;
    }

    private String component(Intent intent) {
        ComponentName c = intent.getComponent();
        if (c != null) return c.getClassName();
        ResolveInfo r = app.getPackageManager().resolveActivity(intent, 0);
        if (r == null) r = app.getPackageManager().resolveService(intent, 0);
        return r == null ? null : r.activityInfo != null ? r.activityInfo.name : r.serviceInfo.name;
    }

    private Class<?> appClass(Intent intent, Class<?> kind) {
        String name = component(intent);
        try {
            Class<?> c = name == null ? null : Class.forName(name, false, app.getClassLoader());
            if (c != null && kind.isAssignableFrom(c)) return c;
        } catch (ClassNotFoundException e) {
            System.out.println("  (" + name + " is not in the build)");
        }
        System.out.println("  (started, not run here: " + intent + ")");
        return null;
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent, int requestCode) {
        if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) return;  // the system's dialog: asked()
        Class<? extends Activity> type = (Class<? extends Activity>) appClass(intent, Activity.class);
        if (type == null) return;
        Screen top = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        int existing = -1;
        for (int i = 0; i < stack.size(); i++) if (stack.get(i).activity().getClass() == type) existing = i;
        int launchMode = existing < 0 ? 0 : stack.get(existing).activity().getActivityInfo().launchMode;
        boolean reuse = existing >= 0 && ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0
                || launchMode == ActivityInfo.LAUNCH_SINGLE_TASK || launchMode == ActivityInfo.LAUNCH_SINGLE_INSTANCE
                || (existing == stack.size() - 1 && (launchMode == ActivityInfo.LAUNCH_SINGLE_TOP
                || (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0)));
        if (reuse) {
            Screen kept = stack.get(existing);
            if (kept != top) top.controller.pause();
            kept.controller.newIntent(intent);
            if (kept != top) {
                kept.controller.restart().resume();
                top.controller.stop();
                while (stack.size() > existing + 1) stack.remove(stack.size() - 1).controller.destroy();
            }
            return;
        }
        if (top != null) top.controller.pause();
        ActivityController<? extends Activity> next = Robolectric.buildActivity(type, intent).setup();
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            for (Screen s : stack) s.activity().finish();
        }
        if (top != null) top.controller.stop();
        stack.add(new Screen(next, requestCode));
    }

    @SuppressWarnings("unchecked")
    private void startService(Intent intent) {
        Class<? extends Service> type = (Class<? extends Service>) appClass(intent, Service.class);
        if (type == null) return;
        ServiceController<? extends Service> c = services.get(type.getName());
        if (c == null) services.put(type.getName(), c = Robolectric.buildService(type, intent).create());
        c.withIntent(intent).startCommand(0, services.size());
    }

    /**
     * Firebase's part: hands the service that the manifest gives Firebase's MESSAGING_EVENT a new token, or a message
     * with the data given as key=value pairs, as its cloud would.
     */
    @SuppressWarnings("unchecked")
    private String push(String what, String rest) {
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        Class<? extends Service> type = (Class<? extends Service>) appClass(event, FirebaseMessagingService.class);
        if (type == null) return "no messaging service in the manifest";
        ServiceController<? extends Service> c = services.get(type.getName());
        if (c == null) services.put(type.getName(), c = Robolectric.buildService(type, event).create());
        FirebaseMessagingService service = (FirebaseMessagingService) c.get();
        if (what.equals("token") && !rest.isEmpty()) {
            service.onNewToken(rest);
        } else if (what.equals("message")) {
            Bundle data = new Bundle();
            for (String pair : rest.split("\\s+")) {
                int eq = pair.indexOf('=');
                if (eq >= 0) data.putString(pair.substring(0, eq), pair.substring(eq + 1));
            }
            service.onMessageReceived(new RemoteMessage(data));
        } else {
            return "push needs 'token <token>' or 'message <key=value ...>'";
        }
        return null;
    }

    // ---- what the screen shows ----

    private Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).activity();
    }

    /** The windows on the screen, bottom first: the resumed activity's, then dialogs and pop-ups over it. */
    private List<View> windows() {
        List<View> shown = new ArrayList<>();
        View decor = top() == null ? null : top().getWindow().getDecorView();
        if (decor != null) shown.add(decor);
        List<View> all = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        for (View root : all) {
            Object token = root.getLayoutParams() instanceof WindowManager.LayoutParams
                    ? ((WindowManager.LayoutParams) root.getLayoutParams()).token : null;
            // the top activity's dialogs share its token, its pop-ups hang on its window; others are hidden
            boolean ours = token == null || decor != null && (token == decor.getWindowToken()
                    || token == top().getWindow().getAttributes().token);
            if (root != decor && ours && root.isShown()) shown.add(root);
        }
        return shown;
    }

    private static boolean visible(View v) {
        return v.isShown() && v.getGlobalVisibleRect(new Rect());
    }

    private void printScreen() {
        System.out.println(top() == null ? "[no activity: the app is closed]" : "[" + top().getClass().getName() + "]");
        for (View root : windows()) {
            if (root != (top() == null ? null : top().getWindow().getDecorView())) {
                System.out.println("  -- " + (dialog(root) != null ? "dialog" : "window") + " " + root.getClass().getSimpleName());
            }
            printTexts(root);
        }
        if (asked() != null) {
            System.out.println("  -- system dialog: allow " + String.join(", ", asked().requestedPermissions) + "?");
            System.out.println("  Allow\n  Deny");
        }
        List<Toast> toasts = shadowOf(app).getShownToasts();
        for (; toastsShown < toasts.size(); toastsShown++) {
            Object shadow = Shadow.extract(toasts.get(toastsShown));
            Object text = ReflectionHelpers.getField(shadow, "text");
            View view = ReflectionHelpers.getField(shadow, "view");
            System.out.println("  toast: " + (text != null ? text : view != null ? texts(view) : ""));
        }
    }

    private void printTexts(View v) {
        if (!visible(v)) return;
        CharSequence text = v instanceof TextView ? ((TextView) v).getText() : null;
        if (v instanceof EditText && (text == null || text.length() == 0)) text = "[" + ((EditText) v).getHint() + "]";
        if (text == null && v.isClickable() && v.getContentDescription() != null) text = "(" + v.getContentDescription() + ")";
        if (text != null && text.length() > 0) {
            String id = idName(v);
            System.out.println("  " + text.toString().replace('\n', ' ') + (id == null ? "" : "   #" + id));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) printTexts(((ViewGroup) v).getChildAt(i));
        }
    }

    private static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i))).append(' ');
        }
        return b.toString().trim();
    }

    private static String idName(View v) {
        if (v.getId() == View.NO_ID || (v.getId() >>> 24) == 0) return null;  // no id, or one made at run time
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static Dialog dialog(View root) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.getWindow() != null && d.getWindow().peekDecorView() == root) return d;
        }
        return null;
    }

    // ---- the user's actions ----

    /** The top activity's permission request that the system's dialog still asks about, if any. */
    private PermissionsRequest asked() {
        PermissionsRequest r = top() == null ? null : shadowOf(top()).getLastRequestedPermission();
        return r == answered ? null : r;
    }

    private void answer(boolean allow) {
        PermissionsRequest r = answered = asked();
        int[] results = new int[r.requestedPermissions.length];
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (allow) shadowOf(app).grantPermissions(r.requestedPermissions);
        else shadowOf(app).denyPermissions(r.requestedPermissions);
        // as Android hands it back: an activity result for the request, which also ends the activity's pending request
        Intent data = new Intent(PackageManager.ACTION_REQUEST_PERMISSIONS)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, r.requestedPermissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
        shadowOf(top()).internalCallDispatchActivityResult("@android:requestPermissions:", r.requestCode, Activity.RESULT_OK, data);
    }

    /** The top-most visible view with this id name, else with this text (or hint, or description). */
    private View find(String what) {
        List<View> windows = windows();
        // a touch-modal window (a dialog, a focusable pop-up) takes every touch: the windows below it cannot be reached
        int floor = Math.max(0, windows.size() - 1);
        while (floor > 0 && !(windows.get(floor).getLayoutParams() instanceof WindowManager.LayoutParams
                && (((WindowManager.LayoutParams) windows.get(floor).getLayoutParams()).flags
                & (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)) == 0)) floor--;
        for (int pass = 0; pass < 2; pass++) {
            for (int w = windows.size() - 1; w >= floor; w--) {
                View v = find(windows.get(w), what, pass);
                if (v != null) return v;
            }
        }
        return null;
    }

    private static View find(View v, String what, int pass) {
        if (!visible(v)) return null;
        if (pass == 0 ? what.equals(idName(v)) : what.equalsIgnoreCase(String.valueOf(
                v instanceof TextView ? ((TextView) v).getText() : v.getContentDescription()))
                || (v instanceof EditText && what.equalsIgnoreCase(String.valueOf(((EditText) v).getHint())))) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                View found = find(((ViewGroup) v).getChildAt(i), what, pass);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks the view, or the nearest clickable view that holds it (not if disabled); else touches its middle. */
    private static void tap(View v) {
        for (View c = v; c != null; c = c.getParent() instanceof View ? (View) c.getParent() : null) {
            if (c.isClickable()) {
                if (c.isEnabled()) c.performClick();
                return;
            }
        }
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Back goes to the top window: a dialog or pop-up over the activity, else the activity. A window gets the key as
     *  on a phone, so that a dialog's key listener sees it before its onBackPressed. */
    private void back() {
        List<View> windows = windows();
        View root = windows.isEmpty() ? null : windows.get(windows.size() - 1);
        if (top() != null && root != top().getWindow().getDecorView()) {
            root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        } else if (top() != null) {
            top().onBackPressed();
        }
    }

    /** Saves the screen as it draws into a PNG; a relative name goes under target/shots. */
    private String shot(String name) throws Exception {
        if (top() == null) return "no activity to draw";
        Bitmap bitmap = draw();
        if (bitmap == null) return "the screen is not laid out yet";
        File file = new File(name).isAbsolute() ? new File(name) : new File("target/shots", name);
        if (file.getParentFile() != null) file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  saved " + file.getPath() + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
        return null;
    }

    /** Draws the windows on the screen (the activity with its dialogs and pop-ups); null if it is not laid out. */
    private Bitmap draw() {
        View decor = top() == null ? null : top().getWindow().getDecorView();
        if (decor == null || decor.getWidth() == 0 || decor.getHeight() == 0) return null;
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Rect screen = new Rect(0, 0, decor.getWidth(), decor.getHeight());
        for (View root : windows()) {
            Rect at = new Rect(screen);
            if (root != decor && root.getLayoutParams() instanceof WindowManager.LayoutParams) {
                WindowManager.LayoutParams lp = (WindowManager.LayoutParams) root.getLayoutParams();
                if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                    canvas.drawColor(Math.round(lp.dimAmount * 255) << 24);
                }
                Gravity.apply(lp.gravity == 0 ? Gravity.CENTER : lp.gravity, root.getWidth(), root.getHeight(),
                        screen, lp.x, lp.y, at);
            }
            // as a phone's frame does, the drawing starts at the clock's time: a view's animation moves by it
            Object attachInfo = ReflectionHelpers.getField(root, "mAttachInfo");
            if (attachInfo != null) ReflectionHelpers.setField(attachInfo, "mDrawingTime", SystemClock.uptimeMillis());
            canvas.save();
            canvas.translate(at.left, at.top);
            root.draw(canvas);
            canvas.restore();
        }
        return bitmap;
    }
}
