/*
 * Provides a window for deleting duplicate discipline records from one site's database or from
 * every site's database in turn. Sites are read from the sponsor table for the current school year
 * and shown as display names in a combo box. Pressing REMOVE builds a list of site names, and
 * doRemoval works through it one site at a time. For each site it opens a statement, runs a
 * removeDups worker thread, and uses a Swing Timer to animate the progress bar and poll that
 * thread. When the thread finishes, the site is dropped from the list and the next one starts.
 */
package pams.sis;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingConstants;
import javax.swing.Timer;

import pams.Master;
import pams.misc.PAMSFrame;

public class siRemoveDups extends JFrame{
    /**
     * When true, closing the window ends the JVM instead of only disposing it; only the standalone
     * constructor can set it, when isPartOfProgram is false.
     */
    private boolean free = false;
    private boolean debug = false;
    /**
     * Shared by setup, doRemoval and close_action; doRemoval replaces it for each site, so
     * close_action closes only the most recent one.
     */
    private Statement statement = null;
  /**
   * Set only when master is null; getStatement closes the previous connection before opening the
   * next, so at most one site connection is held at a time.
   */
  private Connection con = null;
  /**
   * Maps each display name ("school name") to its host, both trimmed; filled once in setup and
   * used by doRemoval to find a site's host.
   */
  private HashMap theIPs_hmp;
  private String IP_parameter = "";
  private String DatabaseName_parameter = "";

  private JPanel all_pnl = new JPanel(new BorderLayout());
  private JPanel center_pnl = new JPanel(new FlowLayout(FlowLayout.CENTER,15,5));
  private JPanel button_pnl = new JPanel(new FlowLayout(FlowLayout.CENTER,35,5));
  private JLabel heading_lbl = new JLabel("REMOVE DUPLICATE DISCIPLINE RECORDS",SwingConstants.CENTER);
  private Font font = new Font("Arial",Font.BOLD,14);
  private JButton continue_btn = new JButton ("REMOVE");
  private JButton cancel_btn = new JButton("CLOSE");
  /**
   * Month/year pattern read back by makeSession, which splits the result at the slash.
   */
  private SimpleDateFormat df = new SimpleDateFormat("MM/yyyy");
  private JComboBox ip_cbx;
  private JProgressBar pb = new JProgressBar();
  private Color greenColor = new Color(59,204,206);
  private Color lightGreenColor = new Color(204,255,204);
  private Color yellowColor = new Color(250,251,206);
  private Color darkBlue = new Color(149,181,234);
  private Master master = null;

  private Dimension dim = new Dimension(270,25);
  private Dimension window_dim = new Dimension(450,175);

  /**
   * The progress bar shows a 15-character window that slides across this text while a worker runs.
   */
  private static final String scroll =
      "..................Removing Duplicate Discipline Records..................";

  private Timer timer;

  /**
   * Running total for one REMOVE press across all selected sites; reset on each press and read by
   * the worker to choose its final message.
   */
  private int numberRemoved = 0;
  /**
   * True while no run is in progress; cleared on REMOVE and set again only when doRemoval receives
   * an empty list, so presses during a run are ignored.
   */
  private boolean buttonPressed = true;

  public siRemoveDups(Master m){
    getContentPane().setBackground(greenColor);
    master = m;
    // With a master present, setup takes its statement from Master's connection, and IP_parameter
    // stays empty.
    DatabaseName_parameter = "pams";
    free = false;
    setup();
    init();
    setSize(window_dim);
    doLayout();
    setTitle(getVersion());
    Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
    Dimension e = getSize();
    // Centers the window on screen, e.g. a 1920x1080 screen and 450x175 window give (735, 452)
    // after integer division.
    setLocation((d.width-e.width)/2, (d.height-e.height)/2);
    addWindowListener(new WindowAdapter(){
      public void windowClosing(WindowEvent e){
        close_action();
      }
    });
    validate();
    setVisible(true);
  }

