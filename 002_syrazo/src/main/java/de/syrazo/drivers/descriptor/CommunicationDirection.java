package de.syrazo.drivers.descriptor;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the literals of the enumeration '<em><b>Communication Direction</b></em>',
 * and utility methods for working with them: whether a data point type is read, written or both.
 * <!-- end-user-doc -->
 * @see de.syrazo.drivers.descriptor.metadata.DescriptorPackage#getCommunicationDirection()
 * @model
 * @generated
 */
public enum CommunicationDirection implements Enumerator {
	/**
	 * The '<em><b>Read Only</b></em>' literal object.
	 * @see #READ_ONLY_VALUE
	 * @generated
	 * @ordered
	 */
	READ_ONLY(0, "ReadOnly", "ReadOnly"),

	/**
	 * The '<em><b>Write Only</b></em>' literal object.
	 * @see #WRITE_ONLY_VALUE
	 * @generated
	 * @ordered
	 */
	WRITE_ONLY(1, "WriteOnly", "WriteOnly"),

	/**
	 * The '<em><b>Read And Write</b></em>' literal object.
	 * @see #READ_AND_WRITE_VALUE
	 * @generated
	 * @ordered
	 */
	READ_AND_WRITE(2, "ReadAndWrite", "ReadAndWrite");

	/**
	 * The '<em><b>Read Only</b></em>' literal value.
	 * @see #READ_ONLY
	 * @model name="ReadOnly"
	 * @generated
	 * @ordered
	 */
	public static final int READ_ONLY_VALUE = 0;

	/**
	 * The '<em><b>Write Only</b></em>' literal value.
	 * @see #WRITE_ONLY
	 * @model name="WriteOnly"
	 * @generated
	 * @ordered
	 */
	public static final int WRITE_ONLY_VALUE = 1;

	/**
	 * The '<em><b>Read And Write</b></em>' literal value.
	 * @see #READ_AND_WRITE
	 * @model name="ReadAndWrite"
	 * @generated
	 * @ordered
	 */
	public static final int READ_AND_WRITE_VALUE = 2;

	/**
	 * An array of all the '<em><b>Communication Direction</b></em>' enumerators.
	 * @generated
	 */
	private static final CommunicationDirection[] VALUES_ARRAY =
		new CommunicationDirection[] {
			READ_ONLY,
			WRITE_ONLY,
			READ_AND_WRITE,
		};

	/**
	 * A public read-only list of all the '<em><b>Communication Direction</b></em>' enumerators.
	 * @generated
	 */
	public static final List<CommunicationDirection> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Communication Direction</b></em>' literal with the specified literal value.
	 * @param literal the literal.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static CommunicationDirection get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			CommunicationDirection result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Communication Direction</b></em>' literal with the specified name.
	 * @param name the name.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static CommunicationDirection getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			CommunicationDirection result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Communication Direction</b></em>' literal with the specified integer value.
	 * @param value the integer value.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static CommunicationDirection get(int value) {
		switch (value) {
			case READ_ONLY_VALUE: return READ_ONLY;
			case WRITE_ONLY_VALUE: return WRITE_ONLY;
			case READ_AND_WRITE_VALUE: return READ_AND_WRITE;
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
	private CommunicationDirection(int value, String name, String literal) {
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
	
} //CommunicationDirection
