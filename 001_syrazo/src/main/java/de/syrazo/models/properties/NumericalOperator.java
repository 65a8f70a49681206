package de.syrazo.models.properties;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/** Operator to compare a numeric value with an expected value. */
public enum NumericalOperator implements Enumerator {
    /** The operator checks whether the property value is equal to the expected value. */
    EQUAL(0, "Equal", "="),
    /** The operator checks whether the property value is not equal to the expected value. */
    NOT_EQUAL(1, "NotEqual", "!="),
    /** The operator checks whether the property value is greater than the expected value. */
    GREATER_THAN(2, "GreaterThan", ">"),
    /** The operator checks whether the property value is greater than or equal to the expected value. */
    GREATER_THAN_EQUAL(3, "GreaterThanEqual", ">="),
    /** The operator checks whether the property value is less than the expected value. */
    LESS_THAN(4, "LessThan", "<"),
    /** The operator checks whether the property value is less than or equal to the expected value. */
    LESS_THAN_EQUAL(5, "LessThanEqual", "<=");

    /**
     * The precision used to compare equality of two double values.
     */
    private static final double PRECISION = 5e-323;

    public static final int EQUAL_VALUE = 0;
    public static final int NOT_EQUAL_VALUE = 1;
    public static final int GREATER_THAN_VALUE = 2;
    public static final int GREATER_THAN_EQUAL_VALUE = 3;
    public static final int LESS_THAN_VALUE = 4;
    public static final int LESS_THAN_EQUAL_VALUE = 5;

    /**
     * Order follows the numeric values, so VALUES.get(n) has value n.
     */
    private static final NumericalOperator[] VALUES_ARRAY = new NumericalOperator[]{EQUAL, NOT_EQUAL, GREATER_THAN, GREATER_THAN_EQUAL, LESS_THAN, LESS_THAN_EQUAL,};

    public static final List<NumericalOperator> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    private final int value;

    private final String name;

    private final String literal;

    private NumericalOperator(int value, String name, String literal) {
        this.value = value;
        this.name = name;
        this.literal = literal;
    }

    /**
     * These numeric codes must stay in step with the values passed to the constructors; an unknown
     * code returns null rather than throwing.
     */
    public static NumericalOperator get(int value) {
        switch (value) {
            case EQUAL_VALUE:
                return EQUAL;
            case NOT_EQUAL_VALUE:
                return NOT_EQUAL;
            case GREATER_THAN_VALUE:
                return GREATER_THAN;
            case GREATER_THAN_EQUAL_VALUE:
                return GREATER_THAN_EQUAL;
            case LESS_THAN_VALUE:
                return LESS_THAN;
            case LESS_THAN_EQUAL_VALUE:
                return LESS_THAN_EQUAL;
        }
        return null;
    }

    /**
     * Matches against the literal such as ">=", because toString returns the literal; returns null
     * when nothing matches, including a null argument.
     */
    public static NumericalOperator get(String literal) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            NumericalOperator result = VALUES_ARRAY[i];
            if (result.toString().equals(literal)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Matches against the name such as "GreaterThanEqual"; returns null when nothing matches.
     */
    public static NumericalOperator getByName(String name) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            NumericalOperator result = VALUES_ARRAY[i];
            if (result.getName().equals(name)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Values count as equal only when they differ by at most PRECISION, a tiny absolute tolerance,
     * so EQUAL is in effect an exact comparison except for the smallest subnormal differences; NaN
     * is never equal to anything, not even itself.
     */
    private static boolean equal(double a, double b) {
        return Math.abs(a - b) <= PRECISION;
    }

    /**
     * Compares a against b, where a is the property value and b the expected value, e.g.
     * GREATER_THAN.evaluate(5, 3) is true. Any NaN argument makes every ordering operator false
     * and NOT_EQUAL true.
     */
    public boolean evaluate(double a, double b) throws PropertyProfileConditionEvaluationException {
        switch (this) {
            case EQUAL:
                return equal(a, b);
            case NOT_EQUAL:
                return !equal(a, b);
            case GREATER_THAN:
                return a > b;
            case GREATER_THAN_EQUAL:
                return a >= b;
            case LESS_THAN:
                return a < b;
            case LESS_THAN_EQUAL:
                return a <= b;
        }
        // Reached only if a constant is added without a matching case above.
        throw new PropertyProfileConditionEvaluationException(String.format("Unknown numerical operator '%s'", this));
    }

    @Override
    public String getLiteral() {
        return literal;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public int getValue() {
        return value;
    }

    @Override
    public String toString() {
        return literal;
    }
}
