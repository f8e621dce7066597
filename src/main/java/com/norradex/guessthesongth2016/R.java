package com.norradex.guessthesongth2016;

public final class R {
    private R() {
    }
    public static final class color {
        private color() {
        }

        public static int black = 2131099683;
        public static int colorAccent = 2131099723;
        public static int colorPrimary = 2131099724;
        public static int colorPrimaryDark = 2131099725;
        public static int white = 2131100669;
    }
    public static final class anim {
        private anim() {
        }

        public static int slide_in_bt_ch = 2130772012;
        public static int slide_out_bt_ch = 2130772013;
    }
    public static final class array {
        private array() {
        }

        public static int country_arrays = 2130903042;
    }
    public static final class xml {
        private xml() {
        }

        public static int backup_rules = 2132017152;
        public static int data_extraction_rules = 2132017153;
        public static int gma_ad_services_config = 2132017154;
        public static int network_security_config = 2132017161;
    }
    public static final class drawable {
        private drawable() {
        }

        public static int bg_logo_frame = 2131230844;
        public static int bg_main1 = 2131230845;
        public static int bg_main2 = 2131230846;
        public static int bg_main3 = 2131230847;
        public static int bg_main4 = 2131230848;
        public static int bg_result_footer = 2131230849;
        public static int bg_result_header = 2131230850;
        public static int bg_score_header = 2131230851;
        public static int bg_win = 2131230852;
        public static int blank = 2131230853;
        public static int bt_char = 2131230854;
        public static int bt_char_off = 2131230855;
        public static int bt_char_on = 2131230856;
        public static int bt_char_result = 2131230857;
        public static int bt_help = 2131230858;
        public static int bt_help_off = 2131230859;
        public static int bt_help_on = 2131230860;
        public static int bt_hint = 2131230861;
        public static int bt_hint_off = 2131230862;
        public static int bt_hint_on = 2131230863;
        public static int bt_main_about = 2131230864;
        public static int bt_main_about_off = 2131230865;
        public static int bt_main_about_on = 2131230866;
        public static int bt_main_music1 = 2131230867;
        public static int bt_main_music1_off = 2131230868;
        public static int bt_main_music1_on = 2131230869;
        public static int bt_main_music2 = 2131230870;
        public static int bt_main_music2_off = 2131230871;
        public static int bt_main_music2_on = 2131230872;
        public static int bt_main_score = 2131230873;
        public static int bt_main_score_off = 2131230874;
        public static int bt_main_score_on = 2131230875;
        public static int bt_main_share = 2131230876;
        public static int bt_main_share_off = 2131230877;
        public static int bt_main_share_on = 2131230878;
        public static int bt_main_sound1 = 2131230879;
        public static int bt_main_sound1_off = 2131230880;
        public static int bt_main_sound1_on = 2131230881;
        public static int bt_main_sound2 = 2131230882;
        public static int bt_main_sound2_off = 2131230883;
        public static int bt_main_sound2_on = 2131230884;
        public static int bt_play = 2131230885;
        public static int bt_play_off = 2131230886;
        public static int bt_play_on = 2131230887;
        public static int bt_play_youtube = 2131230888;
        public static int bt_share = 2131230889;
        public static int bt_share_off = 2131230890;
        public static int bt_share_on = 2131230891;
        public static int bt_youtube_off = 2131230892;
        public static int bt_youtube_on = 2131230893;
        public static int bt_youtube_play = 2131230894;
        public static int ic_launcher_update = 2131231034;
        public static int icon_play72x72 = 2131231188;
        public static int iv_blank = 2131231189;
        public static int iv_close = 2131231190;
        public static int iv_coin = 2131231191;
        public static int iv_com = 2131231192;
        public static int iv_free_coins = 2131231193;
        public static int iv_fullscreen = 2131231194;
        public static int iv_hint_light = 2131231195;
        public static int iv_line_orange = 2131231196;
        public static int iv_logo_title = 2131231197;
        public static int iv_logo_title_win = 2131231198;
        public static int iv_orange = 2131231199;
        public static int myshape = 2131231347;
        public static int myshape_score = 2131231348;
        public static int test_photo = 2131231407;
    }
    public static final class id {
        private id() {
        }

