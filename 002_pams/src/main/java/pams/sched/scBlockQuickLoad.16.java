package pams.sched;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.SetupValue;
import PamsCoreLib.misc.miscCreateYearVector;

import com.belbetec.PamsDataTypes.Types.PamsData;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import pams.Master;
import pams.misc.DisplayMessage;
import pams.misc.showDialog;

public class scBlockQuickLoad extends JFrame implements Runnable {

	private String lognameS;
	private boolean showcommentsBool;
    private PCLDataLink dlink;
    private JTable resoTbl;
    private scBlockAreaQuickLoad scBlocks;
    public static boolean hasKP = false;
    public static String Permit = "NA";
	public static String grade = "";
	public static String htea = "";
	public static String district = "";
	public static String school="";
	public static String blockname = "";
	public static String hteaid = "";
	private ResultSet CentralQuery;
	private Vector myresotableheadersV;
	private Vector coursesV;
	private Master master;
    private String schoolYearS;
    private String origSchoolS;
    private String origDistrictS;
	
    public static String schoolNumberS = "";
    public static String schoolDistrictS = "";
    public static String userYearS = "";
	
	private JComboBox yearC;
	private JComboBox districtC;
	
	// the calling frame
	JFrame thisFrame = null;

	// the calling content pane
	Container thisPane = null;
    
    /**
     * Each column's tooltip is chosen by matching its model index against the header name's index.
     * Headers that are not listed keep the default renderer.
     */
    public void setresoColumnTips() {
        TableColumn column = null;
        for (int i = 0; i < myresotableheadersV.size(); i++) {
            column = resoTbl.getColumnModel().getColumn(i);
            DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
            
            // gettablecolnumbyheadname returns -1 when a header is missing. No column has model
            // index -1, so a missing header never matches.
            if (column.getModelIndex() == gettablecolnumbyheadname("TEACHER", resoTbl)) {
                renderer.setToolTipText("teacher's name");
                column.setCellRenderer(renderer);
            } else if (column.getModelIndex() == gettablecolnumbyheadname("ID", resoTbl)) {
                renderer.setToolTipText("teacher's id");
                column.setCellRenderer(renderer);
            } else if (column.getModelIndex() == gettablecolnumbyheadname("COURSE", resoTbl)) {
                renderer.setToolTipText("name of course");
                column.setCellRenderer(renderer);
            } else if (column.getModelIndex() == gettablecolnumbyheadname("S1", resoTbl)) {
                renderer.setToolTipText("denotes setup for semester 1 - Y");
                column.setCellRenderer(renderer);
            } else if (column.getModelIndex() == gettablecolnumbyheadname("S2", resoTbl)) {
                renderer.setToolTipText("denotes setup for semester 2 - Y");
                column.setCellRenderer(renderer);
            } else if (column.getModelIndex() == gettablecolnumbyheadname("S3", resoTbl)) {
                renderer.setToolTipText("denotes setup for semester 3 - Y");
                column.setCellRenderer(renderer);
            } else if (column.getModelIndex() == gettablecolnumbyheadname("S4", resoTbl)) {
                renderer.setToolTipText("denotes setup for semester 4 - Y");
                column.setCellRenderer(renderer);
            } else if (column.getModelIndex() == gettablecolnumbyheadname("PD", resoTbl)) {
                renderer.setToolTipText("class period");
                column.setCellRenderer(renderer);
            } else if (column.getModelIndex() == gettablecolnumbyheadname("RM", resoTbl)) {
                renderer.setToolTipText("room");
                column.setCellRenderer(renderer);                
            } else if (column.getModelIndex() == gettablecolnumbyheadname("NP", resoTbl)) {
                renderer.setToolTipText("number of class periods section spans");
                column.setCellRenderer(renderer);
            } else if (column.getModelIndex() == gettablecolnumbyheadname("GD", resoTbl)) {
                renderer.setToolTipText("grade of course");
                column.setCellRenderer(renderer);
            } else if (column.getModelIndex() == gettablecolnumbyheadname("SECT", resoTbl)) {
                renderer.setToolTipText("section number for this record");
                column.setCellRenderer(renderer);
            } else if (column.getModelIndex() == gettablecolnumbyheadname("C1", resoTbl)) {
                renderer.setToolTipText("semester 1 load count");
                column.setCellRenderer(renderer);
            } else if (column.getModelIndex() == gettablecolnumbyheadname("C2", resoTbl)) {
                renderer.setToolTipText("semester 2 load count");
                column.setCellRenderer(renderer);                
            } else if (column.getModelIndex() == gettablecolnumbyheadname("C3", resoTbl)) {
                renderer.setToolTipText("semester 3 load count");
                column.setCellRenderer(renderer);                
            } else if (column.getModelIndex() == gettablecolnumbyheadname("C4", resoTbl)) {
                renderer.setToolTipText("semester 4 load count");
                column.setCellRenderer(renderer);                
            } else if (column.getModelIndex() == gettablecolnumbyheadname("OBJFUNC", resoTbl)) {
                renderer.setToolTipText("object function code assigned to this record");
                column.setCellRenderer(renderer);                
            } else if (column.getModelIndex() == gettablecolnumbyheadname("STD", resoTbl)) {
                renderer.setToolTipText("standard code assigned to course from course master");
                column.setCellRenderer(renderer);                
            } 		
	}
}
    
