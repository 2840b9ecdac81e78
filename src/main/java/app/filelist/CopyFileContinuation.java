/*
 * Copies an open input stream into a target file as a coroutine body, creating the file and its
 * parent folders first. create builds a fresh instance that carries the same file and stream, and
 * invoke runs it at once with Unit as input. The body has no suspension points, so it runs in one
 * step. It returns the byte count as a Long on success, or Unit when the copy throws an Exception.
 */
package app.filelist;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class CopyFileContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final File file;
    public final FileInputStream stream;

    public CopyFileContinuation(
            final File file,
            final FileInputStream stream,
            final Continuation completion) {
        super(2, completion);
        this.file = file;
        this.stream = stream;
    }

    @Override
    public final Continuation create(final Object value, final Continuation completion) {
        return new CopyFileContinuation(this.file, this.stream, completion);
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        // Unit is passed as the resumed value, so throwOnFailure finds no failure.
        return ((CopyFileContinuation) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    // Copies the stream into the file; yields the number of bytes copied, or Unit when copying fails.
    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            // A failed result passed in is rethrown before any file work starts.
            ResultKt.throwOnFailure(obj);
            final File file = this.file;
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            if (!file.exists()) {
                file.createNewFile();
            }
            FileChannel channel = null;
            FileChannel openChannel = null;
            final Object copied;
            try {
                channel = this.stream.getChannel();
                openChannel = new FileOutputStream(file).getChannel();
                // The output is written from position 0 and the whole input size is requested; the
                // count that transferFrom returns is the result, and it can be smaller than that
                // size.
                copied = new Long(openChannel.transferFrom(channel, 0L, channel.size()));
            } catch (Exception e) {
                // An Exception closes whichever channels were opened and is reported as Unit
                // instead of being thrown.
                if (channel != null) {
                    channel.close();
                }
                if (openChannel != null) {
                    openChannel.close();
                }
                return Unit.INSTANCE;
            } catch (Throwable e) {
                // Throwables that are not Exceptions also close the channels, but they are
                // rethrown.
                if (channel != null) {
                    channel.close();
                }
                if (openChannel != null) {
                    openChannel.close();
                }
                throw e;
            }
            // The channels are closed here only after a successful transfer; failures during close
            // reach the outer catch.
            channel.close();
            openChannel.close();
            return copied;
        } catch (Throwable thrown) {
            // Anything thrown above, including checked IOExceptions from creating the file or
            // closing a channel, is rethrown unchanged without being declared.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked Throwable leave a method that declares none; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
