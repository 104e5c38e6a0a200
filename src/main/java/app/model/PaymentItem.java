package app.model;

/**
 * A description of a payment item.
 */
public final class PaymentItem {
    @o.e.c.q.b("title")
    public String title;
    @o.e.c.q.b("amountText")
    public String amountText;
    @o.e.c.q.b("type")
    public String type;

    @Override
    public String toString() {
        return "PaymentItemModel(" +
                "title=" + title +
                ", amountText=" + amountText +
                ", type=" + type +
                ")";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // Equality compares all three fields, nulls included as equal when both are null.
        if (!(other instanceof PaymentItem)) return false;

        final PaymentItem that = (PaymentItem) other;

        if (!u.j.b.g.a(this.title, that.title)) return false;
        if (!u.j.b.g.a(this.amountText, that.amountText)) return false;
        if (!u.j.b.g.a(this.type, that.type)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Zero start, factor 31, nulls count as zero, in the same field order as equals.
        int result = 0;
        result = result * 31 + (title != null ? title.hashCode() : 0);
        result = result * 31 + (amountText != null ? amountText.hashCode() : 0);
        result = result * 31 + (type != null ? type.hashCode() : 0);
        return result;
    }
}
