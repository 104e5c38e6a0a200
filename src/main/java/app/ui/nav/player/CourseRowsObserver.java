/*
 * Feeds each list observed for a CourseDetailFragment into its adapter with submitList. The value
 * is cast to List unchecked, so other types throw.
 */
package app.ui.nav.player;

import ir.belvivia.clive.ui.content.CourseDetailFragment;

import java.util.List;

import androidx.lifecycle.Observer;

public final class CourseRowsObserver implements Observer {
   public final CourseDetailFragment observer;

    public CourseRowsObserver(CourseDetailFragment host) {
    this.observer = host;
   }

   @Override
   public void onChanged(Object adapterHost) {
      CourseDetailFragment.adapterOf(this.observer).submitList((List)adapterHost);
   }
}
