package pams.sis;

import PamsCoreLib.misc.PCLDataLink;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Observer;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.table.AbstractTableModel;
import pams.misc.AboutDialogBox;
import pams.misc.manualReader;

public class siCur10_0708 extends JFrame implements Runnable, Observer, ActionListener, MouseListener 
{
	private boolean 	debug=false;
	
	PCLDataLink dl;
	Vector apCodesV;
	Vector deCodesV; //de, di, and da
	private Vector SPCE_vtr;
	private String year, asOfDate;
	private manualReader mr;
	private HashMap instructionalCodesHMP, courseCodes_hmp, distanceCodes_hmp;
	private siListModel model;
	
	/**
	 * The inner class for the model containing the spreadsheet
	 */
	private class siListModel extends AbstractTableModel
	{
		private Vector theTable = new Vector();
		private Vector headingVector = null;
		private String Permit = "RW";
		private int numRows=0, numCols=0;
		
		public int getRowCount(){
			return(theTable.size());
		}

		public List getListOfSelected()
		{
			List l=new ArrayList();
			int tmpRows=getRowCount();
			Vector v=null;
			for(int i=0;i<tmpRows;i++)
	        {
				v=(Vector)theTable.get(i);		    	  
	        	if(v.get(0).toString().equals("true"))
	        		l.add((String)v.get(1)); //column 0 holds the selection flag as a String
	        }
			return l;
		}

		public Class getColumnClass(int c){
			return getValueAt(0,c).getClass();
		}

		public Object getValueAt(int row, int col){
			Vector tmp = (Vector)theTable.get(row);
			return tmp.get(col);
		}
		
		public Object getValueAt(int row, String columnName){
			if(row<numRows && headingVector.indexOf(columnName)>-1){
				Vector tmp = (Vector)theTable.get(row);
				return tmp.get(headingVector.indexOf(columnName));
			}
			return null;
		}

		public boolean isCellEditable(int row, int col){
			if(col<1) return true;
			else return false;
		}

		public String getColumnName(int c){
			return (String)headingVector.get(c);
		}

		public int getColumnCount(){
			if(headingVector==null) return 0;
			return headingVector.size();
		}

		public void setValueAt(Object value, int row, int col){
			if(row<numRows && col<numCols){
				Vector tmp = (Vector)theTable.get(row);
				tmp.set(col,value);
			}
			return;
		}
	}	

	/**
	 * Opens the about dialog.
	 */
	private void showAboutDialog()
	{
		AboutDialogBox adb = new AboutDialogBox(this,"CUR 10 VIEWER/WRITER","siCUR10_0708",getVersion(true));
		Dimension adbSize = adb.getPreferredSize();
		Dimension frmSize = getSize();
		Point loc = getLocation();
		adb.setLocation((frmSize.width - adbSize.width) / 2 + loc.x, (frmSize.height - adbSize.height) / 2 + loc.y);
		adb.setModal(true);
		adb.setVisible(true);
	}
	
