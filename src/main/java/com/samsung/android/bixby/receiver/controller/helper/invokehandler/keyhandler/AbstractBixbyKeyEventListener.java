/*
 * Abstract key-event listener holding a public launch action type that stays NONE until some code
 * assigns another value.
 */
package com.samsung.android.bixby.receiver.controller.helper.invokehandler.keyhandler;

public abstract class AbstractBixbyKeyEventListener implements IBixbyKeyHandler.BixbyKeyEventListener {
    public enum ActionType {
        NONE,
        VOICE_MAIN,
        QUICK_COMMAND,
        CUSTOM_APP,
    }

    public ActionType mLaunchActionType = ActionType.NONE;

}
