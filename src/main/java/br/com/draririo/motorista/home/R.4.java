package br.com.draririo.motorista.home;

public final class R {

    public static final class id {
        private id() {}

        public static final int txt_profile_description = 2030503739;

        public static final int txt_profile_name = 2030503740;

        public static final int txt_profile_points = 2030503741;

        public static final int txt_profile_position = 2030503742;

        public static final int txt_profile_score = 2030503743;

        public static final int txt_ranking_name = 2030503744;

        public static final int txt_ranking_points = 2030503745;

        public static final int txt_ranking_position = 2030503746;

        public static final int txt_ranking_role = 2030503747;

        public static final int txt_registration_candidate_name = 2030503748;

        public static final int txt_score = 2030503749;

        public static final int txt_see_all = 2030503750;

        public static final int txt_see_profile = 2030503751;

        public static final int txt_self_emplyed_description = 2030503752;

        public static final int txt_singin = 2030503753;

        public static final int txt_singin_region = 2030503754;

        public static final int txt_timer_for_resend_sms = 2030503755;

        public static final int txt_title = 2030503756;

        public static final int txt_unknowed_postal_code = 2030503757;

        public static final int txt_war_or = 2030503758;

        public static final int txt_work_on_the_books = 2030503759;

        public static final int updateAnttRequestHubFragment = 2030503760;

        public static final int updateAnttUploadHubFragment = 2030503761;

        public static final int updateCourseTacRequestHubFragment = 2030503762;

        public static final int updateCourseTacUploadHubFragment = 2030503763;

        public static final int updateCrlvHubFragment = 2030503764;

        public static final int updateCrlvHubUploadFragment = 2030503765;

        public static final int updateEditCNHFragment = 2030503766;

        public static final int updateEditCrlvFragment = 2030503767;

        public static final int updateFinancialDataFragment = 2030503768;

        public static final int updateLicenceHubFragment = 2030503769;

        public static final int updateLicenseHubUploadFragment2 = 2030503770;

        public static final int updateMotofreteCourseFragment = 2030503771;

        public static final int updateMotofreteCourseUploadFragment = 2030503772;

        public static final int updatePisFragment = 2030503773;

        public static final int updateRntrcHubFragment = 2030503774;

        public static final int updateThirdPartyVehicleAuthorizationFragment = 2030503775;

        public static final int updateThirdPartyVehicleAuthorizationUploadFragment = 2030503776;

        public static final int userDocumentsFragment = 2030503777;

        public static final int userProfileFragment = 2030503778;

        public static final int user_audio_message_pb = 2030503779;

        public static final int user_documents_fragment = 2030503780;

        public static final int user_documents_go_back = 2030503781;

        public static final int user_documents_list = 2030503782;

        public static final int user_financial_documents_list = 2030503783;

        public static final int user_message = 2030503784;

        public static final int user_message_constraintLayout = 2030503785;

        public static final int user_message_time = 2030503786;

        public static final int user_other_files_constraintLayout = 2030503787;

        public static final int user_picture = 2030503788;

        public static final int user_profile_fragment = 2030503789;

        public static final int user_profile_go_back = 2030503790;

        public static final int user_vehicles = 2030503791;

        public static final int user_vehicles_text = 2030503792;

        public static final int user_voice_message_time = 2030503793;

        public static final int vehicle_allocation_icon_image = 2030503794;

        public static final int vehicle_brand_input = 2030503795;

        public static final int vehicle_brand_text = 2030503796;

        public static final int vehicle_category_label = 2030503797;

        public static final int vehicle_category_label_old = 2030503798;

        public static final int vehicle_category_value = 2030503799;

        public static final int vehicle_cpf_cnpj_input = 2030503800;

        public static final int vehicle_cpf_cnpj_text = 2030503801;

        public static final int vehicle_icon_profile = 2030503802;

        public static final int vehicle_location_icon = 2030503803;

        public static final int vehicle_model_input = 2030503804;

        public static final int vehicle_model_text = 2030503805;

        public static final int vehicle_name_owner_text = 2030503806;

        public static final int vehicle_name_profile = 2030503807;

        public static final int vehicle_profile = 2030503808;

        public static final int vehicle_type_label = 2030503809;

        public static final int vehicle_type_line = 2030503810;

        public static final int vehicle_type_value = 2030503811;

