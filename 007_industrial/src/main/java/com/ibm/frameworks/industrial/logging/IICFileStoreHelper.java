/*
 * Moves rolled-over log files from the configured log directory into the document handler.
 * storeLogFilesInDocumentHandler lists the directory and keeps readable regular files whose names
 * end in a numeric extension and are not in a comma-separated exclusion list from the message
 * resources. For each such file it reads all bytes, counts the <AuditLogVO> records and optionally
 * compresses the data. It then stores the data as a document named after the file and its
 * last-modified time, releases the document and deletes the local file. The helper is a lazily
 * created singleton whose exclusion list is loaded when it is created.
 */
package com.ibm.frameworks.industrial.logging;

import com.ibm.frameworks.industrial.aop.IICLoggingThrowLogger;
import com.ibm.frameworks.industrial.diagram.IICDocumentHandlerRemote;
import com.ibm.frameworks.industrial.message.helper.MessageHelper;
import com.ibm.frameworks.industrial.vo.ZipFileDefinition;
import com.ibm.frameworks.industrial.zipfile.ZipFileCreateHelper;
import com.ibm.frmwks.industrial.lcm.helper.IndFrwksDocumentHandlerHelper;

import java.io.File;
import java.io.FileInputStream;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;

public class IICFileStoreHelper 
{
    private Logger logger = Logger.getLogger( IICFileStoreHelper.class.getName() );
    private static IICFileStoreHelper idefault = null;
    /**
     * Exact file names to skip; filled by setNotToStoreFiles and reloaded on demand if still null.
     */
    private ArrayList<String> notToStoreFiles = null;
    
    private IICFileStoreHelper () {}

    public static IICFileStoreHelper getDefault() 
    {
        if (idefault == null)
        {
            idefault = new IICFileStoreHelper();
            // Loads the exclusion list right after construction, so isFileValid has it on its
            // first call.
            idefault.setNotToStoreFiles(); 
        }
        return idefault;
    }
    
    
    /*
     * This method is needed to ignore the system log files...
     */
    private void setNotToStoreFiles()
    {
        String notToStoreFileNames = MessageHelper.getFormattedMessage(MessageHelper.solMgr, "notToStoreFileNames", null);
        if (logger.isLoggable(Level.FINER))
          logger.finer(this.getClass().getName() + "==>setNotToStoreFiles notToStoreFileNames: " + notToStoreFileNames);
        // Splits on commas without trimming, so spaces stay part of each entry, e.g. "a.log,
        // b.log" yields "a.log" and " b.log".
        StringTokenizer st = new StringTokenizer(notToStoreFileNames, ",");
        notToStoreFiles = new ArrayList<String>();
        while (st.hasMoreTokens()) 
        {
            String str = st.nextToken();
            // A name listed twice is stored once.
            if ( !notToStoreFiles.contains(str) )
            {
                notToStoreFiles.add(str);
                if (logger.isLoggable(Level.FINER))
                  logger.finer(this.getClass().getName() + "==>setNotToStoreFiles added fileName: " + str);
                 
            }
        }
    }
        
    private boolean isNonBlankString(String str)
    {
        // True only for a non-null string with at least one non-whitespace character.
        if ( str != null && str.trim().length() > 0 )
            return true;
          return false;  
    }
    /*
     * We only want to store rolled over files and to check this we look for 
     * <somefileName>.<digit>
     */
    private boolean isFileValid( String fileName )
    {
      if ( !isNonBlankString(fileName) )
        return false;
        
      // Trimmed before the exclusion check, so exclusion entries must match the trimmed name.
      fileName = fileName.trim();
      if (notToStoreFiles == null)
          setNotToStoreFiles();
        
      if (notToStoreFiles != null && notToStoreFiles.contains(fileName)  )
          return false;

      // Only the text after the last dot is tested, e.g. audit.log.3 passes with 3, while
      // audit.log fails because "log" is not an integer. A name ending in a dot also fails, since
      // an empty suffix does not parse.
      int cnt = fileName.lastIndexOf(".");
      if (cnt < 0 )
          return false;
        
      try
      {
        cnt = Integer.parseInt( fileName.substring(cnt+1) );
      }
      catch (Exception e)
      {
          return false;  
      }
        
        return true;
    }
    
