package pams.grades;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.io.IOException;
import java.sql.ResultSet;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;
import pams.misc.PAMSButton;
import pams.misc.TableSorter;
import pams.misc.manualReader;
import pams.misc.showDialog;
import pams.sblc.sbPrintRep2;

public class grGradesDistribution extends JFrame implements TableColumnModelListener, TableModelListener, MouseListener
{


  private static final Color GREEN = new Color(102,153,153);
  private static final  Color LTGREEN = new Color(204,255,204); //********Lime-Green
  private static final  Color PINK = new Color(254, 82, 212); // Pink

  private manualReader manualLoader;

  Vector code;
  Vector codesHeadersV;
  Vector codesHeaders2V;
  Vector codesHeaders3V;
  Vector codesHeaders4V;
  JPanel codePanel4;
  JPanel codePanel5;
  JScrollPane codeScroll;
  JScrollPane codeScroll2;
  JScrollPane codeScroll3;
  JScrollPane codeScroll4;
  JTable codeTable;
  JTable codeTable2;
  JTable codeTable3;
  JTable codeTable4;
  String schoolYear;
  private boolean ALLOW_COLUMN_SELECTION;
  private boolean ALLOW_ROW_SELECTION;
  TableSorter tableSorter;
  TableModel model;
  String DistTO;
  String DistFROM;
  JDialog setupDial2;
  JDialog setupDial3;
  showDialog myDialog;

