/*
 * Binds a player option row: executeBindings fills the title and value views from the option's
 * player option model. On the first pass only, it also attaches the click listener whose callback,
 * notifyClick, hands the option to the handler. The option and the handler each set their own
 * dirtyFlags bit and request a rebind, and flags are copied and cleared under the instance lock
 * before any view is touched.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.textview.MaterialTextView;

import app.core.common.model.event.ListItem;
import app.event.PlayerOptionModel;
import app.list.adapter.BaseRowAdapter2;
import ui.listeners.PositionClickListener;

public class ListRowPlayerOptionBindingImpl extends ListRowPlayerOptionBinding implements PositionClickListener.PositionClickCallback {

    public final View.OnClickListener clickListener;

    /**
     * Bit 0: optionHandler changed, bit 1: option changed, bit 2: initial bind; the constructor
     * replaces the -1 with bit 2.
     */
    public long dirtyFlags = -1;

    @NonNull
    public final ConstraintLayout rootLayout;

    public ListRowPlayerOptionBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null));
    }

    private ListRowPlayerOptionBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slot 1 is the title view, slot 2 the value view.
        super(bindingComponent, root, 0,
                (MaterialTextView) bindings[1],
                (MaterialTextView) bindings[2]
        );

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.titleView.setTag(null);

        this.valueView.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.clickListener = new PositionClickListener( this, 1);
        synchronized (this) {
            dirtyFlags = 0b100L;
        }
        requestRebind();
    }

    @Override
    public final void notifyClick(int position, View view) {
        // Both fields are read at click time, so the newest handler and option are used without a
        // rebind; a null handler drops the tap, but a null option is still passed on.
        final BaseRowAdapter2.ClickListenerHolder optionHandler = this.optionHandler;
        final ListItem.PlayerOptionItem optionItem = this.option;
        if (optionHandler != null) {
            optionHandler.rowClickListener.invoke(optionItem);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PlayerOptionModel model = null;
        CharSequence modelValue = null;

        ListItem.PlayerOptionItem optionItem = this.option;
        // Non-zero when the option changed or on the first pass, for example 0b110 & 0b100; a
        // handler-only change, 0b001, masks to 0 and leaves both texts alone.
        long visibilityFlag = dirtyFlags & 0b110L;
        if ((dirtyFlags & 0b100L) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
        if (visibilityFlag != 0) {
            TextView titleView = this.titleView;
            Intrinsics.checkNotNullParameter(titleView , "$this$setOptionTitle");
            // The title is only replaced when a model is present
            if (optionItem != null) {
                model = optionItem.playerOptionModel;
                if (model != null) {
                    titleView.setText(model.title);
                }
            }

            TextView valueView = this.valueView;
            Intrinsics.checkNotNullParameter(valueView,"$this$setOptionValue");
            // Unlike the title, the value is written whenever this branch runs, so a missing item
            // or model clears it to null.
            if (optionItem != null) {
                model = optionItem.playerOptionModel;
                if (model != null) {
                    modelValue = model.value;
                }
            }
            valueView.setText(modelValue);
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 1 goes through setOptionHandler; id 6 stores the option inline, with the same flag,
        // notify and rebind steps.
        if (1 == variableId) {
            setOptionHandler((BaseRowAdapter2.ClickListenerHolder) variable);
        } else if (6 == variableId) {

            option = (ListItem.PlayerOptionItem) variable;

            synchronized (this) {
                dirtyFlags |= 0b10L;
            }
            notifyPropertyChanged(6);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public void setOptionHandler(@Nullable BaseRowAdapter2.ClickListenerHolder optionHandler) {

        this.optionHandler = optionHandler;
        synchronized (this) {
            // No view reads the handler during a bind, so this bit only makes a pass run;
            // notifyClick picks up the new handler directly.
            dirtyFlags |= 0b1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

}