    /**
     * Only users whose Permit is exactly "RW" can open the add-block dialog; every other value,
     * including the default "NA", is refused.
     */
    final void addBlock(){
        boolean doubleSchedArea = true;
		if (Permit.equals("RW") ==  false) {
			JOptionPane.showMessageDialog(this,"Permission Denied. Contact your Administrator if you feel this is incorrect.","ACCESS DENIED",JOptionPane.INFORMATION_MESSAGE);
			return;
		}
		try{
			// get dummy change box 
			JCheckBox changeBox = new JCheckBox();
			// The static selection fields are cleared before each new block, so values from a
			// previously opened block cannot seed this one.
			htea = "";
			hteaid = "";
			grade = "";
			blockname = "";
			Vector yearV = getYears();
			Vector schoolV = getSponsorSchoolsByDist();
			Vector districtV = getDistricts();
            district = schoolDistrictS;
			school = schoolNumberS;
            // Any earlier block dialog is closed and disposed first, so only one
            // scBlockAreaQuickLoad is open at a time. A failure while closing is logged and does
            // not stop the new one from opening.
            try {
                if (scBlocks != null){
                    scBlocks.disposeDialogs();
                    scBlocks.dispose();
                }
                scBlocks = null;
            } catch (Exception closescBlocks9ex) {
                System.out.println("exception closescBlocks9ex is:  " + closescBlocks9ex.getMessage());
            }
			// The new dialog receives the "NEW" mode and a fresh unchecked change box. It also
			// gets its own statement from dlink, separate from CentralQuery.
			scBlocks = new scBlockAreaQuickLoad(thisFrame,master,"NEW",changeBox,dlink.createStatement(),htea,grade,userYearS,schoolNumberS,schoolDistrictS,yearV,schoolV,districtV, doubleSchedArea,
                                        false,lognameS,hteaid, showcommentsBool,"","","");
            
            // refresh the block list when the close button is pressed
            try {
                // Both the close button and the window-close event refresh the master block list.
                // This way the list is rebuilt however the user leaves the dialog.
                scBlocks.closeButton.addActionListener(new ActionListener() {
                    public @Override
                    void actionPerformed(ActionEvent ae) {
                        DisplayMessage dm = new DisplayMessage("Refreshing block records, please wait...");
                        dm.setVisible(true);
                        showMasterBlockList(thisPane);
                        try {
                            dm.setVisible(false);
                            dm.dispose();
                            dm = null;
                        } catch (Exception e) {}
                    } // end actionPerformed		   
                }); // end actionlistener 2                 
            } catch (Exception closeact) {
                closeact.printStackTrace();
            }
            
            // refresh the block list when the block detail dialog is closed
            try {            
                scBlocks.getBlockDetailDialog().addWindowListener(new WindowAdapter() {
                        public void windowClosing(WindowEvent we) {
                            DisplayMessage dm = new DisplayMessage("Refreshing block records, please wait...");
                            dm.setVisible(true);
                            showMasterBlockList(thisPane);
                            try {
                                dm.setVisible(false);
                                dm.dispose();
                                dm = null;
                            } catch (Exception e) {}                            
                        }
                }); // end windowlistener        
            } catch (Exception refblk) {
                refblk.printStackTrace();
            }
			
        } catch (Exception showscblockareaex) {
            System.out.println("in scBlockQuickLoad.java, method addBlock() exception showscblockareaex is:  " + showscblockareaex);
            new showDialog(getContentPane(),"Problem showing block\n\nERROR:\n\n" + showscblockareaex.getMessage(), true);
        } catch (OutOfMemoryError err) {
            System.err.println("in scBlockQuickLoad.java, method addBlock(), exception OutOfMemoryError - err is:  " + err);
        }
}
    
