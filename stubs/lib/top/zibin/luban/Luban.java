// Stand-in for Luban 1.1.x (top.zibin.luban.Luban, library not served by the registry): really compresses.
// Each loaded image is decoded (downsampled while its long side exceeds 1664 px) and re-encoded as JPEG
// into <cache dir>/luban_disk_cache, unless it is under ignoreBy KB or the filter says no (then the
// original file is handed back). onStart / onSuccess / onError run on the main looper; the work runs on
// one background thread. inFlight() counts images whose result is not yet delivered.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class Luban {

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "Luban");
        t.setDaemon(true);
        return t;
    });
    private static final AtomicInteger IN_FLIGHT = new AtomicInteger();
    private static final int MAX_LONG_SIDE = 1664;
    private static final int QUALITY = 60;

    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    /** 已 launch、结果尚未在主线程交付的图片数 */
    public static int inFlight() {
        // Luban itself has no such counter; this stub adds it, counting a path from launch until
        // its listener callback has run on the main thread.
        return IN_FLIGHT.get();
    }

    public static class Builder {
        private final Context context;
        private final List<String> paths = new ArrayList<>();
        private int ignoreByKb = 100;
        private CompressionPredicate predicate;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder load(String path) {
            paths.add(path);
            return this;
        }

        public Builder ignoreBy(int kb) {
            this.ignoreByKb = kb;
            return this;
        }

        public Builder filter(CompressionPredicate predicate) {
            this.predicate = predicate;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        public void launch() {
            final Handler main = new Handler(Looper.getMainLooper());
            for (final String path : paths) {
                IN_FLIGHT.incrementAndGet();
                EXECUTOR.execute(() -> {
                    main.post(() -> {
                        if (listener != null) listener.onStart();
                    });
                    File result = null;
                    Throwable error = null;
                    try {
                        result = compress(path);
                    } catch (Throwable e) {
                        error = e;
                    }
                    final File file = result;
                    final Throwable failure = error;
                    main.post(() -> {
                        try {
                            if (listener == null) return;
                            if (failure != null) listener.onError(failure);
                            else listener.onSuccess(file);
                        } finally {
                            IN_FLIGHT.decrementAndGet();
                        }
                    });
                });
            }
        }

        /** 经流解码（不用 decodeFile：它在某些运行环境里要反射取文件描述符） */
        private Bitmap decode(File file, BitmapFactory.Options options) throws IOException {
            try (InputStream in = new BufferedInputStream(new FileInputStream(file))) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        }

        private File compress(String path) throws IOException {
            if (path == null) throw new IOException("image path is null");
            File source = new File(path);
            boolean wanted = predicate == null || predicate.apply(path);
            if (!wanted || (source.exists() && source.length() <= ignoreByKb * 1024L)) return source;
            if (!source.exists()) throw new IOException("image not found: " + path);

            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            decode(source, bounds);
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) throw new IOException("not an image: " + path);
            int longSide = Math.max(bounds.outWidth, bounds.outHeight);
            // Halving the sample until the long side is at most 1664 px is not Luban's own size
            // rule, which picks the sample from the aspect ratio; here a 4000 px side gives 1,
            // then 2 (2000 > 1664), then 4 (1000 px).
            int sample = 1;
            while (longSide / sample > MAX_LONG_SIDE) sample *= 2;

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            // Luban turns a JPEG by its EXIF orientation before encoding it, but this stub
            // re-encodes the decoded pixels without rotating them.
            Bitmap bitmap = decode(source, options);
            if (bitmap == null) throw new IOException("cannot decode: " + path);

            File dir = new File(context.getCacheDir(), "luban_disk_cache");
            if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
            File out = new File(dir, System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + ".jpg");
            try (OutputStream os = new FileOutputStream(out)) {
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, os)) throw new IOException("cannot encode " + path);
            } finally {
                bitmap.recycle();
            }
            return out;
        }
    }
}
