// Stands in for drake Net's scopeNetLife (androidx.lifecycle): a network coroutine scope tied to a
// ViewModel; errors other than cancellation go to NetConfig's error handler.
package androidx.lifecycle

import com.drake.net.NetConfig
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun ViewModel.scopeNetLife(
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit,
): Job {
    val handler = CoroutineExceptionHandler { _, e -> NetConfig.errorHandler.onError(e) }
    // Returns a plain Job, so the catch and finally chaining of Net's NetCoroutineScope isn't
    // there.
    return viewModelScope.launch(dispatcher + handler) { block() }
}
