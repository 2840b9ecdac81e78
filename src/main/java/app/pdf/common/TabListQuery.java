/*
 * Runs the tab table's bulk work for TabDao as a Callable that Room executes. Kind 3 empties the
 * table inside a transaction, and any other kind reads every row into a list of TabEntry. The
 * delete returns Unit and the read returns the list, so the result type is Object.
 */
package app.pdf.common;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.file.TabDao;

import com.prilanix.pdfreader.model.TabEntry;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import kotlin.Unit;

// kind 3 deletes every tab; any other value reads all tabs.
public final class TabListQuery implements Callable<Object> {
    public final TabDao dao;
    public final int kind;

    public TabListQuery(TabDao dao, int kind) {
        this.dao = dao;
        this.kind = kind;
    }

    // Lets Kotlin callers run the query as TabListQuery(...)().
    public final Object invoke() {
        return call();
    }

    @Override
    public final Object call() {
        final RoomDatabase database = dao.database;
        if (kind == 3) {
            // The shared statement is borrowed here and handed back in the finally block, even
            // when the delete throws.
            final SupportSQLiteStatement statement = dao.deleteAllStatement.acquire();
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                // Without this mark, endTransaction would roll the delete back.
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
                dao.deleteAllStatement.release(statement);
            }
            return Unit.INSTANCE;
        }
        // The query takes no arguments, so its bind count is 0; it is released in the finally
        // block.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM `tab_table`", 0);
        final Cursor cursor = database.query(query, null);
        try {
            // Column positions are looked up by name once before the loop, and a missing column
            // throws instead of reading the wrong field.
            final int path = CursorUtil.getColumnIndexOrThrow(cursor, "path");
            final int time = CursorUtil.getColumnIndexOrThrow(cursor, "time");
            final int totalPages = CursorUtil.getColumnIndexOrThrow(cursor, "totalPages");
            final int fileSize = CursorUtil.getColumnIndexOrThrow(cursor, "fileSize");
            final int name = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int pageNumber = CursorUtil.getColumnIndexOrThrow(cursor, "pageNumber");
            final int pdfPassword = CursorUtil.getColumnIndexOrThrow(cursor, "pdfPassword");
            final int isPasswordProtected = CursorUtil.getColumnIndexOrThrow(cursor, "isPasswordProtected");
            // Sized from the row count so the list need not grow while filling; an empty table
            // gives an empty list, never null.
            final ArrayList<TabEntry> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // A NULL password stays null, and isPasswordProtected is true for any nonzero
                // stored value.
                list.add(new TabEntry(
                        cursor.getString(path),
                        cursor.getLong(time),
                        cursor.getInt(totalPages),
                        cursor.getString(fileSize),
                        cursor.getString(name),
                        cursor.getInt(pageNumber),
                        cursor.isNull(pdfPassword) ? null : cursor.getString(pdfPassword),
                        cursor.getInt(isPasswordProtected) != 0));
            }
            return list;
        } finally {
            // Both the cursor and the query are freed even if reading a row throws.
            cursor.close();
            query.release();
        }
    }
}
