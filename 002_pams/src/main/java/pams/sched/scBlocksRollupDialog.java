package pams.sched;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.SetupValue;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.misc.getCurrYear;
import PamsCoreLib.misc.miscCreateYearVector;
import PamsCoreLib.sched.scBlockSchedFastLoaderLogic;

import com.belbetec.PamsDataTypes.Types.PamsData;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import pams.Master;
import pams.misc.PamsColors;
import pams.misc.miscSchoolList;
import pams.misc.showDialog;
import pams.ui.UIButton;

/**
 * This class is used to display a box for the user to input criteria to copy
 * or remove existing blocks.  The user chooses the year and the school(s).
 */
public class scBlocksRollupDialog extends JDialog {
  /*------------------------------------------------------------------------------
    C L A S S   V A R I A B L E S
    ------------------------------------------------------------------------------*/
  private JLabel lab = new JLabel();
  private PCLDataLink dlink = null;//use for loading from the database - pcl driver
  private rollupThread rollupT = null;//used to run the copy/removal process in its own thread
  
  private JComboBox schoolYearCB = null;//lists the years
  private JTextField setupschT = null;//shows the selected school(s)
  private UIButton okButton;//used to start the process
  private UIButton cancelButton;//closes the program without doing anything
  
  private String toyearS = "";//containes the year to be processed
  private String fromyearS = "";//containes the year to copy from
  private String districtS = "";
  private String schoolsS = "";
  private String loginschS = "";
  private String cat = "Schedule";
  private String prog = "Blocks Quick Loader";
  private String permissionS = "RW";//holds permission info on the program
  private String actionS = "";//holds the action - copy or delete
  
  private String rollS = "roll";
  private String removeS = "remove";
  
  private String VERSION = "04.29.14.1 XYZ";
  
