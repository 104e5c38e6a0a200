/*
 * One invoice line read from JSON, holding a title, a preformatted amount text and a type string;
 * its value equality lets Factor compare item lists element by element.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

/**
 * A description of a payment item.
 */
public final class PaymentItem {
    @SerializedName("title")
    public String title;
    /**
     * The amount arrives only as display text, so no numeric total can be computed from it.
     */
    @SerializedName("amountText")
    public String amountText;
    @SerializedName("type")
    public String type;

    @Override
    public String toString() {
        return "PaymentItemModel(" +
                "title=" + title +
                ", amountText=" + amountText +
                ", type=" + type +
                ")";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PaymentItem)) return false;

        final PaymentItem that = (PaymentItem) other;

        if (!Intrinsics.areEqual(this.title, that.title)) return false;
        if (!Intrinsics.areEqual(this.amountText, that.amountText)) return false;
        if (!Intrinsics.areEqual(this.type, that.type)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // With only title "a" set, the hash is 97 × 31 × 31 = 93217, because each null field adds
        // 0 after its multiply.
        int result = 0;
        result = result * 31 + (title != null ? title.hashCode() : 0);
        result = result * 31 + (amountText != null ? amountText.hashCode() : 0);
        result = result * 31 + (type != null ? type.hashCode() : 0);
        return result;
    }
}
