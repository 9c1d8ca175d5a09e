/*
 * Maps each string resource name to the int ID that Android resource calls such as
 * Context.getString take, as 955 public static final int fields in one final class. Every value
 * has the same upper half, 0x7F11. The lower half counts up by one from 0x0000 to 0x03BA in
 * ascending char-code order of the field names, so an ID's low 16 bits give its position in the
 * list. No field shares a value with another. The class has no methods and no instance state; code
 * reads a field and passes the number to the platform.
 */
package com.zenterix.vico;

/**
 * Each field is static, final and set from a hex literal, which makes it a compile-time constant
 * under the Java Language Specification. So it can serve as a switch case label, and javac copies
 * the number into every class that reads it. A caller compiled against one value keeps that number
 * until the caller itself is recompiled. Since the class is final it cannot be subclassed. No
 * constructor is declared, so Java supplies a default one, but an instance would carry no state.
 */
public final class R$string {
  /**
   * First field, with low half 0x0000, so index 0. In decimal, 0x7F110000 is 0x7F11 × 65536 =
   * 32529 × 65536 = 2131820544, which is how the ID shows up when printed with Integer.toString.
   * All values here stay below Integer.MAX_VALUE (0x7FFFFFFF), so each is positive and a sign
   * never has to be handled. The 27 abc_ entries that start here use indices 0x00 through 0x1A
   * with no gaps.
   */
  public static final int abc_action_bar_home_description = 0x7F110000;
  
  /**
   * The parts of 0x7F110001 come out by shifting and masking: value >>> 24 gives 0x7F, (value >>>
   * 16) & 0xFF gives 0x11, and value & 0xFFFF gives 1. The first two parts are the same for every
   * field in this class. Any two of these IDs therefore compare in the same order as their
   * indices, and the same order as their names.
   */
  public static final int abc_action_bar_up_description = 0x7F110001;
  
  public static final int abc_action_menu_overflow_description = 0x7F110002;
  
  public static final int abc_action_mode_done = 0x7F110003;
  
  /**
   * abc_activity_chooser_view_see_all (0x04) comes before
   * abc_activitychooserview_choose_application (0x05). Both names share the prefix abc_activity,
   * and after it '_' (95) is lower than 'c' (99). A single underscore can put a name ahead of a
   * longer run-together one.
   */
  public static final int abc_activity_chooser_view_see_all = 0x7F110004;
  
  public static final int abc_activitychooserview_choose_application = 0x7F110005;
  
  /**
   * abc_capital_off (0x06) and abc_capital_on (0x07) differ only after abc_capital_o, where 'f' is
   * lower than 'n'. A table indexed by value & 0xFFFF puts them in neighbouring slots 6 and 7.
   */
  public static final int abc_capital_off = 0x7F110006;
  
  public static final int abc_capital_on = 0x7F110007;
  
  public static final int abc_menu_alt_shortcut_label = 0x7F110008;
  
  public static final int abc_menu_ctrl_shortcut_label = 0x7F110009;
  
  public static final int abc_menu_delete_shortcut_label = 0x7F11000A;
  
  public static final int abc_menu_enter_shortcut_label = 0x7F11000B;
  
  public static final int abc_menu_function_shortcut_label = 0x7F11000C;
  
  public static final int abc_menu_meta_shortcut_label = 0x7F11000D;
  
  public static final int abc_menu_shift_shortcut_label = 0x7F11000E;
  
  public static final int abc_menu_space_shortcut_label = 0x7F11000F;
  
  public static final int abc_menu_sym_shortcut_label = 0x7F110010;
  
  public static final int abc_prepend_shortcut_label = 0x7F110011;
  
  public static final int abc_search_hint = 0x7F110012;
  
  public static final int abc_searchview_description_clear = 0x7F110013;
  
  public static final int abc_searchview_description_query = 0x7F110014;
  
  public static final int abc_searchview_description_search = 0x7F110015;
  
  public static final int abc_searchview_description_submit = 0x7F110016;
  
  public static final int abc_searchview_description_voice = 0x7F110017;
  
  public static final int abc_shareactionprovider_share_with = 0x7F110018;
  
  public static final int abc_shareactionprovider_share_with_application = 0x7F110019;
  
  /**
   * Last abc_ entry, at index 0x1A = 26. Its decimal form is 2131820544 + 26 = 2131820570.
   */
  public static final int abc_toolbar_collapse_description = 0x7F11001A;
  
  /**
   * add takes index 0x1B = 27, one past the last abc_ index. Numbering runs on across prefixes and
   * does not restart for each group.
   */
  public static final int add = 0x7F11001B;
  
  /**
   * add_friend, add_special, add_tips and add_we_chat follow add at 0x1C to 0x1F. A name that is a
   * prefix of longer ones sorts first, and the rest are ordered by the letter after the shared
   * add_: f, s, t, w.
   */
  public static final int add_friend = 0x7F11001C;
  
  public static final int add_special = 0x7F11001D;
  
  public static final int add_tips = 0x7F11001E;
  
  public static final int add_we_chat = 0x7F11001F;
  
  /**
   * advanced_team (0x20) comes after every add_ name because, after 'ad', 'v' is higher than 'd'.
   */
  public static final int advanced_team = 0x7F110020;
  
  /**
   * again_send (0x21) and age (0x3C) enclose the agc_ block. Comparing the third character gives
   * 'a' < 'c' < 'e', so all the agc_ names fall between these two and take 0x22 through 0x3B.
   */
  public static final int again_send = 0x7F110021;
  
  /**
   * The agc_ entries are ordered by the characters after the prefix. Digits (48 to 57) sort below
   * uppercase letters (65 to 90), so names whose suffix starts with a digit come first. This name,
   * starting with 1, takes 0x22.
   */
  public static final int agc_109B7B0344C0EDE50A1F3332C0015C78281E801719F522B4F20FDF815A5BCC3F = 0x7F110022;
  
  public static final int agc_1DAF2070F644F3B6CEA88178D5DA98CE4A7A380B545F415B1A228519B1E134C8 = 0x7F110023;
  
  public static final int agc_1F79ACBA9BD8A7666759524C3052C88689CBB5873811854517CBBE65DC268EAA = 0x7F110024;
  
  public static final int agc_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E = 0x7F110025;
  
  public static final int agc_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3 = 0x7F110026;
  
  public static final int agc_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536 = 0x7F110027;
  
  public static final int agc_432BA784B7D2E3A6C73AB69659D3300DC6258E318543A10B50EA4B770C67DAB3 = 0x7F110028;
  
  public static final int agc_4E59F3D37D339A997CACA4A0C457DAA94A1F044555D950F1F9835B0B6F600D38 = 0x7F110029;
  
  public static final int agc_52C6C717F2BEA9936D7DEDC27E412B9E7AC9A6642A6D0AEE353B2B14737100F5 = 0x7F11002A;
  
  public static final int agc_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E = 0x7F11002B;
  
  public static final int agc_63F3255D837430EC4C799B2B5A8091A554A101C6FAC114907463E723AF33B544 = 0x7F11002C;
  
  public static final int agc_66412D70318648FA3BDD00A3CB2E73EE439F788EBA8010232B3B145A1ADE18F4 = 0x7F11002D;
  
  public static final int agc_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890 = 0x7F11002E;
  
  public static final int agc_6D239E4C2FF1354F6DBB62ED715B0B2A4058A2C1B368EB9F5FAF8B457ED28FA6 = 0x7F11002F;
  
  public static final int agc_6DC2F1E7B3508CE97B8A34B184EAD19FADAAC83160422DE0BA2F78B0438C6A98 = 0x7F110030;
  
  /**
   * In the agc_ run, suffixes starting with a digit take 0x22 through 0x34; this one, starting
   * with 8, is at 0x31. The uppercase-letter suffixes begin at 0x35, with the one starting with B.
   */
  public static final int agc_840FE2348B9312C51373EFB2E2F030D10C43688DDE98467C8DD63AC7DC1855AB = 0x7F110031;
  
  public static final int agc_864E57EAF6D5DB70BE861700AFF6C17A93A9D202732BCB4048B0CDBB6EBF578F = 0x7F110032;
  
  public static final int agc_8CBEB54DD45F5D2D07C517A93D2C07AC37E088876F07FDDF2D74CEFF5500AE68 = 0x7F110033;
  
  public static final int agc_943F28EFD067BBA193A2BABED8B2DCC2AB346B483A7A7FFE4EEF97B6A6E8E95B = 0x7F110034;
  
  public static final int agc_B1D468BFE76734080F76B2B7AFCD4E74561AE0CB6D3E48BC35857EFB95EA0BA0 = 0x7F110035;
  
  public static final int agc_B306EDA810E24A85B9E96B29457CBA22E7AB7624F9F2D241D325EAA1B74DAB4B = 0x7F110036;
  
  public static final int agc_B9EAB77AB7FDFB9A9577EEAC5B15C13D00CD198883FD8D2BCF6CD048B1DB8EAC = 0x7F110037;
  
  public static final int agc_C3DED0D7C90067F30C634C6CDEFFC61344FA2694CC52ECE824A3F70C8CDFA666 = 0x7F110038;
  
  public static final int agc_D96112F0F656550C8068DE16CF313478D253DDAF4E18EEE01F6D94CA6DD5013F = 0x7F110039;
  
  public static final int agc_EB3381D0A0BF05A68A3A3BB3A0A5F32CA98503EC69D0CA217FC3A1403801B633 = 0x7F11003A;
  
  /**
   * Last agc_ entry, at index 0x3B = 59. The block spans 0x3B − 0x22 + 1 = 26 consecutive IDs, and
   * age continues at 0x3C.
   */
  public static final int agc_F56D9E20C47154729D3F411FD73FA2BDDF0330EB0A9873ACC352CC371FC5A767 = 0x7F11003B;
  
  public static final int age = 0x7F11003C;
  
  public static final int agree_policy = 0x7F11003D;
  
  public static final int all_images = 0x7F11003E;
  
  public static final int app_login_tips = 0x7F11003F;
  
  /**
   * app_name is index 0x40 = 64, the 65th field counted from index 0. In decimal it is 2131820544
   * + 64 = 2131820608. app_name_simple follows at 0x41 because a name that is a prefix of another
   * sorts first.
   */
  public static final int app_name = 0x7F110040;
  
  public static final int app_name_simple = 0x7F110041;
  
  public static final int app_policy = 0x7F110042;
  
