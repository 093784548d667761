/*
 * Builds and shows the modal "Print Student Requests" dialog each time its button is pressed. It
 * reads the saved comment lines from the preferences and uses the parent's year, district and
 * school selections to fetch homeroom teachers with getHroomteas. It then loads the full student
 * list with getStudents and createstusvector and fills the from and to student combos with it. The
 * grade, homeroom and student controls get listeners that rebuild or reorder the range, and the
 * print and cancel buttons get listeners that take the comment area and the dialog. Any failure
 * not caught by an inner handler is printed and shown in a message dialog on the parent pane.
 */
package pams.sched;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.border.TitledBorder;

import pams.misc.showDialog;
import pams.ui.UIButton;

/**
 * Listener that builds and shows the modal print dialog for student request forms. The parent's
 * hroomBox, fromstuCB, tostuCB, hroomRB, incAltCrRB, mystusV and prtstusRS fields are replaced on
 * every press, so the nested listeners always see the current dialog's widgets.
 */
class ScCorReqPrintListener implements ActionListener{
    /* ACTION PERFORMED METHOD:
     * + Shows the printing dialog screen
     */

  final scCorReq parent;

  /**
   * Only the parent is held. Every widget and list built on a press is stored on the parent or
   * captured by the nested listeners, so nothing from one press stays in this object.
   */
  ScCorReqPrintListener(scCorReq req){
    parent = req;
  }

