package de.syrazo.drivers.drivermodel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the literals of the enumeration '<em><b>Search Mode</b></em>',
 * and utility methods for working with them: whether a driver supports a search for devices and whether it runs.
 * <!-- end-user-doc -->
 * @see de.syrazo.drivers.drivermodel.metadata.DriverModelPackage#getSearchMode()
 * @model
 * @generated
 */
public enum SearchMode implements Enumerator {
	/**
	 * The '<em><b>Not Supported</b></em>' literal object.
	 * @see #NOT_SUPPORTED_VALUE
	 * @generated
	 * @ordered
	 */
	NOT_SUPPORTED(0, "NotSupported", "NotSupported"),

	/**
	 * The '<em><b>Stopped</b></em>' literal object.
	 * @see #STOPPED_VALUE
	 * @generated
	 * @ordered
	 */
	STOPPED(1, "Stopped", "Stopped"),

	/**
	 * The '<em><b>Started</b></em>' literal object.
	 * @see #STARTED_VALUE
	 * @generated
	 * @ordered
	 */
	STARTED(2, "Started", "Started");

	/**
	 * The '<em><b>Not Supported</b></em>' literal value.
	 * @see #NOT_SUPPORTED
	 * @model name="NotSupported"
	 * @generated
	 * @ordered
	 */
	public static final int NOT_SUPPORTED_VALUE = 0;

	/**
	 * The '<em><b>Stopped</b></em>' literal value.
	 * @see #STOPPED
	 * @model name="Stopped"
	 * @generated
	 * @ordered
	 */
	public static final int STOPPED_VALUE = 1;

	/**
	 * The '<em><b>Started</b></em>' literal value.
	 * @see #STARTED
	 * @model name="Started"
	 * @generated
	 * @ordered
	 */
	public static final int STARTED_VALUE = 2;

	/**
	 * An array of all the '<em><b>Search Mode</b></em>' enumerators.
	 * @generated
	 */
	private static final SearchMode[] VALUES_ARRAY =
		new SearchMode[] {
			NOT_SUPPORTED,
			STOPPED,
			STARTED,
		};

	/**
	 * A public read-only list of all the '<em><b>Search Mode</b></em>' enumerators.
	 * @generated
	 */
	public static final List<SearchMode> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Search Mode</b></em>' literal with the specified literal value.
	 * @param literal the literal.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static SearchMode get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			SearchMode result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Search Mode</b></em>' literal with the specified name.
	 * @param name the name.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static SearchMode getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			SearchMode result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Search Mode</b></em>' literal with the specified integer value.
	 * @param value the integer value.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static SearchMode get(int value) {
		switch (value) {
			case NOT_SUPPORTED_VALUE: return NOT_SUPPORTED;
			case STOPPED_VALUE: return STOPPED;
			case STARTED_VALUE: return STARTED;
		}
		return null;
	}

	/**
	 * @generated
	 */
	private final int value;

	/**
	 * @generated
	 */
	private final String name;

	/**
	 * @generated
	 */
	private final String literal;

	/**
	 * Only this class can construct instances.
	 * @generated
	 */
	private SearchMode(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	/**
	 * @generated
	 */
	public int getValue() {
	  return value;
	}

	/**
	 * @generated
	 */
	public String getName() {
	  return name;
	}

	/**
	 * @generated
	 */
	public String getLiteral() {
	  return literal;
	}

	/**
	 * Returns the literal value of the enumerator, which is its string representation.
	 * @generated
	 */
	@Override
	public String toString() {
		return literal;
	}
	
} //SearchMode
