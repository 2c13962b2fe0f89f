/*
 * Holds integer IDs for drawable resources, one public static final int per drawable name, so
 * other code can pass a named constant wherever an int drawable ID is expected instead of a bare
 * literal. The class has no methods and no mutable state, and callers only read its fields. The
 * values fall into several contiguous runs, each rising by one in step with the alphabetical order
 * of its names, but the runs themselves are not listed in ascending numeric order. Every field is
 * a compile-time constant, so javac copies its value into each class that uses it, and a changed
 * value reaches those callers only after they are recompiled.
 */
package com.bytedance.gromore;

/**
 * Every member is static, so the class is used through its name alone and never needs an instance;
 * being final, it also cannot be subclassed to hide these fields behind others of the same name.
 */
public final class R$drawable {
    /**
     * bg_round_blue and bg_round_white take 2131231037 and 2131231038, a two-value run that stands
     * apart from the other entries. The int carries no name of its own, so a value here must match
     * the drawable it names exactly: a wrong number points at whatever resource has that ID, or at
     * none.
     */
    public static final int bg_round_blue = 2131231037;
    public static final int bg_round_white = 2131231038;
    /**
     * The two live_loading entries form another separate pair, 2131231623 and 2131231624, again
     * one apart and in name order.
     */
    public static final int live_loading_anim = 2131231623;
    public static final int live_loading_background = 2131231624;
    /**
     * The largest run starts here. Names beginning with tt_ and then ttdownloader_ climb from
     * 2131231814 up to 2131231976 in name order, with a few numbers skipped along the way.
     */
    public static final int tt_ad_download_progress_bar_horizontal = 2131231814;
    /**
     * The four tt_ad_logo variants hold 2131231815 through 2131231818. Their suffix order of none,
     * backup, new, small matches the ascending values, which is the alphabetical pattern that the
     * whole run follows.
     */
    public static final int tt_ad_logo = 2131231815;
    public static final int tt_ad_logo_backup = 2131231816;
    public static final int tt_ad_logo_new = 2131231817;
    public static final int tt_ad_logo_small = 2131231818;
    public static final int tt_ad_skip_btn_bg = 2131231819;
    public static final int tt_adapter_baidu_logo = 2131231820;
    public static final int tt_adapter_gdt_logo = 2131231821;
    public static final int tt_adapter_ks_logo = 2131231822;
    public static final int tt_adl_action_bg = 2131231823;
    public static final int tt_adl_action_new_bg = 2131231824;
    public static final int tt_adl_download_progress_bar_horizontal = 2131231825;
    public static final int tt_adl_download_progress_bar_horizontal_new = 2131231826;
    public static final int tt_adl_install_action_bg = 2131231827;
    public static final int tt_app_detail_back_btn = 2131231828;
    public static final int tt_app_detail_black = 2131231829;
    public static final int tt_app_detail_info = 2131231830;
    public static final int tt_appdownloader_action_bg = 2131231831;
    public static final int tt_appdownloader_action_new_bg = 2131231832;
    public static final int tt_appdownloader_ad_detail_download_progress = 2131231833;
    public static final int tt_appdownloader_detail_download_success_bg = 2131231834;
    public static final int tt_appdownloader_download_progress_bar_horizontal = 2131231835;
    public static final int tt_appdownloader_download_progress_bar_horizontal_new = 2131231836;
    public static final int tt_appdownloader_download_progress_bar_horizontal_night = 2131231837;
    public static final int tt_arrow_down = 2131231838;
    public static final int tt_arrow_left = 2131231839;
    public static final int tt_arrow_right = 2131231840;
    public static final int tt_arrow_up = 2131231841;
    /**
     * tt_back_video is 2131231842 and tt_blue_hand is 2131231844, so 2131231843 has no name in
     * this class. An ID therefore cannot be worked out by adding one to a neighbour's value, and
     * code must refer to the named field.
     */
    public static final int tt_back_video = 2131231842;
    public static final int tt_blue_hand = 2131231844;
    public static final int tt_browser_progress_style = 2131231845;
    public static final int tt_close_btn = 2131231846;
    public static final int tt_close_move_details_normal = 2131231847;
    public static final int tt_copy_privacy_url_btn = 2131231848;
    public static final int tt_coupon_bg = 2131231849;
    /**
     * The dislike icons run from 2131231850 to 2131231853, one value per variant, including the
     * night ones. Showing a night or alternate look means choosing a different field, not
     * transforming one number into another.
     */
    public static final int tt_dislike_icon = 2131231850;
    public static final int tt_dislike_icon2 = 2131231851;
    public static final int tt_dislike_icon_inter_night = 2131231852;
    public static final int tt_dislike_icon_night = 2131231853;
    public static final int tt_download_btn_bg = 2131231854;
    public static final int tt_download_dialog_btn_bg = 2131231855;
    public static final int tt_ecomm_page_backup_img = 2131231856;
    public static final int tt_ecomm_page_btn_bg = 2131231857;
    public static final int tt_ecomm_page_line = 2131231858;
    public static final int tt_enlarge_video = 2131231859;
    public static final int tt_forward_video = 2131231860;
    /**
     * tt_forward_video at 2131231860 and tt_ic_back_light at 2131231862 leave another unnamed gap
     * at 2131231861.
     */
    public static final int tt_ic_back_light = 2131231862;
    public static final int tt_ic_top_again_bg = 2131231863;
    public static final int tt_ic_top_arrow_right = 2131231864;
    public static final int tt_icon_live_video = 2131231865;
    public static final int tt_im_fs_handle = 2131231866;
    public static final int tt_im_fs_tip = 2131231867;
    /**
     * tt_im_fs_tip at 2131231867 is followed by this entry at 2131231869, which skips 2131231868.
     */
    public static final int tt_live_ad_loading_btn_status = 2131231869;
    public static final int tt_live_ad_status_icon = 2131231870;
    public static final int tt_live_avatar_bg = 2131231871;
    public static final int tt_live_feed_status_icon = 2131231872;
    public static final int tt_live_icon_red = 2131231873;
    public static final int tt_live_loading = 2131231874;
    public static final int tt_live_video_loading_progress = 2131231875;
    public static final int tt_lu_backup_img = 2131231876;
    /**
     * Mute and unmute images are separate constants that sit far apart: tt_mute is 2131231877 and
     * tt_unmute is 2131231954. A toggle that swaps between them must therefore reference both
     * fields and cannot derive one ID from the other.
     */
    public static final int tt_mute = 2131231877;
    public static final int tt_new_pause_video = 2131231878;
    public static final int tt_new_play_video = 2131231879;
    public static final int tt_normalscreen_loading = 2131231880;
    public static final int tt_open_app_detail_download_btn_bg = 2131231881;
    public static final int tt_open_app_detail_list_item = 2131231882;
    public static final int tt_play_movebar_textpage = 2131231883;
    public static final int tt_playable_btn_bk = 2131231884;
    public static final int tt_playable_game_icon = 2131231885;
    /**
     * The empty and full rating stars are adjacent, at 2131231886 and 2131231887, because their
     * names differ only in empty versus full.
     */
    public static final int tt_ratingbar_empty_star2 = 2131231886;
    public static final int tt_ratingbar_full_star2 = 2131231887;
    public static final int tt_refreshing_video_textpage = 2131231888;
    public static final int tt_refreshing_video_textpage_normal = 2131231889;
    public static final int tt_refreshing_video_textpage_pressed = 2131231890;
    public static final int tt_retain_gift = 2131231891;
    public static final int tt_reward_again_gift = 2131231892;
    public static final int tt_reward_auth_gold_icon = 2131231893;
    public static final int tt_reward_box_time_bg = 2131231894;
    public static final int tt_reward_browse_multi_icon = 2131231895;
    public static final int tt_reward_chest_box = 2131231896;
    public static final int tt_reward_chest_btn_bg = 2131231897;
    public static final int tt_reward_chest_gift2 = 2131231898;
    public static final int tt_reward_chest_gift_open2 = 2131231899;
    public static final int tt_reward_chest_tip = 2131231900;
    public static final int tt_reward_coin = 2131231901;
    public static final int tt_reward_dislike_icon = 2131231902;
    public static final int tt_reward_full_feedback = 2131231903;
    /**
     * tt_reward_full_mute and tt_reward_full_unmute are consecutive, at 2131231904 and 2131231905,
     * unlike the tt_mute and tt_unmute pair. Closeness between values depends only on where the
     * names fall in alphabetical order.
     */
    public static final int tt_reward_full_mute = 2131231904;
    public static final int tt_reward_full_unmute = 2131231905;
    public static final int tt_right_arrow = 2131231906;
    public static final int tt_saas_close = 2131231907;
    public static final int tt_shadow_fullscreen_top = 2131231908;
    public static final int tt_shop_page_red_bag = 2131231909;
    public static final int tt_shop_page_return = 2131231910;
    public static final int tt_shrink_fullscreen = 2131231911;
    public static final int tt_shrink_video = 2131231912;
    /**
     * tt_skip_btn at 2131231913 is a different drawable from tt_ad_skip_btn_bg at 2131231819, so
     * each name has to be used as written.
     */
    public static final int tt_skip_btn = 2131231913;
    public static final int tt_splash_ad_backup_bg = 2131231914;
    public static final int tt_splash_ad_backup_btn_bg = 2131231915;
    public static final int tt_splash_arrow = 2131231916;
    public static final int tt_splash_card_btn_bg = 2131231917;
    public static final int tt_splash_card_close = 2131231918;
    public static final int tt_splash_card_feedback_bg = 2131231919;
    public static final int tt_splash_card_shake = 2131231920;
    public static final int tt_splash_click_bar_go = 2131231921;
    public static final int tt_splash_hand = 2131231922;
    public static final int tt_splash_hand2 = 2131231923;
    public static final int tt_splash_hand3 = 2131231924;
    public static final int tt_splash_mute = 2131231925;
    public static final int tt_splash_rock = 2131231926;
    public static final int tt_splash_shake_hand = 2131231927;
    public static final int tt_splash_slide_right_bg = 2131231928;
    public static final int tt_splash_slide_right_circle = 2131231929;
    /**
     * tt_splash_slide_up_10 at 2131231930 comes before tt_splash_slide_up_arrow at 2131231931,
     * because in character order the digit 1 sorts before any lowercase letter.
     */
    public static final int tt_splash_slide_up_10 = 2131231930;
    public static final int tt_splash_slide_up_arrow = 2131231931;
    public static final int tt_splash_slide_up_bg = 2131231932;
    public static final int tt_splash_slide_up_circle = 2131231933;
    public static final int tt_splash_slide_up_finger = 2131231934;
    public static final int tt_splash_twist = 2131231935;
    public static final int tt_splash_unlock_btn_bg = 2131231936;
    public static final int tt_splash_unlock_icon_empty = 2131231937;
    public static final int tt_splash_unlock_image_arrow = 2131231938;
    public static final int tt_splash_unlock_image_go = 2131231939;
    /**
     * tt_splash_unmute at 2131231940 is fifteen above tt_splash_mute at 2131231925, since every
     * tt_splash_ name between them sorts in that gap.
     */
    public static final int tt_splash_unmute = 2131231940;
    public static final int tt_star = 2131231941;
    public static final int tt_star_empty_bg = 2131231942;
    public static final int tt_star_full_bg = 2131231943;
    public static final int tt_star_thick = 2131231944;
    public static final int tt_stop_movebar_textpage = 2131231945;
    public static final int tt_suggestion_logo = 2131231946;
    public static final int tt_tooltip_people = 2131231947;
    public static final int tt_ugen_back = 2131231948;
    public static final int tt_ugen_close = 2131231949;
    public static final int tt_ugen_logo = 2131231950;
    /**
     * tt_ugen_muted is 2131231951 and tt_ugen_unmuted is 2131231953, with tt_ugen_rating_star
     * taking 2131231952 between them.
     */
    public static final int tt_ugen_muted = 2131231951;
    public static final int tt_ugen_rating_star = 2131231952;
    public static final int tt_ugen_unmuted = 2131231953;
    public static final int tt_unmute = 2131231954;
    public static final int tt_user = 2131231955;
    public static final int tt_video_close_drawable = 2131231956;
    public static final int tt_video_loading_progress_bar = 2131231957;
    public static final int tt_white_hand = 2131231958;
    public static final int tt_white_righterbackicon_titlebar = 2131231959;
    public static final int tt_white_slide_up = 2131231960;
    public static final int tt_wriggle_union = 2131231961;
    public static final int tt_wriggle_union_white = 2131231962;
    /**
     * The ttdownloader_ names carry on without a break, from tt_wriggle_union_white at 2131231962
     * to this entry at 2131231963. The underscore in tt_ sorts before the letter d in ttd, so
     * every tt_ name comes first.
     */
    public static final int ttdownloader_bg_appinfo_btn = 2131231963;
    public static final int ttdownloader_bg_appinfo_dialog = 2131231964;
    public static final int ttdownloader_bg_button_blue_corner = 2131231965;
    public static final int ttdownloader_bg_kllk_btn1 = 2131231966;
    public static final int ttdownloader_bg_kllk_btn2 = 2131231967;
    /**
     * ttdownloader_bg_kllk_btn2 is 2131231967 and this entry is 2131231969, skipping 2131231968.
     */
    public static final int ttdownloader_bg_transparent = 2131231969;
    public static final int ttdownloader_bg_white_corner = 2131231970;
    public static final int ttdownloader_dash_line = 2131231971;
    public static final int ttdownloader_icon_back_arrow = 2131231972;
    /**
     * ttdownloader_icon_back_arrow at 2131231972 and this entry at 2131231975 leave 2131231973 and
     * 2131231974 unnamed. The run ends just after, at 2131231976.
     */
    public static final int ttdownloader_icon_download = 2131231975;
    public static final int ttdownloader_icon_yes = 2131231976;
    /**
     * notification_action_background is listed after the ttdownloader_ entries even though its
     * value, 2131231667, is lower. It sits exactly one below notification_bg at 2131231668, so
     * numerically it belongs with the notification_ group further down. The order of declarations
     * here has no effect on any value.
     */
    public static final int notification_action_background = 2131231667;
    /**
     * The abc_ entries hold the lowest values in the class, running from 2131230826 to 2131230904
     * in name order, with gaps.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230826;
    public static final int abc_action_bar_item_background_material = 2131230827;
    public static final int abc_btn_borderless_material = 2131230828;
    public static final int abc_btn_check_material = 2131230829;
    /**
     * abc_btn_check_material is 2131230829 and this entry is 2131230831, skipping 2131230830. The
     * radio entries below show the same skip, from 2131230835 to 2131230837.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230831;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230832;
    public static final int abc_btn_colored_material = 2131230833;
    public static final int abc_btn_default_mtrl_shape = 2131230834;
    public static final int abc_btn_radio_material = 2131230835;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230837;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230838;
    /**
     * The two switch entries hold consecutive IDs, 2131230839 and 2131230840, even though their
     * numeric suffixes are 00001 and 00012. The digits in a name have no arithmetic link to its
     * ID.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230839;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230840;
    public static final int abc_cab_background_internal_bg = 2131230841;
    public static final int abc_cab_background_top_material = 2131230842;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230843;
    public static final int abc_control_background_material = 2131230844;
    public static final int abc_dialog_material_background = 2131230845;
    public static final int abc_edit_text_material = 2131230846;
    public static final int abc_ic_ab_back_material = 2131230847;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230848;
    public static final int abc_ic_clear_material = 2131230849;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230850;
    public static final int abc_ic_go_search_api_material = 2131230851;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230852;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230853;
    public static final int abc_ic_menu_overflow_material = 2131230854;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230855;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230856;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230857;
    public static final int abc_ic_search_api_material = 2131230858;
    public static final int abc_ic_voice_search_api_material = 2131230859;
    public static final int abc_item_background_holo_dark = 2131230860;
    public static final int abc_item_background_holo_light = 2131230861;
    public static final int abc_list_divider_material = 2131230862;
    public static final int abc_list_divider_mtrl_alpha = 2131230863;
    public static final int abc_list_focused_holo = 2131230864;
    public static final int abc_list_longpressed_holo = 2131230865;
    public static final int abc_list_pressed_holo_dark = 2131230866;
    public static final int abc_list_pressed_holo_light = 2131230867;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230868;
    public static final int abc_list_selector_background_transition_holo_light = 2131230869;
    public static final int abc_list_selector_disabled_holo_dark = 2131230870;
    public static final int abc_list_selector_disabled_holo_light = 2131230871;
    public static final int abc_list_selector_holo_dark = 2131230872;
    public static final int abc_list_selector_holo_light = 2131230873;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230874;
    public static final int abc_popup_background_mtrl_mult = 2131230875;
    public static final int abc_ratingbar_indicator_material = 2131230876;
    public static final int abc_ratingbar_material = 2131230877;
    public static final int abc_ratingbar_small_material = 2131230878;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230879;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230880;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230881;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230882;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230883;
    public static final int abc_seekbar_thumb_material = 2131230884;
    public static final int abc_seekbar_tick_mark_material = 2131230885;
    public static final int abc_seekbar_track_material = 2131230886;
    public static final int abc_spinner_mtrl_am_alpha = 2131230887;
    public static final int abc_spinner_textfield_background_material = 2131230888;
    /**
     * abc_spinner_textfield_background_material at 2131230888 and this entry at 2131230891 leave
     * 2131230889 and 2131230890 unnamed.
     */
    public static final int abc_switch_thumb_material = 2131230891;
    public static final int abc_switch_track_mtrl_alpha = 2131230892;
    public static final int abc_tab_indicator_material = 2131230893;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230894;
    public static final int abc_text_cursor_material = 2131230895;
    /**
     * abc_text_cursor_material is 2131230895 and this entry is 2131230899, so three values,
     * 2131230896 to 2131230898, are skipped.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 2131230899;
    public static final int abc_textfield_default_mtrl_alpha = 2131230900;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230901;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230902;
    public static final int abc_textfield_search_material = 2131230903;
    /**
     * abc_vector_test at 2131230904 closes the abc_ run. The next number in it is far below every
     * tt_ value, so the two groups never collide.
     */
    public static final int abc_vector_test = 2131230904;
    /**
     * This run of eleven entries rises from 2131231668 to 2131231678 at
     * notify_panel_notification_icon_bg, continuing directly from notification_action_background
     * at 2131231667.
     */
    public static final int notification_bg = 2131231668;
    public static final int notification_bg_low = 2131231669;
    public static final int notification_bg_low_normal = 2131231670;
    public static final int notification_bg_low_pressed = 2131231671;
    public static final int notification_bg_normal = 2131231672;
    public static final int notification_bg_normal_pressed = 2131231673;
    public static final int notification_icon_background = 2131231674;
    public static final int notification_template_icon_bg = 2131231675;
    public static final int notification_template_icon_low_bg = 2131231676;
    public static final int notification_tile_bg = 2131231677;
    public static final int notify_panel_notification_icon_bg = 2131231678;
    /**
     * The two tooltip frames take 2131231812 and 2131231813, just below
     * tt_ad_download_progress_bar_horizontal at 2131231814. Numerically they come right before the
     * tt_ run, even though they are listed last.
     */
    public static final int tooltip_frame_dark = 2131231812;
    public static final int tooltip_frame_light = 2131231813;
}
