package videoto.getdollar.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

import videoto.getdollar.Adapater.FacebookNativeAdAdapter;
import videoto.getdollar.Adapater.WalletAdapter;
import videoto.getdollar.R;
import videoto.getdollar.song.model.ModelVideoWallet;
import videoto.getdollar.song.pbr.KProgressHUD;
import videoto.getdollar.utils.PreferencesUtility;

/**
 * Shows the current point balance and a fixed, single-column list of point-to-rupess tiers. An
 * AdMob interstitial is requested on every view creation.
 */
public class WalletFragment extends Fragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";


    private OnFragmentInteractionListener mListener;
    GridLayoutManager gridLayoutManager;
    private String mParam1;
    private String mParam2;
    private RecyclerView mRecyclerView;
    private WalletAdapter mAdapter;
    private KProgressHUD pDialog;
    public ArrayList<ModelVideoWallet> mArrayListModelVideo = new ArrayList<ModelVideoWallet>();

    private FloatingActionButton mFloatingActionButton;
    private SharedPreferences preference88;
    private PreferencesUtility preferencesUtility;
    private ImageView imgInternetNetwork;
    private LinearLayout llInternetNetwork;
    private InterstitialAd interstitialAd;

    /**
     * Android recreates fragments through this no-arg constructor, so any input must travel in the
     * arguments Bundle, not in constructor parameters.
     */
    public WalletFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment WalletFragment.
     */
    public static WalletFragment newInstance(String param1, String param2) {
        // The params go into the arguments Bundle so they survive the fragment being recreated.
        WalletFragment fragment = new WalletFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built with the bare constructor instead of
        // newInstance.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.ssw, container, false);

        preferencesUtility = new PreferencesUtility(getActivity());
        // Balance is read from the private prefs file "88". The adapter below gets this same
        // instance.
        preference88 = getActivity().getSharedPreferences("88", Context.MODE_PRIVATE);
        TextView tvRupess = view.findViewById(R.id.tvRupess);
        // Shows "0" when no "point" value has been stored yet.
        tvRupess.setText(preference88.getString("point", "0") + "");


        mFloatingActionButton = view.findViewById(R.id.mFloatingActionButton);
        mFloatingActionButton.setVisibility(View.GONE);
        llInternetNetwork = view.findViewById(R.id.llInternetNetwork);

        // Any exception during ad setup is only printed, so the tier list below still gets built.
        try {
            MobileAds.initialize(getContext(), getString(R.string.ADIntitilization));

            interstitialAd = new InterstitialAd(getContext());
            interstitialAd.setAdUnitId(getString(R.string.admob_Interstitial));
            // The ad is shown as soon as it finishes loading, not on a user action.
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    showInterstitial();
                }

                @Override
                public void onAdClosed() {
                }

            });
            // The listener is set before the request so the onAdLoaded callback is not missed.
            requestNewInterstitial();
        } catch (Exception e) {
            System.out.println("" + e.toString());
        }


        mRecyclerView = view.findViewById(R.id.mRecyclerView);

        ArrayList<ModelVideoWallet> modelVideoLists = new ArrayList<>();
        // Points are display strings, and the larger ones carry thousands separators ("10,000"),
        // which WalletAdapter drops before it compares them. Insertion order is the display order.
        modelVideoLists.add(new ModelVideoWallet.Builder().withPoint("2000")
                .withRupess("150")
                .withThumbImage("")
                .build());
        modelVideoLists.add(new ModelVideoWallet.Builder().withPoint("3000")
                .withRupess("300")
                .withThumbImage("")
                .build());
        modelVideoLists.add(new ModelVideoWallet.Builder().withPoint("5000")
                .withRupess("600")
                .withThumbImage("")
                .build());
        modelVideoLists.add(new ModelVideoWallet.Builder().withPoint("8000")
                .withRupess("900")
                .withThumbImage("")
                .build());
        modelVideoLists.add(new ModelVideoWallet.Builder().withPoint("10,000")
                .withRupess("1200")
                .withThumbImage("")
                .build());
        modelVideoLists.add(new ModelVideoWallet.Builder().withPoint("12,000")
                .withRupess("1400")
                .withThumbImage("")
                .build());
        modelVideoLists.add(new ModelVideoWallet.Builder().withPoint("15,000")
                .withRupess("2500")
                .withThumbImage("")
                .build());
        modelVideoLists.add(new ModelVideoWallet.Builder().withPoint("20,000")
                .withRupess("3000")
                .withThumbImage("")
                .build());
        modelVideoLists.add(new ModelVideoWallet.Builder().withPoint("25,000")
                .withRupess("3500")
                .withThumbImage("")
                .build());
        modelVideoLists.add(new ModelVideoWallet.Builder().withPoint("30,000")
                .withRupess("4000")
                .withThumbImage("")
                .build());
        modelVideoLists.add(new ModelVideoWallet.Builder().withPoint("40,000")
                .withRupess("5000")
                .withThumbImage("")
                .build());
        modelVideoLists.add(new ModelVideoWallet.Builder().withPoint("50,000")
                .withRupess("6000")
                .withThumbImage("")
                .build());

        // Refills the field list, which is the list instance handed to the adapter, so a view
        // created again for the same fragment lists each tier once.
        mArrayListModelVideo.clear();
        mArrayListModelVideo.addAll(modelVideoLists);
        mAdapter = new WalletAdapter(getContext(), mArrayListModelVideo,
                preferencesUtility, preference88);
        // A span count of 1 makes the grid a single vertical column.
        gridLayoutManager = new GridLayoutManager(getContext(), 1);
        mRecyclerView.setLayoutManager(gridLayoutManager);


        // The recycler gets the FacebookNativeAdAdapter wrapper built around the WalletAdapter, not
        // the WalletAdapter itself.
        mRecyclerView.setAdapter(FacebookNativeAdAdapter.Builder.with(getString(R.string.fb_nativeBanner),
                mAdapter).build());
        return view;
    }

    /**
     * Reached from onAdLoaded, so isLoaded is normally true. Otherwise it toasts and asks
     * requestNewInterstitial for a new request.
     */
    private void showInterstitial() {
        // Show the ad if it's ready. Otherwise toast and request a new one.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            Toast.makeText(getContext(), "Ad did not load", Toast.LENGTH_SHORT).show();
            requestNewInterstitial();
        }
    }

    // Request a new ad if one isn't already loading or loaded.
    private void requestNewInterstitial() {
        // Requires interstitialAd to be non-null. This skips a second request while one is in
        // flight or an ad is already waiting.
        if (!interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        }
    }

    /**
     * Only checks that an active network exists. getContext is null once detached, so call this
     * only while attached.
     */
    public boolean isNetworkConnected() {
        ConnectivityManager cm =
                (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null;
    }

    /**
     * Does nothing while mListener is null.
     */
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
        // Drops the listener so no callback reaches a detached activity.
        mListener = null;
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
