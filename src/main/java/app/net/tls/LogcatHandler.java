/*
 * Forwards each java.util.logging record to PlatformLogger.INSTANCE. It passes the logger name,
 * the level from LevelMapper.levelOf, the message and any thrown exception. flush and close do
 * nothing, and one shared INSTANCE is provided.
 */
package app.net.tls;

import java.util.logging.Handler;
import java.util.logging.LogRecord;

import kb.t_2;

public final class LogcatHandler extends Handler {
	  public static final LogcatHandler INSTANCE = new LogcatHandler();
	  
	  @Override
	  public void publish(LogRecord record) {
	    t_2.f(record,"record");
	    PlatformLogger logger = PlatformLogger.INSTANCE;
	    
	    String name = record.getLoggerName();
	    t_2.e(name, "record.loggerName");
	    int level = LevelMapper.levelOf(record);

	    String message = record.getMessage();
	    t_2.e(message, "record.message");

	    logger.log(name, level, message, record.getThrown());
	  }	
	  @Override public void flush() {}
	  
	  @Override public void close() {}
	}
