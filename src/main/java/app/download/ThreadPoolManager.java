/*
 * Holds the download module's shared executors behind one singleton, created when InstanceHolder
 * is first used. Each of the five pools is built on first use with double-checked locking. The
 * lock is the shared ThreadPoolManager.class, and the fields are volatile so other threads see a
 * fully built pool. The CPU and IO pools hand each task directly to a thread. The three scheduled
 * pools run delayed work, and two helpers submit with a millisecond delay and only print any
 * failure.
 */
package app.download;

import ad.download.util.DownloadAdUtils;
import concurrent.NamedThreadFactory;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 下载模块使用的线程池管理（各线程池懒加载创建）
 */
public final class ThreadPoolManager {
    // 单例实例
    public static final class InstanceHolder {
        /**
         * The JVM initialises the holder class once, on first access, so only one manager exists,
         * and creating it builds no pools.
         */
        public static final ThreadPoolManager INSTANCE = new ThreadPoolManager();
    }

    // 懒加载的线程池
    public volatile ScheduledThreadPoolExecutor scheduledThreadPool;
    public volatile ScheduledThreadPoolExecutor customScheduledThreadPool;
    public volatile ScheduledThreadPoolExecutor downloadRetainThreadPool;
    public volatile ThreadPoolExecutor cpuThreadPool;
    public volatile ThreadPoolExecutor ioThreadPool;

    // （仅支持CPU密集型任务，必要时在子线程不开启线程池）
    public final void executeCpu(Runnable runnable, boolean checkMainThread) {
        if (runnable == null) return;
        // With checkMainThread true and the caller off the main thread, the task runs inline and
        // blocks the caller. With false, it always goes to the pool; RuntimeInitTask uses false
        // for the session report.
        if (checkMainThread && !DownloadAdUtils.isMainThread()) {
            runnable.run();
        } else {
            if (cpuThreadPool == null) {
                synchronized (ThreadPoolManager.class) {
                    if (cpuThreadPool == null) {
                        // A SynchronousQueue holds no tasks, so each execute either reuses an idle
                        // thread or starts a new one, up to Integer.MAX_VALUE. Threads above the
                        // core count of 2 end after 30 seconds idle.
                        cpuThreadPool = new ThreadPoolExecutor(
                                2, Integer.MAX_VALUE,
                                30L, TimeUnit.SECONDS,
                                new SynchronousQueue<Runnable>(),
                                new NamedThreadFactory(DownloadComponents.class.getName() + "-CPUThreadPool", false));
                    }
                }
            }
            cpuThreadPool.execute(runnable);
        }
    }

    // （仅支持IO密集型任务）
    public final void executeIo(Runnable runnable) {
        if (runnable == null) return;
        if (ioThreadPool == null) {
            synchronized (ThreadPoolManager.class) {
                if (ioThreadPool == null) {
                    // Like the CPU pool, but with 5 core threads kept alive. A burst of 20 IO
                    // tasks at once can start 20 threads, and 15 of them end after 30 idle
                    // seconds.
                    ioThreadPool = new ThreadPoolExecutor(
                            5, Integer.MAX_VALUE,
                            30L, TimeUnit.SECONDS,
                            new SynchronousQueue<Runnable>(),
                            new NamedThreadFactory(DownloadComponents.class.getName() + "-IOThreadPool", false));
                }
            }
        }
        ioThreadPool.execute(runnable);
    }

    // 懒加载
    public final ScheduledExecutorService getScheduledPool() {
        if (scheduledThreadPool == null) {
            synchronized (ThreadPoolManager.class) {
                if (scheduledThreadPool == null) {
                    // With 0 core threads, ScheduledThreadPoolExecutor still starts a worker when
                    // a task is queued and none exists, so delayed tasks still run.
                    scheduledThreadPool = new ScheduledThreadPoolExecutor(0, new NamedThreadFactory(DownloadComponents.class.getName() + "-ScheduledThreadPool", false));
                }
            }
        }
        return scheduledThreadPool;
    }

    // 懒加载
    public final ScheduledExecutorService getCustomScheduledPool() {
        if (customScheduledThreadPool == null) {
            synchronized (ThreadPoolManager.class) {
                if (customScheduledThreadPool == null) {
                    customScheduledThreadPool = new ScheduledThreadPoolExecutor(0, new NamedThreadFactory(DownloadComponents.class.getName() + "-CustomScheduledThreadPool", false));
                }
            }
        }
        return customScheduledThreadPool;
    }

    // 懒加载
    public final ScheduledExecutorService getDownloadRetainPool() {
        if (downloadRetainThreadPool == null) {
            synchronized (ThreadPoolManager.class) {
                if (downloadRetainThreadPool == null) {
                    // This pool keeps 2 core threads, so up to two retain tasks can run at the
                    // same moment.
                    downloadRetainThreadPool = new ScheduledThreadPoolExecutor(2, new NamedThreadFactory(DownloadComponents.class.getName() + "DownloadRetainScheduledThreadPool", false));
                }
            }
        }
        return downloadRetainThreadPool;
    }

    // 延迟执行任务（延迟单位为毫秒，异常仅打印）
    public final void scheduleDelayed(Runnable task, long delay) {
        try {
            // A null task or a rejected submission throws, and the exception is printed here
            // rather than passed to the caller.
            getScheduledPool().schedule(task, delay, TimeUnit.MILLISECONDS);
        } catch (Throwable exception) {
            exception.printStackTrace();
        }
    }

    // 在保留线程池中延迟执行任务（延迟单位为毫秒，异常仅打印）
    public final void scheduleRetainDelayed(long delay, Runnable runnable) {
        try {
            getDownloadRetainPool().schedule(runnable, delay, TimeUnit.MILLISECONDS);
        } catch (Throwable exception) {
            exception.printStackTrace();
        }
    }
}
