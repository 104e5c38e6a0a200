/*
 * Binds one promotion row. The item's image URL goes to the image view, the navigation button
 * title sets the action button's text and visibility, and a tap on the row hands the item to the
 * click holder's listener. Dirty bits mark a new item (0x1), a new click holder (0x2) and the
 * first pass (0x4). Only 0x1 and 0x4 change any views, because the click holder is read when the
 * tap happens.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.clive.ui.ImageLoader;
import app.list.adapter.BaseRowAdapter.RowClickHolder;
import app.model.NavigationButton;
import app.model.NavigationModel;
import app.model.Promotion;
import app.core.common.model.event.ListItem.PromotionItem;
import ui.listeners.PositionClickListener;

public class PromotionRowBindingImpl extends BasePromotionRowBinding implements PositionClickListener.PositionClickCallback {

    public long dirtyFlags = -1L;
    // views
    public final ConstraintLayout rowRoot;
    public final AppCompatImageView promotionImage;
    /**
     * Holds the view collected at index 2 of the bindings.
     */
    public final MaterialButton actionButton;
    // listeners
    public final View.OnClickListener clickListener1;

    public PromotionRowBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Maps three views: the row root, the promotion image and the action button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null));
    }
    private PromotionRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rowRoot = (ConstraintLayout) bindings[0];
        this.rowRoot.setTag(null);
        this.promotionImage = (AppCompatImageView) bindings[1];
        this.promotionImage.setTag(null);
        this.actionButton = (MaterialButton) bindings[2];
        this.actionButton.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        this.clickListener1 = new PositionClickListener(this, 1);
        synchronized(this) {
            // Leaves only 0x4 set. The first pass then attaches the click listener and, because
            // 0x4 is in the 0x5 mask, also binds the image and the button.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void notifyClick(final int id, final View view) {
        // Both fields are read at tap time, so a holder set after binding still receives the tap.
        // With no holder the tap is ignored; a null item is passed on unchanged.
        PromotionItem item = this.item;
        RowClickHolder clickHandler = this.clickHandler;

        boolean clickHandlerNotNull = (clickHandler) != (null);
        if (clickHandlerNotNull) {
            clickHandler.getClickListener().invoke(item);
        }
    }

    @Override
    public void executeBindings() {
	    long dirtyFlags = 0;
     synchronized(this) {
       dirtyFlags = this.dirtyFlags;
       this.dirtyFlags = 0;
     }
        PromotionItem item = this.item;

        if ((dirtyFlags & 0x4L) != 0) {
            this.rowRoot.setOnClickListener(clickListener1);
        }
        // The 0x5 mask covers a new item and the first pass.
        if ((dirtyFlags & 0x5L) != 0) {
            Promotion itemPromotionModel;
            String itemPromotionModelImage;
            // A missing item or promotion model gives loadDefault a null image.
            if (item != null && (itemPromotionModel = item.promotionModel) != null) {
                // read item.promotionModel.image
                itemPromotionModelImage = itemPromotionModel.image;
            } else {
                itemPromotionModelImage = null;
            }
            ImageLoader.INSTANCE.loadDefault(this.promotionImage, itemPromotionModelImage, null);

            // the button is shown only when the promotion's navigation has a button title
            Promotion itemPromotionModel1;
            NavigationModel itemPromotionModelNavigation;
            NavigationButton itemPromotionModelNavigationButton;
            String itemPromotionModelNavigationButtonTitle;
            int actionButtonVisibility;
            // Every link from item through promotionModel, navigation and button to title must be
            // non-null. For example, a navigation with no button hides the action button with
            // GONE, so it takes no space.
            if (item != null && (itemPromotionModel1 = item.promotionModel) != null
                    && (itemPromotionModelNavigation = itemPromotionModel1.navigation) != null
                    && (itemPromotionModelNavigationButton = itemPromotionModelNavigation.button) != null
                    && (itemPromotionModelNavigationButtonTitle = itemPromotionModelNavigationButton.title) != null) {
                // Text is set only when the button is shown, so a hidden button keeps its previous
                // text.
                this.actionButton.setText(itemPromotionModelNavigationButtonTitle);
                actionButtonVisibility = View.VISIBLE;
            } else {
                actionButtonVisibility = View.GONE;
            }
            this.actionButton.setVisibility(actionButtonVisibility);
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
        // Variable id 6 assigns the item directly, with the same flag and notify steps a setter
        // would perform. Id 8 goes to setClickHandler, and any other id returns false.
        if (6 == variableId) {
            this.item = (PromotionItem) variable;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(6);
            super.requestRebind();
        }
        else if (8 == variableId) {
            setClickHandler((RowClickHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(RowClickHolder ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            // executeBindings never tests this bit, so the rebind it requests changes no views.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Always returns false, since this binding registers no observable fields.
        return false;
    }
}
