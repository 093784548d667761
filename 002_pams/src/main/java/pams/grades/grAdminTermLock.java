/*
 * Shows a modal dialog where an administrator picks which marking periods are locked and whether
 * all users are denied gradebook access. Each flag is a boolean column on one grjgradebook
 * settings row with RECTYPE '03' for the context's district, school and year. The constructor
 * first runs checkTable, which adds any missing flag columns and then loads the current flags into
 * isLocked and gbLocked, or inserts an empty row. Only after that are the checkboxes built from
 * those values. Save rebuilds an UPDATE from the boxes in buttonVector, Select All toggles every
 * term box, and Cancel closes without writing.
 */
package pams.grades;

import PamsCoreLib.misc.PamsColor;

import java.awt.Container;
import java.awt.ScrollPane;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;

import pams.ui.UIButton;

public class grAdminTermLock extends JDialog implements ActionListener
{
    private static String title = "Select Marking Periods To Lock";
    
    // buttons
    private static final String selectButtonName = "Select All";
    private static final String saveButtonName = "Save";
    private static final String cancelButtonName = "Cancel";
    private JCheckBox lockGB = new JCheckBox("Deny All Users Access To Gradebook");
    /**
     * Read from the denyall column in checkTable, before the constructor passes it to
     * lockGB.setSelected.
     */
    private boolean gbLocked = false;
    
    // button actions
    private boolean isSelect = false;
    
    private Container rootPane;
    /**
     * Term checkboxes in term index order. applyDuplication relies on this order to pair the i-th
     * box with fieldArray[i].
     */
    private Vector buttonVector = new Vector();
    
    /**
     * Labels for the term checkboxes. Entry i is stored in column fieldArray[i], so both arrays
     * must keep the same order and length (34), which also matches the size of isLocked.
     */
    private String[] termArray = 
        { 
            "1st Six Weeks",
            "2nd Six Weeks",
            "3rd Six Weeks",
            "Six Weeks 1st Sem Exam",
            "4th Six Weeks",
            "5th Six Weeks",
            "6th Six Weeks",
            "Six Weeks 2nd Sem Exam",
            "1st Nine Weeks",
            "2nd Nine Weeks",
            "Nine Weeks 1st Sem Exam",
            "3rd Nine Weeks",
            "4th Nine Weeks",
            "Nine Weeks 2nd Sem Exam",
            "1st 4x4 Term",
            "1st 4x4 Exam",
            "2nd 4x4 Term",
            "2nd 4x4 Exam",
            "3rd 4x4 Term",
            "3rd 4x4 Exam",
            "4th 4x4 Term",
            "4th 4x4 Exam",
            "1st 4.5 Term",
            "2nd 4.5 Term",
            "1st Sem Exam",
            "3rd 4.5 Term",
            "4th 4.5 Term",
            "2nd Sem Exam",
            "5th 4.5 Term",
            "6th 4.5 Term",
            "3rd Sem Exam",
            "7th 4.5 Term",
            "8th 4.5 Term",
            "4th Sem Exam"
        };
    
    /**
     * Column names in grjgradebook, parallel to termArray. checkTable adds all of them when six_p1
     * is missing, and both loading and saving index them by checkbox position.
     */
    private String[] fieldArray = 
        {
            "six_p1",
            "six_p2",
            "six_p3",
            "six_e1",
            "six_p4",
            "six_p5",
            "six_p6",
            "six_e2",
            "nine_p1",
            "nine_p2",
            "nine_e1",
            "nine_p3",
            "nine_p4",
            "nine_e2",
            "four_p1",
            "four_e1",
            "four_p2",
            "four_e2",
            "four_p3",
            "four_e3",
            "four_p4",
            "four_e4",
            "eight_p1",
            "eight_p2",
            "eight_e1",
            "eight_p3",
            "eight_p4",
            "eight_e2",
            "eight_p5",
            "eight_p6",
            "eight_e3",
            "eight_p7",
            "eight_p8",
            "eight_e4"
        };

	private String[] termArray2 = 
	{
	    "1st 4.5 Term",
	    "2nd 4.5 Term",
	    "1st Sem Exam",
	    "3rd 4.5 Term",
	    "4th 4.5 Term",
	    "2nd Sem Exam",
	    "5th 4.5 Term",
	    "6th 4.5 Term",
	    "3rd Sem Exam",
	    "7th 4.5 Term",
	    "8th 4.5 Term",
	    "4th Sem Exam"
	};
	
