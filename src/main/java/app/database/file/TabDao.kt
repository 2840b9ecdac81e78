/*
 * Reads and writes the tab table through Room. The DAO owns the insert, delete, update and
 * delete-all statements, while TabEntryWrite and TabListQuery, given a kind number, run them
 * inside transactions. getAll returns a Flow that Room reruns whenever tab_table changes, and the
 * write methods are suspend calls run by CoroutinesRoom with the transaction flag set.
 */
package app.database.file

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import app.pdf.common.TabListQuery
import app.pdf.data.TabEntryWrite
import com.prilanix.pdfreader.database.FileDatabase
import com.prilanix.pdfreader.model.TabEntry
import kotlinx.coroutines.flow.Flow

/**
 * The tab table's DAO, in the shape TabEntryWrite (kinds 0 insert, 1 delete, 2 update) and
 * TabListQuery (kind 0 all tabs, 3 delete all) read.
 */
class TabDao(@JvmField val database: FileDatabase) {

    @JvmField
    val insertAdapter = object : EntityInsertionAdapter<TabEntry>(database) {
        // OR REPLACE means a tab that clashes with an existing row's key overwrites that row
        // instead of failing the insert.
        override fun createQuery() =
            "INSERT OR REPLACE INTO `tab_table` (`path`,`time`,`totalPages`,`fileSize`,`name`,`pageNumber`,`pdfPassword`,`isPasswordProtected`) VALUES (?,?,?,?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: TabEntry) {
            statement.bindString(1, entity.path)
            statement.bindLong(2, entity.time)
            statement.bindLong(3, entity.totalPages.toLong())
            statement.bindString(4, entity.fileSize)
            statement.bindString(5, entity.name)
            statement.bindLong(6, entity.pageNumber.toLong())
            val password = entity.pdfPassword
            // A tab without a password stores SQL NULL, which TabListQuery reads back as null.
            if (password == null) statement.bindNull(7) else statement.bindString(7, password)
            // Booleans are stored as 1 or 0.
            statement.bindLong(8, if (entity.isPasswordProtected) 1 else 0)
        }
    }

    @JvmField
    val deleteAdapter = DeleteUpdateAdapter(database, 2)

    @JvmField
    val updateAdapter = DeleteUpdateAdapter(database, 3)

    @JvmField
    val deleteAllStatement = object : SharedSQLiteStatement(database) {
        // The statement is compiled once and shared; TabListQuery kind 3 acquires it and releases
        // it when done.
        override fun createQuery() = "DELETE FROM `tab_table`"
    }

    /**
     * Kind 0 makes TabListQuery read every tab.
     */
    @Suppress("UNCHECKED_CAST")
    fun getAll(): Flow<List<TabEntry>> =
        CoroutinesRoom.createFlow(database, false, arrayOf("tab_table"), TabListQuery(this, 0)) as Flow<List<TabEntry>>

    suspend fun insert(tab: TabEntry) {
        CoroutinesRoom.execute(database, true, TabEntryWrite(this, tab, 0))
    }

    suspend fun update(tab: TabEntry) {
        // Kind 2 falls to TabEntryWrite's default branch, which runs the update adapter.
        CoroutinesRoom.execute(database, true, TabEntryWrite(this, tab, 2))
    }

    suspend fun delete(tab: TabEntry) {
        CoroutinesRoom.execute(database, true, TabEntryWrite(this, tab, 1))
    }

    suspend fun deleteAll() {
        CoroutinesRoom.execute(database, true, TabListQuery(this, 3))
    }
}
