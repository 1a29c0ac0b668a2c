package br.com.draririo.motorista.deliverytypes;

public final class R {
    private R() {}
    public static final class color {
        private color() {}

        public static final int background_navigation_cl = 0x7e010000;

        public static final int color_white = 0x7e010001;

        public static final int grey = 0x7e010002;

        public static final int navigation_text_view = 0x7e010003;
    }
    public static final class dimen {
        private dimen() {}

        public static final int civ_border_width_profile_image = 0x7e020000;

        public static final int corner_radius_delivery_types_list_item_card_view = 0x7e020001;

        public static final int elevation_delivery_types_list_toolbar = 0x7e020002;

        public static final int elevation_sync_all_bnt = 0x7e020003;

        public static final int header_elevation = 0x7e020004;

        public static final int height_medal = 0x7e020005;

        public static final int height_paths_list = 0x7e020006;

        public static final int height_star = 0x7e020007;

        public static final int item_icon_padding_menu_drawer = 0x7e020008;

        public static final int marginBottom_gamification_fragment = 0x7e020009;

        public static final int marginStart_star = 0x7e02000a;

        public static final int marginTop_pontuation = 0x7e02000b;

        public static final int marginTop_star = 0x7e02000c;

        public static final int margin_bottom_delivery_types_list_item_card_view = 0x7e02000d;

        public static final int margin_header_close = 0x7e02000e;

        public static final int margin_item_menu = 0x7e02000f;

        public static final int margin_left_delivery_types_list_item_card_view = 0x7e020010;

        public static final int margin_left_gamification_fragment = 0x7e020011;

        public static final int margin_left_icon_menu = 0x7e020012;

        public static final int margin_left_sub_icon_menu = 0x7e020013;

        public static final int margin_right_delivery_types_list_item_card_view = 0x7e020014;

        public static final int margin_to_end = 0x7e020015;

        public static final int margin_top_delivery_types_text_loading = 0x7e020016;

        public static final int margin_top_name_user = 0x7e020017;

        public static final int padding_all_btn_botton_end_start = 0x7e020018;

        public static final int padding_bottom_delivery_types_list_plate_text = 0x7e020019;

        public static final int padding_button_logout = 0x7e02001a;

        public static final int padding_delivery_types_list_item_text = 0x7e02001b;

        public static final int padding_delivery_types_toolbar_logo = 0x7e02001c;

        public static final int padding_left_delivery_types_list_recycler = 0x7e02001d;

        public static final int padding_path_lists = 0x7e02001e;

        public static final int padding_right_delivery_types_list_recycler = 0x7e02001f;

        public static final int padding_sync_all_btn_botton = 0x7e020020;

        public static final int padding_top_delivery_types_list_plate_text = 0x7e020021;

        public static final int size_image_logo_width = 0x7e020022;

        public static final int text_size_delivery_types_list_item_count_text = 0x7e020023;

        public static final int text_size_delivery_types_list_item_text = 0x7e020024;

        public static final int text_size_delivery_types_list_plate_text = 0x7e020025;

        public static final int text_size_haven_itens = 0x7e020026;

        public static final int width_delivery_types_list_item_count = 0x7e020027;

        public static final int width_delivery_types_list_item_text = 0x7e020028;

        public static final int width_medal = 0x7e020029;

        public static final int width_profile_image = 0x7e02002a;

        public static final int width_star = 0x7e02002b;
    }
    public static final class drawable {
        private drawable() {}

        public static final int atendente = 0x7e030000;

        public static final int circle = 0x7e030001;

        public static final int eva_ic_sincronization = 0x7e030002;

        public static final int ic_app_desatualizado = 0x7e030003;

        public static final int ic_cancel = 0x7e030004;

        public static final int ic_close_red_24dp = 0x7e030005;

        public static final int ic_content_copy_gray_24dp = 0x7e030006;

        public static final int ic_corona_background_ok = 0x7e030007;

        public static final int ic_corona_text = 0x7e030008;

        public static final int ic_corona_text_issoaquietotal = 0x7e030009;

        public static final int ic_corona_text_top = 0x7e03000a;

        public static final int ic_exit_to_app_black_24dp = 0x7e03000b;

        public static final int ic_more_vert_black_24dp = 0x7e03000c;

        public static final int ic_share_gray_24dp = 0x7e03000d;

        public static final int ic_speech_bubble = 0x7e03000e;

        public static final int ic_total_express = 0x7e03000f;

        public static final int ic_total_express_velho = 0x7e030010;

        public static final int ic_woman = 0x7e030011;

        public static final int primary_grad = 0x7e030012;
    }
    public static final class id {
        private id() {}

        public static final int PathsListRecycler = 0x7e040000;

        public static final int SyncAllBtn = 0x7e040001;

        public static final int action_infos = 0x7e040002;

        public static final int action_logout = 0x7e040003;

        public static final int action_update = 0x7e040004;

