/*
 * Adapts a Kotlin Function0 to a Runnable; run invokes the stored action and discards its return
 * value.
 */
package app.viewmodel;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class InvokeRunnable implements Runnable {
    @NotNull
    public final Function0 action;

    public final void run() {
        this.action.invoke();
    }

    public InvokeRunnable(@NotNull Function0 action) {
        this.action = action;
    }
}
