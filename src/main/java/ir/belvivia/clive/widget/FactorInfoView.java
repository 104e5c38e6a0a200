/*
 * One row of a factor table: a title, a value and an optional dotted line between them, inflated
 * from view_factor_info into this view. XML attributes are applied once in the constructor through
 * setAttributes. setInfo later fills text, dot visibility and styling from a FactorItemModel.
 * applyRowStyle does the styling for both paths: position chooses vertical padding and which
 * corners of the background are rounded, and row type chooses a colored or gray background with a
 * matching text color for both text views.
 */
package ir.belvivia.clive.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import org.jetbrains.annotations.NotNull;

import ir.cllive.android.R;

import app.event.FactorItemModel;
import app.databinding2.OptionPairBinding;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class FactorInfoView extends ConstraintLayout {

    public final OptionPairBinding binding;

    public FactorInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        OptionPairBinding viewDataBinding = (OptionPairBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_factor_info, (ViewGroup) this, true);
        Intrinsics.checkNotNullExpressionValue(viewDataBinding, "DataBindingUtil.inflate(\u2026 this,\n        true\n    )");
        this.binding = viewDataBinding;
        // Must run after inflation, because the attributes write into the binding's views.
        setAttributes(attrs);
    }

    private final void setAttributes(AttributeSet attrs) {
        if(attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.FactorInfoView);
            Intrinsics.checkNotNullExpressionValue(typedArray, "context.obtainStyledAttr\u2026styleable.FactorInfoView)");
            // getIndexCount covers only the attributes actually set, so unset attributes leave the
            // inflated defaults alone.
            int N = typedArray.getIndexCount();
            for (int i = 0; i < N; i++) {
                int attr = typedArray.getIndex(i);
                // Cases are indices into the FactorInfoView styleable array, so their meaning
                // depends on the order of its declared attributes. The row-style and color cases
                // both set text color, so whichever is processed later wins.
                switch (attr) {
                    case 2: {
                        // With DividerRow as the type, positions 0 to 3 get the gray variants. Any
                        // other value falls to the default colored style.
                        this.applyRowStyle(typedArray.getInt(attr, 0), (FactorItemModel.FactorRowType) FactorItemModel.FactorRowType.DividerRow.INSTANCE);
                        break;
                    }
                    case 0: {
                        // The fallback color applies only if the attribute cannot be read as a
                        // color. Both text views get the same value.
                        int color = typedArray.getColor(attr, 0xFFF0F0F0);
                        this.binding.textInfo.setTextColor(color);
                        this.binding.textTitle.setTextColor(color);
                        break;
                    }
                    case 1: {
                        // This case and the next both set the title text, so if both attributes
                        // are present the later one wins.
                        this.binding.textTitle.setText(typedArray.getString(attr));
                        break;
                    }
                    case 4: {
                        this.binding.textTitle.setText(typedArray.getString(attr));
                        break;
                    }
                    case 3: {
                        View view = binding.viewDots;
                        Intrinsics.checkNotNullExpressionValue(view, "binding.viewDots");
                        // Defaults to visible. GONE also removes the dots' space from the layout.
                        view.setVisibility(typedArray.getBoolean(attr, true) ? VISIBLE : GONE);
                        break;
                    }
                }
            }
            // Returns the array to the framework. It must not be read after this.
            typedArray.recycle();
        }
    }

    /**
     * Position 0 is a standalone row with large padding top and bottom and all corners rounded.
     * Position 1 is a top row: large top padding and top corners rounded. Position 2 is a middle
     * row: normal padding and no rounding. Position 3 is a bottom row: large bottom padding and
     * bottom corners rounded. For example, position 3 with ValueRow gives
     * fiv_bottom_rounded_colored_bg and appFern text.
     */
    public final void applyRowStyle(int position, FactorItemModel.FactorRowType rowType) {
        Pair bgAndTextColorResource;

        switch (position) {
            case 0: {
                setPaddingRelative(
                        getPaddingStart(),
                        getResources().getDimensionPixelOffset(R.dimen.factorRowVerticalLargePadding),
                        getPaddingEnd(),
                        getResources().getDimensionPixelOffset(R.dimen.factorRowVerticalLargePadding)
                );
                // Only ValueRow gets the colored background and appFern. Any other row type gets
                // the gray background and primary_text.
                bgAndTextColorResource = Intrinsics.areEqual(rowType, FactorItemModel.FactorRowType.ValueRow.INSTANCE)
                        ? new Pair(R.drawable.fiv_rounded_corner_colored_bg, R.color.appFern)
                        : new Pair(R.drawable.fiv_rounded_corner_gray_bg, R.color.primary_text);
                break;
            }
            case 1: {
                setPaddingRelative(
                        getPaddingStart(),
                        getResources().getDimensionPixelOffset(R.dimen.factorRowVerticalLargePadding),
                        getPaddingEnd(),
                        getResources().getDimensionPixelOffset(R.dimen.factorRowVerticalPadding)
                );
                bgAndTextColorResource = Intrinsics.areEqual(rowType, FactorItemModel.FactorRowType.ValueRow.INSTANCE)
                        ? new Pair(R.drawable.fiv_top_rounded_colored_bg, R.color.appFern)
                        : new Pair(R.drawable.fiv_top_rounded_gray_bg, R.color.primary_text);
                break;
            }
            case 2: {
                setPaddingRelative(
                        getPaddingStart(),
                        getResources().getDimensionPixelOffset(R.dimen.factorRowVerticalPadding),
                        getPaddingEnd(),
                        getResources().getDimensionPixelOffset(R.dimen.factorRowVerticalPadding)
                );
                bgAndTextColorResource = Intrinsics.areEqual(rowType, FactorItemModel.FactorRowType.ValueRow.INSTANCE)
                        ? new Pair(R.drawable.fiv_no_rounded_corner_colored_bg, R.color.appFern)
                        : new Pair(R.drawable.fiv_no_rounded_corner_gray_bg, R.color.primary_text);
                break;
            }
            case 3: {
                setPaddingRelative(
                        getPaddingStart(),
                        getResources().getDimensionPixelOffset(R.dimen.factorRowVerticalPadding),
                        getPaddingEnd(),
                        getResources().getDimensionPixelOffset(R.dimen.factorRowVerticalLargePadding)
                );
                bgAndTextColorResource = Intrinsics.areEqual(rowType, FactorItemModel.FactorRowType.ValueRow.INSTANCE)
                        ? new Pair(R.drawable.fiv_bottom_rounded_colored_bg, R.color.appFern)
                        : new Pair(R.drawable.fiv_bottom_rounded_gray_bg, R.color.primary_text);
                break;
            }
            default: {
                // Unknown positions keep the current padding and always use the colored, fully
                // rounded style, whatever the row type.
                bgAndTextColorResource = new Pair(R.drawable.fiv_rounded_corner_colored_bg, R.color.appFern);
                break;
            }
        }

        // The pair holds resource ids, not colors. The text color id is resolved through
        // ContextCompat below.
        int bg = (Integer) bgAndTextColorResource.getFirst();
        int textColor = (Integer) bgAndTextColorResource.getSecond();
        setBackgroundResource(bg);
        binding.textTitle.setTextColor(ContextCompat.getColor(getContext(), textColor));
        binding.textInfo.setTextColor(ContextCompat.getColor(getContext(), textColor));
    }

    /**
     * Overwrites any title, dots or styling set from XML attributes. The row style is applied
     * last, so its text color replaces any color set by an attribute.
     */
    public final void setInfo(@NotNull FactorItemModel factorItemModel) {
        Intrinsics.checkNotNullParameter(factorItemModel, "factorItemModel");
        TextView textView = binding.textTitle;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.textTitle");
        textView.setText(factorItemModel.title);
        TextView textView2 = binding.textInfo;
        Intrinsics.checkNotNullExpressionValue(textView2, "binding.textInfo");
        textView2.setText(factorItemModel.value);
        View view = binding.viewDots;
        Intrinsics.checkNotNullExpressionValue(view, "binding.viewDots");
        view.setVisibility(factorItemModel.showDottedLine ? VISIBLE : GONE);
        applyRowStyle(factorItemModel.position, factorItemModel.rowType);
    }
}
