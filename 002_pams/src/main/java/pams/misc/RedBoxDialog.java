/*
 * A modal dialog that shows HTML text on a red background in a scroll pane, with an optional Close
 * or Yes/No button row. The shorter constructors fill in sizes and positions and chain to the two
 * full constructors, one for a Window owner and one for a JDialog owner, which build the dialog in
 * the same steps. Callers read doProceed after the modal dialog closes to learn whether Yes was
 * pressed. show and setVisible also queue a task that scrolls the text view to (1,1).
 */
package pams.misc;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.text.html.HTMLEditorKit;

import pams.sched.scUtility;

/**
 * <p>Title: RedBoxDialog</p>
 */

public class RedBoxDialog extends JDialog {
    /**
     * member Variables
     */
    public JTextPane ta = new JTextPane();

    public JButton closeButton = new JButton("Close");
    public JButton yesButton = new JButton("Yes");
    public JButton noButton = new JButton("No");

    public JScrollPane j;


    //Constants passed in for the style
    public static int CLOSE_STYLE = 0;
    /**
     * Any style other than these three gets no button row and the shorter scroll pane meant for
     * dialogs with buttons.
     */
    public static int YESNO_STYLE = 1;
    public static int NO_STYLE = 2;


    /**
     * Stays false unless Yes was clicked; No also sets it to false, and Close leaves it unchanged.
     */
    public boolean doProceed=false;


    public RedBoxDialog(JFrame owner, String text) {
		// Defaults: a 350 by 200 Yes/No dialog at (250, 225) whose text area is 100 high.
		this(owner,text,350,200,YESNO_STYLE,250,225,100);
	}

    public RedBoxDialog(JFrame owner, String text, int style) {
		this(owner,text,350,200,style,250,225,100);
	}

    public RedBoxDialog(JFrame owner, String text, int width, int height, int style, int x, int y) {
		this(owner,text,width,height,style,x,y,150);
	}

    public RedBoxDialog(JFrame owner, String text, int width, int height) {
		// A button-less dialog at x 0 whose vertical middle sits at y 300: for height 400, y is
		// 300 - 200 = 100 and the text area is 380 high.
		this(owner,text,width,height,NO_STYLE,0,(300-(height/2)),height-20);
	}

    public RedBoxDialog(JFrame owner, String text, int width, int height, int style, int x, int y, int textHeight) {
		// The cast selects the Window overload; without it this call would resolve to this same
		// JFrame constructor.
		this((Window)owner, text, width, height, style, x, y, textHeight);
	}

    /**
     * Creates the dialog with yes and no buttons
     * @param owner The window the dialogbox belongs to
     * @param text the text to be written to the screen
     */
    public RedBoxDialog(Window owner, String text) {
        // Same defaults as the JFrame variant above.
        this(owner,text,350,200,YESNO_STYLE,250,225,100);
    }

    public RedBoxDialog(Window owner, String text, int style) {
        this(owner,text,350,200,style,250,225,100);
    }

    public RedBoxDialog(Window owner, String text, int width, int height, int style, int x, int y) {
        this(owner,text,width,height,style,x,y,150);
    }

    public RedBoxDialog(Window owner, String text, int width, int height) {
        // Same placement rule as the JFrame variant: middle at y 300, text 20 less than the
        // height.
        this(owner,text,width,height,NO_STYLE,0,(300-(height/2)),height-20);
    }

