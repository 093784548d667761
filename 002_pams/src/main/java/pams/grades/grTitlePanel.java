/*
 * Builds a banner panel with a scaled logo on the left, three stacked white title lines in the
 * centre and live date and time labels on the right. init lays out every part and starts the
 * DavTimer that drives the date and time labels, which is why cleanup exists to stop it. The title
 * lines start empty and are read and written through the getters and setters.
 */
package pams.grades;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Toolkit;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;

import pams.misc.DavTimer;

import resource.ResourceManager;

public class grTitlePanel extends JPanel {

	JLabel titleA,titleB,titleC;
   	DavTimer davTimer;
   	private static final Color DK_GREEN = new Color(102,153,153);
   	private static final Color WHITE = new Color(255, 255, 255);
   	private static final Color YELLOW = new Color(250, 251, 206);
	    private ResourceManager rm = new ResourceManager();
	    	/**
	    	 * Default logo path, resolved as a class resource; the one-argument constructor
	    	 * replaces it before init reads it.
	    	 */
	    	private String _IMAGEPATH = "/images/BelbetecLogo.gif";
		public grTitlePanel(String imagePath) {
			_IMAGEPATH = imagePath;
        	init();
		}
		public grTitlePanel() {
			init();
		}

		private void init(){
			
			this.setLayout(new BorderLayout());
			
			titleA = new JLabel();
	        titleB = new JLabel(); 
	        titleC = new JLabel();
	        
	        JLabel logoLabelL = new JLabel();
	        // Three rows, one per title line, stacked top to bottom as A, B, C.
	        JPanel tradeMarkPanel = new JPanel(new GridLayout(3,1,5,5));
	        JPanel logoPanel = new JPanel(new FlowLayout());
	        JPanel dateTimePanel = new JPanel(new FlowLayout());
	        JLabel DateLabelL = new JLabel();
	        JLabel TimeLabelL = new JLabel();
	        // The timer gets the two labels to update. It is started only at the end of init, once
	        // the panel is assembled.
	        davTimer = new DavTimer(DateLabelL,TimeLabelL);
	                
	        titleA.setHorizontalTextPosition(SwingConstants.CENTER);
	        titleA.setVerticalAlignment(SwingConstants.CENTER);
	        titleA.setHorizontalAlignment(SwingConstants.CENTER);
	        titleA.setForeground(WHITE);
	                      
	        titleB.setHorizontalTextPosition(SwingConstants.CENTER);
	        titleB.setVerticalAlignment(SwingConstants.CENTER);
	        titleB.setHorizontalAlignment(SwingConstants.CENTER);
	        titleB.setForeground(WHITE);
	        
	        titleC.setHorizontalTextPosition(SwingConstants.CENTER);
	        titleC.setVerticalAlignment(SwingConstants.CENTER);
	        titleC.setHorizontalAlignment(SwingConstants.CENTER);
	        titleC.setForeground(WHITE);
	        
	        //Logo
	        logoLabelL.setIcon(new ImageIcon(Toolkit.getDefaultToolkit()
                .getImage(rm.getClass().getResource(_IMAGEPATH)).getScaledInstance(-1, 45, Image.SCALE_SMOOTH)));
	
	        logoPanel.add(logoLabelL);
	        logoPanel.setBackground(WHITE);
	        logoPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
	        
	        //Time and Date Panel
	        DateLabelL.setForeground(YELLOW);
	        TimeLabelL.setForeground(YELLOW);
	        dateTimePanel.add(DateLabelL);
	        dateTimePanel.add(TimeLabelL);
	        dateTimePanel.setBackground(DK_GREEN);
	        
	        tradeMarkPanel.setBackground(DK_GREEN);
	        tradeMarkPanel.add(titleA);
	        tradeMarkPanel.add(titleB);
	        tradeMarkPanel.add(titleC);
	        
	        setBackground(DK_GREEN);
	        setBorder(new BevelBorder(BevelBorder.LOWERED));           
	        add(logoPanel, BorderLayout.WEST);
	
	        add(tradeMarkPanel, BorderLayout.CENTER);
	        add(dateTimePanel, BorderLayout.EAST);
	        davTimer.start();
		}
		
		/**
		 * Each setter replaces the text of one title line; until set, the lines are empty.
		 */
		public void setTitleA(String value) {
			titleA.setText(value);
		}
		
		public void setTitleB(String value) {
			titleB.setText(value);
		}
		
		public void setTitleC(String value) {
			titleC.setText(value);
		}
		
		public String getTitleA() {
			return titleA.getText();
		}
		
		public String getTitleB() {
			return titleB.getText();
		}
		
		public String getTitleC() {
			return titleC.getText();
		}
		
		/**
		 * Stops the date and time timer that init started; nothing else in this panel stops it.
		 */
		public void cleanup() {
			if (davTimer!=null)
				davTimer.stoprun();
		}
}
