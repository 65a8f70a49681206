package de.syrazo.models.app;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Permission Type</b></em>',
 * and utility methods for working with them.
 *
 * @see de.syrazo.models.app.metadata.AppPackage#getPermissionType()
 * @model
 * @generated
 */
public enum PermissionType implements Enumerator
{
        /**
         * The '<em><b>READ</b></em>' literal object.
         * @generated
         * @ordered
         */
        READ(0, "READ", "READ"),

        /**
         * The '<em><b>READ_WRITE</b></em>' literal object.
         * @generated
         * @ordered
         */
        READ_WRITE(1, "READ_WRITE", "READ_WRITE"),

        /**
         * The '<em><b>WRITE</b></em>' literal object.
         * @generated
         * @ordered
         */
        WRITE(2, "WRITE", "WRITE"),

        /**
         * The '<em><b>NONE</b></em>' literal object.
         * @generated
         * @ordered
         */
        NONE(3, "NONE", "NONE");

        /**
         * The '<em><b>READ</b></em>' literal value.
         * @see #READ
         * @model name="READ"
         * @generated
         * @ordered
         */
        public static final int READ_VALUE = 0;

        /**
         * The '<em><b>READ_WRITE</b></em>' literal value.
         * @see #READ_WRITE
         * @model name="READ_WRITE"
         * @generated
         * @ordered
         */
        public static final int READ_WRITE_VALUE = 1;

        /**
         * The '<em><b>WRITE</b></em>' literal value.
         * @see #WRITE
         * @model name="WRITE"
         * @generated
         * @ordered
         */
        public static final int WRITE_VALUE = 2;

        /**
         * The '<em><b>NONE</b></em>' literal value.
         * @see #NONE
         * @model name="NONE"
         * @generated
         * @ordered
         */
        public static final int NONE_VALUE = 3;

        /**
         * An array of all the '<em><b>Permission Type</b></em>' enumerators.
         * @generated
         */
        private static final PermissionType[] VALUES_ARRAY =
                new PermissionType[]
                {
                        READ,
                        READ_WRITE,
                        WRITE,
                        NONE,
                };

        /**
         * A public read-only list of all the '<em><b>Permission Type</b></em>' enumerators.
         * @generated
         */
        public static final List<PermissionType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

        /**
         * Returns the '<em><b>Permission Type</b></em>' literal with the specified integer value.
         * @param value the value of the literal.
         * @return the matching enumerator or <code>null</code>.
         * @generated
         */
        public static PermissionType get(int value)
        {
                switch (value)
                {
                        case READ_VALUE: return READ;
                        case READ_WRITE_VALUE: return READ_WRITE;
                        case WRITE_VALUE: return WRITE;
                        case NONE_VALUE: return NONE;
                }
                return null;
        }

        /**
         * Returns the '<em><b>Permission Type</b></em>' literal with the specified literal value.
         * @param literal the literal.
         * @return the matching enumerator or <code>null</code>.
         * @generated
         */
        public static PermissionType get(String literal)
        {
                for (int i = 0; i < VALUES_ARRAY.length; ++i)
                {
                        PermissionType result = VALUES_ARRAY[i];
                        if (result.toString().equals(literal))
                        {
                                return result;
                        }
                }
                return null;
        }

        /**
         * Returns the '<em><b>Permission Type</b></em>' literal with the specified name.
         * @param name the name.
         * @return the matching enumerator or <code>null</code>.
         * @generated
         */
        public static PermissionType getByName(String name)
        {
                for (int i = 0; i < VALUES_ARRAY.length; ++i)
                {
                        PermissionType result = VALUES_ARRAY[i];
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
        private PermissionType(int value, String name, String literal)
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
} //PermissionType
