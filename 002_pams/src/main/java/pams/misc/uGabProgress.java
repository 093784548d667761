package pams.misc;

import javax.swing.JProgressBar;

/**
 * The progress bar the long jobs show. Its colour comes from a type number (setTypeColor), its
 * scale's top end from setOtherValue (100 unless set), and when doDivide is on the percentage
 * text shows the value divided by divisor.
 */
public class uGabProgress extends JProgressBar {

	/** When true, the text on the bar is the value divided by divisor, followed by "%". */
	public boolean doDivide = false;
	public int divisor = 1;

	public uGabProgress(int type) {
		super(0, 100);
		setStringPainted(true);
		setBorderPainted(true);
		setTypeColor(type);
	}

	/** Picks the bar colour: 1 blue, 2 green, 3 orange; anything else pink. */
	public void setTypeColor(int type) {
		switch (type) {
			case 1:
				setForeground(PamsColors.blue);
				break;
			case 2:
				setForeground(PamsColors.lightGreen);
				break;
			case 3:
				setForeground(PamsColors.pumpkin);
				break;
			default:
				setForeground(PamsColors.pink);
		}
	}

	/** Sets the other end of the scale: the value at which the bar is full. */
	public void setOtherValue(int other) {
		// Only the top changes; the bottom stays at the 0 set in the constructor.
		setMaximum(other);
	}

	public String getString() {
		// A divisor of 0 falls back to the normal text. Integer division drops the remainder: a
		// value of 255 with divisor 10 shows "25%".
		if (doDivide && divisor != 0)
			return (getValue() / divisor) + "%";
		return super.getString();
	}
}
