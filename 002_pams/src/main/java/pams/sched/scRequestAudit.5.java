package pams.sched;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.ResultSet;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JTable;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.showDialog;

public class scRequestAudit extends JFrame implements Runnable {

  int lastRowPrintedI;
  int PageCount;
  Master myMaster;
  String mySchoolS;
  String userYrS;
  String userDistS;
  String userSchoolS;  // Specific school suggested by user- blank if consolidated
  boolean screenBool; // True if report is called from main screen
                      // False if called as a custom report

  // These variables are used in thread control
  Thread myThread;      // For getting new data
  progress pBar;

  scRequestNoStuMastAudit rnsma; // Program to audit schedule requests with no student master record
  /**
   * This is the value updateReqTableNewCount writes into the target cell. It must be set before
   * that method is called.
   */
  public int newErrorValueI; // Can be used as new value by any method

  JTable reqTable;             // table
  showDialog myDialog;       // Show input error dialog
  Vector reqTableHeadersV;
  Vector blankTable;
  JFrame thisFrame;


  /**
   * Shows one blank row instead of an empty table. If building the placeholder fails,
   * clearBlankTable swallows the error and the old blankTable is drawn again.
   */
  private void clearScreen()  {
    try  {
      setCursor(new Cursor(Cursor.WAIT_CURSOR));
      clearBlankTable();
      createRequestTable(blankTable);
      setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }
    catch (Exception clearScnEx)  {
      System.out.println("in 'clearScreen', Exception clearScnEx is:  " + clearScnEx);
    }  // end of try

  }  // end clearScreen


  /**
   * Builds a single placeholder row sized to the current headers, with a false Boolean for the
   * checkbox column and a single space in every other column. reqTableHeadersV must already be
   * set, or the exception is only logged and blankTable keeps its old value.
   */
  private void clearBlankTable()  {

    try  {
      Vector dummyV = new Vector(1,1);

      int numCols = reqTableHeadersV.size();


      for (int ii = 0; ii < numCols; ii++)  {
        if (ii > 0)  {
          dummyV.addElement(" ");

        }  // end if col > 0
        else  {
          dummyV.addElement(new Boolean(false));
        }  // endelse
      }  // end for ii

      blankTable = new Vector(1,1);
      blankTable.addElement(dummyV);

    }
    catch (Exception clearEx)  {
      System.out.println("in 'clearBlankTable', Exception clearEx is:  " + clearEx);
    }  // end of try

  }  // end clearBlankTable


  /**
   * These static arrays are hidden inside updateReqTableNewCount by its local Strings of the same
   * names, so that method never reads or writes them.
   */
  static String[] tc;
  static String[] cr;
  static String[] el;
  static String[] ps;
  static String[] po;
  static String[] tp;
  static String[] ha;
  static String[] ob;
  static String[] du;
  static String[] un;
  static String[] tr;
  static String[] nc;
  static String[] ms;
  static String[] rt;
  static String[] gdl;