 void skipCodes2(Vector codes,   String fname, String lname) throws IOException
  {
  try
    {
    try
      {
      // Any previous dialog is disposed before a new one is built. On the first call the field is
      // null, and the exception is ignored.
      setupDial2.dispose();
      }catch(Exception whocares){}
  
    setupDial2 = new JDialog(this, "Discipline Report", true);
    setupDial2.setBackground (GREEN);
    JLabel blank = new JLabel("          ");

    Container tempCon = setupDial2.getContentPane();
    tempCon.setBackground (GREEN);
    tempCon.setLayout(new BorderLayout());


    setupDial2.setBackground (GREEN);
    // codePanel4 is reused for every dialog. It is emptied here and then filled again by
    // createSkipTable3.
    codePanel4.removeAll();
    createSkipTable3(codes,codePanel4);
    


    JPanel southPanel = new JPanel();

    tempCon.add(codePanel4, BorderLayout.CENTER);
  

    JLabel blankLabel = new JLabel("     ");
    blankLabel.setBackground(GREEN);

    tempCon.setBackground(GREEN);

    PAMSButton okay = new PAMSButton("  Close  ", "Close window", LTGREEN, PINK);
    okay.addActionListener(new ActionListener()
      {
      public void actionPerformed(ActionEvent io)
        {
        setupDial2.setVisible(false);
        setupDial2.dispose();
        setupDial2.dispose();
        }
      });
    PAMSButton print = new PAMSButton("  Print  ", "Print window", LTGREEN, PINK);
    print.addActionListener(new ActionListener()
      {
      public void actionPerformed(ActionEvent io)
        {
            
                 // The print action uses codeTable3 and codesHeaders3V as they are when the button
                 // is pressed. A later call to createSkipTable3 replaces both.
                 new sbPrintRep2(codeTable3,codesHeaders3V,getSite(), "Discipline Detail Report for "+fname + " "+ lname    );
          
        }
      });
    southPanel.add(okay);
    southPanel.add(print);
    southPanel.setBackground(GREEN);
    tempCon.add(southPanel, BorderLayout.SOUTH);
    setupDial2.setBounds(20, 280,750, 300);
    // The dialog is modal, so this call blocks until the window is closed.
    setupDial2.setVisible(true);


    }catch(Exception setupEx)
      {
      System.out.println("in 'SpecialCode', exception setupEx is:  " + setupEx);
      System.out.println("Unable to show the skip code dialog screen");
      // Any failure while building the dialog is reported to the user here and not passed to the
      // caller.
      myDialog = new showDialog(getContentPane(), "Unable to show the special code screen. \n 23Error: " + setupEx, true);
      }
  }
//*************************************************************************************
 void skipCodes3(Vector codes,   String fname, String lname) throws IOException
  {
  try
    {
    try
      {
      // The previous attendance dialog is disposed first. On the first call setupDial3 is null,
      // and the exception is ignored.
      setupDial3.dispose();
      }catch(Exception whocares){}
  
    setupDial3 = new JDialog(this, "Attendance Report", true);
    setupDial3.setBackground (GREEN);
    JLabel blank = new JLabel("          ");

    Container tempCon = setupDial3.getContentPane();
    tempCon.setBackground (GREEN);
    tempCon.setLayout(new BorderLayout());


    setupDial3.setBackground (GREEN);
    // codePanel5 is reused across calls. It is emptied here and filled again by createSkipTable4.
    codePanel5.removeAll();
    createSkipTable4(codes,codePanel5);
    

    JPanel southPanel = new JPanel();

    tempCon.add(codePanel5, BorderLayout.CENTER);
  

    JLabel blankLabel = new JLabel("     ");
    blankLabel.setBackground(GREEN);

    tempCon.setBackground(GREEN);

    PAMSButton okay = new PAMSButton("  Close  ", "Close window", LTGREEN, PINK);
    okay.addActionListener(new ActionListener()
      {
      public void actionPerformed(ActionEvent io)
        {
        setupDial3.setVisible(false);
        setupDial3.dispose();
        setupDial3.dispose();
        }
      });
    PAMSButton print = new PAMSButton("  Print  ", "Print window", LTGREEN, PINK);
    print.addActionListener(new ActionListener()
      {
      public void actionPerformed(ActionEvent io)
        {
            
                 // Printing uses the codeTable4 and codesHeaders4V fields as they are when the
                 // button is pressed.
                 new sbPrintRep2(codeTable4,codesHeaders4V,getSite(), "Attendance Report for "+fname + " "+ lname    );
          
        }
      });
    southPanel.add(okay);
    southPanel.add(print);
    southPanel.setBackground(GREEN);
    tempCon.add(southPanel, BorderLayout.SOUTH);
    setupDial3.setBounds(80, 280, 550, 300);
    // The dialog is modal, so this call blocks until it is closed.
    setupDial3.setVisible(true);


    }catch(Exception setupEx)
      {
      System.out.println("in 'SpecialCode', exception setupEx is:  " + setupEx);
      System.out.println("Unable to show the skip code dialog screen");
      myDialog = new showDialog(getContentPane(), "Unable to show the special code screen. \n 23Error: " + setupEx, true);
      }
  }

