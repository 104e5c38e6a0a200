/*
 * Models a course in two JSON-backed shapes behind one abstract read interface: CourseListItem
 * holds the list fields, and CourseDetail adds a description, schedule text, the session list and
 * an access flag. Callers read teacher, title, price text and discount text through Course without
 * knowing which shape they hold, and both discount checks come down to whether discountPercentage
 * is above zero. Each shape compares and hashes by value over all its own fields, including the
 * nested Teacher and, for the detail, every session, so those nested types' equality also decides
 * the result.
 */
package app.model;

import java.util.List;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class Course {

    public abstract Teacher getTeacher();
    public abstract String getTitle();
    public abstract String getDiscountText();
    public abstract String getPriceText();
    /**
     * hasDiscount and isDiscounted are separate abstract methods, so each subclass must implement
     * both; in both subclasses here they return the same test.
     */
    public abstract boolean hasDiscount();
    public abstract boolean isDiscounted();


    public static final class CourseListItem extends Course {
        @SerializedName("shortId") public String shortId;
        @SerializedName("title") public String title;
        @SerializedName("coverImage") public String coverImage;
        /**
         * The JSON key "thumbnailImage" lands in thumbnailUrl while coverImage keeps its own key;
         * the list shape has no description, schedule, sessions or flag.
         */
        @SerializedName("thumbnailImage") public String thumbnailUrl;
        /**
         * A primitive int, so a missing key reads as 0 and the item counts as not discounted.
         */
        @SerializedName("percentageDiscount") public int discountPercentage;
        @SerializedName("percentageDiscountText") public String discountText;
        @SerializedName("price") public long price;
        @SerializedName("effectivePriceText") public String effectivePriceText;
        @SerializedName("teacher") public Teacher teacher;

        @Override
        public Teacher getTeacher() {
            return teacher;
        }

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public String getDiscountText() {
            return discountText;
        }

        @Override
        public String getPriceText() {
            // Returns the formatted effective price text from the JSON rather than anything
            // computed from price and discountPercentage.
            return effectivePriceText;
        }

        @Override
        public boolean hasDiscount() {
            // Only a strictly positive percentage counts: 15 gives true, while 0 and negative
            // values give false.
            return discountPercentage > 0;
        }

        @Override
        public boolean isDiscounted() {
            return discountPercentage > 0;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;

            if (!(other instanceof CourseListItem)) return false;

            CourseListItem that = (CourseListItem) other;
            // Compares every field, the teacher through Teacher's own equals; a CourseListItem
            // never equals a CourseDetail even with identical shared fields, since each instanceof
            // check is against its own final class.
            return Intrinsics.areEqual(shortId, that.shortId) &&
                    Intrinsics.areEqual(title, that.title) &&
                    Intrinsics.areEqual(thumbnailUrl, that.thumbnailUrl) &&
                    Intrinsics.areEqual(coverImage, that.coverImage) &&
                    Intrinsics.areEqual(effectivePriceText, that.effectivePriceText) &&
                    price == that.price &&
                    Intrinsics.areEqual(discountText, that.discountText) &&
                    discountPercentage == that.discountPercentage &&
                    Intrinsics.areEqual(teacher, that.teacher);
        }

        @Override
        public int hashCode() {
            int prime = 31;
            // Hash order follows the field order in equals, so equal items hash alike; null fields
            // add 0 and price goes through Long.hashCode.
            int result = shortId != null ? shortId.hashCode() : 0;
            result = prime * result + (title != null ? title.hashCode() : 0);
            result = prime * result + (thumbnailUrl != null ? thumbnailUrl.hashCode() : 0);
            result = prime * result + (coverImage != null ? coverImage.hashCode() : 0);
            result = prime * result + (effectivePriceText != null ? effectivePriceText.hashCode() : 0);
            result = prime * result + Long.hashCode(price);
            result = prime * result + (discountText != null ? discountText.hashCode() : 0);
            result = prime * result + Integer.hashCode(discountPercentage);
            result = prime * result + (teacher != null ? teacher.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "List(" + "id=" + shortId +
                    ", title=" + title +
                    ", thumbnailUrl=" + thumbnailUrl +
                    ", coverImage=" + coverImage +
                    ", effectivePriceDisplayText=" + effectivePriceText +
                    ", originalPrice=" + price +
                    ", discountDisplayText=" + discountText +
                    ", discountPercentage=" + discountPercentage +
                    ", teacher=" + teacher +
                    ')';
        }
    }

    public static final class CourseDetail extends Course {

        @SerializedName("shortId") public String shortId;
        @SerializedName("title") public String title;
        @SerializedName("description") public String description;
        @SerializedName("thumbnailImage") public String thumbnailUrl;
        @SerializedName("coverImage") public String coverImage;
        @SerializedName("effectivePriceText") public String effectivePriceText;
        @SerializedName("price") public long price;
        @SerializedName("percentageDiscountText") public String discountText;
        @SerializedName("percentageDiscount") public int discountPercentage;
        @SerializedName("courseSchedulersTxt") public String courseSchedule;
        @SerializedName("teacher") public Teacher teacher;
        /**
         * Sessions arrive in the list shape of CourseSession, each with its own notes and video
         * files; a null list adds 0 in hashCode.
         */
        @SerializedName("courseSessions") public List<CourseSession.SessionListModel> sessions;
        /**
         * Free-form flag text; hasAccess is the only reader here and looks only for the substring
         * "hasAccess".
         */
        @SerializedName("flag") public String flag;

        @Override
        public Teacher getTeacher() {
            return teacher;
        }

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public String getDiscountText() {
            return discountText;
        }

        @Override
        public String getPriceText() {
            return effectivePriceText;
        }

        @Override
        public boolean hasDiscount() {
            return discountPercentage > 0;
        }

        @Override
        public boolean isDiscounted() {
            return discountPercentage > 0;
        }

        /**
         * Case-sensitive substring test: a null flag gives false, any text containing "hasAccess",
         * such as "x,hasAccess", gives true, and "HASACCESS" gives false because ignoreCase is
         * false.
         */
        public final boolean hasAccess() {
            if (flag != null && StringsKt.contains(flag, "hasAccess", false)) {
                return true;
            }

            return false;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;

            if (!(other instanceof CourseDetail)) return false;

            CourseDetail that = (CourseDetail) other;
            return Intrinsics.areEqual(shortId, that.shortId) &&
                    Intrinsics.areEqual(title, that.title) &&
                    Intrinsics.areEqual(description, that.description) &&
                    Intrinsics.areEqual(thumbnailUrl, that.thumbnailUrl) &&
                    Intrinsics.areEqual(coverImage, that.coverImage) &&
                    Intrinsics.areEqual(effectivePriceText, that.effectivePriceText) &&
                    price == that.price &&
                    Intrinsics.areEqual(discountText, that.discountText) &&
                    discountPercentage == that.discountPercentage &&
                    Intrinsics.areEqual(courseSchedule, that.courseSchedule) &&
                    Intrinsics.areEqual(teacher, that.teacher) &&
                    Intrinsics.areEqual(sessions, that.sessions) &&
                    Intrinsics.areEqual(flag, that.flag);
        }

        @Override
        public int hashCode() {
            int prime = 31;
            int result = shortId != null ? shortId.hashCode() : 0;
            result = prime * result + (title != null ? title.hashCode() : 0);
            result = prime * result + (description != null ? description.hashCode() : 0);
            result = prime * result + (thumbnailUrl != null ? thumbnailUrl.hashCode() : 0);
            result = prime * result + (coverImage != null ? coverImage.hashCode() : 0);
            result = prime * result + (effectivePriceText != null ? effectivePriceText.hashCode() : 0);
            result = prime * result + Long.hashCode(price);
            result = prime * result + (discountText != null ? discountText.hashCode() : 0);
            // discountPercentage is added as the raw int, which is the same value Integer.hashCode
            // gives in the list shape.
            result = prime * result + discountPercentage;
            result = prime * result + (courseSchedule != null ? courseSchedule.hashCode() : 0);
            result = prime * result + (teacher != null ? teacher.hashCode() : 0);
            // A list hashes through each element's hashCode, so this step walks every session
            // along with its notes and video files.
            result = prime * result + (sessions != null ? sessions.hashCode() : 0);
            result = prime * result + (flag != null ? flag.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            // The labels differ from the field names, such as id for shortId and originalPrice for
            // price.
            return "Detail(id=" + shortId +
                    ", title=" + title +
                    ", description=" + description +
                    ", thumbnailUrl=" + thumbnailUrl +
                    ", coverImage=" + coverImage +
                    ", effectivePriceDisplayText=" + effectivePriceText +
                    ", originalPrice=" + price +
                    ", discountDisplayText=" + discountText +
                    ", discountPercentage=" + discountPercentage +
                    ", courseSchedule=" + courseSchedule +
                    ", teacher=" + teacher +
                    ", sessions=" + sessions +
                    ", flag=" + flag + ')';
        }
    }

}
