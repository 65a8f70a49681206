/*
 * Converts device properties that still carry actorDataPointID and/or sensorDataPointID attributes
 * into a nested dataPointConfiguration element. The selector matches
 * /Environment/devices/properties having either attribute. apply first strips both attributes with
 * removeAttribute, which hands back each non-blank value. It then builds one configuration child
 * per ID, under key actor.id or sensor.id, plus a dataPointType attribute naming the communication
 * direction. createElement takes the patched node's owner document, so every new element belongs
 * to the same DOM tree as that node.
 */
package de.syrazo.models.environment.xmi;

import de.syrazo.drivers.descriptor.CommunicationDirection;
import de.syrazo.models.common.xmi.XMIDocumentXPathUtility;
import de.syrazo.models.common.xmi.XMLDocumentPatchException;
import de.syrazo.models.common.xmi.XMLNodePatchTemplate;
import de.syrazo.models.environment.metadata.EnvironmentPackage;
import de.syrazo.models.properties.PropertiesPackage;

import java.util.Optional;

import javax.annotation.Nonnull;
import javax.xml.xpath.XPathExpressionException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Replaces {@code actorDataPointID} and {@code sensorDataPointID} attributes of device properties
 * with a {@code dataPointConfiguration} element holding the IDs as configuration entries.
 */
final class ReplaceDataPointIDsWithDataPointConfiguration extends XMLNodePatchTemplate {
	@Nonnull
	private static final String CONFIGURATION_VALUE = "value";
	@Nonnull
	private static final String CONFIGURATION_KEY = "key";
	@Nonnull
	private static final String CONFIGURATION = "configuration";
	@Nonnull
	private static final String DATA_POINT_CONFIGURATION = "dataPointConfiguration";
	@Nonnull
	private static final String SENSOR_DATA_POINT_ID = "sensorDataPointID";
	@Nonnull
	private static final String ACTOR_DATA_POINT_ID = "actorDataPointID";
	@Nonnull
	private static final String SENSOR_ID = "sensor.id";
	@Nonnull
	private static final String ACTOR_ID = "actor.id";
	@Nonnull
	private static final String DATA_POINT_TYPE = "dataPointType";
	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(ReplaceDataPointIDsWithDataPointConfiguration.class);


	ReplaceDataPointIDsWithDataPointConfiguration() {
		super(createSelector());
	}


	private static Element appendConfigurationElement(@Nonnull final Node node, @Nonnull final String key, @Nonnull final String value) throws XMLDocumentPatchException {
		// Appends a configuration child to node; for example key sensor.id and value S1 adds a
		// configuration element with key="sensor.id" and value="S1", and that element is also
		// returned.
		final Element configuration = createElement(node, CONFIGURATION);
		configuration.setAttribute(CONFIGURATION_KEY, key);
		configuration.setAttribute(CONFIGURATION_VALUE, value);
		node.appendChild(configuration);
		return configuration;
	}


	@Nonnull
	private static Element createElement(@Nonnull final Node node, @Nonnull final String name) throws XMLDocumentPatchException {
		// New elements must come from the document that owns node, and DOM reports no owner for a
		// Document node itself; that case fails the patch with XMLDocumentPatchException instead
		// of a NullPointerException further down.
		final Document document = node.getOwnerDocument();
		if (null == document)
			throw new XMLDocumentPatchException(String.format("No owner document set in node '%s'", node.getNodeName()));
		return document.createElement(name);
	}


	@Nonnull
	private static XMLNodePatchTemplate.Selector<NodeList> createSelector() {
		try {
			return XMIDocumentXPathUtility.createNodeListSelector(
					"/Environment/devices/properties[@" + SENSOR_DATA_POINT_ID + " or @" + ACTOR_DATA_POINT_ID + "]",
					EnvironmentPackage.eINSTANCE, PropertiesPackage.eINSTANCE);
		} catch (final XPathExpressionException e) {
			throw new IllegalStateException("Unexpectedly failed to compile XPath expression of patch", e);
		}
	}


	@Nonnull
	private static Optional<String> removeAttribute(@Nonnull final Node node, @Nonnull final String attributeName) {
		// The attribute node is fetched before removal so that its value can still be read once it
		// is detached.
		final Node attributeNode = node.getAttributes().getNamedItem(attributeName);
		if (attributeNode == null)
			return Optional.empty();
		node.getAttributes().removeNamedItem(attributeName);
		final String nodeValue = attributeNode.getNodeValue();
		// Blank values count as absent: an attribute holding only spaces is still removed but
		// yields an empty Optional, so it produces no configuration entry.
		if (null == nodeValue || nodeValue.trim().isEmpty())
			return Optional.empty();
		return Optional.of(nodeValue);
	}


	@Override
	protected void apply(@Nonnull final Node node) throws XMLDocumentPatchException {
		// Remove deprecated data point ID attributes
		final Optional<String> actorDataPointID = removeAttribute(node, ACTOR_DATA_POINT_ID);
		final Optional<String> sensorDataPointID = removeAttribute(node, SENSOR_DATA_POINT_ID);

		// Replace them with '<dataPointConfiguration>' element
		final Element dataPointConfiguration = createElement(node, DATA_POINT_CONFIGURATION);
		// Example: actor A1 and sensor S1 give two configuration children, actor first, and the
		// literal of READ_AND_WRITE as dataPointType.
		if (actorDataPointID.isPresent() && sensorDataPointID.isPresent()) {
			// Act as sensor and actor
			appendConfigurationElement(dataPointConfiguration, ACTOR_ID, actorDataPointID.get());
			appendConfigurationElement(dataPointConfiguration, SENSOR_ID, sensorDataPointID.get());
			dataPointConfiguration.setAttribute(DATA_POINT_TYPE, CommunicationDirection.READ_AND_WRITE.getLiteral());
			node.appendChild(dataPointConfiguration);
			LOGGER.trace("Patched sensor data point identifier '{}' and actor data point identifier '{}'",
					sensorDataPointID.get(), actorDataPointID.get());
		} else if (sensorDataPointID.isPresent()) {
			// Act as sensor
			appendConfigurationElement(dataPointConfiguration, SENSOR_ID, sensorDataPointID.get());
			// A lone sensor ID is only read from, so it gets READ_ONLY; a lone actor ID below gets
			// WRITE_ONLY.
			dataPointConfiguration.setAttribute(DATA_POINT_TYPE, CommunicationDirection.READ_ONLY.getLiteral());
			node.appendChild(dataPointConfiguration);
			LOGGER.trace("Patched sensor data point identifier '{}'", sensorDataPointID.get());
		} else if (actorDataPointID.isPresent()) {
			// Act as actor
			appendConfigurationElement(dataPointConfiguration, ACTOR_ID, actorDataPointID.get());
			dataPointConfiguration.setAttribute(DATA_POINT_TYPE, CommunicationDirection.WRITE_ONLY.getLiteral());
			node.appendChild(dataPointConfiguration);
			LOGGER.trace("Patched actor data point identifier '{}'", actorDataPointID.get());
		} else {
			// Reached when both values were missing or blank; the node has already lost both
			// attributes and receives no dataPointConfiguration child.
			LOGGER.error("Node '{}' contains neither a sensor nor an actor data point ID", node);
		}
	}
}
