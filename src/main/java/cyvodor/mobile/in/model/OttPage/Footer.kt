/*
 * It declares no members, so a JSON object mapped onto it keeps no data.
 */
package cyvodor.mobile.`in`.model.OttPage

class Footer