        public static final int vehicle_year_exercise_text = 2030503812;

        public static final int vehicle_year_model_text = 2030503813;

        public static final int vehicle_year_text = 2030503814;

        public static final int vehicles_list = 2030503815;

        public static final int vehicles_loading_image = 2030503816;

        public static final int vehicles_loading_list = 2030503817;

        public static final int vehicles_loading_text = 2030503818;

        public static final int vehicles_loading_title = 2030503819;

        public static final int vehicles_title = 2030503820;

        public static final int view = 2030503821;

        public static final int view2 = 2030503822;

        public static final int view3 = 2030503823;

        public static final int view4 = 2030503824;

        public static final int view_chassis = 2030503825;

        public static final int view_regs_item = 2030503826;

        public static final int view_route_button = 2030503827;

        public static final int view_uf_crlv = 2030503828;

        public static final int view_uf_local_nascimento = 2030503829;

        public static final int voice_recording = 2030503830;

        public static final int voice_recording_time = 2030503831;

        public static final int volume_text_sign = 2030503832;

        public static final int warningBalcao = 2030503833;

        public static final int warningBalcaoPudo = 2030503834;

        public static final int warningCardsFragment = 2030503835;

        public static final int warningConcludeInMainBoxFragment = 2030503836;

        public static final int warningGobackFragment = 2030503837;

        public static final int warningLocker = 2030503838;

        public static final int warningNormal = 2030503839;

        public static final int warningRefused = 2030503840;

        public static final int warningReverseCollect = 2030503841;

        public static final int warningSimpleGrouped = 2030503842;

        public static final int warningSimpleGroupedB2B = 2030503843;

        public static final int warningSimpleNormal = 2030503844;

        public static final int warningSpp1Fragment = 2030503845;

        public static final int warningSpp2Fragment = 2030503846;

        public static final int warningSpp3Fragment = 2030503847;

        public static final int wdf_description_text = 2030503848;

        public static final int wdf_description_text2 = 2030503849;

        public static final int wdf_title_message = 2030503850;

        public static final int webview = 2030503851;

        public static final int webview_total_club = 2030503852;

        public static final int whatsAppSupport = 2030503853;

        public static final int whatsAppSupport2 = 2030503854;

        public static final int whatsAppSupport_address_confirmation = 2030503855;

        public static final int whatsAppSupport_confirmation_hub = 2030503856;

        public static final int whatsAppSupport_hub = 2030503857;

        public static final int whatsAppSupport_phone_register = 2030503858;

        public static final int whatsAppSupport_photo_hub = 2030503859;

        public static final int whatsAppSupport_wk_area_cf = 2030503860;

        public static final int window = 2030503861;

        public static final int without_routes_content = 2030503862;

        public static final int workAreaConfirmation2 = 2030503863;

        public static final int workAreaRegion2 = 2030503864;

        public static final int work_area_list_view = 2030503865;

        public static final int work_area_name_item = 2030503866;

        public static final int workarea_conflicts_no = 2030503867;

        public static final int workarea_conflicts_ok = 2030503868;

        public static final int workarea_conflicts_text = 2030503869;

        public static final int wv_gamification_info = 2030503870;

        public static final int year_exercise_input = 2030503871;

        public static final int year_input = 2030503872;

        public static final int year_model_input = 2030503873;
    }

    public static final class layout {
        private layout() {}

        public static final int achievement_dialog = 2030567424;

        public static final int achievement_grid_item = 2030567425;

        public static final int achievement_list_item = 2030567426;

        public static final int achievements_fragment = 2030567427;

        public static final int activity_availability = 2030567428;

        public static final int activity_barcode_scanner = 2030567429;

        public static final int activity_confrontation_flow = 2030567430;

        public static final int activity_criteria = 2030567431;

        public static final int activity_delivery_flow = 2030567432;

        public static final int activity_display_gamification_photo = 2030567433;

        public static final int activity_documents = 2030567434;

        public static final int activity_documents_from_menu = 2030567435;

        public static final int activity_driver_info_recovery = 2030567436;

        public static final int activity_gamification_home = 2030567437;

        public static final int activity_home = 2030567438;

        public static final int activity_hub_registration = 2030567439;

        public static final int activity_main = 2030567440;

        public static final int activity_main_gamification = 2030567441;

        public static final int activity_main_profile_from_picture = 2030567442;

