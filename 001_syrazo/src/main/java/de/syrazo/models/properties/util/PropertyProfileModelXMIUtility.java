package de.syrazo.models.properties.util;

import de.syrazo.models.common.xmi.XMIUtility;
import de.syrazo.models.properties.PropertiesPackage;
import de.syrazo.models.properties.PropertyProfileModel;

import java.io.IOException;
import java.io.InputStream;
import java.text.MessageFormat;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * Loads {@link PropertyProfileModel}s from XMI streams.
 *
 * @see PropertyProfileModel
 */
public final class PropertyProfileModelXMIUtility {

	/**
	 * Not intended for instantiation. This class consists exclusively of static methods.
	 */
	private
	PropertyProfileModelXMIUtility()
	{
		throw new UnsupportedOperationException();
	}

	/**
	 * @param in The XMI stream representation of a <b>single</b> {@link PropertyProfileModel}.
	 * @return The described model.
	 * @throws IOException Propagated I/O exception during stream processing.
	 * @throws IllegalArgumentException if the argument does not describe a property profile model.
	 */
	@Nonnull
	public static PropertyProfileModel
	loadPropertyProfileModel(
		@Nonnull final InputStream in
	)
	throws IOException
	{
		Validate.notNull(in, "'in' must not be null");

		final EList<EObject>
			eList =
				XMIUtility.convert(in, PropertiesPackage.eINSTANCE);

		// A null or empty result means the stream held no objects at all.
		if (
			eList == null ||
			eList.isEmpty()
		)
		{
			throw new IllegalArgumentException(
				MessageFormat.format(
					"stream does not contain an XMI description of an {0}",
					PropertyProfileModel.class.getSimpleName()
				)
			);
		}

		// The first property profile model in the stream is returned
		for (final EObject eObject : eList)
		{
			if (eObject instanceof PropertyProfileModel)
			{
				return
					(PropertyProfileModel) eObject;
			}
		}

		// Reached when the stream has objects but none of them is a PropertyProfileModel.
		throw new IllegalArgumentException(
			MessageFormat.format(
				"stream does not contain an XMI description of an {0}",
				PropertyProfileModel.class.getSimpleName()
			)
		);
	}

}
