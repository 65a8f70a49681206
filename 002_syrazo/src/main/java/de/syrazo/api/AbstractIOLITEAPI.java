package de.syrazo.api;

import de.syrazo.utilities.disposeable.AbstractDisposeable;

/**
 * Base for {@link IOLITEAPI} implementations: disposes once; subclasses that hold resources release them
 * in {@link #disposeHook()}.
 */
public abstract class AbstractIOLITEAPI extends AbstractDisposeable implements IOLITEAPI {

    /**
     * Empty, so APIs without resources need not override it.
     */
    @Override
    protected void disposeHook() {
        // nothing to release by default
    }
}
