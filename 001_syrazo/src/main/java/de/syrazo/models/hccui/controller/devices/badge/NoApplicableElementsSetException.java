package de.syrazo.models.hccui.controller.devices.badge;

/**
 * Throws when updating badge while no applicable elements are set in the associated badge manager.
 */
public final class NoApplicableElementsSetException extends Exception {
    /**
     * Signals that update was called on a badge manager before any applicable elements were set.
     */
    private static final long serialVersionUID = -8413713815713657157L;
}
