/*
 * A modal Swing dialog that shows a contact's two phone numbers and five message-permission
 * checkboxes for one sidno, person and type, with the boxes preset from stuContactPerms rows. The
 * constructor normalizes its arguments, then jbInit builds the window, calls load_perms and shows
 * it. Because the dialog is modal, setVisible blocks, so the constructor returns only once OK,
 * Cancel or the close box ends the dialog. The caller then reads the edited values through
 * get_Phone, get_Phone1 and get_Jcomm_perms, which read the widgets directly.
 */
package pams.misc;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
* A dialog to manage contact message permissions
*/

public class miscContactPerms extends JDialog{

   private Color green = new Color(102,153,153);
   private Color yellow = new Color(250,251,206);
   private JPanel mainButtonPanel;
   private JButton cmdOk;
   private JButton cmdCancel;
   private JPanel mainPanel;
   private Color ltGreen = new Color(139,229,184);
   private Color pink = new Color(254,82,212);
   private JTextField txtPhone;
   private JTextField txtPhone1;
   /**
    * Index order 0 to 4 is TARDY, ATND, DISC, GRDS, EVNT, and load_perms, jbInit's layout and
    * get_Jcomm_perms all rely on that same order.
    */
   private JCheckBox[] chkMessages;
   /**
    * Phone and Phone1 start as the constructor arguments and are overwritten with the field text
    * whenever a getter runs.
    */
   private String Phone;
   private String Phone1;
   private String Person;
   private String Type;
   private String Sidno;
   /**
    * Created in the constructor from PAMSFrame's connection; every query in this class goes
    * through it.
    */
   private DataLink dlink;


   /**
    * String.valueOf turns a null argument into "null", which is then mapped to an empty string.
    * Person and Type are upper-cased before load_perms uses them in its query. Any exception is
    * printed and swallowed, so the caller gets no error signal.
    */
   public miscContactPerms(String SIDNO, String PHONE, String PHONE1, String PERSON, String TYPE){
      super();
      try{
         dlink = new DataLink(PAMSFrame.getConnection());
         Sidno = String.valueOf(SIDNO).trim();
         if(Sidno.equals("null"))Sidno ="";
         Phone = String.valueOf(PHONE).trim();
         if(Phone.equals("null"))Phone ="";
         Phone1 = String.valueOf(PHONE1).trim();
         if(Phone1.equals("null"))Phone1 ="";
         Person = String.valueOf(PERSON.toUpperCase()).trim();
         if(Person.equals("null"))Person ="";
         Type = String.valueOf(TYPE.toUpperCase()).trim();
         if(Type.equals("null"))Type ="";
         jbInit();
      }
      catch(Exception e){
         System.out.println("error at pams.misc.miscContactPerms constructor");
         e.printStackTrace();
      }
   }

   /**
    * Reads the text field at call time, trims it and caches it back into Phone, so an edit made in
    * the dialog replaces the constructor value.
    */
   public String get_Phone(){
      Phone = txtPhone.getText().trim();
      return Phone;
   }

   public String get_Phone1(){
      Phone1 = txtPhone1.getText().trim();
      return Phone1;
   }


   /**
    * Builds seven strings in a fixed order: Person, Type, then "true" or "false" for each checkbox
    * by index. For example, with only DISC checked the result is [Person, Type, "false", "false",
    * "true", "false", "false"].
    */
   public Vector get_Jcomm_perms(){
      String tardy = (chkMessages[0].isSelected()) ? "true" : "false";
      String atnd = (chkMessages[1].isSelected()) ? "true" : "false";
      String disc = (chkMessages[2].isSelected()) ? "true" : "false";
      String grds = (chkMessages[3].isSelected()) ? "true" : "false";
      String evnt = (chkMessages[4].isSelected()) ? "true" : "false";

      Vector perms = new Vector();

      perms.addElement(Person);
      perms.addElement(Type);
      perms.addElement(tardy);
      perms.addElement(atnd);
      perms.addElement(disc);
      perms.addElement(grds);
      perms.addElement(evnt);

      return perms;

   }


