/*
 * Reads the running processes from ActivityManager and looks for this package among the foreground
 * ones. A match in any process makes the answer false.
 */
package evdalin.millionaire.service.firebase;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class NotificationUtils {

  /**
   * True unless one of the running processes in the foreground belongs to this app's package.
   */
  public static boolean isAppIsInBackground(Context context) {
    boolean isInBackground = true;
    ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    List<ActivityManager.RunningAppProcessInfo> runningProcesses = activityManager.getRunningAppProcesses();
    // A null list counts as background, because there is no process to check.
    if (runningProcesses == null) {
      return true;
    }
    for (ActivityManager.RunningAppProcessInfo processInfo : runningProcesses) {
      if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
        // pkgList holds every package running in that process, so a match counts even when the
        // process hosts several.
        for (String activeProcess : processInfo.pkgList) {
          if (activeProcess.equals(context.getPackageName())) {
            isInBackground = false;
          }
        }
      }
    }
    return isInBackground;
  }
}
