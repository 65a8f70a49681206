/*
 * Widget state for a situation: small, medium and large templates plus a situation identifier and
 * a long timestamp, with no list accessors.
 */
package de.syrazo.models.hccui;

public interface SituationWidget extends Widget {

    String getTemplateSmall();

    void setTemplateSmall(final String newTemplateSmall);

    String getTemplateMedium();

    void setTemplateMedium(final String newTemplateMedium);

    String getTemplateLarge();

    void setTemplateLarge(final String newTemplateLarge);

    long getSituationTimestamp();

    void setSituationTimestamp(final long newSituationTimestamp);

    String getSituationIdentifier();

    void setSituationIdentifier(final String newSituationIdentifier);
}