    private Vector getSponsorSchoolsByDist() {
		Vector schoolsV = null;
        String inyrS = "";
        try {
            inyrS = yearC.getSelectedItem().toString();
        } catch (Exception gyr) {
            gyr.printStackTrace();
        }
        String indistS = "";
        try {
            indistS = districtC.getSelectedItem().toString();
        } catch (Exception gdist) {
            gdist.printStackTrace();
        }
		if (inyrS == null) inyrS = "";
		inyrS = inyrS.trim();
		if (indistS == null) indistS = "";
		indistS = indistS.trim();
		// A blank combo selection, or a failed read of it, falls back to the user's year and
		// original district. If both are still blank, the query has no WHERE clause and returns
		// every sponsor school.
		if (inyrS.equals("")) inyrS = userYearS;
		if (indistS.equals("")) indistS = origDistrictS;
		schoolsV = new Vector(1,1);
		try {
			String queryS = "select distinct spschool from sponsor ";
			// values bound to the query placeholders, in order
			Vector paramsV = new Vector(1,1);
			if (indistS.equals("") == false ) {			
				queryS = queryS + " where spdistrict=? ";	
				paramsV.addElement(indistS);
			}
			if (inyrS.equals("") == false ) {
				// Only the first filter present opens the WHERE clause. If there is no district,
				// the year becomes "where spyear = ?" rather than "and spyear = ?".
				if (queryS.indexOf("where", 0) > -1) {
					queryS  = queryS + " and spyear = ? ";
				} else {
					queryS  = queryS + " where spyear = ? ";
				}			
				paramsV.addElement(inyrS);
			}
			queryS = queryS + " order by spschool";
			queryS = queryS.trim();
			System.out.println("query to select schools by district from sponsor:  " + queryS);
			ResultSet resSponsorRdbRS = null;
			// cursor can NOT be forward only		
			try {
				PreparedStatement ps = dlink.prepareStatement(queryS, false);
				for (int pI = 0; pI < paramsV.size(); pI++) {
					ps.setString(pI + 1, paramsV.elementAt(pI).toString());
				}
				resSponsorRdbRS = ps.executeQuery();
			}
			catch (Exception rsEx) {
				System.out.println("rsEx is: " + rsEx + " - in 'getSponsorSchoolsByDist'");
				System.out.println("queryS is: " + queryS);
				return schoolsV;
			}
			// An empty result set returns an empty list. first() has already moved to row one, so
			// the loop must be a do/while: a while(next()) loop would skip the first school.
			if (resSponsorRdbRS == null || resSponsorRdbRS.first() == false) {
				return schoolsV;
			}		
			// process the result set here
			try {
				Vector tempV = new Vector(1,1);
				do {
					// add elements directly to schoolsV
					String nextSchNumS = resSponsorRdbRS.getString("spschool");
					if (nextSchNumS == null) nextSchNumS = "";
					nextSchNumS = nextSchNumS.trim();
					if (nextSchNumS.equals("") == false) {
						// check for k-12 now, if yes limit only to logged on user's school
						if (hasKP && (origSchoolS.equals("700") == false )) {
							if (origSchoolS.equals(nextSchNumS)) {
								schoolsV.addElement(nextSchNumS);
							}
						} else {
                            schoolsV.addElement(nextSchNumS);
						}
					}
				} while (resSponsorRdbRS.next());
			}
			catch (Exception processRSEx) {
				new showDialog(getContentPane(),"Unable to get schools for selection.\nContact your system administrator !!!");
				System.out.println("processRSEx is: " + processRSEx + " - in 'getSponsorSchoolsByDist'");
			}
		}
		catch (Exception e) {
			new showDialog(getContentPane(),"Unable to get school numbers.\nContact your system administrator !!!");
			System.out.println("Exception e is: " + e + " in - getSponsorSchoolsByDist");
		}
		return schoolsV;		
	}
    
