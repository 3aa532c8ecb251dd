package com.ibm.iss.water.wih.beans;

/**
 * A pipeline of the pipe network: the connection node (rdfID, name) and the two assets it joins, the first one
 * found being the start and the next one the end.
 */
public class PipeLine extends RDFObject
{
	private Asset startAsset;
	private Asset endAsset;

	public Asset getStartAsset()
	{
		return startAsset;
	}
	public void setStartAsset( Asset startAsset )
	{
		this.startAsset = startAsset;
	}
	public Asset getEndAsset()
	{
		return endAsset;
	}
	public void setEndAsset( Asset endAsset )
	{
		this.endAsset = endAsset;
	}
}
