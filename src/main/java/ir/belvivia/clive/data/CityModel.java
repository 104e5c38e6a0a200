/*
 * Immutable city value with an id and a name, mapped by Gson through its serialized names and
 * passable through a Parcel. writeToParcel and Creator.createFromParcel must keep the same field
 * order, id then name. equals and hashCode both cover the two fields and treat null as a value.
 */
package ir.belvivia.clive.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CityModel implements Parcelable {

  public CityModel(@NotNull String id, @NotNull String name) {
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
  public static final Parcelable.Creator CREATOR = new CityModel.Creator();

  @Override
  public boolean equals(@Nullable Object other) {
    if (other instanceof CityModel model) {
      return Intrinsics.areEqual(this.id, model.id) && Intrinsics.areEqual(this.name, model.name);
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    String id = this.id;
    int result = id != null ? id.hashCode() : 0;
    String name = this.name;
    // Combines the field hashes as 31 * hash(id) + hash(name), with null counted as 0; e.g. id
    // hash 2 and name hash 5 give 67.
    return result * 31 + (name != null ? name.hashCode() : 0);
  }

  @NotNull
  @Override
  public String toString() {
    return "CityModel(id=" + this.id + ", name=" + this.name + ")";
  }

  public static final class Creator implements android.os.Parcelable.Creator {
    @NotNull
    @Override
    public final Object createFromParcel(@NotNull Parcel in) {
      // Reads in the order writeToParcel wrote; reading name first would swap the two fields.
      String id = in.readString();
      String name = in.readString();
      return new CityModel(id, name);
    }

    @NotNull
    @Override
    public final Object[] newArray(int size) {
      // Used by the framework to build typed arrays when unparcelling lists.
      return new CityModel[size];
    }
  }
}
