/*
 * Loads key-value properties into one shared Properties object, from a local file, an http(s) URL
 * or a caller's stream, and answers lookups from it. Nothing clears that object, so each load adds
 * to or overwrites the keys already held, and a later load wins on duplicate keys. I/O failures
 * become NotPropertyFileException; other load failures become InvalidPropertyFileFormat.
 */
package com.telvador.propertyReader;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Properties;

/**
 * Implementation of DMPropertyReader interface. This class reads the
 * property files from file system or a HTTP server.
 */
public class DMPropertyReaderImpl implements DMPropertyReader {

	/**
	 * Created in the constructor and never replaced, so every load and lookup share the same map.
	 */
	Properties properties = null;

	public DMPropertyReaderImpl() {
		properties = new Properties();
	}

	@Override
	public void loadPropertiesFile(String fileName)
			throws NotPropertyFileException, InvalidPropertyFileFormat, InvalidArgumentException {
		if (fileName == null) {
			String msg = "Argument fileName can not be null";
			throw new InvalidArgumentException(msg);
		}
		try {
			System.out.println("fileName" + fileName);
			// Only a name that starts with "http" (http:// or https://) goes through URL; any other
			// is a local file path, even one with that text in it.
			if (fileName.startsWith("http")) {
				// A malformed URL throws MalformedURLException, an IOException, so it ends as
				// NotPropertyFileException.
				URL url = new URL(fileName);
				// try-with-resources closes the stream even when load fails.
				try (InputStream in = url.openStream()) {
					properties.load(in);
				}
			} else {
				File file = new File(fileName);
				try (InputStream in = new FileInputStream(file)) {
					properties.load(in);
				}
			}
		} catch (IOException ex) {
			String msg = "Could not find property file: " + fileName;
			throw new NotPropertyFileException(msg, ex);
		} catch (Exception e) {
			e.printStackTrace();
			String msg = "Unexpected error while loading property file; check file format." + " Message: "
					+ e.getMessage();
			throw new InvalidPropertyFileFormat(msg, e);
		}
	}

	@Override
	public String getProperty(String key) throws InvalidArgumentException {

		if (key == null){
			throw new InvalidArgumentException("The key can not be null.");
		}

		// Returns null when no load has supplied the key.
		return properties.getProperty(key);
	}

	public void loadPropertiesStream(InputStream stream)
			throws NotPropertyFileException, InvalidPropertyFileFormat, InvalidArgumentException {
		if (stream == null) {
			String msg = "Argument stream can not be null";
			throw new InvalidArgumentException(msg);
		}
		try {
			// The stream is left open; the caller owns it and must close it.
			properties.load(stream);
		} catch (IOException ex) {
			String msg = "Could not find property file";
			throw new NotPropertyFileException(msg, ex);
		} catch (Exception e) {
			String msg = "Unexpected error while loading property file; check file format." + " Message: "
					+ e.getMessage();
			throw new InvalidPropertyFileFormat(msg, e);
		}
	}

}
