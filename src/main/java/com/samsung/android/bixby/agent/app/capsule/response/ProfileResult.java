/*
 * Carries a profile nickname and a user name, each null until its setter runs, and defines three
 * public constant result strings: NoName, HasName and HasNickname.
 */
package com.samsung.android.bixby.agent.app.capsule.response;

import com.samsung.android.bixby.agent.common.action.ActionResult;

public class ProfileResult extends ActionResult {
    public static final String ACTION_RESULT_NO_NAME = "NoName";
    public static final String ACTION_RESULT_HAS_NAME = "HasName";
    public static final String ACTION_RESULT_HAS_NICKNAME = "HasNickname";

    private String profileNickname;
    private String userName;

    public void setProfileNickname(String nickname) {
        profileNickname = nickname;
    }

    public void setUserName(String name) {
        userName = name;
    }

}
