/*
 * Maps names to fixed integer identifiers so that other code can name a dimension resource by
 * constant instead of by literal number. All 371 fields are public static final int constants that
 * share the 0x7f07 high half. Their values rise in the same order as the field names sort
 * character by character. The class holds no state and no methods: a caller reads a field and
 * passes the integer to a run-time lookup that resolves the actual size. The numbers here identify
 * entries and never carry the measurement itself.
 */
package com.zenterix.app.kits;

/**
 * The class is final and declares only static constants, so there is nothing to extend and an
 * instance would carry no data. Each initializer is a constant expression, so Java copies the
 * value into every class that reads the field when that class is compiled. Changing a number here
 * without recompiling those readers leaves them holding the old identifier.
 */
public final class R$dimen {
  /**
   * In the Android resource identifier layout, 0x7f is the package byte, 0x07 is the type byte and
   * the low 16 bits are the entry index. This first field therefore has index 7, and no field in
   * this class uses indexes 0 through 6.
   */
  public static final int abc_action_bar_content_inset_material = 0x7f070007;
  
  /**
   * Every value is distinct and strictly larger than the one before it. Because no two fields
   * share a number, a switch over several of these constants cannot hit a duplicate-case error.
   */
  public static final int abc_action_bar_content_inset_with_nav = 0x7f070008;
  
  /**
   * The abc_ group runs without gaps from 0x7f070007 to 0x7f070054: 78 fields on consecutive
   * indexes 7 through 84. Only inside this run does the difference between two indexes equal the
   * number of fields separating them.
   */
  public static final int abc_action_bar_default_height_material = 0x7f070009;
  
  public static final int abc_action_bar_default_padding_end_material = 0x7f07000a;
  
  public static final int abc_action_bar_default_padding_start_material = 0x7f07000b;
  
  public static final int abc_action_bar_elevation_material = 0x7f07000c;
  
  public static final int abc_action_bar_icon_vertical_padding_material = 0x7f07000d;
  
  public static final int abc_action_bar_overflow_padding_end_material = 0x7f07000e;
  
  public static final int abc_action_bar_overflow_padding_start_material = 0x7f07000f;
  
  /**
   * Order follows characters, not meaning. This field (index 0x10) comes right after
   * overflow_padding_start (0x0f) because 's' follows 'o' at the first point where the two names
   * differ.
   */
  public static final int abc_action_bar_stacked_max_height = 0x7f070010;
  
  public static final int abc_action_bar_stacked_tab_max_width = 0x7f070011;
  
  public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f070012;
  
  public static final int abc_action_bar_subtitle_top_margin_material = 0x7f070013;
  
  public static final int abc_action_button_min_height_material = 0x7f070014;
  
  public static final int abc_action_button_min_width_material = 0x7f070015;
  
  public static final int abc_action_button_min_width_overflow_material = 0x7f070016;
  
  public static final int abc_alert_dialog_button_bar_height = 0x7f070017;
  
  public static final int abc_alert_dialog_button_dimen = 0x7f070018;
  
  public static final int abc_button_inset_horizontal_material = 0x7f070019;
  
  public static final int abc_button_inset_vertical_material = 0x7f07001a;
  
  public static final int abc_button_padding_horizontal_material = 0x7f07001b;
  
  public static final int abc_button_padding_vertical_material = 0x7f07001c;
  
  public static final int abc_cascading_menus_min_smallest_width = 0x7f07001d;
  
  public static final int abc_config_prefDialogWidth = 0x7f07001e;
  
  public static final int abc_control_corner_material = 0x7f07001f;
  
  public static final int abc_control_inset_material = 0x7f070020;
  
  public static final int abc_control_padding_material = 0x7f070021;
  
  public static final int abc_dialog_corner_radius_material = 0x7f070022;
  
  public static final int abc_dialog_fixed_height_major = 0x7f070023;
  
  public static final int abc_dialog_fixed_height_minor = 0x7f070024;
  
  public static final int abc_dialog_fixed_width_major = 0x7f070025;
  
  public static final int abc_dialog_fixed_width_minor = 0x7f070026;
  
  public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f070027;
  
  public static final int abc_dialog_list_padding_top_no_title = 0x7f070028;
  
  public static final int abc_dialog_min_width_major = 0x7f070029;
  
  public static final int abc_dialog_min_width_minor = 0x7f07002a;
  
  public static final int abc_dialog_padding_material = 0x7f07002b;
  
  public static final int abc_dialog_padding_top_material = 0x7f07002c;
  
  public static final int abc_dialog_title_divider_material = 0x7f07002d;
  
