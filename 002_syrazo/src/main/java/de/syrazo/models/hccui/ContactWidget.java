/*
 * Widget state for contact sensors: a total sensor count, an open sensor count, small, medium and
 * large templates and a list of places without contact.
 */
package de.syrazo.models.hccui;

import java.util.List;

import javax.annotation.Nonnull;

public interface ContactWidget extends Widget {

    int getNumberOfSensors();

    void setNumberOfSensors(final int newNumberOfSensors);

    int getNumberOfSensorsOpen();

    void setNumberOfSensorsOpen(final int newNumberOfSensorsOpen);

    String getTemplateLarge();

    void setTemplateLarge(final String newTemplateLarge);

    String getTemplateMedium();

    void setTemplateMedium(final String newTemplateMedium);

    String getTemplateSmall();

    void setTemplateSmall(final String newTemplateSmall);

    /**
     * Annotated non-null, so having no such places is an empty list.
     */
    @Nonnull
    List<String> getPlacesWithNoContact();
}
