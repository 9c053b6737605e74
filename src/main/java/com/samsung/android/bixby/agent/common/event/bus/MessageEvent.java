/*
 * Event that stores a message string given at construction.
 */
package com.samsung.android.bixby.agent.common.event.bus;

public class MessageEvent extends BixbyEvent {

    private String message;

    public MessageEvent(String msg){
        message = msg;
    }


}
