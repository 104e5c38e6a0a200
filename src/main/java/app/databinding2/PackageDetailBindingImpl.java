/*
 * Fills the cover, title, price, description and duration views from the package LiveData, toggles
 * purchase-related views from the access LiveData, drives the message view from the error
 * LiveData, and sends a purchase request when the purchase button is clicked. Each of the three
 * LiveData observers and setViewModel sets its own bit in mDirtyFlags (1 package data, 2 error
 * state, 4 access, 8 view model), and bit 16 marks the initial bind. executeBindings consumes the
 * bits under the lock and updates only the view groups whose mask overlaps them.
 */
package app.databinding2;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.clive.ui.ImageLoader;
import app.model.ApiMessage;
import app.model.CourseSummary;
import ui.listeners.PositionClickListener;

import dev.elsazo.android.widget.MessageView;
import dev.elsazo.android.widgets.AspectRatioImageView;

import ir.cllive.android.R;
import ir.belvivia.clive.network.AppApi;
import ir.belvivia.clive.viewmodel.PackageDetailViewModel;
import common.utils.CoroutineUtils;
import dev.elsazo.android.widget.model.MessageState;

public class PackageDetailBindingImpl extends PackageDetailBinding implements PositionClickListener.PositionClickCallback {
    /**
     * Resource ids for the app bar, collapsing toolbar, toolbar and recycler map to slots 12 to
     * 15; slots 0 to 11 come from the layout's binding tags.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    public final ConstraintLayout contentLayout;
    public final AspectRatioImageView coverImage;
    public final MaterialTextView descriptionText;
    public final MaterialTextView durationText;
    public final MaterialTextView effectivePriceText;
    public final CoordinatorLayout rootLayout;
    public final View.OnClickListener clickListener;
    public final View dividerView;
    public final MessageView messageView;
    public final MaterialButton purchaseButton;
    public final MaterialTextView packageInfoText;
    public final MaterialTextView packageNoteText;
    public final MaterialTextView packageTitleText;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(R.id.app_bar, 12);
        VIEWS_WITH_IDS.put(R.id.collapsingToolbar, 13);
        VIEWS_WITH_IDS.put(R.id.toolbar, 14);
        VIEWS_WITH_IDS.put(R.id.recycler, 15);
    }

    public PackageDetailBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 16, VIEWS_WITH_IDS));
    }

    private PackageDetailBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] mapBindings) {
        // The 3 declares local field ids 0 to 2, which are used for packageData, errorState and
        // hasAccess.
        super(dataBindingComponent, view, 3, (AppBarLayout) mapBindings[12], (CollapsingToolbarLayout) mapBindings[13], (RecyclerView) mapBindings[15], (MaterialToolbar) mapBindings[14]);
        this.mDirtyFlags = -1L;
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) mapBindings[0];
        this.rootLayout = coordinatorLayout;
        // Clearing each tag removes the marker that mapBindings used to find the view.
        coordinatorLayout.setTag(null);
        AspectRatioImageView aspectRatioImageView = (AspectRatioImageView) mapBindings[1];
        this.coverImage = aspectRatioImageView;
        aspectRatioImageView.setTag(null);
        MaterialTextView materialTextView = (MaterialTextView) mapBindings[10];
        this.packageInfoText = materialTextView;
        materialTextView.setTag(null);
        MaterialTextView materialTextView2 = (MaterialTextView) mapBindings[11];
        this.packageNoteText = materialTextView2;
        materialTextView2.setTag(null);
        MaterialTextView materialTextView3 = (MaterialTextView) mapBindings[2];
        this.packageTitleText = materialTextView3;
        materialTextView3.setTag(null);
        MaterialTextView materialTextView4 = (MaterialTextView) mapBindings[3];
        this.descriptionText = materialTextView4;
        materialTextView4.setTag(null);
        MaterialTextView materialTextView5 = (MaterialTextView) mapBindings[4];
        this.durationText = materialTextView5;
        materialTextView5.setTag(null);
        MessageView messageView2 = (MessageView) mapBindings[5];
        this.messageView = messageView2;
        messageView2.setTag(null);
        ConstraintLayout constraintLayout2 = (ConstraintLayout) mapBindings[6];
        this.contentLayout = constraintLayout2;
        constraintLayout2.setTag(null);
        View view2 = (View) mapBindings[7];
        this.dividerView = view2;
        view2.setTag(null);
        MaterialButton materialButton = (MaterialButton) mapBindings[8];
        this.purchaseButton = materialButton;
        materialButton.setTag(null);
        MaterialTextView materialTextView6 = (MaterialTextView) mapBindings[9];
        this.effectivePriceText = materialTextView6;
        materialTextView6.setTag(null);
        // Storing this binding on the root view lets data-binding lookups on that view return it.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.clickListener = new PositionClickListener(this, 1);
        synchronized (this) {
            // Bit 16 alone overlaps every mask in executeBindings, so the first pass binds all
            // views and installs the purchase click listener.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    /**
     * Does nothing for a null view or before a view model is set; the source id is ignored, and
     * only the purchase button's id sends a request.
     */
    @Override // ui.listeners.PositionClickListener.PositionClickCallback
    public final void notifyClick(int sourceId, View view) {
        PackageDetailViewModel packageDetailViewModel;
        boolean hasViewModel = false;
        if (view != null) {
            packageDetailViewModel = this.viewModel;
        } else {
            packageDetailViewModel = null;
        }
        if (packageDetailViewModel != null) {
            hasViewModel = true;
        }
        if (hasViewModel) {
            int id = view.getId();
            if (packageDetailViewModel == null) {
                throw null;
            } else if (id == R.id.button_purchase) {
                AppApi appApi = AppApi.INSTANCE;
                // The request body pairs the view model's package id with the type string package,
                // and the service call is handed to sendRequest rather than executed here.
                packageDetailViewModel.sendRequest(AppApi.getRetrofitService().purchase(new ApiMessage.Request(packageDetailViewModel.getPackageId(), "package")), 400);
            }
        }
    }

