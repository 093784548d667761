/*
 * A modal Swing dialog that creates a new lesson plan or edits an existing one for one teacher's
 * sections, storing the result through a grLessonPlan object and a JDBC connection. Each
 * constructor records the teacher, school, year and district and the connection, sets MODE, and
 * calls init, which builds the toolbar and form; in edit mode load then copies the given plan into
 * the widgets. Toolbar buttons and the two combo boxes go through actionPerformed, and the two
 * date fields go through mouseClicked. Save and Copy first call updateValues, which writes every
 * widget back into the shared _lp, and then pass _lp to its test, save, update or copy methods.
 * Sections travel as "period-section-course-grade" strings that several helpers split on hyphens,
 * and two inner classes pick curriculum text and cap field lengths.
 */
package pams.grades;

import PamsCoreLib.grades.CurriculumReader;
import PamsCoreLib.grades.GradeType;
import PamsCoreLib.grades.grLessonPlan;
import PamsCoreLib.grades.grMarkingPeriod;
import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.PamsColor;
import PamsCoreLib.misc.manReader;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

import resource.ResourceManager;

/**
 * The dialog listens to its own toolbar buttons and combos and to the two date fields. Because
 * init ends with setVisible(true) on a modal dialog, a constructor call returns only after the
 * dialog is hidden or disposed.
 */
public class lpEditPlan  extends JDialog implements ActionListener, MouseListener {
	
  private final String iconPath32 = "/images/";
  /**
   * One pattern serves both to display dates and to parse them back in getDate, getDate2 and both
   * due-date checks, so changing it changes the text format everywhere.
   */
  SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
  /**
   * Must be set before init runs: loadSections, createForm, init, updateValues and saveCmd all
   * branch on it, and RESET switches it back to NEW_MODE.
   */
  private int MODE = 0;
  /**
   * In new mode this starts as an empty plan; in edit mode it is the caller's object, which
   * updateValues changes in place before saving.
   */
  private grLessonPlan  _lp = new grLessonPlan();
  private String _teacher = "";
  private String _school = "";
  private String _year = "";
  private String _district = "";
  public static final int NEW_MODE=0;
  public static final int EDIT_MODE=1;
  private String _markPeriod = null;
  
  
  private static final String DEFAULT_WEIGHT_VALUE = "";
  /**
   * Written into the max and bonus fields by the ASSIGN and GRADE_TYPE branches of
   * actionPerformed.
   */
  private static final String DEFAULT_MAX_GRADE_VALUE = "100";
  private static final String DEFAULT_MAX_BONUS_VALUE = "0";
  private static final String DEFAULT_LETTER_GRADE = "4";
  private static final String DEFAULT_SNU_GRADE = "2";
  private static final String DEFAULT_ASSIGNMENT_TYPE = "";
  private String pdf = "";
  
  private JPanel contentP = null;
  /**
   * Holds strings built by loadSections or loadSection, for example "2-05-ENG-10"; updateValues,
   * getCourse and getGrade read tokens from the selected item by position.
   */
  private JComboBox 	sectionCB 					= new JComboBox();
  private JTextField 	titleT 						= new JTextField();
  private JCheckBox   displayC 					= new JCheckBox();
  private JTextField 	dateTT 						= new JTextField();
  private JTextField 	currUnitT 					= new JTextField();
  private JTextField 	currTopicT 				= new JTextField();
  private JTextField 	currGLET 					= new JTextField();
  private JTextField	preT						= new JTextField();
  private JTextArea 	objectiveT 				= new JTextArea(5, 10);
  private JTextArea 	lessonT 					= new JTextArea(10, 10);
  private JTextArea 	modifT 					= new JTextArea(5, 10);
  private JPanel 			instrucP 					= new JPanel(new BorderLayout());
  private JPanel			evalP 						= new JPanel(new BorderLayout());
  private JPanel 			homeP 						= new JPanel(new GridBagLayout());
  private JScrollPane objectiveSP 			=  new JScrollPane(objectiveT);
  private JScrollPane lessonSP 					= new JScrollPane(lessonT);
  private JScrollPane modifSP 			 		= new JScrollPane(modifT);
  /**
   * Both panels are replaced in createForm with grids of checkboxes read from the manual; load,
   * refresh and updateValues cast every child to JCheckBox, so only checkboxes may be added here.
   */
  private JPanel			instrucCP 					= new JPanel(new GridLayout(0,2));
  private JPanel			evalCP 			 			= new JPanel(new GridLayout(0,2));
  private JPanel			other1								= new JPanel(new FlowLayout());
  private JPanel			other2								= new JPanel(new FlowLayout());
  private JLabel				otherL								= new JLabel("Other");
  private JLabel				otherL2								= new JLabel("Other");
  private JTextField		instOther							= new JTextField(30);
  private JTextField		evalOther							= new JTextField(30);
  /**
   * Reassigned in the createForm loops, so afterwards each names the last checkbox created in its
   * panel; the setSelected(false) calls in load and refresh act on that box.
   */
  private JCheckBox 		testCB			 					= new JCheckBox("Test");
  private JCheckBox 		test2CB			 					= new JCheckBox("Test2");
  private JCheckBox			unitTest							= new JCheckBox("Designate Unit Test");
  private JComboBox     asstypeT     				= new JComboBox();
  private JComboBox     grpostT      				= new JComboBox();
  /**
   * Not editable; it is filled only from the assignment type defaults in the ASSIGN branch or from
   * a loaded plan.
   */
  private JTextField    weightT      				= new JTextField(10);
  private JTextField   	maxT         				= new JTextField(10);
  private JTextField   	bonusT       				= new JTextField(10);
  private JTextField    dateDT       				= new JTextField(10);
  private JTextArea			homeT					 			= new JTextArea(8,5);
  private JScrollPane	  homeSC							= new JScrollPane(homeT);
  private JScrollPane   sp                  = null;
  private JPanel        mainPanel           = null; 
  /**
   * Wraps the connection passed to the constructor; every query and every save, test and copy call
   * in this dialog goes through its getConnection.
   */
  private PCLDataLink   dlink 							= null;
  /**
   * Every section string for the teacher, filled in both modes; it is the list offered by the copy
   * picker.
   */
  private Vector				sectionV								= null;
  private ResourceManager	rm											= null;
  
  /**
   * Opens an empty plan for the given teacher, school, year and district.
   */
  public lpEditPlan(String teacher, String school, String year, String district, Connection con){
  	
    MODE = NEW_MODE;
  	this._teacher = teacher;
  	this._school = school;
  	this._year = year;
  	this._district = district;
  	this.dlink = new PCLDataLink(con);
  	init();
  	
  }
  
  /**
   * Opens an existing plan; note that the plan and connection come first here, unlike the other
   * constructor.
   */
  public lpEditPlan(grLessonPlan lp, Connection con, String teacher, String school, String year, String district){
  	MODE = EDIT_MODE;
    _lp = lp;
    this._teacher = teacher;
  	this._school = school;
  	this._year = year;
  	this._district = district;
  	this.dlink = new PCLDataLink(con);
  	init();
  }
  
  /**
   * Order matters: the form must exist before load writes into it, and setVisible comes last
   * because it blocks until the modal dialog closes.
   */
  private void init(){

  	rm = new ResourceManager();
  	final Dimension dim = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
    // The dialog is 800 pixels wide and 50 pixels shorter than the screen.
    setSize(800, dim.height-50);
    setModal(true);
    
    mainPanel = new JPanel(new BorderLayout());
    // Always starts with this title; load replaces it with the plan's name in edit mode.
    setTitle("NEW Lesson Plan");
    
    JToolBar tb = new JToolBar();
    tb.setBackground(PamsColor.PANEL);
    tb.setRollover(true);
    tb.setFloatable(false);
    
    JButton save = new JButton();
    JButton copy = new JButton();
    JButton reset = new JButton();
    JButton close = new JButton();
    
    save.setActionCommand("SAVE");  
    copy.setActionCommand("COPY");  
    reset.setActionCommand("RESET");
    close.setActionCommand("CLOSE");  
    
    save.setBorderPainted(false);
    copy.setBorderPainted(false);
    reset.setBorderPainted(false);
    close.setBorderPainted(false);
    
    save.setBackground(PamsColor.PANEL);
    copy.setBackground(PamsColor.PANEL);
    reset.setBackground(PamsColor.PANEL);
    close.setBackground(PamsColor.PANEL);
    
    save.setToolTipText("Save Lesson Plan");
    copy.setToolTipText("Copy Lesson Plan");
    reset.setToolTipText("Reset - Clear Fields");
    close.setToolTipText("Close");

    save.setIcon(new ImageIcon(rm.getClass().getResource(iconPath32 + "media-floppy32.png")));
    copy.setIcon(new ImageIcon(rm.getClass().getResource(iconPath32 + "edit-copy32.png")));
    reset.setIcon(new ImageIcon(rm.getClass().getResource(iconPath32 + "document-new32.png")));
    close.setIcon(new ImageIcon(rm.getClass().getResource(iconPath32 + "process-stop32.png")));
    
    
    tb.add(save);
    tb.add(copy);
    tb.addSeparator();
    tb.add(reset);
    // The glue pushes the close button to the far end of the toolbar.
    tb.add(Box.createHorizontalGlue());
    tb.add(close);
    
    save.addActionListener(this);
    copy.addActionListener(this);
    reset.addActionListener(this);
    close.addActionListener(this);

    
    sp = new JScrollPane(createForm());
    
    mainPanel.add(tb, BorderLayout.PAGE_START);
    mainPanel.add(sp, BorderLayout.CENTER);
    
    // Runs only after createForm so the checkbox panels and combos it fills already exist.
    if(MODE==EDIT_MODE){
    	load(_lp);
    }
    setContentPane(mainPanel);
    setVisible(true);
    
    
  }
  
