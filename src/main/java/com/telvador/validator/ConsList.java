package com.telvador.validator;

import java.util.Calendar;
import java.util.HashMap;

/**
 * The Class ConsList.
 */
public class ConsList {
	
	/** The path. */
	private String path = "";
	
	/** The consvalues. */
	private HashMap<String,String> consvalues = new HashMap<String,String>();
	
	/** The last updated. */
	private Calendar lastUpdated = Calendar.getInstance();
	
	/**
	 * Gets the path.
	 *
	 * @return the path
	 */
	public String getPath() {
		return path;
	}

	/**
	 * Sets the path.
	 *
	 * @param path the new path
	 */
	public void setPath(String path) {
		this.path = path;
	}

	/**
	 * Adds the value.
	 *
	 * @param value the value
	 */
	public void addValue(String value) {
		
		// Values are stored upper-cased, so the lookup ignores case; a null value throws here.
		consvalues.put(value.toUpperCase(),"Y");
		
	}
	
	/**
	 * Checks if is value allowed.
	 *
	 * @param value the value
	 * @return true, if is value allowed
	 */
	public boolean isValueAllowed(String value) {
		// Upper-cased as addValue stores it, so the match ignores case.
		String result = consvalues.get(value.toUpperCase());
		if ("Y".equalsIgnoreCase(result)) {
			return true;
		}else{
			return false;
		}
	}

	/**
	 * Gets the last updated.
	 *
	 * @return the last updated
	 */
	public Calendar getLastUpdated() {
		return lastUpdated;
	}

	/**
	 * Sets the last updated.
	 *
	 * @param lastUpdated the new last updated
	 */
	public void setLastUpdated(Calendar lastUpdated) {
		this.lastUpdated = lastUpdated;
	}
	
	/**
	 * Checks if is due.
	 *
	 * @param minutesToBeDue the minutes to be due
	 * @return true, if is due
	 */
	public boolean isDue(int minutesToBeDue){
		Calendar auxCalendar = Calendar.getInstance();
		// Moves now back by the given minutes; with 30, a list updated 31 minutes ago is due and
		// one updated 29 minutes ago is not.
		auxCalendar.add(Calendar.MINUTE, minutesToBeDue*-1);
		if (auxCalendar.after(lastUpdated)) {
			return true;
		}
		return false;
	}
	
	
	
}
