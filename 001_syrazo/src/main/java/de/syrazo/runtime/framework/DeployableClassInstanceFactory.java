/*
 * Wraps a Class and builds a fresh instance through its no-argument constructor on each create
 * call. Reflective access and instantiation failures become DeploymentException carrying the
 * original message and cause.
 */
package de.syrazo.runtime.framework;

import de.syrazo.runtime.api.component.DeployableComponent;
import de.syrazo.runtime.api.component.DeploymentException;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Creates instances from classes.
 * 
 * @param <Component>
 */
class DeployableClassInstanceFactory<Component> implements DeployableComponent<Component> {

    private static final Logger LOGGER = LoggerFactory.getLogger(DeployableClassInstanceFactory.class);

    private final Class<Component> componentClass;

    public DeployableClassInstanceFactory(final Class<Component> clazz) {
        // Rejecting null here keeps create from failing later with a bare NullPointerException.
        Validate.notNull(clazz, "clazz must not be null");
        this.componentClass = clazz;
    }

    @Override
    public final Component create() throws DeploymentException {
        try {
            // Only IllegalAccessException and InstantiationException are wrapped below; anything
            // the constructor itself throws passes through unchanged.
            final Component component = this.componentClass.newInstance();
            LOGGER.debug("Created instance of class '{}'", this.componentClass.getSimpleName());
            return component;
        } catch (final IllegalAccessException e) {
            throw new DeploymentException(e.getMessage(), e);
        } catch (final InstantiationException e) {
            throw new DeploymentException(e.getMessage(), e);
        }
    }
}
