/*
 * Fills the slider with three slide drawables and routes both buttons to one click handler, which
 * swaps a new fragment into the container. The home fragment is added by itself only on a fresh
 * start.
 */
package videoto.getdollar;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import videoto.getdollar.Adapater.ViewPagerAdapter;
import videoto.getdollar.fragment.HomeFragment;
import videoto.getdollar.fragment.WalletFragment;

/**
 * The launcher: an image slider above a container that shows the home screen or the wallet.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new ViewPagerAdapter(this, new int[]{R.drawable.slide_one, R.drawable.slide_two, R.drawable.slide_three}));
        findViewById(R.id.btnHome).setOnClickListener(this);
        findViewById(R.id.btnWallet).setOnClickListener(this);
        // After recreation the fragment manager restores the previous fragment itself, so adding
        // one here would discard it for a new home screen.
        if (savedInstanceState == null) {
            show(new HomeFragment());
        }
    }

    @Override
    public void onClick(View v) {
        // Any click other than the wallet button, including the home button, shows the home
        // screen; every tap builds a new fragment instance.
        show(v.getId() == R.id.btnWallet ? new WalletFragment() : new HomeFragment());
    }

    private void show(Fragment fragment) {
        // replace removes whatever fragment the container holds; the transaction is not added to
        // the back stack, so back does not return to it.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
