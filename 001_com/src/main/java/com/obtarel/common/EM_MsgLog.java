package com.obtarel.common;

import com.obtarel.jem.Proteus_AMT_EM;

import evvatix.util.DateTime;
import evvatix.util.Err;
import evvatix.util.FileSystem;
import evvatix.vb.Screen;

import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.Date;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.WindowConstants;

/**
 * class EM_MsgLog  This is the delegate class for logging of all messages
 * It provides log message functionality.
 */
public class EM_MsgLog
{
   /**
	 * Name of the log file.
	 */
	public String fileName = "";

   /**
	 * Maximum log file size in kilobytes
	 */
	public int fileSize = 0;

   /**
	 * Number of log file backups to keep
	 */
	public byte fileBackups = (byte) 0;

   /**
	 * App window message log buffersize
	 */
	public int windowSize = 0;

   /**
	 * message code for all messages
	 */
   public static final int EM_LOG_TYPE_FATAL_ERROR = 0;		// fatal error
   /**
    * Each level is one above the previous one. The values index the rows of my_log_matrix and
    * my_type_name, so reordering them changes which row each level uses.
    */
   public static final int EM_LOG_TYPE_ERROR = EM_LOG_TYPE_FATAL_ERROR + 1;			// recoverable error - user needed
   public static final int EM_LOG_TYPE_WARNING = EM_LOG_TYPE_ERROR + 1;				// recoverable error - continue
   public static final int EM_LOG_TYPE_INFO = EM_LOG_TYPE_WARNING + 1;					// no error involved
   public static final int EM_LOG_TYPE_DEBUG = EM_LOG_TYPE_INFO + 1;
   public static final int EM_LOG_TYPE_COMMAND = EM_LOG_TYPE_DEBUG + 1;
   public static final int EM_LOG_TYPE_RESPONSE = EM_LOG_TYPE_COMMAND + 1;
   public static final int EM_LOG_TYPE_TIMEOUT = EM_LOG_TYPE_RESPONSE + 1;
   /**
    * DEBUG_V is the highest level, 8. EM_LOG_TYPE_COUNT equals it, which is why arrays sized from
    * the count add one.
    */
   public static final int EM_LOG_TYPE_DEBUG_V = EM_LOG_TYPE_TIMEOUT + 1;

   /**
	 * level codes count
	 */
   public static final int EM_LOG_TYPE_COUNT = EM_LOG_TYPE_DEBUG_V;

  /**
	 * logging device codes for all messages.
	 */
   public static final int EM_LOG_DEV_POPUP = 0;			// log to a message box
   /**
    * Device codes index the matrix columns; EM_LOG_DEV_COUNT works out to 4.
    */
   public static final int EM_LOG_DEV_FILE = 1;				// log to log file
   public static final int EM_LOG_DEV_APP_WINDOW = 2;	// log to app window
   public static final int EM_LOG_DEV_STDOUT = 3;		// log to standard output

   /**
	 * Logging device bitmasks
	 */
	private static final int EM_LOG_MASK_DEBUG_FILE		= 0x00000010;
	/**
	 * File bits run from 0x10 to 0x80, one each for DEBUG, COMMAND, RESPONSE and TIMEOUT.
	 */
	private static final int EM_LOG_MASK_COMMAND_FILE		= 0x00000020;
	private static final int EM_LOG_MASK_RESPONSE_FILE	= 0x00000040;
	private static final int EM_LOG_MASK_TIMEOUT_FILE		= 0x00000080;

	/**
	 * These bits gate the STDOUT column in the constructor, not APP_WINDOW.
	 */
	private static final int EM_LOG_MASK_DEBUG_DBG_WIN		= 0x00001000;
	private static final int EM_LOG_MASK_COMMAND_DBG_WIN	= 0x00002000;
	private static final int EM_LOG_MASK_RESPONSE_DBG_WIN	= 0x00004000;
	private static final int EM_LOG_MASK_TIMEOUT_DBG_WIN	= 0x00008000;

  // count of the number of device types for logging
  public static final int EM_LOG_DEV_COUNT = (EM_LOG_DEV_STDOUT - EM_LOG_DEV_POPUP + 1);

