/*
 * Shows a centered vertical message panel with an optional image, title, description, button,
 * progress bar and Lottie animation, switched between normal, loading, error and hidden looks. The
 * constructor inflates the data-binding layout into this view and starts it hidden. It then reads
 * XML attributes into per-state colors, images and button settings, and finally hands the view to
 * the binding. applyState is the entry point: it stores the state, picks colors and image by state
 * type, binds the three texts, shows or hides the animation and progress bar, and sets the panel's
 * own visibility last.
 */
package dev.elsazo.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;

import com.airbnb.lottie.LottieAnimationView;

import app.databinding3.binding.ViewMessageBinding;
import dev.elsazo.android.widget.model.MessageState;

public final class MessageView extends LinearLayoutCompat {

  /**
   * Holds the inflated children (image, textTitle, textDescription, button, animation, progress);
   * the methods here reach the views through it.
   */
  public ViewMessageBinding binding;

  /**
   * -1 marks "no image configured"; setImage and the loading branch of applyState both test for
   * it.
   */
  public int normalImageRes = -1, loadingImageRes = -1, errorImageRes = -1;
  /**
   * ARGB title colors, one per state; XML attributes may override each default, and applyState
   * picks one by state type.
   */
  public int titleColorNormal = 0xFFF0F0F0, titleColorLoading = 0xFFF0F0F0, titleColorError = 0xFFF0F0F0;
  public int descColorNormal = 0xFFE9E9E9, descColorLoading = 0xFFE9E9E9, descColorError = 0xFFE9E9E9;
  public int buttonTextColor = 0xFFFFFFFF;

  /**
   * Lottie asset name; a non-null value makes the loading state play it, and when it is null or
   * empty and no loading image is set, the loading state shows the progress bar instead.
   */
  public String animationFile;
  public Callbacks listener;
  public MessageState state;

