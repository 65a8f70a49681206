package de.syrazo.runtime.service.hcc.settings.update;

import de.syrazo.utilities.disposeable.Disposeable;

import java.util.Optional;

import javax.annotation.Nonnull;

/**
 * The interface for update manager implementations.
 * 
 */
public interface UpdateManager extends Disposeable {
	
	/**
	 * Returns a task that performs the update installation when there is
	 * an available update or empty if there is no update available.
	 * 
	 * @return a task that performs the update installation or empty if there is no
	 * update available.
	 */
	@Nonnull
	public Optional<Runnable> getUpdateTask();
	
}