  private static final String MSGLOG_INI_GROUP = "MsgLog";

  /**
   * This turns on Debug logging.
   */
  private boolean isDebugLogging = false;
	/**
	 * The default 0xf0 holds only the four file bits. Once debug logging is on, those levels go to
	 * the file and none go to standard output.
	 */
	private long debugLoggingBitmap = 0x000000f0;
  private boolean isDebugLoggingPropSet = false;

  /**
   * This is a matrix that holds true/false values that indicate the status of the
   * levels and devices.
   */
  private boolean[][] my_log_matrix = new boolean[EM_LOG_TYPE_COUNT + 1][EM_LOG_DEV_COUNT + 1];

  /**
   * This is an array that holds display names for the level.
   */
	private String[] my_type_name = new String[EM_LOG_TYPE_COUNT + 1];

  /**
   * These are the text equivalents of the return code from the MesBox.
   */
	private String[] my_msgbox_return_text = new String[EM_LOG_TYPE_COUNT + 1];

	private String my_username = "";
	private String my_connect_text = "";

  /**
   * Tell whether logging is enabled for a level on a device
   *
   * @param msg_type level identifier
   * @param device logging device
   */
   public boolean getLogEnabled(int msg_type,int device)
   {
      // There is no range check: a level above 8 or a device above 3 throws
      // ArrayIndexOutOfBoundsException.
      boolean LogEnabled = false;
      LogEnabled=my_log_matrix[msg_type][device];
      return LogEnabled;
   }

  /**
   * Enable or disable logging for a level on a device
   *
   * @param msg_type level identifier
   * @param device logging device
   * @param enabled new state
   */
   public void setLogEnabled(int msg_type, int device, boolean enabled)
   {
      String msg = "";
      // Only a real change is announced; setting the current state again writes nothing.
      if(my_log_matrix[msg_type][device] != enabled)
      {
	 my_log_matrix[msg_type][device] = enabled;

	 if (enabled)
	 {
	    msg = "Logging for level <" + my_type_name[msg_type] + "> has been enabled.";
	 }
	 else
	 {
	    msg = "Logging for level <" + my_type_name[msg_type] + "> has been disabled.";
	 }

	 // The notice is formatted as INFO but sent straight to the changed device without checking
	 // the INFO row. A POPUP change gets no notice.
	 msg = format_msg(EM_LOG_TYPE_INFO,msg);

	 if(device == EM_LOG_DEV_APP_WINDOW)
	 {
	    log_to_app_window(msg);
	 }
	 else if(device == EM_LOG_DEV_STDOUT)
	 {
	    System.out.println(msg);
	 }
	 else if(device == EM_LOG_DEV_FILE)
	 {
	    log_to_file(msg);
	 }
      }
   }

  /**
   * Get the display name of a level
   *
   * @param msg_type level identifier
   * @param device logging device
   */
   public String getTypeDescr(int msg_type,int device)
   {
      // device is ignored; the name depends only on the level.
      String TypeDescr = "";
      TypeDescr=my_type_name[msg_type];
      return TypeDescr;
   }

  /**
   * Get the user name shown in log messages
   */
   public String getUserName()
   {
      String UserName = "";
      UserName=my_username;
      return UserName;
   }

  /**
   * Set the user name shown in log messages
   *
   * @param new_value user name
   */
   public void setUserName(String new_value)
   {
      my_username = new_value;
   }

  /**
   * Get the connection text shown in log messages
   */
   public String getConnectText()
   {
      String ConnectText = "";
      ConnectText=my_connect_text;
      return ConnectText;
   }

  /**
   * Set the connection text shown in log messages
   *
   * @param new_value connection text
   */
   public void setConnectText(String new_value )
   {
				my_connect_text = new_value;
   }

