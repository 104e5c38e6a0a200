/*
 * Models a response whose "data" key fills a bundles model and whose "meta" key fills a
 * BundlesResponse, which getMeta hands out as the Result metadata. Equality, hash and text cover
 * both fields, with null-safe comparison.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class FirstRequest extends Result {
  @SerializedName("data") public BundlesDataModel bundles;
  @SerializedName("meta") public ServerResponse.BundlesResponse meta;

  @Override public ServerResponse getMeta() {
    return this.meta;
  }

  @Override public boolean equals(Object other) {
    return this == other || (other instanceof FirstRequest && Intrinsics.areEqual(
        this.bundles, ((FirstRequest) other).bundles) && Intrinsics.areEqual(
        this.meta, ((FirstRequest) other).meta));
  }

  @Override public int hashCode() {
    int bundlesHash = this.bundles != null ? this.bundles.hashCode() : 0;
    // A null field adds 0, so with bundles null and a meta hash of 7 the result is 0 * 31 + 7 = 7.
    return bundlesHash * 31 + (this.meta != null ? this.meta.hashCode() : 0);
  }

  @Override public String toString() {
    StringBuilder builder = (new StringBuilder()).append("FirstRequest(bundles=")
        .append(this.bundles)
        .append(", meta=")
        .append(this.meta)
        .append(")");
    return builder.toString();
  }
}
