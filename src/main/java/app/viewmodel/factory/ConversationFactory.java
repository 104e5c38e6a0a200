/*
 * Supplies a ConversationViewModel with the application and the live-video playing model, which is
 * the nested Live type of the complete-info video model, whenever the provider needs a new
 * instance.
 */
package app.viewmodel.factory;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import ir.belvivia.clive.data.local.PlayingFileModel;
import ir.belvivia.clive.viewmodel.ConversationViewModel;

import org.jetbrains.annotations.NotNull;

public final class ConversationFactory implements ViewModelProvider.Factory {
    public final Application application;
    public final PlayingFileModel.CompleteInfo.Video.Live playingFileModel;

    @NotNull
    public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
        // modelClass is not checked, so the caller must ask for ConversationViewModel or a
        // supertype for the cast to hold.
        return (T)(new ConversationViewModel(this.application, this.playingFileModel));
    }

    public ConversationFactory(@NotNull Application application, @NotNull PlayingFileModel.CompleteInfo.Video.Live playingFileModel) {
        super();
        this.application = application;
        this.playingFileModel = playingFileModel;
    }
}
