package pams.atnd;

import java.awt.Cursor;
import java.awt.event.FocusListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.ProgressMonitor;
import pams.misc.DataLink;
import pams.misc.PAMSComboBox;
import pams.misc.TableSorter;

public class atTardy implements FocusListener{
    private static ResultSet rs;
    private static JDialog mainDialog;
    private static JTextField yearjtf;
    private static JTextField dateFromjtf;
    private static JTextField dateTojtf;
    private static JTextField gradeFromjtf;
    private static JTextField gradeTojtf;
	private static JTextField tardy;
    private static JTextField tardy2;
    private static JTextField tardy3;
    private static JTextField tardy4;
    private static JTextField tardy5;
    private static JTextField tardy6;
    private static String userDistrict;
    private static String userSchool;
    private static String userTardy;
    private static String userTardy2;
    private static String userTardy3;
    private static String userTardy4;
    private static String userTardy5;
    private static String userTardy6;
    private static String userTardyYear;
    private static String schoolName;
    private static String schoolNumber;
    private static String schoolDistrict;
    private static JTable reportTable;
    private static Vector reportRowDataV;
    private static Vector reportRowV;
    private static Vector reportColHeadersV;
	private static int reportrowCnt;
	private static int reportcolCnt;
    private static int counter;
    private static int reportMaxCol = 16;
    private static Cursor defCur = new Cursor(Cursor.DEFAULT_CURSOR);
    private static Cursor waitCur = new Cursor(Cursor.WAIT_CURSOR);
    private static int reportMaxRow = 0;
    private static String reportfieldValS;
    private static ProgressMonitor pm;
    private static calculateTardies ct;
	private String schoolNumberS = "";
	private String schoolDistrictS = "";
	private boolean hasKP = false;
    private static File file2;
    private static File file3;
    private static File file4;
    private static JTextField letter13jtf;
    private static JTextField letter912jtf;
    private static JTextField letter48jtf;
    private static PAMSComboBox districtCombo;
    private static PAMSComboBox schoolCombo;
    private DataLink dlink;

