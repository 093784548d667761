/*
 * Shows a modal pick list of distinct homeroom, counselor or advisor values from stu0001 and
 * returns the one clicked. Each showlist call gets a new Statement from getConnection and runs a
 * query chosen by listType. It then builds a JList with a KeyBoard above it and blocks in
 * setVisible. A click on a row stores it in sel and disposes the dialog, which ends the blocking
 * call. showlist then returns the trimmed value.
 */
package pams.misc;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;

/**
* Pop-up list of available Homeroom/Counselor numbers
* Returns String value of selected Homeroom/Counselor
* from JList
*
*/
public class homeRoomPop extends JDialog 
{
	
	/**
	 * Puts the 217 by 304 dialog against the right screen edge, with its bottom 70 pixels above
	 * the screen bottom. On a 1920 by 1080 screen it sits at (1703, 706).
	 */
	public homeRoomPop( ) {
		setModal(true);
	    	setSize( 217, 304 );
		ScreenWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
		ScreenHeight = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
		setLocation ( ScreenWidth - 217, ScreenHeight - 374);

	}
	/**
	 * showlist method for homeroom, Counselor and Advisor
	 */
	public String showlist(String school, String district, String year, String listType ) {
			
		getConnection();
		String hrQuery = "";
		
		// single quotes doubled so the values stay inside the SQL literals
		String districtSql = String.valueOf(district).replace("'", "''");
		String schoolSql = String.valueOf(school).replace("'", "''");
		String yearSql = String.valueOf(year).replace("'", "''");
		
		// 'advisor' sets no title, and any listType other than the three leaves hrQuery empty.
		if (listType.equals("homeroom")){
			setTitle("Homeroom List");
		}
		
		if (listType.equals("counselor")){
			setTitle("Counselor List");
		}
		
		// query for homeroom nums
		if (listType.equals("homeroom")){
			
			hrQuery = "select distinct sthomeroom from stu0001 where ";
			hrQuery += " stdistrict = '" + districtSql + "' ";
			
			// School '700' drops the school filter, so every school in the district is listed.
			if (!school.equals("700")){
				hrQuery += "and stschool = '" + schoolSql + "'";
			}
			
			hrQuery += " and styear = '" + yearSql + "' and sthomeroom is not null ";
			// Only rows whose stlcode is null or empty are listed.
			hrQuery += " and (stlcode is null or stlcode = '') ";
			hrQuery += "order by sthomeroom";
		}
	
			
		// query for Counselor nums
		if (listType.equals("counselor")){
			
			hrQuery = "select distinct stcounselor from stu0001 where ";
			hrQuery += " stdistrict = '" + districtSql + "' ";
			
			if (!school.equals("700")){
				hrQuery += "and stschool = '" + schoolSql + "'";
			}
			hrQuery += " and styear = '" + yearSql + "' ";
			hrQuery += " and (stlcode is null or stlcode = '') ";
			hrQuery += " and stcounselor is not null order by stcounselor";
		}
		
		// query for Advisor
		if (listType.equals("advisor")){
			
			hrQuery = "select distinct stadvisor from stu0001 where ";
			hrQuery += " stdistrict = '" + districtSql + "' ";
			
			if (!school.equals("700")){
				hrQuery += "and stschool = '" + schoolSql + "'";
			}
			hrQuery += " and styear = '" + yearSql + "' ";
			hrQuery += " and (stlcode is null or stlcode = '') ";
			hrQuery += " and stadvisor is not null order by stadvisor";
		}
		
		Vector rowV = new Vector(1,1);
	
			
		try {
			System.out.println(hrQuery);
			rs = stmt.executeQuery(hrQuery);
			
			while (rs.next()) {
				
				// Only the column of the chosen listType is read, so each row adds one value.
				if (listType.equals("homeroom")){
					rowV.addElement(rs.getString("sthomeroom"));
				}
				
				if (listType.equals("counselor")){
					rowV.addElement(rs.getString("stcounselor"));
				}
				
				if (listType.equals("advisor")){
					rowV.addElement(rs.getString("stadvisor"));
				}
				
			}
			
	 	} catch (SQLException e) {
				String message = "SQL Error: " + e + "while trying to run hrQuery in Class homeRoomPop";
				JOptionPane.showMessageDialog(this, message,
											"Error", JOptionPane.ERROR_MESSAGE);
	 	}
			
		// Built even after an SQL error, so the dialog then opens with the rows read before the
		// error.
		list = new JList(rowV);
		kb = new KeyBoard( list );
	    list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	    list.setFont(new Font("",Font.PLAIN,10));
	    
	    list.addMouseListener(new MouseAdapter() {
	    	 @Override
			public void mouseClicked(MouseEvent e) {
	    	    list_mouseClicked(e);
	    	  }
	    });
	
	    JScrollPane js = new JScrollPane( list );
	    
	    Container c = getContentPane();
	    c.setLayout( new BorderLayout() );
	    c.add( kb, BorderLayout.NORTH );
	    c.add( js, BorderLayout.CENTER );
	    
	    // Blocks until a list click disposes the dialog; closing it without a choice leaves sel
	    // null and null is returned.
	    sel = null;
	    setVisible( true );
	    
	    // sel is cleared before each showing, so a call closed without a choice returns null.
	    String str = (String) sel;
	    if (str == null) return null;
	    str = str.trim();
	    
	    return str;	
		
	}

