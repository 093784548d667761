/*
 * Opens a tabbed administration dialog titled with the school code, school name and a
 * source/version tag. Each of its three tabs holds a panel built by makePane that shows a single
 * label.
 */
package pams.grades;

import java.awt.BorderLayout;
import java.awt.SystemColor;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

public class grAdminControls extends JDialog{

    private JTabbedPane tabPane;

    private grContext context;
    
    // Code Changes Info Vars
    private static String TITLE = "Administrative Controls";
    private static String SOURCE = "grAdminControls";
    private static String VERSION = "01.26.06JM";

    public grAdminControls(grContext context){

        this.context = context;

        getContentPane().setLayout(new BorderLayout());
        setSize(800,565);
        setTitle(TITLE + "              " + context.getSchool() + " " +
                context.getSchoolName() +	"              " + SOURCE +
                " " + VERSION);

        tabPane = new JTabbedPane();

        // The first tab shows the current school code; the other two show fixed text.
        tabPane.addTab("SNU Translation Scale", null, makePane(context.getSchool()));
        tabPane.addTab("Global Locked Terms", null, makePane("Two"));      
        tabPane.addTab("Three", null, makePane("Three"));

        tabPane.setSelectedIndex(0);
        // Tabs are placed along the bottom edge of the dialog.
        tabPane.setTabPlacement(JTabbedPane.BOTTOM);

        getContentPane().add(tabPane, BorderLayout.CENTER);
        setVisible(true);

    }// end of grAdminControls(grContext) constructor

    /**
     * Returns a panel with the system control background colour and one label showing value.
     */
    protected JPanel makePane(String value){

        JPanel panel = new JPanel();
        panel.setBackground(SystemColor.control);
        panel.add(new JLabel(value));
        return panel;

    }// end of makePane() method

}// end of grAdminControls Class
