/*
 * Lists past payment entries, each row showing a title, an amount, a mobile number and a
 * thumbnail, and opens a detail dialog for an entry when its thumbnail is tapped. Fields of the
 * entry model are reused: package holds the amount, tags the mobile number and video path the
 * transaction ID. Each dialog also requests a native banner ad, and inflateAd builds the ad view
 * inside the dialog's container once the ad loads. The current ad and its container live in
 * adapter fields, so they refer to the most recently opened dialog.
 */
package videoto.getdollar.Adapater;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.VolleyLog;
import com.bumptech.glide.Glide;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import java.util.ArrayList;
import java.util.List;

import videoto.getdollar.R;
import videoto.getdollar.song.DownloadManager.Log;
import videoto.getdollar.song.model.ModelVideoMOreApp;

public class RecentPaymentAdapter extends RecyclerView.Adapter<RecentPaymentAdapter.MainViewHolder> {
    private Context mContext;
    private ArrayList<ModelVideoMOreApp> modelVideoLists;
    /**
     * Replaced each time a dialog opens; the ad listener and the dismiss callback read this field,
     * not a copy kept per dialog.
     */
    private NativeBannerAd nativeBannerAd;
    /**
     * Taken from the latest dialog's layout; inflateAd adds the ad view here.
     */
    RelativeLayout nativeBannerAdContainer;
    /**
     * The last inflated ad view, overwritten by each inflateAd call.
     */
    private LinearLayout adView;

    public class MainViewHolder extends RecyclerView.ViewHolder {


        public MainViewHolder(View view) {
            super(view);

        }
    }

    public RecentPaymentAdapter(Context mContext, ArrayList<ModelVideoMOreApp> modelVideoLists) {
        this.mContext = mContext;
        this.modelVideoLists = modelVideoLists;
    }

