/*
 * Exposes the app's JPUSH_MESSAGE permission name as a compile-time string constant.
 */
package alsatix.com.easyhomedoctor;

public final class Manifest {
   public static final class permission {
      public static final String JPUSH_MESSAGE = "alsatix.com.easyhomedoctor.permission.JPUSH_MESSAGE";
   }
}
