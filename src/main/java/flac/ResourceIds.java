/*
 * Collects integer identifiers, one nested holder class per resource kind named by the class:
 * attributes, booleans, dimensions, drawables, view IDs, layouts, integers, strings and styles.
 * Styleable is different: it pairs arrays of attribute values with int constants that name
 * positions inside those arrays. Several Styleable arrays repeat values declared in Attr, so the
 * two groups must be kept in step. Every int field is a compile-time constant, so the compiler
 * copies its value into any class that reads it, and such classes must be recompiled when a value
 * here changes.
 */
package flac;

public final class ResourceIds {
  /**
   * The private constructor, repeated in every nested holder, keeps these constant-only classes
   * from being instantiated.
   */
  private ResourceIds() {}

  /**
   * Attribute identifiers. Some of them reappear as elements of the Styleable arrays below. For
   * example, bar_destination_count through bar_try_jump_on_release (2130969175 to 2130969181) make
   * up AnimatedStateListDrawableCompat in that order.
   */
  public static final class Attr {
    /**
     * 2130968624 is also the element at index 3 of Styleable.AlertDialogLayout.
     */
    public static final int ambientEnabled = 2130968624;
    public static final int artwork_display_mode = 2130969172;
    public static final int bar_destination_count = 2130969175;
    public static final int bar_height = 2130969176;
    public static final int bar_padding = 2130969177;
    public static final int bar_spacing = 2130969178;
    public static final int bar_touch_slop = 2130969179;
    public static final int bar_try_cancel_on_moving = 2130969180;
    public static final int bar_try_jump_on_release = 2130969181;
    public static final int bar_using_target_size = 2130969182;
    /**
     * buffered_color and cancelled_color, together with artwork_display_mode,
     * bar_using_target_size and showTimeouts, form the last five entries of
     * Styleable.AnimatedStateListDrawableItem.
     */
    public static final int buffered_color = 2130969183;
    public static final int cancelled_color = 2130969184;
    public static final int controller_layout_id = 2130969292;
    public static final int default_overlay = 2130969550;
    public static final int ignore_trackball = 2130969617;
    public static final int played_color = 2130969683;
    public static final int showTimeouts = 2130969973;

    private Attr() {}
  }

  /**
   * Each constant is only an identifier. The boolean value itself is not stored in this class.
   */
  public static final class Bool {
    public static final int exo_media_button_allow_long_press = 2131099682;
    public static final int exo_media_button_pause_on_long_press = 2131099683;
    public static final int enable_bar_gesture = 2131100553;
    public static final int enable_bar_try_jump_on_release = 2131100554;

    private Bool() {}
  }

  /**
   * Dimension identifiers, not sizes. The value 2131165325 says nothing about how large the margin
   * is.
   */
  public static final class Dimen {
    public static final int bar_gesture_bottom_margin = 2131165325;
    public static final int bar_gesture_margin = 2131165326;
    public static final int bar_tap_target_height = 2131165327;
    public static final int menu_margin = 2131165328;
    public static final int menu_text_margin = 2131165329;
    public static final int mini_player_button_size = 2131165330;
    public static final int mini_player_padding = 2131165331;
    public static final int player_navigation_button_size = 2131166170;
    public static final int player_navigation_checkbox_margins = 2131166171;
    public static final int player_navigation_checkbox_size = 2131166172;
    public static final int player_navigation_list_item_gap_size = 2131166173;
    public static final int player_navigation_padding = 2131166174;
    public static final int player_navigation_space = 2131166175;
    /**
     * The _half and _quarter entries are separate identifiers with consecutive values (2131166175,
     * 2131166176, 2131166177). They are not derived from player_navigation_space.
     */
    public static final int player_navigation_space_half = 2131166176;
    public static final int player_navigation_space_quarter = 2131166177;
    public static final int player_navigation_text_size = 2131166178;
    public static final int player_settings_checkbox_size = 2131166179;
    public static final int player_settings_line_space = 2131166180;
    public static final int player_unit_size = 2131166181;
    public static final int player_white_line_space = 2131166182;
    public static final int player_white_line_space_half = 2131166183;
    public static final int seek_bar_width = 2131166184;

