package app.ui.nav.player;

import ir.belvivia.clive.ui.content.OnlineClassesListFragment;

import java.util.List;

import androidx.lifecycle.Observer;

/**
 * Pushes each observed list of online classes into the fragment's adapter; the value must be a
 * List.
 */
public final class OnlineClassesListObserver<T> implements Observer {
   public final OnlineClassesListObserverHost observer;

   public OnlineClassesListObserver(OnlineClassesListObserverHost host) {
      this.observer = host;
   }

   @Override
   public void onChanged(Object adapterHost) {
      OnlineClassesListFragment.adapterOf(this.observer.this$0).submitList((List)adapterHost);
   }
}
