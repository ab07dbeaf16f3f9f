/*
 * Declares 1556 int constants, one per name, whose values rise by exactly one in declaration order
 * from 0x7f080029 to 0x7f08063c, so no two fields in the class share a value. The class has no
 * methods and no mutable state, and code uses it only by reading its static fields. Each field is
 * static final with a constant initializer, so javac copies the number into every class that reads
 * it. A changed value here therefore reaches a caller only after that caller is recompiled. The
 * position of a field fixes its value: the n-th field, counting from zero, holds 0x7f080029 plus
 * n.
 */
package com.poly.lite;

/**
 * Being final, with only a private constructor, the class can be neither extended nor instantiated
 * from outside, so its fields are read as R$drawable.name. Every field is a constant variable, so
 * any of them can serve as a case label in a switch. Because the values strictly increase, two
 * labels taken from this class never collide in the same switch.
 */
public final class R$drawable {
  /**
   * Holds the lowest value in the class. The name starts with '_' (0x5F), which sorts before every
   * lowercase letter (0x61 to 0x7A), so it comes ahead of the abc_ names. Each field after it adds
   * one.
   */
  public static final int _xpopup_shadow = 0x7f080029;

  /**
   * Starts the abc_ run at 0x7f08002a; the run ends at abc_vector_test, 0x7f080078. 0x78 minus
   * 0x2a is 78, so the run holds 79 constants. As a check of the offset rule: this is field 1
   * after _xpopup_shadow, and 0x29 plus 1 is 0x2a.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f08002a;

  public static final int abc_action_bar_item_background_material = 0x7f08002b;

  public static final int abc_btn_borderless_material = 0x7f08002c;

  public static final int abc_btn_check_material = 0x7f08002d;

  /**
   * A name that is a prefix of another sorts first. abc_btn_check_material therefore gets
   * 0x7f08002d and this longer name gets 0x7f08002e, one higher.
   */
  public static final int abc_btn_check_material_anim = 0x7f08002e;

  /**
   * The three-digit suffixes _000 and _015 compare as strings in the same order as their numbers.
   * So _000 gets 0x7f08002f and _015 gets 0x7f080030; the low byte steps from 0x2f to 0x30 by
   * ordinary hex carry. The radio pair below does the same at 0x35 and 0x36.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08002f;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080030;

  public static final int abc_btn_colored_material = 0x7f080031;

  public static final int abc_btn_default_mtrl_shape = 0x7f080032;

  public static final int abc_btn_radio_material = 0x7f080033;

  public static final int abc_btn_radio_material_anim = 0x7f080034;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080035;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080036;

  /**
   * The five-digit suffixes follow the same rule: _00001 is 0x7f080037 and _00012 is 0x7f080038.
   * Their order matches their numbers only because the suffixes have the same width.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080037;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080038;

  public static final int abc_cab_background_internal_bg = 0x7f080039;

  public static final int abc_cab_background_top_material = 0x7f08003a;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f08003b;

  public static final int abc_control_background_material = 0x7f08003c;

  public static final int abc_dialog_material_background = 0x7f08003d;

  public static final int abc_edit_text_material = 0x7f08003e;

  public static final int abc_ic_ab_back_material = 0x7f08003f;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080040;

  public static final int abc_ic_clear_material = 0x7f080041;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080042;

  public static final int abc_ic_go_search_api_material = 0x7f080043;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080044;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080045;

  public static final int abc_ic_menu_overflow_material = 0x7f080046;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080047;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080048;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080049;

  public static final int abc_ic_search_api_material = 0x7f08004a;

  public static final int abc_ic_voice_search_api_material = 0x7f08004b;

  public static final int abc_item_background_holo_dark = 0x7f08004c;

  public static final int abc_item_background_holo_light = 0x7f08004d;

  public static final int abc_list_divider_material = 0x7f08004e;

  /**
   * Both names share abc_list_divider_m. The 'a' of material sorts before the 't' of mtrl, so
   * abc_list_divider_material is 0x7f08004e and this one is 0x7f08004f.
   */
  public static final int abc_list_divider_mtrl_alpha = 0x7f08004f;

  public static final int abc_list_focused_holo = 0x7f080050;

  public static final int abc_list_longpressed_holo = 0x7f080051;

  public static final int abc_list_pressed_holo_dark = 0x7f080052;

  public static final int abc_list_pressed_holo_light = 0x7f080053;

  /**
   * The transition_holo names sit between the dark and light pressed names and the disabled names.
   * At the shared abc_list_selector_ prefix, 'b' of background sorts before 'd' of disabled and
   * 'h' of holo, which fixes 0x54 and 0x55 here, then 0x56 to 0x59 for the rest.
   */
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080054;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f080055;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f080056;

  public static final int abc_list_selector_disabled_holo_light = 0x7f080057;

  public static final int abc_list_selector_holo_dark = 0x7f080058;

  public static final int abc_list_selector_holo_light = 0x7f080059;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08005a;

  public static final int abc_popup_background_mtrl_mult = 0x7f08005b;

  public static final int abc_ratingbar_indicator_material = 0x7f08005c;

  public static final int abc_ratingbar_material = 0x7f08005d;

  public static final int abc_ratingbar_small_material = 0x7f08005e;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08005f;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080060;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080061;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080062;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080063;

  public static final int abc_seekbar_thumb_material = 0x7f080064;

  public static final int abc_seekbar_tick_mark_material = 0x7f080065;

  public static final int abc_seekbar_track_material = 0x7f080066;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f080067;

  public static final int abc_spinner_textfield_background_material = 0x7f080068;

  public static final int abc_star_black_48dp = 0x7f080069;

  public static final int abc_star_half_black_48dp = 0x7f08006a;

  public static final int abc_switch_thumb_material = 0x7f08006b;

  public static final int abc_switch_track_mtrl_alpha = 0x7f08006c;

  public static final int abc_tab_indicator_material = 0x7f08006d;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08006e;

  public static final int abc_text_cursor_material = 0x7f08006f;

  public static final int abc_text_select_handle_left_mtrl = 0x7f080070;

  public static final int abc_text_select_handle_middle_mtrl = 0x7f080071;

  public static final int abc_text_select_handle_right_mtrl = 0x7f080072;

  /**
   * '_' (0x5F) sorts before 'f' (0x66). So the abc_text_ names take 0x7f08006f to 0x7f080072
   * first, and the abc_textfield_ names begin here at 0x7f080073.
   */
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080073;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f080074;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080075;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080076;

  public static final int abc_textfield_search_material = 0x7f080077;

  /**
   * Last of the abc_ run at 0x7f080078. The next name starts "ad", and 'd' sorts after 'b' of
   * abc_, which places it right after at 0x7f080079.
   */
  public static final int abc_vector_test = 0x7f080078;

  /**
   * Two constants, 0x7f080079 and 0x7f08007a, sit between the abc_ run and the next run. The
   * "black_circle" name sorts before "white_circle" because 'b' comes before 'w'.
   */
  public static final int admob_close_button_black_circle_white_cross = 0x7f080079;

  public static final int admob_close_button_white_circle_black_cross = 0x7f08007a;

  /**
   * Starts a run of 76 constants, 0x7f08007b through 0x7f0800c6, since 0xc6 minus 0x7b is 75. Its
   * first 36 names have the _bg_ infix and span 0x7b to 0x9e. Three single names follow at 0x9f,
   * 0xa0 and 0xa1, then the _svg_ names.
   */
  public static final int aihelp_bg_advice_dialog = 0x7f08007b;

  public static final int aihelp_bg_advice_dialog_input = 0x7f08007c;

  public static final int aihelp_bg_bill_list_selector = 0x7f08007d;

  public static final int aihelp_bg_bottom_sheet = 0x7f08007e;

  public static final int aihelp_bg_faq_content_advice = 0x7f08007f;

  public static final int aihelp_bg_faq_feedback = 0x7f080080;

  public static final int aihelp_bg_finish_button_green = 0x7f080081;

  public static final int aihelp_bg_finish_button_white = 0x7f080082;

  public static final int aihelp_bg_finish_conversation_dialog = 0x7f080083;

  public static final int aihelp_bg_finish_evaluate_button = 0x7f080084;

  public static final int aihelp_bg_go_rate_app_button = 0x7f080085;

  public static final int aihelp_bg_msg_admin = 0x7f080086;

  /**
   * The _ar variant sorts straight after its shorter base name, giving the pair 0x7f080086 and
   * 0x7f080087. The two user-message names below repeat the pattern at 0x8d and 0x8e.
   */
  public static final int aihelp_bg_msg_admin_ar = 0x7f080087;

  public static final int aihelp_bg_msg_faq_feedback = 0x7f080088;

  public static final int aihelp_bg_msg_input = 0x7f080089;

  public static final int aihelp_bg_msg_input_area = 0x7f08008a;

  public static final int aihelp_bg_msg_retry = 0x7f08008b;

  public static final int aihelp_bg_msg_unread = 0x7f08008c;

  public static final int aihelp_bg_msg_user = 0x7f08008d;

  public static final int aihelp_bg_msg_user_ar = 0x7f08008e;

  /**
   * This name comes after the _ar user name (0x7f08008e) because 's' of sending sorts after 'a'.
   * It holds 0x7f08008f, and its own _ar variant follows at 0x7f080090.
   */
  public static final int aihelp_bg_msg_user_sending = 0x7f08008f;

  public static final int aihelp_bg_msg_user_sending_ar = 0x7f080090;

  public static final int aihelp_bg_network_toast = 0x7f080091;

  public static final int aihelp_bg_rate_bottom = 0x7f080092;

  public static final int aihelp_bg_rate_dissatisfy_item = 0x7f080093;

  public static final int aihelp_bg_rate_dissatisfy_item_selected = 0x7f080094;

  public static final int aihelp_bg_rate_request_button = 0x7f080095;

  public static final int aihelp_bg_search_cancel = 0x7f080096;

  public static final int aihelp_bg_search_input = 0x7f080097;

  public static final int aihelp_bg_send_bill = 0x7f080098;

  public static final int aihelp_bg_suggestion_input = 0x7f080099;

  public static final int aihelp_bg_suggestion_selected = 0x7f08009a;

  public static final int aihelp_bg_tab_indicator = 0x7f08009b;

  public static final int aihelp_bg_title = 0x7f08009c;

  public static final int aihelp_bg_toast_view = 0x7f08009d;

  public static final int aihelp_bg_uploading_mask = 0x7f08009e;

  public static final int aihelp_design_snackbar_background = 0x7f08009f;

  public static final int aihelp_layer_progress_bar = 0x7f0800a0;

  public static final int aihelp_logo_placeholder = 0x7f0800a1;

  /**
   * Starts the _svg_ names of this run, 37 constants from 0x7f0800a2 to 0x7f0800c6, since 0xc6
   * minus 0xa2 is 36. The run ends at the star_unselected name.
   */
  public static final int aihelp_svg_bg_finish_button = 0x7f0800a2;

  public static final int aihelp_svg_ic_arrow_right = 0x7f0800a3;

  public static final int aihelp_svg_ic_attach = 0x7f0800a4;

  public static final int aihelp_svg_ic_back = 0x7f0800a5;

  public static final int aihelp_svg_ic_bill_checked = 0x7f0800a6;

  public static final int aihelp_svg_ic_bill_unchecked = 0x7f0800a7;

  public static final int aihelp_svg_ic_box_checked = 0x7f0800a8;

  public static final int aihelp_svg_ic_box_unchecked = 0x7f0800a9;

  public static final int aihelp_svg_ic_check = 0x7f0800aa;

  public static final int aihelp_svg_ic_check_green = 0x7f0800ab;

  public static final int aihelp_svg_ic_check_grey = 0x7f0800ac;

  public static final int aihelp_svg_ic_check_white = 0x7f0800ad;

  public static final int aihelp_svg_ic_close_dialog = 0x7f0800ae;

  public static final int aihelp_svg_ic_empty = 0x7f0800af;

  public static final int aihelp_svg_ic_faq = 0x7f0800b0;

  public static final int aihelp_svg_ic_helpful = 0x7f0800b1;

  public static final int aihelp_svg_ic_loading = 0x7f0800b2;

  public static final int aihelp_svg_ic_msg_read = 0x7f0800b3;

  public static final int aihelp_svg_ic_net_checking = 0x7f0800b4;

  public static final int aihelp_svg_ic_network_check_slow = 0x7f0800b5;

  public static final int aihelp_svg_ic_network_fine = 0x7f0800b6;

  public static final int aihelp_svg_ic_notification = 0x7f0800b7;

  public static final int aihelp_svg_ic_placeholder = 0x7f0800b8;

  public static final int aihelp_svg_ic_play = 0x7f0800b9;

  public static final int aihelp_svg_ic_search = 0x7f0800ba;

  public static final int aihelp_svg_ic_search_grey = 0x7f0800bb;

  public static final int aihelp_svg_ic_send_msg = 0x7f0800bc;

  public static final int aihelp_svg_ic_show_heart = 0x7f0800bd;

  public static final int aihelp_svg_ic_translate = 0x7f0800be;

  public static final int aihelp_svg_ic_un_helpful = 0x7f0800bf;

  public static final int aihelp_svg_iv_msg_failed = 0x7f0800c0;

  public static final int aihelp_svg_iv_msg_retry = 0x7f0800c1;

  public static final int aihelp_svg_portrait_admin = 0x7f0800c2;

  public static final int aihelp_svg_portrait_robot = 0x7f0800c3;

  public static final int aihelp_svg_portrait_user = 0x7f0800c4;

  public static final int aihelp_svg_star_selected = 0x7f0800c5;

  public static final int aihelp_svg_star_unselected = 0x7f0800c6;

  /**
   * Two constants: the bottom variant at 0x7f0800c7 and the top variant at 0x7f0800c8. 'b' sorts
   * before 't'.
   */
  public static final int anchor_item_bottom_bg = 0x7f0800c7;

  public static final int anchor_item_top_bg = 0x7f0800c8;

  /**
   * Starts a run of 147 constants, from 0x7f0800c9 to 0x7f08015b, since 0x15b minus 0xc9 is 146.
   * Within it, the _cm_, _expressad_, _myoffer_, _reward_ and _splash_ sub-runs each stay
   * contiguous. Each sub-run can be sized by subtracting its first value from its last and adding
   * one.
   */
  public static final int anythink_banner_close = 0x7f0800c9;

  public static final int anythink_bottom_media_control = 0x7f0800ca;

  public static final int anythink_browser_close_icon = 0x7f0800cb;

  public static final int anythink_browser_left_icon = 0x7f0800cc;

  public static final int anythink_browser_refresh_icon = 0x7f0800cd;

  public static final int anythink_browser_right_icon = 0x7f0800ce;

