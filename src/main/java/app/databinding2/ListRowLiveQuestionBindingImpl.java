/*
 * Binds one live-question row: the teacher's avatar and name, the question text, five answer
 * options with a divider under each, and click handling for the options. Setting the item marks
 * bit 2 and setting the presenter marks bit 1; bit 4 marks the first bind. executeBindings redraws
 * every content view whenever the item or first-bind bit is set, reading the question and teacher
 * through null checks. Each option's click listener carries a code from 1 to 5; notifyClick hands
 * the view id and the current item to the presenter.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.list.adapter.BaseRowAdapter.ViewClickHolder;
import app.model.Teacher;
import app.core.common.model.event.ListItem;
import app.event.LiveQuestionModel;
import ui.listeners.PositionClickListener;
import ir.cllive.android.R;
import common.utils.CoroutineUtils;

public class ListRowLiveQuestionBindingImpl extends ListRowLiveQuestionBinding implements PositionClickListener.PositionClickCallback {
    /**
     * Only the time text is found by id, at slot 14; every other view is found by its layout tag.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Pending-change bits: 1 for the presenter, 2 for the item, 4 for the first bind. Guarded by
     * this object's lock.
     */
    public long dirtyFlags = -1L;

    public final View.OnClickListener firstOptionClickListener;
    public final View.OnClickListener secondOptionClickListener;
    public final View.OnClickListener thirdOptionClickListener;
    public final View.OnClickListener fourthOptionClickListener;
    public final View.OnClickListener fifthOptionClickListener;

    static {
        sViewsWithIds.put(R.id.text_time, 14);
    }

    public ListRowLiveQuestionBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15, sViewsWithIds));
    }

    // Receives the views mapped from the layout before the super constructor runs.
    private ListRowLiveQuestionBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Zero local field slots, since nothing here is observable. The slots are 12 fifth, 4
        // first, 10 fourth, 6 second, 8 third and 14 time.
        super(bindingComponent, view, 0, (MaterialTextView) bindings[12], (MaterialTextView) bindings[4], (MaterialTextView) bindings[10], (MaterialTextView) bindings[6], (MaterialTextView) bindings[8], (MaterialTextView) bindings[14]);
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.teacherImage = (AppCompatImageView) bindings[1];
        this.teacherImage.setTag(null);
        this.fourthDivider = (View) bindings[11];
        this.fourthDivider.setTag(null);
        this.fifthDivider = (View) bindings[13];
        this.fifthDivider.setTag(null);
        this.teacherName = (MaterialTextView) bindings[2];
        this.teacherName.setTag(null);
        this.questionText = (MaterialTextView) bindings[3];
        this.questionText.setTag(null);
        this.firstDivider = (View) bindings[5];
        this.firstDivider.setTag(null);
        this.secondDivider = (View) bindings[7];
        this.secondDivider.setTag(null);
        this.thirdDivider = (View) bindings[9];
        this.thirdDivider.setTag(null);
        this.fifthOption.setTag(null);
        this.firstOption.setTag(null);
        this.fourthOption.setTag(null);
        this.secondOption.setTag(null);
        this.thirdOption.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        final int i = 1;
        final int i2 = 2;
        final int i3 = 3;
        final int i4 = 4;
        final int i5 = 5;
        // Codes 1 to 5 match options one to five. The order in which the listeners are created has
        // no effect, because each code is fixed at creation.
        final PositionClickListener viewClickListener5 = new PositionClickListener(this, i);
        this.firstOptionClickListener = viewClickListener5;
        final PositionClickListener viewClickListener4 = new PositionClickListener(this, i5);
        this.fifthOptionClickListener = viewClickListener4;
        final PositionClickListener viewClickListener3 = new PositionClickListener(this, i3);
        this.thirdOptionClickListener = viewClickListener3;
        final PositionClickListener viewClickListener2 = new PositionClickListener(this, i4);
        this.fourthOptionClickListener = viewClickListener2;
        final PositionClickListener viewClickListener = new PositionClickListener(this, i2);
        this.secondOptionClickListener = viewClickListener;
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    public final MaterialCardView cardView;
    public final AppCompatImageView teacherImage;
    public final View fourthDivider;
    public final View fifthDivider;
    public final MaterialTextView teacherName;
    public final MaterialTextView questionText;
    public final View firstDivider;
    public final View secondDivider;
    public final View thirdDivider;

    @Override
    public final void notifyClick(int v, View view) {
        switch (v) {
            case 1: {
                ViewClickHolder localPresenter = this.presenter;
                ListItem.LiveQuestionItem localItem = this.item;
                if ((localPresenter != null ? 1 : 0) != 0 && view != null) {
                    localPresenter.onViewClick(view.getId(), localItem);
                }
                break;
            }
            case 2: {
                ViewClickHolder localPresenter = this.presenter;
                ListItem.LiveQuestionItem localItem = this.item;
                if ((localPresenter != null ? 1 : 0) != 0 && view != null) {
                    localPresenter.onViewClick(view.getId(), localItem);
                }
                break;
            }
            case 3: {
                ViewClickHolder localPresenter = this.presenter;
                ListItem.LiveQuestionItem localItem = this.item;
                if ((localPresenter != null ? 1 : 0) != 0 && view != null) {
                    localPresenter.onViewClick(view.getId(), localItem);
                }
                break;
            }
            case 4: {
                ViewClickHolder localPresenter = this.presenter;
                ListItem.LiveQuestionItem localItem = this.item;
                if ((localPresenter != null ? 1 : 0) != 0 && view != null) {
                    localPresenter.onViewClick(view.getId(), localItem);
                }
                break;
            }
            case 5: {
                ViewClickHolder localPresenter = this.presenter;
                ListItem.LiveQuestionItem localItem = this.item;
                if ((localPresenter != null ? 1 : 0) != 0 && view != null) {
                    localPresenter.onViewClick(view.getId(), localItem);
                }
                break;
            }
        }
    }

    /**
     * Mask 6 covers the item and first-bind bits; a presenter change alone (bit 1) updates no
     * view, since notifyClick reads the presenter when a click happens.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final ListItem.LiveQuestionItem questionItem = this.item;
        if ((dirtyFlags & 6L) != 0L) {
            AppCompatImageView imageView = this.teacherImage;
            String text = null;
            LiveQuestionModel question;
            Teacher teacher;
            String avatar;
            // Walks item, question and teacher; the first null among them leaves avatar null, and
            // the null still goes to bindAvatar.
            if (questionItem != null && (question = questionItem.question) != null && (teacher = question.teacher) != null) {
                avatar = teacher.avatar;
            } else {
                avatar = null;
            }
            CoroutineUtils.bindAvatar(imageView, avatar);
            // The index argument is zero-based and matches the option order, so the fourth divider
            // takes 3 and the fifth takes 4.
            CoroutineUtils.bindOptionDivider(this.fourthDivider, questionItem, 3);
            CoroutineUtils.bindOptionDivider(this.fifthDivider, questionItem, 4);
            TextView textView3 = this.teacherName;
            LiveQuestionModel teacherQuestion;
            Teacher questionTeacher;
            if (questionItem != null && (teacherQuestion = questionItem.question) != null) {
                questionTeacher = teacherQuestion.teacher;
            } else {
                questionTeacher = null;
            }
            // The name becomes null text when the item, question or teacher is missing.
            textView3.setText(questionTeacher != null ? questionTeacher.name : null);
            TextView textView2 = this.questionText;
            if (questionItem != null) {
                LiveQuestionModel textQuestion = questionItem.question;
                if (textQuestion != null) {
                    text = textQuestion.text;
                }
            }
            textView2.setText(text);
            CoroutineUtils.bindOptionDivider(this.firstDivider, questionItem, 0);
            CoroutineUtils.bindOptionDivider(this.secondDivider, questionItem, 1);
            CoroutineUtils.bindOptionDivider(this.thirdDivider, questionItem, 2);
            // Each option is bound with its zero-based index; for example, the first option takes
            // 0 and the fifth takes 4.
            CoroutineUtils.bindQuestionOption(this.fifthOption, questionItem, 4);
            CoroutineUtils.bindQuestionOption(this.firstOption, questionItem, 0);
            CoroutineUtils.bindQuestionOption(this.fourthOption, questionItem, 3);
            CoroutineUtils.bindQuestionOption(this.secondOption, questionItem, 1);
            CoroutineUtils.bindQuestionOption(this.thirdOption, questionItem, 2);
        }
        // Listeners are attached once, on the first bind; later item changes keep them.
        if ((dirtyFlags & 4L) != 0L) {
            final MaterialTextView fifthOption2 = this.fifthOption;
            fifthOption2.setOnClickListener(this.fifthOptionClickListener);
            final MaterialTextView firstOption2 = this.firstOption;
            firstOption2.setOnClickListener(this.firstOptionClickListener);
            final MaterialTextView fourthOption2 = this.fourthOption;
            fourthOption2.setOnClickListener(this.fourthOptionClickListener);
            final MaterialTextView secondOption2 = this.secondOption;
            secondOption2.setOnClickListener(this.secondOptionClickListener);
            final MaterialTextView thirdOption2 = this.thirdOption;
            thirdOption2.setOnClickListener(this.thirdOptionClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int i, Object key, int i3) {
        return false;
    }

    @Override
    public boolean setVariable(int i, Object key) {
        if (9 == i) {
            setPresenter((ViewClickHolder) key);
        } else {
            if (6 != i) {
                return false;
            }
            this.item = (ListItem.LiveQuestionItem) key;
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            notifyPropertyChanged(6);
            super.requestRebind();
        }
        return true;
    }

    @Override
    public void setPresenter(ViewClickHolder key) {
        this.presenter = key;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
}
