/*
 * Runs one command against the model server, taken from the command line or, when no arguments are
 * given, from one line typed on standard input. processCmdLine picks an Options constant from the
 * first word and checks the argument count. It then calls the injected ModelManagement or
 * ModelAccess bean and prints the returned string. Commands that start a server transaction pass
 * the reply to waitForTransaction, which polls the status until the transaction ends. The
 * transactionId field carries the id from that wait, or from listtrans, to later calls such as
 * getExportResult and getTransactionStatus.
 */
package com.ibm.iss.iic.model.client;

import com.ibm.iss.iic.model.server.ModelServerConstants;
import com.ibm.iss.iic.model.server.TransactionStatus;
import com.ibm.iss.iic.model.server.ejb.ModelAccess;
import com.ibm.iss.iic.model.server.ejb.ModelAccessException;
import com.ibm.iss.iic.model.server.ejb.ModelManagement;
import com.ibm.iss.iic.model.sparql.result.Binding;
import com.ibm.iss.iic.model.sparql.result.Result;
import com.ibm.iss.iic.model.sparql.result.Results;
import com.ibm.iss.iic.model.sparql.result.Sparql;
import com.ibm.iss.iic.model.sparql.result.SparqlUtility;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URI;
import java.net.URISyntaxException;
import java.rmi.RemoteException;
import java.util.List;

import javax.ejb.CreateException;
import javax.ejb.EJB;
import javax.naming.NamingException;
import javax.xml.bind.JAXBException;

/**
 * Command line interactive interface to access model server.
 */
public class ModelAccessClient {
	
    public static final String COPYRIGHT =
        "\n\nLicensed Materials - Property of Acme Systems\n\n" +
                "Acme Systems Integrated Information Core PID 5724-Y59\n\n" +
                "(C) Copyright Acme Systems 2011, All Rights Reserved\n\n" +
                "US Government Users Restricted Rights - Use, duplication or\n" +
                "disclosure restricted by GSA ADP Schedule Contract with\n" +
                "Acme Systems.\n\n";

	/**
	 * Both beans are static and never assigned in this class, so they must be injected before main
	 * runs. ModelManagement serves the graph, OWL and transaction commands; ModelAccess serves
	 * only update and query.
	 */
	@EJB
	static ModelAccess modelAccess;
	@EJB
	static ModelManagement modelManagement;
	
	/**
	 * Id of the last transaction seen, -1 until waitForTransaction or listtrans sets it. listtrans
	 * without an id reports this value, and export and owlexport read it to fetch their result.
	 */
	private long transactionId = -1;

	/**
	 * Does no work itself; every remote call goes through the static injected beans.
	 */
	ModelAccessClient() throws RemoteException, NamingException, CreateException {
	}
	
	/**
	 * Reads the file as UTF-8 one line at a time and joins the lines with the platform line
	 * separator, so LF or CRLF endings in the file become the local separator. For a file holding
	 * a, newline, b, the buffer becomes a sep b sep and the method returns a sep b.
	 */
	private String loadFile(String file) throws IOException  {
		System.out.println(ModelServerConstants.RESOURCE_BUNDLE.getString("CDIMS0114I") + file);

		StringBuffer buff = new StringBuffer();
		FileInputStream instream = new FileInputStream(file);
		try {
			InputStreamReader streamReader = new InputStreamReader(instream, "UTF-8");
			BufferedReader reader = new BufferedReader(streamReader);
			String line;
			do {
				line = reader.readLine();
				if (line != null) {
					buff.append(line);
					buff.append(System.getProperty("line.separator"));
				}
			} while (line != null);
		} finally {
			// Closing the underlying stream in finally runs even when a read throws.
			instream.close();
		}
		// This drops the whole final separator. An empty file leaves the content empty.
		String separator = System.getProperty("line.separator");
		if (buff.length() >= separator.length()) {
			buff.setLength(buff.length() - separator.length());
		}
		String input = buff.toString();
		return input.toString();
	}
	