  /**
   * Builds every field, wires the curriculum and date listeners, fills the checkbox panels from
   * the manual and lays everything out in fourteen rows of label plus field, returning the panel
   * that init wraps in a scroll pane.
   */
  private JPanel createForm(){
  	System.out.println("Creating New Form");

  	
  	
  	contentP = new JPanel(new GridBagLayout());
  	contentP.setBackground(PamsColor.YELLOW);
  	GridBagConstraints c = new GridBagConstraints();
  	c.fill = GridBagConstraints.HORIZONTAL;c.ipady = 0;
  	
  	
    displayC.setBackground(PamsColor.YELLOW);
    
    // Length caps: title 64 characters, maximum and bonus 5, prerequisites 80.
    AbstractDocument doc = (AbstractDocument) titleT.getDocument();
  	doc.setDocumentFilter(new DocumentFilterSize(64));
    
    AbstractDocument doc2 = (AbstractDocument) maxT.getDocument();
  	doc2.setDocumentFilter(new DocumentFilterSize(5));

    AbstractDocument doc3 = (AbstractDocument) bonusT.getDocument();
  	doc3.setDocumentFilter(new DocumentFilterSize(5));

    
    AbstractDocument doc4 = (AbstractDocument) preT.getDocument();
  	doc4.setDocumentFilter(new DocumentFilterSize(80));

    
    JLabel sectionL 							= new JLabel("Section", SwingConstants.TRAILING);
    JLabel titleL									= new JLabel("Title", SwingConstants.TRAILING);
    JLabel displayL      					= new JLabel("Do Not Display in Gradebook", SwingConstants.TRAILING);
    JLabel dateTL         				= new JLabel("Date Taught", SwingConstants.TRAILING);
    JLabel currUnitL 							= new JLabel("Curriculum Unit", SwingConstants.TRAILING);
    JLabel currTopicL 						= new JLabel("Curriculum Topic", SwingConstants.TRAILING);
    JLabel currGLEL 							= new JLabel("Curriculum GLEs", SwingConstants.TRAILING);
    JLabel preL 									= new JLabel("Prerequisites", SwingConstants.TRAILING);
    JLabel objectiveL							= new JLabel("Objectives", SwingConstants.TRAILING);
    JLabel lessonL   							= new JLabel("Lesson", SwingConstants.TRAILING);
    JLabel modifL									= new JLabel("Modifications", SwingConstants.TRAILING);
    JLabel instrucL 							= new JLabel("Instructional Method", SwingConstants.TRAILING);
    JLabel evalL									= new JLabel("Evaluation/Assessment", SwingConstants.TRAILING);
    JLabel homeL  								= new JLabel("Homework", SwingConstants.TRAILING);
    
    weightT.setEditable(false);

    
    
    
    // In new mode loadSections replaces sectionCB with a fresh combo, so it must run before
    // sectionCB is added to contentP below, or the filled combo would never be shown.
    loadSections();
    // At this point instrucCP and evalCP are still the empty panels from the field initialisers,
    // so refresh's checkbox loops find nothing; the boxes built below start unselected anyway.
    if(MODE==NEW_MODE){
    	refresh();
    }
    
    // The three curriculum fields are read-only and change only through the GLEDialog choosers
    // opened by clicking them.
    currUnitT.setEditable(false);
    currTopicT.setEditable(false);
    currGLET.setEditable(false);
    
    currUnitT.setActionCommand("UNIT");
    currTopicT.setActionCommand("TOPIC");
    currGLET.setActionCommand("GLE");
    
    // Clicking the unit field runs a chain of modal choosers: unit first, and only if a unit was
    // clicked, topic and then GLE for that unit. An empty result from the unit chooser clears the
    // unit field and skips the rest.
    currUnitT.addMouseListener(new MouseAdapter() {
    	  public void mouseClicked(MouseEvent me) {
    	  	// parseUnit turns the current text such as "Unit 3: Fractions" into "3" so the chooser
    	  	// can pre-check that unit; getPDF runs its queries for the selected section on every
    	  	// click.
    	  	GLEDialog gd = new GLEDialog(0, getPDF(), parseUnit(currUnitT.getText().trim()), _year);
          currUnitT.setText(gd.getSelected());
          currUnitT.setCaretPosition(0);
          // The topic and GLE choosers use the unit just picked, since currUnitT was updated on
          // the line above.
          if(gd.getSelected().length()>0){
          GLEDialog gdt = new GLEDialog(1, getPDF(), parseUnit(currUnitT.getText().trim()), _year);
          currTopicT.setText(gdt.getSelected().toString());
          currTopicT.setCaretPosition(0);
          GLEDialog gdg = new GLEDialog(2, getPDF(), parseUnit(currUnitT.getText().trim()), _year);
          currGLET.setText(gdg.getSelected().toString());
          currGLET.setCaretPosition(0);
          // Full GLE texts are appended on a new line only when the chooser was left with "Append
          // to Objectives"; its Close button empties getFull.
          if(!gdg.getFull().equals("")){
            objectiveT.setText(objectiveT.getText() + "\n" + gdg.getFull());
          }
          objectiveT.setCaretPosition(0);
          gdt.dispose();
          gdg.dispose();
          }
          gd.dispose();
    	  }
    	});
    
    // Re-picks topics and then GLEs for the unit already shown, without changing the unit.
    currTopicT.addMouseListener(new MouseAdapter() {
  	  public void mouseClicked(MouseEvent me) {
  		  
  		GLEDialog gd = new GLEDialog(1, getPDF(), parseUnit(currUnitT.getText().trim()), _year);
  		currTopicT.setText(gd.getSelected().toString());
  		currTopicT.setCaretPosition(0);
  		GLEDialog gdg = new GLEDialog(2, getPDF(), parseUnit(currUnitT.getText().trim()), _year);
  		currGLET.setText(gdg.getSelected().toString());
  		currGLET.setCaretPosition(0);
  		if(!gdg.getFull().equals("")){
  			objectiveT.setText(objectiveT.getText() + "\n" + gdg.getFull());
  		}
  		objectiveT.setCaretPosition(0);
  		gd.dispose();
  		gdg.dispose();
  	  }
  	});
    
    // Re-picks GLEs only, for the unit already shown.
    currGLET.addMouseListener(new MouseAdapter() {
    	  public void mouseClicked(MouseEvent me) {
    	  	GLEDialog gd = new GLEDialog(2, getPDF(), parseUnit(currUnitT.getText().trim()), _year);
          currGLET.setText(gd.getSelected().toString());
          currGLET.setCaretPosition(0);
          if(!gd.getFull().equals("")){
          	objectiveT.setText(objectiveT.getText() + "\n" + gd.getFull());
          }
          objectiveT.setCaretPosition(0);
          gd.dispose();
    	  }
    	});
    
    // Both dates start as today; refresh sets the same values again in new mode.
    GregorianCalendar gc = new GregorianCalendar();
    dateTT.setText(sdf.format(gc.getTime()));
    dateDT.setText(sdf.format(gc.getTime()));

    // mouseClicked chooses its branch by these component names, so they must stay "ASS" and "DUE".
    dateTT.setName("ASS");
    dateDT.setName("DUE");
    dateTT.setEditable(false);
    dateDT.setEditable(false);
    dateTT.setActionCommand("DATE_ASS");
    dateDT.setActionCommand("DATE_DUE");
    dateTT.addMouseListener(this);
    dateDT.addMouseListener(this);
    
    instrucP.setBorder(BorderFactory.createLineBorder(PamsColor.BLACK,3));
    evalP.setBorder(BorderFactory.createLineBorder(PamsColor.BLACK,3));
    instrucP.setBackground(PamsColor.YELLOW);
    evalP.setBackground(PamsColor.YELLOW);
    
    // Each entry of the "instructional methods" and "evaluation assessment" sections of the manual
    // becomes one checkbox; its text is exactly what load matches against and updateValues stores,
    // comma-joined.
    manReader mr = new manReader();
    Vector inst = mr.getVector("instructional methods", rm.getClass().getResourceAsStream("/text/Manual.txt"));
    instrucCP = new JPanel(new GridLayout(0,2));
    for(int i=0;i<inst.size();i++){
      testCB = new JCheckBox(inst.get(i).toString());
      testCB.setSelected(false);
      testCB.setBackground(PamsColor.YELLOW);
      instrucCP.add(testCB);
    }
    
    
    Vector eval = mr.getVector("evaluation assessment", rm.getClass().getResourceAsStream("/text/Manual.txt"));
    evalCP = new JPanel(new GridLayout(0,2));
    for(int i=0;i<eval.size();i++){
      test2CB = new JCheckBox(eval.get(i).toString());
      test2CB.setSelected(false);
      test2CB.setBackground(PamsColor.YELLOW);
      evalCP.add(test2CB);
    }
    
    other1.add(otherL);
    other1.add(instOther);
    other1.setBackground(PamsColor.YELLOW);
    other2.add(otherL2);
    other2.add(evalOther);
    other2.setBackground(PamsColor.YELLOW);
    instrucCP.setBackground(PamsColor.YELLOW);
    evalCP.setBackground(PamsColor.YELLOW);
    instrucP.add(instrucCP, BorderLayout.CENTER);
    instrucP.add(other1, BorderLayout.PAGE_END);
    evalP.add(evalCP, BorderLayout.CENTER);
    evalP.add(other2, BorderLayout.PAGE_END);
    
    // The listeners are added after the combos are built with their items, so filling them fires
    // no ASSIGN or GRADE_TYPE event.
    asstypeT = new JComboBox(getAssType());
    asstypeT.setActionCommand("ASSIGN");
    asstypeT.addActionListener(this);
    asstypeT.setEditable(false);
    grpostT = new JComboBox(getGradeType());
    grpostT.setActionCommand("GRADE_TYPE");
    grpostT.addActionListener(this);
    grpostT.setEditable(false);
    
    JLabel assignTypeL = new JLabel("Assignment Type", SwingConstants.TRAILING);
    JLabel grPostL     = new JLabel("Grade Post Type", SwingConstants.TRAILING);
    JLabel weightL     = new JLabel("Weight Value", SwingConstants.TRAILING);
    JLabel maxL        = new JLabel("Maximum Value", SwingConstants.TRAILING);
    JLabel bonusL      = new JLabel("Bonus Points", SwingConstants.TRAILING);
    JLabel dateDL      = new JLabel("Date Due", SwingConstants.TRAILING);

    unitTest.setBackground(PamsColor.YELLOW);
    
    homeP.setBorder(BorderFactory.createLineBorder(PamsColor.BLACK,3));
    homeP.setBackground(PamsColor.YELLOW);
    
    GridBagConstraints gbc = new GridBagConstraints();
 	gbc.fill = GridBagConstraints.HORIZONTAL;gbc.ipady = 0;
 	
 	// Assignment type spans two columns; the unit-test box sits alone on row 1 under it, and the
 	// homework area spans all three columns on row 7.
 	gbc.gridx = 0; gbc.gridy = 0;gbc.gridwidth = 1;gbc.weightx = 0.0;gbc.insets = new Insets(5, 0, 5, 5);
    homeP.add(assignTypeL, gbc);
    
    gbc.gridx = 1; gbc.gridy = 0;gbc.gridwidth = 2;gbc.weightx = 0.5;gbc.insets = new Insets(5, 5, 5, 5);
    homeP.add(asstypeT, gbc);

    gbc.gridx = 1; gbc.gridy = 1;gbc.gridwidth = 1;gbc.weightx = 0.0;gbc.insets = new Insets(5, 0, 5, 5);
    homeP.add(unitTest, gbc);

    gbc.gridx = 0; gbc.gridy = 2;gbc.gridwidth = 1;gbc.weightx = 0.0;gbc.insets = new Insets(5, 0, 5, 5);
    homeP.add(grPostL, gbc);

    gbc.gridx = 1; gbc.gridy = 2;gbc.gridwidth = 1;gbc.weightx = 0.5;gbc.insets = new Insets(5, 5, 5, 5);
    homeP.add(grpostT, gbc);

    gbc.gridx = 0; gbc.gridy = 3;gbc.gridwidth = 1;gbc.weightx = 0.0;gbc.insets = new Insets(5, 0, 5, 5);
    homeP.add(weightL, gbc);

    gbc.gridx = 1; gbc.gridy = 3;gbc.gridwidth = 1;gbc.weightx = 0.5;gbc.insets = new Insets(5, 5, 5, 5);
    homeP.add(weightT, gbc);

    gbc.gridx = 0; gbc.gridy = 4;gbc.gridwidth = 1;gbc.weightx = 0.0;gbc.insets = new Insets(5, 0, 5, 5);
    homeP.add(maxL, gbc);

    gbc.gridx = 1; gbc.gridy = 4;gbc.gridwidth = 1;gbc.weightx = 0.5;gbc.insets = new Insets(5, 5, 5, 5);
    homeP.add(maxT, gbc);

    gbc.gridx = 0; gbc.gridy = 5;gbc.gridwidth = 1;gbc.weightx = 0.0;gbc.insets = new Insets(5, 0, 5, 5);
    homeP.add(bonusL, gbc);

    gbc.gridx = 1; gbc.gridy = 5;gbc.gridwidth = 1;gbc.weightx = 0.5;gbc.insets = new Insets(5, 5, 5, 5);
    homeP.add(bonusT, gbc);

    gbc.gridx = 0; gbc.gridy = 6;gbc.gridwidth = 1;gbc.weightx = 0.0;gbc.insets = new Insets(5, 0, 5, 5);
    homeP.add(dateDL, gbc);

    gbc.gridx = 1; gbc.gridy = 6;gbc.gridwidth = 1;gbc.weightx = 0.5;gbc.insets = new Insets(5, 5, 5, 5);
    homeP.add(dateDT, gbc);

    gbc.gridx = 0; gbc.gridy = 7;gbc.gridwidth = 3;gbc.weightx = 0.5;gbc.insets = new Insets(5, 5, 5, 5);
    homeP.add(homeSC, gbc);

  	
    // Labels go in column 0 with no left inset and weight 0; fields go in column 1 with weight
    // 0.5, so extra width goes to the fields.
    c.gridx = 0; c.gridy = 0;c.gridwidth = 1;c.weightx = 0.0;c.insets = new Insets(5, 0, 5, 5);
    contentP.add(sectionL, c);
    c.gridx = 1; c.gridy = 0;c.gridwidth = 2;c.weightx = 0.5;c.insets = new Insets(5, 5, 5, 5);
    contentP.add(sectionCB, c);
    c.gridx = 0; c.gridy = 1;c.gridwidth = 1;c.weightx = 0.0;c.insets = new Insets(5, 0, 5, 5);
    contentP.add(titleL, c);
    c.gridx = 1; c.gridy = 1;c.gridwidth = 2;c.weightx = 0.5;c.insets = new Insets(5, 5, 5, 5);
    contentP.add(titleT, c);
    c.gridx = 0; c.gridy = 2;c.weightx = 0.0;c.gridwidth = 1;c.insets = new Insets(5, 0, 5, 5);
    contentP.add(displayL, c);
    c.gridx = 1; c.gridy = 2;c.gridwidth = 1;c.weightx = 0.5;c.insets = new Insets(5, 5, 5, 5);
    contentP.add(displayC, c);
    
    c.gridx = 0; c.gridy = 3;c.gridwidth = 1;c.weightx = 0.0;c.insets = new Insets(5, 0, 5, 5);
    contentP.add(dateTL, c);
    c.gridx = 1; c.gridy = 3;c.gridwidth = 3;c.weightx = 0.5;c.insets = new Insets(5, 5, 5, 5);
    contentP.add(dateTT, c);
    c.gridx = 0; c.gridy = 4;c.gridwidth = 1;c.weightx = 0.0;c.insets = new Insets(5, 0, 5, 5);
    contentP.add(currUnitL, c);
    c.gridx = 1; c.gridy = 4;c.gridwidth = 2;c.weightx = 0.5;c.insets = new Insets(5, 5, 5, 5);
    contentP.add(currUnitT, c);
    c.gridx = 0; c.gridy = 5;c.gridwidth = 1;c.weightx = 0.0;c.insets = new Insets(5, 0, 5, 5);
    contentP.add(currTopicL, c);
    c.gridx = 1; c.gridy = 5;c.gridwidth = 2;c.weightx = 0.0;c.insets = new Insets(5, 5, 5, 5);
    contentP.add(currTopicT, c);
    c.gridx = 0; c.gridy = 6;c.gridwidth = 1;c.weightx = 0.0;c.insets = new Insets(5, 0, 5, 5);
    contentP.add(currGLEL, c);
    c.gridx = 1; c.gridy = 6;c.gridwidth = 2;c.weightx = 0.5;c.insets = new Insets(5, 5, 5, 5);
    contentP.add(currGLET, c);
    c.gridx = 0; c.gridy = 7;c.gridwidth = 1;c.weightx = 0.0;c.insets = new Insets(5, 0, 5, 5);
    contentP.add(preL, c);
    c.gridx = 1; c.gridy = 7;c.gridwidth = 2;c.weightx = 0.5;c.insets = new Insets(5, 5, 5, 5);
    contentP.add(preT, c);
    c.gridx = 0; c.gridy = 8;c.gridwidth = 1;c.weightx = 0.0;c.insets = new Insets(5, 0, 5, 5);
    contentP.add(objectiveL, c);
    c.gridx = 1; c.gridy = 8;c.gridwidth = 2;c.weightx = 0.5;c.insets = new Insets(5, 5, 5, 5);
    contentP.add(objectiveSP, c);
    c.gridx = 0; c.gridy = 9;c.gridwidth = 1;c.weightx = 0.0;c.insets = new Insets(5, 0, 5, 5);
    contentP.add(lessonL, c);
    c.gridx = 1; c.gridy = 9;c.gridwidth = 2;c.weightx = 0.5;c.insets = new Insets(5, 5, 5, 5);
    contentP.add(lessonSP, c);
    c.gridx = 0; c.gridy = 10;c.gridwidth = 1;c.weightx = 0.0;c.insets = new Insets(5, 0, 5, 5);
    contentP.add(modifL, c);
    c.gridx = 1; c.gridy = 10;c.gridwidth = 2;c.weightx = 0.5;c.insets = new Insets(5, 5, 5, 5);
    contentP.add(modifSP, c);
    c.gridx = 0; c.gridy = 11;c.gridwidth = 1;c.weightx = 0.0;c.insets = new Insets(5, 0, 5, 5);
    contentP.add(instrucL, c);
    c.gridx = 1; c.gridy = 11;c.gridwidth = 2;c.weightx = 0.5;c.insets = new Insets(5, 5, 5, 5);
    contentP.add(instrucP, c);
    c.gridx = 0; c.gridy = 12;c.gridwidth = 1;c.weightx = 0.0;c.insets = new Insets(5, 0, 5, 5);
    contentP.add(evalL, c);
    c.gridx = 1; c.gridy = 12;c.gridwidth = 2;c.weightx = 0.5;c.insets = new Insets(5, 5, 5, 5);
    contentP.add(evalP, c);
    c.gridx = 0; c.gridy = 13;c.gridwidth = 1;c.weightx = 0.0;c.insets = new Insets(5, 0, 5, 5);
    contentP.add(homeL, c);
    c.gridx = 1; c.gridy = 13;c.gridwidth = 2;c.weightx = 0.5;c.insets = new Insets(5, 5, 5, 5);
    contentP.add(homeP, c);

    return contentP;
  }

  
  /**
   * Queries the distinct period, section, course and grade rows for this teacher, year, district
   * and school, ordered by period and section, and joins each row with hyphens after trimming the
   * section, for example period "2", section " 05 ", course "ENG", grade "10" gives "2-05-ENG-10".
   * Every string goes into sectionV; only in new mode does it also go into a fresh combo. A
   * failure is printed and leaves the lists as filled so far.
   */
  public void loadSections(){
    if(MODE==NEW_MODE){
    	sectionCB = new JComboBox();
    }
    sectionV = new Vector();
    String sql = "SELECT distinct reperiod,resection,recourse,regrade " +
    		"FROM resource " +
    		"WHERE reyear=? " +
    		"and redistrict=? " +
    		"and reschool = ? " +
    		"and restaffnum = ? " +
    		"order by reperiod,resection";
    System.out.println(sql);
    try{
      PreparedStatement ps = dlink.getConnection().prepareStatement(sql);
      ps.setString(1, _year);
      ps.setString(2, _district);
      ps.setString(3, _school);
      ps.setString(4, _teacher);
      ResultSet rs = ps.executeQuery();
      while(rs.next()){
      	String section = rs.getString("reperiod") + "-" + rs.getString("resection").trim() + "-" + rs.getString("recourse") + "-" + rs.getString("regrade");
        if(MODE==NEW_MODE){
        	sectionCB.addItem(section);
        }
        sectionV.add(section);
      }
      rs.close();
      ps.close();
    }
    catch(Exception e){e.printStackTrace();}
  }

