/*
 * Draws a grid of courses against period slots, one block of period columns per semester, to show
 * where each course's sections fall and how full they are. updatePattern fills it from a Schedule:
 * each entry becomes a row whose course sections, fetched from the MasterSchedule, mark cells A or
 * F. The sections matching the entry's own placement are marked S1 or S2. adjust rebuilds the
 * columns when the semester or period counts change, and format must follow any model change to
 * reinstall the PatRenderer cells. PatRenderer styles those marks and draws red dividers between
 * semester blocks.
 */
package pams.autosched;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

import pams.sched.scUtility;

public class PatternBoard extends JPanel
{
    JTable table_;
    TableModel model_;
    int numberSemesters_;
    int numberPeriods_;
    MasterSchedule mast_;
    /**
     * Column names: "Course", then the period numbers 1..numberPeriods_ repeated once per
     * semester. With 2 semesters and 4 periods that gives Course,1,2,3,4,1,2,3,4, which is 9
     * columns.
     */
    Vector head_;

    /**
     * Cell values: S1 and S2 mark the entry's own section, A marks another available slot, F marks
     * a slot whose count has reached max, and Y is the flag value in the section's semester
     * fields.
     */
    static String S1_STRING = "S1";
    static String S2_STRING = "S2";
    static String S3_STRING = "S3";
    static String S4_STRING = "S4";
    static String A_STRING = "A";
    static String F_STRING = "F";
    static String EMPTY = "";
    static String Y_STRING = "Y";
    //--------------------------------------------------------------
    public PatternBoard(MasterSchedule mast,int numberSemesters,int numberPeriods)
    {
        numberSemesters_ = numberSemesters;
        numberPeriods_ = numberPeriods;
        mast_ = mast;
        System.out.println("----Num Sem: " + numberSemesters);
        System.out.println("----Num Periods: " + numberPeriods);

        // Builds 1 + numberSemesters*numberPeriods column names; the loop variable i only counts
        // the repeats.
        head_ = new Vector();
        head_.add("Course");

        for(int i = 1; i <= numberSemesters; i++)
            for(int j = 1; j <= numberPeriods; j++)
            {
                head_.add(String.valueOf(j).trim());
            }

        // 18 blank rows; updatePattern never adds rows, so at most 18 schedule entries can be
        // shown with this model.
        model_ = new DefaultTableModel(head_,18);
        table_ = new JTable(model_);

          table_.setRowSelectionAllowed(false);
        format();

        JScrollPane scroll = new JScrollPane(table_);
        scroll.setPreferredSize(new Dimension(800,200));
        setLayout(new FlowLayout());
        add(scroll);
        // A null schedule returns at once, so the board starts out empty.
        updatePattern(null);
    }
    //--------------------------------------------------------------
    public void adjust(MasterSchedule mast,int numberSemesters,int numberPeriods)
    {
        try {
            head_ = new Vector();
            mast_ = mast;
            numberSemesters_ = numberSemesters;
            numberPeriods_ = numberPeriods;
            head_.add("Course");
            for(int i = 1; i <= numberSemesters; i++)
                for(int j = 1; j <= numberPeriods; j++)
                {
                    head_.add(String.valueOf(j).trim());
                }
            model_ = new DefaultTableModel(head_,12);
            System.out.println("ABOUT TO SET THE table model (model_) for the pboard table (table_)");
            // setModel rebuilds the table's columns from the new model, which drops the renderers
            // that format installed; the format call below puts them back.
            try { table_.setModel(model_); } catch (Exception e){ }
            table_.repaint();
            table_.revalidate();
            System.out.println("NEW MODEL!");
            format();
        } catch (ArrayIndexOutOfBoundsException aob) {
            aob.printStackTrace();
        } catch (Exception adjpboard) {
            adjpboard.printStackTrace();
        }
    }
    //--------------------------------------------------------------
    private void format()
    {
        try {
            TableColumnModel tcm = table_.getColumnModel();
            TableColumn tc = tcm.getColumn(0);
            tc.setPreferredWidth(150);
            JLabel temp = (JLabel)tc.getCellRenderer();
            if(temp == null)
            {
                PatRenderer r = new PatRenderer();
                r.setBackground(scUtility.yellowColor_);
                tc.setCellRenderer(r);
            }
            else
            {
                temp.setBackground(scUtility.yellowColor_);
            }
            for(int i = 1; i < tcm.getColumnCount(); i++)
            {
                tc = tcm.getColumn(i);
                tc.setPreferredWidth(20);
                temp = (JLabel)tc.getCellRenderer();
                if(temp == null)
                {
                    PatRenderer r = new PatRenderer();
                    r.setBackground(scUtility.ltGreen_);
                    tc.setCellRenderer(r);
                }
                else
                {
                    temp.setBackground(scUtility.ltGreen_);
                }
            }
        } catch (Exception formb) {
            formb.printStackTrace();
        }
    }
    //--------------------------------------------------------------
    public void updatePattern(Schedule sched)
    {
        try {
            ResourceSet temp;
            String empty = "";
            if(sched == null)
            {
                return;
            }
            int size = sched.getSize();
            // Blanking first removes marks left over from the previous schedule, so a row that is
            // shorter now shows no stale cells.
            clearModel();
            int numavailrowsI = model_.getRowCount();
            for(int i = 0; i < size; i++) {
                if (i < numavailrowsI) {
                    SchedprdRecord rec = sched.get(i);
                    // Every section offered for this entry's course and grade; each one
                    // contributes marks to row i.
                    temp = mast_.getAllSections(rec.cor,rec.grade);
                    int size2 = temp.size();
                    model_.setValueAt(rec.cor,i,0);
                    int numCols = numberSemesters_ * numberPeriods_;
                    for(int j = 0; j < size2; j++) {

                        MasterScheduleRecord mastRec;
                        mastRec = temp.get(j);
                        int col;
                        int pd = scUtility.parseInt(mastRec.period);
                        int gp = mastRec._gp;

                        // Maps a section's period and its _gp value to a column inside that
                        // value's block of numberPeriods_ columns. Example: with 4 periods, period
                        // 3 and _gp 2 give column 3 + 1*4 = 7, the third period column of the
                        // second block.
                        col = pd + (gp-1)*numberPeriods_;

                            String s = A_STRING;
                            int recGP = scUtility.parseInt(rec.grdprd);
                            // First pass: marks A in every slot the section's Y flags cover. For
                            // _gp 1, semester2 also marks the same period one block to the right.
                            switch(gp)
                            {
                                case 1:
                                    if(mastRec.semester.equals(Y_STRING)) {
                                        setMark(s ,i,col);
                                    }
                                    if(mastRec.semester2.equals(Y_STRING)) {
                                        setMark(s,i,col+numberPeriods_);
                                    }
                                    break;

                                case 2:
                                    if(mastRec.semester2.equals(Y_STRING)) {
                                        setMark(s,i,col);
                                    }
                                    break;
                                case 3:
                                    if(mastRec.semester3.equals(Y_STRING)) {
                                        setMark(s,i,col);
                                    }
                                    if(mastRec.semester4.equals(Y_STRING)) {
                                        setMark(s , i,col+numberPeriods_);
                                    }
                                    break;
                                case 4:
                                    if(mastRec.semester4.equals(Y_STRING)) {
                                        setMark(s,i,col);
                                    }
                                    break;
                            }

                        // The section is this entry's own placement when its section matches the
                        // trimmed rec.sec, the entry has a non-blank class period, and the entry's
                        // grading value equals _gp. Those cells get S1 or S2 written directly,
                        // replacing any mark already there.
                        if(rec.sec.trim().equals(mastRec.section) && (rec.clsprd.trim().length() > 0) && recGP == mastRec._gp)
                        {
                            switch(gp)
                            {
                                case 1:
                                    if(mastRec.semester.equals(Y_STRING)) {
                                        model_.setValueAt(S1_STRING,i,col);
                                    }
                                    if(mastRec.semester2.equals(Y_STRING)) {
                                        model_.setValueAt(S2_STRING,i,col+numberPeriods_);
                                    }
                                    break;

                                case 2:
                                    if(mastRec.semester2.equals(Y_STRING)) {
                                        model_.setValueAt(S1_STRING,i,col);
                                    }
                                    break;
                                case 3:
                                    if(mastRec.semester3.equals(Y_STRING)) {
                                        model_.setValueAt(S1_STRING,i,col);
                                    }
                                    if(mastRec.semester4.equals(Y_STRING)) {
                                        model_.setValueAt(S2_STRING,i,col+numberPeriods_);
                                    }
                                    break;
                                case 4:
                                    if(mastRec.semester4.equals(Y_STRING)) {
                                        model_.setValueAt(S1_STRING,i,col);
                                    }
                                    break;
                            }
                        }
                        else
                        {
                            // For any other section, the cell at col becomes F when the count for
                            // that _gp has reached max, otherwise A. Only col is touched here, so
                            // an A set at col+numberPeriods_ by the first pass stays.
                            switch(gp)
                            {
                                case 1:
                                    if(mastRec.gp1 >= mastRec.max) {
                                        setMark(F_STRING,i,col);
                                    } else {
                                        setMark(A_STRING,i,col);
                                    }
                                    break;
                                case 2:
                                    if(mastRec.gp2 >= mastRec.max) {
                                        setMark(F_STRING,i,col);
                                    } else {
                                        setMark(A_STRING,i,col);
                                    }
                                    break;
                                case 3:
                                    if(mastRec.gp3 >= mastRec.max) {
                                        setMark(F_STRING,i,col);
                                    } else {
                                        setMark(A_STRING,i,col);
                                    }
                                    break;
                                case 4:
                                    if(mastRec.gp4 >= mastRec.max) {
                                        setMark(F_STRING,i,col);
                                    } else {
                                        setMark(A_STRING,i,col);
                                    }
                                    break;
                            }
                        }
                    }
                }
            }
        } catch (Exception uppboard) {
            uppboard.printStackTrace();
        }
        try {
            table_.repaint();
            table_.revalidate();
        } catch (Exception uptbl) {
            uptbl.printStackTrace();
        }
    }
    //--------------------------------------------------------------
    private void setMark(String s,int row,int col)
    {
        // A cell already holding the student's own S1/S2 mark keeps it.
        Object v = model_.getValueAt(row,col);
        if(!S1_STRING.equals(v) && !S2_STRING.equals(v))
            model_.setValueAt(s,row,col);
    }
    //--------------------------------------------------------------
    private void clearModel()
    {
        int cols = model_.getColumnCount();
        int rows = model_.getRowCount();
        for(int i = 0; i < cols; i++)
        {
            for(int j = 0; j < rows; j++)
            {
                model_.setValueAt("",j,i);
            }
        }
    }
    //--------------------------------------------------------------
    private void clearModel(int startRow)
    {
        int cols = model_.getColumnCount();
        int rows = model_.getRowCount();
        for(int i = 0; i < cols; i++)
        {
            for(int j = startRow; j < rows; j++)
            {
                model_.setValueAt("",j,i);
            }
        }
    }
    //--------------------------------------------------------------
    class PatRenderer extends DefaultTableCellRenderer
    {
        Font plainFont = new Font("Dialog",Font.PLAIN,12);
        Font boldFont = new Font("Dialog",Font.BOLD,13);

