/*
 * Builds a Swing report window that lists the distinct homeroom or counselor values of students in
 * the stu0001 table for a chosen year, district, school range, grade range, name range and as-of
 * date. The constructor checks access, reads the school and its grade flags in openConnection,
 * builds the main frame and a separate setup dialog, fills the setup combo boxes and shows an
 * empty grid. Pressing OK in the setup dialog runs getHTeas, folds its rows into one entry per
 * name in createHTeaVector and shows them with createScreensTable. Every query goes through the
 * one shared Statement, and JDBC closes a statement's open result set when it runs again, so each
 * result set must be fully read before the next query starts. Printing runs BuildHeader and
 * BuildMessage on a background thread over the stuTable grid, which fetchResults or buildTable
 * fill.
 */
package pams.stumaster;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.ListSelectionModel;
import javax.swing.border.BevelBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.EmpFormPrinter;
import pams.misc.FormatDate;
import pams.misc.Functions;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.SysFile;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.datatabDB;
import pams.misc.secadd;
import pams.misc.showDialog;

/**
 * Implements Runnable so the print job can run on its own thread, and MouseListener only to catch
 * double clicks on the as-of date field.
 */
public class stHomeroomCounselAffidavit extends JFrame implements Runnable, MouseListener
{ 

  /**
   * Builds nothing beyond the field initializers: no connection, no setup dialog content and no
   * combo data, so the report methods cannot run from an instance made this way.
   */
  public stHomeroomCounselAffidavit() {	
  } 

   /**
    * The order of steps matters: openConnection must run before buildTitle and populateComboBoxes,
    * which read schoolnumber, schoolname and the grade flags it sets, and myTblHeadersV must exist
    * before createBlankTable runs at the end.
    */
   public stHomeroomCounselAffidavit(Master m) 
   {
      master = m;
    
      myDistrict = master.getDistrict();
      // A null district becomes an empty string so trim and the later length test work; an empty
      // district makes getHTeas add no district filter at all.
      if (myDistrict==null)
        myDistrict = "";
      myDistrict = myDistrict.trim();
      
      // The session year feeds the year combo and every query; populateComboBoxes parses it as a
      // number, so a non-numeric value stops that method early.
      schoolYearS = master.getSysYear();
      if (schoolYearS==null)
      {
        schoolYearS = "";
      }
      schoolYearS = schoolYearS.trim();

	    // When m.pk is "Y", rights, school and district come from secadd for this screen; any
	    // other value gives full "RW" rights with no school or district binding.
	    if (m.pk.equalsIgnoreCase("Y"))
	    {
	      hasKP = true;
	      secadd thisAdd = new secadd(m,"Stu Master","Homeroom Teacher Affidavit");
	      Permit = thisAdd.passType;
	      schoolNumberS = thisAdd.schoolNumberS;
	      schoolDistrictS = thisAdd.schoolDistrictS;
	      origSchoolS = schoolNumberS;
	      // "NA" means no access: a message dialog is shown and the constructor returns before any
	      // part of this window is built; closing the message disposes this still-empty frame.
	      if (Permit.equals("NA"))
	      {
	        JDialog mess_win = new JDialog();
	        Container temp_con = mess_win.getContentPane();
	        temp_con.setLayout(new GridLayout(1,1));
	        temp_con.setBackground(Color.lightGray);
	        PAMSLabel mess = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.", "", true, false);
	        temp_con.add(mess);
	        mess_win.addWindowListener(
                            new WindowAdapter(){
                            public void windowClosing(WindowEvent we){
                              dispose();
                              }});
                mess_win.setBounds(150,250,500,50);
    	        mess_win.show();
    	        return;
       	   }
	    }
	    else
	      Permit = "RW";

      // A user with per-user rights is bound to the district secadd reports, replacing the
      // master's district for every query.
      if (hasKP)
        myDistrict = schoolDistrictS;

      // Failures are only printed and construction goes on, so a missing Statement surfaces later
      // as failures inside the query methods' own handlers.
      try
      {
          this.openConnection();
      }
      catch(Exception q)
      {
          q.printStackTrace();
      }

      // Column titles of the grid built by createScreensTable; there are 29 of them, so
      // createBlankTable makes a row of 29 empty cells.
      myTblHeadersV = new Vector(1,1);
      myTblHeadersV.addElement("Homeroom Teacher");
      myTblHeadersV.addElement("F0");
      myTblHeadersV.addElement("F1");
      myTblHeadersV.addElement("M0");
      myTblHeadersV.addElement("M1");
      myTblHeadersV.addElement("F OTH");
      myTblHeadersV.addElement("M OTH");
      myTblHeadersV.addElement("E0");
      myTblHeadersV.addElement("E1");
      myTblHeadersV.addElement("E OTH");
      myTblHeadersV.addElement("PREK");
      myTblHeadersV.addElement("K");
      myTblHeadersV.addElement("00");
      myTblHeadersV.addElement("01");
      myTblHeadersV.addElement("02");
      myTblHeadersV.addElement("03");
      myTblHeadersV.addElement("04");
      myTblHeadersV.addElement("05");
      myTblHeadersV.addElement("06");
      myTblHeadersV.addElement("07");
      myTblHeadersV.addElement("08");
      myTblHeadersV.addElement("09");
      myTblHeadersV.addElement("10");
      myTblHeadersV.addElement("11");
      myTblHeadersV.addElement("12");
      myTblHeadersV.addElement("Oth");
      myTblHeadersV.addElement("TOT");
      myTblHeadersV.addElement("SCH");
      myTblHeadersV.addElement("DIST");

   	// With loaded false, the first populateComboBoxes call fills the school and grade lists; it
   	// sets loaded to true at its end, so later calls keep those lists and their selections.
   	loaded=false;
      this.buildTitle();
      this.buildHeader();
      this.buildButtonBar();
      this.scnInit();
      sysData = new SysFile(master);
      this.setSize(800, 575);
	    this.setVisible(true);
	    // Defaults the as-of date to today in MM/dd/yyyy; getHTeas puts this text into the stldate
	    // test and first hands it to the Date(String) constructor.
	    asofDateText.setText(tsdf.format(currentDate));
	    asofDateText.addMouseListener(this);
          this.buildSetup();
          this.jbInit();
          // setSelected does not fire an ActionEvent, so teacherRB_actionPerformed does not run
          // here and the teacher flag is set by hand just below.
          teacherRB.setSelected(true);
          try
          {
   	        teacher=true;
 	          // Exceptions from filling the combos are printed and skipped, leaving whatever lists
 	          // were built before the failure.
 	          this.populateComboBoxes();
          }
          catch (Exception c)
          {
	          c.printStackTrace();
          }
    
          this.setToolTips();
          this.loadLastRan();
          this.toFront();
          setupFrame.toFront();
          setupFrame.requestFocus();
          // Shows one blank row in the main grid so its headers appear before the first run.
          createBlankTable();
   }
   
 
  /**
   * Builds an eight-column student query keyed on the homeroom column when teacher is true, or the
   * counselor column when it is false, filtered by school, grade, name range, as-of date, year and
   * district, and loads the rows into stuTable, the grid that printing reads. numCols comes from
   * headers, so the columns line up only when headers holds the eight columnHeaders titles in the
   * same order as the select list.
   */
  private void fetchResults()
  {
  
    String fromsch=null;
    String thrusch=null;
    String fromgrd=null;
    String thrugrd=null;
    String fromtea=null;
    String thrutea=null;
   

    String asofDate = new String(asofDateText.getText());
	if (asofDate==null)
   	asofDate = "";
    asofDate = asofDate.trim();
	
     fromsch = (String) schfromBox.getSelectedItem();
     thrusch = (String) schthruBox.getSelectedItem();
     fromgrd = (String) gdfromBox.getSelectedItem();
     thrugrd = (String) gdthruBox.getSelectedItem();
     fromtea = (String) teafromBox.getSelectedItem();
     thrutea = (String) teathruBox.getSelectedItem();
     if (fromtea!=null)
     fromtea = fromtea.trim();
     if (thrutea!=null)
     thrutea = thrutea.trim();
     
     if (teacher)
     {
          // to_number(stgrade,'00') turns the stored grade into a number before it is compared
          // with the quoted grade bounds; students with an stldate on or after the as-of text, or
          // with no stldate, stay in the result.
          querystrSQL="select stsidno, stlname, stsuffix, stfname, stmidname, stgrade, sthomeroom, stschool from stu0001 where stschool >= '" +
                         escapeSql(fromsch) + "' and stschool <= '" +
            escapeSql(thrusch) + "' and to_number(stgrade,'00') >= '" +
                         escapeSql(fromgrd) + "' and to_number(stgrade,'00') <= '" +
            escapeSql(thrugrd) + "' and sthomeroom >= '" +
                         escapeSql(fromtea) + "' and sthomeroom <= '" +
            escapeSql(thrutea) + "' and (stldate >= '" +
            escapeSql(asofDate) + "' or stldate is null)" + " and (stold is null or stold = 'N')"+ " and styear = '"+escapeSql(schoolYearS)+"'" +
            " and stdistrict = '"+escapeSql(myDistrict)+"'"+
            " order by sthomeroom, stlname, stfname, stmidname, stsuffix";  
     }
     
     if (!teacher)
     {
          // Same query with the counselor column in the select list, the name-range test and the
          // sort order.
          querystrSQL="select stsidno, stlname, stsuffix, stfname, stmidname, stgrade, stcounselor, stschool from stu0001 where stschool >= '" +
                         escapeSql(fromsch) + "' and stschool <= '" +
            escapeSql(thrusch) + "' and to_number(stgrade,'00') >= '" +
                         escapeSql(fromgrd) + "' and to_number(stgrade,'00') <= '" +
            escapeSql(thrugrd) + "' and stcounselor >= '" +
                         escapeSql(fromtea) + "' and stcounselor <= '" +
            escapeSql(thrutea) + "' and (stldate >= '" +
            escapeSql(asofDate) + "' or stldate is null)" + " and (stold is null or stold = 'N')"+ " and styear = '"+escapeSql(schoolYearS)+"'" +
            " and stdistrict = '"+escapeSql(myDistrict)+"'"+
            " order by stcounselor, stlname, stfname, stmidname, stsuffix";  
     }

    
     try
     {
      rs = stmt.executeQuery(querystrSQL);
    }
    catch (SQLException sqle2)
    {
      System.out.println("Error Running Query : " + sqle2);
    }

    // Each row vector holds result columns 1 through numCols read with getObject; an exception
    // while reading is swallowed, keeping the rows read so far.
    rows = new Vector(1, 1);
    int numCols = headers.size();
    int times = 0;

    try
    {
      rs.beforeFirst();
      while (rs.next())
      {
        Vector data = new Vector(1, 1);
        String line = null;
  	    for (int ii = 1; ii <= numCols; ii++)
        {
  	      data.addElement(rs.getObject(ii));
        }
        rows.addElement(data);
      }
    }
    catch (Exception e)
    {
    }
    
    // The old grid is cleared from the panel before the new scroll pane is added, so the panel
    // shows one grid at a time.
    tablePanel.removeAll();
    tableScroll.removeAll();
   
    // fixVector turns the vector of row vectors into a two-dimensional array sized rows by header
    // count for the table model.
    Object[][] obj = VOV2MDObjectArray.fixVector(rows, rows.size(), headers.size());
      
    hroomcounsStuModel tableModel=new hroomcounsStuModel(obj,headers);
    // Wrapping the model in a TableSorter and hooking its header listener lets clicks on a column
    // title sort the grid; BuildMessage later asks a sorter for the sorted column.
    TableSorter sorter = new TableSorter(tableModel);
    stuTable = new JTable(sorter);
    sorter.addMouseListenerToHeaderInTable(stuTable);
    tableScroll = new JScrollPane(stuTable);
    

    tableScroll.repaint();
    tablePanel.setBackground(moss);
    tablePanel.setBorder(new BevelBorder(1));
    stuTable.setPreferredScrollableViewportSize(new Dimension(700, 430));
    tablePanel.add(tableScroll, BorderLayout.CENTER);
    tablePanel.repaint();
    tablePanel.revalidate();
    // setColumnWidth walks columns 0 to 7, so the grid must have at least eight columns here.
    this.setColumnWidth();
    
    this.repaint();
    this.setVisible(true);
    
    try
    {
      rs.close();
    } catch (Exception e)
    {
    }
  }

