package com.calnedor.readygo;

import android.support.annotation.AttrRes;

/**
 * R2 holds only static final int fields with literal initializers, so Java treats each one as a
 * compile-time constant. That lets them appear in annotation arguments and switch case labels. It
 * also means javac copies the number into every class that reads it, so a changed value here
 * reaches already compiled callers only after they are recompiled.
 */
public final class R2 {

    public static final class attr {
        //默认圆环进度的大小
        @AttrRes
        public final static int arc_stroke_width = 2130968629;
        /**
         * Worked example: 2130968629 is 0x7F040035. In the Android id layout 0xPPTTEEEE, the top
         * byte 0x7F is the app's own package, the next byte is the resource type, and the low 16
         * bits are the entry index. The field above this one is therefore entry 0x0035, and
         * arc_suffix_text is 0x7F040036.
         */
        @AttrRes
        public final static int arc_suffix_text = 2130968630;
        @AttrRes
        public final static int arc_suffix_text_padding = 2130968631;
        @AttrRes
        public final static int arc_suffix_text_size = 2130968632;
        @AttrRes
        public final static int arc_text_color = 2130968633;
        //默认中心显示文字的大小
        @AttrRes
        public final static int arc_text_size = 2130968634;
        //默认圆环进度的背景颜色
        @AttrRes
        public final static int arc_unfinished_color = 2130968635;

        @AttrRes
        public final static int arrowHeadLength = 2130968636;
        @AttrRes
        public final static int arrowShaftLength = 2130968637;
        @AttrRes
        public final static int autoCompleteTextViewStyle = 2130968638;
        @AttrRes
        public final static int background = 2130968639;
        @AttrRes
        public final static int backgroundSplit = 2130968640;
        @AttrRes
        public final static int backgroundStacked = 2130968641;
        @AttrRes
        public final static int backgroundTint = 2130968642;
        @AttrRes
        public final static int backgroundTintMode = 2130968643;
        @AttrRes
        public final static int barLength = 2130968644;
        @AttrRes
        public final static int behavior_autoHide = 2130968645;
        @AttrRes
        public final static int behavior_hideable = 2130968646;
        @AttrRes
        public final static int behavior_overlapTop = 2130968647;
        @AttrRes
        public final static int behavior_peekHeight = 2130968648;
        @AttrRes
        public final static int behavior_skipCollapsed = 2130968649;
        //宽度
        @AttrRes
        public final static int borderWidth = 2130968650;
        /**
         * This sorts after borderWidth only because 'W' is lower in ASCII than 'l'. Reordering by
         * a case-insensitive rule would swap the pair and break the one-step sequence of ids.
         */
        @AttrRes
        public final static int borderlessButtonStyle = 2130968651;
        @AttrRes
        public final static int bottomSheetDialogTheme = 2130968652;
        @AttrRes
        public final static int bottomSheetStyle = 2130968653;

