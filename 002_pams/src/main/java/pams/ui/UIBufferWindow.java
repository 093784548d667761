package pams.ui;

import java.awt.AWTException;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.JWindow;

/**
 * A window with a copy of the desktop image as a background and a short string drawn in its middle
 */
public class UIBufferWindow extends JWindow implements MouseMotionListener, FocusListener{
	/**
	 * Paint draws into temporaryImage first and copies it to the screen in one step, so the window
	 * does not flicker.
	 */
	private Graphics tempImgGraphics;
	private Image backgroundImage; //for screen capture
	private Image temporaryImage; //temp image on the screen
	private Point mousePointer; //mouse location (to move about the form)

	private String mychar="";
        private Font f=null;//for the dialog captions
private int _WIDTH=110;
private int _HEIGHT=110;
	private long _DELAY=110;

	
	/**
	 * constructor. sets a location and size, captures the background image, starts detecting mouse movements on the window to move it around.
	 * Finally, hides the window
	 */
	public UIBufferWindow(){
		init(); //initial values of the window
		setAlwaysOnTop(true);//to attempt to overlay other windows
		setVisible(false); //by default set it to be invisible
	}

	public void setString(String c){
		mychar=c; //now change to a new character/Character symbol
		if(isVisible()){
			paint(getGraphics());
		}

	
	}
	
	public String getString(){
		return mychar;
	}

	public UIBufferWindow getWindow(){
		return this;
	}
	public int getWinHeight(){
		return _HEIGHT;
	}
	public void setWinHeight(int i){
		_HEIGHT=i;
	}

	public int getWinWidth(){
		return _WIDTH;
	}
	public void setWinWidth(int i){
		_WIDTH=i;
	}




		 /**
			 * initialize screen, set the size of the background image
			 */
			private void init(){
		f=new Font("lucidia",Font.BOLD,36);
		addMouseMotionListener(this); //detects mouse motions when moving the window

		Dimension d=Toolkit.getDefaultToolkit().getScreenSize();
		// Centres the window using the size that applies at construction; later calls to
		// setWinWidth or setWinHeight do not move or resize it.
		int X = (d.width/2)- (_WIDTH/2);
		int Y = (d.height/2)  - (_HEIGHT/2);
		setBounds(X,Y,_WIDTH,_HEIGHT);
		capture(); //capture the screen
			}

				/**
					 * copy the screen to variable
					 */
				private void capture(){
					Dimension dim=Toolkit.getDefaultToolkit().getScreenSize();
					try{
						// If Robot creation fails, backgroundImage stays null and paint draws no
						// background.
						Robot aRobot=new Robot();
						Rectangle rect=new Rectangle(0,0,dim.width,dim.height );
						backgroundImage=aRobot.createScreenCapture(rect);
					}//end try
					catch(AWTException awte){
						System.out.println("robot excepton occurred");
					}//end catch


           			
	}//end capture

		public void focusGained(FocusEvent e){
			Point p=getLocation(); //get the current point
			// A move off-screen and back forces a repaint when focus returns.
			setLocation(15000,0); //change it to somewhere out of the screen
			setLocation(p); //go back to the old point
		}//end focus gained
		
		public void focusLost(FocusEvent e){
		}//end focus lost

		/**
		 * if the mouse button is moved with the button pressed - move the whole window as a user drags
		 */
		public void mouseDragged(MouseEvent me){
			Point p2=me.getPoint();
			// mousePointer is only set by mouseMoved; a drag with no prior move event throws a
			// NullPointerException here.
			int new_x=this.getX() + p2.x - mousePointer.x;
			int new_y=this.getY() + p2.y - mousePointer.y;
			setLocation(new_x,new_y); //move the window
			Graphics g=this.getGraphics();
			paint(g);

		}//end mouse dragged
		
		/**
		 * track the new mouse location (by remembering the old location)
		 */
		public void mouseMoved(MouseEvent me){
			mousePointer=me.getPoint();
		}//end mouse moved
	

	/**
	 * draw the captured background, a translucent rounded box and the current string in upper case
	 */
	public void paint(Graphics graphics){

			if(temporaryImage==null){
			 // The buffer is created once at the first paint size, so a later resize is drawn into
			 // the old buffer.
			 temporaryImage = createImage(getWidth(), getHeight());
			 tempImgGraphics = temporaryImage.getGraphics();
			}//end if
					
			/** DRAW THE BACKGROUND */
			tempImgGraphics.drawImage(backgroundImage,0, 0, getWidth(), getHeight(), getX(), getY(), getX() + getWidth(), getY() + getHeight(), null);

			/** DRAW THE TRANSLUCENT BOX */	
			tempImgGraphics.setColor(new Color(0, 0, 0,100)); //dark
			tempImgGraphics.fillRoundRect(5, 5, getWinWidth()-10, getWinHeight()-10, 8, 8);

			tempImgGraphics.setColor(Color.white);
			tempImgGraphics.setFont(f);
			int temp=mychar.length();
			int offset=40;
			// Shifts the text left for longer strings to roughly centre one to three characters;
			// other lengths use 40.
			switch (temp){
				case 1:{offset=40;break;}
				case 2:{offset=30;break;}
				case 3:{offset=20;break;}
			};
			tempImgGraphics.drawString(mychar.toUpperCase(),offset,67);

				/** DRAW THE IMAGE */
			graphics.drawImage(temporaryImage, 0,0,null);
			
	}//end paint

       /**
        * how long  should the window be visible for once it's activated
        */
        public void setDisplayTime(long milliSeconds){
                _DELAY=milliSeconds;
        }//end set delay

	/**
	 * Each call with true starts a new Timer thread that hides the window after _DELAY ms, so
	 * several quick calls schedule several hides.
	 */
	public void setVisible(boolean b){
		show(b);
		if(b){//it has been activated. so, start the timer
			Timer evt=new Timer();
	        evt.schedule(new hideWindow(),_DELAY);//ms after the event is evoked,
		}
	}//end set visible

  /**
   * hides the window when the display time is over and captures the screen again
   */
  class hideWindow extends TimerTask{

    public void run(){
			getWindow().setVisible(false);
			// The screen is captured again after hiding, so the next display shows the current
			// desktop without this window in it.
			getWindow().capture();
    }//end run
  }//end class

}//end window
