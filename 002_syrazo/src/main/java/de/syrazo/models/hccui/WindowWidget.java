/*
 * Widget state for windows: total and open window counts, small, medium and large templates and a
 * non-null list of places with open windows, shaped like DoorWidget.
 */
package de.syrazo.models.hccui;

import java.util.List;

import javax.annotation.Nonnull;

public interface WindowWidget extends Widget {

    String getTemplateSmall();

    void setTemplateSmall(final String newTemplateSmall);

    String getTemplateMedium();

    void setTemplateMedium(final String newTemplateMedium);

    String getTemplateLarge();

    void setTemplateLarge(final String newTemplateLarge);

    int getNumberOfOpenWindows();

    void setNumberOfOpenWindows(final int newNumberOfOpenWindows);

    int getNumberOfWindows();

    void setNumberOfWindows(final int newNumberOfWindows);

    @Nonnull List<String> getPlacesWithOpenWindows();
}
