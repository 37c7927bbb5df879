package com.ixrino.avipool;

public final class R {
    private R() {}

    public static final class array {
        public static final int com_google_android_gms_fonts_certs = 0x7f030000;
        public static final int com_google_android_gms_fonts_certs_dev = 0x7f030001;
        public static final int com_google_android_gms_fonts_certs_prod = 0x7f030002;
        public static final int preloaded_fonts = 0x7f030003;

        private array() {}
    }

    public static final class color {
        public static final int bg = 0x7f060021;
        public static final int black = 0x7f060022;
        public static final int purple_200 = 0x7f060252;
        public static final int purple_500 = 0x7f060253;
        public static final int purple_700 = 0x7f060254;
        public static final int teal_200 = 0x7f060262;
        public static final int teal_700 = 0x7f060263;
        public static final int white = 0x7f060269;

        private color() {}
    }

    public static final class drawable {
        public static final int bg = 0x7f080058;
        public static final int ic_arrow_back = 0x7f08007b;
        public static final int ic_arrow_forward = 0x7f08007c;
        public static final int ic_launcher_background = 0x7f08007f;
        public static final int ic_launcher_foreground = 0x7f080080;
        public static final int plane_1 = 0x7f0800b1;
        public static final int plane_10 = 0x7f0800b2;
        public static final int plane_2 = 0x7f0800b3;
        public static final int plane_3 = 0x7f0800b4;
        public static final int plane_4 = 0x7f0800b5;
        public static final int plane_5 = 0x7f0800b6;
        public static final int plane_6 = 0x7f0800b7;
        public static final int plane_7 = 0x7f0800b8;
        public static final int plane_8 = 0x7f0800b9;
        public static final int plane_9 = 0x7f0800ba;

        private drawable() {}
    }

    public static final class font {
        public static final int asul = 0x7f090000;

        private font() {}
    }

    public static final class id {
        public static final int arrow_back = 0x7f0a0053;
        public static final int arrow_forward = 0x7f0a0054;
        public static final int content = 0x7f0a008b;
        public static final int content_text = 0x7f0a008d;
        public static final int go_btn = 0x7f0a00d9;
        public static final int menu = 0x7f0a0119;
        public static final int menu_title = 0x7f0a011a;
        public static final int plain_img = 0x7f0a0161;
        public static final int title = 0x7f0a01d0;
        public static final int web_view = 0x7f0a01ed;

        private id() {}
    }

    public static final class layout {
        public static final int activity_game = 0x7f0d001c;
        public static final int activity_main = 0x7f0d001d;

        private layout() {}
    }

    public static final class mipmap {
        public static final int ic_launcher = 0x7f0e0000;
        public static final int ic_launcher_foreground = 0x7f0e0001;
        public static final int ic_launcher_round = 0x7f0e0002;

        private mipmap() {}
    }

    public static final class string {
        public static final int app_name = 0x7f11001c;
        public static final int com_google_firebase_crashlytics_mapping_file_id = 0x7f110025;
        public static final int default_web_client_id = 0x7f110039;
        public static final int gcm_defaultSenderId = 0x7f110042;
        public static final int google_api_key = 0x7f110043;
        public static final int google_app_id = 0x7f110044;
        public static final int google_crash_reporting_api_key = 0x7f110045;
        public static final int google_storage_bucket = 0x7f110046;
        public static final int menu_title = 0x7f11006e;
        public static final int project_id = 0x7f110098;
        public static final int show = 0x7f11009a;

        private string() {}
    }

    public static final class style {
        public static final int Theme_Top10Planes = 0x7f12025d;

        private style() {}
    }

    public static final class xml {
        public static final int backup_rules = 0x7f140000;
        public static final int data_extraction_rules = 0x7f140001;

        private xml() {}
    }
}
