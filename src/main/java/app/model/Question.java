/*
 * Models a question choice in two forms. QuestionResponse is filled by Gson from JSON keys, while
 * QuestionChoice is built in code and adds a status, a selected flag and an answer flag. A status
 * is one of four ChoiceStatus kinds, each offered as a shared INSTANCE. copy builds a changed
 * QuestionChoice from an existing one, guided by a bit mask. Each class compares, hashes and
 * prints itself over all its fields.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Question choice as received from the server and as held locally.
 */
public abstract class Question {

    /**
     * The marker is ignored, and every subclass passes null.
     */
    public Question(DefaultConstructorMarker marker) {
    }

    public static final class QuestionResponse extends Question {

        @SerializedName("id")
        public String id;

        @SerializedName("text")
        public String text;

        /**
         * A primitive int, so a missing order key leaves 0. The hash adds it directly after
         * multiplying the running result by 31.
         */
        @SerializedName("order")
        public int order;


        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            // Only another QuestionResponse can match, never a QuestionChoice with the same id,
            // text and order.
            if (obj instanceof QuestionResponse) {

                QuestionResponse item = (QuestionResponse) obj;

                return (Intrinsics.areEqual(id, item.id)) &&
                        Intrinsics.areEqual(text, item.text) &&
                        (order == item.order);
            }
            return false;
        }

        @Override
        public int hashCode() {
            int result = id != null ? id.hashCode() : 0;
            result = 31 * result + (text != null ? text.hashCode() : 0);
            result = 31 * result + order;
            return result;
        }

        @Override
        public String toString() {
            // Prints under the label Response, the same label that ApiMessage2.Response uses, so
            // log text alone does not tell the two classes apart.
            return "Response(id=" + id + ", text=" + text + ", order=" + order + ")";
        }

        protected QuestionResponse() {
            super(null);
        }
    }

    public static final class QuestionChoice extends Question {

        /**
         * id, text and order are fixed once built, while status, selected and isTheAnswer stay
         * assignable. copy yields a changed instance and leaves the original untouched.
         */
        public final String id;
        public final String text;
        public final int order;
        public QuestionChoice.ChoiceStatus status;
        public boolean selected;
        public boolean isTheAnswer;

        /**
         * Neither ChoiceStatus nor its four kinds override equals or hashCode, so statuses compare
         * by object identity. Unanswered.INSTANCE equals only itself, and a separately constructed
         * Unanswered counts as a different status in QuestionChoice.equals.
         */
        public abstract static class ChoiceStatus {
            public static final class Unanswered extends ChoiceStatus {
                public static final Unanswered INSTANCE = new Unanswered();

                public Unanswered() {
                    super(null);
                }
            }

            public static final class Answered extends ChoiceStatus {
                public static final Answered INSTANCE = new Answered();

                public Answered() {
                    super(null);
                }
            }

            public static final class Flagged extends ChoiceStatus {
                public static final Flagged INSTANCE = new Flagged();

                public Flagged() {
                    super(null);
                }
            }

            public static final class Locked extends ChoiceStatus {
                public static final Locked INSTANCE = new Locked();

                public Locked() {
                    super(null);
                }
            }

            public ChoiceStatus(DefaultConstructorMarker marker) {
            }
        }

        /**
         * status is stored as given and may be null; equals and hashCode both handle a null
         * status.
         */
        public QuestionChoice(String id, String text, int order, ChoiceStatus status, boolean selected, boolean isTheAnswer) {
            super((DefaultConstructorMarker) null);
            this.id = id;
            this.text = text;
            this.order = order;
            this.status = status;
            this.selected = selected;
            this.isTheAnswer = isTheAnswer;
        }

        /**
         * Builds a new choice; each set bit of mask takes that value from the given choice
         * (1 id, 2 text, 4 order, 8 status, 0x10 selected, 0x20 isTheAnswer).
         */
        public static QuestionChoice copy(QuestionChoice choice, String id, String text, int order, ChoiceStatus status,
                                          boolean selected, boolean isTheAnswer, int mask) {
            // Worked case: mask 0x37 (1+2+4+0x10+0x20) takes id, text, order, selected and
            // isTheAnswer from choice and only status from the arguments, giving a copy with a new
            // status. Mask 0x3F copies everything. Mask 0 ignores choice, which is then never read
            // and may be null.
            String newId;
            if ((mask & 1) != 0) {
                newId = choice.id;
            } else {
                newId = id;
            }
            String newText;
            if ((mask & 2) != 0) {
                newText = choice.text;
            } else {
                newText = text;
            }
            int newOrder = (mask & 4) != 0 ? choice.order : order;
            ChoiceStatus newStatus = (mask & 8) != 0 ? choice.status : status;
            boolean newSelected = (mask & 0x10) != 0 ? choice.selected : selected;
            boolean newIsTheAnswer = (mask & 0x20) != 0 ? choice.isTheAnswer : isTheAnswer;
            // Always returns a new object and leaves the source choice unchanged.
            return new QuestionChoice(newId, newText, newOrder, newStatus, newSelected, newIsTheAnswer);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (obj instanceof QuestionChoice) {

                QuestionChoice item = (QuestionChoice) obj;

                return (Intrinsics.areEqual(id, item.id)) &&
                        Intrinsics.areEqual(text, item.text) &&
                        (order == item.order) &&
                        Intrinsics.areEqual(status, item.status) &&
                        (selected == item.selected) &&
                        (isTheAnswer == item.isTheAnswer);
            }
            return false;
        }

        @Override
        public int hashCode() {
            int result = id != null ? id.hashCode() : 0;
            result = 31 * result + (text != null ? text.hashCode() : 0);
            result = 31 * result + order;
            result = 31 * result + (status != null ? status.hashCode() : 0);
            // Booleans fold in as 1 or 0, which matches the == checks in equals.
            result = 31 * result + (selected ? 1 : 0);
            result = 31 * result + (isTheAnswer ? 1 : 0);
            return result;
        }

        @Override
        public String toString() {
            // Labelled Local rather than by the class name.
            return "Local(id=" + id + ", text=" + text + ", order=" + order + ", status=" + status
                    + ", selected=" + selected + ", isTheAnswer=" + isTheAnswer + ")";
        }

    }
}
