/*
 * Keeps a lazily created singleton that configures Log4j for audit records on first use, then
 * sends info, warn, debug, error and fatal messages to the Log4j logger named by the caller's
 * class name. The configuration comes from a document fetched from the document handler. Text
 * containing the log4j DOCTYPE declaration is written to a file in the log directory and loaded as
 * XML; any other text is parsed as properties. A configuration failure is logged and the instance
 * is still returned. Failures while logging a message go to IICLoggingThrowLogger instead of
 * reaching the caller.
 */
package com.ibm.frameworks.industrial.logging;

import com.ibm.frameworks.industrial.aop.IICLoggingThrowLogger;
import com.ibm.frameworks.industrial.diagram.IICDocumentHandlerRemote;
import com.ibm.frameworks.industrial.message.helper.MessageHelper;
import com.ibm.frmwks.industrial.lcm.helper.IndFrwksDocumentHandlerHelper;
import com.ibm.util.persistence.dto.TextBinaryDataDto;

import java.io.ByteArrayInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Properties;
import java.util.PropertyResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.log4j.PropertyConfigurator;
import org.apache.log4j.xml.DOMConfigurator;

/**
 * This is the audit logger for logging audit messages ONLY
 */
public class AuditLogger
{   
    public static final String auditLogConfigName = "AuditLogConfiguration";
    public static final String auditLogConfigFileName = "iicAuditLogLog4j.xml";
    public static final String domTypeConfig = "<!DOCTYPE log4j:configuration SYSTEM \"log4j.dtd\">";
    private static AuditLogger logger = null;
    private static Logger thelogger = Logger.getLogger(AuditLogger.class.getName() );
    
    
    private AuditLogger() 
    {
    }
    
    public static AuditLogger getDefault()
    {
        if (logger ==  null)
        {
            // Assigned before configuration runs, so if configuration throws, later calls return
            // this instance without trying again.
            logger = new AuditLogger();
            try
            {
              // The log directory is read from the message resources under logDirectory; the XML
              // configuration is written there.
              String dirName = MessageHelper.getFormattedMessage(MessageHelper.solMgr, "logDirectory", null);
              IICDocumentHandlerRemote dhr = IndFrwksDocumentHandlerHelper.getInstance().getDiagramFacade();
              // Fetches the latest document of this type whose description is
              // AuditLogConfiguration; its text data holds the Log4j configuration.
              TextBinaryDataDto tbd = dhr.getLastDocumentByTypeAndDescription(5, auditLogConfigName );
              // Adds the platform file separator only when it is missing, e.g. logs becomes logs/
              // where the separator is a slash.
              dirName = dirName.endsWith( System.getProperty("file.separator")) ? dirName : (dirName + System.getProperty("file.separator"));
              String fleName = dirName + auditLogConfigFileName;
              if (thelogger.isLoggable(Level.FINER) )
              {
                thelogger.finer("***** AuditLogger FileName: " + fleName);
                if (tbd != null && tbd.getTextData() != null && tbd.getTextData().length >= 1 )
                  thelogger.finer("***** AuditLogger Configuration file " +auditLogConfigName +" contents: " + new String(tbd.getTextData()) );
                else 
                  thelogger.finer("***** AuditLogger Configuration file is null: " + auditLogConfigName );             
              }
              // Bytes are decoded with the platform default charset. A null document or null text
              // throws here, the catch below logs it, and Log4j is left unconfigured by this
              // method.
              String configData = new String(tbd.getTextData());
              if (thelogger.isLoggable(Level.FINER) )
                thelogger.finer("***** AuditLogger DOM TYPE configuration: " +  ( configData.indexOf(domTypeConfig) > -1 ) );
              // The DOCTYPE test picks the format; DOMConfigurator reads from a file, so the XML
              // bytes are written out first.
              if ( configData.indexOf(domTypeConfig)  > -1 )
              {
                FileOutputStream fos  = new FileOutputStream(fleName);
                try
                {
                  fos.write( tbd.getTextData() );
                }
                finally
                {
                  // Closed before configuring, so the file is complete when DOMConfigurator reads
                  // it.
                  fos.close();
                }
                DOMConfigurator.configure(fleName);
              }
              else
              {
                // Non-XML text is read as key=value properties and passed to PropertyConfigurator.
                ByteArrayInputStream bais = new ByteArrayInputStream( tbd.getTextData() );
                Properties props = getPropertiesFromResourceBundle( bais );
                PropertyConfigurator.configure(props);
              }

            }
            catch (Exception e)
            {
                // The instance is still returned afterwards, and its loggers use whatever Log4j
                // configuration already exists.
                thelogger.logp(Level.SEVERE, AuditLogger.class.getName(), "getDefault", e.toString(), e); 
            }
        }
        return logger;
    }
    
