/*
 * Request body wrapping one token string, serialized under the key token, with value equality on
 * that string.
 */
package clive.network.body;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class SendFcmToken {
    @SerializedName("token")
    public final String token;

    public SendFcmToken(String token) {
        // A null token is rejected with an exception before the field is assigned.
        Intrinsics.checkNotNullParameter(token, "token");
        this.token = token;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SendFcmToken) {
                SendFcmToken that = (SendFcmToken) other;
                // Two instances are equal exactly when their token strings are equal or both are
                // null.
                if (Intrinsics.areEqual(this.token, that.token)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String token = this.token;
        return token != null ? token.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "SendFcmToken(token=" + this.token + ")";
    }
}
