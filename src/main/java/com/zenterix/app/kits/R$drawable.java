/*
 * Maps each drawable name to a fixed int identifier, and holds nothing but these values: no
 * methods and no other state. Code elsewhere reads a constant such as R$drawable.ic_back and
 * passes the int to whatever loader expects a drawable id; nothing here resolves or checks the id.
 * Every field is public static final int with a literal initializer, so each is a compile-time
 * constant that javac copies into the classes that reference it. Names run in alphabetical order
 * and values rise strictly with them, so no two fields share a value.
 */
package com.zenterix.app.kits;

/**
 * Declared final so it cannot be subclassed; it declares no constructor or methods of its own and
 * exposes nothing but the int constants below.
 */
public final class R$drawable {
	/**
	 * First of 86 consecutive abc_ constants, whose values climb by exactly one from 2131230727
	 * here to 2131230812 on the abc_vector_test line (2131230812 minus 2131230727 is 85). Because
	 * callers hold inlined copies of these literals, changing a value here without recompiling
	 * every referencing class leaves those classes using the old number.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
	public static final int abc_action_bar_item_background_material = 2131230728;
	public static final int abc_btn_borderless_material = 2131230729;
	public static final int abc_btn_check_material = 2131230730;
	public static final int abc_btn_check_material_anim = 2131230731;
	/**
	 * Names ending in a frame number such as _000 and _015 are separate constants with adjacent
	 * values 2131230732 and 2131230733, and code that needs both must reference each by name.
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
	/**
	 * Long names are field names like any other, so a reference must match this spelling exactly;
	 * a misspelt constant fails at compile time rather than at lookup.
	 */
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
	public static final int abc_vector_test = 2131230812;

	/**
	 * Values are not contiguous across groups: the abc_ run ends at 2131230812 and this one starts
	 * at 2131230814, so an id cannot be found by adding an offset to another group's id.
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
	 * The step from 2131230821 on the line above to 2131230838 here shows that ordering holds but
	 * spacing does not; only the relative order of values follows the alphabetical order of names.
	 */
	public static final int avd_hide_password = 2131230838;
	public static final int avd_show_password = 2131230839;
	public static final int backspace = 2131230840;
	/**
	 * The btn_big_ constants run 2131230880 through 2131230884, one value per suffix, and each
	 * suffix is an independent id rather than a state added to a base id.
	 */
	public static final int btn_big_blue = 2131230880;
	public static final int btn_big_dis = 2131230881;
	public static final int btn_big_nor = 2131230882;
	public static final int btn_big_pre = 2131230883;
	public static final int btn_big_sel = 2131230884;
	public static final int btn_checkbox_checked_mtrl = 2131230885;
	public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230886;
	public static final int btn_checkbox_unchecked_mtrl = 2131230887;

	/**
	 * Blank lines between fields carry no meaning; the sequence continues with 2131230888 after
	 * 2131230887 above.
	 */
	public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230888;

	public static final int btn_orange_solid = 2131230889;

	public static final int btn_radio_off_mtrl = 2131230891;

	public static final int btn_radio_off_to_on_mtrl_animation = 2131230892;

	public static final int btn_radio_on_mtrl = 2131230893;

	public static final int btn_radio_on_to_off_mtrl_animation = 2131230894;

	public static final int btn_white_solid = 2131230896;

	public static final int delete = 2131230929;

	public static final int delete_click = 2131230930;
	public static final int design_bottom_navigation_item_background = 2131230931;
	public static final int design_fab_background = 2131230932;
	public static final int design_ic_visibility = 2131230933;
	public static final int design_ic_visibility_off = 2131230934;
	public static final int design_password_eye = 2131230935;
	public static final int design_snackbar_background = 2131230936;
	/**
	 * Every value in the class lies between 2131230727 and 2131231742, so none is zero or
	 * negative, and a caller that uses 0 to mean no image cannot collide with any constant here.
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
	 * icon_back (2131231004) and ic_back (2131230977) are distinct constants with different values
	 * despite the similar names; using one in place of the other compiles without complaint and
	 * selects a different entry.
	 */
	public static final int icon_back = 2131231004;
	public static final int icon_first_title = 2131231012;

	/**
	 * The kits_ group begins at 2131231122; its four actionsheet selector entries take the
	 * consecutive values from here through 2131231125.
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
	/**
	 * Names are used exactly as spelled, including this one; renaming a field breaks every caller
	 * that refers to it at compile time, while the int value stays the same unless changed here.
	 */
	public static final int kits_passord_see_check_style_selector = 2131231137;
	public static final int kits_password_input_item_selector = 2131231138;
	public static final int kits_shape_bg_gray = 2131231139;
	public static final int kits_toolbar_dropshadow = 2131231140;
	/**
	 * 2131231207 here follows 2131231140 on kits_toolbar_dropshadow, so the class stays in step
	 * with alphabetical order even across large numeric jumps.
	 */
	public static final int material_ic_calendar_black_24dp = 2131231207;
	public static final int material_ic_clear_black_24dp = 2131231208;
	public static final int material_ic_edit_black_24dp = 2131231209;
	public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231210;
	public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231211;
	public static final int material_ic_menu_arrow_down_black_24dp = 2131231212;
	public static final int material_ic_menu_arrow_up_black_24dp = 2131231213;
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
	 * The notification_ and notify_ constants form twelve consecutive values, 2131231469 through
	 * 2131231480.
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
	public static final int sample_footer_loading = 2131231529;
	public static final int sample_footer_loading_progress = 2131231530;
	public static final int test_custom_background = 2131231654;
	public static final int tooltip_frame_dark = 2131231665;
	public static final int tooltip_frame_light = 2131231666;
	/**
	 * Last and highest value in the class, 2131231742; a constant placed after this one in name
	 * order needs a value above it to keep names and values ascending together.
	 */
	public static final int verify_code = 2131231742;

}
