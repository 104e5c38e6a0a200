/*
 * Lets a Kotlin Function0 serve as the navigate-up listener of an AppBarConfiguration. Every call
 * runs the function and returns its Boolean; null fails the check, and a non-Boolean result throws
 * ClassCastException.
 */
package app.ui.nav.player;

import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.ui.AppBarConfiguration;
import kotlin.jvm.functions.Function0;

public final class PredicateAdapterTwo implements AppBarConfiguration.OnNavigateUpListener {
    public final Function0 predicate;

    public PredicateAdapterTwo(Function0 predicate) {
        this.predicate = predicate;
    }

    @Override
    public final boolean onNavigateUp() {
        Object invoke = this.predicate.invoke();
        Intrinsics.checkExpressionValueIsNotNull(invoke, "invoke(...)");
        return ((Boolean) invoke);
    }
}
