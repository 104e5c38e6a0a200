/*
 * Navigation direction to the global player detail destination, carrying one PlayingFileModel.
 * getArguments puts the model into a Bundle under the key playingFileModel, choosing Parcelable or
 * Serializable by checking the model class at run time. equals, hashCode and toString depend only
 * on that model, so two actions with equal models are equal.
 */
package app.databinding

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import ir.cllive.android.R
import ir.belvivia.clive.data.local.PlayingFileModel
import java.io.Serializable

class PlayingFileAction(
    val playingFileModel: PlayingFileModel
) : NavDirections {
    override fun getArguments() : Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a class implementing both is stored as a Parcelable; if
        // it implements neither, the call throws instead of returning a Bundle.
        if (Parcelable::class.java.isAssignableFrom(PlayingFileModel::class.java)) {
            result.putParcelable("playingFileModel", this.playingFileModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PlayingFileModel::class.java)) {
            result.putSerializable("playingFileModel", this.playingFileModel as Serializable)
        } else {
            throw UnsupportedOperationException(PlayingFileModel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override fun getActionId(): Int = R.id.action_global_playerDetailFragment

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Requires an exact class match, so an instance of a subclass is never equal to this one.
        if (other?.javaClass != javaClass) {
            return false
        }
        other as PlayingFileAction
        if (playingFileModel != other.playingFileModel) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return playingFileModel.hashCode()
    }

    override fun toString(): String {
        return ("ActionGlobalPlayerDetailFragment(playingFileModel=" + playingFileModel +
                ")")
    }
}