    private Vector getYears() {
        Vector yearV = new Vector(1,1);
        try{
            SetupValue sv = new SetupValue();
            PamsData ypd = sv.getYears(dlink);
            sv = null;
            Vector yrV = new Vector(1,1);
            if (ypd != null){
                yrV = (Vector)ypd.get_ROWS();		
            }
            ypd = null;
            // If the setup table gives no years, a year list is built around schoolYearS instead.
            // Blank year values from the table are skipped.
            if (yrV.size() < 1){
                miscCreateYearVector yv = new miscCreateYearVector();
                yearV = yv.getYears(schoolYearS,5,7);
            } else {
                for (int yI=0;yI < yrV.size();yI++){
                    Vector yV = (Vector)yrV.elementAt(yI);
                    if (yV == null) yV = new Vector(1,1);
                    if (yV.size() > 0){
                        String yrS = yV.elementAt(0).toString();
                        if (yrS == null) yrS = "";
                        yrS = yrS.trim();
                        if (yrS.equals("") == false){
                            yearV.addElement(yrS);
                        }
                    }
                }
            }		
        } catch(Exception npe) { 
                yearV.addElement("");
        }
        if (yearV == null) yearV = new Vector(1,1);	
        return yearV;
    }
    
    private ResultSet getcourses(){
        ResultSet returnRS = null;
        coursesV = new Vector(1,1);
        try{
            try{
                Vector tV = new Vector(1,1);
                // Row 0 of coursesV is always the "ALL COURSES" entry with a blank grade, even
                // when the query fails or finds nothing.
                tV.addElement("ALL COURSES");
                tV.addElement("");
                coursesV.addElement(tV);
                // get course list for ALL of the courses combobox
                PreparedStatement ps = null;
                // This lists courses for the current district plus courses with no district at
                // all. Courses whose cocomm contains "O" are left out, but null or empty cocomm is
                // kept.
                String crsS = "select cocorlocal,cogdfrom,cocomm, cocorcode, codistrict, costd from courses where (codistrict=? or codistrict is null or codistrict = '') and (cocomm not like '%O%' or cocomm is null or cocomm = '') order by cocorlocal, cogdfrom";
                ps = dlink.prepareStatement(crsS, false);
                ps.setString(1,schoolDistrictS);
                System.out.println("query to fetch course records is:  " + ps.toString());
                returnRS = ps.executeQuery();
            }catch(Exception readcourses){
                System.out.println("in method 'getcourses()', exception readcourses is:  " + readcourses);
                new showDialog(thisPane,"Problem reading course records.\n\nERROR:\n\n" + readcourses, true);
                returnRS = null;
            }
            // The first() here positions the cursor before the do/while, so the first course row
            // is read and not skipped.
            if (returnRS != null && returnRS.first()){
                if (returnRS.first()){
                    try{
                        do{
                            try{
                                // read data from returnRS, make a vector and add to coursesV
                                String crsnameS = "";
                                String crsgdS = "";		
                                crsnameS = returnRS.getString("cocorlocal");
                                if (crsnameS == null) crsnameS = "";
                                crsnameS = crsnameS.trim();		
                                crsgdS = returnRS.getString("cogdfrom");
                                if (crsgdS == null) crsgdS = "";
                                crsgdS = crsgdS.trim();
                                // A non-blank grade is left-padded with zeros to two characters so
                                // grades sort and match as text. For example, "9" becomes "09",
                                // while "10" and "" stay unchanged.
                                if (crsgdS.equals("") == false && crsgdS.length() < 2) {
                                    do {
                                        crsgdS = "0" + crsgdS;
                                    } while (crsgdS.length() < 2);			
                                }
                                if (crsnameS.equals("") == false){
                                    Vector colsV = new Vector(1,1);
                                    colsV.addElement(crsnameS);
                                    colsV.addElement(crsgdS);
                                    coursesV.addElement(colsV);
                                }
                            }catch(Exception checkactiveex){
                                System.out.println("exception checkactiveex is:  " + checkactiveex);
                            }
                        }while(returnRS.next());
                    }catch(Exception buildcrsnameslist){
                        System.out.println("exception buildcrsnameslist is:  " + buildcrsnameslist);
                        new showDialog(thisPane,"Problem building a course name list.\n\nERROR:\n\n" + buildcrsnameslist, true);
                    }
                }
            } else {
                new showDialog(thisPane, "No course records were found.", true);
            }
        }catch(Exception readcrsesall){
            System.out.println("in method 'getcourses()', exception readcrsesall is:  " + readcrsesall);
            new showDialog(thisPane,"Problem reading in courses for the courses combobox.\n\nERROR:\n\n" + readcrsesall, true);
        }		
        // The ResultSet returned is already past its last row. A caller that wants to read it
        // again must reposition it, for example with first().
        return returnRS;
    }
	
