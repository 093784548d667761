package pams.misc.printing;

import java.awt.Graphics;
import java.awt.Toolkit;

/**
 * Used for drawing things on a Graphics object. All drawables derive from this interface.
 */
public interface Drawable {
	/**
	 * Shared toolkit, used for font metrics.
	 */
	public Toolkit toolkit = Toolkit.getDefaultToolkit();

	/**
	 * Make the object draw itself on the given graphics for the given page.
	 * 
	 */
	public void drawSelf(Graphics g, int pageIndex);

	/**
	 * Get the total height of the object
	 */
	public int getHeight();

	/**
	 * Get the total number of pages used by this object.
	 */
	public int getPageLength();
}
