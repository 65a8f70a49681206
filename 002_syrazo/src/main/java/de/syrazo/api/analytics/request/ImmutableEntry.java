/*
 * Immutable key-value pair for computation results, in which the key and the value may each be a
 * Number or a String. The four constructors wrap the key in a NumberKey or StringKey and the value
 * in a NumberValue or StringValue. This lets accept reach the matching visitKey and visitValue
 * overloads without any instanceof checks. EntryBuilder offers the same four combinations in two
 * steps: newEntry fixes the key type, then withNumericValue or withStringValue picks the value
 * type and creates the entry.
 */
package de.syrazo.api.analytics.request;

import de.syrazo.api.analytics.ComputationResult;

import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class ImmutableEntry implements ComputationResult.Entry {

    @Nonnull
    private final EntryKey entryKey;

    @Nonnull
    private final EntryValue entryValue;


    /**
     * Each implementation stores one concrete type and passes it to the visitor. The overload that
     * is called is therefore fixed at compile time by the field's declared type.
     */
    private interface EntryKey {

        void accept(@Nonnull ComputationResult.EntryVisitor visitor);
    }


    private interface EntryValue {

        void accept(@Nonnull ComputationResult.EntryVisitor visitor);
    }


    /**
     * Its key field is typed Number, so accept resolves to visitKey(Number).
     */
    private static final class NumberKey implements EntryKey {

        @Nonnull
        private final Number key;


        private NumberKey(@Nonnull final Number numericKey) {
            key = numericKey;
        }


        @Override
        public void accept(@Nonnull ComputationResult.EntryVisitor visitor) {
            visitor.visitKey(key);
        }


        @Override
        public String toString() {
            return String.format("%s{key=%s}", getClass().getSimpleName(), key);
        }
    }


    /**
     * Its key field is typed String, so accept resolves to visitKey(String).
     */
    private static final class StringKey implements EntryKey {

        @Nonnull
        private final String key;


        private StringKey(@Nonnull final String stringKey) {
            key = stringKey;
        }


        @Override
        public void accept(@Nonnull ComputationResult.EntryVisitor visitor) {
            visitor.visitKey(key);
        }


        @Override
        public String toString() {
            return String.format("%s{key=%s}", getClass().getSimpleName(), key);
        }
    }


    /**
     * Its value field is typed Number, so accept resolves to visitValue(Number).
     */
    private static final class NumberValue implements EntryValue {

        @Nonnull
        private final Number value;


        private NumberValue(@Nonnull final Number numericValue) {
            value = numericValue;
        }


        @Override
        public void accept(@Nonnull ComputationResult.EntryVisitor visitor) {
            visitor.visitValue(value);
        }


        @Override
        public String toString() {
            return String.format("%s{value=%s}", getClass().getSimpleName(), value);
        }
    }


    /**
     * Its value field is typed String, so accept resolves to visitValue(String).
     */
    private static final class StringValue implements EntryValue {

        @Nonnull
        private final String value;


        private StringValue(@Nonnull final String stringValue) {
            value = stringValue;
        }


        @Override
        public void accept(@Nonnull ComputationResult.EntryVisitor visitor) {
            visitor.visitValue(value);
        }


        @Override
        public String toString() {
            return String.format("%s{value=%s}", getClass().getSimpleName(), value);
        }
    }


    /**
     * Example: new ImmutableEntry(3, 2.5) autoboxes its arguments to Integer and Double, and
     * accept then calls visitKey(Number) followed by visitValue(Number).
     */
    public ImmutableEntry(@Nonnull final Number key, @Nonnull final Number value) {

        // The nulls are rejected here because the wrapper constructors store their arguments
        // without checking them.
        Objects.requireNonNull(key, "'key' must not be null");
        Objects.requireNonNull(value, "'value' must not be null");

        entryKey = new NumberKey(key);
        entryValue = new NumberValue(value);
    }


    public ImmutableEntry(@Nonnull final Number key, @Nonnull final String value) {

        Objects.requireNonNull(key, "'key' must not be null");
        Objects.requireNonNull(value, "'value' must not be null");

        entryKey = new NumberKey(key);
        entryValue = new StringValue(value);
    }


    public ImmutableEntry(@Nonnull final String key, @Nonnull final Number value) {

        Objects.requireNonNull(key, "'key' must not be null");
        Objects.requireNonNull(value, "'value' must not be null");

        entryKey = new StringKey(key);
        entryValue = new NumberValue(value);
    }


    public ImmutableEntry(@Nonnull final String key, @Nonnull final String value) {

        Objects.requireNonNull(key, "'key' must not be null");
        Objects.requireNonNull(value, "'value' must not be null");

        entryKey = new StringKey(key);
        entryValue = new StringValue(value);
    }


    /**
     * Declared final, so subclasses cannot override it. The key is always visited before the
     * value, which lets a visitor pair each visitValue call with the visitKey call before it.
     */
    @Override
    public final void accept(@Nonnull ComputationResult.EntryVisitor visitor) {

        Objects.requireNonNull(visitor, "'visitor' must not be null");

        entryKey.accept(visitor);
        entryValue.accept(visitor);
    }


    /**
     * The overload chosen by the argument's static type decides whether the eventual entry has a
     * Number key or a String key.
     */
    @Nonnull
    public static EntryBuilder newEntry(@Nonnull final Number key) {

        Objects.requireNonNull(key, "'key' must not be null");

        return new EntryBuilder(key);
    }


    @Nonnull
    public static EntryBuilder newEntry(@Nonnull final String key) {

        Objects.requireNonNull(key, "'key' must not be null");

        return new EntryBuilder(key);
    }

    /**
     * Exactly one of the two key fields is non-null, set by whichever constructor ran. The value
     * methods test numericKey first to pick the key type.
     */
    public static final class EntryBuilder {

        @Nullable
        private final Number numericKey;

        @Nullable
        private final String stringKey;


        public EntryBuilder(@Nonnull final Number key) {

            Objects.requireNonNull(key, "'key' must not be null");

            numericKey = key;
            stringKey = null;
        }



        public EntryBuilder(@Nonnull final String key) {

            Objects.requireNonNull(key, "'key' must not be null");

            stringKey = key;
            numericKey = null;
        }


        @Nonnull
        public ComputationResult.Entry withNumericValue(@Nonnull final Number value) {

            Objects.requireNonNull(value, "'value' must not be null");

            // Example: for newEntry("room").withNumericValue(7), numericKey is null, so this
            // branch is skipped and the String-key constructor builds the entry.
            if (numericKey != null) {
                return new ImmutableEntry(numericKey, value);
            }

            // Once numericKey is null, the constructors guarantee that stringKey was set, so this
            // check does not fail.
            Objects.requireNonNull(stringKey, "'this.stringKey' must not be null");

            return new ImmutableEntry(stringKey, value);
        }


        /**
         * Mirrors withNumericValue but selects the String-value constructors. The builder keeps no
         * value, so one builder can create several entries with the same key.
         */
        @Nonnull
        public ComputationResult.Entry withStringValue(@Nonnull final String value) {

            Objects.requireNonNull(value, "'value' must not be null");

            if (numericKey != null) {
                return new ImmutableEntry(numericKey, value);
            }

            Objects.requireNonNull(stringKey, "'this.stringKey' must not be null");

            return new ImmutableEntry(stringKey, value);
        }
    }


    @Override
    public final String toString() {
        return String.format("%s{entryKey=%s, entryValue=%s}", getClass().getSimpleName(), entryKey, entryValue);
    }
}
