/*
 * Checks how Router resolves paths. Fragment routes open inside ActivityContainer, activity routes
 * open their own activity, and provider paths return service objects. Bad or unknown paths give a
 * toast and nothing else. Each navigation is followed by Host.openStarted or by reading the
 * application's next started intent, and toasts are read through ShadowToast. One test gives
 * initPlugin a class loader that hides the route mapping until the init callback names the plugin.
 */
package com.torbedor.router

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.torbedor.Host
import com.torbedor.base.router.IBookShelfProvider
import com.torbedor.base.router.IMainProvider
import com.torbedor.base.router.IReaderProvider
import com.torbedor.iReader.bookshelf_cartoon.R
import com.torbedor.iReader.bookshelfcartoon.provider.BookShelfProvider
import com.torbedor.iReader.mine.fragment.TestFragment
import com.torbedor.router.api.ActivityContainer
import com.torbedor.router.api.Router
import com.torbedor.stub.detail.BookDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RouterTest {
    @Before
    fun start() = Host.start()

    @Test
    fun fragmentRouteOpensActivityContainerWithItsExtras() {
        Router.getInstance().build(TestFragment.path.replace("plugin://", "/plugin/"))
            .withString("from", "mine").withInt("requestType", 17).withBoolean("isPortrait", false)
            .navigation(null)
        val activity = Host.openStarted() as FragmentActivity
        assertTrue(activity is ActivityContainer)
        // The container receives the fragment route as url and keeps the other extras.
        assertEquals("/plugin/pluginwebdiff_mine_shortstory/TestFragment", activity.intent.getStringExtra("url"))
        assertEquals("mine", activity.intent.getStringExtra("from"))
        assertEquals(17, activity.intent.getIntExtra("requestType", -1))
        // isPortrait set to false makes the container request landscape.
        assertEquals(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.requestedOrientation)
        // The container places the fragment in its content_view.
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.content_view) is TestFragment)
    }

    @Test
    fun activityRouteOpensThatActivityWithItsExtras() {
        Router.getInstance().build("/plugin/pluginwebdiff_bookdetail_shortstory/details")
            .withString("compilation_id", "1001").navigation(null)
        val activity = Host.openStarted()
        assertTrue(activity is BookDetailActivity)
        // The activity shows the compilation_id taken from the route extras.
        assertEquals("书籍详情：1001", (activity.window.decorView.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as TextView).text)
    }

    @Test
    fun providerIsFoundThroughItsPluginsMapping() {
        val provider = Router.getInstance().navigation(IBookShelfProvider::class.java, "/plugin/pluginwebdiff_bookshelf_shortstory/bookshelf")
        assertTrue(provider is BookShelfProvider)
        // Main providers resolve both by path alone and by interface plus path.
        assertTrue(Router.getInstance().getProvider("/main/main/MainProviderImpl") is IMainProvider)
        assertTrue(Router.getInstance().navigation(IMainProvider::class.java, "/main/main/MainProviderImpl") is IMainProvider)
    }

    @Test
    fun activityContainerClosesWhenItsUrlHasNoFragment() {
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), ActivityContainer::class.java)
            .putExtra("url", "/plugin/pluginwebdiff_mine_shortstory/Nothing")
        val activity: Activity = Robolectric.buildActivity(ActivityContainer::class.java, intent).setup().get()
        // A url with no matching fragment, or no url at all, makes the container finish at once.
        assertTrue(activity.isFinishing)
        val withoutUrl = android.content.Intent(RuntimeEnvironment.getApplication(), ActivityContainer::class.java)
        assertTrue(Robolectric.buildActivity(ActivityContainer::class.java, withoutUrl).setup().get().isFinishing)
    }

    @Test
    fun unknownRouteShowsAToastAndStartsNothing() {
        // An unknown plugin path and a path with no plugin segment fail the same way.
        for (path in listOf("/plugin/pluginwebdiff_nothing/Page", "/Page")) {
            ShadowToast.reset()
            Router.getInstance().build(path).navigation(null)
            // Nothing is started, and the toast is the only sign of the failure.
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("There's no route matched!"))
        }
    }

    @Test
    fun aPluginMappingThatLoadsOnlyAfterTheInitCallbackIsFound() {
        var pluginReady = false
        // Refuses any class whose name contains TorbedorRouterMapping until pluginReady is set,
        // and that happens only when the init callback has run for the bookshelf plugin.
        val loader = object : ClassLoader(javaClass.classLoader) {
            override fun loadClass(name: String): Class<*> =
                if (!pluginReady && name.contains("TorbedorRouterMapping")) throw ClassNotFoundException(name) else super.loadClass(name)
        }
        Router.getInstance().initPlugin(loader) { pluginReady = it == "pluginwebdiff_bookshelf_shortstory" }
        // Finding the provider shows the mapping is loaded once the callback has run.
        assertTrue(Router.getInstance().getProvider("/plugin/pluginwebdiff_bookshelf_shortstory/bookshelf") is BookShelfProvider)
    }

    @Test
    fun unboundClassAndPathMismatchGiveAToastAndNull() {
        // An interface with no class bound at the path gives null and a Class not bind router
        // toast.
        assertNull(Router.getInstance().navigation(IReaderProvider::class.java, "/main/main/Nothing"))
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Class not bind router"))
        // A path that does not match the interface's binding gives null and a Class and Path
        // Mismatch toast.
        assertNull(Router.getInstance().navigation(IMainProvider::class.java, "/main/main/Other"))
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Class and Path Mismatch"))
    }
}
