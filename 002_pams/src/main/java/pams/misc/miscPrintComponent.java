package pams.misc;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;

import javax.swing.JComponent;

/**
 * Shows one page of a Printable on screen, as white paper at a zoom given in percent; used by
 * miscPrintPreviewer.
 */
public class miscPrintComponent extends JComponent {

	protected Printable printable;
	protected PageFormat pageFormat;
	protected int displayPage;
	/**
	 * Zoom in percent: 100 is one pixel per point, so a 612 x 792 point page at 150 is 918 x 1188
	 * pixels.
	 */
	protected double scaleFactor = 100.0;

	public miscPrintComponent(Printable p, PageFormat pf) {
		printable = p;
		pageFormat = pf;
		setBackground(Color.white);
	}

	public void setPrintable(Printable p) {
		printable = p;
		revalidate();
	}

	public void setPageFormat(PageFormat pf) {
		pageFormat = pf;
		revalidate();
	}

	public void setDisplayPage(int page) {
		displayPage = page;
		repaint();
	}

	public void setScaleFactor(double scale) {
		scaleFactor = scale;
		revalidate();
		repaint();
	}

	/**
	 * The page's size in pixels at the given zoom; a US Letter page when no format is set yet.
	 */
	public Dimension getSizeWithScale(double scale) {
		PageFormat pf = pageFormat == null ? new PageFormat() : pageFormat;
		return new Dimension((int) (pf.getWidth() * scale / 100.0), (int) (pf.getHeight() * scale / 100.0));
	}

	public Dimension getPreferredSize() {
		return getSizeWithScale(scaleFactor);
	}

	public Dimension getMinimumSize() {
		return getPreferredSize();
	}

	protected void paintComponent(Graphics g) {
		Dimension size = getSizeWithScale(scaleFactor);
		g.setColor(Color.white);
		g.fillRect(0, 0, size.width, size.height);
		if (printable == null) return;
		// A copy, so the scale does not carry over to the caller's Graphics.
		Graphics2D g2 = (Graphics2D) g.create();
		g2.scale(scaleFactor / 100.0, scaleFactor / 100.0);
		g2.setColor(Color.black);
		try {
			printable.print(g2, pageFormat == null ? new PageFormat() : pageFormat, displayPage);
		} catch (Exception e) {
			// A failing Printable leaves a blank or partly drawn page instead of breaking the
			// paint.
			e.printStackTrace();
		}
		g2.dispose();
	}
}
