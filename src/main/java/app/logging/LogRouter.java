package app.logging;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * set of log trees. It broadcasts messages to every tree.
 */
public final class LogRouter {
    /**
     * Shared zero-length array, so an empty forest needs no new allocation and broadcasting to it
     * does nothing.
     */
    public static final LogTree[] EMPTY_TREES = new LogTree[0];

    private static final List<LogTree> forestAsList = new ArrayList<>();

    /**
     * Volatile so every thread sees the newest array; the broadcast methods read it once per call
     * and loop over that snapshot.
     */
    public static volatile LogTree[] forest = EMPTY_TREES;

    /**
     * Forwards each call to every tree in the forest in array order, with the same format and
     * args.
     */
    public static final LogTree broadcast = new LogTree() {
        @Override
        public void verbose(String message, Object... args) {
            for (LogTree tree : forest) {
                tree.verbose(message, args);
            }
        }

        @Override
        public void debug(String message, Object... args) {
            for (LogTree tree : forest) {
                tree.debug(message, args);
            }
        }

        @Override
        public void info(String message, Object... args) {
            for (LogTree tree : forest) {
                tree.info(message, args);
            }
        }

        @Override
        public void warn(String message, Object... args) {
            for (LogTree tree : forest) {
                tree.warn(message, args);
            }
        }
    };

    /**
     * sends an info log to every tree.
     *
     * @param format format string
     * @param args args which fill the placeholders in {@code format} string
     */
    public static void log(final String format, Object... args) {
        // Every message routed through here goes out at info level.
        broadcast.info(format, args);
    }

    /**
     * [LogTree] is a destination of log messages
     */
    public static abstract class LogTree {

        private final ThreadLocal<String> nextTag = new ThreadLocal<>();

        public abstract void verbose(@NonNull String format, Object... args);

        public abstract void debug(@NonNull String format, Object... args);

        public abstract void info(@NonNull String format, Object... args);

        public abstract void warn(@NonNull String format, Object... args);
    }
}