  /**
   * constructor of this class
   *
   */
   public EM_MsgLog()
   {
		 my_username = "Unknown";
     my_connect_text = "Unconnected";

		 //
		 // initialize logging properties
		 //
					fileName = getFileName("MsgLog.fileName", "EM_MsgLog.txt");

		 // fileSize is in kilobytes, so the default 32 allows 32768 bytes before rotation.
		 fileSize = getIntProperty("MsgLog.fileSize", 32);
		 // The cast keeps the low byte: a property of 200 becomes -56, and a negative count keeps
		 // no backups.
		 fileBackups = (byte) getIntProperty("MsgLog.fileBackups", 1);
		 windowSize = getIntProperty("MsgLog.windowSize", 2);

		 // Debug logging property
			String debugLoggingProp = EM_Support.getProperty("MsgLog.debugLoggingOn");
		 isDebugLoggingPropSet = debugLoggingProp.equals("");
     // Only "true", in any letter case, turns debug logging on; anything else leaves it off.
     isDebugLogging = Boolean.valueOf(debugLoggingProp).booleanValue();
     // and Debug bitmap
			String debugLoggingBitmapStr = EM_Support.getProperty("MsgLog.debugLoggingBitmap");
			// The bitmap is plain hex with no prefix: "f0f0" sets both the file and stdout bits
			// for all four debug levels. A non-hex value throws NumberFormatException out of the
			// constructor.
			if (debugLoggingBitmapStr.length() > 0)
				debugLoggingBitmap = Long.parseLong(debugLoggingBitmapStr, 16);

      my_type_name[EM_LOG_TYPE_FATAL_ERROR] = "Fatal Error";
      my_type_name[EM_LOG_TYPE_ERROR] = "Error";
      my_type_name[EM_LOG_TYPE_WARNING] = "Warning";
      my_type_name[EM_LOG_TYPE_INFO] = "Info";
      my_type_name[EM_LOG_TYPE_DEBUG] = "Debug";
      my_type_name[EM_LOG_TYPE_DEBUG_V] = "Debug_V";
      my_type_name[EM_LOG_TYPE_COMMAND] = "Command";
      my_type_name[EM_LOG_TYPE_RESPONSE] = "Response";
      my_type_name[EM_LOG_TYPE_TIMEOUT] = "Timeout";


      // By default only FATAL_ERROR pops up, and it goes to every device. The DEBUG_V row is never
      // set, so it stays all false.
      my_log_matrix[EM_LOG_TYPE_FATAL_ERROR][EM_LOG_DEV_POPUP] = true;
      my_log_matrix[EM_LOG_TYPE_FATAL_ERROR][EM_LOG_DEV_FILE] = true;
      my_log_matrix[EM_LOG_TYPE_FATAL_ERROR][EM_LOG_DEV_APP_WINDOW] = true;
      my_log_matrix[EM_LOG_TYPE_FATAL_ERROR][EM_LOG_DEV_STDOUT] = true;

      my_log_matrix[EM_LOG_TYPE_ERROR][EM_LOG_DEV_POPUP] = false;
      my_log_matrix[EM_LOG_TYPE_ERROR][EM_LOG_DEV_FILE] = true;
      my_log_matrix[EM_LOG_TYPE_ERROR][EM_LOG_DEV_APP_WINDOW] = true;
      my_log_matrix[EM_LOG_TYPE_ERROR][EM_LOG_DEV_STDOUT] = true;

      my_log_matrix[EM_LOG_TYPE_WARNING][EM_LOG_DEV_POPUP] = false;
      my_log_matrix[EM_LOG_TYPE_WARNING][EM_LOG_DEV_FILE] = true;
      my_log_matrix[EM_LOG_TYPE_WARNING][EM_LOG_DEV_APP_WINDOW] = false;
      my_log_matrix[EM_LOG_TYPE_WARNING][EM_LOG_DEV_STDOUT] = true;

      my_log_matrix[EM_LOG_TYPE_INFO][EM_LOG_DEV_POPUP] = false;
      my_log_matrix[EM_LOG_TYPE_INFO][EM_LOG_DEV_FILE] = true;
      my_log_matrix[EM_LOG_TYPE_INFO][EM_LOG_DEV_APP_WINDOW] = false;
      my_log_matrix[EM_LOG_TYPE_INFO][EM_LOG_DEV_STDOUT] = true;

      my_log_matrix[EM_LOG_TYPE_DEBUG][EM_LOG_DEV_POPUP] = false;
      // Rows in the debug family need both the on switch and their own bit. Their POPUP and
      // APP_WINDOW columns stay off.
      my_log_matrix[EM_LOG_TYPE_DEBUG][EM_LOG_DEV_FILE] = isDebugLogging && ((debugLoggingBitmap & EM_LOG_MASK_DEBUG_FILE) != 0);
      my_log_matrix[EM_LOG_TYPE_DEBUG][EM_LOG_DEV_APP_WINDOW] = false;
      my_log_matrix[EM_LOG_TYPE_DEBUG][EM_LOG_DEV_STDOUT] = isDebugLogging && ((debugLoggingBitmap & EM_LOG_MASK_DEBUG_DBG_WIN) != 0);

      my_log_matrix[EM_LOG_TYPE_COMMAND][EM_LOG_DEV_POPUP] = false;
      my_log_matrix[EM_LOG_TYPE_COMMAND][EM_LOG_DEV_FILE] = isDebugLogging && ((debugLoggingBitmap & EM_LOG_MASK_COMMAND_FILE) != 0);
      my_log_matrix[EM_LOG_TYPE_COMMAND][EM_LOG_DEV_APP_WINDOW] = false;
      my_log_matrix[EM_LOG_TYPE_COMMAND][EM_LOG_DEV_STDOUT] = isDebugLogging && ((debugLoggingBitmap & EM_LOG_MASK_COMMAND_DBG_WIN) != 0);

      my_log_matrix[EM_LOG_TYPE_RESPONSE][EM_LOG_DEV_POPUP] = false;
      my_log_matrix[EM_LOG_TYPE_RESPONSE][EM_LOG_DEV_FILE] = isDebugLogging && ((debugLoggingBitmap & EM_LOG_MASK_RESPONSE_FILE) != 0);
      my_log_matrix[EM_LOG_TYPE_RESPONSE][EM_LOG_DEV_APP_WINDOW] = false;
      my_log_matrix[EM_LOG_TYPE_RESPONSE][EM_LOG_DEV_STDOUT] = isDebugLogging && ((debugLoggingBitmap & EM_LOG_MASK_RESPONSE_DBG_WIN) != 0);

      my_log_matrix[EM_LOG_TYPE_TIMEOUT][EM_LOG_DEV_POPUP] = false;
      my_log_matrix[EM_LOG_TYPE_TIMEOUT][EM_LOG_DEV_FILE] = isDebugLogging && ((debugLoggingBitmap & EM_LOG_MASK_TIMEOUT_FILE) != 0);
      my_log_matrix[EM_LOG_TYPE_TIMEOUT][EM_LOG_DEV_APP_WINDOW] = false;
      my_log_matrix[EM_LOG_TYPE_TIMEOUT][EM_LOG_DEV_STDOUT] = isDebugLogging && ((debugLoggingBitmap & EM_LOG_MASK_TIMEOUT_DBG_WIN) != 0);

      // indexed by the message box return code
      my_msgbox_return_text[1] = "OK";
      // Slots 0 and 8 stay null, and Popup indexes this array directly with the MsgBox return
      // value.
      my_msgbox_return_text[2] = "Cancel";
      my_msgbox_return_text[3] = "Abort";
      my_msgbox_return_text[4] = "Retry";
      my_msgbox_return_text[5] = "Ignore";
      my_msgbox_return_text[6] = "Yes";
      my_msgbox_return_text[7] = "No";
   }