    private Dimen() {}
  }

  /**
   * Values run consecutively from 2131231581, except for a gap of one before select_card and
   * another before sound_anim. One identifier therefore cannot be computed from another by offset.
   */
  public static final class Drawable2 {
    public static final int icon_check = 2131231581;
    public static final int ic_action_check_mark_black = 2131231582;
    public static final int ic_action_checkmark_black = 2131231583;
    public static final int ic_action_settings_black = 2131231584;
    public static final int root_button = 2131231585;
    public static final int root_button_colored = 2131231586;
    public static final int seek_bar_bg = 2131231587;
    public static final int select_card = 2131231589;
    public static final int sound_anim = 2131231591;
    public static final int sound_icon = 2131231592;
    public static final int sound_icon_muted = 2131231593;
    public static final int test = 2131231594;

    private Drawable2() {}
  }

  /**
   * View identifiers. Every value in this group is distinct, so each one can tell views apart
   * within a layout.
   */
  public static final class Id {
    public static final int alertTitle = 2131361807;
    public static final int ambient_mode_support_action_id = 2131361808;
    public static final int bar_destination_now_playing = 2131361809;
    public static final int bar_destination_queue = 2131361810;
    public static final int bar_progress_bar = 2131361811;
    public static final int buffered_bar = 2131361812;
    public static final int button_title = 2131361813;
    public static final int cancelled_bar = 2131361814;
    /**
     * gamma_setting_menu and its numbered children take consecutive values from 2131361815 to
     * 2131361829. Each is still its own constant, and only the name links a child to its parent.
     */
    public static final int gamma_setting_menu = 2131361815;
    public static final int gamma_setting_menu_1 = 2131361816;
    public static final int gamma_setting_menu_1_1 = 2131361817;
    public static final int gamma_setting_menu_1_2 = 2131361818;
    public static final int gamma_setting_menu_1_3 = 2131361819;
    public static final int gamma_setting_menu_1_4 = 2131361820;
    public static final int gamma_setting_menu_1_5 = 2131361821;
    public static final int gamma_setting_menu_2 = 2131361822;
    public static final int gamma_setting_menu_2_1 = 2131361823;
    public static final int gamma_setting_menu_2_2 = 2131361824;
    public static final int gamma_setting_menu_2_3 = 2131361825;
    public static final int gamma_setting_menu_2_4 = 2131361826;
    public static final int gamma_setting_menu_2_5 = 2131361827;
    public static final int gamma_setting_menu_3 = 2131361828;
    public static final int gamma_setting_menu_4 = 2131361829;
    public static final int icon = 2131361830;
    public static final int icon_done = 2131361831;
    public static final int icons = 2131361832;
    public static final int multi_purpose_button = 2131361833;
    public static final int player_audio_item = 2131361834;
    public static final int player_maximize_back_switch = 2131361835;
    public static final int player_overscan_setting_menu = 2131361836;
    public static final int player_overscan_setting_menu_0 = 2131361837;
    public static final int player_overscan_setting_menu_1 = 2131361838;
    public static final int player_overscan_setting_menu_2 = 2131361839;
    public static final int player_setting_button = 2131361855;
    public static final int player_setting_menu = 2131361857;
    public static final int player_skip_button = 2131361858;
    public static final int player_subtitled_item = 2131361864;
    public static final int player_text_item = 2131361865;
    public static final int player_thumbs_down = 2131361915;
    public static final int player_thumbs_up = 2131361941;
    public static final int playlistSplitter = 2131362072;
    public static final int replay_button = 2131362148;
    public static final int settings_button = 2131362299;
    public static final int thumbtack = 2131362369;
    public static final int time = 2131362371;
    public static final int time_path = 2131362397;
    public static final int title_template = 2131362401;
    public static final int topPanel = 2131362428;
    public static final int touch_outside = 2131362429;
    public static final int visualizer_align_center = 2131362640;
    public static final int visualizer_align_left = 2131362648;
    public static final int visualizer_align_right = 2131362649;
    public static final int visualizer_classic = 2131362650;
    public static final int visualizer_overlay = 2131362766;
    public static final int visualizer_panel_height_1 = 2131362767;
    /**
     * visualizer_panel_height_1 is 2131362767 but _2 jumps to 2131362931. Stepping by index from
     * the first height would therefore land on the wrong identifier, while heights 2 to 7 happen
     * to be consecutive.
     */
    public static final int visualizer_panel_height_2 = 2131362931;
    public static final int visualizer_panel_height_3 = 2131362932;
    public static final int visualizer_panel_height_4 = 2131362933;
    public static final int visualizer_panel_height_5 = 2131362934;
    public static final int visualizer_panel_height_6 = 2131362935;
    public static final int visualizer_panel_height_7 = 2131362936;
    public static final int visualizer_watt = 2131362937;
    public static final int visualizer_width_0 = 2131362938;
    public static final int visualizer_width_1 = 2131362939;
    public static final int visualizer_width_2 = 2131362940;
    public static final int visualizer_width_3 = 2131362941;
    public static final int visualizer_width_4 = 2131362942;
    public static final int visualizer_width_5 = 2131362943;
    public static final int volumeBar = 2131362945;
    public static final int volume_button = 2131362946;
    public static final int watt = 2131362996;
    public static final int white_line = 2131362999;
    public static final int youtube_button = 2131363107;

