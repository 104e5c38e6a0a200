package app.clive.ui;

import android.content.Context;
import android.content.SharedPreferences;

import ir.belvivia.clive.MyApplication;

/**
 * Base class used by pref-owning objects so they can share the same access helpers.
 */
public class PrefsBase {
    /**
     * Every subclass reads and writes the same private "Clive" file, so keys must be unique across
     * them.
     */
    public SharedPreferences getPrefs() {
        return MyApplication.getInstance().getSharedPreferences("Clive", Context.MODE_PRIVATE);
    }

    public final String getString(String key, String defaultValue) {
        return getPrefs().getString(key, defaultValue);
    }

    /**
     * Uses apply, so the write is asynchronous and failures are not reported.
     */
    public final void putString(String key, String value) {
        getPrefs().edit().putString(key, value).apply();
    }

    /**
     * getString and putString under the names most callers use.
     */
    public final String getString2(String key, String defaultValue) {
        return getString(key, defaultValue);
    }

    public final void putString2(String key, String value) {
        putString(key, value);
    }
}
