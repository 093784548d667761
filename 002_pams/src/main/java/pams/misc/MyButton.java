/*
 * Button with a tooltip that tries the Windows look, printing any failure and keeping its default
 * look.
 */
package pams.misc;

import com.sun.java.swing.plaf.windows.WindowsButtonUI;

import javax.swing.JButton;

public class MyButton extends JButton 
{
	public MyButton(String text, String tip)
	{
		super(text);
		this.setToolTipText(tip);
		try {
			WindowsButtonUI ui = new WindowsButtonUI();
			setUI(ui);
			
		} catch (Exception e) { e.printStackTrace();}
	}
}
