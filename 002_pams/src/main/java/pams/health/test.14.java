package pams.health;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseListener;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.PopupMenuListener;
import pams.Master;
import pams.atnd.AtPopupGrayBox;

public class test extends JFrame implements MouseListener, PopupMenuListener, ItemListener
{
	private String LAST = "", FIRST = "", MIDDLE = "", SUFFIX = "", SSN = "", SCHOOL = "";
    /**
     * Opened lazily. Each database step calls getConnection() first when this is still null.
     */
    private Connection mycoconn = null;
    private Master master;
	private String setupYear = "", setupDistrict = "";

	/**
	 * Shared formatter, used only from the table listeners, for dob values written to hesibdob.
	 */
	public SimpleDateFormat pgf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Must be positioned on the current student before a row-0 save, because its stdistrict and
     * stschool are read there.
     */
    private ResultSet stuRs = null;

	/**
	 * alterFS is the row index of the pending edit, and colu2FS is its column. colu2FS starts at
	 * 5, so the first column event on a row other than 0 takes the branch that writes nothing.
	 */
	int alterFS = 0;
    int colu2FS = 5;
    private boolean ALLOW_COLUMN_SELECTION = true;
    private boolean ALLOW_ROW_SELECTION = true;
    private JTable tTableH = null;
    private JTable tTableFS = null;

	JPanel FamilyPanel3Left = new JPanel();
    JLabel Name = new JLabel();
    JTextArea StudentAddText = new JTextArea(8, 1);
	JTextArea PhysicalAddText = new JTextArea(8, 1);
	JTextArea EmergAddText = new JTextArea(8, 1);
	JTextArea MotherAddText = new JTextArea(8, 1);
    JTextArea FatherAddText = new JTextArea(8, 1);
    JTextArea GuardianAddText = new JTextArea(8, 1);
	JTextField SchoolIDField = new JTextField();
    JTextField DistrictIDField = new JTextField();
    JTextField StudentNameField = new JTextField();
    JTextField GradeField = new JTextField();
    JTextField SidnoField = new JTextField();