        public static final int activity_mutiple_delivery_barcode_scanner = 2030567443;

        public static final int activity_onboarding_registration = 2030567444;

        public static final int activity_organize_goods = 2030567445;

        public static final int activity_phone_information = 2030567446;

        public static final int activity_profile_from_picture = 2030567447;

        public static final int activity_recovery_options = 2030567448;

        public static final int activity_secondary_transfer = 2030567449;

        public static final int activity_secondary_transfer_monitoring = 2030567450;

        public static final int activity_simple_delivery_barcode_scanner = 2030567451;

        public static final int activity_total_clube = 2030567452;

        public static final int activity_tour_manager = 2030567453;

        public static final int activity_verification_code = 2030567454;

        public static final int all_achievements_fragment = 2030567455;

        public static final int allocation_awb_info = 2030567456;

        public static final int allocation_types_selector = 2030567457;

        public static final int amu_info_window = 2030567458;

        public static final int amu_text_bubble = 2030567459;

        public static final int amu_webview = 2030567460;

        public static final int awb_list_fragment = 2030567461;

        public static final int awb_list_item = 2030567462;

        public static final int awb_status = 2030567463;

        public static final int awb_transfer_item = 2030567464;

        public static final int bank_name_spinner_dropdown = 2030567465;

        public static final int barcode_list_item = 2030567466;

        public static final int barcode_scanner_activity = 2030567467;

        public static final int barcode_scanner_fragment = 2030567468;

        public static final int base_main_list_fragment = 2030567469;

        public static final int button_icon_default = 2030567470;

        public static final int caf_detail_list_item = 2030567471;

        public static final int caf_details_activity = 2030567472;

        public static final int caf_details_fragment = 2030567473;

        public static final int caf_details_list_item = 2030567474;

        public static final int chat_message_item = 2030567475;

        public static final int chat_webview = 2030567476;

        public static final int choose_vehicle_dialog = 2030567477;

        public static final int confrontation_item = 2030567478;

        public static final int confrontation_refused_fragment = 2030567479;

        public static final int confrontation_report_info_fragment = 2030567480;

        public static final int confrontation_stepper_manager_fragment = 2030567481;

        public static final int create_caf_plate_info_dialog = 2030567482;

        public static final int criteria_dialog = 2030567483;

        public static final int criteria_item = 2030567484;

        public static final int dashboard_activity = 2030567485;

        public static final int dashboard_header = 2030567486;

        public static final int delivered_caf_list_fragment = 2030567487;

        public static final int delivery_track_item = 2030567488;

        public static final int df_content_position_information = 2030567489;

        public static final int df_details_pudo_toolbar = 2030567490;

        public static final int df_group_list_b2b_row = 2030567491;

        public static final int df_group_list_row = 2030567492;

        public static final int df_grouped_list_fragment = 2030567493;

        public static final int df_grouped_toolbar = 2030567494;

        public static final int df_information_next_action = 2030567495;

        public static final int df_information_pudo_toolbar_row = 2030567496;

        public static final int df_position_haste = 2030567497;

        public static final int df_position_information_toolbar = 2030567498;

        public static final int df_position_toolbar = 2030567499;

        public static final int df_pudo_expired_information = 2030567500;

        public static final int df_spinner_item_failure_reason = 2030567501;

        public static final int df_spinner_item_receiver = 2030567502;

        public static final int df_support_msg_failure_reason = 2030567503;

        public static final int dialog_add_rm_bike = 2030567504;

        public static final int dialog_allocation_delivery = 2030567505;

        public static final int dialog_clear_notification = 2030567506;

        public static final int dialog_conflict_workarea = 2030567507;

        public static final int dialog_default_checkbox = 2030567508;

        public static final int dialog_default_info = 2030567509;

        public static final int dialog_default_list = 2030567510;

        public static final int dialog_default_list_item = 2030567511;

        public static final int dialog_default_option = 2030567512;

        public static final int dialog_default_option_large_title = 2030567513;

        public static final int dialog_driver_approved = 2030567514;

        public static final int dialog_driver_registration_awaiting_approval = 2030567515;

        public static final int dialog_loading = 2030567516;

        public static final int dialog_register_reverse_unsuccess = 2030567517;

        public static final int dialog_reverse_collect_wrong_barcode = 2030567518;

        public static final int dialog_vehicle_categories = 2030567519;

