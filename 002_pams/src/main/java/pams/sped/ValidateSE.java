/*
 * Checks one special-education record against business rules and reports each broken rule at once
 * as a modal error dialog; nothing is collected or returned. Each constructor stores the record
 * set rs, a second set rs2 that supplies birthdate, grade and school, and the noMaster flag. It
 * then runs the checks tab by tab: Referral, Evaluation, IEP, Supplemental Services and ESYP.
 * Checks that read rs rewind it with first() and read columns by name, while rs2 is read at
 * whatever row the caller left it on. The constructor that takes holiday arrays adds working-day
 * arithmetic for end-of-school-year extension windows.
 */
package pams.sped;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.JOptionPane;

/**
 *
 * <p>Title: ValidateSE</p>
 * <p>Description: Validate records against business rules</p>
 *
 */

public class ValidateSE {


/**
 * ValidateSE generates a list of errors against business rules
 * @param nrs  result set of information to be validated, server connection
 * @param nrs2 result set of other pertinent information
 */
   public ValidateSE(ResultSet nrs, ResultSet nrs2,boolean isNoMaster, Holiday[] vacDays,Holiday[] startStopDays) {
   // Every check that reads rs calls first() on it, so rs must be a scrollable result set and may
   // be positioned anywhere. rs2 is never moved in this class, so the caller must leave it on the
   // student's row before constructing; birthdate, grade and school are read from whatever row it
   // is on.
   rs=nrs;
   rs2=nrs2;
   // When noMaster is true, dateValid and gradeLeap return without checking, and this constructor
   // skips placementValid and ageESYP. As a result the date-range, grade-based assessment,
   // placement and ESYP age rules are not applied.
   noMaster=isNoMaster;

   // Checks run strictly in the order written and each may raise its own modal dialog, which
   // blocks until it is dismissed. A record with many problems therefore produces a chain of
   // dialogs, and the constructor returns only after all are closed. ssnIsNum reports a null value
   // too, so an empty revised state ID always shows this message.
   ssnIsNum("serevstateidnum",
         "Illegal Revised State ID Number, must be a 9 digit number");

   //Referral Tab
   notNull("selname","serecreqpaservdate",
                      "Missing Date PA Received request for Pupil Appraisal services on Referral tab");
   // Fields are checked for presence only. notNull treats any non-null string, even a blank one,
   // as present, so a request date with a null grade code triggers the message but a blank grade
   // code does not.
   notNull("serecreqpaservdate","segradeplacereqcode",
                      "Missing grade placement at time of request on Referral tab");
   notNull("serecreqpaservdate","sereasonreqcode1",
                     "Missing reason for request on Referral tab");
   // This pair and the one below name the same two fields in swapped order, which together require
   // the screening decision date and code to be both present or both null. Each screening type
   // that follows uses the same pattern.
   notNull("sescreendecdate","sescreendeccode",
                      "Missing screening decision results on Referral tab");
   notNull("sescreendeccode","sescreendecdate",
                      "Missing screening decision date on Referral tab");
   notNull("sescreenheardate","sescreenhearrescode",
                      "Have hearing screening date, but missing results on Referral tab");
   notNull("sescreenhearrescode","sescreenheardate",
                      "Have hearing screening results, but missing date on Referral tab");
   notNull("sescreenvisdate","sescreenvisrescode",
                      "Have vision screening date, but missing results on Referral tab");
   notNull("sescreenvisrescode","sescreenvisdate",
                      "Have vision screening results,  but missing date on Referral tab");
   notNull("sescreensplangdate","sescreensplangrescode",
                      "Have speech/lang. screening date, but missing results on Referral tab");
   notNull("sescreensplangrescode","sescreensplangdate",
                      "Have speech/lang. screening results, but missing date on Referral tab");
   notNull("sescreenmotordate","sescreenmotorrescode",
                      "Have motor screening date, but missing results on Referral tab");
   notNull("sescreenmotorrescode","sescreenmotordate",
                      "Have motor screening results, but missing date on Referral tab");
   notNull("sescreenhealthdate","sescreenhealthrescode",
                      "Have health screening date, but missing results on Referral tab");
   notNull("sescreenhealthrescode","sescreenhealthdate",
                      "Have health screening results, but missing date on Referral tab");
   // dateValid looks only at entered dates and reports one that is before the student's birthdate
   // in rs2 or after the current moment. It says nothing when noMaster is set or no birthdate is
   // on file.
   dateValid("sescreenheardate",
             "Hearing screening date out of range on Referral tab");
   dateValid("sescreenvisdate",
             "Vision screening date out of range on Referral tab");
   dateValid("sescreensplangdate",
             "Speech/Lang. screening date out of range on Referral tab");
   dateValid("sescreenmotordate",
             "Motor screening date out of range on Referral tab");
   dateValid("sescreenhealthdate",
             "Health screening date out of range on Referral tab");


   dateValid("sescreendecdate",
             "Screening decision date out of range on Referral tab");

   dateValid("serecreqpaservdate",
             "Date PA received request out of range on Referral tab");

   dateValid("sesupservreqdate",
             "Request of Approval Sup. Services out of range on Referral tab");



   //Evaluation Tab

   notZero("sereevalreasoncode","senoticesentredate",
      "Missing Date Notice Sent for Reeval  when Reevaluation Reason is present on Evaluation tab");
   // This is the reverse of the notZero check above: a non-null notice date requires a reason that
   // is neither null nor, after trimming, the text 0. notZero reads the reason with getInt, which
   // returns 0 for SQL NULL, so a null reason never starts that check.
   notNullOrZero("senoticesentredate","sereevalreasoncode",
      "Missing Reevaluation Reason  when Date Notice Sent for Reeval is present on Evaluation tab");
   // A non-null date for the report sent to the supervisor demands the evaluation type, the
   // primary exceptionality and the second evaluation participant code.
   notNull("secomprptdisspvdate","seevaltypecode",
      "Missing evaluation type on  Evaluation tab");
   notNull("secomprptdisspvdate","seprimexceptcode",
             "Missing primary exceptionality on Evaluation tab");
   notNull("secomprptdisspvdate","seindevalpartcode2",
     "Missing minimum evaluation participants on Evaluation tab");
   // getInt turns a null primary exceptionality into 0, so the report date is required only for a
   // non-zero code. The date field is tested as a string, so only null fails; a date value never
   // equals the text 0.
   notZero("seprimexceptcode","secomprptdisspvdate",
      "Missing  date completed report  disseminated to supervisor on Evaluation tab");
   notNull("sedecisioniedate","sedecisioniecode",
      "Inital Evaluation Decision code required when Initial Evaluation decision date present, on Evaluation tab");
   // evalType returns quietly unless both dates exist. When the notice date is strictly before the
   // report date, the evaluation type read by getInt must be 2, otherwise this message appears;
   // equal dates are not checked.
   evalType("senoticesentredate","secomprptdisspvdate","seevaltypecode",
      "Evaluation type should be reevaluation on Evaluation tab");

   dateValid("senoticesentredate",
      "Date notice sent reeval out of range on Evaluation tab");

   dateValid("sedecisioniedate",
         "Initial evaluation decision date out of range on Evaluation tab");

   dateValid("sereqpermiedate",
      "Request permission IE date out of range on Evaluation tab");
   ssnIsNum("seevalcoornum",
      "Invalid SSN number for Eval. Coord on Evaluation tab");
   dateValid("sesurparassigndate",
      "Surrogate parent assign date out of range on Evaluation tab");
   dateValid("sesurparenddate",
     "Surrogate parent end date out of range on Evaluation tab");
   dateValid("secomprptdisspvdate",
      "Date report sent to supervisor out of range on Evaluation tab");
   dateValid("seinterparentdate",
      "Date interpretation offered to parent out of range on Evaluation tab");
   dateValid("seinterteachdate",
      "Date interpretation sent to teacher out of range on Evaluation tab");

     // valueNotNull compares the code with String.equals and no trimming, so only the exact text Y
     // triggers. A padded value such as Y followed by a space, or a lowercase y, is skipped.
     valueNotNull("sedecisioniecode","Y","sedecisioniedate",
            "IE Decision code is Yes, but Initial Evaluation decision date is missing, on Evaluation tab");
     // A decision code of exactly N forbids the reevaluation notice date; any other decision code
     // leaves that date unchecked here.
     valueIsNull("sedecisioniecode","N","senoticesentredate",
            "IE Decision code is No, so date notice sent reevaluation should be empty, on Evaluation tab");
     valueIsNull("sesurparneedcode","N","sesurparassigndate",
            "Surrogate parent need code is No, so parent assign date should be empty, on Evaluation tab");
     valueIsNull("sesurparneedcode","N","sesurparenddate",
            "Surrogate parent need code is No, so surrogate parent end date should be empty, on Evaluation tab");
     // dateAftDate reports only when both dates exist and the first is strictly later; the same
     // day on both passes.
     dateAftDate("sereqpermiedate","sedecisioniedate",
            "The request permission IE date was after the decision IE date, on Evaluation tab");
     // nullNullNull flags a report date only when the permission date and the notice date are both
     // null. If either is present, the report date may hold anything.
     nullNullNull("sereqpermiedate","senoticesentredate","secomprptdisspvdate",
            "If date of request for permission and date notice sent reeval. empty, the date report sent to supervisor should be empty, on Eval. tab");
     // Only the first secondary slot is tested against primary codes 24 and 99. The other five
     // slots are compared with the primary only by the equality checks that follow.
     valueIsNull("seprimexceptcode","24","sesecexceptcode1",
            "If primary exceptionality is 24, then no secondary exceptionality is allowed, see Evaluation tab");
     valueIsNull("seprimexceptcode","99","sesecexceptcode1",
            "If primary exceptionality is 99, then no secondary exceptionality is allowed, see Evaluation tab");
     // valuesEqual compares the raw strings, so two codes count as equal only when their text
     // matches character for character. 7 and 07, or values that differ in trailing spaces, are
     // not reported, and a null on either side skips the test.
     valuesEqual("seprimexceptcode","sesecexceptcode1",
            "Primary and a secondary exceptionality code is the same, see Evaluation tab");
     valuesEqual("seprimexceptcode","sesecexceptcode2",
      "Primary and a secondary exceptionality code is the same, see Evaluation tab");
     valuesEqual("seprimexceptcode","sesecexceptcode3",
            "Primary and a secondary exceptionality code is the same, see Evaluation tab");
     valuesEqual("seprimexceptcode","sesecexceptcode4",
            "Primary and a secondary exceptionality code is the same, see Evaluation tab");
     valuesEqual("seprimexceptcode","sesecexceptcode5",
            "Primary and a secondary exceptionality code is the same, see Evaluation tab");
     valuesEqual("seprimexceptcode","sesecexceptcode6",
            "Primary and a secondary exceptionality code is the same, see Evaluation tab");

       // Together with the valueIsNull checks on code N above, a surrogate parent need of Y
       // requires an assign date and N forbids both assign and end dates. Any other need value is
       // not tested.
       valueNotNull("sesurparneedcode","Y","sesurparassigndate",
           "Missing assign date when surrogate parent needed is Y, on Evaluation tab");

       // Only extension reason slot 1 is tested here. With both the decision date and the notice
       // date null, any entry in that slot raises the message.
       nullNullNull("sedecisioniedate","senoticesentredate","seextenreasoncode1",
            "If date of decision initial eval, and date notice sent reeval missing, then extension request should not be entered, on Evaluation tab");
       // Requires the initial evaluation decision date to be on or before the reevaluation notice
       // date whenever both are entered.
       dateAftDate("sedecisioniedate","senoticesentredate",
            "The date of decision initial evaluation is after the notice sent for reevaluation date, on Evaluation tab");

       // This overload goes beyond a code match. With extension reason 2 and the given
       // reevaluation reason, it reads the notice and report dates, moves the report date three
       // years forward and the notice date 59 working days forward using the holiday arrays, and
       // shows the message only under that method's date condition. Each reason 1, 6, 7, 8 and 9
       // is paired with extension slots 1 and 2.
       valueIsValueNot("seextenreasoncode1","2","sereevalreasoncode","1",
            "End-of-School year extension reason when mandatory reeval-disabled is entered on Evaluation tab",vacDays,startStopDays);
       valueIsValueNot("seextenreasoncode2","2","sereevalreasoncode","1",
            "End-of-School year extension reason when mandatory reeval-disabled is entered on Evaluation tab",vacDays,startStopDays);
       valueIsValueNot("seextenreasoncode1","2","sereevalreasoncode","6",
            "End-of-School year extension reason when disciplinary action-disabled  is entered on Evaluation tab",vacDays,startStopDays);
       valueIsValueNot("seextenreasoncode2","2","sereevalreasoncode","6",
            "End-of-School year extension reason when disciplinary action-disabled is entered on Evaluation tab",vacDays,startStopDays);
       valueIsValueNot("seextenreasoncode1","2","sereevalreasoncode","7",
            "End-of-School year extension reason when due process hearing-disabled  is entered on Evaluation tab",vacDays,startStopDays);
       valueIsValueNot("seextenreasoncode2","2","sereevalreasoncode","7",
            "End-of-School year extension reason when due process hearing-disabled is entered on Evaluation tab",vacDays,startStopDays);
       valueIsValueNot("seextenreasoncode1","2","sereevalreasoncode","8",
            "End-of-School year extension reason when court decision-disabled  is entered on Evaluation tab",vacDays,startStopDays);
       valueIsValueNot("seextenreasoncode2","2","sereevalreasoncode","8",
            "End-of-School year extension reason when court decision-disabled is entered on Evaluation tab",vacDays,startStopDays);
       valueIsValueNot("seextenreasoncode1","2","sereevalreasoncode","9",
            "End-of-School year extension reason when gifted/talented reevaluation is entered on Evaluation tab",vacDays,startStopDays);
       valueIsValueNot("seextenreasoncode2","2","sereevalreasoncode","9",
            "End-of-School year extension reason when gifted/talented reevaluation is entered on Evaluation tab",vacDays,startStopDays);
       // Reports developmental delay, which is code 7 in the primary exceptionality read by
       // getInt, when the birthdate from rs2 plus nine years is already in the past. The message
       // text is fixed inside devDelayAge.
       devDelayAge("seprimexceptcode");

       //IEP Tab

   notNullOrZero("seiepplccommeetdate","seieptypecode",
                "Missing IEP type code on IEP tab");
   // The IEP committee meeting date drives the following required fields. The type code check just
   // above also rejects the text 0, while these accept any non-null value.
   notNull("seiepplccommeetdate","seenrollstatcode",
                "Missing enrollment status code on IEP tab");
   notNull("seiepplccommeetdate","seplacesrvdetermcode",
                "Missing placement service  determination code on IEP tab");
   // A present current grade also requires an IEP type code that is neither null nor 0.
   notNullOrZero("securgrade","seieptypecode",
                "Missing IEP type code when current grade is present on IEP tab");
   notNull("seiepplccommeetdate","separdeciepplccode",
                "Missing parental decision on  IEP placement on IEP tab");
   // The assessment code is required only when both tests pass and a meeting date exists.
   // gradeLeap needs a master record, a school code in rs2 that is not six characters after
   // trimming, and a numeric grade above 2. ageLeap needs the student's eighth birthday to have
   // arrived. Because of &&, ageLeap is not called when gradeLeap is false.
   if (gradeLeap("seiepplccommeetdate","stschool") && ageLeap( "seiepplccommeetdate")){
        notNull("seiepplccommeetdate","seassesscode",
                "Missing assessment program code on IEP tab");
   }
   // The type code is read with getInt, so a null or 0 type skips this check; any other type
   // requires a meeting date.
   notZero("seieptypecode","seiepplccommeetdate",
                "Missing IEP Committee meeting date on IEP tab");
   // schoolValid accepts null, an empty trimmed string, or exactly six digits. Any other length
   // shows the message once, and a six-character value shows it once per non-digit character.
   schoolValid("seotherschattcode",
                  "Other School Attended code is not 6 digits on IEP tab");
   dateValid("seiepplccommeetdate",
                  "IEP committee meeting date out of range on IEP tab");
   dateValid("separsignplcdate",
                  "Date parent signs IEP placement out of range on IEP tab");
   // The service dates go through the same birthdate-to-now range as the meeting date, each
   // checked only when entered.
   dateValid("seservstartdate",
                  "Service start date out of range on IEP tab");
   dateValid("seservplandate",
                  "Service plan date out of range on IEP tab");
   dateValid("seservtermdate",
                  "Service end date out of range on IEP tab");
   dateValid("seprogexitdate",
                  "Program exit date out of range on IEP tab");
   // ssnIsNum reports null values as well as short or non-numeric ones, so each of these seven
   // teacher slots left null in the record produces its own dialog.
   ssnIsNum("sespecteachiepnum",
                  "Invalid SSN for IEP/SP Teacher on IEP tab");
   ssnIsNum("sespecteachnum1",
                  "Invalid SSN for Special Ed. Teacher 1 on IEP tab");
   ssnIsNum("sespecteachnum2",
                  "Invalid SSN for Special Ed. Teacher 2 on IEP tab");
   ssnIsNum("sespecteachnum3",
                  "Invalid SSN for Special Ed. Teacher 3 on IEP tab");
   ssnIsNum("sespecteachnum4",
                  "Invalid SSN for Special Ed. Teacher 4 on IEP tab");
   ssnIsNum("sespecteachnum5",
                  "Invalid SSN for Special Ed. Teacher 5 on IEP tab");
   ssnIsNum("sespecteachnum6",
                  "Invalid SSN for Special Ed. Teacher 6 on IEP tab");
   ssnIsNum("sespecteachnum7",
                  "Invalid SSN for Special Ed. Teacher 7 on IEP tab");


                       // The assessment code must match 01 exactly, with the leading zero, before
                       // the reading and math grades are required.
                       valueNotNull("seassesscode","01","seassessgrader",
               "Missing reading/lang. assessment grade when assessment code is LEAP(CRT/NRT), on IEP tab");
                       valueNotNull("seassesscode","01","seassessgradem",
               "Missing math assessment grade when assessment code is LEAP(CRT/NRT), on IEP tab");
                       // Parent decision A requires the signing date and R forbids it; other
                       // decision codes leave the date unchecked.
                       valueNotNull("separdeciepplccode","A","separsignplcdate",
               "Missing parent signs for placement when parent decision code is Approved on IEP tab");
                       valueIsNull("separdeciepplccode","R","separsignplcdate",
               "Remove parent signs for placement date when parent decision code is Refused on IEP tab");
                       notNull("seservstartdate","seservagencycode",
               "Missing service agency code on IEP tab");
                       // ssnNotNull also treats a value that is blank after trimming as missing,
                       // unlike notNull, which accepts blanks.
                       ssnNotNull("seservstartdate","sespecteachiepnum",
               "Missing teacher with IEP authority SSN on IEP tab");
                       // The agency code and the termination code are read with getInt, so a null
                       // or 0 code does not demand the matching date.
                       notZero("seservagencycode","seservstartdate",
               "Missing service start date on IEP tab");
                       notZero("seservtermcode","seservtermdate",
               "Missing service termination date on IEP tab");
                       notNull("seservtermdate","seservtermcode",
               "Missing service termination code on IEP tab");
                       // The exit date and the exit code must be present together: the date
                       // requires a non-null code, and a non-zero code requires a date.
                       notNull("seprogexitdate","sespprogexitcode",
               "Missing program exit code on IEP tab");
                       notZero("sespprogexitcode","seprogexitdate",
               "Missing program exit date on IEP tab");
                       // placementValid runs only when a master record exists. It compares the
                       // placement code with the student's age at the parent signing date, using
                       // the birthdate from rs2.
                       if (noMaster==false){
                         placementValid("seplacesrvdetermcode");
                       }
                       // Each listed exit code, matched as exact text, requires the first exit
                       // status code; exit codes not listed here do not.
                       valueNotNull("sespprogexitcode","5","seexitstatuscode1",
                "Missing exit status when exit code is Graduated with H.S. diploma, on IEP tab");
                       valueNotNull("sespprogexitcode","6","seexitstatuscode1",
                "Missing exit status when exit code is Graduated with Cert. of Achievement, on IEP tab");
                       valueNotNull("sespprogexitcode","8","seexitstatuscode1",
                "Missing exit status when exit code is Reached 22nd birthday, on IEP tab");
                       valueNotNull("sespprogexitcode","11","seexitstatuscode1",
                "Missing exit status when exit code is Exited with Skills Certificate, on IEP tab");
                       valueNotNull("sespprogexitcode","12","seexitstatuscode1",
                "Missing exit status when exit code is Graduated with Louisiana Equivalency Diploma (GED), on IEP tab");
                       valueNotNull("sespprogexitcode","13","seexitstatuscode1",
                "Missing exit status when exit code is Graduated with (GED) and a Skills Certificate, on IEP tab");

   //Supplemental Services tab
                    notZero("sesupspservcode1","sesupservstartdate1",
                "Missing service start date for service 1 on Sup. Services tab");
                               // Each of the six supplemental service slots repeats the same four
                               // rules. A non-zero service code needs a start date and a category
                               // code, a start date needs a service code, and a non-zero
                               // termination code needs a termination date.
                               notZero("sesupspservcode1","seservcatcode1",
                "Missing service category code for service 1 on Sup. Services tab");
                       notNull("sesupservstartdate1","sesupspservcode1",
                "Missing service provided for service 1 on Sup. Services tab");
                       notZero("sesupservtermcode1","sesupservtermdate1",
                "Missing termination date when termination code is present for service 1 on Sup. Services tab");

                    notZero("sesupspservcode2","sesupservstartdate2",
                "Missing service start date for service 2 on Sup. Services tab");
                               notZero("sesupspservcode2","seservcatcode2",
                "Missing service category code for service 2 on Sup. Services tab");
                       notNull("sesupservstartdate2","sesupspservcode2",
                "Missing service provided for service 2 on Sup. Services tab");
                       notZero("sesupservtermcode2","sesupservtermdate2",
                "Missing termination date when termination code is present for service 2 on Sup. Services tab");

                    notZero("sesupspservcode3","sesupservstartdate3",
                "Missing service start date for service 3 on Sup. Services tab");
                               notZero("sesupspservcode3","seservcatcode3",
                "Missing service category code for service 3 on Sup. Services tab");
                       notNull("sesupservstartdate3","sesupspservcode3",
                "Missing service provided for service 3 on Sup. Services tab");
                       notZero("sesupservtermcode3","sesupservtermdate3",
                "Missing termination date when termination code is present for service 3 on Sup. Services tab");

                    notZero("sesupspservcode4","sesupservstartdate4",
                "Missing service start date for service 4 on Sup. Services tab");
                               notZero("sesupspservcode4","seservcatcode4",
                "Missing service category code for service 4 on Sup. Services tab");
                       notNull("sesupservstartdate4","sesupspservcode4",
                "Missing service provided for service 4 on Sup. Services tab");
                       notZero("sesupservtermcode4","sesupservtermdate4",
                "Missing termination date when termination code is present for service 4 on Sup. Services tab");

                    notZero("sesupspservcode5","sesupservstartdate5",
                "Missing service start date for service 5 on Sup. Services tab");
                               notZero("sesupspservcode5","seservcatcode5",
                "Missing service category code for service 5 on Sup. Services tab");
                       notNull("sesupservstartdate5","sesupspservcode5",
                "Missing service provided for service 5 on Sup. Services tab");
                       notZero("sesupservtermcode5","sesupservtermdate5",
                "Missing termination date when termination code is present for service 5 on Sup. Services tab");



                    notZero("sesupspservcode6","sesupservstartdate6",
                "Missing service start date for service 6 on Sup. Services tab");
                               notZero("sesupspservcode6","seservcatcode6",
                "Missing service category code for service 6 on Sup. Services tab");
                       notNull("sesupservstartdate6","sesupspservcode6",
                "Missing service provided for service 6 on Sup. Services tab");
                       notZero("sesupservtermcode6","sesupservtermdate6",
                "Missing termination date when termination code is present for service 6 on Sup. Services tab");

                    // The start and end dates of all six services go through dateValid, so each is
                    // skipped when empty, when there is no master record, or when there is no
                    // birthdate.
                    dateValid("sesupservstartdate1",
                "Service 1 start date out of range on Sup. Services tab");
                       dateValid("sesupservtermdate1",
                "Service 1 end date out of range on Sup. Services tab");

                     dateValid("sesupservstartdate2",
                "Service 2 start date out of range on Sup. Services tab");
                       dateValid("sesupservtermdate2",
                "Service 2 end date out of range on Sup. Services tab");

                     dateValid("sesupservstartdate3",
                "Service 3 start date out of range on Sup. Services tab");
                       dateValid("sesupservtermdate3",
                "Service 3 end date out of range on Sup. Services tab");

                     dateValid("sesupservstartdate4",
                "Service 4 start date out of range on Sup. Services tab");
                       dateValid("sesupservtermdate4",
                "Service 4 end date out of range on Sup. Services tab");

                     dateValid("sesupservstartdate5",
                "Service 5 start date out of range on Sup. Services tab");
                       dateValid("sesupservtermdate5",
                "Service 5 end date out of range on Sup. Services tab");

                     dateValid("sesupservstartdate6",
                "Service 6 start date out of range on Sup. Services tab");
                       dateValid("sesupservtermdate6",
                "Service 6 end date out of range on Sup. Services tab");


                     // As with the teacher slots, a null provider number is reported, so each
                     // provider slot left null shows a dialog.
                     ssnIsNum("sesupservprovnum1",
                  "Invalid SSN for Sup. Service Provider 1 on Sup. Services tab");
                     ssnIsNum("sesupservprovnum2",
                  "Invalid SSN for Sup. Service Provider 2 on Sup. Services tab");
                     ssnIsNum("sesupservprovnum3",
                  "Invalid SSN for Sup. Service Provider 3 on Sup. Services tab");
                     ssnIsNum("sesupservprovnum4",
                  "Invalid SSN for Sup. Service Provider 4 on Sup. Services tab");
                     ssnIsNum("sesupservprovnum5",
                  "Invalid SSN for Sup. Service Provider 5 on Sup. Services tab");
                     ssnIsNum("sesupservprovnum6",
                  "Invalid SSN for Sup. Service Provider 6 on Sup. Services tab");

                   // Category code 2, matched as exact text, requires the delivery option for that
                   // slot; other categories do not.
                   valueNotNull("seservcatcode1","2","sesupservdelvopt1",
              "Missing service delivery option when service category is Related for service 1, on Sup. Services tab");
                   valueNotNull("seservcatcode2","2","sesupservdelvopt2",
              "Missing service delivery option when service category is Related for service 2, on Sup. Services tab");
                   valueNotNull("seservcatcode3","2","sesupservdelvopt3",
              "Missing service delivery option when service category is Related for service 3, on Sup. Services tab");
                   valueNotNull("seservcatcode4","2","sesupservdelvopt4",
              "Missing service delivery option when service category is Related for service 4, on Sup. Services tab");
                   valueNotNull("seservcatcode5","2","sesupservdelvopt5",
              "Missing service delivery option when service category is Related for service 5, on Sup. Services tab");
                   valueNotNull("seservcatcode6","2","sesupservdelvopt6",
              "Missing service delivery option when service category is Related for service 6, on Sup. Services tab");

    //ESYP tab

                    notNull("seesypieprefercode","seesypscreendecdate",
              "Missing screening decision date on ESYP tab");
                    // Primary exceptionality 9, 24 or 99, each matched as exact text, forbids an
                    // ESYP screening decision date. A zero-padded code such as 09 would not match.
                    valueIsNull("seprimexceptcode","9","seesypscreendecdate",
              "With a primary exceptionality of Regular Education, student should not have ESYP screen date, on ESYP tab");
                    valueIsNull("seprimexceptcode","24","seesypscreendecdate",
              "With a primary exceptionality of No Exceptionality, student should not have ESYP screen date, on ESYP tab");
                    valueIsNull("seprimexceptcode","99","seesypscreendecdate",
              "With a primary exceptionality of Unable to complete eval, student should not have ESYP screen date, on ESYP tab");

              // The ESYP age window needs the birthdate, so it runs only with a master record.
              // ageESYP shows its own fixed message for a student under 3 or over 22 when a
              // screening date is present.
              if (noMaster==false){
                ageESYP("seesypscreendecdate");
              }
                  // A meeting date requires a decision code, and a check further down requires the
                  // reverse, so the two must come as a pair.
                  notNull("seesypiepmeetdate","seesypiepdeccode",
              "Missing ESYP decision on ESYP tab");
                    dateValid("seesypscreendecdate",
              "ESYP screening decision date out of range on ESYP tab");
                    dateValid("seesypiepmeetdate",
              "ESYP IEP meeting date out of range on ESYP tab");
                    dateValid("seesypservenddate",
              "ESYP service end date out of range on ESYP tab");


              // The ESYP end limit starts from the current date and time, and then only the month
              // and day are set. It is therefore August 31 of the current year, with the time of
              // day of the moment this runs.
              Calendar endESYP = new GregorianCalendar();
                    endESYP.getTime();
                     endESYP.set(Calendar.MONTH,Calendar.AUGUST);
                     endESYP.set(Calendar.DAY_OF_MONTH,31);

                    // dateBtwnDate reports the begin date when it is earlier than the IEP meeting
                    // date or later than the limit. The two tests are separate: a missing meeting
                    // date still leaves the limit test, and failing both gives two dialogs.
                    dateBtwnDate("seesypservbegdate", "seesypiepmeetdate",endESYP,
              "ESYP service begin date is not between ESYP IEP meet date and 08/31 of current year on ESYP tab");
                    // The same window applies to the end date, bounded below by the service begin
                    // date rather than the meeting date.
                    dateBtwnDate("seesypservenddate", "seesypservbegdate",endESYP,
              "ESYP service end date is not between service begin date and 08/31 of current year on ESYP tab");
                    notNull("seesypiepdeccode","seesypiepmeetdate",
              "Missing ESYP meeting date on ESYP tab");
                      // Decision codes 1 and 2 require the first eligibility criteria code, and
                      // code 1 also requires a service begin date; code 3 forbids both.
                      valueNotNull("seesypiepdeccode","2","seesypeligcritcode1",
              "Missing an eligibility criteria code on ESYP tab");
                      valueNotNull("seesypiepdeccode","1","seesypeligcritcode1",
              "Missing an eligibility criteria code on ESYP tab");
                      valueNotNull("seesypiepdeccode","1","seesypservbegdate",
              "Missing service begin date on ESYP tab");
                      valueIsNull("seesypiepdeccode","3","seesypeligcritcode1",
              "Should not have eligibility criteria code when IEP Decision is not eligible on ESYP tab");
                      valueIsNull("seesypiepdeccode","3","seesypservbegdate",
              "Should not have service begin date when IEP Decision is not eligible on ESYP tab");
                    // Uses dateAftDate, so a screening date later than the program exit date is
                    // reported only when both dates are entered.
                    dateAftDate("seesypscreendecdate","seprogexitdate",
                "Invalid screening date screening date is after program exit date, see ESYP tab or IEP tab");
                    // Decision code 3 also forbids a first ESYP service; services 2 to 6 are not
                    // tested against it.
                    valueIsNull("seesypiepdeccode","3","seesypservprovdcode1",
              "Omit service provided for service 1 when IEP Decision is not eligible on ESYP tab");
                    // Only setting 1 is compared with settings 2 and 3; settings 2 and 3 are not
                    // compared with each other.
                    valuesEqual("seesypsettingcode1","seesypsettingcode2",
                 "ESYP Setting is same as ESYP additional setting on ESYP tab");
                    valuesEqual("seesypsettingcode1","seesypsettingcode3",
                 "ESYP Setting is same as ESYP additional setting on ESYP tab");
                    // Referral code 4 forbids both the ESYP meeting date and the decision code.
                    valueIsNull("seesypieprefercode","4","seesypiepmeetdate",
                 "IEP ESYP Meeting date is not allowed if referral for Eligibility is parent refused, on ESYP tab");
                    valueIsNull("seesypieprefercode","4","seesypiepdeccode",
                 "IEP ESYP decision code is not allowed if referral for Eligibility is parent refused, on ESYP tab");
                    // Any non-null exit reason, whatever its value, forbids each of the six
                    // met-count fields below.
                    isNull("seesypprcompexitreascode","seesypregresrecmetcnt",
                  "ESYP exit reason given so Regression Recoupment objectives met not allowed, on ESYP tab");
                    isNull("seesypprcompexitreascode","seesypcritptthreemetcnt",
                  "ESYP exit reason given so Comp 3:Critical Pt.Instruction objectives met not allowed, on ESYP tab");
                    isNull("seesypprcompexitreascode","seesyptransmetcnt",
                  "ESYP exit reason given so transition objectives met not allowed, on ESYP tab");
                    isNull("seesypprcompexitreascode","seesypexcessabsmetcnt",
                  "ESYP exit reason given so Excessive Absences objectives met not allowed, on ESYP tab");
                    isNull("seesypprcompexitreascode","seesyplateentrymetcnt",
                  "ESYP exit reason given so late entry objectives met not allowed, on ESYP tab");
                    isNull("seesypprcompexitreascode","seesypextencircmetcnt",
                  "ESYP exit reason given so Extenuating Circumstances objectives met not allowed, on ESYP tab");
              // This block applies the end-of-school-year extension window. Unlike the checks
              // above, it reads rs directly without first() and relies on the cursor the last
              // check left on the row after rewinding it.
              try{
                      // getInt returns 0 for a null code, so empty extension slots simply fail the
                      // test for 2. All four slots are read here, while the code-match checks
                      // above look at slots 1 and 2 only.
                      int extR=rs.getInt("seextenreasoncode1");
                      int extR2=rs.getInt("seextenreasoncode2");
                      int extR3=rs.getInt("seextenreasoncode3");
                      int extR4=rs.getInt("seextenreasoncode4");
                      boolean endOfSchExt=false;
                      if (extR==2||extR2==2||extR3==2||extR4==2){
                          endOfSchExt=true;
                      }
                      Calendar paC = new GregorianCalendar();
                      Date paDate=rs.getDate("sedecisioniedate");
                      Calendar stC = new GregorianCalendar();
                      // The window is applied only when the decision or notice year equals the
                      // current calendar year, taken from this freshly built calendar.
                      int extYear=stC.get(Calendar.YEAR);

                      if (paDate != null){
                        paC.setTime(rs.getDate("sedecisioniedate"));
                          String decDate=yrFirstCalFormat(paC);
                          int yearI=paC.get(Calendar.YEAR);//year of decision date
                          if (endOfSchExt&&extYear==yearI){
                              // The window opens at May 31 of the same year moved back 58 working
                              // days, skipping weekends and days inside any vacDays range. It
                              // closes six working days after the first vacation entry that starts
                              // in July of that year.
                              Calendar marC = new GregorianCalendar(paC.get(Calendar.YEAR),
                                                                    Calendar.MAY,31);
                              // negWorkingDays moves the calendar it is given and returns that
                              // same object, so marC is both changed in place and reassigned.
                              marC=negWorkingDays(5,marC,58,vacDays,startStopDays);
                              // If no vacation entry starts in July of this year, getJuly4Holiday
                              // counts its six working days from the current date instead.
                              Calendar julyC=getJuly4Holiday(vacDays,startStopDays,yearI);
                              // The Calendar overload reports a decision date before the opening
                              // day or after the closing day, checking each bound on its own.
                              dateBtwnDate(marC,julyC,paC,
                              "End of Year Extension selected and decision date is "+decDate+". \n"+
                              "Decision date must be between "+yrFirstCalFormat(marC)+" and "+
                              yrFirstCalFormat(julyC)+".");
                            }
                      }
                      Calendar notC = new GregorianCalendar();
                      Date notD=rs.getDate("senoticesentredate");

                      // The notice window mirrors the decision window, but its year test uses the
                      // year of the notice date.
                      if (notD != null){
                        notC.setTime(notD);
                        String notDate=yrFirstCalFormat(notC);
                        int yearI=notC.get(Calendar.YEAR);//year of notice sent date
                        // The notice window also requires evaluation type 2 after trimming. A null
                        // type becomes an empty string, so it never matches and the window is
                        // skipped.
                        String typeCode=rs.getString("seevaltypecode");
                        if (typeCode==null){
                           typeCode="";
                        }else{
                           typeCode=typeCode.trim();
                        }
                          if (endOfSchExt&&extYear==yearI&&typeCode.equals("2")){//reevaluation
                              Calendar marC = new GregorianCalendar(notC.get(Calendar.YEAR),
                                                                    Calendar.MAY,31);
                              marC=negWorkingDays(5,marC,58,vacDays,startStopDays);
                              Calendar julyC=getJuly4Holiday(vacDays,startStopDays,yearI);
                              dateBtwnDate(marC,julyC,notC,
                              "End of Year Extension selected and notice sent date is "+notDate+". \n"+
                              "The notice sent date must be between "+yrFirstCalFormat(marC)+" and "+
                              yrFirstCalFormat(julyC)+".");
                            }
                      }
              }
              catch (SQLException se){
                 // A database error in this block is only printed to the console, not shown as a
                 // dialog, and the remaining checks still run.
                 se.printStackTrace();
                 System.out.println("sql exception checking exception in ValidateSE.java");
              }

                  // Each of the five criteria slots is passed to esypCritCheck, which checks the
                  // matching objectives count whenever slot 1 is filled. A code repeated in
                  // several slots can show the same message more than once.
                  try{
                        String s=rs.getString("seesypeligcritcode1");
                        esypCritCheck(s);
                        s=rs.getString("seesypeligcritcode2");
                        esypCritCheck(s);
                        s=rs.getString("seesypeligcritcode3");
                        esypCritCheck(s);
                        s=rs.getString("seesypeligcritcode4");
                        esypCritCheck(s);
                        s=rs.getString("seesypeligcritcode5");
                        esypCritCheck(s);

                        // The gifted and talented secondary exceptionality test runs only when the
                        // ESYP referral code is non-null.
                        if(rs.getString("seesypieprefercode")!=null){//if referral from ER
                             int primeE=rs.getInt("seprimexceptcode");
                             int secE=rs.getInt("sesecexceptcode1");
                             // Slot 1 also accepts 0, which getInt returns for null, so an empty
                             // first secondary slot with a gifted or talented primary shows the
                             // message. Slots 2 to 6 react only to 9, 24 and 99. For example,
                             // primary 32 with slot 1 null shows the talented-music message.
                             if ((secE==0)||(secE==9)||(secE==24)||(secE==99)){
                                   secExceptCheck(primeE);
                            }
                             secE=rs.getInt("sesecexceptcode2");
                             if ((secE==9)||(secE==24)||(secE==99)) {
                               secExceptCheck(primeE);
                             }
                             secE=rs.getInt("sesecexceptcode3");
                             if ((secE==9)||(secE==24)||(secE==99)) {
                                 secExceptCheck(primeE);
                             }
                             secE=rs.getInt("sesecexceptcode4");
                             if ((secE==9)||(secE==24)||(secE==99)) {
                                 secExceptCheck(primeE);
                             }
                             secE=rs.getInt("sesecexceptcode5");
                             if ((secE==9)||(secE==24)||(secE==99)) {
                                 secExceptCheck(primeE);
                             }
                             secE=rs.getInt("sesecexceptcode6");
                             if ((secE==9)||(secE==24)||(secE==99)) {
                                 secExceptCheck(primeE);
                             }
                        }
                        }catch (SQLException e) {
                          // A SQLException can chain further exceptions, and the loop shows one
                          // dialog per link until getNextException returns null.
                          while (e != null) {
                          String message = "SQL Exception: " + e.getMessage();
                          JOptionPane.showMessageDialog(null, message, "Error",
                          JOptionPane.ERROR_MESSAGE);
                          e = e.getNextException();
                         }
                    }
             // Each of the six ESYP service slots needs the provider code and the service code
             // together. A service code also needs a provider SSN that is not blank after
             // trimming.
             notNull("seesypservprovdcode1","seesypservprovrcode1",
                       "Missing service provider for service 1 on ESYP tab");
              ssnNotNull("seesypservprovdcode1","seesypservprovrssn1",
                       "Missing service provider's ssn for service 1 on ESYP tab");
              notNull("seesypservprovrcode1","seesypservprovdcode1",
                       "Missing service provided for service 1 on ESYP tab");
                notNull("seesypservprovdcode2","seesypservprovrcode2",
                         "Missing service provider for service 2 on ESYP tab");
                ssnNotNull("seesypservprovdcode2","seesypservprovrssn2",
                         "Missing service provider's ssn for service 2 on ESYP tab");
                notNull("seesypservprovrcode2","seesypservprovdcode2",
                         "Missing service provided for service 2 on ESYP tab");
                 notNull("seesypservprovdcode3","seesypservprovrcode3",
                         "Missing service provider for service 3 on ESYP tab");
                ssnNotNull("seesypservprovdcode3","seesypservprovrssn3",
                         "Missing service provider's ssn for service 3 on ESYP tab");
                notNull("seesypservprovrcode3","seesypservprovdcode3",
                         "Missing service provided for service 3 on ESYP tab");
                notNull("seesypservprovdcode4","seesypservprovrcode4",
                         "Missing service provider for service 4 on ESYP tab");
                ssnNotNull("seesypservprovdcode4","seesypservprovrssn4",
                         "Missing service provider's ssn for service 4 on ESYP tab");
                notNull("seesypservprovrcode4","seesypservprovdcode4",
                         "Missing service provided for service 4 on ESYP tab");
                   notNull("seesypservprovdcode5","seesypservprovrcode5",
                         "Missing service provider for service 5 on ESYP tab");
              ssnNotNull("seesypservprovdcode5","seesypservprovrssn5",
                         "Missing service provider's ssn for service 5 on ESYP tab");
              notNull("seesypservprovrcode5","seesypservprovdcode5",
                         "Missing service provided for service 5 on ESYP tab");
              notNull("seesypservprovdcode6","seesypservprovrcode6",
                         "Missing service provider for service 6 on ESYP tab");
              ssnNotNull("seesypservprovdcode6","seesypservprovrssn6",
                         "Missing service provider's ssn for service 6 on ESYP tab");
              notNull("seesypservprovrcode6","seesypservprovdcode6",
                         "Missing service provided for service 6 on ESYP tab");
              // The six ESYP provider SSNs go through ssnIsNum, which reports a null value, so
              // each slot left null produces a dialog in addition to the presence rules above.
              ssnIsNum("seesypservprovrssn1",
                  "Invalid SSN for ESYP Service Provider 1 on ESYP Services tab");
              ssnIsNum("seesypservprovrssn2",
                  "Invalid SSN for ESYP Service Provider 2 on ESYP Services tab");
              ssnIsNum("seesypservprovrssn3",
                  "Invalid SSN for ESYP Service Provider 3 on ESYP Services tab");
              ssnIsNum("seesypservprovrssn4",
                  "Invalid SSN for ESYP Service Provider 4 on ESYP Services tab");
              ssnIsNum("seesypservprovrssn5",
                  "Invalid SSN for ESYP Service Provider 5 on ESYP Services tab");
              ssnIsNum("seesypservprovrssn6",
                  "Invalid SSN for ESYP Service Provider 6 on ESYP Services tab");

  }
/**
 * ValidateSE generates a list of errors against business rules except those requiring a master Record
 * @param nrs  result set of information to be validated, server connection
 * @param nrs2 result set of other pertinent information
 */
  public ValidateSE(ResultSet nrs, ResultSet nrs2,boolean isNoMaster) {
  // This constructor runs the same rule sequence without holiday data. It adds the assistive
  // technology screening check, uses the valueIsValueNot overload that needs no dates, and leaves
  // out the extension-window block.
  rs=nrs;
  rs2=nrs2;
  noMaster=isNoMaster;

  ssnIsNum("serevstateidnum",
        "Illegal Revised State ID Number, must be a 9 digit number");

  //Referral Tab
  notNull("selname","serecreqpaservdate",
                     "Missing Date PA Received request for Pupil Appraisal services on Referral tab");
  notNull("serecreqpaservdate","segradeplacereqcode",
                     "Missing grade placement at time of request on Referral tab");
  notNull("serecreqpaservdate","sereasonreqcode1",
                    "Missing reason for request on Referral tab");
  notNull("sescreendecdate","sescreendeccode",
                     "Missing screening decision results on Referral tab");
  notNull("sescreendeccode","sescreendecdate",
                     "Missing screening decision date on Referral tab");
  // Only this constructor requires an assistive technology result code when that screening date is
  // present; there is no reverse check for a result code without a date.
  notNull("sescreenassttechdate","sescreenassttechrescode",
                     "Have Asst. Tech Screening date, but missing Asst. Tech Screening Result Code on Referral tab");
  notNull("sescreenheardate","sescreenhearrescode",
                     "Have hearing screening date, but missing results on Referral tab");
  notNull("sescreenhearrescode","sescreenheardate",
                     "Have hearing screening results, but missing date on Referral tab");
  notNull("sescreenvisdate","sescreenvisrescode",
                     "Have vision screening date, but missing results on Referral tab");
  notNull("sescreenvisrescode","sescreenvisdate",
                     "Have vision screening results,  but missing date on Referral tab");
  notNull("sescreensplangdate","sescreensplangrescode",
                     "Have speech/lang. screening date, but missing results on Referral tab");
  notNull("sescreensplangrescode","sescreensplangdate",
                     "Have speech/lang. screening results, but missing date on Referral tab");
  notNull("sescreenmotordate","sescreenmotorrescode",
                     "Have motor screening date, but missing results on Referral tab");
  notNull("sescreenmotorrescode","sescreenmotordate",
                     "Have motor screening results, but missing date on Referral tab");
  notNull("sescreenhealthdate","sescreenhealthrescode",
                     "Have health screening date, but missing results on Referral tab");
  notNull("sescreenhealthrescode","sescreenhealthdate",
                     "Have health screening results, but missing date on Referral tab");

  dateValid("sescreenheardate",
            "Hearing screening date out of range on Referral tab");
  dateValid("sescreenvisdate",
            "Vision screening date out of range on Referral tab");
  dateValid("sescreensplangdate",
            "Speech/Lang. screening date out of range on Referral tab");
  dateValid("sescreenmotordate",
            "Motor screening date out of range on Referral tab");
  dateValid("sescreenhealthdate",
            "Health screening date out of range on Referral tab");


  dateValid("sescreendecdate",
            "Screening decision date out of range on Referral tab");

  dateValid("serecreqpaservdate",
            "Date PA received request out of range on Referral tab");

  dateValid("sesupservreqdate",
            "Request of Approval Sup. Services out of range on Referral tab");



  //Evaluation Tab

  notZero("sereevalreasoncode","senoticesentredate",
     "Missing Date Notice Sent for Reeval  when Reevaluation Reason is present on Evaluation tab");
  notNullOrZero("senoticesentredate","sereevalreasoncode",
     "Missing Reevaluation Reason  when Date Notice Sent for Reeval is present on Evaluation tab");
  notNull("secomprptdisspvdate","seevaltypecode",
     "Missing evaluation type on  Evaluation tab");
  notNull("secomprptdisspvdate","seprimexceptcode",
            "Missing primary exceptionality on Evaluation tab");
  notNull("secomprptdisspvdate","seindevalpartcode2",
    "Missing minimum evaluation participants on Evaluation tab");
  notZero("seprimexceptcode","secomprptdisspvdate",
     "Missing  date completed report  disseminated to supervisor on Evaluation tab");
  notNull("sedecisioniedate","sedecisioniecode",
     "Inital Evaluation Decision code required when Initial Evaluation decision date present, on Evaluation tab");

  evalType("senoticesentredate","secomprptdisspvdate","seevaltypecode",
     "Evaluation type should be reevaluation on Evaluation tab");



  dateValid("senoticesentredate",
     "Date notice sent reeval out of range on Evaluation tab");

   dateValid("sedecisioniedate",
        "Initial evaluation decision date out of range on Evaluation tab");

  dateValid("sereqpermiedate",
     "Request permission IE date out of range on Evaluation tab");
  ssnIsNum("seevalcoornum",
     "Invalid SSN number for Eval. Coord on Evaluation tab");
  dateValid("sesurparassigndate",
     "Surrogate parent assign date out of range on Evaluation tab");
  dateValid("sesurparenddate",
    "Surrogate parent end date out of range on Evaluation tab");
  dateValid("secomprptdisspvdate",
     "Date report sent to supervisor out of range on Evaluation tab");
  dateValid("seinterparentdate",
     "Date interpretation offered to parent out of range on Evaluation tab");
  dateValid("seinterteachdate",
     "Date interpretation sent to teacher out of range on Evaluation tab");

    valueNotNull("sedecisioniecode","Y","sedecisioniedate",
           "IE Decision code is Yes, but Initial Evaluation decision date is missing, on Evaluation tab");
    valueIsNull("sedecisioniecode","N","senoticesentredate",
           "IE Decision code is No, so date notice sent reevaluation should be empty, on Evaluation tab");
    valueIsNull("sesurparneedcode","N","sesurparassigndate",
           "Surrogate parent need code is No, so parent assign date should be empty, on Evaluation tab");
    valueIsNull("sesurparneedcode","N","sesurparenddate",
           "Surrogate parent need code is No, so surrogate parent end date should be empty, on Evaluation tab");
    dateAftDate("sereqpermiedate","sedecisioniedate",
           "The request permission IE date was after the decision IE date, on Evaluation tab");
    nullNullNull("sereqpermiedate","senoticesentredate","secomprptdisspvdate",
           "If date of request for permission and date notice sent reeval. empty, the date report sent to supervisor should be empty, on Eval. tab");
    valueIsNull("seprimexceptcode","24","sesecexceptcode1",
           "If primary exceptionality is 24, then no secondary exceptionality is allowed, see Evaluation tab");
    valueIsNull("seprimexceptcode","99","sesecexceptcode1",
           "If primary exceptionality is 99, then no secondary exceptionality is allowed, see Evaluation tab");
    valuesEqual("seprimexceptcode","sesecexceptcode1",
           "Primary and a secondary exceptionality code is the same, see Evaluation tab");
    valuesEqual("seprimexceptcode","sesecexceptcode2",
     "Primary and a secondary exceptionality code is the same, see Evaluation tab");
    valuesEqual("seprimexceptcode","sesecexceptcode3",
           "Primary and a secondary exceptionality code is the same, see Evaluation tab");
    valuesEqual("seprimexceptcode","sesecexceptcode4",
           "Primary and a secondary exceptionality code is the same, see Evaluation tab");
    valuesEqual("seprimexceptcode","sesecexceptcode5",
           "Primary and a secondary exceptionality code is the same, see Evaluation tab");
    valuesEqual("seprimexceptcode","sesecexceptcode6",
           "Primary and a secondary exceptionality code is the same, see Evaluation tab");

      valueNotNull("sesurparneedcode","Y","sesurparassigndate",
          "Missing assign date when surrogate parent needed is Y, on Evaluation tab");

      nullNullNull("sedecisioniedate","senoticesentredate","seextenreasoncode1",
           "If date of decision initial eval, and date notice sent reeval missing, then extension request should not be entered, on Evaluation tab");
      dateAftDate("sedecisioniedate","senoticesentredate",
           "The date of decision initial evaluation is after the notice sent for reevaluation date, on Evaluation tab");

      // Without holiday arrays, this overload shows the message whenever the extension slot holds
      // 2 and the reevaluation reason equals the given code, with no date test.
      valueIsValueNot("seextenreasoncode1","2","sereevalreasoncode","1",
           "End-of-School year extension reason when mandatory reeval-disabled is entered on Evaluation tab");
      valueIsValueNot("seextenreasoncode2","2","sereevalreasoncode","1",
           "End-of-School year extension reason when mandatory reeval-disabled is entered on Evaluation tab");
       valueIsValueNot("seextenreasoncode1","2","sereevalreasoncode","6",
           "End-of-School year extension reason when disciplinary action-disabled  is entered on Evaluation tab");
      valueIsValueNot("seextenreasoncode2","2","sereevalreasoncode","6",
           "End-of-School year extension reason when disciplinary action-disabled is entered on Evaluation tab");
      valueIsValueNot("seextenreasoncode1","2","sereevalreasoncode","7",
           "End-of-School year extension reason when due process hearing-disabled  is entered on Evaluation tab");
      valueIsValueNot("seextenreasoncode2","2","sereevalreasoncode","7",
           "End-of-School year extension reason when due process hearing-disabled is entered on Evaluation tab");
      valueIsValueNot("seextenreasoncode1","2","sereevalreasoncode","8",
           "End-of-School year extension reason when court decision-disabled  is entered on Evaluation tab");
      valueIsValueNot("seextenreasoncode2","2","sereevalreasoncode","8",
           "End-of-School year extension reason when court decision-disabled is entered on Evaluation tab");
      valueIsValueNot("seextenreasoncode1","2","sereevalreasoncode","9",
           "End-of-School year extension reason when gifted/talented reevaluation is entered on Evaluation tab");
      valueIsValueNot("seextenreasoncode2","2","sereevalreasoncode","9",
           "End-of-School year extension reason when gifted/talented reevaluation is entered on Evaluation tab");
      devDelayAge("seprimexceptcode");

      //IEP Tab

  notNullOrZero("seiepplccommeetdate","seieptypecode",
               "Missing IEP type code on IEP tab");
  notNull("seiepplccommeetdate","seenrollstatcode",
               "Missing enrollment status code on IEP tab");
  notNull("seiepplccommeetdate","seplacesrvdetermcode",
               "Missing placement service  determination code on IEP tab");
  notNullOrZero("securgrade","seieptypecode",
               "Missing IEP type code when current grade is present on IEP tab");
  notNull("seiepplccommeetdate","separdeciepplccode",
               "Missing parental decision on  IEP placement on IEP tab");
  // This is the same assessment gate as in the other constructor. gradeLeap returns false when
  // noMaster is set, so without a master record the assessment code is never required.
  if (gradeLeap("seiepplccommeetdate","stschool") && ageLeap( "seiepplccommeetdate")){
       notNull("seiepplccommeetdate","seassesscode",
               "Missing assessment program code on IEP tab");
  }
  notZero("seieptypecode","seiepplccommeetdate",
               "Missing IEP Committee meeting date on IEP tab");
  schoolValid("seotherschattcode",
                 "Other School Attended code is not 6 digits on IEP tab");
  dateValid("seiepplccommeetdate",
                 "IEP committee meeting date out of range on IEP tab");
  dateValid("separsignplcdate",
                 "Date parent signs IEP placement out of range on IEP tab");
  dateValid("seservstartdate",
                 "Service start date out of range on IEP tab");
  dateValid("seservplandate",
                 "Service plan date out of range on IEP tab");
  dateValid("seservtermdate",
                 "Service end date out of range on IEP tab");
  dateValid("seprogexitdate",
                 "Program exit date out of range on IEP tab");
  ssnIsNum("sespecteachiepnum",
                 "Invalid SSN for IEP/SP Teacher on IEP tab");
  ssnIsNum("sespecteachnum1",
                 "Invalid SSN for Special Ed. Teacher 1 on IEP tab");
  ssnIsNum("sespecteachnum2",
                 "Invalid SSN for Special Ed. Teacher 2 on IEP tab");
  ssnIsNum("sespecteachnum3",
                 "Invalid SSN for Special Ed. Teacher 3 on IEP tab");
  ssnIsNum("sespecteachnum4",
                 "Invalid SSN for Special Ed. Teacher 4 on IEP tab");
  ssnIsNum("sespecteachnum5",
                 "Invalid SSN for Special Ed. Teacher 5 on IEP tab");
  ssnIsNum("sespecteachnum6",
                 "Invalid SSN for Special Ed. Teacher 6 on IEP tab");
  ssnIsNum("sespecteachnum7",
                 "Invalid SSN for Special Ed. Teacher 7 on IEP tab");


                      valueNotNull("seassesscode","01","seassessgrader",
              "Missing reading/lang. assessment grade when assessment code is LEAP(CRT/NRT), on IEP tab");
                      valueNotNull("seassesscode","01","seassessgradem",
              "Missing math assessment grade when assessment code is LEAP(CRT/NRT), on IEP tab");
                      valueNotNull("separdeciepplccode","A","separsignplcdate",
              "Missing parent signs for placement when parent decision code is Approved on IEP tab");
                      valueIsNull("separdeciepplccode","R","separsignplcdate",
              "Remove parent signs for placement date when parent decision code is Refused on IEP tab");
                      notNull("seservstartdate","seservagencycode",
              "Missing service agency code on IEP tab");
                      ssnNotNull("seservstartdate","sespecteachiepnum",
              "Missing teacher with IEP authority SSN on IEP tab");
                      notZero("seservagencycode","seservstartdate",
              "Missing service start date on IEP tab");
                      notZero("seservtermcode","seservtermdate",
              "Missing service termination date on IEP tab");
                      notNull("seservtermdate","seservtermcode",
              "Missing service termination code on IEP tab");
                      notNull("seprogexitdate","sespprogexitcode",
              "Missing program exit code on IEP tab");
                      notZero("sespprogexitcode","seprogexitdate",
              "Missing program exit date on IEP tab");
                      if (noMaster==false){
                          placementValid("seplacesrvdetermcode");
                      }
                      valueNotNull("sespprogexitcode","5","seexitstatuscode1",
               "Missing exit status when exit code is Graduated with H.S. diploma, on IEP tab");
                      valueNotNull("sespprogexitcode","6","seexitstatuscode1",
               "Missing exit status when exit code is Graduated with Cert. of Achievement, on IEP tab");
                      valueNotNull("sespprogexitcode","8","seexitstatuscode1",
               "Missing exit status when exit code is Reached 22nd birthday, on IEP tab");
                      valueNotNull("sespprogexitcode","11","seexitstatuscode1",
               "Missing exit status when exit code is Exited with Skills Certificate, on IEP tab");
                      valueNotNull("sespprogexitcode","12","seexitstatuscode1",
               "Missing exit status when exit code is Graduated with Louisiana Equivalency Diploma (GED), on IEP tab");
                      valueNotNull("sespprogexitcode","13","seexitstatuscode1",
               "Missing exit status when exit code is Graduated with (GED) and a Skills Certificate, on IEP tab");
// Supplemental Services tab
                   notZero("sesupspservcode1","sesupservstartdate1",
               "Missing service start date for service 1 on Sup. Services tab");
                              notZero("sesupspservcode1","seservcatcode1",
               "Missing service category code for service 1 on Sup. Services tab");
                      notNull("sesupservstartdate1","sesupspservcode1",
               "Missing service provided for service 1 on Sup. Services tab");
                      notZero("sesupservtermcode1","sesupservtermdate1",
               "Missing termination date when termination code is present for service 1 on Sup. Services tab");

                   notZero("sesupspservcode2","sesupservstartdate2",
               "Missing service start date for service 2 on Sup. Services tab");
                              notZero("sesupspservcode2","seservcatcode2",
               "Missing service category code for service 2 on Sup. Services tab");
                      notNull("sesupservstartdate2","sesupspservcode2",
               "Missing service provided for service 2 on Sup. Services tab");
                      notZero("sesupservtermcode2","sesupservtermdate2",
               "Missing termination date when termination code is present for service 2 on Sup. Services tab");

                   notZero("sesupspservcode3","sesupservstartdate3",
               "Missing service start date for service 3 on Sup. Services tab");
                              notZero("sesupspservcode3","seservcatcode3",
               "Missing service category code for service 3 on Sup. Services tab");
                      notNull("sesupservstartdate3","sesupspservcode3",
               "Missing service provided for service 3 on Sup. Services tab");
                      notZero("sesupservtermcode3","sesupservtermdate3",
               "Missing termination date when termination code is present for service 3 on Sup. Services tab");

                   notZero("sesupspservcode4","sesupservstartdate4",
               "Missing service start date for service 4 on Sup. Services tab");
                              notZero("sesupspservcode4","seservcatcode4",
               "Missing service category code for service 4 on Sup. Services tab");
                      notNull("sesupservstartdate4","sesupspservcode4",
               "Missing service provided for service 4 on Sup. Services tab");
                      notZero("sesupservtermcode4","sesupservtermdate4",
               "Missing termination date when termination code is present for service 4 on Sup. Services tab");

                   notZero("sesupspservcode5","sesupservstartdate5",
               "Missing service start date for service 5 on Sup. Services tab");
                              notZero("sesupspservcode5","seservcatcode5",
               "Missing service category code for service 5 on Sup. Services tab");
                      notNull("sesupservstartdate5","sesupspservcode5",
               "Missing service provided for service 5 on Sup. Services tab");
                      notZero("sesupservtermcode5","sesupservtermdate5",
               "Missing termination date when termination code is present for service 5 on Sup. Services tab");



                   notZero("sesupspservcode6","sesupservstartdate6",
               "Missing service start date for service 6 on Sup. Services tab");
                              notZero("sesupspservcode6","seservcatcode6",
               "Missing service category code for service 6 on Sup. Services tab");
                      notNull("sesupservstartdate6","sesupspservcode6",
               "Missing service provided for service 6 on Sup. Services tab");
                      notZero("sesupservtermcode6","sesupservtermdate6",
               "Missing termination date when termination code is present for service 6 on Sup. Services tab");

                   dateValid("sesupservstartdate1",
               "Service 1 start date out of range on Sup. Services tab");
                      dateValid("sesupservtermdate1",
               "Service 1 end date out of range on Sup. Services tab");

                    dateValid("sesupservstartdate2",
               "Service 2 start date out of range on Sup. Services tab");
                      dateValid("sesupservtermdate2",
               "Service 2 end date out of range on Sup. Services tab");

                    dateValid("sesupservstartdate3",
               "Service 3 start date out of range on Sup. Services tab");
                      dateValid("sesupservtermdate3",
               "Service 3 end date out of range on Sup. Services tab");

                    dateValid("sesupservstartdate4",
               "Service 4 start date out of range on Sup. Services tab");
                      dateValid("sesupservtermdate4",
               "Service 4 end date out of range on Sup. Services tab");

                    dateValid("sesupservstartdate5",
               "Service 5 start date out of range on Sup. Services tab");
                      dateValid("sesupservtermdate5",
               "Service 5 end date out of range on Sup. Services tab");

                    dateValid("sesupservstartdate6",
               "Service 6 start date out of range on Sup. Services tab");
                      dateValid("sesupservtermdate6",
               "Service 6 end date out of range on Sup. Services tab");


                    ssnIsNum("sesupservprovnum1",
                 "Invalid SSN for Sup. Service Provider 1 on Sup. Services tab");
                    ssnIsNum("sesupservprovnum2",
                 "Invalid SSN for Sup. Service Provider 2 on Sup. Services tab");
                    ssnIsNum("sesupservprovnum3",
                 "Invalid SSN for Sup. Service Provider 3 on Sup. Services tab");
                    ssnIsNum("sesupservprovnum4",
                 "Invalid SSN for Sup. Service Provider 4 on Sup. Services tab");
                    ssnIsNum("sesupservprovnum5",
                 "Invalid SSN for Sup. Service Provider 5 on Sup. Services tab");
                    ssnIsNum("sesupservprovnum6",
                 "Invalid SSN for Sup. Service Provider 6 on Sup. Services tab");

                  valueNotNull("seservcatcode1","2","sesupservdelvopt1",
             "Missing service delivery option when service category is Related for service 1, on Sup. Services tab");
                  valueNotNull("seservcatcode2","2","sesupservdelvopt2",
             "Missing service delivery option when service category is Related for service 2, on Sup. Services tab");
                  valueNotNull("seservcatcode3","2","sesupservdelvopt3",
             "Missing service delivery option when service category is Related for service 3, on Sup. Services tab");
                  valueNotNull("seservcatcode4","2","sesupservdelvopt4",
             "Missing service delivery option when service category is Related for service 4, on Sup. Services tab");
                  valueNotNull("seservcatcode5","2","sesupservdelvopt5",
             "Missing service delivery option when service category is Related for service 5, on Sup. Services tab");
                  valueNotNull("seservcatcode6","2","sesupservdelvopt6",
             "Missing service delivery option when service category is Related for service 6, on Sup. Services tab");

   //ESYP tab

                   notNull("seesypieprefercode","seesypscreendecdate",
             "Missing screening decision date on ESYP tab");
                   valueIsNull("seprimexceptcode","9","seesypscreendecdate",
             "With a primary exceptionality of Regular Education, student should not have ESYP screen date, on ESYP tab");
                   valueIsNull("seprimexceptcode","24","seesypscreendecdate",
             "With a primary exceptionality of No Exceptionality, student should not have ESYP screen date, on ESYP tab");
                   valueIsNull("seprimexceptcode","99","seesypscreendecdate",
             "With a primary exceptionality of Unable to complete eval, student should not have ESYP screen date, on ESYP tab");

                   if (noMaster==false){
                    ageESYP("seesypscreendecdate");
                   }
                 notNull("seesypiepmeetdate","seesypiepdeccode",
             "Missing ESYP decision on ESYP tab");
                   dateValid("seesypscreendecdate",
             "ESYP screening decision date out of range on ESYP tab");
                   dateValid("seesypiepmeetdate",
             "ESYP IEP meeting date out of range on ESYP tab");
                   dateValid("seesypservenddate",
             "ESYP service end date out of range on ESYP tab");


             // Built exactly as in the other constructor: August 31 of the current year at the
             // current time of day.
             Calendar endESYP = new GregorianCalendar();
                   endESYP.getTime();
                    endESYP.set(Calendar.MONTH,Calendar.AUGUST);
                    endESYP.set(Calendar.DAY_OF_MONTH,31);

                   dateBtwnDate("seesypservbegdate", "seesypiepmeetdate",endESYP,
             "ESYP service begin date is not between ESYP IEP meet date and 08/31 of current year on ESYP tab");
                   dateBtwnDate("seesypservenddate", "seesypservbegdate",endESYP,
             "ESYP service end date is not between service begin date and 08/31 of current year on ESYP tab");
                   notNull("seesypiepdeccode","seesypiepmeetdate",
             "Missing ESYP meeting date on ESYP tab");
                     valueNotNull("seesypiepdeccode","2","seesypeligcritcode1",
             "Missing an eligibility criteria code on ESYP tab");
                     valueNotNull("seesypiepdeccode","1","seesypeligcritcode1",
             "Missing an eligibility criteria code on ESYP tab");
                     valueNotNull("seesypiepdeccode","1","seesypservbegdate",
             "Missing service begin date on ESYP tab");
                     valueIsNull("seesypiepdeccode","3","seesypeligcritcode1",
             "Should not have eligibility criteria code when IEP Decision is not eligible on ESYP tab");
                     valueIsNull("seesypiepdeccode","3","seesypservbegdate",
             "Should not have service begin date when IEP Decision is not eligible on ESYP tab");
                   dateAftDate("seesypscreendecdate","seprogexitdate",
               "Invalid screening date screening date is after program exit date, see ESYP tab or IEP tab");
                   valueIsNull("seesypiepdeccode","3","seesypservprovdcode1",
             "Omit service provided for service 1 when IEP Decision is not eligible on ESYP tab");
                   valuesEqual("seesypsettingcode1","seesypsettingcode2",
                "ESYP Setting is same as ESYP additional setting on ESYP tab");
                   valuesEqual("seesypsettingcode1","seesypsettingcode3",
                "ESYP Setting is same as ESYP additional setting on ESYP tab");
                   valueIsNull("seesypieprefercode","4","seesypiepmeetdate",
                "IEP ESYP Meeting date is not allowed if referral for Eligibility is parent refused, on ESYP tab");
                   valueIsNull("seesypieprefercode","4","seesypiepdeccode",
                "IEP ESYP decision code is not allowed if referral for Eligibility is parent refused, on ESYP tab");
                   isNull("seesypprcompexitreascode","seesypregresrecmetcnt",
                 "ESYP exit reason given so Regression Recoupment objectives met not allowed, on ESYP tab");
                   isNull("seesypprcompexitreascode","seesypcritptthreemetcnt",
                 "ESYP exit reason given so Comp 3:Critical Pt.Instruction objectives met not allowed, on ESYP tab");
                   isNull("seesypprcompexitreascode","seesyptransmetcnt",
                 "ESYP exit reason given so transition objectives met not allowed, on ESYP tab");
                   isNull("seesypprcompexitreascode","seesypexcessabsmetcnt",
                 "ESYP exit reason given so Excessive Absences objectives met not allowed, on ESYP tab");
                   isNull("seesypprcompexitreascode","seesyplateentrymetcnt",
                 "ESYP exit reason given so late entry objectives met not allowed, on ESYP tab");
                   isNull("seesypprcompexitreascode","seesypextencircmetcnt",
                 "ESYP exit reason given so Extenuating Circumstances objectives met not allowed, on ESYP tab");

                 // These are the same criteria and secondary exceptionality checks as in the other
                 // constructor. Here they follow the ESYP met-count checks directly, because there
                 // is no extension-window block.
                 try{
                       String s=rs.getString("seesypeligcritcode1");
                       esypCritCheck(s);
                       s=rs.getString("seesypeligcritcode2");
                       esypCritCheck(s);
                       s=rs.getString("seesypeligcritcode3");
                       esypCritCheck(s);
                       s=rs.getString("seesypeligcritcode4");
                       esypCritCheck(s);
                       s=rs.getString("seesypeligcritcode5");
                       esypCritCheck(s);

                       if(rs.getString("seesypieprefercode")!=null){//if referral from ER
                            int primeE=rs.getInt("seprimexceptcode");
                            int secE=rs.getInt("sesecexceptcode1");
                            if ((secE==0)||(secE==9)||(secE==24)||(secE==99)){
                                  secExceptCheck(primeE);
                           }
                            secE=rs.getInt("sesecexceptcode2");
                            if ((secE==9)||(secE==24)||(secE==99)) {
                              secExceptCheck(primeE);
                            }
                            secE=rs.getInt("sesecexceptcode3");
                            if ((secE==9)||(secE==24)||(secE==99)) {
                                secExceptCheck(primeE);
                            }
                            secE=rs.getInt("sesecexceptcode4");
                            if ((secE==9)||(secE==24)||(secE==99)) {
                                secExceptCheck(primeE);
                            }
                            secE=rs.getInt("sesecexceptcode5");
                            if ((secE==9)||(secE==24)||(secE==99)) {
                                secExceptCheck(primeE);
                            }
                            secE=rs.getInt("sesecexceptcode6");
                            if ((secE==9)||(secE==24)||(secE==99)) {
                                secExceptCheck(primeE);
                            }
                       }
                       }catch (SQLException e) {
                         while (e != null) {
                         String message = "SQL Exception: " + e.getMessage();
                         JOptionPane.showMessageDialog(null, message, "Error",
                         JOptionPane.ERROR_MESSAGE);
                         e = e.getNextException();
                        }
                   }
            notNull("seesypservprovdcode1","seesypservprovrcode1",
                      "Missing service provider for service 1 on ESYP tab");
             ssnNotNull("seesypservprovdcode1","seesypservprovrssn1",
                      "Missing service provider's ssn for service 1 on ESYP tab");
             notNull("seesypservprovrcode1","seesypservprovdcode1",
                      "Missing service provided for service 1 on ESYP tab");
               notNull("seesypservprovdcode2","seesypservprovrcode2",
                        "Missing service provider for service 2 on ESYP tab");
               ssnNotNull("seesypservprovdcode2","seesypservprovrssn2",
                        "Missing service provider's ssn for service 2 on ESYP tab");
               notNull("seesypservprovrcode2","seesypservprovdcode2",
                        "Missing service provided for service 2 on ESYP tab");
                notNull("seesypservprovdcode3","seesypservprovrcode3",
                        "Missing service provider for service 3 on ESYP tab");
               ssnNotNull("seesypservprovdcode3","seesypservprovrssn3",
                        "Missing service provider's ssn for service 3 on ESYP tab");
               notNull("seesypservprovrcode3","seesypservprovdcode3",
                        "Missing service provided for service 3 on ESYP tab");
               notNull("seesypservprovdcode4","seesypservprovrcode4",
                        "Missing service provider for service 4 on ESYP tab");
               ssnNotNull("seesypservprovdcode4","seesypservprovrssn4",
                        "Missing service provider's ssn for service 4 on ESYP tab");
               notNull("seesypservprovrcode4","seesypservprovdcode4",
                        "Missing service provided for service 4 on ESYP tab");
                  notNull("seesypservprovdcode5","seesypservprovrcode5",
                        "Missing service provider for service 5 on ESYP tab");
             ssnNotNull("seesypservprovdcode5","seesypservprovrssn5",
                        "Missing service provider's ssn for service 5 on ESYP tab");
             notNull("seesypservprovrcode5","seesypservprovdcode5",
                        "Missing service provided for service 5 on ESYP tab");
             notNull("seesypservprovdcode6","seesypservprovrcode6",
                        "Missing service provider for service 6 on ESYP tab");
             ssnNotNull("seesypservprovdcode6","seesypservprovrssn6",
                        "Missing service provider's ssn for service 6 on ESYP tab");
             notNull("seesypservprovrcode6","seesypservprovdcode6",
                        "Missing service provided for service 6 on ESYP tab");
             ssnIsNum("seesypservprovrssn1",
                 "Invalid SSN for ESYP Service Provider 1 on ESYP Services tab");
             ssnIsNum("seesypservprovrssn2",
                 "Invalid SSN for ESYP Service Provider 2 on ESYP Services tab");
             ssnIsNum("seesypservprovrssn3",
                 "Invalid SSN for ESYP Service Provider 3 on ESYP Services tab");
             ssnIsNum("seesypservprovrssn4",
                 "Invalid SSN for ESYP Service Provider 4 on ESYP Services tab");
             ssnIsNum("seesypservprovrssn5",
                 "Invalid SSN for ESYP Service Provider 5 on ESYP Services tab");
             ssnIsNum("seesypservprovrssn6",
                 "Invalid SSN for ESYP Service Provider 6 on ESYP Services tab");

  }
//****************************************************************************
  private String yrFirstCalFormat(Calendar cdate){

    // Builds a year-month-day string with hyphens between the parts and two-digit month and day. A
    // calendar with MONTH 2 and day 5 yields the year followed by -03-05.
    String str="";
    int y=cdate.get(Calendar.YEAR);

    String syear=""+y;
    str=syear+"-";

    // Calendar.MONTH is zero-based, hence the +1.
    int m=cdate.get(Calendar.MONTH)+1;

      if (m<10){
       str=str+"0"+m+"-";
      }
      else{
       str=str+m+"-";
      }

    int d=cdate.get(Calendar.DAY_OF_MONTH);

      if (d<10){
       str=str+"0"+d;
      }
      else{
       str=str+d;
      }

  return str;

  }

//*****************************************************************************

