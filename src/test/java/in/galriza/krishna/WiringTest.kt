/*
 * Checks Hilt wiring. The single application-level database must reach every player fragment, and
 * Hilt's factory must create the player's view model. The HomeScreen rule supplies a started
 * activity and its player fragment. A second activity is then built by hand to show that the
 * database instance outlives one activity's components.
 */
package `in`.galriza.krishna

import androidx.hilt.lifecycle.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import `in`.galriza.krishna.ui.home.player.PlayerViewModel
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WiringTest {
    @get:Rule
    val home = HomeScreen()

    @Test
    fun playerGetsTheSharedDatabaseAndItsViewModelThroughHilt() {
        val application = RuntimeEnvironment.getApplication() as AppController
        val component = application.generatedComponent() as DaggerAppController_HiltComponents_ApplicationC
        // Reads the database binding straight from the generated application component. assertSame
        // compares identity, so an unscoped binding that makes a new instance per injection would
        // fail here.
        val database = DaggerAppController_HiltComponents_ApplicationC.appDatabase(component)
        assertSame(database, home.player.appDatabase)

        // The factory looks up an assisted factory by the view model's class name and throws
        // IllegalArgumentException if none is mapped. Resolving PlayerViewModel below therefore
        // proves that its factory was generated.
        assertTrue(home.player.defaultViewModelProviderFactory is HiltViewModelFactory)
        assertTrue(home.activity.defaultViewModelProviderFactory is HiltViewModelFactory)
        val viewModel = ViewModelProvider(home.player)[PlayerViewModel::class.java]
        assertNotNull(viewModel.listened)
        // The activity has its own ViewModelStore, so this resolves a separate instance from the
        // fragment's.
        assertNotNull(ViewModelProvider(home.activity)[PlayerViewModel::class.java])

        // A second activity, with its own components, still gets the one database.
        val second = Robolectric.buildActivity(`in`.galriza.krishna.ui.home.HomeActivity::class.java).setup()
        val secondHost = second.get().supportFragmentManager.findFragmentById(R.id.fragNavHost)!!
        assertSame(database, (secondHost.childFragmentManager.primaryNavigationFragment as
            `in`.galriza.krishna.ui.home.player.PlayerFragment).appDatabase)
        second.pause().stop().destroy()
    }
}
