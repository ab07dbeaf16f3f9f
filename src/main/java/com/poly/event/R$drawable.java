/*
 * Holds one public int constant per drawable name and has no behavior beyond exposing these fixed
 * values. Every constant shares the high half 0x7f08, and the names are listed in alphabetical
 * order with values that strictly increase down the list.
 */
package com.poly.event;

/**
 * The class is final and has a private constructor, so it can be neither subclassed nor
 * instantiated, and its constants are read through the class name, as in
 * R$drawable.abc_vector_test. Each field is a static final int with a constant initializer, so the
 * Java compiler copies its value into every class that reads it. A changed value therefore reaches
 * those classes only after they are recompiled as well.
 */
public final class R$drawable {
  /**
   * The abc_ entries start at 0x7f08002a and rise by one each, ending at 0x7f080068 for
   * abc_spinner_textfield_background_material. Within that run of 63 constants, a value equals
   * 0x7f08002a plus the entry's zero-based position; for example,
   * abc_action_bar_item_background_material at position 1 is 0x7f08002b.
   */
  public static final int abc_ab_share_pack_mtrl_alpha=0x7f08002a;
  
  public static final int abc_action_bar_item_background_material=0x7f08002b;
  
  public static final int abc_btn_borderless_material=0x7f08002c;
  
  public static final int abc_btn_check_material=0x7f08002d;
  
  public static final int abc_btn_check_material_anim=0x7f08002e;
  
  public static final int abc_btn_check_to_on_mtrl_000=0x7f08002f;
  
  public static final int abc_btn_check_to_on_mtrl_015=0x7f080030;
  
  public static final int abc_btn_colored_material=0x7f080031;
  
  public static final int abc_btn_default_mtrl_shape=0x7f080032;
  
  public static final int abc_btn_radio_material=0x7f080033;
  
  public static final int abc_btn_radio_material_anim=0x7f080034;
  
  public static final int abc_btn_radio_to_on_mtrl_000=0x7f080035;
  
  public static final int abc_btn_radio_to_on_mtrl_015=0x7f080036;
  
  public static final int abc_btn_switch_to_on_mtrl_00001=0x7f080037;
  
  public static final int abc_btn_switch_to_on_mtrl_00012=0x7f080038;
  
  public static final int abc_cab_background_internal_bg=0x7f080039;
  
  public static final int abc_cab_background_top_material=0x7f08003a;
  
  public static final int abc_cab_background_top_mtrl_alpha=0x7f08003b;
  
  public static final int abc_control_background_material=0x7f08003c;
  
  public static final int abc_dialog_material_background=0x7f08003d;
  
  public static final int abc_edit_text_material=0x7f08003e;
  
  public static final int abc_ic_ab_back_material=0x7f08003f;
  
  public static final int abc_ic_arrow_drop_right_black_24dp=0x7f080040;
  
  public static final int abc_ic_clear_material=0x7f080041;
  
  public static final int abc_ic_commit_search_api_mtrl_alpha=0x7f080042;
  
  public static final int abc_ic_go_search_api_material=0x7f080043;
  
  public static final int abc_ic_menu_copy_mtrl_am_alpha=0x7f080044;
  
  public static final int abc_ic_menu_cut_mtrl_alpha=0x7f080045;
  
  public static final int abc_ic_menu_overflow_material=0x7f080046;
  
  public static final int abc_ic_menu_paste_mtrl_am_alpha=0x7f080047;
  
  public static final int abc_ic_menu_selectall_mtrl_alpha=0x7f080048;
  
  public static final int abc_ic_menu_share_mtrl_alpha=0x7f080049;
  
  public static final int abc_ic_search_api_material=0x7f08004a;
  
  public static final int abc_ic_voice_search_api_material=0x7f08004b;
  
  public static final int abc_item_background_holo_dark=0x7f08004c;
  
  public static final int abc_item_background_holo_light=0x7f08004d;
  
  public static final int abc_list_divider_material=0x7f08004e;
  
  public static final int abc_list_divider_mtrl_alpha=0x7f08004f;
  
  public static final int abc_list_focused_holo=0x7f080050;
  
