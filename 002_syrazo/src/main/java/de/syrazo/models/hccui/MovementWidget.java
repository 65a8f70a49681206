/*
 * Widget state for motion sensors: a sensor count, the count with detected movement, the last
 * detection time, small, medium and large templates, detected movements as ListEntry objects and a
 * list of places with movement.
 */
package de.syrazo.models.hccui;

import java.util.List;

import javax.annotation.Nonnull;

public interface MovementWidget extends Widget {

    String getTemplateSmall();

    void setTemplateSmall(final String newTemplateSmall);

    String getTemplateMedium();

    void setTemplateMedium(final String newTemplateMedium);

    String getTemplateLarge();

    void setTemplateLarge(final String newTemplateLarge);

    int getNumberOfSensors();

    void setNumberOfSensors(final int newNumberOfSensors);

    int getNumberOfSensorsWithMovementDetected();

    void setNumberOfSensorsWithMovementDetected(final int newNumberOfSensorsWithMovementDetected);

    /**
     * A primitive long, so this value can never be null.
     */
    long getLastMovementDetectedDate();

    void setLastMovementDetectedDate(final long newDate);



    @Nonnull List<ListEntry> getDetectedMovements();

    @Nonnull List<String> getPlacesWithMovement();
}