	/**
	 * The 4.5-term columns, which are also the last twelve entries of fieldArray. They are added
	 * on their own when the table has six_p1 but not eight_p1.
	 */
	private String[] fieldArray2 = 
	{
	    "eight_p1",
	    "eight_p2",
	    "eight_e1",
	    "eight_p3",
	    "eight_p4",
	    "eight_e2",
	    "eight_p5",
	    "eight_p6",
	    "eight_e3",
	    "eight_p7",
	    "eight_p8",
	    "eight_e4"
	};
	
    /**
     * Lock state per term index, filled by checkTable and read by createJCheckBox. Its length must
     * not exceed fieldArray's, or the loading loop would index past the column names.
     */
    private boolean[] isLocked = new boolean[34];
    
    /**
     * SET-clause fragment built by addBoolean during a save, for example "six_p1 = true, six_p2 =
     * false, ".
     */
    private String datahalf = "";
    
    private grContext context;
    
    public grAdminTermLock(grJGradebook parent, grContext context)
    {
		// The dialog is modal, so the setVisible(true) call at the end of this constructor blocks
		// until the dialog is disposed.
		super(parent, title, true);
		this.context = context;
		
		rootPane = getContentPane();
		rootPane.setLayout(new BoxLayout(rootPane, BoxLayout.Y_AXIS));
		rootPane.setBackground(PamsColor.DK_PANEL);
		
		// Must run before the checkboxes are built, because createJCheckBox and lockGB take their
		// starting state from the isLocked and gbLocked values set here.
		checkTable();
		
		Box selBox = new Box(BoxLayout.Y_AXIS);
		Box topBox = new Box(BoxLayout.X_AXIS);
		ScrollPane selPane = new ScrollPane(ScrollPane.SCROLLBARS_AS_NEEDED);
	    selPane.setBackground(PamsColor.YELLOW);
	    
	    int terms = termArray.length;
	    for (int i = 0; i < terms; ++i)
	    {
	        selBox.add(createJCheckBox(termArray[i], i));
	    }
	    selPane.add(selBox);
	    selPane.setSize(265, 500);
	    
	    topBox.add(Box.createHorizontalStrut(10));
		topBox.add(selPane);
		topBox.add(Box.createHorizontalGlue());
		rootPane.add(topBox);
			
		// add gradebook lock checkbox
		Box lockBox = new Box(BoxLayout.X_AXIS);
		lockGB.setBackground(PamsColor.PEACH);
		lockGB.setSelected(gbLocked);
		
		lockBox.add(lockGB);
		rootPane.add(lockBox);
		
		// make and add buttons to box
		Box buttonBox = new Box(BoxLayout.X_AXIS);
		
		// set buttons
		UIButton selectButton = new UIButton(selectButtonName);
		selectButton.setBackground(PamsColor.DK_PANEL);
		selectButton.addActionListener(this);
		buttonBox.add(selectButton);
		
		UIButton saveButton = new UIButton(saveButtonName);
		saveButton.setBackground(PamsColor.DK_PANEL);
		saveButton.addActionListener(this);
		buttonBox.add(saveButton);
		
		UIButton cancelButton = new UIButton(cancelButtonName);
		cancelButton.setBackground(PamsColor.DK_PANEL);
		cancelButton.addActionListener(this);
		buttonBox.add(cancelButton);
		
		// add buttons
		rootPane.add(buttonBox);
		pack();
		setVisible(true);
    }
    
