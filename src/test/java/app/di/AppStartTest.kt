/*
 * Runs under the app's real AppClass (there is no @Config override), and resolves objects through
 * the Koin context that KoinContextHandler returns. The tests check three things: that each listed
 * definition builds an instance of its class and MediaRepository comes back as one shared object;
 * that ImagesViewModel publishes the one image written to shared storage; and that Remote Config
 * answers from its defaults. setUp clears the static HomeDatabase and MediaRepository instances
 * before each test.
 */
package app.di

import android.os.Looper
import app.audios.AudiosViewModel
import app.billing.BillingRepository
import app.billing.ui.BillingViewModel
import app.diskmap.DiskMapViewModel
import app.documents.DocumentsViewModel
import app.mediarepo.MediaRepository
import app.state.MainViewModel
import app.ui.AppsViewModel
import app.zip.ZippedViewModel
import com.file.explorer.file.manager.androidapp.app.AppClass
import com.file.explorer.file.manager.androidapp.roomDb.HomeDatabase
import com.file.explorer.file.manager.androidapp.ui.base.BaseViewModel
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.KoinReset
import testing.SharedStorage
import viewmodel.images.ImagesViewModel
import viewmodel.videos.VideosViewModel

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @get:Rule
    val koinReset = KoinReset()

    @Before
    fun setUp() {
        HomeDatabase.instance = null
        MediaRepository.instance = null
    }

    @Test
    fun everyDefinitionOfTheModuleResolves() {
        // The Koin lookups below need the app's own start-up, so the runner must have built
        // AppClass.
        assertTrue(RuntimeEnvironment.getApplication() is AppClass)
        val koin = KoinContextHandler.get()
        // Two lookups return the very same object, so MediaRepository is held as one instance.
        assertSame(koin.get<MediaRepository>(), koin.get<MediaRepository>())
        // Only resolved; the test fails if building it throws.
        koin.get<BillingRepository>()
        // Looked up by class, with no qualifier and no parameters; isInstance checks that each
        // resolved object has the requested type.
        listOf(
            BillingViewModel::class, MainViewModel::class, BaseViewModel::class, VideosViewModel::class,
            ImagesViewModel::class, AudiosViewModel::class, DocumentsViewModel::class, ZippedViewModel::class,
            AppsViewModel::class, DiskMapViewModel::class, app.apks.ApksViewModel::class,
            app.ui.recentfavorites.MediaViewModel::class
        ).forEach { assertTrue(it.isInstance(koin.get<Any>(it, null, null))) }
    }

    @Test
    fun imagesViewModelPublishesTheImagesInSharedStorage() {
        SharedStorage.register()
        SharedStorage.writeOneOfEach()
        val viewModel = KoinContextHandler.get().get<ImagesViewModel>()
        viewModel.loadImages()
        // loadImages posts its result back to the main thread, so the loop idles the main looper
        // every 10 ms for up to 5 s until a value arrives.
        val deadline = System.currentTimeMillis() + 5000
        while (viewModel.images.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Of the files written, only the one image is listed; if nothing arrived before the
        // deadline, the !! throws and fails the test.
        assertEquals(listOf("photo.jpg"), viewModel.images.value!!.map { it.name })
    }

    @Test
    fun remoteConfigValuesComeFromTheDefaultsXml() {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // The default is read back as the string "true".
        assertEquals("true", remoteConfig.getString("MainScreenNative"))
        // The source is the defaults, so no fetched value has replaced them.
        assertEquals(FirebaseRemoteConfig.VALUE_SOURCE_DEFAULT, remoteConfig.getValue("SplashNative").source)
        // Runs the tasks still queued on the main looper before the test ends.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
