package de.syrazo.models.app;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>State</b></em>',
 * and utility methods for working with them.
 */
public enum AppState implements Enumerator {
	/**
	 * The '<em><b>UNINSTALLED</b></em>' literal object.
	 * @see #UNINSTALLED_VALUE
	 */
	UNINSTALLED(0, "UNINSTALLED", "UNINSTALLED"),

	/**
	 * The '<em><b>INSTALLED</b></em>' literal object.
	 * @see #INSTALLED_VALUE
	 */
	INSTALLED(1, "INSTALLED", "INSTALLED"),

	/**
	 * The '<em><b>ERROR</b></em>' literal object.
	 * @see #ERROR_VALUE
	 */
	ERROR(2, "ERROR", "ERROR"),

	/**
	 * The '<em><b>STOPPED</b></em>' literal object.
	 * @see #STOPPED_VALUE
	 */
	STOPPED(3, "STOPPED", "STOPPED"),

	/**
	 * The '<em><b>STARTED</b></em>' literal object.
	 * @see #STARTED_VALUE
	 */
	STARTED(4, "STARTED", "STARTED");

	/**
	 * The '<em><b>UNINSTALLED</b></em>' literal value.
	 * @see #UNINSTALLED
	 */
	public static final int UNINSTALLED_VALUE = 0;

	/**
	 * The '<em><b>INSTALLED</b></em>' literal value.
	 * @see #INSTALLED
	 */
	public static final int INSTALLED_VALUE = 1;

	/**
	 * The '<em><b>ERROR</b></em>' literal value.
	 * @see #ERROR
	 */
	public static final int ERROR_VALUE = 2;

	/**
	 * The '<em><b>STOPPED</b></em>' literal value.
	 * @see #STOPPED
	 */
	public static final int STOPPED_VALUE = 3;

	/**
	 * The '<em><b>STARTED</b></em>' literal value.
	 * @see #STARTED
	 */
	public static final int STARTED_VALUE = 4;

	/**
	 * An array of all the '<em><b>State</b></em>' enumerators.
	 */
	private static final AppState[] VALUES_ARRAY =
		new AppState[] {
			UNINSTALLED,
			INSTALLED,
			ERROR,
			STOPPED,
			STARTED,
		};

	/**
	 * A public read-only list of all the '<em><b>State</b></em>' enumerators.
	 */
	public static final List<AppState> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>State</b></em>' literal with the specified literal value.
	 * @param literal the literal.
	 * @return the matching enumerator or <code>null</code>.
	 */
	public static AppState get(String literal) {
		// Matches against toString(), which returns the literal, not the name. Every literal here
		// equals its name, so get(String) and getByName agree; changing one without the other
		// breaks that. Matching is case-sensitive: "installed" gives null. A null literal also
		// gives null rather than throwing, since equals(null) is false.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			AppState result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>State</b></em>' literal with the specified name.
	 * @param name the name.
	 * @return the matching enumerator or <code>null</code>.
	 */
	public static AppState getByName(String name) {
		// Null or unknown names return null; nothing is thrown.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			AppState result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>State</b></em>' literal with the specified integer value.
	 * @param value the integer value.
	 * @return the matching enumerator or <code>null</code>.
	 */
	public static AppState get(int value) {
		// Keyed on the *_VALUE constants, which must equal the first constructor argument of each
		// literal. Values outside 0 to 4, such as 5 or -1, return null.
		switch (value) {
			case UNINSTALLED_VALUE: return UNINSTALLED;
			case INSTALLED_VALUE: return INSTALLED;
			case ERROR_VALUE: return ERROR;
			case STOPPED_VALUE: return STOPPED;
			case STARTED_VALUE: return STARTED;
		}
		return null;
	}

	/**
	 * Only this class can construct instances.
	 */
	private AppState(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	/**
	 * The literal value.
	 */
	private final int value;

	/**
	 * The name.
	 */
	private final String name;

	/**
	 * The literal.
	 */
	private final String literal;

	/**
	 * Returns the literal value of the enumerator, which is its int value.
	 * @return the int value.
	 */
	@Override
	public int getValue() {
	  return value;
	}

	/**
	 * Returns the name of the enumerator.
	 * @return the name.
	 */
	@Override
	public String getName() {
	  return name;
	}

	/**
	 * Returns the literal of the enumerator.
	 * @return the literal.
	 */
	@Override
	public String getLiteral() {
	  return literal;
	}

	/**
	 * Returns the literal value of the enumerator, which is its string representation.
	 * @return the literal.
	 */
	@Override
	public String toString() {
		// AppFactoryImpl.convertAppStateToString relies on this, so text written from a state
		// reads back through get(String).
		return literal;
	}
	
} //AppState
