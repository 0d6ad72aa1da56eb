/*
 * Checks that every layout named in the map inflates through DataBindingUtil into exactly the
 * expected generated binding class, and that every View or nested binding field on it is set. Each
 * layout id is found by reflection on R.layout. The test then walks the binding's class chain up
 * to ViewDataBinding and reads every declared field of a View or binding type. Last, it runs
 * executePendingBindings, so the binding expressions are evaluated against the inflated views.
 */
package app.binding

import android.os.Environment
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.file.explorer.file.manager.androidapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowStatFs
import testing.KoinReset

@RunWith(RobolectricTestRunner::class)
class LayoutBindingTest {
    @get:Rule
    val koinReset = KoinReset()

    /**
     * Key is the layout's resource name as it appears in R.layout; value is the exact class the
     * inflated binding must have. Classes are compared by equality, not by subtype, so a base
     * class where an Impl class is expected fails.
     */
    private val bindings = mapOf(
        "activity_boost_up" to ActivityBoostUpBindingImpl::class, "activity_image_video_viewer" to ActivityImageVideoViewerBinding::class,
        "activity_main" to MainActivityBinding::class, "activity_permission" to ActivityPermissionBindingImpl::class,
        "activity_recent_favorites" to ActivityRecentFavoritesBinding::class, "activity_splash" to ActivitySplashBindingImpl::class,
        "bottom_sheet_in_app_purchase" to BottomSheetInAppPurchaseBinding::class, "bottom_sheet_rate_us" to BottomSheetRateUsBinding::class,
        "bottom_sheet_select_actions" to BottomSheetSelectActionsBinding::class, "container_native_media_ad" to ContainerNativeMediaAdBindingImpl::class,
        "dialog_action" to ActionDialogBindingImpl::class, "fragment_apks" to FragmentApksBinding::class,
        "fragment_apps" to FragmentAppsBinding::class, "fragment_audios" to FragmentAudiosBinding::class,
        "fragment_disk_map" to FragmentDiskMapBindingImpl::class, "fragment_documents" to FragmentDocumentsBinding::class,
        "fragment_home" to FragmentHomeBindingImpl::class, "fragment_images" to FragmentImagesBinding::class,
        "fragment_pc_access" to FragmentPcAccessBindingImpl::class, "fragment_settings" to SettingsBinding::class,
        "fragment_videos" to FragmentVideosBinding::class, "fragment_zipped" to FragmentZippedBindingImpl::class,
        "item_files" to ItemFilesBindingImpl::class, "item_home_menu" to MainItemBinding::class,
        "item_loader" to LoaderBinding::class, "item_media" to ItemMediaBindingImpl::class,
        "item_recent_media" to ItemRecentMediaBindingImpl::class, "layout_bottom_options_menu" to BottomBarBindingImpl::class,
        "layout_native_ad_banner" to LayoutNativeAdBannerBindingImpl::class, "layout_native_ad_media" to NativeAdMediaBindingImpl::class,
        "layout_native_banner_viewer" to LayoutNativeBannerViewerBindingImpl::class, "toolbar_home" to ToolbarHomeBinding::class,
        "toolbar_others" to ToolbarOthersBinding::class
    )

    @Test
    fun everyMappedLayoutInflatesIntoItsBindingWithItsViews() {
        // An activity's inflater, as the main layout hosts the navigation fragment (Home, which
        // reads the storage figures).
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100, 50, 50)
        // setup() takes the activity through create, start and resume, so layouts inflate with a
        // live activity context.
        val inflater = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().layoutInflater
        for ((name, bindingClass) in bindings) {
            // A static field, hence getInt(null); a renamed layout throws NoSuchFieldException
            // here and fails the test.
            val layout = R.layout::class.java.getField(name).getInt(null)
            // No parent and no attach, so each layout is inflated on its own.
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layout, null, false)
            // The layout name is the message, so a failure names the layout that broke.
            assertEquals(name, bindingClass.java, binding.javaClass)
            // Starts at the concrete generated class; fields declared on its base classes are
            // reached by the walk below.
            var type: Class<*> = binding.javaClass
            // Stops before ViewDataBinding, so the library's own internal fields are never
            // checked.
            while (type != ViewDataBinding::class.java) {
                for (field in type.declaredFields) {
                    // Covers plain views and nested bindings alike; fields of other types are not
                    // checked.
                    if (View::class.java.isAssignableFrom(field.type) || ViewDataBinding::class.java.isAssignableFrom(field.type)) {
                        // Generated fields may be non-public, so access is opened before reading.
                        field.isAccessible = true
                        assertNotNull("$name: ${field.name}", field.get(binding))
                    }
                }
                // Moves up one class, e.g. from an Impl class to the base binding that declares
                // the view fields.
                type = type.superclass
            }
            // Any binding expression that throws on the freshly inflated views fails the test
            // here.
            binding.executePendingBindings()
        }
    }
}
