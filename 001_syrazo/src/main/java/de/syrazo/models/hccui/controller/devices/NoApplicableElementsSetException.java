package de.syrazo.models.hccui.controller.devices;

/**
 * Exception that may be thrown by a badge manager, it implies that no applicable elements has been set to the
 * manager, but they are necessary for its proper work.
 *
 */
public final class NoApplicableElementsSetException extends Exception {

    /**
     * The serialized form depends on this value, so change it only when compatibility does not
     * matter.
     */
    private static final long serialVersionUID = -8413713815713657157L;

}
