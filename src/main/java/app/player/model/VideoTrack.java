/*
 * Describes one video track by an optional title resource number or title text, a width, its group
 * and track position, and a string id. The constructor's flags bits replace arguments before any
 * field is set. Equality and hashing cover all six fields.
 */
package app.player.model;

import kotlin.jvm.internal.Intrinsics;

public final class VideoTrack {
    public final String id;
    public final Integer titleRes;
    public final CharSequence title;
    public final int width;
    public final int groupIndex;
    public final int trackIndex;

    // The id argument is used unless bit 0x20 is set; then the id is built from the group and track index.
    public VideoTrack(Integer titleRes, CharSequence title, int width, int groupIndex, int trackIndex, String id, int flags) {
        String resolvedId = id;
        // Bit 1 discards the titleRes argument and bit 2 discards the title argument, storing null
        // instead. No bits other than 1, 2 and 0x20 are tested, so width and both indexes are
        // always taken as passed.
        if ((flags & 1) != 0) {
            titleRes = null;
        }
        if ((flags & 2) != 0) {
            title = null;
        }
        if ((flags & 0x20) != 0) {
            // For example, groupIndex 2 and trackIndex 5 give the id 2-5, whatever id argument was
            // passed.
            resolvedId = groupIndex + "-" + trackIndex;
        }
        // Without flag 0x20 a null id argument leaves the id null and this check throws.
        Intrinsics.checkNotNullParameter(resolvedId, "id");
        this.titleRes = titleRes;
        this.title = title;
        this.width = width;
        this.groupIndex = groupIndex;
        this.trackIndex = trackIndex;
        this.id = resolvedId;

    }

    public int getWidth() {
        return this.width;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            // titleRes, title and id are compared null-safely. title relies on its CharSequence's
            // own equals, so a String and a different CharSequence type holding the same
            // characters can compare unequal.
            return (obj instanceof VideoTrack) && Intrinsics.areEqual(this.titleRes, ((VideoTrack) obj).titleRes) && Intrinsics.areEqual(this.title, ((VideoTrack) obj).title) && this.width == ((VideoTrack) obj).width && this.groupIndex == ((VideoTrack) obj).groupIndex && this.trackIndex == ((VideoTrack) obj).trackIndex && Intrinsics.areEqual(this.id, ((VideoTrack) obj).id);
        }
        return true;
    }

    public int hashCode() {
        Integer num = this.titleRes;
        int hashCode = (num != null ? num.hashCode() : 0) * 31;
        CharSequence charSequence = this.title;
        int result = ((((hashCode + (charSequence != null ? charSequence.hashCode() : 0)) * 31 + this.width) * 31 + this.groupIndex) * 31 + this.trackIndex) * 31;
        String str = this.id;
        return result + (str != null ? str.hashCode() : 0);
    }

    public String toString() {
        StringBuilder s = new StringBuilder("VideoTrackModel(titleRes=");
        s.append(this.titleRes);
        s.append(", title=");
        s.append(this.title);
        s.append(", width=");
        s.append(this.width);
        s.append(", groupIndex=");
        s.append(this.groupIndex);
        s.append(", trackIndex=");
        s.append(this.trackIndex);
        s.append(", id=");
        return s.append(this.id).append(")").toString();
    }
}
