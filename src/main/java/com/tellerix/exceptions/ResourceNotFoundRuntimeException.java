/*
 * Unchecked exception for a resource that cannot be found, optionally carrying a cause.
 */
package com.tellerix.exceptions;

public class ResourceNotFoundRuntimeException extends RuntimeException {

	public ResourceNotFoundRuntimeException(String message) {
		super(message);
	}

	public ResourceNotFoundRuntimeException(String message, Throwable ex) {
		super(message, ex);
	}

}
