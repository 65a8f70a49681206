/*
 * Successful operation outcome; adds nothing to OperationResult.
 */
package de.syrazo.models.settings;

public interface OperationSuccess extends OperationResult {

}
