package pams.misc;

import PamsCoreLib.misc.PCLDataLink;
import java.awt.Container;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.Printable;
import java.sql.ResultSet;
import java.util.Vector;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JRadioButton;
import javax.swing.table.AbstractTableModel;
import pams.Master;
import pams.sched.scShowHRoomTeaList;

public class miscPrintSelSchedules extends JFrame
{
    private Master master;
    PCLDataLink dlink = null;

    String hteainlistS = "";
    String origDistrictS = "";
    String origSchoolS = "";

    boolean usenotassignedBool = false;
    scShowHRoomTeaList showlist;

    String studistS = "";
    String stuschoolS = "";

    int lastpdI = 0;
    int lastprtLocI = 0;

    JRadioButton LeaveCodesCB = new JRadioButton("Inactive Students");

    private String print1;
    private String print2;
    private String print3;
    private String print4;

    private String schoolYear = "";

    private JComboBox districtCBox;
    private JComboBox schoolCBox;
    private JComboBox gradeCBox;
    private JComboBox yearCBox;

    /**
     * Opens the homeroom teacher picker for the chosen year, district, school and grade. Any open
     * picker is closed first so only one exists, and the previous selection is cleared so a
     * cancelled pick leaves an empty list. Year, district, school and grade must all be non-blank,
     * and are checked in that order; the first blank one stops with a message.
     */
    void showteaseltable(Container inPane) {
        try {
            hteainlistS = "";
            usenotassignedBool = false;
            try {
                // The old picker is disposed before the new one is built; otherwise its OK
                // listener would still write into hteainlistS.
                if (showlist != null) {
                    showlist.setVisible(false);
                    showlist.dispose();
                    showlist = null;
                }
            } catch (Exception closeopenhroomtealistbutton) {
                System.out.println("in method 'showteaseltable' in 'miscPrintSelSchedules.java'");
                System.out.println("EXCEPTION closeopenhroomtealistbutton is:  " + closeopenhroomtealistbutton.toString());
                closeopenhroomtealistbutton.printStackTrace();
                new showDialog(inPane, "Problem closing an open homeroom teacher selection list.\n\n"
                                                + "ERROR:\n\n"
                                                + closeopenhroomtealistbutton.toString(), true);
            }
            String tyearS = "";
            String tdistS = "";
            String tschS = "";
            String tgradeS = "";

            LeaveCodesCB.isSelected();

            tyearS = yearCBox.getSelectedItem().toString();
            tdistS = districtCBox.getSelectedItem().toString();
            tschS = schoolCBox.getSelectedItem().toString();
            tgradeS = gradeCBox.getSelectedItem().toString();

            if (tyearS == null) {tyearS = "";}
            tyearS = tyearS.trim();
            if (tyearS.equals("")) {
                new showDialog(inPane, "Please select a year before attempting to select teachers",true);
                return;
            }
            if (tdistS == null) {tdistS = "";}
            tdistS = tdistS.trim();
            if (tdistS.equals("")) {
                new showDialog(inPane, "Please select a district before attempting to select teachers",true);
                return;
            }
            if (tschS == null) {tschS = "";}
            tschS = tschS.trim();
            if (tschS.equals("")) {
                new showDialog(inPane, "Please select a school before attempting to select teachers",true);
                return;
            }
            if (tgradeS == null) {tgradeS = "";}
            tgradeS = tgradeS.trim();
            if (tgradeS.equals("")) {
                new showDialog(inPane, "Please select a grade before attempting to select teachers",true);
                return;
            }

            // The school combo shows a code followed by a name; only the text before the first
            // space is kept as the code, so "0412 Lincoln Elementary" becomes "0412". An entry
            // that starts with a space trims to a name-only value and is rejected below.
            try{int spclocI = tschS.indexOf(" ",0);
                if (spclocI > -1) {
                    tschS = tschS.substring(0,spclocI);
                    tschS = tschS.trim();
                }
            }catch (Exception validschex) {
                System.out.println("exception validschex is:  " + validschex);
                System.out.println("was validating school input on setup screen prior to teacher name selection");
            }
            if (tschS.equals("")) {
                new showDialog(inPane, "Please select a valid school before attempting to select teachers",true);
                return;
            }
            // Same reduction for the district entry: only the leading code before the first space
            // is passed on.
            try{int spclocI = tdistS.indexOf(" ",0);
                if (spclocI > -1) {
                    tdistS = tdistS.substring(0,spclocI);
                    tdistS = tdistS.trim();
                }
            }catch (Exception validdistex) {
                System.out.println("exception validdistex is:  " + validdistex);
                System.out.println("was validating district input on setup screen prior to teacher name selection");
            }
            if (tdistS.equals("")) {
                new showDialog(inPane, "Please select a valid district before attempting to select teachers",true);
                return;
            }

            try{

                int stugdfromI = -1;
                int stgdtoI = 99;     //default grade range
                // "ALL", or a grade that fails to parse, keeps the default range of -1 to 99; a
                // single grade such as "7" gives the range 7 to 7.
                if ((!tgradeS.equals("")) &&
                    (!tgradeS.equals("ALL"))) {
                     try {
                          stugdfromI = Functions.atoi(tgradeS);
                          stgdtoI = stugdfromI;
                     }catch (Exception setstugradeerr) {
                         System.out.println("in method 'showteaseltable' of miscPrintSelSchedules.java'," +
                             " exception setstugradeerr is:  " + setstugradeerr.toString());
                             System.out.println("defaulting student grade range of -1 to 99");
                             setstugradeerr.printStackTrace();
                         }
                   }

                showlist = new scShowHRoomTeaList(master,tyearS,tdistS,tschS,
                                                 true,true,"",stugdfromI,stgdtoI,null,false,null,true);
                // The listener rebuilds hteainlistS from scratch on every OK press, so pressing OK
                // twice never duplicates teachers. The result is a comma-separated, single-quoted
                // list such as 'Smith','O''Neil' meant for an SQL IN clause.
                showlist.okB.addActionListener(new ActionListener(){
                    public void actionPerformed(ActionEvent ae) {
                        try{hteainlistS = "";
                            System.out.println();
                            System.out.println("in showlist 'okB' action *****");
                            System.out.println();
                            if ((showlist.hroomteaTbl != null) &&
                                (showlist.hroomteaTbl.getModel().getRowCount() > 0)) {

                                 for (int hI=0;hI<showlist.hroomteaTbl.getModel().getRowCount();hI++){
                                      String selS = showlist.hroomteaTbl.getModel().getValueAt(hI,0).toString();
                                      if (selS == null) {selS = "";}
                                      selS = selS.trim();
                                      String teaS = showlist.hroomteaTbl.getModel().getValueAt(hI,1).toString();
                                      if (teaS == null) {teaS = "";}
                                      teaS = teaS.trim();
                                      // Column 0 holds the selection checkbox and column 1 the
                                      // teacher name; rows are compared by text, so a Boolean true
                                      // reads as "true".
                                      if (selS.equals("true")) {
                                          // The "NOT ASSIGNED" row is not added to the quoted
                                          // list; it only sets usenotassignedBool so students
                                          // without a homeroom teacher can be handled separately.
                                          if (teaS.equals("NOT ASSIGNED")) {
                                             usenotassignedBool = true;
                                          } else {
                                              // quoted list of selected teachers, quotes in names doubled
                                              String quotedteaS = teaS.replace("'", "''");
                                              if (!hteainlistS.equals("")) {
                                                  hteainlistS = hteainlistS + ",'" + quotedteaS + "'";
                                              } else {
                                                  hteainlistS = "'" + quotedteaS + "'";
                                              }
                                          }
                                      }
                                 }
                            }
                        }catch (Exception getselteaserr) {
                            System.out.println("in 'showlist' okB action, exception getselteaserr' is:  " + getselteaserr.toString());
                        }
                    }
                  });
            }catch (Exception callshowhroomtealist){
                System.out.println("exception callshowhroomtealist is:  " + callshowhroomtealist.toString());
                callshowhroomtealist.printStackTrace();
                new showDialog(inPane, "Problem displaying the homeroom teacher selection list.\n\n"
                                                + "ERROR:\n\n"
                                                + callshowhroomtealist.toString(), true);
            }

        }catch (Exception reschederrall) {
            System.out.println("in thread 'reschedThread', exception reschederrall is:  " + reschederrall);
            new showDialog(inPane, "Problem found while rescheduling the students:\n\n" + "ERROR:\n\n"
                            + reschederrall, true);
        }
    }

