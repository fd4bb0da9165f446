/*
 * Holds named int constants that code refers to instead of writing the numbers out. Every field is
 * public static final and set from a literal, so each is a compile-time constant: the compiler
 * copies its value into any class that reads it, and a changed value only reaches those classes
 * after they are recompiled. The class is final, so it cannot be subclassed.
 */
package app.ui.imagecycle;

/**
 * View id constants.
 */
public final class ViewIds {

    /**
     * From here down, names appear in character-code order and each value is higher than the one
     * before, so no two constants share a value and all of them can serve as distinct case labels
     * in one switch; adding a constant with a value already used here would make such a switch
     * fail to compile.
     */
    public static final int action0 = 0x7f0a0029;
    public static final int action_bar = 0x7f0a002a;
    public static final int action_bar_activity_content = 0x7f0a002b;
    public static final int action_bar_container = 0x7f0a002c;
    public static final int action_bar_root = 0x7f0a002d;
    public static final int action_bar_spinner = 0x7f0a002e;
    public static final int action_bar_subtitle = 0x7f0a002f;
    public static final int action_bar_title = 0x7f0a0030;

    /**
     * Each field takes its value from its own literal, so reordering or regrouping these lines
     * changes no value; only editing a literal does.
     */
    public static final int action_container = 0x7f0a0031;
    public static final int action_context_bar = 0x7f0a0032;
    public static final int action_divider = 0x7f0a0033;

    public static final int action_image = 0x7f0a0034;
    public static final int action_menu_divider = 0x7f0a0035;
    public static final int action_menu_presenter = 0x7f0a0036;
    public static final int action_mode_bar = 0x7f0a0037;
    public static final int action_mode_bar_stub = 0x7f0a0038;

    public static final int action_mode_close_button = 0x7f0a0039;

    /**
     * The values step by two here, so no constant in this class uses 0x7f0a003a or 0x7f0a003c.
     */
    public static final int action_text = 0x7f0a003b;
    public static final int actions = 0x7f0a003d;

    public static final int activity_chooser_view_content = 0x7f0a003e;

    public static final int add = 0x7f0a0056;

    public static final int alertTitle = 0x7f0a005b;

    public static final int always = 0x7f0a005d;

    public static final int beginning = 0x7f0a006f;

    public static final int bottom = 0x7f0a0074;

    public static final int buttonPanel = 0x7f0a0086;

    public static final int cancel_action = 0x7f0a0087;

    public static final int checkbox = 0x7f0a0092;

    public static final int chronometer = 0x7f0a0094;

    public static final int collapseActionView = 0x7f0a009e;

    public static final int contentPanel = 0x7f0a00af;

    public static final int custom = 0x7f0a00b6;

    public static final int customPanel = 0x7f0a00b7;

    public static final int decor_content_parent = 0x7f0a00ba;

    public static final int default_activity_button = 0x7f0a00bb;

    public static final int disableHome = 0x7f0a00c7;

    public static final int edit_query = 0x7f0a00cd;

    public static final int end = 0x7f0a00d2;

    public static final int end_padder = 0x7f0a00d3;

    public static final int expand_activities_button = 0x7f0a00da;

    public static final int expanded_menu = 0x7f0a00db;

    public static final int home = 0x7f0a00f6;

    public static final int homeAsUp = 0x7f0a00f7;

    public static final int icon = 0x7f0a00f9;

    public static final int icon_group = 0x7f0a00fa;

    public static final int ifRoom = 0x7f0a00fc;

    public static final int image = 0x7f0a00fd;

    public static final int info = 0x7f0a0109;

    /**
     * line1 and line3 hold adjacent values, 0x7f0a0163 and 0x7f0a0164, so no constant here lies
     * between them.
     */
    public static final int line1 = 0x7f0a0163;

    public static final int line3 = 0x7f0a0164;

    public static final int listMode = 0x7f0a016b;

