/*
 * Groups integer view identifiers as static int fields in three sets: seven named asset ids, a
 * consecutive run of mbridge_ ids, and id_ fields. The first seven id_ fields repeat the asset
 * ids' values exactly. Literal-initialised fields are compile-time constants copied into their
 * readers at compile time. The id_ fields are assigned in the static initializer, so they are read
 * at run time and trigger initialisation of this class.
 */
package ads4;

public abstract class ViewIds {
    /**
     * Asset views of a native-ad layout, filled by adlist.NativeAdBinder.
     */
    public static final int ADVERTISER = 2131427415;
    /**
     * BODY through STAR_RATING, like ADVERTISER, are literal constants, so they can be switch case
     * labels and are embedded in any class that reads them.
     */
    public static final int BODY = 2131427416;
    public static final int CTA = 2131427417;
    public static final int HEADLINE = 2131427418;
    /**
     * ICON jumps from 2131427418 to 2131427421, so the asset ids are not contiguous; stepping from
     * HEADLINE to STAR_RATING by adding one would hit 2131427419 and 2131427420, which no field
     * here holds.
     */
    public static final int ICON = 2131427421;
    public static final int MEDIA = 2131427422;
    /**
     * Equal to id_2131427425 below, so code comparing an id against either name gets the same
     * result.
     */
    public static final int STAR_RATING = 2131427425;