    /**
     * Printable page helper; schedule lines are '|'-separated records whose first field is the
     * two-digit period.
     */
    class Document implements Printable
    {
        /**
         * Returns the leading period number before the first '|', for example 3 for "03|...". It
         * returns 0 when there is no '|', the field is blank, or it does not parse.
         */
        int getcurrperiod(String Message) {
            int currpdI = 0;
            try {
               int lnloc1I = Message.indexOf("|",0);
               if (lnloc1I > -1) {
                  String currpdS = Message.substring(0,lnloc1I);
                  if (currpdS == null) {currpdS = "";}
                  currpdS = currpdS.trim();
                  if (currpdS.equals("")) {currpdS = "0";}
                  currpdI = Integer.parseInt(currpdS);
               }
            }catch (Exception extcurrpdex) {
                System.out.println("exception extcurrpdex is:  " + extcurrpdex);
                currpdI = 0;
            }
            return currpdI;
        }
        /**
         * For a course that spans several periods, draws one extra line per extra period beneath
         * the current line, 10 units apart, with the period field advanced. For example, a
         * 3-period course at period 02 adds lines for 03 and 04. Nothing extra is drawn when the
         * current period is 0 or the line has no '|'. lastprtLocI and lastpdI are left at the last
         * drawn position and period so the caller can continue from there.
         */
        void printdups(String Message,
                     String currsectS,
                     int currpdI,
                     int printLocI,
                     Graphics2D g2d) {
            try{ lastprtLocI = printLocI;
                Vector lineinfoV = new Vector(1,1);
                //get number of periods, course name and grade
                lineinfoV = getresoinfo(currsectS,schoolYear,stuschoolS,studistS);
                String crsnameS = "";
                String crsgdS = "";
                String numperiodS = "";
                int numperiodsI = 0;
                try{numperiodS = lineinfoV.elementAt(0).toString();
                    if (numperiodS == null) {numperiodS = "";}
                    numperiodS = numperiodS.trim();
                    if (numperiodS.equals("")) {numperiodS = "0";}
                    numperiodsI = Integer.parseInt(numperiodS);
                    if (numperiodsI < 0) {numperiodsI = 0;}
                    crsnameS = lineinfoV.elementAt(1).toString();
                    if (crsnameS == null) {crsnameS = "";}
                    crsnameS = crsnameS.trim();
                    crsgdS = lineinfoV.elementAt(2).toString();
                    if (crsgdS == null) {crsgdS = "";}
                    crsgdS = crsgdS.trim();
                }catch (Exception getresoinfoex) {
                    System.out.println("exception getresoinfoex is:  " + getresoinfoex);
                }
                // When the section lookup gives no usable count, it falls back to a lookup by
                // course name and grade, and then to 1, so a course never drops out of the
                // schedule.
                if (numperiodsI < 1) {
                    numperiodsI = numperiods(crsnameS,crsgdS,studistS,stuschoolS);
                    if (numperiodsI < 1) {numperiodsI = 1;}
                }
                if (numperiodsI > 1) //multi-period course for same student
                {
                    int nxtpdI = currpdI;
                    for (int nxtI=1;nxtI<numperiodsI;nxtI++) {   //start out printing duplicate line following current line
                        if (currpdI > 0) {
                          nxtpdI++;
                          String prtpdS = "";
                          prtpdS = prtpdS + nxtpdI;
                          // Pads to two digits so the replaced field keeps the width of the
                          // original, for example 7 becomes "07".
                          if (prtpdS.length() < 2) {
                              prtpdS = "0" + prtpdS;
                          }
                          String newmsgS = "";
                          int lnlocI = Message.indexOf("|",0);
                          if (lnlocI > -1) {
                              // Periods past 8 are all printed as 08, so lastpdI never goes above
                              // 8 here.
                              if (nxtpdI > 8) {
                                 // period label is capped at 08
                                 prtpdS = "08";
                              }
                              newmsgS = prtpdS + Message.substring(lnlocI,Message.length());
                              g2d.drawString(newmsgS, 6,printLocI);
                              printLocI = printLocI + 10;
                              lastprtLocI = printLocI;
                              if (!(prtpdS.equals(""))) {
                                   lastpdI = Integer.parseInt(prtpdS);
                               }else {
                                   lastpdI = 0;
                               }
                          }
                        }
                     }
                }
            }catch (Exception printmultidupex) {
                System.out.println("exception printmultidupex is:  " + printmultidupex);
                System.out.println("tried to print a multi class period course for single student");
            }
        }
        /**
         * Returns the section: the trimmed fifth field, between the fourth and fifth '|'. It
         * returns "" when the line is null or blank, when it has fewer than five '|' separators,
         * or when any error occurs.
         */
        String getsectfromschedline(String lineinS) {
            try{String sectS = "";
                if (lineinS == null) {lineinS = "";}
                lineinS = lineinS.trim();
                if (lineinS.equals("")) {return "";}
                int loc1I = -1;
                int loc2I = -1;
                int loc3I = -1;
                int loc4I = -1;
                int loc5I = -1;
                loc1I = lineinS.indexOf("|",0);
                if (loc1I > -1) {
                    loc2I = lineinS.indexOf("|",loc1I + 1);
                }else {
                    return "";
                }
                if (loc2I > -1) {
                    loc3I = lineinS.indexOf("|",loc2I + 1);
                }
                if (loc3I > -1) {
                    loc4I = lineinS.indexOf("|",loc3I + 1);
                }else {
                    return "";
                }
                if (loc4I > -1) {
                    loc5I = lineinS.indexOf("|",loc4I + 1);
                }else {
                    return "";
                }
                if (loc5I > -1) {
                    //get the section: the field between the fourth and fifth '|'
                    sectS = lineinS.substring(loc4I + 1 , loc5I);
                    if (sectS == null) {sectS = "";}
                    sectS = sectS.trim();
                }else {
                    return "";
                }
                return sectS;
            }catch (Exception getsectex) {
                System.out.println("exception getsectex is:  " + getsectex);
                return "";
            }
        }
        /**
         * Splits off the first newline-terminated record and returns it trimmed. Everything from
         * that newline onward is stored in print1 to print4, according to termI 1 to 4, for the
         * next call to consume. The stored remainder keeps its leading newline, which the trim on
         * the next call removes. Input without a newline returns "" and leaves the stored
         * remainder unchanged.
         */
        String extractSchedRecord(String schedLineS, int schRecCntI, int termI) {
            String schedS = "";
            if (schedLineS == null) {schedLineS = "";}
            schedLineS = schedLineS.trim();
            int crLocI = 0;
            try{crLocI = schedLineS.indexOf("\n",0);
                if (crLocI > -1) {
                    schedS = schedLineS.substring(0,crLocI);  //grab first record
                    schedS = schedS.trim();
                    switch (termI) {
                      case 1:
                         {
                          print1 = schedLineS.substring(crLocI,schedLineS.length()); //grab all remaining records
                          break;
                         }
                      case 2:
                         {
                             print2 = schedLineS.substring(crLocI,schedLineS.length());
                             break;
                         }
                      case 3:
                         {
                             print3 = schedLineS.substring(crLocI,schedLineS.length());
                             break;
                         }
                      case 4:
                         {
                             print4 = schedLineS.substring(crLocI,schedLineS.length());
                             break;
                         }
                      default:
                         {
                             System.out.println("passed in invalid term to extractSchedRecord, termI is:  " + termI);
                             break;
                         }
                    }
                }
            }catch (Exception extractSchedEx) {
                System.out.println("in 'extractSchedRecord', exception extractSchedEx is:  " + extractSchedEx);
                schedS = "";
            }
            return schedS;
        }
    }