        Border greenBorder = BorderFactory.createLineBorder(scUtility.panelbg);
        Border redBorder = BorderFactory.createLineBorder(Color.red);

        /**
         * A 1-pixel red line on the right edge only; the three compound borders below add it
         * outside each of the cell's possible borders.
         */
        Border redLineBorder = BorderFactory.createMatteBorder(0,0,0,1,Color.red);

        Border redComp = BorderFactory.createCompoundBorder(redLineBorder,redBorder);
        Border empComp = BorderFactory.createCompoundBorder(redLineBorder,
            BorderFactory.createEmptyBorder());
        Border greenComp = BorderFactory.createCompoundBorder(redLineBorder,greenBorder);

        public PatRenderer()
        {
            super();
            setHorizontalAlignment(SwingConstants.CENTER);
        }
        //------------------------------------------------------------
        public Component getTableCellRendererComponent(JTable table,
                Object value,boolean isSelected,boolean hasFocus,int row,int column)
        {
            // The superclass call sets the text and colours; the borders set below then replace
            // whatever border it chose.
            super.getTableCellRendererComponent(table,value,isSelected,hasFocus,row,column);
            if(value == null)
            {
                value = EMPTY;
            }
            if(value.equals(S1_STRING))
            {
                setFont(boldFont);
                setBorder(redBorder);
            }
            else if(value.equals(S2_STRING) || value.equals(S3_STRING)
                 || value.equals(S4_STRING))
            {
                setFont(boldFont);
                setBorder(greenBorder);
            }
            else
            {
                setFont(plainFont);
                setBorder(null);
            }
            if(column == 0)
                setFont(boldFont);

                // With zero periods the modulo below would throw an ArithmeticException, so the
                // cell is returned without a divider.
                if(numberPeriods_ == 0) {
                	return this;
                	}

            // the first column of each semester block gets a red divider on its right
            if((column % (numberPeriods_)) == 0 || column == 0)
            {
                // The identity checks work because this renderer's only borders here are its own
                // redBorder, greenBorder or null. Example with 4 periods: columns 0, 4 and 8 get
                // the red right edge wrapped around their box, or around an empty border.
                Border b = getBorder();
                if(b == redBorder)
                    setBorder(redComp);
                else if(b == greenBorder)
                    setBorder(greenComp);
                else
                    setBorder(empComp);
            }
            return this;
        }
    }
}
