/*
 * Translates user terms for navigation paths, nodes and attributes into DSL terms by looking them
 * up in a Properties map. The map is either passed in directly or loaded from a file path on the
 * first translation call. That path is the default relative name, a given string, or a URL turned
 * into a local file path. Each lookup returns the caller's fallback or a configured default when
 * the term has no entry.
 */
package com.ibm.gs.util.ufql;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * A UFQL RSM Vocabulary provider that uses the RSMDSLMap.properties file (by default)
 * to handle the field translations. Users can override to provide an alternate mapping
 * file
 */
public class PropertiesVocab implements RSMUserVocab {
    private static final Logger logger = Logger.getLogger(RSMUserVocab.class.getName());
        
    /**
     * Null means the dictionary has not been loaded yet; getMap fills it on first use.
     */
    Properties map = null;
    /**
     * A relative path such as this default is resolved by FileInputStream against the process
     * working directory.
     */
    String mapFilePath = "RSMDSLMap.properties";
    String navNotFoundDefault = null;
    String nodeNotFoundDefault = null;
    String attNotFoundDefault = null;

    /**
     * By default we use RSMDSLMap.properties. If not present, no translation
     * available.
     */
    public PropertiesVocab() {
        
    }
    
    public PropertiesVocab( String propertiesFilePath ) {
        this.mapFilePath = propertiesFilePath;
    }
    
    /**
     * For a file URL with a host, the path becomes "//host/path"; otherwise a leading slash is
     * added. Any other protocol keeps only the URL's path. If canonicalisation throws, mapFilePath
     * keeps its default name.
     */
    public PropertiesVocab( URL propertiesFileURL ) {
        
        File f = null;

        if ( "file".equals( propertiesFileURL.getProtocol() ) ) {
            if ( propertiesFileURL.getHost() != null & !"".equals( propertiesFileURL.getHost() )) {
                f = new File( "//" +  propertiesFileURL.getHost() + "/" + decodedPath( propertiesFileURL ));
            } else {
                f = new File( "/" + decodedPath( propertiesFileURL ) );
            }
        }
        
        if ( f != null ) {
            try {
                this.mapFilePath = f.getCanonicalPath();
            } catch( IOException e ) {
                logger.warning("***RSMDSL Unable to get path for mapping file URL "+propertiesFileURL );
            }
        } else {
            this.mapFilePath = propertiesFileURL.getPath();
        }
        
    }

    /**
     * toURI().getPath() decodes escapes, so "%20" becomes a space. When the URL is not a valid
     * URI, getFile() is used instead, undecoded and including any query.
     */
    private static String decodedPath( URL url ) {
        try {
            return url.toURI().getPath();
        } catch( URISyntaxException e ) {
            return url.getFile();
        }
    }

    public PropertiesVocab( Properties vocabMap ) {
        this.map = vocabMap;
    }

    private Properties getMap() {

        // The Properties object is assigned before loading. A missing or unreadable file therefore
        // leaves an empty or partly loaded map, and the load is not retried. Lookups then return
        // the fallback value.
        if ( this.map == null ) {
            try {
                this.map = new Properties();
                try ( FileInputStream in = new FileInputStream( mapFilePath ) ) {
                    this.map.load( in );
                }
            } catch( Exception e ) {
                logger.warning("***RSMDSL Unable to load mapping file "+mapFilePath+" - no translation available");
            }
        }
        
        return this.map;
    }

    @Override
    public String translateNav( String userTerm ) {
        return translateNav( userTerm, this.navNotFoundDefault );
    }

    @Override
    public String translateNav( String userTerm, String notFoundValue ) {
        String result = notFoundValue;

        Object mapValue = getMap().getProperty( userTerm );
        // A term with no entry yields notFoundValue, which may itself be null.
        result = ( mapValue == null ? notFoundValue : mapValue.toString() );
        
        logger.info( "Translated User Nav Term '"+ userTerm + "' to: " + (result == null ? null : result ) );
        return result;
    }

    @Override
    public String translateNode( String userTerm ) {
        // The one-argument form passes attNotFoundDefault as the fallback.
        return translateNode( userTerm, this.attNotFoundDefault );
    }

    @Override
    public String translateNode( String userTerm, String notFoundValue ) {
        // getProperty's two-argument form returns notFoundValue when the key is absent.
        String result = getMap().getProperty( userTerm, notFoundValue );
        logger.info( "Translated User Attribute Term '"+ userTerm + "' to: " + result );
        return result;
    }

    @Override
    public String translateAtt( String userTerm ) {
        return translateAtt( userTerm, this.attNotFoundDefault );
    }

    @Override
    public String translateAtt( String userTerm, String notFoundValue ) {
        String result = getMap().getProperty( userTerm, notFoundValue );
        logger.info( "Translated User Attribute Term '"+ userTerm + "' to: " + result );
        return result;
    }

    @Override
    public String getNavNotFoundDefault() {
        return navNotFoundDefault;
    }

    @Override
    public void setNavNotFoundDefault( String navNotFoundDefault ) {
        this.navNotFoundDefault = navNotFoundDefault;
    }

    @Override
    public String getAttNotFoundDefault() {
        return attNotFoundDefault;
    }

    @Override
    public void setAttNotFoundDefault( String attNotFoundDefault ) {
        this.attNotFoundDefault = attNotFoundDefault;
    }

    @Override
    public Properties getDictionary() {
        // Returns the field without triggering a load. For a file-based instance it is null until
        // some translation call has loaded the file.
        return map;
    }

    public void setDictionary(Properties dictionary) {
        this.map = dictionary;
    }
    
    /**
     * Accepts a Properties dictionary; any other object throws.
     */
    @Override
    public void setDictionary( Object dictionary ) {
        // A null argument fails the instanceof test and so reaches the exception.
        if ( dictionary instanceof Properties ) {
            setDictionary( (Properties) dictionary );
            return;
        }
        throw new UnsupportedOperationException("Dictionary must be a Properties Object");
    }

}