        public static final int activity_force_upload_remain_images = 0x7e040005;

        public static final int activity_force_upload_remain_images_id = 0x7e040006;

        public static final int atualizando_app = 0x7e040007;

        public static final int btn_atualizar = 0x7e040008;

        public static final int btn_close_update_alert = 0x7e040009;

        public static final int button_menu = 0x7e04000a;

        public static final int buttons_shareds = 0x7e04000b;

        public static final int close_notify = 0x7e04000c;

        public static final int content_texts_infos = 0x7e04000d;

        public static final int contraint_activity_delivery_type_layout = 0x7e04000e;

        public static final int copy_infos_text = 0x7e04000f;

        public static final int delivery_list_content = 0x7e040010;

        public static final int delivery_report = 0x7e040011;

        public static final int delivery_type_infos = 0x7e040012;

        public static final int delivery_types_activity_layout = 0x7e040013;

        public static final int delivery_types_board = 0x7e040014;

        public static final int delivery_types_count = 0x7e040015;

        public static final int delivery_types_list_item_text = 0x7e040016;

        public static final int delivery_types_loading = 0x7e040017;

        public static final int delivery_types_plate = 0x7e040018;

        public static final int delivery_types_progress = 0x7e040019;

        public static final int delivery_types_toolbar = 0x7e04001a;

        public static final int description_user = 0x7e04001b;

        public static final int drawer_layout = 0x7e04001c;

        public static final int error_icon = 0x7e04001d;

        public static final int filenameTxt = 0x7e04001e;

        public static final int footer = 0x7e04001f;

        public static final int gamification_fragment_drawer = 0x7e040020;

        public static final int gamification_fragment_layout = 0x7e040021;

        public static final int group_menu_blocked = 0x7e040022;

        public static final int group_menu_concluded = 0x7e040023;

        public static final int group_menu_configurations = 0x7e040024;

        public static final int group_menu_informations = 0x7e040025;

        public static final int group_menu_logout = 0x7e040026;

        public static final int group_menu_posts = 0x7e040027;

        public static final int group_menu_report = 0x7e040028;

        public static final int group_menu_warnings = 0x7e040029;

        public static final int guideline7 = 0x7e04002a;

        public static final int guideline8 = 0x7e04002b;

        public static final int haventItensToSyncText = 0x7e04002c;

        public static final int header_close = 0x7e04002d;

        public static final int icon_item_menu_blocked = 0x7e04002e;

        public static final int icon_item_menu_concluded = 0x7e04002f;

        public static final int icon_item_menu_configurations = 0x7e040030;

        public static final int icon_item_menu_posts = 0x7e040031;

        public static final int id_include_progress_types = 0x7e040032;

        public static final int imageView4 = 0x7e040033;

        public static final int imageView5 = 0x7e040034;

        public static final int img_return = 0x7e040035;

        public static final int img_return_del_list = 0x7e040036;

        public static final int included_toolbar_sincronizacao = 0x7e040037;

        public static final int infoBtn = 0x7e040038;

        public static final int information_toolbar_row_id = 0x7e040039;

        public static final int infos_GPS = 0x7e04003a;

        public static final int infos_android_sdk = 0x7e04003b;

        public static final int infos_internet = 0x7e04003c;

        public static final int infos_model = 0x7e04003d;

        public static final int infos_version = 0x7e04003e;

        public static final int item_list = 0x7e04003f;

        public static final int itensSynced = 0x7e040040;

        public static final int layout_item = 0x7e040041;

        public static final int left_drawer = 0x7e040042;

        public static final int licence_mask = 0x7e040043;

        public static final int line_messages = 0x7e040044;

        public static final int list_row_layout = 0x7e040045;

        public static final int little_woman = 0x7e040046;

        public static final int medal = 0x7e040047;

        public static final int name_user = 0x7e040048;

        public static final int navView = 0x7e040049;

        public static final int navigation_header = 0x7e04004a;

        public static final int notify_covid_layout = 0x7e04004b;

        public static final int percentage = 0x7e04004c;

        public static final int percentageProgressBar = 0x7e04004d;

        public static final int percentageText = 0x7e04004e;

        public static final int pontuation = 0x7e04004f;

        public static final int profile_image = 0x7e040050;

        public static final int progressBarSincronization = 0x7e040051;

        public static final int share_text_infos = 0x7e040052;

        public static final int star1 = 0x7e040053;

        public static final int star2 = 0x7e040054;

        public static final int star3 = 0x7e040055;

        public static final int star4 = 0x7e040056;

        public static final int star5 = 0x7e040057;

        public static final int status = 0x7e040058;

        public static final int status_text = 0x7e040059;

        public static final int sub_menu_informations = 0x7e04005a;

        public static final int sub_menu_logout = 0x7e04005b;

        public static final int sub_menu_report = 0x7e04005c;

        public static final int sub_menu_warnings = 0x7e04005d;