  /**
   * appbar_scrolling_view_behavior (0x43) comes after app_policy and the other app_ names. After
   * 'app', '_' (95) is lower than 'b' (98), so every app_ name comes first.
   */
  public static final int appbar_scrolling_view_behavior = 0x7F110043;
  
  public static final int area = 0x7F110044;
  
  public static final int at_me = 0x7F110045;
  
  /**
   * aufail (0x46) comes before authok (0x47): after 'au', 'f' is lower than 't'.
   */
  public static final int aufail = 0x7F110046;
  
  public static final int authok = 0x7F110047;
  
  public static final int back = 0x7F110048;
  
  public static final int banner_adapter_null_error = 0x7F110049;
  
  /**
   * baseUrl is the first field here with an uppercase letter, but its slot is set earlier in the
   * name: 'n' < 's' places banner_adapter_null_error (0x49) just before it. The field holds only
   * the ID 0x7F11004A; the string itself is reached by passing the ID to a resources call.
   */
  public static final int baseUrl = 0x7F11004A;
  
  public static final int bind_phone_message = 0x7F11004B;
  
  public static final int bind_phone_sure = 0x7F11004C;
  
  public static final int bind_phone_title = 0x7F11004D;
  
  public static final int birthday = 0x7F11004E;
  
  public static final int black_list_send_tip = 0x7F11004F;
  
  public static final int blink_detection = 0x7F110050;
  
  public static final int bottom_sheet_behavior = 0x7F110051;
  
  public static final int bugly_id = 0x7F110052;
  
  /**
   * cancel at 0x53 = 83 is the 84th field. To find a field from a logged decimal ID, subtract
   * 2131820544 and read the remainder as the index: 2131820627 − 2131820544 = 83.
   */
  public static final int cancel = 0x7F110053;
  
  public static final int cancel_team_admin = 0x7F110054;
  
  public static final int cancle_perssion = 0x7F110055;
  
  public static final int capture_video_size_in_kb = 0x7F110056;
  
  public static final int capture_video_size_in_mb = 0x7F110057;
  
  /**
   * character_counter_content_description, character_counter_overflowed_content_description and
   * character_counter_pattern take 0x58, 0x59 and 0x5A. The first letter after the shared prefix
   * decides the order: c < o < p.
   */
  public static final int character_counter_content_description = 0x7F110058;
  
  public static final int character_counter_overflowed_content_description = 0x7F110059;
  
  public static final int character_counter_pattern = 0x7F11005A;
  
  public static final int chat_setting = 0x7F11005B;
  
  public static final int chat_tips = 0x7F11005C;
  
  public static final int chip_text = 0x7F11005D;
  
  public static final int choose = 0x7F11005E;
  
  public static final int choose_all = 0x7F11005F;
  
  public static final int choose_city = 0x7F110060;
  
  public static final int choose_from_photo_album = 0x7F110061;
  
  public static final int choose_job = 0x7F110062;
  
  public static final int choose_label = 0x7F110063;
  
  /**
   * choose_max_num (0x64) comes before choose_max_num_video (0x65), which comes before
   * choose_min_num (0x66). The shorter prefix sorts first, then 'a' < 'i' at the fifth character
   * after choose_.
   */
  public static final int choose_max_num = 0x7F110064;
  
  public static final int choose_max_num_video = 0x7F110065;
  
  public static final int choose_min_num = 0x7F110066;
  
  public static final int choose_sex = 0x7F110067;
  
  public static final int choose_video_duration_max_tip = 0x7F110068;
  
  public static final int choose_video_duration_min_tip = 0x7F110069;
  
  public static final int choose_video_photo = 0x7F11006A;
  
  /**
   * clear_empty through client_ios run from 0x6B to 0x6F. click_set (0x6D) comes before client_aos
   * (0x6E) because after 'cli', 'c' (99) is lower than 'e' (101).
   */
  public static final int clear_empty = 0x7F11006B;
  
  public static final int clear_text_end_icon_content_description = 0x7F11006C;
  
  public static final int click_set = 0x7F11006D;
  
  public static final int client_aos = 0x7F11006E;
  
  public static final int client_ios = 0x7F11006F;
  
  public static final int close = 0x7F110070;
  
  public static final int complete = 0x7F110071;
  
  public static final int confirm_forwarded = 0x7F110072;
  
  public static final int confirm_forwarded_to = 0x7F110073;
  
  public static final int connect_vedio_device_fail = 0x7F110074;
  
  public static final int contact_selector = 0x7F110075;
  
  public static final int copy_has_blank = 0x7F110076;
  
  public static final int cost_tips = 0x7F110077;
  
  public static final int create = 0x7F110078;
  
  public static final int create_advanced_team = 0x7F110079;
  
  public static final int create_team = 0x7F11007A;
  
  public static final int create_team_failed = 0x7F11007B;
  
  public static final int create_team_success = 0x7F11007C;
  
  public static final int crop = 0x7F11007D;
  
  /**
   * del_box_text (0x7E) and del_sure (0x7F) come before delete (0x80) because '_' (95) is below
   * 'e' (101). The low byte rolling over from 0x7F to 0x80 needs no special handling: the index
   * field is 16 bits wide and the int stays positive.
   */
  public static final int del_box_text = 0x7F11007E;
  
  public static final int del_sure = 0x7F11007F;
  
  public static final int delete = 0x7F110080;
  
  public static final int delete_chat_only_server = 0x7F110081;
  
  public static final int delete_has_blank = 0x7F110082;
  
  public static final int delete_msg_self = 0x7F110083;
  
  public static final int delete_msg_self_failed = 0x7F110084;
  
  public static final int delete_msg_self_success = 0x7F110085;
  
  public static final int device_charging_via = 0x7F110086;
  
  public static final int device_type = 0x7F110087;
  
  /**
   * dis_agree_policy (0x88) comes before dismiss_team (0x89) because '_' sorts below 'm'. The
   * three dismiss_team entries then fill 0x89 to 0x8B in the order bare, _failed, _success.
   */
  public static final int dis_agree_policy = 0x7F110088;
  
  public static final int dismiss_team = 0x7F110089;
  
  public static final int dismiss_team_failed = 0x7F11008A;
  
  public static final int dismiss_team_success = 0x7F11008B;
  
  /**
   * download_picture_fail, download_progress_description, download_video and download_video_fail
   * take 0x8C to 0x8F. 'pi' < 'pr' orders the first two, and the bare download_video comes before
   * its _fail variant.
   */
  public static final int download_picture_fail = 0x7F11008C;
  
  public static final int download_progress_description = 0x7F11008D;
  
  public static final int download_video = 0x7F11008E;
  
  public static final int download_video_fail = 0x7F11008F;
  
  public static final int draft_box = 0x7F110090;
  
  public static final int edit = 0x7F110091;
  
  public static final int edit_age = 0x7F110092;
  
  public static final int edit_nick_name = 0x7F110093;
  
  public static final int edit_school = 0x7F110094;
  
  public static final int edit_tips = 0x7F110095;
  
  public static final int edit_user_info = 0x7F110096;
  
  public static final int edit_we_chat = 0x7F110097;
  
  public static final int education = 0x7F110098;
  
  public static final int empty = 0x7F110099;
  
  public static final int error = 0x7F11009A;
  
  public static final int error_icon_content_description = 0x7F11009B;
  
  public static final int exposed_dropdown_menu_content_description = 0x7F11009C;
  
  public static final int fab_transformation_scrim_behavior = 0x7F11009D;
  
  public static final int fab_transformation_sheet_behavior = 0x7F11009E;
  
  /**
   * face_not_found through face_too_small take seven IDs, 0x9F to 0xA5. facelost follows at 0xA6
   * because face_ with '_' (95) sorts below facel with 'l' (108).
   */
  public static final int face_not_found = 0x7F11009F;
  
  public static final int face_out_of_rect = 0x7F1100A0;
  
  public static final int face_too_blurry = 0x7F1100A1;
  
  public static final int face_too_bright = 0x7F1100A2;
  
  public static final int face_too_dark = 0x7F1100A3;
  
  public static final int face_too_large = 0x7F1100A4;
  
  public static final int face_too_small = 0x7F1100A5;
  
  public static final int facelost = 0x7F1100A6;
  
  public static final int fail = 0x7F1100A7;
  
  public static final int file_transfer_state_downloaded = 0x7F1100A8;
  
  public static final int file_transfer_state_undownload = 0x7F1100A9;
  
  public static final int find_tap = 0x7F1100AA;
  
  public static final int folder_image_count = 0x7F1100AB;
  
  public static final int forward = 0x7F1100AC;
  
  public static final int forward_to_person = 0x7F1100AD;
  
  public static final int forward_to_team = 0x7F1100AE;
  
  public static final int fts_enable = 0x7F1100AF;
  
  public static final int fts_prefix_hit = 0x7F1100B0;
  
  public static final int gallery_invalid = 0x7F1100B1;
  
  public static final int head = 0x7F1100B2;
  
  public static final int hide_bottom_view_on_scroll_behavior = 0x7F1100B3;
  
  /**
   * hight (0xB4) sits just before the hms_ block because after 'h', 'i' is lower than 'm'. The
   * hms_ entries then fill 0xB5 through 0xD2, which is 0xD2 − 0xB5 + 1 = 30 IDs.
   */
  public static final int hight = 0x7F1100B4;
  
  public static final int hms_abort = 0x7F1100B5;
  
  public static final int hms_abort_message = 0x7F1100B6;
  
  public static final int hms_base_google = 0x7F1100B7;
  
  public static final int hms_base_vmall = 0x7F1100B8;
  
  public static final int hms_bindfaildlg_message = 0x7F1100B9;
  
  public static final int hms_bindfaildlg_title = 0x7F1100BA;
  
  public static final int hms_cancel = 0x7F1100BB;
  
  /**
   * hms_check_failure (0xBC) and hms_check_no_update (0xBD) come before hms_checking (0xBE). All
   * three share hms_check; the first two continue with '_' and the third with 'i', and 95 < 105.
   */
  public static final int hms_check_failure = 0x7F1100BC;
  
  public static final int hms_check_no_update = 0x7F1100BD;
  
  public static final int hms_checking = 0x7F1100BE;
  
  public static final int hms_confirm = 0x7F1100BF;
  
  public static final int hms_download_failure = 0x7F1100C0;
  
  public static final int hms_download_no_space = 0x7F1100C1;
  
  public static final int hms_download_retry = 0x7F1100C2;
  
  public static final int hms_downloading = 0x7F1100C3;
  
