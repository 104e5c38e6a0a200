/*
 * Holds the three navigation arguments a sign-up screen receives, namely a user response object,
 * an integer call type and a title, and rebuilds them from a Bundle. fromBundle hands the Bundle
 * to ArgsFactory.create, which checks each key in turn and then calls the constructor. The
 * constructor rejects a null userModel or title, so every instance has both set. equals, hashCode
 * and toString each use all three fields.
 */
package app.ui.nav.profile;

import android.os.Bundle;
import android.os.Parcelable;

import ir.belvivia.clive.data.UserModel;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class SignUpFragmentArgs {
  public final int callType;
  public final String title;
  public final UserModel.Response userModel;

  /**
   * The parameter order (userModel, callType, title) differs from the field order. A null
   * userModel or title throws before any field is assigned.
   */
  public SignUpFragmentArgs(UserModel.Response response, int i, String str) {
    Intrinsics.checkNotNullParameter(response, "userModel");
    Intrinsics.checkNotNullParameter(str, "title");
    this.userModel = response;
    this.callType = i;
    this.title = str;
  }

  public static final SignUpFragmentArgs fromBundle(Bundle bundle) {
    return ArgsFactory.create(bundle);
  }

  @Override
  public boolean equals(Object obj) {
    // The same reference is equal at once. Otherwise the other object must be a SignUpFragmentArgs
    // whose userModel, callType and title all match.
    if (this != obj) {
      if (obj instanceof SignUpFragmentArgs) {
        SignUpFragmentArgs signUpFragmentArgs = (SignUpFragmentArgs) obj;
        if (!Intrinsics.areEqual(this.userModel, signUpFragmentArgs.userModel) || this.callType != signUpFragmentArgs.callType || !Intrinsics.areEqual(this.title, signUpFragmentArgs.title)) {
          return false;
        }
      } else {
        return false;
      }
    }
    return true;
  }

  @Override
  public int hashCode() {
    UserModel.Response response = this.userModel;
    int i = 0;
    // Combines the fields as ((hash(userModel) * 31) + callType) * 31 + hash(title), with null
    // hashing to 0. For example, hashes 2 and 3 with callType 1 give (2*31+1)*31+3 = 1956.
    int hashCode = (((response != null ? response.hashCode() : 0) * 31) + this.callType) * 31;
    String str = this.title;
    if (str != null) {
      i = str.hashCode();
    }
    return hashCode + i;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("SignUpFragmentArgs(userModel=");
    sb.append(this.userModel);
    sb.append(", callType=");
    sb.append(this.callType);
    sb.append(", title=");
    return sb.append(this.title).append(")").toString();
  }

  public static final class ArgsFactory {
    public static final SignUpFragmentArgs create(Bundle bundle) {
      // Sets the class loader so the Bundle can unmarshal the UserModel.Response object stored
      // under "userModel".
      bundle.setClassLoader(SignUpFragmentArgs.class.getClassLoader());
      if (!bundle.containsKey("userModel")) {
        throw new IllegalArgumentException("Required argument \"userModel\" is missing and does not have an android:defaultValue");
      } else if (Parcelable.class.isAssignableFrom(UserModel.Response.class) || Serializable.class.isAssignableFrom(UserModel.Response.class)) {
        UserModel.Response response = (UserModel.Response) bundle.get("userModel");
        if (response == null) {
          throw new IllegalArgumentException("Argument \"userModel\" is marked as non-null but was passed a null value.");
        } else if (!bundle.containsKey("callType")) {
          throw new IllegalArgumentException("Required argument \"callType\" is missing and does not have an android:defaultValue");
        } else {
          // Read only after containsKey succeeds, so the 0 that getInt returns for an absent key
          // is never taken as a real value.
          int i = bundle.getInt("callType");
          if (!bundle.containsKey("title")) {
            throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
          }
          String string = bundle.getString("title");
          if (string != null) {
            return new SignUpFragmentArgs(response, i, string);
          }
          throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
        }
      } else {
        throw new UnsupportedOperationException(UserModel.Response.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
  }
}
