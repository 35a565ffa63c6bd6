/*
 * Holds integer layout identifiers as static int fields of an abstract class that has no methods.
 * The named fields are initialised with literals, so they are compile-time constants that get
 * copied into any class that reads them. The layout_ fields get their values in the static
 * initializer instead, so they are read at run time, and the first such read initialises this
 * class. One layout_ field repeats the value of fullScreenNativeAdLayout.
 */
package ads4;

public abstract class LayoutIds {
    /**
     * Layout of the full-screen native ad (FullScreenNativeAdActivity).
     */
    public static final int fullScreenNativeAdLayout = 2131624094;

    /**
     * Like every literal-initialised field here, this number is embedded in any class compiled
     * against it, so changing a value here has no effect on those classes until they are rebuilt.
     * The values rise by one per field, from 2131624211 to 2131624257.
     */
    public static final int mbridge_activity = 2131624211;
    public static final int mbridge_alertview_layout = 2131624212;
    public static final int mbridge_bt_container = 2131624213;
    public static final int mbridge_cm_alertview = 2131624214;
    public static final int mbridge_cm_feedback_notice_layout = 2131624215;
    public static final int mbridge_cm_feedbackview = 2131624216;
    public static final int mbridge_cm_loading_layout = 2131624217;
    public static final int mbridge_interstitial_activity = 2131624218;
    public static final int mbridge_more_offer_activity = 2131624219;
    public static final int mbridge_nativex_fullbasescreen = 2131624220;
    public static final int mbridge_nativex_fullscreen_top = 2131624221;
    public static final int mbridge_nativex_mbmediaview = 2131624222;
    public static final int mbridge_nativex_playerview = 2131624223;
    public static final int mbridge_order_layout_item = 2131624224;
    public static final int mbridge_order_layout_list_landscape = 2131624225;
    public static final int mbridge_order_layout_list_portrait = 2131624226;
    public static final int mbridge_playercommon_player_view = 2131624227;
    public static final int mbridge_reward_activity_video_templete = 2131624228;
    public static final int mbridge_reward_activity_video_templete_transparent = 2131624229;
    public static final int mbridge_reward_clickable_cta = 2131624230;
    public static final int mbridge_reward_end_card_layout_landscape = 2131624231;
    public static final int mbridge_reward_end_card_layout_landscape_1302 = 2131624232;
    public static final int mbridge_reward_end_card_layout_portrait = 2131624233;
    public static final int mbridge_reward_end_card_layout_portrait_1302 = 2131624234;
    public static final int mbridge_reward_end_card_more_offer_item = 2131624235;
    public static final int mbridge_reward_endcard_h5 = 2131624236;
    public static final int mbridge_reward_endcard_native_half_landscape = 2131624237;
    public static final int mbridge_reward_endcard_native_half_portrait = 2131624238;
    public static final int mbridge_reward_endcard_native_hor = 2131624239;
    public static final int mbridge_reward_endcard_native_land = 2131624240;
    public static final int mbridge_reward_endcard_vast = 2131624241;
    public static final int mbridge_reward_layer_floor = 2131624242;
    public static final int mbridge_reward_layer_floor_302 = 2131624243;
    public static final int mbridge_reward_layer_floor_5002010 = 2131624244;
    public static final int mbridge_reward_layer_floor_802 = 2131624245;
    public static final int mbridge_reward_layer_floor_902 = 2131624246;
    public static final int mbridge_reward_layer_floor_904 = 2131624247;
    public static final int mbridge_reward_layer_floor_bottom = 2131624248;
    public static final int mbridge_reward_layer_floor_half_portrait = 2131624249;
    public static final int mbridge_reward_more_offer_view = 2131624250;
    public static final int mbridge_reward_videoend_cover = 2131624251;
    public static final int mbridge_reward_videoview_item = 2131624252;
    public static final int mbridge_reward_view_tag_item = 2131624253;
    public static final int mbridge_same_choice_one_layout_landscape = 2131624254;
    public static final int mbridge_same_choice_one_layout_portrait = 2131624255;
    public static final int mbridge_splash_landscape = 2131624256;
    public static final int mbridge_splash_portrait = 2131624257;

    /**
     * Declared without initializers, so each must be assigned exactly once in the static block or
     * compilation fails. Because they are not constant variables, they cannot serve as switch case
     * labels, unlike the literal fields above.
     */
    public static final int layout_2131623987;
    public static final int layout_2131623997;
    public static final int layout_2131624024;
    public static final int layout_2131624082;
    public static final int layout_2131624083;
    public static final int layout_2131624091;
    /**
     * Holds the same value as fullScreenNativeAdLayout, so the two compare equal as ints.
     */
    public static final int layout_2131624094;
    public static final int layout_2131624340;

    static {
        // Each field receives the number spelled in its own name; a value and its name can drift
        // apart without any compile error, so edit both together.
        layout_2131623987 = 2131623987;
        layout_2131623997 = 2131623997;
        layout_2131624024 = 2131624024;
        layout_2131624082 = 2131624082;
        layout_2131624083 = 2131624083;
        layout_2131624091 = 2131624091;
        layout_2131624094 = 2131624094;
        // No assignment here reads another field, so the order of these lines cannot change any
        // value.
        layout_2131624340 = 2131624340;
    }
}
