package pams.personnel;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.ResultSet;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import pams.misc.DataLink;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.GraphPaperLayout;
import pams.misc.MiscFunctions;
import pams.misc.PAMSComboBox;

///////////////////////////////////////////////////////////////////////////
public class peCertifiedJobApplication extends JFrame implements MouseListener {

  private int screenHeight;
  private int screenWidth;

  private JTabbedPane EditorPane;

  boolean isEditorOpen = false;   //this flag is to find out if any editor is open.

  private DataLink dlink = null;
  private JTextField RetireDateT;
  private JTextField MailValidDateT;
  /**
   * Array sizes set how many rows each section has. The loops in mouseClicked use the same bounds
   * (4, 2, 3), so changing a size here means changing the matching loop too.
   */
  private JTextField[] InstLocT      = new JTextField[4];
  private JTextField[] DegreeDateT   = new JTextField[4];
  private JTextField[] Sec4Grad1T    = new JTextField[4];
  private JTextField[] Sec4Grad2T    = new JTextField[4];
  private JTextField[] Sec5Grad1T    = new JTextField[4];
  private JTextField[] Sec5Grad2T    = new JTextField[4];
  private JTextField Sec7LADateT;
  private JTextArea Sec7LAAreaT;
  private JTextArea Sec7AreaT;
  private JTextField Sec7DateT;
  private JTextField NTEDateT;
  private JTextField[] PRADateT = new JTextField[2];
  private JTextField[] OtherT   = new JTextField[3];
  private JTextField[] TestCodeT = new JTextField[3];
  private JTextField[] PassScoreT = new JTextField[3];
  private JTextField[] TestDateT = new JTextField[3];
  private JList TestList;
  private JTextField[] Sec11DateT = new JTextField[3];
  private JTextField Sec11WhenT;
  private JTextField Sec13DOBT;
  private Color LabelC = new Color(208,225,215);   //color scheme

////////////////////////////////////////////////////////////////////////////
//
//  All utility metods begin here
//
////////////////////////////////////////////////////////////////////////////////

  public String getCodeItem(String s, PAMSComboBox Box){
    int len = Box.getItemCount();
    String temp= new String();
    for(int i=0; i<len; i++){
      Box.setSelectedIndex(i);
      temp = Box.getSelectedItem().toString();
      if(temp.startsWith(s)) return temp;
    }
    return "";
  }

  /**
   * Returns true only when a row with this SSN exists. A query failure shows an error dialog and
   * returns false, so a caller cannot tell "absent" from "lookup failed".
   */
  public boolean isExistent(String subSSN){
    try{
        // escape quotes so the value cannot break out of the SQL literal
        String safeSSN = subSSN == null ? null : subSSN.replace("'", "''");
        String SQL = "select recnum from peapplicant where ssn = '"+safeSSN+"'";
        ResultSet rs = dlink.executeQuery(SQL, true);
        // Only the first row is checked, so duplicate SSNs still count as one match.
        if(rs.first()) return true;
     }catch (Exception ex) {
       ex.printStackTrace();
       JOptionPane.showMessageDialog(null, "Error: "+ex.getMessage(), "Error",JOptionPane.ERROR_MESSAGE);
     }
    return false;
  }

  /**
   * Accepts exactly nine characters that are all digits, for example "123456789". Dashes are not
   * stripped, so "123-45-6789" is rejected. A null argument throws NullPointerException at the
   * length check.
   */
  public boolean isValidSSN(String SSN){
    if(SSN.length() != 9) return false;
    for(int i=0; i<9; i++){
      char c = SSN.charAt(i);
      if(!Character.isDigit(c)) return false;
    }
    return true;
  }

