package app.router

/**
 * One navigation step that a Navigator carries out.
 */
interface Command
