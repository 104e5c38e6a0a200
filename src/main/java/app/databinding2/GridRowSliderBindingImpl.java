package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;

import ir.cllive.android.R;
import ir.belvivia.clive.widget.PromotionSlideLayout;
import ir.belvivia.clive.widget.SliderRecyclerView;

import java.util.List;

/**
 * Has no variables. Its single flag runs once, linking the indicator to the slider and adding page
 * snapping.
 */
public class GridRowSliderBindingImpl extends GridRowSliderBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // pager_indicator sits in slot 2 of the bindings array, and the slider is in slot 1.
        sViewsWithIds.put(R.id.pager_indicator, 2);
    }
    public long mDirtyFlags = -1L;
    // views
    public final PromotionSlideLayout slideLayout;

    public GridRowSliderBindingImpl(m.k.e bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.k(bindingComponent, root, 3, sViewsWithIds));
    }

    private GridRowSliderBindingImpl(m.k.e bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (IndefinitePagerIndicator) bindings[2]
                , (SliderRecyclerView) bindings[1]
                );
        this.slideLayout = (PromotionSlideLayout) bindings[0];
        this.slideLayout.setTag(null);
        this.slider.setTag(null);
        root.setTag(m.k.k.a.dataBinding, this);
        synchronized(this) {
            // Flag 0x1 is the only flag. Nothing sets it again, so e() does its work only once per
            // instance.
            mDirtyFlags = 0x1L;
        }
        p();
    }

    @Override
    public void e() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // attach the indicator to the slider, detaching it from any earlier pager or list
            SliderRecyclerView slider = this.slider;
            IndefinitePagerIndicator pagerIndicator = this.pagerIndicator;
            ViewPager oldPager = pagerIndicator.f_3;
            // The indicator is first removed from the listeners of any earlier pager, so it does
            // not follow two sources.
            if (oldPager != null) {
                List<ViewPager.f> pageListeners = oldPager.F;
                if (pageListeners != null) {
                    pageListeners.remove(pagerIndicator);
                }
            }
            pagerIndicator.f_3 = null;
            RecyclerView oldList = pagerIndicator.e;
            if (oldList != null) {
                // The old list's scroll listener is detached before a new one is created;
                // otherwise the old list would keep driving the indicator.
                oldList.f0(pagerIndicator.g_3);
            }
            pagerIndicator.e = slider;
            // A fresh listener is created on every attach and stored in g_3, so that a later
            // attach can remove it again.
            IndefinitePagerIndicator.b scrollListener = pagerIndicator.g_3 = pagerIndicator.new b();
            RecyclerView newList = pagerIndicator.e;
            if (newList != null) {
                newList.g(scrollListener);
            }
            // let the slider snap page by page like a ViewPager
            SliderRecyclerView pagedSlider = this.slider;
            Boolean actLikeViewPager = Boolean.TRUE;
            // Always true here, so snapping is applied whenever the flag is set.
            if (Boolean.TRUE.equals(actLikeViewPager)) {
                new m.u.d.c0().a(pagedSlider);
            }
        }
    }

    @Override
    public boolean g() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean t(int variableId, Object variable)  {
        // Returns true for any id even though nothing is stored.
        return true;
    }

    @Override
    public boolean m(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every change notice returns false.
        switch (localFieldId) {
        }
        return false;
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
