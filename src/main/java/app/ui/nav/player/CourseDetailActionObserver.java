/*
 * Turns each AppEvent sent to a CourseDetailFragment into a dialog, a navigation step or a
 * view-model call, chosen by the event's ReaderEvent subtype. Highlight and Annotate open purchase
 * and info messages. PlayAudio, OpenDocument and Close navigate through the fragment's
 * NavController. Bookmark raises the main view model's basket count, and GoToPage shows a dialog
 * with add-to-basket and cancel buttons. Any other event falls through every branch and does
 * nothing. The held fragment supplies the activity, both view models and the nav controller for
 * each branch.
 */
package app.ui.nav.player;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;

import androidx.navigation.fragment.NavHostFragment;
import ir.cllive.android.R;
import ir.belvivia.clive.data.local.PlayingFileModel;
import ir.belvivia.clive.ui.content.CourseDetailFragment;
import ir.belvivia.clive.utils.DialogUtils;

import app.clive.ui.DoneAction;
import app.clive.ui.ScreenState;
import app.clive.ui.ViewListener;
import app.event.AppEvent;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

public final class CourseDetailActionObserver implements Observer {
   public final CourseDetailFragment observer;

   public CourseDetailActionObserver(CourseDetailFragment host) {
      this.observer = host;
   }

   @Override
   public void onChanged(Object adapterHost) {
      // The cast is unchecked, so a value that is not an AppEvent throws ClassCastException before
      // any branch is tested.
      AppEvent action = (AppEvent)adapterHost;
      if (action instanceof AppEvent.ReaderEvent.Highlight) {
         CourseDetailFragment fragment = this.observer;
         // The retry listener comes from the fragment's own view model and is handed to the dialog
         // as its callback.
         DialogUtils.INSTANCE.showPurchaseMessage(CourseDetailFragment.hostActivityOf(this.observer), fragment, ((AppEvent.ReaderEvent.Highlight)action).message, CourseDetailFragment.viewModelOf(fragment).getRetryListener());
      } else if (action instanceof AppEvent.ReaderEvent.Annotate) {
         // Info messages get no callback, unlike the purchase message above.
         DialogUtils.INSTANCE.showInfoMessage(CourseDetailFragment.hostActivityOf(this.observer), this.observer, ((AppEvent.ReaderEvent.Annotate)action).message);
      } else {
         NavController controller;
         Bundle options;
         if (action instanceof AppEvent.ReaderEvent.PlayAudio) {
            PlayingFileModel file = ((AppEvent.ReaderEvent.PlayAudio)action).file;
            Intrinsics.checkNotNullParameter(file, "playingFileModel");
            // The file travels as a typed directions object here, not as an action id with a
            // Bundle as in the branches below.
            ActionCourseDetailToPlayer directions = new ActionCourseDetailToPlayer(file);
            NavHostFragment.findNavController(this.observer).navigate(directions);
         } else if (action instanceof AppEvent.ReaderEvent.OpenDocument) {
            String fileUrl = ((AppEvent.ReaderEvent.OpenDocument)action).url;
            String title = ((AppEvent.ReaderEvent.OpenDocument)action).title;
            // A null url or title fails here, before the nav controller is looked up, so no
            // half-built navigation happens.
            Intrinsics.checkNotNullParameter(fileUrl, "fileUrl");
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(fileUrl, "fileUrl");
            Intrinsics.checkNotNullParameter(title, "title");
            controller = NavHostFragment.findNavController(this.observer);
            options = new Bundle();
            // The destination has no default for these keys; both strings go in under these exact
            // names.
            options.putString("fileUrl", fileUrl);
            options.putString("title", title);
            controller.navigate(R.id.action_courseDetailFragment_to_pdfViewerFragment, options, null);
         } else if (action instanceof AppEvent.ReaderEvent.Close) {
            controller = NavHostFragment.findNavController(this.observer);
            // Close carries no data, so a null Bundle navigates with no arguments.
            options = (Bundle)null;
            controller.navigate(R.id.action_courseDetailFragment_to_action_basket, options, null);
         } else if (action instanceof AppEvent.ReaderEvent.Bookmark) {
            // Bookmark only changes state in the main view model; no dialog or navigation follows.
            CourseDetailFragment.mainViewModelOf(this.observer).incrementBasketCount();
         } else {
            if (action instanceof AppEvent.ReaderEvent.GoToPage) {
               DialogUtils dialogUtils = DialogUtils.INSTANCE;
               AppCompatActivity context = CourseDetailFragment.hostActivityOf(this.observer);
               CourseDetailFragment lifecycleOwner = this.observer;
               // The page is a boxed Integer and may be null; it is passed straight to the dialog
               // helper.
               Integer page = ((AppEvent.ReaderEvent.GoToPage)action).page;
               ViewListener dialogCallbacks = CourseDetailFragment.viewModelOf(this.observer).getRetryListener();
               Intrinsics.checkNotNullParameter(context, "context");
               Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
               Intrinsics.checkNotNullParameter(dialogCallbacks, "dialogCallbacks");
               // Only the ErrorState, the page, the two button labels and a DoneAction wrapping
               // the retry listener are set; each null and false keeps the helper's default, and
               // 31416 is passed through unchanged.
               DialogUtils.showDialogWithDefaults(dialogUtils, context, lifecycleOwner, ScreenState.ErrorState.INSTANCE, null, null, null, page, null, R.string.button_add_to_basket, null, R.string.action_cancel, null, null, false, false, new DoneAction(dialogCallbacks), 31416);
            }
         }
      }

   }
}
