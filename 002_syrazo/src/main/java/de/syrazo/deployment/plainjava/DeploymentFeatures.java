package de.syrazo.deployment.plainjava;

import de.syrazo.runtime.features.Feature;

/**
 * Optional deployment features that can be switched on for the runtime.
 */
public enum DeploymentFeatures implements Feature {
	/**
	 * Enables support for storing performance metrics.
	 */
	STORE_PERFORMANCE_METRIC,

	/**
	 * Enables support for monitoring host JVM.
	 */
	MONITOR_JVM,

}
