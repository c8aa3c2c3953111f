/*
 * Declares an empty class that has no fields, members or methods.
 */
package cyvodor.mobile.`in`.model.Auth

class DataExternalSyntheticBackport0
