/*
 * Drives the invite screen IEA under Robolectric and checks the share intents that its WhatsApp
 * and Facebook rows start. Each test clicks a row and reads the intent Robolectric recorded in
 * place of launching it. It then changes what the package manager can resolve and clicks again to
 * reach the app's missing-app toast. Toasts are read only after the main looper is idled.
 */
package videoto.getdollar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import videoto.getdollar.UI.IEA;
import videoto.getdollar.fragment.InviteEarnFragment;

@RunWith(RobolectricTestRunner.class)
public class InviteTest {

    @Test
    public void whatsAppGetsTextAndImage_orAToastWhenMissing() throws Exception {
        IEA activity = Robolectric.setupActivity(IEA.class);
        activity.findViewById(R.id.llWhatsApp).performClick();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.whatsapp", sent.getPackage());
        assertEquals(InviteEarnFragment.text, sent.getStringExtra(Intent.EXTRA_TEXT));
        // The shared stream must open through the activity's content resolver and hold at least
        // one byte; read returns -1 on an empty stream, so a zero-length image fails here.
        try (InputStream image = activity.getContentResolver()
                .openInputStream(sent.getParcelableExtra(Intent.EXTRA_STREAM))) {
            assertTrue(image.read() >= 0);
        }

        // From here on, starting an intent that no activity resolves throws instead of being
        // recorded, and no com.whatsapp activity is registered, so the second click must end in
        // the toast.
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.findViewById(R.id.llWhatsApp).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Install WhatsApp first", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void facebookGetsAChooserOverItsOwnShareTargets_orAToastWhenMissing() throws Exception {
        IEA activity = Robolectric.setupActivity(IEA.class);
        // With no share target registered yet, the click must end in the Facebook toast.
        activity.findViewById(R.id.llFacebook).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Install Facebook First", ShadowToast.getTextOfLatestToast());

        ShadowPackageManager packageManager = shadowOf(activity.getPackageManager());
        IntentFilter share = new IntentFilter(Intent.ACTION_SEND);
        share.addCategory(Intent.CATEGORY_DEFAULT);
        share.addDataType("video/*");
        for (String app : new String[]{"com.other.share", "com.facebook.katana"}) {
            ComponentName target = new ComponentName(app, app + ".Share");
            packageManager.addActivityIfNotPresent(target);
            packageManager.addIntentFilterForActivity(target, share);
        }
        activity.findViewById(R.id.llFacebook).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent target = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(new ComponentName("com.facebook.katana", "com.facebook.katana.Share"), target.getComponent());
        assertEquals(InviteEarnFragment.text, target.getStringExtra(Intent.EXTRA_TEXT));
        // An empty EXTRA_INITIAL_INTENTS means com.other.share is not offered in the chooser
        // beside the Facebook target.
        assertEquals(0, chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS).length);
    }
}
