/*
 * Models a device in two shapes. DeviceResponse is filled from JSON, and DeviceRegistration is
 * built in code with its fields under serialized names for JSON. The registration constructor
 * takes the token, screen size and identifier from the caller and fills the rest from fixed text
 * and from the android.os.Build brand and model. Its equals and hashCode use only the four
 * caller-supplied fields, so the fixed and device-derived fields never decide equality.
 */
package app.model;

import android.os.Build;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public abstract class DeviceModel {

    public static final class DeviceResponse extends DeviceModel {

        @SerializedName("id") public String id;
        @SerializedName("model") public String model;
        @SerializedName("brand") public String brand;
        @SerializedName("platform") public String platform;

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;

            if (!(other instanceof DeviceResponse)) return false;

            DeviceResponse that = (DeviceResponse) other;
            // Compares brand before model, the same order hashCode uses.
            return Intrinsics.areEqual(id, that.id) &&
                    Intrinsics.areEqual(brand, that.brand) &&
                    Intrinsics.areEqual(model, that.model) &&
                    Intrinsics.areEqual(platform, that.platform);
        }

        @Override
        public int hashCode()  {
            int prime = 31;
            int result = id != null ? id.hashCode() : 0;
            result = prime * result + (brand != null ? brand.hashCode() : 0);
            result = prime * result + (model != null ? model.hashCode() : 0);
            result = prime * result + (platform != null ? platform.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "Response(id=" + id + ", brand=" + brand +
                    ", model=" + model +
                    ", platform=" + platform + ')';
        }

        /**
         * The only constructor, and protected, so outside the package instances come from
         * reflection, such as a JSON reader.
         */
        protected DeviceResponse() {}
    }

    public static final class DeviceRegistration extends DeviceModel {

        @SerializedName("uniqueIdentifier")
        public final String uniqueIdentifier;
        @SerializedName("screenHeight")
        public final int screenHeight;
        @SerializedName("screenWidth")
        public final int screenWidth;
        @SerializedName("appVersion")
        public final String appVersion;
        @SerializedName("notificationToken")
        public final String notificationToken;
        @SerializedName("brand")
        public final String brand;
        @SerializedName("store")
        public final String store;
        @SerializedName("model")
        public final String model;
        @SerializedName("platform")
        public final String platform;

        // defaultsMask marks defaulted arguments; the notification token is taken as passed.
        public DeviceRegistration(String notificationToken, int screenHeight, int screenWidth, String uniqueIdentifier, int defaultsMask) {
            // Only uniqueIdentifier is null-checked; the screen sizes get no range check, so 0 or
            // negative values are stored as given.
            Intrinsics.checkNotNullParameter(uniqueIdentifier, "uniqueIdentifier");
            this.notificationToken = notificationToken;
            this.screenHeight = screenHeight;
            this.screenWidth = screenWidth;
            this.uniqueIdentifier = uniqueIdentifier;
            // appVersion, platform and store are fixed literals here, not read from the running
            // package or device.
            appVersion = "1.0.0";
            String str = Build.BRAND;
            // Build.BRAND is a platform static string; the check throws if it is null, so brand is
            // non-null once the constructor returns.
            Intrinsics.checkNotNullExpressionValue(str, "Build.BRAND");
            brand = str;
            platform = "android";
            store = "none";
            String str4 = Build.MODEL;
            // Build.MODEL gets the same check, so model is non-null after construction.
            Intrinsics.checkNotNullExpressionValue(str4, "Build.MODEL");
            model = str4;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;

            if (!(other instanceof DeviceRegistration)) return false;

            DeviceRegistration that = (DeviceRegistration) other;
            // Brand, model, platform, store and appVersion are left out, so two registrations with
            // the same token, size and identifier are equal even when made on different devices.
            return Intrinsics.areEqual(notificationToken, that.notificationToken) &&
                    screenHeight == that.screenHeight &&
                    screenWidth == that.screenWidth &&
                    Intrinsics.areEqual(uniqueIdentifier, that.uniqueIdentifier);
        }

        @Override
        public int hashCode() {
            int prime = 31;
            int result = notificationToken != null ? notificationToken.hashCode() : 0;
            result = prime * result + Integer.hashCode(screenHeight);
            result = prime * result + Integer.hashCode(screenWidth);
            // For example, a null token, height 1920, width 1080 and an identifier hash u give
            // 31*(31*1920+1080)+u = 1878600+u.
            result = prime * result + (uniqueIdentifier != null ? uniqueIdentifier.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "Send(" +
                    "notificationToken=" + notificationToken +
                    ", screenHeight=" + screenHeight +
                    ", screenWidth=" + screenWidth +
                    ", uniqueIdentifier=" + uniqueIdentifier +
                    ')';
        }

    }

}
