/*
 * Holds an administrator's id, name and avatar URL as read from JSON, where the avatar URL arrives
 * under the key "avatar"; equality, hashing and text form cover all three fields.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class AdminUser {

    @SerializedName("id") public String id;
    @SerializedName("name") public String name;
    @SerializedName("avatar") public String avatarUrl;

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;

        if (!(other instanceof AdminUser)) return false;

        AdminUser that = (AdminUser) other;
        return Intrinsics.areEqual(id, that.id) &&
                Intrinsics.areEqual(name, that.name) &&
                Intrinsics.areEqual(avatarUrl, that.avatarUrl);
    }

    @Override
    public int hashCode() {
        int prime = 31;

        // A null field adds 0, so all three null gives 0; with id hash a, name hash b and avatar
        // hash c the result is 31*(31*a+b)+c.
        int result = id != null ? id.hashCode() : 0;
        result = prime * result + (name != null ? name.hashCode() : 0);
        result = prime * result + (avatarUrl != null ? avatarUrl.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AdminUser(id=" + id + ", name=" + name + ", avatarUrl=" +
                avatarUrl + ")";
    }
}
