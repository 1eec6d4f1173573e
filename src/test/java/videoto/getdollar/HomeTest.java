/*
 * Robolectric tests of MainActivity's home and wallet screens. Each test gets fresh temp files
 * from TemporaryFolder. The payout reply is written to one of them, and startServer makes a
 * Payouts object over the files that stopServer closes. Tests change what the app receives by
 * rewriting or deleting that file and set up the activity. They then poll with Payouts.await until
 * the payout list or the offline panel reaches the awaited state, and only then assert.
 */
package videoto.getdollar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import videoto.getdollar.fragment.HomeFragment;
import videoto.getdollar.fragment.WalletFragment;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Two items with every key Utility.parseRecentPayment reads. package, tags and videoPath are
     * the amount, mobile and transaction ID the tests expect to see.
     */
    static final String PAYMENTS = "[{\"title\": \"Asha\", \"thumbImage\": \"\", \"package\": \"150\", \"tags\": \"9000000001\", \"videoPath\": \"TX1\"},"
            + " {\"title\": \"Ravi\", \"thumbImage\": \"\", \"package\": \"300\", \"tags\": \"9000000002\", \"videoPath\": \"TX2\"}]";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private File payments;
    private Payouts server;

    @Before
    public void startServer() throws Exception {
        payments = folder.newFile();
        Files.writeString(payments.toPath(), PAYMENTS);
        server = new Payouts(payments, folder.newFile());
    }

    @After
    public void stopServer() {
        server.close();
    }

    private static Object shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static RecyclerView list(MainActivity activity) {
        return activity.findViewById(R.id.mRecyclerView);
    }

    /**
     * Waits for two rows because PAYMENTS holds two payouts.
     */
    private static MainActivity loaded() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        Payouts.await(() -> list(activity).getChildCount() == 2);
        return activity;
    }

    @Test
    public void startShowsHomeAndSlider_walletAndHomeButtonsSwitch() throws Exception {
        MainActivity activity = loaded();
        assertTrue(shown(activity) instanceof HomeFragment);
        assertEquals(3, ((ViewPager) activity.findViewById(R.id.viewPager)).getAdapter().getCount());

        activity.findViewById(R.id.btnWallet).performClick();
        // Running the queued main-thread work lets the fragment switch finish before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(activity) instanceof WalletFragment);

        activity.findViewById(R.id.btnHome).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(activity) instanceof HomeFragment);
    }

    @Test
    public void recentPayoutsFillTheList() throws Exception {
        List<String> shown = StartApp.texts(list(loaded()), new ArrayList<>());
        // The list's texts are the failure message. containsAll ignores order and any other texts.
        assertTrue(shown.toString(), shown.containsAll(List.of("Asha", "RS. 150", "9000000001", "Ravi", "RS. 300", "9000000002")));
    }

    @Test
    public void aServerErrorABadReplyOrAMissingKeyShowTheOfflinePanel_andItsImageLoadsAgain() throws Exception {
        // null deletes the file to give a server error. The last reply parses as JSON, but its
        // item lacks the other keys parseRecentPayment reads with getString.
        for (String reply : new String[]{null, "not json", "[{\"title\": \"Asha\"}]"}) {
            if (reply == null) {
                payments.delete();
            } else {
                Files.writeString(payments.toPath(), reply);
            }
            MainActivity activity = Robolectric.setupActivity(MainActivity.class);
            View offline = activity.findViewById(R.id.llInternetNetwork);
            Payouts.await(() -> offline.getVisibility() == View.VISIBLE);
            // The reply is the message, so a failure names its case.
            assertEquals(reply, View.GONE, list(activity).getVisibility());

            Files.writeString(payments.toPath(), PAYMENTS);
            // With the good reply restored, a tap on the offline image must reload the list and
            // hide the panel.
            activity.findViewById(R.id.imgInternetNetwork).performClick();
            Payouts.await(() -> list(activity).getChildCount() == 2);
            assertEquals(View.GONE, offline.getVisibility());
        }
    }

    @Test
    public void aReloadWhoseReplyLacksDataEmptiesTheShownList() throws Exception {
        MainActivity activity = loaded();
        // Port 0 lets the system choose a free port on loopback.
        HttpServer noData = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        noData.createContext("/", exchange -> {
            // The declared length 2 matches the two bytes of "{}", a reply with no data key.
            exchange.sendResponseHeaders(200, 2);
            exchange.getResponseBody().write("{}".getBytes());
            exchange.close();
        });
        noData.start();
        // Points the JVM's HTTP proxy port at this server. The test relies on this to send the
        // app's next request here.
        System.setProperty("http.proxyPort", "" + noData.getAddress().getPort());
        ((HomeFragment) shown(activity)).getVideoOnline();
        Payouts.await(() -> list(activity).getChildCount() == 0);
        noData.stop(0);
        // Unlike the failure cases, the list stays visible and is only empty.
        assertEquals(View.VISIBLE, list(activity).getVisibility());
    }

    @Test
    public void aPayoutsImageOpensItsDetails_andExitClosesThem() throws Exception {
        RecyclerView list = list(loaded());
        View item = list.getChildAt(0);
        // Reads which payout came first, since the test assumes no order, and picks the expected
        // texts from it.
        String name = ((TextView) item.findViewById(R.id.title)).getText().toString();
        item.findViewById(R.id.thumbnail).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        boolean asha = name.equals("Asha");
        assertEquals("Mobile      :  " + (asha ? "9000000001" : "9000000002"), text(dialog, R.id.titlePhone));
        assertEquals("Amount  :  " + (asha ? "150" : "300"), text(dialog, R.id.tvGetAmount));
        assertEquals("Transaction ID  :  " + (asha ? "TX1" : "TX2"), text(dialog, R.id.tvGetTransactionID));
        // The dialog's banner ad container must hold exactly one view.
        assertEquals(1, ((ViewGroup) dialog.findViewById(R.id.native_banner_ad_container)).getChildCount());

        dialog.findViewById(R.id.btnExit).performClick();
        assertFalse(dialog.isShowing());
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
