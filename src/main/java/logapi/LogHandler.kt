package logapi

/**
 * The log back end (logging.Logger).
 */
interface LogHandler
