/*
 * Displays a list of installed apps in a RecyclerView, showing each app's icon, name, size and
 * version, and passes taps on a row or on its more button to clickAction. The complete list is
 * kept in appsList, apart from the list that ListAdapter displays. Filtering searches that
 * complete list and submits the matches for display, so setAppsList must be called before
 * searching can find anything.
 */
package com.file.explorer.file.manager.androidapp.adapters

import android.os.SystemClock
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.annotation.Keep
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.file.explorer.file.manager.androidapp.R
import com.file.explorer.file.manager.androidapp.models.AppsModel
import app.binding.ItemFilesBinding
import com.bumptech.glide.signature.ObjectKey
import app.util.ToastUtils
import java.util.Locale

@Keep
class AppsAdapter(
    val clickAction: (AppsModel, Boolean) -> Unit,
    val searchAction: (Boolean) -> Unit
) : ListAdapter<AppsModel, AppsAdapter.AppViewHolder>(AppsDiffCallback()), Filterable {

    /**
     * Complete unfiltered list that every filter pass searches; the displayed list is whatever was
     * last submitted.
     */
    private var appsList: List<AppsModel> = ArrayList()
    /**
     * Time of the last accepted click, in elapsedRealtime milliseconds.
     */
    private var mLastClickTime: Long = 0

    init {
        // Stable ids come from getItemId, which uses uid, so each uid must be unique in the list.
        setHasStableIds(true)
    }

    class AppsDiffCallback : DiffUtil.ItemCallback<AppsModel>() {
        override fun areItemsTheSame(oldItem: AppsModel, newItem: AppsModel): Boolean {
            // The uid identifies the item; areContentsTheSame then compares with equals to decide
            // whether the row is bound again.
            return oldItem.uid == newItem.uid
        }

        override fun areContentsTheSame(oldItem: AppsModel, newItem: AppsModel): Boolean {
            return oldItem == newItem
        }
    }

    inner class AppViewHolder(val binding: ItemFilesBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: AppViewHolder, position: Int) {
        val appsModel: AppsModel = getItem(position)
        Glide.with(holder.binding.ivCover.context)
            .load(appsModel.appIcon)
            .error(R.drawable.ic_apps)
            .signature(ObjectKey(appsModel.uid))
            .into(holder.binding.ivCover)
        holder.binding.tvName.text = appsModel.appName
        holder.binding.tvDetails.text =
            holder.binding.root.context.getString(
                R.string.format_apps,
                ToastUtils.formatSize(appsModel.appSize.toString()),
                appsModel.appVersion
            )

        holder.binding.layoutItem.setOnClickListener {
            // false marks a tap on the whole row; the more icon below passes true.
            clickAction.invoke(appsModel, false)
        }

        holder.binding.ivMore.setOnClickListener {
            clickAction.invoke(appsModel, true)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppsAdapter.AppViewHolder {
        val from = LayoutInflater.from(parent.context)
        val inflate =
            DataBindingUtil.inflate<ViewDataBinding>(from, R.layout.item_files, parent, false)
        return AppViewHolder(inflate as ItemFilesBinding)
    }

    fun validateClick(): Boolean {
        // Rejects a click within 1000 ms of the last accepted one without moving that time
        // forward, e.g. clicks at 1000, 1600 and 2100 ms give true, false, true.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return false
        }
        mLastClickTime = SystemClock.elapsedRealtime()
        return true
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence?): FilterResults {
                val filteredlist: List<AppsModel>
                val search = charSequence.toString()
                // An empty query shows the complete list again.
                filteredlist = if (search.isEmpty()) {
                    getAppsList()
                } else {
                    val resultList = arrayListOf<AppsModel>()
                    for (data in getAppsList()) {
                        // Case-insensitive substring match under a fixed US locale, so lowercasing
                        // does not change with the device language; "map" matches "Maps".
                        if (data.appName.lowercase(Locale("en", "US"))
                                .contains(search.lowercase(Locale("en", "US")))
                        ) {
                            resultList.add(data)
                        }
                    }
                    resultList
                }
                return FilterResults().apply {
                    this.values = filteredlist
                }
            }

            override fun publishResults(
                charSequence: CharSequence?,
                filterResults: FilterResults?
            ) {
                val appsFilteredList = filterResults?.values as List<AppsModel>
                submitList(appsFilteredList)
                // Passes true when no app matched, so the caller can show an empty state.
                searchAction.invoke(appsFilteredList.isEmpty())
            }
        }
    }

    override fun getItemId(position: Int) = getItem(position).uid.toLong()

    fun setAppsList(Apps: List<AppsModel>) {
        this.appsList = Apps
    }

    fun getAppsList(): List<AppsModel> {
        return appsList
    }
}