    public RedBoxDialog(Window owner, String text, int width, int height, int style, int x, int y, int textHeight) {
        super(owner);
        // Being modal, setVisible(true) blocks the caller until a button disposes the dialog, so
        // doProceed can be read right after it returns.
        this.setModal(true);
		//Initialize containers
        Container c=this.getContentPane();

		//Set Layout
		c.setLayout(new BorderLayout());

		// The HTML kit is installed before setText so the text is parsed as HTML rather than shown
		// as tags.
		ta.setEditorKit(new HTMLEditorKit());

		//Set the Text Area
        ta.setText(text);
        ta.setBackground(Color.red);
        ta.setPreferredSize(new Dimension(width-40,textHeight));
        ta.setEditable(false);

		//Set Scrollbar Colors
        Color ltRed = new Color(255,200,200);
        Color red = new Color(255,0,0);
        Color darkRed = new Color(155,0,0);
		// The red thumb colors stay in the global UIManager defaults only while the two
		// MyScrollBar instances are created; afterwards they are put back to null.
		UIManager.put ("ScrollBar.thumbLightShadow",ltRed);
		UIManager.put ("ScrollBar.thumb",red);
		UIManager.put ("ScrollBar.thumbDarkShadow",darkRed);
		UIManager.put ("ScrollBar.thumbShadow",darkRed);
		UIManager.put ("ScrollBar.thumbHighlight",ltRed);

		//Add sb to sp
        j=new JScrollPane(ta, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        j.setVerticalScrollBar(new MyScrollBar(JScrollBar.VERTICAL));
        j.setHorizontalScrollBar(new MyScrollBar(JScrollBar.HORIZONTAL));

        // Without buttons the scroll pane is 20 less than the dialog on both sides; other styles
        // leave 40 more in height for the 50-high button panel, so 350 by 200 gives 330 by 140.
        if (style==NO_STYLE){
            j.setPreferredSize(new Dimension(width-20,height-20));
		} else {
			j.setPreferredSize(new Dimension(width-20,height-60));
		}

		UIManager.put ("ScrollBar.thumbLightShadow", null);
		UIManager.put ("ScrollBar.thumb", null);
		UIManager.put ("ScrollBar.thumbDarkShadow", null);
		UIManager.put ("ScrollBar.thumbShadow", null);
		UIManager.put ("ScrollBar.thumbHighlight", null);

		j.getViewport().setBackground(Color.red);

		scUtility.initUI();
		new JScrollBar();
		scUtility.resetUI();
        c.add(j, BorderLayout.CENTER);

		//Make the buttons transparent
        closeButton.setOpaque(false);
        yesButton.setOpaque(false);
        noButton.setOpaque(false);		

        //Add the button panel (close or yes/no)
        this.setLocation(x,y);
		c.setBackground(Color.red);
		this.setSize(width,height);

        // Only CLOSE_STYLE and YESNO_STYLE add a button row, centred at the bottom.
        if (style==CLOSE_STYLE) {
            JPanel temp2 = new JPanel(new FlowLayout(FlowLayout.CENTER,5,5));
            temp2.setPreferredSize(new Dimension(width-20,50));
            temp2.setOpaque(false);
            temp2.add(closeButton);
            c.add(temp2,BorderLayout.SOUTH);
		}
		else if (style==YESNO_STYLE){
            System.out.println("YES_NO");
            JPanel temp2 = new JPanel(new FlowLayout(FlowLayout.CENTER, 5, 5));
            temp2.setPreferredSize(new Dimension(width - 20, 50));
            temp2.setOpaque(false);
            temp2.add(yesButton);
            temp2.add(noButton);
            c.add(temp2, BorderLayout.SOUTH);
        }

        // Listeners are attached to all three buttons whatever the style, but only the buttons
        // placed in the panel can fire.
        closeButton.addActionListener( new ActionListener(){
            public void actionPerformed(ActionEvent e) {
                RedBoxDialog.this.dispose();
			}
		});

        yesButton.addActionListener( new ActionListener(){
            public void actionPerformed(ActionEvent e) {
                RedBoxDialog.this.dispose();
                RedBoxDialog.this.doProceed=true;
			}
		});

		noButton.addActionListener( new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				RedBoxDialog.this.dispose();
                RedBoxDialog.this.doProceed=false;
			}
		});
	}

    public RedBoxDialog(JDialog owner, String text, int width, int height, int style, int x, int y, int textHeight) {
		// Owned by a dialog, titled "Important", and modal through the super call; every other
		// step matches the Window constructor, so a change to one should be mirrored in the other.
		super(owner, "Important", true);
		
		//Initialize containers
        Container c=this.getContentPane();

		//Set Layout
		c.setLayout(new BorderLayout());

		ta.setEditorKit(new HTMLEditorKit());

		//Set the Text Area
        ta.setText(text);
        ta.setBackground(Color.red);
        ta.setPreferredSize(new Dimension(width-40,textHeight));
        ta.setEditable(false);

		//Set Scrollbar Colors
        Color ltRed = new Color(255,200,200);
        Color red = new Color(255,0,0);
        Color darkRed = new Color(155,0,0);
		UIManager.put ("ScrollBar.thumbLightShadow",ltRed);
		UIManager.put ("ScrollBar.thumb",red);
		UIManager.put ("ScrollBar.thumbDarkShadow",darkRed);
		UIManager.put ("ScrollBar.thumbShadow",darkRed);
		UIManager.put ("ScrollBar.thumbHighlight",ltRed);

		//Add sb to sp
        j=new JScrollPane(ta, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        j.setVerticalScrollBar(new MyScrollBar(JScrollBar.VERTICAL));
        j.setHorizontalScrollBar(new MyScrollBar(JScrollBar.HORIZONTAL));

        if (style==NO_STYLE){
            j.setPreferredSize(new Dimension(width-20,height-20));
		} else {
			j.setPreferredSize(new Dimension(width-20,height-60));
		}

		UIManager.put ("ScrollBar.thumbLightShadow", null);
		UIManager.put ("ScrollBar.thumb", null);
		UIManager.put ("ScrollBar.thumbDarkShadow", null);
		UIManager.put ("ScrollBar.thumbShadow", null);
		UIManager.put ("ScrollBar.thumbHighlight", null);

		j.getViewport().setBackground(Color.red);

		scUtility.initUI();
		new JScrollBar();
		scUtility.resetUI();
        c.add(j, BorderLayout.CENTER);

		//Make the buttons transparent
        closeButton.setOpaque(false);
        yesButton.setOpaque(false);
        noButton.setOpaque(false);

        //Add the button panel (close or yes/no)
        this.setLocation(x,y);
		c.setBackground(Color.red);
		this.setSize(width,height);

        if (style==CLOSE_STYLE) {
            JPanel temp2 = new JPanel(new FlowLayout(FlowLayout.CENTER,5,5));
            temp2.setPreferredSize(new Dimension(width-20,50));
            temp2.setOpaque(false);
            temp2.add(closeButton);
            c.add(temp2,BorderLayout.SOUTH);
		}
		else if (style==YESNO_STYLE){
            System.out.println("YES_NO");
            JPanel temp2 = new JPanel(new FlowLayout(FlowLayout.CENTER, 5, 5));
            temp2.setPreferredSize(new Dimension(width - 20, 50));
            temp2.setOpaque(false);
            temp2.add(yesButton);
            temp2.add(noButton);
            c.add(temp2, BorderLayout.SOUTH);
        }

        closeButton.addActionListener( new ActionListener(){
            public void actionPerformed(ActionEvent e) {
                RedBoxDialog.this.dispose();
			}
		});

        yesButton.addActionListener( new ActionListener(){
            public void actionPerformed(ActionEvent e) {
                RedBoxDialog.this.dispose();
                RedBoxDialog.this.doProceed=true;
			}
		});

		noButton.addActionListener( new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				RedBoxDialog.this.dispose();
                RedBoxDialog.this.doProceed=false;
			}
		});
	}

    public void show() {
		// The task runs on the event dispatch thread after pending events, so the half-second
		// sleep happens there, and the scroll to (1,1) runs while the modal dialog is showing.
		SwingUtilities.invokeLater(new Runnable(){
		public void run(){
				//Wait for parent to be painted
				try{Thread.sleep(500);}catch(Exception e){e.printStackTrace();}
				Point scrollPoint = new Point(1,1);
				System.out.println("Point:"+scrollPoint.toString());
				j.getViewport().setViewPosition(scrollPoint);
			}

		});
		super.show();
	}

    public void setVisible(boolean b) {
		// Queued on every call, including setVisible(false), before the superclass shows or hides
		// the dialog.
		SwingUtilities.invokeLater(new Runnable(){
		public void run(){
				//Wait for parent to be painted
				try{Thread.sleep(500);}catch(Exception e){e.printStackTrace();}
				Point scrollPoint = new Point(1,1);
				System.out.println("Point:"+scrollPoint.toString());
				j.getViewport().setViewPosition(scrollPoint);
			}

		});
		super.setVisible(b);
	}

}
