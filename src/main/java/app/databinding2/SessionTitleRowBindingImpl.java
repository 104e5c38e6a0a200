/*
 * Binds one session title row from a SessionTitleItem. The session number, title and start text
 * fill three text views, and the item's hasFile flag chooses the row background and shows or hides
 * the divider. Bit 0x1 marks a new item and 0x2 the first pass; either one rebinds every view. The
 * row has no click handling.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import app.model.CourseSession;
import app.core.common.model.event.ListItem.SessionTitleItem;
import ir.cllive.android.R;

public class SessionTitleRowBindingImpl extends BaseSessionTitleRowBinding {

    public long dirtyFlags = -1L;
    // views
    public final ConstraintLayout rowRoot;
    public final MaterialTextView sessionNumberText;
    public final MaterialTextView sessionTitleText;
    public final MaterialTextView sessionDateText;
    public final View dividerView;

    public SessionTitleRowBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Maps five views: the root, three text views and the divider.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null));
    }
    private SessionTitleRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rowRoot = (ConstraintLayout) bindings[0];
        this.rowRoot.setTag(null);
        this.sessionNumberText = (MaterialTextView) bindings[1];
        this.sessionNumberText.setTag(null);
        this.sessionTitleText = (MaterialTextView) bindings[2];
        this.sessionTitleText.setTag(null);
        this.sessionDateText = (MaterialTextView) bindings[3];
        this.sessionDateText.setTag(null);
        this.dividerView = (View) bindings[4];
        this.dividerView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            // Leaves only 0x2 set, which lies in the 0x3 mask, so an empty row is drawn before any
            // item is set.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
	    long dirtyFlags = 0;
     synchronized(this) {
       dirtyFlags = this.dirtyFlags;
       this.dirtyFlags = 0;
     }
        SessionTitleItem item = this.item;

        if ((dirtyFlags & 0x3L) != 0) {
            // rounded background depends on whether the row has a file below it
            Boolean itemHasFile;
            if (item != null) {
                itemHasFile = item.hasFile;
            } else {
                itemHasFile = null;
            }
            // Boolean.equals avoids unboxing a null. When hasFile is null, neither branch runs and
            // the root keeps whatever background it already had.
            if (Boolean.TRUE.equals(itemHasFile)) {
                this.rowRoot.setBackgroundResource(R.drawable.top_rounded_corner_background);
            } else if (Boolean.FALSE.equals(itemHasFile)) {
                this.rowRoot.setBackgroundResource(R.drawable.rounded_corner_background);
            }

            CourseSession.SessionListModel itemCourseSessionModel;
            String sessionNumber;
            if (item != null && (itemCourseSessionModel = item.courseSessionModel) != null) {
                // String.valueOf turns a session number of 3 into "3".
                sessionNumber = String.valueOf(itemCourseSessionModel.sessionNumber);
            } else {
                sessionNumber = null;
            }
            this.sessionNumberText.setText(sessionNumber);

            CourseSession.SessionListModel itemCourseSessionModel1;
            String sessionTitle;
            if (item != null && (itemCourseSessionModel1 = item.courseSessionModel) != null) {
                sessionTitle = itemCourseSessionModel1.title;
            } else {
                sessionTitle = null;
            }
            this.sessionTitleText.setText(sessionTitle);

            // Yields the start text, or null when the item, its session model or the text is
            // missing. Passing null to setText clears any earlier date.
            String itemCourseSessionModelStartAtText = null;
            if (item != null) {
                CourseSession.SessionListModel itemCourseSessionModel2 = item.courseSessionModel;
                if (itemCourseSessionModel2 != null) {
                    String startAtText = itemCourseSessionModel2.startAtText;
                    if (startAtText != null) {
                        itemCourseSessionModelStartAtText = startAtText;
                    }
                }
            }
            this.sessionDateText.setText(itemCourseSessionModelStartAtText);

            // When hasFile is true the divider is shown; when it is false, or there is no item,
            // the divider is hidden with GONE.
            this.dividerView.setVisibility(item != null && item.hasFile ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is accepted; it assigns the item directly and sets flag 0x1.
        if (6 == variableId) {
            this.item = (SessionTitleItem) variable;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(6);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Always returns false, since this binding registers no observable fields.
        return false;
    }
}
