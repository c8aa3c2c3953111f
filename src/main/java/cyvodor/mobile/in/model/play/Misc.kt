/*
 * Empty class with no fields or members of its own.
 */
package cyvodor.mobile.`in`.model.play

class Misc
