package app.viewmodel;

import android.app.Application;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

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
import java.util.HashMap;
import java.util.Map;

import app.clive.ui.EmptyViewListener;
import app.clive.ui.ViewListener;
import app.model.CourseSession;
import app.data.model.Result;
import app.data.model.ServerResponse;
import app.databinding3.state.MessageState;
import app.event.AppEvent;
import app.event.settings.SettingRow;
import app.model.MutableEventLiveData;
import app.models.ErrorModel;
import app.player.model.PlayerEvent;
import app.player.model.PlayerOverlay;
import app.player.model.SpeedOption;
import app.player.model.VideoTrack;
import app.resources.comparators.TrackComparator;
import app.viewmodel2.PageFactory;

import o.e.a.b.c0;
import o.e.a.b.k0;
import o.e.a.b.k1.b0;

import w.g0;

/**
 * Player view model that fetches a media URL for the playing file and turns server error reasons
 * into player overlays.
 */
public final class VideoPlayerViewModel extends ElsazoPlayerViewModel implements PageFactory {
    public final MutableEventLiveData<AppEvent> navigationEvent = new MutableEventLiveData<>(null);
    public final PlayingFileModel.CompleteInfo playingFile;
    public final RemainingTimeView.OnFinishListener remainingTimeListener;
    public final ViewListener selectionListener;
    public Date startTime;
    public final MessageView.Callbacks messageListener3 = new MessageView.Callbacks() {
        @Override
        public void onButtonClick(MessageState state) {
            if (VideoPlayerViewModel.this.playerState.d() instanceof PlayerOverlay.MessageOverlay.PaymentRequiredOverlay) {
                VideoPlayerViewModel viewModel = VideoPlayerViewModel.this;
                PlayingFileModel.CompleteInfo info = viewModel.playingFile;
                if (info instanceof PlayingFileModel.CompleteInfo.Video.OnDemand) {
                    viewModel.navigationEvent.k(AppEvent.Player.BuyOnDemand.INSTANCE);
                } else if (info instanceof PlayingFileModel.CompleteInfo.Video.Live) {
                    viewModel.navigationEvent.k(new AppEvent.Player.BuyLive(((PlayingFileModel.CompleteInfo.Video.Live) info).classId));
                }
            } else {
                VideoPlayerViewModel.this.retry();
            }
        }
    };
    public final MutableEventLiveData<Long> countdownTarget = new MutableEventLiveData<>(null);

