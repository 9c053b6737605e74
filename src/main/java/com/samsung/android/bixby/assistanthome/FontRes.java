package com.samsung.android.bixby.assistanthome;

/**
 * Style IDs of the home screen: text appearances by font and the transparent dialog theme.
 */
public final class FontRes {
    public static final int AssistantHome_TransparentDialog = R.style.AssistantHome_TransparentDialog;
    public static final int common_ui_roboto_light = R.style.common_ui_roboto_light;
    public static final int common_ui_roboto_medium = R.style.common_ui_roboto_medium;
    public static final int roboto_regular = R.style.roboto_regular;

    private FontRes() {}
}
