package de.syrazo.models.rules.xmi;

import de.syrazo.models.common.xmi.PatchingXMILoaderDecorator;
import de.syrazo.models.common.xmi.XMIEObjectLoader;
import de.syrazo.models.common.xmi.XMILoader;
import de.syrazo.models.common.xmi.XMLDocumentPatch;
import de.syrazo.models.rules.RuleSet;
import de.syrazo.models.rules.RulesPackage;

import java.util.Arrays;
import java.util.Collection;

import javax.annotation.Nonnull;

/**
 * <code>RuleSetXMILoaderFactory</code> is a simple factory for creating
 * {@link XMILoader}s that create instances of the model root {@link RuleSet}.
 * <br>
 * <br>
 * Previous versions of the rule set model included fields that were removed
 * later on. The <i>patches</i> that are configured via this factory allow to
 * load previously persisted content in an up-to-date form - this removes or
 * modifies XMI sections that would otherwise cause the document to be parsed
 * inaccurately.
 * 
 * @see PatchingXMILoaderDecorator
 * 
 */
@SuppressWarnings({
		"nls" })
public final class RuleSetXMILoaderFactory {

	// Shared by every loader this factory creates; each patch removes a distinct attribute, so
	// their relative order has no effect on the result.
	private static final @Nonnull Collection<XMLDocumentPatch> PATCHES = Arrays
			.asList(
					new RemoveConditionFullfilledTimestamp(),
					new RemoveRuleCreatedAtTimestampLocalized(),
					new RemoveRuleLastIfFulfilledTimestampLocalized());

	public static @Nonnull XMILoader<RuleSet> create() {

		// The plain loader is wrapped so that the patches run on the XMI document before it is
		// parsed into a RuleSet.
		final XMILoader<RuleSet> xmiLoader = XMIEObjectLoader.create(
				RuleSet.class,
				RulesPackage.eINSTANCE);

		return new PatchingXMILoaderDecorator<>(xmiLoader, PATCHES);
	}
}
