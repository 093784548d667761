/*
 * Shows a borderless red popup holding HTML text in a scroll pane, with an optional row of Close
 * or Yes/No buttons. Every constructor ends in the Window-owner constructor that takes a text
 * height, filling in default size, position and style on the way. Clicking any button disposes the
 * window, and Yes or No also sets the public doProceed flag. The show and setVisible overrides
 * each queue a delayed scroll of the viewport to (1,1) before handing off to the superclass.
 */
package pams.misc;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.JWindow;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.text.html.HTMLEditorKit;

public class RedBoxWindow extends JWindow {
  public JTextPane ta = new JTextPane();
  public JButton closeButton = new JButton("Close");
  public JButton yesButton = new JButton("Yes");
  public JButton noButton = new JButton("No");
  public JScrollPane j;
  /**
   * These are plain static ints compared with ==, so a style other than CLOSE_STYLE or YESNO_STYLE
   * (for example 5) gets no button row but still gets the shorter height-60 scroll pane.
   */
  public static int CLOSE_STYLE = 0;
  public static int YESNO_STYLE = 1;
  public static int NO_STYLE = 2;
  /**
   * Stays false until Yes is clicked, and No sets it back to false.
   */
  public boolean doProceed = false;

  public RedBoxWindow(JFrame owner, String text) {
    this(owner, text, 350, 200, YESNO_STYLE, 250, 225, 100);
  }

  public RedBoxWindow(JFrame owner, String text, int Style) {
    this(owner, text, 350, 200, Style, 250, 225, 100);
  }

  public RedBoxWindow(JFrame owner, String text, int width, int height,
		      int style, int x, int y) {
    this(owner, text, width, height, style, x, y, 150);
  }

  /**
   * Buttonless layout centred around y=300: a width of 400 and height of 200 give x=0,
   * y=300-100=200 and a text height of 180.
   */
  public RedBoxWindow(JFrame owner, String text, int width, int height) {
    this(owner, text, width, height, NO_STYLE, 0, 300 - height / 2, 
	 height - 20);
  }

  /**
   * The cast picks the Window overload; without it this call would resolve to this same
   * constructor.
   */
  public RedBoxWindow(JFrame owner, String text, int width, int height,
		      int style, int x, int y, int textHeight) {
    this((Window)owner, text, width, height, style, x, y, textHeight);
  }
  
  public RedBoxWindow(Window owner, String text) {
    this(owner, text, 350, 200, YESNO_STYLE, 250, 225, 100);
  }

  public RedBoxWindow(Window owner, String text, int Style) {
    this(owner, text, 350, 200, Style, 250, 225, 100);
  }

  public RedBoxWindow(Window owner, String text, int width, int height,
		      int style, int x, int y) {
    this(owner, text, width, height, style, x, y, 150);
  }

  public RedBoxWindow(Window owner, String text, int width, int height) {
    this(owner, text, width, height, NO_STYLE, 0, 300 - height / 2, 
	 height - 20);
  }

