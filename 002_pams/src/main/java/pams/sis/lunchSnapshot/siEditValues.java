/*
 * Holds lists of allowed edit values, loaded through manualReader by manual key, and lets callers
 * look them up either by that key or by a column name mapped to it. The constructor takes
 * alternating manual key and column name entries and fills both maps; the addEditValue overloads
 * add keys later.
 */
package pams.sis.lunchSnapshot;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Vector;

import pams.misc.manualReader;

public class siEditValues {

	private HashMap combos;
	private HashMap map;
	private String[] key_array;
	private manualReader mr = new manualReader();

	public siEditValues (String[] keys) {
		// With a null array or fewer than two entries, both maps stay null.
		if (keys == null || keys.length < 2) {
			return;
		}
		key_array = keys;
		combos = new HashMap(key_array.length/2, 0.7f);
		map = new HashMap(key_array.length/2, 0.7f);
		this.setUpCombos();
	}

	private void setUpCombos() {
		for (int i = 0; i < key_array.length; i+=2) {
			combos.put(key_array[i], this.getVector(key_array[i]));
			map.put(key_array[i+1], key_array[i]);
		}
	}

	/**
	 * Values are trimmed and null or blank ones are dropped. A null or empty source list gives a
	 * one-item list holding the empty string, while a list of only blanks gives an empty list.
	 */
	private Vector getVector(String key) {
		Vector tmp = mr.getVector(key);
		if (tmp != null && tmp.size() >= 1) {
			Vector tmp2 = new Vector(tmp.size(), 1);
			for (int i = 0; i < tmp.size(); i++) {
				if (tmp.get(i) != null && !tmp.get(i).toString().trim().equals("")) {
					tmp2.add(tmp.get(i).toString().trim());
				}
			}
			return tmp2;
		} else {
			tmp = new Vector(1, 1);
			tmp.add("");
			return tmp;
		}
	}

	/**
	 * Tries the key as a manual key first, then as a column name; an unknown key gets a fresh list
	 * holding only the empty string.
	 */
	public Vector getVectorValues(String key) {
		if (combos.containsKey(key.trim())) {
			return (Vector) combos.get(key.trim());
		} else if (map.containsKey(key.trim()) && combos.containsKey(map.get(key.trim()))) {
			return (Vector) combos.get(map.get(key.trim()));
		}
		return new Vector(Arrays.asList(new String[]{""}));
	}

	public boolean addEditValue(String manualKey) {
		if (!combos.containsKey(manualKey.trim())) {
			combos.put(manualKey.trim(), this.getVector(manualKey.trim()));
			return true;
		}
		return false;
	}

	public void addEditValue(String manualKey, String columnName) {
		// The column is mapped only when the manual key was newly loaded and the column has no
		// mapping yet.
		if (this.addEditValue(manualKey)) {
			if (!map.containsKey(columnName.trim())) {
				map.put(columnName.trim(), manualKey.trim());
			}
		}
	}

	public void addEditValue(String key, Vector values) {
		// Replaces any values for the key with a copy of the given list, and maps the key to
		// itself as a column name.
		combos.put(key.trim(), (Vector) values.clone());
		map.put(key.trim(), key.trim());
	}

	/**
	 * This lookup does not trim the key. A column name counts only if its manual key has values
	 * loaded.
	 */
	public boolean containsKey(Object key) {
		if (combos.containsKey(key)) {
			return combos.containsKey(key);
		} else if (map.containsKey(key)) {
			return combos.containsKey(map.get(key));
		}
		return false;
	}
}