	private boolean getSPCEclasses()
	{
		SPCE_vtr=new Vector(); 
		try {
			String sql="select cocode from coursestate where cocat='SPED' and " +
	"(cocode is not null or trim(cocode) !='' ) order by coyear desc,cocode asc";						
			ResultSet rs = dl.executeQuery(sql);
			if (rs.first()) {
				rs.beforeFirst();
				while (rs.next()) {
					SPCE_vtr.add(StringUtil.scrub(rs.getString("cocode")));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return SPCE_vtr.size()>0;
	}
	
	private boolean getInstructionalSettingCodes(){
		Vector instructionalCodesVTR = new Vector(1,1);
		instructionalCodesVTR = mr.getVector("special_ed_instructional_setting_codes");
		int len = instructionalCodesVTR.size();
		instructionalCodesHMP = new HashMap(len,0.7f);
		for (int i=0; i<len; i++) {
			String tmp = instructionalCodesVTR.get(i).toString();
			if(tmp.length()>2) {
				instructionalCodesHMP.put(tmp.substring(0,2), tmp.substring(3));//two-character code, then the description after the separator
				if(debug) System.out.println(":" + tmp.substring(0,2) + ":" + tmp.substring(3) + ":");
			}
		}
		return !instructionalCodesHMP.isEmpty();
	}
	
	private boolean getDistanceTypeCodes(){ //get user defined codes for tag 'distance' types
		Vector codes = mr.getVector("distance_learn");
		if (distanceCodes_hmp == null) distanceCodes_hmp = new HashMap(codes.size(),0.7f);
		else distanceCodes_hmp.clear();
		for (int i=0; i<codes.size(); i++) {
			if(codes.get(i)==null || codes.get(i).toString().trim().equals("")) continue;
			StringTokenizer tk=new StringTokenizer(codes.get(i).toString().trim(), " ");
			distanceCodes_hmp.put(tk.nextToken(), tk.nextToken());
		}
		return distanceCodes_hmp.size()>0;
	}
	
	private boolean getCourseTypeCodes(){
		Vector codes = mr.getVector("honors");
		if (courseCodes_hmp == null) courseCodes_hmp = new HashMap(codes.size(),0.7f);
		else courseCodes_hmp.clear();
		apCodesV=new Vector(1,1);
		deCodesV=new Vector(1,1); //de, di, and da
		String jcodeS, stcodeS;
		
		for (int i=0; i<codes.size(); i++) {
			if(debug) System.out.println("<CODES>[" + i + "] " + codes.get(i));
			if(codes.get(i)==null || codes.get(i).toString().trim().equals("")) continue;
			StringTokenizer tk=new StringTokenizer(codes.get(i).toString().trim(), " ");
			jcodeS=tk.nextToken();
			stcodeS=tk.nextToken();
			courseCodes_hmp.put(jcodeS, stcodeS);
			if(stcodeS.equalsIgnoreCase("AP"))
				apCodesV.addElement(jcodeS);
			else if(stcodeS.equalsIgnoreCase("DE") || stcodeS.equalsIgnoreCase("DI") ||	stcodeS.equalsIgnoreCase("DA"))
				deCodesV.addElement(jcodeS);
		}
		if(debug){
			Iterator it = courseCodes_hmp.keySet().iterator(); //print out all objects in HashMap
			while (it.hasNext()) {
				String key=it.next().toString().trim();
				System.out.println("key: " + key + ", " + courseCodes_hmp.get(key).toString().trim());
			 }
		}
		return courseCodes_hmp.size()>0;
	}
	
	private void clearBuffer(StringBuffer buffer)
	{
		buffer.delete(0, buffer.length());
	}
	
	private void setBuffer(StringBuffer buffer, String value)
	{
		clearBuffer(buffer);
		buffer.append(value);
		return;
	}

	private boolean getEnrollment(int v) {
		ResultSet rsEnrollment=null;
		try	{
			//construct the query to count the students enrolled in the section
			String queryEnrollment = new StringBuilder()
		    	.append(" select count(distinct scsidno) as enrollment from schedprd where scyear = '").append(year).append("'")
		    	.append(" and scsec = '").append(model.getValueAt(v, "Class Code").toString().trim()).append("' ")
		    	.append(" and scschool = '").append(model.getValueAt(v, "School").toString().trim()).append("' ")
				.append(" and (scchangestartdate is null or scchangestartdate <= '").append(asOfDate).append("') ")
		    	.toString();
			if(debug) System.out.println("rsEnrollment: " + queryEnrollment);
	        rsEnrollment = dl.executeQuery(queryEnrollment, false);
	        if(!rsEnrollment.first()){ 
	        	return false; //didn't find any so...
			}
			String count = rsEnrollment.getString("enrollment");
			if(count.equals("0")){
				return false; //no students enrolled in this section
			}
			if(debug) System.out.println("Enrollment Count " + rsEnrollment.getString("enrollment"));
		} catch(Exception e){
			System.out.println("[ siCur10_0708.getEnrollment().Exception ] " + e);
			return false;
		}
		return true;
	}
	
	String getCorLocalNum(int rowI)
	{
		String rlocnumS = "";
		try {
			String recschoolnumS = model.getValueAt(rowI, "School").toString();
			String reccrsnameS = model.getValueAt(rowI, "Class Name").toString();
			String reccrsgdS = model.getValueAt(rowI, "Course Grade").toString();
			
			if (recschoolnumS == null) { recschoolnumS = ""; }
			recschoolnumS = recschoolnumS.trim();
			if (reccrsnameS == null) { reccrsnameS = ""; }
			reccrsnameS = reccrsnameS.trim();
			if (reccrsgdS == null) { reccrsgdS = ""; }
			reccrsgdS = reccrsgdS.trim();
			
			Vector cinfoV = getCourseInfoVec(reccrsgdS, recschoolnumS, reccrsnameS);
			if (cinfoV == null) cinfoV = new Vector(1,1);
			if (cinfoV.size() > 0) {
				try {
					//the local number is element 7 of the course info vector
					rlocnumS = cinfoV.elementAt(7).toString();

				} catch (Exception getcinfo) {
					getcinfo.printStackTrace();
				}
			}

			if (rlocnumS == null) { rlocnumS = ""; }
			rlocnumS = rlocnumS.trim();

		} catch (Exception getstcd) {
			getstcd.printStackTrace();
		}

		if (rlocnumS == null) { rlocnumS = ""; }
		rlocnumS = rlocnumS.trim();
		return rlocnumS;
	}
}
