package pams.grades;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JColorChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * A custom component that renders an example of each of the
 * attributes a <code>grCellAttribute</code> manages.
 */
class grPreviewPanel extends JPanel implements ChangeListener {

    private static final String PREVIEW_PANEL_TITLE = "Preview";
    private grUserConfigDialog parent;
    private JColorChooser colorChooser;
    private grCellAttribute attribute;
    private grAttributeEditor attributeEditor;
    private JPanel pane1;
    private JPanel pane2;
    private JLabel label1;
    private JLabel label2;
    /**
     * Construct a PreviewPanel
     */
    public grPreviewPanel(grUserConfigDialog parent, JColorChooser colorChooser) {
        // Store references
        this.parent = parent;
        this.colorChooser = colorChooser;

        // Create two labels to use in the preview area.
        label1 = new JLabel("Regular");
        label2 = new JLabel("Selected");

        // Create the panes that each label will be placed in
        pane1 = new JPanel();
        pane2 = new JPanel();

        // Add the labels to the panes
        pane1.add(label1);
        pane2.add(label2);

        // Create a box to house the two panes
        Box previewBox = new Box(BoxLayout.X_AXIS);
        previewBox.add(pane1);
        previewBox.add(pane2);

        // Create a titled border around the box
        setBorder(BorderFactory.createTitledBorder(PREVIEW_PANEL_TITLE));

        // Add the box to this component
        add(previewBox);
    } // End of PreviewPanel

    /**
     * Inform the preview panel who is supplying attributes.
     * @param editor the AttributeEditor that supplies attributes
     */
    public void setAttributeEditor(grAttributeEditor editor) {
        // Store the AttributeEditor
        attributeEditor = editor;

        // Store a reference to the editor's current attribute
        attribute = editor.getAttribute();

        // Redraw the preview panel
        updatePreview();
    } // End of setAttributeEditor

    /**
     * Update the preview panel based on the attributes
     */
    public void updatePreview() {
        // Update the first pane's colors and font on the label's colors
        pane1.setBackground(attribute.getBackground());
        label1.setForeground(attribute.getForeground());
        label1.setFont(attribute.getFont());

        // Update the second pane's colors and font on the label's colors
        pane2.setBackground(attribute.getSelectionBackground());
        label2.setForeground(attribute.getSelectionForeground());
        label2.setFont(attribute.getFont());

        // Mark this component for a refresh
        this.invalidate();

        // Trigger a refresh of the parent component.
        parent.repaint();
    } // End of updatePreview

    /**
     * Events comming from the color chooser will be caught here.
     * @param e the event that was fired
     */
    @Override
    public void stateChanged(ChangeEvent e) {
        // Inform the AttributeEditor of the color change and
        // determine if a color preference was actually changed
        if (attributeEditor.attributeColorChanged(colorChooser.getColor())) {
            // Preference was actually changed, so update the preview
            updatePreview();
        }
    } // End of stateChanged
} // End of grPreviewPanel
