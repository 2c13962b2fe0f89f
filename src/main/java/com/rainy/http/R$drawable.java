/*
 * Maps each name to a fixed int constant, so other code can refer to a value by name instead of by
 * a literal. The class holds only public static final int fields, with no methods, state or call
 * order to keep. Every value has the same upper sixteen bits, 0x7f08, and the values strictly
 * increase down the file, so no two names share a value. Each field is a compile-time constant, so
 * javac copies its value into every class that reads it, and a changed value only reaches callers
 * that are recompiled.
 */
package com.rainy.http;

/**
 * Declared final so it cannot be subclassed; callers read fields statically, as in
 * R$drawable.abc_vector_test, and need no instance. The fields follow two orders at once: names
 * ascend alphabetically in ASCII order (where '_' sorts before letters and digits before letters),
 * and values ascend numerically. A name added in alphabetical position would need a value between
 * its neighbours to keep both orders.
 */
public final class R$drawable {
  /**
   * This is the first and smallest value. As a decimal int it is 0x7f000000 (2130706432) plus
   * 0x80000 (524288) plus 0x6a (106), which gives 2131230826. The top byte, 0x7f, is below 0x80,
   * so this and every other constant here is a positive int.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f08006a;

  /**
   * From 0x7f08006a up to abc_vector_test at 0x7f0800b8, each value is one more than the one
   * before it. That covers 0xb8 - 0x6a + 1 = 79 fields with no gaps.
   */
  public static final int abc_action_bar_item_background_material = 0x7f08006b;

  public static final int abc_btn_borderless_material = 0x7f08006c;

  public static final int abc_btn_check_material = 0x7f08006d;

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

  public static final int abc_vector_test = 0x7f0800b8;

  /**
   * The gapless run stops here. abc_vector_test is 0x7f0800b8 and this field is 0x7f0800d4, a jump
   * of 28, so the low bits cannot serve as an index into this list.
   */
  public static final int avd_hide_password = 0x7f0800d4;

  public static final int avd_show_password = 0x7f0800d5;

  /**
   * The values jump again, from 0x7f0800d5 to 0x7f08014a, a step of 117. Code that compares these
   * constants can rely on equality and relative order, but not on the distance between neighbours.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f08014a;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f08014b;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f08014c;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f08014d;

  /**
   * btn_checkbox_unchecked_to_checked_mtrl_animation ends at 0x7f08014d and this field starts at
   * 0x7f08014f, so no name in the class holds 0x7f08014e.
   */
  public static final int btn_radio_off_mtrl = 0x7f08014f;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080150;

  public static final int btn_radio_on_mtrl = 0x7f080151;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080152;

  /**
   * The values jump from 0x7f080152 to 0x7f0801bf, a step of 109. This field begins a run of five
   * consecutive values that ends at design_snackbar_background.
   */
  public static final int design_fab_background = 0x7f0801bf;

  public static final int design_ic_visibility = 0x7f0801c0;

  public static final int design_ic_visibility_off = 0x7f0801c1;

  public static final int design_password_eye = 0x7f0801c2;

  public static final int design_snackbar_background = 0x7f0801c3;

  /**
   * The step from 0x7f0801c3 to 0x7f080255 is 146. The next field, at 0x7f080262, is 13 further
   * on, so these two names have no neighbours in the class that sit at adjacent values.
   */
  public static final int ic_clock_black_24dp = 0x7f080255;

  public static final int ic_keyboard_black_24dp = 0x7f080262;

  public static final int ic_m3_chip_check = 0x7f080266;

  public static final int ic_m3_chip_checked_circle = 0x7f080267;

  public static final int ic_m3_chip_close = 0x7f080268;

  /**
   * ic_m3_chip_close holds 0x7f080268, so 0x7f080269 and 0x7f08026a fall between it and this field
   * and are held by no name in the class.
   */
  public static final int ic_mtrl_checked_circle = 0x7f08026b;

  public static final int ic_mtrl_chip_checked_black = 0x7f08026c;

  public static final int ic_mtrl_chip_checked_circle = 0x7f08026d;

  public static final int ic_mtrl_chip_close_circle = 0x7f08026e;

  /**
   * This is the largest step in the class. The values go from 0x26e (622) to 0x38a (906) in the
   * low bits, a step of 284.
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
   * 0x7f080392 is skipped between m3_tabs_transparent_background at 0x7f080391 and this field.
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
   * The step from 0x39c to 0x3a8 is 12. This field starts a run of 23 consecutive values, 0x3a8
   * through 0x3be, that ends at notify_panel_notification_icon_bg.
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
   * The step from 0x3be (958) to 0x442 (1090) is 132. This field starts the last run of four
   * consecutive values.
   */
  public static final int test_custom_background = 0x7f080442;

  public static final int test_level_drawable = 0x7f080443;

  public static final int tooltip_frame_dark = 0x7f080444;

  /**
   * This is the last and largest value. 2131230720 plus 0x445 (1093) gives 2131231813, so every
   * constant here lies between 2131230826 and 2131231813 inclusive.
   */
  public static final int tooltip_frame_light = 0x7f080445;
}
