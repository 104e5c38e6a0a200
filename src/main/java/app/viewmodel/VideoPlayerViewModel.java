/*
 * Drives playback of one file, live or on-demand. It requests an access URL for the file, turns a
 * successful answer into a source overlay, and turns an error body into a message overlay chosen
 * by the server's reason. Listeners held as fields route message-view callbacks to navigation or a
 * retry, speed and quality choices to player events and track-selector settings, and the end of
 * the remaining-time view to a fresh URL request. playerState is the shared state: showError sets
 * it, and the message listener reads it. startTime carries a live class's start from createPage to
 * showError.
 */
package app.viewmodel;

import android.app.Application;

import app.core.common.model.event.ListItem;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;

import dev.elsazo.android.player.utils.ElsazoMediaUtils;
import dev.elsazo.android.player.viewmodel.ElsazoPlayerViewModel;
import dev.elsazo.android.widget.MessageView;

import ir.cllive.android.R;
import ir.belvivia.clive.data.local.PlayingFileModel;
import ir.belvivia.clive.network.AppApi;
import ir.belvivia.clive.utils.GsonUtils;
import ir.belvivia.clive.widget.RemainingTimeView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Map;

import app.clive.ui.EmptyViewListener;
import app.clive.ui.ViewListener;
import app.model.CourseSession;
import app.data.model.Result;
import app.data.model.ServerResponse;
import dev.elsazo.android.widget.model.MessageState;
import app.event.AppEvent;
import app.livedata.MutableEventLiveData;
import app.models.ErrorModel;
import app.player.model.PlayerUiAction;
import app.player.model.PlayerOverlay;
import app.player.model.SpeedOption;
import app.player.model.VideoTrack;
import app.player.comparators.QualityTrackComparator;
import app.viewmodel2.PageFactory;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

public final class VideoPlayerViewModel extends ElsazoPlayerViewModel implements PageFactory {
    /**
     * Navigation requests raised by the message listener when payment is required.
     */
    public final MutableEventLiveData<AppEvent> navigationEvent = new MutableEventLiveData<>(null);
    /**
     * Fixed for the view model's life; its subtype selects the live or on-demand branches, and it
     * supplies the URL for each access request.
     */
    public final PlayingFileModel.CompleteInfo playingFile;
    /**
     * When the remaining time runs out, the access URL is requested again, which also resets the
     * overlay.
     */
    public final RemainingTimeView.OnFinishListener remainingTimeListener;
    public final ViewListener selectionListener;
    /**
     * Set only by createPage for live files and read by showError for NotStarted, so it holds the
     * start time from the latest live error body, or null.
     */
    public Date startTime;
    public final MessageView.Callbacks messageListener3 = new MessageView.Callbacks() {
        @Override
        public void onStateChanged(MessageState state) {
            // The incoming state is ignored; what the action means depends on the overlay
            // currently shown.
            if (VideoPlayerViewModel.this.playerState.getValue() instanceof PlayerOverlay.MessageOverlay.PaymentRequiredOverlay) {
                VideoPlayerViewModel viewModel = VideoPlayerViewModel.this;
                PlayingFileModel.CompleteInfo info = viewModel.playingFile;
                // On-demand files emit OptionReset and live files emit OptionCourse with their
                // classId; any other subtype emits nothing.
                if (info instanceof PlayingFileModel.CompleteInfo.Video.OnDemand) {
                    viewModel.navigationEvent.setValue(AppEvent.OptionEvent.OptionReset.INSTANCE);
                } else if (info instanceof PlayingFileModel.CompleteInfo.Video.Live) {
                    viewModel.navigationEvent.setValue(new AppEvent.OptionEvent.OptionCourse(((PlayingFileModel.CompleteInfo.Video.Live) info).classId));
                }
            } else {
                // For every other overlay, including the finished and coming-soon ones, the action
                // calls retry().
                VideoPlayerViewModel.this.retry();
            }
        }
    };
    /**
     * Epoch milliseconds of a live class's start, published when the server says the class has not
     * started, or null when no start time was parsed.
     */
    public final MutableEventLiveData<Long> countdownTarget = new MutableEventLiveData<>(null);

