/*
 * Immutable province value with an id and a name, mapped by Gson through its serialized names and
 * passable through a Parcel. writeToParcel writes id then name, and Creator.createFromParcel must
 * read them back in that order. equals and hashCode both cover the two fields and treat null as a
 * value, so equal objects hash alike.
 */
package ir.belvivia.clive.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ProvinceModel implements Parcelable {

  public ProvinceModel(@NotNull String id, @NotNull String name) {
    this.id = id;
    this.name = name;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(@NotNull Parcel parcel, int flags) {
    parcel.writeString(this.id);
    parcel.writeString(this.name);
  }


  @SerializedName("id")
  public final String id;
  @SerializedName("name")
  public final String name;
  /**
   * Android finds a Parcelable's factory through this static field named CREATOR.
   */
  public static final Parcelable.Creator CREATOR = new ProvinceModel.Creator();

  @Override
  public boolean equals(@Nullable Object other) {
    if (other instanceof ProvinceModel model) {
      // Equal only to another ProvinceModel with the same id and name.
      return Intrinsics.areEqual(this.id, model.id) && Intrinsics.areEqual(this.name, model.name);
    } else {
      return false;
    }
  }

  @NotNull
  @Override
  public String toString() {
    return "ProvinceModel(id=" + this.id + ", name=" + this.name + ")";
  }

  @Override
  public int hashCode() {
    String id = this.id;
    int result = id != null ? id.hashCode() : 0;
    String name = this.name;
    // Computes 31 * hash(id) + hash(name), null counting as 0; e.g. id hash 3 and name hash 4 give
    // 97.
    return result * 31 + (name != null ? name.hashCode() : 0);
  }

  public static final class Creator implements android.os.Parcelable.Creator {
    @NotNull
    @Override
    public final Object createFromParcel(@NotNull Parcel in) {
      // Reads in write order; swapping these lines would swap id and name.
      String id = in.readString();
      String name = in.readString();
      return new ProvinceModel(id, name);
    }

    @NotNull
    @Override
    public final Object[] newArray(int size) {
      return new ProvinceModel[size];
    }
  }
}
