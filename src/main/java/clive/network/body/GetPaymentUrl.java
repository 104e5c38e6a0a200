package clive.network.body;

import u.j.b.g;

/**
 * Request body holding the return URL sent as "returnUrl" when asking for a payment link.
 */
public final class GetPaymentUrl {
    @o.e.c.q.b("returnUrl")
    public final String returnUrl;

    public GetPaymentUrl(String returnUrl) {
        g.e(returnUrl, "returnUrl");
        this.returnUrl = returnUrl;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof GetPaymentUrl) {
                GetPaymentUrl that = (GetPaymentUrl) other;
                if (g.a(this.returnUrl, that.returnUrl)) {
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
        // The 0 branch only matters for a null field, which the constructor rejects.
        return returnUrl != null ? returnUrl.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "GetPaymentUrl(returnUrl=" + this.returnUrl + ")";
    }
}
