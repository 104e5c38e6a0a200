/*
 * Pairs a numeric header id with its header text as an immutable value. Two instances are equal
 * only when both the id and the text match.
 */
package app.event;

import kotlin.jvm.internal.Intrinsics;

public final class HeaderInfoModel {

    public final long headerId;

    public final String header;


    public HeaderInfoModel(long headerId, String header) {
        // Only the text is checked; the long id cannot be null.
        Intrinsics.checkNotNullParameter(header, "header");
        this.headerId = headerId;
        this.header = header;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof HeaderInfoModel) {
                HeaderInfoModel headerInfoModel = (HeaderInfoModel) obj;
                boolean sameId = this.headerId == headerInfoModel.headerId;
                // The boxed ternary is non-null exactly when the ids match, so this condition
                // means the ids and the header texts are both equal.
                if ((sameId ? 1 : null) != null && Intrinsics.areEqual(this.header, headerInfoModel.header)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Long.hashCode mixes the high and low 32 bits of the id. For id 5 the first term is 5*31
        // = 155, and the header's String hash is added to that.
        int hashCode = Long.hashCode(this.headerId) * 31;
        String str = this.header;
        return hashCode + (str != null ? str.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder s = new StringBuilder("HeaderInfoModel(headerId=");
        s.append(this.headerId);
        s.append(", header=");
        s.append(this.header);
        s.append(")");
        return s.toString();
    }
}
