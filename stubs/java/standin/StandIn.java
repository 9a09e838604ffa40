// Stand-in support shared by the SDK stand-ins (no SDK class): their settings file and main-thread delivery.
package standin;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public final class StandIn {
    private StandIn() {}

    /** The stubs/ folder: the -Dstubs.dir every JVM that runs the app gets. */
    public static File dir() {
        return new File(System.getProperty("stubs.dir", "stubs"));
    }

    /** A setting: the System property of that key, else ${stubs.dir}/standin.properties, else null. */
    public static String get(String key) {
        String v = System.getProperty(key);
        if (v != null) return v;
        Properties p = new Properties();
        try (Reader r = new InputStreamReader(new FileInputStream(new File(dir(), "standin.properties")), StandardCharsets.UTF_8)) {
            p.load(r);
        } catch (Exception e) {
            return null;
        }
        return p.getProperty(key);
    }

    public static boolean is(String key) {
        return Boolean.parseBoolean(get(key));
    }

    /** Runs r later on the main thread, as the real SDKs call back asynchronously. */
    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
