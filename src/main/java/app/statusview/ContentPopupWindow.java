/*
 * Popup window that inflates its content view only when type is 5; for any other type the content
 * view stays null and is passed to setContentView as null. The width and height come from the
 * caller.
 */
package app.statusview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

public class ContentPopupWindow extends PopupWindow {
    public int type;
    public Context context;
    public View contentView;
    public LayoutInflater inflater;

    public ContentPopupWindow(Context context, int type, int width, int height) {
        super(context);
        this.context = context;
        this.type = type;
        inflater = LayoutInflater.from(this.context);
        if(this.type==5){
            contentView = inflater.inflate(2131493198, null);
        }

        // 设置弹出窗体的View
        this.setContentView(contentView);
        // 设置弹出窗体的宽
        this.setWidth(width);
        // 设置弹出窗体的高
        this.setHeight(height);

        // Together with the transparent background set below, these let a touch outside the popup
        // dismiss it and let the popup receive key input such as back.
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        // 实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);

    }
}
