/*
 * Registers text components with a formatting mode and a maximum length, then rewrites their text
 * after every key release. addKeyCheck stores the mode in fields and the length in fieldLength and
 * attaches this listener. keyReleased reads both back, cuts over-long text to the maximum, passes
 * it through getFormat and writes it back with the caret restored. The mode getFormat uses is the
 * static val, and the component being handled is the static jc, so both are shared by every
 * instance and are reset on each key release.
 */
package pams.misc;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.HashMap;

import javax.swing.text.JTextComponent;

import pams.Master;

public class KeyWatcher implements KeyListener {

	/**
	 * Passes a null Master; the Master is only stored, and no method here reads it.
	 */
	public KeyWatcher() {
		this(null);
	}

	public KeyWatcher(Master mast) {
		master = mast;

	}

	/**
	 * Fixes the mode to Val for every field; the per-field mode in the map is then not applied.
	 */
	public KeyWatcher(Master mast, int Val) {
		//use this instance to force a specific use instead
		//of using the map associates
		master = mast;
		keyCourt = true;
		// val is static, so this also changes the mode getFormat uses for every other KeyWatcher
		// until the next key release reassigns it.
		val = Val;
		fixedVal = Val;
	}

	private boolean keyCourt = false;
	private int fixedVal = NO_VALUE;
	public static final int CAPSLOCK = 1;
	public static final int NUMBERS = 2;
	public static final int ALPHALOCK = 3;
	public static final int DATE = 4;
	public static final int STATEABBR = 5;
	/**
	 * getFormat returns the text unchanged for NO_VALUE, as it does for DATE, STATEABBR and any
	 * unknown code.
	 */
	public static final int NO_VALUE = -1;
	public static final int HIDDEN = 6;
	public static final int MONEY = 7;
	public static final int NUMBERSLIM = 8;
	public static final int ALPHALOCKLIM = 9;
	public static final int CAPSLOCKLIM = 10;
	public static final int ALPHANUMLOCK = 11;

	public void keyReleased(KeyEvent e) {
		// The cast relies on this listener being attached only through addKeyCheck, which takes a
		// JTextComponent.
		jc = (JTextComponent) e.getSource();
		if (jc == null) {
			return;
		}

		// Components whose mode entry was removed still send events, but they are ignored here.
		if (!fields.containsKey(jc)) {
			return;
		}

		//if invalid keycharacter, remove it from the field
		if (invalidKeys(e)) {
			// Only '&' is stripped, wherever it appears in the text; for backspace, delete,
			// apostrophe and keys with no character, the handler returns without formatting.
			if (e.getKeyChar() == '&') {
				jc.setText(jc.getText().replaceAll("&", ""));
			}

			return;
		}

		if (!keyCourt) {
			val = ((Integer) fields.get(jc)).intValue();
		}
		else {
			val = fixedVal;
		}

		// addKeyCheck always puts a length with the mode, so a component found in fields also has
		// an entry here; -1 means no maximum.
		length = ((Integer) fieldLength.get(jc)).intValue();
		stringToCheck = jc.getText();

		if (!MiscFunctions.nullCheck(stringToCheck)) {
			return;
		}

		// With a maximum of 5 and text "ABCDEFG", correctLength keeps "ABCDE" before formatting; a
		// mode that drops characters can leave the result shorter than 5.
		if (!checkFieldLength()) {

			// "\7" is the BEL control character, written to standard output.
			System.out.println("\7");

			// The caret is saved because setText moves it; setCaretPosition throws
			// IllegalArgumentException when filtering made the text shorter than the saved
			// position, and the caret then stays where setText left it.
			int caretPos = jc.getCaretPosition();

			correctString = correctLength(stringToCheck);
			correctString = getFormat(correctString);
			jc.setText(correctString);

			try {
				jc.setCaretPosition(caretPos);
			}
			catch (Exception ex) {
			}

			return;
		}

		int caretPos = jc.getCaretPosition();
		jc.setText(getFormat(stringToCheck));
		try {
			jc.setCaretPosition(caretPos);
		}
		catch (Exception ex) {
		}
	}

