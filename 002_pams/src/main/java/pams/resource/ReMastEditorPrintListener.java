/*
 * Builds a printable copy of the editor's resource table and sends it to miscPrintJasperReport,
 * together with header and footer text drawn from the editor's current settings. The work runs in
 * stages. First comes an empty-table check, then the printable column names are fetched from
 * reMastEditorLogic and matching cells are copied row by row. The new table's columns are then
 * sized. Finally, while a wait message is shown, the school, grade, period, schedule-type and
 * employee-source lines are composed. Most stages catch and print their own exceptions and carry
 * on with an empty or default value. Errors outside them end in an error dialog.
 */
package pams.resource;

import PamsCoreLib.misc.PCLGetSchoolName;
import PamsCoreLib.sched.reMastEditorLogic;

import com.belbetec.PamsDataTypes.Types.PamsData;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.table.TableColumn;

import pams.misc.DisplayMessage;
import pams.misc.miscPrintJasperReport;
import pams.misc.showDialog;
import pams.sched.scUtility;

/**
 * Print action for the master schedule: copies the visible rows and the printable columns of the
 * editor's resource table into a new table, sizes its columns, and hands it with header and footer
 * text to the Jasper printer.
 */
class ReMastEditorPrintListener implements ActionListener {
    /**
     * The editor whose table, combo boxes, radio buttons and school fields are read. The only
     * field this listener assigns is rlogic.
     */
    final reMastEditor editor;

    ReMastEditorPrintListener( reMastEditor thereMausr )
    {
        editor = thereMausr;
    }

