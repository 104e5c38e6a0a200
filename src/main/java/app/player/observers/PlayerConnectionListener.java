/*
 * Once the player's hub connection reports CONNECTED, this picks the hub group that matches the
 * playing file and posts a MethodCall event to join it. The event goes to the view model's
 * clickEvent. PlayerCommandObserver handles MethodCall by sending the named method over the same
 * hub. In any other connection state nothing is posted.
 */
package app.player.observers;

import app.event.AppEvent;

import app.livedata.MutableEventLiveData;
import com.microsoft.signalr.HubConnection;
import com.microsoft.signalr.HubConnectionState;

import ir.belvivia.clive.data.local.PlayingFileModel;
import ir.belvivia.clive.ui.player.PlayerDetailFragment;
import ir.belvivia.clive.viewmodel.PlayerDetailViewModel;

import java.util.Arrays;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerConnectionListener implements PlayerDetailFragment.HubStartTask.ConnectionCallback {
    public final PlayerDetailFragment fragment;

    public PlayerConnectionListener(PlayerDetailFragment playerDetailFragment) {
        this.fragment = playerDetailFragment;
    }

    @Override
    public void onConnectionResult(boolean z) {
        HubConnection hubConnection = this.fragment.playerHubConnection;
        if (hubConnection == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerHubConnection");
            throw null;
        } else if (hubConnection.getConnectionState() == HubConnectionState.CONNECTED) {
            PlayerDetailViewModel viewModelOf = PlayerDetailFragment.getViewModelOf(this.fragment);
            PlayingFileModel.CompleteInfo completeInfo = viewModelOf.playingFileModel;
            // playingFileModel is a lateinit on the view model, and the intrinsic throws if it was
            // never set.
            if (completeInfo == null) {
                Intrinsics.throwUninitializedPropertyAccessException("playingFileModel");
                throw null;
            }
            // Pick the hub group to join for the kind of file being played
            Pair pair;
            // Tv joins "JoinToTvChannelGroup" with [channelId]. OnDemand joins
            // "JoinToOfflineStreamingGroup" with [sessionId, id]. Live joins "JoinToSessionGroup"
            // with [sessionId].
            if (completeInfo instanceof PlayingFileModel.CompleteInfo.Tv) {
                String[] groupArgs = {((PlayingFileModel.CompleteInfo.Tv) completeInfo).channelId};
                pair = new Pair<>("JoinToTvChannelGroup", groupArgs);
            } else if (completeInfo instanceof PlayingFileModel.CompleteInfo.Video.OnDemand) {
                String[] groupArgs = new String[2];
                PlayingFileModel.CompleteInfo.Video.OnDemand onDemand = (PlayingFileModel.CompleteInfo.Video.OnDemand) completeInfo;
                groupArgs[0] = onDemand.sessionId;
                groupArgs[1] = onDemand.id;
                pair = new Pair<>("JoinToOfflineStreamingGroup", groupArgs);
            } else {
                if (!(completeInfo instanceof PlayingFileModel.CompleteInfo.Video.Live)) {
                    // Any other CompleteInfo subtype throws NoWhenBranchMatchedException, so a new
                    // subtype needs its own branch here.
                    throw new NoWhenBranchMatchedException();
                }
                String[] groupArgs = {((PlayingFileModel.CompleteInfo.Video.Live) completeInfo).sessionId};
                pair = new Pair<>("JoinToSessionGroup", groupArgs);
            }
            String methodName = (String) pair.getFirst();
            String[] methodArgs = (String[]) pair.getSecond();
            MutableEventLiveData<AppEvent> uiAction = viewModelOf.clickEvent;
            // The args are copied into a fresh array before they are wrapped in the event.
            String[] copyOf = Arrays.copyOf(methodArgs, methodArgs.length);
            uiAction.setValue(new AppEvent.QuestionEvent.MethodCall(methodName, copyOf));
        }
    }
}