  /**
   * Each component is paired with a key that assignToolTip looks up in the data table.
   */
  public void setToolTips()
  {
  	this.assignToolTip(buttonSetup,"gensetup");
        this.assignToolTip(buttonReport,"genprintscrn ");
        this.assignToolTip(buttonClear,"genclearselect ");
  	this.assignToolTip(buttonQuit,"genquit");
  	this.assignToolTip(buttonHelp,"genhelp");
  	this.assignToolTip(buttonTerms,"genterms");
  	this.assignToolTip(setupbuttonOK,"genok");
  	this.assignToolTip(setupbuttonQuit,"genquit");
  	this.assignToolTip(schfromBox,"schfromBox");
  	this.assignToolTip(schthruBox,"schthruBox");
  	this.assignToolTip(gdfromBox,"gdfromBox");
  	this.assignToolTip(gdthruBox,"gdthruBox");
        this.assignToolTip(teacherRB,"teacherRB");
        this.assignToolTip(counselRB,"counselRB");
  	
  }
 
  /**
   * Returns quietly when the component, the key or master is null; the datatab reader is fetched
   * once and kept in the field, and if fetching fails the error is shown and a fallback tip is
   * set. Example: key "genquit" with a stored tip "Close" gives the tip text "Close-genquit"; with
   * no stored tip it gives "No tip available-genquit".
   */
  public void assignToolTip(JComponent ob,String dbField)
  {
  	if (ob==null||dbField==null||master==null)
  	  return;
  	if (master.getCodeReader()==null)
  	{
  		ob.setToolTipText("No tip available-"+dbField);
  		return;
  	}
  	if (datatab==null)
  	{
  	  try
  	  {
  		   datatab = master.getCodeReader().getDataTabDB();
  	  }
  	  catch(Exception e)
  	  {
  		JOptionPane.showMessageDialog(null,e,"Error",JOptionPane.ERROR_MESSAGE);
  		ob.setToolTipText("No tip available-"+dbField);
  		return;
  	  }
  	}
  	String tip=datatab.getToolTip(dbField);
  	if (tip!=null)
  		ob.setToolTipText(tip+"-"+dbField);
  	else
  		ob.setToolTipText("No tip available-"+dbField);
  }

  private void loadLastRan()
  {
  	return;
  }
  
  
  /**
   * Lays out the setup dialog as eight grid rows: session and district, school range, grade range,
   * as-of date, teacher or counselor choice, name labels, name range and the OK and Quit buttons.
   * It runs from the constructor, the Setup button and both radio handlers; each call adds the
   * same component instances again, and adding a component to the container that already holds it
   * only moves it to the end, so the rows keep their order.
   */
  public void buildSetup()
  {
    setupFrame.setTitle("Home Room Rosters");
    setupFrame.setSize(new Dimension(400, 220));
    setupFrame.setLocation(400, 310);
    setupFrame.setResizable(false);
    setupPanel.setBackground(moss);
    setupPanel.setBorder(new BevelBorder(0));
     
    yrPanel.setBackground(moss);
    yrPanel.setBorder(new BevelBorder(0));
    
    schPanel.setBackground(moss);
    schPanel.setBorder(new BevelBorder(0));
    
    gdPanel.setBackground(moss);
    gdPanel.setBorder(new BevelBorder(0));
    
    asofPanel.setBackground(moss);
    asofPanel.setBorder(new BevelBorder(0));

    teacounPanel.setBackground(moss);
    teacounPanel.setBorder(new BevelBorder(0));
    
    tealabelPanel.setBackground(moss);
    tealabelPanel.setBorder(new BevelBorder(0));

    teapickPanel.setBackground(moss);
    teapickPanel.setBorder(new BevelBorder(0));
        
    setupbuttonPanel.setBackground(moss);
    setupbuttonPanel.setBorder(new BevelBorder(0));
        
    // Limits each open drop-down to five visible rows; longer lists scroll.
    schthruBox.setMaximumRowCount(5);
    schfromBox.setMaximumRowCount(5);
    
  
    yrPanel.add(yrLabel);
    yrPanel.add(yrCombo);
    yrPanel.add(blankLabel);
    yrPanel.add(dstLabel);
    yrPanel.add(dstCombo);

    schPanel.setBackground(moss);
    schPanel.add(schoolLabel);
    schPanel.add(schfromLabel);
    schPanel.add(schfromBox, null);
    schPanel.add(schthruLabel);
    schPanel.add(schthruBox, null);
    
    gdthruBox.setMaximumRowCount(5);
    gdfromBox.setMaximumRowCount(5);
    
    gdPanel.setBackground(moss);
    gdPanel.add(gradeLabel);
    gdPanel.add(gdfromLabel);
    gdPanel.add(gdfromBox, null);
    gdPanel.add(gdthruLabel);
    gdPanel.add(gdthruBox, null);
    
    asofPanel.setBackground(moss);
    asofPanel.add(asofLabel);
    asofPanel.add(asofDateText);
    asofPanel.add(asofblank1Label);
    asofPanel.add(asofblank1Label);
    asofPanel.add(asofblank1Label);

    teacherRB.setBackground(moss);
    counselRB.setBackground(moss);
    // The button group makes the two radio buttons exclusive, so exactly one of teacher and
    // counselor mode shows as selected.
    pickGroup.add(teacherRB);
    pickGroup.add(counselRB);
    teacounPanel.setBackground(moss);
    teacounPanel.add(teacounblankLabel1);
    teacounPanel.add(teacherRB);
    teacounPanel.add(teacounblankLabel2);
    teacounPanel.add(counselRB);
    teacounPanel.add(teacounblankLabel3);
        
    tealabelPanel.setBackground(moss);
    tealabelPanel.add(teaLabel1);
    tealabelPanel.add(teaLabel2);

    teafromBox.setMaximumRowCount(5);
    teathruBox.setMaximumRowCount(5);
    
    teapickPanel.setBackground(moss);
    teapickPanel.add(teafromBox, null);
    teapickPanel.add(pickblankLabel1);
    teapickPanel.add(teathruBox, null);
        
    setupbuttonPanel.add(setupblankLabel1);
    setupbuttonPanel.add(setupbuttonOK);
    setupbuttonPanel.add(setupblankLabel2);
    setupbuttonPanel.add(setupbuttonQuit);
    setupbuttonPanel.add(setupblankLabel3);

    setupPanel.add(yrPanel);
    setupPanel.add(schPanel);
    setupPanel.add(gdPanel);
    setupPanel.add(asofPanel);
    setupPanel.add(teacounPanel);
    setupPanel.add(tealabelPanel);
    setupPanel.add(teapickPanel);
    setupPanel.add(setupbuttonPanel);

    // The setup dialog is non-modal, so the main window stays usable while it is open.
    setupFrame.getContentPane().add(setupPanel);
    setupFrame.setVisible(true);
    setupFrame.show(true);
    setupFrame.toFront();
    setupFrame.requestFocus();
  } 
  
