/*
 * Adapts a Kotlin Function0 to AppBarConfiguration's navigate-up callback. Each up request invokes
 * the function and unboxes its result, so a null result fails the not-null check and a non-Boolean
 * result throws.
 */
package app.ui.nav.player;

import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.ui.AppBarConfiguration;
import kotlin.jvm.functions.Function0;

public final class PredicateAdapter implements AppBarConfiguration.OnNavigateUpListener {
    public final Function0 predicate;

    public PredicateAdapter(Function0 predicate) {
        this.predicate = predicate;
    }

    @Override
    public final boolean onNavigateUp() {
        Object invoke = this.predicate.invoke();
        Intrinsics.checkExpressionValueIsNotNull(invoke, "invoke(...)");
        return ((Boolean) invoke);
    }
}
