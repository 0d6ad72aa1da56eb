/*
 * Shows a storage map: a weighted row whose segment widths are proportional to byte counts, a
 * used-of-total summary, the system partition's used space, file counts per media type and the
 * space taken by apps. onCreateView registers LiveData observers on the view models, and
 * onViewCreated then starts their loads, so each result is written into its text view when it
 * arrives. The app-size figure needs usage access: without it the activity shows its permission
 * screen, and packageStatsPermission later either reloads the figure or turns the two app views
 * into links to that screen.
 */
package com.file.explorer.file.manager.androidapp.ui.fragments.diskMapFragment

import android.os.Bundle
import android.os.Environment
import android.os.StatFs
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.ads.nativead.loadShimmerAd
import app.audios.AudiosViewModel
import app.binding.FragmentDiskMapBinding
import app.diskmap.DiskMapViewModel
import app.documents.DocumentsViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.util.ToastUtils
import com.file.explorer.file.manager.androidapp.R
import com.file.explorer.file.manager.androidapp.ui.base.BaseFragment
import app.apks.ApksViewModel
import app.utils.getAvailableStorageBytes as availableStorageBytes
import app.utils.getTotalStorageBytes as totalStorageBytes
import viewmodel.images.ImagesViewModel
import viewmodel.videos.VideosViewModel

class DiskMapFragment : BaseFragment() {

