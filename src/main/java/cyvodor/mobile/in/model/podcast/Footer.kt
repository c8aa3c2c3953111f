/*
 * Class with no properties; Page in this package holds one as its footer.
 */
package cyvodor.mobile.`in`.model.podcast

class Footer
