package pams.sped;

import PamsCoreLib.misc.CaddoSchTranslate;

import com.belbetec.PamsDataTypes.Types.PamsData;
import java.awt.Color;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import pams.misc.DataLink;
import pams.misc.Translate;

public class seFape extends JDialog {
	private ResultSet rs;
	private Connection con;
    DataLink dlink=null;

	private Color white = new Color(255, 255, 255);
	private Color lgtyellow = new Color(250, 251, 206);
        private Color aqua = new Color(204, 255, 255);
        private Color lgtgreen = new Color(204, 255, 204);

	private String year;
	private String districtS;
	private String[][] race, race2;
	private seMfpCount[] mfp;
	private String[][] mfpS = new String[32][12];
   private seMisc spedMisc;
	JFrame parent;
        private HashMap CaddoSchool= new HashMap();

    private int PlacementCodeIndex(Vector PlaceV, String Code){
				int index=-1;

				// No early exit, so the index of the last element equal to Code is returned, or -1
				// when none is.
				for(int i=0;i<PlaceV.size();i++){
						String temp=(PlaceV.elementAt(i)).toString().trim();

						if(temp.equals(Code))
								index=i;
				}

				return index;
		}

		/**
		 * Appends to CodeV and returns that same Vector, not a copy.
		 */
		private Vector LoadPlacementCodes(String[][]Array,Vector CodeV){

				for (int i = 0; i < Array.length; i++) {
						String temp = (Array[i][1]).toString().trim();
						String temp2 = (Array[i][0]).toString().trim();

						// A row is taken only when its name is non-empty and its code is under
						// four characters. Setting i to the length ends the loop, so codes after
						// the first such row are never loaded.
						if (!(temp.equals("")) && (temp2.length() < 4)) {
								CodeV.addElement((Array[i][0]).toString().trim());
						} else {
								// stop at the first empty name or long code
								i = Array.length;
						}
				}

				return CodeV;
		}


		/**
		 * Passes year and district to CaddoSchTranslate and copies its header and rows into a new
		 * PamsData. GetSchoolData is called four times.
		 */
		private PamsData LoadSchoolsCaddo(){
			HashMap Params=new HashMap();
			Params.put("Year",year);
			Params.put("District",districtS);
			System.out.println(" year: " + year + " district: " + districtS);
			CaddoSchTranslate CaddoSch=new CaddoSchTranslate(con,Params);
			PamsData SchData=new PamsData();
			System.out.println("headers: " + CaddoSch.GetSchoolData().get_HEADER());
			System.out.println("data: " + CaddoSch.GetSchoolData().get_ROWS());
			SchData.set_HEADER(CaddoSch.GetSchoolData().get_HEADER());
			SchData.set_ROWS(CaddoSch.GetSchoolData().get_ROWS());

			return SchData;
		}

		private PamsData LoadSchools(){
			PamsData SchData = new PamsData();
			String query="";

			// quotes are doubled so the values stay inside their SQL literals
			String yearQ = (year == null) ? null : year.replace("'", "''");
			String districtQ = (districtS == null) ? null : districtS.replace("'", "''");
			query="select distinct spschool, spname from sponsor where spyear = '"+yearQ+"' and spdistrict = '"+districtQ+"' order by spschool,spname";
 			try{
				ResultSet rset=dlink.executeQuery(query,false);

				// rset.first() is called before the null check, so a null result set throws here,
				// and the exception is caught and printed below. An empty result leaves SchData
				// without header or rows.
				if(rset.first() && rset!=null){
					Vector data = new Vector();
					Vector head = new Vector();

					head.addElement("State");
					head.addElement("Name");

					do{
						Vector row=new Vector();
						String num = makeString(rset.getString("spschool"));
						String name = makeString(rset.getString("spname"));

						row.addElement(num);
						row.addElement(name);
						data.addElement(row);

					}while(rset.next());
					SchData.set_HEADER(head);
					SchData.set_ROWS(data);
				}
			}catch(Exception e){
				e.printStackTrace();
			}

			return SchData;
		}

