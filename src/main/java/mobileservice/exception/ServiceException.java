/*
 * Checked exception that only passes its detail message to Exception.
 */
package mobileservice.exception;

public class ServiceException extends Exception {
    public ServiceException(String detailMessage) {
        super(detailMessage);
    }

}
