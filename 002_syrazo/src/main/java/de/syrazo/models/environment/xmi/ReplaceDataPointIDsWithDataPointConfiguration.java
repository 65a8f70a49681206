/*
 * XML patch that converts data point ID attributes on device properties into a nested
 * dataPointConfiguration element. For each selected property, apply strips both the actor and
 * sensor ID attributes. It then adds one configuration child per non-blank ID, each holding a key
 * and a value attribute. It sets dataPointType from the IDs found: both give read-and-write,
 * sensor alone gives read-only, and actor alone gives write-only.
 */
package de.syrazo.models.environment.xmi;

import de.syrazo.drivers.descriptor.CommunicationDirection;
import de.syrazo.models.common.xmi.XMIDocumentXPathUtility;
import de.syrazo.models.common.xmi.XMLDocumentPatchException;
import de.syrazo.models.common.xmi.XMLNodePatchTemplate;
import de.syrazo.models.environment.metadata.EnvironmentPackage;
import de.syrazo.models.properties.PropertiesPackage;

import java.util.Collection;
import java.util.Optional;

import javax.annotation.Nonnull;
import javax.xml.xpath.XPathExpressionException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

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

	/**
	 * Creates a configuration element through the node's owner document, sets its key and value,
	 * appends it to node, and returns it. For example, key actor.id with value A1 yields a
	 * configuration child with key="actor.id" and value="A1".
	 */
	private static Element appendConfigurationElement(final @Nonnull Node node, final @Nonnull String key,
			final @Nonnull String value) throws XMLDocumentPatchException {
		final Element configuration = createElement(node, CONFIGURATION);
		configuration.setAttribute(CONFIGURATION_KEY, key);
		configuration.setAttribute(CONFIGURATION_VALUE, value);

		node.appendChild(configuration);
		return configuration;
	}

	/**
	 * New elements must come from the node's owner document before they can be appended. A node
	 * whose owner document is null, as a Document node's is under DOM, fails with a patch
	 * exception rather than a null dereference.
	 */
	@Nonnull
	private static Element createElement(final @Nonnull Node node, final @Nonnull String name)
			throws XMLDocumentPatchException {
		final Document document = node.getOwnerDocument();
		if (document == null) {
			throw new XMLDocumentPatchException(String.format("No owner document set in node '%s'", node.getNodeName()));
		}

		return document.createElement(name);
	}

	@Nonnull
	private static Selector<Collection<Node>> createSelector() {
		try {
			// Matches a property carrying either attribute, so a property with only one of them is
			// still patched.
			return XMIDocumentXPathUtility.createNodeListSelector(
					"/Environment/devices/properties[@sensorDataPointID or @actorDataPointID]",
					EnvironmentPackage.eINSTANCE, PropertiesPackage.eINSTANCE);
		} catch (final XPathExpressionException e) {
			throw new IllegalStateException("Unexpectedly failed to compile XPath expression of patch", e);
		}
	}

	/**
	 * The attribute is removed whenever it exists, but its value is returned only when it is
	 * non-blank. For example, sensorDataPointID="  " is deleted from the node and still reported
	 * as empty.
	 */
	@Nonnull
	private static Optional<String> removeAttribute(final @Nonnull Node node, final @Nonnull String attributeName) {
		final Node attributeNode = node.getAttributes().getNamedItem(attributeName);
		if (attributeNode == null) {
			return Optional.empty();
		}

		node.getAttributes().removeNamedItem(attributeName);

		final String nodeValue = attributeNode.getNodeValue();
		if ((nodeValue == null) || nodeValue.trim().isEmpty()) {
			return Optional.empty();
		}

		return Optional.of(nodeValue);
	}

	ReplaceDataPointIDsWithDataPointConfiguration() {
		super(createSelector());
	}

	@Override
	protected void apply(final @Nonnull Node node) throws XMLDocumentPatchException {
		// Both attributes are stripped before any branch runs, so even the error branch leaves the
		// node without either ID attribute.
		final Optional<String> actorDataPointID = removeAttribute(node, ACTOR_DATA_POINT_ID);
		final Optional<String> sensorDataPointID = removeAttribute(node, SENSOR_DATA_POINT_ID);

		// Created up front but appended to node only in branches with at least one ID; in the
		// error branch it is dropped.
		final Element dataPointConfiguration = createElement(node, DATA_POINT_CONFIGURATION);
		// Both IDs present: the actor configuration is appended before the sensor one, and the
		// type is read-and-write.
		if (actorDataPointID.isPresent() && sensorDataPointID.isPresent()) {
			appendConfigurationElement(dataPointConfiguration, ACTOR_ID, actorDataPointID.get());
			appendConfigurationElement(dataPointConfiguration, SENSOR_ID, sensorDataPointID.get());
			dataPointConfiguration.setAttribute(DATA_POINT_TYPE, CommunicationDirection.READ_AND_WRITE.getLiteral());

			node.appendChild(dataPointConfiguration);
			LOGGER.trace("Patched sensor data point identifier '{}' and actor data point identifier '{}'",
					sensorDataPointID.get(), actorDataPointID.get());
		} else if (sensorDataPointID.isPresent()) {
			// Only a sensor ID: one sensor.id configuration and a read-only type.
			appendConfigurationElement(dataPointConfiguration, SENSOR_ID, sensorDataPointID.get());
			dataPointConfiguration.setAttribute(DATA_POINT_TYPE, CommunicationDirection.READ_ONLY.getLiteral());

			node.appendChild(dataPointConfiguration);
			LOGGER.trace("Patched sensor data point identifier '{}'", sensorDataPointID.get());
		} else if (actorDataPointID.isPresent()) {
			// Only an actor ID: one actor.id configuration and a write-only type.
			appendConfigurationElement(dataPointConfiguration, ACTOR_ID, actorDataPointID.get());
			dataPointConfiguration.setAttribute(DATA_POINT_TYPE, CommunicationDirection.WRITE_ONLY.getLiteral());

			node.appendChild(dataPointConfiguration);
			LOGGER.trace("Patched actor data point identifier '{}'", actorDataPointID.get());
		} else {
			// The selector guarantees at least one attribute existed, so this is reached only when
			// every present ID value was empty or whitespace.
			LOGGER.error("Node '{}' contains neither a sensor nor an actor data point ID", node);
		}
	}
};
