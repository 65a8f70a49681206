package de.syrazo.models.environment;

import de.syrazo.models.common.serialization.EObjectWithSerializer;

/**
 * Models a scheduled change of the current situation: after getTimeoutSeconds seconds the
 * situation named by getSituationIdentifier becomes current.
 */
public interface SituationTransition extends EObjectWithSerializer {

    /**
     * @return the number of seconds after which the situation should change.
     * @model
     */
    public long getTimeoutSeconds();

    /**
     * @param seconds the number of seconds after which the situation should change.
     */
    public void setTimeoutSeconds(long seconds);

    /**
     * @return the name of the situation to which the transition leads.
     * @model
     */
    public String getSituationIdentifier();

    /**
     * @param situationIdentifier the name of the situation to which the transition leads.
     */
    public void setSituationIdentifier(String situationIdentifier);
}
