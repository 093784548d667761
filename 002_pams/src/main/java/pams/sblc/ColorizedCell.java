package pams.sblc;

import java.awt.Color;
import java.awt.Font;

import javax.swing.table.DefaultTableCellRenderer;

// this class changes the colour of a table cell depending on its red flag indicator.
class ColorizedCell extends DefaultTableCellRenderer
{
    Color red = Color.red; // color used to indicate red flag
    Color yellow = new Color(250, 251, 206); // color used to indicate yellow flag
    int colu = 0;

    /**
     * The constructor argument is stored as the column index that selects this cell's tooltip,
     * despite its name.
     */
    ColorizedCell(int row)
    {
        colu = row;
    }

    protected void setValue(Object value)
    {
        Font myFont = new Font(this.getName(),Font.PLAIN, 10); // select specific font for table cell
        if (value != null) {
            if (value instanceof String) {
                String str = (String) value;
                String[] toolTip = {"Student Name", "Student ID Number", "Grade Level", "Age",
                "Stumaster Risk Points", "Referrals PTD / Referral YTD", "Absence PTD / " +
                "Absences YTD", "Current Period GPA / Last Period GPA", "Counseling Risk Points",
                "Total Risk Points"};
                // colu is used as an index into toolTip, so it must be 0 to 9; any other value
                // throws ArrayIndexOutOfBoundsException while the cell is painted.
                this.setToolTipText(toolTip[colu]);

                setText(str); // set text contained in sting
                setFont(myFont); // set font from above
                // check to see if the string has the red flag indicator '*'
                int num = str.indexOf("*");
                // the red flag indicator is not present
                if (num == -1) {
                    setBackground(yellow); // set cell background color to yellow
                    setForeground(Color.black); // set font color to black
                } // the red flag indicator is present
                else {
                    setBackground(red); // set cell background color to red
                    setForeground(Color.black); // set the font color to black
                }
            }
        } else setText("");
    }
}
