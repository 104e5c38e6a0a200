/*
 * Lets the provider build a CourseDetailViewModel bound to one course id, which stays fixed for
 * the factory's lifetime.
 */
package app.viewmodel.factory;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import ir.belvivia.clive.viewmodel.CourseDetailViewModel;

import org.jetbrains.annotations.NotNull;

public final class CourseDetailFactory implements ViewModelProvider.Factory {
    public final Application application;
    public final String courseId;

    @NotNull
    public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
        // Returns the same view model type whatever class is requested, through an unchecked cast.
        return (T)(new CourseDetailViewModel(this.application, this.courseId));
    }

    public CourseDetailFactory(@NotNull Application application, @NotNull String courseId) {
        super();
        this.application = application;
        this.courseId = courseId;
    }
}
