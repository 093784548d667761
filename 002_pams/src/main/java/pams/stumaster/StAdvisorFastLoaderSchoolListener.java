/*
 * Applies a new school choice from the setup screen to the loader. The selected number is trimmed
 * and rejected with a message if blank. Otherwise it is stored as schoolNumberS, zero-padded to
 * three characters, and used with the loader's current year and district to fetch the school name
 * through GetSchoolName. The number and name then go into the main frame's title. Failures are
 * logged to the console and do not undo earlier assignments.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JDialog;

import pams.misc.GetSchoolName;
import pams.misc.showDialog;

class StAdvisorFastLoaderSchoolListener
    implements ActionListener
{
    
   /**
    * Setup combo holding school numbers. The dialog is the parent for the blank-selection message.
    */
   final JComboBox schoolCombo;
   final stAdvisorFastLoader loader;
   final JDialog setupDial;
   
    StAdvisorFastLoaderSchoolListener(stAdvisorFastLoader parent, JComboBox pJComboBox, JDialog pJDialog)
    {
        loader = parent;
        schoolCombo = pJComboBox;
        setupDial = pJDialog;
    }

    
    public void actionPerformed(ActionEvent e)
    {
        try
        {
            // A null selection throws here and the outer catch logs it, so the null check below
            // never applies.
            String tschnumS = (schoolCombo.getSelectedItem()             ).toString();
            if(tschnumS == null)
            {
                tschnumS = "";
            }
            tschnumS = tschnumS.trim();
            if(tschnumS.equals(""))
            {
                loader.myDialog = new showDialog(setupDial.getContentPane(), "You MUST select a valid school number", true);
                return;
            }
            // The number is stored before the name lookup. If the lookup or the title update
            // fails, schoolNumberS keeps the new padded value while the title still shows the old
            // school.
            loader.schoolNumberS = tschnumS;
            // Left-pads with zeros to three characters, so "7" becomes "007" and "42" becomes
            // "042"; longer values are kept as they are.
            if(!loader.schoolNumberS.equals("") && loader.schoolNumberS.length() < 3)
            {
                // The do-while always adds at least one zero, which is correct because the guard
                // has already found the length below three.
                do
                {
                    loader.schoolNumberS = (new StringBuilder()).append("0").append(loader.schoolNumberS).toString();
                } while(loader.schoolNumberS.length() < 3);
            }
            try
            {
                // The lookup uses the year and district stored by the other combos, so if those
                // were never chosen it runs with their current values.
                GetSchoolName gsn = new GetSchoolName(loader.schoolNumberS,loader.schoolYearS,loader.schoolDistrictS);
                loader.schoolNameS = gsn.schoolName;
                gsn = null;
                // A missing name becomes empty, so the title still builds, with a blank name.
                if(loader.schoolNameS == null)
                {
                    loader.schoolNameS = "";
                }
                loader.schoolNameS = loader.schoolNameS.trim();
                // Example: school 7 with name text N gives the fixed prefix, then 007, a space, N,
                // two spaces, the file name, four spaces and getVersion's result.
                loader.thisFrame.setTitle((new StringBuilder()).append("STUDENT ADVISOR TEACHER FAST LOADER:  ").append(loader.schoolNumberS           ).append(" ").append(loader.schoolNameS           ).append("  ").append("stAdvisorFastLoader.java").append("    ").append(loader.getVersion()           ).toString());
            }
            catch(Exception setnewtitle)
            {
                System.out.println((new StringBuilder()).append("in schoolCombo 'action' exception setnewtitle is:  ").append(setnewtitle.toString()           ).toString());
                setnewtitle.printStackTrace();
            }
        }
        catch(Exception getnewschex)
        {
            System.out.println((new StringBuilder()).append("in schoolCombo 'action', exception getnewschex is:  ").append(getnewschex.toString()           ).toString());
            getnewschex.printStackTrace();
        }
    }
    
}