	private int checkIntegrity() {
        int tempInt = 1;

		// check integrity of txt
        if (hasKP && (userSchool.trim().equals("700"))) {
            userSchool = schoolCombo.getSelectedItem().toString().trim();
            StringTokenizer stok = new StringTokenizer(userSchool);
            if (!stok.hasMoreTokens())
   	        {
				JOptionPane.showMessageDialog (mainDialog, "Please check the sponsor file!");
				mainDialog.setCursor(defCur);
				tempInt = 0;
    		}
    		else if (stok.hasMoreTokens())
    	        userSchool = stok.nextToken().trim();
            userDistrict = districtCombo.getSelectedItem().toString().trim();
            if (userSchool.equals("000")){
                JOptionPane.showMessageDialog(mainDialog, "School \"000\" not found!");
                mainDialog.setCursor(defCur);
                tempInt = 0;
            }

        }
        else if (hasKP && (!userSchool.trim().equals("700"))) {
            userSchool = schoolNumberS;
            userDistrict = schoolDistrictS;
        }
        else {
            userSchool = schoolCombo.getSelectedItem().toString().trim();
            StringTokenizer stok = new StringTokenizer(userSchool);
            if (!stok.hasMoreTokens())
   	        {
				JOptionPane.showMessageDialog (mainDialog, "Please check the sponsor file!");
				mainDialog.setCursor(defCur);
				tempInt = 0;
    		}
    		else if (stok.hasMoreTokens())
    	        userSchool = stok.nextToken().trim();
            userDistrict = districtCombo.getSelectedItem().toString().trim();
            if (userSchool.equals("000")){
                JOptionPane.showMessageDialog(mainDialog, "School \"000\" not found!");
                mainDialog.setCursor(defCur);
                tempInt = 0;
            }
        }

        System.out.println("userDistrict "+ userDistrict);
        System.out.println("userSchool = "+userSchool);

		if (yearjtf.getText().toString().equals( "" ))
		{
			String message1 = "Please make sure the year field has a valid year.";
			JOptionPane.showMessageDialog(null,  message1, "Error", JOptionPane.ERROR_MESSAGE);
			mainDialog.setCursor(defCur);
			tempInt = 0;
		}

		if (yearjtf.getText().toString().trim().length() != 4)
		{
			String message1 = "Please make sure the year field has 4 digit year.";
			JOptionPane.showMessageDialog(null,  message1, "Error", JOptionPane.ERROR_MESSAGE);
			mainDialog.setCursor(defCur);
			tempInt = 0;
		}

		if (dateFromjtf.getText().toString().equals( "" ))
		{
			String message1 =  "Please enter a starting date.";
			JOptionPane.showMessageDialog(null,  message1, "Error", JOptionPane.ERROR_MESSAGE);
			mainDialog.setCursor(defCur);
			tempInt = 0;
		}

		if ( dateFromjtf.getText().toString().trim().length() != 10 )
		{
			String message1 =  "Please check the starting date and make sure it is in XX/XX/XXXX format.";
			JOptionPane.showMessageDialog(null,  message1, "Error", JOptionPane.ERROR_MESSAGE);
			mainDialog.setCursor(defCur);
			tempInt = 0;
		}

		if ( dateTojtf.getText().toString().equals( "" ) )
		{
			String message1 =  "Please enter a end date.";
			JOptionPane.showMessageDialog(null,  message1, "Error", JOptionPane.ERROR_MESSAGE);
			mainDialog.setCursor(defCur);
			tempInt = 0;
		}

		if ( dateTojtf.getText().toString().trim().length() != 10 )
		{
			String message1 =  "Please check the end date and make sure it is in XX/XX/XXXX format.";
			JOptionPane.showMessageDialog(null,  message1, "Error", JOptionPane.ERROR_MESSAGE);
			mainDialog.setCursor(defCur);
			tempInt = 0;
		}

		if ( gradeFromjtf.getText().toString().equals( "" ) )
		{
			String message1 =  "Please enter a starting grade.";
			JOptionPane.showMessageDialog(null,  message1, "Error", JOptionPane.ERROR_MESSAGE);
			mainDialog.setCursor(defCur);
			tempInt = 0;
		}

		if ( gradeTojtf.getText().toString().equals( "" ) )
		{
			String message1 =  "Please enter a end grade.";
			JOptionPane.showMessageDialog(null,  message1, "Error", JOptionPane.ERROR_MESSAGE);
			mainDialog.setCursor(defCur);
			tempInt = 0;
		}

		if ( tardy.getText().toString().equals( "" ) )
		{
			String message1 =  "Please enter a numerical value in the first tardy field.";
			JOptionPane.showMessageDialog(null,  message1, "Error", JOptionPane.ERROR_MESSAGE);
			mainDialog.setCursor(defCur);
			tempInt = 0;
		}

		if ( tardy2.getText().toString().equals( "" ) )
		{
			String message1 =  "Please enter a numerical value in the second tardy field.";
			JOptionPane.showMessageDialog(null,  message1, "Error", JOptionPane.ERROR_MESSAGE);
			mainDialog.setCursor(defCur);
			tempInt = 0;
		}

		if ( tardy3.getText().toString().equals( "" ) )
		{
			String message1 =  "Please enter a numerical value in the third tardy field.";
			JOptionPane.showMessageDialog(null,  message1, "Error", JOptionPane.ERROR_MESSAGE);
			mainDialog.setCursor(defCur);
			tempInt = 0;
		}

		if ( tardy4.getText().toString().equals( "" ) )
		{
			String message1 =  "Please enter a numerical value in the fourth tardy field.";
			JOptionPane.showMessageDialog(null,  message1, "Error", JOptionPane.ERROR_MESSAGE);
			mainDialog.setCursor(defCur);
			tempInt = 0;
		}

		if ( tardy5.getText().toString().equals( "" ) )
		{
			String message1 =  "Please enter a numerical value in the fifth tardy field.";
			JOptionPane.showMessageDialog(null,  message1, "Error", JOptionPane.ERROR_MESSAGE);
			mainDialog.setCursor(defCur);
			tempInt = 0;
		}

		if ( tardy6.getText().toString().equals( "" ) )
		{
			String message1 =  "Please enter a numerical value in the sixth tardy field.";
			JOptionPane.showMessageDialog(null,  message1, "Error", JOptionPane.ERROR_MESSAGE);
			mainDialog.setCursor(defCur);
			tempInt = 0;
		}

		if ( letter912jtf.getText().toString().equals( "" ) )
		{
			String message1 =  "Please enter a letter name for 9th - 12th grades.";
			JOptionPane.showMessageDialog(null,  message1, "Error", JOptionPane.ERROR_MESSAGE);
			mainDialog.setCursor(defCur);
			tempInt = 0;
		}

		if ( letter48jtf.getText().toString().equals( "" ) )
		{
			String message1 =  "Please enter a letter name for 4th - 8th grades.";
			JOptionPane.showMessageDialog(null,  message1, "Error", JOptionPane.ERROR_MESSAGE);
			mainDialog.setCursor(defCur);
			tempInt = 0;
		}

		if ( letter13jtf.getText().toString().equals( "" ) )
		{
			String message1 =  "Please enter a letter name for 1st - 3rd grades.";
			JOptionPane.showMessageDialog(null,  message1, "Error", JOptionPane.ERROR_MESSAGE);
			mainDialog.setCursor(defCur);
			tempInt = 0;
		}

		// look for the letter 1st - 3rd grades
		  try {
		    file2 = new File("commtxt/"+letter13jtf.getText().toString()+".dat");
		  }
		  catch (Exception fileEx) {
				JOptionPane.showMessageDialog(null, "Letter Not Found: "+letter13jtf.getText().toString(),"Error", JOptionPane.ERROR_MESSAGE);
				mainDialog.setCursor(defCur);
				tempInt = 0;
		  }
		  if (!file2.exists()) {
				JOptionPane.showMessageDialog(null, "Letter Not Found: "+letter13jtf.getText().toString(),"Error", JOptionPane.ERROR_MESSAGE);
				mainDialog.setCursor(defCur);
				tempInt = 0;
		  }

		// look for the letter 4th - 8th  grades
		  try {
		    file3 = new File("commtxt/"+letter48jtf.getText().toString()+ ".dat");
		  }
		  catch (Exception fileEx) {
				JOptionPane.showMessageDialog(null, "Letter Not Found: "+ letter48jtf.getText().toString(),"Error", JOptionPane.ERROR_MESSAGE);
				mainDialog.setCursor(defCur);
				tempInt = 0;
		  }
		  if (!file3.exists()) {
				JOptionPane.showMessageDialog(null, "Letter Not Found: "+ letter48jtf.getText().toString(),"Error", JOptionPane.ERROR_MESSAGE);
				mainDialog.setCursor(defCur);
				tempInt = 0;
		  }

		// look for the letter 9th - 12th  grades
		  try {
		    file4 = new File("commtxt/"+letter912jtf.getText().toString().trim()+".dat");
		  }
		  catch (Exception fileEx) {
				JOptionPane.showMessageDialog(null, "Letter Not Found: "+ letter912jtf.getText().toString().trim(),"Error", JOptionPane.ERROR_MESSAGE);
				mainDialog.setCursor(defCur);
				tempInt = 0;
		  }
		  if (!file4.exists()) {
				JOptionPane.showMessageDialog(null, "Letter Not Found: "+ letter912jtf.getText().toString().trim(),"Error", JOptionPane.ERROR_MESSAGE);
				mainDialog.setCursor(defCur);
				tempInt = 0;
		  }

               if (tempInt == 1)
                   writeTextFile();

         return tempInt;
	}
    class selectSchools extends Thread {
        public void run()
        {
        mainDialog.setCursor(waitCur);
        String schoolInfoQuery = "";

        if (hasKP & userSchool.equals("700")){
            schoolInfoQuery = "SELECT spname, spschool, spdistrict from sponsor WHERE spyear = '"+userTardyYear+"' ";
            if (!userDistrict.equals("900")) {
               schoolInfoQuery += "AND spdistrict = '"+userDistrict+"' ";
            }
            schoolInfoQuery += "ORDER BY spschool";
        }
        else if ((!hasKP & userSchool.equals("700"))) {
           schoolInfoQuery = "SELECT spname, spyear, spdistrict, spschool FROM sponsor WHERE spyear = '"+userTardyYear+"' ";
           if (!userDistrict.equals("900")) {
               schoolInfoQuery += "AND spdistrict = '"+userDistrict+"' ";
           }
           schoolInfoQuery += "ORDER BY spschool";

       }
        else {
           schoolInfoQuery = "SELECT spname, spyear, spdistrict, spschool FROM sponsor WHERE spyear = '"+userTardyYear+"' AND spschool = '"+userSchool.trim()+"' ";
           if (!userDistrict.equals("900")) {
               schoolInfoQuery += "AND spdistrict = '"+userDistrict+"' ";
           }
           schoolInfoQuery += "ORDER BY spschool";
       }

        try{
        reportrowCnt = 0;
        reportRowDataV= new Vector();
        SchoolReportTableModel tableModel;
        TableSorter ts;
        rs = dlink.executeQuery(schoolInfoQuery, false);
        if (rs == null)
        {
            JOptionPane.showMessageDialog (null, "Cannot access the \"sponsor\" table.");
            mainDialog.setCursor(defCur);
            return;
        }
        if (rs.first() == false)
        {

                    JOptionPane.showMessageDialog (null, "There are no schools listed in \"sponsor.sql\" for the year specified!");
                    mainDialog.setCursor(defCur);
                    return;
        }
        else
        {
            do {
                    reportMaxRow++;

                 }while (rs.next() != false);
            rs.first();

            reportRowDataV = new Vector(1, 1); // This hold the Report specific data
            reportColHeadersV = new Vector(1, 1);
            reportColHeadersV.addElement("NO");
            reportColHeadersV.addElement("SITE");
            reportColHeadersV.addElement("TDY");
            reportColHeadersV.addElement("PTD");
            reportColHeadersV.addElement("YTD");
            reportColHeadersV.addElement(userTardy);
            reportColHeadersV.addElement(userTardy2);
            reportColHeadersV.addElement(userTardy3);
            reportColHeadersV.addElement(userTardy4);
            reportColHeadersV.addElement(userTardy5);
            reportColHeadersV.addElement(userTardy6);

            reportColHeadersV.addElement("TOTAL");
            reportColHeadersV.addElement("dist");

            rs.last();
           	int howMany = rs.getRow();
        	pm = new ProgressMonitor(mainDialog,
                            "Selecting Schools",
                            "0% complete", 0, howMany);
        	rs.first();

            int counter = 0;
        do {
            counter++;
            pm.setProgress(counter);
            double percent = ((100.0*counter)/(howMany));
	        pm.setNote("process is "+ (int)percent+"% complete");

            schoolName = rs.getString("spname");
            if (schoolName!=null)
                schoolName = rs.getString("spname").trim();
            else
                schoolName= "";
            schoolNumber = rs.getString("spschool");
            if (schoolNumber!=null)
                schoolNumber = rs.getString("spschool").trim();
            else
                schoolNumber= "";
            schoolDistrict = rs.getString("spdistrict");
             if (schoolDistrict!=null)
                schoolDistrict = rs.getString("spdistrict").trim();
            else
                schoolDistrict= "";

        if (schoolNumber != null)
        {
            reportcolCnt = 0;
            reportRowV= new Vector(1, 1);
            do {
                switch (reportcolCnt){
                      case 0:
                          reportfieldValS = schoolNumber.trim();
                          break;
                      case 1:
                          reportfieldValS = schoolName.trim();
                          break;
                      case 2:
                          reportfieldValS = "";
                          break;
                      case 3:
                          reportfieldValS = "";
                          break;
                      case 4:
                          reportfieldValS = "";
                          break;
                      case 5:
                          reportfieldValS = "";
                          break;
                      case 6:
                          reportfieldValS = "";
                          break;
                      case 7:
                          reportfieldValS = "";
                          break;
                      case 8:
                          reportfieldValS = "";
                          break;
                      case 9:
                          reportfieldValS = "";
                          break;
                      case 10:
                          reportfieldValS = "";
                          break;
                      case 11:
                          reportfieldValS = "";
                          break;
                      case 12:
                          reportfieldValS = schoolDistrict.trim();
                         break;
                }   // switch

                 if (reportfieldValS != null)
                    reportfieldValS = reportfieldValS.trim();
                 else
                    reportfieldValS = "";
                 reportRowV.addElement(reportfieldValS);
                 reportcolCnt++;

            } while (reportcolCnt < reportMaxCol);
            reportRowDataV.addElement(reportRowV);
            reportrowCnt++;

           }   // if schoolnumber not null
        } while (rs.next() != false); // walking through the sponsor table

       tableModel = new SchoolReportTableModel(reportRowDataV, reportColHeadersV,reportRowDataV.size(),reportColHeadersV.size());
       ts = new TableSorter(tableModel); //A sorter for table
       reportTable = new JTable(ts);
       ts.addMouseListenerToHeaderInTable(reportTable);
       reportTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

       reportTable.addMouseListener(new MouseAdapter(){
             public void mousePressed(MouseEvent me){
              reportTable_mousePressed(me);
             }
         });


     	if (pm.isCanceled()) {
            return; // discard results if cancelled.
        }
       rs.close();
       } //  else end (there are records for the year in the combo)
       } catch (SQLException e) {
          SQLException ex = e;
          while (ex != null) {
             String message3 = "SQL Exception: " +
                                ex.getMessage ();
                      ex = ex.getNextException ();
              mainDialog.setCursor(defCur);
              System.out.println(message3);
          }
       }
         mainDialog.setCursor(defCur);
        // get the individual sponsor preferences file for the selected year
        setAtndPrefs(userTardyYear);
        ct = new calculateTardies();
        ct.start();  // run the calculate tardies code
       }
    }
}
