/*
 * Shared base for the app's screens: it checks permissions and asks for them when needed, shows a
 * blocking spinner, and shows short messages to the user. checkPermission asks with request code
 * 52. The system answers through onRequestPermissionsResult, which passes only the first
 * permission's result on to the onPermissionResult hook that subclasses override.
 */
package com.pridaren.zshot.phoneEditorApp;

import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;

public class BaseActivity extends AppCompatActivity {
    /**
     * Each showProgress call replaces this field, and hideProgress dismisses whichever dialog it
     * holds at that moment.
     */
    private ProgressDialog progressDialog;

    /**
     * Returns the current grant state at once. When it is false, it also starts an asynchronous
     * request, so the caller should act in onPermissionResult rather than retry straight away.
     */
    public boolean checkPermission(String permission) {
        boolean granted = ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
        if (!granted) {
            ActivityCompat.requestPermissions(this, new String[]{permission}, 52);
        }
        return granted;
    }

    protected void showProgress(@NonNull String message) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(message);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Not cancelable, so the back key cannot close it and only hideProgress does.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    protected void showMessage(@NonNull String message) {
        // Snackbar needs a view inside the window, so the content root is used, with a Toast as
        // the fallback when that lookup returns null.
        View view = findViewById(android.R.id.content);
        if (view != null) {
            Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // An interrupted request delivers empty arrays
        if (requestCode == 52 && grantResults.length > 0 && permissions.length > 0) {
            onPermissionResult(grantResults[0] == PackageManager.PERMISSION_GRANTED, permissions[0]);
        }
    }

    /**
     * Empty hook. Subclasses override it to act on the first permission of a request made with
     * code 52.
     */
    public void onPermissionResult(boolean granted, String permission) {
    }

    protected void hideProgress() {
        ProgressDialog dialog = progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Must run before setContentView, because requestWindowFeature is rejected once content has
     * been set.
     */
    public void setupWindow() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
