package com.example.mainlibrary;

public final class R {
    public static final class drawable {
        public static final int ic_launcher=0x7f02009b;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f090000;
        public static final int activity_vertical_margin=0x7f090001;
    }
    public static final class id {
    }
    public static final class layout {
        public static final int activity_main=0x7f030017;
    }
    public static final class menu {
        public static final int main=0x7f0d0003;
    }
    public static final class string {
        public static final int action_settings=0x7f060027;
        public static final int app_name=0x7f060026;
        public static final int hello_world=0x7f060028;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f050005;
        /** Application theme. */
        public static final int AppTheme=0x7f050006;
    }
}
