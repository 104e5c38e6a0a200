/*
 * Handles answer submissions from the conversation list. It records the chosen option on the
 * player view model, then posts a QuestionAnswered event that PlayerCommandObserver passes to
 * answerLiveQuestion. Other events are ignored.
 */
package app.player.observers;

import app.event.AppEvent;

import ir.belvivia.clive.ui.player.ConversationListFragment;
import ir.belvivia.clive.viewmodel.PlayerDetailViewModel;
import ir.belvivia.clive.viewmodel.OnOptionSelectedKt;

import androidx.lifecycle.Observer;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PlayerUiActionObserver implements Observer {
    public final ConversationListFragment observer;

    public PlayerUiActionObserver(ConversationListFragment playerUiActionObserverHost) {
        this.observer = playerUiActionObserverHost;
    }

    @Override
    public void onChanged(Object obj) {
        AppEvent appEvent = (AppEvent) obj;
        if (appEvent instanceof AppEvent.AnswerEvent.AnswerSubmitted) {
            PlayerDetailViewModel viewModel = ConversationListFragment.getPlayerViewModelOf(this.observer);
            AppEvent.AnswerEvent.AnswerSubmitted answerSubmitted = (AppEvent.AnswerEvent.AnswerSubmitted) appEvent;
            String sessionId = answerSubmitted.sessionId;
            String questionId = answerSubmitted.questionId;
            int index = answerSubmitted.index;
            String answerId = answerSubmitted.answerId;
            if (viewModel == null) {
                throw null;
            }
            // Each id is checked first, so a submission with any null id throws before either step
            // runs.
            Intrinsics.checkNotNullParameter(sessionId, "sessionId");
            Intrinsics.checkNotNullParameter(questionId, "questionId");
            Intrinsics.checkNotNullParameter(answerId, "answerId");
            // Only onOptionSelected gets the option index. The posted event carries the session,
            // question and answer ids but not the index.
            OnOptionSelectedKt.onOptionSelected(viewModel, questionId, index);
            viewModel.clickEvent.setValue(new AppEvent.QuestionEvent.QuestionAnswered(sessionId, questionId, answerId));
        }
    }
}
