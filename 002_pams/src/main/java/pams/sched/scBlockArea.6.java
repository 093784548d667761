package pams.sched;
import PamsCoreLib.misc.miscPreferences;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

public class scBlockArea extends JFrame
{
    miscPreferences mp;


//JPANEL(S)
private JPanel        TablePanel;

//JTABLE(S)
private JTable        schedTable1, schedTable2, schedTable3,
        schedTable4;

//JSCROLLPANE(S)
private JScrollPane   TableScroll1, TableScroll2, TableScroll3,
        TableScroll4;

//VECTOR(S)
private Vector        schedColHeadersV ,  schedRowDataV , orgVector1 , orgVector2 , orgVector3 , orgVector4 ;

//INT(S)
private int           schedrowCnt, schedMaxCol, lastPeriod, FinalRepeatCount,
        repeatCount1 , repeatCount2 , repeatCount3 , repeatCount4;

//JCHECKBOX(ES)
private
JCheckBox yesCopyGP1GP2CB,
        noCopyGP1GP2CB, yesShowOnlyGradeCB, noShowOnlyGradeCB, yesShowAnyGPCB, noShowAnyGPCB, yesSchoolCB,
        noSchoolCB;

//BOOLEAN(S)
String        UniversalSchool;
boolean       copyGP1GP2, doubleWidth, onlyGradeMast, anyGPMast, skipLCodes, showingNext, yesSchoolCBBool;


// SETS THE SCHEDULE TABLE MODEL
private schedTableModel schedModel1, schedModel2, schedModel3,
        schedModel4;

private void addCourseToBlock()
{
}

public void insertRotationCourse(JTable tempTable, int Table, String Section, String updatedCount, String Teacher,
        String Course, String Room, String Period)
{
}

/**
 * rebuilds the four semester tables, and saves the originals if boolean true is sent in
 *
 * @param saveOrigBool boolean
 */
public void showingNext(boolean saveOrigBool)
{

    try
    {
        this.TablePanel.removeAll();
    } catch (Exception remsc1)
    {
        System.out.println("in 'showingNext()', exception remsc1 is:  "+remsc1);
    }

    schedColHeadersV = null;
    schedColHeadersV = new Vector(1,1);
    schedColHeadersV.addElement("PD");
    schedColHeadersV.addElement("RM");
    schedColHeadersV.addElement("");
    schedColHeadersV.addElement("TEA");
    schedColHeadersV.addElement("LOD");
    schedColHeadersV.addElement("SEC");
    schedColHeadersV.addElement("DOW");

    Vector tV = new Vector(1,1);
    Vector colsV; //used in for loops repeatedly

    // Builds one shared 25-row blank grid, each row sized to the seven headers. Every semester
    // with no rows reuses this same Vector, so a period typed into one empty table's grid shows in
    // any other empty table too.
    for(int rI = 0; rI < 25; rI++)
    {
        colsV = new Vector(1,1);
        for(int sI = 0; sI < schedColHeadersV.size(); sI++)
        {
            colsV.addElement("");
        }
        tV.addElement(colsV);
        colsV = null;
    }

    // one table per semester; empty semesters get the blank rows with periods 01 - 08
    for ( int TableCount=1; TableCount<5; TableCount++ )
    {
        // Only the third header changes per table, so the four tables read SEM1 through SEM4. The
        // header Vector is shared, so every model built in this loop holds the same instance.
        schedColHeadersV.setElementAt ( "SEM"+TableCount, 2 );
        schedMaxCol = schedColHeadersV.size ();

        // getSched is expected to set schedrowCnt, schedRowDataV and FinalRepeatCount for this
        // semester before the switch reads them.
        getSched ( TableCount);

        switch ( TableCount )
        {
            case 1:
            {
                repeatCount1 = FinalRepeatCount -1;

                // A row count below 1 means the semester is empty. It gets the blank grid with
                // periods "01" to "08" in column 0, and rows 8 to 24 stay blank.
                if ( schedrowCnt < 1 )
                {
                    //Set the dummy columns to the DataModel
                    schedModel1 = new schedTableModel ( tV , schedColHeadersV );
                    schedTable1 = new JTable ( schedModel1);

                    schedRowDataV = new Vector(1,1);
                    // The new Vector is dropped at once. schedRowDataV ends up aliasing tV, so
                    // later changes to it change the blank grid as well.
                    schedRowDataV = tV;

                    schedTable1.setValueAt("01", 0 , 0);
                    schedTable1.setValueAt("02", 1 , 0);
                    schedTable1.setValueAt("03", 2 , 0);
                    schedTable1.setValueAt("04", 3 , 0);
                    schedTable1.setValueAt("05", 4 , 0);
                    schedTable1.setValueAt("06", 5 , 0);
                    schedTable1.setValueAt("07", 6 , 0);
                    schedTable1.setValueAt("08", 7 , 0);

                    if( saveOrigBool )
                    {
                        // Empty tables go through orgSaves instead of copyOriginalT.
                        orgSaves(1);
                    }
                }
                else
                {
                    schedModel1 = new schedTableModel ( schedRowDataV , schedColHeadersV );
                    schedTable1 = new JTable ( schedModel1);

                    if(saveOrigBool)
                    {
                        try
                        {
                            // On the first run orgVector1 may still be null. The empty catch
                            // swallows the NullPointerException so the copy below still runs.
                            orgVector1.removeAllElements();
                            orgVector1 = null;
                        } catch (Exception closeschedtbl1) { }

                        // Takes a snapshot of the table as loaded. It is only retaken when
                        // saveOrigBool is true, so a plain refresh keeps the earlier snapshot.
                        orgVector1 = copyOriginalT (schedTable1);
                    }
                }
                // Actions are wired to the new JTable each pass, because the tables from the
                // previous call are replaced rather than reused.
                setupBlockAction(schedTable1, 1);
                setTable(schedTable1);

                break;
            }
            case 2:
            {
                repeatCount2 = FinalRepeatCount -1;

                if ( schedrowCnt < 1 )
                {
                    //Set the dummy columns to the DataModel
                    schedModel2 = new schedTableModel ( tV , schedColHeadersV );
                    schedTable2 = new JTable ( schedModel2);

                    schedRowDataV = new Vector(1,1);
                    schedRowDataV = tV;

                    schedTable2.setValueAt("01", 0 , 0);
                    schedTable2.setValueAt("02", 1 , 0);
                    schedTable2.setValueAt("03", 2 , 0);
                    schedTable2.setValueAt("04", 3 , 0);
                    schedTable2.setValueAt("05", 4 , 0);
                    schedTable2.setValueAt("06", 5 , 0);
                    schedTable2.setValueAt("07", 6 , 0);
                    schedTable2.setValueAt("08", 7 , 0);
                    if( saveOrigBool )
                    {
                        orgSaves(2);
                    }
                }
                else
                {
                    schedModel2 = new schedTableModel ( schedRowDataV , schedColHeadersV );
                    schedTable2 = new JTable ( schedModel2);


                    if(saveOrigBool)
                    {
                        try
                        {
                            orgVector2.removeAllElements();
                            orgVector2 = null;
                        } catch (Exception closeschedtbl2) { }

                        orgVector2 = copyOriginalT (schedTable2);
                    }
                }
                setupBlockAction(schedTable2, 2);
                setTable(schedTable2);

                break;
            }
            case 3:
            {
                repeatCount3 = FinalRepeatCount -1;

                if ( schedrowCnt < 1 )
                {
                    //Set the dummy columns to the DataModel
                    schedModel3 = new schedTableModel ( tV , schedColHeadersV );
                    schedTable3 = new JTable ( schedModel3);

                    schedRowDataV = new Vector(1,1);
                    schedRowDataV = tV;

                    schedTable3.setValueAt("01", 0 , 0);
                    schedTable3.setValueAt("02", 1 , 0);
                    schedTable3.setValueAt("03", 2 , 0);
                    schedTable3.setValueAt("04", 3 , 0);
                    schedTable3.setValueAt("05", 4 , 0);
                    schedTable3.setValueAt("06", 5 , 0);
                    schedTable3.setValueAt("07", 6 , 0);
                    schedTable3.setValueAt("08", 7 , 0);

                    if( saveOrigBool )
                    {
                        orgSaves(3);
                    }
                }
                else
                {
                    schedModel3 = new schedTableModel ( schedRowDataV , schedColHeadersV );
                    schedTable3 = new JTable ( schedModel3);


                    if(saveOrigBool)
                    {
                        try
                        {
                            orgVector3.removeAllElements();
                            orgVector3 = null;
                        } catch (Exception closeschedtbl3) { }

                        orgVector3 = copyOriginalT (schedTable3);
                    }
                }
                setupBlockAction(schedTable3, 3);
                setTable(schedTable3);


                break;
            }
            case 4:
            {
                repeatCount4 = FinalRepeatCount -1;

                if ( schedrowCnt < 1 )
                {
                    //Set the dummy columns to the DataModel
                    schedModel4 = new schedTableModel ( tV , schedColHeadersV );
                    schedTable4 = new JTable ( schedModel4);

                    schedRowDataV = new Vector(1,1);
                    schedRowDataV = tV;

                    schedTable4.setValueAt("01", 0 , 0);
                    schedTable4.setValueAt("02", 1 , 0);
                    schedTable4.setValueAt("03", 2 , 0);
                    schedTable4.setValueAt("04", 3 , 0);
                    schedTable4.setValueAt("05", 4 , 0);
                    schedTable4.setValueAt("06", 5 , 0);
                    schedTable4.setValueAt("07", 6 , 0);
                    schedTable4.setValueAt("08", 7 , 0);

                    if( saveOrigBool )
                    {
                        orgSaves(4);
                    }
                }
                else
                {
                    schedModel4 = new schedTableModel ( schedRowDataV , schedColHeadersV );
                    schedTable4 = new JTable ( schedModel4 );


                    if(saveOrigBool)
                    {
                        try
                        {
                            orgVector4.removeAllElements();
                            orgVector4 = null;
                        } catch (Exception closeschedtbl4) { }

                        orgVector4 = copyOriginalT (schedTable4);
                    }
                }
                setupBlockAction(schedTable4, 4);
                setTable(schedTable4);

                break;
            }
        }
        // Resets lastPeriod before the next semester is loaded.
        lastPeriod = -1;
    }


    // TableScroll1 holds the always-visible-scrollbar pane, but the panel shows a separate default
    // JScrollPane. The repaint calls and the mouse listener below act on the field pane, not the
    // one on screen.
    TableScroll1 = new JScrollPane ( schedTable1, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS );
    // Panes are added in semester order, 1 to 4, after removeAll cleared the old ones at the top
    // of the method.
    TablePanel.add (  new JScrollPane ( schedTable1) );


    TableScroll2 = new JScrollPane ( schedTable2, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS );
    TablePanel.add (  new JScrollPane ( schedTable2) );


    TableScroll3 = new JScrollPane ( schedTable3, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS );
    TablePanel.add (  new JScrollPane ( schedTable3) );


    TableScroll4 = new JScrollPane ( schedTable4, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS );
    TablePanel.add (  new JScrollPane ( schedTable4) );


    schedTable1.repaint();
    schedTable1.revalidate();

    schedTable2.repaint();
    schedTable2.revalidate();

    schedTable3.repaint();
    schedTable3.revalidate();

    schedTable4.repaint();
    schedTable4.revalidate();

    TableScroll1.repaint();
    TableScroll1.revalidate();

    TableScroll2.repaint();
    TableScroll2.revalidate();

    TableScroll3.repaint();
    TableScroll3.revalidate();

    TableScroll4.repaint();
    TableScroll4.revalidate();

    // A new listener is attached on every call, but it goes on a freshly created pane, so
    // listeners do not pile up on one object.
    TableScroll1.addMouseListener(new MouseAdapter()
    {
        public void mouseReleased(MouseEvent me)
        {
                schedTable1.repaint();

        }
    });

    TableScroll2.addMouseListener(new MouseAdapter()
    {
        public void mouseReleased(MouseEvent me)
        {
                schedTable2.repaint();
        }
    });

    TableScroll3.addMouseListener(new MouseAdapter()
    {
        public void mouseReleased(MouseEvent me)
        {
                schedTable3.repaint();
        }
    });

    TableScroll4.addMouseListener(new MouseAdapter()
    {
        public void mouseReleased(MouseEvent me)
        {
                schedTable4.repaint();
        }
    });

    // The panel's children changed, so revalidate is needed for the layout to pick up the new
    // panes.
    TablePanel.repaint();
    TablePanel.revalidate();

}

/**
 * reads the saved options and sets the checkboxes to match
 */
private void ReadOptions()
{
    System.out.println("inside of ReadOptions checking checkbox");

    String truth = "";

// Each option is read the same way. A missing, null or blank preference counts as "true", so every
// option defaults to on. Any value other than exactly "true", after trimming, counts as off, and
// the match is case-sensitive.
try
{

    try
    {
        // If mp is null, the NullPointerException is caught here and truth stays "", which falls
        // back to the default of true. The stack trace is printed only in that case.
        truth = mp.getPreference("scBlockArea", "copygp1gp2");
    } catch (Exception getpref)
    {
        if(mp == null )
        {
            getpref.printStackTrace();
        }
    }

    if(truth == null )
    { truth = ""; }

    truth = truth.trim();
    if( truth.equals(""))
    { truth = "true"; }

    if( truth.equals("true") )
    {
        copyGP1GP2 = true;

        // Each yes/no pair is set together so exactly one box in the pair is checked.
        yesCopyGP1GP2CB.setSelected(true);
        noCopyGP1GP2CB.setSelected(false);
    }
    else
    {
        copyGP1GP2 = false;
        noCopyGP1GP2CB.setSelected(true);
        yesCopyGP1GP2CB.setSelected(false);
    }
    // truth is reset so a failed read of the next key cannot reuse this key's value.
    truth = "";





    try
    {
        truth = mp.getPreference("scBlockArea", "onlygrademast");
    } catch (Exception getpref)
    {
        if(mp == null )
        {
            getpref.printStackTrace();
        }
    }

    if(truth == null )
    { truth = ""; }

    truth = truth.trim();
    if( truth.equals(""))
    { truth = "true"; }

    if( truth.equals("true") )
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
    {
        truth = mp.getPreference("scBlockArea", "anygpmast");
    } catch (Exception getpref)
    {
        if(mp == null )
        {
            getpref.printStackTrace();
        }
    }

    if(truth == null )
    { truth = ""; }

    truth = truth.trim();
    if( truth.equals(""))
    { truth = "true"; }

    if( truth.equals("true") )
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




    try
    {
        truth = mp.getPreference("scBlockArea", "skiplcodes");
    } catch (Exception getpref)
    {
        if(mp == null )
        {
            getpref.printStackTrace();
        }
    }

    if(truth == null )
    { truth = ""; }

    truth = truth.trim();
    if( truth.equals(""))
    { truth = "true"; }

    // skipLCodes has no checkbox, so only the field is set.
    if( truth.equals("true") )
    {
        skipLCodes = true;
    }
    else
    {
        skipLCodes = false;
    }
    // The school option is fixed to "true" and is not read from preferences, so the else branch
    // here never runs.
    truth = "true";

    if( truth.equals("true") )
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
    {
        truth = mp.getPreference("scBlockArea", "doublewidth");
    } catch (Exception getpref)
    {
        if(mp == null )
        {
            getpref.printStackTrace();
        }
    }

    if(truth == null )
    { truth = ""; }

    truth = truth.trim();
    if( truth.equals(""))
    { truth = "true"; }

    // doubleWidth is only stored in the field. No checkbox is updated for it.
    if( truth.equals("true") )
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
    // A checkbox still null at this point lands here, and the remaining options keep their earlier
    // values.
    System.out.println("in method 'ReadOptions()', of scBlockArea.java, exception exc is:  "+exc);
}


  try
{


    // A null school value is treated as "". Any school other than "700", including blank, forces
    // the yes box. For "700", the yes state set above is left as it is.
    if( this.UniversalSchool == null )
    { this.UniversalSchool = ""; }
    this.UniversalSchool = this.UniversalSchool.trim();
    if( !this.UniversalSchool.equals("700") )
    {
        yesSchoolCB.setSelected(true);
        noSchoolCB.setSelected(false);

        this.yesSchoolCBBool = true;
    }

}   catch (Exception limitresosch)
{
    System.out.println("in method 'ReadOptions', exception limitresosch is:  "+limitresosch.toString());
}

}
}
