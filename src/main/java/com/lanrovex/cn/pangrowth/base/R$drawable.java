/*
 * Maps each drawable name to a fixed int identifier in one flat table of public static final int
 * constants, with no methods and no state that changes at run time. Callers read a field by name
 * and pass the number on, so the name is what other code depends on and the number is only the
 * value it carries. Every value shares the upper half 0x7f08, and the lower half rises in the
 * order the names are listed. It does not rise by steps of one, so no identifier can be worked out
 * from another by adding an offset.
 */
package com.lanrovex.cn.pangrowth.base;

/**
 * The class is final and holds only static members, so it is read through its name and never
 * extended. Each field is a compile-time constant, which Java copies into any class that reads it.
 * Changing a value here therefore reaches other classes only after they are compiled again.
 */
public final class R$drawable {
  /**
   * This is the lowest value in the table, 0x7f08006a. The abc_ entries run from here to
   * 0x7f0800b8 at abc_vector_test, with holes such as 0x7f08006e between abc_btn_check_material
   * and abc_btn_check_to_on_mtrl_000, so the prefix does not mark a dense range.
   */
  public static final int abc_ab_share_pack_mtrl_alpha=0x7f08006a;

  public static final int abc_action_bar_item_background_material=0x7f08006b;

  public static final int abc_btn_borderless_material=0x7f08006c;

  public static final int abc_btn_check_material=0x7f08006d;

  /**
   * These two names differ only in their numeric suffix and sit on adjacent values, 0x7f08006f and
   * 0x7f080070. The suffix is part of the name and not an offset, so neither value is computed
   * from it.
   */
  public static final int abc_btn_check_to_on_mtrl_000=0x7f08006f;

  public static final int abc_btn_check_to_on_mtrl_015=0x7f080070;

  public static final int abc_btn_colored_material=0x7f080071;

  public static final int abc_btn_default_mtrl_shape=0x7f080072;

  public static final int abc_btn_radio_material=0x7f080073;

  public static final int abc_btn_radio_to_on_mtrl_000=0x7f080075;

  public static final int abc_btn_radio_to_on_mtrl_015=0x7f080076;

  public static final int abc_btn_switch_to_on_mtrl_00001=0x7f080077;

  public static final int abc_btn_switch_to_on_mtrl_00012=0x7f080078;

  public static final int abc_cab_background_internal_bg=0x7f080079;

  public static final int abc_cab_background_top_material=0x7f08007a;

  public static final int abc_cab_background_top_mtrl_alpha=0x7f08007b;

  public static final int abc_control_background_material=0x7f08007c;

  public static final int abc_dialog_material_background=0x7f08007d;

  public static final int abc_edit_text_material=0x7f08007e;

  public static final int abc_ic_ab_back_material=0x7f08007f;

  public static final int abc_ic_arrow_drop_right_black_24dp=0x7f080080;

  public static final int abc_ic_clear_material=0x7f080081;

  public static final int abc_ic_commit_search_api_mtrl_alpha=0x7f080082;

  public static final int abc_ic_go_search_api_material=0x7f080083;

  public static final int abc_ic_menu_copy_mtrl_am_alpha=0x7f080084;

  public static final int abc_ic_menu_cut_mtrl_alpha=0x7f080085;

  public static final int abc_ic_menu_overflow_material=0x7f080086;

  public static final int abc_ic_menu_paste_mtrl_am_alpha=0x7f080087;

  public static final int abc_ic_menu_selectall_mtrl_alpha=0x7f080088;

  public static final int abc_ic_menu_share_mtrl_alpha=0x7f080089;

  public static final int abc_ic_search_api_material=0x7f08008a;

  public static final int abc_ic_voice_search_api_material=0x7f08008b;

  public static final int abc_item_background_holo_dark=0x7f08008c;

  public static final int abc_item_background_holo_light=0x7f08008d;

  public static final int abc_list_divider_material=0x7f08008e;

  public static final int abc_list_divider_mtrl_alpha=0x7f08008f;

  public static final int abc_list_focused_holo=0x7f080090;

  public static final int abc_list_longpressed_holo=0x7f080091;

  public static final int abc_list_pressed_holo_dark=0x7f080092;

  public static final int abc_list_pressed_holo_light=0x7f080093;

  public static final int abc_list_selector_background_transition_holo_dark=0x7f080094;

  public static final int abc_list_selector_background_transition_holo_light=0x7f080095;

  public static final int abc_list_selector_disabled_holo_dark=0x7f080096;

  public static final int abc_list_selector_disabled_holo_light=0x7f080097;

  public static final int abc_list_selector_holo_dark=0x7f080098;

  public static final int abc_list_selector_holo_light=0x7f080099;

  public static final int abc_menu_hardkey_panel_mtrl_mult=0x7f08009a;

  public static final int abc_popup_background_mtrl_mult=0x7f08009b;

  public static final int abc_ratingbar_indicator_material=0x7f08009c;

  public static final int abc_ratingbar_material=0x7f08009d;

  public static final int abc_ratingbar_small_material=0x7f08009e;

