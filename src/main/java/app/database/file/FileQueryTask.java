/*
 * Runs a prepared Room query against the DAO's database and turns rows of the file table into
 * MyFile objects. Kinds 0 and 1 return every row as a list; any other kind returns only the first
 * row or null. Column positions are looked up by name once per call and then read for each row.
 * The cursor is closed in a finally block on every path. The single-row path also releases the
 * query after its one run, while the list kinds leave it open, so it can be run again by later
 * calls.
 */
package app.database.file;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import com.prilanix.pdfreader.model.MyFile;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;

// kind 0 and 1 read a list of files, any other value reads a single file.
public final class FileQueryTask
implements Callable<Object> {
    /**
     * The dao must expose the database the query runs on; kind selects list or single-row mapping.
     */
    public FileQueryTask(FileDao dao, final RoomSQLiteQuery query, int kind) {
        super();
        this.kind = kind;
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
            case 1: {
                // The null second argument means the query runs without a cancellation signal.
                final Cursor cursor = dao.database.query(query, null);
                final ArrayList<MyFile> list;
                try {
                    // getColumnIndexOrThrow throws when a column is missing, so a query that
                    // selects fewer columns fails here instead of yielding half-filled objects.
                    final int path = CursorUtil.getColumnIndexOrThrow(cursor, "path");
                    final int time = CursorUtil.getColumnIndexOrThrow(cursor, "time");
                    final int fileSize = CursorUtil.getColumnIndexOrThrow(cursor, "fileSize");
                    final int name = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    final int favorite = CursorUtil.getColumnIndexOrThrow(cursor, "favorite");
                    // Presized to the row count; a query with no rows returns an empty list, never
                    // null.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final String filePath = cursor.isNull(path) ? null : cursor.getString(path);
                        final long fileTime = cursor.getLong(time);
                        final String size = cursor.isNull(fileSize) ? null : cursor.getString(fileSize);
                        final String fileName = cursor.isNull(name) ? null : cursor.getString(name);
                        // Any nonzero stored value counts as favorite, e.g. 1 gives true and 0
                        // gives false.
                        final boolean isFavorite = cursor.getInt(favorite) != 0;
                        list.add(new MyFile(filePath, fileTime, size, fileName, isFavorite));
                    }
                } finally {
                    cursor.close();
                }
                return list;
            }
            default: {
                final FileDao fileDao = dao;
                final RoomDatabase database = fileDao.database;
                final RoomSQLiteQuery roomQuery = this.query;
                final Cursor cursor = database.query(roomQuery, null);
                try {
                    final int path = CursorUtil.getColumnIndexOrThrow(cursor, "path");
                    final int time = CursorUtil.getColumnIndexOrThrow(cursor, "time");
                    final int fileSize = CursorUtil.getColumnIndexOrThrow(cursor, "fileSize");
                    final int name = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    final int favorite = CursorUtil.getColumnIndexOrThrow(cursor, "favorite");
                    MyFile result;
                    // moveToFirst is false when there are no rows, giving null; any rows after the
                    // first are ignored.
                    if (cursor.moveToFirst()) {
                        final String filePath = cursor.isNull(path) ? null : cursor.getString(path);
                        final long fileTime = cursor.getLong(time);
                        String size = cursor.isNull(fileSize) ? null : cursor.getString(fileSize);
                        result = new MyFile(
                                filePath,
                                fileTime,
                                size,
                                cursor.isNull(name) ? null : cursor.getString(name),
                                cursor.getInt(favorite) != 0
                        );
                    } else {
                        result = null;
                    }
                    return result;
                } finally {
                    cursor.close();
                    // The query is released after the cursor is closed, so this task cannot be
                    // called a second time.
                    roomQuery.release();
                }
            }
        }
    }

    // The list queries keep their query alive and release it only here.
    @Override
    public void finalize() throws Throwable {
        switch (kind) {
            case 0:
            case 1:
                query.release();
                return;
            // Other kinds already released their query in call, so they only defer to the
            // superclass finalizer.
            default:
                super.finalize();
                return;
        }
    }



    /**
     * 0 or 1 selects the list mapping; any other value selects the single-row mapping, in both
     * call and finalize.
     */
    public final int kind;
    public final FileDao dao;
    public final RoomSQLiteQuery query;
}
