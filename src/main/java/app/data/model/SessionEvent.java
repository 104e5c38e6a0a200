/*
 * Defines session event payloads: an abstract base that holds no data and seven final subclasses,
 * one per kind of event, covering notifications, the start and end of question time, a student's
 * answer, a live question, its correct answer and the end of a session. Each subclass keeps its
 * own fields, most mapped to JSON keys by @SerializedName, and implements value equality, a
 * 31-based hash and a descriptive toString over them. Only Notification is built through a public
 * constructor with final fields; the others have protected no-argument constructors and public
 * mutable fields that are set after construction.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.event.AppEvent;
import app.model.NavigationModel;
import app.model.Question;
import app.model.Teacher;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class SessionEvent {
  /**
   * The marker argument is ignored; every subclass here passes null, so the constructor adds
   * nothing beyond Object's.
   */
  public SessionEvent(DefaultConstructorMarker marker) {
  }

  /**
   * Carries a title, description and type string plus an optional button Action; unlike its
   * sibling events its fields are final, so the constructor fixes every value.
   */
  public static final class Notification extends SessionEvent {
    @SerializedName("navigationConfiguration") public final NavigationModel navigationModel;
    @SerializedName("title") public final String title;
    @SerializedName("description") public final String description;
    @SerializedName("type") public final String type;
    public final Action action;

    // The navigation model is always left unset; bit 16 of defaults leaves the action unset too.
    public Notification(NavigationModel navigationModel, String title, String description,
        String type, Action action, int defaults) {
      super(null);
      this.navigationModel = null;
      this.title = title;
      this.description = description;
      this.type = type;
      // Only the 16 bit counts: defaults of 16 or 24 discard the given action and store null,
      // while 0 or 8 keep it.
      this.action = (defaults & 16) != 0 ? null : action;
    }

    @Override public boolean equals(Object other) {
      // All five fields go through null-safe comparison, so two notifications that both lack an
      // action are equal when their strings match.
      return this == other || (other instanceof Notification && Intrinsics.areEqual(
          this.navigationModel, ((Notification) other).navigationModel) && Intrinsics.areEqual(
          this.title, ((Notification) other).title) && Intrinsics.areEqual(
          this.description, ((Notification) other).description) && Intrinsics.areEqual(
          this.type, ((Notification) other).type) && Intrinsics.areEqual(
          this.action, ((Notification) other).action));
    }

    @Override public int hashCode() {
      // Folds the five field hashes left to right, multiplying by 31 before each addition; with
      // only type set and hashing to 3, the result is 3 * 31 = 93.
      int result = this.navigationModel != null ? this.navigationModel.hashCode() : 0;
      result *= 31;
      result += this.title != null ? this.title.hashCode() : 0;
      result *= 31;
      result += this.description != null ? this.description.hashCode() : 0;
      result *= 31;
      result += this.type != null ? this.type.hashCode() : 0;
      result *= 31;
      return result + (this.action != null ? this.action.hashCode() : 0);
    }

    @Override public String toString() {
      StringBuilder builder = (new StringBuilder()).append("Notification(navigationModel=")
          .append(this.navigationModel)
          .append(", title=")
          .append(this.title)
          .append(", description=")
          .append(this.description)
          .append(", type=")
          .append(this.type)
          .append(", action=")
          .append(this.action)
          .append(")");
      return builder.toString();
    }

    /**
     * Pairs an AppEvent with a button title string; both fields are final and may be null, which
     * equals, hashCode and toString all handle.
     */
    public static final class Action {
      public final AppEvent uiActions;
      public final String buttonTitle;

      public Action(AppEvent uiActions, String buttonTitle) {
        this.uiActions = uiActions;
        this.buttonTitle = buttonTitle;
      }

      @Override public boolean equals(Object other) {
        return this == other || (other instanceof Action && Intrinsics.areEqual(
            this.uiActions, ((Action) other).uiActions) && Intrinsics.areEqual(
            this.buttonTitle, ((Action) other).buttonTitle));
      }

      @Override public int hashCode() {
        int actionsHash = this.uiActions != null ? this.uiActions.hashCode() : 0;
        return actionsHash * 31 + (this.buttonTitle != null ? this.buttonTitle.hashCode() : 0);
      }

      @Override public String toString() {
        StringBuilder builder = (new StringBuilder()).append("Action(uiActions=")
            .append(this.uiActions)
            .append(", buttonTitle=")
            .append(this.buttonTitle)
            .append(")");
        return builder.toString();
      }
    }
  }

  /**
   * Holds only the teacher from the "teacher" key; its equality, hash and text match
   * QuestionTimeIsUp field for field, but the instanceof check keeps the two types from ever being
   * equal to each other.
   */
  public static final class QuestionTimeStarted extends SessionEvent {
    @SerializedName("teacher") public Teacher teacher;

    @Override public boolean equals(Object other) {
      return this == other
          || (other instanceof QuestionTimeStarted && Intrinsics.areEqual(this.teacher,
          ((QuestionTimeStarted) other).teacher));
    }

    @Override public int hashCode() {
      return this.teacher != null ? this.teacher.hashCode() : 0;
    }

    @Override public String toString() {
      StringBuilder builder = (new StringBuilder()).append("QuestionTimeStarted(teacher=")
          .append(this.teacher)
          .append(")");
      return builder.toString();
    }

    /**
     * Protected in a final class, so outside this package an instance can only be made
     * reflectively, for example by a JSON library that then fills teacher.
     */
    protected QuestionTimeStarted() {
      super(null);
    }
  }

  public static final class QuestionTimeIsUp extends SessionEvent {
    @SerializedName("teacher") public Teacher teacher;

    @Override public boolean equals(Object other) {
      return this == other
          || (other instanceof QuestionTimeIsUp && Intrinsics.areEqual(this.teacher,
          ((QuestionTimeIsUp) other).teacher));
    }

    @Override public int hashCode() {
      return this.teacher != null ? this.teacher.hashCode() : 0;
    }

    @Override public String toString() {
      StringBuilder builder = (new StringBuilder()).append("QuestionTimeIsUp(teacher=")
          .append(this.teacher)
          .append(")");
      return builder.toString();
    }

    /**
     * Same access rule as QuestionTimeStarted's constructor: only code in this package or
     * reflection can create one.
     */
    protected QuestionTimeIsUp() {
      super(null);
    }
  }

  /**
   * Records an answer string for one question id along with the teacher; all three fields start
   * null until assigned.
   */
  public static final class StudentQuestionAnswer extends SessionEvent {
    @SerializedName("questionId") public String questionId;
    @SerializedName("teacher") public Teacher teacher;
    @SerializedName("answer") public String answer;

    @Override public boolean equals(Object other) {
      return this == other || (other instanceof StudentQuestionAnswer && Intrinsics.areEqual(
          this.questionId, ((StudentQuestionAnswer) other).questionId) && Intrinsics.areEqual(
          this.teacher, ((StudentQuestionAnswer) other).teacher) && Intrinsics.areEqual(
          this.answer, ((StudentQuestionAnswer) other).answer));
    }

    @Override public int hashCode() {
      // With questionId hashing to 1, teacher null and answer hashing to 2: 1 * 31 = 31, plus 0,
      // times 31 = 961, plus 2 = 963.
      int result = this.questionId != null ? this.questionId.hashCode() : 0;
      result *= 31;
      result += this.teacher != null ? this.teacher.hashCode() : 0;
      result *= 31;
      return result + (this.answer != null ? this.answer.hashCode() : 0);
    }

    @Override public String toString() {
      StringBuilder builder = (new StringBuilder()).append("StudentQuestionAnswer(questionId=")
          .append(this.questionId)
          .append(", teacher=")
          .append(this.teacher)
          .append(", answer=")
          .append(this.answer)
          .append(")");
      return builder.toString();
    }

    protected StudentQuestionAnswer() {
      super(null);
    }
  }

  /**
   * Describes one question in a session: its id, title, text, session id, a time kept as a plain
   * string, the teacher and the list of answer options.
   */
  public static final class LiveQuestion extends SessionEvent {
    @SerializedName("questionId") public String questionId;
    @SerializedName("title") public String title;
    @SerializedName("text") public String text;
    @SerializedName("sessionId") public String sessionId;
    @SerializedName("time") public String time;
    @SerializedName("teacher") public Teacher teacher;
    /**
     * Compared as a List, so the same options in a different order make two otherwise equal
     * questions unequal.
     */
    @SerializedName("options") public List<Question.QuestionResponse> options;

    @Override public boolean equals(Object other) {
      return this == other || (other instanceof LiveQuestion && Intrinsics.areEqual(
          this.questionId, ((LiveQuestion) other).questionId) && Intrinsics.areEqual(
          this.title, ((LiveQuestion) other).title) && Intrinsics.areEqual(
          this.text, ((LiveQuestion) other).text) && Intrinsics.areEqual(
          this.sessionId, ((LiveQuestion) other).sessionId) && Intrinsics.areEqual(
          this.time, ((LiveQuestion) other).time) && Intrinsics.areEqual(this.teacher,
          ((LiveQuestion) other).teacher) && Intrinsics.areEqual(this.options, ((LiveQuestion) other).options));
    }

    @Override public int hashCode() {
      // Seven fields are folded with the same multiply-by-31-then-add pattern; the options hash is
      // added last without a multiplier, so changing only the options shifts the hash by exactly
      // the difference in that list's hash, modulo int overflow.
      int result = this.questionId != null ? this.questionId.hashCode() : 0;
      result *= 31;
      result += this.title != null ? this.title.hashCode() : 0;
      result *= 31;
      result += this.text != null ? this.text.hashCode() : 0;
      result *= 31;
      result += this.sessionId != null ? this.sessionId.hashCode() : 0;
      result *= 31;
      result += this.time != null ? this.time.hashCode() : 0;
      result *= 31;
      result += this.teacher != null ? this.teacher.hashCode() : 0;
      result *= 31;
      return result + (this.options != null ? this.options.hashCode() : 0);
    }

    @Override public String toString() {
      StringBuilder builder = (new StringBuilder()).append("LiveQuestion(questionId=")
          .append(this.questionId)
          .append(", title=")
          .append(this.title)
          .append(", text=")
          .append(this.text)
          .append(", sessionId=")
          .append(this.sessionId)
          .append(", time=")
          .append(this.time)
          .append(", teacher=")
          .append(this.teacher)
          .append(", options=")
          .append(this.options)
          .append(")");
      return builder.toString();
    }

    protected LiveQuestion() {
      super(null);
    }
  }

  /**
   * Links to a question only through the questionId string and carries the correct answer as text,
   * with no teacher or options.
   */
  public static final class LiveQuestionAnswer extends SessionEvent {
    @SerializedName("questionId") public String questionId;
    @SerializedName("correctAnswer") public String correctAnswer;

    @Override public boolean equals(Object other) {
      return this == other || (other instanceof LiveQuestionAnswer && Intrinsics.areEqual(
          this.questionId, ((LiveQuestionAnswer) other).questionId) && Intrinsics.areEqual(
          this.correctAnswer, ((LiveQuestionAnswer) other).correctAnswer));
    }

    @Override public int hashCode() {
      int result = this.questionId != null ? this.questionId.hashCode() : 0;
      result *= 31;
      return result + (this.correctAnswer != null ? this.correctAnswer.hashCode() : 0);
    }

    @Override public String toString() {
      StringBuilder builder = (new StringBuilder()).append("LiveQuestionAnswer(questionId=")
          .append(this.questionId)
          .append(", correctAnswer=")
          .append(this.correctAnswer)
          .append(")");
      return builder.toString();
    }

    protected LiveQuestionAnswer() {
      super(null);
    }
  }

  /**
   * Carries only a message string; a null message hashes to 0 and prints as "null" in toString.
   */
  public static final class SessionEnded extends SessionEvent {
    @SerializedName("message") public String message;

    @Override public boolean equals(Object other) {
      return this == other || (other instanceof SessionEnded && Intrinsics.areEqual(
          this.message, ((SessionEnded) other).message));
    }

    @Override public int hashCode() {
      return this.message != null ? this.message.hashCode() : 0;
    }

    @Override public String toString() {
      StringBuilder builder = (new StringBuilder()).append("SessionEnded(message=")
          .append(this.message)
          .append(")");
      return builder.toString();
    }

    protected SessionEnded() {
      super(null);
    }
  }
}
