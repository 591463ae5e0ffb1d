/*
 * Turns each incoming push data message into a tappable system notification and reports its
 * receipt to the backend. onMessageReceived pulls the payload fields, fires an asynchronous
 * "RECEIVED" report through the Retrofit service, then hands the fields to sendMyNotification.
 * That method picks a target screen from the notification type and wraps it in a PendingIntent
 * stored on the instance. It then starts a worker thread that downloads the optional images,
 * creates the channel, builds and posts the notification, and may record the title locally.
 * Instance fields carry state from the main thread to that worker, so they are reset at the start
 * of each message.
 */
package com.in.groupbaz.apiservice;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.in.groupbaz.R;
import com.in.groupbaz.database.LocalSqliteDatabase;
import com.in.groupbaz.entity.AddAdressResponse;
import com.in.groupbaz.entity.LimitOffsetEntity;
import com.in.groupbaz.view.CustomChromeActivity;
import com.in.groupbaz.view.GroupProductListActivity;
import com.in.groupbaz.view.HomePageActivity;
import com.in.groupbaz.view.MyOrderActivity;
import com.in.groupbaz.view.PriceCutMainActivity;
import com.in.groupbaz.view.PriceCutProgressActivity;
import com.in.groupbaz.view.ProductDetailsActivity;
import com.in.groupbaz.view.WebviewActivity;
import com.in.groupbaz.viewmodel.HomePageModel;

