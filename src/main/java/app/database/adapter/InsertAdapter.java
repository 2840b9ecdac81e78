/*
 * Gives Room the SQL and the column bindings for adding one MyFile row to my_file_table.
 */
package app.database.adapter;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.prilanix.pdfreader.model.MyFile;

// Inserts a file row; a row with the same path aborts the insert.
public final class InsertAdapter extends EntityInsertionAdapter<MyFile> {

    public InsertAdapter(final RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR ABORT INTO `my_file_table` (`path`,`time`,`fileSize`,`name`,`favorite`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, MyFile file) {
        // Placeholder indexes start at 1 and follow the column order written in createQuery.
        stmt.bindString(1, file.getPath());
        stmt.bindLong(2, file.getTime());
        stmt.bindString(3, file.getFileSize());
        stmt.bindString(4, file.getName());
        // SQLite has no boolean type, so favorite is stored as 1 or 0.
        stmt.bindLong(5, file.getFavorite() ? 1 : 0);
    }
}
