/*
 * Wraps a heating model object behind the access-layer HeatingAPI interface. It checks a
 * permission before each read or operation and converts model objects into their access wrappers.
 * The constructor resolves one PermissionCheck per model feature and operation, and it fetches
 * element transformations from the context's transformation registry to build list views over the
 * model's lists. Operations such as addAbsence go straight to the model once their check passes,
 * while removeAbsence first maps its wrapper argument back to the model object. Change callbacks
 * from the base class are dispatched by feature ID to notify methods. These reach the current
 * observer only when one is set and the feature's read permission holds.
 */
package de.syrazo.api.heating.access.impl;

import de.syrazo.api.heating.HeatingPackage;
import de.syrazo.api.heating.access.Absence;
import de.syrazo.api.heating.access.HeatingAPI;
import de.syrazo.api.heating.access.PlaceSchedule;
import de.syrazo.api.heating.access.TemperatureSetting;
import de.syrazo.api.internal.access.Access;
import de.syrazo.api.internal.access.AccessContext;
import de.syrazo.api.internal.permissions.ecore.EAnnotationPermissionExtractor;
import de.syrazo.utilities.permissions.PermissionCheck;
import de.syrazo.utilities.permissions.UnmodifiableListWithPermissionCheck;
import de.syrazo.utilities.transformation.CachingTransformation;
import de.syrazo.utilities.transformation.Transformation;
import de.syrazo.utilities.transformation.TransformedList;

import java.util.List;

import org.eclipse.emf.ecore.EStructuralFeature;

public class HeatingAPIAccess extends Access implements HeatingAPI {

    /**
     * Registered in the heating transformation registry by HeatingTransformationRegistryFactory.
     * transformHook builds a new HeatingAPIAccess for the given model object and hands it the
     * context stored here, so every wrapper it creates shares that context.
     */
    static final class HeatingAPITransformation extends CachingTransformation<de.syrazo.api.heating.HeatingAPI, HeatingAPI> {

        private final AccessContext context;

        HeatingAPITransformation(AccessContext context) {
            // A null context is rejected when the transformation is built, not later when the
            // first wrapper is created.
            if (context == null) throw new IllegalArgumentException("accessContext must not be null");
            this.context = context;
        }

        @Override
        protected HeatingAPI transformHook(de.syrazo.api.heating.HeatingAPI original) {
            return new HeatingAPIAccess(original, context);
        }

    }

    /**
     * The wrapped model object; every getter reads from it and every operation delegates to it.
     */
    private final de.syrazo.api.heating.HeatingAPI value;

    /**
     * Each list field is built once in the constructor over the list the model returned at that
     * moment, and the getter returns that same instance on every call.
     */
    private final List<PlaceSchedule> heatingSchedulesOfPlaces;
    private final Transformation<de.syrazo.api.heating.PlaceSchedule, PlaceSchedule> heatingSchedulesOfPlacesTransformation;
    private final List<TemperatureSetting> temperatureSettings;
    private final Transformation<de.syrazo.api.heating.TemperatureSetting, TemperatureSetting> temperatureSettingsTransformation;
    /**
     * Kept apart from temperatureSettingsTransformation even though the registry is asked for the
     * same pair of classes.
     */
    private final Transformation<de.syrazo.api.heating.TemperatureSetting, TemperatureSetting> defaultSettingTransformation;
    private final List<Absence> absences;
    private final Transformation<de.syrazo.api.heating.Absence, Absence> absencesTransformation;

    /**
     * Resolved from the model's annotations through the context's permission manager. Getters call
     * assertPermitted, while notify methods call isPermitted and quietly skip the observer when it
     * is false.
     */
    private final PermissionCheck heatingSchedulesOfPlacesPermission;
    private final PermissionCheck temperatureSettingsPermission;
    private final PermissionCheck defaultSettingPermission;
    private final PermissionCheck absencesPermission;
    private final PermissionCheck addAbsencePermission;
    private final PermissionCheck removeAbsencePermission;
    private final PermissionCheck addTemperatureSettingPermission;
    private final PermissionCheck removeTemperatureSettingPermission;