  /**
   * Rebuilds every row of the request table, putting newErrorValueI into the column named by
   * colNameS at row myRow, and then recreates the table from the rebuilt rows. Only ob, du, nc,
   * ms, rt and gdl can take the new value. Any other colNameS leaves the data unchanged apart from
   * the normalising below.
   */
  private void updateReqTableNewCount(String colNameS, int myRow, int myCol)  {

    try  {
      // The error value will be sent in thru the 'newErrorValueI'
      String newValueS = "";
      String convertS = "";
      newValueS += newErrorValueI;

      // these handle the student demographics and schedule, per row
      String name = "";
      String sidno = "";
      String grade = "";
      String tg1 = "";
      String tg2 = "";
      String tg3 = "";
      String tg4 = "";
      String tg5 = "";
      String tg6 = "";
      String tg7 = "";
      String tg8 = "";
      String tg9 = "";
      String tc = "";
      String cr = "";
      String el = "";
      String ps = "";
      String po = "";
      String tp = "";
      String ha = "";
      String ob = "";
      String du = "";
      String un = "";
      String tr = "";
      String nc = "";
      String ms = "";
      String rt = "";
      String gdl = "";

      // state of the checkbox in each rebuilt row
      boolean ckbox = false;

      // the working vector of vectors used to repopulate the table with the corrected value
      Vector newRowV = new Vector(1,1);
      Vector colsV = new Vector(1,1);

      // Go through all of the rows and recreate them, putting the new value into
      // the column named by 'colNameS' of row 'myRow'
      for (int ndexI = 0; ndexI < reqTable.getRowCount(); ndexI++)  {
        // the actual column of each value is determined by getColNumByHeadName
        name = (String)reqTable.getModel().getValueAt(ndexI, getColNumByHeadName("Student Name"));
        if (name == null)  {
          name = "";
        }  // end if

        name = name.trim();

        sidno = (String)reqTable.getModel().getValueAt(ndexI, getColNumByHeadName("Sidno"));
        if (sidno == null)  {
          sidno = "";
        }  // end if

        sidno = sidno.trim();

        grade = (String)reqTable.getModel().getValueAt(ndexI, getColNumByHeadName("Gd"));
        if (grade == null)  {
          grade = "";
        }  // end if

        grade = grade.trim();

        tg1 = (String)reqTable.getModel().getValueAt(ndexI, getColNumByHeadName("1"));
        if (tg1 == null)  {
          tg1 = "";
        }  // end if

        tg1 = tg1.trim();

        tg2 = (String)reqTable.getModel().getValueAt(ndexI, getColNumByHeadName("2"));
        if (tg2 == null)  {
          tg2 = "";
        }  // end if

        tg2 = tg2.trim();

        tg3 = (String)reqTable.getModel().getValueAt(ndexI, getColNumByHeadName("3"));
        if (tg3 == null)  {
          tg3 = "";
        }  // end if

        tg3 = tg3.trim();

        tg4 = (String)reqTable.getModel().getValueAt(ndexI, getColNumByHeadName("4"));
        if (tg4 == null)  {
          tg4 = "";
        }  // end if

        tg4 = tg4.trim();

        tg5 = (String)reqTable.getModel().getValueAt(ndexI, getColNumByHeadName("5"));
        if (tg5 == null)  {
          tg5 = "";
        }  // end if

        tg5 = tg5.trim();

        tg6 = (String)reqTable.getModel().getValueAt(ndexI, getColNumByHeadName("6"));
        if (tg6 == null)  {
          tg6 = "";
        }  // end if

        tg6 = tg6.trim();

        tg7 = (String)reqTable.getModel().getValueAt(ndexI, getColNumByHeadName("7"));
        if (tg7 == null)  {
          tg7 = "";
        }  // end if

        tg7 = tg7.trim();

        tg8 = (String)reqTable.getModel().getValueAt(ndexI, getColNumByHeadName("8"));
        if (tg8 == null)  {
          tg8 = "";
        }  // end if

        tg8 = tg8.trim();

        tg9 = (String)reqTable.getModel().getValueAt(ndexI, getColNumByHeadName("9"));
        if (tg9 == null)  {
          tg9 = "";
        }  // end if

        tg9 = tg9.trim();

        tc = (String)reqTable.getModel().getValueAt(ndexI, getColNumByHeadName("tc"));
        if (tc == null)  {
          tc = "";
        }  // end if

        tc = tc.trim();

        cr = (String)reqTable.getModel().getValueAt(ndexI, getColNumByHeadName("cr"));
        if (cr == null)  {
          cr = "";
        }  // end if

        cr = cr.trim();

        el = (String)reqTable.getModel().getValueAt(ndexI, getColNumByHeadName("el"));
        if (el == null)  {
          el = "";
        }  // end if

        el = el.trim();

        ps = (String)reqTable.getModel().getValueAt(ndexI, getColNumByHeadName("ps"));
        if (ps == null)  {
          ps = "";
        }  // end if

        ps = ps.trim();

        po = (String)reqTable.getModel().getValueAt(ndexI, getColNumByHeadName("po"));
        if (po == null)  {
          po = "";
        }  // end if

        po = po.trim();

        tp = (String)reqTable.getModel().getValueAt(ndexI, getColNumByHeadName("tp"));
        if (tp == null)  {
          tp = "";
        }  // end if

        tp = tp.trim();

        ha = (String)reqTable.getModel().getValueAt(ndexI, getColNumByHeadName("ha"));
        if (ha == null)  {
          ha = "";
        }  // end if

        ha = ha.trim();

        // The replacement is checked before the null and "0" handling, so it gets the same
        // trimming. A new value of 0 becomes "" just like a stored "0".
        if (colNameS.equals("ob") && myRow == ndexI)  {
          ob = newValueS;
        }  // end if
        else  {
          ob = (String)reqTable.getModel().getValueAt(ndexI, getColNumByHeadName("ob"));
        }  // end else

        if (ob == null)  {
          ob = "";
        }  // end if

        ob = ob.trim();
        // A count of "0" is shown as blank in the six editable count columns. For example,
        // newErrorValueI = 0 for column "du" on row 3 leaves that cell empty, while 2 leaves "2".
        if (ob.equals("0"))  {
          ob = "";
        }  // end if

        if (colNameS.equals("du") && myRow == ndexI)  {
          du = newValueS;
        }  // end if
        else  {
          du = (String)reqTable.getModel().getValueAt(ndexI, getColNumByHeadName("du"));
        }  // end else

        if (du == null)  {
          du = "";
        }  // end if

        du = du.trim();
        if (du.equals("0"))  {
          du = "";
        }  // end if

        un = (String)reqTable.getModel().getValueAt(ndexI, getColNumByHeadName("un"));
        if (un == null)  {
          un = "";
        }  // end if

        un = un.trim();

        tr = (String)reqTable.getModel().getValueAt(ndexI, getColNumByHeadName("tr"));
        if (tr == null)  {
          tr = "";
        }  // end if

        tr = tr.trim();

        if (colNameS.equals("nc") && myRow == ndexI)  {
          nc = newValueS;
        }  // end if
        else  {
          nc = (String)reqTable.getModel().getValueAt(ndexI, getColNumByHeadName("nc"));
        }  // end else

        if (nc == null)  {
          nc = "";
        }  // end if

        nc = nc.trim();
        if (nc.equals("0"))  {
          nc = "";
        }  // end if

        if (colNameS.equals("ms") && myRow == ndexI)  {
          ms = newValueS;
        }  // end if
        else  {
          ms = (String)reqTable.getModel().getValueAt(ndexI, getColNumByHeadName("ms"));
        }  // end else

        if (ms == null)  {
          ms = "";
        }  // end if

        ms = ms.trim();
        if (ms.equals("0"))  {
          ms = "";
        }  // end if

        if (colNameS.equals("rt") && myRow == ndexI)  {
          rt = newValueS;
        }  // end if
        else  {
          rt = (String)reqTable.getModel().getValueAt(ndexI, getColNumByHeadName("rt"));
        }  // end else

        if (rt == null)  {
          rt = "";
        }  // end if

        rt = rt.trim();
        if (rt.equals("0"))  {
          rt = "";
        }  // end if

        if (colNameS.equals("gdl") && myRow == ndexI)  {
          gdl = newValueS;
        }  // end if
        else  {
          gdl = (String)reqTable.getModel().getValueAt(ndexI, getColNumByHeadName("gdl"));
        }  // end else

        if (gdl == null)  {
          gdl = "";
        }  // end if

        gdl = gdl.trim();
        if (gdl.equals("0"))  {
          gdl = "";
        }  // end if

        // this is the 'convert par-request'
        convertS = (String)reqTable.getModel().getValueAt(ndexI, getColNumByHeadName("Convert Par Req"));
        if (convertS == null)  {
          convertS = "";
        }  // end if

        convertS = convertS.trim();


        // The column order here must match the order of reqTableHeadersV, because
        // createRequestTable receives plain positional vectors. The checkbox goes first, then 27
        // string columns.
        colsV = new Vector(1,1);
        // ckbox is never changed, so every rebuilt row comes back unchecked and any earlier
        // selections are dropped.
        colsV.addElement(new Boolean(ckbox));  // True = checkbox checked
        colsV.addElement(name);
        colsV.addElement(sidno);
        colsV.addElement(grade);
        colsV.addElement(tg1);
        colsV.addElement(tg2);
        colsV.addElement(tg3);
        colsV.addElement(tg4);
        colsV.addElement(tg5);
        colsV.addElement(tg6);
        colsV.addElement(tg7);
        colsV.addElement(tg8);
        colsV.addElement(tg9);
        colsV.addElement(tc);
        colsV.addElement(cr);
        colsV.addElement(el);
        colsV.addElement(ps);
        colsV.addElement(po);
        colsV.addElement(tp);
        colsV.addElement(ha);
        colsV.addElement(ob);
        colsV.addElement(du);
        colsV.addElement(un);
        colsV.addElement(tr);
        colsV.addElement(nc);
        colsV.addElement(ms);
        colsV.addElement(rt);
        colsV.addElement(gdl);
        colsV.addElement(convertS);

        newRowV.addElement(colsV);
      }  // end for ndexI


      // Only called after every row has been read, so a failure partway through leaves the
      // existing table untouched.
      createRequestTable(newRowV);
    } // end try
    catch (Exception reqUpdateEx)  {
      System.out.println("in 'updateReqTableNewCount', "
        + "exception reqUpdateEx is:  " + reqUpdateEx);

      myDialog = new showDialog(this.getContentPane(),
        "Unable to refresh the request table\n"
        + "with new value for\n"
        + "column:  "
        + colNameS,
        true);


    } // end catch
  }  // end updateReqTableNewCount