	/**
	 * Registers two listeners on the sibling table. Row 0 is the entry row for a new sibling, and
	 * column 0 of any other row deletes that row. Selecting any other cell saves the edit of the
	 * previously recorded cell.
	 */
	private void TableListenUpdateFamilySibling(JTable masterTable)
    {
        try
        {
			tTableFS = new JTable();
            // tTableFS becomes the caller's masterTable itself, so the JTable made on the line
            // above is discarded and both listeners are attached to masterTable.
            tTableFS = masterTable;
            tTableFS.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
            // Mode 0 is SINGLE_SELECTION, and JTable applies it to both the row and the column
            // selection models, replacing the single-interval mode set just above.
            tTableFS.setSelectionMode(0);
			tTableFS.setCellSelectionEnabled(true);
            if (ALLOW_ROW_SELECTION)
            {
                // We allow row selection
                ListSelectionModel rowSM = tTableFS.getSelectionModel();
                rowSM.addListSelectionListener(new ListSelectionListener()
                {
                    public void valueChanged(ListSelectionEvent e)
					{
                        //  Ignore extra messages.
                        if (e.getValueIsAdjusting()) return;
                        ListSelectionModel lsm = (ListSelectionModel) e.getSource();
                        if (lsm.isSelectionEmpty())
						{
                            System.out.println("No rows are selected");
                        }
						else
						{
                            int selectedRow = lsm.getMinSelectionIndex();
                            System.out.println("Row " + selectedRow + " is now selected");
							tTableFS.setRowSelectionAllowed(true);

							int col = tTableFS.getSelectedColumn();
							int row = tTableFS.getSelectedRow();
							tTableFS.setEditingRow(row);
							int i = alterFS;
							System.out.println("row, col= " + row + "," + col);
	                        // Values come from row alterFS, the row recorded at the previous
	                        // selection, not from the row just clicked. That row holds the edit
	                        // waiting to be saved.
	                        String name = tTableFS.getValueAt(i, 1).toString();
	                        // Quotes in the name are turned into backticks before storage. Health
	                        // text gets the same treatment below.
	                        name =  replaceAll(name, "'", "`");
							String date1 = tTableFS.getValueAt(i, 2).toString();
							if(!date1.equals(""))
				            {
	                            // Date(String) throws IllegalArgumentException on text it cannot
	                            // parse. The outer catch does not cover it, because valueChanged
	                            // runs later on the event thread, after registration has returned.
	                            Date sdate = new Date(date1);
	           					date1 = pgf.format(sdate).toString();
				            }

				            String sex = tTableFS.getValueAt(i, 3).toString();
	                        String health = tTableFS.getValueAt(i, 4).toString();
							health =  replaceAll(health, "'", "`");
							String recnumS = tTableFS.getValueAt(i, 6).toString();
	                        if(row!=0)
	                        {
								// In this listener the column that is updated is the one just
								// clicked (col). The column listener uses colu2FS instead.
								if(col==1) //alter Name
		                        {
									String queryS = "UPDATE healthsibling set hesibname = ? where ";
									queryS += "recnum = ?";
									try{Update(queryS, name, recnumS);}catch(Exception exc){}
		                        }
		                        else if(col==2)
		                        {
		                            // An empty date is sent as null rather than as an empty
		                            // string.
		                            if(date1.equals(""))
                      				    date1=null;

									String queryS = "UPDATE healthsibling set hesibdob = ? where ";
									queryS += "recnum = ?";
									try{Update(queryS, date1, recnumS);}catch(Exception exc){}
		                        }
								else if(col==3)
		                        {
									String queryS = "UPDATE healthsibling set hesibsex = ? where ";
									queryS += "recnum = ?";
									try{Update(queryS, sex, recnumS);}catch(Exception exc){}
		                        }
								else if(col==4)
		                        {
									String queryS = "UPDATE healthsibling set hesibhealth = ? where ";
									queryS += "recnum = ?";
									try{Update(queryS, health, recnumS);}catch(Exception exc){}
		                        }
								else if(col==5)
			                        System.out.println("SAVE action here");
								else if(col==6)
			                        System.out.println("Do not update recnum");
	                        }
                            if(row==0)
	                        {
								// In this listener a row-0 save fires on column 12. The column
								// listener saves on column 5.
								if(col==12)
	                            {
					                String fssidno = SidnoField.getText().toString() ;
									Date today = new Date();
					                String healthCheck = "SELECT hesidno from health where hesidno = ?";
					                ResultSet sidRs = null;
					                try
					                {
								      if (mycoconn==null)
							      		getConnection();
					                  PreparedStatement checkPs = mycoconn.prepareStatement(healthCheck);
					                  bindParams(checkPs, fssidno);
					                  sidRs = checkPs.executeQuery() ;
								      // No health row exists for this sidno, so one is inserted
								      // first. It uses the name fields and the school and district
								      // from the current row of stuRs, so stuRs must already be
								      // positioned on the student.
								      if(!sidRs.first())
					                  {
					                    String districtS = stuRs.getString("stdistrict").trim();
					                    String schoolS = stuRs.getString("stschool").trim();
					                    String updateHealth = "INSERT INTO health (hesidno, heoldsidno, helname, hefname, hemidname, hesuffix, heschool, hedistrict, hessn, hechangedate) "
					                          + " VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
									  if (mycoconn==null)
								      		getConnection();
					                  PreparedStatement healthPs = mycoconn.prepareStatement(updateHealth);
					                  // hesidno and heoldsidno both get the same sidno.
					                  // hechangedate gets the text of Date.toString().
					                  bindParams(healthPs, fssidno, fssidno, LAST, FIRST, MIDDLE, SUFFIX, schoolS, districtS, SSN, today.toString());
					                  healthPs.executeUpdate() ;
					                  System.out.println("insert health record");
					                }
									}
									catch(Exception a)
					                {
					      				// A failure to check or insert the health row is only
					      				// logged, and the sibling insert below still runs.
					      				a.printStackTrace();
					      				System.out.println("Error in TableListenUpdateFamilySibling");
					                }
					                if(date1.equals(""))
	                      				date1=null;
		                    		String updateRecord = "INSERT INTO healthsibling (hesibsidno, hesiblname, hesibfname, hesibmidname, hesibsuffix, hesibssn, hesibschool, hesibname, hesibdob, hesibsex, hesibhealth) "
		                          		+ "VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
		                    		try
				                    {
						               	if (mycoconn==null)
						       				getConnection();
					                  	PreparedStatement recordPs = mycoconn.prepareStatement(updateRecord);
					                  	bindParams(recordPs, fssidno, LAST, FIRST, MIDDLE, SUFFIX, SSN, SCHOOL, name, date1, sex, health);
					                  	recordPs.executeUpdate() ;
										JOptionPane.showMessageDialog(
																      test.this, "Family Sibling Record Saved.",
																      "Family Sibling Saved",JOptionPane.INFORMATION_MESSAGE);
						               	// The panel's first component is removed before
						               	// FamilySiblingSetup runs, so the table is rebuilt with
						               	// the new row.
						               	FamilyPanel3Left.remove(0);
					                    FamilyPanel3Left.repaint();
					                    FamilySiblingSetup();
									}
					                catch (SQLException ex)
					                {
					                	System.out.println("exception in saving new record");
					                    JOptionPane.showMessageDialog(
					                                                  test.this, "Family Sibling Record was not Saved. " + ex,
					                                                  "Alter",JOptionPane.INFORMATION_MESSAGE);
						               	// After a failed save the pending row is reset, so the
						               	// next save reads row 0.
						               	alterFS=0;
					                }
		                    	}


	                        }
						    // Leaving row 0 always resets alterFS, so a later save from the entry
						    // row reads its own values.
						    if(row==0)
							    alterFS=0;
						    else if(col==0 && row!=0)
	                        {
		                        int response = JOptionPane.showConfirmDialog(
		                            null,
		                            "Do you really want to delete this family sibling record?",
		                            "Family Sibling Information",
		                            JOptionPane.YES_NO_OPTION,
		                            JOptionPane.QUESTION_MESSAGE);
				               	if (response == JOptionPane.YES_OPTION)
						       	{
						            col++;
									// The delete uses recnum from the selected row, not from
									// alterFS, so the row removed is the one the user clicked.
									String recnum = tTableFS.getValueAt(row, 6).toString();
				                    String deleteQuery = "DELETE FROM healthsibling where recnum = ?";
								 	try
						            {
									  if (mycoconn==null)
							      		getConnection();
					                  PreparedStatement deletePs = mycoconn.prepareStatement(deleteQuery);
					                  bindParams(deletePs, recnum);
					                  deletePs.executeUpdate() ;
									  JOptionPane.showMessageDialog(
			                                                  test.this, "Family Sibling Record Deleted.",
			                                                  "Family Siblling Deleted",JOptionPane.INFORMATION_MESSAGE);
					                  FamilyPanel3Left.remove(0);
					                  FamilyPanel3Left.repaint();
									  FamilySiblingSetup();
					                }
					                catch (SQLException ex)
					                {
					                	System.out.println("exception in saving new record");
									  	JOptionPane.showMessageDialog(
							                                      test.this, "Family Sibling Record was not found. " + ex,
							                                      "Alter",JOptionPane.INFORMATION_MESSAGE);
						               	alterFS=0;
					                }
				               	}
	                        }
		                    else if(row>=0 && col>=0)
		                    {
		                        // This writes the cell's own value back into it. The position is
		                        // then recorded as the pending edit for the next selection event.
		                        tTableFS.setValueAt(tTableFS.getValueAt(row, col),row,col);

		                        alterFS=row;
								colu2FS=col;
		                    }
		                }
	    			}
                });
            }

            if (ALLOW_COLUMN_SELECTION)
            {
                // We allow column selection
                if (ALLOW_ROW_SELECTION)
                {

                }
                ListSelectionModel colSM = tTableFS.getColumnModel().getSelectionModel();
                // Clicking another cell in the same row changes only the column selection, and the
                // row listener does not fire. This listener catches that case and repeats the same
                // save, insert and delete steps.
                colSM.addListSelectionListener(new ListSelectionListener()
                {
                    public void valueChanged(ListSelectionEvent e)
					{
                        //  Ignore extra messages.
                        if (e.getValueIsAdjusting()) return;
                        ListSelectionModel lsm = (ListSelectionModel) e.getSource();

                        if (lsm.isSelectionEmpty())
						{
                            System.out.println("No columns are selected.");
                        }
						else
						{
                            lsm.getMinSelectionIndex();

							int col = tTableFS.getSelectedColumn();
							int row = tTableFS.getSelectedRow();
							int i = alterFS;
							System.out.println("row, col= " + row + "," + col);
	                        String name = tTableFS.getValueAt(i, 1).toString();
	                        name =  replaceAll(name, "'", "`");
							String date1 = tTableFS.getValueAt(i, 2).toString();
							if(!date1.equals(""))
				            {
	                            Date sdate = new Date(date1);
	           					date1 = pgf.format(sdate).toString();
				            }

				            String sex = tTableFS.getValueAt(i, 3).toString();
	                        String health = tTableFS.getValueAt(i, 4).toString();
							health =  replaceAll(health, "'", "`");
							String recnumS = tTableFS.getValueAt(i, 6).toString();
	                        if(row!=0)
	                        {

								// colu2FS is the column recorded at the previous selection, that
								// is, the column that was edited, not the one just clicked.
								if(colu2FS==1)
		                        {
									String queryS = "UPDATE healthsibling set hesibname = ? where ";
									queryS += "recnum = ?";
									try{Update(queryS, name, recnumS);}catch(Exception exc){}
		                        }
		                        else if(colu2FS==2)
		                        {
		                            if(date1.equals(""))
                      				    date1=null;

									String queryS = "UPDATE healthsibling set hesibdob = ? where ";
									queryS += "recnum = ?";
									try{Update(queryS, date1, recnumS);}catch(Exception exc){}
		                        }
								else if(colu2FS==3)
		                        {
									String queryS = "UPDATE healthsibling set hesibsex = ? where ";
									queryS += "recnum = ?";
									try{Update(queryS, sex, recnumS);}catch(Exception exc){}
		                        }
								else if(colu2FS==4)
		                        {
									String queryS = "UPDATE healthsibling set hesibhealth = ? where ";
									queryS += "recnum = ?";
									try{Update(queryS, health, recnumS);}catch(Exception exc){}
		                        }
								else if(colu2FS==5)
			                        System.out.println("SAVE action here");
								else if(colu2FS==6)
			                        System.out.println("Do not update recnum");
	                        }
                            if(row==0)
	                        {
								if(col==5)
	                            {
					                String fssidno = SidnoField.getText().toString() ;
									Date today = new Date();
					                String healthCheck = "SELECT hesidno from health where hesidno = ?";
					                ResultSet sidRs = null;
					                try
					                {
								      if (mycoconn==null)
							      		getConnection();
					                  PreparedStatement checkPs = mycoconn.prepareStatement(healthCheck);
					                  bindParams(checkPs, fssidno);
					                  sidRs = checkPs.executeQuery() ;
								      if(!sidRs.first())
					                  {
					                    String schoolS = stuRs.getString("stschool").trim();
					                    String districtS = stuRs.getString("stdistrict").trim();
					                    String updateHealth = "INSERT INTO health (hesidno, heoldsidno, helname, hefname, hemidname, hesuffix, heschool, hedistrict, hessn, hechangedate) "
					                          + " VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
									  if (mycoconn==null)
								      		getConnection();
					                  PreparedStatement healthPs = mycoconn.prepareStatement(updateHealth);
					                  bindParams(healthPs, fssidno, fssidno, LAST, FIRST, MIDDLE, SUFFIX, schoolS, districtS, SSN, today.toString());
					                  healthPs.executeUpdate() ;
					                  System.out.println("insert health record");
					                }
									}
									catch(Exception a)
					                {
					      				a.printStackTrace();
					      				System.out.println("Error in TableListenUpdateFamilySibling");
					                }
					                if(date1.equals(""))
	                      				date1=null;
		                    		String updateRecord = "INSERT INTO healthsibling (hesibsidno, hesiblname, hesibfname, hesibmidname, hesibsuffix, hesibssn, hesibschool, hesibname, hesibdob, hesibsex, hesibhealth) "
		                          		+ "VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
		                    		try
				                    {
						               	if (mycoconn==null)
						       				getConnection();
					                  	PreparedStatement recordPs = mycoconn.prepareStatement(updateRecord);
					                  	bindParams(recordPs, fssidno, LAST, FIRST, MIDDLE, SUFFIX, SSN, SCHOOL, name, date1, sex, health);
					                  	recordPs.executeUpdate() ;
										JOptionPane.showMessageDialog(
																      test.this, "Family Sibling Record Saved.",
																      "Family Sibling Saved",JOptionPane.INFORMATION_MESSAGE);
						               	FamilyPanel3Left.remove(0);
					                    FamilyPanel3Left.repaint();
					                    FamilySiblingSetup();
									}
					                catch (SQLException ex)
					                {
					                	System.out.println("exception in saving new record");
					                    JOptionPane.showMessageDialog(
					                                                  test.this, "Family Sibling Record was not Saved. " + ex,
					                                                  "Alter",JOptionPane.INFORMATION_MESSAGE);
						               	alterFS=0;
					                }
		                    	}


	                        }
						    if(row==0)
							    alterFS=0;
						    else if(col==0 && row!=0)
	                        {
		                        int response = JOptionPane.showConfirmDialog(
		                            null,
		                            "Do you really want to delete this family sibling record?",
		                            "Family Sibling Information",
		                            JOptionPane.YES_NO_OPTION,
		                            JOptionPane.QUESTION_MESSAGE);
				               	if (response == JOptionPane.YES_OPTION)
						       	{
						            col++;
									String recnum = tTableFS.getValueAt(row, 6).toString();
				                    String deleteQuery = "DELETE FROM healthsibling where recnum = ?";
								 	try
						            {
									  if (mycoconn==null)
							      		getConnection();
					                  PreparedStatement deletePs = mycoconn.prepareStatement(deleteQuery);
					                  bindParams(deletePs, recnum);
					                  deletePs.executeUpdate() ;
									  JOptionPane.showMessageDialog(
			                                                  test.this, "Family Sibling Record Deleted.",
			                                                  "Family Sibling Deleted",JOptionPane.INFORMATION_MESSAGE);
					                  FamilyPanel3Left.remove(0);
					                  FamilyPanel3Left.repaint();
									  FamilySiblingSetup();
					                }
					                catch (SQLException ex)
					                {
					                	System.out.println("exception in saving new record");
									  	JOptionPane.showMessageDialog(
							                                      test.this, "Family Sibling Record was not found. " + ex,
							                                      "Alter",JOptionPane.INFORMATION_MESSAGE);
						               	alterFS=0;
					                }
				               	}
	                        }
		                    else if(row>=0 && col>=0)
		                    {
		                        tTableFS.setValueAt(tTableFS.getValueAt(row, col),row,col);

		                        alterFS=row;
								colu2FS=col;
		                    }
		                }
	    			}
                });
            }
        }
        catch (Exception allEx)
        {
        	System.out.println("in 'TableListenFamilySibling', exception allEx is: " + allEx);
        }
	}

