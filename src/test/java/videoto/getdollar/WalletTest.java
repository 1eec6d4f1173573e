/*
 * Checks the wallet screen opened from MainActivity: the tier list with its ad row, which tiers
 * the stored balance can redeem, and that rebuilding the wallet's view does not add the tiers
 * again. The balance and phone are seeded in the "88" and "SPU" preference files before the wallet
 * opens.
 */
package videoto.getdollar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class WalletTest {

    @Test
    public void aTierRedeemsUpToTheBalance_andAnAdRowFollowsTheFirstTiers() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        SharedPreferences points = activity.getSharedPreferences("88", Context.MODE_PRIVATE);
        points.edit().putString("point", "3500").commit();
        activity.getSharedPreferences("SPU", Context.MODE_PRIVATE).edit().putString("phone", "9000000009").commit();
        activity.findViewById(R.id.btnWallet).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3500", ((TextView) activity.findViewById(R.id.tvRupess)).getText().toString());

        RecyclerView list = activity.findViewById(R.id.mRecyclerView);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.title);
            // Ad rows have no R.id.title view, so they are recorded as "ad".
            rows.add(title == null ? "ad" : title.getText().toString());
        }
        assertEquals(List.of("2000 -  Point", "3000 -  Point", "5000 -  Point", "8000 -  Point", "ad", "10,000 -  Point"), rows);

        View tenThousand = list.getChildAt(5);
        // Tapping the 10,000 row or its button, which is beyond the 3500 balance, must never show
        // a dialog that has tvTransactionID.
        for (View tap : new View[]{tenThousand, tenThousand.findViewById(R.id.btnInstall)}) {
            tap.performClick();
            assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.tvTransactionID));
        }

        // Row 1 is the 3000 tier, within the 3500 balance. The success dialog shows 300, a tenth
        // of the tier, along with the seeded phone and a transaction id. Confirming it leaves 3500
        // - 3000 = 500 points.
        list.getChildAt(1).performClick();
        Dialog success = ShadowDialog.getLatestDialog();
        assertEquals("300", ((TextView) success.findViewById(R.id.tvAmount)).getText().toString());
        assertEquals("9000000009", ((TextView) success.findViewById(R.id.tvMobile)).getText().toString());
        assertFalse(((TextView) success.findViewById(R.id.tvTransactionID)).getText().toString().isEmpty());
        success.findViewById(R.id.btnInstall).performClick();
        assertEquals("500", points.getString("point", null));
    }

    @Test
    public void aRecreatedWalletViewListsEachTierOnce() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.findViewById(R.id.btnWallet).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FragmentManager fragments = activity.getSupportFragmentManager();
        Fragment wallet = fragments.findFragmentById(R.id.container);
        int rows = ((RecyclerView) activity.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount();

        // Detaching and attaching with commitNow tears down and rebuilds the fragment's view at
        // once; the matching item count shows the tiers were not appended a second time.
        fragments.beginTransaction().detach(wallet).commitNow();
        fragments.beginTransaction().attach(wallet).commitNow();
        assertEquals(rows, ((RecyclerView) activity.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount());
    }
}
