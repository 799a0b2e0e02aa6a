package com.galtelix.firehouse;

public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
    }
    public static final class drawable {
        public static final int about_btn=0x7f020000;
        public static final int ambulan=0x7f020001;
        public static final int api_1=0x7f020002;
        public static final int api_1_1=0x7f020003;
        public static final int api_2=0x7f020004;
        public static final int api_2_2=0x7f020005;
        public static final int api_3=0x7f020006;
        public static final int api_3_3=0x7f020007;
        public static final int api_4=0x7f020008;
        public static final int api_4_4=0x7f020009;
        public static final int awan=0x7f02000a;
        public static final int char1=0x7f02000b;
        public static final int char2=0x7f02000c;
        public static final int char2_1=0x7f02000d;
        public static final int char2_2=0x7f02000e;
        public static final int char2_3=0x7f02000f;
        public static final int char2_4=0x7f020010;
        public static final int char3=0x7f020011;
        public static final int char4=0x7f020012;
        public static final int copyright=0x7f020013;
        public static final int die1=0x7f020014;
        public static final int die2=0x7f020015;
        public static final int die2_1=0x7f020016;
        public static final int die2_2=0x7f020017;
        public static final int galtelix=0x7f020018;
        public static final int firetext=0x7f020019;
        public static final int gedung=0x7f02001a;
        public static final int gedung1=0x7f02001b;
        public static final int gerak_0=0x7f02001c;
        public static final int help=0x7f02001d;
        public static final int helpfirehouse=0x7f02001e;
        public static final int highscore_btn=0x7f02001f;
        public static final int ic_launcher=0x7f020020;
        public static final int kanan1=0x7f020021;
        public static final int kanan2=0x7f020022;
        public static final int kanan3=0x7f020023;
        public static final int kiri1=0x7f020024;
        public static final int kiri2=0x7f020025;
        public static final int kiri3=0x7f020026;
        public static final int logo=0x7f020027;
        public static final int menu1=0x7f020028;
        public static final int menu_non_button=0x7f020029;
        public static final int mercutv=0x7f02002a;
        public static final int ousetext=0x7f02002b;
        public static final int playbtn=0x7f02002c;
        public static final int rancangan_layar2=0x7f02002d;
        public static final int rancangan_layar21=0x7f02002e;
        public static final int splashscreen=0x7f02002f;
        public static final int tengah=0x7f020030;
    }
    public static final class id {
        public static final int aboutbtn=0x7f090001;
        public static final int action_settings=0x7f090005;
        public static final int helpbtn=0x7f090002;
        public static final int playbtn=0x7f090000;
        public static final int progressBar1=0x7f090004;
        public static final int textView1=0x7f090003;
    }
    public static final class layout {
        public static final int about=0x7f030000;
        public static final int activity_main=0x7f030001;
        public static final int help=0x7f030002;
        public static final int welcome_screen=0x7f030003;
        public static final int welcome_screen_load=0x7f030004;
    }
    public static final class menu {
        public static final int main=0x7f080000;
    }
    public static final class raw {
        public static final int cewekjatuh=0x7f040000;
        public static final int cowokjatuh=0x7f040001;
        public static final int explosion=0x7f040002;
        public static final int fariz=0x7f040003;
        public static final int fire=0x7f040004;
        public static final int jatuhketandu1=0x7f040005;
        public static final int jatuhketandu2=0x7f040006;
        public static final int selamat=0x7f040007;
        public static final int suaraouch=0x7f040008;
        public static final int thankyou=0x7f040009;
    }
    public static final class string {
        public static final int action_settings=0x7f060002;
        public static final int app_name=0x7f060000;
        public static final int copy=0x7f060004;
        public static final int dev=0x7f060003;
        public static final int hello_world=0x7f060001;
        public static final int nowload=0x7f060005;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070000;
        public static final int AppTheme=0x7f070001;
    }
}
