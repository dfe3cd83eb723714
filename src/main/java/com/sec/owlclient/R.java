package com.sec.owlclient;

public final class R {
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
    }
    public static final class id {
        public static final int action_settings=0x7f0a01fc;
        public static final int btn_testapi1=0x7f0a0000;
        public static final int btn_testapi2=0x7f0a0001;
        public static final int btn_testapi3=0x7f0a0002;
        public static final int btn_testapi4=0x7f0a0003;
        public static final int btn_testapi5=0x7f0a0004;
        public static final int btn_testapi6=0x7f0a0005;
        public static final int btn_testapi7=0x7f0a0006;
        public static final int edittxt_email=0x7f0a0009;
        public static final int ll_email=0x7f0a0007;
        public static final int ll_res=0x7f0a000a;
        public static final int tv_email=0x7f0a0008;
        public static final int tv_res=0x7f0a000b;
        public static final int tv_response=0x7f0a000c;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
    }
    public static final class menu {
        public static final int main=0x7f090000;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f060000;
        public static final int AppTheme=0x7f060001;
    }
}
