package de.syrazo.models.common.modelcomponent;

/**
 * A model component that has a lifecycle.
 */
public interface ModelComponent extends EObjectWithLifecycle {
}