    /**
     * Read-only table model over a Vector of row Vectors. The row count is fixed when the model is
     * built, so it must match dataSource.size() or getValueAt goes out of range.
     */
    class miscprintselSchedulesModel extends AbstractTableModel
    {
        public miscprintselSchedulesModel(Vector dataSource, Vector headers, int numTableRows, int numTableCols)
        {
            obj = dataSource;
            h = headers;
            numRowsI = numTableRows;
            numColsI = numTableCols;
        }
        public boolean isCellEditable(int row, int col){
                return false;
        }
        public int getRowCount(){return numRowsI;}
        public int getColumnCount(){return numColsI;}
          public Object getValueAt(int row, int col)
          {
            return ((Vector) obj.elementAt(row)).elementAt(col);
          }
          public void setValueAt(Object tblObj, int myRowI, int myColI) {
          try {
            Object tmpObj = null;
            tmpObj = tblObj;
            String tmpS = "";
            if (tmpObj != null) {
                tmpS = tmpObj.toString();
            }else {tmpS = "";}
            if (tmpS == null) {tmpS = "";}
            tmpS = tmpS.trim();
            // Column 0 is the checkbox column: any value other than "true" is stored as Boolean
            // false. Every other column is stored as trimmed text, with null becoming "".
            if (myColI == 0) {
                if (!tmpS.equals("true")) {
                    tmpS = "false";
                }
                if (tmpS.equals("false")) {
                    tmpObj = new Boolean(false);
                }else {
                    tmpObj = new Boolean(true);
                }
            }else {
                tmpObj = (Object)tmpS;
            }
            Vector tmpV = new Vector(1,1);
            tmpV = (Vector)obj.elementAt(myRowI);
            tmpV.setElementAt(tmpObj,myColI);
            obj.setElementAt(tmpV,myRowI);
            try {fireTableCellUpdated(myRowI,myColI);    //update the received data into table
            }catch (Exception e ) {
               System.out.println(e);
               System.out.println("TO TABLE:  Exception in 'setValueAt' of 'miscPrintSelSchedules'. Unable to change table");
            }
          }catch (Exception setValueEx) {
            System.out.println("TO TABLE:  in method 'setValueAt' of model for table, exception setValueEx is:  " + setValueEx);
          }
          }
        public Class getColumnClass(int col) {
                Class returnClass = String.class;
                if (col == 0) {returnClass = Boolean.class;}
                return returnClass;
            }

