package de.syrazo.models.environment.facade.predicate;

import de.syrazo.models.properties.FieldVisitor;

import java.util.Optional;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * {@link FieldVisitor} that saves ContactSensorMountingType field in a disguise of a String and makes it available
 * with a getter method.
 */
class MountingTypeFieldVisitor implements FieldVisitor {

    /**
     * Null until a mounting type field is visited; a new instance is needed per device.
     */
    @Nullable
    private String mountingType = null;

    @Override
    public final void visit(@Nonnull final String fieldIdentifier, @Nullable final String value) {
        // Other fields are ignored; if the field is visited twice, the later value replaces the
        // earlier one.
        if (fieldIdentifier.equals("http://syrazo.de#contactSensorMountingType")) {
            mountingType = value;
        }
    }

    /**
     * Optional getter for potentially null mounting type.
     *
     * @return Returns most recently visited ContactSensorMountingType.
     */
    @Nonnull
    Optional<String> getMountingType() {
        // A null visited value and a field never visited both give an empty Optional.
        return Optional.ofNullable(mountingType);
    }
}