	/**
	 * Unfiltered form for homeroom or counselor. It lists every distinct value in stu0001, with no
	 * district, school, year or stlcode filter.
	 */
	public String showlist(String listType ) {
		
		getConnection();
		String hrQuery = "";
		
		if (listType.equals("homeroom")){
			setTitle("Homeroom List");
		}
		
		if (listType.equals("counselor")){
			setTitle("Counselor List");
		}
		
		// query for homeroom nums
		if (listType.equals("homeroom")){
			
			hrQuery = "select distinct sthomeroom from stu0001 order by sthomeroom";
		}
	
			
		// query for Counselor nums
		if (listType.equals("counselor")){
			
			hrQuery = "select distinct stcounselor from stu0001 order by stcounselor";
		}
		
		Vector rowV = new Vector(1,1);
	
			
		try {
			
			rs = stmt.executeQuery(hrQuery);
			
			while (rs.next()) {
				
				if (listType.equals("homeroom")){
					rowV.addElement(rs.getString("sthomeroom"));
				}
				
				if (listType.equals("counselor")){
					rowV.addElement(rs.getString("stcounselor"));
				}
			}
			
	 	} catch (SQLException e) {
				String message = "SQL Error: " + e + "while trying to run hrQuery in Class homeRoomPop";
				JOptionPane.showMessageDialog(this, message,
											"Error", JOptionPane.ERROR_MESSAGE);
	 	}
			
		list = new JList(rowV);
		kb = new KeyBoard( list );
	    list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	    list.setFont(new Font("",Font.PLAIN,10));
	    
	    list.addMouseListener(new MouseAdapter() {
	    	 @Override
			public void mouseClicked(MouseEvent e) {
	    	    list_mouseClicked(e);
	    	  }
	    });
	
	    JScrollPane js = new JScrollPane( list );
	    
	    Container c = getContentPane();
	    c.setLayout( new BorderLayout() );
	    c.add( kb, BorderLayout.NORTH );
	    c.add( js, BorderLayout.CENTER );
	    
	    sel = null;
	    setVisible( true );
	    
	    String str = (String) sel;
	    if (str == null) return null;
	    str = str.trim();
	    
	    return str;	
		
	}



	/**
	 * A click with no row selected leaves the dialog open. Otherwise dispose ends the modal wait
	 * in showlist, which then reads sel.
	 */
	private void list_mouseClicked(MouseEvent e) {
		
		sel = list.getSelectedValue();
		if(sel == null) return;
		
		dispose();
	}
	
	/**
	 * Creates a new Statement on each call. On SQLException it shows a dialog and leaves stmt as
	 * it was.
	 */
	private void getConnection(){
		
		
	    try {
			
	    
	    	/* Get the connection, create the statement */
	    	stmt = PAMSFrame.getConnection().createStatement();
	    	
	    } catch (SQLException e) {
	    	JOptionPane.showMessageDialog(this, "Error getting Connection", "Error",JOptionPane.ERROR_MESSAGE);
	    	
	    	
	    }
			
		
		
		
	}
	
		
	/**
	 * Vars
	 */
	private int ScreenWidth = 0;
	private int ScreenHeight = 0;
	private JList list = new JList();
	JTable hrtable = new JTable();
	Statement stmt = null;
	ResultSet rs = null;
	private Cursor defc = new Cursor(Cursor.DEFAULT_CURSOR);
	private Cursor waitc = new Cursor(Cursor.WAIT_CURSOR);
	/**
	 * Written by list_mouseClicked and read by showlist after the dialog closes.
	 */
	Object sel = null;
	private KeyBoard kb = null;
	
	
}
