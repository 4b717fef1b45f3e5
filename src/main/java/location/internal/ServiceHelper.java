/*
 * Empty base class; ObjectsUtil extends it, but it adds no members.
 */
package location.internal;

class ServiceHelper {
}
