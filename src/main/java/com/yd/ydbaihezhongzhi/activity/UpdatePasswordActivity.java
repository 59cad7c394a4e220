/*
 * Lets a signed-in user change their password. The click handler validates the three fields,
 * checks the old password against the one held by YidongApplication.App, and sends the request
 * through HttpInterface with the current user's uid and ukey. The reply comes back on mHandler and
 * is handled in myHandleMessage. There the JSON "State" field decides between a failure toast and
 * a new login screen. The click handler relies on the views that initUI looks up and wires.
 */
package com.yd.ydbaihezhongzhi.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.yd.ydbaihezhongzhi.http.HttpInterface;
import com.yd.ydbaihezhongzhi.model.BaseActivity;
import com.yd.ydbaihezhongzhi.model.YidongApplication;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdatePasswordActivity extends BaseActivity implements
        OnClickListener {

    /**
     * Holds this activity for use as the context in HttpInterface and Toast calls. It is set in
     * onCreate, before any click can arrive.
     */
    UpdatePasswordActivity mActivity;
    TextView backTxt;
    EditText oldPdEdit;
    EditText pdEdit;
    EditText confirmPdEdit;
    Button submitBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
    }

    @Override
    protected void initUI() {
        backTxt = (TextView) findViewById(R.id.back);
        oldPdEdit = (EditText) findViewById(R.id.pd_old);
        pdEdit = (EditText) findViewById(R.id.pd);
        confirmPdEdit = (EditText) findViewById(R.id.pd_confirm);
        submitBtn = (Button) findViewById(R.id.submit_update);
        // The button colour comes from an app-wide colour string. Color.parseColor throws
        // IllegalArgumentException if that string is not a valid colour.
        submitBtn.setBackgroundColor(Color.parseColor(YidongApplication.App.getColor()));
        backTxt.setOnClickListener(this);
        submitBtn.setOnClickListener(this);
    }

    @Override
    protected int getTitleType() {
        return 1;
    }

    @Override
    protected int getTitleLayout() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_password;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.submit_update:
                // Trimming makes whitespace-only input count as empty. It also keeps surrounding
                // spaces out of the compared and sent passwords.
                String oldPd = oldPdEdit.getText().toString().trim();
                String pd = pdEdit.getText().toString().trim();
                String confirmPd = confirmPdEdit.getText().toString().trim();
                // The checks run in order and only the first failure is shown. For example, a
                // blank old password with mismatched new ones shows only the first message.
                if (oldPd == null || oldPd.length() <= 0) {
                    makeToast("请输入密码!");
                } else if (pd == null || pd.length() <= 0) {
                    makeToast("请输入新密码!");
                } else if (confirmPd == null || confirmPd.length() <= 0) {
                    makeToast("请输入确认密码!");
                }
                // 判断两次新密码是否一致，以及旧密码输入是否正确
                else if (!pd.equals(confirmPd)) {
                    makeToast("确认密码跟新密码不一样!");
                } else if (!oldPd.equals(YidongApplication.App.getOld())) {
                    makeToast("请输入正确的原始密码");
                } else {
                    showProgress();
                    // The new password is sent as confirmPd, which equals pd at this point. The
                    // server's answer is delivered later to mHandler, not returned here.
                    HttpInterface.updateUserNickNameOrPassword(mActivity, mHandler,
                            0, 1, YidongApplication.App.getCurrentBean()
                                    .getUid(), YidongApplication.App
                                    .getCurrentBean().getUkey(), oldPd,
                            confirmPd, "");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void myHandleMessage(Message msg) {
        super.myHandleMessage(msg);
        // The response body is read from the "msg" key of the message's bundle.
        String content = msg.getData().getString("msg");
        if (content != null && content.equals("")) {
            Toast.makeText(mActivity, content, Toast.LENGTH_LONG).show();
            closeProgress();
            return;
        }
        // Only message code 1 is handled; any other code is ignored.
        switch (msg.what) {
            case 1:
                try {
                    // Only a "State" of "0" counts as success. If the key is absent or the body is
                    // not JSON, a JSONException is thrown and handled by the catch below as a
                    // failure.
                    if (!"0".equals(new JSONObject(content).getString("State"))) {
                        Toast.makeText(mActivity, "修改失败!", Toast.LENGTH_LONG).show();
                        closeProgress();
                        break;
                    }
                    Toast.makeText(mActivity, "修改成功!,请重新登陆", Toast.LENGTH_LONG)
                            .show();
                    // After a change the user must log in again. The class name of
                    // IndividualCenterActivity is passed under "login_success_activity", and
                    // finish() then closes this screen.
                    Intent intent = new Intent(mActivity, LoginActivity.class);
                    intent.putExtra("login_success_activity",
                            IndividualCenterActivity.class.getName());
                    startActivity(intent);
                    overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(mActivity, "修改失败!", Toast.LENGTH_LONG).show();
                    closeProgress();
                }
                closeProgress();
                break;
            default:
                break;
        }
    }
}