  /**
   * Nothing in this class records units or kind. A name containing alpha gets an int identifier in
   * exactly the same way as a name containing height or width.
   */
  public static final int abc_disabled_alpha_material_dark = 0x7f07002e;
  
  public static final int abc_disabled_alpha_material_light = 0x7f07002f;
  
  public static final int abc_dropdownitem_icon_width = 0x7f070030;
  
  public static final int abc_dropdownitem_text_padding_left = 0x7f070031;
  
  public static final int abc_dropdownitem_text_padding_right = 0x7f070032;
  
  public static final int abc_edit_text_inset_bottom_material = 0x7f070033;
  
  public static final int abc_edit_text_inset_horizontal_material = 0x7f070034;
  
  public static final int abc_edit_text_inset_top_material = 0x7f070035;
  
  public static final int abc_floating_window_z = 0x7f070036;
  
  public static final int abc_list_item_height_large_material = 0x7f070037;
  
  public static final int abc_list_item_height_material = 0x7f070038;
  
  public static final int abc_list_item_height_small_material = 0x7f070039;
  
  public static final int abc_list_item_padding_horizontal_material = 0x7f07003a;
  
  public static final int abc_panel_menu_list_width = 0x7f07003b;
  
  public static final int abc_progress_bar_height_material = 0x7f07003c;
  
  public static final int abc_search_view_preferred_height = 0x7f07003d;
  
  public static final int abc_search_view_preferred_width = 0x7f07003e;
  
  public static final int abc_seekbar_track_background_height_material = 0x7f07003f;
  
  public static final int abc_seekbar_track_progress_height_material = 0x7f070040;
  
  public static final int abc_select_dialog_padding_start_material = 0x7f070041;
  
  public static final int abc_switch_padding = 0x7f070042;
  
  /**
   * The numbered names body_1 and body_2 take adjacent indexes 0x43 and 0x44. Further down,
   * display_1 through display_4 take 0x47 through 0x4a, because those names differ only in their
   * last digit.
   */
  public static final int abc_text_size_body_1_material = 0x7f070043;
  
  public static final int abc_text_size_body_2_material = 0x7f070044;
  
  public static final int abc_text_size_button_material = 0x7f070045;
  
  public static final int abc_text_size_caption_material = 0x7f070046;
  
  public static final int abc_text_size_display_1_material = 0x7f070047;
  
  public static final int abc_text_size_display_2_material = 0x7f070048;
  
  public static final int abc_text_size_display_3_material = 0x7f070049;
  
  public static final int abc_text_size_display_4_material = 0x7f07004a;
  
  public static final int abc_text_size_headline_material = 0x7f07004b;
  
  public static final int abc_text_size_large_material = 0x7f07004c;
  
  public static final int abc_text_size_medium_material = 0x7f07004d;
  
  public static final int abc_text_size_menu_header_material = 0x7f07004e;
  
  public static final int abc_text_size_menu_material = 0x7f07004f;
  
  public static final int abc_text_size_small_material = 0x7f070050;
  
  public static final int abc_text_size_subhead_material = 0x7f070051;
  
  public static final int abc_text_size_subtitle_material_toolbar = 0x7f070052;
  
  public static final int abc_text_size_title_material = 0x7f070053;
  
  /**
   * This is the last abc_ field, at index 0x54. The next field, action_bar_size, sits at 0x56, so
   * index 0x55 has no field here. A neighbour's identifier therefore cannot be found by adding one
   * to this value.
   */
  public static final int abc_text_size_title_material_toolbar = 0x7f070054;
  
  public static final int action_bar_size = 0x7f070056;
  
  /**
   * This value, 0xc5, follows action_bar_size at 0x56, a jump of 111. The 110 indexes in between
   * have no field in this class.
   */
  public static final int appcompat_dialog_background_inset = 0x7f0700c5;
  
  /**
   * The three cardview_ fields at 0xe5 through 0xe7 are followed directly by the seven compat_
   * fields at 0xe8 through 0xee. That gives ten consecutive indexes across two prefixes.
   */
  public static final int cardview_compat_inset_shadow = 0x7f0700e5;
  
  public static final int cardview_default_elevation = 0x7f0700e6;
  
  public static final int cardview_default_radius = 0x7f0700e7;
  
  public static final int compat_button_inset_horizontal_material = 0x7f0700e8;
  
  public static final int compat_button_inset_vertical_material = 0x7f0700e9;
  
  public static final int compat_button_padding_horizontal_material = 0x7f0700ea;
  
  public static final int compat_button_padding_vertical_material = 0x7f0700eb;
  