        public static final int documents_cnh_list = 2030567520;

        public static final int documents_list_item = 2030567521;

        public static final int drawer_header = 2030567522;

        public static final int edit_cnh_registration = 2030567523;

        public static final int edit_crlv_fragment = 2030567524;

        public static final int edit_crlv_fragment_old = 2030567525;

        public static final int edit_email_sec_fragment = 2030567526;

        public static final int edit_rg_fragment = 2030567527;

        public static final int email_registration = 2030567528;

        public static final int expiration_date_dialog = 2030567529;

        public static final int failure_item = 2030567530;

        public static final int failure_registration = 2030567531;

        public static final int fields_help_dialog = 2030567532;

        public static final int floating_control = 2030567533;

        public static final int floating_guide_card = 2030567534;

        public static final int fragment_availability_stepper = 2030567535;

        public static final int fragment_caf_list = 2030567536;

        public static final int fragment_conclude_in_mail_box = 2030567537;

        public static final int fragment_concluded = 2030567538;

        public static final int fragment_financial_data = 2030567539;

        public static final int fragment_hub_adress = 2030567540;

        public static final int fragment_hub_registration_message = 2030567541;

        public static final int fragment_hub_request_photo = 2030567542;

        public static final int fragment_hub_request_photo_old = 2030567543;

        public static final int fragment_hub_single_field = 2030567544;

        public static final int fragment_hub_text = 2030567545;

        public static final int fragment_hub_text_onboarding = 2030567546;

        public static final int fragment_in_queue = 2030567547;

        public static final int fragment_join_queue = 2030567548;

        public static final int fragment_loading_total_clube = 2030567549;

        public static final int fragment_new_position = 2030567550;

        public static final int fragment_notice_electric_fence = 2030567551;

        public static final int fragment_notice_product_collected = 2030567552;

        public static final int fragment_phone = 2030567553;

        public static final int fragment_photo = 2030567554;

        public static final int fragment_qr_code = 2030567555;

        public static final int fragment_qualifies_address = 2030567556;

        public static final int fragment_register_status = 2030567557;

        public static final int fragment_register_vehicles_loading = 2030567558;

        public static final int fragment_registration_finish = 2030567559;

        public static final int fragment_require_user_documents = 2030567560;

        public static final int fragment_total_clube = 2030567561;

        public static final int fragment_work_area_confirmation = 2030567562;

        public static final int fragment_work_area_region = 2030567563;

        public static final int fragment_work_area_region_old = 2030567564;

        public static final int gamification_action_bar = 2030567565;

        public static final int gamification_home_fragment = 2030567566;

        public static final int gps_info_default = 2030567567;

        public static final int has_more_dialog = 2030567568;

        public static final int info_dialog = 2030567569;

        public static final int infomation_fragment = 2030567570;

        public static final int initialization_activity = 2030567571;

        public static final int item_required_document = 2030567572;

        public static final int lateral_menu = 2030567573;

        public static final int layout_document_requirement = 2030567574;

        public static final int layout_item_work_area = 2030567575;

        public static final int list_group = 2030567576;

        public static final int list_item = 2030567577;

        public static final int list_items_editar_layout = 2030567578;

        public static final int list_items_in_progress_layout = 2030567579;

        public static final int list_items_layout = 2030567580;

        public static final int loading_hub_fragment = 2030567581;

        public static final int main_fragment = 2030567582;

        public static final int menu_item_layout = 2030567583;

        public static final int message_dialog = 2030567584;

        public static final int monitoring_summary_fragment = 2030567585;

        public static final int monitoring_summary_item_owner = 2030567586;

        public static final int new_login_activity = 2030567587;

        public static final int new_login_content = 2030567588;

        public static final int new_login_fragment = 2030567589;

        public static final int new_login_progress = 2030567590;

        public static final int no_deliveries_alert = 2030567591;

        public static final int no_deliveries_alert_with_btn_driver_availability = 2030567592;

        public static final int no_face_found_dialog = 2030567593;

        public static final int notifications_activity = 2030567594;

        public static final int notifications_list_item = 2030567595;

        public static final int notifications_list_progress = 2030567596;

        public static final int notifications_list_toolbar = 2030567597;

        public static final int onboarding_steper_fragment = 2030567598;

        public static final int organize_goods_barcode_scanner_fragment = 2030567599;

