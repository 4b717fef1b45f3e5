/*
 * Declares an empty final class with no members.
 */
package app.endless;

public final class PagerUtils
{
}
