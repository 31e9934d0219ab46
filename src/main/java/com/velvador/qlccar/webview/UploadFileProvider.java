/*
 * FileProvider subclass with no added members; it serves file content URIs just as FileProvider
 * does.
 */
package com.velvador.qlccar.webview;

import androidx.core.content.FileProvider;

public class UploadFileProvider extends FileProvider {
}