  /**
   * Builds the same hyphenated string for one section name, matched on year, district, school and
   * section only, not on teacher. It returns the last matching row, or "" when nothing matches or
   * the query fails; a null name is searched as "".
   */
  public String loadSection(String sectionName){
  	String cor = "";
  	if(sectionName==null)sectionName = "";
  	  String sql = "SELECT distinct reperiod,resection,recourse,regrade " +
			  		"FROM resource " +
			  		"WHERE reyear=? " +
			  		"and redistrict=? " +
			  		"and reschool = ? " +
			  		"and resection = ? " +
			  		"order by reperiod,resection";
	    System.out.println(sql);
	    try{
	      PreparedStatement ps = dlink.getConnection().prepareStatement(sql);
	      ps.setString(1, _year);
	      ps.setString(2, _district);
	      ps.setString(3, _school);
	      ps.setString(4, sectionName);
	      ResultSet rs = ps.executeQuery();
	      while(rs.next()){
	      	cor = rs.getString("reperiod") + "-" + rs.getString("resection").trim() + "-" + rs.getString("recourse") + "-" + rs.getString("regrade");
	      }
	      rs.close();
	      ps.close();
	    }
	    catch(Exception e){e.printStackTrace();}
	    
	    return cor;
  }
  
  /**
   * Returns the number part of a "Unit n: ..." style label, for example "Unit 3: Fractions" splits
   * on spaces to "3:" and then on colons to "3". Text of five characters or less is returned
   * trimmed, so a bare "3" passes through; longer text must hold at least two space-separated
   * tokens, or nextToken throws NoSuchElementException.
   */
  private String parseUnit(String unit){
  	String result = (unit == null?"":unit.trim());
  	System.out.println("unit:*" + unit + "*");
  	if((unit != null || !unit.equals("")) && unit.length() > 5){
  		System.out.println("unit:*" + unit + "* size: " + unit.length());
  		StringTokenizer tr1 = new StringTokenizer(unit," ");
  		tr1.nextToken();
  		StringTokenizer tr2 = new StringTokenizer(tr1.nextToken(),":");
  		result = tr2.nextToken();
  	}
  	System.out.println("unit:*" + unit + "* a:*" + result + "*");
  	return result;
  }
  