  public static final int compat_control_corner_material = 0x7f0700ec;
  
  public static final int compat_notification_large_icon_max_height = 0x7f0700ed;
  
  public static final int compat_notification_large_icon_max_width = 0x7f0700ee;
  
  /**
   * This field at 0xf2 leaves 0xef through 0xf1 unused after
   * compat_notification_large_icon_max_width. It sorts before default_dimension because the fourth
   * characters are '_' (code 95) and 'a' (code 97).
   */
  public static final int def_height = 0x7f0700f2;
  
  public static final int default_dimension = 0x7f0700f3;
  
  /**
   * The design_ group is another unbroken run: 46 fields from 0xf4 to 0x121, indexes 244 through
   * 289.
   */
  public static final int design_appbar_elevation = 0x7f0700f4;
  
  public static final int design_bottom_navigation_active_item_max_width = 0x7f0700f5;
  
  public static final int design_bottom_navigation_active_item_min_width = 0x7f0700f6;
  
  public static final int design_bottom_navigation_active_text_size = 0x7f0700f7;
  
  public static final int design_bottom_navigation_elevation = 0x7f0700f8;
  
  /**
   * The active_ variants sort first, at 0xf5 through 0xf7. Here height (0xf9) precedes icon_size
   * (0xfa) because 'h' comes before 'i'.
   */
  public static final int design_bottom_navigation_height = 0x7f0700f9;
  
  public static final int design_bottom_navigation_icon_size = 0x7f0700fa;
  
  public static final int design_bottom_navigation_item_max_width = 0x7f0700fb;
  
  public static final int design_bottom_navigation_item_min_width = 0x7f0700fc;
  
  public static final int design_bottom_navigation_margin = 0x7f0700fd;
  
  public static final int design_bottom_navigation_shadow_height = 0x7f0700fe;
  
  public static final int design_bottom_navigation_text_size = 0x7f0700ff;
  
  public static final int design_bottom_sheet_elevation = 0x7f070100;
  
  public static final int design_bottom_sheet_modal_elevation = 0x7f070101;
  
  public static final int design_bottom_sheet_peek_height_min = 0x7f070102;
  
  public static final int design_fab_border_width = 0x7f070103;
  
  public static final int design_fab_elevation = 0x7f070104;
  
  public static final int design_fab_image_size = 0x7f070105;
  
  public static final int design_fab_size_mini = 0x7f070106;
  
  public static final int design_fab_size_normal = 0x7f070107;
  
  public static final int design_fab_translation_z_hovered_focused = 0x7f070108;
  
  public static final int design_fab_translation_z_pressed = 0x7f070109;
  
  public static final int design_navigation_elevation = 0x7f07010a;
  
  public static final int design_navigation_icon_padding = 0x7f07010b;
  
  public static final int design_navigation_icon_size = 0x7f07010c;
  
  public static final int design_navigation_item_horizontal_padding = 0x7f07010d;
  
  public static final int design_navigation_item_icon_padding = 0x7f07010e;
  
  public static final int design_navigation_max_width = 0x7f07010f;
  
  public static final int design_navigation_padding_bottom = 0x7f070110;
  
  public static final int design_navigation_separator_vertical_padding = 0x7f070111;
  
  public static final int design_snackbar_action_inline_max_width = 0x7f070112;
  
  public static final int design_snackbar_action_text_color_alpha = 0x7f070113;
  
  public static final int design_snackbar_background_corner_radius = 0x7f070114;
  
  public static final int design_snackbar_elevation = 0x7f070115;
  
  public static final int design_snackbar_extra_spacing_horizontal = 0x7f070116;
  
  public static final int design_snackbar_max_width = 0x7f070117;
  
  public static final int design_snackbar_min_width = 0x7f070118;
  
  public static final int design_snackbar_padding_horizontal = 0x7f070119;
  
  public static final int design_snackbar_padding_vertical = 0x7f07011a;
  
  /**
   * A name that is a prefix of another sorts first. That is why padding_vertical takes 0x11a and
   * padding_vertical_2lines takes 0x11b.
   */
  public static final int design_snackbar_padding_vertical_2lines = 0x7f07011b;
  
  public static final int design_snackbar_text_size = 0x7f07011c;
  
  public static final int design_tab_max_width = 0x7f07011d;
  
  public static final int design_tab_scrollable_min_width = 0x7f07011e;
  
  public static final int design_tab_text_size = 0x7f07011f;
  
  public static final int design_tab_text_size_2line = 0x7f070120;
  
  public static final int design_textinput_caption_translate_y = 0x7f070121;
  
