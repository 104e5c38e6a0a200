/*
 * Holds one response body of package summaries, course list items and promotions, filled by Gson
 * from the JSON keys named in the annotations. equals, hashCode and toString work by value over
 * the three lists. Fields missing from the JSON stay null, and every method below handles that.
 */
package app.data.model;

import app.model.Course;
import app.model.CourseSummary;
import app.model.Promotion;
import java.util.List;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class BundlesDataModel {

    /**
     * The element type comes from CourseSummary while courses uses Course, so the two lists do not
     * hold the same type.
     */
    @SerializedName("packages")
    public List<CourseSummary.CourseListItem> packages;

    @SerializedName("courses")
    public List<Course.CourseListItem> courses;

    /**
     * The JSON key is the singular "promotion" even though it holds a list, while the toString
     * label says promotions.
     */
    @SerializedName("promotion")
    public List<Promotion> promotions;

    @Override
    public boolean equals(Object other) {
        if(this != other) {
            boolean result;
            if(other instanceof BundlesDataModel) {
                BundlesDataModel model = (BundlesDataModel)other;
                if(Intrinsics.areEqual(this.packages, model.packages) && Intrinsics.areEqual(this.courses, model.courses) && Intrinsics.areEqual(this.promotions, model.promotions)) {
                    result = true;
                } else {
                    result = false;
                }
            } else {
                result = false;
            }

            return result;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // A null list hashes as 0, but an empty list hashes as 1 under the List contract. So
        // packages = [] with the other two null gives (1 * 31 + 0) * 31 + 0 = 961, which differs
        // from the all-null hash of 0.
        List list = this.packages;
        int promotionsHash = 0;
        int packagesHash;
        if(list != null) {
            packagesHash = list.hashCode();
        } else {
            packagesHash = 0;
        }

        list = this.courses;
        int coursesHash;
        if(list != null) {
            coursesHash = list.hashCode();
        } else {
            coursesHash = 0;
        }

        list = this.promotions;
        if(list != null) {
            promotionsHash = list.hashCode();
        }

        return (packagesHash * 31 + coursesHash) * 31 + promotionsHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("BundlesDataModel(packages=");
        builder.append(this.packages);
        builder.append(", courses=");
        builder.append(this.courses);
        builder.append(", promotions=");
        builder.append(this.promotions);
        builder.append(")");
        return builder.toString();
    }
}
