/*
 * Changeable setting holding a String value; adds no members.
 */
package de.syrazo.models.settings;

public interface ModifiableTextSetting extends ModifiableSetting<String> {

}
