package app.ui.nav.player;

import ir.belvivia.clive.ui.content.OnlineClassesListFragment;

import java.util.List;

import m.p.q_2;

/**
 * Pushes each observed list of online classes into the fragment's adapter; the value must be a
 * List.
 */
public final class OnlineClassesListObserver<T> implements q_2 {
   public final OnlineClassesListObserverHost observer;

   public OnlineClassesListObserver(OnlineClassesListObserverHost host) {
      this.observer = host;
   }

   @Override
   public void d(Object adapterHost) {
      OnlineClassesListFragment.adapterOf(this.observer.this$0).submitList((List)adapterHost);
   }
}