	/**
	 * The mode comes from the static val, not a parameter, so a caller outside keyReleased gets
	 * whichever mode the last key release or constructor set.
	 */
	public String getFormat(String str) {
		switch (val) {
			case NO_VALUE:
				return str;
			case CAPSLOCK:
				return doCapsLock(str);
			case NUMBERS:
				return doNumbers(str);
			case ALPHALOCK:
				return doAlphaLock(str);
			case DATE:
				return str;
			case STATEABBR:
				return str;
			case HIDDEN:
				return doHidden(str);
			case MONEY:
				return doMoney(str);
			case NUMBERSLIM:
				return doNumbersLimit(str);
			case ALPHALOCKLIM:
				return doAlphaLockLimit(str);
			case CAPSLOCKLIM:
				return doCapsLockLimit(str);
			case ALPHANUMLOCK:
				return doAlphaNumLock(str);
			default:
				return str;
		}

	}

	private String doCapsLock(String str) {
		return str.toUpperCase();
	}

	/**
	 * limit is a static field that nothing here sets, so it stays 0 unless set elsewhere;
	 * a limit of 0 or less leaves the text uncut.
	 */
	private String doCapsLockLimit(String str) {
		String upper = str.toUpperCase();
		return (limit > 0 && upper.length() > limit) ? upper.substring(0, limit) : upper;
	}

	/**
	 * Keeps digits and spaces: "12a 3" becomes "12 3".
	 */
	private String doNumbers(String str) {
		String result = "";
		for (int i = 0; i < str.length(); i++) {
			if (Character.isDigit(str.charAt(i)) || str.charAt(i) == ' ') {
				result += str.charAt(i);
			}
		}
		return result;
	}

	/**
	 * Filters like doNumbers, then cuts to the static limit; the before and after values are
	 * printed to standard output.
	 */
	private String doNumbersLimit(String str) {
		String result = "";

		for (int i = 0; i < str.length(); i++) {
			if (Character.isDigit(str.charAt(i)) || str.charAt(i) == ' ') {
				result += str.charAt(i);
			}
		}

		System.out.println("Entered numbers should cut: " + result + "   At: " + limit);

		if (limit > 0 && result.length() > limit) {
			result = result.substring(0, limit); //trying to limit the string length
		}
		System.out.println("Did it??? : " + result);

		return result;
	}

	/**
	 * Each non-space character becomes '*' and spaces are dropped, so "ab c" becomes "***"; the
	 * stars already in the field are masked again on the next key.
	 */
	private String doHidden(String str) {
		String result = "";
		for (int i = 0; i < str.length(); i++) {
			if (str.charAt(i) != ' ') {
				result += "*";
			}
		}
		return result;
	}

	/**
	 * Keeps digits, the first '.', and at most two digits after it: "12.345.6" traces to "12.34",
	 * since '5' brings the count to 3 and the second '.' is skipped.
	 */
	private String doMoney(String str) {
		String result = "";
		int afterPeriodCount = -1;
		for (int i = 0; i < str.length(); i++) {
			if (i > -1 && str.charAt(i) == '.') {
				if (afterPeriodCount == -1) {
					result += ".";
					afterPeriodCount++;
				}
				continue;
			}
			if (Character.isDigit(str.charAt(i))) {
				if (afterPeriodCount > -1) {
					afterPeriodCount++;
				}
				if (afterPeriodCount < 3) {
					result += str.charAt(i);
				}
			}
		}
		return result;
	}

	private String doAlphaLock(String str) {
		String result = "";
		for (int i = 0; i < str.length(); i++) {
			if (Character.isLetter(str.charAt(i)) || str.charAt(i) == ' ') {
				result += str.charAt(i);
			}
		}
		return result;
	}

	/**
	 * Keeps letters, digits and spaces.
	 */
	private String doAlphaNumLock(String str) {
		String result = "";
		for (int i = 0; i < str.length(); i++) {
			if (Character.isLetterOrDigit(str.charAt(i)) || str.charAt(i) == ' ') {
				result += str.charAt(i);
			}
		}
		return result;
	}

	/**
	 * Keeps letters and spaces, then cuts to the static limit when it is positive.
	 */
	private String doAlphaLockLimit(String str) {
		String result = "";
		for (int i = 0; i < str.length(); i++) {
			if (Character.isLetter(str.charAt(i)) || str.charAt(i) == ' ') {
				result += str.charAt(i);
			}
		}

		if (limit > 0 && result.length() > limit) {
			result = result.substring(0, limit); //trying to limit the string length
		}

		return result;
	}

