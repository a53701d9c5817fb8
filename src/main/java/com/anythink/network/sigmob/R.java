package com.anythink.network.sigmob;

// sigmob 资源id
public final class R {
    private R() {}

    public static final class xml {
        public static final int anythink_bk_sigmob_file_path = 2131820545;

        private xml() {
        }
    }

    public static final class string {
        public static final int sig_ad = 2131624082;
        public static final int sig_back = 2131624083;
        public static final int sig_close = 2131624084;
        public static final int sig_close_ad_cancel = 2131624085;
        public static final int sig_close_ad_message = 2131624086;
        public static final int sig_close_ad_ok = 2131624087;
        public static final int sig_close_ad_title = 2131624088;
        public static final int sig_close_args = 2131624089;
        public static final int sig_skip_ad_args = 2131624090;
        public static final int sig_skip_args_1 = 2131624091;
        public static final int sig_skip_args_2 = 2131624092;

        private string() {
        }
    }
}