  public siRemoveDups(String ip, String dbName, boolean isPartOfProgram){
    getContentPane().setBackground(greenColor);
    // A tool started outside the program exits the JVM on close.
    free = !isPartOfProgram;
    IP_parameter = ip;
    DatabaseName_parameter = dbName;
    setup();
    init();
    setSize(window_dim);
    doLayout();
    setTitle(getVersion());
    Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
    Dimension e = getSize();
    setLocation((d.width-e.width)/2, (d.height-e.height)/2);
    addWindowListener(new WindowAdapter(){
      public void windowClosing(WindowEvent e){
        close_action();
      }
    });
    validate();
    setVisible(true);
  }

  /**
   * Must run before init, because init configures and places the ip_cbx created here.
   */
  private void setup(){
    if( master == null ){
      // statement is still null here, so getStatement loads the driver and leaves the heading
      // unchanged.
      statement = getStatement(IP_parameter,DatabaseName_parameter,"");
    }else{
      try{
        statement = Master.getConnection().createStatement();
      }catch (SQLException ex){
        System.out.println("Error creating siRemoveDups statement using master: " + ex);
      }
    }
    // getIPs returns an empty map if the statement could not be made, which leads to the failure
    // entry below.
    theIPs_hmp = getIPs(statement);
    Vector ip_vtr = new Vector(theIPs_hmp.keySet());
    Collections.sort(ip_vtr);
    if( ip_vtr.size() < 1 ){
      ip_vtr.add(0,"Failed getting IP's");
    }else{
      // Inserted after sorting so the "all" entry stays first; its exact text is matched again in
      // the REMOVE handler.
      ip_vtr.add(0, "Process ALL Sites");
    }
    ip_cbx = new JComboBox(ip_vtr);
  }

