/*
 * Widget state for lamps: total and switched-on counts, small, medium and large templates, a list
 * of places with lamps on, and active lamps as ListEntry objects.
 */
package de.syrazo.models.hccui;

import java.util.List;

import javax.annotation.Nonnull;

public interface LampWidget extends Widget {

    String getTemplateSmall();

    void setTemplateSmall(final String newTemplateSmall);

    String getTemplateMedium();

    void setTemplateMedium(final String newTemplateMedium);

    String getTemplateLarge();

    void setTemplateLarge(final String newTemplateLarge);

    int getNumberOfLamps();

    void setNumberOfLamps(final int newNumberOfLamps);

    int getNumberOfLampsOn();

    void setNumberOfLampsOn(final int newNumberOfActiveLamps);

    @Nonnull
    List<String> getPlacesWithLampsOn();

    /**
     * May hold any ListEntry subtype; read the entries through accept with a ListEntryVisitor.
     */
    @Nonnull
    List<ListEntry> getActiveLamps();
}
