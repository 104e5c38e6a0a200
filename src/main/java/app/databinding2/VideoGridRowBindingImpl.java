/*
 * Fills a grid row from a VideoItem. It sets the background and lock icon through helper calls,
 * loads a thumbnail from the cover image URL, shows the title and duration, and sends taps on the
 * row to the RowClickHolder's listener with the bound item. Setters only set dirty bits (0x1 item,
 * 0x2 click holder, 0x4 first bind) and request a rebind, and executeBindings takes and clears
 * them under a lock. Nothing is observed, so onFieldChange never marks a change.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.textview.MaterialTextView;

import ir.cllive.android.R;

import app.clive.ui.ImageLoader;
import app.core.common.model.event.ListItem;
import app.list.adapter.BaseRowAdapter.RowClickHolder;
import app.model.VideoFileModel;
import ui.listeners.PositionClickListener;
import common.utils.CoroutineUtils;

public class VideoGridRowBindingImpl extends VideoGridRowBinding implements PositionClickListener.PositionClickCallback {

    public final View.OnClickListener clickListener;

    public final ConstraintLayout rootLayout;
    public final AppCompatImageView thumbnail;
    public final MaterialTextView titleView;
    public final MaterialTextView durationView;
    public final AppCompatImageView lockIcon;

    public VideoGridRowBindingImpl(DataBindingComponent bindingComponent, View view) {
        // The base is built first with no observed fields; the views are mapped afterwards,
        // because the base class takes none of them.
        super(bindingComponent, view, 0);
        // No ids are mapped, since the map is null; all 5 slots come from the layout's tagged
        // views.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 5, null);

        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        thumbnail = (AppCompatImageView) bindings[1];
        thumbnail.setTag(null);

        titleView = (MaterialTextView) bindings[2];
        titleView.setTag(null);

        durationView = (MaterialTextView) bindings[3];
        durationView.setTag(null);

        lockIcon = (AppCompatImageView) bindings[4];
        lockIcon.setTag(null);

        view.setTag(androidx.databinding.library.R.id.dataBinding, this);

        clickListener = new PositionClickListener(this, 1);

        synchronized (this) {
            // This replaces the -1 initializer, which runs before this body despite being declared
            // below. 0x4 alone is enough for the first bind to run every branch.
            dirtyFlags = 0x4L;
        }

        requestRebind();
    }

    public long dirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean result;
        // Id 6 is the video item and 8 the click holder; any other id is reported as not handled.
        if (6 == variableId) {
            videoItem = (ListItem.FileItem.VideoItem) variable;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            notifyPropertyChanged(6);
            super.requestRebind();
            result = true;
        } else if (8 == variableId) {
            setRowClickHolder((RowClickHolder) variable);
            result = true;
        }
        else {
            result = false;
        }
        return result;
    }

    @Override
    public void setRowClickHolder(RowClickHolder rowClickHolder) {
        this.rowClickHolder = rowClickHolder;
        synchronized (this) {
            // Bit 0x2 is in no executeBindings mask, because the holder is only read when a tap
            // arrives.
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public final void notifyClick(int view, View clickView) {
        ListItem.FileItem.VideoItem videoItem = this.videoItem;
        RowClickHolder rowClickHolder = this.rowClickHolder;
        // The listener receives the item bound at tap time, possibly null; with no holder the tap
        // is dropped.
        if (rowClickHolder != null) {
            rowClickHolder.getClickListener().invoke(videoItem);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ListItem.FileItem.VideoItem videoItem = this.videoItem;
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
        }
        // 0x5 means a new item or the first bind.
        if ((dirtyFlags & 0x5L) != 0) {
            CoroutineUtils.bindFileBackground(this.rootLayout, videoItem);

            AppCompatImageView thumbnail = this.thumbnail;
            VideoFileModel thumbnailVideo;
            String thumbnailUrl;
            if (videoItem != null && (thumbnailVideo = videoItem.videoFileModel) != null) {
                thumbnailUrl = thumbnailVideo.coverImage;
            } else {
                thumbnailUrl = null;
            }
            ImageLoader imageLoader = ImageLoader.INSTANCE;
            Integer placeholder = R.drawable.ph_vod;
            // A null URL, from a missing item or video model, is still passed on, with ph_vod as
            // the placeholder and ImageLoader's thumbnail transformation applied.
            imageLoader.loadImage(thumbnail, thumbnailUrl,
                    RequestOptions.bitmapTransform(ImageLoader.INSTANCE.getThumbnailTransformation()), placeholder);

            TextView titleView = this.titleView;
            VideoFileModel titleVideo;
            String title;
            if (videoItem != null && (titleVideo = videoItem.videoFileModel) != null) {
                title = titleVideo.title;
            } else {
                title = null;
            }
            titleView.setText(title);

            TextView durationView = this.durationView;
            String duration = null;
            if (videoItem != null) {
                VideoFileModel durationVideo = videoItem.videoFileModel;
                if (durationVideo != null) {
                    duration = durationVideo.duration;
                }
            }
            durationView.setText(duration);

            CoroutineUtils.bindLockIcon(this.lockIcon, videoItem);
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
