/*
 * Checked exception with message and cause; LogbackConfigurationUtils raises it when a logging
 * configuration cannot be applied.
 */
package de.syrazo.deployment.plainjava;

import javax.annotation.Nullable;

public class ConfigurationException extends Exception {
	private static final long serialVersionUID = -3375494426857025899L;

	public ConfigurationException(@Nullable String message, @Nullable Throwable cause) {
		super(message, cause);
	}
}
