/*
 * Handles AppEvents raised on a VitrinListFragment. Package and course selections navigate to
 * their detail screens, with the shortId in the Bundle under packageId or courseId. FilterSelected
 * opens the filter dialog with the event's FilterModel and the field and grade lists from
 * ConfigUtils. NavigationSelected passes its model to the main view model's handleNotification.
 * Any other event type leaves the screen unchanged.
 */
package app.ui.nav.player;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;

import androidx.navigation.fragment.NavHostFragment;
import ir.cllive.android.R;
import ir.belvivia.clive.ui.content.VitrinListFragment;
import ir.belvivia.clive.utils.ConfigUtils;
import ir.belvivia.clive.utils.DialogUtils;

import java.util.List;

import app.event.AppEvent;
import app.event.FilterModel;
import app.event.PickerOption;
import app.viewmodel.BundlesListViewModel;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

public final class VitrinActionObserver implements Observer {
    public final VitrinListFragment observer;

    public VitrinActionObserver(VitrinListFragment host) {
        this.observer = host;
    }

    @Override
    public void onChanged(Object adapterHost) {
        AppEvent action = (AppEvent) adapterHost;
        NavController controller;
        Bundle options;
        if (action instanceof AppEvent.PackageEvent.PackageSelected) {
            // Only the shortId travels; PackageDetailArgs.fromBundle on the far side throws if the
            // packageId key is missing or null.
            String packageId = ((AppEvent.PackageEvent.PackageSelected) action).packageModel.shortId;
            Intrinsics.checkNotNullParameter(packageId, "packageId");
            Intrinsics.checkNotNullParameter(packageId, "packageId");
            controller = NavHostFragment.findNavController(this.observer);
            options = new Bundle();
            options.putString("packageId", packageId);
            controller.navigate(R.id.action_action_vitrin_to_packageDetailFragment, options, null);
        } else if (action instanceof AppEvent.PackageEvent.CourseSelected) {
            // The key courseId must match what CourseDetailArgs.fromBundle reads.
            String courseId = ((AppEvent.PackageEvent.CourseSelected) action).courseModel.shortId;
            Intrinsics.checkNotNullParameter(courseId, "courseId");
            Intrinsics.checkNotNullParameter(courseId, "courseId");
            controller = NavHostFragment.findNavController(this.observer);
            options = new Bundle();
            options.putString("courseId", courseId);
            controller.navigate(R.id.action_action_vitrin_to_courseDetailFragment, options, null);
        } else if (action instanceof AppEvent.PackageEvent.FilterSelected) {
            DialogUtils dialogUtils = DialogUtils.INSTANCE;
            AppCompatActivity activity = VitrinListFragment.hostActivityOf(this.observer);
            VitrinListFragment lfc = this.observer;
            List<PickerOption.FieldOption> fields = ConfigUtils.INSTANCE.getFields();
            List<PickerOption.GradeOption> grades = ConfigUtils.INSTANCE.getGrades();
            FilterModel filterModel = ((AppEvent.PackageEvent.FilterSelected) action).filterModel;
            // The cast assumes the fragment's view model is a BundlesListViewModel; any other type
            // throws ClassCastException before the dialog opens.
            BundlesListViewModel bundlesListViewModel = (BundlesListViewModel) this.observer.getViewModel();
            // Unlike LiveActionObserver, the event's FilterModel is passed on as it is, not
            // copied, and the filter listener comes from the bundles view model.
            dialogUtils.showFilterDialog(activity, lfc, filterModel, fields, grades, bundlesListViewModel.filterListener);
        } else if (action instanceof AppEvent.PackageEvent.NavigationSelected) {
            // No navigation happens here directly; the navigation model is handed to the main view
            // model to act on.
            VitrinListFragment.mainViewModelOf(this.observer).handleNotification(((AppEvent.PackageEvent.NavigationSelected) action).navigationModel);
        }

    }
}
