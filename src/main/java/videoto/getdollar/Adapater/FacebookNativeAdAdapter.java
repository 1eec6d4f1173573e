/*
 * Maps each position of a combined list to either an ad slot or a row of the wrapped adapter, and
 * hands counting, view typing, creation and binding of wrapped rows to that adapter. Positions 4,
 * 9, 14 and so on are ad slots, so 8 wrapped rows become 10 positions. Ad rows are created here
 * and fill themselves once their banner arrives. The constructor is private, so instances come
 * from the nested builder.
 */
package videoto.getdollar.Adapater;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;

/**
 * Shows the rows of the adapter it wraps, in their order and with their view types, and a
 * Facebook native banner ad row after every AD_INTERVAL of them.
 */
public class FacebookNativeAdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int AD_INTERVAL = 4;
    /**
     * View type reserved for ad rows; the wrapped adapter must not use this value for its own
     * rows, or they would be built as ad rows.
     */
    private static final int TYPE_AD = 1000;
    private final String placementId;
    private final RecyclerView.Adapter adapter;

    private FacebookNativeAdAdapter(String placementId, RecyclerView.Adapter adapter) {
        this.placementId = placementId;
        this.adapter = adapter;
    }

    /**
     * True for every fifth position: 4 gives (4 + 1) % 5 == 0, while 3 gives 4 % 5, which is not
     * 0.
     */
    private static boolean isAd(int position) {
        return (position + 1) % (AD_INTERVAL + 1) == 0;
    }

    // The wrapped adapter's position: the ad rows before this one are left out.
    private static int itemPosition(int position) {
        // Example: position 7 has one ad slot before it, since (7 + 1) / 5 = 1, so it maps to
        // wrapped row 6.
        return position - (position + 1) / (AD_INTERVAL + 1);
    }

    @Override
    public int getItemCount() {
        // One ad follows each full group of four rows: 8 rows give 8 + 2 = 10 positions, while 3
        // rows give 3 and no ad.
        return adapter.getItemCount() + adapter.getItemCount() / AD_INTERVAL;
    }

    @Override
    public int getItemViewType(int position) {
        return isAd(position) ? TYPE_AD : adapter.getItemViewType(itemPosition(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_AD) {
            return new AdViewHolder(new FrameLayout(parent.getContext()));
        }
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Ad rows are not bound: each AdViewHolder requested its banner when it was built, and a
        // recycled one keeps what it already shows.
        if (!isAd(position)) {
            adapter.onBindViewHolder(holder, itemPosition(position));
        }
    }

    /**
     * An ad row: it loads its own native banner ad and shows it once loaded.
     */
    private class AdViewHolder extends RecyclerView.ViewHolder implements NativeAdListener {
        private final NativeBannerAd nativeBannerAd;

        AdViewHolder(FrameLayout container) {
            super(container);
            // The ad is requested as soon as the holder is built, using the placement id of the
            // enclosing adapter.
            nativeBannerAd = new NativeBannerAd(container.getContext(), placementId);
            nativeBannerAd.setAdListener(this);
            nativeBannerAd.loadAd();
        }

        @Override
        public void onAdLoaded(Ad ad) {
            FrameLayout container = (FrameLayout) itemView;
            // The frame is cleared first so that only one rendered banner is ever inside it.
            container.removeAllViews();
            container.addView(NativeBannerAdView.render(container.getContext(), nativeBannerAd,
                    NativeBannerAdView.Type.HEIGHT_100));
        }

        @Override
        public void onError(Ad ad, AdError adError) {
        }

        @Override
        public void onMediaDownloaded(Ad ad) {
        }

        @Override
        public void onAdClicked(Ad ad) {
        }

        @Override
        public void onLoggingImpression(Ad ad) {
        }
    }

    public static class Builder {
        private final String placementId;
        private final RecyclerView.Adapter adapter;

        private Builder(String placementId, RecyclerView.Adapter adapter) {
            this.placementId = placementId;
            this.adapter = adapter;
        }

        public static Builder with(String placementId, RecyclerView.Adapter adapter) {
            return new Builder(placementId, adapter);
        }

        public FacebookNativeAdAdapter build() {
            return new FacebookNativeAdAdapter(placementId, adapter);
        }
    }
}
