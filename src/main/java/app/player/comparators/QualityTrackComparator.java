package app.player.comparators;

import java.util.Comparator;

import app.player.model.VideoTrack;

public final class QualityTrackComparator<T> implements Comparator<VideoTrack> {

    public static final QualityTrackComparator instance = new QualityTrackComparator();

    // orders tracks from the largest width to the smallest
    @Override
    public int compare(VideoTrack o1, VideoTrack o2) {
        // Widths 1920 and 1280 give 1280 - 1920 = -640, so the 1920 track sorts first.
        return o2.getWidth() - o1.getWidth();
    }
}
