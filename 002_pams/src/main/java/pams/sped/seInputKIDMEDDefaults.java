package pams.sped;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Calendar;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.LineBorder;

import pams.misc.DataLink;
import pams.misc.GraphPaperLayout;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSFrame;
import pams.misc.Translate;
import pams.misc.seFrameLoader;
import pams.misc.stButton;

public class seInputKIDMEDDefaults extends JDialog{
   public seFrameLoader boxLoader  = new seFrameLoader("Manual.txt");
   public Color beigeC  = new Color(255,255,240);
   public Color lightC   = new Color(232,240,235);
   public Color mediumC  = new Color(145,203,234);
   public Color darkC  = new Color(105,147,244) ;
   public Color pinkC  = new Color(221,160,173) ;
   private BevelBorder RAISEDBORDER = new BevelBorder(BevelBorder.RAISED);
   private DataLink dLink = null;
   private PAMSComboBox numberCombo = new PAMSComboBox();
   private String USER = "";
   
   public seInputKIDMEDDefaults(Frame parent, String title, boolean submitB, String user) {
      // Passing true makes the dialog modal. Both close paths call setModal(false) before
      // dispose() so the blocked show() call returns.
      super(parent, title, true);
      
      try{
                  // submitB picks one of two unrelated screens. true builds the submitter/provider
                  // form backed by kidmeddefaults. false builds the claim/service code form backed
                  // by medicaiddefaults.
                  if(submitB)
                     setScreenDisplay();      //   submitter
                  else
                     setScreenDisplay2();  //   claim information
                  USER = user;
                  // The dialog is modal, so show() blocks here until it is disposed. USER is
                  // assigned just before it so the SAVE handler, which reads USER at click time,
                  // sees the caller's value.
                  show();
      }catch(Exception e){
         e.printStackTrace();
         String message = e.getMessage();
         System.out.println(message);
      }
   }
   /**
    * Maps null to "" and trims everything else, so callers can compare and measure the result
    * without null checks.
    */
   private String makeString(String temp){
      if(temp == null)   temp = "";
      else   temp = temp.trim();
      return temp;
   }
   /**
    * Same rule as the String overload, but for combo selections and other objects, using
    * toString(). A null selection becomes "".
    */
   private String makeString(Object temp){
      
      String value = "";
      if (temp == null)   value = "";
      else    value = temp.toString().trim();
      return value;
   }
   // doubles single quotes so the value can sit inside a quoted SQL literal
   private String escapeSql(String temp){
      // null passes through unchanged. Any other value has each single quote doubled so it can sit
      // inside a quoted SQL literal without ending it.
      if(temp == null)   return temp;
      return temp.replace("'", "''");
   }
   
   /**
    * Returns column 1 of the first row whose column 0 equals value, or "" when no row matches. A
    * null value never matches. Every row must have at least two entries and a non-null first
    * entry, or the lookup throws.
    */
   public String transValue(String[][] arrayName, String value){
      int len = arrayName.length;
      for  (int i =0; i < len; i++) {
         if ((arrayName[i][0]).equals(value)){
            return arrayName[i][1];
         }
      }
      return "";
   }