    private void checkTable()
    {
        try
		{
	        // Probes for six_p1. A failure whose text names the column is taken to mean the column
	        // is missing, and every column in fieldArray is then added as a boolean. Any other
	        // failure is only printed.
	        PreparedStatement pstmt = context.getDataLink().prepareStatement("select six_p1 from grjgradebook limit 1", false);
	        ResultSet testRS = null;
	        testRS = pstmt.executeQuery();
	        testRS.close();
	        testRS = null;
	        pstmt.close();
	        pstmt = null;
		}
		catch(SQLException e)
		{
		    System.out.println(e.getMessage());
		    if(e.toString().indexOf("six_p1") >= 0)
			{
				try
				{
				    // If one ALTER fails, the catch below ends the loop and the remaining columns
				    // are not added.
				    for(int i = 0; i < fieldArray.length; i++)
				    {
				        PreparedStatement pstmt = context.getDataLink().prepareStatement("alter table grjgradebook add column " 
				                                                			+ fieldArray[i] 
				                                                			+ " boolean", false);
						pstmt.execute();
						pstmt.close();
						pstmt = null;
				    }
				}
				catch(SQLException sqle)
				{
					sqle.printStackTrace();
				}
			}
			else
			{
				System.out.println(e.getMessage());
			}			
		}
        
		// Runs after the first probe. If that block added all 34 columns, this probe succeeds. A
		// table that already had only the earlier columns gets the twelve fieldArray2 columns
		// here.
		try
        {
	        PreparedStatement pstmt = context.getDataLink().prepareStatement("select eight_p1 from grjgradebook limit 1", false);
	        ResultSet testRS = null;
	        testRS = pstmt.executeQuery();
	        testRS.close();
	        testRS = null;
	        pstmt.close();
	        pstmt = null;
        }
        catch(SQLException e)
        {
            System.out.println(e.getMessage());
            if(e.toString().indexOf("eight_p1") >= 0)
            {
                try
                {
                    for(int i = 0; i < fieldArray2.length; i++)
                    {
                        PreparedStatement pstmt = context.getDataLink().prepareStatement("alter table grjgradebook add column " 
                                                                			+ fieldArray2[i] 
                                                                			+ " boolean", false);
                        pstmt.execute();
                        pstmt.close();
                        pstmt = null;
                    }
                }
                catch(SQLException sqle)
                {
                    sqle.printStackTrace();
                }
            }
            else
            {
                System.out.println(e.getMessage());
            }			
        }
		
		// Same probe-then-add step for the single denyall column.
		try
		{
			PreparedStatement pstmt = context.getDataLink().prepareStatement(
			        "select denyall from grjgradebook limit 1", false);
			context.debug(pstmt.toString(), 1);
			ResultSet resultSet = pstmt.executeQuery();
			resultSet.close();
			resultSet = null;
			pstmt.close();
			pstmt = null;
		}
		catch(SQLException e)
		{
			if (e.toString().indexOf("denyall") >= 0)
            {
                try
                {
                    PreparedStatement pstmt = context.getDataLink().prepareStatement("alter table grjgradebook add column denyall boolean", false);
                    context.debug(pstmt.toString(), 1);
                    pstmt.execute();
                    pstmt.close();
                    pstmt = null;
                }
                catch(SQLException sqle)
                {
                    sqle.printStackTrace();
                }
            }
            else
            {
                System.out.println(e.getMessage());
            }
		}
		
		// Cleared first so that every term starts unlocked when no settings row exists or the
		// query fails.
		for (int i = 0; i < isLocked.length; i++)
        {
            isLocked[i] = false;
        }
		try
        {
            PreparedStatement pstmt = context.getDataLink().prepareStatement("SELECT * FROM GRJGRADEBOOK WHERE "
                                                                            + "DISTRICT = ? AND SCHOOL = ? AND YEAR = ? AND RECTYPE = '03'", false);
            pstmt.setString(1, context.getDistrict());
            pstmt.setString(2, context.getSchool());
            pstmt.setString(3, context.getYear());
            ResultSet termRs = pstmt.executeQuery();
            // If several rows match, last() makes the final one win. An empty result instead
            // inserts a new row, leaving isLocked all false and gbLocked at its field default.
            if (termRs.last())
            {
                for (int t = 0; t < isLocked.length; t++)
                {
                    // getBoolean returns false for SQL NULL, so a column that was just added reads
                    // as unlocked.
                    isLocked[t] = termRs.getBoolean(fieldArray[t]);
                }
                gbLocked = termRs.getBoolean("denyall");
            }
            else
            {
                createRecord();
            }
            
            termRs.close();
            termRs = null;
            pstmt.close();
            pstmt = null;
        }
        catch (SQLException ex)
        {
            ex.printStackTrace();
        }
    }
    
    /**
     * Inserts the settings row with only its key fields, so that later saves have a row to UPDATE.
     * The flag columns keep whatever the table supplies.
     */
    private void createRecord()
    {
        try
        {
            PreparedStatement pstmt = context.getDataLink().prepareStatement("INSERT INTO GRJGRADEBOOK "
                                                                	        + "(DISTRICT,SCHOOL,YEAR,RECTYPE) VALUES ("
                                                                	        + "?,?,?,'03')", false);
            pstmt.setString(1, context.getDistrict());
            pstmt.setString(2, context.getSchool());
            pstmt.setString(3, context.getYear());
            pstmt.executeUpdate();
        }
        catch (SQLException e)
        {
            e.printStackTrace();
        }
    }
    