    /**
     * Because the flag snapshot is taken and cleared under the lock, a LiveData change that
     * arrives mid-bind sets new bits and leads to another pass.
     */
    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        boolean hasAccess;
        String str = null;
        CourseSummary.CourseDetail courseDetail;
        MessageState messageState;
        Boolean bool;
        MessageView.Callbacks callbacks;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PackageDetailViewModel packageDetailViewModel = this.viewModel;
        // Mask 31 covers every bit; when none is set, all locals keep their null or false defaults
        // and no view is touched.
        if ((dirtyFlags & 31) != 0) {
            // Mask 25 covers package data, view model and initial bind; only then is packageData
            // re-registered and read.
            if ((dirtyFlags & 25) != 0) {
                LiveData packageData;
                if (packageDetailViewModel == null) {
                    packageData = null;
                } else {
                    packageData = packageDetailViewModel.packageData;
                }
                // Local id 0 ties packageData's changes back to onChangeViewModelPackageData; a
                // null argument drops the earlier registration when the view model is replaced.
                updateLiveDataRegistration(0, packageData);
                if (packageData != null) {
                    courseDetail = (CourseSummary.CourseDetail) packageData.getValue();
                } else {
                    courseDetail = null;
                }
            } else {
                courseDetail = null;
            }
            // The message listener is re-read only on a new view model or the initial bind (mask
            // 24), not on LiveData changes.
            callbacks = (dirtyFlags & 24) != 0 && packageDetailViewModel != null ? packageDetailViewModel.getMessageListener() : null;
            if ((dirtyFlags & 26) != 0) {
                LiveData errorState;
                if (packageDetailViewModel == null) {
                    errorState = null;
                } else {
                    errorState = packageDetailViewModel.errorState;
                }
                // Local id 1 observes errorState; mask 26 adds its own bit 2 to the view model and
                // initial bits.
                updateLiveDataRegistration(1, errorState);
                if (errorState != null) {
                    messageState = (MessageState) errorState.getValue();
                } else {
                    messageState = null;
                }
            } else {
                messageState = null;
            }
            if ((dirtyFlags & 28) != 0) {
                LiveData<Boolean> hasAccessData;
                if (packageDetailViewModel == null) {
                    hasAccessData = null;
                } else {
                    hasAccessData = packageDetailViewModel.hasAccess;
                }
                // Local id 2 observes hasAccess under mask 28, which is bit 4 plus the view model
                // and initial bits.
                updateLiveDataRegistration(2, hasAccessData);
                if (hasAccessData != null) {
                    bool = hasAccessData.getValue();
                } else {
                    bool = null;
                }
                // safeUnbox turns a null Boolean into false, so an unset access value counts as
                // false for the views bound with hasAccess.
                hasAccess = ViewDataBinding.safeUnbox(bool);
            } else {
                bool = null;
                hasAccess = false;
            }
        } else {
            courseDetail = null;
            callbacks = null;
            messageState = null;
            bool = null;
            hasAccess = false;
        }
        // Example: when the package LiveData changes, flags become 1; 1 & 25 is non-zero, so this
        // block reruns, while masks 28, 24, 26 and 16 all give zero and leave visibility,
        // listener, message and click listener alone.
        if ((dirtyFlags & 25) != 0) {
            AspectRatioImageView coverView = this.coverImage;
            Intrinsics.checkNotNullParameter(coverView, "$this$loadPackageCoverUrl");
            String coverUrl = courseDetail != null ? courseDetail.coverUrl : null;
            Intrinsics.checkNotNullParameter(coverView, "$this$displayPackageCover");
            ImageLoader.INSTANCE.loadFitCenter(coverView, coverUrl, null);
            CoroutineUtils.bindOriginalPrice(this.packageInfoText, courseDetail);
            CoroutineUtils.bindDiscountLabel(this.packageNoteText, courseDetail);
            CoroutineUtils.bindPackageTitle(this.packageTitleText, courseDetail);
            TextView descriptionView = this.descriptionText;
            Intrinsics.checkNotNullParameter(descriptionView, "$this$setPackageDescription");
            String description;
            Spanned spanned;
            // API 24 and newer take a flags argument, 0 here, and older releases use the
            // single-argument form; a missing detail or description clears the text.
            if (courseDetail != null && (description = courseDetail.description) != null) {
                spanned = Build.VERSION.SDK_INT >= 24 ? Html.fromHtml(description, 0) : Html.fromHtml(description);
            } else {
                spanned = null;
            }
            descriptionView.setText(spanned);
            TextView durationView = this.durationText;
            Intrinsics.checkNotNullParameter(durationView, "$this$setPackageDuration");
            // The duration and effective price text are cleared when no detail is loaded.
            durationView.setText(courseDetail != null ? courseDetail.duration : null);
            TextView priceView = this.effectivePriceText;
            Intrinsics.checkNotNullParameter(priceView, "$this$setEffectivePrice");
            priceView.setText(courseDetail != null ? courseDetail.effectivePriceText : str);
        }
        if ((dirtyFlags & 28) != 0) {
            CoroutineUtils.bindVisibility(this.packageInfoText, hasAccess);
            CoroutineUtils.bindVisibility(this.packageNoteText, hasAccess);
            // contentLayout gets the boxed Boolean, which can be null, while the other views get
            // the unboxed hasAccess, where null became false.
            CoroutineUtils.bindVisibility(this.contentLayout, bool);
            CoroutineUtils.bindVisibility(this.dividerView, hasAccess);
            CoroutineUtils.bindVisibility(this.purchaseButton, hasAccess);
            CoroutineUtils.bindVisibility(this.effectivePriceText, hasAccess);
        }
        if ((24 & dirtyFlags) != 0) {
            CoroutineUtils.bindMessageListener(this.messageView, callbacks);
        }
        // Error-state changes reapply the message state; a null value from an unset LiveData is
        // passed through to applyState.
        if ((dirtyFlags & 26) != 0) {
            this.messageView.applyState(messageState);
        }
        // The click listener is installed only on the initial bind and reads the view model at
        // click time, so it needs no rebinding when the model changes.
        if ((dirtyFlags & 16) != 0) {
            this.purchaseButton.setOnClickListener(this.clickListener);
        }
    }

    /**
     * True while any bit is pending; read under the same lock that the setters and observers write
     * under.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Dispatches by local field id: 0 is package data, 1 error state, 2 access; any other id
     * reports no change.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onChangeViewModelPackageData((LiveData) object, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeViewModelErrorState((LiveData) object, fieldId);
        }
        if (localFieldId != 2) {
            return false;
        }
        return onChangeViewModelHasAccess((LiveData) object, fieldId);
    }

    /**
     * Accepts only variable id 10, which is passed to setViewModel; other ids return false.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        if (10 != variableId) {
            return false;
        }
        setViewModel((PackageDetailViewModel) variable);
        return true;
    }

    @Override // app.databinding2.PackageDetailBinding
    public void setViewModel(PackageDetailViewModel packageDetailViewModel) {
        this.viewModel = packageDetailViewModel;
        synchronized (this) {
            // Bit 8 falls in every mask used for reading, so a new model re-registers all three
            // LiveData and rebinds every view except the click listener.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * Each change handler accepts only field id 0, sets its own bit (2 here) and returns true so
     * that ViewDataBinding requests a rebind.
     */
    private boolean onChangeViewModelErrorState(LiveData<MessageState> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Marks bit 4, which rebinds only the visibility toggles under mask 28.
     */
    private boolean onChangeViewModelHasAccess(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Marks bit 1, which rebinds the package text and cover under mask 25.
     */
    private boolean onChangeViewModelPackageData(LiveData<CourseSummary.CourseDetail> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }
}