        public static int adView = 2131296328;
        public static int bt_about = 2131296381;
        public static int bt_addprofile = 2131296382;
        public static int bt_addprofile2 = 2131296383;
        public static int bt_back = 2131296384;
        public static int bt_ch1 = 2131296385;
        public static int bt_ch10 = 2131296386;
        public static int bt_ch11 = 2131296387;
        public static int bt_ch12 = 2131296388;
        public static int bt_ch13 = 2131296389;
        public static int bt_ch14 = 2131296390;
        public static int bt_ch15 = 2131296391;
        public static int bt_ch16 = 2131296392;
        public static int bt_ch17 = 2131296393;
        public static int bt_ch18 = 2131296394;
        public static int bt_ch2 = 2131296395;
        public static int bt_ch3 = 2131296396;
        public static int bt_ch4 = 2131296397;
        public static int bt_ch5 = 2131296398;
        public static int bt_ch6 = 2131296399;
        public static int bt_ch7 = 2131296400;
        public static int bt_ch8 = 2131296401;
        public static int bt_ch9 = 2131296402;
        public static int bt_ch_share = 2131296403;
        public static int bt_confirm_cancel = 2131296404;
        public static int bt_confirm_ok = 2131296405;
        public static int bt_gethelper1 = 2131296406;
        public static int bt_gethelper2 = 2131296407;
        public static int bt_gethelper3 = 2131296408;
        public static int bt_gethint = 2131296409;
        public static int bt_hint1 = 2131296410;
        public static int bt_hint2 = 2131296411;
        public static int bt_iab_alert_ok = 2131296412;
        public static int bt_new = 2131296413;
        public static int bt_next = 2131296414;
        public static int bt_ok = 2131296415;
        public static int bt_player_new_daily = 2131296416;
        public static int bt_player_new_monthly = 2131296417;
        public static int bt_player_new_weekly = 2131296418;
        public static int bt_product1 = 2131296419;
        public static int bt_product2 = 2131296420;
        public static int bt_product3 = 2131296421;
        public static int bt_product4 = 2131296422;
        public static int bt_product5 = 2131296423;
        public static int bt_product6 = 2131296424;
        public static int bt_rate_this_app = 2131296425;
        public static int bt_result1 = 2131296426;
        public static int bt_result10 = 2131296427;
        public static int bt_result11 = 2131296428;
        public static int bt_result12 = 2131296429;
        public static int bt_result13 = 2131296430;
        public static int bt_result14 = 2131296431;
        public static int bt_result15 = 2131296432;
        public static int bt_result16 = 2131296433;
        public static int bt_result17 = 2131296434;
        public static int bt_result18 = 2131296435;
        public static int bt_result2 = 2131296436;
        public static int bt_result3 = 2131296437;
        public static int bt_result4 = 2131296438;
        public static int bt_result5 = 2131296439;
        public static int bt_result6 = 2131296440;
        public static int bt_result7 = 2131296441;
        public static int bt_result8 = 2131296442;
        public static int bt_result9 = 2131296443;
        public static int bt_resume = 2131296444;
        public static int bt_score = 2131296445;
        public static int bt_score_level = 2131296446;
        public static int bt_share = 2131296447;
        public static int bt_sound = 2131296448;
        public static int bt_update_version_ok = 2131296449;
        public static int bt_youtube = 2131296450;
        public static int bt_youtube_list = 2131296451;
        public static int cl_activity_coffee_break = 2131296500;
        public static int cl_activity_logo = 2131296501;
        public static int cl_activity_player = 2131296502;
        public static int et_name = 2131296579;
        public static int fl_player_header = 2131296595;
        public static int frameLayout1 = 2131296601;
        public static int imageView1 = 2131296632;
        public static int iv_bg_logo_frame = 2131296642;
        public static int iv_blank = 2131296643;
        public static int iv_close = 2131296644;
        public static int iv_coin = 2131296645;
        public static int iv_flag = 2131296646;
        public static int iv_logo_answer = 2131296647;
        public static int iv_logo_title = 2131296648;
        public static int iv_logo_title_win = 2131296649;
        public static int iv_result_footer = 2131296650;
        public static int iv_result_header = 2131296651;
        public static int listView1 = 2131296664;
        public static int ll_back = 2131296669;
        public static int ll_choice = 2131296670;
        public static int ll_loadapp = 2131296671;
        public static int ll_main = 2131296672;
        public static int ll_name = 2131296673;
        public static int ll_next = 2131296674;
        public static int ll_player_footer = 2131296675;
        public static int ll_province = 2131296676;
        public static int ll_result = 2131296677;
        public static int ll_result_row1 = 2131296678;
        public static int ll_result_row2 = 2131296679;
        public static int ll_top = 2131296680;
        public static int other_views = 2131296846;
        public static int rl_dailog_confirm = 2131296882;
        public static int rl_dailog_helper = 2131296883;
        public static int rl_dailog_hint = 2131296884;
        public static int rl_dailog_loadapp = 2131296885;
        public static int scrollView1 = 2131296897;
        public static int spinner1 = 2131296933;
        public static int sv_loadapp = 2131296961;
        public static int sv_lyric = 2131296962;
        public static int sv_views = 2131296963;
        public static int textView = 2131296989;
        public static int textView1 = 2131296990;
        public static int textView2 = 2131296991;
        public static int textView3 = 2131296992;
        public static int textView4 = 2131296993;
        public static int textView5 = 2131296994;
        public static int tr_score = 2131297018;
        public static int tv_artist = 2131297030;
        public static int tv_coin = 2131297031;
        public static int tv_confirm = 2131297032;
        public static int tv_desc1 = 2131297033;
        public static int tv_desc2 = 2131297034;
        public static int tv_desc3 = 2131297035;
        public static int tv_hint1 = 2131297036;
        public static int tv_hint2 = 2131297037;
        public static int tv_hint3 = 2131297038;
        public static int tv_hint4 = 2131297039;
        public static int tv_iab_alert = 2131297040;
        public static int tv_iab_alert_title = 2131297041;
        public static int tv_level = 2131297042;
        public static int tv_loadapp = 2131297043;
        public static int tv_lyric = 2131297044;
        public static int tv_name = 2131297045;
        public static int tv_no = 2131297046;
        public static int tv_player_title = 2131297047;
        public static int tv_province = 2131297048;
        public static int tv_score = 2131297049;
        public static int tv_song_title = 2131297050;
        public static int tv_summary = 2131297051;
        public static int tv_title = 2131297052;
        public static int tv_win_message1 = 2131297053;
        public static int tv_win_message2 = 2131297054;
        public static int wv_info = 2131297080;
        public static int youtube_player_view = 2131297083;
    }
    public static final class layout {
        private layout() {
        }

