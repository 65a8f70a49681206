/*
 * Two start modes whose toString is the constant name followed by its description in brackets, for
 * example NORMAL[Normal operation].
 */
package de.syrazo.framework.plainjava;

import javax.annotation.Nonnull;

public enum FrameworkStartMode {

	TEST("Start for a short test and shut down immediately"),
	NORMAL("Normal operation");

	@Nonnull
	private final String description;

	FrameworkStartMode(@Nonnull String modeDescription) {
		this.description = String.format("%s[%s]", name(), modeDescription);
	}

	@Nonnull
	@Override
	public String toString() {
		return this.description;
	}
}
