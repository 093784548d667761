package pams.communications;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.BreakIterator;
import java.util.Locale;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.BevelBorder;

// -------------------------------------------------------------------------------
// cmMessageDialog
// Modal dialog showing the generated message above the editable district
// message, with an Okay button that stores the edited district message in
// descriptionString and hides the dialog.
public class cmMessageDialog extends javax.swing.JDialog implements ActionListener
{
    // program constants
    private static final String    TITLE               = "Belbetec - Home Interface System ";
    private static final String    VERSION             = "11.08.06JM";
    
    private static final String     EMPTY               = "";
    
    private static final Color      YELLOW              = new Color(250,251,206);
    private static final Color      LTGREEN             = new Color(139,229,184);
    private static final Color      BLACK               = new Color(0,0,0);
    private static final Color      WHITE               = new Color(255,255,255);
    
    private static final String    sendButtonName       = "Okay";
    private static final String    descriptionLabelName = "Description : ";
    private static final String    districtMsgLabelName = "District Msg: ";
    private static final int       DEFAULT_HEIGHT       = 5;
    
    // local variables
    private JTextArea              descriptionTextArea;
    private JTextArea              description2TextArea;  // Second message for district default
    
    // public variables
    public String                 descriptionString;
    
    // -------------------------------------------------------------------------------
    // constructor: cmMessageDialog
    public cmMessageDialog(String topMessage, String bottomMessage)
    {
        // default
        super() ;
        
        // set up dialog
        setModal(true);
        setTitle(TITLE + VERSION);
        // The window close box does nothing, so Okay is the only way out and descriptionString is
        // always set on return.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        
        // get container
        Container rootPane = getContentPane();
        // Components stack top to bottom in the order they are added: generated message, strut,
        // district message, strut, button row.
        rootPane.setLayout(new BoxLayout(rootPane, BoxLayout.Y_AXIS));
        rootPane.setBackground(YELLOW);
        descriptionTextArea = createLabeledTextArea(descriptionLabelName, topMessage, rootPane, false);
        rootPane.add(Box.createVerticalStrut(DEFAULT_HEIGHT));
        description2TextArea = createLabeledTextArea(districtMsgLabelName, bottomMessage, rootPane, true);
        
        // add a vertical strut
        rootPane.add(Box.createVerticalStrut(DEFAULT_HEIGHT));
        
        // add Okay button
        Box buttonBox = new Box(BoxLayout.X_AXIS);
        JButton sendButton = new JButton(sendButtonName);
        sendButton.setBackground(LTGREEN);
        sendButton.addActionListener(this);
        buttonBox.add(sendButton);
        rootPane.add(buttonBox);
        
        // setup short tips and pack
        setToolTipItems();
        pack();
        // The constructor blocks here until actionPerformed hides the dialog, since the dialog is
        // modal; descriptionString is set only when the dialog has been built this way.
        setVisible(true);
    }
    
    // -------------------------------------------------------------------------------
    // get the version number of this dialog
    public String getVersion()
    {
        return VERSION;
    }
    
    // -------------------------------------------------------------------------------
    // createLabeledTextArea
    private JTextArea createLabeledTextArea(String labelName, String fieldValue, Container parent, boolean editable)
    {
        // create panel for text area
        Box box = new Box(BoxLayout.X_AXIS);
        
        // display label first
        JLabel tmp;
        tmp = new JLabel(labelName);
        tmp.setForeground(BLACK);
        box.add(tmp);
        
        // create text area
        JTextArea textArea = new JTextArea(formatMessage(fieldValue), 4, 20);
        textArea.setEditable(editable);
        textArea.setBackground(editable ? WHITE : YELLOW);
        
        // Only the editable district message gets a scroll pane with a lowered border and a 375 by
        // 100 view; the read-only generated message sits straight in the row.
        if(editable) // Second description textbox
        {
            JScrollPane scrollPane = new JScrollPane(textArea);
            scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
            // Adding the area to the viewport again leaves it as the single view component, the
            // same one the scroll pane was built with.
            scrollPane.getViewport().add(textArea, null);
            scrollPane.getViewport().setPreferredSize(new Dimension(375,100));
            scrollPane.setBorder(new BevelBorder(BevelBorder.LOWERED));
            box.add(scrollPane);
        } else { // must do this for first description textbox
            box.add(textArea);
        }
        
        // add box to panel and return the text area
        parent.add(box);
        return textArea;
    }
    
