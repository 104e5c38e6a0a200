/*
 * Reads the stored login token and user JSON from shared preferences, keeping each in a static
 * cache after the first successful read. getBearerToken builds on getRawToken, and
 * isRegistrationComplete combines the user with the token. logout empties the caches and removes
 * both stored keys.
 */
package app.clive.ui;

import android.content.SharedPreferences;

import ir.belvivia.clive.data.UserModel;
import ir.belvivia.clive.utils.FcmUtils;
import ir.belvivia.clive.utils.GsonUtils;

/**
 * Centralized storage for authentication token and user payloads.
 */
public final class SessionStore extends PrefsBase {
    /**
     * These caches are shared by every instance, and null means "not yet read". Once a value is
     * loaded, the getters keep returning it until the matching clear method resets it.
     */
    public static String tokenCache;
    public static String bearerCache;
    public static UserModel.Response userCache;
    public static final SessionStore INSTANCE = new SessionStore();
    /**
     * The same instance under the names the Kotlin callers use.
     */
    public static final SessionStore prefs = INSTANCE;
    public static final SessionStore preferences = INSTANCE;

    public final String getRawToken() {
        if (tokenCache == null) {
            tokenCache = getString("something_spuk_to", null);
        }
        return tokenCache;
    }

    /**
     * Empties the raw and bearer caches, so the next getRawToken or getBearerToken reads
     * preferences again.
     */
    public final void clearToken(String reason) {
        tokenCache = null;
        bearerCache = null;
    }

    /**
     * Strips a leading lowercase "bearer " prefix, so "bearer abc" and "abc" both give "abc",
     * while "Bearer abc" is kept whole. With no stored token the cache stays null and the next
     * call reads preferences again.
     */
    public final String getBearerToken() {
        if (bearerCache == null) {
            String rawToken = getRawToken();
            if (rawToken != null) {
                if (rawToken.startsWith("bearer ")) {
                    rawToken = rawToken.substring("bearer ".length());
                }
                bearerCache = rawToken;
            }
        }
        return bearerCache;
    }

    /**
     * A missing or empty entry leaves the cache null, so each call retries the read. Otherwise the
     * JSON is parsed into UserModel.Response and cached.
     */
    public final UserModel.Response getUser() {
        if (userCache == null) {
            String userString = getString("something_spuk_us", "");
            if (userString != null && userString.length() != 0) {
                userCache = GsonUtils.getGson().fromJson(userString, UserModel.Response.class);
            }
        }
        return userCache;
    }

    public final void clearUser(UserModel.Response reason) {
        userCache = null;
    }

    /**
     * True only when a user is stored, the raw token is non-empty, and the user's flag is not
     * "incompleteRegistration". A null flag counts as complete.
     */
    public final boolean isRegistrationComplete() {
        UserModel.Response response = getUser();
        if (response != null) {
            String token = INSTANCE.getRawToken();
            if (token != null && token.length() != 0 && !"incompleteRegistration".equals(response.flag)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Clears the in-memory caches and then removes both keys from preferences. The removals are
     * written asynchronously through apply.
     */
    public final void logout() {
        clearToken(null);
        clearUser(null);
        FcmUtils.INSTANCE.disableAllTopics();
        String[] keys = new String[]{"something_spuk_to", "something_spuk_us"};
        SharedPreferences.Editor editor = getPrefs().edit();
        for (int i = 0; i < keys.length; i++) {
            editor.remove(keys[i]);
        }
        editor.apply();
    }

    /**
     * Signing out is logging out.
     */
    public final void signOut() {
        logout();
    }
}
