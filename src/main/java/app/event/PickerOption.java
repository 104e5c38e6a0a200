/*
 * Models the choices offered in a picker. Each option exposes a string value and a title, given
 * either as a resource id through getTitleRes or as text through getTitle. The base class returns
 * null from both title getters, and each subclass overrides the ones it supports. Gender,
 * department and photo options always return a boxed int resource id, while grade and field
 * options may return null from either getter, depending on the mask passed to their constructors.
 * Every subclass rejects a null value in its constructor and defines equals, hashCode and toString
 * by value.
 */
package app.event;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class PickerOption {

    /**
     * Every subclass here requires a non-null value at construction, so callers can use the result
     * without a null check.
     */
    public abstract String getValue();

    /**
     * This is the default for options without a resource title; it returns a boxed Integer so that
     * null can mean no resource.
     */
    public Integer getTitleRes() {
        return null;
    }

    /**
     * The default is null, and only GradeOption and FieldOption override it, so the other three
     * subclasses always report no text title.
     */
    public String getTitle() {
        return null;
    }

    /**
     * Option whose title is a required int resource id; getTitle keeps the base class's null.
     */
    public static final class GenderOption extends PickerOption {

        public final int titleRes;

        public final String value;

        /**
         * value is checked non-null by Intrinsics.checkNotNullParameter before assignment, so
         * getValue never returns null for this type.
         */
        public GenderOption(int titleRes, String value) {
            super(null);
            Intrinsics.checkNotNullParameter(value, "value");
            this.titleRes = titleRes;
            this.value = value;
        }

        @Override
        public Integer getTitleRes() {
            return this.titleRes;
        }

        @Override
        public String getValue() {
            return this.value;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof GenderOption) {
                    GenderOption option = (GenderOption) other;
                    // getTitleRes boxes the int field and intValue unboxes it again, so this is a
                    // plain int comparison that cannot throw on null.
                    return getTitleRes().intValue() == option.getTitleRes().intValue() && Intrinsics.areEqual(this.value, option.value);
                }

                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            // The hash is the resource id times 31 plus the value hash, so titleRes 5 with value
            // "a" gives 5 * 31 + 97 = 252.
            int titleHash = getTitleRes().intValue() * 31;
            String value = this.value;
            return titleHash + (value != null ? value.hashCode() : 0);
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("Gender(titleRes=");
            builder.append(getTitleRes());
            builder.append(", value=");
            builder.append(this.value);
            builder.append(")");
            return builder.toString();
        }
    }

    /**
     * Option whose title may come from a resource id, from text, or from neither; all three fields
     * take part in equality.
     */
    public static final class GradeOption extends PickerOption {

        public final Integer titleRes;

        public final String title;

        public final String value;

        // Bit 0 of the mask drops titleRes, bit 1 drops title.
        public GradeOption(Integer titleRes, String title, String value, int mask) {
            super(null);
            Intrinsics.checkNotNullParameter(value, "value");
            // For example, mask 3 clears both titles and leaves only value, so getTitleRes and
            // getTitle both return null. Mask 0 keeps both arguments as passed.
            Integer resolvedTitleRes = (mask & 1) != 0 ? null : titleRes;
            String resolvedTitle = (mask & 2) != 0 ? null : title;
            this.titleRes = resolvedTitleRes;
            this.title = resolvedTitle;
            this.value = value;
        }

        @Override
        public Integer getTitleRes() {
            return this.titleRes;
        }

        @Override
        public String getTitle() {
            return this.title;
        }

        @Override
        public String getValue() {
            return this.value;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof GradeOption) {
                    GradeOption option = (GradeOption) other;
                    // Both titles may be null, so comparison goes through Intrinsics.areEqual rather
                    // than a direct equals call.
                    return Intrinsics.areEqual(this.titleRes, option.titleRes) && Intrinsics.areEqual(this.title, option.title) && Intrinsics.areEqual(this.value, option.value);
                }

                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            Integer titleRes = this.titleRes;
            // A null titleRes and a null title each contribute 0, so with both null and value "a"
            // the result is (0 * 31 + 0) * 31 + 97 = 97.
            int titleResHash = (titleRes != null ? titleRes.hashCode() : 0) * 31;
            String title = this.title;
            int titleHash = (titleResHash + (title != null ? title.hashCode() : 0)) * 31;
            String value = this.value;
            return titleHash + (value != null ? value.hashCode() : 0);
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("Grade(titleRes=");
            builder.append(this.titleRes);
            builder.append(", title=");
            builder.append(this.title);
            builder.append(", value=");
            builder.append(this.value);
            builder.append(")");
            return builder.toString();
        }
    }

    /**
     * Has the same structure and rules as GradeOption but is a distinct type: a FieldOption never
     * equals a GradeOption with the same fields, because equals checks instanceof FieldOption.
     */
    public static final class FieldOption extends PickerOption {

        public final Integer titleRes;

        public final String title;

        public final String value;

        // Bit 0 of the mask drops titleRes, bit 1 drops title.
        public FieldOption(Integer titleRes, String title, String value, int mask) {
            super(null);
            Intrinsics.checkNotNullParameter(value, "value");
            // Mask 1 keeps title and drops titleRes, so an option built with both ends up with a
            // text title only.
            Integer resolvedTitleRes = (mask & 1) != 0 ? null : titleRes;
            String resolvedTitle = (mask & 2) != 0 ? null : title;
            this.titleRes = resolvedTitleRes;
            this.title = resolvedTitle;
            this.value = value;
        }

        @Override
        public Integer getTitleRes() {
            return this.titleRes;
        }

        @Override
        public String getTitle() {
            return this.title;
        }

        @Override
        public String getValue() {
            return this.value;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof FieldOption) {
                    FieldOption option = (FieldOption) other;
                    return Intrinsics.areEqual(this.titleRes, option.titleRes) && Intrinsics.areEqual(this.title, option.title) && Intrinsics.areEqual(this.value, option.value);
                }

                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            Integer titleRes = this.titleRes;
            int titleResHash = (titleRes != null ? titleRes.hashCode() : 0) * 31;
            String title = this.title;
            // This is the same fold as GradeOption, so a FieldOption and a GradeOption with equal
            // fields share a hash value even though they compare unequal.
            int titleHash = (titleResHash + (title != null ? title.hashCode() : 0)) * 31;
            String value = this.value;
            return titleHash + (value != null ? value.hashCode() : 0);
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("Field(titleRes=");
            builder.append(this.titleRes);
            builder.append(", title=");
            builder.append(this.title);
            builder.append(", value=");
            builder.append(this.value);
            builder.append(")");
            return builder.toString();
        }
    }

    /**
     * Department variant of the int-resource pattern also used by GenderOption and
     * PickPhotoOption.
     */
    public static final class DepartmentOption extends PickerOption {

        public final int titleRes;

        public final String value;

        public DepartmentOption(int titleRes, String value) {
            super(null);
            Intrinsics.checkNotNullParameter(value, "value");
            this.titleRes = titleRes;
            this.value = value;
        }

        @Override
        public Integer getTitleRes() {
            return this.titleRes;
        }

        @Override
        public String getValue() {
            return this.value;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof DepartmentOption) {
                    DepartmentOption option = (DepartmentOption) other;
                    // As in GenderOption, the int resource ids compare by value and the value
                    // strings compare through Intrinsics.areEqual.
                    return getTitleRes().intValue() == option.getTitleRes().intValue() && Intrinsics.areEqual(this.value, option.value);
                }

                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            // value is never null after construction, so the expression below always takes its
            // hashCode branch.
            int titleHash = getTitleRes().intValue() * 31;
            String value = this.value;
            return titleHash + (value != null ? value.hashCode() : 0);
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("Department(titleRes=");
            builder.append(getTitleRes());
            builder.append(", value=");
            builder.append(this.value);
            builder.append(")");
            return builder.toString();
        }
    }

    /**
     * Photo-picking variant of the int-resource pattern; it differs from DepartmentOption and
     * GenderOption only in its type and its toString label.
     */
    public static final class PickPhotoOption extends PickerOption {

        public final int titleRes;

        public final String value;

        public PickPhotoOption(int titleRes, String value) {
            super(null);
            Intrinsics.checkNotNullParameter(value, "value");
            this.titleRes = titleRes;
            this.value = value;
        }

        @Override
        public Integer getTitleRes() {
            return this.titleRes;
        }

        @Override
        public String getValue() {
            return this.value;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof PickPhotoOption) {
                    PickPhotoOption option = (PickPhotoOption) other;
                    // Only another PickPhotoOption can be equal, even when a GenderOption holds
                    // the same resource id and value.
                    return getTitleRes().intValue() == option.getTitleRes().intValue() && Intrinsics.areEqual(this.value, option.value);
                }

                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            // titleRes 5 with value "a" hashes to 252 here, just as in the other int-resource
            // variants.
            int titleHash = getTitleRes().intValue() * 31;
            String value = this.value;
            return titleHash + (value != null ? value.hashCode() : 0);
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("PickPhoto(titleRes=");
            builder.append(getTitleRes());
            builder.append(", value=");
            builder.append(this.value);
            builder.append(")");
            return builder.toString();
        }
    }

    /**
     * This is the no-argument constructor; all subclasses here go through the marker constructor
     * instead.
     */
    public PickerOption() {
    }

    /**
     * Subclasses pass null for the marker, which is never read; the parameter only gives this
     * constructor a distinct signature.
     */
    public PickerOption(DefaultConstructorMarker marker) {
    }
}