  public static final int hms_downloading_loading = 0x7F1100C4;
  
  public static final int hms_downloading_new = 0x7F1100C5;
  
  public static final int hms_gamebox_name = 0x7F1100C6;
  
  public static final int hms_install = 0x7F1100C7;
  
  public static final int hms_install_message = 0x7F1100C8;
  
  public static final int hms_push_channel = 0x7F1100C9;
  
  public static final int hms_push_google = 0x7F1100CA;
  
  public static final int hms_push_vmall = 0x7F1100CB;
  
  public static final int hms_retry = 0x7F1100CC;
  
  public static final int hms_update = 0x7F1100CD;
  
  public static final int hms_update_continue = 0x7F1100CE;
  
  public static final int hms_update_message = 0x7F1100CF;
  
  public static final int hms_update_message_new = 0x7F1100D0;
  
  public static final int hms_update_nettype = 0x7F1100D1;
  
  /**
   * Last hms_ entry, at index 0xD2 = 210. icon_content_description continues at 0xD3.
   */
  public static final int hms_update_title = 0x7F1100D2;
  
  public static final int icon_content_description = 0x7F1100D3;
  
  public static final int id = 0x7F1100D4;
  
  public static final int iknow = 0x7F1100D5;
  
  /**
   * im_choose_pic, im_choose_video and im_choose_video_file_size_too_large take 0xD6 to 0xD8. They
   * come before image_compressed_size (0xD9) because after 'im', '_' (95) is below 'a' (97).
   */
  public static final int im_choose_pic = 0x7F1100D6;
  
  public static final int im_choose_video = 0x7F1100D7;
  
  public static final int im_choose_video_file_size_too_large = 0x7F1100D8;
  
  public static final int image_compressed_size = 0x7F1100D9;
  
  public static final int image_show_error = 0x7F1100DA;
  
  public static final int index_tap = 0x7F1100DB;
  
  public static final int indicator_color_error = 0x7F1100DC;
  
  public static final int information_tap = 0x7F1100DD;
  
  public static final int input_new_phone = 0x7F1100DE;
  
  public static final int input_nick_name = 0x7F1100DF;
  
  public static final int input_panel_gift = 0x7F1100E0;
  
  public static final int input_panel_location = 0x7F1100E1;
  
  public static final int input_panel_photo = 0x7F1100E2;
  
  public static final int input_panel_snapchat = 0x7F1100E3;
  
  public static final int input_panel_take = 0x7F1100E4;
  
  public static final int input_panel_video = 0x7F1100E5;
  
  public static final int invite_member = 0x7F1100E6;
  
  public static final int invite_member_failed = 0x7F1100E7;
  
  public static final int invite_member_success = 0x7F1100E8;
  
  public static final int is_send_image = 0x7F1100E9;
  
  public static final int is_send_multi_image = 0x7F1100EA;
  
  public static final int is_send_video = 0x7F1100EB;
  
  public static final int item_view_role_description = 0x7F1100EC;
  
  /**
   * The four jg_channel_name_p_ entries take 0xED to 0xF0, in the order d < h < l < m of the first
   * letter after the shared prefix.
   */
  public static final int jg_channel_name_p_default = 0x7F1100ED;
  
  public static final int jg_channel_name_p_high = 0x7F1100EE;
  
  public static final int jg_channel_name_p_low = 0x7F1100EF;
  
  public static final int jg_channel_name_p_min = 0x7F1100F0;
  
  public static final int job = 0x7F1100F1;
  
  /**
   * The 19 kits_ entries take 0xF2 through 0x104 (0x104 − 0xF2 + 1 = 19), so this is the first
   * block whose indices cross 0xFF.
   */
  public static final int kits_camera_and_storage_ask_again = 0x7F1100F2;
  
  public static final int kits_cancel = 0x7F1100F3;
  
  public static final int kits_confirm = 0x7F1100F4;
  
  public static final int kits_cut_failure = 0x7F1100F5;
  
  public static final int kits_get_picture_failure = 0x7F1100F6;
  
  public static final int kits_no_default_camera = 0x7F1100F7;
  
  public static final int kits_password_cycle = 0x7F1100F8;
  
  public static final int kits_pictrue_choose = 0x7F1100F9;
  
  public static final int kits_policy_msg = 0x7F1100FA;
  
  public static final int kits_refuse = 0x7F1100FB;
  
  public static final int kits_request_photo_no_sdcard = 0x7F1100FC;
  
  public static final int kits_safe_keyboard = 0x7F1100FD;
  
  public static final int kits_second = 0x7F1100FE;
  
  /**
   * kits_setting is index 0xFF = 255, and the next field, kits_storage_ask_again, is 0x100 = 256,
   * decimal 2131820800. Code that pulls out an index must mask with 0xFFFF. Masking with 0xFF
   * would read the second ID as index 0, the same as abc_action_bar_home_description.
   */
  public static final int kits_setting = 0x7F1100FF;
  
  public static final int kits_storage_ask_again = 0x7F110100;
  
  /**
   * kits_take_photo (0x101), kits_take_photo_fail (0x102) and kits_take_video (0x103) follow two
   * rules. The bare name sorts before its longer form, and 'p' < 'v' orders photo before video.
   */
  public static final int kits_take_photo = 0x7F110101;
  
  public static final int kits_take_photo_fail = 0x7F110102;
  
  public static final int kits_take_video = 0x7F110103;
  
  public static final int kits_verify_code_get = 0x7F110104;
  
  /**
   * liveness_detection_face_compare_failed (0x105) comes before liveness_detection_failed (0x106):
   * in 'fac' against 'fai', 'c' is lower than 'i'. The six liveness_detection_ entries end at
   * 0x10A.
   */
  public static final int liveness_detection_face_compare_failed = 0x7F110105;
  
  public static final int liveness_detection_failed = 0x7F110106;
  
  public static final int liveness_detection_failed_action_blend = 0x7F110107;
  
  public static final int liveness_detection_failed_not_video = 0x7F110108;
  
  public static final int liveness_detection_failed_timeout = 0x7F110109;
  
  public static final int liveness_detection_upload_photo_failed = 0x7F11010A;
  
  /**
   * load_end, load_failed and load_more (0x10B to 0x10D) come before loading (0x10E) because the
   * '_' after 'load' sorts below 'i'.
   */
  public static final int load_end = 0x7F11010B;
  
  public static final int load_failed = 0x7F11010C;
  
  public static final int load_more = 0x7F11010D;
  
  public static final int loading = 0x7F11010E;
  
  public static final int loading_confirm = 0x7F11010F;
  
  public static final int loading_text = 0x7F110110;
  
  public static final int login_policy_tips = 0x7F110111;
  
  public static final int login_user_policy = 0x7F110112;
  
  public static final int look_up_original_photo_format = 0x7F110113;
  
  public static final int look_video_fail = 0x7F110114;
  
  public static final int look_video_fail_try_again = 0x7F110115;
  
  public static final int main_msg_list_clear_sticky_on_top = 0x7F110116;
  
  public static final int main_msg_list_delete_chatting = 0x7F110117;
  
  public static final int main_msg_list_sticky_on_top = 0x7F110118;
  
  public static final int marry = 0x7F110119;
  
  public static final int marry_satus = 0x7F11011A;
  
  public static final int material_slider_range_end = 0x7F11011B;
  
  public static final int material_slider_range_start = 0x7F11011C;
  
  /**
   * The meglive_ block has 13 entries, 0x11D through 0x129. Within it the first differing letter
   * decides the order, so meglive_pos_yaw_left and meglive_pos_yaw_right (0x126, 0x127) sit
   * between meglive_pitch and meglive_prompt.
   */
  public static final int meglive_camera_initfailed = 0x7F11011D;
  
  public static final int meglive_detect_initfailed = 0x7F11011E;
  
  public static final int meglive_eye_open_closed = 0x7F11011F;
  
  public static final int meglive_getpermission_motion = 0x7F110120;
  
  public static final int meglive_keep_eyes_open = 0x7F110121;
  
  public static final int meglive_keep_mouth_open = 0x7F110122;
  
  public static final int meglive_mouth_open_closed = 0x7F110123;
  
  public static final int meglive_phone_vertical = 0x7F110124;
  
  public static final int meglive_pitch = 0x7F110125;
  
  public static final int meglive_pos_yaw_left = 0x7F110126;
  
  public static final int meglive_pos_yaw_right = 0x7F110127;
  
  public static final int meglive_prompt = 0x7F110128;
  
  public static final int meglive_yaw = 0x7F110129;
  
  public static final int member_invitor = 0x7F11012A;
  
  public static final int memory_out = 0x7F11012B;
  
  public static final int menu = 0x7F11012C;
  
  public static final int message_clear = 0x7F11012D;
  
  public static final int message_history = 0x7F11012E;
  
  public static final int message_history_query = 0x7F11012F;
  
  public static final int message_p2p_clear = 0x7F110130;
  
  public static final int message_p2p_clear_tips = 0x7F110131;
  
  public static final int message_search_no_result = 0x7F110132;
  
  public static final int message_search_title = 0x7F110133;
  
  /**
   * The 12 mis_ entries take 0x134 through 0x13F (0x13F − 0x134 + 1 = 12). The last one,
   * mis_photo_unit, has a low byte of 0x3F.
   */
  public static final int mis_action_button_string = 0x7F110134;
  
  public static final int mis_action_done = 0x7F110135;
  
  public static final int mis_error_image_not_exist = 0x7F110136;
  
  public static final int mis_error_no_permission = 0x7F110137;
  
  public static final int mis_folder_all = 0x7F110138;
  
  public static final int mis_msg_amount_limit = 0x7F110139;
  
  public static final int mis_msg_no_camera = 0x7F11013A;
  
  public static final int mis_permission_dialog_cancel = 0x7F11013B;
  
  public static final int mis_permission_dialog_ok = 0x7F11013C;
  
  public static final int mis_permission_dialog_title = 0x7F11013D;
  
  public static final int mis_permission_rationale_camera = 0x7F11013E;
  
  public static final int mis_photo_unit = 0x7F11013F;
  
  /**
   * The four mobcommon_ entries (0x140 to 0x143) come before the two mobdemo_ entries (0x144,
   * 0x145) because 'c' < 'd' after 'mob'.
   */
  public static final int mobcommon_authorize_dialog_accept = 0x7F110140;
  
  public static final int mobcommon_authorize_dialog_content = 0x7F110141;
  
  public static final int mobcommon_authorize_dialog_reject = 0x7F110142;
  
