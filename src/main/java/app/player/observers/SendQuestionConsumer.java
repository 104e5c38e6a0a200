/*
 * Receives the id produced for a newly asked student question. It passes that id, with the
 * question text captured at construction, to onStudentAskedAQuestion on the fragment's
 * PlayerDetailViewModel.
 */
package app.player.observers;

import io.reactivex.functions.Consumer;
import ir.belvivia.clive.ui.player.PlayerDetailFragment;
import ir.belvivia.clive.viewmodel.PlayerDetailViewModel;
import ir.belvivia.clive.viewmodel.OnStudentAskedAQuestionKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SendQuestionConsumer implements Consumer {
    /**
     * Question text fixed when the consumer is built. Every id delivered to this instance is
     * paired with the same text.
     */
    public final String $text;
    public final PlayerDetailFragment fragment;

    public SendQuestionConsumer(PlayerDetailFragment playerDetailFragment, String str) {
        this.fragment = playerDetailFragment;
        this.$text = str;
    }

    @Override
    public void accept(Object obj) {
        String str = (String) obj;
        PlayerDetailViewModel viewModelOf = PlayerDetailFragment.getViewModelOf(this.fragment);
        // A null id fails this Kotlin null check before the view model is reached.
        Intrinsics.checkNotNullExpressionValue(str, "it");
        String text = this.$text;
        if (viewModelOf == null) {
            throw null;
        }
        Intrinsics.checkNotNullParameter(str, "id");
        Intrinsics.checkNotNullParameter(text, "text");
        OnStudentAskedAQuestionKt.onStudentAskedAQuestion(viewModelOf, str, text);
    }
}
