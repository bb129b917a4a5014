/*
 * Checks that ConsValidator reads a list file for a path, keeps the resulting ConsList under that
 * path, and matches values against it without regard to letter case. A list read moments ago is
 * not read again. Once its last update lies more than the due period in the past, checkConstraint
 * reloads it from the file. Every test gets the validator through getInstance and uses its own
 * file in its own temporary folder.
 */
package com.telvador.validator;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Calendar;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Tests of ConsValidator and ConsList, checking values against list files as a caller does.
 */
public class ConsValidatorTest {

	/** Folder for the list files that the tests write. */
	@TempDir
	Path dir;

	/**
	 * Gives a calendar set the given minutes before now.
	 */
	private static Calendar minutesAgo(int minutes) {
		Calendar calendar = Calendar.getInstance();
		// Adding a negative amount lets Calendar roll the hour and day back as needed, so 90 gives
		// a time one hour and thirty minutes earlier.
		calendar.add(Calendar.MINUTE, -minutes);
		return calendar;
	}

	@Test
	public void allowsOnlyListedValues() throws Exception {
		String path = Files.writeString(dir.resolve("allowed.txt"), "abc\nDEF\n").toString();
		ConsValidator validator = ConsValidator.getInstance();
		validator.checkConstraint(path);
		assertTrue(validator.getConstraintList(path).isValueAllowed("abc"));
		// ABC matches the listed abc, and def on the next line matches DEF, so matching ignores
		// case in both directions.
		assertTrue(validator.getConstraintList(path).isValueAllowed("ABC"));
		assertTrue(validator.getConstraintList(path).isValueAllowed("def"));
		assertFalse(validator.getConstraintList(path).isValueAllowed("XYZ"));
	}

	@Test
	public void missingFileThrowsAndCachesNothing() {
		String path = dir.resolve("missing.txt").toString();
		ConsValidator validator = ConsValidator.getInstance();
		assertThrows(FileNotFoundException.class, () -> validator.checkConstraint(path));
		// A failed read stores no list, so the lookup for that path gives null.
		assertNull(validator.getConstraintList(path));
	}

	@Test
	public void listIsDueAfterThirtyMinutes() {
		ConsList list = new ConsList();
		// The values 31 and 29 sit on either side of thirty minutes, which keeps the test away
		// from the exact boundary where a few milliseconds could change the result.
		list.setLastUpdated(minutesAgo(31));
		assertTrue(list.isDue(ConsValidator.MINUTES_BEFORE_DUE));
		list.setLastUpdated(minutesAgo(29));
		assertFalse(list.isDue(ConsValidator.MINUTES_BEFORE_DUE));
	}

	@Test
	public void dueListIsReadAgain() throws Exception {
		Path file = Files.writeString(dir.resolve("reread.txt"), "OLD\n");
		String path = file.toString();
		ConsValidator validator = ConsValidator.getInstance();
		validator.checkConstraint(path);
		Files.writeString(file, "NEW\n");
		// The file now holds NEW, but the list was read moments ago and is not due, so the OLD
		// list is kept, as the next assertion shows.
		validator.checkConstraint(path);
		assertTrue(validator.getConstraintList(path).isValueAllowed("OLD"));
		// Setting the stored list's update time into the past makes it due without waiting, so the
		// next checkConstraint reads the file again and replaces OLD with NEW.
		validator.getConstraintList(path).setLastUpdated(minutesAgo(31));
		validator.checkConstraint(path);
		assertTrue(validator.getConstraintList(path).isValueAllowed("NEW"));
		assertFalse(validator.getConstraintList(path).isValueAllowed("OLD"));
	}
}
