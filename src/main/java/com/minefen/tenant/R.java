package com.minefen.tenant;

/**
 * 资源引用
 */

public final class R {

    public static final class anim {
        public static final int bottom_in = 0x7f040000;
        public static final int bottom_out = 0x7f040001;
        public static final int pop_image_in = 0x7f040002;
        public static final int pop_image_out = 0x7f040003;
    }


    public static final class array {
        public static final int emoji_code = 0x7f0b0001;
        public static final int emoji_res = 0x7f0b0000;
    }


    public static final class attr {
        public static final int activeColor = 0x7f010005;
        public static final int activeType = 0x7f01000c;
        public static final int center = 0x7f010015;
        public static final int centered = 0x7f010009;
        public static final int defDrawable = 0x7f010002;
        public static final int fadeOut = 0x7f01000a;
        public static final int headerLayout = 0x7f01000e;
        public static final int hint = 0x7f010010;
        public static final int inactiveColor = 0x7f010006;
        public static final int inactiveType = 0x7f01000b;
        public static final int lable = 0x7f010011;
        public static final int left = 0x7f010012;
        public static final int left_img = 0x7f010013;
        public static final int maxContainSize = 0x7f010000;
        public static final int perLoadCount = 0x7f01000f;
        public static final int radius = 0x7f010007;
        public static final int right = 0x7f010014;
        public static final int shape = 0x7f010001;
        public static final int sideBuffer = 0x7f010004;
        public static final int snap = 0x7f01000d;
        public static final int spacing = 0x7f010008;
        public static final int style = 0x7f010003;
    }


    public static final class bool {
        public static final int rc_is_show_warning_notification = 0x7f090000;
    }


