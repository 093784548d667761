/*
 * Builds a Swing form section that records a child's asthma severity, exercise symptoms,
 * medication and three kinds of trigger notes, and moves those values to and from a database row.
 * The constructor attaches the mouse listener and maps controls to column names. makeAsthmaPanel
 * then lays the controls out and returns the root panel for embedding. SetData fills the controls
 * from the current ResultSet row, and gatherSaveData turns them back into a comma-led list of
 * column assignments. The print methods flatten the same values into Vectors whose order matches
 * getAsthmaPrintHeader, while mouseClicked, SetData and the clear methods recolour the chosen
 * button in the selection colour.
 */
package pams.health;

import com.belbetec.PamsDataTypes.Util.StringUtil;

import com.belbetec.PamsDataTypes.Types.PamsData;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

/**
 * Holds every control as a field so SetData, gatherSaveData, CheckAsthma and the print methods can
 * read and write them after makeAsthmaPanel has placed them; it also serves as the MouseListener
 * for its own buttons.
 */
public class heAsthmaTab
    extends JFrame implements MouseListener {

  /**
   * Background for every panel and button, read at the moment makeAsthmaPanel calls setBackground,
   * so SetPanelColor only affects components coloured after it is called.
   */
  private Color panelbg = new Color(102, 153, 153);
  /**
   * Selection highlight colour used as the foreground of the chosen button; SetSelectColor
   * replaces it for later setForeground calls only, leaving already-coloured buttons as they are.
   */
  private Color butter = new Color(250, 251, 206);
  private Color white = new Color(255, 255, 255);
  private Color lgtyellow = new Color(250, 251, 206);
  private Color lgtgreen = new Color(204, 255, 204);
  private Color black = Color.black;
  /**
   * Read only by SetData: when false, the controls are switched to read-only or disabled after
   * each load, and the shown code never switches them back on.
   */
  private boolean CanEdit = true;

  /**
   * Control-to-column maps filled by the addRelation overloads during Init, keyed by the component
   * object itself.
   */
  private HashMap ttext = new HashMap();
  private HashMap ttextarea = new HashMap();
  private HashMap tboxes = new HashMap();
  private HashMap tckboxes = new HashMap();
  private HashMap tradio = new HashMap();

  /**
   * Root panel that makeAsthmaPanel fills and returns; its North, Center and South regions hold
   * severity and exercise, the triggers, and the medication block.
   */
  JPanel AsthmaTab = new JPanel();
  JPanel AsthmaPanel = new JPanel();

  private JPanel Asthma1Panel3 = new JPanel();
  private JPanel Asthma2Panel3 = new JPanel();

  private JTextField AsthmaFfield = new JTextField();
  private JTextArea AsthmaField = new JTextArea();
  private JTextArea EnviroTrigField = new JTextArea();
  private JTextArea ChemPestTrigField = new JTextArea();
  private JTextArea OtherTrigField = new JTextArea();
  /**
   * Stays null until makeAsthmaPanel wraps AsthmaField in it.
   */
  private JScrollPane AsthmaScroll = null;

  /**
   * Puts the four severity buttons, None3 included, in one group, so selecting one deselects the
   * others.
   */
  private ButtonGroup AsthmaRGroup = new ButtonGroup();
  private JRadioButton None3 = new JRadioButton();
  private JRadioButton AsthmaSevere3 = new JRadioButton();
  private JRadioButton AsthmaModerate3 = new JRadioButton();
  private JRadioButton AsthmaMild3 = new JRadioButton();
  private ButtonGroup AsthmaExerRGroup = new ButtonGroup();
  private JRadioButton AsthmaExerYes = new JRadioButton();
  private JRadioButton AsthmaExerNo = new JRadioButton();
  private JCheckBox AsthmaMed3 = new JCheckBox();
  private JLabel AsthmaMedication = new JLabel();

  private GridLayout gridLayout8 = new GridLayout();
  private GridLayout gridLayout18 = new GridLayout();


  /**
   * isEditable is only stored here; it takes effect the next time SetData runs.
   */
  public heAsthmaTab(boolean isEditable) {
    CanEdit = isEditable;
    Init();
  }

  /**
   * Must run before any display or load so the buttons report clicks to mouseClicked and each
   * control has its column name recorded.
   */
  private void Init() {
    AsthmaMild3.addMouseListener(this);
    AsthmaModerate3.addMouseListener(this);
    AsthmaSevere3.addMouseListener(this);
    AsthmaExerYes.addMouseListener(this);
    AsthmaExerNo.addMouseListener(this);
    AsthmaMed3.addMouseListener(this);
    None3.addMouseListener(this);

    // AsthmaExerNo and None3 get no column of their own, because gatherSaveData stores them as
    // null in heasthmaexercise and in the three severity columns.
    addRelation(this.AsthmaExerYes, "heasthmaexercise");
    addRelation(this.AsthmaMild3, "heasthmamild");
    addRelation(this.AsthmaModerate3, "heasthmamoderate");
    addRelation(this.AsthmaSevere3, "heasthmasevere");
    addRelation(this.AsthmaMed3, "heasthmamedicationy");
    addRelation(this.AsthmaField, "heasthmamedication");
    addRelation(this.EnviroTrigField, "heasthmatrigenviro");
    addRelation(this.ChemPestTrigField, "heasthmatrigchempest");
    addRelation(this.OtherTrigField, "heasthmatrigother");


  }

  /**
   * Derives the preferred size from the given area: a height over 600 is cut to two thirds and
   * anything else becomes 400, while a width over 800 is halved less 50 and anything else loses
   * 50. For example, 1000 by 900 gives 450 by 600, and 800 by 600 gives 750 by 400.
   */
  public JPanel makeAsthmaPanel(int width, int height) {

    int h = height;
    if (h > 600) {
      h = 2 * h / 3;
    }
    else {
      h = 400;
    }
    int w = width;
    if (w > 800) {
      w = w / 2 - 50;
    }
    else {
      w = w - 50;
    }

    System.out.println("size of the panel W: " + w + "  H: " + h);

    FlowLayout Flow1 = new FlowLayout();
    Flow1.setAlignment(FlowLayout.LEFT);
    Flow1.setHgap(15);

    FlowLayout Flow2 = new FlowLayout();
    Flow2.setAlignment(FlowLayout.LEFT);
    Flow2.setHgap(8);

    FlowLayout Flow3 = new FlowLayout();
    Flow3.setAlignment(FlowLayout.LEFT);
    Flow3.setHgap(20);

    FlowLayout Flow4 = new FlowLayout();
    Flow4.setAlignment(FlowLayout.LEFT);
    Flow4.setHgap(5);

    BorderLayout Border1 = new BorderLayout();
    Border1.setHgap(15);

    GridLayout Grid1 = new GridLayout(0, 1);
    GridLayout Grid2 = new GridLayout(0, 2);

    AsthmaTab.setBackground(panelbg);
    AsthmaTab.setPreferredSize(new Dimension(w, h));
    AsthmaTab.setToolTipText("Asthma");

    AsthmaTab.setLayout(new BorderLayout());
    AsthmaPanel.setBackground(panelbg);
    AsthmaPanel.setPreferredSize(new Dimension(w, 75));
    // Rows and columns are set on the same layout object after it is installed, which still works
    // because GridLayout reads them only when it lays out: severity above, exercise below.
    AsthmaPanel.setLayout(gridLayout8);
    gridLayout8.setRows(2);
    gridLayout8.setColumns(1);

    //Asthma -------------------------------

    AsthmaMild3.setText("Mild");
    AsthmaMild3.setBackground(panelbg);
    AsthmaMild3.setForeground(Color.black);
    AsthmaSevere3.setText("Severe");
    AsthmaSevere3.setBackground(panelbg);
    AsthmaSevere3.setForeground(Color.black);
    None3.setText("None");
    None3.setBackground(panelbg);
    None3.setForeground(Color.black);
    AsthmaModerate3.setText("Moderate");
    AsthmaModerate3.setBackground(panelbg);
    AsthmaModerate3.setForeground(Color.black);
    // Group membership only controls exclusivity; the left-to-right order on screen comes from the
    // add calls to Asthma1Panel3 below.
    AsthmaRGroup.add(AsthmaMild3);
    AsthmaRGroup.add(AsthmaSevere3);
    AsthmaRGroup.add(AsthmaModerate3);
    AsthmaRGroup.add(None3);

    gridLayout18.setColumns(3);
    Asthma1Panel3.setBackground(panelbg);

    FlowLayout testFlow = new FlowLayout();
    testFlow.setAlignment(FlowLayout.LEFT);
    testFlow.setHgap(1);

    // The same FlowLayout instance is later given to Exer as well; a FlowLayout keeps only its
    // alignment and gaps, not per-container state, so sharing it lays both rows out alike.
    Asthma1Panel3.setLayout(testFlow);
    JLabel Asthma = new JLabel("");
    Asthma1Panel3.add(AsthmaMild3, null);
    Asthma1Panel3.add(AsthmaModerate3, null);
    Asthma1Panel3.add(AsthmaSevere3, null);
    Asthma1Panel3.add(None3, null);

    JPanel Exer = new JPanel();
    Exer.setBackground(panelbg);
    Exer.setLayout(testFlow);
    JLabel Exercise = new JLabel();
    Exercise.setText("Does child experience asthma symptoms when exercising?");
    Exercise.setBackground(panelbg);
    Exercise.setForeground(Color.black);
    AsthmaExerYes.setText("Yes");
    AsthmaExerYes.setBackground(panelbg);
    AsthmaExerYes.setForeground(Color.black);
    AsthmaExerNo.setText("No");
    AsthmaExerNo.setBackground(panelbg);
    AsthmaExerNo.setForeground(Color.black);
    AsthmaExerRGroup.add(AsthmaExerNo);
    AsthmaExerRGroup.add(AsthmaExerYes);
    JLabel ExerLab = new JLabel("");

    // Shows No before Yes; the order these are added to the panel, not their group order, decides
    // the on-screen order.
    Exer.add(Exercise);
    Exer.add(AsthmaExerNo);
    Exer.add(AsthmaExerYes);

    AsthmaPanel.add(Asthma1Panel3, null);
    AsthmaPanel.add(Exer, null);

    JPanel NorthP = new JPanel(new BorderLayout());
    NorthP.setBackground(panelbg);

    NorthP.add(AsthmaPanel, BorderLayout.CENTER);

    // NorthP wraps AsthmaPanel so the two-row block keeps its preferred 75-pixel height at the top
    // of the BorderLayout.
    AsthmaTab.add(NorthP, BorderLayout.NORTH);

    JPanel Triggers = new JPanel();
    Triggers.setBackground(panelbg);
    Triggers.setBorder(new TitledBorder(BorderFactory.
                                        createRaisedBevelBorder(), "Triggers",
                                        TitledBorder.DEFAULT_JUSTIFICATION,
                                        TitledBorder.DEFAULT_POSITION,
                                        new Font("Dialog", Font.BOLD, 16),
                                        Color.black));
    // A single-column grid with zero rows gives the three trigger blocks equal heights, however
    // many are added.
    Triggers.setLayout(new GridLayout(0,1));

    JLabel EnviroL = new JLabel();
    EnviroL.setText("Environmental");
    EnviroL.setBackground(panelbg);
    EnviroL.setForeground(Color.black);
    JLabel ChemPestL = new JLabel();
    ChemPestL.setText("Chemical / Pesticide");
    ChemPestL.setBackground(panelbg);
    ChemPestL.setForeground(Color.black);
    JLabel OtherL = new JLabel();
    OtherL.setText("Other");
    OtherL.setBackground(panelbg);
    OtherL.setForeground(Color.black);

    // With the horizontal bar disabled and line wrap on, long notes wrap inside the visible width
    // instead of scrolling sideways; setColumns(1) keeps the area's own preferred width tiny, so
    // its width comes from the surrounding layout.
    JScrollPane EnviroTrigScroll = new JScrollPane(EnviroTrigField,
                                                 JScrollPane.
                                                 VERTICAL_SCROLLBAR_ALWAYS,
                                                 JScrollPane.
                                                 HORIZONTAL_SCROLLBAR_NEVER);
    EnviroTrigField.setRows(3);
    EnviroTrigField.setColumns(1);
    EnviroTrigField.setLineWrap(true);

    JScrollPane ChemPestTrigScroll = new JScrollPane(ChemPestTrigField,
                                                 JScrollPane.
                                                 VERTICAL_SCROLLBAR_ALWAYS,
                                                 JScrollPane.
                                                 HORIZONTAL_SCROLLBAR_NEVER);
    ChemPestTrigField.setRows(3);
    ChemPestTrigField.setColumns(1);
    ChemPestTrigField.setLineWrap(true);

    JScrollPane OtherTrigScroll = new JScrollPane(OtherTrigField,
                                                 JScrollPane.
                                                 VERTICAL_SCROLLBAR_ALWAYS,
                                                 JScrollPane.
                                                 HORIZONTAL_SCROLLBAR_NEVER);
    OtherTrigField.setRows(3);
    OtherTrigField.setColumns(1);
    OtherTrigField.setLineWrap(true);

    JPanel LabEnviroP = new JPanel();
    LabEnviroP.setBackground(panelbg);
    LabEnviroP.setLayout(Flow1);

    LabEnviroP.add(EnviroL);

    // Empty FlowLayout panels still report a preferred width of twice their horizontal gap, so
    // with Flow2's gap of 8 each one pads the scroll pane by 16 pixels on its side.
    JPanel PanelW = new JPanel();
    PanelW.setBackground(panelbg);
    PanelW.setLayout(Flow2);
    JPanel PanelE = new JPanel();
    PanelE.setBackground(panelbg);
    PanelE.setLayout(Flow2);

    JPanel ScrollEnviroP = new JPanel();
    ScrollEnviroP.setBackground(panelbg);
    ScrollEnviroP.setLayout(new BorderLayout());
    ScrollEnviroP.add(PanelW, BorderLayout.WEST);
    ScrollEnviroP.add(PanelE, BorderLayout.EAST);

    JPanel RowEnviroP = new JPanel();
    RowEnviroP.setBackground(panelbg);
    // Grid1 is shared by all four Row panels; a one-column grid with a single child stretches that
    // scroll pane to fill the center cell.
    RowEnviroP.setLayout(Grid1);
    RowEnviroP.add(EnviroTrigScroll);

    ScrollEnviroP.add(RowEnviroP, BorderLayout.CENTER);

    JPanel LabChemP = new JPanel();
    LabChemP.setBackground(panelbg);
    LabChemP.setLayout(Flow1);

    LabChemP.add(ChemPestL);

    JPanel PanelW1 = new JPanel();
    PanelW1.setBackground(panelbg);
    PanelW1.setLayout(Flow2);
    JPanel PanelE1 = new JPanel();
    PanelE1.setBackground(panelbg);
    PanelE1.setLayout(Flow2);

    JPanel ScrollChemP = new JPanel();
    ScrollChemP.setBackground(panelbg);
    ScrollChemP.setLayout(new BorderLayout());
    ScrollChemP.add(PanelW1, BorderLayout.WEST);
    ScrollChemP.add(PanelE1, BorderLayout.EAST);

    JPanel RowChemP = new JPanel();
    RowChemP.setBackground(panelbg);
    RowChemP.setLayout(Grid1);
    RowChemP.add(ChemPestTrigScroll);

    ScrollChemP.add(RowChemP, BorderLayout.CENTER);

    JPanel LabOtherP = new JPanel();
    LabOtherP.setBackground(panelbg);
    LabOtherP.setLayout(Flow1);

    LabOtherP.add(OtherL);

    JPanel PanelW2 = new JPanel();
    PanelW2.setBackground(panelbg);
    PanelW2.setLayout(Flow2);
    JPanel PanelE2 = new JPanel();
    PanelE2.setBackground(panelbg);
    PanelE2.setLayout(Flow2);

    JPanel ScrollOtherP = new JPanel();
    ScrollOtherP.setBackground(panelbg);
    ScrollOtherP.setLayout(new BorderLayout());
    ScrollOtherP.add(PanelW2, BorderLayout.WEST);
    ScrollOtherP.add(PanelE2, BorderLayout.EAST);

    JPanel RowOtherP = new JPanel();
    RowOtherP.setBackground(panelbg);
    RowOtherP.setLayout(Grid1);
    RowOtherP.add(OtherTrigScroll);

    ScrollOtherP.add(RowOtherP, BorderLayout.CENTER);

    // Each trigger block stacks its label above its padded scroll pane, and the three blocks are
    // added to Triggers in the same order as the print columns.
    JPanel EnviroP = new JPanel();
          EnviroP.setBackground(panelbg);
          EnviroP.setLayout(new BorderLayout());
          EnviroP.add(LabEnviroP, BorderLayout.NORTH);
          EnviroP.add(ScrollEnviroP, BorderLayout.CENTER);

    JPanel ChemPestP = new JPanel();
    ChemPestP.setBackground(panelbg);
    ChemPestP.setLayout(new BorderLayout());
    ChemPestP.add(LabChemP, BorderLayout.NORTH);
    ChemPestP.add(ScrollChemP, BorderLayout.CENTER);

    JPanel OtherP = new JPanel();
    OtherP.setBackground(panelbg);
    OtherP.setLayout(new BorderLayout());
    OtherP.add(LabOtherP, BorderLayout.NORTH);
    OtherP.add(ScrollOtherP, BorderLayout.CENTER);

    Triggers.add(EnviroP);
    Triggers.add(ChemPestP);
    Triggers.add(OtherP);

    AsthmaTab.add(Triggers, BorderLayout.CENTER);

    // The medication notes area gets the same vertical-only scrolling as the trigger areas but no
    // column hint.
    AsthmaScroll = new JScrollPane(AsthmaField, JScrollPane.
                                   VERTICAL_SCROLLBAR_ALWAYS,
                                   JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
    AsthmaField.setRows(3);
    AsthmaField.setLineWrap(true);
    AsthmaMed3.setText("Asthma Medication");
    AsthmaMed3.setBackground(panelbg);
    AsthmaMed3.setForeground(Color.black);

    // PanelW3 keeps JPanel's default FlowLayout with a gap of 5, so it pads the left by 10 pixels;
    // PanelE4 with Flow4 pads the right by the same amount.
    JPanel PanelW3 = new JPanel();
    PanelW3.setBackground(panelbg);

    JPanel PanelW4 = new JPanel();
    PanelW4.setBackground(panelbg);
    PanelW4.setLayout(Flow3);

    JPanel PanelE4 = new JPanel();
    PanelE4.setBackground(panelbg);
    PanelE4.setLayout(Flow4);

    BorderLayout Blay = new BorderLayout();
    Blay.setHgap(15);

    Asthma2Panel3.setLayout(Blay);
    Asthma2Panel3.setPreferredSize(new Dimension(w, 100));
    Asthma2Panel3.setBackground(panelbg);

    JPanel RowAsthmaP = new JPanel();
    RowAsthmaP.setBackground(panelbg);
    RowAsthmaP.setLayout(Grid1);
    RowAsthmaP.add(AsthmaScroll);
    Asthma2Panel3.add(RowAsthmaP, BorderLayout.CENTER);

    // Flow3's gap of 20 indents the medication checkbox above the text area.
    PanelW4.add(AsthmaMed3);

    Asthma2Panel3.add(PanelW4, BorderLayout.NORTH);
    Asthma2Panel3.add(PanelW3, BorderLayout.WEST);
    Asthma2Panel3.add(PanelE4, BorderLayout.EAST);
    Asthma2Panel3.setPreferredSize(new Dimension(w, 100));
    AsthmaTab.add(Asthma2Panel3, BorderLayout.SOUTH);

    return AsthmaTab;
  }

  /**
   * Resets both the choices and all four text areas. Selecting None3 and then clearing the group
   * leaves no severity button selected, None3 included, while None3 still carries the selection
   * colour, so getPrintData1 would report an empty severity until the user picks one.
   */
  public void ClearData() {
    AsthmaExerYes.setSelected(false);
    AsthmaExerNo.setSelected(false);
    AsthmaMild3.setSelected(false);
    AsthmaModerate3.setSelected(false);
    AsthmaSevere3.setSelected(false);
    None3.setSelected(true);
    AsthmaRGroup.clearSelection();
    AsthmaExerRGroup.clearSelection();
    AsthmaMed3.setSelected(false);
    AsthmaField.setText("");
    EnviroTrigField.setText("");
    ChemPestTrigField.setText("");
    OtherTrigField.setText("");

    AsthmaMild3.setForeground(black);
    AsthmaModerate3.setForeground(black);
    AsthmaSevere3.setForeground(black);
    None3.setForeground(butter);
    AsthmaMed3.setForeground(black);
    AsthmaExerYes.setForeground(black);
    AsthmaExerNo.setForeground(black);
  }

  /**
   * Same reset as ClearData for the buttons and checkbox, but leaves the medication and trigger
   * text untouched.
   */
  public void ClearAsthma() {
    AsthmaExerYes.setSelected(false);
    AsthmaExerNo.setSelected(false);
    AsthmaMild3.setSelected(false);
    AsthmaModerate3.setSelected(false);
    AsthmaSevere3.setSelected(false);
    None3.setSelected(true);
    AsthmaRGroup.clearSelection();
    AsthmaExerRGroup.clearSelection();
    AsthmaMed3.setSelected(false);

    AsthmaMild3.setForeground(black);
    AsthmaModerate3.setForeground(black);
    None3.setForeground(butter);
    AsthmaSevere3.setForeground(black);
    AsthmaMed3.setForeground(black);
    AsthmaExerYes.setForeground(black);
    AsthmaExerNo.setForeground(black);
  }

  /**
   * Expects healthRs already positioned on a row. None3 is selected first, and any severity column
   * equal to "Y" replaces it through the group. If several are "Y", the last one read wins in the
   * order mild, moderate, severe, though earlier ones keep the highlight colour. Any exercise
   * value other than "Y", null included, selects No.
   */
  public void SetData(ResultSet healthRs) {
    String checkValue = "";
    None3.setSelected(true);
    None3.setForeground(butter);
    checkValue = GrabData(healthRs, "heasthmaexercise");
    if (checkValue != null && checkValue.equals("Y")) {
      AsthmaExerYes.setSelected(true);
      AsthmaExerYes.setForeground(butter);
    }
    else {
      AsthmaExerNo.setSelected(true);
      AsthmaExerNo.setForeground(butter);
    }
    checkValue = GrabData(healthRs, "heasthmamild");
    if (checkValue != null && checkValue.equals("Y")) {
      AsthmaMild3.setSelected(true);
      AsthmaMild3.setForeground(butter);
      None3.setForeground(black);
    }
    else {
      AsthmaMild3.setSelected(false);
    }
    checkValue = GrabData(healthRs, "heasthmamoderate");
    if (checkValue != null && checkValue.equals("Y")) {
      AsthmaModerate3.setSelected(true);
      AsthmaModerate3.setForeground(butter);
      None3.setForeground(black);
    }
    else {
      AsthmaModerate3.setSelected(false);
    }
    checkValue = GrabData(healthRs, "heasthmasevere");
    if (checkValue != null && checkValue.equals("Y")) {
      AsthmaSevere3.setSelected(true);
      AsthmaSevere3.setForeground(butter);
      None3.setForeground(black);
    }
    else {
      AsthmaSevere3.setSelected(false);
    }
    // Text columns that come back null are shown as empty rather than passing null to setText.
    checkValue = GrabData(healthRs, "heasthmamedication");
    if (checkValue != null)
      checkValue = checkValue.trim();
    else
      checkValue = "";
    AsthmaField.setText(checkValue);
    checkValue = GrabData(healthRs, "heasthmamedicationy");
    if (checkValue != null && checkValue.equals("Y")) {
      AsthmaMed3.setSelected(true);
      AsthmaMed3.setForeground(butter);
    }
    else {
      AsthmaMed3.setSelected(false);
    }

    checkValue = GrabData(healthRs, "heasthmatrigenviro");
    if (checkValue != null)
      checkValue = checkValue.trim();
    else
      checkValue = "";
    EnviroTrigField.setText(checkValue);

    checkValue = GrabData(healthRs, "heasthmatrigchempest");
    if (checkValue != null)
      checkValue = checkValue.trim();
    else
      checkValue = "";
    ChemPestTrigField.setText(checkValue);

    checkValue = GrabData(healthRs, "heasthmatrigother");
    if (checkValue != null)
      checkValue = checkValue.trim();
    else
      checkValue = "";
    OtherTrigField.setText(checkValue);
    // Locking happens after loading, so values still appear in disabled controls; when CanEdit is
    // true nothing is re-enabled here.
    if(!CanEdit){
      AsthmaField.setEditable(CanEdit);
      EnviroTrigField.setEditable(CanEdit);
      ChemPestTrigField.setEditable(CanEdit);
      OtherTrigField.setEditable(CanEdit);
      AsthmaMed3.setEnabled(CanEdit);
      AsthmaMild3.setEnabled(CanEdit);
      AsthmaModerate3.setEnabled(CanEdit);
      AsthmaSevere3.setEnabled(CanEdit);
      AsthmaExerYes.setEnabled(CanEdit);
      AsthmaExerNo.setEnabled(CanEdit);
      None3.setEnabled(CanEdit);
    }
  }

  /**
   * Has no effect on components already built; call it before makeAsthmaPanel.
   */
  public void SetPanelColor(Color newBack) {
    panelbg = newBack;
  }

  public void SetSelectColor(Color newBack) {
    butter = newBack;
  }

  /**
   * Reads the named column from the current row and passes it through StringUtil.scrub. On any
   * exception, such as an unknown column, it prints the column name and stack trace and returns
   * "". That value is not "Y", so a missing exercise column loads as No.
   */
  private String GrabData(ResultSet rs, String element) {
    String value = "";

    try {
      value = StringUtil.scrub(rs.getString(element));
    } catch (Exception e) {
      System.out.println("Error trying to get the value of element: " + element);
      e.printStackTrace();
    }
    return value;
  }

  /**
   * Treats the child as having asthma when the medication box is ticked, any of mild, moderate or
   * severe is chosen, or exercise symptoms are Yes; None3 or No alone gives false.
   */
  public boolean CheckAsthma() {
    boolean hasAsthma = false;

    if (AsthmaMed3.isSelected() == true) {
      hasAsthma = true;
    }
    else if (AsthmaMild3.isSelected() || AsthmaModerate3.isSelected() ||
             AsthmaSevere3.isSelected()) {
      hasAsthma = true;
    }
    else {
      if (AsthmaExerYes.isSelected()) {
        hasAsthma = true;
      }
      else {
        hasAsthma = false;
      }
    }

    return hasAsthma;
  }

  
  /**
   * Every fragment starts with a comma, so the result does too, e.g. ", heasthmamedication =
   * 'inhaler', heasthmatrigenviro = ''…, heasthmamild= 'Y' , heasthmamoderate= null …". The text
   * areas come first, then the severity and exercise buttons, then the checkbox.
   */
  public String gatherSaveData(){
    String update1 = "";

    update1 = saveTextArea(AsthmaField, "heasthmamedication", update1);
    update1 = saveTextArea(EnviroTrigField, "heasthmatrigenviro", update1);
    update1 = saveTextArea(ChemPestTrigField, "heasthmatrigchempest", update1);
    update1 = saveTextArea(OtherTrigField, "heasthmatrigother", update1);

   //update String for radio buttons
   if (AsthmaMild3.isSelected()) {
     // The string "null" is the marker saveRadio turns into an unquoted SQL null, which is how
     // None3 and an unselected severity are stored.
     update1 = saveRadio("Y", "heasthmamild", update1);
    }
    else {
      update1 = saveRadio("null", "heasthmamild", update1);
    }

    if (AsthmaModerate3.isSelected()) {
      update1 = saveRadio("Y", "heasthmamoderate", update1);
    }
    else {
      update1 = saveRadio("null", "heasthmamoderate", update1);
    }
    if (AsthmaSevere3.isSelected()) {
      update1 = saveRadio("Y", "heasthmasevere", update1);
    }
    else  {
      update1 = saveRadio("null", "heasthmasevere", update1);
    }
    if (AsthmaExerYes.isSelected()) {
      update1 = saveRadio("Y", "heasthmaexercise", update1);
    }
    else {
      update1 = saveRadio("null", "heasthmaexercise", update1);
    }

    update1 = saveCKBox(AsthmaMed3, "heasthmamedicationy", update1);

    return update1;
  }
  
  //--------the radio button equivalent of savetextarea
  private String saveRadio(String answer, String dbfield, String update) {
      // "Y" becomes ", heasthmamild= 'Y' ", while "null" is appended unquoted as ", heasthmamild=
      // null ".
      if (answer.equals("null")) {
        update = update + ", " + dbfield + "= " + answer + " ";
      }
      else {
        update = update + ", " + dbfield + "= '" + answer + "' ";
      }
    return update;
  }
  
  //--------------this will fix the text outputed and put it in the sql string template
  private String saveTextArea(JTextArea tname, String dbfield, String update) {
    // Appends the area's text as a quoted literal, e.g. ", heasthmatrigother = 'dust'".
    String temp = tname.getText();
    if (temp == null) {
      temp = "";
    }
    else {
      temp.trim();
    }
    // Single quotes are swapped for backticks so the text cannot close the quoted literal early;
    // "child's" is written as "child`s".
    temp = replaceAll(temp, "'", "`");


    update = update + ", " + dbfield + " = '" + temp + "'";

    return update;
   }
  
  //-----checkbox equivalent of savetextarea
  private String saveCKBox(JCheckBox tname, String dbfield, String update) {
    // A ticked box stores 'Y' and an unticked one stores null, matching the "Y" test in SetData.
    if (tname.isSelected() == true) {
      update = update + ", " + dbfield + "= 'Y'";
    }
    else {
      update = update + ", " + dbfield + "= null";
    }

    return update;
  }


  /**
   * Replaces every occurrence by repeatedly finding the first one and rebuilding the string, so
   * "a'b'c" with ' to ` takes two passes to become "a`b`c". A null strtoreplace is treated as an
   * empty string. A null origstr throws inside the try, and the exception is printed and null
   * returned.
   */
  private String replaceAll(String origstr, String strtoreplace,
                            String strtoreplacewith) {
    if (strtoreplace == null) {
      strtoreplace = "";
    }

    try {
      int startofstring = 0;
      while (origstr.indexOf(strtoreplace) != -1) {
        startofstring = origstr.indexOf(strtoreplace);
        origstr = origstr.substring(0, startofstring) +
            strtoreplacewith +
            origstr.substring(startofstring + strtoreplace.length(),
                              origstr.length());
      }
    }
    catch (Exception e) {
      e.printStackTrace();
    }

    return origstr;
  }




  /**
   * Returns three values: severity, "Y" or "N" for the medication box, and the scrubbed medication
   * text. The severity checks run in order and the last true one wins, so None3 overrides the
   * others; with nothing selected the severity is "".
   */
  public Vector getPrintData1() {

    Vector historyV = new Vector();

    String asthma = "";

    if (AsthmaMild3.isSelected()) {
      asthma = "MILD";
    }
    if (AsthmaModerate3.isSelected()) {
      asthma = "MODERATE";
    }
    if (AsthmaSevere3.isSelected()) {
      asthma = "SEVERE";
    }
    if (None3.isSelected()) {
      asthma = "NONE";
    }
    historyV.addElement(asthma);
    if (AsthmaMed3.isSelected()) {
      historyV.addElement("Y");
    }
    else {
      historyV.addElement("N");
    }
    historyV.addElement(StringUtil.scrub(AsthmaField.getText()));
    return historyV;
  }

 /**
  * Returns seven values in the same order as getAsthmaPrintHeader: severity, exercise Y/N, the
  * three scrubbed trigger texts, medication Y/N and the medication text. Severity uses the same
  * last-wins order as getPrintData1.
  */
 public Vector getAsthmaPrintData(){
   PamsData data = new PamsData();
   Vector row = new Vector();
   String asthma = "";

     if (AsthmaMild3.isSelected()) {
       asthma = "MILD";
     }
     if (AsthmaModerate3.isSelected()) {
       asthma = "MODERATE";
     }
     if (AsthmaSevere3.isSelected()) {
       asthma = "SEVERE";
     }
     if (None3.isSelected()) {
       asthma = "NONE";
     }

     row.addElement(asthma);
     if (AsthmaExerYes.isSelected())
      row.addElement("Y");
     else
      row.addElement("N");
     row.addElement(StringUtil.scrub(EnviroTrigField.getText()));
     row.addElement(StringUtil.scrub(ChemPestTrigField.getText()));
     row.addElement(StringUtil.scrub(OtherTrigField.getText()));
     if (AsthmaMed3.isSelected())
      row.addElement("Y");
     else
      row.addElement("N");
     row.addElement(StringUtil.scrub(AsthmaField.getText()));


   return row;

 }

 /**
  * Column labels for getAsthmaPrintData; the two lists must stay in the same order and length,
  * seven entries each.
  */
 public Vector getAsthmaPrintHeader(){
   Vector head = new Vector();
   head.addElement("AsthmaType");
   head.addElement("Exercise");
   head.addElement("TrigEnviro");
   head.addElement("TrigChemPest");
   head.addElement("TrigOther");
   head.addElement("AsthmaM");
   head.addElement("AsthmaMedication");

   return head;
 }


  /**
   * Each overload stores the column name under the component object, so registering the same
   * component again replaces its earlier column name.
   */
  public void addRelation(JTextField ob, String dbItem) {
    ttext.put(ob, dbItem);

  }

  public void addRelation(JTextArea ob, String dbItem) {
    ttextarea.put(ob, dbItem);

  }

  public void addRelation(JComboBox ob, String dbItem) {
    tboxes.put(ob, dbItem);
  }

  public void addRelation(JCheckBox ob, String dbItem) {
    tckboxes.put(ob, dbItem);

  }

  public void addRelation(JRadioButton ob, String dbItem) {
    tradio.put(ob, dbItem);
  }


  /**
   * Uses the clicked button's current selection to set colours: the selected severity or exercise
   * choice gets the highlight and its siblings go black, and the checkbox toggles between
   * highlight and black. Only mouse clicks reach this method, so only they recolour.
   */
  @Override
  public void mouseClicked(MouseEvent event) {

    if (event.getSource() == None3) {
      if (None3.isSelected()) {
        AsthmaMild3.setForeground(black);
        AsthmaModerate3.setForeground(black);
        AsthmaSevere3.setForeground(black);
        None3.setForeground(butter);
      }
      else {
        None3.setForeground(black);
      }
    }
    if (event.getSource() == AsthmaMild3) {
      if (AsthmaMild3.isSelected()) {
        AsthmaMild3.setForeground(butter);
        AsthmaModerate3.setForeground(black);
        AsthmaSevere3.setForeground(black);
        None3.setForeground(black);
      }
      else {
        AsthmaMild3.setForeground(black);
      }
    }
    if (event.getSource() == AsthmaModerate3) {
      if (AsthmaModerate3.isSelected()) {
        AsthmaModerate3.setForeground(butter);
        AsthmaMild3.setForeground(black);
        AsthmaSevere3.setForeground(black);
        None3.setForeground(black);
      }
      else {
        AsthmaModerate3.setForeground(black);
      }
    }
    if (event.getSource() == AsthmaSevere3) {
      if (AsthmaSevere3.isSelected()) {
        AsthmaSevere3.setForeground(butter);
        AsthmaModerate3.setForeground(black);
        AsthmaMild3.setForeground(black);
        None3.setForeground(black);
      }
    }
    if (event.getSource() == AsthmaExerYes) {
      if (AsthmaExerYes.isSelected()) {
        AsthmaExerYes.setForeground(butter);
        AsthmaExerNo.setForeground(black);
      }
    }
    if (event.getSource() == AsthmaExerNo) {
      if (AsthmaExerNo.isSelected()) {
        AsthmaExerNo.setForeground(butter);
        AsthmaExerYes.setForeground(black);
      }
    }
    if (event.getSource() == AsthmaMed3) {
      if (AsthmaMed3.isSelected()) {
        AsthmaMed3.setForeground(butter);
      }
      else {
        AsthmaMed3.setForeground(black);
      }
    }
  }

  /**
   * These handlers are empty because only clicks change colours; the MouseListener interface still
   * requires them.
   */
  @Override
  public void mousePressed(MouseEvent e) {

  }

  @Override
  public void mouseReleased(MouseEvent e) {

  }

  @Override
  public void mouseEntered(MouseEvent e) {

  }

  @Override
  public void mouseExited(MouseEvent e) {

  }
}
