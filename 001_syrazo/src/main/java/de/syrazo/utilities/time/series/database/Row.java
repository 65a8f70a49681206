/*
 * Describes a record of typed column values that is filled through setValue overloads, one per
 * supported value type, and read back by passing a RowVisitor to accept.
 */
package de.syrazo.utilities.time.series.database;

public interface Row {

    public Row setValue(Column column, boolean value);

    public Row setValue(Column column, int value);

    public Row setValue(Column column, double value);

    public Row setValue(Column column, long value);

    public Row setValue(Column column, String value);

    /**
     * Gets one callback per column value, chosen by the value's type.
     */
    public interface RowVisitor {

        void visitBooleanType(Column booleanColumn, boolean value);

        void visitIntType(Column integerColumn, int value);

        void visitDoubleType(Column doubleColumn, double value);

        void visitStringType(Column stringColumn, String value);

        void visitLongType(Column longColumn, long value);

    }

    public void accept(RowVisitor visitor);
}
