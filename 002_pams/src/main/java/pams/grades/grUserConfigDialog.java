package pams.grades;

import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Modal dialog that edits cloned cell attributes, so nothing reaches the attribute manager until
 * Okay is pressed; Cancel and closing leave the manager untouched.
 */
public final class grUserConfigDialog extends JDialog implements ActionListener,ChangeListener{
    
    private static final String title = "User Preference";
    private static final String restoreButtonName = "Restore Defaults";
    private static final String okayButtonName = "Okay";
    private static final String cancelButtonName = "Cancel";
    
    private grAttributeManager attributeManager;
    private JColorChooser colorChooser;
    private JTabbedPane tabPane;
    private grPreviewPanel previewPane;
    private grCellAttribute[] cellAttributes;

    /**
     * 
     * Constructs a new modal user configuration dialog that edits copies of
     * the cell attributes held by the given attribute manager.
     */
    public grUserConfigDialog(JFrame parent,grAttributeManager attributeManager){
        // The true flag makes the dialog modal, so the constructor does not return until the
        // dialog is closed, because setVisible(true) is called at its end.
        super(parent,title,true);
        this.attributeManager = attributeManager;
        
        // Build an array of cell attributes.
        cellAttributes = new grCellAttribute[] {
            attributeManager.getNormal().cloneCA(),
            attributeManager.getModified().cloneCA(),
            attributeManager.getInvalid().cloneCA(),
            attributeManager.getGrade().cloneCA(),
            attributeManager.getGradeChanged().cloneCA(),
            attributeManager.getLocked().cloneCA(),
            attributeManager.getDroppedGrade().cloneCA(),
            attributeManager.getDroppedStudent().cloneCA(),
            attributeManager.getStudent().cloneCA(),
            attributeManager.getLEPStudent().cloneCA(),
            attributeManager.getFinalGrade().cloneCA()
        };
            
        // We have four main components to this type of dialog:
        //
        // The JColorChooser.
        // The JTabbedPane containing the tabs.
        // The attribute editor on each tab.
        // The preview pane.
        colorChooser = new JColorChooser();
        // The preview pane must exist before any tab is added, since the tab pane's change
        // listener forwards the first selected editor to it.
        previewPane = new grPreviewPanel(this,colorChooser);
        tabPane = new JTabbedPane();
        // The listener is registered before tabs are added, so adding the first tab selects it and
        // fires stateChanged, giving the preview pane an editor from the start.
        tabPane.addChangeListener(this);
        
        // Add a tab and editor for each cell attribute.
        for(int i=0; i<cellAttributes.length; i++){
            // Tab order follows the cellAttributes array; each editor works on its clone, not the
            // manager's object.
            tabPane.add(cellAttributes[i].getName(), new grAttributeEditor(this,cellAttributes[i]));
        }
        
        // Replace the chooser's default preview with an empty panel.
        colorChooser.setPreviewPanel(new JPanel());
        // The preview pane hears every colour change made in the chooser.
        colorChooser.getSelectionModel().addChangeListener(previewPane);
        
        // Construct the button panel.
        Box buttonBox = new Box(BoxLayout.X_AXIS);
        JButton okayButton = new JButton(okayButtonName);
        okayButton.addActionListener(this);
        buttonBox.add(okayButton);
        
        JButton restoreButton = new JButton(restoreButtonName);
        restoreButton.addActionListener(this);
        buttonBox.add(restoreButton);
        
        JButton cancelButton = new JButton(cancelButtonName);
        cancelButton.addActionListener(this);
        buttonBox.add(cancelButton);
        
        // Construct and add the panels.
        Box topLeftPane = new Box(BoxLayout.Y_AXIS);
        topLeftPane.add(tabPane);
        topLeftPane.add(previewPane);
        Box topPane = new Box(BoxLayout.X_AXIS);
        topPane.add(topLeftPane);
        topPane.add(colorChooser);
        Container rootPane = getContentPane();
        rootPane.setLayout(new BoxLayout(rootPane,BoxLayout.Y_AXIS));
        rootPane.add(topPane);
        rootPane.add(buttonBox);
        
        pack();
        // Must stay last: on a modal dialog this blocks until dispose, so anything after it would
        // run only once the dialog is closed.
        setVisible(true);
    }
    
    /**
     * 
     * Updates the preview pane of the user config. dialog to reflect
     * any changes made by the user since opening the dialog.
     */
    public void updatePreview(){
        previewPane.updatePreview();
    }

    /**
     * 
     * Allows the implementation of the dialogs "Okay", "Restore",
     * and "Cancel" buttons.
     */
    public void actionPerformed(ActionEvent e){

        // Buttons are told apart by their label text, which is also their default action command;
        // renaming a button constant changes both together.
        String event = e.getActionCommand();
	    if(event.equals(okayButtonName)){
	        // Each edited clone is handed back to the manager; attributes are only written on
	        // Okay.
	        for(int i=0; i<cellAttributes.length; i++){
	            attributeManager.update(cellAttributes[i]);
	        }
	    }
	    else if(event.equals(restoreButtonName)){
	        // Restore discards the edited clones and resets the manager directly, then closes like
	        // the other buttons.
	        attributeManager.restoreDefaults();
	    }
	    // Every button, Cancel included, ends by closing the dialog.
	    dispose();
	    setVisible(false);
    }
    
    /**
     * 
     * Notifies the preview pane when a new tab is selected. This allows correlation
     * of the selected background and foreground colors appearing in the preview
     * pane with the newly selected attribute editor.
     */
    public void stateChanged(ChangeEvent e){
        // The selected tab component is always a grAttributeEditor because only those are added to
        // the tab pane.
        previewPane.setAttributeEditor((grAttributeEditor)tabPane.getSelectedComponent());
    }
}
