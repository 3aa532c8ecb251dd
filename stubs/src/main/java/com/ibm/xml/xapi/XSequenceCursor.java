// Stand-in for the outside XML API com.ibm.xml.xapi.XSequenceCursor: a cursor over a Saxon-HE (s9api) result sequence.
package com.ibm.xml.xapi;

import net.sf.saxon.s9api.XdmValue;

public class XSequenceCursor {

    private final XdmValue sequence;
    private int position;

    XSequenceCursor(XdmValue sequence) {
        this.sequence = sequence;
    }

    /** String value of the current item. */
    public String getStringValue() {
        return sequence.itemAt(position).getStringValue();
    }

    /** Moves to the next item; false (staying put) at the end. */
    public boolean toNext() {
        if (position + 1 >= sequence.size()) {
            return false;
        }
        position++;
        return true;
    }
}
