// Stand-in for the OPC UA stack's IEncodeable: marks the structures the codec can encode.
package org.seltevex.ua.encoding;

import java.io.Serializable;

public interface IEncodeable extends Serializable {
}
