package app.startup;

import kotlin.jvm.functions.Function0;

public final class BooleanSupplierAdapter implements m.t.x.c.b {
    public final Function0 supplier;

    public BooleanSupplierAdapter(Function0 function0) {
        this.supplier = function0;
    }

    @Override
    public final boolean a() {
        Object obj = this.supplier.invoke();
        // The supplier must return a non-null Boolean; anything else throws on cast or unboxing.
        return ((Boolean) obj).booleanValue();
    }
}
