package de.syrazo.models.rules;

/**
 * State-less marker decorator with no members.
 */
public interface IncludeInUndo extends Decorator {
	// Note: Purposely empty
}
