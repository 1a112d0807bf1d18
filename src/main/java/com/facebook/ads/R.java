package com.facebook.ads;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int adSize = 2130837538;
        public static final int adSizes = 2130837539;
        public static final int adUnitId = 2130837540;
        public static final int buttonSize = 2130837578;
        public static final int circleCrop = 2130837593;
        public static final int colorScheme = 2130837608;
        public static final int fastScrollEnabled = 2130837650;
        public static final int fastScrollHorizontalThumbDrawable = 2130837651;
        public static final int fastScrollHorizontalTrackDrawable = 2130837652;
        public static final int fastScrollVerticalThumbDrawable = 2130837653;
        public static final int fastScrollVerticalTrackDrawable = 2130837654;
        public static final int font = 2130837657;
        public static final int fontProviderAuthority = 2130837659;
        public static final int fontProviderCerts = 2130837660;
        public static final int fontProviderFetchStrategy = 2130837661;
        public static final int fontProviderFetchTimeout = 2130837662;
        public static final int fontProviderPackage = 2130837663;
        public static final int fontProviderQuery = 2130837664;
        public static final int fontStyle = 2130837665;
        public static final int fontWeight = 2130837667;
        public static final int imageAspectRatio = 2130837680;
        public static final int imageAspectRatioAdjust = 2130837681;
        public static final int layoutManager = 2130837691;
        public static final int reverseLayout = 2130837794;
        public static final int scopeUris = 2130837796;
        public static final int spanCount = 2130837817;
        public static final int stackFromEnd = 2130837823;

        private attr() {
        }
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2130903040;

        private bool() {
        }
    }

    public static final class color {
        public static final int common_google_signin_btn_text_dark = 2130968642;
        public static final int common_google_signin_btn_text_dark_default = 2130968643;
        public static final int common_google_signin_btn_text_dark_disabled = 2130968644;
        public static final int common_google_signin_btn_text_dark_focused = 2130968645;
        public static final int common_google_signin_btn_text_dark_pressed = 2130968646;
        public static final int common_google_signin_btn_text_light = 2130968647;
        public static final int common_google_signin_btn_text_light_default = 2130968648;
        public static final int common_google_signin_btn_text_light_disabled = 2130968649;
        public static final int common_google_signin_btn_text_light_focused = 2130968650;
        public static final int common_google_signin_btn_text_light_pressed = 2130968651;
        public static final int common_google_signin_btn_tint = 2130968652;
        public static final int notification_action_color_filter = 2130968678;
        public static final int notification_icon_bg_color = 2130968679;
        public static final int notification_material_background_media_default_color = 2130968680;
        public static final int primary_text_default_material_dark = 2130968688;
        public static final int ripple_material_light = 2130968694;
        public static final int secondary_text_default_material_dark = 2130968695;
        public static final int secondary_text_default_material_light = 2130968696;

        private color() {
        }
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131034190;
        public static final int compat_button_inset_vertical_material = 2131034191;
        public static final int compat_button_padding_horizontal_material = 2131034192;
        public static final int compat_button_padding_vertical_material = 2131034193;
        public static final int compat_control_corner_material = 2131034194;
        public static final int fastscroll_default_thickness = 2131034207;
        public static final int fastscroll_margin = 2131034208;
        public static final int fastscroll_minimum_range = 2131034209;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131034237;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131034238;
        public static final int item_touch_helper_swipe_escape_velocity = 2131034239;
        public static final int notification_action_icon_size = 2131034243;
        public static final int notification_action_text_size = 2131034244;
        public static final int notification_big_circle_margin = 2131034245;
        public static final int notification_content_margin_start = 2131034246;
        public static final int notification_large_icon_height = 2131034247;
        public static final int notification_large_icon_width = 2131034248;
        public static final int notification_main_column_padding_top = 2131034249;
        public static final int notification_media_narrow_margin = 2131034250;
        public static final int notification_right_icon_size = 2131034251;
        public static final int notification_right_side_padding_top = 2131034252;
        public static final int notification_small_icon_background_padding = 2131034253;
        public static final int notification_small_icon_size_as_large = 2131034254;
        public static final int notification_subtext_size = 2131034255;
        public static final int notification_top_pad = 2131034256;
        public static final int notification_top_pad_large_text = 2131034257;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int common_full_open_on_phone = 2131099756;
        public static final int common_google_signin_btn_icon_dark = 2131099757;
        public static final int common_google_signin_btn_icon_dark_focused = 2131099758;
        public static final int common_google_signin_btn_icon_dark_normal = 2131099759;
        public static final int common_google_signin_btn_icon_dark_normal_background = 2131099760;
        public static final int common_google_signin_btn_icon_disabled = 2131099761;
        public static final int common_google_signin_btn_icon_light = 2131099762;
        public static final int common_google_signin_btn_icon_light_focused = 2131099763;
        public static final int common_google_signin_btn_icon_light_normal = 2131099764;
        public static final int common_google_signin_btn_icon_light_normal_background = 2131099765;
        public static final int common_google_signin_btn_text_dark = 2131099766;
        public static final int common_google_signin_btn_text_dark_focused = 2131099767;
        public static final int common_google_signin_btn_text_dark_normal = 2131099768;
        public static final int common_google_signin_btn_text_dark_normal_background = 2131099769;
        public static final int common_google_signin_btn_text_disabled = 2131099770;
        public static final int common_google_signin_btn_text_light = 2131099771;
        public static final int common_google_signin_btn_text_light_focused = 2131099772;
        public static final int common_google_signin_btn_text_light_normal = 2131099773;
        public static final int common_google_signin_btn_text_light_normal_background = 2131099774;
        public static final int googleg_disabled_color_18 = 2131099816;
        public static final int googleg_standard_color_18 = 2131099817;
        public static final int notification_action_background = 2131099839;
        public static final int notification_bg = 2131099840;
        public static final int notification_bg_low = 2131099841;
        public static final int notification_bg_low_normal = 2131099842;
        public static final int notification_bg_low_pressed = 2131099843;
        public static final int notification_bg_normal = 2131099844;
        public static final int notification_bg_normal_pressed = 2131099845;
        public static final int notification_icon_background = 2131099846;
        public static final int notification_template_icon_bg = 2131099847;
        public static final int notification_template_icon_low_bg = 2131099848;
        public static final int notification_tile_bg = 2131099849;
        public static final int notify_panel_notification_icon_bg = 2131099850;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action0 = 2131165190;
        public static final int action_container = 2131165198;
        public static final int action_divider = 2131165200;
        public static final int action_image = 2131165201;
        public static final int action_text = 2131165207;
        public static final int actions = 2131165208;
        public static final int adjust_height = 2131165223;
        public static final int adjust_width = 2131165224;
        public static final int async = 2131165232;
        public static final int auto = 2131165233;
        public static final int blocking = 2131165237;
        public static final int button = 2131165254;
        public static final int cancel_action = 2131165261;
        public static final int center = 2131165263;
        public static final int chronometer = 2131165273;
        public static final int dark = 2131165282;
        public static final int end_padder = 2131165297;
        public static final int forever = 2131165327;
        public static final int icon = 2131165342;
        public static final int icon_group = 2131165344;
        public static final int icon_only = 2131165345;
        public static final int info = 2131165362;
        public static final int italic = 2131165364;
        public static final int item_touch_helper_previous_elevation = 2131165365;
        public static final int light = 2131165393;
        public static final int line1 = 2131165394;
        public static final int line3 = 2131165395;
        public static final int media_actions = 2131165407;
        public static final int none = 2131165415;
        public static final int normal = 2131165416;
        public static final int notification_background = 2131165417;
        public static final int notification_main_column = 2131165418;
        public static final int notification_main_column_container = 2131165419;
        public static final int radio = 2131165429;
        public static final int right_icon = 2131165433;
        public static final int right_side = 2131165434;
        public static final int standard = 2131165465;
        public static final int status_bar_latest_event_content = 2131165467;
        public static final int text = 2131165480;
        public static final int text2 = 2131165481;
        public static final int time = 2131165488;
        public static final int title = 2131165490;
        public static final int wide = 2131165508;
        public static final int wrap_content = 2131165511;

        private id() {
        }
    }

    public static final class integer {
        public static final int cancel_button_image_alpha = 2131230722;
        public static final int google_play_services_version = 2131230724;
        public static final int status_bar_notification_info_maxnum = 2131230725;

        private integer() {
        }
    }

    public static final class layout {
        public static final int notification_action = 2131296312;
        public static final int notification_action_tombstone = 2131296313;
        public static final int notification_media_action = 2131296314;
        public static final int notification_media_cancel_action = 2131296315;
        public static final int notification_template_big_media = 2131296316;
        public static final int notification_template_big_media_custom = 2131296317;
        public static final int notification_template_big_media_narrow = 2131296318;
        public static final int notification_template_big_media_narrow_custom = 2131296319;
        public static final int notification_template_custom_big = 2131296320;
        public static final int notification_template_icon_group = 2131296321;
        public static final int notification_template_lines_media = 2131296322;
        public static final int notification_template_media = 2131296323;
        public static final int notification_template_media_custom = 2131296324;
        public static final int notification_template_part_chronometer = 2131296325;
        public static final int notification_template_part_time = 2131296326;

        private layout() {
        }
    }

    public static final class string {
        public static final int common_google_play_services_enable_button = 2131427385;
        public static final int common_google_play_services_enable_text = 2131427386;
        public static final int common_google_play_services_enable_title = 2131427387;
        public static final int common_google_play_services_install_button = 2131427388;
        public static final int common_google_play_services_install_text = 2131427389;
        public static final int common_google_play_services_install_title = 2131427390;
        public static final int common_google_play_services_notification_ticker = 2131427392;
        public static final int common_google_play_services_unknown_issue = 2131427393;
        public static final int common_google_play_services_unsupported_text = 2131427394;
        public static final int common_google_play_services_update_button = 2131427395;
        public static final int common_google_play_services_update_text = 2131427396;
        public static final int common_google_play_services_update_title = 2131427397;
        public static final int common_google_play_services_updating_text = 2131427398;
        public static final int common_google_play_services_wear_update_text = 2131427399;
        public static final int common_open_on_phone = 2131427400;
        public static final int common_signin_button_text = 2131427401;
        public static final int common_signin_button_text_long = 2131427402;
        public static final int status_bar_notification_info_overflow = 2131427500;

        private string() {
        }
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131493117;
        public static final int TextAppearance_Compat_Notification_Info = 2131493118;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131493119;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131493120;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131493121;
        public static final int TextAppearance_Compat_Notification_Media = 2131493122;
        public static final int TextAppearance_Compat_Notification_Time = 2131493123;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131493124;
        public static final int TextAppearance_Compat_Notification_Title = 2131493125;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131493126;
        public static final int Theme_IAPTheme = 2131493151;
        public static final int Widget_Compat_NotificationActionContainer = 2131493233;
        public static final int Widget_Compat_NotificationActionText = 2131493234;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] AdsAttrs = new int[]{2130837538, 2130837539, 2130837540};
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] FontFamily = new int[]{2130837659, 2130837660, 2130837661, 2130837662, 2130837663,
                2130837664};
        public static final int[] FontFamilyFont = new int[]{16844082, 16844083, 16844095, 16844143, 16844144,
                2130837657, 2130837665, 2130837666, 2130837667, 2130837878};
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] LoadingImageView = new int[]{2130837593, 2130837680, 2130837681};
        public static final int LoadingImageView_circleCrop = 0;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 2;
        public static final int[] RecyclerView = new int[]{16842948, 16842993, 2130837650, 2130837651, 2130837652,
                2130837653, 2130837654, 2130837691, 2130837794, 2130837817, 2130837823};
        public static final int RecyclerView_android_descendantFocusability = 1;
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_fastScrollEnabled = 2;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 3;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 4;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 5;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 6;
        public static final int RecyclerView_layoutManager = 7;
        public static final int RecyclerView_reverseLayout = 8;
        public static final int RecyclerView_spanCount = 9;
        public static final int RecyclerView_stackFromEnd = 10;
        public static final int[] SignInButton = new int[]{2130837578, 2130837608, 2130837796};
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;

        private styleable() {
        }
    }
}
