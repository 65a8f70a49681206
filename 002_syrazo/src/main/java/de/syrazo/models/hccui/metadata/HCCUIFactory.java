package de.syrazo.models.hccui.metadata;

import de.syrazo.models.hccui.AirQualityWidget;
import de.syrazo.models.hccui.Area;
import de.syrazo.models.hccui.Badge;
import de.syrazo.models.hccui.ContactWidget;
import de.syrazo.models.hccui.Container;
import de.syrazo.models.hccui.DataSeries;
import de.syrazo.models.hccui.DoorWidget;
import de.syrazo.models.hccui.Entry;
import de.syrazo.models.hccui.HCCUI;
import de.syrazo.models.hccui.HTMLItem;
import de.syrazo.models.hccui.IdentifiedAndNamedValueEntry;
import de.syrazo.models.hccui.IdentifiedValueEntry;
import de.syrazo.models.hccui.LampWidget;
import de.syrazo.models.hccui.Level;
import de.syrazo.models.hccui.MovementWidget;
import de.syrazo.models.hccui.NameEntry;
import de.syrazo.models.hccui.NameEntryWithCounter;
import de.syrazo.models.hccui.NameEntryWithTimestamp;
import de.syrazo.models.hccui.QueryValue;
import de.syrazo.models.hccui.SituationWidget;
import de.syrazo.models.hccui.TemperatureWidget;
import de.syrazo.models.hccui.TimestampEntry;
import de.syrazo.models.hccui.WeatherWidget;
import de.syrazo.models.hccui.WindowWidget;
import de.syrazo.models.hccui.impl.HCCUIFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see de.syrazo.models.hccui.metadata.HCCUIPackage
 * @generated
 */
public interface HCCUIFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	HCCUIFactory eINSTANCE = HCCUIFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>HCCUI</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>HCCUI</em>'.
	 * @generated
	 */
	HCCUI createHCCUI();

	/**
	 * Returns a new object of class '<em>Area</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Area</em>'.
	 * @generated
	 */
	Area createArea();

	/**
	 * Returns a new object of class '<em>Level</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Level</em>'.
	 * @generated
	 */
	Level createLevel();

	/**
	 * Returns a new object of class '<em>Container</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Container</em>'.
	 * @generated
	 */
	Container createContainer();

	/**
	 * Returns a new object of class '<em>Data Series</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Data Series</em>'.
	 * @generated
	 */
	DataSeries createDataSeries();

	/**
	 * Returns a new object of class '<em>Badge</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Badge</em>'.
	 * @generated
	 */
	Badge createBadge();

	/**
	 * Returns a new object of class '<em>Query Value</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Query Value</em>'.
	 * @generated
	 */
	QueryValue createQueryValue();

	/**
	 * Returns a new object of class '<em>Situation Widget</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Situation Widget</em>'.
	 * @generated
	 */
	SituationWidget createSituationWidget();

	/**
	 * Returns a new object of class '<em>Entry</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Entry</em>'.
	 * @generated
	 */
	Entry createEntry();

	/**
	 * Returns a new object of class '<em>Name Entry</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Name Entry</em>'.
	 * @generated
	 */
	NameEntry createNameEntry();

	/**
	 * Returns a new object of class '<em>Name Entry With Timestamp</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Name Entry With Timestamp</em>'.
	 * @generated
	 */
	NameEntryWithTimestamp createNameEntryWithTimestamp();

	/**
	 * Returns a new object of class '<em>Timestamp Entry</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Timestamp Entry</em>'.
	 * @generated
	 */
	TimestampEntry createTimestampEntry();

	/**
	 * Returns a new object of class '<em>Name Entry With Counter</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Name Entry With Counter</em>'.
	 * @generated
	 */
	NameEntryWithCounter createNameEntryWithCounter();

	/**
	 * Returns a new object of class '<em>Identified Value Entry</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Identified Value Entry</em>'.
	 * @generated
	 */
	IdentifiedValueEntry createIdentifiedValueEntry();

	/**
	 * Returns a new object of class '<em>Identified And Named Value Entry</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Identified And Named Value Entry</em>'.
	 * @generated
	 */
	IdentifiedAndNamedValueEntry createIdentifiedAndNamedValueEntry();

	/**
	 * Returns a new object of class '<em>Lamp Widget</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Lamp Widget</em>'.
	 * @generated
	 */
	LampWidget createLampWidget();

	/**
	 * Returns a new object of class '<em>Door Widget</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Door Widget</em>'.
	 * @generated
	 */
	DoorWidget createDoorWidget();

	/**
	 * Returns a new object of class '<em>Window Widget</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Window Widget</em>'.
	 * @generated
	 */
	WindowWidget createWindowWidget();

	/**
	 * Returns a new object of class '<em>Movement Widget</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Movement Widget</em>'.
	 * @generated
	 */
	MovementWidget createMovementWidget();

	/**
	 * Returns a new object of class '<em>Temperature Widget</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Temperature Widget</em>'.
	 * @generated
	 */
	TemperatureWidget createTemperatureWidget();

	/**
	 * Returns a new object of class '<em>Air Quality Widget</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Air Quality Widget</em>'.
	 * @generated
	 */
	AirQualityWidget createAirQualityWidget();

	/**
	 * Returns a new object of class '<em>Weather Widget</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Weather Widget</em>'.
	 * @generated
	 */
	WeatherWidget createWeatherWidget();

	/**
	 * Returns a new object of class '<em>Contact Widget</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Contact Widget</em>'.
	 * @generated
	 */
	ContactWidget createContactWidget();

	/**
	 * Returns a new object of class '<em>HTML Item</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>HTML Item</em>'.
	 * @generated
	 */
	HTMLItem createHTMLItem();

	/**
	 * Returns the package supported by this factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the package supported by this factory.
	 * @generated
	 */
	HCCUIPackage getHCCUIPackage();

} //HCCUIFactory
