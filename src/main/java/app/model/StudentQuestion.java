/*
 * A question paired with its answer, built in code through the constructor rather than from JSON
 * annotations. It holds an id, the question text, the answering Teacher and the answer text, and
 * compares and hashes by all four.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * Display model for a students question.
 */
public final class StudentQuestion {
    /**
     * id and text are final, while teacher and answerText can be reassigned after construction.
     */
    public final String id;
    public final String text;
    /**
     * These two reassignable fields take part in equals and hashCode, so changing one while the
     * object is in a hash-based set or is a map key changes its hash, and lookups then miss it.
     */
    public Teacher teacher;
    public String answerText;

    public StudentQuestion(String id, String text, Teacher teacher, String answerText) {
        this.id = id;
        this.text = text;
        this.teacher = teacher;
        this.answerText = answerText;
    }

    @Override
    public String toString() {
        return "StudentQuestionModel(" +
                "id=" + id +
                ", text=" + text +
                ", teacherModel=" + teacher +
                ", answerText=" + answerText +
                ")";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof StudentQuestion)) return false;

        final StudentQuestion that = (StudentQuestion) other;

        if (!Intrinsics.areEqual(this.id, that.id)) return false;
        if (!Intrinsics.areEqual(this.text, that.text)) return false;
        if (!Intrinsics.areEqual(this.teacher, that.teacher)) return false;
        if (!Intrinsics.areEqual(this.answerText, that.answerText)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // With every field null the hash is 0; Teacher's own hashCode feeds in at the third step.
        int result = 0;
        result = result * 31 + (id != null ? id.hashCode() : 0);
        result = result * 31 + (text != null ? text.hashCode() : 0);
        result = result * 31 + (teacher != null ? teacher.hashCode() : 0);
        result = result * 31 + (answerText != null ? answerText.hashCode() : 0);
        return result;
    }
}
