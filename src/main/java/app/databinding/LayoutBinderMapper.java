/*
 * Maps Android layout resource ids to the view-binding classes that wrap inflated views, for use
 * by the data binding library. A static table turns each known resource id into a code from 1 to
 * 54. Each getDataBinder overload looks the layout up there, reads the view's tag, checks it
 * against that layout's expected tag string, and then builds the matching binding. Layouts not in
 * the table return null, and collectDependencies lists three other mappers for the library to
 * consult alongside this one. The table is filled once when the class loads and is only read
 * afterwards.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ir.cllive.android.R;

import java.util.ArrayList;
import java.util.List;

import app.databinding2.PackageDetailBindingImpl;
import app.databinding2.LoginOtpBinding;
import app.databinding2.MessageBinding;
import app.databinding2.InfoDialogBinding;
import app.databinding2.TabPagerScreenBinding;
import app.databinding2.CourseCardBinding;
import app.databinding2.SessionTimelineBinding;
import app.databinding2.PaymentDetailBinding;
import app.databinding2.CheckoutCodeBinding;
import app.databinding2.PaymentHistoryListBinding;
import app.databinding2.DocumentsRowBinding;
import app.databinding2.PaymentHistoryCashItemBindingImpl;
import app.databinding2.SearchFilterBindingImpl;
import app.databinding2.WebPageBindingImpl;
import app.databinding2.GridRowPackageBindingImpl;
import app.databinding2.ListRowPaymentHistoryInstallmentItemBindingImpl;
import app.databinding2.SearchBinding;
import app.databinding2.PlayerControlsBinding;
import app.databinding2.GridRowSessionFakeFileBindingImpl;
import app.databinding2.InstallmentTitleRowBindingImpl;
import app.databinding2.PlayerDetailBindingImpl;
import app.databinding2.GridRowSessionNoteBindingImpl;
import app.databinding2.ListRowPlayerOptionBindingImpl;
import app.databinding2.AddTicketBinding2;
import app.databinding2.MainBindingImpl;
import app.databinding2.SessionTitleRowBindingImpl;
import app.databinding2.PromotionRowBindingImpl;
import app.databinding2.BasketItemsBindingImpl;
import app.databinding2.LoginBindingImpl;
import app.databinding2.VideoGridRowBindingImpl;
import app.databinding2.SessionRowBindingImpl;
import app.databinding2.CheckoutBindingImpl;
import app.databinding2.LoginBindingImpl2;
import app.databinding2.GridRowSliderBindingImpl;
import app.databinding2.StickyHeaderBindingImpl;
import app.databinding2.ContentsListBindingImpl;
import app.databinding2.SignUpFormBindingImpl;
import app.databinding2.BasketItemBindingImpl;
import app.databinding2.QuestionBindingImpl;
import app.databinding2.PlayerDetailBindingImpl2;
import app.databinding2.SplashBindingImpl;
import app.databinding2.ContentDescriptionBindingImpl;
import app.databinding2.TextItemBindingImpl;
import app.databinding2.CourseDetailBinding2;
import app.databinding2.WebViewBindingImpl;
import app.databinding2.ListRowHeaderBindingImpl;
import app.databinding2.TicketRowBindingImpl;
import app.databinding2.DocumentsListBindingImpl;
import app.databinding2.TicketsListBindingImpl;
import app.databinding2.ListRowLiveQuestionBindingImpl;
import app.databinding2.OptionPairBindingImpl;
import app.databinding2.OnlineClassesListBindingImpl;
import app.databinding2.MainActivityBindingImpl;
import app.databinding2.ImageBinding;

import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

/**
 * Subclass of the data binding library's DataBinderMapper. It handles the layouts in layoutCodes
 * and hands any others back as null, so another mapper can resolve them.
 */
