/*
 * Holds one grade entry read from JSON: a display text, a key and a numeric id. Equality, hash and
 * text form cover all three.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class GradeModel {

    @SerializedName(value = "displayText")
    public String displayText;

    @SerializedName(value = "key")
    public String key;

    /**
     * Being a primitive long, this field stays 0 when the key is missing. equals needs an exact
     * match, and the hash folds it in through Long.hashCode.
     */
    @SerializedName(value = "id")
    public long id;

    public GradeModel() {
    }


    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj instanceof GradeModel) {

            GradeModel item = (GradeModel) obj;

            return (Intrinsics.areEqual(displayText, item.displayText)) &&
                    Intrinsics.areEqual(key, item.key) &&
                    (id == item.id);
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = displayText != null ? displayText.hashCode() : 0;
        result = 31 * result + (key != null ? key.hashCode() : 0);
        result = 31 * result + Long.hashCode(id);
        return result;
    }

    @Override
    public String toString() {
        return "GradeModel(displayText=" + displayText + ", key=" + key + ", id=" + id + ")";
    }
}
