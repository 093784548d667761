/*
 * Bundles the TWAIN return code and condition code of one operation, plus an optional value
 * container the operation produced. toString leaves out any negative code and any missing
 * container, and uses the two static lookups to turn codes into readable names. isSuccessful needs
 * both codes to equal their success constants.
 */
package com.asprise.util.jtwain.lowlevel;

import com.asprise.util.jtwain.JTwainConstants;

/** Holds the return code, condition code and container of an operation. */
public class OperationResult implements JTwainConstants
{
  /**
   * Both constructors overwrite these, so -1 remains only if a caller passes it; toString skips
   * negative codes.
   */
  private int returnCode = -1;
  private int conditionCode = -1;

  /**
   * Null after the two-argument constructor until setContainer is called.
   */
  private ValueContainer container;

  public OperationResult(int returnCode, int conditionCode, 
                         ValueContainer container)
  {
    this.returnCode = returnCode;
    this.conditionCode = conditionCode;
    this.container = container;
  }
 
  public OperationResult(int returnCode, int conditionCode)
  {
    this.returnCode = returnCode;
    this.conditionCode = conditionCode;
  }

  /** return the condition code of this operation */
  public int getConditionCode()
  {
    return conditionCode;
  }

  /** Returns the container, or null if none is set. */
  public ValueContainer getContainer()
  {
    return container;
  }

  public void setContainer(ValueContainer container)
  {
    this.container = container;
  }

  /** Returns the return code of the operation */
  public int getReturnCode()
  {
    return returnCode;
  }


  public String toString()
  {
    StringBuffer sb = new StringBuffer();
    // The return code ends with a tab and only the condition code adds a line break, so with no
    // condition code the container text follows on the same line.
    if (getReturnCode() >= 0)
      sb.append("<Return code> " + getReturnCodeRepresentation(getReturnCode()) + "\t");
    if (getConditionCode() >= 0)
      sb.append("<Condition code> " + getConditionCodeRepresentation(getConditionCode())+ "\n");
    // Uses the container's own toString, which for the base container class is an empty string.
    if (container != null)
      sb.append("<Container> " + getContainer());
    return sb.toString();
  }

  public static String getReturnCodeRepresentation(int code)
  {
      switch (code)
      {
        case TWRC_SUCCESS:
        	return "Success";
        case TWRC_FAILURE :
        	return "Failure";
        case TWRC_CHECKSTATUS:
        	return"Check Status";
        case TWRC_CANCEL:
        	return "Cancel";
        case TWRC_DSEVENT:
        	return"DS Event";
        case TWRC_NOTDSEVENT:
        	return "Not DS Event";
        case TWRC_XFERDONE:
        	return "XFERDONE";
        case TWRC_ENDOFLIST:
        	return"End of List";
        case TWRC_INFONOTSUPPORTED:
        	return "Info Not Supported";
        case TWRC_DATANOTAVAILABLE:
        	return"Data Not Avaliable";
        case TWRC_CUSTOMBASE:
        	return"Custom Base";
        // Only exact matches get a name; any other code, including values past the custom base,
        // maps to Unknown.
        default:
        	return"Unknown";
      }
  }

  public static String getConditionCodeRepresentation(int code)
  {
      switch (code)
      {
        case TWCC_SUCCESS:
        	return "Success";
        case TWCC_BUMMER:
        	return "Bummer";
        case TWCC_LOWMEMORY:
        	return "Low Memory";
        case TWCC_NODS:
        	return "No Data Source";
        case TWCC_MAXCONNECTIONS:
        	return "Max Connections";
        case TWCC_OPERATIONERROR:
        	return "Operation Error";
        case TWCC_BADCAP:
        	return "Bad Cap";
        case TWCC_BADPROTOCOL:
        	return "Bad Protocol";
        case TWCC_BADVALUE:
        	return "Bad Value";
        case TWCC_SEQERROR:
        	return "Sequence Error";
        case TWCC_BADDEST:
        	return "Bad Dest";
        case TWCC_CAPUNSUPPORTED:
        	return "Capability Unsupported";
        case TWCC_CAPBADOPERATION:
        	return "Bad Capability Operation";
        case TWCC_CAPSEQERROR:
        	return "Capability Sequence Error";
        case TWCC_DENIED:
        	return "Denied";
        case TWCC_FILEEXISTS:
        	return "File Exists";
        case TWCC_FILENOTFOUND:
        	return "File Not Found";
        case TWCC_NOTEMPTY:
        	return "Not Empty";
        case TWCC_PAPERJAM:
        	return "Paper Jam";
        case TWCC_PAPERDOUBLEFEED:
        	return "Paper Double Feed";
        case TWCC_FILEWRITEERROR:
        	return "File Writer Error";
        case TWCC_CHECKDEVICEONLINE:
        	return "Check Device Online";
        case TWCC_CUSTOMBASE: 
        	return"Custom Base";
        // As with return codes, a condition code without an exact match maps to Unknown.
        default:
        	return "Unknown";
      }
  }

  public boolean isSuccessful()
  {
    // A result whose condition code differs from TWCC_SUCCESS is not successful even when the
    // return code is TWRC_SUCCESS.
    if ((conditionCode == TWCC_SUCCESS) && (returnCode == TWRC_SUCCESS))
      return true;
    return false;
  }
}
