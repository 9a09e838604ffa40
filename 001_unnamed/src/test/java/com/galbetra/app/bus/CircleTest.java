/*
 * Exercises the city circle under Robolectric, mixing taps on the phone with calls sent straight
 * to the circle server, so that posts and comments can come from another user. setUp stores city
 * 100 both as cur_city and as the cityCode preference, and signs in a user whose id comes from
 * System.nanoTime, so the ids "me" and "other"+me differ from test to test. The static helpers
 * walk the view tree: find collects views of a class, titleViews and titleAction pick the
 * TitleBar's clickable views, and row climbs from a text to its list row. publish and http talk to
 * the server and return its raw replies.
 */
package com.galbetra.app.bus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.activity.AllMsgActivity;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.activity.CircleMainActivity;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.activity.NewMsgActivity;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.photo.ui.PhotoUploadActivity;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.widgets.MultiImageView;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.widgets.TitleBar;
import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.Repo.Rev.UserInfoRevRepo;
import com.galbetra.ZhangChengTongBus.untils.SharedPreUtil;
import com.galbetra.app.bus.model.galbetra.City;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The city circle: posting with pictures, comments on a post, the message count, empty posts. */
@RunWith(RobolectricTestRunner.class)
public class CircleTest {
    /**
     * The signed-in user's id; tests that need a second author prefix it with "other".
     */
    private String me;

    @Before
    public void setUp() {
        AppDriver.startServer();
        City city = new City();
        city.code = "100";
        city.name = "Galbetra";
        // The city is set both in the application's data and in preferences; publish uses the same
        // code, 100, so server-made posts belong to this city.
        MyApplication.instance.putData("cur_city", city);
        SharedPreUtil.putStringValue(RuntimeEnvironment.getApplication(), "cityCode", "100");
        me = "c" + System.nanoTime();
        MyApplication.setUserId(me);
        // Gson builds the account from a JSON object holding only id and nickName, so any other
        // field of the account is left at its default.
        MyApplication.setUserAccount(new Gson().fromJson("{\"id\":\"" + me + "\",\"nickName\":\"乘客\"}", UserInfoRevRepo.UserAccountBean.class));
    }

    @Test
    public void postWithTwoPicturesShowsBothInTheFeed() throws Exception {
        CircleMainActivity feed = AppDriver.launch(CircleMainActivity.class, null);
        AppDriver.tap(titleAction(feed));
        PhotoUploadActivity up = (PhotoUploadActivity) AppDriver.follow();
        // cropResult is called directly with two PNG files from picture, standing in for two picks
        // from the gallery; the wait then checks that both paths were taken in.
        for (int i = 0; i < 2; i++) {
            up.cropResult(Uri.fromFile(picture(i)));
        }
        assertTrue(AppDriver.waitFor(() -> PhotoUploadActivity.getImagePaths(up).size() == 2, 10000));
        ((EditText) up.findViewById(R.id.edit_content)).setText("两张照片");
        AppDriver.tap(titleAction(up));
        assertTrue(AppDriver.waitFor(up::isFinishing, 20000));
        // Result code 2 is handed to the feed by hand, because Robolectric does not return the
        // upload screen's result to it.
        shadowOf(feed).receiveResult(new Intent(feed, PhotoUploadActivity.class), 2, new Intent());
        assertTrue(AppDriver.waitFor(() -> AppDriver.screen(feed).contains("两张照片"), 10000));
        // The first MultiImageView in the feed is the new post's grid, and it must hold one
        // ImageView per picture.
        MultiImageView grid = find(feed.getWindow().getDecorView(), MultiImageView.class).get(0);
        assertEquals(2, find(grid, ImageView.class).size());
    }

