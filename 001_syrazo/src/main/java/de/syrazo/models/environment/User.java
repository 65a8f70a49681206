package de.syrazo.models.environment;

import java.util.Date;

/**
 * Models a user in the environment.
 * 
 * @model
 */
public interface User extends ElementWithPosition {
	
	/**
	 * Returns if the user is an adult or not
	 * @return true if the user is an adult, false if the user is a child
	 * @model
	 */
	public boolean isAdult();
	
	/**
	 * Returns if the user is left-handed
	 * @return true if user is left-handed, false otherwise
	 * @model
	 */
	public boolean isLeftHanded();
	
	/**
	 * Sets the birthday of the user
	 * @param birthDate date specifying the birthday
	 */
	public void setBirthDate(String birthDate);
	
	/**
	 * Returns the birthday of the user, may return {@code null} if the birthday is unknown
	 * @return birthday of the user
	 * @model
	 */
	public String getBirthDate();
	
	/**
	 * Returns the birthday of the user as a Date object, may return {@code null} if 
	 * the birthday is unknown
	 * 
	 * @return birthday of the user as Date object or {@code null}
	 */
	public Date getBirthDateObject();
	
	/**
	 * Sets the forename of the user
	 * @param forename forename
	 */
	public void setForename(String forename);
	
	/**
	 * Returns the forename of the user
	 * @return forename
	 * @model
	 */
	public String getForename();
	
	/**
	 * Sets the surname of the user
	 * @param surname surname
	 */
	public void setSurname(String surname);
	
	/**
	 * Returns the surname of the user
	 * @return surname
	 * @model
	 */
	public String getSurname();

	/**
	 * Indicates if the user is left-handed
	 * @param leftHanded handedness
	 */	
	public void setLeftHanded(boolean leftHanded);
	
	/**
	 * Sets the environment this user belongs to; getEnvironment returns that environment.
	 */
	public void setEnvironment(Environment value);

	/**
	 * Returns the environment this user belongs to, as set by setEnvironment.
	 */
	public Environment getEnvironment();
}