	/**
	 * Runs finished SQL text as-is. SQLExceptions are caught here and not rethrown, so callers
	 * never see a failure.
	 */
	private void Update(String UpdateS)
    {
        try
        {
            System.out.println("UpdateS= "+UpdateS);

            if (mycoconn==null)
               getConnection();
            mycoconn.createStatement().executeUpdate(UpdateS);
			System.out.println("executed");
        }
        catch (SQLException e)
        {
            for (SQLException ex = e; ex != null; ex = ex.getNextException())
            {
                String message3 = "SQL Exception: Update " + ex.getMessage();
            }
        }
	}

	/**
	 * Binds params to the statement's ? markers in order, then executes. Like the overload above,
	 * it catches SQLExceptions and does not rethrow them.
	 */
	private void Update(String UpdateS, String... params)
    {
        try
        {
            System.out.println("UpdateS= "+UpdateS);

            if (mycoconn==null)
               getConnection();
            PreparedStatement ps = mycoconn.prepareStatement(UpdateS);
            bindParams(ps, params);
            ps.executeUpdate();
			System.out.println("executed");
        }
        catch (SQLException e)
        {
            for (SQLException ex = e; ex != null; ex = ex.getNextException())
            {
                String message3 = "SQL Exception: Update " + ex.getMessage();
            }
        }
	}

