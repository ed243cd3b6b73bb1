/*
 * Inflates every generated view-binding class by reflection under Robolectric and checks that each
 * yields a root view. A layout that fails to inflate fails this test, with the binding's name in
 * the message.
 */
package `in`.fennevel.generp

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import java.io.File

@RunWith(RobolectricTestRunner::class)
class BindingLayoutsTest {
    /** Every binding's layout inflates with each view the binding names, of its type. */
    @Test
    fun everyBindingInflatesItsLayout() {
        // an activity inflates, as the map layout's <fragment> needs one
        val context = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val inflater = context.layoutInflater
        // The path is relative to the working directory, so the test must run from the module
        // root. Each .java file name is taken as a binding class name.
        val names = File("src/main/java/in/fennevel/generp/databinding").list()!!.map { it.removeSuffix(".java") }
        for (name in names.sorted()) {
            val type = Class.forName("in.fennevel.generp.databinding.$name")
            // Boolean::class.java is the primitive boolean, matching the static
            // inflate(LayoutInflater, ViewGroup, boolean) of each binding.
            val inflate = type.getMethod("inflate", LayoutInflater::class.java, android.view.ViewGroup::class.java, Boolean::class.java)
            // With attachToParent false, the FrameLayout only supplies layout parameters and the
            // returned root is the layout's own root.
            val binding = inflate.invoke(null, inflater, FrameLayout(context), false) as ViewBinding
            assertNotNull(name, binding.root)
        }
    }
}
