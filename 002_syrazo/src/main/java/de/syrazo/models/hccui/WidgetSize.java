package de.syrazo.models.hccui;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc -->
 * The size of a widget on the dashboard; the order runs from small to large.
 * <!-- end-user-doc -->
 * A representation of the literals of the enumeration '<em><b>Widget Size</b></em>'.
 *
 * @see de.syrazo.models.hccui.metadata.HCCUIPackage#getWidgetSize()
 * @generated
 */
public enum WidgetSize implements Enumerator {

    /**
     * The '<em><b>Small</b></em>' literal object.
     *
     * @see #SMALL_VALUE
     * @generated
     */
    SMALL(0, "Small", "Small"),

    /**
     * The '<em><b>Medium</b></em>' literal object.
     *
     * @see #MEDIUM_VALUE
     * @generated
     */
    MEDIUM(1, "Medium", "Medium"),

    /**
     * The '<em><b>Large</b></em>' literal object.
     *
     * @see #LARGE_VALUE
     * @generated
     */
    LARGE(2, "Large", "Large");

    /**
     * The '<em><b>Small</b></em>' literal value.
     *
     * @see #SMALL
     * @generated
     * @ordered
     */
    public static final int SMALL_VALUE = 0;

    /**
     * The '<em><b>Medium</b></em>' literal value.
     *
     * @see #MEDIUM
     * @generated
     * @ordered
     */
    public static final int MEDIUM_VALUE = 1;

    /**
     * The '<em><b>Large</b></em>' literal value.
     *
     * @see #LARGE
     * @generated
     * @ordered
     */
    public static final int LARGE_VALUE = 2;

    /**
     * An array of all the '<em><b>Widget Size</b></em>' enumerators.
     *
     * @generated
     */
    private static final WidgetSize[] VALUES_ARRAY = new WidgetSize[] {SMALL, MEDIUM, LARGE};

    /**
     * A public read-only list of all the '<em><b>Widget Size</b></em>' enumerators.
     *
     * @generated
     */
    public static final List<WidgetSize> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * Returns the '<em><b>Widget Size</b></em>' literal with the specified literal value, or {@code null}.
     *
     * @generated
     */
    public static WidgetSize get(String literal) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            WidgetSize result = VALUES_ARRAY[i];
            if (result.toString().equals(literal)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the '<em><b>Widget Size</b></em>' literal with the specified name, or {@code null}.
     *
     * @generated
     */
    public static WidgetSize getByName(String name) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            WidgetSize result = VALUES_ARRAY[i];
            if (result.getName().equals(name)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the '<em><b>Widget Size</b></em>' literal with the specified integer value, or {@code null}.
     *
     * @generated
     */
    public static WidgetSize get(int value) {
        switch (value) {
            case SMALL_VALUE: return SMALL;
            case MEDIUM_VALUE: return MEDIUM;
            case LARGE_VALUE: return LARGE;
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
    private WidgetSize(int value, String name, String literal) {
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

} //WidgetSize
