package de.syrazo.models.hccui.controller;

import de.syrazo.models.hccui.Item;
import de.syrazo.utilities.disposeable.AbstractDisposeable;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;

/**
 * A DisposeableCompositeItem is a unit consisting of an {@link Item} as well as a reference to its originating model element.
 * When disposed, the optional bridging adapter is removed from the model element.
 *
 * @param <T> The type of the attached item.
 */
public final class DisposeableCompositeItem<T extends Item> extends AbstractDisposeable {

	private final Notifier modelElement;
	private final T attachedItem;
	/**
	 * Optional; null means there is nothing to detach on dispose.
	 */
	private final org.eclipse.emf.common.notify.Adapter bridgingAdapter;
	
	public DisposeableCompositeItem(final Notifier modelElementIn, final T attachedItemIn) {
		this(modelElementIn, attachedItemIn, null);
	}
	
	public DisposeableCompositeItem(final Notifier modelElementIn, final T attachedItemIn, final org.eclipse.emf.common.notify.Adapter bridgingAdapterIn) {
		this.modelElement = Validate.notNull(modelElementIn, "argument 'modelElementIn' must not be null");
		this.attachedItem = Validate.notNull(attachedItemIn, "argument 'attachedItemIn' must not be null");
		this.bridgingAdapter = bridgingAdapterIn;
	}
	
	public T getAttachedItem() {
		return attachedItem;
	}
	
	public Notifier getModelElement() {
		return modelElement;
	}

	@Override
	protected void disposeHook() {
		if (this.bridgingAdapter != null) {
			// Detaches only the adapter; the item itself is left untouched.
			modelElement.eAdapters().remove(bridgingAdapter);
		}
	}

}