    public VideoPlayerViewModel(Application application, PlayingFileModel.CompleteInfo completeInfo) {
        super(application);
        u.j.b.g.e(application, "applicationContext");
        u.j.b.g.e(completeInfo, "playingVideoModel");
        this.playingFile = completeInfo;
        this.remainingTimeListener = new RemainingTimeView.OnFinishListener() {
            @Override
            public void onFinish() {
                VideoPlayerViewModel.this.onRefreshChanged(false);
            }
        };
        // Time-shift support is published before the first request starts.
        this.hasTrack.k(completeInfo.getHasTimeShift());
        // Loading begins in the constructor, so the URL request is sent as soon as the view model
        // exists.
        onRefreshChanged(false);
        this.selectionListener = new EmptyViewListener() {
            @Override
            public void onSpeedSelected(SpeedOption selectedSpeed) {
                u.j.b.g.e(selectedSpeed, "selectedSpeed");
                ElsazoPlayerViewModel model = VideoPlayerViewModel.this;
                if (!u.j.b.g.a(model.selectedSpeed.d(), selectedSpeed)) {
                    model.selectedSpeed.k(selectedSpeed);
                    float speed = selectedSpeed.speed;
                    model.playerEvent.k(new PlayerEvent.ChangePlaybackParameters(new k0(speed, speed, false)));
                }
            }

            @Override
            public void onSettingSelected(SettingRow selectedRow) {
                u.j.b.g.e(selectedRow, "selectedRow");
                String key = selectedRow.key;
                // The quality list covers only tracks of the first video renderer with at least
                // one track group.
                if (key.equals("quality")) {
                    ElsazoPlayerViewModel model = VideoPlayerViewModel.this;
                    MutableEventLiveData<PlayerEvent> playerEvent = model.playerEvent;
                    Object value = model.selectedQuality.d();
                    // Assumes a quality has already been selected; a null value throws here.
                    u.j.b.g.c(value);
                    u.j.b.g.d(value, "selectedQuality.value!!");
                    VideoTrack selectedQuality = (VideoTrack) value;
                    ElsazoMediaUtils mediaUtils = ElsazoMediaUtils.INSTANCE;
                    o.e.a.b.h1.d.a trackInfo = model.getTrackSelector().c;
                    ArrayList<VideoTrack> list = null;
                    if (trackInfo != null) {
                        u.j.b.g.e(trackInfo, "trackedGroup");
                        // First renderer of type 2 (video) that has track groups
                        int rendererCount = trackInfo.a;
                        Integer rendererIndex = null;
                        for (int i = 0; i < rendererCount; i++) {
                            TrackGroupArray groups = trackInfo.c[i];
                            u.j.b.g.d(groups, "trackedGroup.getTrackGroups(i)");
                            if (groups.e != 0 && trackInfo.b[i] == 2) {
                                rendererIndex = i;
                                break;
                            }
                        }
                        if (rendererIndex != null) {
                            list = new ArrayList<>();
                            TrackGroupArray groups = trackInfo.c[rendererIndex];
                            u.j.b.g.d(groups, "mappedTrackInfo.getTrackGroups(rendererIndex)");
                            int groupCount = groups.e;
                            for (int groupIndex = 0; groupIndex < groupCount; groupIndex++) {
                                TrackGroup group = groups.f[groupIndex];
                                int trackCount = group.e_2;
                                for (int trackIndex = 0; trackIndex < trackCount; trackIndex++) {
                                    // 4: the format is fully supported
                                    if (trackInfo.a(rendererIndex.intValue(), groupIndex, trackIndex) == 4) {
                                        Format format = group.f[trackIndex];
                                        // Label is built from the format height, e.g. a 720 height
                                        // gives "720p".
                                        String title = format.s + "p";
                                        int bitrate = format.r;
                                        list.add(new VideoTrack(null, title, bitrate, groupIndex, trackIndex, null, 33));
                                    }
                                }
                            }
                            // The auto option is inserted before sorting, so its final position
                            // depends on TrackComparator.
                            list.add(0, (VideoTrack) ElsazoMediaUtils.autoTrackLazy.getValue());
                            TrackComparator comparator = TrackComparator.INSTANCE;
                            u.j.b.g.e(list, "$this$sortWith");
                            u.j.b.g.e(comparator, "comparator");
                            if (list.size() > 1) {
                                Collections.sort(list, comparator);
                            }
                        }
                    }
                    // With no track info or no video renderer an empty list is still shown rather
                    // than skipping the event.
                    ArrayList<VideoTrack> list1 = list == null ? new ArrayList<>() : list;
                    playerEvent.k(new PlayerEvent.ShowQualityOptions(list1, selectedQuality));
                } else if (key.equals("speed")) {
                    ElsazoPlayerViewModel model = VideoPlayerViewModel.this;
                    MutableEventLiveData<PlayerEvent> playerEvent = model.playerEvent;
                    Object value = model.selectedSpeed.d();
                    u.j.b.g.c(value);
                    u.j.b.g.d(value, "selectedSpeed.value!!");
                    SpeedOption selectedSpeed = (SpeedOption) value;
                    playerEvent.k(new PlayerEvent.ShowSpeedOptions(selectedSpeed));
                }
            }

            @Override
            public void onTrackSelected(VideoTrack selectedTrack) {
                u.j.b.g.e(selectedTrack, "selectedTrack");
                ElsazoPlayerViewModel model = VideoPlayerViewModel.this;
                if (!u.j.b.g.a(model.selectedQuality.d(), selectedTrack)) {
                    model.selectedQuality.k(selectedTrack);
                    DefaultTrackSelector.c builder = new DefaultTrackSelector.c();
                    int rendererIndex = model.getVideoRendererIndex();
                    if (builder.A.get(rendererIndex)) {
                        builder.A.delete(rendererIndex);
                    }
                    ElsazoMediaUtils mediaUtils = ElsazoMediaUtils.INSTANCE;
                    if (u.j.b.g.a(selectedTrack, ElsazoMediaUtils.getAutoTrack())) {
                        int index = model.getVideoRendererIndex();
                        Map<TrackGroupArray, DefaultTrackSelector.SelectionOverride> overrides = builder.z.get(index);
                        if (overrides != null && !overrides.isEmpty()) {
                            builder.z.remove(index);
                        }
                    } else {
                        DefaultTrackSelector.SelectionOverride override = new DefaultTrackSelector.SelectionOverride(selectedTrack.groupIndex,
                                selectedTrack.trackIndex);
                        o.e.a.b.h1.d.a trackInfo = model.getTrackSelector().c;
                        if (trackInfo != null) {
                            int index = model.getVideoRendererIndex();
                            TrackGroupArray groups = trackInfo.c[index];
                            if (groups != null) {
                                int overrideIndex = model.getVideoRendererIndex();
                                Map<TrackGroupArray, DefaultTrackSelector.SelectionOverride> overrides = builder.z.get(overrideIndex);
                                if (overrides == null) {
                                    overrides = new HashMap<>();
                                    builder.z.put(overrideIndex, overrides);
                                }
                                if (!overrides.containsKey(groups) || !b0.b(overrides.get(groups), override)) {
                                    overrides.put(groups, override);
                                }
                            }
                        }
                    }
                    DefaultTrackSelector selector = model.getTrackSelector();
                    DefaultTrackSelector.Parameters parameters = builder.b();
                    // Listeners are notified only when the new parameters differ from those
                    // already set.
                    if (!selector.e_2.getAndSet(parameters).equals(parameters)) {
                        o.e.a.b.h1.h.a listener = selector.a;
                        if (listener != null) {
                            // 11: track selection invalidated
                            ((c0) listener).k.c(11);
                        }
                    }
                }
            }
        };
    }

