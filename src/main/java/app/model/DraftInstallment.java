/*
 * Holds a draft installment read from JSON, made of a title, a description and a list of items. It
 * compares, hashes and prints itself by those three values.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class DraftInstallment {

    @SerializedName("title")
    public String title;

    @SerializedName("description")
    public String description;

    /**
     * Compared through List.equals, so two drafts match only when their items are equal element by
     * element in the same order, using InstallmentItem.equals. A null list equals only another
     * null list.
     */
    @SerializedName("items")
    public List<InstallmentItem> items;

    public DraftInstallment() {
    }


    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj instanceof DraftInstallment) {

            DraftInstallment item = (DraftInstallment) obj;

            return (Intrinsics.areEqual(title, item.title)) &&
                    Intrinsics.areEqual(description, item.description) &&
                    Intrinsics.areEqual(items, item.items);
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = title != null ? title.hashCode() : 0;
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (items != null ? items.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "DraftInstallment(title=" + title + ", description=" + description + ", items=" + items + ")";
    }
}
