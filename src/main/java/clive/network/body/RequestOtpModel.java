/*
 * Request body carrying one phone number, serialized under the key msisdn, with equality, hashing
 * and text form based on that value alone.
 */
package clive.network.body;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class RequestOtpModel {
    @SerializedName("msisdn")
    public final String phoneNumber;

    public RequestOtpModel(String phoneNumber) {
        // Null is rejected here, so only instances made without this constructor can hold a null
        // field.
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        this.phoneNumber = phoneNumber;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof RequestOtpModel) {
                RequestOtpModel that = (RequestOtpModel) other;
                if (Intrinsics.areEqual(this.phoneNumber, that.phoneNumber)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String phoneNumber = this.phoneNumber;
        // The hash is the string's own hash, or 0 when the field is null.
        return phoneNumber != null ? phoneNumber.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "RequestOtpModel(phoneNumber=" + this.phoneNumber + ")";
    }
}