  /**
   * After design_textinput_caption_translate_y at 0x121, indexes 0x122 and 0x123 have no field, so
   * this entry lands at 0x124.
   */
  public static final int disabled_alpha_material_dark = 0x7f070124;
  
  public static final int disabled_alpha_material_light = 0x7f070125;
  
  /**
   * The 10 in this name is not the stored value, which is 0x7f070128; the size itself must be
   * fetched through a resource lookup. This field sorts before dp_4 because '1' is less than '4',
   * not because 10 is compared as a number. The four indexes 0x129 through 0x12c between them have
   * no field.
   */
  public static final int dp_10 = 0x7f070128;
  
  public static final int dp_4 = 0x7f07012d;
  
  /**
   * This field at 0x12e directly follows dp_4 at 0x12d because dp_4 is a prefix of dp_40. dp_72 at
   * 0x131 then leaves 0x12f and 0x130 undeclared.
   */
  public static final int dp_40 = 0x7f07012e;
  
  public static final int dp_72 = 0x7f070131;
  
  /**
   * This value, 0x196, follows dp_72 at 0x131, a jump of 101, so 100 indexes have no field in this
   * class. The three fastscroll_ fields then run 0x196 through 0x198.
   */
  public static final int fastscroll_default_thickness = 0x7f070196;
  
  public static final int fastscroll_margin = 0x7f070197;
  
  public static final int fastscroll_minimum_range = 0x7f070198;
  
  /**
   * Six indexes, 0x199 through 0x19e, are skipped between fastscroll_minimum_range and this field
   * at 0x19f.
   */
  public static final int highlight_alpha_material_colored = 0x7f07019f;
  
  public static final int highlight_alpha_material_dark = 0x7f0701a0;
  
  public static final int highlight_alpha_material_light = 0x7f0701a1;
  
  public static final int hint_alpha_material_dark = 0x7f0701a2;
  
  public static final int hint_alpha_material_light = 0x7f0701a3;
  
  public static final int hint_pressed_alpha_material_dark = 0x7f0701a4;
  
  public static final int hint_pressed_alpha_material_light = 0x7f0701a5;
  
  /**
   * Five indexes, 0x1a6 through 0x1aa, separate hint_pressed_alpha_material_light from this field
   * at 0x1ab. From here the three item_touch_helper_ fields lead straight into the kits_ group
   * with no gap.
   */
  public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f0701ab;
  
  public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f0701ac;
  
  public static final int item_touch_helper_swipe_escape_velocity = 0x7f0701ad;
  
  /**
   * The kits_ group holds 15 fields on consecutive indexes 0x1ae through 0x1bc.
   */
  public static final int kits_font_body_1 = 0x7f0701ae;
  
  public static final int kits_font_body_2 = 0x7f0701af;
  
  public static final int kits_font_body_3 = 0x7f0701b0;
  
  public static final int kits_font_button = 0x7f0701b1;
  
  public static final int kits_font_caption = 0x7f0701b2;
  
  public static final int kits_font_display_1 = 0x7f0701b3;
  
  public static final int kits_font_display_2 = 0x7f0701b4;
  
  public static final int kits_font_display_3 = 0x7f0701b5;
  
  public static final int kits_font_display_4 = 0x7f0701b6;
  
  public static final int kits_font_headline = 0x7f0701b7;
  
  /**
   * Spelled-out numbers sort by letters: fifteen, thirteen, twenty_two. They get 0x1b8, 0x1b9 and
   * 0x1ba whatever numbers the words name, and the identifiers hold none of those sizes.
   */
  public static final int kits_font_size_fifteen = 0x7f0701b8;
  
  public static final int kits_font_size_thirteen = 0x7f0701b9;
  
  public static final int kits_font_size_twenty_two = 0x7f0701ba;
  
  public static final int kits_font_subheading = 0x7f0701bb;
  
  public static final int kits_font_title = 0x7f0701bc;
  
  /**
   * Eleven indexes, 0x1bd through 0x1c7, are skipped after kits_font_title, so the five material_
   * fields start here at 0x1c8.
   */
  public static final int material_emphasis_disabled = 0x7f0701c8;
  
  public static final int material_emphasis_high_type = 0x7f0701c9;
  
  public static final int material_emphasis_medium = 0x7f0701ca;
  
  public static final int material_text_view_test_line_height = 0x7f0701cb;
  
  public static final int material_text_view_test_line_height_override = 0x7f0701cc;
  
