/*
 * A Swing panel that edits one grCellAttribute in place. Four radio buttons pick which of its
 * colors a supplied color will replace, and four combo boxes change its font family, size, style
 * and horizontal alignment. The constructor sets each combo box from the attribute's current font
 * and alignment before registering itself as listener, so the initial selections cause no edits.
 * Each combo change writes straight into the attribute and then calls the parent dialog's
 * updatePreview. Color edits go instead through attributeColorChanged, which reads the radio
 * group's selection when called.
 */
package pams.grades;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public final class grAttributeEditor extends JPanel
implements ItemListener, ActionListener{
    /**
     * Each string is both a button label and its action command, and attributeColorChanged
     * compares the selected command against these constants.
     */
    private static final String FORE_OPTION = "Text Color";
    private static final String BACK_OPTION = "Background Color";
    private static final String SEL_FORE_OPTION = "Selected Text Color";
    private static final String SEL_BACK_OPTION = "Selected Background Color";

    private grCellAttribute attribute;

    private String[] fonts = {"Dialog", "DialogInput", "Monospaced", "Serif", "SansSerif", "Symbol"};
    /**
     * Array positions matter: index 0 to 3 are matched to PLAIN, BOLD, ITALIC and BOLD|ITALIC, and
     * alignments to LEADING, CENTER and TRAILING, in both the constructor and itemStateChanged.
     */
    private String[] styles = {"Plain", "Bold", "Italics", "Bold+Italics"};
    private String[] alignments = {"Left", "Centered", "Right"};

    private JComboBox fontChooser;
    private JComboBox sizeChooser;
    private JComboBox styleChooser;
    private JComboBox alignChooser;

    private ButtonGroup group;

    private grUserConfigDialog parent;

    public grAttributeEditor(grUserConfigDialog parent, grCellAttribute attribute) {
	this.parent = parent;
	this.attribute = attribute;
	setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

	Box colorPicker = new Box(BoxLayout.Y_AXIS);
	group = new ButtonGroup();

	JRadioButton normalForeButton = new JRadioButton(FORE_OPTION);
	normalForeButton.setActionCommand(FORE_OPTION);
	normalForeButton.addActionListener(this);
	group.add(normalForeButton);
	colorPicker.add(normalForeButton);

	JRadioButton normalBackButton = new JRadioButton(BACK_OPTION);
	normalBackButton.setActionCommand(BACK_OPTION);
	normalBackButton.addActionListener(this);
	group.add(normalBackButton);
	colorPicker.add(normalBackButton);

	JRadioButton selectedForeButton = new JRadioButton(SEL_FORE_OPTION);
	selectedForeButton.setActionCommand(SEL_FORE_OPTION);
	selectedForeButton.addActionListener(this);
	group.add(selectedForeButton);
	colorPicker.add(selectedForeButton);

	JRadioButton selectedBackButton = new JRadioButton(SEL_BACK_OPTION);
	selectedBackButton.setActionCommand(SEL_BACK_OPTION);
	selectedBackButton.addActionListener(this);
	group.add(selectedBackButton);
	colorPicker.add(selectedBackButton);

	Box selBox = new Box(BoxLayout.X_AXIS);
	selBox.add(Box.createHorizontalStrut(10));
	selBox.add(colorPicker);
	selBox.add(Box.createHorizontalGlue());

	Box fontPicker = new Box(BoxLayout.X_AXIS);
	Font font = attribute.getFont();

	fontChooser = new JComboBox();
	for(int i=0; i<fonts.length; i++){
	    fontChooser.addItem(fonts[i]);
	}
	// A name missing from the fonts list is ignored by a non-editable JComboBox, so the box keeps
	// showing its first item, "Dialog", while the attribute is unchanged.
	fontChooser.setSelectedItem(font.getName());
	// The listener is added only after seeding, so setSelectedItem above does not trigger
	// itemStateChanged.
	fontChooser.addItemListener(this);

	sizeChooser = new JComboBox();
	// Offers sizes 8 through 20; a font of size 24, for example, matches no entry and leaves 8
	// displayed.
	for(int i=8; i<21; i++){
	    sizeChooser.addItem(new Integer(i));
	}
	sizeChooser.setSelectedItem(new Integer(font.getSize()));
	sizeChooser.addItemListener(this);

	styleChooser = new JComboBox();
	for(int i=0; i<styles.length; i++){
	    styleChooser.addItem(styles[i]);
	}
	// These four checks cover every combination of the BOLD and ITALIC bits.
	int style = font.getStyle();
	if(style == Font.PLAIN){
	    styleChooser.setSelectedItem(styles[0]);
	}
	else if(style == Font.BOLD){
	    styleChooser.setSelectedItem(styles[1]);
	}
	else if(style == Font.ITALIC){
	    styleChooser.setSelectedItem(styles[2]);
	}
	else if(style == (Font.ITALIC | Font.BOLD)){
	    styleChooser.setSelectedItem(styles[3]);
	}
	styleChooser.addItemListener(this);

	alignChooser = new JComboBox();
	for(int i=0; i<alignments.length; i++){
	    alignChooser.addItem(alignments[i]);
	}
	// Other alignment values, such as JLabel.LEFT, match no branch and leave "Left" displayed.
	int alignment = attribute.getHorizontalAlignment();
	if(alignment == JLabel.LEADING){
	    alignChooser.setSelectedItem(alignments[0]);
	}
	else if(alignment == JLabel.CENTER){
	    alignChooser.setSelectedItem(alignments[1]);
	}
	else if(alignment == JLabel.TRAILING){
	    alignChooser.setSelectedItem(alignments[2]);
	}
	alignChooser.addItemListener(this);

	fontPicker.add(fontChooser);
	fontPicker.add(sizeChooser);
	fontPicker.add(styleChooser);
	fontPicker.add(alignChooser);

	add(selBox);
	add(fontPicker);
    }

    public grCellAttribute getAttribute(){
	return attribute;
    }

    /**
     * Returns false and changes nothing while no radio button is chosen, which is the group's
     * state until the user clicks one. Unlike the combo edits, this method does not refresh the
     * preview.
     */
    public boolean attributeColorChanged(Color color){
	if(group.getSelection() == null){
	    return false;
	}

	String command = group.getSelection().getActionCommand();
	if(command.equals(FORE_OPTION)){
	    attribute.setForeground(color);
	}
	else if(command.equals(BACK_OPTION)){
	    attribute.setBackground(color);
	}
	else if(command.equals(SEL_FORE_OPTION)){
	    attribute.setSelectionForeground(color);
	}
	else if(command.equals(SEL_BACK_OPTION)){
	    attribute.setSelectionBackground(color);
	}
	return true;
    }

    /**
     * Radio clicks need no handling here because attributeColorChanged reads the group's current
     * selection.
     */
    public void actionPerformed(ActionEvent e){
    }

    /**
     * A JComboBox change fires both a DESELECTED and a SELECTED event. Both read the combo's
     * current selection, so the same value is written twice.
     */
    public void itemStateChanged(ItemEvent ie){
	Object src = ie.getSource();
	Font font = attribute.getFont();
	if(src == fontChooser){
	    // Only the family changes; style and size are kept, so SansSerif bold 12 becomes Serif
	    // bold 12.
	    font = new Font((String)fontChooser.getSelectedItem(), font.getStyle(), font.getSize());
	    attribute.setFont(font);
	}
	else if(src == sizeChooser){
	    // The float cast matters: deriveFont(float) sets the size, while deriveFont(int) would set
	    // the style. A choice of 14 becomes 14.0f.
	    attribute.setFont(font.deriveFont((float)((Integer)sizeChooser.getSelectedItem()).intValue()));
	}
	else if(src == styleChooser){
	    String style = (String)styleChooser.getSelectedItem();
	    if(style.equals(styles[0])){
		// deriveFont(int) replaces the style and keeps the family and size.
		attribute.setFont(font.deriveFont(Font.PLAIN));
	    }
	    else if(style.equals(styles[1])){
		attribute.setFont(font.deriveFont(Font.BOLD));
	    }
	    else if(style.equals(styles[2])){
		attribute.setFont(font.deriveFont(Font.ITALIC));
	    }
	    else if(style.equals(styles[3])){
		attribute.setFont(font.deriveFont(Font.ITALIC | Font.BOLD));
	    }
	}
	else if(src == alignChooser){
	    String align = (String)alignChooser.getSelectedItem();
	    if(align.equals(alignments[0])){
		attribute.setHorizontalAlignment(JLabel.LEADING);
	    }
	    else if(align.equals(alignments[1])){
		attribute.setHorizontalAlignment(JLabel.CENTER);
	    }
	    else if(align.equals(alignments[2])){
		attribute.setHorizontalAlignment(JLabel.TRAILING);
	    }
	}
	// Runs for every item event from any of the four boxes.
	parent.updatePreview();
    }
}
