/*
 * Shows a home screen with four tiles that open other activities and a sideways-scrolling list
 * filled from a remote JSON endpoint. onCreateView wires the tiles and a retry icon, builds the
 * adapter over mArrayListModelVideo and starts the first load. getVideoOnline shows a progress HUD
 * and sends a GET request through a Volley queue that is created once and reused. The reply clears
 * the shared list, fills it from the "data" array in shuffled order, and switches between the list
 * and an offline panel. onDestroy stops the queue.
 */
package videoto.getdollar.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import videoto.getdollar.Adapater.RecentPaymentAdapter;
import videoto.getdollar.R;
import videoto.getdollar.UI.BOFU;
import videoto.getdollar.UI.IEA;
import videoto.getdollar.UI.RRA;
import videoto.getdollar.song.NEW.Utility;
import videoto.getdollar.song.UI.WVAA;
import videoto.getdollar.song.model.ModelVideoMOreApp;
import videoto.getdollar.song.pbr.KProgressHUD;

public class HomeFragment extends Fragment implements View.OnClickListener {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private int mWidth;
    private RecyclerView mRecyclerView;
    private String mParam1, mParam2;
    private OnFragmentInteractionListener mListener;
    private KProgressHUD pDialog;
    /**
     * Changed in place by getVideoOnline through clear and addAll, each time followed by a notify
     * call on the adapter built over it.
     */
    public ArrayList<ModelVideoMOreApp> mArrayListModelVideo = new ArrayList<>();
    private RecentPaymentAdapter mAdapter;
    private RequestQueue requestQueue;

    Intent intent;


    GridLayoutManager gridLayoutManager;
    private SwipeRefreshLayout mSwipeRefreshLayout;


    public HomeFragment() {
        // Required empty public constructor
    }


    /**
     * The two strings go into the argument bundle, which the framework keeps across fragment
     * recreation; onCreate reads them back.
     */
    public static HomeFragment newInstance(String param1, String param2) {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built with the empty constructor instead of
        // newInstance.
        if ( getArguments ( ) != null ) {
            mParam1 = getArguments ( ).getString ( ARG_PARAM1 );
            mParam2 = getArguments ( ).getString ( ARG_PARAM2 );
        }
    }

