/*
 * Holds one line of an installment read from JSON: an id, a title and an amount. Equality and hash
 * cover all three, and DraftInstallment compares its item lists through this equals.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class InstallmentItem {

    @SerializedName("id")
    public String id;

    @SerializedName("title")
    public String title;

    /**
     * A long that stays 0 when absent from the JSON. Equality needs an exact match, and the hash
     * folds it in with Long.hashCode.
     */
    @SerializedName("amount")
    public long amount;


    public InstallmentItem() {
    }


    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj instanceof InstallmentItem) {

            InstallmentItem item = (InstallmentItem) obj;

            return (Intrinsics.areEqual(id, item.id)) &&
                    Intrinsics.areEqual(title, item.title) &&
                    (amount == item.amount);
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + Long.hashCode(amount);
        return result;
    }

    @Override
    public String toString() {
        return "InstallmentItem(id=" + id + ", title=" + title + ", amount=" + amount + ")";
    }
}
