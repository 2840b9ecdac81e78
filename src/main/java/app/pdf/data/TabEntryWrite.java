/*
 * Performs one write of a single tab for TabDao as a Callable that CoroutinesRoom runs. The kind
 * picks insert, delete or update, and each write runs inside its own transaction that commits only
 * if the adapter call returns normally.
 */
package app.pdf.data;

import androidx.room.RoomDatabase;

import app.database.file.TabDao;

import com.prilanix.pdfreader.model.TabEntry;

import java.util.concurrent.Callable;

import kotlin.Unit;

// kind 0 inserts (or replaces) the tab, 1 deletes it, any other value updates it.
public final class TabEntryWrite implements Callable<Unit> {
    public final int kind;
    public final TabDao dao;
    public final TabEntry tabEntry;

    public TabEntryWrite(TabDao dao, TabEntry tabEntry, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.tabEntry = tabEntry;
    }

    // Lets Kotlin callers run the write as TabEntryWrite(...)().
    public final Unit invoke() {
        return call();
    }

    @Override
    public final Unit call() {
        final RoomDatabase database = dao.database;
        database.beginTransaction();
        try {
            switch (kind) {
                case 0:
                    dao.insertAdapter.insert(tabEntry);
                    break;
                case 1:
                    dao.deleteAdapter.handle(tabEntry);
                    break;
                // TabDao passes 2 for update, but any kind other than 0 or 1 lands here too.
                default:
                    dao.updateAdapter.handle(tabEntry);
                    break;
            }
            // Skipped when an adapter throws, so endTransaction rolls the write back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return Unit.INSTANCE;
    }
}