  public static final int mobcommon_authorize_dialog_title = 0x7F110143;
  
  public static final int mobdemo_authorize_dialog_content = 0x7F110144;
  
  public static final int mobdemo_authorize_dialog_title = 0x7F110145;
  
  public static final int module_desc = 0x7F110146;
  
  public static final int monthly_salary = 0x7F110147;
  
  public static final int mouth_detection = 0x7F110148;
  
  public static final int msg_search = 0x7F110149;
  
  public static final int msg_search_limit = 0x7F11014A;
  
  public static final int msg_type_audio = 0x7F11014B;
  
  public static final int msg_type_image = 0x7F11014C;
  
  public static final int msg_type_multi_retweet = 0x7F11014D;
  
  /**
   * The mtrl_ block is 35 entries, 0x14E through 0x170. Its mtrl_picker_ part starts at 0x152 and
   * holds the last 31 of them.
   */
  public static final int mtrl_badge_numberless_content_description = 0x7F11014E;
  
  public static final int mtrl_chip_close_icon_content_description = 0x7F11014F;
  
  public static final int mtrl_exceed_max_badge_number_content_description = 0x7F110150;
  
  public static final int mtrl_exceed_max_badge_number_suffix = 0x7F110151;
  
  /**
   * mtrl_picker_a11y_next_month (0x152) uses digits inside its name. The digits only matter where
   * they differ from the other name, and here 'n' < 'p' already orders it before
   * mtrl_picker_a11y_prev_month (0x153).
   */
  public static final int mtrl_picker_a11y_next_month = 0x7F110152;
  
  public static final int mtrl_picker_a11y_prev_month = 0x7F110153;
  
  public static final int mtrl_picker_announce_current_selection = 0x7F110154;
  
  public static final int mtrl_picker_cancel = 0x7F110155;
  
  public static final int mtrl_picker_confirm = 0x7F110156;
  
  public static final int mtrl_picker_date_header_selected = 0x7F110157;
  
  public static final int mtrl_picker_date_header_title = 0x7F110158;
  
  public static final int mtrl_picker_date_header_unselected = 0x7F110159;
  
  public static final int mtrl_picker_day_of_week_column_header = 0x7F11015A;
  
  public static final int mtrl_picker_invalid_format = 0x7F11015B;
  
  public static final int mtrl_picker_invalid_format_example = 0x7F11015C;
  
  public static final int mtrl_picker_invalid_format_use = 0x7F11015D;
  
  public static final int mtrl_picker_invalid_range = 0x7F11015E;
  
  public static final int mtrl_picker_navigate_to_year_description = 0x7F11015F;
  
  public static final int mtrl_picker_out_of_range = 0x7F110160;
  
  public static final int mtrl_picker_range_header_only_end_selected = 0x7F110161;
  
  public static final int mtrl_picker_range_header_only_start_selected = 0x7F110162;
  
  public static final int mtrl_picker_range_header_selected = 0x7F110163;
  
  public static final int mtrl_picker_range_header_title = 0x7F110164;
  
  public static final int mtrl_picker_range_header_unselected = 0x7F110165;
  
  public static final int mtrl_picker_save = 0x7F110166;
  
  /**
   * mtrl_picker_text_input_date_hint (0x167) comes before the two date_range hints (0x168, 0x169)
   * because after date_, 'h' < 'r'. Between the range hints, end sorts before start.
   */
  public static final int mtrl_picker_text_input_date_hint = 0x7F110167;
  
  public static final int mtrl_picker_text_input_date_range_end_hint = 0x7F110168;
  
  public static final int mtrl_picker_text_input_date_range_start_hint = 0x7F110169;
  
  public static final int mtrl_picker_text_input_day_abbr = 0x7F11016A;
  
  public static final int mtrl_picker_text_input_month_abbr = 0x7F11016B;
  
  public static final int mtrl_picker_text_input_year_abbr = 0x7F11016C;
  
  public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7F11016D;
  
  public static final int mtrl_picker_toggle_to_day_selection = 0x7F11016E;
  
  public static final int mtrl_picker_toggle_to_text_input_mode = 0x7F11016F;
  
  public static final int mtrl_picker_toggle_to_year_selection = 0x7F110170;
  
  /**
   * multi_image_compressed_size (0x171) comes before multiple_selection (0x172): after 'multi',
   * '_' (95) is lower than 'p' (112).
   */
  public static final int multi_image_compressed_size = 0x7F110171;
  
  public static final int multiple_selection = 0x7F110172;
  
  public static final int must_age = 0x7F110173;
  
  public static final int mute_msg = 0x7F110174;
  
  public static final int my_head = 0x7F110175;
  
  public static final int my_tap = 0x7F110176;
  
  public static final int my_team_card = 0x7F110177;
  
  public static final int my_tips = 0x7F110178;
  
  public static final int nav_app_bar_navigate_up_description = 0x7F110179;
  
  public static final int nav_app_bar_open_drawer_description = 0x7F11017A;
  
  /**
   * netowrk_parse_failed (0x17B) sits before network_error (0x17C): after 'net', 'o' is lower than
   * 'w'. A field's slot follows its exact spelling.
   */
  public static final int netowrk_parse_failed = 0x7F11017B;
  
  public static final int network_error = 0x7F11017C;
  
  public static final int network_is_not_available = 0x7F11017D;
  
  public static final int network_type = 0x7F11017E;
  
  public static final int network_unavailable = 0x7F11017F;
  
  /**
   * next (0x180) and next_d (0x181) show the prefix rule again. A name that the other begins with
   * always gets the lower ID.
   */
  public static final int next = 0x7F110180;
  
  public static final int next_d = 0x7F110181;
  
  public static final int nick_name = 0x7F110182;
  
  /**
   * The 11 nim_status_bar_ entries take 0x183 through 0x18D, from audio_message to video_message
   * in plain letter order.
   */
  public static final int nim_status_bar_audio_message = 0x7F110183;
  
  public static final int nim_status_bar_custom_message = 0x7F110184;
  
  public static final int nim_status_bar_file_message = 0x7F110185;
  
  public static final int nim_status_bar_hidden_msg_content = 0x7F110186;
  
  public static final int nim_status_bar_image_message = 0x7F110187;
  
  public static final int nim_status_bar_location_message = 0x7F110188;
  
  public static final int nim_status_bar_multi_messages_incoming = 0x7F110189;
  
  public static final int nim_status_bar_notification_message = 0x7F11018A;
  
  public static final int nim_status_bar_ticker_text = 0x7F11018B;
  
  public static final int nim_status_bar_unsupported_message = 0x7F11018C;
  
  public static final int nim_status_bar_video_message = 0x7F11018D;
  
  public static final int no_enabe_time = 0x7F11018E;
  
  public static final int no_invitor = 0x7F11018F;
  
  public static final int no_more_session = 0x7F110190;
  
  public static final int no_permission = 0x7F110191;
  
  public static final int normal_team = 0x7F110192;
  
  public static final int normal_team_invalid_tip = 0x7F110193;
  
  public static final int normal_team_name = 0x7F110194;
  
  public static final int normal_team_not_exist = 0x7F110195;
  
  /**
   * not_allow_empty, novalidframe and now_allow_space take 0x196, 0x197 and 0x198 from the third
   * letter alone: t < v < w.
   */
  public static final int not_allow_empty = 0x7F110196;
  
  public static final int novalidframe = 0x7F110197;
  
  public static final int now_allow_space = 0x7F110198;
  
  /**
   * off_line (0x199), ok (0x19A) and on_line (0x19B) are ordered by their second letter: f < k <
   * n.
   */
  public static final int off_line = 0x7F110199;
  
  public static final int ok = 0x7F11019A;
  
  /**
   * on_line is the first of five entries, 0x19B to 0x19F. Its suffixed forms _busy, _mac, _pc and
   * _web follow in letter order.
   */
  public static final int on_line = 0x7F11019B;
  
  public static final int on_line_busy = 0x7F11019C;
  
  public static final int on_line_mac = 0x7F11019D;
  
  public static final int on_line_pc = 0x7F11019E;
  
  public static final int on_line_web = 0x7F11019F;
  
  public static final int open = 0x7F1101A0;
  
  public static final int orientation = 0x7F1101A1;
  
  public static final int origin = 0x7F1101A2;
  
  public static final int origin_size = 0x7F1101A3;
  
  public static final int over_team_capacity = 0x7F1101A4;
  
  public static final int over_team_member_capacity = 0x7F1101A5;
  
  public static final int password_toggle_content_description = 0x7F1101A6;
  
  public static final int path_password_eye = 0x7F1101A7;
  
  public static final int path_password_eye_mask_strike_through = 0x7F1101A8;
  
  public static final int path_password_eye_mask_visible = 0x7F1101A9;
  
  public static final int path_password_strike_through = 0x7F1101AA;
  
  public static final int permission_request = 0x7F1101AB;
  
  public static final int phone_type = 0x7F1101AC;
  
  public static final int photo_album = 0x7F1101AD;
  
  public static final int photo_crop = 0x7F1101AE;
  
  public static final int photo_tip = 0x7F1101AF;
  
  /**
   * pic_and_video (0x1B0) comes before pick_album (0x1B1) because after 'pic', '_' is below 'k'.
   * The pick_ entries come before picker_image_album_empty (0x1B4) because after 'pick', '_' is
   * below 'e'.
   */
  public static final int pic_and_video = 0x7F1101B0;
  
  public static final int pick_album = 0x7F1101B1;
  
  public static final int pick_image = 0x7F1101B2;
  
  public static final int pick_video = 0x7F1101B3;
  
  /**
   * The 11 picker_image_ entries take 0x1B4 through 0x1BE. picker_image_preview_original (0x1BB)
   * comes before its _select form (0x1BC).
   */
  public static final int picker_image_album_empty = 0x7F1101B4;
  
  public static final int picker_image_album_loading = 0x7F1101B5;
  
  public static final int picker_image_error = 0x7F1101B6;
  
  public static final int picker_image_exceed_max_image_select = 0x7F1101B7;
  
  public static final int picker_image_folder = 0x7F1101B8;
  
  public static final int picker_image_folder_info = 0x7F1101B9;
  
  public static final int picker_image_preview = 0x7F1101BA;
  
  public static final int picker_image_preview_original = 0x7F1101BB;
  
  public static final int picker_image_preview_original_select = 0x7F1101BC;
  
  public static final int picker_image_send = 0x7F1101BD;
  