import java.io.InputStream;
import java.net.URL;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Set by the type switch in sendMyNotification before the worker thread starts, then read by
     * that thread as the notification's tap action.
     */
    PendingIntent contentIntent;
    private static final String TAG = "FBTEST";
    private HomePageModel homePageModel;
    /**
     * Group key shared by every notification posted here, so the system can bundle them together.
     */
    String GROUP_KEY_PROMOTION = "com.groupbaz.Promotion";
    /**
     * Big picture decoded by the worker thread; when it stays null the notification uses the
     * text-only style.
     */
    Bitmap bmp = null;
    /**
     * Decoded icon image used as the large icon; null leaves the large icon unset.
     */
    Bitmap iconImageBmp = null;
    private GroupbazServices groupbazServices;
    /**
     * "Y" only for the "pricecut" type; the worker thread checks it to skip saving those titles to
     * the local database.
     */
    String isPriceCutNotif = "N";
    /**
     * Local store that the worker thread writes notification titles to.
     */
    LocalSqliteDatabase localSqliteDatabase = null;

    /**
     * Creates the database helper with the service itself as its context.
     */
    public MyFirebaseMessagingService() {
        localSqliteDatabase = new LocalSqliteDatabase(this);
    }

    /**
     * Only logs the new token; nothing here sends it to the backend.
     */
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Log.d(TAG, "刷新Token Refreshed token: " + token);
    }

    /**
     * Only data payloads are handled; a message with an empty data map posts nothing and reports
     * nothing.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        if (remoteMessage.getData().size() > 0) {
            // Receipt report keyed by the payload's notificationSendId, with typens fixed to
            // "RECEIVED".
            LimitOffsetEntity limitOffsetEntity = new LimitOffsetEntity();
            limitOffsetEntity.setNotificationSendId(remoteMessage.getData().get("notificationSendId"));
            limitOffsetEntity.setTypens("RECEIVED");
            groupbazServices = RetrofitInstance.getService();
            // The report is queued asynchronously and only logged; the notification below is built
            // without waiting for it, so a failed report never blocks display.
            groupbazServices.notificationClickOnReceived(limitOffsetEntity).enqueue(new Callback<AddAdressResponse>() {
                @Override
                public void onResponse(Call<AddAdressResponse> call, Response<AddAdressResponse> response) {
                    Log.e("Response", response.toString());
                }

                @Override
                public void onFailure(Call<AddAdressResponse> call, Throwable t) {
                    Log.e("Failed", t.toString());
                }
            });
            // Payload keys map to parameters by position: groupName becomes the notification type,
            // levelId the target id, and header_name the screen header. A missing key arrives as
            // null.
            sendMyNotification(remoteMessage.getData().get("groupName"), remoteMessage.getData().get("title"), remoteMessage.getData().get("body"), remoteMessage.getData().get("promotionUrl")
                    , remoteMessage.getData().get("levelId"), remoteMessage.getData().get("notificationImage"), remoteMessage.getData().get("notificationIcon"), remoteMessage.getData().get("header_name")
                    , remoteMessage.getData().get("customerPriceCutId"), remoteMessage.getData().get("notificationSendId"));
        }
    }

    /**
     * Builds the tap intent for notificationType, then posts the notification from a background
     * thread. The id parameter means a group id for "group" and a product spu id for "product". If
     * notificationType is null, the first equalsIgnoreCase call throws, and the catch below opens
     * the home page instead.
     */
    private void sendMyNotification(String notificationType, String title, String text, String promotionUrl,
                                    String id, String notificationBigImage, String notificationIcon, String headerName
            , String customerPriceCutId, String notificationSendId) {

        // Reset for every message because the fields live on the service instance; only the
        // pricecut branch sets isPriceCutNotif to Y.
        isPriceCutNotif = "N";
        bmp = null;
        iconImageBmp = null;

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Truncated to int, so it can be negative. It serves as both the PendingIntent request
        // code and the notification id, so two messages a millisecond or more apart get separate
        // intents and separate notifications instead of replacing each other.
        int reqCode = (int) System.currentTimeMillis();
        Log.e("Time", Integer.toString(reqCode));


        // One fixed channel id is used for every notification type.
        String channelId = "1";
        String channelDescription = "Channel";
        // Any exception while building the typed intent falls back to a plain home-page intent in
        // the catch, so contentIntent is still set before the worker thread reads it.
        try {
            // Type matching ignores case. "group" is tested first, then every type except
            // "product" goes through the inner chain, and "product" alone reaches the outer else.
            if (notificationType.equalsIgnoreCase("group")) {
                Intent intent = new Intent(this, GroupProductListActivity.class);
                intent.putExtra("notification_type", notificationType);
                intent.putExtra("groupId", id);
                intent.putExtra("gName", headerName);
                intent.putExtra("pageSource", "home");
                intent.putExtra("source", "Notification");
                intent.putExtra("sourceId", "0");
                intent.putExtra("notifId", notificationSendId);
                intent.putExtra("targetId", id);
                intent.putExtra("target", "GroupList");
                // CLEAR_TOP with SINGLE_TOP reuses an existing instance of the target activity and
                // clears the activities above it, rather than stacking a new copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                contentIntent = PendingIntent.getActivity(this, reqCode, intent, 0);
            } else if (!notificationType.equalsIgnoreCase("product")) {
                if (notificationType.equalsIgnoreCase("home")) {
                    Intent intent = new Intent(this, HomePageActivity.class);
                    intent.putExtra("notification_type", notificationType);
                    intent.putExtra("notifId", notificationSendId);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    contentIntent = PendingIntent.getActivity(this, reqCode, intent, 0);
                } else if (notificationType.equalsIgnoreCase("order")) {
                    Intent intent = new Intent(this, MyOrderActivity.class);
                    intent.putExtra("notification_type", notificationType);
                    intent.putExtra("notifId", notificationSendId);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    contentIntent = PendingIntent.getActivity(this, reqCode, intent, 0);
                } else if (notificationType.equalsIgnoreCase("collection")) {
                    Intent intent = new Intent(this, HomePageActivity.class);
                    intent.putExtra("notification_type", notificationType);
                    intent.putExtra("page_type", notificationType);
                    intent.putExtra("notifId", notificationSendId);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    contentIntent = PendingIntent.getActivity(this, reqCode, intent, 0);
                } else if (notificationType.equalsIgnoreCase("favorite")) {
                    Intent intent = new Intent(this, HomePageActivity.class);
                    intent.putExtra("notification_type", notificationType);
                    intent.putExtra("page_type", notificationType);
                    intent.putExtra("notifId", notificationSendId);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    contentIntent = PendingIntent.getActivity(this, reqCode, intent, 0);
                } else if (notificationType.equalsIgnoreCase("cart")) {
                    Intent intent = new Intent(this, HomePageActivity.class);
                    intent.putExtra("notification_type", notificationType);
                    intent.putExtra("page_type", notificationType);
                    intent.putExtra("notifId", notificationSendId);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    contentIntent = PendingIntent.getActivity(this, reqCode, intent, 0);
                } else if (notificationType.equalsIgnoreCase("account")) {
                    Intent intent = new Intent(this, HomePageActivity.class);
                    intent.putExtra("notification_type", notificationType);
                    intent.putExtra("page_type", notificationType);
                    intent.putExtra("notifId", notificationSendId);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    contentIntent = PendingIntent.getActivity(this, reqCode, intent, 0);
                } else if (notificationType.equalsIgnoreCase("url")) {
                    Intent intent = new Intent(this, WebviewActivity.class);
                    intent.putExtra("pageUrl", promotionUrl);
                    intent.putExtra("headerName", headerName);
                    intent.putExtra("notifId", notificationSendId);
                    intent.putExtra("pageSource", "home");
                    intent.putExtra("source", "Notification");
                    intent.putExtra("sourceId", "0");
                    intent.putExtra("targetId", promotionUrl);
                    intent.putExtra("target", "WebView");
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    contentIntent = PendingIntent.getActivity(this, reqCode, intent, 0);
                } else if (notificationType.equalsIgnoreCase("CCT")) {
                    Intent intent = new Intent(this, CustomChromeActivity.class);
                    intent.putExtra("pageUrl", promotionUrl);
                    intent.putExtra("headerName", headerName);
                    intent.putExtra("notifId", notificationSendId);
                    intent.putExtra("pageSource", "home");
                    intent.putExtra("source", "Notification");
                    intent.putExtra("sourceId", "0");
                    intent.putExtra("targetId", promotionUrl);
                    intent.putExtra("target", "WebView");
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    contentIntent = PendingIntent.getActivity(this, reqCode, intent, 0);
                } else if (notificationType.equalsIgnoreCase("GPS")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.setData(Uri.parse("market://details?id=" + "com.in.groupbaz"));
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    contentIntent = PendingIntent.getActivity(this, reqCode, intent, 0);
                } else if (notificationType.equalsIgnoreCase("pricecut")) {
                    isPriceCutNotif = "Y";
                    Intent intent = new Intent(this, PriceCutProgressActivity.class);
                    intent.putExtra("customerPriceCutId", customerPriceCutId);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("pageSource", "home");
                    intent.putExtra("source", "Notification");
                    intent.putExtra("sourceId", "0");
                    intent.putExtra("notifId", notificationSendId);
                    intent.putExtra("targetId", "0");
                    intent.putExtra("target", "PriceCutProgress");
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    contentIntent = PendingIntent.getActivity(this, reqCode, intent, 0);
                } else if (notificationType.equalsIgnoreCase("PRICECUT_HOME")) {
                    Intent intent = new Intent(this, PriceCutMainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("pageSource", "home");
                    intent.putExtra("source", "Notification");
                    intent.putExtra("sourceId", "0");
                    intent.putExtra("notifId", notificationSendId);
                    intent.putExtra("targetId", "0");
                    intent.putExtra("target", "PriceCut");
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    contentIntent = PendingIntent.getActivity(this, reqCode, intent, 0);
                } else {
                    Intent intent = new Intent(this, HomePageActivity.class);
                    intent.putExtra("notification_type", notificationType);
                    intent.putExtra("notifId", notificationSendId);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    contentIntent = PendingIntent.getActivity(this, reqCode, intent, 0);
                }
            } else {
                Intent intent = new Intent(this, ProductDetailsActivity.class);
                intent.putExtra("spuId", id);
                intent.putExtra("pageSource", "home");
                intent.putExtra("source", "Notification");
                intent.putExtra("sourceId", "0");
                intent.putExtra("notifId", notificationSendId);
                intent.putExtra("targetId", id);
                intent.putExtra("target", "ProductDetails");
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                contentIntent = PendingIntent.getActivity(this, reqCode, intent, 0);
            }
        } catch (Exception e) {
            Intent intent = new Intent(this, HomePageActivity.class);
            intent.putExtra("notification_type", notificationType);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            contentIntent = PendingIntent.getActivity(this, reqCode, intent, 0);
        }

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // Collapsed view uses a custom layout filled with the title and body; the builder's own
        // title and text still apply to the expanded styles.
        RemoteViews notificationLayout = new RemoteViews(getPackageName(), R.layout.notification_small);
        notificationLayout.setTextViewText(R.id.title, title);
        notificationLayout.setTextViewText(R.id.desc, text);
        try {
            // Images are downloaded off the main thread before the notification is built
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // An image URL is skipped when it is null, the literal text "null", or
                        // empty.
                        if (notificationBigImage != null && !notificationBigImage.equals("null") && !notificationBigImage.equalsIgnoreCase("")) {

                            // The stream is read on this worker thread, and a network or URL
                            // failure jumps to the catch below, so no notification is posted for
                            // that message.
                            InputStream in = new URL(notificationBigImage).openStream();
                            bmp = BitmapFactory.decodeStream(in);

                        }

                        if (notificationIcon != null && !notificationIcon.equals("null") && !notificationIcon.equalsIgnoreCase("")) {
                            InputStream in = new URL(notificationIcon).openStream();
                            iconImageBmp = BitmapFactory.decodeStream(in);
                        }
                        // OREO
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelDescription, NotificationManager.IMPORTANCE_HIGH);
                            notificationChannel.enableLights(true);
                            notificationChannel.setLightColor(Color.RED);
                            notificationChannel.setShowBadge(true);
                            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                            notificationManager.createNotificationChannel(notificationChannel);
                        }
                        // Stays null when no icon was downloaded; passing null to setLargeIcon
                        // simply shows no large icon.
                        Bitmap largeIcon = null;
                        if (iconImageBmp != null) {
                            largeIcon = iconImageBmp;
                        }
                        Notification notification = null;
                        // Without a big picture the expanded view shows the full body text.
                        if (bmp == null) {
                            notification = new NotificationCompat.Builder(getApplicationContext(), channelId)
                                    .setSmallIcon(R.mipmap.notification_ic3)
                                    .setColor(getResources().getColor(R.color.price_cut_red_color))
                                    .setContentTitle(title)
                                    .setCustomContentView(notificationLayout)
                                    .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                                    .setContentText(text)
                                    .setLargeIcon(largeIcon)
                                    .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                                    .setContentIntent(contentIntent)
                                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                                    .setGroup(GROUP_KEY_PROMOTION)
                                    .setAutoCancel(true)
                                    .build();
                        } else {

                            // Two setStyle calls are chained, and the BigPictureStyle set last is
                            // the one that takes effect. The large icon also doubles as the
                            // expanded-view icon.
                            notification = new NotificationCompat.Builder(getApplicationContext(), channelId)
                                    .setSmallIcon(R.mipmap.notification_ic3)
                                    .setColor(getResources().getColor(R.color.price_cut_red_color))
                                    .setContentTitle(title)
                                    .setCustomContentView(notificationLayout)
                                    .setContentText(text)
                                    .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                                    .setLargeIcon(largeIcon)// notification large icon
                                    .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bmp).bigLargeIcon(largeIcon))
                                    .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                                    .setContentIntent(contentIntent)
                                    .setAutoCancel(true)
                                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                                    .setGroup(GROUP_KEY_PROMOTION)
                                    .build();
                        }

                        // Titles are stored for every type except price-cut ones (isPriceCutNotif
                        // "Y") and "order"; the case-insensitive compare on the literal also
                        // handles a null type.
                        if (isPriceCutNotif.equalsIgnoreCase("N") && !"order".equalsIgnoreCase(notificationType)) {
                            localSqliteDatabase.saveNotificationData(title);
                        }
                        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(getApplicationContext());
                        // Posting under reqCode matches the PendingIntent request code, so each
                        // message shows as its own notification.
                        notificationManagerCompat.notify(reqCode, notification);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // The method returns right after starting the thread; the notification appears once
            // the downloads finish.
            thread.start();

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
