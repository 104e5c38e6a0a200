package clive.network.body;

import u.j.b.g;

/**
 * Request body asking for an OTP; the phone number goes out under the JSON key "msisdn".
 */
public final class RequestOtpModel {
    @o.e.c.q.b("msisdn")
    public final String phoneNumber;

    public RequestOtpModel(String phoneNumber) {
        // Null is rejected here; the number's format is not checked.
        g.e(phoneNumber, "phoneNumber");
        this.phoneNumber = phoneNumber;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof RequestOtpModel) {
                RequestOtpModel that = (RequestOtpModel) other;
                if (g.a(this.phoneNumber, that.phoneNumber)) {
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
        return phoneNumber != null ? phoneNumber.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "RequestOtpModel(phoneNumber=" + this.phoneNumber + ")";
    }
}