   private void setScreenDisplay(){
      
      
      try{
         
         Toolkit tk = Toolkit.getDefaultToolkit();
         Dimension screen = tk.getScreenSize();
         // The 630-pixel height fits the 20 grid rows laid out below; the claim screen uses 450
         // for its 14 rows.
         setSize(500, 630);
         
         addWindowListener(new WindowAdapter(){
            public void windowClosing(WindowEvent we){
                     // Leaving modal mode before dispose lets the blocked show() call in the
                     // constructor return when the window is closed from its title bar.
                     setModal(false);
                     dispose();
            }
         });
         
         // Centres the dialog on the screen. For example, a 1280x1024 screen with the 500x630
         // dialog gives a position of (390, 197).
         setLocation((screen.width-getWidth())/2, (screen.height-getHeight())/2);
         
         JLabel title1Label = new JLabel("Submitter Information");
         title1Label.setHorizontalAlignment(SwingConstants.CENTER);
         title1Label.setBackground(darkC);
         title1Label.setFont(new Font("Arial", Font.BOLD, 16));
         title1Label.setForeground(beigeC);
         title1Label.setBorder(new LineBorder(Color.black));
         
         JPanel SPanel1L = new JPanel();
         JLabel s1Label = new JLabel("Organization Name");
         s1Label.setHorizontalAlignment(SwingConstants.RIGHT);
         s1Label.setForeground(Color.black);
         SPanel1L.setBorder(new LineBorder(Color.black));
         SPanel1L.setBackground(mediumC);
         SPanel1L.setLayout(new BorderLayout());
         SPanel1L.add(s1Label, BorderLayout.CENTER);
         
         JPanel SPanel1R = new JPanel();
         JTextField s1Field = new JTextField();
         s1Field.setToolTipText("Organization Name");
         s1Field.setBackground(beigeC);
         s1Field.setPreferredSize(new Dimension(300,20));
         SPanel1R.setBorder(new LineBorder(Color.black));
         SPanel1R.setBackground(lightC);
         SPanel1R.setLayout(new FlowLayout(FlowLayout.LEFT));
         SPanel1R.add(s1Field);
         
         JPanel SPanel2L = new JPanel();
         JLabel s2Label = new JLabel("Submitter ID# ");
         s2Label.setHorizontalAlignment(SwingConstants.RIGHT);
         s2Label.setForeground(Color.black);
         s2Label.setToolTipText("Submitter ID#");
         SPanel2L.setBorder(new LineBorder(Color.black));
         SPanel2L.setBackground(mediumC);
         SPanel2L.setLayout(new BorderLayout());
         SPanel2L.add(s2Label, BorderLayout.CENTER);
         
         JPanel SPanel2R = new JPanel();
         JTextField s2Field = new JTextField();
         s2Field.setToolTipText("Submitter ID#");
         s2Field.setBackground(beigeC);
         s2Field.setPreferredSize(new Dimension(300,20));
         SPanel2R.setBorder(new LineBorder(Color.black));
         SPanel2R.setBackground(lightC);
         SPanel2R.setLayout(new FlowLayout(FlowLayout.LEFT));
         SPanel2R.add(s2Field);
         
         JPanel SPanel3L = new JPanel();
         JLabel s3Label = new JLabel("Contact Name");
         s3Label.setHorizontalAlignment(SwingConstants.RIGHT);
         s3Label.setForeground(Color.black);
         s3Label.setToolTipText("Contact Name");
         SPanel3L.setBorder(new LineBorder(Color.black));
         SPanel3L.setBackground(mediumC);
         SPanel3L.setLayout(new BorderLayout());
         SPanel3L.add(s3Label, BorderLayout.CENTER);
         
         JPanel SPanel3R = new JPanel();
         JTextField s3Field = new JTextField();
         s3Field.setToolTipText("Contact Name");
         s3Field.setBackground(beigeC);
         s3Field.setPreferredSize(new Dimension(300,20));
         SPanel3R.setBorder(new LineBorder(Color.black));
         SPanel3R.setBackground(lightC);
         SPanel3R.setLayout(new FlowLayout(FlowLayout.LEFT));
         SPanel3R.add(s3Field);
         
         JPanel SPanel4L = new JPanel();
         JLabel s4Label = new JLabel("Contact Telephone ");
         s4Label.setHorizontalAlignment(SwingConstants.RIGHT);
         s4Label.setForeground(Color.black);
         s4Label.setToolTipText("Contact Telephone");
         SPanel4L.setBorder(new LineBorder(Color.black));
         SPanel4L.setBackground(mediumC);
         SPanel4L.setLayout(new BorderLayout());
         SPanel4L.add(s4Label, BorderLayout.CENTER);
         
         JPanel SPanel4R = new JPanel();
            // The telephone number is split into area code, prefix and number fields, each saved
            // to its own column.
            JLabel s4Lab1 = new JLabel(" ( ");
            s4Lab1.setBackground(lightC);
            s4Lab1.setForeground(Color.black);
         SPanel4R.setBorder(new LineBorder(Color.black));
         SPanel4R.setBackground(lightC);
         SPanel4R.setLayout(new FlowLayout(FlowLayout.LEFT));
            SPanel4R.add(s4Lab1);
            JTextField s4Field = new JTextField();
            s4Field.setToolTipText("Contact Area Code");
            s4Field.setBackground(beigeC);
            s4Field.setPreferredSize(new Dimension(50,20));
            SPanel4R.add(s4Field);
            JLabel s4Lab2 = new JLabel(" ) - ");
            s4Lab2.setBackground(lightC);
            s4Lab2.setForeground(Color.black);
            SPanel4R.add(s4Lab2);
            JTextField s4Field2 = new JTextField();
            s4Field2.setToolTipText("Contact Telephone Prefix");
            s4Field2.setBackground(beigeC);
            s4Field2.setPreferredSize(new Dimension(50,20));
            SPanel4R.add(s4Field2);
            JLabel s4Lab3 = new JLabel(" - ");
            s4Lab3.setBackground(lightC);
            s4Lab3.setForeground(Color.black);
            SPanel4R.add(s4Lab3);
            JTextField s4Field3 = new JTextField();
            s4Field3.setToolTipText("Contact Telephone Number");
            s4Field3.setBackground(beigeC);
            s4Field3.setPreferredSize(new Dimension(138,20));
         SPanel4R.add(s4Field3);
         
         JPanel SPanel5L = new JPanel();
         JLabel s5Label = new JLabel("Contact Email ");
         s5Label.setHorizontalAlignment(SwingConstants.RIGHT);
         s5Label.setForeground(Color.black);
         s5Label.setToolTipText("Contact Email");
         SPanel5L.setBorder(new LineBorder(Color.black));
         SPanel5L.setBackground(mediumC);
         SPanel5L.setLayout(new BorderLayout());
         SPanel5L.add(s5Label, BorderLayout.CENTER);
         
         JPanel SPanel5R = new JPanel();
         JTextField s5Field = new JTextField();
         s5Field.setToolTipText("Contact Email");
         s5Field.setBackground(beigeC);
         s5Field.setPreferredSize(new Dimension(300,20));
         SPanel5R.setBorder(new LineBorder(Color.black));
         SPanel5R.setBackground(lightC);
         SPanel5R.setLayout(new FlowLayout(FlowLayout.LEFT));
         SPanel5R.add(s5Field);
         
         
         JPanel SPanel6L = new JPanel();
         JLabel s6Label = new JLabel("Contact Fax ");
         s6Label.setHorizontalAlignment(SwingConstants.RIGHT);
         s6Label.setForeground(Color.black);
         s6Label.setToolTipText("Contact Fax");
         SPanel6L.setBorder(new LineBorder(Color.black));
         SPanel6L.setBackground(mediumC);
         SPanel6L.setLayout(new BorderLayout());
         SPanel6L.add(s6Label, BorderLayout.CENTER);
         
         JPanel SPanel6R = new JPanel();
            // The fax number uses the same three-part split as the telephone number.
            JLabel s6Lab1 = new JLabel(" ( ");
            s6Lab1.setBackground(lightC);
            s6Lab1.setForeground(Color.black);
         SPanel6R.setBorder(new LineBorder(Color.black));
         SPanel6R.setBackground(lightC);
         SPanel6R.setLayout(new FlowLayout(FlowLayout.LEFT));
            SPanel6R.add(s6Lab1);
            JTextField s6Field = new JTextField();
            s6Field.setToolTipText("Contact Fax Area Code");
            s6Field.setBackground(beigeC);
            s6Field.setPreferredSize(new Dimension(50,20));
            SPanel6R.add(s6Field);
            JLabel s6Lab2 = new JLabel(" ) - ");
            s6Lab2.setBackground(lightC);
            s6Lab2.setForeground(Color.black);
            SPanel6R.add(s6Lab2);
            JTextField s6Field2 = new JTextField();
            s6Field2.setToolTipText("Contact Fax Prefix");
            s6Field2.setBackground(beigeC);
            s6Field2.setPreferredSize(new Dimension(50,20));
            SPanel6R.add(s6Field2);
            JLabel s6Lab3 = new JLabel(" - ");
            s6Lab3.setBackground(lightC);
            s6Lab3.setForeground(Color.black);
            SPanel6R.add(s6Lab3);
            JTextField s6Field3 = new JTextField();
            s6Field3.setToolTipText("Contact Fax Number");
            s6Field3.setBackground(beigeC);
            s6Field3.setPreferredSize(new Dimension(138,20));
         SPanel6R.add(s6Field3);
         
         JLabel title2Label = new JLabel("Receiver Information");
         title2Label.setHorizontalAlignment(SwingConstants.CENTER);
         title2Label.setBackground(darkC);
         title2Label.setFont(new Font("Arial", Font.BOLD, 16));
         title2Label.setForeground(beigeC);
         title2Label.setBorder(new LineBorder(Color.black));
         
         JPanel SPanel7L = new JPanel();
         JLabel s7Label = new JLabel("Organization Name ");
         s7Label.setHorizontalAlignment(SwingConstants.RIGHT);
         s7Label.setForeground(Color.black);
         s7Label.setToolTipText("Organization Name");
         SPanel7L.setBorder(new LineBorder(Color.black));
         SPanel7L.setBackground(mediumC);
         SPanel7L.setLayout(new BorderLayout());
         SPanel7L.add(s7Label, BorderLayout.CENTER);
         
         JPanel SPanel7R = new JPanel();
         JTextField s7Field = new JTextField();
         s7Field.setToolTipText("Organization Name");
         s7Field.setBackground(beigeC);;
         s7Field.setPreferredSize(new Dimension(300,20));
         SPanel7R.setBorder(new LineBorder(Color.black));
         SPanel7R.setBackground(lightC);
         SPanel7R.setLayout(new FlowLayout(FlowLayout.LEFT));
         SPanel7R.add(s7Field);
         
         JPanel SPanel8L = new JPanel();
         JLabel s8Label = new JLabel("Receiver Code ");
         s8Label.setHorizontalAlignment(SwingConstants.RIGHT);
         s8Label.setForeground(Color.black);
         s8Label.setToolTipText("Receiver Code");
         SPanel8L.setBorder(new LineBorder(Color.black));
         SPanel8L.setBackground(mediumC);
         SPanel8L.setLayout(new BorderLayout());
         SPanel8L.add(s8Label, BorderLayout.CENTER);
         
         JPanel SPanel8R = new JPanel();
         JTextField s8Field = new JTextField();
         s8Field.setToolTipText("Receiver Code");
         s8Field.setBackground(beigeC);;
         s8Field.setPreferredSize(new Dimension(300,20));
         SPanel8R.setBorder(new LineBorder(Color.black));
         SPanel8R.setBackground(lightC);
         SPanel8R.setLayout(new FlowLayout(FlowLayout.LEFT));
         SPanel8R.add(s8Field);
         
         JLabel title3Label = new JLabel("Billing Provider Information");
         title3Label.setHorizontalAlignment(SwingConstants.CENTER);
         title3Label.setBackground(darkC);
         title3Label.setFont(new Font("Arial", Font.BOLD, 16));
         title3Label.setForeground(beigeC);
         title3Label.setBorder(new LineBorder(Color.black));
         
         JPanel PPanel9La = new JPanel();
         JLabel p9Labela = new JLabel("Provider ID# ");
         p9Labela.setHorizontalAlignment(SwingConstants.RIGHT);
         p9Labela.setForeground(Color.black);
         p9Labela.setToolTipText("Provider ID#");
         PPanel9La.setBorder(new LineBorder(Color.black));
         PPanel9La.setBackground(mediumC);
         PPanel9La.setLayout(new BorderLayout());
         PPanel9La.add(p9Labela, BorderLayout.CENTER);
         
         JPanel PPanel9Ra = new JPanel();
         JTextField p9Fielda = new JTextField();
         p9Fielda.setToolTipText("Provider ID#");
         p9Fielda.setBackground(beigeC);;
         p9Fielda.setPreferredSize(new Dimension(300,20));
         PPanel9Ra.setBorder(new LineBorder(Color.black));
         PPanel9Ra.setBackground(lightC);
         PPanel9Ra.setLayout(new FlowLayout(FlowLayout.LEFT));
         PPanel9Ra.add(p9Fielda);
         
         JPanel kidmedPanel = new JPanel();
         JLabel kidmedLabel = new JLabel("KIDMED ID# ");
         kidmedLabel.setHorizontalAlignment(SwingConstants.RIGHT);
         kidmedLabel.setForeground(Color.black);
         kidmedLabel.setToolTipText("KIDMED ID#");
         kidmedPanel.setBorder(new LineBorder(Color.black));
         kidmedPanel.setBackground(mediumC);
         kidmedPanel.setLayout(new BorderLayout());
         kidmedPanel.add(kidmedLabel, BorderLayout.CENTER);
         
         JPanel kidmedPanel2 = new JPanel();
         JTextField kidmedField = new JTextField();
         kidmedField.setToolTipText("KIDMED ID#");
         kidmedField.setBackground(beigeC);;
         kidmedField.setPreferredSize(new Dimension(300,20));
         kidmedPanel2.setBorder(new LineBorder(Color.black));
         kidmedPanel2.setBackground(lightC);
         kidmedPanel2.setLayout(new FlowLayout(FlowLayout.LEFT));
         kidmedPanel2.add(kidmedField);
         
         
         JPanel npiPanel = new JPanel();
         JLabel npiLabel = new JLabel("NPI# ");
         npiLabel.setHorizontalAlignment(SwingConstants.RIGHT);
         npiLabel.setForeground(Color.black);
         npiLabel.setToolTipText("NPI #");
         npiPanel.setBorder(new LineBorder(Color.black));
         npiPanel.setBackground(mediumC);
         npiPanel.setLayout(new BorderLayout());
         npiPanel.add(npiLabel, BorderLayout.CENTER);
         
         JPanel npiPanel2 = new JPanel();
         JTextField npiField = new JTextField();
         npiField.setToolTipText("NPI #");
         npiField.setBackground(beigeC);;
         npiField.setPreferredSize(new Dimension(300,20));
         npiPanel2.setBorder(new LineBorder(Color.black));
         npiPanel2.setBackground(lightC);
         npiPanel2.setLayout(new FlowLayout(FlowLayout.LEFT));
         npiPanel2.add(npiField);
         
         
         JPanel PPanel9Lb = new JPanel();
         JLabel p9Labelb = new JLabel("Employer ID# ");
         p9Labelb.setHorizontalAlignment(SwingConstants.RIGHT);
         p9Labelb.setForeground(Color.black);
         p9Labelb.setToolTipText("Employer ID#");
         PPanel9Lb.setBorder(new LineBorder(Color.black));
         PPanel9Lb.setBackground(mediumC);
         PPanel9Lb.setLayout(new BorderLayout());
         PPanel9Lb.add(p9Labelb, BorderLayout.CENTER);
         
         JPanel PPanel9Rb = new JPanel();
         JTextField p9Fieldb = new JTextField();
         p9Fieldb.setToolTipText("Employer ID#");
         p9Fieldb.setBackground(beigeC);;
         p9Fieldb.setPreferredSize(new Dimension(300,20));
         PPanel9Rb.setBorder(new LineBorder(Color.black));
         PPanel9Rb.setBackground(lightC);
         PPanel9Rb.setLayout(new FlowLayout(FlowLayout.LEFT));
         PPanel9Rb.add(p9Fieldb);
         
         JPanel PPanel9L = new JPanel();
         JLabel p9Label = new JLabel("Address Line 1 ");
         p9Label.setHorizontalAlignment(SwingConstants.RIGHT);
         p9Label.setForeground(Color.black);
         p9Label.setToolTipText("Address Line 1");
         PPanel9L.setBorder(new LineBorder(Color.black));
         PPanel9L.setBackground(mediumC);
         PPanel9L.setLayout(new BorderLayout());
         PPanel9L.add(p9Label, BorderLayout.CENTER);
         
         JPanel PPanel9R = new JPanel();
         JTextField p9Field = new JTextField();
         p9Field.setToolTipText("Address Line 1");
         p9Field.setBackground(beigeC);;
         p9Field.setPreferredSize(new Dimension(300,20));
         PPanel9R.setBorder(new LineBorder(Color.black));
         PPanel9R.setBackground(lightC);
         PPanel9R.setLayout(new FlowLayout(FlowLayout.LEFT));
         PPanel9R.add(p9Field);
  
         JPanel PPanel10L = new JPanel();
         JLabel p10Label = new JLabel("Address Line 2 ");
         p10Label.setHorizontalAlignment(SwingConstants.RIGHT);
         p10Label.setForeground(Color.black);
         p10Label.setToolTipText("Address Line 2");
         PPanel10L.setBorder(new LineBorder(Color.black));
         PPanel10L.setBackground(mediumC);
         PPanel10L.setLayout(new BorderLayout());
         PPanel10L.add(p10Label, BorderLayout.CENTER);
         
         JPanel PPanel10R = new JPanel();
         JTextField p10Field = new JTextField();
         p10Field.setToolTipText("Address Line 2");
         p10Field.setBackground(beigeC);;
         p10Field.setPreferredSize(new Dimension(300,20));
         PPanel10R.setBorder(new LineBorder(Color.black));
         PPanel10R.setBackground(lightC);
         PPanel10R.setLayout(new FlowLayout(FlowLayout.LEFT));
         PPanel10R.add(p10Field);
  
         JPanel PPanel11L = new JPanel();
         JLabel p11Label = new JLabel("City ");
         p11Label.setHorizontalAlignment(SwingConstants.RIGHT);
         p11Label.setForeground(Color.black);
         p11Label.setToolTipText("City");
         PPanel11L.setBorder(new LineBorder(Color.black));
         PPanel11L.setBackground(mediumC);
         PPanel11L.setLayout(new BorderLayout());
         PPanel11L.add(p11Label, BorderLayout.CENTER);
         
         JPanel PPanel11R = new JPanel();
         JTextField p11Field = new JTextField();
         p11Field.setToolTipText("City");
         p11Field.setBackground(beigeC);;
         p11Field.setPreferredSize(new Dimension(300,20));
         PPanel11R.setBorder(new LineBorder(Color.black));
         PPanel11R.setBackground(lightC);
         PPanel11R.setLayout(new FlowLayout(FlowLayout.LEFT));
         PPanel11R.add(p11Field);
  
         JPanel PPanel12L = new JPanel();
         JLabel p12Label = new JLabel("State ");
         p12Label.setHorizontalAlignment(SwingConstants.RIGHT);
         p12Label.setForeground(Color.black);
         p12Label.setToolTipText("State");
         PPanel12L.setBorder(new LineBorder(Color.black));
         PPanel12L.setBackground(mediumC);
         PPanel12L.setLayout(new BorderLayout());
         PPanel12L.add(p12Label, BorderLayout.CENTER);
         
         JPanel PPanel12R = new JPanel();
         JTextField p12Field = new JTextField();
         p12Field.setToolTipText("State");
         p12Field.setBackground(beigeC);;
         p12Field.setPreferredSize(new Dimension(300,20));
         PPanel12R.setBorder(new LineBorder(Color.black));
         PPanel12R.setBackground(lightC);
         PPanel12R.setLayout(new FlowLayout(FlowLayout.LEFT));
         PPanel12R.add(p12Field);
  
         JPanel PPanel13L = new JPanel();
         JLabel p13Label = new JLabel("Zip Code ");
         p13Label.setHorizontalAlignment(SwingConstants.RIGHT);
         p13Label.setForeground(Color.black);
         p13Label.setToolTipText("Zip Code");
         PPanel13L.setBorder(new LineBorder(Color.black));
         PPanel13L.setBackground(mediumC);
         PPanel13L.setLayout(new BorderLayout());
         PPanel13L.add(p13Label, BorderLayout.CENTER);
         
         JPanel PPanel13R = new JPanel();
         JTextField p13Field = new JTextField();
         p13Field.setToolTipText("Zip Code");
         p13Field.setBackground(beigeC);;
         p13Field.setPreferredSize(new Dimension(300,20));
         PPanel13R.setBorder(new LineBorder(Color.black));
         PPanel13R.setBackground(lightC);
         PPanel13R.setLayout(new FlowLayout(FlowLayout.LEFT));
         PPanel13R.add(p13Field);
  
         
         JPanel southPanel=new JPanel();
         southPanel.setBackground(pinkC);
         
         stButton clearButton=new stButton("CLEAR","Press CLEAR to clear all default fields");
         stButton saveButton=new stButton("SAVE", "Press SAVE to save new default settings");
         stButton closeButton=new stButton("CLOSE","Press CLOSE to exit the default setup dialog");
         clearButton.setPreferredSize(new Dimension(150,25));
         saveButton.setPreferredSize(new Dimension(150,25));
         closeButton.setPreferredSize(new Dimension(150,25));
         
         southPanel.setBorder(RAISEDBORDER);
         southPanel.add(saveButton);
         southPanel.add(clearButton);
         southPanel.add(closeButton);
         
         JPanel centerPanel = new JPanel();
         centerPanel.setBackground(darkC);
         // The grid is 6 columns by 20 rows. Section titles span all 6 columns, labels take
         // columns 0-1 and inputs columns 2-5. Adding a row means raising the 20 and shifting
         // every later y value.
         centerPanel.setLayout(new GraphPaperLayout(new Dimension(6,20)));
         
         centerPanel.add(title1Label, new Rectangle( 0, 0, 6,1));
         centerPanel.add(SPanel1L, new Rectangle( 0, 1, 2,1));
         centerPanel.add(SPanel1R, new Rectangle( 2, 1, 4,1));
         centerPanel.add(SPanel2L, new Rectangle( 0, 2, 2,1));
         centerPanel.add(SPanel2R, new Rectangle( 2, 2, 4,1));
         centerPanel.add(SPanel3L, new Rectangle( 0, 3, 2,1));
         centerPanel.add(SPanel3R, new Rectangle( 2, 3, 4,1));
         centerPanel.add(SPanel4L, new Rectangle( 0, 4, 2,1));
         centerPanel.add(SPanel4R, new Rectangle( 2, 4, 4,1));
         centerPanel.add(SPanel5L, new Rectangle( 0,5, 2,1));
         centerPanel.add(SPanel5R, new Rectangle( 2,5, 4,1));
         centerPanel.add(SPanel6L, new Rectangle( 0,6, 2,1));
         centerPanel.add(SPanel6R, new Rectangle( 2,6, 4,1));
         
         centerPanel.add(title2Label, new Rectangle( 0, 7, 6,1));
         centerPanel.add(SPanel7L, new Rectangle( 0, 8, 2,1));
         centerPanel.add(SPanel7R, new Rectangle( 2, 8, 4,1));
         centerPanel.add(SPanel8L, new Rectangle( 0, 9, 2,1));
         centerPanel.add(SPanel8R, new Rectangle( 2, 9, 4,1));
         
         centerPanel.add(title3Label, new Rectangle( 0, 10, 6,1));
         centerPanel.add(PPanel9La, new Rectangle(  0, 11, 2,1));
         centerPanel.add(PPanel9Ra, new Rectangle( 2, 11, 4,1));
         centerPanel.add(kidmedPanel, new Rectangle( 0, 12, 2,1));
         centerPanel.add(kidmedPanel2, new Rectangle( 2, 12, 4,1));
         centerPanel.add(npiPanel, new Rectangle( 0, 13, 2,1));
         centerPanel.add(npiPanel2, new Rectangle( 2, 13, 4,1));
         centerPanel.add(PPanel9Lb, new Rectangle( 0, 14, 2,1));
         centerPanel.add(PPanel9Rb, new Rectangle( 2, 14, 4,1));
         centerPanel.add(PPanel9L, new Rectangle( 0, 15, 2,1));
         centerPanel.add(PPanel9R, new Rectangle( 2, 15, 4,1));
         centerPanel.add(PPanel10L, new Rectangle( 0, 16, 2,1));
         centerPanel.add(PPanel10R, new Rectangle( 2, 16, 4,1));
         centerPanel.add(PPanel11L, new Rectangle( 0, 17, 2,1));
         centerPanel.add(PPanel11R, new Rectangle( 2, 17, 4,1));
         centerPanel.add(PPanel12L, new Rectangle( 0, 18, 2,1));
         centerPanel.add(PPanel12R, new Rectangle( 2, 18, 4,1));
         centerPanel.add(PPanel13L, new Rectangle( 0, 19, 2,1));
         centerPanel.add(PPanel13R, new Rectangle( 2, 19, 4,1));
         
            String setquery = "SELECT * FROM kidmeddefaults";
            
            // The connection is created lazily and reused for every later query and update from
            // this dialog.
            if (dLink == null) getConnection();
            
            ResultSet setRs = dLink.executeQuery(setquery, true);
               
            // first() positions on the single defaults row. When the table is empty, every field
            // stays blank and the NPI warning is not shown.
            if (setRs.first()) {
                  // makeString turns SQL NULL columns into "" so setText never receives null. It
                  // also trims the padding that fixed-width columns may carry.
                  s1Field.setText(makeString(setRs.getString("kdsuborgname")));
                  s2Field.setText(makeString(setRs.getString("kdsubidnum")));
                  s3Field.setText(makeString(setRs.getString("kdsubconname")));
                  s4Field.setText(makeString(setRs.getString("kdsubcontelarea")));
                  s4Field2.setText(makeString(setRs.getString("kdsubcontelprefix")));
                  s4Field3.setText(makeString(setRs.getString("kdsubcontelephone")));
                  s5Field.setText(makeString(setRs.getString("kdsubconemail")));
                  s6Field.setText(makeString(setRs.getString("kdsubconfaxarea")));
                  s6Field2.setText(makeString(setRs.getString("kdsubconfaxprefix")));
                  s6Field3.setText(makeString(setRs.getString("kdsubconfaxphone")));
                  s7Field.setText(makeString(setRs.getString("kdsubrecorgname")));
                  s8Field.setText(makeString(setRs.getString("kdsubreccode")));
                  p9Fielda.setText(makeString(setRs.getString("kdprovidnum")));
                  kidmedField.setText(makeString(setRs.getString("kdkidmedid")));
                  npiField.setText(makeString(setRs.getString("kdnpinumber")));
                  
                  // On load a stored NPI that is empty or not 10 characters long only raises a
                  // warning. The form still opens with that value so it can be corrected.
                  if(npiField.getText().equals("") || (npiField.getText().length() != 10))
                     JOptionPane.showMessageDialog(null, "Please make sure NPI number is a 10 digit number." , "NPI Needed",JOptionPane.ERROR_MESSAGE); 
                  
                  p9Fieldb.setText(makeString(setRs.getString("kdempid")));
                  p9Field.setText(makeString(setRs.getString("kdprovbilladd1")));
                  p10Field.setText(makeString(setRs.getString("kdprovbilladd2")));
                  p11Field.setText(makeString(setRs.getString("kdprovbillcity")));
                  p12Field.setText(makeString(setRs.getString("kdprovbillstate")));
                  p13Field.setText(makeString(setRs.getString("kdprovbillzip")));
            }
               
            setRs.close();
       
         clearButton.addActionListener(new ActionListener(){
               public void actionPerformed(ActionEvent ae){
                    
                    
                    // Clearing only empties the fields on screen. Nothing changes in the database
                    // until SAVE is pressed.
                    s1Field.setText("");
                    s2Field.setText("");
                    s3Field.setText("");
                    s4Field.setText("");
                    s4Field2.setText("");
                    s4Field3.setText("");
                    s5Field.setText("");
                    s6Field.setText("");
                    s6Field2.setText("");
                    s6Field3.setText("");
                    s7Field.setText("");
                    s8Field.setText("");
                    p9Fielda.setText("");
                    kidmedField.setText("");
                    npiField.setText("");
                    p9Fieldb.setText("");
                    p9Field.setText("");
                    p10Field.setText("");
                    p11Field.setText("");
                    p12Field.setText("");
                    p13Field.setText("");
                     
               }
         });
         
         // CLOSE discards unsaved edits. Only SAVE writes to the table.
         closeButton.addActionListener(new ActionListener(){
               public void actionPerformed(ActionEvent ae){
                  setModal(false);
                  dispose();
               }
         });
         
         saveButton.addActionListener(new ActionListener(){
               public void actionPerformed(ActionEvent ae){
                  try{
                     // Every text value passes through escapeSql because it is placed between
                     // single quotes in the statement built below. A name such as O'Neil becomes
                     // O''Neil, which the database reads back as one quote.
                     String temp1 = escapeSql(s1Field.getText().toString());
                     String temp2 = escapeSql(s2Field.getText().toString());
                     String temp3 = escapeSql(s3Field.getText().toString());
                     String temp4 = escapeSql(s4Field.getText().toString());
                     String temp4b = escapeSql(s4Field2.getText().toString());
                     String temp4c = escapeSql(s4Field3.getText().toString());
                     String temp5 = escapeSql(s5Field.getText().toString());
                     String temp6 = escapeSql(s6Field.getText().toString());
                     String temp6b = escapeSql(s6Field2.getText().toString());
                     String temp6c = escapeSql(s6Field3.getText().toString());
                     String temp7 = escapeSql(s7Field.getText().toString());
                     String temp8 = escapeSql(s8Field.getText().toString());
                     String temp9a = escapeSql(p9Fielda.getText().toString());
                     String kidmedID = escapeSql(kidmedField.getText().toString());
                     String npiNO = escapeSql(npiField.getText().toString());
                     
                     // The NPI check is the only validation that blocks a save. An empty value, or
                     // any length other than exactly 10 characters, returns before the database is
                     // queried or written. The length is measured on the escaped text, so each
                     // single quote counts twice.
                     if(npiNO.equals("") || (npiNO.length() != 10)){
                        JOptionPane.showMessageDialog(null, "Please make sure NPI number is a 10 digit number." , "NPI Needed",JOptionPane.ERROR_MESSAGE); 
                        return;
                     }
                     String temp9b = escapeSql(p9Fieldb.getText().toString());
                     String temp9 = escapeSql(p9Field.getText().toString());
                     String temp10 = escapeSql(p10Field.getText().toString());
                     String temp11 = escapeSql(p11Field.getText().toString());
                     String temp12 = escapeSql(p12Field.getText().toString());
                     String temp13 = escapeSql(p13Field.getText().toString());
                    
                     
                     String query = "SELECT * FROM kidmeddefaults";
                     if (dLink == null) getConnection();
                          
                     ResultSet medRs = dLink.executeQuery(query, true);
                     // last() followed by getRow() counts the rows in the table. An empty table
                     // gives 0 and leads to the INSERT branch; one or more rows leads to the
                     // UPDATE branch. The result set must be scrollable for last() to work, as it
                     // must for first() when loading.
                     medRs.last();
                     int record = medRs.getRow();
                     
                     medRs.close();
                     
                     String update = "";
                     if (record >=1) {
                           // The UPDATE has no WHERE clause, so it rewrites every row in the
                           // table. The code treats the table as holding a single defaults row;
                           // the load path only ever reads the first row.
                           update = "UPDATE kidmeddefaults set ";
                           update = update + "kdsuborgname = '" + temp1 + "', ";
                           update = update + "kdsubidnum = '" + temp2 + "', ";
                           update = update + "kdsubconname = '" + temp3 + "', ";
                           update = update + "kdsubcontelarea = '" + temp4 + "', ";
                           update = update + "kdsubcontelprefix = '" + temp4b + "', ";
                           update = update + "kdsubcontelephone = '" + temp4c + "', ";
                           update = update + "kdsubconemail = '" + temp5 + "', ";
                           update = update + "kdsubconfaxarea = '" + temp6 + "', ";
                           update = update + "kdsubconfaxprefix = '" + temp6b + "', ";
                           update = update + "kdsubconfaxphone = '" + temp6c + "', ";
                           update = update + "kdsubrecorgname = '" + temp7 + "', ";
                           update = update + "kdsubreccode = '" + temp8 + "', ";
                           update = update + "kdprovidnum = '" + temp9a + "', ";
                           update = update + "kdkidmedid = '" + kidmedID + "', ";
                           update = update + "kdnpinumber = '" + npiNO + "', ";
                           update = update + "kdempid = '" + temp9b + "', ";
                           update = update + "kdprovbilladd1 = '" + temp9 + "', ";
                           update = update + "kdprovbilladd2 = '" + temp10 + "', ";
                           update = update + "kdprovbillcity = '" + temp11 + "', ";
                           update = update + "kdprovbillstate = '" + temp12 + "', ";
                           update = update + "kdprovbillzip = '" + temp13 + "', ";
                           // USER goes through escapeSql like the field values. The change date
                           // comes from getToday in M/DD/YYYY form.
                           update = update + "kduser = '" + escapeSql(USER) + "', ";
                           update = update + "kdchangedatge = '" + getToday() + "'";


                     }
                     else{
                           update = "INSERT INTO medicaiddefaults(mdsuborgname, mdsubidnum, mdsubconname, mdsubcontelarea, mdsubcontelprefix, mdsubcontelephone, mdsubconemail, mdsubconfaxarea, mdsubconfaxprefix, mdsubconfaxphone, mdsubrecorgname, mdsubreccode, mdprovidnum, mdempid, mdprovbilladd1, mdprovbilladd2, mdprovbillcity, mdprovbillstate, mdprovbillzip, mdkidmedid, mdnpinumber) VALUES('" + temp1 + "', '" + temp2 + "', '" + temp3 + "', '" + temp4 + "', '" +  temp4b + "', '" + temp4c + "', '" + temp5 + "', '" + temp6 + "', '" + temp6b + "', '" + temp6c + "', '" + temp7 + "', '" + temp8 + "', '" + temp9a + "', '" + temp9b + "', '" + temp9 + "', '" + temp10 + "', '" + temp11 + "', '" + temp12 + "', '" + temp13 + "', '" + kidmedID + "', '" + npiNO + "')";

                     }
                     // The full statement is printed before it runs, so any value typed into the
                     // form appears on the console.
                     System.out.println(update);
                     if (dLink == null) getConnection();

                     // A failure from the update is only printed by the handlers below. The dialog
                     // stays open and the user is told nothing.
                     dLink.executeUpdate(update, true);

                  }catch(SQLException se){
                              System.out.println(se.getMessage());
                  }catch(Exception ex){
                              ex.printStackTrace();
                              System.out.println(ex.getMessage());
                  }
               }
         });
         
         Container cntnr = getContentPane();
         cntnr.setLayout(new BorderLayout());
         cntnr.setBackground(darkC);
         cntnr.add(centerPanel, "Center");
         cntnr.add(southPanel, "South");
         System.out.println("do i get here in seInputMedicaidDefaults?");
      
      
         setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
      }catch(NullPointerException ee) {
      } catch(Exception ee){
             
             ee.printStackTrace();
             String message = "setScreenDisplay Error in seInputMedicaidDefaults: " + ee;
             JOptionPane.showMessageDialog(null,message, "Error", JOptionPane.ERROR_MESSAGE);
      }
   }
   /**
    * Builds today's date as month/day/year. The day is zero-padded to two digits but the month is
    * not. For example, month index 2 (March) and day 7 give "3/07/" followed by the four-digit
    * year.
    */
   private String getToday(){
      String returnDay = "";
      
      Calendar date = Calendar.getInstance();
      // Calendar.MONTH counts from 0, so 1 is added to get 1 to 12.
      int Month = (date.get(Calendar.MONTH))+1;
      int Day = date.get(Calendar.DAY_OF_MONTH);
      int Year = date.get(Calendar.YEAR);
      String stringDay = String.valueOf(Day);
      
      if (Day < 10)
         stringDay = "0" + String.valueOf(Day);
      
      returnDay = (Month + "/" + stringDay + "/" + Year);
   return returnDay ;
   }
   /**
    * Adds at most two items to numberCombo, the provider number first and then the KIDMED ID,
    * taken from the first medicaiddefaults row. An empty table adds nothing. SQL errors are only
    * printed.
    */
   private void fillNumberBox() {
         String query = "Select mdprovidnum, mdkidmedid from medicaiddefaults limit 1";
         
         try {
            if (dLink == null) getConnection();
               
               ResultSet rs = dLink.executeQuery(query, true);
               
               // The null guard covers a DataLink that returns no result set instead of throwing.
               if (rs != null) 
                  if ( rs.first()) {
                     numberCombo.addItem(makeString(rs.getString("mdprovidnum")));
                     numberCombo.addItem(makeString(rs.getString("mdkidmedid")));
                  }
               }catch(SQLException se) {
                  System.out.println(se.getMessage());
               }
	}
   /**
    * Wraps the application-wide connection from PAMSFrame in a DataLink once. Later calls keep the
    * existing dLink.
    */
   private void getConnection() {
			
			if (dLink == null) dLink = new DataLink(PAMSFrame.getConnection());
			
	}
	private void setScreenDisplay2(){   // claim information
      
   
      try{
         
         Toolkit tk = Toolkit.getDefaultToolkit();
         Dimension screen = tk.getScreenSize();
         setSize(500, 450);
         
         
         addWindowListener(new WindowAdapter(){
            public void windowClosing(WindowEvent we){
                     setModal(false);
                     dispose();
            }
         });
         
         setLocation((screen.width-getWidth())/2, (screen.height-getHeight())/2);
         
         JLabel title1Label = new JLabel("Claim Information");
         title1Label.setHorizontalAlignment(SwingConstants.CENTER);
         title1Label.setBackground(darkC);
         title1Label.setFont(new Font("Arial", Font.BOLD, 16));
         title1Label.setForeground(beigeC);
         title1Label.setBorder(new LineBorder(Color.black));
         
         JPanel SPanel1L = new JPanel();
         JLabel s1Label = new JLabel("Facility Code");
         s1Label.setHorizontalAlignment(SwingConstants.RIGHT);
         s1Label.setForeground(Color.black);
         SPanel1L.setBorder(new LineBorder(Color.black));
         SPanel1L.setBackground(mediumC);
         SPanel1L.setLayout(new BorderLayout());
         SPanel1L.add(s1Label, BorderLayout.CENTER);
         
         JPanel SPanel1R = new JPanel();
		   JComboBox claim1Combo=new JComboBox();
	      claim1Combo.setToolTipText("Facility Code ");
	      claim1Combo.setPreferredSize(new Dimension(150,20));
		   // The combo is filled from the "medicaid_facility" table in Manual.txt. Loading in
		   // setScreenDisplay2 looks up the stored code in the same table so the selected text
		   // matches an item.
		   boxLoader.loadBox(claim1Combo, "medicaid_facility");
         SPanel1R.setBorder(new LineBorder(Color.black));
         SPanel1R.setBackground(lightC);
         SPanel1R.setLayout(new FlowLayout(FlowLayout.LEFT));
         SPanel1R.add(claim1Combo);
         
         JPanel SPanel2L = new JPanel();
         JLabel s2Label = new JLabel("Provider Signature on File? ");
         s2Label.setHorizontalAlignment(SwingConstants.RIGHT);
         s2Label.setForeground(Color.black);
         s2Label.setToolTipText("Provider Signature on File?");
         SPanel2L.setBorder(new LineBorder(Color.black));
         SPanel2L.setBackground(mediumC);
         SPanel2L.setLayout(new BorderLayout());
         SPanel2L.add(s2Label, BorderLayout.CENTER);
         
         JPanel SPanel2R = new JPanel();
			JComboBox claim2Combo=new JComboBox();
				claim2Combo.setToolTipText("Provider Signature on File?");
				claim2Combo.setPreferredSize(new Dimension(150,20));
				boxLoader.loadBox(claim2Combo, "medicaid_yesno");
         SPanel2R.setBorder(new LineBorder(Color.black));
         SPanel2R.setBackground(lightC);
         SPanel2R.setLayout(new FlowLayout(FlowLayout.LEFT));
         SPanel2R.add(claim2Combo);
         
         JPanel SPanel3L = new JPanel();
         JLabel s3Label = new JLabel("Provider Accept Assignment Code ");
         s3Label.setHorizontalAlignment(SwingConstants.RIGHT);
         s3Label.setForeground(Color.black);
         s3Label.setToolTipText("Provider Accept Assignment Code");
         SPanel3L.setBorder(new LineBorder(Color.black));
         SPanel3L.setBackground(mediumC);
         SPanel3L.setLayout(new BorderLayout());
         SPanel3L.add(s3Label, BorderLayout.CENTER);
         
         JPanel SPanel3R = new JPanel();
			JComboBox claim3Combo=new JComboBox();
				claim3Combo.setToolTipText("Provider Accept Assignment Code");
				claim3Combo.setPreferredSize(new Dimension(150,20));
				boxLoader.loadBox(claim3Combo, "medicaid_provider_accept");
         SPanel3R.setBorder(new LineBorder(Color.black));
         SPanel3R.setBackground(lightC);
         SPanel3R.setLayout(new FlowLayout(FlowLayout.LEFT));
         SPanel3R.add(claim3Combo);
         
         JPanel SPanel4L = new JPanel();
         JLabel s4Label = new JLabel("Assignment of Benefits Indicator ");
         s4Label.setHorizontalAlignment(SwingConstants.RIGHT);
         s4Label.setForeground(Color.black);
         s4Label.setToolTipText("Assignment of Benefits Indicator");
         SPanel4L.setBorder(new LineBorder(Color.black));
         SPanel4L.setBackground(mediumC);
         SPanel4L.setLayout(new BorderLayout());
         SPanel4L.add(s4Label, BorderLayout.CENTER);
         
         JPanel SPanel4R = new JPanel();
			JComboBox claim4Combo=new JComboBox();
				claim4Combo.setToolTipText("Assignment of Benefits Indicator");
				claim4Combo.setPreferredSize(new Dimension(150,20));
				boxLoader.loadBox(claim4Combo, "medicaid_yesno");
         SPanel4R.setBorder(new LineBorder(Color.black));
         SPanel4R.setBackground(lightC);
         SPanel4R.setLayout(new FlowLayout(FlowLayout.LEFT));
         SPanel4R.add(claim4Combo);
         
         JPanel SPanel5L = new JPanel();
         JLabel s5Label = new JLabel("Release of Information ");
         s5Label.setHorizontalAlignment(SwingConstants.RIGHT);
         s5Label.setForeground(Color.black);
         s5Label.setToolTipText("Release of Information");
         SPanel5L.setBorder(new LineBorder(Color.black));
         SPanel5L.setBackground(mediumC);
         SPanel5L.setLayout(new BorderLayout());
         SPanel5L.add(s5Label, BorderLayout.CENTER);
         
         JPanel SPanel5R = new JPanel();
			JComboBox claim5Combo=new JComboBox();
				// The tooltip also shows the column name this combo is saved to.
				claim5Combo.setToolTipText("Release of Information - "+"mcclaimrelease");
				claim5Combo.setPreferredSize(new Dimension(150,20));
				boxLoader.loadBox(claim5Combo, "medicaid_release");
         SPanel5R.setBorder(new LineBorder(Color.black));
         SPanel5R.setBackground(lightC);
         SPanel5R.setLayout(new FlowLayout(FlowLayout.LEFT));
         SPanel5R.add(claim5Combo);
         
         JPanel SPanel6L = new JPanel();
         JLabel s6Label = new JLabel("Patient Signature Source Code ");
         s6Label.setHorizontalAlignment(SwingConstants.RIGHT);
         s6Label.setForeground(Color.black);
         s6Label.setToolTipText("Patient Signature Source Code");
         SPanel6L.setBorder(new LineBorder(Color.black));
         SPanel6L.setBackground(mediumC);
         SPanel6L.setLayout(new BorderLayout());
         SPanel6L.add(s6Label, BorderLayout.CENTER);
         
         JPanel SPanel6R = new JPanel();
			JComboBox claim6Combo=new JComboBox();
				claim6Combo.setToolTipText("Patient Signature Source Code");
				claim6Combo.setPreferredSize(new Dimension(150,20));
				boxLoader.loadBox(claim6Combo, "medicaid_patient_sign");
         SPanel6R.setBorder(new LineBorder(Color.black));
         SPanel6R.setBackground(lightC);
         SPanel6R.setLayout(new FlowLayout(FlowLayout.LEFT));
         SPanel6R.add(claim6Combo);
         
         JPanel SPanel7L = new JPanel();
         JLabel s7Label = new JLabel("Special Program Code ");
         s7Label.setHorizontalAlignment(SwingConstants.RIGHT);
         s7Label.setForeground(Color.black);
         s7Label.setToolTipText("Special Program Code");
         SPanel7L.setBorder(new LineBorder(Color.black));
         SPanel7L.setBackground(mediumC);
         SPanel7L.setLayout(new BorderLayout());
         SPanel7L.add(s7Label, BorderLayout.CENTER);
         
         JPanel SPanel7R = new JPanel();
			JComboBox claim7Combo=new JComboBox();
				claim7Combo.setToolTipText("Special Program Code");
				claim7Combo.setPreferredSize(new Dimension(150,20));
				boxLoader.loadBox(claim7Combo, "medicaid_programcode");
         SPanel7R.setBorder(new LineBorder(Color.black));
         SPanel7R.setBackground(lightC);
         SPanel7R.setLayout(new FlowLayout(FlowLayout.LEFT));
         SPanel7R.add(claim7Combo);
         
         JPanel SPanel8L = new JPanel();
         JLabel s8Label = new JLabel("Was an EPSDT referral given to the patient? ");
         s8Label.setHorizontalAlignment(SwingConstants.RIGHT);
         s8Label.setForeground(Color.black);
         s8Label.setToolTipText("Was an EPSDT referral given to the patient?");
         SPanel8L.setBorder(new LineBorder(Color.black));
         SPanel8L.setBackground(mediumC);
         SPanel8L.setLayout(new BorderLayout());
         SPanel8L.add(s8Label, BorderLayout.CENTER);
         
         JPanel SPanel8R = new JPanel();
			JComboBox claim8Combo=new JComboBox();
				claim8Combo.setToolTipText("Was an EPSDT referral given to the patient?");
				claim8Combo.setPreferredSize(new Dimension(150,20));
				boxLoader.loadBox(claim8Combo, "medicaid_yesno");
         SPanel8R.setBorder(new LineBorder(Color.black));
         SPanel8R.setBackground(lightC);
         SPanel8R.setLayout(new FlowLayout(FlowLayout.LEFT));
         SPanel8R.add(claim8Combo);
         
         
         JPanel PPanel9La = new JPanel();
         JLabel p9Labela = new JLabel("EPSDT Condition Indicator ");
         p9Labela.setHorizontalAlignment(SwingConstants.RIGHT);
         p9Labela.setForeground(Color.black);
         p9Labela.setToolTipText("EPSDT Condition Indicator");
         PPanel9La.setBorder(new LineBorder(Color.black));
         PPanel9La.setBackground(mediumC);
         PPanel9La.setLayout(new BorderLayout());
         PPanel9La.add(p9Labela, BorderLayout.CENTER);
         
         JPanel PPanel9Ra = new JPanel();
			JComboBox claim9Combo=new JComboBox();
				claim9Combo.setToolTipText("EPSDT Condition Indicator");
				claim9Combo.setPreferredSize(new Dimension(150,20));
				boxLoader.loadBox(claim9Combo, "medicaid_prov_cond");

         PPanel9Ra.setBorder(new LineBorder(Color.black));
         PPanel9Ra.setBackground(lightC);
         PPanel9Ra.setLayout(new FlowLayout(FlowLayout.LEFT));
         PPanel9Ra.add(claim9Combo);
  
         


         JLabel title2Label = new JLabel("Service Information");
         title2Label.setHorizontalAlignment(SwingConstants.CENTER);
         title2Label.setBackground(darkC);
         title2Label.setFont(new Font("Arial", Font.BOLD, 16));
         title2Label.setForeground(beigeC);
         title2Label.setBorder(new LineBorder(Color.black));
         
         JPanel PPanel9L = new JPanel();
         JLabel p9Label = new JLabel("Product / Service ID Qualifier ");
         p9Label.setHorizontalAlignment(SwingConstants.RIGHT);
         p9Label.setForeground(Color.black);
         p9Label.setToolTipText("Product / Service ID Qualifier");
         PPanel9L.setBorder(new LineBorder(Color.black));
         PPanel9L.setBackground(mediumC);
         PPanel9L.setLayout(new BorderLayout());
         PPanel9L.add(p9Label, BorderLayout.CENTER);
         
         JPanel PPanel9R = new JPanel();
			JComboBox service1Combo=new JComboBox();
				service1Combo.setToolTipText("Product / Service ID Qualifier");
				service1Combo.setPreferredSize(new Dimension(150,20));
				boxLoader.loadBox(service1Combo, "medicaid_serviceproductqualifier");
         PPanel9R.setBorder(new LineBorder(Color.black));
         PPanel9R.setBackground(lightC);
         PPanel9R.setLayout(new FlowLayout(FlowLayout.LEFT));
         PPanel9R.add(service1Combo);
  
         JPanel PPanel9Lb = new JPanel();
         JLabel p9Labelb = new JLabel("Unit or Basis for Measurement Code ");
         p9Labelb.setHorizontalAlignment(SwingConstants.RIGHT);
         p9Labelb.setForeground(Color.black);
         p9Labelb.setToolTipText("Unit or Basis for Measurement Code");
         PPanel9Lb.setBorder(new LineBorder(Color.black));
         PPanel9Lb.setBackground(mediumC);
         PPanel9Lb.setLayout(new BorderLayout());
         PPanel9Lb.add(p9Labelb, BorderLayout.CENTER);
         
         JPanel PPanel9Rb = new JPanel();
			JComboBox service2Combo=new JComboBox();
				service2Combo.setToolTipText("Unit for Basis for Measurement Code");
				service2Combo.setPreferredSize(new Dimension(150,20));
				boxLoader.loadBox(service2Combo, "medicaid_serviceunit");
         PPanel9Rb.setBorder(new LineBorder(Color.black));
         PPanel9Rb.setBackground(lightC);
         PPanel9Rb.setLayout(new FlowLayout(FlowLayout.LEFT));
         PPanel9Rb.add(service2Combo);
  
         JPanel PPanel9Lc = new JPanel();
         JLabel p9Labelc = new JLabel("EPSDT involvement? ");
         p9Labelc.setHorizontalAlignment(SwingConstants.RIGHT);
         p9Labelc.setForeground(Color.black);
         p9Labelc.setToolTipText("EPSDT involvement?");
         PPanel9Lc.setBorder(new LineBorder(Color.black));
         PPanel9Lc.setBackground(mediumC);
         PPanel9Lc.setLayout(new BorderLayout());
         PPanel9Lc.add(p9Labelc, BorderLayout.CENTER);
         
         JPanel PPanel9Rc = new JPanel();
			JComboBox service3Combo=new JComboBox();
				service3Combo.setToolTipText("EPSDT involvement?");
				service3Combo.setPreferredSize(new Dimension(150,20));
				boxLoader.loadBox(service3Combo, "medicaid_yesno");
         PPanel9Rc.setBorder(new LineBorder(Color.black));
         PPanel9Rc.setBackground(lightC);
         PPanel9Rc.setLayout(new FlowLayout(FlowLayout.LEFT));
         PPanel9Rc.add(service3Combo);
  
         JPanel southPanel=new JPanel();
         southPanel.setBackground(pinkC);
         
         stButton clearButton=new stButton("CLEAR","Press CLEAR to clear all default fields");
         stButton saveButton=new stButton("SAVE", "Press SAVE to save new default settings");
         stButton closeButton=new stButton("CLOSE","Press CLOSE to exit the default setup dialog");
         clearButton.setPreferredSize(new Dimension(150,25));
         saveButton.setPreferredSize(new Dimension(150,25));
         closeButton.setPreferredSize(new Dimension(150,25));
         
         southPanel.setBorder(RAISEDBORDER);
         southPanel.add(saveButton);
         southPanel.add(clearButton);
         southPanel.add(closeButton);
         
         JPanel centerPanel = new JPanel();
         centerPanel.setBackground(darkC);
         // This grid is 6 by 14 rows. The long question labels take columns 0-3 and the combos
         // columns 4-5.
         centerPanel.setLayout(new GraphPaperLayout(new Dimension(6,14)));
         
         centerPanel.add(title1Label, new Rectangle( 0, 0, 6,1));
         centerPanel.add(SPanel1L, new Rectangle( 0, 1, 4,1));
         centerPanel.add(SPanel1R, new Rectangle( 4, 1, 2,1));
         centerPanel.add(SPanel2L, new Rectangle( 0, 2, 4,1));
         centerPanel.add(SPanel2R, new Rectangle( 4, 2, 2,1));
         centerPanel.add(SPanel3L, new Rectangle( 0, 3, 4,1));
         centerPanel.add(SPanel3R, new Rectangle( 4, 3, 2,1));
         centerPanel.add(SPanel4L, new Rectangle( 0, 4, 4,1));
         centerPanel.add(SPanel4R, new Rectangle( 4, 4, 2,1));
         centerPanel.add(SPanel5L, new Rectangle( 0,5, 4,1));
         centerPanel.add(SPanel5R, new Rectangle( 4,5, 2,1));
         centerPanel.add(SPanel6L, new Rectangle( 0,6, 4,1));
         centerPanel.add(SPanel6R, new Rectangle( 4,6, 2,1));
         centerPanel.add(SPanel7L, new Rectangle( 0,7, 4,1));
         centerPanel.add(SPanel7R, new Rectangle( 4,7, 2,1));
         centerPanel.add(SPanel8L, new Rectangle( 0,8, 4,1));
         centerPanel.add(SPanel8R, new Rectangle( 4,8, 2,1));
         centerPanel.add(PPanel9La, new Rectangle( 0,9, 4,1));
         centerPanel.add(PPanel9Ra, new Rectangle( 4,9, 2,1));
         
         centerPanel.add(title2Label, new Rectangle( 0, 10, 6,1));
         centerPanel.add(PPanel9L, new Rectangle( 0, 11, 4,1));
         centerPanel.add(PPanel9R, new Rectangle( 4, 11, 2,1));
         centerPanel.add(PPanel9Lb, new Rectangle( 0, 12, 4,1));
         centerPanel.add(PPanel9Rb, new Rectangle( 4, 12, 2,1));
         centerPanel.add(PPanel9Lc, new Rectangle( 0, 13, 4,1));
         centerPanel.add(PPanel9Rc, new Rectangle( 4, 13, 2,1));
         
            String setquery = "SELECT * FROM medicaiddefaults";
            
            if (dLink == null) getConnection();
            
            ResultSet setRs = dLink.executeQuery(setquery, true);
               
            // Only the first row of medicaiddefaults is read. When the table is empty, every combo
            // keeps whatever loadBox selected by default.
            if (setRs.first()) {
               		String infoS = "";
						String filename = "Manual.txt";
						Translate transLoad = new Translate(filename);
						int sizeS = 0;
                     // The array allocated from getTableSize is replaced at once by the one
                     // getArray returns. Each row's column 0 is the code and column 1 its
                     // description.
                     String[][] testValueS = new String[transLoad.getTableSize("medicaid_facility")][2];
							testValueS = transLoad.getArray("medicaid_facility"); 
							
							infoS = makeString(setRs.getString("mdclaimfacility"));
							sizeS = testValueS.length;
							// Each stored code is looked up in the first column of its table and
							// rewritten as "code description", so it matches the text of a combo
							// item. If the code is not found, infoS stays as the raw code. A
							// non-editable JComboBox ignores setSelectedItem for a value not in
							// its list, so the previous selection remains.
							for(int k = 0; k < sizeS; k++){
								if(infoS.equals(testValueS[k][0])){
									infoS = testValueS[k][0] + " " + testValueS[k][1];
									break;
								}
							}
							claim1Combo.setSelectedItem(infoS);
							// The yes/no table is loaded again before each yes/no field. Every
							// lookup below follows the same pattern with its own table name, which
							// must match the one passed to loadBox for that combo.
							testValueS = new String[transLoad.getTableSize("medicaid_yesno")][2];
							testValueS = transLoad.getArray("medicaid_yesno"); 
							
							infoS = makeString(setRs.getString("mdclaimprovsign"));
							sizeS = testValueS.length;
							for(int k = 0; k < sizeS; k++){
								if(infoS.equals(testValueS[k][0])){
									infoS = testValueS[k][0] + " " + testValueS[k][1];
									break;
								}
							}
							claim2Combo.setSelectedItem(infoS);
							testValueS = new String[transLoad.getTableSize("medicaid_provider_accept")][2];
							testValueS = transLoad.getArray("medicaid_provider_accept"); 
							
							infoS = makeString(setRs.getString("mdclaimprovaccept"));
							sizeS = testValueS.length;
							for(int k = 0; k < sizeS; k++){
								if(infoS.equals(testValueS[k][0])){
									infoS = testValueS[k][0] + " " + testValueS[k][1];
									break;
								}
							}
							claim3Combo.setSelectedItem(infoS);
							testValueS = new String[transLoad.getTableSize("medicaid_yesno")][2];
							testValueS = transLoad.getArray("medicaid_yesno"); 
                    	
							infoS = makeString(setRs.getString("mdclaimbenefits"));
							sizeS = testValueS.length;
							for(int k = 0; k < sizeS; k++){
								if(infoS.equals(testValueS[k][0])){
									infoS = testValueS[k][0] + " " + testValueS[k][1];
									break;
								}
							}
							claim4Combo.setSelectedItem(infoS);
							testValueS = new String[transLoad.getTableSize("medicaid_release")][2];
							testValueS = transLoad.getArray("medicaid_release"); 
                    	
							infoS = makeString(setRs.getString("mdclaimrelease"));
							sizeS = testValueS.length;
							for(int k = 0; k < sizeS; k++){
								if(infoS.equals(testValueS[k][0])){
									infoS = testValueS[k][0] + " " + testValueS[k][1];
									break;
								}
							}
							claim5Combo.setSelectedItem(infoS);
							testValueS = new String[transLoad.getTableSize("medicaid_patient_sign")][2];
							testValueS = transLoad.getArray("medicaid_patient_sign"); 
                    	
							infoS = makeString(setRs.getString("mdclaimpatientsign"));
							sizeS = testValueS.length;
							for(int k = 0; k < sizeS; k++){
								if(infoS.equals(testValueS[k][0])){
									infoS = testValueS[k][0] + " " + testValueS[k][1];
									break;
								}
							}
							claim6Combo.setSelectedItem(infoS);
							testValueS = new String[transLoad.getTableSize("medicaid_programcode")][2];
							testValueS = transLoad.getArray("medicaid_programcode"); 
                    	
							infoS = makeString(setRs.getString("mdclaimprogram"));
							sizeS = testValueS.length;
							for(int k = 0; k < sizeS; k++){
								if(infoS.equals(testValueS[k][0])){
									infoS = testValueS[k][0] + " " + testValueS[k][1];
									break;
								}
							}
							claim7Combo.setSelectedItem(infoS);
							testValueS = new String[transLoad.getTableSize("medicaid_yesno")][2];
							testValueS = transLoad.getArray("medicaid_yesno"); 
                    	
							infoS = makeString(setRs.getString("mdclaimepsdt"));
							sizeS = testValueS.length;
							for(int k = 0; k < sizeS; k++){
								if(infoS.equals(testValueS[k][0])){
									infoS = testValueS[k][0] + " " + testValueS[k][1];
									break;
								}
							}
							claim8Combo.setSelectedItem(infoS);
							testValueS = new String[transLoad.getTableSize("medicaid_prov_cond")][2];
							testValueS = transLoad.getArray("medicaid_prov_cond"); 
                    	
							infoS = makeString(setRs.getString("mdclaimcond"));
							sizeS = testValueS.length;
							for(int k = 0; k < sizeS; k++){
								if(infoS.equals(testValueS[k][0])){
									infoS = testValueS[k][0] + " " + testValueS[k][1];
									break;
								}
							}
							claim9Combo.setSelectedItem(infoS);
							testValueS = new String[transLoad.getTableSize("medicaid_serviceproductqualifier")][2];
							testValueS = transLoad.getArray("medicaid_serviceproductqualifier"); 
                    	
							infoS = makeString(setRs.getString("mdservprodqual"));
							sizeS = testValueS.length;
							for(int k = 0; k < sizeS; k++){
								if(infoS.equals(testValueS[k][0])){
									infoS = testValueS[k][0] + " " + testValueS[k][1];
									break;
								}
							}
							service1Combo.setSelectedItem(infoS);
                    	
							testValueS = new String[transLoad.getTableSize("medicaid_serviceunit")][2];
							testValueS = transLoad.getArray("medicaid_serviceunit"); 
                    	
							infoS = makeString(setRs.getString("mdservunit"));
							sizeS = testValueS.length;
							for(int k = 0; k < sizeS; k++){
								if(infoS.equals(testValueS[k][0])){
									infoS = testValueS[k][0] + " " + testValueS[k][1];
									break;
								}
							}
							service2Combo.setSelectedItem(infoS);
							testValueS = new String[transLoad.getTableSize("medicaid_yesno")][2];
							testValueS = transLoad.getArray("medicaid_yesno"); 
                    	
							infoS = makeString(setRs.getString("mdservepsdt"));
							sizeS = testValueS.length;
							for(int k = 0; k < sizeS; k++){
								if(infoS.equals(testValueS[k][0])){
									infoS = testValueS[k][0] + " " + testValueS[k][1];
									break;
								}
							}
							service3Combo.setSelectedItem(infoS);
						
			  }
              setRs.close();
       
         clearButton.addActionListener(new ActionListener(){
               public void actionPerformed(ActionEvent ae){
						// Selecting "" clears a combo only if its list holds an empty item.
						// Otherwise a non-editable JComboBox keeps its current selection.
						claim1Combo.setSelectedItem("");
						claim2Combo.setSelectedItem("");
						claim3Combo.setSelectedItem("");
						claim4Combo.setSelectedItem("");
						claim5Combo.setSelectedItem("");
						claim6Combo.setSelectedItem("");
						claim7Combo.setSelectedItem("");
						claim8Combo.setSelectedItem("");
						claim9Combo.setSelectedItem("");
							
						service1Combo.setSelectedItem("");
						service2Combo.setSelectedItem("");
						service3Combo.setSelectedItem("");
                    
               }
         });
         
         closeButton.addActionListener(new ActionListener(){
               public void actionPerformed(ActionEvent ae){
                  setModal(false);
                  dispose();
               }
         });
         
         saveButton.addActionListener(new ActionListener(){
               public void actionPerformed(ActionEvent ae){
                  try{
							String test = "";
				         test = makeString(claim1Combo.getSelectedItem());
							String temp1 = test;
				         // Each combo item reads as the code followed by a space and its
				         // description, as built by the load loops. Cutting to the code width
				         // recovers just the code. For example, a 2-wide code item "XY
				         // description" is stored as "XY". The widths used are 2 for facility,
				         // condition, qualifier and unit; 3 for program; 1 for the rest. A
				         // selection shorter than the width, such as an empty one, is stored as
				         // is.
				         if(temp1.length() > 2)
								temp1 = temp1.substring(0, 2);
								
				         test = makeString(claim2Combo.getSelectedItem());
							String temp2 = test;
				         if(temp2.length() > 1)
								temp2 = temp2.substring(0, 1);
								
				         test = makeString(claim3Combo.getSelectedItem());
							String temp3 = test;
				         if(temp3.length() > 1)
								temp3 = temp3.substring(0, 1);
                        
				         test = makeString(claim4Combo.getSelectedItem());
							String temp4 = test;
				         if(temp4.length() > 1)
								temp4 = temp4.substring(0, 1);
                        
				         test = makeString(claim5Combo.getSelectedItem());
							String temp5 = test;
				         if(temp5.length() > 1)
								temp5 = temp5.substring(0, 1);
								
				         test = makeString(claim6Combo.getSelectedItem());
							String temp6 = test;
				         if(temp6.length() > 1)
								temp6 = temp6.substring(0, 1);
								
				         test = makeString(claim7Combo.getSelectedItem());
							String temp7 = test;
				         if(temp7.length() > 3)
								temp7 = temp7.substring(0, 3);
								
				         test = makeString(claim8Combo.getSelectedItem());
							String temp8 = test;
				         if(temp8.length() > 1)
								temp8 = temp8.substring(0, 1);
								
				         test = makeString(claim9Combo.getSelectedItem());
							String temp9 = test;
				         if(temp9.length() > 2)
								temp9 = temp9.substring(0, 2);
								
				         test = makeString(service1Combo.getSelectedItem());
							String temp10 = test;
				         if(temp10.length() > 2)
								temp10 = temp10.substring(0, 2);
								
				         test = makeString(service2Combo.getSelectedItem());
							String temp11 = test;
				         if(temp11.length() > 2)
								temp11 = temp11.substring(0, 2);
                        
				         test = makeString(service3Combo.getSelectedItem());
							String temp12 = test;
				         if(temp12.length() > 1)
								temp12 = temp12.substring(0, 1);
                        	
                     String query = "SELECT * FROM medicaiddefaults";
                     if (dLink == null) getConnection();
                          
                     ResultSet medRs = dLink.executeQuery(query, true);
                     // Same row count as on the submitter screen: 0 rows leads to INSERT,
                     // otherwise UPDATE.
                     medRs.last();
                     int record = medRs.getRow();
                     
                     medRs.close();
                     
                     String update = "";
                     // A row count of 0 makes the INSERT path create the single defaults row.
                     // Later saves then take the UPDATE path.
                     if (record >=1) {
                           // Like the submitter screen, this UPDATE has no WHERE clause and sets
                           // every row in medicaiddefaults. It relies on the table holding one
                           // defaults row.
                           update = "UPDATE medicaiddefaults set ";
                           update = update + "mdclaimfacility = '" + temp1 + "', ";
                           update = update + "mdclaimprovsign = '" + temp2 + "', ";
                           update = update + "mdclaimprovaccept = '" + temp3 + "', ";
                           update = update + "mdclaimbenefits = '" + temp4 + "', ";
                           update = update + "mdclaimrelease = '" + temp5 + "', ";
                           update = update + "mdclaimpatientsign = '" + temp6 + "', ";
                           update = update + "mdclaimprogram = '" + temp7 + "', ";
                           update = update + "mdclaimepsdt = '" + temp8 + "', ";
                           update = update + "mdclaimcond = '" + temp9 + "', ";
                           update = update + "mdservprodqual = '" + temp10 + "', ";
                           update = update + "mdservunit = '" + temp11 + "', ";
                           update = update + "mdservepsdt = '" + temp12 + "'";


                     }
                     else{
                           update = "INSERT INTO medicaiddefaults(mdclaimfacility, mdclaimprovsign, mdclaimprovaccept, mdclaimbenefits, mdclaimrelease, mdclaimpatientsign, mdclaimprogram, mdclaimepsdt, mdclaimcond, mdservprodqual, mdservunit, mdservepsdt) VALUES('" + temp1 + "', '" + temp2 + "', '" + temp3 + "', '" + temp4 + "', '" +  temp5 + "', '" + temp6 + "', '" + temp7 + "', '" + temp8 + "', '" + temp9 + "', '" + temp10 + "', '" + temp11 + "', '" + temp12 + "')";

                     }
                     System.out.println(update);
                     if (dLink == null) getConnection();

                     // Save failures are only printed to the console; no message reaches the user.
                     dLink.executeUpdate(update, true);

                  }catch(SQLException se){
                              System.out.println(se.getMessage());
                  }catch(Exception ex){
                              ex.printStackTrace();
                              System.out.println(ex.getMessage());
                  }
               }
         });
         
         Container cntnr = getContentPane();
         cntnr.setLayout(new BorderLayout());
         cntnr.setBackground(darkC);
         cntnr.add(centerPanel, "Center");
         cntnr.add(southPanel, "South");
         System.out.println("do i get here in seInputMedicaidDefaults?");
      
      
         setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
      }catch(NullPointerException ee) {
			} catch(Exception ee){
             ee.printStackTrace();
             String message = "setScreenDisplay Error in seInputMedicaidDefaults: " + ee;
             JOptionPane.showMessageDialog(null,message, "Error", JOptionPane.ERROR_MESSAGE);
      }
   }



}
