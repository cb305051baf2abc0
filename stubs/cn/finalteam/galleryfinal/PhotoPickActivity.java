// Stand-in for GalleryFinal's photo screens: an invisible activity that asks the host's camera (ACTION_IMAGE_CAPTURE) or gallery (ACTION_PICK) for a photo and hands the file to GalleryFinal's callback.
package cn.finalteam.galleryfinal;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;

import cn.finalteam.galleryfinal.model.PhotoInfo;

public class PhotoPickActivity extends Activity {
    static final String EXTRA_CAMERA = "camera";
    static final String EXTRA_REQUEST_CODE = "requestCode";
    private static final String STATE_FILE = "file";
    private File photoFile;
    private int requestCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestCode = getIntent().getIntExtra(EXTRA_REQUEST_CODE, 0);
        if (savedInstanceState != null) {
            String path = savedInstanceState.getString(STATE_FILE);
            photoFile = path == null ? null : new File(path);
            return;
        }
        // Photos go to the app's cache folder, which the FileProvider must expose, rather than to
        // the library's photo folder on shared storage, so the system may clear them.
        File dir = new File(getCacheDir(), "galleryfinal");
        dir.mkdirs();
        photoFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        Intent intent;
        if (getIntent().getBooleanExtra(EXTRA_CAMERA, true)) {
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", photoFile);
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, uri)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            // The host gallery returns one image, so the callback list always holds a single
            // photo, whereas the library can also select several photos at once.
            intent = new Intent(Intent.ACTION_PICK).setType("image/*");
        }
        try {
            startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            finishWith(null, "No app can take or pick a photo");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (photoFile != null) {
            outState.putString(STATE_FILE, photoFile.getPath());
        }
    }

    @Override
    protected void onActivityResult(int request, int resultCode, Intent data) {
        super.onActivityResult(request, resultCode, data);
        if (resultCode != RESULT_OK) {
            finishWith(null, "Cancelled");
            return;
        }
        if (data != null && data.getData() != null && !getIntent().getBooleanExtra(EXTRA_CAMERA, true)) {
            // a picked image comes as a content uri: copy it to a file the caller can read by path
            try (InputStream in = getContentResolver().openInputStream(data.getData());
                 OutputStream out = new FileOutputStream(photoFile)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } catch (Exception e) {
                finishWith(null, "Could not read the picture: " + e.getMessage());
                return;
            }
        }
        if (photoFile == null || !photoFile.exists() || photoFile.length() == 0) {
            finishWith(null, "No photo was returned");
            return;
        }
        PhotoInfo info = new PhotoInfo();
        info.setPhotoPath(photoFile.getPath());
        finishWith(info, null);
    }

    private void finishWith(PhotoInfo info, String error) {
        GalleryFinal.OnHanlderResultCallback callback = GalleryFinal.callback;
        GalleryFinal.callback = null;
        finish();
        if (callback == null) {
            return;
        }
        if (info != null) {
            callback.onHanlderSuccess(requestCode, Collections.singletonList(info));
        } else {
            callback.onHanlderFailure(requestCode, error);
        }
    }
}
