/*
 * Copies raw audio resource identifiers from the generated Android R class into int constants, one
 * per clip. Code in this package can then refer to the sound clips through this class without
 * importing R. Each constant takes its value from the matching R.raw field when the class is
 * initialized.
 */
package app.audio;

import com.samsung.android.bixby.agent.R;

public final class AudioResourceIds {
    public static final int bls_f01 = R.raw.bls_f01;
    public static final int bls_f04 = R.raw.bls_f04;
    public static final int bls_f05 = R.raw.bls_f05;
    public static final int bls_f07 = R.raw.bls_f07;
    public static final int bls_f08 = R.raw.bls_f08;
    public static final int bls_f09 = R.raw.bls_f09;
    public static final int bls_m01 = R.raw.bls_m01;
    public static final int listening = R.raw.listening;
    public static final int toneplay_bos = R.raw.toneplay_bos;
    public static final int toneplay_eos = R.raw.toneplay_eos;
    public static final int toneplay_uds = R.raw.toneplay_uds;
    public static final int umm_question = R.raw.umm_question;
    public static final int yes_exclamation = R.raw.yes_exclamation;
    public static final int yes_exclamation_2 = R.raw.yes_exclamation_2;
    public static final int yes_question = R.raw.yes_question;
}
