// Stand-in for the header-decor library (ca.barrenechea), which can't be had: an item decoration that
// leaves room for a header above the first item of each group, draws those headers, and keeps the
// header of the first visible item's group stuck to the top of the list (pushed up by the next one).
package ca.barrenechea.widget.recyclerview.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

/** Draws the headers an adapter supplies through {@link StickyHeaderAdapter}, vertical lists only. */
public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {

    /** Header id of items that have no header. */
    public static final long NO_HEADER_ID = -1L;

    @SuppressWarnings("rawtypes")
    private final StickyHeaderAdapter adapter;
    private final Map<Long, RecyclerView.ViewHolder> headerCache = new HashMap<>();

    public StickyHeaderDecoration(StickyHeaderAdapter<?> adapter) {
        this.adapter = adapter;
        if (adapter instanceof RecyclerView.Adapter) {
            // headers are bound from the items, so they are made again when the items change
            ((RecyclerView.Adapter<?>) adapter).registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    clearHeaderCache();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    clearHeaderCache();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    clearHeaderCache();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    clearHeaderCache();
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    clearHeaderCache();
                }
            });
        }
    }

    /** Drops the header views made so far; they are made and bound again when next drawn. */
    private void clearHeaderCache() {
        headerCache.clear();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int top = 0;
        if (position != RecyclerView.NO_POSITION && startsGroup(position)) {
            top = getHeader(parent, position).itemView.getHeight();
        }
        outRect.set(0, top, 0, 0);
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int count = parent.getChildCount();
        long drawnId = NO_HEADER_ID;
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            long headerId = adapter.getHeaderId(position);
            if (headerId == NO_HEADER_ID || headerId == drawnId) {
                continue;
            }
            // the first visible item's header, or the header of a group starting on screen
            boolean sticky = drawnId == NO_HEADER_ID && i == firstPositionedChild(parent);
            if (!sticky && !startsGroup(position)) {
                continue;
            }
            drawnId = headerId;
            View header = getHeader(parent, position).itemView;
            int top = (int) (child.getY()) - header.getHeight();
            if (sticky) {
                top = Math.max(parent.getPaddingTop(), top);
                // pushed up by the header of the next group as it reaches this one
                View next = nextGroupChild(parent, i + 1, headerId);
                if (next != null) {
                    int nextPosition = parent.getChildAdapterPosition(next);
                    int nextTop = (int) next.getY() - getHeader(parent, nextPosition).itemView.getHeight();
                    top = Math.min(top, nextTop - header.getHeight());
                }
            }
            canvas.save();
            canvas.translate(parent.getPaddingLeft(), top);
            header.draw(canvas);
            canvas.restore();
        }
    }

    private int firstPositionedChild(RecyclerView parent) {
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            if (parent.getChildAdapterPosition(parent.getChildAt(i)) != RecyclerView.NO_POSITION) {
                return i;
            }
        }
        return -1;
    }

    private View nextGroupChild(RecyclerView parent, int from, long headerId) {
        int count = parent.getChildCount();
        for (int i = from; i < count; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            long id = adapter.getHeaderId(position);
            if (id != headerId && id != NO_HEADER_ID) {
                return child;
            }
        }
        return null;
    }

    /** Whether the item at {@code position} has a header and is the first item of its group. */
    private boolean startsGroup(int position) {
        long headerId = adapter.getHeaderId(position);
        if (headerId == NO_HEADER_ID) {
            return false;
        }
        return position == 0 || adapter.getHeaderId(position - 1) != headerId;
    }

    @SuppressWarnings("unchecked")
    private RecyclerView.ViewHolder getHeader(RecyclerView parent, int position) {
        long headerId = adapter.getHeaderId(position);
        RecyclerView.ViewHolder holder = headerCache.get(headerId);
        if (holder == null) {
            holder = adapter.onCreateHeaderViewHolder(parent);
            adapter.onBindHeaderViewHolder(holder, position);
            headerCache.put(headerId, holder);
        }
        View header = holder.itemView;
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        if (header.getWidth() != width || header.isLayoutRequested()) {
            ViewGroup.LayoutParams params = header.getLayoutParams();
            int widthSpec = View.MeasureSpec.makeMeasureSpec(Math.max(width, 0), View.MeasureSpec.EXACTLY);
            int heightSpec = params != null && params.height >= 0
                    ? View.MeasureSpec.makeMeasureSpec(params.height, View.MeasureSpec.EXACTLY)
                    : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            header.measure(widthSpec, heightSpec);
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        }
        return holder;
    }
}