  public static final int abc_list_longpressed_holo=0x7f080051;
  
  public static final int abc_list_pressed_holo_dark=0x7f080052;
  
  public static final int abc_list_pressed_holo_light=0x7f080053;
  
  public static final int abc_list_selector_background_transition_holo_dark=0x7f080054;
  
  public static final int abc_list_selector_background_transition_holo_light=0x7f080055;
  
  public static final int abc_list_selector_disabled_holo_dark=0x7f080056;
  
  public static final int abc_list_selector_disabled_holo_light=0x7f080057;
  
  public static final int abc_list_selector_holo_dark=0x7f080058;
  
  public static final int abc_list_selector_holo_light=0x7f080059;
  
  public static final int abc_menu_hardkey_panel_mtrl_mult=0x7f08005a;
  
  public static final int abc_popup_background_mtrl_mult=0x7f08005b;
  
  public static final int abc_ratingbar_indicator_material=0x7f08005c;
  
  public static final int abc_ratingbar_material=0x7f08005d;
  
  public static final int abc_ratingbar_small_material=0x7f08005e;
  
  public static final int abc_scrubber_control_off_mtrl_alpha=0x7f08005f;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_000=0x7f080060;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_005=0x7f080061;
  
  public static final int abc_scrubber_primary_mtrl_alpha=0x7f080062;
  
  public static final int abc_scrubber_track_mtrl_alpha=0x7f080063;
  
  public static final int abc_seekbar_thumb_material=0x7f080064;
  
  public static final int abc_seekbar_tick_mark_material=0x7f080065;
  
  public static final int abc_seekbar_track_material=0x7f080066;
  
  public static final int abc_spinner_mtrl_am_alpha=0x7f080067;
  
  public static final int abc_spinner_textfield_background_material=0x7f080068;
  
  /**
   * Here the value jumps from 0x7f080068 to 0x7f08006b and skips two numbers. An identifier cannot
   * be computed by adding to a neighbor's value, so code should always refer to the named
   * constant.
   */
  public static final int abc_switch_thumb_material=0x7f08006b;
  
  public static final int abc_switch_track_mtrl_alpha=0x7f08006c;
  
  public static final int abc_tab_indicator_material=0x7f08006d;
  
  public static final int abc_tab_indicator_mtrl_alpha=0x7f08006e;
  
  public static final int abc_text_cursor_material=0x7f08006f;
  
  /**
   * A second gap appears here, where 0x7f08006f is followed by 0x7f080073, a step of four.
   */
  public static final int abc_textfield_activated_mtrl_alpha=0x7f080073;
  
  public static final int abc_textfield_default_mtrl_alpha=0x7f080074;
  
  public static final int abc_textfield_search_activated_mtrl_alpha=0x7f080075;
  
  public static final int abc_textfield_search_default_mtrl_alpha=0x7f080076;
  
  public static final int abc_textfield_search_material=0x7f080077;
  
  public static final int abc_vector_test=0x7f080078;
  
  /**
   * Values leap from 0x7f080078 to 0x7f08015f here. Order by name still matches order by value, so
   * sorting these constants by value reproduces the listed order.
   */
  public static final int avd_hide_password=0x7f08015f;
  
  public static final int avd_show_password=0x7f080160;
  
  /**
   * The four btn_checkbox constants run from 0x7f08021a to 0x7f08021d. The four btn_radio
   * constants start at 0x7f08021f rather than 0x7f08021e, so the two groups are not contiguous.
   */
  public static final int btn_checkbox_checked_mtrl=0x7f08021a;
  
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation=0x7f08021b;
  
  public static final int btn_checkbox_unchecked_mtrl=0x7f08021c;
  
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation=0x7f08021d;
  
  public static final int btn_radio_off_mtrl=0x7f08021f;
  
  public static final int btn_radio_off_to_on_mtrl_animation=0x7f080220;
  
  public static final int btn_radio_on_mtrl=0x7f080221;
  
  public static final int btn_radio_on_to_off_mtrl_animation=0x7f080222;
  
  /**
   * The five design_ constants are consecutive, from 0x7f080255 through 0x7f080259.
   */
  public static final int design_fab_background=0x7f080255;
  
