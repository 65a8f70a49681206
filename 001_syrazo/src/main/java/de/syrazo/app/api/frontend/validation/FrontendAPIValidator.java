/*
 * Declares one parameterless validation check that returns a boolean.
 */
package de.syrazo.app.api.frontend.validation;

public interface FrontendAPIValidator {
    boolean validate();
}
