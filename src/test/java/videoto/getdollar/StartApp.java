package videoto.getdollar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Not a test: the start command (see README). Starts the server replacement with the sample
 * files, launches MainActivity with Robolectric as the host, lets the home list load, opens the
 * wallet when -Dscreen=wallet, prints the texts on screen and saves the window as
 * target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        try (Payouts server = new Payouts(new File("stubs/payouts/payment.json"), new File("stubs/payouts/moreapp.json"))) {
            MainActivity activity = Robolectric.setupActivity(MainActivity.class);
            RecyclerView home = activity.findViewById(R.id.mRecyclerView);
            Payouts.await(() -> home.getChildCount() > 0);
            if ("wallet".equals(System.getProperty("screen"))) {
                activity.findViewById(R.id.btnWallet).performClick();
            }
            // A second for the images that load in the background.
            long settled = System.currentTimeMillis() + 1000;
            Payouts.await(() -> System.currentTimeMillis() > settled);
            View window = activity.getWindow().getDecorView();
            texts(window, new ArrayList<>()).forEach(System.out::println);
            Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
            window.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    /**
     * The texts of the shown TextViews (buttons among them) under view, in screen order.
     */
    static List<String> texts(View view, List<String> into) {
        if (view.getVisibility() != View.VISIBLE) {
            return into;
        }
        if (view instanceof TextView) {
            into.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }
}
