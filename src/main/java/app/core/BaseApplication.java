/*
 * Application base that runs setup once its base context is attached, but only when needsSetup
 * returns true. Both hooks throw here, so a subclass must override needsSetup, and also setup if
 * it can return true.
 */
package app.core;

import android.app.Application;
import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public class BaseApplication extends Application {
    @Override public void attachBaseContext(Context base) {
        Intrinsics.checkNotNullParameter(base, "base");
        // Super must run first so the context is attached before either hook runs.
        super.attachBaseContext(base);
        if (needsSetup()) {
            setup();
        }
    }

    public boolean needsSetup() {
        throw null;
    }

    public void setup() {
        throw null;
    }
}
