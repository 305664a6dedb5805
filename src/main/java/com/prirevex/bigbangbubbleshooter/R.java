package com.prirevex.bigbangbubbleshooter;

public final class R {
    public static final class anim {
        public static final int cycle_7 = 0x7f010000;
        public static final int fade = 0x7f010001;
        public static final int fade_in = 0x7f010002;
        public static final int fade_out = 0x7f010003;
        public static final int falling = 0x7f010004;
        public static final int fallingup = 0x7f010005;
        public static final int hold = 0x7f010006;
        public static final int hyperspace_in = 0x7f010007;
        public static final int hyperspace_out = 0x7f010008;
        public static final int layout_animation_row_left_slide = 0x7f010009;
        public static final int layout_animation_row_right_slide = 0x7f01000a;
        public static final int layout_animation_table = 0x7f01000b;
        public static final int layout_bottom_to_top_slide = 0x7f01000c;
        public static final int layout_grid_fade = 0x7f01000d;
        public static final int layout_grid_inverse_fade = 0x7f01000e;
        public static final int layout_random_fade = 0x7f01000f;
        public static final int layout_wave_scale = 0x7f010010;
        public static final int push_left_in = 0x7f010011;
        public static final int push_left_out = 0x7f010012;
        public static final int push_up_in = 0x7f010013;
        public static final int push_up_out = 0x7f010014;
        public static final int scale = 0x7f010015;
        public static final int scale_life = 0x7f010016;
        public static final int shake = 0x7f010017;
        public static final int slide_left = 0x7f010018;
        public static final int slide_right = 0x7f010019;
        public static final int slide_top_to_bottom = 0x7f01001a;
        public static final int translate = 0x7f01001b;
        public static final int wave_scale = 0x7f01001c;
        public static final int zoom_enter = 0x7f01001d;
        public static final int zoom_exit = 0x7f01001e;
    }

    public static final class attr {
        public static final int adSize = 0x7f020000;
        public static final int adSizes = 0x7f020001;
        public static final int adUnitId = 0x7f020002;
        public static final int font = 0x7f020003;
        public static final int fontProviderAuthority = 0x7f020004;
        public static final int fontProviderCerts = 0x7f020005;
        public static final int fontProviderFetchStrategy = 0x7f020006;
        public static final int fontProviderFetchTimeout = 0x7f020007;
        public static final int fontProviderPackage = 0x7f020008;
        public static final int fontProviderQuery = 0x7f020009;
        public static final int fontStyle = 0x7f02000a;
        public static final int fontWeight = 0x7f02000b;
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 0x7f030000;
    }

    public static final class color {
        public static final int notification_action_color_filter = 0x7f040000;
        public static final int notification_icon_bg_color = 0x7f040001;
        public static final int notification_material_background_media_default_color = 0x7f040002;
        public static final int primary_text_default_material_dark = 0x7f040003;
        public static final int ripple_material_light = 0x7f040004;
        public static final int secondary_text_default_material_dark = 0x7f040005;
        public static final int secondary_text_default_material_light = 0x7f040006;
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 0x7f050000;
        public static final int compat_button_inset_vertical_material = 0x7f050001;
        public static final int compat_button_padding_horizontal_material = 0x7f050002;
        public static final int compat_button_padding_vertical_material = 0x7f050003;
        public static final int compat_control_corner_material = 0x7f050004;
        public static final int notification_action_icon_size = 0x7f050005;
        public static final int notification_action_text_size = 0x7f050006;
        public static final int notification_big_circle_margin = 0x7f050007;
        public static final int notification_content_margin_start = 0x7f050008;
        public static final int notification_large_icon_height = 0x7f050009;
        public static final int notification_large_icon_width = 0x7f05000a;
        public static final int notification_main_column_padding_top = 0x7f05000b;
        public static final int notification_media_narrow_margin = 0x7f05000c;
        public static final int notification_right_icon_size = 0x7f05000d;
        public static final int notification_right_side_padding_top = 0x7f05000e;
        public static final int notification_small_icon_background_padding = 0x7f05000f;
        public static final int notification_small_icon_size_as_large = 0x7f050010;
        public static final int notification_subtext_size = 0x7f050011;
        public static final int notification_top_pad = 0x7f050012;
        public static final int notification_top_pad_large_text = 0x7f050013;
    }