  public static final int picker_image_send_select = 0x7F1101BE;
  
  public static final int picture = 0x7F1101BF;
  
  public static final int picture_save_fail = 0x7F1101C0;
  
  public static final int picture_save_to = 0x7F1101C1;
  
  /**
   * play_complete (0x1C2) and play_ready (0x1C3) come before playing (0x1C4) because the '_' after
   * 'play' sorts below 'i'.
   */
  public static final int play_complete = 0x7F1101C2;
  
  public static final int play_ready = 0x7F1101C3;
  
  public static final int playing = 0x7F1101C4;
  
  public static final int please_choose = 0x7F1101C5;
  
  public static final int please_input_nick_name = 0x7F1101C6;
  
  public static final int please_input_phone = 0x7F1101C7;
  
  public static final int please_input_school = 0x7F1101C8;
  
  public static final int policy = 0x7F1101C9;
  
  public static final int policy_user = 0x7F1101CA;
  
  public static final int pos_detection = 0x7F1101CB;
  
  public static final int preview_count = 0x7F1101CC;
  
  public static final int preview_image_count = 0x7F1101CD;
  
  public static final int profession = 0x7F1101CE;
  
  public static final int publish_error = 0x7F1101CF;
  
  public static final int publish_ing = 0x7F1101D0;
  
  public static final int publish_text = 0x7F1101D1;
  
  public static final int publish_vico = 0x7F1101D2;
  
  public static final int push_cat_body = 0x7F1101D3;
  
  public static final int push_cat_head = 0x7F1101D4;
  
  public static final int quit_normal_team = 0x7F1101D5;
  
  public static final int quit_normal_team_failed = 0x7F1101D6;
  
  public static final int quit_normal_team_success = 0x7F1101D7;
  
  public static final int quit_team = 0x7F1101D8;
  
  public static final int quit_team_failed = 0x7F1101D9;
  
  public static final int quit_team_success = 0x7F1101DA;
  
  public static final int rationale_ask = 0x7F1101DB;
  
  public static final int rationale_ask_again = 0x7F1101DC;
  
  public static final int reach_capacity = 0x7F1101DD;
  
  public static final int reach_team_member_capacity = 0x7F1101DE;
  
  public static final int readed = 0x7F1101DF;
  
  public static final int recapture = 0x7F1101E0;
  
  public static final int record_audio = 0x7F1101E1;
  
  public static final int record_audio_end = 0x7F1101E2;
  
  public static final int recording_cancel = 0x7F1101E3;
  
  public static final int recording_cancel_tip = 0x7F1101E4;
  
  public static final int recording_error = 0x7F1101E5;
  
  public static final int recording_init_failed = 0x7F1101E6;
  
  public static final int recording_max_time = 0x7F1101E7;
  
  public static final int remove = 0x7F1101E8;
  
  public static final int remove_member = 0x7F1101E9;
  
  public static final int remove_member_failed = 0x7F1101EA;
  
  public static final int remove_member_success = 0x7F1101EB;
  
  /**
   * repeat_download_message, repeat_send_has_blank and repeat_send_message take 0x1EC to 0x1EE.
   * The reply_ group follows at 0x1EF because after 'rep', 'e' < 'l'.
   */
  public static final int repeat_download_message = 0x7F1101EC;
  
  public static final int repeat_send_has_blank = 0x7F1101ED;
  
  public static final int repeat_send_message = 0x7F1101EE;
  
  public static final int reply_has_blank = 0x7F1101EF;
  
  public static final int reply_with_amount = 0x7F1101F0;
  
  public static final int reply_with_message = 0x7F1101F1;
  
  public static final int revoke_failed = 0x7F1101F2;
  
  public static final int ringer_mode = 0x7F1101F3;
  
  public static final int save = 0x7F1101F4;
  
  public static final int save_to_device = 0x7F1101F5;
  
  public static final int school = 0x7F1101F6;
  
  public static final int sdcard_not_enough_error = 0x7F1101F7;
  
  public static final int sdcard_not_enough_head_error = 0x7F1101F8;
  
  public static final int sdcard_not_exist_error = 0x7F1101F9;
  
  public static final int search = 0x7F1101FA;
  
  public static final int search_join_team = 0x7F1101FB;
  
  public static final int search_menu_title = 0x7F1101FC;
  
  public static final int secrecy = 0x7F1101FD;
  
  public static final int select = 0x7F1101FE;
  
  /**
   * send (0x1FF), send_d (0x200) and send_with_blank (0x201) cross the 0x1FF boundary without a
   * gap. The bare name comes first, then 'd' < 'w' orders the two suffixed forms.
   */
  public static final int send = 0x7F1101FF;
  
  public static final int send_d = 0x7F110200;
  
  public static final int send_with_blank = 0x7F110201;
  
  public static final int set_head_image = 0x7F110202;
  
  public static final int set_team_admin = 0x7F110203;
  
  public static final int sex = 0x7F110204;
  
  public static final int sharesdk_agreement_dialog_consent = 0x7F110205;
  
  public static final int sharesdk_agreement_dialog_content = 0x7F110206;
  
  public static final int sharesdk_agreement_dialog_refuse = 0x7F110207;
  
  public static final int snapchat_longclick_to_view = 0x7F110208;
  
  public static final int social_contract = 0x7F110209;
  
  public static final int social_expend = 0x7F11020A;
  
  public static final int social_text_target = 0x7F11020B;
  
  public static final int special_tips = 0x7F11020C;
  
  /**
   * ssdk_ is the largest block: from 0x20D to 0x2BD, which is 0xB0 + 1 = 177 consecutive entries.
   * Every group further down this list starts after 0x2BD.
   */
  public static final int ssdk_accountkit = 0x7F11020D;
  
  public static final int ssdk_alipay = 0x7F11020E;
  
  public static final int ssdk_alipay_client_inavailable = 0x7F11020F;
  
  public static final int ssdk_alipaymoments = 0x7F110210;
  
  public static final int ssdk_bluetooth = 0x7F110211;
  
  /**
   * ssdk_cmcc (0x212) starts a run of 17 cmcc entries ending at 0x222. Because it is a prefix of
   * the others it takes the lowest ID, and ssdk_cmcc_auth follows at 0x213.
   */
  public static final int ssdk_cmcc = 0x7F110212;
  
  public static final int ssdk_cmcc_auth = 0x7F110213;
  
  public static final int ssdk_cmcc_exchange_account = 0x7F110214;
  
  public static final int ssdk_cmcc_get_vercode = 0x7F110215;
  
  public static final int ssdk_cmcc_loading_text = 0x7F110216;
  
  public static final int ssdk_cmcc_login_again = 0x7F110217;
  
  public static final int ssdk_cmcc_login_argree = 0x7F110218;
  
  public static final int ssdk_cmcc_login_grant = 0x7F110219;
  
  public static final int ssdk_cmcc_login_one_key = 0x7F11021A;
  
  public static final int ssdk_cmcc_owner_number = 0x7F11021B;
  
  public static final int ssdk_cmcc_phone_number = 0x7F11021C;
  
  public static final int ssdk_cmcc_quick_login = 0x7F11021D;
  
  public static final int ssdk_cmcc_send_again = 0x7F11021E;
  
  public static final int ssdk_cmcc_send_sms_bar = 0x7F11021F;
  
  public static final int ssdk_cmcc_terms_of_service = 0x7F110220;
  
  public static final int ssdk_cmcc_title_logon = 0x7F110221;
  
  public static final int ssdk_cmcc_ver_code = 0x7F110222;
  
  public static final int ssdk_dingding = 0x7F110223;
  
  public static final int ssdk_dont_keep_activitys_client = 0x7F110224;
  
  public static final int ssdk_douban = 0x7F110225;
  
  public static final int ssdk_douyin = 0x7F110226;
  
  public static final int ssdk_dropbox = 0x7F110227;
  
  public static final int ssdk_email = 0x7F110228;
  
  public static final int ssdk_evernote = 0x7F110229;
  
  public static final int ssdk_facebook = 0x7F11022A;
  
  public static final int ssdk_facebookmessenger = 0x7F11022B;
  
  public static final int ssdk_facebookmessenger_client_inavailable = 0x7F11022C;
  
  public static final int ssdk_flickr = 0x7F11022D;
  
  public static final int ssdk_foursquare = 0x7F11022E;
  
  public static final int ssdk_gender_female = 0x7F11022F;
  
  public static final int ssdk_gender_male = 0x7F110230;
  
  public static final int ssdk_google_plus_client_inavailable = 0x7F110231;
  
  public static final int ssdk_googleplus = 0x7F110232;
  
  public static final int ssdk_hwaccount = 0x7F110233;
  
  public static final int ssdk_instagram = 0x7F110234;
  
  public static final int ssdk_instagram_client_inavailable = 0x7F110235;
  
  /**
   * The two ssdk_instapager_ names (0x236, 0x237) come before ssdk_instapaper (0x238) because
   * after 'instapa', 'g' is lower than 'p'.
   */
  public static final int ssdk_instapager_email_or_password_incorrect = 0x7F110236;
  
  public static final int ssdk_instapager_login_html = 0x7F110237;
  
  public static final int ssdk_instapaper = 0x7F110238;
  
  public static final int ssdk_instapaper_email = 0x7F110239;
  
  public static final int ssdk_instapaper_login = 0x7F11023A;
  
  public static final int ssdk_instapaper_logining = 0x7F11023B;
  
  public static final int ssdk_instapaper_pwd = 0x7F11023C;
  
  public static final int ssdk_kaixin = 0x7F11023D;
  
  public static final int ssdk_kakaostory = 0x7F11023E;
  
  public static final int ssdk_kakaostory_client_inavailable = 0x7F11023F;
  
  public static final int ssdk_kakaotalk = 0x7F110240;
  
  public static final int ssdk_kakaotalk_client_inavailable = 0x7F110241;
  
  public static final int ssdk_kuaishou = 0x7F110242;
  
  public static final int ssdk_laiwang = 0x7F110243;
  
  public static final int ssdk_laiwang_client_inavailable = 0x7F110244;
  
  public static final int ssdk_laiwangmoments = 0x7F110245;
  
  public static final int ssdk_line = 0x7F110246;
  
  public static final int ssdk_line_client_inavailable = 0x7F110247;
  
  public static final int ssdk_linkedin = 0x7F110248;
  
  public static final int ssdk_littleredbook = 0x7F110249;
  
  public static final int ssdk_meipai = 0x7F11024A;
  
