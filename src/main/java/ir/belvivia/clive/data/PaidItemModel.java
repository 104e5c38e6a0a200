/*
 * Closed base type whose private constructor lets only the nested Factor and History classes
 * extend it. Factor is a mutable record with five Gson-mapped fields that are filled in after
 * construction. History is immutable and Parcelable with six string fields, and its writeToParcel
 * and Creator must use the same field order. Both define value equality over all their fields with
 * null-safe comparison, and a matching hashCode.
 */
package ir.belvivia.clive.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class PaidItemModel {

  /**
   * Only classes nested in this file can reach this constructor, so no other subclass can exist.
   */
  private PaidItemModel() {}

  // Factor model
  public static final class Factor extends PaidItemModel {

    @SerializedName("shortId")
    public String shortId;

    @SerializedName("payTime")
    public Date payTime;

    @SerializedName("amountText")
    public String amountText;

    @SerializedName("candidateToDo")
    public boolean candidateToDo;

    @SerializedName("title")
    public String title;

    @Override
    public boolean equals(@Nullable Object other) {
      if (other instanceof Factor factor) {
        // Compares all five fields; Date equality means the same millisecond instant.
        return Intrinsics.areEqual(this.shortId, factor.shortId) && this.candidateToDo == factor.candidateToDo && Intrinsics.areEqual(this.title, factor.title) && Intrinsics.areEqual(this.payTime, factor.payTime) && Intrinsics.areEqual(this.amountText, factor.amountText);
      } else {
        return false;
      }
    }

    @Override
    public int hashCode() {
      String shortId = this.shortId;
      // Folds fields in the order shortId, candidateToDo, title, payTime, amountText, multiplying
      // by 31 between them; true adds 1, and every null adds 0, so an empty Factor hashes to 0.
      int result = (shortId != null ? shortId.hashCode() : 0) * 31;
      result = (result + (this.candidateToDo ? 1 : 0)) * 31;
      String title = this.title;
      result = (result + (title != null ? title.hashCode() : 0)) * 31;
      Date payTime = this.payTime;
      result = (result + (payTime != null ? payTime.hashCode() : 0)) * 31;
      String amountText = this.amountText;
      return result + (amountText != null ? amountText.hashCode() : 0);
    }

    @NotNull
    @Override
    public String toString() {
      // The labels id and displayAmount print shortId and amountText.
      return "Factor(id=" + this.shortId + ", candidateToDo=" + this.candidateToDo + ", title=" + this.title + ", payTime=" + this.payTime + ", displayAmount=" + this.amountText + ")";
    }

    /**
     * Leaves every field at its default; values arrive by assignment afterwards.
     */
    protected Factor() {
      super();
    }
  }

  public static final class History extends PaidItemModel implements Parcelable {

    /**
     * Static factory Android uses to rebuild a History from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new PaidItemModel.History.Creator();
    @SerializedName("shortId")
    public final String shortId;
    @SerializedName("displayTitle")
    public final String displayTitle;
    @SerializedName("displayAmount")
    public final String displayAmount;
    @SerializedName("paymentId")
    public final String paymentId;
    @SerializedName("flag")
    public final String flag;
    @SerializedName("status")
    public final String status;

    /**
     * The id argument is stored as shortId and title as displayTitle.
     */
    public History(@NotNull String id, @NotNull String title, @NotNull String displayAmount, @NotNull String paymentId, @NotNull String flag, @NotNull String status) {
      super();
      this.shortId = id;
      this.displayTitle = title;
      this.displayAmount = displayAmount;
      this.paymentId = paymentId;
      this.flag = flag;
      this.status = status;
    }

    @Override
    public boolean equals(@Nullable Object other) {
      if (other instanceof PaidItemModel.History history) {
        return Intrinsics.areEqual(this.shortId, history.shortId) && Intrinsics.areEqual(this.displayTitle, history.displayTitle) && Intrinsics.areEqual(this.displayAmount, history.displayAmount) && Intrinsics.areEqual(this.paymentId, history.paymentId) && Intrinsics.areEqual(this.flag, history.flag) && Intrinsics.areEqual(this.status, history.status);
      } else {
        return false;
      }
    }

    @Override
    public int hashCode() {
      String shortId = this.shortId;
      // Same 31-multiplier fold over the six fields in declaration order, with null counted as 0.
      int result = (shortId != null ? shortId.hashCode() : 0) * 31;
      String value = this.displayTitle;
      result = (result + (value != null ? value.hashCode() : 0)) * 31;
      value = this.displayAmount;
      result = (result + (value != null ? value.hashCode() : 0)) * 31;
      value = this.paymentId;
      result = (result + (value != null ? value.hashCode() : 0)) * 31;
      value = this.flag;
      result = (result + (value != null ? value.hashCode() : 0)) * 31;
      String status = this.status;
      return result + (status != null ? status.hashCode() : 0);
    }

    @NotNull
    @Override
    public String toString() {
      return "History(id=" + this.shortId + ", title=" + this.displayTitle + ", displayAmount=" + this.displayAmount + ", paymentId=" + this.paymentId + ", flag=" + this.flag + ", status=" + this.status + ")";
    }

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
      // Write order is shortId, displayTitle, displayAmount, paymentId, flag, status; Creator
      // reads them back in exactly this order.
      parcel.writeString(this.shortId);
      parcel.writeString(this.displayTitle);
      parcel.writeString(this.displayAmount);
      parcel.writeString(this.paymentId);
      parcel.writeString(this.flag);
      parcel.writeString(this.status);
    }

    public static final class Creator implements android.os.Parcelable.Creator {
      @NotNull
      @Override
      public final Object createFromParcel(@NotNull Parcel in) {
        String id = in.readString();
        String title = in.readString();
        String displayAmount = in.readString();
        String paymentId = in.readString();
        String flag = in.readString();
        String status = in.readString();
        // Positional arguments must match the read order above, or values land in the wrong
        // fields.
        return new PaidItemModel.History(id, title, displayAmount, paymentId, flag, status);
      }

      @NotNull
      @Override
      public final Object[] newArray(int size) {
        return new PaidItemModel.History[size];
      }
    }
  }
}
