package pams.misc;

import java.io.File;

import javax.swing.JFileChooser;

public class PickFile extends Object {
    //Constructor for PickFile
    public PickFile() { }

    //user picks file directory, returns file
    public File getFile() {
        // Returns null when the dialog is cancelled or closed.
        File  file = null;

        JFileChooser jfc = new JFileChooser("C:/");
        if (jfc.showOpenDialog(null) != JFileChooser.APPROVE_OPTION) jfc.setSelectedFile(null);
        file = jfc.getSelectedFile();

        return file;
   }

    //user picks file directory, returns file
    public File getFile(String start) {
        File  file = null;

        JFileChooser jfc = new JFileChooser(start);
        if (jfc.showOpenDialog(null) != JFileChooser.APPROVE_OPTION) jfc.setSelectedFile(null);
        file = jfc.getSelectedFile();

        return file;
    }
}
