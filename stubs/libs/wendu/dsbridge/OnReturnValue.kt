// Stands in for DSBridge's OnReturnValue (wendu.dsbridge): receives what a JavaScript function called
// from native code returned.
package wendu.dsbridge

/**
 * Not generic here, unlike DSBridge's OnReturnValue<T>.
 */
interface OnReturnValue {
    fun onValue(value: Any?)
}
