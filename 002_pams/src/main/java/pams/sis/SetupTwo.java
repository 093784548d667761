package pams.sis;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.List;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import pams.Master;
import pams.misc.PAMSFrame;

/**
 * Setup dialog where the user picks years, a district and an audit type; the results are left in
 * public static fields for the caller to read.
 */
public class SetupTwo extends JDialog implements ActionListener, MouseListener
{

	/*
	 * @Variables
	 */
	private JPanel main_pnl							= new JPanel();
	private Statement statement						= null;
	private Frame owner;

	/**
	 * Set to "cancel" when Cancel is pressed, so a caller can tell a cancel from a completed
	 * setup.
	 */
	public static String theLabelText				= "";
	/**
	 * SQL fragment built from the selected years, for example " styear in ('2005','2006') ".
	 */
	public static String staticYear					= " styear in (";
	public static String staticDistrict				= "";
	/**
	 * Becomes "social" or "sidno" after Begin, or "return" after the Return button.
	 */
	public static String staticType					= ""; //social, sidno, return

	private JButton begin_btn						= new JButton("Begin");
	private JButton cancel_btn						= new JButton("Cancel");

	private JTextField district_txt					= new JTextField();

	private JLabel main_lbl							= new JLabel("");
	private JLabel years_lbl						= new JLabel("Year(s)");
	private JLabel district_lbl						= new JLabel("District");

	private Dimension dim							= new Dimension(80,24);

	private List years_list;

//colors
	private Color greenColor						= new Color(59, 204, 206);
	private Color lightGreenColor					= new Color(204, 255, 204);
	private Color yellowColor						= new Color(250, 251, 206);
	private Color darkBlue							= new Color(149, 181, 234);
	
//option button
	private JCheckBox ssn_cbx						= new JCheckBox("Audit SSN", true);
	private JCheckBox sid_cbx						= new JCheckBox("Audit SIDNO", false);
	private ButtonGroup group						= new ButtonGroup();

	/*
	 * @Constructor
	 */
	public SetupTwo(	Frame frame, String title, String labelText, boolean modal, 
						Statement stmt)
	{
		super(frame, title, modal);
		if(frame != null) { 
			// The cast throws ClassCastException if the frame is a Frame that is not a JFrame.
			owner = (javax.swing.JFrame) frame; 
		}
		if(stmt == null) { 
			// With no statement the dialog is never filled or shown; the no-argument test
			// constructor takes this path.
			return; 
		}
		this.statement = stmt;

//--------------get label text from calling program
		if(labelText != null) {
			theLabelText = labelText;
		}
//-------------fill in listbox and textfield based on active statement
		setData();//but must be already fetched on building list and label
		try {
			jbInit();
		}
		catch(Exception ex) {
			ex.printStackTrace();
		}

		pack();
		setLocationRelativeTo(owner);
		setVisible(true);
	}

	public static void main(String[] args)
	{
	//test
		new SetupTwo();
	}

	public SetupTwo()
	{
		this(null, "", "", false, null);
	//for test purposes
	}