  public static final int abc_scrubber_control_off_mtrl_alpha=0x7f08009f;

  public static final int abc_scrubber_control_to_pressed_mtrl_000=0x7f0800a0;

  public static final int abc_scrubber_control_to_pressed_mtrl_005=0x7f0800a1;

  public static final int abc_scrubber_primary_mtrl_alpha=0x7f0800a2;

  public static final int abc_scrubber_track_mtrl_alpha=0x7f0800a3;

  public static final int abc_seekbar_thumb_material=0x7f0800a4;

  public static final int abc_seekbar_tick_mark_material=0x7f0800a5;

  public static final int abc_seekbar_track_material=0x7f0800a6;

  public static final int abc_spinner_mtrl_am_alpha=0x7f0800a7;

  public static final int abc_spinner_textfield_background_material=0x7f0800a8;

  /**
   * The value jumps here from 0x7f0800a8 to 0x7f0800ab, skipping two numbers. Any new constant
   * must still take a value that no other field in this class uses, because a switch over these
   * constants cannot compile with two equal case labels.
   */
  public static final int abc_switch_thumb_material=0x7f0800ab;

  public static final int abc_switch_track_mtrl_alpha=0x7f0800ac;

  public static final int abc_tab_indicator_material=0x7f0800ad;

  public static final int abc_tab_indicator_mtrl_alpha=0x7f0800ae;

  public static final int abc_text_cursor_material=0x7f0800af;

  /**
   * A second hole follows abc_text_cursor_material: 0x7f0800af is followed by 0x7f0800b3, so three
   * numbers are unused at this point.
   */
  public static final int abc_textfield_activated_mtrl_alpha=0x7f0800b3;

  public static final int abc_textfield_default_mtrl_alpha=0x7f0800b4;

  public static final int abc_textfield_search_activated_mtrl_alpha=0x7f0800b5;

  public static final int abc_textfield_search_default_mtrl_alpha=0x7f0800b6;

  public static final int abc_textfield_search_material=0x7f0800b7;

  public static final int abc_vector_test=0x7f0800b8;

  /**
   * The step from 0x7f0800b8 to 0x7f0800d4 is 0x1c (28), the widest jump inside the first part of
   * the table. The two avd_ entries then take consecutive values.
   */
  public static final int avd_hide_password=0x7f0800d4;

  public static final int avd_show_password=0x7f0800d5;

  /**
   * The bg_ entries start at 0x7f080130 and rise one by one through bg_retry at 0x7f08013c.
   */
  public static final int bg_bot_file_msg=0x7f080130;

  public static final int bg_bot_file_upload=0x7f080131;

  public static final int bg_bot_file_uploading=0x7f080132;

  public static final int bg_bot_image_add=0x7f080133;

  public static final int bg_follow_up=0x7f080134;

  public static final int bg_image_dialog=0x7f080135;

  public static final int bg_input_speech_blue=0x7f080136;

  public static final int bg_input_speech_red=0x7f080137;

  public static final int bg_input_speech_white=0x7f080138;

  public static final int bg_msg_bubble=0x7f080139;

  public static final int bg_msg_bubble_blue=0x7f08013a;

  public static final int bg_msg_sound_play=0x7f08013b;

  public static final int bg_retry=0x7f08013c;

  /**
   * Here the bg_ run skips from 0x7f08013c to 0x7f08013f and then continues one by one up to
   * black_card_bg_r8 and blue_btn_bg.
   */
  public static final int bg_rtc_default_icon=0x7f08013f;

  public static final int bg_rtc_stop_btn=0x7f080140;

  public static final int bg_rtc_subtitle_gray=0x7f080141;

  public static final int bg_rtc_subtitle_white=0x7f080142;

  public static final int bg_video_gene_err=0x7f080143;

  public static final int bg_video_generating=0x7f080144;

  public static final int bg_white_box_r24=0x7f080145;

  public static final int black_card_bg=0x7f080146;

  public static final int black_card_bg_r8=0x7f080147;

  public static final int blue_btn_bg=0x7f080148;

  /**
   * card_gray at 0x7f080155 stands alone between blue_btn_bg at 0x7f080148 and the design_ entries
   * at 0x7f0801bf, so neighbours in the listing can be far apart in value.
   */
  public static final int card_gray=0x7f080155;

  /**
   * The five design_ entries take consecutive values, 0x7f0801bf through 0x7f0801c3.
   */
  public static final int design_fab_background=0x7f0801bf;

  public static final int design_ic_visibility=0x7f0801c0;

  public static final int design_ic_visibility_off=0x7f0801c1;

  public static final int design_password_eye=0x7f0801c2;

  public static final int design_snackbar_background=0x7f0801c3;

  /**
   * The three ic_mtrl_chip_ entries start at 0x7f08026c, well above design_snackbar_background at
   * 0x7f0801c3. The icon_ entries that follow skip from 0x7f08027b to 0x7f080284.
   */
  public static final int ic_mtrl_chip_checked_black=0x7f08026c;

  public static final int ic_mtrl_chip_checked_circle=0x7f08026d;

