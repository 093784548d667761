/*
 * Shows a modal message dialog whose "Do not show this message again" box is saved for each
 * message in a setup file under txt/, named by the name argument. init builds the text area, the
 * icon and the button set chosen by style, and reads the stored showAgain value to preset the box.
 * Callers use showDlg, which either skips display or blocks until a button or the window close
 * calls dispose. dispose then writes the box state back, so a ticked box suppresses the dialog on
 * later runs.
 */
package pams.misc;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.net.URLClassLoader;

import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

import pams.sched.scSetupFileReader;
import pams.sched.scUtility;

public class ShowMessageAgainDialog extends JDialog implements ActionListener {


	private String txt_;
	private String name_;  // name of the file under txt/ in which the attribute is stored
	private stButton okButton_;
	private stButton yesButton_;
	private stButton noButton_;
	private stButton cancelButton_;
	private JCheckBox checkBox_;
	
	/**
	 * Style values picked in init's switch: OK shows one button, while YES_NO and OK_CANCEL show
	 * two buttons plus a "Proceed?" label.
	 */
	public static final  int OK = 0;
	public static final int YES_NO = 1;
	public static final int OK_CANCEL = 2;
	private int style_ = OK;
	
	public static final int NEGATIVE_ANSWER = 0;
	public static final int AFFIRM_ANSWER = 1;
	/**
	 * Stays 0 (NEGATIVE_ANSWER) unless YES or OK is pressed, so closing the window counts as a
	 * negative answer.
	 */
	private int result_ = 0;
	
	public ShowMessageAgainDialog() {
		// Uses a fresh ownerless JDialog parent, empty text, the name "null" (so the file read and
		// written is txt/null) and the OK style.
		this(new JDialog(), "", "null", 0);
	}

	public ShowMessageAgainDialog(JDialog parent, String txt, String name, int style) {
		super(parent, "Information", true);
		txt_ = txt;
		style_ = style;
		name_ = name;
		init();
	}

	public ShowMessageAgainDialog(JFrame parent, String txt, String name, int style) {
		super(parent, "Information", true);
		txt_ = txt;
		style_ = style;
		name_ = name;
		init();
	}