 /**
  * Builds the discipline summary table (Total, Code, Incident Desc) in panelP. A row click on the
  * Total column runs a detail query and shows the result in the discipline dialog. fname, lname,
  * dateF and dateT are captured by the listener, so later clicks still use the values from this
  * call.
  */
 void createSkipTable(Vector tablesInfoV,int type, JPanel panelP, String fname, String lname, String dateF, String dateT)
  {
 try
      {
      try
        {
        // This removes the scroll pane left from an earlier call. On the first call codeScroll is
        // null, and the error is only printed.
        panelP.remove(codeScroll);
        }catch(Exception scroll)
  	{
  	System.out.println("Code error: " + scroll);
  	}
      codesHeadersV = new Vector(1,1);
      String[] headers = {"Total", "Code", "Incident Desc"};
      for(int i=0; i<headers.length; i++)
        {
        codesHeadersV.addElement(headers[i]);
        }
       
      grGradesDistributionTableModel codeModel=new grGradesDistributionTableModel(tablesInfoV,codesHeadersV);
  
      // tableSorter is a single shared field, and each table builder replaces it. After this call
      // it refers to the sorter of the last table built.
      tableSorter = new TableSorter(codeModel);

      codeTable = new JTable(tableSorter);

      codeTable.getTableHeader().setReorderingAllowed(true);

      codeTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);


      // Clicking a header sorts through the sorter, so row indices in the listeners are view rows,
      // not model rows.
      tableSorter.addMouseListenerToHeaderInTable(codeTable);


      
  
      TableColumnModel codeColModel = codeTable.getColumnModel();
      
      ListSelectionModel codeSelModel  = codeTable.getSelectionModel();
  
      codeTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
  
      codeScroll= new JScrollPane(codeTable, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
      codeTable.setPreferredScrollableViewportSize(new Dimension(270,200));
   
     setColumnSizes2();
  
      // Set up column selection and table header mouse listeners.
      codeTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      if (ALLOW_ROW_SELECTION)
      {
       model = codeTable.getModel();
       // Each builder sets the shared model field to its own table model and registers this frame
       // as a listener. The field keeps only the last one.
       model.addTableModelListener(this);
       // Clicking the total column of a row opens the matching discipline detail report.
        ListSelectionModel rowSM = codeTable.getSelectionModel();
        rowSM.addListSelectionListener(new ListSelectionListener()
        {
            public void valueChanged(ListSelectionEvent e)
            {
                  ListSelectionModel lsm = (ListSelectionModel)e.getSource();
                  if (lsm.isSelectionEmpty())
                    {
          	  }else{
                  int acolu = 0;
          	  String desc = "";
          	  String tt = "";
                    int selectedRow = lsm.getMinSelectionIndex();
                    
                    // getSelectedColumn and getValueAt both use view indices. Because header
                    // reordering is allowed, column 0 here is whatever column is shown first.
                    // Header sorting also changes which data row arow refers to.
                    acolu = codeTable.getSelectedColumn();
                    int arow = codeTable.getSelectedRow(); 
                    
                    // Only a click in the first visible column opens the detail report. Selecting
                    // a cell in any other column does nothing.
                    if(acolu == 0) 
                      {
                      String code = codeTable.getValueAt(arow,1).toString().trim();
                      desc = codeTable.getValueAt(arow,2).toString().trim();
                      tt = codeTable.getValueAt(arow,0).toString().trim();
                      // The trimmed column 0 text decides whether the query is filtered to one
                      // incident code. The "Tot:" row from the summary returns every code in the
                      // date range.
                      String query = "Select distinct (discipline.recnum), disidno, stlname, stfname, stmidname, ";
                      query +=       " stgrade, dirdate, diadact1, stethnic, stgender, diicode1 from discipline, stu0001 ";
                      // Every value placed inside a quoted literal has each ' doubled. This keeps
                      // a name such as O'Brien inside the SQL string.
                      query +=       " where  didistrict = stdistrict and disidno = stsidno and styear = '"+schoolYear.replace("'", "''")+"' and direpbylname ";
                       
                    
                     // When the first name is empty, the query also matches reports whose first
                     // name is null. A plain LIKE '%' would skip those rows.
                     if (!fname.equals("")) 
                       {
                       query  += " like '"+lname.replace("'", "''")+"%' and direpbyfname like '"+fname.replace("'", "''")+"%' ";
                       } 
                     else 
                       {
                       query  += " like '"+lname.replace("'", "''")+"%' and (direpbyfname like '"+fname.replace("'", "''")+"%"+"' or direpbyfname is null)";
                       }
                        
                        
                      // The dates are compared as quoted literals. The range includes both ends.
                      query +=       " and dirdate >= '" + dateF.replace("'", "''") + "' and dirdate <= '" + dateT.replace("'", "''") + "'";
                      if(!tt.equals("Tot:")) {query +=  " and diicode1 = '"+code.replace("'", "''") + "'";}
                      query +=       " and dischool = stschool";
                      query +=       " order by dirdate, stlname, stfname ";
                      ResultSet temp2 = getStus(query);
                      Vector disc = DiscList(temp2, desc, tt);
                      try
			{
          		    skipCodes2(disc, fname,lname);
          		    } 
          	  catch(Exception ioi){System.out.println("l :" + ioi);}
          	  }
              }
            }
          });
        }
      if (ALLOW_COLUMN_SELECTION)
        {
         ListSelectionModel colSM = codeTable.getColumnModel().getSelectionModel();
         colSM.addListSelectionListener(new ListSelectionListener()
            {
            public void valueChanged(ListSelectionEvent e)
              {
                    ListSelectionModel lsm = (ListSelectionModel)e.getSource();
                    if (lsm.isSelectionEmpty())
                      {
          	    }else{
                    int selectedCol = lsm.getMinSelectionIndex();
                    int acolu = codeTable.getSelectedColumn();
                    int arow = codeTable.getSelectedRow(); 
                    
                    }
          	 }
           });
        } 
       panelP.add(codeScroll, null);
       panelP.setBackground(GREEN);
       panelP.repaint();
       }catch(Exception e)
         {
         System.out.println("VendorTable Error" + e );
         }
    }