  /**
   * Returns the model column index whose trimmed header text equals the trimmed argument,
   * comparing case-sensitively. Every failure path returns -1: a null or blank argument, a table
   * with no columns, no matching header, or any exception. A caller that passes -1 on to
   * getValueAt will throw, so updateReqTableNewCount depends on every header it names being
   * present.
   */
  private int getColNumByHeadName(String headerS)  {
    try  {

      if (headerS == null)  {
        headerS = "";
      }  // end if

      headerS = headerS.trim();

      if (!headerS.equals(""))  {
        // we're ok to process it
        try  {

          String nextHeaderS = "";
          if (reqTable.getColumnCount() > 0)  {
          
            // process through the table's columns
            for (int nextCol = 0; nextCol < reqTable.getColumnCount(); nextCol++)  {
              nextHeaderS = reqTable.getColumnName(nextCol);
              if (nextHeaderS == null)  {
                nextHeaderS = "";
              }  // end if
  
              nextHeaderS = nextHeaderS.trim();
  
              if (nextHeaderS.equals(headerS))  {
                // we have a match
                return nextCol;
              }  // end if nextHeader is = headerS
            }  // end for nextCol
  
            // if we made it this far, we didn't find it in the loop
            System.out.println("No matching column was found in method 'getColNumByHeadName' " +
              "of 'scRequestAudit', returning -1:");
            return -1;
          }  // end if 'reqTable' has > 0 columns
          else  {
            return -1;
          }  // end else

        }  // end try
        catch (Exception ee1)  {
          System.out.println("Unable to process the HeaderTable " +
            "in method 'getColNumByHeadName' " +
            "of 'scRequestAudit', returning -1:\n " +
            "exception is: \n" + ee1);
          return -1;
        }  // end catch
      }  // end if -- we're ok to process it
      else  {
        // the parameter passed in was invalid
        return -1;
      }  // end else

    } // end try
    catch (Exception ee)  {
      System.out.println("Unable to get the column number " +
        "in method 'getColNumByHeadName' " +
        "of 'scRequestAudit', returning -1:\n " +
        "exception is: \n" + ee);
      return -1;
    }  // end catch
  }  // end getColNumByHeadName


