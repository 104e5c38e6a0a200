/*
 * Wires a pager indicator to a slider list once, on the first binding pass. It unhooks the
 * indicator from any earlier ViewPager or RecyclerView, points it at the slider with a fresh
 * scroll listener, and attaches a PagerSnapHelper so the slider snaps one item at a time. There
 * are no variables and no observed fields, so bit 0x1, set only in the constructor, is the sole
 * trigger.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;

import ir.cllive.android.R;
import ir.belvivia.clive.widget.PromotionSlideLayout;
import ir.belvivia.clive.widget.SliderRecyclerView;

public class GridRowSliderBindingImpl extends GridRowSliderBinding {

    /**
     * Maps the pager_indicator id to slot 2, so the indicator is found by its id rather than by a
     * binding tag.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pager_indicator, 2);
    }
    public long mDirtyFlags = -1L;
    // views
    public final PromotionSlideLayout slideLayout;

    public GridRowSliderBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sViewsWithIds));
    }

    private GridRowSliderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, since nothing here registers a LiveData.
        super(bindingComponent, root, 0
                , (IndefinitePagerIndicator) bindings[2]
                , (SliderRecyclerView) bindings[1]
                );
        this.slideLayout = (PromotionSlideLayout) bindings[0];
        this.slideLayout.setTag(null);
        this.slider.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            // Nothing else sets this bit, so executeBindings does its work only on the first pass
            // and later passes find no flags.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // attach the indicator to the slider, detaching it from any earlier pager or list
            SliderRecyclerView slider = this.slider;
            IndefinitePagerIndicator pagerIndicator = this.pagerIndicator;
            ViewPager oldPager = pagerIndicator.viewPager;
            if (oldPager != null) {
                // Removing the old listeners first keeps the indicator from reacting to a pager or
                // list it no longer tracks.
                oldPager.removeOnPageChangeListener(pagerIndicator);
            }
            pagerIndicator.viewPager = null;
            RecyclerView oldList = pagerIndicator.recyclerView;
            if (oldList != null) {
                oldList.removeOnScrollListener(pagerIndicator.internalRecyclerScrollListener);
            }
            pagerIndicator.recyclerView = slider;
            // A fresh listener is created on every attach and stored in internalRecyclerScrollListener, so that a later
            // attach can remove it again.
            IndefinitePagerIndicator.InternalRecyclerScrollListener scrollListener = pagerIndicator.internalRecyclerScrollListener = pagerIndicator.new InternalRecyclerScrollListener();
            RecyclerView newList = pagerIndicator.recyclerView;
            if (newList != null) {
                newList.addOnScrollListener(scrollListener);
            }
            // let the slider snap page by page like a ViewPager
            SliderRecyclerView pagedSlider = this.slider;
            Boolean actLikeViewPager = Boolean.TRUE;
            if (Boolean.TRUE.equals(actLikeViewPager)) {
                // PagerSnapHelper throws IllegalStateException if the list already has an
                // OnFlingListener, which is one more reason this block must run just once.
                new PagerSnapHelper().attachToRecyclerView(pagedSlider);
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Stores nothing and returns true for any id, so no variable ever triggers a rebind.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so every change reports false.
        switch (localFieldId) {
        }
        return false;
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