	/**
	 * Called only when the text is longer than length, so charAt stays in range.
	 */
	private String correctLength(String str) {
		String result = "";
		for (int i = 0; i < length; i++) {
			result += str.charAt(i);
		}
		return result;
	}

	/**
	 * A length of -1 registers the component with no maximum.
	 */
	public void addKeyCheck(JTextComponent jtc, int val) {
		if (jtc == null) {
			return;
		}
		addKeyCheck(jtc, val, -1);
	}

	public void addKeyCheck(JTextComponent jtc, int val, int length) {
		if (jtc == null) {
			return;
		}
		// Removing first keeps the listener from being attached to the same component twice.
		if (fields.containsKey(jtc)) {
			removeKeyCheck(jtc);
		}

		fields.put(jtc, new Integer(val));
		//puts the key and value in the map

		fieldLength.put(jtc, new Integer(length));

		jtc.addKeyListener(this);
	}

	/**
	 * The fieldLength entry stays; a later addKeyCheck overwrites it.
	 */
	public void removeKeyCheck(JTextComponent jtc) {
		if (jtc == null) {
			return;
		}
		if (fields.containsKey(jtc)) {
			fields.remove(jtc);
			jtc.removeKeyListener(this);
		}
	}

	/**
	 * Listeners stay attached, but keyReleased returns early for components absent from fields, so
	 * formatting stops.
	 */
	public void removeAllFieldChecks() {
		fields.clear();

	}

	/**
	 * Reads the static jc, so it is meaningful only after keyReleased has set it; text exactly at
	 * the maximum passes.
	 */
	public boolean checkFieldLength() {
		int maxLength = 0;
		maxLength = ((Integer) fieldLength.get(jc)).intValue();
		if (maxLength == -1) {
			return true;
		}

		if (jc.getText().length() > maxLength) {
			return false;
		}

		return true;
	}

	public void keyPressed(KeyEvent e) {
	}

	public void keyTyped(KeyEvent e) {
	}

	public boolean invalidKeys(KeyEvent e) {
		// VK_BACK_SPACE and VK_DELETE equal the backspace and delete characters, so comparing them
		// with getKeyChar works; CHAR_UNDEFINED covers keys such as Shift that produce no
		// character.
		if (e.getKeyChar() == KeyEvent.VK_BACK_SPACE || e.getKeyChar() == KeyEvent.CHAR_UNDEFINED) {
			return true;
		}
		if (e.getKeyChar() == KeyEvent.VK_DELETE || e.getKeyChar() == '&' || e.getKeyChar() == '\'') {
			return true;
		}
		return false;
	}

	public static int val = 0;
	public static int limit = 0;
	public static String tstr = "";
	public String[] states = new String[] {"AL", "AK", "AZ", "AR", "CA", "CO", "CT", "DE", "DC",
											  "FL", "GA", "HI", "ID", "IL", "IN", "IA", "KS", "KY",
											  "LA", "ME", "MD", "MA", "MI", "MN", "MS", "MO", "MT",
											  "NE", "NV", "NH", "NJ", "NW", "NY", "NC", "ND", "OH",
											  "OK", "OR", "PA", "RI", "SC", "SD", "TN", "TX", "UT",
											  "VT", "VA", "WA", "WV", "WI", "WY"};
	public String returnString = "";

	private static final String upperAlphas = " ABCDEFGHIJKLMNOPQRSTUVWXYZ";
	private static final String lowerAlphas = " abcdefghijklmnopqrstuvwxyz";
	private static final String unwantedCharacters = "&\'";
	private static final String nums = "0123456789";

	/**
	 * The component of the most recent key release across all instances.
	 */
	private static JTextComponent jc;
	private char[] tstrCharArray;
	private int tstrLength = 0;
	private int length = 0; //max length of field
	private int decimalCounter = 0;
	private boolean numberSwitch = false;
	private String crp = null;

	/**
	 * Maps each watched JTextComponent to its Integer mode; being a key here is what marks a
	 * component as watched.
	 */
	private HashMap fields = new HashMap();
	private HashMap fieldLength = new HashMap();
	private Master master = null;

	int caret = 0;
	private String correctString = "";
	private String stringToCheck = "";

}
