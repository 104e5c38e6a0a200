/*
 * Wraps the single "url" string from a response; equality, hash and text depend on that field
 * alone, and a null url hashes to 0 and equals only another instance whose url is null.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class UrlAccessDataModel {
  @SerializedName("url") public String url;

  @Override public boolean equals(Object other) {
    return this == other
        || (other instanceof UrlAccessDataModel
        && Intrinsics.areEqual(this.url, ((UrlAccessDataModel) other).url));
  }

  @Override public int hashCode() {
    return this.url != null ? this.url.hashCode() : 0;
  }

  @Override public String toString() {
    StringBuilder builder = new StringBuilder().append("UrlAccessDataModel(url=")
        .append(this.url)
        .append(")");
    return builder.toString();
  }
}
