package pams.grades;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

import pams.misc.MyPrintUtilities;

/**
 * Prints a component on one page, scaled down to the printable area when it is larger.
 * printComponent shows the print dialog and prints when the user accepts; building an instance
 * alone prints nothing.
 */
public class grPrintUtilities implements Printable
{
	private Component component;

	public static void printComponent(Component c)
	{
		new grPrintUtilities(c).print();
	}

	public grPrintUtilities(Component component)
	{
		this.component = component;
	}

	public void print()
	{
		PrinterJob job = PrinterJob.getPrinterJob();
		job.setPrintable(this);
		if (job.printDialog())
		{
			try
			{
				job.print();
			}
			catch (PrinterException e)
			{
				System.out.println("Error printing: " + e);
			}
		}
	}

	public int print(Graphics g, PageFormat pageFormat, int pageIndex)
	{
		// Everything goes on page 0; the job stops at the second page.
		if (pageIndex > 0)
			return NO_SUCH_PAGE;
		Graphics2D g2 = (Graphics2D)g;
		// Moves to the printable area before scaling, so the scale does not shift the margins.
		g2.translate(pageFormat.getImageableX(), pageFormat.getImageableY());
		double width = component.getWidth();
		double height = component.getHeight();
		if (width > 0 && height > 0)
		{
			// Never enlarges: a 1000-point-wide component in a 500-point area prints at 0.5; a
			// smaller one prints at 1.0.
			double scale = Math.min(1.0, Math.min(pageFormat.getImageableWidth() / width,
					pageFormat.getImageableHeight() / height));
			g2.scale(scale, scale);
		}
		// Double buffering is turned off while painting to the printer graphics and restored right
		// after.
		MyPrintUtilities.disableDoubleBuffering(component);
		component.paint(g2);
		MyPrintUtilities.enableDoubleBuffering(component);
		return PAGE_EXISTS;
	}
}