	/**
	 * Any parse failure, including a missing or non-numeric value, shows a warning box and writes
	 * the default back into the properties, so later reads see the default.
	 */
	private int getIntProperty(String propName, int defaultVal)
	{
		// get property
		try
		{
			int val = Integer.parseInt(EM_Support.getProperty(propName));
			return val;
		}
		catch(Exception ex)
		{
	 		EM_Support.MsgBox( "Invalid property value or missing property: " + propName + "." +
											"\nUsing default: " + defaultVal, 48, "Property File Error");
			EM_Support.setProperty(propName, String.valueOf(defaultVal));
		}
		return defaultVal;
	}

	/**
	 * An empty name is handled like a missing one: it throws into the catch, and the default is
	 * used and stored.
	 */
	private String getFileName(String propName, String defaultVal)
	{
		// get property
		try
		{
			String fname = EM_Support.getProperty(propName);
			if(fname.length() <= 0)
				throw new Exception();
			return fname;
		}
		catch(Exception ex)
		{
			EM_Support.MsgBox( "Invalid property value or missing property: " + propName + "." +
											"\nUsing default: " + defaultVal, 48, "Property File Error");
			EM_Support.setProperty(propName, String.valueOf(defaultVal));
		}
		return defaultVal;
	}

  /**
   * Get the display name of a level
   *
   * @param msg_type level identifier
   */
   public String GetTypeLabel(int msg_type)
   {
      String GetTypeLabel = "";
      GetTypeLabel=my_type_name[msg_type];
      return GetTypeLabel;
   }

