package videoto.getdollar.song.NEW;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.FileProvider;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;

import videoto.getdollar.song.model.ModelVideoMOreApp;

public class Utility {

    /**
     * Reads the items of the server's "data" array. Every key is read with getString, so an item
     * that lacks one throws JSONException.
     */
    public static ArrayList<ModelVideoMOreApp> parseRecentPayment(JSONArray jsonArray) throws JSONException {
        ArrayList<ModelVideoMOreApp> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject item = jsonArray.getJSONObject(i);
            list.add(new ModelVideoMOreApp(item.getString("title"), item.getString("thumbImage"),
                    item.getString("package"), item.getString("tags"), item.getString("videoPath")));
        }
        return list;
    }

    /**
     * The app's video folder on external storage.
     */
    public static File videoFolder() {
        return new File(Environment.getExternalStorageDirectory(), "EarnMoney");
    }

    /**
     * Names the file fileName in the video folder; the file itself is not created.
     */
    public static File createFile(String fileName) {
        return new File(videoFolder(), fileName);
    }

    /**
     * A content URI that other apps may read, through the FileProvider in the manifest.
     */
    public static Uri fileUri(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    /**
     * Shares the video fileName from the video folder. type 6, the only one the app passes, opens
     * the system chooser, as InviteEarnFragment.shareVideo does for its text.
     */
    public static void shareVideo(Activity context, int type, String fileName) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("video/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri(context, createFile(fileName)));
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(shareIntent, "Choose one..."));
    }
}
