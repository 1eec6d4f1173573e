/*
 * Binds a list of app entries to rows with a title and a square thumbnail, and opens a detail
 * dialog for an entry when its row or its install button is tapped. A null entry in the list
 * becomes a progress row instead. The dialog's install button adds 10 to the point balance, which
 * is kept as a string under "point" in the given SharedPreferences. It then sends the user to the
 * app's store page, found by package name.
 */
package videoto.getdollar.Adapater;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import videoto.getdollar.R;
import videoto.getdollar.song.model.ModelVideoMOreApp;
import videoto.getdollar.utils.PreferencesUtility;

public class MoreAppAdapter extends RecyclerView.Adapter<MoreAppAdapter.MainViewHolder> {
    private Context mContext;
    private ArrayList<ModelVideoMOreApp> modelVideoLists;
    private final PreferencesUtility preferencesUtility;
    private final SharedPreferences preference88;

    public class MainViewHolder extends RecyclerView.ViewHolder {


        public MainViewHolder(View view) {
            super(view);

        }
    }

    public MoreAppAdapter(Context mContext, ArrayList<ModelVideoMOreApp> modelVideoLists, PreferencesUtility preferencesUtility, SharedPreferences preference) {
        this.mContext = mContext;
        this.modelVideoLists = modelVideoLists;
        this.preferencesUtility = preferencesUtility;
        this.preference88 = preference;
    }

    @Override
    public int getItemViewType(int position) {
        // Null entries map to type 0, the progress row, and any other entry to type 1, the app
        // row; onCreateViewHolder and onBindViewHolder switch on these same values.
        return (modelVideoLists.get(position)) != null ? 1 : 0;
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        switch (viewType) {
            case 0:
                itemView = LayoutInflater.from(mContext).inflate(R.layout.screen_progress, parent, false);
                return new ProgressViewHolder(itemView);
            case 1:
                itemView = LayoutInflater.from(mContext).inflate(R.layout.item_bestforyou, parent, false);
                return new ItemViewHeader(itemView);
        }
        // getItemViewType only returns 0 or 1, so this line is reached only for a view type the
        // adapter never produces.
        return null;
    }


    @Override
    public int getItemCount() {
        return modelVideoLists.size();

    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {
        // Progress rows are left as inflated; only app rows get data and click listeners.
        if (holder.getItemViewType() == 1) {
            final ModelVideoMOreApp modelVideoList = modelVideoLists.get(position);
            ItemViewHeader headerHolder = (ItemViewHeader) holder;

            headerHolder.title.setText(modelVideoList.getTitle());

            String image = modelVideoList.getThumbImage();
            // A null thumbnail URL makes equals throw, so the catch prints the exception and
            // retries the Glide load with null.
            try {
                if (image.equals("")) {
                    Glide.with(mContext).load(image)
                            .into(headerHolder.thumbnail);
                } else {
                    Glide.with(mContext).load(image)
                            .into(headerHolder.thumbnail);
                }
            } catch (Exception e) {
                System.out.println("" + e.toString());
                Glide.with(mContext).load(image)
                        .into(headerHolder.thumbnail);
            }

            // The row and the install button open the same dialog; the package name is passed both
            // as the package and as the last argument.
            headerHolder.llClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickDilog(modelVideoList.getTitle(), modelVideoList.getPackage(),
                            modelVideoList.getThumbImage(), modelVideoList.getPackage());
                }


            });
            headerHolder.btnInstall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickDilog(modelVideoList.getTitle(), modelVideoList.getPackage(),
                            modelVideoList.getThumbImage(), modelVideoList.getPackage());

                }
            });


        }
    }

    private void onItemClickDilog(String title, String pack, String thumbail, String desc) {
        // A new Dialog is built on every tap; its window background is made transparent so nothing
        // is drawn behind the layout.
        final Dialog dialog = new Dialog(mContext);
        dialog.setContentView(R.layout.dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        ImageView imgAppHeader = dialog.findViewById(R.id.thumbnail);

        try {
            if (thumbail.equals("")) {
                Glide.with(mContext).load(thumbail)
                        .into(imgAppHeader);
            } else {
                Glide.with(mContext).load(thumbail)
                        .into(imgAppHeader);
            }
        } catch (Exception e) {
            System.out.println("" + e.toString());
            Glide.with(mContext).load(thumbail)
                    .into(imgAppHeader);
        }


        TextView tvTittle = dialog.findViewById(R.id.title);
        Button btnInstall = dialog.findViewById(R.id.btnInstall);


        btnInstall.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {


                // The balance must be a decimal string, or parseInt throws NumberFormatException;
                // a missing key counts as "0". Example: a stored "40" becomes 50 and is written
                // back as "50".
                int point = Integer.parseInt(preference88.getString("point", "0"));

                point = point + 10;

                SharedPreferences.Editor editor = preference88.edit();
                editor.putString("point", "" + point);
                // commit writes synchronously, so the new balance is stored before the store page
                // is launched.
                editor.commit();

                // The points are added on this tap, before the store page opens and whether or not
                // it does.
                dialog.dismiss();
                Uri uri = Uri.parse("market://details?id=" + pack);
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // Open the store page in a separate task
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    mContext.startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    mContext.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + pack)));
                }
            }

        });
        // Appending "" turns a null title into the text "null" instead of passing null.
        tvTittle.setText(title + "");

        dialog.show();
    }

    public class ProgressViewHolder extends MainViewHolder {
        public ProgressBar progressBar;

        public ProgressViewHolder(View v) {
            super(v);
            // Holder for null entries; this adapter looks the bar up but does nothing else with
            // it.
            progressBar = v.findViewById(R.id.progressBar);
        }
    }

    public class ItemViewHeader extends MainViewHolder {
        public TextView title, count;
        public ImageView thumbnail, overflow;
        Button  btnInstall;
        LinearLayout llClick;
        private final int mWidth;
        public ItemViewHeader(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            thumbnail = view.findViewById(R.id.thumbnail);
            btnInstall = view.findViewById(R.id.btnInstall);
            llClick = view.findViewById(R.id.llClick);


            DisplayMetrics displaymetrics = itemView.getResources().getDisplayMetrics();
            int padding = itemView.getResources().getDimensionPixelSize(R.dimen.inline_padding);
            // Four thumbnails and their padding span the screen width: a 1080 px screen with 12 px
            // padding gives (1080 - 48) / 4 = 258 px per side.
            mWidth = (displaymetrics.widthPixels - (padding * 4)) / 4;

            ViewGroup.LayoutParams vp = thumbnail.getLayoutParams();


            // Width and height both take mWidth, so the thumbnail is square.
            vp.height = mWidth;
            vp.width = mWidth;
            thumbnail.setLayoutParams(vp);
            view.setTag(view);

        }


    }

}
