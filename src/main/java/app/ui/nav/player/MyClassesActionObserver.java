/*
 * Navigates away from the my-classes list in response to AppEvents. A selected course or package
 * opens its detail screen, with the model's shortId put into the Bundle under courseId or
 * packageId. ToStore follows the action to action_vitrin with no arguments. Other event types are
 * ignored.
 */
package app.ui.nav.player;

import android.os.Bundle;

import androidx.navigation.NavController;

import androidx.navigation.fragment.NavHostFragment;
import ir.cllive.android.R;
import ir.belvivia.clive.ui.content.MyClassesListFragment;

import app.event.AppEvent;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

public final class MyClassesActionObserver implements Observer {
    public final MyClassesListFragment observer;

    public MyClassesActionObserver(MyClassesListFragment host) {
        this.observer = host;
    }

    @Override
    public void onChanged(Object adapterHost) {
        AppEvent adapter = (AppEvent) adapterHost;
        NavController controller;
        Bundle options;
        if (adapter instanceof AppEvent.PackageEvent.CourseSelected) {
            // Only the shortId is passed, not the whole model; the detail screen's args parser
            // rejects a missing or null id.
            String courseId = ((AppEvent.PackageEvent.CourseSelected) adapter).courseModel.shortId;
            Intrinsics.checkNotNullParameter(courseId, "courseId");
            Intrinsics.checkNotNullParameter(courseId, "courseId");
            controller = NavHostFragment.findNavController(this.observer);
            options = new Bundle();
            options.putString("courseId", courseId);
            controller.navigate(R.id.action_myClassesListFragment_to_courseDetailFragment, options, null);
        } else if (adapter instanceof AppEvent.PackageEvent.PackageSelected) {
            // The key packageId matches what PackageDetailArgs.fromBundle requires.
            String packageId = ((AppEvent.PackageEvent.PackageSelected) adapter).packageModel.shortId;
            Intrinsics.checkNotNullParameter(packageId, "packageId");
            Intrinsics.checkNotNullParameter(packageId, "packageId");
            controller = NavHostFragment.findNavController(this.observer);
            options = new Bundle();
            options.putString("packageId", packageId);
            controller.navigate(R.id.action_myClassesListFragment_to_packageDetailFragment, options, null);
        } else if (adapter instanceof AppEvent.MyClasses.Navigation.ToStore) {
            controller = NavHostFragment.findNavController(this.observer);
            // With a null Bundle the destination receives no arguments.
            options = (Bundle) null;
            controller.navigate(R.id.action_action_my_classes_to_action_vitrin, options, null);
        }

    }
}
