/*
 * Chrome client that forwards new-window and file-chooser requests to optional listeners. Each
 * callback returns true only when its listener is set, which tells the WebView that the request is
 * handled; otherwise it returns false, and the WebView treats the window as refused and no chooser
 * as shown.
 */
package app.web;

import android.annotation.TargetApi;
import android.net.Uri;
import android.os.Message;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class CustomChromeClient extends WebChromeClient {
    public FileChooserListener fileChooserListener;

    public WindowListener windowListener;

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        if (null != windowListener){
            // Returning true commits the listener to setting a WebView on the WebViewTransport in
            // resultMsg and sending the message, as WebViewFragment does.
            this.windowListener.onWindowRequested(view, isDialog, isUserGesture, resultMsg);
        }
        return null != windowListener;

    }

    /**
     * FileChooserParams and this callback exist only from API 21 on.
     */
    @TargetApi(21)
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        if (null != fileChooserListener){
            // Once true is returned, the listener must call filePathCallback.onReceiveValue
            // exactly once, passing null to cancel, or later chooser requests are blocked.
            this.fileChooserListener.onFileChooser(filePathCallback, fileChooserParams);
        }
        return null != fileChooserListener;
    }


    public interface WindowListener{
        public void onWindowRequested(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg);
    }

    public interface FileChooserListener{
        public void onFileChooser(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams);
    }
}
