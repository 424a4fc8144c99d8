/*
 * Maps each layout name to a fixed int resource ID of the kind Android calls such as
 * setContentView or LayoutInflater.inflate take. All 167 constants share the upper sixteen bits
 * 0x7f03. Their lower sixteen bits count up from 0x0000 to 0x00a6 with no gaps, in the ASCII order
 * of the names, so every value here is distinct. The class has no methods and no changing state;
 * it only supplies these numbers.
 */
package com.ixrorix.pasd;

/**
 * Every field is static final with a constant initializer, so Java copies each value into any
 * class that reads it when that class is compiled; a changed number here only reaches those
 * readers once they are rebuilt.
 */
public final class R$layout {
	/**
	 * First entry, so its low half is zero. Any later entry's index is its value minus 0x7f030000:
	 * about_layout at 0x7f030018 is index 24, right after the 24 names that start with abc_.
	 */
	public static final int abc_action_bar_decor = 0x7f030000;
	public static final int abc_action_bar_decor_include = 0x7f030001;
	public static final int abc_action_bar_decor_overlay = 0x7f030002;
	public static final int abc_action_bar_home = 0x7f030003;
	public static final int abc_action_bar_tab = 0x7f030004;
	public static final int abc_action_bar_tabbar = 0x7f030005;
	public static final int abc_action_bar_title_item = 0x7f030006;
	public static final int abc_action_bar_view_list_nav_layout = 0x7f030007;
	public static final int abc_action_menu_item_layout = 0x7f030008;
	public static final int abc_action_menu_layout = 0x7f030009;
	public static final int abc_action_mode_bar = 0x7f03000a;
	public static final int abc_action_mode_close_item = 0x7f03000b;
	public static final int abc_activity_chooser_view = 0x7f03000c;
	public static final int abc_activity_chooser_view_include = 0x7f03000d;
	public static final int abc_activity_chooser_view_list_item = 0x7f03000e;
	public static final int abc_expanded_menu_layout = 0x7f03000f;
	public static final int abc_list_menu_item_checkbox = 0x7f030010;
	public static final int abc_list_menu_item_icon = 0x7f030011;
	public static final int abc_list_menu_item_layout = 0x7f030012;
	public static final int abc_list_menu_item_radio = 0x7f030013;
	public static final int abc_popup_menu_item_layout = 0x7f030014;
	public static final int abc_search_dropdown_item_icons_2line = 0x7f030015;
	public static final int abc_search_view = 0x7f030016;
	public static final int abc_simple_decor = 0x7f030017;
	public static final int about_layout = 0x7f030018;
	/**
	 * Sorting is by raw character codes, so acitivities_list_item falls between about_layout and
	 * the activity_ names ('i' is below 't') and takes 0x19.
	 */
	public static final int acitivities_list_item = 0x7f030019;
	public static final int activity_activities = 0x7f03001a;
	public static final int activity_agent_detial = 0x7f03001b;
	public static final int activity_agent_list = 0x7f03001c;
	public static final int activity_capture = 0x7f03001d;
	public static final int activity_car_maintenance_detial = 0x7f03001e;
	public static final int activity_car_owner_detail = 0x7f03001f;
	public static final int activity_car_owner_living = 0x7f030020;
	public static final int activity_city_select = 0x7f030021;
	public static final int activity_comment = 0x7f030022;
	public static final int activity_communication = 0x7f030023;
	public static final int activity_credits_exchange = 0x7f030024;
	public static final int activity_drive_detail = 0x7f030025;
	public static final int activity_driving_info = 0x7f030026;
	public static final int activity_driving_list = 0x7f030027;
	public static final int activity_exchange_succeed = 0x7f030028;
	public static final int activity_leave_msg_layout = 0x7f030029;
	public static final int activity_location_map = 0x7f03002a;
	public static final int activity_login = 0x7f03002b;
	/**
	 * A name with an underscore suffix sorts right after the bare name, so activity_login_1 is
	 * 0x2c, one past activity_login at 0x2b.
	 */
	public static final int activity_login_1 = 0x7f03002c;
	public static final int activity_map = 0x7f03002d;
	public static final int activity_more = 0x7f03002e;
	public static final int activity_more_new = 0x7f03002f;
	public static final int activity_peccancy_list = 0x7f030030;
	public static final int activity_register = 0x7f030031;
	public static final int activity_rule = 0x7f030032;
	public static final int activity_settings_layout = 0x7f030033;
	public static final int activity_splash = 0x7f030034;
	public static final int activity_teach = 0x7f030035;
	public static final int activity_web_view = 0x7f030036;
	/**
	 * ad_vp (0x37) comes after every activity_ name because 'c' is below 'd'. It comes before
	 * add_addresss (0x38) because '_' (0x5f) is below 'd' (0x64).
	 */
	public static final int ad_vp = 0x7f030037;
	public static final int add_addresss = 0x7f030038;
	public static final int address_list_item = 0x7f030039;
	public static final int agent_input_fragment_layout = 0x7f03003a;
	public static final int agent_list_item = 0x7f03003b;
	public static final int agent_submit_succeed_fragment_layout = 0x7f03003c;
	public static final int agent_the_second = 0x7f03003d;
	public static final int car_life_list_item = 0x7f03003e;
	public static final int car_living_list_layout = 0x7f03003f;
	public static final int car_maintain_detail_goods_list_item = 0x7f030040;
	public static final int car_maintain_detail_layout_1 = 0x7f030041;
	public static final int car_maintain_detail_layout_2 = 0x7f030042;
	public static final int car_maintain_detail_list_head = 0x7f030043;
	public static final int city_indicator = 0x7f030044;
	public static final int city_select_layout = 0x7f030045;
	public static final int city_select_layout_item = 0x7f030046;
	/**
	 * citys_item follows the whole city_ group because '_' (0x5f) sorts below 's' (0x73), which
	 * puts it at 0x47 rather than before city_indicator.
	 */
	public static final int citys_item = 0x7f030047;
	public static final int comm_empty_view = 0x7f030048;
	public static final int comment_list_item = 0x7f030049;
	public static final int communication_input_layout = 0x7f03004a;
	public static final int communication_layout_1 = 0x7f03004b;
	public static final int communication_layout_2 = 0x7f03004c;
	public static final int communication_list_header_1 = 0x7f03004d;
	public static final int communication_list_item_1 = 0x7f03004e;
	public static final int communication_list_item_2 = 0x7f03004f;
	public static final int costom_actionbar_tilte = 0x7f030050;
	public static final int credits_detail_list_headview = 0x7f030051;
	public static final int credits_detail_list_item = 0x7f030052;
	public static final int custom_tab_view = 0x7f030053;
	public static final int dimens = 0x7f030054;
	public static final int dq_dialog_layout = 0x7f030055;
	public static final int driving_list_item = 0x7f030056;
	public static final int driving_order_status_item = 0x7f030057;
	public static final int driving_the_second = 0x7f030058;
	public static final int exchange_succeed = 0x7f030059;
	public static final int experts_registered = 0x7f03005a;
	public static final int forget_password = 0x7f03005b;
	public static final int fragment_comment = 0x7f03005c;
	public static final int fragment_xlist_layout = 0x7f03005d;
	public static final int get_credits_list_item = 0x7f03005e;
	public static final int health_card_detail = 0x7f03005f;
	public static final int health_card_list = 0x7f030060;
	public static final int health_card_list_item = 0x7f030061;
	public static final int health_credits_exchange = 0x7f030062;
	public static final int health_exchange_succeed = 0x7f030063;
	/**
	 * 0x64 is 100 in decimal, the number of entries that sort ahead of home_layout.
	 */
	public static final int home_layout = 0x7f030064;
	public static final int home_tab_fragmenttabhost = 0x7f030065;
	public static final int home_tab_indicator_view = 0x7f030066;
	public static final int layout_rate = 0x7f030067;
	/**
	 * lead here is 0x7f030068, while the menu class has a lead of 0x7f0f0003. The class a caller
	 * names decides which resource it gets, even though the field names match.
	 */
	public static final int lead = 0x7f030068;
	public static final int lead_per_img = 0x7f030069;
	public static final int linearlayout_divider = 0x7f03006a;
	public static final int list_item_phone = 0x7f03006b;
	public static final int login_by_new_car = 0x7f03006c;
	public static final int login_choose = 0x7f03006d;
	public static final int login_tab_view = 0x7f03006e;
	public static final int message_center_pop_recomm_item = 0x7f03006f;
	public static final int message_center_tab = 0x7f030070;
	public static final int message_mine_msg_fragment_listview_item = 0x7f030071;
	public static final int message_sys_msg_fragment = 0x7f030072;
	public static final int mine_layout = 0x7f030073;
	public static final int my_activities_list_item = 0x7f030074;
	public static final int my_agent_list_item = 0x7f030075;
	public static final int my_car_layout = 0x7f030076;
	public static final int my_driving_list_item = 0x7f030077;
	public static final int my_exchange_certifiacte_list_item = 0x7f030078;
	public static final int my_online_shopping_list_item = 0x7f030079;
	public static final int my_online_shopping_order_detail = 0x7f03007a;
	public static final int online_shopping_detail = 0x7f03007b;
	public static final int ping_an_login_layout_fragment = 0x7f03007c;
	public static final int recommed_friend_layout = 0x7f03007d;
	public static final int regester_detail = 0x7f03007e;
	public static final int regist_detail = 0x7f03007f;
	public static final int regist_list_item = 0x7f030080;
	/**
	 * register is index 0x81 = 129. It shares its name with a menu ID, 0x7f0f0007, and the
	 * different prefixes 0x7f03 and 0x7f0f keep the two values from ever being equal.
	 */
	public static final int register = 0x7f030081;
	public static final int register_dialog = 0x7f030082;
	public static final int register_first_stap_fragment = 0x7f030083;
	public static final int register_second_stap_fragment = 0x7f030084;
	public static final int scorll_tab_item = 0x7f030085;
	public static final int select_car = 0x7f030086;
	public static final int select_car_fragment = 0x7f030087;
	public static final int select_car_list_item = 0x7f030088;
	public static final int select_car_pro = 0x7f030089;
	public static final int select_car_pro_item = 0x7f03008a;
	/**
	 * setting_layout (0x8b) sits after select_car_pro_item and before share_layout_1, because
	 * "set" compares above "sel" and below "sha".
	 */
	public static final int setting_layout = 0x7f03008b;
	public static final int share_layout_1 = 0x7f03008c;
	public static final int shop_list_item = 0x7f03008d;
	public static final int show_mode_list_layout = 0x7f03008e;
	public static final int support_simple_spinner_dropdown_item = 0x7f03008f;
	public static final int tb_munion_aditem = 0x7f030090;
	public static final int tb_munion_adview = 0x7f030091;
	public static final int teach = 0x7f030092;
	public static final int toast_layout = 0x7f030093;
	public static final int umeng_common_download_notification = 0x7f030094;
	public static final int umeng_fb_activity_contact = 0x7f030095;
	public static final int umeng_fb_activity_conversation = 0x7f030096;
	public static final int umeng_fb_list_header = 0x7f030097;
	public static final int umeng_fb_list_item = 0x7f030098;
	public static final int umeng_fb_new_reply_alert_dialog = 0x7f030099;
	public static final int umeng_update_dialog = 0x7f03009a;
	public static final int unping_an_complete_fragment = 0x7f03009b;
	public static final int unping_an_login_layout_v2 = 0x7f03009c;
	public static final int video_loading_progress = 0x7f03009d;
	public static final int vp_banner_item = 0x7f03009e;
	/**
	 * Every wz_ entry comes before every wzcx_ entry because '_' is lower than 'c', so
	 * wz_total_list_header is 0xa0 and wzcx_all follows at 0xa1.
	 */
	public static final int wz_all_gl_fragment_layout = 0x7f03009f;
	public static final int wz_total_list_header = 0x7f0300a0;
	public static final int wzcx_all = 0x7f0300a1;
	public static final int wzcx_all_gl = 0x7f0300a2;
	public static final int wzcx_all_gl_gridview_item = 0x7f0300a3;
	public static final int wzcx_all_list_item = 0x7f0300a4;
	public static final int xlistview_footer = 0x7f0300a5;
	/**
	 * Last entry: 0xa6 = 166 is the highest index, so the class holds 167 layout IDs. Any ID added
	 * here needs a value not already used, or two names would share one resource.
	 */
	public static final int xlistview_header = 0x7f0300a6;
}
