/*
 * Converts an environment model to and from its XMI string form for a storage resource that has an
 * initial file. Reading encodes the string as UTF-8 and parses it with an environment loader, and
 * a null string yields a newly created model. Parse failures surface as IllegalArgumentException.
 */
package de.syrazo.runtime.service.drivermanagement.impl;

import de.syrazo.models.common.xmi.XMILoader;
import de.syrazo.models.common.xmi.XMIUtility;
import de.syrazo.models.environment.Environment;
import de.syrazo.models.environment.metadata.EnvironmentFactory;
import de.syrazo.models.environment.xmi.EnvironmentModelXMILoaderFactory;
import de.syrazo.runtime.service.storage.StorageResourceWithInitialFile;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.MessageFormat;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class EnvironmentModelConverter implements StorageResourceWithInitialFile.Converter<Environment> {

	@Nonnull
	private static final Logger LOG = LoggerFactory.getLogger(EnvironmentModelConverter.class);

	/**
	 * One loader per converter instance is reused for every conversion.
	 */
	@Nonnull
	private final XMILoader<Environment> loader = EnvironmentModelXMILoaderFactory.create();

	@Override
	@Nonnull
	public Environment convertFromString(@Nullable String string) {
		// Only null takes this path; an empty string goes to the loader like any other content.
		if (string == null) {
			EnvironmentModelConverter.LOG.debug("Received empty environment model string, initializing new environment model"); //$NON-NLS-1$
			return EnvironmentFactory.eINSTANCE.createEnvironment();
		}

		ByteArrayInputStream inputStream;
		try {
			inputStream = new ByteArrayInputStream(
					string.getBytes("UTF-8")); //$NON-NLS-1$
		} catch (UnsupportedEncodingException e) {
			// Every Java platform must support UTF-8, so this branch exists because getBytes
			// declares the checked exception.
			throw new IllegalArgumentException("UTF-8 encoding is not supported", e);
		}

		try {
			return this.loader.load(inputStream);
		} catch (IOException e) {
			// Wrapping the IOException keeps convertFromString free of checked exceptions while
			// keeping the cause attached.
			throw new IllegalArgumentException(MessageFormat.format("Failed to load environment from XMI due to an error: {0}", e.getMessage()), e);
		}
	}

	@Override
	@Nonnull
	public String convertToString(@Nullable Environment object) {
		return XMIUtility.convert(object);
	}

}
