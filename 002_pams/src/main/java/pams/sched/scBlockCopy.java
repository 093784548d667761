/*
 * Builds a small Swing window that replaces the scheduling rows of one school in the blocks table
 * with copies of another school's rows, for a chosen year and district. init fills four combo
 * boxes with distinct values from the sponsor table, wires both buttons to actionPerformed and
 * shows the frame. On Copy, copyAction asks for confirmation, deletes the target school's rows,
 * reads the source school's rows and inserts each one again under the target school. Every text
 * value placed in the SQL strings passes through sqlText first.
 */
package pams.sched;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import pams.Master;

/**
* The scBlockCopy program replaces the blocks of one school with copies of the
* blocks of another school for a given school year and district.
*/

public class scBlockCopy extends JFrame implements ActionListener {
	/**
	 * Joined with VERSION to form the window title in init.
	 */
	private final String PROGRAM = "Block Copy Utility";
	private final String VERSION = "08.30.07 ABC";

	/**
	 * Supplies the database connection used by every query and update in this class.
	 */
	private Master _master;
	
	/**
	 * Built once in init and read only in copyAction; the from and to school boxes are filled from
	 * the same array.
	 */
	private JComboBox yearCMB, districtCMB, schToCMB, schFromCMB;
	
	private JPanel mainPanel;
	

public scBlockCopy(Master m) {
		
		_master = m;
		init();
}

private void init() {
	
	ResultSet rs = null;
	
	String allYears;
	// If the query throws before the array is resized, this one-slot array, holding a null entry,
	// is what the year combo receives.
	String[]years= new String[1];
	
	setTitle(this.PROGRAM + "   " + this.VERSION);
	setSize(200, 300);
	setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    
    // Zero rows means any number of rows in two columns, so each label sits left of the control
    // added right after it.
    mainPanel = new JPanel(new GridLayout(0, 2));
    JLabel year = new JLabel("School Year");
    JLabel district = new JLabel("District");
    JLabel schoolFrom = new JLabel("School From");
    JLabel schoolTo = new JLabel("School To");
    
    //**********School years combo*************************************
    allYears = "Select distinct spyear from sponsor";
	try {
	  rs = _master.getConnection().createStatement().executeQuery(allYears);
			
      // Jumping to the last row gives the row count, so three distinct years make getRow() return
      // 3 and size the array exactly; beforeFirst then rewinds so the loop can read from the first
      // row.
      rs.last();
      int i = rs.getRow();
      years = new String[i];

      rs.beforeFirst();
      int b = 0;
      while (rs.next()) {
      	years[b] = rs.getString("spyear").trim();
      	System.out.println("*"+years[b]+"*");
      	b++;
      }
	
	} catch (Exception e) {e.printStackTrace();}
	
    yearCMB = new JComboBox(years);
	// Preselects the first year so copyAction finds a selected item.
	yearCMB.setSelectedIndex(0);
	
	//************Districts combo*****************************************
	String allDistricts;
	String[]districts= new String[1];
	
	allDistricts = "Select distinct spdistrict from sponsor";
	try {
		  rs = _master.getConnection().createStatement().executeQuery(allDistricts);
				
	      rs.last();
	      int i = rs.getRow();
	      districts = new String[i];

	      rs.beforeFirst();
	      int b = 0;
	      while (rs.next()) {
	      	districts[b] = rs.getString("spdistrict").trim();
	      	System.out.println("*"+districts[b]+"*");
	      	b++;
	      }
		
		} catch (Exception e) {e.printStackTrace();}
		
	    districtCMB = new JComboBox(districts);
	    
	    //***********Schools combos****************************************
	    String allSchools;
	    String[]schools= new String[1];
	    
	    // The school list is taken from all sponsor rows, not narrowed by the chosen year or
	    // district.
	    allSchools = "Select distinct spschool from sponsor";
	    try {
			  rs = _master.getConnection().createStatement().executeQuery(allSchools);
					
		      rs.last();
		      int i = rs.getRow();
		      schools = new String[i];

		      rs.beforeFirst();
		      int b = 0;
		      while (rs.next()) {
		      	schools[b] = rs.getString("spschool").trim();
		      	System.out.println("*"+schools[b]+"*");
		      	b++;
		      }
			
			} catch (Exception e) {e.printStackTrace();}
	    
	    
		// Both boxes list the same schools in the same order; copyAction refuses to copy when the
		// two selections match.
		schToCMB = new JComboBox(schools);
		schFromCMB = new JComboBox(schools);
	    
	   
	
	JButton copy = new JButton("Copy");
	JButton close = new JButton("Close");
	
	copy.addActionListener(this);
	close.addActionListener(this);
	
	mainPanel.add(year);
	mainPanel.add(yearCMB);
	mainPanel.add(district);
	mainPanel.add(districtCMB);
	mainPanel.add(schoolFrom);
	mainPanel.add(schFromCMB);
	mainPanel.add(schoolTo);
	mainPanel.add(schToCMB);
	mainPanel.add(copy);
	
	setContentPane(mainPanel);
	
	this.setVisible(true);
}

public void actionPerformed(ActionEvent e) {
	String command = e.getActionCommand();
	
	
	// No action command is set on the buttons, so the command is the button text; renaming a
	// button's label changes what is matched here.
	if(command.equals("Copy")) {
		copyAction();
	} else if(command.equals("Close")) {
		closeAction();
	}
}

/**
 * Runs the whole copy: read selections, confirm, delete target rows, read source rows, insert one
 * row per source row, then report the count.
 */
private void copyAction() {
	String myYear = "";
	String myDistrict = "";
	String mySchoolFrom = "";
	String mySchoolTo = "";
	ResultSet rs = null;
	
	int count = 0;
	
	// If any box has no selection, getSelectedItem returns null and the exception is swallowed, so
	// that value and every later one stay empty strings; for example, a missing district leaves
	// the district and both schools as "".
	try{
		myYear = yearCMB.getSelectedItem().toString().trim();
		myDistrict = districtCMB.getSelectedItem().toString().trim();
		mySchoolFrom = schFromCMB.getSelectedItem().toString().trim();
		mySchoolTo = schToCMB.getSelectedItem().toString().trim();
	}catch(Exception e){}
	
	Object[] myObjects = { "Yes", "No" };
	
	String msg = "Do you wish remove all blocks from school: "+mySchoolTo+" and replace them with blocks from school: "+mySchoolFrom+" in year: "+myYear+" in district: "+myDistrict; 
	// The result is the index of the chosen option: 0 for Yes, 1 for No, and -1 if the dialog is
	// closed.
	int n = JOptionPane.showOptionDialog(mainPanel.getParent(), msg,"Confirm", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, myObjects,myObjects[0]);

	
	// Any answer other than Yes ends the method with no message.
	if(n == 0 && !mySchoolFrom.equals(mySchoolTo)) {
		// The delete runs before the source rows are read, so the same school on both sides
		// is left untouched by the condition above.
		String clearBlocks = "DELETE FROM blocks WHERE blyear='"+sqlText(myYear)+"' and bldistrict='"+sqlText(myDistrict)+"' and blschool = '"+sqlText(mySchoolTo)+"'";
		String getBlocks = "SELECT * FROM blocks WHERE blyear='"+sqlText(myYear)+"' and bldistrict='"+sqlText(myDistrict)+"' and blschool = '"+sqlText(mySchoolFrom)+"'";
		
		try {
			// A failed delete is only logged, and the method still goes on to select and insert.
			_master.getConnection().createStatement().execute(clearBlocks);
		} catch (SQLException e) {
			System.out.println("[ERROR] scBlockCopy.copyAction(): " + e.getMessage());
			e.printStackTrace();
		}
		
		try {
			rs = _master.getConnection().createStatement().executeQuery(getBlocks);
		} catch (SQLException e) {
			System.out.println("[ERROR] scBlockCopy.copyAction(): " + e.getMessage());
			e.printStackTrace();
		}
		
		int blockno =0;
		
		String blockname ="";  
		String blockhroom ="";  
		String blockhrtea ="";  
		String blockhrgrade ="";  
		String blockhrmisc ="";  
		String blockhrcor ="";  
		String blockhrcorpd ="";  
		String blockhrcorgp ="";  
		String blockhrresec ="";  
		String blockhrload =""; 
		String blockcorgp =""; 
		String blockcorpd =""; 
		String blockroom ="";  
		String blockcor ="";  
		String blocktea ="";  
		String blockload ="";  
		String blockresec ="";  
		String blockdow ="";  
		Date blockdate = new Date();  
		String blockdistrict ="";  
		String blockschool ="";  
		String blockyear =""; 
		String blockchange =""; 
		String blockcreate =""; 
		String blockwriter =""; 
		String blocknotes =""; 
		String blockchar0 ="";  
		
		try{
			rs.beforeFirst();
			while(rs.next()){
								
				// Every field is reset for each row so that a NULL column yields an empty string
				// rather than the previous row's value.
				blockno = 0;  								
				blockname = "";
				blockhroom = "";
				blockhrtea = ""; 
				blockhrgrade = "";
				blockhrmisc = ""; 
				blockhrcor = "";
				blockhrcorpd = ""; 
				blockhrcorgp = "";
				blockhrresec = ""; 
				blockhrload = ""; 
				blockcorgp = ""; 
				blockcorpd = ""; 
				blockroom = "";
				blockcor = "";
				blocktea ="";
				blockload = ""; 
				blockresec = ""; 
				blockdow = ""; 
				// bldate is never read from the source row, so each copied row is stamped with the
				// current date.
				blockdate = new Date();			
				blockdistrict = ""; 
				blockschool = ""; 
				blockyear = ""; 
				blockchange = ""; 
				blockcreate = ""; 
				blockwriter = "";				
				blocknotes = ""; 
				blockchar0 = ""; 
				
				
				// getInt returns 0 when blno is SQL NULL.
				blockno = rs.getInt("blno");
				// Each column is fetched twice, once for the null test and once for the value, and
				// is trimmed only when present.
				if(rs.getString("blname") != null) 
					blockname = rs.getString("blname").trim();
				if(rs.getString("blhroom") != null) 
					blockhroom = rs.getString("blhroom").trim(); 
				if(rs.getString("blhrtea") != null) 
					blockhrtea = rs.getString("blhrtea").trim(); 
				if(rs.getString("blhrgrade") != null) 
					blockhrgrade = rs.getString("blhrgrade").trim();
				if(rs.getString("blhrmisc") != null) 
					blockhrmisc = rs.getString("blhrmisc").trim(); 				
				if(rs.getString("blhrcor") != null) 
					blockhrcor = rs.getString("blhrcor").trim(); 
				if(rs.getString("blhrcorpd") != null) 
					blockhrcorpd = rs.getString("blhrcorpd").trim();  
				if(rs.getString("blhrcorgp") != null) 
					blockhrcorgp = rs.getString("blhrcorgp").trim(); 
				if(rs.getString("blhrresec") != null) 
					blockhrresec = rs.getString("blhrresec").trim(); 
				if(rs.getString("blhrload") != null) 
					blockhrload = rs.getString("blhrload").trim(); 
				if(rs.getString("blcorgp") != null) 
					blockcorgp = rs.getString("blcorgp").trim();
				if(rs.getString("blcorpd") != null) 
					blockcorpd = rs.getString("blcorpd").trim(); 
				if(rs.getString("blroom") != null) 
					blockroom = rs.getString("blroom").trim(); 
				if(rs.getString("blcor") != null) 
					blockcor = rs.getString("blcor").trim(); 
				if(rs.getString("bltea") != null) 
					blocktea = rs.getString("bltea").trim(); 
				if(rs.getString("blload") != null) 
					blockload = rs.getString("blload").trim(); 
				if(rs.getString("blresec") != null) 
					blockresec = rs.getString("blresec").trim(); 
				if(rs.getString("bldow") != null) 
					blockdow = rs.getString("bldow").trim(); 
				if(rs.getString("bldistrict") != null) 
					blockdistrict = rs.getString("bldistrict").trim(); 
				if(rs.getString("blschool") != null) 
					blockschool = rs.getString("blschool").trim(); 
				if(rs.getString("blyear") != null) 
					blockyear = rs.getString("blyear").trim(); 
				if(rs.getString("blchange") != null) 
					blockchange = rs.getString("blchange").trim(); 
				if(rs.getString("blcreate") != null) 
					blockcreate = rs.getString("blcreate").trim(); 
				if(rs.getString("blwriter") != null) 
					blockwriter = rs.getString("blwriter").trim(); 
				if(rs.getString("blnotes") != null) 
					blocknotes = rs.getString("blnotes").trim(); 
				if(rs.getString("blchar0") != null) 
					blockchar0 = rs.getString("blchar0").trim(); 
			
				// Formats the date as a four-digit year, month and day joined by hyphens, written
				// as a quoted literal.
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				// The insert takes most values from the source row, but blschool comes from the
				// target selection, bldate from today, and blchar0 from the fixed marker text.
				String insertBlock = 
					"Insert into blocks (blno,blname,blhroom,blhrtea,blhrgrade,"+
					"blhrmisc,blhrcor,blhrcorpd,blhrcorgp,blhrresec,blhrload," +
					"blcorgp,blcorpd,blroom,blcor,bltea,blload,blresec,bldow," +
					"bldate,bldistrict,blschool,blyear,blchange,blcreate,blwriter," +
					"blnotes,blchar0) VALUES(" +
						blockno+",'"+
						sqlText(blockname)+"','"+
						sqlText(blockhroom)+"','"+
						sqlText(blockhrtea)+"','"+
						sqlText(blockhrgrade)+"','"+
						sqlText(blockhrmisc)+"','"+
						sqlText(blockhrcor)+"','"+
						sqlText(blockhrcorpd)+"','"+
						sqlText(blockhrcorgp)+"','"+
						sqlText(blockhrresec)+"','"+
						sqlText(blockhrload)+"','"+										
						sqlText(blockcorgp)+"','"+
						sqlText(blockcorpd)+"','"+
						sqlText(blockroom)+"','"+		  
						sqlText(blockcor)+"','"+			  
						sqlText(blocktea)+"','"+			  
						sqlText(blockload)+"','"+		 
						sqlText(blockresec)+"','"+		 
						sqlText(blockdow)+"','"+			 
						sdf.format(blockdate)+"','"+			 
						sqlText(blockdistrict)+"','"+
						sqlText(mySchoolTo)+"','"+
						sqlText(blockyear)+"','"+			 
						sqlText(blockchange)+"','"+
						sqlText(blockcreate)+"','"+
						sqlText(blockwriter)+"','"+
						sqlText(blocknotes)+"','"+			
						"scBlockCop')";

					// Each insert runs on its own; an SQLException ends the loop and skips the
					// count dialog, while rows already inserted remain.
					_master.getConnection().createStatement().execute(insertBlock);
					count++;
			}	
			// For a source school with 12 matching rows, this reports "12 Records Copied".
			JOptionPane.showMessageDialog(mainPanel.getParent(), count+" Records Copied");
		}catch(SQLException e) {
			System.out.println("[ERROR] scBlockCopy.copyAction: " + e.getMessage());
			e.printStackTrace();
		}
	}
}

private void closeAction() {
	// Only hides the frame; DISPOSE_ON_CLOSE applies when the window's own close control is used.
	this.setVisible(false);
}

// Doubles single quotes so the value can be placed inside a quoted SQL literal
private static String sqlText(String value) {
	// For example, O'Neil becomes O''Neil; callers pass non-null strings because each field
	// defaults to an empty string.
	return value.replace("'", "''");
}
}
