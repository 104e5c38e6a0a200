/*
 * Models a class session in two JSON-backed shapes under a base class with no members of its own.
 * SessionListModel is the element type of CourseDetail's session list, and SessionDetailModel has
 * the same ten fields plus a full CourseDetail. Both compare and hash by value over every field,
 * including the note and video file lists, so equality also rests on NoteModel and VideoFileModel.
 * Because a detail session embeds a CourseDetail whose list holds list-shape sessions, hashing a
 * detail walks the course and all of its sessions.
 */
package app.model;

import java.util.Date;
import java.util.List;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public abstract class CourseSession {

    public final static class SessionListModel extends CourseSession {

        @SerializedName("shortId") public String shortId;
        @SerializedName("title") public String title;
        @SerializedName("description") public String description;
        /**
         * startAtText is text from the server and startAt is a parsed Date; the two are stored
         * separately and neither is derived from the other here.
         */
        @SerializedName("startAtText") public String startAtText;
        @SerializedName("startAt") public Date startAt;
        /**
         * A primitive boolean, so a missing key reads as false.
         */
        @SerializedName("freeSession") public boolean freeSession;
        @SerializedName("notes") public List<NoteModel> notes;
        @SerializedName("videoFiles") public List<VideoFileModel> videoFiles;
        /**
         * A primitive int that defaults to 0 when the key is absent; nothing in this class orders
         * sessions by it.
         */
        @SerializedName("sessionNumber") public int sessionNumber;
        @SerializedName("flag") public String flag;

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;

            if (!(other instanceof SessionListModel)) return false;

            SessionListModel that = (SessionListModel) other;
            // Every field takes part, so two sessions with the same shortId but a different note
            // list are unequal.
            return Intrinsics.areEqual(shortId, that.shortId) &&
                    Intrinsics.areEqual(title, that.title) &&
                    Intrinsics.areEqual(description, that.description) &&
                    Intrinsics.areEqual(startAtText, that.startAtText) &&
                    Intrinsics.areEqual(startAt, that.startAt) &&
                    freeSession == that.freeSession &&
                    Intrinsics.areEqual(notes, that.notes) &&
                    Intrinsics.areEqual(videoFiles, that.videoFiles) &&
                    sessionNumber == that.sessionNumber &&
                    Intrinsics.areEqual(flag, that.flag);
        }

        @Override
        public int hashCode() {
            int prime = 31;
            int result = shortId != null ? shortId.hashCode() : 0;
            result = prime * result + (title != null ? title.hashCode() : 0);
            result = prime * result + (description != null ? description.hashCode() : 0);
            result = prime * result + (startAtText != null ? startAtText.hashCode() : 0);
            result = prime * result + (startAt != null ? startAt.hashCode() : 0);
            // A boolean adds 1 for true and 0 for false; a free session with every other field
            // null or zero hashes to 31^4 = 923521.
            result = prime * result + (freeSession ? 1 : 0);
            result = prime * result + (notes != null ? notes.hashCode() : 0);
            result = prime * result + (videoFiles != null ? videoFiles.hashCode() : 0);
            result = prime * result + Integer.hashCode(sessionNumber);
            result = prime * result + (flag != null ? flag.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            // The labels differ from the field names: startAt shows startAtText and startDate
            // shows the Date.
            return "ListModel(" + "id=" + shortId +
                    ", title=" + title +
                    ", description=" + description +
                    ", startAt=" + startAtText +
                    ", startDate=" + startAt +
                    ", isFree=" + freeSession +
                    ", notes=" + notes +
                    ", videoFiles=" + videoFiles +
                    ", sessionNumber=" + sessionNumber +
                    ", flag=" + flag +
                    ')';
        }
    }

    public final static class SessionDetailModel extends CourseSession {

        @SerializedName("shortId") public String shortId;
        @SerializedName("title") public String title;
        @SerializedName("description") public String description;
        @SerializedName("startAtText") public String startAtText;
        @SerializedName("startAt") public Date startAt;
        @SerializedName("freeSession") public boolean freeSession;
        @SerializedName("notes") public List<NoteModel> notes;
        @SerializedName("videoFiles") public List<VideoFileModel> videoFiles;
        @SerializedName("sessionNumber") public int sessionNumber;
        @SerializedName("flag") public String flag;
        /**
         * The embedded course is the detail shape, so its sessions list, flag and teacher all take
         * part in this session's equals and hashCode.
         */
        @SerializedName("course") public Course.CourseDetail course;

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;

            if (!(other instanceof SessionDetailModel)) return false;

            SessionDetailModel that = (SessionDetailModel) other;
            // Makes the ten comparisons of the list shape and then compares the course; a
            // SessionListModel and a SessionDetailModel are never equal, since each checks
            // instanceof against its own final class.
            return Intrinsics.areEqual(shortId, that.shortId) &&
                    Intrinsics.areEqual(title, that.title) &&
                    Intrinsics.areEqual(description, that.description) &&
                    Intrinsics.areEqual(startAtText, that.startAtText) &&
                    Intrinsics.areEqual(startAt, that.startAt) &&
                    freeSession == that.freeSession &&
                    Intrinsics.areEqual(notes, that.notes) &&
                    Intrinsics.areEqual(videoFiles, that.videoFiles) &&
                    sessionNumber == that.sessionNumber &&
                    Intrinsics.areEqual(flag, that.flag) &&
                    Intrinsics.areEqual(course, that.course);
        }

        @Override
        public int hashCode() {
            int prime = 31;
            int result = shortId != null ? shortId.hashCode() : 0;
            result = prime * result + (title != null ? title.hashCode() : 0);
            result = prime * result + (description != null ? description.hashCode() : 0);
            result = prime * result + (startAtText != null ? startAtText.hashCode() : 0);
            result = prime * result + (startAt != null ? startAt.hashCode() : 0);
            result = prime * result + (freeSession ? 1 : 0);
            result = prime * result + (notes != null ? notes.hashCode() : 0);
            result = prime * result + (videoFiles != null ? videoFiles.hashCode() : 0);
            result = prime * result + Integer.hashCode(sessionNumber);
            result = prime * result + (flag != null ? flag.hashCode() : 0);
            // With a null course this step still multiplies by 31, so the result is 31 times the
            // list-shape hash of the same ten fields.
            result = prime * result + (course != null ? course.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "DetailModel(id=" + shortId +
                    ", title=" + title +
                    ", description=" + description +
                    ", startAt=" + startAtText +
                    ", startDate=" + startAt +
                    ", isFree=" + freeSession +
                    ", notes=" + notes +
                    ", videoFiles=" + videoFiles +
                    ", sessionNumber=" + sessionNumber +
                    ", flag=" + flag +
                    ", course=" + course + ')';
        }
    }

}
