/*
 * Wraps the removal of one model from a modifiable model group as a Runnable; both arguments are
 * checked for null when it is built, and a failed removal is reported when run.
 */
package de.syrazo.runtime.service.bus.util;

import de.syrazo.models.common.ModelIdentifier;
import de.syrazo.models.common.ModifiableModelGroup;
import de.syrazo.models.common.exception.ModelNotRemovable;

import java.text.MessageFormat;

public final class RemoveModelFromGroupRunnable implements Runnable {

	private final ModelIdentifier identifier;
	private final ModifiableModelGroup<?> group;

	@Override
	public void run() {
		try {
			group.removeModel(identifier);
		} catch (ModelNotRemovable e) {
			// Runnable.run cannot throw checked exceptions, so ModelNotRemovable is rethrown
			// unchecked with the model identifier in the message and the original kept as cause.
			throw new IllegalStateException(MessageFormat.format("Failed to remove model ''{0}'' from model group due to an exception: {1}", identifier, e.getMessage()), e);
		}
	}

	public RemoveModelFromGroupRunnable(ModelIdentifier modelIdentifier, ModifiableModelGroup<?> modelGroup) {
		if(modelIdentifier == null) throw new IllegalArgumentException("modelIdentifier argument must not be null");
		if(modelGroup == null) throw new IllegalArgumentException("modelGroup argument must not be null");
		
		identifier = modelIdentifier;
		group = modelGroup;
	}
}
