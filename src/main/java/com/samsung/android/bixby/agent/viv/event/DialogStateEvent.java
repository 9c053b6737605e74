/*
 * Event carrying a card action state, which the constructor leaves null and setState fills in
 * afterwards.
 */
package com.samsung.android.bixby.agent.viv.event;

import com.samsung.android.bixby.agent.common.x.CardAction;

public class DialogStateEvent extends BaseEvent {
    private CardAction state;


    public DialogStateEvent() {
        super(28);
    }


    public void setState(CardAction state) {
        this.state = state;
    }


    @Override
    public String toString() {
        return super.toString();
    }
}