  private Calendar negWorkingDays(int daysPerWeek,Calendar startC,int days,Holiday[] vacDays, Holiday[] startStopDays){
    //note daysPerWeek==5 not yet generalized, always assumed calendar is 5 day work week

    Calendar endC = new GregorianCalendar();
    // endC becomes the caller's calendar, so the starting calendar is moved in place and the same
    // object is returned.
    endC=startC;

    // Only the five-day week is handled; for any other daysPerWeek the calendar comes back
    // unchanged.
    if (daysPerWeek==5){

       // With zero days left, the date is moved back to the nearest working day: Saturday and
       // Sunday go to Friday, and a weekday inside a vacation range goes one day back. Recursion
       // repeats this until a working day is reached.
       if (days==0){
         int dayOfWeek=endC.get(Calendar.DAY_OF_WEEK);

         if (dayOfWeek==Calendar.SATURDAY){
					endC.add(Calendar.DAY_OF_MONTH,-1);//back up to Friday
          // If that Friday is a vacation day, step to Thursday and recurse, which again skips
          // weekends and vacation ranges.
          if (isNonWorkDay(endC,vacDays,startStopDays)){
             endC.add(Calendar.DAY_OF_MONTH,-1);
             endC=negWorkingDays(5,endC,0,vacDays,startStopDays);
             }
          }
         else if (dayOfWeek==Calendar.SUNDAY){
					endC.add(Calendar.DAY_OF_MONTH,-2);//back up to Friday
           if (isNonWorkDay(endC,vacDays,startStopDays)){
             endC.add(Calendar.DAY_OF_MONTH,-1);
             endC=negWorkingDays(5,endC,0,vacDays,startStopDays);
             }
          }
				 else{
          if (isNonWorkDay(endC,vacDays,startStopDays)){
             endC.add(Calendar.DAY_OF_MONTH,-1);
             endC=negWorkingDays(5,endC,0,vacDays,startStopDays);
             }
           }
           return endC;
       }
			// Walks back one calendar day per requested day, counting each weekend or vacation day
			// it stands on before stepping, so the start day itself is examined. The count is then
			// walked back recursively until a pass finds none. Example with no holidays: Monday
			// with 3 days visits Monday, Sunday and Saturday, reaching Friday with count 2. Two
			// more steps reach Wednesday with count 0, and the zero case returns Wednesday.
			int daysToSub=0;
			for(int i=0;i<days;i++){
        int dayOfWeek=endC.get(Calendar.DAY_OF_WEEK);
         if ((dayOfWeek==Calendar.SATURDAY)||(dayOfWeek==Calendar.SUNDAY)){
            daysToSub++;
          }
         else if (isNonWorkDay(endC,vacDays,startStopDays)){
            daysToSub++;
          }
         endC.add(Calendar.DAY_OF_MONTH,-1);//back one day at a time
      }
     endC=negWorkingDays(5,endC,daysToSub,vacDays,startStopDays);
    }

    return endC;
  }

//******************************************************************************
//*****************************************************************************