    /**
     * The mbridge_ values step by one in declaration order from 2131427979 to 2131428162, which
     * gives 184 fields in all.
     */
    public static final int mbridge_alertview_close_button = 2131427979;
    public static final int mbridge_alertview_contentview = 2131427980;
    public static final int mbridge_alertview_continue_button = 2131427981;
    public static final int mbridge_alertview_titleview = 2131427982;
    public static final int mbridge_animation_click_view = 2131427983;
    public static final int mbridge_bottom_finger_bg = 2131427984;
    public static final int mbridge_bottom_icon_iv = 2131427985;
    public static final int mbridge_bottom_item_rl = 2131427986;
    public static final int mbridge_bottom_iv = 2131427987;
    public static final int mbridge_bottom_play_bg = 2131427988;
    public static final int mbridge_bottom_ration = 2131427989;
    public static final int mbridge_bottom_title_tv = 2131427990;
    /**
     * LayoutIds declares a field with this same name but a different value (2131624213). A class
     * that statically imports both on demand cannot use the simple name, so qualify it with the
     * class name.
     */
    public static final int mbridge_bt_container = 2131427991;
    public static final int mbridge_bt_container_root = 2131427992;
    public static final int mbridge_center_view = 2131427993;
    public static final int mbridge_choice_frl = 2131427994;
    public static final int mbridge_choice_one_countdown_tv = 2131427995;
    public static final int mbridge_cta_layout = 2131427996;
    public static final int mbridge_ec_layout_center = 2131427997;
    public static final int mbridge_ec_layout_top = 2131427998;
    public static final int mbridge_full_animation_content = 2131427999;
    public static final int mbridge_full_animation_player = 2131428000;
    public static final int mbridge_full_iv_close = 2131428001;
    public static final int mbridge_full_pb_loading = 2131428002;
    public static final int mbridge_full_player_parent = 2131428003;
    public static final int mbridge_full_rl_close = 2131428004;
    public static final int mbridge_full_rl_playcontainer = 2131428005;
    public static final int mbridge_full_tv_display_content = 2131428006;
    public static final int mbridge_full_tv_display_description = 2131428007;
    public static final int mbridge_full_tv_display_icon = 2131428008;
    public static final int mbridge_full_tv_display_title = 2131428009;
    public static final int mbridge_full_tv_feeds_star = 2131428010;
    public static final int mbridge_full_tv_install = 2131428011;
    public static final int mbridge_interstitial_iv_close = 2131428012;
    public static final int mbridge_interstitial_pb = 2131428013;
    public static final int mbridge_interstitial_wv = 2131428014;
    public static final int mbridge_iv_adbanner = 2131428015;
    public static final int mbridge_iv_adbanner_bg = 2131428016;
    public static final int mbridge_iv_appicon = 2131428017;
    public static final int mbridge_iv_close = 2131428018;
    public static final int mbridge_iv_flag = 2131428019;
    public static final int mbridge_iv_icon = 2131428020;
    public static final int mbridge_iv_iconbg = 2131428021;
    public static final int mbridge_iv_link = 2131428022;
    public static final int mbridge_iv_logo = 2131428023;
    public static final int mbridge_iv_pause = 2131428024;
    public static final int mbridge_iv_play = 2131428025;
    public static final int mbridge_iv_playend_pic = 2131428026;
    public static final int mbridge_iv_sound = 2131428027;
    public static final int mbridge_iv_sound_animation = 2131428028;
    public static final int mbridge_iv_vastclose = 2131428029;
    public static final int mbridge_iv_vastok = 2131428030;
    public static final int mbridge_layout_bottomLayout = 2131428031;
    public static final int mbridge_ll_loading = 2131428032;
    public static final int mbridge_ll_playerview_container = 2131428033;
    public static final int mbridge_lv_desc_tv = 2131428034;
    public static final int mbridge_lv_icon_iv = 2131428035;
    public static final int mbridge_lv_item_rl = 2131428036;
    public static final int mbridge_lv_iv = 2131428037;
    public static final int mbridge_lv_iv_bg = 2131428038;
    public static final int mbridge_lv_iv_burl = 2131428039;
    public static final int mbridge_lv_iv_cover = 2131428040;
    public static final int mbridge_lv_sv_starlevel = 2131428041;
    public static final int mbridge_lv_title_tv = 2131428042;
    public static final int mbridge_lv_tv_install = 2131428043;
    public static final int mbridge_more_offer_ll_item = 2131428044;
    public static final int mbridge_moreoffer_hls = 2131428045;
    public static final int mbridge_my_big_img = 2131428046;
    public static final int mbridge_native_ec_controller = 2131428047;
    public static final int mbridge_native_ec_layer_layout = 2131428048;
    public static final int mbridge_native_ec_layout = 2131428049;
    public static final int mbridge_native_ec_rl = 2131428050;
    public static final int mbridge_native_endcard_feed_btn = 2131428051;
    public static final int mbridge_native_order_camp_controller = 2131428052;
    public static final int mbridge_native_order_camp_feed_btn = 2131428053;
    public static final int mbridge_native_pb = 2131428054;
    public static final int mbridge_native_rl_root = 2131428055;
    public static final int mbridge_nativex_webview_layout = 2131428056;
    public static final int mbridge_nativex_webview_layout_webview = 2131428057;
    public static final int mbridge_order_view_h_lv = 2131428058;
    public static final int mbridge_order_view_iv_close = 2131428059;
    public static final int mbridge_order_view_lv = 2131428060;
    public static final int mbridge_order_viewed_tv = 2131428061;
    public static final int mbridge_playercommon_ll_loading = 2131428062;
    public static final int mbridge_playercommon_ll_sur_container = 2131428063;
    public static final int mbridge_playercommon_rl_root = 2131428064;
    /**
     * mbridge_progress, mbridge_progressBar and mbridge_progressBar1 are three distinct
     * consecutive values despite their similar names, so swapping one for another changes which id
     * is meant.
     */
    public static final int mbridge_progress = 2131428065;
    public static final int mbridge_progressBar = 2131428066;
    public static final int mbridge_progressBar1 = 2131428067;
    public static final int mbridge_reward_bottom_layout = 2131428068;
    public static final int mbridge_reward_bottom_widget = 2131428069;
    public static final int mbridge_reward_choice_one_like_iv = 2131428070;
    public static final int mbridge_reward_click_tv = 2131428071;
    public static final int mbridge_reward_cta_layout = 2131428072;
    public static final int mbridge_reward_desc_tv = 2131428073;
    public static final int mbridge_reward_end_card_item_iv = 2131428074;
    public static final int mbridge_reward_end_card_item_title_tv = 2131428075;
    public static final int mbridge_reward_end_card_like_tv = 2131428076;
    public static final int mbridge_reward_end_card_more_offer_rl = 2131428077;
    public static final int mbridge_reward_end_card_offer_title_rl = 2131428078;
    public static final int mbridge_reward_header_layout = 2131428079;
    public static final int mbridge_reward_icon_riv = 2131428080;
    public static final int mbridge_reward_logo_iv = 2131428081;
    public static final int mbridge_reward_popview = 2131428082;
    public static final int mbridge_reward_root_container = 2131428083;
    public static final int mbridge_reward_scale_webview_layout = 2131428084;
    public static final int mbridge_reward_segment_progressbar = 2131428085;
    public static final int mbridge_reward_stars_mllv = 2131428086;
    public static final int mbridge_reward_title_tv = 2131428087;
    public static final int mbridge_rl_content = 2131428088;
    public static final int mbridge_rl_mediaview_root = 2131428089;
    public static final int mbridge_rl_playing_close = 2131428090;
    public static final int mbridge_sound_switch = 2131428091;
    public static final int mbridge_splash_feedback = 2131428092;
    public static final int mbridge_splash_iv_foregroundimage = 2131428093;
    public static final int mbridge_splash_iv_icon = 2131428094;
    public static final int mbridge_splash_iv_image = 2131428095;
    public static final int mbridge_splash_iv_image_bg = 2131428096;
    public static final int mbridge_splash_iv_link = 2131428097;
    public static final int mbridge_splash_landscape_foreground = 2131428098;
    public static final int mbridge_splash_layout_appinfo = 2131428099;
    public static final int mbridge_splash_layout_foreground = 2131428100;
    public static final int mbridge_splash_topcontroller = 2131428101;
    public static final int mbridge_splash_tv_adcircle = 2131428102;
    public static final int mbridge_splash_tv_adrect = 2131428103;
    public static final int mbridge_splash_tv_app_desc = 2131428104;
    public static final int mbridge_splash_tv_appinfo = 2131428105;
    public static final int mbridge_splash_tv_click = 2131428106;
    public static final int mbridge_splash_tv_permission = 2131428107;
    public static final int mbridge_splash_tv_privacy = 2131428108;
    public static final int mbridge_splash_tv_skip = 2131428109;
    public static final int mbridge_splash_tv_title = 2131428110;
    public static final int mbridge_sv_starlevel = 2131428111;
    public static final int mbridge_tag_icon = 2131428112;
    public static final int mbridge_tag_title = 2131428113;
    public static final int mbridge_temp_container = 2131428114;
    public static final int mbridge_textView = 2131428115;
    public static final int mbridge_text_layout = 2131428116;
    public static final int mbridge_textureview = 2131428117;
    public static final int mbridge_title_layout = 2131428118;
    public static final int mbridge_top_control = 2131428119;
    public static final int mbridge_top_finger_bg = 2131428120;
    public static final int mbridge_top_icon_iv = 2131428121;
    public static final int mbridge_top_item_rl = 2131428122;
    public static final int mbridge_top_iv = 2131428123;
    public static final int mbridge_top_play_bg = 2131428124;
    public static final int mbridge_top_ration = 2131428125;
    public static final int mbridge_top_title_tv = 2131428126;
    public static final int mbridge_tv_appdesc = 2131428127;
    public static final int mbridge_tv_apptitle = 2131428128;
    public static final int mbridge_tv_count = 2131428129;
    public static final int mbridge_tv_cta = 2131428130;
    public static final int mbridge_tv_desc = 2131428131;
    public static final int mbridge_tv_flag = 2131428132;
    public static final int mbridge_tv_install = 2131428133;
    public static final int mbridge_tv_number = 2131428134;
    public static final int mbridge_tv_number_layout = 2131428135;
    public static final int mbridge_tv_reward_status = 2131428136;
    public static final int mbridge_tv_title = 2131428137;
    public static final int mbridge_tv_vasttag = 2131428138;
    public static final int mbridge_tv_vasttitle = 2131428139;
    public static final int mbridge_vec_btn = 2131428140;
    public static final int mbridge_vec_iv_close = 2131428141;
    public static final int mbridge_vec_iv_icon = 2131428142;
    public static final int mbridge_vec_tv_desc = 2131428143;
    public static final int mbridge_vec_tv_title = 2131428144;
    public static final int mbridge_vfpv = 2131428145;
    public static final int mbridge_vfpv_fl = 2131428146;
    public static final int mbridge_video_common_alertview_cancel_button = 2131428147;
    public static final int mbridge_video_common_alertview_confirm_button = 2131428148;
    public static final int mbridge_video_common_alertview_contentview = 2131428149;
    public static final int mbridge_video_common_alertview_contentview_scrollview = 2131428150;
    public static final int mbridge_video_common_alertview_private_action_button = 2131428151;
    public static final int mbridge_video_common_alertview_titleview = 2131428152;
    public static final int mbridge_video_progress_bar = 2131428153;
    public static final int mbridge_video_templete_container = 2131428154;
    public static final int mbridge_video_templete_progressbar = 2131428155;
    public static final int mbridge_video_templete_videoview = 2131428156;
    public static final int mbridge_video_templete_webview_parent = 2131428157;
    public static final int mbridge_videoview_bg = 2131428158;
    public static final int mbridge_view_cover = 2131428159;
    public static final int mbridge_viewgroup_ctaroot = 2131428160;
    public static final int mbridge_windwv_close = 2131428161;
    /**
     * Last of the consecutive run; no field here holds the next value, 2131428163.
     */
    public static final int mbridge_windwv_content_rl = 2131428162;

