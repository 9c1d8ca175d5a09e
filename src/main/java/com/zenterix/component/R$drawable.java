/*
 * Maps drawable names to fixed int identifiers, one public static final field per name, with no
 * methods, no mutable state and nothing that must be called in any order, so readers only look up
 * fields. Every value has 0x7f08 as its upper sixteen bits. The lower sixteen bits rise strictly
 * from one line to the next, in step with the listed name order, so no two names share a value.
 * The sequence has gaps where numbers are skipped, so a value cannot be worked out from its
 * position in the list. Each field is a compile-time constant, so the Java compiler copies its
 * value into every class that reads it, and a changed value here reaches those classes only when
 * they are recompiled as well.
 */
package com.zenterix.component;

/**
 * Declared final so no subclass can add or hide entries. Because no constructor is declared, the
 * compiler supplies a public no-argument one, but every field is static, so an instance adds
 * nothing and all lookups go through the class name.
 */
public final class R$drawable {
    /**
     * The abc_ entries form one unbroken run from 0x7f080007 to 0x7f08005c, which is 86 names for
     * 86 consecutive values. For example, abc_btn_check_material is 0x7f08000a, and the next name,
     * abc_btn_check_material_anim, is exactly one higher at 0x7f08000b. Inserting a name inside
     * this run without renumbering everything after it would break that one-step pattern.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;
    public static final int abc_action_bar_item_background_material = 0x7f080008;
    public static final int abc_btn_borderless_material = 0x7f080009;
    public static final int abc_btn_check_material = 0x7f08000a;
    public static final int abc_btn_check_material_anim = 0x7f08000b;
    /**
     * Digit suffixes such as _000 and _015 are only part of the name and have no numeric link to
     * the id. Here _000 gets 0x7f08000c and _015 gets 0x7f08000d, one step apart, although the
     * suffixes differ by fifteen.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;
    public static final int abc_btn_colored_material = 0x7f08000e;
    public static final int abc_btn_default_mtrl_shape = 0x7f08000f;
    public static final int abc_btn_radio_material = 0x7f080010;
    public static final int abc_btn_radio_material_anim = 0x7f080011;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;
    public static final int abc_cab_background_internal_bg = 0x7f080016;
    public static final int abc_cab_background_top_material = 0x7f080017;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;
    public static final int abc_control_background_material = 0x7f080019;
    public static final int abc_dialog_material_background = 0x7f08001a;
    public static final int abc_edit_text_material = 0x7f08001b;
    public static final int abc_ic_ab_back_material = 0x7f08001c;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;
    public static final int abc_ic_clear_material = 0x7f08001e;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;
    public static final int abc_ic_go_search_api_material = 0x7f080020;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;
    public static final int abc_ic_menu_overflow_material = 0x7f080023;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;
    public static final int abc_ic_search_api_material = 0x7f080027;
    public static final int abc_ic_star_black_16dp = 0x7f080028;
    public static final int abc_ic_star_black_36dp = 0x7f080029;
    public static final int abc_ic_star_black_48dp = 0x7f08002a;
    public static final int abc_ic_star_half_black_16dp = 0x7f08002b;
    public static final int abc_ic_star_half_black_36dp = 0x7f08002c;
    public static final int abc_ic_star_half_black_48dp = 0x7f08002d;
    public static final int abc_ic_voice_search_api_material = 0x7f08002e;
    public static final int abc_item_background_holo_dark = 0x7f08002f;
    public static final int abc_item_background_holo_light = 0x7f080030;
    public static final int abc_list_divider_material = 0x7f080031;
    public static final int abc_list_divider_mtrl_alpha = 0x7f080032;
    public static final int abc_list_focused_holo = 0x7f080033;
    public static final int abc_list_longpressed_holo = 0x7f080034;
    public static final int abc_list_pressed_holo_dark = 0x7f080035;
    public static final int abc_list_pressed_holo_light = 0x7f080036;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080037;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f080038;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080039;
    public static final int abc_list_selector_disabled_holo_light = 0x7f08003a;
    public static final int abc_list_selector_holo_dark = 0x7f08003b;
    public static final int abc_list_selector_holo_light = 0x7f08003c;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003d;
    public static final int abc_popup_background_mtrl_mult = 0x7f08003e;
    public static final int abc_ratingbar_indicator_material = 0x7f08003f;
    public static final int abc_ratingbar_material = 0x7f080040;
    public static final int abc_ratingbar_small_material = 0x7f080041;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080042;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080043;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080044;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080045;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080046;
    public static final int abc_seekbar_thumb_material = 0x7f080047;
    public static final int abc_seekbar_tick_mark_material = 0x7f080048;
    public static final int abc_seekbar_track_material = 0x7f080049;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f08004a;
    public static final int abc_spinner_textfield_background_material = 0x7f08004b;
    public static final int abc_switch_thumb_material = 0x7f08004c;
    public static final int abc_switch_track_mtrl_alpha = 0x7f08004d;
    public static final int abc_tab_indicator_material = 0x7f08004e;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004f;
    public static final int abc_text_cursor_material = 0x7f080050;
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f080051;
    public static final int abc_text_select_handle_left_mtrl_light = 0x7f080052;
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080053;
    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080054;
    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080055;
    public static final int abc_text_select_handle_right_mtrl_light = 0x7f080056;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080057;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f080058;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080059;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08005a;
    public static final int abc_textfield_search_material = 0x7f08005b;
    public static final int abc_vector_test = 0x7f08005c;
    /**
     * The sequence skips 0x7f08005d at this point: abc_vector_test above is 0x7f08005c and this
     * entry is 0x7f08005e. Code must therefore never assume that a field equals the one above it
     * plus one, even between neighbouring names.
     */
    public static final int actionsheet_bottom_normal = 0x7f08005e;
    public static final int actionsheet_bottom_pressed = 0x7f08005f;
    public static final int actionsheet_middle_normal = 0x7f080060;
    public static final int actionsheet_middle_pressed = 0x7f080061;
    public static final int actionsheet_single_normal = 0x7f080062;
    public static final int actionsheet_single_pressed = 0x7f080063;
    public static final int actionsheet_top_normal = 0x7f080064;
    public static final int actionsheet_top_pressed = 0x7f080065;
    /**
     * There is a larger gap here, from 0x7f080065 for actionsheet_top_pressed to 0x7f080076, so
     * sixteen values in between belong to no field in this class.
     */
    public static final int avd_hide_password = 0x7f080076;
    public static final int avd_show_password = 0x7f080077;
    public static final int backspace = 0x7f080078;
    public static final int base_save_button = 0x7f080079;
    public static final int bast_more_img = 0x7f08007a;
    public static final int bg_dynamic_selector = 0x7f08007b;
    /**
     * The run breaks after bg_dynamic_selector at 0x7f08007b and resumes at 0x7f080088. The bg_
     * names below also skip values between them, for example 0x7f08008a then 0x7f08008d then
     * 0x7f080091.
     */
    public static final int bg_login_gray = 0x7f080088;
    public static final int bg_login_normal = 0x7f080089;
    public static final int bg_login_selector = 0x7f08008a;
    public static final int bg_no_head = 0x7f08008d;
    public static final int bg_save = 0x7f080091;
    /**
     * The btn_ entries start at 0x7f0800a0 and run consecutively up to btn_orange_solid at
     * 0x7f0800a9. 0x7f0800aa and 0x7f0800af are then skipped, so the radio entries occupy
     * 0x7f0800ab to 0x7f0800ae.
     */
    public static final int btn_big_blue = 0x7f0800a0;
    public static final int btn_big_dis = 0x7f0800a1;
    public static final int btn_big_nor = 0x7f0800a2;
    public static final int btn_big_pre = 0x7f0800a3;
    public static final int btn_big_sel = 0x7f0800a4;
    public static final int btn_checkbox_checked_mtrl = 0x7f0800a5;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800a6;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f0800a7;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800a8;
    public static final int btn_orange_solid = 0x7f0800a9;
    public static final int btn_radio_off_mtrl = 0x7f0800ab;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800ac;
    public static final int btn_radio_on_mtrl = 0x7f0800ad;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800ae;
    public static final int btn_white_solid = 0x7f0800b0;
    /**
     * Another jump occurs here, from btn_white_solid at 0x7f0800b0 to 0x7f0800ce. Only day_view_bg
     * and default_label_bg sit next to each other before 0x7f0800d0 is skipped.
     */
    public static final int day_view_bg = 0x7f0800ce;
    public static final int default_label_bg = 0x7f0800cf;
    public static final int delete = 0x7f0800d1;
    public static final int delete_click = 0x7f0800d2;
    public static final int design_bottom_navigation_item_background = 0x7f0800d3;
    public static final int design_fab_background = 0x7f0800d4;
    public static final int design_ic_visibility = 0x7f0800d5;
    public static final int design_ic_visibility_off = 0x7f0800d6;
    public static final int design_password_eye = 0x7f0800d7;
    public static final int design_snackbar_background = 0x7f0800d8;
    /**
     * The ic_ names are sparse: 0x7f080100 and 0x7f080101 are adjacent, then the values continue
     * at 0x7f080108, 0x7f08010a, 0x7f08010d and so on. A lookup by range over this block would
     * pick up values that no field here defines.
     */
    public static final int ic_arrow = 0x7f080100;
    public static final int ic_back = 0x7f080101;
    public static final int ic_clear = 0x7f080108;
    public static final int ic_close_eye = 0x7f080109;
    public static final int ic_contact_us = 0x7f08010a;
    public static final int ic_identify_add = 0x7f08010d;
    public static final int ic_mtrl_checked_circle = 0x7f080110;
    public static final int ic_mtrl_chip_checked_black = 0x7f080111;
    public static final int ic_mtrl_chip_checked_circle = 0x7f080112;
    public static final int ic_mtrl_chip_close_circle = 0x7f080113;
    public static final int ic_open_eye = 0x7f080115;
    public static final int ic_saft = 0x7f080116;
    public static final int icon_back = 0x7f08011c;
    public static final int icon_default = 0x7f080121;
    public static final int icon_first_title = 0x7f080124;
    public static final int img_back = 0x7f08016e;
    /**
     * The kits_ entries form a contiguous block of nineteen values, from 0x7f080192 to 0x7f0801a4.
     * Each one is a separate constant even where names differ by a single letter.
     */
    public static final int kits_actionsheet_bottom_selector = 0x7f080192;
    public static final int kits_actionsheet_middle_selector = 0x7f080193;
    public static final int kits_actionsheet_single_selector = 0x7f080194;
    public static final int kits_actionsheet_top_selector = 0x7f080195;
    public static final int kits_bg_blue_btn = 0x7f080196;
    public static final int kits_bg_corner_black_shape = 0x7f080197;
    public static final int kits_bg_first_dialog = 0x7f080198;
    public static final int kits_btn_corner_blue_shape = 0x7f080199;
    public static final int kits_btn_corner_identify_shape = 0x7f08019a;
    public static final int kits_btn_corner_orange_shape = 0x7f08019b;
    public static final int kits_btn_flat_textcolor_selector = 0x7f08019c;
    public static final int kits_color_cursor = 0x7f08019d;
    public static final int kits_item_password_table_row_shape = 0x7f08019e;
    public static final int kits_line_editetext_bg = 0x7f08019f;
    public static final int kits_line_item_selector = 0x7f0801a0;
    public static final int kits_passord_see_check_style_selector = 0x7f0801a1;
    public static final int kits_password_input_item_selector = 0x7f0801a2;
    public static final int kits_shape_bg_gray = 0x7f0801a3;
    public static final int kits_toolbar_dropshadow = 0x7f0801a4;
    /**
     * The sixteen loading_ frames occupy consecutive values from 0x7f0801c1 to 0x7f0801d0, so
     * frame n here equals 0x7f0801c1 + n. For example, loading_10 is 0x7f0801c1 + 10 = 0x7f0801cb.
     * This relation holds only as long as the block stays unbroken.
     */
    public static final int loading_00 = 0x7f0801c1;
    public static final int loading_01 = 0x7f0801c2;
    public static final int loading_02 = 0x7f0801c3;
    public static final int loading_03 = 0x7f0801c4;
    public static final int loading_04 = 0x7f0801c5;
    public static final int loading_05 = 0x7f0801c6;
    public static final int loading_06 = 0x7f0801c7;
    public static final int loading_07 = 0x7f0801c8;
    public static final int loading_08 = 0x7f0801c9;
    public static final int loading_09 = 0x7f0801ca;
    public static final int loading_10 = 0x7f0801cb;
    public static final int loading_11 = 0x7f0801cc;
    public static final int loading_12 = 0x7f0801cd;
    public static final int loading_13 = 0x7f0801ce;
    public static final int loading_14 = 0x7f0801cf;
    public static final int loading_15 = 0x7f0801d0;
    /**
     * The material_ic_ icons fill 0x7f0801e7 to 0x7f0801ed with no gap. The mtrl_ group below is
     * likewise unbroken from 0x7f080201 to 0x7f080209.
     */
    public static final int material_ic_calendar_black_24dp = 0x7f0801e7;
    public static final int material_ic_clear_black_24dp = 0x7f0801e8;
    public static final int material_ic_edit_black_24dp = 0x7f0801e9;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0801ea;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0801eb;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0801ec;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0801ed;
    public static final int mtrl_dialog_background = 0x7f080201;
    public static final int mtrl_dropdown_arrow = 0x7f080202;
    public static final int mtrl_ic_arrow_drop_down = 0x7f080203;
    public static final int mtrl_ic_arrow_drop_up = 0x7f080204;
    public static final int mtrl_ic_cancel = 0x7f080205;
    public static final int mtrl_ic_error = 0x7f080206;
    public static final int mtrl_popupmenu_background = 0x7f080207;
    public static final int mtrl_popupmenu_background_dark = 0x7f080208;
    public static final int mtrl_tabs_default_indicator = 0x7f080209;
    public static final int navigation_empty_icon = 0x7f08020c;
    public static final int net_right = 0x7f08020d;
    public static final int net_tip = 0x7f08020e;
    /**
     * This is the widest jump in the class, from net_tip at 0x7f08020e to 0x7f0802e9, so 218
     * values between them have no field here.
     */
    public static final int no_net_work = 0x7f0802e9;
    public static final int normal_img = 0x7f0802ec;
    /**
     * The twelve notification_ and notify_ entries run unbroken from 0x7f0802ed to 0x7f0802f8, one
     * value per listed name.
     */
    public static final int notification_action_background = 0x7f0802ed;
    public static final int notification_bg = 0x7f0802ee;
    public static final int notification_bg_low = 0x7f0802ef;
    public static final int notification_bg_low_normal = 0x7f0802f0;
    public static final int notification_bg_low_pressed = 0x7f0802f1;
    public static final int notification_bg_normal = 0x7f0802f2;
    public static final int notification_bg_normal_pressed = 0x7f0802f3;
    public static final int notification_icon_background = 0x7f0802f4;
    public static final int notification_template_icon_bg = 0x7f0802f5;
    public static final int notification_template_icon_low_bg = 0x7f0802f6;
    public static final int notification_tile_bg = 0x7f0802f7;
    public static final int notify_panel_notification_icon_bg = 0x7f0802f8;
    /**
     * From here to the end, entries are mostly isolated or in pairs, such as 0x7f080329 and
     * 0x7f08032a, or 0x7f0803b1 and 0x7f0803b2, with wide gaps between the groups.
     */
    public static final int progress_custom_bg = 0x7f080308;
    public static final int sample_footer_loading = 0x7f080329;
    public static final int sample_footer_loading_progress = 0x7f08032a;
    public static final int shape_bg_dialog_toast = 0x7f08033a;
    public static final int shape_bg_toast = 0x7f08033d;
    public static final int test_custom_background = 0x7f0803a6;
    public static final int text_dynamic_selector = 0x7f0803a7;
    public static final int text_net_bg = 0x7f0803ab;
    public static final int tooltip_frame_dark = 0x7f0803b1;
    public static final int tooltip_frame_light = 0x7f0803b2;
    /**
     * Every value starts with 0x7f, below 0x80, so all of them are positive as signed ints.
     * Sorting them as ints therefore keeps the same order as the listing.
     */
    public static final int user_item_right = 0x7f0803f3;
    public static final int vercode_view_bg = 0x7f0803fd;
    /**
     * This is the highest value in the class at 0x7f0803fe, so every field lies between 0x7f080007
     * and 0x7f0803fe inclusive. A new entry placed after this name would need a value above it to
     * keep the strictly rising order.
     */
    public static final int verify_code = 0x7f0803fe;
}