  /**
   * Show a message box and log the message with the selected answer
   *
   * @param msgType level identifier
   * @param userMsg text to display in message box and message log
   * @param buttons message box buttons
   * @param title message box title
   */
  public int Popup(int msgType, String userMsg, int buttons, String title)
	{
		int Popup = 0;
    String msgText = "";
    int selected = 0;

    // Popup always shows the box, whatever the POPUP column says. The matrix only decides where
    // the answer is logged.
    Toolkit.getDefaultToolkit().beep();

      selected = EM_Support.MsgBox(userMsg,buttons,title);

		// The chosen button's text is appended; for example, a return of 6 gives "Save? <Yes>".
		msgText = format_msg(msgType, userMsg + " <" + my_msgbox_return_text[selected] + ">");

		if(my_log_matrix[msgType][EM_LOG_DEV_FILE] == true)
		{
			log_to_file(msgText);
		}
		if(my_log_matrix[msgType][EM_LOG_DEV_APP_WINDOW] == true)
		{
			log_to_app_window(msgText);
		}
		if(my_log_matrix[msgType][EM_LOG_DEV_STDOUT] == true)
		{
			System.out.println(msgText);
		}
      Popup = selected;
      return Popup;
   }

  /**
   * Log the currently entered message
   *
   * @param msgType level identifier
   * @param userMsg text to display in message log
   */
   public void LogMsg(int msgType,String userMsg)
   {
 							String msgText = "";

							msgText = format_msg(msgType,userMsg);

							if(my_log_matrix[msgType][EM_LOG_DEV_FILE] == true)
							{
        log_to_file(msgText);
							}
							if(my_log_matrix[msgType][EM_LOG_DEV_APP_WINDOW] == true)
							{
        log_to_app_window(msgText);
							}
							if(my_log_matrix[msgType][EM_LOG_DEV_STDOUT] == true)
							{
        System.out.println(msgText);
							}
							// The dialog is modal, so logging blocks here until the user dismisses
							// it.
							if(my_log_matrix[msgType][EM_LOG_DEV_POPUP] == true)
							{
		JOptionPane.showMessageDialog(Screen.getActiveControl(), msgText);
							}
							// A fatal error is written to every enabled device before shutdown
							// starts. When no applet is present, the JVM then exits with status 0.
							if(msgType == EM_LOG_TYPE_FATAL_ERROR)
							{
		EM_Support.EM_Shutdown();
		// exit if running standalone
		if(Proteus_AMT_EM.app.getApplet()
				== null)
		{
				System.exit(0);
		}
							}
   }

  /**
   * Log the last recorded application error
   *
   * @param msg_type level identifier
   * @param location text naming where the error occurred
   */
   public void LogSysError(int msg_type,String location)
   {
      // The number and description come from the error last recorded with Err.set.
      LogMsg(msg_type, location + ": Error<" + Err.getError().getNumber() + "> - " + Err.getError().getDescription());
   }