  public static final int ic_mtrl_chip_close_circle=0x7f08026e;

  public static final int icon_drawer_file=0x7f08027a;

  public static final int icon_file_icon=0x7f08027b;

  public static final int icon_video_ratio_hint=0x7f080284;

  /**
   * From here through pai_video_retry_btn_bg the 19 entries are contiguous, 0x7f0803b1 to
   * 0x7f0803c3 (0xc3 − 0xb1 = 18 steps). A new value slotted into this run would collide with a
   * neighbour unless it is placed outside it.
   */
  public static final int mtrl_tabs_default_indicator=0x7f0803b1;

  public static final int navigation_empty_icon=0x7f0803b2;

  /**
   * The notification_ and notify_ names share this contiguous run, so adding one of them in
   * listing order would require moving the values after it as well.
   */
  public static final int notification_action_background=0x7f0803b3;

  public static final int notification_bg=0x7f0803b4;

  public static final int notification_bg_low=0x7f0803b5;

  public static final int notification_bg_low_normal=0x7f0803b6;

  public static final int notification_bg_low_pressed=0x7f0803b7;

  public static final int notification_bg_normal=0x7f0803b8;

  public static final int notification_bg_normal_pressed=0x7f0803b9;

  public static final int notification_icon_background=0x7f0803ba;

  public static final int notification_template_icon_bg=0x7f0803bb;

  public static final int notification_template_icon_low_bg=0x7f0803bc;

  public static final int notification_tile_bg=0x7f0803bd;

  public static final int notify_panel_notification_icon_bg=0x7f0803be;

  public static final int pai_gray_card_bg=0x7f0803bf;

  public static final int pai_video_cancel_btn_bg=0x7f0803c0;

  public static final int pai_video_gene_btn_bg=0x7f0803c1;

  public static final int pai_video_prompt_hint_bg=0x7f0803c2;

  public static final int pai_video_retry_btn_bg=0x7f0803c3;

  /**
   * The two tooltip_ entries sit at 0x7f080444 and 0x7f080445, far past the pai_ run that ends at
   * 0x7f0803c3.
   */
  public static final int tooltip_frame_dark=0x7f080444;

  public static final int tooltip_frame_light=0x7f080445;

  /**
   * The seven tt_appdownloader_ entries are contiguous, 0x7f080457 to 0x7f08045d. They come before
   * the ttdownloader_ entries because an underscore sorts before the letter d.
   */
  public static final int tt_appdownloader_action_bg=0x7f080457;

  public static final int tt_appdownloader_action_new_bg=0x7f080458;

  public static final int tt_appdownloader_ad_detail_download_progress=0x7f080459;

  public static final int tt_appdownloader_detail_download_success_bg=0x7f08045a;

  public static final int tt_appdownloader_download_progress_bar_horizontal=0x7f08045b;

  public static final int tt_appdownloader_download_progress_bar_horizontal_new=0x7f08045c;

  public static final int tt_appdownloader_download_progress_bar_horizontal_night=0x7f08045d;

  /**
   * The twenty ttdownloader_ entries are contiguous from 0x7f0804db to 0x7f0804ee (0xee − 0xdb =
   * 19 steps).
   */
  public static final int ttdownloader_bg_appinfo_btn=0x7f0804db;

  public static final int ttdownloader_bg_appinfo_dialog=0x7f0804dc;

  public static final int ttdownloader_bg_button_blue_corner=0x7f0804dd;

  public static final int ttdownloader_bg_kllk_btn1=0x7f0804de;

  public static final int ttdownloader_bg_kllk_btn2=0x7f0804df;

  public static final int ttdownloader_bg_order_wifi_choose_dialog=0x7f0804e0;

  public static final int ttdownloader_bg_transparent=0x7f0804e1;

  public static final int ttdownloader_bg_white_corner=0x7f0804e2;

  public static final int ttdownloader_dash_line=0x7f0804e3;

  public static final int ttdownloader_icon_back_arrow=0x7f0804e4;

  public static final int ttdownloader_icon_close=0x7f0804e5;

  public static final int ttdownloader_icon_correct_circle=0x7f0804e6;

  public static final int ttdownloader_icon_download=0x7f0804e7;

  public static final int ttdownloader_icon_yes=0x7f0804e8;

  public static final int ttdownloader_thumb_green=0x7f0804e9;

  public static final int ttdownloader_thumb_grey=0x7f0804ea;

  public static final int ttdownloader_thumb_wifi_choose=0x7f0804eb;

  public static final int ttdownloader_track_green=0x7f0804ec;

  public static final int ttdownloader_track_grey=0x7f0804ed;

  public static final int ttdownloader_track_wifi_choose=0x7f0804ee;

  /**
   * The white_ entries close the table at 0x7f0804f3 to 0x7f0804f5, so 0x7f0804f5 is the highest
   * value here. Nothing in the class checks that its values are unique; that holds only because
   * each one is written differently.
   */
  public static final int white_btn_bg=0x7f0804f3;

  public static final int white_card_bg=0x7f0804f4;

  public static final int white_card_bg_r8=0x7f0804f5;
}
