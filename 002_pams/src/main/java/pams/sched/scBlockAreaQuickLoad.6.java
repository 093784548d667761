package pams.sched;
import PamsCoreLib.misc.miscPreferences;
import java.awt.GridLayout;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ScrollPaneConstants;

@SuppressWarnings({"unchecked", "rawtypes"})
public class scBlockAreaQuickLoad extends JFrame
{
  private miscPreferences mp;

  private JPanel TablePanel;

  private JTable schedTable1;
  private JTable schedTable2;
  private JTable schedTable3;
  private JTable schedTable4;

  private JScrollPane TableScroll1;
  private JScrollPane TableScroll2;
  private JScrollPane TableScroll3;
  private JScrollPane TableScroll4;

  private Vector schedColHeadersV;
  private Vector schedRowDataV;

  private Vector orgVector1;
  private Vector orgVector2;
  private Vector orgVector3;
  private Vector orgVector4;


  private String KEY;
  private int schedrowCnt;
  private int schedMaxCol;
  private int lastPeriod;

  private int FinalRepeatCount;
  private int repeatCount1;
  private int repeatCount2;
  private int repeatCount3;
  private int repeatCount4;

  private JCheckBox yesCopyGP1GP2CB;
  private JCheckBox noCopyGP1GP2CB;

  private JCheckBox yesShowOnlyGradeCB;
  private JCheckBox noShowOnlyGradeCB;

  private JCheckBox yesShowAnyGPCB;
  private JCheckBox noShowAnyGPCB;

  private JCheckBox yesSchoolCB;
  private JCheckBox noSchoolCB;
  private String UniversalSchool;

  private boolean copyGP1GP2;
  private boolean doubleWidth;
  private boolean onlyGradeMast;
  private boolean anyGPMast;
  private boolean skipLCodes;

  private boolean showingNext;

  private boolean yesSchoolCBBool;

  private schedTableModel schedModel1;
  private schedTableModel schedModel2;
  private schedTableModel schedModel3;
  private schedTableModel schedModel4;

