/*
 * Turns the boolean from SaveImageSource into a short toast that reports success or failure.
 */
package com.velvador.qlccar.image;

import android.app.Activity;

import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.functions.Consumer;

/**
 * Tells the user, on the main thread, whether SaveImageSource saved the image.
 */
public class SaveImageConsumer implements Consumer<Boolean> {
    private final Activity activity;

    public SaveImageConsumer(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Boolean saved) throws Exception {
        // The toast is skipped once the screen is finishing, because the save can finish after the
        // user has left.
        if (activity.isFinishing()) {
            return;
        }
        if (saved) {
            ToastUtils.showShort("图片已保存到相册");
        } else {
            ToastUtils.showShort("图片保存失败");
        }
    }
}
