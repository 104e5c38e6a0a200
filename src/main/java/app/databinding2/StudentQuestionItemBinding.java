/*
 * Holds the single question text view of a student question row and its
 * ListItem.StudentQuestionItem model. Rows come from inflate, which inflates
 * list_row_student_question with the default binding component and casts the result.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import app.core.common.model.event.ListItem;
import ir.cllive.android.R;

public abstract class StudentQuestionItemBinding extends ViewDataBinding {
    
    public final MaterialTextView questionText;
    
    public ListItem.StudentQuestionItem mQuestionModel;
    
    public StudentQuestionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialTextView questionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.questionText = questionText;
    }
    
    /**
     * The cast assumes the layout is bound to a StudentQuestionItemBinding subclass, and
     * attachToRoot keeps its usual LayoutInflater meaning.
     */
    public static StudentQuestionItemBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return (StudentQuestionItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_row_student_question, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