	/**
	 * JDBC parameter indexes start at 1. For example, bindParams(ps, "a", "b") sets marker 1 to
	 * "a" and marker 2 to "b". With no params, nothing is bound.
	 */
	private void bindParams(PreparedStatement ps, String... params) throws SQLException
    {
        for (int p = 0; p < params.length; p++)
            ps.setString(p + 1, params[p]);
	}

	/**
	 * Replaces the cell text with the result of checkDateStr2 on the same cell.
	 */
	private void displayFormattedDate(int row, int col, JTable table)
    {
        String datetoreformat = table.getValueAt(row, col).toString();

        datetoreformat = checkDateStr2(datetoreformat);
        table.setValueAt(datetoreformat, row, col);
	}

    /**
     * Opens AtPopupGrayBox for the student in SidnoField, with the setup year and district. With
     * an empty sidno it only asks the user to select a student.
     */
    private void greyPopup()
    {
        String greySidno = SidnoField.getText();

		if(!greySidno.equals(""))
        {
            String greyName = StudentNameField.getText();
            String greyGrade = GradeField.getText();
            String greySchool = SchoolIDField.getText();
            String greyYear = setupYear;
            String greyDistrict = setupDistrict;

			new AtPopupGrayBox(
		                                                     greyName, greySidno, greyGrade,
		                                                     greyYear, false, false, master, greyDistrict, greySchool);
		}
        else
        {
            String message = "Please select a student.";
            JOptionPane.showMessageDialog(null, message);
		}
	}

