/*
 * Hands each list observed for an OnlineClassesListFragment to that fragment's adapter via
 * submitList. The unchecked cast throws ClassCastException for non-list values.
 */
package app.ui.nav.player;

import ir.belvivia.clive.ui.content.OnlineClassesListFragment;

import java.util.List;

import androidx.lifecycle.Observer;

public final class OnlineClassesListObserver implements Observer {
   public final OnlineClassesListFragment observer;

   public OnlineClassesListObserver(OnlineClassesListFragment host) {
      this.observer = host;
   }

   @Override
   public void onChanged(Object adapterHost) {
      OnlineClassesListFragment.adapterOf(this.observer).submitList((List)adapterHost);
   }
}
