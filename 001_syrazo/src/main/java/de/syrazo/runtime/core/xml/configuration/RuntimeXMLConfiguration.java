package de.syrazo.runtime.core.xml.configuration;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Class for xml mapping of SYRAZO runtime configuration. The configuration class contains references to all
 * services that are provided by the SYRAZO runtime and the API controllers that control apps.
 *
 */
@XmlRootElement(name = "syrazo-runtime-configuration",
                namespace = "www.syrazo.de/syrazo-runtime-configuration")
public final class RuntimeXMLConfiguration {

	/**
	 * Either section may be absent in the XML and stay null; the extraction helpers expect both to
	 * be present.
	 */
	private RuntimeServices services;
	private AppAPIControllerFactories appAPIControllers;

	@XmlElement(name = "app-api-controller-factories")
	public AppAPIControllerFactories getAppAPIControllers() {
		return appAPIControllers;
	}

	@XmlElement(name = "runtime-services")
	public RuntimeServices getServices() {
		return this.services;
	}

	public void setAppAPIControllers(final AppAPIControllerFactories newAppAPIControllers) {
		this.appAPIControllers = newAppAPIControllers;
	}

	public void setServices(final RuntimeServices newServices) {
		this.services = newServices;
	}

}
