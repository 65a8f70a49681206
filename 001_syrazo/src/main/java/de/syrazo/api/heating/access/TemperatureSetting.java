package de.syrazo.api.heating.access;

/**
 * A named temperature value; the identifier is what schedule slots and removal refer to.
 */
public interface TemperatureSetting {

	public interface TemperatureSettingObserver {

		void valueChanged(double newValue);

		void identifierChanged(String newIdentifier);

	}

	/**
	 * Sets an Observer for this Object that receives the change events of its
	 * attributes. Only one Observer per Object can exist.
	 * 
	 */
	void setObserver(TemperatureSettingObserver aObserver);

	double getValue();

	String getIdentifier();

	void setNewValue(double newValue);

}
