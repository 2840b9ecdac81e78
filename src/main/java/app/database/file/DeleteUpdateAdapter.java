/*
 * Supplies Room with the SQL text and parameter binding for deleting or updating rows of the file
 * table and the tab table. createQuery picks the statement and bind fills its placeholders from
 * the entity passed in. Both switch on the same kind, so the number and order of bind calls must
 * match the string createQuery returns. Each statement matches rows by path.
 */
package app.database.file;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.prilanix.pdfreader.model.MyFile;
import com.prilanix.pdfreader.model.TabEntry;

// kind: 0 deletes a file, 1 updates a file, 2 deletes a tab, other values update a tab.
public final class DeleteUpdateAdapter
extends EntityDeletionOrUpdateAdapter {
    /**
     * Fixed at construction, so one instance always issues the same statement; cases 0 and 1 cast
     * the value to MyFile and the rest to TabEntry, so passing the other type throws
     * ClassCastException.
     */
    public final int kind;

    public DeleteUpdateAdapter(final RoomDatabase database, final int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (kind) {
            case 0:
                return "DELETE FROM `my_file_table` WHERE `path` = ?";
            case 1:
                // UPDATE OR ABORT makes SQLite abort the statement and undo its changes on a
                // constraint conflict; the six placeholders are the five SET columns followed by
                // the WHERE path.
                return "UPDATE OR ABORT `my_file_table` SET `path` = ?,`time` = ?,`fileSize` = ?,`name` = ?,`favorite` = ? WHERE `path` = ?";
            case 2:
                return "DELETE FROM `tab_table` WHERE `path` = ?";
            default:
                // Nine placeholders: eight SET columns in the order bind fills them, then the
                // WHERE path.
                return "UPDATE OR ABORT `tab_table` SET `path` = ?,`time` = ?,`totalPages` = ?,`fileSize` = ?,`name` = ?,`pageNumber` = ?,`pdfPassword` = ?,`isPasswordProtected` = ? WHERE `path` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, Object value) {
        switch (kind) {
            case 0: {
                final MyFile file = (MyFile) value;
                // Nullable text columns are bound explicitly as NULL instead of passing null to
                // bindString.
                if (file.getPath() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, file.getPath());
                }
                return;
            }
            case 1: {
                final MyFile file = (MyFile) value;
                if (file.getPath() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, file.getPath());
                }
                stmt.bindLong(2, file.getTime());
                if (file.getFileSize() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, file.getFileSize());
                }
                if (file.getName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, file.getName());
                }
                // Booleans are stored as integers, so favorite true binds 1 and false binds 0.
                stmt.bindLong(5, file.getFavorite() ? 1 : 0);
                // Path is bound twice, as the new value and as the WHERE key, so only a row whose
                // stored path equals the object's path is rewritten; with a null path, WHERE path
                // = NULL is never true in SQL and no row changes.
                if (file.getPath() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, file.getPath());
                }
                return;
            }
            case 2: {
                final TabEntry entry = (TabEntry) value;
                if (entry.getPath() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, entry.getPath());
                }
                return;
            }
            default: {
                final TabEntry entry = (TabEntry) value;
                if (entry.getPath() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, entry.getPath());
                }
                stmt.bindLong(2, entry.getTime());
                stmt.bindLong(3, entry.getTotalPages());
                if (entry.getFileSize() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, entry.getFileSize());
                }
                if (entry.getName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, entry.getName());
                }
                stmt.bindLong(6, entry.getPageNumber());
                if (entry.getPdfPassword() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, entry.getPdfPassword());
                }
                // isPasswordProtected is stored as 1 or 0, like favorite in the file update.
                stmt.bindLong(8, entry.isPasswordProtected() ? 1 : 0);
                // Same double binding of path as the file update: the ninth placeholder is the
                // WHERE key.
                if (entry.getPath() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, entry.getPath());
                }
                return;
            }
        }
    }
}
