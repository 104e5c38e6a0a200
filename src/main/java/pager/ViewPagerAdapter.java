/*
 * Pager adapter that passes its items, fragment manager and lifecycle to BaseFragmentAdapter. It
 * builds a new payment history fragment for each page, chosen by the type of the PaymentHistory
 * item at that position.
 */
package pager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import java.util.List;

import app.adapters.BaseFragmentAdapter;
import app.event.PaymentItem;
import app.models.BaseListItem;
import ir.belvivia.clive.ui.payment.CashPaymentHistoryFragment;
import ir.belvivia.clive.ui.payment.InstallmentPaymentHistoryFragment;
import kotlin.jvm.internal.Intrinsics;

public final class ViewPagerAdapter extends BaseFragmentAdapter {
  public ViewPagerAdapter(
      List<BaseListItem> items,
      FragmentManager fragmentManager,
      Lifecycle lifecycle
  ) {
    // Java requires the super call first, so the null checks below run only after the base
    // constructor has received the arguments.
    super(items, fragmentManager, lifecycle);
    Intrinsics.checkNotNullParameter(items, "items");
    Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
    Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
    Intrinsics.checkNotNullParameter(items, "items");
    Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
    Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
  }

  /**
   * One page per payment history item: type 100 is the cash history, 101 the installment history.
   */
  @NonNull
  @Override
  public Fragment createFragment(int position) {
    PaymentItem.PaymentHistory item = (PaymentItem.PaymentHistory) items.get(position);
    // Only 100 selects the cash page; every other type, 101 or not, falls through to the
    // installment page.
    if (item.type == 100) {
      return new CashPaymentHistoryFragment();
    }
    return new InstallmentPaymentHistoryFragment();
  }
}
