/*
 * Holds int ids for raw resources as public static final fields read by name elsewhere, with no
 * methods or mutable state. Three are blank finals set in the static initializer and read through
 * this class at run time; the rest are constants inlined into callers. Values rise strictly in
 * name order from 2131755008 to 2131755042.
 */
package com.samsung.android.bixby.agent.commonui;

/**
 * Raw resource ids of the common UI module.
 */
public final class RawResources {
    public static final int bls_f01 = 2131755008;
    public static final int bls_f04 = 2131755009;
    public static final int bls_f05 = 2131755010;
    public static final int bls_f07 = 2131755011;
    public static final int bls_f08 = 2131755012;
    public static final int bls_f09 = 2131755013;
    public static final int bls_m01 = 2131755014;
    public static final int common_ui_input_panel_mic;
    public static final int conversation_gradient_bg = 2131755016;
    public static final int listening = 2131755018;
    public static final int listening_default = 2131755019;
    public static final int listening_high = 2131755020;
    public static final int mic = 2131755021;
    public static final int nlepd_enus = 2131755022;
    public static final int processing = 2131755030;
    public static final int root_ca = 2131755031;
    public static final int toneplay_bos = 2131755033;
    public static final int toneplay_eos = 2131755034;
    public static final int toneplay_uds = 2131755035;
    public static final int translate_mic_bg = 2131755036;
    public static final int umm_question = 2131755037;
    public static final int wake_up_bos;
    public static final int wake_up_eos;
    public static final int yes_exclamation = 2131755040;
    public static final int yes_exclamation_2 = 2131755041;
    public static final int yes_question = 2131755042;

    // Assigned here so these ids are not inlined as compile-time constants.
    static {
        // 2131755015 falls between bls_m01 and conversation_gradient_bg; the next two, 2131755038
        // and 2131755039, fall between umm_question and yes_exclamation.
        common_ui_input_panel_mic = 2131755015;
        wake_up_bos = 2131755038;
        wake_up_eos = 2131755039;
    }
}
