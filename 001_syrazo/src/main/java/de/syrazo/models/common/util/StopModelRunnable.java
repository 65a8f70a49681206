package de.syrazo.models.common.util;

import de.syrazo.models.common.Model;
import de.syrazo.models.common.modelcomponent.util.ModelComponentUtility;

/**
 * A {@link Runnable} which stops all model components of a model.
 */
public final class StopModelRunnable implements Runnable {
    private final Model<?> modelToStop;

    /**
     * @param model {@link Model} not null
     */
    public StopModelRunnable(final Model<?> model) {
        super();
        if (model == null) {
            throw new IllegalArgumentException("model argument must not be null");
        }
        this.modelToStop = model;
    }

    @Override
    public void run() {
        // The model's current value is read only when run executes, not when the runnable is
        // constructed.
        ModelComponentUtility.stopAllModelComponents(this.modelToStop.getValue());
    }
}
