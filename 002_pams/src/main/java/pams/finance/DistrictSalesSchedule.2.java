package pams.finance;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import pams.misc.GetADate;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSLabel;
import pams.ui.UIButton;

	/**
	 * Frame that asks for a login, a working year and invoice options, then loads the sales tables
	 * for that year. Nothing is loaded until a login succeeds.
	 */
	public class DistrictSalesSchedule extends JFrame implements Runnable
	{
		private Connection con = null;
		boolean testdata = false;

		private JCheckBox includeCallK = new JCheckBox();
		private JCheckBox includeSpedK = new JCheckBox();
		private JCheckBox includeEMK = new JCheckBox();
		private JCheckBox includeOtherK = new JCheckBox();

		private JDialog PassDialog = new JDialog( this );
		private JPanel SetupBottomPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));

		private UIButton OKPass = new UIButton("   OK   ");
		private UIButton CancelPass = new UIButton("Cancel");
		private JTextField PassT = new JTextField();
		private JTextField DistT = new JTextField();
		private static int pass=0;
		private boolean passwordOK=false;
		private Color panelbg = new Color(102,153,153);
		private String TP = "";

		private JPanel SetupPassBottomPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
		private JPanel SetupPanel = new JPanel(new BorderLayout());
		/**
		 * Counts login attempts. It is static, so every instance of this class shares it, and it
		 * is reset to 0 on success, cancel or lockout.
		 */
		private static int passCount = 0;
		public Color lightGreenColor = new Color(204,255, 204);
		public Color lightBlueColor = new Color(204,255,255);
		private ResultSet myRS4 = null;
		private String CurrentYear = "";
		private PAMSComboBox yearC = null;
		private static String YearString = "";
		private static String oldYearString = "BUDGET PROPOSAL FOR ";

		JTextField invoiceDateT = new JTextField();
		JTextField dueDateT = new JTextField();
		JCheckBox charterK = new JCheckBox();

		/**
		 * Builds and shows the login dialog. Each call makes new user and password fields,
		 * pre-fills the user name with "operator" and sets the invoice date to today.
		 */
		public void callPassword()
		{
			Date tdate = new Date();
			// Gives two-digit month and day with a four-digit year, so the invoice date is always
			// 10 characters.
			SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
			String invDate = sdf.format(tdate);
			invoiceDateT.setText(invDate);

			dueDateT.setText("");

			PassDialog.setTitle("Password Dialog");
			pass++;
			PassT = new JTextField();
			DistT = new JTextField();
			PassT.setText("");
			DistT.setText("operator");
			DistT.setEditable( true );
			PassT.setEditable( true );
			JPanel SetupTitlePanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
			// Twelve rows: a blank row, Row1 to Row10, then a second blank row. Adding a row means
			// raising this count.
			JPanel SetupCenterPanel = new JPanel(new GridLayout(12,1));

			JPanel Row1 = new JPanel(new GridLayout(1,2));
			JPanel Row2 = new JPanel(new GridLayout(1,2));
			JPanel Row3 = new JPanel(new GridLayout(1,2));
			JPanel Row4 = new JPanel(new GridLayout(1,2));
			JPanel Row5 = new JPanel(new GridLayout(1,2));
			JPanel Row6 = new JPanel(new GridLayout(1,2));
			JPanel Row7 = new JPanel(new GridLayout(1,2));
				JPanel Row8 = new JPanel(new GridLayout(1,2));
				JPanel Row9 = new JPanel(new GridLayout(1,2));
				JPanel Row10 = new JPanel(new GridLayout(1,2));
			JPanel BlankRow = new JPanel(new GridLayout(1,1));
			JPanel BlankRow2 = new JPanel(new GridLayout(1,1));
			BlankRow.setBackground(panelbg);
			BlankRow2.setBackground(panelbg);
			SetupCenterPanel.setBackground(panelbg);
			SetupCenterPanel.setBorder(null);
			SetupBottomPanel.setBackground(panelbg);
			SetupBottomPanel.setBackground(panelbg);
			SetupTitlePanel.setBackground(panelbg);
			PAMSLabel Title = new PAMSLabel("ENTER PASSWORD","",false,false);
			PAMSLabel District = new PAMSLabel("    User Name","",false,false);
			PAMSLabel Password = new PAMSLabel("    Password ","",false,false);
			PAMSLabel yearL = new PAMSLabel("   Current Year ", "This year is used for inside table data.", true, false);

			Row1.setBackground(panelbg);
			Row2.setBackground(panelbg);
			Row3.setBackground(panelbg);
			Row4.setBackground(panelbg);
			Row5.setBackground(panelbg);
			Row6.setBackground(panelbg);
			Row7.setBackground(panelbg);
				Row8.setBackground(panelbg);
				Row9.setBackground(panelbg);
				Row10.setBackground(panelbg);

			charterK.setBackground(panelbg);
			includeCallK.setBackground(panelbg);
				includeEMK.setBackground(panelbg);
				includeSpedK.setBackground(panelbg);
				includeOtherK.setBackground(panelbg);

			SetupTitlePanel.add(Title);
			PassDialog.setLocation(300,250);
			PassDialog.getContentPane().add(SetupPanel);
			PassDialog.setSize(new Dimension(330,320));
			SetupPanel.setSize(new Dimension(330,320));
			DistT.setPreferredSize(new Dimension(75,17));
			PassT.setPreferredSize(new Dimension(75,17));
			Row1.add(District);
			Row1.add(DistT);
			DistT.setBackground(lightBlueColor);
			Row2.add(Password);
			Row2.add(PassT);
			PassT.setBackground(lightGreenColor);
			// On the first call CurrentYear is still empty, so no year matches and nothing is
			// selected.
			yearC = new PAMSComboBox( getYears() );
			yearC.setSelectedItem(CurrentYear);
			Row3.add(yearL);
			Row3.add(yearC);

			JLabel invoiceL = new JLabel("Invoice Date:");
			Row4.add(invoiceL);
			Row4.add(invoiceDateT);

			invoiceDateT.addMouseListener(
				new MouseAdapter()
				{
					public void mouseClicked(MouseEvent me)
					{
						GetADate newdate = new GetADate(invoiceDateT.getText(),DistrictSalesSchedule.this);
						invoiceDateT.setText(newdate.UsersInputDate);
					}
				});

			JLabel dueDateL = new JLabel("Due Date:");
			Row5.add(dueDateL);
			Row5.add(dueDateT);

			dueDateT.addMouseListener(
				new MouseAdapter()
				{
					public void mouseClicked(MouseEvent me)
					{
						GetADate newdate = new GetADate(dueDateT.getText(),DistrictSalesSchedule.this);
						dueDateT.setText(newdate.UsersInputDate);
					}
				});

			JLabel charterL = new JLabel ("Charter:");
			Row6.add(charterL);
			Row6.add(charterK);

			JLabel includeCallL = new JLabel ("Include JCall on Invoice");
			Row7.add(includeCallL);
			Row7.add(includeCallK);
			
				JLabel includeSpedL = new JLabel ("Include JC Sped on Invoice");
				Row8.add(includeSpedL);
				Row8.add(includeSpedK);
				JLabel includeEML = new JLabel ("Include JEM on Invoice");
				Row9.add(includeEML);
				Row9.add(includeEMK);
				JLabel includeOTHERL = new JLabel("Include OTHER on Invoice");
				Row10.add(includeOTHERL);
				Row10.add(includeOtherK);

			yearC.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent ae){try{
						String tempYear = yearC.getSelectedItem().toString();
						// The year item must have at least 4 characters. For example, "2324"
						// becomes "2023/2024". A shorter item throws
						// StringIndexOutOfBoundsException, which the NullPointerException catch
						// below does not handle.
						String thisYearS = "20" + tempYear.substring(0,2) + "/" + "20" + tempYear.substring(2,4);
						YearString = oldYearString + thisYearS;
						String SelectS = "SELECT DISTINCT dsproject FROM dsales WHERE dsyear = ?";
						System.out.println(SelectS);
						try{
							// A scroll-insensitive result set is needed so that last() can move to
							// the end and getRow() can give the row count.
							PreparedStatement yearStmt = con.prepareStatement(SelectS, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
							yearStmt.setString(1, tempYear);
							myRS4 = yearStmt.executeQuery();
							// After last(), getRow() is the number of distinct projects, or 0 when
							// there are none.
							myRS4.last();

							System.out.println(myRS4.getRow());
							// Create the cells for a year that has no project data yet
							if(myRS4.getRow()<2){
								CellDialog cellCatch = new CellDialog(tempYear, con);
								cellCatch.create_AllCells();
							}
							
						}catch(SQLException sqle){
							sqle.printStackTrace();
							JOptionPane.showMessageDialog(DistrictSalesSchedule.this, "There was an error selecting dsproject from dslales", "Error", JOptionPane.ERROR_MESSAGE);
						}

						}catch(NullPointerException npe){npe.printStackTrace();}

				}});
			yearC.setBackground(lightGreenColor);

			SetupCenterPanel.add(BlankRow);
			SetupCenterPanel.add(Row1);
			SetupCenterPanel.add(Row2);
			SetupCenterPanel.add(Row3);
			SetupCenterPanel.add(Row4);
			SetupCenterPanel.add(Row5);
			SetupCenterPanel.add(Row6);
				SetupCenterPanel.add(Row7);
				SetupCenterPanel.add(Row8);
				SetupCenterPanel.add(Row9);
				SetupCenterPanel.add(Row10);
			SetupCenterPanel.add(BlankRow2);
			BlankRow2.setBorder(null);

			PassT.addKeyListener
			(
			new KeyListener()
			{
				public void keyPressed(KeyEvent ke)
				{
					// Pressing Enter here runs the same check as the OK button, so the two blocks
					// must be changed together.
					if(ke.getKeyCode()==ke.VK_ENTER)
					{
						boolean OK = false;
						// The count goes up before the test. Attempts 1 to 3 can retry, and a
						// failed fourth attempt closes both the frame and the dialog.
						passCount++;
						// Compares TP, the text gathered by keyTyped, not the field text, because
						// the field only holds asterisks.
						if(TP.equalsIgnoreCase("PASSWORD_PLACEHOLDER"))
						{
							passwordOK = true;
						
							// Even with the right password, the user name must be "operator" for
							// the login to go on.
							if(DistT.getText().equalsIgnoreCase("operator"))
							{
								passwordOK=true;
							}else 
							{

								if(passCount < 4)
								{
									if(OK==false)
									{
										TP="";
										JOptionPane.showMessageDialog(DistrictSalesSchedule.this,"You've entered the incorrect Password. Please reenter.","Password error",JOptionPane.INFORMATION_MESSAGE);
										passwordOK=false;
										PassT.setText("");
										PassDialog.show();
									}
									else
									{
										passCount = 0;
										DistrictSalesSchedule.this.dispose();
										PassDialog.removeAll();
										PassDialog.dispose();
									}
								}
							}
						}else
						{
							if(OK==false)
							{
								if(passCount < 4)
								{
									TP="";
									JOptionPane.showMessageDialog(DistrictSalesSchedule.this,"You've entered the incorrect Password. Please reenter.","Password error",JOptionPane.INFORMATION_MESSAGE);
									passwordOK=false;
									PassT.setText("");
									PassDialog.show();
								}
								else
								{
									passCount = 0;
									DistrictSalesSchedule.this.dispose();
									PassDialog.removeAll();
									PassDialog.dispose();
								}
							}
						}
						if(passwordOK)
						{

							// The charter connection is switched before reloadTables so the tables
							// are read from the chosen database.
							if(charterK.isSelected())
							{
								JOptionPane.showMessageDialog(DistrictSalesSchedule.this,"Changing Connection to charter data", "Notification", JOptionPane.INFORMATION_MESSAGE);
								getCharterConnection();
							}
							if( testdata)
							{
								JOptionPane.showMessageDialog(DistrictSalesSchedule.this, "Warning!!! You are running against the test database.  Entries entered will not be saved to the active sales data system!!",
										"Warning!", JOptionPane.WARNING_MESSAGE);
							}
							try{
								// CurrentYear must be set before reloadTables and the fill steps,
								// which work on that year.
								CurrentYear = yearC.getSelectedItem().toString().trim();
							}catch(NullPointerException npe){
								displayError(npe);
							}
							reloadTables();
							// The attempt count and the flag are reset so the next login starts
							// fresh.
							DistrictSalesSchedule.passCount = 0;
							passwordOK = false;
							PassDialog.removeAll();
							PassDialog.dispose();

							try
							{
								// Each fill step has its own try, so a failure in the main table
								// still lets the totals run. DO_FINAL_TOTAL only has the outer
								// catch.
								try{
									Fill_Main_Table();
								}catch(Exception exc){
									displayError(exc);
								}

								try{
									Do_Total_Table();
								}catch(Exception exc){
									displayError(exc);
								}
								DO_FINAL_TOTAL();
							}catch(Exception se)
							{
								String message = "Exception Create Screen: "+se.getMessage();
								System.out.println(message);
								displayError(se);
							}
						}
					}
				}
				public void keyReleased(KeyEvent ke)
				{
					try {
						// Waits briefly so keyTyped has finished masking the field before it is
						// trimmed.
						Thread.sleep(50);
					}
					catch(Exception e) {}
						String setter = PassT.getText().toString();
						// When the field holds more than one character, the last one is dropped. A
						// single asterisk is left in place.
						if(setter.length() > 1)
						{
							setter = setter.substring(0,setter.length()-1);
							PassT.setText(setter);
						}
				}
				// The typed password is kept in TP; the field only shows asterisks
				public void keyTyped(KeyEvent ke)
				{
					// Backspace removes the last gathered character. An empty TP stays empty.
					if(ke.getKeyChar() == '\b')
					{
						if(TP.length() > 0)
						TP = TP.substring(0,TP.length()-1);
					}
					else
					{
						// Characters are passed through TurnString before being added to TP.
						String Letter = TurnString(ke.getKeyChar());
						TP = TP + Letter;
						String setter = "";
						// Shows one asterisk for each character held in TP.
						for(int i=0; i < TP.length(); i++)
						{
							setter = setter + "*";
						}
						PassT.setText(setter);
					}
				}
			}
			);

			OKPass.addActionListener(
			new ActionListener()
			{
				public void actionPerformed (ActionEvent ae)
				{
					boolean OK = false;
					// This mirrors the Enter-key handler, but it also builds YearString before
					// checking the password.
					passCount++;
					// This throws NullPointerException if no year is selected, and nothing here
					// catches it.
					String tempYear = yearC.getSelectedItem().toString();
					String thisYearS = "20" + tempYear.substring(0,2) + "/" + "20" + tempYear.substring(2,4);
					YearString = oldYearString + thisYearS;

					if(TP.equalsIgnoreCase("PASSWORD_PLACEHOLDER"))
					{
							passwordOK = true;
						
							if(DistT.getText().equalsIgnoreCase("operator"))
							{
								passwordOK=true;
							}else 
							{

								if(passCount < 4)
								{
									if(OK==false)
									{
										TP="";
										JOptionPane.showMessageDialog(DistrictSalesSchedule.this,"You've entered the incorrect Password. Please reenter.","Password error",JOptionPane.INFORMATION_MESSAGE);
										passwordOK=false;
										PassT.setText("");
										PassDialog.show();
									}
									else
									{
										passCount = 0;
										DistrictSalesSchedule.this.dispose();
										PassDialog.removeAll();
										PassDialog.dispose();
									}
								}
							}
					}else
					{
							if(OK==false)
							{
								if(passCount < 4)
								{
									TP="";
									JOptionPane.showMessageDialog(DistrictSalesSchedule.this,"You've entered the incorrect Password. Please reenter.","Password error",JOptionPane.INFORMATION_MESSAGE);
									passwordOK=false;
									PassT.setText("");
									PassDialog.show();
								}
								else
								{
									passCount = 0;
									DistrictSalesSchedule.this.dispose();
									PassDialog.removeAll();
									PassDialog.dispose();
								}
							}

					}
					if(passwordOK)
					{							

							if(charterK.isSelected())
							{
								JOptionPane.showMessageDialog(DistrictSalesSchedule.this,"Changing Connection to charter data", "Notification", JOptionPane.INFORMATION_MESSAGE);
								getCharterConnection();
							}
							if( testdata)
							{
								JOptionPane.showMessageDialog(DistrictSalesSchedule.this, "Warning!!! You are running against the test database.  Entries entered will not be saved to the active sales data system!!",
										"Warning!", JOptionPane.WARNING_MESSAGE);
							}

						try{
							CurrentYear = yearC.getSelectedItem().toString().trim();
						}catch(NullPointerException npe){
							displayError(npe);
						}
						reloadTables();
						System.out.println(CurrentYear);

						DistrictSalesSchedule.passCount = 0;
						passwordOK = false;
						PassDialog.removeAll();
						PassDialog.dispose();

						try
						{
							try{
								Fill_Main_Table();
							}catch(Exception exc){
								displayError(exc);
							}

							try{
								Do_Total_Table();
							}catch(Exception exc){
								displayError(exc);
							}
							DO_FINAL_TOTAL();
						}catch(Exception se)
						{
							String message = "Exception Create Screen: "+se.getMessage();
							System.out.println(message);
							displayError(se);
						}
					}


				}
			});
			// Cancel resets the shared attempt count and closes both the frame and the dialog.
			CancelPass.addActionListener(new ActionListener()
			{ public void actionPerformed (ActionEvent d)
				{
					DistrictSalesSchedule.passCount = 0;
					DistrictSalesSchedule.this.dispose();
					PassDialog.removeAll();
					PassDialog.dispose();
				}
			});
			SetupPassBottomPanel.setBackground(panelbg);
			JLabel Blank = new JLabel("   ");
			Blank.setBackground(panelbg);
			SetupPassBottomPanel.add(CancelPass);
			SetupPassBottomPanel.add(Blank);
			SetupPassBottomPanel.add(OKPass);
			SetupPassBottomPanel.setBorder(null);
			SetupTitlePanel.show();
			SetupCenterPanel.show();
			SetupBottomPanel.show();
			SetupPanel.add(SetupTitlePanel,BorderLayout.NORTH);
			SetupPanel.add(SetupCenterPanel,BorderLayout.CENTER);
			SetupPanel.add(SetupPassBottomPanel,BorderLayout.SOUTH);
			PassDialog.setVisible(true);
			PassDialog.show(true);
			SetupCenterPanel.setVisible(true);
			SetupBottomPanel.setVisible(true);
			SetupCenterPanel.show(true);
			SetupBottomPanel.show(true);
			CancelPass.setVisible(true);
			OKPass.setVisible(true);
			CancelPass.show(true);
			OKPass.show(true);

			// The screen is built after the dialog is shown. Its tables are only filled after a
			// successful login.
			try
			{
				createScreen();
			}catch (Exception ex) {
			displayError(ex);
			}

		}

	}
