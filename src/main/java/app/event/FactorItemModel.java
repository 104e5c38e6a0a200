/*
 * Describes one row of a factor list: title and value text, a flag for drawing a dotted line, the
 * row's position and a row kind taken from two data-less kinds. Equality and hashing combine all
 * five fields in the same order, so two rows match only when text, flag, position and kind all
 * match. The nested row kinds define no equals of their own, so they compare by identity.
 */
package app.event;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FactorItemModel {

    public final CharSequence title;
    public final CharSequence value;

    public final boolean showDottedLine;
    public final int position;
    public final FactorRowType rowType;

    /**
     * Title, value and rowType must be non-null; checkNotNullParameter throws before any field is
     * set.
     */
    public FactorItemModel(CharSequence title, CharSequence value, boolean showDottedLine, int position, FactorRowType rowType) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(rowType, "rowType");
        this.title = title;
        this.value = value;
        this.showDottedLine = showDottedLine;
        this.position = position;
        this.rowType = rowType;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof FactorItemModel) {
                FactorItemModel obj = (FactorItemModel) other;
                // CharSequence fields compare through the runtime type's own equals, so a String
                // and a StringBuilder holding the same characters are not equal.
                if (Intrinsics.areEqual(this.title, obj.title) && Intrinsics.areEqual(this.value, obj.value)) {
                    if (this.showDottedLine == obj.showDottedLine) {
                        if (!(this.position != obj.position) && Intrinsics.areEqual(this.rowType, obj.rowType)) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        CharSequence charSequence = this.title;
        int hashCode = (charSequence != null ? charSequence.hashCode() : 0) * 31;
        charSequence = this.value;
        hashCode += charSequence != null ? charSequence.hashCode() : 0;
        hashCode *= 31;
        // The boolean adds 1 when true and 0 when false before the next multiply by 31.
        int i = this.showDottedLine ? 1 : 0;
        hashCode = (hashCode + i) * 31;
        int i3 = this.position;
        hashCode = (hashCode + i3) * 31;
        FactorRowType factorRowType = this.rowType;
        hashCode += factorRowType != null ? factorRowType.hashCode() : 0;
        return hashCode;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("FactorItemModel(title=");
        stringBuilder.append(this.title);
        stringBuilder.append(", value=");
        stringBuilder.append(this.value);
        stringBuilder.append(", showDottedLine=");
        stringBuilder.append(this.showDottedLine);
        stringBuilder.append(", position=");
        stringBuilder.append(this.position);
        stringBuilder.append(", rowType=");
        stringBuilder.append(this.rowType);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    /**
     * Row kinds carry no data; the constructor's parameter is unused and each subclass passes
     * null.
     */
    public abstract static class FactorRowType {

        public FactorRowType(DefaultConstructorMarker marker) {
        }

        public static final class DividerRow extends FactorRowType {

            /**
             * Shared instance to use as rowType; a separately constructed DividerRow is a
             * different object and would not compare equal to it.
             */
            public static final DividerRow INSTANCE = new DividerRow();

            public DividerRow() {
                super(null);
            }
        }

        public static final class ValueRow extends FactorRowType {

            /**
             * Same rule as DividerRow: pass INSTANCE so that equal rows compare equal.
             */
            public static final ValueRow INSTANCE = new ValueRow();

            public ValueRow() {
                super(null);
            }
        }
    }
}
