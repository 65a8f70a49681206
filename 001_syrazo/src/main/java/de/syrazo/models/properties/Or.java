package de.syrazo.models.properties;

/** Property profile condition that is true if at least one of the arguments is true. */
public interface Or extends LogicalOperation {
}
