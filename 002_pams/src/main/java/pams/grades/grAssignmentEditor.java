/*
 * Runs a modal dialog that creates a new grade-book assignment or edits an existing one, and saves
 * it. The constructor either loads the assignment by name or fills a fresh one with defaults. It
 * then calls init, which builds the form from the assignment's values and shows it. Save runs
 * auditAssignments, which checks the form against the section's other assignments and the school
 * calendar. If every check passes, saveAssignment copies the fields back into the assignment,
 * creates or updates it, and closes the dialog. The curriculum fields and the lesson-plan,
 * homework and objective pop-up editors exchange values with the shared grContext and the
 * assignment object.
 */
package pams.grades;

import PamsCoreLib.grades.GradeType;
import PamsCoreLib.misc.miscCalDate;
import PamsCoreLib.misc.miscToolTip;
import PamsCoreLib.sis.SchoolCalendar;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.WindowConstants;
import javax.swing.border.BevelBorder;

import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.PAMSFrame;
import pams.misc.VOV2MDObjectArray;
import pams.misc.stTextField;

public class grAssignmentEditor extends JDialog implements ActionListener
{

	/**
	 * Defaults for a new assignment. A blank weight means the assignment is unweighted:
	 * auditAssignments treats any non-blank weight text as weighted.
	 */
	private static final String DEFAULT_WEIGHT_VALUE = "";        //default ""
	private static final String DEFAULT_MAX_GRADE_VALUE = "100";    //default "100"
	private static final String DEFAULT_MAX_BONUS_VALUE = "0";    //default "0"
	private static final String DEFAULT_ASSIGNMENT_TYPE = "";    //default ""
	/**
	 * Order index stored on a new assignment before it is created.
	 */
	private static final int DEFAULT_INDEX_ORDER = -1;    //default -1
	/**
	 * Height of the vertical strut placed between form rows.
	 */
	private static final int DEFAULT_HEIGHT = 5;
	private static final String UNLOCKED = "U";
	private static final String LOCKED = "L";
	private static final String EMPTY = "";
	/**
	 * The test and display flags are stored as "Y" or "N". The check boxes are built selected only
	 * for "Y", compared case-insensitively after trimming.
	 */
	private static final String DEFAULT_TEST = "N";
	private static final Color YELLOW = new Color(250, 251, 206);
	private static final Color LTGREEN = new Color(139, 229, 184);
	private static final Color BLUE = new Color(204, 255, 255);
	private static final Color DKBLUE = new Color(0, 0, 255);
	private static final Color WHITE = new Color(255, 255, 255);
	private static final Color BLACK = new Color(0, 0, 0);
	private static final String title = "Assignment Editor";
	private static final String assignmentNameLabelName = "Assignment Title:    ";
	/**
	 * This label and the grade-type label below also serve as the action commands of their combo
	 * boxes, so actionPerformed can tell the two boxes apart.
	 */
	private static final String assignmentTypeLabelName = "Category:                 ";
	private static final String gradeTypeLabelName = "Grade Post Type:     ";
	private static final String unitLabelName = "Curriculum Unit:     ";
	private static final String topicLabelName = "Curriculum Topic:   ";
	private static final String gleLabelName = "Curriculum GLE(s):  ";
	private static final String gradeValueLabelName = "Maximum Points:    ";
	private static final String bonusLabelName = "Bonus Points:       ";
	private static final String weightValueLabelName = "  Weight:       ";
	private static final String dateAssignedLabelName = "Date Taught From:  ";
	private static final String dateTaughtToLabelName = "Date Taught To:   ";
	private static final String dateDueLabelName = "Date Due:                ";
	private static final String descriptionLabelName = "Prerequisites: ";
	/**
	 * The objective, lesson plan, modifications and homework label strings also serve as the arena
	 * keys in showEditScreen. They must stay distinct or the pop-up editor writes text to the
	 * wrong target.
	 */
	private static final String objectiveLabelName = " Objective(s): ";
	/**
	 * The three button labels double as action commands, because a JButton's action command
	 * defaults to its text. Renaming one changes what actionPerformed must compare against.
	 */
	private static final String copyToButtonName = "Copy To Other Sections";
	private static final String okayButtonName = "Save";
	private static final String cancelButtonName = "Close";
	private static final String imButtonName = "Instructional Method";
	private static final String eaButtonName = "Evaluation/Assessment";
	private static final String lpdescriptionLabelName = "      Lesson Plan     ";
	private static final String modificationsLabelName = "     Modifications    ";
	private static final String homeworkLabelName = "       Homework      ";
	private JTextField assignmentNameTextField;
	private JComboBox assignmentTypeComboBox;
	private JComboBox gradeTypeComboBox;
	/**
	 * These five controls are created up front so saveAssignment can read them even when init
	 * skips the curriculum rows.
	 */
	private JTextField unitTextField = new JTextField();
	private JTextField topicTextField = new JTextField();
	private JTextField gleTextField = new JTextField();
	private JCheckBox testCheckBox = new JCheckBox();
	private JCheckBox displayCheckBox = new JCheckBox();
	private JTextField weightValueTextField;
	/**
	 * Scratch array that receives the three fields returned by each multi-field builder before
	 * they are copied into their named fields.
	 */
	private JTextField[] textFields;
	private JTextField gradeValueTextField;
	private JTextField bonusTextField;
	private JTextField dateAssignedField;
	private JTextField dateTaughtToField;
	private JTextField dateDueField;
	private JTextField descriptionTextField;
	private JTextArea objectiveTextArea = new JTextArea();
	private JButton imButton;
	private JButton eaButton;
	private JButton objectiveButton;
	private JButton lessonPlanButton;
	private JButton homeworkButton;
	/**
	 * The model object that every edit is written into and that is finally created or updated.
	 */
	private grAssignment assignment;
	/**
	 * Shared state with the curriculum sub-dialogs (unit, topic, GLE and objective pass through
	 * it) and with the caller, which reads needUpdate.
	 */
	private grContext context;
	/**
	 * Outcome of the latest auditAssignments run, exposed through isValid. It stays false until an
	 * audit passes.
	 */
	private boolean valid = false;
	/**
	 * True only when initNew ran. It selects create over update and the set of duplicate and
	 * weight checks used in auditAssignments.
	 */
	private boolean isNew = false;
	/**
	 * True when the curriculum rows were built. It also shrinks the objective area from 16 rows to
	 * 10.
	 */
	private boolean isGLE = false;
	/**
	 * Rows from getAssignments, each as {name, category name, GradeType, weight text, record
	 * number text}.
	 */
	private Object[][] assigsArray;
	private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
	/**
	 * The currently open full-screen text editor. Each call to showEditScreen replaces it.
	 */
	private JDialog jd;
	private Toolkit tk = Toolkit.getDefaultToolkit();
	/**
	 * Screen size, recomputed every time the pop-up editor is sized.
	 */
	private int screenHeight;
	private int screenWidth = 0;
	private miscToolTip miscTT = new miscToolTip();

	/**
	 * A null name means a new assignment. Because init shows this modal dialog, the constructor
	 * returns only after the dialog is hidden or disposed.
	 */
	public grAssignmentEditor(JFrame parent, grContext context, String name) throws Exception
	{
		super(parent, title, true);
		this.context = context;
		if (name == null)
			initNew();
		else
			assignment = new grAssignment(context, name);
		init();
	}

	/**
	 * Same as the frame-parent constructor, for when the editor is opened from another dialog.
	 */
	public grAssignmentEditor(JDialog parent, grContext context, String name) throws Exception
	{
		super(parent, title, true);
		this.context = context;
		if (name == null)
			initNew();
		else
			assignment = new grAssignment(context, name);
		init();
	}

