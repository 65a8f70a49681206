/*
 * Exposes the operations of a settings group through the list interface, writing additions and
 * removals straight into the group's own operation list.
 */
package de.syrazo.runtime.service.hcc.settings.model.operation.list;

import de.syrazo.models.settings.Operation;
import de.syrazo.models.settings.SettingsGroup;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

/**
 * {@link OperationsList} which manages operations within a {@link SettingsGroup}.
 *
 */
public final class SettingsGroupAdapter implements OperationsList {

    @Nonnull
    private final SettingsGroup group;

    public SettingsGroupAdapter(@Nonnull SettingsGroup settingsGroup) {
        this.group = Validate.notNull(settingsGroup, "'settingsGroup' must not be null");
    }

    @Override
    public boolean add(@Nonnull Operation operation) {
        Validate.notNull(operation, "'operation' must not be null");
        // Returns whatever the group's list reports, so that list decides how duplicates and
        // refused additions are handled.
        return this.group.getOperations().add(operation);
    }

    @Nonnull
    @Override
    public List<Operation> getOperations() {
        // Returns a snapshot copy: callers can change it without affecting the group, and later
        // changes to the group are not reflected in it.
        return new ArrayList<>(this.group.getOperations());
    }

    @Override
    public boolean remove(@Nonnull Operation operation) {
        Validate.notNull(operation, "'operation' must not be null");
        return this.group.getOperations().remove(operation);
    }

}
