/*
 * Lets the user pick entries from a second list and copy that selection onto a list supplied by
 * the caller. The caller fills the public lstmdlNewList model. OK copies the selected indices of
 * jlstNewList onto jlstOldList, while Cancel leaves that list alone. Both buttons only hide the
 * frame, so it can be shown again.
 */
package pams.sped;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class EditList extends JFrame {
    public DefaultListModel lstmdlNewList;
    public int[] newSelections;
    public JList jlstOldList;
    private JScrollPane jscrlpnNewList;
    public JList jlstNewList;
    private JPanel jpnlAddTop;
    private JLabel jlblAddTop;
    private JPanel jPanel1;
    private JButton jbtnAddStu;
    private JButton jbtnCancelStu;


    public EditList(JList jlst) {
        jlstOldList = jlst;
        initComponents ();
        pack ();
    }


    private void initComponents ()
    {
        // The scroll pane is created while jlstNewList is still null; setViewportView below is
        // what puts the list into it.
        jscrlpnNewList = new JScrollPane(jlstNewList);
        lstmdlNewList = new DefaultListModel();
        jlstNewList = new JList(lstmdlNewList);
       
        jPanel1 = new JPanel ();
        jbtnAddStu = new JButton ();
        jbtnCancelStu = new JButton ();
        jpnlAddTop = new JPanel ();
        jlblAddTop = new JLabel ();
       

        jlstNewList.setSelectionMode (javax.swing.ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
       
        jscrlpnNewList.setViewportView(jlstNewList);

        getContentPane ().add (jscrlpnNewList, BorderLayout.CENTER);
       
        jpnlAddTop.setLayout (new FlowLayout (FlowLayout.LEFT, 5, 5));

        jlblAddTop.setText ("Edit list:");
        jpnlAddTop.add (jlblAddTop);

       

        getContentPane ().add (jpnlAddTop, BorderLayout.NORTH);

       
        jbtnAddStu.setText ("jButton1");
        // setLabel replaces the text just set, so the button reads OK.
        jbtnAddStu.setLabel ("OK");
        jbtnAddStu.addActionListener (new ActionListener ()
        {
            public void actionPerformed (ActionEvent evt)
            {
                jbtnAddStuActionPerformed (evt);
            }
        }
        );

        jPanel1.add (jbtnAddStu);

        jbtnCancelStu.setText ("jButton2");
        jbtnCancelStu.setLabel ("Cancel");
        jbtnCancelStu.addActionListener (new ActionListener ()
        {
            public void actionPerformed (ActionEvent evt)
            {
                jbtnCancelStuActionPerformed (evt);
            }
        }
        );

        jPanel1.add (jbtnCancelStu);

        getContentPane ().add (jPanel1, BorderLayout.SOUTH);

       
    }

    private void jbtnAddStuActionPerformed (ActionEvent evt) {
        // Indices, not values, are copied, so entries must sit at the same positions in both
        // lists. With nothing selected the array is empty and the old list's selection is cleared.
        newSelections = jlstNewList.getSelectedIndices();
        if(newSelections!=null)
            jlstOldList.setSelectedIndices(newSelections);

        hide();
    }

    private void jbtnCancelStuActionPerformed (ActionEvent evt) {

        hide();
    }

}
