/*
 * Holds the module constant version, fixed at 0.
 */
package app.download2;

/**
 * 常量类。
 */
public final class Constants {

   /**
    * 版本号，初始值为 0。
    */
   public static final int version;

   // 静态初始化块，初始化版本号
   static {
      version = 0;
   }

}
