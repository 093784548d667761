package pams.sched;

import PamsCoreLib.misc.isInCodeStore;
import PamsCoreLib.sis.SchoolCalendar;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.awt.print.Pageable;
import java.awt.print.Printable;
import java.beans.PropertyChangeListener;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.PAMSCheckBox;
import pams.misc.miscComboBox;
import pams.misc.miscSpedDet;
import pams.misc.showDialog;

/*
 * Print window for small student schedules: reacts to combo box and button
 * events, builds the student list, and starts the print thread.
 */
public class scSmallSchedPrint extends JFrame implements ActionListener, MouseListener
                                                        ,PropertyChangeListener, Printable, Pageable
{  
  /**
   * initialize fields
   */

   HashMap sidnoMaxClassPdsHM;
   boolean type8msgBool;
   DataLink dlink;
   String prtsptclbValS;
   boolean sprtclbrelBool;
   boolean printsportclubBool;
   Vector namessidV;
   private Cursor defc;
   private Cursor waitc;
   private Master master;
   private String district;
   private String school;
   private String year;
   private String gradeFrom;
   private String gradeTo;
   private String nameFrom;
   private String nameTo;
   private boolean includeLeaveCode;
   private boolean showUnsched;
   private boolean noGT_;
   private int spedType;
   private String asOfDate;
   private miscComboBox districtComboBox;
   private miscComboBox schoolComboBox;
   private miscComboBox yearComboBox;
   private miscComboBox gradeFromComboBox;
   private miscComboBox gradeToComboBox;
   private miscComboBox nameFromComboBox;
   private miscComboBox nameToComboBox;
   private miscComboBox orderComboBox;
   private miscComboBox perPageComboBox;
   private miscComboBox sportsComboBox;
   private miscComboBox clubsComboBox;
   private miscComboBox termToPrintComboBox;
   private PAMSCheckBox includeLeaveCheckBox;
   private PAMSCheckBox showUnschedCheckBox;
   Vector sidnoVector;
   String sidno;
   scUtility.scButton printButton;
   scUtility.scButton cancelButton;

   // used for selecting which students to print

   JButton selectButton;
   private boolean isTrueEvent;
   private boolean isSelectPrint;
   private String schedType;
   private Vector selectionVector;
   private JTable selectionTable;

   private boolean continuePrinting;
   private static int[] widths = {4, 20, 5, 8, 20, 6};
   private JDialog dlg;

   PreparedStatement unschedPS;
   isInCodeStore inSpec;
   isInCodeStore inSpec2;

   public void actionPerformed(ActionEvent e)
    {
      try
      {
        Object o = e.getSource();  // get source of event
        //----------------
        if (o == printButton)
          {
            // Holds the year only if the year combo could be read. It stays empty otherwise.
            String uyrS = "";

            try
            {
              String tdistS = "";
              String tschS = "";
              String tyrS = "";
              String tgdfS = "";
              String tgdtS = "";
              String tnamefS = "";
              String tnametS = "";
              try
              {
                tdistS = districtComboBox.getSelectedItem().toString();
              }
              catch (Exception getdist)
              {
              }
              try
              {
                tschS = schoolComboBox.getSelectedItem().toString();
              }
              catch (Exception getsch)
              {
              }
              try
              {
                tyrS = yearComboBox.getSelectedItem().toString();
                uyrS = tyrS;
              }
              catch (Exception getyr)
              {
              }
              try
              {
                tgdfS = gradeFromComboBox.getSelectedItem().toString();
              }
              catch (Exception getgdf)
              {
              }
              try
              {
                tgdtS = gradeToComboBox.getSelectedItem().toString();
              }
              catch (Exception getgdto)
              {
              }
              try
              {
                tnamefS = nameFromComboBox.getSelectedItem().toString();
              }
              catch (Exception getfname)
              {
              }
              try
              {
                tnametS = nameToComboBox.getSelectedItem().toString();
              }
              catch (Exception gettoname)
              {
              }

              // make sure values are set before building sidno Vector
              if (tdistS == null)
              {
                tdistS = "";
              }
              tdistS = tdistS.trim();
              if (tschS == null)
              {
                tschS = "";
              }
              tschS = tschS.trim();
              if (tyrS == null)
              {
                tyrS = "";
              }
              tyrS = tyrS.trim();
              if (tgdfS == null)
              {
                tgdfS = "";
              }
              tgdfS = tgdfS.trim();
              if (tgdtS == null)
              {
                tgdtS = "";
              }
              tgdtS = tgdtS.trim();
              if (tnamefS == null)
              {
                tnamefS = "";
              }
              tnamefS = tnamefS.trim();
              if (tnametS == null)
              {
                tnametS = "";
              }
              tnametS = tnametS.trim();
            // validate selection
            String msgS = "";
            if (tdistS.equals(""))
            {
              msgS = "Please select a district\n";
            }
            if (tschS.equals(""))
            {
              msgS = msgS + "Please select a school\n";
            }
            if (tyrS.equals(""))
            {
              msgS = msgS + "Please select a year\n";
            }
            if (tgdfS.equals("") || tgdtS.equals(""))
            {
              msgS = msgS + "Please select a grade range\n";
            }
            if (tnamefS.equals("") || tnametS.equals(""))
            {
              msgS = msgS + "Please select a name range";
            }
            // Any message stops printing before the setup is saved or the statement is prepared.
            if (!msgS.equals(""))
            {
              new showDialog(this.getContentPane(), msgS, true);
              return;
            }
            }
          catch (Exception validsetup)
          {
            validsetup.printStackTrace();
            new showDialog(this.getContentPane(), "Problem validating the setup\n\nERROR:\n\n"
            + validsetup.getMessage(), true);
            return;
          }

            showUnsched = showUnschedCheckBox.isSelected();
            // The range path always rebuilds the list. The select path sets isSelectPrint itself
            // around its own print call.
            isSelectPrint = false;
            saveSetup();
            
            continuePrinting = true;

            // construct prepared statement to check for this student

            String sql = "select distinct sccor, schalfyear from schedprd where scsidno = ? and scyear = ? "
            + " and scdistrict = ? ";

            // School "700" drops the school filter, so the lookup covers every school in the
            // district. Parameter 4 is bound only when that filter clause is added.
            boolean bySchoolBool = !school.equals("700");
            if (bySchoolBool)
            {
              sql = sql + " and scschool = ? ";
            }

            // A row counts as unscheduled when any one of section, grading period or class period
            // is null or empty. Parameters 1 and 2 (student and year) are left unbound here and
            // must be set per student before each execution.
            sql = sql + " "
            +
            // section, grdprd and clsprd are mandatory
            "and (scsec is null "
            + " or scsec = '' "
            + "or scgrdprd is null "
            + "or scgrdprd = '' "
            + "or scclsprd is null "
            + "or scclsprd = '')";
          
            try
            {
              // The district is bound once here and kept on the statement for every later student
              // lookup.
              unschedPS = dlink.prepareStatement(sql, false);
              unschedPS.setString(3, district);
              if (bySchoolBool)
              {
                unschedPS.setString(4, school);
              }
            }
            catch (SQLException e1)
            {
              scUtility.error("constructor(): " + e1);
            }

            if (uyrS == null)
            {
              uyrS = "";
            }
            uyrS = uyrS.trim();
            // Maximum class periods per student are loaded before printing starts, for the year,
            // district and school of this run.
            sidnoMaxClassPdsHM = getstusClassPeriods(uyrS, district, school);
            printButtonAction(e);
          }
        
        // cancel -----------
        else if (o == cancelButton)
        {
            cancelButtonAction(e);
        }
        
        // select -------------------
        else if (o == selectButton)
          {
              // clear sportsclubs
              try
              {
                // The flag is set before each programmatic clear so listeners can tell these
                // changes from user picks. It is reset below even if the clear throws.
                sprtclbrelBool = true;
                sportsComboBox.setSelectedItem("");
                sprtclbrelBool = true;
                clubsComboBox.setSelectedItem("");
              }
              catch (Exception removsprtclb)
              {
                System.out.println("exception removsprtclb is:  " + removsprtclb.toString());
              }
              sprtclbrelBool = false;

            showUnsched = showUnschedCheckBox.isSelected();
            selectButtonAction(e);
            saveSetup();
            // This runs after the modal dialog has closed, so the flag stays true after either
            // button.
            isSelectPrint = true;
          }
        
        // if district, school, year, gradeFrom, gradeTo, nameFrom, nameTo, leave code or order is changed, refresh
        else if (o == districtComboBox || o == schoolComboBox || o == yearComboBox
             || o == gradeFromComboBox || o == gradeToComboBox || o == nameToComboBox
            || o == nameFromComboBox || o == includeLeaveCheckBox || o == orderComboBox)
          {
            //-------------------------
            boolean getstusBool = true;
            // Changing only the sort order reloads the names just when a sport or club is chosen.
            // Otherwise getstusBool stays false and the name combos are kept.
            if (o == orderComboBox)
            {
              String selsportS = "";
              String selclubS = "";

              try
              {
                selsportS = sportsComboBox.getSelectedItem().toString();
              }
              catch (Exception getselsporterr2)
              {
                System.out.println("exception getselsporterr2 is:  " + getselsporterr2.toString());
              }
              try
              {
                selclubS = clubsComboBox.getSelectedItem().toString();
              }
              catch (Exception getselcluberr2)
              {
                System.out.println("exception getselcluberr2 is:  " + getselcluberr2.toString());
              }

              if (selsportS == null)
              {
                selsportS = "";
              }
              selsportS = selsportS.trim();
              if (selclubS == null)
              {
                selclubS = "";
              }
              selclubS = selclubS.trim();
              if (selsportS.equals("") && selclubS.equals(""))
              {
                getstusBool = false;
              }
            }
            //-------------------------
            // year
            else if (o == yearComboBox)
            {
              try
              {
                year = yearComboBox.getSelectedItem().toString();
                if (year == null)
                {
                  year = "";
                }
                year = year.trim();

                String defdistS = district;
                if (defdistS == null)
                {
                  defdistS = "";
                }
                defdistS = defdistS.trim();
                // If the trimmed value is empty, the untrimmed field is used again for the name
                // lookup.
                if (defdistS.equals(""))
                  defdistS = district;
                String tdistnameS = scUtility.getDistrictName(defdistS);
                if (tdistnameS == null)
                {
                  tdistnameS = "";
                }
                tdistnameS = tdistnameS.trim();
                String distnonameS = (defdistS + " " + tdistnameS);
                distnonameS = distnonameS.trim();

                refreshdistcombo(year, distnonameS);

                // set default school district to new value
                String tdistS = districtComboBox.getSelectedItem().toString();
                if (tdistS == null)
                {
                  tdistS = "";
                }
                tdistS = tdistS.trim();
                // Combo entries read "number name", so only the token before the first space is
                // kept as the district number.
                tdistS = scUtility.getToken(tdistS, " ", 0);

                String defschS = school;
                if (defschS == null)
                {
                  defschS = "";
                }
                defschS = defschS.trim();
                if (defschS.equals(""))
                  defschS = school;

                // set default school to new value
                String defnameS = getschoolname(year, tdistS, defschS);
                if (defnameS == null)
                {
                  defnameS = "";
                }
                defnameS = defnameS.trim();

                refreshschcombo(year, tdistS, defschS + " " + defnameS);
              }
              catch (Exception getnewyrex)
              {
                System.out.println("exception getnewyrex is:  " + getnewyrex);
              }
            }
            //-------------------------
            // district
            else if (o == districtComboBox)
            {
              try
              {
                String tyear = yearComboBox.getSelectedItem().toString();
                if (tyear == null)
                {
                  tyear = "";
                }
                tyear = tyear.trim();
                String districtS = districtComboBox.getSelectedItem().toString();
                if (districtS == null)
                {
                  districtS = "";
                }
                districtS = districtS.trim();
                district = scUtility.getToken(districtS, " ", 0);

                String schnoS = school;
                if (schnoS == null)
                {
                  schnoS = "";
                }
                schnoS = schnoS.trim();
                // Any name text after the school number is dropped before it is rebuilt with the
                // looked-up name.
                if (schnoS.indexOf(" ", 0) > -1)
                {
                  schnoS = schnoS.substring(0, schnoS.indexOf(" ", 0));
                }
                String defnameS = getschoolname(tyear, district, schnoS);
                if (defnameS == null)
                {
                  defnameS = "";
                }
                defnameS = defnameS.trim();

                refreshschcombo(tyear, district, schnoS + " " + defnameS);
              }
              catch (Exception getnewdstex)
              {
                getnewdstex.printStackTrace();
                System.out.println("exception getnewdstex is:  " + getnewdstex);
              }
            }
            //-------------------------
            // grades
            else if (o == gradeFromComboBox || o == gradeToComboBox)
            {
              try
              {
                gradeFrom = gradeFromComboBox.getSelectedItem().toString();
              }
              catch (Exception getgdfrom)
              {
                getgdfrom.printStackTrace();
              }
              try
              {
                gradeTo = gradeToComboBox.getSelectedItem().toString();
              }
              catch (Exception getgdto)
              {
                getgdto.printStackTrace();
              }
            }
            //-------------------------
           // refresh
            if (getstusBool)
            {
              showUnsched = showUnschedCheckBox.isSelected();
              // The name range is rebuilt after every district, school, year, grade, leave code or
              // qualifying order change, so nameFrom and nameTo always match the current filters.
              resetNameCombos();
              isTrueEvent = true;
            }
          }
        else if (o == perPageComboBox || o == termToPrintComboBox)
          {
            // determine schedtype from default
            String[] schedTypes = scUtility.createSchedTypes(district, school, year);
            // The default schedule type is indexed by the numeric gradeTo. Type "8" is handled as
            // "4".
            String schedType = schedTypes[scUtility.parseInt(gradeTo)];
            if (schedType.equals("8"))
              schedType = "4";
            String numsemeS = "";

            try
            {
              numsemeS = termToPrintComboBox.getSelectedItem().toString();
              if (!numsemeS.equals("") && !numsemeS.equals("USE SPONSOR"))
              {
                // A term selection other than empty or "USE SPONSOR" overrides the default with
                // its first character, for example "4 ..." gives "4".
                schedType = numsemeS.substring(0, 1);
              }
            }
            catch (Exception getselsem)
            {
              getselsem.printStackTrace();
            }

            if (schedType == null)
            {
              schedType = "";
            }
            schedType = schedType.trim();

            // CHECK IF NOT 8 PERIOD SIZE
            int numberPeriods = schedType.equals("4") ? 4 : 8;

            // multiple students per page only applies
            // to 8-period schedules
            int i = ((Integer) perPageComboBox.getSelectedItem()).intValue();

            // Two per page is not offered for the 4-term type. The page count is reset to 8, which
            // fires this handler again with a valid choice.
            if (i == 2 && schedType.equals("4"))
            {
              String msg = "Printing 2 schedules per page for a 4 semester schedule\ntype has not been implemented.";
              scUtility.warning(this, msg);
              perPageComboBox.setSelectedItem(new Integer(8));
            }
          }
      }
      catch (Exception ex)
      {
         StringWriter sw = new StringWriter();
         scUtility.info("Uncaught Error:" + ex);
         PrintWriter p = new PrintWriter(sw);
         ex.printStackTrace(p);

        // replace returns with spaces so text fits for the most part
        StringBuffer sb = sw.getBuffer();
        int length = sb.length();

        // Each '\r' is replaced by exactly one space, so the buffer length stays the same and the
        // loop bound stays valid.
        for (int i = 0; i < length; i++)
        {
          char c = sb.charAt(i);
          if (c == '\r')
          {
            sb.replace(i, i + 1, " ");
          }
        }

        scUtility.textPane(this, sb.toString());
      }
    }

    private void selectButtonAction(ActionEvent e)
    {
       selectionTable = scUtility.getSelectionTable(
           district, school, year,
           gradeFrom, gradeTo, "A", "ZZ",
           includeLeaveCode,
           orderComboBox.getSelectedItem().toString());

       int[] widths = {55, 55, 55, 55, 55, 55};
       Color[] color = {scUtility.ltBlue, Color.white, Color.white, Color.white, scUtility.yellow, scUtility.ltGreen};
       String[] toolTips = {"Click to select the student on the row.", "Last name.", "First name.", "Middle name.", "Student Grade", "Student ID number"};
       scUtility.applyFormat(widths, color, toolTips, selectionTable);

       dlg = new JDialog(this, "Select schedules to print", true);

       Container c = dlg.getContentPane();
       c.setLayout(new BorderLayout());

       TableColumnModel tcm = selectionTable.getColumnModel();
       TableColumn tc = tcm.getColumn(0);

       // add column 0 (selection column) checkbox renderer
       tc.setCellRenderer(scUtility.checkBoxRenderer);
       tc.setCellEditor(scUtility.checkBoxEditor);

       JButton printB = new JButton("Print");
       JButton cancelB = new JButton("Cancel");

       JPanel temp = new JPanel(new GridLayout(1, 2));
       temp.add(printB);
       temp.add(cancelB);

       JScrollPane scroll = new JScrollPane(selectionTable);

       c.add(scroll, BorderLayout.CENTER);
       c.add(temp, BorderLayout.SOUTH);

       dlg.setSize(500, 500);
       dlg.setLocation(250, 100);

       printB.addActionListener(new ActionListener()
       {
          public void actionPerformed(ActionEvent e)
          {
             type8msgBool = false;
             int size = selectionTable.getRowCount();
             
             
             // The earlier selection is cleared so only the rows ticked in this dialog are
             // printed.
             selectionVector.clear();
             String isSelected = "";
             String sidno = "";
             for (int i = 0; i < size; i++)
             {
               // Column 0 holds the checkbox value, compared as the text "true". Column 5 holds
               // the student ID, matching the format widths and tool tips set above.
               isSelected = selectionTable.getValueAt(i, 0).toString();
               if (isSelected.equals("true"))
               {
                 sidno = selectionTable.getValueAt(i, 5).toString();
                 selectionVector.addElement(sidno);
               }
             }

             dlg.dispose();
             isSelectPrint = true;
             // sidnoVector now shares selectionVector. Setting isSelectPrint first makes
             // printButtonAction print this list instead of rebuilding it from the ranges.
             sidnoVector = selectionVector;
             printButtonAction();
             isSelectPrint = false;
          }

       });

       cancelB.addActionListener(new ActionListener()
       {
          public void actionPerformed(ActionEvent e)
          {
             dlg.dispose();
             isSelectPrint = false;
          }
       });

       // The dialog is modal, so this call blocks until Print or Cancel disposes it.
       dlg.setVisible(true);
    }

    private void printButtonAction()
    {
       printButtonAction(new ActionEvent(this, 0, " "));
    }

    // cull special ed students from sidnoVector according to spedType
    private void cullSped()
    {
        // Mode 3 returns before the wait cursor is set, so the cursor is never left in the wait
        // state on this path.
        if (spedType == 3)
        {
            return;
        }

        // prefetch special ed data for speed
        
        setCursor(waitc);

        String specList = "'SE','SE1','SE2','HB','RA','RC','RE','RI','RS'";

        SchoolCalendar sc = new SchoolCalendar(Master.getConnection(), district, school, year);
        // Special ed codes are checked as of the school end date from the calendar of the selected
        // district, school and year.
        Date asofDate = sc.getSchoolEndDate();
        inSpec = new isInCodeStore(asofDate, Master.getConnection(),
            district, "SPEC", specList);
        
        inSpec2 = new isInCodeStore(asofDate, Master.getConnection(),
            district, "SPEC", "'GT'");
        
        ResultSet sRS = null;
        try
        {
            sRS = dlink.executeQuery("select count(sesidno) as secnt from specialed", true);
        }
        catch (Exception testsped)
        {
            testsped.printStackTrace();
        }
        
        boolean spedexistsBool = false;
        try
        {
            if ((sRS != null) && sRS.first())
            {
               spedexistsBool = true;
            }
            
        }
        catch (Exception testrs)
        {
            testrs.printStackTrace();
        }
        
        int size = sidnoVector.size();
        
        for (int i = 0; i < size; i++)
        {
             
            String sidno = (String) sidnoVector.get(i);
            if (sidno == null)
            {
                sidno = "";
            }
            sidno = sidno.trim();
             
            
            boolean isspedB = inSpec.isInCodeStore(sidno);
            // The per-student detail check runs only when the code store did not already flag the
            // student and the specialed count query returned a row.
            if (spedexistsBool && (!isspedB))
            {
                miscSpedDet msd = new miscSpedDet(sidno, school,
                    district, Master.getCOConnection());

                isspedB = msd.checkSped();
            }
             
            boolean isGTstuBool = false;
            if (inSpec2.isInCodeStore(sidno))
            {
               isGTstuBool = true;
            }
            // roll thru exception codes and treat those starting with 27 or 32 as gt
            else
            {
                
                String primeexceptS = getExcept(sidno, district);
              
                if (primeexceptS == null)
                {
                  primeexceptS = "";
                }
                primeexceptS = primeexceptS.trim();
                
                StringTokenizer tok = new StringTokenizer(primeexceptS, ";");
                
                // An empty exception string gives zero tokens, and the do/while is skipped so
                // nextToken is never called on an empty tokenizer.
                if (tok.countTokens() > 0)
                {
                  String valS = "";
                  do
                  {
                    valS = tok.nextToken();
                    if (valS == null)
                    {
                      valS = "";
                    }
                    valS = valS.trim();
                    // Only the prefix is compared, so a code like "27A" also marks the student as
                    // GT. The loop stops at the first match.
                    if (valS.startsWith("27") || valS.startsWith("32"))
                    {
                      isGTstuBool = true;
                      break;
                    }
                    
                  }
                  while (tok.hasMoreTokens());
                }
               
           }
            
            // For spedType 1, a GT student counts as special ed unless noGT_ is set, in which case
            // GT always counts as not special ed. spedType 2 uses the plain special ed result.
            if (spedType == 1)
            {
              if (noGT_)
              {
                if (isGTstuBool)
                {
                  isspedB = false;
                }
              }
              else
              {
                
                 if (isGTstuBool)
                {
                  isspedB = true;
                } 
                
              }
            }
             
            // spedType 2 drops special ed students and spedType 1 keeps only them. spedType 3 has
            // already returned with the list untouched.
            if (spedType == 2 && isspedB)
            {
                // Removing shifts later entries down one place, so i and size are both
                // decremented. This stops the next student from being skipped and keeps the loop
                // inside the shortened vector.
                sidnoVector.remove(i);
                i--;
                size--;
            }
            else if (spedType == 1 && !isspedB)
            {
                sidnoVector.remove(i);
                i--;
                size--;
            }
        }
        
        setCursor(defc);
    }
  
    private void printButtonAction(ActionEvent e)
    {
        
        
        try
        {
            nameFrom = nameFromComboBox.getSelectedItem().toString();
            nameTo = nameToComboBox.getSelectedItem().toString();
        }
        catch (NullPointerException e2)
        {
            // An empty name combo yields a null selection. This is reported as a setup problem
            // instead of printing.
            scUtility.warning(this, "Please verify that district, school, and year\nare correct.");
            return;
        }
        
        printsportclubBool = false;
        prtsptclbValS = "";
        if (!isSelectPrint)
        {
            String sportS = sportsComboBox.getSelectedItem().toString();
            if (sportS == null)
            {
              sportS = "";
            }
            sportS = sportS.trim();
            String clubS = clubsComboBox.getSelectedItem().toString();
            if (clubS == null)
            {
              clubS = "";
            }
            clubS = clubS.trim();
            if ((!sportS.equals("")) || (!clubS.equals("")))
            {
              printsportclubBool = true;
              // When both are chosen, the sport wins and the club is ignored for the label.
              if (!sportS.equals(""))
              {
                prtsptclbValS = "SPORT: " + sportS;
              }
              else
              {
                prtsptclbValS = "CLUB: " + clubS;
              }
              if (prtsptclbValS == null)
              {
                prtsptclbValS = "";
              }
              prtsptclbValS = prtsptclbValS.trim();
               try
               {
                 // The label is cut to 25 characters. "SPORT: " uses 7, leaving 18 for the sport
                 // name.
                 if (prtsptclbValS.length() > 25)
                 {
                   prtsptclbValS = prtsptclbValS.substring(0,25);
                 }
               }
               catch (Exception cutprtval)
               {
                 System.out.println("exception cutprtval is:  " + cutprtval.toString());
               }

            }

           if (!printsportclubBool)
            {
            // Without a sport or club, the list comes from the district, school, year, grade and
            // name ranges in the chosen order.
            sidnoVector = getSidnoVector(district, school, year, gradeFrom, gradeTo, nameFrom,
               nameTo, asOfDate, orderComboBox.getSelectedItem().toString());
            }
            else
            {
        
            sidnoVector = new Vector(1,1);
            try
            {
                // Sport or club printing draws only from namessidV. If that is null or empty, an
                // empty list is printed.
                if (namessidV != null && namessidV.size() > 0)
                {
                for (int mI = 0; mI < namessidV.size(); mI++)
                  {
                    String fullnameS = "";
                    String mycurrsidnoS = "";

                    Vector cV = new Vector(1,1);
                    cV = (Vector)namessidV.elementAt(mI);
                    fullnameS = cV.elementAt(0).toString();
                    mycurrsidnoS = cV.elementAt(1).toString();
                    if (fullnameS == null)
                    {
                      fullnameS = "";
                    }
                    fullnameS = fullnameS.trim();
                    if (mycurrsidnoS == null)
                    {
                      mycurrsidnoS = "";
                    }
                    mycurrsidnoS = mycurrsidnoS.trim();
                    //rebuild vector
                    if (!fullnameS.equals(""))
                    {
                    // String compareTo is case-sensitive and the range is inclusive at both ends.
                    // Entries with an empty name are never added.
                    int complowI = fullnameS.compareTo(nameFrom);
                    int comphighI = fullnameS.compareTo(nameTo);
                    if (complowI >= 0 && comphighI <= 0)
                      {
                         sidnoVector.addElement(mycurrsidnoS);
                      }
                    } // not fullnamesS empty

                  }
                }

            }
            catch (Exception rebuildnamevec)
            {
                System.out.println("exception rebuildnamevec is:  " + rebuildnamevec.toString());
            }
            
            
            }
        }

        try
        {
            // The wait dialog is shown before the thread starts, so it is already up while the
            // print thread works.
            scUtility.showWaitDialog(this);
            PrintThread pt = new PrintThread();
            pt.start();
        }
        catch (Exception ex)
        {
            StringWriter sw = new StringWriter();
            scUtility.info("Uncaught Error:" + ex);
            PrintWriter p = new PrintWriter(sw);
            ex.printStackTrace(p);
            scUtility.textPane(this, sw.getBuffer().toString());
        }
    }
}