		private int SchoolIndex(String school,PamsData SchData){
			int index=-1;
			Vector data=SchData.get_ROWS();
			String temp="";

			// Only the first three characters of the school are compared with the "State" column.
			// A code shorter than three leaves temp empty, which matches only a row whose first
			// column is empty.
			if (school.length() > 3)
				temp = school.substring(0,3);
			else if(school.length() >= 3)
				temp=school;

			for(int rowIndex=0;rowIndex < SchData.getRowCount();rowIndex++){
					Vector row=(Vector)data.get(rowIndex);
					String tempS=(row.elementAt(0)).toString().trim();

					// Later matches overwrite earlier ones, so the last matching row index is
					// returned, or -1 when none matches.
					if(tempS.equals(temp))
							index=rowIndex;
			}

			return index;
		}


    //replacement for string if it equals null
    private String makeString(String temp){
            if(temp==null){
                 temp="";
            }else{
                temp=temp.trim();
            }
            return temp;
        }


		 private void tableRepInfo(int rows, int cols, int numStu, String[][] mfpS) {
       int row = rows;
       int col = cols;

		 String stHeaders = "STUDENT NAME, SIDNO, SCHOOL, R, S, GR, AGE, DOB, EXCEPT, EVAL, IEP, IEP TEACHER, TOTAL";
     String stTooltip = "STUDENT NAME, STUDENT ID, SCHOOL, RACE, SEX, GRADE, AGE, DATE OF BIRTH, EXCEPTIONALITIES, EVAL DATE, IEP DATE, IEP TEACHER, TOTAL";
     Vector headerV = new Vector(1,1);
		 headerV = spedMisc.createTableHeaders(stHeaders, headerV);
     Vector tipsV = new Vector(1,1);
     tipsV = spedMisc.createTableHeaders(stTooltip, tipsV);
     // widths and colors give one entry per header, 13 each, in the same order as stHeaders. Keep
     // all three in step when adding a column.
     int[] widths  = {203, 56, 63, 42, 28, 28, 35, 70, 56, 70, 70, 91, 56};
     Color[] colors = {aqua, white, white, lgtyellow, lgtyellow, white, lgtgreen,
       lgtgreen, aqua, lgtyellow, lgtyellow, aqua, white};
     Vector dataV = new Vector(1,1);
     int counter = 0;

		 String nameS = "";
     String sID = "";
     String schoolS = "";
     String raceS = "";
     String sexS = "";
     String gradeS = "";
     String ageS = "";
     String dobS = "";
     String exceptS = "";
     String teacherS = "";
     String iepS = "";
     String evalS = "";
		 int count = 0;
		 char separator = ' ';
     int index = 0;
		 String totalS = "";

		 // count the space-separated student ids in the cell
		 do {
			 count++;
			 index++;
			 // Counts tokens by counting single spaces, so "A B" gives 2. A leading, trailing or
			 // doubled space adds a count with no matching token, and nextToken below then throws
			 // NoSuchElementException. An empty cell still counts 1 and throws on the first
			 // nextToken.
			 index = mfpS[row][col].indexOf(separator, index);
		 } while (index != -1);

		 String [] subStr = new String[count];

    StringTokenizer mfpSidno = new StringTokenizer(mfpS[row][col], " ");
     for(int i = 0; i < count; i++)
		 {
     	subStr[i] = mfpSidno.nextToken();
  	 }
	int subCount = subStr.length;
	int totalCounter = 0;
		for(int j=0; j<numStu; j++)
		{
        nameS = mfp[j].name;
        sID = mfp[j].sidno;
        schoolS = mfp[j].school;
        raceS = mfp[j].race;
        sexS = mfp[j].sex;
        gradeS = mfp[j].grade;
        ageS = mfp[j].age;
        dobS = mfp[j].birth;
        exceptS = mfp[j].except;
        teacherS = mfp[j].teacher;
        iepS = mfp[j].iep;
        evalS = mfp[j].eval;

        for(int i = 0; i < subCount; i++){

					if (subStr[i] == null)
		 			{
						subStr[i] = "";
		 			}else{
						subStr[i] = subStr[i].trim();
		 			}
					if (sID == null)
		 			{
		 				sID = "";
		 			}else{
		 				sID = sID.trim();
		 			}
	 				// Each time an id in the cell matches a student, the running total is bumped.
	 				// The TOTAL column therefore shows 1, 2, 3 across the report rather than a
	 				// count per student.
	 				if(sID.equals(subStr[i]))
	 				{
	 					 totalCounter++;
						 totalS = "" + totalCounter;
             String temp="";
             // Only district "009" maps the first three characters of the school through
             // CaddoSchool. A code without a mapping is shown as those three trimmed characters,
             // and a code under three characters is shown unchanged.
             if(districtS.equals("009")){
               if(schoolS.length()>=3){
                 temp=schoolS.substring(0,3).trim();
                 try{
                    if(!temp.equals("") && temp != null){
                      if(CaddoSchool.containsKey(temp)){
                         temp=CaddoSchool.get(temp).toString().trim();
                      }else{
                       System.out.println("doesn't contain school");
                      }
                    }
                 }catch(Exception e){
                     e.printStackTrace();
                 }
               }else{
                 temp=schoolS;
               }
             }else{
               temp=schoolS;
             }

						 Vector rowV = new Vector(1,1);
						 rowV.addElement(nameS);
             rowV.addElement(sID);
             rowV.addElement(temp);
             rowV.addElement(raceS);
             rowV.addElement(sexS);
             rowV.addElement(gradeS);
             rowV.addElement(ageS);
             rowV.addElement(dobS);
             rowV.addElement(exceptS);
             // The cells are added as eval then IEP, matching the EVAL, IEP order of the headers.
             rowV.addElement(evalS);
             rowV.addElement(iepS);
             rowV.addElement(teacherS);
             rowV.addElement(totalS);
						 dataV.addElement(rowV);
	 				}
        }
      }
			String rptTitle = "FAPE Report: Student Information";
      JFrame subFrame = new JFrame();
      subFrame.addWindowListener(new WindowAdapter() {
        public void windowClosing(WindowEvent we) {
            subFrame.dispose();
        }
      });
      String districtYear = "District: "+ districtS +"  Year: "+ year;
      spedMisc.buildSPEDTable(subFrame, "SPECIAL ED FAPE REPORT", "seFape", districtYear, parent, dataV, headerV,
        tipsV, widths, colors, "STUDENT INFORMATION", "", false, false);

	}

//joins the result set columns start..end and pads or cuts the text to len
	private String fixedLenRptStr(int start, int end, int len) {
	  String stfixed = "";
	  try {
			for (int i = start; i <= end; i++) {
	  String st = rs.getString(i); //col name
    	  if (st != null) {
						st = st.trim() + " ";
				} else {
					st = "";
				}
				stfixed += st;
			}
	 		int stfixedLen = stfixed.length();
	 		// Each column adds a trailing space, so columns "AB" and "C" give "AB C ". With len 3
	 		// this is cut to "AB ", and with len 7 it is padded to "AB C   ". A negative len
	 		// leaves the text as it is.
	 		if (stfixedLen == len)
					return stfixed;
			else if (stfixedLen > len && len >= 0) {
				stfixed = stfixed.substring(0, len);
			} else {
				for (int i = 0; i <= len - (stfixedLen + 1); i++) {
					stfixed += " ";
				}
			}
		} catch (SQLException se) {
			String message = "SQL Exception: " + se.getMessage();
			JOptionPane.showMessageDialog(null, message, "Error", 0);
		}
		return stfixed;

	}


	private String transValue(String[][] arrayName, String value) {
		int len = arrayName.length;
		for (int i = 0; i < len; i++) {
				// Returns the second column of the first row whose code equals value, or "" when
				// none does. A null in the first column throws.
				if (arrayName[i][0].equals(value)) {
						return arrayName[i][1];
					}
			}

		return "";
	}

	private void translateCodes() {
		String masterfile = "Manual.txt";
		String stateMan = "Manual.txt";
		Translate transLoad = new Translate(masterfile, stateMan);
		// The sized arrays are replaced straight away by the arrays returned from getArray.
		race = new String[transLoad.getTableSize("TransRace")][2];
		race = transLoad.getArray("TransRace");
		race2 = new String[transLoad.getTableSize("RevTransRace")][2];
		race2 = transLoad.getArray("RevTransRace");
	}

	private String changeAlphaToNum(String school)
	{
		String schoolNumber = school;
		// Every 'K' in the school is replaced, not just a leading one, so "K12" and "1K2" both
		// change.
		schoolNumber = school.replace('K', '9');
		return schoolNumber;
	}

}
