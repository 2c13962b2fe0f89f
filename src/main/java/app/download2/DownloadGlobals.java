/*
 * Keeps the download module's shared state in static fields: the application Context, a settings
 * JSON object, an exception logger, an event listener and host app info. initContext must run
 * before getContext, which throws instead of returning null; once set, the Context is not replaced
 * by later initContext calls. getExceptionLogger installs a no-op logger the first time it finds
 * none, so callers need no null check.
 */
package app.download2;

import android.content.Context;

import androidx.annotation.NonNull;

import org.json.JSONObject;

import app.download.event.DownloadEventListener;
import td.AppInfo;
import app.download.logging.ExceptionLogger;

/**
 * 下载模块全局变量持有类
 * 用于统一管理下载模块的全局状态和共享资源
 * */
public final class DownloadGlobals {
   //应用全局Context引用，使用ApplicationContext避免内存泄漏
   public static Context appContext;

   /**
    * 获取应用全局Context
    *
    * @return 应用全局Context实例
    * @throws IllegalArgumentException 尚未初始化Context时
    */
   public static Context getContext() {
      Context context = appContext;
      if (context == null) {
         throw new IllegalArgumentException("Context is null");
      }
      return context;
   }

   /**
    * 初始化全局Context，仅在尚未设置时生效
    *
    * 注意：此方法并非线程安全
    */
   public static void initContext(Context context) {
      // The application Context is stored instead of the one passed in, so an Activity passed here
      // is not retained; a null context, or one with no application context, is ignored.
      if (appContext == null && context != null && context.getApplicationContext() != null) {
         appContext = context.getApplicationContext();
      }
   }


   /**
    * 共享的JSON对象实例
    */
   public static final JSONObject settings = new JSONObject();

   /**
    * 异常记录器全局实例
    */
   public static ExceptionLogger           exceptionLogger;

   /**
    * 下载事件监听器全局实例
    */
   public static DownloadEventListener eventListener;

   /**
    * 获取异常记录器实例（懒加载 + 空对象模式）
    * @return 异常记录器实例（永不返回null，提供空实现作为兜底）
    */
   public static @NonNull ExceptionLogger getExceptionLogger() {
      ExceptionLogger logger = exceptionLogger;
      if (logger == null) {
         logger = new ExceptionLogger() {

            @Override
            public final void logError(Throwable t, String info) {}

            @Override
            public final void logException(Throwable e, String info, boolean json, boolean background) {}

            @Override
            public final void flush() {}
         };
         exceptionLogger = logger;
      }
      return logger;
   }

   /**
    * AppInfo 实例
    */
   public static AppInfo           hostAppInfo;
}
