package com.telvador.validator;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Scanner;

/**
 * The Class ConsValidator.
 */
public class ConsValidator {
	
	/** The instance. */
	private static ConsValidator instance;
	
	/** The constraints. */
	private static HashMap<String,ConsList> constraints;
	
	/** The Constant MINUTES_BEFORE_DUE. */
	final static int MINUTES_BEFORE_DUE = 30;
	
	/**
	 * Instantiates a new cons validator.
	 */
	private ConsValidator() {
		constraints = new HashMap<String,ConsList>();
	}
	
	/**
	 * Gets the single instance of ConsValidator.
	 *
	 * @return single instance of ConsValidator
	 */
	public synchronized static ConsValidator getInstance() {
		if (instance == null) {
			instance = new ConsValidator();
		}
		return instance;
	}

	/**
	 * Check constraint.
	 *
	 * @param path the path
	 * @throws FileNotFoundException the file not found exception
	 */
	public synchronized void checkConstraint(String path) throws FileNotFoundException {
		
		// Expired lists are dropped first, so an expired path is reread from disk below rather
		// than served stale.
		ConsValidator.cleanOldConstraints();
		// A path that is already cached is never reread until it expires.
		if (!constraints.containsKey(path)) {
			
			Scanner sc = null;
			
			try {
				ConsList consList = new ConsList();
				consList.setPath(path);
				
				sc = new Scanner(new BufferedReader(new FileReader(path)));
				
				// Each line, upper-cased, becomes one allowed value; blank lines are skipped only
				// at the end because hasNext looks for tokens.
				while (sc.hasNext()) {
					String line = sc.nextLine();
					consList.addValue(line);
				}
				
				// Stored only after a full read, so a failed read leaves nothing cached.
				constraints.put(consList.getPath(),consList);
				
			} catch (FileNotFoundException e) {
				throw e;
			} finally {
				if (sc != null) {
					 sc.close();
				}
			}
		}
	}
	
	/**
	 * Obtains the list of constraints associated to a path.
	 * 
	 * @param path
	 *            of the file with the constraints.
	 * @return the loaded list, or null if the path has not been loaded.
	 */
	public synchronized ConsList getConstraintList(String path) {
		
		// Does not evict, so it may return an expired list that checkConstraint has not yet removed.
		if (constraints.containsKey(path)) {
			return constraints.get(path);
		}
		return null;
	}

	
	
	/**
	 * Clean old constraints.
	 */
	private static void cleanOldConstraints(){
		
		Iterator<ConsList> iterator = constraints.values().iterator();
		while (iterator.hasNext()) {
			if (iterator.next().isDue(MINUTES_BEFORE_DUE)) {
				iterator.remove();
			}
		}
		
	}
}
