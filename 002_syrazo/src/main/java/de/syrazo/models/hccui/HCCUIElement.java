package de.syrazo.models.hccui;

import de.syrazo.models.common.serialization.EObjectWithSerializer;

import java.util.List;

import javax.annotation.Nonnull;

/**
 * Common fields of areas, levels, containers and items.
 */
public interface HCCUIElement extends EObjectWithSerializer {

    String getIdentifier();

    void setIdentifier(final String identifier);

    String getTitle();

    void setTitle(final String title);

    String getOverviewTitle();

    void setOverviewTitle(final String overview);

    String getTemplate();

    void setTemplate(final String template);

    String getDetailsTemplate();

    void setDetailsTemplate(final String detailsTemplate);

    /**
     * The identifier of the linked model element, kept apart from this element's own identifier.
     */
    String getModelElementIdentifier();

    void setModelElementIdentifier(final String modelElementIdentifier);

    @Nonnull
    List<Badge> getBadges();

    /**
     * Never null; holds Entry pairs searched by getConfigurationEntryValue.
     */
    @Nonnull
    List<Entry> getConfiguration();

    /**
     * Simple Overwrite method for deleting and adding a new non null title
     *
     * @param newTitle The new title to be set
     */
    void setNewTitle(String newTitle);

    /**
     * Simple Overwrite method for deleting and adding a new modelElementIdentifier
     *
     * @param newModelElementIdentifier The new ID to be set
     */
    public void setNewModelElementIdentifier(String newModelElementIdentifier);

    /**
     * Try to find the configuration value by the given key within the list of all available Entries.
     *
     * @param key The key used for finding the right entry
     * @return The value of the configuration Entry
     */
    String getConfigurationEntryValue(final String key);

    /**
     * Changes the value stored under key.
     */
    void updateConfigurationEntryValue(String key, String newValue);
}
