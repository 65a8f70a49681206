/*
 * Element of an Area that holds a list of Containers, found by identifier through getContainer,
 * which returns an Optional annotated non-null. It also carries a boxed floor number, a full-row
 * flag and a new-container-action flag.
 */
package de.syrazo.models.hccui;

import java.util.List;
import java.util.Optional;

import javax.annotation.Nonnull;

public interface Level extends HCCUIElement {

    Area getArea();

    void setArea(final Area area);

    @Nonnull
    List<Container> getContainers();

    @Nonnull
    Optional<Container> getContainer(@Nonnull String containerIdentifier);

    Integer getCorrespondingFloor();

    void setCorrespondingFloor(final Integer correspondingFloor);

    boolean isFullRow();

    void setFullRow(final boolean fullRow);

    boolean isNewContainerAction();

    void setNewContainerAction(final boolean newContainerAction);
}
