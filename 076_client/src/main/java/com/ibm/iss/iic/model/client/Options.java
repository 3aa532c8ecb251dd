/*
 * Defines the commands ModelAccessClient accepts, each with the usage text it prints. The constant
 * names are the exact, case-sensitive command words matched by valueOf, and help prints the usages
 * in declaration order.
 */
package com.ibm.iss.iic.model.client;

public enum Options {
	clear("clear xml:base"),
	export("export xml:base"), 
	load("load remote_uri"), 
	remoteload("remoteload xml:base remote_uri"), 
	listgraph("listgraph"),
	listtrans("listtrans [transactionId]"),
	update("update -f filename"),
	query("query -f filename"), 
	reindex("reindex [xml:base]"),
	owlclear("owlclear [uri]"), 
	owlload("owlload remote_uri"),
	owlexport("owlexport uri"),
	owllist("owllist"),
	help("help");
	
    public static final String COPYRIGHT =
        "\n\nLicensed Materials - Property of Acme Systems\n\n" +
                "Acme Systems Integrated Information Core PID 5724-Y59\n\n" +
                "(C) Copyright Acme Systems 2011, All Rights Reserved\n\n" +
                "US Government Users Restricted Rights - Use, duplication or\n" +
                "disclosure restricted by GSA ADP Schedule Contract with\n" +
                "Acme Systems.\n\n";

	/**
	 * Fixed usage line, printed by help and after a wrong argument count.
	 */
	private final String usage;

	private Options(String usage){
	   this.usage = usage;	
	}

	public String getUsage(){
		return this.usage;
	}
	
};
