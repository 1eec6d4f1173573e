/*
 * Shows a list of offers fetched from the server's moreapp.php, using a RecyclerView built in code
 * as the whole screen. onCreate wires the list, adapter and prefs file "88", then starts the
 * fetch. A spinner covers the request. On success, the reply's "data" array goes through
 * Utility.parseRecentPayment into the list the adapter was given, and the adapter is notified.
 * onDestroy stops the Volley queue.
 */
package videoto.getdollar.UI;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import videoto.getdollar.Adapater.MoreAppAdapter;
import videoto.getdollar.song.NEW.Utility;
import videoto.getdollar.song.model.ModelVideoMOreApp;
import videoto.getdollar.song.pbr.KProgressHUD;
import videoto.getdollar.utils.PreferencesUtility;

/**
 * Best offers: the apps from the server's moreapp.php, listed with MoreAppAdapter. Installing one
 * earns points in the prefs file "88".
 */
public class BOFU extends AppCompatActivity {
    /**
     * Handed to the adapter in onCreate. The response handler appends to it and then calls
     * notifyDataSetChanged.
     */
    private final ArrayList<ModelVideoMOreApp> mArrayListModelVideo = new ArrayList<>();
    private MoreAppAdapter mAdapter;
    private KProgressHUD pDialog;
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView mRecyclerView = new RecyclerView(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MoreAppAdapter(this, mArrayListModelVideo, new PreferencesUtility(this), getSharedPreferences("88", MODE_PRIVATE));
        mRecyclerView.setAdapter(mAdapter);
        // No layout file is inflated. The RecyclerView itself is the content view.
        setContentView(mRecyclerView);
        // Must follow the adapter setup, since the response handler calls mAdapter.
        getOffers();
    }

    private void getOffers() {
        pDialog = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDimAmount(0.5f);
        pDialog.setCancellable(true);
        pDialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.GET,
                "http://payouts.example/earnmoney/moreapp.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        pDialog.dismiss();
                        try {
                            // addAll appends without clearing, so another getOffers call would add
                            // on top of earlier items.
                            mArrayListModelVideo.addAll(Utility.parseRecentPayment(
                                    new JSONObject(response).getJSONArray("data")));
                            mAdapter.notifyDataSetChanged();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Connection, timeout and HTTP errors only dismiss the spinner. The list stays
                // empty and no message is shown.
                pDialog.dismiss();
            }
        });
        // onCreate calls getOffers, so requestQueue is set before onDestroy stops it.
        requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        requestQueue.stop();
    }
}
