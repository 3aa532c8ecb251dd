package com.ibm.gs.util.ufql;

import com.ibm.frameworks.industrial.message.helper.MessageHelper;
import com.ibm.gs.util.dto.GenericServiceFault;
import com.ibm.gs.util.parser.rsmufql.ParseException;
import com.ibm.gs.util.parser.rsmufql.RsmUFQLParser;
import com.ibm.iif.ims.adapt.config.RsmConfig;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.logging.Logger;

/**
 * This class provides a wrapper for generating the parser object used to convert
 * UFQL into JSON.
 */
public class RsmUFQLParserHelper {

    private static PropertiesVocab vocab = null;
    private static final Logger logger = Logger.getLogger( RsmUFQLParserHelper.class.getName() );

    /*
     * The RSM UFQL vocabulary provider
     */
    public static PropertiesVocab getVocabulary() {
        // Built once from the configured UFQL setting and then reused, so later configuration
        // changes are not picked up.
        if (vocab == null) {
            RsmConfig rsmConfig = new RsmConfig();
            vocab = new PropertiesVocab(rsmConfig.getUFQL());
        }
        return vocab;
    }

    /**
     * Parse RSM UFQL string and return the corresponding JSON string
     *
     * @param parseString The Unified Filter and Query Language string that
     * should be parsed
     * @throws GenericServiceFault
     */
    public static String parseRsmUFQL(String parseString) throws UnsupportedEncodingException, ParseException, GenericServiceFault {
        String jsonString = null;
        // A null query returns null instead of raising a parse error.
        if (parseString != null) {
            // The query reaches the parser as UTF-8 bytes. Every Java runtime supports UTF-8, so
            // the declared encoding exception cannot occur here.
            InputStream is = new ByteArrayInputStream(parseString.getBytes("UTF-8"));
            PropertiesVocab vocabulary = getVocabulary();
            if (vocabulary == null) {
                String message = (MessageHelper.getDefault()).getErrorMessage("GWS", "CDIIC313E", null);
                logger.severe(message);
                throw new GenericServiceFault("CDIIC313E", message, null);
            }
            RsmUFQLParser parser = new RsmUFQLParser(is);
            // The vocabulary is set before parsing so that user terms are translated during the
            // parse.
            parser.setVocab(vocabulary);
            jsonString = parser.parseRsmUFQL();
        }
        return jsonString;
    }
}
