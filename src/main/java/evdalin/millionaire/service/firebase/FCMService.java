/*
 * Receives Firebase Cloud Messaging messages and, for those carrying a notification payload, posts
 * a system notification when NotificationUtils reports the app as not in the background.
 * onMessageReceived hands the payload and the data map to handleNotification. handleNotification
 * builds a PendingIntent that opens WelcomeActivity with the title as an extra and downloads a
 * picture through getBitmapFromURL. It then shows the title, body and picture in a big-picture
 * style under a random id.
 */
package evdalin.millionaire.service.firebase;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.text.Html;
import android.util.Log;
import android.util.Patterns;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.Random;

import evdalin.millionaire.R;
import evdalin.millionaire.view.activity.welcome.WelcomeActivity;

import org.json.JSONObject;

public class FCMService extends FirebaseMessagingService {
  private static final String TAG = "FCMService";
  /**
   * The field is looked up again for each shown notification and is read only inside
   * handleNotification.
   */
  private NotificationManager notificationManager;

  @Override
  public void onMessageReceived(RemoteMessage remoteMessage) {
    if (remoteMessage == null) {
      return;
    }
    // A data-only message has no notification payload and is dropped here; the data map is only
    // looked at alongside a notification.
    if (remoteMessage.getNotification() != null) {
      handleNotification(remoteMessage.getNotification(), remoteMessage.getData());
    }
  }

  private void handleNotification(RemoteMessage.Notification notification, Map<String, String> data) {
    // Everything below runs only when this check returns false; otherwise the method returns
    // without posting anything.
    if (!NotificationUtils.isAppIsInBackground(getApplicationContext())) {
      notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
      Random generator = new Random();
      // Values run from 0 to 59999. A random id keeps a new notification from replacing an earlier
      // one unless the two draws match, and the same number serves as the PendingIntent request
      // code.
      int id = generator.nextInt(60000);

      Uri alarmSound = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + getPackageName() + "/raw/notification");
      Intent intent = new Intent(getApplicationContext(), WelcomeActivity.class);
      intent.putExtra("title", notification.getTitle());
      if (data.size() > 0) {
        try {
          JSONObject object = new JSONObject(data);
        } catch (Exception e) {
          Log.e(TAG, "Exception: " + e.getMessage());
        }
      }
      // The request code is the notification id, so FLAG_CANCEL_CURRENT cancels only the intent of
      // a notification this one replaces. Each one carries its own title extra.
      PendingIntent pendingIntent = PendingIntent.getActivity(this, id, intent, PendingIntent.FLAG_CANCEL_CURRENT);

      String url = "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/config%2FMemberJoin.png?alt=media&token=your-download-token";
      // The notification is posted only when the address matches Patterns.WEB_URL.
      if (Patterns.WEB_URL.matcher(url).matches()) {
        // The download blocks the thread handling the message until the picture is read or fails.
        Bitmap icon = getBitmapFromURL(url);
        NotificationCompat.BigTextStyle bigStyle = new NotificationCompat.BigTextStyle();
        bigStyle.setBigContentTitle(notification.getTitle());
        bigStyle.bigText(notification.getBody());

        NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
        bigPictureStyle.setBigContentTitle(notification.getTitle());
        // The body is parsed as HTML, so markup shows as formatted summary text rather than raw
        // tags. A message with no body has no summary text.
        bigPictureStyle.setSummaryText(notification.getBody() == null ? null : Html.fromHtml(notification.getBody()).toString());
        bigPictureStyle.bigPicture(icon);

        Uri defaultSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // On Android 8 and later, the notification shows only if a channel with id MILLIONAIRE_APP
        // is registered.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "MILLIONAIRE_APP")
                .setContentTitle(notification.getTitle())
                .setContentText(notification.getBody())
                .setAutoCancel(true)
                .setSound(alarmSound)
                .setStyle(bigPictureStyle)
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.drawable.ic_notification)
                .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_notification))
                .setSound(defaultSound);
        // Posting again with the same id replaces the notification shown under that id.
        notificationManager.notify(id, notificationBuilder.build());
      }
    }
  }

  /**
   * The stream is closed and the connection let go once the picture is read. The method returns
   * null on any IOException.
   */
  public Bitmap getBitmapFromURL(String src) {
    try {
      URL url = new URL(src);
      HttpURLConnection connection = (HttpURLConnection) url.openConnection();
      connection.setDoInput(true);
      connection.connect();
      // An HTTP status of 400 or above makes this call throw, which lands in the catch.
      InputStream input = connection.getInputStream();
      // decodeStream yields null when the bytes are not a decodable image, and the method returns
      // that null as is.
      Bitmap myBitmap = BitmapFactory.decodeStream(input);
      input.close();
      connection.disconnect();
      return myBitmap;
    } catch (IOException e) {
      e.printStackTrace();
      return null;
    }
  }
}