  public MessageView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
    super(context, attributeSet, 0);
    setOrientation(LinearLayoutCompat.VERTICAL);
    setGravity(Gravity.CENTER);
    // attachToRoot is true, so the layout's views become children of this layout; the binding must
    // exist before setAttributes, which writes to binding.button.
    binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_message, this, true);
    // Starts hidden; applyState is what makes the panel visible.
    setVisibility(View.GONE);
    setAttributes(attributeSet);
    binding.setView(this);
  }

  /**
   * Walks only the attributes actually present in the XML, so any absent attribute keeps its field
   * default; a null set skips everything, including the button text color below.
   */
  private void setAttributes(AttributeSet attributeSet) {
    if (attributeSet != null) {
      TypedArray attributes = getContext().obtainStyledAttributes(attributeSet, R.styleable.MessageView);
      for (int i = 0, count = attributes.getIndexCount(); i < count; i++) {
        int index = attributes.getIndex(i);
        if (index == R.styleable.MessageView_mv_animation_file) {
          animationFile = attributes.getString(index);
        } else if (index == R.styleable.MessageView_mv_title_normal) {
          attributes.getString(index);
        } else if (index == R.styleable.MessageView_mv_title_loading) {
          attributes.getString(index);
        } else if (index == R.styleable.MessageView_mv_title_error) {
          attributes.getString(index);
        } else if (index == R.styleable.MessageView_mv_desc_normal) {
          attributes.getString(index);
        } else if (index == R.styleable.MessageView_mv_desc_loading) {
          attributes.getString(index);
        } else if (index == R.styleable.MessageView_mv_desc_error) {
          attributes.getString(index);
        } else if (index == R.styleable.MessageView_mv_button_text) {
          attributes.getString(index);
        } else if (index == R.styleable.MessageView_mv_title_color_normal) {
          titleColorNormal = attributes.getColor(index, titleColorNormal);
        } else if (index == R.styleable.MessageView_mv_title_color_loading) {
          titleColorLoading = attributes.getColor(index, titleColorLoading);
        } else if (index == R.styleable.MessageView_mv_title_color_error) {
          titleColorError = attributes.getColor(index, titleColorError);
        } else if (index == R.styleable.MessageView_mv_desc_color_normal) {
          descColorNormal = attributes.getColor(index, descColorNormal);
        } else if (index == R.styleable.MessageView_mv_desc_color_loading) {
          descColorLoading = attributes.getColor(index, descColorLoading);
        } else if (index == R.styleable.MessageView_mv_desc_color_error) {
          descColorError = attributes.getColor(index, descColorError);
        } else if (index == R.styleable.MessageView_mv_button_text_color) {
          buttonTextColor = attributes.getColor(index, buttonTextColor);
        } else if (index == R.styleable.MessageView_mv_image_normal) {
          // A missing resource yields -1, which keeps the "no image" marker.
          normalImageRes = attributes.getResourceId(index, -1);
        } else if (index == R.styleable.MessageView_mv_image_loading) {
          loadingImageRes = attributes.getResourceId(index, -1);
        } else if (index == R.styleable.MessageView_mv_image_error) {
          errorImageRes = attributes.getResourceId(index, -1);
        } else if (index == R.styleable.MessageView_mv_button_background) {
          binding.button.setBackgroundResource(attributes.getResourceId(index, -1));
        } else if (index == R.styleable.MessageView_mv_button_width) {
          // The 100 and 40 fallbacks are raw pixel values.
          binding.button.setWidth(attributes.getDimensionPixelOffset(index, 100));
        } else if (index == R.styleable.MessageView_mv_button_height) {
          binding.button.setHeight(attributes.getDimensionPixelOffset(index, 40));
        }
      }
      // Applied after the loop so the button gets either the XML color or the white default.
      binding.button.setTextColor(buttonTextColor);
      // Returns the TypedArray to the framework pool; no reads may follow it.
      attributes.recycle();
    }
  }

  /**
   * The state's own icon wins when it is not -1, otherwise the per-state default is used; e.g.
   * icon -1 with a configured error image shows that image, and both -1 hide the image view so it
   * takes no space.
   */
  public final void setImage(int image, int defaultImage) {
    AppCompatImageView imageView = binding.image;
    int resource = image != -1 ? image : defaultImage;
    if (resource != -1) {
      imageView.setVisibility(View.VISIBLE);
      imageView.setImageResource(resource);
    } else {
      imageView.setVisibility(View.GONE);
    }
  }

  /**
   * A literal string wins over a resource id; e.g. text null with a string resource id sets that
   * resource, and text null with -1 hides the view.
   */
  public final void bindText(TextView view, String text, int resource) {
    if (text != null) {
      view.setText(text);
      view.setVisibility(View.VISIBLE);
    } else if (resource == -1) {
      view.setVisibility(View.GONE);
    } else {
      view.setText(resource);
      view.setVisibility(View.VISIBLE);
    }
  }

  /**
   * A null state is stored but returns early, leaving every view as it was.
   */
  public final void applyState(MessageState messageState) {
    state = messageState;
    if (state == null) {
      return;
    }

    // state types: 0 normal, 1 loading, 2 error, 3 hidden
    int visibility = View.VISIBLE, progressBarVisibility = View.GONE;
    switch (state.type) {
      case 0: {
        setTextColors(titleColorNormal, descColorNormal);
        setImage(state.icon, normalImageRes);
        break;
      }
      case 1: {
        setTextColors(titleColorLoading, descColorLoading);
        setImage(state.icon, loadingImageRes);
        // The progress bar is a fallback only when neither a loading image nor an animation file
        // is configured.
        if (loadingImageRes == -1 && (animationFile == null || animationFile.length() == 0)) {
          progressBarVisibility = View.VISIBLE;
        }
        break;
      }
      case 2: {
        setTextColors(titleColorError, descColorError);
        setImage(state.icon, errorImageRes);
        break;
      }
      case 3: {
        // Type 3 only hides the panel; colors and image keep their last values, while the text
        // binding below still runs.
        visibility = View.GONE;
        break;
      }
      default: {
        break;
      }
    }

    bindText(binding.textTitle, state.title, state.titleRes);
    bindText(binding.textDescription, state.message, state.messageRes);
    bindText(binding.button, state.buttonText, state.buttonTextRes);

    LottieAnimationView animation = binding.animation;
    // The animation plays only in the loading state with a file set; every other case hides it.
    if (state.type == 1 && animationFile != null) {
      animation.setVisibility(View.VISIBLE);
      animation.setAnimation(animationFile);
      animation.playAnimation();
    } else {
      animation.setVisibility(View.GONE);
    }

    // Panel visibility is applied after all children are updated.
    setVisibility(visibility);
    binding.progress.setVisibility(progressBarVisibility);
  }

  public final void setTextColors(int titleColor, int descColor) {
    binding.textTitle.setTextColor(titleColor);
    binding.textDescription.setTextColor(descColor);
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Stops the Lottie animation once the view leaves the window, so playback started by
    // applyState does not keep running.
    binding.animation.cancelAnimation();
  }

  public final void setCallbacks(Callbacks externalCallbacks) {
    listener = externalCallbacks;
  }

  public interface Callbacks {

    void onStateChanged(MessageState state);
  }
}
