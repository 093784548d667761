package pams.sped;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JProgressBar;

/**
 * The progress bar of the long reports: a horizontal bar from the minimum to the maximum with the
 * percentage written on it once setStringPainted(true) is called, inside a border of the given
 * thickness.
 */
public class uJackSlider extends JProgressBar {

	public uJackSlider(int border) {
		super(HORIZONTAL);
		setBorder(BorderFactory.createLineBorder(Color.gray, Math.max(0, border)));
	}
}
