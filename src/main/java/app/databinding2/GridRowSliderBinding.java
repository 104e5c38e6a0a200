/*
 * Abstract binding for a slider grid row that holds a pager indicator and a SliderRecyclerView
 * supplied by a concrete subclass. Its inflate helper inflates R.layout.grid_row_slider with the
 * default binding component and casts the result to this type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;

import ir.cllive.android.R;
import ir.belvivia.clive.widget.SliderRecyclerView;

public abstract class GridRowSliderBinding extends ViewDataBinding {

    public final IndefinitePagerIndicator pagerIndicator;
    public final SliderRecyclerView slider;

    public GridRowSliderBinding(final Object bindingComponent, final View root, final int localFieldCount
        , final IndefinitePagerIndicator pagerIndicator
        , final SliderRecyclerView slider
        ) {
        super(bindingComponent, root, localFieldCount);
        this.pagerIndicator = pagerIndicator;
        this.slider = slider;
    }
    /**
     * The cast holds only if the layout's binding class extends this type; attachToRoot decides
     * whether the inflated row is added to root.
     */
    public static GridRowSliderBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        return (GridRowSliderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.grid_row_slider, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