    /**
     * Retry icon, shown together with llInternetNetwork whenever a load fails.
     */
    private ImageView imgInternetNetwork;
   private LinearLayout llInternetNetwork;
    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.ffm, container, false);
        LinearLayout llBestOffer,llWatchVideo,llInviteShare,llGiveRate;
        llBestOffer = view.findViewById(R.id.llBestOffer);
        llWatchVideo = view.findViewById(R.id.llWatchVideo);
        llInviteShare = view.findViewById(R.id.llInviteShare);
        llGiveRate = view.findViewById(R.id.llGiveRate);
        llBestOffer.setOnClickListener ( this );
        llWatchVideo.setOnClickListener ( this );
        llInviteShare.setOnClickListener ( this );
        llGiveRate.setOnClickListener ( this );

        imgInternetNetwork = view.findViewById ( R.id.imgInternetNetwork );
        // Each tap starts a full new load, with a new HUD and a new request on the same queue.
        imgInternetNetwork.setOnClickListener ( new View.OnClickListener ( ) {
            @Override
            public void onClick(View v) {
                getVideoOnline();
            }
        } );

        llInternetNetwork = view.findViewById ( R.id.llInternetNetwork );

        mRecyclerView = view.findViewById ( R.id.mRecyclerView );

        // The adapter is attached while the list is still empty; items only appear after the first
        // reply arrives.
        mAdapter = new RecentPaymentAdapter ( getContext (),mArrayListModelVideo );
        LinearLayoutManager horizontalLayoutManagaer = new LinearLayoutManager ( getContext() );
        horizontalLayoutManagaer.setOrientation( LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager ( horizontalLayoutManagaer );
        mRecyclerView.setAdapter ( mAdapter );

        // Runs on every view creation, so the list is fetched again whenever the view is rebuilt.
        getVideoOnline ();
        return view;
    }
    /**
     * Every outcome dismisses the HUD. Four outcomes are possible: a reply with "data" shows the
     * list and hides the panel; a JSONException while reading "data" shows the panel; any other
     * exception, including a reply that is not a JSON object, also shows the panel; and a network
     * or HTTP error shows it as well.
     */
    public void getVideoOnline(){
        pDialog = KProgressHUD.create ( getContext () )
                .setStyle ( KProgressHUD.Style.SPIN_INDETERMINATE )
                .setDimAmount ( 0.5f );
        // The HUD can be dismissed with back, and nothing here cancels the request when that
        // happens.
        pDialog.setCancellable ( true );
        pDialog.show ();



        StringRequest stringRequest = new StringRequest ( Request.Method.GET,

                "http://payouts.example/earnmoney/payment.php",
                new Response.Listener<String> ( ) {
                    @Override
                    public void onResponse( String response) {
                        // Cleared before parsing so a repeated load replaces the earlier items
                        // instead of appending to them. The adapter is told at once, as a reply
                        // may bring no new items.
                        mArrayListModelVideo.clear ();
                        mAdapter.notifyDataSetChanged();
                        try {
                            // A reply that is not a JSON object throws here, outside the inner
                            // try, so the outer catch handles it.
                            JSONObject jsonObject = new JSONObject(response);


                            try {
                                // A reply without "data" changes no visibility. Only the HUD is
                                // dismissed, so the list stays shown, empty, and the offline panel
                                // stays as it was.
                                if(jsonObject.has ( "data" )){
                                    JSONArray jsonArrayTemp = new JSONArray();
                                    if(jsonObject.has ( "data" )){
                                        jsonArrayTemp = jsonObject.getJSONArray("data");
                                    }

                                    System.out.println ( "JSONArray......................1......."+jsonArrayTemp );
                                    ArrayList<ModelVideoMOreApp> listPage = Utility.parseRecentPayment ( jsonArrayTemp );

                                    // Seeding with nanoTime gives a different order on each load,
                                    // so two loads of the same reply seldom match.
                                    Collections.shuffle ( listPage, new Random(System.nanoTime()) );
                                    System.out.println ( "listPage........................" + listPage.toString ());
                                    mArrayListModelVideo.addAll ( listPage );

                                    mAdapter.notifyDataSetChanged();
                                    mRecyclerView.setVisibility ( View.VISIBLE );
                                    llInternetNetwork.setVisibility ( View.GONE );
                                }

                            }catch (JSONException e) {
                                e.printStackTrace ();
                                imgInternetNetwork.setVisibility ( View.VISIBLE );
                                llInternetNetwork.setVisibility ( View.VISIBLE );
                                mRecyclerView.setVisibility ( View.GONE );
                            }
                            // Placed after the inner try, so it also runs when the reply has no
                            // "data".
                            pDialog.dismiss ();

                        } catch (Exception e) {
                            pDialog.dismiss ();

                            mRecyclerView.setVisibility ( View.GONE );
                            imgInternetNetwork.setVisibility ( View.VISIBLE );
                              llInternetNetwork.setVisibility ( View.VISIBLE );
                        }
                    }
                }, new Response.ErrorListener ( ) {
            @Override
            public void onErrorResponse(VolleyError error) {
                pDialog.dismiss ();
                llInternetNetwork.setVisibility ( View.VISIBLE );
                mRecyclerView.setVisibility ( View.GONE );
                imgInternetNetwork.setVisibility ( View.VISIBLE );
            }
        }) {
        };

        // Each attempt waits 60000 ms. With Volley's default of one retry and a backoff multiplier
        // of 1, the retry waits 60000 + 60000 × 1 = 120000 ms.
        stringRequest.setRetryPolicy ( new DefaultRetryPolicy (
                60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        ) );
        // One queue serves every load of this fragment and is stopped in onDestroy.
        if ( requestQueue == null ) {
            requestQueue = Volley.newRequestQueue ( getContext () );
        }
        requestQueue.add ( stringRequest );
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
    public void onDestroy() {
        super.onDestroy();
        // The queue is still null when no load was ever started.
        if ( requestQueue != null ) {
            requestQueue.stop ();
        }
    }



    @Override
    public void onClick(View v) {
        // Tile clicks reuse the intent field. Only the watch-video tile is gated by permissions;
        // the other three start their activity at once.
        switch (v.getId ()){
            case R.id.llBestOffer:
                intent = new Intent ( getContext (),BOFU.class );
                startActivity( intent );
                break;
            case R.id.llWatchVideo:
                // The activity opens only after both storage permissions are granted. No denial
                // handler is overridden, so a refusal leaves the user on this screen.
                Permissions.check ( getContext (), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, "storage permissions are required because...", new Permissions.Options ( ).setSettingsDialogTitle ( "Warning!" ).setRationaleDialogTitle ( "Info" ), new PermissionHandler ( ) {
                    @Override
                    public void onGranted() {
                        Intent intent  = new Intent( getContext (), WVAA.class );
                        startActivity ( intent );

                    }
                } );

                break;
            case R.id.llInviteShare:
                intent = new Intent( getContext (), IEA.class );
                startActivity ( intent );
                break;
            case R.id.llGiveRate:
            intent = new Intent( getContext (), RRA.class );
            startActivity ( intent );

            break;
            default:
                break;
        }
    }




    /**
     * Callback contract for a host activity; this fragment never assigns mListener a value other
     * than null.
     */
    public interface OnFragmentInteractionListener {

        void onFragmentInteraction(Uri uri);
    }
}
