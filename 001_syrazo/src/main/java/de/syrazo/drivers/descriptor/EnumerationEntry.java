/*
 * Describes a String-valued configuration entry type that also carries a non-null list of
 * literals.
 */
package de.syrazo.drivers.descriptor;

import java.util.List;

import javax.annotation.Nonnull;

public interface EnumerationEntry extends ConfigurationEntryType<String> {

    @Nonnull
    public abstract List<String> getLiterals();
}
