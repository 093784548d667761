/*
 * A Swing window that renames one local course code in every matching transcript record. The
 * constructor first runs checkSecurity, which fills the district, school and year fields. It then
 * builds the form, loading its combo boxes from the courses and sponsor tables, and restores the
 * last selections from a text file. EXECUTE saves the selections, asks for confirmation and
 * optionally backs up transcpt. It then starts ChangeThread, whose UPDATE filters on the district
 * and school fields from checkSecurity rather than on the combo boxes. A school number of "700"
 * means the update is not limited to one school.
 */
package pams.transcript;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;

import pams.Master;
import pams.misc.GetCurrYear;
import pams.misc.GraphPaperLayout;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSLabel;
import pams.misc.getSchool;
import pams.misc.miscButton;
import pams.misc.secadd;

/**
 * A frame that is also its own listener for both buttons; actionPerformed tells them apart by the
 * event source.
 */
public class trCourseNameChanger  extends JFrame implements ActionListener	{
	
	JPanel mainPanel = new JPanel(new FlowLayout());
    JPanel buttonPanel = new JPanel(new FlowLayout());
	JTextArea infoText = new JTextArea("This facility allows you to make a batch-change to a certain course name.  " +
									   "Enter the name of the course that you would like to change for all transcript records in 'Original Name' and select the desired name in 'Desired Name'.");
    PAMSLabel schoolLabel = new PAMSLabel("School:");
    PAMSLabel districtLabel = new PAMSLabel("District:");
    PAMSLabel yearLabel = new PAMSLabel("Year:");
	/**
	 * These stay null until initDisplay builds them, so saveSetup and loadSetup must not run
	 * before it.
	 */
	PAMSComboBox schoolCombo = null, districtCombo = null, yearCombo = null;
    PAMSLabel originalLabel = new PAMSLabel("Original Name");
	JTextField originalText = new JTextField();
	PAMSLabel desiredLabel = new PAMSLabel("Desired Name");
	JComboBox desiredCombo = new JComboBox();
	miscButton execButton = new miscButton("EXECUTE", "Press to being change process.");
	miscButton quitButton = new miscButton("QUIT", "Press to quit.");
	
	private static final String VERSION = "01.23.03AC";
    public static final Color panelbg = new Color(102, 153, 153);
    protected static final Font font3 = new Font ("Courier New", Font.BOLD, 12);  
    protected static final Cursor dCURSOR = new Cursor (Cursor.DEFAULT_CURSOR);
    protected static final Cursor wCURSOR = new Cursor (Cursor.WAIT_CURSOR); 
    protected final static Color  yellowColor = new Color(250,251,206);
    protected final static Color lightGreen = new Color(139, 229, 184);  
    
	protected Master master=null;
	protected secadd thisAdd = null;
	/**
	 * One Runnable is shared by every EXECUTE press; each press wraps it in a new Thread.
	 */
	protected ChangeThread chgThread = new ChangeThread();
	
    /**
     * Seeded by getSchool in checkSecurity and overwritten from secadd when master.pk is "Y".
     * ChangeThread later reads district and school as its WHERE values.
     */
    protected String district = "";
    protected String school = "";
    protected String year = "";
	protected String Permit = "";
    /**
     * Set only on the secadd path; getSchools reads it to decide whether to filter the school
     * list.
     */
    protected boolean hasKP = false;
    
	public trCourseNameChanger(Master m)	{
		super();
        master = m;
		
		//  Check security level of the user; read-only or no access cannot execute
		if (checkSecurity() == false)
			return;
        
        initDisplay();
		loadSetup();
	}
	
