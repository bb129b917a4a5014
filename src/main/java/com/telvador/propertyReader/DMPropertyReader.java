package com.telvador.propertyReader;

/**
 * Interface that defines the methods to get properties from a file
 * located at file system or a web server.
 */
public interface DMPropertyReader {
	/**
	 * Loads the properties from a property file.
	 * 
	 * @param filePropiertiesPath - The path to property file (using system path or HTTP protocol).
	 * 
	 * @exception NotPropertyFileException If the file could not be read.
	 * @exception InvalidPropertyFileFormat If the property file has not a valid content.
	 * @exception InvalidArgumentException If the filePropiertiesPath is null.
	 */
	void loadPropertiesFile(String filePropiertiesPath)
	throws NotPropertyFileException, InvalidPropertyFileFormat, InvalidArgumentException ;
	
	/**
	 * Obtains the String associate to a parameter in the property file.
	 * 
	 * @param key The name of the parameter.
	 * @return String The value of the parameter loaded on the property file.
	 * @throws InvalidArgumentException If key is null.
	 */
	public String getProperty(String key) throws InvalidArgumentException;

}
