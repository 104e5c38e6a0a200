package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

/**
 * Describes a navigation target read from JSON: a nested button, a reference id, a navigation type
 * and a resource URL. Equality covers all four fields. The button part defers to
 * NavigationButton.equals, so two separate button objects with the same title match on that part.
 */
public final class NavigationModel {

    /**
     * The JSON key navigationButton maps to this field, which is named button.
     */
    @SerializedName("navigationButton")
    public NavigationButton button;

    @SerializedName("referenceId")
    public String referenceId;

    @SerializedName("navigationType")
    public String navigationType;

    @SerializedName("resourceUrl")
    public String resourceUrl;



    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj instanceof NavigationModel) {

            NavigationModel item = (NavigationModel) obj;

            return (Intrinsics.areEqual(button, item.button)) &&
                    Intrinsics.areEqual(referenceId, item.referenceId) &&
                    Intrinsics.areEqual(navigationType, item.navigationType) &&
                    Intrinsics.areEqual(resourceUrl, item.resourceUrl);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The nested button contributes its own hash, which is just its title's hash, so the
        // result stays consistent with equals.
        int result = button != null ? button.hashCode() : 0;
        result = 31 * result + (referenceId != null ? referenceId.hashCode() : 0);
        result = 31 * result + (navigationType != null ? navigationType.hashCode() : 0);
        result = 31 * result + (resourceUrl != null ? resourceUrl.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Labels differ from the field names: navigationType prints as type and resourceUrl as
        // url.
        return "NavigationModel(button=" + button + ", referenceId=" + referenceId + ", type=" + navigationType + ", url=" + resourceUrl + ")";
    }

}
