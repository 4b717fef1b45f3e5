package app.util5

import io.reactivex.CompletableTransformer
import io.reactivex.ObservableTransformer
import io.reactivex.Single
import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.rx2.rxSingle
import timber.log.Timber
import java.io.IOException
import java.net.SocketException

object RxUtils {
    /**
     * Creates transformer for rx observables that subscribe on IO thread and observe on main thread.
     */
    @JvmStatic fun completableIoToMain(): CompletableTransformer = CompletableTransformer { upstream ->
        upstream
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Creates transformer for rx observables that subscribe on IO thread and observe on main thread.
     */
    @Suppress("unused")
    @JvmStatic fun <T> observableIoToMain(): ObservableTransformer<T, T> = ObservableTransformer { upstream ->
        upstream
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Creates transformer for rx observables that subscribe on IO thread and observe on main thread.
     */
    @Suppress("unused")
    @JvmStatic fun <T> singleIoToMain(): SingleTransformer<T, T> = SingleTransformer { upstream ->
        upstream
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Converts a coroutine [Deferred] to an RxJava [Single].
     */
    @JvmStatic fun <T : Any> coroutineToRx(deferred: Deferred<T>): Single<T> = rxSingle { deferred.await() }

    /**
     * Installs a global RxJava handler; errors that cannot be delivered downstream, such as those
     * raised after disposal, reach it instead of the default handling.
     */
    @JvmStatic fun setupRxErrorHandler() {
        val errorHandlerFunc: (Throwable) -> Unit = { error: Throwable -> handleRxError(error) }
        RxJavaPlugins.setErrorHandler { error -> errorHandlerFunc(error) }
    }

    private fun handleRxError(error: Throwable) {
        // Exceptions not delivered downstream: expected IO errors and InterruptedException (RxJava uses interrupts internally)
        // are ignored, NullPointerException, IllegalArgumentException and IllegalStateException are sent to the
        // UncaughtExceptionHandler, all other RX problems are logged.
        val e = (error as? UndeliverableException)?.cause ?: error
        // SocketException is an IOException subclass, so the first branch ignores it either way;
        // NullPointerException, IllegalArgumentException and IllegalStateException are passed to
        // the current thread's handler only if one is returned.
        when (e) {
            is IOException, is SocketException -> return
            is InterruptedException -> return
            is NullPointerException, is IllegalArgumentException ->
                Thread.currentThread().uncaughtExceptionHandler?.uncaughtException(Thread.currentThread(), e)

            is IllegalStateException -> Thread.currentThread().uncaughtExceptionHandler?.uncaughtException(Thread.currentThread(), e)
            else -> Timber.e(e, "Uncaught RX exception")
        }
    }
}

/** Extension form of [RxUtils.coroutineToRx]. */
fun <T : Any> Deferred<T>.coroutineToRx(): Single<T> = RxUtils.coroutineToRx(this)
