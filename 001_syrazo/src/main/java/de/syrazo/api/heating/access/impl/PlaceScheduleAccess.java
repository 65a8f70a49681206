/*
 * Wraps a place-schedule model object behind the access-layer PlaceSchedule interface and asserts
 * a permission before each read or operation. The place identifier and mode are returned as the
 * model gives them, the week schedule is converted through a transformation from the registry, and
 * the device list is handed out as a read-only view. Operations pass their arguments straight to
 * the model after their check. Change callbacks from the base class are dispatched by feature ID
 * to notify methods. These reach the current observer only when one is set and the feature's read
 * permission holds.
 */
package de.syrazo.api.heating.access.impl;

import de.syrazo.api.heating.DayOfWeek;
import de.syrazo.api.heating.HeatingMode;
import de.syrazo.api.heating.HeatingPackage;
import de.syrazo.api.heating.WeekTemperatureSchedule;
import de.syrazo.api.heating.access.PlaceSchedule;
import de.syrazo.api.internal.access.Access;
import de.syrazo.api.internal.access.AccessContext;
import de.syrazo.api.internal.permissions.ecore.EAnnotationPermissionExtractor;
import de.syrazo.utilities.permissions.PermissionCheck;
import de.syrazo.utilities.transformation.CachingTransformation;
import de.syrazo.utilities.transformation.Transformation;

import java.util.Collections;
import java.util.List;

import org.eclipse.emf.ecore.EStructuralFeature;

public class PlaceScheduleAccess extends Access implements PlaceSchedule {

    /**
     * Builds a new PlaceScheduleAccess for each model object it is asked to transform and passes
     * it the context held here. HeatingAPIAccess obtains this transformation from the registry to
     * wrap the elements of its place-schedule list.
     */
    static final class PlaceScheduleTransformation extends CachingTransformation<de.syrazo.api.heating.PlaceSchedule, PlaceSchedule> {

        private final AccessContext context;

        PlaceScheduleTransformation(AccessContext context) {
            if (context == null) throw new IllegalArgumentException("accessContext must not be null");
            this.context = context;
        }

        @Override
        protected PlaceSchedule transformHook(de.syrazo.api.heating.PlaceSchedule original) {
            return new PlaceScheduleAccess(original, context);
        }

    }

    private final de.syrazo.api.heating.PlaceSchedule value;

    /**
     * Only the week schedule needs a transformation; the other features are strings or HeatingMode
     * values and are returned unchanged.
     */
    private final Transformation<WeekTemperatureSchedule, de.syrazo.api.heating.access.WeekTemperatureSchedule> weekScheduleTransformation;

    private final PermissionCheck placeIdentifierPermission;
    private final PermissionCheck weekSchedulePermission;
    private final PermissionCheck involvedDevicesPermission;
    private final PermissionCheck modePermission;
    private final PermissionCheck changeTemperatureSettingPermission;
    private final PermissionCheck changeModePermission;

