package de.syrazo.models.hccui;

/**
 * <!-- begin-user-doc -->
 * An {@link HTMLItem} represents an <b>syraZo</b> item.
 * <p>
 * It can be used as a control item for actuation or a monitoring item displaying status information.
 * A {@link HTMLItem} specifies data to load an item representation from an external URL and display it at a specific zone.
 * </p>
 * <p>
 * An {@link HTMLItem} holds an optional URL,
 * which references an HTML snippet.
 * The HTML snippet is used inside the UI.
 * </p>
 * <p>
 * For example,
 * if the URL of a {@link HTMLItem} references a property value of a {@link QueryValue},
 * the query of the used {@link QueryValue} must return a value,
 * so that the URL can be resolved.
 * </p>
 * <!-- end-user-doc -->
 *
 */
public interface HTMLItem extends Item {

}
