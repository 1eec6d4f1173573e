package videoto.getdollar;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.function.BooleanSupplier;

/**
 * Starts the server replacement stubs/payouts/PayoutsServer.java on a free port with the given
 * files and points the JVM's HTTP proxy at it, so the app's own URLs reach it.
 */
class Payouts implements Closeable {
    private final Process process;

    Payouts(File payments, File offers) throws IOException {
        process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "stubs/payouts/PayoutsServer.java", "0", payments.getPath(), offers.getPath())
                .redirectError(ProcessBuilder.Redirect.INHERIT).start();
        String port = new BufferedReader(new InputStreamReader(process.getInputStream())).readLine();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", port);
    }

    /**
     * Runs the main looper until done holds, as the app's network replies come in.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Override
    public void close() {
        process.destroy();
    }
}