  /**
   * The mtrl_ group is the longest unbroken run: 163 fields from 0x1d8 to 0x27a, indexes 472
   * through 634. It starts after 11 skipped indexes, 0x1cd through 0x1d7.
   */
  public static final int mtrl_alert_dialog_background_inset_bottom = 0x7f0701d8;
  
  public static final int mtrl_alert_dialog_background_inset_end = 0x7f0701d9;
  
  public static final int mtrl_alert_dialog_background_inset_start = 0x7f0701da;
  
  public static final int mtrl_alert_dialog_background_inset_top = 0x7f0701db;
  
  public static final int mtrl_alert_dialog_picker_background_inset = 0x7f0701dc;
  
  public static final int mtrl_badge_horizontal_edge_offset = 0x7f0701dd;
  
  public static final int mtrl_badge_long_text_horizontal_padding = 0x7f0701de;
  
  public static final int mtrl_badge_radius = 0x7f0701df;
  
  public static final int mtrl_badge_text_horizontal_edge_offset = 0x7f0701e0;
  
  public static final int mtrl_badge_text_size = 0x7f0701e1;
  
  public static final int mtrl_badge_with_text_radius = 0x7f0701e2;
  
  /**
   * Uppercase letters sort below both '_' and lowercase letters. fabOffsetEndMode (0x1e3) comes
   * before fab_bottom_margin (0x1e4) because 'O' is code 79 and '_' is code 95.
   */
  public static final int mtrl_bottomappbar_fabOffsetEndMode = 0x7f0701e3;
  
  public static final int mtrl_bottomappbar_fab_bottom_margin = 0x7f0701e4;
  
  public static final int mtrl_bottomappbar_fab_cradle_margin = 0x7f0701e5;
  
  public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 0x7f0701e6;
  
  public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 0x7f0701e7;
  
  public static final int mtrl_bottomappbar_height = 0x7f0701e8;
  
  public static final int mtrl_btn_corner_radius = 0x7f0701e9;
  
  public static final int mtrl_btn_dialog_btn_min_width = 0x7f0701ea;
  
  public static final int mtrl_btn_disabled_elevation = 0x7f0701eb;
  
  public static final int mtrl_btn_disabled_z = 0x7f0701ec;
  
  public static final int mtrl_btn_elevation = 0x7f0701ed;
  
  public static final int mtrl_btn_focused_z = 0x7f0701ee;
  
  public static final int mtrl_btn_hovered_z = 0x7f0701ef;
  
  public static final int mtrl_btn_icon_btn_padding_left = 0x7f0701f0;
  
  public static final int mtrl_btn_icon_padding = 0x7f0701f1;
  
  public static final int mtrl_btn_inset = 0x7f0701f2;
  
  public static final int mtrl_btn_letter_spacing = 0x7f0701f3;
  
  public static final int mtrl_btn_padding_bottom = 0x7f0701f4;
  
  public static final int mtrl_btn_padding_left = 0x7f0701f5;
  
  public static final int mtrl_btn_padding_right = 0x7f0701f6;
  
  public static final int mtrl_btn_padding_top = 0x7f0701f7;
  
  public static final int mtrl_btn_pressed_z = 0x7f0701f8;
  
  public static final int mtrl_btn_stroke_size = 0x7f0701f9;
  
  public static final int mtrl_btn_text_btn_icon_padding = 0x7f0701fa;
  
  public static final int mtrl_btn_text_btn_padding_left = 0x7f0701fb;
  
  public static final int mtrl_btn_text_btn_padding_right = 0x7f0701fc;
  
  public static final int mtrl_btn_text_size = 0x7f0701fd;
  
  /**
   * mtrl_btn_z takes 0x1fe, the last mtrl_btn_ index, because 'z' sorts after every other
   * character that follows mtrl_btn_. The calendar run begins immediately after it at 0x1ff.
   */
  public static final int mtrl_btn_z = 0x7f0701fe;
  
  /**
   * The mtrl_calendar_ fields fill 0x1ff through 0x227: 41 consecutive indexes, because 0x227
   * minus 0x1ff is 40.
   */
  public static final int mtrl_calendar_action_height = 0x7f0701ff;
  
  public static final int mtrl_calendar_action_padding = 0x7f070200;
  
  public static final int mtrl_calendar_bottom_padding = 0x7f070201;
  
  public static final int mtrl_calendar_content_padding = 0x7f070202;
  
  public static final int mtrl_calendar_day_corner = 0x7f070203;
  
  public static final int mtrl_calendar_day_height = 0x7f070204;
  
  public static final int mtrl_calendar_day_horizontal_padding = 0x7f070205;
  
