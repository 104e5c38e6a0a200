/*
 * Wraps a single status string read from JSON under the key "status"; equals, hashCode and
 * toString are all based on that one value.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class PaidItemStatusData {

    @SerializedName("status")
    public String status;

    @Override
    public boolean equals(Object other) {
        if(this != other) {
            boolean result;
            if(other instanceof PaidItemStatusData) {
                PaidItemStatusData data = (PaidItemStatusData)other;
                // Two instances with a null status are equal, because Intrinsics.areEqual treats a
                // pair of nulls as equal.
                if(Intrinsics.areEqual(this.status, data.status)) {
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
        String status = this.status;
        int statusHash;
        if(status != null) {
            statusHash = status.hashCode();
        } else {
            statusHash = 0;
        }

        // With only one field there is no 31 fold: the hash is the status string's own hash, or 0
        // when it is null, so status "a" hashes to 97.
        return statusHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("PaidItemStatusData(status=");
        builder.append(this.status);
        builder.append(")");
        return builder.toString();
    }

}
