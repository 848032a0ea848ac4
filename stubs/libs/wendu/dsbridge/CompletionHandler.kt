// Stands in for DSBridge's CompletionHandler (wendu.dsbridge): how a native method called from
// JavaScript hands its result back, at once or in steps.
package wendu.dsbridge

interface CompletionHandler<T> {
    /** Hands back [retValue] and ends the call. */
    fun complete(retValue: T)

    /** Ends the call without a value. */
    fun complete()

    /** Hands back [value] and keeps the call open for more. */
    fun setProgressData(value: T)
}
