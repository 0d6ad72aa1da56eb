/*
 * Shared base for the app's screens: on creation it registers itself as the host activity's
 * toolbar, bottom bar and back-press listener, and gives empty defaults for their callbacks so
 * subclasses override only what they use. It holds one reference each for a loader dialog, an
 * action dialog and an action sheet. Each show call replaces the held one, and each hide or
 * dismiss call acts on the latest. Ad helpers show the loader, start an interstitial load, and let
 * handleLoader close the loader when the load ends. Share and open helpers build intents from
 * Media URIs and turn launch failures into toasts.
 */
package com.file.explorer.file.manager.androidapp.ui.base

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.os.TransactionTooLargeException
import android.text.Editable
import android.text.TextWatcher
import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import app.ads.nativead.loadInterstitialAd
import app.ads.nativead.showInterstitialAdOrElse
import com.file.explorer.file.manager.androidapp.R
import com.file.explorer.file.manager.androidapp.listeners.ActionDialogListener
import com.file.explorer.file.manager.androidapp.listeners.BottomBarNavigation
import com.file.explorer.file.manager.androidapp.listeners.SelectActionsListener
import com.file.explorer.file.manager.androidapp.listeners.ToolBarNavigation
import com.file.explorer.file.manager.androidapp.models.Action
import com.file.explorer.file.manager.androidapp.models.Media
import com.file.explorer.file.manager.androidapp.ui.main.MainActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import dialog.ActionDialogFragment
import app.util.ToastUtils
import loader.LoaderDialog
import app.state.MainViewModel
import app.util.ActionSheetUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