  /**
   * Copies a stored plan into the form. The section combo receives only the plan's own section
   * string, since loadSections adds nothing to it in edit mode.
   */
  public void load(grLessonPlan lp){
  	_lp = lp;
    sectionCB.addItem(loadSection(_lp.getSection().trim()));
    titleT.setText(_lp.getName());
    setTitle(_lp.getName());
    displayC.setSelected(false);
    // Both dates are formatted with sdf, so the date pickers and getDate can read them back.
    dateTT.setText(sdf.format(_lp.getDateAssigned()));
    currUnitT.setText(_lp.getCunit());
    currTopicT.setText(_lp.getCtopics());
    currGLET.setText(_lp.getCgles());    
    preT.setText(_lp.getDescription());
    preT.setCaretPosition(0);
    objectiveT.setText(_lp.getObjective());
    objectiveT.setCaretPosition(0);
    lessonT.setText(_lp.getlp());
    lessonT.setCaretPosition(0);
    modifT.setText(_lp.getModifications());
    modifT.setCaretPosition(0);
    instOther.setText(_lp.getIm());
    evalOther.setText(_lp.getEa());
    testCB.setSelected(false);
    test2CB.setSelected(false);
    weightT.setText(_lp.getWeightValue());
    maxT.setText(_lp.getMaxValue());
    bonusT.setText(_lp.getBonusValue());
    dateDT.setText(sdf.format(_lp.getDateDue()));
    homeT.setText(_lp.getHomework());
    _markPeriod = _lp.getMarkingPeriod();
    // A stored "Y" checks the unit-test box; any other value leaves it clear.
    unitTest.setSelected(_lp.getCtest().equals("Y"));
    
    // The display flag is inverted: a stored "N" checks "Do Not Display in Gradebook".
    if(_lp.getDisplay().equals("N")){
      displayC.setSelected(true);
    }
    else{
      displayC.setSelected(false);
    }
    
    // A box is checked when its text equals one comma-separated token of the stored string
    // exactly, for example "Lecture,Lab" checks the boxes labelled "Lecture" and "Lab"; a label
    // that itself contains a comma can never match.
    int instrucCount = instrucCP.getComponents().length;
    String inst = _lp.getInstructional();
    for(int i=0; i<instrucCount; i++){
      JCheckBox box = (JCheckBox)instrucCP.getComponent(i);
      StringTokenizer tokens = new StringTokenizer(inst, ",");
      while(tokens.hasMoreTokens()){
        String token = tokens.nextToken();
        if(box.getText().equals(token)){
          box.setSelected(true);
          break;
        }
      }
    }
    
    int evalCount = evalCP.getComponentCount();
    String eval = _lp.getEvaluation();
    for(int i=0; i<evalCount; i++){
      JCheckBox box = (JCheckBox)evalCP.getComponent(i);
      StringTokenizer tokens = new StringTokenizer(eval, ",");
      while(tokens.hasMoreTokens()){
        String token = tokens.nextToken();
        if(box.getText().equals(token)){
          box.setSelected(true);
          break;
        }
      }
    }
    // setSelectedItem on these combos notifies the listeners added in createForm, so the ASSIGN
    // and GRADE_TYPE branches of actionPerformed run here and can rewrite the max, bonus and
    // weight fields filled above.
    if(_lp.getAssignGradeName() != null){
    	asstypeT.setSelectedItem(_lp.getAssignGradeName());
    }
    	if(_lp.getGradeType() != null){
    		grpostT.setEditable(false);
    		Vector v = getGradeType();
    		int loc = 0;
    		// The stored grade type is the one-letter prefix of an entry from getGradeType; with
    		// no match loc stays 0 and the first entry, "N-", is selected.
    		for(int i=0;i<v.size();i++){
    	         if(v.get(i).toString().substring(0,1).equals(_lp.getGradeType().trim()))loc = i;
    		}
            grpostT.setSelectedItem(v.get(loc).toString());
    	}
  }
  