  private void HelpB_actionPerformed(ActionEvent e)  {
    try  {
      // now go through processing
      setCursor(new Cursor(Cursor.WAIT_CURSOR));
      new ApplicationHelpScreen("helpscRequestAudit");
      setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }
    catch (Exception helpEx)  {
      myDialog = new showDialog(this.getContentPane(),
        "Unable to process the help system",
        true);
      System.out.println("in 'HelpB_actionPerformed', "
        + "Exception helpEx is:  " + helpEx);
      System.out.println("Unable to show the help program");


    } // end of try

  }  // end HelpB_actionPerformed



  /**
   * Closes any audit window that is already open before opening a new one. The exception is
   * ignored because rnsma is null on the first click.
   */
  private void noStuMastB_actionPerformed()  {
    try  {

      try  {
        rnsma.setVisible(false);
        rnsma.dispose();
      }
      catch (Exception closeAuditEx)  {
        // absorbed, it's ok-- don't show that the audit is going out
      }  // end catch


      // A blank or null userSchoolS means a consolidated request, so the audit falls back to
      // mySchoolS.
      String reqschS = userSchoolS;
      if (reqschS == null)  {
        reqschS = "";
      }  // end if

      reqschS = reqschS.trim();
      if (reqschS.equals(""))  {
        reqschS = mySchoolS;
      }  // end if


      rnsma = new scRequestNoStuMastAudit(myMaster, reqschS, userDistS, userYrS);
    }  // end try
    catch (Exception noStuMastCallEx)  {
      System.out.println("in 'noStuMastB_actionPerformed(), "
        + "exception noStuMastCallEx is:  " + noStuMastCallEx);

      myDialog = new showDialog(this.getContentPane(),
        "Unable to call program to audit requests\n"
        + "with no student master record",
        true);
    }  // end catch
  }  // end noStuMastB_actionPerformed


