// Stand-in for the OPC UA stack's ServiceRequest: what every service request message has in common.
package org.seltevex.ua.builtintypes;

import org.seltevex.ua.core.RequestHeader;
import org.seltevex.ua.encoding.IEncodeable;

public interface ServiceRequest extends IEncodeable {

	RequestHeader getRequestHeader();

	void setRequestHeader(RequestHeader requestHeader);
}
