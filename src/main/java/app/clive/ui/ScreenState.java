/*
 * Four stateless singleton markers for what a screen shows: loading, empty, error or content. They
 * carry no data, so code holding a ScreenState tells them apart only by subclass or by identity
 * with each INSTANCE.
 */
package app.clive.ui;

public abstract class ScreenState {
    public static final class LoadingState extends ScreenState {
        public static final LoadingState INSTANCE = new LoadingState();

        public LoadingState() {
        }
    }

    public static final class EmptyState extends ScreenState {
        public static final EmptyState INSTANCE = new EmptyState();

        public EmptyState() {
        }
    }

    public static final class ErrorState extends ScreenState {
        public static final ErrorState INSTANCE = new ErrorState();

        public ErrorState() {
        }
    }

    public static final class ContentState extends ScreenState {
        public static final ContentState INSTANCE = new ContentState();

        public ContentState() {
        }
    }
}