  public static final int ssdk_mingdao = 0x7F11024B;
  
  public static final int ssdk_mingdao_share_content = 0x7F11024C;
  
  public static final int ssdk_neteasemicroblog = 0x7F11024D;
  
  public static final int ssdk_oasis = 0x7F11024E;
  
  public static final int ssdk_oks_cancel = 0x7F11024F;
  
  public static final int ssdk_oks_confirm = 0x7F110250;
  
  public static final int ssdk_oks_contacts = 0x7F110251;
  
  public static final int ssdk_oks_multi_share = 0x7F110252;
  
  public static final int ssdk_oks_pull_to_refresh = 0x7F110253;
  
  public static final int ssdk_oks_refreshing = 0x7F110254;
  
  public static final int ssdk_oks_release_to_refresh = 0x7F110255;
  
  public static final int ssdk_oks_share = 0x7F110256;
  
  public static final int ssdk_oks_share_canceled = 0x7F110257;
  
  public static final int ssdk_oks_share_completed = 0x7F110258;
  
  public static final int ssdk_oks_share_failed = 0x7F110259;
  
  public static final int ssdk_oks_sharing = 0x7F11025A;
  
  public static final int ssdk_pinterest = 0x7F11025B;
  
  public static final int ssdk_pinterest_client_inavailable = 0x7F11025C;
  
  public static final int ssdk_plurk = 0x7F11025D;
  
  public static final int ssdk_pocket = 0x7F11025E;
  
  public static final int ssdk_qq = 0x7F11025F;
  
  public static final int ssdk_qq_client_inavailable = 0x7F110260;
  
  public static final int ssdk_qzone = 0x7F110261;
  
  public static final int ssdk_reddit = 0x7F110262;
  
  public static final int ssdk_renren = 0x7F110263;
  
  public static final int ssdk_share_to_facebook = 0x7F110264;
  
  public static final int ssdk_share_to_googleplus = 0x7F110265;
  
  public static final int ssdk_share_to_mingdao = 0x7F110266;
  
  public static final int ssdk_share_to_qq = 0x7F110267;
  
  public static final int ssdk_share_to_qzone = 0x7F110268;
  
  public static final int ssdk_share_to_qzone_default = 0x7F110269;
  
  public static final int ssdk_share_to_youtube = 0x7F11026A;
  
  public static final int ssdk_shortmessage = 0x7F11026B;
  
  public static final int ssdk_sina_web_close = 0x7F11026C;
  
  public static final int ssdk_sina_web_login_title = 0x7F11026D;
  
  public static final int ssdk_sina_web_net_error = 0x7F11026E;
  
  public static final int ssdk_sina_web_refresh = 0x7F11026F;
  
  /**
   * ssdk_sina_web_title (0x270) comes before ssdk_sinaweibo (0x271) because after 'sina', '_' is
   * lower than 'w'.
   */
  public static final int ssdk_sina_web_title = 0x7F110270;
  
  public static final int ssdk_sinaweibo = 0x7F110271;
  
  /**
   * The ssdk_sms_ run has 45 entries, 0x272 through 0x29E (0x29E − 0x272 + 1 = 45). ssdk_snapchat
   * follows at 0x29F because after 'ssdk_s', 'm' < 'n'.
   */
  public static final int ssdk_sms_btn_next = 0x7F110272;
  
  public static final int ssdk_sms_btn_sende_voice = 0x7F110273;
  
  public static final int ssdk_sms_btn_submit = 0x7F110274;
  
  public static final int ssdk_sms_china = 0x7F110275;
  
  public static final int ssdk_sms_choose_country = 0x7F110276;
  
  public static final int ssdk_sms_code = 0x7F110277;
  
  public static final int ssdk_sms_country_search = 0x7F110278;
  
  public static final int ssdk_sms_dialog_btn_back = 0x7F110279;
  
  public static final int ssdk_sms_dialog_btn_cancel = 0x7F11027A;
  
  public static final int ssdk_sms_dialog_btn_login = 0x7F11027B;
  
  public static final int ssdk_sms_dialog_btn_ok = 0x7F11027C;
  
  public static final int ssdk_sms_dialog_btn_sure = 0x7F11027D;
  
  public static final int ssdk_sms_dialog_btn_wait = 0x7F11027E;
  
  public static final int ssdk_sms_dialog_close_identify_page = 0x7F11027F;
  
  public static final int ssdk_sms_dialog_confirm_des = 0x7F110280;
  
  public static final int ssdk_sms_dialog_confirm_title = 0x7F110281;
  
  /**
   * ssdk_sms_dialog_error_code (0x282) and ssdk_sms_dialog_error_des (0x283) come before the
   * numbered error_desc_ entries. 'c' < 'd' orders the first pair, and error_des is a prefix of
   * error_desc_100, so it sorts ahead of it.
   */
  public static final int ssdk_sms_dialog_error_code = 0x7F110282;
  
  public static final int ssdk_sms_dialog_error_des = 0x7F110283;
  
  /**
   * The ten error_desc_ suffixes 100 through 109 all have three digits, so char order matches
   * numeric order: suffix n sits at 0x284 + (n − 100), which puts 100 at 0x284 and 109 at 0x28D. A
   * four-digit suffix such as 1000 would sort between 100 and 101, because the comparison is by
   * character, not by number.
   */
  public static final int ssdk_sms_dialog_error_desc_100 = 0x7F110284;
  
  public static final int ssdk_sms_dialog_error_desc_101 = 0x7F110285;
  
  public static final int ssdk_sms_dialog_error_desc_102 = 0x7F110286;
  
  public static final int ssdk_sms_dialog_error_desc_103 = 0x7F110287;
  
  public static final int ssdk_sms_dialog_error_desc_104 = 0x7F110288;
  
  public static final int ssdk_sms_dialog_error_desc_105 = 0x7F110289;
  
  public static final int ssdk_sms_dialog_error_desc_106 = 0x7F11028A;
  
  public static final int ssdk_sms_dialog_error_desc_107 = 0x7F11028B;
  
  public static final int ssdk_sms_dialog_error_desc_108 = 0x7F11028C;
  
  public static final int ssdk_sms_dialog_error_desc_109 = 0x7F11028D;
  
  public static final int ssdk_sms_dialog_error_title = 0x7F11028E;
  
  public static final int ssdk_sms_dialog_login_success = 0x7F11028F;
  
  public static final int ssdk_sms_dialog_net_error = 0x7F110290;
  
  public static final int ssdk_sms_dialog_send_success = 0x7F110291;
  
  public static final int ssdk_sms_dialog_smart_dec = 0x7F110292;
  
  public static final int ssdk_sms_dialog_smart_title = 0x7F110293;
  
  public static final int ssdk_sms_dialog_system_error = 0x7F110294;
  
  public static final int ssdk_sms_dialog_voice_text = 0x7F110295;
  
  public static final int ssdk_sms_input_code_hint = 0x7F110296;
  
  public static final int ssdk_sms_input_phone_hint = 0x7F110297;
  
  public static final int ssdk_sms_input_voice_code = 0x7F110298;
  
  public static final int ssdk_sms_login = 0x7F110299;
  
  public static final int ssdk_sms_phone = 0x7F11029A;
  
  public static final int ssdk_sms_send_again = 0x7F11029B;
  
  public static final int ssdk_sms_top_identify_text = 0x7F11029C;
  
  public static final int ssdk_sms_top_text = 0x7F11029D;
  
  public static final int ssdk_sms_zone = 0x7F11029E;
  
  public static final int ssdk_snapchat = 0x7F11029F;
  
  public static final int ssdk_sohumicroblog = 0x7F1102A0;
  
  public static final int ssdk_sohusuishenkan = 0x7F1102A1;
  
  public static final int ssdk_symbol_ellipsis = 0x7F1102A2;
  
  public static final int ssdk_telecom = 0x7F1102A3;
  
  public static final int ssdk_telegram = 0x7F1102A4;
  
  public static final int ssdk_telegram_client_inavailable = 0x7F1102A5;
  
  public static final int ssdk_tencentweibo = 0x7F1102A6;
  
  public static final int ssdk_tiktok = 0x7F1102A7;
  
  public static final int ssdk_tumblr = 0x7F1102A8;
  
  public static final int ssdk_twitter = 0x7F1102A9;
  
  public static final int ssdk_use_login_button = 0x7F1102AA;
  
  public static final int ssdk_vkontakte = 0x7F1102AB;
  
  public static final int ssdk_watermelonvideo = 0x7F1102AC;
  
  public static final int ssdk_website = 0x7F1102AD;
  
  /**
   * ssdk_wechat (0x2AE) comes before ssdk_wechat_client_inavailable (0x2AF), which comes before
   * ssdk_wechatfavorite (0x2B0): the '_' (95) after 'wechat' is below 'f' (102).
   */
  public static final int ssdk_wechat = 0x7F1102AE;
  
  public static final int ssdk_wechat_client_inavailable = 0x7F1102AF;
  
  public static final int ssdk_wechatfavorite = 0x7F1102B0;
  
  public static final int ssdk_wechatmoments = 0x7F1102B1;
  
  public static final int ssdk_weibo_oauth_regiseter = 0x7F1102B2;
  
  public static final int ssdk_weibo_upload_content = 0x7F1102B3;
  
  public static final int ssdk_wework = 0x7F1102B4;
  
  public static final int ssdk_whatsapp = 0x7F1102B5;
  
  public static final int ssdk_whatsapp_client_inavailable = 0x7F1102B6;
  
  public static final int ssdk_xmaccount = 0x7F1102B7;
  
  public static final int ssdk_yinxiang = 0x7F1102B8;
  
  public static final int ssdk_yixin = 0x7F1102B9;
  
  public static final int ssdk_yixin_client_inavailable = 0x7F1102BA;
  
  public static final int ssdk_yixinmoments = 0x7F1102BB;
  
  public static final int ssdk_youdao = 0x7F1102BC;
  
  /**
   * Last ssdk_ entry, at index 0x2BD = 701. Its decimal form is 2131820544 + 701 = 2131821245.
   */
  public static final int ssdk_youtube = 0x7F1102BD;
  
  public static final int start_camera_to_record_failed = 0x7F1102BE;
  
  public static final int state_view_empty_text = 0x7F1102BF;
  
  public static final int state_view_loading_error_text = 0x7F1102C0;
  
  public static final int state_view_loading_text = 0x7F1102C1;
  
  public static final int state_view_no_network_text = 0x7F1102C2;
  
