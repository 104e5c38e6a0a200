package app.player.observers;

import app.event.AppEvent;

import ir.belvivia.clive.ui.player.ConversationListFragment;
import ir.belvivia.clive.viewmodel.PlayerDetailViewModel;
import ir.belvivia.clive.viewmodel.PlayerDetailViewModel$onOptionSelected$1;

import m.p.q_2;

import u.j.b.g;

/**
 * Turns a submitted answer into a view model option selection and a QuestionAnswered event for the
 * hub.
 */
public final class PlayerUiActionObserver<T> implements q_2 {
    public final PlayerUiActionObserverHost observer;

    public PlayerUiActionObserver(PlayerUiActionObserverHost playerUiActionObserverHost) {
        this.observer = playerUiActionObserverHost;
    }

    @Override
    public void d(Object obj) {
        AppEvent appEvent = (AppEvent) obj;
        if (appEvent instanceof AppEvent.ConversationEvent.AnswerSubmitted) {
            PlayerDetailViewModel viewModel = ConversationListFragment.getPlayerViewModelOf(this.observer.fragment);
            AppEvent.ConversationEvent.AnswerSubmitted answerSubmitted = (AppEvent.ConversationEvent.AnswerSubmitted) appEvent;
            String sessionId = answerSubmitted.sessionId;
            String questionId = answerSubmitted.questionId;
            int index = answerSubmitted.index;
            String answerId = answerSubmitted.answerId;
            if (viewModel == null) {
                throw null;
            }
            g.e(sessionId, "sessionId");
            g.e(questionId, "questionId");
            g.e(answerId, "answerId");
            // The selection runs as a coroutine on the view model's scope, and the answered event
            // is posted right after launching it, without waiting for it to finish.
            o.e.a.d.c0.f.g0(viewModel.p, null, null, new PlayerDetailViewModel$onOptionSelected$1(viewModel, questionId, index, null), 3,
                    null);
            viewModel.s.k(new AppEvent.QuestionEvent.QuestionAnswered(sessionId, questionId, answerId));
        }
    }
}