	/*
	 * @Constructor
	 */
	public SetupTwo(Master master)
	{
		if(master == null) { 
			return; 
		}
		try{
		// Builds and shows a separate dialog; this instance itself is never set up or shown.
		new SetupTwo(	null, 
						"Setup Dialog", 
						"", 
						false, 
						PAMSFrame.getConnection().createStatement() );
		}
		catch(SQLException e) {
			JOptionPane.showMessageDialog(this, "SQL ERROR","Failed to create Statement!",JOptionPane.ERROR_MESSAGE);
		}
	}

/*
 * @initiate the setupFrame
 */
void jbInit() throws Exception
{
	main_pnl.setBorder(BorderFactory.createEmptyBorder(5,20,10,20));
	main_pnl.setLayout(new BoxLayout(main_pnl, BoxLayout.Y_AXIS) );
	main_pnl.setBackground(yellowColor);
	this.main_lbl.setText(theLabelText);

	this.main_lbl.setFont( new Font("arial", Font.BOLD, 15) );
	this.main_lbl.setAlignmentX(Component.CENTER_ALIGNMENT);
	this.years_lbl.setAlignmentX(Component.CENTER_ALIGNMENT);
	this.district_lbl.setAlignmentX(Component.CENTER_ALIGNMENT);

	district_txt.setPreferredSize(dim);
	district_txt.setHorizontalAlignment(JTextField.CENTER);

	district_txt.setBackground(Color.white);

	main_pnl.add(main_lbl);
	main_pnl.add(years_lbl);
	// years_list is null if the years query failed, and adding a null component throws an
	// exception.
	main_pnl.add(years_list);
	main_pnl.add(district_lbl);
	main_pnl.add(district_txt);

	begin_btn.setFocusPainted( false );
	begin_btn.setBackground(lightGreenColor);
	begin_btn.setActionCommand("begin");
	begin_btn.addActionListener(this);
	begin_btn.addMouseListener(this);
	begin_btn.setPreferredSize(dim);

	cancel_btn.setFocusPainted( false );
	cancel_btn.setBackground(lightGreenColor);
	cancel_btn.setActionCommand("cancel");
	cancel_btn.addActionListener(this);
	cancel_btn.addMouseListener(this);
	cancel_btn.setPreferredSize(dim);
//------------well now its time for the option radio buttons
	JPanel checkbox_pnl = new JPanel(new FlowLayout(FlowLayout.CENTER, 20, 10));
	checkbox_pnl.setBackground(yellowColor);

	ssn_cbx.setBackground(yellowColor);
	sid_cbx.setBackground(yellowColor);
	group.add(ssn_cbx);
	group.add(sid_cbx);
	checkbox_pnl.add(ssn_cbx);
	checkbox_pnl.add(sid_cbx);
	
	main_pnl.add(checkbox_pnl);

	JPanel button_pnl = new JPanel(new FlowLayout(FlowLayout.CENTER, 20, 10));
	button_pnl.setBackground(yellowColor);
	button_pnl.add(begin_btn);
	button_pnl.add(cancel_btn);
	
	main_pnl.add(button_pnl);


	getContentPane().add(main_pnl);
}

/*
 * @fill in listbox and textfield based on active statement
 */
private void setData()//...called from constructor(s)
{
//-------query to get items on years_list
	ResultSet rsData				= null;
	try{
	//fill in the list of years
		rsData = statement.executeQuery(
			"select distinct btrim(styear) as year from stu0001 " +
			"where btrim(styear) != '' and styear is not null " +
			"order by year");
		// Moving to the last row gives the row count used to size the list; this needs a
		// scrollable result set.
		rsData.last();
		// The second argument allows several years to be selected at once.
		years_list = new List(rsData.getRow(), true);

		// Goes back before the first row so the loop below reads every row.
		rsData.beforeFirst();
		while (rsData.next()) {
			years_list.add(rsData.getString("year"));
		}
	//diagnostic only
		if(years_list.getItemCount() < 1)
		{
			System.out.println("Error getting setup Years");
		}//--------end if

//now lets fill in the text box
//add the district chosen for the area
		rsData = statement.executeQuery(
			"select count(stdistrict), btrim(stdistrict) as district from stu0001 " +
			"group by stdistrict " +
			"order by count desc ");
		if(rsData.next()) {
			district_txt.setText ( rsData.getString("district") );//this is the primary setting
		}
		else
		{
			System.out.println("Error getting setup District");
		}//--------end if - else
	
//-------free resources
		rsData.close();
	}//-----------end try
	catch(SQLException ex)
	{
		javax.swing.JOptionPane.showMessageDialog(	owner, 
						"SQL Error in Setup Method.\n"+ex,
						"SQL ERROR", 
						javax.swing.JOptionPane.ERROR_MESSAGE);
	}//-----------end catch
}//-----------end setData

/*
 * @Action listener for button clicks
 */
public void actionPerformed(ActionEvent e)
{
	String command = e.getActionCommand();
	// After Begin, Cancel turns into Return, so a second press reports "return" instead of
	// cancelling.
	if(command.equals("begin"))
	{
//------remove my options after cancel pressed
		cancel_btn.setText("Return");
		cancel_btn.setActionCommand("return");

//---------retrieve the list of item selected
		String[]items = years_list.getSelectedItems();
		// Reset on each press so years from an earlier attempt are not carried over.
		staticYear = " styear in (";
		if(items.length < 1)
		{
			new MyDialog(	this, "Setup Error", 
							"You did not select a year or years.\nPlease select year(s) and click 'Begin' again.",
							true );
			return;
		}//--------end if

//-------run through them
		for(int i = 0; i < items.length; i++)
		{
			// Every year except the last ends with a comma and the last closes the list, for
			// example 2005, 2006 gives " styear in ('2005','2006') ".
			if(i < (items.length -1)) {
				staticYear = staticYear + "'" + items[i] + "',";
			}
			else {
				staticYear = staticYear + "'" + items[i] + "') ";
			}
		}//--------end for init
//------get district number from txt field
		staticDistrict = district_txt.getText().trim();
		if(staticDistrict.length() < 1)
		{
			new MyDialog(	this, "Setup Error", 
							"You did not enter your district number.\nPlease enter your district number and click 'Begin' again.",
							true );
			return;
		}//--------end if

//----get name of option used since its not coming across to next jfrm
		if(ssn_cbx.isSelected()) {
			staticType = "social";
		}
		else {
			staticType = "sidno";
		}
//-------now its time to close window
		setVisible(false);//i.e. complete jobs
	}//-----------end if - else if(begin)
	else if(command.equals("cancel"))
	{
//-------return cancel message
		theLabelText = "cancel";
//-------close window
		setVisible(false);//i.e. complete jobs
		// Only the cancel path disposes; the other paths just hide so the caller can still read
		// state.
		dispose();
	}//--------end else if(cancel)
	else if(command.equals("return"))
	{
//-------make the return statement
		staticType = "return";
		setVisible(false);//i.e. complete jobs
	}//--------end else if(return)
}//-----------End actionPerformed

/*
 * @Mouse listener for button mouseovers
 */
public void mouseEntered(MouseEvent e)
{
	// The cast holds only because this listener is added only to the two buttons.
	JButton tmp = (JButton) e.getComponent();
	tmp.setBackground(darkBlue);
}//-----------End mouseEntered

public void mouseExited(MouseEvent e)
{
	JButton tmp = (JButton) e.getComponent();
	tmp.setBackground(lightGreenColor);
}//-----------End mouseExited

public void mouseReleased(MouseEvent e){}
public void mousePressed(MouseEvent e){}
public void mouseClicked(MouseEvent e){}

/*
 * @Method to make a session. I.e., 06/2006 will be 0506
 */
private String makeSession()
{
	String session			= "";

	java.text.SimpleDateFormat df	= new java.text.SimpleDateFormat("MM/yyyy");
	String date				= df.format(new java.util.Date());
	String year				= date.substring(date.indexOf("/") + 1, date.length());//e.g. 2006
	String month			= date.substring(0,date.indexOf("/"));//e.g. 06

	// July to December starts a session that runs into the next year, for example 09/2006 gives
	// "0607" and 03/2006 gives "0506".
	if( Integer.parseInt(month)>6 )
	{
		session		= year.substring(2,4) + String.valueOf(Integer.parseInt(year) + 1).substring(2,4);
	}
	else
	{
		session		= String.valueOf(Integer.parseInt(year) - 1).substring(2,4) + year.substring(2,4);
	}

	return session;
}//-------end makeSession

}//------------EOF SetupTwo
