/*
 * Declares an empty public class with no fields or methods.
 */
package cyvodor.mobile.`in`.model.profile

public /* synthetic */ class `Result$$ExternalSyntheticBackport0` {
}