    public static final class drawable {
        public static final int bg = 0x7f060000;
        public static final int bomb = 0x7f060001;
        public static final int bottom = 0x7f060002;
        public static final int cancel = 0x7f060003;
        public static final int cancel_press = 0x7f060004;
        public static final int cap = 0x7f060005;
        public static final int close_btn = 0x7f060006;
        public static final int close_btn1 = 0x7f060007;
        public static final int coin = 0x7f060008;
        public static final int correct = 0x7f060009;
        public static final int correct_press = 0x7f06000a;
        public static final int help = 0x7f06000b;
        public static final int help_press = 0x7f06000c;
        public static final int home = 0x7f06000d;
        public static final int home1 = 0x7f06000e;
        public static final int icon = 0x7f06000f;
        public static final int level = 0x7f060010;
        public static final int logo = 0x7f060011;
        public static final int main_bg = 0x7f060012;
        public static final int music_off = 0x7f060013;
        public static final int music_off_press = 0x7f060014;
        public static final int music_on = 0x7f060015;
        public static final int music_on_press = 0x7f060016;
        public static final int next = 0x7f060017;
        public static final int next1 = 0x7f060018;
        public static final int notification_action_background = 0x7f060019;
        public static final int notification_bg = 0x7f06001a;
        public static final int notification_bg_low = 0x7f06001b;
        public static final int notification_bg_low_normal = 0x7f06001c;
        public static final int notification_bg_low_pressed = 0x7f06001d;
        public static final int notification_bg_normal = 0x7f06001e;
        public static final int notification_bg_normal_pressed = 0x7f06001f;
        public static final int notification_icon_background = 0x7f060020;
        public static final int notification_template_icon_bg = 0x7f060021;
        public static final int notification_template_icon_low_bg = 0x7f060022;
        public static final int notification_tile_bg = 0x7f060023;
        public static final int notify_panel_notification_icon_bg = 0x7f060024;
        public static final int pause = 0x7f060025;
        public static final int pause_btn = 0x7f060026;
        public static final int pause_btn1 = 0x7f060027;
        public static final int paused_bg = 0x7f060028;
        public static final int play = 0x7f060029;
        public static final int play_btn = 0x7f06002a;
        public static final int play_btn1 = 0x7f06002b;
        public static final int popup_bg = 0x7f06002c;
        public static final int power_space = 0x7f06002d;
        public static final int replace = 0x7f06002e;
        public static final int replay = 0x7f06002f;
        public static final int replay1 = 0x7f060030;
        public static final int round = 0x7f060031;
        public static final int score = 0x7f060032;
        public static final int selector_cancel = 0x7f060033;
        public static final int selector_colse = 0x7f060034;
        public static final int selector_correct = 0x7f060035;
        public static final int selector_help = 0x7f060036;
        public static final int selector_home = 0x7f060037;
        public static final int selector_music_off = 0x7f060038;
        public static final int selector_music_on = 0x7f060039;
        public static final int selector_next = 0x7f06003a;
        public static final int selector_replay = 0x7f06003b;
        public static final int thunder = 0x7f06003c;
        public static final int top = 0x7f06003d;
        public static final int transperency = 0x7f06003e;
        public static final int tree = 0x7f06003f;
    }