        public static int activity_coffee_break = 2131492892;
        public static int activity_logo = 2131492893;
        public static int activity_main = 2131492894;
        public static int activity_new_profile = 2131492895;
        public static int activity_player = 2131492896;
        public static int activity_score_daily = 2131492897;
        public static int activity_score_monthly = 2131492898;
        public static int activity_score_weekly = 2131492899;
        public static int activity_summary = 2131492900;
        public static int activity_youtube_list = 2131492901;
        public static int dailog_about = 2131492913;
        public static int dailog_getmorecoins = 2131492914;
        public static int dialog_confirm = 2131492930;
        public static int dialog_helper = 2131492931;
        public static int dialog_hint = 2131492932;
        public static int dialog_iab_alert = 2131492933;
        public static int dialog_update_version = 2131492934;
        public static int player_new_item_adapter = 2131493027;
        public static int youtube_item_adapter = 2131493033;
    }
    public static final class mipmap {
        private mipmap() {
        }

        public static int ic_launcher = 2131623936;
        public static int ic_launcher_round = 2131623937;
    }
    public static final class raw {
        private raw() {
        }

        public static int s_click = 2131755010;
        public static int s_coffee_break = 2131755011;
        public static int s_coin = 2131755012;
        public static int s_show_logo = 2131755013;
        public static int s_song15 = 2131755014;
        public static int s_summary = 2131755015;
        public static int s_type_char = 2131755016;
        public static int s_type_undo = 2131755017;
        public static int s_win = 2131755018;
        public static int s_wrong = 2131755019;
    }
    public static final class string {
        private string() {
        }