  private boolean isNonWorkDay(Calendar targetC,Holiday[] vacDays, Holiday[] startStopDays){
      // A day counts as non-working when it equals a vacation range's start or end calendar, or
      // lies strictly between them. Calendar.equals compares the instant and calendar settings, so
      // an end-point match needs the same time of day. Both arrays must be non-null because their
      // lengths are read.
      boolean answer=false;
      Calendar tC = new GregorianCalendar();
      tC=targetC;
      int lenV=vacDays.length;
      int lenS=startStopDays.length;
      for(int i=0;i<lenV;i++){
        Date s=vacDays[i].startD;
        Date e=vacDays[i].endD;

        Calendar sC = new GregorianCalendar();
        sC.setTime(s);
        Calendar eC = new GregorianCalendar();
        eC.setTime(e);
        if (sC.equals(tC)||eC.equals(tC)){
            return true;
          }

         if (sC.before(tC)&&eC.after(tC)){
            return true;
         }
      }
			return false;
    }

//******************************************************************************


   private Calendar getJuly4Holiday(Holiday[] vacDays,Holiday[] startStopDays, int yearI){
          // tC starts as the current date and time, which is what remains if no July vacation
          // entry is found for the given year.
          Calendar tC = new GregorianCalendar();
          int lenV=vacDays.length;
          // The first vacDays entry, in array order, whose start date falls in July of yearI
          // supplies the base date; later July entries are ignored.
          for(int i=0;i<lenV;i++){
            Date s=vacDays[i].startD;
            Calendar sC = new GregorianCalendar();
            sC.setTime(s);
            if (sC.get(Calendar.MONTH)==Calendar.JULY&&sC.get(Calendar.YEAR)==yearI){
                tC=sC;
                break;
            }
          }
      // The closing day is six working days after that start, counted by workingDays, which skips
      // weekends and vacation ranges.
      tC=workingDays(5,tC,6,vacDays,startStopDays);
			return tC;
		}

