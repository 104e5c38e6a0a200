/*
 * Describes one scheduled online class session read from JSON: its short id, title, start time,
 * session number, owning course, whether it has started, and a duration text. equals, hashCode and
 * toString cover all seven fields in declaration order. Date and the course item compare by their
 * own equals. Because the fields are public and assignable, changing one after the object is used
 * as a hash key changes its hash.
 */
package app.data.model;

import app.model.Course;
import java.util.Date;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class OnlineClassModel {

    /**
     * The JSON key shortId maps to the field id, and toString prints it as id.
     */
    @SerializedName("shortId")
    public String id;

    @SerializedName("title")
    public String title;

    /**
     * java.util.Date is mutable, so changing it in place after this model has been hashed changes
     * its hashCode.
     */
    @SerializedName("startAt")
    public Date startDate;

    @SerializedName("sessionNumber")
    public int sessionNumber;

    @SerializedName("course")
    public Course.CourseListItem course;

    /**
     * This is a primitive boolean, so an absent key leaves it false.
     */
    @SerializedName("sessionStarted")
    public boolean sessionStarted;

    /**
     * durationText is taken as ready-made text from the JSON; nothing here derives it from
     * startDate.
     */
    @SerializedName("durationText")
    public String durationText;

    @Override
    public boolean equals(Object other) {
        if(this != other) {
            if(other instanceof OnlineClassModel) {
                OnlineClassModel model = (OnlineClassModel)other;
                // Primitives sessionNumber and sessionStarted are compared with ==, the rest
                // through null-tolerant Intrinsics.areEqual.
                return Intrinsics.areEqual(this.id, model.id) && Intrinsics.areEqual(this.title, model.title) && Intrinsics.areEqual(this.startDate, model.startDate) && this.sessionNumber == model.sessionNumber && Intrinsics.areEqual(this.course, model.course) && this.sessionStarted == model.sessionStarted && Intrinsics.areEqual(this.durationText, model.durationText);
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String text = this.id;
        int durationHash = 0;
        int idHash;
        if(text != null) {
            idHash = text.hashCode();
        } else {
            idHash = 0;
        }

        text = this.title;
        int titleHash;
        if(text != null) {
            titleHash = text.hashCode();
        } else {
            titleHash = 0;
        }

        Date startDate = this.startDate;
        int dateHash;
        if(startDate != null) {
            dateHash = startDate.hashCode();
        } else {
            dateHash = 0;
        }

        int sessionNumber = this.sessionNumber;
        Course.CourseListItem course = this.course;
        int courseHash = 0;
        if(course != null) {
            courseHash = course.hashCode();
        }

        // A boolean contributes 1 for true and 0 for false. With every reference null,
        // sessionNumber 2 and sessionStarted true, the fold is ((2 * 31 + 0) * 31 + 1) * 31 + 0 =
        // 59613.
        int startedHash = this.sessionStarted ? 1 : 0;
        text = this.durationText;
        if(text != null) {
            durationHash = text.hashCode();
        }

        return ((((((idHash * 31 + titleHash) * 31 + dateHash) * 31 + sessionNumber) * 31 + courseHash) * 31 + startedHash) * 31 + durationHash);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("OnlineClassModel(id=");
        builder.append(this.id);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", startDate=");
        builder.append(this.startDate);
        builder.append(", sessionNumber=");
        builder.append(this.sessionNumber);
        builder.append(", course=");
        builder.append(this.course);
        // The label isStarted differs from the field name sessionStarted.
        builder.append(", isStarted=");
        builder.append(this.sessionStarted);
        builder.append(", durationText=");
        builder.append(this.durationText);
        builder.append(")");
        return builder.toString();
    }

}
