package br.com.draririo.motorista

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.view.View
import androidx.viewbinding.ViewBinding
import br.com.draririo.motorista.deliverytypes.data.GamificationRepository
import br.com.draririo.motorista.deliverytypes.data.GamingInformation
import br.com.draririo.motorista.deliverytypes.databinding.GamificationFragmentBinding
import br.com.draririo.motorista.deliverytypes.ui.GamificationViewModel
import br.com.draririo.motorista.root.RootActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/**
 * Inflates every binding class of the build (view and data binding, base and feature packages)
 * through its static inflate, in a themed activity: a layout that lacks a view the binding looks
 * up, or has it of another type, fails its bind().
 */
@RunWith(AppTestRunner::class)
class BindingsInflateTest {
    private val app = RuntimeEnvironment.getApplication() as AppInit

    @Before
    fun install() = AppHost.installSplits(app)

    /** The binding classes that the build compiled (target/classes, Maven's working folder). */
    private fun bindingClasses(): List<Class<*>> {
        val classes = File("target/classes")
        return classes.walk()
            .filter { it.path.contains("/databinding/") && it.name.matches(Regex("[A-Za-z0-9]+Binding\\.class")) }
            .map { Class.forName(it.relativeTo(classes).path.removeSuffix(".class").replace('/', '.')) }
            .filter { ViewBinding::class.java.isAssignableFrom(it) && it.name.startsWith("br.com.draririo") }
            .sortedBy { it.name }
            .toList()
    }

    @Test
    fun everyBindingInflates() {
        // Only created: the fragments that a layout's nav host starts stay before their views,
        // which read their own activity's intent.
        val activity = Robolectric.buildActivity(RootActivity::class.java).create().get()
        val inflater = activity.layoutInflater
        val bindings = bindingClasses()
        assertTrue("found ${bindings.size} binding classes", bindings.size > 250)
        val failures = bindings.mapNotNull { type ->
            val parent = FrameLayout(activity)
            try {
                val binding = try {
                    type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java,
                        Boolean::class.javaPrimitiveType).invoke(null, inflater, parent, false)
                } catch (e: NoSuchMethodException) {
                    // A <merge> layout: its binding only inflates into a parent.
                    type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
                        .invoke(null, inflater, parent)
                } as ViewBinding?
                if (binding?.root == null) "${type.simpleName}: no binding" else null
            } catch (e: java.lang.reflect.InvocationTargetException) {
                "${type.simpleName}: ${e.targetException}, caused by ${generateSequence(e.targetException) { it.cause }.last()}"
            }
        }
        assertEquals("bindings that do not inflate", "", failures.joinToString("\n"))
    }

    @Test
    fun dataBindingShowsTheViewModelsLiveData() {
        val activity = Robolectric.buildActivity(RootActivity::class.java).setup().get()
        val binding = GamificationFragmentBinding.inflate(activity.layoutInflater, null, false)
        val viewModel = GamificationViewModel(GamificationRepository())
        binding.lifecycleOwner = activity
        binding.viewModel = viewModel
        assertEquals(View.INVISIBLE, binding.nameUser.visibility)

        viewModel.informationsLiveData.value = GamingInformation(name = "Ana", score = 4.5)
        assertEquals("Ana", binding.nameUser.text.toString())
        assertEquals(View.VISIBLE, binding.nameUser.visibility)
        assertEquals("4.5", binding.pontuation.text.toString())
    }
}
