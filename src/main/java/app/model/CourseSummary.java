/*
 * Course pricing and listing models that Gson reads from JSON. The abstract base gives callers one
 * set of getters for a course whether it arrived as a full detail or as a list entry: the title,
 * the numeric original price, preformatted effective-price and discount texts, and two discount
 * checks. CourseDetail holds every list-item field plus a list of Course.CourseListItem entries
 * and a flag string. Both subclasses base their discount checks only on the integer percentage,
 * never on the texts, and both compare and hash by every field.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Callers that hold a CourseSummary can read the original price as a number, but the price after
 * any discount is available only as preformatted text.
 */
public abstract class CourseSummary {
    public abstract String getDiscountText();

    public abstract String getEffectivePriceText();

    /**
     * Both subclasses return the undiscounted originalPrice field here, so no discounted amount
     * can be computed from this type.
     */
    public abstract long getPrice();

    public abstract String getTitle();

    /**
     * Both subclasses implement hasDiscount and isDiscounted with the same test,
     * discountPercentage > 0, so the two methods always agree for these subclasses.
     */
    public abstract boolean hasDiscount();

    public abstract boolean isDiscounted();

    /**
     * Detailed information about a course
     */
    public static final class CourseDetail extends CourseSummary {
        /**
         * This is the first field folded into the hash, and toString prints it under the label id.
         */
        @SerializedName("shortId")
        public String shortId;
        /**
         * Gson reads the JSON key thumbnailImage into this field and coverImage into coverUrl, so
         * the Java names can change freely but the annotation strings must keep matching the
         * payload.
         */
        @SerializedName("thumbnailImage")
        public String thumbnailUrl;
        @SerializedName("coverImage")
        public String coverUrl;
        @SerializedName("title")
        public String title;
        @SerializedName("description")
        public String description;
        /**
         * Filled from the JSON key upperTitle, not from a key named duration.
         */
        @SerializedName("upperTitle")
        public String duration;
        /**
         * If the key is absent from the JSON, Gson leaves this field at 0; an absent percentage
         * likewise stays 0, and then both discount checks return false.
         */
        @SerializedName("price")
        public long originalPrice;
        @SerializedName("effectivePriceText")
        public String effectivePriceText;
        @SerializedName("percentageDiscountText")
        public String discountText;
        /**
         * The elements are typed as Course.CourseListItem, a type from Course, not the
         * CourseListItem declared below; equals and hashCode go through List equality, so element
         * order matters.
         */
        @SerializedName("courses")
        public List<Course.CourseListItem> courses;
        /**
         * Only this integer decides the discount checks; discountText is display text and is never
         * consulted.
         */
        @SerializedName("percentageDiscount")
        public int discountPercentage;
        @SerializedName("flag")
        public String flag;

        @Override
        public String getDiscountText() {
            return discountText;
        }

        @Override
        public String getEffectivePriceText() {
            return effectivePriceText;
        }

        @Override
        public long getPrice() {
            return originalPrice;
        }

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public boolean hasDiscount() {
            // Zero or a negative percentage counts as no discount; for example 0 gives false and
            // 15 gives true.
            return discountPercentage > 0;
        }

        @Override
        public boolean isDiscounted() {
            return discountPercentage > 0;
        }


        @Override
        public String toString() {
            // The output uses the label Detail and some keys, such as effectivePriceDisplayText,
            // that differ from both the field names and the JSON keys.
            return "Detail(" +
                    "id=" + shortId +
                    ", thumbnailUrl=" + thumbnailUrl +
                    ", coverUrl=" + coverUrl +
                    ", title=" + title +
                    ", description=" + description +
                    ", duration=" + duration +
                    ", originalPrice=" + originalPrice +
                    ", effectivePriceDisplayText=" + effectivePriceText +
                    ", discountText=" + discountText +
                    ", courses=" + courses +
                    ", discountPercentage=" + discountPercentage +
                    ", flag=" + flag +
                    ")";
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            // Because of the instanceof test, null fails here, and a CourseListItem with identical
            // values is never equal to a CourseDetail.
            if (!(other instanceof CourseDetail)) return false;

            final CourseDetail that = (CourseDetail) other;

            // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so null
            // fields compare without throwing; the first mismatch returns false.
            if (!Intrinsics.areEqual(this.shortId, that.shortId)) return false;
            if (!Intrinsics.areEqual(this.thumbnailUrl, that.thumbnailUrl)) return false;
            if (!Intrinsics.areEqual(this.coverUrl, that.coverUrl)) return false;
            if (!Intrinsics.areEqual(this.title, that.title)) return false;
            if (!Intrinsics.areEqual(this.description, that.description)) return false;
            if (!Intrinsics.areEqual(this.duration, that.duration)) return false;
            // Primitive fields are compared directly with != rather than through areEqual.
            if (this.originalPrice != that.originalPrice) return false;
            if (!Intrinsics.areEqual(this.effectivePriceText, that.effectivePriceText)) return false;
            if (!Intrinsics.areEqual(this.discountText, that.discountText)) return false;
            if (!Intrinsics.areEqual(this.courses, that.courses)) return false;
            if (this.discountPercentage != that.discountPercentage) return false;
            if (!Intrinsics.areEqual(this.flag, that.flag)) return false;

            return true;
        }

