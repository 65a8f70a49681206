package de.syrazo.models.properties;

/** Property profile condition that is true if all arguments are true. */
public interface And extends LogicalOperation {
}