    public void actionPerformed(ActionEvent e)
    {
        try {

            Vector rowstoPrintV = new Vector(1,1);
            // tmprowsV collects one Vector of cell strings per kept row, and tmpheadersV collects
            // the column names. Together they become the data and headers of the printed JTable.
            Vector tmprowsV     = new Vector(1,1);
            Vector tmpcolsV     = new Vector(1,1);
            Vector tmpheadersV  = new Vector(1,1);

            // Nothing is printed when there is no table or it has no rows; the user is told and
            // the method returns.
            if (
                (editor.resourceTable == null)
                ||
                (editor.resourceTable.getModel().getRowCount() <= 0) )
            {
               tmpcolsV     = null;
               rowstoPrintV = null;
               // With a null parent, the message dialog is placed by Swing's default frame rather
               // than over the editor.
               JOptionPane.showMessageDialog(null,
                    "No information available to print","Error", JOptionPane.INFORMATION_MESSAGE);

               return;
            }

        // The logic object is created lazily here; if that fails it stays null and the header
        // lookup below throws into its own catch, leaving printcolsV empty.
        if ( editor.rlogic == null )
        {
            try {
            editor.rlogic = new reMastEditorLogic(editor.master.getConnection());
            }
            catch (Exception setlogic)
            {
                setlogic.printStackTrace();
            }
        }

        // If the header lookup fails, this stays empty. Then no column matches, every row is
        // dropped, and an empty table is printed.
        Vector printcolsV = new Vector(1,1);

        try {
            // Row 0 of the returned data holds the list of column names that may be printed; a
            // null result leaves tmpV empty so elementAt(0) throws and is caught.
            PamsData pdv = editor.rlogic.createPrintingHeadersVectorPD();

            Vector tmpV = new Vector(1,1);
            if (pdv != null)
                 tmpV = pdv.get_ROWS();

            printcolsV = (Vector)tmpV.elementAt(0);

            pdv = null;
            tmpV = null;
        }
        catch (Exception getprtcol)
        {
            getprtcol.printStackTrace();
        }

        // Builds one print row per model row, keeping only columns named in printcolsV, in model
        // column order.
        for (int mrowI=0; mrowI < editor.resourceTable.getModel().getRowCount(); mrowI++ )
         {

              // A new Vector for each row keeps every row's cells separate inside tmprowsV.
              tmpcolsV = new Vector(1,1);
              String cnameS = "";
              String rvalS = "";
              boolean emptyRowBool = false;

              for (int mcolI=0; mcolI < editor.resourceTable.getModel().getColumnCount(); mcolI++ )
              {
                   // Header names come from the column model by model index, so this assumes the
                   // view columns have not been reordered or hidden.
                   cnameS = editor.resourceTable.getColumnModel().getColumn(mcolI).getHeaderValue().toString();
                   if (cnameS==null) cnameS = "";
                   cnameS = cnameS.trim();

                   // The screen header "MAX" is printed as "MX", so the header list from the logic
                   // object must use "MX" for it to be kept.
                   if (cnameS.equals("MAX")) cnameS="MX";

                   // toString() throws on a null cell, which aborts the whole print through the
                   // outer catch.
                   rvalS = editor.resourceTable.getModel().getValueAt( mrowI, mcolI).toString();
                   if (rvalS==null) rvalS = "";

                   rvalS = rvalS.trim();

                   // A blank REC value marks an unused row; the row is skipped entirely, and
                   // because of the break any columns after REC are not read.
                   if ( (cnameS.equals("REC")) && (rvalS.equals("")) )
                   {
                       emptyRowBool = true;
                       break;
                   }

                   // Example: if printcolsV holds STAFF and RM, only a row's STAFF and RM cells
                   // are kept, in the order those columns appear in the model.
                   if (printcolsV.contains(cnameS))
                   {
                       // Headers are collected only once, so tmpheadersV ends up in first-seen
                       // order and must line up with the values added per row.
                       if (!tmpheadersV.contains(cnameS))
                       {
                           tmpheadersV.addElement( cnameS );
                       }

                       if ( (cnameS.equals("S1"))  ||
                            (cnameS.equals("S2"))  ||
                            (cnameS.equals("S3"))  ||
                            (cnameS.equals("S4")) )
                       {
                            // The S1 to S4 flags are printed as Y or N; any value other than
                            // "true" becomes N.
                            if (rvalS.equalsIgnoreCase("true"))
                                rvalS = "Y";
                            else
                                rvalS = "N";
                       } // end if s1

                       tmpcolsV.addElement( rvalS );
                   } // end if in the print cols vector

                   rvalS = null;
               } // end for columns

              // A row with no printable columns is dropped, so a table whose rows are all blank
              // prints with no rows.
              if ( (emptyRowBool == false) && (tmpcolsV != null) && (tmpcolsV.size() > 0) )
                   tmprowsV.addElement(tmpcolsV);

              tmpcolsV = null;

         } // end for rows

        tmpcolsV = null;

        // The JTable constructor that takes two Vectors uses tmprowsV as row data and tmpheadersV
        // as column names. The table is not added to any window here.
        JTable tmpTbl = new JTable(tmprowsV, tmpheadersV);

        try {

          TableColumn column = null;

          // Fixed print widths per known header; every header not listed gets preferred width 0
          // with a maximum of 300.
          for (int ii = 0; ii < tmpTbl.getModel().getColumnCount(); ii++)
          {
                // Columns are looked up by position in the new table, whose order is the order in
                // which headers were first seen.
                column = tmpTbl.getColumnModel().getColumn(ii);
                if (column != null)
                {
                   String headerS = column.getHeaderValue().toString();
                   if (headerS==null)
                       headerS = "";

                   headerS = headerS.trim();

                  // STAFF gets the widest fixed width, 130, with a minimum of 0 so it may still
                  // shrink.
                  if ( headerS.equals("STAFF") )
                  {
                      column.setMinWidth(0);
                      column.setMaxWidth(130);
                      column.setPreferredWidth(130);
                      column.setWidth(130);
                  }
                  else
                  if ( headerS.equals("ID/DEL") )
                  {
                      column.setMinWidth(0);
                      column.setMaxWidth(74);
                      column.setPreferredWidth(74);
                      column.setWidth(74);
                  }
                  else
                  if ( headerS.equals("COURSE NAME") )
                  {
                      column.setMinWidth(0);
                      column.setMaxWidth(115);
                      column.setPreferredWidth(115);
                      column.setWidth(115);
                  } else
                  if ( headerS.equals("ST CODE") )
                  {
                      column.setMinWidth(0);
                      column.setMaxWidth(65);
                      column.setPreferredWidth(65);
                      column.setWidth(65);
                  }
                  else
                  if ( headerS.equals("CRED") )
                  {
                      column.setMinWidth(0);
                      column.setMaxWidth(40);
                      column.setPreferredWidth(40);
                      column.setWidth(40);
                  } else
                  if ( headerS.equals("RM") )
                  {
                        column.setMinWidth(0);
                        column.setMaxWidth(55);
                        column.setPreferredWidth(55);
                        column.setWidth(55);
                  } else
                  if ( headerS.equals("SECT") )
                  {
                        column.setMinWidth(0);
                        column.setMaxWidth(60);
                        column.setPreferredWidth(60);
                        column.setWidth(60);
                  } else
                  if ( headerS.equals("MX") || headerS.equals("C1") ||
                       headerS.equals("C2") || headerS.equals("C3") ||
                       headerS.equals("C4") )
                  {
                      column.setMinWidth(0);
                      column.setMaxWidth(25);
                      column.setPreferredWidth(25);
                      column.setWidth(25);
                  } else
                  if ( headerS.equals("LKS") )
                  {
                      column.setMinWidth(0);
                      column.setMaxWidth(30);
                      column.setPreferredWidth(30);
                      column.setWidth(30);
                  } else
                  if ( headerS.equals("S1") ||
                       headerS.equals("S2") ||
                       headerS.equals("S3") ||
                       headerS.equals("S4") ||
                       headerS.equals("PD")  ||
                       headerS.equals("NP") ||
                       headerS.equals("GD") ||
                       headerS.equals("DS") )
                  {
                      // After the conversion above, S1 to S4 hold only Y or N. They share the 21
                      // width with PD, NP, GD and DS.
                      column.setMinWidth(0);
                      column.setMaxWidth(21);
                      column.setPreferredWidth(21);
                      column.setWidth(21);
                  }          else
                  if (headerS.equals("DOW"))
                  {
                    column.setMinWidth(0);
                    column.setMaxWidth(50);
                    column.setPreferredWidth(50);
                    column.setWidth(50);
                  }
                  else
                  if (headerS.equals("OBJFUNC"))
                  {
                    column.setMinWidth(0);
                    column.setMaxWidth(60);
                    column.setPreferredWidth(60);
                    column.setWidth(60);
                  }  else
                  if (headerS.equals("TEAM"))
                  {
                    column.setMinWidth(0);
                    column.setMaxWidth(90);
                    // TEAM may stretch up to 90 although it starts at 60.
                    column.setPreferredWidth(60);
                    column.setWidth(60);
                  } else
                  if ( headerS.equals("C HRS") )
                  {
                      column.setMinWidth(0);
                      column.setMaxWidth(40);
                      column.setPreferredWidth(40);
                      column.setWidth(40);
                  } else
                  if (headerS.equals("PSEC SITE"))
                  {
                    column.setMinWidth(0);
                    column.setMaxWidth(60);
                    column.setPreferredWidth(60);
                    column.setWidth(60);
                  } else
                  {
                    column.setMinWidth(0);
                    column.setMaxWidth(300);
                    column.setPreferredWidth(0);
                    column.setWidth(0);
                  }

                  column = null;
                } // end if not null
              } // end loop through columns

         } // end try to size the columns for printing
         catch (Exception setprinttblcols)
         {
             // If sizing fails partway, columns already sized keep their widths and the rest keep
             // JTable's defaults.
             System.out.println(
             "In 'print button action', exception 'setprinttblcols' is  "+
             setprinttblcols.toString());
             System.out.println(
             "Print table's columns will NOT be sized");
         }

         // The wait message must be hidden and disposed on every path; the blocks below each do
         // this.
         DisplayMessage dm =
         new DisplayMessage("Preparing the document for printing, please wait...");


         try { // now print the table
             String headerS = "Master Schedule";
             String tschNameS = editor.schoolNameS;
             // prtschS and prtschnameS are the school number and name printed in the subheader.
             String prtschS = "";
             String prtschnameS = "";
               if (tschNameS==null) tschNameS = "";
               tschNameS = tschNameS.trim();

               // The school number comes from the setup text field at print time rather than from
               // schoolNumberS, so the field's current contents are printed.
               prtschS = editor.setupschT.getText();

                 if (prtschS==null)
                     prtschS = "";

                 prtschS = prtschS.trim();

                 // A non-empty school number is left-padded with zeros to at least three
                 // characters, e.g. "7" becomes "007".
                 if (!prtschS.equals("")) {
                     // Example: "7" becomes "007" and "42" becomes "042"; a number of three or
                     // more characters is unchanged.
                     if (prtschS.length()<3)
                     {
                         do {
                             prtschS = "0"+prtschS;
                         }
                         while (prtschS.length()<3);

                     } // end if under 3 chars
                 }

              try {
                 // Failing to read the school name leaves it empty and printing continues.
                 PCLGetSchoolName gsn = new PCLGetSchoolName(editor.master.getConnection());

                 // This lookup uses the padded number, such as "007", while the OK handler's
                 // lookup passes the school number unpadded.
                 prtschnameS =
                 gsn.GetSchoolName(
                          editor.schoolYearS,
                          prtschS,
                          editor.schoolDistrictS);

                 gsn = null;
              }
              catch (Exception getschnameerr)
              {
              // The failure is printed, and prtschnameS stays empty.
              System.out.println(
                   "In 'print button action', exception 'getschnameerr' is  "+
                   getschnameerr.toString());
              }

             if ( prtschnameS==null ) prtschnameS = "";
             prtschnameS = prtschnameS.trim();

             // The school name is cut to 30 characters to fit in the subheader.
             if (prtschnameS.length() > 30)
                 try {
                 prtschnameS = prtschnameS.substring(0,30);
                 }
                 catch (Exception trunname)
                 {
                 }

             String programS = "reMastEditor";
             String pdfS = "";
             String pdtS = "";
             String gdfS = "";
             String gdtS = "";

             // The header bounds come straight from the filter combo boxes, not from FromPeriodSet
             // and the related fields set at OK time. Any words after a first space are therefore
             // kept.
             try {
             pdfS = editor.fromPeriodCB.getSelectedItem().toString();
             pdtS = editor.toPeriodCB.getSelectedItem().toString();
             }
             catch (Exception getpdrange)
             {
             // A combo box with no selection throws here, and both bounds from this try remain as
             // already read or empty.
             System.out.println(
               "In 'print button action', exception 'getpdrange' is  "+
               getpdrange.toString());
             }

             try {
             gdfS = editor.fromGradeCB.getSelectedItem().toString();
             gdtS = editor.toGradeCB.getSelectedItem().toString();
             }
             catch (Exception getgdrange)
             {
             System.out.println(
               "In 'print button action', exception 'getgdrange' is  "+
               getgdrange.toString());
             }

             // Each bound is null-guarded and trimmed before padding, so an unread bound prints as
             // nothing.
             if (pdfS==null) pdfS = "";
             pdfS = pdfS.trim();

             if (pdtS==null) pdtS = "";
             pdtS = pdtS.trim();

             if (gdfS==null) gdfS = "";
             gdfS = gdfS.trim();

             if (gdtS==null) gdtS = "";
             gdtS = gdtS.trim();

             // Period and grade bounds of one character get a leading zero, e.g. "9" becomes "09";
             // longer values are left as they are.
             try {
             if (!pdfS.equals(""))
                 if (pdfS.length()<2)
                     pdfS = "0"+pdfS;

             if (!pdtS.equals(""))
                 if (pdtS.length()<2)
                    pdtS = "0"+pdtS;
             }
             catch (Exception validpdrange)
             {
             System.out.println(
                 "In 'print button action', exception 'validpdrange' is  "+
                 validpdrange.toString());
             }

              try {
             if (!gdfS.equals(""))
               if (gdfS.length()<2)
                   gdfS = "0"+gdfS;

               if (!gdtS.equals(""))
                 if (gdtS.length()<2)
                    gdtS = "0"+gdtS;
              }
              catch (Exception validgdrange)
              {
              System.out.println(
                  "In 'print button action', exception 'validgdrange' is  "+
                  validgdrange.toString());
              }

             // Example: school "007" named N prints as "Yr: " year, "  Dst: " district, "  Sch:
             // 007 N".
             String subheaderS =
             "Yr: "+editor.schoolYearS+"  Dst: "+editor.schoolDistrictS+"  Sch: "+
             prtschS+" "+prtschnameS;

             // Example: grades "09" and "12" give "Grades: 09 To 12"; an empty bound leaves
             // nothing after "Grades: ".
             String left1S = "Grades: "+gdfS+" To "+gdtS;
             String left2S = "Periods: "+pdfS+" To "+pdtS;
             String left3S = "";

             // The employee source and record location are appended to these two labels further
             // down.
             String right1S = "Emp Master:  ";
             String right2S = "Emp Rec Loc:  ";
             String right3S = "";

             String footleft1S = "";
             String footleft2S = "";
             // The footer's right side names the program and carries the editor's version string.
             String footright1S = "reMastEditor "+editor.getVersion();

             // need to get schedule types first
             Vector stypesV = new Vector(1,1);

               // Collects schedule types by name; each entry holds the type, a low index and a
               // high index, and the low and high are positions in the returned array.
               try {
                 String[] types =
                 scUtility.createSchedTypes(editor.schoolDistrictS, prtschS, editor.schoolYearS);

                 if (types != null)
                 if (types.length > 0)
                 {
                 // tI is each type's position in the array, and that position is what is stored as
                 // the low and high values.
                 for (int tI=0; tI < types.length; tI++)
                 {
                     String typeS = types[tI].toString();
                     if (typeS==null) typeS = "";
                     typeS = typeS.trim();

                  // Blank type strings are skipped, so their positions never appear in the printed
                  // line.
                  if (!typeS.equals(""))
                      if (stypesV.size()<1)
                      {
                          Vector colsV = new Vector(1,1);
                          colsV.addElement( typeS );
                          colsV.addElement( String.valueOf(tI) );
                          colsV.addElement( "" );

                          stypesV.addElement( colsV );
                          colsV = null;
                      }
                      else
                      {
                          // Example: types A at 2, B at 3 and A again at 5 leave stypesV holding
                          // [A, 2, 5] and [B, 3, ""].
                          boolean typefoundBool = false;
                          Vector cV = new Vector(1,1);
                          String mstypeS = "";

                          // Every entry is compared without stopping at a match. New names are
                          // added only when no match is found, so names in stypesV are unique and
                          // at most one matches.
                          for (int rI = 0; rI < stypesV.size(); rI++)
                          {
                              cV = (Vector)stypesV.elementAt(rI);
                              mstypeS = cV.elementAt(0).toString();
                              if (mstypeS==null) mstypeS = "";
                              mstypeS = mstypeS.trim();

                              if (mstypeS.equals(typeS))
                              {
                                  typefoundBool = true;

                                  // A repeat of a type at index 13 sets its low to -1; any other
                                  // repeat sets its high to the latest index.
                                  if (tI == 13)
                                      cV.setElementAt("-1", 1);
                                  else
                                      cV.setElementAt(String.valueOf(tI), 2);

                                  stypesV.setElementAt( cV, rI );
                              }

                              cV = null;
                          }

                         // A new name gets an entry with its own index as low and a blank high.
                         if (!typefoundBool)
                         {
                          Vector colsV = new Vector(1,1);
                          colsV.addElement( typeS );
                          colsV.addElement( String.valueOf(tI) );
                          colsV.addElement( "" );

                          stypesV.addElement( colsV );
                          colsV = null;
                         }
                      } // end if found or not

               }
               }
               }
               catch (Exception getschtype)
               {
               System.out.println(
                 "In 'print button action', exception 'getschtype' is  "+
                 getschtype.toString());
               }

              // Entries are joined in first-seen order, each as "[type] gds low to high",
              // separated by ", ".
              String schedtypelineS = "";
                try {
                    for (int tI=0; tI < stypesV.size(); tI++)
                    {
                        Vector mV = (Vector)stypesV.elementAt(tI);

                        // An entry whose type is blank adds nothing to the line.
                        String mtypeS = mV.elementAt(0).toString();
                        if (mtypeS==null) mtypeS = "";
                        mtypeS = mtypeS.trim();

                        if (!mtypeS.equals(""))
                        {
                            String lgdS = mV.elementAt(1).toString();
                            String hgdS = mV.elementAt(2).toString();
                            if (lgdS==null) lgdS = "";
                            lgdS = lgdS.trim();

                            if (hgdS==null) hgdS = "";
                            hgdS = hgdS.trim();

                            // A type seen only once prints its one index as both low and high,
                            // e.g. "[X] gds 03 to 03".
                            if (hgdS.equals("")) hgdS = lgdS;

                            // A low of "-1" from the index-13 case is already two characters long,
                            // so it prints unchanged.
                            if (!lgdS.equals("")) {
                                if (lgdS.length()<2)
                                    lgdS = "0"+lgdS;
                            }
                            if (!hgdS.equals("")) {
                                if (hgdS.length()<2)
                                hgdS = "0"+hgdS;
                            }

                            if (schedtypelineS.equals(""))
                            {
                                schedtypelineS =
                                "Sched Types: ["+mtypeS+"] gds "+lgdS+" to "+hgdS;
                            }
                            else
                            {
                            schedtypelineS +=
                            ", ["+mtypeS+"] gds "+lgdS+" to "+hgdS;
                            }

                        } // end if not empty
                    } // end for (types)

                }
                catch (Exception buildtypesline)
                {
                      System.out.println(
                      "In 'print button action', exception 'buildtypesline' is  "+
                      buildtypesline.toString());
                }

             // The right-hand header reports the employee source, and the first selected display
             // option in this order names the third line.
             if (editor.useempRB.isSelected())
             {
                 // The right-hand label names JStaff when the employee option is chosen.
                 right1S += "Employee (JStaff)";

                 // Only the first selected option in this chain is used; if none is selected,
                 // right3S stays empty.
                 if (editor.showteaschRB.isSelected())
                 {
                   right3S = editor.showteaschRB.getText();
                 }
                 else
                 if (editor.showteasubsschRB.isSelected())
                 {
                     right3S = editor.showteasubsschRB.getText();
                 }
                 else
                 if (editor.showallschRB.isSelected())
                 {
                     right3S = editor.showallschRB.getText();
                 }
                 else
                 if (editor.showallwholeRB.isSelected())
                 {
                     right3S = editor.showallwholeRB.getText();
                 }
             }
             else
             {
                 // Every state other than useempRB selected is treated as the Human Resources
                 // source.
                 right1S += "Human Resources";

                 if (editor.HRshowteaonlyschRB.isSelected())
                 {
                     right3S = editor.HRshowteaonlyschRB.getText();
                 }
                 else
                 if (editor.HR111to119onlyschRB.isSelected())
                 {
                     right3S = editor.HR111to119onlyschRB.getText();
                 }
                 else
                 if (editor.HRshowallschRB.isSelected())
                 {
                     right3S = editor.HRshowallschRB.getText();
                 }
                 else
                 if (editor.HRshowalldistRB.isSelected())
                 {
                     right3S = editor.HRshowalldistRB.getText();
                 }
                 else
                 if (editor.HRshowteasubsRB.isSelected())
                 {
                    right3S = editor.HRshowteasubsRB.getText();
                 }

                 // The VOC option is added to whichever HR option is shown.
                 if (editor.HRshowvocRB.isSelected())
                 {
                    // With VOC on and no other HR option selected, right3S becomes " + (VOC
                    // TEAS)", with its leading space.
                    right3S += " + (VOC TEAS)";
                 }
             }

             // Local is printed only when localRB is selected; every other state prints Central
             // Office.
             if (editor.localRB.isSelected())
             {
                 right2S += "Local";
             }
             else
             {
                 right2S += "Central Office";
             }

             String footerS = "";
             try {
                 // incobsS mirrors the inclobsR button as YES or NO.
                 String incobsS = "NO";
                 if (editor.inclobsR.isSelected())
                     incobsS = "YES";

                 // This flag is always printed as NO.
                 String usecrsschnumS = "NO";

                 String crsgdfS = "";
                 String crsgdtS = "";
                 // These reads sit inside the footer try, so an empty course grade box leaves
                 // footerS empty instead of stopping the print.
                 crsgdfS = editor.crsgdFromCB.getSelectedItem().toString();
                 crsgdtS = editor.crsgdToCB.getSelectedItem().toString();

                 if (crsgdfS==null) crsgdfS = "";
                 crsgdfS = crsgdfS.trim();

                 if (crsgdtS==null) crsgdtS = "";
                 crsgdtS = crsgdtS.trim();

                 // Course grade bounds get the same one-zero padding, so "7" becomes "07".
                 if (!crsgdfS.equals(""))
                     if (crsgdfS.length()<2)
                        crsgdfS = "0"+crsgdfS;

                 if (!crsgdtS.equals(""))
                     if (crsgdtS.length()<2)
                         crsgdtS = "0"+crsgdtS;

                 // Example: with inclobsR selected and course grades 09 to 12, the footer reads
                 // "Courses List Function-Incl Obs: YES  Use Course Sch Num: NO  Crs Gd Range: 09
                 // TO 12".
                 footerS =
                     "Courses List Function-Incl Obs: "+incobsS+"  "+
                     "Use Course Sch Num: "+usecrsschnumS+"  "+
                     "Crs Gd Range: "+crsgdfS+" TO "+crsgdtS;
             }
             catch (Exception getcoursefunc)
             {
               System.out.println(
                   "In 'print button action', exception 'getcoursefunc' is  "+
                   getcoursefunc.toString());
             }

             // The course-function line fills the first footer slot and the schedule-type line the
             // second.
             footleft1S = footerS;
             footleft2S = schedtypelineS;

             // now print with jasper based on these params
             try {

                 // The table and all header and footer strings are passed to the report; an error
                 // here is shown as a printer driver problem.
                 miscPrintJasperReport cprt =
                  new miscPrintJasperReport(
                           tmpTbl,
                           1,
                           headerS,
                           subheaderS,
                           left1S,
                           left2S,
                           left3S,
                           right1S,
                           right2S,
                           footleft1S,
                           footleft2S,
                           footright1S, 7,7, true, 0,
                           (byte)1, false);
             cprt=null;
             }
             catch (Exception prtmainrpterr)

             {
             // The message window is hidden here but not disposed; the final block further down
             // disposes it and ignores errors on the null reference this leaves.
             try {
                 dm.setVisible(false);
                 dm=null;
             }
             catch (Exception closedm)
             {}

             System.out.println(
               "in 'PrintB' action, exception prtmainrpterr is:  "+
               prtmainrpterr.toString());
               prtmainrpterr.printStackTrace();

               // The printer error dialog is shown on the editor's content pane after the wait
               // message has been hidden.
               new showDialog(editor.getContentPane(),
                              "Problem with the printer driver in JPAMS.\n\n"+
                              "ERROR:\n\n"+prtmainrpterr.toString(),
                              true);
             }
         }
         catch (Exception printactionerr)
         {
         // This catch is reached from failures outside the inner catches, such as reading the
         // school number field. The wait message is hidden and disposed before the error dialog
         // appears.
         try {
             dm.setVisible(false);
               dm.dispose();
               dm=null;
         }
         catch (Exception closedm)
         {}

         System.out.println(
           "in 'PrintB' action, exception printactionerr is:  "+
           printactionerr.toString());

           printactionerr.printStackTrace();

           new showDialog(editor.getContentPane(),
                          "Problem printing the master schedule.\n\n"+
                          "ERROR:\n\n"+printactionerr.toString(),
                          true);
         }

         // Runs after either outcome, so the wait message is cleared whether printing worked or
         // not.
         try {
             dm.setVisible(false);
             dm.dispose();
             dm=null;
         }
         catch (Exception closedm)
         {}

        } // end try to print the table
        catch (Exception prttblerr)
        {
        // The outermost catch covers everything before the wait message exists, such as a null
        // cell during the row copy, so no wait message is left to close.
        System.out.println(
          "in 'PrintB action', exception prttblerr is:  "+
          prttblerr.toString());

          prttblerr.printStackTrace();

          new showDialog(editor.getContentPane(),
                         "Problem printing the table.\n\n"+
                         "ERROR:\n\n"+prttblerr.toString(),
                         true);
        }
    }
}
