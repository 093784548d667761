/*
 * Builds a window that copies switches records of the chosen record types from one school and year
 * into other schools of the same district. The constructor checks its arguments, reads the
 * district's schools from the sponsor table into a two-column grid of check boxes, and wires the
 * Select, Copy and Cancel buttons. Copy passes the chosen school codes to a siCopySwitches task
 * and starts it. A Swing timer then animates a progress bar and polls the task until it stops,
 * restores the buttons, and reports the outcome from the shared successfulInsertion flag. MyDialog
 * shows each message, and the previous one is closed before a new one opens.
 */
package pams.sis;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.border.EmptyBorder;

import pams.Master;
import pams.misc.PAMSCheckBox;
import pams.misc.PAMSFrame;

public class siCopySwitchesMain extends JFrame {
   private Master master;
   private Statement stmt = null;     // leave these objects null
   private ResultSet rs = null;  
   /**
    * Text scrolled through the progress bar, 15 characters per timer tick; its length sets where
    * the scroll index wraps back to zero.
    */
   private static final String scroll3 = "....................Copying new Switches Data...................";
   /**
    * Created anew on each Copy click and stopped by its own listener once the copy task reports it
    * is no longer running.
    */
   private Timer atimer;
   /**
    * Start index of the 15-character window shown on the progress bar; it is not reset between
    * copies, so a later copy resumes scrolling mid-text.
    */
   private int increment = 0;
   /**
    * Holds the most recent message dialog so it can be hidden and disposed before the next one is
    * created.
    */
   private MyDialog myDialog = null;
   private JPanel top_pnl = new JPanel(new FlowLayout(FlowLayout.CENTER, 30, 5));
   private JPanel button_pnl = new JPanel(new FlowLayout(FlowLayout.CENTER, 25, 10));
   private JLabel heading_lbl;  
   private JButton copy_btn = new JButton("Copy to Site(s)");
   private JButton cancel_btn = new JButton("Cancel Copy");
   private JButton select_btn = new JButton("Select All");   
   /**
    * One PAMSCheckBox per school, in query order; each label is a school code and a school name
    * joined by '~'.
    */
   private Vector jCheckBox_vtr = new Vector();
   private String theSchool = "";
   private String theYear = "";
   private String theDistrict = "";
   /**
    * Timer delay in milliseconds, so the progress text moves ten times per second.
    */
   private static final int ONE_SECOND = 100;
   private JProgressBar progressBar;
   private Color panelColor = new Color(139, 229, 184);
   private Color yellowColor = new Color(250, 251, 206);
   private Color darkBlue = new Color(149, 181, 234);
   private Color mediumGreen = new Color(108, 255, 146);
   /**
    * Builds up a parenthesized, quoted list of record types that is handed to the copy task and
    * shown in the heading; the constructor appends to it once per window.
    */
   private String inTypes = " ( ";
   /**
    * Static and public, so every instance shares it; this class only reads it, after the copy task
    * stops, to choose between the success and failure dialogs.
    */
   public static boolean successfulInsertion = false;   

