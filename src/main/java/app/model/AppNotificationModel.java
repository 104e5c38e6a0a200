/*
 * Carries a notification's title, message, a nested navigation target and an expiration date, all
 * read from JSON, with the date under the key "expiration_date". Equality and hashing include the
 * nested NavigationModel, so they also depend on that class's own equals and hashCode.
 */
package app.model;

import java.util.Date;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class AppNotificationModel {

    @SerializedName("title") public String title;
    @SerializedName("message") public String message;
    @SerializedName("navigation") public NavigationModel navigation;
    @SerializedName("expiration_date") public Date expirationDate;

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;

        if (!(other instanceof AppNotificationModel)) return false;

        AppNotificationModel that = (AppNotificationModel) other;
        return Intrinsics.areEqual(title, that.title) &&
                Intrinsics.areEqual(message, that.message) &&
                Intrinsics.areEqual(navigation, that.navigation) &&
                Intrinsics.areEqual(expirationDate, that.expirationDate);
    }

    @Override
    public int hashCode() {
        int prime = 31;
        int result = title != null ? title.hashCode() : 0;
        result = prime * result + (message != null ? message.hashCode() : 0);
        // A null navigation adds 0 here and equals only another null in equals, so two
        // notifications without a target match on the other three fields alone.
        result = prime * result + (navigation != null ? navigation.hashCode() : 0);
        result = prime * result + (expirationDate != null ? expirationDate.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AppNotificationModel(" +
                "title=" + title +
                ", message=" + message +
                ", navigationModel=" + navigation +
                ", expirationDate=" + expirationDate +
                ')';
    }
}
