/*
 * Groups a parameter map, a PamsData object, a type number and a column number for one graph,
 * passing each through plain getters and setters.
 */
package com.belbetec.PamsDataTypes.Types;

import java.io.Serializable;
import java.util.HashMap;

public class GraphData
    implements Serializable {

    private HashMap _PRINT_PARAM = null;

    private PamsData _PRINT_DATA= null;

    /**
     * getTYPE returns 9999999 until setTYPE runs, while _COLUMN starts at 0 and the two reference
     * fields start null.
     */
    private int _TYPE = 9999999;

    private int _COLUMN = 0;


    public PamsData getPRINT_DATA() {
        return _PRINT_DATA;
    }

    public void setPRINT_DATA(PamsData _PRINT_DATA) {
        this._PRINT_DATA = _PRINT_DATA;
    }

    public HashMap getPRINT_PARAM() {
        return _PRINT_PARAM;
    }

    public void setPRINT_PARAM(HashMap _PRINT_PARAM) {
        this._PRINT_PARAM = _PRINT_PARAM;
    }

    public int getTYPE() {
        return _TYPE;
    }

    public void setTYPE(int _TYPE) {
        this._TYPE = _TYPE;
    }

    public int getCOLUMN() {
        return _COLUMN;
    }

    public void setCOLUMN(int _COLUMN) {
        this._COLUMN = _COLUMN;
    }
}
