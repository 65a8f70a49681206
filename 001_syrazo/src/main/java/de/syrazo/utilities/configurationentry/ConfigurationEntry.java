package de.syrazo.utilities.configurationentry;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Declares one entry of the configuration that a class (a runtime service, an app API controller factory, a data
 * point, a driver) accepts as a map of {@link String} keys to {@link String} values.
 * <p>
 * {@link ConfigurationSyntaxValidator} checks a configuration against the entries declared on a class and its
 * superclasses: a mandatory entry must be present, every present value must fit its {@link #dataType()}, its
 * {@link #allowedValues()} and its {@link #validationRegularExpression()}, and an optional entry that is absent
 * gets its {@link #defaultValue()}, if one is declared.
 * </p>
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
@Repeatable(ConfigurationEntries.class)
public @interface ConfigurationEntry {

	/**
	 * The data types of configuration entry values.
	 */
	enum ConfigurationEntryDataType {
		/** Any text. */
		String,
		/** A decimal integer. */
		Integer,
		/** {@code true} or {@code false}, in any letter case. */
		Boolean,
		/** A decimal floating point number. */
		Double,
		/** An integer between 0 and 65535. */
		PortNumber,
		/** An absolute URL. */
		URL,
		/** Comma separated values. */
		CSV
	}

	/**
	 * @return the key of the entry in the configuration map
	 */
	String key();

	/**
	 * @return the data type of the entry's value
	 */
	ConfigurationEntryDataType dataType();

	/**
	 * @return the value used when an optional entry is absent; the empty string declares no default value
	 */
	String defaultValue() default "";

	/**
	 * @return whether the entry may be absent from the configuration
	 */
	boolean optional() default false;

	/**
	 * @return a description of the entry
	 */
	String documentation();

	/**
	 * @return the values the entry may take; an empty array allows every value of the {@link #dataType()}
	 */
	String[] allowedValues() default {};

	/**
	 * @return whether the entry holds a password
	 */
	boolean password() default false;

	/**
	 * @return the regular expression that a value must match as a whole
	 */
	String validationRegularExpression() default "(?s).*";
}
