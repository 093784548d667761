/*
 * Builds and drives the two Swing panels of a student's individual health plan: a cover form of
 * history, needs and safety fields with an eight-row procedure grid, and a care plan of five text
 * areas chosen through a plan selector. The constructor fills the choice lists and loads the plan
 * types. It also maps each widget to a column name in registerData or registerPlanData, and
 * makeIHPPanel and makePlanPanel then lay the widgets out. SetData loads the student into
 * CurrentStudent and fills the widgets from its current form and plan, while gatherSaveData and
 * gatherPrintData read them back into nested PamsData tables. Dialogs for new plans, deletion and
 * rollover share the startDate and endDate fields and the calendar fields. makeIHPPanel must run
 * before SetData, setDefault and gatherSaveData, since it creates the clone button and the
 * procedure table they use.
 */
package pams.health;

import PamsCoreLib.health.heEmergencyPlan;
import PamsCoreLib.health.heHealthForm;
import PamsCoreLib.health.heHealthPlan;
import PamsCoreLib.health.heStudent;
import PamsCoreLib.health.webHealthSystemLogic;
import PamsCoreLib.misc.PamsColor;
import com.belbetec.PamsDataTypes.Util.StringUtil;

import com.belbetec.PamsDataTypes.Types.PamsData;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.HeadlessException;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import net.sf.jasperreports.engine.data.JRTableModelDataSource;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.JCheckBoxList;
import pams.misc.MiscFunctions;
import pams.misc.TableSorter;
import pams.personnel.SteppedComboBox;
import pams.ui.UIButton;

/**
 * Extends JFrame so it can own the modal dialogs and parent the option panes it opens. It listens
 * to mouse clicks itself to reformat date fields on a double click and to recolor checkboxes and
 * allergy buttons.
 */
public class heIHPTab extends JFrame implements MouseListener {

    String _CLASS = "heIHPTab";
    private String _VERSION = "10.8.2013";
    /**
     * panelbg is set as the background of every panel as it is built, butter is the foreground of
     * a checked box or chosen allergy button, and lgtgreen shades odd rows of the procedure grid;
     * changing them later affects only widgets colored afterwards.
     */
    private Color panelbg = new Color(102, 153, 153),
            butter = new Color(250, 251, 206),
            lgtgreen = new Color(204, 255, 204);
    private Color black = Color.black;
    /**
     * Fixed at construction; when false, no cell editors or grid click handlers are installed and
     * the form and plan panels are made read-only as they are built.
     */
    private boolean CanEdit = true;
    /**
     * displayf is the month/day/year form typed and shown in date fields and expected by
     * CheckDuplicatePlan and the rollover dialog, while ymd is the year-first form written to and
     * read from form and plan records during rollover.
     */
    private SimpleDateFormat displayf = new SimpleDateFormat("MM/dd/yyyy"),
            ymd = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * requestedStartDate and requestedEndDate are filled by ValidateRolloverSelections and then
     * read by the rollover copy methods; planStartDate and planEndDate are scratch values reused
     * by both rollover validators and the plan-ending steps, so each use overwrites the last.
     */
    private GregorianCalendar requestedStartDate = new GregorianCalendar(),
            requestedEndDate = new GregorianCalendar(),
            planStartDate = new GregorianCalendar(),
            planEndDate = new GregorianCalendar();
    /**
     * Keys are widgets and values are cover form column names; gatherSaveData walks the entries,
     * so the objects stored here must be the very widgets shown on screen. HashMap order is not
     * fixed, so the saved rows after recnum come in no set order.
     */
    private HashMap registerData = new HashMap();
    /**
     * Same scheme as registerData but for care plan columns, and read only when the student has at
     * least one plan.
     */
    private HashMap registerPlanData = new HashMap();
    /**
     * Placeholders replaced in MakeCoverFormPanel by combos built from the choice lists; the
     * replacements also serve as cell editors for procedure grid columns 2, 4 and 5.
     */
    private JComboBox AdministeredA = new JComboBox(),
            MaintainedA = new JComboBox(),
            AuthorizedA = new JComboBox();
    /**
     * Replaced by buildProcedureGrid with an eight-row table; until then this empty table has no
     * rows, so the row writes in setDefault or the loaders would fail.
     */
    private JTable ProcedureTable = new JTable();
    private JTextArea NotesArea = new JTextArea(),
            ModificationArea = new JTextArea();
    private JCheckBox StuParticipationCB = new JCheckBox(),
            EmergencyPlanCB = new JCheckBox();
    private JTextArea MedicationArea = new JTextArea();
    private JTextArea DietArea = new JTextArea();
    private JComboBox DietType = new JComboBox();
    private JCheckBox see504CB = new JCheckBox(),
            seeIEPCB = new JCheckBox();
    private JTextArea SocialArea = new JTextArea();
    private JTextArea TransportArea = new JTextArea();
    private JComboBox TransportType = new JComboBox();
    private JComboBox SuppliesA = new JComboBox();
    private JTextArea SafetyArea = new JTextArea();
    private JCheckBox StandardSafety = new JCheckBox(),
            SpecialSafety = new JCheckBox(),
            DistrictSafety = new JCheckBox();
    private JTextArea SelfCareArea = new JTextArea();
    private JTextArea AllergyArea = new JTextArea();
    private ButtonGroup RGroup = new ButtonGroup();
    private JRadioButton AllergyNo = new JRadioButton("No"),
            AllergyYes = new JRadioButton("Yes");
    private JTextArea ActivityArea = new JTextArea();
    private JComboBox ActivityType = new JComboBox();
    /**
     * Two-column grid holding the lower field areas; cells fill left to right in the order
     * makeIHPPanel adds them.
     */
    private JPanel Triggers = new JPanel();
    /**
     * These lists feed the combos; each starts with an empty entry that stands for no choice, and
     * EquipSupplier backs both SuppliesA and MaintainedA.
     */
    private Vector EquipSupplier = new Vector();
    private Vector Authorized = new Vector();
    private Vector Administered = new Vector();
    private Vector Activity = new Vector();
    private Vector Transport = new Vector();
    private Vector DietV = new Vector();
    /**
     * Plan type rows with description and code columns, loaded by LoadPlanTypes;
     * GetNewCarePlanDialog lists the descriptions and GetPlanTypeCode maps a description back to
     * its code.
     */
    private PamsData AllPlans = new PamsData();
    /**
     * Column titles of the procedure grid; the cell renderer looks titles up here, and index 0,
     * "D", is the column that clears a row.
     */
    private Vector Head = new Vector();
    private UIButton NewCarePlan = new UIButton("New Care Plan"),
            DeleteCarePlan = new UIButton("Delete This Care Plan");
    private UIButton btnCreateIHPFromExisting;
    /**
     * Set through SetParent and refreshed at the end of a rollover, so it must be set before the
     * rollover OK button is pressed.
     */
    private heHealthSystem _Parent;
    /**
     * Rebuilt on each gatherIHPCodes call with the full type rows, including assessment, goal and
     * outcome text.
     */
    private PamsData CodesData = new PamsData();
    /**
     * Plan rows from the last LoadIHPData call; deletion reads the recnum at the plan selector's
     * index from here, and getNumberofCarePlans counts its rows.
     */
    PamsData PlanData = new PamsData();
    private PamsData StuData = new PamsData();
    /**
     * Empty means no stored plan is selected; the plan selector listener and loadplan set it,
     * setDefault and SetData clear it, and isNewHealthPlan reads it.
     */
    String PlanRecnum = "";
    private String FormRecnum = "";
    JTextArea AssessArea = new JTextArea();
    private JTextArea DiagnosArea = new JTextArea();
    JTextArea GoalsArea = new JTextArea(),
            InterventArea = new JTextArea(),
            OutcomesArea = new JTextArea();
    /**
     * Item i shows element i of CurrentStudent.HealthPlans, so the selected index is used directly
     * as a list index; when there are no plans it holds a single placeholder item.
     */
    public SteppedComboBox jcmbbxIHPPlan = new SteppedComboBox();
    /**
     * Item i shows element i of CurrentStudent.HealthForms, and the selected index is used as that
     * list's index.
     */
    private SteppedComboBox jcmbbxCoverForm = new SteppedComboBox();
    private JTextField IHPCodeField = new JTextField();
    /**
     * startDate and endDate are replaced by each new-plan or rollover dialog, and mouseClicked
     * compares the click source to the current objects, so only the newest dialog's fields react
     * to double clicks.
     */
    JTextField effectiveDateField = new JTextField(10),
            nextEffectiveDateField = new JTextField(10),
            startDate = new JTextField(10),
            endDate = new JTextField(10);
    /**
     * Date range of the cover form, shown beside the cover form selector and saved as
     * hfihpstartdate and hfihpenddate.
     */
    private JTextField hfihpStartDate = new JTextField(10),
            hfihpEndDate = new JTextField(10);
    /**
     * Created in each rollover dialog from the student's plan lists; the validators and the copy
     * methods read their checked values.
     */
    private JCheckBoxList cblHealthPlans;
    private JCheckBoxList cblEmergencyPlans;
    /**
     * Preferred size of both selectors; their popups are widened to 525 pixels so long entries
     * stay readable.
     */
    private Dimension size = new Dimension(200, 25);
    /**
     * Created in MakeCoverFormPanel and recreated on demand before a delete if it is missing.
     */
    private DataLink dlink = null;
    Master master = null;
    /**
     * Holds the student's forms, plans and emergency plans along with a current form and plan;
     * most methods dereference it, so SetData must have set it first.
     */
    heStudent CurrentStudent;

    /**
     * Stores the flag and master before MakeCoverFormPanel, which reads CanEdit and uses master to
     * reach the database.
     */
    public heIHPTab(boolean isEditable, Master m) {
        CanEdit = isEditable;
        master = m;
        MakeCoverFormPanel();
    }