  /**
   * Fills the setup combos. On the first call (loaded false) it builds the school and grade lists;
   * on every call it adds year and district listeners, rebuilds the year and district lists, and
   * reloads the name range for the active mode. A non-numeric school year throws from the Integer
   * parse below, skipping the rest and leaving loaded unchanged; every caller catches that.
   */
  private void populateComboBoxes() throws Exception
  {
    if (!loaded)
    {
        // ---- initialize the school number drop downs /combos ----
        if (schoolnumber != null)
          schoolnumber = schoolnumber.trim();

          if (schoolnumber.equals("700")) // school 700: add all schools
          {
            querystrSQL="select spschool from sponsor where spyear = '"+schoolyear+"' order by spschool";
            try 
            {
              rs = stmt.executeQuery(querystrSQL);
              while (rs.next())
              {
                schoolnumber = rs.getString("spschool");
                  schoolnumber = schoolnumber.trim();
                schfromBox.addItem(schoolnumber);
                schthruBox.addItem(schoolnumber);
                schthruBox.setSelectedItem(schoolnumber);
              }
              rs.close();
          } catch (SQLException sqle3)
            {
              System.out.println("in 'populateComboBoxes' SQL Exception: " + sqle3);
            }
          }
          else
          {
  	      schfromBox.addItem(schoolnumber);
  	      schthruBox.addItem(schoolnumber);
          }

          // A per-user account tied to one school, other than "700", gets school lists that hold
          // only its own school, so no other school can be chosen.
          if (hasKP)
          {
            if (!schoolNumberS.equals("700"))
            {
              schfromBox.removeAllItems();
              schfromBox.addItem(schoolNumberS);
              schfromBox.setSelectedItem(schoolNumberS);
              schthruBox.removeAllItems();
              schthruBox.addItem(schoolNumberS);
              schthruBox.setSelectedItem(schoolNumberS);
            }
          }
          // The district combo is locked to the district secadd gave this account.
          if (hasKP)
          {
            dstCombo.removeAllItems();
            dstCombo.addItem(schoolDistrictS);
            dstCombo.setSelectedItem(schoolDistrictS);
            dstCombo.setEnabled(false);
          }
      } // end of combo boxes (if !loaded)
      
      // The listener ignores events while settingYrBool is true, so the items added during the
      // rebuild below do not trigger reloads; a real pick updates schoolYearS, which the loaders
      // and getHTeas filter on, and reloads the name list for whichever mode flag is set.
      yrCombo.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent ae)
        {
          if (!settingYrBool)
          {
            // Picking the blank first entry sets the year to an empty string, which the queries
            // then match literally.
            schoolYearS = yrCombo.getSelectedItem().toString().trim();
            if (teacher)
            {
            try
            {
              loadTeachers();
            } catch (Exception teae)
              {
              
              } 
            }
            if (counselor)
            {
              try
              {
                loadCounselors();
              } catch (Exception ccce)
              {
              }
            }
            loaded = true;
          }
        }
      });
      // Picking the blank "  " entry makes myDistrict empty: getHTeas then drops the district
      // filter, while loadTeachers and loadCounselors still compare stdistrict with an empty
      // string.
      dstCombo.addActionListener(new ActionListener()
      {
         public void actionPerformed(ActionEvent ae)
         {
          if (settingYrBool) return;
          myDistrict=dstCombo.getSelectedItem().toString().trim();
            if (teacher)
            {
            try
            {
              loadTeachers();
            } catch (Exception teae)
              {
              
              } 
            }
            if (counselor)
            {
              try
              {
                loadCounselors();
              } catch (Exception ccce)
              {
              }
            }
            loaded = true;
         }
       });

      // Grade lists are built only on the first call, so changing mode or year keeps the grade
      // choices.
      if (!loaded)
      {
        if (schoolnumber.equals("700")) // school 700: offer every grade
        {
          // grades:
          gdfromBox.addItem("-1");		 
          gdfromBox.addItem("00");		 
          gdfromBox.addItem("01");
          gdfromBox.addItem("02");
          gdfromBox.addItem("03");
          gdfromBox.addItem("04");
          gdfromBox.addItem("05");
          gdfromBox.addItem("06");
          gdfromBox.addItem("07");
          gdfromBox.addItem("08");
          gdfromBox.addItem("09");
          gdfromBox.addItem("10");
          gdfromBox.addItem("11");
          gdfromBox.addItem("12");	  

          gdthruBox.addItem("-1");		 
          gdthruBox.addItem("00");		 
          gdthruBox.addItem("01");
          gdthruBox.addItem("02");
          gdthruBox.addItem("03");
          gdthruBox.addItem("04");
          gdthruBox.addItem("05");
          gdthruBox.addItem("06");
          gdthruBox.addItem("07");
          gdthruBox.addItem("08");
          gdthruBox.addItem("09");
          gdthruBox.addItem("10");
          gdthruBox.addItem("11");
          gdthruBox.addItem("12");	  
          gdthruBox.setSelectedItem("12");
        }
        else
        {
          // only the grades the sponsor record flags with "Y"
		boolean pk = false;
		
		// "-1" is the grade entry that any of the three preK flags turns on; a null flag counts as
		// not offered.
		if (preK != null && preK.equals("Y"))
		{
		  pk = true;
		} 
		 
		if (preKse != null && preKse.equals("Y"))
		{
		  pk = true;
		} 
		
		if (preKinf != null && preKinf.equals("Y"))
		{
		  pk = true;
		} 
		 
		if (pk)
		{
		  gdfromBox.addItem("-1");
		} 
		 
		if (gr0 != null && gr0.equals("Y"))
		{
		  gdfromBox.addItem("00");
		} 
		 
		if (gr1 != null && gr1.equals("Y"))
		{
		  gdfromBox.addItem("01");
		} 
		 
		if (gr2 != null && gr2.equals("Y"))
		{
		  gdfromBox.addItem("02");
		} 
		 
		if (gr3 != null && gr3.equals("Y"))
		{
		  gdfromBox.addItem("03");
		} 
		 
		if (gr4 != null && gr4.equals("Y"))
		{
		  gdfromBox.addItem("04");
		} 
		 
		if (gr5 != null && gr5.equals("Y"))
		{
		  gdfromBox.addItem("05");
		} 
		 
		if (gr6 != null && gr6.equals("Y"))
		{
		  gdfromBox.addItem("06");
		} 
		 
		if (gr7 != null && gr7.equals("Y"))
		{
		  gdfromBox.addItem("07");
		} 
		 
		if (gr8 != null && gr8.equals("Y"))
		{
		  gdfromBox.addItem("08");
		} 
		 
		if (gr9 != null && gr9.equals("Y"))
		{
		  gdfromBox.addItem("09");
		} 
		 
		if (gr10 != null && gr10.equals("Y"))
		{
		  gdfromBox.addItem("10");
		} 
		 
		if (gr11 != null && gr11.equals("Y"))
		{
		  gdfromBox.addItem("11");
		} 
		 
		if (gr12 != null && gr12.equals("Y"))
		{
		  gdfromBox.addItem("12");
		} 
		 
		// The thru list repeats the same tests so that highgd ends on the highest flagged grade
		// and becomes the default thru choice. Example: with only gr0 through gr5 set to "Y", the
		// thru list is 00 to 05 and 05 is selected; if no flag is "Y", highgd keeps its earlier
		// value.
		if (pk)
		{
		  gdthruBox.addItem("-1");
		  highgd = "-1";
		} 
		 
		if (gr0 != null && gr0.equals("Y"))
		{
		  gdthruBox.addItem("00");
		  highgd = "00";
		} 
		 
		if (gr1 != null && gr1.equals("Y"))
		{
		  gdthruBox.addItem("01");
		  highgd = "01";
		} 
		 
		if (gr2 != null && gr2.equals("Y"))
		{
		  gdthruBox.addItem("02");
		  highgd = "02";
		} 
		 
		if (gr3 != null && gr3.equals("Y"))
		{
		  gdthruBox.addItem("03");
		  highgd = "03";
		} 
		 
		if (gr4 != null && gr4.equals("Y"))
		{
		  gdthruBox.addItem("04");
		  highgd = "04";
		} 
		 
		if (gr5 != null && gr5.equals("Y"))
		{
		  gdthruBox.addItem("05");
		  highgd = "05";
		} 
		 
		if (gr6 != null && gr6.equals("Y"))
		{
		  gdthruBox.addItem("06");
		  highgd = "06";
		} 
		 
		if (gr7 != null && gr7.equals("Y"))
		{
		  gdthruBox.addItem("07");
		  highgd = "07";
		} 
		 
		if (gr8 != null && gr8.equals("Y"))
		{
		  gdthruBox.addItem("08");
		  highgd = "08";
		} 
		 
		if (gr9 != null && gr9.equals("Y"))
		{
		  gdthruBox.addItem("09");
		  highgd = "09";
		} 
		 
		if (gr10 != null && gr10.equals("Y"))
		{
		  gdthruBox.addItem("10");
		  highgd = "10";
		} 
		 
		if (gr11 != null && gr11.equals("Y"))
		{
		  gdthruBox.addItem("11");
		  highgd = "11";
		} 
		 
		if (gr12 != null && gr12.equals("Y"))
		{
		  gdthruBox.addItem("12");
		  highgd = "12";
		  
		} 
		
		gdthruBox.setSelectedItem(highgd);
         
		}
      }
      myYear=schoolYearS;
      // Throws NumberFormatException for a non-numeric or empty year, which ends this method
      // before the year and district lists are rebuilt.
      Integer YearInt = new Integer(schoolYearS); 
      
      // The year code's last two characters become the ending calendar year of the session.
      // Example: "1112" gives 2012, so earlyYear is 2007, lateYear is 2014, and the list runs from
      // "0607" to "1314" after a leading blank entry.
      String initialYear="20"+schoolYearS.substring(2,schoolYearS.length());
      int getRange = Integer.parseInt(initialYear);
      int earlyYear = getRange - 5;
      int lateYear = getRange + 2;
      int nextYear = getRange + 1;
      Integer thing1 = new Integer(nextYear);
      Integer thing2 = new Integer(nextYear+1);
      Object Space = " ";
      // Guards the yrCombo listener while items are removed and added, since a JComboBox fires an
      // action event whenever its selected item changes.
      settingYrBool = true;
      yrCombo.removeAllItems();
      yrCombo.addItem (Space);
      Integer LastYearInt = new Integer((earlyYear -1));
      String firstYear = LastYearInt.toString();
      String tmpYrS = "";String myTmpYrS = "";
      // yrNdex is incremented before the comparison, so it already counts the blank entry at index
      // 0. Example: for "1112", i = 2012 gives yrNdex 6, and index 6 holds "1112".
      int yrNdex = 0;for (int i = earlyYear; i < (lateYear + 1);i++)
      {
        YearInt = new Integer(i);
        String secondYear = YearInt.toString();
        // Each entry joins the last two digits of the previous year and of the current year, so
        // consecutive years form codes like "0708".
        yrCombo.addItem((firstYear.substring(firstYear.length()- 2,firstYear.length()) + secondYear.substring(secondYear.length()- 2,secondYear.length())));
        tmpYrS = "";tmpYrS = tmpYrS + i;
        yrNdex++;
        
        myTmpYrS = "";
        myTmpYrS = myTmpYrS + firstYear.substring(firstYear.length()- 2,firstYear.length()) + secondYear.substring(secondYear.length()- 2,secondYear.length());
        if (myTmpYrS.equals(schoolYearS))
        {
          try
          {
            yrCombo.setSelectedIndex(yrNdex);
          } catch (Exception setYearEx)
          {
            System.out.println("exception setYearEx is:  " + setYearEx);
            System.out.println("unable to set year combobox for year:  " + schoolYearS);
            System.out.println("used index (yrNdex):  " + yrNdex);
          }
        }
        
        // The current year becomes the first half of the next entry.
        firstYear = secondYear;
      }
      
      settingYrBool = false;
      
      yrCombo.setPreferredSize(new Dimension(20, 19));
      
      boolean pass = false;
      String district = "";

      // Collects every distinct spdistrict from sponsor. rs.first() moves to the first row and the
      // do-while reads that row before advancing; on an empty table the first getString throws and
      // the outer catch leaves the list empty.
      districts = new Vector(1,1);
      String selectHm = "SELECT DISTINCT spdistrict FROM sponsor";
      try{
             rs = stmt.executeQuery(selectHm);
             try{
       rs.first();
      }
      catch (SQLException sqle2){}
         
       do
       {
        district = rs.getString ("spdistrict");
        districts.addElement (district);
        pass = false;
        if(rs.next()){pass = true;}
      }while(pass);
             
             try{
       rs.close();
      }
         catch (SQLException sqle2){}
             }
             catch (SQLException sqle)
             {
      
      }
      
      // Guards the dstCombo listener while the list is rebuilt, since adding the first item to an
      // empty combo selects it and fires an action event.
      settingYrBool = true;
      dstCombo.removeAllItems();
      length = districts.size();
       for (int k =0;k<length;k++)
       {
        dstCombo.addItem(districts.elementAt(k));
        // The session's district is selected when present; for a per-user account the combo is
        // then disabled so it cannot change.
        if (districts.elementAt(k).equals(myDistrict))
        {
          dstCombo.setSelectedIndex(k);
          if (hasKP)
          {
            dstCombo.setEnabled(false);
          }
        }
       }
      // Adds a blank entry at the top that lets the user clear the district; inserting it does not
      // change the current selection.
      dstCombo.insertItemAt("  ",0);
      settingYrBool = false;

      // Only the list for the active mode is loaded; on the constructor's call teacher is true and
      // counselor false.
      if (teacher)
      {
  try
  {
    
    this.loadTeachers();
  } catch (Exception e)
       {
       
  } 
      }
    
      if (counselor)
      {
        try
        {
          this.loadCounselors();
        } catch (Exception e)
    {    
        }
      }
      loaded=true;    
  }

  /**
   * Refills both name-range combos with the distinct homeroom values for the current year and
   * district. When there are rows, a blank entry goes first and the thru box ends on the last
   * name, so the default range runs from blank to last; getHTeas trims the blank to an empty lower
   * bound, which every non-blank name passes. With no rows both combos stay empty, and every
   * exception is swallowed.
   */
  private void loadTeachers() throws Exception
  {
    querystrSQL = "select DISTINCT sthomeroom from stu0001 where styear = '" +
                  schoolYearS + "' and stdistrict = '"+myDistrict+"' order by sthomeroom";
    try
    {
      teafromBox.removeAllItems();
      teathruBox.removeAllItems();                 
      rs = stmt.executeQuery(querystrSQL);
      // last() returns false on an empty result, which skips the fill; beforeFirst then rewinds so
      // the loop starts at the first row.
      rs.last();
      if (rs.last())
      {
  	rs.beforeFirst();
  	teafromBox.addItem(" ");
  	teathruBox.addItem(" ");
        while (rs.next())
        {
  	  hmteacher = rs.getString("sthomeroom");
  	  if (hmteacher!=null)
  	    teafromBox.addItem(hmteacher);
  	  if (hmteacher!=null)
  	    teathruBox.addItem(hmteacher);
    	  if (hmteacher!=null)
    	  teathruBox.setSelectedItem(hmteacher);
        }
      }
    }
    catch (Exception teastue)
    {}
  }
  
  /**
   * Same as loadTeachers but over the counselor column, sharing the same two combos, so switching
   * mode replaces the name list.
   */
  private void loadCounselors() throws Exception
  {
    querystrSQL = "select DISTINCT stcounselor from stu0001 where styear = '" +
                  schoolYearS + "' and stdistrict = '"+myDistrict+"' order by stcounselor";
    try
    {
      teafromBox.removeAllItems();
      teathruBox.removeAllItems();                 
      rs = stmt.executeQuery(querystrSQL);
      rs.last();
      if (rs.last())
      {
  	    rs.beforeFirst();
  	    teafromBox.addItem(" ");
  	    teathruBox.addItem(" ");
        while (rs.next())
        {
  	      hmteacher = rs.getString("stcounselor");
  	      if (hmteacher!=null)
  	        teafromBox.addItem(hmteacher);
  	      if (hmteacher!=null)
  	        teathruBox.addItem(hmteacher);
          if (hmteacher!=null)
          teathruBox.setSelectedItem(hmteacher);
        }
      }
    }
    catch (Exception e)
    {
    }
  }

  /**
   * The version string is shown in the window title by buildTitle.
   */
  public String getVersion()
  {
      return("v0121031005 JW");
  }

  private void buildButtonBar()
  {
      buttonPanel.setBackground(butter);

      buttonPanel.add(buttonTerms,null);
      buttonPanel.add(buttonHelp,null);
      buttonPanel.add(buttonReport,null);
      buttonPanel.add(buttonSetup,null);
      buttonPanel.add(buttonClear,null);
      buttonPanel.add(buttonQuit,null);

      buttonPanel.setBorder(new BevelBorder(0));
  }

    /**
     * Builds stuTable with a single empty row under the titles that createTableHeaders appends to
     * headers, wrapped in the sorter field so column clicks sort it and BuildMessage can read the
     * sorted column.
     */
    public void buildTable()
    {
      this.createTableHeaders();
      int numCols = headers.size();
      Vector dummyv = new Vector(1,1);
      int maxcols = numCols-1;

      for(int ii=0;ii<numCols;ii++)
      {
          dummyv.addElement("");
      }
      Vector temprows = new Vector(1,1);
      temprows.addElement(dummyv);
      Object[][] obj = VOV2MDObjectArray.fixVector(temprows, temprows.size(), headers.size());  
      hroomcounsStuModel tableModel = new hroomcounsStuModel(obj,headers);
      
      // Unlike fetchResults, this stores the sorter in the field, which BuildMessage reads through
      // getSortColNum.
      sorter = new TableSorter(tableModel);
      stuTable = new JTable(sorter);
      sorter.addMouseListenerToHeaderInTable(stuTable);
      
      tableScroll = new JScrollPane(stuTable);
      
      tablePanel.setBackground(moss);
      tablePanel.setBorder(new BevelBorder(1));
      stuTable.setPreferredScrollableViewportSize(new Dimension(700, 430));
      
      for(int j=0;j <=maxcols;j++)
      {
          column = stuTable.getColumnModel().getColumn(j);

          this.setColumnWidth();

          tableScroll.setBackground(moss);
          tablePanel.add(tableScroll, BorderLayout.CENTER);
      }
            
    }
    
    /**
     * Fixes the widths of columns 0, 2, 5, 6 and 7 (Sidno 70, Gen 50, Grade 50, Teacher/Counselor
     * 150, School 50) by setting minimum and maximum to the same value, leaving columns 1, 3 and 4
     * free to resize; getColumn throws if the grid has fewer than eight columns.
     */
    public void setColumnWidth()
    {
    
      for(int j=0;j <=7;j++)
      {
          column = stuTable.getColumnModel().getColumn(j);
          stuTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
          if(j==0){column.setMinWidth(70); column.setMaxWidth(70);}
          if(j==2){column.setMinWidth(50); column.setMaxWidth(50);}
          if(j==5){column.setMinWidth(50); column.setMaxWidth(50);}
          if(j==6){column.setMinWidth(150); column.setMaxWidth(150);}
          if(j==7){column.setMinWidth(50); column.setMaxWidth(50);}
      }
    }

  /**
   * Wires every button to its handler; Clear Selection acts on myTable, the grid built by
   * createScreensTable, not on stuTable.
   */
  private void jbInit()
  {
      buttonSetup.addActionListener(new ActionListener()
        {
                  public void actionPerformed(ActionEvent e)
                  {
                     buttonSetup_actionPerformed(e);
                  }
      });
    setupbuttonQuit.addActionListener(new ActionListener()
        {
                  public void actionPerformed(ActionEvent e)
                  {
                     setupbuttonQuit_actionPerformed(e);
                  }
        });
    setupbuttonOK.addActionListener(new ActionListener()
        {
                  public void actionPerformed(ActionEvent e)
                  {
                     setupbuttonOK_actionPerformed(e);
                  }
        });
    teacherRB.addActionListener(new ActionListener()
    {
              public void actionPerformed(ActionEvent e)
              {
                 teacherRB_actionPerformed(e);
              }
    });
    counselRB.addActionListener(new ActionListener()
        {
                  public void actionPerformed(ActionEvent e)
                  {
                     counselRB_actionPerformed(e);
                  }
        });
   buttonTerms.addActionListener(new ActionListener()
        {
                  public void actionPerformed(ActionEvent e)
                  {
                     buttonTerms_actionPerformed(e);
                  }
        });
    buttonQuit.addActionListener(new ActionListener()
        {
                  public void actionPerformed(ActionEvent e)
                  {
                     buttonQuit_actionPerformed(e);
                  }
        });
    
    buttonHelp.addActionListener(new ActionListener()
        {
                  public void actionPerformed(ActionEvent e)
                  {
                     buttonHelp_actionPerformed(e);
                  }
        });
    
    buttonReport.addActionListener(new ActionListener()
        {
                  public void actionPerformed(ActionEvent e)
                  {
                     buttonReport_actionPerformed(e);
                  }
        });
    
    buttonClear.addActionListener(new ActionListener()
        {
                  public void actionPerformed(ActionEvent e)
                  {
                    myTable.getSelectionModel().clearSelection();
                  }
        });    
  }
  
  /**
   * The filler label pads the west side so the program title sits toward the center of the header
   * strip.
   */
  private void buildHeader()
  {
     headerfillerPanel.setBackground(moss);
     fillerLabel.setText("                            ");
     fillerLabel.setForeground(Color.black);
     headerfillerPanel.add(fillerLabel);
     programPanel.setBackground(moss);
     programLabel.setText("Home Room Rosters Report");
     programLabel.setForeground(Color.black);
     programPanel.add(programLabel);

     headerPanel.setBorder(new BevelBorder(1));
     headerPanel.setBackground(moss);

     headerPanel.add(headerfillerPanel, BorderLayout.WEST);
     headerPanel.add(programPanel, BorderLayout.CENTER);
  }
  
  /**
   * The center of the frame is tablePanel, where createScreensTable, fetchResults and buildTable
   * place their grids.
   */
  private void scnInit()
  {
    getContentPane().setLayout(borderLayout);
    getContentPane().add(headerPanel, BorderLayout.NORTH);
    getContentPane().add(tablePanel, BorderLayout.CENTER);
    getContentPane().add(buttonPanel, BorderLayout.SOUTH);
  }
  
  /**
   * Uses schoolname and schoolnumber, so it must run after openConnection has read them.
   */
  private void buildTitle()
  {
      setTitle("Home Room Rosters                            " + schoolname + " " + schoolnumber + "                 stHomeroomCounselAffidavit " + this.getVersion());
  }
  
  /**
   * Creates the one Statement every query shares, reads the school number and year from the last
   * sysfile row by recnum, then reads that school's sponsor row for its name, state and grade
   * flags. If no sponsor row is found, every grade flag becomes "Y", so the grade lists offer all
   * grades.
   */
  private void openConnection() throws Exception
  {

      try{
              stmt = PAMSFrame.getConnection().createStatement();
    }
        catch (SQLException sqle)
        {
          System.out.println("Error creating statement.");
        }

    // ---- get school and school year info ----
        querystrSQL="select syyear, syschool from sysfile order by recnum";

        try 
        {
          rs = stmt.executeQuery(querystrSQL);
          // The first last() positions the cursor; the if then repeats it to test whether any row
          // exists.
          rs.last();

          if (rs.last())
          {
            schoolnumber = rs.getString("syschool");
            schoolyear = rs.getString("syyear");
          }
          if (!rs.last())
          {
            System.out.println("No result Set Retrieved from System File");
          }
        } catch (SQLException sqle)
          {
            System.out.println("SQL Exception: " + sqle);
        }
        
        // Uses the year and school just read from sysfile; if sysfile had no row they keep their
        // empty initial values.
        querystrSQL="select * from sponsor where spyear = '"+schoolyear+"' and spschool = '"+schoolnumber+"'";
        System.out.println(querystrSQL);
        try
        {
          rs = stmt.executeQuery(querystrSQL);
          rs.last();

          if (rs.last()) 
          {
            schoolname = rs.getString("spname"); 
            schoolstate = rs.getString("spstate");
            preK = rs.getString("spgrpk");
            // Only preK falls back to "N" on null; the other flags stay null, which
            // populateComboBoxes treats as not offered.
            if (preK == null)
            {
              preK = "N";
            } 
            
            preKse = rs.getString("spgrpkse");
            
            preKinf = rs.getString("spgrpkinf");
            
            gr0 = rs.getString("spgr0");
            gr1 = rs.getString("spgr1");
            gr2 = rs.getString("spgr2");
            gr3 = rs.getString("spgr3");
            gr4 = rs.getString("spgr4");
            gr5 = rs.getString("spgr5");
            gr6 = rs.getString("spgr6");
            gr7 = rs.getString("spgr7");
            gr8 = rs.getString("spgr8");
            gr9 = rs.getString("spgr9");
            gr10 = rs.getString("spgr10");
            gr11 = rs.getString("spgr11");
            gr12 = rs.getString("spgr12");

            if (schoolname!=null)
    	      schoolname = schoolname.trim();
          } // end if rs.last()
            // last() is false only for an empty result, so this branch runs when the school has no
            // sponsor row.
            if (!rs.last()) 
            {
              System.out.println("No result Set Retrieved from Sponsor");
              preK = "Y";
              preKse = "Y";
              preKinf = "Y";
              gr0 = "Y";
              gr1 = "Y";
              gr2 = "Y";
              gr3 = "Y";
              gr4 = "Y";
              gr5 = "Y";
              gr6 = "Y";
              gr7 = "Y";
              gr8 = "Y";
              gr9 = "Y";
              gr10 = "Y";
              gr11 = "Y";
              gr12 = "Y";
            }
        } catch (SQLException sqle)
        {
          System.out.println("SQL Exception: " + sqle);
        }
    } 

    //Read Column Headers from charater string and place into vector headers
    public void createTableHeaders() 
    {
      String s = null;
      
      // Splits the title string on commas and trims each piece, so "  Last Name" becomes "Last
      // Name"; BuildHeader and BuildMessage match columns by these exact trimmed titles.
      StringTokenizer str = new StringTokenizer(columnHeaders, ",");
      
      int len = str.countTokens();
      for (int ii = 0; ii < len; ii++ ) 
      {
          s = str.nextToken();
          if (MiscFunctions.isEmptyOrNull(s)) 
          {
              s = ""; 
          } 
          else 
          {
            s = s.trim();
          } 
          headers.addElement(s);
      }
    }
    
    
  
