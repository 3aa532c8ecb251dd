// Stand-in for the OPC UA stack's RelativePath: the RelativePath structure (bean).
package org.seltevex.ua.core;

import java.util.Arrays;

import org.seltevex.ua.encoding.IEncodeable;

public class RelativePath implements IEncodeable {

	private static final long serialVersionUID = 1L;

	private RelativePathElement[] elements;

	public RelativePath() {
	}

	public RelativePathElement[] getElements() {
		return elements;
	}

	public void setElements(RelativePathElement[] elements) {
		this.elements = elements;
	}

	public String toString() {
		return "RelativePath{" + "Elements=" + Arrays.toString(elements) + "}";
	}
}
