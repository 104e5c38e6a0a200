/*
 * Holds the one required navigation argument of the player detail screen and rebuilds it from a
 * Bundle. fromBundle rejects a missing key, a null value, or a model type that is neither
 * Parcelable nor Serializable. equals, hashCode and toString depend only on the wrapped
 * PlayingFileModel.
 */
package app.player.observers;

import android.os.Bundle;
import android.os.Parcelable;

import ir.belvivia.clive.data.local.PlayingFileModel;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerDetailFragmentArgs {
    public final PlayingFileModel playingFileModel;

    /**
     * Throws when given null, so objects built through this constructor carry a non-null model.
     */
    public PlayerDetailFragmentArgs(PlayingFileModel playingFileModel2) {
        Intrinsics.checkNotNullParameter(playingFileModel2, "playingFileModel");
        this.playingFileModel = playingFileModel2;
    }

    public static final PlayerDetailFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Setting the class loader lets the bundle unparcel the app's PlayingFileModel class
        // instead of resolving it with the framework loader.
        bundle.setClassLoader(PlayerDetailFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("playingFileModel")) {
            throw new IllegalArgumentException("Required argument \"playingFileModel\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(PlayingFileModel.class) || Serializable.class.isAssignableFrom(PlayingFileModel.class)) {
            PlayingFileModel playingFileModel2 = (PlayingFileModel) bundle.get("playingFileModel");
            if (playingFileModel2 != null) {
                return new PlayerDetailFragmentArgs(playingFileModel2);
            }
            throw new IllegalArgumentException("Argument \"playingFileModel\" is marked as non-null but was passed a null value.");
        } else {
            StringBuilder builder = new StringBuilder(PlayingFileModel.class.getName());
            builder.append(" must implement Parcelable or Serializable or must be an Enum.");
            throw new UnsupportedOperationException(builder.toString());
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof PlayerDetailFragmentArgs) && Intrinsics.areEqual(this.playingFileModel, ((PlayerDetailFragmentArgs) obj).playingFileModel);
        }
        return true;
    }

    @Override
    public int hashCode() {
        PlayingFileModel playingFileModel2 = this.playingFileModel;
        if (playingFileModel2 != null) {
            // Equal args share the model's hash. The 0 branch matters only if the field held null.
            return playingFileModel2.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        // For a model that prints as M, the result is
        // "PlayerDetailFragmentArgs(playingFileModel=M)".
        StringBuilder builder = new StringBuilder("PlayerDetailFragmentArgs(playingFileModel=");
        builder.append(this.playingFileModel);
        builder.append(")");
        return builder.toString();
    }
}