  /**
   * Store the logging configuration in the properties
   */
   public void SaveCfg()
   {
		// save props
		EM_Support.setProperty("MsgLog.fileName", fileName);
		EM_Support.setProperty("MsgLog.fileSize", String.valueOf(fileSize));
	 	EM_Support.setProperty("MsgLog.fileBackups", String.valueOf(fileBackups));
		EM_Support.setProperty("MsgLog.windowSize", String.valueOf(windowSize));

		// Debug logging property
		if (isDebugLoggingPropSet)
		{
			EM_Support.setProperty("MsgLog.debugLoggingOn", Boolean.valueOf(isDebugLogging).toString());
			EM_Support.setProperty("MsgLog.debugLoggingBitmap", Long.toHexString(debugLoggingBitmap));
		}
   }

  /**
   * format the message for logging
   *
   * @param msgType level identifier
   * @param userMsg text to format into message log
   *
   * @return String complete text to be sent to selected device
   */
  public String format_msg(int msgType,String userMsg)
	{
		String format_msg = "";
    // Layout is "date (user@connection) Level: text". With the defaults this gives "...
    // (Unknown@Unconnected) Info: started".
    format_msg = DateTime.format(new Date()) + " (" + my_username + "@" + my_connect_text + ") " + my_type_name[msgType] + ": " + userMsg ;
      return format_msg;
   }

  /**
   * Append the message to the log file, rotating backups when the size limit is reached
   *
   * @param msgText complete text to write
   */
   private synchronized void log_to_file(String msgText)
   {
     String logFilePath = "";
     String buExt = "";
     String buExt2 = "";
     int i = 0;
     try
     {
       // The first choice is a logs subdirectory of the working directory; the fallback below
       // drops that subdirectory.
       logFilePath = new File("").getAbsolutePath() +
        System.getProperty("file.separator") +
        "logs" + System.getProperty("file.separator") +
        fileName;

       // Check specified path first; if we can't create the log file there, use
       // the user.dir version.
       try
       {
        File logFile = new File(logFilePath);

        try
         {
          // If the file cannot be created here, for example because the logs directory does not
          // exist, the catch retries in user.dir.
          if (!logFile.exists())
          {
           logFile.createNewFile();
          }
         }
         catch (Exception e)
         {
           logFilePath = System.getProperty("user.dir") +
           System.getProperty("file.separator") +
           fileName;

           logFile = new File(logFilePath);
           if (!logFile.exists()) logFile.createNewFile();
         }

         // Rotation happens when the file plus this message would pass the limit. With fileSize
         // 32, a 32760-byte file and a 10-character message roll over, since 32768 < 32770.
         if ((fileSize * 1024) < (FileSystem.getFileLen(logFilePath) + msgText.length()))
         {
           // The live file becomes .bu0, then backups shift up starting from the highest number so
           // none is overwritten before it moves. With fileBackups 2: .bu2 is deleted, .bu1
           // becomes .bu2, .bu0 becomes .bu1.
           logFile.renameTo(new File(logFilePath + ".bu0"));
           for (i = fileBackups; i >= 1 ; i--)
           {
             buExt = ".bu" + i;
             buExt2 = ".bu" + (i - 1);
             try
             {
               FileSystem.kill(logFilePath + buExt);
             }
             catch (Exception e) {}
             (new File(logFilePath + buExt2)).renameTo(new File(logFilePath + buExt));
           }
           try
           {
             // This removes .bu0 if it is still there, which happens when fileBackups is 0, so no
             // backup is kept.
             FileSystem.kill(logFilePath + ".bu0");
           }
           catch (Exception e) {}
         }
               }
               catch (Exception e)
               {
                     // A failure during rotation is recorded, but the message is still appended
                     // below.
                     Err.set(e, "log_to_file:backup");
               }

     // Opens in append mode. After a rotation the old name no longer exists, so this starts a new
     // file.
     PrintStream file = new PrintStream(new FileOutputStream(logFilePath, true));
     file.println (msgText);
     file.close();
   }
   catch (Exception e)
   {
     Err.set(e, "log_to_file");
   }
   }

  /**
   * Log the currently entered message
   *
   * @param msgText string text to display in message log
   */
   private void log_to_app_window(String msgText)
	{
		// logging to the application window is not implemented
   }

