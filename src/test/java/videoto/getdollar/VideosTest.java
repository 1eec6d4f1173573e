/*
 * Checks the watch-video flow from MainActivity. Without storage permission, the Permissions
 * replacement opens PermissionsActivity, and a denial starts nothing further. Once permission is
 * granted, WVAA lists the video folder's files and lets a row be opened, deleted and shared.
 * Started activities are built by hand from the intents Robolectric records.
 */
package videoto.getdollar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.nabinbhandari.android.permissions.PermissionsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import videoto.getdollar.song.NEW.Utility;
import videoto.getdollar.song.UI.WVAA;

@RunWith(RobolectricTestRunner.class)
public class VideosTest {
    /**
     * Read and write storage, in the order that matches the two results passed to
     * onRequestPermissionsResult below.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Test
    public void watchVideoNeedsStorage_andListsOpensDeletesAndSharesTheFolder() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.llWatchVideo).performClick();
        // Building PermissionsActivity from the recorded intent runs its permission request, which
        // Robolectric records as a further started intent checked on the next line.
        PermissionsActivity ask = Robolectric.buildActivity(PermissionsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(main).getNextStartedActivity().getAction());
        // Denying both with request code 1 must leave no intent started, so WVAA does not open.
        ask.onRequestPermissionsResult(1, STORAGE, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertNull(shadowOf(main).getNextStartedActivity());

        File[] files = {Utility.createFile("one.mp4"), Utility.createFile("two.mp4")};
        // The folder is made before the writes because Files.writeString does not create missing
        // parent folders.
        Utility.videoFolder().mkdirs();
        for (File file : files) {
            Files.writeString(file.toPath(), "video");
        }
        shadowOf(main.getApplication()).grantPermissions(STORAGE);
        main.findViewById(R.id.llWatchVideo).performClick();
        WVAA activity = Robolectric.buildActivity(WVAA.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView list = (RecyclerView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // Two rows, one per written file; the row order is not fixed here, so the first row's file
        // name is read from its view intent.
        assertEquals(2, list.getChildCount());

        list.getChildAt(0).findViewById(R.id.layoutItemClicked).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("video/*", view.getType());
        String first = view.getData().getLastPathSegment();

        list.getChildAt(0).findViewById(R.id.imgDeleteVideo).performClick();
        // Runs queued main-thread work before the checks that the file is gone and that the list
        // shrank to one row.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(Utility.createFile(first).exists());
        assertEquals(1, list.getChildCount());

        list.getChildAt(0).findViewById(R.id.imgShareWhatsappListItem).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(Utility.createFile(shared.getLastPathSegment()).exists());
        // The remaining row shares an existing file whose name differs from the deleted one, so
        // the list dropped the right row.
        assertFalse(shared.getLastPathSegment().equals(first));
    }
}