  public static final int anythink_browser_unleft_icon = 0x7f0800cf;

  public static final int anythink_browser_unright_icon = 0x7f0800d0;

  /**
   * The _cm_ sub-run holds 22 constants, 0x7f0800d1 to 0x7f0800e6. 'm' sorts before 'o', so these
   * all come before the two _core_ names at 0x7f0800e7 and 0x7f0800e8.
   */
  public static final int anythink_cm_backward_disabled = 0x7f0800d1;

  public static final int anythink_cm_backward_nor = 0x7f0800d2;

  public static final int anythink_cm_backward_selected = 0x7f0800d3;

  public static final int anythink_cm_circle_50black = 0x7f0800d4;

  public static final int anythink_cm_end_animation = 0x7f0800d5;

  public static final int anythink_cm_exits_nor = 0x7f0800d6;

  public static final int anythink_cm_exits_selected = 0x7f0800d7;

  public static final int anythink_cm_feedback_btn_bg = 0x7f0800d8;

  public static final int anythink_cm_feedback_choice_btn_bg = 0x7f0800d9;

  public static final int anythink_cm_feedback_choice_btn_bg_nor = 0x7f0800da;

  public static final int anythink_cm_feedback_choice_btn_bg_pressed = 0x7f0800db;

  public static final int anythink_cm_feedback_dialog_view_bg = 0x7f0800dc;

  public static final int anythink_cm_feedback_dialog_view_btn_bg = 0x7f0800dd;

  public static final int anythink_cm_forward_disabled = 0x7f0800de;

  public static final int anythink_cm_forward_nor = 0x7f0800df;

  public static final int anythink_cm_forward_selected = 0x7f0800e0;

  public static final int anythink_cm_head = 0x7f0800e1;

  public static final int anythink_cm_highlight = 0x7f0800e2;

  public static final int anythink_cm_progress = 0x7f0800e3;

  public static final int anythink_cm_refresh_nor = 0x7f0800e4;

  public static final int anythink_cm_refresh_selected = 0x7f0800e5;

  public static final int anythink_cm_tail = 0x7f0800e6;

  public static final int anythink_core_icon_close = 0x7f0800e7;

  public static final int anythink_core_loading = 0x7f0800e8;

  /**
   * The _expressad_ sub-run holds 12 constants, 0x7f0800e9 to 0x7f0800f4. Inside it, each cancel
   * or confirm base name precedes its _nor and _pressed variants by the prefix rule.
   */
  public static final int anythink_expressad_alertview_bg = 0x7f0800e9;

  public static final int anythink_expressad_alertview_cancel_bg = 0x7f0800ea;

  public static final int anythink_expressad_alertview_cancel_bg_nor = 0x7f0800eb;

  public static final int anythink_expressad_alertview_cancel_bg_pressed = 0x7f0800ec;

  public static final int anythink_expressad_alertview_confirm_bg = 0x7f0800ed;

  public static final int anythink_expressad_alertview_confirm_bg_nor = 0x7f0800ee;

  public static final int anythink_expressad_alertview_confirm_bg_pressed = 0x7f0800ef;

  public static final int anythink_expressad_backward = 0x7f0800f0;

  public static final int anythink_expressad_exits = 0x7f0800f1;

  public static final int anythink_expressad_forward = 0x7f0800f2;

  public static final int anythink_expressad_progress_drawable = 0x7f0800f3;

  public static final int anythink_expressad_refresh = 0x7f0800f4;

  public static final int anythink_finger_media_control = 0x7f0800f5;

  public static final int anythink_icon_click_circle = 0x7f0800f6;

  public static final int anythink_icon_click_hand = 0x7f0800f7;

  public static final int anythink_icon_play_bg = 0x7f0800f8;

  public static final int anythink_interstitial_loading_default = 0x7f0800f9;

  /**
   * The _myoffer_ sub-run holds 42 constants, 0x7f0800fa to 0x7f080123, since 0x123 minus 0xfa is
   * 41. It sits after the five finger, icon and interstitial names at 0xf5 to 0xf9.
   */
  public static final int anythink_myoffer_banner_close = 0x7f0800fa;

  public static final int anythink_myoffer_base_close_icon = 0x7f0800fb;

  public static final int anythink_myoffer_bg_banner = 0x7f0800fc;

  public static final int anythink_myoffer_bg_banner_ad_choice = 0x7f0800fd;

  public static final int anythink_myoffer_bg_bottom_banner = 0x7f0800fe;

  public static final int anythink_myoffer_bg_btn_cta_banner = 0x7f0800ff;

  public static final int anythink_myoffer_bg_circle_white = 0x7f080100;

  public static final int anythink_myoffer_bg_feedback_button = 0x7f080101;

  public static final int anythink_myoffer_bg_feedback_dialog = 0x7f080102;

  public static final int anythink_myoffer_bg_feedback_submit = 0x7f080103;

  public static final int anythink_myoffer_bg_feedback_submit_normal = 0x7f080104;

  public static final int anythink_myoffer_bg_feedback_submit_pressed = 0x7f080105;

  public static final int anythink_myoffer_bg_feedback_textview = 0x7f080106;

  public static final int anythink_myoffer_bg_feedback_textview_color = 0x7f080107;

  public static final int anythink_myoffer_bg_feedback_textview_normal = 0x7f080108;

  public static final int anythink_myoffer_bg_feedback_textview_pressed = 0x7f080109;

  public static final int anythink_myoffer_bg_shake_border_thumb = 0x7f08010a;

  public static final int anythink_myoffer_close_icon = 0x7f08010b;

  public static final int anythink_myoffer_feedback_dialog_close = 0x7f08010c;

  public static final int anythink_myoffer_feedback_icon = 0x7f08010d;

  public static final int anythink_myoffer_guide_to_click_finger = 0x7f08010e;

  public static final int anythink_myoffer_half_screen_bg_feedback_normal = 0x7f08010f;

  public static final int anythink_myoffer_half_screen_bg_feedback_pressed = 0x7f080110;

  public static final int anythink_myoffer_loading = 0x7f080111;

  public static final int anythink_myoffer_panel_textview_2 = 0x7f080112;

  public static final int anythink_myoffer_panel_textview_banner = 0x7f080113;

  public static final int anythink_myoffer_reward_icon = 0x7f080114;

  public static final int anythink_myoffer_right_arrow = 0x7f080115;

  public static final int anythink_myoffer_shake_icon = 0x7f080116;

  public static final int anythink_myoffer_shake_thumb_icon = 0x7f080117;

  public static final int anythink_myoffer_splash_ad_label_bg = 0x7f080118;

  public static final int anythink_myoffer_splash_bg_info = 0x7f080119;

  public static final int anythink_myoffer_splash_bg_rectangle_btn_cta_asseblem = 0x7f08011a;

  public static final int anythink_myoffer_splash_bg_shake_hint_text = 0x7f08011b;

  public static final int anythink_myoffer_splash_bg_skip = 0x7f08011c;

  public static final int anythink_myoffer_splash_star = 0x7f08011d;

  public static final int anythink_myoffer_splash_star_gray = 0x7f08011e;

  public static final int anythink_myoffer_video_mute_icon = 0x7f08011f;

  public static final int anythink_myoffer_video_mute_v2 = 0x7f080120;

  public static final int anythink_myoffer_video_no_mute_v2 = 0x7f080121;

  public static final int anythink_myoffer_webview_bg_reload_button = 0x7f080122;

  public static final int anythink_myoffer_webview_reload_icon = 0x7f080123;

  public static final int anythink_native_advanced_close_icon = 0x7f080124;

  public static final int anythink_order_layout_list_bg = 0x7f080125;

  /**
   * The _reward_ sub-run holds 29 constants, 0x7f080126 to 0x7f080142. The four _shape_ names that
   * follow take 0x143 to 0x146.
   */
  public static final int anythink_reward_activity_ad_end_land_des_rl_hot = 0x7f080126;

  public static final int anythink_reward_close = 0x7f080127;

  public static final int anythink_reward_close_ec = 0x7f080128;

  public static final int anythink_reward_end_close_shape_oval = 0x7f080129;

  public static final int anythink_reward_end_land_shape = 0x7f08012a;

  public static final int anythink_reward_end_pager_logo = 0x7f08012b;

  public static final int anythink_reward_end_shape_oval = 0x7f08012c;

  public static final int anythink_reward_flag_cn = 0x7f08012d;

  public static final int anythink_reward_flag_en = 0x7f08012e;

  public static final int anythink_reward_more_offer_default_bg = 0x7f08012f;

  public static final int anythink_reward_notice = 0x7f080130;

  public static final int anythink_reward_shape_choice = 0x7f080131;

  public static final int anythink_reward_shape_choice_rl = 0x7f080132;

  public static final int anythink_reward_shape_end_pager = 0x7f080133;

  public static final int anythink_reward_shape_mf_selector = 0x7f080134;

  public static final int anythink_reward_shape_mof_like_normal = 0x7f080135;

  public static final int anythink_reward_shape_mof_like_pressed = 0x7f080136;

  public static final int anythink_reward_shape_order = 0x7f080137;

  public static final int anythink_reward_shape_order_history = 0x7f080138;

  public static final int anythink_reward_shape_progress = 0x7f080139;

  public static final int anythink_reward_shape_videoend_buttonbg = 0x7f08013a;

  public static final int anythink_reward_sound_close = 0x7f08013b;

  public static final int anythink_reward_sound_open = 0x7f08013c;

  public static final int anythink_reward_user = 0x7f08013d;

  public static final int anythink_reward_vast_end_close = 0x7f08013e;

  public static final int anythink_reward_vast_end_ok = 0x7f08013f;

  public static final int anythink_reward_video_icon = 0x7f080140;

  public static final int anythink_reward_video_progressbar_bg = 0x7f080141;

  public static final int anythink_reward_video_time_count_num_bg = 0x7f080142;

  public static final int anythink_shape_corners_bg = 0x7f080143;

  public static final int anythink_shape_splash_circle_14 = 0x7f080144;

  public static final int anythink_shape_splash_corners_14 = 0x7f080145;

  public static final int anythink_shape_splash_rightbottom_corners_10 = 0x7f080146;

  /**
   * The _splash_ sub-run holds 18 constants, 0x7f080147 to 0x7f080158. The three _video_common_
   * names at 0x159, 0x15a and 0x15b close the run.
   */
  public static final int anythink_splash_ad = 0x7f080147;

  public static final int anythink_splash_ad_en = 0x7f080148;

  public static final int anythink_splash_ad_right_bottom_corner_en = 0x7f080149;

  public static final int anythink_splash_ad_right_bottom_corner_zh = 0x7f08014a;

  public static final int anythink_splash_btn_arrow_right = 0x7f08014b;

  public static final int anythink_splash_btn_circle = 0x7f08014c;

  public static final int anythink_splash_btn_finger = 0x7f08014d;

  public static final int anythink_splash_btn_go = 0x7f08014e;

  public static final int anythink_splash_btn_light = 0x7f08014f;

  public static final int anythink_splash_btn_shake = 0x7f080150;

  public static final int anythink_splash_button_bg_gray = 0x7f080151;

  public static final int anythink_splash_button_bg_gray_55 = 0x7f080152;

  public static final int anythink_splash_button_bg_green = 0x7f080153;

  public static final int anythink_splash_close_bg = 0x7f080154;

  public static final int anythink_splash_m_circle = 0x7f080155;

  public static final int anythink_splash_notice = 0x7f080156;

  public static final int anythink_splash_popview_close = 0x7f080157;

  public static final int anythink_splash_popview_default = 0x7f080158;

  public static final int anythink_video_common_full_star = 0x7f080159;

  public static final int anythink_video_common_full_while_star = 0x7f08015a;

  /**
   * Last value of the run at 0x7f08015b. In this trio, "full_star" sorts before "full_while_star"
   * because 's' comes before 'w', and both sort before "half_star".
   */
  public static final int anythink_video_common_half_star = 0x7f08015b;

  /**
   * Five standalone names fill 0x7f08015c to 0x7f080160. The avd_hide_password and
   * avd_show_password pair takes the last two, with hide first since 'h' sorts before 's'.
   */
  public static final int arrow_face_guide = 0x7f08015c;

  public static final int arrow_right_skip = 0x7f08015d;

  public static final int avatar_place_holder = 0x7f08015e;

  public static final int avd_hide_password = 0x7f08015f;

  public static final int avd_show_password = 0x7f080160;

  /**
   * Starts the bg_ run of 185 constants, 0x7f080161 to 0x7f080219, since 0x219 minus 0x161 is 184.
   * That makes it the second-largest run in the class after flag_.
   */
  public static final int bg_about_us_email = 0x7f080161;

  public static final int bg_account_login = 0x7f080162;

  public static final int bg_account_login_edit = 0x7f080163;

  public static final int bg_account_login_edit_selector = 0x7f080164;

  /**
   * The shorter bg_account_login_edit (0x7f080163) precedes its _selector form (0x7f080164) by the
   * prefix rule. Then "login_selector" follows at 0x7f080165 because 'l' sorts after 'e'.
   */
  public static final int bg_account_login_login_selector = 0x7f080165;

  public static final int bg_anchor_status = 0x7f080166;

  public static final int bg_app_home = 0x7f080167;

  public static final int bg_app_main = 0x7f080168;

  public static final int bg_app_splash = 0x7f080169;

  public static final int bg_ask_gift = 0x7f08016a;

  public static final int bg_ask_recharge = 0x7f08016b;

  public static final int bg_ask_recharge_send = 0x7f08016c;

  public static final int bg_audio_input_selector = 0x7f08016d;

  public static final int bg_become_vip = 0x7f08016e;

  public static final int bg_black50_gradient = 0x7f08016f;

  public static final int bg_black_list_remove = 0x7f080170;

  public static final int bg_blur_button = 0x7f080171;

  public static final int bg_bottom_coin_store_first_recharge_price = 0x7f080172;

  public static final int bg_bottom_dialog = 0x7f080173;

  public static final int bg_bottom_login_mask = 0x7f080174;

  public static final int bg_bt_cancel = 0x7f080175;

  public static final int bg_bt_continue = 0x7f080176;

  public static final int bg_busy_status = 0x7f080177;

  public static final int bg_call_to_action = 0x7f080178;

  public static final int bg_chat_become_vip = 0x7f080179;

  public static final int bg_chat_gender_female = 0x7f08017a;

  public static final int bg_chat_input = 0x7f08017b;

  public static final int bg_chat_text_input = 0x7f08017c;

  public static final int bg_circle_alpha_selector = 0x7f08017d;

  public static final int bg_coin_store_countdown = 0x7f08017e;

  public static final int bg_cover_place_holder = 0x7f08017f;

  public static final int bg_delete_account = 0x7f080180;

  public static final int bg_detail_banner_indicator = 0x7f080181;

