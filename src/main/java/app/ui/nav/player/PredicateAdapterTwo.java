package app.ui.nav.player;

import m.t.x.c.b;

/**
 * Same adaptation as PredicateAdapter: a no-argument function turned into b's boolean check.
 */
public final class PredicateAdapterTwo implements b {
    public final u.j.a.a predicate;

    public PredicateAdapterTwo(u.j.a.a predicate) {
        this.predicate = predicate;
    }

    @Override
    public final boolean a() {
        Object invoke = this.predicate.invoke();
        u.j.b.g.b(invoke, "invoke(...)");
        // A non-Boolean result fails the cast; a null result fails at unboxing.
        return ((Boolean) invoke);
    }
}
