package com.telvador.propertyReader;

/**
 * Class to represent an Exception for an invalid property file processing.
 */
public class InvalidPropertyFileFormat extends Exception {
	/**
	 * Kept fixed so serialized instances stay compatible.
	 */
	private static final long serialVersionUID = -3692812989434687825L;

	public InvalidPropertyFileFormat(String msg) {
		super(msg);
	}
	
	public InvalidPropertyFileFormat(String msg, Throwable cause) {
		super(msg, cause);
	}

	/**
	 * Used when only an underlying error is available; the message comes from that cause.
	 */
	public InvalidPropertyFileFormat(Throwable cause) {
		super(cause);
	}

}
