/*
 * Defines one message shape shared by outgoing requests and incoming responses, so callers can
 * read type, location, title, description, status and id without knowing which side a message came
 * from. Response is filled by Gson from JSON keys through its annotated fields, while Request is
 * built in code through its constructor. Both subclasses feed their location into getImageUrl.
 * Each subclass compares, hashes and prints itself field by field.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Common shape of a request or a response message.
 */
public abstract class ApiMessage2 {

    /**
     * The marker argument is ignored and the constructor does no work; both subclasses pass null.
     */
    public ApiMessage2(DefaultConstructorMarker marker) {
    }

    /**
     * Type of request / response
     */
    public abstract String getType();

    /**
     * Resource uri or path
     */
    public abstract String getLocation();

    public abstract String getTitle();

    /**
     * Short overview or statement to describe the content
     */
    public abstract String getDescription();

    public abstract String getStatus();

    public abstract String getId();

    /**
     * The document's picture: the file it points to.
     */
    public String getImageUrl() {
        // There is no image field of its own. The image is whatever the subclass returns as
        // location: path for a Response and uri for a Request. It is null when that value is null.
        return getLocation();
    }

    /**
     * For properly deserializing received response
     */
    public static final class Response extends ApiMessage2 {

        /**
         * Gson sets each field from the JSON key named in its annotation. The protected
         * constructor assigns nothing, so a key absent from the payload leaves its field null.
         */
        @SerializedName("id")
        public String id;

        @SerializedName("title")
        public String title;

        @SerializedName("type")
        public String type;

        @SerializedName("status")
        public String status;

        @SerializedName("description")
        public String description;

        /**
         * The JSON key is path, and getLocation returns it. toString prints it under the label
         * uri.
         */
        @SerializedName("path")
        public String path;

        @Override
        public String getDescription() {
            return description;
        }

        @Override
        public String getId() {
            return id;
        }

        @Override
        public String getStatus() {
            return status;
        }

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public String getType() {
            return type;
        }

        @Override
        public String getLocation() {
            return path;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            // Only another Response can be equal, so a Request holding the same values never is.
            // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the
            // first value.
            if (obj instanceof Response) {

                Response item = (Response) obj;

                return (Intrinsics.areEqual(id, item.id)) &&
                        Intrinsics.areEqual(title, item.title) &&
                        Intrinsics.areEqual(type, item.type) &&
                        Intrinsics.areEqual(status, item.status) &&
                        Intrinsics.areEqual(description, item.description) &&
                        Intrinsics.areEqual(path, item.path);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Hashes the same six fields that equals compares, in the same order. A null counts as
            // 0, and each step multiplies by 31 with int overflow wrapping, so equal Responses
            // always share a hash.
            int result = id != null ? id.hashCode() : 0;
            result = 31 * result + (title != null ? title.hashCode() : 0);
            result = 31 * result + (type != null ? type.hashCode() : 0);
            result = 31 * result + (status != null ? status.hashCode() : 0);
            result = 31 * result + (description != null ? description.hashCode() : 0);
            result = 31 * result + (path != null ? path.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "Response(id=" + id + ", title=" + title + ", type=" + type + ", status=" + status
                    + ", description=" + description + ", uri=" + path + ")";
        }

        /**
         * No-arg constructor that Gson can call reflectively before it sets the annotated fields.
         */
        protected Response() {
            super(null);
        }
    }

    public static final class Request extends ApiMessage2 {

        /**
         * The five values behind the abstract getters are final once built, while uri and name
         * stay assignable after construction.
         */
        public final String id;
        public final String description;
        public final String status;
        public final String title;
        public final String type;
        public String uri;
        /**
         * name has no getter in the base type, yet equals, hashCode and toString all include it.
         * Two Requests that differ only in name are therefore unequal.
         */
        public String name;

        /**
         * Parameters come in a different order from the field declarations, with title first and
         * id fourth. All seven are String, so a positional swap by a caller compiles without
         * complaint.
         */
        public Request(String title,
                       String type,
                       String status,
                       String id,
                       String description,
                       String uri,
                       String name
        ) {
            super(null);
            this.title = title;
            this.type = type;
            this.status = status;
            this.id = id;
            this.description = description;
            this.uri = uri;
            this.name = name;
        }

        @Override
        public String getDescription() {
            return description;
        }

        @Override
        public String getId() {
            return id;
        }

        @Override
        public String getStatus() {
            return status;
        }

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public String getType() {
            return type;
        }

        @Override
        public String getLocation() {
            return uri;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            // As with Response, only another Request can match, and all seven fields, including
            // name, must agree.
            if (obj instanceof Request) {

                Request item = (Request) obj;

                return (Intrinsics.areEqual(title, item.title)) &&
                        Intrinsics.areEqual(type, item.type) &&
                        Intrinsics.areEqual(status, item.status) &&
                        Intrinsics.areEqual(id, item.id) &&
                        Intrinsics.areEqual(description, item.description) &&
                        Intrinsics.areEqual(uri, item.uri) &&
                        Intrinsics.areEqual(name, item.name);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Mirrors equals over the same seven fields in the same order, starting from title, so
            // equal Requests hash alike.
            int result = title != null ? title.hashCode() : 0;
            result = 31 * result + (type != null ? type.hashCode() : 0);
            result = 31 * result + (status != null ? status.hashCode() : 0);
            result = 31 * result + (id != null ? id.hashCode() : 0);
            result = 31 * result + (description != null ? description.hashCode() : 0);
            result = 31 * result + (uri != null ? uri.hashCode() : 0);
            result = 31 * result + (name != null ? name.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "Request(title=" + title + ", type=" + type + ", status=" + status + ", id=" + id
                    + ", description=" + description + ", uri=" + uri + ", name=" + name + ")";
        }
    }
}
