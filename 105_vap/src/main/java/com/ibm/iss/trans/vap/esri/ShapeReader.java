/*
 * Reads a whole shape file into memory and parses its header. It then walks the file record by
 * record, handing each parsed Shape to a ShapeVisitor, and calls endofShape once no full record
 * header remains. recordBuf holds the read position shared between read and getNextShape.
 */
package com.ibm.iss.trans.vap.esri;

import com.ibm.iss.trans.vap.common.LogMsg;
import com.ibm.iss.trans.vap.esri.shapes.Shape;
import com.ibm.iss.trans.vap.esri.shapes.ShapeFactory;
import com.ibm.iss.trans.vap.logger.Logger;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;

public class ShapeReader {
    public static final String COPYRIGHT = "\n\n" +
            "Licensed Materials - Property of ExampleCo\n\n" +
            "5725D70\n\n" +
            "(C) Copyright ExampleCo 2012 All Rights Reserved\n\n" +
            "US Government Users Restricted Rights - Use, duplication or\n" +
            "disclosure restricted by GSA ADP Schedule Contract with\n" +
            "ExampleCo.\n\n";
    private ByteBuffer recordBuf;
    private ShapeHeader header;

    /**
     * The file is read into one heap buffer sized to the file, and the stream is closed in finally
     * whether or not reading failed. An IOException is logged before it is rethrown.
     */
    private void read(String shapeFile, ShapeVisitor vshp) throws IOException,
            EsriShapeParseException {
        FileInputStream fIn = null;
        ByteBuffer mBuf = null;
        final String funcName = "read(String,ShapeVisitor)";
        try {
            fIn = new FileInputStream(shapeFile);
            FileChannel fChan = fIn.getChannel();
            long fSize = fChan.size();
            mBuf = ByteBuffer.allocate((int) fSize);
            fChan.read(mBuf);
            mBuf.rewind();
        } catch (IOException exc) {
            Logger.error(ShapeReader.class, funcName, LogMsg.CIHVP2084E,
                    exc.getMessage());
            throw exc;
        } finally {
            if (fIn != null)
                fIn.close();
        }
        ShapeHeader header = new ShapeHeader();
        this.recordBuf = header.parse(mBuf);
        while (true) {
            Shape shape = getNextShape();
            if (shape == null)
                break;
            vshp.accept(shape);
        }
        vshp.endofShape();

    }

    /**
     * Returns null once fewer than eight bytes, the size of one record header, remain. Otherwise
     * it reads the header, builds a Shape for the record's type and leaves recordBuf at the next
     * record.
     */
    Shape getNextShape() throws EsriShapeParseException {
        final String funcName = "getNextShape()";
        // check if any more shape exists in the file
        if (this.recordBuf.remaining() < 8)
            return null;
        // skip record number
        this.recordBuf.order(ByteOrder.BIG_ENDIAN);
        this.recordBuf.getInt();
        int recordLength = this.recordBuf.getInt();
        // The length counts 16-bit words. It must be non-negative and at most half of
        // Integer.MAX_VALUE so that doubling it into bytes cannot overflow. A record longer than
        // the remaining bytes also fails.
        if (recordLength < 0 || recordLength > Integer.MAX_VALUE / 2) {
            Logger.error(ShapeReader.class, funcName, LogMsg.CIHVP2085E);
            throw new EsriShapeParseException(Logger.getLocalizedStr(LogMsg.CIHVP2085E.toString()));
        }
        recordLength *= 2; // in bytes
        if (this.recordBuf.remaining() < recordLength) {
            Logger.error(ShapeReader.class, funcName, LogMsg.CIHVP2085E);
            throw new EsriShapeParseException(Logger.getLocalizedStr(LogMsg.CIHVP2085E.toString()));
        }
        this.recordBuf.order(ByteOrder.LITTLE_ENDIAN);
        int shapeType = this.recordBuf.getInt();
        Shape shape = ShapeFactory.createShape(shapeType);
        int curPos = this.recordBuf.position();
        shape.importShape(this.recordBuf);
        // Jumps by the declared length rather than by how far importShape read, since curPos minus
        // 4 is where the content began. For example, content starting at byte 108 with a length of
        // 10 words gives curPos 112 and a next position of 108 + 20 = 128.
        this.recordBuf.position(curPos - 4 + recordLength);
        return shape;
    }

}