    /**
     * Package-private, so instances come from PlaceScheduleTransformation. The null check runs
     * after super(...), which Java requires to come first.
     */
    PlaceScheduleAccess(de.syrazo.api.heating.PlaceSchedule apiValue, AccessContext accessContext) {
        super(apiValue, accessContext);
        if (apiValue == null) throw new IllegalArgumentException("apiValue must not be null");
        this.value = apiValue;

        // Feature permissions gate the getters and the notifications for each model feature.
        this.placeIdentifierPermission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), HeatingPackage.eINSTANCE.getPlaceSchedule_PlaceIdentifier());
        this.weekSchedulePermission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), HeatingPackage.eINSTANCE.getPlaceSchedule_WeekSchedule());
        this.involvedDevicesPermission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), HeatingPackage.eINSTANCE.getPlaceSchedule_InvolvedDevices());
        this.modePermission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), HeatingPackage.eINSTANCE.getPlaceSchedule_Mode());

        // Operation permissions are keyed by the operation together with its parameter types, so
        // the two mutators are checked separately from the reads.
        this.changeTemperatureSettingPermission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), HeatingPackage.eINSTANCE.getPlaceSchedule__ChangeTemperatureSetting__DayOfWeek_int_int_String());
        this.changeModePermission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), HeatingPackage.eINSTANCE.getPlaceSchedule__ChangeMode__HeatingMode());


        this.weekScheduleTransformation = this.getTransformationRegistry().getTransformation(WeekTemperatureSchedule.class, de.syrazo.api.heating.access.WeekTemperatureSchedule.class);

    }

    /**
     * Holds the current observer, or null. It is written in setObserver and read in the change
     * callbacks, and all of these are synchronized on this object.
     */
    private PlaceScheduleObserver observer;

    @Override
    public final synchronized void setObserver(PlaceScheduleObserver newObserver) {
        this.observer = newObserver;
        if (this.observer == null) {
            this.stopObserving();
        } else {
            this.startObserving();
        }
    }

    @Override
    public final String getPlaceIdentifier() {
        this.placeIdentifierPermission.assertPermitted();
        return this.value.getPlaceIdentifier();
    }

    final void notifyPlaceIdentifierChanged(PlaceScheduleObserver observerToNotify, Object value) {
        if (observerToNotify == null || !this.placeIdentifierPermission.isPermitted()) return;
        // The raw value is cast to String, so a value of any other type fails here with
        // ClassCastException.
        observerToNotify.placeIdentifierChanged((String) value);
    }

    @Override
    public final de.syrazo.api.heating.access.WeekTemperatureSchedule getWeekSchedule() {
        this.weekSchedulePermission.assertPermitted();
        WeekTemperatureSchedule fieldValue = this.value.getWeekSchedule();
        if (fieldValue == null) return null;
        return this.weekScheduleTransformation.transform(fieldValue);
    }

    final void notifyWeekScheduleChanged(PlaceScheduleObserver observerToNotify, Object value) {
        if (observerToNotify == null || !this.weekSchedulePermission.isPermitted()) return;
        // As in getWeekSchedule, a missing week schedule is reported as null rather than transformed.
        observerToNotify.weekScheduleChanged(value == null ? null : this.weekScheduleTransformation.transform((WeekTemperatureSchedule) value));
    }

    @Override
    public final List<String> getInvolvedDevices() {
        this.involvedDevicesPermission.assertPermitted();
        // Returns a read-only view of the model's list; the only check is the one made on this
        // call.
        return Collections.unmodifiableList(this.value.getInvolvedDevices());
    }

    /**
     * Device entries are plain strings, so additions and removals reach the observer without any
     * transformation.
     */
    final void notifyAddedToInvolvedDevices(PlaceScheduleObserver observerToNotify, Object value) {
        if (observerToNotify == null || !this.involvedDevicesPermission.isPermitted()) return;
        observerToNotify.addedToInvolvedDevices((String) value);
    }

    final void notifyRemovedFromInvolvedDevices(PlaceScheduleObserver observerToNotify, Object value) {
        if (observerToNotify == null || !this.involvedDevicesPermission.isPermitted()) return;
        observerToNotify.removedFromInvolvedDevices((String) value);
    }

    @Override
    public final HeatingMode getMode() {
        this.modePermission.assertPermitted();
        // The model's HeatingMode is returned as it is, with no wrapper.
        return this.value.getMode();
    }

    final void notifyModeChanged(PlaceScheduleObserver observerToNotify, Object value) {
        if (observerToNotify == null || !this.modePermission.isPermitted()) return;
        observerToNotify.modeChanged((HeatingMode) value);
    }

    @Override
    public final void changeTemperatureSetting(DayOfWeek dayOfWeek, int hourOfDay, int quarterOfHour, String settingIdentifier) {
        this.changeTemperatureSettingPermission.assertPermitted();
        this.value.changeTemperatureSetting(dayOfWeek, hourOfDay, quarterOfHour, settingIdentifier);
    }

    @Override
    public final void changeMode(HeatingMode newMode) {
        this.changeModePermission.assertPermitted();
        this.value.changeMode(newMode);
    }

    @Override
    protected synchronized void newValue(EStructuralFeature eStructuralFeature, Object value) {
        super.newValue(eStructuralFeature, value);
        // These case numbers are compared with the model's feature IDs for PlaceSchedule, as the
        // labels note, so the two have to stay in step.
        switch (eStructuralFeature.getFeatureID()) {
            case 0: // placeIdentifier
                this.notifyPlaceIdentifierChanged(this.observer, value);
                break;
            case 1: // weekSchedule
                this.notifyWeekScheduleChanged(this.observer, value);
                break;
            case 3: // mode
                this.notifyModeChanged(this.observer, value);
                break;
        }
    }

    @Override
    protected synchronized void added(EStructuralFeature eStructuralFeature, Object value) {
        super.added(eStructuralFeature, value);
        switch (eStructuralFeature.getFeatureID()) {
            case 2: // involvedDevices
                this.notifyAddedToInvolvedDevices(this.observer, value);
                break;
        }
    }

    @Override
    protected synchronized void removed(EStructuralFeature eStructuralFeature, Object value) {
        super.removed(eStructuralFeature, value);
        switch (eStructuralFeature.getFeatureID()) {
            case 2: // involvedDevices
                this.notifyRemovedFromInvolvedDevices(this.observer, value);
                break;
        }
    }

}
