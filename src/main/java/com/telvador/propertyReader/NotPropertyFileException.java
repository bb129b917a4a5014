package com.telvador.propertyReader;

/**
 * Class to represent an exception for a failed access to a file.
 */
public class NotPropertyFileException extends Exception {
	/**
	 * Kept fixed so serialized instances stay compatible.
	 */
	private static final long serialVersionUID = -5121562548582241883L;

	public NotPropertyFileException(String msg) {
		super(msg);
	}
	
	public NotPropertyFileException(String msg, Throwable cause) {
		super(msg, cause);
	}

	/**
	 * Used when only an underlying error is available; the message comes from that cause.
	 */
	public NotPropertyFileException(Throwable cause) {
		super(cause);
	}
	
}