   /**
    * Builds and shows the window; each failed argument check returns early, before setVisible,
    * leaving an empty frame that is never shown. year must be exactly four characters, school and
    * district must be non-empty, and recTypes must hold at least one entry.
    */
   public siCopySwitchesMain (Master m, String year, String school, 
                              String district, Vector recTypes) {
      super();
      setTitle(getVersion());
      getContentPane().setLayout(new BorderLayout());
      getContentPane().setBackground(panelColor);     
      if (m == null) return; 
      master = m;
      // Get connection.
      try {
         // In this class the statement is used only to reach its connection for the prepared
         // school query below.
         stmt = PAMSFrame.getConnection().createStatement();
      }
      catch (SQLException e) {
         System.out.println("Error creating statement.\n" + e);
         return;
      }
      if (year != null && year.length() == 4) {
         theYear = year;
      }  
      else return;
      if (school != null && school.length() >= 1) {
         theSchool = school;
      }
      else return;
      if (district != null && district.length() >= 1) {
         theDistrict = district;
      }
      else return;
      // Each type is quoted and followed by a comma, and the last one closes the parenthesis; for
      // types A and B the result is " (  'A',  'B' ) ".
      if (recTypes != null && recTypes.size() >= 1) {
         for (int i=0;i<recTypes.size();i++) {
            if (i == recTypes.size()-1) {
               inTypes += " '" + recTypes.get(i) + "' ) "; 
            }
            else {
               inTypes += " '" + recTypes.get(i) + "', ";
            } 
         }   
      }
      else return;
      Vector calCodes_vtr = new Vector();
      ResultSet codes_rs = null;
      PreparedStatement codes_ps = null;
      try {
         // distinct on keeps one row per school code, and the null and blank checks keep both
         // parts of each code~name label non-empty.
         codes_ps = stmt.getConnection().prepareStatement(
                    "select distinct on (spschool) " +
                    "btrim(spschool) || '~' || btrim(spname) as school " +                 
                    "from sponsor where spyear = ? and " +
                    "spdistrict like ? and " +
                    "spdistrict is not null and btrim(spdistrict) != '' " +
                    "and spschool is not null and btrim(spschool) != '' " +
                    "and spname is not null and btrim(spname) != '' ");
         codes_ps.setString(1, theYear);
         // The trailing % makes the district a prefix match, so district 12 also matches 120 or
         // 12A.
         codes_ps.setString(2, theDistrict + "%");
         codes_rs = codes_ps.executeQuery();
          while (codes_rs.next()) {
             calCodes_vtr.add(codes_rs.getString("school"));
          }
          codes_rs.close(); 
          codes_ps.close();
      }
      catch (SQLException ex) {
         System.out.println("Error getting school numbers for CopySwitchesMain().\n" + ex);
         if (myDialog != null) {
            // Only one myDialog opens at a time.
            myDialog.setVisible(false);
            myDialog.dispose();
         }
         myDialog = new MyDialog(this, "ERROR", 
                     "Error getting school numbers for CopySwitchesMain().\n" + ex, false);
      }
      // Two columns, so rows is half the school count rounded up: 5 schools give 3 rows, 4 give 2.
      // With no schools rows is 0, which GridLayout treats as any number of rows.
      int rows = 0;
      if ((calCodes_vtr.size()%2) == 1) {
         rows = (calCodes_vtr.size()/2)+1;
      }
      else {
         rows = calCodes_vtr.size()/2;
      }
      JPanel center_pnl = new JPanel(new GridLayout(rows, 2, 15, 1));
      center_pnl.setBackground(panelColor);
      center_pnl.setBorder(BorderFactory.createEmptyBorder(10, 20, 10, 20));      
      for (int j=0; j<calCodes_vtr.size();j++) {
         // Every box starts selected, so a copy targets all listed schools unless the user clears
         // some.
         jCheckBox_vtr.add(new PAMSCheckBox(calCodes_vtr.get(j).toString().trim(),
                               "Select to copy switches data into this school.",
                               true, Color.black, panelColor, Color.blue));
         center_pnl.add((PAMSCheckBox)jCheckBox_vtr.get(j));
      }
      JPanel bigger_pnl = new JPanel(new BorderLayout(5, 5));
      bigger_pnl.setBackground(panelColor);
      JScrollPane jsp = new JScrollPane(center_pnl);      
      bigger_pnl.add(jsp, BorderLayout.CENTER);
      getContentPane().add(bigger_pnl, BorderLayout.CENTER);
      top_pnl.setBorder(BorderFactory.createLoweredBevelBorder()); 
      top_pnl.setBackground(yellowColor);
      heading_lbl = new JLabel("Switches record type(s) " + inTypes +
                               " from school '" +
                               theSchool + "', year '" + 
                               theYear + "', " + 
                               "will be copied into site(s) selected below.",
                               SwingConstants.CENTER);
      heading_lbl.setFont(new Font("arial", Font.BOLD, 13));
      heading_lbl.setForeground(Color.blue);
      top_pnl.add(heading_lbl);
      getContentPane().add(top_pnl, BorderLayout.NORTH);
      button_pnl.setBackground(yellowColor);
      button_pnl.setBorder(BorderFactory.createLoweredBevelBorder());
      copy_btn.setFocusPainted(false);
      copy_btn.setBackground(new Color(255, 185, 185));
      copy_btn.setPreferredSize(new Dimension(145, 25));
      select_btn.setFocusPainted(false);
      select_btn.setBackground(new Color(255, 185, 185));
      select_btn.setPreferredSize(new Dimension(145, 25));   
      cancel_btn.setFocusPainted(false);
      cancel_btn.setBackground(new Color(255, 185, 185));
      cancel_btn.setPreferredSize(new Dimension(145, 25));    
      // Hover feedback: each button turns the panel color while the pointer is over it and returns
      // to pink when the pointer leaves.
      copy_btn.addMouseListener(new MouseAdapter(){
         public void mouseEntered(MouseEvent e) {
            copy_btn.setBackground(panelColor);
         }      
         public void mouseExited(MouseEvent e) {
            copy_btn.setBackground(new Color(255, 185, 185));
         }
      });
      select_btn.addMouseListener(new MouseAdapter(){
         public void mouseEntered(MouseEvent e) {
            select_btn.setBackground(panelColor);
         }      
         public void mouseExited(MouseEvent e) {
            select_btn.setBackground(new Color(255, 185, 185));
         }
      });  
      cancel_btn.addMouseListener(new MouseAdapter(){
         public void mouseEntered(MouseEvent e) {
            cancel_btn.setBackground(panelColor);
         }      
         public void mouseExited(MouseEvent e) {
            cancel_btn.setBackground(new Color(255, 185, 185));
         }
      });      
      copy_btn.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {          
            // Keeps only the school code, the text before the first '~', from each selected box; a
            // label 123~Central yields 123.
            Vector theChosenOnes_vtr = new Vector();
            for (int i=0; i<jCheckBox_vtr.size(); i++) {
               if (((JCheckBox)jCheckBox_vtr.get(i)).isSelected()) {
                  StringTokenizer tk = new StringTokenizer(
                               ((JCheckBox)jCheckBox_vtr.get(i)).getText().toString().trim(), "~");
                  theChosenOnes_vtr.add(tk.nextToken().trim());            
               }
            }
            // With nothing selected the user is told so, and the buttons stay in place.
            if (theChosenOnes_vtr.size() < 1) {
               if (myDialog != null) {
                  // Only one myDialog opens at a time.
                  myDialog.setVisible(false);
                  myDialog.dispose();
               }
               myDialog = new MyDialog(siCopySwitchesMain.this, "Selection Error", 
                                       "You did not select any sites.\n" +
                                       "Make selection(s) and try again.", false);              
               return;
            }
            // The buttons are replaced by the progress bar while the copy runs, so Copy cannot be
            // clicked again until the timer puts them back.
            button_pnl.removeAll();
            button_pnl.invalidate();
            progressBar = new JProgressBar();
            progressBar.setPreferredSize(new Dimension(200, 25));
            progressBar.setStringPainted(true);
            progressBar.setBackground(new Color(184, 255, 197));
            button_pnl.add(progressBar); 
            button_pnl.validate();
            button_pnl.repaint(); 
            // The progress bar scrolls through the message text using the shared
            // increment, showing a few characters at a time while the copy runs.
            siCopySwitches event = new siCopySwitches(theChosenOnes_vtr, theSchool, theYear,
                                                      theYear, inTypes, master);
            // Swing timers fire on the event thread, so each tick can safely move the scrolling
            // text and, once the task stops, rebuild the button panel and open the result dialog.
            atimer = new Timer(ONE_SECOND, new ActionListener() {
               public void actionPerformed(ActionEvent evt) {               
                  // increment runs from 0 to scroll3.length()-15 before wrapping, so the end index
                  // never exceeds the length of scroll3.
                  progressBar.setString(scroll3.substring(increment, increment+15));
                  if (++increment > scroll3.length() - 15) increment = 0; 
                  // When the task is no longer running, the timer stops itself, beeps, restores
                  // the three buttons with Cancel relabelled, and the user may pick other schools
                  // and copy again.
                  if (!event.isRunning()) {
                     Toolkit.getDefaultToolkit().beep();
                     atimer.stop();
                     button_pnl.removeAll();
                     button_pnl.invalidate();
                     cancel_btn.setText("Exit Copy Switches");
                     copy_btn.setBackground(new Color(255, 185, 185));
                     button_pnl.add(select_btn);
                     button_pnl.add(copy_btn);
                     button_pnl.add(cancel_btn);
                     button_pnl.revalidate();
                     button_pnl.repaint();
                     // The outcome is read from the static flag, not asked of the task object.
                     if (successfulInsertion) {
                        if (myDialog != null) {
                           // Only one myDialog opens at a time.
                           myDialog.setVisible(false);
                           myDialog.dispose();
                        }
                        myDialog = new MyDialog(siCopySwitchesMain.this, "Switches Copied",
                                                "The new Switches data has been added to selected site(s).\n" +
                                                "Either continue by selecting other sites to copy into\n" +
                                                "or click 'Exit Copy Switches' to quit.", false);                                         
                     }
                     else {
                        if (myDialog != null) {
                           // Only one myDialog opens at a time.
                           myDialog.setVisible(false);
                           myDialog.dispose();
                        }                        
                        myDialog = new MyDialog(siCopySwitchesMain.this, "Copying Switches Failed",
                                                "The new Switches data was NOT added to selected site(s).\n" +
                                                "Verify source's Switches data and try again.", false);                               
                     }
                  }
               } // end Timer Action
            }); // end Timer
            event.start();
            atimer.start(); 
         } // end actionPerformed
      });
      select_btn.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            // The button's own text holds the toggle state: text starting with Select checks every
            // box and flips the label to Unselect All; any other text clears them and flips it
            // back. Ticking boxes by hand leaves the label unchanged.
            if (select_btn.getText().trim().startsWith("Select")) {
               for (int i=0;i<jCheckBox_vtr.size();i++) {
                  ((JCheckBox)jCheckBox_vtr.get(i)).setSelected(true);
               }
               select_btn.setText("Unselect All");
            }
            else {
               for (int i=0;i<jCheckBox_vtr.size();i++) {
                  ((JCheckBox)jCheckBox_vtr.get(i)).setSelected(false);
               }
               select_btn.setText("Select All");
            }
         }
      });
      cancel_btn.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            // Closes only this window.
            dispose();
         }
      });
      button_pnl.add(select_btn);      
      button_pnl.add(copy_btn);
      button_pnl.add(cancel_btn);
      getContentPane().add(button_pnl, BorderLayout.SOUTH);
      // pack sizes the frame to its content first. The frame shrinks only where it is larger than
      // the screen, to 90% of the screen width or 80% of its height, and is then centered. On a
      // 1280-wide screen a 1500-wide frame becomes 1152 wide at x = 64.
      pack();
      Dimension s = Toolkit.getDefaultToolkit().getScreenSize();
      Dimension f = getSize();
      int width = (int)f.getWidth();
      int height = (int)f.getHeight();
      if (f.getWidth() > s.getWidth()) {
         width = (int)(s.getWidth()*.9);
      }
      if (f.getHeight() > s.getHeight()) {
         height = (int)(s.getHeight()*.8);
      }
      setBounds((s.width - width)/2, 
                (s.height - height)/2,
                width, height);
      setVisible(true);  
   } 
   /**
    * Message box that is shown as soon as it is constructed, because init ends with setVisible;
    * every caller here passes modal false, so the caller's code keeps running while it is open.
    */
   private class MyDialog extends JDialog {
      private JButton ok_btn = new JButton("OK");
      /**
       * Kept so that init can center the dialog on whichever kind of owner it was given.
       */
      private Object theOwner;  // The owner can be either class.  
      // This override allows the dialog to have a dialog owner.
      public MyDialog(JDialog owner, String title, String message, boolean modal) {
         super(owner, title, modal);
         theOwner = owner;
         init(message);
      }
      // This override allows the dialog to have a frame owner.
      public MyDialog(JFrame owner, String title, String message, boolean modal) {
         super(owner, title, modal);
         theOwner = owner;
         init(message);
      }

      private void init(String theMessage) {
         // The window's close control does nothing; only OK hides and disposes the dialog.
         setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
         String message_str = "";
         if (theMessage != null) {
            message_str = theMessage;
         }
         getContentPane().setLayout(new BorderLayout());
         getContentPane().setBackground(panelColor);
         // Figure out the needed height and width for the dialog.
         // The dialog height is sized from the number of message lines.
         String[] lines = message_str.split("\n");
         FontMetrics fontMetrics = getFontMetrics(new Font("Dialog", Font.BOLD, 15));
         int rows = 22;
         int columns = 0;
         for (String rawLine : lines) {
            rows += 22;
            String line = rawLine.trim();
            if (columns < fontMetrics.stringWidth(line)) {
               columns = fontMetrics.stringWidth(line);
            }
         }
         JTextArea message_txt = new JTextArea(message_str);
         message_txt.setPreferredSize(new Dimension(columns + 50, rows));
         message_txt.setBackground(panelColor);
         message_txt.setForeground(yellowColor);
         message_txt.setBorder(new EmptyBorder(15, 15, 5, 15));
         message_txt.setFont(new Font("Dialog", Font.BOLD, 15));
         message_txt.setLineWrap(true);
         message_txt.setWrapStyleWord(true);
         message_txt.setEditable(false);
         JPanel button_pnl = new JPanel(new FlowLayout(FlowLayout.CENTER));
         button_pnl.setBackground(panelColor);
         ok_btn.setBackground(yellowColor);  
         ok_btn.setFocusPainted(false);
         ok_btn.setPreferredSize(new Dimension(90, 25));
         ok_btn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
               setVisible(false);
               dispose();
            }
         });
         ok_btn.addMouseListener(new MouseAdapter(){ 
            public void mouseEntered(MouseEvent e) {
               ok_btn.setBackground(mediumGreen);
            }
            public void mouseExited(MouseEvent e) {
               ok_btn.setBackground(yellowColor);
            }
         });
         button_pnl.add(ok_btn);
         getContentPane().add(message_txt, BorderLayout.CENTER);
         getContentPane().add(button_pnl, BorderLayout.SOUTH);
         pack();
         // The two constructors ensure theOwner is either a JFrame or a JDialog, so one of these
         // casts always applies.
         if (theOwner instanceof JFrame) {
            setLocationRelativeTo((JFrame)theOwner);
         }
         else {
            setLocationRelativeTo((JDialog)theOwner);
         }
         setVisible(true);  // Shows the dialog.
      }
   }

   /**
    * Pads the title to 120 characters by inserting spaces at index 22, just after "Switches Copy
    * Utility ", which pushes the rest of the text toward the right of the title bar.
    */
   private String getVersion() {
      StringBuffer sb = new StringBuffer("Switches Copy Utility siCopySwitchesMain 09.08.2003abc");
      while (sb.length() < 120) {
         sb.insert(22, " ");
      }
      return sb.toString();
   }

}
