/*
 * Models the overlay states a player view can show, as nested subclasses of one abstract root. The
 * stateless states (idle, loading, retry, resumable pause and replay) each share a static
 * INSTANCE. The five MessageOverlay variants each wrap a non-null MessageState and compare by that
 * value. UrlSourceOverlay carries a URL and an optional offset. Each subclass constructor reaches
 * the root through super(null), which selects the marker constructor and stores nothing, so all
 * state lives in the leaf classes.
 */
package app.player.model;

import dev.elsazo.android.widget.model.MessageState;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Abstract with no fields and no abstract methods; it serves only as the common type for every
 * overlay state.
 */
public abstract class PlayerOverlay {

    public PlayerOverlay() {
    }

    /**
     * The marker argument is ignored. Subclasses pass null here, and null is accepted because
     * nothing reads it.
     */
    public PlayerOverlay(DefaultConstructorMarker marker) {
    }

    public static final class IdleOverlay extends PlayerOverlay {
        /**
         * Shared instance for the idle state. The constructor stays public and equals is not
         * overridden, so a separately built IdleOverlay is not equal to INSTANCE. The same
         * identity rule holds for LoadingOverlay, RetryOverlay, Resumable and ReplayOverlay, so
         * compare against their INSTANCE objects.
         */
        public static final IdleOverlay INSTANCE = new IdleOverlay();

        public IdleOverlay() {
            // A null argument selects the root's marker constructor, which is its only
            // one-argument constructor.
            super(null);
        }
    }

    public static final class LoadingOverlay extends PlayerOverlay {
        public static final LoadingOverlay INSTANCE = new LoadingOverlay();

        public LoadingOverlay() {
            super(null);
        }
    }

    public static final class RetryOverlay extends PlayerOverlay {
        public static final RetryOverlay INSTANCE = new RetryOverlay();

        public RetryOverlay() {
            super(null);
        }
    }

    /**
     * Abstract group for paused states; its only constructor takes the marker, and Resumable is
     * its nested singleton.
     */
    public static abstract class PausedOverlay extends PlayerOverlay {

        public static final class Resumable extends PausedOverlay {
            public static final Resumable INSTANCE = new Resumable();

            public Resumable() {
                super(null);
            }
        }

        public PausedOverlay(DefaultConstructorMarker marker) {
            super(null);
        }
    }

    /**
     * Groups the states that display a message. Every subclass stores a MessageState and exposes
     * it through getMessageModel, so a caller can read the message without knowing which subclass
     * it holds.
     */
    public static abstract class MessageOverlay extends PlayerOverlay {
        public MessageOverlay() {
            super(null);
        }

        public MessageOverlay(DefaultConstructorMarker marker) {
            super(null);
        }

        /**
         * Each subclass implements this from its own final field. Their constructors reject null,
         * so the result is non-null.
         */
        public abstract MessageState getMessageModel();

        public static final class ComingSoonOverlay extends MessageOverlay {
            public final MessageState messageModel;

            public ComingSoonOverlay(MessageState messageState) {
                super(null);
                // Throws when messageState is null, reporting messageModel as the parameter name,
                // so no instance can hold a null model.
                Intrinsics.checkNotNullParameter(messageState, "messageModel");
                this.messageModel = messageState;
            }

            public MessageState getMessageModel() {
                return this.messageModel;
            }

            /**
             * Equal only to another ComingSoonOverlay whose model is equal under the null-safe
             * Intrinsics.areEqual. A FinishedOverlay wrapping the same model is not equal, because
             * the instanceof test fails first.
             */
            public boolean equals(Object obj) {
                if (this != obj) {
                    return (obj instanceof ComingSoonOverlay) && Intrinsics.areEqual(this.messageModel, ((ComingSoonOverlay) obj).messageModel);
                }
                return true;
            }

            /**
             * Derived from the model alone, so ComingSoonOverlay(m) and GeneralOverlay(m) share a
             * hash code while staying unequal, which hash-based collections tolerate.
             */
            public int hashCode() {
                MessageState messageState = this.messageModel;
                return messageState != null ? messageState.hashCode() : 0;
            }

            public String toString() {
                // Prints the short state name without the Overlay suffix, with the model's own
                // toString inside the parentheses.
                StringBuilder s = new StringBuilder("ComingSoon(messageModel=");
                s.append(this.messageModel);
                s.append(")");
                return s.toString();
            }
        }

        /**
         * The remaining MessageOverlay variants repeat the same constructor check, equality, hash
         * and text rules; they differ only in the class tested by instanceof and the name printed.
         */
        public static final class FinishedOverlay extends MessageOverlay {
            public final MessageState messageModel;

            public FinishedOverlay(MessageState messageState) {
                super(null);
                Intrinsics.checkNotNullParameter(messageState, "messageModel");
                this.messageModel = messageState;
            }

            public MessageState getMessageModel() {
                return this.messageModel;
            }

