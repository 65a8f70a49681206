package de.syrazo.models.hccui;

import java.util.Optional;

import javax.annotation.Nonnull;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc -->
 * Conceptional, an {@link Level} is a set of spatial near {@link Container}s, which are arranged in a line.
 * If a {@link Level} represents a set of spatial near {@link Container}s, then {@link #getCorrespondingFloor()} returns an integer,
 * which describes the floor in which the {@link Container}s of this {@link Level} are placed.
 * <p>
 * An {@link Level} holds a set of {@link Container}s.
 * </p>
 * <!-- end-user-doc -->
 *
 * @see Area
 */
public interface Level extends HCCUIElement {

    /**
     * <!-- begin-user-doc -->
     * Returns the {@link Area} this {@link Level} belongs to.
     * <!-- end-user-doc -->
     * @return the value of the '<em>Area</em>' container reference.
     */
    Area getArea();

    /**
     * <!-- begin-user-doc -->
     * Returns all {@link Container}s contained in this {@link Level}.
     * <!-- end-user-doc -->
     *
     * @return all {@link Container}s contained in this {@link Level} or an empty collection, if no {@link Container}s are contained.
     */
    @Nonnull
    EList<Container> getContainers();

    /**
     * Looks up a container of this level by identifier. The result is never null: an unknown
     * identifier gives an empty Optional, whereas getCorrespondingFloor() uses null for an absent
     * value.
     */
    @Nonnull
    Optional<Container> getContainer(@Nonnull final String identifier);

    /**
     * <!-- begin-user-doc -->
     * Returns the floor number in which the spatial near {@link Container}s of this {@link Level} are placed.
     * This method returns {@code null}, if there is no corresponding floor defined for this {@link Level}.
     * <!-- end-user-doc -->
     *
     * @return the number of the floor in which the {@link Container}s of this {@link Level} stand or {@code null}, if there is no such number.
     */
    Integer getCorrespondingFloor();

    /**
     * <!-- begin-user-doc -->
     * Indicates if the grid should be filled up with empty {@code &lt;t-hcc-container&gt;} elements.
     * <!-- end-user-doc -->
     * @return the value of the '<em>Full Row</em>' attribute.
     */
    boolean isFullRow();

    /**
     * <!-- begin-user-doc -->
     * Returns if this {@link Level} represents the {@link Container} which holds the {@link Container} creation
     * button.
     * <!-- end-user-doc -->
     *
     * @return {@code true} if this {@link Level} represents that {@link Container}; {@code false} otherwise.
     */
    boolean isNewContainerAction();

    /**
     * <!-- begin-user-doc -->
     * Determines the {@link Area} to which this {@link Level} is a sub-element.
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Area</em>' container reference.
     * @see #getArea()
     */
    void setArea(Area value);

    /**
     * <!-- begin-user-doc -->
     * Sets the floor number in which the {@link Container}s of this {@link Level} are placed.
     * <!-- end-user-doc -->
     * @param correspondingFloor the number of the floor in which the {@link Container}s of this {@link Level} stand or {@code null}, if there is no such number.
     */
    void setCorrespondingFloor(Integer correspondingFloor);

    /**
     * <!-- begin-user-doc -->
     * Sets whether the grid should be filled up with empty {@code &lt;t-hcc-container&gt;} elements.
     * <!-- end-user-doc -->
     * @param fullRow {@code true} if whether the grid should be filled up; {@code false} otherwise.
     */
    void setFullRow(boolean fullRow);

    /**
     * <!-- begin-user-doc -->
     * Determines if this {@link Level} represents the {@link Container} which holds the {@link Container} creation
     * button or not.
     * <!-- end-user-doc -->
     *
     * @param newContainerAction {@code true} if this {@link Level} represents that {@link Container}; {@code false} otherwise.
     */
    void setNewContainerAction(boolean newContainerAction);

} // Level