    public static final class id {
        public static final int action0 = 0x7f070000;
        public static final int action_container = 0x7f070001;
        public static final int action_divider = 0x7f070002;
        public static final int action_image = 0x7f070003;
        public static final int action_text = 0x7f070004;
        public static final int actions = 0x7f070005;
        public static final int async = 0x7f070006;
        public static final int blocking = 0x7f070007;
        public static final int cancel_action = 0x7f070008;
        public static final int chronometer = 0x7f070009;
        public static final int close = 0x7f07000a;
        public static final int drawing = 0x7f07000b;
        public static final int end_padder = 0x7f07000c;
        public static final int forever = 0x7f07000d;
        public static final int help = 0x7f07000e;
        public static final int home = 0x7f07000f;
        public static final int icon = 0x7f070010;
        public static final int icon_group = 0x7f070011;
        public static final int info = 0x7f070012;
        public static final int italic = 0x7f070013;
        public static final int level = 0x7f070014;
        public static final int line1 = 0x7f070015;
        public static final int line3 = 0x7f070016;
        public static final int loading = 0x7f070017;
        public static final int logo = 0x7f070018;
        public static final int media_actions = 0x7f070019;
        public static final int next = 0x7f07001a;
        public static final int normal = 0x7f07001b;
        public static final int notification_background = 0x7f07001c;
        public static final int notification_main_column = 0x7f07001d;
        public static final int notification_main_column_container = 0x7f07001e;
        public static final int parent = 0x7f07001f;
        public static final int pause = 0x7f070020;
        public static final int play_home = 0x7f070021;
        public static final int popup = 0x7f070022;
        public static final int power1 = 0x7f070023;
        public static final int power2 = 0x7f070024;
        public static final int power3 = 0x7f070025;
        public static final int quit = 0x7f070026;
        public static final int replace = 0x7f070027;
        public static final int replay = 0x7f070028;
        public static final int right_icon = 0x7f070029;
        public static final int right_side = 0x7f07002a;
        public static final int score = 0x7f07002b;
        public static final int status_bar_latest_event_content = 0x7f07002c;
        public static final int text = 0x7f07002d;
        public static final int text1 = 0x7f07002e;
        public static final int text2 = 0x7f07002f;
        public static final int text3 = 0x7f070030;
        public static final int text4 = 0x7f070031;
        public static final int text5 = 0x7f070032;
        public static final int text_replace = 0x7f070033;
        public static final int time = 0x7f070034;
        public static final int title = 0x7f070035;
        public static final int top = 0x7f070036;
        public static final int tp1 = 0x7f070037;
        public static final int tp2 = 0x7f070038;
        public static final int tp3 = 0x7f070039;
        public static final int trans = 0x7f07003a;
        public static final int vol = 0x7f07003b;
    }

    public static final class integer {
        public static final int cancel_button_image_alpha = 0x7f080000;
        public static final int google_play_services_version = 0x7f080001;
        public static final int status_bar_notification_info_maxnum = 0x7f080002;
    }

    public static final class layout {
        public static final int gameover = 0x7f090000;
        public static final int help = 0x7f090001;
        public static final int levelup = 0x7f090002;
        public static final int main = 0x7f090003;
        public static final int notification_action = 0x7f090004;
        public static final int notification_action_tombstone = 0x7f090005;
        public static final int notification_media_action = 0x7f090006;
        public static final int notification_media_cancel_action = 0x7f090007;
        public static final int notification_template_big_media = 0x7f090008;
        public static final int notification_template_big_media_custom = 0x7f090009;
        public static final int notification_template_big_media_narrow = 0x7f09000a;
        public static final int notification_template_big_media_narrow_custom = 0x7f09000b;
        public static final int notification_template_custom_big = 0x7f09000c;
        public static final int notification_template_icon_group = 0x7f09000d;
        public static final int notification_template_lines_media = 0x7f09000e;
        public static final int notification_template_media = 0x7f09000f;
        public static final int notification_template_media_custom = 0x7f090010;
        public static final int notification_template_part_chronometer = 0x7f090011;
        public static final int notification_template_part_time = 0x7f090012;
        public static final int pause = 0x7f090013;
        public static final int power_selection = 0x7f090014;
    }

    public static final class raw {
        public static final int back2 = 0x7f0a0000;
        public static final int bomb = 0x7f0a0001;
        public static final int breakdiamond = 0x7f0a0002;
        public static final int broken = 0x7f0a0003;
        public static final int fourblast = 0x7f0a0004;
        public static final int ice = 0x7f0a0005;
        public static final int ice_break = 0x7f0a0006;
        public static final int sound_pop_star = 0x7f0a0007;
        public static final int sound_select = 0x7f0a0008;
        public static final int success = 0x7f0a0009;
    }

