package de.syrazo.runtime.service.drivermanagement.impl.storage;

import de.syrazo.drivers.api.DriverIdentifier;
import de.syrazo.drivers.descriptor.SYRAZODriverDescriptor;
import de.syrazo.drivers.descriptor.util.DriverDescriptorXMIUtility;
import de.syrazo.runtime.service.drivermanagement.impl.DriverConfiguration;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.file.Path;

import org.apache.commons.lang3.Validate;

/**
 * Driver configuration, originating from a path and an identifier.
 * 
 */
final class PathDriverConfiguration implements DriverConfiguration {

	private final URL jarUrl;
	private final DriverIdentifier driverIdentifier;
	private final SYRAZODriverDescriptor driverDescriptor;
	
	private ClassLoader classLoader;
	
	/**
	 * Creates a new driver configuration from the given path to the driver jar file and the driver identifier.
	 * 
	 * @param pathToJar Path to the driver jar file, must not be {@code null}.
	 * @param identifier The drivers identifier, must not be {@code null}.
	 * @throws IOException Thrown in case the driver cannot be configured.
	 * @throws IllegalArgumentException Thrown in case the path or the identifier are {@code null}.
	 */
	public PathDriverConfiguration(final Path pathToJar, final DriverIdentifier identifier) throws IOException {
		Validate.notNull(pathToJar, "pathToJar must not be null");
		Validate.notNull(identifier, "identifier must not be null");
		
		try {
			// Going through the path's URI gives a file URL with proper escaping; a malformed
			// result is reported as an IOException to match the declared contract.
			this.jarUrl = new URL(pathToJar.toUri().toURL().toExternalForm());
		} catch (MalformedURLException e) {
			throw new IOException(e.getMessage(), e);
		}
		this.driverIdentifier = identifier;
		
		try {
			// The descriptor is read eagerly, so a jar without a readable descriptor never yields
			// a configuration object.
			this.driverDescriptor = DriverDescriptorXMIUtility.loadDriverDescriptor(pathToJar, "DriverDescriptor.xml");
		} catch (IOException e) {
			throw new IOException(e);
		}
	}

	@Override
	public synchronized ClassLoader getBinaryClassLoader() {
		if (this.classLoader == null) {
			// The system class loader is the parent, so driver classes see the system class path
			// and not the loader that loaded this runtime.
			this.classLoader = new DriverClassLoader(jarUrl, this.driverIdentifier, ClassLoader.getSystemClassLoader());
		}
		return this.classLoader;
	}

	@Override
	public DriverIdentifier getBinaryIdentifier() {
		return this.driverIdentifier;
	}

	@Override
	public String getBinaryName() {
		return this.driverDescriptor.getName();
	}

	@Override
	public SYRAZODriverDescriptor getDriverDescriptor() {
		return this.driverDescriptor;
	}

	@Override
	public URL getJarURL() {
		return this.jarUrl;
	}

	@Override
	public String getMainClassName() {
		return this.driverDescriptor.getSyrazoDriverClass();
	}
}