  public static final int bg_detail_country = 0x7f080182;

  public static final int bg_detail_follow = 0x7f080183;

  public static final int bg_detail_info = 0x7f080184;

  public static final int bg_detail_unfollow = 0x7f080185;

  public static final int bg_detail_video_call_tip = 0x7f080186;

  public static final int bg_detail_view_message = 0x7f080187;

  public static final int bg_detail_view_video_chat = 0x7f080188;

  public static final int bg_detail_voice = 0x7f080189;

  public static final int bg_dialog_base = 0x7f08018a;

  public static final int bg_dialog_base_bottom = 0x7f08018b;

  public static final int bg_dialog_blur_reminder = 0x7f08018c;

  public static final int bg_dialog_continue = 0x7f08018d;

  public static final int bg_dialog_face_vip = 0x7f08018e;

  public static final int bg_dialog_live_quit = 0x7f08018f;

  public static final int bg_dialog_live_recharge = 0x7f080190;

  public static final int bg_dialog_no = 0x7f080191;

  public static final int bg_dialog_pay_success = 0x7f080192;

  public static final int bg_dialog_permission = 0x7f080193;

  public static final int bg_dialog_yes = 0x7f080194;

  public static final int bg_edit_text_cursor = 0x7f080195;

  public static final int bg_face_continue = 0x7f080196;

  public static final int bg_face_cover = 0x7f080197;

  public static final int bg_face_item_unlock = 0x7f080198;

  public static final int bg_face_live_video_call = 0x7f080199;

  public static final int bg_face_live_view_message = 0x7f08019a;

  public static final int bg_faceu_like_shade = 0x7f08019b;

  public static final int bg_faceu_skip = 0x7f08019c;

  public static final int bg_faceu_start = 0x7f08019d;

  public static final int bg_faceu_video_shadow = 0x7f08019e;

  public static final int bg_faceu_vip_video = 0x7f08019f;

  /**
   * The six bg_favourite_ names take 0x7f0801a0 to 0x7f0801a5. The ic_favourite_ names further
   * down use the same six suffixes in the same order, at 0x7f0803ea to 0x7f0803ef.
   */
  public static final int bg_favourite_books = 0x7f0801a0;

  public static final int bg_favourite_food = 0x7f0801a1;

  public static final int bg_favourite_movie = 0x7f0801a2;

  public static final int bg_favourite_music = 0x7f0801a3;

  public static final int bg_favourite_sports = 0x7f0801a4;

  public static final int bg_favourite_travel = 0x7f0801a5;

  public static final int bg_first_recharge_continue = 0x7f0801a6;

  public static final int bg_first_recharge_price = 0x7f0801a7;

  public static final int bg_flow = 0x7f0801a8;

  public static final int bg_free_coins_watch_video_container = 0x7f0801a9;

  public static final int bg_gift_send_selector = 0x7f0801aa;

  public static final int bg_gray_stroke = 0x7f0801ab;

  /**
   * The bg_item_ sub-run holds 30 constants, 0x7f0801ac to 0x7f0801c9. It is followed directly by
   * the ten bg_live_ names at 0x1ca to 0x1d3.
   */
  public static final int bg_item_anchor_location = 0x7f0801ac;

  public static final int bg_item_ask_recharge = 0x7f0801ad;

  public static final int bg_item_billing_detail = 0x7f0801ae;

  public static final int bg_item_chat_receiver = 0x7f0801af;

  public static final int bg_item_chat_sender = 0x7f0801b0;

  public static final int bg_item_coin_store_bottom = 0x7f0801b1;

  public static final int bg_item_coin_store_price = 0x7f0801b2;

  public static final int bg_item_coin_store_top = 0x7f0801b3;

  public static final int bg_item_detail_language = 0x7f0801b4;

  public static final int bg_item_end_first_recharge_price = 0x7f0801b5;

  public static final int bg_item_face_info = 0x7f0801b6;

  public static final int bg_item_first_recharge = 0x7f0801b7;

  public static final int bg_item_gift = 0x7f0801b8;

  public static final int bg_item_live_end_discount = 0x7f0801b9;

  public static final int bg_item_live_end_first_recharge = 0x7f0801ba;

  public static final int bg_item_live_end_recharge = 0x7f0801bb;

  public static final int bg_item_live_end_recharge_price = 0x7f0801bc;

  public static final int bg_item_live_first_recharge = 0x7f0801bd;

  public static final int bg_item_live_first_recharge_price = 0x7f0801be;

  public static final int bg_item_live_recharge = 0x7f0801bf;

  public static final int bg_item_live_recharge_discount = 0x7f0801c0;

  public static final int bg_item_live_recharge_price = 0x7f0801c1;

  public static final int bg_item_live_vip_reward = 0x7f0801c2;

  public static final int bg_item_permission = 0x7f0801c3;

  public static final int bg_item_region_select = 0x7f0801c4;

  public static final int bg_item_region_unselect = 0x7f0801c5;

  public static final int bg_item_region_vip_unselect = 0x7f0801c6;

  public static final int bg_item_store_discount = 0x7f0801c7;

  public static final int bg_item_vip_subscription_select = 0x7f0801c8;

  public static final int bg_item_vip_subscription_unselect = 0x7f0801c9;

  public static final int bg_live_chat_ask_gift_send = 0x7f0801ca;

  public static final int bg_live_chat_ask_recharge_send = 0x7f0801cb;

  public static final int bg_live_chat_blur = 0x7f0801cc;

  public static final int bg_live_chat_text_input = 0x7f0801cd;

  public static final int bg_live_connection_country = 0x7f0801ce;

  public static final int bg_live_detail_price = 0x7f0801cf;

  public static final int bg_live_end_continue = 0x7f0801d0;

  public static final int bg_live_end_expenses = 0x7f0801d1;

  public static final int bg_live_end_recharge_countdown = 0x7f0801d2;

  public static final int bg_live_recharge_countdown = 0x7f0801d3;

  public static final int bg_loading_retry = 0x7f0801d4;

  public static final int bg_log_out = 0x7f0801d5;

  public static final int bg_login_bt = 0x7f0801d6;

  public static final int bg_message_list_ad_unifield = 0x7f0801d7;

  public static final int bg_mine_bind = 0x7f0801d8;

  public static final int bg_mine_country = 0x7f0801d9;

  public static final int bg_mine_gems_store = 0x7f0801da;

  public static final int bg_mine_info = 0x7f0801db;

  public static final int bg_mine_top = 0x7f0801dc;

  public static final int bg_mock_call_recharge = 0x7f0801dd;

  public static final int bg_mock_call_recharge_bt = 0x7f0801de;

  public static final int bg_mock_call_unlock_voice = 0x7f0801df;

  public static final int bg_mock_call_unlock_voice_bt = 0x7f0801e0;

  public static final int bg_msg_count = 0x7f0801e1;

  public static final int bg_nearby_location = 0x7f0801e2;

  public static final int bg_notification_bottom_text = 0x7f0801e3;

  public static final int bg_notification_open = 0x7f0801e4;

  public static final int bg_notification_tip = 0x7f0801e5;

  public static final int bg_official_item = 0x7f0801e6;

  public static final int bg_offline_status = 0x7f0801e7;

  public static final int bg_oncam_camera_border = 0x7f0801e8;

  public static final int bg_online_status = 0x7f0801e9;

  public static final int bg_pay_channel_items = 0x7f0801ea;

  public static final int bg_pay_channels = 0x7f0801eb;

  public static final int bg_place_holder = 0x7f0801ec;

  /**
   * Three related names sit in a row. bg_rate_submit is 0x7f0801ed; _pressed is 0x7f0801ee and
   * _selector is 0x7f0801ef, because 'p' sorts before 's'.
   */
  public static final int bg_rate_submit = 0x7f0801ed;

  public static final int bg_rate_submit_pressed = 0x7f0801ee;

  public static final int bg_rate_submit_selector = 0x7f0801ef;

  public static final int bg_rating_input = 0x7f0801f0;

  public static final int bg_recharge_count_down = 0x7f0801f1;

  public static final int bg_rect_bottom_gradient = 0x7f0801f2;

  public static final int bg_rect_top_gradient = 0x7f0801f3;

  public static final int bg_remain_time_tip = 0x7f0801f4;

  public static final int bg_reward = 0x7f0801f5;

  public static final int bg_reward_coins_count = 0x7f0801f6;

  public static final int bg_reward_light_circle = 0x7f0801f7;

  public static final int bg_ring_accept_free = 0x7f0801f8;

  public static final int bg_rules_divider = 0x7f0801f9;

  public static final int bg_select_app = 0x7f0801fa;

  public static final int bg_send_ask_gift = 0x7f0801fb;

  public static final int bg_show_call = 0x7f0801fc;

  public static final int bg_show_cover_place_holder = 0x7f0801fd;

  public static final int bg_show_windows = 0x7f0801fe;

  public static final int bg_splash = 0x7f0801ff;

  public static final int bg_text_edit = 0x7f080200;

  public static final int bg_top_login_mask = 0x7f080201;

  public static final int bg_top_pay_success = 0x7f080202;

  public static final int bg_translation_tip = 0x7f080203;

  public static final int bg_unlock_video_gradient = 0x7f080204;

  public static final int bg_unlock_voice_count_down = 0x7f080205;

  public static final int bg_user_busy_state = 0x7f080206;

  public static final int bg_user_offline_state = 0x7f080207;

  public static final int bg_user_online_state = 0x7f080208;

  public static final int bg_video_mask_bottom = 0x7f080209;

  public static final int bg_video_mask_top = 0x7f08020a;

  public static final int bg_video_time_duration = 0x7f08020b;

  public static final int bg_video_widget = 0x7f08020c;

  /**
   * The eight bg_vip_banner names take 0x7f08020d to 0x7f080214. The bare name comes first by the
   * prefix rule, and the seven suffixed forms follow alphabetically.
   */
  public static final int bg_vip_banner = 0x7f08020d;

  public static final int bg_vip_banner_language = 0x7f08020e;

  public static final int bg_vip_banner_message_chat = 0x7f08020f;

  public static final int bg_vip_banner_nearby = 0x7f080210;

  public static final int bg_vip_banner_oncam = 0x7f080211;

  public static final int bg_vip_banner_private_video = 0x7f080212;

  public static final int bg_vip_banner_remove_ad = 0x7f080213;

  public static final int bg_vip_banner_unique_logo = 0x7f080214;

  public static final int bg_vip_bottom = 0x7f080215;

  public static final int bg_vip_subscribed = 0x7f080216;

  public static final int bg_watch_video = 0x7f080217;

  /**
   * The digit '3' (0x33) sorts before '_' (0x5F). So bg_white30_corner100_stroke gets 0x7f080218
   * and bg_white_dialog_base gets 0x7f080219, the last bg_ value.
   */
  public static final int bg_white30_corner100_stroke = 0x7f080218;

  public static final int bg_white_dialog_base = 0x7f080219;

  /**
   * Starts the ten btn_ constants, 0x7f08021a to 0x7f080223. Each _checked_mtrl or _off_mtrl base
   * name precedes its longer _to_ animation name by the prefix rule.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f08021a;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f08021b;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f08021c;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f08021d;

  public static final int btn_conversation_item_pined = 0x7f08021e;

  public static final int btn_radio_off_mtrl = 0x7f08021f;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080220;

  public static final int btn_radio_on_mtrl = 0x7f080221;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080222;

  public static final int btn_yellow_border_selector = 0x7f080223;

  /**
   * The two card_info_ masks take 0x7f080224 and 0x7f080225, with bottom first.
   * channel_country_selector and checkbox_style fill 0x226 and 0x227.
   */
  public static final int card_info_bottom_mask = 0x7f080224;

  public static final int card_info_top_mask = 0x7f080225;

  public static final int channel_country_selector = 0x7f080226;

  public static final int checkbox_style = 0x7f080227;

  /**
   * Starts a run of 19 com_ names, 0x7f080228 to 0x7f08023a. '_' (0x5F) sorts before 'm' (0x6D),
   * so every one of them precedes the common_ run that begins at 0x7f08023b.
   */
  public static final int com_facebook_auth_dialog_background = 0x7f080228;

  public static final int com_facebook_auth_dialog_cancel_background = 0x7f080229;

  public static final int com_facebook_auth_dialog_header_background = 0x7f08022a;

  public static final int com_facebook_button_background = 0x7f08022b;

  public static final int com_facebook_button_icon = 0x7f08022c;

  public static final int com_facebook_button_like_background = 0x7f08022d;

  public static final int com_facebook_button_like_icon_selected = 0x7f08022e;

  public static final int com_facebook_close = 0x7f08022f;

  public static final int com_facebook_favicon_blue = 0x7f080230;

  public static final int com_facebook_profile_picture_blank_portrait = 0x7f080231;

  public static final int com_facebook_profile_picture_blank_square = 0x7f080232;

  public static final int com_facebook_tooltip_black_background = 0x7f080233;

  public static final int com_facebook_tooltip_black_bottomnub = 0x7f080234;

  public static final int com_facebook_tooltip_black_topnub = 0x7f080235;

  public static final int com_facebook_tooltip_black_xout = 0x7f080236;

  public static final int com_facebook_tooltip_blue_background = 0x7f080237;

  public static final int com_facebook_tooltip_blue_bottomnub = 0x7f080238;

  public static final int com_facebook_tooltip_blue_topnub = 0x7f080239;

  public static final int com_facebook_tooltip_blue_xout = 0x7f08023a;

  /**
   * Starts the common_ run of 19 constants, 0x7f08023b to 0x7f08024d. After this first name, nine
   * _btn_icon_ names take 0x23c to 0x244 and nine _btn_text_ names take 0x245 to 0x24d, split by
   * 'i' sorting before 't'.
   */
  public static final int common_full_open_on_phone = 0x7f08023b;

  public static final int common_google_signin_btn_icon_dark = 0x7f08023c;

  public static final int common_google_signin_btn_icon_dark_focused = 0x7f08023d;

  public static final int common_google_signin_btn_icon_dark_normal = 0x7f08023e;

  public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f08023f;

  public static final int common_google_signin_btn_icon_disabled = 0x7f080240;

  public static final int common_google_signin_btn_icon_light = 0x7f080241;

  public static final int common_google_signin_btn_icon_light_focused = 0x7f080242;

  public static final int common_google_signin_btn_icon_light_normal = 0x7f080243;

  public static final int common_google_signin_btn_icon_light_normal_background = 0x7f080244;

  public static final int common_google_signin_btn_text_dark = 0x7f080245;

  public static final int common_google_signin_btn_text_dark_focused = 0x7f080246;

  public static final int common_google_signin_btn_text_dark_normal = 0x7f080247;

  public static final int common_google_signin_btn_text_dark_normal_background = 0x7f080248;

