/*
 * Holds a fixed table of named int constants, one per drawable name, that other code reads through
 * static access on the class name. There are no methods and no mutable state: every field is final
 * and set from a hex literal. All values share the high half 0x7f08, and each value is larger than
 * the one on the line above it, from 0x7f08006a at the top to 0x7f0804ef at the bottom, so every
 * name maps to a distinct number. Java treats each field as a constant variable, so code that
 * refers to one copies the number into itself when that code is built, and changing a value here
 * does not reach callers built earlier.
 */
package com.welsalia.permission;

/**
 * Final with only static members, so there is nothing to subclass or override. The implicit public
 * no-argument constructor still exists, but an instance carries no state; every value is reached
 * as R$drawable.name.
 */
public final class R$drawable {
    /**
     * 0x7f08006a is 2131230720 plus 106, that is 2131230826 in decimal. The leading byte 0x7f
     * stays below 0x80, so every value in this table is a positive int and none turns negative
     * when widened to long or compared as a signed number.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f08006a;
    /**
     * From the line above down to abc_vector_test the low half climbs by exactly one per line: 79
     * names over 0x006a to 0x00b8, since 0xb8 - 0x6a = 78. A new name slotted into this run cannot
     * take previous-plus-one without colliding with the entry below it.
     */
    public static final int abc_action_bar_item_background_material = 0x7f08006b;
    public static final int abc_btn_borderless_material = 0x7f08006c;
    public static final int abc_btn_check_material = 0x7f08006d;
    /**
     * Because these are constant variables, they can serve as case labels in a switch. Two names
     * with the same value would then be rejected, since duplicate case constants are a compile
     * error, and anywhere else two equal ints simply cannot be told apart.
     */
    public static final int abc_btn_check_material_anim = 0x7f08006e;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08006f;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080070;
    public static final int abc_btn_colored_material = 0x7f080071;
    public static final int abc_btn_default_mtrl_shape = 0x7f080072;
    public static final int abc_btn_radio_material = 0x7f080073;
    public static final int abc_btn_radio_material_anim = 0x7f080074;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080075;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080076;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080077;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080078;
    public static final int abc_cab_background_internal_bg = 0x7f080079;
    public static final int abc_cab_background_top_material = 0x7f08007a;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f08007b;
    public static final int abc_control_background_material = 0x7f08007c;
    public static final int abc_dialog_material_background = 0x7f08007d;
    public static final int abc_edit_text_material = 0x7f08007e;
    public static final int abc_ic_ab_back_material = 0x7f08007f;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080080;
    public static final int abc_ic_clear_material = 0x7f080081;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080082;
    public static final int abc_ic_go_search_api_material = 0x7f080083;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080084;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080085;
    public static final int abc_ic_menu_overflow_material = 0x7f080086;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080087;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080088;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080089;
    public static final int abc_ic_search_api_material = 0x7f08008a;
    public static final int abc_ic_voice_search_api_material = 0x7f08008b;
    public static final int abc_item_background_holo_dark = 0x7f08008c;
    public static final int abc_item_background_holo_light = 0x7f08008d;
    public static final int abc_list_divider_material = 0x7f08008e;
    public static final int abc_list_divider_mtrl_alpha = 0x7f08008f;
    public static final int abc_list_focused_holo = 0x7f080090;
    public static final int abc_list_longpressed_holo = 0x7f080091;
    public static final int abc_list_pressed_holo_dark = 0x7f080092;
    public static final int abc_list_pressed_holo_light = 0x7f080093;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080094;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f080095;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080096;
    public static final int abc_list_selector_disabled_holo_light = 0x7f080097;
    public static final int abc_list_selector_holo_dark = 0x7f080098;
    public static final int abc_list_selector_holo_light = 0x7f080099;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08009a;
    public static final int abc_popup_background_mtrl_mult = 0x7f08009b;
    public static final int abc_ratingbar_indicator_material = 0x7f08009c;
    public static final int abc_ratingbar_material = 0x7f08009d;
    public static final int abc_ratingbar_small_material = 0x7f08009e;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08009f;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f0800a0;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f0800a1;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f0800a2;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f0800a3;
    public static final int abc_seekbar_thumb_material = 0x7f0800a4;
    public static final int abc_seekbar_tick_mark_material = 0x7f0800a5;
    public static final int abc_seekbar_track_material = 0x7f0800a6;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f0800a7;
    public static final int abc_spinner_textfield_background_material = 0x7f0800a8;
    public static final int abc_star_black_48dp = 0x7f0800a9;
    public static final int abc_star_half_black_48dp = 0x7f0800aa;
    public static final int abc_switch_thumb_material = 0x7f0800ab;
    public static final int abc_switch_track_mtrl_alpha = 0x7f0800ac;
    public static final int abc_tab_indicator_material = 0x7f0800ad;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f0800ae;
    public static final int abc_text_cursor_material = 0x7f0800af;
    public static final int abc_text_select_handle_left_mtrl = 0x7f0800b0;
    public static final int abc_text_select_handle_middle_mtrl = 0x7f0800b1;
    public static final int abc_text_select_handle_right_mtrl = 0x7f0800b2;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f0800b3;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f0800b4;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f0800b5;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f0800b6;
    public static final int abc_textfield_search_material = 0x7f0800b7;
    /**
     * Closes the 79-entry abc_ run at 0x00b8. The next line continues at 0x00b9 with no hole
     * between the groups.
     */
    public static final int abc_vector_test = 0x7f0800b8;
    /**
     * The ahzy_ names cover low halves 0x00b9 through 0x00c9: seventeen numbers for sixteen names.
     * 0x00bf, between the complaint and shortcut entries, is used by no field here, so line
     * position here does not equal value minus a fixed start.
     */
    public static final int ahzy_arrow_right = 0x7f0800b9;
    public static final int ahzy_complaint_alipay = 0x7f0800ba;
    public static final int ahzy_complaint_black_cat = 0x7f0800bb;
    public static final int ahzy_complaint_customer = 0x7f0800bc;
    public static final int ahzy_complaint_pop_bg = 0x7f0800bd;
    public static final int ahzy_complaint_wepay = 0x7f0800be;
    /**
     * Jumps from 0x00be to 0x00c0. Adding one to ahzy_complaint_wepay gives 0x7f0800bf, which no
     * constant in this class holds.
     */
    public static final int ahzy_shortcut_uninstall = 0x7f0800c0;
    public static final int ahzy_shortcut_uninstall_pic = 0x7f0800c1;
    /**
     * The five vip_service_power values run from 0x7f0800c2 to 0x7f0800c6 in step with their
     * suffixes, so the plain name plus 3 equals power3 (0xc2 + 3 = 0xc5). That arithmetic holds
     * only while these lines keep their present values.
     */
    public static final int ahzy_vip_service_power = 0x7f0800c2;
    public static final int ahzy_vip_service_power1 = 0x7f0800c3;
    public static final int ahzy_vip_service_power2 = 0x7f0800c4;
    public static final int ahzy_vip_service_power3 = 0x7f0800c5;
    public static final int ahzy_vip_service_power4 = 0x7f0800c6;
    public static final int ahzy_vip_service_qa_pic1 = 0x7f0800c7;
    public static final int ahzy_vip_service_qa_pic2 = 0x7f0800c8;
    public static final int ahzy_vip_service_tab_indicator = 0x7f0800c9;
    /**
     * After 0x00c9 the next value is 0x00d4, a gap of ten numbers (0xca through 0xd3) that no
     * field in this class uses. The two avd_ entries that follow are adjacent.
     */
    public static final int avd_hide_password = 0x7f0800d4;
    public static final int avd_show_password = 0x7f0800d5;
    /**
     * The bd_ names span 0x00d8 to 0x012e: 83 names over 87 numbers. The first four sit at 0xd8 to
     * 0xdb, the next value is 0xe0, and from there the group stays contiguous to its end.
     */
    public static final int bd_bg_app_icon = 0x7f0800d8;
    public static final int bd_bg_black_round_rectangle = 0x7f0800d9;
    public static final int bd_bg_blur_white = 0x7f0800da;
    public static final int bd_bg_hot_recommendation = 0x7f0800db;
    /**
     * Skips 0xdc through 0xdf. From this line on, each bd_ entry is exactly one above the line
     * before it, 78 steps ending at 0xe0 + 78 = 224 + 78 = 302 = 0x12e.
     */
    public static final int bd_bg_round_corner_blue = 0x7f0800e0;
    public static final int bd_bg_square_round_corner_blue = 0x7f0800e1;
    public static final int bd_ic_arrow_up = 0x7f0800e2;
    public static final int bd_ic_black_arrow_left = 0x7f0800e3;
    public static final int bd_ic_black_cross = 0x7f0800e4;
    public static final int bd_ic_black_three_points = 0x7f0800e5;
    public static final int bd_ic_blue_no_ad = 0x7f0800e6;
    public static final int bd_ic_fallback = 0x7f0800e7;
    public static final int bd_ic_fallback_gray = 0x7f0800e8;
    public static final int bd_ic_gift_box = 0x7f0800e9;
    public static final int bd_ic_gift_ribbon = 0x7f0800ea;
    public static final int bd_ic_gold_star = 0x7f0800eb;
    public static final int bd_ic_gray_ad = 0x7f0800ec;
    public static final int bd_ic_gray_ad_logo = 0x7f0800ed;
    public static final int bd_ic_gray_bqt_logo = 0x7f0800ee;
    public static final int bd_ic_gray_complaints = 0x7f0800ef;
    public static final int bd_ic_gray_cross = 0x7f0800f0;
    public static final int bd_ic_gray_cross_black_round = 0x7f0800f1;
    public static final int bd_ic_gray_cross_white_oval = 0x7f0800f2;
    public static final int bd_ic_gray_left_quot = 0x7f0800f3;
    public static final int bd_ic_gray_logo = 0x7f0800f4;
    public static final int bd_ic_gray_low_quality = 0x7f0800f5;
    public static final int bd_ic_gray_repeat = 0x7f0800f6;
    public static final int bd_ic_gray_right_quot = 0x7f0800f7;
    public static final int bd_ic_gray_star = 0x7f0800f8;
    public static final int bd_ic_gray_unlike = 0x7f0800f9;
    public static final int bd_ic_guide_circle = 0x7f0800fa;
    public static final int bd_ic_guide_finger = 0x7f0800fb;
    public static final int bd_ic_half_gold_star = 0x7f0800fc;
    public static final int bd_ic_light_gray_cross = 0x7f0800fd;
    public static final int bd_ic_orange_cross = 0x7f0800fe;
    public static final int bd_ic_slide_arrow_duplicate = 0x7f0800ff;
    public static final int bd_ic_slide_arrow_point = 0x7f080100;
    public static final int bd_ic_stars = 0x7f080101;
    public static final int bd_ic_twist_phone = 0x7f080102;
    public static final int bd_ic_video_play = 0x7f080103;
    public static final int bd_ic_white_ad_gray_bg = 0x7f080104;
    public static final int bd_ic_white_ad_logo = 0x7f080105;
    public static final int bd_ic_white_ad_logo_gray_bg = 0x7f080106;
    public static final int bd_ic_white_answer_error = 0x7f080107;
    public static final int bd_ic_white_answer_right = 0x7f080108;
    public static final int bd_ic_white_apo = 0x7f080109;
    public static final int bd_ic_white_arrow_left = 0x7f08010a;
    public static final int bd_ic_white_arrow_right = 0x7f08010b;
    public static final int bd_ic_white_bqt_gray_bg = 0x7f08010c;
    public static final int bd_ic_white_bqt_logo = 0x7f08010d;
    public static final int bd_ic_white_bqt_logo_gray_bg = 0x7f08010e;
    public static final int bd_ic_white_comments = 0x7f08010f;
    public static final int bd_ic_white_cross = 0x7f080110;
    public static final int bd_ic_white_cross_circle_shadow = 0x7f080111;
    public static final int bd_ic_white_cross_dark_round = 0x7f080112;
    public static final int bd_ic_white_cross_in_circle = 0x7f080113;
    public static final int bd_ic_white_dl = 0x7f080114;
    public static final int bd_ic_white_finger_shadow = 0x7f080115;
    public static final int bd_ic_white_fullscreen_shrink = 0x7f080116;
    public static final int bd_ic_white_fullscreen_stretch = 0x7f080117;
    public static final int bd_ic_white_link = 0x7f080118;
    public static final int bd_ic_white_logo = 0x7f080119;
    public static final int bd_ic_white_logo_gray_bg = 0x7f08011a;
    public static final int bd_ic_white_pause = 0x7f08011b;
    public static final int bd_ic_white_pause_gray_round = 0x7f08011c;
    public static final int bd_ic_white_play = 0x7f08011d;
    public static final int bd_ic_white_replay = 0x7f08011e;
    public static final int bd_ic_white_replay_gray_round = 0x7f08011f;
    public static final int bd_ic_white_shake_gesture = 0x7f080120;
    /**
     * The six speed entries take 0x121 through 0x126, one apart, in the same order as their
     * suffixes 075 to 200. So sorting these constants by value gives the same order as sorting by
     * suffix, but the suffix cannot be read back from the number.
     */
    public static final int bd_ic_white_speed075 = 0x7f080121;
    public static final int bd_ic_white_speed100 = 0x7f080122;
    public static final int bd_ic_white_speed125 = 0x7f080123;
    public static final int bd_ic_white_speed150 = 0x7f080124;
    public static final int bd_ic_white_speed175 = 0x7f080125;
    public static final int bd_ic_white_speed200 = 0x7f080126;
    public static final int bd_ic_white_three_points = 0x7f080127;
    public static final int bd_ic_white_voice = 0x7f080128;
    public static final int bd_ic_white_voice_mute = 0x7f080129;
    public static final int bd_ic_yellow_dl_black_bg = 0x7f08012a;
    public static final int bd_ic_yellow_lp_black_bg = 0x7f08012b;
    public static final int bd_progress_bar_horizontal_blue = 0x7f08012c;
    public static final int bd_rsp_big_red_heart = 0x7f08012d;
    public static final int bd_rsp_small_red_heart = 0x7f08012e;
    /**
     * Jumps from 0x012e to 0x014a, skipping 27 numbers (0x12f to 0x149). The eleven btn_ names
     * then take 0x14a through 0x154 with no holes, 330 to 340 in the low half.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f08014a;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f08014b;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f08014c;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f08014d;
    public static final int btn_pricacy_policy_enter_bg = 0x7f08014e;
    public static final int btn_radio_off_mtrl = 0x7f08014f;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080150;
    public static final int btn_radio_on_mtrl = 0x7f080151;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080152;
    public static final int btn_update_cancel_bg = 0x7f080153;
    public static final int btn_update_now_bg = 0x7f080154;
    /**
     * A gap of 106 numbers, 0x155 to 0x1be, separates the btn_ group from this one. The design_
     * entries then hold five consecutive values, 0x1bf to 0x1c3.
     */
    public static final int design_fab_background = 0x7f0801bf;
    public static final int design_ic_visibility = 0x7f0801c0;
    public static final int design_ic_visibility_off = 0x7f0801c1;
    public static final int design_password_eye = 0x7f0801c2;
    public static final int design_snackbar_background = 0x7f0801c3;
    /**
     * The gdt_ pause and play entries sit side by side at 0x238 and 0x239, decimal 2131231288 and
     * 2131231289, so they differ by exactly one.
     */
    public static final int gdt_ic_express_pause = 0x7f080238;
    public static final int gdt_ic_express_play = 0x7f080239;
    /**
     * The ic_ names are spread thin: sixteen names across 0x252 to 0x277, a span of 38 numbers.
     * Holes come after back_close, close, keyboard_black_24dp, m3_chip_close,
     * mtrl_chip_close_circle and stat_bd_notif_download.
     */
    public static final int ic_back_close = 0x7f080252;
    public static final int ic_clock_black_24dp = 0x7f080255;
    public static final int ic_close = 0x7f080256;
    /**
     * 0x256 to 0x262 is the widest step inside the ic_ group, twelve apart, leaving eleven numbers
     * that no field here uses.
     */
    public static final int ic_keyboard_black_24dp = 0x7f080262;
    public static final int ic_login_agree_select = 0x7f080264;
    public static final int ic_login_agree_unselect = 0x7f080265;
    public static final int ic_m3_chip_check = 0x7f080266;
    public static final int ic_m3_chip_checked_circle = 0x7f080267;
    public static final int ic_m3_chip_close = 0x7f080268;
    public static final int ic_mtrl_checked_circle = 0x7f08026b;
    public static final int ic_mtrl_chip_checked_black = 0x7f08026c;
    public static final int ic_mtrl_chip_checked_circle = 0x7f08026d;
    public static final int ic_mtrl_chip_close_circle = 0x7f08026e;
    public static final int ic_qq = 0x7f080272;
    public static final int ic_stat_bd_notif_download = 0x7f080273;
    public static final int ic_wechat = 0x7f080277;
    /**
     * ksad_ is the largest group, 207 names from 0x292 to 0x386. That span holds 245 numbers, so
     * 38 values in between are used by no field here, and neighbouring ksad_ names are not
     * reliably one apart.
     */
    public static final int ksad_ad_dislike_bottom = 0x7f080292;
    public static final int ksad_ad_dislike_gray = 0x7f080293;
    public static final int ksad_ad_hand = 0x7f080294;
    public static final int ksad_ad_icon = 0x7f080295;
    public static final int ksad_ad_live_end = 0x7f080296;
    public static final int ksad_api_default_app_icon = 0x7f080297;
    public static final int ksad_arrow_left = 0x7f080298;
    public static final int ksad_author_icon_bg = 0x7f08029a;
    public static final int ksad_button_bg = 0x7f08029b;
    public static final int ksad_click_wave_bg = 0x7f08029c;
    public static final int ksad_close_bg = 0x7f08029d;
    public static final int ksad_compliance_view_bg = 0x7f08029e;
    public static final int ksad_compliance_white_bg = 0x7f08029f;
    public static final int ksad_coupon_dialog_action_btn_bg = 0x7f0802a0;
    public static final int ksad_coupon_dialog_bg = 0x7f0802a1;
    public static final int ksad_default_app_icon = 0x7f0802a2;
    public static final int ksad_download_progress_mask_bg = 0x7f0802a3;
    public static final int ksad_draw_bottom_bg = 0x7f0802a4;
    public static final int ksad_draw_card_close = 0x7f0802a5;
    public static final int ksad_draw_card_white_bg = 0x7f0802a6;
    public static final int ksad_draw_concert_light_bg = 0x7f0802a7;
    public static final int ksad_draw_convert_light_press = 0x7f0802a8;
    public static final int ksad_draw_convert_light_unpress = 0x7f0802a9;
    public static final int ksad_draw_convert_normal_bg = 0x7f0802aa;
    public static final int ksad_draw_download_progress = 0x7f0802ab;
    /**
     * Steps from 0x2ab to 0x2b6, the largest hole in this group: ten numbers, 0x2ac to 0x2b5, that
     * no field here uses. The next lines skip again, to 0x2b9 and then 0x2bb.
     */
    public static final int ksad_feed_app_download_before_bg = 0x7f0802b6;
    public static final int ksad_feed_download_progress = 0x7f0802b9;
    public static final int ksad_feed_immerse_image_bg = 0x7f0802bb;
    public static final int ksad_feed_immerse_video_bg = 0x7f0802bc;
    public static final int ksad_feed_shake_bg = 0x7f0802bf;
    public static final int ksad_feed_webview_bg = 0x7f0802c0;
    public static final int ksad_ic_arrow_right = 0x7f0802c1;
    public static final int ksad_ic_arrow_right_main_color = 0x7f0802c2;
    public static final int ksad_ic_clock = 0x7f0802c3;
    public static final int ksad_ic_clock_grey = 0x7f0802c4;
    public static final int ksad_ic_default_user_avatar = 0x7f0802c5;
    public static final int ksad_ic_fire = 0x7f0802c6;
    public static final int ksad_ic_reflux_recommend = 0x7f0802c7;
    public static final int ksad_ic_rotate_line = 0x7f0802c8;
    public static final int ksad_ic_rotate_phone = 0x7f0802c9;
    /**
     * Lands on 0x2cb, one past the 0x2ca after ksad_ic_rotate_phone. From here the values rise one
     * per line for 39 names, up to ksad_message_toast_bg at 0x2f1, since 0x2cb + 38 = 715 + 38 =
     * 753 = 0x2f1.
     */
    public static final int ksad_ic_shake_hand = 0x7f0802cb;
    public static final int ksad_ic_shake_phone = 0x7f0802cc;
    public static final int ksad_icon_auto_close = 0x7f0802cd;
    public static final int ksad_image_player_sweep1 = 0x7f0802ce;
    public static final int ksad_image_player_sweep2 = 0x7f0802cf;
    public static final int ksad_install_dialog_bg = 0x7f0802d0;
    public static final int ksad_install_tips_bg = 0x7f0802d1;
    public static final int ksad_install_tips_bottom_bg = 0x7f0802d2;
    public static final int ksad_install_tips_btn_install_bg = 0x7f0802d3;
    public static final int ksad_install_tips_btn_install_bottom_bg = 0x7f0802d4;
    public static final int ksad_install_tips_ic_close = 0x7f0802d5;
    public static final int ksad_interstitial_actionbar_app_progress = 0x7f0802d6;
    public static final int ksad_interstitial_btn_bg = 0x7f0802d7;
    public static final int ksad_interstitial_btn_voice = 0x7f0802d8;
    public static final int ksad_interstitial_btn_watch_continue_bg = 0x7f0802d9;
    public static final int ksad_interstitial_close = 0x7f0802da;
    public static final int ksad_interstitial_intercept_dialog_bg = 0x7f0802db;
    public static final int ksad_interstitial_left_arrow = 0x7f0802dc;
    public static final int ksad_interstitial_left_slide_bg = 0x7f0802dd;
    public static final int ksad_interstitial_mute = 0x7f0802de;
    public static final int ksad_interstitial_playable_timer_bg = 0x7f0802df;
    public static final int ksad_interstitial_right_arrow = 0x7f0802e0;
    public static final int ksad_interstitial_right_slide_bg = 0x7f0802e1;
    public static final int ksad_interstitial_toast_bg = 0x7f0802e2;
    public static final int ksad_interstitial_toast_logo = 0x7f0802e3;
    public static final int ksad_interstitial_unmute = 0x7f0802e4;
    public static final int ksad_interstitial_video_play = 0x7f0802e5;
    public static final int ksad_jinniu_light_sweep = 0x7f0802e6;
    public static final int ksad_ksad_reward_btn_blue_bg = 0x7f0802e7;
    public static final int ksad_ksad_reward_follow_btn_follow_bg = 0x7f0802e8;
    public static final int ksad_ksad_reward_follow_btn_follow_unchecked_bg = 0x7f0802e9;
    public static final int ksad_live_icon_corner_badge_bg = 0x7f0802ea;
    public static final int ksad_live_top_back = 0x7f0802eb;
    public static final int ksad_logo_bg_big_radius = 0x7f0802ec;
    public static final int ksad_logo_gray = 0x7f0802ed;
    public static final int ksad_logo_white = 0x7f0802ee;
    public static final int ksad_main_color_card_bg = 0x7f0802ef;
    public static final int ksad_message_toast_2_bg = 0x7f0802f0;
    public static final int ksad_message_toast_bg = 0x7f0802f1;
    /**
     * Resumes at 0x2f6 after four unused numbers, then runs unbroken for 64 names, one per number,
     * ending at ksad_slide_hand_bg with 0x335 (758 + 63 = 821).
     */
    public static final int ksad_native_video_duration_bg = 0x7f0802f6;
    public static final int ksad_navi_back_selector = 0x7f0802f7;
    public static final int ksad_navi_close_selector = 0x7f0802f8;
    public static final int ksad_navigation_back = 0x7f0802f9;
    public static final int ksad_navigation_back_pressed = 0x7f0802fa;
    public static final int ksad_navigation_close = 0x7f0802fb;
    public static final int ksad_navigation_close_pressed = 0x7f0802fc;
    public static final int ksad_notification_control_btn_bg_checked = 0x7f0802fd;
    public static final int ksad_notification_control_btn_bg_unchecked = 0x7f0802fe;
    public static final int ksad_notification_default_icon = 0x7f0802ff;
    public static final int ksad_notification_install_bg = 0x7f080300;
    public static final int ksad_notification_progress = 0x7f080301;
    public static final int ksad_notification_small_icon = 0x7f080302;
    public static final int ksad_page_close = 0x7f080303;
    public static final int ksad_photo_video_play_icon_2 = 0x7f080304;
    public static final int ksad_play_again_dialog_img = 0x7f080305;
    public static final int ksad_play_again_dialog_img_bg = 0x7f080306;
    public static final int ksad_playable_pre_tips_bg = 0x7f080307;
    public static final int ksad_reward_apk_stars_divider = 0x7f080308;
    public static final int ksad_reward_apk_tags_divider = 0x7f080309;
    public static final int ksad_reward_call_bg = 0x7f08030a;
    public static final int ksad_reward_card_bg = 0x7f08030b;
    public static final int ksad_reward_card_close = 0x7f08030c;
    public static final int ksad_reward_card_tag_bg = 0x7f08030d;
    public static final int ksad_reward_card_tag_white_bg = 0x7f08030e;
    public static final int ksad_reward_deep_task_icon_bg = 0x7f08030f;
    public static final int ksad_reward_deep_task_view_bg = 0x7f080310;
    public static final int ksad_reward_follow_add = 0x7f080311;
    public static final int ksad_reward_follow_arrow_down = 0x7f080312;
    public static final int ksad_reward_gift = 0x7f080313;
    public static final int ksad_reward_install_btn_bg = 0x7f080314;
    public static final int ksad_reward_jinniu_close = 0x7f080315;
    public static final int ksad_reward_live_action_bottom_bg = 0x7f080316;
    public static final int ksad_reward_live_app_download_bg = 0x7f080317;
    public static final int ksad_reward_live_download_progress = 0x7f080318;
    public static final int ksad_reward_live_end_bottom_action_btn_bg = 0x7f080319;
    public static final int ksad_reward_live_end_bottom_bg = 0x7f08031a;
    public static final int ksad_reward_live_end_bottom_des_btn_bg = 0x7f08031b;
    public static final int ksad_reward_open_land_page_time_bg = 0x7f08031c;
    public static final int ksad_reward_order_card_coupon_divider = 0x7f08031d;
    public static final int ksad_reward_origrin_live_actionbar_bg = 0x7f08031e;
    public static final int ksad_reward_origrin_live_button_bg = 0x7f08031f;
    public static final int ksad_reward_preview_bottom_bg = 0x7f080320;
    public static final int ksad_reward_preview_close = 0x7f080321;
    public static final int ksad_reward_preview_top_gift = 0x7f080322;
    public static final int ksad_reward_preview_topbar_progress = 0x7f080323;
    public static final int ksad_reward_red_right_arrow = 0x7f080324;
    public static final int ksad_reward_reflux_recommand = 0x7f080325;
    public static final int ksad_reward_reflux_title_close = 0x7f080326;
    public static final int ksad_reward_step_big_icon_forground = 0x7f080327;
    public static final int ksad_reward_step_icon_bg_unchecked = 0x7f080328;
    public static final int ksad_reward_step_icon_checked = 0x7f080329;
    public static final int ksad_reward_task_dialog_bg = 0x7f08032a;
    public static final int ksad_sdk_logo = 0x7f08032b;
    public static final int ksad_seconed_confirm_bg = 0x7f08032c;
    public static final int ksad_seekbar_btn_slider = 0x7f08032d;
    public static final int ksad_seekbar_btn_slider_gray = 0x7f08032e;
    public static final int ksad_shake_center_bg = 0x7f08032f;
    public static final int ksad_shake_layout_bg = 0x7f080330;
    public static final int ksad_shake_tips_bg = 0x7f080331;
    public static final int ksad_shake_tips_icon_bg = 0x7f080332;
    public static final int ksad_skip_view_bg = 0x7f080333;
    public static final int ksad_slide_hand = 0x7f080334;
    public static final int ksad_slide_hand_bg = 0x7f080335;
    /**
     * The splash entries break up often: 0x337, 0x339, then 0x33a to 0x33b, 0x33d to 0x347, 0x349
     * to 0x34c, 0x354, 0x35a to 0x35c and 0x35e. Code that walks from one splash name to the next
     * by adding one lands on unused numbers several times.
     */
    public static final int ksad_splash_actionbar_bg = 0x7f080337;
    public static final int ksad_splash_bg_slide = 0x7f080339;
    public static final int ksad_splash_default_bgimg = 0x7f08033a;
    public static final int ksad_splash_default_icon = 0x7f08033b;
    public static final int ksad_splash_endcard_btn_bg = 0x7f08033d;
    public static final int ksad_splash_endcard_close = 0x7f08033e;
    public static final int ksad_splash_endcard_close_bg = 0x7f08033f;
    public static final int ksad_splash_endcard_giftbox = 0x7f080340;
    public static final int ksad_splash_endcard_title = 0x7f080341;
    public static final int ksad_splash_float_white_bg = 0x7f080342;
    public static final int ksad_splash_hand = 0x7f080343;
    public static final int ksad_splash_hand_lb = 0x7f080344;
    public static final int ksad_splash_hand_lt = 0x7f080345;
    public static final int ksad_splash_hand_rb = 0x7f080346;
    public static final int ksad_splash_hand_rt = 0x7f080347;
    public static final int ksad_splash_logo = 0x7f080349;
    public static final int ksad_splash_logo_bg = 0x7f08034a;
    public static final int ksad_splash_mute = 0x7f08034b;
    public static final int ksad_splash_mute_pressed = 0x7f08034c;
    /**
     * Eight past ksad_splash_mute_pressed (0x34c + 8 = 0x354), the second widest jump in this
     * group after the one at 0x2ab. The line below jumps six more, to 0x35a.
     */
    public static final int ksad_splash_side_bg = 0x7f080354;
    public static final int ksad_splash_sound_selector = 0x7f08035a;
    public static final int ksad_splash_unmute = 0x7f08035b;
    public static final int ksad_splash_unmute_pressed = 0x7f08035c;
    /**
     * Only 0x35d is skipped before this line. From here the 41 remaining ksad_ names, through
     * ksad_web_tip_bar_close_button at 0x386, climb one per line (0x35e + 40 = 862 + 40 = 902 =
     * 0x386).
     */
    public static final int ksad_splash_vplus_close = 0x7f08035e;
    public static final int ksad_split_mini_video_close_btn = 0x7f08035f;
    public static final int ksad_star_checked = 0x7f080360;
    public static final int ksad_star_half = 0x7f080361;
    public static final int ksad_star_unchecked = 0x7f080362;
    public static final int ksad_tips_card_bg = 0x7f080363;
    public static final int ksad_toast_corner_bg = 0x7f080364;
    public static final int ksad_toast_text = 0x7f080365;
    public static final int ksad_video_actionbar_app_progress = 0x7f080366;
    public static final int ksad_video_actionbar_cover_bg = 0x7f080367;
    public static final int ksad_video_actionbar_cover_normal = 0x7f080368;
    public static final int ksad_video_actionbar_cover_pressed = 0x7f080369;
    public static final int ksad_video_actionbar_h5_bg = 0x7f08036a;
    /**
     * The 12, 16 and 20 entries take 0x36b, 0x36c and 0x36d. Their numbers step by one while their
     * suffixes step by four.
     */
    public static final int ksad_video_app_12_bg = 0x7f08036b;
    public static final int ksad_video_app_16_bg = 0x7f08036c;
    public static final int ksad_video_app_20_bg = 0x7f08036d;
    public static final int ksad_video_btn_bg = 0x7f08036e;
    public static final int ksad_video_closedialog_bg = 0x7f08036f;
    public static final int ksad_video_install_bg = 0x7f080370;
    public static final int ksad_video_play_165 = 0x7f080371;
    public static final int ksad_video_play_176 = 0x7f080372;
    public static final int ksad_video_player_back_btn = 0x7f080373;
    public static final int ksad_video_player_exit_fullscreen_btn = 0x7f080374;
    public static final int ksad_video_player_fullscreen_btn = 0x7f080375;
    public static final int ksad_video_player_pause_btn = 0x7f080376;
    public static final int ksad_video_player_pause_center = 0x7f080377;
    public static final int ksad_video_player_play_btn = 0x7f080378;
    public static final int ksad_video_progress = 0x7f080379;
    public static final int ksad_video_progress_normal = 0x7f08037a;
    public static final int ksad_video_reward_deep_task_icon = 0x7f08037b;
    public static final int ksad_video_reward_icon = 0x7f08037c;
    public static final int ksad_video_skip_icon = 0x7f08037d;
    public static final int ksad_video_sound_close = 0x7f08037e;
    public static final int ksad_video_sound_open = 0x7f08037f;
    public static final int ksad_video_sound_selector = 0x7f080380;
    public static final int ksad_web_exit_intercept_dialog_bg = 0x7f080381;
    public static final int ksad_web_exit_intercept_negative_btn_bg = 0x7f080382;
    public static final int ksad_web_exit_intercept_positive_btn_bg = 0x7f080383;
    public static final int ksad_web_reward_task_img = 0x7f080384;
    public static final int ksad_web_reward_task_text_bg = 0x7f080385;
    public static final int ksad_web_tip_bar_close_button = 0x7f080386;
    /**
     * The live_ entries follow ksad_ directly, 0x386 then 0x387 with no hole, and the two are
     * adjacent.
     */
    public static final int live_loading_anim = 0x7f080387;
    public static final int live_loading_background = 0x7f080388;
    /**
     * One number, 0x389, is skipped before the m3_ group. The eight m3_ entries run from 0x38a to
     * 0x391, and 0x392 is skipped before the material_ group.
     */
    public static final int m3_appbar_background = 0x7f08038a;
    public static final int m3_popupmenu_background_overlay = 0x7f08038b;
    public static final int m3_radiobutton_ripple = 0x7f08038c;
    public static final int m3_selection_control_ripple = 0x7f08038d;
    public static final int m3_tabs_background = 0x7f08038e;
    public static final int m3_tabs_line_indicator = 0x7f08038f;
    public static final int m3_tabs_rounded_line_indicator = 0x7f080390;
    public static final int m3_tabs_transparent_background = 0x7f080391;
    /**
     * The ten material_ names fill 0x393 to 0x39c one per line, since 0x393 + 9 = 0x39c.
     */
    public static final int material_cursor_drawable = 0x7f080393;
    public static final int material_ic_calendar_black_24dp = 0x7f080394;
    public static final int material_ic_clear_black_24dp = 0x7f080395;
    public static final int material_ic_edit_black_24dp = 0x7f080396;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080397;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f080398;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f080399;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f08039a;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f08039b;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f08039c;
    /**
     * After 0x39c the next value is 0x3a8, twelve higher. mtrl_, navigation_empty_icon, the eleven
     * notification_ entries and notify_panel_notification_icon_bg then run unbroken, 23 names over
     * 0x3a8 to 0x3be.
     */
    public static final int mtrl_dialog_background = 0x7f0803a8;
    public static final int mtrl_dropdown_arrow = 0x7f0803a9;
    public static final int mtrl_ic_arrow_drop_down = 0x7f0803aa;
    public static final int mtrl_ic_arrow_drop_up = 0x7f0803ab;
    public static final int mtrl_ic_cancel = 0x7f0803ac;
    public static final int mtrl_ic_error = 0x7f0803ad;
    public static final int mtrl_navigation_bar_item_background = 0x7f0803ae;
    public static final int mtrl_popupmenu_background = 0x7f0803af;
    public static final int mtrl_popupmenu_background_overlay = 0x7f0803b0;
    public static final int mtrl_tabs_default_indicator = 0x7f0803b1;
    public static final int navigation_empty_icon = 0x7f0803b2;
    public static final int notification_action_background = 0x7f0803b3;
    public static final int notification_bg = 0x7f0803b4;
    public static final int notification_bg_low = 0x7f0803b5;
    public static final int notification_bg_low_normal = 0x7f0803b6;
    public static final int notification_bg_low_pressed = 0x7f0803b7;
    public static final int notification_bg_normal = 0x7f0803b8;
    public static final int notification_bg_normal_pressed = 0x7f0803b9;
    public static final int notification_icon_background = 0x7f0803ba;
    public static final int notification_template_icon_bg = 0x7f0803bb;
    public static final int notification_template_icon_low_bg = 0x7f0803bc;
    public static final int notification_tile_bg = 0x7f0803bd;
    public static final int notify_panel_notification_icon_bg = 0x7f0803be;
    /**
     * A step of 82 from 0x3be to 0x410, that is 958 to 1040 in the low half. This single name
     * stands between two unbroken runs.
     */
    public static final int public_fff_fff_16_bg = 0x7f080410;
    /**
     * The qmui_ names take 33 consecutive values, 0x411 to 0x431, directly after
     * public_fff_fff_16_bg at 0x410, so 0x431 - 0x411 = 32 steps of one.
     */
    public static final int qmui_divider = 0x7f080411;
    public static final int qmui_divider_bottom_bitmap = 0x7f080412;
    public static final int qmui_divider_top_bitmap = 0x7f080413;
    public static final int qmui_icon_checkbox_checked = 0x7f080414;
    public static final int qmui_icon_checkbox_normal = 0x7f080415;
    public static final int qmui_icon_checkmark = 0x7f080416;
    public static final int qmui_icon_chevron = 0x7f080417;
    public static final int qmui_icon_notify_done = 0x7f080418;
    public static final int qmui_icon_notify_error = 0x7f080419;
    public static final int qmui_icon_notify_info = 0x7f08041a;
    public static final int qmui_icon_popup_close = 0x7f08041b;
    public static final int qmui_icon_popup_close_with_bg = 0x7f08041c;
    public static final int qmui_icon_pull_down = 0x7f08041d;
    public static final int qmui_icon_quick_action_more_arrow_left = 0x7f08041e;
    public static final int qmui_icon_quick_action_more_arrow_right = 0x7f08041f;
    public static final int qmui_icon_scroll_bar = 0x7f080420;
    public static final int qmui_icon_switch_checked = 0x7f080421;
    public static final int qmui_icon_switch_normal = 0x7f080422;
    public static final int qmui_icon_tip_new = 0x7f080423;
    public static final int qmui_icon_topbar_back = 0x7f080424;
    public static final int qmui_popup_arrow_down = 0x7f080425;
    public static final int qmui_popup_bg = 0x7f080426;
    public static final int qmui_s_checkbox = 0x7f080427;
    public static final int qmui_s_icon_switch = 0x7f080428;
    public static final int qmui_s_list_item_bg_1 = 0x7f080429;
    public static final int qmui_s_list_item_bg_2 = 0x7f08042a;
    public static final int qmui_s_switch_thumb = 0x7f08042b;
    public static final int qmui_s_switch_track = 0x7f08042c;
    public static final int qmui_switch_thumb = 0x7f08042d;
    public static final int qmui_switch_thumb_checked = 0x7f08042e;
    public static final int qmui_switch_track = 0x7f08042f;
    public static final int qmui_switch_track_checked = 0x7f080430;
    public static final int qmui_tips_point = 0x7f080431;
    /**
     * 0x431 to 0x442 skips sixteen numbers. The test_ and tooltip_ entries then share the unbroken
     * run 0x442 to 0x445.
     */
    public static final int test_custom_background = 0x7f080442;
    public static final int test_level_drawable = 0x7f080443;
    public static final int tooltip_frame_dark = 0x7f080444;
    public static final int tooltip_frame_light = 0x7f080445;
    /**
     * Seven tt_appdownloader_ names hold 0x457 to 0x45d, one per line, after a skip of seventeen
     * numbers past 0x445.
     */
    public static final int tt_appdownloader_action_bg = 0x7f080457;
    public static final int tt_appdownloader_action_new_bg = 0x7f080458;
    public static final int tt_appdownloader_ad_detail_download_progress = 0x7f080459;
    public static final int tt_appdownloader_detail_download_success_bg = 0x7f08045a;
    public static final int tt_appdownloader_download_progress_bar_horizontal = 0x7f08045b;
    public static final int tt_appdownloader_download_progress_bar_horizontal_new = 0x7f08045c;
    public static final int tt_appdownloader_download_progress_bar_horizontal_night = 0x7f08045d;
    /**
     * Follows a step of 126 from 0x45d (1117 to 1243), the widest between neighbouring lines
     * anywhere in this table. The ttdownloader_ values later skip 0x4e0, 0x4e5 and 0x4e6, so
     * eleven names cover fourteen numbers.
     */
    public static final int ttdownloader_bg_appinfo_btn = 0x7f0804db;
    public static final int ttdownloader_bg_appinfo_dialog = 0x7f0804dc;
    public static final int ttdownloader_bg_button_blue_corner = 0x7f0804dd;
    public static final int ttdownloader_bg_kllk_btn1 = 0x7f0804de;
    public static final int ttdownloader_bg_kllk_btn2 = 0x7f0804df;
    public static final int ttdownloader_bg_transparent = 0x7f0804e1;
    public static final int ttdownloader_bg_white_corner = 0x7f0804e2;
    public static final int ttdownloader_dash_line = 0x7f0804e3;
    public static final int ttdownloader_icon_back_arrow = 0x7f0804e4;
    public static final int ttdownloader_icon_download = 0x7f0804e7;
    public static final int ttdownloader_icon_yes = 0x7f0804e8;
    /**
     * Highest value in the table: 0x7f0804ef = 2131230720 + 1263 = 2131231983, seven above
     * ttdownloader_icon_yes at 0x4e8. A constant added after it needs a value that no line above
     * already uses.
     */
    public static final int update_top = 0x7f0804ef;
}