    /**
     * Builds the data side of the cover form: choice lists, combos, listeners and the widget
     * registry, without laying anything out.
     */
    private void MakeCoverFormPanel() {
        dlink = new DataLink(master);
        // Each list opens with an empty entry that means nothing chosen; the Administered handler
        // ignores index 0 for that reason.
        EquipSupplier.addElement("");
        EquipSupplier.addElement("Parent and School");
        EquipSupplier.addElement("Parent");
        EquipSupplier.addElement("School");
        EquipSupplier.addElement("Other");

        Authorized.addElement("");
        Authorized.addElement("Nurse");
        Authorized.addElement("Doctor");

        Administered.addElement("");
        Administered.addElement("Nurse/Advanced Practitioner");
        Administered.addElement("TUP/UTSE/UAP");
        Administered.addElement("Self with Supervision");
        Administered.addElement("Self");

        Activity.addElement("");
        Activity.addElement("Ambulatory");
        Activity.addElement("Walker");
        Activity.addElement("Wheelchair");
        Activity.addElement("Other");

        Transport.addElement("");
        Transport.addElement("Parent Provided");
        Transport.addElement("Regular Bus");
        Transport.addElement("Specialed Bus");
        Transport.addElement("Other");

        DietV.addElement("");
        DietV.addElement("Regular");
        DietV.addElement("ADA Diet");
        DietV.addElement("Pureed");
        DietV.addElement("Gastrostomy");
        DietV.addElement("Other");
        // Loads AllPlans from the database now so the new care plan dialog has types to list.
        LoadPlanTypes();

        // The combos are rebuilt from the filled lists here, and this must happen before
        // RegisterFields and buildProcedureGrid, which store these exact objects as map keys and
        // cell editors.
        SuppliesA = new JComboBox(EquipSupplier);
        TransportType = new JComboBox(Transport);
        DietType = new JComboBox(DietV);
        ActivityType = new JComboBox(Activity);
        AdministeredA = new JComboBox(Administered);
        MaintainedA = new JComboBox(EquipSupplier);
        AuthorizedA = new JComboBox(Authorized);

        // The group lets only one allergy button be selected at a time, which is why saving needs
        // only AllergyYes.
        RGroup.add(AllergyNo);
        RGroup.add(AllergyYes);
        // mouseClicked recolors these buttons and boxes after each click so the chosen state
        // stands out.
        AllergyNo.addMouseListener(this);
        AllergyYes.addMouseListener(this);
        StandardSafety.addMouseListener(this);
        DistrictSafety.addMouseListener(this);
        SpecialSafety.addMouseListener(this);
        see504CB.addMouseListener(this);
        seeIEPCB.addMouseListener(this);
        StuParticipationCB.addMouseListener(this);
        EmergencyPlanCB.addMouseListener(this);

        // Double clicks reformat the plan date fields only in edit mode; the dialog date fields
        // get the same listener when each dialog is built.
        if (CanEdit) {
            effectiveDateField.addMouseListener(this);
            nextEffectiveDateField.addMouseListener(this);
        }
        effectiveDateField.setHorizontalAlignment(SwingConstants.CENTER);
        nextEffectiveDateField.setHorizontalAlignment(SwingConstants.CENTER);
        // Runs after the combos above are replaced so the maps hold the widgets that are actually
        // shown.
        RegisterFields();
        jcmbbxIHPPlan.setPreferredSize(size);
        jcmbbxIHPPlan.setPopupWidth(525);
        // Picking a plan makes it the student's current plan and refills the five care plan areas
        // and its dates.
        jcmbbxIHPPlan.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                if (jcmbbxIHPPlan.getItemCount() > 0) {
                    // Returns when the selector shows its placeholder, which setDefault writes as
                    // "NO PLANS:" and PopulateHealthPlanSelectionBox as "NO PLANS", or when
                    // nothing is selected, since changing the item list can also fire this
                    // listener.
                    if (jcmbbxIHPPlan.getItemAt(0).toString().contains("NO PLANS") || jcmbbxIHPPlan.getSelectedIndex() < 0) {
                        return;
                    }
                    clearPlanTextArea();
                    System.out.println(" setting the plan");
                    // The selector's index is used directly as the index into HealthPlans.
                    CurrentStudent.CurrentHealthPlan = (heHealthPlan) CurrentStudent.HealthPlans.get(jcmbbxIHPPlan.getSelectedIndex());
                    System.out.println(" plan = " + CurrentStudent.CurrentHealthPlan.UniqueName);
                    // Setting PlanRecnum marks the selection as a stored plan for isNewHealthPlan.
                    PlanRecnum = CurrentStudent.CurrentHealthPlan.get("recnum");
                    SetupCarePlanData();
                }
            }
        });
        // Same size and popup width as the plan selector.
        jcmbbxCoverForm.setPreferredSize(size);
        jcmbbxCoverForm.setPopupWidth(525);
        // Picking a cover form makes it the student's current form, and SetupCoverFormData refills
        // every cover form widget and the procedure grid from it.
        jcmbbxCoverForm.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
        if (jcmbbxCoverForm.getSelectedIndex() < 0) {
            return;
        }
        CurrentStudent.CurrentHealthForm = (heHealthForm) CurrentStudent.HealthForms.get(jcmbbxCoverForm.getSelectedIndex());
        hfihpStartDate.setText(startDate.getText());
        hfihpEndDate.setText(endDate.getText());
                // FormRecnum tracks the chosen form's key; SetupCoverFormData sets it again from
                // the same form.
                FormRecnum = CurrentStudent.CurrentHealthForm.get("recnum");

                SetupCoverFormData();
            }
        });
    }

    /**
     * Lays out the cover form tab: selector and date range on top, history and the procedure grid
     * in the middle, and the two-column field grid at the bottom.
     */
    public JPanel makeIHPPanel(int width, int height) {
        // Height is two thirds of the given height but at least 400, and width is 50 less than
        // given but at least 800; for 1000 by 900 the panel asks for 950 by 600, and for 700 by
        // 500 it asks for 800 by 400.
        int h = 2 * height / 3;
        if (h < 400) {
            h = 400;
        }
        int w = width - 50;
        if (w < 800) {
            w = 800;
        }
        JPanel tempCoverFormTab = new JPanel();
        tempCoverFormTab.setBackground(panelbg);
        tempCoverFormTab.setPreferredSize(new Dimension(w, h));
        tempCoverFormTab.setToolTipText("IHP");
        tempCoverFormTab.setLayout(new BorderLayout());

        // Flow1 lays out the label rows of TableTop, Flow2 right-aligns the button strip, Flow3
        // left-aligns the selector strip and Flow4 centers the middle strip.
        FlowLayout Flow1 = new FlowLayout(); // Creates the format with
        // Flowlayout
        Flow1.setAlignment(FlowLayout.LEFT);
        Flow1.setHgap(15);

        FlowLayout Flow2 = new FlowLayout(); // Creates the format with
        // Flowlayout
        Flow2.setAlignment(FlowLayout.RIGHT);
        Flow2.setHgap(8);

        FlowLayout Flow3 = new FlowLayout(); // Creates the format with
        // Flowlayout
        Flow3.setAlignment(FlowLayout.LEFT);
        Flow3.setHgap(20);

        FlowLayout Flow4 = new FlowLayout(); // Creates the format with
        // Flowlayout
        Flow4.setAlignment(FlowLayout.CENTER);
        Flow4.setHgap(5);

        BorderLayout Border1 = new BorderLayout(); // Creates the format with
        // BorderLayout
        Border1.setHgap(15);
        // The top strip uses a border layout so the selector and its date range hug the left edge
        // and the buttons hug the right edge.
        JPanel veryTop = new JPanel();
        veryTop.setBackground(panelbg);
        veryTop.setLayout(new BorderLayout());

        JPanel veryTopLeft = new JPanel(Flow3);
        veryTopLeft.setBackground(panelbg);

        JPanel veryTopCenter = new JPanel(Flow4);
        veryTopCenter.setBackground(panelbg);

        JPanel veryTopRight = new JPanel(Flow2);
        veryTopRight.setBackground(panelbg);


        veryTopLeft.add(new JLabel("Select a Cover Form: "));
        veryTopLeft.add(jcmbbxCoverForm);
        veryTopLeft.add(new JLabel("From"));
        veryTopLeft.add(hfihpStartDate);
        veryTopLeft.add(new JLabel("To"));
        veryTopLeft.add(hfihpEndDate);

        // Created here rather than in the constructor, so SetData(pd, student) must not run before
        // this panel is made, since it enables or disables this button.
        btnCreateIHPFromExisting = new UIButton("Clone Existing Plan(s)");
        btnCreateIHPFromExisting.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                Rollover_Requested(e);
            }
        });

        UIButton btnDeleteIHP = new UIButton("Delete");
        btnDeleteIHP.setColor(Color.red);

        veryTopRight.add(btnCreateIHPFromExisting);
        veryTopRight.add(btnDeleteIHP);

        veryTop.add(veryTopLeft, BorderLayout.WEST);
        veryTop.add(veryTopRight, BorderLayout.EAST);


        StuParticipationCB.setText("Student Participation");
        StuParticipationCB.setBackground(panelbg);
        StuParticipationCB.setForeground(Color.black);
        EmergencyPlanCB.setText("Emergency Plan");
        EmergencyPlanCB.setBackground(panelbg);
        EmergencyPlanCB.setForeground(Color.black);

        seeIEPCB.setText("See IEP");
        seeIEPCB.setBackground(panelbg);
        seeIEPCB.setForeground(Color.black);
        see504CB.setText("See 504/IAP");
        see504CB.setBackground(panelbg);
        see504CB.setForeground(Color.black);
        AllergyNo.setBackground(panelbg);
        AllergyYes.setBackground(panelbg);

        Triggers.setBackground(panelbg);
        // Zero rows and two columns lets the grid add rows as needed; the ten adds below pair up
        // as modifications with allergies, psychosocial with transport, medication with diet,
        // self-care with the safety checkboxes, and activity with the safety description.
        Triggers.setLayout(new GridLayout(0, 2));
        JPanel NorthP = new JPanel();
        NorthP.setBackground(panelbg);
        NorthP.setLayout(new GridLayout(0, 1));
        JPanel NorthCenterP = new JPanel();
        NorthCenterP.setBackground(panelbg);
        NorthCenterP.setLayout(new GridLayout(0, 1));

        // The Rectangle passed here is ignored by GridLayout, which places children purely by the
        // order they are added.
        NorthP.add(AddFieldArea("Brief Medical History / Specific Health Care", NotesArea, 1, 1), new Rectangle(0, 0,
                1, 1));
        NorthP.setPreferredSize(new Dimension(w, 80));

        // Building the grid here also creates ProcedureTable and installs its editors, so nothing
        // may touch the grid rows before this call.
        NorthCenterP.add(buildProcedureGrid(w));
        NorthCenterP.setPreferredSize(new Dimension(w, 150));

        // History sits above the procedure grid in a border layout so both keep their preferred
        // heights of 80 and 150 pixels.
        JPanel TopSection = new JPanel();
        TopSection.setBackground(panelbg);
        TopSection.setLayout(new BorderLayout());
        TopSection.add(NorthP, BorderLayout.NORTH);
        TopSection.add(NorthCenterP, BorderLayout.SOUTH);

        // Modifications come first so the IEP and 504 checkboxes that AddFieldArea attaches to it
        // sit in the top-left cell.
        Triggers.add(AddFieldArea("Class / School Modifications, Explain:", ModificationArea, 1, 1));

        JPanel TableTop = new JPanel();
        TableTop.setBackground(panelbg);
        TableTop.setLayout(new GridLayout(0, 1));
        JPanel Row1 = new JPanel();
        Row1.setBackground(panelbg);
        Row1.setLayout(Flow1);

        JLabel SuppliesL = new JLabel();
        SuppliesL.setText("Equipment and Supplies:");
        SuppliesL.setBackground(panelbg);
        SuppliesL.setForeground(Color.black);

        JPanel Row2 = new JPanel();
        Row2.setBackground(panelbg);
        Row2.setLayout(Flow1);

        Row2.add(SuppliesL);
        Row2.add(SuppliesA);
        TableTop.add(Row1);
        TableTop.add(Row2);

        Triggers.add(AddFieldArea("Allergies", AllergyArea, 1, 1));
        Triggers.add(AddFieldArea("Psychosocial, Explain:", SocialArea, 1, 1));
        Triggers.add(AddFieldArea("Transport Needs", TransportArea, 1, 1));
        Triggers.add(AddFieldArea("Medication, List:", MedicationArea, 1, 1));
        Triggers.add(AddFieldArea("Diet", DietArea, 1, 1));
        Triggers.add(AddFieldArea("Self-Care Skill Level, Explain:", SelfCareArea, 1, 1));

        // The checkbox texts are set here rather than at creation; printing uses its own fixed
        // strings for the same three boxes.
        StandardSafety.setText("Standard Safety Precautions");
        StandardSafety.setBackground(panelbg);
        StandardSafety.setForeground(Color.black);
        SpecialSafety.setText("Special Precautions");
        SpecialSafety.setBackground(panelbg);
        SpecialSafety.setForeground(Color.black);
        DistrictSafety.setText("Standard District Emergency Plan");
        DistrictSafety.setBackground(panelbg);
        DistrictSafety.setForeground(Color.black);
        JPanel SafetySection = new JPanel();
        SafetySection.setBackground(panelbg);
        SafetySection.setLayout(new FlowLayout());
        SafetySection.add(StandardSafety);
        SafetySection.add(DistrictSafety);
        SafetySection.add(SpecialSafety);

        // Spacer panels on both sides indent the three safety checkboxes like the text areas
        // around them.
        JPanel SafetySelection = new JPanel();
        SafetySelection.setBackground(panelbg);
        SafetySelection.setLayout(new BorderLayout());
        SafetySelection.add(CreateEastWest(), BorderLayout.EAST);
        SafetySelection.add(CreateEastWest(), BorderLayout.WEST);
        SafetySelection.add(SafetySection, BorderLayout.CENTER);
        Triggers.add(SafetySelection);
        Triggers.add(AddFieldArea("Level of Activity", ActivityArea, 1, 1));
        Triggers.add(AddRadioFieldArea("Safety Precautions Description", SafetyArea, 1, 1));

        tempCoverFormTab.add(veryTop, BorderLayout.NORTH);
        tempCoverFormTab.add(TopSection, BorderLayout.CENTER);
        tempCoverFormTab.add(Triggers, BorderLayout.SOUTH);

        // Read-only mode is applied after every widget is placed, so later code need not check
        // CanEdit for these fields.
        if (CanEdit == false) {
            setFormNotEditable();
        }
        return tempCoverFormTab;
    }

    /**
     * Builds the eight-row procedure table with a red clear column, combo editors on three columns
     * and click shortcuts, wrapped in a scroll pane between two spacers.
     */
    private JPanel buildProcedureGrid(int width) {
        Head = new Vector();
        Head.addElement("D");
        Head.addElement("Procedure");
        Head.addElement("Administered By");
        Head.addElement("Equipment");
        Head.addElement("Provided/Maintained By");
        Head.addElement("Authorized By");

        Vector Data = new Vector();
        // Eight rows of empty strings; setDefault, loadfields, SetupCoverFormData, getTableData
        // and the saved names hfprocedure1 to hfauthorize8 all assume exactly eight rows and data
        // columns 1 to 5.
        for (int i = 0; i < 8; i++) {
            Vector row = new Vector();
            for (int a = 0; a < Head.size(); a++) {
                row.addElement("");
            }
            Data.addElement(row);
        }

        DefaultTableModel model1 = new DefaultTableModel(Data, Head);
        // The sorter sits between the table and model1, so ProcedureTable.getModel() returns the
        // sorter, not model1.
        TableSorter sorter1 = new TableSorter(model1); // Creates a table
        // sorter
        ProcedureTable = new JTable(sorter1); // Creates the JTable
        TableColumn column = null;
        // Sets and changes the Column in the Table

        for (int i = 0; i < ProcedureTable.getColumnCount(); i++) {
            // Each column gets its own renderer instance, all sharing the coloring rule in
            // ColorLoadCountCells.
            ColorLoadCountCells renderer = new ColorLoadCountCells();
            column = ProcedureTable.getColumnModel().getColumn(i);
            column.setCellRenderer(renderer);
            // Columns 2, 4 and 5 edit through the shared choice combos; columns 1 and 3 keep the
            // table's default text editor.
            if (CanEdit) {
                if (i == 2) {
                    column.setCellEditor(new DefaultCellEditor(AdministeredA));
                } else if (i == 4) {
                    column.setCellEditor(new DefaultCellEditor(MaintainedA));
                } else if (i == 5) {
                    column.setCellEditor(new DefaultCellEditor(AuthorizedA));
                }
            }
            // The clear column is kept narrow, between 30 and 80 pixels with 35 preferred.
            if (i == 0) {
                try {
                    column.setMinWidth(30);
                    column.setMaxWidth(80);
                    column.setPreferredWidth(35);
                    column.setWidth(35);
                } catch (Exception setcolsize) {
                    setcolsize.printStackTrace();
                }
            }
        }
        if (CanEdit) {
            // In edit mode a click in the Equipment column fills Authorized By with "Nurse" on
            // that row, and a click in the D column blanks columns 1 to 5 of that row; row and
            // column come from the table's selection after the click.
            ProcedureTable.addMouseListener(new MouseAdapter() {

                public void mouseClicked(MouseEvent e) {
                    int col = ProcedureTable.getSelectedColumn();
                    int row = ProcedureTable.getSelectedRow();
                    if (col == 3) {
                        ProcedureTable.setValueAt("Nurse", row, 5);
                    }
                    // clicking the first column clears the row
                    if (col == 0) {
                        for (int i = 1; i < Head.size(); i++) {
                            ProcedureTable.setValueAt("", row, i);
                        }
                    }
                }
            });
        } else {
            // In read-only mode the whole table is disabled, so no cell can be edited or selected.
            ProcedureTable.setEnabled(false);
        }
        ProcedureTable.setDragEnabled(false);
        // The vertical bar always shows and there is never a horizontal bar, so columns shrink to
        // fit the given width.
        JScrollPane ModificationScroll = new JScrollPane(ProcedureTable,
                ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
                ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        int w = width;
        ModificationScroll.setPreferredSize(new Dimension(w, 150));

        JPanel BorderPlan = new JPanel();
        BorderPlan.setBackground(panelbg);
        BorderPlan.setLayout(new BorderLayout());

        BorderPlan.add(CreateEastWest(), BorderLayout.WEST);
        BorderPlan.add(CreateEastWest(), BorderLayout.EAST);
        BorderPlan.add(ModificationScroll, BorderLayout.SOUTH);

        ModificationScroll.setMinimumSize(new Dimension(w, 80));
        ModificationScroll.setMaximumSize(new Dimension(w, 200));
        ModificationScroll.setBackground(panelbg);

        // Only edit mode needs the Administered-to-Authorized link, since read-only mode installs
        // no editors.
        if (CanEdit) {
            AddAdministerChangeHandlers();
        }
        return BorderPlan;
    }

    /**
     * Links the two editor combos: choosing any non-empty Administered By value sets the
     * Authorized By combo to "Nurse"; index 0, the empty entry, is skipped so clearing the field
     * leaves Authorized alone.
     */
    private void AddAdministerChangeHandlers() {
        AdministeredA.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (AdministeredA.getSelectedIndex() > 0) {
                    AuthorizedA.setSelectedItem("Nurse");
                }
            }
        });
    }

    /**
     * Builds one labeled text area block, a label row on top and the scrolling area below between
     * two spacers; extra controls join the label row depending on which area is passed.
     */
    private JPanel AddFieldArea(String Label, JTextArea Area, int Rows, int Cols) {
        FlowLayout Flow1 = new FlowLayout(); // Creates the format with
        // Flowlayout
        Flow1.setAlignment(FlowLayout.LEFT);
        Flow1.setHgap(15);

        FlowLayout Flow2 = new FlowLayout(); // Creates the format with
        // Flowlayout
        Flow2.setAlignment(FlowLayout.LEFT);
        Flow2.setHgap(8);

        FlowLayout Flow3 = new FlowLayout(); // Creates the format with
        // Flowlayout
        Flow3.setAlignment(FlowLayout.LEFT);
        Flow3.setHgap(20);

        FlowLayout Flow4 = new FlowLayout(); // Creates the format with
        // Flowlayout
        Flow4.setAlignment(FlowLayout.LEFT);
        Flow4.setHgap(5);

        BorderLayout Border1 = new BorderLayout(); // Creates the format with
        // BorderLayout
        Border1.setHgap(15);

        // A one-column grid makes the scroll pane fill the whole row panel; with rows and columns
        // set to 1 the area's own preferred size stays tiny and the layout decides its real size.
        GridLayout Grid1 = new GridLayout(0, 1);
        JLabel ModificationL = new JLabel();
        ModificationL.setText(Label);
        ModificationL.setBackground(panelbg);
        ModificationL.setForeground(Color.black);

        // A fresh label per call, because a Swing component can sit in only one container; it
        // reads "If Other, Explain:" unless the allergy branch changes it.
        JLabel SecondL = new JLabel();
        SecondL.setText("If Other, Explain:");
        SecondL.setBackground(panelbg);
        SecondL.setForeground(Color.black);
        JScrollPane ModificationScroll = new JScrollPane(Area,
                ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
                ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        Area.setRows(Rows);
        Area.setColumns(Cols);
        Area.setLineWrap(true);

        JPanel LabModificationP = new JPanel();
        LabModificationP.setBackground(panelbg);
        LabModificationP.setLayout(Flow1);
        LabModificationP.add(ModificationL);
        // some areas get extra controls next to their label
        if (Area.equals(TransportArea)) {
            // Areas are matched by identity, and each extra widget must belong to one block only,
            // since adding it to a second block would move it out of the first.
            LabModificationP.add(TransportType);
            LabModificationP.add(SecondL);
        }
        if (Area.equals(DietArea)) {
            LabModificationP.add(DietType);
            LabModificationP.add(SecondL);
        }
        if (Area.equals(ModificationArea)) {
            LabModificationP.add(seeIEPCB);
            LabModificationP.add(see504CB);
        }
        if (Area.equals(ActivityArea)) {
            LabModificationP.add(ActivityType);
            LabModificationP.add(SecondL);
        }
        if (Area.equals(SelfCareArea)) {
            LabModificationP.add(StuParticipationCB);
        }
        // The allergy block gets the No and Yes buttons and relabels its hint to "If Yes,
        // Explain:".
        if (Area.equals(AllergyArea)) {
            LabModificationP.add(AllergyNo);
            LabModificationP.add(AllergyYes);
            SecondL.setText("If Yes, Explain:");
            LabModificationP.add(SecondL);
        }

        JPanel ScrollModificationP = new JPanel();
        ScrollModificationP.setBackground(panelbg);
        ScrollModificationP.setLayout(new BorderLayout());
        ScrollModificationP.add(CreateEastWest(), BorderLayout.WEST);
        ScrollModificationP.add(CreateEastWest(), BorderLayout.EAST);

        JPanel RowModificationP = new JPanel();
        RowModificationP.setBackground(panelbg);
        RowModificationP.setLayout(Grid1);
        RowModificationP.add(ModificationScroll);
        ScrollModificationP.add(RowModificationP, BorderLayout.CENTER);

        JPanel FinalP = new JPanel();
        FinalP.setBackground(panelbg);
        FinalP.setLayout(new BorderLayout());
        FinalP.add(LabModificationP, BorderLayout.NORTH);
        FinalP.add(ScrollModificationP, BorderLayout.CENTER);

        return FinalP;
    }

    /**
     * Builds a labeled text area block like AddFieldArea but never adds extra controls, and spaces
     * the label row with Flow3's 20 pixel gap.
     */
    private JPanel AddRadioFieldArea(String Label, JTextArea Area, int Rows, int Cols) {
        FlowLayout testFlow = new FlowLayout(); // Creates the format with Flowlayout
        testFlow.setAlignment(FlowLayout.LEFT);
        testFlow.setHgap(1);

        FlowLayout Flow1 = new FlowLayout(); // Creates the format with Flowlayout
        Flow1.setAlignment(FlowLayout.LEFT);
        Flow1.setHgap(15);

        FlowLayout Flow2 = new FlowLayout(); // Creates the format with Flowlayout
        Flow2.setAlignment(FlowLayout.LEFT);
        Flow2.setHgap(8);

        FlowLayout Flow3 = new FlowLayout(); // Creates the format with Flowlayout
        Flow3.setAlignment(FlowLayout.LEFT);
        Flow3.setHgap(20);

        FlowLayout Flow4 = new FlowLayout(); // Creates the format with Flowlayout
        Flow4.setAlignment(FlowLayout.LEFT);
        Flow4.setHgap(5);

        BorderLayout Border1 = new BorderLayout(); // Creates the format with BorderLayout
        Border1.setHgap(15);

        GridLayout Grid1 = new GridLayout(0, 1);
        JLabel ModificationL = new JLabel();
        ModificationL.setText(Label);
        ModificationL.setBackground(panelbg);
        ModificationL.setForeground(Color.black);

        JScrollPane ModificationScroll = new JScrollPane(Area,
                ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
                ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        Area.setRows(Rows);
        Area.setColumns(Cols);
        Area.setLineWrap(true);

        JPanel LabModificationP = new JPanel();
        LabModificationP.setBackground(panelbg);
        LabModificationP.setLayout(Flow3);
        LabModificationP.add(ModificationL);

        JPanel ScrollModificationP = new JPanel();
        ScrollModificationP.setBackground(panelbg);
        ScrollModificationP.setLayout(new BorderLayout());
        ScrollModificationP.add(CreateEastWest(), BorderLayout.WEST);
        ScrollModificationP.add(CreateEastWest(), BorderLayout.EAST);

        JPanel RowModificationP = new JPanel();
        RowModificationP.setBackground(panelbg);
        RowModificationP.setLayout(Grid1);
        RowModificationP.add(ModificationScroll);
        ScrollModificationP.add(RowModificationP, BorderLayout.CENTER);

        JPanel FinalP = new JPanel();
        FinalP.setBackground(panelbg);
        FinalP.setLayout(new BorderLayout());
        FinalP.add(LabModificationP, BorderLayout.NORTH);
        FinalP.add(ScrollModificationP, BorderLayout.CENTER);

        return FinalP;
    }

    /**
     * Builds a single row of a label, a combo and a text field in a one-by-three grid, flanked by
     * spacer panels.
     */
    private JPanel AddComboAndField(String Label, JComboBox CBox, JTextField TField) {
        JPanel Row = new JPanel();

        FlowLayout Flow1 = new FlowLayout(); // Creates the format with Flowlayout
        Flow1.setAlignment(FlowLayout.LEFT);
        Flow1.setHgap(15);

        FlowLayout Flow2 = new FlowLayout(); // Creates the format with Flowlayout
        Flow2.setAlignment(FlowLayout.LEFT);
        Flow2.setHgap(8);

        FlowLayout Flow3 = new FlowLayout(); // Creates the format with Flowlayout
        Flow3.setAlignment(FlowLayout.LEFT);
        Flow3.setHgap(20);

        FlowLayout Flow4 = new FlowLayout(); // Creates the format with Flowlayout
        Flow4.setAlignment(FlowLayout.LEFT);
        Flow4.setHgap(5);

        BorderLayout Border1 = new BorderLayout(); // Creates the format with BorderLayout
        Border1.setHgap(15);

        GridLayout Grid1 = new GridLayout(0, 1);
        Row.setBackground(panelbg);
        Row.setLayout(new GridLayout(1, 3));

        JLabel TextL = new JLabel();
        TextL.setText(Label);
        TextL.setBackground(panelbg);
        TextL.setForeground(Color.black);
        Row.add(TextL);
        Row.add(CBox);
        Row.add(TField);

        JPanel ScrollModificationP = new JPanel();
        ScrollModificationP.setBackground(panelbg);
        ScrollModificationP.setLayout(new BorderLayout());
        ScrollModificationP.add(CreateEastWest(), BorderLayout.WEST);
        ScrollModificationP.add(CreateEastWest(), BorderLayout.EAST);
        ScrollModificationP.add(Row, BorderLayout.CENTER);

        JPanel FinalP = new JPanel();
        FinalP.setBackground(panelbg);
        FinalP.setLayout(new BorderLayout());
        FinalP.add(ScrollModificationP, BorderLayout.CENTER);
        return FinalP;
    }

    /**
     * Lays out the care plan tab: plan selector and buttons on the left, effective dates on the
     * right, and five headed text areas side by side below.
     */
    public JPanel makePlanPanel(int width, int height) {
        // Height becomes two thirds when above 600 and 400 otherwise, so 900 gives 600 while 601
        // and 500 both give 400; width is 50 less than given in both branches, so 1000 gives 950.
        int h = height;
        if (h > 600) {
            h = 2 * h / 3;
        } else {
            h = 400;
        }
        int w = width;
        if (w > 800) {
            w = w - 50;
        } else {
            w = w - 50;
        }
        JPanel tempCarePlanTab = new JPanel();
        tempCarePlanTab.setBackground(panelbg);
        tempCarePlanTab.setPreferredSize(new Dimension(w, h));
        tempCarePlanTab.setToolTipText("IHP Care Plan");
        tempCarePlanTab.setLayout(new BorderLayout());

        NewCarePlan.setBackground(panelbg);
        DeleteCarePlan.setColor(PamsColor.RED);


        JPanel topPanel = new JPanel(new BorderLayout());
        JPanel topPanel1 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        JPanel topPanel2 = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        topPanel.setBackground(panelbg);
        topPanel1.setOpaque(false);
        topPanel2.setOpaque(false);
        // top left panel items

        JLabel planLabel = new JLabel();
        planLabel.setText("EXISTING PLANS:");
        planLabel.setBackground(panelbg);
        topPanel1.add(planLabel);
        topPanel1.add(jcmbbxIHPPlan);
        // New and Delete buttons are added only in edit mode; each click opens its dialog.
        if (CanEdit) {
            topPanel1.add(NewCarePlan);
            NewCarePlan.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent ae) {
                    GetNewCarePlanDialog();
                }
            });

            topPanel1.add(DeleteCarePlan);
            DeleteCarePlan.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent ae) {
                    GetDeleteCarePlanDialog(ae);
                }
            });
        }
        topPanel.add(topPanel1, BorderLayout.WEST);

        // top right panel items
        JLabel effectiveDateLabel = new JLabel("Effective Date  ");
        effectiveDateLabel.setBackground(panelbg);
        effectiveDateLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        topPanel2.add(effectiveDateLabel);
        topPanel2.add(effectiveDateField);
        JLabel nextEffectiveDateLabel = new JLabel("Next Effective Date  ");
        nextEffectiveDateLabel.setBackground(panelbg);
        nextEffectiveDateLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        topPanel2.add(nextEffectiveDateLabel);
        // Set editable here; setPlanNotEditable at the end turns it off again in read-only mode,
        // so that call must stay after this one.
        nextEffectiveDateField.setEditable(true);

        topPanel2.add(nextEffectiveDateField);
        topPanel.add(topPanel2, BorderLayout.EAST);


        // The same one-by-five grid with a 10 pixel gap lays out both the header labels and the
        // text areas, so each label sits over its own area.
        GridLayout TestGrid = new GridLayout(1, 5);
        TestGrid.setHgap(10);

        JPanel HeaderPanel = new JPanel();
        HeaderPanel.setBackground(panelbg);
        HeaderPanel.setLayout(TestGrid);
        HeaderPanel.add(new JLabel("Nurse Assessment"));
        HeaderPanel.add(new JLabel("Nurse Diagnosis"));
        HeaderPanel.add(new JLabel("Goals"));
        HeaderPanel.add(new JLabel("Interventions"));
        HeaderPanel.add(new JLabel("Outcomes"));

        JPanel Head2 = new JPanel();
        Head2.setBackground(panelbg);
        FlowLayout testF = new FlowLayout();
        testF.setAlignment(FlowLayout.LEFT);
        Head2.setLayout(new GridLayout(0, 1));
        Head2.add(HeaderPanel);

        JPanel CenterPanel = new JPanel();
        CenterPanel.setBackground(panelbg);
        CenterPanel.setLayout(TestGrid);
        CenterPanel.add(AddVertScroll(AssessArea));
        CenterPanel.add(AddVertScroll(DiagnosArea));
        CenterPanel.add(AddVertScroll(GoalsArea));
        CenterPanel.add(AddVertScroll(InterventArea));
        CenterPanel.add(AddVertScroll(OutcomesArea));

        JPanel MainPanel = new JPanel();
        MainPanel.setBackground(panelbg);
        MainPanel.setLayout(new BorderLayout());
        MainPanel.add(Head2, BorderLayout.NORTH);
        MainPanel.add(CenterPanel, BorderLayout.CENTER);

        tempCarePlanTab.add(topPanel, BorderLayout.NORTH);
        tempCarePlanTab.add(MainPanel, BorderLayout.CENTER);

        if (CanEdit == false) {
            setPlanNotEditable();
        }

        return tempCarePlanTab;
    }

    /**
     * Wraps an area in a scroll pane with word wrapping and no horizontal bar; rows and columns of
     * 1 let the grid cell decide the area's size.
     */
    private JScrollPane AddVertScroll(JTextArea obj) {
        JScrollPane EnviroTrigScroll = new JScrollPane(obj,
                ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
                ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        obj.setRows(1);
        obj.setColumns(1);
        obj.setLineWrap(true);
        obj.setWrapStyleWord(true);
        return EnviroTrigScroll;
    }

    /*
     * Pop up dialog for creating a new care plan
     */
    private void GetNewCarePlanDialog() {
        // A modal dialog for picking a plan type from AllPlans. It resets startDate to today and
        // endDate to one year later. Creation on OK is handled by HeIHPTabUserOkayListener.
        final javax.swing.JDialog USERDIALOG = new JDialog(this, "New Care Plan", false);
        // Modal, so setVisible at the end blocks until a button disposes the dialog.
        USERDIALOG.setAlwaysOnTop(true);
        USERDIALOG.setModal(true);
        JPanel jp = new JPanel(new GridLayout(3, 1));
        int width = 575;
        int height = 145;
        jp.setBackground(panelbg);
        Vector test = new Vector();
        try {
            // first() tests for rows and beforeFirst rewinds so next visits every row; with no
            // plan types the combo holds a single empty entry.
            if (AllPlans.first()) {
                AllPlans.beforeFirst();
                while (AllPlans.next()) {
                    test.addElement(StringUtil.scrub(AllPlans.getString("description")));
                }
            } else {
                test.addElement("");
            }
        } catch (Exception exception) {
        }
        // A read error above skips the rest, leaving the combo with the descriptions read so far.
        final JComboBox userJTF = new JComboBox(test);
        JLabel dummyLabel = new JLabel("Please select a new Care Plan Type:");
        dummyLabel.setBackground(panelbg);
        jp.add(dummyLabel);
        jp.add(userJTF);

        // Fresh fields replace the class fields, so the OK listener and double-click reformatting
        // both work on this dialog's dates.
        startDate = new JTextField(10);
        endDate = new JTextField(10);
        startDate.addMouseListener(this);
        startDate.setHorizontalAlignment(SwingConstants.CENTER);
        endDate.addMouseListener(this);
        endDate.setHorizontalAlignment(SwingConstants.CENTER);
        try {
            // getYear counts from 1900 and setYear adds one year; theDate2 is the same object as
            // theDate, but the start text is formatted first, so the fields show today and the
            // same day a year later. A leap day becomes the first of March in the following year.
            java.util.Date theDate = new java.util.Date();
            startDate.setText(displayf.format(theDate));
            int yy = theDate.getYear();
            java.util.Date theDate2 = theDate;
            theDate2.setYear(yy + 1);
            endDate.setText(displayf.format(theDate2));
        } catch (Exception e) {
            e.printStackTrace();
        }
        JPanel jp2 = new JPanel(new GridLayout(1, 4));
        jp2.setBackground(panelbg);
        JLabel dummyLabelA = new JLabel("Effective Date  ");

        JLabel dummyLabelB = new JLabel("Next Effective Date  ");
        dummyLabel.setBackground(panelbg);
        jp2.add(dummyLabelA);
        jp2.add(startDate);
        jp2.add(dummyLabelB);
        jp2.add(endDate);
        final JPanel userButtonPanel = new JPanel(new FlowLayout());
        userButtonPanel.setBackground(panelbg);
        UIButton userCancelButton = new UIButton("Cancel");
        userCancelButton.setBackground(panelbg);
        userCancelButton.setToolTipText("Cancel");
        userCancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                if (USERDIALOG != null) {
                    USERDIALOG.dispose();
                }
            }
        });
        UIButton userOkayButton = new UIButton("OK");
        userOkayButton.setBackground(panelbg);
        userOkayButton.setToolTipText("Okay");
        // The OK listener is handed this tab, the dialog and the type combo; the chosen dates are
        // reachable through this tab's startDate and endDate fields.
        userOkayButton.addActionListener(new HeIHPTabUserOkayListener(this, USERDIALOG, userJTF));
        userButtonPanel.add(userOkayButton);
        userButtonPanel.add(userCancelButton);
        JPanel main = new JPanel(new BorderLayout());
        main.add(jp2, BorderLayout.NORTH);
        main.add(jp, BorderLayout.CENTER);
        main.add(userButtonPanel, BorderLayout.SOUTH);

        // get set to display the dialog
        USERDIALOG.getContentPane().add(main);
        USERDIALOG.setSize(width, height);
        Toolkit tk = Toolkit.getDefaultToolkit();
        int ScreenHeight = (int) tk.getScreenSize().getHeight();
        int ScreenWidth = (int) tk.getScreenSize().getWidth();
        // Centers the 575 by 145 dialog on the screen: on a 1920 by 1080 screen it is placed at
        // 673, 468.
        USERDIALOG.setLocation((ScreenWidth / 2) - (USERDIALOG.getWidth() / 2), (ScreenHeight / 2) - (USERDIALOG.getHeight() / 2));
        USERDIALOG.setVisible(true);
    }

    /**
     * Deletes the selected plan by recnum. The row, the combo item and the student's plan all
     * share the same index and are removed in that order. They are removed only if the database
     * call does not throw.
     */
    private void GetDeleteCarePlanDialog(ActionEvent ae) {
        String recnum = "0", planName = "";
        // Only a real selection is handled; -1 or an index past the end is only logged.
        if (jcmbbxIHPPlan.getSelectedIndex() > -1 && jcmbbxIHPPlan.getSelectedIndex() < jcmbbxIHPPlan.getItemCount()) {
            int planIndex = jcmbbxIHPPlan.getSelectedIndex();
            try {
                recnum = PlanData.getCell(0, jcmbbxIHPPlan.getSelectedIndex());
                planName = PlanData.getCell(1, jcmbbxIHPPlan.getSelectedIndex());
            } catch (Exception e) {
            }
            // A lookup failure above leaves recnum at "0" and an empty plan name, and the prompt
            // still appears with that empty name.
            int answer = JOptionPane.showConfirmDialog(this, "Are you sure you want to delete the " + planName + " care plan?");
            // 0 is JOptionPane.YES_OPTION; No, Cancel and closing the prompt all leave the plan in
            // place.
            if (answer == 0) {
                // quoteLiteral doubles single quotes so the recnum stays inside the SQL string
                // literal.
                String QueryStr = "DELETE FROM healthplan WHERE recnum = '" + quoteLiteral(recnum) + "' ";
                try {
                    // dlink is normally built in MakeCoverFormPanel; this recreates it only when
                    // it is missing.
                    if (dlink == null) {
                        dlink = new DataLink(master);
                    }
                    dlink.execute(QueryStr, true);

                    PlanData.get_ROWS().remove(planIndex);
                    jcmbbxIHPPlan.removeItemAt(planIndex);
                    CurrentStudent.HealthPlans.remove(planIndex);

                    // Emptying the five areas keeps the deleted plan's text from showing under
                    // whatever plan is selected next.
                    clearPlanTextArea();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            System.out.println("jcmbbxIHPPlan index out of bounds - " + jcmbbxIHPPlan.getSelectedIndex() + " should be between 0 and " + jcmbbxIHPPlan.getItemCount());
        }
    }

    /**
     * Returns true, after telling the user why, when the new plan must not be created; returns
     * false only when plan and both dates are filled, all dates parse and no existing plan of the
     * same type clashes.
     */
    final boolean CheckDuplicatePlan(PamsData planData, String plan, String start, String end) {
        boolean isoverlapping = false;
        // Fresh calendars per call; the shared planStartDate and planEndDate fields are not
        // touched here.
        GregorianCalendar newStartDate = new GregorianCalendar();
        GregorianCalendar newEndDate = new GregorianCalendar();
        if (plan.equals("")) {
            JOptionPane.showMessageDialog(this, "The plan type you have selected is invalid.  Please select a new plan type.");
            return true;
        }
        if (start.equals("")) {
            JOptionPane.showMessageDialog(this, "The Effective Date you have selected is invalid.  Please select a new Effective Date.");
            return true;
        }
        if (end.equals("")) {
            JOptionPane.showMessageDialog(this, "The Next Effective Date you have selected is invalid.  Please select a new Next Effective Date.");
            return true;
        }
        // Dates parse with displayf, so both the entered dates and the stored hpstartdate and
        // hpenddate values must be month/day/year text; any parse failure lands in the catch and
        // rejects the plan.
        try {

            newStartDate.setTime(displayf.parse(start));
            newEndDate.setTime(displayf.parse(end));
            // An empty planData skips the loop, so a plan with filled, parseable fields is
            // accepted when no plans exist yet.
            if (planData.first()) {
                planData.beforeFirst();
                System.out.println(" all plans: " + planData.get_ROWS());
                planData.beforeFirst();
                while (planData.next()) {

                    String type = StringUtil.scrub(planData.getString("hpplantype"));
                    String origStartS = StringUtil.scrub(planData.getString("hpstartdate"));
                    String origEndS = StringUtil.scrub(planData.getString("hpenddate"));
                    // Only plans of the same type are compared; a plan of a different type may
                    // share any dates.
                    if (type.equals(plan)) {
                        GregorianCalendar originalStart = new GregorianCalendar();
                        GregorianCalendar originalEnd = new GregorianCalendar();
                        originalStart.setTime(displayf.parse(origStartS));
                        originalEnd.setTime(displayf.parse(origEndS));
                        if (newStartDate.equals(originalStart)) {
                            JOptionPane.showMessageDialog(this, "The Effective Date you have selected is eqaul to an existing plan's Effective Date " + origStartS + ".  Please select a new Effective Date.");
                            return true;
                        }
                        if (newEndDate.equals(originalEnd)) {
                            JOptionPane.showMessageDialog(this, "The Next Effective Date you have selected is eqaul to an existing plan's Next Effective Date " + origEndS + ".  Please select a new Next Effective Date.");
                            return true;
                        }
                        // The inside checks are strict, so a new plan may start on the day an old
                        // one ends: with an old range from the 1st to the 20th, a new start on the
                        // 20th passes this check while the 10th is rejected as inside.
                        if (newStartDate.after(originalStart) && newStartDate.before(originalEnd)) {
                            JOptionPane.showMessageDialog(this, "The Effective Date you have selected is within an existing plan's date range " + origStartS + " -> " + origEndS + ".  Please select a new Effective Date.");
                            return true;
                        }
                        if (newEndDate.after(originalStart) && newEndDate.before(originalEnd)) {
                            JOptionPane.showMessageDialog(this, "The Next Effective Date you have selected is within an existing plan's date range " + origStartS + " -> " + origEndS + ".  Please select a new Next Effective Date.");
                            return true;
                        }
                        // Catches a new range that strictly wraps an old one, such as the 1st to
                        // the 30th around an old range from the 5th to the 20th, which none of the
                        // single-date checks would flag.
                        if (newStartDate.before(originalStart) && newEndDate.after(originalEnd)) {
                            JOptionPane.showMessageDialog(this, "The date range you have selected is overlaps an existing plan's date range " + origStartS + " -> " + origEndS + ".  Please select a new date range.");
                            return true;
                        }
                    }
                }
            }
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, "Error trying to determine if the new health plan will overlap an existing plan.\n"
                    + "Please recheck the start and end dates on the existing plans of the same type and try to create a new plan with different start and end dates.", "Error", JOptionPane.ERROR_MESSAGE);
            ex.printStackTrace();
            return true;
        }
        // Reaching this line means no rule above fired, so false is returned.
        return isoverlapping;
    }

    /**
     * Empties the five care plan areas; the effective date fields are left as they are.
     */
    final void clearPlanTextArea() {
        AssessArea.setText("");
        DiagnosArea.setText("");
        GoalsArea.setText("");
        InterventArea.setText("");
        OutcomesArea.setText("");
    }

    /**
     * Fetches the default texts for a plan type by name and appends them to the assessment, goals,
     * outcomes and interventions areas, leaving diagnosis alone; because it appends, the areas
     * must be cleared first to avoid mixing texts.
     */
    final void LoadNewPlan(String PlanName) {
        try {
            HashMap param = new HashMap();
            param.put("hename", PlanName);
            PamsData pd = webHealthSystemLogic.LoadNewIHPData(master.getConnection(),param,master.getSA());
            if (pd.first()) {
                AssessArea.append(pd.getString("heassessment").trim());
                GoalsArea.append(pd.getString("hegoal").trim());
                OutcomesArea.append(pd.getString("heoutcome").trim());
                InterventArea.append(pd.getString("heintervention").trim());

                // The logic reports problems in an Error column of the same row; a non-empty value
                // is shown after the defaults are already appended.
                String Error = StringUtil.scrub(pd.getString("Error"));
                if (!Error.equals("")) {
                    JOptionPane.showMessageDialog(this, Error);
                }
            } else {
                // No row back means no defaults exist for that name, and the areas stay as they
                // were.
                JOptionPane.showMessageDialog(this, "The logic returned an empty data set when trying to load the default data for the " + PlanName + " IHP plan.");
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error loading the selected plan type's default data: " + e.getLocalizedMessage());
            e.printStackTrace();
        }
    }

    /**
     * Produces one row with columns Form and Plan, each holding a two-column element/item table
     * that names a database column and its value, read from the registered widgets and the
     * procedure grid.
     */
    public PamsData gatherSaveData() {
        PamsData saveData = new PamsData();
        PamsData FormData = new PamsData();
        PamsData planData = new PamsData();
        Vector head = new Vector();
        Vector data = new Vector();
        head.addElement("element");
        head.addElement("item");
        Vector row = new Vector();
        row.addElement("recnum");
        // The form's first row is always recnum: the current form's key, or "0" when the student
        // has no forms.
        if (CurrentStudent.HealthForms.size() > 0) {
            row.addElement(CurrentStudent.CurrentHealthForm.get("recnum"));
        } else {
            row.addElement("0");
        }
        data.add(row.clone());

        // Every registered cover form widget adds one row, named by the column it was registered
        // under.
        Iterator iter = registerData.entrySet().iterator();
        while (iter.hasNext()) {
            row = new Vector();
            Map.Entry entry = (Map.Entry) iter.next();
            Object obj = entry.getKey();
            String itemdata = "";
            String element = (String) entry.getValue();
            System.out.println("element: " + element);

            // Boxes and radio buttons become "true" or "false"; JRadioButton is not a JCheckBox
            // subclass, so it needs its own branch.
            if (obj instanceof JCheckBox) {
                if (((JCheckBox) obj).isSelected()) {
                    itemdata = "true";
                } else {
                    itemdata = "false";
                }
            }
            // Combos save the text of their selected item.
            if (obj instanceof JComboBox) {
                itemdata = StringUtil.scrub(((JComboBox) obj).getSelectedItem().toString());
            }
            if (obj instanceof JTextArea) {
                itemdata = StringUtil.scrub(((JTextArea) obj).getText());
            }
            if (obj instanceof JTextField) {
                itemdata = StringUtil.scrub(((JTextField) obj).getText());
            }
            if (obj instanceof JRadioButton) {
                if (((JRadioButton) obj).isSelected()) {
                    itemdata = "true";
                } else {
                    itemdata = "false";
                }
            }
            row.addElement(element);
            row.addElement(itemdata);
            data.addElement(row.clone());
        }
        // gather the procedure table data
        for (int i = 0; i < ProcedureTable.getRowCount(); i++) {
            // Each grid row yields five items named by column title and row number, skipping the D
            // column at index 0; for example the Administered By cell of the third row is saved as
            // hfadminister3 and its Provided/Maintained By cell as hfmaintain3.
            String element = "";
            String itemdata = "";
            for (int a = 1; a < ProcedureTable.getColumnCount(); a++) {
                row = new Vector();
                String name = ProcedureTable.getColumnName(a).trim();
                if (name.contains("Procedure")) {
                    element = "hfprocedure" + (i + 1);
                }
                if (name.contains("Administer")) {
                    element = "hfadminister" + (i + 1);
                }
                if (name.contains("Equip")) {
                    element = "hfequipment" + (i + 1);
                }
                if (name.contains("Maintain")) {
                    element = "hfmaintain" + (i + 1);
                }
                if (name.contains("Authorize")) {
                    element = "hfauthorize" + (i + 1);
                }
                // Reads through the table's model, which is the sorter, using the model column
                // index a.
                itemdata = StringUtil.scrub(ProcedureTable.getModel().getValueAt(i, a).toString());
                if (!element.equals("")) {
                    row.addElement(element);
                    row.addElement(itemdata);
                    data.addElement(row.clone());
                }
            }
        }
        // The form table is complete here; the same head vector is reused for the plan table.
        FormData.set_HEADER(head);
        FormData.set_ROWS((Vector) data.clone());
        // data and row start over for the plan table; without any plan the plan table carries no
        // rows at all, not even a recnum.
        data = new Vector();
        row = new Vector();
        // set the Recnum for the plan
        if (CurrentStudent.HealthPlans.size() > 0) {

            row.addElement("recnum");
            row.addElement(CurrentStudent.CurrentHealthPlan.get("recnum"));
            data.add(row.clone());

            try {
                if (jcmbbxIHPPlan.getComponentCount() > 0) {
                    String plan = "";
                    try {
                        // The plan type is the text before the first " - ", so an item shown as "X
                        // - start - end" yields "X"; text without the separator is used whole.
                        plan = StringUtil.scrub(jcmbbxIHPPlan.getSelectedItem().toString());
                        if (plan.contains(" - ")) {
                            plan = StringUtil.scrub(plan.substring(0, plan.indexOf(" - ")));
                        }
                    } catch (Exception e) {
                        plan = "";
                    }
                    // An empty or unreadable selection leaves the plan table with only its recnum
                    // row.
                    if (!plan.equals("")) {
                        iter = registerPlanData.entrySet().iterator();
                        while (iter.hasNext()) {
                            row = new Vector();
                            Map.Entry entry = (Map.Entry) iter.next();
                            Object obj = entry.getKey();
                            String itemdata = "";
                            String element = (String) entry.getValue();
                            System.out.println("element: " + element);

                            if (obj instanceof JCheckBox) {
                                if (((JCheckBox) obj).isSelected()) {
                                    itemdata = "true";
                                } else {
                                    itemdata = "false";
                                }
                            }
                            if (obj instanceof JComboBox) {
                                itemdata = StringUtil.scrub(((JComboBox) obj).getSelectedItem().toString());

                                // The plan selector is itself registered as hpplantype, so its
                                // value gets the same trimming and only the type name is saved.
                                if (obj.equals(jcmbbxIHPPlan)) {
                                    if (itemdata.contains(" - ")) {
                                        itemdata = StringUtil.scrub(itemdata.substring(0, itemdata.indexOf(" - ")));
                                    }
                                    System.out.println("selected plan = " + jcmbbxIHPPlan.getSelectedItem().toString());
                                }
                            }
                            if (obj instanceof JTextArea) {
                                itemdata = StringUtil.scrub(((JTextArea) obj).getText());
                            }
                            if (obj instanceof JTextField) {
                                itemdata = StringUtil.scrub(((JTextField) obj).getText());
                            }
                            if (obj instanceof JRadioButton) {
                                if (((JRadioButton) obj).isSelected()) {
                                    itemdata = "true";
                                } else {
                                    itemdata = "false";
                                }
                            }
                            row.addElement(element);
                            row.addElement(itemdata);
                            data.addElement(row.clone());
                        }

                        // The type code is looked up from the trimmed name in AllPlans; an unknown
                        // name stores an empty code.
                        row = new Vector();
                        row.addElement("hpplantypecode");
                        row.addElement(GetPlanTypeCode(StringUtil.scrub(plan)));
                        data.addElement(row.clone());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Both tables share the head vector with columns element and item.
        planData.set_HEADER(head);
        planData.set_ROWS((Vector) data.clone());
        try {
            Vector saveHead = new Vector();
            saveHead.addElement("Form");
            saveHead.addElement("Plan");

            Vector row2 = new Vector();
            row2.addElement(FormData);
            row2.addElement(planData);
            saveData.set_HEADER(saveHead);
            saveData.addRow(row2);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error" + e.getMessage());
        }
        return saveData;
    }

    /**
     * Builds one row with columns cover and plan for printing: a one-row cover table of sixteen
     * values and a one-row plan table of the five care plan texts.
     */
    public PamsData gatherPrintData() {
        PamsData pd = new PamsData();
        Vector head = new Vector();
        head.addElement("cover");
        head.addElement("plan");
        Vector data = new Vector();
        try {

            PamsData coverPD = new PamsData();
            Vector coverHead = new Vector();
            Vector coverData = new Vector();
            PamsData planPD = new PamsData();
            Vector planHead = new Vector();
            Vector planData = new Vector();
            Vector row = new Vector();

            // Values are appended to row below in this exact header order, sixteen in all and
            // ending with the procedure grid; adding a column means adding its value at the
            // matching place.
            coverHead.addElement("History");
            coverHead.addElement("modification");	// includes a description of the see iep / 504 checkboxes
            coverHead.addElement("supplier");
            coverHead.addElement("emergency");
            coverHead.addElement("social");
            coverHead.addElement("participation");
            coverHead.addElement("transportation");
            coverHead.addElement("allergy");
            coverHead.addElement("medication");
            coverHead.addElement("diet");
            coverHead.addElement("selfcare");
            coverHead.addElement("safety");
            coverHead.addElement("activity");
            coverHead.addElement("Start");
            coverHead.addElement("End");
            coverHead.addElement("Table");
            row.addElement(StringUtil.scrub(NotesArea.getText()));

            // IEP and 504 checks become leading notes; with both checked and modification text T
            // the value reads "See IEP.  See 504.  T".
            String mods = "";
            if (seeIEPCB.isSelected()) {
                mods += "See IEP.  ";
            }
            if (see504CB.isSelected()) {
                mods += "See 504.  ";
            }
            mods += StringUtil.scrub(ModificationArea.getText());
            row.addElement(StringUtil.scrub(mods));
            row.addElement(StringUtil.scrub(SuppliesA.getSelectedItem().toString()));

            // Yes when the box is checked or the student already has any emergency plan; the null
            // test lets printing run before a student is loaded.
            String tempE = "No";
            if (EmergencyPlanCB.isSelected() || null != CurrentStudent && (CurrentStudent.EmergencyPlans.size() > 0)) {
                tempE = "Yes";
            }
            row.addElement(StringUtil.scrub(tempE));
            row.addElement(StringUtil.scrub(SocialArea.getText()));

            String tempStu = "No";
            if (StuParticipationCB.isSelected()) {
                tempStu = "Yes";
            }
            row.addElement(StringUtil.scrub(tempStu));
            // Combo choice and explanation are joined with " : ", giving for example "Regular Bus
            // : " followed by the transport text.
            row.addElement(StringUtil.scrub(TransportType.getSelectedItem().toString() + " : " + StringUtil.scrub(TransportArea.getText())));

            String TempAller = "No";
            if (AllergyYes.isSelected()) {
                TempAller = "Yes";
            }
            row.addElement(StringUtil.scrub(TempAller + " : " + StringUtil.scrub(AllergyArea.getText())));
            row.addElement(StringUtil.scrub(MedicationArea.getText()));
            row.addElement(StringUtil.scrub(DietType.getSelectedItem().toString() + " : " + StringUtil.scrub(DietArea.getText())));
            row.addElement(StringUtil.scrub(SelfCareArea.getText()));

            // Each checked safety box adds its own prefix ahead of the description, in the order
            // standard, district, special.
            String safety = "";
            if (StandardSafety.isSelected()) {
                safety += "Standard Safety Precautions: ";
            }
            if (DistrictSafety.isSelected()) {
                safety += "Standard District Emergency Plan: ";
            }
            if (SpecialSafety.isSelected()) {
                safety += "Special Precautions: ";
            }
            row.addElement(StringUtil.scrub(safety + StringUtil.scrub(SafetyArea.getText())));
            row.addElement(StringUtil.scrub(ActivityType.getSelectedItem().toString() + " : " + StringUtil.scrub(ActivityArea.getText())));
            row.addElement(StringUtil.scrub(hfihpStartDate.getText()));
            row.addElement(StringUtil.scrub(hfihpEndDate.getText()));

            Vector tmphead = new Vector();
            tmphead.addElement("procedure");
            tmphead.addElement("administer");
            tmphead.addElement("equipment");
            tmphead.addElement("maintain");
            tmphead.addElement("authorize");

            // The grid is copied into a new table whose columns are named procedure through
            // authorize, and that table's model is wrapped as a JRTableModelDataSource for the
            // report.
            row.addElement(new JRTableModelDataSource(new JTable(getTableData(), tmphead).getModel()));

            coverData.addElement(row.clone());
            coverPD.set_HEADER(coverHead);
            coverPD.set_ROWS(coverData);

            row = new Vector();
            planHead.addElement("Assessment");
            planHead.addElement("Diagnosis");
            planHead.addElement("Goals");
            planHead.addElement("Interventions");
            planHead.addElement("Outcomes");
            String tempPlanName = StringUtil.scrub((String) jcmbbxIHPPlan.getSelectedItem());
            row.addElement(StringUtil.scrub(AssessArea.getText()));
            row.addElement(StringUtil.scrub(DiagnosArea.getText()));
            row.addElement(StringUtil.scrub(GoalsArea.getText()));
            row.addElement(StringUtil.scrub(InterventArea.getText()));
            row.addElement(StringUtil.scrub(OutcomesArea.getText()));
            planData.addElement(row.clone());
            planPD.set_HEADER(planHead);
            planPD.set_ROWS(planData);
            row = new Vector();
            row.addElement(coverPD);
            row.addElement(planPD);
            data.addElement(row.clone());
        } catch (Exception e) {
            e.printStackTrace();
        }
        pd.set_HEADER(head);
        pd.set_ROWS(data);
        return pd;
    }

    /**
     * Copies the eight rows and columns 1 to 5 of the procedure grid as strings, leaving out the D
     * column.
     */
    private Vector getTableData() {
        Vector data = new Vector();

        for (int i = 0; i < 8; i++) {
            Vector row = new Vector();
            for (int a = 1; a < 6; a++) {
                row.addElement(StringUtil.scrub(ProcedureTable.getValueAt(i, a).toString()));
            }
            data.addElement(row.clone());
        }
        return data;
    }

    /**
     * Finds the plan row whose composed text "type - start - end | recnum" equals plan, records
     * its recnum in PlanRecnum, and loads that plan's record into the care plan widgets.
     */
    private void loadplan(PamsData planData, String plan) {
        try {
            System.out.println(" loading plan details - " + plan + " from planData of this many headers " + planData.getHeaderCount());

            String recnum = "";
            // first() tests for rows and beforeFirst rewinds so the loop can see every row,
            // stopping at the first match.
            if (planData.first()) {
                planData.beforeFirst();
                while (planData.next()) {
                    String test = StringUtil.scrub(planData.getString("hpplantype")) + " - "
                            + StringUtil.scrub(planData.getString("hpstartdate")) + " - "
                            + StringUtil.scrub(planData.getString("hpenddate")) + " | "
                            + StringUtil.scrub(planData.getString("recnum"));
                    System.out.println(" working on a plan - " + test);
                    if (test.equals(plan)) {
                        System.out.println(" found a match ");
                        PlanRecnum = StringUtil.scrub(planData.getString("recnum"));
                        recnum = PlanRecnum;
                        break;
                    }
                }
            }
            // An empty recnum means no row matched, and the widgets are left unchanged.
            if (!recnum.equals("")) {
                HashMap Map = new HashMap();
                StuData.first();

                Map.put("recnum", recnum);

                // Loads the full plan record by recnum and copies it into the widgets only if a
                // row came back.
                PamsData result = webHealthSystemLogic.LoadHealthPlan(master.getConnection(),Map,master.getSA());

                if (result.first()) {
                    loadPlanData(result);

                } else {
                    System.out.println(" no plan returned");
                }
            } else {
                System.out.println(" bad plan recnum");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the cover form widgets from the first row of a PamsData result; a flag counts as set
     * only for the exact text "true", which matches what gatherSaveData writes.
     */
    private void loadfields(PamsData FormData) {
        try {
            if (FormData.first()) {
                System.out.println(" found a form to load ");
                FormRecnum = StringUtil.scrub(FormData.getString("recnum"));
                NotesArea.setText(StringUtil.scrub(FormData.getString("hfhistory")));
                ModificationArea.setText(StringUtil.scrub(FormData.getString("hfmodification")));
                if (StringUtil.scrub(FormData.getString("hfcheckiep")).equals("true")) {
                    seeIEPCB.setSelected(true);
                    seeIEPCB.setForeground(butter);
                } else {
                    seeIEPCB.setSelected(false);
                    seeIEPCB.setForeground(black);
                }
                if (StringUtil.scrub(FormData.getString("hfcheck504")).equals("true")) {
                    see504CB.setSelected(true);
                    see504CB.setForeground(butter);
                } else {
                    see504CB.setSelected(false);
                    see504CB.setForeground(black);
                }
                SuppliesA.setSelectedItem(StringUtil.scrub(FormData.getString("hfsuppliesprovider")));
                SocialArea.setText(StringUtil.scrub(FormData.getString("hfsocial")));
                TransportType.setSelectedItem(StringUtil.scrub(FormData.getString("hftransportationtype")));
                TransportArea.setText(StringUtil.scrub(FormData.getString("hftransportationneeds")));
                MedicationArea.setText(StringUtil.scrub(FormData.getString("hfmedication")));
                DietType.setSelectedItem(StringUtil.scrub(FormData.getString("hfdiettype")));
                DietArea.setText(StringUtil.scrub(FormData.getString("hfdiet")));
                if (StringUtil.scrub(FormData.getString("hfstuparticipation")).equals("true")) {
                    StuParticipationCB.setSelected(true);
                    StuParticipationCB.setForeground(butter);
                } else {
                    StuParticipationCB.setSelected(false);
                    StuParticipationCB.setForeground(black);
                }
                // The two allergy buttons are grouped, so selecting one clears the other; both are
                // recolored to match.
                if (StringUtil.scrub(FormData.getString("hfallergiesy")).equals("true")) {
                    AllergyYes.setSelected(true);
                    AllergyNo.setForeground(black);
                    AllergyYes.setForeground(butter);
                } else {
                    AllergyNo.setSelected(true);
                    AllergyNo.setForeground(butter);
                    AllergyYes.setForeground(black);
                }
                AllergyArea.setText(StringUtil.scrub(FormData.getString("hfallergiesdescription")));
                SelfCareArea.setText(StringUtil.scrub(FormData.getString("hfselfcareskill")));
                ActivityType.setSelectedItem(StringUtil.scrub(FormData.getString("hfactivitylevel")));
                ActivityArea.setText(StringUtil.scrub(FormData.getString("hfactivityleveldescription")));
                if (StringUtil.scrub(FormData.getString("hfsafetymeasure1")).equals("true")) {
                    StandardSafety.setSelected(true);
                    StandardSafety.setForeground(butter);
                } else {
                    StandardSafety.setSelected(false);
                    StandardSafety.setForeground(black);
                }
                if (StringUtil.scrub(FormData.getString("hfsafetymeasure2")).equals("true")) {
                    DistrictSafety.setSelected(true);
                    DistrictSafety.setForeground(butter);
                } else {
                    DistrictSafety.setSelected(false);
                    DistrictSafety.setForeground(black);
                }
                if (StringUtil.scrub(FormData.getString("hfsafetymeasure3")).equals("true")) {
                    SpecialSafety.setSelected(true);
                    SpecialSafety.setForeground(butter);
                } else {
                    SpecialSafety.setSelected(false);
                    SpecialSafety.setForeground(black);
                }
                SafetyArea.setText(StringUtil.scrub(FormData.getString("hfsafetymeasuredescription")));

                // Rebuilds each row's five column names the same way gatherSaveData does and
                // writes the stored values into rows 0 to 7.
                for (int i = 0; i < 8; i++) {
                    String element = "";
                    String itemdata = "";
                    for (int a = 1; a < 6; a++) {
                        String name = ProcedureTable.getColumnName(a).trim();
                        if (name.contains("Procedure")) {
                            element = "hfprocedure" + (i + 1);
                        }
                        if (name.contains("Administer")) {
                            element = "hfadminister" + (i + 1);
                        }
                        if (name.contains("Equip")) {
                            element = "hfequipment" + (i + 1);
                        }
                        if (name.contains("Maintain")) {
                            element = "hfmaintain" + (i + 1);
                        }
                        if (name.contains("Authorize")) {
                            element = "hfauthorize" + (i + 1);
                        }
                        ProcedureTable.getModel().setValueAt(StringUtil.scrub(FormData.getString(element)), i, a);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the plan dates and five texts from the first row of a loaded plan into the care plan
     * widgets.
     */
    private void loadPlanData(PamsData pData) {
        try {
            if (pData.first()) {
                effectiveDateField.setText(StringUtil.scrub(pData.getString("hpstartdate")));
                nextEffectiveDateField.setText(StringUtil.scrub(pData.getString("hpenddate")));
                AssessArea.setText(StringUtil.scrub(pData.getString("hpassessment")));
                DiagnosArea.setText(StringUtil.scrub(pData.getString("hpdiagnosis")));
                GoalsArea.setText(StringUtil.scrub(pData.getString("hpgoals")));
                InterventArea.setText(StringUtil.scrub(pData.getString("hpinterventions")));
                OutcomesArea.setText(StringUtil.scrub(pData.getString("hpoutcomes")));
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public void SetParent(heHealthSystem parent) {
        this._Parent = parent;
    }

    /**
     * Rebuilds the cover form selector from the student's forms; each loop pass makes that form
     * current and overwrites the date range, so the last form's dates remain until the first form
     * is selected and loaded.
     */
    private void PopulateCoverFormSelectionBox() {
        jcmbbxCoverForm.removeAllItems();
        for (int i = 0; i < CurrentStudent.HealthForms.size(); i++) {
            CurrentStudent.CurrentHealthForm = (heHealthForm) CurrentStudent.HealthForms.get(i);
            jcmbbxCoverForm.addItem(CurrentStudent.CurrentHealthForm.UniqueName);
            hfihpStartDate.setText(CurrentStudent.CurrentHealthForm.get("hfihpstartdate"));
            hfihpEndDate.setText(CurrentStudent.CurrentHealthForm.get("hfihpenddate"));
            
        }
        // Ending on index 0 makes the first form current and shown, whatever the loop left behind.
        if (( CurrentStudent.HealthForms.size() > 0 )) {
            CurrentStudent.CurrentHealthForm = (heHealthForm) CurrentStudent.HealthForms.get(0);
            jcmbbxCoverForm.setSelectedIndex(0);
            SetupCoverFormData();
        }
    }

    /**
     * Copies every cover form value from the current form object into the widgets and the
     * procedure grid; on this path a flag is set only when its stored value is "t", unlike the
     * "true" text loadfields expects.
     */
    private void SetupCoverFormData() {
        System.out.println("sidno = " + CurrentStudent.get("stsidno"));
        try {
            if (( CurrentStudent.HealthForms.size() > 0) ) {
                // Falls back to the first form when none is current.
                if (null == CurrentStudent.CurrentHealthForm) {
                    CurrentStudent.CurrentHealthForm = (heHealthForm) CurrentStudent.HealthForms.get(0);
                }
                FormRecnum = CurrentStudent.CurrentHealthForm.get("recnum");
        hfihpStartDate.setText(CurrentStudent.CurrentHealthForm.get("hfihpstartdate"));
        hfihpEndDate.setText(CurrentStudent.CurrentHealthForm.get("hfihpenddate"));
        System.out.println(" ihp = " + CurrentStudent.CurrentHealthForm.UniqueName );
                NotesArea.setText(CurrentStudent.CurrentHealthForm.get("hfhistory"));
                ModificationArea.setText(CurrentStudent.CurrentHealthForm.get("hfmodification"));
                if (CurrentStudent.CurrentHealthForm.get("hfcheckiep").equals("t")) {
                    seeIEPCB.setSelected(true);
                    seeIEPCB.setForeground(butter);
                } else {
                    seeIEPCB.setSelected(false);
                    seeIEPCB.setForeground(black);
                }
                if (CurrentStudent.CurrentHealthForm.get("hfcheck504").equals("t")) {
                    see504CB.setSelected(true);
                    see504CB.setForeground(butter);
                } else {
                    see504CB.setSelected(false);
                    see504CB.setForeground(black);
                }
                SuppliesA.setSelectedItem(CurrentStudent.CurrentHealthForm.get("hfsuppliesprovider"));
                SocialArea.setText(CurrentStudent.CurrentHealthForm.get("hfsocial"));
                TransportType.setSelectedItem(CurrentStudent.CurrentHealthForm.get("hftransportationtype"));
                TransportArea.setText(CurrentStudent.CurrentHealthForm.get("hftransportationneeds"));
                MedicationArea.setText(CurrentStudent.CurrentHealthForm.get("hfmedication"));
                DietType.setSelectedItem(CurrentStudent.CurrentHealthForm.get("hfdiettype"));
                DietArea.setText(CurrentStudent.CurrentHealthForm.get("hfdiet"));
                if (CurrentStudent.CurrentHealthForm.get("hfstuparticipation").equals("t")) {
                    StuParticipationCB.setSelected(true);
                    StuParticipationCB.setForeground(butter);
                } else {
                    StuParticipationCB.setSelected(false);
                    StuParticipationCB.setForeground(black);
                }
                if (CurrentStudent.CurrentHealthForm.get("hfallergiesy").equals("t")) {
                    AllergyYes.setSelected(true);
                    AllergyNo.setForeground(black);
                    AllergyYes.setForeground(butter);
                } else {
                    AllergyNo.setSelected(true);
                    AllergyNo.setForeground(butter);
                    AllergyYes.setForeground(black);
                }
                AllergyArea.setText(CurrentStudent.CurrentHealthForm.get("hfallergiesdescription"));
                SelfCareArea.setText(CurrentStudent.CurrentHealthForm.get("hfselfcareskill"));
                ActivityType.setSelectedItem(CurrentStudent.CurrentHealthForm.get("hfactivitylevel"));
                ActivityArea.setText(CurrentStudent.CurrentHealthForm.get("hfactivityleveldescription"));
                if (CurrentStudent.CurrentHealthForm.get("hfsafetymeasure1").equals("t")) {
                    StandardSafety.setSelected(true);
                    StandardSafety.setForeground(butter);
                } else {
                    StandardSafety.setSelected(false);
                    StandardSafety.setForeground(black);
                }
                if (CurrentStudent.CurrentHealthForm.get("hfsafetymeasure2").equals("t")) {
                    DistrictSafety.setSelected(true);
                    DistrictSafety.setForeground(butter);
                } else {
                    DistrictSafety.setSelected(false);
                    DistrictSafety.setForeground(black);
                }
                if (CurrentStudent.CurrentHealthForm.get("hfsafetymeasure3").equals("t")) {
                    SpecialSafety.setSelected(true);
                    SpecialSafety.setForeground(butter);
                } else {
                    SpecialSafety.setSelected(false);
                    SpecialSafety.setForeground(black);
                }
                SafetyArea.setText(CurrentStudent.CurrentHealthForm.get("hfsafetymeasuredescription"));

                // Uses the same row and column naming as gatherSaveData, hfprocedure1 through
                // hfauthorize8.
                for (int i = 0; i < 8; i++) {
                    String element = "";
                    for (int a = 1; a < 6; a++) {
                        String name = ProcedureTable.getColumnName(a).trim();
                        if (name.contains("Procedure")) {
                            element = "hfprocedure" + (i + 1);
                        }
                        if (name.contains("Administer")) {
                            element = "hfadminister" + (i + 1);
                        }
                        if (name.contains("Equip")) {
                            element = "hfequipment" + (i + 1);
                        }
                        if (name.contains("Maintain")) {
                            element = "hfmaintain" + (i + 1);
                        }
                        if (name.contains("Authorize")) {
                            element = "hfauthorize" + (i + 1);
                        }
                        ProcedureTable.getModel().setValueAt(CurrentStudent.CurrentHealthForm.get(element), i, a);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the plan selector from the student's plans, leaving startDate and endDate with the
     * last plan's dates, then selects the first plan or adds the "NO PLANS" placeholder.
     */
    final void PopulateHealthPlanSelectionBox() {
        jcmbbxIHPPlan.removeAllItems();
        for (int i = 0; i < CurrentStudent.HealthPlans.size(); i++) {
            CurrentStudent.CurrentHealthPlan = (heHealthPlan) CurrentStudent.HealthPlans.get(i);
            jcmbbxIHPPlan.addItem(CurrentStudent.CurrentHealthPlan.UniqueName);
            
        startDate.setText(CurrentStudent.CurrentHealthPlan.get("hpstartdate"));
        endDate.setText(CurrentStudent.CurrentHealthPlan.get("hpenddate"));        
        }

        // Selecting index 0 fires the selector's action listener, which loads that plan into the
        // care plan areas.
        if ((jcmbbxIHPPlan.getItemCount() > 0)) {
            CurrentStudent.CurrentHealthPlan = (heHealthPlan) CurrentStudent.HealthPlans.get(0);
            jcmbbxIHPPlan.setSelectedIndex(0);
        } else {

            // The listener checks item 0 for "NO PLANS" and ignores selections while this
            // placeholder shows.
            jcmbbxIHPPlan.addItem("NO PLANS");
        }


    }

    /**
     * Copies the current plan's dates and five texts into the care plan widgets, falling back to
     * the first plan when none is current; with no plans nothing changes.
     */
    private void SetupCarePlanData() {
        try {
            if (( CurrentStudent.HealthPlans.size() > 0 )) {
                if (null == CurrentStudent.CurrentHealthPlan) {
                    CurrentStudent.CurrentHealthPlan = (heHealthPlan) CurrentStudent.HealthPlans.get(0);
                }
                effectiveDateField.setText(StringUtil.scrub(CurrentStudent.CurrentHealthPlan.get("hpstartdate")));
                nextEffectiveDateField.setText(StringUtil.scrub(CurrentStudent.CurrentHealthPlan.get("hpenddate")));
                AssessArea.setText(StringUtil.scrub(CurrentStudent.CurrentHealthPlan.get("hpassessment")));
                DiagnosArea.setText(StringUtil.scrub(CurrentStudent.CurrentHealthPlan.get("hpdiagnosis")));
                GoalsArea.setText(StringUtil.scrub(CurrentStudent.CurrentHealthPlan.get("hpgoals")));
                InterventArea.setText(StringUtil.scrub(CurrentStudent.CurrentHealthPlan.get("hpinterventions")));
                OutcomesArea.setText(StringUtil.scrub(CurrentStudent.CurrentHealthPlan.get("hpoutcomes")));
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Entry point for a newly chosen student: clears the widgets, stores the student, enables
     * cloning only when the student has a care plan or an emergency plan, then loads everything
     * through SetData(pd).
     */
    public void SetData(PamsData pd, heStudent currentStudent) {
        setDefault();
        this.CurrentStudent = currentStudent;
        if (this.CurrentStudent.HealthPlans.size() < 1 && ((CurrentStudent.EmergencyPlans.size() < 1))) {
            btnCreateIHPFromExisting.setEnabled(false);
        } else {
            btnCreateIHPFromExisting.setEnabled(true);
        }
        if (( CurrentStudent.HealthPlans.size() > 0) ) {
            CurrentStudent.CurrentHealthPlan = (heHealthPlan) CurrentStudent.HealthPlans.get(CurrentStudent.HealthPlans.size() - 1);
        }
        SetData(pd);
    }

    /**
     * ******************************************************************
     * Tells the Tab to fill in all of its fields.
     * The cover form and the care plans are loaded for the student in pd.
     * ******************************************************************
     */
    public void SetData(PamsData pd) {

        // Only when no student is set yet is one built from the district, year, school and student
        // id of pd's first row; a failure returns with the widgets already cleared.
        if (null ==  this.CurrentStudent ) {
        // Create a student 
        try {
            if (pd.first()) {
                master.getConnection();
                // Columns are found by name and read from row 0 of pd.
                int distidx = pd.getColumnIndex("stdistrict");
                String dist = StringUtil.scrub(pd.getRow(0).get(distidx).toString());

                int yridx = pd.getColumnIndex("styear");
                String yr = StringUtil.scrub(pd.getRow(0).get(yridx).toString());
                int schidx = pd.getColumnIndex("stschool");
                String sch = StringUtil.scrub(pd.getRow(0).get(schidx).toString());
                int sididx = pd.getColumnIndex("stsidno");
                String sid = StringUtil.scrub(pd.getRow(0).get(sididx).toString());
                master.getSA();
                CurrentStudent = new heStudent(master.getConnection(), dist, yr, sch, sid, master.getSA());
            }
        } catch (Exception e) {
            System.out.println("failure trying to instantiate a student");
            return;
        }
    }
        
        // The first form and the first plan become current before the selectors are rebuilt.
        if (CurrentStudent.HealthForms.size() > 0 ) {
        CurrentStudent.CurrentHealthForm = (heHealthForm) CurrentStudent.HealthForms.get(0);
    }
        if (( CurrentStudent.HealthPlans.size() > 0 )) {
            CurrentStudent.CurrentHealthPlan = (heHealthPlan) CurrentStudent.HealthPlans.get(0);
        }
        try {
            System.out.println(" set the stu data");
            // Clears both keys and fetches the student's plans and cover form by year, district
            // and student id; the plan rows are kept in PlanData for deletion and counting.
            StuData = pd;
            PlanRecnum = "";
            FormRecnum = "";
            if (StuData.first()) {
                HashMap Map = new HashMap();
                Map.put("year", StringUtil.scrub(StuData.getObject("styear").toString()));
                Map.put("district", StringUtil.scrub(StuData.getObject("stdistrict").toString()));
                Map.put("sidno", StringUtil.scrub(StuData.getObject("stsidno").toString()));

                try {
                    PamsData result = webHealthSystemLogic.LoadIHPData(master.getConnection(),Map,master.getSA());
                    if (result.first()) {
                        // The result's plan and coverform columns each hold a nested table.
                        PlanData = (PamsData) result.getObject("plan");
                        PamsData formData = (PamsData) result.getObject("coverform");
                        loadfields(formData);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // The widgets are cleared once more and then refilled from CurrentStudent through the
        // selectors and the two setup methods, so what is shown comes from the student object.
        setDefault();
        PopulateHealthPlanSelectionBox();
        PopulateCoverFormSelectionBox();

        SetupCoverFormData();
        SetupCarePlanData();
    }

    /**
     * Rollover a Health Record to a new IHP for that student
     */
    private void Rollover_Requested(ActionEvent e) {
        // Follows the new plan dialog's pattern: modal, on top, with fresh startDate and endDate
        // fields defaulting to today and one year later.
        final javax.swing.JDialog USERDIALOG = new JDialog(this, "New IHP", false);
        USERDIALOG.setAlwaysOnTop(true);
        USERDIALOG.setModal(true);
        javax.swing.JPanel jp = new javax.swing.JPanel(new GridLayout(0, 2));
        int width = 575;
        jp.setBackground(panelbg);
        jp.add(new JLabel("Please set the dates "));
        jp.add(new JLabel("and choose which plans are to be cloned: "));

        jp.add(new JLabel("Beginning Date "));
        jp.add(new JLabel("Ending Date"));

        startDate = new JTextField(10);
        endDate = new JTextField(10);
        startDate.addMouseListener(this);
        startDate.setHorizontalAlignment(SwingConstants.CENTER);
        endDate.addMouseListener(this);
        endDate.setHorizontalAlignment(SwingConstants.CENTER);
        try {
            java.util.Date theDate = new java.util.Date();
            startDate.setText(displayf.format(theDate));
            int yy = theDate.getYear();
            java.util.Date theDate2 = theDate;
            theDate2.setYear(yy + 1);
            endDate.setText(displayf.format(theDate2));
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        jp.add(startDate);
        jp.add(endDate);

        jp.add(new JLabel("Include these care plans"));
        jp.add(new JLabel("include these emergency plans"));

        // The check lists are built from the student's own lists, and the rollover code casts
        // their checked values back to heHealthPlan and heEmergencyPlan.
        cblHealthPlans = new JCheckBoxList(CurrentStudent.HealthPlans);
        String[] colNames = {"Name", "Date"};
        javax.swing.JScrollPane jspHealthPlans = new javax.swing.JScrollPane(cblHealthPlans);
        jspHealthPlans.setBackground(panelbg);
        jp.add(jspHealthPlans);
        cblEmergencyPlans = new JCheckBoxList(CurrentStudent.EmergencyPlans);
        javax.swing.JScrollPane jspEmergencyPlans = new javax.swing.JScrollPane(cblEmergencyPlans);
        jspEmergencyPlans.setBackground(panelbg);
        jp.add(jspEmergencyPlans);

        JPanel userButtonPanel = new JPanel(new FlowLayout());
        userButtonPanel.setBackground(panelbg);
        UIButton userCancelButton = new UIButton("Cancel");
        userCancelButton.setBackground(panelbg);
        userCancelButton.setToolTipText("Cancel");
        userCancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                if (USERDIALOG != null) {
                    USERDIALOG.dispose();
                }
            }
        });
        UIButton userOkayButton = new UIButton("OK");
        userOkayButton.setBackground(panelbg);
        userOkayButton.setToolTipText("Okay");
        userOkayButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                // OK runs the rollover and closes the dialog whether or not validation passed; a
                // failed validation has already shown its messages.
                RolloverActionPerformed();
                USERDIALOG.dispose();
            }
        });
        userButtonPanel.add(userOkayButton);
        userButtonPanel.add(userCancelButton);

        javax.swing.JPanel jp1 = new javax.swing.JPanel();
        jp1.setBackground(panelbg);
        // Moving the buttons into jp1 and jp2 takes them out of userButtonPanel, since a component
        // has one parent, so they appear as the last grid row under the two lists.
        jp1.add(userOkayButton);
        jp.add(jp1);
        javax.swing.JPanel jp2 = new javax.swing.JPanel();
        jp2.setBackground(panelbg);
        jp2.add(userCancelButton);
        jp.add(jp2);
        javax.swing.JPanel main = new javax.swing.JPanel(new java.awt.BorderLayout());
        main.add(jp, java.awt.BorderLayout.CENTER);
        // get set to display the dialog
        USERDIALOG.getContentPane().add(main);
        Toolkit tk = Toolkit.getDefaultToolkit();
        int ScreenHeight = (int) tk.getScreenSize().getHeight();
        int ScreenWidth = (int) tk.getScreenSize().getWidth();

        // Half the screen in each direction, centered: on a 1920 by 1080 screen the dialog is 960
        // by 540 at 480, 270.
        USERDIALOG.setSize(ScreenWidth / 2, ScreenHeight / 2);
        USERDIALOG.setLocation((ScreenWidth / 2) - (USERDIALOG.getWidth() / 2), (ScreenHeight / 2) - (USERDIALOG.getHeight() / 2));
        USERDIALOG.setVisible(true);
    }

    /**
     * Runs a rollover in a fixed order: validate, copy the cover form, rebuild its selector, copy
     * the checked care plans, rebuild their selector, copy the checked emergency plans, save the
     * student and refresh the parent.
     */
    private void RolloverActionPerformed() {
        int numberOfErrors;
        // Check Header information
        numberOfErrors = ValidateRolloverSelections();
        // Do Rollover
        if (numberOfErrors > 0) {
            return;
        }
        // should create one record only
        RolloverCoverForms();
        PopulateCoverFormSelectionBox();
        RolloverHealthPlans();
        PopulateHealthPlanSelectionBox();
        RolloverEmergencyPlans();
        // Save writes the student's changed and added records; its result only selects which
        // message is shown.
        boolean success = CurrentStudent.Save();
        if (!success) {
            JOptionPane.showMessageDialog(this, "Record did NOT save correctly");
        } else {
            JOptionPane.showMessageDialog(this, "Record Saved");
        }
        // --- Refresh the data in the parent
        _Parent.refresh_actionPerformed();
    }

    /**
     * Works on the form chosen in the cover form selector and on requestedStartDate and
     * requestedEndDate, so ValidateRolloverSelections must run first and the selector's index must
     * still match HealthForms.
     */
    private void RolloverCoverForms() {
// the old cover form stays; a copy of it becomes the new cover form
heHealthForm heHealthForm = (heHealthForm) CurrentStudent.HealthForms.get(jcmbbxCoverForm.getSelectedIndex());
heHealthForm newHealthForm = heHealthForm.Copy();
// Set the newHealthForm's start and end date to the requested range
newHealthForm.set("hfihpstartdate", ymd.format(requestedStartDate.getTime()));
newHealthForm.set("hfihpenddate", ymd.format(requestedEndDate.getTime()));

// Mark the old form as changed
java.util.Date theDate = new java.util.Date();
heHealthForm.set("hfchangedate", ymd.format(theDate));
heHealthForm.set("hfchangewho", master.getSA().getUserName());

// Set the new form create date/who
newHealthForm.set("hfcreatedate", ymd.format(theDate));
newHealthForm.set("hfcreatewho", master.getSA().getUserName());

// End the old form at the requested start date
heHealthForm.set("hfihpenddate", ymd.format(requestedStartDate.getTime()));
// add it to the student
CurrentStudent.HealthForms.add(newHealthForm);
// and set the current cover form
CurrentStudent.CurrentHealthForm = newHealthForm;
    }

    /**
     * Copies each checked care plan onto the requested range as a new plan and stamps the old one
     * as changed by the current user.
     */
    private void RolloverHealthPlans() {
        for (int i = 0; i < cblHealthPlans.getCheckedValues().length; i++) {
            heHealthPlan heHealthPlan = (heHealthPlan) cblHealthPlans.getCheckedValues()[i];

            // The copy gets the requested range and today's date and user as its creator; the
            // original gets them as its last change.
            heHealthPlan newHealthPlan = heHealthPlan.Copy();
            // Set the newHealthPlan's key  to 0 so it will be recalculated at save time
            newHealthPlan.set("recnum", "0");
            // Set the newHealthPlan's start and end date to the requested range
            newHealthPlan.set("hpstartdate", ymd.format(requestedStartDate.getTime()));
            newHealthPlan.set("hpenddate", ymd.format(requestedEndDate.getTime()));

            java.util.Date theDate = new java.util.Date();
            heHealthPlan.set("hpchangedate", ymd.format(theDate));
            heHealthPlan.set("hpchangewho", master.getSA().getUserName());

            newHealthPlan.set("hpcreatedate", ymd.format(theDate));
            newHealthPlan.set("hpcreatewho", master.getSA().getUserName());

            // End the old plan at the requested start date if it runs past it
            try {
                // A parse failure leaves planEndDate from whatever parse ran last; an old plan
                // ending ten days after the requested start is cut back to end on that start,
                // while one ending before it is kept.
                planEndDate.setTime(ymd.parse(heHealthPlan.get("hpenddate")));
            } catch (Exception x) { }
            if (planEndDate.after(requestedStartDate)) {
                heHealthPlan.set("hpenddate", ymd.format(requestedStartDate.getTime()));
            }

            // add it to the student
            CurrentStudent.HealthPlans.add(newHealthPlan);
        }
    }

    /**
     * Follows the same steps as RolloverHealthPlans for checked emergency plans, using their
     * effective and expiry dates.
     */
    private void RolloverEmergencyPlans() {
        for (int i = 0; i < cblEmergencyPlans.getCheckedValues().length; i++) {
            heEmergencyPlan heEmergencyPlan = (heEmergencyPlan) cblEmergencyPlans.getCheckedValues()[i];
            heEmergencyPlan newEmergencyPlan = heEmergencyPlan.Copy();
            // Set the newEmergencyPlan's start and end date to the requested range
            newEmergencyPlan.set("emeffdate", ymd.format(requestedStartDate.getTime()));
            newEmergencyPlan.set("emexpiredate", ymd.format(requestedEndDate.getTime()));

            java.util.Date theDate = new java.util.Date();
            heEmergencyPlan.set("emchangedate", ymd.format(theDate));
            heEmergencyPlan.set("emchangewho", master.getSA().getUserName());

            newEmergencyPlan.set("emcreatedate", ymd.format(theDate));
            newEmergencyPlan.set("emcreatewho", master.getSA().getUserName());

            // End the old plan at the requested start date if it runs past it
            try {
                // Same cut-back rule as for care plans, applied to the expiry date.
                planEndDate.setTime(ymd.parse(heEmergencyPlan.get("emexpiredate")));
            } catch (Exception x) { }
            if (planEndDate.after(requestedStartDate)) {
                heEmergencyPlan.set("emexpiredate", ymd.format(requestedStartDate.getTime()));
            }
            // add it to the student
            CurrentStudent.EmergencyPlans.add(newEmergencyPlan);
        }


    }

    /**
     * Parses the dialog dates into the requested calendars and adds one error each for unreadable
     * dates, a start after the end, and no checked plans, plus the counts from both plan
     * validators; each error shows its own message.
     */
    private int ValidateRolloverSelections() throws HeadlessException {
        int numberOfErrors = 0;
        // check the dates first
        try {
            // On a parse failure the calendars keep their earlier values, which the checks below
            // still use.
            requestedStartDate.setTime(displayf.parse(startDate.getText().toString()));
            requestedEndDate.setTime(displayf.parse(endDate.getText().toString()));
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this,
                    "new date range has invalid data");
            numberOfErrors++;
        }
        // Equal start and end dates pass; only a start strictly after the end is an error.
        if (requestedStartDate.after(requestedEndDate)) {
            JOptionPane.showMessageDialog(this,
                    "new start date is after new end date");
            numberOfErrors++;
        }
        // At least one care plan or emergency plan must be checked.
        if (cblHealthPlans.getCheckedValues().length == 0 && cblEmergencyPlans.getCheckedValues().length == 0) {
            JOptionPane.showMessageDialog(this,
                    "You did not select any plans");
            numberOfErrors++;
        }
        // check that every plan individually fits the requested start and end date
        // check that no two or more of the same plan type is selected
        numberOfErrors += ValidateRolloverHealthPlanSelections(requestedStartDate, requestedEndDate);
        // Both validators run even after earlier errors, so every problem is shown in one pass.
        numberOfErrors += ValidateRolloverEmergencyPlanSelections(requestedStartDate, requestedEndDate);
        return numberOfErrors;
    }

    /**
     * Counts problems with the checked emergency plans: each one's stored dates, its fit with the
     * requested range, and duplicate names among them.
     */
    private int ValidateRolloverEmergencyPlanSelections(GregorianCalendar requestedStartDate, GregorianCalendar requestedEndDate) throws HeadlessException {
        int numberOfErrors = 0;
        // With plans present but none checked the user must confirm; only an explicit No counts as
        // an error, so closing the prompt lets the rollover go on.
        if (cblEmergencyPlans.getCheckedValues().length == 0 && CurrentStudent.EmergencyPlans.size() > 0) {
            int n = JOptionPane.showConfirmDialog(this,
                    "You didn't select an Emergency Plan even though there are plans.  Is this what you intended?",
                    "Possible Error",
                    JOptionPane.YES_NO_OPTION);
            if (n == JOptionPane.NO_OPTION) {
                numberOfErrors++;
            }
        }
        for (int i = 0; i < cblEmergencyPlans.getCheckedValues().length; i++) {
            heEmergencyPlan eachPlan = (heEmergencyPlan) cblEmergencyPlans.getCheckedValues()[i];
            try {
                // Stored emergency dates are read with ymd, year first, unlike the dialog's
                // month/day/year dates.
                planStartDate.setTime(ymd.parse(eachPlan.get("emeffdate")));
                planEndDate.setTime(ymd.parse(eachPlan.get("emexpiredate")));
            } catch (Exception e) {
                JOptionPane.showMessageDialog(this,
                        "selected emergency plan has invalid dates\nPlease correct it and retry.\n" + eachPlan.UniqueName);
                // Unreadable dates are replaced by the requested start for both ends, so the range
                // checks below all pass and only the duplicate check can add more errors for this
                // plan.
                planStartDate.setTime(requestedStartDate.getTime());
                planEndDate.setTime(requestedStartDate.getTime());
                numberOfErrors++;
            }
            if (planStartDate.after(planEndDate)) {
                JOptionPane.showMessageDialog(this,
                        "selected emergency plan date range is invalid \nPlease correct it and retry.\n" + eachPlan.UniqueName);
                numberOfErrors++;
            }
            // Flags a plan whose range strictly contains the requested range; for a plan from the
            // 1st to the 30th, a request from the 5th to the 20th is flagged.
            if (requestedStartDate.after(planStartDate) && requestedEndDate.before(planEndDate)) {
                JOptionPane.showMessageDialog(this,
                        "selected emergency plan exceeds requested dates " + eachPlan.UniqueName);
                numberOfErrors++;
            }
            // A plan that begins after the requested start is flagged.
            if (planStartDate.after(requestedStartDate)) {
                JOptionPane.showMessageDialog(this,
                        "selected emergency plan starts later than requested start date " + eachPlan.UniqueName);
                numberOfErrors++;
            }
            // Every ordered pair is checked, so two checked plans with the same name, ignoring
            // case, add two errors and show two messages.
            for (int j = 0; j < cblEmergencyPlans.getCheckedValues().length; j++) {
                if (i != j) {
                    heEmergencyPlan allOtherPlans = (heEmergencyPlan) cblEmergencyPlans.getCheckedValues()[j];
                    if (eachPlan.Name.equalsIgnoreCase(allOtherPlans.Name)) {
                        JOptionPane.showMessageDialog(this,
                                "you have selected multiple " + eachPlan.Name + " emergency plans.");

                        numberOfErrors++;
                    }
                }
            }
        }
        return numberOfErrors;
    }

    /**
     * Applies the emergency plan validator's checks to the checked care plans and their start and
     * end dates.
     */
    private int ValidateRolloverHealthPlanSelections(GregorianCalendar requestedStartDate, GregorianCalendar requestedEndDate) throws HeadlessException {
        int numberOfErrors = 0;
        // Only an explicit No counts as an error here too.
        if (cblHealthPlans.getCheckedValues().length == 0 && CurrentStudent.HealthPlans.size() > 0) {
            int n = JOptionPane.showConfirmDialog(this,
                    "You didn't select a Care Plan even though there are plans.  Is this what you intended?",
                    "Possible Error",
                    JOptionPane.YES_NO_OPTION);
            if (n == JOptionPane.NO_OPTION) {
                numberOfErrors++;
            }
        }
        for (int i = 0; i < cblHealthPlans.getCheckedValues().length; i++) {
            heHealthPlan eachPlan = (heHealthPlan) cblHealthPlans.getCheckedValues()[i];
            try {
                // Stored care plan dates are read with ymd, year first.
                planStartDate.setTime(ymd.parse(eachPlan.get("hpstartdate")));
                planEndDate.setTime(ymd.parse(eachPlan.get("hpenddate")));
            } catch (Exception e) {
                JOptionPane.showMessageDialog(this,
                        "selected care plan has invalid dates\nPlease correct it and retry.\n" + eachPlan.UniqueName);
                planStartDate.setTime(requestedStartDate.getTime());
                planEndDate.setTime(requestedStartDate.getTime());
                numberOfErrors++;
            }
            if (planStartDate.after(planEndDate)) {
                JOptionPane.showMessageDialog(this,
                        "selected care plan date range is invalid \nPlease correct it and retry.\n" + eachPlan.UniqueName);
                numberOfErrors++;
            }
            if (requestedStartDate.after(planStartDate) && requestedEndDate.before(planEndDate)) {
                JOptionPane.showMessageDialog(this,
                        "selected care plan exceeds requested dates " + eachPlan.UniqueName);
                numberOfErrors++;
            }
            if (planStartDate.after(requestedStartDate)) {
                JOptionPane.showMessageDialog(this,
                        "selected care plan starts later than requested start date " + eachPlan.UniqueName);
                numberOfErrors++;
            }
            for (int j = 0; j < cblHealthPlans.getCheckedValues().length; j++) {
                if (i != j) {
                    heHealthPlan allOtherPlans = (heHealthPlan) cblHealthPlans.getCheckedValues()[j];
                    if (eachPlan.Name.equalsIgnoreCase(allOtherPlans.Name)) {
                        JOptionPane.showMessageDialog(this,
                                "you have selected multiple " + eachPlan.Name + " care plans.");

                        numberOfErrors++;
                    }
                }
            }
        }
        return numberOfErrors;
    }

    /**
     * True while no stored plan is selected.
     */
    public boolean isNewHealthPlan() {
        if (PlanRecnum.equals("")) {
            return true;
        }
        return false;
    }

    /**
     * Key of the current plan, else of the first plan, else an empty string; CurrentStudent must
     * already be set.
     */
    public String getHealthPlanrecnum() {
        if (null == CurrentStudent.CurrentHealthPlan) {
            if (CurrentStudent.HealthPlans.size() > 0) {
                return ((heHealthPlan) CurrentStudent.HealthPlans.get(0)).get("recnum");
            } else {
                return "";
            }
        }
        return CurrentStudent.CurrentHealthPlan.get("recnum");
    }

    /**
     * Same fallback for cover forms: current form, then first form, then an empty string.
     */
    public String getHealthFormrecnum() {
        if (null == CurrentStudent.CurrentHealthForm) {
            if (CurrentStudent.HealthForms.size() > 0) {
                return ((heHealthForm) CurrentStudent.HealthForms.get(0)).get("recnum");
            } else {
                return "";
            }
        }
        return CurrentStudent.CurrentHealthForm.get("recnum");
    }

    /**
     * Creates an empty spacer panel for the sides of a section.
     */
    private JPanel CreateEastWest() {
        FlowLayout Flow2 = new FlowLayout(); // Creates the format with Flowlayout
        Flow2.setAlignment(FlowLayout.LEFT);
        Flow2.setHgap(8);

        // A new panel each call, since one panel cannot be placed on two sides at once.
        JPanel PanelW = new JPanel();
        PanelW.setBackground(panelbg);
        PanelW.setLayout(Flow2);

        return PanelW;
    }

    /**
     * Puts every widget in its blank state; StandardSafety and AllergyNo start selected and are
     * drawn red, and the plan selector gets the "NO PLANS:" placeholder.
     */
    public void setDefault() {
        System.out.println(" set the IHP default");
        // The placeholder keeps the selector's listener from loading a plan until the selector is
        // rebuilt.
        jcmbbxIHPPlan.removeAllItems();
        jcmbbxIHPPlan.addItem("NO PLANS:");
        jcmbbxCoverForm.removeAllItems();

        PlanRecnum = "";
        FormRecnum = "";

        // Defaults for the type combos come from their lists: Parent, Specialed Bus, Regular and
        // Ambulatory.
        SuppliesA.setSelectedItem("Parent");
        TransportType.setSelectedItem("Specialed Bus");
        DietType.setSelectedItem("Regular");
        ActivityType.setSelectedItem("Ambulatory");
        // Default choices are drawn red rather than butter until the user clicks them.
        StandardSafety.setSelected(true);
        StandardSafety.setForeground(Color.red);
        effectiveDateField.setText("");
        nextEffectiveDateField.setText("");
        NotesArea.setText("");
        ModificationArea.setText("");
        seeIEPCB.setSelected(false);
        seeIEPCB.setForeground(Color.black);
        see504CB.setSelected(false);
        see504CB.setForeground(Color.black);
        SocialArea.setText("");
        TransportArea.setText("");
        MedicationArea.setText("");
        DietArea.setText("");
        StuParticipationCB.setSelected(false);
        StuParticipationCB.setForeground(Color.black);
        SelfCareArea.setText("");
        ActivityArea.setText("");
        DistrictSafety.setSelected(false);
        DistrictSafety.setForeground(Color.black);
        SpecialSafety.setSelected(false);
        SpecialSafety.setForeground(Color.black);
        AllergyYes.setSelected(false);
        AllergyYes.setForeground(Color.black);
        AllergyNo.setSelected(true);
        AllergyNo.setForeground(Color.red);
        AllergyArea.setText("");
        SafetyArea.setText("");
        AssessArea.setText("");
        DiagnosArea.setText("");
        GoalsArea.setText("");
        InterventArea.setText("");
        OutcomesArea.setText("");

        // Blanks columns 1 to 5 of all eight rows, so the procedure grid must already exist.
        for (int i = 0; i < 8; i++) {
            for (int a = 1; a < 6; a++) {
                ProcedureTable.getModel().setValueAt("", i, a);
            }
        }
        ProcedureTable.repaint();
    }

    /**
     * On failure AllPlans keeps its earlier contents, at first an empty table, and the new plan
     * dialog then offers a single empty type.
     */
    private void LoadPlanTypes() {
        try {
            AllPlans = webHealthSystemLogic.LoadIHPTypes(master.getConnection(),new HashMap(),master.getSA());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the code of the first plan type whose description equals name, or an empty string
     * when none does or the read fails.
     */
    private String GetPlanTypeCode(String name) {
        String code = "";
        try {
            if (AllPlans.first()) {
                AllPlans.beforeFirst();
                while (AllPlans.next()) {
                    String tem = StringUtil.scrub(AllPlans.getString("description"));
                    if (tem.equals(name)) {
                        code = StringUtil.scrub(AllPlans.getString("code"));
                        // Jumping to the last row makes the next call to next return false, ending
                        // the loop at the first match.
                        AllPlans.last();
                    }
                }
            }
        } catch (Exception e) {
            code = "";
            e.printStackTrace();
        }
        return code;
    }

    /**
     * Read-only cover form: checkboxes, radio buttons and type combos are disabled, and text areas
     * stop accepting edits but can still be selected and copied.
     */
    private void setFormNotEditable() {
        StuParticipationCB.setEnabled(false);
        seeIEPCB.setEnabled(false);
        see504CB.setEnabled(false);
        AllergyNo.setEnabled(false);
        AllergyYes.setEnabled(false);
        StandardSafety.setEnabled(false);
        DistrictSafety.setEnabled(false);
        SpecialSafety.setEnabled(false);

        // setEditable(false) keeps the combos from taking typed text, and setEnabled(false) stops
        // choosing from the list.
        TransportType.setEditable(false);
        TransportType.setEnabled(false);
        DietType.setEditable(false);
        DietType.setEnabled(false);
        ActivityType.setEditable(false);
        ActivityType.setEnabled(false);
        NotesArea.setEditable(false);
        ModificationArea.setEditable(false);
        SuppliesA.setEditable(false);
        AllergyArea.setEditable(false);
        SocialArea.setEditable(false);
        TransportArea.setEditable(false);
        MedicationArea.setEditable(false);
        DietArea.setEditable(false);
        SelfCareArea.setEditable(false);
        ActivityArea.setEditable(false);
        SafetyArea.setEditable(false);
    }

    /**
     * Read-only care plan: both date fields and all five texts stop accepting edits.
     */
    private void setPlanNotEditable() {
        effectiveDateField.setEditable(false);
        nextEffectiveDateField.setEditable(false);
        AssessArea.setEditable(false);
        DiagnosArea.setEditable(false);
        GoalsArea.setEditable(false);
        InterventArea.setEditable(false);
        OutcomesArea.setEditable(false);
    }

    /**
     * Number of rows in PlanData, or 0 when it is null, empty or cannot be read.
     */
    public int getNumberofCarePlans() {
        int num = 0;
        try {
            if (PlanData != null && PlanData.first()) {
                num = PlanData.getRowCount();
            }
        } catch (Exception e) {
            num = 0;
        }
        return num;
    }

    // returns a pamsdata object for the "ihptype" codes
    private PamsData gatherIHPCodes(String planType) {
        // Returns Value and Description pairs of plan type codes for one type, and rebuilds
        // CodesData with five columns per code: code, name, assessment, formatted goal and
        // outcome.
        PamsData codeData = new PamsData();
        Vector head = new Vector();
        Vector data = new Vector();
        CodesData = new PamsData();
        Vector newHead = new Vector();
        newHead.addElement("hetypecode");
        newHead.addElement("hename");
        newHead.addElement("heassessment");
        newHead.addElement("hegoal");
        newHead.addElement("heoutcome");
        CodesData.set_HEADER(newHead);
        head.addElement("Value");
        head.addElement("Description");

        try {
            // quoteLiteral keeps the type inside the quoted SQL string.
            String Select = "Select * from heihptype where datype = '" + quoteLiteral(planType) + "' order by hetypecode, hename";
            ResultSet rs = dlink.executeQuery(Select, false);
            // first() tests for rows and beforeFirst rewinds so every matching type is read,
            // ordered by code and then name.
            if (rs.first()) {
                rs.beforeFirst();
                while (rs.next()) {
                    Vector row = new Vector();
                    row.addElement(StringUtil.scrub(rs.getString("hetypecode")));
                    row.addElement(StringUtil.scrub(rs.getString("hename")));
                    // The clone is taken after two values so the returned table gets a two-column
                    // copy while the same row keeps growing to five columns for CodesData.
                    data.addElement(row.clone());

                    row.addElement(StringUtil.scrub(rs.getString("heassessment")));
                    row.addElement(FormatText(StringUtil.scrub(rs.getString("hegoal"))));
                    row.addElement(StringUtil.scrub(rs.getString("heoutcome")));
                    CodesData.addRow((Vector) row.clone());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        codeData.set_HEADER(head);
        codeData.set_ROWS(data);
        return codeData;
    }

    /**
     * Doubles each single quote so a value stays one SQL string literal, turning a'b into a''b;
     * null becomes an empty string.
     */
    private static String quoteLiteral(String value) {
        if (value == null) {
            return "";
        }
        return value.replace("'", "''");
    }

    /**
     * Removes every newline from the text.
     */
    private String RemoveFormat(String text) {
        if (text.contains("\n")) {
            text = text.replace("\n", "");
        }
        return text;
    }

    /**
     * Starts a new line before each "__" and before each "- ": "a- b__c" becomes "a", "- b" and
     * "__c" on three lines. A hyphen not followed by a space is left alone.
     */
    private String FormatText(String text) {
        if (text.contains("__")) {
            System.out.println("found the underline");
            text = text.replace("__", "\n__");
        }
        if (text.contains("-")) {
            System.out.println("found the new line");
            text = text.replace("- ", "\n- ");
        }

        return text;
    }

    /**
     * Reformats a date
     *
     * @param datetxt the field whose date is reformatted
     */
    private void showDate(JTextField datetxt) {
        // Runs the text through GetADate to read it as a date, then FormatDate to make it
        // readable, then MiscFunctions.makeDate with the "/" separator, and writes the result back
        // into the same field.
        String curDateStr = datetxt.getText();
        if (curDateStr != null) {
            curDateStr = curDateStr.trim();
        }
        String newDateStr = "";

        // use class method that converts user data into good standard date string
        try {
            GetADate newDate = new GetADate(curDateStr);
            newDateStr = newDate.UsersInputDate;
        } catch (Exception e) {
            // A failure shows a message and carries on with an empty string, so the field is
            // rewritten with whatever the later steps make of empty input.
            String message = "Could not find class GetADate";
            JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
        }

        // A null result is treated as empty input for FormatDate.
        if (newDateStr == null) {
            newDateStr = "";
        }
        //reformat back to user readable
        String formDateStr = "";
        try {
            FormatDate fd = new FormatDate(newDateStr);
            formDateStr = fd.returnFormattedDate;
        } catch (Exception e) {
            String message = "Could not find class FormatDate";
            JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
        }

        String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);
        datetxt.setText(finDateStr);
    }

    /**
     * Affects only panels colored after the call, so it must come before makeIHPPanel and
     * makePlanPanel to show.
     */
    public void SetPanelColor(Color newBack) {
        panelbg = newBack;
    }

    /**
     * Used from the next load or click onward; boxes already colored keep their color.
     */
    public void SetSelectColor(Color newBack) {
        butter = newBack;
    }

    /**
     * One renderer instance serves every cell of its column, so each call first resets the
     * background before choosing the column or row color.
     */
    private class ColorLoadCountCells
            extends DefaultTableCellRenderer {

        private ColorLoadCountCells() {
        }

        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            // on error, we're okay but we don't change anything.
            try {
                int ccols = table.getColumnCount();
                //get the column header, if needed
                String colN = table.getColumnName(column).trim();
                // The column is found by title in Head, so the D column stays red even if columns
                // are moved.
                int ColNum = Head.indexOf(colN);
                setBackground(Color.white);
                // The cast expects a String; any other value lands in the catch with the renderer
                // left as it was.
                String currvalS = StringUtil.scrub((String) value);
                setValue(currvalS);
                if (ColNum == 0) { // the first column always gets a red background
                    setBackground(Color.red);
                } else if ((row % 2) != 0) { // for all other cell entries
                    setBackground(lgtgreen); // background alternating between light green and white
                }
            }
            catch (Exception colorcell1err)
            {
                System.out.println("in class 'ColorLoadCountCells', exception colorcell1err is:  "
                        + colorcell1err.toString());
                colorcell1err.printStackTrace();
            }
// return the label with color added
            return this;
        }
    }
    // ***************** map the fields to their data elements ***

    private void RegisterFields() {
// Tab data
        register2(jcmbbxIHPPlan, "hpplantype");
        // RegisterFields maps eight plan widgets to plan columns and twenty-three cover form
        // widgets to cover form columns; AllergyNo and EmergencyPlanCB are not mapped, so
        // gatherSaveData does not save them.
        register2(effectiveDateField, "hpstartdate");
        register2(nextEffectiveDateField, "hpenddate");
        register2(AssessArea, "hpassessment");
        register2(DiagnosArea, "hpdiagnosis");
        register2(GoalsArea, "hpgoals");
        register2(InterventArea, "hpinterventions");
        register2(OutcomesArea, "hpoutcomes");
        
// header data
        register(NotesArea, "hfhistory");
        register(ModificationArea, "hfmodification");
        register(seeIEPCB, "hfcheckiep");
        register(see504CB, "hfcheck504");
        register(SuppliesA, "hfsuppliesprovider");
        register(SocialArea, "hfsocial");
        register(TransportType, "hftransportationtype");
        register(TransportArea, "hftransportationneeds");
        register(MedicationArea, "hfmedication");
        register(DietType, "hfdiettype");
        register(DietArea, "hfdiet");
        register(StuParticipationCB, "hfstuparticipation");
        register(SelfCareArea, "hfselfcareskill");
        register(ActivityType, "hfactivitylevel");
        register(ActivityArea, "hfactivityleveldescription");
        register(StandardSafety, "hfsafetymeasure1");
        register(DistrictSafety, "hfsafetymeasure2");
        register(SpecialSafety, "hfsafetymeasure3");
        register(SafetyArea, "hfsafetymeasuredescription");
        register(AllergyYes, "hfallergiesy");
        register(AllergyArea, "hfallergiesdescription");
        register(hfihpStartDate, "hfihpstartdate");
        register(hfihpEndDate, "hfihpenddate");
    }

    /**
     * Adds a cover form widget to the save map; registering the same widget again replaces its
     * column name.
     */
    public void register(Object obj, String element) {
        registerData.put(obj, (Object) element);
    }

    /**
     * Adds a care plan widget to the plan save map, with the same replace-on-repeat rule.
     */
    public void register2(Object obj, String element) {
        registerPlanData.put(obj, (Object) element);
    }

    /**
     * Double clicks reformat whichever date field was clicked, and single clicks on boxes and
     * allergy buttons recolor them; the selection has already toggled when this runs, so
     * isSelected gives the new state.
     */
    @Override
    public void mouseClicked(MouseEvent e) {
        int clicks = e.getClickCount();
        Object obj = e.getSource();
        if (clicks > 1) {
            // Identity tests, so startDate and endDate match only the fields of the most recent
            // dialog.
            if (obj == effectiveDateField) {
                showDate(effectiveDateField);
            }
            if (obj == nextEffectiveDateField) {
                showDate(nextEffectiveDateField);
            }
            if (obj == startDate) {
                showDate(startDate);
            }
            if (obj == endDate) {
                showDate(endDate);
            }
            if (obj == hfihpStartDate) {
                showDate(hfihpStartDate);
            }
            if (obj == hfihpEndDate) {
                showDate(hfihpEndDate);
            }
        }
        if (obj == EmergencyPlanCB) {
            if (EmergencyPlanCB.isSelected()) {
                JOptionPane.showConfirmDialog(
                        EmergencyPlanCB,
                        "Do you wish to auto generate an Emergency Plan for the " + jcmbbxIHPPlan.getSelectedItem().toString().trim() + " IHP?",
                        "Auto Generate Emergency Plan",
                        JOptionPane.YES_NO_OPTION,
                        JOptionPane.QUESTION_MESSAGE);
            }
        }
        if (obj == ProcedureTable) {
            System.out.println("Test table");
        }
        // The button group has already moved the selection, so only the colors need swapping.
        if (obj == AllergyNo) {
            AllergyNo.setForeground(butter);
            AllergyYes.setForeground(black);
        }
        if (obj == AllergyYes) {
            AllergyNo.setForeground(black);
            AllergyYes.setForeground(butter);
        }
        // Each of the five checkboxes turns butter when checked and black when cleared, matching
        // how the loaders color them.
        if (obj == StandardSafety) {
            if (StandardSafety.isSelected() == true) {
                StandardSafety.setForeground(butter);
            } else {
                StandardSafety.setForeground(black);
            }
        }
        if (obj == DistrictSafety) {
            if (DistrictSafety.isSelected() == true) {
                DistrictSafety.setForeground(butter);
            } else {
                DistrictSafety.setForeground(black);
            }
        }
        if (obj == SpecialSafety) {
            if (SpecialSafety.isSelected() == true) {
                SpecialSafety.setForeground(butter);
            } else {
                SpecialSafety.setForeground(black);
            }
        }
        if (obj == see504CB) {
            if (see504CB.isSelected() == true) {
                see504CB.setForeground(butter);
            } else {
                see504CB.setForeground(black);
            }
        }
        if (obj == seeIEPCB) {
            if (seeIEPCB.isSelected() == true) {
                seeIEPCB.setForeground(butter);
            } else {
                seeIEPCB.setForeground(black);
            }
        }
        if (obj == StuParticipationCB) {
            if (StuParticipationCB.isSelected() == true) {
                StuParticipationCB.setForeground(butter);
            } else {
                StuParticipationCB.setForeground(black);
            }
        }
    }

    /**
     * Required by MouseListener; presses, releases, enters and exits need no action.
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
