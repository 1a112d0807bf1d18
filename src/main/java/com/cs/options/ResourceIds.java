/*
 * Holds integer identifiers as compile-time constants, grouped by kind into four nested holder
 * classes for drawables, view ids, strings and layouts, with no methods and no state beyond the
 * constants. Other code reads them by qualified name, such as ResourceIds.IdRes.title. Each field
 * is a static final int set from a literal, so Java copies the value into every class that reads
 * it when that class is compiled, and a changed number here takes effect elsewhere only after
 * those classes are rebuilt. The four groups use disjoint numeric ranges, so no value means two
 * things across groups, even where a name repeats.
 */
package com.cs.options;

/**
 * Resource identifiers of the app.
 */
public final class ResourceIds {
    /**
     * Drawable identifiers, spanning 2131099648 to 2131099875. Unlike the other groups,
     * declaration order here does not follow numeric order: ic_stub (2131099833) comes before
     * googleg_disabled_color_18 (2131099816). Code that assumes the fields ascend as declared,
     * such as a binary search over them in that order, would misplace entries. No two fields in
     * this group share a value.
     */
    public static final class DrawableRes {
        /**
         * Opens a run of 89 consecutive values that ends at button_cancel (2131099736), each entry
         * being its predecessor plus one; for example abc_btn_check_material is 2131099648 + 3 =
         * 2131099651. A new entry inside this run would collide with a neighbour unless it took an
         * unused number.
         */
        public static final int abc_ab_share_pack_mtrl_alpha = 2131099648;
        public static final int abc_action_bar_item_background_material = 2131099649;
        public static final int abc_btn_borderless_material = 2131099650;
        public static final int abc_btn_check_material = 2131099651;
        public static final int abc_btn_check_to_on_mtrl_000 = 2131099652;
        public static final int abc_btn_check_to_on_mtrl_015 = 2131099653;
        public static final int abc_btn_colored_material = 2131099654;
        public static final int abc_btn_default_mtrl_shape = 2131099655;
        public static final int abc_btn_radio_material = 2131099656;
        public static final int abc_btn_radio_to_on_mtrl_000 = 2131099657;
        public static final int abc_btn_radio_to_on_mtrl_015 = 2131099658;
        /**
         * The numeric suffixes in these two names (00001 and 00012) bear no relation to their
         * values, which are simply consecutive at 2131099659 and 2131099660.
         */
        public static final int abc_btn_switch_to_on_mtrl_00001 = 2131099659;
        public static final int abc_btn_switch_to_on_mtrl_00012 = 2131099660;
        public static final int abc_cab_background_internal_bg = 2131099661;
        public static final int abc_cab_background_top_material = 2131099662;
        public static final int abc_cab_background_top_mtrl_alpha = 2131099663;
        public static final int abc_control_background_material = 2131099664;
        public static final int abc_dialog_material_background = 2131099665;
        public static final int abc_edit_text_material = 2131099666;
        public static final int abc_ic_ab_back_material = 2131099667;
        public static final int abc_ic_arrow_drop_right_black_24dp = 2131099668;
        public static final int abc_ic_clear_material = 2131099669;
        public static final int abc_ic_commit_search_api_mtrl_alpha = 2131099670;
        public static final int abc_ic_go_search_api_material = 2131099671;
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131099672;
        public static final int abc_ic_menu_cut_mtrl_alpha = 2131099673;
        public static final int abc_ic_menu_overflow_material = 2131099674;
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131099675;
        public static final int abc_ic_menu_selectall_mtrl_alpha = 2131099676;
        public static final int abc_ic_menu_share_mtrl_alpha = 2131099677;
        public static final int abc_ic_search_api_material = 2131099678;
        public static final int abc_ic_star_black_16dp = 2131099679;
        public static final int abc_ic_star_black_36dp = 2131099680;
        public static final int abc_ic_star_black_48dp = 2131099681;
        public static final int abc_ic_star_half_black_16dp = 2131099682;
        public static final int abc_ic_star_half_black_36dp = 2131099683;
        public static final int abc_ic_star_half_black_48dp = 2131099684;
        public static final int abc_ic_voice_search_api_material = 2131099685;
        public static final int abc_item_background_holo_dark = 2131099686;
        public static final int abc_item_background_holo_light = 2131099687;
        public static final int abc_list_divider_material = 2131099688;
        public static final int abc_list_divider_mtrl_alpha = 2131099689;
        public static final int abc_list_focused_holo = 2131099690;
        public static final int abc_list_longpressed_holo = 2131099691;
        public static final int abc_list_pressed_holo_dark = 2131099692;
        public static final int abc_list_pressed_holo_light = 2131099693;
        public static final int abc_list_selector_background_transition_holo_dark = 2131099694;
        public static final int abc_list_selector_background_transition_holo_light = 2131099695;
        public static final int abc_list_selector_disabled_holo_dark = 2131099696;
        public static final int abc_list_selector_disabled_holo_light = 2131099697;
        public static final int abc_list_selector_holo_dark = 2131099698;
        public static final int abc_list_selector_holo_light = 2131099699;
        public static final int abc_menu_hardkey_panel_mtrl_mult = 2131099700;
        public static final int abc_popup_background_mtrl_mult = 2131099701;
        public static final int abc_ratingbar_indicator_material = 2131099702;
        public static final int abc_ratingbar_material = 2131099703;
        public static final int abc_ratingbar_small_material = 2131099704;
        public static final int abc_scrubber_control_off_mtrl_alpha = 2131099705;
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131099706;
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131099707;
        public static final int abc_scrubber_primary_mtrl_alpha = 2131099708;
        public static final int abc_scrubber_track_mtrl_alpha = 2131099709;
        public static final int abc_seekbar_thumb_material = 2131099710;
        public static final int abc_seekbar_tick_mark_material = 2131099711;
        public static final int abc_seekbar_track_material = 2131099712;
        public static final int abc_spinner_mtrl_am_alpha = 2131099713;
        public static final int abc_spinner_textfield_background_material = 2131099714;
        public static final int abc_switch_thumb_material = 2131099715;
        public static final int abc_switch_track_mtrl_alpha = 2131099716;
        public static final int abc_tab_indicator_material = 2131099717;
        public static final int abc_tab_indicator_mtrl_alpha = 2131099718;
        public static final int abc_text_cursor_material = 2131099719;
        public static final int abc_text_select_handle_left_mtrl_dark = 2131099720;
        public static final int abc_text_select_handle_left_mtrl_light = 2131099721;
        public static final int abc_text_select_handle_middle_mtrl_dark = 2131099722;
        public static final int abc_text_select_handle_middle_mtrl_light = 2131099723;
        public static final int abc_text_select_handle_right_mtrl_dark = 2131099724;
        public static final int abc_text_select_handle_right_mtrl_light = 2131099725;
        public static final int abc_textfield_activated_mtrl_alpha = 2131099726;
        public static final int abc_textfield_default_mtrl_alpha = 2131099727;
        public static final int abc_textfield_search_activated_mtrl_alpha = 2131099728;
        public static final int abc_textfield_search_default_mtrl_alpha = 2131099729;
        public static final int abc_textfield_search_material = 2131099730;
        public static final int abc_vector_test = 2131099731;
        /**
         * btn_back here (2131099732) is a different constant from IdRes.btn_back (2131165247).
         * With static on-demand imports of both nested classes, the bare name becomes ambiguous
         * and fails to compile where it is used, so refer to it through its class.
         */
        public static final int btn_back = 2131099732;
        public static final int btn_delete = 2131099733;
        public static final int btn_share = 2131099734;
        /**
         * button_back (2131099735) and btn_back (2131099732) are separate constants in this same
         * group despite the similar names.
         */
        public static final int button_back = 2131099735;
        public static final int button_cancel = 2131099736;
        /**
         * Values 2131099737 and 2131099738 are skipped between button_cancel and this entry, so
         * ids in this group are not dense. Subtracting the first value to get an array index would
         * leave holes.
         */
        public static final int button_hor = 2131099739;
        public static final int button_len = 2131099740;
        public static final int button_menu_gallery = 2131099741;
        public static final int button_menu_gallery_selected = 2131099742;
        public static final int button_menu_options = 2131099743;
        public static final int button_menu_options_selected = 2131099744;
        /**
         * Values 2131099745 and 2131099746 are skipped between button_menu_options_selected
         * (2131099744) and this entry (2131099747). In each of the three menu pairs the selected
         * variant is the plain one plus one, but that follows only from where the literals fall,
         * so look each one up by name.
         */
        public static final int button_menu_reticles = 2131099747;
        public static final int button_menu_reticles_selected = 2131099748;
        public static final int button_native = 2131099749;
        public static final int button_num = 2131099750;
        public static final int button_options_selector = 2131099751;
        public static final int button_pictures_selector = 2131099752;
        public static final int button_reticles_selector = 2131099753;
        public static final int button_thi = 2131099754;
        public static final int button_ver = 2131099755;
        /**
         * A run of 19 consecutive values, 2131099756 through 2131099774, all prefixed common_.
         */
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
        /**
         * Jumps from 2131099774 to 2131099821, leaving 46 numbers unused before ic_empty; ic_error
         * follows at 2131099822.
         */
        public static final int ic_empty = 2131099821;
        public static final int ic_error = 2131099822;
        public static final int ic_stub = 2131099833;
        /**
         * Declared after ic_stub but lower in value, this is where declaration order and numeric
         * order part. The two googleg entries sit at 2131099816 and 2131099817, and ic_mode_edit
         * below sits at 2131099827.
         */
        public static final int googleg_disabled_color_18 = 2131099816;
        public static final int googleg_standard_color_18 = 2131099817;
        public static final int ic_mode_edit = 2131099827;
        /**
         * A run of 14 consecutive values from 2131099839 to 2131099852, ending with off and on.
         */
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
        /**
         * off and on are adjacent (2131099851 and 2131099852), yet each is its own literal. Name
         * both rather than computing one from the other, because a renumbering would silently
         * break that arithmetic.
         */
        public static final int off = 2131099851;
        public static final int on = 2131099852;
        /**
         * Jumps from 2131099852 to 2131099873. tooltip_frame_light, at 2131099875, is the largest
         * drawable value.
         */
        public static final int selector_on_off = 2131099873;
        public static final int tooltip_frame_dark = 2131099874;
        public static final int tooltip_frame_light = 2131099875;
    }

