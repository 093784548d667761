/*
 * Builds the run-status panel: pairs of caption and value labels for the current student's name,
 * grade and id, plus abandoned-student and run counts, and a progress bar along the bottom.
 * initLabels must run before initialize lays the labels out, because it creates every label and
 * the bar. The scheduler then updates the value labels through setDemographic, setAbandons and
 * setRun. reinit blanks the student details and resets the counts for a new run.
 */
package pams.autosched;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JSlider;
import javax.swing.UIManager;

import pams.misc.CentreLayout;
import pams.misc.ParagraphLayout;
import pams.sched.scUtility;

//--------------------------------------------------------------------
public class PersonalPanel extends MyPanel
{
    /**
     * Caption labels, drawn in blue; the matching labels ending in 2 hold the values, drawn in
     * scUtility.newGreen.
     */
    protected JLabel nameLabel,gradeLabel,
        sidnoLabel, courseLabel,
        abandonLabel;

    protected JLabel  permutationLabel, totalLabel, runLabel;

    protected JLabel nameLabel2  ,gradeLabel2,
        sidnoLabel2, courseLabel2,
        abandonLabel2;

    protected JLabel permutationLabel2, totalLabel2, runLabel2;

    /**
     * Seed the initial text of the abandon, permutation and total value labels, so all three start
     * at "0".
     */
    protected int abandons_ = 0, permutations_ = 0;

    JProgressBar pbar_;

    Main main_;

    Main.Stats[] stats_;

    JPanel rocketPanel_;

    JSlider slider_;
    //--------------------------------------------------------------------
    public PersonalPanel(Main main,Main.Stats[] stats)
    {
          // The string passed to MyPanel is the panel title.
          super("Run Status Information");
        main_ = main;
        stats_ = stats;
        setBackground(Color.white);
        // initialize runs between the initUI and resetUI calls, so its components are built while
        // that setup is in effect.
        scUtility.initUI();
        initialize();
        scUtility.resetUI();
    }
    //--------------------------------------------------------------------
    public void initialize()
    {
        // The labels are laid out in a ParagraphLayout panel, which is then centred inside a
        // CentreLayout panel. Both panels are see-through, so the white background shows.
        JPanel temp = new JPanel(new ParagraphLayout());
        JPanel temp2 = new JPanel(new CentreLayout());
        temp.setOpaque(false);
        temp2.setOpaque(false);
        initLabels();
        // Each caption is added with NEW_PARAGRAPH, and its value label follows it on the same
        // line.
        temp.add(nameLabel, ParagraphLayout.NEW_PARAGRAPH);
        temp.add(nameLabel2);
        temp.add(gradeLabel, ParagraphLayout.NEW_PARAGRAPH);
        temp.add(gradeLabel2);
        temp.add(sidnoLabel, ParagraphLayout.NEW_PARAGRAPH);
        temp.add(sidnoLabel2);
        temp.add(abandonLabel, ParagraphLayout.NEW_PARAGRAPH);
        temp.add(abandonLabel2);
        temp.add(runLabel, ParagraphLayout.NEW_PARAGRAPH);
        temp.add(runLabel2);
        temp.setPreferredSize(new Dimension(375,155));
        temp2.add(temp);
        add(temp2,BorderLayout.CENTER);
        add(pbar_,BorderLayout.SOUTH);
    }
    //--------------------------------------------------------------------
    private void initRocket()
    {
        rocketPanel_ = new JPanel(new FlowLayout());
        slider_ = new JSlider(0,100);
    }
    //--------------------------------------------------------------------
    private void initLabels()
    {
        Font labFont = new Font("Dialog", Font.PLAIN, 12);
        // A JLabel takes its font and colour from the UIManager defaults when it is constructed.
        // So the foreground is set to blue before the captions are built, and to green before the
        // value labels.
        UIManager.put("Label.font",null);
        UIManager.put("Label.foreground",Color.blue);
        nameLabel = new JLabel("Name: ");
        gradeLabel = new JLabel("Grade: ");
        sidnoLabel = new JLabel("Sidno: ");
        abandonLabel  = new JLabel("Abandoned Students: ");
        permutationLabel = new JLabel("Permutations: ");
        totalLabel = new JLabel("Total: ");
        runLabel = new JLabel("Run#: ");

        UIManager.put("Label.foreground",scUtility.newGreen);

        nameLabel2 = new JLabel();
        gradeLabel2 = new JLabel();
        sidnoLabel2 = new JLabel();
        abandonLabel2  = new JLabel(""+abandons_);
        permutationLabel2 = new JLabel(""+permutations_);
        // Shows the sum of the two counters, 0 + 0 = 0 at construction.
        totalLabel2 = new JLabel(""+(abandons_+permutations_));
        runLabel2 = new JLabel();

        permutationLabel2.setPreferredSize(new Dimension(20,22));
        abandonLabel2.setPreferredSize(new Dimension(20,22));

        // Clearing the keys afterwards stops labels built elsewhere from picking up these colours.
        UIManager.put("Label.font",null);
        UIManager.put("Label.foreground",null);

        pbar_ = new JProgressBar();
        pbar_.setPreferredSize(new Dimension(375,20));
    }
    //--------------------------------------------------------------------
    public void setName(String name)
    {
    }
    //--------------------------------------------------------------------
    public void setGrade(String name)
    {
    }
    //--------------------------------------------------------------------
    public void setSidno(String name)
    {
    }
    //--------------------------------------------------------------------
    public void setAbandons(int n)
    {
        abandonLabel2.setText(""+n);
    }
    //--------------------------------------------------------------------
    public void setPermutations(String name)
    {
    }
    //--------------------------------------------------------------------
    public void setRun(int runNumber)
    {
        runLabel2.setText(""+runNumber);
    }
    //--------------------------------------------------------------------
    public void setDemographic(StuRecord stuRec)
    {
        String name = stuRec.lname + " " + stuRec.fname + " " + stuRec.midname;
        nameLabel2.setText(name);
        gradeLabel2.setText(stuRec.grade);
        sidnoLabel2.setText(stuRec.sidno);
    }
    //--------------------------------------------------------------------
    public void clearDemographicInfo()
    {
        nameLabel2.setText("");
        gradeLabel2.setText("");
        sidnoLabel2.setText("");
    }
    //--------------------------------------------------------------------
    public void clearStatInfo()
    {
        runLabel2.setText("");
        permutationLabel2.setText("0");
        abandonLabel2.setText("0");
        totalLabel2.setText("0");
    }
    //--------------------------------------------------------------------
    public void reinit()
    {
        clearDemographicInfo();
        clearStatInfo();
    }
}
