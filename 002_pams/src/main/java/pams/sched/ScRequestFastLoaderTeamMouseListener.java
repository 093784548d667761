/*
 * Builds and shows a multi-select team picker for scRequestFastLoader when the team field is
 * pressed. The current text of teamTF is split into prior choices. The teams for the selected
 * year, district and school are then fetched through SetupValue.getTeams, sorted by name and
 * headed by a fixed "No Team Assigned" row. Everything is passed as a HashMap of named settings to
 * the loader's displayMiscShowSelectionList. teamTF is both the source of the prior choice and the
 * "textfield" setting handed to the picker. Any failure before the display call is printed, and no
 * picker opens.
 */
package pams.sched;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.SetupValue;

import com.belbetec.PamsDataTypes.Types.PamsData;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;

import pams.Master;

/**
 * Opens the team picker when the team field is pressed, offering the teams for the chosen year,
 * district and school.
 */
class ScRequestFastLoaderTeamMouseListener
extends MouseAdapter {
    final scRequestFastLoader loader;

    ScRequestFastLoaderTeamMouseListener(scRequestFastLoader loader) {
        this.loader = loader;
    }

    public void mousePressed(MouseEvent mouseEvent) {
        try {
            // A null field is treated as empty, and the text is trimmed before the "ALL" and empty
            // checks below.
            String selectedTeamS = this.loader.teamTF.getText();
            if (selectedTeamS == null) {
                selectedTeamS = "";
            }
            selectedTeamS = selectedTeamS.trim();
            String yrS = this.loader.yrCombo.getSelectedItem().toString();
            String distS = this.loader.distCombo.getSelectedItem().toString();
            String tschoolS = this.loader.schoolCombo.getSelectedItem().toString();
            if (yrS == null) {
                yrS = "";
            }
            yrS = yrS.trim();
            if (distS == null) {
                distS = "";
            }
            distS = distS.trim();
            if (tschoolS == null) {
                tschoolS = "";
            }
            tschoolS = tschoolS.trim();
            // The query runs on a new PCLDataLink over Master's connection with the master's
            // userSec. A null result leaves only the "No Team Assigned" row in the list.
            PamsData tPD = SetupValue.getTeams(new PCLDataLink(Master.getConnection()), this.loader.master.userSec, yrS, distS, tschoolS);
            // headerV holds the single column title, and its first element also becomes the
            // "selrowsheader" setting.
            Vector<String> headerV = new Vector<String>(1, 1);
            headerV.addElement("Team");
            // selrowsV holds plain name strings, and the contains checks below keep each name in
            // it only once.
            Vector<Object> selrowsV = new Vector<Object>(1, 1);
            // An empty field or "ALL" means no prior choice, so nothing is parsed from the field.
            if (!selectedTeamS.equals("") && !selectedTeamS.equals("ALL")) {
                // StringTokenizer treats "]]" as a set of delimiter characters, so any run of ']'
                // splits, and a team name holding ']' is split too.
                StringTokenizer stok = new StringTokenizer(selectedTeamS, "]]");
                // The do-while calls nextToken before hasMoreTokens, so a field holding only ']'
                // characters throws here and the picker does not open.
                do {
                    // For example, a field of "Red]]Blue" yields the tokens "Red" and "Blue", and
                    // both start selected even if the query no longer lists them.
                    String valS;
                    if ((valS = stok.nextToken()) == null) {
                        valS = "";
                    }
                    // Blank and repeated tokens are dropped, so "A]]A]]" preselects "A" once.
                    if ((valS = valS.trim()).equals("") || selrowsV.contains(valS)) continue;
                    selrowsV.addElement(valS);
                } while (stok.hasMoreTokens());
            }
            Vector<Vector<Object>> teamsV = new Vector<Vector<Object>>(1, 1);
            if (tPD != null) {
                // Each row of the query result is a Vector whose first element is the team name;
                // the other columns are ignored.
                Vector teamsPDV = tPD.get_ROWS();
                for (int tI = 0; tI < teamsPDV.size(); ++tI) {
                    Vector rowV = (Vector)teamsPDV.elementAt(tI);
                    String teamS = rowV.elementAt(0).toString();
                    if (teamS == null) {
                        teamS = "";
                    }
                    // Blank names are skipped, so they neither appear in the list nor become
                    // selected.
                    if ((teamS = teamS.trim()).equals("")) continue;
                    // Each list entry is a one-element row vector, matching the single "Team"
                    // header and the single width entry.
                    Vector<String> tmpV = new Vector<String>(1, 1);
                    tmpV.addElement(teamS);
                    teamsV.add((Vector<Object>)tmpV.clone());
                    tmpV = null;
                    // With no prior choice every listed team starts selected; with one, only the
                    // parsed tokens stay selected.
                    if (!selectedTeamS.equals("") && !selectedTeamS.equals("ALL") || selrowsV.contains(teamS)) continue;
                    selrowsV.addElement(teamS);
                }
            }
            tPD = null;
            // A failed sort is only logged and the list stays in its query order.
            try {
                // order teams by their trimmed name
                Collections.sort(teamsV, new Comparator() {
                    // The comparator trims both names and uses String.compareTo, so the order is
                    // case-sensitive with capitals before lower case: "Zeta" sorts before "alpha".
                    public int compare(Object o1, Object o2) {
                        Vector v1 = (Vector)o1;
                        Vector v2 = (Vector)o2;
                        String val1S = v1.elementAt(0).toString();
                        String val2S = v2.elementAt(0).toString();
                        if (val1S == null) {
                            val1S = "";
                        }
                        val1S = val1S.trim();
                        if (val2S == null) {
                            val2S = "";
                        }
                        val2S = val2S.trim();
                        return val1S.compareTo(val2S);
                    }
                });
            }
            catch (Exception sortv) {
                sortv.printStackTrace();
            }
            // The "No Team Assigned" row is always put first, after the sort, so it never sorts
            // among real names.
            String noteamS = "No Team Assigned";
            if (teamsV == null) {
                teamsV = new Vector<Vector<Object>>(1, 1);
            }
            // For example, with an empty field and teams "B" and "A", the list becomes "No Team
            // Assigned", "A", "B", and all three start selected.
            Vector<String> tmpV = new Vector<String>(1, 1);
            tmpV.addElement(noteamS);
            // Both branches place the row at index 0; insertElementAt shifts the sorted teams down
            // by one.
            if (teamsV.size() > 0) {
                teamsV.insertElementAt((Vector<Object>)tmpV.clone(), 0);
            } else {
                teamsV.addElement((Vector<Object>)tmpV.clone());
            }
            tmpV = null;
            // It starts selected only when there was no prior choice, matching the "select all"
            // default above.
            if (selectedTeamS.equals("") || selectedTeamS.equals("ALL")) {
                selrowsV.addElement(noteamS);
            }
            // One width of "300" is given for both width settings, in step with the single header
            // column.
            Vector<String> widthsV = new Vector<String>(1, 1);
            Vector<String> pwidthsV = new Vector<String>(1, 1);
            widthsV.addElement("300");
            pwidthsV.addElement("300");
            HashMap<String, Object> controlsHM = new HashMap<String, Object>();
            controlsHM.put("textfield", this.loader.teamTF);
            controlsHM.put("dialogtitle", "Select Team(s) For Limiting Students");
            // This delimiter must match the one parsed above so the picker writes back text this
            // handler can read again.
            controlsHM.put("delimiter", "]]");
            controlsHM.put("miscdialtitle", "Select Teams(s) For Limiting Students");
            controlsHM.put("selrowsheader", headerV.elementAt(0).toString().trim());
            controlsHM.put("headersvector", headerV);
            controlsHM.put("datavector", teamsV);
            controlsHM.put("widthvector", widthsV);
            controlsHM.put("pwwidthsvector", pwidthsV);
            controlsHM.put("selrowsvector", selrowsV);
            // Width and height of 0 are passed as given to the selection list.
            controlsHM.put("dialwidth", 0);
            controlsHM.put("dialheight", 0);
            // "singlemode" is passed as the string "false", not as a Boolean.
            controlsHM.put("singlemode", "false");
            // The whole settings map goes over in one call, and nothing after it reads the vectors
            // back.
            this.loader.displayMiscShowSelectionList(controlsHM);
        }
        catch (Exception getteams) {
            getteams.printStackTrace();
        }
    }
}
