/*
 * Stand-in for the UPnP library org.fourthline.cling, which Maven Central does not serve: only the members the
 * project calls, written from its callers (see README, "Stand-ins under stubs/").
 */
package org.fourthline.cling.model.types;

import java.util.Locale;

/**
 * A UPnP data type of a state variable: converts between the string form used on the wire and a Java value.
 *
 * @param <V> the Java type of the values
 */
public interface Datatype<V> {

    /** The data types that UPnP defines, by the name used in service descriptions. */
    enum Builtin {
        /**
         * Unsigned types carry Long values in this stub, with their range checked in valueOf,
         * while Cling uses its own UnsignedIntegerOneByte, UnsignedIntegerTwoBytes and
         * UnsignedIntegerFourBytes classes.
         */
        UI1("ui1", Long.class), UI2("ui2", Long.class), UI4("ui4", Long.class),
        I1("i1", Integer.class), I2("i2", Integer.class), I2_SHORT("i2", Short.class), I4("i4", Integer.class),
        INT("int", Integer.class),
        R4("r4", Float.class), R8("r8", Double.class), NUMBER("number", Double.class), FIXED144("fixed.14.4", Double.class),
        FLOAT("float", Float.class),
        CHAR("char", Character.class), STRING("string", String.class), UUID("uuid", String.class), URI("uri", java.net.URI.class),
        /**
         * Date, time and binary types hold plain strings here, passed through without parsing or
         * checks, while Cling converts them to Calendar and byte[] values.
         */
        DATE("date", String.class), DATETIME("dateTime", String.class), DATETIME_TZ("dateTime.tz", String.class),
        TIME("time", String.class), TIME_TZ("time.tz", String.class),
        BIN_BASE64("bin.base64", String.class), BIN_HEX("bin.hex", String.class),
        BOOLEAN("boolean", Boolean.class);

        private final String descriptorName;
        private final Class<?> javaType;

        Builtin(String descriptorName, Class<?> javaType) {
            this.descriptorName = descriptorName;
            this.javaType = javaType;
        }

        public String getDescriptorName() {
            return descriptorName;
        }

        /**
         * Builds a new instance on each call, so two calls never return the same object, unlike
         * Cling, which keeps one datatype per constant.
         */
        public Datatype<?> getDatatype() {
            return new BuiltinDatatype<>(this, javaType);
        }

        /** The built-in type of a description's dataType name; null if UPnP defines no such type. */
        public static Builtin getByDescriptorName(String name) {
            for (Builtin builtin : values()) {
                if (builtin.descriptorName.equalsIgnoreCase(name.trim())) {
                    return builtin;
                }
            }
            return null;
        }
    }

    Builtin getBuiltin();

    boolean isHandlingJavaType(Class<?> type);

    String getDisplayString();

    /** Converts the string form into a value. */
    V valueOf(String s) throws InvalidValueException;

    /** Converts a value into its string form. */
    String getString(V value) throws InvalidValueException;
}

/** The conversions of the built-in types. */
final class BuiltinDatatype<V> implements Datatype<V> {

    private final Builtin builtin;
    private final Class<V> javaType;

    @SuppressWarnings("unchecked")
    BuiltinDatatype(Builtin builtin, Class<?> javaType) {
        this.builtin = builtin;
        this.javaType = (Class<V>) javaType;
    }

    @Override
    public Builtin getBuiltin() {
        return builtin;
    }

    @Override
    public boolean isHandlingJavaType(Class<?> type) {
        if (type.isPrimitive()) {
            return type == boolean.class && javaType == Boolean.class || type == int.class && javaType == Integer.class
                    || type == long.class && javaType == Long.class || type == double.class && javaType == Double.class
                    || type == float.class && javaType == Float.class || type == short.class && javaType == Short.class
                    || type == char.class && javaType == Character.class;
        }
        return javaType.isAssignableFrom(type);
    }

    @Override
    public String getDisplayString() {
        return builtin.getDescriptorName();
    }

    @Override
    public V valueOf(String s) throws InvalidValueException {
        if (s == null || s.isEmpty() && javaType != String.class) {
            return null;
        }
        final String v = s.trim();
        try {
            final Object value;
            if (javaType == Boolean.class) {
                switch (v.toLowerCase(Locale.ROOT)) {
                case "1": case "true": case "yes":
                    value = Boolean.TRUE;
                    break;
                case "0": case "false": case "no":
                    value = Boolean.FALSE;
                    break;
                default:
                    throw new InvalidValueException("Not a boolean: " + s);
                }
            } else if (javaType == Long.class) {
                final long l = Long.parseLong(v);
                final long max = builtin == Builtin.UI1 ? 0xFFL : builtin == Builtin.UI2 ? 0xFFFFL : 0xFFFFFFFFL;
                if (l < 0 || l > max) {
                    throw new InvalidValueException(String.format("%s out of range of %s", s, getDisplayString()));
                }
                value = Long.valueOf(l);
            } else if (javaType == Integer.class) {
                final int i = Integer.parseInt(v);
                if (builtin == Builtin.I1 && (i < Byte.MIN_VALUE || i > Byte.MAX_VALUE)
                        || builtin == Builtin.I2 && (i < Short.MIN_VALUE || i > Short.MAX_VALUE)) {
                    throw new InvalidValueException(String.format("%s out of range of %s", s, getDisplayString()));
                }
                value = Integer.valueOf(i);
            } else if (javaType == Short.class) {
                value = Short.valueOf(v);
            } else if (javaType == Double.class) {
                value = Double.valueOf(v);
            } else if (javaType == Float.class) {
                value = Float.valueOf(v);
            } else if (javaType == Character.class) {
                if (s.length() != 1) {
                    throw new InvalidValueException("Not a single character: " + s);
                }
                value = Character.valueOf(s.charAt(0));
            } else if (javaType == java.net.URI.class) {
                value = java.net.URI.create(v);
            } else {
                value = s;
            }
            return javaType.cast(value);
        } catch (IllegalArgumentException e) {
            throw new InvalidValueException(String.format("'%s' is no %s value: %s", s, getDisplayString(), e.getMessage()), e);
        }
    }

    @Override
    public String getString(V value) throws InvalidValueException {
        if (value == null) {
            return "";
        }
        if (javaType == Boolean.class) {
            return ((Boolean) value).booleanValue() ? "1" : "0";
        }
        return value.toString();
    }

    @Override
    public String toString() {
        return "Datatype(" + getDisplayString() + ")";
    }
}
