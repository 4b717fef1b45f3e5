/*
 * Holds int constants grouped into nested holder classes by resource kind: colors, dimensions,
 * ids, layouts and strings. Some constants are initialised inline and others are blank finals
 * assigned in a static block; the inline ones are compile-time constants that javac copies into
 * code that reads them, while the static-block ones are read from the class at run time after its
 * initialiser has run.
 */
package v5;

/**
 * Private constructors here and in each nested class keep these holders from being instantiated.
 */
public final class R2 {
    private R2() {
    }

    public static final class ColorResources {
        private ColorResources() {
        }

        /**
         * Blank final: it must be assigned exactly once in the static block below, or the class
         * fails to compile.
         */
        public static final int abc_screen_toolbar_background;
        public static final int highlighted_text_material_dark = 2131100563;
        public static final int notification_action_color_filter = 2131100570;

        static {
            // Runs once, when ColorResources is first initialised.
            abc_screen_toolbar_background = 2131100555;
        }
    }

    public static final class DimenResources {
        private DimenResources() {
        }

        /**
         * Assigned only in the static block, so it is not a constant expression and cannot serve
         * as a switch case label.
         */
        public static final int notification_large_icon_width;

        static {
            notification_large_icon_width = 2131427332;
        }
    }

    public static final class IdResources {
        private IdResources() {
        }

        /**
         * Mixes inline values with blank finals; each blank final here has exactly one assignment
         * in the static block.
         */
        public static final int id_7f0a0030;
        public static final int action_container = 2131361857;
        public static final int id_7f0a00f4;
        public static final int id_7f0a0118 = 2131362072;
        public static final int id_7f0a019d;
        public static final int id_7f0a0241 = 2131362369;
        public static final int id_7f0a025d = 2131362397;
        public static final int id_7f0a027c = 2131362428;
        public static final int id_7f0a027d = 2131362429;
        public static final int id_7f0a02c7;
        public static final int id_7f0a02c8;
        public static final int id_7f0a0359 = 2131362649;
        public static final int id_7f0a035a = 2131362650;
        public static final int id_7f0a03cf = 2131362767;
        public static final int id_7f0a044b;
        public static final int id_7f0a0481 = 2131362945;
        public static final int id_7f0a0482 = 2131362946;
        public static final int id_7f0a04b4 = 2131362996;
        public static final int id_7f0a04b7 = 2131362999;

        static {
            id_7f0a0030 = 2131361840;
            id_7f0a00f4 = 2131362036;
            id_7f0a019d = 2131362205;
            id_7f0a02c7 = 2131362503;
            id_7f0a02c8 = 2131362504;
            id_7f0a044b = 2131362891;
        }
    }

    public static final class LayoutResources {
        private LayoutResources() {
        }

        /**
         * Same split as the id holder: seven layout constants are set in the static block and two
         * inline.
         */
        public static final int abc_action_bar_up_container;
        public static final int abc_alert_dialog_button_bar_material = 2131558657;
        public static final int abc_alert_dialog_material;
        public static final int abc_alert_dialog_title_material;
        public static final int abc_dialog_title_material;
        public static final int abc_expanded_menu_layout;
        public static final int abc_popup_menu_item_layout = 2131558664;
        public static final int abc_screen_content_include;
        public static final int abc_screen_toolbar;

        static {
            abc_action_bar_up_container = 2131558656;
            abc_alert_dialog_material = 2131558658;
            abc_alert_dialog_title_material = 2131558659;
            abc_dialog_title_material = 2131558660;
            abc_expanded_menu_layout = 2131558661;
            abc_screen_content_include = 2131558665;
            abc_screen_toolbar = 2131558666;
        }
    }

    public static final class StringResources {
        private StringResources() {
        }

        /**
         * Every string constant is set inline, so this holder needs no static block.
         */
        public static final int string_7f14024f = 2132017743;
        public static final int mr_cast_button_connected = 2132017745;
        public static final int mr_cast_button_disconnected = 2132017746;
        public static final int mr_cast_dialog_title_view_placeholder = 2132017748;
        public static final int todo = 2132017750;
    }
}
