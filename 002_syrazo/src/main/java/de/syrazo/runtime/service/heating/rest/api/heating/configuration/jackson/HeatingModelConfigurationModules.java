/*
 * Supplies the Jackson modules that bind the configuration interfaces to their package-private
 * bean classes. createMapper builds an ObjectMapper with each module registered, so JSON can be
 * read directly into HeatingModelConfiguration.
 */
package de.syrazo.runtime.service.heating.rest.api.heating.configuration.jackson;

import com.fasterxml.jackson.core.Version;
import com.fasterxml.jackson.databind.Module;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.module.SimpleAbstractTypeResolver;
import com.fasterxml.jackson.databind.module.SimpleModule;

import de.syrazo.runtime.service.heating.rest.api.heating.configuration.HeatingModelConfiguration;
import de.syrazo.runtime.service.heating.rest.api.heating.configuration.IntervalConfiguration;
import de.syrazo.runtime.service.heating.rest.api.heating.configuration.RoomConfiguration;

import java.util.function.Supplier;

import javax.annotation.Nonnull;

/**
 * Collection of Jackson (de-)serialization modules versions.
 */
enum HeatingModelConfigurationModules implements Supplier<Module> {
    VERSION_1(createVersion1());

    @Nonnull
    private final Module module;

    @Nonnull
    private static Module createVersion1() {
        // Abstract type mappings let Jackson deserialize into the interfaces: wherever a
        // HeatingModelConfiguration, RoomConfiguration or IntervalConfiguration is expected, the
        // matching bean class is instantiated.
        final SimpleAbstractTypeResolver resolver = new SimpleAbstractTypeResolver();
        resolver.addMapping(HeatingModelConfiguration.class, HeatingModelConfigurationBean.class);
        resolver.addMapping(RoomConfiguration.class, RoomConfigurationBean.class);
        resolver.addMapping(IntervalConfiguration.class, IntervalConfigurationBean.class);

        // The module is named and given version 1.0.0; the group and artifact strings identify the
        // module to Jackson.
        final SimpleModule module = new SimpleModule("HeatingModelConfiguration",
                new Version(1, 0, 0, null, "de.syrazo.runtime.service.heating", "HeatingModelConfiguration"));
        module.setAbstractTypes(resolver);
        return module;
    }

    HeatingModelConfigurationModules(@Nonnull final Module jacksonModule) {
        this.module = jacksonModule;
    }

    @Override
    public Module get() {
        return this.module;
    }

    @Nonnull
    public static ObjectMapper createMapper() {
        final ObjectMapper objectMapper = new ObjectMapper();
        // Registers the module of every enum constant in declaration order; with VERSION_1 alone
        // the mapper gets exactly one module.
        for (HeatingModelConfigurationModules module : values()) {
            objectMapper.registerModule(module.get());
        }
        return objectMapper;
    }
}
