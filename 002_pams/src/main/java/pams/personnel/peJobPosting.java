/*
 * A Swing window for keeping job postings in the pejob table. The user can open one record, start
 * a new one, save it, delete it, review every posting in a sortable table, or write the on-screen
 * fields to a text file. The integer currentRec is shared by all of these actions: 0 means the
 * screen holds an unsaved posting, and any other value is the recnum that update and delete act
 * on. Write actions first pass the permission check in writeDenied. The cached review table
 * jobTable is set back to null after a save or delete so that the next review queries the database
 * again.
 */
package pams.personnel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedWriter;
import java.io.FileWriter;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.LineBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.GraphPaperLayout;
import pams.misc.MiscFunctions;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.manualReader;
import pams.misc.secadd;
import pams.misc.showDialog;

public class peJobPosting extends JFrame
                            implements MouseListener{
  
  private Master master;
  private Frame thisFrame;
  private Container container;
  private DataLink dlink=null;
  private Vector v = new Vector(1,1);
  private manualReader boxLoader = new manualReader();
  int screenHeight;
  int screenWidth;
  private showDialog myDialog; 
  
  private Color Yc = new Color(250, 251, 206); // color for Yellow background
  private Color panelbg=new Color(102,153,153);
  private Color pinkColor = new Color( 254, 82, 212 );
  private Color Bc = new Color( 204, 255, 255);   // color for Blue background
  private Color Wc = new Color( 255, 255, 255);   // color for White background
  private Color black = new Color( 0,0,0);
  private Color brightGreen = new Color( 0, 204, 51);
  
  private Color SectionC = new Color(133,177,152);
  private Color RecordC = new Color(221,160,173);
  private Color DataC = new Color(232,240,235);
  private Color DataFieldC = new Color(255,255,240);
  private Color LabelC = new Color(208,225,215);
  private Color FuncC = new Color(153,145,135);
  private Color GoldC = new Color(250,251,206);
  private Color WhiteC = Color.white;
  private Color lightGreenColor = new Color(204,255,204);
  private Color greenColor= new Color(102,153,153);
  
  private Dimension size = new Dimension( 155,21 );
  
  private JMenuBar Bar;
  private JPanel MainPage;
  private JScrollPane scroll;
  private JTextField DistrictT,SchoolT,SalaryT,EffectDateT,SubmitDateT,PositionT,PostDateT;
  private JTextArea DescripT,RequireT,RemarkT;
  /**
   * Record number of the posting on screen. It is 0 for a new posting, so saveJob inserts when it
   * is 0 and updates otherwise. The open dialog and a successful insert set it, and createNew
   * resets it.
   */
  private int currentRec = 0;
  private JDialog OpenDialog;
  private SteppedComboBox RecC;
  /**
   * Review table, built on demand by createJobTable. It is set to null whenever the data changes
   * so that setupReview rebuilds it.
   */
  private JTable jobTable = null;
  private SetUpBox paramBox;
  /**
   * District name loaded once in jbInit. createNew puts it back into the District field.
   */
  private String districtN="";
  private String secSchoolS = "";
  private String secDistrictS="";
  /**
   * Access level for this screen. It is "RW" when no security check runs. Otherwise it is whatever
   * secadd reports, and only "RW" lets writeDenied allow a save or delete.
   */
  private String Permit="";
  private boolean hasKP=false;  
  
  /**
   * Runs the security lookup only when the master's pk flag is "Y". A result of "NA" shows a
   * message window and returns before jbInit, so the frame is never sized, filled or shown.
   */
  public peJobPosting(Master m){
    super();
    thisFrame = this;
    container= getContentPane();
    master = m;
    dlink=new DataLink(m);
    if(m.pk.equalsIgnoreCase("Y")){
      hasKP=true;
      secadd thisAdd = new secadd(m,"Staff","Job Posting");
      Permit = thisAdd.passType;
      secSchoolS = thisAdd.schoolNumberS;
      secDistrictS = thisAdd.schoolDistrictS;
      if(Permit.equals("NA")){
        JDialog messWindow = new JDialog();
        Container tempCon = messWindow.getContentPane();
        tempCon.setLayout(new GridLayout(1,1));
        tempCon.setBackground(panelbg);
        PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.","",true,false);
        tempCon.add(WarningMessage);
        // WindowAdapter has no dispose method, so this call disposes the enclosing peJobPosting
        // frame, not the message window.
        messWindow.addWindowListener(new WindowAdapter(){
          public void windowClosing(WindowEvent we){
            dispose();
          }
        });
        messWindow.setBounds(150,250,500,50);
        messWindow.show();
        return;
      }
    }
    else{
      // With no security lookup the user gets full read and write access.
      Permit = "RW";
    }
    try{
      jbInit();
    }
    catch(Exception e){
      e.printStackTrace();
    }
    
  }  

  /**
   * Builds the menu bar and form, shows the frame, and then fills the District field from the
   * sponsor table. The query needs DistrictT, so setupMainPage must run before it.
   */
  private void jbInit() throws Exception{
      screenHeight =(int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
      screenWidth=(int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();
      // Fills the screen width and leaves 30 pixels off the screen height.
      this.setSize(screenWidth,screenHeight-30);
      getContentPane().setBackground(panelbg);  
      setupMenuBar();
      this.setJMenuBar(Bar);
      paramBox = new SetUpBox(this);
      setupMainPage();
      
      getContentPane().add(scroll,BorderLayout.CENTER);
      String dateOut = getLDate();
      setTitle("Job Posting                          Date: "+dateOut+getVersion());
      show();
      // Takes the sponsor name for school '700' from the latest spyear only. The subquery picks
      // max(spyear).
      String SQL = "select spname from sponsor where spyear = (select max(spyear) from sponsor)";
      SQL +=" and spschool = '700'";
      try{
         ResultSet rs = dlink.executeQuery(SQL,true);
         // Only the first matching row is read. If no row matches, getString throws and the catch
         // reports the error, leaving the District field empty.
         rs.first();
         districtN=rs.getString(1);
         if(districtN==null){
           districtN="";
         }
         else{
           districtN=districtN.trim();
         }
         // districtN is also kept so that createNew can restore the name after the form is
         // cleared.
         DistrictT.setText(districtN);
         rs.close();
      }
      catch(Exception ex){
          ex.printStackTrace();
          System.out.println("SQL for district: "+SQL);
          JOptionPane.showMessageDialog(null, "Exception: "+ex.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
      }
      // Closing the frame disposes only this window.
      addWindowListener(new WindowAdapter(){
          public void windowClosing(WindowEvent e){
            dispose();
          }  
      });
  }
  
  /**
   * Loads every recnum ordered by submitdate into a combo box inside a modal dialog. Choosing OK
   * loads that record onto the screen. If the table is empty, the user is told so and no dialog
   * opens.
   */
  private void setupOpenDialog(){
    String SQL = "select recnum from pejob order by submitdate";
    Vector recV = new Vector(1,1);
    try{
       ResultSet rs = dlink.executeQuery(SQL,true);
       // first() returning false means there are no rows. The cursor is then rewound with
       // beforeFirst so that the while/next loop also reads the first row.
       if(!rs.first()){
          JOptionPane.showMessageDialog(this,"No posting job","Sorry",JOptionPane.INFORMATION_MESSAGE);
          rs.close();
          return;
       }
       rs.beforeFirst();
       while(rs.next()){
           recV.add(rs.getString("recnum").trim());
       }
       rs.close();
    }
    catch(Exception ex){
       System.out.println("SQL in openDialog "+SQL);
       JOptionPane.showMessageDialog(this,"Error in open job records: "+ex.getMessage(),"Error",JOptionPane.ERROR_MESSAGE);
       ex.printStackTrace();
       return;
    }
    OpenDialog = new JDialog(this,"Select Job Record Number", true);
    Color color = new Color(102,153,153);
    OpenDialog.setBackground(color);
    OpenDialog.setSize( new Dimension( 360, 200 ) );
    OpenDialog.setLocation(300,300);
    OpenDialog.setModal(true);
    // The window close button is disabled, so only OK or CANCEL can close this modal dialog.
    OpenDialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
    Container cont = OpenDialog.getContentPane();
    BorderLayout border = new BorderLayout();
    cont.setLayout(border);
    JPanel jp1 = new JPanel();
    jp1.setBackground(color);
    JPanel jp2 = new JPanel();
    jp2.setBackground(color);
    
    jp1.add(new PAMSLabel("Enter Job Record Number"));
    RecC = new SteppedComboBox(recV);
    RecC.setPreferredSize(size);
    RecC.setEditable(false);
    jp1.add(RecC);
    RecC.repaint();
    cont.add( jp1, BorderLayout.CENTER );
    
    JButton OKB = new JButton("OK");
    JButton CancelB = new JButton("CANCEL");
    jp2.add(OKB);
    jp2.add(CancelB);
    cont.add( jp2, BorderLayout.SOUTH );
    OKB.addMouseListener(
      new MouseAdapter(){
         public void mousePressed(MouseEvent e){
           try{
             // The combo box holds the trimmed recnum strings, so parsing gives the integer key
             // used by populateScreen, saveJob and deleteJob.
             currentRec = Integer.parseInt(RecC.getSelectedItem().toString().trim());
             System.out.println("currentRec: "+currentRec);
           }
           catch(Exception ex){
             JOptionPane.showMessageDialog(thisFrame,"This can not happen! "+ex.getMessage(),"Error",JOptionPane.ERROR_MESSAGE);
             OpenDialog.dispose();
             return;
           }
           // The dialog is disposed before populating the screen so that the modal wait ends
           // first.
           OpenDialog.dispose();
           populateScreen();
         }
      }
    );
    CancelB.addMouseListener(
      new MouseAdapter(){
        public void mousePressed(MouseEvent e){
          OpenDialog.dispose();
        }
      }
    );
    OpenDialog.show();
  } 
  
  /**
   * Copies one pejob row into the form fields, matched by currentRec. If no row matches, the
   * fields are left unchanged.
   */
  private void populateScreen(){
    String SQL = "select * from pejob where recnum = '"+currentRec+"'";
    try{
      ResultSet rs = dlink.executeQuery(SQL,true);
      if(!rs.first()) return;
      PositionT.setText(getValue(rs,"pos"));
      SalaryT.setText(getValue(rs,"salary"));
      DistrictT.setText(getValue(rs,"district"));
      SchoolT.setText(getValue(rs,"school"));
      PostDateT.setText(getValue(rs,"postdate"));
      EffectDateT.setText(getValue(rs,"effectdate"));
      SubmitDateT.setText(getValue(rs,"submitdate"));
      DescripT.setText(getValue(rs,"description"));
      RequireT.setText(getValue(rs,"requirement"));
      RemarkT.setText(getValue(rs,"remark"));
      container.repaint();
      rs.close();
    }
    catch(Exception ex){
      ex.printStackTrace();
      JOptionPane.showMessageDialog(this,"Error in populateScreen: "+ex.getMessage(),
            "Error", JOptionPane.ERROR_MESSAGE);
      System.out.println("SQL: "+SQL);
    }
  }
  /**
   * Reads a column by name and never returns null. SQL NULL becomes "", and the value is trimmed.
   * If the read fails, the error is shown and "" is returned, because temp still holds its initial
   * empty string.
   */
  public String getValue(ResultSet rs, String fieldname) {
      String temp = new String();
      try {
          temp = rs.getString(fieldname);
          } catch (Exception ex) {
              System.out.println("Error in getValue() method: ");
              System.out.println(fieldname);
              System.out.println("Exception: "+ex);
              JOptionPane.showMessageDialog(this,"Error in getValue: "+ex.getMessage(),"Error", JOptionPane.ERROR_MESSAGE);
              }
              if (temp == null) temp = "";
              temp = temp.trim();
              return temp;
              }

  /**
   * Same as the by-name version but reads by 1-based column index. createJobTable uses it to copy
   * whole rows.
   */
  public String getValue(ResultSet rs, int i) {
      String temp = new String();
      try {
          temp = rs.getString(i);
          } catch (Exception ex) {
              System.out.println("Error in getValue() method, index: "+i);
              System.out.println("Exception: "+ex);
              JOptionPane.showMessageDialog(this,"Error in getValue: "+ex.getMessage(),"Error", JOptionPane.ERROR_MESSAGE);
              }
              if (temp == null) temp = "";
              temp = temp.trim();
              return temp;
              }
       
  /**
   * Today's date as year-month-day with a four-digit year and zero-padded month and day. It shows
   * in the title and is the default posting date.
   */
  private String getLDate(){
    SimpleDateFormat dateform = new SimpleDateFormat();
    String dateformat = "yyyy-MM-dd";
    String currdate = null;
    GregorianCalendar realDate = new GregorianCalendar();
    dateform.applyPattern(dateformat);
    currdate = dateform.format( realDate.getTime());
    return(currdate);
    } 
  
  private String getVersion(){
    return("    v.  04.16.09 12:00 P.M. AB   peJobPosting.java");
  }
  
  /**
   * Builds six single-item menus, each wired to one action: open, new, delete, save, review and
   * create file.
   */
  public void setupMenuBar(){
    Bar = new JMenuBar();
    JMenu openMenu = new JMenu("Open");
    JMenuItem openItem = new JMenuItem("Open");
    openItem.addActionListener(
      new ActionListener(){
         public void actionPerformed(ActionEvent e){
           setupOpenDialog();
         }
      }
    ); 
    openMenu.add(openItem);
    
    JMenu newMenu = new JMenu("New");
    JMenuItem newItem = new JMenuItem("New");
    newItem.addActionListener(
      new ActionListener(){
         public void actionPerformed(ActionEvent e){
           createNew();
         }
      }
    ); 
    newMenu.add(newItem);
    
    JMenu deleteMenu = new JMenu("Delete");
    JMenuItem deleteItem = new JMenuItem("Delete");
    deleteItem.addActionListener(
      new ActionListener(){
         public void actionPerformed(ActionEvent e){
           deleteJob();
         }
      }
    ); 
    deleteMenu.add(deleteItem);
    
    JMenu saveMenu = new JMenu("Save");
    JMenuItem saveItem = new JMenuItem("Save");
    saveItem.addActionListener(
      new ActionListener(){
         public void actionPerformed(ActionEvent e){
           System.out.println("save");
           saveJob();
         }
      }
    ); 
    saveMenu.add(saveItem);
    
    JMenu reviewMenu = new JMenu("Review");
    JMenuItem reviewItem = new JMenuItem("Review");
    reviewItem.addActionListener(
      new ActionListener(){
         public void actionPerformed(ActionEvent e){
           setupReview();
         }
      }
    ); 
    reviewMenu.add(reviewItem);
    
    JMenu fileMenu = new JMenu("Create File");
    JMenuItem fileItem = new JMenuItem("Create Text File");
    fileItem.addActionListener(
      new ActionListener(){
        public void actionPerformed(ActionEvent e){
          createFile();
        }
      }  
    );
    fileMenu.add(fileItem);
    
    Bar.add(openMenu);
    Bar.add(newMenu);
    Bar.add(deleteMenu);
    Bar.add(saveMenu);
    Bar.add(reviewMenu);
    Bar.add(fileMenu);
  }
  /**
   * Writes the ten form fields, each on a labelled line, to a file the user picks. FileWriter
   * without append replaces any existing file.
   */
  public void createFile(){
     JFileChooser jfc = new JFileChooser();
     jfc.setDialogTitle("Select file name to save...");
     int result = jfc.showSaveDialog(this);
     // JFileChooser.ERROR_OPTION is -1, so a negative result means the chooser failed. A cancel is
     // returned silently by the next check.
     if(result<0){
        JOptionPane.showMessageDialog(this,"Unable to save job file","Error",JOptionPane.ERROR_MESSAGE);
        return;
     }
     if(result!=JFileChooser.APPROVE_OPTION) return;
     String fileS = jfc.getSelectedFile().getAbsolutePath();
     try{
        FileWriter fw = new FileWriter(fileS);
        BufferedWriter bw = new BufferedWriter(fw);
        String line = "Job Position: "+PositionT.getText().trim()+"\n";
        line+="District: "+DistrictT.getText().trim()+"\n";
        line+="School: "+SchoolT.getText().trim()+"\n";
        line+="Posting Date: "+PostDateT.getText().trim()+"\n";
        line+="Effective Date: "+EffectDateT.getText().trim()+"\n";
        line+="Application Deadline: "+SubmitDateT.getText().trim()+"\n";
        line+="Job Description: "+DescripT.getText().trim()+"\n";
        line+="Salary or benefit: "+SalaryT.getText().trim()+"\n";
        line+="Job Requirement: "+RequireT.getText().trim()+"\n";
        line+="Remark: "+RemarkT.getText().trim()+"\n";
        bw.write(line);
        bw.flush();
        bw.close();
        JOptionPane.showMessageDialog(this,"Job file has created: "+fileS,"File Saved",JOptionPane.INFORMATION_MESSAGE);
     }
     catch(Exception ex){
        JOptionPane.showMessageDialog(this,"Error: "+ex.getMessage(),"Error",JOptionPane.ERROR_MESSAGE);
     }
  }
  
  /** True, after telling the user, when the user may not write postings. */
  private boolean writeDenied(){
    if(Permit.equals("RW")) return false;
    JOptionPane.showMessageDialog(this,"Write permission denied! Please see your local Administrator if you feel this is incorrect!","Permission Denied",JOptionPane.INFORMATION_MESSAGE);
    return true;
  }

  /**
   * Asks for confirmation and then deletes the row for currentRec. Afterwards the form is cleared
   * to a new posting, and the cached review table is dropped so that Review reloads.
   */
  public void deleteJob(){
    if(writeDenied()) return;
    int response = JOptionPane.showConfirmDialog(this,"Are you sure to delete current record?",
            "Deletion",JOptionPane.YES_NO_CANCEL_OPTION);
    // Both NO and CANCEL leave the record untouched.
    if(response!=JOptionPane.YES_OPTION) return;
    String SQL = "delete from pejob where recnum = '"+currentRec+"'";
    try{
       dlink.execute(SQL,true);
       JOptionPane.showMessageDialog(this,"Current record has been deleted!","Delete",JOptionPane.INFORMATION_MESSAGE);
       // createNew sets currentRec to 0, so a save straight after a delete inserts a new row.
       createNew();
       jobTable=null;
    }
    catch(Exception ex){
      ex.printStackTrace();
      JOptionPane.showMessageDialog(this,"Error in delete job: "+ex.getMessage(),"Error",JOptionPane.ERROR_MESSAGE);
      System.out.println("SQL in delete job: "+SQL);
    }
  }
  
  /**
   * Shows all postings in a modal dialog that is almost as wide as the screen. The table is built
   * only if no cached copy exists.
   */
  public void setupReview(){
     System.out.println("Show all job in table");
     // createJobTable leaves jobTable null when pejob has no rows.
     if(jobTable==null){
        createJobTable();
     }
     JDialog D = new JDialog(this,"Review Jobs",true);
     D.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
     D.setLocation(20,50);
     D.setSize(new Dimension(screenWidth-40,300));
     JScrollPane scroll = new JScrollPane(jobTable,ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
     Container cont = D.getContentPane();
     cont.setLayout(new BorderLayout());
     cont.add(scroll,BorderLayout.CENTER);
     D.setVisible(true);
  }
  /**
   * Builds jobTable from every pejob row, ordered by submitdate. Each cell is read with getValue,
   * so every cell is a trimmed, non-null string. The header supplies eleven titles.
   */
  public void createJobTable(){
     String[] header = {"Job ID","Job Position","District","School",
     "Post Date","Effective Date","Submission Deadline",
     "Job Description","Salary/Benefit","Job Requirement","Remark"};
     Vector headerV = new Vector(1,1);
     int len = header.length;
     for(int i=0;i<len;i++){
       headerV.addElement(header[i]);
     }
     Vector dataV = new Vector(1,1);
     String SQL = "select * from pejob order by submitdate";
     try{
        ResultSet rs = dlink.executeQuery(SQL,true);
        // If there are no rows, the user is told and the method returns without creating a table.
        if(!rs.first()){
          JOptionPane.showMessageDialog(this,"No job available...Visit Next Time","Sorry",JOptionPane.INFORMATION_MESSAGE);
          return;
        }
        // The column count comes from the result set, not from the header array, so each row holds
        // every selected column.
        int col = rs.getMetaData().getColumnCount();
        rs.beforeFirst();
        Vector rowV = null;
        while(rs.next()){
           rowV = new Vector(1,1);
           for(int i=1;i<=col;i++){
             rowV.add(getValue(rs,i));
           }
           dataV.add(rowV);
        }
        
        // The sorter wraps the model, so clicking a header re-sorts the rows without changing the
        // data behind them.
        MyTableModel tableModel = new MyTableModel(dataV,headerV);
        TableSorter tableSorter = new TableSorter(tableModel);
        jobTable = new JTable(tableSorter);
        jobTable.getTableHeader().setReorderingAllowed(true);
        jobTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
        // The sorter has to be attached after the JTable exists, because it listens on that
        // table's header.
        tableSorter.addMouseListenerToHeaderInTable(jobTable);
        jobTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        // setTableHeight reads cells from columns 7 to 9, so it can only run after the table has
        // rows and columns.
        setTableHeight();
        
        
        TableColumn column = new TableColumn();
        DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[col];
        
        for(int i=0;i<col;i++){
          render[i] = new DefaultTableCellRenderer();
          // Only the first seven columns get colors, in a cycle of three. Columns 0, 3 and 6 are
          // white, 1 and 4 blue, and 2 and 5 yellow. Renderers for columns 10 and up keep the
          // default background.
          if(i<7&&(i%3==0)) render[i].setBackground(Wc);
          else if(i<7&&(i%3==1)) render[i].setBackground(Bc);
          else if(i<7&&(i%3==2)) render[i].setBackground(Yc);
          column = jobTable.getColumnModel().getColumn(i);
          // Columns 7, 8 and 9 hold the long text fields, so they get wrapping TextAreaRenderer
          // cells in blue, yellow and white.
          if(i==7) column.setCellRenderer(new TextAreaRenderer(Bc));
          else if(i==8) column.setCellRenderer(new TextAreaRenderer(Yc));
          else if(i==9) column.setCellRenderer(new TextAreaRenderer(Wc));
          else column.setCellRenderer(render[i]);
          // The wrapped text columns are 445 pixels wide, column 1 is 250, column 0 is 50 and
          // every other column is 100.
          if(i==7||i==8||i==9) column.setPreferredWidth(445);
          else if(i==1) column.setPreferredWidth(250);
          else if(i==0) column.setPreferredWidth(50);
          else column.setPreferredWidth(100);
        }
     }
     catch(Exception ex){
       ex.printStackTrace();
       System.out.println("SQL in create review table: "+SQL);
       JOptionPane.showMessageDialog(this,"Error in create review table: "+ex.getMessage(),
                "Error",JOptionPane.ERROR_MESSAGE);
     }
  }
  /**
   * Sets a single row height for the whole table from the longest text in columns 7 to 9. A cell
   * counts as its newline line count, or as length/62+1 if that is larger. For example, 130
   * characters with two newlines gives max(3, 130/62+1=3) = 3 lines.
   */
  public void setTableHeight(){
    int row = jobTable.getRowCount();
    int col = jobTable.getColumnCount();
    int MaxLine=1;
    String text = "";
    for(int i=0;i<row;i++){
      text = jobTable.getValueAt(i,7).toString().trim();
      int Line = getLine(text);
      // Integer division treats about 62 characters as one wrapped line. A 200-character cell with
      // no newlines therefore counts as 200/62+1 = 4 lines.
      if(Line<text.length()/62+1) Line = text.length()/62+1;
      if(Line>MaxLine) MaxLine=Line;
      text = jobTable.getValueAt(i,8).toString().trim();
      Line = getLine(text);
      if(Line<text.length()/62+1) Line = text.length()/62+1;
      if(Line>MaxLine) MaxLine=Line;
      text = jobTable.getValueAt(i,9).toString().trim();
      Line = getLine(text);
      if(Line<text.length()/62+1) Line = text.length()/62+1;
      if(Line>MaxLine) MaxLine=Line;
    }
    // Each block of four lines adds 70 pixels. A MaxLine of 9 gives (9/4+1)*70 = 210 pixels, and a
    // MaxLine of 1 gives 70.
    jobTable.setRowHeight((MaxLine/4+1)*70);
  }
  /**
   * Counts lines as one more than the number of newline characters, by repeatedly cutting the
   * string after each newline found. For example, "a\nb\nc" returns 3.
   */
  public int getLine(String s){
    int counter = 0;
    int i = s.indexOf("\n");
    while(i>0){
      counter++;
      if(s.length()>i+1){
         s = s.substring(i+1);
         i = s.indexOf("\n");
      }
    }
    return (counter+1);
  }
  /**
   * Resets the form for a new posting. currentRec becomes 0, the posting date becomes today, the
   * district is restored and the salary text is set back to its default. Every other field is
   * emptied.
   */
  public void createNew(){
    currentRec = 0;
    PositionT.setText("");
    DistrictT.setText(districtN);
    SchoolT.setText("");
    PostDateT.setText(getLDate());
    EffectDateT.setText("");
    SubmitDateT.setText("");
    DescripT.setText("");
    RequireT.setText("");
    RemarkT.setText("");
    SalaryT.setText("As per district salary schedule");
    container.repaint();
  }
  // doubles single quotes so the text can sit inside a quoted SQL literal
  private String quoteSafe(String s){
    return s.replace("'","''");
  }
  /**
   * Inserts the form as a new row when currentRec is 0, and otherwise updates that row. Values are
   * trimmed, single quotes are doubled, and the three date fields are written as SQL null when
   * blank.
   */
  public void saveJob(){
    if(writeDenied()) return;
    // Any save may change the data, so the cached review table is dropped.
    jobTable=null;
    Vector dataV = new Vector(1,1);
    //the sequence for the field in jobTable sequance is as follows:
    String[] fieldS = {"pos","district","school","postdate",
    "effectdate","submitdate","description","salary",
    "requirement","remark"};
    //values in dataV should be in the same sequence...
    String temp ="";
    // dataV must be filled in the same order as fieldS, because the SQL is built by pairing the
    // two by index.
    dataV.addElement(PositionT.getText().trim());
    dataV.addElement(DistrictT.getText().trim());
    dataV.addElement(SchoolT.getText().trim());
    dataV.addElement(PostDateT.getText().trim());
    dataV.addElement(EffectDateT.getText().trim());
    dataV.addElement(SubmitDateT.getText().trim());
    dataV.addElement(DescripT.getText().trim());
    System.out.println("!!!!!!line count: "+DescripT.getLineCount());
    Dimension d = DescripT.getSize();
    System.out.println("size--height, width: "+d.height+", "+d.width);
    dataV.addElement(SalaryT.getText().trim());
    dataV.addElement(RequireT.getText().trim());
    dataV.addElement(RemarkT.getText().trim());
    System.out.println("DATAV: "+dataV);
    String SQL = "";
    int fieldLen = fieldS.length;
    // The column list and value list are built in two passes over the same indexes. For example:
    // insert into pejob( pos, district, ..., remark) values ('Teacher', 'North', ..., null, ...).
    if(currentRec==0){//currentRec of 0 means a new record
       SQL = "insert into pejob( ";
       int i;
       for(i=0;i<fieldLen;i++){
         SQL+=fieldS[i];
         if(i!=fieldLen-1)SQL += ", ";
         else SQL+=") values (";
       }
       for(i=0;i<fieldLen;i++){
         if((i==3||i==4||i==5)&&dataV.get(i).toString().trim().equals("")){
            // Concatenating a null String adds the text "null", so a blank postdate, effectdate or
            // submitdate becomes the SQL keyword null rather than ''.
            SQL+=(String)null;//for date field, null if field is blank
         }
         else SQL+="'"+quoteSafe(dataV.get(i).toString())+"'";
         if(i!=fieldLen-1)SQL += ", ";
         else SQL+=")";
       }
       try{
          dlink.execute(SQL,true);
          JOptionPane.showMessageDialog(this,"New record has been saved!","Save",JOptionPane.INFORMATION_MESSAGE);
          //get the recnum
          SQL = "select recnum from pejob where pos = '"+quoteSafe(dataV.get(0).toString())+"' and ";
          SQL+=" district = '"+quoteSafe(dataV.get(1).toString())+"' and postdate = '"+quoteSafe(dataV.get(3).toString())+"'";
          // Setting currentRec here makes the next save of this screen update the row just
          // inserted instead of inserting a duplicate.
          SQL+=" order by recnum desc";
          ResultSet rs = dlink.executeQuery(SQL,true);
          if(rs.first()){
            currentRec = rs.getInt("recnum");
            rs.close();
            return;
          }
          System.out.println("SQL in saveJob: "+SQL);
          JOptionPane.showMessageDialog(this,"Can not get recnum of newly insereted table","Never happen",JOptionPane.ERROR_MESSAGE);
       }catch(Exception ex){
          System.out.println("SQL in saveJob: "+SQL);
          JOptionPane.showMessageDialog(this,"Error in saveJob: "+ex.getMessage(),"Error",JOptionPane.ERROR_MESSAGE);
          ex.printStackTrace();
       }
       return;
    }
    // Builds "pos = 'x', district = 'y', ..., remark = 'z' where recnum = 'n'". The where clause
    // is added after the last field.
    SQL = "update pejob set ";
    for(int i=0;i<fieldLen;i++){
      SQL+=fieldS[i]+" = ";
      if((i==3||i==4||i==5)&&dataV.get(i).toString().trim().equals("")){
         SQL+=(String)null;//for date field, null if field is blank
       }
       else SQL+="'"+quoteSafe(dataV.get(i).toString())+"'";
      if(i!=fieldLen-1)SQL += ", ";
      else SQL += " where recnum = '"+currentRec+"'";
    }
    try{
      dlink.execute(SQL,true);
      JOptionPane.showMessageDialog(this,"Record has been updated!","Update",JOptionPane.INFORMATION_MESSAGE);
    }catch(Exception ex){
        System.out.println("SQL in saveJob: "+SQL);
        JOptionPane.showMessageDialog(this,"Error in saveJob: "+ex.getMessage(),"Error",JOptionPane.ERROR_MESSAGE);
        ex.printStackTrace();
    }
  } 
  
  /**
   * Creates the input fields and places each one beside its label on a 30-by-12 grid. The result
   * is wrapped in the scroll pane that jbInit adds to the frame, so this method must run before
   * that add.
   */
  public void setupMainPage(){
     
    DistrictT = new JTextField("");
    DistrictT.setPreferredSize(new Dimension(size.width*2,size.height));
    DistrictT.setBackground(DataFieldC);
    
    SchoolT = new JTextField("");
    SchoolT.setPreferredSize(new Dimension(size.width*2,size.height));
    SchoolT.setBackground(DataFieldC);
    SchoolT.addMouseListener(
      new MouseAdapter(){
        public void mouseClicked(MouseEvent me){
          showSchoolList();
        }
      }
    );
    
    EffectDateT = new JTextField("");
    EffectDateT.setPreferredSize(size);
    EffectDateT.setBackground(DataFieldC);
    EffectDateT.addMouseListener(this);
    
    SubmitDateT = new JTextField("");
    SubmitDateT.setPreferredSize(size);
    SubmitDateT.setBackground(DataFieldC);
    SubmitDateT.addMouseListener(this);
    
    PostDateT = new JTextField(getLDate());
    PostDateT.setPreferredSize(size);
    PostDateT.setBackground(DataFieldC);
   
    PositionT = new JTextField("");
    PositionT.setPreferredSize(new Dimension(size.width*2,size.height));
    PositionT.setBackground(DataFieldC);
    
    SalaryT = new JTextField("");
    SalaryT.setPreferredSize(new Dimension(size.width*2,size.height));
    SalaryT.setText("As per district salary schedule");
    SalaryT.setBackground(DataFieldC);
    
    DescripT = new JTextArea(4,40);
    DescripT.setBackground(DataFieldC);
    DescripT.setLineWrap(true);
    JScrollPane scroll1 = new JScrollPane(DescripT,ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    
    RequireT = new JTextArea(4,40);
    RequireT.setBackground(DataFieldC);
    RequireT.setLineWrap(true);
    JScrollPane scroll2 = new JScrollPane(RequireT,ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    
    RemarkT = new JTextArea(2,40);
    RemarkT.setBackground(DataFieldC);
    RemarkT.setLineWrap(true);
    JScrollPane scroll3 = new JScrollPane(RemarkT,ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    
    MainPage = new JPanel();
    MainPage.setBackground(SectionC);
    int totalRow = 12;
    MainPage.setPreferredSize(new Dimension(screenWidth-50,screenHeight-180));
    // Each row uses grid columns 0 to 9 for the label and 10 to 29 for the field. Single rows 0 to
    // 5, description 6 to 7, salary 8, requirement 9 to 10 and remark 11 fill all twelve rows.
    MainPage.setLayout(new GraphPaperLayout( new Dimension( 30, totalRow ) ) );
     
    int row = 0;
    JPanel[] jpl = new JPanel[totalRow];
    JPanel[] jpr = new JPanel[totalRow];
    jpl[row] = new JPanel(new FlowLayout(FlowLayout.LEFT));
    jpl[row].setBackground(LabelC);
    jpl[row].setBorder(new LineBorder(Color.black));
    jpl[row].add(new PAMSLabel("Job Position"));
    jpr[row] = new JPanel(new FlowLayout(FlowLayout.LEFT));
    jpr[row].setBackground(DataC);
    jpr[row].setBorder(new LineBorder(Color.black));
    jpr[row].add(PositionT);
    
    // The Rectangle gives the grid cell as x, y, width and height.
    MainPage.add(jpl[row], new Rectangle(0, row, 10, 1));
    MainPage.add(jpr[row], new Rectangle(10, row, 20, 1));
    
    row++;
    jpl[row] = new JPanel(new FlowLayout(FlowLayout.LEFT));
    jpl[row].setBackground(LabelC);
    jpl[row].setBorder(new LineBorder(Color.black));
    jpl[row].add(new PAMSLabel("District"));
    jpr[row] = new JPanel(new FlowLayout(FlowLayout.LEFT));
    jpr[row].setBackground(DataC);
    jpr[row].setBorder(new LineBorder(Color.black));
    jpr[row].add(DistrictT);
    
    MainPage.add(jpl[row], new Rectangle(0, row, 10, 1));
    MainPage.add(jpr[row], new Rectangle(10, row, 20, 1));
    
    row++;
    jpl[row] = new JPanel(new FlowLayout(FlowLayout.LEFT));
    jpl[row].setBackground(LabelC);
    jpl[row].setBorder(new LineBorder(Color.black));
    jpl[row].add(new PAMSLabel("School"));
    jpr[row] = new JPanel(new FlowLayout(FlowLayout.LEFT));
    jpr[row].setBackground(DataC);
    jpr[row].setBorder(new LineBorder(Color.black));
    jpr[row].add(SchoolT);
    MainPage.add(jpl[row], new Rectangle(0, row, 10, 1));
    MainPage.add(jpr[row], new Rectangle(10, row, 20, 1));
    
    row++;
    jpl[row] = new JPanel(new FlowLayout(FlowLayout.LEFT));
    jpl[row].setBackground(LabelC);
    jpl[row].setBorder(new LineBorder(Color.black));
    jpl[row].add(new PAMSLabel("Posting Date"));
    jpr[row] = new JPanel(new FlowLayout(FlowLayout.LEFT));
    jpr[row].setBackground(DataC);
    jpr[row].setBorder(new LineBorder(Color.black));
    jpr[row].add(PostDateT);
    MainPage.add(jpl[row], new Rectangle(0, row, 10, 1));
    MainPage.add(jpr[row], new Rectangle(10, row, 20, 1));
    
    row++;
    jpl[row] = new JPanel(new FlowLayout(FlowLayout.LEFT));
    jpl[row].setBackground(LabelC);
    jpl[row].setBorder(new LineBorder(Color.black));
    jpl[row].add(new PAMSLabel("Effective Date"));
    jpr[row] = new JPanel(new FlowLayout(FlowLayout.LEFT));
    jpr[row].setBackground(DataC);
    jpr[row].setBorder(new LineBorder(Color.black));
    jpr[row].add(EffectDateT);
    MainPage.add(jpl[row], new Rectangle(0, row, 10, 1));
    MainPage.add(jpr[row], new Rectangle(10, row, 20, 1));
    
    row++;
    jpl[row] = new JPanel(new FlowLayout(FlowLayout.LEFT));
    jpl[row].setBackground(LabelC);
    jpl[row].setBorder(new LineBorder(Color.black));
    jpl[row].add(new PAMSLabel("Application Deadline"));
    jpr[row] = new JPanel(new FlowLayout(FlowLayout.LEFT));
    jpr[row].setBackground(DataC);
    jpr[row].setBorder(new LineBorder(Color.black));
    jpr[row].add(SubmitDateT);
    MainPage.add(jpl[row], new Rectangle(0, row, 10, 1));
    MainPage.add(jpr[row], new Rectangle(10, row, 20, 1));
    
    row++;
    jpl[row] = new JPanel(new FlowLayout(FlowLayout.LEFT));
    jpl[row].setBackground(LabelC);
    jpl[row].setBorder(new LineBorder(Color.black));
    jpl[row].add(new PAMSLabel("Job Description"));
    jpr[row] = new JPanel(new FlowLayout(FlowLayout.LEFT));
    jpr[row].setBackground(DataC);
    jpr[row].setBorder(new LineBorder(Color.black));
    jpr[row].add(scroll1);
    // The description spans two grid rows, so row is advanced twice after it.
    MainPage.add(jpl[row], new Rectangle(0, row, 10, 2));
    MainPage.add(jpr[row], new Rectangle(10, row, 20, 2));
    row++;
    row++;
    
    jpl[row] = new JPanel(new FlowLayout(FlowLayout.LEFT));
    jpl[row].setBackground(LabelC);
    jpl[row].setBorder(new LineBorder(Color.black));
    jpl[row].add(new PAMSLabel("Salary/Benefit"));
    jpr[row] = new JPanel(new FlowLayout(FlowLayout.LEFT));
    jpr[row].setBackground(DataC);
    jpr[row].setBorder(new LineBorder(Color.black));
    jpr[row].add(SalaryT);
    MainPage.add(jpl[row], new Rectangle(0, row, 10, 1));
    MainPage.add(jpr[row], new Rectangle(10, row, 20, 1));
    row++;
    
    jpl[row] = new JPanel(new FlowLayout(FlowLayout.LEFT));
    jpl[row].setBackground(LabelC);
    jpl[row].setBorder(new LineBorder(Color.black));
    jpl[row].add(new PAMSLabel("Job Requirement"));
    jpr[row] = new JPanel(new FlowLayout(FlowLayout.LEFT));
    jpr[row].setBackground(DataC);
    jpr[row].setBorder(new LineBorder(Color.black));
    jpr[row].add(scroll2);
    MainPage.add(jpl[row], new Rectangle(0, row, 10, 2));
    MainPage.add(jpr[row], new Rectangle(10, row, 20, 2));
    row++;
    row++;
    
    jpl[row] = new JPanel(new FlowLayout(FlowLayout.LEFT));
    jpl[row].setBackground(LabelC);
    jpl[row].setBorder(new LineBorder(Color.black));
    jpl[row].add(new PAMSLabel("Remark"));
    jpr[row] = new JPanel(new FlowLayout(FlowLayout.LEFT));
    jpr[row].setBackground(DataC);
    jpr[row].setBorder(new LineBorder(Color.black));
    jpr[row].add(scroll3);
    
    MainPage.add(jpl[row], new Rectangle(0, row, 10, 1));
    MainPage.add(jpr[row], new Rectangle(10, row, 20, 1));
    row++;
    
    // The vertical scroll bar is always shown. The horizontal bar appears only when the 30-column
    // grid is wider than the window.
    scroll = new JScrollPane(MainPage,
                            ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
                            ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
  }
  /**
   * Opens a list of every distinct sponsor school as "code name". Entries matching codes already
   * in the School field are pre-selected, and the user's selection text replaces the field.
   */
  private void showSchoolList(){
      System.out.println("show school list");
      String SQL = "select distinct spschool, spname from sponsor";
      Vector schoolV = new Vector(1,1);
      try{
         System.out.println("problemSQL = "+SQL);
         ResultSet rs = dlink.executeQuery(SQL,true);
         rs.beforeFirst();
         while(rs.next()){
            // pePersonnelFunctions.getValue is used here instead of this class's own getValue.
            schoolV.addElement(
                pePersonnelFunctions.getValue(rs,"spschool")+" "+
                pePersonnelFunctions.getValue(rs,"spname"));
         }
         int size = schoolV.size();
         JList list = new JList(schoolV);
         String temp = SchoolT.getText().trim();
         Vector indexV = new Vector(1,1);
         if(!temp.equals("")){
            // The field is split on commas and spaces, so "700, 701" gives the codes 700 and 701.
            StringTokenizer st = new StringTokenizer(temp,", ");
            String code="";
            while(st.hasMoreElements()){
              code = st.nextToken();
              for(int i=0;i<size;i++){
                // The match is a prefix test, and only the first matching entry per code is
                // selected. Code "70" would select the first entry that starts with "70".
                if(schoolV.get(i).toString().startsWith(code)){
                  indexV.addElement(""+i);
                  break;
                }
              }
            }
            size = indexV.size();
            int[] indices = null;
            if(size>0) indices = new int[size];
            for(int i=0;i<size;i++){
               try{
                  indices[i] = Integer.parseInt(indexV.get(i).toString());
               }
               catch(Exception ex){
                  ex.printStackTrace();
               }
            }
            // indices stays null when no code matched, and then nothing is pre-selected.
            if(indices!=null) list.setSelectedIndices(indices);
         }
         ShowList showList = new ShowList("School List",list);
         // The field is overwritten with whatever ShowList returns.
         SchoolT.setText(showList.showSelection());
         rs.close();
      }
      catch(Exception ex){
         ex.printStackTrace();
         System.out.println("SQL in get schools: "+SQL);
      }
    }
  
  /**
   * Opens the GetADate picker seeded with the field's current text. The result is passed through
   * FormatDate and then MiscFunctions.makeDate before it is written back. A missing picker result
   * becomes "", and each failed step shows an error but the chain still runs.
   */
  public void showDate(JTextField datetxt) {
      String curDateStr = datetxt.getText();
      if(curDateStr!=null) curDateStr=curDateStr.trim();
      String newDateStr= "";
      try{
        GetADate newDate = new GetADate(curDateStr);
        newDateStr = newDate.UsersInputDate;
        }
      catch(Exception e){
        String msg = "Could not find class GetADate";
        JOptionPane.showMessageDialog(null,msg,"Error",JOptionPane.ERROR_MESSAGE);
        }
      if(newDateStr==null) newDateStr = "";
      String formDateStr = "";
      try{
        FormatDate fd = new FormatDate(newDateStr);
        formDateStr = fd.returnFormattedDate;
        }
      catch( Exception e ){
        String msg = "Could not find class FormatDate";
        JOptionPane.showMessageDialog(null,msg,"Error",JOptionPane.ERROR_MESSAGE);
        }
      String finDateStr = MiscFunctions.makeDate(formDateStr,"/",11,8,9);
      datetxt.setText(finDateStr);
      }
  /**
   * This frame is the mouse listener only for EffectDateT and SubmitDateT. A click on either opens
   * the date picker for that field.
   */
  public void mouseClicked(MouseEvent me){
    Object obj = me.getSource();
    if(obj==SubmitDateT||obj==EffectDateT) showDate((JTextField)obj);
  }
  public void mouseReleased(MouseEvent me){}
  public void mousePressed(MouseEvent me){}
  public void mouseExited(MouseEvent me){}
  public void mouseEntered(MouseEvent me){}

}