        public static final int textView = 0x7e04005e;

        public static final int text_item_menu_blocked = 0x7e04005f;

        public static final int text_item_menu_concluded = 0x7e040060;

        public static final int text_item_menu_configurations = 0x7e040061;

        public static final int text_item_menu_posts = 0x7e040062;

        public static final int texto_sincronizacao = 0x7e040063;

        public static final int title = 0x7e040064;

        public static final int toolbar_count_text = 0x7e040065;

        public static final int toolbar_root = 0x7e040066;

        public static final int toolbar_root_sync = 0x7e040067;

        public static final int toolbar_title = 0x7e040068;

        public static final int types_recycler_view = 0x7e040069;

        public static final int update_alert = 0x7e04006a;

        public static final int warning_history = 0x7e04006b;

        public static final int without_routes_content = 0x7e04006c;
    }
    public static final class integer {
        private integer() {}

        public static final int fur_constraintHorizontal_bias = 0x7e050000;

        public static final int havent_itens_weight = 0x7e050001;

        public static final int paths_list_weight = 0x7e050002;

        public static final int sync_all_bnt_weight = 0x7e050003;
    }
    public static final class layout {
        private layout() {}

        public static final int activity_delivery_types = 0x7e060000;

        public static final int activity_force_upload_remain_images = 0x7e060001;

        public static final int activity_information = 0x7e060002;

        public static final int activity_upload_remaining_images = 0x7e060003;

        public static final int content_informations = 0x7e060004;

        public static final int delivery_informations_toolbar = 0x7e060005;

        public static final int delivery_infos_button_shared = 0x7e060006;

        public static final int delivery_sync_toolbar = 0x7e060007;

        public static final int delivery_types_activity = 0x7e060008;

        public static final int delivery_types_list = 0x7e060009;

        public static final int delivery_types_list_item = 0x7e06000a;

        public static final int delivery_types_progress = 0x7e06000b;

        public static final int delivery_types_toolbar = 0x7e06000c;

        public static final int delivery_types_without_routes = 0x7e06000d;

        public static final int gamification_fragment = 0x7e06000e;

        public static final int information_toolbar_row = 0x7e06000f;

        public static final int item_menu = 0x7e060010;

        public static final int list_row_sync = 0x7e060011;

        public static final int navigation_fragment = 0x7e060012;

        public static final int navigation_header = 0x7e060013;

        public static final int notify_covid = 0x7e060014;

        public static final int percentage = 0x7e060015;

        public static final int update_alert = 0x7e060016;
    }
    public static final class menu {
        private menu() {}

        public static final int main_menu = 0x7e070000;
    }
    public static final class string {
        private string() {}

        public static final int close_drawer = 0x7e080000;

        public static final int content_GPS = 0x7e080001;

        public static final int content_internet = 0x7e080002;

        public static final int content_model = 0x7e080003;

        public static final int content_sdk = 0x7e080004;

        public static final int content_version = 0x7e080005;

        public static final int delivery_types_plate = 0x7e080006;

        public static final int dialog_logout_message = 0x7e080007;

        public static final int dialog_logout_no = 0x7e080008;

        public static final int dialog_logout_title = 0x7e080009;

        public static final int dialog_logout_yes = 0x7e08000a;

        public static final int footer_text = 0x7e08000b;

        public static final int gamification_score_defaut = 0x7e08000c;

        public static final int info_name_toolbar = 0x7e08000d;

        public static final int little_woman_description = 0x7e08000e;

        public static final int loading_delivery = 0x7e08000f;

        public static final int no_itens_to_sync = 0x7e080010;

        public static final int open_drawer = 0x7e080011;

        public static final int primeiro_paragrafo = 0x7e080012;

        public static final int segundo_paragrafo = 0x7e080013;

        public static final int speech_bubble_description = 0x7e080014;

        public static final int speech_synchronization_error = 0x7e080015;

        public static final int speech_synchronizing = 0x7e080016;

        public static final int status = 0x7e080017;

        public static final int sync_name_toolbar = 0x7e080018;

        public static final int synchronizing_items = 0x7e080019;

        public static final int timestampAPI = 0x7e08001a;

        public static final int title = 0x7e08001b;

        public static final int title_menu_blocked = 0x7e08001c;

        public static final int title_menu_concluded = 0x7e08001d;

        public static final int title_menu_configurations = 0x7e08001e;

        public static final int title_menu_infomations = 0x7e08001f;

        public static final int title_menu_logout = 0x7e080020;

        public static final int title_menu_posts = 0x7e080021;

        public static final int title_menu_report = 0x7e080022;

        public static final int title_menu_warnings = 0x7e080023;

        public static final int unsynchronized_items = 0x7e080024;
    }
    public static final class style {
        private style() {}

        public static final int DrawerArrowStyle = 0x7e090000;

        public static final int speech_bubble_text = 0x7e090001;

        public static final int synchronization = 0x7e090002;
    }
}
