/*
 * Shows a non-modal dialog with a read-only, sortable table of course sections, one row each for
 * course, grade and section. Callers collect records through addOverload, which skips duplicates.
 * They then call showOverloadList, which rebuilds the table model from everything collected and
 * swaps it into the TableSorter behind the JTable. The Close button disposes the dialog. Print
 * sends the sorter's rows, in their current sorted order, to scUtility.print along with school
 * details from the setup dialog.
 */
package pams.autosched;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

import pams.misc.TableSorter;
import pams.sched.scUtility;

/**
 * Displays the overload list.
 */
public class OverloadList extends JDialog implements ActionListener{

    /**
     * The model currently behind sort_; init sets an empty one, and each showOverloadList call
     * replaces it.
     */
    TableModel model_;
    JTable table_;
    NewGUI autoSchedFrame_;
    JButton okButton,printButton;
    JDialog abandonList;
    TableSorter sort_;
    Main main_;
    JScrollPane scroll_;

    final static int NUM_INTS = 500;
    final static int WIDTH = 300;
    final static int HEIGHT = 200;
    Integer[] INTEGERS = new Integer[NUM_INTS];

    /**
     * Collected MasterScheduleRecord objects in the order they were added; nothing in this class
     * removes them, so every show lists all records added so far.
     */
    Vector overloads_= new Vector();

    public OverloadList(Main main)
    {
        // The main scheduling frame owns the dialog, and false makes it non-modal, so that frame
        // stays usable while the list is open.
        super(main.autoSchedFrame_,"Overload List",false);
        autoSchedFrame_ = main.autoSchedFrame_;
        main_ = main;

        // init runs between the initUI and resetUI calls, so the components it creates are built
        // while that setup is in effect.
        scUtility.initUI();
        init();
        scUtility.resetUI();
    }

    public void init()
    {
        Container c = getContentPane();
        c.setLayout(new BorderLayout());

        printButton = new JButton("PRINT");
        okButton = new JButton("CLOSE");
        printButton.setToolTipText("Click to print the Overload Table");
        okButton.setToolTipText("Click to close the Overload Table Dialog.");

        printButton.addActionListener(this);
        okButton.addActionListener(this);

        JPanel temp = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5,5));
        temp.add(printButton);
        temp.add(okButton);

        Vector data = new Vector();
        Vector head = new Vector();

        head.add("Course");
        head.add("Grade");
        head.add("Section");

        // Starts with no rows, and its cells can't be edited; showOverloadList supplies the real
        // rows later.
        model_ = new DefaultTableModel(data, head)
            {
                public boolean isCellEditable(int row, int col)
                {
                    return false;
                }
            };

        // The table views the sorter rather than the model, so later model swaps through
        // sort_.setModel reach the table without touching it directly.
        sort_ = new TableSorter(model_);
        table_ = new JTable(sort_);

        scroll_ = new JScrollPane(table_);
        scroll_.setPreferredSize(new Dimension(WIDTH,160));
        scroll_.getViewport().setBackground(Color.white);

        table_.setRowSelectionAllowed(false);

        // The Course column is the initial sort key.
        sort_.setSortColNum(0);
        sort_.sortByColumn(0);

        String[] tips = {
            "Course Description",
            "Grade Level",
            "Section Number"
        };

        int[] widths = {
            150,
            30,
            50
        };

        // Widths and tooltips are matched to columns by index: Course gets 150 and "Course
        // Description", Grade 30, Section 50.
        scUtility.applyFormat(widths, Constants.DEFAULT_COLORS, tips, table_);
        c.add(temp,"South");
        c.add(scroll_,"Center");
        setSize(WIDTH,HEIGHT);
        setLocation(250,200);
    }

    /**
     * Vector.contains compares with equals, so adding a record already in the list leaves a single
     * row for it.
     */
    public void addOverload(MasterScheduleRecord rec)
    {
        if(!overloads_.contains(rec))
            overloads_.add(rec);
    }

    public void actionPerformed(ActionEvent e)
    {
        Object o = e.getSource();
        if(o == okButton)
        {
            dispose();
        }
        else if(o == printButton)
        {
            printButton_actionPerformed();
        }
    }

    public void showOverloadList()
    {
        // Header and rows are rebuilt from scratch on every call, so the table always reflects the
        // whole overloads_ vector rather than only new additions.
        Vector data = new Vector();
        Vector head = new Vector();

        head.add("Course");
        head.add("Grade");
        head.add("Section");

        int size = overloads_.size();
        for(int i = 0; i < size; i++)
        {
            Vector row = new Vector();
            MasterScheduleRecord rec =
                    (MasterScheduleRecord)overloads_.get(i);
            row.add(rec.course);
            row.add(rec.grade);
            row.add(rec.section);

            data.add(row);
        }

        // A fresh non-editable model replaces the previous one instead of appending rows to it, so
        // earlier rows never appear twice.
        model_ = new DefaultTableModel(data, head)
            {
                public boolean isCellEditable(int row, int col)
                {
                    return false;
                }
            };

        // The model must be handed to the sorter before the dialog is shown, so the table already
        // holds the new rows when it becomes visible.
        sort_.setModel(model_);
        super.show();
    }

    public void printButton_actionPerformed()
    {
        System.out.println("Printing...");

        // The school name, district and school come from the setup dialog, reached through the
        // frame's reference to Main.
        String schoolName_ = autoSchedFrame_.main_.setupDialog_.schoolName_;
        String district_ = autoSchedFrame_.main_.setupDialog_.district_;
        String school_ = autoSchedFrame_.main_.setupDialog_.school_;
		NewGUI autoSchedFrame_ = main_.autoSchedFrame_;
		// The sorter is passed as the data source, so the printout follows the on-screen sort
		// order; the int array gives the print column widths 150, 20 and 600.
		scUtility.print( schoolName_,
				 district_, school_,
				 "Schedule", "Overload List",
				 "07.11.13.1 XYZ",
				 sort_, new int[]{150,20,600},
				 null, "");

    }

    public void finalize() throws java.lang.Throwable
    {
       super.finalize();
    }
}
