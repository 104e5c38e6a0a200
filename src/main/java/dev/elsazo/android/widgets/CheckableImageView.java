/*
 * Image view implementing Checkable by adding the framework's checked state to its drawable state,
 * so state-list drawables can draw a checked look. setChecked and toggle change the flag and call
 * refreshDrawableState, which leads back to onCreateDrawableState.
 */
package dev.elsazo.android.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public final class CheckableImageView extends AppCompatImageView implements Checkable {

  public boolean checked;
  public final int[] checkedStateSet = new int[] {android.R.attr.state_checked};

  public CheckableImageView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
    super(context, attributeSet);
  }

  @Override
  public boolean isChecked() {
    return checked;
  }

  @Override
  public int[] onCreateDrawableState(int extraSpace) {
    // Reserves one extra slot so merging the single checked state fits into the array.
    int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
    if (checked) {
      View.mergeDrawableStates(drawableState, checkedStateSet);
    }
    return drawableState;
  }

  @Override
  public void setChecked(boolean check) {
    // Skips the refresh when the flag would not change.
    if (checked == check) {
      return;
    }
    checked = check;
    refreshDrawableState();
  }

  @Override
  public void toggle() {
    setChecked(!checked);
  }
}
