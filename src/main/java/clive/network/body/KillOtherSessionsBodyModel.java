/*
 * Request body pairing a phone number, serialized under msisdn, with a list of session entries
 * under sessions; equality, hashing and the text form all derive from these two fields.
 */
package clive.network.body;

import com.google.gson.annotations.SerializedName;
import java.util.List;

import app.model.RequestBase;

import kotlin.jvm.internal.Intrinsics;

public final class KillOtherSessionsBodyModel {
    @SerializedName("msisdn")
    public final String phoneNumber;

    @SerializedName("sessions")
    public final List<RequestBase.RequestBody> sessions;

    public KillOtherSessionsBodyModel(String phoneNumber,
            List<RequestBase.RequestBody> sessions) {
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        // Both arguments must be non-null; the list reference is stored as given, so later changes
        // to that list show in this object.
        Intrinsics.checkNotNullParameter(sessions, "sessions");
        this.phoneNumber = phoneNumber;
        this.sessions = sessions;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof KillOtherSessionsBodyModel) {
                KillOtherSessionsBodyModel that = (KillOtherSessionsBodyModel) other;
                // List equality compares elements in order, so the same sessions in a different
                // order are not equal.
                if (Intrinsics.areEqual(this.phoneNumber, that.phoneNumber) && Intrinsics.areEqual(this.sessions, that.sessions)) {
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
        int result = (phoneNumber != null ? phoneNumber.hashCode() : 0) * 31;
        List<RequestBase.RequestBody> sessions = this.sessions;
        // Combines as phoneHash * 31 + listHash, with a null field contributing 0.
        return result + (sessions != null ? sessions.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "KillOtherSessionsBodyModel(phoneNumber=" + this.phoneNumber + ", sessions=" + this.sessions + ")";
    }
}
