package de.syrazo.models.hccui;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc -->
 * The trend of a measured value shown by a widget: stable, increasing or decreasing.
 * <!-- end-user-doc -->
 * A representation of the literals of the enumeration '<em><b>Value Trend</b></em>'.
 *
 * @see de.syrazo.models.hccui.metadata.HCCUIPackage#getValueTrend()
 * @generated
 */
public enum ValueTrend implements Enumerator {

    /**
     * The '<em><b>Stable</b></em>' literal object.
     *
     * @see #STABLE_VALUE
     * @generated
     */
    STABLE(0, "Stable", "Stable"),

    /**
     * The '<em><b>Increasing</b></em>' literal object.
     *
     * @see #INCREASING_VALUE
     * @generated
     */
    INCREASING(1, "Increasing", "Increasing"),

    /**
     * The '<em><b>Decreasing</b></em>' literal object.
     *
     * @see #DECREASING_VALUE
     * @generated
     */
    DECREASING(2, "Decreasing", "Decreasing");

    /**
     * The '<em><b>Stable</b></em>' literal value.
     *
     * @see #STABLE
     * @generated
     * @ordered
     */
    public static final int STABLE_VALUE = 0;

    /**
     * The '<em><b>Increasing</b></em>' literal value.
     *
     * @see #INCREASING
     * @generated
     * @ordered
     */
    public static final int INCREASING_VALUE = 1;

    /**
     * The '<em><b>Decreasing</b></em>' literal value.
     *
     * @see #DECREASING
     * @generated
     * @ordered
     */
    public static final int DECREASING_VALUE = 2;

    /**
     * An array of all the '<em><b>Value Trend</b></em>' enumerators.
     *
     * @generated
     */
    private static final ValueTrend[] VALUES_ARRAY = new ValueTrend[] {STABLE, INCREASING, DECREASING};

    /**
     * A public read-only list of all the '<em><b>Value Trend</b></em>' enumerators.
     *
     * @generated
     */
    public static final List<ValueTrend> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * Returns the '<em><b>Value Trend</b></em>' literal with the specified literal value, or {@code null}.
     *
     * @generated
     */
    public static ValueTrend get(String literal) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            ValueTrend result = VALUES_ARRAY[i];
            if (result.toString().equals(literal)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the '<em><b>Value Trend</b></em>' literal with the specified name, or {@code null}.
     *
     * @generated
     */
    public static ValueTrend getByName(String name) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            ValueTrend result = VALUES_ARRAY[i];
            if (result.getName().equals(name)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the '<em><b>Value Trend</b></em>' literal with the specified integer value, or {@code null}.
     *
     * @generated
     */
    public static ValueTrend get(int value) {
        switch (value) {
            case STABLE_VALUE: return STABLE;
            case INCREASING_VALUE: return INCREASING;
            case DECREASING_VALUE: return DECREASING;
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
    private ValueTrend(int value, String name, String literal) {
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

} //ValueTrend
