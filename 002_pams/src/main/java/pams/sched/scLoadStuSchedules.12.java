package pams.sched;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.print.Printable;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Vector;
import javax.swing.GroupLayout;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.JTextField;
import pams.Master;
import pams.misc.miscShowSelectionList;
import pams.misc.showDialog;

public class scLoadStuSchedules
        extends JFrame
        implements Runnable, Printable {

    // Version and revision
    private String VERSION;

    private Master master;

    private showDialog myDialog;

    // Test to see if there is a team match, show dialog if
    // there is not.
    private void testShowTeamWarning(ResultSet tmpstuRS,
            String mschedteamS, Container inpane,
            String insidnoS, String insectionS, String instulnameS,
            String instufnameS) {
        try {
            String stuidnoS;
            String stuteamS;
            if (mschedteamS == null) {
                mschedteamS = "";
            }
            mschedteamS = mschedteamS.trim();
            if (insectionS == null) {
                insectionS = "";
            }
            insectionS = insectionS.trim();
            if (insidnoS == null) {
                insidnoS = "";
            }
            insidnoS = insidnoS.trim();
            if (instulnameS == null) {
                instulnameS = "";
            }
            instulnameS = instulnameS.trim();
            if (instufnameS == null) {
                instufnameS = "";
            }
            instufnameS = instufnameS.trim();
            if (tmpstuRS == null) {
                return;
            }
            // first() moves the cursor back to the first row, so the result set must be
            // scrollable, and the caller's cursor position is not kept.
            if (!tmpstuRS.first()) {
                return;
            }
            // There is nothing to compare without a section team or a sidno, so the rows are not
            // scanned.
            if (mschedteamS.equals("")) {
                return;
            }
            if (insidnoS.equals("")) {
                return;
            }
            // This is a do-while because first() has already placed the cursor on a row, so that
            // row is checked before next() is called.
            do {
                stuidnoS = tmpstuRS.getString("stsidno");
                if (stuidnoS == null) {
                    stuidnoS = "";
                }
                stuidnoS = stuidnoS.trim();
                if (stuidnoS.equals(insidnoS)) {
                    stuteamS = tmpstuRS.getString("stteam");
                    if (stuteamS == null) {
                        stuteamS = "";
                    }
                    stuteamS = stuteamS.trim();
                    // A student with a blank team never gets a warning. A blank section team or a
                    // blank sidno returns earlier, so a warning needs both teams non-blank and
                    // different.
                    if (!stuteamS.equals("")) {
                        if (!mschedteamS.equals(stuteamS)) {
                            new showDialog(inpane,
                                    "WARNING:  This student is scheduled to a master\nschedule section with a different team name than\n"
                                    + "the student's team name:\n\n"
                                    + "Sidno:  " + insidnoS + "\n" 
                                    + "Student's name:  "
                                    + instulnameS + ", " + instufnameS + "\n" 
                                    + "Student's team:  " + stuteamS + "\n\n"
                                    + "Section number:  " + insectionS + "\n"
                                    + "Section's team:  " + mschedteamS, 
                                    true);
                        }
                    }
                    // The scan stops at the first row whose sidno matches, so only that row's team
                    // is ever compared, even if the sidno appears again.
                    break;
                }
            } while (tmpstuRS.next());
        } catch (Exception showteamwarn) {
            showteamwarn.printStackTrace();
        }
    }

    /*
     * Returns -1 if cannot find name.
     */
    private int getColNumber(boolean usetblmodelBool,
            String headerS, JTable resourceTable,
            Vector headV) {
        try {
            int colI;
            String nextHeaderS;

            if (headerS == null) {
                headerS = "";
            }
            headerS = headerS.trim();

            if (headerS.equals("")) {
                return -1;
            }

            try {
                // When true, the names come from the table model and headV is ignored. When false,
                // they come from headV and resourceTable is not touched.
                if (usetblmodelBool) {
                    if (resourceTable.getModel().getColumnCount() > 0) {
                        nextHeaderS = "";
                        for (colI = 0; colI < resourceTable.getModel().getColumnCount(); colI++) {
                            nextHeaderS = resourceTable.getModel().getColumnName(colI);
                            resourceTable.getTableHeader().getColumnModel().getColumn(colI);
                            if (nextHeaderS == null) {
                                nextHeaderS = "";
                            }
                            nextHeaderS = nextHeaderS.trim();
                            if (nextHeaderS.equals(headerS)) {
                                return colI;
                            }
                        }
                    } else {
                        return -1;
                    }
                } else {
                    if (headV == null) {
                        return -1;
                    }
                    if (headV.size() > 0) {
                        nextHeaderS = "";
                        for (colI = 0; colI < headV.size(); colI++) {
                            nextHeaderS = headV.elementAt(colI).toString();
                            if (nextHeaderS == null) {
                                nextHeaderS = "";
                            }
                            nextHeaderS = nextHeaderS.trim();
                            if (nextHeaderS.equals(headerS)) {
                                return colI;
                            }
                        }
                    } else {
                        return -1;
                    }
                }
            } catch (Exception ee1) {;
            }
        } catch (Exception getresocol) {
            getresocol.printStackTrace();
        }
        return -1;
    }

    /**
     * Builds a selection dialog from the keys in controlsHM and writes the chosen values into the
     * "textfield" control. Without that control, nothing is shown.
     */
    private void displayMiscShowSelectionList(HashMap controlsHM) {
        try {
            miscShowSelectionList msl;
            Vector headersV;
            Vector dataV;
            Vector selectedV;
            Vector widthsV;
            Vector pwidthsV;
            Vector selrowsV;
            String dialogTitleS;
            String delimiterS;
            String miscdialTitleS;
            String selrowsHeaderS;
            int dialwidthI;
            int dialheightI;
            String selectedS;
            String valueS;
            boolean singleSelBool;
            JDialog myDialog;
            JTextField testTF;
            GroupLayout myDialogLayout;

            testTF = (JTextField) controlsHM.get("textfield");
            if (testTF == null) {
                return;
            }
            dialogTitleS = (String) controlsHM.get("dialogtitle");
            delimiterS = (String) controlsHM.get("delimiter");
            miscdialTitleS = (String) controlsHM.get("miscdialtitle");
            selrowsHeaderS = (String) controlsHM.get("selrowsheader");

            if (dialogTitleS == null) {
                dialogTitleS = "";
            }
            dialogTitleS = dialogTitleS.trim();
            if (delimiterS == null) {
                delimiterS = "";
            }
            // The delimiter is trimmed, so a delimiter made only of spaces joins the values with
            // nothing between them.
            delimiterS = delimiterS.trim();
            if (miscdialTitleS == null) {
                miscdialTitleS = "";
            }
            miscdialTitleS = miscdialTitleS.trim();
            if (selrowsHeaderS == null) {
                selrowsHeaderS = "";
            }
            selrowsHeaderS = selrowsHeaderS.trim();

            headersV = (Vector) controlsHM.get("headersvector");
            dataV = (Vector) controlsHM.get("datavector");
            widthsV = (Vector) controlsHM.get("widthvector");
            pwidthsV = (Vector) controlsHM.get("pwwidthsvector");
            selrowsV = (Vector) controlsHM.get("selrowsvector");
            if (headersV == null) {
                headersV = new Vector(1, 1);
            }
            if (dataV == null) {
                dataV = new Vector(1, 1);
            }
            if (widthsV == null) {
                widthsV = new Vector(1, 1);
            }
            if (pwidthsV == null) {
                pwidthsV = new Vector(1, 1);
            }
            if (selrowsV == null) {
                selrowsV = new Vector(1, 1);
            }
            // An empty header list or data list returns before any dialog is built, so the text
            // field keeps its old text.
            if (headersV.size() < 1) {
                return;
            }
            if (dataV.size() < 1) {
                return;
            }

            // A missing "dialwidth" or "dialheight" key, or a value that is not a number, throws
            // here. The outer catch prints it and no dialog appears.
            dialwidthI = Integer.parseInt(controlsHM.get("dialwidth").toString());
            dialheightI = Integer.parseInt(controlsHM.get("dialheight").toString());

            // Only negative sizes fall back to 500. Zero is passed through unchanged.
            if (dialwidthI < 0) {
                dialwidthI = 500;
            }
            if (dialheightI < 0) {
                dialheightI = 500;
            }

            // A missing or non-"true" "singlemode" value gives false, so multiple selection is the
            // default.
            singleSelBool = Boolean.parseBoolean((String) controlsHM.get("singlemode"));

            myDialog = new JDialog();

            myDialog.setTitle(dialogTitleS);
            myDialog.setAlwaysOnTop(true);
            myDialog.setMinimumSize(new Dimension(200, 400));


            myDialogLayout = new javax.swing.GroupLayout(myDialog.getContentPane());
            myDialog.getContentPane().setLayout(myDialogLayout);
            myDialogLayout.setHorizontalGroup(
                    myDialogLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGap(0, 400, Short.MAX_VALUE));
            myDialogLayout.setVerticalGroup(
                    myDialogLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGap(0, 300, Short.MAX_VALUE));

            msl = new miscShowSelectionList(master, myDialog,
                    singleSelBool, dataV, miscdialTitleS, headersV, widthsV,
                    pwidthsV, delimiterS,
                    selrowsV, selrowsHeaderS, dialwidthI, dialheightI);

            selectedV = msl.getVector();
            if (selectedV == null) {
                selectedV = new Vector(1, 1);
            }

            selectedS = "";
            // Blank values are skipped and the rest are joined with the delimiter. For example,
            // "A", " ", "B" with "," gives "A,B", with no empty field and no leading delimiter.
            for (int sI = 0; sI < selectedV.size(); sI++) {
                valueS = selectedV.elementAt(sI).toString();
                if (valueS == null) {
                    valueS = "";
                }
                valueS = valueS.trim();
                if (valueS.equals("")) {
                    continue;
                }
                if (selectedS.equals("")) {
                    selectedS = valueS;
                } else {
                    selectedS += delimiterS + valueS;
                }
            }
            if (selectedS == null) {
                selectedS = "";
            }
            selectedS = selectedS.trim();
            // An empty selection is written as "ALL" rather than left blank.
            if (selectedS.equals("")) {
                selectedS = "ALL";
            }
            testTF.setText(selectedS);

            	try {
            		// The dialog is disposed only after the selection has been read and written to
            		// the text field. A failure here is printed and does not undo the text already
            		// set.
            		myDialog.dispose();
            		myDialog = null;
            	}
            	catch (Exception closeschd) {
            		closeschd.printStackTrace();
            	}
        } catch (Exception showlist) {
            showlist.printStackTrace();
        }
    }

    public String getVersion() {
        return VERSION;
    }
}
