package pams.stumaster;

import pams.Master;

/**
 * The homeroom teacher affidavit (homeroom rosters with the teacher's certification), the
 * program stHomeroomCounselAffidavit, under the name the scheduling dashboards open it by.
 */
public class stTeacherAffidavit extends stHomeroomCounselAffidavit {

    /**
     * Both constructors only pass through, so this behaves as stHomeroomCounselAffidavit.
     */
    public stTeacherAffidavit() {
        super();
    }

    public stTeacherAffidavit(Master m) {
        super(m);
    }
}