    private Id() {}
  }

  /**
   * The only layout identifier in this file.
   */
  public static final class Layout {
    public static final int exo_playback_control_view = 2131427412;

    private Layout() {}
  }

  /**
   * These are identifiers of integer resources, not the integers themselves. player_surface_ratio,
   * for instance, is an identifier and not a ratio.
   */
  public static final class IntegerRes {
    public static final int exo_media_button_opacity_percentage_disabled = 2131558465;
    public static final int player_main_on_attached_max_width = 2131558654;
    public static final int player_main_on_attached_paddings = 2131558655;
    public static final int player_surface_margins = 2131558662;
    public static final int player_surface_min_size = 2131558663;
    public static final int player_surface_ratio = 2131558667;
    public static final int youtube_button_ratio = 2131558668;

    private IntegerRes() {}
  }

  /**
   * String resource identifiers. The text is looked up elsewhere through these values.
   */
  public static final class StringRes {
    public static final int voice_override_subtitle_description = 2131951925;
    public static final int voice_search_description_close = 2131951926;
    public static final int voice_search_description_open = 2131951927;
    public static final int voice_search_subtitle_close_2 = 2131951928;
    public static final int voice_search_subtitle_open_2 = 2131951929;
    public static final int voice_search_title_close = 2131951930;
    public static final int voice_search_title_open = 2131951931;
    public static final int voice_start_subtitle = 2131951932;
    public static final int voice_start_title = 2131951933;
    public static final int pick_video_from = 2131952498;

    private StringRes() {}
  }

  /**
   * Style identifiers. The underscores stand in for the dots of hierarchical style names, because
   * a field name cannot contain a dot.
   */
  public static final class Style {
    public static final int BaseTheme_AlertDialog_Rounded = 2132017741;
    public static final int BaseTheme_AppCompatToolbarStyle_Dark = 2132017742;
    public static final int BaseTheme_AppCompatToolbarStyle_Light = 2132017744;
    public static final int BaseTheme_CircleCard = 2132017747;
    public static final int BaseTheme_CircleCard_Soft = 2132017749;
    public static final int BaseTheme_MaterialAlertDialog_Rounded = 2132018142;
    public static final int BaseTheme_RoundCorner_DarkGray = 2132018143;

    private Style() {}
  }