    /**
     * Returns a new array holding all of origBuffer followed by the first newBufferLength bytes of
     * newBuffer, e.g. 10000 bytes so far plus a 300-byte read gives 10300. Each call copies
     * everything read so far.
     */
    private byte[] copyBuffersIntoLargerBuffer( byte[] origBuffer, byte[] newBuffer, int newBufferLength )
    {
      byte[] rsltBuffer = new byte[0];
      int cnt = 0;
      int offsetCnt = 0;
      if (origBuffer != null) cnt = origBuffer.length;
      if (newBuffer != null) cnt= cnt + newBufferLength;
      rsltBuffer = new byte[cnt];
      if (origBuffer != null && origBuffer.length > 0)
      {
        System.arraycopy(origBuffer, 0, rsltBuffer, 0, origBuffer.length );
        offsetCnt = origBuffer.length;
      }
      if (newBuffer != null && newBuffer.length > 0)
        System.arraycopy(newBuffer, 0, rsltBuffer, offsetCnt, newBufferLength );
      
      return rsltBuffer;
    }
    
    /*
     * This method is used to calculate the number of records in the file passed into the method.
     */
    private int calculateNumberOfRecordsInFile( String fileData )
    {
      int rslt = 0;
      // Counts non-overlapping occurrences of <AuditLogVO>, resuming just after each match, e.g. a
      // text with two opening tags gives 2.
      for (int cnt=0; (cnt=fileData.indexOf("<AuditLogVO>", cnt)) > -1; cnt+= "<AuditLogVO>".length() )
        rslt = rslt +1;
      return rslt;  
    }
    
