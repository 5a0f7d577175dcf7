/*
 * Holds integer view IDs that code matches against views in inflated layouts, for example through
 * findViewById, so each constant names one view.
 */
package com.ellera.lib_webview;

public final class R$id {
    public static final int action_bar_container  = 2131296309;
    /**
     * The three immersion_ IDs share a prefix and hold consecutive values.
     */
    public static final int immersion_fits_layout_overlap  = 2131296631;
    public static final int immersion_navigation_bar_view  = 2131296632;
    public static final int immersion_status_bar_view  = 2131296633;
    public static final int ivError  = 2131296648;
    public static final int ll_back  = 2131296765;
    public static final int rlError  = 2131296986;
    public static final int title  = 2131297158;
    public static final int title_layout  = 2131297164;
    public static final int txError  = 2131297344;
    public static final int wb_browse  = 2131297392;
}