  /**
   * Holds two kinds of member: int arrays of attribute values, and int constants that are
   * positions inside those arrays, prefixed with the array's name. Index values repeat, with
   * several equal to 0, because each one counts within its own array.
   */
  public static final class Styleable {
    public static final int AppCompatTheme_switchStyle = 8;
    public static final int AppCompatTheme_textAppearanceLargePopupMenu = 9;
    /**
     * The BarScrubber_ indices run from 0 to 11 without gaps, one for each of twelve positions.
     */
    public static final int BarScrubber_buffered_color = 0;
    public static final int BarScrubber_bar_destination_count = 1;
    public static final int BarScrubber_bar_height = 2;
    public static final int BarScrubber_bar_padding = 3;
    public static final int BarScrubber_bar_spacing = 4;
    public static final int BarScrubber_bar_touch_slop = 5;
    public static final int BarScrubber_cancelled_color = 6;
    public static final int BarScrubber_played_color = 7;
    public static final int BarScrubber_bar_try_cancel_on_moving = 8;
    public static final int BarScrubber_bar_try_jump_on_release = 9;
    public static final int BarScrubber_bar_using_target_size = 10;
    public static final int BarScrubber_default_overlay = 11;
    /**
     * This pair of indices counts from 0 independently of the BarScrubber_ indices above.
     */
    public static final int BarScrubberBehavior_layout_bar_gesture = 0;
    public static final int BarScrubberBehavior_layout_bar_jump = 1;
    public static final int AlertDialog_android_layout = 0;
    public static final int AlertDialog_buttonPanelSideLayout = 1;
    public static final int AlertDialogLayout_android_layout_gravity = 0;
    public static final int AlertDialogLayout_android_orientation = 1;
    public static final int AlertDialogLayout_buttonIconDimen = 2;
    public static final int AlertDialogLayout_horizontalProgressLayout = 3;
    public static final int AlertDialogLayout_listItemLayout = 4;
    public static final int AnimatedStateListDrawableCompat_android_dither = 0;
    public static final int AnimatedStateListDrawableCompat_android_visible = 1;
    public static final int AnimatedStateListDrawableCompat_android_variablePadding = 2;
    public static final int AnimatedStateListDrawableCompat_android_constantSize = 3;
    public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 4;
    public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 5;
    public static final int AnimatedStateListDrawableCompat_android_alpha = 6;
    /**
     * The Item indices 0, 1 and 7 and the Transition indices 2 to 6 select from two different
     * arrays, even though the names share a prefix.
     */
    public static final int AnimatedStateListDrawableItem_android_id = 0;
    public static final int AnimatedStateListDrawableItem_android_drawable = 1;
    public static final int AnimatedStateListDrawableTransition_android_fromId = 2;
    public static final int AnimatedStateListDrawableTransition_android_toId = 3;
    public static final int AnimatedStateListDrawableTransition_android_reversible = 4;
    public static final int AnimatedStateListDrawableTransition_android_drawable = 5;
    public static final int AnimatedStateListDrawableTransition_animation = 6;
    /**
     * Index 7 selects AnimatedStateListDrawableItem[7], which is 2130969183, the same value as
     * Attr.buffered_color.
     */
    public static final int AnimatedStateListDrawableItem_buffered_color = 7;
    /**
     * Each array below is in ascending order. A new attribute goes in at its sorted position, and
     * every index constant for later positions in that array must grow by one.
     */
    public static final int[] BarSeekBar = {16843173, 16844052};
    /**
     * 2130969617 and 2130969683 are the values of Attr.ignore_trackball and Attr.played_color.
     */
    public static final int[] AlertDialog = {2130969617, 2130969683};
    /**
     * 16843173 is also the first element of BarSeekBar. The last two elements equal
     * Attr.ambientEnabled and Attr.controller_layout_id.
     */
    public static final int[] AlertDialogLayout = {16843173, 16843551, 16844359, 2130968624, 2130969292};
    /**
     * Seven entries, so valid indices run from 0 to 6. The AnimatedStateListDrawableCompat_
     * constants cover exactly that range.
     */
    public static final int[] AnimatedStateListDrawableCompat = {2130969175, 2130969176, 2130969177,
        2130969178, 2130969179, 2130969180, 2130969181};
    /**
     * Ten entries: five values that match no Attr constant come first, followed by the five Attr
     * values listed at buffered_color.
     */
    public static final int[] AnimatedStateListDrawableItem = {16844082, 16844083, 16844095, 16844143,
        16844144, 2130969172, 2130969182, 2130969183, 2130969184, 2130969973};
    /**
     * Twelve entries with valid indices 0 to 11. The Transition constants above name only
     * positions 2 to 6.
     */
    public static final int[] AnimatedStateListDrawableTransition = {16843165, 16843166, 16843169,
        16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};

    private Styleable() {}
  }
}
