package de.syrazo.models.environment;

import org.eclipse.emf.common.util.EList;

/**
 * Models a window between two rooms.
 * A window does not provide its exact
 * location but can provide a set of blind-sensing devices instead.
 * By using those devices one could further refine the exact area belonging to the Window.
 * <p>
 * Reasons, for this representation:
 * - A window can have different states (open/closed), which makes it hard
 * to map it to a spatial area.
 * - Modeling of sliding doors would not really possible otherwise.
 * <p>
 * It is specified by an origin ({@code origin}), which
 * is a vector with three rectilinear coordinates in the room
 * coordinate space. The origin always points at the bottom left of
 * the window.
 * <p>
 * The target room of the window is connected to its source room via the {@code target} reference.
 *
 * @model
 */
public interface Window extends ElementWithPosition {

    /**
     * @return The source place
     * @model
     */
    public Place getSource();

    /**
     * Sets the source place of the window
     * @param sourcePlace source place
     */
    public void setSource(Place sourcePlace);

    /**
     * @return The target place
     * @model
     */
    public Place getTarget();

    /**
     * Sets the target place of the window
     * @param targetPlace target place
     */
    public void setTarget(Place targetPlace);

    /**
     * @return The span of the window as a vector beginning from {@code origin}
     * @model
     */
    public Vector getSpan();

    /**
     * Sets the span of the window.
     */
    public void setSpan(Vector span);

    /**
     * @return a collection of the blinds at the window
     * @model
     */
    public EList<Device> getBlinds();

    /**
     * @return the name of the window
     * @model
     */
    public String getWindowName();

    /**
     * Sets the window name
     * @param windowName name
     */
    public void setWindowName(String windowName);
} // Window
