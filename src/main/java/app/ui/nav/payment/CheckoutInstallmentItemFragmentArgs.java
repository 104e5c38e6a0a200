/*
 * Holds the payment history item chosen for the installment checkout screen and rebuilds it from a
 * navigation Bundle. fromBundle throws on a missing key or a null value. It throws
 * UnsupportedOperationException when the item type is neither Parcelable nor Serializable.
 * Equality, hashing and text form all come from the wrapped item.
 */
package app.ui.nav.payment;

import android.os.Bundle;
import android.os.Parcelable;

import ir.belvivia.clive.data.PaidItemModel;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class CheckoutInstallmentItemFragmentArgs {
    public final PaidItemModel.History selectedInstallmentItem;

    /**
     * A null item throws here, so objects built this way always hold an item.
     */
    public CheckoutInstallmentItemFragmentArgs(PaidItemModel.History history) {
        Intrinsics.checkNotNullParameter(history, "selectedInstallmentItem");
        this.selectedInstallmentItem = history;
    }

    public static final CheckoutInstallmentItemFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The class loader must be set before get, so the bundle can rebuild the app's
        // PaidItemModel.History class.
        bundle.setClassLoader(CheckoutInstallmentItemFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("selectedInstallmentItem")) {
            throw new IllegalArgumentException("Required argument \"selectedInstallmentItem\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(PaidItemModel.History.class) || Serializable.class.isAssignableFrom(PaidItemModel.History.class)) {
            PaidItemModel.History history = (PaidItemModel.History) bundle.get("selectedInstallmentItem");
            if (history != null) {
                return new CheckoutInstallmentItemFragmentArgs(history);
            }
            throw new IllegalArgumentException("Argument \"selectedInstallmentItem\" is marked as non-null but was passed a null value.");
        } else {
            StringBuilder builder = new StringBuilder(PaidItemModel.History.class.getName());
            builder.append(" must implement Parcelable or Serializable or must be an Enum.");
            throw new UnsupportedOperationException(builder.toString());
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof CheckoutInstallmentItemFragmentArgs) && Intrinsics.areEqual(this.selectedInstallmentItem, ((CheckoutInstallmentItemFragmentArgs) obj).selectedInstallmentItem);
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Equal args hash alike because the hash is the item's own. The null case returns 0.
        PaidItemModel.History history = this.selectedInstallmentItem;
        if (history != null) {
            return history.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        // For an item that prints as H, the output is
        // "CheckoutInstallmentItemFragmentArgs(selectedInstallmentItem=H)".
        StringBuilder builder = new StringBuilder("CheckoutInstallmentItemFragmentArgs(selectedInstallmentItem=");
        builder.append(this.selectedInstallmentItem);
        builder.append(")");
        return builder.toString();
    }
}
