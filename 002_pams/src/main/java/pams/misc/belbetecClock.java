/*
 * Shows a modal dialog with an analog clock face that the user sets by clicking, and stores the
 * chosen time as a string. The constructor builds a DrawComponent canvas above a row holding AM/PM
 * radio buttons, Submit and Instructions, then blocks in setVisible because the dialog is modal.
 * Mouse releases on the main panel go to DrawComponent.handleUserClick, which turns the click into
 * an angle, picks the hour face or the minute ring, snaps that hand and repaints. The first paint
 * seeds both hands and the AM/PM choice from the system clock. Submit converts the hand angles
 * through getTime into returnTime and disposes the dialog, so callers read returnTime after the
 * constructor returns.
 */
package pams.misc;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.awt.geom.Ellipse2D;
import java.util.GregorianCalendar;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import pams.ui.UIButton;

import resource.ResourceManager;

public class belbetecClock extends JDialog 
	implements MouseListener, ActionListener, WindowListener{

	private ResourceManager rm = new ResourceManager();
	private String version = "10.23.08 ABC";
	/**
	 * Holds "H:MM" from getTime once Submit is pressed; it stays empty if the dialog is closed
	 * through the window instead.
	 */
	public String returnTime = "";
	
	/**
	 * Screen size, read in the constructor and used only to place the instructions dialog.
	 */
	private int screenWidth = 0;
	private int screenHeight = 0;
	
	/**
	 * circle is the outer minute ring and circle2 the inner hour face; circle3 and circle4 are
	 * slightly larger gradient backdrops. paint rebuilds all four, and handleUserClick and
	 * calcHourMinCutOff read circle and circle2, so those need at least one paint first.
	 */
	private Ellipse2D circle = null;
	private Ellipse2D circle2 = null;
	private Ellipse2D circle3 = null;
	private Ellipse2D circle4 = null;
	
	/**
	 * Graphics shared by the drawing helpers; paint assigns it, so the helpers may only run from
	 * within paint.
	 */
	public Graphics2D g2 = null;

    DrawComponent draw = null;
    private JPanel mainPanel = new JPanel(new BorderLayout());
    
    /**
     * Replaced in the constructor by the dialog's real size and used to flip mouse y in
     * mouseReleased.
     */
    private double windowSizeX = 350;
    private double windowSizeY = 400;
    
    /**
     * Set by the radio buttons and by calcTimeOfDay, read when Submit is pressed.
     */
    private boolean isAM = true;
    private final JRadioButton am = new JRadioButton("AM: ");
    private final JRadioButton pm = new JRadioButton("PM: ");
    
    /**
     * Created on the first Instructions click and then only hidden and reshown, so it is built at
     * most once per clock.
     */
    private JDialog instDialog = null;
    
    private Color panelbg = new Color(102,153,153);
    private Color yellowColor = new Color(250,250,209);

    public belbetecClock() {
    	mainPanel.addMouseListener(this);
    	addWindowListener(this);
    	setModal(true);
    	
        screenHeight = (int)java.awt.Toolkit.getDefaultToolkit().getScreenSize().getHeight();
        screenWidth  = (int)java.awt.Toolkit.getDefaultToolkit().getScreenSize().getWidth();
        
    	// The size must be set before it is read back on the next lines, because DrawComponent
    	// derives all its geometry from it.
    	this.setSize(new Dimension(350,400));
    	this.setTitle("BelbeTec Clock     " + version);
    	Dimension windowDim = this.getSize();
    	windowSizeX = windowDim.getWidth();
    	windowSizeY = windowDim.getHeight();
    	draw = new DrawComponent(windowSizeX, windowSizeY);

        JPanel choice = new JPanel();
        // AM is the starting choice; the first paint may switch it to PM from the system clock.
        am.setSelected(true);
        ButtonGroup buttonGroup = new ButtonGroup();
        UIButton submit = new UIButton("Submit");
        
        buttonGroup.add(am);
        buttonGroup.add(pm);
        UIButton instB = new UIButton("Instructions");
        
    	am.addActionListener(new ActionListener(){
    		public void actionPerformed(ActionEvent e) {
    			isAM = true;
    		}	
    	});
    	pm.addActionListener(new ActionListener(){
    		public void actionPerformed(ActionEvent e) {
    			isAM = false;
    		}	
    	});
        
    	submit.addActionListener(new ActionListener(){
    		public void actionPerformed(ActionEvent e) {
    			// The hand angles are converted here, at submit time, so later clicks before
    			// Submit are all reflected.
    			returnTime = draw.getTime(isAM);
    			// The non-modal instructions dialog is disposed together with the clock so it does
    			// not outlive it.
    			if(instDialog != null){
    				instDialog.dispose();
    				instDialog = null;
    			}
    			// Disposing ends the modal wait, which lets the constructor, and so the caller,
    			// continue.
    			dispose();
    		}	
    	});
    	
    	instB.addActionListener(new ActionListener(){
    		public void actionPerformed(ActionEvent e) {
    			if(instDialog!=null){
    				instDialog.setVisible(true);
    			}else{
	    			// Non-modal so the clock can still be clicked while the instructions are open.
	    			instDialog = new JDialog(belbetecClock.this,"Instructions",false);
	    			instDialog.setBackground(panelbg);
	    			Container tempCon = instDialog.getContentPane();
	    			tempCon.setBackground(panelbg);
	    			JLabel message = new JLabel();
	    			message.setText("<HTML>" +
								"<ul> " +
								"<li>When the clock is first started the time will be defaulted to the current time of day.</li>" +
								"<li>To change the time click the minute numbers or minute hash markers to select the new minute.</li>" + 
								"<li>To change the hour click the hour numbers on the inside clock face.</li>" +
								"<li>To change AM/PM click the radio button at the bottom of the clock window" +
								" corresponding the new AM/PM choice.</li>" +
								"<li>To increment minutes click on a minute number.  Then to increment minutes by 1 continute to click on the same minute number.</li>" +
								"<li>Once you have chosen the time you want click the \"Submit\" button to select the chosen time.</ul></li>" +
							"</HTML>");
	    			message.setForeground(yellowColor);
	    			tempCon.add(message, BorderLayout.CENTER);
	    			tempCon.setBackground(panelbg);
	    			// x is screenWidth/2 - 450, so the 450-wide dialog ends at the screen's
	    			// horizontal centre; on a 1920-wide screen it spans 510 to 960. y centres its
	    			// 400 height vertically.
	    			instDialog.setBounds(screenWidth/2 - 225 * 2, screenHeight /2 - 200,450, 400);
	    			instDialog.setVisible(true);
	    			// Closing only hides the dialog, so instDialog stays non-null and the next
	    			// Instructions click takes the reshow branch.
	    			instDialog.addWindowListener(new WindowAdapter(){
						public void windowClosing(WindowEvent we) {
							instDialog.setVisible(false);
						}
					});
    			}
    		}	
    	});

        // choice keeps JPanel's default FlowLayout, which ignores these BorderLayout constraints,
        // so the four controls appear left to right in the order added.
        choice.add(am, BorderLayout.CENTER);
        choice.add(pm, BorderLayout.CENTER);
        choice.add(submit, BorderLayout.EAST);
        choice.add(instB);
        mainPanel.add(draw, BorderLayout.CENTER);
        mainPanel.add(choice, BorderLayout.SOUTH);
        add(mainPanel);
        // Because the dialog is modal, this call blocks until Submit or windowClosing disposes it.
        setVisible(true);
    }
    
    /**
     * Closing through the window skips getTime, leaving returnTime empty.
     */
    public void windowClosing(WindowEvent e) {
        dispose();   
        circle = null;
        circle2 = null;
        g2 = null;
} 
    
    public void windowDeactivated(WindowEvent e){}  
    public void windowActivated(WindowEvent e) {}  
    public void windowClosed(WindowEvent e) {}  
    public void windowDeiconified(WindowEvent e) {}  
    public void windowIconified(WindowEvent e) {}  
    public void windowOpened(WindowEvent e) {}  

    public void actionPerformed(ActionEvent e) {
    	isAM =true;	
    }
    
    public void mousePressed(MouseEvent e) {}  
    /**
     * The y passed is flipped (windowSizeY - y); handleUserClick flips it back for its angle math
     * and hour-region test but uses the flipped value in its quadrant tests.
     */
    public void mouseReleased(MouseEvent e) {
    	draw.handleUserClick(e.getX(), windowSizeY - e.getY(), windowSizeX, windowSizeY);
    } 

    public void mouseClicked(MouseEvent e) {}  
    public void mouseEntered(MouseEvent e) {}  
    public void mouseExited(MouseEvent e) {}  

    public static void main(String args[]) {
        new belbetecClock();
    }
    
    /**
     * Draws the clock and holds both hand angles. Angles are in degrees from the 3 o'clock
     * direction and grow clockwise on screen, since cos/sin are applied with y pointing down; 90
     * points at 6 o'clock.
     */
    class DrawComponent extends JComponent {
    	Font hourNumFont = new Font("Serif",Font.BOLD, 14);
    	Font font2 = new Font("Serif", Font.PLAIN, 8);
    	Font minNumFont = new Font("Serif", Font.BOLD, 12);
    	
    	/**
    	 * Hour hand angle; each 30 degrees is one hour, and getTime adds 3 because 0 points at 3
    	 * o'clock.
    	 */
    	private int hourHandAngle = 0;
    	/**
    	 * Minute hand angle; each 6 degrees is one minute, and getTime adds 15 because 0 points at
    	 * 15 minutes.
    	 */
    	private int minuteHandAngle = 90;
    	
    	private GregorianCalendar today = null;
    	
    	int hour = 0;
    	int minute = 0;
    	int second = 0;
    	
    	/**
    	 * Last snapped angle per hand; clicking the same mark again steps the hand past it instead
    	 * of resetting it.
    	 */
    	private int previousMinuteAngle = 0;
    	private int previousHourAngle = 0;
    	
    	/**
    	 * How many extra steps the next repeated click adds; it is shared by both hands and reset
    	 * to 1 whenever a new mark is chosen.
    	 */
    	private int clickedNumTimes = 1;
    	private int tempWorkingAngle = 0;
    	
    	/**
    	 * Bounds of the square around the inner hour face; clicks strictly inside count as hour
    	 * clicks.
    	 */
    	private double cutOffLeft = 0;
    	private double cutOffRight = 0;
    	private double cutOffUp = 0;
    	private double cutOffDown = 0;
    	
    	/**
    	 * needCutOff makes calcHourMinCutOff run once; setDefaultTime makes only the first paint
    	 * read the system clock.
    	 */
    	private boolean needCutOff = true;
    	private boolean setDefaultTime = true;
    	
    	private double windowWidth = 0;
    	private double windowHeight = 0;
    	private double outerCircleRadius = 130;
    	private double innerCircleRadius = 70;
    	private double outerTempRadius = 125;
    	private double innerTempRadius = 65;
    	private double minCircleCenterX = 0;
    	private double minCircleCenterY;
    	private double minCircleX = 0;
    	private double minCircleY = 0;
    	private double minCircleX2 = 0;
    	private double minCircleY2 = 0;
    	private double hourCircleCenterX = 0;
    	private double hourCircleCenterY;
    	private double hourCircleX = 0;
    	private double hourCircleY = 0;
    	private double hourCircleX2 = 0;
    	private double hourCircleY2 = 0;

    	/**
    	 * Moves both circle centres 25 px up and left of the window centre, leaving room for the
    	 * button row and the outer labels.
    	 */
    	private int shift = 25;
    	
    	/**
    	 * Scratch values for the law-of-cosines angle in handleUserClick.
    	 */
    	double x1 = 0;
    	double y1 = 0;
    	double x2 = 0;
    	double y2 = 0;
    	double x3 = 0;
    	double y3 = 0;
    	double A = 0;
    	double B = 0;
    	double C = 0;
    	
        public DrawComponent(double width, double height) {
        	windowWidth = width;
        	windowHeight = height;
        	// With the 350x400 dialog: outer radius 122.5, inner 70, backdrop radii 132.5 and 80,
        	// and both centres at (150, 175).
        	outerCircleRadius = windowWidth * .35;
        	innerCircleRadius = windowWidth * .20;
        	outerTempRadius = outerCircleRadius + 10;
        	innerTempRadius = innerCircleRadius + 10;
        	minCircleCenterX = windowWidth/2 - shift;
        	minCircleCenterY = windowHeight/2 - shift;
        	// setFrameFromCenter takes the centre and one corner, so each corner is the centre
        	// plus the radius on both axes, giving a circle of that radius.
        	minCircleX = windowWidth/2 + outerCircleRadius - shift;
        	minCircleY = windowHeight/2 + outerCircleRadius - shift;
        	minCircleX2 = windowWidth/2 + outerTempRadius - shift;
        	minCircleY2 = windowHeight/2 + outerTempRadius - shift;
        	hourCircleCenterX = windowWidth/2 - shift;
        	hourCircleCenterY = windowHeight/2 - shift;
        	hourCircleX = windowWidth/2 + innerCircleRadius - shift;
        	hourCircleY = windowHeight/2 + innerCircleRadius - shift;
        	hourCircleX2 = windowWidth/2 + innerTempRadius - shift;
        	hourCircleY2 = windowHeight/2 + innerTempRadius - shift;
        }

        /**
         * The drawing order matters: the minute hand is drawn before the inner face so the face
         * hides its middle, and the numbers, ticks and hour hand come last so they sit on top.
         */
        public void paint(Graphics g) {
            g2 = (Graphics2D)g;
            g2.setRenderingHint( RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            
            //create a temp circle
            int tempMinY;
            int tempMaxY;
            GradientPaint outsideGradient;
            circle3 = new Ellipse2D.Double();
            circle3.setFrameFromCenter( minCircleCenterX, 
            							minCircleCenterY,
            							minCircleX2,
            							minCircleY2);
            // Gradient y values are flipped against windowSizeY; for circle3 (minY 42, maxY 307
            // after truncation) the gradient runs from yellow at (17, 93) to white at (282, 358).
            tempMinY = (int)windowSizeY - (int)circle3.getMinY();
            tempMaxY = (int)windowSizeY - (int)circle3.getMaxY();
            outsideGradient = new GradientPaint(new Point((int)circle3.getMinX(), tempMaxY),
            				new Color(255,255,153),
            				new Point((int)circle3.getMaxX(), tempMinY),Color.white);
            g2.setPaint(outsideGradient);
            g2.setStroke(new BasicStroke(1));
            g2.fill(circle3);
            g2.setPaint(new Color(0,0,0));
            g2.draw(circle3);
            
            //create the outer minute ring
            circle = new Ellipse2D.Double();
            circle.setFrameFromCenter( minCircleCenterX, 
            							minCircleCenterY,
            							minCircleX,
            							minCircleY);
            g2.setPaint(new Color(204,204,204));
            g2.setStroke(new BasicStroke(3));
            g2.fill(circle);
            g2.setPaint(new Color(0,0,0));
            g2.draw(circle);
            // The current clip is saved so the ring image can be clipped to the circle and the
            // clip then restored for the rest of paint.
            Rectangle clipBounds = g2.getClipBounds();
        	try{
	           	ImageIcon test = new ImageIcon(rm.getClass().getResource("/images/clockOuter.png"));
	           	g2.setClip(circle);
	           	g2.drawImage(test.getImage(), 0,0, null);
        	}catch (Exception e){
        		e.printStackTrace();	
        	}
        	g2.setClip(clipBounds);
        	
        	// calcTimeOfDay runs only on the first paint and selects the AM/PM radio button from
        	// the system clock, so a manual AM/PM choice survives later repaints.
        	if(setDefaultTime)
        		calcTimeOfDay();
        	// On the first paint the hand comes from the system minute; afterwards from
        	// minuteHandAngle as set by clicks.
        	drawMinuteHand(setDefaultTime);

            //create a temp circle
            circle4 = new Ellipse2D.Double();
            circle4.setFrameFromCenter( hourCircleCenterX, 
            							hourCircleCenterY,
            							hourCircleX2,
            							hourCircleY2);

            tempMinY = (int)windowSizeY - (int)circle4.getMinY();
            tempMaxY = (int)windowSizeY - (int)circle4.getMaxY();
            GradientPaint insideGradient = new GradientPaint(new Point((int)circle4.getMinX(), tempMaxY),
            				new Color(255,255,153),
            				new Point((int)circle4.getMaxX(), tempMinY),Color.white);
            g2.setStroke(new BasicStroke(1));
            g2.setPaint(insideGradient);
            g2.fill(circle4);
            g2.setPaint(new Color(0,0,0));
            g2.draw(circle4);

            circle2 = new Ellipse2D.Double();
            circle2.setFrameFromCenter( hourCircleCenterX, 
            							hourCircleCenterY,
            							hourCircleX,
            							hourCircleY);
            g2.setPaint(new Color(255,255,255));
            g2.setStroke(new BasicStroke(3));
            g2.fill(circle2);
            g2.setPaint(new Color(0,0,0));
            g2.draw(circle2);

            g2.setPaint(new Color(51,102,255));
            // The three words are placed by half-widths of neighbouring strings so together they
            // center as "BelbeTec Time" on the inner circle. Changing the font or the text requires
            // redoing all three offsets.
            g2.drawString("ED", (float)circle2.getCenterX() -  g2.getFontMetrics().stringWidth("BelbeTec Time")/2, 
						(float)circle2.getCenterY());
            g2.setPaint(new Color(255,0,0));
            g2.drawString("gear ", (float)circle2.getCenterX() - g2.getFontMetrics().stringWidth("gear ")/2 - g2.getFontMetrics().stringWidth("ED")/2, 
            					(float)circle2.getCenterY());
  
            g2.setPaint(new Color(0,0,0));
            g2.drawString("Time", (float)circle2.getCenterX() - g2.getFontMetrics().stringWidth("Time")/2 + g2.getFontMetrics().stringWidth("BelbeTec ")/2, 
            					(float)circle2.getCenterY());

            drawHourNumbers();
            drawMinuteLines();
            drawMinuteNumbers();

            drawHourHand(setDefaultTime);

            // The circles' geometry never changes after construction, so cut-offs computed on the
            // first paint stay valid.
            if(needCutOff){
            	calcHourMinCutOff();
            	needCutOff=false;
            }

            // Cleared only at the end so every default-time use in this paint sees true.
            if(setDefaultTime)
            	setDefaultTime = false;
        }
        
        /**
         * Example: hourHandAngle 180 gives 6 + 3 = 9; minuteHandAngle 300 gives 50 + 15 = 65,
         * wrapped to 5 and padded to "05"; with PM this returns "21:05". Angles above 360 from
         * repeated clicks are brought back by the same wraps.
         */
        public String getTime(boolean isAM){
        	String returnTime = "";
        	int tempMinute = 0;
        	int tempHour = 0;
        	String finalMin = "";
        	
        	//convert the angle back to time and add 15 minutes for the offset with the angle and the real time
        	tempMinute = (minuteHandAngle/6) + 15;
        	tempHour = (hourHandAngle/30) + 3;
        	// A minute of exactly 60, from angle 270, is not reduced here but printed as "00"
        	// below.
        	if(tempMinute > 60)
        		tempMinute -=60;
        	if(tempHour > 12)
        		tempHour -= 12;
        	
        	if(tempMinute <10)
        		finalMin = "0" + tempMinute;
        	else if(tempMinute==60)
        		finalMin = "00";
        	else
        		finalMin = String.valueOf(tempMinute);
        	// The PM shift is applied after wrapping to 1..12 and skips 12, so 12 PM and 12 AM
        	// both come out as "12". The hour is never zero-padded.
        	if(!isAM && tempHour != 12)
        		tempHour += 12;

        	// returnTime format: HH:MM
        	returnTime += tempHour + ":" + finalMin;
        	return returnTime;
        }
                    
        /**
         * The values left at the end are the inner circle's own extents, so the hour region is the
         * square bounding circle2; in the default 350x400 layout that is x 80 to 220 and y 105 to
         * 245.
         */
        public void calcHourMinCutOff(){
        	double circleLeftEndpointX = circle.getCenterX() - outerCircleRadius;
        	double circleRightEndpointX = circle.getCenterX() + outerCircleRadius;
        	double circle2LeftEndpointX = circle2.getCenterX() - innerCircleRadius;
        	double circle2RightEndpointX = circle2.getCenterX() + innerCircleRadius;
        	cutOffLeft = (circleLeftEndpointX + circle2LeftEndpointX)/2.0;
        	cutOffRight = (circleRightEndpointX + circle2RightEndpointX)/2.0;
        	
        	double circleDownEndpointY = circle.getCenterY() - outerCircleRadius;
        	double circleUpEndpointY = circle.getCenterY() + outerCircleRadius;
        	double circle2DownEndpointY = circle2.getCenterY() - innerCircleRadius;
        	double circle2UpEndpointY = circle2.getCenterY() + innerCircleRadius;
        	cutOffDown = (circleDownEndpointY + circle2DownEndpointY)/2.0;
        	cutOffUp = (circleUpEndpointY + circle2UpEndpointY)/2.0;
        	//take the inside circle's endpoints

        	cutOffLeft = circle2LeftEndpointX;
        	cutOffRight = circle2RightEndpointX;
        	cutOffUp = circle2UpEndpointY;
        	cutOffDown = circle2DownEndpointY;
        }
        
        /**
         * The angle at the centre comes from the law of cosines on the triangle formed by the
         * centre, the click and the point level with the centre below or above the click. That
         * angle is 0 to 90 measured from the horizontal on the click's side, and the quadrant
         * branches turn it into 0 to 360 clockwise from 3 o'clock.
         */
        public void handleUserClick(double xpos, double ypos, double windowSizeX, double windowSizeY){
        	double finalAngle = 0;
        	double centerx = circle.getCenterX();
        	double centery = circle.getCenterY() + shift;
        	A = 0;
        	B = 0;
        	C = 0;
        	
        	// this is the center point of the clock circle
        	x1 = circle.getCenterX();
        	y1 = circle.getCenterY();
        	
        	// this is the "zero" angle position on the clock (3:00)
        	x2 = xpos;
        	y2 = circle.getCenterY();

        	// this is the x & y position of the mouse click
        	x3 = xpos;
        	// ypos arrived flipped, so this restores the panel's top-down y for the triangle.
        	y3 = windowSizeY - ypos;
 	
     		A = Math.sqrt(Math.pow((x2-x1),2) + Math.pow((y2-y1),2));
   		    B = Math.sqrt(Math.pow((x3-x1),2) + Math.pow((y3-y1),2));
     		C = Math.sqrt(Math.pow((x2 - x3),2) + Math.pow((y2-y3),2));
   		
    		double tempAnswer = (Math.pow(C,2) - Math.pow(A,2) - Math.pow(B,2))/(-2.0 * A * B);
    		finalAngle = Math.acos(tempAnswer);
    		
    		double finalAngleDegrees = Math.toDegrees(finalAngle);
        	
    	    // centery becomes centreY + 50, which equals the centre's flipped y, because
    	    // windowHeight - (windowHeight/2 - 25) = windowHeight/2 + 25; so ypos >= centery means
    	    // the click is at or above the centre.
    	    centery += 25;
        	//First Quad
       		if(xpos>=centerx && ypos>=centery){
       			finalAngleDegrees=360-finalAngleDegrees;
    		}
        	//Second Quad
    		if(xpos<=centerx&&ypos>=centery){
    			finalAngleDegrees=180+finalAngleDegrees;
        	}
        	//Third Quad
    		if(xpos<=centerx&&ypos<=centery){
    			finalAngleDegrees=180-finalAngleDegrees;
        	}

        	if(finalAngleDegrees>360)
       			finalAngleDegrees = finalAngleDegrees-360;

     		// Back to top-down y so it matches the cut-off values taken from the circles.
     		ypos= windowSizeY - ypos;
     		
     		// Anything outside the hour square, including clicks beyond the outer ring, sets the
     		// minute hand.
     		if( (xpos > cutOffLeft && xpos < cutOffRight) &&
     			(ypos > cutOffDown && ypos < cutOffUp)){
          		updateMinuteHandAngle(finalAngleDegrees, "hour");	
	    	}else{
        		updateMinuteHandAngle(finalAngleDegrees, "minute");
	    	}	
     		
     		repaint();
        }

        /**
         * A non-negative angle is taken as is; a negative one steps the hour hand by 30, wrapping
         * to 0 once it has reached 360.
         */
        public void updateHourHandAngle(double angle){

        	if(angle >=0)
        		hourHandAngle = (int)angle;
        	else{
        		if(hourHandAngle >=360)
        			hourHandAngle = 0;
        		else
        			hourHandAngle+=30;
        	}
        	
        }
        
        /**
         * Despite the name this snaps either hand: minutes use 6-degree marks with a 4-degree
         * window, hours 30-degree marks with a 20-degree window.
         */
        public void updateMinuteHandAngle(double angle, String updateType){
        	int degreeUnits=6;
        	int previousAngle = 0;
        	int bufferRange = 10;
        	
        	if(updateType.trim().equals("minute")){
        		degreeUnits = 6;
        		previousAngle = previousMinuteAngle;
        		bufferRange = 4;
        	}else if(updateType.trim().equals("hour")){
        		previousAngle = previousHourAngle;
        		degreeUnits = (360/12);
        		bufferRange = 20;
        	}
        	
        	if(angle >= 0){
        		int buffer = 0;
        		// minNum is the mark at or below the angle. Outside 180..300 the candidate is the
        		// next mark up and is taken when the angle is strictly within the window; inside
        		// 180..300 the lower mark is kept. Example minute 100: candidate 102, 98 < 100 <
        		// 106, so the hand goes to 102 (32 minutes).
        		int minNum = (int)(angle/degreeUnits);
        		buffer = minNum;
        		// Angles above 355 snap to mark 0, the 3 o'clock direction.
        		if((angle+5)>360)
        			minNum = 0;
        		if(angle>=180&&angle<300)
        			buffer = degreeUnits * minNum;
        		else
        			buffer = degreeUnits * (minNum+1);
        		
        		int testNum1= buffer + bufferRange;
        		int testNum2= buffer - bufferRange;

        		if(testNum1>angle && testNum2<angle){
        			if(angle <180 || angle>300)
        				minNum++;
        		}
        		
        		tempWorkingAngle = minNum * degreeUnits;
        		// Repeat click on the same mark: clicking mark 102 three times gives 102, 108,
        		// then 114, because the stored previous angle stays 102 while clickedNumTimes
        		// grows.
        		if(previousAngle == tempWorkingAngle){
        			tempWorkingAngle +=degreeUnits * clickedNumTimes;
        			clickedNumTimes++;
        		}else{
        			if(updateType.trim().equals("minute")){
                    	previousMinuteAngle = tempWorkingAngle;
        			}else if(updateType.trim().equals("hour")){
        				previousHourAngle = tempWorkingAngle;
        			}
                	clickedNumTimes=1;
        		}
        	if(updateType.trim().equals("minute"))
              	minuteHandAngle = tempWorkingAngle;
        	else if(updateType.trim().equals("hour"))
               	hourHandAngle = tempWorkingAngle;
     	}else{
            if(minuteHandAngle >=360)
            	minuteHandAngle = 0;
            else
            	minuteHandAngle+=degreeUnits;
        }
            
	}

        /**
         * Labels start at 3 on the right (0 degrees) and go clockwise. drawString anchors at the
         * text's left baseline, and 5 through 10 sit on the lower and left side, where the text
         * would run inward, so they are placed 10 px farther out.
         */
        public void drawHourNumbers(){
        	double tempRad = innerCircleRadius - 15;
        	g2.setFont(hourNumFont);
        	for(int i=0;i<360;i+=30){
        		String output = String.valueOf((i/30)+3);
        		
        		if(Integer.parseInt(output)>12)
        			output = String.valueOf(Integer.parseInt(output)-12);

        		if(Integer.parseInt(output)<=10 &&
        			Integer.parseInt(output)>=5)
        			tempRad = innerCircleRadius - 5;
        		else
        			tempRad = innerCircleRadius - 15;

               	double radianAngle = (i*Math.PI/180);
            	float XPOS = 0,YPOS = 0;

            	XPOS = (float)(tempRad * Math.cos(radianAngle));
            	YPOS = (float)(tempRad * Math.sin(radianAngle));

            	float finalXPOS = (float)circle2.getCenterX() + XPOS;
            	float finalYPOS = (float)circle2.getCenterY() + YPOS;

	            g2.drawString(output, finalXPOS, finalYPOS);
	            
        	}
        }

        /**
         * Draws 60 ticks, one every 6 degrees, from the ring edge inward. switchDraw cycles 0 to
         * 4, so ticks at 0, 30, 60 and so on are long (15 px, stroke 3) and the four between are
         * short (5 px, stroke 2).
         */
        public void drawMinuteLines(){
           	g2.setFont(font2);
           	int switchDraw = 0;
           	double tempRad = outerCircleRadius;
           	float finalX2 = 0,finalY2 = 0,XPOS = 0,YPOS = 0,tempX=0,tempY=0;
           	double radianAngle=0;
        	
        	for(int i=0;i<360;i=i+6){
        		String output="";
        		output = String.valueOf((i/6)+15);

        		if(Integer.parseInt(output)>60)
        			output = String.valueOf(Integer.parseInt(output)-60);
        		
        		radianAngle = i * Math.PI/180;
        		
        		if(switchDraw ==0){
        			tempX = (float)((outerCircleRadius - 15) * Math.cos(radianAngle));
        			tempY = (float)((outerCircleRadius - 15) * Math.sin(radianAngle));
        			finalX2 = (float)(circle2.getCenterX() + tempX);
        			finalY2 = (float)circle2.getCenterY() + tempY;
        			g2.setStroke(new BasicStroke(3));
        			switchDraw++;
        		}else{
        			tempX = (float)((outerCircleRadius - 5) * Math.cos(radianAngle));
        			tempY = (float)((outerCircleRadius - 5) * Math.sin(radianAngle));
        			finalX2 = (float)(circle2.getCenterX() + tempX);
        			finalY2 = (float)circle2.getCenterY() + tempY;
        			if(switchDraw<4)
        				switchDraw++;
        			else
        				switchDraw=0;
        			g2.setStroke(new BasicStroke(2));
        		}
        		
        		XPOS = (float)(tempRad * Math.cos(radianAngle));
       			YPOS = (float)(tempRad * Math.sin(radianAngle));
        				 
        	    float finalXPOS = (float)(circle2.getCenterX() + XPOS);
        		float finalYPOS = (float)circle2.getCenterY() + YPOS;

           		g2.drawLine((int)finalXPOS, (int)finalYPOS, (int)finalX2, (int)finalY2);
        	}
           	
           	
        }
        
        /**
         * Labels run 15, 20, ... 60 from 3 o'clock clockwise, then 65 and 70 wrap to 5 and 10.
         * Each is above 4, so each sits 25 px outside the ring, and "5" is moved 5 px lower.
         */
        public void drawMinuteNumbers(){
        	double tempRad = outerCircleRadius;
        	g2.setFont(minNumFont);
        	String output = "15";
        	g2.setStroke(new BasicStroke(3));
        	for(int i=0;i<360;i=i+30){
        		if(Integer.parseInt(output)>60)
        			output = String.valueOf(Integer.parseInt(output)-60);

        		if(Integer.parseInt(output)>4)
        			tempRad = outerCircleRadius + 25;
        		else
        			tempRad = outerCircleRadius + 10;
	        		
               	double radianAngle = (i*Math.PI/180);
            	float XPOS = 0,YPOS = 0;

            	XPOS = (float)(tempRad * Math.cos(radianAngle));
            	YPOS = (float)(tempRad * Math.sin(radianAngle));

            	float finalXPOS = (float)circle.getCenterX() + XPOS;
            	float finalYPOS = (float)circle.getCenterY() + YPOS;

            	if(Integer.parseInt(output)==5)
            		finalYPOS+=5;

            	g2.drawString(output, finalXPOS, finalYPOS);
           		
               	output = String.valueOf(Integer.parseInt(output)+5);
        	}
        }

        /**
         * With the default time, HOUR_OF_DAY 14 gives (14 - 3) * 30 = 330, pointing just above 3
         * o'clock toward 2; early hours give negative angles, which cos/sin handle. The hand runs
         * from the face centre out to innerCircleRadius.
         */
        public void drawHourHand(boolean useDefaultTime){
            float finalX2 = 0,finalY2 = 0,XPOS = 0,YPOS = 0,tempX=0,tempY=0;
        	g2.setFont(minNumFont);
    		if(useDefaultTime)
			hourHandAngle = (hour-3)*30;	
        	double radianAngle = (hourHandAngle*Math.PI/180);

        	finalX2 = (float)(circle2.getCenterX() + 0);
        	finalY2 = (float)circle2.getCenterY() + 0;

        	XPOS = (float)(innerCircleRadius * Math.cos(radianAngle));
           	YPOS = (float)(innerCircleRadius * Math.sin(radianAngle));

           	float finalXPOS = (float)circle.getCenterX() + XPOS;
        	float finalYPOS = (float)circle.getCenterY() + YPOS;

        	g2.setPaint(new Color(255,102,102));
        	g2.drawLine((int)finalXPOS, (int)finalYPOS, (int)finalX2, (int)finalY2);
        }

        /**
         * With the default time, minute 40 gives (40 - 15) * 6 = 150, between 7 and 8 on the face;
         * minute 0 gives -90, straight up. The hand spans the full outer radius and is partly
         * covered by the inner face drawn after it.
         */
        public void drawMinuteHand(boolean useDefaultTime){
            float finalX2 = 0,finalY2 = 0,XPOS = 0,YPOS = 0,tempX=0,tempY=0;
        	g2.setFont(minNumFont);
    		if(useDefaultTime){
			minuteHandAngle = (minute-15)*6;	
    		}
        	double radianAngle = (minuteHandAngle*Math.PI/180);

        	finalX2 = (float)(circle.getCenterX() + 0);
        	finalY2 = (float)circle.getCenterY() + 0;

        	XPOS = (float)(outerCircleRadius * Math.cos(radianAngle));
           	YPOS = (float)(outerCircleRadius * Math.sin(radianAngle));

           	float finalXPOS = (float)circle.getCenterX() + XPOS;
        	float finalYPOS = (float)circle.getCenterY() + YPOS;

        	g2.setPaint(new Color(51,0,255));
            g2.drawLine((int)finalXPOS, (int)finalYPOS, (int)finalX2, (int)finalY2);
        }

        /**
         * Reads the system clock once; hour and minute feed the default hand angles, and the AM/PM
         * field sets both the radio button and isAM, so a later manual AM/PM choice is not
         * overwritten.
         */
        public void calcTimeOfDay(){
        	today = new GregorianCalendar();
        	hour = today.get(today.HOUR_OF_DAY);
        	minute = today.get(today.MINUTE);
        	second = today.get(today.SECOND);
        	
        	//Get AM/PM
        	if(today.get(today.AM_PM) == 1){
        		pm.setSelected(true);
        		isAM = false;
        	}else{
        		am.setSelected(true);
        		isAM = true;
        	}
        }
    }
}
