package br.com.draririo.motorista.position;

public final class R {

    public static final class color {
        public static final int barra_00 = 2063663104;
        public static final int barra_100 = 2063663105;
        public static final int barra_20 = 2063663106;
        public static final int barra_40 = 2063663107;
        public static final int barra_60 = 2063663108;
        public static final int barra_80 = 2063663109;
        public static final int barra_fixed = 2063663110;

        private color() {
        }
    }

    public static final class dimen {
        public static final int cel_image_padding_right = 2063728640;
        public static final int map_image_layout_margin = 2063728641;
        public static final int padding_centralize_margins = 2063728642;
        public static final int padding_top_pudo_types_list_plate_text = 2063728643;
        public static final int position_button_elevation = 2063728644;
        public static final int position_button_margin_bottom = 2063728645;
        public static final int position_button_padding = 2063728646;
        public static final int position_information_padding = 2063728647;
        public static final int signal_progress_margin_top = 2063728648;
        public static final int status_position_padding_end = 2063728649;
        public static final int status_position_padding_start = 2063728650;
        public static final int status_position_padding_top = 2063728651;
        public static final int status_postion_padding_right = 2063728652;
        public static final int text_signal_margin = 2063728653;
        public static final int text_signal_size = 2063728654;
        public static final int text_signal_width = 2063728655;
        public static final int text_size_link_information = 2063728656;
        public static final int text_size_pudo_types_list_item_text = 2063728657;
        public static final int tip_text_padding = 2063728658;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int ic_antena_center = 2063794176;
        public static final int ic_antena_maior = 2063794177;
        public static final int ic_antena_media = 2063794178;
        public static final int ic_antena_menor = 2063794179;
        public static final int ic_barras_progress_00 = 2063794180;
        public static final int ic_barras_progress_20 = 2063794181;
        public static final int ic_barras_progress_40 = 2063794182;
        public static final int ic_barras_progress_60 = 2063794183;
        public static final int ic_barras_progress_80 = 2063794184;
        public static final int ic_celular_mobile = 2063794185;
        public static final int ic_maps = 2063794186;
        public static final int position_grad = 2063794187;

        private drawable() {
        }
    }

    public static final class id {
        public static final int acess_link_position = 2063859712;
        public static final int acess_link_position_antena = 2063859713;
        public static final int antenna_text_signal = 2063859714;
        public static final int barra_0 = 2063859715;
        public static final int barra_00 = 2063859716;
        public static final int barra_2 = 2063859717;
        public static final int barra_20 = 2063859718;
        public static final int barra_4 = 2063859719;
        public static final int barra_40 = 2063859720;
        public static final int barra_60 = 2063859721;
        public static final int barra_80 = 2063859722;
        public static final int barra_center = 2063859723;
        public static final int bnt_more_information = 2063859724;
        public static final int bnt_more_information_antena = 2063859725;
        public static final int bnt_position = 2063859726;
        public static final int bnt_position_antena = 2063859727;
        public static final int cel_image = 2063859728;
        public static final int guideline = 2063859729;
        public static final int img_return_del_list = 2063859730;
        public static final int include2 = 2063859731;
        public static final int include3 = 2063859732;
        public static final int include_toolbar = 2063859733;
        public static final int textView = 2063859734;
        public static final int text_signal = 2063859735;
        public static final int tip_text = 2063859736;
        public static final int toolbar_position_root = 2063859737;
        public static final int toolbar_title = 2063859738;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_position = 2063925248;
        public static final int activity_position_antena = 2063925249;
        public static final int content_position_informatioin = 2063925250;
        public static final int position_haste = 2063925251;
        public static final int position_information_toolbar = 2063925252;
        public static final int position_toolbar = 2063925253;
        public static final int signal_position = 2063925254;

        private layout() {
        }
    }

    public static final class string {
        public static final int access_this_link = 2063990784;
        public static final int accuracy_analytics = 2063990785;
        public static final int airplane_mode_on = 2063990786;
        public static final int android = 2063990787;
        public static final int button_back_to_signature = 2063990788;
        public static final int button_click = 2063990789;
        public static final int button_confirm_position = 2063990790;
        public static final int change_signal_log = 2063990791;
        public static final int dimen = 2063990792;
        public static final int info_name_toolbar = 2063990793;
        public static final int information_go_back_button = 2063990794;
        public static final int position = 2063990795;
        public static final int position_button_title = 2063990796;
        public static final int qualidade_sinal = 2063990797;
        public static final int signal_1 = 2063990798;
        public static final int signal_2 = 2063990799;
        public static final int signal_3 = 2063990800;
        public static final int signal_4 = 2063990801;
        public static final int signal_5 = 2063990802;
        public static final int status_bar_height = 2063990803;
        public static final int status_text = 2063990804;
        public static final int text_gps_antena = 2063990805;
        public static final int timestampAPI = 2063990806;
        public static final int tip_text_string = 2063990807;
        public static final int value_one = 2063990808;

        private string() {
        }
    }

    private R() {
    }
}