    /**
     * Used bytes of the system partition as last measured in onViewCreated, which also passes it
     * to diskMapViewModel.updateUsedBytes.
     */
    private var totalUsedBytes: Long = 0L
    private var refreshCount = 0
    /**
     * Inflated once per fragment instance and kept, so a view made again after the back stack
     * reuses the same view tree, with the text and weights it already had.
     */
    private val binding by lazy { FragmentDiskMapBinding.inflate(layoutInflater) }
    /**
     * Lazy without locking, since these view models are only reached from fragment callbacks and
     * observers on the main thread; each is resolved through Koin on first access.
     */
    private val diskMapViewModel by lazy(mode = LazyThreadSafetyMode.NONE) {
        getViewModel(DiskMapViewModel::class, null, null)
    }
    private val imagesViewModel by lazy(mode = LazyThreadSafetyMode.NONE) {
        getViewModel(ImagesViewModel::class, null, null)
    }
    private val videosViewModel by lazy(mode = LazyThreadSafetyMode.NONE) {
        getViewModel(VideosViewModel::class, null, null)
    }
    private val audiosViewModel by lazy(mode = LazyThreadSafetyMode.NONE) {
        getViewModel(AudiosViewModel::class, null, null)
    }
    private val documentsViewModel by lazy(mode = LazyThreadSafetyMode.NONE) {
        getViewModel(DocumentsViewModel::class, null, null)
    }
    private val apksViewModel by lazy(mode = LazyThreadSafetyMode.NONE) {
        getViewModel(ApksViewModel::class, null, null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Registered ahead of the loads started in onViewCreated; being tied to
        // viewLifecycleOwner, the observers are removed when the view is destroyed and added again
        // for each new view.
        setupObservers()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With usage access, the capacity load feeds the appsCapacity observer; without it, the
        // permission screen opens and the app-size figure is not set here.
        if (ToastUtils.isUsageAccessGranted(requireContext())) {
            diskMapViewModel.loadAppsCapacity()
        } else {
            mainActivity.showPermissionScreen()
        }

        // Used space is the difference of these two, e.g. 64 GB total and 20 GB available give 44
        // GB of 64 GB in countView.
        val totalStorageSize = totalStorageBytes()
        val availableStorage = availableStorageBytes()

        // The row's weights are raw byte counts, so weightSum is the device's total storage in
        // bytes, the data partition and the system partition; each segment's share is its byte
        // count over this total. For example, 28 GB of data and a 4 GB system partition, all of it
        // used, give the system segment one eighth of the width.
        binding.linearLayout.weightSum = (totalStorageSize + StatFs(Environment.getRootDirectory().absolutePath).totalBytes).toFloat()
        // Each load publishes a list whose size setupObservers writes out: images to pathView,
        // videos to extraView, audios to sizeView, documents to dateView, APKs to titleView.
        imagesViewModel.loadImages()
        videosViewModel.loadVideos()
        audiosViewModel.loadAudios()
        documentsViewModel.loadDocuments()
        apksViewModel.loadMedia()

        binding.countView.text = getString(R.string.format_storage,
            ToastUtils.formatSize((totalStorageSize - availableStorage).toString()),
            ToastUtils.formatSize(totalStorageSize.toString()))
        refreshCount++

        // Space used by the system partition
        val dataDir = Environment.getRootDirectory()
        val stats = StatFs(dataDir.absolutePath)
        val totalBytes = stats.totalBytes
        val availableBytes = stats.availableBytes
        val usedBytes = totalBytes - availableBytes

        // Set rather than added, so a view made again on this fragment instance (back from the back
        // stack) does not count the system partition's usage twice.
        totalUsedBytes = usedBytes
        diskMapViewModel.updateUsedBytes(totalUsedBytes)

        with(binding) {
            ownerView.text = ToastUtils.formatSize(usedBytes.toString())
            // The weight is the used byte count, on the same byte scale as the row's weightSum, so
            // this segment's width is the system partition's share of all storage.
            viewSystem.layoutParams = viewSystem.applyWeight(usedBytes.toFloat())
        }

        // The native ad is loaded behind a shimmer placeholder only when ToastUtils reports this
        // ad unit enabled; otherwise its card is hidden.
        if (ToastUtils.isAdEnabled(requireContext(), R.string.SettingsAndOtherNative)) {
            requireActivity().loadShimmerAd(R.layout.layout_native_ad_banner, binding.adFrameNativeBanner, getString(R.string.SettingsAndOtherNative),binding.layoutShimmer, binding.cvNativeAdWithOutMedia)
        } else {
            binding.cvNativeAdWithOutMedia.visibility = View.GONE
        }

    }

    /**
     * Sets the weight on the view's existing LinearLayout params and returns them, so assigning
     * the result back to layoutParams lays out the row again; the view's parent must be a
     * LinearLayout or the cast throws.
     */
    private fun View.applyWeight(weight: Float): LinearLayout.LayoutParams {
        return (layoutParams as LinearLayout.LayoutParams).apply {
            this.weight = weight
        }
    }

    private fun setupObservers() {
        with(diskMapViewModel) {
            usedBytes.observe(viewLifecycleOwner) {
            }
            imagesViewModel.images.observe(viewLifecycleOwner) {
                binding.pathView.text = it.size.toString()
            }
            videosViewModel.videos.observe(viewLifecycleOwner) {
                binding.extraView.text = it.size.toString()

            }
            audiosViewModel.audios.observe(viewLifecycleOwner) {
                binding.sizeView.text = it.size.toString()
            }
            documentsViewModel.documents.observe(viewLifecycleOwner) {
                binding.dateView.text = it.size.toString()
            }
            // Arrives as a byte count and is shown formatted, unlike the other observers, which
            // show list sizes.
            appsCapacity.observe(viewLifecycleOwner) {
                binding.subtitleView.text = ToastUtils.formatSize(it.toString())
            }
            apksViewModel.mediaList.observe(viewLifecycleOwner){
                binding.titleView.text = it.size.toString()
            }
        }
    }

    /**
     * Called with the usage-access result. When granted, the two app views stop being clickable
     * and the capacity is reloaded; otherwise both show the permission-required text and become
     * clickable links to the permission screen. Listeners set earlier stay attached but do not
     * fire while the views are not clickable.
     */
    override fun packageStatsPermission(isSafetyPermissionGranted: Boolean) {
        if (isSafetyPermissionGranted) {
            setButtonsEnabled(false)
            diskMapViewModel.loadAppsCapacity()
        } else {
            (requireContext().getString(R.string.permission_required))
                .also {
                    binding.subtitleView.text = it
                    binding.typeView.text = it
                }
            setButtonsEnabled(true)

            with(binding) {
                subtitleView.setOnClickListener {
                    mainActivity.showPermissionScreen()
                }
                typeView.setOnClickListener {
                    mainActivity.showPermissionScreen()
                }
            }
        }
    }

    /**
     * Switches focus and clicks together on typeView and subtitleView, the two views that act as
     * permission links.
     */
    private fun setButtonsEnabled(enabled: Boolean) {
        with(binding) {
            typeView.isFocusable = enabled
            typeView.isClickable = enabled
            subtitleView.isFocusable = enabled
            subtitleView.isClickable = enabled
        }
    }


    companion object {
        const val DEFAULT_INDEX = 0
    }

}
