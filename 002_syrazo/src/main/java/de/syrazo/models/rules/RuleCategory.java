package de.syrazo.models.rules;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Rule Category</b></em>',
 * and utility methods for working with them.
 *
 * @see de.syrazo.models.rules.RulesPackage#getRuleCategory()
 * @model
 * @generated
 */
public enum RuleCategory implements Enumerator
{
        /**
         * The '<em><b>Comfort</b></em>' literal object.
         * @generated
         * @ordered
         */
        COMFORT(0, "Comfort", "Comfort"),

        /**
         * The '<em><b>Eco</b></em>' literal object.
         * @generated
         * @ordered
         */
        ECO(1, "Eco", "Eco"),

        /**
         * The '<em><b>Security</b></em>' literal object.
         * @generated
         * @ordered
         */
        SECURITY(2, "Security", "Security");

        /**
         * The '<em><b>Comfort</b></em>' literal value.
         * @see #COMFORT
         * @model name="Comfort"
         * @generated
         * @ordered
         */
        public static final int COMFORT_VALUE = 0;

        /**
         * The '<em><b>Eco</b></em>' literal value.
         * @see #ECO
         * @model name="Eco"
         * @generated
         * @ordered
         */
        public static final int ECO_VALUE = 1;

        /**
         * The '<em><b>Security</b></em>' literal value.
         * @see #SECURITY
         * @model name="Security"
         * @generated
         * @ordered
         */
        public static final int SECURITY_VALUE = 2;

        /**
         * An array of all the '<em><b>Rule Category</b></em>' enumerators.
         * @generated
         */
        private static final RuleCategory[] VALUES_ARRAY =
                new RuleCategory[]
                {
                        COMFORT,
                        ECO,
                        SECURITY,
                };

        /**
         * A public read-only list of all the '<em><b>Rule Category</b></em>' enumerators.
         * @generated
         */
        public static final List<RuleCategory> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

        /**
         * Returns the '<em><b>Rule Category</b></em>' literal with the specified integer value.
         * @param value the value of the literal.
         * @return the matching enumerator or <code>null</code>.
         * @generated
         */
        public static RuleCategory get(int value)
        {
                switch (value)
                {
                        case COMFORT_VALUE: return COMFORT;
                        case ECO_VALUE: return ECO;
                        case SECURITY_VALUE: return SECURITY;
                }
                return null;
        }

        /**
         * Returns the '<em><b>Rule Category</b></em>' literal with the specified literal value.
         * @param literal the literal.
         * @return the matching enumerator or <code>null</code>.
         * @generated
         */
        public static RuleCategory get(String literal)
        {
                for (int i = 0; i < VALUES_ARRAY.length; ++i)
                {
                        RuleCategory result = VALUES_ARRAY[i];
                        if (result.toString().equals(literal))
                        {
                                return result;
                        }
                }
                return null;
        }

        /**
         * Returns the '<em><b>Rule Category</b></em>' literal with the specified name.
         * @param name the name.
         * @return the matching enumerator or <code>null</code>.
         * @generated
         */
        public static RuleCategory getByName(String name)
        {
                for (int i = 0; i < VALUES_ARRAY.length; ++i)
                {
                        RuleCategory result = VALUES_ARRAY[i];
                        if (result.getName().equals(name))
                        {
                                return result;
                        }
                }
                return null;
        }

        /**
         * The literal value of the enumerator.
         * @generated
         */
        private final int value;

        /**
         * The name of the enumerator.
         * @generated
         */
        private final String name;

        /**
         * The literal of the enumerator.
         * @generated
         */
        private final String literal;

        /**
         * Only this class can construct instances.
         * @generated
         */
        private RuleCategory(int value, String name, String literal)
        {
                this.value = value;
                this.name = name;
                this.literal = literal;
        }

        /**
         * Returns the literal value of the enumerator, which is its int value.
         * @return the int value of the enumerator.
         * @generated
         */
        public int getValue()
        {
          return value;
        }

        /**
         * Returns the name of the enumerator.
         * @return the name of the enumerator.
         * @generated
         */
        public String getName()
        {
          return name;
        }

        /**
         * Returns the literal of the enumerator, which is its string representation.
         * @return the literal of the enumerator.
         * @generated
         */
        public String getLiteral()
        {
          return literal;
        }

        /**
         * Returns the literal value of the enumerator, which is its string representation.
         * @return the literal value of the enumerator.
         * @generated
         */
        @Override
        public String toString()
        {
                return literal;
        }
} //RuleCategory
