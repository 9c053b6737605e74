/*
 * Checked exception that only passes its detail message to Exception.
 */
package mobileservice.exception;

public class ClientException extends Exception {

    public ClientException(String detailMessage) {
        super(detailMessage);
    }

}
