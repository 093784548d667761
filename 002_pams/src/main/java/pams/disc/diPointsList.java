/*
 * Shows a modal list of incident codes and hands back the code the user clicks. The list is filled
 * from manualReader's model for incident_code. A mouse release closes the dialog and stores the
 * chosen entry's leading code in the public Value field, which the owner reads after the
 * constructor returns.
 */
package pams.disc;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

import pams.misc.manualReader;

public class diPointsList extends JDialog
{


     public String Value="";


   private JList Selection5;

    public diPointsList(JFrame Owner)
    {
        super (Owner, "Incident", true);

        manualReader createCombo = new manualReader ();

       Selection5 = new JList (createCombo.getDListModel ("incident_code"));

       
        Selection5.setBorder (BorderFactory.createLoweredBevelBorder ());
        Selection5.setSelectionMode (ListSelectionModel.SINGLE_SELECTION);
        Selection5.setSelectionBackground (Color.magenta);

        Selection5.addMouseListener(new MouseAdapter()
        {
            public void mouseReleased(MouseEvent me)
            {
                 dispose();

                // keep only the code before the first space
                Value = Selection5.getSelectedValue ().toString();
                 int IndexNum  =Value.indexOf(" ");
                if(IndexNum>0)
                Value=Value.substring(0,IndexNum);

            }
        });


        JScrollPane ListScroll2 = new JScrollPane
        (
            Selection5 ,
            JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
            JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED
        );


        Container teachersPane  = getContentPane ();

        teachersPane.setLayout(new BorderLayout ());
        teachersPane.add (ListScroll2);




           setBounds (395, 320, 400, 220);

        // Because the dialog is modal, show blocks here until the click handler disposes it.
        show();
      }



}
