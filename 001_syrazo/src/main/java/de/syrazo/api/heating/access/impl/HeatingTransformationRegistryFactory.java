/*
 * Builds a transformation registry for the heating model that maps each model type to the access
 * wrapper type exposed to callers. One transformation per type is created with the same
 * AccessContext, and each is then registered under its model class and its wrapper class. The
 * access wrappers look these pairs up in the registry to convert the objects they return and
 * receive.
 */
package de.syrazo.api.heating.access.impl;

import de.syrazo.api.heating.Absence;
import de.syrazo.api.heating.DayTemperatureSchedule;
import de.syrazo.api.heating.HeatingAPI;
import de.syrazo.api.heating.PlaceSchedule;
import de.syrazo.api.heating.TemperatureSetting;
import de.syrazo.api.heating.WeekTemperatureSchedule;
import de.syrazo.api.internal.access.AccessContext;
import de.syrazo.api.internal.access.EObjectClassRetriever;
import de.syrazo.api.internal.access.TransformationRegistryFactory;
import de.syrazo.utilities.transformation.SingleTransformationPerOriginalRegistry;
import de.syrazo.utilities.transformation.Transformation;
import de.syrazo.utilities.transformation.TransformationRegistry;

public final class HeatingTransformationRegistryFactory implements TransformationRegistryFactory {

    @Override
    public TransformationRegistry create(AccessContext context) {
        // HeatingAPITransformation throws IllegalArgumentException for a null context, so a null
        // context fails here, before any registry exists.
        Transformation<HeatingAPI, de.syrazo.api.heating.access.HeatingAPI> heatingAPIBasicTransformation = new HeatingAPIAccess.HeatingAPITransformation(context);
        Transformation<DayTemperatureSchedule, de.syrazo.api.heating.access.DayTemperatureSchedule> dayTemperatureScheduleBasicTransformation = new DayTemperatureScheduleAccess.DayTemperatureScheduleTransformation(context);
        Transformation<PlaceSchedule, de.syrazo.api.heating.access.PlaceSchedule> placeScheduleBasicTransformation = new PlaceScheduleAccess.PlaceScheduleTransformation(context);
        Transformation<WeekTemperatureSchedule, de.syrazo.api.heating.access.WeekTemperatureSchedule> weekTemperatureScheduleBasicTransformation = new WeekTemperatureScheduleAccess.WeekTemperatureScheduleTransformation(context);
        Transformation<TemperatureSetting, de.syrazo.api.heating.access.TemperatureSetting> temperatureSettingBasicTransformation = new TemperatureSettingAccess.TemperatureSettingTransformation(context);
        Transformation<Absence, de.syrazo.api.heating.access.Absence> absenceBasicTransformation = new AbsenceAccess.AbsenceTransformation(context);

        // EObjectClassRetriever.INSTANCE is handed to the registry to classify original objects.
        TransformationRegistry transformationRegistry = new SingleTransformationPerOriginalRegistry(EObjectClassRetriever.INSTANCE);

        // Every transformation is fully built before it is registered, and each pair of model
        // class and wrapper class is added exactly once.
        transformationRegistry.addTransformation(heatingAPIBasicTransformation, HeatingAPI.class, de.syrazo.api.heating.access.HeatingAPI.class);
        transformationRegistry.addTransformation(dayTemperatureScheduleBasicTransformation, DayTemperatureSchedule.class, de.syrazo.api.heating.access.DayTemperatureSchedule.class);
        transformationRegistry.addTransformation(placeScheduleBasicTransformation, PlaceSchedule.class, de.syrazo.api.heating.access.PlaceSchedule.class);
        transformationRegistry.addTransformation(weekTemperatureScheduleBasicTransformation, WeekTemperatureSchedule.class, de.syrazo.api.heating.access.WeekTemperatureSchedule.class);
        transformationRegistry.addTransformation(temperatureSettingBasicTransformation, TemperatureSetting.class, de.syrazo.api.heating.access.TemperatureSetting.class);
        transformationRegistry.addTransformation(absenceBasicTransformation, Absence.class, de.syrazo.api.heating.access.Absence.class);

        return transformationRegistry;
    }

}
