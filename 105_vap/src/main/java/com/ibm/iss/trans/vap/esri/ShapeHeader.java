/*
 * Parses and checks the fixed header at the start of a shape file buffer, storing its file code,
 * length, version, shape type and bounding box. parse reads big-endian and little-endian fields in
 * turn. It returns the same buffer positioned just after the header, ready for record reading.
 */
package com.ibm.iss.trans.vap.esri;

import com.ibm.iss.trans.vap.common.LogMsg;
import com.ibm.iss.trans.vap.logger.Logger;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ShapeHeader {

    public static final String COPYRIGHT = "\n\n" +
            "Licensed Materials - Property of ExampleCo\n\n" +
            "5725D70\n\n" +
            "(C) Copyright ExampleCo 2012 All Rights Reserved\n\n" +
            "US Government Users Restricted Rights - Use, duplication or\n" +
            "disclosure restricted by GSA ADP Schedule Contract with\n" +
            "ExampleCo.\n\n";
    public final static int MagicNum = 9994;
    public final static int VERSION = 1000;
    /**
     * -1 marks a field that parse has not yet read.
     */
    public int fileCode = -1;
    public int fileLength = -1;
    public int version = -1;
    public int shapeType = -1;

    public double minX;
    public double maxX;
    public double minY;
    public double maxY;

    private void checkMagicNum() throws EsriShapeParseException {
        final String funcName = "checkMagicNum()";
        if (this.fileCode != MagicNum) {
            Logger.error(ShapeHeader.class, funcName, LogMsg.CIHVP2083E);
            throw new EsriShapeParseException(Logger.getLocalizedStr(LogMsg.CIHVP2083E.toString()));
        }
    }

    private void checkVersion() throws EsriShapeParseException {
        final String funcName = "checkVersion()";
        if (this.version != VERSION) {
            Logger.error(ShapeHeader.class, funcName, LogMsg.CIHVP2083E);
            throw new EsriShapeParseException(Logger.getLocalizedStr(LogMsg.CIHVP2083E.toString()));
        }
    }

    /**
     * Consumes 100 bytes: 4 for the file code, 20 skipped, 4 for the length, 4 for the version, 4
     * for the shape type, 32 for the four bounds and 32 skipped. A wrong file code or version
     * throws before any later field is read. The bounds come in minX, minY, maxX, maxY order,
     * which differs from the order of the fields declared above.
     */
    public ByteBuffer parse(ByteBuffer mBuf) throws EsriShapeParseException {
        mBuf.order(ByteOrder.BIG_ENDIAN);
        this.fileCode = mBuf.getInt();
        checkMagicNum();
        mBuf.position(mBuf.position() + 20);      
        this.fileLength = mBuf.getInt();
        mBuf.order(ByteOrder.LITTLE_ENDIAN);
        this.version = mBuf.getInt();
        checkVersion();
        this.shapeType = mBuf.getInt();
        this.minX = mBuf.getDouble();
        this.minY = mBuf.getDouble();
        this.maxX = mBuf.getDouble();
        this.maxY = mBuf.getDouble();
        // skip the Z and M stuffs, we don't need
        mBuf.order(ByteOrder.BIG_ENDIAN);
        mBuf.position(mBuf.position() + 32);
        return mBuf;
    }

}
