package com.ibm.iss.iic.model.server.store;

import com.hp.hpl.jena.rdf.model.Literal;
import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.ModelFactory;
import com.hp.hpl.jena.rdf.model.NodeIterator;
import com.hp.hpl.jena.rdf.model.Property;
import com.hp.hpl.jena.rdf.model.RDFErrorHandler;
import com.hp.hpl.jena.rdf.model.RDFNode;
import com.hp.hpl.jena.rdf.model.RDFReader;
import com.hp.hpl.jena.rdf.model.RDFWriter;
import com.hp.hpl.jena.shared.JenaException;
import com.hp.hpl.jena.shared.PrefixMapping;
import com.ibm.iss.iic.model.server.BOMReader;
import com.ibm.iss.iic.model.server.ModelServerConstants;
import com.ibm.iss.iic.model.server.ejb.ModelAccessException;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Utility for loading and exporting a model
 *
 * Registers a callback interface for handling parser events.
 */
public class ModelLoader implements RDFErrorHandler
{
	/*
	 * Class name for logger
	 */
	private static String CLASSNAME = ModelLoader.class.getName();

	/*
	 * The copyright statement
	 */
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n\nExample Corp Integrated Information Core PID 5724-Y59\n\n(C) Copyright Example Corp 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Corp.\n\n";

	/*
	 * The logger for this class
	 */
	private static Logger logger = Logger.getLogger(ModelLoader.CLASSNAME,
			ModelServerConstants.MODEL_SERVER_MESSAGE_BUNDLE);

	// Warnings with these codes are counted; only their fifth occurrence is logged
	private static String[] filteredCodes = {
			"{W107}",
			"{W108}" };

	// The supress codes specify those warnings that will be suppressed
	private static String[] supressCodes = {
			"{W106} Unknown rdf:parseType: 'Statements'" };

	/**
	 * The difference fragments are bare RDF/XML content, so they are wrapped in an XML declaration
	 * and an rdf:RDF element before parsing. Only the rdf namespace is declared here, so any other
	 * prefix a fragment uses must be declared inside the fragment.
	 */
	String prefix = "<?xml version=\"1.0\" encoding=\"UTF-8\"?> \n" +
			"<rdf:RDF xmlns:rdf=\"http://www.w3.org/1999/02/22-rdf-syntax-ns#\"> \n";

	String postfix = "</rdf:RDF> \n";
	/**
	 * Created from the first model passed to writeXml and then reused for every later non-ontology
	 * export. Its properties are set only at creation.
	 */
	private static RDFWriter writer = null;

	/**
	 * Holds the whole input text from isDifferenceLoad until load turns it into streams, after
	 * which it is set to null.
	 */
	private String inputString;
	private String xmlBase;
	/**
	 * Each part stream is read once: getForwardModel and getReverseModel clear their field, so a
	 * second call returns null.
	 */
	private InputStream forwardDifference = null;
	private InputStream reverseDifference = null;
	/**
	 * Only the first parse error is kept here; read throws it after parsing.
	 */
	private ModelAccessException readException;

	/**
	 * Occurrences of each filtered warning code within one read call; cleared at the end of read.
	 */
	private Map<String, Integer> warningTracker = new HashMap<String, Integer>();

	/**
	 * Constructor
	 * 
	 * @throws ModelAccessException
	 */
	public ModelLoader() throws ModelAccessException
	{
	}

	/**
	 * Loads the input and, for a difference model, splits it into its forward and reverse parts
	 * 
	 * @param inputStream
	 * @param ontology
	 * @throws ModelAccessException
	 */
	public void load(InputStream inputStream, boolean ontology) throws ModelAccessException
	{
		// Ontology input is not scanned, so the difference check is skipped and xmlBase is not
		// picked up from it.
		if (ontology)
		{
			this.forwardDifference = inputStream;
		}
		else
		{
			// This drains the stream into inputString and may set xmlBase, so it must run before
			// inputString is used.
			boolean difference = isDifferenceLoad(inputStream);
			if (difference)
			{
				// The whole input is parsed with no base only to pull out the two literal
				// fragments.
				Model model = read(this.inputString, null, ontology, "RDF/XML");
				// read forward differences
				forwardDifference = getPartDifference(model,
						"http://iec.ch/2002/schema/CIM_difference_model#forwardDifferences");
				// read reverse differences
				reverseDifference = getPartDifference(model,
						"http://iec.ch/2002/schema/CIM_difference_model#reverseDifferences");
				// The part streams hold their own bytes, so the model can be closed here.
				model.close();
				model = null;
				inputString = null;

			}
			else
			{
				try
				{
					// The original stream was already drained by isDifferenceLoad, so the input is
					// re-encoded from the buffered text. Line endings come back as "\n" only, with
					// a trailing "\n" always added.
					forwardDifference = new ByteArrayInputStream(inputString.getBytes("UTF-8"));
					inputString = null;
				}
				catch (UnsupportedEncodingException e)
				{
				}
				// A plain load has no reverse part, so getReverseModel returns null.
				reverseDifference = null;
			}
		}
	}

