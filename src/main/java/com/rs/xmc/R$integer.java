/*
 * Holds fixed int identifiers for integer resources as static constants, so other code can refer
 * to each value by name. The class holds no state and no behavior.
 */
package com.rs.xmc;

/**
 * Declared final with only static fields, so it cannot be subclassed and acts only as a namespace
 * for the constants.
 */
public final class R$integer {
    public static final int abc_config_activityDefaultDur = 2131427330;
    public static final int abc_config_activityShortDur = 2131427331;
    /**
     * Values do not follow declaration order, and each name maps to its own value independently.
     */
    public static final int abc_max_action_buttons = 2131427328;
    public static final int cancel_button_image_alpha = 2131427332;
    public static final int default_circle_indicator_orientation = 2131427333;
    public static final int default_title_indicator_footer_indicator_style = 2131427334;
    public static final int default_title_indicator_line_position = 2131427335;
    public static final int default_underline_indicator_fade_delay = 2131427336;
    public static final int default_underline_indicator_fade_length = 2131427337;
    public static final int snackbar_text_max_lines = 2131427329;
    public static final int status_bar_notification_info_maxnum = 2131427338;
}
