/*
 * Writes one MyFile through the DAO inside a database transaction. Kind 0 inserts it through
 * insertAdapter; any other kind passes it to updateAdapter. The result is Kotlin's Unit.
 */
package app.database.file;

import androidx.room.RoomDatabase;

import app.database.adapter.InsertAdapter;

import com.prilanix.pdfreader.model.MyFile;

import java.util.concurrent.Callable;

import kotlin.Unit;

// kind 0 inserts the file, any other value hands it to the DAO's update adapter.
public final class FileWriteTask
        implements Callable<Unit> {
    public FileWriteTask(FileDao dao, MyFile file, int kind) {

        super();
        this.kind = kind;
        this.dao = dao;
        this.file = file;

    }

    @Override
    public final Unit call() {
        switch (kind) {
            case 0: {
                final FileDao fileDao = dao;
                final RoomDatabase database = fileDao.database;
                // If the write throws, setTransactionSuccessful is skipped and endTransaction
                // rolls the transaction back.
                database.beginTransaction();
                try {
                    fileDao.insertAdapter.insert(file);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return Unit.INSTANCE;
            }
            default: {
                final FileDao fileDao = dao;
                final RoomDatabase database = fileDao.database;
                database.beginTransaction();
                try {
                    // Same transaction pattern as the insert, so a failed update leaves the table
                    // unchanged.
                    fileDao.updateAdapter.handle(file);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return Unit.INSTANCE;
            }
        }
    }



    /**
     * 0 means insert; every other value takes the update path.
     */
    public final int kind;
    public final FileDao dao;
    public final MyFile file;
}