public class LayoutBinderMapper extends DataBinderMapper {
    /**
     * Dense code for each layout resource id this mapper knows, from 1 to 54; the initial capacity
     * of 54 matches the number of entries put below. SparseIntArray.get returns 0 for a key that
     * was never put, so 0 means "not handled here" and every real code is positive. The field is
     * public, static and mutable, so anything that adds or removes entries changes both
     * getDataBinder overloads.
     */
    public static final SparseIntArray layoutCodes = new SparseIntArray(54);

    static {
        // Each code here must equal the case label that builds the binding for the same layout in
        // the switches below. If a layout is renumbered or a new one is inserted, both switches
        // must be updated to match, or the tag check will compare against the wrong layout name.
        layoutCodes.put(R.layout.activity_main, 1);
        layoutCodes.put(R.layout.button_clive_plus, 2);
        layoutCodes.put(R.layout.code_input, 3);
        layoutCodes.put(R.layout.dialog_filter, 4);
        layoutCodes.put(R.layout.dialog_picker_with_search, 5);
        layoutCodes.put(R.layout.fragment_add_ticket, 6);
        layoutCodes.put(R.layout.fragment_basket, 7);
        layoutCodes.put(R.layout.fragment_checkout, 8);
        layoutCodes.put(R.layout.fragment_contents_list, 9);
        layoutCodes.put(R.layout.fragment_conversation_list, 10);
        layoutCodes.put(R.layout.fragment_course_detail_list, 11);
        layoutCodes.put(R.layout.fragment_documents_list, 12);
        layoutCodes.put(R.layout.fragment_online_classes, 13);
        layoutCodes.put(R.layout.fragment_package_detail_list, 14);
        layoutCodes.put(R.layout.fragment_payment_history, 15);
        layoutCodes.put(R.layout.fragment_payment_history_list, 16);
        layoutCodes.put(R.layout.fragment_pdf_viewer, 17);
        layoutCodes.put(R.layout.fragment_player, 18);
        layoutCodes.put(R.layout.fragment_player_detail, 19);
        layoutCodes.put(R.layout.fragment_profile, 20);
        layoutCodes.put(R.layout.fragment_sessions_list, 21);
        layoutCodes.put(R.layout.fragment_sign_in, 22);
        layoutCodes.put(R.layout.fragment_sign_up, 23);
        layoutCodes.put(R.layout.fragment_splash, 24);
        layoutCodes.put(R.layout.fragment_support, 25);
        layoutCodes.put(R.layout.fragment_tickets_list, 26);
        layoutCodes.put(R.layout.fragment_verification, 27);
        layoutCodes.put(R.layout.grid_row_course, 28);
        layoutCodes.put(R.layout.grid_row_documents, 29);
        layoutCodes.put(R.layout.grid_row_package, 30);
        layoutCodes.put(R.layout.grid_row_session_fake_file, 31);
        layoutCodes.put(R.layout.grid_row_session_note, 32);
        layoutCodes.put(R.layout.grid_row_session_title, 33);
        layoutCodes.put(R.layout.grid_row_session_video, 34);
        layoutCodes.put(R.layout.grid_row_slider, 35);
        layoutCodes.put(R.layout.list_row_basket_item, 36);
        layoutCodes.put(R.layout.list_row_content_description, 37);
        layoutCodes.put(R.layout.list_row_header, 38);
        layoutCodes.put(R.layout.list_row_live_question, 39);
        layoutCodes.put(R.layout.list_row_load_more, 40);
        layoutCodes.put(R.layout.list_row_online_class, 41);
        layoutCodes.put(R.layout.list_row_payment_history_cash, 42);
        layoutCodes.put(R.layout.list_row_payment_history_installment_item, 43);
        layoutCodes.put(R.layout.list_row_payment_history_installment_title, 44);
        layoutCodes.put(R.layout.list_row_player_option, 45);
        layoutCodes.put(R.layout.list_row_promotion, 46);
        layoutCodes.put(R.layout.list_row_session, 47);
        layoutCodes.put(R.layout.list_row_sticky_header, 48);
        layoutCodes.put(R.layout.list_row_student_question, 49);
        layoutCodes.put(R.layout.list_row_text, 50);
        layoutCodes.put(R.layout.list_row_ticket, 51);
        layoutCodes.put(R.layout.view_factor_info, 52);
        layoutCodes.put(R.layout.view_in_app_message, 53);
        // Last entry and highest code; a new layout would take code 55 and needs a matching case
        // in at least the single-view switch.
        layoutCodes.put(R.layout.view_remaining_time, 54);
    }