  public static final int common_google_signin_btn_text_disabled = 0x7f080249;

  public static final int common_google_signin_btn_text_light = 0x7f08024a;

  public static final int common_google_signin_btn_text_light_focused = 0x7f08024b;

  public static final int common_google_signin_btn_text_light_normal = 0x7f08024c;

  public static final int common_google_signin_btn_text_light_normal_background = 0x7f08024d;

  /**
   * Seven standalone names run from 0x7f08024e to 0x7f080254, between the common_ run and the five
   * design_ names at 0x255 to 0x259.
   */
  public static final int confirm_disabled = 0x7f08024e;

  public static final int content_mask = 0x7f08024f;

  public static final int copy_selector_bg = 0x7f080250;

  public static final int count_down_bg = 0x7f080251;

  public static final int count_down_time_bg = 0x7f080252;

  public static final int count_down_video_mask = 0x7f080253;

  public static final int cursor_rating_input = 0x7f080254;

  public static final int design_fab_background = 0x7f080255;

  public static final int design_ic_visibility = 0x7f080256;

  public static final int design_ic_visibility_off = 0x7f080257;

  public static final int design_password_eye = 0x7f080258;

  public static final int design_snackbar_background = 0x7f080259;

  /**
   * The four dot_ names take 0x7f08025a to 0x7f08025d, in alphabetical order: busy, offline,
   * online, red.
   */
  public static final int dot_busy = 0x7f08025a;

  public static final int dot_offline = 0x7f08025b;

  public static final int dot_online = 0x7f08025c;

  public static final int dot_red = 0x7f08025d;

  /**
   * Starts the exo_ run of 79 constants, 0x7f08025e to 0x7f0802ac. It splits into 14 _controls_
   * names (0x25e to 0x26b), one edit-mode name (0x26c), 17 _ic_ names (0x26d to 0x27d), 16 _icon_
   * names (0x27e to 0x28d), 8 _notification_ names (0x28e to 0x295), one rounded name (0x296) and
   * 22 _styled_controls_ names (0x297 to 0x2ac). The parts add up to 14+1+17+16+8+1+22 = 79.
   */
  public static final int exo_controls_fastforward = 0x7f08025e;

  public static final int exo_controls_fullscreen_enter = 0x7f08025f;

  public static final int exo_controls_fullscreen_exit = 0x7f080260;

  public static final int exo_controls_next = 0x7f080261;

  public static final int exo_controls_pause = 0x7f080262;

  public static final int exo_controls_play = 0x7f080263;

  public static final int exo_controls_previous = 0x7f080264;

  public static final int exo_controls_repeat_all = 0x7f080265;

  public static final int exo_controls_repeat_off = 0x7f080266;

  public static final int exo_controls_repeat_one = 0x7f080267;

  public static final int exo_controls_rewind = 0x7f080268;

  public static final int exo_controls_shuffle_off = 0x7f080269;

  public static final int exo_controls_shuffle_on = 0x7f08026a;

  public static final int exo_controls_vr = 0x7f08026b;

  public static final int exo_edit_mode_logo = 0x7f08026c;

  /**
   * exo_ic_ precedes exo_icon_ because, at the fourth character after exo_, '_' (0x5F) sorts
   * before 'o' (0x6F). That keeps the 17 _ic_ values wholly below the 16 _icon_ values.
   */
  public static final int exo_ic_audiotrack = 0x7f08026d;

  public static final int exo_ic_check = 0x7f08026e;

  public static final int exo_ic_chevron_left = 0x7f08026f;

  public static final int exo_ic_chevron_right = 0x7f080270;

  public static final int exo_ic_default_album_image = 0x7f080271;

  public static final int exo_ic_forward = 0x7f080272;

  public static final int exo_ic_fullscreen_enter = 0x7f080273;

  public static final int exo_ic_fullscreen_exit = 0x7f080274;

  public static final int exo_ic_pause_circle_filled = 0x7f080275;

  public static final int exo_ic_play_circle_filled = 0x7f080276;

  public static final int exo_ic_rewind = 0x7f080277;

  public static final int exo_ic_settings = 0x7f080278;

  public static final int exo_ic_skip_next = 0x7f080279;

  public static final int exo_ic_skip_previous = 0x7f08027a;

  public static final int exo_ic_speed = 0x7f08027b;

  public static final int exo_ic_subtitle_off = 0x7f08027c;

  public static final int exo_ic_subtitle_on = 0x7f08027d;

  public static final int exo_icon_circular_play = 0x7f08027e;

  public static final int exo_icon_fastforward = 0x7f08027f;

  public static final int exo_icon_fullscreen_enter = 0x7f080280;

  public static final int exo_icon_fullscreen_exit = 0x7f080281;

  public static final int exo_icon_next = 0x7f080282;

  public static final int exo_icon_pause = 0x7f080283;

  public static final int exo_icon_play = 0x7f080284;

  public static final int exo_icon_previous = 0x7f080285;

  public static final int exo_icon_repeat_all = 0x7f080286;

  public static final int exo_icon_repeat_off = 0x7f080287;

  public static final int exo_icon_repeat_one = 0x7f080288;

  public static final int exo_icon_rewind = 0x7f080289;

  public static final int exo_icon_shuffle_off = 0x7f08028a;

  public static final int exo_icon_shuffle_on = 0x7f08028b;

  public static final int exo_icon_stop = 0x7f08028c;

  public static final int exo_icon_vr = 0x7f08028d;

  public static final int exo_notification_fastforward = 0x7f08028e;

  public static final int exo_notification_next = 0x7f08028f;

  public static final int exo_notification_pause = 0x7f080290;

  public static final int exo_notification_play = 0x7f080291;

  public static final int exo_notification_previous = 0x7f080292;

  public static final int exo_notification_rewind = 0x7f080293;

  public static final int exo_notification_small_icon = 0x7f080294;

  public static final int exo_notification_stop = 0x7f080295;

  public static final int exo_rounded_rectangle = 0x7f080296;

  /**
   * The 22 _styled_controls_ values end at 0x7f0802ac. Within them, overflow_hide precedes
   * overflow_show, and repeat_all, repeat_off, repeat_one follow string order.
   */
  public static final int exo_styled_controls_audiotrack = 0x7f080297;

  public static final int exo_styled_controls_check = 0x7f080298;

  public static final int exo_styled_controls_fastforward = 0x7f080299;

  public static final int exo_styled_controls_fullscreen_enter = 0x7f08029a;

  public static final int exo_styled_controls_fullscreen_exit = 0x7f08029b;

  public static final int exo_styled_controls_next = 0x7f08029c;

  public static final int exo_styled_controls_overflow_hide = 0x7f08029d;

  public static final int exo_styled_controls_overflow_show = 0x7f08029e;

  public static final int exo_styled_controls_pause = 0x7f08029f;

  public static final int exo_styled_controls_play = 0x7f0802a0;

  public static final int exo_styled_controls_previous = 0x7f0802a1;

  public static final int exo_styled_controls_repeat_all = 0x7f0802a2;

  public static final int exo_styled_controls_repeat_off = 0x7f0802a3;

  public static final int exo_styled_controls_repeat_one = 0x7f0802a4;

  public static final int exo_styled_controls_rewind = 0x7f0802a5;

  public static final int exo_styled_controls_settings = 0x7f0802a6;

  public static final int exo_styled_controls_shuffle_off = 0x7f0802a7;

  public static final int exo_styled_controls_shuffle_on = 0x7f0802a8;

  public static final int exo_styled_controls_speed = 0x7f0802a9;

  public static final int exo_styled_controls_subtitle_off = 0x7f0802aa;

  public static final int exo_styled_controls_subtitle_on = 0x7f0802ab;

  public static final int exo_styled_controls_vr = 0x7f0802ac;

  /**
   * Three standalone names, 0x7f0802ad to 0x7f0802af, sit between the exo_ run and the flag_ run.
   */
  public static final int eye_close_dark = 0x7f0802ad;

  public static final int eye_open_dark = 0x7f0802ae;

  public static final int face_no_user = 0x7f0802af;

  /**
   * Starts the flag_ run, the largest in the class: 227 constants from 0x7f0802b0 to 0x7f080392,
   * since 0x392 minus 0x2b0 is 226. As a check of the offset rule, this is field 647 and 0x29 plus
   * 647 is 0x2b0. Every name but one has a two-letter suffix.
   */
  public static final int flag_ad = 0x7f0802b0;

  public static final int flag_ae = 0x7f0802b1;

  public static final int flag_af = 0x7f0802b2;

  public static final int flag_ag = 0x7f0802b3;

  public static final int flag_ai = 0x7f0802b4;

  public static final int flag_al = 0x7f0802b5;

  public static final int flag_am = 0x7f0802b6;

  public static final int flag_ao = 0x7f0802b7;

  public static final int flag_aq = 0x7f0802b8;

  public static final int flag_ar = 0x7f0802b9;

  public static final int flag_at = 0x7f0802ba;

  public static final int flag_au = 0x7f0802bb;

  public static final int flag_aw = 0x7f0802bc;

  public static final int flag_az = 0x7f0802bd;

  public static final int flag_ba = 0x7f0802be;

  public static final int flag_bb = 0x7f0802bf;

  public static final int flag_bd = 0x7f0802c0;

  public static final int flag_be = 0x7f0802c1;

  public static final int flag_bf = 0x7f0802c2;

  public static final int flag_bg = 0x7f0802c3;

  public static final int flag_bh = 0x7f0802c4;

  public static final int flag_bi = 0x7f0802c5;

  public static final int flag_bj = 0x7f0802c6;

  public static final int flag_bl = 0x7f0802c7;

  public static final int flag_bm = 0x7f0802c8;

  public static final int flag_bn = 0x7f0802c9;

  public static final int flag_bo = 0x7f0802ca;

  public static final int flag_br = 0x7f0802cb;

  public static final int flag_bs = 0x7f0802cc;

  public static final int flag_bt = 0x7f0802cd;

  public static final int flag_bw = 0x7f0802ce;

  public static final int flag_by = 0x7f0802cf;

  public static final int flag_bz = 0x7f0802d0;

  public static final int flag_ca = 0x7f0802d1;

  public static final int flag_cc = 0x7f0802d2;

  public static final int flag_cd = 0x7f0802d3;

  public static final int flag_cf = 0x7f0802d4;

  public static final int flag_cg = 0x7f0802d5;

  public static final int flag_ch = 0x7f0802d6;

  public static final int flag_ci = 0x7f0802d7;

  public static final int flag_ck = 0x7f0802d8;

  public static final int flag_cl = 0x7f0802d9;

  public static final int flag_cm = 0x7f0802da;

  public static final int flag_cn = 0x7f0802db;

  public static final int flag_co = 0x7f0802dc;

  public static final int flag_cr = 0x7f0802dd;

  public static final int flag_cu = 0x7f0802de;

  public static final int flag_cv = 0x7f0802df;

  public static final int flag_cx = 0x7f0802e0;

  public static final int flag_cy = 0x7f0802e1;

  public static final int flag_cz = 0x7f0802e2;

  public static final int flag_de = 0x7f0802e3;

  public static final int flag_dj = 0x7f0802e4;

  public static final int flag_dk = 0x7f0802e5;

  public static final int flag_dm = 0x7f0802e6;

  public static final int flag_do = 0x7f0802e7;

  public static final int flag_dz = 0x7f0802e8;

  public static final int flag_ec = 0x7f0802e9;

  public static final int flag_ee = 0x7f0802ea;

  public static final int flag_eg = 0x7f0802eb;

  public static final int flag_er = 0x7f0802ec;

  public static final int flag_es = 0x7f0802ed;

  public static final int flag_et = 0x7f0802ee;

  public static final int flag_fi = 0x7f0802ef;

  public static final int flag_fj = 0x7f0802f0;

  public static final int flag_fk = 0x7f0802f1;

  public static final int flag_fm = 0x7f0802f2;

  public static final int flag_fo = 0x7f0802f3;

  public static final int flag_fr = 0x7f0802f4;

  public static final int flag_ga = 0x7f0802f5;

  public static final int flag_gb = 0x7f0802f6;

  public static final int flag_gd = 0x7f0802f7;

  public static final int flag_ge = 0x7f0802f8;

  public static final int flag_gh = 0x7f0802f9;

  public static final int flag_gi = 0x7f0802fa;

  public static final int flag_gl = 0x7f0802fb;

  public static final int flag_gm = 0x7f0802fc;

  public static final int flag_gn = 0x7f0802fd;

  public static final int flag_gq = 0x7f0802fe;

  public static final int flag_gr = 0x7f0802ff;

  public static final int flag_gt = 0x7f080300;

  public static final int flag_gw = 0x7f080301;

  public static final int flag_gy = 0x7f080302;

  public static final int flag_hk = 0x7f080303;

  public static final int flag_hn = 0x7f080304;

  public static final int flag_hr = 0x7f080305;

  public static final int flag_ht = 0x7f080306;

  public static final int flag_hu = 0x7f080307;

  public static final int flag_id = 0x7f080308;

  public static final int flag_ie = 0x7f080309;

  public static final int flag_il = 0x7f08030a;

  public static final int flag_im = 0x7f08030b;

  public static final int flag_in = 0x7f08030c;

  public static final int flag_iq = 0x7f08030d;

  public static final int flag_ir = 0x7f08030e;

  public static final int flag_is = 0x7f08030f;

  public static final int flag_it = 0x7f080310;

  public static final int flag_jm = 0x7f080311;

  public static final int flag_jo = 0x7f080312;

  public static final int flag_jp = 0x7f080313;

  public static final int flag_ke = 0x7f080314;

  public static final int flag_kg = 0x7f080315;

  public static final int flag_kh = 0x7f080316;

  public static final int flag_ki = 0x7f080317;

  public static final int flag_km = 0x7f080318;

  public static final int flag_kn = 0x7f080319;

  public static final int flag_kp = 0x7f08031a;

  public static final int flag_kr = 0x7f08031b;

  public static final int flag_kw = 0x7f08031c;

  public static final int flag_ky = 0x7f08031d;

  public static final int flag_kz = 0x7f08031e;

  public static final int flag_la = 0x7f08031f;

  public static final int flag_lb = 0x7f080320;

  public static final int flag_lc = 0x7f080321;

  public static final int flag_li = 0x7f080322;

  public static final int flag_lk = 0x7f080323;

  public static final int flag_lr = 0x7f080324;

  public static final int flag_ls = 0x7f080325;

  public static final int flag_lt = 0x7f080326;

  public static final int flag_lu = 0x7f080327;

  public static final int flag_lv = 0x7f080328;

  public static final int flag_ly = 0x7f080329;

  public static final int flag_ma = 0x7f08032a;

  public static final int flag_mc = 0x7f08032b;

