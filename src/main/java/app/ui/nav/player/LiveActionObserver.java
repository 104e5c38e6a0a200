/*
 * Maps each AppEvent from the online classes list to an action on its OnlineClassesListFragment.
 * FileOpened and SessionPayment open the player through PlayingFileAction directions.
 * FilterChanged opens the filter dialog with field and grade options from ConfigUtils. Package and
 * course payments navigate to their detail screens with the id in a Bundle, and PaymentResult has
 * the view model request a payment status URL. MessagePayment shows a message, and any other event
 * is ignored.
 */
package app.ui.nav.player;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;

import androidx.navigation.fragment.NavHostFragment;
import dev.elsazo.android.viewmodel.ElsazoViewModel;

import ir.cllive.android.R;
import ir.belvivia.clive.data.local.PlayingFileModel;
import ir.belvivia.clive.network.AppApi;
import ir.belvivia.clive.ui.content.OnlineClassesListFragment;
import ir.belvivia.clive.utils.ConfigUtils;
import ir.belvivia.clive.utils.DialogUtils;

import java.util.List;

import app.databinding.PlayingFileAction;
import app.clive.ui.CourseUrls;
import app.clive.ui.EmptyViewListener;
import app.event.AppEvent;
import app.event.FilterModel;
import app.event.PickerOption;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

public final class LiveActionObserver implements Observer {
   public final OnlineClassesListFragment observer;

   public LiveActionObserver(OnlineClassesListFragment host) {
      this.observer = host;
   }

   @Override
   public void onChanged(Object adapterHost) {
      // The cast is unchecked; a non-AppEvent value throws ClassCastException before any branch.
      AppEvent event = (AppEvent)adapterHost;
      NavController controller;
      Bundle options;
      String packageId;
      if (event instanceof AppEvent.FileEvent.FileOpened) {
         PlayingFileModel file = ((AppEvent.FileEvent.FileOpened)event).file;
         Intrinsics.checkNotNullParameter(file, "playingFileModel");
         Intrinsics.checkNotNullParameter(file, "playingFileModel");
         // Files and live sessions both reach the player through PlayingFileAction, so both must
         // be PlayingFileModel values.
         PlayingFileAction directions = new PlayingFileAction(file);
         NavHostFragment.findNavController(this.observer).navigate(directions);
      } else if (event instanceof AppEvent.FileEvent.FilterChanged) {
         DialogUtils dialogUtils = DialogUtils.INSTANCE;
         AppCompatActivity activity = OnlineClassesListFragment.hostActivityOf(this.observer);
         OnlineClassesListFragment lifeCycle = this.observer;
         // The filter listener belongs to the fragment's view model and is handed to the dialog,
         // so the dialog reports choices to the view model rather than to this observer.
         EmptyViewListener filterListener = OnlineClassesListFragment.viewModelOf(lifeCycle).filterListener;
         List<PickerOption.GradeOption> grades = ConfigUtils.INSTANCE.getGrades();
         List<PickerOption.FieldOption> fields = ConfigUtils.INSTANCE.getFields();
         FilterModel filter = ((AppEvent.FileEvent.FilterChanged)event).filter;
         String query = filter.enteredText;
         PickerOption.FieldOption field = filter.selectedField;
         PickerOption.GradeOption grade = filter.selectedGrade;
         // A new FilterModel is built from the event's text, field and grade, so the dialog gets
         // its own object, not the event's instance.
         dialogUtils.showFilterDialog(activity, lifeCycle, new FilterModel(query, field, grade), fields, grades, filterListener);
      } else if (event instanceof AppEvent.PaymentEvent.PackagePayment) {
         packageId = ((AppEvent.PaymentEvent.PackagePayment)event).packageId;
         Intrinsics.checkNotNullParameter(packageId, "packageId");
         Intrinsics.checkNotNullParameter(packageId, "packageId");
         controller = NavHostFragment.findNavController(this.observer);
         options = new Bundle();
         // PackageDetailArgs.fromBundle reads this same key and throws IllegalArgumentException if
         // it is absent or null.
         options.putString("packageId", packageId);
         controller.navigate(R.id.action_action_live_to_packageDetailFragment, options, null);
      } else if (event instanceof AppEvent.PaymentEvent.CoursePayment) {
         String courseId = ((AppEvent.PaymentEvent.CoursePayment)event).courseId;
         Intrinsics.checkNotNullParameter(courseId, "courseId");
         Intrinsics.checkNotNullParameter(courseId, "courseId");
         controller = NavHostFragment.findNavController(this.observer);
         options = new Bundle();
         // CourseDetailArgs.fromBundle reads this key, so the name must stay courseId.
         options.putString("courseId", courseId);
         controller.navigate(R.id.action_action_live_to_courseDetailFragment, options, null);
      }  else if (event instanceof AppEvent.PaymentEvent.PaymentResult) {
         ElsazoViewModel viewModel = OnlineClassesListFragment.viewModelOf(this.observer);
         AppEvent.PaymentEvent.PaymentResult paymentResult = (AppEvent.PaymentEvent.PaymentResult)event;
         String paymentId = paymentResult.paymentId;
         String paidId = paymentResult.paidId;
         if (viewModel == null) {
            throw null;
         }

         Intrinsics.checkNotNullParameter(paymentId, "paymentId");
         Intrinsics.checkNotNullParameter(paidId, "paidId");
         AppApi api = AppApi.INSTANCE;
         // The status URL is built from both ids through CourseUrls and fetched with the Retrofit
         // service's get; the resulting call goes to the view model's sendRequest together with
         // 508.
         viewModel.sendRequest(AppApi.getRetrofitService().get(CourseUrls.INSTANCE.paymentStatusUrl(paymentId, paidId)), 508);
      } else if (event instanceof AppEvent.PaymentEvent.MessagePayment) {
         // Null is passed as the callback, so this branch adds no follow-up action to the message.
         DialogUtils.INSTANCE.showMessageWithCallback(OnlineClassesListFragment.hostActivityOf(this.observer), this.observer,
                 ((AppEvent.PaymentEvent.MessagePayment)event).message, null);
      }else if (event instanceof AppEvent.PaymentEvent.SessionPayment) {
         // Wraps the session id in a LiveSession so the player is opened through the same
         // directions type as a file; false goes to the constructor unchanged.
         PlayingFileModel.IdInfo.LiveSession session = new PlayingFileModel.IdInfo.LiveSession(((AppEvent.PaymentEvent.SessionPayment)event).sessionId, false);
         // The wrapped session is checked as the player's argument before the directions object is
         // built.
         Intrinsics.checkNotNullParameter(session, "playingFileModel");
         Intrinsics.checkNotNullParameter(session, "playingFileModel");
         PlayingFileAction directions = new PlayingFileAction(session);
         NavHostFragment.findNavController(this.observer).navigate(directions);
      }

   }
}