    /**
     * Package-private, so instances come from HeatingAPITransformation. The null check follows
     * super(...) because Java requires the super call first, so the base constructor receives the
     * value before it is checked.
     */
    HeatingAPIAccess(de.syrazo.api.heating.HeatingAPI apiValue, AccessContext accessContext) {
        super(apiValue, accessContext);
        if (apiValue == null) throw new IllegalArgumentException("apiValue must not be null");
        this.value = apiValue;

        // Feature permissions guard reads of each model feature and the notifications about
        // changes to it.
        this.heatingSchedulesOfPlacesPermission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), HeatingPackage.eINSTANCE.getHeatingAPI_HeatingSchedulesOfPlaces());
        this.temperatureSettingsPermission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), HeatingPackage.eINSTANCE.getHeatingAPI_TemperatureSettings());
        this.defaultSettingPermission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), HeatingPackage.eINSTANCE.getHeatingAPI_DefaultSetting());
        this.absencesPermission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), HeatingPackage.eINSTANCE.getHeatingAPI_Absences());

        // Operation permissions are keyed by the model operation together with its parameter
        // types, and they guard the mutating calls separately from the reads.
        this.addAbsencePermission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), HeatingPackage.eINSTANCE.getHeatingAPI__AddAbsence__long_long());
        this.removeAbsencePermission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), HeatingPackage.eINSTANCE.getHeatingAPI__RemoveAbsence__Absence());
        this.addTemperatureSettingPermission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), HeatingPackage.eINSTANCE.getHeatingAPI__AddTemperatureSetting__String_double());
        this.removeTemperatureSettingPermission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), HeatingPackage.eINSTANCE.getHeatingAPI__RemoveTemperatureSetting__String());


        // The registry comes from the base class, and these lookups depend on the class pairs that
        // HeatingTransformationRegistryFactory registers.
        this.heatingSchedulesOfPlacesTransformation = this.getTransformationRegistry().getTransformation(de.syrazo.api.heating.PlaceSchedule.class, PlaceSchedule.class);
        TransformedList<de.syrazo.api.heating.PlaceSchedule, PlaceSchedule> heatingSchedulesOfPlacesTransformed = new TransformedList<>(this.value.getHeatingSchedulesOfPlaces(), this.heatingSchedulesOfPlacesTransformation);
        // The permission check is passed to the list wrapper together with the transformed list,
        // not only checked in the getter.
        this.heatingSchedulesOfPlaces = new UnmodifiableListWithPermissionCheck<>(
                heatingSchedulesOfPlacesTransformed,
                this.heatingSchedulesOfPlacesPermission
        );

        this.temperatureSettingsTransformation = this.getTransformationRegistry().getTransformation(de.syrazo.api.heating.TemperatureSetting.class, TemperatureSetting.class);
        TransformedList<de.syrazo.api.heating.TemperatureSetting, TemperatureSetting> temperatureSettingsTransformed = new TransformedList<>(this.value.getTemperatureSettings(), this.temperatureSettingsTransformation);
        this.temperatureSettings = new UnmodifiableListWithPermissionCheck<>(
                temperatureSettingsTransformed,
                this.temperatureSettingsPermission
        );

        // For the single default-setting reference, only the transformation is stored;
        // getDefaultSetting reads the model and converts the value on each call.
        this.defaultSettingTransformation = this.getTransformationRegistry().getTransformation(de.syrazo.api.heating.TemperatureSetting.class, TemperatureSetting.class);


        this.absencesTransformation = this.getTransformationRegistry().getTransformation(de.syrazo.api.heating.Absence.class, Absence.class);
        TransformedList<de.syrazo.api.heating.Absence, Absence> absencesTransformed = new TransformedList<>(this.value.getAbsences(), this.absencesTransformation);
        this.absences = new UnmodifiableListWithPermissionCheck<>(
                absencesTransformed,
                this.absencesPermission
        );

    }

    /**
     * Holds the current observer, or null. It is written in setObserver and read by the change
     * callbacks, and all of these are synchronized on this object.
     */
    private HeatingAPIObserver observer;

    @Override
    public final synchronized void setObserver(HeatingAPIObserver newObserver) {
        this.observer = newObserver;
        if (this.observer == null) {
            this.stopObserving();
        } else {
            this.startObserving();
        }
    }

    @Override
    public final List<PlaceSchedule> getHeatingSchedulesOfPlaces() {
        // A denied read throws from assertPermitted before the list is handed out.
        this.heatingSchedulesOfPlacesPermission.assertPermitted();
        return this.heatingSchedulesOfPlaces;
    }

    final void notifyAddedToHeatingSchedulesOfPlaces(HeatingAPIObserver observerToNotify, Object value) {
        // With no observer, or without read permission, the notification does nothing, so a denied
        // permission raises no exception on the callback path.
        if (observerToNotify == null || !this.heatingSchedulesOfPlacesPermission.isPermitted()) return;
        // The raw callback value is cast to the model type and converted with the same
        // transformation that backs the getter's list, so observers receive the same wrapper type
        // the getter exposes.
        observerToNotify.addedToHeatingSchedulesOfPlaces(this.heatingSchedulesOfPlacesTransformation.transform((de.syrazo.api.heating.PlaceSchedule) value));
    }

    final void notifyRemovedFromHeatingSchedulesOfPlaces(HeatingAPIObserver observerToNotify, Object value) {
        if (observerToNotify == null || !this.heatingSchedulesOfPlacesPermission.isPermitted()) return;
        observerToNotify.removedFromHeatingSchedulesOfPlaces(this.heatingSchedulesOfPlacesTransformation.transform((de.syrazo.api.heating.PlaceSchedule) value));
    }

    @Override
    public final List<TemperatureSetting> getTemperatureSettings() {
        this.temperatureSettingsPermission.assertPermitted();
        return this.temperatureSettings;
    }

    final void notifyAddedToTemperatureSettings(HeatingAPIObserver observerToNotify, Object value) {
        if (observerToNotify == null || !this.temperatureSettingsPermission.isPermitted()) return;
        observerToNotify.addedToTemperatureSettings(this.temperatureSettingsTransformation.transform((de.syrazo.api.heating.TemperatureSetting) value));
    }

    final void notifyRemovedFromTemperatureSettings(HeatingAPIObserver observerToNotify, Object value) {
        if (observerToNotify == null || !this.temperatureSettingsPermission.isPermitted()) return;
        observerToNotify.removedFromTemperatureSettings(this.temperatureSettingsTransformation.transform((de.syrazo.api.heating.TemperatureSetting) value));
    }

    @Override
    public final TemperatureSetting getDefaultSetting() {
        this.defaultSettingPermission.assertPermitted();
        de.syrazo.api.heating.TemperatureSetting fieldValue = this.value.getDefaultSetting();
        // A missing default setting is returned as null rather than passed to the transformation.
        if (fieldValue == null) return null;
        return this.defaultSettingTransformation.transform(fieldValue);
    }

    final void notifyDefaultSettingChanged(HeatingAPIObserver observerToNotify, Object value) {
        if (observerToNotify == null || !this.defaultSettingPermission.isPermitted()) return;
        // Like getDefaultSetting, a change to null is reported as null rather than passed to the
        // transformation.
        observerToNotify.defaultSettingChanged(value == null ? null : this.defaultSettingTransformation.transform((de.syrazo.api.heating.TemperatureSetting) value));
    }

    @Override
    public final List<Absence> getAbsences() {
        this.absencesPermission.assertPermitted();
        return this.absences;
    }

    final void notifyAddedToAbsences(HeatingAPIObserver observerToNotify, Object value) {
        if (observerToNotify == null || !this.absencesPermission.isPermitted()) return;
        observerToNotify.addedToAbsences(this.absencesTransformation.transform((de.syrazo.api.heating.Absence) value));
    }

    final void notifyRemovedFromAbsences(HeatingAPIObserver observerToNotify, Object value) {
        if (observerToNotify == null || !this.absencesPermission.isPermitted()) return;
        observerToNotify.removedFromAbsences(this.absencesTransformation.transform((de.syrazo.api.heating.Absence) value));
    }

    @Override
    public final void addAbsence(long start, long end) {
        this.addAbsencePermission.assertPermitted();
        this.value.addAbsence(start, end);
    }

    @Override
    public final void removeAbsence(Absence vacation) {
        this.removeAbsencePermission.assertPermitted();
        de.syrazo.api.heating.Absence vacationOriginal;
        if (vacation == null) {
            vacationOriginal = null;
        } else {
            // The wrapper is mapped back to its model object through the registry's absence
            // transformation, so the model receives an object of its own type. A null argument is
            // passed to the model as null without a lookup.
            vacationOriginal = this.getTransformationRegistry().getTransformation(de.syrazo.api.heating.Absence.class, Absence.class).getOriginal(vacation);
        }
        this.value.removeAbsence(vacationOriginal);
    }

    @Override
    public final void addTemperatureSetting(String identifier, double value) {
        this.addTemperatureSettingPermission.assertPermitted();
        this.value.addTemperatureSetting(identifier, value);
    }

    @Override
    public final void removeTemperatureSetting(String identifier) {
        this.removeTemperatureSettingPermission.assertPermitted();
        this.value.removeTemperatureSetting(identifier);
    }

    @Override
    protected synchronized void newValue(EStructuralFeature eStructuralFeature, Object value) {
        super.newValue(eStructuralFeature, value);
        // These case numbers are compared with the model's feature IDs for HeatingAPI. If the
        // model's features are renumbered, these numbers and their labels have to change with
        // them.
        switch (eStructuralFeature.getFeatureID()) {
            case 2: // defaultSetting
                this.notifyDefaultSettingChanged(this.observer, value);
                break;
        }
    }

    @Override
    protected synchronized void added(EStructuralFeature eStructuralFeature, Object value) {
        super.added(eStructuralFeature, value);
        switch (eStructuralFeature.getFeatureID()) {
            case 0: // heatingSchedulesOfPlaces
                this.notifyAddedToHeatingSchedulesOfPlaces(this.observer, value);
                break;
            case 1: // temperatureSettings
                this.notifyAddedToTemperatureSettings(this.observer, value);
                break;
            case 3: // absences
                this.notifyAddedToAbsences(this.observer, value);
                break;
        }
    }

    @Override
    protected synchronized void removed(EStructuralFeature eStructuralFeature, Object value) {
        super.removed(eStructuralFeature, value);
        switch (eStructuralFeature.getFeatureID()) {
            case 0: // heatingSchedulesOfPlaces
                this.notifyRemovedFromHeatingSchedulesOfPlaces(this.observer, value);
                break;
            case 1: // temperatureSettings
                this.notifyRemovedFromTemperatureSettings(this.observer, value);
                break;
            case 3: // absences
                this.notifyRemovedFromAbsences(this.observer, value);
                break;
        }
    }

    @Override
    public void dispose() {
        // no behavior necessary
    }

    /**
     * Reports false even after dispose, since dispose changes no state.
     */
    @Override
    public boolean isDisposed() {
        return false;
    }

}
