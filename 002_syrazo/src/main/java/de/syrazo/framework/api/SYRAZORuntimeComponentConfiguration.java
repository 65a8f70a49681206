/*
 * Pairs a component class with its string key/value settings, both declared non-null.
 */
package de.syrazo.framework.api;

import java.util.Map;

import javax.annotation.Nonnull;

public interface SYRAZORuntimeComponentConfiguration {
	
	@Nonnull
	public Class<?> getComponentClass();
	
	@Nonnull
	public Map<String, String> getConfiguration();
}
