package common.utils;

import ir.belvivia.clive.utils.UtilsKt;

import android.Manifest;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.text.InputType;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

import app.clive.ui.DialogState;
import app.clive.ui.ImageLoader;
import app.core.common.model.event.ListItem;
import app.event.FilterModel;
import app.event.PickerOption;
import app.model.Course;
import app.model.CourseSummary;
import app.model.Question;
import dev.elsazo.android.widget.MessageView;
import ir.belvivia.clive.data.PaidItemModel;
import ir.belvivia.clive.data.UserModel;
import ir.cllive.android.R;
import kotlin.text.StringsKt;

/**
 * The app's binding adapters: the statics the binding classes call to bind one attribute of a view
 * from a view-model value.
 */
public final class CoroutineUtils {

    /** Size of a normal floating action button, in dp. */
    private static final int FAB_SIZE_DP = 56;

    private static final String REQUIRED_MARK = " *";

    private CoroutineUtils() {
    }

    /** Hands the message view the listener of its button. */
    public static void bindMessageListener(MessageView view, MessageView.Callbacks listener) {
        view.setCallbacks(listener);
    }

    /** Shows the view when the value is true; false or null hides it. */
    public static void bindVisibility(View view, Boolean visible) {
        view.setVisibility(visible != null && visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Makes a picker field read only: it takes no typing and no focus, so a tap reaches its click
     * listener or opens its drop-down.
     */
    public static void bindReadOnly(EditText view, boolean readOnly) {
        // Only switching read-only on is handled. false leaves the field as it is, so a field once
        // made read only stays so.
        if (readOnly) {
            view.setInputType(InputType.TYPE_NULL);
            view.setKeyListener(null);
            view.setFocusable(false);
            view.setCursorVisible(false);
        }
    }

    /** Marks the field as required by appending " *" to its hint, once. */
    public static void bindRequired(TextInputLayout layout, Boolean required) {
        CharSequence hint = layout.getHint();
        // The endsWith check keeps a rebind from adding the mark twice. A later false or null
        // leaves an added mark in place.
        if (required != null && required && hint != null && !hint.toString().endsWith(REQUIRED_MARK)) {
            layout.setHint(hint + REQUIRED_MARK);
        }
    }

    /**
     * Leaves room under the last row for a floating button over the list, so the button never
     * covers it.
     */
    public static void bindFabSpace(RecyclerView recycler, boolean hasFab) {
        int bottom = 0;
        if (hasFab) {
            // For example, 56 dp is 147 px at density 2.625.
            float fabSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, FAB_SIZE_DP,
                    recycler.getResources().getDisplayMetrics());
            bottom = (int) fabSize + 2 * recycler.getResources().getDimensionPixelSize(R.dimen.spacing_normal);
        }
        // Without clipping, rows can scroll into the bottom padding, so the last row can end above
        // the button. With no button, clipping is turned back on.
        recycler.setClipToPadding(!hasFab);
        // The bottom padding is always set, to 0 without a button, so rebinding with false removes
        // the space.
        recycler.setPadding(recycler.getPaddingLeft(), recycler.getPaddingTop(), recycler.getPaddingRight(), bottom);
    }

    /** The filter button floats over the list only when filtering is offered. */
    public static void bindFilterOptions(RecyclerView recycler, boolean hasFilterOptions) {
        bindFabSpace(recycler, hasFilterOptions);
    }

    /** True when the filter holds a search text or a selected option. */
    public static boolean hasSearchInfo(FilterModel filter) {
        // An empty search text on its own counts as no search.
        return filter != null
                && ((filter.enteredText != null && filter.enteredText.length() != 0)
                || filter.selectedField != null || filter.selectedGrade != null);
    }

    /** The shown title of a picker option, or "" for none. */
    public static String getFilterLabel(PickerOption option, Context context) {
        if (option == null) {
            return "";
        }
        Integer titleRes = option.getTitleRes();
        // A title resource wins over the literal title.
        if (titleRes != null) {
            return context.getString(titleRes);
        }
        String title = option.getTitle();
        return title != null ? title : "";
    }

    /** Colours the filter button so that it shows whether a filter is applied. */
    public static void bindFilterButton(FloatingActionButton button, FilterModel filter) {
        int color = hasSearchInfo(filter) ? R.color.appOrange : R.color.accent;
        button.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(button.getContext(), color)));
    }

    /** The title string of the option whose value is {@code value}, or null when none matches. */
    public static Integer findOptionTitleRes(List<? extends PickerOption> options, String value) {
        if (options == null || value == null) {
            return null;
        }
        for (PickerOption option : options) {
            if (value.equals(option.getValue())) {
                // The lists are compared by identity. The default lists are never redirected
                // again, which keeps the recursion to one level.
                if (option.getTitleRes() == null && options != UtilsKt.getDefaultFields().getValue()
                        && options != UtilsKt.getDefaultGrades().getValue()) {
                    // an option of the server's configuration has only its text: the app's own
                    // option of the same key names it
                    Integer titleRes = findOptionTitleRes(UtilsKt.getDefaultFields().getValue(), value);
                    // Fields are searched before grades. The result is null when neither has the
                    // key.
                    return titleRes != null ? titleRes : findOptionTitleRes(UtilsKt.getDefaultGrades().getValue(), value);
                }
                return option.getTitleRes();
            }
        }
        return null;
    }

    /** Loads an avatar picture. */
    public static void bindAvatar(ImageView view, String avatarUrl) {
        ImageLoader.INSTANCE.loadRounded(view, avatarUrl, null);
    }

    /** Loads the avatar of a user. */
    public static void bindUserAvatar(ImageView view, UserModel user) {
        bindAvatar(view, user != null ? user.getAvatarUrl() : null);
    }

    /** Shows a part of a student question row only once the question has an answer. */
    public static void bindAnswerVisibility(View view, ListItem.StudentQuestionItem item) {
        String answer = item != null ? item.studentQuestionModel.answerText : null;
        // An empty answer counts as no answer.
        view.setVisibility(answer != null && answer.length() != 0 ? View.VISIBLE : View.GONE);
    }

    /** Shows the divider of the option at {@code index} only when the question has that option. */
    public static void bindOptionDivider(View divider, ListItem.LiveQuestionItem item, int index) {
        divider.setVisibility(optionAt(item, index) != null ? View.VISIBLE : View.GONE);
    }

    /**
     * Binds the option at {@code index} of a live question: its text, a colour for its state and
     * whether it can still be chosen. The view is hidden when the question has fewer options.
     */
    public static void bindQuestionOption(TextView view, ListItem.LiveQuestionItem item, int index) {
        Question.QuestionChoice option = optionAt(item, index);
        if (option == null) {
            view.setVisibility(View.GONE);
            return;
        }
        view.setVisibility(View.VISIBLE);
        view.setText(option.text);
        view.setSelected(option.selected);
        // item is non-null here because optionAt returned an option. The option stays choosable
        // until the question is answered.
        view.setEnabled(!item.answered);
        int color;
        // Order matters. A locked, flagged or answered status wins over isTheAnswer, so only an
        // option with none of these statuses is coloured as the answer.
        if (option.status instanceof Question.QuestionChoice.ChoiceStatus.Locked) {
            color = R.color.statusSuccess;
        } else if (option.status instanceof Question.QuestionChoice.ChoiceStatus.Flagged) {
            color = R.color.statusFailed;
        } else if (option.status instanceof Question.QuestionChoice.ChoiceStatus.Answered) {
            color = R.color.statusPending;
        } else if (option.isTheAnswer) {
            color = R.color.statusSuccess;
        } else {
            color = R.color.primary_text;
        }
        view.setTextColor(ContextCompat.getColor(view.getContext(), color));
    }

    private static Question.QuestionChoice optionAt(ListItem.LiveQuestionItem item, int index) {
        // A null item, null options or an index past the end give null, which hides the option and
        // its divider.
        if (item == null || item.question.options == null || index >= item.question.options.size()) {
            return null;
        }
        return item.question.options.get(index);
    }

    /**
     * Backs a file cell of the session grid: a cell in the last row of the session closes the
     * session card with rounded bottom corners.
     */
    public static void bindFileBackground(View view, ListItem.FileItem item) {
        // A null item leaves the current background as it is.
        if (item == null) {
            return;
        }
        // Only DismissedState gets the plain background. Every other position type, including
        // null, gets the rounded bottom.
        view.setBackgroundResource(item.getPositionType() instanceof DialogState.DismissedState
                ? R.drawable.normal_background : R.drawable.bottom_rounded_corner_background);
    }

    /** Shows the lock icon of a file that is not open to the user. */
    public static void bindLockIcon(ImageView view, ListItem.FileItem item) {
        view.setVisibility(item != null && item.isLocked() ? View.VISIBLE : View.GONE);
    }

    /** Shows the "live" parts of an online class row once its session has started. */
    public static void bindLiveIndicator(View view, ListItem.OnlineClassItem item) {
        view.setVisibility(item != null && item.onlineClassModel.sessionStarted ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the date of a ticket; the date next to the reply ({@code reply} true) shows only once
     * the ticket has a reply.
     */
    public static void bindTicketDate(TextView view, ListItem.TicketItem ticket, Boolean reply) {
        boolean hasResponse = ticket != null && ticket.data.hasResponse();
        boolean isReply = reply != null && reply;
        view.setText(ticket != null ? ticket.data.displayDate : null);
        // The non-reply date shows whenever there is a ticket. A null reply flag counts as false.
        view.setVisibility(ticket != null && (!isReply || hasResponse) ? View.VISIBLE : View.GONE);
    }

    /** Colours a text of an installment row by the state of its payment. */
    public static void bindInstallmentState(TextView view, ListItem.InstallmentHistoryRowItem item) {
        PaidItemModel.History paidItem = item != null ? item.paidItem : null;
        String state = paidItem != null ? paidItem.status : null;
        int color = R.color.primary_text;
        if (state != null) {
            // These are case-sensitive substring tests, so any status containing a key matches.
            // The first key found decides the colour, and a missing or unknown status keeps the
            // normal colour.
            if (StringsKt.contains(state, "done", false)) {
                color = R.color.statusSuccess;
            } else if (StringsKt.contains(state, "expiredPay", false)) {
                color = R.color.statusFailed;
            } else if (StringsKt.contains(state, "nearestToPay", false)) {
                color = R.color.statusPending;
            }
        }
        view.setTextColor(ContextCompat.getColor(view.getContext(), color));
    }

    /** Shows the discount label of a discounted course. */
    public static void bindDiscountLabel(TextView view, Course course) {
        boolean discounted = course != null && course.isDiscounted();
        // With no discount the text is cleared, so a reused row shows no old label.
        view.setText(discounted ? course.getDiscountText() : null);
        view.setVisibility(discounted ? View.VISIBLE : View.GONE);
    }

    /** Shows the discount label of a discounted package. */
    public static void bindDiscountLabel(TextView view, CourseSummary bundle) {
        boolean discounted = bundle != null && bundle.isDiscounted();
        view.setText(discounted ? bundle.getDiscountText() : null);
        view.setVisibility(discounted ? View.VISIBLE : View.GONE);
    }

    /** Shows the price before the discount of a discounted package, struck through. */
    public static void bindOriginalPrice(TextView view, CourseSummary bundle) {
        boolean discounted = bundle != null && bundle.isDiscounted();
        view.setText(discounted ? view.getContext().getString(R.string.price, bundle.getPrice()) : null);
        // The strike-through flag is added whether or not there is a discount and is never
        // removed.
        view.setPaintFlags(view.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    /** Shows the title of a package. */
    public static void bindPackageTitle(TextView view, CourseSummary bundle) {
        view.setText(bundle != null ? bundle.getTitle() : null);
    }

    /** Shows the name of a course's teacher. */
    public static void bindTeacherName(TextView view, Course course) {
        view.setText(course != null && course.getTeacher() != null ? course.getTeacher().name : null);
    }

    /** Asks the fragment's host for the storage permission; the answer comes with request code 100. */
    public static void requestStoragePermission(Fragment fragment) {
        // The fragment's onRequestPermissionsResult gets the answer under request code 100.
        fragment.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
    }

    /** The index of the option whose value is {@code value}, or -1 when none matches. */
    public static int indexOfOption(List<? extends PickerOption> options, String value) {
        if (options != null) {
            for (int i = 0; i < options.size(); i++) {
                // A null value never matches, so -1 comes back.
                if (options.get(i).getValue().equals(value)) {
                    return i;
                }
            }
        }
        return -1;
    }
}