/**
 * Disposing the frame also disposes the setup dialog, which this frame owns.
 */
void buttonQuit_actionPerformed(ActionEvent e)
{
   this.dispose();
}

  void setupbuttonQuit_actionPerformed(ActionEvent e) 
  {
    setupFrame.dispose();
  }
  
  /**
   * Runs the report: closes the setup dialog, queries the names, and shows one row per name. A
   * null result shows a message and a blank grid; first() puts the cursor on the first row, which
   * createHTeaVector needs because it reads before it advances.
   */
  void setupbuttonOK_actionPerformed(ActionEvent e) 
  {
    setupFrame.dispose();
    this.setVisible(true);
    myTeaStuRS = getHTeas();
    if (myTeaStuRS == null)
    {
      myDialog = new showDialog(this.getContentPane(), "No teachers were found matching your setup", true);
      createBlankTable();
    }
    else
    {
      try
      {
        myTeaStuRS.first();
        Vector teasV = new Vector(1,1);
        try
        {
          teasV = createHTeaVector(this.getContentPane());
        } catch (Exception createTeasVEx)
        {
          System.out.println("in setupbuttonOK_action, exception createTeasVEx is:  " + createTeasVEx);
          myDialog = new showDialog(this.getContentPane(), "Unable to create vector for screen display of teachers", true);
          createBlankTable();
        }
        // Only a non-empty vector replaces the grid; when createHTeaVector returns null it has
        // already shown its own message, and the grid on screen stays as it was.
        if ((teasV != null)&&(teasV.size() > 0))
        {
          this.createScreensTable(teasV);
        }
        teasV = null;
      } catch (Exception goteastufirstEx)
      {
        System.out.println("in setupbuttonOK_action, exception goteastufirstEx is:  " + goteastufirstEx);
        myDialog = new showDialog(this.getContentPane(), "NO teachers were found matching your setup", true);
        createBlankTable();
      }
    }
  }
  
  void buttonTerms_actionPerformed(ActionEvent e) 
  {
    // doTerms builds a new dialog on every press.
    this.termsD=doTerms();
    this.termsD.setVisible(true);
    this.termsD.requestFocus();
  }
  
  /**
   * Reshows the setup dialog without reloading the combos, so the previous picks remain.
   */
  void buttonSetup_actionPerformed(ActionEvent e) 
  {
    try
    {

    this.buildSetup();
    } catch (Exception a){a.printStackTrace();}
  }

    void buttonHelp_actionPerformed(ActionEvent e) 
    {
        // The wait cursor covers the creation of the help screen and is reset once the constructor
        // returns.
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        new ApplicationHelpScreen("helpstTeacherAff");
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }
  
  void buttonReport_actionPerformed(ActionEvent e) 
  {
    printToPrinter();
  }
  
  /**
   * Closes the terms dialog and returns focus to the main window.
   */
  void butt1_actionPerformed(ActionEvent e) 
  {
    termsD.setVisible(false);
    requestFocus();
    repaint();
  }
     
    /**
     * Switches to homeroom mode: the counselor flag must be cleared because populateComboBoxes
     * loads names for each flag that is set. After the first load, only the year, district and
     * name lists are rebuilt; school and grade picks stay.
     */
    void teacherRB_actionPerformed(ActionEvent e) 
    {
            setupFrame.setVisible(false);
            setupFrame.dispose();
            teacher = true;
            counselor = false;
            this.buildSetup();
  
            try
            {
                this.populateComboBoxes();
            } catch (Exception t)
      		  {
      		  }
           
            setupFrame.repaint();
    }
  
  /**
   * Switches to counselor mode the same way, but without first hiding or disposing the setup
   * dialog.
   */
  void counselRB_actionPerformed(ActionEvent e) 
  {
            teacher = false;
            counselor = true;
            this.buildSetup();
            try
            {
              this.populateComboBoxes();
            } catch (Exception t)
      		  {
                System.out.println("Finished Loading Counselors");
      		  }
  }
    

  /**
   * Reads the text file "terms" from the working directory line by line into a read-only text pane
   * and returns the dialog; when the file is missing or cannot be read it shows an error and
   * returns null.
   */
  public JDialog doTerms()
  {
      FileReader fr = null;
    BufferedReader br = null;
    SimpleAttributeSet style = new SimpleAttributeSet();
    JDialog jd = new JDialog(fm, "Terms of Use", false);
    Container jp = jd.getContentPane();
    jp.setLayout(new BorderLayout(5, 5));
    JTextPane jtp = new JTextPane();
    Document doc = jtp.getDocument();
    jp.add(jtp);
    jtp.setEditable(false);
    jtp.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.LOWERED));
      try
      {
          fr = new FileReader("terms");
      }
      catch(FileNotFoundException e)
      {
          opt=new JOptionPane("Terms of Use File NOT Found!",JOptionPane.ERROR_MESSAGE);
          JDialog msg=opt.createDialog(pane,"Error");
          msg.show();
          return null;
      }
    br = new BufferedReader(fr);
    StyleConstants.setFontSize(style, 12);
    StyleConstants.setForeground(style, java.awt.Color.black);
    try
    {
          String line;
          while((line = br.readLine()) != null)
          {
              // Each line is appended at the current end of the document with the 12-point black
              // style, followed by a newline that readLine stripped.
              doc.insertString(doc.getLength(), line+"\n", style);
          }
    }
    catch(BadLocationException be)
      {}
    catch(IOException e)
      {
          opt=new JOptionPane("Error reading Terms of Use File!",JOptionPane.ERROR_MESSAGE);
          JDialog msg=opt.createDialog(pane,"Error");
          msg.show();
          return null;
      }
    JScrollPane jsp = new JScrollPane(jtp,
                        JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
                        JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
    jp.add(jsp,BorderLayout.CENTER);
    JPanel bp = new JPanel(new FlowLayout(FlowLayout.CENTER,0,0));
    bp.add(butt1);
    butt1.addActionListener(
      new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          butt1_actionPerformed(e);
        }
      });
    jp.add(bp,BorderLayout.SOUTH);
    jd.setLocation(70, 70);
    jd.setSize(640,480);
    return jd;
  }

  /**
   * Opens txt/stTeachAffidavit.txt, replacing any existing content, and writes one fixed line to
   * it.
   */
  public void saveSetup()
  {
    FileWriter fw = null;
    BufferedWriter bw = null;
    try
    {
      fw = new FileWriter("txt/stTeachAffidavit.txt");
    }
    catch (IOException e)
    {
      System.out.println("Cannot create file");
    }
    bw = new BufferedWriter(fw);
    
    try
    {
      bw.write("The Write is Working");
      bw.newLine();
      bw.flush();
    } catch (IOException e)
    {
      
    }
  }
   
  /**
   * Shows a small "please wait" dialog and starts run() on a new thread held in t, so the report
   * text is built off the calling thread.
   */
  void printToPrinter()
   {
     PrintingFrame.getContentPane().add(PrintingPanel);
     PrintingPanel.add(PrintingLabel);
     PrintingFrame.setSize(300,75);
     PrintingFrame.setVisible(true);
     PrintingFrame.setLocation(250,250);
     t = new Thread(this);
     t.start();
   }
   
  /**
   * Builds the header, then the body that starts with that header, and hands both to
   * EmpFormPrinter with layout "l"; a failure from the printer is reported through master's error
   * list, and the wait dialog is hidden after the printer call returns or fails.
   */
  public void run()
   {
     String header = this.BuildHeader();
     String message = this.BuildMessage(header);
     String layout = "l";
     try
     {
       EmpFormPrinter mess = new EmpFormPrinter(message,layout,header);
     }
     catch (Exception excp)
     {
       master.addError("An Error Occuried while trying to print");
       master.SpitErrors();
     }
     PrintingFrame.setVisible(false);
   }
  
   /**
    * Appends one fixed-width line per row of stuTable to the given text, starting new groups with
    * a student count and a form feed. It prints the selected rows, or every row when nothing is
    * selected; columns are recognised by their titles, so renaming a title in columnHeaders
    * changes how it prints.
    */
   public String BuildMessage(String result)
   {
     // col_num becomes the sorter's sorted column, which decides whether page breaks follow that
     // column at the test below.
     col_num=sorter.getSortColNum();    
     System.out.println("Building Message");
     String colName = null;
     String fullname = null;
     String grade = null;
     String sidno = null;
     String gen = null;
     String hrteacher = null;
     String pbsave = null;
     String lname = null;
     String fname = null;
     String mname = null;
     String suffix = null;
     
     int stuCount = 0;
     int rowCount = 0;
     int colCount = 0;
     int row = 0;
     int col = 0;
     int resultlen = 0;
     boolean endLine=false;
     rowCount = stuTable.getRowCount();
     colCount = stuTable.getColumnCount();
     int[] selectedRows = stuTable.getSelectedRows();
     int last=selectedRows.length;
     boolean All=false;
     // With no selection every row index is listed in order, and All also turns on the per-name
     // totals in the Teacher/Counselor branch.
     if(selectedRows.length==0)
     {
      last=rowCount;
      selectedRows=new int[rowCount];
      All=true;
      for(int i=0;i<last;i++)
      {
        selectedRows[i]=i;
      }
     }
     // pbsave is seeded from row 0 of the break column, so the first row never triggers a break.
     pbsave = (String)stuTable.getValueAt(row,col_num);
     
     try
     {
       stuCount=1;
       for (int part=0; part<(last);part++)
       {
         row=selectedRows[part];
         // A break on change of the sorted column applies only when that column index is above 4
         // (Grade, Teacher/Counselor or School in the eight-column layout). Example: sorted on
         // School with rows 101, 101, 102, the third row first writes the count 2 and a form feed,
         // then restarts the count at 1.
         if ((col_num>4)&&(!pbsave.equals(stuTable.getValueAt(row, col_num))))
         {
           result = result + "\n";
           result=result + "Total Number of Students In Class: "+stuCount;
           result = result + "\f";
           stuCount=1;
           pbsave = (String)stuTable.getValueAt(row,col_num);
         }
         endLine=false;
         for(col=0;col < colCount;col++)
         {
           colName = stuTable.getColumnName(col);
           if (colName.equals("Sidno"))
           {
             if (stuTable.getValueAt(row, col) != null)
             {
               sidno = (String)stuTable.getValueAt(row, col);
               sidno = sidno.trim();
               int len = sidno.length();
               // Pads to exactly nine characters: "1234" gets five spaces, and a longer id is cut
               // to nine; a null id prints nine spaces.
               for (int a = 1; a <= 9-len; a++)
               {
                 sidno = sidno + " ";
               }
               if (sidno.length() > 9)
               {
                 sidno = sidno.substring(0, 9);
               }
             }
             if (stuTable.getValueAt(row, col) == null)
             {
               sidno = "         ";
             }
             result = result + sidno + " | ";
           }
           else if (colName.equals("Grade"))
           {
             if (stuTable.getValueAt(row, col) != null)
             {
               grade = (String)stuTable.getValueAt(row, col);
               grade = grade.trim();
               int len = grade.length();
               for (int a = 1; a <= 5-len; a++)
               {
                 grade = grade + " ";
               }
               if (grade.length() > 5)
               {
                 hrteacher = hrteacher.substring(0, 5);
               }
             }
 	        if (stuTable.getValueAt(row, col) == null)
 	        {
 	          grade = "     ";
 	        }
 	        result = result + grade + " | ";
           }
           else if (colName.equals("Last Name"))
           {
             if (stuTable.getValueAt(row, col) != null)
             {
               lname = (String)stuTable.getValueAt(row, col);
               // The Gen value in the next column is joined to the last name here, which is why
               // the Gen branch below prints nothing; this relies on Gen sitting right after Last
               // Name. Example: "Smith" and "Jr" give "Smith Jr" padded to 15.
               gen = (String)stuTable.getValueAt(row, (col+1));
               if (gen != null)
               {
                 gen = " " + gen.trim();
               } 
               if (gen == null)
               {
                 gen = "";
               } 
               lname = lname.trim() + gen;

               int len = lname.length();
               for (int a = 1; a <= 15-len; a++)
               {
                 lname = lname + " ";
               }
               if (lname.length() > 15)
               {
                 lname = lname.substring(0, 15);
               }
             }
	          if (stuTable.getValueAt(row, col) == null)
            {
              lname = "               ";
            }
            result = result + lname + " | ";
           }
           else if(colName.equals("First Name"))
           {
	     if (stuTable.getValueAt(row, col) != null)
	     {
	       fname = (String)stuTable.getValueAt(row, col);
	       fname = fname.trim();
	       int len = fname.length();
	       for (int a = 1; a <= 15-len; a++)
	       {
	         fname = fname + " ";
		    }
		    if (fname.length() > 15)
		    {
		      fname = fname.substring(0, 15);
		    }
		  }
 		  if (stuTable.getValueAt(row, col) == null)
 		  {
 		    fname = "               ";
 		  }
 		  result = result + fname + " | ";
           }
           else if(colName.equals("Middle Name"))
           {
             if (stuTable.getValueAt(row, col) != null)
   	  {
   	    mname = (String)stuTable.getValueAt(row, col);
   	    mname = mname.trim();
   	    int len = mname.length();
   	    for (int a = 1; a <= 15-len; a++)
   	    {
   	      mname = mname + " ";
   	    }
   		if (mname.length() > 15)
   		{
   		  mname = mname.substring(0, 15);
   		}
   	  }
   	  if (stuTable.getValueAt(row, col) == null)
   	  {
   	    mname = "               ";
   	  }
   	  result = result + mname + " | ";
             }
           else if(colName.equals("School"))
           {
             if (stuTable.getValueAt(row, col) != null)
   	  {
   	    mname = (String)stuTable.getValueAt(row, col);
   	    mname = mname.trim();
   	    int len = mname.length();
   	    // School is padded or cut to eight characters, but a null school prints fifteen spaces.
   	    for (int a = 1; a <= 8-len; a++)
   	    {
   	      mname = mname + " ";
   	    }
   		if (mname.length() > 8)
   		{
   		  mname = mname.substring(0, 8);
   		}
   	  }
   	  if (stuTable.getValueAt(row, col) == null)
   	  {
   	    mname = "               ";
   	  }
   	  result = result + mname + " | ";
             }
           else if(colName.equals("Teacher/Counselor"))
           {
             if (stuTable.getValueAt(row, col) != null)
             {
               fname = (String)stuTable.getValueAt(row, col);
               // In all-rows mode a group ends when the next row has a different name or this is
               // the last row, so totals follow name changes only when the rows are sorted by
               // name.
               if(All)
               {
                   if(row<=(rowCount-2))
                   {
                       if(fname.equals(stuTable.getValueAt(row + 1, col)))
                       {
                       }
                       else
                       {
                           endLine=true;
                       }
                   }
                   else
                   {
                       endLine=true;
                   }
               }
               fname = fname.trim();
               int len = fname.length();
               for (int a = 1; a <= 17-len; a++)
               {
                 fname = fname + " ";
               }
               if (fname.length() > 17)
               {
                 fname = fname.substring(0, 17);
               }
             }
             if (stuTable.getValueAt(row, col) == null)
             {
               fname = "               ";
             }
             result = result + fname + " | ";
           }
           else if (colName.equals("Gen") )
           {
             result = result + "";
             
           }
           else
           {
             // Columns with no branch of their own are printed as they are, with an empty string
             // for null.
             if (stuTable.getValueAt(row, col) == null)
             {
               result = result + "";
             }
             else
             {
               result = result + stuTable.getValueAt(row, col);
             }
             // This trim acts on the whole accumulated report text, not only on this cell.
             result = result.trim();
             result = result + " | ";
           }
         }
         // stuCount starts at 1 and rises once per row that does not end a group, so at the
         // group's last row it equals the group size. Example: three rows for one name give 2,
         // then 3, and the third row writes "Total Number of Students In Class: 3".
         if(endLine)
         {
             result = result + "\n\n";
             result=result + "Total Number of Students In Class: "+stuCount;
             // A form feed follows every total except the one after the final row.
             if (row<rowCount-1)
                result = result + "\f";
             stuCount=1;
         }
         else
         {
             result = result + "\n";
             stuCount++;
         }
         fullname = null;
       }
     }
     catch (ArrayIndexOutOfBoundsException aioobe)
     {
       System.out.println("WENT 1 TOO FAR IN PRINT");
     }
     return result;
   }

   /**
    * Builds the page header: a date and time line with the school name and site number, the report
    * title, and the column titles padded to the same widths BuildMessage uses.
    */
   public String BuildHeader()
   {
     String header = null;
     String colName = null;
     String longname = null;
     String repdate = null;
     String reptime = null;
     SimpleDateFormat dateform = new SimpleDateFormat();
     SimpleDateFormat timeform = new SimpleDateFormat();
     String dateformat = "MM/dd/yyyy";
     String timeformat=" hh:mm ";
     String currtime = null;
     String currdate = null;
     GregorianCalendar realDate = new GregorianCalendar();
     // Three seconds are added to the current time before it is formatted.
     realDate.add(java.util.Calendar.SECOND, 3);
     dateform.applyPattern(dateformat);
     currdate = dateform.format(realDate.getTime());
     timeform.applyPattern(timeformat);
     currtime = timeform.format(realDate.getTime());
     repdate = "Date:"+currdate+" "+currtime;
     System.out.println("currtime = "+currtime);
     System.out.println("repdate  = "+repdate+" length = "+repdate.length());
     String blank = "";
     schname = schoolname.trim();
     schname = schname+"  Site # "+schoolnumber;
     // Spaces between the date and the school name are half of what is left of 80 characters.
     // Example: "Date:" plus a 10-character date, a space and the 7-character " hh:mm " time make
     // 23 characters; a 20-character name plus "  Site # " and a 3-digit number make 32, so (80 -
     // 23 - 32) / 2 gives 12 spaces.
     for (int add =0;add<(80-repdate.length()-schname.length())/2;add++)
     {
       blank = blank+" ";
     }
     longname = repdate+blank+schname;
     System.out.println("Schname = "+longname);
     header=longname+" \n";
     header=header+"                                     Home Room Teacher Rosters \n";
     int row =0;
     int col =0;
     int colCount =0;
     colCount = stuTable.getColumnCount();
     for (col=0;col < colCount; col++)
     {
      colName = stuTable.getColumnName(col);
      if(colName.trim().equals("Sidno"))
      {
         // The padded titles match the field widths in BuildMessage: nine for Sidno and fifteen
         // for each name, each followed by " | "; Gen gets no title because its value is printed
         // with the last name.
         header = header+"Sidno    "+" | ";
      }
        else if (colName.trim().equals("Gen"))
        {
          
        }
        else if(colName.trim().equals("Last Name"))
        {
          header = header + "Last Name       | ";
        }
        else if(colName.trim().equals("First Name"))
        {
          header = header + "First Name      | ";
        }
        else if(colName.trim().equals("Middle Name"))
        {
          header = header + "Middle Name     | ";
        }
        else if(colName.trim().equals("School"))
        {
          header = header + "School   | ";
        }
        else
        {
          // Grade and Teacher/Counselor are printed unpadded with a separator, so their titles are
          // not aligned to the 5 and 17 character fields below them.
          header = header + colName;
          header = header+" | ";
        }
     }
     header = header + "\n";
     return header;
   }

     public void mouseClicked(MouseEvent me) 
     {
     }

     public void mouseReleased(MouseEvent me) 
     {
     }

     /**
      * Only a press on the as-of date field that the system counts as a double click opens the
      * date picker.
      */
     public void mousePressed(MouseEvent me) 
     {
          Object obj = me.getSource();
          if ((me.getClickCount()>1)&&(obj == asofDateText))
       				{
               this.showDate(asofDateText);
	                   }
	  }

	  public void mouseExited(MouseEvent me) 
	  {
	  }

	  public void mouseEntered(MouseEvent me) 
	  {
    }
    
 /**
  * Passes the field's trimmed text to GetADate, formats the picked date with FormatDate, then runs
  * it through MiscFunctions.makeDate before writing it back. When a step fails, an error dialog is
  * shown and an empty string goes on to the next step.
  */
 public void showDate(JTextField datetxt)
 {
     String curDateStr = datetxt.getText();
     if (curDateStr!=null)
     {
       curDateStr = curDateStr.trim();
     }
     String newDateStr = "";
     try
     {
       GetADate newDate = new GetADate(curDateStr);
       newDateStr = newDate.UsersInputDate;
     }
     catch (Exception e)
     {
       String msg = "Could not find class GetADate";
       this.showErrorDialog("Class Not Found Error", msg);
     }
	  if (newDateStr == null)
     {
	     newDateStr = "";
     }
     String formDateStr = "";
     try
     {
       FormatDate fd = new FormatDate(newDateStr);
       formDateStr = fd.returnFormattedDate;
     } catch (Exception e)
     {
       String msg = "Could not find class FormatDate";
       this.showErrorDialog("Class Not Found Error", msg);
     }
     String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);
     datetxt.setText(finDateStr);
 }
 
  /**
   * Shows a modal error message centered on this frame.
   */
  private void showErrorDialog(String title, String message) {
    JOptionPane.showMessageDialog(this, message, title, JOptionPane.ERROR_MESSAGE);
  }
  
  Master master = null;
  /**
   * The printing thread started by printToPrinter.
   */
  Thread t;

  Toolkit tk = Toolkit.getDefaultToolkit();
  int screenHeight = 0;
  int screenWidth = 0;  

  /**
   * Pattern used both for the default as-of date and, through the field's text, for the stldate
   * comparison.
   */
  SimpleDateFormat tsdf = new SimpleDateFormat("MM/dd/yyyy");
  Color moss = new Color(102, 153, 153);
  Color butter = new Color(250, 251, 206);

  /**
   * Titles used by fetchResults, buildTable and printing; createTableHeaders appends to it.
   */
  Vector headers = new Vector(1, 1);
  Vector rows = new Vector(1, 1);
  Vector columns = new Vector(1, 1);
  Vector dummy = new Vector(1, 1);
  Vector tempRows = new Vector(1, 1);
  
  Object stuData = null;
  int numCols, maxCols, numcols, maxcols;
  BorderLayout borderLayout = new BorderLayout();
  TableColumn column;
  
  /**
   * Eight titles in the same order as the columns selected by fetchResults; the print code matches
   * these exact names after trimming.
   */
  String columnHeaders = "Sidno,  Last Name, Gen, First Name, Middle Name, Grade, Teacher/Counselor, School";
  JScrollPane tableScroll = null;
  /**
   * The grid that BuildHeader and BuildMessage read; it is filled by fetchResults or buildTable,
   * not by the setup OK flow.
   */
  JTable stuTable = null;
  TableSorter sorter = null;
  private VOV2MDObjectArray  objArray = new VOV2MDObjectArray();
  boolean setupOpen=false;
  
  /**
   * Exactly one of teacher and counselor is true after either radio handler runs; they choose the
   * column that queries group by.
   */
  boolean teacher=false;
  boolean counselor=false;
  /**
   * Becomes true at the end of the first complete populateComboBoxes call, after which the school
   * and grade lists are not rebuilt.
   */
  boolean loaded=false;
  private static JFrame fm = null;
  private static JOptionPane opt = null;
  private static Container pane = null;

  JPanel headerPanel = new JPanel(new BorderLayout());
  JPanel programPanel = new JPanel();
  JPanel headerfillerPanel = new JPanel();
  JPanel criterionPanel = new JPanel();
  JPanel tablePanel = new JPanel();

  JPanel setupPanel = new JPanel(new GridLayout(8,1,10,1));
  JPanel schPanel = new JPanel(new GridLayout(1,5,5,2));
  JPanel gdPanel = new JPanel(new GridLayout(1,5,5,2));
  JPanel asofPanel = new JPanel(new GridLayout(1,5,5,2));
  JPanel teacounPanel = new JPanel(new GridLayout(1,4,5,2));
  JPanel tealabelPanel = new JPanel(new GridLayout(1,2,5,2));
  JPanel teapickPanel = new JPanel(new GridLayout(1,3,5,2));
  JPanel setupbuttonPanel = new JPanel(new GridLayout(1,5,5,2));

  PAMSLabel asofLabel = new PAMSLabel("Active As Of ");
  PAMSLabel asofblank1Label = new PAMSLabel(" ");
  PAMSLabel asofblank2Label = new PAMSLabel(" ");
  PAMSLabel asofblank3Label = new PAMSLabel(" ");
  java.util.Date currentDate = new java.util.Date();
  JTextField asofDateText = new JTextField(20);
  String asofDate = "";
  PAMSLabel teaLabel1 = new PAMSLabel("  Teacher/Counselor From");
  PAMSLabel teaLabel2 = new PAMSLabel("                 Teacher/Counselor Thru");
  PAMSLabel setupblankLabel1 = new PAMSLabel();
  PAMSLabel setupblankLabel2 = new PAMSLabel();
  PAMSLabel setupblankLabel3 = new PAMSLabel();
  JButton setupbuttonOK = new JButton("OK");
  JButton setupbuttonQuit = new JButton("Quit");
  JPanel buttonPanel = new JPanel(new FlowLayout());
  JPanel spacerPanel = new JPanel();
  JLabel programLabel = new JLabel();
  JLabel fillerLabel = new JLabel();
  JLabel spacerLabel = new JLabel();
  PAMSLabel schoolLabel = new PAMSLabel("School ");
  PAMSLabel schfromLabel = new PAMSLabel("From ");
  PAMSLabel schthruLabel = new PAMSLabel("Thru ");
  JComboBox schfromBox = new JComboBox();
  JComboBox schthruBox = new JComboBox();
  PAMSLabel gradeLabel = new PAMSLabel("Grades ");
  PAMSLabel gdfromLabel = new PAMSLabel("From ");
  PAMSLabel gdthruLabel = new PAMSLabel("Thru ");
  JComboBox gdfromBox = new JComboBox();
  JComboBox gdthruBox = new JComboBox();
  JRadioButton teacherRB = new JRadioButton("Teacher");
  JRadioButton counselRB = new JRadioButton("Counselor");
  PAMSLabel teacounblankLabel1 = new PAMSLabel("  ");
  PAMSLabel teacounblankLabel2 = new PAMSLabel("  ");
  PAMSLabel teacounblankLabel3 = new PAMSLabel("  ");
  ButtonGroup pickGroup = new ButtonGroup();
  PAMSLabel pickblankLabel1 = new PAMSLabel(" ");
  JComboBox teafromBox = new JComboBox();
  JComboBox teathruBox = new JComboBox();
  JDialog PrintingFrame = new JDialog();
  JPanel PrintingPanel = new JPanel();
  JLabel PrintingLabel = new JLabel("Preparing to print, please wait...");
  JButton buttonReport = new JButton("Print Report");
  JButton buttonClear = new JButton("Clear Selection");
  JButton buttonQuit = new JButton("Quit");
  JButton buttonSetup = new JButton("Setup");
  JButton buttonHelp = new JButton("Help");
  JButton buttonTerms = new JButton("Terms of Use");
  private JDialog termsD = null;
  private JButton butt1 = new JButton("OK");
  private datatabDB datatab = null;
  
  /**
   * Owned by this frame and non-modal; disposing the frame also closes it.
   */
  public JDialog setupFrame = new JDialog(this,"Home Room Rosters", false);
  /**
   * Static, so every instance shares it; 6 is the Teacher/Counselor column in the eight-column
   * layout, and BuildMessage replaces it with the sorter's column.
   */
  public static int col_num = 6;
  String querystrSQL = "";
  /**
   * The single Statement for every query; running a new query on it closes the previous result
   * set.
   */
  Statement stmt;
  String schoolstate = "";
  String schoolname = "";
  String schoolnumber = "";
  String schoolyear = "";
  /**
   * Scratch result set reused by most queries in turn.
   */
  ResultSet rs;
  String displayon = "";
  String hmteacher = "";
  String schname = "";
  /**
   * Highest grade flagged for the school; it becomes the default thru grade.
   */
  String highgd = "";
  String lowgd = "";
  String highsch = "";
  String lowsch = "";
  String hightea = "";
  String lowtea = "";
  String preK;
  String preKse;
  String preKinf;
  /**
   * Sponsor grade flags; a value of "Y" offers that grade in the grade lists.
   */
  String gr0, gr1, gr2, gr3, gr4, gr5="", gr6, gr7, gr8, gr9, gr10, gr11, gr12="";
  
  private SysFile  sysData = null;
  
  /**
   * Year code used by every query; the year combo listener replaces it.
   */
  private String schoolYearS="";
  private String schoolNumberS="";
  private String schoolDistrictS="";
  private String Permit="RW";
  private String myYear="";
  /**
   * District for queries; empty means getHTeas adds no district filter.
   */
  private String myDistrict="";
  /**
   * True when rights came from secadd, which binds the school and district choices.
   */
  private boolean hasKP=false;
  private PAMSLabel yrLabel = new PAMSLabel("Session: ");
  private PAMSLabel dstLabel = new PAMSLabel("District: ");
  private PAMSLabel blankLabel = new PAMSLabel(" ");
  private JComboBox yrCombo = new JComboBox();
  private JComboBox dstCombo = new JComboBox();
  private JPanel  yrPanel = new JPanel(new GridLayout(1,5,5,2));
  private Vector districts = new Vector(1, 1);
  private int length = 0;
  /**
   * While true, the year and district listeners ignore events raised by rebuilding their lists.
   */
  boolean settingYrBool = false;

  /**
   * Result of getHTeas, read by createHTeaVector; it must be read before the shared Statement runs
   * another query.
   */
  ResultSet myTeaStuRS=null;
  Vector myTblHeadersV; // -- the table's header titles
  /**
   * Set only for per-user accounts, so every other user keeps "" and always gets a school range
   * filter in getHTeas.
   */
  String origSchoolS = "";
  JScrollPane myTblScroll=new JScrollPane();
  /**
   * The grid actually shown after a setup run, and the one Clear Selection acts on.
   */
  JTable myTable = new JTable();
  showDialog myDialog;
  TableSorter tableSorter;

  // doubles single quotes so a value can sit inside a quoted SQL literal
  private static String escapeSql(String value)
  {
    // A null value stays null, and string concatenation then writes the four letters "null" inside
    // the quotes, so an unset combo becomes a literal compared against the column.
    if (value == null)
      return null;
    return value.replace("'", "''");
  }

  /**
   * Builds and runs the query for the active mode: distinct name, school, district, gender, ethnic
   * code and grade for the year, limited by name range, as-of date, grade range, district and
   * school range, ordered by name then school. Returns null after showing a message when the query
   * fails.
   */
  ResultSet getHTeas()
  {
    ResultSet returnRS = null;
    String selectS = "";
    // Selects the grouping column: sthomeroom in teacher mode, stcounselor otherwise.
    String typeS = "sthomeroom";
    if (!teacher)
      typeS = "stcounselor";

    String fromsch=null;
    String thrusch=null;
    String fromgrd=null;
    String thrugrd=null;
    String fromtea=null;
    String thrutea=null;

    String asofDate = new String(asofDateText.getText());
    if (asofDate==null)
      asofDate = "";
    asofDate = asofDate.trim();
    // the deprecated Date(String) constructor rejects an unparsable date
    new Date(asofDate);

    fromsch = (String) schfromBox.getSelectedItem();
    thrusch = (String) schthruBox.getSelectedItem();
    fromgrd = (String) gdfromBox.getSelectedItem();
    thrugrd = (String) gdthruBox.getSelectedItem();
    fromtea = (String) teafromBox.getSelectedItem();
    thrutea = (String) teathruBox.getSelectedItem();
    if (fromtea!=null)
      fromtea = fromtea.trim();
    if (thrutea!=null)
      thrutea = thrutea.trim();

    selectS = "select distinct " + typeS + ", stschool, stdistrict, stgender, stethnic, stgrade ";
    selectS = selectS + "from stu0001 where styear = '" + escapeSql(schoolYearS) + "' ";
    // Rows with an empty or null name are left out, so every returned row has a name to group on.
    selectS = selectS + "and (" + typeS + " <> '' and " + typeS + " is not null) ";
    selectS = selectS + "and (" + typeS + " >= '" + escapeSql(fromtea) + "' and " + typeS + " <= '" + escapeSql(thrutea) + "') ";
    selectS = selectS + "and (stldate >= '" + escapeSql(asofDate) + "' or stldate is null) ";
    selectS = selectS + "and (stold is null or stold = 'N') ";
    // Grade bounds are compared as two-digit strings, with "-1" handled apart. Example: from "-1"
    // thru "05" keeps grades "00" to "05" plus "-1"; both "-1" keeps only "-1"; "03" thru "07"
    // keeps "03" to "07" and never "-1".
    if ((Functions.atoi(fromgrd) == -1) && (Functions.atoi(thrugrd) == -1))
    {
      selectS = selectS + "and stgrade = '-1' ";
    }
    else if ((Functions.atoi(fromgrd) == -1) && (Functions.atoi(thrugrd) > -1))
    {
      selectS = selectS + "and ((stgrade >= '00' and stgrade <= '" + escapeSql(thrugrd) + "') or stgrade = '-1') ";
    }
    else
    {
      selectS = selectS + "and ((stgrade >= '" + escapeSql(fromgrd) + "' and stgrade <= '" + escapeSql(thrugrd)
              + "') and stgrade <> '-1') ";
    }
    if (myDistrict.length() > 0)
    {
      // The district filter is an equality test.
      selectS = selectS + "and stdistrict = '" + escapeSql(myDistrict) + "' ";
    }
    // Users not bound to school "700" always get the school range; a "700" account gets it only
    // when neither end of the range is "700", so choosing "700" at either end searches every
    // school.
    if (!origSchoolS.equals("700"))
    {
      selectS = selectS + "and (stschool >= '" + escapeSql(fromsch) + "' ";
      selectS = selectS + "and stschool <= '" + escapeSql(thrusch) + "') ";
    }
    else if (!fromsch.equals("700") && !thrusch.equals("700"))
    {
      selectS = selectS + "and (stschool >= '" + escapeSql(fromsch) + "' ";
      selectS = selectS + "and stschool <= '" + escapeSql(thrusch) + "') ";
    }
    // Sorting by name first keeps each name's rows together, which createHTeaVector relies on to
    // fold them into one entry.
    selectS = selectS + "order by " + typeS + ",stschool";
    System.out.println("selectS for selecting teachers is:  " + selectS);
    try
    {
      returnRS = stmt.executeQuery(selectS);
    } catch (Exception getTeasEx)
    {
      System.out.println("in 'getHTeas()', exception getTeasEx is:  " + getTeasEx);
      System.out.println("query in 'getHTeas()' was:  " + selectS);
      myDialog = new showDialog(this.getContentPane(), "Unable to access " + typeS + " teachers", true);
      returnRS = null;
    }
    return returnRS;
  }

  /**
   * Walks myTeaStuRS from its current row and makes one three-cell row (name, school, district)
   * for each new name, skipping blank names. Because the rows arrive sorted by name then school, a
   * name's entry carries its first school in that order. On any error it shows a message and
   * returns null.
   */
  Vector createHTeaVector(Container cont)
  {
    Vector returnV = new Vector(1,1);
    try
    {
      String teaS = "";
      String gdS = "";
      String ethS = "";
      String genderS = "";
      String lastteaS = "";
      String tmpSchS = "";
      String tmpDistS = "";
      int ttlwfI = 0;
      int ttlbfI = 0;
      int ttlwmI = 0;
      int ttlbmI = 0;
      int ttlfOI = 0;
      int ttlmOI = 0;
      int ttlwI = 0;
      int ttlbI = 0;
      int ttlOI = 0;
      int ttlprekI = 0;
      int ttlK = 0;
      int ttl00I = 0;
      int ttl01I = 0;
      int ttl02I = 0;
      int ttl03I = 0;
      int ttl04I = 0;
      int ttl05I = 0;
      int ttl06I = 0;
      int ttl07I = 0;
      int ttl08I = 0;
      int ttl09I = 0;
      int ttl10I = 0;
      int ttl11I = 0;
      int ttl12I = 0;
      int ttlOthGdI = 0;
      int ttlALLI = 0;
      // A do-while reads the current row before advancing, so the cursor must already be on the
      // first row; on an empty result the first read throws and the method returns null.
      do
      {
        if (teacher)
        {
          try
          {
            teaS = myTeaStuRS.getString("sthomeroom");
          } catch (Exception gethValEx)
          {
            System.out.println("in 'createHTeaVector', exception gethValEx is:  " + gethValEx);
            teaS = "";
          }
        }
        else
        {
          try
          {
            teaS = myTeaStuRS.getString("stcounselor");
          } catch (Exception getCValEx)
          {
            System.out.println("in 'createHTeaVector', exception getCValEx is:  " + getCValEx);
            teaS = "";
          }
        }
        if (teaS == null)
          teaS = "";
        teaS = teaS.trim();
        if (!teaS.equals(""))
        {
          gdS = myTeaStuRS.getString("stgrade");
          if (gdS == null)
            gdS = "";
          gdS = gdS.trim();
          ethS = myTeaStuRS.getString("stethnic");
          if (ethS == null)
            ethS = "";
          ethS = ethS.trim();
          genderS = myTeaStuRS.getString("stgender");
          if (genderS == null)
            genderS = "";
          genderS = genderS.trim();
          tmpSchS = myTeaStuRS.getString("stschool");
          if (tmpSchS == null)
            tmpSchS = "";
          tmpSchS = tmpSchS.trim();
          tmpDistS = myTeaStuRS.getString("stdistrict");
          if (tmpDistS == null)
            tmpDistS = "";
          tmpDistS = tmpDistS.trim();
          // Only a change of name starts a new entry. Example: rows JONES/101, SMITH/101,
          // SMITH/102 give the entries JONES 101 and SMITH 101.
          if (!teaS.equals(lastteaS))
          {
            Vector colsV = new Vector(1,1);
            colsV.addElement(teaS);
            colsV.addElement(tmpSchS);
            colsV.addElement(tmpDistS);
            returnV.addElement(colsV);
            lastteaS = teaS;
          }
        }
      } while (myTeaStuRS.next());
    } catch (Exception createVectEx)
    {
      System.out.println("in 'createHTeaVector', exception createVectEx is:  " + createVectEx);
      System.out.println("unable to create a vector from myTeaStuRS");
      myDialog = new showDialog(cont, "Unable to store teachers to place on the screen", true);
      returnV = null;
    }
    return returnV;
  }

  /**
   * Shows one row of empty strings, one per title in myTblHeadersV, so the grid shows its headers
   * with no data.
   */
  void createBlankTable()
  {
    try
    {
      Vector colsV = new Vector(1,1);
      Vector blankTableV = new Vector(1,1);
      colsV = new Vector(1,1);
      for (int y = 0; y < myTblHeadersV.size(); y++)
      {
        colsV.addElement("");
      }
      blankTableV.addElement(colsV);
      createScreensTable(blankTableV);
    } catch (Exception clearScnEx)
    {
      System.out.println("in 'createBlankTable', Exception clearScnEx is:  " + clearScnEx);
    }
  }

  /**
   * Replaces the grid in tablePanel with a new one built from the row vectors and myTblHeadersV.
   * The old scroll pane is removed first, and a failure to remove it is ignored, so the first call
   * with no pane in place still works.
   */
  void createScreensTable(Vector tablesInfoV)
  {
    try
    {
      try
      {
        tablePanel.remove(myTblScroll);
      } catch (Exception scrollRmEx)
      {
      }
      myTable.removeAll();
      tablePanel.revalidate();
      tablePanel.repaint();
      // DefaultTableModel pads each shorter row to the header count, so with three-cell rows from
      // createHTeaVector the columns after the third show empty.
      myTable = new JTable(tablesInfoV, myTblHeadersV);
      tableSorter = new TableSorter(myTable.getModel());
      // The grid is rebuilt on a TableSorter over that model so a click on a column title sorts
      // it; reordering columns is switched off so positions stay fixed.
      myTable = new JTable(tableSorter);
      myTable.getTableHeader().setReorderingAllowed(false);
      myTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
      tableSorter.addMouseListenerToHeaderInTable(myTable);
      myTable.getColumnModel();
      myTable.getSelectionModel();
      myTable.getSelectionModel();
      myTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      myTblScroll = new JScrollPane(myTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                                    JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
      myTable.setPreferredScrollableViewportSize(new Dimension(750, 400));
      myTable.addMouseListener(new MouseAdapter()
      {
        public void mousePressed(MouseEvent e)
        {
          try
          {
            myTable.getSelectedRow();
            myTable.getSelectedColumn();
          } catch (Exception valChEx)
          {
            System.out.println("in 'valueChanged' for myTable, Exception valChEx is:  " + valChEx);
            System.out.println("unable to toggle the tea sel column");
          }
        }
      });
      setColumnSizes();
      tablePanel.add(myTblScroll);
      tablePanel.revalidate();
      tablePanel.repaint();
    } catch (Exception allEx)
    {
      System.out.println("in 'createScreensTable', exception allEx is: " + allEx);
      myDialog = new showDialog(this.getContentPane(), "Unable to show the class roster table", true);
    }
  }

  /**
   * Sets column 0 to a preferred width of 150 pixels (maximum 400) and every other column to 30
   * (maximum 300); since auto resize is off, these widths stand and the scroll pane scrolls
   * sideways when they exceed the view.
   */
  void setColumnSizes()
  {
    try
    {
      TableColumn column = null;
      Component comp = null;
      int headerWidth = 0;
      int cellWidth = 0;
      int numCols = myTable.getModel().getColumnCount();
      myTable.sizeColumnsToFit(0);
      for (int ii = 0; ii < numCols; ii++)
      {
        column = myTable.getColumnModel().getColumn(ii);
        if (column == null)
          return;
        new DefaultTableCellRenderer();
        // first column holds the teacher name and gets the wide setting
        if (column.getModelIndex() == 0)
        {
          column.setMinWidth(0);
          column.setMaxWidth(400);
          column.setPreferredWidth(150);
          column.setWidth(150);
        }
        else
        {
          column.setMinWidth(0);
          column.setMaxWidth(300);
          column.setPreferredWidth(30);
          column.setWidth(30);
        }
      }
      return;
    } catch (Exception e)
    {
      System.out.println("in 'setColumnSizes' for myTable, Exception e is: " + e);
      return;
    }
  }
  
}
