/*
 * Image view that, after the normal measure pass, recomputes one side from the other using a ratio
 * read from XML. dominantMeasurement chooses the kept side: 0 keeps width and derives height, 1
 * keeps height and derives width. With the ratio left at -1 the normal measurement stands.
 */
package dev.elsazo.android.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import dev.elsazo.android.R;

public final class AspectRatioImageView extends AppCompatImageView {

  /**
   * -1 means no ratio was set, which disables the resizing in onMeasure.
   */
  public float aspectRatio = -1f;
  public int dominantMeasurement;

  public AspectRatioImageView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet, 0);
    TypedArray attributes = context.obtainStyledAttributes(attributeSet, R.styleable.AspectRatioImageView);
    aspectRatio = attributes.getFloat(R.styleable.AspectRatioImageView_aspectRatio, aspectRatio);
    dominantMeasurement = attributes.getInt(R.styleable.AspectRatioImageView_dominantMeasurement, dominantMeasurement);
    attributes.recycle();
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    if (aspectRatio == -1f) {
      return;
    }
    int newWidth, newHeight;
    switch (dominantMeasurement) {
      case 0: {
        newWidth = getMeasuredWidth();
        // e.g. measured width 400 with ratio 0.75 gives height 300; the int cast truncates
        // fractions.
        newHeight = (int) (getMeasuredWidth() * aspectRatio);
        break;
      }
      case 1: {
        newWidth = (int) (getMeasuredHeight() * aspectRatio);
        newHeight = getMeasuredHeight();
        break;
      }
      default:
        // Any other value fails at measure time, not when the view is built.
        throw new IllegalArgumentException("Unknown measurement with ID " + dominantMeasurement);
    }
    setMeasuredDimension(newWidth, newHeight);
  }
}
