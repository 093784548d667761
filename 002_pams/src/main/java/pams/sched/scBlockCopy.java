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
	private final String PROGRAM = "Block Copy Utility";
	private final String VERSION = "08.30.07 ABC";

	private Master _master;
	
	private JComboBox yearCMB, districtCMB, schToCMB, schFromCMB;
	
	private JPanel mainPanel;
	

/**
 * Builds the window immediately; the constructor also makes the frame visible through init().
 */
public scBlockCopy(Master m) {
		
		_master = m;
		init();
}

/**
 * Fills each combo box from distinct values in the sponsor table and lays out label and control
 * pairs in two columns.
 */
private void init() {
	
	ResultSet rs = null;
	
	String allYears;
	String[]years= new String[1];
	
	setTitle(this.PROGRAM + "   " + this.VERSION);
	setSize(200, 300);
	setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    
    mainPanel = new JPanel(new GridLayout(0, 2));
    JLabel year = new JLabel("School Year");
    JLabel district = new JLabel("District");
    JLabel schoolFrom = new JLabel("School From");
    JLabel schoolTo = new JLabel("School To");
    
    //**********School years combo*************************************
    allYears = "Select distinct spyear from sponsor";
	try {
	  rs = _master.getConnection().createStatement().executeQuery(allYears);
			
      // Moving to the last row gives the row count used to size the array, so this needs a
      // scrollable result set.
      rs.last();
      int i = rs.getRow();
      // If the query fails, years keeps its initial single null entry, and the combo box then
      // shows one blank item.
      years = new String[i];

      // Rewinds so the loop below reads every row from the first one.
      rs.beforeFirst();
      int b = 0;
      while (rs.next()) {
      	years[b] = rs.getString("spyear").trim();
      	System.out.println("*"+years[b]+"*");
      	b++;
      }
	
	} catch (Exception e) {e.printStackTrace();}
	
    yearCMB = new JComboBox(years);
	// With an empty sponsor table the array has length zero, and selecting index 0 then throws.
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
	    
	    
		schToCMB = new JComboBox(schools);
		// Both school boxes are built from the same array, so they always list the same schools.
		schFromCMB = new JComboBox(schools);
	    
	   
	
	JButton copy = new JButton("Copy");
	// Close is registered as a listener but never added to the panel, so only the window's close
	// control dismisses this frame.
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
	
	
	// Dispatches on the button text, so renaming a button also requires changing these strings.
	if(command.equals("Copy")) {
		copyAction();
	} else if(command.equals("Close")) {
		closeAction();
	}
}

/**
 * Deletes every block of the target school for the chosen year and district, then inserts a copy
 * of each source block under the target school.
 */