  /*------------------------------------------------------------------------------
    C O N S T R U C T O R
    ------------------------------------------------------------------------------*/
  /**
   *Creates new dialog at runtime.
   *
   *@param owner The JFrame that owns this dialog (this is used to makes the dialog
   *             function properly).
   *@param inHMap holds the district, school, from year, login school and action
   *@param master The calling program's Master() class
   *@param indlink The data link used to access the database
   */
  public scBlocksRollupDialog(JFrame owner, HashMap inHMap, Master master, 
    PCLDataLink indlink){//constructor
      
      // Modal, so the constructor does not return until the dialog is disposed; init calls
      // setVisible(true) last and blocks there.
      super(owner, true);
      
      try{
        
        dlink = indlink;
        districtS = StringUtil.scrub((String)inHMap.get("district"));//get the district from the input hashmap
        schoolsS = StringUtil.scrub((String)inHMap.get("school"));
        fromyearS = StringUtil.scrub((String)inHMap.get("fromyear"));
        loginschS = StringUtil.scrub((String)inHMap.get("loginsch"));
        actionS = StringUtil.scrub((String)inHMap.get("action"));//are we rolling up the data or removing it?
        
        String titleS = "";
        
        // The incoming "loginsch" value is always replaced by the school list, so the else branch
        // in init that falls back to loginschS shows the same text.
        loginschS = schoolsS;
        
        try{
          if(!fromyearS.equals("")){
            int fyearI = Integer.parseInt(fromyearS);
            // Years are held as two concatenated two-digit years, so adding 101 moves both halves
            // forward one: "1314" becomes "1415". A year that is not numeric is logged and leaves
            // toyearS empty.
            fyearI += 101;
            toyearS = String.valueOf(fyearI);//caclulate the next year
          }
        }catch(Exception e){
          e.printStackTrace();
        }
        
        //initialize the dialog
        init(inHMap, owner, master);
        
      }catch(Exception e){
        e.printStackTrace();
        new showDialog(this.getContentPane(), "Problem displaying the blocks rollup/removal screen.\n\nERROR:\n\n"+e.toString(), true);
      }
      
    }//end of constructor
  /*------------------------------------------------------------------------------
    M E T H O D S
    ------------------------------------------------------------------------------*/
  /**
   *This method initializes the jdialog class.  It lays out components, adds
   *colors and calls some methods to load data into the components that need it.
   *It also sets the size and location.
   */
  private void init(HashMap inHM, JFrame owner, Master master){
    try {
      
      // The preferred size set below is ignored for placement because the position is computed
      // from getWidth(), which reflects this size.
      setSize(500,175);
      
      if(actionS.equals(rollS)){
        setTitle("Create New Year Blocks");
      }else{
        setTitle("Remove Blocks From Year");
      }
      
      setPreferredSize(new Dimension(550,200));
      
      //initialize the school year combobox
      schoolYearCB = new JComboBox(getYears());
      schoolYearCB.setToolTipText("Select the year");
      schoolYearCB.setEditable(true);
      // The combo box is editable, so the selected item may be a typed value that is not in the
      // year list; the OK handler re-reads and scrubs it.
      schoolYearCB.setSelectedItem(toyearS);
      
      //initialize the school textbox
      setupschT = new JTextField();
      setupschT.setToolTipText("Select school(s)");
      setupschT.setEditable(false);
      setupschT.setPreferredSize(new Dimension(100,22));
      if(!schoolsS.equals("")){
        setupschT.setText(schoolsS);
      }else{
        setupschT.setText(loginschS);
      }
      //create the mouse click listener for the schoo textbox
      setupschT.addMouseListener(new java.awt.event.MouseAdapter(){
        public void mousePressed(MouseEvent me){
          //user selected the school list
          
          //get the year from the 'year' combobox
          String tyrS = StringUtil.scrub(schoolYearCB.getSelectedItem().toString());
          //create the school selection dialog to allow the user to select the school
          miscSchoolList msl = new miscSchoolList(master, scBlocksRollupDialog.this, tyrS,
            districtS,false,false);
          //get the school and put it into the texfield
          setupschT.setText(msl.getString());
          try{
            msl.dispose();
            msl = null;
          }catch(Exception closemsl){
            closemsl.printStackTrace();
          }
        }
      }
        );
      
      //get the content pane, then set its color and layout
      Container c = getContentPane();
      c.setBackground(PamsColors.gold);
      c.setLayout(new BorderLayout());
      
      //call  method 'initButtons()' to create/set characteristics for the JButton objects
      initButtons();
      
      // Aligns the dialog's right edge with the owner's right edge at a fixed height of 150; this
      // relies on setSize having run first.
      int xposI = owner.getX()+owner.getWidth()-getWidth();
      setLocation(xposI,150);
      
      JLabel yearLabel = new JLabel("New Year:");//create the label
      JLabel schoolLabel = new JLabel("School(s):");//create the label
      yearLabel.setBackground(PamsColors.gold);
      schoolLabel.setBackground(PamsColors.gold);
      //create the panel to hold the year and school
      JPanel yearschPanel = new JPanel(new GridLayout(2,2));
      yearschPanel.setBackground(PamsColors.gold);
      yearschPanel.add(yearLabel);//add it to 'yearschPanel'
      yearschPanel.add(schoolYearCB);//add it to 'yearschPanel'
      yearschPanel.add(schoolLabel);
      yearschPanel.add(setupschT);//add it to 'yearschPanel'
      
      //make the dialog 'modal'
      setModal(true);
      
      if(actionS.equals(rollS)){
        lab.setText("<html><body>Select the year and school to copy to then click 'Start Copying'<br><br>");
      }else{
        lab.setText("<html><body>Select the year and school to remove to then click 'Start Removal'<br><br>");
      }
      
      //create the panel to hold the label with a GridLayout to control the layout
      JPanel labelPanel = new JPanel(new GridLayout(1,1));
      labelPanel.setBackground(PamsColors.panelbg);
      labelPanel.add(lab);
      
      //create a panel to hold the buttons
      JPanel buttonPanel = new JPanel(new FlowLayout());
      buttonPanel.setBackground(PamsColors.gold);
      buttonPanel.add(okButton);
      buttonPanel.add(cancelButton);
      
      c.add(yearschPanel, "North");//add the 'yearschPanel' to North of the dialog
      c.add(labelPanel, "Center");//add the 'labelPanel' to Center of the dialog
      c.add(buttonPanel, "South");//add the 'buttonPanel' to South of the dialog
      
      
      try{
        c.repaint();
      }catch (Exception e){
        e.printStackTrace();
        System.out.println("exception refreshc is:  "+e.toString());
      }
      
      // Must stay last: the dialog is modal, so anything added after this runs only once the
      // dialog has closed.
      setVisible(true);
      
      
      
    } catch(Exception e) {
      e.printStackTrace();
    }
    
  }//end of 'init' method
  