  public static final int mtrl_calendar_day_today_stroke = 0x7f070206;
  
  public static final int mtrl_calendar_day_vertical_padding = 0x7f070207;
  
  public static final int mtrl_calendar_day_width = 0x7f070208;
  
  public static final int mtrl_calendar_days_of_week_height = 0x7f070209;
  
  public static final int mtrl_calendar_dialog_background_inset = 0x7f07020a;
  
  public static final int mtrl_calendar_header_content_padding = 0x7f07020b;
  
  public static final int mtrl_calendar_header_content_padding_fullscreen = 0x7f07020c;
  
  public static final int mtrl_calendar_header_divider_thickness = 0x7f07020d;
  
  public static final int mtrl_calendar_header_height = 0x7f07020e;
  
  public static final int mtrl_calendar_header_height_fullscreen = 0x7f07020f;
  
  public static final int mtrl_calendar_header_selection_line_height = 0x7f070210;
  
  public static final int mtrl_calendar_header_text_padding = 0x7f070211;
  
  public static final int mtrl_calendar_header_toggle_margin_bottom = 0x7f070212;
  
  public static final int mtrl_calendar_header_toggle_margin_top = 0x7f070213;
  
  public static final int mtrl_calendar_landscape_header_width = 0x7f070214;
  
  public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis = 0x7f070215;
  
  public static final int mtrl_calendar_month_horizontal_padding = 0x7f070216;
  
  public static final int mtrl_calendar_month_vertical_padding = 0x7f070217;
  
  public static final int mtrl_calendar_navigation_bottom_padding = 0x7f070218;
  
  public static final int mtrl_calendar_navigation_height = 0x7f070219;
  
  public static final int mtrl_calendar_navigation_top_padding = 0x7f07021a;
  
  public static final int mtrl_calendar_pre_l_text_clip_padding = 0x7f07021b;
  
  public static final int mtrl_calendar_selection_baseline_to_top_fullscreen = 0x7f07021c;
  
  public static final int mtrl_calendar_selection_text_baseline_to_bottom = 0x7f07021d;
  
  public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 0x7f07021e;
  
  public static final int mtrl_calendar_selection_text_baseline_to_top = 0x7f07021f;
  
  public static final int mtrl_calendar_text_input_padding_top = 0x7f070220;
  
  public static final int mtrl_calendar_title_baseline_to_top = 0x7f070221;
  
  public static final int mtrl_calendar_title_baseline_to_top_fullscreen = 0x7f070222;
  
  public static final int mtrl_calendar_year_corner = 0x7f070223;
  
  public static final int mtrl_calendar_year_height = 0x7f070224;
  
  public static final int mtrl_calendar_year_horizontal_padding = 0x7f070225;
  
  public static final int mtrl_calendar_year_vertical_padding = 0x7f070226;
  
  public static final int mtrl_calendar_year_width = 0x7f070227;
  
  public static final int mtrl_card_checked_icon_margin = 0x7f070228;
  
  public static final int mtrl_card_checked_icon_size = 0x7f070229;
  
  public static final int mtrl_card_corner_radius = 0x7f07022a;
  
  public static final int mtrl_card_dragged_z = 0x7f07022b;
  
  public static final int mtrl_card_elevation = 0x7f07022c;
  
  public static final int mtrl_card_spacing = 0x7f07022d;
  
  public static final int mtrl_chip_pressed_translation_z = 0x7f07022e;
  
  public static final int mtrl_chip_text_size = 0x7f07022f;
  
  public static final int mtrl_edittext_rectangle_top_offset = 0x7f070230;
  
  public static final int mtrl_exposed_dropdown_menu_popup_elevation = 0x7f070231;
  
  public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 0x7f070232;
  
  public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding = 0x7f070233;
  
  public static final int mtrl_extended_fab_bottom_padding = 0x7f070234;
  
  public static final int mtrl_extended_fab_corner_radius = 0x7f070235;
  
  public static final int mtrl_extended_fab_disabled_elevation = 0x7f070236;
  
  public static final int mtrl_extended_fab_disabled_translation_z = 0x7f070237;
  
  public static final int mtrl_extended_fab_elevation = 0x7f070238;
  
  public static final int mtrl_extended_fab_end_padding = 0x7f070239;
  
  public static final int mtrl_extended_fab_end_padding_icon = 0x7f07023a;
  
  public static final int mtrl_extended_fab_icon_size = 0x7f07023b;
  
  public static final int mtrl_extended_fab_icon_text_spacing = 0x7f07023c;
  
  public static final int mtrl_extended_fab_min_height = 0x7f07023d;
  
