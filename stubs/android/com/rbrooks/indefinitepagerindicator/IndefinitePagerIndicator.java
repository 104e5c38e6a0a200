// Stand-in for the IndefinitePagerIndicator library (com.rbrooks.indefinitepagerindicator), which can't
// be had: a row of dots, one per page of the attached RecyclerView or ViewPager, with the current page's
// dot drawn larger and in the accent colour.
package com.rbrooks.indefinitepagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/** Page indicator dots for a paging RecyclerView or a ViewPager. */
public class IndefinitePagerIndicator extends View implements ViewPager.OnPageChangeListener {

    /** The list followed, set by the layout's binding when it attaches the indicator to its slider. */
    public RecyclerView recyclerView;
    /** The pager followed, if any; the layout's binding clears it when it attaches a list. */
    public ViewPager viewPager;
    /** The scroll listener added to {@link #recyclerView}, kept so it can be removed again. */
    public InternalRecyclerScrollListener internalRecyclerScrollListener;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dotRadius;
    private final float selectedDotRadius;
    private final float dotSeparation;
    private final int dotColor;
    private final int selectedDotColor;
    private int pageCount;
    private int selectedPage;

    public IndefinitePagerIndicator(Context context) {
        this(context, null);
    }

    public IndefinitePagerIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Only the style arguments reach the View constructor. Any dot size, colour or count
     * attributes set in the layout are ignored, and the fixed sizes and colours below are used
     * instead, whereas the library reads its own styled attributes for these.
     */
    public IndefinitePagerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        dotRadius = 4f * density;
        selectedDotRadius = 5.5f * density;
        dotSeparation = 8f * density;
        dotColor = Color.LTGRAY;
        TypedValue accent = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true)
                && accent.type >= TypedValue.TYPE_FIRST_COLOR_INT && accent.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            selectedDotColor = accent.data;
        } else {
            selectedDotColor = Color.DKGRAY;
        }
    }

    private int currentPageCount() {
        if (recyclerView != null && recyclerView.getAdapter() != null) {
            return recyclerView.getAdapter().getItemCount();
        }
        if (viewPager != null) {
            PagerAdapter adapter = viewPager.getAdapter();
            return adapter != null ? adapter.getCount() : 0;
        }
        return 0;
    }

    private void update(int selected) {
        int count = currentPageCount();
        if (count != pageCount) {
            pageCount = count;
            requestLayout();
        }
        selectedPage = selected;
        invalidate();
    }

    private float dotSpacing() {
        return 2 * selectedDotRadius + dotSeparation;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        pageCount = currentPageCount();
        int dotsWidth = pageCount > 0 ? (int) Math.ceil((pageCount - 1) * dotSpacing() + 2 * selectedDotRadius) : 0;
        int width = dotsWidth + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(2 * selectedDotRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        int count = pageCount;
        if (count <= 0) {
            return;
        }
        float spacing = dotSpacing();
        int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float startX = getPaddingLeft() + (contentWidth - (count - 1) * spacing) / 2f;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
        // This stub draws one dot for every page, however many pages there are, whereas the
        // library shows a limited number of dots and fades the ones at the edges as the selection
        // moves.
        for (int i = 0; i < count; i++) {
            int slot = rtl ? count - 1 - i : i;
            boolean selected = i == selectedPage;
            paint.setColor(selected ? selectedDotColor : dotColor);
            canvas.drawCircle(startX + slot * spacing, centerY, selected ? selectedDotRadius : dotRadius, paint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        update(positionOffset > 0.5f ? position + 1 : position);
    }

    @Override
    public void onPageSelected(int position) {
        update(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /** Moves the highlighted dot to the item nearest the center of {@link #recyclerView}. */
    public class InternalRecyclerScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrolled(@NonNull RecyclerView list, int dx, int dy) {
            RecyclerView.LayoutManager layoutManager = list.getLayoutManager();
            boolean vertical = layoutManager != null && layoutManager.canScrollVertically();
            float center = vertical ? list.getHeight() / 2f : list.getWidth() / 2f;
            int nearest = RecyclerView.NO_POSITION;
            float nearestDistance = Float.MAX_VALUE;
            for (int i = 0; i < list.getChildCount(); i++) {
                View child = list.getChildAt(i);
                int position = list.getChildAdapterPosition(child);
                if (position == RecyclerView.NO_POSITION) {
                    continue;
                }
                float childCenter = vertical ? child.getY() + child.getHeight() / 2f : child.getX() + child.getWidth() / 2f;
                float distance = Math.abs(childCenter - center);
                if (distance < nearestDistance) {
                    nearestDistance = distance;
                    nearest = position;
                }
            }
            update(nearest != RecyclerView.NO_POSITION ? nearest : selectedPage);
        }
    }
}
