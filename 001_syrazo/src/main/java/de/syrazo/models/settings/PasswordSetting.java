/*
 * Changeable text setting marked as a password; adds no members.
 */
package de.syrazo.models.settings;

public interface PasswordSetting extends ModifiableTextSetting {
	
}