  // Builds four schedule tables, one per semester, and lays them out two by two. Each table has
  // seven columns, and the third header is numbered for its table, e.g. "SEM3" for the third
  // table.
  public void showingNext()
  {
   for (int TableCount=1; TableCount<5; TableCount++)
   {
    schedColHeadersV = new Vector(1, 1);
    schedColHeadersV.addElement("PD");
    schedColHeadersV.addElement("RM");
    schedColHeadersV.addElement("SEM"+TableCount);
    schedColHeadersV.addElement("TEA");
    schedColHeadersV.addElement("LOD");
    schedColHeadersV.addElement("SEC");
    schedColHeadersV.addElement("DOW");
    // schedMaxCol is 7, one per header above.
    schedMaxCol = schedColHeadersV.size();

    Vector tV = new Vector(1,1);

    // This blank grid is used only when no rows are loaded for the table.
    for (int xI=0; xI<25; xI++)
    {
     Vector colsV = new Vector(1,1);
     for (int yI=0; yI<schedColHeadersV.size(); yI++)
     {
      colsV.addElement("");
     }
     tV.addElement(colsV);
    }
   // KEY must be non-null. For "NEW" (any case), getSched is skipped, so the branch below sees
   // schedrowCnt and schedRowDataV as they already stood.
   if(!KEY.equalsIgnoreCase("NEW")){
       getSched(TableCount);
   }
   switch (TableCount)
   {
    // The repeat count is one below FinalRepeatCount. For example 3 gives 2, and 0 gives -1.
    case 1: repeatCount1 = FinalRepeatCount - 1;

            // With no loaded rows, each table gets the 25 blank rows of tV. Periods "01" to "08"
            // go in column 0 of the first eight rows, and the other 17 rows stay empty.
            if (schedrowCnt < 1)
            {
             schedModel1 = new schedTableModel(tV, schedColHeadersV);
             try {schedTable1 = null;} catch (Exception closeschedtbl1){}
             schedTable1 = new JTable(schedModel1);
             // Column reordering is off, so view column 0 stays the PD column that setValueAt
             // writes to.
             schedTable1.getTableHeader().setReorderingAllowed(false);

             schedTable1.setValueAt("01", 0,0);
             schedTable1.setValueAt("02", 1,0);
             schedTable1.setValueAt("03", 2,0);
             schedTable1.setValueAt("04", 3,0);
             schedTable1.setValueAt("05", 4,0);
             schedTable1.setValueAt("06", 5,0);
             schedTable1.setValueAt("07", 6,0);
             schedTable1.setValueAt("08", 7,0);
             orgSaves(1);
            }
            else
            {
             // Loaded rows back the table directly, and copyOriginalT then keeps a separate
             // snapshot for later comparison.
             schedModel1 = new schedTableModel(schedRowDataV, schedColHeadersV);
             try {schedTable1 = null;} catch (Exception closeschedtbl1){}
             schedTable1 = new JTable(schedModel1);
             schedTable1.getTableHeader().setReorderingAllowed(false);

             // On the first load orgVector is null, so the NullPointerException is caught here and
             // copyOriginalT supplies the new copy.
             try{ orgVector1.removeAllElements(); orgVector1 = null;} catch (Exception closeschedtbl1){}
             orgVector1 = copyOriginalT(schedTable1);
            }
            setTable(schedTable1);
            break;
    case 2: repeatCount2 = FinalRepeatCount - 1;

            if (schedrowCnt < 1)
            {
             schedModel2 = new schedTableModel(tV, schedColHeadersV);
             try {schedTable2 = null;} catch (Exception closeschedtbl1){}
             schedTable2 = new JTable(schedModel2);
             schedTable2.getTableHeader().setReorderingAllowed(false);

             schedTable2.setValueAt("01", 0,0);
             schedTable2.setValueAt("02", 1,0);
             schedTable2.setValueAt("03", 2,0);
             schedTable2.setValueAt("04", 3,0);
             schedTable2.setValueAt("05", 4,0);
             schedTable2.setValueAt("06", 5,0);
             schedTable2.setValueAt("07", 6,0);
             schedTable2.setValueAt("08", 7,0);
             orgSaves(2);
            }
            else
            {
             schedModel2 = new schedTableModel(schedRowDataV, schedColHeadersV);
             try {schedTable2 = null;} catch (Exception closeschedtbl1){}
             schedTable2 = new JTable(schedModel2);
             schedTable2.getTableHeader().setReorderingAllowed(false);

             try{ orgVector2.removeAllElements(); orgVector2 = null;} catch (Exception closeschedtbl1){}
             orgVector2 = copyOriginalT(schedTable2);
            }
            setTable(schedTable2);
            break;
    case 3: repeatCount3 = FinalRepeatCount - 1;

            if (schedrowCnt < 1)
            {
             try {schedTable3 = null;} catch (Exception closeschedtbl1){}
             schedModel3 = new schedTableModel(tV, schedColHeadersV);
             try {schedTable3 = null;} catch (Exception closeschedtbl1){}
             schedTable3 = new JTable(schedModel3);
             schedTable3.getTableHeader().setReorderingAllowed(false);

             schedTable3.setValueAt("01", 0,0);
             schedTable3.setValueAt("02", 1,0);
             schedTable3.setValueAt("03", 2,0);
             schedTable3.setValueAt("04", 3,0);
             schedTable3.setValueAt("05", 4,0);
             schedTable3.setValueAt("06", 5,0);
             schedTable3.setValueAt("07", 6,0);
             schedTable3.setValueAt("08", 7,0);
             orgSaves(3);
            }
            else
            {
             schedModel3 = new schedTableModel(schedRowDataV, schedColHeadersV);
             try {schedTable3 = null;} catch (Exception closeschedtbl1){}
             schedTable3 = new JTable(schedModel3);
             schedTable3.getTableHeader().setReorderingAllowed(false);
             try{ orgVector3.removeAllElements(); orgVector3 = null;} catch (Exception closeschedtbl1){}
             orgVector3 = copyOriginalT(schedTable3);
            }
            setTable(schedTable3);
            break;
    case 4: repeatCount4 = FinalRepeatCount - 1;

            if (schedrowCnt < 1)
            {
             try {schedTable4 = null;} catch (Exception closeschedtbl1){}
             schedModel4 = new schedTableModel(tV, schedColHeadersV);
             try {schedTable4 = null;} catch (Exception closeschedtbl1){}
             schedTable4 = new JTable(schedModel4);
             schedTable4.getTableHeader().setReorderingAllowed(false);

             schedTable4.setValueAt("01", 0,0);
             schedTable4.setValueAt("02", 1,0);
             schedTable4.setValueAt("03", 2,0);
             schedTable4.setValueAt("04", 3,0);
             schedTable4.setValueAt("05", 4,0);
             schedTable4.setValueAt("06", 5,0);
             schedTable4.setValueAt("07", 6,0);
             schedTable4.setValueAt("08", 7,0);
             orgSaves(4);
            }
            else
            {
             schedModel4 = new schedTableModel(schedRowDataV, schedColHeadersV);
             try {schedTable4 = null;} catch (Exception closeschedtbl1){}
             schedTable4 = new JTable(schedModel4);
             schedTable4.getTableHeader().setReorderingAllowed(false);
             try{ orgVector4.removeAllElements(); orgVector4 = null;} catch (Exception closeschedtbl1){}
             orgVector4 = copyOriginalT(schedTable4);
            }
            setTable(schedTable4);
            break;
   }
   // Reset after each table so the next one starts with no current period.
   lastPeriod = -1;
  }

   // The grid fills left to right, then top to bottom, so tables 1 and 2 form the top row.
   TablePanel = new JPanel( new GridLayout(2,2));

   // The panel receives plain scroll panes; the TableScroll fields keep their own.
   TableScroll1 = new JScrollPane(schedTable1,
                     ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
                     ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED );
   TablePanel.add(new JScrollPane(schedTable1));

   TableScroll2 = new JScrollPane(schedTable2,
                     ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
                     ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED );
   TablePanel.add(new JScrollPane(schedTable2));

   TableScroll3 = new JScrollPane(schedTable3,
                     ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
                     ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED );
   TablePanel.add(new JScrollPane(schedTable3));

   TableScroll4 = new JScrollPane(schedTable4,
                     ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
                     ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED );
   TablePanel.add(new JScrollPane(schedTable4));

   TablePanel.repaint();
 }

