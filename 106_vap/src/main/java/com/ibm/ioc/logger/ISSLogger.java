package com.ibm.ioc.logger;

/**
 * The logger of the operations-center components: the suite's common logging and tracing calls.
 */
public interface ISSLogger extends com.ibm.iss.common.logger.ISSLogger {
}
