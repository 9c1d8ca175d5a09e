/*
 * Holds the integer ids of drawable resources as public static final int constants, one per name,
 * with no methods, state or behaviour of its own. An int from here means nothing by itself; it
 * becomes a drawable only when passed to an Android API that takes a drawable resource id, such as
 * Resources.getDrawable or ImageView.setImageResource, which looks it up in the app's compiled
 * resource table. Names are declared in alphabetical order and their values rise strictly in that
 * same order, from 2131230727 to 2131231791, so no two names share a value. Every field is a
 * compile-time constant, so javac copies the number into each class that reads it, and an edited
 * value reaches a caller only after that caller is recompiled.
 */
package com.zenterix.sdk;

/**
 * Declared final, so no subclass can add or shadow ids; with no explicit constructor the compiler
 * supplies a public no-argument one, but an instance carries nothing, since every member is
 * static.
 */
public final class R$drawable {
    /**
     * This lowest value, 2131230727, is 0x7F080007 in hex; every constant below has the same upper
     * 16 bits, 0x7F08, and differs only in the low 16 bits, which climb to 0x042F at the last
     * entry.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
    public static final int abc_action_bar_item_background_material = 2131230728;
    public static final int abc_btn_borderless_material = 2131230729;
    public static final int abc_btn_check_material = 2131230730;
    public static final int abc_btn_check_material_anim = 2131230731;
    /**
     * This id and the next are neighbours, 2131230732 and 2131230733, as are many ids in a run of
     * related names, but the class keeps no rule that related names stay adjacent, so a caller has
     * to read each id by name rather than add an offset to another one.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;
    public static final int abc_btn_colored_material = 2131230734;
    public static final int abc_btn_default_mtrl_shape = 2131230735;
    public static final int abc_btn_radio_material = 2131230736;
    public static final int abc_btn_radio_material_anim = 2131230737;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;
    public static final int abc_cab_background_internal_bg = 2131230742;
    public static final int abc_cab_background_top_material = 2131230743;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230744;
    public static final int abc_control_background_material = 2131230745;
    public static final int abc_dialog_material_background = 2131230746;
    public static final int abc_edit_text_material = 2131230747;
    public static final int abc_ic_ab_back_material = 2131230748;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;
    public static final int abc_ic_clear_material = 2131230750;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230751;
    public static final int abc_ic_go_search_api_material = 2131230752;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230754;
    public static final int abc_ic_menu_overflow_material = 2131230755;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230757;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230758;
    public static final int abc_ic_search_api_material = 2131230759;
    public static final int abc_ic_star_black_16dp = 2131230760;
    public static final int abc_ic_star_black_36dp = 2131230761;
    public static final int abc_ic_star_black_48dp = 2131230762;
    public static final int abc_ic_star_half_black_16dp = 2131230763;
    public static final int abc_ic_star_half_black_36dp = 2131230764;
    public static final int abc_ic_star_half_black_48dp = 2131230765;
    public static final int abc_ic_voice_search_api_material = 2131230766;
    public static final int abc_item_background_holo_dark = 2131230767;
    public static final int abc_item_background_holo_light = 2131230768;
    public static final int abc_list_divider_material = 2131230769;
    public static final int abc_list_divider_mtrl_alpha = 2131230770;
    public static final int abc_list_focused_holo = 2131230771;
    public static final int abc_list_longpressed_holo = 2131230772;
    public static final int abc_list_pressed_holo_dark = 2131230773;
    public static final int abc_list_pressed_holo_light = 2131230774;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230775;
    public static final int abc_list_selector_background_transition_holo_light = 2131230776;
    public static final int abc_list_selector_disabled_holo_dark = 2131230777;
    public static final int abc_list_selector_disabled_holo_light = 2131230778;
    public static final int abc_list_selector_holo_dark = 2131230779;
    public static final int abc_list_selector_holo_light = 2131230780;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230781;
    public static final int abc_popup_background_mtrl_mult = 2131230782;
    public static final int abc_ratingbar_indicator_material = 2131230783;
    public static final int abc_ratingbar_material = 2131230784;
    public static final int abc_ratingbar_small_material = 2131230785;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230786;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230787;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230788;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230789;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230790;
    public static final int abc_seekbar_thumb_material = 2131230791;
    public static final int abc_seekbar_tick_mark_material = 2131230792;
    public static final int abc_seekbar_track_material = 2131230793;
    public static final int abc_spinner_mtrl_am_alpha = 2131230794;
    public static final int abc_spinner_textfield_background_material = 2131230795;
    public static final int abc_switch_thumb_material = 2131230796;
    public static final int abc_switch_track_mtrl_alpha = 2131230797;
    public static final int abc_tab_indicator_material = 2131230798;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230799;
    public static final int abc_text_cursor_material = 2131230800;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230801;
    public static final int abc_text_select_handle_left_mtrl_light = 2131230802;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230803;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230804;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230805;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230806;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230807;
    public static final int abc_textfield_default_mtrl_alpha = 2131230808;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230809;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230810;
    public static final int abc_textfield_search_material = 2131230811;
    /**
     * abc_vector_test closes the abc_ run at 2131230812 and the next constant is 2131230814, so
     * 2131230813 belongs to no name here; code stepping from one id to the next would land on a
     * value this class does not define.
     */
    public static final int abc_vector_test = 2131230812;
    /**
     * The actionsheet_ names give each of four positions (bottom, middle, single, top) a normal
     * and a pressed id, eight values from 2131230814 to 2131230821 with no gap between them.
     */
    public static final int actionsheet_bottom_normal = 2131230814;
    public static final int actionsheet_bottom_pressed = 2131230815;
    public static final int actionsheet_middle_normal = 2131230816;
    public static final int actionsheet_middle_pressed = 2131230817;
    public static final int actionsheet_single_normal = 2131230818;
    public static final int actionsheet_single_pressed = 2131230819;
    public static final int actionsheet_top_normal = 2131230820;
    public static final int actionsheet_top_pressed = 2131230821;
    /**
     * The two avd_ ids are consecutive, 2131230838 and 2131230839, with backspace right after at
     * 2131230840; before them the sequence jumps from 2131230821 to 2131230838, a gap of 17.
     */
    public static final int avd_hide_password = 2131230838;
    public static final int avd_show_password = 2131230839;
    public static final int backspace = 2131230840;
    public static final int bg_nothing = 2131230862;
    /**
     * btn_big_ covers 2131230880 to 2131230884, and the btn_checkbox_ names carry on at 2131230885
     * without a break, so a shared prefix says nothing about where a group's numbers begin or end.
     */
    public static final int btn_big_blue = 2131230880;
    public static final int btn_big_dis = 2131230881;
    public static final int btn_big_nor = 2131230882;
    public static final int btn_big_pre = 2131230883;
    public static final int btn_big_sel = 2131230884;
    public static final int btn_checkbox_checked_mtrl = 2131230885;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230886;
    public static final int btn_checkbox_unchecked_mtrl = 2131230887;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230888;
    public static final int btn_orange_solid = 2131230889;
    /**
     * btn_orange_solid is 2131230889 and this id is 2131230891, skipping 2131230890; likewise
     * btn_white_solid below skips 2131230895.
     */
    public static final int btn_radio_off_mtrl = 2131230891;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230892;
    public static final int btn_radio_on_mtrl = 2131230893;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230894;
    public static final int btn_white_solid = 2131230896;
    public static final int circle = 2131230906;
    public static final int delete = 2131230929;
    public static final int delete_click = 2131230930;
    /**
     * The six design_ ids run 2131230931 to 2131230936 without gaps, directly after delete_click
     * at 2131230930.
     */
    public static final int design_bottom_navigation_item_background = 2131230931;
    public static final int design_fab_background = 2131230932;
    public static final int design_ic_visibility = 2131230933;
    public static final int design_ic_visibility_off = 2131230934;
    public static final int design_password_eye = 2131230935;
    public static final int design_snackbar_background = 2131230936;
    /**
     * Unlike the runs around it, the ic_ names are scattered: 2131230976 and 2131230977, then
     * 2131230984 to 2131230986, 2131230989, 2131230992 to 2131230995, 2131230997 and 2131230998.
     */
    public static final int ic_arrow = 2131230976;
    public static final int ic_back = 2131230977;
    public static final int ic_clear = 2131230984;
    public static final int ic_close_eye = 2131230985;
    public static final int ic_contact_us = 2131230986;
    public static final int ic_identify_add = 2131230989;
    public static final int ic_mtrl_checked_circle = 2131230992;
    public static final int ic_mtrl_chip_checked_black = 2131230993;
    public static final int ic_mtrl_chip_checked_circle = 2131230994;
    public static final int ic_mtrl_chip_close_circle = 2131230995;
    public static final int ic_open_eye = 2131230997;
    public static final int ic_saft = 2131230998;
    /**
     * icon_back is 2131231004 and icon_first_title 2131231012, eight apart, and the kits_ run that
     * follows starts 110 higher at 2131231122.
     */
    public static final int icon_back = 2131231004;
    public static final int icon_first_title = 2131231012;
    /**
     * The 19 kits_ names fill 2131231122 to 2131231140 exactly (2131231140 - 2131231122 + 1 = 19),
     * so this run has no holes.
     */
    public static final int kits_actionsheet_bottom_selector = 2131231122;
    public static final int kits_actionsheet_middle_selector = 2131231123;
    public static final int kits_actionsheet_single_selector = 2131231124;
    public static final int kits_actionsheet_top_selector = 2131231125;
    public static final int kits_bg_blue_btn = 2131231126;
    public static final int kits_bg_corner_black_shape = 2131231127;
    public static final int kits_bg_first_dialog = 2131231128;
    public static final int kits_btn_corner_blue_shape = 2131231129;
    public static final int kits_btn_corner_identify_shape = 2131231130;
    public static final int kits_btn_corner_orange_shape = 2131231131;
    public static final int kits_btn_flat_textcolor_selector = 2131231132;
    public static final int kits_color_cursor = 2131231133;
    public static final int kits_item_password_table_row_shape = 2131231134;
    public static final int kits_line_editetext_bg = 2131231135;
    public static final int kits_line_item_selector = 2131231136;
    public static final int kits_passord_see_check_style_selector = 2131231137;
    public static final int kits_password_input_item_selector = 2131231138;
    public static final int kits_shape_bg_gray = 2131231139;
    public static final int kits_toolbar_dropshadow = 2131231140;
    /**
     * The 18 liveness_ names fill 2131231151 to 2131231168 with no holes, 11 above the last kits_
     * id.
     */
    public static final int liveness_eye = 2131231151;
    public static final int liveness_eye_open_closed = 2131231152;
    public static final int liveness_faceppinside = 2131231153;
    public static final int liveness_head = 2131231154;
    public static final int liveness_head_down = 2131231155;
    public static final int liveness_head_left = 2131231156;
    public static final int liveness_head_pitch = 2131231157;
    public static final int liveness_head_right = 2131231158;
    public static final int liveness_head_up = 2131231159;
    public static final int liveness_head_yaw = 2131231160;
    public static final int liveness_layout_bottom_tips = 2131231161;
    public static final int liveness_layout_camera_mask = 2131231162;
    public static final int liveness_layout_head_mask = 2131231163;
    public static final int liveness_left = 2131231164;
    public static final int liveness_mouth = 2131231165;
    public static final int liveness_mouth_open_closed = 2131231166;
    public static final int liveness_phoneimage = 2131231167;
    public static final int liveness_right = 2131231168;
    /**
     * The seven material_ ids are contiguous, 2131231207 to 2131231213.
     */
    public static final int material_ic_calendar_black_24dp = 2131231207;
    public static final int material_ic_clear_black_24dp = 2131231208;
    public static final int material_ic_edit_black_24dp = 2131231209;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231210;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231211;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231212;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231213;
    /**
     * The nine mtrl_ ids fill 2131231233 to 2131231241, and navigation_empty_icon follows at
     * 2131231244 after two unused values.
     */
    public static final int mtrl_dialog_background = 2131231233;
    public static final int mtrl_dropdown_arrow = 2131231234;
    public static final int mtrl_ic_arrow_drop_down = 2131231235;
    public static final int mtrl_ic_arrow_drop_up = 2131231236;
    public static final int mtrl_ic_cancel = 2131231237;
    public static final int mtrl_ic_error = 2131231238;
    public static final int mtrl_popupmenu_background = 2131231239;
    public static final int mtrl_popupmenu_background_dark = 2131231240;
    public static final int mtrl_tabs_default_indicator = 2131231241;
    public static final int navigation_empty_icon = 2131231244;
    /**
     * The twelve notification_ and notify_ ids fill 2131231469 to 2131231480; the step into this
     * run, 2131231244 to 2131231469, is 225, the widest gap between neighbouring constants in the
     * class.
     */
    public static final int notification_action_background = 2131231469;
    public static final int notification_bg = 2131231470;
    public static final int notification_bg_low = 2131231471;
    public static final int notification_bg_low_normal = 2131231472;
    public static final int notification_bg_low_pressed = 2131231473;
    public static final int notification_bg_normal = 2131231474;
    public static final int notification_bg_normal_pressed = 2131231475;
    public static final int notification_icon_background = 2131231476;
    public static final int notification_template_icon_bg = 2131231477;
    public static final int notification_template_icon_low_bg = 2131231478;
    public static final int notification_tile_bg = 2131231479;
    public static final int notify_panel_notification_icon_bg = 2131231480;
    /**
     * An id resolves only if the running app's resource table has a drawable under that same
     * number; Resources.getDrawable throws Resources.NotFoundException otherwise, so these values
     * have to match the packaged resources.
     */
    public static final int red = 2131231518;
    /**
     * The two sample_footer_ ids are consecutive, 2131231529 and 2131231530, 11 above red.
     */
    public static final int sample_footer_loading = 2131231529;
    public static final int sample_footer_loading_progress = 2131231530;
    /**
     * Each constant here is a constant expression, so it can serve as a case label in a switch
     * over a resource id; a switch of that kind also keeps the number, not the name, in the
     * compiled caller.
     */
    public static final int test_custom_background = 2131231654;
    public static final int tooltip_frame_dark = 2131231665;
    public static final int tooltip_frame_light = 2131231666;
    /**
     * verify_code, at 2131231742, is 11 below the first wimift_ id, 2131231753.
     */
    public static final int verify_code = 2131231742;
    /**
     * The 39 wimift_ names fill 2131231753 to 2131231791 with no holes (2131231791 - 2131231753 +
     * 1 = 39) and end the class.
     */
    public static final int wimift_actionsheet_bottom_normal = 2131231753;
    public static final int wimift_actionsheet_bottom_pressed = 2131231754;
    public static final int wimift_actionsheet_bottom_selector = 2131231755;
    public static final int wimift_actionsheet_middle_normal = 2131231756;
    public static final int wimift_actionsheet_middle_pressed = 2131231757;
    public static final int wimift_actionsheet_middle_selector = 2131231758;
    public static final int wimift_actionsheet_single_normal = 2131231759;
    public static final int wimift_actionsheet_single_pressed = 2131231760;
    public static final int wimift_actionsheet_single_selector = 2131231761;
    public static final int wimift_actionsheet_top_normal = 2131231762;
    public static final int wimift_actionsheet_top_pressed = 2131231763;
    public static final int wimift_actionsheet_top_selector = 2131231764;
    public static final int wimift_bg_custom_dialog = 2131231765;
    public static final int wimift_bg_loading = 2131231766;
    public static final int wimift_bg_toastbox = 2131231767;
    public static final int wimift_btn_backselect = 2131231768;
    public static final int wimift_btn_dialog_left_pressed = 2131231769;
    public static final int wimift_btn_dialog_left_selector = 2131231770;
    public static final int wimift_btn_dialog_long_normal = 2131231771;
    public static final int wimift_btn_dialog_long_pre = 2131231772;
    public static final int wimift_btn_dialog_long_selector = 2131231773;
    public static final int wimift_btn_dialog_right_normal = 2131231774;
    public static final int wimift_btn_dialog_right_pressed = 2131231775;
    public static final int wimift_btn_dialog_right_selector = 2131231776;
    /**
     * wimift_btn_dilaog_left_normal sorts after every wimift_btn_dialog_ name because "dil"
     * follows "dia" alphabetically, so it takes 2131231777 instead of sitting beside
     * wimift_btn_dialog_left_pressed at 2131231769.
     */
    public static final int wimift_btn_dilaog_left_normal = 2131231777;
    public static final int wimift_btn_normal = 2131231778;
    public static final int wimift_btn_press = 2131231779;
    public static final int wimift_circle = 2131231780;
    /**
     * The three wimift_face_condition ids are consecutive, 2131231781 to 2131231783, with
     * wimift_face_example next at 2131231784.
     */
    public static final int wimift_face_condition1 = 2131231781;
    public static final int wimift_face_condition2 = 2131231782;
    public static final int wimift_face_condition3 = 2131231783;
    public static final int wimift_face_example = 2131231784;
    public static final int wimift_facepp = 2131231785;
    public static final int wimift_ic_left_arrow = 2131231786;
    public static final int wimift_loading_background = 2131231787;
    public static final int wimift_loading_logo = 2131231788;
    /**
     * Ids for the two result drawables, wimift_result_failded at 2131231789 and
     * wimift_result_success at 2131231790, are adjacent; a caller picking one by outcome still
     * needs both names, since nothing here links them.
     */
    public static final int wimift_result_failded = 2131231789;
    public static final int wimift_result_success = 2131231790;
    /**
     * This highest value, 2131231791 or 0x7F08042F, is 1064 above the lowest, yet the class
     * declares only 248 constants, so most numbers inside that span belong to no name here.
     */
    public static final int wimift_transparent = 2131231791;
}
