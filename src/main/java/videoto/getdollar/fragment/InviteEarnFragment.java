package videoto.getdollar.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.List;

import videoto.getdollar.R;

public class InviteEarnFragment extends Fragment implements View.OnClickListener {

    private int mWidth;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Subject and body text shared by every share path; the body ends with the store listing link.
     */
    public static final String subject = "Download Earn Money Direct App";
    public static final String text = "Download Earn Money Direct App\n"+"https://play.google.com/store/apps/details?id=videoto.getdollar";
    private String mParam1, mParam2;
    private OnFragmentInteractionListener mListener;
    /**
     * Static and overwritten on every shareVideo call, so it holds only the most recent share
     * intent.
     */
    private static Intent shareIntent;

    private InterstitialAd mInterstitialAd;
    /**
     * Created in onCreateView; requestNewInterstitial assumes it is already set.
     */
    private InterstitialAd interstitialAd;
    public InviteEarnFragment() {
        // Required empty public constructor
    }


    public static InviteEarnFragment newInstance(String param1, String param2) {
        InviteEarnFragment fragment = new InviteEarnFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if ( getArguments ( ) != null ) {
            mParam1 = getArguments ( ).getString ( ARG_PARAM1 );
            mParam2 = getArguments ( ).getString ( ARG_PARAM2 );
        }
    }

    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.fra_invite_earn, container, false);

        ImageView imgInviteEarn,imgWhatsApp,imgFacebook,imgInstagram,imgMore;
        LinearLayout llWhatsApp,llFacebook,llInstagram,llMore;

        imgInviteEarn = view.findViewById ( R.id.imgInViteeARN );
        imgWhatsApp = view.findViewById ( R.id.imgWhatsApp );
        imgFacebook = view.findViewById ( R.id.imgFacebook );
        imgInstagram = view.findViewById ( R.id.imgInstagram );
        imgMore = view.findViewById ( R.id.imgMore );

        llWhatsApp = view.findViewById ( R.id.llWhatsApp );
        llFacebook = view.findViewById ( R.id.llFacebook );
        llInstagram = view.findViewById ( R.id.llInstagram );
        llMore = view.findViewById ( R.id.llMore );

        // The four small icons are sized to a seventh of the usable width, and the invite image to
        // a third.
        setImageView ( imgWhatsApp );
        setImageView ( imgFacebook );
        setImageView ( imgInstagram );
        setImageView ( imgMore );
        setInviteImageView ( imgInviteEarn );

        llWhatsApp.setOnClickListener ( this );
        llFacebook.setOnClickListener ( this );
        llInstagram.setOnClickListener ( this );
        llMore.setOnClickListener ( this );

        // Any failure in ad setup is printed, and the view is still returned without ads.
        try {
            MobileAds.initialize ( getContext (),getString ( R.string.ADIntitilization ) );
            interstitialAd = new InterstitialAd ( getContext () );
            interstitialAd.setAdUnitId ( getString ( R.string.admob_Interstitial ) );
            // Showing from onAdLoaded puts the ad on screen as soon as a load completes, with no
            // user action.
            interstitialAd.setAdListener ( new AdListener ( ) {
                @Override
                public void onAdLoaded() {
                    showInterstitial ();
                }

                @Override
                public void onAdClosed() {
                }
            } );
            requestNewInterstitial ();
        }catch (Exception e){
            System.out.println ( ""+e.toString () );
        }




        return view;
    }

    /**
     * When no ad is ready, the user sees a toast and another load is started. That load's
     * onAdLoaded then tries to show the ad again.
     */
    private void showInterstitial() {
        if ((interstitialAd != null) && interstitialAd.isLoaded()) {
            interstitialAd.show ();

        } else {
            Toast.makeText ( getContext (), "Ad did not load", Toast.LENGTH_SHORT).show();

            requestNewInterstitial ();

        }
    }
    /**
     * The guard skips a new request while one is loading or an ad is already loaded, so repeated
     * calls never stack loads.
     */
    private void requestNewInterstitial() {
        if ( !interstitialAd.isLoading () && !interstitialAd.isLoaded () ) {
            AdRequest adRequest = new AdRequest.Builder ().build();
            interstitialAd.loadAd(adRequest);
        }
    }


    /**
     * Worked example: with a 1080 px screen and inline_padding of 16 px, (1080 − 3 × 16) / 7 = 147
     * px, applied to both height and width.
     */
    private void setImageView(ImageView imageView) {
        // mWidth is overwritten by every call of either sizing method and keeps only the last
        // value.
        mWidth = (getResources().getDisplayMetrics().widthPixels - 3 * getResources().getDimensionPixelSize(R.dimen.inline_padding)) / 7;
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.height = mWidth;
        layoutParams.width =  mWidth;
        imageView.setLayoutParams(layoutParams);
    }

    @Override
    public void onClick(View v) {
        // Tiles map to type codes 1, 3, 2 and 6 in the order listed, each with an empty message
        // string.
        switch (v.getId ()){
            case R.id.llWhatsApp:

                shareVideo(getActivity (),1,"");

                break;
            case R.id.llFacebook:

                shareVideo(getActivity (),3,"");


                break;
            case R.id.llInstagram:
                shareVideo(getActivity (),2,"");


                break;
            case R.id.llMore:
                shareVideo(getActivity (),6,"");


                break;
            default:
                break;
        }
    }

    /**
     * Type 6 opens a system chooser with subject and text. Type 1 targets a fixed package with the
     * text plus an image stream. Type 2 targets another fixed package with subject and text. Type
     * 3 goes to shareFacebook. Any other code does nothing.
     */
    public static void  shareVideo(Activity context,int type, String message){
        // An android.resource URI to the ic_share_invite drawable in package videoto.getdollar;
        // only type 1 attaches it.
        Uri imageUri =Uri.parse( ContentResolver.SCHEME_ANDROID_RESOURCE +
                "://"+"videoto.getdollar"+"/drawable/ic_share_invite");


        if(type==6){
            shareIntent = new Intent( Intent.ACTION_SEND );
            shareIntent.setType("video/*");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
            shareIntent.putExtra(Intent.EXTRA_TEXT, text);
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
            context.startActivity(Intent.createChooser(shareIntent, "Choose one..."));
        } else if(type==1) {
            shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setPackage("com.whatsapp");
            shareIntent.setType("image/png");
            shareIntent.putExtra(Intent.EXTRA_TEXT, text);
            shareIntent.putExtra(Intent.EXTRA_STREAM,imageUri );
            // Lets the receiving app read the stream URI, which it could not open otherwise.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                context.startActivity(shareIntent);
            } catch (ActivityNotFoundException ex) {
                showToast(context,"Install WhatsApp first");

            }
        }else if(type==2) {
            shareIntent = new Intent( Intent.ACTION_SEND );
            shareIntent.setPackage( "com.instagram.android" );
            shareIntent.setType( "video/*" );
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
            shareIntent.putExtra(Intent.EXTRA_TEXT, text);
            // setFlags replaces any earlier flags before CLEAR_WHEN_TASK_RESET is added on top.
            shareIntent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
            try {
                context.startActivity( shareIntent );
            } catch ( ActivityNotFoundException ex ) {
                showToast(context,"Install Instagram first");

            }
        }else if(type==3){

            shareFacebook(context,subject,text);

        }

    }

    /**
     * Posts the toast to the UI thread, so it can be called from any thread, provided the activity
     * is not null.
     */
    static void showToast(final Activity context, final  String msg){

        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context,msg,Toast.LENGTH_SHORT).show();
            }
        });

    }

    private static void  shareFacebook(Activity context,String sub, String txt){


        List<Intent> targetedShareIntents = new ArrayList ();

        if(appInstalledOrNot(context,"com.facebook.katana")){
            PackageManager pm = context.getPackageManager ();

            Intent shareFeed = new Intent ( Intent.ACTION_SEND );
            shareFeed.setType ( "video/*" );
            List<ResolveInfo> resInfo = pm.queryIntentActivities ( shareFeed, 0 );

            for (int i = 0; i < resInfo.size (); i++) {
                ResolveInfo ri = resInfo.get(i);
                String pkgName = ri.activityInfo.packageName;
                Log.i("Package Name", pkgName);
                if (pkgName.contains ( "com.facebook.katana" )) {

                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName(pkgName, ri.activityInfo.name));
                    intent.setAction(Intent.ACTION_SEND);
                    intent.setType( "video/*" );
                    intent.putExtra(Intent.EXTRA_TEXT, txt);
                    intent.putExtra(Intent.EXTRA_SUBJECT, sub);
                    intent.setPackage(pkgName);
                    targetedShareIntents.add(intent);
                }
            }
            if(targetedShareIntents.isEmpty ()){
                System.out.println ( "Do not Have Intent" );
            }else {
                System.out.println ( "Have Intent" );
                // Example: with two matching activities, the first is removed and becomes the
                // chooser's base intent. The one left is passed as an initial intent, so the
                // chooser lists both.
                Intent chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), "Choose app to share");
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[]{}));
                context.startActivity(chooserIntent);
            }
        }else {
            showToast(context,"Install Facebook First");
        }


    }
    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, and that
     * maps to false.
     */
    public static boolean appInstalledOrNot(Context context, String uri) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(uri, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    private void setInviteImageView(ImageView imageView) {
        // Same formula as setImageView divided by 3: with 1080 px and 16 px padding, (1080 − 48) /
        // 3 = 344 px square.
        mWidth = (getResources().getDisplayMetrics().widthPixels - 3 * getResources().getDimensionPixelSize(R.dimen.inline_padding)) / 3;
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.height = mWidth;
        layoutParams.width =  mWidth;
        imageView.setLayoutParams(layoutParams);
    }

    /**
     * Forwards to the listener only when one is set; with mListener null the call does nothing.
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
        // Clears the listener so the fragment holds no callback after leaving its host.
        mListener = null;
    }

    public interface OnFragmentInteractionListener {

        void onFragmentInteraction(Uri uri);
    }
}