   private void jbInit(){
      setTitle("Contact Perms   Version:  " + get_version());
      setModal(true);
      setSize(500,100);
      Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
      // Centers the 500 by 100 window by subtracting half its width (250) and half its height (50)
      // from the screen center.
      setLocation( (screenSize.width/2)-250,(screenSize.height/2)-50);
      setBackground(green);
      getContentPane().setLayout(new BorderLayout());
      // Closing the window through the title bar disposes it, the same as Cancel.
      addWindowListener(
         new WindowAdapter(){
            public void windowClosing(WindowEvent e) {
               dispose();
            }
         }
      );

      mainPanel = new JPanel();
      mainPanel.setBackground(green);

      JLabel lblPhone = new JLabel("Phone:");
      lblPhone.setForeground(yellow);

      JLabel lblTardy = new JLabel("TARDY");
      lblTardy.setForeground(yellow);
      lblTardy.setHorizontalAlignment(SwingConstants.CENTER);

      JLabel lblAtnd = new JLabel("ATND");
      lblAtnd.setForeground(yellow);
      lblAtnd.setHorizontalAlignment(SwingConstants.CENTER);

      JLabel lblDisc = new JLabel("DISC");
      lblDisc.setForeground(yellow);
      lblDisc.setHorizontalAlignment(SwingConstants.CENTER);

      JLabel lblGrds = new JLabel("GRDS");
      lblGrds.setForeground(yellow);
      lblGrds.setHorizontalAlignment(SwingConstants.CENTER);

      JLabel lblEvnt = new JLabel("EVNT");
      lblEvnt.setForeground(yellow);
      lblEvnt.setHorizontalAlignment(SwingConstants.CENTER);

      txtPhone = new JTextField();
      txtPhone.setBackground(yellow);
      txtPhone.setText(Phone);

      txtPhone1 = new JTextField();
      txtPhone1.setBackground(yellow);
      txtPhone1.setText(Phone1);

      // Exactly five boxes, matching the five labels and the five indexes read by load_perms and
      // get_Jcomm_perms.
      chkMessages = new JCheckBox[5];
      for(int i = 0; i < 5; i++){
         chkMessages[i] = new JCheckBox();
         chkMessages[i].setBackground(green);
         chkMessages[i].setHorizontalAlignment(SwingConstants.CENTER);
      }

      // Each component's position comes from a Rectangle constraint. The five labels sit in row 0
      // at columns 3 to 7, each checkbox sits directly below its label in row 1, and the phone
      // label and both phone fields take columns 0 to 2 of row 1.
      mainPanel.setLayout(new GraphPaperLayout(new Dimension(8,2)));
      mainPanel.add(lblTardy,new Rectangle(3,0,1,1));
      mainPanel.add(lblAtnd,new Rectangle(4,0,1,1));
      mainPanel.add(lblDisc,new Rectangle(5,0,1,1));
      mainPanel.add(lblGrds,new Rectangle(6,0,1,1));
      mainPanel.add(lblEvnt,new Rectangle(7,0,1,1));
      mainPanel.add(chkMessages[0],new Rectangle(3,1,1,1));
      mainPanel.add(chkMessages[1],new Rectangle(4,1,1,1));
      mainPanel.add(chkMessages[2],new Rectangle(5,1,1,1));
      mainPanel.add(chkMessages[3],new Rectangle(6,1,1,1));
      mainPanel.add(chkMessages[4],new Rectangle(7,1,1,1));
      mainPanel.add(lblPhone,new Rectangle(0,1,1,1));
      mainPanel.add(txtPhone,new Rectangle(1,1,1,1));
      mainPanel.add(txtPhone1,new Rectangle(2,1,1,1));

      mainButtonPanel = new JPanel();
      mainButtonPanel.setBackground(green);
      mainButtonPanel.setLayout(new GridLayout(1,2));

      cmdOk = new JButton("OK");
      cmdOk.addActionListener(
         new ActionListener(){
            public void actionPerformed(ActionEvent e){
               cmdOk_actionPerformed(e);
            }
         }
      );

      cmdCancel = new JButton("Cancel");
      cmdCancel.addActionListener(
         new ActionListener(){
            public void actionPerformed(ActionEvent e){
               cmdCancel_actionPerformed(e);
            }
         }
      );

      mainButtonPanel.add(cmdOk);
      mainButtonPanel.add(cmdCancel);

      getContentPane().add(mainPanel,BorderLayout.CENTER);
      getContentPane().add(mainButtonPanel,BorderLayout.SOUTH);

      // Must run after the checkboxes exist and before setVisible, because the modal setVisible
      // call blocks until the dialog closes.
      load_perms();

      setVisible(true);
   }

