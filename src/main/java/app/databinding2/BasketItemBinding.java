/*
 * Holds the views and bound variables for one basket row of the list_row_basket_item layout: an
 * icon, a title, the row's basket item and two click holders from BaseRowAdapter. Rows are created
 * through inflate, and concrete subclasses implement the two abstract setters.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import app.core.common.model.event.ListItem;
import app.list.adapter.BaseRowAdapter;
import ir.cllive.android.R;

public abstract class BasketItemBinding extends ViewDataBinding {
    
    public final AppCompatImageView iconView;
    
    public final MaterialTextView titleView;
    
    /**
     * Public and unset here; nothing in this class assigns it apart from what a subclass's
     * setBasketModel may do.
     */
    public BaseRowAdapter.ViewClickHolder mBasketModel;
    
    public ListItem.BasketItem mRowModel;
    
    public BaseRowAdapter.RowClickHolder mItemModel;
    
    public BasketItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView iconView, MaterialTextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
    }
    
    /**
     * Inflates list_row_basket_item with the default binding component. The cast assumes that
     * layout is bound to a BasketItemBinding subclass, and attachToRoot keeps its usual
     * LayoutInflater meaning.
     */
    public static BasketItemBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return (BasketItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_row_basket_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    public abstract void setBasketModel(BaseRowAdapter.ViewClickHolder basketModel);
    
    public abstract void setItemModel(BaseRowAdapter.RowClickHolder itemModel);
}
