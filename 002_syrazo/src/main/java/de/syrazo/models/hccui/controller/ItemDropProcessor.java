package de.syrazo.models.hccui.controller;

import de.syrazo.models.common.Model;
import de.syrazo.models.hccui.Container;
import de.syrazo.models.hccui.Item;

import java.util.Random;

/**
 * The <code>ItemDropProcessor</code> processes the dropping of an item on a HCC UI container.
 * 
 */
public abstract class ItemDropProcessor {

	/**
	 * One shared generator serves all processors; values are in 0 to 999, so the identifier is
	 * unique only as long as no two calls hit the same millisecond and random value.
	 */
	private static final transient Random RANDOM = new Random();

	/**
	 * Generates a string that can be used as unique identifier. It consists of the simple class name of the processor, the
	 * current time and a random number.
	 * 
	 * @return a unique identifier
	 */
	protected final String generateUniqueIdentifier() {
		// The simple name of the concrete subclass comes first, e.g.
		// "RuleItemDropProcessor_1700000000000_42".
		StringBuilder idBuffer = new StringBuilder(getClass().getSimpleName());
		idBuffer.append('_');
		idBuffer.append(System.currentTimeMillis());
		idBuffer.append('_');
		idBuffer.append(RANDOM.nextInt(1000));
		return idBuffer.toString();
	}

	/**
	 * Processes the dropping of an item on an HCC UI container.
	 * 
	 * @param container the HCC UI container on which the item was dropped
	 * @param item the HCC UI item that was dropped on the container
	 * @param instructionType the type of the instruction
	 * @param targetModelApplication the model to work on
	 */
	public abstract void processDrop(Container container, Item item, String instructionType,
			Model<Object> targetModelApplication);

}