    // -------------------------------------------------------------------------------
    // Create tool tip items
    private void setToolTipItems()
    {
        // create short tip information
        descriptionTextArea.setToolTipText("<html><em><b>Description</em></b><P><FONT SIZE='+2'>C</FONT>ontains the main message information.<LI TYPE=disc>This information is the computer generated portion<P>of the message to be sent home.<LI TYPE=disc>The below message portion is information relevant to<P>the district standard message.</html>");
        description2TextArea.setToolTipText("<html><em><b>District Message</em></b><P><FONT SIZE='+2'>C</FONT>ontains the standard district message information.<LI TYPE=disc>This information is the district default message portion<P>which can be edited here prior to being sent home.<LI TYPE=disc>The above message portion is the main message information<P>which is computer generated.</html>");
    }
    
    // -------------------------------------------------------------------------------
    // formatMessage - wrap the message into lines of about 80 characters
    private String formatMessage(String message)
    {
        // Set up locale
        Locale currentLocale = new Locale("en", "US");
        
        // initialize
        String newLines = EMPTY;
        String tmpMessage = EMPTY;
        int maxLength = 80;
        int lineLength = 0;
        
        // set up break iterator
        BreakIterator boundary = BreakIterator.getLineInstance(currentLocale);
        boundary.setText(message);
        int start = boundary.first();
        
        // spin through break iterator
        String word;
        // Each step yields one line-break segment, a word plus any trailing spaces, from start up
        // to end.
        for(int end = boundary.next(); end != BreakIterator.DONE; end = boundary.next())
        {
            word = message.substring(start,end);
            // Newlines in the input are folded into spaces, so only the wrapping below decides
            // where lines end.
            if(word.indexOf("\n") != -1)
            {
                word = word.replace('\n',' ');
                // A newline next to a space becomes a double space; collapsing it keeps one space.
                word = word.replaceAll("  ", " ");
            }
            
            lineLength = lineLength + word.length();  // line length
            // The new segment would reach 80 characters or more, so the line built so far is
            // flushed first; a single segment longer than 80 still stays whole on its own line.
            if(lineLength >= maxLength)
            {
                // Every flushed line is prefixed with a newline, so the result starts with a
                // newline, and an empty first line appears when the first segment alone reaches
                // 80.
                tmpMessage = tmpMessage + "\n" + newLines;
                newLines = EMPTY;
                lineLength = 0;
            }
            
            newLines = newLines + word;
            // After a flush, lineLength restarts from the length of the new segment alone, not the
            // sum across the old line.
            lineLength = newLines.length();  // capture length of newLines
            start = end;
        } // end for(int end = boundary.next(); end != BreakIterator.DONE; end = boundary.next())
        
        // add final line
        tmpMessage = tmpMessage + "\n" + newLines;
        return(tmpMessage);
    } // end formatMessage(String message)
    
    // -------------------------------------------------------------------------------
    // actionPerformed
    public void actionPerformed(ActionEvent e)
    {
        // local variables
        String event = e.getActionCommand();
        
        // send button was clicked
        if (event.equals(sendButtonName))
        {
            // Only the edited district message is kept; the generated message is read-only and is
            // not returned.
            descriptionString = description2TextArea.getText();
            setVisible(false);
        }
    } // end actionPerformed(ActionEvent e)
    
} // end cmMessageDialog()
