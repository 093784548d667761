package pams.sched;
import PamsCoreLib.misc.miscPreferences;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentListener;
import java.awt.event.MouseListener;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

import pams.Master;
import pams.misc.secadd;

public class scErrorScan extends JFrame 
  implements ActionListener, 
             MouseListener, 
             AdjustmentListener
{

  private scSetupBox setupDlg;
  private String district;
  private String school, year;
  private String Permit;
  private secadd thisAdd;
  private boolean hasKP;
  private Master master;  

  private void showSetup(){
	  try{
	        // If creating the access object fails, thisAdd stays null and is passed on in info[3]
	        // as null.
	        if (thisAdd == null) thisAdd = new secadd(master, "Schedule","Request Matrix");
	      }catch(Exception getsecurity){}

	  // The slot order district, school, year, access object, permit and KP flag is the order
	  // scSetupBox receives.
	  Object[] info = new Object[6];
	    info[0] = (Object)district;
	    info[1] = (Object)school;
	    info[2] = (Object)year;
	    info[3] = (Object)thisAdd;
	    info[4] = (Object)Permit;
	    info[5] = (Object)hasKP;
	  Vector sspreReqs = new Vector();

	  int tmpStartHr = 4;

	  Vector options = new Vector();
	  int MINWIDTH = 350;
	  String tmptitleS = "Potential Request Conflict Test By Course Setup  " + getVersion();
	    setupDlg = new scSetupBox(this, master, tmptitleS, info, tmpStartHr, 
	                                    options, 
	    		                        MINWIDTH,
	    		                        "scErrorScanSetup");
	    addExtraSetupControls();
	    setupDlg.setModal(true);
	    setupDlg.requestFocus();
	    setupDlg.setVisible(true);

	  String [] tmpSchedTypes =
	  scUtility.createSchedTypes(district, school, year); 
	  schedTypes = tmpSchedTypes;

	  // These values are read back after the modal dialog closes, which may change the selection;
	  // schedTypes above is still built from the earlier values.
	  district =  setupDlg.district;
	  school = setupDlg.school;
	  year   =   setupDlg.year;

	  try{
	    mycriticalValS = critValueT.getText();
	    if (mycriticalValS == null) mycriticalValS = "";
	    mycriticalValS =  mycriticalValS.trim();
	    // The parse happens after the modal setup dialog returns, so it reads what the user typed
	    // in that dialog.
	    critVal = Integer.parseInt(mycriticalValS);
	  }catch (Exception getcritval){}

	// A missing, unparsable or zero critical value falls back to 1000; the text field starts as
	// blanks, which does not parse.
	critVal = (critVal == 0)?1000:critVal;

	//get user student grade "from"
	  try{
	      userstugdFromS = stugdFromCB.getSelectedItem().toString();
	  }catch(Exception getdefstgdf){}
	  // Defaults mirror the field initializers: "-1" for the lower grade and "12" for the upper
	  // grade.
	  if (userstugdFromS == null) userstugdFromS = "-1";
	  userstugdFromS = userstugdFromS.trim();
	  if (!userstugdFromS.equals("")){
	    // One-character grades get a leading zero so values compare as two-character strings, for
	    // example "9" becomes "09"; "-1" is already two characters and stays unchanged.
	    if (userstugdFromS.length() <2){
	      userstugdFromS = "0"+userstugdFromS;
	    }
	  }

	//get user student grade "to"
	   try{
	        userstugdToS = stugdToCB.getSelectedItem().toString();
	      }catch(Exception getdefstgdt){}
	      if (userstugdToS == null) userstugdToS = "12";
	      userstugdToS = userstugdToS.trim();
	      if (!userstugdToS.equals("")){
	        if (userstugdToS.length() <2){
	          userstugdToS = "0"+userstugdToS;
	        }
	      }

	  String blankS = scUtility.blank(scUtility.SCREEN_WIDTH/20);

	  String titleS = "Request Matrix"+
	  "  YR:  "+year +
	     "   DST: "+district + " SCH: "+school;
	 // With neither button selected, all courses are scanned; if both are selected, both labels
	 // are appended.
	 if ((!singleRB.isSelected()) && (!doubleRB.isSelected())){
	 titleS += "  (ALL COURSES) ";
	 } else {
	   if (singleRB.isSelected()){
	     titleS += "  (SINGLETONS) ";
	   }
	 if (doubleRB.isSelected()){
	   titleS += "  (DOUBLETONS) ";
	 }
	 }
	    titleS+="  scErrorScan.java "+getVersion();
	    setTitle(titleS);

	    // Cancelling the setup dialog leaves preferences unsaved and the tables unbuilt, but the
	    // title above has already been set.
	    if (!setupDlg.cancelFromSetup){
	    	try{
	    	try{
	          initMiscPreferences(lognameS,district,school,master);
	          // save prefs
	          try{
	            mycriticalValS = critValueT.getText();
	            if (mycriticalValS == null) mycriticalValS = "";
	            mycriticalValS =  mycriticalValS.trim();
	            try{mp.setPreference("scErrorScan", "criticalvalue", mycriticalValS);
	            }catch (Exception setpref){
	              // A failed save is printed only when there is no preferences object; other
	              // failures are ignored.
	              if (mp == null)setpref.printStackTrace();
	            }
	            selcrsbyscnumBool = false;
	            try{mp.setPreference("scErrorScan", "usecrsschnum", String.valueOf(selcrsbyscnumBool) );
	            }catch (Exception setpref){
	              if (mp == null)setpref.printStackTrace();
	            }

	              String outgpS = "";
	              // usertgrpsS is rebuilt only when the table has rows; otherwise the earlier
	              // value, initially "1,3,5", is saved.
	              if ((coreCatTable != null) &&
	               (coreCatTable.getModel().getRowCount() > 0)){
	                for (int tgI = 0; tgI < coreCatTable.getModel().getRowCount(); tgI ++){
	                  String selS = coreCatTable.getModel().getValueAt(tgI,0).toString();
	                  if (selS == null) selS = "";
	                  selS = selS.trim();
	                  if (selS.equals("true")){
	                    String gS = coreCatTable.getModel().getValueAt(tgI,1).toString();
	                    if (gS== null) gS = "";
	                    gS = gS.trim();
	                    // Only the first word of the group label is kept, and a label with no
	                    // space is skipped entirely; for example "3 Math" adds "3".
	                    int spclocI = gS.indexOf(" ", 0);
	                    if (spclocI>-1){
	                      gS = gS.substring(0, spclocI);
	                      gS = gS.trim();
	                      if (outgpS.length()>0){
	                        outgpS += ","+gS;
	                      } else {
	                        outgpS = gS;
	                      }
	                    }
	                  }
	                }
	                if (outgpS == null) outgpS = "";
	                outgpS = outgpS.trim();
	                usertgrpsS = outgpS;
	              }

	              if (usertgrpsS == null) usertgrpsS = "";
	              usertgrpsS = usertgrpsS.trim();
	              try{mp.setPreference("scErrorScan", "tgroups", usertgrpsS);
	              }catch (Exception setpref){
	                if (mp == null)setpref.printStackTrace();
	              }
	            }catch (Exception e2){
	              e2.printStackTrace();
	          } // end of save prefs
	       }catch (Exception saveuseroptionsex){
	          System.out.println("in showSetup, exception saveuseroptionsex is:  "+saveuseroptionsex.toString());
	       }//end of saveuser options

	        selectRecordsBool = true;
	        selcrsbyscnumBool = false;
	        buildTables();

	    } catch(Exception startconfpanethreadConstructor){
	        System.out.println("in scErrorScan method 'showSetup', exception 'startconfpanethreadConstructor' is:  "+
	        startconfpanethreadConstructor.toString());
	    }
	  }
  }
  
  JRadioButton singleRB = new JRadioButton("Singletons", false);
  JRadioButton doubleRB = new JRadioButton("Doubletons", false);
  miscPreferences mp = null;
  String lognameS = "";
  String usertgrpsS = "1,3,5";
  JTextField critValueT = new JTextField("      ");
  String mycriticalValS = "";
  JTable coreCatTable = null;
  JComboBox stugdFromCB = null;
  JComboBox stugdToCB = null;
  String userstugdFromS = "-1";
  String userstugdToS = "12";
  Vector corHead = new Vector();
  boolean selectRecordsBool = false;
  boolean selcrsbyscnumBool = false;

 private int critVal  = 0;
  private String errorPath = "/";

  private void loadGrid() {
    File file = scUtility.showFileOpen(this, errorPath + "/conflicts.dat");
    if(file == null) return;
    try {
      FileReader fw = new FileReader(file);
      BufferedReader bw = new BufferedReader(fw);
      scUtility.ProgressDialog dlg = new scUtility.ProgressDialog(this,150,"Reading definitions...");
      dlg.setVisible(true);
      StringBuffer sb = new StringBuffer();
      int i = 0;
      String line = "";
      corData.clear();
      topCorData.clear();
      while(true) {
        try {
          dlg.setValue(i++);
          dlg.setText("Records Processed: "+i);
          line = bw.readLine();
          // TOP_COR separates the two sections of the file; the course section ends there, and the
          // same reader then continues into the grid section, so the two loops must run in this
          // order.
          if(line == null || line.equals("TOP_COR")) break;
          StringTokenizer st = new StringTokenizer(line,",");
          Vector row = new Vector();
          // Each course line needs at least two comma-separated tokens; a shorter line throws, is
          // reported and skipped, and extra tokens are ignored.
          row.addElement(st.nextToken());
          row.addElement(st.nextToken());
          corData.addElement(row);
        } catch(Exception e) {
          scUtility.error(e);
          continue;
        }
      }
      TableModel tm = new DefaultTableModel(corData, corHead);
      courseTable.setModel(tm);
      scUtility.applyFormat(courseWidths,courseColors,courseToolTips,courseTable);
      dlg.dispose();
      dlg = new scUtility.ProgressDialog(this,150,"Reading definitions...");
      dlg.setVisible(true);
      i = 0;
      line = "";
      topCorData.clear();
      while(true) {
        try {
          dlg.setValue(i++);
          dlg.setText("Records Processed: "+i);
          line = bw.readLine();
          if(line == null) break;
          StringTokenizer st = new StringTokenizer(line,",");
          Vector row = new Vector();
          while(st.hasMoreTokens()) {
            String val = st.nextToken();
            // NULL is the marker saveGrid writes for an empty cell, since StringTokenizer drops
            // empty fields between adjacent commas and columns would shift.
            if(val.equals("NULL"))
              row.addElement("");
            else
              row.addElement(val);
          }
          topCorData.addElement(row);
        } catch(Exception e) {
          scUtility.error(e);
          continue;
        }
      }
      dlg.dispose();
      DefaultTableModel tm2 = new DefaultTableModel(topCorData, topCorHead);
      // Counts loop passes, not rows: the pass that reads end-of-file still increments i, so i-1
      // is the number of lines read after TOP_COR, including any skipped for a parse error.
      tm2.setRowCount(i-1);
      int rowHeight = topCorTable.getRowHeight();
      topCorTable.setPreferredSize(new Dimension(topCorHead.size() * 30, topCorData.size() * rowHeight));
      topCorTable.setModel(tm2);
      topCorTable.repaint();
      topCorTable.revalidate();
    scUtility.applyFormat(topCorWidths,null,null,topCorTable
      ,new scUtility.Renderer1(courseTable,critVal));

    } catch(FileNotFoundException e) {
      scUtility.error(e.getLocalizedMessage());
    } catch(Exception e) {
      scUtility.error(e);
      scUtility.exceptionTrace(e);
    }
  }
  private void saveGrid() {
    File file = scUtility.showFileSave(this, errorPath + "/conflicts.dat");
    if(file == null) return;
    // The chosen file's full path, not its folder, is stored as errorPath, so the next dialog
    // starts from that path with "/conflicts.dat" added to it.
    scSetupFileReader s = new scSetupFileReader("scerrorpath.txt");
      s.addAttribute("errorPath");
      s.editAttribute("errorPath", file.getAbsolutePath());
      errorPath = s.getAttributeValue("errorPath");
      s.writeAttributes();
    try {
      FileWriter fw = new FileWriter(file);
      BufferedWriter bw = new BufferedWriter(fw);
      int cols = courseTable.getColumnCount();
      int rows = courseTable.getRowCount();
      scUtility.ProgressDialog dlg = new scUtility.ProgressDialog(
        this,(rows + cols), "Saving definitions...");
      dlg.setVisible(true);
      StringBuffer sb = new StringBuffer();
      for(int i=0;i<rows;i++) {
        for(int j=0;j<cols;j++) {
          // The progress value is i*rows+j against a maximum of rows+cols, so it can pass the
          // maximum on larger tables.
          dlg.setValue((i*rows)+j);
          dlg.setText("Records Processed: "+((i*rows)+j));
          String val = courseTable.getModel().getValueAt(i,j).toString();
          fw.write(val);
          if(j != cols - 1)
            fw.write(',');
        }
        fw.write('\n');
      }
      dlg.dispose();
      dlg = new scUtility.ProgressDialog(
        this,(rows + cols), "Writing grid to file...");
      dlg.setVisible(true);
      // The marker line must come after every course row and before any grid row; loadGrid stops
      // reading courses when it sees it.
      fw.write("TOP_COR\n");
      cols = topCorTable.getColumnCount();
      rows = topCorTable.getRowCount();
      sb = new StringBuffer();
      for(int i=0;i<rows;i++) {
        for(int j=0;j<cols;j++) {
          dlg.setValue((i*rows)+j);
          dlg.setText("Records Processed: "+((i*rows)+j));
          String val = topCorTable.getModel().getValueAt(i,j).toString();
          // Empty cells are written as NULL so that loadGrid can restore them as empty strings and
          // keep the column positions.
          val = (val.length() == 0)?"NULL":val;
          fw.write(val);
          if(j != cols - 1)
            fw.write(',');
        }
        fw.write('\n');
      }
      dlg.dispose();
      scUtility.info("\"" + file.getAbsolutePath() +
        "\" Successfully Created.");
      fw.flush();
      bw.flush();
      fw.close();
      bw.close();
    } catch(Exception e) {
      scUtility.out(e);
    }
  }

  /**
   * Column widths for the grid table, one entry for each of its five columns.
   */
  private int [] topCorWidths = new int[5]; // num of cols
  Vector corData = new Vector(1,1);
  Vector topCorHead = new Vector(1,1);
  Vector topCorData = new Vector(1,1);
  private JTable courseTable = new JTable();
  private JTable topCorTable = null;
  /**
   * The widths, colors and tooltips arrays line up with the two course columns, course name and
   * state course code.
   */
  private int [] courseWidths = {150,50};
  private Color [] courseColors = {Color.white,scUtility.ltBlue};
  private String [] courseToolTips = {"Course name","State Course Code"};
  private String [] schedTypes;

}
