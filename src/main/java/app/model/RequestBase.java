/*
 * Two models that both carry a key and a listKey. RequestBody is built in code from those two
 * strings, and Gson writes it out under the same names. ClientInfo is read from JSON and holds the
 * two keys together with a nested device object, a country, an ip and a userId. RequestBase
 * declares nothing, so the classes share only a supertype. Both compare and hash by every field,
 * null-safely.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

/**
 * A base class for request objects
 */
public abstract class RequestBase {

    /**
     * A request body sent to the server.
     */
    public static final class RequestBody extends RequestBase {
        /**
         * Both fields are final and set only by the constructor, so a RequestBody never changes
         * after it is created.
         */
        @SerializedName("key")
        public final String key;

        @SerializedName("listKey")
        public final String listKey;

        /**
         * Neither argument is checked, so null or empty keys are stored as given, and a null key
         * compares equal to another null key.
         */
        public RequestBody(String key, String listKey) {
            this.key = key;
            this.listKey = listKey;
        }

        @Override
        public String toString() {
            return "RequestBody(key=" + key + ", listKey=" + listKey + ")";
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof RequestBody)) return false;

            final RequestBody that = (RequestBody) other;

            if (!Intrinsics.areEqual(this.key, that.key)) return false;
            if (!Intrinsics.areEqual(this.listKey, that.listKey)) return false;

            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (key != null ? key.hashCode() : 0);
            result = result * 31 + (listKey != null ? listKey.hashCode() : 0);
            return result;
        }
    }

    /**
     * A response holding the client information.
     */
    public static final class ClientInfo extends RequestBase {
        /**
         * Nested device data whose equality and hash come from DeviceModel.DeviceResponse.
         */
        @SerializedName("device")
        public DeviceModel.DeviceResponse device;
        @SerializedName("key")
        public String key;
        @SerializedName("listKey")
        public String listKey;
        @SerializedName("country")
        public String country;
        @SerializedName("ip")
        public String ip;
        @SerializedName("userId")
        public String userId;

        /**
         * Only code in app.model can call this constructor directly; Gson can still use it through
         * reflection to build instances while reading JSON, and fields missing from the JSON stay
         * null.
         */
        protected ClientInfo() {
        }

        @Override
        public String toString() {
            // Printed under the label Response, listing fields in the same order equals and
            // hashCode use, which differs from the declaration order.
            return "Response(" +
                    "country=" + country +
                    ", deviceModel=" + device +
                    ", ip=" + ip +
                    ", key=" + key +
                    ", listKey=" + listKey +
                    ", userId=" + userId +
                    ")";
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof ClientInfo)) return false;

            final ClientInfo that = (ClientInfo) other;

            if (!Intrinsics.areEqual(this.country, that.country)) return false;
            if (!Intrinsics.areEqual(this.device, that.device)) return false;
            if (!Intrinsics.areEqual(this.ip, that.ip)) return false;
            if (!Intrinsics.areEqual(this.key, that.key)) return false;
            if (!Intrinsics.areEqual(this.listKey, that.listKey)) return false;
            if (!Intrinsics.areEqual(this.userId, that.userId)) return false;

            return true;
        }

        @Override
        public int hashCode() {
            // Folds country, device, ip, key, listKey and userId in that order, with null counting
            // as 0.
            int result = 0;
            result = result * 31 + (country != null ? country.hashCode() : 0);
            result = result * 31 + (device != null ? device.hashCode() : 0);
            result = result * 31 + (ip != null ? ip.hashCode() : 0);
            result = result * 31 + (key != null ? key.hashCode() : 0);
            result = result * 31 + (listKey != null ? listKey.hashCode() : 0);
            result = result * 31 + (userId != null ? userId.hashCode() : 0);
            return result;
        }
    }
}
