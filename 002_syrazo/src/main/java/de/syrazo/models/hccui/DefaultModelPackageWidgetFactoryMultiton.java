/*
 * Holds one shared TypedWidgetFactory constant per widget type, nine in all. Each is built by
 * wrapping a creation method of HCCUIFactory.eINSTANCE in a WidgetSupplierAdapter. Calling create
 * on a constant asks that method for a fresh widget. The adapter then gives the widget a random
 * UUID identifier and the requested size, and sets every configuration pair. Interface fields are
 * implicitly public static final, so all nine factories are built once, when the interface is
 * initialised.
 */
package de.syrazo.models.hccui;

import de.syrazo.models.hccui.metadata.HCCUIFactory;

import javax.annotation.Nonnull;

/**
 * Facade for Widget Factories provided by the Model.
 * <p>
 * These factories are basically method references to each of these Models
 * class instantiation method, adapted to {@link TypedWidgetFactory}.
 */
public interface DefaultModelPackageWidgetFactoryMultiton {

    /**
     * Building a method reference on eINSTANCE needs it to be non-null while these constants are
     * initialised.
     */
    @Nonnull
    TypedWidgetFactory<ContactWidget> CONTACT_WIDGET = new WidgetSupplierAdapter<>(HCCUIFactory.eINSTANCE::createContactWidget);

    @Nonnull
    TypedWidgetFactory<DoorWidget> DOOR_WIDGET = new WidgetSupplierAdapter<>(HCCUIFactory.eINSTANCE::createDoorWidget);

    @Nonnull
    TypedWidgetFactory<WindowWidget> WINDOW_WIDGET = new WidgetSupplierAdapter<>(HCCUIFactory.eINSTANCE::createWindowWidget);

    @Nonnull
    TypedWidgetFactory<MovementWidget> MOVEMENT_WIDGET = new WidgetSupplierAdapter<>(HCCUIFactory.eINSTANCE::createMovementWidget);

    @Nonnull
    TypedWidgetFactory<WeatherWidget> WEATHER_WIDGET = new WidgetSupplierAdapter<>(HCCUIFactory.eINSTANCE::createWeatherWidget);

    @Nonnull
    TypedWidgetFactory<LampWidget> LAMP_WIDGET = new WidgetSupplierAdapter<>(HCCUIFactory.eINSTANCE::createLampWidget);

    @Nonnull
    TypedWidgetFactory<SituationWidget> SITUATION_WIDGET = new WidgetSupplierAdapter<>(HCCUIFactory.eINSTANCE::createSituationWidget);

    @Nonnull
    TypedWidgetFactory<TemperatureWidget> TEMPERATURE_WIDGET = new WidgetSupplierAdapter<>(HCCUIFactory.eINSTANCE::createTemperatureWidget);

    @Nonnull
    TypedWidgetFactory<AirQualityWidget> AIR_QUALITY_WIDGET = new WidgetSupplierAdapter<>(HCCUIFactory.eINSTANCE::createAirQualityWidget);
}
