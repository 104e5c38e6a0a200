/*
 * Hands the application and the base playing-file model, not a specific subtype, to a new
 * PlayerDetailViewModel whenever the provider asks this factory for a view model.
 */
package app.viewmodel.factory;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import ir.belvivia.clive.data.local.PlayingFileModel;
import ir.belvivia.clive.viewmodel.PlayerDetailViewModel;

import org.jetbrains.annotations.NotNull;

public final class PlayerDetailFactory implements ViewModelProvider.Factory {
    public final Application application;
    public final PlayingFileModel playingVideoModel;

    @NotNull
    public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
        // The same type is returned for any requested class, through an unchecked cast to T.
        return (T)(new PlayerDetailViewModel(this.application, this.playingVideoModel));
    }

    public PlayerDetailFactory(@NotNull Application application, @NotNull PlayingFileModel playingVideoModel) {
        super();
        this.application = application;
        this.playingVideoModel = playingVideoModel;
    }
}
