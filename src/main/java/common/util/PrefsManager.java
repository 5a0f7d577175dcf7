/*
 * Lazy singleton holding the app's preferences and one editor created from them. init must run
 * before preferences or editor are used, because both stay null until then.
 */
package common.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one SharedPreferences file, "cyylive", and its shared editor.
 */
public class PrefsManager {
    private static PrefsManager instance;
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    public static synchronized PrefsManager getInstance() {
        if (instance == null) {
            instance = new PrefsManager();
        }
        return instance;
    }

    public void init(Context context) {
        preferences = context.getSharedPreferences("cyylive", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }
}
