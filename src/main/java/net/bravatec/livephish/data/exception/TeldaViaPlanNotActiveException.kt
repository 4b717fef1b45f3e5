/*
 * Exception with no message or cause, so callers can only tell it apart by type.
 */
package net.bravatec.livephish.data.exception

class TeldaViaPlanNotActiveException : Exception()
