/*
 * Navigates from the profile screen to sign-up, passing a user response model, a call type and a
 * title. getArguments writes all three into a new Bundle under the keys userModel, callType and
 * title, and the sign-up screen must read them back under those exact keys.
 */
package app.ui.nav.profile

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import ir.cllive.android.R
import ir.belvivia.clive.data.UserModel
import java.io.Serializable

data class ActionProfileToSignUp(
    val userModel: UserModel.Response,
    val callType: Int,
    val title: String
) : NavDirections {
    override fun getActionId(): Int = R.id.action_action_profile_to_signUpFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        // Parcelable wins over Serializable when the class implements both, because it is tested
        // first against the declared type.
        if (Parcelable::class.java.isAssignableFrom(UserModel.Response::class.java)) {
            result.putParcelable("userModel", this.userModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UserModel.Response::class.java)) {
            result.putSerializable("userModel", this.userModel as Serializable)
        } else {
            // If this throws, no Bundle is returned, so callType and title are never written
            // either.
            throw UnsupportedOperationException(
                UserModel.Response::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        // These two are written after the model whichever branch stored it; an empty title is
        // stored as is.
        result.putInt("callType", this.callType)
        result.putString("title", this.title)
        return result
    }

    /**
     * Overrides the data class text with one naming the source and target fragments; equals and
     * hashCode still come from the three properties.
     */
    override fun toString(): String =
        "ActionActionProfileToSignUpFragment(userModel=$userModel, callType=$callType, title=$title)"
}
