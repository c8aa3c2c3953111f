/*
 * Class with no properties; Page in this package holds one as its head.
 */
package cyvodor.mobile.`in`.model.podcast

class Head