	private Vector getDists() {
		Vector distV = new Vector(1,1);
		try {
			String mDistS = "";
            String queryS = "select distinct spdistrict from sponsor order by spdistrict";
			ResultSet resSysfileRS = null;
			try {			
				resSysfileRS = dlink.executeQuery(queryS, false);
			}
			catch (Exception rsEx) {
				new showDialog(thisPane,"Unable to get districts from file sponsor.\nProblem with the query.\nContact your system administrator !!!");
				System.out.println("rsEx is: " + rsEx + " - in 'getDists'");
				System.out.println("queryS is: " + queryS);
				return distV;
			}		
			try {
				if (resSysfileRS != null && resSysfileRS.first()) {
					do {
						mDistS = resSysfileRS.getString("spdistrict");
						if (mDistS == null) mDistS = "";
						mDistS = mDistS.trim();
						distV.addElement(mDistS);
					} while (resSysfileRS.next());
				}
			}
			catch (Exception processRSEx) {
				new showDialog(thisPane,"Unable to get districts for selection.\nContact your system administrator !!!");
				System.out.println("processRSEx is: " + processRSEx + " - in 'getDists'");
			}
		}
		catch (Exception e) {
			new showDialog(thisPane,"Unable to get district numbers.\nContact your system administrator !!!");
			System.out.println("Exception e is: " + e + " in - getDists");
		}
		return distV;
	}
	
	private Vector getSchools(){
		Vector returnschV = new Vector(1,1);
		String SelectGrades = "SELECT DISTINCT spname, spschool FROM sponsor ORDER BY spname, spschool";
		Query(SelectGrades);
		try{
			// If the query found no rows, getValue returns "" for each field. That adds one entry
			// made only of the space separator before next() ends the loop.
			CentralQuery.first();
			do{
				returnschV.addElement(getValue("spname")  + " " + getValue("spschool"));
			}while(CentralQuery.next());
			CentralQuery.close();
			CentralQuery = null;
		}catch(SQLException sqle){
		}catch(Exception e){
		}
		return returnschV;
	}
	
