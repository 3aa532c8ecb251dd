package com.ibm.iss.iic.model.server;

import java.io.FilterReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.commons.io.ByteOrderMark;
import org.apache.commons.io.input.BOMInputStream;

/**
 * A Reader over a byte stream that may start with a byte order mark: the mark is skipped and, when
 * it names a UTF-8 or UTF-16 encoding, that encoding is used; otherwise the given charset.
 */
public class BOMReader extends FilterReader
{
	public BOMReader(InputStream in, String charset) throws IOException
	{
		this(new BOMInputStream(in, false, ByteOrderMark.UTF_8, ByteOrderMark.UTF_16BE, ByteOrderMark.UTF_16LE),
			charset);
	}

	private BOMReader(BOMInputStream in, String charset) throws IOException
	{
		super(new InputStreamReader(in, in.hasBOM() ? in.getBOMCharsetName() : charset));
	}
}
