/*
 * Declares an empty class Misc with no fields, members or JSON mappings.
 */
package cyvodor.mobile.`in`.model.newPlayable

class Misc