 //***************************************************************
 void createSkipTable2(Vector tablesInfoV,int type, JPanel panelP, String fname, String lname, String dateF, String dateT)
  {
 try
      {
      try
        {
        // This removes codeScroll, not codeScroll2. The scroll pane added below stays in panelP
        // when the method is called again with the same panel.
        panelP.remove(codeScroll);
        }catch(Exception scroll)
  	{
  	System.out.println("Code error: " + scroll);
  	}
      codesHeaders2V = new Vector(1,1);
      String[] headers = {"Days", "Code", "Reason Desc"};
      for(int i=0; i<headers.length; i++)
        {
        codesHeaders2V.addElement(headers[i]);
        }
   

      grGradesDistributionTableModel codeModel2=new grGradesDistributionTableModel(tablesInfoV,codesHeaders2V);
      
  
      tableSorter = new TableSorter(codeModel2);

      codeTable2 = new JTable(tableSorter);
      
      codeTable2.getTableHeader().setReorderingAllowed(true);

      codeTable2.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);


      tableSorter.addMouseListenerToHeaderInTable(codeTable2);


    
      TableColumnModel codeColModel2 = codeTable2.getColumnModel();
      
      ListSelectionModel codeSelModel2 = codeTable2.getSelectionModel();
  
      codeTable2.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      
    
      codeScroll2= new JScrollPane(codeTable2, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
      codeTable2.setPreferredScrollableViewportSize(new Dimension(200,200));
   
     setColumnSizes3();
      // Set up column selection and table header mouse listeners.
  
     codeTable2.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
     if (ALLOW_ROW_SELECTION)
       {
       model = codeTable2.getModel();
       model.addTableModelListener(this);
       // Clicking the days column of a row opens the matching attendance report.
       ListSelectionModel rowSM2 = codeTable2.getSelectionModel();
       rowSM2.addListSelectionListener(new ListSelectionListener()
        {
        public void valueChanged(ListSelectionEvent e)
          {
          ListSelectionModel lsm = (ListSelectionModel)e.getSource();
          if (lsm.isSelectionEmpty())
            {
             }else{
             int acolu = 0;
             int selectedRow = lsm.getMinSelectionIndex();
             acolu = codeTable2.getSelectedColumn();
             int arow = codeTable2.getSelectedRow();
             String tt = "";
             String code = "";
             String desc = "";
            // Only a click in the first visible column opens the attendance report. The values are
            // read in view order, as in the discipline table.
            if(acolu == 0)
                {
                tt = codeTable2.getValueAt(arow, 0).toString().trim();
                code = codeTable2.getValueAt(arow, 1).toString().trim();
                desc = codeTable2.getValueAt(arow, 2).toString().trim();
                String query2 = "Select etedate, etsdate, etsubfname, etsublname";
                query2 +=       ", etdays, etsubmidname, etrcode from empt0001 where";
                // The district range and the date range are both inclusive. The date test picks an
                // absence if its start date or its end date falls inside dateF..dateT.
                query2 +=       " etdistrict >= '"+ DistFROM.replace("'", "''") + "' and etdistrict <= '" + DistTO.replace("'", "''") + "'";
                query2 +=       " and etfname like '"+fname.replace("'", "''") + "%' and etlname like '"+ lname.replace("'", "''") + "%'"; 
                query2 +=       " and ((etsdate >='"+ dateF.replace("'", "''") +"' and etsdate <='"+ dateT.replace("'", "''") + "')";
                query2 +=       " or (etedate >= '"+ dateF.replace("'", "''") +"' and etedate <= '"+ dateT.replace("'", "''") + "'))";
                // This follows the same rule as the discipline query: the "Tot:" row drops the
                // reason code filter.
                if(!tt.equals("Tot:")){    query2 +=  " and etrcode = '"+code.replace("'", "''") +"'" ;};
                
                ResultSet temp2 = getStus(query2);
                Vector abs = SubList(temp2, desc, tt);
                try
         		    {
           		    skipCodes3(abs, fname, lname);
         		    } 
         	   catch(Exception ioi){System.out.println("l :" + ioi);}
              } 
            }
          }
        });
      }
    if (ALLOW_COLUMN_SELECTION)
     {
     ListSelectionModel colSM = codeTable2.getColumnModel().getSelectionModel();
     colSM.addListSelectionListener(new ListSelectionListener()
        {
         public void valueChanged(ListSelectionEvent e)
          {
            ListSelectionModel lsm = (ListSelectionModel)e.getSource();
            if (lsm.isSelectionEmpty())
              {
     	      }else{
                  int selectedCol = lsm.getMinSelectionIndex();
                  int acolu = codeTable2.getSelectedColumn();
                  int arow = codeTable2.getSelectedRow(); 
                    
                  }
     	 }
       });
    }    
      
  
     panelP.add(codeScroll2, null);
     panelP.setBackground(GREEN);
     panelP.repaint();
       }catch(Exception e)
         {
         System.out.println("VendorTable Error" + e );
        }
     }
//****************************************************************************

