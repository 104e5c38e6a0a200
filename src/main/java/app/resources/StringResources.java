/*
 * Holds named int constants in one final class, with one public static final field per name and no
 * methods. Most values are set in their declarations. Ten are blank finals assigned in the static
 * initializer, which changes how the compiler treats them. The names are declared in alphabetical
 * order, and the values are distinct and rise with them.
 */
package app.resources;

/**
 * Final and without an explicit constructor, so Java's default public constructor remains. Its
 * fields are read statically, and an instance would carry nothing.
 */
public final class StringResources {
    /**
     * Fields initialized with constant expressions are compile-time constants. Code that reads
     * them has the number copied in when that code is compiled, so changing a value here has no
     * effect on already compiled callers until they are rebuilt. The abc_ fields run consecutively
     * from 2131820544 to 2131820570.
     */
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
    /**
     * The run breaks here: app_name is 2131820586, 16 above the previous field. The values are
     * unique but not contiguous across groups.
     */
    public static final int app_name = 2131820586;
    public static final int appbar_scrolling_view_behavior = 2131820588;
    public static final int bottom_sheet_behavior = 2131820589;
    /**
     * Blank final: it has no initializer and gets its value only in the static block, so it is not
     * a compile-time constant. Callers read it from this class at run time, and the first such
     * read initializes the class. It cannot be used where Java demands a constant, such as a
     * switch case label or an annotation value.
     */
    public static final int button_retry;
    public static final int character_counter_content_description = 2131820618;
    public static final int character_counter_overflowed_content_description = 2131820619;
    public static final int character_counter_pattern = 2131820620;
    public static final int chip_text = 2131820622;
    public static final int clear_text_end_icon_content_description = 2131820623;
    public static final int error_icon_content_description = 2131820657;
    /**
     * The exo_ fields run consecutively from 2131820658 here to 2131820697 for exo_track_unknown,
     * one step per field, with no blank finals among them.
     */
    public static final int exo_controls_fastforward_description = 2131820658;
    public static final int exo_controls_fullscreen_description = 2131820659;
    public static final int exo_controls_hide = 2131820660;
    public static final int exo_controls_next_description = 2131820661;
    public static final int exo_controls_pause_description = 2131820662;
    public static final int exo_controls_play_description = 2131820663;
    public static final int exo_controls_previous_description = 2131820664;
    public static final int exo_controls_repeat_all_description = 2131820665;
    public static final int exo_controls_repeat_off_description = 2131820666;
    public static final int exo_controls_repeat_one_description = 2131820667;
    public static final int exo_controls_rewind_description = 2131820668;
    public static final int exo_controls_show = 2131820669;
    public static final int exo_controls_shuffle_off_description = 2131820670;
    public static final int exo_controls_shuffle_on_description = 2131820671;
    public static final int exo_controls_stop_description = 2131820672;
    public static final int exo_controls_vr_description = 2131820673;
    public static final int exo_download_completed = 2131820674;
    public static final int exo_download_description = 2131820675;
    public static final int exo_download_downloading = 2131820676;
    public static final int exo_download_failed = 2131820677;
    public static final int exo_download_notification_channel_name = 2131820678;
    public static final int exo_download_removing = 2131820679;
    public static final int exo_item_list = 2131820680;
    public static final int exo_track_bitrate = 2131820681;
    public static final int exo_track_mono = 2131820682;
    public static final int exo_track_resolution = 2131820683;
    public static final int exo_track_role_alternate = 2131820684;
    public static final int exo_track_role_closed_captions = 2131820685;
    public static final int exo_track_role_commentary = 2131820686;
    public static final int exo_track_role_supplementary = 2131820687;
    public static final int exo_track_selection_auto = 2131820688;
    public static final int exo_track_selection_none = 2131820689;
    public static final int exo_track_selection_title_audio = 2131820690;
    public static final int exo_track_selection_title_text = 2131820691;
    public static final int exo_track_selection_title_video = 2131820692;
    public static final int exo_track_stereo = 2131820693;
    public static final int exo_track_surround = 2131820694;
    public static final int exo_track_surround_5_point_1 = 2131820695;
    public static final int exo_track_surround_7_point_1 = 2131820696;
    public static final int exo_track_unknown = 2131820697;
    public static final int exposed_dropdown_menu_content_description = 2131820698;
    public static final int fab_transformation_scrim_behavior = 2131820699;
    public static final int fab_transformation_sheet_behavior = 2131820700;
    public static final int hide_bottom_view_on_scroll_behavior = 2131820713;
    public static final int icon_content_description = 2131820714;
    public static final int item_view_role_description = 2131820736;
    /**
     * Consecutive from 2131820739 to 2131820751 across the thirteen material_ fields.
     */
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
     * The message_ group is not contiguous: after 2131820787 the next values are 2131820790 and
     * 2131820800.
     */
    public static final int message_error_loading_web_page = 2131820784;
    public static final int message_error_no_internet = 2131820785;
    /**
     * Blank final set in the static block to 2131820786, which keeps the ascending order between
     * its two neighbours. A new value must not duplicate another field's number, since nothing in
     * this class checks uniqueness.
     */
    public static final int message_error_playing_video;
    public static final int message_error_something_went_wrong = 2131820787;
    public static final int message_loading = 2131820790;
    public static final int message_loading_web_page = 2131820800;
    /**
     * The mtrl_ run covers 2131820805 to 2131820839, one per field.
     */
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
    /**
     * Another blank final, assigned 2131820870 in the static block; like the others, it is read at
     * run time and not inlined.
     */
    public static final int quality_auto;
    public static final int search_menu_title = 2131820877;
    /**
     * Only the first speed_ field has an inline value, and the next seven are blank finals. So
     * speed_0_25 is a compile-time constant while its siblings are not, even though the eight
     * values 2131820880 to 2131820887 are consecutive.
     */
    public static final int speed_0_25 = 2131820880;
    public static final int speed_0_5;
    public static final int speed_0_75;
    public static final int speed_1_25;
    public static final int speed_1_5;
    public static final int speed_1_75;
    public static final int speed_2;
    /**
     * speed_normal takes 2131820887, directly before status_bar_notification_info_overflow at
     * 2131820888.
     */
    public static final int speed_normal;
    public static final int status_bar_notification_info_overflow = 2131820888;
    /**
     * The last two values, 2131820920 and 2131820921, leave a gap of 32 after 2131820888.
     */
    public static final int title_error_no_internet = 2131820920;
    public static final int title_error_something_went_wrong = 2131820921;

    static {
        // Runs once, during class initialization, before any read of these fields completes. Each
        // blank final must be assigned exactly once on this path or the class does not compile.
        // The order of these assignments does not matter because none reads another.
        button_retry = 2131820611;
        message_error_playing_video = 2131820786;
        quality_auto = 2131820870;
        speed_0_5 = 2131820881;
        speed_0_75 = 2131820882;
        speed_1_25 = 2131820883;
        speed_1_5 = 2131820884;
        speed_1_75 = 2131820885;
        speed_2 = 2131820886;
        // A blank final declared above also needs its assignment here; otherwise compilation fails
        // because the field may be unassigned.
        speed_normal = 2131820887;
    }
}
