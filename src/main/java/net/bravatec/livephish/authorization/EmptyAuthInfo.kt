package net.bravatec.livephish.authorization

/**
 * No stored sign-in to resume: the user has to sign in.
 */
class EmptyAuthInfo : Exception()
