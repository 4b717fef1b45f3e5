package net.bravatec.apiresult.exception

/**
 * A server answer that could not be read (malformed or unexpected JSON).
 */
class ParseException : RuntimeException()
