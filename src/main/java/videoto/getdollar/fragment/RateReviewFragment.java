package videoto.getdollar.fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import videoto.getdollar.R;

/**
 * Rate-and-review screen with a Play Store button. Each visit loads one interstitial, alternating
 * between Facebook and AdMob.
 */
public class RateReviewFragment extends Fragment implements View.OnClickListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";


    private OnFragmentInteractionListener mListener;
    RelativeLayout adLinLay;
    private String mParam1;
    private String mParam2;
    private LinearLayout adView;
    private InterstitialAd mInterstitialAd;
    private InterstitialAd interstitialAd;
    private Button btnPlayStore;

    private com.facebook.ads.InterstitialAd interstitialAdFb;

    /**
     * Android recreates fragments through this no-arg constructor, so input must go through the
     * arguments Bundle.
     */
    public RateReviewFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment RateReviewFragment.
     */
    public static RateReviewFragment newInstance(String param1, String param2) {
        RateReviewFragment fragment = new RateReviewFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built with the bare constructor.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fra_rate_review, container, false);
        adLinLay = view.findViewById(R.id.native_banner_ad_container);

        btnPlayStore = view.findViewById(R.id.btnPlayStore);
        btnPlayStore.setOnClickListener(this);

        // This call sits outside the try below, so an exception here is not caught there.
        MobileAds.initialize(getContext(), getString(R.string.ADIntitilization));
        try {

            // Alternate between Facebook and AdMob interstitials on each visit
            final SharedPreferences sharedPreferences = getActivity().getSharedPreferences("MainActivity", Context.MODE_PRIVATE);
            // With nothing stored the default is "FIRST", so the very first visit uses Facebook.
            String chkAdTypeMainActivity = sharedPreferences.getString("BANNERMainActivity", "FIRST");
            if (chkAdTypeMainActivity.equals("FIRST")) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // The flag is flipped before the ad loads, so the next visit uses the other
                // network even if this load fails.
                editor.putString("BANNERMainActivity", "SECOND");
                editor.commit();
                editor.apply();
                setFacebookAds();
            } else {

                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("BANNERMainActivity", "FIRST");
                editor.commit();
                editor.apply();
                // interstitialAd is only built on this branch. requestNewInterstitial and
                // showInterstitial must not run after the Facebook branch.
                interstitialAd = new InterstitialAd(getContext());
                interstitialAd.setAdUnitId(getString(R.string.admob_Interstitial));
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        showInterstitial();
                    }

                    @Override
                    public void onAdClosed() {
                    }

                });
                // The listener is already set, so the onAdLoaded callback can show the ad.
                requestNewInterstitial();

            }
        } catch (Exception e) {
            System.out.println("" + e.toString());
        }

        return view;
    }

    /**
     * Requires interstitialAd to be non-null. It skips a new request while one is loading or
     * already loaded.
     */
    private void requestNewInterstitial() {
        if (!interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        }
    }

    // Show the ad if it's ready. Otherwise request a new one.
    private void showInterstitial() {
        // If the ad is not ready, this re-requests instead of showing.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            requestNewInterstitial();
        }
    }


    private void setFacebookAds() {
        // Declared final so the anonymous listener below can refer to it.
        final com.facebook.ads.InterstitialAd nterstitialAdFB = new com.facebook.ads.InterstitialAd(getContext(), getString(R.string.fb_full_screen));

        // Set listeners for the Interstitial Ad
        nterstitialAdFB.setAdListener(new InterstitialAdListener() {

            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                if (nterstitialAdFB == null || !nterstitialAdFB.isAdLoaded() || nterstitialAdFB.isAdInvalidated()) {
                    return;
                }
                // Show the ad
                nterstitialAdFB.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });
        // The load is asynchronous. Display happens in onAdLoaded above.
        nterstitialAdFB.loadAd();
    }


    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onClick(View v) {
        // Tries the market: scheme first and falls back to the web page when no app handles it.
        if (v.getId() == R.id.btnPlayStore) {
            Uri uri = Uri.parse("market://details?id=videoto.getdollar");
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            // To count with Play market backstack, After pressing back button,
            // to taken back to our application, we need to add following flags to intent.
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            try {
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                // This fallback start is not caught, so it throws if no app can open the web link
                // either.
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=videoto.getdollar")));
            }
        }
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
