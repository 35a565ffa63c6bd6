/*
 * Gives this package int constants that name entries of the app's string table, one field per
 * entry, with no methods and no changing state. A caller passes a field's value wherever a table
 * id is wanted; the class itself never reads the table. Fields are sorted by name, and their
 * values rise in the same order from 2132082690 at the top to 2132083881 at the bottom, with gaps
 * between groups.
 */
package com.pelreno.touchinput.controller;

/**
 * The $ is part of the identifier, so this is a top-level class named R$string in its own package.
 * It shares its simple name with the other R$string, so code that uses both must qualify one of
 * them by package.
 */
public final class R$string {
    /**
     * Holds the same value, 2132082690, as the field of this name in the other R$string, so the
     * shared run of 27 names begins here. 2132082716 minus 2132082690 is 26, plus one for this
     * entry.
     */
    public static final int abc_action_bar_home_description = 2132082690;
    /**
     * From here through abc_toolbar_collapse_description the names and values match
     * com.pelreno.radialgamepad.library.R$string one for one. The two classes must keep equal
     * numbers because they index the same table.
     */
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
     * After abc_toolbar_collapse_description at 2132082716, the next value is 2132082755, a gap of
     * 39. Neighbouring fields are therefore not always one apart, and no field's value can be
     * worked out from its neighbour's.
     */
    public static final int appbar_scrolling_view_behavior = 2132082755;
    public static final int bottom_sheet_behavior = 2132082781;
    public static final int bottomsheet_action_collapse = 2132082782;
    public static final int bottomsheet_action_expand = 2132082783;
    public static final int bottomsheet_action_expand_halfway = 2132082784;
    public static final int bottomsheet_drag_handle_clicked = 2132082785;
    public static final int bottomsheet_drag_handle_content_description = 2132082786;
    /**
     * The seven call_notification_* values run from 2132082787 to 2132082793 with no gaps.
     * character_counter_content_description then jumps to 2132082799.
     */
    public static final int call_notification_answer_action = 2132082787;
    public static final int call_notification_answer_video_action = 2132082788;
    public static final int call_notification_decline_action = 2132082789;
    public static final int call_notification_hang_up_action = 2132082790;
    public static final int call_notification_incoming_text = 2132082791;
    public static final int call_notification_ongoing_text = 2132082792;
    public static final int call_notification_screening_text = 2132082793;
    public static final int character_counter_content_description = 2132082799;
    public static final int character_counter_overflowed_content_description = 2132082800;
    public static final int character_counter_pattern = 2132082801;
    public static final int clear_text_end_icon_content_description = 2132082804;
    /**
     * Like every other field, copy holds an int key, 2132082840, not the word itself.
     */
    public static final int copy = 2132082840;
    public static final int error_a11y_label = 2132082905;
    public static final int error_icon_content_description = 2132082906;
    public static final int expand_button_title = 2132082910;
    public static final int exposed_dropdown_menu_content_description = 2132082911;
    /**
     * This is a compile-time constant, so classes that read it hold a copy of the number in their
     * own compiled code. Changing the value takes effect in them only when they are recompiled.
     */
    public static final int fab_transformation_scrim_behavior = 2132082912;
    public static final int fab_transformation_sheet_behavior = 2132082913;
    /**
     * At 2132083100, this sits 187 above fab_transformation_sheet_behavior at 2132082913, the
     * widest gap between neighbouring fields in this class.
     */
    public static final int hide_bottom_view_on_scroll_behavior = 2132083100;
    public static final int icon_content_description = 2132083114;
    public static final int item_view_role_description = 2132083131;
    /**
     * The sixteen m3_* values run without gaps from 2132083184 to 2132083199: 2132083199 minus
     * 2132083184 is 15, plus one for the first.
     */
    public static final int m3_exceed_max_badge_text_suffix = 2132083184;
    public static final int m3_ref_typeface_brand_medium = 2132083185;
    public static final int m3_ref_typeface_brand_regular = 2132083186;
    public static final int m3_ref_typeface_plain_medium = 2132083187;
    public static final int m3_ref_typeface_plain_regular = 2132083188;
    public static final int m3_sys_motion_easing_emphasized = 2132083189;
    public static final int m3_sys_motion_easing_emphasized_accelerate = 2132083190;
    public static final int m3_sys_motion_easing_emphasized_decelerate = 2132083191;
    public static final int m3_sys_motion_easing_emphasized_path_data = 2132083192;
    public static final int m3_sys_motion_easing_legacy = 2132083193;
    public static final int m3_sys_motion_easing_legacy_accelerate = 2132083194;
    public static final int m3_sys_motion_easing_legacy_decelerate = 2132083195;
    public static final int m3_sys_motion_easing_linear = 2132083196;
    public static final int m3_sys_motion_easing_standard = 2132083197;
    public static final int m3_sys_motion_easing_standard_accelerate = 2132083198;
    public static final int m3_sys_motion_easing_standard_decelerate = 2132083199;
    /**
     * The 22 material_* fields are likewise consecutive, from 2132083264 through 2132083285, which
     * is 21 steps plus the first entry.
     */
    public static final int material_clock_display_divider = 2132083264;
    public static final int material_clock_toggle_content_description = 2132083265;
    public static final int material_hour_24h_suffix = 2132083266;
    public static final int material_hour_selection = 2132083267;
    public static final int material_hour_suffix = 2132083268;
    public static final int material_minute_selection = 2132083269;
    public static final int material_minute_suffix = 2132083270;
    public static final int material_motion_easing_accelerated = 2132083271;
    public static final int material_motion_easing_decelerated = 2132083272;
    public static final int material_motion_easing_emphasized = 2132083273;
    public static final int material_motion_easing_linear = 2132083274;
    public static final int material_motion_easing_standard = 2132083275;
    public static final int material_slider_range_end = 2132083276;
    public static final int material_slider_range_start = 2132083277;
    public static final int material_slider_value = 2132083278;
    public static final int material_timepicker_am = 2132083279;
    public static final int material_timepicker_clock_mode_description = 2132083280;
    public static final int material_timepicker_hour = 2132083281;
    public static final int material_timepicker_minute = 2132083282;
    public static final int material_timepicker_pm = 2132083283;
    public static final int material_timepicker_select_time = 2132083284;
    public static final int material_timepicker_text_input_mode_description = 2132083285;
    /**
     * The 62 mtrl_* fields form one unbroken run from 2132083341 to 2132083402. Adding a name in
     * the middle would need a number that is not already taken by a later field.
     */
    public static final int mtrl_badge_numberless_content_description = 2132083341;
    public static final int mtrl_checkbox_button_icon_path_checked = 2132083342;
    public static final int mtrl_checkbox_button_icon_path_group_name = 2132083343;
    public static final int mtrl_checkbox_button_icon_path_indeterminate = 2132083344;
    public static final int mtrl_checkbox_button_icon_path_name = 2132083345;
    public static final int mtrl_checkbox_button_path_checked = 2132083346;
    public static final int mtrl_checkbox_button_path_group_name = 2132083347;
    public static final int mtrl_checkbox_button_path_name = 2132083348;
    public static final int mtrl_checkbox_button_path_unchecked = 2132083349;
    public static final int mtrl_checkbox_state_description_checked = 2132083350;
    public static final int mtrl_checkbox_state_description_indeterminate = 2132083351;
    public static final int mtrl_checkbox_state_description_unchecked = 2132083352;
    public static final int mtrl_chip_close_icon_content_description = 2132083353;
    public static final int mtrl_exceed_max_badge_number_content_description = 2132083354;
    public static final int mtrl_exceed_max_badge_number_suffix = 2132083355;
    /**
     * Each id is distinct from every other field's value in this class. Two names sharing a number
     * would make both read the same table entry.
     */
    public static final int mtrl_picker_a11y_next_month = 2132083356;
    public static final int mtrl_picker_a11y_prev_month = 2132083357;
    public static final int mtrl_picker_announce_current_range_selection = 2132083358;
    public static final int mtrl_picker_announce_current_selection = 2132083359;
    public static final int mtrl_picker_announce_current_selection_none = 2132083360;
    public static final int mtrl_picker_cancel = 2132083361;
    public static final int mtrl_picker_confirm = 2132083362;
    public static final int mtrl_picker_date_header_selected = 2132083363;
    public static final int mtrl_picker_date_header_title = 2132083364;
    public static final int mtrl_picker_date_header_unselected = 2132083365;
    public static final int mtrl_picker_day_of_week_column_header = 2132083366;
    public static final int mtrl_picker_end_date_description = 2132083367;
    public static final int mtrl_picker_invalid_format = 2132083368;
    public static final int mtrl_picker_invalid_format_example = 2132083369;
    public static final int mtrl_picker_invalid_format_use = 2132083370;
    public static final int mtrl_picker_invalid_range = 2132083371;
    public static final int mtrl_picker_navigate_to_current_year_description = 2132083372;
    public static final int mtrl_picker_navigate_to_year_description = 2132083373;
    public static final int mtrl_picker_out_of_range = 2132083374;
    public static final int mtrl_picker_range_header_only_end_selected = 2132083375;
    public static final int mtrl_picker_range_header_only_start_selected = 2132083376;
    public static final int mtrl_picker_range_header_selected = 2132083377;
    public static final int mtrl_picker_range_header_title = 2132083378;
    public static final int mtrl_picker_range_header_unselected = 2132083379;
    public static final int mtrl_picker_save = 2132083380;
    public static final int mtrl_picker_start_date_description = 2132083381;
    public static final int mtrl_picker_text_input_date_hint = 2132083382;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2132083383;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2132083384;
    public static final int mtrl_picker_text_input_day_abbr = 2132083385;
    public static final int mtrl_picker_text_input_month_abbr = 2132083386;
    public static final int mtrl_picker_text_input_year_abbr = 2132083387;
    public static final int mtrl_picker_today_description = 2132083388;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2132083389;
    public static final int mtrl_picker_toggle_to_day_selection = 2132083390;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2132083391;
    public static final int mtrl_picker_toggle_to_year_selection = 2132083392;
    public static final int mtrl_switch_thumb_group_name = 2132083393;
    public static final int mtrl_switch_thumb_path_checked = 2132083394;
    public static final int mtrl_switch_thumb_path_morphing = 2132083395;
    public static final int mtrl_switch_thumb_path_name = 2132083396;
    public static final int mtrl_switch_thumb_path_pressed = 2132083397;
    public static final int mtrl_switch_thumb_path_unchecked = 2132083398;
    public static final int mtrl_switch_track_decoration_path = 2132083399;
    public static final int mtrl_switch_track_path = 2132083400;
    public static final int mtrl_timepicker_cancel = 2132083401;
    public static final int mtrl_timepicker_confirm = 2132083402;
    /**
     * not_set is an ordinary id like its neighbours, 2132083420. Nothing in this class gives it a
     * special role.
     */
    public static final int not_set = 2132083420;
    public static final int password_toggle_content_description = 2132083444;
    public static final int path_password_eye = 2132083445;
    public static final int path_password_eye_mask_strike_through = 2132083446;
    public static final int path_password_eye_mask_visible = 2132083447;
    public static final int path_password_strike_through = 2132083448;
    /**
     * The four pref_key_virtual_pad_* fields are consecutive ids from 2132083485 to 2132083488.
     * Each is an int that points at a table entry, so the text stored at that entry has to be
     * looked up before it can be used as a string.
     */
    public static final int pref_key_virtual_pad_margin_x = 2132083485;
    public static final int pref_key_virtual_pad_margin_y = 2132083486;
    public static final int pref_key_virtual_pad_rotation = 2132083487;
    public static final int pref_key_virtual_pad_scale = 2132083488;
    public static final int preference_copied = 2132083489;
    /**
     * search_menu_title and status_bar_notification_info_overflow also appear in the other
     * R$string with the same numbers, 2132083525 and 2132083664. They lie outside the run the
     * shared comment covers, but these two must be kept equal as well.
     */
    public static final int search_menu_title = 2132083525;
    public static final int searchbar_scrolling_view_behavior = 2132083526;
    public static final int searchview_clear_text_content_description = 2132083527;
    public static final int searchview_navigation_content_description = 2132083528;
    public static final int side_sheet_accessibility_pane_title = 2132083656;
    public static final int side_sheet_behavior = 2132083657;
    public static final int status_bar_notification_info_overflow = 2132083664;
    public static final int summary_collapsed_preference_list = 2132083670;
    /**
     * The three touch_customize_* ids, from 2132083698 to 2132083700, are consecutive like the
     * other named groups.
     */
    public static final int touch_customize_button_done = 2132083698;
    public static final int touch_customize_button_reset = 2132083699;
    public static final int touch_customize_info = 2132083700;
    /**
     * The last two fields start 180 above touch_customize_info at 2132083700 and end the ascending
     * run at 2132083881. Every value in the class lies between 2132082690 and this bottom value,
     * well inside the positive int range.
     */
    public static final int v7_preference_off = 2132083880;
    public static final int v7_preference_on = 2132083881;
}
