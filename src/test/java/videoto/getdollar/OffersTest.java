/*
 * Checks the best-offers screen BOFU end to end: its list comes from the stub server that Payouts
 * starts, and each install confirmation adds points and opens the store page for the offer's
 * package. The test follows the app's own navigation by building each started activity from the
 * intent Robolectric recorded.
 */
package videoto.getdollar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import videoto.getdollar.UI.BOFU;

@RunWith(RobolectricTestRunner.class)
public class OffersTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void bestOffersListsTheServersOffers_andInstallEarnsTenPointsAndOpensTheStore() throws Exception {
        // Two offers whose thumbImage, tags and videoPath are empty; only title and package are
        // checked below, and the rows must follow the array order.
        File offers = folder.newFile();
        Files.writeString(offers.toPath(), "[{\"title\": \"Daily Quiz\", \"thumbImage\": \"\", \"package\": \"com.example.quiz\", \"tags\": \"\", \"videoPath\": \"\"},"
                + " {\"title\": \"Step Counter\", \"thumbImage\": \"\", \"package\": \"com.example.steps\", \"tags\": \"\", \"videoPath\": \"\"}]");
        // The payments file is new and empty; leaving the block destroys the server process.
        try (Payouts server = new Payouts(folder.newFile(), offers)) {
            MainActivity main = Robolectric.setupActivity(MainActivity.class);
            main.findViewById(R.id.llBestOffer).performClick();
            BOFU activity = Robolectric.buildActivity(BOFU.class, shadowOf(main).getNextStartedActivity()).setup().get();
            RecyclerView list = (RecyclerView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
            // Polls up to 1000 times, 10 ms apart, idling the main looper each time (about ten
            // seconds), until both rows are bound from the server reply.
            Payouts.await(() -> list.getChildCount() == 2);
            View quiz = list.getChildAt(0);
            assertEquals("Daily Quiz", ((TextView) quiz.findViewById(R.id.title)).getText().toString());
            assertEquals("Step Counter", ((TextView) list.getChildAt(1).findViewById(R.id.title)).getText().toString());

            // Points are kept as a string under "point"; none exists before the first install, so
            // the first confirmation goes from absent to "10".
            SharedPreferences points = activity.getSharedPreferences("88", Context.MODE_PRIVATE);
            quiz.findViewById(R.id.btnInstall).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.btnInstall).performClick();
            assertEquals("10", points.getString("point", null));
            assertEquals("market://details?id=com.example.quiz", shadowOf(activity).getNextStartedActivity().getDataString());

            // Now market links resolve to nothing and only http pages do. The second confirmation,
            // reached by tapping the row itself rather than its button, therefore falls back to
            // the web store page and brings the total to 20.
            RateTest.onlyABrowser(activity);
            quiz.performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.btnInstall).performClick();
            assertEquals("20", points.getString("point", null));
            assertEquals("http://play.google.com/store/apps/details?id=com.example.quiz",
                    shadowOf(activity).getNextStartedActivity().getDataString());
        }
    }
}
