/*
 * Shows a bottom popup as soon as the screen opens, then hands the user to the camera or the image
 * picker, or finishes on cancel. onActivityResult turns the returned picture into bytes: the
 * camera thumbnail is re-encoded as PNG and a picked image is copied byte for byte. upload sends
 * those bytes in one POST on a pool thread and passes the reply text to GrzxService.getImageUrl
 * along with handler. handler runs on the main thread, closes the loading tip, and either finishes
 * with a success toast or shows msg.obj as a toast.
 */
package com.obretix.grzx;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;

import com.obretix.R;
import com.obretix.common.PubUserInfo;
import com.obretix.config.PrefUtils;
import com.obretix.utility.ThreadPoolUtil;
import com.obretix.utility.TipUtil;
import com.obretix.webservice.GrzxService;
import com.obretix.widget.SelectPicPopupWindow;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

/**
 * 修改头像: SelectPicPopupWindow offers camera, album and cancel; the picked picture is POSTed to
 * the user's image upload url, whose answer is the picture's url, and getImageUrl saves that url
 * on the user (PrefUtils keeps it for GrszActivity).
 */
public class ChangePictureActivity extends Activity {
    /**
     * Request codes that tell onActivityResult where the data came from; any code other than
     * REQUEST_CAMERA is read as a content uri.
     */
    private static final int REQUEST_PICK = 1;// 跳转到相册
    private static final int REQUEST_CAMERA = 2;// 跳转到摄像头
    private SelectPicPopupWindow menuWindow;

    /**
     * Created during construction on the main thread, so replies posted from the pool thread are
     * handled there. arg1 > 0 means success; anything else makes msg.obj the error text, so a
     * failure message must carry a non-null obj.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            TipUtil.loadingTipCancel();
            if (msg.arg1 > 0) {
                TipUtil.toastTip(getApplicationContext(), "头像修改成功");
                // Finishing returns to GrszActivity, whose onResume reloads the head image url.
                finish();
            } else {
                TipUtil.toastTip(getApplicationContext(), msg.obj.toString());
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_picture);
        // The listener goes by the clicked button id; any id other than the two photo buttons,
        // such as cancel, closes the screen.
        menuWindow = new SelectPicPopupWindow(this, new View.OnClickListener() {
            public void onClick(View v) {
                if (v.getId() == R.id.btn_take_photo) {
                    // Without EXTRA_OUTPUT the camera returns only a small Bitmap, under the
                    // "data" extra of the result, which is what onActivityResult reads.
                    startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
                } else if (v.getId() == R.id.btn_pick_photo) {
                    Intent intent = new Intent(Intent.ACTION_PICK);
                    // Limits the picker to images in shared external storage; the chosen item's
                    // uri comes back as the result's data.
                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    startActivityForResult(intent, REQUEST_PICK);
                } else {
                    finish();
                }
            }
        });
        // the window can only be shown once this screen's window is attached
        final View root = getWindow().getDecorView();
        root.post(new Runnable() {
            public void run() {
                menuWindow.showAtLocation(root, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera or picker, or a missing result intent, closes the screen without
        // uploading.
        if (resultCode != RESULT_OK || data == null) {
            finish();
            return;
        }
        ByteArrayOutputStream image = new ByteArrayOutputStream();
        try {
            // For the camera, the thumbnail is re-encoded as PNG to match the image/png type sent
            // in upload; the quality of 100 has no effect for PNG.
            if (requestCode == REQUEST_CAMERA) {
                ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.PNG, 100, image);
            } else {
                // For the picker, the stream is copied in 4096-byte chunks until read returns -1
                // at end of stream.
                InputStream in = getContentResolver().openInputStream(data.getData());
                byte[] b = new byte[4096];
                for (int n; (n = in.read(b)) > 0;)
                    image.write(b, 0, n);
                in.close();
            }
        } catch (Exception e) {
            // Any failure while reading, such as a missing extra, a null bitmap or an unreadable
            // uri, ends the screen with a toast.
            TipUtil.toastTip(getApplicationContext(), "无法读取图片");
            finish();
            return;
        }
        // Only reached once the image has been read completely; all the bytes are handed to upload
        // in one array.
        upload(image.toByteArray());
    }

    /**
     * POSTs the picture to the image upload url on the thread pool, then saves the answered url.
     */
    private void upload(final byte[] image) {
        // Shown on the main thread before the work starts; handler closes it when a reply arrives,
        // on success or failure.
        TipUtil.loadingTip(this, "正在上传...");
        ThreadPoolUtil.getInstance().getCachedThreadPool().execute(new Runnable() {
            public void run() {
                String url = null;
                try {
                    // Network I/O cannot run on the main thread, hence the pool. The target url
                    // comes from the shared PubUserInfo singleton.
                    HttpURLConnection conn = (HttpURLConnection) new URL(PubUserInfo.getInstance().getImageUploadUrl()).openConnection();
                    conn.setDoOutput(true);
                    conn.setRequestMethod("POST");
                    conn.setRequestProperty("Content-Type", "image/png");
                    OutputStream out = conn.getOutputStream();
                    out.write(image);
                    out.close();
                    // Any status other than 200 leaves url null. On 200 the whole body is read as
                    // one UTF-8 token, because \A matches only at the start of input, and then
                    // trimmed; for example "  abc.png\n" gives "abc.png". An empty body makes
                    // next() throw, which also ends with url null.
                    if (conn.getResponseCode() == HttpURLConnection.HTTP_OK)
                        url = new Scanner(conn.getInputStream(), "UTF-8").useDelimiter("\\A").next().trim();
                } catch (Exception e) {
                    url = null;
                }
                // An empty trimmed answer counts as a failure, the same as an exception.
                if (url != null && url.length() > 0) {
                    // The returned url is saved for the user id held in PrefUtils, and the result
                    // is sent to handler.
                    new GrzxService().getImageUrl(getApplicationContext(), handler, R.layout.activity_change_picture,
                            PrefUtils.getInstance(getApplicationContext()).getId(), url);
                } else {
                    // The failure reply is built here by hand, with arg1 set to -1 so handler
                    // shows the text in obj; sendToTarget posts it to the main thread.
                    Message msg = Message.obtain(handler);
                    msg.arg1 = -1;
                    msg.obj = "头像上传失败";
                    msg.sendToTarget();
                }
            }
        });
    }
}
