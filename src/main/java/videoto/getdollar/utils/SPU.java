package videoto.getdollar.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user's saved account details, kept in the private prefs file "SPU".
 */
public class SPU {
    private final SharedPreferences preferences;

    public SPU(Context context) {
        preferences = context.getSharedPreferences("SPU", Context.MODE_PRIVATE);
    }

    /**
     * The saved mobile number, or "" when none has been saved.
     */
    public String getPhone() {
        return preferences.getString("phone", "");
    }
}
