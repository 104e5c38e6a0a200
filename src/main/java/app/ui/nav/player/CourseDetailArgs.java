/*
 * Holds the single courseId argument of the course detail screen and rebuilds it from a navigation
 * Bundle. fromBundle insists the key is present and maps to a non-null string. Equality, hashing
 * and toString all rest on that one id.
 */
package app.ui.nav.player;

import android.os.Bundle;
import kotlin.jvm.internal.Intrinsics;

public final class CourseDetailArgs {
    public final String courseId;

    public CourseDetailArgs(String courseId) {
        Intrinsics.checkNotNullParameter(courseId, "courseId");
        this.courseId = courseId;
    }

    @Override
    public String toString() {
        return "CourseDetailFragmentArgs(courseId=" + this.courseId + ")";
    }

    @Override
    public int hashCode() {
        String courseId = this.courseId;
        // Uses the id's own hash, which keeps hashCode consistent with equals comparing only
        // courseId.
        return courseId != null ? courseId.hashCode() : 0;
    }

    @Override
    public boolean equals(Object other) {
        // The same instance is equal at once; otherwise two args are equal only when both are
        // CourseDetailArgs with equal ids, for example two built from "c1".
        if (this != other) {
            if (other instanceof CourseDetailArgs) {
                CourseDetailArgs args = (CourseDetailArgs) other;
                if (Intrinsics.areEqual(this.courseId, args.courseId)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public static final CourseDetailArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        Bundle _bundle = bundle;
        // Sets the class loader before any read so the Bundle can unparcel its contents with this
        // app's classes.
        bundle.setClassLoader(CourseDetailArgs.class.getClassLoader());
        // A missing key and a key mapped to null throw IllegalArgumentException with different
        // messages, so the message tells which case occurred.
        if (!_bundle.containsKey("courseId")) {
            throw new IllegalArgumentException("Required argument \"courseId\" is missing and does not have an android:defaultValue");
        } else {
            String courseId = _bundle.getString("courseId");
            if (courseId == null) {
                throw new IllegalArgumentException("Argument \"courseId\" is marked as non-null but was passed a null value.");
            } else {
                return new CourseDetailArgs(courseId);
            }
        }
    }

}
