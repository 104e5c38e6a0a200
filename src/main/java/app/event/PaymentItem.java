/*
 * Defines list items for a payment screen on top of BaseListItem. The only concrete kind,
 * PaymentHistory, holds an optional title resource and an integer type, and compares on both.
 */
package app.event;

import app.models.BaseListItem;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class PaymentItem extends BaseListItem {

    /**
     * The parameter is unused; the subclass passes null.
     */
    public PaymentItem(DefaultConstructorMarker marker) {
        super();
    }

    public static final class PaymentHistory extends PaymentItem {

        /**
         * Boxed so it may be null; areEqual matches two null values.
         */
        public final Integer titleRes;
        public final int type;


        public PaymentHistory(Integer titleRes, int type) {
            super(null);
            this.titleRes = titleRes;
            this.type = type;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof PaymentHistory)) return false;
            PaymentHistory that = (PaymentHistory) other;
            return Intrinsics.areEqual(this.titleRes, that.titleRes) && this.type == that.type;
        }

        @Override
        public int hashCode() {
            Integer num = this.titleRes;
            int i = num != null ? num.hashCode() : 0;
            // A null titleRes counts as 0, so titleRes null with type 2 hashes to 2; otherwise the
            // result is the Integer's value times 31 plus type.
            return (i * 31) + this.type;
        }

        @Override
        public String toString() {
            StringBuilder s = new StringBuilder("PaymentHistory(titleRes=");
            s.append(this.titleRes);
            s.append(", type=");
            s.append(this.type);
            s.append(")");
            return s.toString();
        }
    }
}
