/*
 * Reads and writes the file table through Room, building each query statement here and passing it
 * with a kind number to FileQueryTask or FileWriteTask, which do the cursor work. The two list
 * queries return Flows that Room reruns when my_file_table changes. Single reads and writes are
 * suspend calls run by CoroutinesRoom, with writes flagged as transactional.
 */
package app.database.file

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.database.adapter.InsertAdapter
import com.prilanix.pdfreader.database.FileDatabase
import com.prilanix.pdfreader.model.MyFile
import kotlinx.coroutines.flow.Flow

/**
 * The file table's DAO, written in the shape FileQueryTask and FileWriteTask read: query kinds 0
 * (recent), 1 (favourites) and 2 (one file); write kinds 0 (insert) and 1 (update).
 */
class FileDao(@JvmField val database: FileDatabase) {

    @JvmField
    val insertAdapter = InsertAdapter(database)

    @JvmField
    val updateAdapter = DeleteUpdateAdapter(database, 1)

    @JvmField
    val deleteAdapter = DeleteUpdateAdapter(database, 0)

    // Newest first; the name matches when it contains the query.
    fun getRecentFiles(query: String?): Flow<List<MyFile>> =
        files("SELECT * FROM my_file_table WHERE name LIKE '%' || ? || '%' ORDER BY time DESC", query, 0)

    fun getFavoritesFiles(query: String?): Flow<List<MyFile>> =
        files("SELECT * FROM my_file_table WHERE favorite = 1 AND name LIKE '%' || ? || '%' ORDER BY time DESC", query, 1)

    suspend fun getFile(path: String): MyFile? {
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM my_file_table WHERE path = ?", 1)
        statement.bindString(1, path)
        // The result is cast to a nullable MyFile, so a null from the task passes through as "no
        // such path".
        return CoroutinesRoom.execute(database, false, FileQueryTask(this, statement, 2)) as MyFile?
    }

    suspend fun insert(file: MyFile) {
        CoroutinesRoom.execute(database, true, FileWriteTask(this, file, 0))
    }

    suspend fun update(file: MyFile) {
        CoroutinesRoom.execute(database, true, FileWriteTask(this, file, 1))
    }

    suspend fun delete(files: List<MyFile>) {
        CoroutinesRoom.execute(database, true) {
            database.beginTransaction()
            try {
                deleteAdapter.handleMultiple(files)
                // Marked successful only after every row is handled; if handleMultiple throws,
                // endTransaction rolls the whole batch back, so no row of the list is deleted.
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        }
    }

    private fun files(sql: String, query: String?, kind: Int): Flow<List<MyFile>> {
        val statement = RoomSQLiteQuery.acquire(sql, 1)
        // A null query binds SQL NULL, and '%' || NULL || '%' is NULL, so LIKE matches no row
        // rather than every row; a query of "inv" becomes '%inv%'.
        if (query == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, query)
        }
        // The table name tells Room which table's changes make the flow run the query again.
        @Suppress("UNCHECKED_CAST")
        return CoroutinesRoom.createFlow(
            database, false, arrayOf("my_file_table"), FileQueryTask(this, statement, kind)
        ) as Flow<List<MyFile>>
    }
}
