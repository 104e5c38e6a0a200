/*
 * Turns app events into actions on the host PlayerDetailFragment: answering or asking questions,
 * sending calls over its SignalR hub connection, reconnecting to a URL, showing the player,
 * forcing orientation or navigating back. The events posted by PlayerConnectionListener,
 * PlayerStateObserver and PlayerUiActionObserver are handled here. Each branch that sends over the
 * hub needs the fragment's playerHubConnection to be assigned before such an event arrives.
 */
package app.player.observers;

import androidx.navigation.fragment.NavHostFragment;
import app.event.AppEvent;

import com.microsoft.signalr.HubConnection;

import ir.belvivia.clive.ui.player.PlayerDetailFragment;

import java.util.Arrays;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerCommandObserver implements Observer {
    public final PlayerDetailFragment observer;

    public PlayerCommandObserver(PlayerDetailFragment playerCommandObserverHost) {
        this.observer = playerCommandObserverHost;
    }

    @Override
    public void onChanged(Object obj) {
        // Any value that is not an AppEvent fails this cast. A null value matches no branch and is
        // ignored, as is any event type not listed.
        AppEvent appEvent = (AppEvent) obj;
        if (appEvent instanceof AppEvent.QuestionEvent.QuestionAnswered) {
            PlayerDetailFragment playerDetailFragment = this.observer;
            AppEvent.QuestionEvent.QuestionAnswered questionAnswered = (AppEvent.QuestionEvent.QuestionAnswered) appEvent;
            String sessionId = questionAnswered.sessionId;
            PlayerDetailFragment.answerLiveQuestion(playerDetailFragment, sessionId, questionAnswered.questionId, questionAnswered.answerId);
        } else if (appEvent instanceof AppEvent.QuestionEvent.QuestionAsked) {
            PlayerDetailFragment playerDetailFragment2 = this.observer;
            AppEvent.QuestionEvent.QuestionAsked questionAsked = (AppEvent.QuestionEvent.QuestionAsked) appEvent;
            PlayerDetailFragment.addUserQuestion(playerDetailFragment2, questionAsked.question, questionAsked.sessionId);
        } else if (appEvent instanceof AppEvent.QuestionEvent.InfoRequired) {
            PlayerDetailFragment playerDetailFragment3 = this.observer;
            String[] strArr = ((AppEvent.QuestionEvent.InfoRequired) appEvent).neededInfo;
            // Arrays.copyOf sends a fresh array, so later changes to the event's neededInfo do not
            // reach the outgoing call.
            String[] copyOf = Arrays.copyOf(strArr, strArr.length);
            HubConnection hubConnection = playerDetailFragment3.playerHubConnection;
            if (hubConnection != null) {
                // InfoRequired is sent as the hub method "PlayStream". Wrapping the copy in a
                // one-element Object[] sends the whole string array as a single hub argument, not
                // one argument per string.
                hubConnection.send("PlayStream", new Object[]{copyOf});
            } else {
                // A null connection means the lateinit field was never assigned. This Kotlin
                // intrinsic always throws UninitializedPropertyAccessException, so the throw null
                // below is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("playerHubConnection");
                throw null;
            }
        } else if (appEvent instanceof AppEvent.QuestionEvent.InfoProvided) {
            PlayerDetailFragment playerDetailFragment4 = this.observer;
            String[] strArr2 = ((AppEvent.QuestionEvent.InfoProvided) appEvent).neededInfo;
            String[] copyOf2 = Arrays.copyOf(strArr2, strArr2.length);
            HubConnection hubConnection2 = playerDetailFragment4.playerHubConnection;
            if (hubConnection2 != null) {
                // InfoProvided maps to "PauseStream", with the same single array argument.
                hubConnection2.send("PauseStream", new Object[]{copyOf2});
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("playerHubConnection");
                throw null;
            }
        } else if (appEvent instanceof AppEvent.QuestionEvent.OpenLink) {
            PlayerDetailFragment.connectHub(this.observer, ((AppEvent.QuestionEvent.OpenLink) appEvent).url);
        } else if (appEvent instanceof AppEvent.QuestionEvent.MethodCall) {
            PlayerDetailFragment playerDetailFragment5 = this.observer;
            AppEvent.QuestionEvent.MethodCall methodCall = (AppEvent.QuestionEvent.MethodCall) appEvent;
            String methodName = methodCall.methodName;
            String[] strArr3 = methodCall.neededInfo;
            String[] copyOf3 = Arrays.copyOf(strArr3, strArr3.length);
            HubConnection hubConnection3 = playerDetailFragment5.playerHubConnection;
            if (hubConnection3 != null) {
                // MethodCall sends whatever method name the event carries.
                // PlayerConnectionListener uses this path to join groups, for example
                // "JoinToSessionGroup" with a one-element array holding the session id.
                hubConnection3.send(methodName, new Object[]{copyOf3});
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("playerHubConnection");
                throw null;
            }
        } else if (appEvent instanceof AppEvent.QuestionEvent.Completed) {
            PlayerDetailFragment.showPlayerFor(this.observer, ((AppEvent.QuestionEvent.Completed) appEvent).info);
        } else if (appEvent instanceof AppEvent.QuestionEvent.SkipQuestion) {
            // 1 is Android's ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, so skipping a question
            // requests portrait on the host activity.
            PlayerDetailFragment.getFragmentActivity(this.observer).setRequestedOrientation(1);
        } else if (appEvent instanceof AppEvent.QuestionEvent.DismissQuestion) {
            // DismissQuestion pops one destination off the fragment's navigation back stack.
            NavHostFragment.findNavController(this.observer).navigateUp();
        }
    }
}