    @Override
    public int getItemViewType(int position) {
        // Null entries map to type 0, the progress row, and any other entry to type 1, the payment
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
                itemView = LayoutInflater.from(mContext).inflate(R.layout.item_recnt_paytm, parent, false);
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
            final ModelVideoMOreApp modelVideoList = modelVideoLists.get(position);
            ItemViewHeader headerHolder = (ItemViewHeader) holder;

            headerHolder.title.setText(modelVideoList.getTitle());
            // The package field carries the amount and tags carry the mobile number; the "" prefix
            // turns a null tag into the text "null".
            headerHolder.tvAmount.setText("RS. "+modelVideoList.getPackage());
            headerHolder.tvMobileNo.setText(""+modelVideoList.getTags());

            String image = modelVideoList.getThumbImage();
            // A null thumbnail URL makes equals throw, so the catch prints the exception and loads
            // null into the thumbnail.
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

            // Only the thumbnail is clickable; the package is passed twice, as the description and
            // as the amount the dialog shows.
            headerHolder.thumbnail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickDilog(modelVideoList.getTitle(), modelVideoList.getPackage(),
                            modelVideoList.getThumbImage(), modelVideoList.getPackage(),
                            modelVideoList.getTags(), modelVideoList.getVideoPath());
                }


            });


        }
    }

    private void onItemClickDilog(String title,String desc, String thumbail,String pack,String mobileNo,String tranctionId) {
        final Dialog dialog = new Dialog(mContext);
        dialog.setContentView(R.layout.dialog_recntoapyment);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        ImageView imgAppHeader = dialog.findViewById(R.id.thumbnail);
        ImageView imgBlur = dialog.findViewById(R.id.imgBlur);

        // The header and the blur view both load the same thumbnail URL; a null URL goes through
        // the catch, which loads null into both.
        try {
            if (thumbail.equals("")) {
                Glide.with(mContext).load(thumbail)
                        .into(imgBlur);
                Glide.with(mContext).load(thumbail)
                        .into(imgAppHeader);
            } else {
                Glide.with(mContext).load(thumbail)
                        .into(imgAppHeader);
                Glide.with(mContext).load(thumbail)
                        .into(imgBlur);
            }
        } catch (Exception e) {
            System.out.println("" + e.toString());
            Glide.with(mContext).load(thumbail)
                    .into(imgAppHeader);
            Glide.with(mContext).load(thumbail)
                    .into(imgBlur);
        }

        nativeBannerAdContainer = dialog.findViewById(R.id.native_banner_ad_container);
        // Instantiate a NativeBannerAd object.
        nativeBannerAd = new NativeBannerAd(mContext, mContext.getString(R.string.fb_nativeBanner));
        // The listener belongs to this dialog's ad, but it reads the shared field when it is
        // called.
        nativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
                Log.e(VolleyLog.TAG, "Native ad finished downloading all assets.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
                Log.e(VolleyLog.TAG, "Native ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                // Ignore ads other than the current one
                if (nativeBannerAd == null || nativeBannerAd != ad) {
                    // An ad from an earlier dialog that loads after a newer one opened fails this
                    // identity check and is dropped.
                    return;
                }
                // Inflate Native Banner Ad into Container
                inflateAd(nativeBannerAd);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
                Log.d(VolleyLog.TAG, "Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
                Log.d(VolleyLog.TAG, "Native ad impression logged!");
            }
        });

        // Request an ad
        nativeBannerAd.loadAd();
        // Each opening loads its own ad, so it is destroyed when its dialog goes away.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface dialogInterface) {
                nativeBannerAd.destroy();
            }
        });

        TextView tvTranctionId = dialog.findViewById(R.id.tvGetTransactionID);
        TextView tvTittle = dialog.findViewById(R.id.title);
        TextView tvAmount = dialog.findViewById(R.id.tvGetAmount);
        TextView tvMobilrNO = dialog.findViewById(R.id.titlePhone);
        Button btnExit = dialog.findViewById(R.id.btnExit);



        btnExit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
              dialog.dismiss();
            }

        });
        tvTittle.setText(title+"");
        // Labels are built here with fixed spacing; a null value shows as "null".
        tvMobilrNO.setText("Mobile      :  "+mobileNo);
        tvAmount.setText("Amount  :  "+pack);
        tvTranctionId.setText("Transaction ID  :  "+tranctionId);
        dialog.show();
    }

    private void inflateAd(NativeBannerAd nativeBannerAd) {

        // Any earlier registration of this ad is cleared before its views are registered again
        // below.
        nativeBannerAd.unregisterView();

        // Add the Ad view into the ad container.
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Inflate the Ad view.
        adView = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_layout, nativeBannerAdContainer, false);
        // Inflated with the container as parent but not attached, so it gets its layout params
        // from the container; addView then attaches it.
        nativeBannerAdContainer.addView(adView);

        // Add the AdChoicesView
        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdChoicesView adChoicesView = new AdChoicesView(mContext, nativeBannerAd, true);
        // Index 0 puts the AdChoices view first among the container's children.
        adChoicesContainer.addView(adChoicesView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(
                nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // Specify the clickable areas.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Registers the whole ad view with the icon view as the ad's icon; only the title and the
        // call-to-action button react to clicks.
        nativeBannerAd.registerViewForInteraction(
                adView,
                nativeAdIconView,
                clickableViews);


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
        public TextView title,tvMobileNo,tvAmount;
        public ImageView thumbnail, overflow;
        private final int mWidth;
        public ItemViewHeader(View view) {
            super(view);
            tvMobileNo = view.findViewById(R.id.tvMobileNo);
            tvAmount = view.findViewById(R.id.tvAmount);
            title = view.findViewById(R.id.title);
            thumbnail = view.findViewById(R.id.thumbnail);


            DisplayMetrics displaymetrics = itemView.getResources().getDisplayMetrics();
            int padding = itemView.getResources().getDimensionPixelSize(R.dimen.inline_padding);
            // Same sizing as the app list: a 720 px screen with 8 px padding gives (720 - 32) / 4
            // = 172 px per side.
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
