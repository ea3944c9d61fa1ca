/*
 * Holds integer identifiers for the app's color entries as public static final int constants in
 * package com.rs.xmc. The class has no methods and no state beyond these constants: a caller reads
 * a field and passes the number to whatever API takes a color identifier. The values rise by
 * exactly one from 2131558400 to 2131558640, with no gap and no repeat, so each name maps to its
 * own number. The fields fall into two alphabetically sorted runs. The second run starts again at
 * abc_ after xmc_separator, while the numbering carries on from where the first run stopped.
 */
package com.rs.xmc;

/**
 * The class is final, so it cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one, but an instance carries nothing because every member is static. The '$'
 * is an ordinary identifier character in this name, so other code must spell the type as R$color.
 * Every field is a compile-time constant, so javac copies the values into each class that reads
 * them. Editing a number here does not change callers that are already compiled until they are
 * rebuilt as well.
 */
public final class R$color {
    /**
     * First value of the sequence, used as the base. Each field in the first run equals this base
     * plus its position. For example, abc_search_url_text_selected three lines down is 2131558400
     * + 3 = 2131558403. If a field were inserted in the middle without renumbering the fields
     * after it, two names would share one value and would resolve to the same entry.
     */
    public static final int abc_input_method_navigation_guard = 2131558400;
    public static final int abc_search_url_text_normal = 2131558401;
    public static final int abc_search_url_text_pressed = 2131558402;
    public static final int abc_search_url_text_selected = 2131558403;
    /**
     * The _dark and _light constants here are adjacent and differ by one, because 'dark' sorts
     * before 'light'. Throughout the class, each name ending in _material_dark is followed
     * directly by the same name ending in _material_light, so the light value is always the dark
     * value plus one.
     */
    public static final int accent_material_dark = 2131558404;
    public static final int accent_material_light = 2131558405;
    public static final int app_bg = 2131558406;
    public static final int appointment_send = 2131558407;
    public static final int appointment_text_color = 2131558408;
    public static final int background_floating_material_dark = 2131558409;
    public static final int background_floating_material_light = 2131558410;
    public static final int background_material_dark = 2131558411;
    public static final int background_material_light = 2131558412;
    public static final int bank_type_text = 2131558413;
    public static final int bill_text_nor = 2131558414;
    public static final int bill_text_pre = 2131558415;
    public static final int binding = 2131558416;
    public static final int black = 2131558417;
    public static final int blue = 2131558418;
    public static final int bottom_bar_normal_bg = 2131558419;
    public static final int bottom_text_color_normal = 2131558420;
    public static final int bright_foreground_disabled_material_dark = 2131558421;
    public static final int bright_foreground_disabled_material_light = 2131558422;
    public static final int bright_foreground_inverse_material_dark = 2131558423;
    public static final int bright_foreground_inverse_material_light = 2131558424;
    public static final int bright_foreground_material_dark = 2131558425;
    public static final int bright_foreground_material_light = 2131558426;
    public static final int btn_blue_normal = 2131558427;
    public static final int btn_blue_pressed = 2131558428;
    /**
     * btn_colors, btn_colors_cancle, btn_colors_pressed and btn_colors_pressed_text take
     * 2131558429 to 2131558432 in that order. A name that is a prefix of a longer name sorts
     * before it, so the shortest comes first. Each is a distinct constant, and code must use the
     * names exactly as spelled.
     */
    public static final int btn_colors = 2131558429;
    public static final int btn_colors_cancle = 2131558430;
    public static final int btn_colors_pressed = 2131558431;
    public static final int btn_colors_pressed_text = 2131558432;
    public static final int btn_gray_normal = 2131558433;
    public static final int btn_gray_pressed = 2131558434;
    public static final int btn_gray_pressed_status = 2131558435;
    public static final int btn_logout_normal = 2131558436;
    public static final int btn_logout_pressed = 2131558437;
    public static final int btn_pink = 2131558438;
    public static final int btn_pink_pressed = 2131558439;
    public static final int btn_pressed_green_solid = 2131558440;
    public static final int btn_register_login = 2131558441;
    public static final int btn_register_login_state = 2131558442;
    public static final int button_material_dark = 2131558443;
    public static final int button_material_light = 2131558444;
    public static final int can_vote_bg = 2131558445;
    public static final int category_select_color = 2131558446;
    public static final int chat_bottom_txt = 2131558447;
    public static final int choose_interest_btn_next_color_disable = 2131558448;
    public static final int choose_interest_btn_next_color_enable = 2131558449;
    public static final int clear_text_red_color = 2131558450;
    /**
     * colorAccent, colorPrimary and colorPrimaryDark use camel case, while most names here use
     * underscores. They still sit in plain character order, since 'colo' falls after 'clea' and
     * before 'comm', and they hold 2131558451 to 2131558453.
     */
    public static final int colorAccent = 2131558451;
    public static final int colorPrimary = 2131558452;
    public static final int colorPrimaryDark = 2131558453;
    public static final int comment_data = 2131558454;
    public static final int comment_line = 2131558455;
    public static final int common_bg = 2131558456;
    public static final int common_bottom_bar_selected_bg = 2131558457;
    public static final int common_gray = 2131558458;
    public static final int common_text_dark_gray = 2131558459;
    public static final int common_top_bar_blue = 2131558460;
    public static final int content_bg = 2131558461;
    public static final int conversation_detail_color = 2131558462;
    public static final int create_explore_assortment_tv_second = 2131558463;
    public static final int default_blue_color = 2131558464;
    public static final int default_circle_indicator_fill_color = 2131558465;
    public static final int default_circle_indicator_page_color = 2131558466;
    public static final int default_circle_indicator_stroke_color = 2131558467;
    public static final int default_line_indicator_selected_color = 2131558468;
    public static final int default_line_indicator_unselected_color = 2131558469;
    public static final int default_text_color = 2131558470;
    public static final int default_title_indicator_footer_color = 2131558471;
    public static final int default_title_indicator_selected_color = 2131558472;
    public static final int default_title_indicator_text_color = 2131558473;
    public static final int default_underline_indicator_selected_color = 2131558474;
    public static final int dim_foreground_disabled_material_dark = 2131558475;
    public static final int dim_foreground_disabled_material_light = 2131558476;
    public static final int dim_foreground_material_dark = 2131558477;
    public static final int dim_foreground_material_light = 2131558478;
    public static final int divider_list = 2131558479;
    public static final int edit_text_border_color = 2131558480;
    public static final int edit_text_hint_color = 2131558481;
    public static final int edit_text_solid_color = 2131558482;
    public static final int em_delete_chat_color = 2131558483;
    public static final int em_divider_color = 2131558484;
    public static final int em_gap_color = 2131558485;
    public static final int error_color = 2131558486;
    public static final int exit_btn_color = 2131558487;
    public static final int exit_btn_h_color = 2131558488;
    public static final int explore_bg = 2131558489;
    public static final int fab_stroke_end_inner_color = 2131558490;
    public static final int fab_stroke_end_outer_color = 2131558491;
    public static final int fab_stroke_top_inner_color = 2131558492;
    public static final int fab_stroke_top_outer_color = 2131558493;
    public static final int forget_pas = 2131558494;
    public static final int gray_1 = 2131558495;
    public static final int gray_normal = 2131558496;
    public static final int gray_pressed = 2131558497;
    public static final int grey = 2131558498;
    public static final int grid_state_focused = 2131558499;
    public static final int grid_state_pressed = 2131558500;
    public static final int highlighted_text_material_dark = 2131558501;
    public static final int highlighted_text_material_light = 2131558502;
    public static final int hint_bar_bg_color = 2131558503;
    public static final int hint_foreground_material_dark = 2131558504;
    public static final int hint_foreground_material_light = 2131558505;
    public static final int item_default_bg_color = 2131558506;
    public static final int item_selected_bg_color = 2131558507;
    public static final int line_color = 2131558508;
    public static final int link_text_material_dark = 2131558509;
    public static final int link_text_material_light = 2131558510;
    public static final int login_text = 2131558511;
    public static final int logout_loading_text_color = 2131558512;
    public static final int map_clear_btn_selected_bg_color = 2131558513;
    public static final int map_clear_btn_unselect_bg_color = 2131558514;
    public static final int map_clear_text = 2131558515;
    public static final int map_confirm_btn_selected_bg_color = 2131558516;
    public static final int map_confirm_btn_unselect_bg_color = 2131558517;
    public static final int map_line = 2131558518;
    public static final int map_sure_text = 2131558519;
    public static final int map_user_gray_color = 2131558520;
    public static final int mask = 2131558521;
    /**
     * material_blue_grey_800, 900 and 950 are sorted as text, which here happens to match their
     * numeric suffixes. They hold 2131558522 to 2131558524, and material_deep_teal_200 and 500
     * follow them at 2131558525 and 2131558526.
     */
    public static final int material_blue_grey_800 = 2131558522;
    public static final int material_blue_grey_900 = 2131558523;
    public static final int material_blue_grey_950 = 2131558524;
    public static final int material_deep_teal_200 = 2131558525;
    public static final int material_deep_teal_500 = 2131558526;
    public static final int media_controller_bg = 2131558527;
    public static final int media_controller_bg_pressed = 2131558528;
    public static final int menu = 2131558529;
    public static final int message_bg = 2131558530;
    public static final int my_appointment_content = 2131558531;
    public static final int my_appointment_time = 2131558532;
    public static final int my_wallet_balance_bg = 2131558533;
    public static final int my_wallet_balance_text = 2131558534;
    public static final int new_hand_bg = 2131558535;
    public static final int no_can_vote_bg = 2131558536;
    public static final int no_can_vote_text = 2131558537;
    public static final int orange = 2131558538;
    public static final int order = 2131558539;
    public static final int order_status = 2131558540;
    public static final int parting_line = 2131558541;
    public static final int pay_btn_colors = 2131558542;
    public static final int payment_bg = 2131558543;
    public static final int payment_content = 2131558544;
    public static final int payment_hint = 2131558545;
    public static final int photo_select_bg = 2131558546;
    public static final int popup_window = 2131558547;
    public static final int post_content_text_color_list = 2131558548;
    public static final int post_shared_content_color = 2131558549;
    public static final int post_shared_name_color = 2131558550;
    public static final int post_time_text_color_list = 2131558551;
    /**
     * This name mixes an upper-case V into an otherwise underscore-separated name. Java field
     * names are case-sensitive, so every reference must match praise_listView_line_text exactly,
     * and a lower-case spelling would not compile.
     */
    public static final int praise_listView_line_text = 2131558552;
    public static final int praise_text = 2131558553;
    public static final int primary_dark_material_dark = 2131558554;
    public static final int primary_dark_material_light = 2131558555;
    public static final int primary_material_dark = 2131558556;
    public static final int primary_material_light = 2131558557;
    public static final int primary_text_default_material_dark = 2131558558;
    public static final int primary_text_default_material_light = 2131558559;
    public static final int primary_text_disabled_material_dark = 2131558560;
    public static final int primary_text_disabled_material_light = 2131558561;
    public static final int profile_menu_text = 2131558562;
    public static final int profile_portrait_border = 2131558563;
    public static final int profile_subtext = 2131558564;
    public static final int profile_subtile = 2131558565;
    public static final int qrcode_txt_color = 2131558566;
    public static final int recharge_text = 2131558567;
    public static final int report_line = 2131558568;
    public static final int report_text = 2131558569;
    public static final int ripple_material_dark = 2131558570;
    public static final int ripple_material_light = 2131558571;
    public static final int search_bg_color = 2131558572;
    public static final int search_friend_et_hint = 2131558573;
    public static final int search_friend_result_et_hint = 2131558574;
    public static final int search_text_gray_color = 2131558575;
    public static final int search_text_hint_color = 2131558576;
    public static final int secondary_text_default_material_dark = 2131558577;
    public static final int secondary_text_default_material_light = 2131558578;
    public static final int secondary_text_disabled_material_dark = 2131558579;
    public static final int secondary_text_disabled_material_light = 2131558580;
    public static final int select_interest_alpha = 2131558581;
    public static final int semi_transparent = 2131558582;
    public static final int separator = 2131558583;
    /**
     * seprator2 comes after separator because 'sepr' sorts after 'sepa'. The two are separate
     * constants, 2131558583 and 2131558584, and code must use each spelling as given.
     */
    public static final int seprator2 = 2131558584;
    public static final int setting_sub_text = 2131558585;
    public static final int settings_bg = 2131558586;
    public static final int shadow_end_color = 2131558587;
    public static final int shadow_mid_color = 2131558588;
    public static final int shadow_start_color = 2131558589;
    public static final int share_bg = 2131558590;
    public static final int share_content = 2131558591;
    public static final int share_send_text = 2131558592;
    public static final int share_text = 2131558593;
    public static final int share_text_color_like = 2131558594;
    public static final int snackbar_background_color = 2131558595;
    public static final int split_line_color = 2131558596;
    public static final int startPage_hint_word_color = 2131558597;
    public static final int supplementary_description_bg = 2131558598;
    /**
     * The switch_thumb_disabled_ and switch_thumb_normal_ pairs fill 2131558599 to 2131558602.
     * They are different constants from switch_thumb_material_dark and switch_thumb_material_light
     * at the end of the class, even though the names share a prefix.
     */
    public static final int switch_thumb_disabled_material_dark = 2131558599;
    public static final int switch_thumb_disabled_material_light = 2131558600;
    public static final int switch_thumb_normal_material_dark = 2131558601;
    public static final int switch_thumb_normal_material_light = 2131558602;
    public static final int tab_text = 2131558603;
    public static final int tab_text_selected = 2131558604;
    public static final int top_bar_normal_bg = 2131558605;
    public static final int translucence = 2131558606;
    public static final int transparent = 2131558607;
    public static final int v_code_per = 2131558608;
    public static final int video_list_border_color = 2131558609;
    public static final int video_list_enable_color = 2131558610;
    public static final int video_list_gray_color = 2131558611;
    public static final int video_text_content_color = 2131558612;
    public static final int video_text_title_color = 2131558613;
    public static final int vote_bg = 2131558614;
    public static final int vote_group_selected_color = 2131558615;
    public static final int vote_has_vote_btn_bg = 2131558616;
    public static final int vote_has_vote_btn_text_color = 2131558617;
    public static final int vote_not_vote_btn_bg = 2131558618;
    public static final int vote_rectangle_border_color = 2131558619;
    public static final int vote_upload_text_black_color = 2131558620;
    public static final int vote_upload_text_gray_color = 2131558621;
    public static final int white = 2131558622;
    public static final int white_half_gray = 2131558623;
    public static final int xmc_female = 2131558624;
    public static final int xmc_green = 2131558625;
    public static final int xmc_grey = 2131558626;
    public static final int xmc_male = 2131558627;
    public static final int xmc_pink = 2131558628;
    /**
     * xmc_separator, at 2131558629, closes the first alphabetical run. Since 2131558629 -
     * 2131558400 = 229, that run holds 230 constants. The xmc_ names above it sort after
     * white_half_gray because 'x' follows 'w'.
     */
    public static final int xmc_separator = 2131558629;
    /**
     * The second run starts over alphabetically at abc_ but continues the numbering at 2131558630,
     * one past xmc_separator, so the two runs never overlap. Each value is a literal, so
     * declaration order has no effect on it. Moving this block only changes how it reads, while
     * changing a number can collide with a value in the first run.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131558630;
    public static final int abc_background_cache_hint_selector_material_light = 2131558631;
    public static final int abc_primary_text_disable_only_material_dark = 2131558632;
    public static final int abc_primary_text_disable_only_material_light = 2131558633;
    public static final int abc_primary_text_material_dark = 2131558634;
    public static final int abc_primary_text_material_light = 2131558635;
    /**
     * abc_search_url_text, at 2131558636, is a separate constant from abc_search_url_text_normal,
     * _pressed and _selected at 2131558401 to 2131558403. Choosing the longer or shorter name
     * picks a different identifier.
     */
    public static final int abc_search_url_text = 2131558636;
    public static final int abc_secondary_text_material_dark = 2131558637;
    public static final int abc_secondary_text_material_light = 2131558638;
    public static final int switch_thumb_material_dark = 2131558639;
    /**
     * 2131558640 is the largest value. Since 2131558640 - 2131558400 = 240, the class holds 241
     * constants in all. There is headroom of 15925007 below int's maximum of 2147483647, so the
     * values stay positive and do not overflow.
     */
    public static final int switch_thumb_material_light = 2131558640;
}
