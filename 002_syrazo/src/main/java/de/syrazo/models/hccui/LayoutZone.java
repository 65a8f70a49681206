package de.syrazo.models.hccui;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc -->
 * The zone of a container in which an item is laid out.
 * <!-- end-user-doc -->
 * A representation of the literals of the enumeration '<em><b>Layout Zone</b></em>'.
 *
 * @see de.syrazo.models.hccui.metadata.HCCUIPackage#getLayoutZone()
 * @generated
 */
public enum LayoutZone implements Enumerator {

    /**
     * The '<em><b>Center</b></em>' literal object.
     *
     * @see #CENTER_VALUE
     * @generated
     */
    CENTER(0, "Center", "Center"),

    /**
     * The '<em><b>North</b></em>' literal object.
     *
     * @see #NORTH_VALUE
     * @generated
     */
    NORTH(1, "North", "North"),

    /**
     * The '<em><b>South</b></em>' literal object.
     *
     * @see #SOUTH_VALUE
     * @generated
     */
    SOUTH(2, "South", "South"),

    /**
     * The '<em><b>East</b></em>' literal object.
     *
     * @see #EAST_VALUE
     * @generated
     */
    EAST(3, "East", "East"),

    /**
     * The '<em><b>West</b></em>' literal object.
     *
     * @see #WEST_VALUE
     * @generated
     */
    WEST(4, "West", "West");

    /**
     * The '<em><b>Center</b></em>' literal value.
     *
     * @see #CENTER
     * @generated
     * @ordered
     */
    public static final int CENTER_VALUE = 0;

    /**
     * The '<em><b>North</b></em>' literal value.
     *
     * @see #NORTH
     * @generated
     * @ordered
     */
    public static final int NORTH_VALUE = 1;

    /**
     * The '<em><b>South</b></em>' literal value.
     *
     * @see #SOUTH
     * @generated
     * @ordered
     */
    public static final int SOUTH_VALUE = 2;

    /**
     * The '<em><b>East</b></em>' literal value.
     *
     * @see #EAST
     * @generated
     * @ordered
     */
    public static final int EAST_VALUE = 3;

    /**
     * The '<em><b>West</b></em>' literal value.
     *
     * @see #WEST
     * @generated
     * @ordered
     */
    public static final int WEST_VALUE = 4;

    /**
     * An array of all the '<em><b>Layout Zone</b></em>' enumerators.
     *
     * @generated
     */
    private static final LayoutZone[] VALUES_ARRAY = new LayoutZone[] {CENTER, NORTH, SOUTH, EAST, WEST};

    /**
     * A public read-only list of all the '<em><b>Layout Zone</b></em>' enumerators.
     *
     * @generated
     */
    public static final List<LayoutZone> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * Returns the '<em><b>Layout Zone</b></em>' literal with the specified literal value, or {@code null}.
     *
     * @generated
     */
    public static LayoutZone get(String literal) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            LayoutZone result = VALUES_ARRAY[i];
            if (result.toString().equals(literal)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the '<em><b>Layout Zone</b></em>' literal with the specified name, or {@code null}.
     *
     * @generated
     */
    public static LayoutZone getByName(String name) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            LayoutZone result = VALUES_ARRAY[i];
            if (result.getName().equals(name)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the '<em><b>Layout Zone</b></em>' literal with the specified integer value, or {@code null}.
     *
     * @generated
     */
    public static LayoutZone get(int value) {
        switch (value) {
            case CENTER_VALUE: return CENTER;
            case NORTH_VALUE: return NORTH;
            case SOUTH_VALUE: return SOUTH;
            case EAST_VALUE: return EAST;
            case WEST_VALUE: return WEST;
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
     *
     * @generated
     */
    private LayoutZone(int value, String name, String literal) {
        this.value = value;
        this.name = name;
        this.literal = literal;
    }

    /**
     * @generated
     */
    @Override
    public int getValue() {
      return value;
    }

    /**
     * @generated
     */
    @Override
    public String getName() {
      return name;
    }

    /**
     * @generated
     */
    @Override
    public String getLiteral() {
      return literal;
    }

    /**
     * Returns the literal value of the enumerator, which is its string representation.
     *
     * @generated
     */
    @Override
    public String toString() {
        return literal;
    }

} //LayoutZone
