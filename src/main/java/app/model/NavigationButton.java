package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

/**
 * Carries the single title of a navigation button read from JSON. Equality, hash and text form all
 * rest on that title alone, and a null title hashes to 0.
 */
public final class NavigationButton {

    @SerializedName("title")
    public String title;


    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj instanceof NavigationButton) {

            NavigationButton item = (NavigationButton) obj;

            return (Intrinsics.areEqual(title, item.title));
        }
        return false;
    }

    @Override
    public int hashCode() {
        return (title != null ? title.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "NavigationButton(title=" + title + ")";
    }
}