   /**
    * OK only hides the dialog. The getters read the widget fields, so they return the entered
    * values after either button.
    */
   private void cmdOk_actionPerformed(ActionEvent e){
      hide();
   }

   private void cmdCancel_actionPerformed(ActionEvent e){
      dispose();
   }

   /**
    * A box is only ever set to selected here, never cleared. A box stays unchecked when no row
    * matches its message type or when cpvalue is anything other than exactly "t".
    */
   private void load_perms(){
      // quotes are doubled so the values stay inside their SQL string literals
      String sql = "select * from stuContactPerms "
                 + "where cpsidno ='" + Sidno.replace("'", "''") + "'"
                 + " and cpcontactpersion ='" + Person.replace("'", "''") + "'"
                 + " and cpcontacttype ='" + Type.replace("'", "''") + "'";

      try{
         ResultSet rs = dlink.executeQuery(sql,false);
         // first() tests for at least one row. beforeFirst() then rewinds, so the loop's first
         // next() lands on that first row instead of skipping it.
         if(rs.first()){
            rs.beforeFirst();
            while(rs.next()){
               // A null column comes back as the string "null" and is mapped to an empty string,
               // which matches no message type.
               String mType = String.valueOf(rs.getString("cpmessagetype")).trim();
               if(mType.equals("null"))mType = "";

               String value = String.valueOf(rs.getString("cpvalue")).trim();
               if(value.equals("null"))value = "";

               if(mType.equals("TARDY") && value.equals("t"))chkMessages[0].setSelected(true);
               if(mType.equals("ATND") && value.equals("t"))chkMessages[1].setSelected(true);
               if(mType.equals("DISC") && value.equals("t"))chkMessages[2].setSelected(true);
               if(mType.equals("GRDS") && value.equals("t"))chkMessages[3].setSelected(true);
               if(mType.equals("EVNT") && value.equals("t"))chkMessages[4].setSelected(true);
            }
         }
      }
      catch(SQLException sqle){
         System.out.println(sql);
         sqle.printStackTrace();
      }
   }

   /**
    * For each of three element names, a datatab row linking that element to stuContactPerms and a
    * manual code is inserted only when no row with that element exists yet. Because each check is
    * independent, running the method again inserts nothing for elements that are already present.
    */
   private void check_datatab_exits(){
      Statement stmt = null;
      String sql = "";
      try{
         sql = "select * from datatab "
             + "where element ='cpcontactpersion' "
             + "limit 1";

         ResultSet rs = dlink.executeQuery(sql,false);
         if(!rs.first()){
            dlink.execute("insert into datatab (tablename,element,manualcode) "
                        + "values('stuContactPerms','cpcontactpersion','demographic_contact_person')",false);
         }
         rs.close();

         sql = "select * from datatab "
             + "where element ='cpcontacttype' "
             + "limit 1";

         rs = dlink.executeQuery(sql,false);
         if(!rs.first()){
            dlink.execute("insert into datatab (tablename,element,manualcode) "
                        + "values('stuContactPerms','cpcontacttype','demographic_contact_type')",false);
         }
         rs.close();

         sql = "select * from datatab "
             + "where element ='cpmessagetype' "
             + "limit 1";

         rs = dlink.executeQuery(sql,false);
         if(!rs.first()){
            dlink.execute("insert into datatab (tablename,element,manualcode) "
                        + "values('stuContactPerms','cpmessagetype','demographic_message_type')",false);
         }
         rs.close();
      }
      catch(SQLException sqle){
         System.out.println("sql exception at pams.misc.miscContactPerms.check_datatab_exists()");
         sqle.printStackTrace();
      }

   }


   /**
    * The returned string is shown in the window title set in jbInit.
    */
   private String get_version(){
      String version = "miscContactPerms v.01.19.09.SWS";
      return version;
   }

}