  /**
   * Each call starts a new thread and replaces myThread, so any earlier run is no longer treated
   * as the current one.
   */
  public void start()  {
    try  {
      myThread = null;
      myThread = new Thread(this);
      myThread.start();
    }
    catch (Exception threadStartEx)  {
      System.out.println("in 'start()', exception threadStartEx is:  "
        + threadStartEx);
    }  // end catch
  }  // end start


  /**
   * This can be called from the run thread, a progress window's close handler, or both. It
   * disposes of the current pBar and clears myThread, which acts as the cancel flag checked by run
   * and showScreen. The thread itself is not interrupted.
   */
  public void stop()  {
    try  {

      if (pBar != null)  {
        try  {
          pBar.setVisible(false);
          pBar.dispose();
        }
        catch (Exception pbardisposeEx)  {
          System.out.println("inside of 'stop()', exception pbardisposeEx is:  "
             + pbardisposeEx);
          System.out.println("unable to dispose of the progress bar");
        }  // end catch
      }  // end if progressbar not null


      if (myThread != null)  {
        myThread = null;
      }  // end if mythread is not null
    }  // end try
    catch (Exception threadStopEx)  {
      System.out.println("in 'stop()', exception threadStopEx is:  "
        + threadStopEx);
      System.out.println("possible that the thread is still active");
    }  // end catch

  }  // end stop


