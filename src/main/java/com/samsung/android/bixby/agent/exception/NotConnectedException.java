package com.samsung.android.bixby.agent.exception;

//Thrown when the operation cannot be performed because the client 
//is not currently connected to the service.
public class NotConnectedException extends RuntimeException {
}
