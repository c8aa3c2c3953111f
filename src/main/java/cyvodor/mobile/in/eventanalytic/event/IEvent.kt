/*
 * Marker interface with no members, implemented by both event payload classes.
 */
package cyvodor.mobile.`in`.eventanalytic.event

interface IEvent {
}