   //******************************************************************************

    private Calendar workingDays(int daysPerWeek,Calendar startC,int days,Holiday[] vacDays, Holiday[] startStopDays){
      //note daysPerWeek==5 not yet generalized, always assumed calendar is 5 day work week
      Calendar endC = new GregorianCalendar();
      // As in negWorkingDays, the caller's calendar is moved forward in place and returned.
      endC=startC;

      if (daysPerWeek==5){

         if (days==0){
           int dayOfWeek=endC.get(Calendar.DAY_OF_WEEK);

           if (dayOfWeek==Calendar.SATURDAY){
              endC.add(Calendar.DAY_OF_MONTH,2);//forward up to Monday from Saturday
            if (isNonWorkDay(endC,vacDays,startStopDays)){
               endC.add(Calendar.DAY_OF_MONTH,1);
               endC=workingDays(5,endC,0,vacDays,startStopDays);
               }
            }
           else if (dayOfWeek==Calendar.SUNDAY){
              endC.add(Calendar.DAY_OF_MONTH,1);//forward up to Monday from Sunday
             if (isNonWorkDay(endC,vacDays,startStopDays)){
               endC.add(Calendar.DAY_OF_MONTH,1);
               endC=workingDays(5,endC,0,vacDays,startStopDays);
               }
            }
           else{
            if (isNonWorkDay(endC,vacDays,startStopDays)){
               endC.add(Calendar.DAY_OF_MONTH,1);
               endC=workingDays(5,endC,0,vacDays,startStopDays);
               }
             }
             return endC;
         }
       // Walks forward one day per requested day, counting the weekend and vacation days it stands
       // on, including the start day, then walks that count forward again. Example with no
       // holidays: Friday with 3 days steps over Friday, Saturday and Sunday with count 2 to reach
       // Monday. It then steps over Monday and Tuesday with count 0 to reach Wednesday.
       int daysToAdd=0;
       for(int i=0;i<days;i++){
        int dayOfWeek=endC.get(Calendar.DAY_OF_WEEK);
         if ((dayOfWeek==Calendar.SATURDAY)||(dayOfWeek==Calendar.SUNDAY)){
            daysToAdd++;
          }
         else if (isNonWorkDay(endC,vacDays,startStopDays)){
            daysToAdd++;
          }
         endC.add(Calendar.DAY_OF_MONTH,1);//forward one day at a time
      }
     endC=workingDays(5,endC,daysToAdd,vacDays,startStopDays);
    }

    return endC;
  }

/**
 *
 * @param ssnfield String SSN field name
 * @param message String error message
 * This method verifies a field is not null, and is a 9 digit number, generates error information and returns
 */
public void ssnIsNum(String ssnfield,String message){
  // A value of 1 to 8 characters after trimming shows the message, and so does every non-digit
  // character, so one value can raise several dialogs. For example, 12a45 gives one dialog for
  // length and one for the letter. A value that is blank after trimming passes.
  try{

    rs.first();
    if (rs.getString(ssnfield)!=null){
       String ssn=rs.getString(ssnfield).trim();
       int len=ssn.length();
       if ((len>0)&&(len<9)){
             JOptionPane.showMessageDialog(null,message,
                                           "Error",JOptionPane.ERROR_MESSAGE);
        }
       for (int i=0;i<len;i++){
         char c = ssn.charAt(i);
         String str=""+c;
         if (!isNum(str)){
             JOptionPane.showMessageDialog(null,message,
                                           "Error",JOptionPane.ERROR_MESSAGE);
         }
       }

    }
    else{
          //only issue error if string is null
        JOptionPane.showMessageDialog(null,message,
                                       "Error",
                                      JOptionPane.ERROR_MESSAGE);

      }
    }

     catch (SQLException e) {
          while (e != null) {
          String mes = "SQL Exception: " + e.getMessage();
          JOptionPane.showMessageDialog(null, mes, "Error",
                                        JOptionPane.ERROR_MESSAGE);
          e = e.getNextException();

      }
    }
}

/**
 *
 * @param field1 String field name to be checked against a null value
 * @param ssnfield String field name to be checked for a non-empty ssn
 * @param message String error message
 * This method verifies when field1 is not null ssnfield should not be null or empty, generates error information and returns
 */

public void ssnNotNull(String field1, String ssnfield,String message){

     // Nothing is checked when field1 is null. Otherwise a null SSN and an SSN that is empty after
     // trimming both show the message; digits and length are left to ssnIsNum.
     try{
          rs.first();
          if (rs.getString(field1)!=null){
            if (rs.getString(ssnfield)!=null){
                String ssn=rs.getString(ssnfield).trim();
                int len=ssn.length();
                if (len==0){
                      JOptionPane.showMessageDialog(null,message,
                                    "Error",JOptionPane.ERROR_MESSAGE);
                }
            }
             else{
                   JOptionPane.showMessageDialog(null,message,
                                                  "Error",JOptionPane.ERROR_MESSAGE);
             }
          }
     }
     catch (SQLException e) {
         while (e != null) {
            String mes = "SQL Exception: " + e.getMessage();
            JOptionPane.showMessageDialog(null, mes, "Error",
                                          JOptionPane.ERROR_MESSAGE);
                 e = e.getNextException();
        }
      }


}


/**
 *
 * @param field1 String field name
 * @param field2 String field name
 * @param message String error message
 * This method generates an error if field1 is not null and field2 is null, and returns
 */
public void notNull(String field1, String field2, String message){

    // Only null counts as missing, so an empty or blank string in field2 passes.
    try{
        rs.first();
        if (rs.getString(field1)!=null){
          if (rs.getString(field2)==null){
                 JOptionPane.showMessageDialog(null,message,
                                               "Error",JOptionPane.ERROR_MESSAGE);
          }
        }
    }
    catch (SQLException e) {
         while (e != null) {
            String mes = "SQL Exception: " + e.getMessage();
            JOptionPane.showMessageDialog(null, mes, "Error",
                                          JOptionPane.ERROR_MESSAGE);
                 e = e.getNextException();
        }
    }


}


/**
 *
 * @param field1 String field name
 * @param field2 String field name
 * @param message String error message
 * This method generates an error if field1 is not null and field2 is null or 0, and returns
 */

public void notNullOrZero(String field1,String field2, String message){
  // field2 fails when it is null or equals 0 after trimming; text such as 00 is not treated as
  // zero here.
  try{
    rs.first();
    if (rs.getString(field1)!=null){
      String val=rs.getString(field2);
      if (val==null){
        JOptionPane.showMessageDialog(null, message, "Error",
                                      JOptionPane.ERROR_MESSAGE);
      }else{
       val=val.trim();
       if (val.equals("0")){
         JOptionPane.showMessageDialog(null, message, "Error",
                                       JOptionPane.ERROR_MESSAGE);
       }
      }
    }
  }
  catch (SQLException e) {
       while (e != null) {
          String mes = "SQL Exception: " + e.getMessage();
          JOptionPane.showMessageDialog(null, mes, "Error",
                                        JOptionPane.ERROR_MESSAGE);
               e = e.getNextException();
      }
  }

 }
 /**
  *
  * @param field1 String field name
  * @param field2 String field name
  * @param message String error message
  * This method generates an error if field1 is not 0 and field2 is 0 or null, and returns
  */

public void notZero(String field1, String field2,String message){

    // field1 is read with getInt, which gives 0 for SQL NULL, so a null field1 skips the check.
    // field2 is read as text and fails when it is null or equals 0 after trimming.
    try{
        rs.first();
        if (rs.getInt(field1)!=0){
          if ((rs.getString(field2)==null) || ((rs.getString(field2)!=null)&&(rs.getString(field2).trim().equals("0")))){
                 JOptionPane.showMessageDialog(null,message,
                                                "Error",JOptionPane.ERROR_MESSAGE);
          }
        }
    }
  catch (SQLException e) {
    while (e != null) {
      String mes = "SQL Exception: " + e.getMessage();
      JOptionPane.showMessageDialog(null, mes, "Error",
                                       JOptionPane.ERROR_MESSAGE);
     e = e.getNextException();
      }
     }
}
/**
 *
 * @param field1 String field name
 * @param field2 String field name
 * @param message String error message
 * This method verifies when field1 is not null field2 should be null, generates error information and returns
 */

public void isNull(String field1, String field2, String message){

    // Any non-null value in both fields, even a blank one, raises the message.
    try{
        rs.first();
        if (rs.getString(field1)!=null){
          if (rs.getString(field2)!=null){
                 JOptionPane.showMessageDialog(null,message,
                                               "Error",JOptionPane.ERROR_MESSAGE);
          }
        }
    }
    catch (SQLException e) {
         while (e != null) {
            String mes = "SQL Exception: " + e.getMessage();
            JOptionPane.showMessageDialog(null, mes, "Error",
                                          JOptionPane.ERROR_MESSAGE);
                 e = e.getNextException();
        }
    }

}


/**
 *
 * @param field1 String field name to be compared to s value
 * @param sval String value to be compared
 * @param field2 String field name to be checked under certain conditions to be null
 * @param message String error message
 * This method verifies when field1 = sval field2 should not be null, generates error information and returns
 */

public void valueNotNull(String field1, String sval, String field2, String message){


      // A null field1 never matches. The comparison with sval is exact and case-sensitive, without
      // trimming.
      try{
      rs.first();
      String sfield1=rs.getString(field1);
      if (sfield1!=null){
        if (sfield1.equals(sval)){
          if (rs.getString(field2)==null){
                JOptionPane.showMessageDialog(null,message,
                                              "Error",JOptionPane.ERROR_MESSAGE);
          }
        }
      }
  }
  catch (SQLException e) {
       while (e != null) {
          String mes = "SQL Exception: " + e.getMessage();
          JOptionPane.showMessageDialog(null, mes, "Error",
                                        JOptionPane.ERROR_MESSAGE);
               e = e.getNextException();
      }
  }

 }
 /**
  *
  * @param field1 String field name to be compared to s value
  * @param sval String value to be compared
  * @param field2 String field name to be checked under certain conditions to be null
  * @param message String error message
  * This method verifies when field1 = sval field2 should be null, generates error information and returns
  */

public void valueIsNull(String field1, String sval, String field2, String message){
        // This mirrors valueNotNull: after an exact match of field1 with sval, any non-null
        // field2, including a blank string, shows the message.
        try{
        rs.first();
        String sfield1=rs.getString(field1);
        if (sfield1!=null){
          if (sfield1.equals(sval)){
            if (rs.getString(field2)!=null){
                  JOptionPane.showMessageDialog(null,message,
                                                "Error",JOptionPane.ERROR_MESSAGE);
            }
          }
        }
      }
      catch (SQLException e) {
           while (e != null) {
              String mes = "SQL Exception: " + e.getMessage();
              JOptionPane.showMessageDialog(null, mes, "Error",
                                            JOptionPane.ERROR_MESSAGE);
                   e = e.getNextException();
          }
      }

}
 /**
  *
  * @param field1 String field name to be compared to s value
  * @param sval1 String value to be compared
  * @param field2 String field name to be also be checked if = second s value
  * @param sval2 String value to be compared to field2
  * @param message String error message
  * This method verifies if(field1 equals sval1) and field2 equals sval2, then checks the notice sent and report dates, generates error information and returns
  */



public void valueIsValueNot(String field1, String sval1, String field2, String sval2, String message,Holiday[] vacDays, Holiday[] startStopDays){
    //if both values match, the notice sent and report dates are checked before an error is shown
try{
        // Both codes must be non-null and match their values exactly before the dates are read.
        rs.first();
        String sfield1=rs.getString(field1);
        if (sfield1!=null){
          if (sfield1.equals(sval1)){
            String sfield2=rs.getString(field2);
            if (sfield2!=null){
               if (sfield2.equals(sval2)){
                  // The notice and report dates come from fixed column names, whatever fields were
                  // passed in. Nothing happens when either date is null.
                  Date notD=rs.getDate("senoticesentredate");
                  Date evalD=rs.getDate("secomprptdisspvdate");
                  if ((notD!=null)&&(evalD!=null)){
                     // getYear returns the year minus 1900 and setYear takes the same offset, so
                     // adding 3 moves the report date three years later. The Date object read from
                     // the result set is changed in place.
                     int yr=evalD.getYear()+3;
                     evalD.setYear(yr);
                     Calendar evalC = new GregorianCalendar();
                     evalC.setTime(evalD);
                     Calendar notC = new GregorianCalendar();
                     notC.setTime(notD);
                     // workingDays moves notC 59 working days past the notice date, skipping
                     // weekends and vacation ranges.
                     notC=workingDays(5,notC,59,vacDays,startStopDays);
                     System.out.println(yrFirstCalFormat(notC)+", "+yrFirstCalFormat(evalC));
                     // The message shows only when the notice date is after the shifted report
                     // date and the notice date plus 59 working days is before it.
                     if(notD.after(evalD)&&notC.before(evalC)){
                        JOptionPane.showMessageDialog(null,message,
                        "Error",JOptionPane.ERROR_MESSAGE);
                     }
                  }

                }
             }
          }
        }
        }
         catch (SQLException e) {
             while (e != null) {
                String mes = "SQL Exception: " + e.getMessage();
                JOptionPane.showMessageDialog(null, mes, "Error",
                                              JOptionPane.ERROR_MESSAGE);
                     e = e.getNextException();
            }
        }




}


/**
 * This overload is used without holiday data. After both exact matches it shows the message at
 * once, with no date test.
 */
public void valueIsValueNot(String field1, String sval1, String field2, String sval2, String message){


     try{
    rs.first();
    String sfield1=rs.getString(field1);
    if (sfield1!=null){
      if (sfield1.equals(sval1)){
        String sfield2=rs.getString(field2);
        if (sfield2!=null){
           if (sfield2.equals(sval2)){
            JOptionPane.showMessageDialog(null, message, "Error",
                                     JOptionPane.ERROR_MESSAGE);
            }
          }
        }
     }
   }
    catch (SQLException e) {
         while (e != null) {
            String mes = "SQL Exception: " + e.getMessage();
            JOptionPane.showMessageDialog(null, mes, "Error",
                                          JOptionPane.ERROR_MESSAGE);
                 e = e.getNextException();
        }
    }

}



/**
 *
 * @param field1 String field name to be compared to a second field in the result set
 * @param field2 String field name to be compared to the first field in the result set
 * @param message String error message
 * This method verifies if field1 is identical to field2, generates error information and returns
 */

public void valuesEqual(String field1, String field2, String message){

        try{
        rs.first();
        String sfield1=rs.getString(field1);
        String sfield2=rs.getString(field2);
        // Two nulls are not reported as equal, and neither is one null beside a value.
        if ((sfield1!=null)&&(sfield2!=null)){
          if (sfield1.equals(sfield2)){
            JOptionPane.showMessageDialog(null, message, "Error",
                                          JOptionPane.ERROR_MESSAGE);
          }
        }
        }
         catch (SQLException e) {
              while (e != null) {
                String mes = "SQL Exception: " + e.getMessage();
                JOptionPane.showMessageDialog(null, mes, "Error",
                                              JOptionPane.ERROR_MESSAGE);
                    e = e.getNextException();
             }
         }

}


/**
 *
 * @param field1 String field name to be checked for null
 * @param field2 String field name  to be checked for null
 * @param field3 String field name  to be checked for null
 * @param message String error message
 * This method verifies if field1 and field2 are null then field3 is null, generates error information and returns
 */

public void nullNullNull(String field1, String field2,String field3, String message){
            try{
            rs.first();
            // Only null counts as empty, so a blank first or second field prevents the check.
            if (rs.getString(field1)==null&&rs.getString(field2)==null){
                if (rs.getString(field3)!=null){
                  JOptionPane.showMessageDialog(null, message, "Error",
                                              JOptionPane.ERROR_MESSAGE);
                }
            }
            }
           catch (SQLException e) {
                while (e != null) {
                  String mes = "SQL Exception: " + e.getMessage();
                  JOptionPane.showMessageDialog(null, mes, "Error",
                                                JOptionPane.ERROR_MESSAGE);
                      e = e.getNextException();
               }
          }

     }


/**
 *
 * @param field1 String field name to be compared against the current date
 * @param message String error message
 * This method verifies if field is a date in range, generates error information and returns
 */


public void dateValid(String field1, String message){
  try{
  rs.first();
  Date date1=rs.getDate(field1);
  if (date1==null){
    return;//only check the range if a date has been entered
  };
  // The checks end quietly in order when there is no date, no master record, or no birthdate, so
  // rs2 is read only for entered dates when a master record exists.
  if (noMaster){
    return;
  }
  // rs2 is read at its current row, without first().
  Date bdate = rs2.getDate("stbirthdate");
  if (bdate==null){//don't check if have no birthdate yet
    return;
  };
  Date now=new Date();
  // A date before the birthdate and a date after the current moment share the same message;
  // else-if keeps it to at most one dialog per field.
  if(date1.before(bdate)){
     JOptionPane.showMessageDialog(null, message, "Error",
                                  JOptionPane.ERROR_MESSAGE);
   }
  else if(date1.after(now)){
     JOptionPane.showMessageDialog(null, message, "Error",
                                  JOptionPane.ERROR_MESSAGE);
     }
  }
  catch (SQLException e) {
          while (e != null) {
            String mes = "SQL Exception: " + e.getMessage();
            JOptionPane.showMessageDialog(null, mes, "Error",
                                          JOptionPane.ERROR_MESSAGE);
                e = e.getNextException();
         }

  }

}

/**
 *
 * @param field1 String field name to be compared against date2
 * @param field2 String field name to be compared against date1
 * @param message String error message
 * This method verifies if field1 <= date2 first, generates error information and returns
 */

public void dateAftDate(String field1, String field2, String message){
        try{
        rs.first();
        Date date1=rs.getDate(field1);
        if (date1!=null){
          Date date2=rs.getDate(field2);
          if (date2!=null){//don't check if don't have
             // Equal dates pass, because after() is strict.
             if(date1.after(date2)){
                JOptionPane.showMessageDialog(null, message, "Error",
                                             JOptionPane.ERROR_MESSAGE);
              }
          }
        }
      }
        catch (SQLException e) {
             while (e != null) {
                String mes = "SQL Exception: " + e.getMessage();
                JOptionPane.showMessageDialog(null, mes, "Error",
                                              JOptionPane.ERROR_MESSAGE);
                     e = e.getNextException();
            }

        }

}

/**
 * dateBtwnDate tests date1 is between ffirst and clast
 * @param field1 date to be tested
 * @param ffirst first (start) date
 * @param clast last (end) date
 * @param message error message
 */

public void dateBtwnDate(String field1, String ffirst,Calendar clast, String message){
        try{
               rs.first();
               Date date1=rs.getDate(field1);

               // When date1 exists, both bounds are tested independently. A missing lower-bound
               // field skips only that test, and the upper limit clast is always compared.
               if (date1!=null){
                  Date dfirst=rs.getDate(ffirst);
                  if (dfirst!=null){
                   if(dfirst.after(date1)){
                      JOptionPane.showMessageDialog(null, message, "Error",
                                                   JOptionPane.ERROR_MESSAGE);
                    }
                 }
                  // date1 is wrapped in a Calendar so it can be compared with clast;
                  // Calendar.before compares instants.
                  Calendar cdate1=new GregorianCalendar();
                  cdate1.setTime(date1);
                  if (clast.before(cdate1)){
                      JOptionPane.showMessageDialog(null, message, "Error",
                                                  JOptionPane.ERROR_MESSAGE);
                  }

            }
           }
           catch (SQLException e) {
                while (e != null) {
                  String mes = "SQL Exception: " + e.getMessage();
                  JOptionPane.showMessageDialog(null, mes, "Error",
                                                JOptionPane.ERROR_MESSAGE);
                       e = e.getNextException();
              }

           }

    }
    /**
     * dateBtwnDate tests dayC is between firstC and lastC
     * @param firstC start date
     * @param lastC end date
     * @param dayC date to be tested
     * @param message error message
     */

