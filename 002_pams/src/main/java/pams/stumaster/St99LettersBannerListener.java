/*
 * Copies the banner check box state into the letters form's bannerFlag each time the box fires, so
 * after every action event the flag matches isSelected.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

class St99LettersBannerListener implements ActionListener {
    final JCheckBox banner;
    final st99Letters letters;

    St99LettersBannerListener(final st99Letters st99Letters, final JCheckBox banner) {
        this.letters = st99Letters;
        this.banner = banner;
    }

    @Override
    public void actionPerformed(final ActionEvent ae) {
        if (this.banner.isSelected()) {
            this.letters.bannerFlag = true;
        }
        else {
            this.letters.bannerFlag = false;
        }
    }
}
