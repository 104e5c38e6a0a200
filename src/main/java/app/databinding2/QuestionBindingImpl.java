/*
 * Fills a student question row: the question text, the teacher's avatar and name, and the answer
 * text. Each value is read through item, question and teacher, with null at any missing step. Only
 * the question model variable (id 6) exists: setting it marks bit 1, the constructor marks the
 * first-pass bit 2, and executeBindings rebinds every view when either bit is set. The separator,
 * avatar, teacher name and answer views are also passed with the item to
 * CoroutineUtils.bindAnswerVisibility.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.model.StudentQuestion;
import app.model.Teacher;
import app.core.common.model.event.ListItem.StudentQuestionItem;
import common.utils.CoroutineUtils;

public class QuestionBindingImpl extends StudentQuestionItemBinding {
    /**
     * Bit 1 is the question model; bit 2 is the first pass.
     */
    public long dirtyFlags = -1L;
    public final MaterialCardView cardView;
    public final MaterialTextView questionText2;
    public final View lineSeparator;
    public final AppCompatImageView teacherImage;
    public final MaterialTextView teacherName;

    public QuestionBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Six slots: 0 the card, 1 the question text, 2 the separator, 3 the teacher image, 4 the
        // teacher name, and 5 the superclass's questionText view, which shows the answer.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null));
    }

    private QuestionBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (MaterialTextView) bindings[5]);
        cardView = (MaterialCardView) bindings[0];
        cardView.setTag(null);
        questionText2 = (MaterialTextView) bindings[1];
        questionText2.setTag(null);
        lineSeparator = (View) bindings[2];
        lineSeparator.setTag(null);
        teacherImage = (AppCompatImageView) bindings[3];
        teacherImage.setTag(null);
        teacherName = (MaterialTextView) bindings[4];
        teacherName.setTag(null);
        questionText.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        StudentQuestionItem item = mQuestionModel;
        if ((flags & 3L) != 0L) {
            TextView questionText2 = this.questionText2;
            // answer stays null unless the item and its question exist, so a null item clears the
            // answer view.
            String answer = null;
            StudentQuestion question;
            String text;
            if (item != null && (question = item.studentQuestionModel) != null) {
                text = question.text;
            } else {
                text = null;
            }
            questionText2.setText(text);
            // bindAnswerVisibility receives the item itself, which may be null.
            CoroutineUtils.bindAnswerVisibility(lineSeparator, item);
            AppCompatImageView teacherImage = this.teacherImage;
            CoroutineUtils.bindAnswerVisibility(teacherImage, item);
            StudentQuestion question1;
            Teacher teacher;
            String avatar;
            if (item != null && (question1 = item.studentQuestionModel) != null && (teacher = question1.teacher) != null) {
                avatar = teacher.avatar;
            } else {
                avatar = null;
            }
            // A missing item, question or teacher gives a null avatar to bindAvatar.
            CoroutineUtils.bindAvatar(teacherImage, avatar);
            TextView teacherName = this.teacherName;
            CoroutineUtils.bindAnswerVisibility(teacherName, item);
            StudentQuestion question2;
            Teacher teacher2;
            if (item != null && (question2 = item.studentQuestionModel) != null) {
                teacher2 = question2.teacher;
            } else {
                teacher2 = null;
            }
            // The name is cleared when no teacher is attached.
            teacherName.setText(teacher2 != null ? teacher2.name : null);
            TextView questionText = this.questionText;
            CoroutineUtils.bindAnswerVisibility(questionText, item);
            if (item != null) {
                StudentQuestion question3 = item.studentQuestionModel;
                if (question3 != null) {
                    answer = question3.answerText;
                }
            }
            questionText.setText(answer);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled;
        // Id 6 has no setter method here, so the field and bit 1 are set inline; other ids return
        // false.
        if (6 == variableId) {
            mQuestionModel = (StudentQuestionItem) variable;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            notifyPropertyChanged(6);
            super.requestRebind();
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