    /**
     * Returns the other mappers that should be searched alongside this one. Each call builds new
     * instances rather than sharing cached ones.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 3 matches the three mappers added below, so the list does not need to grow.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        // The library's own base-adapters mapper, which comes from the
        // androidx.databinding.library.baseAdapters package imported above.
        result.add(new DataBinderMapperImpl());
        // Two further mappers from other app packages, given by fully qualified names because a
        // simple name would clash with the DataBinderMapper base class and with this class's own
        // package.
        result.add(new app.core.AppDataBinderMapper());
        result.add(new app.databinding3.DataBinderMapper());
        return result;
    }

    /**
     * Builds a binding for a single root view. Lookup is in two stages: first the resource id is
     * translated to a dense code, then a switch on that code checks the tag and picks the
     * constructor. For example, passing R.layout.fragment_checkout gives code 8, and a view tagged
     * "layout/fragment_checkout_0" then yields a new CheckoutBindingImpl.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An id absent from layoutCodes gives 0, which skips the whole block and reaches the final
        // return null.
        int localizedLayoutId = layoutCodes.get(layoutId);
        // Only positive codes are real entries. Because every code from 1 to 54 has a case in the
        // switch below, a known layout either returns a binding or throws; it never falls through
        // to null.
        if (localizedLayoutId > 0) {
            // The tag identifies which layout file, and which variant of it, the view was inflated
            // from. It is compared before any binding is built.
            final Object tag = view.getTag();
            // A known layout whose root view has no tag is treated as an error rather than as "not
            // handled", so the caller gets an exception instead of a null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every case follows the same pattern: compare the tag with the literal
            // "layout/<name>_0" and construct one binding class on a match. On a mismatch the case
            // throws IllegalArgumentException with the received tag, so no case ever falls into
            // the next one.
            switch (localizedLayoutId) {
                // Code 1. The equals call is made on the literal, so a tag that is not a String
                // simply fails the comparison; it then ends up in the exception message through
                // string concatenation.
                case 1: {
                    if ("layout/activity_main_0".equals(tag)) {
                        return new MainActivityBindingImpl(component, view);
                    }
                    // A tag from a different layout or variant, for example
                    // "layout/activity_main_1", ends here rather than building a binding of the
                    // wrong shape.
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                // Code 2 is one of three layouts whose binding constructors take a View array.
                // Here the single view is wrapped in a one-element array, and the array overload
                // below takes the same path.
                case 2: {
                    if ("layout/button_clive_plus_0".equals(tag)) {
                        return new ImageBinding(component, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for button_clive_plus is invalid. Received: " + tag);
                }
                // Code 3. Tag "layout/code_input_0" leads to CheckoutCodeBinding; any other tag
                // throws before a binding is constructed.
                case 3: {
                    if ("layout/code_input_0".equals(tag)) {
                        return new CheckoutCodeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for code_input is invalid. Received: " + tag);
                }
                case 4: {
                    if ("layout/dialog_filter_0".equals(tag)) {
                        return new SearchFilterBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_filter is invalid. Received: " + tag);
                }
                case 5: {
                    if ("layout/dialog_picker_with_search_0".equals(tag)) {
                        return new SearchBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_picker_with_search is invalid. Received: " + tag);
                }
                // Code 6. A view inflated from fragment_add_ticket must carry tag
                // "layout/fragment_add_ticket_0" to become an AddTicketBinding2.
                case 6: {
                    if ("layout/fragment_add_ticket_0".equals(tag)) {
                        return new AddTicketBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_add_ticket is invalid. Received: " + tag);
                }
                case 7: {
                    if ("layout/fragment_basket_0".equals(tag)) {
                        return new BasketItemsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_basket is invalid. Received: " + tag);
                }
                case 8: {
                    if ("layout/fragment_checkout_0".equals(tag)) {
                        return new CheckoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_checkout is invalid. Received: " + tag);
                }
                case 9: {
                    if ("layout/fragment_contents_list_0".equals(tag)) {
                        return new ContentsListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_contents_list is invalid. Received: " + tag);
                }
                // Code 10. fragment_conversation_list is bound by PlayerDetailBindingImpl2, so the
                // class that wraps a layout can only be read from this switch, not guessed from
                // either name.
                case 10: {
                    if ("layout/fragment_conversation_list_0".equals(tag)) {
                        return new PlayerDetailBindingImpl2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_conversation_list is invalid. Received: " + tag);
                }
                case 11: {
                    if ("layout/fragment_course_detail_list_0".equals(tag)) {
                        return new CourseDetailBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_course_detail_list is invalid. Received: " + tag);
                }
                case 12: {
                    if ("layout/fragment_documents_list_0".equals(tag)) {
                        return new DocumentsListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_documents_list is invalid. Received: " + tag);
                }
                case 13: {
                    if ("layout/fragment_online_classes_0".equals(tag)) {
                        return new OnlineClassesListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_online_classes is invalid. Received: " + tag);
                }
                case 14: {
                    if ("layout/fragment_package_detail_list_0".equals(tag)) {
                        return new PackageDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_package_detail_list is invalid. Received: " + tag);
                }
                // Code 15. fragment_payment_history maps to TabPagerScreenBinding. The layout name
                // and the binding class name do not line up here, so when changing a layout, find
                // its case by code rather than by class name.
                case 15: {
                    if ("layout/fragment_payment_history_0".equals(tag)) {
                        return new TabPagerScreenBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_payment_history is invalid. Received: " + tag);
                }
                case 16: {
                    if ("layout/fragment_payment_history_list_0".equals(tag)) {
                        return new PaymentHistoryListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_payment_history_list is invalid. Received: " + tag);
                }
                case 17: {
                    if ("layout/fragment_pdf_viewer_0".equals(tag)) {
                        return new WebPageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_pdf_viewer is invalid. Received: " + tag);
                }
                // Code 18. The resource fragment_player gives code 18, which creates
                // PlayerControlsBinding when the tag matches.
                case 18: {
                    if ("layout/fragment_player_0".equals(tag)) {
                        return new PlayerControlsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_player is invalid. Received: " + tag);
                }
                case 19: {
                    if ("layout/fragment_player_detail_0".equals(tag)) {
                        return new PlayerDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_player_detail is invalid. Received: " + tag);
                }
                case 20: {
                    if ("layout/fragment_profile_0".equals(tag)) {
                        return new MainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
                }
                // Code 21. fragment_sessions_list is bound by LoginBindingImpl, while
                // fragment_sign_in in the next case uses LoginBindingImpl2; the two are separate
                // classes with separate tag checks.
                case 21: {
                    if ("layout/fragment_sessions_list_0".equals(tag)) {
                        return new LoginBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_sessions_list is invalid. Received: " + tag);
                }
                case 22: {
                    if ("layout/fragment_sign_in_0".equals(tag)) {
                        return new LoginBindingImpl2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_sign_in is invalid. Received: " + tag);
                }
                case 23: {
                    if ("layout/fragment_sign_up_0".equals(tag)) {
                        return new SignUpFormBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_sign_up is invalid. Received: " + tag);
                }
                case 24: {
                    if ("layout/fragment_splash_0".equals(tag)) {
                        return new SplashBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
                }
                case 25: {
                    if ("layout/fragment_support_0".equals(tag)) {
                        return new WebViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_support is invalid. Received: " + tag);
                }
                case 26: {
                    if ("layout/fragment_tickets_list_0".equals(tag)) {
                        return new TicketsListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_tickets_list is invalid. Received: " + tag);
                }
                // Code 27. fragment_verification is bound by LoginOtpBinding.
                case 27: {
                    if ("layout/fragment_verification_0".equals(tag)) {
                        return new LoginOtpBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_verification is invalid. Received: " + tag);
                }
                // Codes 28 to 35 cover the grid_row_* layouts. Each still needs its own exact tag,
                // so a grid_row_course view tagged for grid_row_documents throws here.
                case 28: {
                    if ("layout/grid_row_course_0".equals(tag)) {
                        return new CourseCardBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for grid_row_course is invalid. Received: " + tag);
                }
                case 29: {
                    if ("layout/grid_row_documents_0".equals(tag)) {
                        return new DocumentsRowBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for grid_row_documents is invalid. Received: " + tag);
                }
                case 30: {
                    if ("layout/grid_row_package_0".equals(tag)) {
                        return new GridRowPackageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for grid_row_package is invalid. Received: " + tag);
                }
                case 31: {
                    if ("layout/grid_row_session_fake_file_0".equals(tag)) {
                        return new GridRowSessionFakeFileBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for grid_row_session_fake_file is invalid. Received: " + tag);
                }
                case 32: {
                    if ("layout/grid_row_session_note_0".equals(tag)) {
                        return new GridRowSessionNoteBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for grid_row_session_note is invalid. Received: " + tag);
                }
                case 33: {
                    if ("layout/grid_row_session_title_0".equals(tag)) {
                        return new SessionTitleRowBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for grid_row_session_title is invalid. Received: " + tag);
                }
                case 34: {
                    if ("layout/grid_row_session_video_0".equals(tag)) {
                        return new VideoGridRowBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for grid_row_session_video is invalid. Received: " + tag);
                }
                case 35: {
                    if ("layout/grid_row_slider_0".equals(tag)) {
                        return new GridRowSliderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for grid_row_slider is invalid. Received: " + tag);
                }
                // Codes 36 to 51 cover the list_row_* layouts and follow the same tag check, one
                // constructor per code.
                case 36: {
                    if ("layout/list_row_basket_item_0".equals(tag)) {
                        return new BasketItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_row_basket_item is invalid. Received: " + tag);
                }
                case 37: {
                    if ("layout/list_row_content_description_0".equals(tag)) {
                        return new ContentDescriptionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_row_content_description is invalid. Received: " + tag);
                }
                case 38: {
                    if ("layout/list_row_header_0".equals(tag)) {
                        return new ListRowHeaderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_row_header is invalid. Received: " + tag);
                }
                case 39: {
                    if ("layout/list_row_live_question_0".equals(tag)) {
                        return new ListRowLiveQuestionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_row_live_question is invalid. Received: " + tag);
                }
                // Code 40. list_row_load_more maps to MessageBinding.
                case 40: {
                    if ("layout/list_row_load_more_0".equals(tag)) {
                        return new MessageBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_row_load_more is invalid. Received: " + tag);
                }
                // Code 41. list_row_online_class maps to SessionTimelineBinding.
                case 41: {
                    if ("layout/list_row_online_class_0".equals(tag)) {
                        return new SessionTimelineBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_row_online_class is invalid. Received: " + tag);
                }
                case 42: {
                    if ("layout/list_row_payment_history_cash_0".equals(tag)) {
                        return new PaymentHistoryCashItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_row_payment_history_cash is invalid. Received: " + tag);
                }
                case 43: {
                    if ("layout/list_row_payment_history_installment_item_0".equals(tag)) {
                        return new ListRowPaymentHistoryInstallmentItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_row_payment_history_installment_item is invalid. Received: " + tag);
                }
                case 44: {
                    if ("layout/list_row_payment_history_installment_title_0".equals(tag)) {
                        return new InstallmentTitleRowBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_row_payment_history_installment_title is invalid. Received: " + tag);
                }
                case 45: {
                    if ("layout/list_row_player_option_0".equals(tag)) {
                        return new ListRowPlayerOptionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_row_player_option is invalid. Received: " + tag);
                }
                case 46: {
                    if ("layout/list_row_promotion_0".equals(tag)) {
                        return new PromotionRowBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_row_promotion is invalid. Received: " + tag);
                }
                case 47: {
                    if ("layout/list_row_session_0".equals(tag)) {
                        return new SessionRowBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_row_session is invalid. Received: " + tag);
                }
                case 48: {
                    if ("layout/list_row_sticky_header_0".equals(tag)) {
                        return new StickyHeaderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_row_sticky_header is invalid. Received: " + tag);
                }
                case 49: {
                    if ("layout/list_row_student_question_0".equals(tag)) {
                        return new QuestionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_row_student_question is invalid. Received: " + tag);
                }
                case 50: {
                    if ("layout/list_row_text_0".equals(tag)) {
                        return new TextItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_row_text is invalid. Received: " + tag);
                }
                case 51: {
                    if ("layout/list_row_ticket_0".equals(tag)) {
                        return new TicketRowBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_row_ticket is invalid. Received: " + tag);
                }
                // Code 52, like code 2 above, wraps the one view in a one-element array because
                // OptionPairBindingImpl takes a View array.
                case 52: {
                    if ("layout/view_factor_info_0".equals(tag)) {
                        return new OptionPairBindingImpl(component, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for view_factor_info is invalid. Received: " + tag);
                }
                case 53: {
                    if ("layout/view_in_app_message_0".equals(tag)) {
                        return new InfoDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_in_app_message is invalid. Received: " + tag);
                }
                // Code 54, the last case, also wraps the view in an array for
                // PaymentDetailBinding. It is one of the three codes the array overload accepts.
                case 54: {
                    if ("layout/view_remaining_time_0".equals(tag)) {
                        return new PaymentDetailBinding(component, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for view_remaining_time is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when layoutId is not in layoutCodes. The null tells the caller that this
        // mapper does not know the layout.
        return null;
    }

    /**
     * Builds a binding from several root views inflated together. Only codes 2, 52 and 54 are
     * handled here; any other known code falls out of the switch and returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
        // A null or empty array returns null before the lookup, so view[0] below is never read on
        // an empty array.
        if (view == null || view.length == 0) {
            return null;
        }
        // The same table as the single-view overload, so the codes and their meaning match between
        // the two methods.
        int localizedLayoutId = layoutCodes.get(layoutId);
        // As in the single-view method, 0 means the layout is unknown and leads straight to null.
        if (localizedLayoutId > 0) {
            // Only the first view's tag is checked; tags on the other views in the array are not
            // read here.
            final Object tag = view[0].getTag();
            // A known layout with an untagged first view throws, even when its code has no case in
            // this switch and the method would otherwise have returned null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // A known code without a case here, for example 8 for fragment_checkout, leaves the
            // switch with no exception and reaches the null below.
            switch (localizedLayoutId) {
                // Code 2 passes the caller's array straight to ImageBinding, unlike the
                // single-view method, which builds a one-element array.
                case 2: {
                    if ("layout/button_clive_plus_0".equals(tag)) {
                        return new ImageBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for button_clive_plus is invalid. Received: " + tag);
                }
                // Code 52 hands the whole array to OptionPairBindingImpl after checking the first
                // view's tag.
                case 52: {
                    if ("layout/view_factor_info_0".equals(tag)) {
                        return new OptionPairBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_factor_info is invalid. Received: " + tag);
                }
                // Code 54 hands the whole array to PaymentDetailBinding after the same first-view
                // tag check.
                case 54: {
                    if ("layout/view_remaining_time_0".equals(tag)) {
                        return new PaymentDetailBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_remaining_time is invalid. Received: " + tag);
                }
            }
        }
        // Returned for an unknown layout, and also for a known layout whose binding this overload
        // does not build from a view array.
        return null;
    }
}
