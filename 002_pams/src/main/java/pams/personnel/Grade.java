/*
 * Shows a modal dialog listing the grade levels that manualReader loads under
 * "pams_instructionLevel", with the levels named in a comma-separated string pre-selected. Because
 * the dialog is modal, setVisible at the end of the constructor blocks until the user closes it.
 * getGrades then returns whatever was selected at that point. Callers therefore construct the
 * dialog and read getGrades after the constructor returns.
 */
package pams.personnel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JScrollPane;

import pams.misc.manualReader;

public class Grade extends JDialog{
    JList list;
    public Grade (String temp){
        this.setTitle ("Grade Level");
        setModal (true);
        this.setLocation (300,200);
        this.setSize (new Dimension (300,200));
        Container conn = this.getContentPane();
        conn.setBackground (new Color (250,251,206));
        conn.setLayout (new BorderLayout());

        manualReader boxLoader = new manualReader();
        Vector v = new Vector (1,1);
        v = boxLoader.getVector ("pams_instructionLevel");

        //  display the possible grade levels in a scrollable list
        list = new JList (v);
        if (temp != null && !temp.equals("")){
            StringTokenizer tok = new StringTokenizer (temp, ",");
            String item = "";
            int size_ = 0;
            Vector indexV = new Vector (1,1);
            while (tok.hasMoreElements()){
                item = tok.nextToken().trim();
                // Each token is trimmed before lookup, so "K, 1" gives "K" and "1"; a name not in
                // the list gives indexOf -1, which is passed on as an index.
                indexV.addElement ("" + v.indexOf (item)); //save the index
            }
            size_ = indexV.size();

            int[] indices = new int[size_];
            try{
                for (int i=0; i < size_; i++){
                    indices[i] = Integer.parseInt (indexV.get (i).toString()); //save the index
                }
                // If any stored index fails to parse, a message is printed and no selection is
                // applied.
                list.setSelectedIndices (indices);
            }catch (Exception ex){
                System.out.println ("Error in parsing index of grade level");
            }
        }

        //  display the list in a scrollpane
        JScrollPane scroll = new JScrollPane (list, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        conn.add (scroll, BorderLayout.CENTER);
        this.setVisible (true);
    }

    /**
     * Returns the values selected when the modal dialog was closed.
     */
    public Object[] getGrades(){
        return list.getSelectedValues();

    }
}
