/*
 * Scroll bar that uses the Windows look when it can. The two-argument form also listens to a
 * scroll pane's viewport, so that each time the view changes the pane's own vertical or horizontal
 * bar pages by the visible size and steps by a fixed number of pixels.
 */
package pams.misc;

import com.sun.java.swing.plaf.windows.WindowsScrollBarUI;

import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class MyScrollBar extends JScrollBar
{
public MyScrollBar(int orientation, JScrollPane scroll)
{


		this(orientation);
		
        // The listeners adjust the scroll bar the pane already holds, read at each change, not
        // this bar.
        if (orientation == JScrollBar.VERTICAL)
	        scroll.getViewport().addChangeListener(new ViewPortPropertyChangeListener());
		else 
	        scroll.getViewport().addChangeListener(new ViewPortPropertyChangeListener2());
		 
	}
	
	public MyScrollBar(int orientation)
	{
		super(orientation);
		
		// A new bar starts at its lowest value.
		super.setValue(0);
		
        try {
        		WindowsScrollBarUI ui = new WindowsScrollBarUI();

        		// A missing method or any other failure is ignored, and the bar keeps its default
        		// look.
        		try {
					setUI(ui);
				} catch (NoSuchMethodError ee) {};
        } catch (Exception e) {} ;
	}
	
	
			
		class ViewPortPropertyChangeListener 
		implements ChangeListener {
			public void stateChanged(ChangeEvent e) {
			  JViewport vp = (JViewport)e.getSource();
				// The page step comes from the viewport height less the top inset plus the bottom
				// inset: a height of 300 with 2-pixel insets gives 300.
				int vpHeight = vp.getHeight()-
					vp.getInsets().top+
					vp.getInsets().bottom;
			  int rowHeight = 18;
			  // The viewport's parent must be a JScrollPane, or the cast fails.
			  JScrollPane sp = (JScrollPane)vp.getParent();
			  JScrollBar vbar = sp.getVerticalScrollBar();
			  vbar.setBlockIncrement(vpHeight);
			  vbar.setUnitIncrement(rowHeight);
			}
		  }


	class ViewPortPropertyChangeListener2 
	implements ChangeListener {
		public void stateChanged(ChangeEvent e) {
		  JViewport vp = (JViewport)e.getSource();
		int vpWidth = vp.getWidth();
		  // Each arrow step moves 20 pixels sideways, against 18 for the vertical bar.
		  int rowWidth = 20;
		  JScrollPane sp = (JScrollPane)vp.getParent();
		  JScrollBar hbar = sp.getHorizontalScrollBar();
		  hbar.setBlockIncrement(vpWidth);
		  hbar.setUnitIncrement(rowWidth);
		}
	  }
		
		
}
