/*
 * Holds int constants, one per name, and nothing else. Each field is a static final int set from a
 * literal, so the Java compiler copies the value into any class that reads it; changing a number
 * here has no effect on callers that are already compiled until they are rebuilt. The values
 * strictly rise in declaration order, which is also the alphabetical order of the names, so no two
 * names share a value.
 */
package fxc.dev.common;

/**
 * Declares only fields, so the implicit public no-argument constructor is its only constructor and
 * an instance carries no state.
 */
public final class R$string {

    /**
     * The 27 names from here down to abc_toolbar_collapse_description take the consecutive values
     * 2132082690 through 2132082716, each one more than the one before.
     */
    public static final int abc_action_bar_home_description = 2132082690;
    public static final int abc_action_bar_up_description = 2132082691;
    public static final int abc_action_menu_overflow_description = 2132082692;
    public static final int abc_action_mode_done = 2132082693;
    public static final int abc_activity_chooser_view_see_all = 2132082694;
    public static final int abc_activitychooserview_choose_application = 2132082695;
    public static final int abc_capital_off = 2132082696;
    public static final int abc_capital_on = 2132082697;
    public static final int abc_menu_alt_shortcut_label = 2132082698;
    public static final int abc_menu_ctrl_shortcut_label = 2132082699;
    public static final int abc_menu_delete_shortcut_label = 2132082700;
    public static final int abc_menu_enter_shortcut_label = 2132082701;
    public static final int abc_menu_function_shortcut_label = 2132082702;
    public static final int abc_menu_meta_shortcut_label = 2132082703;
    public static final int abc_menu_shift_shortcut_label = 2132082704;
    public static final int abc_menu_space_shortcut_label = 2132082705;
    public static final int abc_menu_sym_shortcut_label = 2132082706;
    public static final int abc_prepend_shortcut_label = 2132082707;
    public static final int abc_search_hint = 2132082708;
    public static final int abc_searchview_description_clear = 2132082709;
    public static final int abc_searchview_description_query = 2132082710;
    public static final int abc_searchview_description_search = 2132082711;
    public static final int abc_searchview_description_submit = 2132082712;
    public static final int abc_searchview_description_voice = 2132082713;
    public static final int abc_shareactionprovider_share_with = 2132082714;
    public static final int abc_shareactionprovider_share_with_application = 2132082715;
    public static final int abc_toolbar_collapse_description = 2132082716;
    /**
     * The run breaks here: 2132082716 is followed by 2132082752, a step of 36, so code that walks
     * from one constant to the next by adding 1 would reach values that no field here declares.
     */
    public static final int androidx_startup = 2132082752;
    public static final int appbar_scrolling_view_behavior = 2132082755;
    /**
     * bottom_sheet_behavior sorts before bottomsheet_action_expand_halfway because the underscore
     * (code 95) is lower than the letter s (code 115), and its value, 2132082781, is also the
     * lower one.
     */
    public static final int bottom_sheet_behavior = 2132082781;
    public static final int bottomsheet_action_expand_halfway = 2132082784;
    /**
     * The seven call_notification names form one consecutive block, 2132082787 through 2132082793.
     */
    public static final int call_notification_answer_action = 2132082787;
    public static final int call_notification_answer_video_action = 2132082788;
    public static final int call_notification_decline_action = 2132082789;
    public static final int call_notification_hang_up_action = 2132082790;
    public static final int call_notification_incoming_text = 2132082791;
    public static final int call_notification_ongoing_text = 2132082792;
    public static final int call_notification_screening_text = 2132082793;
    /**
     * The three character_counter names run from 2132082799 to 2132082801, six above the last
     * call_notification value.
     */
    public static final int character_counter_content_description = 2132082799;
    public static final int character_counter_overflowed_content_description = 2132082800;
    public static final int character_counter_pattern = 2132082801;
    public static final int clear_text_end_icon_content_description = 2132082804;
    /**
     * 2132082816 is twelve above clear_text_end_icon_content_description, and dest_title below
     * jumps a further 54 to 2132082870.
     */
    public static final int common_google_play_services_unknown_issue = 2132082816;
    public static final int dest_title = 2132082870;
    public static final int error_icon_content_description = 2132082906;
    public static final int exposed_dropdown_menu_content_description = 2132082911;
    public static final int fab_transformation_scrim_behavior = 2132082912;
    public static final int fab_transformation_sheet_behavior = 2132082913;
    /**
     * This is the largest step in the class: from 2132082913 to 2132083100, an increase of 187.
     */
    public static final int hide_bottom_view_on_scroll_behavior = 2132083100;
    public static final int icon_content_description = 2132083114;
    public static final int item_view_role_description = 2132083131;
    /**
     * The material names fill 2132083264 through 2132083285 except 2132083266 and 2132083278,
     * which no field here takes, so the clock, hour, minute, motion, slider and timepicker entries
     * are not one unbroken run.
     */
    public static final int material_clock_display_divider = 2132083264;
    public static final int material_clock_toggle_content_description = 2132083265;
    public static final int material_hour_selection = 2132083267;
    public static final int material_hour_suffix = 2132083268;
    public static final int material_minute_selection = 2132083269;
    public static final int material_minute_suffix = 2132083270;
    public static final int material_motion_easing_accelerated = 2132083271;
    public static final int material_motion_easing_decelerated = 2132083272;
    public static final int material_motion_easing_emphasized = 2132083273;
    public static final int material_motion_easing_linear = 2132083274;
    public static final int material_motion_easing_standard = 2132083275;
    /**
     * material_slider_range_end is 2132083276 and material_slider_range_start is 2132083277. The
     * end name comes first because the order follows the names, not their meaning.
     */
    public static final int material_slider_range_end = 2132083276;
    public static final int material_slider_range_start = 2132083277;
    public static final int material_timepicker_am = 2132083279;
    public static final int material_timepicker_clock_mode_description = 2132083280;
    public static final int material_timepicker_hour = 2132083281;
    public static final int material_timepicker_minute = 2132083282;
    public static final int material_timepicker_pm = 2132083283;
    public static final int material_timepicker_select_time = 2132083284;
    public static final int material_timepicker_text_input_mode_description = 2132083285;
    /**
     * The mtrl names span 2132083341 to 2132083392. The first step is 12, to the chip entry at
     * 2132083353, and after that the picker entries run mostly by ones.
     */
    public static final int mtrl_badge_numberless_content_description = 2132083341;
    public static final int mtrl_chip_close_icon_content_description = 2132083353;
    public static final int mtrl_exceed_max_badge_number_content_description = 2132083354;
    public static final int mtrl_exceed_max_badge_number_suffix = 2132083355;
    public static final int mtrl_picker_a11y_next_month = 2132083356;
    public static final int mtrl_picker_a11y_prev_month = 2132083357;
    /**
     * Values skipped inside the picker block are 2132083358, 2132083360, 2132083367, 2132083372,
     * 2132083381 and 2132083388.
     */
    public static final int mtrl_picker_announce_current_selection = 2132083359;
    public static final int mtrl_picker_cancel = 2132083361;
    public static final int mtrl_picker_confirm = 2132083362;
    public static final int mtrl_picker_date_header_selected = 2132083363;
    public static final int mtrl_picker_date_header_title = 2132083364;
    public static final int mtrl_picker_date_header_unselected = 2132083365;
    public static final int mtrl_picker_day_of_week_column_header = 2132083366;
    public static final int mtrl_picker_invalid_format = 2132083368;
    public static final int mtrl_picker_invalid_format_example = 2132083369;
    public static final int mtrl_picker_invalid_format_use = 2132083370;
    public static final int mtrl_picker_invalid_range = 2132083371;
    public static final int mtrl_picker_navigate_to_year_description = 2132083373;
    public static final int mtrl_picker_out_of_range = 2132083374;
    public static final int mtrl_picker_range_header_only_end_selected = 2132083375;
    public static final int mtrl_picker_range_header_only_start_selected = 2132083376;
    public static final int mtrl_picker_range_header_selected = 2132083377;
    public static final int mtrl_picker_range_header_title = 2132083378;
    public static final int mtrl_picker_range_header_unselected = 2132083379;
    public static final int mtrl_picker_save = 2132083380;
    public static final int mtrl_picker_text_input_date_hint = 2132083382;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2132083383;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2132083384;
    public static final int mtrl_picker_text_input_day_abbr = 2132083385;
    public static final int mtrl_picker_text_input_month_abbr = 2132083386;
    public static final int mtrl_picker_text_input_year_abbr = 2132083387;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2132083389;
    public static final int mtrl_picker_toggle_to_day_selection = 2132083390;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2132083391;
    public static final int mtrl_picker_toggle_to_year_selection = 2132083392;
    /**
     * The two nav_app_bar names take 2132083408 and 2132083409, 16 above the last mtrl value.
     */
    public static final int nav_app_bar_navigate_up_description = 2132083408;
    public static final int nav_app_bar_open_drawer_description = 2132083409;
    /**
     * password_toggle_content_description sorts before the path_password names because s (code
     * 115) precedes t (code 116). The five values from here run from 2132083444 through 2132083448
     * without a break.
     */
    public static final int password_toggle_content_description = 2132083444;
    public static final int path_password_eye = 2132083445;
    public static final int path_password_eye_mask_strike_through = 2132083446;
    public static final int path_password_eye_mask_visible = 2132083447;
    public static final int path_password_strike_through = 2132083448;
    public static final int search_menu_title = 2132083525;
    /**
     * The highest value, 2132083664, is 139 above search_menu_title and sits 15399983 below
     * Integer.MAX_VALUE (2147483647), so every value here is a positive int.
     */
    public static final int status_bar_notification_info_overflow = 2132083664;

}
