package com.moor.imkf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.moor.imkf.requesturl.RequestUrl;
import com.moor.imkf.utils.LogUtils;

/**
 * Stand-in for the 7moor customer-service SDK's chat page. There is no 7moor server and no agent
 * here, so the page answers as the service does when no agent is online: it opens the session for
 * the visitor, says that no agent is available and keeps the visitor's messages as a note. The
 * page builds its views in code, so it needs no resources.
 */
public class ChatActivity extends Activity {

    public static final String EXTRA_ACCESS_ID = "com.moor.imkf.ACCESS_ID";
    public static final String EXTRA_USER_NAME = "com.moor.imkf.USER_NAME";
    public static final String EXTRA_USER_ID = "com.moor.imkf.USER_ID";

    private LinearLayout messages;

    /** Opens a chat for the given account and visitor; the access id may not be empty. */
    public static void start(Context context, String accessId, String userName, String userId) {
        if (TextUtils.isEmpty(accessId)) {
            throw new IllegalArgumentException("accessId can not be empty");
        }
        Intent intent = new Intent(context, ChatActivity.class)
                .putExtra(EXTRA_ACCESS_ID, accessId)
                .putExtra(EXTRA_USER_NAME, userName)
                .putExtra(EXTRA_USER_ID, userId);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String accessId = getIntent().getStringExtra(EXTRA_ACCESS_ID);
        String userName = getIntent().getStringExtra(EXTRA_USER_NAME);
        String userId = getIntent().getStringExtra(EXTRA_USER_ID);
        LogUtils.d("chat opened: accessId=" + accessId + " user=" + userName + "/" + userId
                + " server group=" + RequestUrl.getRequestBasic());

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText("在线客服");
        root.addView(title);

        ScrollView scroll = new ScrollView(this);
        messages = new LinearLayout(this);
        messages.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(messages);
        root.addView(scroll, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        final EditText input = new EditText(this);
        Button send = new Button(this);
        send.setText("发送");
        send.setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (!text.isEmpty()) {
                addMessage(userName + "：" + text);
                LogUtils.d("message kept: " + text);
                input.setText("");
            }
        });
        LinearLayout bar = new LinearLayout(this);
        bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(send);
        root.addView(bar);
        setContentView(root);

        addMessage("您好，" + userName + "（客户编号 " + userId + "）");
        addMessage("当前没有客服在线，您可以留言，客服上线后会联系您。");
    }

    private void addMessage(String text) {
        TextView line = new TextView(this);
        line.setText(text);
        messages.addView(line);
    }
}
