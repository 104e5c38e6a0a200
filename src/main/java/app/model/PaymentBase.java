/*
 * Payment records read from JSON. PaymentHistory describes a payment that has been made, with its
 * titles, order reference, status, date text and paid items. Factor describes an invoice with its
 * line items, its paid items and an installment flag. PaymentBase declares no members, so the two
 * classes share only a supertype. Each class compares all its fields, nulls safely, and compares
 * lists element by element in order through List equality.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import ir.belvivia.clive.data.PaidItemModel;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * A base class of factor information
 */
public abstract class PaymentBase {

    /**
     * An object representing a payment that has
     * been made.
     */
    public static final class PaymentHistory extends PaymentBase {

        /**
         * Every value here, status and establishedAtText included, is kept as the raw string
         * received, with no parsing into enums or dates.
         */
        @SerializedName("title")
        public String title;
        @SerializedName("shortId")
        public String shortId;
        @SerializedName("displayPaymentTitle")
        public String displayPaymentTitle;
        @SerializedName("orderReference")
        public String orderReference;
        @SerializedName("status")
        public String status;
        @SerializedName("establishedAtText")
        public String establishedAtText;
        /**
         * The annotation string payedItems must match the JSON key exactly; here it holds
         * PaidItemModel.History entries, while Factor reads the same key as PaidItemModel.Factor
         * entries.
         */
        @SerializedName("payedItems")
        public List<PaidItemModel.History> payedItems;

        @Override
        public String toString() {
            // The labels id, paymentDisplayTitle, displayDate and paidItems stand for the fields
            // shortId, displayPaymentTitle, establishedAtText and payedItems.
            return "History(" +
                    "title=" + title +
                    ", id=" + shortId +
                    ", paymentDisplayTitle=" + displayPaymentTitle +
                    ", orderReference=" + orderReference +
                    ", status=" + status +
                    ", displayDate=" + establishedAtText +
                    ", paidItems=" + payedItems +
                    ")";
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            // The instanceof test on this final class means a Factor is never equal to a
            // PaymentHistory, and null returns false.
            if (!(other instanceof PaymentHistory)) return false;

            final PaymentHistory that = (PaymentHistory) other;

            if (!Intrinsics.areEqual(this.title, that.title)) return false;
            if (!Intrinsics.areEqual(this.shortId, that.shortId)) return false;
            if (!Intrinsics.areEqual(this.displayPaymentTitle, that.displayPaymentTitle))
                return false;
            if (!Intrinsics.areEqual(this.orderReference, that.orderReference)) return false;
            if (!Intrinsics.areEqual(this.status, that.status)) return false;
            if (!Intrinsics.areEqual(this.establishedAtText, that.establishedAtText)) return false;
            if (!Intrinsics.areEqual(this.payedItems, that.payedItems)) return false;

            return true;
        }

        @Override
        public int hashCode() {
            // Folds the seven fields in the same order as equals, null as 0; with only title "a"
            // set, the result is 97 multiplied by 31 six times, wrapping as an int on overflow.
            int result = 0;
            result = result * 31 + (title != null ? title.hashCode() : 0);
            result = result * 31 + (shortId != null ? shortId.hashCode() : 0);
            result = result * 31 + (displayPaymentTitle != null ? displayPaymentTitle.hashCode() : 0);
            result = result * 31 + (orderReference != null ? orderReference.hashCode() : 0);
            result = result * 31 + (status != null ? status.hashCode() : 0);
            result = result * 31 + (establishedAtText != null ? establishedAtText.hashCode() : 0);
            result = result * 31 + (payedItems != null ? payedItems.hashCode() : 0);
            return result;
        }
    }

    /**
     * An invoice with its items and the items
     * already paid.
     */
    public static final class Factor extends PaymentBase {

        @SerializedName("shortId")
        public String shortId;
        /**
         * If the key is absent from the JSON, Gson leaves this at false.
         */
        @SerializedName("installment")
        public boolean installment;
        /**
         * The invoice lines are PaymentItem values, whose own equals decides the list comparison
         * in equals.
         */
        @SerializedName("items")
        public List<PaymentItem> items;
        @SerializedName("payedItems")
        public List<PaidItemModel.Factor> payedItems;

        @Override
        public String toString() {
            return "Factor(" +
                    "id=" + shortId +
                    ", isInstallment=" + installment +
                    ", items=" + items +
                    ", paidItems=" + payedItems +
                    ")";
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Factor)) return false;

            final Factor that = (Factor) other;

            if (!Intrinsics.areEqual(this.shortId, that.shortId)) return false;
            if (this.installment != that.installment) return false;
            if (!Intrinsics.areEqual(this.items, that.items)) return false;
            if (!Intrinsics.areEqual(this.payedItems, that.payedItems)) return false;

            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (shortId != null ? shortId.hashCode() : 0);
            // The boolean contributes 1 when true and 0 when false, after the multiply.
            result = result * 31 + (installment ? 1 : 0);
            result = result * 31 + (items != null ? items.hashCode() : 0);
            result = result * 31 + (payedItems != null ? payedItems.hashCode() : 0);
            return result;
        }
    }

}
