/*
 * Holds a player option as a string id, an int title and a CharSequence value. The constructor
 * rejects a null id or value, and equals, hashCode and toString cover all three fields.
 */
package app.event;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerOptionModel {

    public final String id;

    public final int title;

    public final CharSequence value;

    public PlayerOptionModel(String id, int title, CharSequence value) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(value, "value");
        this.id = id;
        this.title = title;
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PlayerOptionModel) {
                PlayerOptionModel other = (PlayerOptionModel) obj;
                // value is compared with its own equals, so a String and a StringBuilder holding
                // the same text are unequal, and a mutable value may give a different answer
                // later.
                return Intrinsics.areEqual(this.id, other.id) && this.title == other.title && Intrinsics.areEqual(this.value, other.value);
            }

            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        String id = this.id;
        int idHash = id != null ? id.hashCode() : 0;
        int title = this.title;
        CharSequence value = this.value;
        // For example, id "a", title 2 and value "b" give (97 * 31 + 2) * 31 + 98 = 93377.
        return ((idHash * 31 + title) * 31 + (value != null ? value.hashCode() : 0));
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("PlayerOptionModel(id=");
        builder.append(this.id);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", value=");
        builder.append(this.value);
        builder.append(")");
        return builder.toString();
    }

}
