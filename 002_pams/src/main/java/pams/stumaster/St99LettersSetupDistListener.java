/*
 * When schoolNumberS is "700", reloads both school range combos with the distinct spschool values
 * of the sponsor table for the selected year and district, then selects the last value in the
 * to-combo.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

class St99LettersSetupDistListener implements ActionListener {
    final st99Letters letters;

    St99LettersSetupDistListener(final st99Letters st99Letters) {
        this.letters = st99Letters;
    }

    @Override
    public void actionPerformed(final ActionEvent e) {
        // Any other schoolNumberS returns at once and leaves the combos as they are.
        if (!this.letters.schoolNumberS.equals("700")) {
            return;
        }
        final String year = (String)this.letters.setupYearC.getSelectedItem();
        final String dist = (String)this.letters.setupDistC.getSelectedItem();
        String highSchNumber = null;
        String schoolNumber2 = "";
        this.letters.schFromC.removeAllItems();
        this.letters.schToC.removeAllItems();
        // The query text and result set live in the form's shared querystrSQL and rs fields, so
        // each run overwrites them.
        this.letters.querystrSQL = "select distinct spschool from sponsor where spyear = '" + year + "' and spdistrict = '" + dist + "' order by spschool";
        try {
            this.letters.rs = this.letters.dlink.executeQuery(this.letters.querystrSQL, false);
            while (this.letters.rs.next()) {
                schoolNumber2 = this.letters.rs.getString("spschool");
                schoolNumber2 = schoolNumber2.trim();
                this.letters.schFromC.addItem(schoolNumber2);
                this.letters.schToC.addItem(schoolNumber2);
                // highSchNumber ends as the last trimmed row, the top of the query's order; with
                // no rows it stays null.
                highSchNumber = schoolNumber2;
            }
            this.letters.schToC.setSelectedItem(highSchNumber);
            this.letters.rs.close();
        }
        catch (SQLException ex) {
            // An SQL error is only printed; the combos keep whatever rows were added before it.
            System.out.println("SQL Exception: " + ex);
        }
    }
}
