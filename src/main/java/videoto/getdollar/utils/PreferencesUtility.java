package videoto.getdollar.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user's saved account details, kept in the private prefs file "SPU".
 */
public class PreferencesUtility {
    private final SharedPreferences preferences;

    public PreferencesUtility(Context context) {
        preferences = context.getSharedPreferences("SPU", Context.MODE_PRIVATE);
    }

    /**
     * The saved mobile number, or "" when none has been saved.
     */
    public String getPhone() {
        return preferences.getString("phone", "");
    }
}
