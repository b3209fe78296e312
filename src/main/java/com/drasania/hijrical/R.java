package com.drasania.hijrical;

public final class R {

    public static final class color {
        public static final int caldroid_black = 2131492885;
        public static final int caldroid_darker_gray = 2131492886;
        public static final int caldroid_gray = 2131492887;
        public static final int caldroid_holo_blue_dark = 2131492888;
        public static final int caldroid_holo_blue_light = 2131492889;
        public static final int caldroid_lighter_gray = 2131492890;
        public static final int caldroid_sky_blue = 2131492891;
        public static final int caldroid_transparent = 2131492892;
        public static final int caldroid_white = 2131492893;
    }

    public static final class drawable {
        public static final int blue_border_blue_bg = 2130837571;
        public static final int calendar_next_arrow = 2130837579;
        public static final int calendar_prev_arrow = 2130837580;
        public static final int calendar_sat = 2130837581;
        public static final int calendar_sun = 2130837582;
        public static final int cell_bg = 2130837584;
        public static final int disable_cell = 2130837615;
        public static final int left_arrow = 2130837637;
        public static final int red_border = 2130837663;
        public static final int red_border_gray_bg = 2130837664;
        public static final int right_arrow = 2130837666;
    }

    public static final class id {
        public static final int calendar_gridview = 2131558594;
        public static final int calendar_left_arrow = 2131558555;
        public static final int calendar_month_year_textview = 2131558557;
        public static final int calendar_right_arrow = 2131558558;
        public static final int calendar_title_view = 2131558554;
        public static final int calendar_tv = 2131558593;
        public static final int cell_layout = 2131558592;
        public static final int hijri_month_year_textview = 2131558556;
        public static final int months_infinite_pager = 2131558560;
        public static final int tv1 = 2131558570;
        public static final int weekday_gridview = 2131558559;
    }

    public static final class layout {
        public static final int calendar_view = 2130903075;
        public static final int date_cell = 2130903082;
        public static final int date_grid_fragment = 2130903083;
    }

    public static final class string {
        public static final int app_name = 2131099699;
    }

    public static final class style {
        public static final int AppBaseThemes = 2131230841;
        public static final int AppTheme = 2131230842;
    }
}
