/*
 * Accepts a place when its devices give a present average for humidityLevel, or, failing that, for
 * carbonDioxidePPM; the second average is computed only when the first is empty. A null place
 * makes Validate.notNull throw NullPointerException.
 */
package de.syrazo.models.hccui.controller.widget.airquality;

import de.syrazo.models.environment.facade.PlaceElement;
import de.syrazo.models.hccui.controller.widget.util.AverageComputingVisitor;

import java.util.function.Predicate;

import org.apache.commons.lang3.Validate;

final class IsRelevantRoom implements Predicate<PlaceElement> {

    @Override
    public boolean test(PlaceElement element) {
        Validate.notNull(element, "'element' must not be null");
        return AverageComputingVisitor.computeAverage("http://syrazo.de#humidityLevel", element.getDevices()).isPresent() ||
                AverageComputingVisitor.computeAverage("http://syrazo.de#carbonDioxidePPM", element.getDevices()).isPresent();
    }
}
