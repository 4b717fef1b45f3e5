package evdazo

/**
 * One row of the artist browser list: a letter header, a spacer or an artist.
 */
sealed class Section
