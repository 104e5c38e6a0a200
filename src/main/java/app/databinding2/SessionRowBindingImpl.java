/*
 * Fills a session row from an ActiveSessionItem. It shows a check mark and a selection background
 * for selected items, an icon and type text chosen by platform, the device model and the IP
 * address. A tap on the card hands the bound item to the RowClickHolder's listener. Setters only
 * set dirty bits (0x1 click holder, 0x2 item, 0x4 first bind) and request a rebind, and
 * executeBindings takes and clears them under a lock. No LiveData is observed, so onFieldChange
 * never marks anything.
 */
package app.databinding2;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import dev.elsazo.android.widgets.CheckableImageView;

import ir.cllive.android.R;

import app.core.common.model.event.ListItem;
import app.list.adapter.BaseRowAdapter.RowClickHolder;
import app.model.DeviceModel;
import app.model.RequestBase;
import ui.listeners.PositionClickListener;

public class SessionRowBindingImpl extends SessionRowBinding implements PositionClickListener.PositionClickCallback {

    public final View.OnClickListener clickListener;

    public final MaterialCardView cardView;
    public final View selectedBackground;

    public SessionRowBindingImpl(DataBindingComponent bindingComponent, View view) {
        // No view is looked up by id, since the map is null; all 7 slots come from the layout's
        // tagged views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null));
    }

    // Receives the views of the layout, mapped once before the base binding is created
    private SessionRowBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The slot order differs from the parameter order: slot 4 is the device name, 2 the type
        // and 3 the IP text.
        super(bindingComponent, view, 0,
                (CheckableImageView) bindings[6],
                (AppCompatImageView) bindings[1],
                (MaterialTextView) bindings[4],
                (MaterialTextView) bindings[2],
                (MaterialTextView) bindings[3]);

        checkableImage.setTag(null);
        deviceIcon.setTag(null);

        cardView = (MaterialCardView) bindings[0];
        cardView.setTag(null);

        selectedBackground = (View) bindings[5];
        selectedBackground.setTag(null);

        deviceName.setTag(null);
        deviceType.setTag(null);
        ipInfo.setTag(null);

        view.setTag(androidx.databinding.library.R.id.dataBinding, this);

        clickListener = new PositionClickListener(this, 1);

        synchronized (this) {
            // Field initializers run before this body even though dirtyFlags is declared below, so
            // this 0x4 replaces the -1. The first bind therefore sees only 0x4, which still covers
            // every branch.
            dirtyFlags = 0x4L;
        }

        requestRebind();
    }

    public long dirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean result;
        // Id 1 is the click holder and 6 the session item; a variable of the wrong type throws
        // ClassCastException.
        if (1 == variableId) {
            setRowClickHolder((RowClickHolder) variable);
            result = true;
        }
        else if (6 == variableId) {
            sessionItem = (ListItem.ActiveSessionItem) variable;
            synchronized (this) {
                // The item has no setter of its own, so its dirty bit and notification are set
                // inline here.
                this.dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(6);
            super.requestRebind();
            result = true;
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public void setRowClickHolder(RowClickHolder rowClickHolder) {
        this.rowClickHolder = rowClickHolder;
        synchronized (this) {
            // Bit 0x1 is in no executeBindings mask, because the holder is only read at click time
            // and nothing needs redrawing.
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void notifyClick(int view, View clickView) {
        RowClickHolder rowClickHolder = this.rowClickHolder;
        ListItem.ActiveSessionItem sessionItem = this.sessionItem;
        // The listener gets whatever item is bound at the moment of the click, possibly null;
        // without a holder the tap is dropped.
        if (rowClickHolder != null) {
            rowClickHolder.getClickListener().invoke(sessionItem);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ListItem.ActiveSessionItem sessionItem = this.sessionItem;
        // 0x6 means the item changed or this is the first bind, and every view below is redrawn
        // from the item.
        if ((dirtyFlags & 0x6L) != 0) {
            this.checkableImage.setChecked(sessionItem != null && sessionItem.selected);

            AppCompatImageView deviceIcon = this.deviceIcon;
            RequestBase.ClientInfo iconSession;
            DeviceModel.DeviceResponse iconDevice;
            String iconPlatform;
            // A missing item, session or device leaves the platform null.
            if (sessionItem != null && (iconSession = sessionItem.sessionModel) != null
                    && (iconDevice = iconSession.device) != null) {
                iconPlatform = iconDevice.platform;
            } else {
                iconPlatform = null;
            }
            int iconRes;
            // Only "android" and "ios" count as mobile. Any other value, including null, gives the
            // computer icon.
            if ("android".equals(iconPlatform) || "ios".equals(iconPlatform)) {
                iconRes = R.drawable.ic_mobile;
            } else {
                iconRes = R.drawable.ic_pc;
            }
            deviceIcon.setImageResource(iconRes);

            View selectedBackground = this.selectedBackground;
            selectedBackground.setVisibility(sessionItem != null && sessionItem.selected ? View.VISIBLE : View.GONE);

            TextView deviceName = this.deviceName;
            Resources resources = deviceName.getResources();
            RequestBase.ClientInfo nameSession;
            DeviceModel.DeviceResponse nameDevice;
            String model;
            if (sessionItem != null && (nameSession = sessionItem.sessionModel) != null
                    && (nameDevice = nameSession.device) != null) {
                model = nameDevice.model;
            } else {
                model = null;
            }
            // The model, possibly null, is the format argument of device_model, so this text is
            // set even when there is no device.
            deviceName.setText(resources.getString(R.string.device_model, model));

            TextView deviceType = this.deviceType;
            String typeText;
            if (sessionItem != null) {
                Context context = deviceType.getContext();
                // Like the icon above, a missing session, device or platform gives the computer
                // text.
                String platform = iconPlatform;
                boolean isMobile = "android".equals(platform) || "ios".equals(platform);
                typeText = context.getString(isMobile ? R.string.device_type_mobile : R.string.device_type_computer);
            } else {
                // Without an item the type text is cleared.
                typeText = null;
            }
            deviceType.setText(typeText);

            TextView ipInfo = this.ipInfo;
            String ip = null;
            if (sessionItem != null) {
                RequestBase.ClientInfo ipSession = sessionItem.sessionModel;
                if (ipSession != null) {
                    ip = ipSession.ip;
                }
            }
            // A missing session leaves ip null, which clears the text.
            ipInfo.setText(ip);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener object never changes, so it is attached only on the first bind.
            this.cardView.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

}
