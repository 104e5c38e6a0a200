/*
 * Declares the views and variables of the live-question list row: five option texts, a time text,
 * a click presenter and the bound LiveQuestionItem. The concrete subclass fills the view fields
 * through the constructor and applies the presenter and item in its bind pass. inflate builds a
 * row from the list_row_live_question layout with the default binding component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import app.list.adapter.BaseRowAdapter.ViewClickHolder;
import app.core.common.model.event.ListItem;
import ir.cllive.android.R;

public abstract class ListRowLiveQuestionBinding extends ViewDataBinding {
    public final MaterialTextView fifthOption;
    public final MaterialTextView firstOption;
    public final MaterialTextView fourthOption;
    public final MaterialTextView secondOption;
    public final MaterialTextView thirdOption;
    public final MaterialTextView timeText;
    /**
     * Receives option clicks; it is read at click time, not during binding.
     */
    public ViewClickHolder presenter;
    /**
     * The row's question item; assigned by the subclass through setVariable with id 6.
     */
    public ListItem.LiveQuestionItem item;
    
    public ListRowLiveQuestionBinding(Object bindingComponent, View view, int localFieldCount, MaterialTextView fifthOption, MaterialTextView firstOption, MaterialTextView fourthOption, MaterialTextView secondOption, MaterialTextView thirdOption, MaterialTextView timeText) {
        super(bindingComponent, view, localFieldCount);
        this.fifthOption = fifthOption;
        this.firstOption = firstOption;
        this.fourthOption = fourthOption;
        this.secondOption = secondOption;
        this.thirdOption = thirdOption;
        this.timeText = timeText;
    }

    /**
     * The cast relies on the layout resolving to this binding type; attachToParent decides whether
     * the row is added to parent at once.
     */
    public static ListRowLiveQuestionBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        return (ListRowLiveQuestionBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.list_row_live_question, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setPresenter(ViewClickHolder presenter);
}
