/*
 * Request body holding a single returnUrl, serialized by Gson under the key returnUrl, with value
 * equality on that field.
 */
package clive.network.body;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class GetPaymentUrl {
    @SerializedName("returnUrl")
    public final String returnUrl;

    public GetPaymentUrl(String returnUrl) {
        // A null returnUrl is rejected at construction with an exception from
        // checkNotNullParameter.
        Intrinsics.checkNotNullParameter(returnUrl, "returnUrl");
        this.returnUrl = returnUrl;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof GetPaymentUrl) {
                GetPaymentUrl that = (GetPaymentUrl) other;
                if (Intrinsics.areEqual(this.returnUrl, that.returnUrl)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String returnUrl = this.returnUrl;
        // A null field hashes to 0, matching the null-safe comparison in equals.
        return returnUrl != null ? returnUrl.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "GetPaymentUrl(returnUrl=" + this.returnUrl + ")";
    }
}