 // Loads the screen options from stored preferences and sets each flag with its checkbox pair.
 // Every option that is missing, null, blank or unreadable defaults to true.
 private void ReadOptions(){


  // One exception anywhere in this block, such as a null checkbox, skips every later preference.
  // Those flags then keep their previous values.
  try
  {
   String truth = "";
   try
   {truth = mp.getPreference("scBlockAreaQuickLoad","copygp1gp2");}catch(Exception getpref) {if(mp==null){getpref.printStackTrace();}  }
   if(truth==null){truth="";}
   truth =truth.trim();
   if(truth.equals("")){truth = "true";}

   // Only the exact trimmed text "true" turns the option on, so "TRUE" or "yes" reads as false.
   // The yes and no boxes are always set to opposite states.
   if(truth.equals("true"))
   {
    copyGP1GP2 = true;
    yesCopyGP1GP2CB.setSelected(true);
    noCopyGP1GP2CB.setSelected(false);
   }
   else
   {
    copyGP1GP2 = false;
    noCopyGP1GP2CB.setSelected(true);
    yesCopyGP1GP2CB.setSelected(false);
   }

   truth = "";
   try
   {truth = mp.getPreference("scBlockAreaQuickLoad","onlygrademast");}catch(Exception getpref) {if(mp==null){getpref.printStackTrace();}  }
   if(truth==null){truth="";}
   truth =truth.trim();
   if(truth.equals("")){truth = "true";}

   if(truth.equals("true"))
   {
    onlyGradeMast = true;
    yesShowOnlyGradeCB.setSelected(true);
    noShowOnlyGradeCB.setSelected(false);
   }
   else
   {
    onlyGradeMast = false;
    yesShowOnlyGradeCB.setSelected(false);
    noShowOnlyGradeCB.setSelected(true);
   }

   truth = "";
   try
   {truth = mp.getPreference("scBlockAreaQuickLoad","anygpmast");}catch(Exception getpref) {if(mp==null){getpref.printStackTrace();}  }
   if(truth==null){truth="";}
   truth =truth.trim();
   if(truth.equals("")){truth = "true";}

   if(truth.equals("true"))
   {
    anyGPMast = true;
    yesShowAnyGPCB.setSelected(true);
    noShowAnyGPCB.setSelected(false);
   }
   else
   {
    anyGPMast = false;
    yesShowAnyGPCB.setSelected(false);
    noShowAnyGPCB.setSelected(true);
   }

   truth = "";
   // skiplcodes and doublewidth set only flags here and have no checkboxes.
   try
   {truth = mp.getPreference("scBlockAreaQuickLoad","skiplcodes");}catch(Exception getpref) {if(mp==null){getpref.printStackTrace();}  }
   if(truth==null){truth="";}
   truth =truth.trim();
   if(truth.equals("")){truth = "true";}
   if(truth.equals("true"))
   {
    skipLCodes = true;
   }
   else
   {
    skipLCodes = false;
   }

   truth = "true";

   if (truth.equals("true"))
   {
    yesSchoolCBBool = true;
    yesSchoolCB.setSelected(true);
    noSchoolCB.setSelected(false);
   }
   else
   {
    yesSchoolCBBool = false;
    yesSchoolCB.setSelected(false);
    noSchoolCB.setSelected(true);
   }

   truth = "";
   try
   {truth = mp.getPreference("scBlockAreaQuickLoad","doublewidth");}catch(Exception getpref) {if(mp==null){getpref.printStackTrace();}  }
   if(truth==null){truth="";}
   truth =truth.trim();
   if(truth.equals("")){truth = "true";}
   if(truth.equals("true"))
   {
    doubleWidth = true;
   }
   else
   {
    doubleWidth = false;
   }
  }
  catch (Exception exc)
  {

  }

  try
  {
   // A null school is treated as empty before trimming.
   if (UniversalSchool == null)
   {
    UniversalSchool="";
   }
   UniversalSchool = UniversalSchool.trim();
   // Any school other than "700", blank or null included, forces the yes box on. For "700", the
   // selection made above stands.
   if (!UniversalSchool.equals("700"))
   {
    yesSchoolCB.setSelected(true);
    noSchoolCB.setSelected(false);
    yesSchoolCBBool = true;
   }
  }
  catch(Exception limitresosch)
  {
   System.out.println("in method 'ReadOptions', exception limitresosch is:  " + limitresosch.toString());
  }


 }

}
