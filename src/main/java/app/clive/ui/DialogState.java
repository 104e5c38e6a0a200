/*
 * Three stateless singleton markers for a dialog's lifecycle: pending, shown and dismissed. They
 * carry no data, so callers tell them apart by subclass or by identity with each INSTANCE.
 */
package app.clive.ui;

public abstract class DialogState {
    public static final class PendingState extends DialogState {
        public static final PendingState INSTANCE = new PendingState();

        public PendingState() {
        }
    }

    public static final class ShownState extends DialogState {
        public static final ShownState INSTANCE = new ShownState();

        public ShownState() {
        }
    }

    public static final class DismissedState extends DialogState {
        public static final DismissedState INSTANCE = new DismissedState();

        public DismissedState() {
        }
    }
}
