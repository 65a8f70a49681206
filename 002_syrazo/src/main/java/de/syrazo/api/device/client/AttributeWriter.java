package de.syrazo.api.device.client;

import javax.annotation.Nonnull;

/**
 * A {@link AttributeWriter} indicates the ability to write a {@link Field} of type {@link de.syrazo.api.architecture.FieldType#ATTRIBUTE}.
 *
 */
public interface AttributeWriter {
    /**
     * Indicates whether the current user is allowed to remove the {@link Field} identified
     * by the given {@code type}.
     *
     * @return {@code true} if the user is allowed to remove the field, otherwise {@code false}
     * @throws NullPointerException if {@code type} is {@code null}
     */
    boolean removeAttribute(@Nonnull String type);

    /**
     * Indicates whether the current user is allowed to set the value of the {@link Field} identified by
     * the given {@code type}.
     *
     * @return {@code true} if the user is allowed to set the field, otherwise {@code false}
     * @throws NullPointerException if {@code type} is {@code null}
     */
    default boolean setAttribute(@Nonnull String type, boolean value){
        // Delegates to the three-argument boolean overload with the no-op handler, so any problem
        // reported for this write is discarded. The literal type of value picks the overload: true
        // goes to the boolean variant, never the int or double one.
        return setAttribute(type, value, EmptyHandler.DO_NOTHING);
    }
    
    /**
     * Checks whether attribute field exists,
     * and if that is the case then sets the boolean value of the {@link Field} representing the attribute
     * specified by the attributeId, and returns the result wrapped by a {@link SetValueResultHandler}.
     * 
     * @param attributeId ID of the {@link Field} used to set the value
     * @param value new value of the {@link Field} in question
     * @param handler handler that can report back possible problems
     * @return {@code true} is the {@link Field} is allowed to be written, otherwise {@code false}
     * @throws NullPointerException if {@code attributeId} or {@code handler} is {@code null}
     */
    boolean setAttribute(@Nonnull String attributeId, boolean value, @Nonnull SetValueResultHandler handler);

    /**
     * Indicates whether the current user is allowed to set the value of the {@link Field} identified by
     * the given {@code type}.
     *
     * @return {@code true} if the user is allowed to set the field, otherwise {@code false}
     * @throws NullPointerException if {@code type} is {@code null}
     */
    default boolean setAttribute(@Nonnull String type, double value){
        // Same delegation for double values. An int argument would bind to the int overload
        // instead, so callers who need the double path must pass a double, for example 1.0 rather
        // than 1.
        return setAttribute(type, value, EmptyHandler.DO_NOTHING);
    }

    /**
     * Checks whether attribute field exists,
     * and if that is the case then sets the double value of the {@link Field} representing the attribute
     * specified by the attributeId, and returns the result wrapped by a {@link SetValueResultHandler}.
     * 
     * @param attributeId ID of the {@link Field} used to set the value
     * @param value new value of the {@link Field} in question
     * @param handler handler that can report back possible problems
     * @return {@code true} is the {@link Field} is allowed to be written, otherwise {@code false}
     * @throws NullPointerException if {@code attributeId} or {@code handler} is {@code null}
     */
    boolean setAttribute(@Nonnull String attributeId, double value, @Nonnull SetValueResultHandler handler);

    /**
     * Indicates whether the current user is allowed to set the value of the {@link Field} identified by
     * the given {@code type}.
     *
     * @return {@code true} if the user is allowed to set the field, otherwise {@code false}
     * @throws NullPointerException if {@code type} is {@code null}
     */
    default boolean setAttribute(@Nonnull String type, int value){
        // Same delegation for int values. The result only says whether the write may happen; any
        // later error goes to DO_NOTHING and is lost.
        return setAttribute(type, value, EmptyHandler.DO_NOTHING);
    }

    /**
     * Checks whether attribute field exists,
     * and if that is the case then sets the int value of the {@link Field} representing the attribute
     * specified by the attributeId, and returns the result wrapped by a {@link SetValueResultHandler}.
     * 
     * @param attributeId ID of the {@link Field} used to set the value
     * @param value new value of the {@link Field} in question
     * @param handler handler that can report back possible problems
     * @return {@code true} is the {@link Field} is allowed to be written, otherwise {@code false}
     * @throws NullPointerException if {@code attributeId} or {@code handler} is {@code null}
     */
    boolean setAttribute(@Nonnull String attributeId, int value, @Nonnull SetValueResultHandler handler);

    /**
     * Indicates whether the current user is allowed to set the value of the {@link Field} identified by
     * the given {@code type}.
     *
     * @return {@code true} if the user is allowed to set the field, otherwise {@code false}
     * @throws NullPointerException if {@code type} is {@code null}
     */
    default boolean setAttribute(@Nonnull String type, @Nonnull String value){
        // Same delegation for String values. A null value is passed on to the three-argument
        // overload, whose contract rejects it with a NullPointerException.
        return setAttribute(type, value, EmptyHandler.DO_NOTHING);
    }

    /**
     * Checks whether attribute field exists,
     * and if that is the case then sets the string value of the {@link Field} representing the attribute
     * specified by the attributeId, and returns the result wrapped by a {@link SetValueResultHandler}.
     * 
     * @param attributeId ID of the {@link Field} used to set the value
     * @param value new value of the {@link Field} in question
     * @param handler handler that can report back possible problems
     * @return {@code true} is the {@link Field} is allowed to be written, otherwise {@code false}
     * @throws NullPointerException if {@code attributeId}, {@code value} or {@code handler} is {@code null}
     */
    boolean setAttribute(@Nonnull String attributeId, @Nonnull String value, @Nonnull SetValueResultHandler handler);
}
