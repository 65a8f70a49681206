/*
 * Failed operation outcome carrying an error message and error code.
 */
package de.syrazo.models.settings;

public interface OperationError extends OperationResult {

	public String getErrorMessage();

	public void setErrorMessage(String value);

	public String getErrorCode();

	public void setErrorCode(String value);

}
