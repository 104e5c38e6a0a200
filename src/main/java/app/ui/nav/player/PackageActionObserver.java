/*
 * Reacts to CourseEvents raised on a PackageDetailFragment. CourseOpened navigates to course
 * detail with the course's shortId as the courseId argument. CourseMessage and CourseNote show
 * purchase and info messages. CourseStart navigates to the basket, and CourseEnd raises the main
 * view model's basket count. Other events are ignored.
 */
package app.ui.nav.player;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;

import androidx.navigation.fragment.NavHostFragment;
import ir.cllive.android.R;
import ir.belvivia.clive.ui.content.PackageDetailFragment;
import ir.belvivia.clive.utils.DialogUtils;

import app.event.AppEvent;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

public final class PackageActionObserver implements Observer {
    public final PackageDetailFragment observer;

    public PackageActionObserver(PackageDetailFragment host) {
        this.observer = host;
    }

    @Override
    public void onChanged(Object adapterHost) {
        AppEvent action = (AppEvent) adapterHost;
        NavController controller;
        Bundle options;
        if (action instanceof AppEvent.CourseEvent.CourseOpened) {
            // CourseDetailArgs.fromBundle later requires this id under the same courseId key and
            // throws if it is missing or null.
            String courseId = ((AppEvent.CourseEvent.CourseOpened) action).courseModel.shortId;
            Intrinsics.checkNotNullParameter(courseId, "courseId");
            Intrinsics.checkNotNullParameter(courseId, "courseId");
            controller = NavHostFragment.findNavController(this.observer);
            options = new Bundle();
            options.putString("courseId", courseId);
            controller.navigate(R.id.action_packageDetailFragment_to_courseDetailFragment, options, null);
        } else if (action instanceof AppEvent.CourseEvent.CourseMessage) {
            DialogUtils dialogUtils = DialogUtils.INSTANCE;
            AppCompatActivity context = PackageDetailFragment.hostActivityOf(this.observer);
            PackageDetailFragment lifeCycle = this.observer;
            // The purchase message gets the view model's retry listener as its callback, so its
            // actions go back through that view model.
            dialogUtils.showPurchaseMessage(context, lifeCycle, ((AppEvent.CourseEvent.CourseMessage) action).message, PackageDetailFragment.viewModelOf(lifeCycle).getRetryListener());
        } else {
            if (action instanceof AppEvent.CourseEvent.CourseNote) {
                DialogUtils.INSTANCE.showInfoMessage(PackageDetailFragment.hostActivityOf(this.observer), this.observer, ((AppEvent.CourseEvent.CourseNote) action).message);
            } else if (action instanceof AppEvent.CourseEvent.CourseStart) {
                controller = NavHostFragment.findNavController(this.observer);
                // A null Bundle means the basket destination gets no arguments.
                options = (Bundle) null;
                controller.navigate(R.id.action_packageDetailFragment_to_action_basket, options, null);
            } else if (action instanceof AppEvent.CourseEvent.CourseEnd) {
                // This branch only updates state; nothing is navigated or shown.
                PackageDetailFragment.mainViewModelOf(this.observer).incrementBasketCount();
            }
        }

    }
}
