/*
 * onCreate lists the video folder once, wraps each file in a ModelVideo and shows the list in a
 * RecyclerView built in code, with the activity as the adapter's listener. Both callbacks index
 * mArrayListModelVideo by the position they receive, so that list and the adapter must stay in
 * step.
 */
package videoto.getdollar.song.UI;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import java.io.File;
import java.util.ArrayList;

import videoto.getdollar.song.Adapter.DownloadAdapter;
import videoto.getdollar.song.NEW.ModelVideo;
import videoto.getdollar.song.NEW.Utility;

/**
 * Watch video: the files in the app's video folder. A tapped row opens its video, the delete
 * button deletes the file and its row.
 */
public class WVAA extends AppCompatActivity implements DownloadAdapter.OnClickListenerItem {
    private final ArrayList<ModelVideo> mArrayListModelVideo = new ArrayList<>();
    private DownloadAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // listFiles returns null when the folder is missing or can't be read, and the list then
        // stays empty.
        File[] files = Utility.videoFolder().listFiles();
        if (files != null) {
            for (File file : files) {
                // The name serves as ID and the file URI string as thumbnail.
                mArrayListModelVideo.add(new ModelVideo(file.getName(), file.getPath(), Uri.fromFile(file).toString()));
            }
        }
        RecyclerView mRecyclerView = new RecyclerView(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new DownloadAdapter(this, mArrayListModelVideo);
        mAdapter.setOnClickListenerItem(this);
        mRecyclerView.setAdapter(mAdapter);
        setContentView(mRecyclerView);
    }

    @Override
    public void onClickedItem(int position) {
        File file = new File(mArrayListModelVideo.get(position).getVideoPath());
        // Opens through a FileProvider content URI with read permission granted, so the viewing
        // app can read the file.
        startActivity(new Intent(Intent.ACTION_VIEW)
                .setDataAndType(Utility.fileUri(this, file), "video/*")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
    }

    @Override
    public void onDeleteButtonClicked(int position, ImageView imageView) {
        // The row is removed only when delete returns true, so a failed delete leaves the list and
        // screen as they were.
        if (new File(mArrayListModelVideo.get(position).getVideoPath()).delete()) {
            mArrayListModelVideo.remove(position);
            // Every row is bound again: the adapter's click listeners hold the positions of their bind.
            mAdapter.notifyDataSetChanged();
        }
    }
}
