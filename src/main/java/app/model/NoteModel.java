/*
 * Holds a note read from JSON, identified by a short id and a session id, with a title and a file
 * path. All four fields take part in equality and hashing, in that order.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class NoteModel {

    /**
     * No field here is required. Any key missing from the JSON leaves its field null, and equals
     * then matches it only against another null.
     */
    @SerializedName("shortId")
    public String shortId;

    @SerializedName("sessionId")
    public String sessionId;

    @SerializedName("title")
    public String title;

    @SerializedName("filePath")
    public String filePath;

    public NoteModel() {
    }


    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj instanceof NoteModel) {

            NoteModel item = (NoteModel) obj;

            return (Intrinsics.areEqual(shortId, item.shortId)) &&
                    Intrinsics.areEqual(sessionId, item.sessionId) &&
                    Intrinsics.areEqual(title, item.title) &&
                    Intrinsics.areEqual(filePath, item.filePath);
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = shortId != null ? shortId.hashCode() : 0;
        result = 31 * result + (sessionId != null ? sessionId.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (filePath != null ? filePath.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // shortId is printed under the label id, so log output shows id= for that field.
        return "NoteModel(id=" + shortId + ", sessionId=" + sessionId + ", title=" + title + ", filePath=" + filePath + ")";
    }
}