  public static final int flag_md = 0x7f08032c;

  public static final int flag_me = 0x7f08032d;

  public static final int flag_mg = 0x7f08032e;

  public static final int flag_mh = 0x7f08032f;

  public static final int flag_mk = 0x7f080330;

  public static final int flag_ml = 0x7f080331;

  public static final int flag_mm = 0x7f080332;

  public static final int flag_mn = 0x7f080333;

  public static final int flag_mo = 0x7f080334;

  public static final int flag_mq = 0x7f080335;

  public static final int flag_mr = 0x7f080336;

  public static final int flag_ms = 0x7f080337;

  public static final int flag_mt = 0x7f080338;

  public static final int flag_mu = 0x7f080339;

  public static final int flag_mv = 0x7f08033a;

  public static final int flag_mw = 0x7f08033b;

  public static final int flag_mx = 0x7f08033c;

  public static final int flag_my = 0x7f08033d;

  public static final int flag_mz = 0x7f08033e;

  public static final int flag_na = 0x7f08033f;

  public static final int flag_nc = 0x7f080340;

  public static final int flag_ne = 0x7f080341;

  public static final int flag_ng = 0x7f080342;

  public static final int flag_ni = 0x7f080343;

  public static final int flag_nl = 0x7f080344;

  public static final int flag_no = 0x7f080345;

  public static final int flag_np = 0x7f080346;

  public static final int flag_nr = 0x7f080347;

  public static final int flag_nu = 0x7f080348;

  public static final int flag_nz = 0x7f080349;

  public static final int flag_om = 0x7f08034a;

  public static final int flag_pa = 0x7f08034b;

  public static final int flag_pe = 0x7f08034c;

  public static final int flag_pf = 0x7f08034d;

  public static final int flag_pg = 0x7f08034e;

  public static final int flag_ph = 0x7f08034f;

  public static final int flag_pk = 0x7f080350;

  public static final int flag_pl = 0x7f080351;

  public static final int flag_pm = 0x7f080352;

  public static final int flag_pn = 0x7f080353;

  public static final int flag_pr = 0x7f080354;

  public static final int flag_ps = 0x7f080355;

  public static final int flag_pt = 0x7f080356;

  public static final int flag_pw = 0x7f080357;

  public static final int flag_py = 0x7f080358;

  public static final int flag_qa = 0x7f080359;

  public static final int flag_ro = 0x7f08035a;

  public static final int flag_rs = 0x7f08035b;

  public static final int flag_ru = 0x7f08035c;

  public static final int flag_rw = 0x7f08035d;

  public static final int flag_sa = 0x7f08035e;

  public static final int flag_sb = 0x7f08035f;

  public static final int flag_sc = 0x7f080360;

  public static final int flag_sd = 0x7f080361;

  public static final int flag_se = 0x7f080362;

  public static final int flag_sg = 0x7f080363;

  public static final int flag_sh = 0x7f080364;

  public static final int flag_si = 0x7f080365;

  public static final int flag_sk = 0x7f080366;

  public static final int flag_sl = 0x7f080367;

  public static final int flag_sm = 0x7f080368;

  public static final int flag_sn = 0x7f080369;

  public static final int flag_so = 0x7f08036a;

  public static final int flag_sr = 0x7f08036b;

  public static final int flag_st = 0x7f08036c;

  public static final int flag_sv = 0x7f08036d;

  public static final int flag_sx = 0x7f08036e;

  public static final int flag_sy = 0x7f08036f;

  public static final int flag_sz = 0x7f080370;

  public static final int flag_tc = 0x7f080371;

  public static final int flag_td = 0x7f080372;

  public static final int flag_tg = 0x7f080373;

  public static final int flag_th = 0x7f080374;

  public static final int flag_tj = 0x7f080375;

  public static final int flag_tk = 0x7f080376;

  public static final int flag_tl = 0x7f080377;

  public static final int flag_tm = 0x7f080378;

  public static final int flag_tn = 0x7f080379;

  public static final int flag_to = 0x7f08037a;

  public static final int flag_tr = 0x7f08037b;

  /**
   * The one longer suffix in the flag_ run lands between flag_tr (0x7f08037b) and flag_tt
   * (0x7f08037d) and holds 0x7f08037c. "tr" is a prefix of "transparent", and 'r' sorts before
   * 't'.
   */
  public static final int flag_transparent = 0x7f08037c;

  public static final int flag_tt = 0x7f08037d;

  public static final int flag_tv = 0x7f08037e;

  public static final int flag_tw = 0x7f08037f;

  public static final int flag_tz = 0x7f080380;

  public static final int flag_ua = 0x7f080381;

  public static final int flag_ug = 0x7f080382;

  public static final int flag_us = 0x7f080383;

  public static final int flag_uy = 0x7f080384;

  public static final int flag_uz = 0x7f080385;

  public static final int flag_va = 0x7f080386;

  public static final int flag_vc = 0x7f080387;

  public static final int flag_ve = 0x7f080388;

  public static final int flag_vg = 0x7f080389;

  public static final int flag_vi = 0x7f08038a;

  public static final int flag_vn = 0x7f08038b;

  public static final int flag_vu = 0x7f08038c;

  public static final int flag_wf = 0x7f08038d;

  public static final int flag_ws = 0x7f08038e;

  public static final int flag_ye = 0x7f08038f;

  public static final int flag_za = 0x7f080390;

  public static final int flag_zm = 0x7f080391;

  /**
   * Last flag_ value at 0x7f080392. The two constants that follow take 0x393 and 0x394, and then
   * the ic_ run begins.
   */
  public static final int flag_zw = 0x7f080392;

  public static final int googleg_disabled_color_18 = 0x7f080393;

  public static final int googleg_standard_color_18 = 0x7f080394;

  /**
   * Starts the ic_ run of 222 constants, 0x7f080395 to 0x7f080472, since 0x472 minus 0x395 is 221.
   * It is the third-largest run in the class.
   */
  public static final int ic_account_login_delete = 0x7f080395;

  public static final int ic_account_login_id = 0x7f080396;

  public static final int ic_account_login_pwd = 0x7f080397;

  public static final int ic_ad_label = 0x7f080398;

  public static final int ic_app_logo = 0x7f080399;

  public static final int ic_arrow_back_black_24 = 0x7f08039a;

  public static final int ic_ask_gift_label = 0x7f08039b;

  public static final int ic_ask_recharge_label = 0x7f08039c;

  public static final int ic_bind_facebook = 0x7f08039d;

  public static final int ic_bind_google = 0x7f08039e;

  /**
   * Fifteen bottom-tab names fill 0x7f08039f to 0x7f0803ad. They form five groups of three with
   * suffixes _0, _1 and _2, so each group is three consecutive values. For example, the discover
   * group spans 0x39f to 0x3a1.
   */
  public static final int ic_bottom_tab_discover_0 = 0x7f08039f;

  public static final int ic_bottom_tab_discover_1 = 0x7f0803a0;

  public static final int ic_bottom_tab_discover_2 = 0x7f0803a1;

  public static final int ic_bottom_tab_message_0 = 0x7f0803a2;

  public static final int ic_bottom_tab_message_1 = 0x7f0803a3;

  public static final int ic_bottom_tab_message_2 = 0x7f0803a4;

  public static final int ic_bottom_tab_mine_0 = 0x7f0803a5;

  public static final int ic_bottom_tab_mine_1 = 0x7f0803a6;

  public static final int ic_bottom_tab_mine_2 = 0x7f0803a7;

  public static final int ic_bottom_tab_nearby_0 = 0x7f0803a8;

  public static final int ic_bottom_tab_nearby_1 = 0x7f0803a9;

  public static final int ic_bottom_tab_nearby_2 = 0x7f0803aa;

  public static final int ic_bottom_tab_oncam_0 = 0x7f0803ab;

  public static final int ic_bottom_tab_oncam_1 = 0x7f0803ac;

  public static final int ic_bottom_tab_oncam_2 = 0x7f0803ad;

  /**
   * Six call names take 0x7f0803ae to 0x7f0803b3. Each _low variant follows its base name by the
   * prefix rule, and the video pair follows the plain answer pair because '_' sorts before 'v'.
   */
  public static final int ic_call_answer = 0x7f0803ae;

  public static final int ic_call_answer_low = 0x7f0803af;

  public static final int ic_call_answer_video = 0x7f0803b0;

  public static final int ic_call_answer_video_low = 0x7f0803b1;

  public static final int ic_call_decline = 0x7f0803b2;

  public static final int ic_call_decline_low = 0x7f0803b3;

  public static final int ic_camera = 0x7f0803b4;

  public static final int ic_chat_audio = 0x7f0803b5;

  public static final int ic_chat_camera = 0x7f0803b6;

  public static final int ic_chat_emoji = 0x7f0803b7;

  public static final int ic_chat_gender_female = 0x7f0803b8;

  public static final int ic_chat_gift = 0x7f0803b9;

  public static final int ic_chat_keyboard = 0x7f0803ba;

  public static final int ic_chat_pic = 0x7f0803bb;

  public static final int ic_chat_play_icon = 0x7f0803bc;

  public static final int ic_chat_send = 0x7f0803bd;

  public static final int ic_checkbox_checked = 0x7f0803be;

  public static final int ic_checkbox_normal = 0x7f0803bf;

  public static final int ic_clear_black_24 = 0x7f0803c0;

  public static final int ic_clear_msg = 0x7f0803c1;

  public static final int ic_clock_black_24dp = 0x7f0803c2;

  public static final int ic_clock_normal = 0x7f0803c3;

  public static final int ic_close_countdown_view = 0x7f0803c4;

  public static final int ic_close_dialog = 0x7f0803c5;

  public static final int ic_close_end_live = 0x7f0803c6;

  public static final int ic_close_shadow = 0x7f0803c7;

  public static final int ic_close_vip = 0x7f0803c8;

  public static final int ic_close_white = 0x7f0803c9;

  /**
   * The six coin-label names use single-digit suffixes, so string order equals numeric order. _1
   * is 0x7f0803ca and _6 is 0x7f0803cf.
   */
  public static final int ic_coin_label_1 = 0x7f0803ca;

  public static final int ic_coin_label_2 = 0x7f0803cb;

  public static final int ic_coin_label_3 = 0x7f0803cc;

  public static final int ic_coin_label_4 = 0x7f0803cd;

  public static final int ic_coin_label_5 = 0x7f0803ce;

  public static final int ic_coin_label_6 = 0x7f0803cf;

  public static final int ic_coins_out_gift = 0x7f0803d0;

  public static final int ic_coins_out_video = 0x7f0803d1;

  public static final int ic_coinstore_first_recharge_coin = 0x7f0803d2;

  public static final int ic_count_time = 0x7f0803d3;

  public static final int ic_country_select_arrow = 0x7f0803d4;

  public static final int ic_delete = 0x7f0803d5;

  public static final int ic_detail_banner_locked = 0x7f0803d6;

  public static final int ic_detail_country = 0x7f0803d7;

  public static final int ic_detail_lock = 0x7f0803d8;

  public static final int ic_detail_video_chat = 0x7f0803d9;

  public static final int ic_detail_view_message = 0x7f0803da;

  public static final int ic_detail_voice_pause = 0x7f0803db;

  public static final int ic_detail_voice_play = 0x7f0803dc;

  public static final int ic_disturb_tip = 0x7f0803dd;

  public static final int ic_empty_network_error = 0x7f0803de;

  public static final int ic_empty_no_data = 0x7f0803df;

  public static final int ic_face_connect_message = 0x7f0803e0;

  public static final int ic_face_connect_video = 0x7f0803e1;

  public static final int ic_face_country = 0x7f0803e2;

  public static final int ic_face_item_lock = 0x7f0803e3;

  public static final int ic_face_u_heart = 0x7f0803e4;

  public static final int ic_face_vip_crown = 0x7f0803e5;

  public static final int ic_face_vip_top = 0x7f0803e6;

  public static final int ic_faceu_cover = 0x7f0803e7;

  public static final int ic_faceu_report = 0x7f0803e8;

  public static final int ic_faceu_vip_logo = 0x7f0803e9;

  public static final int ic_favourite_books = 0x7f0803ea;

  public static final int ic_favourite_food = 0x7f0803eb;

  public static final int ic_favourite_movie = 0x7f0803ec;

  public static final int ic_favourite_music = 0x7f0803ed;

  public static final int ic_favourite_sports = 0x7f0803ee;

  public static final int ic_favourite_travel = 0x7f0803ef;

  public static final int ic_first_recharge_coin = 0x7f0803f0;

  public static final int ic_free_msg_become_vip_crown = 0x7f0803f1;

  public static final int ic_free_msg_remain_close = 0x7f0803f2;

  public static final int ic_gift_default_message = 0x7f0803f3;

  public static final int ic_gift_tip_bg = 0x7f0803f4;

  public static final int ic_hangup = 0x7f0803f5;

  public static final int ic_heart_empty = 0x7f0803f6;

  public static final int ic_heart_full_red = 0x7f0803f7;

  public static final int ic_heart_left_red = 0x7f0803f8;

  public static final int ic_heart_right_red = 0x7f0803f9;

  public static final int ic_home_tab_search = 0x7f0803fa;

  public static final int ic_home_tab_vip = 0x7f0803fb;

  public static final int ic_inform = 0x7f0803fc;

  public static final int ic_keyboard_black_24dp = 0x7f0803fd;

  public static final int ic_live_chat_camera_switch = 0x7f0803fe;

  public static final int ic_live_chat_close = 0x7f0803ff;

  public static final int ic_live_chat_report = 0x7f080400;

  public static final int ic_live_chat_text_send = 0x7f080401;

  public static final int ic_live_chat_text_send_disabled = 0x7f080402;

  public static final int ic_live_end_first_recharge = 0x7f080403;

  public static final int ic_live_end_insufficient_left = 0x7f080404;

  public static final int ic_live_end_insufficient_right = 0x7f080405;

  public static final int ic_login_facebook = 0x7f080406;

  public static final int ic_login_google = 0x7f080407;

  public static final int ic_login_id = 0x7f080408;

  public static final int ic_login_logo = 0x7f080409;

  public static final int ic_login_visitor = 0x7f08040a;

  /**
   * ic_m3_chip_ names come after ic_login_ because 'm' sorts after 'l'. They come before
   * ic_message_ because '3' (0x33) sorts before 'e' (0x65). They take 0x40b to 0x40d, and
   * ic_message_send_fail follows at 0x7f08040e.
   */
  public static final int ic_m3_chip_check = 0x7f08040b;

  public static final int ic_m3_chip_checked_circle = 0x7f08040c;

  public static final int ic_m3_chip_close = 0x7f08040d;

  public static final int ic_message_send_fail = 0x7f08040e;

