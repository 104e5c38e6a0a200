/*
 * Binds a course detail screen to a CourseDetailViewModel. It maps the layout's views once, then
 * on each rebind reads the view model's three LiveData values (error message state, course detail,
 * loaded flag) and pushes them into the images, prices, teacher, schedule, title, message and
 * bottom-bar views. Pending work is tracked as bits in dirtyFlags: setViewModel sets 8, each
 * observed LiveData sets 1, 2 or 4 through onFieldChange, and the constructor sets 16 for the
 * first full pass. executeBindings takes and clears those bits under a lock and runs only the
 * blocks whose mask they hit, while purchase clicks come back through notifyClick to addToBasket.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import dev.elsazo.android.widget.MessageView;
import dev.elsazo.android.widgets.AspectRatioImageView;

import app.clive.ui.ImageLoader;
import app.model.Course;
import ui.listeners.PositionClickListener;

import ir.cllive.android.R;
import ir.belvivia.clive.viewmodel.CourseDetailViewModel;
import common.utils.CoroutineUtils;
import dev.elsazo.android.widget.model.MessageState;

/**
 * Implements the click callback itself, so the listener built in the constructor routes purchase
 * clicks back to notifyClick, which reads whichever view model is set at click time.
 */
public class CourseDetailBinding2 extends CourseDetailBinding implements PositionClickListener.PositionClickCallback {