	/**
	 * Seeds a new assignment with defaults so init can fill every field from getters. Exceptions
	 * are only printed, and init still runs afterwards.
	 */
	private void initNew()
	{
		try
		{
			isNew = true;

			assignment = new grAssignment(context);
			assignment.setGradeType(GradeType.NUMERIC);
			assignment.setMaxGradeValue(DEFAULT_MAX_GRADE_VALUE);
			assignment.setMaxBonusValue(DEFAULT_MAX_BONUS_VALUE);
			assignment.setWeight(DEFAULT_WEIGHT_VALUE);
			// All three dates start at today in MM/dd/yyyy, so the from/to/due order check starts
			// out satisfied.
			assignment.setDateAssigned(getCurrentDate());
			assignment.setDateTaughtTo(getCurrentDate());
			assignment.setDateDue(getCurrentDate());
			assignment.setOrderIndex(DEFAULT_INDEX_ORDER);
			assignment.setLocked(UNLOCKED);
			assignment.setUnit(EMPTY);
			assignment.setTopics(EMPTY);
			assignment.setGLEs(EMPTY);
			assignment.setTest(DEFAULT_TEST);
			assignment.setDescription(EMPTY);
			assignment.setObjective(EMPTY);
			assignment.setLPDescription(EMPTY);
			assignment.setHomework(EMPTY);
			assignment.setModifications(EMPTY);
			assignment.setInstructional(EMPTY);
			assignment.setEvaluation(EMPTY);
			assignment.setIM_Other(EMPTY);
			assignment.setEA_Other(EMPTY);
			// "N" keeps the assignment visible. getAssignments skips rows whose DISPLAY is 'Y', so
			// hidden assignments take no part in the duplicate or weight checks.
			assignment.setDisplay("N");
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Adds rows to a vertical BoxLayout, so the order of these calls is the order on screen. Each
	 * text field is filled from the assignment's current getters, which is how edits of an
	 * existing record begin from the stored values.
	 */
	private void init() throws Exception
	{
		Container rootPane = getContentPane();

		rootPane.setLayout(new BoxLayout(rootPane, BoxLayout.Y_AXIS));
		rootPane.setBackground(YELLOW);

		/** Begin Field Code */
		assignmentNameTextField = createLabeledNameField(assignmentNameLabelName, 0, assignment.getName(), 15, rootPane);
		// Each strut adds DEFAULT_HEIGHT pixels of spacing between rows.
		rootPane.add(Box.createVerticalStrut(DEFAULT_HEIGHT));

		// The category box is built before the grade-type box. Its listener is attached only after
		// the initial selection, so opening the dialog does not run the category logic in
		// actionPerformed.
		assignmentTypeComboBox = createAssignmentTypeComboBox(assignmentTypeLabelName, 1, assignment.getAssign_Type_Name(), rootPane);
		rootPane.add(Box.createVerticalStrut(DEFAULT_HEIGHT));

		gradeTypeComboBox = createGradeTypeComboBox(gradeTypeLabelName, 2, assignment.getGradeType(), rootPane);
		rootPane.add(Box.createVerticalStrut(DEFAULT_HEIGHT));

		// Curriculum rows appear only when the district is neither of the two listed codes and
		// context.getPDF() has more than one character. Otherwise the else branch builds a single
		// check box row.
		if ((!context.getDistrict().equals("2421") & !context.getDistrict().equals("6200"))
				& context.getPDF().length() > 1)
		{
			isGLE = true;

			// The unit is pushed into the context first so that getUnitDescription returns the
			// description of this assignment's stored unit and not the previous one.
			context.setUnit(assignment.getUnit());
			unitTextField = createLabeledTextField(unitLabelName, 3, context.getUnitDescription(), 15, rootPane);
			unitTextField.setCaretPosition(0);
			// A click on the unit field runs a cascade of unit dialog, then topic dialog, then GLE
			// dialog. Each value is seeded into the context before its dialog and read back after
			// the dialog's constructor returns. The cascade stops as soon as a step comes back
			// empty.
			unitTextField.addMouseListener(new MouseAdapter()
			{
				public void mouseClicked(MouseEvent me)
				{
					new grCurriculumUnitDialog(grAssignmentEditor.this, context, assignment);
					unitTextField.setText(context.getUnitDescription());
					unitTextField.setCaretPosition(0);

					if (unitTextField.getText().isEmpty())
						return;

					// The topic and GLE fields used here are read at click time, so the listener
					// sees the fields that are reassigned later in init.
					context.setTopic(topicTextField.getText());
					new grCurriculumTopicDialog(grAssignmentEditor.this, context, assignment);
					topicTextField.setText(context.getTopic());
					topicTextField.setCaretPosition(0);

					if (topicTextField.getText().isEmpty())
						return;

					// The GLE dialog takes both the current GLE text and the objective text
					// through the context, and both are written back into the form afterwards.
					context.setGLE(gleTextField.getText());
					context.setObjective(objectiveTextArea.getText());
					new grCurriculumGLEDialog(grAssignmentEditor.this, context, assignment);
					gleTextField.setText(context.getGLE());
					objectiveTextArea.setText(context.getObjective());
					gleTextField.setCaretPosition(0);

					if (gleTextField.getText().isEmpty())
					{
						String mesg = "No Curriculum GLE(s) has been selected.\nPlease Select The Curriculum GLE(s) And Try Again.";
						JOptionPane.showMessageDialog(null, mesg, "No Curriculum GLE(s) Selected", JOptionPane.WARNING_MESSAGE);
					}
					// Focus goes to the GLE field whether or not a GLE was picked.
					gleTextField.requestFocus();
				}
			});
			rootPane.add(Box.createVerticalStrut(DEFAULT_HEIGHT));

			// Replaces the placeholder topic field created at field declaration. From here on,
			// saveAssignment and the listeners use this visible one.
			topicTextField = createLabeledTextField(topicLabelName, 4, assignment.getTopics(), 15, rootPane);
			// A topic click needs a chosen unit, then continues into the GLE dialog just as the
			// unit cascade does from its topic step.
			topicTextField.addMouseListener(new MouseAdapter()
			{
				public void mouseClicked(MouseEvent me)
				{
					if (unitTextField.getText().isEmpty())
					{
						String mesg =
								"The Curriculum Unit has not been selected.\nPlease Select A Curriculum Unit And Try Again.";
						JOptionPane.showMessageDialog(null, mesg, "Curriculum Unit Required", JOptionPane.ERROR_MESSAGE);
						return;
					}

					context.setTopic(topicTextField.getText());
					new grCurriculumTopicDialog(grAssignmentEditor.this, context, assignment);
					topicTextField.setText(context.getTopic());
					topicTextField.setCaretPosition(0);

					if (topicTextField.getText().isEmpty())
						return;

					context.setGLE(gleTextField.getText());
					context.setObjective(objectiveTextArea.getText());
					new grCurriculumGLEDialog(grAssignmentEditor.this, context, assignment);
					gleTextField.setText(context.getGLE());
					objectiveTextArea.setText(context.getObjective());
					gleTextField.setCaretPosition(0);

					if (gleTextField.getText().isEmpty())
					{
						String mesg = "No Curriculum GLE(s) has been selected.\nPlease Select The Curriculum GLE(s) And Try Again.";
						JOptionPane.showMessageDialog(null, mesg, "No Curriculum GLE(s) Selected", JOptionPane.WARNING_MESSAGE);
					}
					gleTextField.requestFocus();
				}
			});
			rootPane.add(Box.createVerticalStrut(DEFAULT_HEIGHT));

			gleTextField = createLabeledTextField(gleLabelName, 5, assignment.getGLEs(), 15, rootPane);
			// A GLE click needs both a unit and a topic. It reopens only the GLE dialog and does
			// not move focus afterwards.
			gleTextField.addMouseListener(new MouseAdapter()
			{
				public void mouseClicked(MouseEvent me)
				{
					if (unitTextField.getText().isEmpty())
					{
						String mesg =
								"The Curriculum Unit has not been selected.\nPlease Select A Curriculum Unit And Try Again.";
						JOptionPane.showMessageDialog(null, mesg, "Curriculum Unit Required", JOptionPane.ERROR_MESSAGE);
						return;
					}
					if (topicTextField.getText().isEmpty())
					{
						String mesg =
								"The Curriculum Topic has not been selected.\nPlease Select A Curriculum Topic And Try Again.";
						JOptionPane.showMessageDialog(null, mesg, "Curriculum Topic Required", JOptionPane.ERROR_MESSAGE);
						return;
					}

					context.setTopic(topicTextField.getText());
					context.setGLE(gleTextField.getText());
					context.setObjective(objectiveTextArea.getText());
					new grCurriculumGLEDialog(grAssignmentEditor.this, context, assignment);
					// The caret is reset before the text is replaced here, unlike the other two
					// listeners, which reset it after.
					gleTextField.setCaretPosition(0);

					gleTextField.setText(context.getGLE());
					objectiveTextArea.setText(context.getObjective());

					if (gleTextField.getText().isEmpty())
					{
						String mesg = "No Curriculum GLE(s) has been selected.\nPlease Select The Curriculum GLE(s) And Try Again.";
						JOptionPane.showMessageDialog(null, mesg, "No Curriculum GLE(s) Selected", JOptionPane.WARNING_MESSAGE);
					}
				}
			});
			rootPane.add(Box.createVerticalStrut(DEFAULT_HEIGHT));

			// The four-argument overload also creates displayCheckBox on the same row and stores
			// it in the field. It returns the test box.
			testCheckBox = createJCheckBox("Designated Unit Test", assignment.getTest(), assignment.getDisplay(), rootPane);
		}
		else
		{
			// Without curriculum rows these stay empty, so saveAssignment stores empty topic and
			// GLE values and a test flag of "N", unless the shared box below is ticked.
			unitTextField.setText("");
			topicTextField.setText("");
			gleTextField.setText("");
			testCheckBox.setSelected(false);

			// Both fields point at the one check box, so in this layout saveAssignment writes the
			// same Y/N value to both the test flag and the display flag.
			displayCheckBox = testCheckBox = createJCheckBox("Do Not Display In Gradebook", assignment.getDisplay(), rootPane);
		}
		rootPane.add(Box.createVerticalStrut(DEFAULT_HEIGHT));

		String gradeValue = assignment.getMaxGradeValue();
		String bonusValue = assignment.getMaxBonusValue();

		// Builds max points, bonus and weight on one row. The returned array is in that order,
		// which the three lines below depend on.
		textFields = createLabeledNumberField(gradeValueLabelName, 9, gradeValue,bonusLabelName, 10, bonusValue,weightValueLabelName,8,assignment.getWeight(),rootPane);

		gradeValueTextField = (textFields[0]);
		bonusTextField = (textFields[1]);
		weightValueTextField = (textFields[2]);
		rootPane.add(Box.createVerticalStrut(DEFAULT_HEIGHT));

		// Builds the date-from and date-to fields on one row and the due date on the next. The
		// returned order is from, to, due.
		textFields = createLabeledJTextField(
				dateAssignedLabelName, assignment.getDateAssigned(), dateTaughtToLabelName,
				assignment.getDateTaughtTo(), dateDueLabelName, assignment.getDateDue(), rootPane);

		dateAssignedField = textFields[0];
		// The date fields accept no typing. Their text changes only through showDate's picker or
		// through the ordering rules in these listeners.
		dateAssignedField.setEditable(false);
		// After a new from-date is picked, later dates are pulled forward so from <= to <= due.
		// For example, from 03/10, to 03/05, due 03/07 becomes to 03/10, then due 03/10.
		dateAssignedField.addMouseListener(new MouseAdapter()
		{
			public void mouseClicked(MouseEvent me)
			{
				showDate(dateAssignedField);

				// isAlphaAfterOmega returns false when either text cannot be parsed, so a blank or
				// malformed date leaves the other fields unchanged.
				if (isAlphaAfterOmega(dateAssignedField.getText(), dateTaughtToField.getText()))
					dateTaughtToField.setText(dateAssignedField.getText());

				if (isAlphaAfterOmega(dateTaughtToField.getText(), dateDueField.getText()))
					dateDueField.setText(dateTaughtToField.getText());
			}
		});

		dateTaughtToField = textFields[1];
		dateTaughtToField.setEditable(false);
		dateTaughtToField.addMouseListener(new MouseAdapter()
		{
			public void mouseClicked(MouseEvent me)
			{
				// The same two ordering rules run whichever field was picked. Picking a to-date
				// before the from-date therefore resets it to the from-date.
				showDate(dateTaughtToField);

				if (isAlphaAfterOmega(dateAssignedField.getText(), dateTaughtToField.getText()))
					dateTaughtToField.setText(dateAssignedField.getText());

				if (isAlphaAfterOmega(dateTaughtToField.getText(), dateDueField.getText()))
					dateDueField.setText(dateTaughtToField.getText());
			}
		});

		dateDueField = textFields[2];
		dateDueField.setEditable(false);
		dateDueField.addMouseListener(new MouseAdapter()
		{
			public void mouseClicked(MouseEvent me)
			{
				// Picking a due date earlier than the to-date is undone by the second rule, which
				// copies the to-date over it.
				showDate(dateDueField);

				if (isAlphaAfterOmega(dateAssignedField.getText(), dateTaughtToField.getText()))
					dateTaughtToField.setText(dateAssignedField.getText());

				if (isAlphaAfterOmega(dateTaughtToField.getText(), dateDueField.getText()))
					dateDueField.setText(dateTaughtToField.getText());
			}
		});
		rootPane.add(Box.createVerticalStrut(DEFAULT_HEIGHT));

		// Single-line field for the assignment's description text, shown under the prerequisites
		// label.
		descriptionTextField = createLabeledTextField(descriptionLabelName, 13, assignment.getDescription(), 15, rootPane);

		rootPane.add(Box.createVerticalStrut(DEFAULT_HEIGHT));
		// The objective area is shorter when the curriculum rows take up space, so the fixed-size
		// dialog still fits every row.
		objectiveTextArea = createLabeledTextArea(objectiveLabelName, assignment.getObjective(), isGLE ? 10 : 16, rootPane);

		rootPane.add(Box.createVerticalStrut(DEFAULT_HEIGHT));

		// Row of four buttons that open pop-up editors or sub-dialogs. Their hover listeners swap
		// the colours between BLUE/BLACK and DKBLUE/WHITE.
		Box lessonPlanBox = new Box(BoxLayout.X_AXIS);

        lessonPlanButton = new JButton(lpdescriptionLabelName);
		lessonPlanButton.setBackground(BLUE);
		lessonPlanButton.setBorder(new BevelBorder(BevelBorder.RAISED));
		lessonPlanButton.addMouseListener(new MouseAdapter()
		{
			public void mouseClicked(MouseEvent me)
			{
				// Opens the full-screen editor on the stored lesson-plan text. The editor writes
				// any change straight back into the assignment.
				showEditScreen(lpdescriptionLabelName, assignment.getLPDescription());
			}

			public void mouseEntered(MouseEvent me)
			{
				lessonPlanButton.setBackground(DKBLUE);
				lessonPlanButton.setForeground(WHITE);
			}

			public void mouseExited(MouseEvent me)
			{
				lessonPlanButton.setBackground(BLUE);
				lessonPlanButton.setForeground(BLACK);
			}
		});
		lessonPlanBox.add(lessonPlanButton);
		lessonPlanBox.add(Box.createHorizontalStrut(5));

        homeworkButton = new JButton(homeworkLabelName);
		homeworkButton.setBackground(BLUE);
		homeworkButton.setBorder(new BevelBorder(BevelBorder.RAISED));
		homeworkButton.addMouseListener(new MouseAdapter()
		{
			public void mouseClicked(MouseEvent me)
			{
				showEditScreen(homeworkLabelName, assignment.getHomework());
			}

			public void mouseEntered(MouseEvent me)
			{
				homeworkButton.setBackground(DKBLUE);
				homeworkButton.setForeground(WHITE);
			}

			public void mouseExited(MouseEvent me)
			{
				homeworkButton.setBackground(BLUE);
				homeworkButton.setForeground(BLACK);
			}
		});
		lessonPlanBox.add(homeworkButton);
		lessonPlanBox.add(Box.createHorizontalStrut(5));

        imButton = new JButton(imButtonName);
		imButton.setBackground(BLUE);
		imButton.setBorder(new BevelBorder(BevelBorder.RAISED));
		imButton.addMouseListener(new MouseAdapter()
		{
			public void mouseClicked(MouseEvent me)
			{
				// The instructional-method dialog receives the assignment itself, and this editor
				// reads nothing back from it.
				new grCurriculumIMDialog(grAssignmentEditor.this, context, assignment);

			}

			public void mouseEntered(MouseEvent me)
			{
				imButton.setBackground(DKBLUE);
				imButton.setForeground(WHITE);
			}

			public void mouseExited(MouseEvent me)
			{
				imButton.setBackground(BLUE);
				imButton.setForeground(BLACK);
			}
		});
		lessonPlanBox.add(imButton);
		lessonPlanBox.add(Box.createHorizontalStrut(5));

        eaButton = new JButton(eaButtonName);
		eaButton.setBackground(BLUE);
		eaButton.setBorder(new BevelBorder(BevelBorder.RAISED));
		eaButton.addMouseListener(new MouseAdapter()
		{
			public void mouseClicked(MouseEvent me)
			{
				new grCurriculumEADialog(grAssignmentEditor.this, context, assignment);

			}

			public void mouseEntered(MouseEvent me)
			{
				eaButton.setBackground(DKBLUE);
				eaButton.setForeground(WHITE);
			}

			public void mouseExited(MouseEvent me)
			{
				eaButton.setBackground(BLUE);
				eaButton.setForeground(BLACK);
			}
		});
		lessonPlanBox.add(eaButton);
		rootPane.add(lessonPlanBox);

		rootPane.add(Box.createVerticalStrut(10));
		/** End Field Code */

		confForGradeType(((GradeType) gradeTypeComboBox.getSelectedItem()));

		/** Button Section **/
		Box buttonBox = new Box(BoxLayout.X_AXIS);
		// Each bottom button is wired to actionPerformed, which dispatches on the button's text.
		JButton copyToButton = new JButton(copyToButtonName);
		copyToButton.setBackground(LTGREEN);
		copyToButton.addActionListener(this);
		buttonBox.add(copyToButton);
		buttonBox.add(Box.createHorizontalStrut(5));

		JButton okayButton = new JButton(okayButtonName);
		okayButton.setBackground(LTGREEN);
		okayButton.addActionListener(this);
		buttonBox.add(okayButton);
		buttonBox.add(Box.createHorizontalStrut(5));

		JButton cancelButton = new JButton(cancelButtonName);
		cancelButton.setBackground(LTGREEN);
		cancelButton.addActionListener(this);
		buttonBox.add(cancelButton);
		rootPane.add(buttonBox);

		// Tooltips are set after all components exist, because they refer to the objective area
		// and the four row buttons.
		setToolTipItems();

		// Fixed 550x565 size at the screen's top-left. Showing a modal dialog blocks here until it
		// is closed.
		this.setBounds(0, 0, 550, 565);
		this.setVisible(true);
	}

	/**
	 * Tooltip texts come from miscToolTip by index and are wrapped in html tags so Swing renders
	 * them as HTML.
	 */
	private void setToolTipItems()
	{
		objectiveTextArea.setToolTipText("Enter objective(s) for this assignment.");
		lessonPlanButton.setToolTipText("<html>" + miscTT.getToolTip(15) + "</html>");
		homeworkButton.setToolTipText("<html>" + miscTT.getToolTip(16) + "</html>");
		imButton.setToolTipText("<html>" + miscTT.getToolTip(17) + "</html>");
		eaButton.setToolTipText("<html>" + miscTT.getToolTip(18) + "</html>");
	}

	/**
	 * Builds one check box on its own row, selected when value trims to "Y" in any letter case.
	 */
	private JCheckBox createJCheckBox(String name, String value, Container parent)
	{
		Box box = new Box(BoxLayout.X_AXIS);
		JCheckBox button = new JCheckBox(name.trim());
		button.setBackground(YELLOW);
		button.setToolTipText("<html>" + miscTT.getToolTip(7) + "</html>");
		if (value.trim().equalsIgnoreCase("Y"))
			button.setSelected(true);
		box.add(button);
		parent.add(box);
		return button;
	}

	/**
	 * Builds the test box and the display box side by side with a 10-pixel gap. As a side effect
	 * it assigns displayCheckBox, so this must run before saveAssignment reads that field.
	 */
	private JCheckBox createJCheckBox(String name, String value, String value2, Container parent)
	{
		Box box = new Box(BoxLayout.X_AXIS);
		JCheckBox button = new JCheckBox(name.trim());
		button.setBackground(YELLOW);
		button.setToolTipText("<html>" + miscTT.getToolTip(6) + "</html>");
		if (value.trim().equalsIgnoreCase("Y"))
			button.setSelected(true);
		displayCheckBox = new JCheckBox("Do Not Display In Gradebook");
		displayCheckBox.setBackground(YELLOW);
		displayCheckBox.setToolTipText("<html>" + miscTT.getToolTip(7) + "</html>");
		if (value2.trim().equalsIgnoreCase("Y"))
			displayCheckBox.setSelected(true);
		box.add(button);

		box.add(Box.createHorizontalStrut(10));

		box.add(displayCheckBox);
		parent.add(box);
		return button;
	}

	/**
	 * Name row that uses stTextField with limit 64 and the MULTI and MIXED settings in place of a
	 * plain JTextField.
	 */
	private JTextField createLabeledNameField(String labelName, int toolTip, String defaultValue, int size, Container parent)
	{
		Box box = new Box(BoxLayout.X_AXIS);
		JLabel label = new JLabel(labelName);
		label.setForeground(BLACK);
		label.setToolTipText("<html>" + miscTT.getToolTip(toolTip) + "</html>");
		box.add(label);
		stTextField textField =
				new stTextField(64, stTextField.MULTI, stTextField.MIXED);
		textField.setText(defaultValue);
		box.add(textField);
		parent.add(box);
		return textField;
	}

	/**
	 * Label plus a plain text field of the given column width, added as one row to the parent.
	 */
	private JTextField createLabeledTextField(String labelName, int toolTip, String defaultValue, int size, Container parent)
	{
		Box box = new Box(BoxLayout.X_AXIS);
		JLabel label = new JLabel(labelName);
		label.setForeground(BLACK);
		label.setToolTipText("<html>" + miscTT.getToolTip(toolTip) + "</html>");
		box.add(label);
		JTextField textField = new JTextField(defaultValue, size);
		box.add(textField);
		parent.add(box);
		return textField;
	}
	
	/**
	 * Builds the three date fields and returns them in the order from, to, due.
	 */
	private JTextField[] createLabeledJTextField(String labelName1, String defaultValue1, String labelName2, String defaultValue2,
			String labelName3, String defaultValue3, Container parent)
	{
        JTextField[] tmpField = new JTextField[3];
		Box box = new Box(BoxLayout.X_AXIS);
		JLabel label1 = new JLabel(labelName1);
		label1.setForeground(BLACK);
		label1.setToolTipText("<html>" + miscTT.getToolTip(11) + "</html>");
		box.add(label1);

        JTextField dateField1 = new JTextField(defaultValue1, 6);
		// Pinning the maximum size to the preferred size stops BoxLayout from stretching the
		// 6-column field across the row.
		dateField1.setMaximumSize(dateField1.getPreferredSize());
		box.add(dateField1);
		box.add(Box.createHorizontalStrut(5));

        JLabel label2 = new JLabel(labelName2);
		label2.setForeground(BLACK);
		label2.setToolTipText("<html>" + miscTT.getToolTip(20) + "</html>");
		box.add(label2);

        JTextField dateField2 = new JTextField(defaultValue2, 6);
		dateField2.setMaximumSize(dateField2.getPreferredSize());
		box.add(dateField2);
		// Glue at the end packs the row's fields to the left.
		box.add(Box.createHorizontalGlue());
		parent.add(box);
		parent.add(Box.createVerticalStrut(5));

		Box box2 = new Box(BoxLayout.X_AXIS);

        JLabel label3 = new JLabel(labelName3);
		label3.setForeground(BLACK);
		label3.setToolTipText("<html>" + miscTT.getToolTip(12) + "</html>");
		box2.add(label3);

        JTextField dateField3 = new JTextField(defaultValue3, 6);
		dateField3.setMaximumSize(dateField3.getPreferredSize());
		box2.add(dateField3);
		box2.add(Box.createHorizontalGlue());
		parent.add(box2);

        tmpField[0] = dateField1;
		tmpField[1] = dateField2;
		tmpField[2] = dateField3;

        return tmpField;
	}

	/**
	 * Single-field version: one label and a 6-column field pinned to its preferred size.
	 */
	private JTextField createLabeledNumberField(String labelName, int toolTip, String defaultFieldValue, Container parent)
	{
		Box box = new Box(BoxLayout.X_AXIS);
		JLabel label = new JLabel(labelName);
		label.setForeground(BLACK);
		label.setToolTipText("<html>" + miscTT.getToolTip(toolTip) + "</html>");
		box.add(label);
		JTextField textField = new JTextField(defaultFieldValue, 6);
		textField.setMaximumSize(textField.getPreferredSize());
		box.add(textField);
		box.add(Box.createHorizontalGlue());
		parent.add(box);
		return textField;
	}

	/**
	 * Each of the three fields uses its own label as its action command and registers this dialog,
	 * so pressing Enter in one sends that label to actionPerformed.
	 */
	private JTextField[] createLabeledNumberField(String labelName1, int toolTip1, String defaultFieldValue1, String labelName2,int toolTip2, String defaultFieldValue2, String labelName3, int toolTip3, String defaultFieldValue3,Container parent)
	{
		JTextField[] tmpFields = new JTextField[3];

		Box box = new Box(BoxLayout.X_AXIS);
		JLabel label1 = new JLabel(labelName1);
		label1.setForeground(BLACK);
		label1.setToolTipText("<html>" + miscTT.getToolTip(toolTip1) + "</html>");
		box.add(label1);

		JTextField textField1 = new JTextField(defaultFieldValue1, 6);
		textField1.setMaximumSize(textField1.getPreferredSize());
		textField1.setActionCommand(labelName1);
		textField1.addActionListener(this);
		box.add(textField1);
		box.add(Box.createHorizontalStrut(5));

		JLabel label2 = new JLabel(labelName2);
		label2.setForeground(BLACK);
		label2.setToolTipText("<html>" + miscTT.getToolTip(toolTip2) + "</html>");
		box.add(label2);

		JTextField textField2 = new JTextField(defaultFieldValue2, 6);
		textField2.setMaximumSize(textField2.getPreferredSize());
		textField2.setActionCommand(labelName2);
		textField2.addActionListener(this);
		box.add(textField2);
		box.add(Box.createHorizontalStrut(5));

		JLabel label3 = new JLabel(labelName3);
		label3.setForeground(BLACK);
		label3.setToolTipText("<html>" + miscTT.getToolTip(toolTip3) + "</html>");
		box.add(label3);

		JTextField textField3 = new JTextField(defaultFieldValue3, 6);
		textField3.setMaximumSize(textField3.getPreferredSize());
		textField3.setActionCommand(labelName3);
		textField3.addActionListener(this);
		box.add(textField3);
		box.add(Box.createHorizontalGlue());
		parent.add(box);

		tmpFields[0] = textField1;
		tmpFields[1] = textField2;
		tmpFields[2] = textField3;

		return tmpFields;
	}

	/**
	 * The row's label is a button. Clicking it opens the full-screen editor on the area's current
	 * text and not on the assignment's stored objective.
	 */
	private JTextArea createLabeledTextArea(String labelName, String defaultFieldValue, int defaultRows, Container parent)
	{
		Box box = new Box(BoxLayout.X_AXIS);
		final JButton label = new JButton(labelName);
		label.setToolTipText("<html>" + miscTT.getToolTip(14) + "</html>");
		label.addMouseListener(new MouseAdapter()
		{
			public void mouseClicked(MouseEvent me)
			{
				// Objective edits go back into this area, not into the assignment. They reach the
				// assignment only when saveAssignment runs.
				showEditScreen(objectiveLabelName, objectiveTextArea.getText());
			}

			public void mouseEntered(MouseEvent me)
			{
				label.setBackground(DKBLUE);
				label.setForeground(WHITE);
			}

			public void mouseExited(MouseEvent me)
			{
				label.setBackground(BLUE);
				label.setForeground(BLACK);
			}
		});
		label.setOpaque(true);
		label.setForeground(BLACK);
		label.setBackground(BLUE);
		label.setBorder(new BevelBorder(BevelBorder.RAISED));
		box.add(label);
		JTextArea textArea = new JTextArea(defaultFieldValue, defaultRows, 20);
		JScrollPane jsp = new JScrollPane();
		jsp.setViewportView(textArea);
		box.add(jsp);
		parent.add(box);
		return textArea;
	}

	/**
	 * Opens a modal, full-screen text editor on one of four texts. The arena label names which
	 * text it is. Each switch button first writes the edited text back according to the arena,
	 * disposes this editor, then calls this method again with its own arena.
	 */
	private void showEditScreen(String arena, String value)
	{
		jd = new JDialog();
		jd.setTitle(arena);
		jd.setModal(true);
		// The window close box does nothing. The Close button is the way out, and it always keeps
		// the edited text.
		jd.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);

		Container cp = jd.getContentPane();
		cp.setLayout(new BorderLayout());
		final JTextArea textArea = new JTextArea(value, 20, 20);
		JScrollPane jsp = new JScrollPane();
		jsp.setViewportView(textArea);

		JPanel panel = new JPanel();
		final JButton objectives = new JButton(objectiveLabelName);
		objectives.setToolTipText("<html>" + miscTT.getToolTip(14) + "</html>");
		objectives.addMouseListener(new MouseAdapter()
		{
			public void mouseClicked(MouseEvent me)
			{
				// Write-back target by arena: the objective goes into objectiveTextArea; lesson
				// plan, modifications and homework go into the assignment. Any other arena string
				// writes nothing.
				if (arena.equals(objectiveLabelName))
				{
					objectiveTextArea.setText(textArea.getText());
				}
				else if (arena.equals(lpdescriptionLabelName))
				{
					assignment.setLPDescription(textArea.getText());
				}
				else if (arena.equals(modificationsLabelName))
				{
					assignment.setModifications(textArea.getText());
				}
				else if (arena.equals(homeworkLabelName))
				{
					assignment.setHomework(textArea.getText());
				}
				jd.dispose();
				// The new editor is opened from inside this listener, so moving between texts
				// nests modal dialogs. Each one is disposed before the next opens.
				showEditScreen(objectiveLabelName, objectiveTextArea.getText());
			}

			public void mouseEntered(MouseEvent me)
			{
				objectives.setBackground(DKBLUE);
				objectives.setForeground(WHITE);
			}

			public void mouseExited(MouseEvent me)
			{
				objectives.setBackground(BLUE);
				objectives.setForeground(BLACK);
			}
		});
		objectives.setOpaque(true);
		objectives.setForeground(BLACK);
		objectives.setBackground(BLUE);
		objectives.setBorder(new BevelBorder(BevelBorder.RAISED));

		final JButton lp = new JButton(lpdescriptionLabelName);
		lp.setToolTipText("<html>" + miscTT.getToolTip(15) + "</html>");
		lp.addMouseListener(new MouseAdapter()
		{
			public void mouseClicked(MouseEvent me)
			{
				if (arena.equals(objectiveLabelName))
				{
					objectiveTextArea.setText(textArea.getText());
				}
				else if (arena.equals(lpdescriptionLabelName))
				{
					assignment.setLPDescription(textArea.getText());
				}
				else if (arena.equals(modificationsLabelName))
				{
					assignment.setModifications(textArea.getText());
				}
				else if (arena.equals(homeworkLabelName))
				{
					assignment.setHomework(textArea.getText());
				}
				jd.dispose();
				// Reopens on the assignment's lesson-plan text, which already includes any edit
				// just written back if this editor was showing the lesson plan.
				showEditScreen(lpdescriptionLabelName, assignment.getLPDescription());
			}

			public void mouseEntered(MouseEvent me)
			{
				lp.setBackground(DKBLUE);
				lp.setForeground(WHITE);
			}

			public void mouseExited(MouseEvent me)
			{
				lp.setBackground(BLUE);
				lp.setForeground(BLACK);
			}
		});
		lp.setOpaque(true);
		lp.setForeground(BLACK);
		lp.setBackground(BLUE);
		lp.setBorder(new BevelBorder(BevelBorder.RAISED));

		final JButton md = new JButton(modificationsLabelName);
		md.setToolTipText("<html>" + miscTT.getToolTip(19) + "</html>");
		md.addMouseListener(new MouseAdapter()
		{
			public void mouseClicked(MouseEvent me)
			{
				if (arena.equals(objectiveLabelName))
				{
					objectiveTextArea.setText(textArea.getText());
				}
				else if (arena.equals(lpdescriptionLabelName))
				{
					assignment.setLPDescription(textArea.getText());
				}
				else if (arena.equals(modificationsLabelName))
				{
					assignment.setModifications(textArea.getText());
				}
				else if (arena.equals(homeworkLabelName))
				{
					assignment.setHomework(textArea.getText());
				}
				jd.dispose();
				showEditScreen(modificationsLabelName, assignment.getModifications());
			}

			public void mouseEntered(MouseEvent me)
			{
				md.setBackground(DKBLUE);
				md.setForeground(WHITE);
			}

			public void mouseExited(MouseEvent me)
			{
				md.setBackground(BLUE);
				md.setForeground(BLACK);
			}
		});
		md.setOpaque(true);
		md.setForeground(BLACK);
		md.setBackground(BLUE);
		md.setBorder(new BevelBorder(BevelBorder.RAISED));

		final JButton hw = new JButton(homeworkLabelName);
		hw.setToolTipText("<html>" + miscTT.getToolTip(16) + "</html>");
		hw.addMouseListener(new MouseAdapter()
		{
			public void mouseClicked(MouseEvent me)
			{
				if (arena.equals(objectiveLabelName))
				{
					objectiveTextArea.setText(textArea.getText());
				}
				else if (arena.equals(lpdescriptionLabelName))
				{
					assignment.setLPDescription(textArea.getText());
				}
				else if (arena.equals(modificationsLabelName))
				{
					assignment.setModifications(textArea.getText());
				}
				else if (arena.equals(homeworkLabelName))
				{
					assignment.setHomework(textArea.getText());
				}
				jd.dispose();
				showEditScreen(homeworkLabelName, assignment.getHomework());
			}

			public void mouseEntered(MouseEvent me)
			{
				hw.setBackground(DKBLUE);
				hw.setForeground(WHITE);
			}

			public void mouseExited(MouseEvent me)
			{
				hw.setBackground(BLUE);
				hw.setForeground(BLACK);
			}
		});
		hw.setOpaque(true);
		hw.setForeground(BLACK);
		hw.setBackground(BLUE);
		hw.setBorder(new BevelBorder(BevelBorder.RAISED));

		final JButton im = new JButton(imButtonName);
		im.setBackground(BLUE);
		im.setToolTipText("<html>" + miscTT.getToolTip(17) + "</html>");
		im.setBorder(new BevelBorder(BevelBorder.RAISED));
		im.addMouseListener(new MouseAdapter()
		{
			public void mouseClicked(MouseEvent me)
			{
				// Opening the instructional-method dialog from the editor writes nothing back, so
				// the text being edited stays in this editor's area.
				new grCurriculumIMDialog(grAssignmentEditor.this, context, assignment);
			}

			public void mouseEntered(MouseEvent me)
			{
				im.setBackground(DKBLUE);
				im.setForeground(WHITE);
			}

			public void mouseExited(MouseEvent me)
			{
				im.setBackground(BLUE);
				im.setForeground(BLACK);
			}
		});

		final JButton ea = new JButton(eaButtonName);
		ea.setBackground(BLUE);
		ea.setToolTipText("<html>" + miscTT.getToolTip(18) + "</html>");
		ea.setBorder(new BevelBorder(BevelBorder.RAISED));
		ea.addMouseListener(new MouseAdapter()
		{
			public void mouseClicked(MouseEvent me)
			{
				new grCurriculumEADialog(grAssignmentEditor.this, context, assignment);
			}

			public void mouseEntered(MouseEvent me)
			{
				ea.setBackground(DKBLUE);
				ea.setForeground(WHITE);
			}

			public void mouseExited(MouseEvent me)
			{
				ea.setBackground(BLUE);
				ea.setForeground(BLACK);
			}
		});

		final JButton button = new JButton(cancelButtonName);
		button.addMouseListener(new MouseAdapter()
		{
			public void mouseClicked(MouseEvent me)
			{
				// Same write-back as the switch buttons, but the editor then closes without
				// reopening.
				if (arena.equals(objectiveLabelName))
				{
					objectiveTextArea.setText(textArea.getText());
				}
				else if (arena.equals(lpdescriptionLabelName))
				{
					assignment.setLPDescription(textArea.getText());
				}
				else if (arena.equals(modificationsLabelName))
				{
					assignment.setModifications(textArea.getText());
				}
				else if (arena.equals(homeworkLabelName))
				{
					assignment.setHomework(textArea.getText());
				}
				jd.dispose();
			}

			public void mouseEntered(MouseEvent me)
			{
				button.setBackground(DKBLUE);
				button.setForeground(WHITE);
			}

			public void mouseExited(MouseEvent me)
			{
				button.setBackground(BLUE);
				button.setForeground(BLACK);
			}
		});
		button.setOpaque(true);
		button.setForeground(BLACK);
		button.setBackground(BLUE);
		button.setBorder(new BevelBorder(BevelBorder.RAISED));

		panel.add(objectives);
		panel.add(lp);
		panel.add(md);
		panel.add(hw);
		panel.add(im);
		panel.add(ea);
		panel.add(button);
		panel.setBackground(YELLOW);

		cp.add(jsp, BorderLayout.CENTER);
		cp.add(panel, BorderLayout.SOUTH);

		// The editor fills the screen width and all but 1/25 of its height. For a 1080-pixel
		// screen, 1080/25 = 43, so the height is 1037.
		screenHeight = (int) tk.getScreenSize().getHeight();
		screenWidth = (int) tk.getScreenSize().getWidth();
		screenHeight = screenHeight - (screenHeight / 25);
		jd.setSize(screenWidth, screenHeight);
		jd.setVisible(true);
	}

	/**
	 * The first entry is the empty string, meaning no category. After it come the teacher's
	 * ASSIGN_TYPE names for the current district, school and year, each trimmed.
	 */
	private JComboBox createAssignmentTypeComboBox(String labelName, int toolTip, String defaultAssignmentType, Container parent)
	{
		JComboBox cb = createLabeledComboBox(labelName, toolTip, parent);
		cb.addItem(DEFAULT_ASSIGNMENT_TYPE);
		try
		{
			PreparedStatement pstmt = context.getDataLink().prepareStatement(
							"SELECT NAME FROM ASSIGN_TYPE WHERE " +
									"DISTRICT = ? AND SCHOOL = ? AND YEAR = ? AND TEACHER_ID = ?", false);
			pstmt.setString(1, context.getDistrict());
			pstmt.setString(2, context.getSchool());
			pstmt.setString(3, context.getYear());
			pstmt.setString(4, context.getTeacherID());
			ResultSet rs = pstmt.executeQuery();
			while (rs.next())
			{
				cb.addItem(rs.getString(1).trim());
			}
			// A stored category that is no longer in ASSIGN_TYPE is added so it stays selectable.
			// It is looked up among the entries already in the list.
			if (defaultAssignmentType != null)
			{
				if (((DefaultComboBoxModel) cb.getModel()).getIndexOf(defaultAssignmentType) < 0)
					cb.addItem(defaultAssignmentType);
				cb.setSelectedItem(defaultAssignmentType);
			}
			else
			{
				cb.setSelectedItem(DEFAULT_ASSIGNMENT_TYPE);
			}
			// Resources are released only on the success path. After an SQL error the box keeps
			// whatever rows were added and selects the empty entry.
			rs.close();
			rs = null;
			pstmt.close();
			pstmt = null;
		}
		catch (SQLException dae)
		{
			cb.setSelectedItem(DEFAULT_ASSIGNMENT_TYPE);
		}
		// The listener is attached after the initial selection so that filling and selecting do
		// not trigger the category branch of actionPerformed.
		cb.setActionCommand(labelName);
		cb.addActionListener(this);
		return cb;
	}

	/**
	 * Lists the ten grade types in fixed order and selects the assignment's type when it has one.
	 */
	private JComboBox createGradeTypeComboBox(String labelName, int toolTip, GradeType defaultGradeType, Container parent)
	{
		JComboBox cb = createLabeledComboBox(labelName, toolTip, parent);
		cb.addItem(GradeType.NUMERIC);
		cb.addItem(GradeType.ALPHA);
		cb.addItem(GradeType.SNUNUM);
		cb.addItem(GradeType.SNUALP);
		cb.addItem(GradeType.SNUPLUSNUM);
		cb.addItem(GradeType.SNUPLUSALP);
		cb.addItem(GradeType.OSNNUM);
		cb.addItem(GradeType.OSNALP);
		cb.addItem(GradeType.OSNUNUM);
		cb.addItem(GradeType.OSNUALP);
		if (defaultGradeType != null)
			cb.setSelectedItem(defaultGradeType);
		cb.setActionCommand(labelName);
		cb.addActionListener(this);
		return cb;
	}

	/**
	 * Adds a label and an empty combo box as one row. The caller fills the items.
	 */
	private JComboBox createLabeledComboBox(String labelName, int toolTip, Container parent)
	{
		Box box = new Box(BoxLayout.X_AXIS);

		JLabel label = new JLabel(labelName);
		label.setForeground(BLACK);
		label.setToolTipText("<html>" + miscTT.getToolTip(toolTip) + "</html>");
		box.add(label);
		JComboBox comboBox = new JComboBox();
		box.add(comboBox);

		parent.add(box);

		return comboBox;
	}

	/**
	 * auditAssignments saves and disposes this dialog when every check passes. Only then is the
	 * copy dialog opened, with the just-saved assignment. A failed audit returns with the editor
	 * still open.
	 */
	private void showCopyToDialog()
	{
		auditAssignments();
		if (!isValid())
		{
			return;
		}
		new grCopyToDialog(this, context, assignment);
		this.setVisible(false);
		this.dispose();
	}

	/**
	 * Dispatches on action commands: button texts for copy, save and close, and the two combo-box
	 * labels for category and grade-type changes.
	 */
	public void actionPerformed(ActionEvent e)
	{

		String event = e.getActionCommand();

		if (event.equals(copyToButtonName))
		{
			showCopyToDialog();
			// needUpdate is set after copy or save whether or not the audit passed.
			context.needUpdate = true;
		}
		else if (event.equals(okayButtonName))
		{
			auditAssignments();
			context.needUpdate = true;
		}
		else if (event.equals(cancelButtonName))
		{
			int response = JOptionPane.showConfirmDialog(this,
					"Are You Sure You Want To Close Without Saving?",
					"Confirm", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
			// Closing discards unsaved edits only after confirmation and tells the caller that
			// nothing needs refreshing.
			if (response == JOptionPane.YES_OPTION)
			{
				context.needUpdate = false;
				this.setVisible(false);
				this.dispose();
			}
		}
		else if (event.equals(assignmentTypeLabelName))
		{
			// A real category was picked. Its name goes onto the assignment first because
			// getAssignmentType looks it up by that name.
			if (!assignmentTypeComboBox.getSelectedItem().equals(DEFAULT_ASSIGNMENT_TYPE))
			{
				assignment.setAssign_Type_Name(assignmentTypeComboBox.getSelectedItem().toString());
				Object[] obj = getAssignmentType();

				// Grade type and weight follow the category. Max points is replaced only when the
				// field is blank or still 100, so a typed value survives: MAX_DEFAULT 50 replaces
				// "100" but not "80".
				if (obj[0] != null)
					gradeTypeComboBox.setSelectedItem(obj[0]);
				if (obj[1] != null && (gradeValueTextField.getText().equals(DEFAULT_ASSIGNMENT_TYPE) | gradeValueTextField.getText().equals(DEFAULT_MAX_GRADE_VALUE)))
				{
					gradeValueTextField.setText(obj[1].toString());
				}
				// The weight is always replaced, and becomes blank when the category has no weight
				// default.
				weightValueTextField.setText(obj[2] == null ? DEFAULT_WEIGHT_VALUE : obj[2].toString());
			}
			else
			{
				// Clearing the category resets the grade type to NUMERIC and clears the weight.
				// Max and bonus are reset only if max is blank.
				gradeTypeComboBox.setSelectedItem(GradeType.NUMERIC);
				if (gradeValueTextField.getText().equals(EMPTY))
				{
					gradeValueTextField.setText(DEFAULT_MAX_GRADE_VALUE);
					bonusTextField.setText(DEFAULT_MAX_BONUS_VALUE);
				}

				weightValueTextField.setText(DEFAULT_ASSIGNMENT_TYPE);
			}
		}
		else if (event.equals(gradeTypeLabelName))
		{
			// Reapplies the fixed values and editability for the newly chosen grade type.
			confForGradeType((GradeType) gradeTypeComboBox.getSelectedItem());
		}
	}

	/**
	 * Checks run in order. Over-long point fields, a declined confirmation and a combined total
	 * over 9999 return at once. Other failures only clear valid and continue, so several messages
	 * can appear. saveAssignment runs only when valid is still true at the end.
	 */
	private void auditAssignments()
	{

		valid = true; //initialize to false on exit from method if invalid entry is found    
		boolean isWeighted = false;
		String mesg = "";                                                       //used to show why entry is in error

		// A blank name is reported but does not stop the later checks.
		if (assignmentNameTextField.getText().trim().equals(""))
		{
			mesg = "Must Enter An Assignment Name For This Assignment!";
			JOptionPane.showMessageDialog(null, mesg, "Error", JOptionPane.ERROR_MESSAGE);
			valid = false;
		}

		// The length limit counts characters, not digits: "12.5" passes, while "100.5" is
		// rejected.
		if (gradeValueTextField.getText().trim().length() > 4)
		{
			mesg = "Must Enter A Valid Numerical Maximum Value For This Assignment! " +
					"\nA Maximum Of Up To Four Digits Are Allowed.";
			JOptionPane.showMessageDialog(null, mesg, "Error", JOptionPane.ERROR_MESSAGE);
			valid = false;
			return;
		}
		else if (bonusTextField.getText().trim().length() > 4)
		{
			mesg = "Must Enter A Valid Numerical Bonus Value For This Assignment! " +
					"\nA Maximum Of Up To Four Digits Are Allowed.";
			JOptionPane.showMessageDialog(null, mesg, "Error", JOptionPane.ERROR_MESSAGE);
			valid = false;
			return;
		}

		float gradeValue = 0;
		try
		{
			// Confirmation is asked only for new assignments whose max is exactly 100 or above
			// 150. So 100 and 151 ask, while 120 does not.
			gradeValue = Float.parseFloat(gradeValueTextField.getText());
			if (isNew)
				if ((gradeValue > 150) | gradeValue == 100)
				{

					int response = JOptionPane.showConfirmDialog(this,
							"Points Possible Is Set For " + gradeValue + " Points. " +
									"\nAre You Sure You Want Points Possible To Be " + gradeValue + " Points?",
							"Confirm", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
					if (response != JOptionPane.YES_OPTION)
					{
						valid = false;
						return;
					}
				}

		}
		catch (NumberFormatException nfe)
		{                              //gradeValue was not numeric
			// gradeValue stays 0 after a parse failure, so the sum check below uses 0 for it.
			mesg = "Must Enter A Valid Numerical Maximum Value For This Assignment!";
			JOptionPane.showMessageDialog(null, mesg, "Error", JOptionPane.ERROR_MESSAGE);
			valid = false;
		}

		GradeType gradeType = (GradeType) gradeTypeComboBox.getSelectedItem();
		// Bonus checks apply only to NUMERIC, SNUNUM and SNUPLUSNUM. For the other types the bonus
		// text is not parsed.
		if (gradeType.equals(GradeType.NUMERIC) | gradeType.equals(GradeType.SNUNUM) | gradeType.equals(GradeType.SNUPLUSNUM))
		{
			System.out.println("GradeType:" + gradeType);
			float bonusValue = 0;
			try
			{
				bonusValue = Float.parseFloat(bonusTextField.getText());
				// Unlike max points, the large-bonus confirmation also applies when editing an
				// existing assignment.
				if (bonusValue > 150)
				{

					int response = JOptionPane.showConfirmDialog(this,
							"Bonus Points Is Set For " + bonusValue + " Points. " +
									"\nAre You Sure You Want Bonus Points To Be " + bonusValue + " Points?",
							"Confirm", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
					if (response != JOptionPane.YES_OPTION)
					{
						valid = false;
						return;
					}

				}

			}
			catch (NumberFormatException nfe)
			{                              //bonusValue was not numeric
				mesg = "Must Enter A Valid Numerical Bonus Value For This Assignment!";
				JOptionPane.showMessageDialog(null, mesg, "Error", JOptionPane.ERROR_MESSAGE);
				valid = false;
			}

			// Rejects totals above four digits. For example, 9990 + 10 = 10000 fails.
			if (gradeValue + bonusValue > 9999)
			{
				mesg = "The Combined Numerical Points Possible And Bonus Points For This Assignment" +
						"\nExceed The Maximum Allowed. A Maximum Of Up To Four Digits Are Allowed.";
				JOptionPane.showMessageDialog(null, mesg, "Error", JOptionPane.ERROR_MESSAGE);
				valid = false;
				return;
			}
		}
		// The weight field is never editable here. Its text comes only from the category choice,
		// so weighting follows the category.
		String weightValue = weightValueTextField.getText().trim();
		isWeighted = (weightValue.length() > 0);        //this evaluates true if length is greater than 0

		// Every row in the section and marking period is compared with the form. Setting
		// assignIndex past the end stops the loop after the first error.
		assigsArray = getAssignments();
		int assignCount = assigsArray.length;
		boolean notWarned = true;
		for (int assignIndex = 0; assignIndex < assignCount; assignIndex++)
		{
			if (isNew)
			{
				// For a new assignment, any row with the same trimmed name, ignoring case, is a
				// duplicate.
				if (assignmentNameTextField.getText().trim().equalsIgnoreCase(assigsArray[assignIndex][0].toString().trim()))
				{
					mesg = "Must Enter A Unique Name For This Assignment!";
					JOptionPane.showMessageDialog(null, mesg, "Error", JOptionPane.ERROR_MESSAGE);
					assignIndex = assignCount + 1;
					valid = false;
				}
				else
				{
					// The mixed grade-type warning is only advisory and shows at most once per
					// audit because of notWarned.
					if (((GradeType) assigsArray[assignIndex][2] != gradeType) & (notWarned))
					{
						mesg = "One Or More Assignments In This Section Have A Different Grade Posting Type!" +
								"\nPlease Check All Assignments For Proper Grade Posting Type." +
								"\n\nCombining Different Grade Posting Types Could Have An Adverse Effect" +
								"\nWhen Computing The Final Marking Period Grade.";
						JOptionPane.showMessageDialog(null, mesg, "Warning!", JOptionPane.WARNING_MESSAGE);
						notWarned = false;
					}

					// Weighting must be all or nothing within the section. A weighted new
					// assignment fails if another row has a blank weight, and an unweighted one
					// fails if another row has a weight.
					if ((isWeighted) & (assigsArray[assignIndex][3].toString().trim().length() < 1)) //if the assignment being added has a weight value then check all assignments for weight in database - cancel if any do not have a weight value
					{
						mesg = "<html><em><b>One Or More Assignments In This Section Have No Weight Value!</em></b><P>" +
								"<FONT SIZE='+2'>P</FONT>lease Check All Assignments For Proper Weighting." +
								"<BR>Steps for assigning Categories & Weights to assignments in sections" +
                                "<BR>where assignments were already created without weights:" +
                                "<LI TYPE=disc><b><i>Step 1:</i></b> Have the user create their categories WITHOUT weight values" +
								"<BR>(Categories are under Assignments dropdown menu).  If they have already" +
                                "<BR>created their categories, simply backspace over the weight values for" +
                                "<BR>each category." +
                                "<LI TYPE=disc><b><i>Step 2:</i></b> Have the user select their Syllabus (Assignments dropdown menu)." +
                                "<BR>Then select each existing assignment and choose to Edit.  When the" +
                                "<BR>Assignment Editor displays, set the Assignment Type with an appropriate" +
                                "<BR>category and save. (Repeat this step for each applicable section)" +
                                "<LI TYPE=disc><b><i>Step 3:</i></b>  When all assignments have a category assigned, return to the" +
                                "<BR>Categories Editor and set the weight values as desired." +
                                "<LI TYPE=disc><b><i>Step 4:</i></b>  Have the user select the Recalc button on the toolbar to recompute" +
                                "<BR>their averages based on the newly set weights. (Repeat this step for each" +
                                "<BR>applicable section)</html>";
						JOptionPane.showMessageDialog(null, mesg, "Error", JOptionPane.ERROR_MESSAGE);
						assignIndex = assignCount + 1;
						valid = false;
					}
					else if ((!isWeighted) & (assigsArray[assignIndex][3].toString().trim().length() > 0))
					{
						mesg = "<html><em><b>One Or More Assignments In This Section Has A Weight Value!</em></b><P>" +
								"<FONT SIZE='+2'>P</FONT>lease Check All Assignments For Proper Weighting." +
								"<BR>Steps for assigning Categories & Weights to assignments in sections" +
                                "<BR>where assignments were already created without weights:" +
                                "<LI TYPE=disc><b><i>Step 1:</i></b> Have the user create their categories WITHOUT weight values" +
								"<BR>(Categories are under Assignments dropdown menu).  If they have already" +
                                "<BR>created their categories, simply backspace over the weight values for" +
                                "<BR>each category." +
                                "<LI TYPE=disc><b><i>Step 2:</i></b> Have the user select their Syllabus (Assignments dropdown menu)." +
                                "<BR>Then select each existing assignment and choose to Edit.  When the" +
                                "<BR>Assignment Editor displays, set the Assignment Type with an appropriate" +
                                "<BR>category and save. (Repeat this step for each applicable section)" +
                                "<LI TYPE=disc><b><i>Step 3:</i></b>  When all assignments have a category assigned, return to the" +
                                "<BR>Categories Editor and set the weight values as desired." +
                                "<LI TYPE=disc><b><i>Step 4:</i></b>  Have the user select the Recalc button on the toolbar to recompute" +
                                "<BR>their averages based on the newly set weights. (Repeat this step for each" +
                                "<BR>applicable section)</html>";
						JOptionPane.showMessageDialog(null, mesg, "Error", JOptionPane.ERROR_MESSAGE);
						assignIndex = assignCount + 1;
						valid = false;
					}
				}
			}
			else
			{
				// When editing, the row whose record number equals this assignment's is skipped in
				// every check, so the assignment is not compared with its own stored copy.
				if (assignmentNameTextField.getText().trim().equalsIgnoreCase(assigsArray[assignIndex][0].toString().trim()) &
						assignment.getRecnum() != Integer.parseInt(assigsArray[assignIndex][4].toString().trim()))
				{
					mesg = "Must Enter A Unique Name For This Assignment!";
					JOptionPane.showMessageDialog(null, mesg, "Error", JOptionPane.ERROR_MESSAGE);
					assignIndex = assignCount + 1;
					valid = false;
				}
				else
				{
					if (((GradeType) assigsArray[assignIndex][2] != gradeType) &
							(assignment.getRecnum() != Integer.parseInt(assigsArray[assignIndex][4].toString().trim())) & notWarned)
					{
						mesg = "One Or More Assignments In This Section Have A Different Grade Posting Type!" +
								"\nPlease Check All Assignments For Proper Grade Posting Type." +
								"\n\nCombining Different Grade Posting Types Could Have An Adverse Effect" +
								"\nWhen Computing The Final Marking Period Grade.";
						JOptionPane.showMessageDialog(null, mesg, "Warning!", JOptionPane.WARNING_MESSAGE);
						notWarned = false;
					}
					if ((isWeighted) & (assigsArray[assignIndex][3].toString().trim().length() < 1) &
							(assignment.getRecnum() != Integer.parseInt(assigsArray[assignIndex][4].toString().trim())))
					{
						mesg = "<html><em><b>One Or More Assignments In This Section Have No Weight Value!</em></b><P>" +
								"<FONT SIZE='+2'>P</FONT>lease Check All Assignments For Proper Weighting." +
								"<BR>Steps for assigning Categories & Weights to assignments in sections" +
                                "<BR>where assignments were already created without weights:" +
                                "<LI TYPE=disc><b><i>Step 1:</i></b> Have the user create their categories WITHOUT weight values" +
								"<BR>(Categories are under Assignments dropdown menu).  If they have already" +
                                "<BR>created their categories, simply backspace over the weight values for" +
                                "<BR>each category." +
                                "<LI TYPE=disc><b><i>Step 2:</i></b> Have the user select their Syllabus (Assignments dropdown menu)." +
                                "<BR>Then select each existing assignment and choose to Edit.  When the" +
                                "<BR>Assignment Editor displays, set the Assignment Type with an appropriate" +
                                "<BR>category and save. (Repeat this step for each applicable section)" +
                                "<LI TYPE=disc><b><i>Step 3:</i></b>  When all assignments have a category assigned, return to the" +
                                "<BR>Categories Editor and set the weight values as desired." +
                                "<LI TYPE=disc><b><i>Step 4:</i></b>  Have the user select the Recalc button on the toolbar to recompute" +
                                "<BR>their averages based on the newly set weights. (Repeat this step for each" +
                                "<BR>applicable section)</html>";
						JOptionPane.showMessageDialog(null, mesg, "Error", JOptionPane.ERROR_MESSAGE);
						assignIndex = assignCount + 1;
						valid = false;
					}
					else if ((!isWeighted) & (assigsArray[assignIndex][3].toString().trim().length() > 0) &
							(assignment.getRecnum() != Integer.parseInt(assigsArray[assignIndex][4].toString().trim())))
					{
						mesg = "<html><em><b>One Or More Assignments In This Section Has A Weight Value!</em></b><P>" +
								"<FONT SIZE='+2'>P</FONT>lease Check All Assignments For Proper Weighting." +
								"<BR>Steps for assigning Categories & Weights to assignments in sections" +
                                "<BR>where assignments were already created without weights:" +
                                "<LI TYPE=disc><b><i>Step 1:</i></b> Have the user create their categories WITHOUT weight values" +
								"<BR>(Categories are under Assignments dropdown menu).  If they have already" +
                                "<BR>created their categories, simply backspace over the weight values for" +
                                "<BR>each category." +
                                "<LI TYPE=disc><b><i>Step 2:</i></b> Have the user select their Syllabus (Assignments dropdown menu)." +
                                "<BR>Then select each existing assignment and choose to Edit.  When the" +
                                "<BR>Assignment Editor displays, set the Assignment Type with an appropriate" +
                                "<BR>category and save. (Repeat this step for each applicable section)" +
                                "<LI TYPE=disc><b><i>Step 3:</i></b>  When all assignments have a category assigned, return to the" +
                                "<BR>Categories Editor and set the weight values as desired." +
                                "<LI TYPE=disc><b><i>Step 4:</i></b>  Have the user select the Recalc button on the toolbar to recompute" +
                                "<BR>their averages based on the newly set weights. (Repeat this step for each" +
                                "<BR>applicable section)</html>";
						JOptionPane.showMessageDialog(null, mesg, "Error", JOptionPane.ERROR_MESSAGE);
						assignIndex = assignCount + 1;
						valid = false;
					}
				}
			}
		}

		// Calendar for the context's district, school, year and grade level, used for the three
		// date checks.
		SchoolCalendar sc = new SchoolCalendar(PAMSFrame.getConnection(),context.getDistrict(),context.getSchool(),context.getYear(),context.getGradeLevel());

		// A result above 0 is treated as a non-instructional day. A date whose text is not exactly
		// 10 characters gets 1, so "3/5/2024" (8 characters) is also reported.
		int val = (dateAssignedField.getText().length()==10)?sc.getInstructionalDay(dateAssignedField.getText()):1;

		if (val > 0)
		{
			mesg = "The Date Taught From Is A Non Instructional Day!" +
					"\nPlease Assign A Valid School Date MM/DD/YYYY.";
			JOptionPane.showMessageDialog(null, mesg, "Error", JOptionPane.ERROR_MESSAGE);
			valid = false;
		}

		val = (dateTaughtToField.getText().length()==10)?sc.getInstructionalDay(dateTaughtToField.getText()):1;

		if (val > 0)
		{
			mesg = "The Date Taught To Is A Non Instructional Day!" +
					"\nPlease Assign A Valid School Date.";
			JOptionPane.showMessageDialog(null, mesg, "Error", JOptionPane.ERROR_MESSAGE);
			valid = false;
		}

		val = (dateDueField.getText().length()==10)?sc.getInstructionalDay(dateDueField.getText()):1;

		if (val > 0)
		{
			mesg = "The Date Due Is A Non Instructional Day!" +
					"\nPlease Assign A Valid School Date.";
			JOptionPane.showMessageDialog(null, mesg, "Error", JOptionPane.ERROR_MESSAGE);
			valid = false;
		}

		// The save happens inside the audit, so Save and Copy both persist through this single
		// path.
		if (valid) saveAssignment();
	}

	/**
	 * Returns true only when both texts parse and omega falls strictly before alpha. Equal dates
	 * or any parse failure give false. Only alpha has '-' turned into '/'.
	 */
	private boolean isAlphaAfterOmega(String alpha, String omega)
	{
		boolean alphaIsAfter = false;
		try
		{
			miscCalDate omegaDate = new miscCalDate(omega);
			alpha = alpha.replace('-', '/');
			miscCalDate alphaDate = new miscCalDate(alpha);

			if (omegaDate.before(alphaDate))
			{
				alphaIsAfter = true;
			}
		}
		catch (ParseException pe)
		{
		}
		return alphaIsAfter;
	}

	/**
	 * Loads the section's visible assignments for the current marking period, ordered by
	 * ORDER_INDEX. Each row is {trimmed name, category name or "", GradeType, raw WEIGHT_VALUE,
	 * RECNUM text}. An SQL error is printed and the rows read so far are returned.
	 */
	private Object[][] getAssignments()
	{

		Vector rows = new Vector();
		Vector data = new Vector();
		try
		{
			PreparedStatement pstmt =
					context.getDataLink().prepareStatement("SELECT * FROM ASSIGN WHERE DISTRICT = ? AND SCHOOL = ? AND YEAR = ? AND SECTION = ? AND MARKING_PERIOD = ? AND DISPLAY <> 'Y' ORDER BY ORDER_INDEX", false);
			pstmt.setString(1, context.getDistrict());
			pstmt.setString(2, context.getSchool());
			pstmt.setString(3, context.getYear());
			pstmt.setString(4, context.getSection());
			pstmt.setString(5, context.getMarkingPeriod());
			ResultSet rs = pstmt.executeQuery();
			while (rs.next())
			{
				data = new Vector();
				data.add(rs.getString("NAME").trim());
				String typeName = rs.getString("ASSIGN_TYPE_NAME");
				data.add(typeName == null ? EMPTY : typeName.trim());
				data.add(GradeType.parseValue(rs.getString("GRADE_TYPE")));
				data.add(rs.getString("WEIGHT_VALUE"));
				data.add(rs.getString("RECNUM"));
				rows.add(data);
			}
			rs.close();
			rs = null;
			pstmt.close();
			pstmt = null;
		}
		catch (SQLException ee)
		{
			ee.printStackTrace();
		}

		// Converts the row vectors into a rows x 5 array that auditAssignments indexes by column.
		Object[][] objectArray = objArray.fixVector(rows, rows.size(), 5);

		return objectArray;
	}


	/**
	 * Copies every form value into the assignment, then creates or updates it. The empty category
	 * becomes null, and a blank max or bonus becomes "100" or "0". Errors are only printed, and
	 * the dialog is disposed either way.
	 */
	private void saveAssignment()
	{

		assignment.setName(assignmentNameTextField.getText().trim());
		Object atObj = assignmentTypeComboBox.getSelectedItem();
		if (atObj.equals(DEFAULT_ASSIGNMENT_TYPE))
		{
			atObj = null;
		}
		assignment.setAssign_Type_Name((String) atObj);

		assignment.setGradeType((GradeType) gradeTypeComboBox.getSelectedItem());

		String weightValue = weightValueTextField.getText();
		if (weightValue.length() == 0)
		{
			weightValue = EMPTY;
		}
		assignment.setWeight(weightValue);

		String maxGradeValue = gradeValueTextField.getText();
		if (maxGradeValue.length() == 0)
		{
			maxGradeValue = DEFAULT_MAX_GRADE_VALUE;
		}
		assignment.setMaxGradeValue(maxGradeValue);

		String maxBonusValue = bonusTextField.getText();
		if (maxBonusValue.length() == 0)
		{
			maxBonusValue = DEFAULT_MAX_BONUS_VALUE;
		}
		assignment.setMaxBonusValue(maxBonusValue);

		assignment.setDateAssigned(dateAssignedField.getText());
		assignment.setDateTaughtTo(dateTaughtToField.getText());
		assignment.setDateDue(dateDueField.getText());
		assignment.setDescription(descriptionTextField.getText());
		// The unit comes from the context, which the unit dialog sets, because the unit field
		// shows a description and not the stored unit value.
		assignment.setUnit(context.getUnit());
		assignment.setTopics(topicTextField.getText());
		assignment.setGLEs(gleTextField.getText());
		// In the non-curriculum layout testCheckBox and displayCheckBox are the same box, so these
		// two lines store the same letter.
		assignment.setTest(testCheckBox.isSelected() ? "Y" : "N");
		assignment.setObjective(objectiveTextArea.getText());
		assignment.setDisplay(displayCheckBox.isSelected() ? "Y" : "N");

		try
		{
			if (isNew)
			{
				assignment.createAssignment();
			}
			else
			{
				assignment.updateAssignment();
			}

		}
		catch (Exception dae)
		{
			dae.printStackTrace();
		}
		this.setVisible(false);
		this.dispose();
	}

	/**
	 * Alpha-style types get a fixed max with zero bonus and locked fields: ALPHA 4, SNUALP 2,
	 * SNUPLUSALP 4, OSNALP 3, OSNUALP 3. Any other type reopens max and bonus for editing without
	 * changing their text. The weight field stays locked in every branch.
	 */
	private void confForGradeType(GradeType gradeType)
	{
		if (gradeType.equals(GradeType.ALPHA))
		{
			gradeValueTextField.setText("4");
			bonusTextField.setText("0");
			weightValueTextField.setEditable(false);
			gradeValueTextField.setEditable(false);
			bonusTextField.setEditable(false);
		}
		else if (gradeType.equals(GradeType.SNUALP))
		{
			gradeValueTextField.setText("2");
			bonusTextField.setText("0");
			weightValueTextField.setEditable(false);
			gradeValueTextField.setEditable(false);
			bonusTextField.setEditable(false);
		}
		else if (gradeType.equals(GradeType.SNUPLUSALP))
		{
			gradeValueTextField.setText("4");
			bonusTextField.setText("0");
			weightValueTextField.setEditable(false);
			gradeValueTextField.setEditable(false);
			bonusTextField.setEditable(false);
		}
		else if (gradeType.equals(GradeType.OSNALP))
		{
			gradeValueTextField.setText("3");
			bonusTextField.setText("0");
			weightValueTextField.setEditable(false);
			gradeValueTextField.setEditable(false);
			bonusTextField.setEditable(false);
		}
		else if (gradeType.equals(GradeType.OSNUALP))
		{
			gradeValueTextField.setText("3");
			bonusTextField.setText("0");
			weightValueTextField.setEditable(false);
			gradeValueTextField.setEditable(false);
			bonusTextField.setEditable(false);

		}
		else
		  {
			weightValueTextField.setEditable(false);
			gradeValueTextField.setEditable(true);
			bonusTextField.setEditable(true);

		}
	}

	/**
	 * Reports the outcome of the latest auditAssignments run.
	 */
	public boolean isValid()
	{
		return valid;
	}

	public grAssignment getAssignment()
	{
		return this.assignment;
	}

	/**
	 * Returns {GradeType, max default, weight default} for the category now set on the assignment.
	 * With several matching rows the last one wins; with none, or on a SQL error, all three are
	 * null, which the caller checks before use.
	 */
	private Object[] getAssignmentType()
	{

		Object[] obj = new Object[3];
		try
		{
			PreparedStatement pstmt = context.getDataLink().prepareStatement(
							"SELECT GRADE_TYPE, MAX_DEFAULT, WEIGHT_DEFAULT FROM ASSIGN_TYPE WHERE " +
									"DISTRICT = ? AND SCHOOL = ? AND YEAR = ? AND TEACHER_ID = ? " +
									"AND NAME = ?", false);
			pstmt.setString(1, context.getDistrict());
			pstmt.setString(2, context.getSchool());
			pstmt.setString(3, context.getYear());
			pstmt.setString(4, context.getTeacherID());
			// Looks the category up by the name stored on the assignment, so the caller must set
			// that name first.
			pstmt.setString(5, assignment.getAssign_Type_Name());
			ResultSet rs = pstmt.executeQuery();
			while (rs.next())
			{
				// Each row overwrites the previous values, and the grade-type text is trimmed
				// before parsing.
				obj[0] = GradeType.parseValue(rs.getString(1).trim());
				obj[1] = rs.getString(2);
				obj[2] = rs.getString(3);
			}
			rs.close();
			rs = null;
			pstmt.close();
			pstmt = null;
		}
		catch (SQLException ee)
		{
			ee.printStackTrace();
		}
		return obj;
	}

	/**
	 * Formats the time three seconds from now as MM/dd/yyyy, so a call at 23:59:58 already returns
	 * the next day's date.
	 */
	public String getCurrentDate()
	{
		String dateformat = "MM/dd/yyyy";
		String currdate = null;
		SimpleDateFormat dateform = new SimpleDateFormat();
		GregorianCalendar realDate = new GregorianCalendar();
		realDate.add(Calendar.SECOND, 3);
		dateform.applyPattern(dateformat);
		currdate = dateform.format(realDate.getTime());
		return (currdate);
	}//end getCurrentDate method

	/**
	 * Passes the field's trimmed text to GetADate, reformats the chosen date with FormatDate, then
	 * passes it through MiscFunctions.makeDate before writing it back. Errors from the first two
	 * steps are shown in a message box and leave an empty string for the next step.
	 */
	public void showDate(JTextField datetxt)
	{
		String curDateStr = datetxt.getText();
		if (curDateStr != null)
			curDateStr = curDateStr.trim();
		String newDateStr = "";
		try
		{
			GetADate newDate = new GetADate(curDateStr);
			newDateStr = newDate.UsersInputDate;
		}
		catch (Exception e)
		{
			JOptionPane.showMessageDialog(null, e, "Error", JOptionPane.ERROR_MESSAGE);
		}
		if (newDateStr == null)
			newDateStr = "";
		String formDateStr = "";
		try
		{
			FormatDate fd = new FormatDate(newDateStr);
			formDateStr = fd.returnFormattedDate;
		}
		catch (Exception e)
		{
			JOptionPane.showMessageDialog(null, e, "Error", JOptionPane.ERROR_MESSAGE);
		}
		String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);
		datetxt.setText(finDateStr);
	}
}
