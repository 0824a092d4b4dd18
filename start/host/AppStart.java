/*
 * Runs the whole app under Robolectric as an interactive process. run() configures the app's
 * hosts, opens the launcher activity, then reads standard input and calls pump() after each
 * command. pump() is the only place the main looper advances after startup. It also opens queued
 * activities through open(), answers permission requests and the privacy dialog, and prints new or
 * changed text through show(), along with server reports and toasts. The screens list, the shown
 * map and the seen set carry state across pump rounds, and top() reads screens to pick the
 * activity that commands act on.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.selrinia.aprilIdiom.bridge.NativeBridge;
import com.selrinia.aprilIdiom.module.main.MainActivity;
import com.selrinia.aprilIdiom.module.splash.SplashActivity;
import com.selrinia.base.BaseConfig;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.module.antiaddiction.model.AntiAddictRet;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;

import demo.JSBridge;
import stubserver.ApiStubServer;

/**
 * The start: the app under Robolectric, from its manifest's launcher, as a phone would run it. It starts the API-server
 * and CDN stand-in on this machine, points the app at them through its debug settings, agrees to the privacy dialog,
 * waits for the audit and the splash, then hands each line `name {json}` of standard input to NativeBridge.callNative as
 * the game page would, and prints each callClient to the page, each toast, dialog and screen. The line `back` presses
 * the back key on the top screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    /**
     * JUnitCore runs the single test. Each failure's trace goes to standard error, and the exit
     * status is 0 only when run() passed.
     */
    public static void main(String[] args) {
        Result result = new JUnitCore().run(AppStart.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * Activity controllers in start order; the last one that is not finishing is the top screen.
     * pump() removes finished controllers.
     */
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();
    /**
     * Identity set of the permission requests and privacy dialogs already answered, so each is
     * answered once even while it stays visible across pump rounds.
     */
    private final Set<Object> seen = Collections.newSetFromMap(new IdentityHashMap<>());
    /** What each screen and dialog last showed, to print what changes. */
    private final Map<Object, String> shown = new IdentityHashMap<>();
    /**
     * Per report path, how many received bodies have already been printed.
     */
    private final Map<String, Integer> reports = new HashMap<>();
    private ApiStubServer server;
    private int toastCount;
    /**
     * Wall-clock time the main looper was last advanced to; pump() idles the looper by the gap
     * between this and now.
     */
    private long clock = System.currentTimeMillis();
    /**
     * Time of the last printed line. A pump() without a done condition stops after one second with
     * no output.
     */
    private long lastOutput;
    /** Set when the host, not the app, ends the run. */
    private volatile boolean hostEnds;

    /**
     * All output goes through here, so lastOutput tracks every printed line.
     */
    private void out(String line) {
        System.out.println(line);
        System.out.flush();
        lastOutput = System.currentTimeMillis();
    }

    @Test
    public void run() throws Exception {
        // The hook runs on any JVM exit, and hostEnds tells the host's own ending apart from the
        // app ending the process.
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            if (!hostEnds) {
                out("[process] the app ended its process");
            }
        }));
        // -Dstart.serverDown=true: the stand-in server is not started (the app's host is a closed port here)
        server = Boolean.getBoolean("start.serverDown") ? null : ApiStubServer.start(0);
        // closedPort() binds an ephemeral port and releases it, so requests go to a port nothing
        // listens on.
        String url = server != null ? server.url() : "http://127.0.0.1:" + closedPort() + "/";
        // the crash reporter (real Bugly) reports to this machine, not to its own servers
        CrashReport.setServerUrl(url);
        BaseConfig.INSTANCE.setUseCustomHost(true);
        // The API host and the CDN base share the same URL, with the CDN under its cdn/ydyncV3/
        // path.
        BaseConfig.INSTANCE.setCustomHost(url);
        MainActivity.cdnBaseUrl = url + "cdn/ydyncV3/";
        JSBridge.listener = (name, json) -> out("[callClient] " + name + " " + json);
        out("[host] API server " + (server != null ? "stand-in at " : "down: ") + url);
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(app, SplashActivity.class);
        // -Dstart.androidId=...: the device's ANDROID_ID (the OAID stand-in takes it)
        if (System.getProperty("start.androidId") != null) {
            Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID,
                    System.getProperty("start.androidId"));
        }
        // the device's gallery: images the app saves land in target/gallery
        File gallery = new File("target/gallery");
        gallery.mkdirs();
        // Image URIs 1 through 50 are each backed by a file in target/gallery. The supplier prints
        // the save before opening the file.
        for (int i = 1; i <= 50; i++) {
            File file = new File(gallery, i + ".png");
            shadowOf(app.getContentResolver()).registerOutputStreamSupplier(
                    Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/" + i), () -> {
                        out("[gallery] saves " + file);
                        try {
                            return new FileOutputStream(file);
                        } catch (IOException e) {
                            throw new UncheckedIOException(e);
                        }
                    });
        }

        // Advances the main looper by an hour before the first screen, so the device clock is well
        // past its start when the app begins.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1));
        open(launcher);
        // Waits up to 60 seconds for MainActivity to be on top or for no screen to remain.
        pump(60000, () -> top() instanceof MainActivity || screens.isEmpty());
        if (!(top() instanceof MainActivity)) {
            hostEnds = true;
            out("[host] the game screen was not reached");
            return;
        }
        // A quiet pump lets the game screen finish its startup output before any input is read.
        pump(3000, null);
        out("[host] ready: type `name {json}` lines");

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty()) {
                continue;
            }
            out("> " + line);
            Activity top = top();
            if (line.equals("launch")) {
                // the user opens the app from the launcher again
                open(launcher);
            } else if (line.equals("back") && top != null) {
                top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            } else if (line.startsWith("tap ") && top != null) {
                // the user taps a view of the top screen, named by its id
                int id = top.getResources().getIdentifier(line.substring(4).trim(), "id", top.getPackageName());
                View view = id == 0 ? null : top.findViewById(id);
                if (view == null || !view.performClick()) {
                    out("[host] nothing to tap");
                }
            } else if (line.startsWith("click ")) {
                String text = line.substring("click ".length()).trim();
                if (!clickAnywhere(text)) {
                    out("[host] no button " + text);
                }
            } else if (line.startsWith("antiAddict ")) {
                // the anti-addiction service (YSDK stand-in) sends a notice
                JSONObject notice = new JSONObject(line.substring("antiAddict ".length()));
                AntiAddictRet ret = new AntiAddictRet();
                ret.ret = notice.optInt("ret");
                ret.type = notice.optInt("type");
                ret.ruleFamily = notice.optString("ruleFamily");
                ret.title = notice.optString("title");
                ret.content = notice.optString("content");
                ret.url = notice.optString("url");
                YSDKApi.notifyTimeLimit(ret);
            } else {
                // Text before the first space names the bridge method and the rest is its JSON.
                // For example, `foo {"a":1}` calls foo with {"a":1}, and a bare `foo` gets {}.
                int space = line.indexOf(' ');
                String name = space < 0 ? line : line.substring(0, space);
                String json = space < 0 ? "{}" : line.substring(space + 1).trim();
                NativeBridge.callNative(name, json);
            }
            // Each command gets up to 10 seconds, ending early after one second without output.
            pump(10000, null);
        }
        hostEnds = true;
        out("[host] end of input");
    }

    private Activity top() {
        for (int i = screens.size() - 1; i >= 0; i--) {
            Activity activity = screens.get(i).get();
            // Finishing activities are skipped, because pump() only removes them on its next
            // round.
            if (!activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }

    private void open(Intent intent) {
        ComponentName component = intent.getComponent();
        Application app = RuntimeEnvironment.getApplication();
        // Intents without an explicit component, or aimed at another package, are only printed.
        if (component == null || !component.getPackageName().equals(app.getPackageName())) {
            out("[intent] " + intent + (intent.getExtras() != null ? " " + intent.getExtras() : ""));
            return;
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(component.getClassName());
            out("[screen] " + cls.getSimpleName() + " opens" + (intent.getExtras() != null ? " " + intent.getExtras() : ""));
            // CLEAR_TASK finishes every open screen, and the next pump round then destroys and
            // removes them.
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                screens.forEach(screen -> screen.get().finish());
            }
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
            screens.add(controller);
            // setup() drives the new activity through create, start, post-create, resume and
            // visible before the next step.
            controller.setup();
        } catch (ClassNotFoundException e) {
            // A component that is not a class on the classpath is printed like an intent for
            // another package.
            out("[intent] " + intent);
        }
    }

    /**
     * Runs the main looper and answers for the user and the system, until done() holds, or (without done) the app
     * has been quiet for a second, or the time is up.
     */
    private void pump(long millis, BooleanSupplier done) throws InterruptedException {
        long start = System.currentTimeMillis();
        Application app = RuntimeEnvironment.getApplication();
        while (System.currentTimeMillis() < start + millis) {
            // With a done condition, only that condition or the deadline ends the loop. Without
            // one, the loop ends one second after the later of the start and the last output.
            if (done != null ? done.getAsBoolean()
                    : System.currentTimeMillis() - Math.max(start, lastOutput) > 1000) {
                return;
            }
            // the device's clock goes on with real time (a phone has been up for a while: see the start)
            long now = System.currentTimeMillis();
            // Idling by the real elapsed time runs every message and delayed task due by now, so
            // the app's timers fire at real pace.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - clock));
            clock = now;
            do {
                // finished screens go first, as on a phone, before the next screen starts
                for (ActivityController<? extends Activity> controller : new ArrayList<>(screens)) {
                    if (controller.get().isFinishing()) {
                        screens.remove(controller);
                        controller.pause().stop().destroy();
                        out("[screen] " + controller.get().getClass().getSimpleName() + " closes");
                    }
                }
                // getNextStartedActivity removes the intent from the queue, so each intent is
                // opened once.
                Intent next = shadowOf(app).getNextStartedActivity();
                if (next == null) {
                    break;
                }
                open(next);
            } while (true);
            // Dialogs that belong to DialogFragments are printed under the fragment's name. This
            // set keeps the plain-dialog pass below from printing them a second time.
            Set<Dialog> fragmentDialogs = Collections.newSetFromMap(new IdentityHashMap<>());
            for (ActivityController<? extends Activity> controller : screens) {
                Activity activity = controller.get();
                answerPermissions(activity);
                if (activity instanceof AppCompatActivity) {
                    for (Fragment f : ((AppCompatActivity) activity).getSupportFragmentManager().getFragments()) {
                        if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                            fragmentDialogs.add(((DialogFragment) f).getDialog());
                            show("[dialog] " + f.getClass().getSimpleName(), f, f.getView());
                        }
                    }
                }
            }
            Activity top = top();
            if (top != null) {
                show("[screen] " + top.getClass().getSimpleName() + " shows", top, top.getWindow().getDecorView());
            }
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && !fragmentDialogs.contains(dialog) && dialog.getWindow() != null) {
                    View root = dialog.getWindow().getDecorView();
                    // show() is true only when the text changed, and seen.add only for a dialog
                    // not yet answered, so each privacy dialog gets one answer. The click matches
                    // its label by prefix.
                    if (show("[dialog] " + dialog.getClass().getSimpleName(), dialog, root)
                            && texts(root).contains("隐私") && seen.add(dialog)) {
                        // the user reads the privacy terms and agrees (-Dstart.privacy=cancel: declines)
                        boolean cancel = "cancel".equals(System.getProperty("start.privacy"));
                        out(cancel ? "[user] declines" : "[user] agrees");
                        click(root, cancel ? "不同意" : "同意");
                    }
                }
            }
            // Only the most recent popup is watched, so an older one still showing is not printed.
            PopupWindow popup = shadowOf(app).getLatestPopupWindow();
            if (popup != null && popup.isShowing()) {
                show("[popup]", popup, popup.getContentView());
            }
            // Entries whose dialog has closed, whose fragment was removed or whose popup was
            // dismissed are reported and dropped. Screen entries stay in the map.
            shown.keySet().removeIf(key -> {
                boolean gone = key instanceof Dialog ? !((Dialog) key).isShowing()
                        : key instanceof Fragment ? !((Fragment) key).isAdded()
                        : key instanceof PopupWindow && !((PopupWindow) key).isShowing();
                if (gone) {
                    out("[closes] " + key.getClass().getSimpleName());
                }
                return gone;
            });
            if (server != null) {
                for (String path : new String[]{"api/report/data", "api/report/ad"}) {
                    List<JSONObject> sent = server.received(path);
                    // The stored count per path means only bodies received since the last round
                    // are printed.
                    for (int i = reports.getOrDefault(path, 0); i < sent.size(); i++) {
                        out("[server reads " + path + "] " + sent.get(i).opt("list"));
                    }
                    reports.put(path, sent.size());
                }
            }
            // Counts are compared, so when several toasts appear in one round only the latest
            // one's text is printed.
            if (ShadowToast.shownToastCount() > toastCount) {
                toastCount = ShadowToast.shownToastCount();
                out("[toast] " + ShadowToast.getTextOfLatestToast());
            }
            // Pauses 40 ms between rounds, giving other threads time between looper advances.
            Thread.sleep(40);
        }
    }

    /** Prints what a screen, dialog or popup shows when it is new or has changed. */
    private boolean show(String what, Object key, View root) {
        String texts = texts(root);
        // Map.put returns the previous text, so one call both stores the new text and detects an
        // unchanged view. A first sighting compares against null and prints.
        if (texts.equals(shown.put(key, texts))) {
            return false;
        }
        out(what + texts);
        return true;
    }

    /** The user grants what the app asks for. */
    private void answerPermissions(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The shadow keeps returning the last request until a new one comes, so seen prevents it
        // from being granted twice.
        if (request == null || !seen.add(request)) {
            return;
        }
        out("[permissions] " + String.join(", ", request.requestedPermissions) + ": granted");
        // The shadow application grants the permissions before the result is delivered, so checks
        // inside the callback already see them granted.
        shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        // Every requested permission is reported as granted, and the request code is passed back
        // unchanged.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /** The user clicks a button: in the open dialogs first, newest first, then on the top screen. */
    private boolean clickAnywhere(String text) {
        // Roots are searched in order: showing dialogs newest first, then the latest popup, then
        // the top screen's window. The first root with a match wins.
        List<View> roots = new ArrayList<>();
        List<Dialog> dialogs = new ArrayList<>(ShadowDialog.getShownDialogs());
        Collections.reverse(dialogs);
        for (Dialog dialog : dialogs) {
            if (dialog.isShowing() && dialog.getWindow() != null) {
                roots.add(dialog.getWindow().getDecorView());
            }
        }
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) {
            roots.add(popup.getContentView());
        }
        Activity top = top();
        if (top != null) {
            roots.add(top.getWindow().getDecorView());
        }
        for (View root : roots) {
            if (click(root, text)) {
                return true;
            }
        }
        return false;
    }

    private static String texts(View view) {
        StringBuilder builder = new StringBuilder();
        collect(view, builder);
        return builder.toString();
    }

    private static int closedPort() throws IOException {
        // try-with-resources closes the socket on return, leaving the port free with nothing
        // listening.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    private static void collect(View view, StringBuilder builder) {
        // Invisible views and all their children add nothing, so hidden text never reaches the
        // output.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof WebView) {
            ShadowWebView web = shadowOf((WebView) view);
            // Reports the last loadUrl address, otherwise the base URL of the last
            // loadDataWithBaseURL, otherwise null.
            String page = web.getLastLoadedUrl() != null ? web.getLastLoadedUrl()
                    : web.getLastLoadDataWithBaseURL() != null ? web.getLastLoadDataWithBaseURL().baseUrl : null;
            builder.append(" | page ").append(page);
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            builder.append(" | ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), builder);
            }
        }
    }

    private static boolean click(View view, String text) {
        // The search is depth-first, and a TextView matches when its text starts with the given
        // text. A match inside an AdapterView is clicked as a list item; otherwise it is clicked
        // only if clickable. A non-clickable match lets the search go on to later views.
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(text)) {
            if (view.getParent() instanceof AdapterView) {
                // an item of a list
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                return list.performItemClick(view, position, list.getItemIdAtPosition(position));
            }
            if (view.isClickable()) {
                return view.performClick();
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (click(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