	public String getXmlBase()
	{
		return xmlBase;
	}

	public void setXmlBase(String xmlBase)
	{
		this.xmlBase = xmlBase;
	}

	/**
	 * This method extracts the forward/reverse differences from the difference model depends on namespace of
	 * CIM difference model. exp. CIM_difference_model#forwardDifferences
	 * 
	 * @param model
	 *            that input difference model
	 * @param propertyURI
	 *            for the model fragment that
	 *            wants
	 * @return stream that includes forward/reverse differences, or null if there are none
	 * @throws ModelAccessException
	 */
	private InputStream getPartDifference(Model model, String propertyURI) throws ModelAccessException
	{
		String METHODNAME = "getPartDifference";

		ByteArrayInputStream stream = null;
		Property forwardProperty = model.getProperty(propertyURI);
		NodeIterator nIt = model.listObjectsOfProperty(forwardProperty);
		if (nIt.hasNext())
		{
			RDFNode node = nIt.nextNode(); // it gets the first one only.
			try
			{
				// If the object is not a literal this fails, and a JenaException from it is
				// reported as CDIMS0235E.
				Literal literal = node.asLiteral();
				// A blank or whitespace-only fragment gives null, the same as an absent property.
				if (!literal.getString().trim().equals(""))
				{
					String xml = this.prefix + literal.getString() + this.postfix;
					stream = new ByteArrayInputStream(xml.getBytes("UTF-8"));
				}
			}
			catch (UnsupportedEncodingException e)
			{
				logger.logp(Level.SEVERE, CLASSNAME, METHODNAME, "CDIMS0235E", new String[] { e.getMessage() });
				logger.logp(Level.SEVERE, CLASSNAME, METHODNAME, e.getMessage(), e);
				throw new ModelAccessException("CDIMS0235E", new String[] { e.getMessage() });
			}
			catch (JenaException e)
			{
				logger.logp(Level.SEVERE, CLASSNAME, METHODNAME, "CDIMS0235E", new String[] { e.getMessage() });
				logger.logp(Level.SEVERE, CLASSNAME, METHODNAME, e.getMessage(), e);
				throw new ModelAccessException("CDIMS0235E", new String[] { e.getMessage() });
			}

			nIt.close();
		}
		return stream;
	}

	/**
	 * This method creates only the forward difference model. If there is no forward difference model it
	 * returns null
	 * 
	 * @param format
	 * @return Model
	 * @throws ModelAccessException
	 */
	public Model getForwardModel(String format) throws ModelAccessException
	{
		final String METHOD = "getForwardModel";
		if (logger.isLoggable(Level.FINER))
		{
			logger.entering(CLASSNAME, METHOD, format);
		}
		Model model = null;
		if (this.forwardDifference != null)
		{
			// The stream is consumed here, so the field is cleared and a repeated call returns
			// null.
			model = read(this.forwardDifference, this.xmlBase, false, format);
			this.forwardDifference = null;
		}
		if (logger.isLoggable(Level.FINER))
		{
			logger.exiting(CLASSNAME, METHOD, model);
		}
		return model;
	}

	/**
	 * This method creates only the reverse difference model. If there is no reverse difference model it
	 * returns null
	 * 
	 * @param format
	 * @return Model
	 * @throws ModelAccessException
	 */
	public Model getReverseModel(String format) throws ModelAccessException
	{
		final String METHOD = "getReverseModel";
		if (logger.isLoggable(Level.FINER))
		{
			logger.entering(CLASSNAME, METHOD, format);
		}
		Model model = null;
		if (this.reverseDifference != null)
		{
			model = read(this.reverseDifference, this.xmlBase, false, format);
			this.reverseDifference = null;
		}
		if (logger.isLoggable(Level.FINER))
		{
			logger.exiting(CLASSNAME, METHOD, model);
		}
		return model;
	}