  public static final int state_view_retry_text = 0x7F1102C3;
  
  public static final int status_bar_notification_info_overflow = 0x7F1102C4;
  
  public static final int steps = 0x7F1102C5;
  
  /**
   * stop_fail_maybe_stopped (0x2C6) comes before the str-prefixed names because after 'st', 'o' is
   * lower than 'r'. Those 24 mixed-case names then fill 0x2C7 through 0x2DE.
   */
  public static final int stop_fail_maybe_stopped = 0x7F1102C6;
  
  public static final int strNetworkTipsCancelBtn = 0x7F1102C7;
  
  public static final int strNetworkTipsConfirmBtn = 0x7F1102C8;
  
  public static final int strNetworkTipsMessage = 0x7F1102C9;
  
  public static final int strNetworkTipsTitle = 0x7F1102CA;
  
  public static final int strNotificationClickToContinue = 0x7F1102CB;
  
  public static final int strNotificationClickToInstall = 0x7F1102CC;
  
  public static final int strNotificationClickToRetry = 0x7F1102CD;
  
  public static final int strNotificationClickToView = 0x7F1102CE;
  
  public static final int strNotificationDownloadError = 0x7F1102CF;
  
  public static final int strNotificationDownloadSucc = 0x7F1102D0;
  
  public static final int strNotificationDownloading = 0x7F1102D1;
  
  public static final int strNotificationHaveNewVersion = 0x7F1102D2;
  
  /**
   * strToastCheckUpgradeError (0x2D3) comes before strToastCheckingUpgrade (0x2D4) because
   * uppercase 'U' (85) is below lowercase 'i' (105). A case-insensitive sort would swap the two,
   * so predicting a name's slot means comparing exact char codes.
   */
  public static final int strToastCheckUpgradeError = 0x7F1102D3;
  
  public static final int strToastCheckingUpgrade = 0x7F1102D4;
  
  public static final int strToastYourAreTheLatestVersion = 0x7F1102D5;
  
  public static final int strUpgradeDialogCancelBtn = 0x7F1102D6;
  
  public static final int strUpgradeDialogContinueBtn = 0x7F1102D7;
  
  public static final int strUpgradeDialogFeatureLabel = 0x7F1102D8;
  
  public static final int strUpgradeDialogFileSizeLabel = 0x7F1102D9;
  
  public static final int strUpgradeDialogInstallBtn = 0x7F1102DA;
  
  public static final int strUpgradeDialogRetryBtn = 0x7F1102DB;
  
  /**
   * strUpgradeDialogUpdateTimeLabel (0x2DC) comes before strUpgradeDialogUpgradeBtn (0x2DD)
   * because after 'Up', 'd' is lower than 'g'.
   */
  public static final int strUpgradeDialogUpdateTimeLabel = 0x7F1102DC;
  
  public static final int strUpgradeDialogUpgradeBtn = 0x7F1102DD;
  
  public static final int strUpgradeDialogVersionLabel = 0x7F1102DE;
  
  public static final int succeed = 0x7F1102DF;
  
  public static final int super_team_impl_by_self = 0x7F1102E0;
  
  public static final int sure = 0x7F1102E1;
  
  public static final int sure_keep_roam = 0x7F1102E2;
  
  public static final int surface_created = 0x7F1102E3;
  
  public static final int surface_has_not_been_created = 0x7F1102E4;
  
  public static final int system_default_channel = 0x7F1102E5;
  
  /**
   * The team_ block has 50 entries, 0x2E6 through 0x317 (0x317 − 0x2E6 + 1 = 0x32 = 50). It is the
   * second largest block after ssdk_.
   */
  public static final int team_admin = 0x7F1102E6;
  
  public static final int team_admin_invite = 0x7F1102E7;
  
  public static final int team_admin_update = 0x7F1102E8;
  
  public static final int team_allow_anyone_join = 0x7F1102E9;
  
  public static final int team_announce_content = 0x7F1102EA;
  
  public static final int team_announce_hint = 0x7F1102EB;
  
  public static final int team_announce_notice = 0x7F1102EC;
  
  public static final int team_announce_title = 0x7F1102ED;
  
  /**
   * team_annourcement (0x2EE) follows team_announce_title (0x2ED). After 'annou', 'n' (110) is
   * below 'r' (114), so the four team_announce_ entries stay together ahead of it.
   */
  public static final int team_annourcement = 0x7F1102EE;
  
  public static final int team_apply_to_join = 0x7F1102EF;
  
  public static final int team_authentication = 0x7F1102F0;
  
  /**
   * team_create_notice (0x2F1) comes before team_creator (0x2F2): after 'creat', 'e' is lower than
   * 'o'.
   */
  public static final int team_create_notice = 0x7F1102F1;
  
  public static final int team_creator = 0x7F1102F2;
  
  public static final int team_everyone_invite = 0x7F1102F3;
  
  public static final int team_everyone_update = 0x7F1102F4;
  
  public static final int team_extension = 0x7F1102F5;
  
  public static final int team_extension_hint = 0x7F1102F6;
  
  public static final int team_identity = 0x7F1102F7;
  
  public static final int team_info_update = 0x7F1102F8;
  
  public static final int team_introduce = 0x7F1102F9;
  
  public static final int team_introduce_hint = 0x7F1102FA;
  
  public static final int team_invalid_tip = 0x7F1102FB;
  
  public static final int team_invite = 0x7F1102FC;
  
  public static final int team_invite_members_failed = 0x7F1102FD;
  
  public static final int team_invite_members_success = 0x7F1102FE;
  
  public static final int team_invitee_authentication = 0x7F1102FF;
  
  public static final int team_invitee_need_authen = 0x7F110300;
  
  public static final int team_invitee_not_need_authen = 0x7F110301;
  
  public static final int team_member = 0x7F110302;
  
  public static final int team_member_info = 0x7F110303;
  
  public static final int team_member_remove_confirm = 0x7F110304;
  
  public static final int team_name = 0x7F110305;
  
  public static final int team_name_toast = 0x7F110306;
  
  public static final int team_need_authentication = 0x7F110307;
  
  public static final int team_nickname = 0x7F110308;
  
  public static final int team_nickname_none = 0x7F110309;
  
  public static final int team_not_allow_anyone_join = 0x7F11030A;
  
  public static final int team_not_exist = 0x7F11030B;
  
  public static final int team_notification_config = 0x7F11030C;
  
  public static final int team_notify_all = 0x7F11030D;
  
  public static final int team_notify_manager = 0x7F11030E;
  
  public static final int team_notify_mute = 0x7F11030F;
  
  public static final int team_send_message_not_allow = 0x7F110310;
  
  public static final int team_settings_name = 0x7F110311;
  
  public static final int team_settings_set_name = 0x7F110312;
  
  public static final int team_transfer_failed = 0x7F110313;
  
  public static final int team_transfer_success = 0x7F110314;
  
  public static final int team_transfer_without_member = 0x7F110315;
  
  public static final int team_update_cancel = 0x7F110316;
  
  public static final int team_update_failed = 0x7F110317;
  
  /**
   * timeout (0x318) comes before the nine timepicker_ entries (0x319 to 0x321), and those come
   * before timer_default (0x322). After 'time', the letters o < p < r decide.
   */
  public static final int timeout = 0x7F110318;
  
  public static final int timepicker_day = 0x7F110319;
  
  public static final int timepicker_finish = 0x7F11031A;
  
  public static final int timepicker_hour = 0x7F11031B;
  
  public static final int timepicker_min = 0x7F11031C;
  
  public static final int timepicker_month = 0x7F11031D;
  
  public static final int timepicker_save = 0x7F11031E;
  
  public static final int timepicker_title = 0x7F11031F;
  
  public static final int timepicker_title_default = 0x7F110320;
  
  public static final int timepicker_year = 0x7F110321;
  
  public static final int timer_default = 0x7F110322;
  
  /**
   * tipblink, tippose, tips and tipsmouth take 0x323 to 0x326. After 'tip', 'b' < 'p' < 's', and
   * the bare tips sorts before tipsmouth.
   */
  public static final int tipblink = 0x7F110323;
  
  public static final int tippose = 0x7F110324;
  
  public static final int tips = 0x7F110325;
  
  public static final int tipsmouth = 0x7F110326;
  
  public static final int title_dashboard = 0x7F110327;
  
  public static final int title_home = 0x7F110328;
  
  public static final int title_notifications = 0x7F110329;
  
  public static final int title_settings_dialog = 0x7F11032A;
  
  /**
   * trans_voice_failed (0x32B) comes before transfer_team (0x32C) because after 'trans', '_' is
   * below 'f'.
   */
  public static final int trans_voice_failed = 0x7F11032B;
  
  public static final int transfer_team = 0x7F11032C;
  
  /**
   * The eight ucrop_ entries take 0x32D through 0x334. umcsdk_ follows at 0x335 because after 'u',
   * 'c' < 'm'.
   */
  public static final int ucrop_crop = 0x7F11032D;
  
  public static final int ucrop_error_input_data_is_absent = 0x7F11032E;
  
  public static final int ucrop_label_edit_photo = 0x7F11032F;
  
  public static final int ucrop_label_original = 0x7F110330;
  
  public static final int ucrop_menu_crop = 0x7F110331;
  
  public static final int ucrop_mutate_exception_hint = 0x7F110332;
  
  public static final int ucrop_rotate = 0x7F110333;
  
  public static final int ucrop_scale = 0x7F110334;
  
  public static final int umcsdk_login_button_text = 0x7F110335;
  
  public static final int umcsdk_login_title = 0x7F110336;
  
  public static final int unknow_size = 0x7F110337;
  
  public static final int unsupport_desc = 0x7F110338;
  
  public static final int unsupport_title = 0x7F110339;
  
  public static final int update_failed = 0x7F11033A;
  
  public static final int update_success = 0x7F11033B;
  
  /**
   * The upsdk_ block has 24 entries, 0x33C through 0x353. It comes after update_failed and
   * update_success because after 'up', 'd' < 's'.
   */
  public static final int upsdk_app_dl_installing = 0x7F11033C;
  
  public static final int upsdk_app_download_info_new = 0x7F11033D;
  
  public static final int upsdk_app_size = 0x7F11033E;
  
  public static final int upsdk_app_version = 0x7F11033F;
  
  public static final int upsdk_cancel = 0x7F110340;
  
  public static final int upsdk_checking_update_prompt = 0x7F110341;
  
  public static final int upsdk_choice_update = 0x7F110342;
  
