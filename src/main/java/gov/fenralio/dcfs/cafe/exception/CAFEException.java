/*
 * Unchecked exception that writes an error-level log entry through CAFELogger, under the given
 * class's name, as soon as it is constructed.
 */
package gov.fenralio.dcfs.cafe.exception;

import gov.fenralio.dcfs.cafe.logging.CAFELogger;

public class CAFEException extends RuntimeException {

	public Exception cause;
	public String errorMessage;
	protected static final String DEFAULT_WARNING = "An unknown error has occured";

	public CAFEException(Class<?> clazz) {
		super(DEFAULT_WARNING);
		CAFELogger.error(clazz.getName(), DEFAULT_WARNING);

	}

	public CAFEException(Class<?> clazz, String message) {
		super(message);
		this.errorMessage = message;
		// The cause field has not been assigned yet, so it is null and the entry carries no
		// throwable.
		CAFELogger.error(clazz.getName(), this.errorMessage, cause);
	}

	public CAFEException(Class<?> clazz, String message, Exception ex) {
		super(message, ex);
		this.errorMessage = message;
		this.cause = ex;
		CAFELogger.error(clazz.getName(), this.errorMessage, this.cause);
	}
}
