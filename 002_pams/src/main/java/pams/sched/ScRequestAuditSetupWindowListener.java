/*
 * Runs the setup of an scRequestAudit screen when its window first opens. A setupDialog inner
 * instance is built from the owner's current values. The user's choices are then read back from
 * that dialog's fields into the owner's user fields, and the report starts only when the dialog
 * reports OK. The owner's okBool, sd and user fields are shared state that this handler
 * overwrites.
 */
package pams.sched;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class ScRequestAuditSetupWindowListener extends WindowAdapter
{
    final scRequestAudit myParent;

    ScRequestAuditSetupWindowListener(scRequestAudit myParent)
    {
        this.myParent = myParent;
    }

    /**
     * When the window opens, the setup dialog is shown and its choices are copied back to the
     * parent. The report starts only if OK was clicked. okBool is cleared first, so a failed setup
     * never starts it.
     */
    public void windowOpened(WindowEvent e)
    {
      myParent.okBool = false;
        try
        {
          // origSchS is passed twice, in the fourth and tenth positions. The dialog's fields are
          // read as soon as the constructor returns, so its choices must already be set by then.
          myParent.sd = myParent.new setupDialog(myParent.thisFrame,
                                     myParent.myDialog, myParent.myDistS,
                                     myParent.origSchS, myParent.myYearS,
                                     myParent.myMaster, myParent.thisPane,
                                     myParent.Permit, myParent.userselBool,
                                     myParent.origSchS, myParent.screenWidth,
                                     myParent.screenHeight);
        }
        catch(Exception showEx)
        {
        }
        // If building the dialog failed, sd may be null or stale, and this block logs the error
        // instead of starting.
        try
        {
          // Each old* field of the dialog is copied into the matching user* field of the owner.
          // coreGroupsV is assigned by reference, so the owner and the dialog share one vector.
          myParent.coreGroupsV = myParent.sd.myCoreGroupsV;
          myParent.userYrS  = myParent.sd.oldYrS;
          myParent.userDistS  = myParent.sd.oldDistS;
          myParent.userSchoolS  = myParent.sd.oldSchS;
          myParent.userGdPdS  = myParent.sd.oldGdPdS;
            myParent.userNumPdS  = myParent.sd.oldNumPdS;
          myParent.userSpedS  = myParent.sd.oldSpedS;
          myParent.userFrGdS  = myParent.sd.oldFrGradeS;
          myParent.userToGdS  = myParent.sd.oldToGradeS;
          // okBool is overwritten only if every assignment above succeeded; otherwise it keeps the
          // false set at the top.
          myParent.okBool     = myParent.sd.okClickedBool;
          myParent.screenBool = myParent.sd.toScreenB;
          myParent.manSchedBool = myParent.sd.manuallySchedBool;
          // userselBool was passed into the dialog and is read back here, so a change made in the
          // dialog carries into the next setup.
          myParent.userselBool = myParent.sd.userselBool;
          if(myParent.okBool)
          {
              myParent.start();
          }
        }
        catch(Exception getUsersSetupEx)
        {
            System.out.println("Exception 'getUsersSetupEx' is:  "+getUsersSetupEx);
            System.out.println("Unable to store the user's setup options");
        }
    }
}
