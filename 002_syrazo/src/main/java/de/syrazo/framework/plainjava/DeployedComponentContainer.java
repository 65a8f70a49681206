/*
 * Wraps an already created component as a DeployedComponent: the constructor rejects null,
 * getComponent returns the same instance, and undeploy does nothing.
 */
package de.syrazo.framework.plainjava;

import de.syrazo.runtime.api.component.DeployedComponent;

import java.util.Objects;

import javax.annotation.Nonnull;

class DeployedComponentContainer<T> implements DeployedComponent<T> {
	
	@Nonnull
	private final T component;
	
	DeployedComponentContainer(@Nonnull T component) {
		this.component = Objects.requireNonNull(component, "'component' must not be null");
	}

	@Nonnull
	@Override
	public final T getComponent() {
		return component;
	}

	@Override
	public final void undeploy() {
		// nothing to undeploy
	}
}