  public static final int ic_microphone = 0x7f08040f;

  public static final int ic_mine_account_info = 0x7f080410;

  public static final int ic_mine_arrow = 0x7f080411;

  public static final int ic_mine_coin_arrow = 0x7f080412;

  public static final int ic_mine_coin_label = 0x7f080413;

  public static final int ic_mine_country = 0x7f080414;

  public static final int ic_mine_edit = 0x7f080415;

  public static final int ic_mine_free_gems = 0x7f080416;

  public static final int ic_mine_report = 0x7f080417;

  public static final int ic_mine_setting = 0x7f080418;

  /**
   * Eight mine-vip names take 0x7f080419 to 0x7f080420. The bare _label name sorts first since 'l'
   * precedes 'm', 'n', 'o', 'p', 'r' and 'u'.
   */
  public static final int ic_mine_vip_label = 0x7f080419;

  public static final int ic_mine_vip_language = 0x7f08041a;

  public static final int ic_mine_vip_message_chat = 0x7f08041b;

  public static final int ic_mine_vip_nearby = 0x7f08041c;

  public static final int ic_mine_vip_oncam = 0x7f08041d;

  public static final int ic_mine_vip_private_video = 0x7f08041e;

  public static final int ic_mine_vip_remove_ad = 0x7f08041f;

  public static final int ic_mine_vip_unique_logo = 0x7f080420;

  public static final int ic_mock_call_recharge = 0x7f080421;

  public static final int ic_mock_call_unlock_voice = 0x7f080422;

  public static final int ic_msg_expired = 0x7f080423;

  public static final int ic_mtrl_checked_circle = 0x7f080424;

  public static final int ic_mtrl_chip_checked_black = 0x7f080425;

  public static final int ic_mtrl_chip_checked_circle = 0x7f080426;

  public static final int ic_mtrl_chip_close_circle = 0x7f080427;

  public static final int ic_nearby_earth = 0x7f080428;

  public static final int ic_nearby_location = 0x7f080429;

  public static final int ic_notification_mute = 0x7f08042a;

  public static final int ic_notification_report_success = 0x7f08042b;

  public static final int ic_notifications = 0x7f08042c;

  public static final int ic_notify_speaker = 0x7f08042d;

  public static final int ic_official_chat = 0x7f08042e;

  public static final int ic_oncam_more = 0x7f08042f;

  public static final int ic_option_block = 0x7f080430;

  public static final int ic_option_report = 0x7f080431;

  /**
   * ic_payment_select (0x7f080432) precedes ic_payment_selector (0x7f080433) by the prefix rule,
   * and _unselect follows at 0x434. The permission trio next uses "selected", which sorts before
   * "selector" because 'e' precedes 'o': 0x435, 0x436, 0x437.
   */
  public static final int ic_payment_select = 0x7f080432;

  public static final int ic_payment_selector = 0x7f080433;

  public static final int ic_payment_unselect = 0x7f080434;

  public static final int ic_permission_selected = 0x7f080435;

  public static final int ic_permission_selector = 0x7f080436;

  public static final int ic_permission_unselected = 0x7f080437;

  public static final int ic_phone = 0x7f080438;

  public static final int ic_price_label = 0x7f080439;

  public static final int ic_price_label_big = 0x7f08043a;

  public static final int ic_price_label_small = 0x7f08043b;

  public static final int ic_recharge_coin = 0x7f08043c;

  public static final int ic_recharge_vip = 0x7f08043d;

  public static final int ic_record_mute = 0x7f08043e;

  public static final int ic_report_white = 0x7f08043f;

  public static final int ic_reward_coins = 0x7f080440;

  public static final int ic_right_arrow = 0x7f080441;

  /**
   * Three rules names with suffixes _1 to _3 take 0x7f080442 to 0x7f080444 in numeric order.
   */
  public static final int ic_rules_1 = 0x7f080442;

  public static final int ic_rules_2 = 0x7f080443;

  public static final int ic_rules_3 = 0x7f080444;

  public static final int ic_search = 0x7f080445;

  public static final int ic_search_black_24 = 0x7f080446;

  public static final int ic_search_delete = 0x7f080447;

  public static final int ic_show_vip_top = 0x7f080448;

  public static final int ic_sku_inapp_label = 0x7f080449;

  public static final int ic_sku_vip_label = 0x7f08044a;

  public static final int ic_small_notify = 0x7f08044b;

  public static final int ic_splash_logo = 0x7f08044c;

  public static final int ic_storage = 0x7f08044d;

  public static final int ic_task_received = 0x7f08044e;

  public static final int ic_toolbar_back = 0x7f08044f;

  public static final int ic_toolbar_back_white = 0x7f080450;

  public static final int ic_toolbar_more = 0x7f080451;

  public static final int ic_toolbar_more_white = 0x7f080452;

  public static final int ic_top = 0x7f080453;

  public static final int ic_user_info_avatar = 0x7f080454;

  public static final int ic_user_item_chat = 0x7f080455;

  public static final int ic_user_item_locked = 0x7f080456;

  public static final int ic_video_call_history = 0x7f080457;

  public static final int ic_video_duration = 0x7f080458;

  public static final int ic_video_emoji = 0x7f080459;

  public static final int ic_video_gift = 0x7f08045a;

  public static final int ic_video_lock = 0x7f08045b;

  public static final int ic_video_play = 0x7f08045c;

  public static final int ic_video_recharge = 0x7f08045d;

  public static final int ic_video_status_failed = 0x7f08045e;

  public static final int ic_video_status_normal = 0x7f08045f;

  public static final int ic_vip_circle_bronze = 0x7f080460;

  public static final int ic_vip_circle_gold = 0x7f080461;

  public static final int ic_vip_circle_perkin = 0x7f080462;

  public static final int ic_vip_crown = 0x7f080463;

  public static final int ic_vip_subscribed = 0x7f080464;

  /**
   * The three playing-frame names take 0x7f080465 to 0x7f080467. Directly after them come the
   * eight volume names.
   */
  public static final int ic_voice_msg_playing_1 = 0x7f080465;

  public static final int ic_voice_msg_playing_2 = 0x7f080466;

  public static final int ic_voice_msg_playing_3 = 0x7f080467;

  /**
   * ic_volume_1 to ic_volume_8 take 0x7f080468 to 0x7f08046f. Digits (0x31 to 0x38) sort before
   * '_' (0x5F), so the three ic_volume_dialog_ names come after at 0x470 to 0x472, the last ic_
   * values.
   */
  public static final int ic_volume_1 = 0x7f080468;

  public static final int ic_volume_2 = 0x7f080469;

  public static final int ic_volume_3 = 0x7f08046a;

  public static final int ic_volume_4 = 0x7f08046b;

  public static final int ic_volume_5 = 0x7f08046c;

  public static final int ic_volume_6 = 0x7f08046d;

  public static final int ic_volume_7 = 0x7f08046e;

  public static final int ic_volume_8 = 0x7f08046f;

  public static final int ic_volume_dialog_bg = 0x7f080470;

  public static final int ic_volume_dialog_cancel = 0x7f080471;

  public static final int ic_volume_dialog_length_short = 0x7f080472;

  /**
   * Four indicator_ names take 0x7f080473 to 0x7f080476. The message pair precedes the video pair,
   * and "selected" precedes "unselected" within each pair.
   */
  public static final int indicator_message_gift_selected = 0x7f080473;

  public static final int indicator_message_gift_unselected = 0x7f080474;

  public static final int indicator_video_gift_selected = 0x7f080475;

  public static final int indicator_video_gift_unselected = 0x7f080476;

  public static final int item_bg_live_msg_chat = 0x7f080477;

  public static final int ksw_md_thumb = 0x7f080478;

  public static final int loading_lines = 0x7f080479;

  /**
   * Starts eleven m3_ names, 0x7f08047a to 0x7f080484. '3' (0x33) sorts before 'a' (0x61), so they
   * come before match_conn_default_bg at 0x7f080485 and after loading_lines at 0x7f080479.
   */
  public static final int m3_appbar_background = 0x7f08047a;

  public static final int m3_avd_hide_password = 0x7f08047b;

  public static final int m3_avd_show_password = 0x7f08047c;

  public static final int m3_password_eye = 0x7f08047d;

  public static final int m3_popupmenu_background_overlay = 0x7f08047e;

  public static final int m3_radiobutton_ripple = 0x7f08047f;

  public static final int m3_selection_control_ripple = 0x7f080480;

  public static final int m3_tabs_background = 0x7f080481;

  public static final int m3_tabs_line_indicator = 0x7f080482;

  public static final int m3_tabs_rounded_line_indicator = 0x7f080483;

  public static final int m3_tabs_transparent_background = 0x7f080484;

  public static final int match_conn_default_bg = 0x7f080485;

  /**
   * Ten material_ names take 0x7f080486 to 0x7f08048f. Among the four keyboard_arrow names the
   * order is left, next, previous, right, which is alphabetical rather than directional.
   */
  public static final int material_cursor_drawable = 0x7f080486;

  public static final int material_ic_calendar_black_24dp = 0x7f080487;

  public static final int material_ic_clear_black_24dp = 0x7f080488;

  public static final int material_ic_edit_black_24dp = 0x7f080489;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f08048a;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f08048b;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f08048c;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f08048d;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f08048e;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f08048f;

  /**
   * Starts a run of 149 constants, 0x7f080490 to 0x7f080524, since 0x524 minus 0x490 is 148. As a
   * check, this is field 1127, and 0x29 plus 1127 is 0x490.
   */
  public static final int mbridge_banner_close = 0x7f080490;

  public static final int mbridge_bottom_media_control = 0x7f080491;

  /**
   * The _cm_ sub-run here holds 36 constants, 0x7f080492 to 0x7f0804b5. It follows the same layout
   * as the _cm_ names of the earlier run, with extra bare names such as _backward and _exits
   * placed before their suffixed forms.
   */
  public static final int mbridge_cm_alertview_bg = 0x7f080492;

  public static final int mbridge_cm_alertview_cancel_bg = 0x7f080493;

  public static final int mbridge_cm_alertview_cancel_bg_nor = 0x7f080494;

  public static final int mbridge_cm_alertview_cancel_bg_pressed = 0x7f080495;

  public static final int mbridge_cm_alertview_confirm_bg = 0x7f080496;

  public static final int mbridge_cm_alertview_confirm_bg_nor = 0x7f080497;

  public static final int mbridge_cm_alertview_confirm_bg_pressed = 0x7f080498;

  public static final int mbridge_cm_backward = 0x7f080499;

  public static final int mbridge_cm_backward_disabled = 0x7f08049a;

  public static final int mbridge_cm_backward_nor = 0x7f08049b;

  public static final int mbridge_cm_backward_selected = 0x7f08049c;

  public static final int mbridge_cm_btn_shake = 0x7f08049d;

  public static final int mbridge_cm_circle_50black = 0x7f08049e;

  public static final int mbridge_cm_end_animation = 0x7f08049f;

  public static final int mbridge_cm_exits = 0x7f0804a0;

  public static final int mbridge_cm_exits_nor = 0x7f0804a1;

  public static final int mbridge_cm_exits_selected = 0x7f0804a2;

  public static final int mbridge_cm_feedback_btn_bg = 0x7f0804a3;

  public static final int mbridge_cm_feedback_choice_btn_bg = 0x7f0804a4;

  public static final int mbridge_cm_feedback_choice_btn_bg_nor = 0x7f0804a5;

  public static final int mbridge_cm_feedback_choice_btn_bg_pressed = 0x7f0804a6;

  public static final int mbridge_cm_feedback_dialog_view_bg = 0x7f0804a7;

  public static final int mbridge_cm_feedback_dialog_view_btn_bg = 0x7f0804a8;

  public static final int mbridge_cm_forward = 0x7f0804a9;

  public static final int mbridge_cm_forward_disabled = 0x7f0804aa;

  public static final int mbridge_cm_forward_nor = 0x7f0804ab;

  public static final int mbridge_cm_forward_selected = 0x7f0804ac;

  public static final int mbridge_cm_head = 0x7f0804ad;

  public static final int mbridge_cm_highlight = 0x7f0804ae;

  public static final int mbridge_cm_progress = 0x7f0804af;

  public static final int mbridge_cm_progress_drawable = 0x7f0804b0;

  public static final int mbridge_cm_progress_icon = 0x7f0804b1;

  public static final int mbridge_cm_refresh = 0x7f0804b2;

  public static final int mbridge_cm_refresh_nor = 0x7f0804b3;

  public static final int mbridge_cm_refresh_selected = 0x7f0804b4;

  public static final int mbridge_cm_tail = 0x7f0804b5;

  public static final int mbridge_demo_star_nor = 0x7f0804b6;

  public static final int mbridge_demo_star_sel = 0x7f0804b7;

  public static final int mbridge_download_message_dialog_star_sel = 0x7f0804b8;

  public static final int mbridge_download_message_dilaog_star_nor = 0x7f0804b9;

  public static final int mbridge_finger_media_control = 0x7f0804ba;

  public static final int mbridge_icon_click_circle = 0x7f0804bb;

  public static final int mbridge_icon_click_hand = 0x7f0804bc;

  public static final int mbridge_icon_play_bg = 0x7f0804bd;

  public static final int mbridge_native_advanced_close_icon = 0x7f0804be;

  public static final int mbridge_native_bg_loading_camera = 0x7f0804bf;

  /**
   * The _nativex_ sub-run holds 24 constants, 0x7f0804c0 to 0x7f0804d7. Its "full_land_close"
   * precedes "full_protial_close" because 'l' sorts before 'p'.
   */
  public static final int mbridge_nativex_close = 0x7f0804c0;

  public static final int mbridge_nativex_cta_land_nor = 0x7f0804c1;

  public static final int mbridge_nativex_cta_land_pre = 0x7f0804c2;

  public static final int mbridge_nativex_cta_por_nor = 0x7f0804c3;

  public static final int mbridge_nativex_cta_por_pre = 0x7f0804c4;

  public static final int mbridge_nativex_full_land_close = 0x7f0804c5;

  public static final int mbridge_nativex_full_protial_close = 0x7f0804c6;

  public static final int mbridge_nativex_fullview_background = 0x7f0804c7;

  public static final int mbridge_nativex_pause = 0x7f0804c8;

  public static final int mbridge_nativex_play = 0x7f0804c9;

  public static final int mbridge_nativex_play_bg = 0x7f0804ca;

  public static final int mbridge_nativex_play_progress = 0x7f0804cb;

  /**
   * sound1 to sound8 take 0x7f0804cc to 0x7f0804d3. There is no underscore before the digit, and
   * digits sort before '_', so sound_animation, sound_bg, sound_close and sound_open follow at
   * 0x4d4 to 0x4d7.
   */
  public static final int mbridge_nativex_sound1 = 0x7f0804cc;

