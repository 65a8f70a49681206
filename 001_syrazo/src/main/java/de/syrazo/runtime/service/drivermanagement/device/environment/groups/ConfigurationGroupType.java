/*
 * Defines the four labeling groups that driver management keeps in an environment, each identified
 * by one shared namespace URI plus its own label name. Managers use create to build a new group,
 * sameAs to recognise an existing one by that name and namespace pair, and get to look one up.
 */
package de.syrazo.runtime.service.drivermanagement.device.environment.groups;

import de.syrazo.models.environment.Environment;
import de.syrazo.models.environment.Group;
import de.syrazo.models.environment.metadata.EnvironmentFactory;

import java.util.Collection;
import java.util.Optional;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

/**
 * Represents a labeling group initialized by the driver management
 */
public enum ConfigurationGroupType {
    /**
     * Devices, which are in any of the other configuration groups
     */
    CONFIGURATION_INCOMPLETE("ConfigurationIncomplete"),

    /**
     * Devices, which have no place assigned.
     */
    NEEDS_PLACE("NeedsPlace"),

    /**
     * Devices, which have no friendly name assigned
     */
    NEEDS_NAME("NeedsName"),

    /**
     * Devices, which need driver configuration
     */
    NEEDS_DRIVER_CONFIGURATION("NeedsDriverConfiguration");

    @Nonnull
    private static final String NAMESPACE_URI = "http://syrazo.de/groups";

    @Nonnull
    private final String name;

    ConfigurationGroupType(@Nonnull final String labelName) {
        this.name = labelName;
    }

    @Nonnull
    String getNamespaceURI() {
        return NAMESPACE_URI;
    }

    @Nonnull
    String getName() {
        return name;
    }

    @Nonnull
    Group create() {
        // Builds a detached group; the caller still has to add it to an environment's group list,
        // as getOrCreate does.
        final Group group = EnvironmentFactory.eINSTANCE.createGroup();
        group.setName(name);
        group.setNamespaceURI(NAMESPACE_URI);

        return group;
    }

    @Nonnull
    public Optional<Group> get(@Nonnull final Environment environment) {
        final Collection<Group> groups = environment.getGroups();
        // Locks the environment's group list, the same monitor getOrCreate takes, so this lookup
        // cannot interleave with its check-then-add.
        synchronized (groups) {
            return groups.stream().filter(this::sameAs).findAny();
        }
    }

    boolean sameAs(@Nonnull final Group group) {
        Validate.notNull(group, "'group' must not be null");
        // Matching is by value, not identity: any group with the same name and namespace counts,
        // for example one named NeedsPlace in this namespace.
        return name.equals(group.getName()) && getNamespaceURI().equals(group.getNamespaceURI());
    }

    @Override
    public String toString() {
        return String.format("%s[%s#%s]", getClass().getSimpleName(), getNamespaceURI(), getName());
    }
}
