/*
 * Holds the payload that comes with an access token: the token string, client info for other
 * sessions, a session limit and the user response, each read from the JSON key in its annotation.
 * Equality, hashing and text output cover all four fields, and the int limit is compared with ==
 * and mixed into the hash as is.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

import ir.belvivia.clive.data.UserModel;

import java.util.List;

import app.model.RequestBase;
import kotlin.jvm.internal.Intrinsics;

public final class RequestAccessTokenDataModel {
  @SerializedName("token") public String accessToken;
  @SerializedName("otherSessions") public List<RequestBase.ClientInfo> otherSessions;
  /**
   * A primitive, so a response without this key leaves it at 0 rather than null.
   */
  @SerializedName("maxActiveSession") public int maxActiveSession;
  @SerializedName("user") public UserModel.Response userModel;

  @Override public boolean equals(Object other) {
    return this == other
        || (other instanceof RequestAccessTokenDataModel
        && Intrinsics.areEqual(this.accessToken, ((RequestAccessTokenDataModel) other).accessToken)
        && Intrinsics.areEqual(this.otherSessions, ((RequestAccessTokenDataModel) other).otherSessions)
        && this.maxActiveSession == ((RequestAccessTokenDataModel) other).maxActiveSession
        && Intrinsics.areEqual(this.userModel, ((RequestAccessTokenDataModel) other).userModel));
  }

  @Override public int hashCode() {
    int tokenHash = this.accessToken != null ? this.accessToken.hashCode() : 0;
    int sessionsHash = this.otherSessions != null ? this.otherSessions.hashCode() : 0;
    // Worked through with a token hash of 2, a sessions hash of 3, a limit of 4 and a null user:
    // (2 * 31 + 3) = 65, 65 * 31 + 4 = 2019, 2019 * 31 + 0 = 62589, with int overflow wrapping for
    // larger values.
    return ((tokenHash * 31 + sessionsHash) * 31 + this.maxActiveSession) * 31
        + (this.userModel != null ? this.userModel.hashCode() : 0);
  }

  @Override public String toString() {
    StringBuilder builder = new StringBuilder().append("RequestAccessTokenDataModel(accessToken=")
        .append(this.accessToken)
        .append(", otherSessions=")
        .append(this.otherSessions)
        .append(", maxActiveSession=")
        .append(this.maxActiveSession)
        .append(", userModel=")
        .append(this.userModel)
        .append(")");
    return builder.toString();
  }
}
