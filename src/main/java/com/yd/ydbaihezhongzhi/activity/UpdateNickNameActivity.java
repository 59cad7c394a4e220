/*
 * Lets the signed-in user edit their profile: name, phone, address, gender and, when the style
 * setting's fanli flag is "On", two payment fields. initUI fills the widgets from the
 * application's current user bean and puts placeholder text in place of a missing phone, address
 * or gender. A submit click validates the input, keeps the two payment values in fields and sends
 * everything with the user's uid and ukey through HttpInterface. myHandleMessage parses the reply
 * and, on State "0" with Message "OK", copies the edited values back into the shared bean before
 * opening IndividualCenterActivity. Gender comes from a popup that is built on the first tap and
 * reused after that.
 */
package com.yd.ydbaihezhongzhi.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.yd.ydbaihezhongzhi.http.HttpInterface;
import com.yd.ydbaihezhongzhi.model.BaseActivity;
import com.yd.ydbaihezhongzhi.model.YidongApplication;
import com.yd.ydbaihezhongzhi.tools.MyUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateNickNameActivity extends BaseActivity implements OnClickListener {

    /**
     * Alias of this, used inside the anonymous listeners where a bare this would mean the
     * listener.
     */
    UpdateNickNameActivity mActivity;
    Button submitBtn;
    TextView backBtn;
    private EditText nameEdt;
    private EditText telnoEdt;
    private EditText adressEdt;
    private EditText alipayInfo;
    private EditText alipayName;
    private TextView sexTex;
    /**
     * Captured at submit time so the reply handler can write the exact values that were sent into
     * the bean once the asynchronous answer arrives.
     */
    private String alipay_info;
    private String alipay_name;
    private RelativeLayout gender;
    /**
     * Null until the first tap on the gender row; initpop then reuses the same window and its
     * listeners.
     */
    private PopupWindow popupWindow;
    private View popView;
    private RadioGroup rgoup;
    private RadioButton man;
    private RadioButton woman;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.submit_update:

                String name = nameEdt.getText().toString().trim();
                String address = adressEdt.getText().toString().trim();
                String telno = telnoEdt.getText().toString().trim();
                String sex = sexTex.getText().toString().trim();
                // A name that is empty after trimming, such as one made only of spaces, stops
                // submission here.
                if (name == null || name.length() <= 0) {
                    makeToast("请输入昵称!");
                } else {//此处添加手机号码的验证
                    // The limit applies to the trimmed text, so 51 visible characters are rejected
                    // and 50 pass.
                    if (address != null && address.length() > 50) {
                        makeToast("请输入少于50个字符!");
                    } else if ("未填写地址".equals(address)) {
                        makeToast("未填写地址");
                    } else if (!MyUtil.isMobileNO(telno)) {
                        Toast.makeText(mActivity, "请设置正确的手机号码!",
                                Toast.LENGTH_LONG).show();
                    } else {
                        // Read without trimming and even while the widgets are GONE, so hidden
                        // fields still send the values initUI loaded into them.
                        alipay_info = alipayInfo.getText().toString();
                        alipay_name = alipayName.getText().toString();
                        // The progress indicator stays up until myHandleMessage calls
                        // closeProgress.
                        showProgress();
                        HttpInterface.modifyConsumerInfo(mActivity,
                                mHandler, 0, 1, YidongApplication.App
                                        .getCurrentBean().getUid(),
                                YidongApplication.App.getCurrentBean()
                                        .getUkey(), "", "", name, sex,
                                address, telno,alipay_info,alipay_name);
                    }
                }
                break;
            // The gender row opens the picker instead of offering free text.
            case R.id.gender:
                initpop();
                break;
            default:
                break;

        }
    }

    @Override
    protected void initUI() {
        alipayInfo=(EditText) findViewById(R.id.alipayInfo);
        alipayName=(EditText)findViewById(R.id.alipayName);

        // The flag is compared by calling equals on it, so the style bean must return a non-null
        // fanli value.
        if (!YidongApplication.App.getStyleBean().getFanli().equals("On")){
            alipayInfo.setVisibility(View.GONE);
            alipayName.setVisibility(View.GONE);
        }
        nameEdt = (EditText) findViewById(R.id.name);
        telnoEdt = (EditText) findViewById(R.id.telno);
        adressEdt = (EditText) findViewById(R.id.adress);
        sexTex = (TextView) findViewById(R.id.sex);
        gender = (RelativeLayout) findViewById(R.id.gender);
        if (YidongApplication.App.getCurrentBean() != null) {
            nameEdt.setText(YidongApplication.App.getCurrentBean().getTruename());
        }
        // A Java null phone shows placeholder text, whereas address and gender below are tested
        // for the literal string "null" or an empty string.
        if (YidongApplication.App.getCurrentBean().getPhone() != null) {
            telnoEdt.setText(YidongApplication.App.getCurrentBean().getPhone());
        } else {
            telnoEdt.setText("未填写电话号码");
        }
        //处理性别和地址
        if ("null".equals(YidongApplication.App.getCurrentBean().getAddress())||
                "".equals(YidongApplication.App.getCurrentBean().getAddress())){
            adressEdt.setText("未填写地址");
        }else {
            adressEdt.setText(YidongApplication.App.getCurrentBean().getAddress());
        }
        // A missing gender defaults to "男", and that value is submitted unless the user picks
        // another.
        if ("null".equals(YidongApplication.App.getCurrentBean().getGender())||
                "".equals(YidongApplication.App.getCurrentBean().getGender())){
            sexTex.setText("男");
        }else {
            sexTex.setText(YidongApplication.App.getCurrentBean().getGender());
        }
        alipayInfo.setText(YidongApplication.App.getCurrentBean().getAlipay());
        alipayName.setText(YidongApplication.App.getCurrentBean().getCard());
        submitBtn = (Button) findViewById(R.id.submit_update);
        backBtn = (TextView) findViewById(R.id.back);
        submitBtn.setOnClickListener(this);
        backBtn.setOnClickListener(this);
        gender.setOnClickListener(this);
        // Color.parseColor throws IllegalArgumentException if the application's color string
        // cannot be parsed.
        submitBtn.setBackgroundColor(Color.parseColor(YidongApplication.App.getColor()));
    }
    public void initpop(){
        // The view, its radio buttons and their listeners are created only once, so a selection
        // persists between openings.
        if (popupWindow==null){
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            popView = inflater.inflate(R.layout.choose_sex, null);
            initViewPop();
            popupWindow = new PopupWindow(popView,
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        }
        // As an ARGB value 0x000000 has zero alpha, so the popup gets a fully transparent
        // background.
        ColorDrawable cd = new ColorDrawable(0x000000);
        popupWindow.setBackgroundDrawable(cd);
        //设置背景色
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the activity window to 40% opacity while the popup is shown; the dismiss listener
        // sets it back to 1.
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        // Outside touches and focus let the user close the popup by tapping outside it or pressing
        // back, and both routes run the dismiss listener.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);

        // Centered on the activity's decor view, shifted by 5 and 15 pixels.
        popupWindow.showAtLocation(mActivity.getWindow().getDecorView(),
                Gravity.CENTER, 5, 15);
        popupWindow.update();
        // Replaced on every show; restoring alpha here covers each way the popup can close.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
                lp.alpha = 1f;
                mActivity.getWindow().setAttributes(lp);
            }
        });
    }
    public void initViewPop(){
        TextView confirm=(TextView)popView.findViewById(R.id.queding);
        TextView cancel=(TextView)popView.findViewById(R.id.quxiao);
        rgoup=(RadioGroup)popView.findViewById(R.id.rgoup);
        man=(RadioButton)popView.findViewById(R.id.man);
        woman=(RadioButton)popView.findViewById(R.id.woman);
        // The chosen gender is written to sexTex at once, so it sticks even when the popup is
        // closed without confirming.
        rgoup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (man.getId()==checkedId){
                    sexTex.setText("男");
                }else if (woman.getId()==checkedId){
                    sexTex.setText("女");
                }
            }
        });
        // Cancel only shows a toast and leaves the popup open.
        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(mActivity,"请选择性别!",Toast.LENGTH_SHORT).show();
            }
        });
        // Confirm only closes the popup, because the selection was already applied by the radio
        // group listener.
        confirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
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
        return R.layout.activity_update_nickname;
    }

    @Override
    protected void myHandleMessage(Message msg) {
        super.myHandleMessage(msg);
        // The HTTP layer delivers the response body under the "msg" key of the message's bundle.
        String content = msg.getData().getString("msg");
        if (content != null && content.equals("")) {
            Toast.makeText(mActivity, content, Toast.LENGTH_LONG).show();
            closeProgress();
            return;
        }
        // Only what 1 is handled; any other code is ignored.
        switch (msg.what) {
            case 1:
                try {
                    // A reply that is not JSON or lacks State or Message throws JSONException and
                    // is shown as a failure.
                    JSONObject obj = new JSONObject(content);
                    String state = obj.getString("State");
                    String message = obj.getString("Message");
                    if ("0".equals(state) && "OK".equals(message)) {
                        Toast.makeText(mActivity, "修改成功!", Toast.LENGTH_LONG)
                                .show();
                        // The bean is updated from the widgets' current text, so the profile
                        // screen shows the new values without reloading.
                        YidongApplication.App.getCurrentBean().setTruename(
                                nameEdt.getText().toString());
                        YidongApplication.App.getCurrentBean().setGender(sexTex.getText().toString());
                        YidongApplication.App.getCurrentBean().setAddress(adressEdt.getText().toString());
                        YidongApplication.App.getCurrentBean().setPhone(telnoEdt.getText().toString());
                        YidongApplication.App.getCurrentBean().setAlipay(alipay_info);
                        YidongApplication.App.getCurrentBean().setCard(alipay_name);
                        Intent intent=new Intent(mActivity,IndividualCenterActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        Toast.makeText(mActivity, "修改失败!", Toast.LENGTH_LONG)
                                .show();
                        closeProgress();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(mActivity, "修改失败!", Toast.LENGTH_LONG)
                            .show();
                    closeProgress();
                }
                // Runs on every what-1 path, including success just before the activity finishes.
                closeProgress();
                break;
            default:
                break;
        }
    }

}