  public void actionPerformed(ActionEvent ae){
        // Clears the parent's delete flag so an earlier delete press does not carry over into this
        // action.
        parent.delPressed = false;
  try {  //mp may be null here
    // The dialog is modal, so setVisible(true) further down blocks until the dialog is closed.
    JDialog prtdialog = new JDialog(parent.thisFrame, "Print Student Requests", true);
    // The dialog is fixed at 400 by 550 and placed at screen position 60,100, whatever the parent
    // frame's position.
    prtdialog.setSize(400,550);
    prtdialog.setLocation(60,100);

    JPanel prtmainP = new JPanel(new BorderLayout());
    prtmainP.setBackground(parent.panelbg);
    JPanel prttopP = new JPanel(new BorderLayout());
    JPanel prtmidP = new JPanel(new BorderLayout());
    // The four cells hold an empty label, PRINT FORMS, Cancel and another empty label, which
    // centres the two buttons.
    JPanel prtbotP = new JPanel(new GridLayout(1,4));
    prttopP.setBackground(parent.panelbg);
    prtmidP.setBackground(parent.panelbg);
    prtbotP.setBackground(parent.panelbg);

    /* Make the panel for the hroom selection and grade selction
     */
    JPanel hroomgdPanel = new JPanel(new BorderLayout());
    hroomgdPanel.setBackground(parent.panelbg);
    hroomgdPanel.setBorder(new TitledBorder(null, "Select Homeroom and Student Grade Range", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Times", Font.BOLD, 12), parent.ltBlueC));
    JPanel hroomselP = new JPanel(new BorderLayout());
    hroomselP.setBackground(parent.panelbg);
    // Two rows of four cells, each holding a label, a grade box and two empty labels.
    JPanel stugradesP = new JPanel(new GridLayout(2,4));
    stugradesP.setBackground(parent.panelbg);

    /* make the student from and to panel
     */
    JPanel sturangeP = new JPanel(new BorderLayout());
    sturangeP.setBackground(parent.panelbg);
    sturangeP.setBorder(new TitledBorder(null, "Select Student Range To Print", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Times", Font.BOLD, 12), parent.ltBlueC));
    JPanel sturangefromP = new JPanel(new BorderLayout());
    sturangefromP.setBackground(parent.panelbg);
    JPanel sturangetoP = new JPanel(new BorderLayout());
    sturangetoP.setBackground(parent.panelbg);
    sturangeP.add(sturangefromP, BorderLayout.NORTH);
    sturangeP.add(sturangetoP, BorderLayout.SOUTH);

    // Five rows: the alternate credit button followed by the four year buttons.
    JPanel yrcredP = new JPanel(new GridLayout(5,1));
    yrcredP.setBackground(parent.panelbg);
    yrcredP.setBorder(new TitledBorder(null, "Select Years and Alternate Course Credit Option", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Times", Font.BOLD, 12), parent.ltBlueC));

    prttopP.add(hroomgdPanel, BorderLayout.NORTH);

    /* make the comments panel
     */
    JPanel commentsP = new JPanel(new BorderLayout());
    JPanel commstaP = new JPanel(new BorderLayout());
    JPanel commsbuttonsP = new JPanel();
    commentsP.setBackground(parent.panelbg);
    commentsP.setBorder(new TitledBorder(null, "Enter Comments (end each line with the <ENTER> key)", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Times", Font.BOLD, 12), parent.ltBlueC));
    commstaP.setBackground(parent.panelbg);
    commsbuttonsP.setBackground(parent.panelbg);
    commentsP.add(commstaP, BorderLayout.NORTH);
    commentsP.add(commsbuttonsP, BorderLayout.SOUTH);

    /* add the comments
     */
    String line1S = "";
    String line2S = "";
    String line3S = "";
    String line4S = "";
    String line5S = "";
    String line6S = "";
    String printcommsS = "";

    // If mp is null, the first getPreference call throws and all seven values stay "". The stack
    // trace is printed only in that case; other failures are silently ignored.
    try {  //read the comment lines from the preferences
        line1S = parent.mp.getPreference("scCorReq", "commsline1");
        line2S = parent.mp.getPreference("scCorReq", "commsline2");
        line3S = parent.mp.getPreference("scCorReq", "commsline3");
        line4S = parent.mp.getPreference("scCorReq", "commsline4");
        line5S = parent.mp.getPreference("scCorReq", "commsline5");
        line6S = parent.mp.getPreference("scCorReq", "commsline6");
        printcommsS = parent.mp.getPreference("scCorReq", "printcomms");
    }catch (Exception setcomp) {
        if (parent.mp == null) setcomp.printStackTrace();
    }
    // getPreference may return null; each value is turned into a trimmed non-null string before
    // any equals or concatenation.
    if (line1S == null) line1S = "";
    line1S = line1S.trim();
    if (line2S == null) line2S = "";
    line2S = line2S.trim();
    if (line3S == null) line3S = "";
    line3S = line3S.trim();
    if (line4S == null) line4S = "";
    line4S = line4S.trim();
    if (line5S == null) line5S = "";
    line5S = line5S.trim();
    if (line6S == null) line6S = "";
    line6S = line6S.trim();
    if (printcommsS == null) printcommsS = "";
    printcommsS = printcommsS.trim();
    // Each non-empty line except the last gets a newline. Empty lines add nothing, so blank
    // preferences do not leave blank rows. For example, "A", "", "B" gives "A\nB".
    if (!line1S.equals("")) line1S += "\n";
    if (!line2S.equals("")) line2S += "\n";
    if (!line3S.equals("")) line3S += "\n";
    if (!line4S.equals("")) line4S += "\n";
    if (!line5S.equals("")) line5S += "\n";

    // With all six lines filled, the text holds exactly five newlines. With the sixth line empty,
    // the last non-empty line still ends in a newline.
    final JTextArea commTA = new JTextArea(line1S+line2S+line3S+line4S+line5S+line6S);
    commTA.setAutoscrolls(true);
    commTA.setRows(6);
    commTA.setLineWrap(true);
    // The key listener gets this print listener, the text area and the dialog.
    commTA.addKeyListener(new ScCorReqCommKeyListener(this, commTA, prtdialog));
    commstaP.add(commTA, BorderLayout.CENTER);

    boolean pcommsBool = false;
    // Only the exact string "true" turns on printing of comments; any other stored value, or none,
    // leaves it off.
    if (printcommsS.equals("true")) pcommsBool = true;
    final JRadioButton commsRB  = new JRadioButton("Print Comments", pcommsBool);
    commsRB.setBackground(parent.panelbg);
    commsRB.setToolTipText("Select to print the comments on the request forms");
    commsbuttonsP.add(commsRB);

    prtmidP.add(sturangeP, BorderLayout.NORTH);
    prtmidP.add(yrcredP, BorderLayout.CENTER);
    prtmidP.add(commentsP, BorderLayout.SOUTH);

    /* get the homeroom teacher list for the home room box
     */
    String hyrS = "";
    String hdistS = "";
    String hschS = "";

    try {
        // Any failure reading a selection, such as no selected item, leaves that value as "" and
        // only logs it.
        hyrS = parent.yrC.getSelectedItem().toString();
    }catch (Exception getyr){
        System.out.println("exception getyr is:  " + getyr.toString());
    }
    try {
        hdistS = parent.distC.getSelectedItem().toString();
    }catch (Exception getdist){
        System.out.println("exception getdist is:  " + getdist.toString());
    }
    try {
        hschS = parent.schoolC.getSelectedItem().toString();
    }catch (Exception getsch){
        System.out.println("exception getsch is:  " + getsch.toString());
    }

    // spclocI is reused for both the district scan and the school scan.
    int spclocI = -1;
    if (hyrS == null) hyrS = "";
    hyrS = hyrS.trim();
    if (hdistS == null) hdistS = "";
    hdistS = hdistS.trim();
    // Only the text before the first space is kept. For example, "12 North District" becomes "12".
    // The same is done for the school below.
    spclocI = hdistS.indexOf(" ",0);
    try {
        if (spclocI > -1) {
            hdistS = hdistS.substring(0,spclocI);
        }
    }catch (Exception getseldist){ 
        System.out.println("exception getseldist is:  " + getseldist.toString());
    }
    if (hschS == null) hschS = "";
    hschS = hschS.trim();
    spclocI = hschS.indexOf(" ",0);
    try {
        if (spclocI > -1) {
            hschS = hschS.substring(0,spclocI);
        }
    }catch (Exception getselsch){ 
        System.out.println("exception getselsch is:  " + getselsch.toString());
    }

    Vector hroomteasV = new Vector(1,1);
    // The three values reach getHroomteas already trimmed, with district and school cut to their
    // first word.
    hroomteasV = parent.getHroomteas(hyrS,hdistS,hschS);
    // When no homeroom teachers are found, the box still offers "" (no homeroom filter) and "ALL".
    if (hroomteasV == null || hroomteasV.size() < 1) {  //default entries when no homeroom teachers are found
        hroomteasV = new Vector(1,1);
        hroomteasV.addElement("");
        hroomteasV.addElement("ALL");
    }
    // The box is built over the Vector itself, so its items are the teachers returned, or "" and
    // "ALL" in the default case.
    parent.hroomBox = new JComboBox(hroomteasV);
    // The combo box is given the parent's stepped combo UI with the argument 100.
    parent.hroomBox.setUI(parent.new scCorReqSteppedComboBoxUI(100));
    parent.hroomBox.setToolTipText("Select homeroom teacher to print requests for");
    try {
        // Selecting "" starts with no homeroom chosen. If the list has no "" entry, the selection
        // call leaves the box on its first item.
        parent.hroomBox.setSelectedItem("");
    }catch (Exception sethteadef) {
        System.out.println("exception sethteadef is:  " + sethteadef.toString());

    }
    
    final UIButton prtokB = new UIButton("PRINT FORMS", "Click to print forms(s)");
    final UIButton prtcancelB = new UIButton("Cancel", "Click to exit printing dialog");
    
    prtokB.setBackground(parent.panelbg);
    prtcancelB.setBackground(parent.panelbg);
    // hroomRB and incAltCrRB are new objects on every press, so their states and listeners do not
    // carry over from an earlier dialog.
    parent.hroomRB = new JRadioButton("HRoom Order", false);
    parent.hroomRB.setBackground(parent.panelbg);
    parent.hroomRB.setForeground(Color.white);
    parent.incAltCrRB = new JRadioButton("Add Alternate Course Credits To Total Credits", true);
    parent.incAltCrRB.setToolTipText("Select to add alternate course credits to total credits");
    parent.incAltCrRB.setBackground(parent.panelbg);
    parent.incAltCrRB.setForeground(Color.white);

    // Grade codes run from "-1" through "12", then "99". The default range "-1" to "99" covers
    // every grade. Both combo boxes share this one Vector as their item list.
    Vector gradesV = new Vector(1,1);
    gradesV.addElement("-1");
    gradesV.addElement("00");
    gradesV.addElement("01");
    gradesV.addElement("02");
    gradesV.addElement("03");
    gradesV.addElement("04");
    gradesV.addElement("05");
    gradesV.addElement("06");
    gradesV.addElement("07");
    gradesV.addElement("08");
    gradesV.addElement("09");
    gradesV.addElement("10");
    gradesV.addElement("11");
    gradesV.addElement("12");
    gradesV.addElement("99");
    final JComboBox sfromgd = new JComboBox(gradesV);
    sfromgd.setToolTipText("select a starting student grade");
    final JComboBox stogd = new JComboBox(gradesV);
    stogd.setToolTipText("select an ending student grade");
    try {
        // These selections are made before any grade listener is added, so they do not start
        // ScCorReqPrtFromGdListener or ScCorReqPrtToGdListener.
        sfromgd.setSelectedItem("-1");
        stogd.setSelectedItem("99");
    }catch (Exception setgradeex) {
        System.out.println("exception setgradeex is:  " + setgradeex.toString());
    }

    /* get all the students between grades -1 and 99
     */
    parent.mystusV = new Vector(1,1);
    // The initial student list always uses the full grade range, matching the default grade
    // selections above.
    parent.prtstusRS = parent.getStudents(false, "-1", "99");
    // The current student id is read once here. It is given to createstusvector and to every range
    // listener, which all keep this same value.
    final String currsidnoS = parent.sidnoT.getText();
    parent.mystusV  = parent.createstusvector(parent.prtstusRS, false, currsidnoS);
    // With no students, the dialog is disposed before it is ever shown, and the press does nothing
    // visible.
    if (parent.mystusV == null || parent.mystusV.size() < 1) {
        prtdialog.setVisible(false);
        prtdialog.dispose();
        return;
    }

    // Both student boxes are built from the same mystusV, so an index in one names the same
    // student in the other.
    parent.fromstuCB = new JComboBox(parent.mystusV);
    parent.fromstuCB.setUI(parent.new scCorReqSteppedComboBoxUI(100));
    // Up to 15 rows show in the drop-down before it scrolls.
    parent.fromstuCB.setMaximumRowCount(15);
    parent.fromstuCB.setToolTipText("select starting student to print");
    // selrowI may be out of range for the new list; setSelectedIndex then throws, which is caught,
    // and the default selection stays.
    try {  //set current selected student as default
        // Both boxes start at the parent's selrowI. For example, with selrowI 4 and ten students,
        // both open on the fifth student.
        parent.fromstuCB.setSelectedIndex(parent.selrowI);
    }catch (Exception selfstuex) {
        System.out.println("selfstuex is:  " + selfstuex);
    }

    parent.tostuCB = new JComboBox(parent.mystusV);
    parent.tostuCB.setUI(parent.new scCorReqSteppedComboBoxUI(100));
    parent.tostuCB.setMaximumRowCount(15);
    parent.tostuCB.setToolTipText("select ending student to print");
    try {  //set current selected student as default
        parent.tostuCB.setSelectedIndex(parent.selrowI);
    }catch (Exception seltstuex) {
        System.out.println("seltstuex is:  " + seltstuex);
    }

    // The grade, homeroom and order controls get listeners that take the grade boxes, the current
    // student id and the dialog. These are attached only after the student boxes exist, since the
    // listeners may use them.
    parent.hroomBox.addActionListener(new ScCorReqHroomComboListener(this, sfromgd, stogd, currsidnoS, prtdialog));

    // The from and to student listeners get only this listener and read the combos through parent,
    // so they act on the boxes the parent holds when the event fires.
    parent.fromstuCB.addActionListener(new ScCorReqFromStuListener(this));

    parent.tostuCB.addActionListener(new ScCorReqToStuListener(this));

    parent.hroomRB.setToolTipText("Print requests in homeroom order");
    // The homeroom radio listener gets the same grade boxes, id and dialog as the homeroom combo
    // listener.
    parent.hroomRB.addActionListener(new ScCorReqHroomRadioListener(this, sfromgd, stogd, currsidnoS, prtdialog));
    
    // Each grade listener is given both grade boxes, not just the one it listens to.
    sfromgd.addActionListener(new ScCorReqPrtFromGdListener(this, sfromgd, stogd, currsidnoS, prtdialog));

    stogd.addActionListener(new ScCorReqPrtToGdListener(this, sfromgd, stogd, currsidnoS, prtdialog));

    // The panels are put together only after all widgets and listeners exist, and before the
    // dialog is shown.
    prtdialog.getContentPane().add(prtmainP);
    // The top area holds the homeroom and grade panel, the centre holds the student range, years
    // and comments, and the bottom holds the two buttons.
    prtmainP.add(prttopP, BorderLayout.NORTH);
    prtmainP.add(prtmidP, BorderLayout.CENTER);
    prtmainP.add(prtbotP, BorderLayout.SOUTH);

    JLabel hteaL = new JLabel("Homeroom Tea:  ");
    hteaL.setForeground(parent.yellowColor);
    hroomselP.add(hteaL, BorderLayout.WEST);
    hroomselP.add(parent.hroomBox, BorderLayout.CENTER);
    // The order button goes at the top of the homeroom panel, the teacher box in the middle and
    // the grade rows at the bottom.
    hroomgdPanel.add(parent.hroomRB, BorderLayout.NORTH);
    hroomgdPanel.add(hroomselP, BorderLayout.CENTER);
    hroomgdPanel.add(stugradesP, BorderLayout.SOUTH);
    JLabel prtgdfL = new JLabel("Grade From:");
    prtgdfL.setForeground(parent.yellowColor);
    stugradesP.add(prtgdfL);
    stugradesP.add(sfromgd);
    stugradesP.add(new JLabel());
    stugradesP.add(new JLabel());
    JLabel prtgdtL = new JLabel("Grade To:");
    prtgdtL.setForeground(parent.yellowColor);
    stugradesP.add(prtgdtL);
    stugradesP.add(stogd);
    stugradesP.add(new JLabel());
    stugradesP.add(new JLabel());
    JLabel prtstufL = new JLabel("Student From:  ");
    prtstufL.setForeground(parent.yellowColor);
    sturangefromP.add(prtstufL, BorderLayout.WEST);
    sturangefromP.add(parent.fromstuCB, BorderLayout.CENTER);
    JLabel prtstutL = new JLabel("Student To:       ");
    prtstutL.setForeground(parent.yellowColor);
    sturangetoP.add(prtstutL, BorderLayout.WEST);
    sturangetoP.add(parent.tostuCB, BorderLayout.CENTER);

    yrcredP.add(parent.incAltCrRB);
    // The four year buttons are taken from the parent as they are. Only their colours and tool
    // tips are set here, so their selection is whatever the parent last held.
    parent.yr1RB.setBackground(parent.panelbg);
    parent.yr2RB.setBackground(parent.panelbg);
    parent.yr3RB.setBackground(parent.panelbg);
    parent.yr4RB.setBackground(parent.panelbg);
    parent.yr1RB.setForeground(Color.white);
    parent.yr2RB.setForeground(Color.white);
    parent.yr3RB.setForeground(Color.white);
    parent.yr4RB.setForeground(Color.white);

    parent.yr1RB.setToolTipText("Select to print this year's requests");
    parent.yr2RB.setToolTipText("Select to print this year's requests");
    parent.yr3RB.setToolTipText("Select to print this year's requests");
    parent.yr4RB.setToolTipText("Select to print this year's requests");

    yrcredP.add(parent.yr1RB);
    yrcredP.add(parent.yr2RB);
    yrcredP.add(parent.yr3RB);
    yrcredP.add(parent.yr4RB);

    prtbotP.add(new JLabel(""));
    prtbotP.add(prtokB);
    prtbotP.add(prtcancelB);
    prtbotP.add(new JLabel(""));

    // The print button gets the comment text and the print-comments choice.
    prtokB.addActionListener(new ScCorReqPrtOkListener(this, commTA, commsRB, prtdialog));
    // Cancel gets only this listener and the dialog.
    prtcancelB.addActionListener(new ScCorReqPrtCancelListener(this, prtdialog));
    
    // The modal call blocks here. If showing the dialog fails, the error is reported in a message
    // dialog on the parent pane.
    try {
        // Control returns here only after the dialog is closed, and the method then ends.
        prtdialog.setVisible(true);
    } catch (Exception showprtdialogerr)  {
        System.out.println("exception showprtdialogerr is:  " + showprtdialogerr.toString());
        parent.myDialog = new showDialog(parent.thisPane, "Unable to display the printing dialog screen.\n\nERROR:\n\n" + showprtdialogerr.toString(), true);
    }
  } catch (Exception prtEx) {
        // This outer handler covers every step above that has no try of its own, such as building
        // the panels or the first getStudents call.
        System.out.println("Exception prtEx is:  " + prtEx);
       System.out.println("Unable to print the student request forms");
       parent.myDialog = new showDialog(parent.thisPane, "Unable to print the student request forms.\n\nERROR:\n\n" + prtEx.toString(), true);
  }

    }}
