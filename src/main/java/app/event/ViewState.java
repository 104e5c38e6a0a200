/*
 * Defines two view states, loading and empty, each offering a shared static instance. Neither
 * class overrides equals, so comparison is by identity and a freshly constructed state never
 * equals instance.
 */
package app.event;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ViewState {

    public static final class LoadingState extends ViewState {

        public static final LoadingState instance = new LoadingState();

        public LoadingState() {
            super(null);
        }

    }

    public static final class EmptyState extends ViewState {

        public static final EmptyState instance = new EmptyState();

        public EmptyState() {
            super(null);
        }

    }

    public ViewState(DefaultConstructorMarker marker) {
    }
}