        @AttrRes
        public final static int bsb_always_show_bubble = 2130968654;
        @AttrRes
        public final static int bsb_always_show_bubble_delay = 2130968655;
        @AttrRes
        public final static int bsb_anim_duration = 2130968656;
        @AttrRes
        public final static int bsb_auto_adjust_section_mark = 2130968657;
        @AttrRes
        public final static int bsb_bubble_color = 2130968658;
        @AttrRes
        public final static int bsb_bubble_text_color = 2130968659;
        @AttrRes
        public final static int bsb_bubble_text_size = 2130968660;
        @AttrRes
        public final static int bsb_hide_bubble = 2130968661;
        @AttrRes
        public final static int bsb_is_float_type = 2130968662;
        /**
         * bsb_max and bsb_min are attribute ids, so their numeric order says nothing about the
         * range. The actual bounds come from whatever layout or style sets these attributes.
         */
        @AttrRes
        public final static int bsb_max = 2130968663;
        @AttrRes
        public final static int bsb_min = 2130968664;
        @AttrRes
        public final static int bsb_progress = 2130968665;
        @AttrRes
        public final static int bsb_second_track_color = 2130968666;
        @AttrRes
        public final static int bsb_second_track_size = 2130968667;
        @AttrRes
        public final static int bsb_section_count = 2130968668;
        @AttrRes
        public final static int bsb_section_text_color = 2130968669;
        @AttrRes
        public final static int bsb_section_text_interval = 2130968670;
        @AttrRes
        public final static int bsb_section_text_position = 2130968671;
        @AttrRes
        public final static int bsb_section_text_size = 2130968672;
        @AttrRes
        public final static int bsb_seek_by_section = 2130968673;
        @AttrRes
        public final static int bsb_show_progress_in_float = 2130968674;
        @AttrRes
        public final static int bsb_show_section_mark = 2130968675;
        @AttrRes
        public final static int bsb_show_section_text = 2130968676;
        @AttrRes
        public final static int bsb_show_thumb_text = 2130968677;
        @AttrRes
        public final static int bsb_thumb_color = 2130968678;
        @AttrRes
        public final static int bsb_thumb_radius = 2130968679;
        @AttrRes
        public final static int bsb_thumb_radius_on_dragging = 2130968680;
        @AttrRes
        public final static int bsb_thumb_text_color = 2130968681;
        @AttrRes
        public final static int bsb_thumb_text_size = 2130968682;
        @AttrRes
        public final static int bsb_touch_to_seek = 2130968683;
        @AttrRes
        public final static int bsb_track_color = 2130968684;
        @AttrRes
        public final static int bsb_track_size = 2130968685;

