package clive.network.body;

import u.j.b.g;

/**
 * Request body carrying a push token under the JSON key "token".
 */
public final class SendFcmToken {
    @o.e.c.q.b("token")
    public final String token;

    public SendFcmToken(String token) {
        // A null token is rejected here; an empty string is still accepted.
        g.e(token, "token");
        this.token = token;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SendFcmToken) {
                SendFcmToken that = (SendFcmToken) other;
                if (g.a(this.token, that.token)) {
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
