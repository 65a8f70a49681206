package de.syrazo.models.hccui.controller.util;

import de.syrazo.models.common.util.ListAdapterUtility;
import de.syrazo.models.hccui.Area;
import de.syrazo.models.hccui.Level;
import de.syrazo.models.hccui.metadata.HCCUIPackage;
import de.syrazo.utilities.disposeable.AbstractDisposeable;
import de.syrazo.utilities.disposeable.Disposeable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;

/**
 * Provides utility methods for levels.
 *
 *
 */
public final class LevelUtility {

	/**
	 * {@link ListAdapterUtility.ListObserver} that removes a level from its area once the last
	 * container has been removed from that level.
	 *
	 *
	 */
	private static final class RemoveEmptyLevels implements ListAdapterUtility.ListObserver<Level> {

		private final Map<Level, Disposeable> levelObservers = new HashMap<>();

		@Override
		public void added(@Nonnull Level element) {
			synchronized (levelObservers) {
				// Replacing an existing entry for the same level drops the old disposeable without
				// disposing it.
				levelObservers.put(element, callWhenEmpty(element, () -> element.setArea(null)));
			}
		}

		@Override
		public void disposed() {
			// Observers are copied and the map cleared under the lock, then disposed outside it so
			// dispose callbacks never run while holding the lock.
			final Set<Disposeable> observers = new HashSet<>();
			synchronized (levelObservers) {
				observers.addAll(levelObservers.values());
				levelObservers.clear();
			}
			observers.forEach(Disposeable::dispose);
		}

		@Override
		public void removed(@Nonnull Level element) {
			final Disposeable observer;
			synchronized (levelObservers) {
				observer = levelObservers.remove(element);
			}
			// A level that was never added, or was already removed, has no observer; this is
			// ignored.
			if (observer == null) {
				return;
			}
			observer.dispose();
		}

	}

	/**
	 * Registers a callback that is executed once the containers of the given level become empty.
	 *
	 * @param level
	 *            the {@link Level} that should be observed
	 * @param callback
	 *            the {@link Runnable} that should be executed
	 * @return the {@link Disposeable} that should be disposed when the callback is not
	 *         necessary anymore
	 */
	@Nonnull
	public static Disposeable callWhenEmpty(@Nonnull Level level, @Nonnull Runnable callback) {
		Validate.notNull(level, "'level' must not be null");
		Validate.notNull(callback, "'callback' must not be null");
		final AdapterImpl adapter = new AdapterImpl() {
			@Override
			public void notifyChanged(Notification msg) {
				if (msg.getFeature() != HCCUIPackage.Literals.LEVEL__CONTAINERS) {
					return;
				}
				// Adapter removal and proxy resolution do not change the container list, so they
				// must not trigger the callback.
				if (msg.getEventType() == Notification.REMOVING_ADAPTER || msg.getEventType() == Notification.RESOLVE) {
					return;
				}
				// Only the transition to an empty list fires; a level with containers left keeps
				// its adapter.
				if (!level.getContainers().isEmpty()) {
					return;
				}
				// The adapter detaches itself before the callback so the callback runs at most
				// once per registration.
				level.eAdapters().remove(this);
				callback.run();
			}
		};
		level.eAdapters().add(adapter);
		return new AbstractDisposeable() {
			@Override
			protected void disposeHook() {
				// Disposing after the callback already fired is harmless, since the adapter is
				// already gone.
				level.eAdapters().remove(adapter);
			}
		};
	}

	/**
	 * Removes the levels of the area once they are empty.
	 *
	 * @param area
	 *            the {@link Area}
	 * @return the {@link Disposeable} that should be disposed when the observer is not necessary
	 *         anymore
	 */
	@Nonnull
	public static Disposeable removeLevelsWhenEmpty(@Nonnull Area area) {
		Validate.notNull(area, "'area' must not be null");
		return ListAdapterUtility.observe(area, HCCUIPackage.Literals.AREA__LEVELS, Level.class,
				new RemoveEmptyLevels());
	}

}