    public void dateBtwnDate(Calendar firstC, Calendar lastC, Calendar dayC, String message){
                 try{
                        // A null calendar skips all checks. A day equal to either bound passes
                        // because after and before are strict. Any exception, not only a SQL one,
                        // is shown in a dialog.
                        if (firstC!=null&& lastC!=null&&dayC!=null){
                        if(dayC.after(lastC)){
                           JOptionPane.showMessageDialog(null, message, "Error",
                                                        JOptionPane.ERROR_MESSAGE);
                         }
                       if(dayC.before(firstC)){
                          JOptionPane.showMessageDialog(null, message, "Error",
                                                        JOptionPane.ERROR_MESSAGE);
                       }
                    }
                 }
                 catch (Exception ex){
                  String mes = "Exception: " + ex.getMessage();
                  JOptionPane.showMessageDialog(null, mes, "Error",
                                                JOptionPane.ERROR_MESSAGE);

                 }

        }

/**
 *
 * @param field1 String field name, check is made if field is not null
 * @return boolean
 * This method verifies if (BDate + 8) <= currdate, returns true if so, otherwise false
 */

public boolean ageLeap(String field1){
  // Returns false when field1 is null or rs2 has no birthdate. Otherwise it returns true when the
  // birthdate plus eight years is at or before the current moment: eight years and one day after
  // birth gives true, and one day short of that gives false.
  try{
  rs.first();
  if (rs.getString(field1)==null){
      return false;
  }
  Date bdate = rs2.getDate("stbirthdate");
  if (bdate==null){
    return false;
  }
  Calendar now = Calendar.getInstance();
  Calendar bdate8 = new GregorianCalendar();
  bdate8.setTime(bdate);
  bdate8.add(Calendar.YEAR, 8);
  if(bdate8.before(now)||bdate8.equals(now)){
     return true;
   }
  else{
    return false;
  }
  }
  catch (SQLException e) {
      while (e != null) {
         String message = "SQL Exception: " + e.getMessage();
         JOptionPane.showMessageDialog(null, message, "Error",
                                       JOptionPane.ERROR_MESSAGE);
             e = e.getNextException();
    }
    // A database error counts as not qualifying, so the assessment requirement is skipped after
    // the error dialogs.
    return false;
  }

}

/**
 *
 * @param field1 String field name, check is made if field is not null
 * @param school String field name to be checked if other or homeschool
 * @return boolean
 * This method verifies if grade > 2, returns true if so, otherwise false
 */

public boolean gradeLeap(String field1, String school){
   // Without a master record, false is returned before any result set is read.
   if (noMaster){
     return false;
   }
   try{
      rs.first();
      // The school code comes from the stschool column of rs2. A code of six characters after
      // trimming makes the result false before the meeting date is examined.
      String sch=rs2.getString("stschool");
      int len=0;
      if (sch!=null){
        sch=sch.trim();
        len=sch.length();
      }
      if (len==6){
       return false;//other school attended
      }
      if (rs.getString(field1)==null){
          return false;
      }
      // The grade comes from rs2 as text, and null gives false. Examples: 3 gives true, 02 parses
      // to 2 and gives false, and K fails to parse and gives false.
      String sgrade = rs2.getString("stgrade");
      if (sgrade==null){
        return false;
      }
      sgrade=sgrade.trim();
      // The grade must parse as an integer; a non-numeric grade and grades 0 to 2 return false.
      int grade=Integer.parseInt(sgrade);
      if (grade<=2){
       return false;
      }
      else{
        return true;
      }
  }
  catch (NumberFormatException e) {
    return false;
  }
  catch (SQLException e) {
      while (e != null) {
         String message = "SQL Exception: " + e.getMessage();
         JOptionPane.showMessageDialog(null, message, "Error",
                                       JOptionPane.ERROR_MESSAGE);
             e = e.getNextException();
    }
    return false;
  }



}

/**
 *
 * @param field1 String field name to be checked against a date derived from the birthdate, check is made if field is not null
 * This method verifies if  3<=age<=22 , error message is shown here
 */

public void ageESYP(String field1){
  // Ages are measured against the current moment, not the screening date. If the third birthday is
  // still ahead, the under-3 message shows and the method stops. If the 22nd birthday has passed,
  // the over-22 message shows, so at most one dialog appears.
  try{
  rs.first();
  if (rs.getString(field1)==null){
      return;
  }
  Date bdate = rs2.getDate("stbirthdate");

  if (bdate==null){
    return;
  }
  Calendar now = Calendar.getInstance();
  Calendar bdate3 = new GregorianCalendar();
  Calendar bdate22 = new GregorianCalendar();
  bdate3.setTime(bdate);
  bdate3.add(Calendar.YEAR,3);
  if(bdate3.after(now)){
     JOptionPane.showMessageDialog(null, "Student younger than 3, not eliglible for ESYP", "Error",
                                   JOptionPane.ERROR_MESSAGE);
     return;
   }
  bdate22.setTime(bdate);
  bdate22.add(Calendar.YEAR,22);

  if(bdate22.before(now)){
     JOptionPane.showMessageDialog(null, "Student older than 22, not eligible for ESYP", "Error",
                                   JOptionPane.ERROR_MESSAGE);
     return;
   }

  }
  catch (SQLException e) {
      while (e != null) {
         String message = "SQL Exception: " + e.getMessage();
         JOptionPane.showMessageDialog(null, message, "Error",
                                       JOptionPane.ERROR_MESSAGE);
             e = e.getNextException();
    }

  }

}

/**
 *
 * @param renotice String field name to be checked exists only if field below exists
 * @param comprpt String field name to be checked
 * @param evaltype String field name  to be checked that it is reeval
 * @param msg Error message to be printed
 *
 *
* This method verifies if renotice < compreport then evaltype should be reeval,  error message displayed in Evaluation tab
 */

public void evalType(String renotice, String comprpt, String evaltype, String msg){
  try{
  rs.first();
  Date notdate=rs.getDate(renotice);
  if (notdate==null){
    return;//this indicates it's an initial eval not a reeval
  }

  Date compdate=rs.getDate(comprpt);
  if (compdate==null){
    return;
  }
  // The type code is read with getInt only when the notice date is strictly before the report
  // date. A null type reads as 0 and is therefore reported.
  if(notdate.before(compdate)){
    int etype=rs.getInt(evaltype);
    if (etype==2){
      return;
    }
    JOptionPane.showMessageDialog(null, msg, "Error",
                                  JOptionPane.ERROR_MESSAGE);
    return;
   }

  }
  catch (SQLException e) {
      while (e != null) {
         String message = "SQL Exception: " + e.getMessage();
         JOptionPane.showMessageDialog(null, message, "Error",
                                       JOptionPane.ERROR_MESSAGE);
             e = e.getNextException();
    }

  }

}

/**
 * devDelayAge
 *
 * @param field1 String
 *
 * This method checks to see if age > 9 and exceptionality = developmental delay
 */

public void devDelayAge(String field1){

try{
  rs.first();
  if (rs.getInt(field1)==0){
      return;
  }
  // Only primary code 7 is examined. Age is measured at the current moment, so the message shows
  // once the ninth birthday has passed.
  if (rs.getInt(field1)!=7){
     return;
  }
  Date bdate = rs2.getDate("stbirthdate");
  if (bdate==null){
    return;
  }
  Calendar now = Calendar.getInstance();
  Calendar bdate9 = new GregorianCalendar();
  bdate9.setTime(bdate);
  bdate9.add(Calendar.YEAR, 9);
  if(bdate9.before(now)){
     JOptionPane.showMessageDialog(null, "Student older than 9, Dev. Delay not valid exceptionality ", "Error",
                                   JOptionPane.ERROR_MESSAGE);
   }

}
catch (SQLException e) {
    while (e != null) {
       String message = "SQL Exception: " + e.getMessage();
       JOptionPane.showMessageDialog(null, message, "Error",
                                     JOptionPane.ERROR_MESSAGE);
           e = e.getNextException();
  }

}

}

/**
 *
 * @param field1 String field name to be checked
 * Rule: If child is less than 6 placement can be one of the first five or missing
 * Rule: If the child is 6 or older placement must 0 or be greater than 5.
 */

public void placementValid(String field1){
   // Age is taken at the parent signing date, not today. A null or zero placement, a missing
   // birthdate or a missing signing date each end the check quietly.
   try{
    rs.first();
    if (rs.getString(field1)==null){
     return;
    }

    Date bdate = rs2.getDate("stbirthdate");
    int val=rs.getInt(field1);
    if (val==0)
     {
       return;
     }
    if (bdate==null)
     {
       return;
     }
    Date iepdate=rs.getDate("separsignplcdate");
    if (iepdate==null){
      return;
    }
    Calendar iepC = new GregorianCalendar();
    iepC.setTime(iepdate);
    Calendar bdate6 = new GregorianCalendar();
    bdate6.setTime(bdate);
    bdate6.add(Calendar.YEAR, 6);
    // The child is under six when the sixth birthday falls after the signing date. Then codes up
    // to 5 show the younger-than-6 message and higher codes pass. At six or older, codes up to 5
    // pass and higher codes show the other message. For example, code 3 signed before the sixth
    // birthday is reported.
    if (bdate6.after(iepC)){
      if (val<=5){
       JOptionPane.showMessageDialog(null, "Placement/Service Determination code invalid for child younger than 6, on IEP tab", "Error",
                                     JOptionPane.ERROR_MESSAGE);
       }
      return;
    }
     else{
       if (val<=5){
         return;
      }
       else {
         JOptionPane.showMessageDialog(null, "Placement/Service Determination code invalid  for child 6 or older, on IEP tab", "Error",
                                      JOptionPane.ERROR_MESSAGE);
       }
       return;
     }

 }
 catch (SQLException e) {
     while (e != null) {
        String message = "SQL Exception: " + e.getMessage();
        JOptionPane.showMessageDialog(null, message, "Error",
                                      JOptionPane.ERROR_MESSAGE);
            e = e.getNextException();
   }

  }

}
/**
 *
 * @param field1 String field name to be checked
 * @param message Error message
 * Rule: other school attended must be 6 digits
 */

public void schoolValid(String field1, String message){
  try{
    rs.first();
    String sch=rs.getString(field1);
    if (sch!=null){
      sch=sch.trim();
      int len=sch.length();
      // Length 0 passes because the loop does not run. At length 6, each non-digit gives its own
      // dialog, so 12A45B shows two.
      if ((len==0)||(len==6)){
       for (int i=0;i<len;i++){
         char c = sch.charAt(i);
         String str=""+c;
         if (!isNum(str)){
             JOptionPane.showMessageDialog(null,message,
                                           "Error",JOptionPane.ERROR_MESSAGE);
         }
       }
      }
       else{
         JOptionPane.showMessageDialog(null,message,
                                       "Error",JOptionPane.ERROR_MESSAGE);
       }
    }
  }

      catch (SQLException e) {
           while (e != null) {
           String mes = "SQL Exception: " + e.getMessage();
           JOptionPane.showMessageDialog(null, mes, "Error",
                                         JOptionPane.ERROR_MESSAGE);
           e = e.getNextException();
      }
    }


}
/**
 * True only for a one-character string holding an ASCII digit; callers pass one character at a
 * time, and a longer string returns false.
 */
private boolean isNum(String c){
  if (c.equals("0")) return true;
  if (c.equals("1")) return true;
  if (c.equals("2")) return true;
  if (c.equals("3")) return true;
  if (c.equals("4")) return true;
  if (c.equals("5")) return true;
  if (c.equals("6")) return true;
  if (c.equals("7")) return true;
  if (c.equals("8")) return true;
  if (c.equals("9")) return true;
  return false;
}

/**
 * Shows a fixed message for primary codes 27, 32, 33 and 34, and nothing for any other primary
 * code. The callers decide which secondary codes make this check apply.
 */
private void secExceptCheck(int primeE){
if (primeE==27){
 String message = "Primary exceptionality is gifted, invalid secondary exceptionality for ESYP";
 JOptionPane.showMessageDialog(null, message, "Error",
                               JOptionPane.ERROR_MESSAGE);
}
if (primeE==32){
 String message = "Primary exceptionality is talented-music, invalid secondary exceptionality for ESYP";
 JOptionPane.showMessageDialog(null, message, "Error",
                               JOptionPane.ERROR_MESSAGE);
}
if (primeE==33){
 String message = "Primary exceptionality is talented-theater, invalid secondary exceptionality for ESYP";
 JOptionPane.showMessageDialog(null, message, "Error",
                               JOptionPane.ERROR_MESSAGE);
}
if (primeE==34){
 String message = "Primary exceptionality is talented-visual arts, invalid secondary exceptionality for ESYP";
 JOptionPane.showMessageDialog(null, message, "Error",
                               JOptionPane.ERROR_MESSAGE);
}
}

private void esypCritCheck(String critCode){
     if (critCode!=null){
        if (critCode.equals("A")){
           notNull("seesypeligcritcode1","seesypregresrecspeccnt",
                    "ESYP Eligibility criteria is regression and Recoupment, so regression recoup objectives specified is required on ESYP tab");
        }
        if (critCode.equals("C")){
            String message = "ESYP Eligibility criteria is Component two: Critical Pt of Instruction, this code is no longer valid as of May 1999, on ESYP tab";
            JOptionPane.showMessageDialog(null, message, "Warning",
                                          JOptionPane.WARNING_MESSAGE);
        }
        if (critCode.equals("G")){
           notNull("seesypeligcritcode1","seesyptransspeccnt",
                    "ESYP Eligibility criteria is transition, so transition steps specified is required on ESYP tab");
        }
        if (critCode.equals("H")){
           notNull("seesypeligcritcode1","seesypexcessabsspeccnt",
                    "ESYP Eligibility criteria is excessive absences, so excessive absences objectives specified is required on ESYP tab");
        }
        if (critCode.equals("I")){
            notNull("seesypeligcritcode1","seesyplateentryspeccnt",
                     "ESYP Eligibility criteria is late entry, so late entry objectives specified is required on ESYP tab");
        }
        if (critCode.equals("J")){
            notNull("seesypeligcritcode1","seesypextencircspeccnt",
                  "ESYP Eligibility criteria is extenuating circumstances, so extenuating circumstances objectives specified is required on ESYP tab");
        }
     }

}
//*****************************************************************************

  private ResultSet rs = null;
  /**
   * The second result set is read only at its current row, for stbirthdate, stgrade and stschool,
   * and is never repositioned here.
   */
  private ResultSet rs2 = null;
  /**
   * Set once by each constructor before any check runs. It is read by dateValid and gradeLeap, and
   * by the constructors to skip the placement and ESYP age checks.
   */
  private boolean noMaster;




}