    /**
     * Blank finals assigned in the static block below; none of them may appear as a case label,
     * and reading any of them first runs the static initializer of ViewIds.
     */
    public static final int id_2131427415;
    public static final int id_2131427416;
    public static final int id_2131427417;
    public static final int id_2131427418;
    public static final int id_2131427421;
    public static final int id_2131427422;
    public static final int id_2131427425;
    /**
     * From here on the id_ values have no named counterpart in this class, and they lie outside
     * the mbridge_ run: 2131427509, 2131427798, 2131427824, 2131427857 and 2131427866 are below
     * its start at 2131427979, and the rest are above its end at 2131428162.
     */
    public static final int id_2131427509;
    public static final int id_2131427798;
    public static final int id_2131427824;
    public static final int id_2131427857;
    public static final int id_2131427866;
    public static final int id_2131428321;
    public static final int id_2131428358;
    public static final int id_2131428620;
    public static final int id_2131428621;
    public static final int id_2131428633;
    public static final int id_2131428648;

    static {
        // Each field receives the number spelled in its own name; a mismatch between name and
        // value would still compile, so change both together.
        id_2131427415 = 2131427415;
        id_2131427416 = 2131427416;
        id_2131427417 = 2131427417;
        id_2131427418 = 2131427418;
        id_2131427421 = 2131427421;
        id_2131427422 = 2131427422;
        // Last of the seven values shared with the named asset ids above; it and STAR_RATING
        // compare equal.
        id_2131427425 = 2131427425;
        id_2131427509 = 2131427509;
        id_2131427798 = 2131427798;
        id_2131427824 = 2131427824;
        id_2131427857 = 2131427857;
        id_2131427866 = 2131427866;
        id_2131428321 = 2131428321;
        id_2131428358 = 2131428358;
        id_2131428620 = 2131428620;
        id_2131428621 = 2131428621;
        id_2131428633 = 2131428633;
        // The assignments read only literals, so reordering them cannot change any value.
        id_2131428648 = 2131428648;
    }
}