        @AttrRes
        public final static int buttonBarButtonStyle = 2130968686;
        @AttrRes
        public final static int buttonBarNegativeButtonStyle = 2130968687;
        @AttrRes
        public final static int buttonBarNeutralButtonStyle = 2130968688;
        @AttrRes
        public final static int buttonBarPositiveButtonStyle = 2130968689;
        @AttrRes
        public final static int buttonBarStyle = 2130968690;
        @AttrRes
        public final static int buttonGravity = 2130968691;
        @AttrRes
        public final static int buttonPanelSideLayout = 2130968692;
        @AttrRes
        public final static int buttonStyle = 2130968693;
        @AttrRes
        public final static int buttonStyleSmall = 2130968694;
        @AttrRes
        public final static int buttonTint = 2130968695;
        @AttrRes
        public final static int buttonTintMode = 2130968696;
        @AttrRes
        public final static int canLeftSwipe = 2130968697;
        @AttrRes
        public final static int canRightSwipe = 2130968698;
        @AttrRes
        public final static int cardBackgroundColor = 2130968699;
        @AttrRes
        public final static int cardCornerRadius = 2130968700;
        @AttrRes
        public final static int cardElevation = 2130968701;
        @AttrRes
        public final static int cardMaxElevation = 2130968702;
        @AttrRes
        public final static int cardPreventCornerOverlap = 2130968703;
        @AttrRes
        public final static int cardUseCompatPadding = 2130968704;
        @AttrRes
        public final static int checkboxStyle = 2130968705;
        @AttrRes
        public final static int checkedTextViewStyle = 2130968706;
        /**
         * circleProgressStyle takes an id lower than every circle_ name because 'P' sorts before
         * '_'. The same rule places donutProgressStyle ahead of the donut_ fields.
         */
        @AttrRes
        public final static int circleProgressStyle = 2130968707;
        @AttrRes
        public final static int circle_finished_color = 2130968708;
        /**
         * This is an attribute id like its neighbours, not a maximum. The range value is read at
         * run time from the attribute set under this id.
         */
        @AttrRes
        public final static int circle_max = 2130968709;
        @AttrRes
        public final static int circle_prefix_text = 2130968710;
        @AttrRes
        public final static int circle_progress = 2130968711;
        @AttrRes
        public final static int circle_suffix_text = 2130968712;
        @AttrRes
        public final static int circle_text_color = 2130968713;
        @AttrRes
        public final static int circle_text_size = 2130968714;
        @AttrRes
        public final static int circle_unfinished_color = 2130968715;
        @AttrRes
        public final static int civ_border_color = 2130968716;
        @AttrRes
        public final static int civ_border_overlay = 2130968717;
        @AttrRes
        public final static int civ_border_width = 2130968718;
        @AttrRes
        public final static int civ_fill_color = 2130968719;
        @AttrRes
        public final static int closeIcon = 2130968720;
        @AttrRes
        public final static int closeItemLayout = 2130968721;
        @AttrRes
        public final static int collapseContentDescription = 2130968722;
        @AttrRes
        public final static int collapseIcon = 2130968723;
        @AttrRes
        public final static int collapsedTitleGravity = 2130968724;
        @AttrRes
        public final static int collapsedTitleTextAppearance = 2130968725;
        /**
         * A bare name sorts before every longer name that starts with it. That is why color sits
         * between collapsedTitleTextAppearance and colorAccent, and why layout sits just before
         * layoutManager.
         */
        @AttrRes
        public final static int color = 2130968726;
        @AttrRes
        public final static int colorAccent = 2130968727;
        @AttrRes
        public final static int colorBackgroundFloating = 2130968728;
        @AttrRes
        public final static int colorButtonNormal = 2130968729;
        @AttrRes
        public final static int colorControlActivated = 2130968730;
        @AttrRes
        public final static int colorControlHighlight = 2130968731;
        @AttrRes
        public final static int colorControlNormal = 2130968732;
        @AttrRes
        public final static int colorPrimary = 2130968733;
        @AttrRes
        public final static int colorPrimaryDark = 2130968734;
        @AttrRes
        public final static int colorSwitchThumbNormal = 2130968735;
        @AttrRes
        public final static int commitIcon = 2130968736;
        @AttrRes
        public final static int constraintSet = 2130968737;
        @AttrRes
        public final static int contentInsetEnd = 2130968738;
        @AttrRes
        public final static int contentInsetEndWithActions = 2130968739;
        @AttrRes
        public final static int contentInsetLeft = 2130968740;
        @AttrRes
        public final static int contentInsetRight = 2130968741;
        @AttrRes
        public final static int contentInsetStart = 2130968742;
        @AttrRes
        public final static int contentInsetStartWithNavigation = 2130968743;
        @AttrRes
        public final static int contentPadding = 2130968744;
        @AttrRes
        public final static int contentPaddingBottom = 2130968745;
        @AttrRes
        public final static int contentPaddingLeft = 2130968746;
        @AttrRes
        public final static int contentPaddingRight = 2130968747;
        @AttrRes
        public final static int contentPaddingTop = 2130968748;
        @AttrRes
        public final static int contentScrim = 2130968749;
        @AttrRes
        public final static int contentView = 2130968750;
        @AttrRes
        public final static int controlBackground = 2130968751;
        @AttrRes
        public final static int counterEnabled = 2130968752;
        @AttrRes
        public final static int counterMaxLength = 2130968753;
        @AttrRes
        public final static int counterOverflowTextAppearance = 2130968754;
        @AttrRes
        public final static int counterTextAppearance = 2130968755;
        @AttrRes
        public final static int cropBorderColor = 2130968756;
        @AttrRes
        public final static int cropBorderWidth = 2130968757;
        @AttrRes
        public final static int cropFocusHeight = 2130968758;
        @AttrRes
        public final static int cropFocusWidth = 2130968759;
        @AttrRes
        public final static int cropMaskColor = 2130968760;
        @AttrRes
        public final static int cropStyle = 2130968761;
        @AttrRes
        public final static int customNavigationLayout = 2130968762;
        @AttrRes
        public final static int dddividerColor = 2130968763;
        @AttrRes
        public final static int ddmaskColor = 2130968764;
        @AttrRes
        public final static int ddmenuBackgroundColor = 2130968765;
        /**
         * Despite the word Percent in the name, this is an id like the rest. How the read value is
         * scaled depends on the code that reads it.
         */
        @AttrRes
        public final static int ddmenuMenuHeightPercent = 2130968766;
        @AttrRes
        public final static int ddmenuSelectedIcon = 2130968767;
        @AttrRes
        public final static int ddmenuTextSize = 2130968768;
        @AttrRes
        public final static int ddmenuUnselectedIcon = 2130968769;
        @AttrRes
        public final static int ddtextSelectedColor = 2130968770;
        @AttrRes
        public final static int ddtextUnselectedColor = 2130968771;
        @AttrRes
        public final static int ddunderlineColor = 2130968772;
        @AttrRes
        public final static int defaultQueryHint = 2130968773;
        @AttrRes
        public final static int delay_time = 2130968774;
        @AttrRes
        public final static int dialogPreferredPadding = 2130968775;
        @AttrRes
        public final static int dialogTheme = 2130968776;
        @AttrRes
        public final static int displayOptions = 2130968777;
        @AttrRes
        public final static int divider = 2130968778;
        @AttrRes
        public final static int dividerHorizontal = 2130968779;
        @AttrRes
        public final static int dividerPadding = 2130968780;
        @AttrRes
        public final static int dividerVertical = 2130968781;
        @AttrRes
        public final static int donutProgressStyle = 2130968782;
        @AttrRes
        public final static int donut_background_color = 2130968783;
        //顶部角度
        @AttrRes
        public final static int donut_circle_starting_degree = 2130968784;
        //完成区域的颜色
        @AttrRes
        public final static int donut_finished_color = 2130968785;
        //完成区域的宽度
        @AttrRes
        public final static int donut_finished_stroke_width = 2130968786;
        //中心文字的下部文字
        @AttrRes
        public final static int donut_inner_bottom_text = 2130968787;
        //中心文件的下部文字颜色
        @AttrRes
        public final static int donut_inner_bottom_text_color = 2130968788;
        //中心文件的下部文字大小
        @AttrRes
        public final static int donut_inner_bottom_text_size = 2130968789;
        //中心区域显示的背景图
        @AttrRes
        public final static int donut_inner_drawable = 2130968790;
        //最大展示数
        @AttrRes
        public final static int donut_max = 2130968791;
        /**
         * The donut_ fields run without a gap from 2130968782 to 2130968800. A new donut_
         * attribute must take its sorted place inside that run.
         */
        @AttrRes
        public final static int donut_prefix_text = 2130968792;
        //显示的具体进度
        @AttrRes
        public final static int donut_progress = 2130968793;
        //设置是否显示默认的显示进度
        @AttrRes
        public final static int donut_show_text = 2130968794;
        @AttrRes
        public final static int donut_suffix_text = 2130968795;
        @AttrRes
        public final static int donut_text = 2130968796;
        //显示的具体进度文字的颜色
        @AttrRes
        public final static int donut_text_color = 2130968797;
        //显示的具体进度文字的大小
        @AttrRes
        public final static int donut_text_size = 2130968798;
        //未完成的颜色
        @AttrRes
        public final static int donut_unfinished_color = 2130968799;
        //未完成的宽度
        @AttrRes
        public final static int donut_unfinished_stroke_width = 2130968800;

