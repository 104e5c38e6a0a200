/*
 * Wraps the single "reference" string from a one-time-password request response; equality and hash
 * follow that string alone, so two instances with the same reference are equal and a null
 * reference hashes to 0.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class RequestOtpResponseDataModel {
  @SerializedName("reference") public String reference;

  @Override public boolean equals(Object other) {
    return this == other
        || (other instanceof RequestOtpResponseDataModel
        && Intrinsics.areEqual(this.reference, ((RequestOtpResponseDataModel) other).reference));
  }

  @Override public int hashCode() {
    return this.reference != null ? this.reference.hashCode() : 0;
  }

  @Override public String toString() {
    StringBuilder builder = new StringBuilder().append("RequestOtpResponseDataModel(reference=")
        .append(this.reference)
        .append(")");
    return builder.toString();
  }
}