  /**
   * Opens the date picker seeded with the field's current text and writes the chosen date back
   * into the field. Each stage falls back to "" on failure, so a failed picker still leaves the
   * field rewritten from an empty date.
   */
  public void showDate(JTextField datetxt){
    String curDateStr = datetxt.getText();
    if(curDateStr != null) curDateStr = curDateStr.trim();

    String newDateStr = "";
    try{
      GetADate newDate = new GetADate(curDateStr);
      newDateStr = newDate.UsersInputDate;
    } 
    catch(Exception e){
       String msg = "Could not find class GetADate";
       JOptionPane.showMessageDialog(null, msg,"Error",JOptionPane.ERROR_MESSAGE);
    }
    // Guards the FormatDate step against a null result from the picker, for example when the user
    // makes no choice.
    if(newDateStr == null) newDateStr = "";

    String formDateStr = "";
    try{
      FormatDate fd = new FormatDate(newDateStr);
      formDateStr = fd.returnFormattedDate;
    }
    catch(Exception e){
      String msg = "Could not find class FormatDate";
      JOptionPane.showMessageDialog(null, msg,"Error",JOptionPane.ERROR_MESSAGE);
    }
    // The result of the makeDate call replaces whatever the field held before.
    String finDateStr = MiscFunctions.makeDate(formDateStr,"/",11,8,9);
    datetxt.setText(finDateStr);
  }
//////////////////////////////////////////////////////////////////////////////
//
//  All GUI-building methods begin here
//
///////////////////////////////////////////////////////////////////////////////
  public void showIndex(){
    System.out.println("to explain each section");

    Color LetterC = new Color(153,0,0);
    Color DialogC = new Color(240,247,193);
    Color ButtonC = new Color(244,193,153);
    Color DescripC = new Color(44,105,96);

    JDialog  indexD = new JDialog(this, "Application Section Indices");
    indexD.setBackground(DialogC);
    indexD.setBounds(screenWidth-300, 0, 300, screenHeight-20);
    Container con = indexD.getContentPane();
    con.setBackground(Color.white);

    JPanel myP = new JPanel();
    myP.setBackground(Color.white);
    myP.setPreferredSize(new Dimension(screenWidth/3, screenHeight+200));
    // The grid is 4 columns by 30 rows. Buttons and labels take columns 0 to 2, and column 3 holds
    // a colored strip on every row, filled by the loop below. Adding rows means raising 30 here
    // and in that loop.
    myP.setLayout(new GraphPaperLayout(new Dimension(4,30), 7, 0));  //gap 7

    JButton B = new JButton("First Page");
    B.setBackground(ButtonC);
    B.setForeground(LetterC);
    B.setBorder(new BevelBorder(BevelBorder.RAISED));
    B.addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent me) {
       // Index 0 is the opening page, so after setupOpeningSSN no extra tab selection is needed.
       if(isEditorOpen) EditorPane.setSelectedIndex(0);
       else setupOpeningSSN();
     }
    });
    myP.add(B,new Rectangle(0, 0, 3, 1));

     JLabel l = new JLabel("Position");
     l.setForeground(DescripC);
    l.setFont(new Font("Arial",Font.BOLD, 12));
    myP.add(l,new Rectangle(0,1,3,1));

    JButton B1 = new JButton("Section I");
    B1.setBackground(ButtonC);
    B1.setForeground(LetterC);
    B1.setBorder(new BevelBorder(BevelBorder.RAISED));
    B1.addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent me) {
      if(isEditorOpen) EditorPane.setSelectedIndex(1);
      else{
        setupOpeningSSN();
        // The tab can only be selected after setupOpeningSSN has created EditorPane. Reversing
        // these two calls would act on a missing or stale pane.
        EditorPane.setSelectedIndex(1);
       }
      }
    });
    myP.add(B1,new Rectangle(0, 2, 3, 1));

    l = new JLabel("Personal Information");
    l.setForeground(DescripC);
    l.setFont(new Font("Arial",Font.BOLD, 12));
    myP.add(l,new Rectangle(0,3,3,1));

    JButton B2 = new JButton("Section II");
    B2.setBackground(ButtonC);
    B2.setForeground(LetterC);
    B2.setBorder(new BevelBorder(BevelBorder.RAISED));
    B2.addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent me) {
       if(isEditorOpen) EditorPane.setSelectedIndex(2);
       else{
         setupOpeningSSN();
         EditorPane.setSelectedIndex(2);
        }
     }
    });
    myP.add(B2,new Rectangle(0, 4, 3, 1));

    l = new JLabel("Position Desired");
    l.setForeground(DescripC);
    l.setFont(new Font("Arial",Font.BOLD, 12));
    myP.add(l,new Rectangle(0,5,3,1));

    JButton B3 = new JButton("Section III");
    B3.setBackground(ButtonC);
    B3.setForeground(LetterC);
    B3.setBorder(new BevelBorder(BevelBorder.RAISED));
    B3.addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent me) {
       if(isEditorOpen) EditorPane.setSelectedIndex(3);
       else {
         setupOpeningSSN();
         EditorPane.setSelectedIndex(3);
        }
      }
    });
    myP.add(B3,new Rectangle(0, 6, 3, 1));

    l = new JLabel("Academic Record");
    l.setForeground(DescripC);
    l.setFont(new Font("Arial",Font.BOLD, 12));
    myP.add(l,new Rectangle(0,7,3,1));

    JButton B4 = new JButton("Section IV");
    B4.setBackground(ButtonC);
    B4.setForeground(LetterC);
    B4.setBorder(new BevelBorder(BevelBorder.RAISED));
    B4.addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent me) {
       if(isEditorOpen) EditorPane.setSelectedIndex(4);
       else{
         setupOpeningSSN();
         EditorPane.setSelectedIndex(4);
       }
      }
    });
    myP.add(B4,new Rectangle(0, 8, 3, 1));

    l = new JLabel("Student Teaching Experience");
    l.setForeground(DescripC);
    l.setFont(new Font("Arial",Font.BOLD, 12));
    myP.add(l,new Rectangle(0,9,3,1));

    // The "Section VI" button maps to tab 5 and "Section V" maps to tab 6. The tab indices follow
    // the order of the rows in this list, not the numerals on the buttons.
    JButton B5 = new JButton("Section VI");
    B5.setBackground(ButtonC);
    B5.setForeground(LetterC);
    B5.setBorder(new BevelBorder(BevelBorder.RAISED));
    B5.addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent me) {
        if(isEditorOpen) EditorPane.setSelectedIndex(5);
        else {
          setupOpeningSSN();
          EditorPane.setSelectedIndex(5);
         }
      }
    });
    myP.add(B5,new Rectangle(0, 10, 3, 1));

    l = new JLabel("Employment Information-");
    l.setForeground(DescripC);
    l.setFont(new Font("Arial",Font.BOLD, 12));
    myP.add(l,new Rectangle(0,11,3,1));

    l = new JLabel("Teaching Experience");
    l.setForeground(DescripC);
    l.setFont(new Font("Arial",Font.BOLD, 12));
    myP.add(l,new Rectangle(0,12,3,1));

    JButton B6 = new JButton("Section V");
    B6.setBackground(ButtonC);
    B6.setForeground(LetterC);
    B6.setBorder(new BevelBorder(BevelBorder.RAISED));
    B6.addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent me) {
        if(isEditorOpen) EditorPane.setSelectedIndex(6);
        else {
          setupOpeningSSN();
          EditorPane.setSelectedIndex(6);
        }
      }
    });
    myP.add(B6,new Rectangle(0, 13, 3, 1));

    l = new JLabel("Employment Information-");
    l.setForeground(DescripC);
    l.setFont(new Font("Arial",Font.BOLD, 12));
    myP.add(l,new Rectangle(0,14,3,1));

    l = new JLabel("Other than Teaching");
    l.setForeground(DescripC);
    l.setFont(new Font("Arial",Font.BOLD, 12));
    myP.add(l,new Rectangle(0,15,3,1));

    JButton B7 = new JButton("Section VII");
    B7.setBackground(ButtonC);
    B7.setForeground(LetterC);
    B7.setBorder(new BevelBorder(BevelBorder.RAISED));
    B7.addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent me) {
      if(isEditorOpen) EditorPane.setSelectedIndex(7);
      else{
        setupOpeningSSN();
        EditorPane.setSelectedIndex(7);
        }
      }
    });
    myP.add(B7,new Rectangle(0, 16, 3, 1));

    l = new JLabel("Certification Information");
    l.setForeground(DescripC);
    l.setFont(new Font("Arial",Font.BOLD, 12));
    myP.add(l,new Rectangle(0,17,3,1));

    JButton B8 = new JButton("Section VIII");
    B8.setBackground(ButtonC);
    B8.setForeground(LetterC);
    B8.setBorder(new BevelBorder(BevelBorder.RAISED));
    B8.addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent me) {
        if(isEditorOpen) EditorPane.setSelectedIndex(8);
        else{
         setupOpeningSSN();
         EditorPane.setSelectedIndex(8);
        }
      }
    });
    myP.add(B8,new Rectangle(0, 18, 3, 1));

    l = new JLabel("PRAXIS/NTE Scores");
    l.setForeground(DescripC);
    l.setFont(new Font("Arial",Font.BOLD, 12));
    myP.add(l,new Rectangle(0,19,3,1));

    JButton B9 = new JButton("Section IX");
    B9.setBackground(ButtonC);
    B9.setForeground(LetterC);
    B9.setBorder(new BevelBorder(BevelBorder.RAISED));
    B9.addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent me) {
       if(isEditorOpen) EditorPane.setSelectedIndex(9);
        else {
          setupOpeningSSN();
          EditorPane.setSelectedIndex(9);
         }
      }
    });
    myP.add(B9,new Rectangle(0, 20, 3, 1));

    l = new JLabel("Extra-Curricular Activities");
    l.setForeground(DescripC);
    l.setFont(new Font("Arial",Font.BOLD, 12));
    myP.add(l,new Rectangle(0,21,3,1));

    JButton B10 = new JButton("Section X");
    B10.setBackground(ButtonC);
    B10.setForeground(LetterC);
    B10.setBorder(new BevelBorder(BevelBorder.RAISED));
    B10.addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent me) {
        if(isEditorOpen) EditorPane.setSelectedIndex(10);
        else{
          setupOpeningSSN();
          EditorPane.setSelectedIndex(10);
        }
     }
    });
    myP.add(B10,new Rectangle(0, 22, 3, 1));

    l = new JLabel("Prefessional References");
    l.setForeground(DescripC);
    l.setFont(new Font("Arial",Font.BOLD, 12));
    myP.add(l,new Rectangle(0,23,3,1));

    // Sections XI, XII and Optional get buttons but no listener, so clicking them does nothing.
    JButton B11 = new JButton("Section XI");
    B11.setBackground(ButtonC);
    B11.setForeground(LetterC);
    B11.setBorder(new BevelBorder(BevelBorder.RAISED));
    myP.add(B11,new Rectangle(0, 24, 3, 1));

    l = new JLabel("Additional Information");
    l.setForeground(DescripC);
    l.setFont(new Font("Arial",Font.BOLD, 12));
    myP.add(l,new Rectangle(0,25,3,1));

    JButton B12 = new JButton("Section XII");
    B12.setBackground(ButtonC);
    B12.setForeground(LetterC);
    B12.setBorder(new BevelBorder(BevelBorder.RAISED));
    myP.add(B12,new Rectangle(0, 26, 3, 1));

    l = new JLabel("Release of Information");
    l.setForeground(DescripC);
    l.setFont(new Font("Arial",Font.BOLD, 12));
    myP.add(l,new Rectangle(0,27,3,1));

    JButton B13 = new JButton("Section Optional");
    B13.setBackground(ButtonC);
    B13.setForeground(LetterC);
    B13.setBorder(new BevelBorder(BevelBorder.RAISED));
    myP.add(B13,new Rectangle(0, 28, 3, 1));

    l = new JLabel("Personal Information Form");
    l.setForeground(DescripC);
    l.setFont(new Font("Arial",Font.BOLD, 12));
    myP.add(l,new Rectangle(0,29,3,1));

    // These 30 panels fill column 3 so that each row shows the LabelC color strip.
    JPanel jp[] = new JPanel[30];
    for(int i=0; i<30; i++){
      jp[i] = new JPanel();
      jp[i].setBackground(LabelC);
      myP.add(jp[i],new Rectangle(3,i,1,1));
    }
    JScrollPane scroll = new JScrollPane(myP,
                          JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
                          JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    con.add(scroll);
    indexD.setVisible(true);
  }
