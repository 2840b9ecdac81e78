package app.pdf.tabs

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.prilanix.pdfreader.databinding.ItemTabBinding

/**
 * One row of the tabs sheet; its context renders the thumbnail that ThumbnailSaver shows.
 */
class ContextHolder(val binding: ItemTabBinding) : RecyclerView.ViewHolder(binding.root) {
    val context: Context
        get() = itemView.context
}
