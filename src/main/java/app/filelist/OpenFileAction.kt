/*
 * Navigation directions that carry one TabEntry to the reader screen. getArguments packs it under
 * the key myFile, and getActionId names the navigation action to run.
 */
package app.filelist

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.prilanix.pdfreader.R
import com.prilanix.pdfreader.model.TabEntry
import java.io.Serializable

data class OpenFileAction(val myFile: TabEntry) : NavDirections {

    // NavDirections of navigation 2.3 is a Java interface: its members are overridden as functions.
    override fun getArguments(): Bundle {
            val result = Bundle()
            // The check is on the declared class, so the same branch is taken for every instance.
            // A TabEntry that is neither Parcelable nor Serializable makes getArguments throw.
            if (Parcelable::class.java.isAssignableFrom(TabEntry::class.java)) {
                result.putParcelable("myFile", myFile as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(TabEntry::class.java)) {
                result.putSerializable("myFile", myFile as Serializable)
            } else {
                throw UnsupportedOperationException(
                    TabEntry::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }

    override fun getActionId(): Int {
            return R.id.action_mainFragment_to_readerFragment
        }

    override fun toString(): String {
        return "ActionMainFragmentToParentFragmentHybrid(myFile=$myFile)"
    }
}