  public static final int design_ic_visibility=0x7f080256;
  
  public static final int design_ic_visibility_off=0x7f080257;
  
  public static final int design_password_eye=0x7f080258;
  
  public static final int design_snackbar_background=0x7f080259;
  
  /**
   * These two ic_ values, 0x7f0803c2 and 0x7f0803fd, differ by 59. The four ic_mtrl_ entries that
   * follow are consecutive from 0x7f080424.
   */
  public static final int ic_clock_black_24dp=0x7f0803c2;
  
  public static final int ic_keyboard_black_24dp=0x7f0803fd;
  
  public static final int ic_mtrl_checked_circle=0x7f080424;
  
  public static final int ic_mtrl_chip_checked_black=0x7f080425;
  
  public static final int ic_mtrl_chip_checked_circle=0x7f080426;
  
  public static final int ic_mtrl_chip_close_circle=0x7f080427;
  
  /**
   * The ten material_ constants run consecutively from 0x7f080486 to 0x7f08048f.
   */
  public static final int material_cursor_drawable=0x7f080486;
  
  public static final int material_ic_calendar_black_24dp=0x7f080487;
  
  public static final int material_ic_clear_black_24dp=0x7f080488;
  
  public static final int material_ic_edit_black_24dp=0x7f080489;
  
  public static final int material_ic_keyboard_arrow_left_black_24dp=0x7f08048a;
  
  public static final int material_ic_keyboard_arrow_next_black_24dp=0x7f08048b;
  
  public static final int material_ic_keyboard_arrow_previous_black_24dp=0x7f08048c;
  
  public static final int material_ic_keyboard_arrow_right_black_24dp=0x7f08048d;
  
  public static final int material_ic_menu_arrow_down_black_24dp=0x7f08048e;
  
  public static final int material_ic_menu_arrow_up_black_24dp=0x7f08048f;
  
  /**
   * The mtrl_ values are consecutive up to mtrl_ic_cancel at 0x7f080536. After that they step to
   * 0x7f08053a, then 0x7f08053d, then 0x7f08054b.
   */
  public static final int mtrl_dialog_background=0x7f080532;
  
  public static final int mtrl_dropdown_arrow=0x7f080533;
  
  public static final int mtrl_ic_arrow_drop_down=0x7f080534;
  
  public static final int mtrl_ic_arrow_drop_up=0x7f080535;
  
  public static final int mtrl_ic_cancel=0x7f080536;
  
  public static final int mtrl_ic_error=0x7f08053a;
  
  public static final int mtrl_popupmenu_background=0x7f08053d;
  
  public static final int mtrl_tabs_default_indicator=0x7f08054b;
  
  /**
   * From navigation_empty_icon at 0x7f08054c through notify_panel_notification_icon_bg at
   * 0x7f080558, the values are consecutive again, 13 constants in all.
   */
  public static final int navigation_empty_icon=0x7f08054c;
  
  public static final int notification_action_background=0x7f08054d;
  
  public static final int notification_bg=0x7f08054e;
  
  public static final int notification_bg_low=0x7f08054f;
  
  public static final int notification_bg_low_normal=0x7f080550;
  
  public static final int notification_bg_low_pressed=0x7f080551;
  
  public static final int notification_bg_normal=0x7f080552;
  
  public static final int notification_bg_normal_pressed=0x7f080553;
  
  public static final int notification_icon_background=0x7f080554;
  
  public static final int notification_template_icon_bg=0x7f080555;
  
  public static final int notification_template_icon_low_bg=0x7f080556;
  
  public static final int notification_tile_bg=0x7f080557;
  
  public static final int notify_panel_notification_icon_bg=0x7f080558;
  
  /**
   * This last pair, 0x7f08056e and 0x7f08056f, holds the two largest values in the class and keeps
   * the ascending order to the end.
   */
  public static final int tooltip_frame_dark=0x7f08056e;
  
  public static final int tooltip_frame_light=0x7f08056f;
  
  /**
   * The constructor is private and empty, so no instance can be created from outside the class,
   * and nothing inside it creates one. The class serves only as a namespace for its static
   * constants.
   */
  private R$drawable() {}
}
