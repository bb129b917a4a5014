/*
 * Checks that DMPropertyReaderImpl can load properties into one reader from a disk path, an http
 * URL and an input stream, and that each bad input raises its own checked exception. Later loads
 * add new keys and replace the values of keys loaded earlier. Each test builds a fresh reader.
 * File tests write into the JUnit temporary folder, and the HTTP test serves a small body from a
 * local server.
 */
package com.telvador.propertyReader;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.sun.net.httpserver.HttpServer;

/**
 * Tests of DMPropertyReaderImpl, loading files, URLs and streams as a caller does.
 */
public class DMPropertyReaderImplTest {

	/** Folder for the property files that the tests write. */
	@TempDir
	Path dir;

	@Test
	public void loadsFilesFromDiskAndMergesThem() throws Exception {
		Path first = Files.writeString(dir.resolve("first.properties"), "a=1\nshared=first\n");
		Path second = Files.writeString(Files.createDirectory(dir.resolve("httpd")).resolve("second.properties"),
				"b=2\nshared=second\n");
		DMPropertyReaderImpl reader = new DMPropertyReaderImpl();
		reader.loadPropertiesFile(first.toString());
		reader.loadPropertiesFile(second.toString());
		assertEquals("1", reader.getProperty("a"));
		assertEquals("2", reader.getProperty("b"));
		// The key shared is in both files, and the expected value second shows that the later load
		// overwrites the earlier value.
		assertEquals("second", reader.getProperty("shared"));
		// A key found in neither file gives null rather than an exception.
		assertNull(reader.getProperty("absent"));
	}

	@Test
	public void loadsFileOverHttp() throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/app.properties", exchange -> {
			byte[] body = "served=yes\n".getBytes(StandardCharsets.ISO_8859_1);
			// The declared length is the byte count of the body, 11 for served=yes plus the
			// newline.
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		try {
			DMPropertyReaderImpl reader = new DMPropertyReaderImpl();
			reader.loadPropertiesFile("http://127.0.0.1:" + server.getAddress().getPort() + "/app.properties");
			assertEquals("yes", reader.getProperty("served"));
		} finally {
			// Stopping in finally frees the port even when the assertion fails, and 0 means it
			// does not wait for open exchanges.
			server.stop(0);
		}
	}

	@Test
	public void loadsStream() throws Exception {
		DMPropertyReaderImpl reader = new DMPropertyReaderImpl();
		reader.loadPropertiesStream(new ByteArrayInputStream("key=value\n".getBytes(StandardCharsets.ISO_8859_1)));
		assertEquals("value", reader.getProperty("key"));
	}

	@Test
	public void raisesOwnExceptionForEachFault() throws Exception {
		DMPropertyReaderImpl reader = new DMPropertyReaderImpl();
		assertThrows(InvalidArgumentException.class, () -> reader.loadPropertiesFile(null));
		assertThrows(InvalidArgumentException.class, () -> reader.getProperty(null));
		assertThrows(InvalidArgumentException.class, () -> reader.loadPropertiesStream(null));
		// A path to a file that was never written is expected to raise NotPropertyFileException.
		assertThrows(NotPropertyFileException.class,
				() -> reader.loadPropertiesFile(dir.resolve("missing.properties").toString()));
		Path bad = Files.writeString(dir.resolve("bad.properties"), "key=\\u12G4\n");
		assertThrows(InvalidPropertyFileFormat.class, () -> reader.loadPropertiesFile(bad.toString()));
	}
}
