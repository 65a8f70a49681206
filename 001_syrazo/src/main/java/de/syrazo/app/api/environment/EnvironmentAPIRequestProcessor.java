package de.syrazo.app.api.environment;

/**
 * Marker interface for an EnvironmentAPI.
 */
public interface EnvironmentAPIRequestProcessor {
	
}
