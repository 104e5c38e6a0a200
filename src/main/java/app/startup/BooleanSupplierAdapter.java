/*
 * Lets a Kotlin function answer AppBarConfiguration's navigate-up query, returning its Boolean
 * result as is.
 */
package app.startup;

import androidx.navigation.ui.AppBarConfiguration;
import kotlin.jvm.functions.Function0;

public final class BooleanSupplierAdapter implements AppBarConfiguration.OnNavigateUpListener {
    public final Function0 supplier;

    public BooleanSupplierAdapter(Function0 function0) {
        this.supplier = function0;
    }

    @Override
    public final boolean onNavigateUp() {
        Object obj = this.supplier.invoke();
        // Throws if the function returns null or a non-Boolean.
        return ((Boolean) obj).booleanValue();
    }
}