    @Override
    public MessageView.Callbacks getMessageListener() {
        return this.messageListener3;
    }

    @Override
    public ErrorModel createPage(int i, g0 errorBody, int i2) throws IOException {
        String str;
        ServerResponse.ErrorResponse meta;
        CourseSession data;
        u.j.b.g.e(errorBody, "errorBody");
        if (this.playingFile instanceof PlayingFileModel.CompleteInfo.Video.Live) {
            GsonUtils gsonUtils = GsonUtils.instance;
            Result.OnlineResult.OnlineClassResult onlineClassResult = (Result.OnlineResult.OnlineClassResult) GsonUtils.getGson().d(errorBody.h(), Result.OnlineResult.OnlineClassResult.class);
            str = null;
            this.startTime = (onlineClassResult == null || (data = onlineClassResult.data) == null) ? null : data.startAt;
            MessageState messageState = new MessageState(2, 0, 0, null, 0, (onlineClassResult == null || (meta = onlineClassResult.meta) == null) ? null : meta.displayMessage, 0, null, 222);
            if (onlineClassResult != null) {
                ServerResponse.ErrorResponse error = onlineClassResult.meta;
                if (error != null) {
                    str = error.reason;
                }
            }
            // Live errors keep the code null instead of the 601 fallback from ErrorMapper.
            return new ErrorModel(messageState, i, null, i2, str);
        }
        ErrorMapper errorMapper = ErrorMapper.INSTANCE;
        return errorMapper.createPage(i, errorBody, i2);
    }

    @Override
    public void showError(ErrorModel errorModel) {
        ErrorModel errorModel2 = errorModel;
        u.j.b.g.e(errorModel2, "errorModel");
        String reason = errorModel2.reason;
        if (reason != null) {
            if (reason.equals("Gone")) {
                this.playerState.k(new PlayerOverlay.MessageOverlay.FinishedOverlay(new MessageState(2, 0, 0, null, 0, errorModel2.messageModel.message, 0, null, 222)));
                return;
            } else if (reason.equals("NotStarted")) {
                this.playerState.k(new PlayerOverlay.MessageOverlay.ComingSoonOverlay(new MessageState(2, 0, 0, null, 0, errorModel2.messageModel.message, 0, null, 222)));
                // Countdown target is the start time in epoch milliseconds, or null if createPage
                // found none.
                MutableEventLiveData<Long> mutableEventLiveData = this.countdownTarget;
                Date date = this.startTime;
                mutableEventLiveData.k(date != null ? Long.valueOf(date.getTime()) : null);
                return;
            } else if (reason.equals("PaymentRequired")) {
                this.playerState.k(new PlayerOverlay.MessageOverlay.PaymentRequiredOverlay(new MessageState(2, 0, 0, null, 0, errorModel2.messageModel.message, R.string.button_buy, null, 158)));
                return;
            }
        }
        this.playerState.k(new PlayerOverlay.MessageOverlay.GeneralOverlay(errorModel2.messageModel));
    }

    @Override
    public <T> Object onResponseBody(T t, int i, int i2, u.h.c<? super u.d> continuation) {
        if (t instanceof Result.UrlAccessResult) {
            String url = ((Result.UrlAccessResult) t).data.url;
            this.currentMediaUrl = url;
            this.playerState.k(new PlayerOverlay.SourceOverlay.UrlSourceOverlay(url, null, 2));
        }
        return u.d.a;
    }

    @Override
    public void onRefreshChanged(boolean z) {
        this.playerState.k(PlayerOverlay.PausedOverlay.Resumable.instance);
        AppApi appApi = AppApi.instance;
        sendRequest(AppApi.getRetrofitService().getUrlAccess(this.playingFile.getRequestUrl()), 602);
    }
}
