/*
 * Saves the MSIS XML settings shown in `mainPanel`'s static text fields into the `msxmlspecs`
 * table, doing all the work in the constructor. Version and sequence fields are parsed as
 * `BigDecimal`, while dates, type extensions, DTD names and the encoding are stored as text.
 * Twelve UPDATE statements with two or four placeholders each are run in a fixed order through the
 * `update` helper. The helper binds the values positionally, executes the statement and closes it.
 * Errors are reported on the console, plus a warning dialog when a number will not parse.
 */
package pams.msis;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

class XmlSave
{
  ResultSet savers;
  Statement stmt;

  public XmlSave(){
    // All field values are read at the start, before any database work begins.
    String ecode = new String(mainPanel.encodeT.getText());
    String xml_ver = new String( mainPanel.xml_verT.getText());
    String dsd_ver = new String( mainPanel.dsd_verT.getText());
    String env_ver = new String( mainPanel.env_verT.getText());
    String tr_seq = new String( mainPanel.tr_seqT.getText());
    String isl_ver = new String( mainPanel.isl_verT.getText());
    String mdt_ver = new String( mainPanel.mdt_verT.getText());
    String msd_ver = new String( mainPanel.msd_verT.getText());
    String msh_ver = new String( mainPanel.msh_verT.getText());
    String ssd_ver = new String( mainPanel.ssd_verT.getText());
    String islDate = new String( mainPanel.isl_sentT.getText());
    String mdtDate = new String( mainPanel.mdt_sentT.getText());
    String msdDate = new String( mainPanel.msd_sentT.getText());
    String mshDate = new String( mainPanel.msh_sentT.getText());
    String ssdDate = new String( mainPanel.ssd_sentT.getText());
    String dsdDate = new String( mainPanel.dsd_sentT.getText());
    String islType = new String( mainPanel.isl_typeT.getText());
    String mdtType = new String( mainPanel.mdt_typeT.getText());
    String msdType = new String( mainPanel.msd_typeT.getText());
    String mshType = new String( mainPanel.msh_typeT.getText());
    String ssdType = new String( mainPanel.ssd_typeT.getText());
    String dsdType = new String( mainPanel.dsd_typeT.getText());
    String islName = new String( mainPanel.isl_fileT.getText());
    String mdtName = new String( mainPanel.mdt_fileT.getText());
    String msdName = new String( mainPanel.msd_fileT.getText());
    String mshName = new String( mainPanel.msh_fileT.getText());
    String ssdName = new String( mainPanel.ssd_fileT.getText());
    String dsdName = new String( mainPanel.dsd_fileT.getText());



    // None of these UPDATEs has a WHERE clause, so every row of `msxmlspecs` receives the same
    // values.
    String xmlSaveSQL1 = "UPDATE msxmlspecs SET xmenvVer=?"+
    ", xmislVer=?, xmmdtVer=?"+
    ", xmdsdVer=?";
    String xmlSaveSQL2 = "UPDATE msxmlspecs SET xmmsdVer=?"+
    ", xmmshVer=?, xmssdVer=?"+
    ", xmtrSeq=?";
    String xmlSaveSQL3 = "UPDATE msxmlspecs SET xmislBuilt=?"+
    ", xmmdtBuilt =?";
    String xmlSaveSQL4 = "UPDATE msxmlspecs SET xmmsdBuilt=?"+
    ", xmmshBuilt =?";
    String xmlSaveSQL5 = "UPDATE msxmlspecs SET xmdsdBuilt=?"+
    ", xmssdBuilt =?";
    String xmlSaveSQL6 = "UPDATE msxmlspecs SET xmisltypeext =?"+
    ", xmmdttypeext=?";
    String xmlSaveSQL7 = "UPDATE msxmlspecs SET xmmsdtypeext =?"+
    ", xmmshtypeext=?";
    String xmlSaveSQL8 = "UPDATE msxmlspecs SET xmdsdtypeext =?"+
    ", xmssdtypeext=?";
    String xmlSaveSQL9 = "UPDATE msxmlspecs SET xmisldtdname =?"+
    ", xmmdtdtdname=?";
    String xmlSaveSQL10 = "UPDATE msxmlspecs SET xmmsddtdname =?"+
    ", xmmshdtdname=?";
    String xmlSaveSQL11 = "UPDATE msxmlspecs SET xmdsddtdname =?"+
    ", xmssddtdname=?";
    String xmlSaveSQL12 = "UPDATE msxmlspecs SET xmencoding=?"+
    ", xmxmlVer=?";
     //connection
    try{
       // The statement is used only to reach its connection, which `update` uses to prepare each
       // parameterized query.
       stmt = SisMS.getConnection().createStatement();
     }catch (SQLException e){
       System.out.println("Error creating statement.");
     }

    try{
     Connection con = stmt.getConnection();
     // All numeric fields are parsed before the first update, so one non-numeric field stops the
     // save before anything is written.
     Object[] vers = new Object[] {number(env_ver), number(isl_ver), number(mdt_ver), number(dsd_ver)};
     Object[] seqs = new Object[] {number(msd_ver), number(msh_ver), number(ssd_ver), number(tr_seq)};
     BigDecimal xmlVer = number(xml_ver);
     // Array order matches placeholder order: `env`, `isl`, `mdt` and `dsd` versions go to
     // `xmenvVer`, `xmislVer`, `xmmdtVer` and `xmdsdVer`.
     update(con, xmlSaveSQL1, vers);
     update(con, xmlSaveSQL2, seqs);
     update(con, xmlSaveSQL3, new Object[] {islDate, mdtDate});
     update(con, xmlSaveSQL4, new Object[] {msdDate, mshDate});
     // The `dsd` date comes first here because `xmdsdBuilt` is the first placeholder in this
     // statement.
     update(con, xmlSaveSQL5, new Object[] {dsdDate, ssdDate});
     update(con, xmlSaveSQL6, new Object[] {islType, mdtType});
     update(con, xmlSaveSQL7, new Object[] {msdType, mshType});
     update(con, xmlSaveSQL8, new Object[] {dsdType, ssdType});
     update(con, xmlSaveSQL9, new Object[] {islName, mdtName});
     update(con, xmlSaveSQL10, new Object[] {msdName, mshName});
     update(con, xmlSaveSQL11, new Object[] {dsdName, ssdName});
     // The encoding text goes to `xmencoding` and the parsed XML version goes to `xmxmlVer`.
     update(con, xmlSaveSQL12, new Object[] {ecode, xmlVer});

    }catch (SQLException e){
     System.out.println("SQL Exception: " + e);
    }catch (NumberFormatException e){
     System.out.println("SQL Exception: " + e);
     javax.swing.JOptionPane.showMessageDialog(null, "MSIS settings were not saved: a version or sequence field is not a number.", "MSIS", javax.swing.JOptionPane.WARNING_MESSAGE);
    }
  }

  /**
   * Surrounding blanks are trimmed first, so " 1.0 " gives 1.0 with scale 1; blank or empty text
   * throws `NumberFormatException`.
   */
  private static BigDecimal number(String text) {
    return new BigDecimal(text.trim());
  }

  /**
   * Binds `values[i]` to placeholder `i+1` because JDBC counts from 1; the `finally` block closes
   * the statement even when execution fails.
   */
  private static void update(Connection con, String sql, Object[] values) throws SQLException {
    PreparedStatement pstmt = con.prepareStatement(sql);
    try {
      for (int i = 0; i < values.length; i++) {
        pstmt.setObject(i + 1, values[i]);
      }
      pstmt.executeUpdate();
    } finally {
      pstmt.close();
    }
  }

  private mainPanel mp=null;

}
