package de.syrazo.models.properties;

import java.util.List;

import javax.annotation.Nonnull;

/** Class of elements within a profile. */
public interface ProfileElement<D extends ElementDictionary> extends ElementWithNamespace {

	/** Human readable description of the element which is typically used in views to display the element. */
	String getDescription();

	/** Sets the value of the '{@link de.syrazo.models.properties.ProfileElement#getDescription <em>Description</em>}' field. */
	void setDescription(String value);

	/** Allows to assign names in other languages to the profile element. */
	@Nonnull
	List<D> getDictionaries();

	/** identifies the graphical symbol that should be used for the profile element. */
	String getGraphicalSymbolURI();

	/** Sets the value of the '{@link de.syrazo.models.properties.ProfileElement#getGraphicalSymbolURI <em>Graphical Symbol URI</em>}' field. */
	void setGraphicalSymbolURI(String value);

	/** The vendor that defines the profile element. */
	String getVendor();

	/** Sets the value of the '{@link de.syrazo.models.properties.ProfileElement#getVendor <em>Vendor</em>}' field. */
	void setVendor(String value);
}
