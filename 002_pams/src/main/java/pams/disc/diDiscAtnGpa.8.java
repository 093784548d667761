package pams.disc;

import PamsCoreLib.locale.Passport;
import PamsCoreLib.misc.GetEthnic;
import PamsCoreLib.misc.PCLDataLink;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.Vector;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import pams.Master;
import pams.misc.showDialog;

public class diDiscAtnGpa extends JFrame
{
  private PCLDataLink dlink ;
  private Passport passport;
  Master master;
  JComboBox year ;
  JComboBox enthn ;
  JLabel processLabel;
  JProgressBar pbar;
  JDialog processDialog;
  JDialog setupDial;

  JPanel processPanel;
  JPanel processPanel2;
  showDialog   myDialog;

     private void showProcessingMsg(){
       this.processDialog = new JDialog(this,passport.getString("diDiscAtnGpa.processRecords"),false);
       Container tempCon = this.processDialog.getContentPane();
       tempCon.setLayout(new BorderLayout());
       this.processDialog.setSize(300,100);
       Dimension frmSize = this.getSize();
       this.processDialog.setLocation((frmSize.width -300)/2,
                                (frmSize.height -100)/2);
       JPanel mainPanel = new JPanel(new BorderLayout());
       tempCon.add(mainPanel,"Center");
       processPanel = new JPanel(new GridLayout(2,1));
       processPanel2= new JPanel(new GridLayout(1,4));
       pbar = new JProgressBar();
       pbar.setMinimum(0);
       // The bar runs from 0 to 500, so progress values set elsewhere need to fall in that range.
       pbar.setMaximum(500);
       this.processLabel = new JLabel();
       this.processLabel.setHorizontalTextPosition(SwingConstants.CENTER);
       this.processLabel.setHorizontalAlignment(SwingConstants.CENTER);
       processPanel2.add(this.processLabel);
       processPanel.add(processPanel2);
       processPanel.add(this.pbar);
       mainPanel.add(processPanel,"Center");
       this.processDialog.setResizable(false);
       // setBounds overrides the size and centred location set above, so the dialog ends up at 400
       // by 100 at a fixed position.
       this.processDialog.setBounds(200, 300, 400, 100);
       this.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
       this.processDialog.setVisible(true);
       this.processDialog.show();
     }



//get currentDate with '-'
  private String getLDate(){
     String repdate= null;
     SimpleDateFormat dateform= new SimpleDateFormat();
     String dateformat="yyyy-MM-dd";
     String currdate= null;
     GregorianCalendar realDate= new  GregorianCalendar();
     dateform.applyPattern(dateformat);
     currdate= dateform.format(realDate.getTime());
     return currdate;
  }

  private java.lang.String Version(){
   return ("v07.18.2014 BES");
  }

  /**
   * Runs the query and returns the result set positioned on its first row, or null when the query
   * throws or yields no rows; callers must check for null.
   */
  private ResultSet getStus(String query) {
    ResultSet myRS = null;
    try{
         String newQuery = query;
         try{
             myRS = dlink.executeQuery(newQuery,false);
             System.out.println("queryS is: " + newQuery);

         }
         catch(Exception rsEx){
             System.out.println("Error 9: in 'getStusRS', rsEx is: " + rsEx);
             System.out.println("queryS is: " + newQuery);
             return null;
         }
         try{
             // first() moves the cursor to the first row, so a caller that reads the returned set
             // reads that row before calling next().
             if (myRS.first())
                 return myRS;
         }
         catch (Exception processRSEx){
             System.out.println(" Error 17: in 'getStus', exception processRSEx is:  "+processRSEx);
             String msg="ERROR - No records were found for:\n\n";
             // The dialog is built on setupDial's content pane, so setupDial must already exist
             // before any query reaches this point.
             myDialog = new showDialog(this.setupDial.getContentPane(),msg,true);
             return null;
         }
    }catch(Exception RSEx){
        System.out.println("in 'getStus', exception RSEx is:  "+RSEx);
        this.myDialog = new showDialog(this.setupDial.getContentPane(),
                        "Unable to complete query. \n 27Error: "+RSEx,true);
        // myRS is still null when the first inner try failed, or the result set when the failure
        // came after it.
        return myRS;
    }
     String msg="No records were found for:\n\n";
     return null;
  }
  private void loadEthnic(){
     try{
       GetEthnic getEthnic = new GetEthnic();
       if (this.enthn == null) this.enthn = new JComboBox();
       this.enthn.removeAllItems();
       Vector ethnicCodes = new Vector(1, 1);
       // The codes are looked up for the year currently selected, so year must be filled before
       // this runs; any failure leaves the list empty or partly filled.
       ethnicCodes = getEthnic.getEthnic(Master.getConnection(),
                                               year.getSelectedItem().toString());
       for (int i = 0; i < ethnicCodes.size(); i++)
         enthn.addItem((String)ethnicCodes.elementAt(i));
       // The blank entry is removed from wherever the lookup placed it and put back at index 0, so
       // the list always starts with a single blank choice that is selected by default.
       enthn.removeItem("");
       enthn.insertItemAt("", 0);
       enthn.setSelectedItem("");
     }
     catch(Exception e){
     }

  }//end get Ethnicity

}