  /**
   * Writes every field back into _lp. It requires a selected section: for "2-05-ENG-10" the second
   * token "05" is the section and the fourth "10" the grade. Section, school, district and year
   * are written only in new mode, so an edited plan keeps its original keys.
   */
  private void updateValues(){
  	grMarkingPeriod myMP = new grMarkingPeriod(dlink.getConnection(),_year,_district, _school);
  	StringTokenizer s = new StringTokenizer(sectionCB.getItemAt(sectionCB.getSelectedIndex()).toString(),"-");
  	String sec = s.nextToken();
  	sec = s.nextToken();
  	String grade = s.nextToken();
  	grade = s.nextToken();
  	if(MODE == NEW_MODE){
    	_lp.setSection(sec);
    	_lp.setSchool(_school);
    	_lp.SetDistrict(_district);
    	_lp.setYear(_year);
  	}
  	
  	// A grade of "40" is replaced by "09" before the marking period lookup.
  	if(grade.equals("40")){
  		grade = "09";
  	}
  	System.out.println("MP: " + myMP.getMP(getDate2(dateDT.getText()),grade,sec));
  	// The marking period comes from the due date, grade and section, not from the date taught.
  	_lp.setMarkingPeriod(myMP.getMP(getDate2(dateDT.getText()),grade,sec));
  	_lp.setName(titleT.getText());
  	_lp.setCgles(currGLET.getText());

    _lp.setCtopics(currTopicT.getText());
    // Only the unit number is stored, for example "Unit 3: Fractions" is saved as "3".
    String cu = parseUnit(currUnitT.getText());
    _lp.setCunit(cu);
    
    _lp.setHomework(homeT.getText());
    _lp.setObjective(objectiveT.getText());
    _lp.setBonusValue(bonusT.getText());
    _lp.setlp(lessonT.getText());
    _lp.setWeightValue(weightT.getText().trim());
    _lp.setMaxValue(maxT.getText());
    _lp.setInstOther(instOther.getText());
    _lp.setEvalOther(evalOther.getText());
    _lp.setOrderIndex(0);
    _lp.setDateAssigned(getDate(dateTT.getText()));
    _lp.setDateDue(getDate(dateDT.getText()));
    _lp.setModifications(modifT.getText());
    _lp.setCtest((unitTest.isSelected() ? "Y" : "N"));
    // The blank first entry is stored as an empty name.
    String st = asstypeT.getSelectedItem().toString();
    if(st != null)st = st.trim();
    _lp.setAssignGradeName(st);
    // Only the one-letter prefix of the grade post entry is stored, for example "N" for the
    // numeric entry.
    String gr = grpostT.getSelectedItem().toString().substring(0,1);
    _lp.setGradeType(gr);
    _lp.setDescription(preT.getText());
    // A checked box writes "N" and an unchecked box writes "Y".
    if(displayC.isSelected()){
      _lp.setDisplay("N");
    }
    else{
      _lp.setDisplay("Y");
    }
    
    //********** INSTRUCTIONAL CHECKBOXES CHECK *******************
    String instruc = "";
    // Checked boxes are joined in panel order, for example the first and third checked give
    // "first,third"; with none checked the stored value is "".
    int instrucCount = instrucCP.getComponentCount();
    for(int i=0; i<instrucCount; i++){
      JCheckBox box = (JCheckBox)instrucCP.getComponent(i);
      if((box.isSelected())){
        if(instruc.equals("")){
          instruc = box.getText();
        }
        else{
          instruc = instruc + "," + box.getText();
        }
      }
    }
    
    
    //*********** EVALUATION CHECKBOXES CHECK *******************
    String eval = "";
    int evalCount = evalCP.getComponentCount();
    for(int i=0; i<evalCount; i++){
      JCheckBox box = (JCheckBox)evalCP.getComponent(i);
      if((box.isSelected())){
        if(eval.equals("")){
          eval = box.getText();
        }
        else{
          eval = eval + "," + box.getText();
        }
      }
    }
    _lp.setInstructional(instruc);
    _lp.setEvaluation(eval);
  }
  
  /**
   * The blank first entry lets the user choose no type, which sends ASSIGN into its default
   * branch.
   */
  private Vector getAssType(){
    Vector v = new Vector();
    v.addElement("");
    try{
      String sql = "SELECT NAME FROM ASSIGN_TYPE WHERE DISTRICT = ? " +
      		             "AND SCHOOL = ? AND YEAR = ? AND " +
      		             "TEACHER_ID = ?";
      PreparedStatement ps = dlink.getConnection().prepareStatement(sql);
      ps.setString(1, _district);
      ps.setString(2, _school);
      ps.setString(3, _year);
      ps.setString(4, _teacher);
      ResultSet rs = ps.executeQuery();
      while(rs.next()){
        v.addElement(rs.getString("name"));
      }
      rs.close();
      ps.close();
    }
    catch(Exception e){e.printStackTrace();}
    return v;
  }
//*** This returns the MAX Value, GRADe POSTING, & Weight from the Database based at Name
  private Object[] getAssignmentType(String name){
    // Filled from the last matching row; when no row matches or the query fails, all three slots
    // stay null. Slot 0 holds the parsed grade type, slots 1 and 2 the maximum and weight text.
    Object[] obj = new Object[3];
    try{
     String sql = "SELECT GRADE_TYPE, MAX_DEFAULT, WEIGHT_DEFAULT " +
     		         "FROM ASSIGN_TYPE WHERE DISTRICT = ? AND " +
     		         "SCHOOL = ? AND YEAR = ? AND " +
     		         "TEACHER_ID = ? AND NAME = ?";
      PreparedStatement ps = dlink.getConnection().prepareStatement(sql);
      ps.setString(1, _district);
      ps.setString(2, _school);
      ps.setString(3, _year);
      ps.setString(4, _teacher);
      ps.setString(5, name);
      ResultSet rs = ps.executeQuery();
      while(rs.next()){
          obj[0] = GradeType.parseValue(rs.getString(1).trim());
          obj[1] = rs.getString(2);
          obj[2] = rs.getString(3);
      }
      rs.close();
        rs = null;
      ps.close();
    }
    catch(SQLException ee){ee.printStackTrace();}
    return obj;
  }
  