  public static final int mtrl_extended_fab_min_width = 0x7f07023e;
  
  public static final int mtrl_extended_fab_start_padding = 0x7f07023f;
  
  public static final int mtrl_extended_fab_start_padding_icon = 0x7f070240;
  
  public static final int mtrl_extended_fab_top_padding = 0x7f070241;
  
  public static final int mtrl_extended_fab_translation_z_base = 0x7f070242;
  
  public static final int mtrl_extended_fab_translation_z_hovered_focused = 0x7f070243;
  
  public static final int mtrl_extended_fab_translation_z_pressed = 0x7f070244;
  
  public static final int mtrl_fab_elevation = 0x7f070245;
  
  public static final int mtrl_fab_min_touch_target = 0x7f070246;
  
  public static final int mtrl_fab_translation_z_hovered_focused = 0x7f070247;
  
  public static final int mtrl_fab_translation_z_pressed = 0x7f070248;
  
  /**
   * The four high_ripple_ fields take 0x249 through 0x24c. mtrl_large_touch_target takes 0x24d,
   * and the four low_ripple_ fields take 0x24e through 0x251, since "high" sorts before "large"
   * and "large" before "low".
   */
  public static final int mtrl_high_ripple_default_alpha = 0x7f070249;
  
  public static final int mtrl_high_ripple_focused_alpha = 0x7f07024a;
  
  public static final int mtrl_high_ripple_hovered_alpha = 0x7f07024b;
  
  public static final int mtrl_high_ripple_pressed_alpha = 0x7f07024c;
  
  public static final int mtrl_large_touch_target = 0x7f07024d;
  
  public static final int mtrl_low_ripple_default_alpha = 0x7f07024e;
  
  public static final int mtrl_low_ripple_focused_alpha = 0x7f07024f;
  
  public static final int mtrl_low_ripple_hovered_alpha = 0x7f070250;
  
  public static final int mtrl_low_ripple_pressed_alpha = 0x7f070251;
  
  public static final int mtrl_min_touch_target_size = 0x7f070252;
  
  public static final int mtrl_navigation_elevation = 0x7f070253;
  
  public static final int mtrl_navigation_item_horizontal_padding = 0x7f070254;
  
  public static final int mtrl_navigation_item_icon_padding = 0x7f070255;
  
  public static final int mtrl_navigation_item_icon_size = 0x7f070256;
  
  public static final int mtrl_navigation_item_shape_horizontal_margin = 0x7f070257;
  
  public static final int mtrl_navigation_item_shape_vertical_margin = 0x7f070258;
  
  public static final int mtrl_shape_corner_size_large_component = 0x7f070259;
  
  public static final int mtrl_shape_corner_size_medium_component = 0x7f07025a;
  
  public static final int mtrl_shape_corner_size_small_component = 0x7f07025b;
  
  public static final int mtrl_slider_halo_radius = 0x7f07025c;
  
  public static final int mtrl_slider_label_padding = 0x7f07025d;
  
  public static final int mtrl_slider_label_radius = 0x7f07025e;
  
  public static final int mtrl_slider_label_square_side = 0x7f07025f;
  
  public static final int mtrl_slider_thumb_elevation = 0x7f070260;
  
  public static final int mtrl_slider_thumb_radius = 0x7f070261;
  
  public static final int mtrl_slider_track_height = 0x7f070262;
  
  public static final int mtrl_slider_track_side_padding = 0x7f070263;
  
  public static final int mtrl_slider_track_top = 0x7f070264;
  
  public static final int mtrl_slider_widget_height = 0x7f070265;
  
  public static final int mtrl_snackbar_action_text_color_alpha = 0x7f070266;
  
  public static final int mtrl_snackbar_background_corner_radius = 0x7f070267;
  
  public static final int mtrl_snackbar_background_overlay_color_alpha = 0x7f070268;
  
  public static final int mtrl_snackbar_margin = 0x7f070269;
  
  public static final int mtrl_switch_thumb_elevation = 0x7f07026a;
  
  public static final int mtrl_textinput_box_corner_radius_medium = 0x7f07026b;
  
  public static final int mtrl_textinput_box_corner_radius_small = 0x7f07026c;
  
  public static final int mtrl_textinput_box_label_cutout_padding = 0x7f07026d;
  
  public static final int mtrl_textinput_box_stroke_width_default = 0x7f07026e;
  
  public static final int mtrl_textinput_box_stroke_width_focused = 0x7f07026f;
  
  public static final int mtrl_textinput_counter_margin_start = 0x7f070270;
  
