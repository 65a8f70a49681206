/*
 * Shared base of the label managers: it binds one environment and one configuration group, and
 * adds, tests and removes an element by its ID in that group. getOrCreate finds a group by name
 * and namespace in the environment, creating and adding it when absent; subclasses also use it for
 * further groups.
 */
package de.syrazo.runtime.service.drivermanagement.device.environment.groups;

import de.syrazo.models.environment.Environment;
import de.syrazo.models.environment.EnvironmentElement;
import de.syrazo.models.environment.Group;

import java.util.List;
import java.util.Optional;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

abstract class EnvironmentGroupManager<E extends EnvironmentElement> implements GroupsManager<E> {
    @Nonnull
    private final Environment environment;
    @Nonnull
    private final Group group;

    protected EnvironmentGroupManager(@Nonnull final Environment environmentElement, @Nonnull final ConfigurationGroupType configurationGroup) {
        // The environment is assigned before getOrCreate runs, because that lookup reads it.
        environment = Validate.notNull(environmentElement, "'environmentElement' must not be null");
        Validate.notNull(configurationGroup, "'configurationGroup' must not be null");

        group = getOrCreate(configurationGroup);
    }

    protected final boolean addToGroup(@Nonnull final E element) {
        Validate.notNull(element, "'element' must not be null");
        // Stores the element's ID, not the element, so group membership is a list of ID strings.
        return group.getElements().add(element.getId());
    }

    @Nonnull
    protected final Group getOrCreate(@Nonnull final ConfigurationGroupType configurationGroup) {
        Validate.notNull(configurationGroup, "'configurationGroup' must not be null");

        final List<Group> groups = environment.getGroups();
        // Lookup and insert run under one lock on the group list, so managers starting together do
        // not both add a group of the same type.
        synchronized (groups) {
            final Optional<Group> groupOptional = groups.stream().filter(configurationGroup::sameAs).findAny();
            if (groupOptional.isPresent()) {
                return groupOptional.get();
            }

            final Group newGroup = configurationGroup.create();
            groups.add(newGroup);
            return newGroup;
        }
    }

    protected boolean isInGroup(@Nonnull final E element) {
        Validate.notNull(element, "'element' must not be null");

        return group.getElements().contains(element.getId());
    }

    protected final boolean removeFromGroup(@Nonnull final E element) {
        Validate.notNull(element, "'element' must not be null");

        return group.getElements().remove(element.getId());
    }
}
