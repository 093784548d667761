/*
 * Builds and shows a Swing menu window from which the user starts employee report programs, each
 * by constructing its class with the shared Master. The constructor checks access first. When the
 * Master's pk flag is "Y", a secadd lookup for "Staff"/"Employee Reports" supplies a permission
 * code, and "NA" shows a denial dialog and stops before any window is built. Otherwise jbInit lays
 * out the buttons with absolute bounds and makes the frame visible. Closing only hides the frame.
 */
package pams.empsub;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;

import pams.Master;
import pams.misc.PAMSLabel;
import pams.misc.secadd;
import pams.misc.showDialog;

/**
 * Title:        Employee Menu
 */
public class esEmployeeReports extends JFrame
{
	showDialog myDialog;
	esStaffCallList staffCallList;
	Master myMaster;
	JScrollPane jScrollPane1 = new JScrollPane();
	TitledBorder titledBorder1;
	JPanel mainPanel = new JPanel();
	JPanel jPanel1 = new JPanel();
	JPanel jPanel2 = new JPanel();
	JPanel jPanel3 = new JPanel();

	JButton mainCloseButton = new JButton();
	JButton subsListButton = new JButton();
	JButton bdayButton = new JButton();
	JButton objfunctButton = new JButton();
	JButton cellphoneButton = new JButton();

	/**
	 * Shared background colour, applied in jbInit to the frame and all three panels.
	 */
	Color moss = new Color(102,153,153);

	boolean hasKP = false;
	private String schoolNumberS = "";
	private String schoolDistrictS = "";
	private String Permit = "";

	Container thisPane;

	public esEmployeeReports(Master m)
	{
		// The comparison ignores case, so "y" also triggers the permission lookup; any other value
		// grants "RW" with no lookup.
		if(m.pk.equalsIgnoreCase("Y"))
		{
			hasKP = true;
			secadd thisAdd = new secadd(m,"Staff","Employee Reports");
			Permit = thisAdd.passType;

			schoolNumberS = thisAdd.schoolNumberS;
			schoolDistrictS = thisAdd.schoolDistrictS;

			// Only the exact, case-sensitive code "NA" denies access; any other passType from
			// secadd goes on to build the window.
			if(Permit.equals("NA"))
			{
				JDialog messWindow = new JDialog();
				Container tempCon = messWindow.getContentPane();
				tempCon.setLayout(new GridLayout(1,1));
				tempCon.setBackground(Color.lightGray);
				PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.","",true,false);
				tempCon.add(WarningMessage);
				messWindow.addWindowListener
				(
					new WindowAdapter()
					{
						public void windowClosing(WindowEvent we)
						{
							// Inside this anonymous adapter, dispose() resolves to the enclosing
							// esEmployeeReports frame, which has not been shown, not to
							// messWindow.
							dispose();
						}
					}
				);
				messWindow.setBounds(150,250,500,50);
				messWindow.show();
				// Returning here leaves myMaster and thisPane null, and jbInit never runs, so this
				// instance has no report buttons.
				return;
			}//No Permissions Fail
		}//Keys To The Program Check
		else
		{
			Permit = "RW";//Full Access
		}
		try
		{
			// Both fields must be set before jbInit, because the button listeners created there
			// read them when clicked.
			myMaster = m;
			thisPane = getContentPane();
			jbInit();
		}
		catch(Exception e)
		{
			// A layout failure is only printed, and the constructor still completes; the window
			// appears only if jbInit reached its final setVisible call.
			e.printStackTrace();
		}
	} //end constructor