        public static final int overlay_loading_driver_availability = 2030567600;

        public static final int overlay_sub_action = 2030567601;

        public static final int phone_problem_dialog = 2030567602;

        public static final int photo_hint_item = 2030567603;

        public static final int preferences_activity = 2030567604;

        public static final int privacy_policy_terms_activity = 2030567605;

        public static final int profile_action_bar = 2030567606;

        public static final int profile_fragment = 2030567607;

        public static final int pudo_details_fragment = 2030567608;

        public static final int put_tag_reverse_collect_fragment = 2030567609;

        public static final int qrcode_delivery = 2030567610;

        public static final int ranking_fragment = 2030567611;

        public static final int ranking_item = 2030567612;

        public static final int ranking_profile = 2030567613;

        public static final int receiver_info_dialog_select_client_name = 2030567614;

        public static final int receiver_info_fragment = 2030567615;

        public static final int refused_fragment = 2030567616;

        public static final int refused_item_dialog = 2030567617;

        public static final int register_another_vehicle_fragment = 2030567618;

        public static final int register_confirmation_card = 2030567619;

        public static final int register_confirmation_fragment = 2030567620;

        public static final int register_fails_dialog = 2030567621;

        public static final int register_incomplete_dialog = 2030567622;

        public static final int register_not_found_dialog = 2030567623;

        public static final int register_retry_dialog = 2030567624;

        public static final int register_vehicles_loading = 2030567625;

        public static final int register_vehicles_loading_item = 2030567626;

        public static final int registration_hub = 2030567627;

        public static final int registration_hub_activity = 2030567628;

        public static final int registration_item = 2030567629;

        public static final int registration_vehicle_item = 2030567630;

        public static final int registration_vehicles_hub = 2030567631;

        public static final int retry_hints_dialog = 2030567632;

        public static final int reverse_collect_barcode_fragment = 2030567633;

        public static final int reverse_collect_checklist_layout = 2030567634;

        public static final int review_dialog = 2030567635;

        public static final int search_cpf = 2030567636;

        public static final int secondary_transfer_fragment = 2030567637;

        public static final int select_candidate_type_fragment = 2030567638;

        public static final int service_evaluation_fragment = 2030567639;

        public static final int service_evaluation_message_item = 2030567640;

        public static final int signature_activity = 2030567641;

        public static final int signature_fragment = 2030567642;

        public static final int spinner_bank_name_text = 2030567643;

        public static final int spinner_uf_item = 2030567644;

        public static final int spinner_uf_text = 2030567645;

        public static final int spinner_vehicle_category_item = 2030567646;

        public static final int start_login_activity = 2030567647;

        public static final int steper_fragment = 2030567648;

        public static final int tex_action_bar = 2030567649;

        public static final int tex_way_activity = 2030567650;

        public static final int tex_way_concluded_routed_fragment = 2030567651;

        public static final int tex_way_edit_routed_fragment = 2030567652;

        public static final int tex_way_in_progress_routed_fragment = 2030567653;

        public static final int tex_way_initialize_fragment = 2030567654;

        public static final int tex_way_pending_routed_fragment = 2030567655;

        public static final int ticket_activity = 2030567656;

        public static final int ticket_chat_attachments_item = 2030567657;

        public static final int ticket_chat_fragment = 2030567658;

        public static final int ticket_chat_menu_attachments = 2030567659;

        public static final int ticket_comment_item_layout = 2030567660;

        public static final int ticket_comments_fragment = 2030567661;

        public static final int toggle_button_component = 2030567662;

        public static final int toggle_component = 2030567663;

        public static final int toolbar_availability = 2030567664;

        public static final int toolbar_barcode_scanner = 2030567665;

        public static final int toolbar_organize_goods_scanner = 2030567666;

        public static final int uf_spinner_dropdown = 2030567667;

        public static final int user_documents = 2030567668;

        public static final int user_profile = 2030567669;

        public static final int vehicle_profile_item = 2030567670;

        public static final int view_uf = 2030567671;

        public static final int wait_phone_verification = 2030567672;

        public static final int warning_distance_cards_fragment = 2030567673;

        public static final int warning_distance_fragment = 2030567674;

        public static final int welcome_fragment = 2030567675;
    }

    public static final class menu {
        private menu() {}

        public static final int hub_menu = 2030632960;
    }
}