  public RedBoxWindow(Window owner, String text, int width, int height,
		      int style, int x, int y, int textHeight) {
    super(owner);

    Container c = getContentPane();
    c.setLayout(new ParagraphLayout());

    ta.setEditorKit(new HTMLEditorKit());
    ta.setText( text  );
    ta.setBackground(Color.red);
    // The text pane is 20 pixels narrower than the scroll pane, which is sized from width-20
    // below.
    ta.setPreferredSize(new Dimension(width - 40, textHeight));
    ta.setEditable(false);

    Color ltRed = new Color(255, 200, 200);
    Color red = new Color(255, 0, 0);
    Color darkRed = new Color(155, 0, 0);
    
    // Temporarily tint the scroll bar thumbs red while the scroll bars are created
    UIManager.put("ScrollBar.thumbLightShadow", ltRed);
    UIManager.put("ScrollBar.thumb", red);
    UIManager.put("ScrollBar.thumbDarkShadow", darkRed);
    UIManager.put("ScrollBar.thumbShadow", darkRed);
    UIManager.put("ScrollBar.thumbHighlight", ltRed);

    // The vertical bar is always shown, so the text never reflows when content grows past the
    // visible height.
    j = new JScrollPane(ta, ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
			ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);

    // These bars are built while the red thumb defaults are still in UIManager, so their
    // look-and-feel delegates pick up those colours.
    j.setVerticalScrollBar(new MyScrollBar(MyScrollBar.VERTICAL));
    j.setHorizontalScrollBar(new MyScrollBar(MyScrollBar.HORIZONTAL));
    
    // With no buttons the pane fills almost the whole window; the other styles leave 40 more
    // pixels for the 50-pixel button row.
    if(style == NO_STYLE)
      j.setPreferredSize(new Dimension(width - 20, height - 20));
    else
      j.setPreferredSize(new Dimension(width - 20, height - 60));

    // Putting null removes each key from the developer defaults, so scroll bars created later
    // elsewhere get the normal look-and-feel colours again.
    UIManager.put("ScrollBar.thumbLightShadow", null);
    UIManager.put("ScrollBar.thumb", null);
    UIManager.put("ScrollBar.thumbDarkShadow", null);
    UIManager.put("ScrollBar.thumbShadow", null);
    UIManager.put("ScrollBar.thumbHighlight", null);

    j.getViewport().setBackground(Color.red);

    JScrollBar jb = new JScrollBar();
    
    c.add(j, ParagraphLayout.NEW_PARAGRAPH);

    // Non-opaque buttons let the red content pane show around them.
    closeButton.setOpaque(false);
    yesButton.setOpaque(false);
    noButton.setOpaque(false);

    setLocation(x, y);

    c.setBackground(Color.red);

    // The size is set explicitly rather than packed, so the preferred sizes only place components
    // inside this fixed width and height.
    setSize(width, height);
    if(style == CLOSE_STYLE) {
      JPanel temp2 = new JPanel(new FlowLayout(FlowLayout.CENTER, 5, 5));
      temp2.setPreferredSize(new Dimension(width - 20, 50));
      temp2.setOpaque(false);
      temp2.add(closeButton);
      c.add(temp2, ParagraphLayout.NEW_PARAGRAPH);
      j.setPreferredSize(new Dimension(width - 20, height - 60));
    } else if(style == YESNO_STYLE) {
      System.out.println("YES_NO");
      JPanel temp2 = new JPanel(new FlowLayout(FlowLayout.CENTER, 5, 5));
      temp2.setPreferredSize(new Dimension(width - 20, 50));
      temp2.setOpaque(false);
      temp2.add(yesButton);
      temp2.add(noButton);
      c.add(temp2, ParagraphLayout.NEW_PARAGRAPH);
      j.setPreferredSize(new Dimension(width - 20, height - 60));
    }
    closeButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
	dispose();
      }
    });

    // dispose does not end this method, so the flag is still set after the window closes.
    yesButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
	dispose();
	doProceed = true;
      }
    });

    noButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
	dispose();
	doProceed = false;
      }
    });
  }
  /**
   * The queued task runs later on the event dispatch thread, after the window is shown, and its
   * half-second sleep blocks that thread, so the whole interface pauses while it waits.
   */
  public void show() {
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
	try {
	  Thread.sleep(500);
	} catch(Exception e) {
	  e.printStackTrace();
	}
	Point scrollPoint = new Point(1, 1);
	System.out.println("Point:" + scrollPoint.toString());
	j.getViewport().setViewPosition(scrollPoint);
      }
    });

    super.show();
  }

  /**
   * This queues the same delayed scroll for both true and false.
   */
  public void setVisible(boolean b) {
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
	try {
	  Thread.sleep(500);
	} catch(Exception e) {
	  e.printStackTrace();
	}
	Point scrollPoint = new Point(1, 1);
	System.out.println("Point:" + scrollPoint.toString());
	j.getViewport().setViewPosition(scrollPoint);
      }
    });
    
    super.setVisible(b);
  }
}
