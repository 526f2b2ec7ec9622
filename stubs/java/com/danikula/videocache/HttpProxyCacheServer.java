/* Stand-in for com.danikula:videocache (HttpProxyCacheServer, not served by any registry): only the members this app calls. */
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Set;

/**
 * Caches media files on disk for playback. getProxyUrl gives the cached copy of a URL once it is
 * complete; until then it gives the URL itself and fetches a copy in the background. The cache
 * keeps at most maxCacheFilesCount files and maxCacheSize bytes, dropping the oldest first.
 */
public class HttpProxyCacheServer {
    private final File cacheDir;
    private final int maxCacheFilesCount;
    private final long maxCacheSize;
    private final Set<String> fetching = new HashSet<>();

    private HttpProxyCacheServer(Builder builder) {
        cacheDir = new File(builder.context.getCacheDir(), "video-cache");
        cacheDir.mkdirs();
        maxCacheFilesCount = builder.maxCacheFilesCount;
        maxCacheSize = builder.maxCacheSize;
    }

    /**
     * The library instead returns a local proxy address at once and caches while the player
     * streams through it; no proxy server runs in this stub, so uncached media plays straight from
     * the network.
     */
    public String getProxyUrl(String url) {
        File cached = new File(cacheDir, Integer.toHexString(url.hashCode()) + "_" + url.length());
        if (cached.exists()) {
            cached.setLastModified(System.currentTimeMillis());
            return Uri.fromFile(cached).toString();
        }
        fetch(url, cached);
        return url;
    }

    private void fetch(final String url, final File target) {
        synchronized (fetching) {
            if (!fetching.add(url)) {
                return;
            }
        }
        new Thread(() -> {
            File part = new File(target.getPath() + ".download");
            try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } catch (Exception e) {
                part.delete();
            }
            if (part.exists() && part.renameTo(target)) {
                trim();
            }
            synchronized (fetching) {
                fetching.remove(url);
            }
        }).start();
    }

    private synchronized void trim() {
        File[] files = cacheDir.listFiles((dir, name) -> !name.endsWith(".download"));
        if (files == null) {
            return;
        }
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        long total = 0;
        for (File file : files) {
            total += file.length();
        }
        int count = files.length;
        for (File file : files) {
            if (count <= maxCacheFilesCount && total <= maxCacheSize) {
                break;
            }
            total -= file.length();
            count--;
            file.delete();
        }
    }

    public static final class Builder {
        private final Context context;
        private int maxCacheFilesCount = Integer.MAX_VALUE;
        private long maxCacheSize = 512 * 1024 * 1024;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder maxCacheFilesCount(int count) {
            maxCacheFilesCount = count;
            return this;
        }

        public Builder maxCacheSize(long maxSize) {
            maxCacheSize = maxSize;
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(this);
        }
    }
}
