/*
 * Fills a package grid row from a PackageRowItem and sends card taps to a click holder. Setters
 * store the item or listener, OR a bit into dirtyFlags under the instance lock and request a
 * rebind. executeBindings then takes and clears the flags and refreshes views only for the bits
 * that are set. The card click listener is attached once, on the first pass, and taps reach
 * notifyClick, which reads the current listener and item at that moment.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import dev.elsazo.android.widgets.AspectRatioImageView;

import app.model.CourseSummary;
import app.core.common.model.event.ListItem.PurchasableItem.PackageRowItem;
import app.clive.ui.ImageLoader;
import app.list.adapter.BaseRowAdapter.RowClickHolder;
import ui.listeners.PositionClickListener;
import common.utils.CoroutineUtils;

public class GridRowPackageBindingImpl extends GridRowPackageBinding implements PositionClickListener.PositionClickCallback {
    // bit 0: listener changed, bit 1: item changed, bit 2: initial bind
    public long dirtyFlags = -1L;
    public final MaterialCardView card;
    public final MaterialTextView discountText;
    public final MaterialTextView titleText;
    public final MaterialTextView descriptionText;
    public final MaterialTextView durationText;
    public final MaterialTextView originalPriceText;
    public final MaterialTextView effectivePriceText;
    /**
     * Shared listener for the card; it calls back notifyClick with source id 1.
     */
    public final View.OnClickListener clickListener;

    public GridRowPackageBindingImpl(DataBindingComponent component, View view) {
        // Collects the layout's 8 tagged views into an array, indexed as the private constructor
        // reads it.
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, null));
    }

    private GridRowPackageBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (AspectRatioImageView) bindings[1]);
        // Each captured view's tag is cleared once the view has been picked out of the array.
        thumbnail.setTag(null);
        card = (MaterialCardView) bindings[0];
        card.setTag(null);
        discountText = (MaterialTextView) bindings[2];
        discountText.setTag(null);
        titleText = (MaterialTextView) bindings[3];
        titleText.setTag(null);
        descriptionText = (MaterialTextView) bindings[4];
        descriptionText.setTag(null);
        durationText = (MaterialTextView) bindings[5];
        durationText.setTag(null);
        originalPriceText = (MaterialTextView) bindings[6];
        originalPriceText.setTag(null);
        effectivePriceText = (MaterialTextView) bindings[7];
        effectivePriceText.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        clickListener = new PositionClickListener(this, 1);
        synchronized (this) {
            // Leaves only the initial-bind bit, so the first pass fills every view and attaches
            // the card listener.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void notifyClick(int sourceId, View view) {
        // Fields are read at tap time, so a listener or item set after binding is used without a
        // rebind; sourceId is ignored and a null item is passed on as is.
        RowClickHolder listener = this.listener;
        PackageRowItem item = this.item;
        if (listener != null) {
            listener.getClickListener().invoke(item);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing the flags under the lock means a setter that runs during this
            // pass marks new bits and asks for another pass, so its change is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PackageRowItem item = this.item;
        // Mask 6 covers the item bit and the initial bit; a listener-only change (bit 0) skips all
        // view updates, because taps read the listener directly.
        if ((6L & dirtyFlags) != 0L) {
            AspectRatioImageView thumbnail = this.thumbnail;
            String noText = null;
            CourseSummary.CourseListItem info;
            String thumbnailUrl;
            // A null item or null info gives a null thumbnail URL, which is still handed to the
            // loader.
            if (item != null && (info = item.info) != null) {
                thumbnailUrl = info.thumbnailUrl;
            } else {
                thumbnailUrl = null;
            }
            ImageLoader imageLoader = ImageLoader.INSTANCE;
            imageLoader.loadImage(thumbnail, thumbnailUrl,
                    RequestOptions.bitmapTransform(ImageLoader.INSTANCE.getThumbnailTransformation()), null);
            MaterialTextView discountText = this.discountText;
            // The discount, original price and effective price views share one rule: they are
            // hidden only when an item exists with priceHidden set; with a null item they stay
            // visible and their helpers get null info.
            if (item != null && item.priceHidden) {
                discountText.setVisibility(View.GONE);
            } else {
                // Visibility is set in both branches because a binding reused for another item may
                // still carry GONE from the earlier one.
                discountText.setVisibility(View.VISIBLE);
                CoroutineUtils.bindDiscountLabel(discountText, item != null ? item.info : null);
            }
            MaterialTextView titleText = this.titleText;
            CoroutineUtils.bindPackageTitle(titleText, item != null ? item.info : null);
            MaterialTextView descriptionText = this.descriptionText;
            CoroutineUtils.bindPackageTitle(descriptionText, item != null ? item.info : null);
            TextView durationText = this.durationText;
            durationText.setText(item != null ? item.text : null);
            MaterialTextView originalPriceText = this.originalPriceText;
            if (item != null && item.priceHidden) {
                originalPriceText.setVisibility(View.GONE);
            } else {
                originalPriceText.setVisibility(View.VISIBLE);
                CoroutineUtils.bindOriginalPrice(originalPriceText, item != null ? item.info : null);
            }
            TextView effectivePriceText = this.effectivePriceText;
            if (item != null && item.priceHidden) {
                effectivePriceText.setVisibility(View.GONE);
            } else {
                effectivePriceText.setVisibility(View.VISIBLE);
                CourseSummary.CourseListItem priceInfo;
                if (item != null) {
                    priceInfo = item.info;
                } else {
                    priceInfo = null;
                }
                effectivePriceText.setText(priceInfo != null ? priceInfo.getEffectivePriceText() : noText);
            }
        }
        if ((dirtyFlags & 4L) != 0L) {
            // Attached only on the initial pass; later item or listener changes leave it in place.
            card.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        if (1 == variableId) {
            setListener((RowClickHolder) variable);
        } else if (6 == variableId) {
            item = (PackageRowItem) variable;
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            notifyPropertyChanged(6);
            super.requestRebind();
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setListener(RowClickHolder listener) {
        this.listener = listener;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched (local field count 0), so there is nothing to react to.
        return false;
    }
}
