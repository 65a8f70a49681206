package de.syrazo.common.component;

import javax.annotation.Nonnull;

/**
 * A unit with a lifecycle that receives its context on start.
 */
public interface Component {

	/**
	 * Start the component using the given context.
	 */
	void start(@Nonnull final ComponentContext context);

	/** Stop the component. */
	void stop();

}