    public static final class string {
        public static final int app_name = 0x7f0b0000;
        public static final int common_google_play_services_unknown_issue = 0x7f0b0001;
        public static final int s1 = 0x7f0b0002;
        public static final int s2 = 0x7f0b0003;
        public static final int s3 = 0x7f0b0004;
        public static final int s4 = 0x7f0b0005;
        public static final int s5 = 0x7f0b0006;
        public static final int s6 = 0x7f0b0007;
        public static final int s7 = 0x7f0b0008;
        public static final int status_bar_notification_info_overflow = 0x7f0b0009;
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 0x7f0c0000;
        public static final int TextAppearance_Compat_Notification_Info = 0x7f0c0001;
        public static final int TextAppearance_Compat_Notification_Info_Media = 0x7f0c0002;
        public static final int TextAppearance_Compat_Notification_Line2 = 0x7f0c0003;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 0x7f0c0004;
        public static final int TextAppearance_Compat_Notification_Media = 0x7f0c0005;
        public static final int TextAppearance_Compat_Notification_Time = 0x7f0c0006;
        public static final int TextAppearance_Compat_Notification_Time_Media = 0x7f0c0007;
        public static final int TextAppearance_Compat_Notification_Title = 0x7f0c0008;
        public static final int TextAppearance_Compat_Notification_Title_Media = 0x7f0c0009;
        public static final int Theme_IAPTheme = 0x7f0c000a;
        public static final int Theme_Transparent = 0x7f0c000b;
        public static final int Widget_Compat_NotificationActionContainer = 0x7f0c000c;
        public static final int Widget_Compat_NotificationActionText = 0x7f0c000d;
    }

    public static final class styleable {
        public static final int[] AdsAttrs;
        public static final int AdsAttrs_adSize = 0x00000000;
        public static final int AdsAttrs_adSizes = 0x00000001;
        public static final int AdsAttrs_adUnitId = 0x00000002;
        public static final int[] FontFamily;
        public static final int[] FontFamilyFont;
        public static final int FontFamilyFont_font = 0x00000000;
        public static final int FontFamilyFont_fontStyle = 0x00000001;
        public static final int FontFamilyFont_fontWeight = 0x00000002;
        public static final int FontFamily_fontProviderAuthority = 0x00000000;
        public static final int FontFamily_fontProviderCerts = 0x00000001;
        public static final int FontFamily_fontProviderFetchStrategy = 0x00000002;
        public static final int FontFamily_fontProviderFetchTimeout = 0x00000003;
        public static final int FontFamily_fontProviderPackage = 0x00000004;
        public static final int FontFamily_fontProviderQuery = 0x00000005;

        static {
            AdsAttrs = new int[]{com.prirevex.bigbangbubbleshooter.R.attr.adSize, com.prirevex.bigbangbubbleshooter.R.attr.adSizes, com.prirevex.bigbangbubbleshooter.R.attr.adUnitId};
            FontFamily = new int[]{com.prirevex.bigbangbubbleshooter.R.attr.fontProviderAuthority, com.prirevex.bigbangbubbleshooter.R.attr.fontProviderCerts, com.prirevex.bigbangbubbleshooter.R.attr.fontProviderFetchStrategy, com.prirevex.bigbangbubbleshooter.R.attr.fontProviderFetchTimeout, com.prirevex.bigbangbubbleshooter.R.attr.fontProviderPackage, com.prirevex.bigbangbubbleshooter.R.attr.fontProviderQuery};
            FontFamilyFont = new int[]{com.prirevex.bigbangbubbleshooter.R.attr.font, com.prirevex.bigbangbubbleshooter.R.attr.fontStyle, com.prirevex.bigbangbubbleshooter.R.attr.fontWeight};
        }
    }
}