  public static final int upsdk_connect_server_fail_prompt_toast = 0x7F110343;
  
  public static final int upsdk_detail = 0x7F110344;
  
  public static final int upsdk_getting_message_fail_prompt_toast = 0x7F110345;
  
  public static final int upsdk_install = 0x7F110346;
  
  public static final int upsdk_no_available_network_prompt_toast = 0x7F110347;
  
  public static final int upsdk_ota_app_name = 0x7F110348;
  
  public static final int upsdk_ota_cancel = 0x7F110349;
  
  public static final int upsdk_ota_force_cancel_new = 0x7F11034A;
  
  public static final int upsdk_ota_notify_updatebtn = 0x7F11034B;
  
  public static final int upsdk_ota_title = 0x7F11034C;
  
  /**
   * upsdk_storage_utils (0x34D) comes before upsdk_store_url (0x34E): after 'stor', 'a' is lower
   * than 'e'.
   */
  public static final int upsdk_storage_utils = 0x7F11034D;
  
  public static final int upsdk_store_url = 0x7F11034E;
  
  public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 0x7F11034F;
  
  public static final int upsdk_third_app_dl_install_failed = 0x7F110350;
  
  public static final int upsdk_third_app_dl_sure_cancel_download = 0x7F110351;
  
  /**
   * upsdk_update_check_no_new_version (0x352) comes before upsdk_updating (0x353) because after
   * 'updat', 'e' is below 'i'.
   */
  public static final int upsdk_update_check_no_new_version = 0x7F110352;
  
  public static final int upsdk_updating = 0x7F110353;
  
  public static final int verify_error = 0x7F110354;
  
  public static final int verify_success = 0x7F110355;
  
  public static final int vico_area = 0x7F110356;
  
  public static final int video_exception = 0x7F110357;
  
  public static final int video_network_not_good = 0x7F110358;
  
  public static final int video_play = 0x7F110359;
  
  public static final int video_record = 0x7F11035A;
  
  public static final int video_record_begin = 0x7F11035B;
  
  public static final int video_record_short = 0x7F11035C;
  
  public static final int video_record_symbol = 0x7F11035D;
  
  public static final int voice_to_text = 0x7F11035E;
  
  public static final int waitfor_image_local = 0x7F11035F;
  
  public static final int wallet_tip = 0x7F110360;
  
  /**
   * we_chat (0x361) comes before every webview_ name because after 'we', '_' (95) is lower than
   * 'b' (98).
   */
  public static final int we_chat = 0x7F110361;
  
  /**
   * The webview_ block has 23 entries, 0x362 through 0x378. Its location_and_phone_state_ pair
   * comes before location_ask_again because after 'location_a', 'n' < 's'.
   */
  public static final int webview_cancel = 0x7F110362;
  
  public static final int webview_close = 0x7F110363;
  
  public static final int webview_contact_ask_again = 0x7F110364;
  
  public static final int webview_contact_permission_not_exit = 0x7F110365;
  
  public static final int webview_continue_connect = 0x7F110366;
  
  public static final int webview_get_contact_need_permission = 0x7F110367;
  
  public static final int webview_get_location_need_permission = 0x7F110368;
  
  public static final int webview_get_sms_need_permission = 0x7F110369;
  
  public static final int webview_location_and_phone_state_ask_again = 0x7F11036A;
  
  public static final int webview_location_and_phone_state_permission_not_exit = 0x7F11036B;
  
  public static final int webview_location_ask_again = 0x7F11036C;
  
  public static final int webview_location_permission_not_exit = 0x7F11036D;
  
  public static final int webview_phone_contact_select_title = 0x7F11036E;
  
  public static final int webview_phone_not_exist = 0x7F11036F;
  
  public static final int webview_refresh = 0x7F110370;
  
  public static final int webview_save_to_gallery = 0x7F110371;
  
  public static final int webview_setting = 0x7F110372;
  
  public static final int webview_sms_ask_again = 0x7F110373;
  
  public static final int webview_sms_permission_not_exit = 0x7F110374;
  
  /**
   * webview_ssl_error (0x375) comes after the two webview_sms_ entries ('m' < 's').
   * webview_stop_connect (0x376) comes before webview_storage_ask_again (0x377) because 'p' < 'r'.
   */
  public static final int webview_ssl_error = 0x7F110375;
  
  public static final int webview_stop_connect = 0x7F110376;
  
  public static final int webview_storage_ask_again = 0x7F110377;
  
  public static final int webview_warning = 0x7F110378;
  
  public static final int weight = 0x7F110379;
  
  /**
   * The wimift_ block has 61 entries, 0x37A through 0x3B6 (0x3B6 − 0x37A + 1 = 0x3D = 61). It
   * starts with wimift_action_settings because after 'acti', 'o' < 'v' places it ahead of
   * wimift_activity_face_loading_label.
   */
  public static final int wimift_action_settings = 0x7F11037A;
  
  public static final int wimift_activity_face_loading_label = 0x7F11037B;
  
  public static final int wimift_back = 0x7F11037C;
  
  public static final int wimift_btn_label_start_recognization = 0x7F11037D;
  
  public static final int wimift_cancel = 0x7F11037E;
  
  public static final int wimift_cannot_download_file = 0x7F11037F;
  
  public static final int wimift_close = 0x7F110380;
  
  public static final int wimift_cut_failure = 0x7F110381;
  
  public static final int wimift_dialog_face_net_warranty_fail = 0x7F110382;
  
  public static final int wimift_face_condition1 = 0x7F110383;
  
  public static final int wimift_face_condition2 = 0x7F110384;
  
  public static final int wimift_face_condition3 = 0x7F110385;
  
  public static final int wimift_get_picture_failure = 0x7F110386;
  
  public static final int wimift_goto_setting = 0x7F110387;
  
  public static final int wimift_goto_setting_cancel = 0x7F110388;
  
  public static final int wimift_login = 0x7F110389;
  
  public static final int wimift_meglive_auth_again = 0x7F11038A;
  
  public static final int wimift_meglive_auth_failed = 0x7F11038B;
  
  public static final int wimift_meglive_auth_progress = 0x7F11038C;
  
  /**
   * wimift_meglive_livenessBtn (0x38D) comes before wimift_meglive_liveness_again (0x38E) because
   * uppercase 'B' (66) is below '_' (95).
   */
  public static final int wimift_meglive_livenessBtn = 0x7F11038D;
  
  public static final int wimift_meglive_liveness_again = 0x7F11038E;
  
  public static final int wimift_meglive_next_step = 0x7F11038F;
  
  public static final int wimift_meglive_title = 0x7F110390;
  
  public static final int wimift_meglive_version = 0x7F110391;
  
  public static final int wimift_more = 0x7F110392;
  
  public static final int wimift_next = 0x7F110393;
  
  public static final int wimift_no = 0x7F110394;
  
  public static final int wimift_no_default_camera = 0x7F110395;
  
  public static final int wimift_ok = 0x7F110396;
  
  public static final int wimift_parter_loginparam_lost = 0x7F110397;
  
  public static final int wimift_parter_payparam_error = 0x7F110398;
  
  public static final int wimift_permission_access_coarse_location_hint = 0x7F110399;
  
  public static final int wimift_permission_access_fine_location_hint = 0x7F11039A;
  
  public static final int wimift_permission_call_phone_hint = 0x7F11039B;
  
  public static final int wimift_permission_camera_hint = 0x7F11039C;
  
  public static final int wimift_permission_get_accounts_hint = 0x7F11039D;
  
  public static final int wimift_permission_get_location_hint = 0x7F11039E;
  
  public static final int wimift_permission_need_multi_permission = 0x7F11039F;
  
  public static final int wimift_permission_need_multi_permission_write_external_and_phone = 0x7F1103A0;
  
  public static final int wimift_permission_read_call_log_hint = 0x7F1103A1;
  
  public static final int wimift_permission_read_external_hint = 0x7F1103A2;
  
  public static final int wimift_permission_read_phone_hint = 0x7F1103A3;
  
  public static final int wimift_permission_read_sms_hint = 0x7F1103A4;
  
  public static final int wimift_permission_recode_audio_hint = 0x7F1103A5;
  
  /**
   * wimift_permission_write_external_and_camera_hint (0x3A6) comes before
   * wimift_permission_write_external_hint (0x3A7): after 'write_external_', 'a' is lower than 'h'.
   */
  public static final int wimift_permission_write_external_and_camera_hint = 0x7F1103A6;
  
  public static final int wimift_permission_write_external_hint = 0x7F1103A7;
  
  public static final int wimift_pick_photo_fail = 0x7F1103A8;
  
  public static final int wimift_pictrue_choose = 0x7F1103A9;
  
  public static final int wimift_regist = 0x7F1103AA;
  
  public static final int wimift_request_photo_no_sdcard = 0x7F1103AB;
  
  public static final int wimift_retry = 0x7F1103AC;
  
  public static final int wimift_roger = 0x7F1103AD;
  
  public static final int wimift_sdcard_is_disabled = 0x7F1103AE;
  
  public static final int wimift_status_unavailable = 0x7F1103AF;
  
  public static final int wimift_take_photo = 0x7F1103B0;
  
  public static final int wimift_take_photo_fail = 0x7F1103B1;
  
  /**
   * wimift_tips (0x3B2) comes before wimift_titlebar_face_recognization (0x3B3) because after
   * 'ti', 'p' is lower than 't'.
   */
  public static final int wimift_tips = 0x7F1103B2;
  
  public static final int wimift_titlebar_face_recognization = 0x7F1103B3;
  
  public static final int wimift_upgrade_dialog_title = 0x7F1103B4;
  
  public static final int wimift_warm_prompt_dialog_title = 0x7F1103B5;
  
  public static final int wimift_yes = 0x7F1103B6;
  
  /**
   * The three withdrawn_msg entries take 0x3B7 to 0x3B9. without_content comes last because after
   * 'with', 'd' < 'o'.
   */
  public static final int withdrawn_msg = 0x7F1103B7;
  
  public static final int withdrawn_msg_count_notify = 0x7F1103B8;
  
  public static final int withdrawn_msg_not_count_notify = 0x7F1103B9;
  
  /**
   * Last field, at index 0x3BA = 954, so the class defines 955 IDs, from 2131820544 up to
   * 2131820544 + 954 = 2131821498 in decimal. The 16-bit index has room for 65536 entries of one
   * type, so this list uses under 1.5% of it.
   */
  public static final int without_content = 0x7F1103BA;
}
