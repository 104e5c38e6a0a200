package app.ui.nav.player;

import ir.belvivia.clive.ui.content.CourseDetailFragment;

import java.util.List;

import m.p.q_2;

/**
 * Feeds each observed list of course rows into the course detail fragment's adapter.
 */
public final class CourseRowsObserver<T> implements q_2 {
   public final CourseRowsListObserverHost observer;

    public CourseRowsObserver(CourseRowsListObserverHost host) {
    this.observer = host;
   }

   @Override
   public void d(Object adapterHost) {
      // A value that is not a List throws ClassCastException here.
      CourseDetailFragment.adapterOf(this.observer.this$0).submitList((List)adapterHost);
   }
}
