package com.telvador.propertyReader;

/**
 * Class to represent an exception for an invalid argument, such as a null one.
 */
public class InvalidArgumentException extends Exception {
	/**
	 * Kept fixed so serialized instances stay compatible.
	 */
	private static final long serialVersionUID = 4170412871593385526L;

	/**
	 * Keeps only a message; no cause is attached.
	 */
	public InvalidArgumentException(String msg) {
		super(msg);
	}

}