	public void processCmdLine(String[] args) 
	  throws ModelAccessException, URISyntaxException, IOException  {
		
	    String result = "";
		  
		// With no arguments, reads a single line and splits it on runs of whitespace. An empty or
		// closed input becomes one empty word, which matches no Options name and so leads to help.
		if (args.length == 0) {
			System.out.println("================================");
			System.out.print(ModelServerConstants.RESOURCE_BUNDLE.getString("CDIMS0113I"));
			BufferedReader br = new BufferedReader(new InputStreamReader(System.in));
			String inputString = br.readLine();
			if (inputString == null) {
				inputString = "";
			}
			inputString = inputString.trim();
			args = inputString.split("[\\s]+");
		}
	
		if (args.length > 0) {
			String operation = args[0];
			// A leading dash is dropped, so -load and load select the same command.
			if (operation.startsWith("-")) {
				operation = operation.substring(1);
			}
			String input = null;
			if (args.length > 1) {
				input = args[1];
			}

			// valueOf is case-sensitive and throws on an unknown word; the exception is ignored
			// and help stays selected.
			Options option = Options.help;
			try {
				option = Options.valueOf(operation);
			} catch (IllegalArgumentException e){}
			
			switch (option){
			
			case clear:
				if (args.length > 2){
					printParameterError(Options.clear);
				} else {
					// An omitted xml:base is passed to clear as null.
					if (input != null) {
					    result = modelManagement.clear(new URI(input));
					} else {
						result = modelManagement.clear(null);			
					}
				    result = waitForTransaction(result);
				}
				break;

			case export:
				if (args.length != 2){
					printParameterError(Options.export);
				} else {
					result = modelManagement.export(new URI(input));
				
					result = waitForTransaction(result);
				
					// getExportResult reads the transactionId that waitForTransaction stored while
					// it polled the export.
					result = modelManagement.getExportResult(transactionId);
				}					
				break;

			case load:
				// Takes a local file path and an optional format. The path is sent as the name and
				// the file text as the content; a missing format is passed as null.
				if (args.length == 1 || args.length > 3){
					printParameterError(Options.load);					
				} else {
					String fileFormat = null;
					if (args.length == 3){
						fileFormat = args[2];
					}
					result = modelManagement.loadRdfString(input, loadFile(input), fileFormat);
				    result = waitForTransaction(result);
				}
				break;

			case remoteload:
				if (args.length < 3 || args.length > 4){
					printParameterError(Options.remoteload);
				} else {
					// Unlike load, the first argument is the xml:base and the second is the file
					// to read. The format defaults to RDF/XML.
					String xmlBase = args[1];
					String uri = args[2];
					String format = "RDF/XML";
					if (args.length == 4){
						format = args[3];
					}
					result = modelManagement.loadRemote(xmlBase, loadFile(uri), format);					
					result = waitForTransaction(result);
				}
				break;

			case listgraph:
				if (args.length > 1){
					printParameterError(Options.listgraph);					
				} else {
					result = modelManagement.listGraph();	
				}
				break;

			case listtrans:
				if (args.length > 2){
					printParameterError(Options.listtrans);
				} else {
					if (input != null) {
						// A given id replaces the stored transactionId, so a later listtrans
						// without an id reports the same transaction. A non-numeric id throws
						// NumberFormatException, which main reports.
						transactionId = Long.parseLong(input);
					}
					result = modelManagement.getTransactionStatus(transactionId);
				}
				break;

			case update:
				if (args.length != 3){
					printParameterError(Options.update);
				} else {
					// With -f, the third argument names a file whose text is sent. Otherwise the
					// second argument itself is sent and the third is unused, since exactly three
					// words are still required.
					if (input.equals("-f")){
						input = loadFile(args[2]);
					}
					result = modelAccess.update(input);			
				}
				break;

			case query:
				if (args.length != 3){
					printParameterError(Options.query);					
				} else {
					if (input.equals("-f")){
						input = loadFile(args[2]);
					}
					result = modelAccess.query(input);
				}
				break;
			
			case reindex:		
				if (args.length > 2){
					printParameterError(Options.reindex);					
				} else {
					result = modelManagement.reindex(input);
					result = waitForTransaction(result);
				}
				break;

 			case owlclear:
 				if (args.length > 2) {
 					printParameterError(Options.owlclear);
 				} else {
 					String uri = null;
 					// With a uri the reply comes from clearOwlByUri, otherwise from clearOwl; both
 					// replies go through the transaction wait.
 					if (args.length == 2) {
 						uri = args[1];
 						result = modelManagement.clearOwlByUri(uri);
 					} else {
 						result = modelManagement.clearOwl();
 					}
 				    result = waitForTransaction(result);
 				}
				break;

			case owlload:
				if (args.length == 1 || args.length > 3){
					printParameterError(Options.owlload);					
				} else {
					String fileFormat = null;
					if (args.length == 3){
						fileFormat = args[2];
					}
					result = modelManagement.loadOwlString(input, 
						      loadFile(input), fileFormat);
					result = waitForTransaction(result);
				}
				break;

			case owlexport:
				if (args.length != 2){
					printParameterError(Options.owlexport);
				} else {
					result = modelManagement.exportOwl(new URI(input));					
					result = waitForTransaction(result);
					
					result = modelManagement.getExportResult(transactionId);
				}					
				break;

			case owllist:
				if (args.length > 1){
					printParameterError(Options.owllist);					
				} else {
					result = modelManagement.listOwl();	
				}
				break;

				
			case help:
			default:
				System.out.println(ModelServerConstants.RESOURCE_BUNDLE.getString("CDIMS0111I"));
				// Usage lines print in the enum's declaration order.
				Options[] options = Options.values();
				int length = options.length;
				for (int i = 0; i < length; i++){
					Options entry = options[i];
					System.out.print("   ");
					System.out.println(entry.getUsage());
				}
				break;				
			}
    	}
		// After an argument error or help, result is still the empty string, so only a blank line
		// is printed.
		System.out.println(result);
	}
	/**
	 * Polls the transaction status until it succeeds or fails.
	 */
	private String waitForTransaction(String resultString) throws ModelAccessException{
		
		// Stays false unless the reply's single result row binds success to true. In that case the
		// reply is returned unchanged and no polling happens.
		String success = "false";
		try {
			Sparql sparql = SparqlUtility.parseSparql(resultString);
			Results results = sparql.getResults();
			List<Result> resultList = results.getResult();
			// Only a reply with exactly one result row is read. That row also supplies the
			// transactionId used for polling.
			if (resultList.size() == 1){
				Result result = resultList.get(0);
				List<Binding> bindings = result.getBinding();
			    for (Binding binding: bindings){
					String name = binding.getName();
					if (name.equals("success")){
						success = binding.getLiteral().getContent();
					} else if (name.equals("transactionId")){
						transactionId = Long.parseLong(binding.getLiteral().getContent());
					}
			    }
			}		
				
			if (success.equals("true")){
				System.out.println(resultString);
				System.out.print("Waiting ... ");
				boolean loop = true;
				String symbol = "-";
				
				System.out.print(symbol);
				// Polls every five seconds and ignores interrupts. The spinner alternates between
				// - and |, with a backspace erasing the previous symbol.
				while (loop){
					try {
                        Thread.sleep(5000);
					} catch (InterruptedException e) {}
					if (symbol.endsWith("-")){
						symbol = "|";
					} else {
						symbol= "-";
					}
					System.out.print("\b" + symbol);
					
					int status = -1;
					String statusMsg = null;
					resultString = modelManagement.getTransactionStatus(transactionId);
					sparql = SparqlUtility.parseSparql(resultString);
					results = sparql.getResults();
					resultList = results.getResult();
					if (resultList.size() == 1) {
						Result result = resultList.get(0);
						List<Binding> bindings = result.getBinding();
						for (Binding binding : bindings) {
							String name = binding.getName();
							if (name.equals("status")) {
								status = Integer.parseInt(binding.getLiteral()
										.getContent());
							} else if (name.equals("statusMsg")) {
								statusMsg = binding.getLiteral().getContent();
							}
						}
					}

					// The status number is used as an ordinal of TransactionStatus, so the
					// server's numbering must follow that enum's declaration order. STARTED keeps
					// polling, SUCCESS stops it, and FAILED or EXCEPTION throw with the server's
					// statusMsg.
					switch (TransactionStatus.values()[status]) {
					case STARTED:
						loop = true;
						break;
					case FAILED:
						loop = false;
						throw new ModelAccessException(statusMsg);
					case EXCEPTION:
						loop = false;
						throw new ModelAccessException(statusMsg);
					case SUCCESS:
						loop = false;
						break;
					}
				}
			}

		} catch (JAXBException e) {
			// Both the first reply and each status reply are parsed here, and any of them that is
			// not SPARQL result XML ends the wait with this error.
			String statusMsg = "Failed to parse SPARQL result XML.";
			System.out.println(statusMsg);
			throw new ModelAccessException(statusMsg, e);
		}
		// After polling this is the last status reply; otherwise it is the original reply.
		return resultString;
	}
	
	/**
	 * Prints the parameter error message followed by the usage line of the command that was
	 * misused.
	 */
	private void printParameterError(Options option){
		System.out.println(ModelServerConstants.RESOURCE_BUNDLE.getString("CDIMS0110E"));
		System.out.println(option.getUsage());
	}

	public static void main(String[] args)  {

		// Any exception, including a bad URI, a missing file or a failed transaction, prints its
		// message to standard error and exits with status 1.
		try {
			ModelAccessClient modelAccessClient = new ModelAccessClient();
			modelAccessClient.processCmdLine(args);
		} catch (Exception e) {
			// brief pause before printing the error
			try {
				Thread.sleep(500);
			} catch (InterruptedException e1) {}
			
			System.err.println(ModelServerConstants.RESOURCE_BUNDLE.getString("CDIMS0112E") + e.getLocalizedMessage());
			System.exit(1);
		}
	}
}
