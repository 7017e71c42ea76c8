package testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.obmevia.library.utils.Permissions;
import com.quatenex.appmall.R;
import com.quatenex.appmall.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/**
 * Base of the app's tests: each test runs against its own server stand-in, reached through the
 * appmall.server setting, and starts the app the way the launcher does.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTestCase {
    protected StandInServer server;
    private ActivityController<? extends Activity> started;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(0);
        System.setProperty("appmall.server", server.address());
    }

    @After
    public void stopServer() {
        System.clearProperty("appmall.server");
        StandInServer.approvePayments(false);
        server.stop();
    }

    /** Launches SplashActivity and follows the app's own flow into the activity it starts. */
    protected <T extends Activity> T start(Class<T> next) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent intent = waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null,
                "the splash to start the next activity", () -> shadowOf(splash).getNextStartedActivity());
        ActivityController<T> controller = Robolectric.buildActivity(next, intent).setup();
        started = controller;
        idle();
        return controller.get();
    }

    /** Rebuilds the started activity from its saved state, as a rotation does, and returns the new one. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T rotate() {
        T activity = (T) started.recreate().get();
        idle();
        return activity;
    }

    /** Runs the main looper until the condition holds (background requests post back to it). */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        waitFor(condition, what, () -> null);
    }

    private static <R> R waitFor(BooleanSupplier condition, String what, java.util.function.Supplier<R> result) {
        long end = System.currentTimeMillis() + 15_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return result.get();
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen shown in MainActivity's R.id.root. */
    protected static Fragment screen(FragmentActivity activity) {
        idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.root);
    }

    protected static <F extends Fragment> F waitForScreen(FragmentActivity activity, Class<F> type) {
        waitUntil(type.getSimpleName(), () -> type.isInstance(screen(activity)));
        return type.cast(screen(activity));
    }

    protected static void click(View view) {
        view.performClick();
        idle();
    }

    /** Answers the app's permission prompt (Permissions) that the activity opened, as a user who allows it. */
    protected static void allowPrompt(Activity from) {
        Permissions prompt = Robolectric.buildActivity(Permissions.class, shadowOf(from).getNextStartedActivity()).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(prompt).getLastRequestedPermission();
        shadowOf(prompt.getApplication()).grantPermissions(request.requestedPermissions);
        prompt.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
        idle();
    }

    /** Draws the activity's window into a PNG under the folder given by screenshot.dir. */
    protected static void screenshot(Activity activity, String name) {
        View root = activity.getWindow().getDecorView();
        int width = root.getResources().getDisplayMetrics().widthPixels;
        int height = root.getResources().getDisplayMetrics().heightPixels;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File(System.getProperty("screenshot.dir", "target/screenshots"));
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
