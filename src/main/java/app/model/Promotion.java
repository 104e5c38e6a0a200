/*
 * A promotion entry read from JSON that holds an id, a title, an image string and a
 * NavigationModel, and is compared and hashed by all four.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class Promotion {
    @SerializedName("id")
    public String id;
    @SerializedName("title")
    public String title;
    @SerializedName("image")
    public String image;
    /**
     * Equality and hashing pass to NavigationModel's own equals and hashCode, so two promotions
     * match only as far as that type defines a match.
     */
    @SerializedName("navigation")
    public NavigationModel navigation;

    @Override
    public String toString() {
        // The image field is printed under the label imageUrl, not under its field name.
        return "PromotionModel(" +
                "id=" + id +
                ", title=" + title +
                ", imageUrl=" + image +
                ", navigation=" + navigation +
                ")";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Promotion)) return false;

        final Promotion that = (Promotion) other;

        if (!Intrinsics.areEqual(this.id, that.id)) return false;
        if (!Intrinsics.areEqual(this.title, that.title)) return false;
        if (!Intrinsics.areEqual(this.image, that.image)) return false;
        if (!Intrinsics.areEqual(this.navigation, that.navigation)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = result * 31 + (id != null ? id.hashCode() : 0);
        result = result * 31 + (title != null ? title.hashCode() : 0);
        result = result * 31 + (image != null ? image.hashCode() : 0);
        result = result * 31 + (navigation != null ? navigation.hashCode() : 0);
        return result;
    }
}