	public void init() {
		Container c = getContentPane();
		c.setLayout(new BorderLayout());
		TitledBorder tBor = new TitledBorder(new LineBorder(Color.black), "");
		JPanel panTxt = new JPanel(new CentreLayout());
		JTextArea text = new JTextArea(txt_);
		JPanel panPic = new JPanel(null);
		JPanel panBut = new JPanel(null);
		JScrollPane scroll = new JScrollPane(text);
		JPanel cenPan = new JPanel(new BorderLayout());
		panBut.setBackground(scUtility.panelbg);
		cenPan.setBackground(scUtility.panelbg);

		panTxt.setBackground(scUtility.panelbg);
		panPic.setPreferredSize(new Dimension(40, 300));
		panTxt.setPreferredSize(new Dimension(390, 290));
		cenPan.setPreferredSize(new Dimension(370, 270));
		cenPan.add(panPic, BorderLayout.WEST);
		cenPan.add(scroll, BorderLayout.CENTER);
		panTxt.add(cenPan);
		panTxt.setBorder(tBor);
		text.setMargin(new Insets(5, 5, 5, 5));
		c.add(panTxt, BorderLayout.CENTER);
		c.add(panBut, BorderLayout.SOUTH);
		text.setEditable(false);
		text.setLineWrap(true);
		text.setWrapStyleWord(true);
		
		
		
		okButton_ = new stButton("OK", "Click to close this dialog.");
		yesButton_ = new stButton("YES", "Click to accept.");
		noButton_ = new stButton("NO", "Click to not accept.");
		cancelButton_ = new stButton("CANCEL", "Click to not accept.");
		checkBox_ = new JCheckBox("Do not show this message again."); 
		
		panBut.setPreferredSize(new Dimension(390, 80));
    	JLabel pL = new JLabel("Proceed?");
		// A style other than 0, 1 or 2 falls to default and adds no buttons and no check box,
		// leaving only the window close to dismiss the dialog.
		switch(style_) {
			case 0:
				panBut.add(okButton_);
				panBut.add(checkBox_); 
				checkBox_.setBounds(5, 5, 300, 20);
				okButton_.setBounds(170, 35, 60, 25); 
				break;
			case 1:
				panBut.add(yesButton_);
				panBut.add(noButton_);
				panBut.add(checkBox_); 
				panBut.add(pL); 
				checkBox_.setBounds(5, 5, 250, 20);
				pL.setBounds(5,40,60,20);
				yesButton_.setBounds(135, 35, 60, 25); 
				noButton_.setBounds(205, 35, 60, 25); 
				break;
			case 2:
		    	panBut.add(okButton_);
				panBut.add(cancelButton_);
				panBut.add(checkBox_); 
				panBut.add(pL); 
				pL.setBounds(5,40,60,20);
				checkBox_.setBounds(5, 5, 250, 20);
				okButton_.setBounds(135, 35, 60, 25); 
				cancelButton_.setBounds(205, 35, 60, 25); 
				break;
			default:
				break;
		}
		// Listeners go on all four buttons even when a style does not show them; actionPerformed
		// maps YES to the OK handler and CANCEL to the NO handler.
		okButton_.addActionListener(this);
		noButton_.addActionListener(this);
		cancelButton_.addActionListener(this);
		yesButton_.addActionListener(this);
		checkBox_.addActionListener(this);
		
		checkBox_.setOpaque(false);
		try
		{
			// The icon is looked up in resource.jar relative to the working directory, and any
			// exception while loading it is only printed, so the dialog still builds.
			URLClassLoader u = new URLClassLoader(new URL[] {new URL("file:resource.jar")});        
			URL url = u.findResource("toolbarButtonGraphics/general/About24.gif");                         
			JLabel pic = new JLabel();
			pic.setIcon(new ImageIcon(url));
			panPic.add(pic);
			pic.setBounds(5, 5, 45, 30);
		} catch(Exception e) {
			e.printStackTrace();
		}
		panPic.setBackground(Color.gray);

		
		scSetupFileReader s = new scSetupFileReader("txt/" + name_);
		s.addAttribute("showAgain");
		// The box starts selected only when the stored value is exactly "false", so a missing or
		// other value keeps the message showing. The "true &&" does not change the result.
		checkBox_.setSelected(true && s.getAttributeValue("showAgain").equals("false"));
		text.setBackground(scUtility.yellowColor);
		setSize(400, 400);
		setLocation(200,100);
		// Closing from the title bar goes through the overridden dispose, so the box state is
		// saved and result_ keeps its value.
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				dispose();
			}
		});
	}

	public void actionPerformed(ActionEvent e) {
		Object o = e.getSource();
		if (o == okButton_)
			okButton_actionPerformed();
		else if (o == checkBox_)
			checkBox_actionPerformed();
		else if (o == yesButton_) 
			okButton_actionPerformed();
		else if (o == noButton_) 
			noButton_actionPerformed();
		else if (o == cancelButton_) 
			noButton_actionPerformed();
	}
    
	/**
	 * When the box is selected the dialog is not shown and 1 (AFFIRM_ANSWER) comes back at once.
	 * Otherwise show() blocks because the dialog is modal, and result_ is read after it closes.
	 */
	public int showDlg() {
		if (checkBox_.isSelected()) {
			dispose();
			return 1;
		} else {
			super.show();
			return result_;
		}
	}

	/**
	 * Shared by OK and YES: records AFFIRM_ANSWER before closing, so showDlg returns 1.
	 */
	public void okButton_actionPerformed() {
		System.out.println("Ok button clicked.");
		result_ = 1;
		dispose();
	}

	/**
	 * Shared by NO and CANCEL: records NEGATIVE_ANSWER.
	 */
	public void noButton_actionPerformed() {
		System.out.println("no button clicked.");
		result_ = 0;
		dispose();
	}

	public void checkBox_actionPerformed() {
		System.out.println("Check Box clicked.");
	}

	/**
	 * Every close path runs through here, including the skipped-display path in showDlg. Each
	 * close rewrites "showAgain" with the opposite of the box's current state.
	 */
	public void dispose() {    
		System.out.println("Dispose called.");
    	super.dispose();
    	scSetupFileReader s = new scSetupFileReader("txt/" + name_);
		s.addAttribute("showAgain");
		// Stores "false" when the box is ticked, which init reads back to preselect the box and
		// showDlg then uses to skip the dialog.
		s.editAttribute("showAgain", !checkBox_.isSelected() + "");
		s.writeAttributes();
    }

}