    /**
     * View identifiers, 2131165190 to 2131165511, declared in strictly ascending order with gaps.
     * Two names here also occur in other groups, btn_back (DrawableRes) and image (StringRes),
     * each with a different value, so any reference that could see both must include the nested
     * class.
     */
    public static final class IdRes {
        /**
         * A run of 21 consecutive values through activity_gallery at 2131165210. Every value in
         * this file is positive and below Integer.MAX_VALUE (2147483647); a literal above that
         * would not compile as an int.
         */
        public static final int action0 = 2131165190;
        public static final int action_bar = 2131165191;
        public static final int action_bar_activity_content = 2131165192;
        public static final int action_bar_container = 2131165193;
        public static final int action_bar_root = 2131165194;
        public static final int action_bar_spinner = 2131165195;
        public static final int action_bar_subtitle = 2131165196;
        public static final int action_bar_title = 2131165197;
        public static final int action_container = 2131165198;
        public static final int action_context_bar = 2131165199;
        public static final int action_divider = 2131165200;
        public static final int action_image = 2131165201;
        public static final int action_menu_divider = 2131165202;
        public static final int action_menu_presenter = 2131165203;
        public static final int action_mode_bar = 2131165204;
        public static final int action_mode_bar_stub = 2131165205;
        public static final int action_mode_close_button = 2131165206;
        public static final int action_text = 2131165207;
        public static final int actions = 2131165208;
        public static final int activity_chooser_view_content = 2131165209;
        public static final int activity_gallery = 2131165210;
        /**
         * Starts at 2131165212, skipping 2131165211. The nine ad_ entries run consecutively to
         * ad_store at 2131165220.
         */
        public static final int ad_advertiser = 2131165212;
        public static final int ad_app_icon = 2131165213;
        public static final int ad_body = 2131165214;
        public static final int ad_call_to_action = 2131165215;
        public static final int ad_headline = 2131165216;
        public static final int ad_media = 2131165217;
        public static final int ad_price = 2131165218;
        public static final int ad_stars = 2131165219;
        public static final int ad_store = 2131165220;
        public static final int add = 2131165222;
        public static final int adjust_height = 2131165223;
        public static final int adjust_width = 2131165224;
        /**
         * adview_pager, adview_photos and adview_reticles (2131165226 to 2131165228) share
         * suffixes, in the same order, with StringRes banner_pager, banner_photos and
         * banner_reticles (2131427378 to 2131427380). Code that pairs them should do so by name,
         * not by arithmetic on the values.
         */
        public static final int adview_pager = 2131165226;
        public static final int adview_photos = 2131165227;
        public static final int adview_reticles = 2131165228;
        public static final int alertTitle = 2131165229;
        public static final int async = 2131165232;
        public static final int auto = 2131165233;
        public static final int autoRotationLayout = 2131165234;
        public static final int blocking = 2131165237;
        public static final int bottom = 2131165238;
        /**
         * btnDelete (2131165243), btnShare (2131165245) and btn_back (2131165247) each sit two
         * apart, and the numbers between them are unused here. The mix of camel case and
         * underscores must be matched exactly as declared.
         */
        public static final int btnDelete = 2131165243;
        public static final int btnShare = 2131165245;
        public static final int btn_back = 2131165247;
        /**
         * These five btn_cfg_option_ entries, 2131165248 to 2131165252, list the suffixes
         * autorotation, gps, marks, rotation and timer in the same order as the cfg_option_
         * entries below.
         */
        public static final int btn_cfg_option_autorotation = 2131165248;
        public static final int btn_cfg_option_gps = 2131165249;
        public static final int btn_cfg_option_marks = 2131165250;
        public static final int btn_cfg_option_rotation = 2131165251;
        public static final int btn_cfg_option_timer = 2131165252;
        public static final int button = 2131165254;
        public static final int buttonLeft = 2131165255;
        public static final int buttonPanel = 2131165256;
        public static final int buttonRight = 2131165257;
        public static final int cancel_action = 2131165261;
        /**
         * Each cfg_option_ value is its btn_cfg_option_ counterpart plus 18; for autorotation,
         * 2131165266 = 2131165248 + 18. That holds only because of how these literals fall.
         * StringRes has txt_cfg_option_ texts for autorotation, gps and timer but none for marks
         * or rotation, plus a timestamp entry with no counterpart here, so a lookup keyed on the
         * five suffixes finds no string for two of them.
         */
        public static final int cfg_option_autorotation = 2131165266;
        public static final int cfg_option_gps = 2131165267;
        public static final int cfg_option_marks = 2131165268;
        public static final int cfg_option_rotation = 2131165269;
        public static final int cfg_option_timer = 2131165270;
        public static final int checkbox = 2131165272;
        public static final int chronometer = 2131165273;
        public static final int containerLayout = 2131165277;
        public static final int content = 2131165278;
        public static final int contentPanel = 2131165279;
        public static final int custom = 2131165280;
        public static final int customPanel = 2131165281;
        public static final int dark = 2131165282;
        public static final int decor_content_parent = 2131165283;
        public static final int default_activity_button = 2131165284;
        public static final int edit_query = 2131165294;
        public static final int end = 2131165295;
        public static final int endOptionsBar = 2131165296;
        public static final int end_padder = 2131165297;
        public static final int expand_activities_button = 2131165319;
        public static final int expanded_menu = 2131165320;
        public static final int forever = 2131165327;
        public static final int gone = 2131165329;
        public static final int gpsLayout = 2131165330;
        public static final int grid = 2131165331;
        public static final int group_divider = 2131165332;
        public static final int home = 2131165340;
        public static final int icon = 2131165342;
        public static final int icon_group = 2131165344;
        public static final int icon_only = 2131165345;
        /**
         * image here (2131165347) is a view id, distinct from StringRes.image (2131427469).
         */
        public static final int image = 2131165347;
        /**
         * Jumps from 2131165347 to 2131165362 before info.
         */
        public static final int info = 2131165362;
        public static final int invisible = 2131165363;
        public static final int italic = 2131165364;
        public static final int layoutConstraintNative = 2131165373;
        public static final int layoutHead = 2131165374;
        public static final int layoutItemAdview = 2131165375;
        public static final int layoutPagerAd = 2131165377;
        public static final int layoutRelativeOptions = 2131165379;
        public static final int left = 2131165391;
        public static final int light = 2131165393;
        public static final int line1 = 2131165394;
        public static final int line3 = 2131165395;
        public static final int linearLayout = 2131165396;
        public static final int listMode = 2131165398;
        public static final int list_item = 2131165399;
        public static final int loading = 2131165400;
        /**
         * marks_layout and rotation_layout use underscores, while gpsLayout, timerLayout and
         * autoRotationLayout use camel case; write each name exactly as declared.
         */
        public static final int marks_layout = 2131165406;
        public static final int media_actions = 2131165407;
        public static final int message = 2131165408;
        public static final int multiply = 2131165410;
        public static final int nativeAds = 2131165411;
        public static final int native_container = 2131165412;
        public static final int native_options = 2131165413;
        public static final int none = 2131165415;
        public static final int normal = 2131165416;
        public static final int notification_background = 2131165417;
        public static final int notification_main_column = 2131165418;
        public static final int notification_main_column_container = 2131165419;
        public static final int packed = 2131165421;
        public static final int pager = 2131165422;
        public static final int parent = 2131165423;
        public static final int parentPanel = 2131165424;
        public static final int percent = 2131165425;
        public static final int progress = 2131165426;
        public static final int progress_circular = 2131165427;
        public static final int progress_horizontal = 2131165428;
        public static final int radio = 2131165429;
        public static final int right = 2131165432;
        public static final int right_icon = 2131165433;
        public static final int right_side = 2131165434;
        public static final int rootLayout = 2131165435;
        public static final int rotation_layout = 2131165436;
        public static final int screen = 2131165437;
        public static final int scrollIndicatorDown = 2131165438;
        public static final int scrollIndicatorUp = 2131165439;
        public static final int scrollView = 2131165440;
        /**
         * Ten consecutive search_ values, 2131165441 through 2131165450.
         */
        public static final int search_badge = 2131165441;
        public static final int search_bar = 2131165442;
        public static final int search_button = 2131165443;
        public static final int search_close_btn = 2131165444;
        public static final int search_edit_frame = 2131165445;
        public static final int search_go_btn = 2131165446;
        public static final int search_mag_icon = 2131165447;
        public static final int search_plate = 2131165448;
        public static final int search_src_text = 2131165449;
        public static final int search_voice_btn = 2131165450;
        public static final int select_dialog_listview = 2131165451;
        public static final int shortcut = 2131165452;
        public static final int spacer = 2131165457;
        public static final int split_action_bar = 2131165458;
        public static final int splitter = 2131165459;
        public static final int spread = 2131165460;
        public static final int spread_inside = 2131165461;
        public static final int src_atop = 2131165462;
        public static final int src_in = 2131165463;
        public static final int src_over = 2131165464;
        public static final int standard = 2131165465;
        public static final int start = 2131165466;
        public static final int status_bar_latest_event_content = 2131165467;
        public static final int submenuarrow = 2131165468;
        public static final int submit_area = 2131165469;
        /**
         * tabConfig at 2131165471 and tabMode at 2131165473 leave 2131165472 unused; tabPhotos and
         * tabReticles follow consecutively.
         */
        public static final int tabConfig = 2131165471;
        public static final int tabMode = 2131165473;
        public static final int tabPhotos = 2131165474;
        public static final int tabReticles = 2131165475;
        public static final int tabs = 2131165476;
        public static final int tag_transition_group = 2131165477;
        public static final int tag_unhandled_key_event_manager = 2131165478;
        public static final int tag_unhandled_key_listeners = 2131165479;
        public static final int text = 2131165480;
        public static final int text2 = 2131165481;
        public static final int textBody = 2131165482;
        public static final int textSpacerNoButtons = 2131165484;
        public static final int textSpacerNoTitle = 2131165485;
        public static final int textViewTittle = 2131165486;
        public static final int time = 2131165488;
        public static final int timerLayout = 2131165489;
        public static final int title = 2131165490;
        public static final int titleDividerNoCustom = 2131165491;
        public static final int title_template = 2131165492;
        public static final int top = 2131165494;
        public static final int topPanel = 2131165495;
        /**
         * Jumps from 2131165495 to 2131165505. wrap_content, at 2131165511, is the largest view
         * id.
         */
        public static final int uniform = 2131165505;
        public static final int up = 2131165506;
        public static final int wide = 2131165508;
        public static final int wrap = 2131165510;
        public static final int wrap_content = 2131165511;
    }