            public boolean equals(Object obj) {
                if (this != obj) {
                    return (obj instanceof FinishedOverlay) && Intrinsics.areEqual(this.messageModel, ((FinishedOverlay) obj).messageModel);
                }
                return true;
            }

            public int hashCode() {
                MessageState messageState = this.messageModel;
                return messageState != null ? messageState.hashCode() : 0;
            }

            public String toString() {
                StringBuilder s = new StringBuilder("Finished(messageModel=");
                s.append(this.messageModel);
                s.append(")");
                return s.toString();
            }
        }

        public static final class PaymentRequiredOverlay extends MessageOverlay {
            public final MessageState messageModel;

            public PaymentRequiredOverlay(MessageState messageState) {
                super(null);
                Intrinsics.checkNotNullParameter(messageState, "messageModel");
                this.messageModel = messageState;
            }

            public MessageState getMessageModel() {
                return this.messageModel;
            }

            public boolean equals(Object obj) {
                if (this != obj) {
                    return (obj instanceof PaymentRequiredOverlay) && Intrinsics.areEqual(this.messageModel, ((PaymentRequiredOverlay) obj).messageModel);
                }
                return true;
            }

            public int hashCode() {
                MessageState messageState = this.messageModel;
                return messageState != null ? messageState.hashCode() : 0;
            }

            public String toString() {
                StringBuilder s = new StringBuilder("PaymentRequired(messageModel=");
                s.append(this.messageModel);
                s.append(")");
                return s.toString();
            }
        }

        public static final class PlayingOverlay extends MessageOverlay {
            public final MessageState messageModel;

            public PlayingOverlay(MessageState messageState) {
                super(null);
                Intrinsics.checkNotNullParameter(messageState, "messageModel");
                this.messageModel = messageState;
            }

            public MessageState getMessageModel() {
                return this.messageModel;
            }

            public boolean equals(Object obj) {
                if (this != obj) {
                    return (obj instanceof PlayingOverlay) && Intrinsics.areEqual(this.messageModel, ((PlayingOverlay) obj).messageModel);
                }
                return true;
            }

            public int hashCode() {
                MessageState messageState = this.messageModel;
                return messageState != null ? messageState.hashCode() : 0;
            }

            public String toString() {
                StringBuilder s = new StringBuilder("Playing(messageModel=");
                s.append(this.messageModel);
                s.append(")");
                return s.toString();
            }
        }

        public static final class GeneralOverlay extends MessageOverlay {
            public final MessageState messageModel;

            public GeneralOverlay(MessageState messageState) {
                super(null);
                Intrinsics.checkNotNullParameter(messageState, "messageModel");
                this.messageModel = messageState;
            }

            public MessageState getMessageModel() {
                return this.messageModel;
            }

            public boolean equals(Object obj) {
                if (this != obj) {
                    return (obj instanceof GeneralOverlay) && Intrinsics.areEqual(this.messageModel, ((GeneralOverlay) obj).messageModel);
                }
                return true;
            }

            public int hashCode() {
                MessageState messageState = this.messageModel;
                return messageState != null ? messageState.hashCode() : 0;
            }

            public String toString() {
                StringBuilder s = new StringBuilder("General(messageModel=");
                s.append(this.messageModel);
                s.append(")");
                return s.toString();
            }
        }
    }

    /**
     * Abstract group for states that name media to load; it adds no fields or methods of its own.
     */
    public static abstract class SourceOverlay extends PlayerOverlay {

        /**
         * equals and hashCode are not overridden, so two UrlSourceOverlay objects with the same
         * url and offset still compare unequal.
         */
        public static final class UrlSourceOverlay extends SourceOverlay {
            public final String url;
            /**
             * May be null, and the one-argument constructor leaves it null. getOffset returns the
             * Long as it is, so a caller unboxing it to long must check for null first.
             */
            public final Long offset;

            // The flags are not used.
            public UrlSourceOverlay(String url, Long offset, int flags) {
                super(null);
                // Throws on a null url; offset gets no such check.
                Intrinsics.checkNotNullParameter(url, "url");
                this.url = url;
                this.offset = offset;
            }

            public UrlSourceOverlay(String url) {
                // Delegates with a null offset, giving the same object state that the
                // three-argument constructor gives for any flags value.
                this(url, null, 2);
            }

            public String getUrl() {
                return this.url;
            }

            public Long getOffset() {
                return this.offset;
            }
        }

        public SourceOverlay() {
            super(null);
        }

        public SourceOverlay(DefaultConstructorMarker marker) {
            super(null);
        }
    }

    /**
     * Abstract group for end-of-playback states; ReplayOverlay is its nested singleton.
     */
    public static abstract class EndedOverlay extends PlayerOverlay {

        public static final class ReplayOverlay extends EndedOverlay {
            public static final ReplayOverlay INSTANCE = new ReplayOverlay();

            public ReplayOverlay() {
                super(null);
            }
        }

        public EndedOverlay(DefaultConstructorMarker marker) {
            super(null);
        }
    }
}
