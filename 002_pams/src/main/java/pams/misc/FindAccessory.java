/*
 * Adds a name search panel to a file chooser. Pressing Find, or Enter in the text field, starts a
 * daemon thread that walks the chooser's current folder depth first and tests each entry with a
 * filter built from the typed text. The running flag is shared between that thread and the event
 * thread: it stops the walk and marks whether the button means Find or Stop. Every change to the
 * result list, the status label or the button is posted back to the event thread with invokeLater.
 * Double-clicking a result moves the chooser to that file.
 */
package pams.misc;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * File chooser accessory that finds files by name: it searches the chooser's current folder and
 * the folders under it for names containing the typed text. Double-clicking a found file selects
 * it in the chooser.
 */
public class FindAccessory extends JPanel implements ActionListener, FindProgressCallback, FindFilterFactory {

    private JFileChooser chooser;
    private JTextField nameField = new JTextField(10);
    private JButton findButton = new JButton("Find");
    private JLabel status = new JLabel(" ");
    private DefaultListModel found = new DefaultListModel();
    private JList foundList = new JList(found);
    /**
     * Volatile, so the search thread sees a Stop press made on the event thread without locking.
     */
    private volatile boolean running = false;

    public FindAccessory(JFileChooser chooser) {
        this.chooser = chooser;
        setLayout(new BorderLayout(2, 2));
        setBorder(BorderFactory.createTitledBorder("Find"));
        setPreferredSize(new Dimension(200, 220));

        JPanel top = new JPanel(new GridLayout(3, 1, 2, 2));
        top.add(new JLabel("Name contains:"));
        top.add(nameField);
        top.add(findButton);
        add(top, BorderLayout.NORTH);
        add(new JScrollPane(foundList), BorderLayout.CENTER);
        add(status, BorderLayout.SOUTH);

        findButton.addActionListener(this);
        nameField.addActionListener(this);
        foundList.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                if (e.getClickCount() == 2 && foundList.getSelectedValue() != null)
                    select((File) foundList.getSelectedValue());
            }
        });
    }

    /** Find starts a search; while one runs, the button stops it. */
    public void actionPerformed(ActionEvent e) {
        // A press during a search only clears the flag. The search loop notices it at its next
        // file, and the thread's closing step then restores the button.
        if (running) {
            running = false;
            return;
        }
        // The filter and the start folder are read here, on the event thread, so later typing or
        // folder changes do not affect a running search.
        final FindFilter filter = createFindFilter();
        final File start = chooser.getCurrentDirectory();
        found.clear();
        running = true;
        findButton.setText("Stop");
        Thread search = new Thread(new Runnable() {
            public void run() {
                // counts[0] is the number of entries looked at and counts[1] the number of
                // matches. One array is shared by all recursion levels, so the totals add up.
                long[] counts = new long[2];
                search(start, filter, counts);
                final String done = counts[1] + " found in " + counts[0] + " files";
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        running = false;
                        findButton.setText("Find");
                        status.setText(done);
                    }
                });
            }
        });
        // A daemon thread does not keep the program alive if it exits during a search.
        search.setDaemon(true);
        search.start();
    }

    /** Filter passing the files whose name contains the typed text (ignoring case). */
    public FindFilter createFindFilter() {
        // The text is fixed when the filter is made. With empty text, accept is always false, so
        // nothing is found. For "rep", a file named "Report.TXT" matches.
        final String text = nameField.getText().trim().toLowerCase();
        return new FindFilter() {
            public boolean accept(File f, FindProgressCallback callback) {
                return text.length() > 0 && f.getName().toLowerCase().indexOf(text) >= 0;
            }
        };
    }

    /** Walks the folder tree; counts[0] files looked at, counts[1] files found. */
    private void search(File folder, FindFilter filter, long[] counts) {
        // listFiles gives null for a plain file or an unreadable folder, which ends that branch.
        File[] files = (folder == null) ? null : folder.listFiles();
        if (files == null)
            return;
        for (int i = 0; i < files.length && running; i++) {
            final File f = files[i];
            counts[0]++;
            // A folder is itself tested and counted before its contents are searched.
            if (filter.accept(f, this)) {
                counts[1]++;
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        found.addElement(f);
                    }
                });
            }
            // A false answer means the search was stopped and ends this level; outer levels stop
            // at their loop test.
            if (!reportProgress(filter, f, counts[0], counts[1]))
                return;
            if (f.isDirectory())
                search(f, filter, counts);
        }
    }

    public boolean reportProgress(FindFilter filter, File file, long scanCnt, long findCnt) {
        // Posts a status update only on every 100th entry, so the event queue does not get one
        // task per file.
        if (scanCnt % 100 == 0) {
            final String text = "Searched " + scanCnt + ", found " + findCnt;
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    status.setText(text);
                }
            });
        }
        return running;
    }

    private void select(File f) {
        // The folder is set first, so the chooser shows the file's parent before selecting the
        // file.
        chooser.setCurrentDirectory(f.getParentFile());
        chooser.setSelectedFile(f);
    }
}
