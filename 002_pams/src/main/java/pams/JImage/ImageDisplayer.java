/*
 * Shows one image at a time in a scrollable Swing dialog, with a row of navigation, zoom, rotate,
 * edit, filter, delete and setup buttons and a status label. The constructor waits for the image
 * through a MediaTracker, builds the dialog and sizes it from the image. It then stacks the scroll
 * pane, status bar and button panel vertically. The buttons get no listeners here; callers fetch
 * them through the getters and attach their own handlers. setImage swaps the picture inside the
 * same dialog, and setStatusMsg writes to the label.
 */
package pams.JImage;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class ImageDisplayer extends JComponent {

    private Image      image;
    private String     title;
    /**
     * Static, so all instances share it; each constructor replaces it with a new dialog owned by
     * the given parent.
     */
    private static JDialog  frame;
    private JButton    nextB     = new JButton("Next >>");
    private JButton    prevB     = new JButton("<< Previous");
    private JButton    rotateC   = new JButton("Rotate CW");
    private JButton    rotate180 = new JButton("Rotate 180");
    private JButton    rotateAC  = new JButton("Rotate CCW");
    private JButton    zoomB     = new JButton("Zoom +");
    private JButton    zoomOutB  = new JButton("Zoom -");
    private JButton    editB     = new JButton("Edit");
    private JButton    filterB   = new JButton("Filter");
    private JButton    deleteB   = new JButton("Delete");
    private JButton    exitB     = new JButton("Exit");
    private JButton    setupB    = new JButton("Setup");
    private Container container  = new Container();
    private JPanel panel  = new JPanel();
    private boolean nextClicked, prevClicked;

    /**
     * Tracks the current image so the constructor and setImage can block until it is fully loaded
     * before reading its size.
     */
    private MediaTracker tracker;

    private String currFile;

    private JScrollPane scroller;

    private JPanel statusBar;
    private JLabel status;

    /**
     * Light green used behind the button panel and status bar; yellowColor is the button face.
     */
    private Color lg2= new Color(223,255,223);
    private Color yellowColor= new Color(250,251,206);

    public ImageDisplayer(Image image, JFrame parent) {
        super();
        this.image = image;
        tracker = new MediaTracker(this);
        tracker.addImage(this.image, 1);

     try {
         // complete MediaTracker-based synchronization
         tracker.waitForAll();
     } catch (Exception e) {
           // A failure while waiting is only printed, and construction continues.
           e.printStackTrace();
     }
	frame = new JDialog(parent);
	// Y_AXIS stacks children top to bottom in the order they are added: scroll pane, then status
	// bar, then button panel.
	BoxLayout b = new BoxLayout(frame.getContentPane(),
			    BoxLayout.Y_AXIS);
	frame.getContentPane().setLayout(b);
	// The scroll pane uses the preferred size as the content size, so scrollbars appear when the
	// image is larger than the viewport.
	if (null != image)
	    setPreferredSize(new Dimension(image.getWidth(this), image.getHeight(this)));
	scroller = new JScrollPane(this,
				   JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
				   JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
	frame.getContentPane().add(scroller);
	if (null != image)
	    frame.setSize(new Dimension(image.getWidth(null)+30,
				    image.getHeight(null)+40));
	// Example: a 700x700 image gives 730x740, whose height is under 800, so the dialog becomes
	// 600x500; a 1000x900 image gives 1030x940 and keeps that size.
	if(frame.getHeight() < 800 || frame.getWidth() < 600)
	    frame.setSize(new Dimension(600, 500));
	frame.toFront();

        panel.setLayout(new FlowLayout());
        prevB.setBackground(yellowColor);
        nextB.setBackground(yellowColor);
        zoomB.setBackground(yellowColor);
        zoomOutB.setBackground(yellowColor);
        editB.setBackground(yellowColor);
        filterB.setBackground(yellowColor);
        deleteB.setBackground(yellowColor);
        rotateC.setBackground(yellowColor);
        rotate180.setBackground(yellowColor);
        rotateAC.setBackground(yellowColor);
        setupB.setBackground(yellowColor);

       // tool tips
        prevB.setToolTipText("Click to view previous image");
        nextB.setToolTipText("Click to view next image");
        zoomB.setToolTipText("Click to zoom this image");
        zoomOutB.setToolTipText("Click to zoom out this image");
        editB.setToolTipText("Click to edit document information");
        filterB.setToolTipText("Click to set document filter criteria");
        deleteB.setToolTipText("Click to delete this document");
        rotateC.setToolTipText("Click to rotate document by 90 degrees to the right");
        rotate180.setToolTipText("Click to rotate document by 180 degrees");
        rotateAC.setToolTipText("Click to rotate document by 90 degrees to the left");
        setupB.setToolTipText("Click to change the location of image sources");

        panel.add(prevB);
        panel.add(nextB);
        panel.add(zoomB);
        panel.add(zoomOutB);
        panel.add(rotateC);
        panel.add(rotate180);
        panel.add(rotateAC);
        panel.add(editB);
        panel.add(filterB);
        panel.add(deleteB);
        panel.add(setupB);
        panel.setBackground(lg2);
	// Needs frame to exist, because the status bar is added straight to its content pane; adding
	// it here places it between the scroll pane and the button panel.
	addStatusBar();
	// Scroll 10 pixels per unit step in both directions.
	scroller.getVerticalScrollBar().setUnitIncrement(10);
	scroller.getHorizontalScrollBar().setUnitIncrement(10);

	frame.getContentPane().add(panel);
    }

    private void addStatusBar() {
	statusBar = new JPanel();
	statusBar.setLayout(new FlowLayout(FlowLayout.CENTER));
	status = new JLabel("Status bar goes here");
	status.setOpaque(true);
	status.setBackground(lg2);
	statusBar.setBackground(lg2);
	statusBar.add(status);
	frame.getContentPane().add(statusBar);
    }

    /**
     * With alert the message shows in red, otherwise in black; the colour stays until the next
     * call.
     */
    public void setStatusMsg(String msg, boolean alert) {
	if (alert)
	    status.setForeground(Color.red);
	else
	    status.setForeground(Color.black);
	status.setText(msg);
    }

    public void setImage(Image img) {
	// The new image is registered under ID 0, while the first one was under ID 1; waitForAll
	// covers both IDs.
	tracker.removeImage(image);
	image = img;
	tracker.addImage(image, 0);
	try {
	    tracker.waitForAll();
	} catch (Exception e) {
	    e.printStackTrace();
	}
	// Set before revalidate so the next layout uses the new image's dimensions.
	setPreferredSize(new Dimension(img.getWidth(this), img.getHeight(this)));
	scroller.repaint();
	scroller.revalidate();
	revalidate();

	// Scrolls back to the top-left corner so each new image starts from its origin.
	scroller.getVerticalScrollBar().setValue(0);
	scroller.getHorizontalScrollBar().setValue(0);
    }

    public Image getCurrImage() {
	return image;
    }

    public void setCurrFile(String f) {
	currFile = f;
    }

    public String getCurrFile() {
	return currFile;
    }

    public MediaTracker getTracker() {
	return tracker;
    }


    public boolean isNextClicked() {
        return nextClicked;
    }

    public boolean isPrevClicked() {
        return prevClicked;
    }


    public JDialog getFrame() {
        return frame;
    }

    public JButton getNextB() {
        return nextB;
    }

    public JButton getPrevB() {
        return prevB;
    }

    public JButton getEditB() {
        return editB;
    }

    public JButton getDeleteB() {
        return deleteB;
    }

    public JButton getSetupB() {
        return setupB;
    }


    public JButton getZoomB() {
        return zoomB;
    }

    public JButton getZoomOutB() {
        return zoomOutB;
    }

    public JButton getRotateC() {
        return rotateC;
    }

    public JButton getRotate180() {
        return rotate180;
    }


    public JButton getRotateAC() {
        return rotateAC;
    }

    public JButton getFilterB() {
        return filterB;
    }
   public JPanel getJp() {
        return panel;
    }

    public JLabel getStatus() {
	return status;
    }

    public JPanel getStatusBar() {
	return statusBar;
    }



    /**
     * Paints the image unscaled at the component's top-left corner; when none is set, draws a
     * notice in black at (20, 20).
     */
    public void paint(Graphics g) {
        g.setColor(Color.black);
        if (image != null) {
            g.drawImage(image, 0,0,this);
        } else {
             g.drawString("Oops! NO IMAGE LOADED. ", 20, 20);
        }
    }
    public void setTitle(String title) {
            this.title = title;
            // The dialog title changes only when both the shared dialog and the title exist; the
            // field keeps the value either way.
            if((frame != null) && (title !=null))  frame.setTitle(title);
    }
    WindowListener listener = new WindowAdapter() {

            public void windowClosing(WindowEvent e) {
                frame.dispose();
            }
    };

    private void centerFrame(Window frame) {
        Dimension	dim;
        Rectangle	abounds;
        dim = frame.getToolkit().getScreenSize();
        abounds = frame.getBounds();
        frame.setLocation((dim.width - abounds.width) / 2,
			  (dim.height - abounds.height) / 2);
    }

}