@Keep
open class BaseFragment : Fragment(), MainActivity.OnBackPressedListener, ToolBarNavigation, BottomBarNavigation,
	SelectActionsListener, ActionDialogListener {
	val baseViewModel: BaseViewModel by viewModel()

	/**
	 * The cast requires a MainActivity host; onCreate first resolves it, and the fragment is
	 * attached by then.
	 */
	val mainActivity by lazy { activity as MainActivity }

	val mainViewModel: MainViewModel by lazy { mainActivity.mainViewModel }

	/**
	 * Time in elapsedRealtime milliseconds of the last click that validateClick accepted.
	 */
	private var mLastClickTime = 0L
	var newFileName = ""
	var isDelete = false
	var isLoading = false
	/**
	 * Counts clicks passed straight through by loadClickInterstitialAd; it is reset to 0 on every
	 * onCreate and after each ad attempt.
	 */
	private var adCounter = 0

	var currentList: MutableList<Media> = mutableListOf()

	private var loadingDialog: LoaderDialog? = null
	private var actionDialog: ActionDialogFragment? = null
	private var actionSheet: BottomSheetDialog? = null
	private var searchWatcher: TextWatcher? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// These slots hold one listener each, so the most recently created fragment receives
		// toolbar, bottom bar and back-press events.
		mainActivity.mBinding.toolbar.setNavigation(this)
		mainActivity.mBinding.bottomBar.setNavigation(this)
		mainActivity.backPressListener = this
		adCounter = 0
	}

	// region UI
	fun showActionSheet(type: Int, action: Action) {
		// The sheet is kept so that dismissSheet can close it later; this fragment receives its
		// action clicks.
		actionSheet = ActionSheetUtils.createSelectActionsSheet(
			requireContext(),
			type,
			action,
			layoutInflater,
			requireActivity().findViewById(android.R.id.content),
			this
		).apply { dismissWithAnimation = true }
	}

	/**
	 * Only the watcher from the latest call is held, so it is the one onDestroyView removes.
	 */
	fun setSearchWatcher(searchAction: (cs: CharSequence) -> Unit) {
		val binding = mainActivity.mBinding
		searchWatcher =
			object : TextWatcher {
				override fun afterTextChanged(s: Editable?) { }
				override fun beforeTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
				override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
					// Called on every edit with the full current text of the search field, not
					// only the changed part.
					searchAction(s!!)
				}
			}
		binding.toolbar.edtSearch.addTextChangedListener(searchWatcher)
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// The toolbar outlives this screen's view: the search watcher set for the view goes with it.
		mainActivity.mBinding.toolbar.edtSearch.removeTextChangedListener(searchWatcher)
	}

	fun showActionDialog(type: Int, action: Action, isValid: Boolean) {
		// This fragment is the dialog's listener, so its result arrives through onClickCancel or
		// onClickDeleteRename.
		actionDialog = ActionDialogFragment(type, action, isValid, this).apply { show(this@BaseFragment.childFragmentManager, "ActionDialog") }
	}

	fun showLoader() {
		// No loader is shown while the activity is finishing or destroyed, or while this fragment
		// is not visible.
		if (!requireActivity().isDestroyed && !requireActivity().isFinishing && isVisible) {
			// A held loader goes first (even one whose add is pending), so hideLoader leaves none behind.
			loadingDialog?.dismiss()
			// This fragment's manager: inside apply a bare childFragmentManager is the dialog's own.
			loadingDialog = LoaderDialog("").apply { show(this@BaseFragment.childFragmentManager, "LoaderDialog") }
		}
	}

	/**
	 * Used only by the click-ad flow, to show a loading message while the ad loads.
	 */
	private fun showLoader(message: String) {
		loadingDialog = LoaderDialog(message).apply { show(this@BaseFragment.childFragmentManager, "LoaderDialog") }
	}

	fun dismissDialog() {
		actionDialog?.dismiss()
	}

	fun dismissSheet() {
		actionSheet?.dismiss()
	}

	fun hideLoader() {
		// Dismiss runs only while the dialog is added to a fragment manager.
		if (loadingDialog?.isAdded == true) {
			loadingDialog?.dismiss()
		}
	}

	private fun handleLoader() {
		// A subclass can set isLoading to keep the loader up through one ad outcome. The flag is
		// cleared after each call, so it lasts for one outcome only.
		if (!isLoading) {
			hideLoader()
		}
		isLoading = false
	}

	override fun onClickAction1(action: Action) {}
	override fun onClickAction2(action: Action) {}
	override fun onClickAction3(action: Action) {}
	override fun onClickAction4(action: Action) {}
	override fun onClickAction5(action: Action) {}
	override fun onClickAction6(action: Action) {}
	// endregion

	// region Ads

	override fun packageStatsPermission(isGranted: Boolean) { }

	// An interstitial is tried only from the second click on; otherwise the callback runs directly
	fun loadClickInterstitialAd(onDone: () -> Unit) {
		// Trace: with the counter at 0, the first click raises it to 1 and runs onDone at once.
		// The second click takes the ad path and resets the counter to 0, and the third click is
		// direct again. With ads enabled, an ad is tried every second click.
		if (adCounter >= 1 && ToastUtils.isAdEnabled(requireContext(), R.string.ClickInterstitial))
		{
			showLoader(getString(R.string.info_loading_ad))
			adCounter = 0
			// Every one of the three outcomes dismisses the loader first and then runs onDone, so the
			// caller's action always proceeds whether the ad fails, is skipped or is shown.
			requireActivity().loadInterstitialAd(getString(R.string.ClickInterstitial), {
				handleLoader()
				onDone.invoke()
			},{
				handleLoader()
				onDone.invoke()
			},{
				handleLoader()
				requireActivity().apply {
					showInterstitialAdOrElse {
						onDone.invoke()
					}
				}
			})
		}
		else {
			adCounter++
			onDone.invoke()
		}
	}
	/**
	 * Unlike the click flow, there is no callback here; the helper only shows and then closes the
	 * loader around a possible ad.
	 */
	fun loadDeleteInterstitialAd() {
		if (ToastUtils.isAdEnabled(requireContext(), R.string.DeleteActionInterstitial))
		{
			showLoader()
			requireActivity().loadInterstitialAd(getString(R.string.DeleteActionInterstitial), {
				handleLoader()
			}, {
				handleLoader()
			}, {
				handleLoader()
				requireActivity().apply {
					showInterstitialAdOrElse { }
				}
			})
		}
		else {
			// When the ad is disabled, this still closes a loader the caller may have shown for
			// the delete, unless isLoading holds it open.
			handleLoader()
		}
	}
	// endregion

	// region Bottom bar

	override fun onBottomClickShare() {}

	override fun onBottomClickFavorite() {}

	override fun onBottomClickDelete() {}

	override fun onBottomClickDetails() {}
	// endregion

	// region Media actions

	fun shareMedia(list: List<Media>, type: Int) {
		val intent: Intent

		// Two or more items use one multi-item intent; the other branch reads list[0], so callers
		// must pass at least one item.
		if (list.size > 1) {
			val uris = arrayListOf<Uri>()
			list.forEach { uris.add(it.uri) }

			intent = Intent().apply {
				action = Intent.ACTION_SEND_MULTIPLE
				putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
				setType(getType(type))
				// The assignment replaces all flags with read access, so receivers can open the
				// shared URIs.
				flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
			}
		} else {
			intent = Intent().apply {
				action = Intent.ACTION_SEND
				putExtra(Intent.EXTRA_STREAM, list[0].uri)
				setType(getType(type))
				flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
			}
		}

		try {
			requireActivity().startActivity(Intent.createChooser(intent, getShareTitle(type)))
		} catch (e: ActivityNotFoundException) {
			ToastUtils.showToast(requireContext(), getString(R.string.warning_no_app_found))
		} catch (e: RuntimeException) {
			// A share with too many URIs can fail as a RuntimeException wrapping
			// TransactionTooLargeException, which is why the cause is checked here.
			if (e.cause is TransactionTooLargeException) {
				ToastUtils.showToast(requireContext(), getString(R.string.error_max_share_reach))
			} else {
				ToastUtils.showToast(requireContext(), e.message.toString())
			}
		} catch (e: TransactionTooLargeException) {
			ToastUtils.showToast(requireContext(), getString(R.string.error_max_share_reach))
		} catch (e: Exception) {
			ToastUtils.showToast(requireContext(), e.message.toString())
		}
	}

	private fun getType(type: Int) = when (type) {
		1 -> {
			"image/*"
		}

		2 -> {
			"video/*"
		}

		3 -> {
			"audio/*"
		}
		else -> {
			"application/*"
		}
	}

	/**
	 * Unlike getType, 4 has its own documents title, and any other unknown value gets the zipped
	 * title.
	 */
	private fun getShareTitle(type: Int) = getString(
		when(type) {
			1 -> {
				R.string.share_images
			}
			2 -> {
				R.string.share_videos
			}
			3 -> {
				R.string.share_audios
			}
			4 -> {
				R.string.share_documents
			}
			else -> {
				R.string.share_zipped
			}
		}
	)

	fun openFileChooser(media: Media) {
		// The label makes action refer to the intent's action property being set.
		val intent = Intent().apply action@ {
			this@action.action = Intent.ACTION_VIEW
			// The MIME type comes from the content resolver and is null when the fragment has no
			// context or the type is unknown.
			setDataAndType(media.uri, context?.contentResolver?.getType(media.uri))
			addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
		}
		// Launched through the fragment, whereas shareMedia starts its chooser through the
		// activity.
		try { startActivity(intent) }
		catch (e: ActivityNotFoundException) {
			context?.let { ToastUtils.showToast(it, getString(R.string.error_no_app_found)) }
		}
		catch (e: Exception) {
			context?.let { ToastUtils.showToast(it, e.toString()) }
		}
	}
	// endregion

	override fun onSearchClick() {}

	override fun onSearchBackClick() {}

	override fun onSelectAllClick(selectAll: Boolean) {}

	override fun onBackPressed() {}

	override fun onClickCancel() {}
	override fun onClickDeleteRename(isDelete: Boolean, action: Action, isValid: Boolean, newName: String) {}

	fun validateClick(): Boolean {
		// Example: a click at 5000 ms is accepted. A click at 5600 is rejected and leaves the
		// stored time unchanged, and a click at 6000 is accepted, because the gap of 1000 is not
		// under the limit.
		return if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
			false
		} else {
			mLastClickTime = SystemClock.elapsedRealtime()
			true
		}
	}
}