    /**
     * Every log method calls getDefault, so the first message triggers configuration. Any
     * Throwable from getting or calling the logger is wrapped in an Exception and reported with
     * both arguments, so it does not propagate to the caller.
     */
    public static void logInfo(String aClassName, Object aMsg)
    {
        try
        {  
          getDefault().getLogger(aClassName).info( aMsg );
        }
        catch (Throwable t)
        {
          IICLoggingThrowLogger.logMethodException( new Exception(t), AuditLogger.class.getName() , "logInfo", getParmList(new Object[]{aClassName,aMsg}));
        }
    }
    
    /**
     * Same pattern as logInfo, at WARN level.
     */
    public static void logWarn(String aClassName, Object aMsg)
    {
        try
        {
          getDefault().getLogger(aClassName).warn( aMsg );
        }
        catch (Throwable t)
        {
          IICLoggingThrowLogger.logMethodException( new Exception(t), AuditLogger.class.getName() , "logWarn", getParmList(new Object[]{aClassName,aMsg}));
        }
    }
    
    public static void logDebug(String aClassName, Object aMsg)
    {
        try
        {
          getDefault().getLogger(aClassName).debug( aMsg );
        }        
        catch (Throwable t)
        {
          IICLoggingThrowLogger.logMethodException( new Exception(t),AuditLogger.class.getName() , "logDebug", getParmList(new Object[]{aClassName,aMsg}));
        }
    }

    public static void logError(String aClassName, Object aMsg)
    {
        try
        {
          getDefault().getLogger(aClassName).error( aMsg );
        }
        catch (Throwable t)
        {
          IICLoggingThrowLogger.logMethodException( new Exception(t),AuditLogger.class.getName() , "logError", getParmList(new Object[]{aClassName,aMsg}));
        }
    }
    
    public static void logFatal(String aClassName, Object aMsg)
    {
        try
        {
          getDefault().getLogger(aClassName).fatal( aMsg );
        }        
        catch (Throwable t)
        {
          IICLoggingThrowLogger.logMethodException( new Exception(t), AuditLogger.class.getName() , "logFatal", getParmList( new Object[]{aClassName,aMsg}));
        }
    }
    /**
     * Copies the array into the ArrayList form that logMethodException takes.
     */
    private static ArrayList<Object> getParmList(Object[] iparms)
    {
      ArrayList<Object> parmList = new ArrayList<Object>();
      for (Object obj : iparms)
        parmList.add(obj);
      return parmList;
    }
    
    /**
     * Unlike the log methods, this does not catch failures, so they reach the caller.
     */
    public static boolean isDebugEnabled(String aClassName)
    {
      return ( getDefault().getLogger(aClassName).isDebugEnabled() );
    }
    
    /**
     * Log4j keeps one logger per name, so each caller class name maps to its own logger in the
     * configured hierarchy.
     */
    protected org.apache.log4j.Logger getLogger(String aClassName)
    {
        return org.apache.log4j.Logger.getLogger(aClassName);
    }
    
    /**
     * Copies every key of a PropertyResourceBundle into a Properties object. If parsing fails, the
     * error is logged and the empty or partly filled Properties is returned.
     */
    private static Properties getPropertiesFromResourceBundle( InputStream inputstrm )
    {
        Properties p = new Properties();  
        try 
        {
            PropertyResourceBundle prb = new PropertyResourceBundle(inputstrm);
            Enumeration keys = prb.getKeys();

            while (keys.hasMoreElements()) 
            {
                String aKey = keys.nextElement().toString();
                p.setProperty(aKey, prb.getString(aKey));
            }
        } 
        catch (Exception e) 
        {
          IICLoggingThrowLogger.logMethodException( e, AuditLogger.class.getName() , "getPropertiesFromResourceBundle", null);
        }
        return p;
    }
}
