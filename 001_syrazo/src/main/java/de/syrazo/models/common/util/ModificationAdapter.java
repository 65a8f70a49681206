package de.syrazo.models.common.util;

import de.syrazo.utilities.concurrency.RecurringTaskWithMinimumInterval;
import de.syrazo.utilities.disposeable.AbstractDisposeable;
import de.syrazo.utilities.disposeable.Disposeable;

import javax.annotation.Nonnull;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EContentAdapter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Reacts on modification of children and attributes.
 */
public final class ModificationAdapter {
	/**
	 * Runs a task whenever a relevant modification of the observed model is notified.
	 */
	private static final class ModificationDetector extends EContentAdapter {
		private static final Logger LOGGER = LoggerFactory.getLogger(ModificationDetector.class);
		private final boolean ignoreTransient;
		private final boolean ignoreDerived;
		private final Runnable task;

		ModificationDetector(final Runnable runnable, final boolean ignoreTransientFeatures, final boolean ignoreDerivedFeatures) {
			super();
			if(runnable == null) {
				throw new IllegalArgumentException("'runnable' argument must not be null");
			}
			this.ignoreTransient = ignoreTransientFeatures;
			this.ignoreDerived = ignoreDerivedFeatures;
			this.task = runnable;
		}

		@Override
		public void notifyChanged(final Notification notification) {
			// The super call must run first so that EContentAdapter attaches itself to new
			// children and detaches from removed ones. Without it, deep modifications would go
			// unnoticed.
			super.notifyChanged(notification);

			// Removing this adapter also raises a notification, and that must not trigger the
			// task.
			if(notification.getEventType() == Notification.REMOVING_ADAPTER) {
				/* ignore adapters being removed */
				return;
			}

			/* Ignore some features */
			final Object feature = notification.getFeature();
			// Notifications with no structural feature are never filtered and always run the task.
			if(feature instanceof EStructuralFeature) {
				final EStructuralFeature eStructuralFeature = (EStructuralFeature)feature;
				if(this.ignoreTransient && eStructuralFeature.isTransient()) {
					/* ignore transient values */
					return;
				}
				if(this.ignoreDerived && eStructuralFeature.isDerived()) {
					/* ignore computed values */
					return;
				}
			}

			// Task failures are logged and swallowed, so one faulty task cannot break notification
			// delivery to the model.
			try {
				/* execute the task */
				this.task.run();
			}
			catch(final RuntimeException e) {
				LOGGER.error("Failed to execute task after a model modification has been detected", e);
			}
		}
	}

	/**
	 * Converts a {@link RecurringTaskWithMinimumInterval} into a {@link Runnable}.
	 */
	private static final class RecurringTaskWithMinimumIntervalRunnable implements Runnable {
		private final RecurringTaskWithMinimumInterval recurringTask;

		RecurringTaskWithMinimumIntervalRunnable(final RecurringTaskWithMinimumInterval task) {
			super();
			if(task == null) {
				throw new IllegalArgumentException("'task' argument must not be null");
			}
			this.recurringTask = task;
		}

		@Override
		public void run() {
			// Each change only schedules the recurring task, so bursts of modifications collapse
			// according to its minimum interval.
			this.recurringTask.scheduleExecution();
		}
	}

	/**
	 * Private constructor due to pure static methods.
	 */
	private ModificationAdapter() {
		throw new UnsupportedOperationException();
	}

	/**
	 * Runs a task if any attribute or non-derived, non-transient children of an Ecore model are modified.
	 * 
	 * @param element Model element to listen to. Must not be null.
	 * @param task A task to be executed if any attribute is changed.
	 * @return A disposeable controlling the listener.
	 */
	@Nonnull
	public static Disposeable runOnModification(final Notifier element, final RecurringTaskWithMinimumInterval task) {
		// By default, both transient and derived features are ignored.
		return runOnModification(element, task, true, true);
	}

	/**
	 * Runs a task if any attribute or non-derived children of an Ecore model are modified.
	 * 
	 * @param element Model element to listen to. Must not be null.
	 * @param task A task to be executed if any attribute is changed.
	 * @param ignoreTransient Ignore changes to transient attributes.
	 * @param ignoreDerived Ignore changes to derived attributes.
	 * @return A disposeable controlling the listener.
	 */
	@Nonnull
	public static Disposeable runOnModification(final Notifier element, final RecurringTaskWithMinimumInterval task, final boolean ignoreTransient, final boolean ignoreDerived) {
		return runOnModification(element, new RecurringTaskWithMinimumIntervalRunnable(task), ignoreTransient, ignoreDerived);
	}

	/**
	 * Runs a task if any attribute or non-derived, non-transient children of an Ecore model are modified.
	 * 
	 * @param element Model element to listen to. Must not be null.
	 * @param runnable A task to be executed if any attribute is changed.
	 * @return A disposeable controlling the listener.
	 */
	public static Disposeable runOnModification(final Notifier element, final Runnable runnable) {
		return runOnModification(element, runnable, true, true);
	}

	/**
	 * Runs a task if any attribute or non-derived children of an Ecore model are modified.
	 * 
	 * @param element Model element to listen to. Must not be null.
	 * @param runnable A task to be executed if any attribute is changed.
	 * @param ignoreTransient Ignore changes to transient attributes.
	 * @param ignoreDerived Ignore changes to derived attributes.
	 * @return A disposeable controlling the listener.
	 */
	@Nonnull
	public static Disposeable runOnModification(final Notifier element, final Runnable runnable, final boolean ignoreTransient, final boolean ignoreDerived) {
		if(element == null) {
			throw new IllegalArgumentException("'element' argument must not be null");
		}
		final ModificationDetector detector = new ModificationDetector(runnable, ignoreTransient, ignoreDerived);
		// Adding the content adapter to the root also makes it adapt every contained descendant.
		element.eAdapters().add(detector);
		return new AbstractDisposeable() {
			@Override
			protected void disposeHook() {
				// Removing the adapter from the root also unhooks it from its descendants through
				// EContentAdapter.
				element.eAdapters().remove(detector);
			}
		};
	}
}