    /**
     * String identifiers, 2131427330 to 2131427514, declared in strictly ascending order.
     * Numerically the groups run drawable, id, layout, string, but they are declared drawable, id,
     * string, layout, so the order of the nested classes does not follow their values either.
     */
    public static final class StringRes {
        /**
         * A run of 39 consecutive abc_ values ending at 2131427368.
         */
        public static final int abc_action_bar_home_description = 2131427330;
        public static final int abc_action_bar_up_description = 2131427331;
        public static final int abc_action_menu_overflow_description = 2131427332;
        public static final int abc_action_mode_done = 2131427333;
        public static final int abc_activity_chooser_view_see_all = 2131427334;
        public static final int abc_activitychooserview_choose_application = 2131427335;
        public static final int abc_capital_off = 2131427336;
        public static final int abc_capital_on = 2131427337;
        public static final int abc_font_family_body_1_material = 2131427338;
        public static final int abc_font_family_body_2_material = 2131427339;
        public static final int abc_font_family_button_material = 2131427340;
        public static final int abc_font_family_caption_material = 2131427341;
        public static final int abc_font_family_display_1_material = 2131427342;
        public static final int abc_font_family_display_2_material = 2131427343;
        public static final int abc_font_family_display_3_material = 2131427344;
        public static final int abc_font_family_display_4_material = 2131427345;
        public static final int abc_font_family_headline_material = 2131427346;
        public static final int abc_font_family_menu_material = 2131427347;
        public static final int abc_font_family_subhead_material = 2131427348;
        public static final int abc_font_family_title_material = 2131427349;
        public static final int abc_menu_alt_shortcut_label = 2131427350;
        public static final int abc_menu_ctrl_shortcut_label = 2131427351;
        public static final int abc_menu_delete_shortcut_label = 2131427352;
        public static final int abc_menu_enter_shortcut_label = 2131427353;
        public static final int abc_menu_function_shortcut_label = 2131427354;
        public static final int abc_menu_meta_shortcut_label = 2131427355;
        public static final int abc_menu_shift_shortcut_label = 2131427356;
        public static final int abc_menu_space_shortcut_label = 2131427357;
        public static final int abc_menu_sym_shortcut_label = 2131427358;
        public static final int abc_prepend_shortcut_label = 2131427359;
        public static final int abc_search_hint = 2131427360;
        public static final int abc_searchview_description_clear = 2131427361;
        public static final int abc_searchview_description_query = 2131427362;
        public static final int abc_searchview_description_search = 2131427363;
        public static final int abc_searchview_description_submit = 2131427364;
        public static final int abc_searchview_description_voice = 2131427365;
        public static final int abc_shareactionprovider_share_with = 2131427366;
        public static final int abc_shareactionprovider_share_with_application = 2131427367;
        public static final int abc_toolbar_collapse_description = 2131427368;
        /**
         * ad_attribution and app continue that run at 2131427369 and 2131427370, then the next
         * entry jumps to 2131427378.
         */
        public static final int ad_attribution = 2131427369;
        public static final int app = 2131427370;
        public static final int banner_pager = 2131427378;
        public static final int banner_photos = 2131427379;
        public static final int banner_reticles = 2131427380;
        /**
         * A run of 18 consecutive common_ values, 2131427385 through 2131427402.
         */
        public static final int common_google_play_services_enable_button = 2131427385;
        public static final int common_google_play_services_enable_text = 2131427386;
        public static final int common_google_play_services_enable_title = 2131427387;
        public static final int common_google_play_services_install_button = 2131427388;
        public static final int common_google_play_services_install_text = 2131427389;
        public static final int common_google_play_services_install_title = 2131427390;
        public static final int common_google_play_services_notification_channel_name = 2131427391;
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
        /**
         * config_tittle is spelled as declared, as is IdRes.textViewTittle; a reference must match
         * that spelling exactly.
         */
        public static final int config_options = 2131427403;
        public static final int config_tittle = 2131427404;
        public static final int descr_image = 2131427409;
        /**
         * Because every constant is a plain int, passing this string id where a view id such as
         * IdRes.image is expected still compiles. Only the qualifying class name tells the two
         * apart.
         */
        public static final int image = 2131427469;
        public static final int native_settings = 2131427479;
        public static final int optics = 2131427482;
        public static final int pictures = 2131427486;
        public static final int search_menu_title = 2131427496;
        public static final int status_bar_notification_info_overflow = 2131427500;
        /**
         * Four txt_cfg_option_ entries at 2131427509, 2131427510, 2131427513 and 2131427514;
         * 2131427511 and 2131427512 are unused here. The timestamp entry has no btn_ or cfg_
         * partner in IdRes.
         */
        public static final int txt_cfg_option_autorotation = 2131427509;
        public static final int txt_cfg_option_gps = 2131427510;
        public static final int txt_cfg_option_timer = 2131427513;
        public static final int txt_cfg_option_timestamp = 2131427514;
    }