  public static final int mbridge_nativex_sound2 = 0x7f0804cd;

  public static final int mbridge_nativex_sound3 = 0x7f0804ce;

  public static final int mbridge_nativex_sound4 = 0x7f0804cf;

  public static final int mbridge_nativex_sound5 = 0x7f0804d0;

  public static final int mbridge_nativex_sound6 = 0x7f0804d1;

  public static final int mbridge_nativex_sound7 = 0x7f0804d2;

  public static final int mbridge_nativex_sound8 = 0x7f0804d3;

  public static final int mbridge_nativex_sound_animation = 0x7f0804d4;

  public static final int mbridge_nativex_sound_bg = 0x7f0804d5;

  public static final int mbridge_nativex_sound_close = 0x7f0804d6;

  public static final int mbridge_nativex_sound_open = 0x7f0804d7;

  public static final int mbridge_order_layout_list_bg = 0x7f0804d8;

  /**
   * The _reward_ sub-run holds 47 constants, 0x7f0804d9 to 0x7f080507, since 0x507 minus 0x4d9 is
   * 46.
   */
  public static final int mbridge_reward_activity_ad_end_land_des_rl_hot = 0x7f0804d9;

  public static final int mbridge_reward_close = 0x7f0804da;

  public static final int mbridge_reward_close_ec = 0x7f0804db;

  public static final int mbridge_reward_end_close_shape_oval = 0x7f0804dc;

  public static final int mbridge_reward_end_land_shape = 0x7f0804dd;

  public static final int mbridge_reward_end_pager_logo = 0x7f0804de;

  public static final int mbridge_reward_end_shape_oval = 0x7f0804df;

  public static final int mbridge_reward_flag_cn = 0x7f0804e0;

  public static final int mbridge_reward_flag_en = 0x7f0804e1;

  public static final int mbridge_reward_more_offer_default_bg = 0x7f0804e2;

  public static final int mbridge_reward_notice = 0x7f0804e3;

  public static final int mbridge_reward_popview_close = 0x7f0804e4;

  public static final int mbridge_reward_shape_choice = 0x7f0804e5;

  public static final int mbridge_reward_shape_choice_rl = 0x7f0804e6;

  public static final int mbridge_reward_shape_end_pager = 0x7f0804e7;

  public static final int mbridge_reward_shape_mf_selector = 0x7f0804e8;

  public static final int mbridge_reward_shape_mof_like_normal = 0x7f0804e9;

  public static final int mbridge_reward_shape_mof_like_pressed = 0x7f0804ea;

  public static final int mbridge_reward_shape_order = 0x7f0804eb;

  public static final int mbridge_reward_shape_order_history = 0x7f0804ec;

  public static final int mbridge_reward_shape_progress = 0x7f0804ed;

  public static final int mbridge_reward_shape_videoend_buttonbg = 0x7f0804ee;

  public static final int mbridge_reward_sound_close = 0x7f0804ef;

  public static final int mbridge_reward_sound_open = 0x7f0804f0;

  /**
   * Sixteen two_title names take 0x7f0804f1 to 0x7f080500. Each _land form precedes its _por form
   * ('l' before 'p'). The run ends with _zh at 0x4ff and _zh_trad at 0x500 by the prefix rule.
   */
  public static final int mbridge_reward_two_title_arabia_land = 0x7f0804f1;

  public static final int mbridge_reward_two_title_arabia_por = 0x7f0804f2;

  public static final int mbridge_reward_two_title_en_land = 0x7f0804f3;

  public static final int mbridge_reward_two_title_en_por = 0x7f0804f4;

  public static final int mbridge_reward_two_title_france_land = 0x7f0804f5;

  public static final int mbridge_reward_two_title_france_por = 0x7f0804f6;

  public static final int mbridge_reward_two_title_germany_land = 0x7f0804f7;

  public static final int mbridge_reward_two_title_germany_por = 0x7f0804f8;

  public static final int mbridge_reward_two_title_japan_land = 0x7f0804f9;

  public static final int mbridge_reward_two_title_japan_por = 0x7f0804fa;

  public static final int mbridge_reward_two_title_korea_land = 0x7f0804fb;

  public static final int mbridge_reward_two_title_korea_por = 0x7f0804fc;

  public static final int mbridge_reward_two_title_russian_land = 0x7f0804fd;

  public static final int mbridge_reward_two_title_russian_por = 0x7f0804fe;

  public static final int mbridge_reward_two_title_zh = 0x7f0804ff;

  public static final int mbridge_reward_two_title_zh_trad = 0x7f080500;

  public static final int mbridge_reward_user = 0x7f080501;

  public static final int mbridge_reward_vast_end_close = 0x7f080502;

  public static final int mbridge_reward_vast_end_ok = 0x7f080503;

  public static final int mbridge_reward_video_icon = 0x7f080504;

  public static final int mbridge_reward_video_progress_bg = 0x7f080505;

  public static final int mbridge_reward_video_progressbar_bg = 0x7f080506;

  public static final int mbridge_reward_video_time_count_num_bg = 0x7f080507;

  /**
   * Six _shape_ names take 0x7f080508 to 0x7f08050d. Two _slide_ names follow at 0x50e and 0x50f,
   * then 18 _splash_ names at 0x510 to 0x521.
   */
  public static final int mbridge_shape_btn = 0x7f080508;

  public static final int mbridge_shape_corners_bg = 0x7f080509;

  public static final int mbridge_shape_line = 0x7f08050a;

  public static final int mbridge_shape_splash_circle_14 = 0x7f08050b;

  public static final int mbridge_shape_splash_corners_14 = 0x7f08050c;

  public static final int mbridge_shape_splash_rightbottom_corners_10 = 0x7f08050d;

  public static final int mbridge_slide_hand = 0x7f08050e;

  public static final int mbridge_slide_rightarrow = 0x7f08050f;

  public static final int mbridge_splash_ad_right_bottom_corner_en = 0x7f080510;

  public static final int mbridge_splash_ad_right_bottom_corner_zh = 0x7f080511;

  public static final int mbridge_splash_adchoice = 0x7f080512;

  public static final int mbridge_splash_btn_arrow_right = 0x7f080513;

  public static final int mbridge_splash_btn_circle = 0x7f080514;

  public static final int mbridge_splash_btn_finger = 0x7f080515;

  public static final int mbridge_splash_btn_go = 0x7f080516;

  public static final int mbridge_splash_btn_light = 0x7f080517;

  public static final int mbridge_splash_button_bg_gray = 0x7f080518;

  public static final int mbridge_splash_button_bg_gray_55 = 0x7f080519;

  public static final int mbridge_splash_button_bg_green = 0x7f08051a;

  public static final int mbridge_splash_close_bg = 0x7f08051b;

  public static final int mbridge_splash_m_circle = 0x7f08051c;

  public static final int mbridge_splash_notice = 0x7f08051d;

  public static final int mbridge_splash_pop_ad = 0x7f08051e;

  public static final int mbridge_splash_pop_ad_en = 0x7f08051f;

  public static final int mbridge_splash_popview_close = 0x7f080520;

  public static final int mbridge_splash_popview_default = 0x7f080521;

  public static final int mbridge_video_common_full_star = 0x7f080522;

  public static final int mbridge_video_common_full_while_star = 0x7f080523;

  /**
   * Last value of the run at 0x7f080524. message_tip and mine_vip_bg then take 0x525 and 0x526.
   */
  public static final int mbridge_video_common_half_star = 0x7f080524;

  public static final int message_tip = 0x7f080525;

  public static final int mine_vip_bg = 0x7f080526;

  /**
   * Starts 37 mtrl_ names, 0x7f080527 to 0x7f08054b. Ten mtrl_checkbox_button names take 0x528 to
   * 0x531. Ten mtrl_switch_thumb names take 0x53f to 0x548, ahead of mtrl_switch_track (0x549) and
   * its _decoration form (0x54a).
   */
  public static final int mtrl_bottomsheet_drag_handle = 0x7f080527;

  public static final int mtrl_checkbox_button = 0x7f080528;

  public static final int mtrl_checkbox_button_checked_unchecked = 0x7f080529;

  public static final int mtrl_checkbox_button_icon = 0x7f08052a;

  public static final int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f08052b;

  public static final int mtrl_checkbox_button_icon_checked_unchecked = 0x7f08052c;

  public static final int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f08052d;

  public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f08052e;

  public static final int mtrl_checkbox_button_icon_unchecked_checked = 0x7f08052f;

  public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f080530;

  public static final int mtrl_checkbox_button_unchecked_checked = 0x7f080531;

  public static final int mtrl_dialog_background = 0x7f080532;

  public static final int mtrl_dropdown_arrow = 0x7f080533;

  public static final int mtrl_ic_arrow_drop_down = 0x7f080534;

  public static final int mtrl_ic_arrow_drop_up = 0x7f080535;

  public static final int mtrl_ic_cancel = 0x7f080536;

  public static final int mtrl_ic_check_mark = 0x7f080537;

  public static final int mtrl_ic_checkbox_checked = 0x7f080538;

  public static final int mtrl_ic_checkbox_unchecked = 0x7f080539;

  public static final int mtrl_ic_error = 0x7f08053a;

  public static final int mtrl_ic_indeterminate = 0x7f08053b;

  public static final int mtrl_navigation_bar_item_background = 0x7f08053c;

  public static final int mtrl_popupmenu_background = 0x7f08053d;

  public static final int mtrl_popupmenu_background_overlay = 0x7f08053e;

  /**
   * The bare mtrl_switch_thumb sorts first among the thumb names by the prefix rule. Then
   * _checked, _checked_pressed and _checked_unchecked follow before _pressed because 'c' precedes
   * 'p'.
   */
  public static final int mtrl_switch_thumb = 0x7f08053f;

  public static final int mtrl_switch_thumb_checked = 0x7f080540;

  public static final int mtrl_switch_thumb_checked_pressed = 0x7f080541;

  public static final int mtrl_switch_thumb_checked_unchecked = 0x7f080542;

  public static final int mtrl_switch_thumb_pressed = 0x7f080543;

  public static final int mtrl_switch_thumb_pressed_checked = 0x7f080544;

  public static final int mtrl_switch_thumb_pressed_unchecked = 0x7f080545;

  public static final int mtrl_switch_thumb_unchecked = 0x7f080546;

  public static final int mtrl_switch_thumb_unchecked_checked = 0x7f080547;

  public static final int mtrl_switch_thumb_unchecked_pressed = 0x7f080548;

  public static final int mtrl_switch_track = 0x7f080549;

  public static final int mtrl_switch_track_decoration = 0x7f08054a;

  public static final int mtrl_tabs_default_indicator = 0x7f08054b;

  public static final int navigation_empty_icon = 0x7f08054c;

  /**
   * Eleven notification_ names take 0x7f08054d to 0x7f080557. notify_panel_notification_icon_bg
   * follows at 0x558 because, after "notif", 'i' sorts before 'y'.
   */
  public static final int notification_action_background = 0x7f08054d;

  public static final int notification_bg = 0x7f08054e;

  public static final int notification_bg_low = 0x7f08054f;

  public static final int notification_bg_low_normal = 0x7f080550;

  public static final int notification_bg_low_pressed = 0x7f080551;

  public static final int notification_bg_normal = 0x7f080552;

  public static final int notification_bg_normal_pressed = 0x7f080553;

  public static final int notification_icon_background = 0x7f080554;

  public static final int notification_template_icon_bg = 0x7f080555;

  public static final int notification_template_icon_low_bg = 0x7f080556;

  public static final int notification_tile_bg = 0x7f080557;

  public static final int notify_panel_notification_icon_bg = 0x7f080558;

  public static final int pay_now_selector = 0x7f080559;

  public static final int play_voice_message = 0x7f08055a;

  /**
   * Seven rate_ names take 0x7f08055b to 0x7f080561. rate_star_gray, _selector, _shine and _yellow
   * appear in alphabetical order at 0x55d to 0x560.
   */
  public static final int rate_close = 0x7f08055b;

  public static final int rate_hand = 0x7f08055c;

  public static final int rate_star_gray = 0x7f08055d;

  public static final int rate_star_selector = 0x7f08055e;

  public static final int rate_star_shine = 0x7f08055f;

  public static final int rate_star_yellow = 0x7f080560;

  public static final int rate_thumb = 0x7f080561;

  /**
   * Fourteen standalone names fill 0x7f080562 to 0x7f08056f, between the rate_ names and the tt_
   * run.
   */
  public static final int recharge_dialog_bg = 0x7f080562;

  public static final int recording_volume = 0x7f080563;

  public static final int remain_count_down_bg = 0x7f080564;

  public static final int search_bg_drawable = 0x7f080565;

  public static final int search_edit_cursor_bg = 0x7f080566;

  public static final int selector_report_item = 0x7f080567;

  public static final int shape_face_vip_btn_bg = 0x7f080568;

  public static final int shape_white_corner_8 = 0x7f080569;

  public static final int tab_billing_detail_indicator = 0x7f08056a;

  public static final int test_level_drawable = 0x7f08056b;

  public static final int title_face = 0x7f08056c;

  public static final int toast_bg = 0x7f08056d;

  public static final int tooltip_frame_dark = 0x7f08056e;

  public static final int tooltip_frame_light = 0x7f08056f;

  /**
   * Starts the tt_ run of 180 constants, 0x7f080570 to 0x7f080623, since 0x623 minus 0x570 is 179.
   * Its first 27 names, with the _ad_ infix, take 0x570 to 0x58a.
   */
  public static final int tt_ad_arrow_backward = 0x7f080570;

  public static final int tt_ad_arrow_forward = 0x7f080571;

  public static final int tt_ad_closed_background_300_250 = 0x7f080572;

  public static final int tt_ad_closed_background_320_50 = 0x7f080573;

  public static final int tt_ad_closed_logo_red = 0x7f080574;

  public static final int tt_ad_cover_btn_begin_bg = 0x7f080575;

  public static final int tt_ad_cover_btn_draw_begin_bg = 0x7f080576;

  public static final int tt_ad_download_progress_bar_horizontal = 0x7f080577;

  public static final int tt_ad_feedback = 0x7f080578;

  public static final int tt_ad_landing_loading_three_left = 0x7f080579;

  public static final int tt_ad_landing_loading_three_mid = 0x7f08057a;

  public static final int tt_ad_landing_loading_three_right = 0x7f08057b;

  public static final int tt_ad_link = 0x7f08057c;

  public static final int tt_ad_loading_rect = 0x7f08057d;

  public static final int tt_ad_loading_three_left = 0x7f08057e;

  public static final int tt_ad_loading_three_mid = 0x7f08057f;

  public static final int tt_ad_loading_three_right = 0x7f080580;