  /**
   * Each entry is a one-letter code, a hyphen and the type name; load and updateValues rely on the
   * code being the first character, and GRADE_TYPE compares the whole strings.
   */
  private Vector getGradeType(){
    Vector v = new Vector();
    v.addElement("N-" + GradeType.NUMERIC);
    v.addElement("A-" + GradeType.ALPHA);
    v.addElement("U-" + GradeType.SNUNUM);
    v.addElement("S-" + GradeType.SNUALP);
    return v;
  }
  //*** This converts the text string or the date into a Date object
  private Date getDate(String day){
  	GregorianCalendar cal = new GregorianCalendar();
    try{
      cal.setTime(sdf.parse(day));
    }
    catch(Exception e){
    	System.out.println("ERROR: Could not parse date: " + day + " : " + e.getMessage());
    	e.printStackTrace();
    }
   return cal.getTime();
    
  }
  //*** This converts the text string of the date into a GregorianCalendar
  private GregorianCalendar getDate2(String day){
  	GregorianCalendar cal = new GregorianCalendar();
    try{
      cal.setTime(sdf.parse(day));
    }
    catch(Exception e){
    	System.out.println("ERROR: Could not parse date: " + day + " : " + e.getMessage());
    	e.printStackTrace();
    }
   return cal;
  }
  //*** This retrieves the course
  private String getCourse(){
    String course="";
    String temp = sectionCB.getSelectedItem().toString();
    StringTokenizer tz = new StringTokenizer(temp,"-");
    tz.nextToken();
    tz.nextToken();
    course = tz.nextToken();
    return course.trim();
  }
  //**** This retrieves the grade from the section
  private String getGrade(){
    String grade="";
    String temp = sectionCB.getSelectedItem().toString();
    StringTokenizer tz = new StringTokenizer(temp,"-");
    tz.nextToken();
    tz.nextToken();
    tz.nextToken();
    grade = tz.nextToken();
    return grade;
  }
  
  /**
   * Looks up the curriculum document path for the selected course and grade in two steps. First it
   * tries a row for this district and school; if one exists its copdf is returned at once.
   * Otherwise, or if that query fails, it tries rows whose district matches or is blank or null
   * and whose school is '700' or blank or null. Both queries skip rows whose cocomm matches "O" in
   * either case, since !~* is a case-insensitive regular-expression non-match. With no row at all
   * the result is "".
   */
  private String getPDF(){
  	String pdfPath = "";
  	try{
  		String sql = "SELECT copdf FROM courses where codistrict=? and coschool=? and cocorlocal=? and cogdfrom=? and cocomm !~*'O'";
  		System.out.println("GetPDF1=" + sql);
  		PreparedStatement ps = dlink.getConnection().prepareStatement(sql);
  		ps.setString(1, this._district);
  		ps.setString(2, this._school);
  		ps.setString(3, getCourse());
  		ps.setString(4, getGrade());
  		ResultSet rs = ps.executeQuery();
  		if(rs.next()){
  			pdfPath = rs.getString("copdf");
  			rs.close();
  			ps.close();
  			return pdfPath;
  		}
  		rs.close();
  		ps.close();
  	}
  	catch(Exception e){e.printStackTrace();}
  	try{
  		String sql = "SELECT copdf " +
  				   	 "FROM courses " +
  				   	 "where (codistrict=? or codistrict is null or codistrict = '') " + 
  				   	 "and (coschool='700' or coschool is null or coschool = '') " + 
  				   	 "and cocorlocal=? " + 
  				   	 "and cogdfrom=? " + 
  				   	 "and cocomm !~*'O'";
  		System.out.println("GetPDF1=" + sql);
  		PreparedStatement ps = dlink.getConnection().prepareStatement(sql);
  		ps.setString(1, this._district);
  		ps.setString(2, getCourse());
  		ps.setString(3, getGrade());
  		ResultSet rs = ps.executeQuery();
  		if(rs.next()){
  			pdfPath = rs.getString("copdf");
  		}
  		rs.close();
  		ps.close();
  	}
  	catch(Exception e){e.printStackTrace();}
  	
    return pdfPath;
  }
  
  /**
   * Keeps only the second hyphen token of each entry, for example "2-05-ENG-10" becomes "05",
   * which is the form the plan's copy call receives.
   */
  private Vector stripSection(Vector v){
  	Vector aVec = new Vector();
  	for(int i=0;i<v.size();i++){
  		StringTokenizer tokens = new StringTokenizer(v.get(i).toString(), "-");
  		String sec = tokens.nextToken();
  		sec = tokens.nextToken();
  		aVec.add(sec);
  	}
  	return aVec;
  }
  
