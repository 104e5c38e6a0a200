/*
 * Holds a payment reference and a redirect URL read from JSON under the keys paymentReference and
 * redirectUrl. equals, hashCode and toString work by value over both.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentUrlDataModel {

    /**
     * The field names differ from their JSON keys. Renaming the Java fields does not affect
     * parsing, but changing the annotation strings changes which keys are read.
     */
    @SerializedName("paymentReference")
    public String paymentReferenceId;

    @SerializedName("redirectUrl")
    public String url;

    @Override
    public boolean equals(Object other) {
        if(this != other) {
            boolean result;
            if(other instanceof PaymentUrlDataModel) {
                PaymentUrlDataModel model = (PaymentUrlDataModel)other;
                if(Intrinsics.areEqual(this.paymentReferenceId, model.paymentReferenceId) && Intrinsics.areEqual(this.url, model.url)) {
                    result = true;
                } else {
                    result = false;
                }
            } else {
                result = false;
            }

            return result;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String text = this.paymentReferenceId;
        int urlHash = 0;
        int referenceHash;
        if(text != null) {
            referenceHash = text.hashCode();
        } else {
            referenceHash = 0;
        }

        text = this.url;
        if(text != null) {
            urlHash = text.hashCode();
        }

        // The reference comes first in the fold. A null reference with url "a" gives 0 * 31 + 97 =
        // 97, and reference "a" with a null url gives 97 * 31 = 3007.
        return referenceHash * 31 + urlHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("PaymentUrlDataModel(paymentReferenceId=");
        builder.append(this.paymentReferenceId);
        builder.append(", url=");
        builder.append(this.url);
        builder.append(")");
        return builder.toString();
    }
}