    @Test
    public void commentAppearsUnderItsPostAndGoesWhenDeleted() throws Exception {
        // An empty pictures value makes this a text-only post.
        String post = publish("other" + me, "有人坐过12路吗", "");
        CircleMainActivity feed = AppDriver.launch(CircleMainActivity.class, null);
        assertTrue(AppDriver.waitFor(() -> AppDriver.screen(feed).contains("有人坐过12路吗"), 10000));
        // Tapping the row's timeTv opens the post's detail screen.
        AppDriver.tap(row(feed, "有人坐过12路吗").findViewById(R.id.timeTv));
        AllMsgActivity detail = (AllMsgActivity) AppDriver.follow();
        assertTrue(AppDriver.waitFor(() -> AppDriver.screen(detail).contains("有人坐过12路吗"), 10000));
        AppDriver.tap(detail.findViewById(R.id.all_replyBtn));
        ((EditText) detail.findViewById(R.id.circleEt_allmsg)).setText("坐过，很准时");
        AppDriver.tap(detail.findViewById(R.id.sendbtn));
        assertTrue(AppDriver.waitFor(() -> AppDriver.screen(detail).contains("坐过，很准时"), 10000));
        // Tapping one's own comment asks for confirmation; only the positive button deletes it,
        // and the server's detail must then lack the text too.
        AppDriver.tap(row(detail, "坐过，很准时"));
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        AppDriver.tap(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(AppDriver.waitFor(() -> !AppDriver.screen(detail).contains("坐过，很准时"), 10000));
        assertFalse(http("getPublishImageTextContentDetail?publishContentId=" + post).contains("坐过，很准时"));
    }

    @Test
    public void likeFromThePostsMenuMarksThePostLiked() throws Exception {
        publish("other" + me, "今天车很空", "");
        CircleMainActivity feed = AppDriver.launch(CircleMainActivity.class, null);
        assertTrue(AppDriver.waitFor(() -> AppDriver.screen(feed).contains("今天车很空"), 10000));
        // The first child of the popup menu must read 赞, and tapping it must check the row's
        // praiseBtn0.
        AppDriver.tap(row(feed, "今天车很空").findViewById(R.id.snsBtn));
        ViewGroup menu = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("赞", ((TextView) menu.getChildAt(0)).getText().toString());
        AppDriver.tap(menu.getChildAt(0));
        assertTrue(AppDriver.waitFor(() -> ((CheckBox) row(feed, "今天车很空").findViewById(R.id.praiseBtn0)).isChecked(), 10000));
    }

    @Test
    public void messageCountFallsWhenTheMessagesAreRead() throws Exception {
        // This post belongs to the signed-in user, so a comment from "other"+me on it counts as a
        // new message; the comment text is URL-encoded.
        String post = publish(me, "早高峰好挤", "http://api.transit.example:8182/img/crowd.png");
        http("saveCommentMessage?publishContentId=" + post + "&commentObjId=other" + me + "&commentContent=" + URLEncoder.encode("同感", "UTF-8"));
        CircleMainActivity feed = AppDriver.launch(CircleMainActivity.class, null);
        assertTrue(AppDriver.waitFor(() -> AppDriver.screen(feed).contains("有新的消息(1)"), 10000));
        AppDriver.tap(feed.findViewById(R.id.newmsgcount));
        NewMsgActivity messages = (NewMsgActivity) AppDriver.follow();
        assertTrue(AppDriver.waitFor(() -> AppDriver.screen(messages).contains("同感"), 10000));
        // Index 0 of titleViews is the back button; pressing it must finish the message screen.
        AppDriver.tap(titleViews(messages).get(0));
        assertTrue(messages.isFinishing());
        // The message screen's result code is handed back by hand; the feed must then drop its
        // new-message line.
        shadowOf(feed).receiveResult(new Intent(feed, NewMsgActivity.class), shadowOf(messages).getResultCode(), new Intent());
        assertTrue(AppDriver.waitFor(() -> !AppDriver.screen(feed).contains("有新的消息"), 10000));
    }

    @Test
    public void topPostIsTheLivelyOneWithAPicture() throws Exception {
        String words = publish("other" + me, "只有文字的热帖", "");
        String photo = publish("other" + me, "带照片的热帖", "http://api.transit.example:8182/img/hot.png");
        // The text-only post gets 9 comments and the picture post 8, so the feed must prefer the
        // picture post for the hot slot even though it has one comment fewer.
        for (int i = 0; i < 9; i++) {
            http("saveCommentMessage?publishContentId=" + words + "&commentObjId=other" + me + "&commentContent=" + i);
        }
        for (int i = 0; i < 8; i++) {
            http("saveCommentMessage?publishContentId=" + photo + "&commentObjId=other" + me + "&commentContent=" + i);
        }
        CircleMainActivity feed = AppDriver.launch(CircleMainActivity.class, null);
        assertTrue(AppDriver.waitFor(() -> AppDriver.screen(feed).contains("已有8条评论"), 10000));
        assertEquals("带照片的热帖", ((TextView) feed.findViewById(R.id.hot_content)).getText().toString());
        // with its picture
        assertTrue(AppDriver.waitFor(() -> ((ImageView) feed.findViewById(R.id.content_pic)).getDrawable() != null, 10000));
    }

    @Test
    public void emptyPostIsRefused() throws Exception {
        PhotoUploadActivity up = AppDriver.launch(PhotoUploadActivity.class, null);
        View send = titleAction(up);
        // With empty text, send is not clickable; one character makes it clickable, and clearing
        // the text disables it again.
        assertFalse(send.isClickable());
        AppDriver.tap(send);
        EditText text = up.findViewById(R.id.edit_content);
        text.setText("x");
        assertTrue(send.isClickable());
        text.setText("");
        assertFalse(send.isClickable());
        AppDriver.tap(send);
        // Waits a full second for any late send; the screen must stay open, and the server must
        // list no publishContent for this user.
        AppDriver.waitFor(() -> false, 1000);
        assertFalse(up.isFinishing());
        assertFalse(http("getPublishImageTextContentList?userId=" + me).contains("publishContent"));
    }

    @Test
    public void cameraRefusedByTheUserOpensNoCamera() {
        PhotoUploadActivity up = AppDriver.launch(PhotoUploadActivity.class, null);
        AppDriver.tap(up, R.id.iv_add);
        // The first TextView in the photo dialog is the camera choice.
        AppDriver.tap(find(PhotoUploadActivity.getPhotoDialog(up).getWindow().getDecorView(), TextView.class).get(0)); // 拍照
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(up).getNextStartedActivity().getAction()); // the app asks
        // The denial is handed in directly with request code 1; afterward no camera screen may
        // have been started.
        up.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(shadowOf(up).getNextStartedActivity());
    }

