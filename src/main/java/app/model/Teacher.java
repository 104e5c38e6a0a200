/*
 * A teacher read from JSON with a shortId, a name and an avatar string, compared and hashed by all
 * three; StudentQuestion's equality and hash rely on these methods.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

/**
 * Display model for a teacher.
 */
public final class Teacher {
    @SerializedName("shortId")
    public String shortId;
    @SerializedName("name")
    public String name;
    /**
     * Read from the JSON key avatar, and printed by toString under the label avatarUrl.
     */
    @SerializedName("avatar")
    public String avatar;

    @Override
    public String toString() {
        return "TeacherModel(" +
                "id=" + shortId +
                ", name=" + name +
                ", avatarUrl=" + avatar +
                ")";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Teacher)) return false;

        final Teacher that = (Teacher) other;

        if (!Intrinsics.areEqual(this.shortId, that.shortId)) return false;
        if (!Intrinsics.areEqual(this.name, that.name)) return false;
        if (!Intrinsics.areEqual(this.avatar, that.avatar)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // With all three fields null the hash is 0; with only name "a" set it is 97 × 31 = 3007.
        int result = 0;
        result = result * 31 + (shortId != null ? shortId.hashCode() : 0);
        result = result * 31 + (name != null ? name.hashCode() : 0);
        result = result * 31 + (avatar != null ? avatar.hashCode() : 0);
        return result;
    }
}
