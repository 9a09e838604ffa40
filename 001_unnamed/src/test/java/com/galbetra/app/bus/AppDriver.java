package com.galbetra.app.bus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.app.bus.model.bus.BusApi;
import com.galbetra.app.bus.model.galbetra.City;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.Base64;
import java.util.function.BooleanSupplier;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubs.server.StandInServer;

/** Drives the app under Robolectric as a user would: launches screens, lets time pass, reads what they show. */
public final class AppDriver {
    private AppDriver() {
    }

    public static void startServer() {
        StandInServer.start();
    }

    /** Makes Galbetra the current city, with its bus API and the credential the start data hands over (DES of the Basic pair). */
    public static void useGalbetra() throws Exception {
        // Code, name and position of the city; the API credential is built below.
        City c = new City();
        c.code = "100";
        c.name = "Galbetra";
        c.pos = new double[]{120.6, 31.3};
        Cipher x = Cipher.getInstance("DES/ECB/PKCS5Padding");
        // DES takes an 8-byte key, so the key's bytes are cut or zero-padded to 8.
        x.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Arrays.copyOf("YOUR_DES_KEY".getBytes(StandardCharsets.UTF_8), 8), "DES"));
        String basic = Base64.getEncoder().encodeToString("doudou:bus100".getBytes(StandardCharsets.UTF_8));
        // The Basic pair is Base64-encoded, DES-encrypted, then Base64-encoded again for the
        // BusApi.
        c.api = new BusApi("http://api.transit.example:8182/bus/100/", Base64.getEncoder().encodeToString(x.doFinal(basic.getBytes(StandardCharsets.UTF_8))), 1);
        MyApplication.instance.putData("cur_city", c);
    }

    public static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<T> c = intent == null ? Robolectric.buildActivity(cls) : Robolectric.buildActivity(cls, intent);
        // setup() creates, starts and resumes the activity and shows its window, so views can be
        // laid out and tapped.
        return c.setup().get();
    }

    /** Opens the screen that the app asked to start last, or returns null when it asked for none. */
    public static Activity follow() {
        // Taken off the queue, so each started screen is followed only once.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // A start without a component names no class to launch here.
        if (next == null || next.getComponent() == null) {
            return null;
        }
        try {
            return launch(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        } catch (ClassNotFoundException e) {
            // A screen class that can't be found fails the test.
            throw new AssertionError(e);
        }
    }

    /**
     * Taps the view as a finger does: a touch on its window at the view's middle, which goes to whatever is on top there
     * (a list row without a click of its own: its list's item click), and runs what the tap posts. Fails when the view isn't
     * shown, has no width or height, or lies off the screen: a user could not reach it.
     */
    public static void tap(View v) {
        // a finger lands a frame after the screen changed, once it is laid out
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        // The resource name when the view has an id, so failures stay readable.
        String name = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : v.toString();
        if (!v.isShown() || v.getWidth() == 0 || v.getHeight() == 0 || !v.getGlobalVisibleRect(new Rect())) {
            throw new AssertionError(name + " can't be touched: shown=" + v.isShown() + ", size " + v.getWidth() + "x" + v.getHeight()
                    + ", on the screen=" + v.getGlobalVisibleRect(new Rect()));
        }
        // The row must be one of the list's current children for its position to be found.
        if (v.getParent() instanceof AdapterView && !v.isClickable()) {
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            int position = list.getPositionForView(v);
            list.performItemClick(v, position, list.getItemIdAtPosition(position));
        } else {
            int[] at = new int[2];
            v.getLocationInWindow(at);
            // The centre in window coordinates, which the root view's touch dispatch expects.
            float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
            long t = SystemClock.uptimeMillis();
            v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            // Up comes 50 ms after down at the same point, too short for a long press, so it
            // counts as a click.
            v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        }
        // The view posts its click on release; this runs it and anything it posts in turn.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    /** The row of the list that shows this position, scrolled into view. */
    public static View row(AdapterView<?> list, int position) {
        // Selecting the position and laying the list out at its current size make it build the
        // row.
        list.setSelection(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        // Child indexes count from the first visible row.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** Runs the main looper (and lets background threads work) until the condition holds or the time is up. */
    public static boolean waitFor(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            // Runs the main looper before each check so that posted results land.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            // Time is checked after the condition, so a condition met at the deadline still counts
            // and a timeout of 0 checks once.
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                // A real pause lets background threads make progress.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Moves the app's clock on, running what falls due. */
    public static void advance(long ms) {
        // Moves Robolectric's main looper clock, not the wall clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The texts that the screen shows, one per line. */
    public static String screen(Activity activity) {
        StringBuilder sb = new StringBuilder();
        collect(activity.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        // Skips invisible and gone views along with everything inside them.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and edit fields are TextViews too, so their texts are included.
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            // Blank texts are left out and the rest are trimmed.
            if (t != null && t.toString().trim().length() > 0) {
                sb.append(t.toString().trim()).append('\n');
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Depth first, in child order.
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), sb);
            }
        }
    }
}