	/**
	 * Reads the whole input, checks whether it is a CIM difference model and picks up its xml:base
	 * 
	 * @param inputStream
	 * @return true if the input is a difference model
	 * @throws ModelAccessException
	 */
	public boolean isDifferenceLoad(InputStream inputStream) throws ModelAccessException
	{
		final String METHOD = "addData";
		boolean result = false;
		//Check if the incoming xml is difference model or not
		try
		{
			// The input is always decoded as UTF-8, whatever its XML declaration says.
			BufferedReader in = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
			StringBuffer buffer = new StringBuffer(); // to store input xml

			String line = "";
			while ((line = in.readLine()) != null)
			{
				buffer.append(line);
				buffer.append("\n");
			}
			inputString = buffer.toString();

			// A plain substring test with no XML parsing; the text appearing anywhere marks a
			// difference model.
			if (buffer.indexOf("DifferenceModel") != -1)
			{
				result = true;
			}
			int baseInd = -1;
			// Only the first xml:base is used, and xmlBase keeps its previous value when none is
			// found. For xml:base="abc", firstQuot is 9 and secondQuot is 3, so the value is the
			// substring from baseInd+10 to baseInd+13, giving "abc".
			if ((baseInd = buffer.indexOf("xml:base")) != -1)
			{
				int firstQuot = buffer.substring(baseInd).indexOf("\"");
				int secondQuot = buffer.substring(baseInd + firstQuot + 1).indexOf("\"");
				xmlBase = buffer.substring((baseInd + firstQuot + 1), (baseInd + firstQuot + secondQuot + 1)).trim();
			}
			return result;
		}
		catch (IOException e)
		{
			logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(), e);
			throw new ModelAccessException("CDIMS0287E", new Object[] { e.getMessage() });
		}
	}

	/**
	 * Retrieves the mapping for the standard (hardcoded) prefixes.
	 * 
	 * @return PrefixMapping containing the namespace to prefix mapping
	 */
	public static PrefixMapping getPrefixMapping()
	{
		// A fresh mapping on every call, so a caller changing it affects no other model.
		PrefixMapping prefixMapping = PrefixMapping.Factory.create();

		prefixMapping.setNsPrefix("cim", "http://iec.ch/TC57/CIM-generic#");

		return prefixMapping;
	}

	/**
	 * Write the contents of a Jena Model into an XML string
	 * 
	 * @param exportModel
	 *            Jena Model to be exported as XML
	 * @param xmlBase
	 *            Base to be used when generating XML
	 * @param ontology
	 *            true if the ontology is to be exported
	 * @return XML string representation of the contents of the Model
	 */
	public static String writeXml(Model exportModel, String xmlBase, Boolean ontology)
	{
		final String METHOD = "writeXml";
		if (logger.isLoggable(Level.FINER))
		{
			logger.entering(
					CLASSNAME, METHOD, new Object[] {
							exportModel, xmlBase, ontology });
		}
		RDFWriter internalWriter = null;
		String result = null;
		if (ontology)
		{
			// Ontology exports get a new abbreviated-syntax writer each time; other exports share
			// the static plain RDF/XML writer.
			internalWriter = exportModel.getWriter("RDF/XML-ABBREV");
			// An empty relativeURIs value makes Jena write every URI in absolute form;
			// allowBadURIs lets invalid URIs be written instead of failing.
			internalWriter.setProperty("relativeURIs", "");
			internalWriter.setProperty("allowBadURIs", "true");
		}
		else
		{
			synchronized (ModelLoader.class)
			{
				if (writer == null)
				{
					writer = exportModel.getWriter("RDF/XML");
					writer.setProperty("relativeURIs", "");
					writer.setProperty("allowBadURIs", "true");
				}
				internalWriter = writer;
			}
		}

		// This changes the prefixes of the caller's model, not a copy.
		exportModel.setNsPrefixes(getPrefixMapping());

		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		synchronized (ModelLoader.class)
		{
			internalWriter.write(exportModel, outputStream, xmlBase);
		}

		try
		{
			// Jena writes UTF-8 when given an OutputStream, which matches the declaration added
			// below.
			result = outputStream.toString("UTF-8");
		}
		catch (UnsupportedEncodingException e)
		{
		}

		// Adding an XML declaration at the beginning
		// of the generated XML
		result = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" + result;

		if (logger.isLoggable(Level.FINER))
		{
			logger.exiting(CLASSNAME, METHOD, result);
		}

		return result;
	}

	/**
	 * Retrieves a Jena Model from a Reader, an InputStream or a String
	 * 
	 * @param input
	 *            Reader, InputStream or XML string
	 * @param xmlBase
	 *            xml:base for Model
	 * @param ontology
	 *            true if loading the ontology
	 * @param format
	 *            serialization format, or null for the default
	 * @return Jena Model
	 * @throws ModelAccessException
	 */
	public Model read(Object input, String xmlBase, Boolean ontology, String format) throws ModelAccessException
	{
		final String METHOD = "read";
		if (logger.isLoggable(Level.FINER))
		{
			logger.entering(
					CLASSNAME, METHOD, new Object[] {
							input, xmlBase, ontology, format });
		}
		readException = null;
		warningTracker.clear();
		Model model = ModelFactory.createDefaultModel();
		RDFReader reader = null;
		// A null format uses Jena's default reader; otherwise the name is upper-cased, so
		// lower-case names also match.
		if (null == format)
			reader = model.getReader();
		else
			reader = model.getReader(format.toUpperCase());

		// With this handler, parse errors and warnings are collected in readException and
		// warningTracker, which is why they are checked after reader.read returns.
		reader.setErrorHandler(this);
		// Bad names are raised to errors, so they reach error() and make read throw.
		reader.setProperty("WARN_BAD_NAME", "EM_ERROR");

		try
		{
			if (input instanceof Reader)
			{
				// If the input is a Reader implementation, we assume that
				// BOMInputStream is already applied and directly passes
				// it to the reader.
				reader.read(model, (Reader) input, xmlBase);
			}
			else if (input instanceof InputStream)
			{
				// We need a Reader passed to the read method. If the input is an InputStream,
				// we first apply BOMInputStream to create a Reader.
				reader.read(model, new BOMReader((InputStream) input, "UTF-8"), xmlBase);
			}
			else
			{
				
				// Otherwise the input is a String, which is read through a ByteArrayInputStream.
				reader.read(model, new ByteArrayInputStream(((String) input).getBytes("UTF-8")), xmlBase);
			}
		}
		catch (IOException e)
		{
			logger.logp(Level.SEVERE, CLASSNAME, "read", "Exception when read model : " + e.getMessage());
			throw new ModelAccessException("Exception when read model", e);
		}

		// Check for exceptions in the parsing process
		// and if so throw them.
		if (readException != null)
		{
			// The partly filled model is dropped and the first recorded parse error is thrown.
			throw readException;
		}

		// We need to generate a message for all warnings (if any) to be logged

		if (warningTracker.size() > 0)
		{

			for (Map.Entry<String, Integer> entry : warningTracker.entrySet())
			{
				// Only codes seen more than five times are summed up. For example, with seven W107
				// warnings the fifth is logged by warning() and then this logs the total of 7.
				if (entry.getValue() > 5)
				{
					logger.log(Level.WARNING, "CDIMS0167W", new Object[] {
							entry.getKey(), entry.getValue() });
				}
			}
		}
		// Cleared so counts from this input do not carry into the next read on the same loader.
		warningTracker.clear();

		if (logger.isLoggable(Level.FINER))
		{
			logger.exiting(CLASSNAME, METHOD, model);
		}

		return model;
	}

	/**
	 * RDFErrorHandler error method that logs the message at the
	 * SEVERE level. These exceptions generated by this method will be catched by the
	 * ModelLoader read method and thrown to the caller.
	 */
	public void error(Exception exception)
	{
		logger.log(Level.SEVERE, "CDIMS0164E", exception.getMessage());
		// Later errors are only logged, so the thrown exception names the earliest one.
		if (readException == null)
		{
			readException = new ModelAccessException("CDIMS0164E", new Object[] { exception.getMessage() });
		}
	}

	/**
	 * RDFErrorHandler fatalError method that logs the message at the
	 * SEVERE level. These exceptions generated by this method will be catched by the
	 * ModelLoader read method and thrown to the caller.
	 */
	public void fatalError(Exception exception)
	{
		logger.log(Level.SEVERE, "CDIMS0164E", exception.getMessage());
		if (readException == null)
		{
			readException = new ModelAccessException("CDIMS0164E", new Object[] { exception.getMessage() });
		}
	}

	/**
	 * RDFErrorHandler warning method that logs some warnings at various levels
	 */
	public void warning(Exception exception)
	{
		final String METHOD = "warning";
		boolean supress = false;

		// Check if this is a warning that should be ignored
		for (String code : supressCodes)
		{
			// Matched as a substring of the parser message; suppressed warnings are logged only at
			// FINEST.
			if (exception.getMessage().contains(code))
			{
				supress = true;
				if (logger.isLoggable(Level.FINEST))
				{
					logger.logp(Level.FINEST, CLASSNAME, METHOD, exception.getMessage());
				}

				break;

			}
		}

		if (!supress)
		{
			for (String code : filteredCodes)
			{
				if (exception.getMessage().contains(code))
				{

					int count = 0;

					if (warningTracker.containsKey(code))
					{
						count = warningTracker.get(code);
					}

					count++;

					warningTracker.put(code, count);

					// Occurrences 1 to 4 and 6 onward are logged at the fine level and stop here.
					// The fifth is logged at SEVERE and then also falls through to the general
					// warning below.
					if (count != 5)
					{
						if (logger.isLoggable(Level.FINER))
						{
							logger.logp(Level.FINEST, CLASSNAME, METHOD, exception.getMessage());
						}

						return;
					}
					else
					{
						logger.log(Level.SEVERE, "CDIMS0166W", exception.getMessage());
					}

				}
			}

			// Any warning not suppressed or filtered is always logged here.
			logger.log(Level.WARNING, "CDIMS0165W", exception.getMessage());
		}

	}
}
