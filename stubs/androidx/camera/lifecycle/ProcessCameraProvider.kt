// Local stand-in for CameraX's ProcessCameraProvider (androidx.camera:camera-lifecycle is not
// served here): binds use cases to a lens for a lifecycle owner, and unbinds them all on
// unbindAll or when the owner is destroyed. No camera opens under Robolectric; a bound
// ImageCapture takes its stand-in frame.
package androidx.camera.lifecycle

import android.content.Context
import androidx.camera.core.CameraSelector
import androidx.camera.core.UseCase
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture

class ProcessCameraProvider private constructor() {
    private val bound = mutableListOf<UseCase>()

    fun bindToLifecycle(owner: LifecycleOwner, selector: CameraSelector, vararg useCases: UseCase?) {
        useCases.filterNotNull().forEach {
            it.boundCamera = selector
            bound.add(it)
        }
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) = unbind(*useCases)
        })
    }

    private fun unbind(vararg useCases: UseCase?) {
        useCases.filterNotNull().forEach {
            it.boundCamera = null
            bound.remove(it)
        }
    }

    fun unbindAll() = unbind(*bound.toTypedArray())

    companion object {
        private val instance = ProcessCameraProvider()

        @JvmStatic
        fun getInstance(context: Context): ListenableFuture<ProcessCameraProvider> =
            Futures.immediateFuture(instance)
    }
}
