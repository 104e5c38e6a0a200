// Stand-in for the recyclerview-flexibledivider library (com.yqritc), which can't be had: a solid line
// of one colour and thickness below each item of a vertical list, built through its Builder.
package com.yqritc.recyclerview.flexibledivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Draws a horizontal line between the items of a vertical RecyclerView. */
public class HorizontalDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int size;
    private final boolean showLastDivider;

    private HorizontalDividerItemDecoration(Builder builder) {
        paint.setColor(builder.color);
        paint.setStyle(Paint.Style.FILL);
        size = builder.size;
        showLastDivider = builder.showLastDivider;
    }

    private boolean hasDivider(int position, RecyclerView parent) {
        if (position == RecyclerView.NO_POSITION) {
            return false;
        }
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        int count = adapter != null ? adapter.getItemCount() : 0;
        return showLastDivider || position < count - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int bottom = hasDivider(parent.getChildAdapterPosition(view), parent) ? size : 0;
        outRect.set(0, 0, 0, bottom);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(parent.getChildAdapterPosition(child), parent)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            canvas.drawRect(left, top, right, top + size, paint);
        }
    }

    /** Collects the divider's colour and size. */
    public static class Builder {
        /**
         * Black by default here, whereas the library, given no colour, draws the theme's
         * listDivider drawable.
         */
        private int color = 0xFF000000;
        private int size = 2;
        private boolean showLastDivider;

        public Builder(Context context) {
        }

        /** Divider colour as an ARGB value. */
        public Builder color(int color) {
            this.color = color;
            return this;
        }

        /** Divider thickness in pixels. */
        public Builder size(int size) {
            this.size = size;
            return this;
        }

        /** Also draws the divider below the last item. */
        public Builder showLastDivider() {
            this.showLastDivider = true;
            return this;
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
