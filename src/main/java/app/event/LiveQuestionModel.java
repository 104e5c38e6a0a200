/*
 * Carries one live question: its id, title, text, start time, optional end time, teacher and
 * answer options. All fields except the end time must be non-null. copy$default builds a new
 * instance from an existing one, taking each field from the source when its mask bit is set and
 * from the arguments otherwise, then passes the result through the checking constructor. equals
 * and hashCode cover all seven fields, including list equality of the options.
 */
package app.event;

import app.model.Question;
import app.model.Teacher;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class LiveQuestionModel {

    public final String id;
    public final String title;
    public final String text;
    public final long startTime;
    /**
     * Boxed and not null-checked, so it may be null; areEqual treats two null end times as equal.
     */
    public final Long endTime;
    public final Teacher teacher;
    /**
     * Stored as given, so changes made to that list through other references show in this model
     * and in its hashCode.
     */
    public final List<Question.QuestionChoice> options;

    public LiveQuestionModel(String id, String title, String text, long startTime, Long endTime, Teacher teacher, List<Question.QuestionChoice> options) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(teacher, "teacher");
        Intrinsics.checkNotNullParameter(options, "options");
        this.id = id;
        this.title = title;
        this.text = text;
        this.startTime = startTime;
        this.endTime = endTime;
        this.teacher = teacher;
        this.options = options;
    }

    // each field is taken from the source model when its mask bit is set, otherwise the passed value is kept
    public static LiveQuestionModel copy$default(LiveQuestionModel liveQuestionModel, String id, String title, String text, long startTime, Long endTime, Teacher teacher, List options, int mask) {
        // The mask bits are 1 id, 2 title, 4 text, 8 startTime, 16 endTime, 32 teacher and 64
        // options. For example, mask 126 keeps the passed id and copies the other six fields,
        // while 127 copies every field.
        if ((mask & 1) != 0) {
            id = liveQuestionModel.id;
        }
        if ((mask & 2) != 0) {
            title = liveQuestionModel.title;
        }
        if ((mask & 4) != 0) {
            text = liveQuestionModel.text;
        }
        if ((mask & 8) != 0) {
            startTime = liveQuestionModel.startTime;
        }
        if ((mask & 16) != 0) {
            endTime = liveQuestionModel.endTime;
        }
        if ((mask & 32) != 0) {
            teacher = liveQuestionModel.teacher;
        }
        if ((mask & 64) != 0) {
            options = liveQuestionModel.options;
        }
        // These checks run after the mask has chosen the values, so a null passed for a field whose
        // bit is cleared fails here.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(teacher, "teacher");
        Intrinsics.checkNotNullParameter(options, "options");
        // The constructor runs the same five checks again before assigning the fields.
        return new LiveQuestionModel(id, title, text, startTime, endTime, teacher, options);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof LiveQuestionModel) {
                LiveQuestionModel liveQuestionModel = (LiveQuestionModel) other;
                if (Intrinsics.areEqual(this.id, liveQuestionModel.id) && Intrinsics.areEqual(this.title, liveQuestionModel.title) && Intrinsics.areEqual(this.text, liveQuestionModel.text)) {
                    // startTime is a primitive long compared with ==, while the boxed endTime goes
                    // through areEqual so that two nulls match.
                    boolean sameStart = this.startTime == liveQuestionModel.startTime;
                    if (sameStart && Intrinsics.areEqual(this.endTime, liveQuestionModel.endTime) && Intrinsics.areEqual(this.teacher, liveQuestionModel.teacher) && Intrinsics.areEqual(this.options, liveQuestionModel.options)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.id;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        str = this.title;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        str = this.text;
        // startTime enters via Long.hashCode between text and endTime, which keeps the fold in
        // field order.
        int hashCode2 = (((hashCode + (str != null ? str.hashCode() : 0)) * 31) + Long.hashCode(this.startTime)) * 31;
        Long l = this.endTime;
        int hashCode3 = (hashCode2 + (l != null ? l.hashCode() : 0)) * 31;
        Teacher teacher = this.teacher;
        hashCode = (hashCode3 + (teacher != null ? teacher.hashCode() : 0)) * 31;
        List list = this.options;
        if (list != null) {
            i = list.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        StringBuilder s = new StringBuilder("LiveQuestionModel(id=");
        s.append(this.id);
        s.append(", title=");
        s.append(this.title);
        s.append(", text=");
        s.append(this.text);
        s.append(", startTime=");
        s.append(this.startTime);
        s.append(", endTime=");
        s.append(this.endTime);
        s.append(", teacher=");
        s.append(this.teacher);
        s.append(", options=");
        s.append(this.options);
        s.append(")");
        return s.toString();
    }
}