    /**
     * When master.pk is not "Y" (case-insensitive), the user gets "RW" and the getSchool values
     * stand. Otherwise secadd supplies the permission type and the school and district. "NA" or
     * "RO" shows a message dialog and returns false, and any other type returns true.
     */
    private boolean checkSecurity() {
        
	    getSchool gs = new getSchool();
	    year = gs.getCurrYear();
	    school = gs.getSchoolNum();
	    district = gs.getDistNum();

        if ((master.pk).equalsIgnoreCase("Y")) {
            hasKP=true;
            thisAdd = new secadd(master, "Grades", "Course Name Change Utility");
            Permit = thisAdd.passType;
            school = thisAdd.schoolNumberS;
            district = thisAdd.schoolDistrictS;
        } else {
            Permit = "RW";
            return true;
        }

        if( Permit.equals("NA") | Permit.equals("RO")) {
			
			JDialog messWindow = new JDialog();
			Container tempCon = messWindow.getContentPane();
			tempCon.setLayout(new GridLayout(1,1));
			tempCon.setBackground(Color.lightGray);
			PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.",
													  "", true, false);
			tempCon.add(WarningMessage);
			
			// dispose() here resolves to the enclosing frame, because WindowAdapter has no such
			// method, so closing the message also disposes the utility window.
			messWindow.addWindowListener( new WindowAdapter() {
                @Override
                public void windowClosing( WindowEvent we ) { dispose(); }
            } );
			
			messWindow.setBounds(150,250,500,50);
			messWindow.show();
			return false;
		}
        return true;
    }
    
    //  Display initializer
	
	public void initDisplay()	{
		
	    Container c = getContentPane();
	    c.setLayout(new BorderLayout());
	    setSize(500, 215);
	    setLocation(150,193);
	    c.setBackground(lightGreen);
	    setTitle("Course Name Change Utility"+"        "+"v"+VERSION);
		
		originalLabel.setPreferredSize(new Dimension(100,20));
		originalText.setPreferredSize(new Dimension(140,20));
		desiredLabel.setPreferredSize(new Dimension(80,20));
		// Replaces the empty JComboBox created with the field. It is made editable so a name
		// missing from the courses table can still be typed.
		desiredCombo = getCourses();
		desiredCombo.setPreferredSize(new Dimension(140,20));
		desiredCombo.setEditable(true);

	  	schoolLabel.setPreferredSize(new Dimension(70, 15));
	    districtLabel.setPreferredSize(new Dimension(72, 15));
	    yearLabel.setPreferredSize(new Dimension(40, 15));
		yearCombo = getYears();
		schoolCombo = getSchools();
		districtCombo = getDistricts();
	    yearCombo.setEditable(true);
	    schoolCombo.setPreferredSize(new Dimension(180, 20));
	    districtCombo.setPreferredSize(new Dimension(75, 20));
	    yearCombo.setPreferredSize(new Dimension(60, 20));
		
		mainPanel.setOpaque(false);
		// GraphPaperLayout places each component by Rectangle(x, y, width, height) in cells of an
		// 8-by-5 grid. Rows 0 to 2 hold the help text, row 3 holds district and school, and row 4
		// holds the original and desired names.
		mainPanel.setLayout(new GraphPaperLayout(new Dimension( 8, 5 )));
		infoText.setBackground(yellowColor);
		infoText.setBorder(new EtchedBorder());
		infoText.setLineWrap(true);
	    infoText.setEditable(false);
		infoText.setWrapStyleWord(true);
	    infoText.setPreferredSize(new Dimension(480,80));
	    infoText.setFont(font3);
	    mainPanel.add(infoText, new Rectangle(0, 0, 8, 3));

        mainPanel.add(districtLabel, new Rectangle(0, 3, 1, 1));
        mainPanel.add(districtCombo, new Rectangle(2, 3, 2, 1));
  	    mainPanel.add(schoolLabel, new Rectangle(4, 3, 1, 1));

    	mainPanel.add(schoolCombo, new Rectangle(5, 3, 3, 1));
		
  	    mainPanel.add(originalLabel, new Rectangle(0, 4, 2, 1));
		mainPanel.add(originalText, new Rectangle(2, 4, 2, 1));
  	    mainPanel.add(desiredLabel, new Rectangle(4, 4, 2, 1));
		mainPanel.add(desiredCombo, new Rectangle(6, 4, 2, 1));

	
  	    buttonPanel.setBackground(yellowColor);

	   	buttonPanel.add(execButton);
	   	buttonPanel.add(quitButton);
	   	
	   	c.add(mainPanel, BorderLayout.CENTER);
	   	c.add(buttonPanel, BorderLayout.SOUTH);

	   	execButton.addActionListener(this);
	   	quitButton.addActionListener(this);
	}
		
	//  Action listener for the two buttons
	
    @Override
    public void actionPerformed(ActionEvent e)	{
        
		Object o = e.getSource();
		
		// The Execute Button
		
		if (o.equals(execButton))	{
			
			// Saving first keeps the selections even if the user later cancels.
			saveSetup();
			// Starts at a non-zero value, so only an explicit YES (0) lets the change go ahead.
			int n = 1;
			try   {
				 n = yesno("Are you sure you wish to change all \'" +originalText.getText() +"\'" + " to " + "\'" + desiredCombo.getSelectedItem().toString()+"\'?");
			}
			catch(NullPointerException npe)	{
				return;
			}
			
			if (n !=  0) return;
            setCursor(wCURSOR);
			int m = 0;
			m = yesnoWarn("Press yes to backup transcript files.  Please do not do more than once daily.\nWARNING: Making a backup will slow your system for up to several minutes.");
			// The short-circuit calls backupTranscriptFile only when the user answers YES (0).
			// Declining the backup counts as OK, while a failed backup stops the change.
			boolean backupOK = m != 0 || backupTranscriptFile();
            setCursor(dCURSOR);
			if (!backupOK) return;
			// The UPDATE runs on a separate thread, so the button handler returns without waiting
			// for it.
			Thread t = new Thread(chgThread);
			t.start();
			info("Name change procedure is complete.");					
		}
		
		// Quit also saves the selections before closing the frame.
		if (o.equals(quitButton))	{
			saveSetup();
			dispose();
		}
		
		return;
	}

	// Error and warning messages for the operator
		
  	public void error(String msg)	{
    	JOptionPane.showMessageDialog(null, msg, "Error", JOptionPane.ERROR_MESSAGE);
		return;
  	}

  	public void warning(String msg)	{
  		JOptionPane.showMessageDialog(null, msg, "Warning", JOptionPane.WARNING_MESSAGE);
		return;
  	}

	public int confirm(String msg) {
		int answer = JOptionPane.showConfirmDialog(null, msg, "Please Confirm",
                JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
		return answer;
	}

	// yes no confirm message

	public int yesno(String msg) {
		int answer = JOptionPane.showConfirmDialog(null, msg, "Please Confirm",
                JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
        return answer;
	}

	// yes no confirm warning

	public int yesnoWarn(String msg) {
		int answer = JOptionPane.showConfirmDialog(null, msg, "Please Confirm",
                JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
		return answer;
	}
  	
	public void info(String msg)	{
		JOptionPane.showMessageDialog(null, msg, "Information", JOptionPane.INFORMATION_MESSAGE);
		return;
  	}
  	
	public String input(String msg)	{
    	String name = JOptionPane.showInputDialog(null, msg, "Input", JOptionPane.QUESTION_MESSAGE);
		return name;
  	}

	//  Backs up the TRANSCPT file
	
	protected boolean backupTranscriptFile ()	{
	
        // The name combines month, day, two-digit year, then the hour and minute after the dot, so
        // backups taken in different minutes get different names.
        SimpleDateFormat sdf = new SimpleDateFormat("MMddyy.hhmm");
        String dateb = sdf.format(new Date());
        
        Statement stmt = null;
        // The path is inside the SQL text, so the database itself writes the copy rather than this
        // program.
        String sql = "copy transcpt to '/tmp/tranname" + dateb + ".out'";
        try {
			stmt = master.getConnection().createStatement();
			stmt.executeUpdate(sql);
			System.out.println ("Transcript file backed up.");
			stmt.close();
		}
		catch(SQLException e)	{
			System.out.println("SQL error: " + sql + e);
			error("Transcript backup failed; no course names were changed.");
            return false;
		}
		return true;
	}

    private PAMSComboBox getCourses() 	{
        Vector dVector = new Vector(1, 1);
        String qry = "SELECT cocorlocal FROM courses order by cocorlocal";

        try {
            
            Statement stmt = master.getConnection().createStatement();
            ResultSet rs = stmt.executeQuery(qry);
			// The loop is a do-while starting at the first row. A null cocorlocal makes trim()
			// throw, and that row is skipped. Any SQLException, including one from an empty
			// result, ends the loop with whatever was collected, so the box may be empty.
			rs.first();
            String corlocal = "";
			boolean skip = false;
			do	{
				skip = false;
				try	{
					corlocal = rs.getString("cocorlocal").trim();
				}
				catch (NullPointerException e)	{
					skip = true;
				}
				if (!skip) dVector.addElement(corlocal);
			}	while (rs.next());

			rs.close();
        }
		catch (SQLException sqle)	{
			System.out.println(sqle.getMessage());
		}
		
		return new PAMSComboBox(dVector);
    }
    
    public void saveSetup ()	{
		
		FileWriter fw = null;
		BufferedWriter bw = null;
		// The local school hides the field of the same name, so the saved value comes from the
		// combo box and not from checkSecurity.
		String schoolDistrict = districtCombo.getSelectedItem().toString();
		String school = schoolCombo.getSelectedItem().toString();
        String schoolNumber = "";
        String schoolName = "";
        // School items look like "number name…". For "012 Central High", the first token gives
        // "012" and the loop rebuilds "Central High " with a trailing space.
        StringTokenizer tempTk = new StringTokenizer(school);
        schoolNumber = tempTk.nextToken();
        do	{
            schoolName += tempTk.nextToken()+ ' ';
        }	while (tempTk.hasMoreTokens());
		
		try   {
			// If the file cannot be opened, the settings are not saved.
			fw = new FileWriter("txt/trcoursestp.txt");
		} catch(IOException e)   {
			System.out.println("Cannot create file");
			return;
		}
		bw = new BufferedWriter(fw);
        
		// Writes four lines: district, "number name", year, and a blank line; loadSetup reads them
		// back in the same order.
		try   {
			bw.write(schoolDistrict);
			bw.newLine();
			bw.write(schoolNumber + " " + schoolName);
			bw.newLine();
			bw.write(yearCombo.getSelectedItem().toString());
			bw.newLine();
			bw.newLine();
			bw.flush();
		 }	catch(IOException e)   {
			System.out.println("IO Exception");
		}
		return;
	}	    
    	    
    public void loadSetup()    {
        
		FileReader fr = null;
		BufferedReader br=null;
		try   {
			fr = new FileReader("txt/trcoursestp.txt");
		}   catch(FileNotFoundException e)   {
			// With no saved file the combo boxes simply keep their initial selections.
			return;
		}
		
		br = new BufferedReader(fr);
		try   {
            String schoolNumber = "";
            String schoolName = "";
			districtCombo.setSelectedItem(br.readLine());
            schoolNumber = br.readLine();
            yearCombo.setSelectedItem (br.readLine());
			schoolName = br.readLine();
			if (schoolName == null) schoolName = "";
			
            schoolCombo.setSelectedItem(schoolNumber + " " + schoolName);
		}   catch(IOException e)   {
			System.out.println("IO Exception");
		}
		return;
	}
	
    private PAMSComboBox getSchools()   {
        Vector sVector = new Vector();
        // Each item is "spschool spname", so "012" and "Central High" become "012 Central High",
        // which saveSetup later splits on the first space.
        String qry = "SELECT DISTINCT spname, spschool FROM sponsor ORDER BY spname, spschool";
		
        try {
            Statement stmt = master.getConnection().createStatement();
            ResultSet rs = stmt.executeQuery(qry);
            String school = "";
            String name = "";
            rs.first();
		    getSchool gs = new getSchool();
		    String tempSchool = gs.getSchoolNum(); 
            do	{
				boolean skip = false;
				try	{
					school = rs.getString("spschool").trim();
				}
				catch(NullPointerException e)	{
					skip = true;
				}

				try	{
					name = rs.getString("spname").trim();
				}
				catch(NullPointerException e)	{
					skip = true;
				}
				// Only users on the secadd path are filtered. Their list keeps just rows whose
				// school matches getSchool's number, unless that number is "700", which keeps them
				// all.
				if (!tempSchool.equals("700")  && !tempSchool.equals(school) && hasKP == true) skip = true;
				if (!skip) sVector.addElement(school + " " + name);
            }   while (rs.next());
			
			rs.close();
        }   catch (SQLException sqle)	{
            System.out.println(sqle.getMessage());
        }
        return new PAMSComboBox(sVector);
    }

    private PAMSComboBox getDistricts()	{
        Vector dVector = new Vector(1, 1);
        // No ORDER BY is given, so the districts appear in whatever order the database returns
        // them.
        String qry = "SELECT DISTINCT spdistrict FROM sponsor";

        try {
            Statement stmt = master.getConnection().createStatement();
            ResultSet rs = stmt.executeQuery(qry);
			rs.first();
            String dist = "";

            do  {
				boolean skip = false;
				try	{
					dist = rs.getString("spdistrict").trim();
				}
				catch (NullPointerException e)	{
					skip = true;
				}
				if (!skip) dVector.addElement(dist);
			}	while (rs.next());
			
			rs.close();
        }	catch (SQLException sqle)	{
			System.out.println(sqle.getMessage());
		}
		
		return new PAMSComboBox(dVector);
    }
    
    private PAMSComboBox getYears()	{
		
		PAMSComboBox tempBox = new PAMSComboBox();
		
		GetCurrYear getCurrYear = new GetCurrYear();
        String currentYear = getCurrYear.getDate();
		// Takes the first two characters of currentYear as a two-digit year and steps back twelve,
		// adding 100 first so the result stays non-negative. For "24", lastyr becomes 12; for
		// "05", 5 + 100 − 12 gives 93.
		int lastyr = Integer.parseInt(currentYear.substring(0,2));
		if (lastyr < 12) lastyr+=100;
		lastyr-=12;
		
		for (int i =0; i < 15; i++) {
			
			// Each span is two zero-padded two-digit years with wrap at 100. Starting at 12, the
			// items run "1213" through "2627". Starting at 93, they run "9394", then "9900",
			// "0001", and on to "0708".
			if (lastyr >= 100) lastyr-=100;
			String stuyear = Integer.toString(lastyr);
			int yearLen = stuyear.length();
			for (int j = yearLen; j < 2; j++) stuyear = "0" + stuyear;
			
			int nextyr = lastyr+1;
			if (nextyr >= 100) nextyr-=100;
			String stunyear = Integer.toString(nextyr);
			yearLen = stunyear.length();
			for (int j = yearLen; j < 2; j++) stunyear = "0" + stunyear;
			
			stuyear = stuyear + stunyear;
			
			tempBox.addItem(stuyear);
			lastyr++;
		}
		
    	PAMSComboBox tempBox2 = new PAMSComboBox();
		
		int num = tempBox.getItemCount();
		num--;
		// Copies indexes 14 down to 1 into a new box, so it lists newest first, and index 0, the
		// oldest span, is not copied.
		for (int i = num; i > 0; i--)	{
			tempBox.setSelectedIndex(i);
			tempBox2.addItem(tempBox.getSelectedItem());
			}
		// Something is selected only if currentYear equals one of the four-digit span strings.
		tempBox2.setSelectedItem(currentYear);
		return tempBox2;    		
		
    }
    	
    class ChangeThread implements Runnable   {
        boolean cancelRun = false;

        public ChangeThread()   {
            super();
        }
    
        @Override
        public void run() 	{
			PreparedStatement stmt = null;
			// Both names are read from the form when the thread runs, not when EXECUTE was
			// pressed.
			String desired = desiredCombo.getSelectedItem().toString();
			String original = originalText.getText();
        	String sql = "update transcpt set trcorlocal=?"+
        						" where trcorlocal = ?"+
        						" and trdistrict = ? ";
        	// With school "700" there is no trschool condition and only three parameters are
        	// bound. Any other school, such as "012", adds a fourth placeholder and binds it.
        	boolean bySchool = !school.equals("700");
        	if (bySchool)
        		sql += " and trschool = ? ";
        	int n = 0;
        	try {
			stmt = master.getConnection().prepareStatement(sql);
			stmt.setString(1, desired);
			stmt.setString(2, original);
			stmt.setString(3, district);
			if (bySchool) stmt.setString(4, school);
			// executeUpdate returns the number of rows changed. If an exception is caught, n stays
			// 0 and the message below reports zero records.
			n = stmt.executeUpdate();
			stmt.close();
        	}
			catch(SQLException e)	{
				System.out.println("SQL error: " + sql );
        	}
			catch (NullPointerException e)	{
				System.out.println ("NullPointer error: " + sql);
			}
        	info(n + " record(s) were/was changed.");
        }
    }

}