    public static final class color {
        public static final int actionsheet_blue = 0x7f070031;
        public static final int actionsheet_gray = 0x7f070033;
        public static final int actionsheet_red = 0x7f070032;
        public static final int alertdialog_line = 0x7f070030;
        public static final int aliceblue = 0x7f07008f;
        public static final int antiquewhite = 0x7f070085;
        public static final int app_background = 0x7f07004d;
        public static final int app_background_color = 0x7f070036;
        public static final int app_button_color = 0x7f070038;
        public static final int app_division_color = 0x7f070039;
        public static final int app_font_black = 0x7f070046;
        public static final int app_font_color1 = 0x7f070040;
        public static final int app_font_color2 = 0x7f070041;
        public static final int app_font_color3 = 0x7f070042;
        public static final int app_font_color4 = 0x7f070043;
        public static final int app_font_gray = 0x7f07004a;
        public static final int app_font_login_out = 0x7f07004b;
        public static final int app_font_orange = 0x7f070045;
        public static final int app_font_payed = 0x7f070048;
        public static final int app_font_red = 0x7f070044;
        public static final int app_font_urge = 0x7f07004c;
        public static final int app_font_warning = 0x7f070049;
        public static final int app_font_white = 0x7f070047;
        public static final int app_title_color = 0x7f070037;
        public static final int aqua = 0x7f0700e5;
        public static final int aquamarine = 0x7f0700c6;
        public static final int azure = 0x7f07008d;
        public static final int background = 0x7f070053;
        public static final int beige = 0x7f07008a;
        public static final int bg_color = 0x7f070010;
        public static final int bisque = 0x7f070070;
        public static final int black = 0x7f0700f4;
        public static final int blanchedalmond = 0x7f07006e;
        public static final int blue = 0x7f0700f0;
        public static final int blueviolet = 0x7f0700be;
        public static final int border = 0x7f070060;
        public static final int brown = 0x7f0700b3;
        public static final int building_list_checked = 0x7f070104;
        public static final int burlywood = 0x7f070097;
        public static final int c1_color = 0x7f07003a;
        public static final int c2 = 0x7f070056;
        public static final int c2_color = 0x7f07003b;
        public static final int c3 = 0x7f070057;
        public static final int c3_color = 0x7f07003c;
        public static final int c4 = 0x7f070058;
        public static final int c4_color = 0x7f07003d;
        public static final int cadetblue = 0x7f0700d4;
        public static final int chartreuse = 0x7f0700c7;
        public static final int cherry_red = 0x7f0700ff;
        public static final int chocolate = 0x7f0700a2;
        public static final int collect_rent_green = 0x7f070108;
        public static final int collect_rent_list_red = 0x7f070118;
        public static final int collect_rent_title = 0x7f070107;
        public static final int contents_text = 0x7f070011;
        public static final int coral = 0x7f07007a;
        public static final int cornflowerblue = 0x7f0700d3;
        public static final int cornsilk = 0x7f07006a;
        public static final int crimson = 0x7f07009a;
        public static final int cut_line = 0x7f070059;
        public static final int cyan = 0x7f0700e6;
        public static final int darkblue = 0x7f0700f2;
        public static final int darkcyan = 0x7f0700ec;
        public static final int darkgoldenrod = 0x7f0700aa;
        public static final int darkgray = 0x7f0700b1;
        public static final int darkgreen = 0x7f0700ef;
        public static final int darkgrey = 0x7f0700b2;
        public static final int darkkhaki = 0x7f0700a7;
        public static final int darkmagenta = 0x7f0700bc;
        public static final int darkolivegreen = 0x7f0700d5;
        public static final int darkorange = 0x7f070079;
        public static final int darkorchid = 0x7f0700b5;
        public static final int darkred = 0x7f0700bd;
        public static final int darksalmon = 0x7f070094;
        public static final int darkseagreen = 0x7f0700ba;
        public static final int darkslateblue = 0x7f0700d8;
        public static final int darkslategray = 0x7f0700de;
        public static final int darkslategrey = 0x7f0700df;
        public static final int darkturquoise = 0x7f0700ea;
        public static final int darkviolet = 0x7f0700b7;
        public static final int deepdeepgray = 0x7f0700fb;
        public static final int deepgray = 0x7f0700f9;
        public static final int deeppink = 0x7f07007e;
        public static final int deepskyblue = 0x7f0700eb;
        public static final int dimgray = 0x7f0700d0;
        public static final int dimgrey = 0x7f0700d1;
        public static final int dodgerblue = 0x7f0700e3;
        public static final int encode_view = 0x7f070012;
        public static final int feedback_gray = 0x7f070119;
        public static final int firebrick = 0x7f0700ab;
        public static final int floralwhite = 0x7f070068;
        public static final int forestgreen = 0x7f0700e1;
        public static final int frame_color = 0x7f070028;
        public static final int fuchsia = 0x7f07007f;
        public static final int gainsboro = 0x7f070099;
        public static final int ghostwhite = 0x7f070087;
        public static final int gold = 0x7f070074;
        public static final int goldenrod = 0x7f07009c;
        public static final int gray = 0x7f0700c1;
        public static final int green = 0x7f0700ee;
        public static final int greenyellow = 0x7f0700af;
        public static final int grey = 0x7f0700c2;
        public static final int grgray = 0x7f07002b;
        public static final int header = 0x7f07002a;
        public static final int help_button_view = 0x7f070013;
        public static final int help_view = 0x7f070014;
        public static final int hint_color = 0x7f070113;
        public static final int honeydew = 0x7f07008e;
        public static final int hotpink = 0x7f07007b;
        public static final int indianred = 0x7f0700a4;
        public static final int indigo = 0x7f0700d6;
        public static final int inputnumber_nomal = 0x7f070062;
        public static final int inputnumber_pressed = 0x7f070063;
        public static final int ivory = 0x7f070064;
        public static final int khaki = 0x7f070090;
        public static final int lavender = 0x7f070095;
        public static final int lavenderblush = 0x7f07006c;
        public static final int lawngreen = 0x7f0700c8;
        public static final int lemonchiffon = 0x7f070069;
        public static final int lightblue = 0x7f0700b0;
        public static final int lightcoral = 0x7f070091;
        public static final int lightcyan = 0x7f070096;
        public static final int lightgoldenrodyellow = 0x7f070083;
        public static final int lightgray = 0x7f07009f;
        public static final int lightgreen = 0x7f0700b9;
        public static final int lightgrey = 0x7f0700a0;
        public static final int lightpink = 0x7f070076;
        public static final int lightsalmon = 0x7f070078;
        public static final int lightseagreen = 0x7f0700e2;
        public static final int lightskyblue = 0x7f0700bf;
        public static final int lightslategray = 0x7f0700ca;
        public static final int lightslategrey = 0x7f0700cb;
        public static final int lightsteelblue = 0x7f0700ad;
        public static final int lightyellow = 0x7f070065;
        public static final int lime = 0x7f0700e8;
        public static final int limegreen = 0x7f0700dd;
        public static final int linen = 0x7f070084;
        public static final int listdivider = 0x7f0700f8;
        public static final int magenta = 0x7f070080;
        public static final int maroon = 0x7f0700c5;
        public static final int mediumaquamarine = 0x7f0700d2;
        public static final int mediumblue = 0x7f0700f1;
        public static final int mediumorchid = 0x7f0700a9;
        public static final int mediumpurple = 0x7f0700b8;
        public static final int mediumseagreen = 0x7f0700dc;
        public static final int mediumslateblue = 0x7f0700c9;
        public static final int mediumspringgreen = 0x7f0700e9;
        public static final int mediumturquoise = 0x7f0700d7;
        public static final int mediumvioletred = 0x7f0700a5;
        public static final int message_template_deep_yello = 0x7f070112;
        public static final int message_template_gray = 0x7f07010c;
        public static final int message_template_green = 0x7f070111;
        public static final int message_template_yello = 0x7f070110;
        public static final int midnightblue = 0x7f0700e4;
        public static final int mine = 0x7f070052;
        public static final int mintcream = 0x7f070088;
        public static final int mistyrose = 0x7f07006f;
        public static final int moccasin = 0x7f070071;
        public static final int money_red = 0x7f070106;
        public static final int month_blue = 0x7f070105;
        public static final int myRed_1 = 0x7f0700f6;
        public static final int myRed_2 = 0x7f0700f7;
        public static final int myblue = 0x7f0700fa;
        public static final int navajowhite = 0x7f070072;
        public static final int navigation_drawer_btn = 0x7f070050;
        public static final int navy = 0x7f0700f3;
        public static final int oldlace = 0x7f070082;
        public static final int olive = 0x7f0700c3;
        public static final int olivedrab = 0x7f0700ce;
        public static final int orange = 0x7f070077;
        public static final int orange_color = 0x7f07003f;
        public static final int orangered = 0x7f07007d;
        public static final int orchid = 0x7f07009d;
        public static final int palegoldenrod = 0x7f070092;
        public static final int palegreen = 0x7f0700b6;
        public static final int paleturquoise = 0x7f0700ae;
        public static final int palevioletred = 0x7f07009b;
        public static final int papayawhip = 0x7f07006d;
        public static final int peachpuff = 0x7f070073;
        public static final int peru = 0x7f0700a3;
        public static final int pink = 0x7f070075;
        public static final int plum = 0x7f070098;
        public static final int possible_result_points = 0x7f070015;
        public static final int powderblue = 0x7f0700ac;
        public static final int purple = 0x7f0700c4;
        public static final int rc_conversation_top_bg = 0x7f070007;
        public static final int rc_draft_color = 0x7f07000e;
        public static final int rc_input_bg = 0x7f070009;
        public static final int rc_message_user_name = 0x7f070005;
        public static final int rc_normal_bg = 0x7f070004;
        public static final int rc_notice_normal = 0x7f07000c;
        public static final int rc_notice_text = 0x7f07000d;
        public static final int rc_notice_warning = 0x7f07000b;
        public static final int rc_notification_bg = 0x7f070006;
        public static final int rc_plugins_bg = 0x7f070008;
        public static final int rc_text_color_primary = 0x7f070000;
        public static final int rc_text_color_primary_inverse = 0x7f070003;
        public static final int rc_text_color_secondary = 0x7f070001;
        public static final int rc_text_color_tertiary = 0x7f070002;
        public static final int rc_text_voice = 0x7f07000a;
        public static final int rc_voice_color = 0x7f07000f;
        public static final int red = 0x7f070081;
        public static final int red_color = 0x7f07003e;
        public static final int rent_detail_bar = 0x7f0700fc;
        public static final int rent_detail_right = 0x7f0700fd;
        public static final int renter_name = 0x7f070051;
        public static final int result_image_border = 0x7f070016;
        public static final int result_minor_text = 0x7f070017;
        public static final int result_points = 0x7f070018;
        public static final int result_text = 0x7f070019;
        public static final int result_view = 0x7f07001a;
        public static final int rosybrown = 0x7f0700a8;
        public static final int royalblue = 0x7f0700da;
        public static final int saddlebrown = 0x7f0700bb;
        public static final int salmon = 0x7f070086;
        public static final int sandybrown = 0x7f07008c;
        public static final int sbc_header_text = 0x7f07001b;
        public static final int sbc_header_view = 0x7f07001c;
        public static final int sbc_layout_view = 0x7f07001e;
        public static final int sbc_list_item = 0x7f07001d;
        public static final int sbc_page_number_text = 0x7f07001f;
        public static final int sbc_snippet_text = 0x7f070020;
        public static final int seagreen = 0x7f0700e0;
        public static final int seashell = 0x7f07006b;
        public static final int setting_gray = 0x7f07010d;
        public static final int setting_gray_l = 0x7f07010e;
        public static final int setting_red = 0x7f07010f;
        public static final int share_text = 0x7f070021;
        public static final int share_view = 0x7f070022;
        public static final int sienna = 0x7f0700b4;
        public static final int silver = 0x7f0700a6;
        public static final int skyblue = 0x7f0700c0;
        public static final int slateblue = 0x7f0700cf;
        public static final int slategray = 0x7f0700cc;
        public static final int slategrey = 0x7f0700cd;
        public static final int snow = 0x7f070067;
        public static final int springgreen = 0x7f0700e7;
        public static final int status_text = 0x7f070024;
        public static final int status_view = 0x7f070023;
        public static final int steelblue = 0x7f0700d9;
        public static final int tab_text_normal = 0x7f070055;
        public static final int tab_text_press = 0x7f07002c;
        public static final int tan = 0x7f0700a1;
        public static final int teal = 0x7f0700ed;
        public static final int text = 0x7f070054;
        public static final int text_blue = 0x7f07005c;
        public static final int text_color = 0x7f07002d;
        public static final int text_color_little = 0x7f07002e;
        public static final int text_green = 0x7f07005e;
        public static final int text_light_gray = 0x7f07005b;
        public static final int text_orange = 0x7f07005f;
        public static final int text_red = 0x7f07005a;
        public static final int text_yellow = 0x7f07005d;
        public static final int theme_blue = 0x7f0700f5;
        public static final int theme_red = 0x7f070102;
        public static final int theme_yellow = 0x7f070103;
        public static final int thistle = 0x7f07009e;
        public static final int time_button = 0x7f070034;
        public static final int titlebar_normal = 0x7f07004e;
        public static final int titlebar_pressed = 0x7f07004f;
        public static final int tomato = 0x7f07007c;
        public static final int total_cost_bar = 0x7f0700fe;
        public static final int total_cost_blue = 0x7f070115;
        public static final int total_cost_bt_black = 0x7f070116;
        public static final int total_cost_bt_white = 0x7f070117;
        public static final int total_cost_gray = 0x7f070114;
        public static final int trans = 0x7f07002f;
        public static final int translucent_background = 0x7f070035;
        public static final int transparent = 0x7f070025;
        public static final int turquoise = 0x7f0700db;
        public static final int viewfinder_frame = 0x7f070026;
        public static final int viewfinder_laser = 0x7f070027;
        public static final int viewfinder_mask = 0x7f070029;
        public static final int violet = 0x7f070093;
        public static final int water_electric_blue = 0x7f07010b;
        public static final int water_electric_gray = 0x7f070109;
        public static final int water_electric_orenge = 0x7f07010a;
        public static final int waterelectric_list = 0x7f070100;
        public static final int waterelectric_list_Read = 0x7f070101;
        public static final int wheat = 0x7f07008b;
        public static final int white = 0x7f070061;
        public static final int whitesmoke = 0x7f070089;
        public static final int yellow = 0x7f070066;
    }


    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7f0a0003;
        public static final int activity_vertical_margin = 0x7f0a0004;
        public static final int big_list_height = 0x7f0a000c;
        public static final int content_height = 0x7f0a0005;
        public static final int content_text_size = 0x7f0a0006;
        public static final int hint_text_size = 0x7f0a0015;
        public static final int input_view_height = 0x7f0a0013;
        public static final int input_view_size = 0x7f0a0014;
        public static final int list_height = 0x7f0a000b;
        public static final int list_margin_left = 0x7f0a000f;
        public static final int list_margin_right = 0x7f0a0010;
        public static final int list_padding_left = 0x7f0a000e;
        public static final int list_padding_right = 0x7f0a000d;
        public static final int list_text_size = 0x7f0a000a;
        public static final int message_template_padding_left = 0x7f0a0011;
        public static final int message_template_padding_top_and_bottom = 0x7f0a0012;
        public static final int navigation_drawer_width = 0x7f0a0008;
        public static final int rc_conversation_item_data_size = 0x7f0a0001;
        public static final int rc_conversation_item_name_size = 0x7f0a0000;
        public static final int rc_message_send_status_image_size = 0x7f0a0002;
        public static final int rc_rich_text_icon_margin = 0x7f0a0016;
        public static final int text_edge_distance = 0x7f0a0007;
        public static final int title_text_size = 0x7f0a0009;
    }


    public static final class drawable {
        public static final int about_us = 0x7f020000;

        public static final int actionsheet_single_normal = 0x7f020001;

        public static final int actionsheet_single_pressed = 0x7f020002;

        public static final int add_the_landlord = 0x7f020003;

        public static final int alert_bg = 0x7f020004;

        public static final int alert_btn_left_pressed = 0x7f020005;

        public static final int alert_btn_right_pressed = 0x7f020006;

        public static final int alert_btn_single_pressed = 0x7f020007;

        public static final int alert_done_icon = 0x7f020008;

        public static final int alert_error_icon = 0x7f020009;

        public static final int alertdialog_left_selector = 0x7f02000a;

        public static final int alertdialog_right_selector = 0x7f02000b;

        public static final int alertdialog_single_selector = 0x7f02000c;

        public static final int app_bg = 0x7f02000d;

        public static final int arrow_bottom = 0x7f02000e;

        public static final int arrow_left = 0x7f02000f;

        public static final int arrow_left1 = 0x7f020010;

        public static final int arrow_right = 0x7f020011;

        public static final int arrow_top = 0x7f020012;

        public static final int arrows_left = 0x7f020013;

        public static final int arrows_right = 0x7f020014;

        public static final int banner = 0x7f020015;

        public static final int bill_item_active = 0x7f020016;

        public static final int bill_item_background = 0x7f020017;

        public static final int bill_item_bg = 0x7f020018;

        public static final int bill_item_bg2 = 0x7f020019;

        public static final int bill_item_bottom_bg = 0x7f02001a;

        public static final int bill_item_first_bg = 0x7f02001b;

        public static final int bill_item_first_bg2 = 0x7f02001c;

        public static final int bill_item_head_line = 0x7f02001d;

        public static final int bill_line = 0x7f02001e;

        public static final int bill_list_broadband_icon = 0x7f02001f;

        public static final int bill_list_car_icon = 0x7f020020;

        public static final int bill_list_electricity_icon = 0x7f020021;

        public static final int bill_list_fuel_gas_icon = 0x7f020022;

        public static final int bill_list_manage_icon = 0x7f020023;

        public static final int bill_list_other_icon = 0x7f020024;

        public static final int bill_list_rant_icon = 0x7f020025;

        public static final int bill_list_trash_icon = 0x7f020026;

        public static final int bill_list_tv_icon = 0x7f020027;

        public static final int bill_list_water_icon = 0x7f020028;

        public static final int bill_total_bg = 0x7f020029;

        public static final int button_background = 0x7f02002a;

        public static final int button_bottom_default = 0x7f02002b;

        public static final int button_bottom_pressed = 0x7f02002c;

        public static final int button_default = 0x7f02002d;

        public static final int button_default_little = 0x7f02002e;

        public static final int button_default_other = 0x7f02002f;

        public static final int button_guide = 0x7f020030;

        public static final int button_pressed = 0x7f020031;

        public static final int button_pressed_little = 0x7f020032;

        public static final int button_pressed_other = 0x7f020033;

        public static final int button_pressed_tip = 0x7f020034;

        public static final int checkbox_norm = 0x7f020035;

        public static final int checkbox_selected = 0x7f020036;

        public static final int cicle_dian = 0x7f020037;

        public static final int circle_background = 0x7f020038;

        public static final int clip_point = 0x7f020039;

        public static final int common_dialog = 0x7f02003a;

        public static final int conversation_list_msg_sending = 0x7f02003b;

        public static final int de_username_safe = 0x7f02003c;

        public static final int delete = 0x7f02003d;

        public static final int dialog_background = 0x7f02003e;

        public static final int dialog_bt_left_bg = 0x7f02003f;

        public static final int dialog_bt_left_bg_default = 0x7f020040;

        public static final int dialog_bt_left_bg_pressed = 0x7f020041;

        public static final int dialog_bt_right_bg = 0x7f020042;

        public static final int dialog_bt_right_bg_default = 0x7f020043;

        public static final int dialog_bt_right_bg_pressed = 0x7f020044;

        public static final int dialog_cancle = 0x7f020045;

        public static final int edit_text_bg_down = 0x7f020046;

        public static final int edit_text_bg_top = 0x7f020047;

        public static final int edittext_bg = 0x7f020048;

        public static final int et_clear = 0x7f020049;

        public static final int face = 0x7f02004a;

        public static final int flicking = 0x7f02004b;

        public static final int guide = 0x7f02004c;

        public static final int guide1 = 0x7f02004d;

        public static final int guide2 = 0x7f02004e;

        public static final int guide3 = 0x7f02004f;

        public static final int guide4 = 0x7f020050;

        public static final int guide_first = 0x7f020051;

        public static final int guide_point = 0x7f020052;

        public static final int guide_point_normal = 0x7f020053;

        public static final int guide_point_press = 0x7f020054;

        public static final int guide_secont = 0x7f020055;

        public static final int guide_third = 0x7f020056;

        public static final int house_invite_code_bg = 0x7f020057;

        public static final int house_invite_icon = 0x7f020058;

        public static final int house_list_building_icon = 0x7f020059;

        public static final int house_list_dot_icon = 0x7f02005a;

        public static final int house_list_landloard_icon = 0x7f02005b;

        public static final int house_qrcode_icon = 0x7f02005c;

        public static final int house_redbag_bg = 0x7f02005d;

        public static final int house_redbag_icon = 0x7f02005e;

        public static final int house_redbag_receive_bg = 0x7f02005f;

        public static final int house_redbag_tips_bg = 0x7f020060;

        public static final int house_redbag_tips_bg_ = 0x7f020061;

        public static final int house_scanning_animation = 0x7f020062;

        public static final int house_scanning_box_bg = 0x7f020063;

        public static final int house_top_bg = 0x7f020064;

        public static final int ic_launcher = 0x7f020065;

        public static final int ic_pulltorefresh_arrow = 0x7f020066;

        public static final int input_tetxt_delete_btn = 0x7f020067;

        public static final int item_bg = 0x7f020068;

        public static final int item_default_other = 0x7f020069;

        public static final int item_delete_background = 0x7f02006a;

        public static final int item_pressed_other = 0x7f02006b;

        public static final int item_urge_background = 0x7f02006c;

        public static final int landlord = 0x7f02006d;

        public static final int lezu = 0x7f02006e;

        public static final int little_red_point = 0x7f02006f;

        public static final int login = 0x7f020070;

        public static final int login_button_default_login = 0x7f020071;

        public static final int login_button_default_regist = 0x7f020072;

        public static final int login_button_pressed_login = 0x7f020073;

        public static final int login_button_pressed_regist = 0x7f020074;

        public static final int login_qq_icon = 0x7f020075;

        public static final int login_wechat_icon = 0x7f020076;

        public static final int logo = 0x7f020077;

        public static final int me_coupon_bg = 0x7f020078;

        public static final int me_coupon_help_icon = 0x7f020079;

        public static final int me_coupon_used_bg = 0x7f02007a;

        public static final int me_coupon_used_sign = 0x7f02007b;

        public static final int me_feedback = 0x7f02007c;

        public static final int me_head_bg = 0x7f02007d;

        public static final int me_help_icon = 0x7f02007e;

        public static final int me_list_coupon_icon = 0x7f02007f;

        public static final int me_list_prize_icon = 0x7f020080;

        public static final int me_list_setting_icon = 0x7f020081;

        public static final int msp_demo_title = 0x7f020082;

        public static final int msp_demo_title_bg = 0x7f020083;

        public static final int msp_icon = 0x7f020084;

        public static final int nav_bill_history_icon = 0x7f020085;

        public static final int navbar = 0x7f020086;

        public static final int new_button_default = 0x7f020087;

        public static final int pay_alipay_icon = 0x7f020088;

        public static final int pay_burlywood = 0x7f020089;

        public static final int pay_gray = 0x7f02008a;

        public static final int pay_style_selected = 0x7f02008b;

        public static final int pay_style_unselected = 0x7f02008c;

        public static final int pay_wechat_icon = 0x7f02008d;

        public static final int point = 0x7f02008e;

        public static final int pull_refresh_icon = 0x7f02008f;

        public static final int qr_code_default_button_bg = 0x7f020090;

        public static final int rant_bill_pul_icon = 0x7f020091;

        public static final int rc_add_people = 0x7f020092;

        public static final int rc_an_voice_receive = 0x7f020093;

        public static final int rc_an_voice_sent = 0x7f020094;

        public static final int rc_bar_back = 0x7f020095;

        public static final int rc_bar_logo = 0x7f020096;

        public static final int rc_bar_more = 0x7f020097;

        public static final int rc_bg_albums_spinner = 0x7f020098;

        public static final int rc_bg_editinput = 0x7f020099;

        public static final int rc_bg_item = 0x7f02009a;

        public static final int rc_bg_menu = 0x7f02009b;

        public static final int rc_bg_text_hover = 0x7f02009c;

        public static final int rc_bg_text_normal = 0x7f02009d;

        public static final int rc_bg_voice_popup = 0x7f02009e;

        public static final int rc_btn_answer_selector = 0x7f02009f;

        public static final int rc_btn_finish_selector = 0x7f0200a0;

        public static final int rc_btn_hands_free_selector = 0x7f0200a1;

        public static final int rc_btn_input = 0x7f0200a2;

        public static final int rc_btn_over_selector = 0x7f0200a3;

        public static final int rc_btn_pub_service_enter_hover = 0x7f0200a4;

        public static final int rc_btn_pub_service_enter_normal = 0x7f0200a5;

        public static final int rc_btn_pub_service_follow_hover = 0x7f0200a6;

        public static final int rc_btn_pub_service_follow_normal = 0x7f0200a7;

        public static final int rc_btn_public_service_enter_selector = 0x7f0200a8;

        public static final int rc_btn_public_service_unfollow_selector = 0x7f0200a9;

        public static final int rc_btn_refuse_selector = 0x7f0200aa;

        public static final int rc_btn_send = 0x7f0200ab;

        public static final int rc_btn_send_hover = 0x7f0200ac;

        public static final int rc_btn_send_normal = 0x7f0200ad;

        public static final int rc_btn_sound_off_selector = 0x7f0200ae;

        public static final int rc_btn_voice = 0x7f0200af;

        public static final int rc_btn_voice_hover = 0x7f0200b0;

        public static final int rc_btn_voice_normal = 0x7f0200b1;

        public static final int rc_call_answer = 0x7f0200b2;

        public static final int rc_call_answer_down = 0x7f0200b3;

        public static final int rc_call_over = 0x7f0200b4;

        public static final int rc_call_over_down = 0x7f0200b5;

        public static final int rc_call_refuse = 0x7f0200b6;

        public static final int rc_call_refuse_down = 0x7f0200b7;

        public static final int rc_checkbox_normal = 0x7f0200b8;

        public static final int rc_checkbox_pressed = 0x7f0200b9;

        public static final int rc_conversation_list_msg_send_failure = 0x7f0200ba;

        public static final int rc_conversation_list_msg_sending = 0x7f0200bb;

        public static final int rc_default_discussion_portrait = 0x7f0200bc;

        public static final int rc_default_group_portrait = 0x7f0200bd;

        public static final int rc_default_portrait = 0x7f0200be;

        public static final int rc_ed_pub_service_search_hover = 0x7f0200bf;

        public static final int rc_ed_pub_service_search_normal = 0x7f0200c0;

        public static final int rc_ed_public_service_search_selector = 0x7f0200c1;

        public static final int rc_group_default_portrait = 0x7f0200c2;

        public static final int rc_hands_free = 0x7f0200c3;

        public static final int rc_hands_free_disable = 0x7f0200c4;

        public static final int rc_hands_free_down = 0x7f0200c5;

        public static final int rc_ic_albums_checked = 0x7f0200c6;

        public static final int rc_ic_albums_normal = 0x7f0200c7;

        public static final int rc_ic_bubble_left = 0x7f0200c8;

        public static final int rc_ic_bubble_no_left = 0x7f0200c9;

        public static final int rc_ic_bubble_no_right = 0x7f0200ca;

        public static final int rc_ic_bubble_right = 0x7f0200cb;

        public static final int rc_ic_bubble_white = 0x7f0200cc;

        public static final int rc_ic_camera = 0x7f0200cd;

        public static final int rc_ic_def_coversation_portrait = 0x7f0200ce;

        public static final int rc_ic_def_msg_portrait = 0x7f0200cf;

        public static final int rc_ic_def_rich_content = 0x7f0200d0;

        public static final int rc_ic_delete = 0x7f0200d1;

        public static final int rc_ic_emoji_block = 0x7f0200d2;

        public static final int rc_ic_extend = 0x7f0200d3;

        public static final int rc_ic_extend_normal = 0x7f0200d4;

        public static final int rc_ic_extend_selected = 0x7f0200d5;

        public static final int rc_ic_keyboard = 0x7f0200d6;

        public static final int rc_ic_keyboard_normal = 0x7f0200d7;

        public static final int rc_ic_keyboard_selected = 0x7f0200d8;

        public static final int rc_ic_location = 0x7f0200d9;

        public static final int rc_ic_location_item_default = 0x7f0200da;

        public static final int rc_ic_menu_keyboard = 0x7f0200db;

        public static final int rc_ic_message_block = 0x7f0200dc;

        public static final int rc_ic_notice = 0x7f0200dd;

        public static final int rc_ic_notice_loading = 0x7f0200de;

        public static final int rc_ic_notice_point = 0x7f0200df;

        public static final int rc_ic_notice_wraning = 0x7f0200e0;

        public static final int rc_ic_phone = 0x7f0200e1;

        public static final int rc_ic_picture = 0x7f0200e2;

        public static final int rc_ic_portrait_voip = 0x7f0200e3;

        public static final int rc_ic_setting_friends_add = 0x7f0200e4;

        public static final int rc_ic_setting_friends_delete = 0x7f0200e5;

        public static final int rc_ic_smiley = 0x7f0200e6;

        public static final int rc_ic_smiley_normal = 0x7f0200e7;

        public static final int rc_ic_smiley_selected = 0x7f0200e8;

        public static final int rc_ic_text = 0x7f0200e9;

        public static final int rc_ic_trangle = 0x7f0200ea;

        public static final int rc_ic_voice = 0x7f0200eb;

        public static final int rc_ic_voice_normal = 0x7f0200ec;

        public static final int rc_ic_voice_receive = 0x7f0200ed;

        public static final int rc_ic_voice_receive_play1 = 0x7f0200ee;

        public static final int rc_ic_voice_receive_play2 = 0x7f0200ef;

        public static final int rc_ic_voice_receive_play3 = 0x7f0200f0;

        public static final int rc_ic_voice_selected = 0x7f0200f1;

        public static final int rc_ic_voice_sent = 0x7f0200f2;

        public static final int rc_ic_voice_sent_play1 = 0x7f0200f3;

        public static final int rc_ic_voice_sent_play2 = 0x7f0200f4;

        public static final int rc_ic_voice_sent_play3 = 0x7f0200f5;

        public static final int rc_ic_volume_1 = 0x7f0200f6;

        public static final int rc_ic_volume_2 = 0x7f0200f7;

        public static final int rc_ic_volume_3 = 0x7f0200f8;

        public static final int rc_ic_volume_4 = 0x7f0200f9;

        public static final int rc_ic_volume_5 = 0x7f0200fa;

        public static final int rc_ic_volume_6 = 0x7f0200fb;

        public static final int rc_ic_volume_7 = 0x7f0200fc;

        public static final int rc_ic_volume_8 = 0x7f0200fd;

        public static final int rc_ic_volume_cancel = 0x7f0200fe;

        public static final int rc_ic_volume_wraning = 0x7f0200ff;

        public static final int rc_ic_warning = 0x7f020100;

        public static final int rc_img_camera = 0x7f020101;

        public static final int rc_mebmer_delete = 0x7f020102;

        public static final int rc_photo_checkbox = 0x7f020103;

        public static final int rc_precheckbox_normal = 0x7f020104;

        public static final int rc_precheckbox_pressed = 0x7f020105;

        public static final int rc_preview_checkbox = 0x7f020106;

        public static final int rc_public_service_menu_bg = 0x7f020107;

        public static final int rc_radio_button_off = 0x7f020108;

        public static final int rc_radio_button_on = 0x7f020109;

        public static final int rc_receive_voice_one = 0x7f02010a;

        public static final int rc_receive_voice_three = 0x7f02010b;

        public static final int rc_receive_voice_two = 0x7f02010c;

        public static final int rc_send_voice_one = 0x7f02010d;

        public static final int rc_send_voice_three = 0x7f02010e;

        public static final int rc_send_voice_two = 0x7f02010f;

        public static final int rc_sound_off = 0x7f020110;

        public static final int rc_sound_off_disable = 0x7f020111;

        public static final int rc_sound_off_down = 0x7f020112;

        public static final int rc_switch_btn = 0x7f020113;

        public static final int rc_unread_count_bg = 0x7f020114;

        public static final int rc_voice_icon_left = 0x7f020115;

        public static final int rc_voice_icon_right = 0x7f020116;

        public static final int rc_voice_unread = 0x7f020117;

        public static final int rc_voide_message_unread = 0x7f020118;

        public static final int rc_volume_four = 0x7f020119;

        public static final int rc_volume_one = 0x7f02011a;

        public static final int rc_volume_three = 0x7f02011b;

        public static final int rc_volume_two = 0x7f02011c;

        public static final int rc_volume_zero = 0x7f02011d;

        public static final int reck_buttom_radio = 0x7f02011e;

        public static final int rect_background = 0x7f02011f;

        public static final int red_envelope = 0x7f020120;

        public static final int red_packet = 0x7f020121;

        public static final int red_packet_above = 0x7f020122;

        public static final int red_packet_bg = 0x7f020123;

        public static final int refresh_arrow_down = 0x7f020124;

        public static final int refresh_arrow_up = 0x7f020125;

        public static final int rent_bill_cancel_iocn = 0x7f020126;

        public static final int rent_bill_done = 0x7f020127;

        public static final int rent_bill_history_rant_icon = 0x7f020128;

        public static final int rent_bill_list_electricity_icon = 0x7f020129;

        public static final int rent_bill_list_other_icon = 0x7f02012a;

        public static final int rent_bill_list_rant_icon = 0x7f02012b;

        public static final int rent_bill_list_water_icon = 0x7f02012c;

        public static final int rent_bill_wait_iocn = 0x7f02012d;

        public static final int rent_timeline_dot_icon = 0x7f02012e;

        public static final int rent_timeline_fail_bg = 0x7f02012f;

        public static final int rent_timeline_paid_bg = 0x7f020130;

        public static final int rent_timeline_unpaid_bg = 0x7f020131;

        public static final int right_arrow = 0x7f020132;

        public static final int seach_bg = 0x7f020133;

        public static final int search_icon = 0x7f020134;

        public static final int selector_all_item = 0x7f020135;

        public static final int selector_bottom_radius_bg = 0x7f020136;

        public static final int selector_button = 0x7f020137;

        public static final int selector_button_bg = 0x7f020138;

        public static final int selector_button_bg_little = 0x7f020139;

        public static final int selector_button_bg_login = 0x7f02013a;

        public static final int selector_button_bg_regist = 0x7f02013b;

        public static final int selector_button_tip = 0x7f02013c;

        public static final int selector_checkbox = 0x7f02013d;

        public static final int selector_item_bg = 0x7f02013e;

        public static final int selector_login_out = 0x7f02013f;

        public static final int selector_title_bg = 0x7f020140;

        public static final int service_phone_call_icon = 0x7f020141;

        public static final int sex_selected = 0x7f020142;

        public static final int tab99 = 0x7f020143;

        public static final int tab_background = 0x7f020144;

        public static final int tab_bar_bill_icon = 0x7f020145;

        public static final int tab_bar_bill_icon_current = 0x7f020146;

        public static final int tab_bar_home_icon = 0x7f020147;

        public static final int tab_bar_home_icon_current = 0x7f020148;

        public static final int tab_bar_me_icon = 0x7f020149;

        public static final int tab_bar_me_icon_current = 0x7f02014a;

        public static final int tab_collect_rent_normal = 0x7f02014b;

        public static final int tab_collect_rent_pressed = 0x7f02014c;

        public static final int tab_house_normal = 0x7f02014d;

        public static final int tab_house_pressed = 0x7f02014e;

        public static final int tab_me_normal = 0x7f02014f;

        public static final int tab_me_press = 0x7f020150;

        public static final int tab_water_electric_normal = 0x7f020151;

        public static final int tab_water_electric_pressed = 0x7f020152;

        public static final int teach_add_landlord = 0x7f020153;

        public static final int teach_check_coupon = 0x7f020154;

        public static final int teach_check_detail = 0x7f020155;

        public static final int teach_coupon_is_here = 0x7f020156;

        public static final int teach_fragment_back = 0x7f020157;

        public static final int teach_get_coupon = 0x7f020158;

        public static final int teach_got_it = 0x7f020159;

        public static final int teach_scan_code = 0x7f02015a;

        public static final int tenant_caht_call_icon = 0x7f02015b;

        public static final int tenant_chat_bubble_bg = 0x7f02015c;

        public static final int tenant_chat_msg_icon = 0x7f02015d;

        public static final int tenant_details_head_portrait = 0x7f02015e;

        public static final int tenant_head_portrait = 0x7f02015f;

        public static final int tenant_list_prompt_bg = 0x7f020160;

        public static final int tenant_waitingfor_through_head_portrait = 0x7f020161;

        public static final int tenants = 0x7f020162;

        public static final int tenants_big = 0x7f020163;

        public static final int tenants_default_avatar = 0x7f020164;

        public static final int tenants_default_avatar1 = 0x7f020165;

        public static final int title_more = 0x7f020166;

        public static final int title_triangle = 0x7f020167;

        public static final int trans_bg = 0x7f020168;

        public static final int u1f004 = 0x7f020169;

        public static final int u1f30f = 0x7f02016a;

        public static final int u1f319 = 0x7f02016b;

        public static final int u1f332 = 0x7f02016c;

        public static final int u1f339 = 0x7f02016d;

        public static final int u1f33b = 0x7f02016e;

        public static final int u1f349 = 0x7f02016f;

        public static final int u1f356 = 0x7f020170;

        public static final int u1f35a = 0x7f020171;

        public static final int u1f366 = 0x7f020172;

        public static final int u1f36b = 0x7f020173;

        public static final int u1f377 = 0x7f020174;

        public static final int u1f37b = 0x7f020175;

        public static final int u1f381 = 0x7f020176;

        public static final int u1f382 = 0x7f020177;

        public static final int u1f384 = 0x7f020178;

        public static final int u1f389 = 0x7f020179;

        public static final int u1f393 = 0x7f02017a;

        public static final int u1f3a4 = 0x7f02017b;

        public static final int u1f3b2 = 0x7f02017c;

        public static final int u1f3b5 = 0x7f02017d;

        public static final int u1f3c0 = 0x7f02017e;

        public static final int u1f3c2 = 0x7f02017f;

        public static final int u1f3e1 = 0x7f020180;

        public static final int u1f434 = 0x7f020181;

        public static final int u1f436 = 0x7f020182;

        public static final int u1f437 = 0x7f020183;

        public static final int u1f44a = 0x7f020184;

        public static final int u1f44c = 0x7f020185;

        public static final int u1f44d = 0x7f020186;

        public static final int u1f44e = 0x7f020187;

        public static final int u1f44f = 0x7f020188;

        public static final int u1f451 = 0x7f020189;

        public static final int u1f46a = 0x7f02018a;

        public static final int u1f46b = 0x7f02018b;

        public static final int u1f47b = 0x7f02018c;

        public static final int u1f47c = 0x7f02018d;

        public static final int u1f47d = 0x7f02018e;

        public static final int u1f47f = 0x7f02018f;

        public static final int u1f484 = 0x7f020190;

        public static final int u1f48a = 0x7f020191;

        public static final int u1f48b = 0x7f020192;

        public static final int u1f48d = 0x7f020193;

        public static final int u1f494 = 0x7f020194;

        public static final int u1f4a1 = 0x7f020195;

        public static final int u1f4a2 = 0x7f020196;

        public static final int u1f4a3 = 0x7f020197;

        public static final int u1f4a4 = 0x7f020198;

        public static final int u1f4a9 = 0x7f020199;

        public static final int u1f4aa = 0x7f02019a;

        public static final int u1f4b0 = 0x7f02019b;

        public static final int u1f4da = 0x7f02019c;

        public static final int u1f4de = 0x7f02019d;

        public static final int u1f4e2 = 0x7f02019e;

        public static final int u1f525 = 0x7f02019f;

        public static final int u1f52b = 0x7f0201a0;

        public static final int u1f556 = 0x7f0201a1;

        public static final int u1f600 = 0x7f0201a2;

        public static final int u1f601 = 0x7f0201a3;

        public static final int u1f602 = 0x7f0201a4;

        public static final int u1f603 = 0x7f0201a5;

        public static final int u1f605 = 0x7f0201a6;

        public static final int u1f606 = 0x7f0201a7;

        public static final int u1f607 = 0x7f0201a8;

        public static final int u1f608 = 0x7f0201a9;

        public static final int u1f609 = 0x7f0201aa;

        public static final int u1f60a = 0x7f0201ab;

        public static final int u1f60b = 0x7f0201ac;

        public static final int u1f60c = 0x7f0201ad;

        public static final int u1f60d = 0x7f0201ae;

        public static final int u1f60e = 0x7f0201af;

        public static final int u1f60f = 0x7f0201b0;

        public static final int u1f611 = 0x7f0201b1;

        public static final int u1f612 = 0x7f0201b2;

        public static final int u1f613 = 0x7f0201b3;

        public static final int u1f614 = 0x7f0201b4;

        public static final int u1f615 = 0x7f0201b5;

        public static final int u1f616 = 0x7f0201b6;

        public static final int u1f618 = 0x7f0201b7;

        public static final int u1f61a = 0x7f0201b8;

        public static final int u1f61c = 0x7f0201b9;

        public static final int u1f61d = 0x7f0201ba;

        public static final int u1f61e = 0x7f0201bb;

        public static final int u1f61f = 0x7f0201bc;

        public static final int u1f621 = 0x7f0201bd;

        public static final int u1f622 = 0x7f0201be;

        public static final int u1f623 = 0x7f0201bf;

        public static final int u1f624 = 0x7f0201c0;

        public static final int u1f628 = 0x7f0201c1;

        public static final int u1f629 = 0x7f0201c2;

        public static final int u1f62a = 0x7f0201c3;

        public static final int u1f62b = 0x7f0201c4;

        public static final int u1f62c = 0x7f0201c5;

        public static final int u1f62d = 0x7f0201c6;

        public static final int u1f62e = 0x7f0201c7;

        public static final int u1f62f = 0x7f0201c8;

        public static final int u1f630 = 0x7f0201c9;

        public static final int u1f631 = 0x7f0201ca;

        public static final int u1f632 = 0x7f0201cb;

        public static final int u1f633 = 0x7f0201cc;

        public static final int u1f634 = 0x7f0201cd;

        public static final int u1f635 = 0x7f0201ce;

        public static final int u1f636 = 0x7f0201cf;

        public static final int u1f637 = 0x7f0201d0;

        public static final int u1f648 = 0x7f0201d1;

        public static final int u1f649 = 0x7f0201d2;

        public static final int u1f64a = 0x7f0201d3;

        public static final int u1f64f = 0x7f0201d4;

        public static final int u1f680 = 0x7f0201d5;

        public static final int u1f6ab = 0x7f0201d6;

        public static final int u1f6b2 = 0x7f0201d7;

        public static final int u1f6bf = 0x7f0201d8;

        public static final int u23f0 = 0x7f0201d9;

        public static final int u23f3 = 0x7f0201da;

        public static final int u2600 = 0x7f0201db;

        public static final int u2601 = 0x7f0201dc;

        public static final int u2614 = 0x7f0201dd;

        public static final int u2615 = 0x7f0201de;

        public static final int u261d = 0x7f0201df;

        public static final int u263a = 0x7f0201e0;

        public static final int u26a1 = 0x7f0201e1;

        public static final int u26bd = 0x7f0201e2;

        public static final int u26c4 = 0x7f0201e3;

        public static final int u26c5 = 0x7f0201e4;

        public static final int u270a = 0x7f0201e5;

        public static final int u270b = 0x7f0201e6;

        public static final int u270c = 0x7f0201e7;

        public static final int u270f = 0x7f0201e8;

        public static final int u2744 = 0x7f0201e9;

        public static final int u2b50 = 0x7f0201ea;

        public static final int zhmj = 0x7f0201eb;

        public static final int zhmj3 = 0x7f0201ec;

        public static final int zhmj333 = 0x7f0201ed;

        public static final int zhmj333333 = 0x7f0201ee;
    }


    public static final class id {
        public static final int C = 0x7f06000a;
        public static final int CE = 0x7f060009;
        public static final int CES = 0x7f060003;
        public static final int CS = 0x7f060007;
        public static final int CSE = 0x7f060005;
        public static final int EC = 0x7f060008;
        public static final int ECS = 0x7f060004;
        public static final int SC = 0x7f060006;
        public static final int SCE = 0x7f060002;
        public static final int about_us_title = 0x7f060050;
        public static final int account = 0x7f0601d5;
        public static final int action_settings = 0x7f060235;
        public static final int activity_main = 0x7f0600f9;
        public static final int activity_me_personal = 0x7f0600e3;
        public static final int activity_setting = 0x7f060111;
        public static final int answer_id = 0x7f0601c6;
        public static final int authentication_card_img = 0x7f06005a;
        public static final int authentication_card_update = 0x7f06005b;
        public static final int authentication_card_update_bt = 0x7f06005c;
        public static final int authentication_title = 0x7f060054;
        public static final int auto_focus = 0x7f06003d;
        public static final int bill_actual_payed = 0x7f060081;
        public static final int bill_bill = 0x7f06013e;
        public static final int bill_bill_back_line = 0x7f06013f;
        public static final int bill_detail_disparity = 0x7f06004e;
        public static final int bill_detail_disparity_number = 0x7f06004f;
        public static final int bill_detail_last = 0x7f06004c;
        public static final int bill_detail_last_number = 0x7f06004d;
        public static final int bill_detail_this = 0x7f06004a;
        public static final int bill_detail_this_number = 0x7f06004b;
        public static final int bill_detail_title = 0x7f060049;
        public static final int bill_missed_detail = 0x7f060060;
        public static final int bill_missed_detail_arrow = 0x7f060062;
        public static final int bill_missed_detail_ele = 0x7f06006a;
        public static final int bill_missed_detail_ele_lable = 0x7f06006b;
        public static final int bill_missed_detail_ele_number = 0x7f06006d;
        public static final int bill_missed_detail_ele_price = 0x7f06006c;
        public static final int bill_missed_detail_expand = 0x7f060063;
        public static final int bill_missed_detail_gas = 0x7f060076;
        public static final int bill_missed_detail_gas_number = 0x7f060077;
        public static final int bill_missed_detail_lable = 0x7f060061;
        public static final int bill_missed_detail_manger = 0x7f06006e;
        public static final int bill_missed_detail_manger_number = 0x7f06006f;
        public static final int bill_missed_detail_other = 0x7f060078;
        public static final int bill_missed_detail_other_number = 0x7f060079;
        public static final int bill_missed_detail_parking = 0x7f060074;
        public static final int bill_missed_detail_parking_number = 0x7f060075;
        public static final int bill_missed_detail_rent = 0x7f060064;
        public static final int bill_missed_detail_rent_number = 0x7f060065;
        public static final int bill_missed_detail_televition = 0x7f060072;
        public static final int bill_missed_detail_televition_number = 0x7f060073;
        public static final int bill_missed_detail_water = 0x7f060066;
        public static final int bill_missed_detail_water_lable = 0x7f060067;
        public static final int bill_missed_detail_water_number = 0x7f060069;
        public static final int bill_missed_detail_water_price = 0x7f060068;
        public static final int bill_missed_detail_wlan = 0x7f060070;
        public static final int bill_missed_detail_wlan_number = 0x7f060071;
        public static final int bill_missed_total = 0x7f06005d;
        public static final int bill_missed_total_lable = 0x7f06005e;
        public static final int bill_missed_total_number = 0x7f06005f;
        public static final int bill_payed_actual_payed_lable = 0x7f060082;
        public static final int bill_payed_actual_payed_number = 0x7f060083;
        public static final int bill_payed_detail = 0x7f06008e;
        public static final int bill_payed_detail_arrow = 0x7f060090;
        public static final int bill_payed_detail_ele = 0x7f060098;
        public static final int bill_payed_detail_ele_lable = 0x7f060099;
        public static final int bill_payed_detail_ele_number = 0x7f06009b;
        public static final int bill_payed_detail_ele_price = 0x7f06009a;
        public static final int bill_payed_detail_expand = 0x7f060091;
        public static final int bill_payed_detail_gas = 0x7f0600a4;
        public static final int bill_payed_detail_gas_number = 0x7f0600a5;
        public static final int bill_payed_detail_lable = 0x7f06008f;
        public static final int bill_payed_detail_manger = 0x7f06009c;
        public static final int bill_payed_detail_manger_number = 0x7f06009d;
        public static final int bill_payed_detail_other = 0x7f0600a6;
        public static final int bill_payed_detail_other_number = 0x7f0600a7;
        public static final int bill_payed_detail_parking = 0x7f0600a2;
        public static final int bill_payed_detail_parking_number = 0x7f0600a3;
        public static final int bill_payed_detail_rent = 0x7f060092;
        public static final int bill_payed_detail_rent_number = 0x7f060093;
        public static final int bill_payed_detail_televition = 0x7f0600a0;
        public static final int bill_payed_detail_televition_number = 0x7f0600a1;
        public static final int bill_payed_detail_water = 0x7f060094;
        public static final int bill_payed_detail_water_lable = 0x7f060095;
        public static final int bill_payed_detail_water_number = 0x7f060097;
        public static final int bill_payed_detail_water_price = 0x7f060096;
        public static final int bill_payed_detail_wlan = 0x7f06009e;
        public static final int bill_payed_detail_wlan_number = 0x7f06009f;
        public static final int bill_payed_infomation = 0x7f060084;
        public static final int bill_payed_infomation_arrow = 0x7f060086;
        public static final int bill_payed_infomation_bill_number = 0x7f060088;
        public static final int bill_payed_infomation_bill_time = 0x7f060089;
        public static final int bill_payed_infomation_expand = 0x7f060087;
        public static final int bill_payed_infomation_lable = 0x7f060085;
        public static final int bill_payed_infomation_landlord = 0x7f06008c;
        public static final int bill_payed_infomation_pay_style = 0x7f06008a;
        public static final int bill_payed_infomation_pay_time = 0x7f06008b;
        public static final int bill_payed_infomation_phone_number = 0x7f06008d;
        public static final int bill_payed_sale = 0x7f06007e;
        public static final int bill_payed_sale_active = 0x7f060080;
        public static final int bill_payed_sale_number = 0x7f06007f;
        public static final int bill_payed_time_end = 0x7f06007b;
        public static final int bill_payed_time_start = 0x7f06007a;
        public static final int bill_payed_total = 0x7f06007c;
        public static final int bill_payed_total_number = 0x7f06007d;
        public static final int bill_paying_actual_payed = 0x7f0600ad;
        public static final int bill_paying_actual_payed_lable = 0x7f0600ae;
        public static final int bill_paying_actual_payed_number = 0x7f0600af;
        public static final int bill_paying_pay_now = 0x7f0600b1;
        public static final int bill_paying_pay_style = 0x7f0600b0;
        public static final int bill_paying_sale = 0x7f0600aa;
        public static final int bill_paying_sale_active = 0x7f0600ac;
        public static final int bill_paying_sale_number = 0x7f0600ab;
        public static final int bill_paying_total = 0x7f0600a8;
        public static final int bill_paying_total_number = 0x7f0600a9;
        public static final int bill_title_center = 0x7f060141;
        public static final int bill_title_left = 0x7f060140;
        public static final int bill_title_rigth = 0x7f060142;
        public static final int bill_wait1_infomation = 0x7f0600b5;
        public static final int bill_wait1_infomation_arrow = 0x7f0600b6;
        public static final int bill_wait1_infomation_ele = 0x7f0600bd;
        public static final int bill_wait1_infomation_ele_number = 0x7f0600be;
        public static final int bill_wait1_infomation_expand = 0x7f0600b8;
        public static final int bill_wait1_infomation_lable = 0x7f0600b7;
        public static final int bill_wait1_infomation_ohter_number = 0x7f0600c0;
        public static final int bill_wait1_infomation_other = 0x7f0600bf;
        public static final int bill_wait1_infomation_rent = 0x7f0600b9;
        public static final int bill_wait1_infomation_rent_number = 0x7f0600ba;
        public static final int bill_wait1_infomation_water = 0x7f0600bb;
        public static final int bill_wait1_infomation_water_number = 0x7f0600bc;
        public static final int bill_wait1_pay_now = 0x7f0600c1;
        public static final int bill_wait1_total = 0x7f0600b2;
        public static final int bill_wait1_total_lable = 0x7f0600b3;
        public static final int bill_wait1_total_number = 0x7f0600b4;
        public static final int bill_wait2_detail_ele = 0x7f0600d2;
        public static final int bill_wait2_detail_ele_lable = 0x7f0600d3;
        public static final int bill_wait2_detail_ele_number = 0x7f0600d5;
        public static final int bill_wait2_detail_ele_price = 0x7f0600d4;
        public static final int bill_wait2_detail_expand = 0x7f0600cb;
        public static final int bill_wait2_detail_gas = 0x7f0600de;
        public static final int bill_wait2_detail_gas_number = 0x7f0600df;
        public static final int bill_wait2_detail_manger = 0x7f0600d6;
        public static final int bill_wait2_detail_manger_number = 0x7f0600d7;
        public static final int bill_wait2_detail_other = 0x7f0600e0;
        public static final int bill_wait2_detail_other_number = 0x7f0600e1;
        public static final int bill_wait2_detail_parking = 0x7f0600dc;
        public static final int bill_wait2_detail_parking_number = 0x7f0600dd;
        public static final int bill_wait2_detail_rent = 0x7f0600cc;
        public static final int bill_wait2_detail_rent_number = 0x7f0600cd;
        public static final int bill_wait2_detail_televition = 0x7f0600da;
        public static final int bill_wait2_detail_televition_number = 0x7f0600db;
        public static final int bill_wait2_detail_water = 0x7f0600ce;
        public static final int bill_wait2_detail_water_lable = 0x7f0600cf;
        public static final int bill_wait2_detail_water_number = 0x7f0600d1;
        public static final int bill_wait2_detail_water_price = 0x7f0600d0;
        public static final int bill_wait2_detail_wlan = 0x7f0600d8;
        public static final int bill_wait2_detail_wlan_number = 0x7f0600d9;
        public static final int bill_wait2_infomation = 0x7f0600c8;
        public static final int bill_wait2_infomation_arrow = 0x7f0600ca;
        public static final int bill_wait2_infomation_lable = 0x7f0600c9;
        public static final int bill_wait2_pay_now = 0x7f0600e2;
        public static final int bill_wait2_rents_date = 0x7f0600c2;
        public static final int bill_wait2_time_end = 0x7f0600c4;
        public static final int bill_wait2_time_start = 0x7f0600c3;
        public static final int bill_wait2_total = 0x7f0600c5;
        public static final int bill_wait2_total_lable = 0x7f0600c6;
        public static final int bill_wait2_total_number = 0x7f0600c7;
        public static final int bt_add_landlord = 0x7f0600f4;
        public static final int bt_confirm = 0x7f0601f7;
        public static final int bt_error1 = 0x7f060179;
        public static final int bt_error2 = 0x7f06017a;
        public static final int bt_error3 = 0x7f06017b;
        public static final int bt_error4 = 0x7f06017c;
        public static final int bt_error5 = 0x7f06017d;
        public static final int bt_goto_login = 0x7f0600f6;
        public static final int bt_login = 0x7f06016e;
        public static final int bt_new_user_register = 0x7f0600f7;
        public static final int bt_next = 0x7f0601f3;
        public static final int bt_open_cards = 0x7f06016a;
        public static final int bt_pass_security = 0x7f06019b;
        public static final int bt_refuse_add_landlord = 0x7f0600f5;
        public static final int bt_register = 0x7f060177;
        public static final int bt_search = 0x7f06015a;
        public static final int bt_send = 0x7f060202;
        public static final int bt_send_certified = 0x7f060059;
        public static final int bt_send_security_code = 0x7f060175;
        public static final int bt_wait_confirm = 0x7f0601fc;
        public static final int btn_add_qrcode = 0x7f06019f;
        public static final int btn_cancel = 0x7f0601bd;
        public static final int btn_cancel_scan = 0x7f060145;
        public static final int btn_choose_cancel = 0x7f060155;
        public static final int btn_choose_confirm = 0x7f060154;
        public static final int btn_experience_immediately = 0x7f060178;
        public static final int btn_isOK = 0x7f0601bf;
        public static final int btn_neg = 0x7f060217;
        public static final int btn_pos = 0x7f060219;
        public static final int btn_scan_barcode = 0x7f06019c;
        public static final int button1 = 0x7f0601d0;
        public static final int call_finish = 0x7f0601c7;
        public static final int calling_state = 0x7f0601cb;
        public static final int check_version_button = 0x7f06014f;
        public static final int check_version_cancle = 0x7f060150;
        public static final int check_version_content = 0x7f06014e;
        public static final int check_version_sure = 0x7f060151;
        public static final int circle = 0x7f060001;
        public static final int circular_icon = 0x7f060147;
        public static final int container = 0x7f0601c3;
        public static final int content_edit_button = 0x7f060104;
        public static final int content_edit_text = 0x7f060103;
        public static final int couon_use_rule_title = 0x7f0600e8;
        public static final int coupon_item_number = 0x7f060189;
        public static final int coupon_item_style = 0x7f06018a;
        public static final int coupon_lv = 0x7f0600eb;
        public static final int coupon_title = 0x7f0600e9;
        public static final int coupon_use_rule = 0x7f0600ea;
        public static final int cropImg = 0x7f0600ec;
        public static final int decode = 0x7f06003e;
        public static final int decode_failed = 0x7f06003f;
        public static final int decode_succeeded = 0x7f060040;
        public static final int desc = 0x7f06018b;
        public static final int description = 0x7f0601d8;
        public static final int edit_clear = 0x7f06021b;
        public static final int edit_infomation_title = 0x7f060102;
        public static final int edit_text = 0x7f06021a;
        public static final int encode_failed = 0x7f060041;
        public static final int encode_succeeded = 0x7f060042;
        public static final int enter = 0x7f0601d9;
        public static final int et_authentication_information = 0x7f060201;
        public static final int et_input_info = 0x7f06013c;
        public static final int et_input_invicode = 0x7f0601f6;
        public static final int et_input_landlord_info = 0x7f0600f3;
        public static final int et_landlord_num = 0x7f060159;
        public static final int et_landlord_phone = 0x7f06013b;
        public static final int et_new_password = 0x7f060173;
        public static final int et_password = 0x7f060172;
        public static final int et_password_again = 0x7f0601b0;
        public static final int et_phone = 0x7f06016b;
        public static final int et_pwd = 0x7f06016d;
        public static final int et_pwd_ = 0x7f06016c;
        public static final int et_qr_string = 0x7f06019e;
        public static final int et_room_number = 0x7f060139;
        public static final int et_search = 0x7f060107;
        public static final int et_security_code = 0x7f060174;
        public static final int et_set_password_code = 0x7f0601f5;
        public static final int et_tenant_name = 0x7f06013a;
        public static final int fill = 0x7f06000c;
        public static final int follow = 0x7f0601da;
        public static final int fragment = 0x7f0601b5;
        public static final int fragment_me_certifi = 0x7f06015e;
        public static final int func = 0x7f0601d7;
        public static final int get_redbag_text = 0x7f060110;
        public static final int guide_viewpager = 0x7f0600ee;
        public static final int handle_result_img = 0x7f060156;
        public static final int handle_result_result = 0x7f060157;
        public static final int handle_result_sure = 0x7f060158;
        public static final int hands_off_id = 0x7f0601ce;
        public static final int head_arrowImageView = 0x7f060220;
        public static final int head_contentLayout = 0x7f06021f;
        public static final int head_lastUpdatedTextView = 0x7f060223;
        public static final int head_progressBar = 0x7f060221;
        public static final int head_tipsTextView = 0x7f060222;
        public static final int hostory_record_listview = 0x7f0600f0;
        public static final int id_viewpager = 0x7f0600fa;
        public static final int imageView1 = 0x7f060051;
        public static final int img_line = 0x7f060218;
        public static final int indicator = 0x7f0601ef;
        public static final int introduction = 0x7f0601e2;
        public static final int item_bill_active = 0x7f06012f;
        public static final int item_bill_background = 0x7f06012d;
        public static final int item_bill_detail = 0x7f060131;
        public static final int item_bill_detail_created = 0x7f060132;
        public static final int item_bill_pay_statu = 0x7f060133;
        public static final int item_bill_room_style = 0x7f060130;
        public static final int item_bill_total = 0x7f06012e;
        public static final int item_coupon_bg = 0x7f060183;
        public static final int item_coupon_number = 0x7f060184;
        public static final int item_coupon_style = 0x7f060185;
        public static final int item_coupon_use_icon = 0x7f060187;
        public static final int item_coupon_use_status = 0x7f060186;
        public static final int item_fragment_bill_record_button = 0x7f06012c;
        public static final int item_fragment_bill_record_detail = 0x7f060129;
        public static final int item_fragment_bill_record_name = 0x7f060127;
        public static final int item_fragment_bill_record_status = 0x7f060128;
        public static final int item_fragment_bill_record_time = 0x7f06012b;
        public static final int item_fragment_bill_record_total = 0x7f06012a;
        public static final int item_hostory_record_img = 0x7f060134;
        public static final int item_hostory_record_more = 0x7f060138;
        public static final int item_hostory_record_pay = 0x7f060137;
        public static final int item_hostory_record_rent = 0x7f060136;
        public static final int item_hostory_record_room = 0x7f060135;
        public static final int iv_add_landlord = 0x7f060169;
        public static final int iv_call = 0x7f0600e7;
        public static final int iv_get_cards = 0x7f06017e;
        public static final int iv_got_it = 0x7f060168;
        public static final int iv_landlord_pic = 0x7f0601f9;
        public static final int iv_left_image = 0x7f060149;
        public static final int iv_qr_code = 0x7f0601a3;
        public static final int iv_qr_image = 0x7f0601a0;
        public static final int iv_right_img = 0x7f06014d;
        public static final int iv_send_msg = 0x7f0600e6;
        public static final int lLayout_bg = 0x7f060214;
        public static final int launch_product_query = 0x7f060043;
        public static final int linearLayout = 0x7f0601e3;
        public static final int linearLayout1 = 0x7f0601aa;
        public static final int list_coupons = 0x7f0601a5;
        public static final int listview = 0x7f060109;
        public static final int little_red_point = 0x7f060194;
        public static final int ll = 0x7f0600ef;
        public static final int ll_get_redbag = 0x7f06010f;
        public static final int ll_listview = 0x7f060106;
        public static final int ll_money = 0x7f0601a7;
        public static final int ll_my_prompt = 0x7f0601a1;
        public static final int ll_new_title = 0x7f0600e4;
        public static final int ll_password = 0x7f060204;
        public static final int ll_real_name_authentication = 0x7f06010b;
        public static final int ll_redbag_is_what = 0x7f06010d;
        public static final int ll_search = 0x7f06010a;
        public static final int main_bb = 0x7f060105;
        public static final int mask_layout = 0x7f0601cf;
        public static final int me_infomation = 0x7f06015c;
        public static final int me_infomation_authentication = 0x7f060101;
        public static final int me_infomation_authentication_carda = 0x7f060057;
        public static final int me_infomation_authentication_cardb = 0x7f060058;
        public static final int me_infomation_authentication_name = 0x7f060055;
        public static final int me_infomation_authentication_number = 0x7f060056;
        public static final int me_infomation_icon = 0x7f0600fb;
        public static final int me_infomation_icon_arrow = 0x7f0600fc;
        public static final int me_infomation_name = 0x7f0600fe;
        public static final int me_infomation_phone_number = 0x7f060100;
        public static final int me_infomation_sex = 0x7f0600ff;
        public static final int me_pull = 0x7f060161;
        public static final int me_pull_icon = 0x7f060162;
        public static final int me_sale_tiket = 0x7f06015f;
        public static final int me_sale_tiket_icon = 0x7f060160;
        public static final int me_setting = 0x7f060166;
        public static final int me_setting_icon = 0x7f060167;
        public static final int mine_feed_back = 0x7f060163;
        public static final int mine_feed_back_icon = 0x7f060164;
        public static final int money = 0x7f060188;
        public static final int name = 0x7f0601d4;
        public static final int old_password_layout = 0x7f060170;
        public static final int password_reset_confirm_tv = 0x7f0601af;
        public static final int password_reset_new_tv = 0x7f0601ae;
        public static final int password_reset_old_tv = 0x7f060171;
        public static final int pay = 0x7f0601b4;
        public static final int pop_image = 0x7f0601b6;
        public static final int pop_login_out_cancle = 0x7f0601b9;
        public static final int pop_login_out_do = 0x7f0601b8;
        public static final int pop_login_out_intro = 0x7f0601b7;
        public static final int pop_select_pic_camre = 0x7f0601bb;
        public static final int pop_select_pic_cancle = 0x7f0601bc;
        public static final int pop_select_pic_photo = 0x7f0601ba;
        public static final int portrait = 0x7f0601d3;
        public static final int preview_view = 0x7f060143;
        public static final int product_price = 0x7f0601b3;
        public static final int product_subject = 0x7f0601b2;
        public static final int progress = 0x7f0601f0;
        public static final int quit = 0x7f060044;
        public static final int rc_actionbar = 0x7f060017;
        public static final int rc_back = 0x7f060016;
        public static final int rc_btn_cancel = 0x7f060037;
        public static final int rc_btn_ok = 0x7f060038;
        public static final int rc_chebox_pictrue = 0x7f0601c1;
        public static final int rc_checkbox = 0x7f060036;
        public static final int rc_content = 0x7f060012;
        public static final int rc_conversation_content = 0x7f06002c;
        public static final int rc_conversation_msg_block = 0x7f06002e;
        public static final int rc_conversation_time = 0x7f06002d;
        public static final int rc_conversation_title = 0x7f06002b;
        public static final int rc_ext = 0x7f0601ee;
        public static final int rc_flow = 0x7f0601e5;
        public static final int rc_fragment = 0x7f06003b;
        public static final int rc_frame = 0x7f06003c;
        public static final int rc_icon = 0x7f06000d;
        public static final int rc_img = 0x7f060011;
        public static final int rc_indicator = 0x7f0601e6;
        public static final int rc_input = 0x7f0601d2;
        public static final int rc_input_custom_menu = 0x7f0601ec;
        public static final int rc_input_extension = 0x7f060035;
        public static final int rc_input_main = 0x7f060034;
        public static final int rc_input_menu = 0x7f0601ea;
        public static final int rc_input_switch = 0x7f060033;
        public static final int rc_item0 = 0x7f06001c;
        public static final int rc_item1 = 0x7f06001d;
        public static final int rc_item2 = 0x7f06001e;
        public static final int rc_item3 = 0x7f06001f;
        public static final int rc_item4 = 0x7f060020;
        public static final int rc_item5 = 0x7f060021;
        public static final int rc_item6 = 0x7f060022;
        public static final int rc_item7 = 0x7f060023;
        public static final int rc_item8 = 0x7f060024;
        public static final int rc_item9 = 0x7f060025;
        public static final int rc_item_conversation = 0x7f060031;
        public static final int rc_layout = 0x7f060013;
        public static final int rc_left = 0x7f060026;
        public static final int rc_list = 0x7f06000e;
        public static final int rc_logo = 0x7f060018;
        public static final int rc_menu_item_text = 0x7f0601e0;
        public static final int rc_menu_line = 0x7f0601e1;
        public static final int rc_menu_switch = 0x7f0601e8;
        public static final int rc_message_send_failed = 0x7f060032;
        public static final int rc_msg = 0x7f060010;
        public static final int rc_new = 0x7f06001a;
        public static final int rc_pager = 0x7f060039;
        public static final int rc_plugins = 0x7f0601ed;
        public static final int rc_portrait = 0x7f060029;
        public static final int rc_portrait_right = 0x7f06002a;
        public static final int rc_progress = 0x7f060014;
        public static final int rc_right = 0x7f060027;
        public static final int rc_search_btn = 0x7f0601dd;
        public static final int rc_search_ed = 0x7f0601dc;
        public static final int rc_search_list = 0x7f0601de;
        public static final int rc_send = 0x7f06003a;
        public static final int rc_setting_item = 0x7f0601df;
        public static final int rc_switcher = 0x7f0601e7;
        public static final int rc_switcher1 = 0x7f0601e9;
        public static final int rc_switcher2 = 0x7f0601eb;
        public static final int rc_time = 0x7f060028;
        public static final int rc_title = 0x7f060019;
        public static final int rc_title_layout = 0x7f06001b;
        public static final int rc_txt = 0x7f06000f;
        public static final int rc_unread_message = 0x7f06002f;
        public static final int rc_unread_message_right = 0x7f060030;
        public static final int rc_voice_unread = 0x7f0601e4;
        public static final int rc_voip_called_layout = 0x7f0601c4;
        public static final int rc_warning = 0x7f060015;
        public static final int rc_webview = 0x7f0601c2;
        public static final int re_scroll_view = 0x7f060180;
        public static final int real_name_authentication_text = 0x7f06010c;
        public static final int redbag_is_what_text = 0x7f06010e;
        public static final int refresh_arrow = 0x7f060200;
        public static final int refresh_des = 0x7f0601fd;
        public static final int refresh_hint = 0x7f0601f1;
        public static final int refresh_progress = 0x7f0601ff;
        public static final int refresh_root = 0x7f06017f;
        public static final int refresh_text = 0x7f0601fe;
        public static final int refresh_time = 0x7f0601f2;
        public static final int refuse_id = 0x7f0601c5;
        public static final int register_password_bt = 0x7f0601b1;
        public static final int register_password_layout = 0x7f0601f4;
        public static final int rel_group_intro = 0x7f0601d6;
        public static final int relativeLayout1 = 0x7f0601a6;
        public static final int request_listview = 0x7f060181;
        public static final int restart_preview = 0x7f060045;
        public static final int return_scan_result = 0x7f060046;
        public static final int riv_me_infomation_icon = 0x7f0600fd;
        public static final int rl_me_infomation_icon = 0x7f060190;
        public static final int rl_titlebar = 0x7f060148;
        public static final int root_content = 0x7f0600f8;
        public static final int save = 0x7f0600ed;
        public static final int search_book_contents_failed = 0x7f060047;
        public static final int search_book_contents_succeeded = 0x7f060048;
        public static final int select_number1 = 0x7f060224;
        public static final int select_number1_check = 0x7f060227;
        public static final int select_number1_icon = 0x7f060225;
        public static final int select_number1_text = 0x7f060226;
        public static final int select_number2 = 0x7f060228;
        public static final int select_number2_check = 0x7f06022b;
        public static final int select_number2_icon = 0x7f060229;
        public static final int select_number2_text = 0x7f06022a;
        public static final int send_bill_title = 0x7f060152;
        public static final int setting_about_us = 0x7f060118;
        public static final int setting_check_new_version = 0x7f060114;
        public static final int setting_connect_server = 0x7f060117;
        public static final int setting_login_out = 0x7f060119;
        public static final int setting_registration_agreement = 0x7f060115;
        public static final int setting_server_hall = 0x7f060116;
        public static final int setting_title = 0x7f060112;
        public static final int setting_update_password = 0x7f060113;
        public static final int sex_select_number1 = 0x7f06011a;
        public static final int sex_select_number1_check = 0x7f06011d;
        public static final int sex_select_number1_icon = 0x7f06011b;
        public static final int sex_select_number1_text = 0x7f06011c;
        public static final int sex_select_number2 = 0x7f06011e;
        public static final int sex_select_number2_check = 0x7f060121;
        public static final int sex_select_number2_icon = 0x7f06011f;
        public static final int sex_select_number2_text = 0x7f060120;
        public static final int show_pictrue = 0x7f0601be;
        public static final int shownumber = 0x7f0601c0;
        public static final int sound_off_container_id = 0x7f0601d1;
        public static final int sound_off_id = 0x7f0601cd;
        public static final int square = 0x7f060000;
        public static final int stroke = 0x7f06000b;
        public static final int tab_bill_text = 0x7f06020c;
        public static final int tab_collect_rent = 0x7f06020a;
        public static final int tab_collect_rent_img = 0x7f06020b;
        public static final int tab_collect_rent_little_red_point = 0x7f06020d;
        public static final int tab_collect_rent_tab99 = 0x7f06020e;
        public static final int tab_house = 0x7f060205;
        public static final int tab_house_img = 0x7f060206;
        public static final int tab_house_little_red_point = 0x7f060207;
        public static final int tab_house_tab99 = 0x7f060208;
        public static final int tab_house_text = 0x7f060209;
        public static final int tab_me = 0x7f06020f;
        public static final int tab_me_img = 0x7f060210;
        public static final int tab_me_text = 0x7f060211;
        public static final int tab_water_little_red_point = 0x7f060212;
        public static final int tab_water_tab99 = 0x7f060213;
        public static final int textView1 = 0x7f060052;
        public static final int textview = 0x7f060182;
        public static final int tv_agreement = 0x7f060176;
        public static final int tv_cancel = 0x7f060108;
        public static final int tv_cash = 0x7f0601a9;
        public static final int tv_choose_info = 0x7f060153;
        public static final int tv_confirm = 0x7f0601f8;
        public static final int tv_feed_back = 0x7f060165;
        public static final int tv_floor_num = 0x7f060193;
        public static final int tv_forget_pwd = 0x7f06016f;
        public static final int tv_get_redbag = 0x7f0601ac;
        public static final int tv_house_num = 0x7f06018e;
        public static final int tv_info = 0x7f06019a;
        public static final int tv_invite_landlord = 0x7f0601a4;
        public static final int tv_landlord_list_title = 0x7f060192;
        public static final int tv_landlord_name = 0x7f060197;
        public static final int tv_landlord_num = 0x7f060198;
        public static final int tv_landlord_phone = 0x7f0600f2;
        public static final int tv_left_text = 0x7f06014a;
        public static final int tv_middle_text = 0x7f06014b;
        public static final int tv_money = 0x7f0601a8;
        public static final int tv_my_room = 0x7f06018d;
        public static final int tv_phone = 0x7f0600e5;
        public static final int tv_qr_code_text = 0x7f0601a2;
        public static final int tv_red_point = 0x7f060191;
        public static final int tv_redbag_is_what = 0x7f0601ad;
        public static final int tv_rents = 0x7f0601fb;
        public static final int tv_right_text = 0x7f06014c;
        public static final int tv_room_num = 0x7f0601fa;
        public static final int tv_room_number = 0x7f0600f1;
        public static final int tv_scan_result = 0x7f06019d;
        public static final int tv_see_regbag = 0x7f0601ab;
        public static final int tv_seek = 0x7f060196;
        public static final int tv_seek_by_phone = 0x7f060146;
        public static final int tv_seek_tenant = 0x7f06013d;
        public static final int tv_string_text = 0x7f060203;
        public static final int tv_tenant_name = 0x7f06018f;
        public static final int tv_tip = 0x7f060199;
        public static final int tv_type = 0x7f060195;
        public static final int tv_user_name = 0x7f06015d;
        public static final int txt_msg = 0x7f060216;
        public static final int txt_title = 0x7f060215;
        public static final int unfollow = 0x7f0601db;
        public static final int update_password_first = 0x7f060124;
        public static final int update_password_now = 0x7f060123;
        public static final int update_password_save = 0x7f060126;
        public static final int update_password_second = 0x7f060125;
        public static final int update_password_title = 0x7f060122;
        public static final int use_expired_at = 0x7f06018c;
        public static final int user_name = 0x7f0601ca;
        public static final int user_photo = 0x7f0601c9;
        public static final int user_photo_container = 0x7f0601c8;
        public static final int view_line = 0x7f06015b;
        public static final int view_more_arrow = 0x7f06021d;
        public static final int view_more_information = 0x7f06021e;
        public static final int view_more_lable = 0x7f06021c;
        public static final int view_tilte_left = 0x7f06022d;
        public static final int view_title = 0x7f06022c;
        public static final int view_title_center = 0x7f060230;
        public static final int view_title_left_img = 0x7f06022f;
        public static final int view_title_left_text = 0x7f06022e;
        public static final int view_title_right = 0x7f060231;
        public static final int view_title_right_img = 0x7f060233;
        public static final int view_title_right_text = 0x7f060232;
        public static final int viewfinder_view = 0x7f060144;
        public static final int vioce_control_container = 0x7f0601cc;
        public static final int volume_animation = 0x7f060234;
        public static final int web_view = 0x7f060053;
    }


    public static final class integer {
        public static final int rc_chatroom_first_pull_message_count = 0x7f080000;
    }


    public static final class layout {
        public static final int acitivty_bill_detail = 0x7f030000;
        public static final int activity_about_us = 0x7f030001;
        public static final int activity_agreement = 0x7f030002;
        public static final int activity_authentication = 0x7f030003;
        public static final int activity_authentication_card = 0x7f030004;
        public static final int activity_bill_missed = 0x7f030005;
        public static final int activity_bill_payed = 0x7f030006;
        public static final int activity_bill_paying = 0x7f030007;
        public static final int activity_bill_wait1 = 0x7f030008;
        public static final int activity_bill_wait2 = 0x7f030009;
        public static final int activity_conversation = 0x7f03000a;
        public static final int activity_conversationlist = 0x7f03000b;
        public static final int activity_couon_use_rule = 0x7f03000c;
        public static final int activity_coupon = 0x7f03000d;
        public static final int activity_crop_image = 0x7f03000e;
        public static final int activity_guide = 0x7f03000f;
        public static final int activity_hostory_record = 0x7f030010;
        public static final int activity_landlord_request = 0x7f030011;
        public static final int activity_launch = 0x7f030012;
        public static final int activity_login = 0x7f030013;
        public static final int activity_main = 0x7f030014;
        public static final int activity_me_infomation = 0x7f030015;
        public static final int activity_name_phonenumber = 0x7f030016;
        public static final int activity_nettest = 0x7f030017;
        public static final int activity_search = 0x7f030018;
        public static final int activity_service_hall = 0x7f030019;
        public static final int activity_setting = 0x7f03001a;
        public static final int activity_sex = 0x7f03001b;
        public static final int activity_update_password = 0x7f03001c;
        public static final int adapter_item_bill = 0x7f03001d;
        public static final int adapter_item_bill1 = 0x7f03001e;
        public static final int adapter_item_hostory_record = 0x7f03001f;
        public static final int add_landlord = 0x7f030020;
        public static final int bill_fragment = 0x7f030021;
        public static final int bill_fragment1 = 0x7f030022;
        public static final int bill_title = 0x7f030023;
        public static final int camera = 0x7f030024;
        public static final int circular_image = 0x7f030025;
        public static final int common_title_bar = 0x7f030026;
        public static final int de_ac_photo = 0x7f030027;
        public static final int dialog_check_version = 0x7f030028;
        public static final int dialog_choose = 0x7f030029;
        public static final int dialog_handle_result = 0x7f03002a;
        public static final int error_hint = 0x7f03002b;
        public static final int find_landlord = 0x7f03002c;
        public static final int fragment_me = 0x7f03002d;
        public static final int fragment_teach_bill = 0x7f03002e;
        public static final int fragment_teach_landlord = 0x7f03002f;
        public static final int fragment_teach_me = 0x7f030030;
        public static final int get_cards = 0x7f030031;
        public static final int go_login = 0x7f030032;
        public static final int go_register = 0x7f030033;
        public static final int guide_fragment_first = 0x7f030034;
        public static final int guide_fragment_second = 0x7f030035;
        public static final int guide_fragment_third = 0x7f030036;
        public static final int hint_error = 0x7f030037;
        public static final int house_fragment = 0x7f030038;
        public static final int invi_fail = 0x7f030039;
        public static final int item_coupon = 0x7f03003a;
        public static final int item_coupons = 0x7f03003b;
        public static final int item_landlord = 0x7f03003c;
        public static final int item_new_coupons = 0x7f03003d;
        public static final int item_wait_landlord = 0x7f03003e;
        public static final int landlord_detail = 0x7f03003f;
        public static final int landlord_detail_other = 0x7f030040;
        public static final int main = 0x7f030041;
        public static final int me_fragment = 0x7f030042;
        public static final int my_prompt_dialog = 0x7f030043;
        public static final int new_activity_coupon = 0x7f030044;
        public static final int new_share_cards = 0x7f030045;
        public static final int password_register = 0x7f030046;
        public static final int pay_external = 0x7f030047;
        public static final int pay_main = 0x7f030048;
        public static final int pop_image = 0x7f030049;
        public static final int pop_login_out = 0x7f03004a;
        public static final int pop_select_pic = 0x7f03004b;
        public static final int rc_ac_albums = 0x7f03004c;
        public static final int rc_ac_camera = 0x7f03004d;
        public static final int rc_ac_preview = 0x7f03004e;
        public static final int rc_ac_selected_pictrue = 0x7f03004f;
        public static final int rc_ac_webview = 0x7f030050;
        public static final int rc_activity = 0x7f030051;
        public static final int rc_calledside_layout = 0x7f030052;
        public static final int rc_callside_layout = 0x7f030053;
        public static final int rc_fr_conversation = 0x7f030054;
        public static final int rc_fr_conversation_member_list = 0x7f030055;
        public static final int rc_fr_conversationlist = 0x7f030056;
        public static final int rc_fr_dialog_alter = 0x7f030057;
        public static final int rc_fr_messageinput = 0x7f030058;
        public static final int rc_fr_messagelist = 0x7f030059;
        public static final int rc_fr_photo = 0x7f03005a;
        public static final int rc_fr_photo2 = 0x7f03005b;
        public static final int rc_fr_public_service_inf = 0x7f03005c;
        public static final int rc_fr_public_service_search = 0x7f03005d;
        public static final int rc_fr_public_service_sub_list = 0x7f03005e;
        public static final int rc_fr_test = 0x7f03005f;
        public static final int rc_fragment_base_setting = 0x7f030060;
        public static final int rc_item_albums = 0x7f030061;
        public static final int rc_item_app_service_conversation = 0x7f030062;
        public static final int rc_item_appservice_conversation = 0x7f030063;
        public static final int rc_item_base_conversation = 0x7f030064;
        public static final int rc_item_conversation = 0x7f030065;
        public static final int rc_item_conversation_member = 0x7f030066;
        public static final int rc_item_discussion_conversation = 0x7f030067;
        public static final int rc_item_discussion_notification_message = 0x7f030068;
        public static final int rc_item_group_conversation = 0x7f030069;
        public static final int rc_item_image_message = 0x7f03006a;
        public static final int rc_item_imgmsg = 0x7f03006b;
        public static final int rc_item_information_notification_message = 0x7f03006c;
        public static final int rc_item_lbsmsg = 0x7f03006d;
        public static final int rc_item_location_message = 0x7f03006e;
        public static final int rc_item_location_msg = 0x7f03006f;
        public static final int rc_item_message = 0x7f030070;
        public static final int rc_item_preview_fragment = 0x7f030071;
        public static final int rc_item_private_conversation = 0x7f030072;
        public static final int rc_item_progress = 0x7f030073;
        public static final int rc_item_public_service_conversation = 0x7f030074;
        public static final int rc_item_public_service_input_menu = 0x7f030075;
        public static final int rc_item_public_service_input_menu_item = 0x7f030076;
        public static final int rc_item_public_service_input_menus = 0x7f030077;
        public static final int rc_item_public_service_list = 0x7f030078;
        public static final int rc_item_public_service_message = 0x7f030079;
        public static final int rc_item_public_service_multi_rich_content_message = 0x7f03007a;
        public static final int rc_item_public_service_rich_content_message = 0x7f03007b;
        public static final int rc_item_public_service_search = 0x7f03007c;
        public static final int rc_item_publicservice_conversation = 0x7f03007d;
        public static final int rc_item_rich_content_message = 0x7f03007e;
        public static final int rc_item_richcontentmsg = 0x7f03007f;
        public static final int rc_item_system_conversation = 0x7f030080;
        public static final int rc_item_text_message = 0x7f030081;
        public static final int rc_item_txtmsg = 0x7f030082;
        public static final int rc_item_voice_message = 0x7f030083;
        public static final int rc_item_voicemsg = 0x7f030084;
        public static final int rc_public_service_msg_item = 0x7f030085;
        public static final int rc_public_service_multi_rich_content_msg = 0x7f030086;
        public static final int rc_public_service_rich_content_msg = 0x7f030087;
        public static final int rc_ui_voice_cover = 0x7f030088;
        public static final int rc_wi_block = 0x7f030089;
        public static final int rc_wi_block_popup = 0x7f03008a;
        public static final int rc_wi_emoji_grid = 0x7f03008b;
        public static final int rc_wi_emoji_txt = 0x7f03008c;
        public static final int rc_wi_ext_pager = 0x7f03008d;
        public static final int rc_wi_input = 0x7f03008e;
        public static final int rc_wi_notice = 0x7f03008f;
        public static final int rc_wi_notification_loading = 0x7f030090;
        public static final int rc_wi_plugins = 0x7f030091;
        public static final int rc_wi_text_btn = 0x7f030092;
        public static final int rc_wi_txt_provider = 0x7f030093;
        public static final int rc_wi_vo_popup = 0x7f030094;
        public static final int rc_wi_vo_provider = 0x7f030095;
        public static final int refresh_top_item = 0x7f030096;
        public static final int register_security_code = 0x7f030097;
        public static final int reset_password = 0x7f030098;
        public static final int room_detail = 0x7f030099;
        public static final int room_invite = 0x7f03009a;
        public static final int scan_fail = 0x7f03009b;
        public static final int scan_success = 0x7f03009c;
        public static final int scrollview_header = 0x7f03009d;
        public static final int send_security = 0x7f03009e;
        public static final int service_hall_detail = 0x7f03009f;
        public static final int service_hall_item = 0x7f0300a0;
        public static final int set_new_pwd = 0x7f0300a1;
        public static final int share_cards = 0x7f0300a2;
        public static final int tenant_bottom = 0x7f0300a3;
        public static final int tenant_title = 0x7f0300a4;
        public static final int view_alertdialog = 0x7f0300a5;
        public static final int view_edit_clear = 0x7f0300a6;
        public static final int view_more = 0x7f0300a7;
        public static final int view_mylistview = 0x7f0300a8;
        public static final int view_select = 0x7f0300a9;
        public static final int view_title = 0x7f0300aa;
    }


    public static final class menu {
        public static final int main = 0x7f0e0000;
    }


    public static final class raw {
        public static final int beep = 0x7f050000;
        public static final int realm_properties = 0x7f050001;
    }


    public static final class string {
        public static final int ID_card = 0x7f0c01c1;
        public static final int ID_card_a = 0x7f0c01c3;
        public static final int ID_card_b = 0x7f0c01c4;
        public static final int account_and_security = 0x7f0c00a1;
        public static final int account_safe = 0x7f0c007c;
        public static final int action_settings = 0x7f0c00c4;
        public static final int actual_pay = 0x7f0c01b1;
        public static final int add_building = 0x7f0c00f7;
        public static final int add_building_name = 0x7f0c00ea;
        public static final int add_house = 0x7f0c018c;
        public static final int add_house_message = 0x7f0c00c2;
        public static final int add_renter = 0x7f0c00fc;
        public static final int add_renter_info = 0x7f0c0178;
        public static final int add_room_hint = 0x7f0c0141;
        public static final int add_shop = 0x7f0c013a;
        public static final int add_unit = 0x7f0c0139;
        public static final int address_detail = 0x7f0c00ee;
        public static final int address_list = 0x7f0c00e8;
        public static final int allopatry_login = 0x7f0c0072;
        public static final int alreadysetting = 0x7f0c0147;
        public static final int app_name = 0x7f0c0052;
        public static final int area_info = 0x7f0c00ec;
        public static final int authentication_no_passed = 0x7f0c005e;
        public static final int automantic = 0x7f0c00ce;
        public static final int back = 0x7f0c0110;
        public static final int bill_detail = 0x7f0c01aa;
        public static final int bill_infomation = 0x7f0c01b2;
        public static final int bill_number = 0x7f0c01b3;
        public static final int bill_time = 0x7f0c01b4;
        public static final int bill_total = 0x7f0c01a9;
        public static final int building = 0x7f0c007e;
        public static final int building_floor = 0x7f0c00a9;
        public static final int building_floor_hint = 0x7f0c00ae;
        public static final int building_img = 0x7f0c00a7;
        public static final int building_info = 0x7f0c0133;
        public static final int building_name = 0x7f0c00a8;
        public static final int building_name_hint = 0x7f0c00ad;
        public static final int can_be_typed = 0x7f0c015d;
        public static final int cancel = 0x7f0c0165;
        public static final int change = 0x7f0c0129;
        public static final int check_house = 0x7f0c0134;
        public static final int check_out = 0x7f0c01a1;
        public static final int check_out_bill = 0x7f0c01a6;
        public static final int choose_committee = 0x7f0c00ed;
        public static final int choose_floor_number = 0x7f0c00eb;
        public static final int choose_style = 0x7f0c0168;
        public static final int clean = 0x7f0c019e;
        public static final int clean_info = 0x7f0c01a0;
        public static final int clean_rent_info = 0x7f0c019d;
        public static final int click_rent = 0x7f0c0193;
        public static final int click_select = 0x7f0c0196;
        public static final int click_set = 0x7f0c0192;
        public static final int click_to_select = 0x7f0c00ef;
        public static final int collect_rent = 0x7f0c00e7;
        public static final int come_back = 0x7f0c0166;
        public static final int confirm_collect_rent = 0x7f0c0158;
        public static final int confirm_input_password = 0x7f0c006d;
        public static final int confirm_password = 0x7f0c0085;
        public static final int confirm_password_hint = 0x7f0c009f;
        public static final int continue_collect_rent = 0x7f0c0160;
        public static final int contract_contend = 0x7f0c0103;
        public static final int contract_date = 0x7f0c0104;
        public static final int contract_end_date = 0x7f0c0198;
        public static final int contract_period = 0x7f0c0186;
        public static final int contract_period_tips = 0x7f0c0107;
        public static final int contract_term = 0x7f0c012c;
        public static final int cost = 0x7f0c0146;
        public static final int cost_detail = 0x7f0c0159;
        public static final int create_bill = 0x7f0c01a8;
        public static final int date_day = 0x7f0c019b;
        public static final int date_month = 0x7f0c019a;
        public static final int date_year = 0x7f0c0199;
        public static final int day_to_collect_rent = 0x7f0c0191;
        public static final int del = 0x7f0c0132;
        public static final int del_contract = 0x7f0c0131;
        public static final int delete = 0x7f0c0163;
        public static final int delete_building_info = 0x7f0c00b2;
        public static final int delete_house = 0x7f0c019f;
        public static final int delete_house_info = 0x7f0c00be;
        public static final int deposit = 0x7f0c0118;
        public static final int detail_address = 0x7f0c00ac;
        public static final int detail_address_hint = 0x7f0c00b1;
        public static final int dianmian = 0x7f0c00f8;
        public static final int dianpu = 0x7f0c00f3;
        public static final int direct_check_out = 0x7f0c01a7;
        public static final int du = 0x7f0c012b;
        public static final int edit = 0x7f0c0137;
        public static final int edit_building = 0x7f0c0136;
        public static final int edit_house = 0x7f0c0135;
        public static final int edit_sex = 0x7f0c00c8;
        public static final int ele_charge = 0x7f0c01ab;
        public static final int ele_mantissa = 0x7f0c01a5;
        public static final int ele_meter = 0x7f0c0113;
        public static final int electricPrice = 0x7f0c00d1;
        public static final int electricReadUnit = 0x7f0c00e0;
        public static final int electric_cost = 0x7f0c0155;
        public static final int electric_meter = 0x7f0c017e;
        public static final int electric_price = 0x7f0c00db;
        public static final int end = 0x7f0c0188;
        public static final int ensure = 0x7f0c0075;
        public static final int ensure_logout = 0x7f0c0087;
        public static final int ensure_phone_input = 0x7f0c0089;
        public static final int ensure_send = 0x7f0c008c;
        public static final int ensure_send_notice = 0x7f0c008d;
        public static final int expiration_reminder = 0x7f0c01a2;
        public static final int expire = 0x7f0c012d;
        public static final int fangjian = 0x7f0c00f9;
        public static final int fast_collection = 0x7f0c0128;
        public static final int feed_back = 0x7f0c0057;
        public static final int feedback = 0x7f0c0088;
        public static final int female = 0x7f0c00ca;
        public static final int finish = 0x7f0c00d3;
        public static final int first_time_guide = 0x7f0c0073;
        public static final int forget_pwd = 0x7f0c0062;
        public static final int get_regbag = 0x7f0c01c5;
        public static final int go_add = 0x7f0c015e;
        public static final int go_fill = 0x7f0c015f;
        public static final int goto_login = 0x7f0c0061;
        public static final int hall = 0x7f0c00b5;
        public static final int hall_hint = 0x7f0c00ba;
        public static final int has_collected_rent = 0x7f0c015b;
        public static final int hello = 0x7f0c0051;
        public static final int hello_world = 0x7f0c00c5;
        public static final int help_info = 0x7f0c0100;
        public static final int help_title = 0x7f0c00fe;
        public static final int history_bills = 0x7f0c015a;
        public static final int history_bills_month = 0x7f0c0161;
        public static final int history_bills_totalcost = 0x7f0c0162;
        public static final int hostory_recorder = 0x7f0c01be;
        public static final int house = 0x7f0c018d;
        public static final int house_hint = 0x7f0c00bb;
        public static final int house_number = 0x7f0c00b3;
        public static final int house_number_hint = 0x7f0c00b8;
        public static final int house_type = 0x7f0c0173;
        public static final int img = 0x7f0c00a3;
        public static final int income = 0x7f0c007f;
        public static final int incomeForEle = 0x7f0c0122;
        public static final int incomeForWater = 0x7f0c0121;
        public static final int increase_income = 0x7f0c0126;
        public static final int increasing_rental_rate = 0x7f0c0127;
        public static final int inputEleltricNum = 0x7f0c00dd;
        public static final int inputWaterNum = 0x7f0c00de;
        public static final int input_deposit = 0x7f0c0116;
        public static final int input_electric_cost = 0x7f0c00fa;
        public static final int input_monthly_rent_day = 0x7f0c0177;
        public static final int input_new_deposit = 0x7f0c011e;
        public static final int input_new_rentcost = 0x7f0c011d;
        public static final int input_new_start_time = 0x7f0c011b;
        public static final int input_number_1 = 0x7f0c006f;
        public static final int input_old_password = 0x7f0c0084;
        public static final int input_password_1 = 0x7f0c006e;
        public static final int input_rent = 0x7f0c0176;
        public static final int input_rent_cost = 0x7f0c0115;
        public static final int input_renter = 0x7f0c010a;
        public static final int input_renter_number = 0x7f0c010c;
        public static final int input_security_code = 0x7f0c0070;
        public static final int input_start_time = 0x7f0c0106;
        public static final int input_valicode_hint = 0x7f0c008f;
        public static final int input_water_cost = 0x7f0c00fb;
        public static final int is_rent_info_1 = 0x7f0c014b;
        public static final int is_rent_info_2 = 0x7f0c014d;
        public static final int is_rent_tip2 = 0x7f0c0151;
        public static final int is_rent_tip3 = 0x7f0c0152;
        public static final int jiao = 0x7f0c0182;
        public static final int kitchen = 0x7f0c00b6;
        public static final int kitchen_hint = 0x7f0c00bc;
        public static final int landlord = 0x7f0c01b7;
        public static final int lastRead = 0x7f0c00d4;
        public static final int lastReadOtherDate = 0x7f0c00e2;
        public static final int lastReadOtherNum = 0x7f0c00e3;
        public static final int lastReadWaterDate = 0x7f0c00d6;
        public static final int lastReadWaterNum = 0x7f0c00d7;
        public static final int last_number = 0x7f0c01bb;
        public static final int last_record = 0x7f0c0114;
        public static final int last_rent = 0x7f0c0183;
        public static final int lease_contract = 0x7f0c012a;
        public static final int left = 0x7f0c005c;
        public static final int lezu = 0x7f0c005f;
        public static final int login = 0x7f0c0077;
        public static final int login_notice = 0x7f0c0095;
        public static final int login_password = 0x7f0c0097;
        public static final int login_password_hint = 0x7f0c0098;
        public static final int logout = 0x7f0c007d;
        public static final int mail = 0x7f0c00a5;
        public static final int make_sure = 0x7f0c0054;
        public static final int make_sure_register = 0x7f0c0063;
        public static final int male = 0x7f0c00c9;
        public static final int mantissa = 0x7f0c01a3;
        public static final int me = 0x7f0c007a;
        public static final int month = 0x7f0c0138;
        public static final int monthly_rent_day = 0x7f0c0175;
        public static final int monthly_total_income = 0x7f0c0120;
        public static final int my_house = 0x7f0c00e9;
        public static final int name = 0x7f0c0179;
        public static final int new_password = 0x7f0c0082;
        public static final int new_password_hint = 0x7f0c009e;
        public static final int new_start_time = 0x7f0c011a;
        public static final int new_user_register = 0x7f0c0060;
        public static final int next = 0x7f0c010d;
        public static final int no_authentication = 0x7f0c01c0;
        public static final int no_rental = 0x7f0c018a;
        public static final int not_available = 0x7f0c005d;
        public static final int not_recording = 0x7f0c018f;
        public static final int not_required_options = 0x7f0c0195;
        public static final int now = 0x7f0c0150;
        public static final int old_password = 0x7f0c0083;
        public static final int order_missed = 0x7f0c01ae;
        public static final int other_charge = 0x7f0c01ad;
        public static final int other_cost = 0x7f0c015c;
        public static final int other_fees = 0x7f0c0123;
        public static final int password = 0x7f0c0080;
        public static final int password_change = 0x7f0c0079;
        public static final int password_error = 0x7f0c009a;
        public static final int password_forget = 0x7f0c0099;
        public static final int password_notsame_error = 0x7f0c0094;
        public static final int password_reset = 0x7f0c009b;
        public static final int password_reset_1 = 0x7f0c0064;
        public static final int password_reset_2 = 0x7f0c0065;
        public static final int password_reset_3 = 0x7f0c0066;
        public static final int password_reset_notice = 0x7f0c009c;
        public static final int pay_first = 0x7f0c01bf;
        public static final int pay_now = 0x7f0c01bc;
        public static final int pay_style = 0x7f0c01b5;
        public static final int pay_time = 0x7f0c01b6;
        public static final int phone = 0x7f0c017a;
        public static final int phone_error = 0x7f0c008b;
        public static final int phone_hint = 0x7f0c0096;
        public static final int phone_number = 0x7f0c01b8;
        public static final int price_electric = 0x7f0c00f5;
        public static final int price_water = 0x7f0c00f6;
        public static final int primary_landlord = 0x7f0c00a0;
        public static final int pull_jiang = 0x7f0c0059;
        public static final int rc_dialog_cancel = 0x7f0c0031;
        public static final int rc_dialog_item_message_copy = 0x7f0c0024;
        public static final int rc_dialog_item_message_delete = 0x7f0c0023;
        public static final int rc_dialog_ok = 0x7f0c0032;
        public static final int rc_discussion_nt_msg_for_add = 0x7f0c0006;
        public static final int rc_discussion_nt_msg_for_added = 0x7f0c0005;
        public static final int rc_discussion_nt_msg_for_exit = 0x7f0c0007;
        public static final int rc_discussion_nt_msg_for_is_open_invite_close = 0x7f0c000c;
        public static final int rc_discussion_nt_msg_for_is_open_invite_open = 0x7f0c000b;
        public static final int rc_discussion_nt_msg_for_removed = 0x7f0c0008;
        public static final int rc_discussion_nt_msg_for_rename = 0x7f0c0004;
        public static final int rc_discussion_nt_msg_for_who_removed = 0x7f0c0009;
        public static final int rc_discussion_nt_msg_for_you = 0x7f0c000a;
        public static final int rc_group_List_operation_failure = 0x7f0c001a;
        public static final int rc_group_list_app_public_service = 0x7f0c0013;
        public static final int rc_group_list_default_discussion_name = 0x7f0c001b;
        public static final int rc_group_list_dialog_cancel_top = 0x7f0c0016;
        public static final int rc_group_list_dialog_remove = 0x7f0c0017;
        public static final int rc_group_list_dialog_set_top = 0x7f0c0015;
        public static final int rc_group_list_empty_prompt = 0x7f0c001c;
        public static final int rc_group_list_my_chatroom = 0x7f0c0010;
        public static final int rc_group_list_my_customer_service = 0x7f0c0011;
        public static final int rc_group_list_my_discussion = 0x7f0c000f;
        public static final int rc_group_list_my_group = 0x7f0c000e;
        public static final int rc_group_list_my_private_conversation = 0x7f0c000d;
        public static final int rc_group_list_popup_cancel_top = 0x7f0c0019;
        public static final int rc_group_list_popup_set_top = 0x7f0c0018;
        public static final int rc_group_list_public_service = 0x7f0c0014;
        public static final int rc_group_list_system_conversation = 0x7f0c0012;
        public static final int rc_info_not_in_chatroom = 0x7f0c004a;
        public static final int rc_info_not_in_discussion = 0x7f0c0048;
        public static final int rc_info_not_in_group = 0x7f0c0049;
        public static final int rc_input_send = 0x7f0c0033;
        public static final int rc_input_voice = 0x7f0c0026;
        public static final int rc_message_content_draft = 0x7f0c0022;
        public static final int rc_message_content_image = 0x7f0c001d;
        public static final int rc_message_content_location = 0x7f0c0021;
        public static final int rc_message_content_rich_text = 0x7f0c0020;
        public static final int rc_message_content_video = 0x7f0c001f;
        public static final int rc_message_content_voice = 0x7f0c001e;
        public static final int rc_message_unknown = 0x7f0c0047;
        public static final int rc_message_unread_count = 0x7f0c0025;
        public static final int rc_name = 0x7f0c004c;
        public static final int rc_notice_connecting = 0x7f0c0043;
        public static final int rc_notice_create_discussion = 0x7f0c0044;
        public static final int rc_notice_disconnect = 0x7f0c0041;
        public static final int rc_notice_enter_chatroom = 0x7f0c0045;
        public static final int rc_notice_input_conversation_error = 0x7f0c0046;
        public static final int rc_notice_network_unavailable = 0x7f0c0040;
        public static final int rc_notice_tick = 0x7f0c0042;
        public static final int rc_notification_contact = 0x7f0c0002;
        public static final int rc_notification_msg = 0x7f0c0001;
        public static final int rc_notification_send = 0x7f0c0000;
        public static final int rc_notification_ticker_text = 0x7f0c0003;
        public static final int rc_plugins_camera = 0x7f0c0036;
        public static final int rc_plugins_image = 0x7f0c0035;
        public static final int rc_plugins_location = 0x7f0c0034;
        public static final int rc_plugins_voip = 0x7f0c0050;
        public static final int rc_pub_service_info_account = 0x7f0c003f;
        public static final int rc_pub_service_info_description = 0x7f0c003b;
        public static final int rc_pub_service_info_enter = 0x7f0c003c;
        public static final int rc_pub_service_info_follow = 0x7f0c003d;
        public static final int rc_pub_service_info_unfollow = 0x7f0c003e;
        public static final int rc_rejected_by_blacklist_prompt = 0x7f0c004b;
        public static final int rc_setting_clear_msg_fail = 0x7f0c002a;
        public static final int rc_setting_clear_msg_name = 0x7f0c0029;
        public static final int rc_setting_clear_msg_prompt = 0x7f0c0028;
        public static final int rc_setting_clear_msg_success = 0x7f0c002b;
        public static final int rc_setting_conversation_notify = 0x7f0c002e;
        public static final int rc_setting_conversation_notify_fail = 0x7f0c002f;
        public static final int rc_setting_get_conversation_notify_fail = 0x7f0c0030;
        public static final int rc_setting_name = 0x7f0c0027;
        public static final int rc_setting_set_top = 0x7f0c002c;
        public static final int rc_setting_set_top_fail = 0x7f0c002d;
        public static final int rc_voice_cancel = 0x7f0c0038;
        public static final int rc_voice_dialog_cancel_send = 0x7f0c004e;
        public static final int rc_voice_dialog_swipe = 0x7f0c004d;
        public static final int rc_voice_dialog_time_short = 0x7f0c004f;
        public static final int rc_voice_failure = 0x7f0c003a;
        public static final int rc_voice_rec = 0x7f0c0037;
        public static final int rc_voice_short = 0x7f0c0039;
        public static final int readWaterElectricNum = 0x7f0c00d5;
        public static final int read_electricity = 0x7f0c00c1;
        public static final int read_water = 0x7f0c00c0;
        public static final int readingDate = 0x7f0c00d0;
        public static final int readingbiaoDate = 0x7f0c00cf;
        public static final int real_name = 0x7f0c01c2;
        public static final int recentRead = 0x7f0c00df;
        public static final int red_bag_is_what = 0x7f0c01c6;
        public static final int register = 0x7f0c0074;
        public static final int register_1 = 0x7f0c0067;
        public static final int register_2 = 0x7f0c0068;
        public static final int register_3 = 0x7f0c0069;
        public static final int register_input_notice = 0x7f0c0093;
        public static final int register_notice = 0x7f0c008a;
        public static final int register_rightnow = 0x7f0c0078;
        public static final int regular_cash = 0x7f0c0058;
        public static final int remind = 0x7f0c0148;
        public static final int remind_date = 0x7f0c00f1;
        public static final int renew = 0x7f0c011f;
        public static final int renew_contract = 0x7f0c012f;
        public static final int rent = 0x7f0c0174;
        public static final int rentHouse_1 = 0x7f0c010e;
        public static final int rentHouse_2 = 0x7f0c010f;
        public static final int rent_cost = 0x7f0c0153;
        public static final int rent_cost_deposit = 0x7f0c0117;
        public static final int rent_house = 0x7f0c018b;
        public static final int rent_house_step2_info = 0x7f0c0111;
        public static final int rent_house_step2_point = 0x7f0c0112;
        public static final int rent_info = 0x7f0c00fd;
        public static final int rent_note = 0x7f0c014a;
        public static final int rent_remind = 0x7f0c0149;
        public static final int rent_settlement = 0x7f0c017d;
        public static final int renter = 0x7f0c0109;
        public static final int renter_info = 0x7f0c0108;
        public static final int renter_name = 0x7f0c017b;
        public static final int renter_number = 0x7f0c010b;
        public static final int renter_phone = 0x7f0c017c;
        public static final int required_options = 0x7f0c0194;
        public static final int reset_new_password = 0x7f0c006c;
        public static final int reset_password = 0x7f0c006b;
        public static final int result = 0x7f0c0167;
        public static final int result_info = 0x7f0c014f;
        public static final int right = 0x7f0c005b;
        public static final int room = 0x7f0c0102;
        public static final int sReturn = 0x7f0c00ff;
        public static final int sale_active = 0x7f0c01b0;
        public static final int sale_tiket = 0x7f0c01af;
        public static final int save = 0x7f0c0142;
        public static final int scan_text = 0x7f0c0053;
        public static final int select_area = 0x7f0c00aa;
        public static final int select_area_hint = 0x7f0c00af;
        public static final int select_date_tip = 0x7f0c019c;
        public static final int select_rent_day = 0x7f0c018e;
        public static final int send = 0x7f0c0086;
        public static final int send_message = 0x7f0c0157;
        public static final int send_security = 0x7f0c0071;
        public static final int send_security_code = 0x7f0c006a;
        public static final int set_password = 0x7f0c0081;
        public static final int set_price_date = 0x7f0c00bf;
        public static final int set_remind_date = 0x7f0c00f2;
        public static final int setting = 0x7f0c0145;
        public static final int sex = 0x7f0c00a4;
        public static final int shop = 0x7f0c0143;
        public static final int shop_num = 0x7f0c013c;
        public static final int shop_num_hint = 0x7f0c013d;
        public static final int software_update = 0x7f0c00cc;
        public static final int square = 0x7f0c013e;
        public static final int square_hint = 0x7f0c013f;
        public static final int start = 0x7f0c0187;
        public static final int start_number = 0x7f0c012e;
        public static final int start_time = 0x7f0c0105;
        public static final int stop_contract = 0x7f0c0130;
        public static final int stop_contract_result = 0x7f0c0185;
        public static final int stop_rental_and_settlement = 0x7f0c0184;
        public static final int store = 0x7f0c0101;
        public static final int street = 0x7f0c00ab;
        public static final int street_hint = 0x7f0c00b0;
        public static final int style = 0x7f0c013b;
        public static final int submit = 0x7f0c0076;
        public static final int suggestion_and_feedback = 0x7f0c00a2;
        public static final int sure = 0x7f0c0164;
        public static final int sureButton = 0x7f0c00dc;
        public static final int sure_rented = 0x7f0c0119;
        public static final int taofang = 0x7f0c00f4;
        public static final int thanks = 0x7f0c00cb;
        public static final int the_contract_end = 0x7f0c014e;
        public static final int thisReadOtherNo = 0x7f0c00e5;
        public static final int thisReadOtherNum = 0x7f0c00e4;
        public static final int thisReadWaterNo = 0x7f0c00d9;
        public static final int thisReadWaterNum = 0x7f0c00d8;
        public static final int this_month = 0x7f0c0190;
        public static final int this_number = 0x7f0c01ba;
        public static final int time_to_collect = 0x7f0c0140;
        public static final int title = 0x7f0c01bd;
        public static final int title_activity_launch = 0x7f0c00c3;
        public static final int title_activity_main = 0x7f0c00c6;
        public static final int title_bar_cancel = 0x7f0c008e;
        public static final int today = 0x7f0c014c;
        public static final int toilet = 0x7f0c00b7;
        public static final int toilet_hint = 0x7f0c00bd;
        public static final int total = 0x7f0c0180;
        public static final int total_cost = 0x7f0c0156;
        public static final int total_degree_meter = 0x7f0c0125;
        public static final int total_revenue = 0x7f0c0189;
        public static final int total_water_meter = 0x7f0c0124;
        public static final int type = 0x7f0c00b4;
        public static final int type_hint = 0x7f0c00b9;
        public static final int type_only_room = 0x7f0c016a;
        public static final int type_other = 0x7f0c0172;
        public static final int type_room1_hall1 = 0x7f0c016b;
        public static final int type_room2_hall1 = 0x7f0c016d;
        public static final int type_room2_hall2 = 0x7f0c016c;
        public static final int type_room3_hall1 = 0x7f0c016e;
        public static final int type_room3_hall2 = 0x7f0c016f;
        public static final int type_room4_hall1 = 0x7f0c0170;
        public static final int type_room4_hall2 = 0x7f0c0171;
        public static final int type_store = 0x7f0c0169;
        public static final int unfilled = 0x7f0c00c7;
        public static final int unset = 0x7f0c0197;
        public static final int update = 0x7f0c0056;
        public static final int update_check = 0x7f0c00cd;
        public static final int update_password = 0x7f0c00a6;
        public static final int user_icon = 0x7f0c005a;
        public static final int user_info = 0x7f0c007b;
        public static final int validity = 0x7f0c011c;
        public static final int velicode_erroe = 0x7f0c0091;
        public static final int velicode_noreceive = 0x7f0c0090;
        public static final int velicode_resend = 0x7f0c0092;
        public static final int vericode_input_hint = 0x7f0c009d;
        public static final int wait_landlord_confirm = 0x7f0c0055;
        public static final int warning_pay_three_day = 0x7f0c01b9;
        public static final int waterPrice = 0x7f0c00d2;
        public static final int waterReadUnit = 0x7f0c00e1;
        public static final int water_and_electricity = 0x7f0c00e6;
        public static final int water_charge = 0x7f0c01ac;
        public static final int water_cost = 0x7f0c0154;
        public static final int water_electric_date_every_month = 0x7f0c00f0;
        public static final int water_electric_unitprice = 0x7f0c0144;
        public static final int water_mantissa = 0x7f0c01a4;
        public static final int water_meter = 0x7f0c017f;
        public static final int water_price = 0x7f0c00da;
        public static final int yuan = 0x7f0c0181;
    }


    public static final class style {
        public static final int AlertDialogStyle = 0x7f0d0019;
        public static final int AppBaseTheme = 0x7f0d000e;
        public static final int AppTheme = 0x7f0d000f;
        public static final int MyDialog = 0x7f0d0014;
        public static final int RCTheme = 0x7f0d0002;
        public static final int RCTheme_Message_RichContent_TextView = 0x7f0d000d;
        public static final int RCTheme_Message_TextView = 0x7f0d000b;
        public static final int RCTheme_Message_Username_TextView = 0x7f0d000c;
        public static final int RCTheme_Notification = 0x7f0d000a;
        public static final int RCTheme_TextView = 0x7f0d0003;
        public static final int RCTheme_TextView_Large = 0x7f0d0005;
        public static final int RCTheme_TextView_Large_Inverse = 0x7f0d0007;
        public static final int RCTheme_TextView_Medium = 0x7f0d0006;
        public static final int RCTheme_TextView_New = 0x7f0d0008;
        public static final int RCTheme_TextView_Small = 0x7f0d0004;
        public static final int RcDialog = 0x7f0d0009;
        public static final int Theme_Transparent = 0x7f0d0015;
        public static final int custom_checkbox = 0x7f0d0000;
        public static final int custom_checkbox_theme = 0x7f0d0011;
        public static final int date_dialog = 0x7f0d0013;
        public static final int image_popwindow_in_out_anim = 0x7f0d0017;
        public static final int normal_content_title = 0x7f0d0010;
        public static final int popwindow_in_out_anim = 0x7f0d0016;
        public static final int preview_checkbox = 0x7f0d0001;
        public static final int small_content_title = 0x7f0d0012;
        public static final int translucent = 0x7f0d0018;
    }


    public static final class styleable {
        /**
         * 自定义组件属性
         */
        public static final int[] AsyncImageView = new int[]{
                0x7f010001, 0x7f010002
        };

        public static final int AsyncImageView_defDrawable = 1;

        public static final int AsyncImageView_shape = 0;

        public static final int[] AutoLoadListView = new int[]{
                R.attr.headerLayout, 0x7f01000f
        };

        public static final int AutoLoadListView_headerLayout = 0;

        public static final int AutoLoadListView_perLoadCount = 1;

        public static final int[] CircleFlowIndicator = new int[]{
                R.attr.activeColor, 0x7f010006, 0x7f010007, R.attr.spacing, 0x7f010009, R.attr.fadeOut, 0x7f01000b,
                0x7f01000c, R.attr.snap
        };

        public static final int CircleFlowIndicator_activeColor = 0;

        public static final int CircleFlowIndicator_activeType = 7;

        public static final int CircleFlowIndicator_centered = 4;

        public static final int CircleFlowIndicator_fadeOut = 5;

        public static final int CircleFlowIndicator_inactiveColor = 1;

        public static final int CircleFlowIndicator_inactiveType = 6;

        public static final int CircleFlowIndicator_radius = 2;

        public static final int CircleFlowIndicator_snap = 8;

        public static final int CircleFlowIndicator_spacing = 3;

        public static final int[] InputView = new int[]{
                R.attr.style
        };

        public static final int InputView_style = 0;

        public static final int[] MessageProviderContainerView = new int[]{
                0x7f010000
        };

        public static final int MessageProviderContainerView_maxContainSize = 0;

        /**
         * 自定义viewflow附加属性
         */
        public static final int[] ViewFlow = new int[]{
                R.attr.sideBuffer
        };

        public static final int ViewFlow_sideBuffer = 0;

        public static final int[] view_more_attr = new int[]{
                0x7f010010, 0x7f010011
        };

        public static final int view_more_attr_hint = 0;

        public static final int view_more_attr_lable = 1;

        public static final int[] view_title_attr = new int[]{
                0x7f010012, 0x7f010013, 0x7f010014, 0x7f010015
        };

        public static final int view_title_attr_center = 3;

        public static final int view_title_attr_left = 0;

        public static final int view_title_attr_left_img = 1;

        public static final int view_title_attr_right = 2;
    }

}