  public static final int tt_ad_logo = 0x7f080581;

  public static final int tt_ad_logo_new = 0x7f080582;

  public static final int tt_ad_logo_reward_full = 0x7f080583;

  public static final int tt_ad_refresh = 0x7f080584;

  public static final int tt_ad_report_info_bg = 0x7f080585;

  public static final int tt_ad_report_info_button_bg = 0x7f080586;

  public static final int tt_ad_skip_btn_bg = 0x7f080587;

  public static final int tt_ad_skip_btn_bg2 = 0x7f080588;

  public static final int tt_ad_threedots = 0x7f080589;

  public static final int tt_ad_xmark = 0x7f08058a;

  public static final int tt_app_open_top_bg = 0x7f08058b;

  public static final int tt_back_video = 0x7f08058c;

  /**
   * The two backup-button names with suffixes _1 and _2 take 0x7f08058d and 0x7f08058e.
   */
  public static final int tt_backup_btn_1 = 0x7f08058d;

  public static final int tt_backup_btn_2 = 0x7f08058e;

  public static final int tt_browser_download_selector = 0x7f08058f;

  public static final int tt_browser_progress_style = 0x7f080590;

  public static final int tt_button_back = 0x7f080591;

  public static final int tt_circle_solid_mian = 0x7f080592;

  public static final int tt_close_btn = 0x7f080593;

  public static final int tt_close_move_detail = 0x7f080594;

  public static final int tt_close_move_details_normal = 0x7f080595;

  public static final int tt_close_move_details_pressed = 0x7f080596;

  public static final int tt_custom_dialog_bg = 0x7f080597;

  public static final int tt_detail_video_btn_bg = 0x7f080598;

  public static final int tt_dislike_bottom_seletor = 0x7f080599;

  public static final int tt_dislike_cancle_bg_selector = 0x7f08059a;

  public static final int tt_dislike_dialog_bg = 0x7f08059b;

  public static final int tt_dislike_icon = 0x7f08059c;

  public static final int tt_dislike_icon2 = 0x7f08059d;

  public static final int tt_dislike_middle_seletor = 0x7f08059e;

  public static final int tt_dislike_top_bg = 0x7f08059f;

  public static final int tt_dislike_top_seletor = 0x7f0805a0;

  public static final int tt_download_corner_bg = 0x7f0805a1;

  public static final int tt_enlarge_video = 0x7f0805a2;

  public static final int tt_forward_video = 0x7f0805a3;

  public static final int tt_full_reward_loading_progress_style = 0x7f0805a4;

  public static final int tt_interact_circle = 0x7f0805a5;

  public static final int tt_interact_four_transparent_round_rect = 0x7f0805a6;

  public static final int tt_interact_oval = 0x7f0805a7;

  public static final int tt_interact_round_rect = 0x7f0805a8;

  public static final int tt_interact_round_rect_stroke = 0x7f0805a9;

  public static final int tt_item_background_material = 0x7f0805aa;

  public static final int tt_landingpage_loading_1_progress_style = 0x7f0805ab;

  public static final int tt_landingpage_loading_text_rect = 0x7f0805ac;

  public static final int tt_leftbackbutton_titlebar_photo_preview = 0x7f0805ad;

  public static final int tt_leftbackicon_selector = 0x7f0805ae;

  public static final int tt_leftbackicon_selector_for_dark = 0x7f0805af;

  public static final int tt_lefterbackicon_titlebar = 0x7f0805b0;

  public static final int tt_lefterbackicon_titlebar_for_dark = 0x7f0805b1;

  public static final int tt_lefterbackicon_titlebar_press = 0x7f0805b2;

  public static final int tt_lefterbackicon_titlebar_press_for_dark = 0x7f0805b3;

  public static final int tt_mute = 0x7f0805b4;

  public static final int tt_mute_btn_bg = 0x7f0805b5;

  public static final int tt_new_pause_video = 0x7f0805b6;

  public static final int tt_new_pause_video_press = 0x7f0805b7;

  public static final int tt_new_play_video = 0x7f0805b8;

  public static final int tt_normalscreen_loading = 0x7f0805b9;

  /**
   * Nine names with a shared product infix take 0x7f0805ba to 0x7f0805c2. They sort after
   * tt_normalscreen_loading because 'p' follows 'n'.
   */
  public static final int tt_pangle_ad_close_btn_bg = 0x7f0805ba;

  public static final int tt_pangle_ad_close_drawable = 0x7f0805bb;

  public static final int tt_pangle_ad_mute_btn_bg = 0x7f0805bc;

  public static final int tt_pangle_banner_btn_bg = 0x7f0805bd;

  public static final int tt_pangle_btn_bg = 0x7f0805be;

  public static final int tt_pangle_close_icon = 0x7f0805bf;

  public static final int tt_pangle_logo_white = 0x7f0805c0;

  public static final int tt_pangle_star_empty_bg = 0x7f0805c1;

  public static final int tt_pangle_star_full_bg = 0x7f0805c2;

  public static final int tt_play_movebar_textpage = 0x7f0805c3;

  public static final int tt_playable_btn_bk = 0x7f0805c4;

  public static final int tt_playable_progress_style = 0x7f0805c5;

  public static final int tt_privacy_back_icon = 0x7f0805c6;

  public static final int tt_privacy_bg = 0x7f0805c7;

  public static final int tt_privacy_btn_bg = 0x7f0805c8;

  public static final int tt_privacy_progress_style = 0x7f0805c9;

  public static final int tt_privacy_webview_bg = 0x7f0805ca;

  public static final int tt_refreshing_video_textpage = 0x7f0805cb;

  public static final int tt_refreshing_video_textpage_normal = 0x7f0805cc;

  public static final int tt_refreshing_video_textpage_pressed = 0x7f0805cd;

  public static final int tt_reward_countdown_bg = 0x7f0805ce;

  public static final int tt_reward_dislike_icon = 0x7f0805cf;

  public static final int tt_reward_full_feedback = 0x7f0805d0;

  public static final int tt_reward_full_mute = 0x7f0805d1;

  public static final int tt_reward_full_new_bar_bg = 0x7f0805d2;

  public static final int tt_reward_full_new_bar_btn_bg = 0x7f0805d3;

  public static final int tt_reward_full_unmute = 0x7f0805d4;

  public static final int tt_reward_full_video_backup_btn_bg = 0x7f0805d5;

  public static final int tt_reward_video_download_btn_bg = 0x7f0805d6;

  public static final int tt_seek_progress = 0x7f0805d7;

  public static final int tt_seek_thumb = 0x7f0805d8;

  public static final int tt_seek_thumb_fullscreen = 0x7f0805d9;

  public static final int tt_seek_thumb_fullscreen_press = 0x7f0805da;

  public static final int tt_seek_thumb_fullscreen_selector = 0x7f0805db;

  public static final int tt_seek_thumb_normal = 0x7f0805dc;

  public static final int tt_seek_thumb_press = 0x7f0805dd;

  public static final int tt_shadow_btn_back = 0x7f0805de;

  public static final int tt_shadow_btn_back_withoutnight = 0x7f0805df;

  public static final int tt_shadow_fullscreen_top = 0x7f0805e0;

  public static final int tt_shadow_lefterback_titlebar = 0x7f0805e1;

  public static final int tt_shadow_lefterback_titlebar_press = 0x7f0805e2;

  public static final int tt_shadow_lefterback_titlebar_press_withoutnight = 0x7f0805e3;

  public static final int tt_shadow_lefterback_titlebar_withoutnight = 0x7f0805e4;

  public static final int tt_shrink_fullscreen = 0x7f0805e5;

  public static final int tt_shrink_video = 0x7f0805e6;

  public static final int tt_skip_btn = 0x7f0805e7;

  /**
   * tt_slide_up_1 is 0x7f0805e8. The suffixes sort as strings, so _10 to _15 come next at 0x5e9 to
   * 0x5ee, and _2 to _9 follow at 0x5ef to 0x5f6. Adding a suffix number to this value does not
   * give the matching field. For example, 0x5e8 plus 1 is 0x5e9, which is _10, not _2.
   */
  public static final int tt_slide_up_1 = 0x7f0805e8;

  public static final int tt_slide_up_10 = 0x7f0805e9;

  public static final int tt_slide_up_11 = 0x7f0805ea;

  public static final int tt_slide_up_12 = 0x7f0805eb;

  public static final int tt_slide_up_13 = 0x7f0805ec;

  public static final int tt_slide_up_14 = 0x7f0805ed;

  public static final int tt_slide_up_15 = 0x7f0805ee;

  /**
   * Holds 0x7f0805ef, seven above _1, because the six two-digit suffixes from _10 to _15 sort
   * between "1" and "2".
   */
  public static final int tt_slide_up_2 = 0x7f0805ef;

  public static final int tt_slide_up_3 = 0x7f0805f0;

  public static final int tt_slide_up_4 = 0x7f0805f1;

  public static final int tt_slide_up_5 = 0x7f0805f2;

  public static final int tt_slide_up_6 = 0x7f0805f3;

  public static final int tt_slide_up_7 = 0x7f0805f4;

  public static final int tt_slide_up_8 = 0x7f0805f5;

  public static final int tt_slide_up_9 = 0x7f0805f6;

  public static final int tt_splash_brush_bg = 0x7f0805f7;

  public static final int tt_splash_hand = 0x7f0805f8;

  public static final int tt_splash_hand2 = 0x7f0805f9;

  public static final int tt_splash_hand3 = 0x7f0805fa;

  public static final int tt_splash_mute = 0x7f0805fb;

  public static final int tt_splash_rock = 0x7f0805fc;

  public static final int tt_splash_shake_hand = 0x7f0805fd;

  public static final int tt_splash_slide_right_bg = 0x7f0805fe;

  public static final int tt_splash_slide_right_circle = 0x7f0805ff;

  /**
   * The only numbered splash slide_up name. The digit '1' sorts before 'a', so it takes
   * 0x7f080600, ahead of the _arrow form at 0x601.
   */
  public static final int tt_splash_slide_up_10 = 0x7f080600;

  public static final int tt_splash_slide_up_arrow = 0x7f080601;

  public static final int tt_splash_slide_up_bg = 0x7f080602;

  public static final int tt_splash_slide_up_circle = 0x7f080603;

  public static final int tt_splash_slide_up_finger = 0x7f080604;

  public static final int tt_splash_twist = 0x7f080605;

  public static final int tt_splash_unlock_btn_bg = 0x7f080606;

  public static final int tt_splash_unlock_icon_empty = 0x7f080607;

  public static final int tt_splash_unlock_image_arrow = 0x7f080608;

  public static final int tt_splash_unlock_image_go = 0x7f080609;

  public static final int tt_splash_unmute = 0x7f08060a;

  public static final int tt_star = 0x7f08060b;

  public static final int tt_star_thick = 0x7f08060c;

  public static final int tt_stop_movebar_textpage = 0x7f08060d;

  public static final int tt_suggestion_logo = 0x7f08060e;

  /**
   * Seven titlebar_close names take 0x7f08060f to 0x7f080615. Each _for_dark form follows its base
   * by the prefix rule, and _press precedes _seletor since 'p' precedes 's'.
   */
  public static final int tt_titlebar_close = 0x7f08060f;

  public static final int tt_titlebar_close_drawable = 0x7f080610;

  public static final int tt_titlebar_close_for_dark = 0x7f080611;

  public static final int tt_titlebar_close_press = 0x7f080612;

  public static final int tt_titlebar_close_press_for_dark = 0x7f080613;

  public static final int tt_titlebar_close_seletor = 0x7f080614;

  public static final int tt_titlebar_close_seletor_for_dark = 0x7f080615;

  public static final int tt_unmute = 0x7f080616;

  public static final int tt_up_slide = 0x7f080617;

  public static final int tt_user = 0x7f080618;

  public static final int tt_user_info = 0x7f080619;

  public static final int tt_video_black_desc_gradient = 0x7f08061a;

  public static final int tt_video_close = 0x7f08061b;

  public static final int tt_video_close_drawable = 0x7f08061c;

  public static final int tt_video_loading_progress_bar = 0x7f08061d;

  public static final int tt_video_progress = 0x7f08061e;

  public static final int tt_video_progress_drawable = 0x7f08061f;

  public static final int tt_white_lefterbackicon_titlebar = 0x7f080620;

  public static final int tt_white_lefterbackicon_titlebar_press = 0x7f080621;

  public static final int tt_white_righterbackicon_titlebar = 0x7f080622;

  public static final int tt_white_slide_up = 0x7f080623;

  /**
   * Starts 19 ucrop_ names, 0x7f080624 to 0x7f080636. "ucrop_crop" sorts before the ucrop_ic_
   * names because 'c' precedes 'i'. Each _unselected icon follows its base icon by the prefix
   * rule.
   */
  public static final int ucrop_crop = 0x7f080624;

  public static final int ucrop_ic_angle = 0x7f080625;

  public static final int ucrop_ic_crop = 0x7f080626;

  public static final int ucrop_ic_crop_unselected = 0x7f080627;

  public static final int ucrop_ic_cross = 0x7f080628;

  public static final int ucrop_ic_done = 0x7f080629;

  public static final int ucrop_ic_next = 0x7f08062a;

  public static final int ucrop_ic_reset = 0x7f08062b;

  public static final int ucrop_ic_rotate = 0x7f08062c;

  public static final int ucrop_ic_rotate_unselected = 0x7f08062d;

  public static final int ucrop_ic_scale = 0x7f08062e;

  public static final int ucrop_ic_scale_unselected = 0x7f08062f;

  public static final int ucrop_rotate = 0x7f080630;

  public static final int ucrop_scale = 0x7f080631;

  public static final int ucrop_shadow_upside = 0x7f080632;

  /**
   * ucrop_vector_ic_crop (0x7f080633) precedes the two loader names (0x634 and 0x635) because 'i'
   * sorts before 'l'.
   */
  public static final int ucrop_vector_ic_crop = 0x7f080633;

  public static final int ucrop_vector_loader = 0x7f080634;

  public static final int ucrop_vector_loader_animated = 0x7f080635;

  public static final int ucrop_wrapper_controls_shape = 0x7f080636;

  /**
   * Six standalone names fill 0x7f080637 to 0x7f08063c. white_radius is the last field and holds
   * the highest value in the class.
   */
  public static final int user_camera_default_head = 0x7f080637;

  public static final int utils_toast_bg = 0x7f080638;

  public static final int video_default_blur_bg = 0x7f080639;

  public static final int video_loading_connecting = 0x7f08063a;

  public static final int video_loading_fail = 0x7f08063b;

  public static final int white_radius = 0x7f08063c;

  /**
   * A private, empty constructor means no instance of the class can be created from outside it, so
   * the static constants are the class's only use.
   */
  private R$drawable() {}
}
