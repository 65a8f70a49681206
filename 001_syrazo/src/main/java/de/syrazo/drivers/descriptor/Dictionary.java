package de.syrazo.drivers.descriptor;

import de.syrazo.models.common.serialization.EObjectWithSerializer;

import java.util.Map;

import javax.annotation.Nonnull;

/**
 * In-memory representation of an XML-based descriptor for a dictionary tied to a configuration entry type.
 *
 */
public interface Dictionary extends EObjectWithSerializer {

    /**
     * Get the friendly name of the dictionary in the &lt;Dictionary/&gt; tag.
     *
     * @return the name, as stored in the descriptor
     */
    public abstract String getFriendlyName();

    /**
     * Get the language code, like "en" or "de", of the dictionary in the &lt;Dictionary/&gt; tag.
     *
     * @return the language code, as stored in the descriptor
     */
    public abstract String getLanguageCode();

    /**
     * Get a map containing all &lt;DictionaryEntry/&gt; tags.
     *
     * @return the map of entries to values, as specified in the descriptor.
     */
    @Nonnull
    public abstract Map<String, String> getValueEntries();

    /**
     * Set the friendly name of the dictionary in the &lt;Dictionary/&gt; tag. This method is performed when reading the
     * descriptor and generally should not be used by the driver programmer.
     *
     * @param friendlyName
     *            the name, as stored in the descriptor
     */
    public abstract void setFriendlyName(String friendlyName);

    /**
     * Set the language code, like "en" or "de", of the dictionary in the &lt;Dictionary/&gt; tag. This method is
     * performed when reading the descriptor and generally should not be used by the driver programmer.
     *
     * @param languageCode
     *            the language code, as stored in the descriptor
     */
    public abstract void setLanguageCode(String languageCode);
}