        public static int action_settings = 2131820571;
        public static int ad_test_device1 = 2131820572;
        public static int ad_test_device2 = 2131820573;
        public static int ad_test_device3 = 2131820574;
        public static int ad_test_device4 = 2131820575;
        public static int ad_test_device5 = 2131820576;
        public static int ad_unit_id_banner = 2131820577;
        public static int ad_unit_id_interstitial = 2131820578;
        public static int ad_unit_id_rewarded_video = 2131820579;
        public static int admob_app_id = 2131820580;
        public static int app_lang = 2131820582;
        public static int app_m = 2131820583;
        public static int app_name = 2131820584;
        public static int app_this_ver_detail = 2131820585;
        public static int error_player = 2131820683;
        public static int ironsource_appkey = 2131820692;
        public static int ironsource_msg_text = 2131820693;
        public static int link_coffee_break_url1 = 2131820695;
        public static int link_coffee_break_url10 = 2131820696;
        public static int link_coffee_break_url11 = 2131820697;
        public static int link_coffee_break_url12 = 2131820698;
        public static int link_coffee_break_url13 = 2131820699;
        public static int link_coffee_break_url14 = 2131820700;
        public static int link_coffee_break_url15 = 2131820701;
        public static int link_coffee_break_url16 = 2131820702;
        public static int link_coffee_break_url17 = 2131820703;
        public static int link_coffee_break_url18 = 2131820704;
        public static int link_coffee_break_url19 = 2131820705;
        public static int link_coffee_break_url2 = 2131820706;
        public static int link_coffee_break_url20 = 2131820707;
        public static int link_coffee_break_url21 = 2131820708;
        public static int link_coffee_break_url22 = 2131820709;
        public static int link_coffee_break_url23 = 2131820710;
        public static int link_coffee_break_url24 = 2131820711;
        public static int link_coffee_break_url25 = 2131820712;
        public static int link_coffee_break_url26 = 2131820713;
        public static int link_coffee_break_url27 = 2131820714;
        public static int link_coffee_break_url28 = 2131820715;
        public static int link_coffee_break_url29 = 2131820716;
        public static int link_coffee_break_url3 = 2131820717;
        public static int link_coffee_break_url30 = 2131820718;
        public static int link_coffee_break_url31 = 2131820719;
        public static int link_coffee_break_url32 = 2131820720;
        public static int link_coffee_break_url33 = 2131820721;
        public static int link_coffee_break_url34 = 2131820722;
        public static int link_coffee_break_url35 = 2131820723;
        public static int link_coffee_break_url36 = 2131820724;
        public static int link_coffee_break_url37 = 2131820725;
        public static int link_coffee_break_url38 = 2131820726;
        public static int link_coffee_break_url39 = 2131820727;
        public static int link_coffee_break_url4 = 2131820728;
        public static int link_coffee_break_url40 = 2131820729;
        public static int link_coffee_break_url41 = 2131820730;
        public static int link_coffee_break_url42 = 2131820731;
        public static int link_coffee_break_url43 = 2131820732;
        public static int link_coffee_break_url44 = 2131820733;
        public static int link_coffee_break_url45 = 2131820734;
        public static int link_coffee_break_url46 = 2131820735;
        public static int link_coffee_break_url47 = 2131820736;
        public static int link_coffee_break_url48 = 2131820737;
        public static int link_coffee_break_url49 = 2131820738;
        public static int link_coffee_break_url5 = 2131820739;
        public static int link_coffee_break_url50 = 2131820740;
        public static int link_coffee_break_url51 = 2131820741;
        public static int link_coffee_break_url52 = 2131820742;
        public static int link_coffee_break_url6 = 2131820743;
        public static int link_coffee_break_url7 = 2131820744;
        public static int link_coffee_break_url8 = 2131820745;
        public static int link_coffee_break_url9 = 2131820746;
        public static int link_get_ddmmyyyy = 2131820747;
        public static int link_get_mmyyyy = 2131820748;
        public static int link_helloworld = 2131820749;
        public static int link_sessionno = 2131820750;
        public static int link_url_daily = 2131820751;
        public static int link_url_monthly = 2131820752;
        public static int link_url_weekly = 2131820753;
        public static int msg_about = 2131820826;
        public static int msg_about_menu = 2131820827;
        public static int msg_alert_title1 = 2131820828;
        public static int msg_alert_title2 = 2131820829;
        public static int msg_app_norradex = 2131820830;
        public static int msg_askfriend = 2131820831;
        public static int msg_askfriend_error = 2131820832;
        public static int msg_askfriend_link = 2131820833;
        public static int msg_askfriend_question = 2131820834;
        public static int msg_back = 2131820835;
        public static int msg_bestplayerof = 2131820836;
        public static int msg_bestplayeroftheweek = 2131820837;
        public static int msg_can_not_load_score = 2131820838;
        public static int msg_close = 2131820839;
        public static int msg_coffee_break = 2131820840;
        public static int msg_coffee_break_online = 2131820841;
        public static int msg_country = 2131820842;
        public static int msg_country2 = 2131820843;
        public static int msg_country_input = 2131820844;
        public static int msg_daily = 2131820845;
        public static int msg_error1 = 2131820846;
        public static int msg_error2 = 2131820847;
        public static int msg_error3 = 2131820848;
        public static int msg_gethelper1 = 2131820849;
        public static int msg_gethelper2 = 2131820850;
        public static int msg_gethelper3 = 2131820851;
        public static int msg_gethint1 = 2131820852;
        public static int msg_gethint2 = 2131820853;
        public static int msg_helper = 2131820854;
        public static int msg_hint = 2131820855;
        public static int msg_hint1 = 2131820856;
        public static int msg_hint2 = 2131820857;
        public static int msg_input_name = 2131820858;
        public static int msg_input_name2 = 2131820859;
        public static int msg_last_version = 2131820860;
        public static int msg_load_score = 2131820861;
        public static int msg_loadapp = 2131820862;
        public static int msg_monthly = 2131820863;
        public static int msg_newgame = 2131820864;
        public static int msg_newgame_confirm = 2131820865;
        public static int msg_next = 2131820866;
        public static int msg_nickname = 2131820867;
        public static int msg_no_coin_message = 2131820868;
        public static int msg_no_coin_no = 2131820869;
        public static int msg_no_coin_title = 2131820870;
        public static int msg_no_coin_yes = 2131820871;
        public static int msg_ok = 2131820872;
        public static int msg_online_score = 2131820873;
        public static int msg_pass_song = 2131820874;
        public static int msg_pass_song_online = 2131820875;
        public static int msg_play_youtube = 2131820876;
        public static int msg_please_online = 2131820877;
        public static int msg_product1 = 2131820878;
        public static int msg_product2 = 2131820879;
        public static int msg_product3 = 2131820880;
        public static int msg_product4 = 2131820881;
        public static int msg_product5 = 2131820882;
        public static int msg_product6 = 2131820883;
        public static int msg_rate_this_app = 2131820884;
        public static int msg_resume = 2131820885;
        public static int msg_rewarded_ads_coin = 2131820886;
        public static int msg_rewarded_ads_coin2 = 2131820887;
        public static int msg_rewarded_ads_loading = 2131820888;
        public static int msg_rewarded_ads_message = 2131820889;
        public static int msg_rewarded_ads_no = 2131820890;
        public static int msg_rewarded_ads_title = 2131820891;
        public static int msg_rewarded_ads_yes = 2131820892;
        public static int msg_rewarded_video_ads = 2131820893;
        public static int msg_score = 2131820894;
        public static int msg_share_app = 2131820895;
        public static int msg_share_app_menu = 2131820896;
        public static int msg_song = 2131820897;
        public static int msg_summary = 2131820898;
        public static int msg_try_again = 2131820899;
        public static int msg_weekly = 2131820900;
        public static int msg_you_got_10_coin = 2131820901;
        public static int msg_youtube_list = 2131820902;
        public static int msg_youtube_list_title = 2131820903;
        public static int player_help1 = 2131820997;
        public static int player_help2 = 2131820998;
        public static int player_help3 = 2131820999;
        public static int player_title = 2131821000;
        public static int str_blank = 2131821015;
        public static int tracking_id = 2131821016;
    }
    public static final class style {
        private style() {
        }

        public static int AppTheme = 2131886091;
        public static int Base_Theme_GuessTheSongTh2026 = 2131886169;
        public static int Theme_GuessTheSongTh2026 = 2131886794;
        public static int styleChoice = 2131887633;
        public static int styleDialog = 2131887634;
        public static int styleLdpiChoice = 2131887635;
        public static int styleLdpiResult = 2131887636;
        public static int styleLyricBlack = 2131887637;
        public static int styleResult = 2131887638;
        public static int styleWord = 2131887639;
        public static int styleWordBlack = 2131887640;
        public static int styleWordBlackSmall = 2131887641;
        public static int styleWordOrange = 2131887642;
        public static int styleWordResult = 2131887643;
        public static int styleWordWhiteSmall = 2131887644;
    }
}
