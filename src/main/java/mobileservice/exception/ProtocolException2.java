/*
 * Checked exception that only passes its detail message to Exception.
 */
package mobileservice.exception;

public class ProtocolException2 extends Exception {
    public ProtocolException2(String detailMessage) {
        super(detailMessage);
    }

}