  private void init(){
    pb.setPreferredSize(dim);
    pb.setStringPainted(true);
    pb.setBackground(yellowColor);
    all_pnl.setBackground(greenColor);
    all_pnl.setBorder(BorderFactory.createEmptyBorder(25,35,20,35));
    heading_lbl.setFont(font);
    heading_lbl.setForeground(Color.blue);
    ip_cbx.setPreferredSize(new Dimension(dim));
    ip_cbx.setBackground(Color.white);
    ip_cbx.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e){
        // Choosing another entry replaces any status text left over from the previous run.
        heading_lbl.setText("REMOVE DUPLICATE DISCIPLINE RECORDS");
      }
    });
    center_pnl.setBackground(greenColor);
    center_pnl.add(ip_cbx);
    continue_btn.setFocusPainted(false);
    continue_btn.setBackground(darkBlue);
    continue_btn.addMouseListener(new MouseAdapter(){
      public void mouseEntered(MouseEvent e){
        continue_btn.setBackground(darkBlue);
      }
      public void mouseExited(MouseEvent e){
        continue_btn.setBackground(lightGreenColor);
      }
    });
    cancel_btn.addMouseListener(new MouseAdapter(){
      public void mouseEntered(MouseEvent e){
        cancel_btn.setBackground(darkBlue);
      }
      public void mouseExited(MouseEvent e){
        cancel_btn.setBackground(lightGreenColor);
      }
    });
    continue_btn.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e){
        if( buttonPressed ){
          buttonPressed = false;
          Vector selected_vtr = new Vector();
          numberRemoved = 0;
          // "Process ALL Sites" expands to every other combo entry, that is, every key of
          // theIPs_hmp in sorted order.
          if( ip_cbx.getSelectedItem().toString().trim().equals("Process ALL Sites") ){
            for( int i=0;i<ip_cbx.getItemCount();i++ ){
              if( ! ip_cbx.getItemAt(i).toString().trim().equals("Process ALL Sites") ){
                selected_vtr.add(ip_cbx.getItemAt(i).toString().trim());
              }
            }
          }else{
            selected_vtr.add(ip_cbx.getSelectedItem().toString().trim());
          }
          doRemoval(selected_vtr);
        }
      }
    });
    cancel_btn.setFocusPainted(false);
    cancel_btn.setBackground(darkBlue);
    cancel_btn.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e){
        close_action();
      }
    });
    button_pnl.setBackground(greenColor);
    button_pnl.add(continue_btn);
    button_pnl.add(cancel_btn);
    all_pnl.add(heading_lbl, BorderLayout.NORTH);
    all_pnl.add(center_pnl, BorderLayout.CENTER);
    all_pnl.add(button_pnl, BorderLayout.SOUTH);
    getContentPane().add(all_pnl);
  }
  //end init()

  private void doRemoval(Vector select){
    // The list is consumed from the front: each call handles element 0 and the timer's completion
    // branch calls doRemoval again on the rest. It is final so the anonymous timer listener can
    // reach it, and an empty list ends the chain.
    final Vector final_select = select;
    if( final_select.size() == 0 ){
      buttonPressed = true;
      return;
    }
    // The display name selects the host; the site name is passed only for the heading text. When
    // master is set, getStatement ignores the host.
    statement = getStatement(theIPs_hmp.get(final_select.get(0).toString().trim()).toString().trim(),DatabaseName_parameter,final_select.get(0).toString().trim());
    center_pnl.removeAll();
    center_pnl.invalidate();
    // The progress bar takes the combo box's place while this site is processed and is swapped
    // back once the thread ends.
    center_pnl.add(pb);
    center_pnl.revalidate();
    center_pnl.repaint();

    Thread thread = new Thread(new removeDups(statement));
    timer = new Timer(25, new ActionListener(){
      int increment = 0 ;
      public void actionPerformed(ActionEvent evt) {
       // Window start runs from 0 up to length-15, whose substring ends exactly at the text's end;
       // the next increment exceeds that and wraps to 0.
       pb.setString(scroll.substring(increment,increment + 15));
         if(++increment > (scroll.length() - 15)) {
           increment = 0;
         }
         // when the current site is finished, move on to the next selected site
         if( ! thread.isAlive()) {
           Toolkit.getDefaultToolkit().beep();
           // Stopped before the recursive call, which assigns a new Timer to the same field.
           timer.stop();
           center_pnl.removeAll();
           center_pnl.invalidate();
           center_pnl.add(ip_cbx);
           center_pnl.revalidate();
           center_pnl.repaint();
           final_select.remove(0);
           doRemoval(final_select);
         }
      }
    });
    thread.start();
    timer.start();
  }

  /**
   * Closes the statement and connection, stops the timer, then exits or disposes depending on
   * free.
   */
  private void close_action(){
    try{
      if( statement != null )
        statement.close();
      if( con != null )
        con.close();
      if( timer != null && timer.isRunning() )
        timer.stop();
    }catch ( SQLException e ){
      System.out.println("Error closing Connection and Statement.");
    }
    if( free )
      System.exit(0);
    else{
      setVisible(false);
      dispose();
    }
  }

  /**
   * Returns an empty map when the statement is null or the query fails; if two schools produce the
   * same display name, the later row overwrites the earlier.
   */
  private HashMap getIPs(Statement stmt){
    ResultSet rsIP = null;
    HashMap tmp = new HashMap();
    if( stmt == null )
      return tmp;
    String session = makeSession();

    // distinct on spschool keeps one row per school, and rows with a blank school, name or site
    // are skipped.
    String query = "select distinct on ( spschool ) btrim(spschool) || ' ' || btrim( spname ) as name, btrim(sppamsisite) as ip from sponsor where spyear = '"+session+"' and ( spschool is not null and btrim(spschool) != '' ) and ( spname is not null and btrim(spname) != '' ) and ( sppamsisite is not null and btrim(sppamsisite) != '' ) order by spschool";

    try{
      rsIP = stmt.executeQuery(query);
    }catch (SQLException e){
      System.out.println("IP query failed.\n" + e);
      System.out.println("query was: "+query);
      return tmp;
    }

    try{
      rsIP.beforeFirst();
      while( rsIP.next() ){
        tmp.put(rsIP.getString("name").trim(),rsIP.getString("ip").trim());
      }
    }catch (SQLException ex){
      System.out.println("Setup of IP's failed");
    }
    return tmp;
  }

  // school-year code: two-digit start year followed by two-digit end year, a new year starting in August
  private String makeSession(){
   // With month 8 or later, the session is this year's last two digits followed by next year's;
   // with month 7 or earlier, it is last year's followed by this year's.
   String session = "";
   String date = df.format(new Date());
   String year = date.substring(date.indexOf("/") + 1, date.length());
   String month = date.substring(0, date.indexOf("/"));
   if( Integer.parseInt(month) > 7 ){
     // substring(2,4) assumes the four-digit year that the MM/yyyy format produces.
     session = year.substring(2,4) + String.valueOf(Integer.parseInt(year) + 1).substring(2,4);
   }else{
     session = String.valueOf( Integer.parseInt(year) - 1).substring(2,4) + year.substring(2,4);
   }
   return session;
  }

  /**
   * Returns null after showing an error dialog if no statement could be made. The heading changes
   * only when statement is already set, which skips the initial call from setup.
   */
  private Statement getStatement(String URL, String dataBase, String theSite) {
    String theURL = URL;
    String thedataBaseName = dataBase;
    Statement theStmt = null;
    if( master == null ){
      // The driver is loaded only while no statement exists yet, normally on the first call.
      if( statement == null ){
        try {
          Class.forName("org.postgresql.Driver");
          System.out.println("Got Driver");
        }catch (ClassNotFoundException e) {
          System.out.println("Driver Class not found: " + e);
        }
      }

      try{
        String url = "jdbc:postgresql://"+theURL+"/"+thedataBaseName;
        String typename = "postgres";
        String pwd = "PASSWORD_PLACEHOLDER";
        //if connection to another site is currently open; close it out here
        if( con != null )
          con.close();

        con = DriverManager.getConnection(url, typename, pwd);
        theStmt = con.createStatement();
        System.out.println("You have a connection");
        if( statement != null )
          heading_lbl.setText("Connected to "+theSite+".");
      }catch(Exception e){
        heading_lbl.setText("Error making connection!");
        JOptionPane.showMessageDialog(this,
                                      "Unable to make connection to\nDatabase: " + thedataBaseName + "\nUsing URL: " + theURL + ".\n" + e,
                                      "Database Connection Error",JOptionPane.ERROR_MESSAGE);
      }
    }else{
      try{
        // In program mode the statement comes from PAMSFrame's connection, not Master's, and no
        // new connection is opened.
        theStmt = PAMSFrame.getConnection().createStatement();
      }catch(SQLException e){
        JOptionPane.showMessageDialog(this,"Failed to create Statement!\n"+e,"SQL ERROR",JOptionPane.ERROR_MESSAGE);
      }
        if( statement != null )
          heading_lbl.setText("Connected to "+theSite+".");
    }
    return theStmt;
  }

  /**
   * Worker for one site: reads every discipline row with its composite key, keeps the first row
   * seen for each key, and deletes the rest by recnum.
   */
  private class removeDups implements Runnable{

    private Statement theStmt = null;
    private ResultSet rsData = null;
    /**
     * Comma-separated recnums of rows whose key was already seen.
     */
    private StringBuffer recnums_buffer = new StringBuffer("");
    /**
     * Keys seen so far; contains compares with equals by scanning the vector.
     */
    private Vector have_vtr = new Vector();
    /**
     * The key joins the fields with a chr(31) separator and turns each null into '', so a null column
     * and an empty one compare as equal.
     */
    private String query =
        "select case when disidno is null then '' else disidno end || chr(31) || "+
          "case when dirdate is null then '' else to_char(dirdate,'mm/dd/yyyy') end || chr(31) || "+
		  "case when diondate is null then '' else to_char(diondate,'mm/dd/yyyy') end || chr(31) || "+
		  "case when difromdate is null then '' else to_char(difromdate,'mm/dd/yyyy') end || chr(31) || "+
		  "case when ditodate is null then '' else to_char(ditodate,'mm/dd/yyyy') end || chr(31) || "+
		  "case when diadact1 is null then '' else diadact1 end || chr(31) || "+
		  "case when diadact2 is null then '' else diadact2 end || chr(31) || "+
		  "case when diadact3 is null then '' else diadact3 end || chr(31) || "+
		  "case when diadact4 is null then '' else diadact4 end || chr(31) || "+
		  "case when diofromdate is null then '' else to_char(diofromdate,'mm/dd/yyyy') end || chr(31) || "+
		  "case when diotodate is null then '' else to_char(diotodate,'mm/dd/yyyy') end || chr(31) || "+
		  "case when disisincident is null then '' else disisincident end || chr(31) || "+
		  "case when disisaction is null then '' else disisaction end || chr(31) || "+
		  "case when dischool is null then '' else dischool end || chr(31) || "+
		  "case when diexphdate is null then '' else to_char(diexphdate,'mm/dd/yyyy') end || chr(31) || "+
		  "case when diexprdate is null then '' else to_char(diexprdate,'mm/dd/yyyy') end as key, "+
		  "recnum from discipline";

    public removeDups(Statement theStmt){
      this.theStmt = theStmt;
    }

    public void run(){
      if( theStmt != null ){
        try{
          // If this fails, rsData stays null, the loop below is skipped, and the count is zero.
          rsData = theStmt.executeQuery(query);
        }catch (SQLException ex){
          JOptionPane.showMessageDialog(siRemoveDups.this,"There was a query error.\n"+ex,"QUERY ERROR",JOptionPane.ERROR_MESSAGE);
          System.out.println("There was a query error.\n"+ex);
        }

        try{
          if( rsData != null )
            rsData.beforeFirst();
          while( rsData != null && rsData.next() ){
            // The query has no order by, so the row kept for each key is whichever the database
            // returns first.
            if( have_vtr.contains(rsData.getString("key")) ){
              recnums_buffer.append(rsData.getString("recnum")+",");
            }else{
              have_vtr.add(rsData.getString("key"));
            }
          }
          if( recnums_buffer.toString().lastIndexOf(",") > -1 ){
            // Drops the trailing comma, e.g. "12,15," becomes "12,15".
            recnums_buffer.delete(recnums_buffer.toString().lastIndexOf(","),recnums_buffer.toString().lastIndexOf(",") + 1);
          }
        }catch( SQLException e ){
          System.out.println("SQL Error processing Duplicates.\n"+e);
        }
        StringTokenizer tk = new StringTokenizer(recnums_buffer.toString(),",");
        int count = tk.countTokens();
        if( count > 0 ){
          numberRemoved += count;
          System.out.println("There were "+count+" duplicates found.\n...Removing Duplicate Discipline Records.");
          heading_lbl.setText("There were "+count+" duplicates found...Removing");
          Vector segments = new Vector();
          // Above 500 ids, the list is split into groups of up to 350, e.g. 800 ids give three
          // deletes of 350, 350 and 100.
          if( count > 500 ){
            StringBuffer tmp = new StringBuffer("");
            while( tk.hasMoreTokens() ){
              tmp.delete(0,tmp.toString().length());
              tmp.append("(");
              for( int i = 0; tk.hasMoreTokens() && i < 350; i++){
                tmp.append(tk.nextToken().toString() + ",");
              }
              if( tmp.toString().lastIndexOf(",") > -1 ){
                // Turns the last comma into the closing parenthesis, e.g. "(3,4," becomes "(3,4)".
                tmp.setCharAt(tmp.toString().lastIndexOf(","),')');
              }else{
                tmp.append(")");
              }
              segments.add(tmp.toString());
            }
          }else{
            segments.add("("+recnums_buffer.toString()+")");
          }
          for( int j = 0; j < segments.size(); j++){
            heading_lbl.setText("Segment "+(j+1)+": Deleting Records...");
            try{
              // Each segment is its own statement; a failed segment is logged and the loop
              // continues, so earlier segments stay deleted.
              theStmt.execute("delete from discipline where recnum in "+segments.get(j).toString());
            }catch ( SQLException ex ){
              System.out.println("SQL Error in deletion of duplicates.\n"+ex);
              heading_lbl.setText("SQL Error in deletion of duplicates.");
            }
          }
          heading_lbl.setText("Done... "+count+" duplicates were removed.");
        }else if( numberRemoved == 0 ){
          heading_lbl.setText("No duplicates to remove from Discipline.");
        }else{
          heading_lbl.setText("Done... "+numberRemoved+" duplicates were removed.");
        }
        try{
          // In standalone mode only the statement is closed; the connection stays open until the
          // next getStatement call or close_action.
          theStmt.close();
        }catch (SQLException e){
          System.out.println("Error closing Statement.\n"+e);
        }
      }
    }
  }

  private String getVersion(){
    StringBuffer sb = new StringBuffer("SIS TOOLKIT siRemoveDups v11.05.2003dwr");
    // Spaces are inserted at index 12 until the title is 65 characters long, pushing the text
    // after that point to the right.
    while( sb.length() < 65 )
      sb.insert(12," ");
    return sb.toString();
  }
}
