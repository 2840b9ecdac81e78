/*
 * Navigation directions for the action R.id.action_parentFragmentHybrid_to_tabBottomSheetFragment,
 * carrying one tab entry under the "tabEntry" argument key. As a data class, two instances are
 * equal when their entries are equal.
 */
package app.pdf.viewer

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.prilanix.pdfreader.R
import com.prilanix.pdfreader.model.TabEntry
import java.io.Serializable

data class ActionToTabBottomSheet(val tabEntry: TabEntry): NavDirections{
override fun getActionId(): Int =
R.id.action_parentFragmentHybrid_to_tabBottomSheetFragment
override fun getArguments(): Bundle {
val result = Bundle()
// The entry is stored as Parcelable when TabEntry implements it, and as Serializable otherwise. A
// type with neither makes getArguments throw UnsupportedOperationException.
if (Parcelable::class.java.isAssignableFrom(TabEntry::class.java)) { result.putParcelable("tabEntry",
    tabEntry as Parcelable) } else if (Serializable::class.java.isAssignableFrom(TabEntry::class.java)) {
    result.putSerializable("tabEntry", tabEntry as Serializable) } else { throw UnsupportedOperationException(TabEntry::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.") }
return result }
override fun toString(): String = "ActionParentFragmentHybridToTabBottomSheetFragment(tabEntry=$tabEntry)" }
