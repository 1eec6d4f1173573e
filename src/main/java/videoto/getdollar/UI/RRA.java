/*
 * Activity whose content is RateReviewFragment, placed in android.R.id.content without a layout.
 */
package videoto.getdollar.UI;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import videoto.getdollar.fragment.RateReviewFragment;

/**
 * Rate screen: hosts RateReviewFragment.
 */
public class RRA extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped on recreation, where the restored fragment exists and adding would duplicate it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new RateReviewFragment()).commit();
        }
    }
}
