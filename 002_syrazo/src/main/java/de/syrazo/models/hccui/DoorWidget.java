/*
 * Widget state for doors: a total and an open door count, small, medium and large templates, and a
 * non-null list of places with open doors.
 */
package de.syrazo.models.hccui;

import java.util.List;

import javax.annotation.Nonnull;

public interface DoorWidget extends Widget {

    String getTemplateSmall();

    void setTemplateSmall(final String newTemplateSmall);

    String getTemplateMedium();

    void setTemplateMedium(final String newTemplateMedium);

    String getTemplateLarge();

    void setTemplateLarge(final String newTemplateLarge);

    int getNumberOfOpenDoors();

    void setNumberOfOpenDoors(final int newNumberOfOpenDoors);

    int getNumberOfDoors();

    void setNumberOfDoors(final int newNumberOfDoors);

    @Nonnull
    List<String> getPlacesWithOpenDoors();
}
