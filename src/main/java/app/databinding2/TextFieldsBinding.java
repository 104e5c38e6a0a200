/*
 * Abstract binding base that holds thirteen text views passed in through its constructor. Each
 * view is kept in a final field whose name matches its parameter. It binds no data itself and
 * leaves that to subclasses.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class TextFieldsBinding
  extends ViewDataBinding
{
  public final MaterialTextView auctionLabel;
  public final MaterialTextView chatSessionUsernameLabel;
  public final MaterialTextView chatSessionUsernameText;
  public final MaterialTextView labelOne;
  public final MaterialTextView labelTwo;
  public final MaterialTextView llLabelThree;
  public final MaterialTextView llLabelFour;
  public final MaterialTextView llLabelFive;
  public final MaterialTextView llLabelSix;
  public final MaterialTextView llLabelSeven;
  public final MaterialTextView llLabelEight;
  public final MaterialTextView llLabelNine;
  public final MaterialTextView llLabelTen;
  
  /**
   * Arguments must come in field order. All of them are MaterialTextView, so swapping two still
   * compiles but stores the wrong view in each field.
   */
  public TextFieldsBinding(Object bindingComponent, View root, int localFieldCount, MaterialTextView auctionLabel, MaterialTextView chatSessionUsernameLabel, MaterialTextView chatSessionUsernameText, MaterialTextView labelOne, MaterialTextView labelTwo, MaterialTextView llLabelThree, MaterialTextView llLabelFour, MaterialTextView llLabelFive, MaterialTextView llLabelSix, MaterialTextView llLabelSeven, MaterialTextView llLabelEight, MaterialTextView llLabelNine, MaterialTextView llLabelTen)
  {
    super(bindingComponent, root, localFieldCount);
    this.auctionLabel = auctionLabel;
    this.chatSessionUsernameLabel = chatSessionUsernameLabel;
    this.chatSessionUsernameText = chatSessionUsernameText;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.llLabelThree = llLabelThree;
    this.llLabelFour = llLabelFour;
    this.llLabelFive = llLabelFive;
    this.llLabelSix = llLabelSix;
    this.llLabelSeven = llLabelSeven;
    this.llLabelEight = llLabelEight;
    this.llLabelNine = llLabelNine;
    this.llLabelTen = llLabelTen;
  }
}