    public static final int list_item = 0x7f0a016c;

    public static final int media_actions = 0x7f0a018d;

    public static final int middle = 0x7f0a0193;

    public static final int multiply = 0x7f0a0199;

    public static final int never = 0x7f0a01b7;

    public static final int none = 0x7f0a01ba;

    public static final int normal = 0x7f0a01bb;

    /**
     * The three notification_ constants hold consecutive values, 0x7f0a01bc to 0x7f0a01be.
     */
    public static final int notification_background = 0x7f0a01bc;

    public static final int notification_main_column = 0x7f0a01bd;

    public static final int notification_main_column_container = 0x7f0a01be;

    public static final int parentPanel = 0x7f0a01ce;

    public static final int progress_circular = 0x7f0a01e9;

    public static final int progress_horizontal = 0x7f0a01ea;

    public static final int radio = 0x7f0a01ec;

    public static final int right_icon = 0x7f0a01f8;

    public static final int right_side = 0x7f0a01f9;

    public static final int screen = 0x7f0a020b;

    public static final int scrollIndicatorDown = 0x7f0a020d;

    public static final int scrollIndicatorUp = 0x7f0a020e;

    public static final int scrollView = 0x7f0a020f;

    /**
     * All search_ constants fall within 0x7f0a0212 to 0x7f0a0223, but with gaps, so they are not a
     * block that code can walk by adding one to a value.
     */
    public static final int search_badge = 0x7f0a0212;

    public static final int search_bar = 0x7f0a0213;

    public static final int search_button = 0x7f0a0219;

    public static final int search_close_btn = 0x7f0a021a;

    public static final int search_edit_frame = 0x7f0a021b;

    public static final int search_go_btn = 0x7f0a021c;

    public static final int search_mag_icon = 0x7f0a021e;

    public static final int search_plate = 0x7f0a021f;

    public static final int search_src_text = 0x7f0a0221;

    public static final int search_voice_btn = 0x7f0a0223;

    public static final int select_dialog_listview = 0x7f0a0226;

    public static final int shortcut = 0x7f0a0229;

    public static final int showCustom = 0x7f0a022a;

    public static final int showHome = 0x7f0a022c;

    public static final int showTitle = 0x7f0a022e;

    public static final int spacer = 0x7f0a023c;

    public static final int split_action_bar = 0x7f0a023f;

    public static final int src_atop = 0x7f0a0248;

    public static final int src_in = 0x7f0a0249;

    public static final int src_over = 0x7f0a024a;

    public static final int status_bar_latest_event_content = 0x7f0a024d;

    public static final int submenuarrow = 0x7f0a024f;

    public static final int submit_area = 0x7f0a0250;

    public static final int tabMode = 0x7f0a0254;

    public static final int text = 0x7f0a0261;

    public static final int text2 = 0x7f0a0262;

    public static final int textSpacerNoButtons = 0x7f0a0263;

    public static final int textSpacerNoTitle = 0x7f0a0264;

    public static final int time = 0x7f0a026d;

    public static final int title = 0x7f0a0270;

    public static final int titleDividerNoCustom = 0x7f0a0275;

    public static final int title_template = 0x7f0a0276;

    public static final int top = 0x7f0a0279;

    public static final int topPanel = 0x7f0a027a;

    public static final int up = 0x7f0a02a1;

    public static final int useLogo = 0x7f0a02a3;

    /**
     * Every value here shares the high half 0x7f0a, so the constants differ only in their low 16
     * bits; wrap_content, at 0x7f0a02bf, holds the largest.
     */
    public static final int withText = 0x7f0a02bd;

    public static final int wrap_content = 0x7f0a02bf;
    /**
     * root breaks the rising order: its value 0x7f0a01ff lies between right_side at 0x7f0a01f9 and
     * screen at 0x7f0a020b, so the last field is not the one with the largest value.
     */
    public static final int root = 0x7f0a01ff;
}
