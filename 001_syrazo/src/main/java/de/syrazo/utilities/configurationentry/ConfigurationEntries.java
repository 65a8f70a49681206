package de.syrazo.utilities.configurationentry;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Holds the {@link ConfigurationEntry configuration entries} that a class declares.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ConfigurationEntries {

	/**
	 * @return the declared configuration entries
	 */
	ConfigurationEntry[] value();
}