  /**
   *Method 'initButtons' creates the buttons for the jdialog and set their characteristics.  It
   *creates local action classes to handle button clicks.  The buttons are added
   *to the 'buttonPanel' in the 'init' method.
   */
  private void initButtons(){
    
    String okbuttontitleS = "Start Copying";
    String okbuttontipS = "Click to start the copy process";
    if(actionS.equals(removeS)){
      okbuttontitleS = "Start Removal";
      okbuttontipS = "Click to start the removal process";
    }
    
    okButton = new UIButton(okbuttontitleS, okbuttontipS);
    cancelButton = new UIButton("Cancel", "Close without changing the blocks");
    
    
    okButton.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e){
        try{
          
          if(rollupT != null && rollupT.isAlive()){
            return;
          }
          // The target year and school list are captured here, on the event thread, and then read
          // by the worker thread without further copying.
          toyearS = StringUtil.scrub(schoolYearCB.getSelectedItem().toString());
          schoolsS = setupschT.getText();
          schoolsS = (schoolsS==null? "" : schoolsS.trim());
          // districtS comes only from the caller's map, so an empty district blocks every run even
          // though the message mentions only year and school.
          if(toyearS.equals("") || districtS.equals("") || schoolsS.equals("")){
            JOptionPane.showMessageDialog(scBlocksRollupDialog.this,
              "You MUST enter non-blank values for the<br>year, and school",
              "INVALID INPUT", JOptionPane.INFORMATION_MESSAGE);
            return;
          }
          
          try{
            String schmsgS = schoolsS;
            // A comma in the text is taken to mean more than one school was chosen.
            if(schoolsS.contains(",")){//display the word 'multiple' if more than one is selected
              schmsgS = "multiple schools";
            }
            String premsgS = "Copying the blocks ";
            if(actionS.equals(removeS)){
              premsgS = "Removing the blocks ";
            }
            String msgS = premsgS+" from year "+toyearS+"  district  "+districtS+" school "+schmsgS;
            lab.setText(
              msgS
              );
          }catch(Exception exc){
            exc.printStackTrace();
          }
          
          //start the thread used to copy or remove the blocks
          try{
            rollupT = null;//initialize to null
            // Each click starts a new thread; a click while a run is still going is ignored.
            rollupT = new rollupThread();
            rollupT.start();//start the thread to roll up the data
          }catch(Exception e2){
            e2.printStackTrace();
            JOptionPane.showMessageDialog(scBlocksRollupDialog.this,
              "An error was found when trying to start the process.\n\n"
              +e2.getMessage(),
              "ERROR STARTING THE PROCESS", JOptionPane.INFORMATION_MESSAGE
              );
          }
          
        }catch(Exception exc){
          exc.printStackTrace();
          System.out.println("in 'rollup/removal action', exception exc is:  "+exc.getMessage());
          System.out.println("was trying to start the thread rollupThread()");
          JOptionPane.showMessageDialog(scBlocksRollupDialog.this,
            "Unable to start the proces.  An error was found when"+
            "\n"+"trying to start the process." +
            "\n\n" +
            exc.getMessage(),
            "ERROR STARTING THE PROCESS", JOptionPane.INFORMATION_MESSAGE
            );
        }
        
      }
        }
        );
    //-->END OF okButton ActionListener anonymous class
    
    //add action listener for the cancel button
    cancelButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        dispose();
      }
    });
  }//end of 'initButtons' method
  
  /**
   *This method returns a vector of years to use.
   */
  private Vector getYears(){
    // Rows from the setup table supply the years; when there are none, a generated range around
    // the current school year is used instead.
    Vector yearV = new Vector(1,1);
    
    try{
      SetupValue sv = null;
      sv = new SetupValue();
      PamsData ypd = SetupValue.getYears(dlink);
      sv = null;
      Vector yrV = new Vector(1,1);
      if(ypd != null){
        yrV = ypd.get_ROWS();
      }
      ypd = null;//clear memory
      if(yrV.size() < 1){
        getCurrYear gy = new getCurrYear(dlink.getConnection());
        String schoolYearS = StringUtil.scrub(gy.getDate());
        gy = null;
        miscCreateYearVector yv = new miscCreateYearVector();
        // The 5 and 7 are passed straight to the year builder, which produces the years around
        // schoolYearS.
        yearV = yv.getYears(schoolYearS, 5, 7);
      }else{
        for(int yI=0;yI<yrV.size();yI++){
          Vector yV = (Vector)yrV.elementAt(yI);
          // Empty rows and blank first columns are skipped so the combo box holds only real year
          // values.
          if(yV == null){
            yV = new Vector(1,1);
          }
          if(yV.size() > 0){
            String yrS = yV.elementAt(0).toString();
            if(yrS == null){
              yrS = "";
            }
            yrS = yrS.trim();
            if(!yrS.equals("")){
              yearV.addElement(yrS);
            }
          }
        }
      }
    }catch (Exception npe){
      // On any failure the list holds a single blank entry, which the OK handler treats as no year
      // chosen.
      yearV.addElement("");
    }
    if(yearV == null){
      yearV = new Vector(1,1);
    }
    return yearV;
  }
  /**
   *This thread is used to copy the blocks to a new year or to remove the
   *blocks from a year.
   */
  private class rollupThread extends Thread {
    
    
    /**
     * Runs off the event thread; the message boxes below are shown from this worker thread.
     */
    public void run(){
      
      try{
        try{
          
          scBlockSchedFastLoaderLogic blog = new scBlockSchedFastLoaderLogic();
          
          PamsData result = null;
          
          if(actionS.equals(rollS)){
            //copy the blocks from one year to another
            try{
              HashMap iHM = new HashMap();
              // For a copy, the source is the year passed in by the caller and the target is the
              // year chosen in the dialog.
              iHM.put("prevyear", fromyearS);
              iHM.put("newyear", toyearS);
              iHM.put("district", districtS);
              iHM.put("schools", schoolsS);
              iHM.put("cat", cat);
              iHM.put("prog", prog);
              result = blog.copyBlocks(iHM, dlink);
            }catch(Exception copye){
              copye.printStackTrace();
              JOptionPane.showMessageDialog(scBlocksRollupDialog.this,
                "An error was found during the copy process.\n\n"+copye.getMessage(),
                "BLOCK CHANGE ERROR", JOptionPane.INFORMATION_MESSAGE);
              return;
            }
          }else if(actionS.equals(removeS)){
            //remove the blocks from the year
            try{
              HashMap iHM = new HashMap();
              // For removal only the chosen year is sent; fromyearS is not used.
              iHM.put("year", toyearS);
              iHM.put("district", districtS);
              iHM.put("schools", schoolsS);
              iHM.put("cat", cat);
              iHM.put("prog", prog);
              result = blog.removeBlocks(iHM,dlink);
            }catch(Exception removee){
              removee.printStackTrace();
              JOptionPane.showMessageDialog(scBlocksRollupDialog.this,
                "An error was found during the removal process.\n\n"+removee.getMessage(),
                "BLOCK CHANGE ERROR", JOptionPane.INFORMATION_MESSAGE);
              return;
            }
          }
          
          // The result row is read by position: element 0 is an error flag "true", element 2 the
          // message with <br> breaks, element 3 a permission value.
          if(result != null && result.getRowCount() > 0){
            try{
              if(result.get_ROWS().size() > 0){
                String haserrS = StringUtil.scrub(result.get_ROWS().elementAt(0).toString());
                if(haserrS.equals("true")){
                  //errors were found, try to give a friendly message
                  String errormsgS = "";//hold the error message
                  try{
                    errormsgS = StringUtil.scrub(result.get_ROWS().elementAt(2).toString());
                    errormsgS = errormsgS.replaceAll("<br>", "\n");
                  }catch(Exception e){
                    e.printStackTrace();
                  }
                  if(!errormsgS.equals("")){//check for error message(s)
                    // A message containing "permission" is treated as a permission failure and
                    // element 3 is stored in permissionS.
                    if(errormsgS.contains("permission")){//special handling if this is a permission error
                      try{
                        permissionS = StringUtil.scrub(result.get_ROWS().elementAt(3).toString());
                      }catch(Exception e){
                        e.printStackTrace();
                      }
                      //the user does not have permission, give a message
                      JOptionPane.showMessageDialog(scBlocksRollupDialog.this,
                        errormsgS,
                        "PERMISSION ERROR", JOptionPane.INFORMATION_MESSAGE
                        );
                    }else{
                      JOptionPane.showMessageDialog(scBlocksRollupDialog.this,
                        errormsgS,
                        "BLOCK CHANGE ERROR", JOptionPane.INFORMATION_MESSAGE
                        );
                    }
                  }
                }
              }
            }catch(Exception e){
              e.printStackTrace();
            }
          }
          
          blog = null;
          
        }catch(Exception e2){
          e2.printStackTrace();
          JOptionPane.showMessageDialog(scBlocksRollupDialog.this,
            "An error was found when trying to start the process.  "
            +e2.getMessage(),
            "ERROR STARTING THE PROCESS", JOptionPane.INFORMATION_MESSAGE
            );
        }
        
        // The completion message is shown even after an error result row or an unknown action, and
        // the dialog is then disposed. A copy or removal call that throws has already returned.
        String msgS = "The block copy process is complete";
        if(actionS.equals(removeS)){
          msgS = "The block removal process is complete";
        }
        
        JOptionPane.showMessageDialog(scBlocksRollupDialog.this,
          msgS,
          "PROCESS COMPLETED", JOptionPane.INFORMATION_MESSAGE
          );
        
        scBlocksRollupDialog.this.dispose();
        
      }catch(Exception e){
        e.printStackTrace();
      }
      
    }//end of 'run' method
    
  }//end of private class
  
}