	private void jbInit() throws Exception
	{
		titledBorder1 = new TitledBorder("");
		// With a null layout, each component below is placed by its setBounds rectangle, so moving
		// one means editing those numbers by hand.
		getContentPane().setLayout(null);
		// Closing this window with the title bar hides it, the same as the Close button.
		this.setDefaultCloseOperation(WindowConstants.HIDE_ON_CLOSE);
		this.setTitle("Print Employee Reports    "+getVersion());
		jScrollPane1.setBorder(titledBorder1);
		titledBorder1.setTitle("Select report to print");
		mainPanel.setBorder(BorderFactory.createLoweredBevelBorder());
		mainPanel.setLayout(null);
		jPanel1.setLayout(null);
		jPanel1.setBorder(BorderFactory.createLoweredBevelBorder());
		jPanel1.setMaximumSize(new Dimension(32767, 32767));
		jPanel1.setPreferredSize(new Dimension(14, 14));
		jPanel2.setBorder(BorderFactory.createLoweredBevelBorder());
		jPanel3.setBorder(BorderFactory.createLoweredBevelBorder());

		mainCloseButton.setBorder(BorderFactory.createRaisedBevelBorder());
		mainCloseButton.setToolTipText("Quit This Program");
		mainCloseButton.setText("Close");
		mainCloseButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				mainCloseButton_actionPerformed(e);
			}
		});

		subsListButton.setBorder(BorderFactory.createRaisedBevelBorder());
		subsListButton.setToolTipText("Print Employee's Demographic Information");
		subsListButton.setText("Staff Call List");
		subsListButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				subsListButton_actionPerformed();
			}
		});

		bdayButton.setBorder(BorderFactory.createRaisedBevelBorder());
		bdayButton.setToolTipText("Print Employee Birthday Information");
		bdayButton.setText("Staff Birthday Demo Info");
		bdayButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				try
				{
					// The new report object is not stored. Any exception raised while constructing
					// it, whatever its cause, gets the same "Can not find" dialog and is printed
					// to standard output.
					new esStaffBirthDayList(myMaster);
				}
				catch (Exception subbdayListEx)
				{
					myDialog = new showDialog(thisPane,"Can not find the Birthday Program - Contact JPAMS");
					System.out.println("Exception subbdayListEx is: "+subbdayListEx);
				}
			}
		});

		objfunctButton.setBorder(BorderFactory.createRaisedBevelBorder());
		objfunctButton.setToolTipText("Print Employee Object Function Codes");
		objfunctButton.setText("Staff Obj Funct List");
		objfunctButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				try
				{
					new esStaffobjfunctList(myMaster);
				}
				catch (Exception subobjListEx)
				{
					myDialog = new showDialog(thisPane,"Can not find the Object Function Program - Contact JPAMS");
					System.out.println("Exception subobjListEx is: "+subobjListEx);
				}
			}
		});

		cellphoneButton.setBorder(BorderFactory.createRaisedBevelBorder());
		cellphoneButton.setToolTipText("Print Call List With Cell Phone");
		cellphoneButton.setText("Cell Phone Call List");
		cellphoneButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				try
				{
					// Handled like the Object Function button; only the dialog text differs.
					new esStaffCallListCellPhone(myMaster);
				}
				catch (Exception subobjListEx)
				{
					myDialog = new showDialog(thisPane,"Can not find the Cell Phone Program - Contact JPAMS");
					System.out.println("Exception subobjListEx is: "+subobjListEx);
				}
			}
		});

		// The scroll pane fills most of the 680x480 frame and ends at y=382, leaving the Close
		// button at y=403 below it.
		jScrollPane1.setBounds(new Rectangle(12, 16, 645, 366));
		mainCloseButton.setBounds(new Rectangle(275, 403, 104, 31));

		getContentPane().add(jScrollPane1, null);
		getContentPane().add(mainCloseButton, null);

		jScrollPane1.getViewport().add(mainPanel, null);

		jPanel1.setBounds(new Rectangle(10, 12, 185, 308));
		mainPanel.add(jPanel1);

		// Buttons sit 50 pixels apart (y = 8, 58, 108, 158), each 26 high, inside the 185x308
		// jPanel1, so a fifth would go at y = 208.
		subsListButton.setBounds(new Rectangle(2, 8, 176, 26));
		jPanel1.add(subsListButton);

		bdayButton.setBounds(new Rectangle(2, 58, 176, 26));
		jPanel1.add(bdayButton);

		objfunctButton.setBounds(new Rectangle(2, 108, 176, 26));
		jPanel1.add(objfunctButton);

		cellphoneButton.setBounds(new Rectangle(2, 158, 176, 26));
		jPanel1.add(cellphoneButton);

		// jPanel2 and jPanel3 hold no components; they fill the columns to the right of jPanel1,
		// spanning x 198–408 and 411–619.
		jPanel3.setBounds(new Rectangle(411, 12, 208, 308));
		jPanel2.setBounds(new Rectangle(198, 12, 210, 308));
		mainPanel.add(jPanel3);
		mainPanel.add(jPanel2);
		setBackground(moss);
		mainPanel.setBackground(moss);
		jPanel1.setBackground(moss);
		jPanel2.setBackground(moss);
		jPanel3.setBackground(moss);

		this.setSize(680,480);
		// Constructing the frame is enough to display it, so callers need not call setVisible
		// themselves.
		this.setVisible(true);
	}

	String getVersion()
	{
    	// Appended to the window title in jbInit.
    	return("v0812041130 MLM");
	}

	/**
	 * Hides the frame the same way as mainCloseButton_actionPerformed.
	 */
	void mainCloseB_actionPerformed()
	{
		this.setVisible(false);
	}

	void mainCloseButton_actionPerformed(ActionEvent e)
	{
		// Hides rather than disposes, so the frame keeps its state and can be shown again with
		// setVisible(true).
		this.setVisible(false);
	}

	void subsListButton_actionPerformed()
	{
		try
		{
			// Unlike the other report buttons, this one keeps its report object in staffCallList,
			// and each click replaces it with a new instance.
			staffCallList = new esStaffCallList(myMaster);
		}

		catch (Exception subListEx)
		{
			// getContentPane() returns the same container that was stored in thisPane.
			myDialog = new showDialog(getContentPane(),"Can not find program to print\nthe subs list - contact PAMS");
			System.out.println("Exception subListEx is: "+subListEx);
		}
	}

}//end class
