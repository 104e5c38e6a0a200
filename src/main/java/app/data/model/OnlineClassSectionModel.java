/*
 * Groups online class sessions under one date and title read from JSON. equals, hashCode and
 * toString work by value over the date, the title and the session list.
 */
package app.data.model;

import java.util.Date;
import java.util.List;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class OnlineClassSectionModel {

    @SerializedName("date")
    public Date date;

    @SerializedName("title")
    public String title;

    /**
     * Each element is an OnlineClassModel, so section equality compares sessions element by
     * element, in order, through List.equals and OnlineClassModel.equals.
     */
    @SerializedName("sessions")
    public List<OnlineClassModel> sessions;

    @Override
    public boolean equals(Object other) {
        if(this != other) {
            if(other instanceof OnlineClassSectionModel) {
                OnlineClassSectionModel model = (OnlineClassSectionModel)other;
                return Intrinsics.areEqual(this.date, model.date) && Intrinsics.areEqual(this.title, model.title) && Intrinsics.areEqual(this.sessions, model.sessions);
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        Date date = this.date;
        int sessionsHash = 0;
        int dateHash;
        if(date != null) {
            dateHash = date.hashCode();
        } else {
            dateHash = 0;
        }

        String title = this.title;
        int titleHash;
        if(title != null) {
            titleHash = title.hashCode();
        } else {
            titleHash = 0;
        }

        List sessions = this.sessions;
        if(sessions != null) {
            sessionsHash = sessions.hashCode();
        }

        // An empty sessions list hashes as 1 and a null one as 0. A section holding only an empty
        // list gives (0 * 31 + 0) * 31 + 1 = 1, while an all-null section gives 0.
        return (dateHash * 31 + titleHash) * 31 + sessionsHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("OnlineClassSectionModel(date=");
        builder.append(this.date);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", sessions=");
        builder.append(this.sessions);
        builder.append(")");
        return builder.toString();
    }

}
