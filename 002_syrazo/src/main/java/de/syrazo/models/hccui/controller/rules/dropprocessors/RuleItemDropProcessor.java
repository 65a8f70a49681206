package de.syrazo.models.hccui.controller.rules.dropprocessors;

import de.syrazo.models.common.Model;
import de.syrazo.models.hccui.Container;
import de.syrazo.models.hccui.Item;
import de.syrazo.models.hccui.controller.ItemDropProcessor;

/**
 * This class handles the drop of rule items on the HCC UI.
 * 
 */
public final class RuleItemDropProcessor extends ItemDropProcessor {

	/**
	 * Every drop is accepted and nothing is changed; no identifier is generated and the model is
	 * left untouched.
	 */
	@Override
	public void processDrop(final Container container, final Item item, final String instruction,
			final Model<Object> model) {
		// drops of rule items are currently ignored
	}

}