	/**
	 * A null column or a read error becomes "", so callers never receive null from here.
	 */
	private String getValue(String Field){
		String temp = "";
		try {
			temp=(String)CentralQuery.getString(Field).trim();
		} catch (NullPointerException npe){
		} catch (SQLException sqle){
		}
		return temp;
	}
	
	private Vector getDistricts(){
		Vector distVector = new Vector(1,1);
		// This leading blank entry is kept even if the query fails, so the list is never empty.
		distVector.addElement("  ");
		try{
			String SelectGrades = "SELECT DISTINCT spdistrict FROM sponsor ORDER BY spdistrict";
			Query(SelectGrades);
			String value = "";
			try
			{
				// If first() throws, the loop still runs on the current cursor position. Any
				// failure inside the loop, including a null CentralQuery, is swallowed by the
				// outer catch, and the list built so far is returned.
				CentralQuery.first();
			}
			catch(SQLException sqle)
			{
			}
			do
			{
				try
				{
					value=(String)CentralQuery.getString("spdistrict").trim();
				}
				catch(NullPointerException npe)
				{
					value = "";
				}
				catch(SQLException sqle)
				{
					value = "";
				}
				// Only district values longer than one character are kept, so single-character and
				// blank codes are dropped. The list always starts with a two-space entry.
				if (value.length() > 1)
				{
					distVector.addElement(value);
				}
					
			}while(CentralQuery.next());
			CentralQuery.close();
			CentralQuery = null;
		}catch(Exception e){}
		return distVector;
	}
	
	/**
	 * All statements here share the single CentralQuery field. Each call closes the previous
	 * result, so a caller must finish reading before the next Query() call.
	 */
	private void Query(String Query){
		if (CentralQuery != null)
		{
			try
			{
				CentralQuery.close();
				CentralQuery = null;
			}
			catch(Exception e){}
		}
		try
		{
			CentralQuery = dlink.executeQuery(Query,false);
		}
		catch(SQLException e)
		{
			SQLException ex = e;
			String message = "Error in Query() "+ex;
			JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
			ex.printStackTrace();
			// This walks the chained SQLExceptions, but the message built for each one is never
			// used.
			for(; ex != null; ex = ex.getNextException())
			{
				String message3 = "SQL Exception Actual Query Time(line 2277): "+ex.getMessage();
			}	
		}
	}
	
    /**
     * This returns the model index of the first column whose trimmed name equals the trimmed
     * header. It returns -1 for a blank header, an empty model, no match or any error.
     */
    int gettablecolnumbyheadname(String headerS, JTable intbl) {
        try {
            if (headerS == null) headerS = "";
            headerS = headerS.trim();
            if (headerS.equals("")) {
                return -1;
            }
            try {
                if(intbl.getModel().getColumnCount() > 0) {
                    for (int nextCol = 0; nextCol < intbl.getModel().getColumnCount(); nextCol++) {
                        String nextHeaderS = intbl.getModel().getColumnName(nextCol);
                        if (nextHeaderS == null) nextHeaderS = "";
                        nextHeaderS = nextHeaderS.trim();
                        if (nextHeaderS.equals(headerS)) {
                            return nextCol;
                        }
                    }
                } else {
                    return -1;
                }
            } catch (Exception ee1) {
                System.out.println("Unable to process the HeaderTable in method 'gettablecolnumbyheadname' of 'scBlockQuickLoad', returning -1:\n exception is: \n" + ee1.toString());
                return -1;
            }
            System.out.println("No matching column was found in method 'gettablecolnumbyheadname' of 'scBlockQuickLoad', returning -1:");
            return -1;
        } catch (Exception ee) {
            System.out.println("Unable to get the column number in method 'gettablecolnumbyheadname' of 'scBlockQuickLoad', returning -1:\nexception is: \n" + ee.toString());
            return -1;
        }
    }
	

}
