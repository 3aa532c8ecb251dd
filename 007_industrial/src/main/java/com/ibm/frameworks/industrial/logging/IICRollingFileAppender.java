/*
 * Extends Log4j's size-based RollingFileAppender with a time trigger. Before each event is
 * written, subAppend checks the time since the last rollover against an interval picked by
 * datePattern (hour, min, or otherwise day), multiplied by frequencyInt. Each rollover, whether
 * triggered by size or by time, passes the rolled files to IICFileStoreHelper and restarts the
 * timer.
 */
package com.ibm.frameworks.industrial.logging;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.log4j.RollingFileAppender;
import org.apache.log4j.spi.LoggingEvent;

public class IICRollingFileAppender extends RollingFileAppender
{
  private Logger logger = Logger.getLogger( IICRollingFileAppender.class.getName() );
  private String datePattern = "day";
  private String frequencyStr = "1";
  private long lastRollOver = System.currentTimeMillis();
  private int frequencyInt = 1;
  
  
    public void rollOver()
    {
        super.rollOver();
        System.out.println("Okay here we are at rollOver()");
        if (logger.isLoggable(Level.FINER))
          logger.entering( this.getClass().getName(), "rollOver", new Object[]{getDatePattern(), Integer.valueOf(frequencyInt)});
        IICFileStoreHelper.getDefault().storeLogFilesInDocumentHandler();
        lastRollOver = System.currentTimeMillis();
    }

    public String getDatePattern()
    {
        return datePattern;
    }

    public void setDatePattern( String datePattern )
    {
        this.datePattern = datePattern;
        lastRollOver = System.currentTimeMillis();
        // Changing the pattern restarts the interval and keeps up to 20 numbered backups.
        setMaxBackupIndex(20);
    }
    
    protected void subAppend( LoggingEvent event ) 
    {
      // A null pattern skips the time check, leaving only size-based rollover.
      if ( getDatePattern()!= null )
      {
        if (getDatePattern().toLowerCase().startsWith("hour") )
        {  
          // With frequency 2, an hour pattern rolls over once the last rollover is more than
          // 7,200,000 ms old.
          if ( lastRollOver < System.currentTimeMillis() - (60L * 60L*1000L*(long)frequencyInt)  )
             rollOver();  
        }
        else if (getDatePattern().toLowerCase().startsWith("min") )
        {
          if ( lastRollOver < System.currentTimeMillis() - (60L*1000L*(long)frequencyInt)  )
              rollOver();  
        }
        else // default to day...
        {
          if ( lastRollOver < System.currentTimeMillis() - (24L * 60L * 60L*1000L*(long)frequencyInt)  )
             rollOver();  
        }
      }
      super.subAppend(event);
    }
    
    public String getFrequencyStr()
    {
        return frequencyStr;
    }

    public void setFrequencyStr( String ifrequencyStr )
    {
        frequencyStr = ifrequencyStr;
        try
        {
          // A non-numeric value falls back to 1, while frequencyStr keeps the text as given.
          frequencyInt = Integer.parseInt( frequencyStr );    
        }
        catch (Exception e)
        { 
          frequencyInt = 1;
        }
        if (logger.isLoggable(Level.FINER))
          logger.entering( this.getClass().getName(), "setFrequencyStr", new Object[]{ifrequencyStr, Integer.valueOf(frequencyInt)});
    }
 
}
