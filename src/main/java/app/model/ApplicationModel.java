/*
 * Describes application version information read from JSON: a title and message, three integer
 * version numbers and a link, with value-based equals, hashCode and toString over all six fields.
 * The nested UpdateState hierarchy provides four data-free marker states, mandatory, optional,
 * unavailable and ignored.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class ApplicationModel {

    @SerializedName("title") public String title;
    @SerializedName("message") public String message;
    /**
     * The three version numbers are primitive ints, so keys missing from the JSON leave them at 0
     * instead of null.
     */
    @SerializedName("currentVersion") public int currentVersion;
    @SerializedName("minVersion") public int minVersion;
    @SerializedName("minVersionWifi") public int minVersionWifi;
    @SerializedName("link") public String link;

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;

        if (!(other instanceof ApplicationModel)) return false;

        ApplicationModel that = (ApplicationModel) other;
        return Intrinsics.areEqual(title, that.title) &&
                Intrinsics.areEqual(message, that.message) &&
                currentVersion == that.currentVersion &&
                minVersion == that.minVersion &&
                minVersionWifi == that.minVersionWifi &&
                Intrinsics.areEqual(link, that.link);
    }

    @Override
    public int hashCode() {
        int prime = 31;
        int result = title != null ? title.hashCode() : 0;
        result = prime * result + (message != null ? message.hashCode() : 0);
        // Integer.hashCode returns the int itself, so a currentVersion of 12 adds 12 to 31 times
        // the running result.
        result = prime * result + Integer.hashCode(currentVersion);
        result = prime * result + Integer.hashCode(minVersion);
        result = prime * result + Integer.hashCode(minVersionWifi);
        result = prime * result + (link != null ? link.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ApplicationModel(title=" + title + ", message=" + message +
                ", currentVersion=" + currentVersion +
                ", minVersion=" + minVersion +
                ", minVersionWifi=" + minVersionWifi +
                ", url=" + link + ")";
    }

    /**
     * Each subclass is stateless and offers a shared INSTANCE, but its constructor is public and
     * equals is not overridden, so == matches only INSTANCE while instanceof matches any object of
     * that subclass.
     */
    public static abstract class UpdateState {

        public static final class Mandatory extends UpdateState {
            public static final Mandatory INSTANCE = new Mandatory();

            public Mandatory() {}
        }

        public static final class Optional extends UpdateState {
            public static final Optional INSTANCE = new Optional();

            public Optional() {}
        }

        public static final class Unavailable extends UpdateState {
            public static final Unavailable INSTANCE = new Unavailable();

            public Unavailable() {}
        }

        public static final class Ignored extends UpdateState {
            public static final Ignored INSTANCE = new Ignored();

            public Ignored() {}
        }
    }
}
