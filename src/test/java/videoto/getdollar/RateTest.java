/*
 * Checks the rate screen RRA. Its Play Store button opens the market page for the app's own
 * package, or the http store page when nothing handles market links. A second launch turns the
 * stored banner value from SECOND to FIRST. onlyABrowser is shared with OffersTest to set up the
 * fallback case.
 */
package videoto.getdollar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import videoto.getdollar.UI.RRA;

@RunWith(RobolectricTestRunner.class)
public class RateTest {

    @Test
    public void playStoreOpensTheMarket_orTheWebPage_andVisitsAlternateAdNetworks() throws Exception {
        RRA activity = Robolectric.setupActivity(RRA.class);
        SharedPreferences prefs = activity.getSharedPreferences("MainActivity", Context.MODE_PRIVATE);
        assertEquals("SECOND", prefs.getString("BANNERMainActivity", null));

        activity.findViewById(R.id.btnPlayStore).performClick();
        assertEquals("market://details?id=videoto.getdollar",
                shadowOf(activity).getNextStartedActivity().getDataString());

        onlyABrowser(activity);
        activity.findViewById(R.id.btnPlayStore).performClick();
        assertEquals("http://play.google.com/store/apps/details?id=videoto.getdollar",
                shadowOf(activity).getNextStartedActivity().getDataString());

        // The second launch runs in the same application and reads the same preferences file, so
        // the stored value now reads FIRST.
        Robolectric.setupActivity(RRA.class);
        assertEquals("FIRST", prefs.getString("BANNERMainActivity", null));
    }

    /**
     * From here on nothing handles market links; a browser handles web pages.
     */
    static void onlyABrowser(Activity activity) throws Exception {
        // With checkActivities on, startActivity throws for an intent that no activity resolves,
        // which is how market links come to fail.
        shadowOf(activity.getApplication()).checkActivities(true);
        ComponentName browser = new ComponentName("org.browser", "org.browser.Main");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addDataScheme("http");
        // CATEGORY_DEFAULT is needed because startActivity matches implicit intents only against
        // filters that include it; without it the http page would not resolve either.
        web.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(browser, web);
    }
}