    public final MaterialButton purchaseButton;
    public final MaterialTextView originalPrice;
    public final CoordinatorLayout coordinatorLayout;
    public final AspectRatioImageView courseCover;
    /**
     * Built once in the constructor and attached only in the first executeBindings pass, the one
     * that sees bit 16.
     */
    public final View.OnClickListener purchaseClickListener;
    public final ConstraintLayout bottomBar;
    public final MaterialTextView effectivePrice;
    public final AppCompatImageView teacherImage;
    public final MaterialTextView teacherName;
    public final MaterialTextView discountLabel;
    public final MaterialTextView courseSchedule;
    public final MessageView messageView;
    /**
     * Pending work as bits: 1 error state, 2 course data, 4 loaded flag, 8 view model replaced, 16
     * initial bind. It starts at -1L, but the constructor replaces that with 16, and every read
     * and write is done under synchronized(this).
     */
    public long dirtyFlags = -1L;
    /**
     * Maps the IDs of the app bar, collapsing toolbar, toolbar and recycler to slots 13 to 16 of
     * the 17-slot array that mapBindings fills; slots 0 to 12 hold the bound views.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        viewIndexes.put(R.id.app_bar, 13);
        viewIndexes.put(R.id.collapsingToolbar, 14);
        viewIndexes.put(R.id.toolbar, 15);
        viewIndexes.put(R.id.recycler, 16);
    }

    public CourseDetailBinding2(DataBindingComponent bindingComponent, View root) {
        // 17 is the size of the bindings array, one slot per mapped view, indexed 0 to 16.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, viewIndexes));
    }

    // The views are mapped once and handed over here, so the super call can use them.
    private CourseDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the local field count: one observer slot each for the error state, course data and
        // loaded flag LiveData registered in executeBindings.
        super(bindingComponent, root, 3,
                (AppBarLayout) bindings[13],
                (CollapsingToolbarLayout) bindings[14],
                (AppCompatImageView) bindings[2],
                (RecyclerView) bindings[16],
                (MaterialTextView) bindings[3],
                (MaterialToolbar) bindings[15]
        );
        // Each mapped view's tag is cleared after lookup, including imageView and titleText, which
        // the superclass holds.
        this.imageView.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.courseCover = (AspectRatioImageView) bindings[1];
        this.courseCover.setTag(null);
        this.effectivePrice = (MaterialTextView) bindings[10];
        this.effectivePrice.setTag(null);
        this.originalPrice = (MaterialTextView) bindings[11];
        this.originalPrice.setTag(null);
        this.discountLabel = (MaterialTextView) bindings[12];
        this.discountLabel.setTag(null);
        this.teacherImage = (AppCompatImageView) bindings[4];
        this.teacherImage.setTag(null);
        this.teacherName = (MaterialTextView) bindings[5];
        this.teacherName.setTag(null);
        this.courseSchedule = (MaterialTextView) bindings[6];
        this.courseSchedule.setTag(null);
        this.messageView = (MessageView) bindings[7];
        this.messageView.setTag(null);
        this.bottomBar = (ConstraintLayout) bindings[8];
        this.bottomBar.setTag(null);
        this.purchaseButton = (MaterialButton) bindings[9];
        this.purchaseButton.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);

        // The 1 comes back as notifyClick's first argument; notifyClick ignores it and checks the
        // view id instead.
        purchaseClickListener = new PositionClickListener(this, 1);
        synchronized (this) {
            // Only bit 16 is set, and it hits every mask in executeBindings, so the first pass
            // binds all views and attaches the purchase listener even before a view model exists.
            dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits under one lock means a change that arrives mid-pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once into a local so the whole pass works on one view model reference.
        CourseDetailViewModel viewModel = this.viewModel;
        MessageView.Callbacks errorStateMessageListener = null;
        MessageState errorStateErrorState = null;
        Course.CourseDetail courseLiveDataCourseData = null;
        LiveData<MessageState> errorState = null;
        Boolean courseLoadedData = null;
        LiveData<Course.CourseDetail> courseLiveData = null;
        LiveData<Boolean> courseLoaded = null;

        // 31 covers bits 1 through 16; when none is set, no LiveData is read or re-registered.
        if ((dirtyFlags & 31) != 0) {
            // 24 = 8|16: the message listener is fetched again only on the first pass or when the
            // view model changes, not when a LiveData value changes.
            if ((dirtyFlags & 24) != 0) {
                if (viewModel != null) {
                    errorStateMessageListener = viewModel.getMessageListener();
                }
            }

            // 25 = 1|8|16. Re-registering slot 0 moves the observer to the current view model's
            // errorState; with a null view model, null is registered and the message view later
            // gets a null state.
            if ((dirtyFlags & 25) != 0) {
                if (viewModel != null) {
                    errorState = viewModel.errorState;
                }

                updateLiveDataRegistration(0, errorState);
                if (errorState != null) {
                    errorStateErrorState = errorState.getValue();
                }
            }

            // 26 = 2|8|16. A course update sets only bit 2: 2 & 26 = 2, so this block and the
            // course-view block below run, while 2 & 24 = 0 leaves the message listener untouched.
            if ((dirtyFlags & 26) != 0) {
                if (viewModel != null) {
                    courseLiveData = viewModel.courseLiveData;
                }

                updateLiveDataRegistration(1, courseLiveData);
                if (courseLiveData != null) {
                    courseLiveDataCourseData = courseLiveData.getValue();
                }
            }

            // 28 = 4|8|16, for the loaded flag that drives the bottom bar's visibility.
            if ((dirtyFlags & 28) != 0) {
                if (viewModel != null) {
                    courseLoaded = viewModel.courseLoaded;
                }

                updateLiveDataRegistration(2, courseLoaded);
                if (courseLoaded != null) {
                    courseLoadedData = courseLoaded.getValue();
                }
            }
        }

        if ((dirtyFlags & 26) != 0) {
            AppCompatImageView imageView = this.imageView;
            // Each value below falls back to null, or to GONE, while no course is present, so the
            // views are cleared rather than left showing a previous course.
            ImageLoader.INSTANCE.loadRounded(imageView, courseLiveDataCourseData != null ? courseLiveDataCourseData.thumbnailUrl : null, null);

            AspectRatioImageView courseCover = this.courseCover;
            ImageLoader.INSTANCE.loadFitCenter(courseCover, courseLiveDataCourseData != null ? courseLiveDataCourseData.coverImage : null, null);

            TextView effectivePrice = this.effectivePrice;
            effectivePrice.setText(courseLiveDataCourseData != null ? courseLiveDataCourseData.effectivePriceText : null);

            TextView originalPrice = this.originalPrice;
            // The original price shows the raw price value and is visible only when isDiscounted()
            // is true; with no course it stays GONE.
            originalPrice.setText(courseLiveDataCourseData != null ? String.valueOf(courseLiveDataCourseData.price) : null);
            originalPrice.setVisibility(courseLiveDataCourseData != null ? (courseLiveDataCourseData.isDiscounted() ? View.VISIBLE : View.GONE) : View.GONE);

            CoroutineUtils.bindDiscountLabel(this.discountLabel, courseLiveDataCourseData);
            // The avatar needs both the course and its teacher; if either is null, null is passed.
            CoroutineUtils.bindAvatar(this.teacherImage, courseLiveDataCourseData != null && courseLiveDataCourseData.teacher != null ? courseLiveDataCourseData.teacher.avatar : null);

            CoroutineUtils.bindTeacherName(this.teacherName, courseLiveDataCourseData);
            TextView courseSchedule = this.courseSchedule;
            courseSchedule.setText(courseLiveDataCourseData != null ? courseLiveDataCourseData.courseSchedule : null);

            TextView titleText = this.titleText;
            titleText.setText(courseLiveDataCourseData != null ? courseLiveDataCourseData.title : null);
        }

        if ((dirtyFlags & 24) != 0) {
            CoroutineUtils.bindMessageListener(this.messageView, errorStateMessageListener);
        }

        if ((dirtyFlags & 25) != 0) {
            this.messageView.applyState(errorStateErrorState);
        }

        if ((dirtyFlags & 28) != 0) {
            CoroutineUtils.bindVisibility(this.bottomBar, courseLoadedData);
        }

        // Only the constructor sets bit 16, so the click listener is attached once, on the first
        // pass.
        if ((dirtyFlags & 16) != 0) {
            this.purchaseButton.setOnClickListener(this.purchaseClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        boolean hasPendingBindings;
        synchronized (this) {
            // True from construction (bit 16) until the first executeBindings, and again each time
            // a change bit is set.
            hasPendingBindings = this.dirtyFlags != 0;
        }
        return hasPendingBindings;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Only variable id 10 is accepted, and it goes through setViewModel; any other id returns
        // false, telling the caller this layout has no such variable.
        if (10 == variableId) {
            setViewModel((CourseDetailViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(CourseDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 8 hits masks 24, 25, 26 and 28, so a new view model re-reads every LiveData and
            // re-registers all three observers, but does not reattach the click listener (bit 16).
            dirtyFlags |= 8;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public final void notifyClick(int i, View view) {
        // Clicks made before setViewModel, or on a view without the purchase button id, do
        // nothing.
        CourseDetailViewModel viewModel = this.viewModel;
        if (viewModel != null && view != null) {
            if (view.getId() == R.id.button_purchase) viewModel.addToBasket();
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean fieldChanged = false;
        // localFieldId is the slot used in updateLiveDataRegistration: 0 error state, 1 course
        // data, 2 loaded flag. Unknown slots return false.
        switch (localFieldId) {
            case 0:
                fieldChanged = onChangeViewModelNetworkResource((LiveData) object, fieldId);
                break;
            case 1:
                fieldChanged = onChangeViewModelCourseLiveData((LiveData) object, fieldId);
                break;
            case 2:
                fieldChanged = onChangeViewModelCourseLoaded((LiveData) object, fieldId);
                break;
        }
        return fieldChanged;
    }

    private boolean onChangeViewModelNetworkResource(LiveData<MessageState> messageStateLiveData, int fieldId) {
        boolean changed = false;
        // Only fieldId 0 marks the change; any other id returns false and schedules nothing.
        if (0 == fieldId) {
            synchronized (this) {
                dirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }

    private boolean onChangeViewModelCourseLiveData(LiveData<Course.CourseDetail> courseDetailLiveData, int fieldId) {
        boolean changed = false;
        if (0 == fieldId) {
            synchronized (this) {
                // Bit 2 is included only in masks 26 and 31, so a course update rebinds just the
                // course views.
                dirtyFlags |= 2;
                changed = true;
            }
        }
        return changed;
    }

    private boolean onChangeViewModelCourseLoaded(LiveData<Boolean> booleanLiveData, int fieldId) {
        boolean changed = false;
        if (0 == fieldId) {
            synchronized (this) {
                // Bit 4 reaches only mask 28, so only the bottom bar is touched.
                dirtyFlags |= 4;
                changed = true;
            }
        }
        return changed;
    }
}