    public VideoPlayerViewModel(Application application, PlayingFileModel.CompleteInfo completeInfo) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "applicationContext");
        Intrinsics.checkNotNullParameter(completeInfo, "playingVideoModel");
        this.playingFile = completeInfo;
        this.remainingTimeListener = new RemainingTimeView.OnFinishListener() {
            @Override
            public void onFinish() {
                VideoPlayerViewModel.this.onRefreshChanged(false);
            }
        };
        // hasTrack mirrors the file's time-shift flag and is set once, here.
        getHasTrack().setValue(completeInfo.getHasTimeShift());
        // Sends the first access request during construction, before selectionListener is
        // assigned.
        onRefreshChanged(false);
        this.selectionListener = new EmptyViewListener() {
            @Override
            public void onSpeedSelected(SpeedOption selectedSpeed) {
                Intrinsics.checkNotNullParameter(selectedSpeed, "selectedSpeed");
                ElsazoPlayerViewModel model = VideoPlayerViewModel.this;
                // Reselecting the current speed sends nothing.
                if (!Intrinsics.areEqual(model.getSelectedSpeed().getValue(), selectedSpeed)) {
                    model.getSelectedSpeed().setValue(selectedSpeed);
                    float speed = selectedSpeed.value;
                    // Speed and pitch get the same factor, so pitch follows speed: 1.5 plays 50%
                    // faster and higher.
                    model.playerEvent.setValue(new PlayerUiAction.SetPlaybackParamsAction(new PlaybackParameters(speed, speed)));
                }
            }

            @Override
            public void onRowSelected(ListItem.PlayerOptionItem selectedRow) {
                Intrinsics.checkNotNullParameter(selectedRow, "selectedRow");
                // Only the rows with id quality or speed do anything; other ids are ignored.
                String key = selectedRow.playerOptionModel.id;
                if (key.equals("quality")) {
                    ElsazoPlayerViewModel model = VideoPlayerViewModel.this;
                    MutableEventLiveData<PlayerUiAction> playerEvent = model.playerEvent;
                    Object value = model.getSelectedQuality().getValue();
                    // Throws if no quality has been selected yet.
                    Intrinsics.checkNotNull(value);
                    Intrinsics.checkNotNullExpressionValue(value, "selectedQuality.value!!");
                    VideoTrack selectedQuality = (VideoTrack) value;
                    ElsazoMediaUtils mediaUtils = ElsazoMediaUtils.INSTANCE;
                    // This is null until the player has mapped its tracks, and in that case
                    // ShowQualityAction carries an empty list.
                    MappingTrackSelector.MappedTrackInfo trackInfo = model.getTrackSelector().getCurrentMappedTrackInfo();
                    ArrayList<VideoTrack> list = null;
                    if (trackInfo != null) {
                        Intrinsics.checkNotNullParameter(trackInfo, "trackedGroup");
                        // First renderer of type 2 (video) that has track groups
                        int rendererCount = trackInfo.getRendererCount();
                        Integer rendererIndex = null;
                        for (int i = 0; i < rendererCount; i++) {
                            TrackGroupArray groups = trackInfo.getTrackGroups(i);
                            Intrinsics.checkNotNullExpressionValue(groups, "trackedGroup.getTrackGroups(i)");
                            if (groups.length != 0 && trackInfo.getRendererType(i) == 2) {
                                rendererIndex = i;
                                break;
                            }
                        }
                        // If no renderer qualifies, rendererIndex stays null and no list is built.
                        if (rendererIndex != null) {
                            list = new ArrayList<>();
                            TrackGroupArray groups = trackInfo.getTrackGroups(rendererIndex);
                            Intrinsics.checkNotNullExpressionValue(groups, "mappedTrackInfo.getTrackGroups(rendererIndex)");
                            int groupCount = groups.length;
                            // Each fully supported track of each group under that renderer becomes
                            // one option.
                            for (int groupIndex = 0; groupIndex < groupCount; groupIndex++) {
                                TrackGroup group = groups.get(groupIndex);
                                int trackCount = group.length;
                                for (int trackIndex = 0; trackIndex < trackCount; trackIndex++) {
                                    // 4: the format is fully supported
                                    if (trackInfo.getTrackSupport(rendererIndex.intValue(), groupIndex, trackIndex) == 4) {
                                        Format format = group.getFormat(trackIndex);
                                        // The label is the frame height, so a format 720 pixels
                                        // high becomes "720p". Bitrate and the group and track
                                        // indices are kept so that a later choice can be mapped
                                        // back to an override.
                                        String title = format.height + "p";
                                        int bitrate = format.bitrate;
                                        list.add(new VideoTrack(null, title, bitrate, groupIndex, trackIndex, null, 33));
                                    }
                                }
                            }
                            // The auto option is inserted before sorting, so its final position
                            // depends on QualityTrackComparator.
                            list.add(0, ElsazoMediaUtils.INSTANCE.getAutoQualityTrack());
                            QualityTrackComparator comparator = QualityTrackComparator.instance;
                            Intrinsics.checkNotNullParameter(list, "$this$sortWith");
                            Intrinsics.checkNotNullParameter(comparator, "comparator");
                            // The auto track is already in the list, so sorting happens once at
                            // least one supported track was found.
                            if (list.size() > 1) {
                                Collections.sort(list, comparator);
                            }
                        }
                    }
                    // A null list becomes empty, so the action always carries a list; a built list
                    // holds at least the auto option.
                    ArrayList<VideoTrack> list1 = list == null ? new ArrayList<>() : list;
                    // The current choice is sent together with the options.
                    playerEvent.setValue(new PlayerUiAction.ShowQualityAction(list1, selectedQuality));
                } else if (key.equals("speed")) {
                    ElsazoPlayerViewModel model = VideoPlayerViewModel.this;
                    MutableEventLiveData<PlayerUiAction> playerEvent = model.playerEvent;
                    Object value = model.getSelectedSpeed().getValue();
                    Intrinsics.checkNotNull(value);
                    Intrinsics.checkNotNullExpressionValue(value, "selectedSpeed.value!!");
                    SpeedOption selectedSpeed = (SpeedOption) value;
                    // Throws if no speed is selected; otherwise the current speed is sent with the
                    // action.
                    playerEvent.setValue(new PlayerUiAction.ShowSpeedAction(selectedSpeed));
                }
            }

            @Override
            public void onTrackSelected(VideoTrack selectedTrack) {
                Intrinsics.checkNotNullParameter(selectedTrack, "selectedTrack");
                ElsazoPlayerViewModel model = VideoPlayerViewModel.this;
                // Reselecting the current track changes nothing.
                if (!Intrinsics.areEqual(model.getSelectedQuality().getValue(), selectedTrack)) {
                    model.getSelectedQuality().setValue(selectedTrack);
                    // A fresh builder, so the parameters applied below carry only these settings
                    // on top of the library defaults.
                    DefaultTrackSelector.ParametersBuilder builder = new DefaultTrackSelector.ParametersBuilder();
                    int rendererIndex = model.getVideoRendererIndex();
                    // The video renderer is enabled whichever option was chosen.
                    builder.setRendererDisabled(rendererIndex, false);
                    ElsazoMediaUtils mediaUtils = ElsazoMediaUtils.INSTANCE;
                    if (Intrinsics.areEqual(selectedTrack, ElsazoMediaUtils.INSTANCE.getAutoQualityTrack())) {
                        int index = model.getVideoRendererIndex();
                        // Auto removes any fixed track, so the selector picks tracks by itself
                        // again.
                        builder.clearSelectionOverrides(index);
                    } else {
                        // Uses the group and track indices recorded when the quality list was
                        // built.
                        DefaultTrackSelector.SelectionOverride override = new DefaultTrackSelector.SelectionOverride(selectedTrack.groupIndex,
                                selectedTrack.trackIndex);
                        MappingTrackSelector.MappedTrackInfo trackInfo = model.getTrackSelector().getCurrentMappedTrackInfo();
                        // Without mapped track info no override is set, yet selectedQuality has
                        // already been updated and the parameters are still applied.
                        if (trackInfo != null) {
                            int index = model.getVideoRendererIndex();
                            TrackGroupArray groups = trackInfo.getTrackGroups(index);
                            if (groups != null) {
                                int overrideIndex = model.getVideoRendererIndex();
                                builder.setSelectionOverride(overrideIndex, groups, override);
                            }
                        }
                    }
                    DefaultTrackSelector selector = model.getTrackSelector();
                    DefaultTrackSelector.Parameters parameters = builder.build();
                    // Replaces the selector's parameters as a whole.
                    selector.setParameters(parameters);
                }
            }
        };
    }

    @Override
    public MessageView.Callbacks getMessageListener() {
        return this.messageListener3;
    }

    @Override
    public ErrorModel createPage(int i, ResponseBody errorBody, int i2) throws IOException {
        String str;
        ServerResponse.ErrorResponse meta;
        CourseSession.SessionListModel data;
        Intrinsics.checkNotNullParameter(errorBody, "errorBody");
        // Live files get their own parse so that the class start time can be kept for a later
        // NotStarted error.
        if (this.playingFile instanceof PlayingFileModel.CompleteInfo.Video.Live) {
            GsonUtils gsonUtils = GsonUtils.INSTANCE;
            Result.OnlineResult.OnlineClassResult onlineClassResult = (Result.OnlineResult.OnlineClassResult) GsonUtils.getGson().fromJson(errorBody.string(), Result.OnlineResult.OnlineClassResult.class);
            str = null;
            // Overwritten on each live error, and set to null when the body has no data.
            this.startTime = (onlineClassResult == null || (data = onlineClassResult.data) == null) ? null : data.startAt;
            // Unlike ErrorMapper, there is no generic fallback text here, so a missing
            // displayMessage leaves the message null.
            MessageState messageState = new MessageState(2, -1, -1, null, -1, (onlineClassResult == null || (meta = onlineClassResult.meta) == null) ? null : meta.displayMessage, -1, null);
            if (onlineClassResult != null) {
                ServerResponse.ErrorResponse error = onlineClassResult.meta;
                if (error != null) {
                    str = error.reason;
                }
            }
            // The third argument is null here, where ErrorMapper passes the code or 601.
            return new ErrorModel(messageState, i, null, i2, str);
        }
        // On-demand files and any other subtype use the shared mapping.
        ErrorMapper errorMapper = ErrorMapper.INSTANCE;
        return errorMapper.createPage(i, errorBody, i2);
    }

    @Override
    public void showError(ErrorModel errorModel) {
        ErrorModel errorModel2 = errorModel;
        Intrinsics.checkNotNullParameter(errorModel2, "errorModel");
        String reason = errorModel2.reason;
        // Reasons are compared exactly; a null or unknown reason falls through to the general
        // overlay below.
        if (reason != null) {
            if (reason.equals("Gone")) {
                // Only the server text is reused, and the rest of the original message state is
                // replaced.
                this.playerState.setValue(new PlayerOverlay.MessageOverlay.FinishedOverlay(new MessageState(2, -1, -1, null, -1, errorModel2.messageModel.message, -1, null)));
                return;
            } else if (reason.equals("NotStarted")) {
                this.playerState.setValue(new PlayerOverlay.MessageOverlay.ComingSoonOverlay(new MessageState(2, -1, -1, null, -1, errorModel2.messageModel.message, -1, null)));
                MutableEventLiveData<Long> mutableEventLiveData = this.countdownTarget;
                Date date = this.startTime;
                // Published after the overlay is set, with the start time from the last live
                // createPage, or null if none was parsed.
                mutableEventLiveData.setValue(date != null ? Long.valueOf(date.getTime()) : null);
                return;
            } else if (reason.equals("PaymentRequired")) {
                // Adds the buy button text; the message listener turns an action on this overlay
                // into navigation.
                this.playerState.setValue(new PlayerOverlay.MessageOverlay.PaymentRequiredOverlay(new MessageState(2, -1, -1, null, -1, errorModel2.messageModel.message, R.string.button_buy, null)));
                return;
            }
        }
        // The general overlay keeps the error model's message state unchanged, including
        // ErrorMapper's fallback text.
        this.playerState.setValue(new PlayerOverlay.MessageOverlay.GeneralOverlay(errorModel2.messageModel));
    }

    @Override
    public <T> Object onResponseBody(T t, int i, int i2, Continuation<? super Unit> continuation) {
        // Only an access-URL result is handled; any other response type leaves the state
        // unchanged.
        if (t instanceof Result.UrlAccessResult) {
            String url = ((Result.UrlAccessResult) t).data.url;
            // The URL is stored as the current media URL before the source overlay is published.
            setCurrentMediaUrl(url);
            this.playerState.setValue(new PlayerOverlay.SourceOverlay.UrlSourceOverlay(url, null, 2));
        }
        return Unit.INSTANCE;
    }

    @Override
    public void onRefreshChanged(boolean z) {
        // The flag is ignored: each call shows the resumable paused overlay and then sends a new
        // access request for the file's URL.
        this.playerState.setValue(PlayerOverlay.PausedOverlay.Resumable.INSTANCE);
        AppApi appApi = AppApi.INSTANCE;
        sendRequest(AppApi.getRetrofitService().getUrlAccess(this.playingFile.getRequestUrl()), 602);
    }
}
