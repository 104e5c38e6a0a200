/*
 * Submits each list observed for a PackageDetailFragment to its adapter. The value is cast to List
 * unchecked, so any other type throws ClassCastException.
 */
package app.ui.nav.player;

import ir.belvivia.clive.ui.content.PackageDetailFragment;

import java.util.List;

import androidx.lifecycle.Observer;

public final class PackageRowsObserver implements Observer {
   public final PackageDetailFragment observer;

    public PackageRowsObserver(PackageDetailFragment host) {
       this.observer = host;
   }

   @Override
   public void onChanged(Object adapterHost) {
      PackageDetailFragment.adapterOf(this.observer).submitList((List)adapterHost);
   }
}
