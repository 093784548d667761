package pams.communications;

import PamsCoreLib.communications.cmMessenger;

import pams.misc.PAMSFrame;

// -------------------------------------------------------------------------------
// This class passes message requests for a district, school, arena and code
// on to cmMessenger. The message is a String
public class cmSchoolMessenger
{
    private final static boolean     DEBUGGING = false;   // used for checking on output
    /**
     * The messenger is built with the PAMSFrame connection when this object is created, so that
     * connection is fetched at that point.
     */
    private               cmMessenger messenger = new cmMessenger(PAMSFrame.getConnection());
    // -------------------------------------------------------------------------------
    // setMessage
    public void setMessage(String district, String school, String year, String sidno, 
                           String arena, String code, String message)
    {
        messenger.setMessage(district, school, year, sidno, arena, code, message, false, "");
    }

 // -------------------------------------------------------------------------------
    // setSingleMessage
    public void setSingleMessage(String district, String school, String year, String sidno, 
                           String arena, String code, String message)
    {
        messenger.setMessage(district, school, year, sidno, arena, code, message, false, "");
    }
    // -------------------------------------------------------------------------------
    // createExportFile - form an export file with the school messenger data
    public void createExportFile(String[] fileType, String filePath, String schoolNumber, boolean skipTardies)
    {
        // skipTardies is passed through and the last flag is always false.
        messenger.createExportFile(fileType, filePath, schoolNumber, skipTardies, false);
    }// end createExportFile(String[], String, String, boolean)

   // -------------------------------------------------------------------------------
    // commitData
    public void commitData(String district, String school, String year, String sidno, 
                    String name, String arena, String code, String phone,
                    String email, String language, String message)
    {
        messenger.commitData(district, school, year, sidno, name, arena, code, 
                    phone, email, language, message, false, "");
    }

   // -------------------------------------------------------------------------------
    // getCoreMesssage - get the core message for this arena and code
    public String getCoreMesssage(String district, String school, String arena, String code)
    {
        // Return the core message
        return(messenger.getCoreMesssage(district, school, arena, code));
    }

   // -------------------------------------------------------------------------------
    // removeAbbreviation - expand abbreviations in the given value
    public String removeAbbreviation(String description)
    {
        // The result comes straight from cmMessenger.
        return(messenger.removeAbbreviation(description));
    }

 }  // end class cmSchoolMessenger()