	/**
	 * Builds the address printout header from district, school and grade, then passes the six
	 * address blocks to hePrintAddresses.
	 */
	private void AddressPrint_actionPerformed(ActionEvent e)
    {

        setCursor(new Cursor(Cursor.WAIT_CURSOR));

        String stname = Name.getText();
		if (stname == null) stname  = "";

		String district = DistrictIDField.getText().toString();
        if (district == null) district  = "";
        else
        {
			district = district.trim();
            try
            {
                String disQuery = "SELECT sydistrictname from sysfile where sydistrict = ? limit 1";
                if (mycoconn==null)
                	getConnection();
				PreparedStatement disPs = mycoconn.prepareStatement(disQuery);
				bindParams(disPs, district);
				ResultSet disRs = disPs.executeQuery() ;
				System.out.println(disQuery);
				if (disRs==null) System.out.println("Sysfile Error while trying to get district name- disQuery");
                // If sysfile has no row for the district, getString throws SQLException. The
                // dialog below is shown and district stays the trimmed code alone.
                disRs.first();
                // For example, code "12" with name "North" gives "12 North". With an empty name,
                // the trim below turns "12 " back into "12".
                district = district + " " + disRs.getString("sydistrictname");
                district = district.trim();
			}
            catch (SQLException se)
            {
                se.printStackTrace();
				String message = "SQL Error: " + se + "while trying to get district name";
                JOptionPane.showMessageDialog(this, message, "Error",
				JOptionPane.ERROR_MESSAGE);
			}
		}
        String school = SchoolIDField.getText().toString();

		if (school == null) school  = "";
        else
        {
			school = school.trim();
            try
            {
                String schQuery = "SELECT spname from sponsor where spschool = ? limit 1";
                if (mycoconn==null)
                	getConnection();
				PreparedStatement schPs = mycoconn.prepareStatement(schQuery);
				bindParams(schPs, school);
				ResultSet schRs = schPs.executeQuery() ;
				System.out.println(schQuery);
				if (schRs==null) System.out.println("Sponsor Error while trying to get school name- schQuery");
                // The same rule applies to the school: with no sponsor row, school stays the
                // trimmed code and an error dialog is shown.
                schRs.first();
                school = school + " " + schRs.getString("spname");
                school = school.trim();
			}
            catch (SQLException se)
            {
                se.printStackTrace();
				String message = "SQL Error: " + se + "while trying to get school name";
                JOptionPane.showMessageDialog(this, message, "Error",
				JOptionPane.ERROR_MESSAGE);
			}
		}

		String grade = GradeField.getText().toString();
        if (grade == null) grade  = "";
        else grade = grade.trim();

		// hePrintAddresses receives the blocks by position: student, physical, emergency, mother,
		// father, guardian. Keep this order.
		Vector addressV = new Vector(1,1);

		String student = StudentAddText.getText().toString().trim();
		String physical = PhysicalAddText.getText().toString().trim();
        String emergency = EmergAddText.getText().toString().trim();
        String mother = MotherAddText.getText().toString().trim();
        String father = FatherAddText.getText().toString().trim();
        String guardian = GuardianAddText.getText().toString().trim();

		addressV.add(student);
        addressV.add(physical);
        addressV.add(emergency);
		addressV.add(mother);
        addressV.add(father);
        addressV.add(guardian);

		// For example, school "5 Central" and grade "03" give "School: 5 Central     Grade: 03".
		school = "School: " + school + "     " + "Grade: " + grade ;
		district = "District: " + district;
        new hePrintAddresses(stname, addressV, district, school);

		// Reached only when no unchecked exception occurs above. The SQL lookups catch their own
		// errors.
		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

	}

}
