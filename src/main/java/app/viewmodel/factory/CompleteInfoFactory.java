/*
 * Builds a VideoPlayerViewModel from the stored application and complete-info playing model. This
 * constructor takes the model first, but the view model receives the application first.
 */
package app.viewmodel.factory;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.viewmodel.VideoPlayerViewModel;

import ir.belvivia.clive.data.local.PlayingFileModel;

import org.jetbrains.annotations.NotNull;

public final class CompleteInfoFactory implements ViewModelProvider.Factory {

    @NotNull
    public final PlayingFileModel.CompleteInfo playingVideoModel;
    public final Application application;

    @NotNull
    public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
        // modelClass is unused, so the result reaches T through an unchecked cast.
        return (T)(new VideoPlayerViewModel(this.application, this.playingVideoModel));
    }

    public CompleteInfoFactory(@NotNull PlayingFileModel.CompleteInfo playingVideoModel, @NotNull Application application) {
        super();
        this.playingVideoModel = playingVideoModel;
        this.application = application;
    }
}
