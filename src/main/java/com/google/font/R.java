package com.google.font;

public final class R {
    public static final class drawable {
        public static final int app_banner = 2131099878;
    }


    public static final class mipmap {
        public static final int app_icon = 2131361792;
        public static final int app_icon_round = 2131361793;
        public static final int ic_launcher_background = 2130837506;
        public static final int ic_launcher_foreground = 2130837507;
    }


    public static final class string {
        public static final int app_name = 2131427369;
        public static final int game_view_content_description = 2131427413;
    }


    public static final class style {
        public static final int BaseUnityTheme = 2131493024;
        public static final int UnityThemeSelector = 2131493144;
        public static final int UnityThemeSelector_Translucent = 2130968578;
    }

}
