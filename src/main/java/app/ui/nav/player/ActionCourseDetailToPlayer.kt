/*
 * Carries a PlayingFileModel from the course detail screen to the player detail screen as a
 * navigation action. The action id selects the graph edge, and getArguments packs the model into a
 * new Bundle under the key playingFileModel, which the receiving screen must read with that same
 * key.
 */
package app.ui.nav.player

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import ir.cllive.android.R
import ir.belvivia.clive.data.local.PlayingFileModel
import java.io.Serializable

data class ActionCourseDetailToPlayer(val playingFileModel: PlayingFileModel) : NavDirections {
    override fun getActionId(): Int =
            R.id.action_courseDetailFragment_to_playerDetailFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        // The declared model class decides the branch, checking Parcelable first, so an instance
        // is never inspected and a class implementing both goes in as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(PlayingFileModel::class.java)) {
            result.putParcelable("playingFileModel", this.playingFileModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PlayingFileModel::class.java)) {
            result.putSerializable("playingFileModel", this.playingFileModel as Serializable)
        } else {
            // Thrown only from getArguments, so constructing the action with an unsupported model
            // type succeeds and fails later at navigation.
            throw UnsupportedOperationException(PlayingFileModel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override fun toString(): String =
            "ActionCourseDetailFragmentToPlayerDetailFragment(playingFileModel=$playingFileModel)"
}
