package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.selrinia.aprilIdiom.bridge.NativeBridge;
import com.selrinia.aprilIdiom.module.main.MainActivity;
import com.selrinia.aprilIdiom.module.splash.SplashActivity;
import com.selrinia.base.BaseConfig;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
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

    public static void main(String[] args) {
        Result result = new JUnitCore().run(AppStart.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();
    private final Set<Object> seen = Collections.newSetFromMap(new IdentityHashMap<>());
    private int toastCount;

    private static void out(String line) {
        System.out.println(line);
        System.out.flush();
    }

    @Test
    public void run() throws Exception {
        Runtime.getRuntime().addShutdownHook(new Thread(() -> out("[process] the app ended its process")));
        ApiStubServer server = ApiStubServer.start(0);
        BaseConfig.INSTANCE.setUseCustomHost(true);
        BaseConfig.INSTANCE.setCustomHost(server.url());
        MainActivity.cdnBaseUrl = server.cdnUrl();
        JSBridge.listener = (name, json) -> out("[callClient] " + name + " " + json);
        out("[host] stand-in server at " + server.url());

        Application app = RuntimeEnvironment.getApplication();
        open(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, SplashActivity.class));
        pump(() -> top() instanceof MainActivity, 60000);
        if (!(top() instanceof MainActivity)) {
            out("[host] the game screen was not reached");
            return;
        }
        pump(() -> false, 1500);
        out("[host] ready: type `name {json}` lines");

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty()) {
                continue;
            }
            if (line.equals("back")) {
                Activity top = top();
                if (top != null) {
                    top.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                }
            } else {
                int space = line.indexOf(' ');
                String name = space < 0 ? line : line.substring(0, space);
                String json = space < 0 ? "{}" : line.substring(space + 1).trim();
                NativeBridge.callNative(name, json);
            }
            pump(() -> false, 2500);
        }
    }

    private Activity top() {
        for (int i = screens.size() - 1; i >= 0; i--) {
            Activity activity = screens.get(i).get();
            if (!activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }

    private void open(Intent intent) {
        ComponentName component = intent.getComponent();
        Application app = RuntimeEnvironment.getApplication();
        if (component == null || !component.getPackageName().equals(app.getPackageName())) {
            out("[intent] " + intent + (intent.getExtras() != null ? " " + intent.getExtras() : ""));
            return;
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(component.getClassName());
            out("[screen] " + cls.getSimpleName() + " opens" + (intent.getExtras() != null ? " " + intent.getExtras() : ""));
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
            screens.add(controller);
            controller.setup();
        } catch (ClassNotFoundException e) {
            out("[intent] " + intent);
        }
    }

    /** Runs the main looper and answers for the user and the system until done() or the time is up. */
    private void pump(BooleanSupplier done, long millis) throws InterruptedException {
        long deadline = System.currentTimeMillis() + millis;
        Application app = RuntimeEnvironment.getApplication();
        while (System.currentTimeMillis() < deadline && !done.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                open(next);
            }
            for (ActivityController<? extends Activity> controller : new ArrayList<>(screens)) {
                Activity activity = controller.get();
                if (activity.isFinishing()) {
                    screens.remove(controller);
                    controller.pause().stop().destroy();
                    out("[screen] " + activity.getClass().getSimpleName() + " closes");
                    continue;
                }
                answerPermissions(activity);
                showFragments(activity);
            }
            showDialogs();
            if (ShadowToast.shownToastCount() > toastCount) {
                toastCount = ShadowToast.shownToastCount();
                out("[toast] " + ShadowToast.getTextOfLatestToast());
            }
            Thread.sleep(40);
        }
    }

    /** The user grants what the app asks for. */
    private void answerPermissions(Activity activity) {
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request =
                shadowOf(activity).getLastRequestedPermission();
        if (request == null || !seen.add(request)) {
            return;
        }
        out("[permissions] " + String.join(", ", request.requestedPermissions) + ": granted");
        shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    private void showFragments(Activity activity) {
        if (!(activity instanceof AppCompatActivity)) {
            return;
        }
        for (Fragment fragment : ((AppCompatActivity) activity).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && seen.add(fragment)) {
                out("[dialog] " + fragment.getClass().getSimpleName() + texts(fragment.getView()));
            }
        }
    }

    private void showDialogs() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (!dialog.isShowing() || !seen.add(dialog)) {
                continue;
            }
            View root = dialog.getWindow() != null ? dialog.getWindow().getDecorView() : null;
            String texts = texts(root);
            out("[dialog] " + dialog.getClass().getSimpleName() + texts);
            if (texts.contains("隐私")) {
                // the user reads the privacy terms and agrees
                out("[user] agrees");
                click(root, "同意");
            }
        }
    }

    private static String texts(View view) {
        StringBuilder builder = new StringBuilder();
        collect(view, builder);
        return builder.toString();
    }

    private static void collect(View view, StringBuilder builder) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE
                && ((TextView) view).getText().length() > 0) {
            builder.append(" | ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), builder);
            }
        }
    }

    private static boolean click(View view, String text) {
        if (view instanceof TextView && view.isClickable()
                && ((TextView) view).getText().toString().startsWith(text)) {
            return view.performClick();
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