//-------------------------------------------------------------------------------------   
  //methods in MouseListamer interface must be defined here !
  public void mouseEntered(MouseEvent event){}
  public void mouseExited(MouseEvent event){}
  public void mouseReleased(MouseEvent event){}
  public void mousePressed(MouseEvent event){}
  public void mouseDragged(MouseEvent event){}

  /**
   * Dispatches on the identity of the clicked component. Date fields open the picker, and the
   * other fields open their list dialogs. The array loops return on the first match, so at most
   * one action runs per click.
   */
  public void mouseClicked(MouseEvent e){

    Object obj = e.getSource();
    if(obj == MailValidDateT) showDate(MailValidDateT);
    else if(obj == RetireDateT) showDate(RetireDateT);
    else if(obj == Sec7DateT) showDate(Sec7DateT);
    else if(obj == Sec7LADateT) showDate(Sec7LADateT);
    else if(obj == NTEDateT) showDate(NTEDateT);
    else if(obj == Sec13DOBT) showDate(Sec13DOBT);
    else if(obj == Sec11WhenT) showDate(Sec11WhenT);
    else if(obj == Sec7LAAreaT) showCertArea();
    else if(obj == Sec7AreaT) showCertArea1();
    else if(obj == OtherT[0]){
      // Parsing expects the selected entry to have the form "<code> <name>,...<score>". The code
      // is taken before the first space, the name runs from after that space up to the first
      // comma, and the last three characters are the passing score. For example, "0011 Elementary
      // Ed, 150" gives code 0011, name "Elementary Ed" and score 150.
      String s = showTestList();
      System.out.println(s);
      // getSelectedValue returns null when nothing is selected, so toString here would throw.
      s = (TestList.getSelectedValue()).toString();
      int len=s.length();
      if(len >0){
        s = s.trim();
        int index1 = s.indexOf(" ");
        int index2 = s.indexOf(",");
        OtherT[0].setText(s.substring(index1+1, index2));
        TestCodeT[0].setText(s.substring(0,index1));
        // len is measured before trimming. If the entry has trailing spaces, the score slice
        // shifts by that many characters and can even run past the end of the trimmed string.
        PassScoreT[0].setText(s.substring(len-3));
      }
    }
    else if(obj == OtherT[1]){
      String s = showTestList();
      s = (TestList.getSelectedValue()).toString();
      int len=s.length();
      if(len >0){
        s = s.trim();
        int index1 = s.indexOf(" ");
        int index2 = s.indexOf(",");
        OtherT[1].setText(s.substring(index1+1, index2));
        TestCodeT[1].setText(s.substring(0,index1));
        PassScoreT[1].setText(s.substring(len-3));
      }
    }
    else if(obj == OtherT[2]) {
      String s = showTestList();
      // Only this branch checks for a missing list before reading the selection.
      if(TestList == null) return;
      s = (TestList.getSelectedValue()).toString();
      int len=s.length();
      if(len >0){
        s = s.trim();
        int index1 = s.indexOf(" ");
        int index2 = s.indexOf(",");
        OtherT[2].setText(s.substring(index1+1, index2));
        TestCodeT[2].setText(s.substring(0,index1));
        PassScoreT[2].setText(s.substring(len-3));
      }
    }
    else if(obj == TestDateT[0]) showDate(TestDateT[0]);
    else if(obj == TestDateT[1]) showDate(TestDateT[1]);
    else if(obj == TestDateT[2]) showDate(TestDateT[2]);
    else{

      // Fields kept in arrays are matched here by scanning each array. The first identical
      // reference wins.
      for(int i=0; i<4; i++){
        if(obj == DegreeDateT[i]) {
          showDate(DegreeDateT[i]);
          return;
        }
      }

      for(int i=0; i< 2; i++){
        if(obj == PRADateT[i]) {
          showDate(PRADateT[i]);
          return;
        }
      }

      for(int i=0; i< 3; i++){
        if(obj == Sec11DateT[i]) {
          showDate(Sec11DateT[i]);
          return;
        }
      }

      for(int i=0; i< 4; i++){
        if(obj == InstLocT[i]) {
          showInstLocDialog(i);
          return;
        }
      }
      for(int i=0; i< 4; i++){
        if(obj == Sec4Grad1T[i]) {
          showListDialog1(i);
          return;
        }
      }
      for(int i=0; i< 4; i++){
        if(obj == Sec4Grad2T[i]) {
          showListDialog2(i);
          return;
        }
      }
      for(int i=0; i< 4; i++){
        if(obj == Sec5Grad1T[i]) {
          showListDialog3(i);
          return;

        }
      }
      for(int i=0; i< 4; i++){
        if(obj == Sec5Grad2T[i]) {
          showListDialog4(i);
          return;
        }
      }
    }
  }
}