  /**
   * Clears the form for a new plan; the section, assignment type and grade post combos keep their
   * selections, and the enabled state of the max and bonus fields is not changed.
   */
  private void refresh(){
  	
    titleT.setText("");
    displayC.setSelected(false);
    GregorianCalendar gc = new GregorianCalendar();
    dateTT.setText(sdf.format(gc.getTime()));
    dateDT.setText(sdf.format(gc.getTime()));
    currUnitT.setText("");
    currTopicT.setText("");
    currGLET.setText("");    
    preT.setText("");
    objectiveT.setText("");
    lessonT.setText("");
    modifT.setText("");
    instOther.setText("");
    evalOther.setText("");
    testCB.setSelected(false);
    test2CB.setSelected(false);
    weightT.setText("");
    // These literals equal DEFAULT_MAX_GRADE_VALUE and DEFAULT_MAX_BONUS_VALUE.
    maxT.setText("100");
    bonusT.setText("0");
    homeT.setText("");
    unitTest.setSelected(false);
    int instrucCount = instrucCP.getComponentCount();
    for(int i=0; i<instrucCount; i++){
      JCheckBox box = (JCheckBox)instrucCP.getComponent(i);
      box.setSelected(false);
    }
    int evalCount = evalCP.getComponentCount();
    for(int i=0; i<evalCount; i++){
      JCheckBox box = (JCheckBox)evalCP.getComponent(i);
      box.setSelected(false);
    }
  }
  
  
  public void actionPerformed(ActionEvent e){
  	String action = e.getActionCommand();
    System.out.println("ACTION = " + action);
    if(action.equals("CLOSE")){
      setVisible(false);
      dispose();
    }
    else if(action.equals("SAVE")){
      saveCmd();
    }

    else if(action.equals("COPY")){
      copyCmd();
  	}
    
    else if(action.equals("RESET")){
      // After a reset the next Save takes the new-plan path, and updateValues writes section,
      // school, district and year into the same _lp object.
      MODE = NEW_MODE;
      refresh();
      mainPanel.repaint();
      mainPanel.validate();
    }

    else if(action.equals("DATE_ASS")){
      // The date taught is copied to the due date as well, so the due date never starts earlier
      // than it.
      lpDatePicker myDate = new lpDatePicker(dateTT.getText());
      String dateText = sdf.format(myDate.getDate().getTime());
      dateTT.setText(dateText);
      dateDT.setText(dateText);
      myDate.dispose();
    }
    
    else if(action.equals("DATE_DUE")){
    	String dateText = "";
      lpDatePicker myDate = new lpDatePicker(dateDT.getText());
      try{
      	Date dd = sdf.parse(dateTT.getText().trim());
      	System.out.println("Comparing " + sdf.format(myDate.getDate().getTime()) + " " + sdf.format(dd));
      	// A due date earlier than the date taught is replaced by the date taught without a
      	// message; if the date taught cannot be parsed the due date also falls back to it.
      	if(myDate.getDate().getTime().before(dd)){
      		dateText = dateTT.getText(); 
      	}
      	else{
      		dateText = sdf.format(myDate.getDate().getTime());
      	}
      }
      catch(Exception ed){
      	System.out.println("<lpEditPlan.java> Could not parse date! Using date assigned: " + ed.getMessage());
      	dateText = dateTT.getText();
      }
      dateDT.setText(dateText);
      
      myDate.dispose();
    }
    
    else if(action.equals("ASSIGN")){
    	if(!asstypeT.getSelectedItem().equals(""))
    	{
    		// A named type takes its grade post type, maximum and weight from the ASSIGN_TYPE row.
    		// The maximum is replaced only while it is empty or still "100", so a value the user
    		// typed is kept, but the weight is always replaced.
    		final Object[] data = getAssignmentType(asstypeT.getSelectedItem().toString());
            grpostT.setSelectedItem(data[0]);
    			if((maxT.getText().equals(""))|(maxT.getText().equals("100")))
    			maxT.setText(data[1].toString());
    			weightT.setText(data[2].toString());
    	}
    	else
    	{
    		 // With the blank type chosen, the maximum and bonus get their defaults only when the
    		 // maximum is empty, and the weight is cleared.
    		 grpostT.setSelectedItem(GradeType.NUMERIC);
 	  	    if((maxT.getText().equals(""))){
 	  	       maxT.setText(DEFAULT_MAX_GRADE_VALUE);
 	  	         bonusT.setText(DEFAULT_MAX_BONUS_VALUE);
 	  	    }
 	  	    weightT.setText("");
    	}
    }
    
    else if(action.equals("GRADE_TYPE")){
    	// Numeric and the "U-" type reset max to 100 and bonus to 0 and leave both editable; the
    	// "A-" and "S-" types fix max at DEFAULT_LETTER_GRADE or DEFAULT_SNU_GRADE and lock both
    	// fields.
    	if(grpostT.getSelectedItem().equals("N-" + GradeType.NUMERIC)){
    		maxT.setText(DEFAULT_MAX_GRADE_VALUE);
    		bonusT.setText(DEFAULT_MAX_BONUS_VALUE);
    		maxT.setEnabled(true);
    		bonusT.setEnabled(true);
    	}
    	else if(grpostT.getSelectedItem().equals("A-" + GradeType.ALPHA)){
    		maxT.setText(DEFAULT_LETTER_GRADE);
    		bonusT.setText(DEFAULT_MAX_BONUS_VALUE);
    		maxT.setEnabled(false);
    		bonusT.setEnabled(false);
    	}
    	else if(grpostT.getSelectedItem().equals("U-" + GradeType.SNUNUM)){
    		maxT.setText(DEFAULT_MAX_GRADE_VALUE);
    		bonusT.setText(DEFAULT_MAX_BONUS_VALUE);
    		maxT.setEnabled(true);
    		bonusT.setEnabled(true);
    	}
    	else if(grpostT.getSelectedItem().equals("S-" + GradeType.SNUALP)){
    		maxT.setText(DEFAULT_SNU_GRADE);
    		bonusT.setText(DEFAULT_MAX_BONUS_VALUE);
    		maxT.setEnabled(false);
    		bonusT.setEnabled(false);
    		
    	}
    }
  }

  /**
   * The section picker is shown first, then the form is written into _lp, and the plan is copied
   * to the section tokens chosen; the dialog closes only if copy throws nothing, otherwise the
   * stack trace is printed and the dialog stays open.
   */
  private void copyCmd(){
  	lpVecPicker myPicker = new lpVecPicker(sectionV, "Pick Sections");
  	updateValues();
  	try{
  		_lp.copy(dlink.getConnection(), stripSection(myPicker.getChoices()));
  		dispose();
  	}
  	catch(Exception ex){ex.printStackTrace();}
  }
  
  /**
   * updateValues runs first so test checks the current field values. test returns a list of codes
   * for the plan's section; in new mode the plan is saved only when that list is exactly one GOOD
   * code.
   */
  private void saveCmd(){
  	Vector error_codes = null;
    updateValues();
    try{
    	if(MODE == NEW_MODE){
    		error_codes = _lp.test(dlink.getConnection(),_lp.getSection());
    		if(error_codes.size()==1 && error_codes.get(0).toString().equals(_lp.GOOD)){
    			_lp.save(dlink.getConnection());
      		dispose();
    		}
    	}
    	else{
    		error_codes = _lp.test(dlink.getConnection(),_lp.getSection());
    	  // In edit mode update is called on the single code ERROR_UNIQUE, since the row being
    	  // edited already exists, or on GOOD when the plan was renamed.
    	  if(error_codes.size()==1 && (error_codes.get(0).toString().equals(_lp.ERROR_UNIQUE) || error_codes.get(0).toString().equals(_lp.GOOD))){
    			_lp.update(dlink.getConnection());
      		dispose();
      		return;
    		}
    	}
    	// After a successful save the dialog is already disposed, but this check still
    	// runs. When the first code is GOOD, dispose is called again; any other first code
    	// is listed as an error.
    	if(!error_codes.get(0).equals(_lp.GOOD)){
    		String msg = "<html><p>You must correct the following errors before saving:<ul>";
    		for(int i=0;i<error_codes.size();i++){
    			msg = msg + "<li>" + error_codes.get(i);
    		}
    		// Each code is shown as one item of an HTML list, and the dialog stays open for
    		// corrections.
    		JOptionPane.showMessageDialog(this, msg, "Errors in Lesson Plan", JOptionPane.ERROR_MESSAGE);
    	}
    	else{
    		dispose();
    	}
    	
    }
    catch(SQLException e){
      // A database failure leaves the dialog open with the driver's message.
      JOptionPane.showMessageDialog(this, "Lesson not saved \n" + e.getMessage(), "Lesson Not Saved", JOptionPane.ERROR_MESSAGE);
      e.printStackTrace();
    }
  }

  /**
   * Required by MouseListener; only clicks are handled.
   */
  public void mouseExited(MouseEvent e) {}
  public void mouseEntered(MouseEvent e) {}
  public void mouseReleased(MouseEvent e) {}
  public void mousePressed(MouseEvent e) {}
  /**
   * Only dateTT and dateDT register this listener and both are named in createForm, so name is
   * never null here. Unlike the DATE_DUE action branch, a due date earlier than the date taught
   * shows an error and is reset to the date taught.
   */
  public void mouseClicked(MouseEvent e) {
  	String name = e.getComponent().getName();
  	if(name.equals("ASS")){
  	  lpDatePicker myDate = new lpDatePicker(dateTT.getText());
      String dateText = sdf.format(myDate.getDate().getTime());
      dateTT.setText(dateText);
      dateDT.setText(dateText);
      myDate.dispose();
  	}
  	else if(name.equals("DUE")){
  		String dateText = "";
  		lpDatePicker myDate = new lpDatePicker(dateDT.getText());
  		try{
  		  Date dd = sdf.parse(dateTT.getText().trim());
  		  System.out.println("Comparing " + sdf.format(myDate.getDate().getTime()) + " " + sdf.format(dd));
  		  if(myDate.getDate().getTime().before(dd)){
  			  String msg = "The Date due must be on or after the date assigned : " + dateTT.getText();
  		    JOptionPane.showMessageDialog(this, msg, "Date Due Error", JOptionPane.ERROR_MESSAGE);
  		    dateText = dateTT.getText();
  		  }
    	  else{
    		 dateText = sdf.format(myDate.getDate().getTime());
    	  }
  		}
  		catch(Exception ed){
  		  System.out.println("<lpEditPlan.java> Could not parse date! Using date assigned: " + ed.getMessage());
      	  dateText = dateTT.getText();
        }
  		  dateDT.setText(dateText);
  		  myDate.dispose();
  		}
  }
  
	/**
	 * Lets the user pick curriculum units, topics or GLEs for the lesson plan.
	 */
	class GLEDialog extends JDialog implements ActionListener{
		private CurriculumReader cr = new CurriculumReader();
		/**
		 * selected holds the comma-joined short codes returned to the caller; fullSelected holds
		 * the full GLE texts joined by newlines, for the objectives.
		 */
		private String selected = "";
		private String fullSelected = "";
		private int _type = UNIT;
		private String _pdf = "";
		public static final int UNIT = 0;
		public static final int TOPIC = 1;
		public static final int GLE = 2;
		
