package pams.transcript;

import java.awt.Dimension;
import java.awt.Toolkit;

import pams.Master;

/**
 * Opens the STS file checker window (stsCheckerFrame1), centred on the screen.
 */
public class stsChecker
{
	public stsChecker(Master master)
	{
		stsCheckerFrame1 frame = new stsCheckerFrame1();
		frame.validate();
		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension size = frame.getSize();
		// Math.max keeps the top-left corner on screen when the frame is larger than the screen.
		frame.setLocation(Math.max(0, (screen.width - size.width) / 2), Math.max(0, (screen.height - size.height) / 2));
		frame.setVisible(true);
	}
}