        @Override
        public int hashCode() {
            // Each step multiplies the running result by 31 and adds the hash of the same twelve
            // fields that equals checks, with null counting as 0, so equal objects hash alike; int
            // overflow wraps silently, and an instance whose fields are all null or zero hashes to
            // 0.
            int result = 0;
            result = result * 31 + (shortId != null ? shortId.hashCode() : 0);
            result = result * 31 + (thumbnailUrl != null ? thumbnailUrl.hashCode() : 0);
            result = result * 31 + (coverUrl != null ? coverUrl.hashCode() : 0);
            result = result * 31 + (title != null ? title.hashCode() : 0);
            result = result * 31 + (description != null ? description.hashCode() : 0);
            result = result * 31 + (duration != null ? duration.hashCode() : 0);
            // Long.hashCode XORs the high and low 32 bits of the price, so a price such as 1500
            // contributes exactly 1500.
            result = result * 31 + Long.valueOf(originalPrice).hashCode();
            result = result * 31 + (effectivePriceText != null ? effectivePriceText.hashCode() : 0);
            result = result * 31 + (discountText != null ? discountText.hashCode() : 0);
            result = result * 31 + (courses != null ? courses.hashCode() : 0);
            result = result * 31 + discountPercentage;
            result = result * 31 + (flag != null ? flag.hashCode() : 0);
            return result;
        }
    }

    /**
     * A summarised version of a course.
     */
    public static final class CourseListItem extends CourseSummary {
        /**
         * The JSON keys and field mappings match CourseDetail, minus courses and flag; Gson skips
         * keys that have no field, so the same JSON object can be read into either class.
         */
        @SerializedName("shortId")
        public String shortId;
        @SerializedName("thumbnailImage")
        public String thumbnailUrl;
        @SerializedName("coverImage")
        public String coverUrl;
        @SerializedName("title")
        public String title;
        @SerializedName("description")
        public String description;
        @SerializedName("upperTitle")
        public String duration;
        @SerializedName("price")
        public long originalPrice;
        @SerializedName("effectivePriceText")
        public String effectivePriceText;
        @SerializedName("percentageDiscountText")
        public String discountText;
        @SerializedName("percentageDiscount")
        public int discountPercentage;

        @Override
        public String getDiscountText() {
            return discountText;
        }

        @Override
        public String getEffectivePriceText() {
            return effectivePriceText;
        }

        @Override
        public long getPrice() {
            return originalPrice;
        }

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public boolean hasDiscount() {
            // This is the same percentage test as in CourseDetail: only a value above 0 counts as
            // a discount.
            return discountPercentage > 0;
        }

        @Override
        public boolean isDiscounted() {
            return discountPercentage > 0;
        }

        @Override
        public String toString() {
            // Printed under the label List, with the same renamed keys as the detail's toString.
            return "List(" +
                    "id=" + shortId +
                    ", thumbnailUrl=" + thumbnailUrl +
                    ", coverUrl=" + coverUrl +
                    ", title=" + title +
                    ", description=" + description +
                    ", duration=" + duration +
                    ", originalPrice=" + originalPrice +
                    ", effectivePriceDisplayText=" + effectivePriceText +
                    ", discountText=" + discountText +
                    ", discountPercentage=" + discountPercentage +
                    ")";
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            // A CourseDetail never equals a CourseListItem, even when all the shared fields match.
            if (!(other instanceof CourseListItem)) return false;

            final CourseListItem that = (CourseListItem) other;

            if (!Intrinsics.areEqual(this.shortId, that.shortId)) return false;
            if (!Intrinsics.areEqual(this.thumbnailUrl, that.thumbnailUrl)) return false;
            if (!Intrinsics.areEqual(this.coverUrl, that.coverUrl)) return false;
            if (!Intrinsics.areEqual(this.title, that.title)) return false;
            if (!Intrinsics.areEqual(this.description, that.description)) return false;
            if (!Intrinsics.areEqual(this.duration, that.duration)) return false;
            if (this.originalPrice != that.originalPrice) return false;
            if (!Intrinsics.areEqual(this.effectivePriceText, that.effectivePriceText)) return false;
            if (!Intrinsics.areEqual(this.discountText, that.discountText)) return false;
            if (this.discountPercentage != that.discountPercentage) return false;

            return true;
        }

        @Override
        public int hashCode() {
            // Folds the ten fields that equals checks, in the same order and with the same
            // multiplier of 31, null as 0 and overflow wrapping.
            int result = 0;
            result = result * 31 + (shortId != null ? shortId.hashCode() : 0);
            result = result * 31 + (thumbnailUrl != null ? thumbnailUrl.hashCode() : 0);
            result = result * 31 + (coverUrl != null ? coverUrl.hashCode() : 0);
            result = result * 31 + (title != null ? title.hashCode() : 0);
            result = result * 31 + (description != null ? description.hashCode() : 0);
            result = result * 31 + (duration != null ? duration.hashCode() : 0);
            result = result * 31 + Long.valueOf(originalPrice).hashCode();
            result = result * 31 + (effectivePriceText != null ? effectivePriceText.hashCode() : 0);
            result = result * 31 + (discountText != null ? discountText.hashCode() : 0);
            result = result * 31 + discountPercentage;
            return result;
        }
    }

}
