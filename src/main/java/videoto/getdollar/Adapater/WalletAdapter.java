/*
 * Lists payout tiers, each with a point cost and a rupee amount, and on a tap compares the tier's
 * cost with the point balance stored as a string under "point". When the balance covers the cost,
 * a non-cancelable dialog shows the amount, the saved phone number and a random transaction ID,
 * and its button writes the reduced balance back. Otherwise a second dialog appears whose only
 * button closes it. Null list entries become progress rows.
 */
package videoto.getdollar.Adapater;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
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
import java.util.UUID;

import videoto.getdollar.R;
import videoto.getdollar.song.model.ModelVideoWallet;
import videoto.getdollar.utils.PreferencesUtility;

public class WalletAdapter extends RecyclerView.Adapter<WalletAdapter.MainViewHolder> {
    private Context mContext;
    private ArrayList<ModelVideoWallet> modelVideoLists;

    private final SharedPreferences preference88;
    private final PreferencesUtility preferencesUtility;
    public class MainViewHolder extends RecyclerView.ViewHolder {


        public MainViewHolder(View view) {
            super(view);

        }
    }

    public WalletAdapter(Context mContext, ArrayList<ModelVideoWallet> modelVideoLists, PreferencesUtility preferencesUtility, SharedPreferences preference88) {
        this.mContext = mContext;
        this.preferencesUtility = preferencesUtility;
        this.modelVideoLists = modelVideoLists;
        this.preference88 = preference88;
    }

    @Override
    public int getItemViewType(int position) {
        // Null entries map to type 0, the progress row, and any other entry to type 1, the tier
        // row.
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
                itemView = LayoutInflater.from(mContext).inflate(R.layout.item_wallet, parent, false);
                return new ItemViewHeader(itemView);
        }
        return null;
    }


    @Override
    public int getItemCount() {
        return modelVideoLists.size();

    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {
        // Only type 1 rows are filled; progress rows keep their layout as inflated.
        if (holder.getItemViewType() == 1) {
            final ModelVideoWallet modelVideoList = modelVideoLists.get(position);
            ItemViewHeader headerHolder = (ItemViewHeader) holder;

            headerHolder.title.setText(modelVideoList.getPoint() + " -  Point");
            headerHolder.tvRupess.setText(modelVideoList.getRupess() + "/-  Rupee");
            String image = modelVideoList.getThumbImage();
            try {
                // An empty thumbnail URL shows the bundled logo drawable; a null one makes equals
                // throw, and the catch then passes null to Glide.
                if (image.equals("")) {
                    Glide.with(mContext).load(R.drawable.ic_paytm_logo)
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

            // The row and the button run the same balance check.
            headerHolder.llClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    String rupess = modelVideoList.getRupess();
                    // Balance and cost are parsed when the user taps; commas are stripped from the
                    // cost first. Example: a balance of "1500" and a cost of "1,000" give 1000 <=
                    // 1500, so the success dialog receives 500.
                    int point = Integer.parseInt(preference88.getString("point", "0"));
                    int tierPoint = Integer.parseInt(modelVideoList.getPoint().replace(",", ""));
                    // An exact match is enough: a cost equal to the balance leaves 0.
                    if (tierPoint <= point) {
                        onItemClickDilogSucees(rupess, point - tierPoint);
                    } else {
                        onItemClickDilog();
                    }

                }


            });
            headerHolder.btnInstall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String rupess = modelVideoList.getRupess();
                    int point = Integer.parseInt(preference88.getString("point", "0"));
                    int tierPoint = Integer.parseInt(modelVideoList.getPoint().replace(",", ""));
                    if (tierPoint <= point) {

                        onItemClickDilogSucees(rupess, point - tierPoint);
                    } else {
                        onItemClickDilog();
                    }
                }
            });


        }
    }

    private void onItemClickDilogSucees(String rupess,int point) {
        final Dialog dialog = new Dialog(mContext);
        dialog.setContentView(R.layout.dialog_scuess);
        // Not cancelable, so back presses and outside taps do not close it; only the button does,
        // and only that path saves the new balance.
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        TextView tvAmount = dialog.findViewById(R.id.tvAmount);
        TextView tvMobile = dialog.findViewById(R.id.tvMobile);
        TextView tvTransaction = dialog.findViewById(R.id.tvTransactionID);


        // The phone number comes from PreferencesUtility, not from the tier.
        tvMobile.setText("" + preferencesUtility.getPhone());
        tvAmount.setText("" + rupess);

        try {
            // A random UUID string is shown as the transaction ID; if generating it throws, a
            // fixed text is shown instead.
            tvTransaction.setText("" + UUID.randomUUID().toString());
        } catch (Exception e) {
            tvTransaction.setText("PAy581A232j2");
        }


        Button btnInstall = dialog.findViewById(R.id.btnInstall);


        btnInstall.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                // point is the reduced balance computed in the click handler, so this overwrites
                // the stored value with it; nothing is deducted until this button is pressed.
                SharedPreferences.Editor editor = preference88.edit();
                editor.putString("point", "" + point);
                editor.commit();

                dialog.dismiss();
            }

        });


        dialog.show();
    }

    private void onItemClickDilog() {
        final Dialog dialog = new Dialog(mContext);
        // This dialog stays cancelable and changes no stored state.
        dialog.setContentView(R.layout.dialog_insu);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        Button btnInstall = dialog.findViewById(R.id.btnInstall);


        btnInstall.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();
            }

        });


        dialog.show();
    }

    public class ProgressViewHolder extends MainViewHolder {
        public ProgressBar progressBar;

        public ProgressViewHolder(View v) {
            super(v);
            progressBar = v.findViewById(R.id.progressBar);
        }
    }

    public class ItemViewHeader extends MainViewHolder {
        public TextView title, tvRupess, count;
        public ImageView thumbnail;
        Button btnInstall;
        LinearLayout llClick;

        public ItemViewHeader(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            tvRupess = view.findViewById(R.id.tvRupess);
            thumbnail = view.findViewById(R.id.thumbnail);
            btnInstall = view.findViewById(R.id.btnInstall);
            llClick = view.findViewById(R.id.llClick);


            view.setTag(view);

        }


    }

}
