package ir.belvivia.clive.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public final class SliderRecyclerView extends RecyclerView {
    public SliderRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The cast truncates, so 100 px wide gives 57.57 and then 57 px tall.
        double height = (double)getMeasuredWidth() * (19.0 / 33);
        setMeasuredDimension(getMeasuredWidth(), (int)height);
    }
}