  /**
   * Work runs on myThread, and a null myThread means the audit was stopped. stop() clears it, so
   * both this method and showScreen return early if stop ran before they got going. The final
   * stop() runs on every path except the inner catch, which calls stop itself and then returns.
   */
  @Override
  public void run()  {

    try  {

      // used if we have to display errors
      Container myCont = this.getContentPane();

      if (myThread == null)  {
        return;
      }  // end if thread is null


      ResultSet stuRS = null;

      try  {
        // The first progress window is built with its bar hidden, so it serves only as a wait
        // message. Closing it calls stop(), which cancels the later showScreen but not the
        // database call already in progress.
        pBar = new progress(thisFrame,
          "Schedule Progress Indicator",
          0,
          "Retrieving student records, please wait...");
        pBar.bar.setVisible(false);
        pBar.setVisible(true);
        pBar.repaint();
        pBar.addWindowListener(new WindowAdapter()  {
          public void windowClosing(WindowEvent e)  {
            stop();
          }  // end windowClosing
        });


        // The table is cleared before the slow fetch so stale results are not shown while new
        // records load.
        clearScreen();

        stuRS = getStudentRecords(pBar);

        pBar.setVisible(false);
        pBar.dispose();


        // get the Course records
        pBar = new progress(thisFrame,
          "Schedule Progress Indicator",
          0,
          "Retrieving course records, please wait...");
        pBar.bar.setVisible(false);
        pBar.setVisible(true);
        pBar.repaint();
        pBar.addWindowListener(new WindowAdapter()  {
          public void windowClosing(WindowEvent e)  {
            stop();
          }  // end windowClosing
        });


        pBar.setVisible(false);
        pBar.dispose();


        // A null result set shows nothing and raises no dialog. An empty grid from
        // processStuRecords reaches showScreen, and only a null grid produces the "No schedule
        // records" message.
        if (stuRS != null)  {  // something came back
          // inside .. do after all records are retrieved from DB
          showScreen(processStuRecords(stuRS));  // process the ResultSet
        }  // end if stuRS is not null
      }  // end try
      catch (Exception startEx)  {
        System.out.println("in 'startAudit', Exception startEx is:  "
          + startEx);
        System.out.println("Unable to complete the request audit");
        myDialog = new showDialog(myCont,
          "Unable to complete the request audit",
          true);

        stop();
        return;
      }  // end of try

    }  // end of try
    catch (Exception audEx)  {
      myDialog = new showDialog(this.getContentPane(),
        "Unable to perform the request audit",
        true);
      System.out.println("in 'startAudit', Exception audEx is:  " + audEx);
      System.out.println("Unable to perform the audit");


    } // end of try


    stop();
  }  // end run()


  /**
   * Draws the grid and, when the audit was started as a custom report (screenBool false), prints
   * it straight away. Printing resets PageCount to 0 and lastRowPrintedI to -1 first so it starts
   * from the first row.
   */
  private void showScreen(Vector gridVectorV)  {

    // leave if thread is null
    if (myThread == null)  {
      return;
    }  // end if thread null

    try  {
      if (gridVectorV != null)  {
        try  {
          setCursor(new Cursor(Cursor.WAIT_CURSOR));

          createRequestTable(gridVectorV);

          if (!screenBool)  {
            // report was initiated as a custom report, so print the results.
            PageCount = 0;
            lastRowPrintedI = -1;
            PrintMainScreenPrintJob();

          }  // end if screenBool is false... report was custom and not initiated by main screen button


          setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }
        catch (Exception createTblEx)  {
          myDialog = new showDialog(this.getContentPane(),
            "Unable to show the results on the screen",
            true);
          System.out.println("in 'showScreen', Exception createTblEx is:  "
           + createTblEx);
          System.out.println("Results of the audit can not be displayed on the screen");
        }  // end of try
      }  // end if gridVector is not null
      else  {
        myDialog = new showDialog(this.getContentPane(),
          "No schedule records found for matching criteria",
          true);
        System.out.println("Vector 'gridVectorV' was null");
        clearScreen();
      }  // end else
    }  // end try
    catch (Exception showScreenEx)  {
      myDialog = new showDialog(this.getContentPane(),
        "Unable to show the results on the screen",
        true);
      System.out.println("in 'showScreen', Exception showScreenEx is:  " + showScreenEx);
      System.out.println("Results of the audit can not be displayed on the screen");
    }  // end of try
  }  // end showScreen


}  // END OF CLASS 'scRequestAudit'
