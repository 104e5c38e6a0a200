/*
 * Renders one online class entry in a day timeline from an OnlineClassItem held in courseTag. The
 * item's position in its section decides which connector line, status indicator and start time
 * appear. The row also shows the teacher name, class title, duration and a live indicator. Setting
 * courseTag or the click holder marks dirty bits and requests a rebind; executeBindings redraws
 * only for a courseTag change or the first pass. A card click passes the current courseTag to the
 * click function of the RowClickHolder read at that moment.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.list.adapter.BaseRowAdapter.RowClickHolder;
import ui.listeners.PositionClickListener;
import app.core.common.model.event.ListItem.OnlineClassItem;

import ir.cllive.android.R;
import ir.belvivia.clive.widget.OnlineClassRootView;
import common.utils.CoroutineUtils;

public class SessionTimelineBinding extends OnlineClassRowBinding implements PositionClickListener.PositionClickCallback {

    // dirty flags: 0x1 courseTag, 0x2 courseItem, 0x4 click listener not bound yet
    public long mDirtyFlags = -1L;
    // views
    public final OnlineClassRootView mboundView0;
    public final View dayTimeline;
    public final MaterialTextView sessionDuration;
    // callbacks
    public final View.OnClickListener mCallback1;

    public SessionTimelineBinding(
            final DataBindingComponent bindingComponent,
            final View root) {
        // mapBindings fills eleven slots: 0 is the root, 1 the day timeline and 10 the duration
        // text. The other eight go to the superclass constructor in the order it expects.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null));
    }

    private SessionTimelineBinding(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings) {
        super(bindingComponent, root, 0,
                (View) bindings[3],
                (View) bindings[4],
                (MaterialTextView) bindings[9],
                (MaterialTextView) bindings[6],
                (MaterialTextView) bindings[8],
                (MaterialTextView) bindings[2],
                (MaterialCardView) bindings[5],
                (View) bindings[7]
        );
        this.statusIndicator.setTag(null);
        this.mboundView0 = (OnlineClassRootView) bindings[0];
        this.mboundView0.setTag(null);
        this.dayTimeline = (View) bindings[1];
        this.dayTimeline.setTag(null);
        this.sessionDuration = (MaterialTextView) bindings[10];
        this.sessionDuration.setTag(null);
        this.overlayView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.priceText.setTag(null);
        this.dateText.setTag(null);
        this.cardView.setTag(null);
        this.footerView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.mCallback1 = new PositionClickListener(this, 1);
        synchronized (this) {
            // Starting from bit 0x4 makes the first pass attach the card listener and draw the
            // empty-item state.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnlineClassItem courseTagValue = courseTag;
        // The 0x5 mask covers a courseTag change (0x1) or the first pass. A click-holder change
        // (0x2) needs no view work, because notifyClick reads the holder on each click.
        if ((dirtyFlags & 0x5L) != 0) {
            {
                // A missing item counts as position -1, so the indicator is INVISIBLE and keeps
                // its space; only positions 1 and 0 show it.
                statusIndicator.setVisibility(
                        (!((courseTagValue != null ? courseTagValue.positionTypeInSection : -1) == 1 || (courseTagValue != null ? courseTagValue.positionTypeInSection : -1) == 0)) ? View.INVISIBLE : View.VISIBLE
                );
            }
            {
                // sectionPositionType is boxed, so a null value, like a missing item, hides the
                // timeline with GONE; only 1 and 2 show it.
                Integer intValue0 = (courseTagValue != null ? courseTagValue.sectionPositionType : null);
                dayTimeline.setVisibility(
                        (intValue0 != null && (intValue0 == 1 || intValue0 == 2))
                        ? View.VISIBLE
                        : View.GONE
                );
            }
            {
                // The value is null if the item or its model is missing, and null clears the text.
                String duration = (courseTagValue != null ? 
                    (courseTagValue.onlineClassModel != null ? 
                    courseTagValue.onlineClassModel.durationText 
                    : 
                    null) 
                    : null);
                sessionDuration.setText(duration);
            }
            {
                // The position picks the connector drawable: 1 gives top, 0 both sides, 3 bottom,
                // and anything else, including a missing item, gives no margin line. For example,
                // 2 gives no_margin_line.
                Integer intValue0 = (courseTagValue != null ? 
                    courseTagValue.positionTypeInSection 
                    : 
                    null);
                overlayView.setBackgroundResource(
                        (intValue0 != null && intValue0 == 1)
                        ? R.drawable.top_margin_line
                        : ((intValue0 != null && intValue0 == 0)
                                ? R.drawable.both_side_margin_line
                                : ((intValue0 != null && intValue0 == 3)
                                        ? R.drawable.bottom_margin_line
                                        : R.drawable.no_margin_line))
                );
            }
            {
                // titleText receives the teacher's name. A null anywhere along the item, model,
                // course, teacher chain yields null and clears the text.
                String teacherName = (courseTagValue != null ? 
                    (courseTagValue.onlineClassModel != null ? 
                        (courseTagValue.onlineClassModel.course != null ? 
                            (courseTagValue.onlineClassModel.course.teacher != null ? 
                            courseTagValue.onlineClassModel.course.teacher.name 
                            : 
                            null) 
                        : 
                        null) 
                    : 
                    null) 
                    : 
                    null);
                titleText.setText(teacherName);
            }
            {
                // The whole item, possibly null, is handed to bindLiveIndicator for both
                // subtitleText and footerView.
                CoroutineUtils.bindLiveIndicator(subtitleText, courseTagValue);
            }
            {
                String classTitle = (courseTagValue != null ? 
                    courseTagValue.title 
                    : 
                    null);
                // priceText receives the class title.
                priceText.setText(classTitle);
            }
            {
                // the start time is only shown for the first item of a section
                int dateVisibility = View.INVISIBLE;
                if (courseTagValue != null) {
                    int positionType = courseTagValue.positionTypeInSection;
                    if (positionType == 1 || positionType == 0) {
                        // The text is replaced only in this branch. For any other position, such
                        // as 2, the text left by an earlier item stays but is made INVISIBLE.
                        dateText.setText(courseTagValue.startTime);
                        dateVisibility = View.VISIBLE;
                    }
                }
                dateText.setVisibility(dateVisibility);
            }
            {
                CoroutineUtils.bindLiveIndicator(footerView, courseTagValue);
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener is attached once; it keeps working because notifyClick reads courseTag
            // and courseItem on each click.
            cardView.setOnClickListener(this.mCallback1);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Id 6 stores courseTag inline and marks bit 0x1; id 8 goes through setCourseItem; any
        // other id returns false.
        if (6 == variableId) {
            this.courseTag = (OnlineClassItem) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(6);
            super.requestRebind();
        }
        else if (8 == variableId) {
            setCourseItem((RowClickHolder) variable);
        }
        else {
            return false;
        }
        return true;
    }

    @Override
    public void setCourseItem(final RowClickHolder CourseItem) {
        this.courseItem = CourseItem;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void notifyClick(final int sourceId , final View view) {
        // localize variables for thread safety
        OnlineClassItem courseTag1 = courseTag;
        RowClickHolder courseItem1 = courseItem;
        boolean courseItemJavaLangObjectNull = false;

        // Without a click holder the click is dropped. The source id is never checked, because the
        // card has the only callback.
        courseItemJavaLangObjectNull = (courseItem1) != (null);
        if (courseItemJavaLangObjectNull) {
            courseItem1.getClickListener().invoke(courseTag1);
        }
    }
}
