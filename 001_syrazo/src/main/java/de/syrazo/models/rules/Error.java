/*
 * Declares an error record that holds a technical message, a user message and a timestamp stored
 * as a long.
 */
package de.syrazo.models.rules;

import de.syrazo.models.common.serialization.EObjectWithSerializer;

public interface Error extends EObjectWithSerializer {

	public String getTechnicalMessage();

	public long getTimestamp();

	public String getUserMessage();

	public void setTechnicalMessage(String technicalMessage);

	public void setTimestamp(long timestamp);

	public void setUserMessage(String userMessage);
}
