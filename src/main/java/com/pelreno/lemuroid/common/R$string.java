/*
 * Holds int ids for string resources as public static final constants, one per name, for code to
 * pass wherever a resource id is expected. Because each is a compile-time constant, javac copies
 * the literal into every class that reads it, so changing a value here has no effect on already
 * compiled callers until they are rebuilt. The class has no methods or state beyond these fields.
 */
package com.pelreno.lemuroid.common;

public final class R$string {
    /**
     * Values rise with each field down the list, and within this block each step is exactly one,
     * running from 2132082690 to 2132082716 across 27 fields.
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
     * The sequence jumps from 2132082716 to 2132082787 here, so these ids are not contiguous with
     * the ones above; the seven call_notification values then run one apart, from 2132082787 to
     * 2132082793.
     */
    public static final int call_notification_answer_action = 2132082787;
    public static final int call_notification_answer_video_action = 2132082788;
    public static final int call_notification_decline_action = 2132082789;
    public static final int call_notification_hang_up_action = 2132082790;
    public static final int call_notification_incoming_text = 2132082791;
    public static final int call_notification_ongoing_text = 2132082792;
    public static final int call_notification_screening_text = 2132082793;
    /**
     * From here on the gaps between neighbours vary, so no value can be worked out from the one
     * before it; only the last two, 2132083880 and 2132083881, are again adjacent.
     */
    public static final int copy = 2132082840;
    public static final int expand_button_title = 2132082910;
    public static final int not_set = 2132083420;
    public static final int preference_copied = 2132083489;
    public static final int search_menu_title = 2132083525;
    public static final int status_bar_notification_info_overflow = 2132083664;
    public static final int summary_collapsed_preference_list = 2132083670;
    public static final int v7_preference_off = 2132083880;
    public static final int v7_preference_on = 2132083881;
}