    /*
     * This method is used to return a String representation of the uncompressed file data
     */
    private String getUncompressedData(byte[] data)
    {
      // Joins the text of each archive entry that has contents. On a read failure it logs the
      // error with the input bytes and returns the text gathered so far, which is empty if the
      // archive could not be opened.
      String rslt = new String();  
      try
      {
        ArrayList<ZipFileDefinition> entries = ZipFileCreateHelper.getJarFileContents( data );
        for( ZipFileDefinition zfd : entries )
        {
          if (zfd.getFileContents() == null)
            continue;
          rslt = rslt + new String(zfd.getFileContents());
        }
        return rslt;
      }
      catch( Exception e )
      {
        ArrayList<Object> parms = new ArrayList<Object>();
        parms.add(data);
        IICLoggingThrowLogger.logMethodException( e, this.getClass().getName(), "getUncompressedData", parms);
      }
      return rslt;  
    }
        
   
    /*
     * This method is used to store rollover files to the document handler; the system
     * configuration parameter compressLogData decides whether the data is compressed first
     */
    public void storeLogFilesInDocumentHandler()
    {
      byte[] data = new byte[10000]; // read buffer, files are read in chunks of this size
      boolean compressData = false; // default to this false
      // Minute-precision stamp appended to each stored document name after the file name and a
      // dot.
      SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-HH-mm");
      // Set for each stored file before its document is created.
      int numRcrds = 0;
      try
      {
        String dirName =  MessageHelper.getFormattedMessage(MessageHelper.solMgr, "logDirectory", null);
        String str = MessageHelper.getFormattedMessage(MessageHelper.solMgr, "compressLogData", null);
        // A blank or missing setting leaves compression off; any value other than true, ignoring
        // case, also means off.
        if ( isNonBlankString(str) )
          compressData = Boolean.parseBoolean(str);
        if (logger.isLoggable(Level.FINER))
          logger.finer(this.getClass().getName() + "==>storeLogFilesInDocumentHandler dirName: " + dirName + " compressLogData:" + str + " compressData: " + compressData );
        File dirFle = new File( dirName );
        // list() returns null when the path is not a readable directory; the exception that
        // follows ends the whole run through the outer catch.
        String[] files = dirFle.list();
        String pathName  = dirFle.getAbsolutePath();
        for (int i=0; i < files.length; i++)
        {
            File fileOne = new File(pathName, files[i]);
            if (logger.isLoggable(Level.FINER))
                logger.finer(this.getClass().getName() + "==>storeLogFilesInDocumentHandler check fileName: " + fileOne.getName());
            // isFile excludes subdirectories, and isFileValid applies the exclusion list and the
            // numeric-extension rule.
            if ( fileOne.isFile() && isFileValid(fileOne.getName()) && fileOne.canRead() )
            {
              if (logger.isLoggable(Level.FINER))
                logger.finer(this.getClass().getName() + "==>storeLogFilesInDocumentHandler valid file by fileName: " + fileOne.getName());
              byte[] fullData = new byte[0];
              FileInputStream fis = new FileInputStream(fileOne); 
              int cnt=0;
              try
              {
                // read returns -1 at end of file, which ends the loop; a zero-length read appends
                // nothing.
                while (cnt > -1)
                {
                  cnt = fis.read(data,0,data.length);
                  if (cnt > 0)
                    fullData = copyBuffersIntoLargerBuffer(fullData, data, cnt);
                }
              }
              finally
              {
                fis.close();
              }
              if (logger.isLoggable(Level.FINER))
                logger.finer(this.getClass().getName() + "==>storeLogFilesInDocumentHandler read data of length: " + fullData.length);
              
              // Empty files are neither stored nor deleted, so they stay in the directory.
              if (fullData.length >= 1)
              {
                if (compressData)
                {
                  if (logger.isLoggable(Level.FINER))
                    logger.finer(this.getClass().getName() + "==>storeLogFilesInDocumentHandler compressing data: ");
                  // Records are counted on the raw bytes before compression replaces fullData.
                  numRcrds = calculateNumberOfRecordsInFile( new String(fullData) );
                  fullData = IndFrwksDocumentHandlerHelper.getInstance().compressData(fileOne.getName(), fullData);
                }
                else // uncompress data so we can calculate number of records...
                {
                  // Without compression the bytes are stored as read, and the records are counted
                  // in them.
                  str = new String(fullData);
                  numRcrds = calculateNumberOfRecordsInFile( str );
                }
                
                // java.sql.Date still carries the full last-modified milliseconds, so the
                // formatted name includes the hour and minute.
                Date dte = new Date( fileOne.lastModified() );
                str = fileOne.getName() + "." + sdf.format(dte);
                if (logger.isLoggable(Level.FINER))
                    logger.finer(this.getClass().getName() + "==>storeLogFilesInDocumentHandler creating document named: " + str  );
                IICDocumentHandlerRemote documentFacade = IndFrwksDocumentHandlerHelper.getInstance().getDiagramFacade();
                // The record count is passed as "no:" followed by the count, e.g. no:42.
                String uid = documentFacade.createDocument(str, "IICFileStoreHelper", "no:"+numRcrds, 1, 6, dte, fullData);
                // Released right after creation, with the same owner name and numeric arguments
                // used to create it.
                documentFacade.releaseDocument(uid, "IICFileStoreHelper", 1, 6);
                if (logger.isLoggable(Level.FINER))
                  logger.finer(this.getClass().getName() + "==>storeLogFilesInDocumentHandler about to delete file named: " + fileOne.getName()+" document was stored with UID: " + uid  );
                // Reached only after the document was created and released; if either call throws,
                // the file stays for a later pass.
                try
                {
                  fileOne.delete();
                }
                catch (Exception e) {}
              }
          }
        }
      }
      catch (Exception e)
      {
        // One failure stops processing of the remaining files; files already stored were deleted
        // before it.
        IICLoggingThrowLogger.logMethodException( e, this.getClass().getName(), "storeLogFilesInDocumentHandler", null);
      }
        
    }
}