  void createSkipTable3(Vector tablesInfoV, JPanel panelP)
    {
 try
      {
        try
          {
          panelP.remove(codeScroll3);
          }catch(Exception scroll)
    	{
    	System.out.println("Code error: " + scroll);
    	}
        codesHeaders3V = new Vector(1,1);
        String[] headers = {"Student Name", "Sidno", "GD" , "E", "S", "Ref Date", "Incident", "Action Taken"};
        for(int i=0; i<headers.length; i++)
          {
          codesHeaders3V.addElement(headers[i]);
          }
    
        grGradesDistributionTableModel codeModel3=new grGradesDistributionTableModel(tablesInfoV,codesHeaders3V);
        
    
        tableSorter = new TableSorter(codeModel3);
  
        codeTable3 = new JTable(tableSorter);
        
        codeTable3.getTableHeader().setReorderingAllowed(true);
  
  
        codeTable3.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
  
  
        tableSorter.addMouseListenerToHeaderInTable(codeTable3);
  
  
      
        TableColumnModel codeColModel3 = codeTable3.getColumnModel();
        
        ListSelectionModel codeSelModel3 = codeTable3.getSelectionModel();
    
        codeTable3.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      
         
        codeScroll3= new JScrollPane(codeTable3, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        
        codeTable3.setPreferredScrollableViewportSize(new Dimension(630,200));
        
        
       setColumnSizes4();
  
        // Set up column selection and table header mouse listeners.
        
     
       codeTable3.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
       if (ALLOW_ROW_SELECTION)
        {
         model = codeTable3.getModel();
         model.addTableModelListener(this);
         ListSelectionModel rowSM3 = codeTable3.getSelectionModel();
         rowSM3.addListSelectionListener(new ListSelectionListener()
           {
            public void valueChanged(ListSelectionEvent e)
             {
             ListSelectionModel lsm = (ListSelectionModel)e.getSource();
             if (lsm.isSelectionEmpty())
              {
              }else{
              int selectedRow = lsm.getMinSelectionIndex();
             int acolu = codeTable3.getSelectedColumn();
             int arow = codeTable3.getSelectedRow(); 
                 
              }
            }
         });
      }
    
    if (ALLOW_COLUMN_SELECTION)
      {
       ListSelectionModel colSM = codeTable3.getColumnModel().getSelectionModel();
       colSM.addListSelectionListener(new ListSelectionListener()
          {
          public void valueChanged(ListSelectionEvent e)
            {
              ListSelectionModel lsm = (ListSelectionModel)e.getSource();
              if (lsm.isSelectionEmpty())
                {
         	    }else{
              int selectedCol = lsm.getMinSelectionIndex();
              int acolu = codeTable3.getSelectedColumn();
              int arow = codeTable3.getSelectedRow(); 
               
         	      }
          }
          });
      }    
       
  
      panelP.add(codeScroll3, null);
      panelP.setBackground(GREEN);
      panelP.repaint();
        }catch(Exception e)
          {
          System.out.println("skiptable3 Error" + e );
          }
      }
///////////////////////////4/////////////////

void createSkipTable4(Vector tablesInfoV, JPanel panelP)
    {
 try
      {
        try
          {
          panelP.remove(codeScroll4);
          }catch(Exception scroll)
    	{
    	System.out.println("Code error: " + scroll);
    	}
        // This local vector has the same name as the field, so the field codesHeaders4V is not set
        // here.
        Vector codesHeaders4V = new Vector(1,1);
        String[] headers = {"Days", "Start", "End", "Reason", "Sub Name"};
        for(int i=0; i<headers.length; i++)
          {
          codesHeaders4V.addElement(headers[i]);
          }
    
        grGradesDistributionTableModel codeModel4=new grGradesDistributionTableModel(tablesInfoV,codesHeaders4V);
        
    
        tableSorter = new TableSorter(codeModel4);
  
        codeTable4 = new JTable(tableSorter);
        
        codeTable4.getTableHeader().setReorderingAllowed(true);
  
  
        codeTable4.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
  
  
        tableSorter.addMouseListenerToHeaderInTable(codeTable4);
  
  
      
        TableColumnModel codeColModel4 = codeTable4.getColumnModel();
        
        ListSelectionModel codeSelModel4 = codeTable4.getSelectionModel();
    
        codeTable4.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      
         
        codeScroll4= new JScrollPane(codeTable4, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        
        codeTable4.setPreferredScrollableViewportSize(new Dimension(460,200));
        
        
       setColumnSizes5();
  
        // Set up column selection and table header mouse listeners.
        
     
       codeTable4.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
       if (ALLOW_ROW_SELECTION)
        {
         model = codeTable4.getModel();
         model.addTableModelListener(this);
         ListSelectionModel rowSM4 = codeTable4.getSelectionModel();
         rowSM4.addListSelectionListener(new ListSelectionListener()
           {
            public void valueChanged(ListSelectionEvent e)
             {
             ListSelectionModel lsm = (ListSelectionModel)e.getSource();
             if (lsm.isSelectionEmpty())
              {
              }else{
              int selectedRow = lsm.getMinSelectionIndex();
             int acolu = codeTable4.getSelectedColumn();
             int arow = codeTable4.getSelectedRow(); 
                 
              }
            }
         });
      }
    
    if (ALLOW_COLUMN_SELECTION)
      {
       ListSelectionModel colSM = codeTable4.getColumnModel().getSelectionModel();
       colSM.addListSelectionListener(new ListSelectionListener()
          {
          public void valueChanged(ListSelectionEvent e)
            {
              ListSelectionModel lsm = (ListSelectionModel)e.getSource();
              if (lsm.isSelectionEmpty())
                {
         	    }else{
              int selectedCol = lsm.getMinSelectionIndex();
              int acolu = codeTable4.getSelectedColumn();
              int arow = codeTable4.getSelectedRow(); 
               
         	      }
          }
          });
      }    
       
  
      panelP.add(codeScroll4, null);
      panelP.setBackground(GREEN);
      panelP.repaint();
        }catch(Exception e)
          {
          System.out.println("skiptable4 Error" + e );
          }
      }
//create abslist
Vector AbsList(ResultSet stusRS)
{
  Vector returnV = new Vector(1,1);
  int total = 0;
  try
      {
      if(stusRS == null ) 
        {
        return returnV;
        }
      try
        {
        // This first call only tests whether the result set can be moved to its first row. If it
        // cannot, the method returns an empty vector instead of failing in the loop below.
        stusRS.first();
        }catch(Exception convertFirstEx)
          {
          System.out.println("Error 38: in 'AbsList', exception convertFirstEx is:  " + convertFirstEx);
          return returnV;
          }
    
      if(stusRS.first())
        {
        Vector emp = new Vector(1,1);
        // Each district code picks its own absence code list. Any other value of DistFROM uses the
        // default list.
        if(DistFROM.equals("060")) emp = manualLoader.getVector("emp_absence_code_060");
        else if(DistFROM.equals("016")) emp = manualLoader.getVector("emp_absence_code_016");
        else emp = manualLoader.getVector("emp_absence_code");
        Vector reasons = new Vector(1,1);
        for (int i = 0; i < emp.size(); i++)
          {
          // Each list entry is wrapped in its own Vector, so reasons.elementAt(i).toString() has
          // the form "[text]". The substring calls below depend on those brackets.
          Vector holding = new Vector(1,1);
          holding.add(emp.elementAt(i).toString());
          reasons.add(holding);
          }  
        do{
          Vector colsV = new Vector(1,1);  

          // A null count becomes "", and parseInt("") throws. The outer catch then returns only
          // the rows built so far, without the blank row or the total row.
          String count = stusRS.getString("count");
          if(count == null) count = "";
          count = count.trim();
          
          total = total + Integer.parseInt(count);
          
          String end = stusRS.getString("etrcode");
          if(end == null) end = "";
          end = end.trim();
          String endDesc = "";
          if(!end.equals(""))
            {
            for(int i = 0; i<reasons.size()-1; i++)
              {
              String value = reasons.elementAt(i).toString();
              // Characters 1 and 2 of "[text]" are the first two characters of the entry. For
              // example, "[SK Sick leave]" gives "SK", which is compared with etrcode. A code of
              // any other length never matches.
              if(value.substring(1, 3).trim().equals(end))
                {
                // This drops only the surrounding brackets, so "[SK Sick leave]" becomes "SK Sick
                // leave". If more than one entry matches, the last match wins.
                endDesc = value.substring(1,value.length()-1);
                }
              }
            }
          colsV.addElement(String.valueOf(count));  
          colsV.addElement(String.valueOf(end));
          colsV.addElement(String.valueOf(endDesc));
          returnV.add(colsV);  
          }while (stusRS.next());

        // The blank row separates the detail rows from the total row.
        Vector colsV = new Vector(1,1);
        colsV.addElement("");
        colsV.addElement("");
        colsV.addElement("");
        returnV.add(colsV);
  
        colsV = new Vector(1,1);
        // The total row puts "Tot: " in column 0 and the summed count in column 1, so its column 1
        // holds a total, not a code. The row click handlers compare the trimmed column 0 text with
        // "Tot:" and then leave out the code filter for this row.
        colsV.addElement("Tot: ");
        colsV.addElement(String.valueOf(total));
        colsV.addElement(String.valueOf(""));
        returnV.add(colsV);
        return returnV;
        }else{
        return returnV;
        }
      }catch(Exception convertRSEx)
        {
        System.out.println("Error 39: in 'AbsList', exception convertRSEx is:  " + convertRSEx);
        return returnV;
        }
  }

}
