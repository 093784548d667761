package pams.health;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

// Enter on the OK button runs OK.
class HePrintCommandCenterSetupClosure7 extends KeyAdapter {
    final hePrintCommandCenterSetup setup;

    HePrintCommandCenterSetupClosure7(hePrintCommandCenterSetup setup) {
        this.setup = setup;
    }

    public void keyPressed(KeyEvent ke) {
        // Only Enter runs OK. Other keys pressed on the button do nothing here.
        if (ke.getKeyCode() == KeyEvent.VK_ENTER) {
            setup.okButton_KeyEvent(ke);
        }
    }
}
