/*
 * Shows a list window filled by manualReader for a given code, pre-selects entries whose text
 * appears in a selections string, and on closing joins the chosen entries into the public
 * selection field. The constructor calls getList before setSelections because setSelections reads
 * both the v vector and the list that getList builds. When the window is closed, the listener
 * rebuilds selection from the list's selected values and hides the window without disposing of it.
 * Callers read selection once the window has been closed.
 */
package pams.personnel;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JScrollPane;

import pams.misc.manualReader;

public class GetMultiList extends JFrame{
    private Color GoldC = new Color (240,247,193);
    private JList list;
    private Vector v;
    /**
     * Stays empty until the window is closed, and is rebuilt from scratch on each close.
     */
    public String selection = "";

    public GetMultiList (String manualCode, String selections, String title, int screenWidth, int screenHeight){
        System.out.println ("entering GetMultiList...");
        setTitle (title + "   v11122003     MS");
        setLocation (350,50);
        this.setSize (new Dimension (screenWidth, screenHeight));
        Container conn = getContentPane();
        conn.setBackground (GoldC);

        getList (manualCode);
        if (selections != null && !selections.trim().equals(""))
          setSelections (selections);

        JScrollPane scroll = new JScrollPane (list, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        conn.add (scroll);
        addWindowListener (new WindowAdapter(){
            public void windowClosing (WindowEvent we){
                System.out.println ("Entering windowClosed...");
                Object[] obs = list.getSelectedValues();
                System.out.println ("obs: " + obs.toString());
                int size = obs.length;
                System.out.println ("size: " + size);
                String temp = "";
                // Cleared first so a second close does not append to the earlier result; selected
                // "A" and "B" give "A, B".
                selection = "";
                String code = "";
                for (int i=0; i < size; i++){
                    temp = obs[i].toString().trim();
                    if (selection.equals ("")){
                        selection += temp;
                    }else{
                        selection += (", " + temp);
                    }
                }

                System.out.println ("***********selection: " + selection);
                setVisible (false);
            }
        });
        setVisible (true);
        toFront();
        transferFocus();
    }

    public void getList (String manualCode){
        manualReader boxLoader = new manualReader();
        v = new Vector (1,1);
        // The empty Vector made on the previous line is replaced by whatever the reader returns,
        // so v and the list share that returned vector.
        v = boxLoader.getVector (manualCode);

        //  display the loaded entries in a scrollable list
        list = new JList (v);
        list.setBackground (GoldC);
    }

    public void setSelections (String selections){
        selections = selections.trim();
        int size = v.size();
        String code = "";
        int index = 0;
        Vector indexV = new Vector (1,1);
        // The scan starts at index 1, so entry 0 is never pre-selected; matching is by substring,
        // so a code "A" is selected whenever the selections text contains "A" anywhere, such as in
        // "AB".
        for (int i=1; i < size; i++){
            code = v.get (i).toString().trim();
            // Blank codes are skipped because indexOf("") returns 0 for every string and would
            // select every blank entry.
            if (!code.equals ("") && selections.indexOf (code) >= 0){
                indexV.add ("" + i); //save the index
            }
        }
        size = indexV.size();
        int[] indices=null;
        if (size > 0) indices = new int[size];
        for (int i=0; i < size; i++){
            try {indices[i] = Integer.parseInt (indexV.get (i).toString()); //save the index
            }catch (Exception ex){ex.printStackTrace();}
        }
        // indices stays null when nothing matched, and the list is then left with no selection.
        if (indices != null) list.setSelectedIndices (indices);
    }
}
