package app.ui.nav.player;

import m.t.x.c.b;

/**
 * Adapts a no-argument function to the boolean callback of b.
 */
public final class PredicateAdapter implements b {
    public final u.j.a.a predicate;

    public PredicateAdapter(u.j.a.a predicate) {
        this.predicate = predicate;
    }

    @Override
    public final boolean a() {
        Object invoke = this.predicate.invoke();
        u.j.b.g.b(invoke, "invoke(...)");
        // The result must be a Boolean; anything else fails the cast, and null fails at unboxing.
        return ((Boolean) invoke);
    }
}
