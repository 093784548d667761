/*
 * Builds a bold-font keypad button whose look follows the mouse. Each constructor stores any given
 * font size, colors or tool tip into the public fields and then calls setup. setup applies those
 * fields and attaches one listener. That listener lowers the bevel while the button is pressed and
 * raises it on release. On hover it switches to the mousePassColor background with mouseFontColor
 * text, and on exit it restores keyBackColor and keyForeColor.
 */
package pams.misc;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.DefaultButtonModel;
import javax.swing.JButton;
import javax.swing.border.BevelBorder;

/**
 * Used to lay out the keypad.  Gives visual
 * indications of the button being pressed.
 */

public class PAMSKeyButton extends JButton {

	
	/**
	 * These defaults apply to any color a constructor is not given. By default mouseFontColor
	 * equals this background, so hovered text takes the resting background shade.
	 */
	public Color keyBackColor = new Color(250, 251, 215);
	public Color mousePassColor = new Color(104, 255, 255);
	public Color mouseFontColor = new Color(250, 251, 215);
	public Color keyForeColor = new Color(55, 200, 200);
	public Color yellowColor = new Color(250, 251, 206);
	public int FontSize = 12;
	public String FontName = "Dialog";
	
	public PAMSKeyButton(String ButtonText) {

		super(ButtonText);
		setup();	
	}
	
	public PAMSKeyButton(String ButtonText, int fontSize) {

		super(ButtonText);		
		
		FontSize = fontSize;
		
		setup();	
	}
	
	public PAMSKeyButton(String ButtonText, int fontSize, String toolTip) {

		super(ButtonText);		
		
		FontSize = fontSize;
		
		setToolTipText(toolTip);
		
		setup();	
	}
	
	public PAMSKeyButton(String ButtonText, String tip) {

		super(ButtonText);		
		
		setToolTipText(tip);
		
		setup();	
	}
		public PAMSKeyButton(String ButtonText, int fontSize, Color KeyForeColor, 
						Color KeyBackColor, Color MousePassColor, Color MouseFontColor) {

			super(ButtonText);		
			
			FontSize = fontSize;
			
			keyForeColor = KeyForeColor;
			keyBackColor = KeyBackColor;
			mousePassColor = MousePassColor;
			mouseFontColor = MouseFontColor;
					
			// setup must run last in every constructor, because it reads FontSize and the color
			// fields to build the font and the initial colors.
			setup();	
	}
		
	public PAMSKeyButton(String ButtonText, int fontSize, Color KeyForeColor, 
							Color KeyBackColor, Color MousePassColor) {
	

		super(ButtonText);		
		
		FontSize = fontSize;
		
		keyForeColor = KeyForeColor;
		keyBackColor = KeyBackColor;
		mousePassColor = MousePassColor;
		
		// mouseFontColor is not a parameter here, so hover text keeps its default color.
		setup();	
	}
	
	public PAMSKeyButton(String ButtonText, String toolTip, int fontSize, 
						Color KeyForeColor, Color KeyBackColor, Color MousePassColor) {

		super(ButtonText);		
			
		setToolTipText(toolTip);

		FontSize = fontSize;
		
		keyForeColor = KeyForeColor;
		keyBackColor = KeyBackColor;
		mousePassColor = MousePassColor;
		
		setup();	
	}
	
	
	private void setup() {
		
		this.setFont(new Font(FontName, Font.BOLD, FontSize ));
		this.setForeground(keyForeColor);
		this.setBorder(new BevelBorder(BevelBorder.RAISED));
		this.setModel(new DefaultButtonModel());
		this.setBackground(keyBackColor);

		/*
			Changes color of button as mouse hovers or is down
		*/		
		addMouseListener(new MouseAdapter(){
				
				public void mousePressed(MouseEvent me){
								
					setBorder(new BevelBorder(BevelBorder.LOWERED));
				}
				
				public void mouseReleased(MouseEvent me){
					
					setBorder(new BevelBorder(BevelBorder.RAISED));
				}
				
				// The handlers read the color fields each time an event fires. A color changed
				// after construction therefore shows on the next hover or exit, not at once.
				public void mouseEntered(MouseEvent me){
					
					setBackground(mousePassColor);		
					
					
					PAMSKeyButton.this.setForeground(mouseFontColor);
					
				}
				
				public void mouseExited(MouseEvent me){
					
					setBackground(keyBackColor);
					
					PAMSKeyButton.this.setForeground(keyForeColor);
				}
							
				
		});

}  // end method		
}  // end class PAMSKeyButton
