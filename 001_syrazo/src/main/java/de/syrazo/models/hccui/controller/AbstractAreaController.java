/*
 * Base for controllers that bind to one Area. The constructor installs the observer from
 * getAreaObserver on the area, and disposeHook removes it and then disposes every resource
 * registered through addDisposeHook. The helpers look up or create levels, containers and items,
 * always within this controller's area. Both setting and clearing the observer lock the area
 * object, so these two steps are serialized with each other.
 */
package de.syrazo.models.hccui.controller;

import de.syrazo.models.hccui.Area;
import de.syrazo.models.hccui.AreaObserver;
import de.syrazo.models.hccui.Container;
import de.syrazo.models.hccui.HCCUI;
import de.syrazo.models.hccui.Item;
import de.syrazo.models.hccui.LayoutZone;
import de.syrazo.models.hccui.Level;
import de.syrazo.models.hccui.util.HCCUIModelUtility;
import de.syrazo.utilities.disposeable.AbstractDisposeable;
import de.syrazo.utilities.disposeable.Disposeable;

import java.util.HashSet;
import java.util.Set;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.Immutable;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base class for controlling an {@link Area}.
 * On construction it registers the {@link AreaObserver} returned by {@link #getAreaObserver()}
 * at the area and unregisters it again when disposed.
 * Subclasses also need to call {@link #addDisposeHook(Disposeable)} 
 * whenever an additional resource needs to be disposed, when this controller gets disposed.
 *
 */
public abstract class AbstractAreaController extends AbstractDisposeable implements AreaController {
	
	/**
	 * An AreaObserver that simply logs methods of its interface when they get called.
	 * This may be useful for read-only areas where it can be assured that no drops 
	 * can occur.
	 */
	public static final @Immutable class LogDropNotSupported implements AreaObserver {
		
		/**
		 * Together with the final class, the protected constructor means instances exist only
		 * inside this class, through getInstance.
		 */
		protected LogDropNotSupported() {}
		
		private final static @Nonnull AreaObserver INSTANCE = new LogDropNotSupported();
		public final static @Nonnull AreaObserver getInstance() { return INSTANCE; }
		
		private final static @Nonnull Logger LOG = LoggerFactory.getLogger(AbstractAreaController.class);

		@Override
		public void externalDrop(
				final @Nonnull Item item,
				final @Nonnull Container container,
				final @Nonnull LayoutZone zone,
				final @Nullable String instruction) {
			// Each drop is only logged as an error; the item, container and zone are left
			// unchanged.
			LOG.error("Got called although drop is not supported in this area.");
		}
		
		@Override
		public void internalDrop(
			final @Nonnull Item item,
			final @Nonnull Container container,
			final @Nonnull LayoutZone zone,
			final @Nullable String instruction) {
			LOG.error("Got called although drop is not supported in this area.");
		}
	}
	
	private final static Logger LOGGER = LoggerFactory.getLogger(AbstractAreaController.class);
	private final @Nonnull Area area;
	/**
	 * A HashSet, so a disposeable that is equal to one already registered is kept once, and
	 * disposal order is not fixed.
	 */
	private final @Nonnull Set<Disposeable> disposeables = new HashSet<Disposeable>();
	
	/**
	 * getAreaObserver is called here, before any subclass constructor body runs, so an
	 * implementation must not depend on subclass fields while it builds the observer.
	 */
	protected AbstractAreaController(final @Nonnull Area areaToControl) {
		// Validate and assign area
		this.area = Validate.notNull(areaToControl, "areaToControl argument must not be null");
		
		// Register the observer
		synchronized (area) {
			area.setObserver(getAreaObserver());
		}
	}
	
	/**
	 * Creates the level first if needed, then the container in it. detailsTemplate is passed on
	 * without a null check, unlike the other arguments.
	 */
	protected final @Nonnull Container getOrCreateContainer(
			final @Nonnull String levelIdentifier,
			final @Nonnull String levelTitle,
			final @Nonnull String containerIdentifier,
			final @Nonnull String containerTitle,
			final @Nonnull String template,
			final @Nonnull String detailsTemplate) {
		Validate.notNull(levelIdentifier, "levelIdentifier must not be null");
		Validate.notNull(levelTitle, "levelTitle must not be null");
		Validate.notNull(containerIdentifier, "containerIdentifier must not be null");
		Validate.notNull(containerTitle, "containerTitle must not be null");
		Validate.notNull(template, "template must not be null");
		return HCCUIModelUtility.getOrCreateContainer(
				getOrCreateLevel(levelIdentifier, levelTitle),
				containerIdentifier,
				containerTitle,
				template,
				detailsTemplate);
	}
	
	protected final @Nonnull Level getOrCreateLevel(
			final @Nonnull String identifier,
			final @Nonnull String title) {
		return HCCUIModelUtility.getOrCreateLevel(getArea(), identifier, title);
	}
	
	/**
	 * Returns null when no item in this area has the identifier.
	 */
	protected final @Nullable Item getItem(final @Nonnull String itemIdentifier) {
		Validate.notNull(itemIdentifier, "itemIdentifier must not be null");
		return HCCUIModelUtility.getItemForIdentifier(getArea(), itemIdentifier);
	}
	
	public final @Nullable Item getItemForModelElementIdentifier(
			final @Nonnull String modelElementIdentifier) {
		Validate.notNull(modelElementIdentifier, "modelElementIdentifier must not be null");
		return HCCUIModelUtility.getItemForModelElementIdentifier(getArea(), modelElementIdentifier);
	}
	
	/**
	 * Does nothing when the item belongs to another area or has no container. Otherwise it removes
	 * the item from its container by identifier.
	 */
	public final synchronized void remove(final Item item) {
		Validate.notNull(item, "item must not be null");
		if (HCCUIModelUtility.getArea(item) != getArea()) { return; }
		final Container container = item.getContainer();
		if (container == null) { return; }
		container.removeItem(item.getIdentifier());
	}
	
	/**
	 * Called once, from the constructor; the returned observer stays registered until dispose.
	 */
	protected abstract AreaObserver getAreaObserver();

	/**
	 * The observer is removed before any resources are disposed, so no drop callback reaches the
	 * controller while its resources are released.
	 */
	@Override
	protected final synchronized void disposeHook() {

		// Unregister the observer
		final Area areaLocal = getArea();
		synchronized (areaLocal) {
			areaLocal.setObserver(null);
		}
		
		// Dispose all registered disposeables
		for (final Disposeable disposeable: disposeables) {
			// Each failure, including an Error, is logged and skipped, so one failing disposeable
			// does not keep the others from being disposed.
			try {
				disposeable.dispose();
			} catch (final Throwable t) {
				LOGGER.warn(
						"Ignoring unexpected hook disposeable error: {}",
						t.getMessage(),
						t);
			}
		}
		
		// Forget the disposed disposeables
		disposeables.clear();
		
	}
	
	/**
	 * Synchronized like disposeHook, so a registration never interleaves with a running disposal.
	 * A registration made after disposal is never disposed.
	 */
	protected final synchronized void addDisposeHook(final @Nonnull Disposeable disposeable) {
		Validate.notNull(disposeable, "disposeable must not be null");
		this.disposeables.add(disposeable);
	}
	
	/**
	 * Throws IllegalStateException when the area is not attached to an HCCUI, instead of returning
	 * null.
	 */
	protected final @Nonnull HCCUI getNonNullHCCUI() {
		final HCCUI hccui = getArea().getHcc();
		if (hccui == null) {
			throw new IllegalStateException("HCCUI of area is null");
		}
		return hccui;
	}
	
	protected final @Nonnull Area getArea() { return area; }

}
