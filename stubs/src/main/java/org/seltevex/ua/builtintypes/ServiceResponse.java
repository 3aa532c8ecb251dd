// Stand-in for the OPC UA stack's ServiceResponse: what every service response message has in common.
package org.seltevex.ua.builtintypes;

import org.seltevex.ua.core.ResponseHeader;
import org.seltevex.ua.encoding.IEncodeable;

public interface ServiceResponse extends IEncodeable {

	ResponseHeader getResponseHeader();

	void setResponseHeader(ResponseHeader responseHeader);
}
