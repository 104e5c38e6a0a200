/*
 * Holds Android resource ids as compile-time int constants, referred to by name. Most are widget
 * library names with the abc_, material_ and mtrl_ prefixes, and a few belong to the app's own
 * retry button, loading text and error titles and messages.
 */
package app.core;

/**
 * Values ascend in the names' alphabetical order but with gaps, so neighbours differ by one only
 * within some runs. Always take an id by its name and never compute it from a neighbouring
 * constant.
 */
public final class ResourceIds {
    public static final int abc_action_bar_home_description = 2131820544;

    public static final int abc_action_bar_up_description = 2131820545;

    public static final int abc_action_menu_overflow_description = 2131820546;

    public static final int abc_action_mode_done = 2131820547;

    public static final int abc_activity_chooser_view_see_all = 2131820548;

    public static final int abc_activitychooserview_choose_application = 2131820549;

    public static final int abc_capital_off = 2131820550;

    public static final int abc_capital_on = 2131820551;

    public static final int abc_menu_alt_shortcut_label = 2131820552;

    public static final int abc_menu_ctrl_shortcut_label = 2131820553;

    public static final int abc_menu_delete_shortcut_label = 2131820554;

    public static final int abc_menu_enter_shortcut_label = 2131820555;

    public static final int abc_menu_function_shortcut_label = 2131820556;

    public static final int abc_menu_meta_shortcut_label = 2131820557;

    public static final int abc_menu_shift_shortcut_label = 2131820558;

    public static final int abc_menu_space_shortcut_label = 2131820559;

    public static final int abc_menu_sym_shortcut_label = 2131820560;

    public static final int abc_prepend_shortcut_label = 2131820561;

    public static final int abc_search_hint = 2131820562;

    public static final int abc_searchview_description_clear = 2131820563;

    public static final int abc_searchview_description_query = 2131820564;

    public static final int abc_searchview_description_search = 2131820565;

    public static final int abc_searchview_description_submit = 2131820566;

    public static final int abc_searchview_description_voice = 2131820567;

    public static final int abc_shareactionprovider_share_with = 2131820568;

    public static final int abc_shareactionprovider_share_with_application = 2131820569;

    public static final int abc_toolbar_collapse_description = 2131820570;

    public static final int app_name = 2131820586;

    public static final int appbar_scrolling_view_behavior = 2131820588;

    public static final int bottom_sheet_behavior = 2131820589;

    public static final int button_retry = 2131820611;

    public static final int character_counter_content_description = 2131820618;

    public static final int character_counter_overflowed_content_description = 2131820619;

    public static final int character_counter_pattern = 2131820620;

    public static final int chip_text = 2131820622;

    public static final int clear_text_end_icon_content_description = 2131820623;

    public static final int error_icon_content_description = 2131820657;

    public static final int exposed_dropdown_menu_content_description = 2131820698;

    public static final int fab_transformation_scrim_behavior = 2131820699;

    public static final int fab_transformation_sheet_behavior = 2131820700;

    public static final int hide_bottom_view_on_scroll_behavior = 2131820713;

    public static final int icon_content_description = 2131820714;

    public static final int item_view_role_description = 2131820736;

    public static final int material_clock_display_divider = 2131820739;

    public static final int material_clock_toggle_content_description = 2131820740;

    public static final int material_hour_selection = 2131820741;

    public static final int material_hour_suffix = 2131820742;

    public static final int material_minute_selection = 2131820743;

    public static final int material_minute_suffix = 2131820744;

    public static final int material_slider_range_end = 2131820745;

    public static final int material_slider_range_start = 2131820746;

    public static final int material_timepicker_am = 2131820747;

    public static final int material_timepicker_hour = 2131820748;

    public static final int material_timepicker_minute = 2131820749;

    public static final int material_timepicker_pm = 2131820750;

    public static final int material_timepicker_select_time = 2131820751;

    /**
     * The app's own message group starts here; message_loading and message_loading_web_page are
     * ten apart, so the group is not contiguous either.
     */
    public static final int message_error_loading_web_page = 2131820784;

    public static final int message_error_no_internet = 2131820785;

    public static final int message_error_something_went_wrong = 2131820787;

    public static final int message_loading = 2131820790;

    public static final int message_loading_web_page = 2131820800;

    public static final int mtrl_badge_numberless_content_description = 2131820805;

    public static final int mtrl_chip_close_icon_content_description = 2131820806;

    public static final int mtrl_exceed_max_badge_number_content_description = 2131820807;

    public static final int mtrl_exceed_max_badge_number_suffix = 2131820808;

    public static final int mtrl_picker_a11y_next_month = 2131820809;

    public static final int mtrl_picker_a11y_prev_month = 2131820810;

    public static final int mtrl_picker_announce_current_selection = 2131820811;

    public static final int mtrl_picker_cancel = 2131820812;

    public static final int mtrl_picker_confirm = 2131820813;

    public static final int mtrl_picker_date_header_selected = 2131820814;

    public static final int mtrl_picker_date_header_title = 2131820815;

    public static final int mtrl_picker_date_header_unselected = 2131820816;

    public static final int mtrl_picker_day_of_week_column_header = 2131820817;

    public static final int mtrl_picker_invalid_format = 2131820818;

    public static final int mtrl_picker_invalid_format_example = 2131820819;

    public static final int mtrl_picker_invalid_format_use = 2131820820;

    public static final int mtrl_picker_invalid_range = 2131820821;

    public static final int mtrl_picker_navigate_to_year_description = 2131820822;

    public static final int mtrl_picker_out_of_range = 2131820823;

    public static final int mtrl_picker_range_header_only_end_selected = 2131820824;

    public static final int mtrl_picker_range_header_only_start_selected = 2131820825;

    public static final int mtrl_picker_range_header_selected = 2131820826;

    public static final int mtrl_picker_range_header_title = 2131820827;

    public static final int mtrl_picker_range_header_unselected = 2131820828;

    public static final int mtrl_picker_save = 2131820829;

    public static final int mtrl_picker_text_input_date_hint = 2131820830;

    public static final int mtrl_picker_text_input_date_range_end_hint = 2131820831;

    public static final int mtrl_picker_text_input_date_range_start_hint = 2131820832;

    public static final int mtrl_picker_text_input_day_abbr = 2131820833;

    public static final int mtrl_picker_text_input_month_abbr = 2131820834;

    public static final int mtrl_picker_text_input_year_abbr = 2131820835;

    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131820836;

    public static final int mtrl_picker_toggle_to_day_selection = 2131820837;

    public static final int mtrl_picker_toggle_to_text_input_mode = 2131820838;

    public static final int mtrl_picker_toggle_to_year_selection = 2131820839;

    public static final int password_toggle_content_description = 2131820856;

    public static final int path_password_eye = 2131820857;

    public static final int path_password_eye_mask_strike_through = 2131820858;

    public static final int path_password_eye_mask_visible = 2131820859;

    public static final int path_password_strike_through = 2131820860;

    public static final int search_menu_title = 2131820877;

    public static final int status_bar_notification_info_overflow = 2131820888;

    /**
     * These titles share suffixes with message_error_no_internet and
     * message_error_something_went_wrong above.
     */
    public static final int title_error_no_internet = 2131820920;

    public static final int title_error_something_went_wrong = 2131820921;
}