		/**
		 * Builds the chooser for one type and shows it modally, so the constructor returns only
		 * after a click hides it; the caller then reads getSelected and getFull. When no data
		 * comes back the constructor returns early without showing the dialog and both results
		 * stay "". Units and GLEs count as unavailable when exactly one entry comes back, topics
		 * when none do.
		 */
		public GLEDialog(int type, String pdf, String unit, String year){
			_type = type;
			_pdf = (pdf == null?"":pdf.trim());
			Vector cbNames = new Vector();
			JCheckBox cb;
			this.setBackground(PamsColor.PANEL);
			this.getContentPane().setLayout(new BorderLayout());
			JPanel center = new JPanel();
			center.setLayout(new BoxLayout(center, BoxLayout.PAGE_AXIS));
			center.setBackground(PamsColor.YELLOW);
			JPanel bottom = new JPanel();
			bottom.setLayout(new BoxLayout(bottom,BoxLayout.LINE_AXIS));
			bottom.setBackground(PamsColor.PANEL);
			JScrollPane js = new JScrollPane(center);
			this.getContentPane().add(js, BorderLayout.CENTER);
			this.getContentPane().add(bottom, BorderLayout.SOUTH);
			this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
			this.setModal(true);
			this.setSize(400,400);
			
			
			
			JButton next = new JButton();
			next.setActionCommand("NEXT");
			next.addActionListener(this);
			next.setBackground(PamsColor.BUTTON_GRAY);
			JButton obj = null;
			System.out.println("Unit " + unit + ":");
			switch(type){
			case UNIT:
			  this.setTitle("Unit Selection");
			  cbNames = cr.getUnits(year, _pdf, dlink.getConnection());
			  System.out.println("Unit size: " + cbNames.size() + " year:" + year + " pdf:" + _pdf);
			  if(cbNames.size()==1){
			  	JOptionPane.showMessageDialog(this,"No Unit information available", "Warning No Units", JOptionPane.INFORMATION_MESSAGE);
			  	return;
			  }
			  for(int i=0; i<cbNames.size();i++){
				System.out.println("-" + cbNames.get(i).toString());
			    cb = new JCheckBox(cbNames.get(i).toString());
			    // The box for the current unit is pre-checked, for example unit "3" matches a
			    // label containing "Unit 3:"; the pre-check is visual only, and selected changes
			    // only when a box is clicked.
			    if(cbNames.get(i).toString().contains("Unit " + unit + ":")){
			    	System.out.println("Setting " + cbNames.get(i).toString() + " true");
			    	cb.setSelected(true);
			    }
			    else{
			    	System.out.println("Setting " + cbNames.get(i).toString() + " false");
			    	cb.setSelected(false);
			    	
			    }
			    cb.addActionListener(this);
			    cb.setBackground(PamsColor.YELLOW);
			    center.add(cb);
			  }
			  break;
			case TOPIC:
			  this.setTitle("Topic Selection");
			  cbNames = cr.getTopics(year, _pdf, unit, dlink.getConnection());
			  System.out.println("Topic size: " + cbNames.size());
			  if(cbNames.size()<1){
			  	JOptionPane.showMessageDialog(this,"No Topic information available", "Warning No Topics", JOptionPane.INFORMATION_MESSAGE);
			  	return;
			  }
			  for(int i=0; i<cbNames.size();i++){
			    cb = new JCheckBox(cbNames.get(i).toString());
			    cb.addActionListener(this);
			    cb.setBackground(PamsColor.YELLOW);
			    center.add(cb);
			  }
			  // Adding Next to SOUTH replaces the bottom panel there, since a BorderLayout region
			  // holds one component.
			  next.setText("Next");
			  this.getContentPane().add(next, BorderLayout.SOUTH);
			  break;
			case GLE:
			  
			  this.setTitle("GLE Selection");
			  cbNames = cr.getUnitGLEs(year, _pdf, unit, dlink.getConnection());
			  System.out.println("Unit size: " + cbNames.size());
			  if(cbNames.size()==1){
			  	JOptionPane.showMessageDialog(this,"No GLE information available", "Warning No GLEs", JOptionPane.INFORMATION_MESSAGE);
			  	return;
			  }
			  for(int i=0; i<cbNames.size();i++){
			    cb = new JCheckBox(cbNames.get(i).toString());
			    cb.addActionListener(this);
			    cb.setBackground(PamsColor.YELLOW);
			    center.add(cb);
			  }
			  
			  // bottom uses BoxLayout, so the SOUTH argument passed to add does not affect
			  // placement; the buttons line up left to right after a 10-pixel gap.
			  bottom.add(Box.createRigidArea(new Dimension(10,0)));
			  
			  obj = new JButton();
			  obj.setActionCommand("OBJ");
			  obj.addActionListener(this);
			  obj.setBackground(PamsColor.BUTTON_GRAY);
			  obj.setText("Append to Objectives");
			  bottom.add(obj, BorderLayout.SOUTH);
			  JButton close = new JButton();
			  // Close shares the NEXT command, which clears fullSelected, so closing keeps the GLE
			  // codes but appends nothing to the objectives.
			  close.setActionCommand("NEXT");
			  close.addActionListener(this);
			  close.setBackground(PamsColor.BUTTON_GRAY);
			  close.setText("Close");
			  bottom.add(close, BorderLayout.SOUTH);
			  
			  break;
		  }
		  this.setVisible(true);	
		}
		
		public String getSelected(){
			return selected;
		}
		
		public String getFull(){
			return fullSelected;
		}
		
		/**
		 * A unit click picks that unit and closes the chooser at once. Topic and GLE clicks
		 * accumulate until a button is pressed, and every click of a box appends, including a
		 * click that clears it.
		 */
		public void actionPerformed(ActionEvent e){
			String action = e.getActionCommand();
			if(action.equals("NEXT")){
				fullSelected = "";
				this.setVisible(false);
			}
			else if(action.equals("OBJ")){
				this.setVisible(false);
			}
			else{
				JCheckBox cb = (JCheckBox)e.getSource();
				switch(_type){
				case UNIT:
				  selected = cb.getText();
				  this.setVisible(false);
				  break;
				case TOPIC:
					if(selected.equals("")){
					  // Topic labels are reduced the same way as units, for example "Topic 2:
					  // Place value" gives "2".
					  selected = parseUnit(cb.getText());
					}
					else{
					  selected = selected + "," + parseUnit(cb.getText());
					}
				  break;
				case GLE:
					if(selected.equals("")){
					  selected = parseGLE(cb.getText());
					  fullSelected = cb.getText();
					}
					else{
					  selected = selected + "," + parseGLE(cb.getText());
					  fullSelected = fullSelected + "\n" + cb.getText();
					}
				  break;
			  }
			}
		}
		/**
		 * Returns the text before the first period, for example "ABC.1 Reads texts" gives "ABC";
		 * text without a period is returned whole, and an empty string makes nextToken throw
		 * NoSuchElementException.
		 */
		private String parseGLE(String gle){
	  	String result = "";
	  	if((gle != null || !gle.equals(""))){
	  		StringTokenizer tr1 = new StringTokenizer(gle,".");
	  		result = tr1.nextToken();
	  	}
	  	return result;
	  }
	}
	
  /**
   * Caps the total length of a text field's document at the count given to the constructor.
   */
  class DocumentFilterSize extends DocumentFilter{
  	int _maxLength = 0;
  	
    public DocumentFilterSize(int maxChars){
    	super();
    	_maxLength = maxChars;
    }
  
    public void insertString(DocumentFilter.FilterBypass fb, int offs,String text, AttributeSet attrs) throws BadLocationException {
      // This rejects the entire insertion if it would make
      // the contents too long. Another option would be
      // to truncate the inserted string so the contents
      // would be exactly maxCharacters in length.
    	if ((fb.getDocument().getLength() + text.length()) <= _maxLength)
          super.insertString(fb, offs, text, attrs);
    }
  
    /**
     * The limit counts the text that remains after the replaced span is removed, for example with
     * a cap of 5, replacing all of "100" with "99999" gives 3 + 5 - 3 = 5 and is allowed.
     */
    public void replace(DocumentFilter.FilterBypass fb, int offs,int length,String text, AttributeSet attrs)
              throws BadLocationException {
  
    // This rejects the entire replacement if it would make
    // the contents too long. Another option would be
    // to truncate the replacement string so the contents
    // would be exactly maxCharacters in length.
        if ((fb.getDocument().getLength() + text.length() -
              length) <= _maxLength)
          super.replace(fb, offs, length, text, attrs);
    }
  }
}