  /**
   * Log an stack trace with the current level and given message.
   *
   * This method can be called in a catch block, where the stack trace has been filled. Or it can be
   * called any other time to generate a trace from the point of this call.
   *
   * @param msgType the level to use for this message
   * @param userMsg the text of the message
   * @param depth the number of stack trace levels to report. A depth of -1 prints the entire stack trace.
   */
   public void LogStackTrace(int msgType, String userMsg, int depth)
	{
		// Element 0 of this trace is this method itself, which getTraceText skips.
		StackTraceElement[] trace = new Exception().getStackTrace();
		LogMsg(msgType, userMsg + getTraceText(trace, depth));
	}

  /**
   * Log an stack trace with the current level and given message. The full stack trace will be reported.
   *
   * This method can be called in a catch block, where the stack trace has been filled. Or it can be
   * called any other time to generate a trace from the point of this call.
   *
   * @param msgType the level to use for this message
   * @param userMsg the text of the message
   */
   public void LogStackTrace(int msgType, String userMsg)
	{
		LogStackTrace(msgType, userMsg, -1);
	}

  /**
   * Log an exception with the current level and given message.
   *
   * This method must be called in a catch block, where the the exception has been thrown.
   *
   * @param msgType the level to use for this message
   * @param userMsg the text of the message
   * @param ex the exception object
   * @param depth the number of stack trace levels to report. A depth of -1 prints the entire stack trace.
   */
   public void LogException(int msgType, String userMsg, Exception ex, int depth)
	{
		StackTraceElement[] exTrace = ex.getStackTrace();
		// getTraceText skips element 0, so the exception trace starts at index 1.
		StackTraceElement[] trace = new StackTraceElement[exTrace.length + 1];
		System.arraycopy(exTrace, 0, trace, 1, exTrace.length);
		// A null message from the exception prints as "null".
		LogMsg(msgType, userMsg + " " + ex.getMessage() + getTraceText(trace, depth));
	}

  /**
   * Log an exception with the current level and given message. The full stack trace will be reported.
   *
   * This method must be called in a catch block, where the the exception has been thrown.
   *
   * @param msgType the level to use for this message
   * @param userMsg the text of the message
   * @param ex the exception object
   */
   public void LogException(int msgType, String userMsg, Exception ex)
	{
		LogException(msgType, userMsg, ex, -1);
	}

	/**
	 * Format the stack trace text, skipping the first element
	 */
	private String getTraceText(StackTraceElement[] trace, int depth)
	{
		String text = "";
		String indent = "\t";	// indent 1 level for 1st element

		// A negative depth means every element after the first. Depth N reports trace[1] to
		// trace[N]; depth 2 on a 5-element trace gives elements 1 and 2.
		if(depth < 0)
			// print entire trace
			depth = trace.length;

		// skip 1st element (the call in this class)
		for(int i = 1; i < trace.length && i < depth + 1; i++)
		{
				// The first line gets one extra tab of indent, later lines two.
				text += "\n\t\t\t\t" + indent + trace[i].toString();
				indent = "\t\t";
		}
		return text;
	}

	/**
	 * Builds a modal dialog with an indeterminate progress bar and returns it without showing it.
	 * Runnable starts on a new thread once the caller has shown the dialog, so the thread cannot
	 * finish before it. The caller must also close it, because the window close box does nothing.
	 */
	public static JDialog createWaitDialog(JFrame parent, String title, String msg, Runnable runnable)
	{
	  JProgressBar pBar = new JProgressBar();
	  pBar.setIndeterminate(true);
	  pBar.setStringPainted(false);

	  // The progress bar is the only option, so it takes the place of the OK and Cancel buttons.
	  final JOptionPane pane = new JOptionPane(msg, JOptionPane.INFORMATION_MESSAGE,
	      JOptionPane.OK_CANCEL_OPTION, null, new Object[] { pBar });

	  final JDialog waitDlg = new JDialog(parent, title, true);
	  waitDlg.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
	  waitDlg.setContentPane(pane);
	  waitDlg.pack();
	  waitDlg.setLocationRelativeTo(parent);

	  waitDlg.addWindowListener(new WindowAdapter() {
	    @Override
	    public void windowOpened(WindowEvent e) {
	      new Thread(runnable).start();
	    }
	  });

	  return waitDlg;
	}
}
