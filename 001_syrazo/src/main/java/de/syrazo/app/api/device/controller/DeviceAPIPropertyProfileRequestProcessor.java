/*
 * Answers DeviceAPI queries for property profiles and property types by reading the environment's
 * property profile model and handing back EMF copies instead of the live model objects. Every
 * query is synchronized on this processor, and list results are wrapped as unmodifiable, so
 * callers can neither change the model through a result nor resize the returned lists.
 */
package de.syrazo.app.api.device.controller;

import de.syrazo.api.AbstractIOLITEAPI;
import de.syrazo.app.api.device.DeviceAPIRequestProcessor;
import de.syrazo.models.environment.Environment;
import de.syrazo.models.properties.PropertyProfile;
import de.syrazo.models.properties.PropertyProfileModel;
import de.syrazo.models.properties.PropertyType;
import de.syrazo.models.properties.util.PropertyProfileUtility;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Request processor for property profiles.
 */
class DeviceAPIPropertyProfileRequestProcessor extends AbstractIOLITEAPI implements DeviceAPIRequestProcessor {
    @Nonnull private final PropertyProfileModel propertyProfileModel;

    public DeviceAPIPropertyProfileRequestProcessor(@Nonnull Environment environmentModel) {
        PropertyProfileModel profileModel = environmentModel.getPropertyProfileModel();
        // Fails fast with NullPointerException when the environment has no profile model, so every
        // later query can assume the model is present.
        this.propertyProfileModel = Validate.notNull(profileModel, "propertyProfileModel must not be null");
    }

    @Override
    public final synchronized @Nonnull List<PropertyProfile> getProfiles() {
        // copyAll copies the profiles as one group, so references between them point at the
        // copies; the copies are then put into a fresh ArrayList before wrapping.
        Collection<PropertyProfile> profiles = EcoreUtil.copyAll(propertyProfileModel.getProfiles());
        return Collections.unmodifiableList(new ArrayList<>(profiles));
    }

    @Override
    public final synchronized @Nullable PropertyProfile getProfile(String identifier) {
        Validate.notNull(identifier, "identifier must not be null");
        // An unknown identifier yields null here, which is returned as is instead of being copied.
        PropertyProfile profile = PropertyProfileUtility.getElement(identifier, propertyProfileModel.getProfiles());
        return profile == null ? null : EcoreUtil.copy(profile);
    }

    @Override
    public final synchronized @Nonnull List<PropertyType<?>> getPropertyTypes() {
        Collection<PropertyType<?>> propertyTypes = EcoreUtil.copyAll(propertyProfileModel.getPropertyTypes());
        return Collections.unmodifiableList(new ArrayList<>(propertyTypes));
    }

    @Override
    public final synchronized @Nullable PropertyType<?> getPropertyType(String identifier) {
        Validate.notNull(identifier, "identifier must not be null");
        PropertyType<?> propertyType = PropertyProfileUtility.getElement(identifier, propertyProfileModel.getPropertyTypes());
        return propertyType == null ? null : EcoreUtil.copy(propertyType);
    }

    @Override
    public final String toString() {
        return getClass().getSimpleName();
    }
}