private void copyAction() {
	String myYear = "";
	String myDistrict = "";
	String mySchoolFrom = "";
	String mySchoolTo = "";
	ResultSet rs = null;
	
	int count = 0;
	
	try{
		// A combo box with no selection throws here; the remaining values then stay empty strings
		// and are still shown in the prompt.
		myYear = yearCMB.getSelectedItem().toString().trim();
		myDistrict = districtCMB.getSelectedItem().toString().trim();
		mySchoolFrom = schFromCMB.getSelectedItem().toString().trim();
		mySchoolTo = schToCMB.getSelectedItem().toString().trim();
	}catch(Exception e){}
	
	Object[] myObjects = { "Yes", "No" };
	
	String msg = "Do you wish remove all blocks from school: "+mySchoolTo+" and replace them with blocks from school: "+mySchoolFrom+" in year: "+myYear+" in district: "+myDistrict; 
	int n = JOptionPane.showOptionDialog(mainPanel.getParent(), msg,"Confirm", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, myObjects,myObjects[0]);

	
	// Index 0 is "Yes"; closing the dialog returns -1 and copies nothing.
	if(n == 0) {
		// The delete runs before the source rows are read, so choosing the same school for both
		// sides deletes the rows and then copies zero.
		String clearBlocks = "DELETE FROM blocks WHERE blockyear='"+sqlText(myYear)+"' and blockdistrict='"+sqlText(myDistrict)+"' and blockschool = '"+sqlText(mySchoolTo)+"'";
		String getBlocks = "SELECT * FROM blocks WHERE blockyear='"+sqlText(myYear)+"' and blockdistrict='"+sqlText(myDistrict)+"' and blockschool = '"+sqlText(mySchoolFrom)+"'";
		
		try {
			// A failed delete is only logged, and the copy continues, so the target can end up
			// holding both old and new rows.
			_master.getConnection().createStatement().execute(clearBlocks);
		} catch (SQLException e) {
			System.out.println("[ERROR] scBlockCopy.copyAction(): " + e.getMessage());
			e.printStackTrace();
		}
		
		try {
			// If this query fails, rs stays null and the loop below throws a NullPointerException
			// that the SQLException handler does not catch.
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
			// Positions the cursor before the first row; on a forward-only result set this call
			// can throw.
			rs.beforeFirst();
			while(rs.next()){
								
				// Every field is reset for each row so a null column never carries over the
				// previous row's value.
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
				// blockdate is never read from the row, so each copy is stamped with today's date
				// rather than the source date.
				blockdate = new Date();			
				blockdistrict = ""; 
				blockschool = ""; 
				blockyear = ""; 
				blockchange = ""; 
				blockcreate = ""; 
				blockwriter = "";				
				blocknotes = ""; 
				blockchar0 = ""; 
				
				
				// getInt returns 0 for a SQL NULL blockno.
				blockno = rs.getInt("blockno");
				if(rs.getString("blockname") != null) 
					blockname = rs.getString("blockname").trim();
				if(rs.getString("blockhroom") != null) 
					blockhroom = rs.getString("blockhroom").trim(); 
				if(rs.getString("blockhrtea") != null) 
					blockhrtea = rs.getString("blockhrtea").trim(); 
				if(rs.getString("blockhrgrade") != null) 
					blockhrgrade = rs.getString("blockhrgrade").trim();
				if(rs.getString("blockhrmisc") != null) 
					blockhrmisc = rs.getString("blockhrmisc").trim(); 				
				if(rs.getString("blockhrcor") != null) 
					blockhrcor = rs.getString("blockhrcor").trim(); 
				if(rs.getString("blockhrcorpd") != null) 
					blockhrcorpd = rs.getString("blockhrcorpd").trim();  
				if(rs.getString("blockhrcorgp") != null) 
					blockhrcorgp = rs.getString("blockhrcorgp").trim(); 
				if(rs.getString("blockhrresec") != null) 
					blockhrresec = rs.getString("blockhrresec").trim(); 
				if(rs.getString("blockhrload") != null) 
					blockhrload = rs.getString("blockhrload").trim(); 
				if(rs.getString("blockcorgp") != null) 
					blockcorgp = rs.getString("blockcorgp").trim();
				if(rs.getString("blockcorpd") != null) 
					blockcorpd = rs.getString("blockcorpd").trim(); 
				if(rs.getString("blockroom") != null) 
					blockroom = rs.getString("blockroom").trim(); 
				if(rs.getString("blockcor") != null) 
					blockcor = rs.getString("blockcor").trim(); 
				if(rs.getString("blocktea") != null) 
					blocktea = rs.getString("blocktea").trim(); 
				if(rs.getString("blockload") != null) 
					blockload = rs.getString("blockload").trim(); 
				if(rs.getString("blockresec") != null) 
					blockresec = rs.getString("blockresec").trim(); 
				if(rs.getString("blockdow") != null) 
					blockdow = rs.getString("blockdow").trim(); 
				if(rs.getString("blockdistrict") != null) 
					blockdistrict = rs.getString("blockdistrict").trim(); 
				if(rs.getString("blockschool") != null) 
					blockschool = rs.getString("blockschool").trim(); 
				if(rs.getString("blockyear") != null) 
					blockyear = rs.getString("blockyear").trim(); 
				if(rs.getString("blockchange") != null) 
					blockchange = rs.getString("blockchange").trim(); 
				if(rs.getString("blockcreate") != null) 
					blockcreate = rs.getString("blockcreate").trim(); 
				if(rs.getString("blockwriter") != null) 
					blockwriter = rs.getString("blockwriter").trim(); 
				if(rs.getString("blocknotes") != null) 
					blocknotes = rs.getString("blocknotes").trim(); 
				if(rs.getString("blockchar0") != null) 
					blockchar0 = rs.getString("blockchar0").trim(); 
			
				// Dates are written as yyyy-MM-dd, for example 2007-08-30, to fit the quoted date
				// literal.
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				String insertBlock = 
					"Insert into blocks (blockno,blockname,blockhroom,blockhrtea,blockhrgrade,"+
					"blockhrmisc,blockhrcor,blockhrcorpd,blockhrcorgp,blockhrresec,blockhrload," +
					"blockcorgp,blockcorpd,blockroom,blockcor,blocktea,blockload,blockresec,blockdow," +
					"blockdate,blockdistrict,blockschool,blockyear,blockchange,blockcreate,blockwriter," +
					"blocknotes,blockchar0) VALUES(" +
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

					_master.getConnection().createStatement().execute(insertBlock);
					// Counts only successful inserts, and the first failed insert ends the loop,
					// so the reported total can be partial.
					count++;
			}	
			JOptionPane.showMessageDialog(mainPanel.getParent(), count+" Records Copied");
		}catch(SQLException e) {
			System.out.println("[ERROR] scBlockCopy.copyAction: " + e.getMessage());
			e.printStackTrace();
		}
	}
}

private void closeAction() {
	// Hides the frame without disposing it.
	this.setVisible(false);
}

// Doubles single quotes so the value can be placed inside a quoted SQL literal
private static String sqlText(String value) {
	// For example, "O'Neil" becomes "O''Neil". A null value throws here.
	return value.replace("'", "''");
}
}
