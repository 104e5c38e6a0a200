/*
 * Models a response whose "data" key fills a list of course list items and whose "meta" key fills
 * the same BundlesResponse type FirstRequest uses, returned through Result's getMeta. Equality,
 * hash and text cover both fields.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.model.Course;
import kotlin.jvm.internal.Intrinsics;

public final class LoadMore extends Result {
  @SerializedName("data") public List<Course.CourseListItem> courses;
  @SerializedName("meta") public ServerResponse.BundlesResponse meta;

  @Override public ServerResponse getMeta() {
    return this.meta;
  }

  @Override public boolean equals(Object other) {
    // List equality goes element by element and depends on order, so the same courses in another
    // order make two instances unequal.
    return this == other || (other instanceof LoadMore && Intrinsics.areEqual(
        this.courses, ((LoadMore) other).courses) && Intrinsics.areEqual(this.meta,
        ((LoadMore) other).meta));
  }

  @Override public int hashCode() {
    int coursesHash = this.courses != null ? this.courses.hashCode() : 0;
    return coursesHash * 31 + (this.meta != null ? this.meta.hashCode() : 0);
  }

  @Override public String toString() {
    StringBuilder builder = (new StringBuilder()).append("LoadMore(courses=")
        .append(this.courses)
        .append(", meta=")
        .append(this.meta)
        .append(")");
    return builder.toString();
  }
}