        @AttrRes
        public final static int drawableSize = 2130968801;
        @AttrRes
        public final static int drawerArrowStyle = 2130968802;
        @AttrRes
        public final static int dropDownListViewStyle = 2130968803;
        @AttrRes
        public final static int dropdownListPreferredItemHeight = 2130968804;
        @AttrRes
        public final static int editTextBackground = 2130968805;
        @AttrRes
        public final static int editTextColor = 2130968806;
        @AttrRes
        public final static int editTextStyle = 2130968807;
        @AttrRes
        public final static int elevation = 2130968808;
        @AttrRes
        public final static int errorEnabled = 2130968809;
        @AttrRes
        public final static int errorTextAppearance = 2130968810;
        @AttrRes
        public final static int expandActivityOverflowButtonDrawable = 2130968811;
        @AttrRes
        public final static int expanded = 2130968812;
        @AttrRes
        public final static int expandedTitleGravity = 2130968813;
        @AttrRes
        public final static int expandedTitleMargin = 2130968814;
        @AttrRes
        public final static int expandedTitleMarginBottom = 2130968815;
        @AttrRes
        public final static int expandedTitleMarginEnd = 2130968816;
        @AttrRes
        public final static int expandedTitleMarginStart = 2130968817;
        @AttrRes
        public final static int expandedTitleMarginTop = 2130968818;
        @AttrRes
        public final static int expandedTitleTextAppearance = 2130968819;
        @AttrRes
        public final static int fabSize = 2130968820;
        @AttrRes
        public final static int foregroundInsidePadding = 2130968821;
        @AttrRes
        public final static int fraction = 2130968822;
        @AttrRes
        public final static int gapBetweenBars = 2130968823;
        @AttrRes
        public final static int goIcon = 2130968824;
        @AttrRes
        public final static int headerLayout = 2130968825;
        @AttrRes
        public final static int height = 2130968826;
        @AttrRes
        public final static int hideOnContentScroll = 2130968827;
        @AttrRes
        public final static int hintAnimationEnabled = 2130968828;
        @AttrRes
        public final static int hintEnabled = 2130968829;
        @AttrRes
        public final static int hintTextAppearance = 2130968830;
        @AttrRes
        public final static int homeAsUpIndicator = 2130968831;
        @AttrRes
        public final static int homeLayout = 2130968832;
        @AttrRes
        public final static int icon = 2130968833;
        @AttrRes
        public final static int iconifiedByDefault = 2130968834;
        @AttrRes
        public final static int imageButtonStyle = 2130968835;
        @AttrRes
        public final static int image_scale_type = 2130968836;
        @AttrRes
        public final static int indeterminateProgressStyle = 2130968837;
        @AttrRes
        public final static int indicator_drawable_selected = 2130968838;
        @AttrRes
        public final static int indicator_drawable_unselected = 2130968839;
        @AttrRes
        public final static int indicator_height = 2130968840;
        @AttrRes
        public final static int indicator_margin = 2130968841;
        @AttrRes
        public final static int indicator_width = 2130968842;
        @AttrRes
        public final static int initialActivityCount = 2130968843;
        @AttrRes
        public final static int insetForeground = 2130968844;
        @AttrRes
        public final static int isLightTheme = 2130968845;
        @AttrRes
        public final static int is_auto_play = 2130968846;
        @AttrRes
        public final static int itemBackground = 2130968847;
        @AttrRes
        public final static int itemIconTint = 2130968848;
        @AttrRes
        public final static int itemPadding = 2130968849;
        @AttrRes
        public final static int itemTextAppearance = 2130968850;
        @AttrRes
        public final static int itemTextColor = 2130968851;
        @AttrRes
        public final static int keylines = 2130968852;
        @AttrRes
        public final static int layout = 2130968853;
        @AttrRes
        public final static int layoutManager = 2130968854;
        @AttrRes
        public final static int layout_anchor = 2130968855;
        @AttrRes
        public final static int layout_anchorGravity = 2130968856;
        @AttrRes
        public final static int layout_behavior = 2130968857;
        @AttrRes
        public final static int layout_collapseMode = 2130968858;
        @AttrRes
        public final static int layout_collapseParallaxMultiplier = 2130968859;
        /**
         * The layout_constraint fields are ordered by their full names, so the creator and the
         * toXxxOf variants for one edge sit next to each other. They are not grouped by kind.
         */
        @AttrRes
        public final static int layout_constraintBaseline_creator = 2130968860;
        @AttrRes
        public final static int layout_constraintBaseline_toBaselineOf = 2130968861;
        @AttrRes
        public final static int layout_constraintBottom_creator = 2130968862;
        @AttrRes
        public final static int layout_constraintBottom_toBottomOf = 2130968863;
        @AttrRes
        public final static int layout_constraintBottom_toTopOf = 2130968864;
        @AttrRes
        public final static int layout_constraintDimensionRatio = 2130968865;
        @AttrRes
        public final static int layout_constraintEnd_toEndOf = 2130968866;
        @AttrRes
        public final static int layout_constraintEnd_toStartOf = 2130968867;
        @AttrRes
        public final static int layout_constraintGuide_begin = 2130968868;
        @AttrRes
        public final static int layout_constraintGuide_end = 2130968869;
        /**
         * Like the other _percent and _bias names, this holds only the id. The fraction itself
         * comes from the layout that sets the attribute.
         */
        @AttrRes
        public final static int layout_constraintGuide_percent = 2130968870;
        @AttrRes
        public final static int layout_constraintHeight_default = 2130968871;
        @AttrRes
        public final static int layout_constraintHeight_max = 2130968872;
        @AttrRes
        public final static int layout_constraintHeight_min = 2130968873;
        @AttrRes
        public final static int layout_constraintHorizontal_bias = 2130968874;
        @AttrRes
        public final static int layout_constraintHorizontal_chainStyle = 2130968875;
        @AttrRes
        public final static int layout_constraintHorizontal_weight = 2130968876;
        @AttrRes
        public final static int layout_constraintLeft_creator = 2130968877;
        @AttrRes
        public final static int layout_constraintLeft_toLeftOf = 2130968878;
        @AttrRes
        public final static int layout_constraintLeft_toRightOf = 2130968879;
        @AttrRes
        public final static int layout_constraintRight_creator = 2130968880;
        @AttrRes
        public final static int layout_constraintRight_toLeftOf = 2130968881;
        @AttrRes
        public final static int layout_constraintRight_toRightOf = 2130968882;
        @AttrRes
        public final static int layout_constraintStart_toEndOf = 2130968883;
        @AttrRes
        public final static int layout_constraintStart_toStartOf = 2130968884;
        @AttrRes
        public final static int layout_constraintTop_creator = 2130968885;
        @AttrRes
        public final static int layout_constraintTop_toBottomOf = 2130968886;
        @AttrRes
        public final static int layout_constraintTop_toTopOf = 2130968887;
        @AttrRes
        public final static int layout_constraintVertical_bias = 2130968888;
        @AttrRes
        public final static int layout_constraintVertical_chainStyle = 2130968889;
        @AttrRes
        public final static int layout_constraintVertical_weight = 2130968890;
        @AttrRes
        public final static int layout_constraintWidth_default = 2130968891;
        @AttrRes
        public final static int layout_constraintWidth_max = 2130968892;
        @AttrRes
        public final static int layout_constraintWidth_min = 2130968893;
        @AttrRes
        public final static int layout_dodgeInsetEdges = 2130968894;
        @AttrRes
        public final static int layout_editor_absoluteX = 2130968895;
        @AttrRes
        public final static int layout_editor_absoluteY = 2130968896;
        @AttrRes
        public final static int layout_goneMarginBottom = 2130968897;
        @AttrRes
        public final static int layout_goneMarginEnd = 2130968898;
        @AttrRes
        public final static int layout_goneMarginLeft = 2130968899;
        @AttrRes
        public final static int layout_goneMarginRight = 2130968900;
        @AttrRes
        public final static int layout_goneMarginStart = 2130968901;
        @AttrRes
        public final static int layout_goneMarginTop = 2130968902;
        @AttrRes
        public final static int layout_insetEdge = 2130968903;
        @AttrRes
        public final static int layout_keyline = 2130968904;
        @AttrRes
        public final static int layout_optimizationLevel = 2130968905;
        @AttrRes
        public final static int layout_scrollFlags = 2130968906;
        @AttrRes
        public final static int layout_scrollInterpolator = 2130968907;
        @AttrRes
        public final static int leftMenuView = 2130968908;
        @AttrRes
        public final static int listChoiceBackgroundIndicator = 2130968909;
        @AttrRes
        public final static int listDividerAlertDialog = 2130968910;
        @AttrRes
        public final static int listItemLayout = 2130968911;
        @AttrRes
        public final static int listLayout = 2130968912;
        @AttrRes
        public final static int listMenuViewStyle = 2130968913;
        @AttrRes
        public final static int listPopupWindowStyle = 2130968914;
        @AttrRes
        public final static int listPreferredItemHeight = 2130968915;
        @AttrRes
        public final static int listPreferredItemHeightLarge = 2130968916;
        /**
         * Last entry: 2130968917 is 0x7F040155. This class therefore spans entries 0x0035 to
         * 0x0155, which is 289 consecutive ids with no gap and matches one field per id.
         */
        @AttrRes
        public final static int listPreferredItemHeightSmall = 2130968917;
    }
}