        public String getColumnName(int col) {
            return h.elementAt(col).toString();
        }
        Vector obj = new Vector(1,1);
        Vector h = new Vector(1,1);
        int numRowsI;
        int numColsI;
    }
    /**
     * Lists the distinct districts from sponsor, limited to the selected year when one is chosen.
     * Users whose original school is "700" see every district; all other users see only their own
     * original district. It returns an empty Vector when the query fails.
     */
    Vector getDists() {
        Vector distV = new Vector(1,1);
        try {
             String myyrS = "";
             try{myyrS = yearCBox.getSelectedItem().toString();
             }catch (Exception getselyr) {
                getselyr.printStackTrace();
             }
             if (myyrS == null) {myyrS = "";}
             myyrS = myyrS.trim();

             String nextSchNumS = "";
             String nextSchNameS = "";
             String mDistS = "";
             String queryS = "select distinct spdistrict from sponsor ";
             if (!myyrS.equals(""))
                queryS = queryS + "where spyear='" + myyrS.replace("'", "''") + "' ";
             queryS = queryS + "order by spdistrict";

             ResultSet resSysfileRS = null;
             try {resSysfileRS = dlink.executeQuery(queryS,false);
             }catch (Exception rsEx) {
              System.out.println("rsEx is: " + rsEx + " - in 'getDists'");
              System.out.println("queryS is: " + queryS);
              return distV;
             }
             // first() needs a scrollable result set; a false result, meaning no rows, skips the
             // loop so an empty Vector is returned.
             try{ if ((resSysfileRS != null) && (resSysfileRS.first())) {
                 do {
                    mDistS = resSysfileRS.getString("spdistrict");
                       if (mDistS == null) {mDistS = "";}
                       mDistS = mDistS.trim();
                   if (!origSchoolS.equals("700")) {
                        if (mDistS.equals(origDistrictS)) {
                            distV.addElement(mDistS);
                        }
                   }else {
                       distV.addElement(mDistS);
                   }
                 } while (resSysfileRS.next());
             }
            }catch (Exception processRSEx) {
                processRSEx.printStackTrace();
                System.out.println("processRSEx is: " + processRSEx + " - in 'getDists'");
             }
        }catch (Exception e) {
            e.printStackTrace();
            System.out.println("Exception e is: " + e + " in - getDists");
        }
        return distV;
     }
}
