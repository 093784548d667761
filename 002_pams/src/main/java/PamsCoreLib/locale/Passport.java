package PamsCoreLib.locale;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The user's locale: its language and country, and the screen texts of that locale from the
 * text/passport resource bundle.
 */
public class Passport {

	private Locale locale;
	private ResourceBundle bundle;

	public Passport() {
		locale = Locale.getDefault();
		// The bundle is fixed to the default locale when the Passport is built, so later changes
		// to the default locale do not reach it; if no text.passport bundle exists, getBundle
		// throws MissingResourceException here.
		bundle = ResourceBundle.getBundle("text.passport", locale);
	}

	public String getLang() {
		return locale.getLanguage();
	}

	public String getCountry() {
		return locale.getCountry();
	}

	/** The text for the key; a key the bundle lacks is shown as it is. */
	public String getString(String key) {
		try {
			return bundle.getString(key);
		} catch (MissingResourceException e) {
			return key;
		}
	}
}
