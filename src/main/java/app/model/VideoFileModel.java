/*
 * Holds one video file entry as read by Gson, whose SerializedName annotations map the JSON keys
 * fileId, title, duration and coverImage onto fields of the same name. All four are mutable
 * strings that stay null when no value is set. Equality, hashing and toString all treat null as a
 * value.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class VideoFileModel {

    @SerializedName("fileId")
    public String fileId;

    @SerializedName("title")
    public String title;

    /**
     * Kept as the raw string; nothing here parses it into a number or time.
     */
    @SerializedName("duration")
    public String duration;

    @SerializedName("coverImage")
    public String coverImage;


    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof VideoFileModel)) return false;
        VideoFileModel that = (VideoFileModel) other;
        return Intrinsics.areEqual(this.fileId, that.fileId) && Intrinsics.areEqual(this.title, that.title) && Intrinsics.areEqual(this.duration, that.duration) && Intrinsics.areEqual(this.coverImage, that.coverImage);
    }

    @Override
    public int hashCode() {
        String str = this.fileId;
        // Folds the four fields with multiplier 31 in declaration order, with a null counting as
        // 0, so a fully empty entry hashes to 0.
        int i = (str != null ? str.hashCode() : 0) * 31;
        String field = this.title;
        i = (i + (field != null ? field.hashCode() : 0)) * 31;
        field = this.duration;
        i = (i + (field != null ? field.hashCode() : 0)) * 31;
        field = this.coverImage;
        return i + (field != null ? field.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The text labels fileId as id and coverImage as coverUrl, so log output uses names that
        // differ from the fields and JSON keys.
        StringBuilder s = new StringBuilder("VideoFileModel(id=");
        s.append(this.fileId);
        s.append(", title=");
        s.append(this.title);
        s.append(", duration=");
        s.append(this.duration);
        s.append(", coverUrl=");
        s.append(this.coverImage);
        s.append(")");
        return s.toString();
    }
}
