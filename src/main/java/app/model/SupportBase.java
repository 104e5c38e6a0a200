/*
 * Support ticket models. SupportRequest is built in code from a title, department and body, and
 * Gson writes it out under those keys. SupportResponse is read from JSON and adds an id, a status,
 * the reply text, an AdminUser and a display date. hasResponse is the only derived value; every
 * other value is stored as received. SupportBase declares nothing, and each class compares and
 * hashes by all its fields.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

/**
 * A base class for support objects.
 */
public abstract class SupportBase {

    /**
     * An object that represents a support response
     * retrieved from the server.
     */
    public static final class SupportResponse extends SupportBase {
        @SerializedName("id")
        public String id;
        @SerializedName("title")
        public String title;
        @SerializedName("department")
        public String department;
        @SerializedName("body")
        public String body;
        @SerializedName("status")
        public String status;
        @SerializedName("response")
        public String response;
        /**
         * Equality and hashing pass to AdminUser's own methods, and toString prints this field
         * under the label userModel.
         */
        @SerializedName("adminUser")
        public AdminUser adminUser;
        @SerializedName("displayDate")
        public String displayDate;

        /**
         * Only code in app.model, or Gson through reflection, can create instances; fields absent
         * from the JSON stay null.
         */
        protected SupportResponse() {
        }

        /**
         * Returns false for a null or empty response and true for anything else, including
         * whitespace; for example "" gives false and " " gives true.
         */
        public final boolean hasResponse() {
            return !(response == null || response.length() == 0);
        }

        @Override
        public String toString() {
            return "Response(" +
                    "id=" + id +
                    ", title=" + title +
                    ", department=" + department +
                    ", body=" + body +
                    ", status=" + status +
                    ", response=" + response +
                    ", userModel=" + adminUser +
                    ", displayDate=" + displayDate +
                    ")";
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            // A SupportRequest never equals a SupportResponse, even when the title, department and
            // body are the same.
            if (!(other instanceof SupportResponse)) return false;

            final SupportResponse that = (SupportResponse) other;

            if (!Intrinsics.areEqual(this.id, that.id)) return false;
            if (!Intrinsics.areEqual(this.title, that.title)) return false;
            if (!Intrinsics.areEqual(this.department, that.department)) return false;
            if (!Intrinsics.areEqual(this.body, that.body)) return false;
            if (!Intrinsics.areEqual(this.status, that.status)) return false;
            if (!Intrinsics.areEqual(this.response, that.response)) return false;
            if (!Intrinsics.areEqual(this.adminUser, that.adminUser)) return false;
            if (!Intrinsics.areEqual(this.displayDate, that.displayDate)) return false;

            return true;
        }

        @Override
        public int hashCode() {
            // Folds all eight fields in declaration order, matching equals, with null counting as
            // 0.
            int result = 0;
            result = result * 31 + (id != null ? id.hashCode() : 0);
            result = result * 31 + (title != null ? title.hashCode() : 0);
            result = result * 31 + (department != null ? department.hashCode() : 0);
            result = result * 31 + (body != null ? body.hashCode() : 0);
            result = result * 31 + (status != null ? status.hashCode() : 0);
            result = result * 31 + (response != null ? response.hashCode() : 0);
            result = result * 31 + (adminUser != null ? adminUser.hashCode() : 0);
            result = result * 31 + (displayDate != null ? displayDate.hashCode() : 0);
            return result;
        }
    }

    /**
     * An object that represents the support information
     * sent to the server.
     */
    public static final class SupportRequest extends SupportBase {
        /**
         * Final fields set once by the constructor; the annotation strings are the JSON keys Gson
         * uses when it writes the request out.
         */
        @SerializedName("title")
        public final String title;
        @SerializedName("department")
        public final String department;
        @SerializedName("body")
        public final String body;

        /**
         * No argument is checked; with Gson's default settings a null field is left out of the
         * written JSON rather than written as null.
         */
        public SupportRequest(String title, String department, String body) {
            this.title = title;
            this.department = department;
            this.body = body;
        }

        @Override
        public String toString() {
            return "Request(title=" + title + ", department=" + department + ", body=" + body + ")";
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof SupportRequest)) return false;

            final SupportRequest that = (SupportRequest) other;

            if (!Intrinsics.areEqual(this.title, that.title)) return false;
            if (!Intrinsics.areEqual(this.department, that.department)) return false;
            if (!Intrinsics.areEqual(this.body, that.body)) return false;

            return true;
        }

        @Override
        public int hashCode() {
            // With only title "a" set, the hash is 97 × 31 × 31 = 93217.
            int result = 0;
            result = result * 31 + (title != null ? title.hashCode() : 0);
            result = result * 31 + (department != null ? department.hashCode() : 0);
            result = result * 31 + (body != null ? body.hashCode() : 0);
            return result;
        }
    }
}