    /** The title bar's back button, then its actions. */
    static List<View> titleViews(Activity a) {
        List<View> out = new ArrayList<>();
        // TitleBar views are collected in pre-order, including the bar itself, and only those with
        // click listeners are kept, in layout order. Only the first TitleBar in the window is
        // used.
        for (View v : find(find(a.getWindow().getDecorView(), TitleBar.class).get(0), View.class)) {
            if (v.hasOnClickListeners()) {
                out.add(v);
            }
        }
        return out;
    }

    /** The last action of the title bar (the feed's photo action, the post's send action). */
    static View titleAction(Activity a) {
        List<View> l = titleViews(a);
        // If the bar has no clickable view, l.get(-1) throws IndexOutOfBoundsException.
        return l.get(l.size() - 1);
    }

    /** The list row that shows this text. */
    static View row(Activity a, String text) {
        // The first TextView in tree order whose text matches exactly is used, and its parents are
        // climbed until the parent is a RecyclerView, so the direct child of the list is returned.
        // A matching text outside any RecyclerView makes the climb run past the root and throw
        // instead of returning.
        for (TextView t : find(a.getWindow().getDecorView(), TextView.class)) {
            if (text.equals(t.getText().toString())) {
                View v = t;
                while (!(v.getParent() instanceof RecyclerView)) {
                    v = (View) v.getParent();
                }
                return v;
            }
        }
        throw new AssertionError(text + " not shown");
    }

    /**
     * Depth-first pre-order, with the root included when it matches. For example, on a
     * MultiImageView with two ImageViews it returns those two.
     */
    static <T> List<T> find(View root, Class<T> cls) {
        List<T> out = new ArrayList<>();
        if (cls.isInstance(root)) {
            out.add(cls.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(find(((ViewGroup) root).getChildAt(i), cls));
            }
        }
        return out;
    }

    static File picture(int i) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick" + i + ".png");
        // Black RGB images 150 high, with the width 200 + i, so the two picks differ (200 and
        // 201). The file is written again on every call under the same name.
        ImageIO.write(new BufferedImage(200 + i, 150, BufferedImage.TYPE_INT_RGB), "png", f);
        return f;
    }

    /** A post made on another phone, straight to the server. */
    static String publish(String uid, String text, String pictures) throws Exception {
        // The text is URL-encoded but the pictures value goes in as it stands. appType and
        // cityCode are fixed, matching the city set in setUp.
        String r = http("publishImageTextContent?publishObjId=" + uid + "&cityCode=100&appType=doudou&pictureIds=" + pictures + "&publishContent=" + URLEncoder.encode(text, "UTF-8"));
        // Takes the digits of the first publishContentId in the raw JSON. If none is found, the
        // assert fails and shows the whole reply.
        Matcher m = Pattern.compile("\"publishContentId\":\"(\\d+)\"").matcher(r);
        assertTrue(r, m.find());
        return m.group(1);
    }

    /**
     * Every call goes under the circle server's httpClient path. An empty body returns "", and any
     * I/O error is rethrown as an AssertionError that fails the test.
     */
    static String http(String call) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://circle.example:8182/circlesManage/httpClient/" + call).openConnection();
            try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
                return s.hasNext() ? s.next() : "";
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