    /**
     * Layout identifiers, 2131296256 to 2131296331, declared in strictly ascending order. The
     * whole range lies between the view-id range and the string range, even though this group is
     * declared last.
     */
    public static final class LayoutRes {
        /**
         * A run of 28 consecutive abc_ values ending at 2131296283. activity_options then skips
         * 2131296284.
         */
        public static final int abc_action_bar_title_item = 2131296256;
        public static final int abc_action_bar_up_container = 2131296257;
        public static final int abc_action_menu_item_layout = 2131296258;
        public static final int abc_action_menu_layout = 2131296259;
        public static final int abc_action_mode_bar = 2131296260;
        public static final int abc_action_mode_close_item_material = 2131296261;
        public static final int abc_activity_chooser_view = 2131296262;
        public static final int abc_activity_chooser_view_list_item = 2131296263;
        public static final int abc_alert_dialog_button_bar_material = 2131296264;
        public static final int abc_alert_dialog_material = 2131296265;
        public static final int abc_alert_dialog_title_material = 2131296266;
        public static final int abc_cascading_menu_item_layout = 2131296267;
        public static final int abc_dialog_title_material = 2131296268;
        public static final int abc_expanded_menu_layout = 2131296269;
        public static final int abc_list_menu_item_checkbox = 2131296270;
        public static final int abc_list_menu_item_icon = 2131296271;
        public static final int abc_list_menu_item_layout = 2131296272;
        public static final int abc_list_menu_item_radio = 2131296273;
        public static final int abc_popup_menu_header_item_layout = 2131296274;
        public static final int abc_popup_menu_item_layout = 2131296275;
        public static final int abc_screen_content_include = 2131296276;
        public static final int abc_screen_simple = 2131296277;
        public static final int abc_screen_simple_overlay_action_mode = 2131296278;
        public static final int abc_screen_toolbar = 2131296279;
        public static final int abc_search_dropdown_item_icons_2line = 2131296280;
        public static final int abc_search_view = 2131296281;
        public static final int abc_select_dialog_material = 2131296282;
        public static final int abc_tooltip = 2131296283;
        public static final int activity_options = 2131296285;
        /**
         * fr_image_pager sits at 2131296300, and fragment_photos jumps to 2131296303. The
         * fragment_ entries run consecutively, then frame_native (2131296307) and the three item_
         * entries (2131296308 to 2131296310) follow with a single gap before them.
         */
        public static final int fr_image_pager = 2131296300;
        public static final int fragment_photos = 2131296303;
        public static final int fragment_reticles = 2131296304;
        public static final int fragment_settings = 2131296305;
        public static final int frame_native = 2131296307;
        public static final int item_grid = 2131296308;
        public static final int item_grid_reticles = 2131296309;
        public static final int item_pager_image = 2131296310;
        /**
         * A run of 15 consecutive notification_ values, 2131296312 through 2131296326.
         */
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
        /**
         * The final five values, 2131296327 to 2131296331, close the group;
         * support_simple_spinner_dropdown_item is the largest layout value.
         */
        public static final int pager_activity = 2131296327;
        public static final int select_dialog_item_material = 2131296328;
        public static final int select_dialog_multichoice_material = 2131296329;
        public static final int select_dialog_singlechoice_material = 2131296330;
        public static final int support_simple_spinner_dropdown_item = 2131296331;
    }
}