  public static final int mtrl_textinput_end_icon_margin_start = 0x7f070271;
  
  public static final int mtrl_textinput_outline_box_expanded_padding = 0x7f070272;
  
  public static final int mtrl_textinput_start_icon_margin_end = 0x7f070273;
  
  public static final int mtrl_toolbar_default_height = 0x7f070274;
  
  /**
   * Camel-case parts such as arrowSize and cornerSize obey the same character ordering, which
   * gives this field 0x275 and the next 0x276.
   */
  public static final int mtrl_tooltip_arrowSize = 0x7f070275;
  
  public static final int mtrl_tooltip_cornerSize = 0x7f070276;
  
  public static final int mtrl_tooltip_minHeight = 0x7f070277;
  
  public static final int mtrl_tooltip_minWidth = 0x7f070278;
  
  public static final int mtrl_tooltip_padding = 0x7f070279;
  
  /**
   * This is the last mtrl_ field, at 0x27a. Index 0x27b has no field, and the notification_ group
   * starts at 0x27c.
   */
  public static final int mtrl_transition_shared_axis_slide_distance = 0x7f07027a;
  
  /**
   * The notification_ group holds 15 fields on consecutive indexes 0x27c through 0x28a.
   */
  public static final int notification_action_icon_size = 0x7f07027c;
  
  public static final int notification_action_text_size = 0x7f07027d;
  
  public static final int notification_big_circle_margin = 0x7f07027e;
  
  public static final int notification_content_margin_start = 0x7f07027f;
  
  /**
   * height (0x280) precedes width (0x281) only because 'h' sorts before 'w'. The pairing of the
   * two names plays no part in the numbering.
   */
  public static final int notification_large_icon_height = 0x7f070280;
  
  public static final int notification_large_icon_width = 0x7f070281;
  
  public static final int notification_main_column_padding_top = 0x7f070282;
  
  public static final int notification_media_narrow_margin = 0x7f070283;
  
  public static final int notification_right_icon_size = 0x7f070284;
  
  public static final int notification_right_side_padding_top = 0x7f070285;
  
  public static final int notification_small_icon_background_padding = 0x7f070286;
  
  public static final int notification_small_icon_size_as_large = 0x7f070287;
  
  public static final int notification_subtext_size = 0x7f070288;
  
  public static final int notification_top_pad = 0x7f070289;
  
  public static final int notification_top_pad_large_text = 0x7f07028a;
  
  /**
   * 33 indexes, 0x28b through 0x2ab, are skipped before this field at 0x2ac. sp_12, sp_14 and
   * sp_16 then take 0x2ac through 0x2ae. As with the dp_ fields, the digits describe nothing
   * stored in this class.
   */
  public static final int sp_12 = 0x7f0702ac;
  
  public static final int sp_14 = 0x7f0702ad;
  
  public static final int sp_16 = 0x7f0702ae;
  
  /**
   * Indexes 0x2af and 0x2b0 have no field, so the four subtitle_ fields occupy 0x2b1 through
   * 0x2b4.
   */
  public static final int subtitle_corner_radius = 0x7f0702b1;
  
  public static final int subtitle_outline_width = 0x7f0702b2;
  
  public static final int subtitle_shadow_offset = 0x7f0702b3;
  
  public static final int subtitle_shadow_radius = 0x7f0702b4;
  
  /**
   * This field takes 0x2b5, directly after subtitle_shadow_radius, because test_ sorts after
   * subtitle_.
   */
  public static final int test_mtrl_calendar_day_cornerSize = 0x7f0702b5;
  
  /**
   * 38 indexes, 0x2b6 through 0x2db, are skipped before this field. The eight tooltip_ fields then
   * run without gaps from 0x2dc to 0x2e3.
   */
  public static final int tooltip_corner_radius = 0x7f0702dc;
  
  public static final int tooltip_horizontal_padding = 0x7f0702dd;
  
  public static final int tooltip_margin = 0x7f0702de;
  
  public static final int tooltip_precise_anchor_extra_offset = 0x7f0702df;
  
  public static final int tooltip_precise_anchor_threshold = 0x7f0702e0;
  
  public static final int tooltip_vertical_padding = 0x7f0702e1;
  
  public static final int tooltip_y_offset_non_touch = 0x7f0702e2;
  
  /**
   * This is the largest identifier, index 739. The span from index 7 to 739 covers 733 values but
   * only 371 fields, so the table is sparse. One name's identifier cannot be computed from
   * another's; it has to be read from its own field.
   */
  public static final int tooltip_y_offset_touch = 0x7f0702e3;
}
