/*
 * Material card view that is always square. After the normal measure pass, its height is replaced
 * by its measured width, so 300 px wide gives 300 px tall.
 */
package ir.belvivia.clive.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;

public final class DocumentsCardView extends MaterialCardView {

    public DocumentsCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // heightMeasureSpec is ignored here, so even an exact height from the parent is
        // overridden.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
