/*
 * Callback pair through which asynchronous requests report a result or an error message.
 */
package web.egged

interface Listener<Data> {
    fun onSuccess(data: Data)
    fun onFailure(message: String)
}