    /**
     * Builds one term checkbox, checked from isLocked[num], and appends it to buttonVector, so the
     * call order fixes each box's save position.
     */
    private JCheckBox createJCheckBox(String term, int num)
    {
		JCheckBox button = new JCheckBox(term.trim());
		button.setSelected(isLocked[num]);
		// Indices 8 to 13 are the nine-week entries and indices above 21 are the 4.5-term entries.
		// Both groups are drawn in blue to set them apart from the six-week and 4x4 entries.
		if (num > 7 & num < 14)
		    button.setForeground(PamsColor.BLUE);
		if (num > 21)
		    button.setForeground(PamsColor.BLUE);
		button.setBackground(PamsColor.YELLOW);
		button.setActionCommand(String.valueOf(num));
		buttonVector.add(button);
		return button;
	}

    /**
     * Saves the state of every checkbox and the deny-all box to the settings row. This runs as two
     * separate updates, so the first can succeed while the second fails. Returns false when
     * either update fails.
     */
    private boolean applyDuplication()
    {
		int terms = termArray.length;
		Enumeration enume = buttonVector.elements();
		
		// Reset so that a second Save after a failure does not append to the previous clause.
		datahalf = "";
		boolean ok = true;
		
		for (int i = 0; i < terms; ++i)
		{
	        // If buttonVector holds fewer boxes than there are terms, the method returns true here
	        // without running either update.
	        if (enume.hasMoreElements())
	        {
	            JCheckBox cb = (JCheckBox) enume.nextElement();
	            addBoolean(fieldArray[i], cb.isSelected());
	        }
	        else 
	            return true;
		}
		
		String updateStr = "UPDATE GRJGRADEBOOK SET ";
		
		try
		{
		    // The closing RECTYPE = '03' absorbs the comma left by the last addBoolean call, for
		    // example SET six_p1 = true, ..., eight_e4 = false, RECTYPE = '03' WHERE. Column names
		    // and boolean literals are concatenated into the text, while the key values are bound
		    // as parameters.
		    PreparedStatement pstmt = context.getDataLink().prepareStatement(
		            updateStr + datahalf + "RECTYPE = '03' WHERE "
		            + "DISTRICT = ? AND SCHOOL = ? AND YEAR = ? AND RECTYPE = '03'", false);
		    pstmt.setString(1, context.getDistrict());
		    pstmt.setString(2, context.getSchool());
		    pstmt.setString(3, context.getYear());
		    System.out.println(pstmt.toString());
		    pstmt.executeUpdate();
		}
		catch (SQLException e)
		{
		    e.printStackTrace();
		    ok = false;
		}
		try
		{
		    PreparedStatement pstmt = context.getDataLink().prepareStatement("UPDATE GRJGRADEBOOK SET "
		    				        			+ "DENYALL = ?, RECTYPE = '03' WHERE "
		    								        + "DISTRICT = ? AND SCHOOL = ? AND YEAR = ? AND RECTYPE = '03'", false);
		    pstmt.setBoolean(1, lockGB.isSelected());
		    pstmt.setString(2, context.getDistrict());
		    pstmt.setString(3, context.getSchool());
		    pstmt.setString(4, context.getYear());
		    System.out.println(pstmt.toString());
		    pstmt.executeUpdate();
		}
		catch (SQLException e)
		{
		    e.printStackTrace();
		    ok = false;
		}   
		return ok;
	}

    private void addBoolean(String tempfield, boolean variable)
    {
	    // Appends "name = true, " or "name = false, ". The trailing comma requires another
	    // assignment to follow in the statement.
	    datahalf += tempfield + " = " + variable + ", ";
	}
	
	public void actionPerformed(ActionEvent e)
	{
	    // get event name
	    String event = e.getActionCommand();
	    
	    // save button gives the data
	    if (event.equals(saveButtonName))
	    {
	        // On failure the dialog stays open with its selections kept, so the user can retry or
	        // cancel.
	        if (!applyDuplication())
	        {
	            JOptionPane.showMessageDialog(this, "The marking period locks could not be saved.",
	                    title, JOptionPane.ERROR_MESSAGE);
	            return;
	        }
	        setVisible(false);
	        dispose();
	    }
	    else 
	        // cancel button gives nothing
	        if (event.equals(cancelButtonName))
	        {
	            setVisible(false);
	            dispose();
	        }
	        else
	            // select all button
	            if (event.equals(selectButtonName))
	            {
	                Enumeration enume = buttonVector.elements();
	                
	                // Only the term boxes in buttonVector are toggled; lockGB keeps its state.
	                isSelect = !isSelect;
	                while (enume.hasMoreElements())
	                {
	                    JCheckBox cb = (JCheckBox) enume.nextElement();
	                    cb.setSelected(isSelect);
	                }
	            }
	}
}
