/*
 * Swing panel offering district, school and year choices in three combo boxes and mirroring the
 * current selections in string fields that the getters return. District numbers come from
 * scUtility for the master's system year, schools from scUtility filtered by the security flag and
 * the school passed in, and years from scUtility.getYears. Listeners on each combo copy its
 * selected item into the matching field.
 */
package pams.misc;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import pams.Master;
import pams.sched.scUtility;

public class BasicSetup
    extends JPanel
{
    private JComboBox districtCombo;
    private JComboBox schoolCombo;
    private JComboBox yearCombo;

    private JLabel districtLabel = new JLabel("District");
    private JLabel schoolLabel = new JLabel("School");
    private JLabel yearLabel = new JLabel("Year");

    private String district;
    private String school;
    private String year;
    private Master master;
    private boolean securityOn;


    public BasicSetup(Master m, boolean securityOn, String school) {
        master = m;
        this.securityOn = securityOn;
        // getSchool returns this value until the school combo fires its first property change.
        this.school = school;

        init();
    }

    private void init() {
        Vector v = scUtility.getAllDistrictNumbers(master.getSysYear());
        districtCombo = new JComboBox(v);
        v = scUtility.getAllSchools(securityOn, school);
        schoolCombo =  new JComboBox(v);
        yearCombo = new JComboBox(scUtility.getYears());
        districtCombo.setToolTipText("School district number");
        schoolCombo.setToolTipText("School number");
        yearCombo.setToolTipText("School year number");

        districtCombo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                // The district is updated on each selection; year is updated only through property
                // change events, so it stays null until such an event fires.
                district = (String) districtCombo.getSelectedItem();
            }
        });

        // Property change listeners fire on any bound property change of the combo, not only on
        // selection, and each copies whatever item is selected at that moment.
        schoolCombo.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                // The cast requires every combo item to be a String; an item of another type
                // throws ClassCastException.
                school = (String) schoolCombo.getSelectedItem();
            }
        });

        yearCombo.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                year = (String) yearCombo.getSelectedItem();
            }
        });

        // Each label is added with NEW_PARAGRAPH and followed by its combo, so the add order
        // decides which combo sits with which label.
        setLayout(new ParagraphLayout());
        add(districtLabel, ParagraphLayout.NEW_PARAGRAPH);
        add(districtCombo);
        add(schoolLabel, ParagraphLayout.NEW_PARAGRAPH);
        add(schoolCombo);
        add(yearLabel, ParagraphLayout.NEW_PARAGRAPH);
        add(yearCombo);

    }


    ////////////////////////// getter and setters methods /////////////////////////////

    public String getDistrict() {
        return district;
    }

    public JComboBox getDistrictCombo() {
        return districtCombo;
    }

    /**
     * Only the field changes: the combo already added to the panel keeps its place and its
     * listener, and the new combo gets neither.
     */
    public void setDistrictCombo(JComboBox value) {
        districtCombo = value;
    }



    public JComboBox getSchoolCombo() {
        return schoolCombo;
    }

    public void setSchoolCombo(JComboBox value) {
        schoolCombo = value;
    }

    public JComboBox getYearCombo() {
        return yearCombo;
    }

    public void setYearCombo(JComboBox value) {
        yearCombo = value;
    }

    public JLabel getDistrictLabel() {
        return districtLabel;
    }

    public void setDistrictLabel(JLabel value) {
        districtLabel = value;
    }

    public JLabel getSchoolLabel() {
        return schoolLabel;
    }

    public void setSchoolLabel(JLabel value) {
        schoolLabel = value;
    }

    public JLabel getYearLabel() {
        return yearLabel;
    }

    public void setYearLabel(JLabel value) {
        yearLabel = value;
    }

    /**
     * The stored value lasts only until the district combo's next action event overwrites it.
     */
    public void setDistrict(String value) {
        district = value;
    }

    public String getSchool() {
        return school;
    }

    /**
     * The school combo's next property change overwrites this value.
     */
    public void setSchool(String value) {
        school = value;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String value) {
        year = value;
    }

}
